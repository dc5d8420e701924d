/*
 * Turns FileObserver callbacks into Observables that emit the watched File on each file-system
 * event. Each public method builds a new RxFileObserver. Its FileObserver is created and started
 * on subscription, and stopped and cleared on cancellation. share() lets concurrent subscribers
 * use one FileObserver.
 */
package com.squareup.util;

import android.os.FileObserver;

import java.io.File;

import rx.Emitter;
import rx.Observable;

/** Rx adapters for Android's {@link FileObserver FileObservers}. */
public class RxFiles {

  /** Watches file system events for {@code file}. */
  public static Observable<File> watch(File file) {
    return new RxFileObserver(file).watchForAllEvents();
  }

  /** Watches for file system modification events for {@code file}. */
  public static Observable<File> watchForModification(File file) {
    return new RxFileObserver(file).watchForModifyEvents();
  }

  static class RxFileObserver {
    final File file;
    /**
     * Keeps a strong reference to the running FileObserver, which Android stops once it is
     * garbage-collected.
     */
    private FileObserver fileObserver;

    private RxFileObserver(File file) {
      this.file = file;
    }

    private Observable<File> watchForAllEvents() {
      // LATEST keeps only the newest pending event for a slow subscriber. Every emission is the
      // same File, so nothing distinct is lost.
      return Observable.<File>create(emitter -> {
        fileObserver = new FileObserver(file.getPath()) {
          @Override public void onEvent(int event, String path) {
            emitter.onNext(file);
          }
        };
        emitter.setCancellation(() -> {
          fileObserver.stopWatching();
          fileObserver = null;
        });
        fileObserver.startWatching();
      }, Emitter.BackpressureMode.LATEST).share();
    }

    private Observable<File> watchForModifyEvents() {
      return Observable.<File>create(emitter -> {
        // The MODIFY mask limits callbacks to content changes.
        fileObserver = new FileObserver(file.getPath(), FileObserver.MODIFY) {
          @Override public void onEvent(int event, String path) {
            emitter.onNext(file);
          }
        };
        emitter.setCancellation(() -> {
          fileObserver.stopWatching();
          fileObserver = null;
        });
        fileObserver.startWatching();
      }, Emitter.BackpressureMode.LATEST).share();
    }
  }

  private RxFiles() {
    // Throwing here blocks instantiation even through reflection.
    throw new AssertionError("Should not instantiate instance of RxFiles");
  }
}
