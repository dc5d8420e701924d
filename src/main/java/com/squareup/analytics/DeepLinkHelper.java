package com.squareup.analytics;

import android.app.Activity;
import rx.Observable;

/** Delivers paths of deep links the app was opened with. */
public interface DeepLinkHelper {
  /** Called once from the application's onCreate. */
  void init();

  void onActivityCreate(Activity activity);

  /** Paths of deep links as they arrive. */
  Observable<String> deepLinkPath();
}
