/*
 * Validates checkout requests, starts the checkout activity through ResultFragmentManager, and
 * passes every outcome to the callbacks in one CallbackHolder. startCheckoutActivity checks the
 * thread, the currency and the amount in that order, and reports the first failure as a usage
 * error. If all three pass, it hands ResultFragmentManager a command that either starts the
 * activity or turns the cancel reason into a checkout error. Results also arrive through
 * sendResult and sendCanceledResult when the checkout ends.
 */
package com.squareup.sdk.reader.checkout;

import android.content.Context;

import com.squareup.sdk.reader.api.R;
import com.squareup.sdk.reader.core.ActivityStartCancelReason;
import com.squareup.sdk.reader.core.ActivityStartCommand;
import com.squareup.sdk.reader.core.ActivityStarter;
import com.squareup.sdk.reader.core.Callback;
import com.squareup.sdk.reader.core.CallbackHolder;
import com.squareup.sdk.reader.core.CallbackReference;
import com.squareup.sdk.reader.core.Result;
import com.squareup.sdk.reader.core.ResultError;
import com.squareup.sdk.reader.core.ResultFragmentManager;
import com.squareup.sdk.reader.internal.CurrencyCodeMemoryCache;
import com.squareup.util.Main;
import com.squareup.util.MainThread;
import com.squareup.util.Res;
import com.squareup.util.ThreadEnforcer;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Starts the checkout activity through ResultFragmentManager, like the reader settings and
 * store-card managers do, and reports every outcome to the registered checkout callbacks. An
 * amount that is not positive or not in the authorized location's currency is refused before
 * anything starts. One instance holds the callbacks, for the caller and the checkout alike.
 */
@Singleton
public class IntentCheckoutManager implements CheckoutManager {
  private final ResultFragmentManager resultFragmentManager;
  private final CurrencyCodeMemoryCache currencyCodeMemoryCache;
  private final Res res;
  private final MainThread mainThread;
  private final ThreadEnforcer mainThreadEnforcer;

  /**
   * A result goes to every callback registered when it is sent; with none registered, the result
   * is dropped.
   */
  private final CallbackHolder<Result<CheckoutResult, ResultError<CheckoutErrorCode>>> callbacks =
      new CallbackHolder<>();

  @Inject IntentCheckoutManager(ResultFragmentManager resultFragmentManager,
      CurrencyCodeMemoryCache currencyCodeMemoryCache, Res res, MainThread mainThread,
      @Main ThreadEnforcer mainThreadEnforcer) {
    this.resultFragmentManager = resultFragmentManager;
    this.currencyCodeMemoryCache = currencyCodeMemoryCache;
    this.res = res;
    this.mainThread = mainThread;
    this.mainThreadEnforcer = mainThreadEnforcer;
  }

  @Override public void startCheckoutActivity(Context context,
      final CheckoutParameters checkoutParameters) {
    // Off the main thread, the error is still delivered, but it is posted to the main thread so
    // that callbacks run there.
    if (!mainThreadEnforcer.isTargetThread()) {
      mainThread.execute(() -> sendUsageError(R.string.sdk_error_not_on_main_thread,
          "checkout_not_on_main_thread"));
      return;
    }
    CurrencyCode authorizedCurrency = currencyCodeMemoryCache.getCurrencyCode();
    Money amount = checkoutParameters.getAmountMoney();
    // A null cached currency skips this check, and ResultFragmentManager then cancels the start
    // with NOT_AUTHORIZED. For example, a location authorized in USD with an amount in EUR gets
    // the wrong-currency error, and nothing is started.
    if (authorizedCurrency != null && amount.getCurrencyCode() != authorizedCurrency) {
      mainThread.execute(() -> sendUsageError(R.string.sdk_error_wrong_currency,
          "checkout_wrong_currency"));
      return;
    }
    // Zero counts as not positive: an amount of 0 or -100 fails, while 1 passes. The currency
    // check runs first, so an amount that fails both reports the wrong currency.
    if (amount.getAmount() <= 0) {
      mainThread.execute(() -> sendUsageError(R.string.sdk_error_amount_not_positive,
          "checkout_amount_not_positive"));
      return;
    }

    // The command runs later, once the ResultFragment is attached, or is canceled inside
    // requestStartActivity when the context, the authorization or the activity state rules it out.
    resultFragmentManager.requestStartActivity(context, new ActivityStartCommand() {
      @Override public void execute(ActivityStarter activityStarter) {
        activityStarter.startCheckoutActivity(checkoutParameters);
      }

      @Override public void onExecutionCanceled(ActivityStartCancelReason cancelReason) {
        // NOT_AUTHORIZED becomes SDK_NOT_AUTHORIZED; every other reason becomes USAGE_ERROR.
        sendResult(cancelReason.toCheckoutResultError(res));
      }
    });
  }

  @Override public CallbackReference addCheckoutActivityCallback(
      Callback<Result<CheckoutResult, ResultError<CheckoutErrorCode>>> callback) {
    // Clearing the returned reference removes this callback; a null callback throws
    // NullPointerException.
    return callbacks.add(callback);
  }

  /** Called by the checkout flow when it ends, with the payment taken or why there is none. */
  public void sendResult(Result<CheckoutResult, ResultError<CheckoutErrorCode>> result) {
    callbacks.sendResult(result);
  }

  /** The checkout activity returned without completing a payment. */
  public void sendCanceledResult() {
    // ResultFragment calls this when the checkout activity returns without RESULT_OK; a finished
    // checkout reports through sendResult instead.
    String message = res.getString(R.string.sdk_error_canceled);
    callbacks.sendResult(Result.errorResult(
        new ResultError<>(CheckoutErrorCode.CANCELED, message, "checkout_canceled", message)));
  }

  /**
   * Shared by the three validation failures; the message fills both string slots of ResultError.
   */
  private void sendUsageError(int messageId, String debugCode) {
    String message = res.getString(messageId);
    callbacks.sendResult(Result.errorResult(
        new ResultError<>(CheckoutErrorCode.USAGE_ERROR, message, debugCode, message)));
  }
}
