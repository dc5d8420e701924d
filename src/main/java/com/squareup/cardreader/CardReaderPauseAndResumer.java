package com.squareup.cardreader;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Qualifier;

/**
 * Tracks whether reader work runs: paused while the app is in the background. What must stop and
 * start with it registers as a {@link StartsAndStops}.
 */
public class CardReaderPauseAndResumer {
  /** Stopped on pause, started again on resume. */
  public interface StartsAndStops {
    void onStart();

    void onStop();
  }

  private final Set<StartsAndStops> startsAndStops = new CopyOnWriteArraySet<>();
  private boolean running = true;

  public void addStartsAndStops(StartsAndStops item) {
    startsAndStops.add(item);
  }

  public void removeStartsAndStops(StartsAndStops item) {
    startsAndStops.remove(item);
  }

  public synchronized boolean isRunning() {
    return running;
  }

  /** A repeated pause stops nothing again. */
  public void pause() {
    synchronized (this) {
      if (!running) return;
      running = false;
    }
    for (StartsAndStops item : startsAndStops) {
      item.onStop();
    }
  }

  /** A repeated resume starts nothing again. */
  public void resume() {
    synchronized (this) {
      if (running) return;
      running = true;
    }
    for (StartsAndStops item : startsAndStops) {
      item.onStart();
    }
  }

  /** Qualifies the "reader work is running" flag. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME)
  public @interface Running {}
}
