package com.squareup.badbus;

/** The posting half of {@link BadBus}. */
public interface BadEventSink {
  void post(Object event);
}
