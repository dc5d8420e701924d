/*
 * Long setting stored with putLong; without a default, an unset key reads as null rather than 0.
 */
package com.squareup.settings;

import android.content.SharedPreferences;

public class LongLocalSetting extends AbstractLocalSetting<Long> {
  public LongLocalSetting(SharedPreferences preferences, String key) {
    super(preferences, key);
  }

  public LongLocalSetting(SharedPreferences preferences, String key, long defaultValue) {
    super(preferences, key, defaultValue);
  }

  @Override protected Long doGet() {
    // The 0L fallback is unreachable for a missing key, since the base checks contains before
    // reading.
    return preferences.getLong(key, 0L);
  }

  @Override protected void doSet(SharedPreferences.Editor editor, Long value) {
    editor.putLong(key, value);
  }
}
