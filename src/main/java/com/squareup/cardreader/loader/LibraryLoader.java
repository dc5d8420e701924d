package com.squareup.cardreader.loader;

/** Loads the reader's native libraries and tells listeners once they are in. */
public interface LibraryLoader {
  /** Hears that the native libraries are loaded. */
  interface LibraryLoaderListener {
    void onLibrariesLoaded();
  }

  /** Where the loader's messages go. */
  interface NativeLibraryLogger {
    void log(String message);
  }

  void load();

  boolean isLoaded();

  boolean hasLoadError();

  void addLibraryLoadedListener(LibraryLoaderListener listener);

  void removeLibraryLoadedListener(LibraryLoaderListener listener);
}
