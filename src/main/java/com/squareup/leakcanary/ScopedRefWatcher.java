package com.squareup.leakcanary;

import android.os.Handler;
import android.os.Looper;
import java.lang.ref.WeakReference;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;
import shadow.timber.log.Timber;

/**
 * Watches objects that should die with a Mortar scope: some seconds after the scope is destroyed,
 * each object still reachable is logged as a leak. Scopes below the one given the service
 * ({@link #addService}) find it through Mortar.
 */
public final class ScopedRefWatcher {
  static final String SERVICE_NAME = ScopedRefWatcher.class.getName();
  static final long CHECK_DELAY_MS = 5000;

  private final Handler handler = new Handler(Looper.getMainLooper());

  private ScopedRefWatcher() {
  }

  public static void addService(MortarScope.Builder builder) {
    builder.withService(SERVICE_NAME, new ScopedRefWatcher());
  }

  /** Watches {@code watched} for leaks once {@code scope} is destroyed. */
  public static void watchForLeaks(MortarScope scope, Object watched) {
    if (!scope.hasService(SERVICE_NAME)) return;
    ScopedRefWatcher watcher = scope.getService(SERVICE_NAME);
    String scopeName = scope.getName();
    WeakReference<Object> ref = new WeakReference<>(watched);
    scope.register(new Scoped() {
      @Override public void onEnterScope(MortarScope scope) {
      }

      @Override public void onExitScope() {
        watcher.handler.postDelayed(() -> {
          Runtime.getRuntime().gc();
          Object left = ref.get();
          if (left != null) {
            Timber.w("%s outlived its scope %s", left.getClass().getName(), scopeName);
          }
        }, CHECK_DELAY_MS);
      }
    });
  }
}
