/*
 * Boolean setting stored with putBoolean; the two-argument constructor leaves the default null, so
 * an unset key reads as null.
 */
package com.squareup.settings;

import android.content.SharedPreferences;

public class BooleanLocalSetting extends AbstractLocalSetting<Boolean> {
  public BooleanLocalSetting(SharedPreferences preferences, String key) {
    super(preferences, key);
  }

  public BooleanLocalSetting(SharedPreferences preferences, String key, boolean defaultValue) {
    super(preferences, key, defaultValue);
  }

  @Override protected Boolean doGet() {
    // The false fallback never shows, because the base reads only after contains confirms the key
    // exists.
    return preferences.getBoolean(key, false);
  }

  @Override protected void doSet(SharedPreferences.Editor editor, Boolean value) {
    editor.putBoolean(key, value);
  }
}
