package com.squareup.util;

import android.app.Activity;
import io.reactivex.Observable;

/** The app's activities as the lifecycle reports them. */
public interface ForegroundActivityProvider {
  /** The resumed activity, or null when none is. */
  Activity getForegroundActivity();

  Observable<Optional<Activity>> resumedActivity();

  Observable<Optional<Activity>> latestCreatedActivity();
}
