/*
 * Shows the outlet's subscription state and sells a one-year subscription through Razorpay
 * Checkout, then reports the payment to the backend. onCreate starts two separate network calls.
 * getData fetches the account status, stores the expiry date and fills tv. getoffer replaces the
 * default price "99" with the server's offer and relabels buyYearly. A click opens Checkout with
 * whatever price the field holds at that moment, and a successful payment reaches renew_outlet,
 * which sends that same price field and the plan field to the server. checkMembership reads the
 * stored expiry and may forward to a role-specific start screen through redirectToMain.
 */
package com.brileno.royalpossquare;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.RoleHelper;
import com.brileno.royalpossquare.localnetwork.LocalKitchenActivity;
import com.brileno.royalpossquare.model.AccountPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AuthenticationAPI;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the Checkout result listener, so payment outcomes come back through
 * onPaymentSuccess and onPaymentError on this activity.
 */
public class PayByCard extends AppCompatActivity implements PaymentResultListener {

    Button buyYearly;
    ConnectionDetector connectionDetector;
    Context context;
    TextView tv;

    String TAG = "MyAccount";

    /**
     * defaultfmt parses the server's membership_end_date, and dtfmt renders the parsed date for
     * tv. A parse failure is caught at each use and leaves tv unchanged.
     */
    SimpleDateFormat defaultfmt = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat dtfmt = new SimpleDateFormat("dd MMM yyyy");
    /**
     * price is a decimal string in whole currency units that is overwritten in onCreate and again
     * by getoffer. plan is the value later sent to renew_outlet.
     */
    String plan = "year", price = "10";

    /**
     * action stays null unless the launching intent carries one, and checkMembership redirects
     * only for a non-null action other than "showAccount".
     */
    String action = null, orderno = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm_account);

        // Orientation is fixed from a boolean resource, so each device configuration gets a single
        // locked orientation.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);


        context = this;
        connectionDetector = new ConnectionDetector(context);


        tv = findViewById(R.id.tv);

        buyYearly = findViewById(R.id.buyYearly);

        if (getIntent().getAction() != null) {
            action = getIntent().getAction();
        }

        // orderno is the launch time in whole seconds as text; for example 12345678 ms becomes
        // "12345".
        Long tsLong = System.currentTimeMillis() / 1000;
        orderno = tsLong.toString();

        // getData is asynchronous, so its result can arrive before or after the price setup below.
        getData();

        // This default stands until getoffer answers. Offline it stays "99", and a successful
        // response with a null body leaves it unchanged.
        price = "99";

        buyYearly.setText("Buy One Year Subscription Offer Price USD " + price);

        getoffer();


        // The click reads the price field at click time, so a late offer response still changes
        // what is charged if it lands before the tap.
        buyYearly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plan = "year";
                // The second argument becomes only the Checkout description. The plan field set
                // just above is what renew_outlet later receives.
                startPayment(price, "One Year Activation for Single Outlet for Royal POS");
            }
        });

    }

    /**
     * Builds the Checkout options JSON and opens the payment UI. The plan parameter here is
     * display text and shadows the field of the same name.
     */
    public void startPayment(String price,String plan) {
        final Checkout checkout = new Checkout();
        try {
            JSONObject options = new JSONObject();
            options.put("name", "Example Company");
            options.put("description", "" + plan);

            // Converts major units to the smallest unit. For example "99" becomes 99 * 100 =
            // 9900.0 and is sent as the string "9900.0". A non-numeric price throws
            // NumberFormatException, which the catch below shows as a toast.
            float price_f = Float.valueOf(price) * 100;
            options.put("currency", "USD");
            options.put("amount", "" + price_f);

            JSONObject preFill = new JSONObject();
            preFill.put("email", "" + M.getAdminEmail(context));
            options.put("prefill", preFill);

            // Returns at once. The outcome arrives later through this activity's
            // PaymentResultListener callbacks.
            checkout.open(this, options);

        } catch (Exception e) {
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * s is the Razorpay payment id. It is passed as both transaction arguments of renew_outlet,
     * together with the plan field ("year" after a click).
     */
    @Override
    public void onPaymentSuccess(String s) {
        try {
            Toast.makeText(this, "Payment Successful: " + s, Toast.LENGTH_SHORT).show();
            renew_outlet(s,s,"razorpay",plan);
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentSuccess", e);
        }
    }

    /**
     * Only a toast with the error code and description is shown. Nothing is sent to the server and
     * the screen stays open for another attempt.
     */
    @Override
    public void onPaymentError(int i, String s) {
        try {
            Toast.makeText(this, "Payment failed: " + i + " " + s, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }

    /**
     * Fetches the membership status for the current restaurant id. Online it shows a loading
     * dialog that both callbacks hide. Offline it falls straight back to the cached expiry.
     */
    private void getData() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);

            APIServiceHeader.createService(context, AuthenticationAPI.class)
                    .getACStatus(M.getRestID(context))
                    .enqueue(new Callback<AccountPojo>() {
                        @Override
                        public void onResponse(Call<AccountPojo> call, Response<AccountPojo> response) {
                            M.hideLoadingDialog();
                            if (response.isSuccessful()) {
                                AccountPojo user = response.body();
                                // success is compared as the string "1" here, while renew_outlet
                                // checks SuccessPojo's success as an int.
                                if (user.getSuccess().equals("1")) {
                                    String status = user.getStatus();
                                    // The expiry is stored before the status branches, so
                                    // checkMembership and later launches see the server's date
                                    // even for statuses handled below.
                                    M.setExpiry(user.getMembership_end_date(), PayByCard.this.context);
                                    // Only "expired", "purchased" and "free" update tv. Any other
                                    // status leaves it as laid out.
                                    if (user.getStatus().equals("expired")) {
                                        try {
                                            Date dt = defaultfmt.parse(user.getMembership_end_date());
                                            String showDate = getString(R.string.txt_membership_expire) + "\n" + dtfmt.format(dt);
                                            tv.setText(showDate);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    } else if (user.getStatus().equals("purchased")) {
                                        try {
                                            Date dt = defaultfmt.parse(user.getMembership_end_date());
                                            String showDate = getString(R.string.Membership_Expires_on) + " \n" + dtfmt.format(dt);
                                            tv.setText(showDate);

                                            // Only the purchased branch runs checkMembership on a
                                            // successful response, so expired and free accounts
                                            // are never redirected from here.
                                            checkMembership();
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    } else if (user.getStatus().equals("free")) {
                                        try {
                                            Date dt = defaultfmt.parse(user.getMembership_end_date());
                                            String showDate = getString(R.string.free_trial) + "\n" + getString(R.string.expires_on) + "\n" + dtfmt.format(dt);
                                            tv.setText(showDate);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } else {
                                // A non-2xx response is only logged: tv is not updated and
                                // checkMembership is not called.
                                int statusCode = response.code();
                                ResponseBody errorBody = response.errorBody();
                                android.util.Log.d(TAG, "error:" + statusCode + " " + errorBody);
                            }
                        }

                        @Override
                        public void onFailure(Call<AccountPojo> call, Throwable t) {
                            M.hideLoadingDialog();
                            android.util.Log.d("response:", "fail:" + t.getMessage());

                            // On a network failure the cached expiry from M decides what tv shows
                            // and whether to redirect.
                            checkMembership();
                        }
                    });

        } else {
            M.showToast(context, getString(R.string.no_internet_error));

            checkMembership();
        }
    }

    /**
     * Decides from the locally stored expiry whether to show the expired text or leave the screen.
     * A null or blank expiry does nothing.
     */
    private void checkMembership() {
        String strexpire = "";
        strexpire = M.getExpiry(context);

        if (strexpire != null && strexpire.trim().length() > 0) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date expiredate = formatter.parse(strexpire);
                Date currdate = new Date();

                // The parsed expiry is midnight at the start of that day, so from that midnight on
                // (not before() is true) the membership counts as expired.
                if (!currdate.before(expiredate)) {
                    String str = getString(R.string.txt_membership_expire) + " \n" + dtfmt.format(expiredate);
                    tv.setText(str);
                } else {
                    // A still-valid membership leaves the screen only for a non-null action other
                    // than "showAccount". Opening without an action keeps the user here.
                    if (action != null && !action.equals("showAccount"))
                        redirectToMain();
                }

            } catch (ParseException e) {
                android.util.Log.d(TAG, "date error" + e.getMessage());
                e.printStackTrace();
            }

        }
    }

    /**
     * Chooses the start screen from the stored login and role values in M.
     */
    private void redirectToMain() {
        if (M.iswaiterloggedin(context)) {
            // A logged-in waiter of type "3" whose view is dine-in goes to the table screen. Every
            // other logged-in waiter goes to HomeActivity.
            if (M.getType(context).equals("3") && M.getView(context).equalsIgnoreCase(RoleHelper.dinein)) {
                //dine in master
                Intent intent = new Intent(context, TableMainActivity.class);
                // finish before startActivity removes this screen from the back stack, and the new
                // activity still launches.
                finish();
                startActivity(intent);
                // Passing 0, 0 suppresses the transition animation.
                overridePendingTransition(0, 0);
            } else {
                Intent intent = new Intent(context, HomeActivity.class);
                finish();
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        } else if (!M.iswaiterloggedin(context) && M.getWaiterid(context).trim().length() > 0) {
            if (M.getDeviceCode(context) != null && M.getRole(context).equals(RoleHelper.kitchen_role)) {
                if (M.getView(context).equals(RoleHelper.kitchen_cloud)) {
                    Intent in = new Intent(context, KitchenActivity.class);
                    context.startActivity(in);
                } else if (M.getView(context).equals(RoleHelper.kitchen_wifi)) {
                    Intent in = new Intent(context, LocalKitchenActivity.class);
                    context.startActivity(in);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    finish();
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(context, MainActivity.class);
                finish();
                startActivity(intent);
            }
        } else {
            // The global currency is refreshed from preferences before MainActivity opens.
            AppConst.currency = M.getCurrency(context);
            Intent intent = new Intent(context, MainActivity.class);
            finish();
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow is routed to onBackPressed, so it also leads to MyAccount.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back always replaces this screen with MyAccount instead of returning to whatever launched
     * it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(context, MyAccount.class);
        finish();
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Loads the current subscription offer into price and the button label. Without a connection
     * it only shows a toast.
     */
    private void getoffer() {
        if (connectionDetector.isConnectingToInternet()) {
            APIServiceHeader.createService(this, AuthenticationAPI.class)
                    .get_offer()
                    .enqueue(new Callback<SuccessPojo>() {
                        @Override
                        public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {

                            if (response.isSuccessful()) {
                                SuccessPojo user = response.body();
                                if (user != null) {
                                    {
                                        // The server's offer string is used as the price exactly
                                        // as given, so it must parse as a number for startPayment.
                                        price = user.getSubscription_offer();
                                        buyYearly.setText("Buy One Year Subscription Offer Price USD " + price);
                                    }
                                }
                            } else {
                                // A non-2xx response resets the price to the default "99".
                                price = "99";
                                buyYearly.setText("Buy One Year Subscription Offer Price USD " + price);
                                int statusCode = response.code();
                                ResponseBody errorBody = response.errorBody();
                                android.util.Log.d(TAG, "error:" + statusCode + " " + errorBody);
                            }


                        }

                        @Override
                        public void onFailure(Call<SuccessPojo> call, Throwable t) {
                            android.util.Log.d("response:", "fail:" + t.getMessage());
                            M.hideLoadingDialog();
                            price = "99";
                            buyYearly.setText("Buy One Year Subscription Offer Price USD " + price);
                        }
                    });
        } else {
            M.showToast(this, getString(R.string.no_internet_error));
        }
    }

    /**
     * Reports a completed payment for the current restaurant. On success it thanks the user and
     * finishes. A server-side failure shows the server's message, and HTTP or network errors are
     * only logged.
     */
    private void renew_outlet(String txnId, String txnId1, String paytm_razorpay,String plan) {
        android.util.Log.d(TAG, "username: "
                + txnId);
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(this);

            // The amount sent is this.price, the field read when the call is built, not a
            // parameter.
            APIServiceHeader.createService(this, AuthenticationAPI.class)
                    .renew_outlet(M.getRestID(context), M.getRestUniqueID(context), txnId, paytm_razorpay, this.price, plan, txnId1)
                    .enqueue(new Callback<SuccessPojo>() {
                        @Override
                        public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                            if (response.isSuccessful()) {
                                SuccessPojo user = response.body();
                                if (user != null) {
                                    if (user.getSuccess() == 1) {
                                        Toast.makeText(context, context.getString(R.string.thank_u_for_subscript), Toast.LENGTH_SHORT).show();
                                        finish();
                                    } else {
                                        Toast.makeText(context, user.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                int statusCode = response.code();
                                ResponseBody errorBody = response.errorBody();
                                android.util.Log.d(TAG, "error:" + statusCode + " " + errorBody);
                            }

                            // The dialog is hidden after every HTTP response, including after
                            // finish has been called.
                            M.hideLoadingDialog();
                        }

                        @Override
                        public void onFailure(Call<SuccessPojo> call, Throwable t) {
                            android.util.Log.d("response:", "fail:" + t.getMessage());
                            M.hideLoadingDialog();
                        }
                    });
        } else {
            M.showToast(this, getString(R.string.no_internet_error));
        }
    }

}
