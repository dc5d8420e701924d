/*
 * Stores a Map in preferences as a single Gson JSON string under the given key. Reading a key with
 * no stored string returns an immutable empty map, not null.
 */
package com.squareup.settings;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.Preference;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;

import shadow.com.google.gson.Gson;
import shadow.com.google.gson.reflect.TypeToken;

public class MapPreferenceAdapter<K, V> implements Preference.Adapter<Map<K, V>> {

  private final Gson gson;

  @Inject public MapPreferenceAdapter(Gson gson) {
    this.gson = gson;
  }

  @Override public Map<K, V> get(String key, SharedPreferences preferences) {
    String string = preferences.getString(key, null);
    if (string == null) {
      return Collections.emptyMap();
    }

    Type type = new TypeToken<Map<K, V>>() {
    }.getType();
    return gson.fromJson(string, type);
  }

  @Override public void set(String key, Map<K, V> map, SharedPreferences.Editor editor) {
    editor.putString(key, gson.toJson(map, new TypeToken<Map<K, V>>() {
    }.getType()));
  }
}
