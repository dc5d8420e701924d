package com.squareup;

import android.os.HandlerThread;

import javax.inject.Inject;

/**
 * Helper class to consolidate FileThread requirement checks and messages
 * across our filesystem APIs.
 */
public class FileThreadEnforcer {
  private final Thread fileThread;

  @Inject public FileThreadEnforcer(HandlerThread fileThread) {
    this.fileThread = fileThread;
  }

  public void enforceOnFileThread(String operation) {
    Thread currentThread = Thread.currentThread();
    // Compares thread identity with the injected HandlerThread. The message names the operation
    // and the thread that actually called.
    if (currentThread != fileThread) {
      throw new IllegalStateException(
          operation + ", current thread: " + currentThread.getName());
    }
  }
}
