/*
 * Starts the store-card activity for a customer and passes the outcome to registered callbacks.
 * Callers register with addStoreCardActivityCallback and get a CallbackReference back.
 * startStoreCardActivity checks its preconditions, then gives an ActivityStartCommand to the
 * ResultFragmentManager. Precondition errors, canceled starts and results passed to the public
 * send methods all go through the single storeCardCallbacks holder.
 */
package com.squareup.sdk.reader.crm;

import android.content.Context;

import com.squareup.sdk.reader.checkout.Card;
import com.squareup.sdk.reader.core.ActivityStartCancelReason;
import com.squareup.sdk.reader.core.ActivityStartCommand;
import com.squareup.sdk.reader.core.ActivityStarter;
import com.squareup.sdk.reader.core.CallbackHolder;
import com.squareup.sdk.reader.core.CallbackReference;
import com.squareup.sdk.reader.core.Result;
import com.squareup.sdk.reader.core.ResultError;
import com.squareup.sdk.reader.core.ResultFragmentManager;
import com.squareup.util.Main;
import com.squareup.util.MainThread;
import com.squareup.util.Res;
import com.squareup.util.ThreadEnforcer;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class IntentCustomerCardManager implements CustomerCardManager {

  private final ResultFragmentManager resultFragmentManager;
  private final Res res;
  private final MainThread mainThread;
  private final ThreadEnforcer mainThreadEnforcer;

  /**
   * One holder per instance, shared by both send methods, so success and error results go to the
   * same registered callbacks.
   */
  private final CallbackHolder<Result<Card, ResultError<StoreCustomerCardErrorCode>>>
      storeCardCallbacks;

  @Inject IntentCustomerCardManager(ResultFragmentManager resultFragmentManager,
      Res res, MainThread mainThread, @Main ThreadEnforcer mainThreadEnforcer) {
    this.resultFragmentManager = resultFragmentManager;
    this.res = res;
    this.mainThread = mainThread;
    this.mainThreadEnforcer = mainThreadEnforcer;

    this.storeCardCallbacks = new CallbackHolder<>();
  }

  // Store card

  @Override public CallbackReference addStoreCardActivityCallback(StoreCardActivityCallback callback) {
    return storeCardCallbacks.add(callback);
  }

  @Override public void startStoreCardActivity(Context context, final String squareCustomerId) {
    // The thread check runs before the null check, so a null customer id passed from a background
    // thread is reported as NOT_ON_MAIN_THREAD, not INVALID_CUSTOMER_ID. Each error is posted
    // through mainThread rather than sent inline, and the method returns without starting
    // anything.
    if (!this.mainThreadEnforcer.isTargetThread()) {
      mainThread.execute(() -> {
        sendStoreCardErrorResult(StoreCardErrorResult.NOT_ON_MAIN_THREAD);
      });
      return;
    }

    if (squareCustomerId == null) {
      mainThread.execute(() -> {
        sendStoreCardErrorResult(StoreCardErrorResult.INVALID_CUSTOMER_ID);
      });
      return;
    }

    // Reached only on the main thread with a non-null id. The command starts the activity with the
    // captured id. If the start is canceled, it turns the cancel reason into a store-card error
    // result using res.
    resultFragmentManager.requestStartActivity(context, new ActivityStartCommand() {
      @Override public void execute(ActivityStarter activityStarter) {
        activityStarter.startStoreCardActivity(squareCustomerId);
      }

      @Override public void onExecutionCanceled(ActivityStartCancelReason cancelReason) {
        sendStoreCardResult(cancelReason.toStoreCardResultError(res));
      }
    });
  }

  public void sendStoreCardResult(Result<Card, ResultError<StoreCustomerCardErrorCode>> result) {
    storeCardCallbacks.sendResult(result);
  }

  /**
   * Converts the enum into a result error, using string resources from res, before sending it.
   */
  public void sendStoreCardErrorResult(StoreCardErrorResult errorResult) {
    storeCardCallbacks.sendResult(errorResult.toResultError(res));
  }
}
