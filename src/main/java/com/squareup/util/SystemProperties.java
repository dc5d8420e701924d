package com.squareup.util;

import java.lang.reflect.Method;

/** Reads Android system properties (android.os.SystemProperties is hidden, so by reflection). */
public class SystemProperties {
  static final String X2_SERIAL_NUMBER = "ro.serialno";

  /** The serial number a Square device reports; null when it can't be read. */
  public String getX2SerialNumber() {
    return get(X2_SERIAL_NUMBER);
  }

  String get(String key) {
    try {
      Class<?> systemProperties = Class.forName("android.os.SystemProperties");
      Method get = systemProperties.getMethod("get", String.class);
      String value = (String) get.invoke(null, key);
      return Strings.isBlank(value) ? null : value;
    } catch (ReflectiveOperationException | RuntimeException e) {
      return null;
    }
  }
}
