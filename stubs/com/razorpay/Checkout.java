/*
 * Stand-in for Razorpay Checkout (com.razorpay:checkout; the registry does not serve it). The
 * payment service is not available here: open() shows no payment screen, takes no money and
 * reports on the main thread, to the activity if it is a PaymentResultListener, that the payment
 * failed with NETWORK_ERROR.
 */
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {

    public static final int NETWORK_ERROR = 0;

    public Checkout() {
    }

    public void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultListener)) {
            return;
        }
        final PaymentResultListener listener = (PaymentResultListener) activity;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPaymentError(NETWORK_ERROR, "Payment service is not available");
            }
        });
    }
}
