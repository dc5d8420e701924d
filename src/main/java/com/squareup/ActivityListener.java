/*
 * Tracks Android activity lifecycle callbacks to know which activity is in front, whether the app
 * has any resumed activity, and which created activity is the newest one still alive. Resumed
 * activities are held as identity-hash strings in a set, and when that set goes from empty to
 * non-empty or back, each registered ForegroundBackground listener gets onForeground or
 * onBackground. Two BehaviorRelays replay the current resumed activity and the newest live created
 * activity to subscribers. Only getForegroundActivity checks that it runs on the main thread; the
 * resumed class name is volatile and can be read from any thread.
 */
package com.squareup;

import android.app.Activity;
import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.util.ActivityLifecycleCallbacksAdapter;
import com.squareup.util.AndroidMainThreadEnforcer;
import com.squareup.util.ForegroundActivityProvider;
import com.squareup.util.Optional;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class ActivityListener extends ActivityLifecycleCallbacksAdapter implements ForegroundActivityProvider {
  /**
   * Incremented on every onActivityCreated and never decremented, so it counts creations over this
   * listener's lifetime, not live activities.
   */
  private int activityCreatedCount = 0;
  private final Set<String> resumedActivities = new HashSet<>();
  private Activity foregroundActivity;
  private volatile String resumedActivityClassName;
  /**
   * Kept in creation order so getLast is the newest activity not yet destroyed.
   */
  private LinkedList<Activity> createdActivities = new LinkedList<>();
  /**
   * Both relays start with an empty Optional, so a new subscriber receives the current state at
   * once.
   */
  private BehaviorRelay<Optional<Activity>> resumedActivityRelay = BehaviorRelay.createDefault(Optional.empty());
  private BehaviorRelay<Optional<Activity>> createdActivityRelay = BehaviorRelay.createDefault(Optional.empty());


  private final List<ForegroundBackground> listenerList = new ArrayList<>();

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    activityCreatedCount++;
    createdActivities.add(activity);
    createdActivityRelay.accept(Optional.of(activity));
  }

  @Override
  public void onActivityResumed(Activity activity) {
    boolean wasForeground = resumedActivities.size() > 0;
    // Keys are the identity hash in hex, so resuming the same instance twice leaves one entry.
    resumedActivities.add(java.lang.Integer.toHexString(System.identityHashCode(activity)));
    boolean isForeground = resumedActivities.size() > 0;
    if (isForeground) {
      resumedActivityClassName = getActivityName(activity);
    }
    foregroundActivity = activity;
    resumedActivityRelay.accept(Optional.of(foregroundActivity));

    // Fires only on the empty-to-non-empty transition: A resumes (size 0 to 1) notifies, but B
    // resuming before A pauses (1 to 2) does not.
    if (!wasForeground && isForeground) {
      for (ForegroundBackground listener : listenerList) {
        listener.onForeground();
      }
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {
    boolean wasForeground = resumedActivities.size() > 0;
    resumedActivities.remove(java.lang.Integer.toHexString(System.identityHashCode(activity)));
    boolean isForeground = resumedActivities.size() > 0;
    if (!isForeground) {
      resumedActivityClassName = null;
    }
    // If B resumed before A paused, A's pause leaves B as the foreground activity and emits
    // nothing.
    if (foregroundActivity == activity) {
      foregroundActivity = null;
      resumedActivityRelay.accept(Optional.empty());
    }

    // Fires only when the last resumed activity pauses, mirroring the foreground check in
    // onActivityResumed.
    if (wasForeground && !isForeground) {
      for (ForegroundBackground listener : listenerList) {
        listener.onBackground();
      }
    }
  }

  @Override public void onActivityDestroyed(Activity activity) {
    // For example, after creating A then B, destroying B republishes A, and destroying A as well
    // publishes empty.
    createdActivities.remove(activity);
    if (createdActivities.isEmpty()) {
      createdActivityRelay.accept(Optional.empty());
    } else {
      createdActivityRelay.accept(Optional.of(createdActivities.getLast()));
    }
  }

  private String getActivityName(Activity activity) {
    return activity.getClass().getName();
  }

  public String getResumedActivityClassName() {
    return resumedActivityClassName;
  }

  public int getActivityCreatedCount() {
    return activityCreatedCount;
  }

  public void registerForegroundBackgroundListener(ForegroundBackground foregroundBackgroundListener) {
    listenerList.add(foregroundBackgroundListener);
  }

  public void unregisterForegroundBackgroundListener(ForegroundBackground foregroundBackgroundListener) {
    listenerList.remove(foregroundBackgroundListener);
  }

  @Override
  public Activity getForegroundActivity() {
    AndroidMainThreadEnforcer.checkMainThread();
    return foregroundActivity;
  }

  @Override public Observable<Optional<Activity>> resumedActivity() {
    return resumedActivityRelay.distinctUntilChanged();
  }

  @Override public Observable<Optional<Activity>> latestCreatedActivity() {
    return createdActivityRelay.distinctUntilChanged();
  }

  public interface ForegroundBackground {
    void onForeground();
    void onBackground();
  }
}
