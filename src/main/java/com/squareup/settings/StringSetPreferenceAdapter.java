/*
 * Persists a string set as a Gson JSON array under one key. Reading rebuilds a LinkedHashSet,
 * which keeps the array order and drops duplicates. A missing key yields an immutable empty set.
 */
package com.squareup.settings;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.Preference;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

import shadow.com.google.gson.Gson;

public class StringSetPreferenceAdapter implements Preference.Adapter<Set<String>> {

  private final Gson gson;

  @Inject public StringSetPreferenceAdapter(Gson gson) {
    this.gson = gson;
  }

  @Override public Set<String> get(String key, SharedPreferences preferences) {
    String string = preferences.getString(key, null);
    if (string == null) {
      return Collections.emptySet();
    } else {
      Set<String> set = new LinkedHashSet<>();
      Collections.addAll(set, gson.fromJson(string, String[].class));
      return set;
    }
  }

  @Override public void set(String key, Set<String> strings, SharedPreferences.Editor editor) {
    // toArray writes the set's own iteration order, which get then preserves.
    editor.putString(key, gson.toJson(strings.toArray()));
  }
}
