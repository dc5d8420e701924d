package com.squareup.sdk.reader.core;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;

import com.squareup.sdk.reader.internal.CurrencyCodeMemoryCache;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Starts one SDK activity at a time for a result. The command waits until the calling activity's
 * headless ResultFragment is attached, then runs with an ActivityStarter bound to it. A start is
 * canceled, with the reason, when the context is no activity, Reader SDK is not authorized
 * (no authorized currency is cached), another SDK activity has not returned yet, or the activity
 * is finishing or has saved its state.
 */
@Singleton
public class ResultFragmentManager {
  static final String FRAGMENT_TAG = "com.squareup.sdk.reader.core.ResultFragment";

  private final CurrencyCodeMemoryCache currencyCodeMemoryCache;

  private ActivityStartCommand pendingCommand;
  private boolean activityInProgress;

  @Inject public ResultFragmentManager(CurrencyCodeMemoryCache currencyCodeMemoryCache) {
    this.currencyCodeMemoryCache = currencyCodeMemoryCache;
  }

  public void requestStartActivity(Context context, ActivityStartCommand command) {
    Activity activity = findActivity(context);
    if (activity == null) {
      command.onExecutionCanceled(ActivityStartCancelReason.NOT_AN_ACTIVITY);
      return;
    }
    if (currencyCodeMemoryCache.getCurrencyCode() == null) {
      command.onExecutionCanceled(ActivityStartCancelReason.NOT_AUTHORIZED);
      return;
    }
    if (activityInProgress || pendingCommand != null) {
      command.onExecutionCanceled(ActivityStartCancelReason.ANOTHER_ACTIVITY_IN_PROGRESS);
      return;
    }
    FragmentManager fragmentManager = activity.getFragmentManager();
    if (activity.isFinishing() || activity.isDestroyed() || fragmentManager.isStateSaved()) {
      command.onExecutionCanceled(ActivityStartCancelReason.ACTIVITY_NOT_ACTIVE);
      return;
    }

    pendingCommand = command;
    ResultFragment fragment = (ResultFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
    if (fragment == null) {
      // onFragmentAttached runs the command once the fragment is attached.
      fragmentManager.beginTransaction().add(new ResultFragment(), FRAGMENT_TAG).commit();
    } else if (fragment.isAdded()) {
      onFragmentAttached(fragment);
    }
  }

  /** Called by ResultFragment when it is attached to its activity. */
  void onFragmentAttached(ResultFragment fragment) {
    ActivityStartCommand command = pendingCommand;
    if (command == null) {
      return;
    }
    pendingCommand = null;
    activityInProgress = true;
    command.execute(new ActivityStarter(fragment));
  }

  /** Called by ResultFragment when the started activity has returned. */
  void onActivityReturned() {
    activityInProgress = false;
  }

  private static Activity findActivity(Context context) {
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }
}
