package com.brileno.royalpossquare.square;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brileno.royalpossquare.R;
import com.squareup.sdk.reader.ReaderSdk;
import com.squareup.sdk.reader.authorization.Location;
import com.squareup.sdk.reader.checkout.CheckoutErrorCode;
import com.squareup.sdk.reader.checkout.CheckoutManager;
import com.squareup.sdk.reader.checkout.CheckoutParameters;
import com.squareup.sdk.reader.checkout.CheckoutResult;
import com.squareup.sdk.reader.checkout.CurrencyCode;
import com.squareup.sdk.reader.checkout.Money;
import com.squareup.sdk.reader.core.Callback;
import com.squareup.sdk.reader.core.CallbackReference;
import com.squareup.sdk.reader.core.Result;
import com.squareup.sdk.reader.core.ResultError;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Takes a card payment with the Square Reader SDK for the screens that settle an order (started
 * for result PlaceOrder.SQUARE_INTENT with "totalamount" as a double, "mobileno" and
 * "receiptno"). The amount is charged in the currency of the location the device is authorized
 * for (Square settings). The answer is RESULT_OK with "status" "success" and the payment's
 * "clienttransactionid", RESULT_OK with "status" "failed" and an "error" text, or RESULT_CANCELED
 * when the buyer or seller cancelled the checkout.
 */
public class CheckoutActivity extends AppCompatActivity {

    String TAG = "CheckoutActivity";
    Context context;
    TextView txt_info;
    private CallbackReference checkoutCallbackRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_payment);
        context = this;
        txt_info = findViewById(R.id.txt_info);
        findViewById(R.id.btncancel).setVisibility(View.GONE);

        CheckoutManager checkoutManager = ReaderSdk.checkoutManager();
        checkoutCallbackRef = checkoutManager.addCheckoutActivityCallback(new Callback<Result<CheckoutResult, ResultError<CheckoutErrorCode>>>() {
            @Override
            public void onResult(Result<CheckoutResult, ResultError<CheckoutErrorCode>> result) {
                onCheckoutResult(result);
            }
        });

        double totalamount = getIntent().getDoubleExtra("totalamount", 0);
        String receiptno = getIntent().getStringExtra("receiptno");
        String mobileno = getIntent().getStringExtra("mobileno");
        txt_info.setText(getString(R.string.square_checkout_progress, receiptno));

        // Started once; a recreated screen keeps waiting for the checkout already running.
        if (savedInstanceState == null) {
            Location location = ReaderSdk.authorizationManager().getAuthorizationState().getAuthorizedLocation();
            // Without a location the SDK refuses the checkout (SDK_NOT_AUTHORIZED) whatever the
            // currency, and that answer is passed on like any other.
            CurrencyCode currencyCode = location != null ? location.getCurrencyCode() : CurrencyCode.USD;
            Money amount = new Money(toMinorUnits(totalamount, currencyCode), currencyCode);
            String note = receiptno;
            if (mobileno != null && mobileno.trim().length() > 0) {
                note = receiptno + " " + mobileno;
            }
            CheckoutParameters parameters = CheckoutParameters.newBuilder(amount)
                    .note(note)
                    .build();
            checkoutManager.startCheckoutActivity(context, parameters);
        }
    }

    /**
     * The SDK counts money in the smallest unit of the currency: 12.5 USD is 1250 cents, 1250 JPY
     * stays 1250.
     */
    static long toMinorUnits(double amount, CurrencyCode currencyCode) {
        int digits = Currency.getInstance(currencyCode.name()).getDefaultFractionDigits();
        return BigDecimal.valueOf(amount).movePointRight(digits).setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
    }

    private void onCheckoutResult(Result<CheckoutResult, ResultError<CheckoutErrorCode>> result) {
        Intent data = new Intent();
        if (result.isSuccess()) {
            CheckoutResult checkoutResult = result.getSuccessValue();
            data.putExtra("status", "success");
            data.putExtra("clienttransactionid", checkoutResult.getTransactionClientId());
            data.putExtra("transactionid", checkoutResult.getTransactionId());
            setResult(RESULT_OK, data);
        } else {
            ResultError<CheckoutErrorCode> error = result.getError();
            Log.d(TAG, "checkout error:" + error);
            if (error.getCode() == CheckoutErrorCode.CANCELED) {
                setResult(RESULT_CANCELED);
            } else {
                data.putExtra("status", "failed");
                data.putExtra("error", error.getMessage());
                setResult(RESULT_OK, data);
            }
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // The screen only waits for the SDK's answer, which ends it.
    }

    @Override
    protected void onDestroy() {
        checkoutCallbackRef.clear();
        super.onDestroy();
    }
}
