package com.squareup.eventstream.v1;

import java.util.LinkedHashMap;
import java.util.Map;

/** The first version of the analytics event stream. */
public final class EventStream {
  /** The catalog an event is filed under. */
  public enum Name {
    ACTION,
    CLICK,
    CRASH,
    ERROR,
    TAP,
    TIMING,
    VIEW
  }

  private final CurrentState currentState = new CurrentState();

  public CurrentState currentState() {
    return currentState;
  }

  /** Properties sent with every event from now on. */
  public static final class CurrentState {
    private final Map<String, String> commonProperties = new LinkedHashMap<>();

    public synchronized void setCommonProperty(String key, String value) {
      if (value == null) {
        commonProperties.remove(key);
      } else {
        commonProperties.put(key, value);
      }
    }

    public synchronized Map<String, String> commonProperties() {
      return new LinkedHashMap<>(commonProperties);
    }
  }
}
