/*
 * Enum setting that takes the Class object because Enum.valueOf needs it at run time, where
 * erasure hides E.
 */
package com.squareup.settings;

import android.content.SharedPreferences;

/** Stores the constant's name. A stored name the enum no longer has reads as unset. */
public class EnumLocalSetting<E extends Enum<E>> extends AbstractLocalSetting<E> {
  private final Class<E> enumClass;

  public EnumLocalSetting(SharedPreferences preferences, String key, Class<E> enumClass) {
    super(preferences, key);
    this.enumClass = enumClass;
  }

  public EnumLocalSetting(SharedPreferences preferences, String key, Class<E> enumClass,
      E defaultValue) {
    super(preferences, key, defaultValue);
    this.enumClass = enumClass;
  }

  @Override protected E doGet() {
    String name = preferences.getString(key, null);
    if (name == null) return null;
    try {
      // With FirstPaymentTooltipStatus.class, a stored "DISMISSED" gives DISMISSED, while a name
      // the enum lacks throws and yields null, so get falls back to the default.
      return Enum.valueOf(enumClass, name);
    } catch (IllegalArgumentException unknown) {
      return null;
    }
  }

  @Override protected void doSet(SharedPreferences.Editor editor, E value) {
    // Stores name() rather than toString(), so the text is exactly what valueOf expects.
    editor.putString(key, value.name());
  }
}
