package com.squareup.cardreader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Qualifier;

/** Tracks whether reader work runs: paused while the app is in the background. */
public class CardReaderPauseAndResumer {
  private boolean running = true;

  public synchronized boolean isRunning() {
    return running;
  }

  public synchronized void pause() {
    running = false;
  }

  public synchronized void resume() {
    running = true;
  }

  /** Qualifies the "reader work is running" flag. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME)
  public @interface Running {}
}
