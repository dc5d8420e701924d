package com.squareup.badbus;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;
import io.reactivex.Observable;

/** An app-wide event bus: whatever is posted goes to every subscriber of its type. */
public class BadBus implements BadEventSink {
  private final Relay<Object> relay = PublishRelay.create().toSerialized();

  @Override public void post(Object event) {
    if (event == null) throw new NullPointerException("event");
    relay.accept(event);
  }

  /** Events posted from now on that are instances of {@code type}. */
  public <T> Observable<T> events(Class<T> type) {
    return relay.ofType(type);
  }
}
