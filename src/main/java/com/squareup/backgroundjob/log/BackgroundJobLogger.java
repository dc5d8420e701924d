package com.squareup.backgroundjob.log;

import javax.inject.Inject;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;
import shadow.timber.log.Timber;

/** Logs the background jobs while the app scope lives (an app-scoped service). */
public class BackgroundJobLogger implements Scoped {
  @Inject public BackgroundJobLogger() {
  }

  @Override public void onEnterScope(MortarScope scope) {
    Timber.d("Background job logging starts with scope %s", scope.getName());
  }

  @Override public void onExitScope() {
    Timber.d("Background job logging ends");
  }
}
