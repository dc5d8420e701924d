/*
 * Shows the restaurant account's membership status and lets the user buy a subscription through
 * Google Play billing. onCreate binds the buttons and calls getData, which fetches the account
 * status from the server and fills the text view. Each plan button sets the plan and price fields
 * and then starts a subscription on the BillingProcessor. When billing reports a purchase,
 * onProductPurchased hands it to renew_outlet, which sends those same fields to the server, so
 * they must still hold the last tapped plan. checkMembership compares the expiry string from
 * M.getExpiry with today and may call redirectToMain, which picks the next screen from login state
 * and role.
 */
package com.brileno.royalpossquare;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAccount extends AppCompatActivity implements BillingProcessor.IBillingHandler {
    String TAG = "MyAccount";

    TextView tv;
    Button buyItBtn, buyItBtnmonthly, buythree, buysix, btnPaypal, btnPayTM;
    Context context;

    ConnectionDetector connectionDetector;

    /**
     * License key passed to BillingProcessor.newBillingProcessor in onCreate.
     */
    public static String SUB_KEY = "YOUR_PLAY_LICENSE_KEY";
    /**
     * Product ids passed to bp.subscribe, one for each plan button.
     */
    public static String MONTHLY = "monthly",
            SIX_MONTHS = "6months",
            YEARLY = "oneyearsub",
            LIFETIME = "newoutlet",
            THEREE_MONTHS = "3months";


    /**
     * Defaults until a plan button overwrites them; for example, tapping buysix sets plan
     * "6months" and price "55", and renew_outlet then sends price 55 with interval "6months".
     */
    String plan = "year", price = "10";

    BillingProcessor bp;


    /**
     * defaultfmt parses the server's yyyy-MM-dd end dates and dtfmt renders them as day, short
     * month name and year for display.
     */
    SimpleDateFormat defaultfmt = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat dtfmt = new SimpleDateFormat("dd MMM yyyy");
    Button btnPaybyCard, buyMonthly, buyYearly, buyLifetime;
    private static final String CONFIG_CLIENT_ID = "YOUR_PAYPAL_CLIENT_ID";
    private static final int REQUEST_CODE_PAYMENT = 1000;

    /**
     * Stays null unless the launching intent carries an action; checkMembership redirects only
     * when this is non-null and is not "showAccount".
     */
    String action = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_account);
        //=====force orientation===========================
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        context = MyAccount.this;

        connectionDetector = new ConnectionDetector(context);
        tv = (TextView) findViewById(R.id.tv);
        btnPaybyCard = (Button) findViewById(R.id.btnPaybyCard);
        btnPaybyCard.setTypeface(AppConst.font_medium(context));
        buyLifetime = (Button) findViewById(R.id.buyLifetime);
        buyYearly = (Button) findViewById(R.id.buyYearly);
        buyMonthly = (Button) findViewById(R.id.buyMonthly);
        buyItBtn = (Button) findViewById(R.id.buyItBtn);
        buyItBtn.setTypeface(AppConst.font_medium(context));
        buythree = (Button) findViewById(R.id.buythree);
        buythree.setTypeface(AppConst.font_medium(context));
        buysix = (Button) findViewById(R.id.buysix);
        buysix.setTypeface(AppConst.font_medium(context));
        buyItBtnmonthly = (Button) findViewById(R.id.buyItBtnmonthly);
        buyItBtnmonthly.setTypeface(AppConst.font_medium(context));

        btnPaypal = (Button) findViewById(R.id.btnPaypal);
        btnPaypal.setTypeface(AppConst.font_medium(context));
        btnPayTM = (Button) findViewById(R.id.btnPayTM);
        btnPayTM.setTypeface(AppConst.font_medium(context));

        if (getIntent().getAction() != null) {
            action = getIntent().getAction();
        }

        // getData runs before the listeners and the billing processor are set up below. Offline,
        // it calls checkMembership at once, so a redirect can start while onCreate is still
        // running.
        getData();

        context.getResources().getConfiguration().locale.getCountry();

        // Card payment opens PayByCard directly and does not go through the billing processor.
        btnPaybyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyAccount.this, PayByCard.class);
                startActivity(intent);
            }
        });


        // PayPal and PayTM are hidden on every launch, so only the card and Play subscription
        // paths are offered.
        btnPayTM.setVisibility(View.GONE);
        btnPaypal.setVisibility(View.GONE);

        // Each plan listener sets plan and price before subscribing, because onProductPurchased
        // reads those fields when the purchase completes. bp is assigned only in the else branch
        // further down.
        buyMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                plan = "month";
                price = "10";
                bp.subscribe(MyAccount.this, MONTHLY);
            }
        });

        buythree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                plan = "3months";
                price = "29";
                bp.subscribe(MyAccount.this, THEREE_MONTHS);
            }
        });

        buysix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                plan = "6months";
                price = "55";
                bp.subscribe(MyAccount.this, SIX_MONTHS);
            }
        });

        buyYearly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                price = "99";
                plan = "year";
                bp.subscribe(MyAccount.this, YEARLY);
            }
        });

        buyLifetime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // If the Play billing service is unavailable, a toast is shown and bp stays null.
        // Otherwise this activity is registered as the handler, so purchase results arrive at
        // onProductPurchased.
        if (!BillingProcessor.isIabServiceAvailable(context)) {
            Toast.makeText(context, R.string.app_purchase_disable, Toast.LENGTH_LONG).show();
        } else {
            bp = BillingProcessor.newBillingProcessor(MyAccount.this, SUB_KEY, MyAccount.this);
            bp.initialize();
        }


    }


    /**
     * Online, this asks the server for the account status and updates the buttons and text in the
     * Retrofit callback, which runs on the main thread. Offline, it shows a toast and falls back
     * to checkMembership.
     */
    private void getData() {

        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);

            APIServiceHeader.createService(context, AuthenticationAPI.class).getACStatus(M.getRestID(context)).enqueue(new Callback<AccountPojo>() {
                @Override
                public void onResponse(Call<AccountPojo> call, Response<AccountPojo> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        AccountPojo r = response.body();
                        // The success flag is compared as the string "1"; any other value leaves
                        // the screen as it is.
                        if (r.getSuccess().equals("1")) {

                            String status = r.getStatus();
                            //status= expired || free ||purchased


                            M.setExpiry(r.getMembership_end_date(), context);

                            // A null reseller id shows the four plan buttons. "0" also shows the
                            // card button. Any other id leaves the visibility from the layout.
                            if (r.getReseller_id() == null) {
                                buyMonthly.setVisibility(View.VISIBLE);
                                buysix.setVisibility(View.VISIBLE);
                                buythree.setVisibility(View.VISIBLE);
                                buyYearly.setVisibility(View.VISIBLE);
                            } else if (r.getReseller_id().equals("0")) {
                                buyMonthly.setVisibility(View.VISIBLE);
                                buysix.setVisibility(View.VISIBLE);
                                buythree.setVisibility(View.VISIBLE);
                                buyYearly.setVisibility(View.VISIBLE);
                                btnPaybyCard.setVisibility(View.VISIBLE);
                            }

                            // Only "expired", "purchased" and "free" change the text. Another
                            // status, or an end date that fails to parse, leaves tv unchanged and
                            // only prints the stack trace.
                            if (status.equals("expired")) {
                                try {
                                    Date date = defaultfmt.parse(r.getMembership_end_date());
                                    String expire = getString(R.string.txt_membership_expire) + "\n" + dtfmt.format(date);
                                    tv.setText(expire);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else if (status.equals("purchased")) {
                                try {
                                    Date date = defaultfmt.parse(r.getMembership_end_date());
                                    String expire = getString(R.string.Membership_Expires_on) + " \n" + dtfmt.format(date);
                                    tv.setText(expire);
                                    // Only the purchased case runs checkMembership here, so only a
                                    // paid, still-valid account can be redirected away on an
                                    // online load.
                                    checkMembership();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else if (status.equals("free")) {
                                try {
                                    Date date = defaultfmt.parse(r.getMembership_end_date());
                                    String expire = getString(R.string.free_trial) + "\n" + getString(R.string.expires_on) + "\n" + dtfmt.format(date);
                                    tv.setText(expire);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        // On an HTTP error status, only the code and the error body are logged,
                        // and nothing on screen changes.
                        int statusCode = response.code();

                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<AccountPojo> call, Throwable t) {
                    M.hideLoadingDialog();
                    Log.d("response:", "fail:" + t.getMessage());
                    // On a network failure, the decision falls back to whatever expiry M.getExpiry
                    // still returns.
                    checkMembership();
                }
            });

        } else {
            M.showToast(context, getString(R.string.no_internet_error));
            checkMembership();
        }

    }

    /**
     * A null or blank expiry does nothing. The date parses to midnight at the start of that day,
     * so on the expiry day itself todaydt is not before it and the expired text is shown. The day
     * before, todaydt is before it and the redirect check runs.
     */
    private void checkMembership() {
        String expire = M.getExpiry(context);
        if (expire != null && expire.trim().length() > 0) {
            try {
                SimpleDateFormat parsefmt = new SimpleDateFormat("yyyy-MM-dd");
                Date date = parsefmt.parse(expire);
                Date todaydt = new Date();
                if (todaydt.before(date)) {
                    // With no action, or with "showAccount", the user stays on this screen even
                    // with a valid membership.
                    if (action != null) {
                        if (!action.equals("showAccount")) {
                            redirectToMain();
                        }
                    }

                } else {

                    String exp = getString(R.string.txt_membership_expire) + " \n" + dtfmt.format(date);
                    tv.setText(exp);
                }
            } catch (ParseException e) {
                Log.d(TAG, "date error" + e.getMessage());
                e.printStackTrace();
            }

        }
    }

    /**
     * A logged-in waiter of type "3" in dine-in view goes to TableMainActivity, and other
     * logged-in waiters go to HomeActivity. Otherwise a non-blank waiter id with a device code and
     * the kitchen role goes to a kitchen screen chosen by view. Everyone else goes to
     * MainActivity.
     */
    private void redirectToMain() {
        if (M.iswaiterloggedin(context)) {
            if (M.getType(context).equals("3") && M.getView(context).equalsIgnoreCase(RoleHelper.dinein)) {
                Intent i = new Intent(context, TableMainActivity.class);
                finish();
                startActivity(i);
                overridePendingTransition(0, 0);
            } else {
                Intent i = new Intent(context, HomeActivity.class);
                finish();
                startActivity(i);
                overridePendingTransition(0, 0);
            }

        } else if (!M.iswaiterloggedin(context) && M.getWaiterid(context).trim().length() > 0) {
            if (M.getDeviceCode(context) != null && M.getRole(context).equals(RoleHelper.kitchen_role)) {
                // Both kitchen branches start the activity without finish(), so this screen stays
                // underneath in the back stack.
                if (M.getView(context).equals(RoleHelper.kitchen_cloud)) {
                    Intent i = new Intent(context, KitchenActivity.class);
                    context.startActivity(i);
                } else if (M.getView(context).equals(RoleHelper.kitchen_wifi)) {
                    Intent i = new Intent(context, LocalKitchenActivity.class);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, LoginActivity.class);
                    finish();
                    startActivity(i);
                }
            } else {
                Intent i = new Intent(context, MainActivity.class);
                finish();
                startActivity(i);
            }

        } else {
            // Currency is copied into AppConst before MainActivity starts.
            AppConst.currency = M.getCurrency(context);
            Intent i = new Intent(context, MainActivity.class);
            finish();
            startActivity(i);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow acts like the back button.
            case android.R.id.home:
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Passes the order id, the purchase token, the "Google Pay" label and the plan field to
     * renew_outlet. The price comes from the field set by the button tap.
     */
    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        String username = details.purchaseToken;
        String method = "Google Pay";
        String paln_interval = plan;
        renew_outlet(details.orderId, username, method, paln_interval);
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    @Override
    public void onBillingInitialized() {
    }

    /**
     * bp exists only when billing was available in onCreate, hence the null check before release.
     */
    @Override
    public void onDestroy() {
        if (bp != null) {
            bp.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor gets the first chance to consume the result, and results it does
        // not handle go to the superclass.
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts the restaurant ids, both purchase strings, the method, the price field and the
     * interval. Success 1 shows a thank-you toast and closes the screen. Another value shows the
     * server's message, and a null body shows nothing. Offline, only a toast appears and the
     * purchase is not reported.
     */
    private void renew_outlet(String username, String charge_id, String method, String paln_interval) {
        Log.d(TAG, "username: " + username);

        if (connectionDetector.isConnectingToInternet()) {

            M.showLoadingDialog(this);

            APIServiceHeader.createService(this, AuthenticationAPI.class).renew_outlet(M.getRestID(context), M.getRestUniqueID(context),
                    username, method, price, paln_interval, charge_id).enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call,
                                       Response<SuccessPojo> response) {
                    if (response.isSuccessful()) {
                        SuccessPojo r = response.body();
                        if (r != null) {
                            if (r.getSuccess() == 1) {
                                Toast.makeText(context, R.string.thank_u_for_subscript, Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(context, r.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                    } else {
                        int statusCode = response.code();

                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                    // The dialog is hidden after both the success and the error branch, and again
                    // in onFailure.
                    M.hideLoadingDialog();
                }

                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });

        } else {
            M.showToast(this, getString(R.string.no_internet_error));
        }
    }


}
