/*
 * Integer setting stored with putInt; without a default, an unset key reads as null, not 0.
 */
package com.squareup.settings;

import android.content.SharedPreferences;

public class IntegerLocalSetting extends AbstractLocalSetting<Integer> {
  public IntegerLocalSetting(SharedPreferences preferences, String key) {
    super(preferences, key);
  }

  public IntegerLocalSetting(SharedPreferences preferences, String key, int defaultValue) {
    super(preferences, key, defaultValue);
  }

  @Override protected Integer doGet() {
    // This 0 never reaches the caller for an absent key, because get checks contains first.
    return preferences.getInt(key, 0);
  }

  @Override protected void doSet(SharedPreferences.Editor editor, Integer value) {
    editor.putInt(key, value);
  }
}
