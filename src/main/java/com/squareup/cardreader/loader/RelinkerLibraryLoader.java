package com.squareup.cardreader.loader;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import com.squareup.crashnado.Crashnado;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Loads the reader libraries of a phone or tablet app on a background thread, then installs
 * crashnado and tells listeners on the main thread. When a library can't be loaded the error is
 * logged, {@link #hasLoadError()} turns true and listeners are never called.
 */
public final class RelinkerLibraryLoader implements LibraryLoader {
  private static final String[] LIBRARIES = { "register" };

  private final Application application;
  private final Crashnado crashnado;
  private final NativeLibraryLogger logger;
  private final Set<LibraryLoaderListener> listeners = new CopyOnWriteArraySet<>();

  private volatile boolean loaded;
  private volatile boolean loadError;

  public RelinkerLibraryLoader(Application application, Crashnado crashnado,
      NativeLibraryLogger logger) {
    this.application = application;
    this.crashnado = crashnado;
    this.logger = logger;
  }

  @Override public void load() {
    new Thread(() -> {
      for (String library : LIBRARIES) {
        if (!loadLibrary(library)) return;
      }
      crashnado.install(() -> {
        loaded = true;
        new Handler(Looper.getMainLooper()).post(() -> {
          for (LibraryLoaderListener listener : listeners) {
            listener.onLibrariesLoaded();
          }
        });
      });
    }, "Sq-library-loader").start();
  }

  private boolean loadLibrary(String library) {
    try {
      System.loadLibrary(library);
      logger.log("Loaded native library " + library + " for " + application.getPackageName());
      return true;
    } catch (Throwable e) {
      logger.log("Unable to load native library " + library + ": " + e);
      loadError = true;
      return false;
    }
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
}
