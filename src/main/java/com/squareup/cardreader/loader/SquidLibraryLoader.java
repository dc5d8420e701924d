/*
 * Loads the "register" native library on a background thread, then installs crashnado and, once
 * that install calls back, marks the loader loaded and notifies registered listeners on the main
 * looper. The loaded and error flags are volatile so any thread can poll isLoaded and hasLoadError
 * without locking.
 */
package com.squareup.cardreader.loader;

import android.os.Handler;
import android.os.Looper;

import com.squareup.crashnado.Crashnado;
import com.squareup.logging.RemoteLog;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Inject;

import shadow.timber.log.Timber;

public final class SquidLibraryLoader implements LibraryLoader {
  /**
   * Copy-on-write so listeners may be added or removed from any thread while the main thread
   * iterates during notification; adding the same listener twice keeps one entry.
   */
  private final Set<LibraryLoader.LibraryLoaderListener> listeners;
  private final Crashnado crashnado;

  private volatile boolean loaded;
  private volatile boolean loadError;

  @Inject public SquidLibraryLoader(Crashnado crashnado) {
    this.crashnado = crashnado;
    listeners = new CopyOnWriteArraySet<>();
  }

  @Override public void load() {
    new Thread(() -> {
      // On failure loadError is already set and no listener is ever notified, so callers learn of
      // it only by polling hasLoadError.
      if (!loadLibrary("register")) return;

      // Listeners are notified on the main thread once crashnado is installed.
      crashnado.install(() -> {
        // Set before posting, so a listener that checks isLoaded during its callback sees true.
        loaded = true;
        postToMain(() -> {
          for (LibraryLoader.LibraryLoaderListener listener : listeners) {
            listener.onLibrariesLoaded();
          }
        });
      });
    }, "Sq-x2-library-installer").start();
  }

  @Override public boolean isLoaded() {
    return loaded;
  }

  @Override public boolean hasLoadError() {
    return loadError;
  }

  @Override public void addLibraryLoadedListener(LibraryLoaderListener listener) {
    listeners.add(listener);
  }

  @Override public void removeLibraryLoadedListener(LibraryLoaderListener listener) {
    listeners.remove(listener);
  }

  private boolean loadLibrary(String libraryName) {
    try {
      System.loadLibrary(libraryName);
      Timber.d("Loaded native library: %s", libraryName);
      return true;
    } catch (Throwable e) {
      Timber.d("Unable to load library: %s", libraryName);
      RemoteLog.w(e, "Unable to load library");
      loadError = true;
      return false;
    }
  }

  private static void postToMain(final Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }
}
