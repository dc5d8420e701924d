package com.squareup.api;

import javax.inject.Inject;
import shadow.com.squareup.mortar.BundlerAdapter;
import shadow.mortar.bundler.Bundler;
import shadow.timber.log.Timber;

/**
 * The reader SDK opens the reader settings on an activity of their own, never through the main
 * activity, so the main activity serves no reader settings request; an error for one is logged.
 */
public class NoApiReaderSettingsController implements ApiReaderSettingsController {
  @Inject public NoApiReaderSettingsController() {
  }

  @Override public Bundler getBundler() {
    return new BundlerAdapter(NoApiReaderSettingsController.class.getName()) {
    };
  }

  @Override public boolean isApiReaderSettingsRequest() {
    return false;
  }

  @Override public void handleReaderSettingsError(ApiErrorResult error) {
    Timber.w("No reader settings request to answer with %s", error);
  }
}
