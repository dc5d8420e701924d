package com.squareup.crashnado;

/** Native crash capture for the card reader libraries. */
public interface Crashnado {
  interface CrashnadoListener {
    void onCrashnadoInstalled();
  }

  /** Installs the native handler, then calls back (also when installing failed). */
  void install(CrashnadoListener listener);

  /** Called on a thread before it runs native code, so its stack can be captured. */
  void prepareStack();
}
