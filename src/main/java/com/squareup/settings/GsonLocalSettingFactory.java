package com.squareup.settings;

import android.content.SharedPreferences;
import shadow.com.google.gson.Gson;

/** Makes {@link GsonLocalSetting}s of one type whose keys are chosen at run time. */
public class GsonLocalSettingFactory<T> {
  private final Gson gson;
  private final SharedPreferences preferences;
  private final Class<T> type;

  public GsonLocalSettingFactory(Gson gson, SharedPreferences preferences, Class<T> type) {
    this.gson = gson;
    this.preferences = preferences;
    this.type = type;
  }

  public GsonLocalSetting<T> generate(String key, T defaultValue) {
    return new GsonLocalSetting<>(preferences, key, gson, type, defaultValue);
  }
}
