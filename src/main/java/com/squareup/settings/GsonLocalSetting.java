/*
 * Setting whose value Gson turns to and from a JSON string under one key, using the given Type so
 * generic values such as a List keep their element type.
 */
package com.squareup.settings;

import android.content.SharedPreferences;
import java.lang.reflect.Type;
import shadow.com.google.gson.Gson;
import shadow.com.google.gson.JsonParseException;

/** A value kept as JSON. JSON that no longer parses reads as unset. */
public class GsonLocalSetting<T> extends AbstractLocalSetting<T> {
  private final Gson gson;
  private final Type type;

  public GsonLocalSetting(SharedPreferences preferences, String key, Gson gson, Type type,
      T defaultValue) {
    super(preferences, key, defaultValue);
    this.gson = gson;
    this.type = type;
  }

  /**
   * Both factories build a setting with a null default, so an unset key reads as null unless
   * get(default) is called.
   */
  public static <T> GsonLocalSetting<T> forClass(SharedPreferences preferences, String key,
      Gson gson, Class<T> type) {
    return new GsonLocalSetting<>(preferences, key, gson, type, null);
  }

  public static <T> GsonLocalSetting<T> forType(SharedPreferences preferences, String key,
      Gson gson, Type type) {
    return new GsonLocalSetting<>(preferences, key, gson, type, null);
  }

  @Override protected T doGet() {
    String json = preferences.getString(key, null);
    if (json == null) return null;
    try {
      // For the JSON text null, fromJson returns null, which the base also turns into the default.
      return gson.fromJson(json, type);
    } catch (JsonParseException e) {
      return null;
    }
  }

  @Override protected void doSet(SharedPreferences.Editor editor, T value) {
    // Writing with the same Type used for reading keeps the round trip symmetric for generic
    // values.
    editor.putString(key, gson.toJson(value, type));
  }
}
