package com.squareup.backgroundjob;

import javax.inject.Inject;

/** The {@link BackgroundJobManager} of the app. */
public class RealBackgroundJobManager implements BackgroundJobManager {
  @Inject public RealBackgroundJobManager() {
  }
}
