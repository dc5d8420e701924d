package com.squareup.log;

import com.squareup.badbus.BadBus;
import com.squareup.badbus.BadBusRegistrant;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

/** Keeps every event posted on the app's bus in the crash reports' diagnostic log. */
public class OhSnapBusBoy implements BadBusRegistrant {
  private final OhSnapLogger ohSnapLogger;

  @Inject public OhSnapBusBoy(OhSnapLogger ohSnapLogger) {
    this.ohSnapLogger = ohSnapLogger;
  }

  @Override public Disposable registerOnBus(BadBus bus) {
    return bus.events(Object.class).subscribe(
        event -> ohSnapLogger.log(OhSnapLogger.EventType.BUS,
            event.getClass().getSimpleName() + ": " + event));
  }
}
