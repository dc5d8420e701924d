package com.squareup.cardreader;

import javax.inject.Inject;

/**
 * Wakes an R6 audio reader: a sleeping R6 only listens again once the phone plays to it, so the
 * audio backend is powered on when audio starts.
 */
public class R6CardReaderAwakener {
  @Inject public R6CardReaderAwakener() {
  }

  public void wake(LcrBackend backend) {
    backend.powerOnReader();
  }
}
