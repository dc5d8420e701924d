package com.squareup.ms;

/** The functions whose status the integrity module reports, by the value it reports them with. */
public enum AppFunction {
  SECURE_SESSION(0);

  private final int value;

  AppFunction(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The function with this value, or null when there is none. */
  public static AppFunction fromValue(int value) {
    for (AppFunction function : values()) {
      if (function.value == value) {
        return function;
      }
    }
    return null;
  }
}
