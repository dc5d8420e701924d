package com.squareup.api;

import android.app.Activity;
import shadow.mortar.bundler.Bundler;

/** Follows the main activity so API requests can be answered through it. */
public interface ApiRequestController {
  Bundler getBundler();

  void onActivityCreated(Activity activity);

  void onActivityDestroyed(Activity activity);
}
