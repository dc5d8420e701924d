package com.squareup.settings;

import android.content.SharedPreferences;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

/** Stores the constants' names as a string set. Names the enum no longer has are dropped. */
public class EnumSetLocalSetting<E extends Enum<E>> extends AbstractLocalSetting<Set<E>> {
  private final Class<E> enumClass;

  public EnumSetLocalSetting(SharedPreferences preferences, String key, Class<E> enumClass) {
    super(preferences, key);
    this.enumClass = enumClass;
  }

  /** Unset reads as the empty set. */
  @Override public Set<E> get() {
    return get(EnumSet.noneOf(enumClass));
  }

  @Override protected Set<E> doGet() {
    EnumSet<E> values = EnumSet.noneOf(enumClass);
    Set<String> names = preferences.getStringSet(key, null);
    if (names == null) return values;
    for (String name : names) {
      try {
        values.add(Enum.valueOf(enumClass, name));
      } catch (IllegalArgumentException unknown) {
        // A constant removed since it was stored.
      }
    }
    return values;
  }

  @Override protected void doSet(SharedPreferences.Editor editor, Set<E> value) {
    Set<String> names = new HashSet<>();
    for (E e : value) {
      names.add(e.name());
    }
    editor.putStringSet(key, names);
  }
}
