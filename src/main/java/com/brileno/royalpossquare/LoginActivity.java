/*
 * Runs the point-of-sale sign-in screen. It checks the username and password entries, sends them
 * to the master login endpoint through Retrofit, and routes the user according to the reply. On
 * start it passes empty strings to M's waiter and restaurant setters before building the views. A
 * successful single-outlet login copies the restaurant's settings into M, AppConst and TSYS and
 * then opens MainActivity. A brand login that covers several outlets stores only brand details and
 * opens RestaurantListActivity. The screen also offers a forgot-password dialog and buttons for
 * the sign-up, quote and device-code screens, and Back sends the user to the home screen.
 */
package com.brileno.royalpossquare;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.MasterLoginPojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.tsys.TSYS;
import com.brileno.royalpossquare.ui.MyTextView;
import com.brileno.royalpossquare.webservices.APIServiceN;
import com.brileno.royalpossquare.webservices.AuthenticationAPI;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener for the sign-in, sign-up, forgot, quote and device-code
 * views. onClick tells them apart by reference, so each of those fields must hold the exact view
 * that was registered in initview.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Used as the log tag when an HTTP call returns a non-success status.
     */
    String TAG = "LoginActivity";
    /**
     * These are compared by identity in onClick, so they are only valid after initview has
     * assigned them from the layout.
     */
    Button btnsignin, btnquote, tvsignp, btndevicecode;
    TextView btnmerchant;
    EditText etpwd, etusername;
    TextView tvheading, tvuserforgot;
    TextInputLayout txt1, txt2;
    CheckBox cbopwd;

    ConnectionDetector connectionDetector;
    /**
     * Set to this activity in onCreate. The Retrofit callbacks use it for toasts, M calls and
     * intents, so it must be assigned before any request is sent.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The orientation comes from a boolean resource, which can take a different value per
        // resource qualifier. For example, a layout set that defines it as true locks the screen
        // to portrait, and any other value locks it to landscape.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        new MemoryCache();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        context = LoginActivity.this;
        connectionDetector = new ConnectionDetector(context);
        // These four empty-string calls run on every creation of the screen, before initview and
        // before any login reply can set the values again.
        M.setWaitername("", context);
        M.setWaiterid("", context);
        M.setRestID("", context);
        M.setRestUniqueID("", context);
        // Views are looked up only after setContentView, because findViewById returns views from
        // the layout inflated above.
        initview();
    }

    private void initview() {
        txt1 = (TextInputLayout) findViewById(R.id.txt1);
        txt1.setTypeface(AppConst.font_regular(context));
        txt2 = (TextInputLayout) findViewById(R.id.txt2);
        txt2.setTypeface(AppConst.font_regular(context));
        tvheading = (TextView) findViewById(R.id.tvheading);
        tvheading.setText(R.string.activity_title_login);
        tvsignp = (Button) findViewById(R.id.tvsignup);
        tvsignp.setTypeface(AppConst.font_regular(context));
        tvuserforgot = (TextView) findViewById(R.id.tvuserforgot);
        etusername = (EditText) findViewById(R.id.etusername);
        etusername.setTypeface(AppConst.font_regular(context));
        etpwd = (EditText) findViewById(R.id.etpassword);
        etpwd.setTypeface(AppConst.font_regular(context));
        btnsignin = (Button) findViewById(R.id.btnsignin);
        btnsignin.setTypeface(AppConst.font_regular(context));
        btnquote = (Button) findViewById(R.id.btnquote);
        btnquote.setTypeface(AppConst.font_regular(context));
        // The view is cast to MyTextView but stored as a TextView, and it gets the medium font
        // where the other controls get the regular one.
        btnmerchant = (MyTextView) findViewById(R.id.btnmerchant);
        btnmerchant.setTypeface(AppConst.font_medium(context));
        btndevicecode = (Button) findViewById(R.id.btndevicecode);
        btndevicecode.setTypeface(AppConst.font_regular(context));
        cbopwd = (CheckBox) findViewById(R.id.cbpwd);
        btnsignin.setOnClickListener(this);
        tvsignp.setOnClickListener(this);
        tvuserforgot.setOnClickListener(this);
        btnquote.setOnClickListener(this);
        btndevicecode.setOnClickListener(this);
        btnmerchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends an ACTION_VIEW intent for the store listing of the merchant app, so
                // whichever installed app handles that web address opens it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.brileno.royalpossquare.merchant")));
            }
        });
        cbopwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button,
                                         boolean isChecked) {

                // When unchecked the password is masked; when checked the plain text is shown.
                if (!isChecked) {
                    etpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    etpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Swapping the transformation re-renders the text, so the cursor is put back at
                // the end of the password, which lets the user keep typing where they stopped.
                etpwd.setSelection(etpwd.getText().length());
            }
        });
        // rejects any input containing whitespace
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Each inserted chunk is scanned. Returning an empty string drops the whole chunk,
                // so pasting "ab c" inserts nothing at all instead of "abc", while returning null
                // accepts the chunk unchanged.
                for (int i = start; i < end; i++) {
                    if (Character.isWhitespace(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };
        // setFilters replaces any filters already on the field, including a length limit set in
        // the layout, so this whitespace filter becomes the only one on both fields.
        etusername.setFilters(new InputFilter[]{filter});
        etpwd.setFilters(new InputFilter[]{filter});
    }

    @Override
    public void onClick(View v) {

        // Only the views registered with this listener reach this method. The merchant link and
        // the checkbox have their own listeners.
        if (v == btnsignin) {
            if (etusername.getText().toString() == null) {
                M.T(context, getString(R.string.empty_usernameemail));
            } else if (etpwd.getText().toString() == null) {
                M.T(context, getString(R.string.empty_password));
            } else if (etusername.getText().toString().trim().length() <= 0) {
                M.T(context, getString(R.string.empty_usernameemail));
            } else if (etpwd.getText().toString().trim().length() <= 0) {
                M.T(context, getString(R.string.empty_password));
            } else {
                // The values are sent untrimmed. The whitespace filter keeps spaces out of typed
                // input, so the username and password go to the server exactly as entered.
                masterlogin(etusername.getText().toString(), etpwd.getText().toString());
            }
        } else if (v == tvsignp) {
            startActivity(new Intent(context, SignUpActivity.class));
        } else if (v == tvuserforgot) {
            // A new dialog is built on every click of the forgot link, so its field always starts
            // empty.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_rest_forgot_pwd);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Because the dialog can't be cancelled, Back and outside touches do nothing. It
            // closes only through the close icon or a successful reset reply in forgotrestpwd.
            dialog.setCancelable(false);

            ImageView ivClose = (ImageView) dialog.findViewById(R.id.ivclose);
            final EditText etusernm = (EditText) dialog.findViewById(R.id.etusernm);
            TextView submitButton = (TextView) dialog.findViewById(R.id.btnsubmit);

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or blank address puts an inline error on the dialog's field and
                    // sends no request.
                    if (etusernm.getText().toString().trim().length() <= 0) {
                        etusernm.setError(getString(R.string.empty_email));
                    } else {
                        String email = etusernm.getText().toString();
                        // The dialog is passed along so that the success branch of the reset reply
                        // can dismiss it. A failure leaves it open for another try.
                        forgotrestpwd(email, dialog);
                    }
                }
            });
            dialog.show();
        } else if (v == btnquote) {
            startActivity(new Intent(context, QuoteActivity.class));
        } else if (v == btndevicecode) {
            startActivity(new Intent(context, LoginDeviceCodeActivity.class));
        }
    }

    /**
     * When there is no connection this only shows a toast and sends nothing. Otherwise the loading
     * dialog is shown and the request runs asynchronously, and its callbacks decide where the user
     * goes next.
     */
    private void masterlogin(final String username, String pwd) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(LoginActivity.this);
            // A service instance is created for each call from AuthenticationAPI. masterLogin
            // receives the username and password exactly as typed.
            Call<MasterLoginPojo> responseCall = APIServiceN.createService(LoginActivity.this, AuthenticationAPI.class).masterLogin(username, pwd);
            // enqueue returns at once. With Retrofit on Android the callbacks run on the main
            // thread, which is why they can touch views, show toasts and start activities
            // directly.
            responseCall.enqueue(new Callback<MasterLoginPojo>() {
                @Override
                public void onResponse(Call<MasterLoginPojo> call, Response<MasterLoginPojo> response) {

                    if (response.isSuccessful()) {
                        MasterLoginPojo mLoginData = response.body();
                        if (mLoginData != null) {
                            // Success is compared as the string "1". A null success, "2" or any
                            // other value falls through to the message branches further down.
                            if (mLoginData.getSuccess() != null && mLoginData.getSuccess().equals("1")) {
                                M.setAdminId("", context);
                                M.setDecimalVal(mLoginData.getDecimal_value(), context);

                                if (mLoginData.getUser_data() != null && (mLoginData.getUser_data().getReseller_id() != null)) {
                                    M.setReseller(mLoginData.getUser_data().getReseller_id(), context);
                                }
                                // The outlet decision works like this. An outlet_admin always
                                // counts as a single outlet. A brand_admin counts only when
                                // outlet_count is exactly 1, so a brand_admin with 3 outlets goes
                                // to the restaurant list. Any other role, or a null role, also
                                // goes to the list.
                                Boolean singleOutlet = false;
                                if (mLoginData.getRole() != null && mLoginData.getRole().equals("outlet_admin")) {
                                    singleOutlet = true;
                                } else if ((mLoginData.getRole() != null && mLoginData.getRole().equals("brand_admin")) && mLoginData.getOutlet_count() == 1) {
                                    singleOutlet = true;
                                } else
                                    singleOutlet = false;

                                if (singleOutlet) {
                                    // Prefixing with an empty string turns the restaurant id into
                                    // a String whatever its declared type, because M.setRestID
                                    // takes a String here.
                                    String Id = "" + mLoginData.getRestaurant().getId();
                                    String Name = mLoginData.getRestaurant().getName();
                                    String Img = mLoginData.getRestaurant().getLogo();
                                    String UniqueId = mLoginData.getRestaurant().getRest_unique_id();
                                    mLoginData.getRestaurant().getBrand_user_id();
                                    // The currency is written both to the static AppConst.currency
                                    // and, a few lines below, through M.setCurrency.
                                    AppConst.currency = mLoginData.getRestaurant().getCurrency();

                                    M.setRestID(Id, context);
                                    M.setRestName(Name, context);
                                    M.setRestUserName(mLoginData.getUsername(), context);
                                    M.setRestAddress(mLoginData.getRestaurant().getAddress(), context);
                                    M.setRestPhoneNumber(mLoginData.getRestaurant().getPhno(), context);
                                    M.setRestImg(Img, context);
                                    M.setRestUniqueID(UniqueId, context);
                                    M.setGST(mLoginData.getRestaurant().getGst_no(), context);

                                    M.setCurrency(mLoginData.getRestaurant().getCurrency(), context);
                                    M.setCashDrawer(mLoginData.getRestaurant().getCash_drawer(), context);
                                    M.setReportingemails(mLoginData.getRestaurant().getReporting_emails(), context);
                                    M.setBrandName(mLoginData.getRestaurant().getBrand_name(), context);
                                    M.setBrandId(mLoginData.getRestaurant().getBrand_user_id(), context);
                                    M.setTrackInventory(mLoginData.getRestaurant().getRecipe_inventory(), context);
                                    M.setDeduction(mLoginData.getRestaurant().getStart_stock_deduct(), context);
                                    M.setType(mLoginData.getRestaurant().getType_of_business(), context);
                                    M.setPlanid("" + mLoginData.getRestaurant().getPlan_id(), context);
                                    M.setfooterphone(mLoginData.getRestaurant().getRecipt_footer_phone(), context);
                                    M.setExpiry(mLoginData.getRestaurant().getMembership_end_date(), context);
                                    M.setPackcharge(mLoginData.getRestaurant().getPackaging_charge(), context);
                                    M.setPointsAmt(mLoginData.getRestaurant().getPoints_per_one_currency(), context);

                                    // Fields that may be absent are checked for null. When the
                                    // value is null the setter is skipped, so whatever was stored
                                    // before stays in place.
                                    if (mLoginData.getRestaurant().getFoc_amt() != null) {
                                        M.setFOCLimit(mLoginData.getRestaurant().getFoc_amt(), context);
                                    }
                                    if (mLoginData.getRestaurant().getCheck_foc() != null) {
                                        // Only the exact strings "true" and "false" change the FOC
                                        // flag. Any other value, such as "yes", leaves the flag
                                        // untouched.
                                        if (mLoginData.getRestaurant().getCheck_foc().equals("true")) {
                                            M.setCheckFOC(true, context);
                                        } else if (mLoginData.getRestaurant().getCheck_foc().equals("false")) {
                                            M.setCheckFOC(false, context);
                                        }
                                    }
                                    // The customer-app flag is true only for exactly "yes". A null
                                    // or any other value stores false.
                                    if (mLoginData.getRestaurant().getIs_customer_app_enabled() != null && mLoginData.getRestaurant().getIs_customer_app_enabled().equals("yes")) {
                                        M.setCustApp(true, context);
                                    } else {
                                        M.setCustApp(false, context);
                                    }
                                    if (mLoginData.getRestaurant().getOnline_order_status() != null && mLoginData.getRestaurant().getOnline_order_status().equals("on")) {
                                        M.setOnlineOrder(true, context);
                                    } else {
                                        M.setOnlineOrder(false, context);
                                    }

                                    if (mLoginData.getRestaurant().getShow_item_price_without_tax() != null) {
                                        // Boolean.parseBoolean returns true only for "true" in any
                                        // letter case. For example, "TRUE" gives true, while "yes"
                                        // or "1" give false.
                                        M.setPriceWT(Boolean.parseBoolean(mLoginData.getRestaurant().getShow_item_price_without_tax()), context);
                                    }
                                    // When the reply carries a waiter list, AppConst.waiters ends
                                    // up referring to that returned list. When the reply has no
                                    // list, the previous contents are kept.
                                    if(mLoginData.getWaiters() != null) {
                                        if(AppConst.waiters==null) AppConst.waiters=new ArrayList<>();
                                        AppConst.waiters.clear();
                                        AppConst.waiters = (ArrayList) mLoginData.getWaiters();
                                    }
                                    // Rounding is turned on only when is_rounding_on is "on" and
                                    // rounding_id is present and not "0". For example, "on" with a
                                    // rounding_id of "0" goes to the else branch and sets the
                                    // round format to false.
                                    if (mLoginData.getRestaurant().getIs_rounding_on() != null && mLoginData.getRestaurant().getIs_rounding_on().equals("on")
                                            && mLoginData.getRestaurant().getRounding_id() != null && !mLoginData.getRestaurant().getRounding_id().equals("0")) {
                                        try {
                                            JSONObject jo = new JSONObject();
                                            jo.put("val_interval", mLoginData.getRestaurant().getInterval_number());
                                            jo.put("rule_tag", mLoginData.getRestaurant().getRounding_tag());
                                            jo.put("rounding_id", mLoginData.getRestaurant().getRounding_id());
                                            // Concatenating with an empty string calls
                                            // JSONObject.toString, so the three values are stored
                                            // as one compact JSON text. Each key given a null
                                            // value is left out, because JSONObject.put removes
                                            // the key for a null.
                                            M.setRoundBoundary("" + jo, context);
                                            M.setRoundFormat(true, context);
                                        } catch (JSONException jex) {

                                        }
                                    } else {
                                        M.setRoundFormat(false, context);
                                    }
                                    M.setOutletPin(mLoginData.getRestaurant().getPin(), context);
                                    // The check is written as "disable".equals(...), so a null
                                    // service_charges value counts as not disabled and turns the
                                    // charge on. Only the exact string "disable" turns it off.
                                    if (!"disable".equals(mLoginData.getRestaurant().getService_charges())) {
                                        M.setServiceCharge(true, context);
                                    } else {
                                        M.setServiceCharge(false, context);
                                    }
                                    // The admin and cashier PIN flags are true only for the exact
                                    // string "true". A null or any other value stores false.
                                    if (mLoginData.getRestaurant().getCheck_pin_admin() != null && mLoginData.getRestaurant().getCheck_pin_admin().equals("true")) {
                                        M.setPin(true, context);
                                    } else {
                                        M.setPin(false, context);
                                    }
                                    if (mLoginData.getRestaurant().getCheck_pin_cashier() != null && mLoginData.getRestaurant().getCheck_pin_cashier().equals("true")) {
                                        M.setcashierPin(true, context);
                                    } else {
                                        M.setcashierPin(false, context);
                                    }
                                    if (mLoginData.getRestaurant().getBarcode_receipt_payment() != null && mLoginData.getRestaurant().getBarcode_receipt_payment().equals("enable")) {
                                        M.setReceiptBarcode(true, context);
                                    } else {
                                        M.setReceiptBarcode(false, context);
                                    }
                                    M.setAdvanceOrder(mLoginData.getRestaurant().getAdvance_order(), context);
                                    M.setMaxDate(mLoginData.getRestaurant().getAdv_order_duration(), context);
                                    if (mLoginData.getRestaurant().getSquare_enable() != null && mLoginData.getRestaurant().getSquare_enable().equals("true")) {
                                        M.setSquare(true, context);
                                    } else {
                                        M.setSquare(false, context);
                                    }
                                    M.setSquarePT(mLoginData.getRestaurant().getSquare_mapped_pay_mode(), context);
                                    if (mLoginData.getRestaurant().getAllow_update_order() != null && mLoginData.getRestaurant().getAllow_update_order().equals("enable")) {
                                        M.setAllowUpdate(true, context);
                                    } else {
                                        M.setAllowUpdate(false, context);
                                    }
                                    if (mLoginData.getRestaurant().getAllow_item_wise_discount() != null && mLoginData.getRestaurant().getAllow_item_wise_discount().equals("enable")) {
                                        M.setItemDiscount(true, context);
                                    } else {
                                        M.setItemDiscount(false, context);
                                    }
                                    // The item master setting defaults to on. Only the exact
                                    // string "disable" turns it off, and null or any other value
                                    // keeps it on.
                                    if (mLoginData.getRestaurant().getItem_master_on_app() != null && mLoginData.getRestaurant().getItem_master_on_app().equals("disable")) {
                                        M.setItemMaster(false, context);
                                    } else {// default enabled
                                        M.setItemMaster(true, context);
                                    }
                                    // The two TSYS values are saved only when present, which keeps
                                    // any earlier value. The self-ordering and tipping values
                                    // below are saved even when they are null.
                                    if (mLoginData.getRestaurant().getTsys_enable() != null) {
                                        M.saveVal(M.key_tsys, mLoginData.getRestaurant().getTsys_enable(), context);
                                    }
                                    if (mLoginData.getRestaurant().getTsys_mapped_pay_mode() != null) {
                                        M.saveVal(M.key_tsys_paymode, mLoginData.getRestaurant().getTsys_mapped_pay_mode(), context);
                                    }
                                    M.saveVal(M.key_self_ordering, mLoginData.getRestaurant().getSelf_ordering(), context);
                                    // tipping
                                    M.saveVal(M.key_tip_cal, mLoginData.getRestaurant().getTip_calculation(), context);
                                    M.saveVal(M.key_tip_pref, mLoginData.getRestaurant().getTip_calculation_preference(), context);

                                    // Passes the restaurant's TSYS name, key and site id in one
                                    // call, after all the M settings above have been written.
                                    TSYS.setTsys(mLoginData.getRestaurant().getTsys_name(), mLoginData.getRestaurant().getKey(), mLoginData.getRestaurant().getSite_id(), context);

                                    // The loading dialog is hidden before navigating. finish then
                                    // takes the login screen off the back stack, so Back from
                                    // MainActivity doesn't come back here.
                                    M.hideLoadingDialog();
                                    Intent intent = new Intent(context, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // The multi-outlet path needs user_data. The brand name comes
                                    // from user_data, while the brand id comes from the reply's
                                    // top-level brand_user_id rather than from the restaurant.
                                    // Without user_data the dialog is hidden and the user stays on
                                    // this screen with no message.
                                    if (mLoginData.getUser_data() != null) {
                                        M.setBrandName(mLoginData.getUser_data().getName(), context);
                                        M.setBrandId(mLoginData.getBrand_user_id(), context);
                                        M.hideLoadingDialog();
                                        Intent intent = new Intent(context, RestaurantListActivity.class);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        M.hideLoadingDialog();
                                    }
                                }
                            } else if ("2".equals(mLoginData.getSuccess())) {
                                M.hideLoadingDialog();
                                M.showToast(context, "" + mLoginData.getMessage());
                            }else {
                                M.hideLoadingDialog();
                                M.showToast(context, "" + mLoginData.getMessage());
                            }
                        }
                    } else {
                        // For a non-2xx HTTP status the dialog is hidden and the status code and
                        // error body object are logged. The user sees no toast.
                        M.hideLoadingDialog();
                        int statusCode = response.code();
                        ResponseBody errMsg = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errMsg);
                    }
                }

                @Override
                public void onFailure(Call<MasterLoginPojo> call, Throwable t) {
                    // A network or parsing failure is only logged, and the user stays on the form
                    // with the loading dialog hidden.
                    Log.d("response:", "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            M.showToast(LoginActivity.this, getString(R.string.no_internet_error));
        }
    }

    /**
     * Works like masterlogin. It needs a connection, shows the loading dialog and enqueues the
     * reset request. The dialog passed in is dismissed only when the reply reports success.
     */
    private void forgotrestpwd(String email, final Dialog dialog) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(LoginActivity.this);
            Call<SuccessPojo> responseCall = APIServiceN.createService(LoginActivity.this, AuthenticationAPI.class).forgotRestpwd(email);
            responseCall.enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {

                    if (response.isSuccessful()) {
                        SuccessPojo successPojo = response.body();
                        if (successPojo != null) {
                            // Here success is compared as the number 1, unlike the string "1" used
                            // by the login reply.
                            if (successPojo.getSuccess() == 1) {
                                Toast.makeText(context, R.string.txt_check_email_pwd, Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            } else {
                                // Any other success value toasts the server's message and leaves
                                // the dialog open, so the address can be corrected and sent again.
                                Toast.makeText(context, successPojo.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody errMsg = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errMsg);
                    }
                    // This runs after both the success and the error branches, so the loading
                    // dialog is hidden whatever the HTTP status.
                    M.hideLoadingDialog();
                }

                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            M.showToast(LoginActivity.this, getString(R.string.no_internet_error));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If M.pDialog is still showing, for example because a request is still pending while the
        // activity is destroyed, it is hidden so it doesn't outlive this activity's window.
        if (M.pDialog != null && M.pDialog.isShowing()) {
            M.hideLoadingDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // Back launches the home screen instead of returning to a previous activity, and this
        // screen is finished so it isn't kept in the task.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.finish();
        startActivity(startMain);
    }
}
