/*
 * Stand-in for the Square Reader SDK public API (com.squareup.sdk.reader.checkout): takes a
 * payment. The stand-in is a card reader that approves every charge it may take: with the device
 * authorized and a positive amount in the location's currency, the checkout completes (no screen
 * is shown) and the callbacks get a CheckoutResult for the full amount on the main thread. Not
 * authorized gives SDK_NOT_AUTHORIZED; a zero or negative amount, another currency, or a checkout
 * already running gives USAGE_ERROR.
 */
package com.squareup.sdk.reader.checkout;

import android.content.Context;

import com.squareup.sdk.reader.core.Callback;
import com.squareup.sdk.reader.core.CallbackReference;
import com.squareup.sdk.reader.core.Result;
import com.squareup.sdk.reader.core.ResultError;

public interface CheckoutManager {

    void startCheckoutActivity(Context context, CheckoutParameters checkoutParameters);

    CallbackReference addCheckoutActivityCallback(
            Callback<Result<CheckoutResult, ResultError<CheckoutErrorCode>>> callback);
}
