/*
 * Base class for typed SharedPreferences settings. get checks that the key exists before calling
 * the subclass's doGet, and set hands doSet an editor that it applies afterwards, so subclasses
 * only read or put the value.
 */
package com.squareup.settings;

import android.content.SharedPreferences;

/** A {@link LocalSetting} under one SharedPreferences key; subclasses read and write the type. */
public abstract class AbstractLocalSetting<T> implements LocalSetting<T> {
  protected final SharedPreferences preferences;
  protected final String key;
  private final T defaultValue;

  protected AbstractLocalSetting(SharedPreferences preferences, String key, T defaultValue) {
    this.preferences = preferences;
    this.key = key;
    this.defaultValue = defaultValue;
  }

  protected AbstractLocalSetting(SharedPreferences preferences, String key) {
    this(preferences, key, null);
  }

  @Override public T get() {
    return get(defaultValue);
  }

  @Override public T get(T defaultValue) {
    // Checking contains first means doGet never sees an absent key, so a reader's fallback such as
    // 0 or false can't pass for a stored value.
    if (!preferences.contains(key)) return defaultValue;
    T value = doGet();
    // When doGet returns null for a stored value it can't read, the caller gets the default
    // instead.
    return value == null ? defaultValue : value;
  }

  @Override public void set(T value) {
    // A null is never stored; it removes the key, so a later get returns the default.
    if (value == null) {
      remove();
      return;
    }
    SharedPreferences.Editor editor = preferences.edit();
    doSet(editor, value);
    editor.apply();
  }

  @Override public void remove() {
    preferences.edit().remove(key).apply();
  }

  /** Reads the value; called only when the key is present. */
  protected abstract T doGet();

  protected abstract void doSet(SharedPreferences.Editor editor, T value);
}
