/*
 * Starts the reader settings activity and reports its outcome to registered callbacks; a success
 * carries no value (Void). startReaderSettingsActivity requires the main thread. Off it, an error
 * is posted through mainThread and nothing starts. On the main thread it gives an
 * ActivityStartCommand to the ResultFragmentManager, which either runs the start or reports a
 * cancel reason. All results, including those pushed in through sendResult and sendErrorResult, go
 * through the one callbacks holder.
 */
package com.squareup.sdk.reader.hardware;

import android.content.Context;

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
public class IntentReaderManager implements ReaderManager {
  private final ResultFragmentManager resultFragmentManager;
  private final Res res;
  private final MainThread mainThread;
  @Main private final ThreadEnforcer mainThreadEnforcer;

  private final CallbackHolder<Result<Void, ResultError<ReaderSettingsErrorCode>>> callbacks;

  @Inject IntentReaderManager(ResultFragmentManager resultFragmentManager, Res res,
      MainThread mainThread, @Main ThreadEnforcer mainThreadEnforcer) {
    this.resultFragmentManager = resultFragmentManager;
    this.res = res;
    this.mainThread = mainThread;
    this.mainThreadEnforcer = mainThreadEnforcer;

    this.callbacks = new CallbackHolder<>();
  }

  @Override public void startReaderSettingsActivity(Context context) {
    if (!mainThreadEnforcer.isTargetThread()) {
      mainThread.execute(() -> sendErrorResult(ReaderSettingsErrorResult.NOT_ON_MAIN_THREAD));
      return;
    }

    // On the cancel path the reason is converted to a reader-settings error with res, so a
    // canceled start still ends in a result for the callbacks.
    resultFragmentManager.requestStartActivity(context, new ActivityStartCommand() {
      @Override public void execute(ActivityStarter activityStarter) {
        activityStarter.startReaderSettingsActivity();
      }

      @Override public void onExecutionCanceled(ActivityStartCancelReason cancelReason) {
        sendResult(cancelReason.toReaderSettingsResultError(res));
      }
    });
  }

  @Override public CallbackReference addReaderSettingsActivityCallback(
      ReaderSettingsActivityCallback callback) {
    return callbacks.add(callback);
  }

  public void sendResult(Result<Void, ResultError<ReaderSettingsErrorCode>> result) {
    callbacks.sendResult(result);
  }

  /**
   * Delivers the same way as sendResult, after turning the enum into a ResultError with strings
   * from res.
   */
  public void sendErrorResult(ReaderSettingsErrorResult errorResult) {
    callbacks.sendResult(errorResult.toResultError(res));
  }
}
