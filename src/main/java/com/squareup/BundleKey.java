package com.squareup;

import android.os.Bundle;
import java.lang.reflect.Type;
import shadow.com.google.gson.Gson;

/** A typed entry of a Bundle, stored as JSON under its key. */
public final class BundleKey<T> {
  private final Gson gson;
  private final String key;
  private final Type type;

  private BundleKey(Gson gson, String key, Type type) {
    this.gson = gson;
    this.key = key;
    this.type = type;
  }

  public static <T> BundleKey<T> json(Gson gson, String key, Class<T> type) {
    return new BundleKey<>(gson, key, type);
  }

  public static <T> BundleKey<T> json(Gson gson, String key, Type type) {
    return new BundleKey<>(gson, key, type);
  }

  /** The stored value; null when the bundle has none. */
  public T get(Bundle bundle) {
    String json = bundle.getString(key);
    return json == null ? null : gson.<T>fromJson(json, type);
  }

  /** Stores {@code value}; null removes the entry. */
  public void put(Bundle bundle, T value) {
    if (value == null) {
      bundle.remove(key);
    } else {
      bundle.putString(key, gson.toJson(value, type));
    }
  }
}
