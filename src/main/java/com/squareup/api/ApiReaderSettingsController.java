package com.squareup.api;

import shadow.mortar.bundler.Bundler;

/** Serves API requests that open the reader settings. */
public interface ApiReaderSettingsController {
  Bundler getBundler();

  boolean isApiReaderSettingsRequest();

  void handleReaderSettingsError(ApiErrorResult error);
}
