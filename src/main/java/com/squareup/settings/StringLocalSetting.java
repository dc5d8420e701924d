/*
 * Fills in the string read and write for a local setting kept in SharedPreferences under one key.
 */
package com.squareup.settings;

import android.content.SharedPreferences;

public class StringLocalSetting extends AbstractLocalSetting<String> {
  public StringLocalSetting(SharedPreferences preferences, String key) {
    super(preferences, key);
  }

  public StringLocalSetting(SharedPreferences preferences, String key, String defaultValue) {
    super(preferences, key, defaultValue);
  }

  @Override protected String doGet() {
    // An absent key reads as null here, not as the constructor's defaultValue.
    return preferences.getString(key, null);
  }

  @Override protected void doSet(SharedPreferences.Editor editor, String value) {
    editor.putString(key, value);
  }
}
