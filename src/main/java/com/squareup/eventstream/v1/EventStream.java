/*
 * Holds the first analytics stream's settings: a product name that build() requires, and a set of
 * common properties for each stream. The builder gathers the name alongside the base stream's
 * settings. After build() checks the name, the private constructor copies it. The common
 * properties live in a CurrentState that callers may set and read from any thread.
 */
package com.squareup.eventstream.v1;

import android.app.Application;
import com.squareup.eventstream.BaseEventstream;
import com.squareup.protos.eventstream.v1.Event;
import java.util.LinkedHashMap;
import java.util.Map;
import shadow.com.squareup.tape.batcher.Batcher;

/** The first version of the analytics event stream. */
public final class EventStream extends BaseEventstream<Event> {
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

  /**
   * One per stream, made along with it, so each stream's common properties are its own.
   */
  private final CurrentState currentState = new CurrentState();
  private final String analyticsName;

  private EventStream(Builder builder) {
    super(builder);
    this.analyticsName = builder.analyticsName;
  }

  /** The product name the events are filed under. */
  public String analyticsName() {
    return analyticsName;
  }

  public CurrentState currentState() {
    return currentState;
  }

  /** Properties sent with every event from now on. */
  public static final class CurrentState {
    private final Map<String, String> commonProperties = new LinkedHashMap<>();

    /**
     * A null value removes the key rather than storing null. Setting a key again replaces its
     * value but keeps the key's first place in the order.
     */
    public synchronized void setCommonProperty(String key, String value) {
      if (value == null) {
        commonProperties.remove(key);
      } else {
        commonProperties.put(key, value);
      }
    }

    /**
     * Returns a copy, so a caller can iterate it outside the lock while other threads keep setting
     * properties.
     */
    public synchronized Map<String, String> commonProperties() {
      return new LinkedHashMap<>(commonProperties);
    }
  }

  public static final class Builder extends BaseEventstream.Builder<Builder, EventStream, Event> {
    String analyticsName;

    public Builder(Application application, Batcher.Processor<Event> processor) {
      super(application, processor);
    }

    public Builder analyticsName(String analyticsName) {
      this.analyticsName = analyticsName;
      return this;
    }

    @Override public EventStream build() {
      if (analyticsName == null) throw new IllegalStateException("analyticsName is not set");
      return new EventStream(this);
    }
  }
}
