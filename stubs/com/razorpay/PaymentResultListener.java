/*
 * Stand-in for Razorpay Checkout (com.razorpay:checkout; the registry does not serve it): what the
 * activity that opens Checkout implements to learn the payment's outcome.
 */
package com.razorpay;

public interface PaymentResultListener {

    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String description);
}
