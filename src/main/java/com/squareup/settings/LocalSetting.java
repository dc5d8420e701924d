package com.squareup.settings;

/** A value kept on this device, in SharedPreferences. */
public interface LocalSetting<T> {
  /** The stored value, or the setting's default (null unless the setting has one) when unset. */
  T get();

  /** The stored value, or {@code defaultValue} when unset. */
  T get(T defaultValue);

  /** Stores {@code value}; null removes it. */
  void set(T value);

  void remove();
}
