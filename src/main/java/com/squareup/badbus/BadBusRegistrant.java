package com.squareup.badbus;

import io.reactivex.disposables.Disposable;

/** Something that listens on the bus; disposing the result stops it listening. */
public interface BadBusRegistrant {
  Disposable registerOnBus(BadBus bus);
}
