/*
 * Signs a restaurant in from a deep link. onCreate reads the link Uri from the launching Intent,
 * and onStart takes the id from its path and calls login. login sends the id to the magiclogin
 * endpoint with Retrofit. On success it copies the restaurant's profile, feature flags, waiters
 * and payment settings into M, AppConst and TSYS, then opens MainActivity and finishes. On any
 * other result it shows the server's message or an error in tvprogress, and after a network
 * failure it shows a button that retries with the same id.
 */
package com.brileno.royalpossquare;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.LoginPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.tsys.TSYS;
import com.brileno.royalpossquare.webservices.APIServiceN;
import com.brileno.royalpossquare.webservices.AuthenticationAPI;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the link Uri and the parsed id between onCreate and onStart so the button can reuse them
 * for a retry.
 */
public class MagicLoginActivity extends AppCompatActivity {
    private static final String TAG = "AccountActivateActivity";
    TextView tvprogress;
    Button btnlogin;
    Context context;
    Uri uri;

    /**
     * Set from the link path in onStart and read by the button's click handler.
     */
    private String id = "";
    private String token = "";
    private String password = "";
    private String confirmPassword;
    ConnectionDetector connectionDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magic_login);
        // The portrait_only resource decides the locked orientation, so the layout can depend on
        // the device's resource qualifiers.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        context = MagicLoginActivity.this;
        connectionDetector = new ConnectionDetector(context);

        tvprogress = (TextView) findViewById(R.id.tvprogress);
        btnlogin = (Button) findViewById(R.id.btnlogin);
        btnlogin.setTypeface(AppConst.font_regular(context));
        // The button stays hidden until a request fails in onFailure, so the login normally starts
        // from the link alone.
        btnlogin.setVisibility(View.GONE);

        // The data Uri of the Intent that opened the activity; it is null when the activity is
        // launched without a link, and then onStart sends no request.
        uri = getIntent().getData();

        Log.d(TAG, "onCreate: " + uri);

        // The retry uses the id field parsed in onStart, not a value read from the UI.
        btnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login(id);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so a link with a valid path sends the
        // login request each time the activity starts.
        if (uri != null) {
            Log.d(TAG, "onStart: " + uri.getPath().toString());
            // the login id is the fifth path segment of the link
            String[] parts = uri.getPath().split("/");
            Log.d(TAG, "onStart: " + parts.length);
            // For a path like "/a/b/c/X", split gives ["", "a", "b", "c", "X"]: the leading slash
            // yields an empty first element, so the length is 5 and parts[4] is "X". String.split
            // drops trailing empty strings, so "/a/b/c/X/" also gives 5. Any other segment count
            // sends no request and leaves the button hidden.
            if (parts.length == 5) {
                Log.d(TAG, "onStart: " + parts[4]);
                id = parts[4];
                login(id);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Sends the request only when ConnectionDetector reports a connection. The loading dialog
     * opened here is closed in each callback branch that hides it.
     */
    private void login(String id) {
        if (connectionDetector.isConnectingToInternet()) {
            tvprogress.setText(context.getString(R.string.please_wait));
            M.showLoadingDialog(MagicLoginActivity.this);

            // enqueue runs the call asynchronously, and Retrofit on Android delivers onResponse
            // and onFailure on the main thread, so the callbacks can update views directly.
            AuthenticationAPI cr = APIServiceN.createService(MagicLoginActivity.this, AuthenticationAPI.class);
            Call<LoginPojo> responseCall = cr.magiclogin(id);

            responseCall.enqueue(new Callback<LoginPojo>() {
                @Override
                public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                    // isSuccessful covers HTTP 200 to 299. The app-level outcome is read
                    // separately from the body's success field: 1 means logged in, and any other
                    // value shows the body's message.
                    if (response.isSuccessful()) {
                        LoginPojo mLoginPojo = response.body();
                        if (mLoginPojo != null) {
                            if (mLoginPojo.getSuccess() == 1) {
                                btnlogin.setVisibility(View.GONE);
                                M.setAdminId("", context);


                                // String concatenation turns the restaurant id into a String
                                // whatever its numeric type. The same is done for plan_id below.
                                String str_adminID = "" + mLoginPojo.getRestaurant().getId();

                                String str_restName = mLoginPojo.getRestaurant().getName();
                                String str_logo = mLoginPojo.getRestaurant().getLogo();
                                String sstockID = mLoginPojo.getRestaurant().getRest_unique_id();
                                mLoginPojo.getRestaurant().getBrand_user_id();
                                // The currency is also kept in the static AppConst.currency for
                                // code that reads it without a Context.
                                AppConst.currency = mLoginPojo.getRestaurant().getCurrency();
                                M.setRestID(str_adminID, context);
                                M.setRestName(str_restName, context);
                                M.setRestUserName(mLoginPojo.getRestaurant().getUsername(), context);
                                M.setRestAddress(mLoginPojo.getRestaurant().getAddress(), context);
                                M.setRestPhoneNumber(mLoginPojo.getRestaurant().getPhno(), context);
                                M.setRestImg(str_logo, context);
                                M.setRestUniqueID(sstockID, context);
                                M.setGST(mLoginPojo.getRestaurant().getGst_no(), context);
                                M.setCurrency(mLoginPojo.getRestaurant().getCurrency(), context);
                                M.setCashDrawer(mLoginPojo.getRestaurant().getCash_drawer(), context);
                                M.setReportingemails(mLoginPojo.getRestaurant().getReporting_emails(), context);
                                M.setBrandName(mLoginPojo.getRestaurant().getBrand_name(), context);
                                M.setBrandId(mLoginPojo.getRestaurant().getBrand_user_id(), context);
                                M.setTrackInventory(mLoginPojo.getRestaurant().getRecipe_inventory(), context);
                                M.setType(mLoginPojo.getRestaurant().getType_of_business(), context);
                                M.setPlanid("" + mLoginPojo.getRestaurant().getPlan_id(), context);
                                M.setfooterphone(mLoginPojo.getRestaurant().getRecipt_footer_phone(), context);
                                M.setExpiry(mLoginPojo.getRestaurant().getMembership_end_date(), context);
                                M.setPackcharge(mLoginPojo.getRestaurant().getPackaging_charge(), context);

                                // Boolean.parseBoolean returns true only for "true", ignoring
                                // case. Any other text stores false, and a missing value leaves
                                // the earlier setting unchanged.
                                if (mLoginPojo.getRestaurant().getShow_item_price_without_tax() != null) {
                                    M.setPriceWT(Boolean.parseBoolean(mLoginPojo.getRestaurant().getShow_item_price_without_tax()), context);
                                }

                                M.setPointsAmt(mLoginPojo.getRestaurant().getPoints_per_one_currency(), context);

                                // The flags below compare case-sensitively with equals, so for
                                // example "Yes" or "ON" store false. A null value also stores
                                // false.
                                if (mLoginPojo.getRestaurant().getIs_customer_app_enabled() != null && mLoginPojo.getRestaurant().getIs_customer_app_enabled().equals("yes")) {
                                    M.setCustApp(true, context);
                                } else {
                                    M.setCustApp(false, context);
                                }
                                if (mLoginPojo.getRestaurant().getOnline_order_status() != null && mLoginPojo.getRestaurant().getOnline_order_status().equals("on")) {
                                    M.setOnlineOrder(true, context);
                                } else {
                                    M.setOnlineOrder(false, context);
                                }
                                // FOC limit and FOC check are only written when present. check_foc
                                // changes the setting only for exactly "true" or "false"; any
                                // other text keeps what was stored before.
                                if (mLoginPojo.getRestaurant().getFoc_amt() != null) {
                                    M.setFOCLimit(mLoginPojo.getRestaurant().getFoc_amt(), context);
                                }

                                if (mLoginPojo.getRestaurant().getCheck_foc() != null) {
                                    if (mLoginPojo.getRestaurant().getCheck_foc().equals("true")) {
                                        M.setCheckFOC(true, context);
                                    } else if (mLoginPojo.getRestaurant().getCheck_foc().equals("false")) {
                                        M.setCheckFOC(false, context);
                                    }
                                }
                                // The waiter list is replaced only when the response carries one;
                                // otherwise AppConst.waiters keeps the list from the previous
                                // login.
                                if (mLoginPojo.getWaiters() != null) {
                                    if (AppConst.waiters == null) {
                                        AppConst.waiters = new ArrayList<>();
                                    }
                                    AppConst.waiters.clear();
                                    AppConst.waiters = (ArrayList) mLoginPojo.getWaiters();
                                }
                                // Rounding is switched on only when is_rounding_on is "on" and
                                // rounding_id is present and not "0". Otherwise the else branch
                                // turns rounding off.
                                if (mLoginPojo.getRestaurant().getIs_rounding_on() != null && mLoginPojo.getRestaurant().getIs_rounding_on().equals("on") && mLoginPojo.getRestaurant().getRounding_id() != null && !mLoginPojo.getRestaurant().getRounding_id().equals("0")) {
                                    try {
                                        // The interval, tag and id are packed into one JSON object
                                        // whose toString text, for example
                                        // {"val_interval":…,"rule_tag":…,"rounding_id":…}, is
                                        // stored as the rounding boundary. If put throws
                                        // JSONException, neither the boundary nor the format flag
                                        // is written.
                                        JSONObject rounding = new JSONObject();
                                        rounding.put("val_interval", mLoginPojo.getRestaurant().getInterval_number());
                                        rounding.put("rule_tag", mLoginPojo.getRestaurant().getRounding_tag());
                                        rounding.put("rounding_id", mLoginPojo.getRestaurant().getRounding_id());
                                        M.setRoundBoundary("" + rounding, context);
                                        M.setRoundFormat(true, context);
                                    } catch (JSONException e) {

                                    }
                                } else {
                                    M.setRoundFormat(false, context);
                                }
                                M.setOutletPin(mLoginPojo.getRestaurant().getPin(), context);
                                // Putting the literal first makes the check null-tolerant. Service
                                // charge is on for any value, null included, other than exactly
                                // "disable".
                                if (!"disable".equals(mLoginPojo.getRestaurant().getService_charges())) {
                                    M.setServiceCharge(true, context);
                                } else {
                                    M.setServiceCharge(false, context);
                                }

                                // The admin and cashier PIN checks are on only for exactly "true".
                                // Receipt barcode, order update and item discount need exactly
                                // "enable".
                                if (mLoginPojo.getRestaurant().getCheck_pin_admin() != null && mLoginPojo.getRestaurant().getCheck_pin_admin().equals("true")) {
                                    M.setPin(true, context);
                                } else {
                                    M.setPin(false, context);
                                }
                                if (mLoginPojo.getRestaurant().getCheck_pin_cashier() != null && mLoginPojo.getRestaurant().getCheck_pin_cashier().equals("true")) {
                                    M.setcashierPin(true, context);
                                } else {
                                    M.setcashierPin(false, context);
                                }
                                if (mLoginPojo.getRestaurant().getBarcode_receipt_payment() != null && mLoginPojo.getRestaurant().getBarcode_receipt_payment().equals("enable")) {
                                    M.setReceiptBarcode(true, context);
                                } else {
                                    M.setReceiptBarcode(false, context);
                                }

                                M.setAdvanceOrder(mLoginPojo.getRestaurant().getAdvance_order(), context);
                                M.setMaxDate(mLoginPojo.getRestaurant().getAdv_order_duration(), context);
                                if (mLoginPojo.getRestaurant().getSquare_enable() != null && mLoginPojo.getRestaurant().getSquare_enable().equals("true")) {
                                    M.setSquare(true, context);
                                } else {
                                    M.setSquare(false, context);
                                }

                                M.setSquarePT(mLoginPojo.getRestaurant().getSquare_mapped_pay_mode(), context);
                                if (mLoginPojo.getRestaurant().getAllow_update_order() != null && mLoginPojo.getRestaurant().getAllow_update_order().equals("enable")) {
                                    M.setAllowUpdate(true, context);
                                } else {
                                    M.setAllowUpdate(false, context);
                                }
                                if (mLoginPojo.getRestaurant().getAllow_item_wise_discount() != null && mLoginPojo.getRestaurant().getAllow_item_wise_discount().equals("enable")) {
                                    M.setItemDiscount(true, context);
                                } else {
                                    M.setItemDiscount(false, context);
                                }

                                // Item master works the other way: it stays on unless the value is
                                // exactly "disable", so a missing field leaves it enabled.
                                if (mLoginPojo.getRestaurant().getItem_master_on_app() != null && mLoginPojo.getRestaurant().getItem_master_on_app().equals("disable")) {
                                    M.setItemMaster(false, context);
                                } else {
                                    M.setItemMaster(true, context);
                                }

                                /*TSYS*/
                                if (mLoginPojo.getRestaurant().getTsys_enable() != null) {
                                    M.saveVal(M.key_tsys, mLoginPojo.getRestaurant().getTsys_enable(), context);
                                }
                                if (mLoginPojo.getRestaurant().getTsys_mapped_pay_mode() != null) {
                                    M.saveVal(M.key_tsys_paymode, mLoginPojo.getRestaurant().getTsys_mapped_pay_mode(), context);
                                }

                                M.saveVal(M.key_self_ordering, mLoginPojo.getRestaurant().getSelf_ordering(), context);
                                // Name, key and site id are passed to TSYS.setTsys on every
                                // successful login, whatever their values.
                                TSYS.setTsys(mLoginPojo.getRestaurant().getTsys_name(), mLoginPojo.getRestaurant().getKey(), mLoginPojo.getRestaurant().getSite_id(), context);

                                M.saveVal(M.key_tip_cal, mLoginPojo.getRestaurant().getTip_calculation(), context);
                                M.saveVal(M.key_tip_pref, mLoginPojo.getRestaurant().getTip_calculation_preference(), context);

                                // The dialog is closed before leaving. finish removes this
                                // activity, so Back from MainActivity does not return to the link
                                // screen.
                                M.hideLoadingDialog();
                                Intent intent = new Intent(context, MainActivity.class);
                                startActivity(intent);
                                finish();

                            } else if (mLoginPojo.getSuccess() == 2) {
                                M.hideLoadingDialog();
                                tvprogress.setText(mLoginPojo.getMessage());
                            } else {
                                M.hideLoadingDialog();
                                tvprogress.setText(mLoginPojo.getMessage());
                            }
                        }


                    } else {
                        // Non-2xx HTTP responses log the status code and error body and show a
                        // fixed message without showing the retry button.
                        tvprogress.setText("Server Error");
                        M.hideLoadingDialog();
                        Log.d(TAG, "error:" + response.code() + " " + response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<LoginPojo> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                    btnlogin.setVisibility(View.VISIBLE);
                    tvprogress.setText("Server Error");
                }
            });
        } else {
            // Without a connection no request is sent and tvprogress keeps its current text. A
            // retry needs the activity to start again or the button, if it is visible.
            M.showToast(this, getString(R.string.no_internet_error));
        }
    }
}
