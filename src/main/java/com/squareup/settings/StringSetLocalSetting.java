/*
 * Keeps a set of strings in SharedPreferences as one JSON array string and decodes it back into a
 * set that keeps insertion order.
 */
package com.squareup.settings;

import android.content.SharedPreferences;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import shadow.com.google.gson.Gson;

/** A string set kept as a JSON array, in the set's iteration order. */
public class StringSetLocalSetting extends AbstractLocalSetting<Set<String>> {
  private final Gson gson;

  public StringSetLocalSetting(SharedPreferences preferences, String key, Gson gson) {
    super(preferences, key);
    this.gson = gson;
  }

  /** Unset reads as the empty set. */
  @Override public Set<String> get() {
    return get(Collections.<String>emptySet());
  }

  @Override protected Set<String> doGet() {
    String json = preferences.getString(key, null);
    // A missing key gives null here, not an empty set.
    if (json == null) return null;
    // LinkedHashSet keeps the stored array's order, so ["b","a"] reads back as b then a. A
    // repeated entry such as ["a","a"] collapses to one.
    Set<String> set = new LinkedHashSet<>();
    Collections.addAll(set, gson.fromJson(json, String[].class));
    return set;
  }

  @Override protected void doSet(SharedPreferences.Editor editor, Set<String> value) {
    // The value must be non-null, since toArray is called on it. The array follows the set's
    // iteration order.
    editor.putString(key, gson.toJson(value.toArray()));
  }
}
