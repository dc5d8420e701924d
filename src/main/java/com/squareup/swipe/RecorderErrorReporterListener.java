package com.squareup.swipe;

import com.squareup.badbus.BadBus;
import com.squareup.badbus.BadBusRegistrant;
import com.squareup.logging.RemoteLog;
import com.squareup.wavpool.swipe.SwipeEvents;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

/**
 * Reports to the remote log each time the microphone recorder finds another app recording, which
 * keeps the audio reader from hearing swipes.
 */
public class RecorderErrorReporterListener implements BadBusRegistrant {
  @Inject public RecorderErrorReporterListener() {
  }

  @Override public Disposable registerOnBus(BadBus bus) {
    return bus.events(SwipeEvents.RecordingEvent.class)
        .subscribe(event -> RemoteLog.w(new RecorderError(event.event),
            "Another app is recording: " + event.event));
  }

  /** What the recorder saw, as the remote log's throwable. */
  static final class RecorderError extends RuntimeException {
    RecorderError(String event) {
      super(event);
    }
  }
}
