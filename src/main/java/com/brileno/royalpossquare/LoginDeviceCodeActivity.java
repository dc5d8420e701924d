/*
 * Signs a point-of-sale device in with a six-character device code, then fills the local database
 * tables and the values held through M that later screens read. A successful login response is
 * copied into M field by field. A sync chain then runs as asynchronous downloads: cuisines,
 * dishes, rounding and settings, payment modes, units, discounts and, for business type "3",
 * tables. Each step starts the next only from its success callback, and any failure dismisses the
 * shared progress dialog and stops there. The restaurantid and runiqueid fields, written only by a
 * successful login, feed every request, and only the final step marks the waiter as logged in and
 * calls redirectScreen.
 */
package com.brileno.royalpossquare;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;
import com.brileno.royalpossquare.database.DBCombo;
import com.brileno.royalpossquare.database.DBCusines;
import com.brileno.royalpossquare.database.DBDiscount;
import com.brileno.royalpossquare.database.DBDishes;
import com.brileno.royalpossquare.database.DBModifier;
import com.brileno.royalpossquare.database.DBPaymentType;
import com.brileno.royalpossquare.database.DBPreferences;
import com.brileno.royalpossquare.database.DBTable;
import com.brileno.royalpossquare.database.DBUnit;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.RoleHelper;
import com.brileno.royalpossquare.localnetwork.LocalKitchenActivity;
import com.brileno.royalpossquare.model.ComboModel;
import com.brileno.royalpossquare.model.CuisineListPojo;
import com.brileno.royalpossquare.model.DeviceCodePojo;
import com.brileno.royalpossquare.model.DiscountPojo;
import com.brileno.royalpossquare.model.DishPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.Modifier_cat;
import com.brileno.royalpossquare.model.PaymentModePojo;
import com.brileno.royalpossquare.model.PreModel;
import com.brileno.royalpossquare.model.RoundingPojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.TablePojo;
import com.brileno.royalpossquare.model.UnitPojo;
import com.brileno.royalpossquare.tsys.TSYS;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.APIServiceN;
import com.brileno.royalpossquare.webservices.AuthenticationAPI;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;
import com.brileno.royalpossquare.webservices.OrderAPI;
import com.brileno.royalpossquare.webservices.TableAPI;
import com.brileno.royalpossquare.webservices.WaiterAPI;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login screen and post-login loader in one activity. login() is the single entry point. Depending
 * on role and cash-drawer state, it either jumps to redirectScreen, goes through updateBal, or
 * starts getCuisine directly. From getCuisine onward the methods must run in the shown order,
 * because each one is only called from the previous one's success callback.
 */
public class LoginDeviceCodeActivity extends AppCompatActivity {

    /**
     * Set to the activity itself in onCreate. Every callback, database helper, dialog and
     * startActivity call uses it, so the Retrofit callbacks keep this activity reachable until
     * they finish.
     */
    Context context;
    EditText etcode;
    Button btnlogin;
    TextInputLayout txt1;
    /**
     * Checked at the start of every network method. When it reports no connection, no request is
     * made; a toast is shown instead, and inside the sync chain the progress dialog is also
     * closed, which ends the chain.
     */
    ConnectionDetector connectionDetector;
    /**
     * code is the trimmed, upper-cased entry sent to the server and stored after success.
     * restaurantid and runiqueid are read back from M right after login writes them and are passed
     * to every sync request, so the sync methods rely on a successful login having run first in
     * this activity instance.
     */
    String code, restaurantid, runiqueid;
    /**
     * Body of the last successful login. redirectScreen reads the member role from it rather than
     * from M, so it must be non-null when redirectScreen runs; only the success branch of login
     * leads there.
     */
    DeviceCodePojo loginModel;
    /**
     * Full-screen progress dialog shown during the sync chain. It is replaced on each new sync,
     * and every error path checks it for null and isShowing before dismissing. The opening-balance
     * dialog in login is a separate local variable with the same name and is never stored here.
     */
    Dialog dialog;
    /**
     * Log tag used by most callbacks; the login failure callback logs under "response:" instead.
     */
    String TAG = "LoginDeviceCodeActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_device_code);
        context = this;
        connectionDetector = new ConnectionDetector(context);

        // The header text comes from a string resource, so the title changes with the device
        // language rather than with the code.
        TextView tvheader = findViewById(R.id.tvheading);
        tvheader.setText(R.string.activity_title_login);

        txt1 = findViewById(R.id.txt1);
        txt1.setTypeface(AppConst.font_regular(context));

        etcode = findViewById(R.id.etcode);
        etcode.setTypeface(AppConst.font_regular(context));
        // The cap-characters flag only asks the soft keyboard for capitals; a user can still type
        // lowercase, which is why login upper-cases the text before sending it.
        etcode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

        btnlogin = findViewById(R.id.btnsignin);
        btnlogin.setTypeface(AppConst.font_regular(context));

        btnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation uses the trimmed length. An empty or all-space field gets the
                // empty-code error, any other length gets the validation error, and exactly six
                // characters proceeds. For example, " ab12cd " trims to six characters and calls
                // login, while "ab12c" shows the length error.
                if (etcode.getText().toString().trim().length() == 0) {
                    etcode.setError(getString(R.string.empty_device_code));
                } else if (etcode.getText().toString().trim().length() != 6) {
                    etcode.setError(getString(R.string.error_device_code_validation));
                } else {
                    login();
                }
            }
        });
    }

    /**
     * Sends the device code to the authentication API. On success it copies restaurant, staff,
     * FOC, gateway and topic settings into M, then chooses one of three paths. With the cash
     * drawer "on" and no daily balance yet, it asks for an opening balance and continues in
     * updateBal. Otherwise a cashier starts the sync chain immediately, and a kitchen user goes
     * straight to redirectScreen. With no connection, only a toast is shown and no loading dialog
     * appears.
     */
    private void login() {
        if (connectionDetector.isConnectingToInternet()) {
            // ANDROID_ID is sent with the code, so the server sees which device is using it; a
            // different device or a reset that changes this value sends a different id for the
            // same code.
            String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            code = etcode.getText().toString().trim().toUpperCase();
            // Every outcome of the request below hides this loading dialog again: non-success
            // HTTP, null body, success flag other than 1, network failure, and the success path at
            // the hide call before the waiter fields.
            M.showLoadingDialog(LoginDeviceCodeActivity.this);

            AuthenticationAPI apiService = APIServiceN.createService(context, AuthenticationAPI.class);
            // The literal "android" is the platform argument; code is the trimmed, upper-cased
            // text, e.g. "ab12cd" is sent as "AB12CD".
            Call<DeviceCodePojo> loginCall = apiService.deviceCodeLogin(code, android_id, "android");
            loginCall.enqueue(new Callback<DeviceCodePojo>() {
                @Override
                public void onResponse(Call<DeviceCodePojo> call, Response<DeviceCodePojo> response) {
                    // Three nested checks decide the outcome. A non-2xx response is logged with
                    // its status code. A 2xx response with no body only hides the loading dialog.
                    // A body whose success is not 1 shows the server message if it has any
                    // non-blank text. Only success == 1 proceeds.
                    if (response.isSuccessful()) {
                        loginModel = response.body();
                        if (loginModel != null) {
                            if (loginModel.getSuccess() == 1) {
                                M.setDeviceCode(code, context);
                                // The admin id is reset to an empty string, so a device-code login
                                // does not keep an admin identity left over from an earlier
                                // session.
                                M.setAdminId("", context);
                                M.setDecimalVal(loginModel.getRestaurant().getDecimal_value(), context);
                                // The currency is kept both in the static AppConst field, for code
                                // that reads it directly, and in M a few lines below.
                                AppConst.currency = loginModel.getRestaurant().getCurrency();
                                M.setRestID("" + loginModel.getRestaurant().getId(), context);
                                // restaurantid is read back through M rather than taken from the
                                // response, so the sync requests use exactly the string that was
                                // stored, e.g. id 12 is stored and used as "12".
                                restaurantid = M.getRestID(context);
                                M.setRestName(loginModel.getRestaurant().getName(), context);
                                M.setRestUserName(loginModel.getUsername(), context);
                                M.setRestAddress(loginModel.getRestaurant().getAddress(), context);
                                M.setRestPhoneNumber(loginModel.getRestaurant().getPhno(), context);
                                M.setRestImg(loginModel.getRestaurant().getLogo(), context);
                                M.setRestUniqueID(loginModel.getRestaurant().getRest_unique_id(), context);
                                // runiqueid is read back the same way and paired with restaurantid
                                // in every sync request.
                                runiqueid = M.getRestUniqueID(context);
                                M.setGST(loginModel.getRestaurant().getGst_no(), context);
                                M.setCurrency(loginModel.getRestaurant().getCurrency(), context);
                                M.setCashDrawer(loginModel.getRestaurant().getCash_drawer(), context);
                                M.setReportingemails(loginModel.getRestaurant().getReporting_emails(), context);
                                M.setBrandName(loginModel.getRestaurant().getBrand_name(), context);
                                M.setBrandId(loginModel.getRestaurant().getBrand_user_id(), context);
                                M.setTrackInventory(loginModel.getRestaurant().getRecipe_inventory(), context);
                                M.setDeduction(loginModel.getRestaurant().getStart_stock_deduct(), context);
                                M.setType(loginModel.getRestaurant().getType_of_business(), context);
                                M.setPlanid("" + loginModel.getRestaurant().getPlan_id(), context);
                                M.setfooterphone(loginModel.getRestaurant().getRecipt_footer_phone(), context);
                                M.setExpiry(loginModel.getRestaurant().getMembership_end_date(), context);
                                M.setPackcharge(loginModel.getRestaurant().getPackaging_charge(), context);
                                M.setPointsAmt(loginModel.getRestaurant().getPoints_per_one_currency(), context);
                                // Only the exact string "yes" enables the customer-app flag; null,
                                // "Yes" or "no" all store false. The online-order check below
                                // works the same way with "on".
                                if (loginModel.getRestaurant().getIs_customer_app_enabled() != null && loginModel.getRestaurant().getIs_customer_app_enabled().equals("yes")) {
                                    M.setCustApp(true, context);
                                } else {
                                    M.setCustApp(false, context);
                                }

                                if (loginModel.getRestaurant().getOnline_order_status() != null && loginModel.getRestaurant().getOnline_order_status().equals("on")) {
                                    M.setOnlineOrder(true, context);
                                } else {
                                    M.setOnlineOrder(false, context);
                                }
                                // When the field is null the previous stored value is kept.
                                // Otherwise Boolean.parseBoolean applies, so "TRUE" gives true and
                                // "yes" gives false; this differs from the exact-match checks used
                                // for the other flags.
                                if (loginModel.getRestaurant().getShow_item_price_without_tax() != null) {
                                    M.setPriceWT(Boolean.parseBoolean(loginModel.getRestaurant().getShow_item_price_without_tax()), context);
                                }

                                // Rounding is enabled only when the switch is exactly "on" and a
                                // rounding id is present and not "0". The interval, rule tag and
                                // id are packed into one JSON string under the keys val_interval,
                                // rule_tag and rounding_id, which getRoundingInfo later writes in
                                // the same shape.
                                if (loginModel.getRestaurant().getIs_rounding_on() != null && loginModel.getRestaurant().getIs_rounding_on().equals("on") && loginModel.getRestaurant().getRounding_id() != null && !loginModel.getRestaurant().getRounding_id().equals("0")) {
                                    try {
                                        JSONObject rounding = new JSONObject();
                                        rounding.put("val_interval", loginModel.getRestaurant().getInterval_number());
                                        rounding.put("rule_tag", loginModel.getRestaurant().getRounding_tag());
                                        rounding.put("rounding_id", loginModel.getRestaurant().getRounding_id());
                                        M.setRoundBoundary("" + rounding, context);
                                        // The flag is only set after the JSON has been built. If a
                                        // put throws, neither the boundary string nor the flag is
                                        // written, and both keep their earlier values.
                                        M.setRoundFormat(true, context);
                                    } catch (JSONException e) {

                                    }
                                } else {
                                    M.setRoundFormat(false, context);
                                }

                                M.setOutletPin(loginModel.getRestaurant().getPin(), context);

                                // Any value other than the exact string "disable" enables service
                                // charge, including null, so a response without this field turns
                                // it on. getRoundingInfo instead leaves the setting alone when the
                                // field is null.
                                if (!"disable".equals(loginModel.getRestaurant().getService_charges())) {
                                    M.setServiceCharge(true, context);
                                } else {
                                    M.setServiceCharge(false, context);
                                }

                                // The admin PIN and cashier PIN checks both need the exact string
                                // "true"; null or any other value stores false.
                                if (loginModel.getRestaurant().getCheck_pin_admin() != null && loginModel.getRestaurant().getCheck_pin_admin().equals("true")) {
                                    M.setPin(true, context);
                                } else {
                                    M.setPin(false, context);
                                }

                                if (loginModel.getRestaurant().getCheck_pin_cashier() != null && loginModel.getRestaurant().getCheck_pin_cashier().equals("true")) {
                                    M.setcashierPin(true, context);
                                } else {
                                    M.setcashierPin(false, context);
                                }
                                // Receipt-barcode support needs the exact string "enable".
                                // Together with the cashier permission below, it decides in
                                // redirectScreen whether the bill-counter option is offered.
                                if (loginModel.getRestaurant().getBarcode_receipt_payment() != null && loginModel.getRestaurant().getBarcode_receipt_payment().equals("enable")) {
                                    M.setReceiptBarcode(true, context);
                                } else {
                                    M.setReceiptBarcode(false, context);
                                }

                                // The loading dialog is hidden here, before the waiter fields are
                                // copied and before the opening-balance dialog or progress dialog
                                // replaces it on screen.
                                M.hideLoadingDialog();

                                // save waiter model details
                                M.setWaiterid("" + loginModel.getMember_id(), context);
                                M.setWaitername(loginModel.getMember_username(), context);
                                M.setWaiterPin(loginModel.getPin(), context);
                                // The stored role is what the branch further down compares against
                                // the cashier and kitchen role constants. redirectScreen compares
                                // loginModel's role directly, and both come from the same response
                                // field.
                                M.setRole(loginModel.getMember_role_id(), context);
                                M.setAllowBarcode(loginModel.getAllow_barcode_payment(), context);

                                // Cashier permission is only changed when the field is present,
                                // using parseBoolean as for the tax-price flag.
                                if (loginModel.getAllow_payment() != null) {
                                    M.setCashierPermission(Boolean.parseBoolean(loginModel.getAllow_payment()), context);
                                }

                                // The last order number from the server is stored through
                                // setToken; no other arithmetic is done on it here.
                                M.setToken(loginModel.getLast_order_no(), context);

                                if (loginModel.getFoc_amt() != null) {
                                    M.setFOCLimit(loginModel.getFoc_amt(), context);
                                }
                                if (loginModel.getFoc_order_amt() != null) {
                                    M.setFOCAmount(loginModel.getFoc_order_amt(), context);
                                }
                                // The FOC date is stamped with the device's current day in
                                // yyyy-MM-dd form, using the default time zone, at every
                                // successful login.
                                M.setFOCDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), context);
                                // Only the exact strings "true" and "false" change the FOC check.
                                // null or any other value leaves the previous setting in place.
                                if (loginModel.getCheck_foc() != null) {
                                    if (loginModel.getCheck_foc().equals("true")) {
                                        M.setCheckFOC(true, context);
                                    } else if (loginModel.getCheck_foc().equals("false")) {
                                        M.setCheckFOC(false, context);
                                    }
                                }
                                M.setAdvanceOrder(loginModel.getRestaurant().getAdvance_order(), context);
                                M.setMaxDate(loginModel.getRestaurant().getAdv_order_duration(), context);

                                // Each integration flag in this group is on only for its exact
                                // enabling string ("true" or "enable"); null and anything else
                                // store false.
                                if (loginModel.getRestaurant().getSquare_enable() != null && loginModel.getRestaurant().getSquare_enable().equals("true")) {
                                    M.setSquare(true, context);
                                } else {
                                    M.setSquare(false, context);
                                }
                                // The mapped payment mode is stored as received, even when null.
                                M.setSquarePT(loginModel.getRestaurant().getSquare_mapped_pay_mode(), context);

                                if (loginModel.getRestaurant().getAllow_update_order() != null && loginModel.getRestaurant().getAllow_update_order().equals("enable")) {
                                    M.setAllowUpdate(true, context);
                                } else {
                                    M.setAllowUpdate(false, context);
                                }

                                if (loginModel.getRestaurant().getAllow_item_wise_discount() != null && loginModel.getRestaurant().getAllow_item_wise_discount().equals("enable")) {
                                    M.setItemDiscount(true, context);
                                } else {
                                    M.setItemDiscount(false, context);
                                }

                                // Item master has the opposite default from the flags above. Only
                                // the exact string "disable" turns it off, while null or any other
                                // value stores true.
                                if (loginModel.getRestaurant().getItem_master_on_app() != null && loginModel.getRestaurant().getItem_master_on_app().equals("disable")) {
                                    M.setItemMaster(false, context);
                                } else {
                                    M.setItemMaster(true, context);
                                }

                                // The topic JSON only gets the keys whose values are non-null and
                                // non-empty, so a topic with just an image becomes a one-key
                                // object. The progress dialog later shows only the parts that are
                                // present.
                                if (loginModel.getTopic_data() != null) {
                                    try {
                                        JSONObject topic = new JSONObject();
                                        if (loginModel.getTopic_data().getQuote_text() != null && !loginModel.getTopic_data().getQuote_text().isEmpty()) {
                                            topic.put("text", loginModel.getTopic_data().getQuote_text());
                                        }
                                        if (loginModel.getTopic_data().getCategory_name() != null && !loginModel.getTopic_data().getCategory_name().isEmpty()) {
                                            topic.put("cat", loginModel.getTopic_data().getCategory_name());
                                        }
                                        if (loginModel.getTopic_data().getImage_name() != null && !loginModel.getTopic_data().getImage_name().isEmpty()) {
                                            topic.put("img", loginModel.getTopic_data().getImage_name());
                                        }
                                        M.setTopic(topic.toString(), context);
                                    } catch (JSONException e) {

                                    }
                                } else {
                                    // A missing topic stores null, and the progress dialog then
                                    // skips the whole topic block because it checks for null
                                    // first.
                                    M.setTopic(null, context);
                                }

                                // The two gateway values are only overwritten when present; a null
                                // keeps whatever was stored before.
                                if (loginModel.getRestaurant().getTsys_enable() != null) {
                                    M.saveVal(M.key_tsys, loginModel.getRestaurant().getTsys_enable(), context);
                                }
                                if (loginModel.getRestaurant().getTsys_mapped_pay_mode() != null) {
                                    M.saveVal(M.key_tsys_paymode, loginModel.getRestaurant().getTsys_mapped_pay_mode(), context);
                                }
                                // The gateway name, key and site id are passed on together, null
                                // or not.
                                TSYS.setTsys(loginModel.getRestaurant().getTsys_name(), loginModel.getRestaurant().getKey(), loginModel.getRestaurant().getSite_id(), context);

                                // Unlike the keys above, these three saves happen even when the
                                // response value is null.
                                M.saveVal(M.key_self_ordering, loginModel.getRestaurant().getSelf_ordering(), context);
                                M.saveVal(M.key_tip_cal, loginModel.getRestaurant().getTip_calculation(), context);
                                M.saveVal(M.key_tip_pref, loginModel.getRestaurant().getTip_calculation_preference(), context);

                                // The cash-drawer value is read back from M, where it was just
                                // written from the same response. The opening-balance prompt
                                // appears only when that value is exactly "on" and the server
                                // reports the daily balance as exactly "false". This check ignores
                                // role, so any role that submits a balance goes through updateBal
                                // and the sync chain.
                                if (M.getCashDrawer(context) != null && M.getCashDrawer(context).equals("on")
                                        && loginModel.getDaily_balance_addded() != null && loginModel.getDaily_balance_addded().equals("false")) {
                                    // This local dialog shadows the dialog field. It is never
                                    // stored in the field, so the sync-chain error handlers do not
                                    // touch it; they only close the progress dialog that updateBal
                                    // creates.
                                    final Dialog dialog = new Dialog(context);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                                    dialog.setContentView(R.layout.dialog_opening_bal);
                                    // The prompt is full screen and cannot be dismissed with Back.
                                    // Only submit or the close icon remove it.
                                    dialog.setCancelable(false);

                                    TextInputLayout til1 = dialog.findViewById(R.id.til1);
                                    til1.setTypeface(AppConst.font_regular(context));
                                    TextInputLayout til2 = dialog.findViewById(R.id.til2);
                                    til2.setTypeface(AppConst.font_regular(context));
                                    final EditText etbal = dialog.findViewById(R.id.etopeningbal);
                                    ImageView ivclose = dialog.findViewById(R.id.ivclose);
                                    Button btnsubmit = dialog.findViewById(R.id.btnsubmit);
                                    // The field starts at "0" with the cursor placed after it, so
                                    // a user can accept zero or type right after it.
                                    etbal.setText("0");
                                    etbal.setSelection(etbal.getText().toString().length());

                                    btnsubmit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Submit needs non-blank text. The untrimmed text is
                                            // then passed on, and the dialog is dismissed before
                                            // updateBal starts its own loading dialog.
                                            if (etbal.getText().toString().trim().length() > 0) {
                                                String balance = etbal.getText().toString();
                                                dialog.dismiss();
                                                updateBal(balance, context);
                                            } else {
                                                etbal.setError(context.getString(R.string.empty_balance));
                                            }
                                        }
                                    });

                                    // Closing the prompt dismisses it without posting a balance or
                                    // starting the sync. The user stays on the login screen with
                                    // the login values already stored.
                                    ivclose.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();

                                } else {
                                    M.hideLoadingDialog();
                                    // A cashier stores the daily balance id from the login
                                    // response, shows the full-screen progress dialog in the
                                    // dialog field and starts the sync chain. A kitchen role skips
                                    // the sync entirely and goes straight to the mode choice. Any
                                    // other role ends here, with the loading dialog hidden and
                                    // nothing further shown.
                                    if (M.getRole(context).equals(RoleHelper.cashier_role)) {
                                        M.setdaily_balance_id("" + loginModel.getBalance_id(), context);
                                        //show dialog
                                        dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
                                        // The progress dialog uses a full-screen, no-action-bar
                                        // theme. Its topic block is shown only if one of the
                                        // stored topic keys has text, as set below.
                                        dialog.setContentView(R.layout.dialog_progress);
                                        ImageView ivtopic = dialog.findViewById(R.id.ivtopic);
                                        TextView tvtopic = dialog.findViewById(R.id.tvtopic);
                                        TextView tvcat = dialog.findViewById(R.id.tvcat);
                                        TextView tvtxt = dialog.findViewById(R.id.tvtxt);
                                        LinearLayout lltopic = dialog.findViewById(R.id.lltopic);
                                        AppConst.animation(context.getString(R.string.progress_dialog_txt), tvtxt, context);
                                        // The stored topic string is parsed again, and each
                                        // non-empty key makes the wrapper visible. If parsing
                                        // fails, the block stays hidden and the progress text
                                        // still runs.
                                        if (M.getTopic(context) != null) {
                                            try {
                                                JSONObject json = new JSONObject(M.getTopic(context));
                                                if (json.has("text") && !json.getString("text").isEmpty()) {
                                                    // Topic text is rendered as HTML through
                                                    // Html.fromHtml, so markup sent by the server
                                                    // appears formatted rather than as raw tags.
                                                    tvtopic.setText(Html.fromHtml(json.getString("text")));
                                                    tvtopic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                                                    lltopic.setVisibility(View.VISIBLE);
                                                }
                                                if (json.has("cat") && !json.getString("cat").isEmpty()) {
                                                    tvcat.setText(json.getString("cat"));
                                                    tvcat.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                                                    lltopic.setVisibility(View.VISIBLE);
                                                }
                                                if (json.has("img") && !json.getString("img").isEmpty()) {
                                                    // Picasso loads the image asynchronously. The stored
                                                    // image name is appended to a fixed base path, and
                                                    // the image view is made visible before the load
                                                    // finishes.
                                                    Picasso.get().load("https://pos-server.example/app/public/uploads/topics/" + json.getString("img")).into(ivtopic);
                                                    ivtopic.setVisibility(View.VISIBLE);
                                                    lltopic.setVisibility(View.VISIBLE);
                                                }
                                            } catch (JSONException e) {
                                            }
                                        }

                                        // The dialog is shown before getCuisine is called, so it
                                        // is on screen when any error handler in the chain tries
                                        // to dismiss it.
                                        dialog.show();
                                        getCuisine();
                                    } else if (M.getRole(context).equals(RoleHelper.kitchen_role)) {
                                        // Kitchen users go to redirectScreen without downloading
                                        // menus, and that path never sets the waiter-login flag
                                        // set at the end of the sync chain.
                                        redirectScreen();
                                    }
                                }


                            } else {
                                M.hideLoadingDialog();
                                // The server message is shown only when it has non-blank text.
                                // Otherwise the rejected login just closes the loading dialog
                                // without any feedback.
                                if (loginModel.getMessage() != null && loginModel.getMessage().trim().length() > 0) {
                                    Toast.makeText(context, loginModel.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                        } else {
                            M.hideLoadingDialog();
                        }
                    } else {
                        M.hideLoadingDialog();
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        // The error body is concatenated as an object, so the log shows the
                        // ResponseBody instance rather than its text.
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<DeviceCodePojo> call, Throwable t) {
                    // A network failure only logs the message and hides the loading dialog; the
                    // user gets no toast.
                    Log.d("response:", "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });

        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }

    /**
     * Posts the opening cash balance for the waiter stored at login. On a success flag of 1, it
     * shows the same progress dialog as the cashier branch in login and starts the sync chain. The
     * context parameter shadows the field, but login passes the field itself, so both refer to
     * this activity.
     */
    private void updateBal(String balance, final Context context) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);

            String restId = M.getRestID(context);
            String restUniqueId = M.getRestUniqueID(context);
            WaiterAPI apiService = APIServiceHeader.createService(context, WaiterAPI.class);
            // The call is tagged "opening" and sends the restaurant ids, waiter id and the entered
            // balance. The remaining arguments are an empty string and three nulls.
            retrofit2.Call<SuccessPojo> callMenu = apiService.updateBalance(restId, restUniqueId, "opening", M.getWaiterid(context), balance, "", null, null, null);
            callMenu.enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                    if (response.isSuccessful()) {
                        SuccessPojo model = response.body();
                        M.hideLoadingDialog();
                        // A null body or a success value other than 1 only hides the loading
                        // dialog. The user is left on the login screen, and the opening-balance
                        // prompt has already been dismissed.
                        if (model != null && model.getSuccess() == 1) {
                            // The daily balance id returned here replaces the one a cashier would
                            // otherwise take from the login response.
                            M.setdaily_balance_id(model.getDaily_balance_id(), context);
                            //show dialog
                            dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
                            // This topic display is the same as in login's cashier branch; a
                            // change to one should be made in both places.
                            dialog.setContentView(R.layout.dialog_progress);
                            ImageView ivtopic = dialog.findViewById(R.id.ivtopic);
                            TextView tvtopic = dialog.findViewById(R.id.tvtopic);
                            TextView tvcat = dialog.findViewById(R.id.tvcat);
                            TextView tvtxt = dialog.findViewById(R.id.tvtxt);
                            LinearLayout lltopic = dialog.findViewById(R.id.lltopic);
                            AppConst.animation(context.getString(R.string.progress_dialog_txt), tvtxt, context);
                            if (M.getTopic(context) != null) {
                                try {
                                    JSONObject json = new JSONObject(M.getTopic(context));
                                    if (json.has("text") && !json.getString("text").isEmpty()) {
                                        tvtopic.setText(Html.fromHtml(json.getString("text")));
                                        tvtopic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                                        lltopic.setVisibility(View.VISIBLE);
                                    }
                                    if (json.has("cat") && !json.getString("cat").isEmpty()) {
                                        tvcat.setText(json.getString("cat"));
                                        tvcat.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                                        lltopic.setVisibility(View.VISIBLE);
                                    }
                                    if (json.has("img") && !json.getString("img").isEmpty()) {
                                        Picasso.get().load("https://pos-server.example/app/public/uploads/topics/" + json.getString("img")).into(ivtopic);
                                        ivtopic.setVisibility(View.VISIBLE);
                                        lltopic.setVisibility(View.VISIBLE);
                                    }
                                } catch (JSONException e) {
                                }
                            }

                            dialog.show();
                            // The sync chain starts only after the progress dialog is shown, so
                            // chain errors can close it.
                            getCuisine();

                        }
                    } else {
                        // HTTP errors are logged and close the loading dialog, but no message is
                        // shown and the sync chain does not start.
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        M.hideLoadingDialog();
                    }

                }

                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                    M.hideLoadingDialog();
                    Log.d(TAG, "fail:" + t.getMessage());
                }
            });

        } else {
            M.showToast(context, context.getString(R.string.no_internet_error));
        }
    }

    /**
     * First step of the sync chain. It replaces the local cuisine table with the server list,
     * stamps the update time and calls getAllDishes. Any HTTP error, network failure or missing
     * connection stops the chain and closes the progress dialog.
     */
    private void getCuisine() {
        if (connectionDetector.isConnectingToInternet()) {

            CuisineDishAPI apiService = APIServiceHeader.createService(context, CuisineDishAPI.class);
            Call<List<CuisineListPojo>> responseCall = apiService.getCuisines(restaurantid, runiqueid);
            responseCall.enqueue(new Callback<List<CuisineListPojo>>() {

                @Override
                public void onResponse(Call<List<CuisineListPojo>> call, Response<List<CuisineListPojo>> response) {
                    if (response.isSuccessful()) {
                        List<CuisineListPojo> cuisinelist = response.body();
                        // The old cuisines are deleted only when the body is non-null. A null body
                        // keeps the existing rows, yet the chain still moves on to dishes.
                        if (cuisinelist != null) {
                            DBCusines dbCusines = new DBCusines(context);
                            dbCusines.deleteallcuisine(); // delete all previous data
                            for (CuisineListPojo list : cuisinelist) {
                                dbCusines.addCusines(list);
                            }
                        }

                        // The update time uses "yyyy-MM-dd HH:mm:ss" in the device's default time
                        // zone. Each successful step overwrites it, so after a full run it holds
                        // the time of the last step that stamped it.
                        String currenttime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

                        Log.d(TAG, "timing:" + currenttime);

                        M.setUpdateTime(currenttime, context);
                        getAllDishes();
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<CuisineListPojo>> call, Throwable t) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Log.d(TAG, "cuisine fail:" + t.getMessage());
                }
            });

        } else {
            // Without a connection, this step and every later one show a toast and close the
            // progress dialog. The chain cannot resume on its own, so the user has to log in
            // again.
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Second step. It rebuilds dishes together with their preferences, modifier categories and
     * combo items from one dish list, stamps the update time and calls getRoundingInfo.
     */
    private void getAllDishes() {
        if (connectionDetector.isConnectingToInternet()) {

            CuisineDishAPI apiService = APIServiceHeader.createService(context, CuisineDishAPI.class);
            Call<List<DishPojo>> responseCall = apiService.getDishes(restaurantid, runiqueid);
            responseCall.enqueue(new Callback<List<DishPojo>>() {

                @Override
                public void onResponse(Call<List<DishPojo>> call, Response<List<DishPojo>> response) {
                    if (response.isSuccessful()) {
                        List<DishPojo> list = response.body();
                        DBDishes dbDishes = new DBDishes(context);
                        // All four tables are cleared only when the body is non-null, so a null
                        // body keeps dishes, preferences, modifiers and combos; the chain continues.
                        if (list != null) dbDishes.deleteallcuisine();

                        DBPreferences dbPreferences = new DBPreferences(context);
                        if (list != null) dbPreferences.deleteAllPre();

                        DBModifier dbModifier = new DBModifier(context);
                        if (list != null) dbModifier.deleteAllModi();

                        DBCombo dbCombo = new DBCombo(context);
                        if (list != null) dbCombo.deleteAllPre();

                        if (list != null) {
                            // Each dish's id is used as the link for its preference, modifier and
                            // combo rows, so those child rows depend on the dish id from the same
                            // list entry.
                            for (DishPojo dishListModel : list) {
                                String id = dishListModel.getDishid();
                                dbDishes.addDishes(dishListModel);

                                // Preferences need preflag to be exactly "true" and a non-null
                                // list. Modifier categories are nested inside the same check, so a
                                // dish whose preflag is not "true" gets no modifier rows even if
                                // it has categories.
                                if ("true".equals(dishListModel.getPreflag()) && dishListModel.getPre() != null) {
                                    for (PreModel preModel : dishListModel.getPre()) {
                                        dbPreferences.addPref(preModel, id);
                                    }
                                    if (dishListModel.getModifier_cat() != null) {
                                        for (Modifier_cat modiCat : dishListModel.getModifier_cat()) {
                                            dbModifier.check(modiCat, id);
                                        }
                                    }
                                }

                                // Combo items are stored only when combo_flag is exactly "true"
                                // and the item list is non-null. This is checked separately from
                                // the preference flag, so one dish can have both.
                                if (dishListModel.getCombo_flag() != null && dishListModel.getCombo_flag().equals("true") && dishListModel.getCombo_item() != null) {
                                    for (ComboModel comboModel : dishListModel.getCombo_item()) {
                                        dbCombo.addcombo(comboModel, id);
                                    }

                                }
                            }
                        }
                        String currenttime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

                        Log.d(TAG, "timing:" + currenttime);

                        M.setUpdateTime(currenttime, context);
                        // The chain continues here even when the dish body was null and nothing
                        // was replaced.
                        getRoundingInfo();
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<DishPojo>> call, Throwable t) {
                    Log.d(TAG, "dish fail:" + t.getMessage());
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Third step. It fetches the restaurant settings again and writes most of the same values
     * login wrote, so settings that changed since login are refreshed before the screens open. It
     * then stamps the update time and calls getPaymentMode.
     */
    void getRoundingInfo() {
        if (connectionDetector.isConnectingToInternet()) {
            OrderAPI apiService = APIServiceHeader.createService(context, OrderAPI.class);
            // The waiter id stored at login is sent with the restaurant ids; the fourth argument
            // is null.
            Call<RoundingPojo> responseCall = apiService.getRoundingInfo(restaurantid, runiqueid, M.getWaiterid(context), null);
            responseCall.enqueue(new Callback<RoundingPojo>() {
                @Override
                public void onResponse(Call<RoundingPojo> call, Response<RoundingPojo> response) {
                    if (response.isSuccessful()) {

                        RoundingPojo roundPojo = response.body();
                        if (roundPojo != null) {

                            // Same rule as at login: rounding is on only for exactly "on" with a
                            // rounding id other than "0", and the same three keys are stored. Here
                            // the "on" check is written as a null-safe comparison.
                            if ("on".equals(roundPojo.getIs_rounding_on()) && roundPojo.getRounding_id() != null && !roundPojo.getRounding_id().equals("0")) {
                                try {
                                    JSONObject rounding = new JSONObject();
                                    rounding.put("val_interval", roundPojo.getInterval_number());
                                    rounding.put("rule_tag", roundPojo.getRounding_tag());
                                    rounding.put("rounding_id", roundPojo.getRounding_id());
                                    M.setRoundBoundary("" + rounding, context);
                                    M.setRoundFormat(true, context);
                                } catch (JSONException e) {

                                }
                            } else {
                                M.setRoundFormat(false, context);
                            }

                            // Values in this block overwrite what login stored. When a field is
                            // null, the price-without-tax and cashier-permission flags keep their
                            // login values.
                            if (roundPojo.getShow_item_price_without_tax() != null) {
                                M.setPriceWT(Boolean.parseBoolean(roundPojo.getShow_item_price_without_tax()), context);
                            }

                            if (roundPojo.getAllow_payment() != null) {
                                M.setCashierPermission(Boolean.parseBoolean(roundPojo.getAllow_payment()), context);
                            }

                            // Outlet PIN and points amount are written without a null check, so a
                            // null here replaces the login value.
                            M.setOutletPin(roundPojo.getPin(), context);
                            M.setPointsAmt(roundPojo.getPoints_per_one_currency(), context);

                            // Unlike login, a null service-charge field leaves the earlier setting
                            // alone. A present value enables it unless it is exactly "disable".
                            if (roundPojo.getService_charges() != null) {
                                if (!roundPojo.getService_charges().equals("disable")) {
                                    M.setServiceCharge(true, context);
                                } else {
                                    M.setServiceCharge(false, context);
                                }
                            }

                            if (roundPojo.getCheck_pin_admin() != null && roundPojo.getCheck_pin_admin().equals("true")) {
                                M.setPin(true, context);
                            } else {
                                M.setPin(false, context);
                            }

                            if (roundPojo.getCheck_pin_cashier() != null && roundPojo.getCheck_pin_cashier().equals("true")) {
                                M.setcashierPin(true, context);
                            } else {
                                M.setcashierPin(false, context);
                            }

                            // Decimal places, names, contact details, currency and the other plain
                            // settings in this run are overwritten as received, including nulls.
                            // Currency is updated in M but not in AppConst.currency.
                            M.setDecimalVal(roundPojo.getDecimal_value(), context);

                            M.setRestName(roundPojo.getName(), context);
                            M.setRestAddress(roundPojo.getAddress(), context);
                            M.setRestPhoneNumber(roundPojo.getPhno(), context);
                            M.setRestImg(roundPojo.getLogo(), context);
                            M.setCurrency(roundPojo.getCurrency(), context);
                            M.setGST(roundPojo.getGst_no(), context);
                            M.setCashDrawer(roundPojo.getCash_drawer(), context);
                            M.setBrandName(roundPojo.getBrand_name(), context);
                            M.setType(roundPojo.getType_of_business(), context);
                            M.setReportingemails(roundPojo.getReporting_emails(), context);
                            M.setTrackInventory(roundPojo.getRecipe_inventory(), context);
                            M.setDeduction(roundPojo.getStart_stock_deduct(), context);
                            M.setPlanid("" + roundPojo.getPlan_id(), context);
                            M.setfooterphone(roundPojo.getRecipt_footer_phone(), context);
                            M.setExpiry(roundPojo.getMembership_end_date(), context);
                            M.setPackcharge(roundPojo.getPackaging_charge(), context);
                            // The online-order flag is taken from a different response field than
                            // the one login used. After a full sync, this field's exact value "on"
                            // is what decides it.
                            if (roundPojo.getUrbanpiper_status() != null && roundPojo.getUrbanpiper_status().equals("on")) {
                                M.setOnlineOrder(true, context);
                            } else {
                                M.setOnlineOrder(false, context);
                            }

                            // Only the FOC limit and FOC check are refreshed here. The FOC order
                            // amount and FOC date set at login are left unchanged.
                            if (roundPojo.getFoc_amt() != null) {
                                M.setFOCLimit(roundPojo.getFoc_amt(), context);
                            }
                            if (roundPojo.getCheck_foc() != null) {
                                if (roundPojo.getCheck_foc().equals("true")) {
                                    M.setCheckFOC(true, context);
                                } else if (roundPojo.getCheck_foc().equals("false")) {
                                    M.setCheckFOC(false, context);
                                }
                            }

                            if (roundPojo.getIs_customer_app_enabled() != null && roundPojo.getIs_customer_app_enabled().equals("yes")) {
                                M.setCustApp(true, context);
                            } else {
                                M.setCustApp(false, context);
                            }

                            if (roundPojo.getBarcode_receipt_payment() != null && roundPojo.getBarcode_receipt_payment().equals("enable")) {
                                M.setReceiptBarcode(true, context);
                            } else {
                                M.setReceiptBarcode(false, context);
                            }
                            M.setAdvanceOrder(roundPojo.getAdvance_order(), context);
                            M.setMaxDate(roundPojo.getAdv_order_duration(), context);

                            if (roundPojo.getSquare_enable() != null && roundPojo.getSquare_enable().equals("true")) {
                                M.setSquare(true, context);
                            } else {
                                M.setSquare(false, context);
                            }
                            M.setSquarePT(roundPojo.getSquare_mapped_pay_mode(), context);

                            if (roundPojo.getAllow_update_order() != null && roundPojo.getAllow_update_order().equals("enable")) {
                                M.setAllowUpdate(true, context);
                            } else {
                                M.setAllowUpdate(false, context);
                            }

                            if (roundPojo.getAllow_item_wise_discount() != null && roundPojo.getAllow_item_wise_discount().equals("enable")) {
                                M.setItemDiscount(true, context);
                            } else {
                                M.setItemDiscount(false, context);
                            }

                            // Item master keeps the same opposite default as at login: only
                            // exactly "disable" turns it off.
                            if (roundPojo.getItem_master_on_app() != null && roundPojo.getItem_master_on_app().equals("disable")) {
                                M.setItemMaster(false, context);
                            } else {
                                M.setItemMaster(true, context);
                            }

                            // The kiosk URL is only stored from this response; login does not set
                            // it.
                            M.setKiosk(roundPojo.getKiosk_url(), context);
                            if (roundPojo.getTsys_enable() != null) {
                                M.saveVal(M.key_tsys, roundPojo.getTsys_enable(), context);
                            }
                            if (roundPojo.getTsys_mapped_pay_mode() != null) {
                                M.saveVal(M.key_tsys_paymode, roundPojo.getTsys_mapped_pay_mode(), context);
                            }
                            M.saveVal(M.key_self_ordering, roundPojo.getSelf_ordering(), context);
                            M.saveVal(M.key_tip_cal, roundPojo.getTip_calculation(), context);
                            M.saveVal(M.key_tip_pref, roundPojo.getTip_calculation_preference(), context);

                            // The gateway settings are passed again from this response, replacing
                            // those set at login.
                            TSYS.setTsys(roundPojo.getTsys_name(), roundPojo.getKey(), roundPojo.getSite_id(), context);
                        }

                        String currenttime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

                        Log.d(TAG, "timing:" + currenttime);

                        M.setUpdateTime(currenttime, context);
                        // A null body skips all the setting updates, but the chain still continues
                        // to payment modes.
                        getPaymentMode();
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<RoundingPojo> call, Throwable t) {
                    Log.d(TAG, "payment fail:" + t.getMessage());
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Fourth step. It first calls checkField on the cuisine helper, which runs even without a
     * connection. It then replaces the payment-type table, stamps the update time and calls
     * getUnits.
     */
    void getPaymentMode() {
        DBCusines dbCusines = new DBCusines(context);
        dbCusines.checkField();

        if (connectionDetector.isConnectingToInternet()) {
            OrderAPI apiService = APIServiceHeader.createService(context, OrderAPI.class);
            Call<List<PaymentModePojo>> responseCall = apiService.getPaymentMode(restaurantid, runiqueid);
            responseCall.enqueue(new Callback<List<PaymentModePojo>>() {
                @Override
                public void onResponse(Call<List<PaymentModePojo>> call, Response<List<PaymentModePojo>> response) {
                    if (response.isSuccessful()) {
                        List<PaymentModePojo> list = response.body();
                        // The payment types are deleted and re-added only for a non-null list. An
                        // empty list clears the table.
                        if (list != null) {
                            DBPaymentType dbPaymentType = new DBPaymentType(context);
                            dbPaymentType.deletealltype();
                            for (PaymentModePojo paymentModePojo : list) {
                                dbPaymentType.addType(paymentModePojo);
                            }
                        }

                        String currenttime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

                        Log.d(TAG, "timing:" + currenttime);

                        M.setUpdateTime(currenttime, context);
                        // Payment-mode errors log the same "payment fail:" text as rounding and
                        // unit errors, so the log line alone does not identify the step.
                        getUnits();
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<PaymentModePojo>> call, Throwable t) {
                    Log.d(TAG, "payment fail:" + t.getMessage());
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Fifth step. It replaces the unit table in the same delete-then-add way, stamps the update
     * time and calls getDiscount.
     */
    void getUnits() {
        if (connectionDetector.isConnectingToInternet()) {
            CuisineDishAPI apiService = APIServiceHeader.createService(context, CuisineDishAPI.class);
            Call<List<UnitPojo>> responseCall = apiService.getUnitList(restaurantid, runiqueid);
            responseCall.enqueue(new Callback<List<UnitPojo>>() {

                @Override
                public void onResponse(Call<List<UnitPojo>> call, Response<List<UnitPojo>> response) {
                    if (response.isSuccessful()) {
                        List<UnitPojo> list = response.body();
                        // A null body keeps the old units, while an empty list removes them all.
                        if (list != null) {
                            DBUnit dbUnit = new DBUnit(context);
                            dbUnit.deleteall();
                            for (UnitPojo pojo : list) {
                                dbUnit.addUnit(pojo);
                            }
                        }

                        String currenttime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

                        Log.d(TAG, "timing:" + currenttime);

                        M.setUpdateTime(currenttime, context);

                        // The chain moves on to discounts whether or not the unit list was
                        // present.
                        getDiscount();
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<UnitPojo>> call, Throwable t) {
                    Log.d(TAG, "payment fail:" + t.getMessage());
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Sixth step. It replaces the discount table, then either fetches tables for business type "3"
     * or finishes the login. Finishing means setting the waiter-login flag, scheduling the upload
     * alarm, clearing the two shared lists in AppConst, closing the progress dialog and
     * redirecting.
     */
    void getDiscount() {
        if (connectionDetector.isConnectingToInternet()) {
            CuisineDishAPI apiService = APIServiceHeader.createService(context, CuisineDishAPI.class);
            Call<List<DiscountPojo>> responseCall = apiService.billOffer(restaurantid, runiqueid);
            responseCall.enqueue(new Callback<List<DiscountPojo>>() {

                @Override
                public void onResponse(Call<List<DiscountPojo>> call, Response<List<DiscountPojo>> response) {
                    if (response.isSuccessful()) {
                        List<DiscountPojo> discountlist = response.body();
                        // Same null and empty rule as the previous steps: an empty list clears all
                        // discounts, and a null body keeps them.
                        if (discountlist != null) {
                            DBDiscount dbDiscount = new DBDiscount(context);
                            dbDiscount.deleteall();
                            for (DiscountPojo pojo : discountlist) {
                                dbDiscount.addDiscount(pojo);
                            }
                        }

                        String currenttime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

                        Log.d(TAG, "timing:" + currenttime);

                        M.setUpdateTime(currenttime, context);
                        // This comparison ignores case, while redirectScreen uses an exact
                        // equals("3") on the same stored value.
                        if (M.getType(context).equalsIgnoreCase("3")) {
                            getTables();
                        } else {
                            // all details saved then set true
                            M.waiterLogin(true, context);
                            // The upload alarm is scheduled only after every step has succeeded
                            // and the login flag is set.
                            scheduleAlarmnew();
                            // The two static lists are cleared so selections left from a previous
                            // session are not carried into the next screen; null lists are
                            // skipped.
                            if (AppConst.dishorederlist != null) {
                                AppConst.dishorederlist.clear();
                            }
                            if (AppConst.selidlist != null) {
                                AppConst.selidlist.clear();
                            }
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // The progress dialog is closed before redirectScreen, which also
                            // closes it for cashiers; the second check finds it already gone.
                            redirectScreen();
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<DiscountPojo>> call, Throwable t) {
                    Log.d(TAG, "discount fail:" + t.getMessage());
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

    }

    /**
     * Last step, used only for business type "3". It adds server tables that are not in the local
     * database yet, then runs the same finishing steps as getDiscount.
     */
    void getTables() {
        if (connectionDetector.isConnectingToInternet()) {
            TableAPI apiService = APIServiceHeader.createService(context, TableAPI.class);
            Call<List<TablePojo>> responseCall = apiService.getAllTables(restaurantid, runiqueid);
            responseCall.enqueue(new Callback<List<TablePojo>>() {

                @Override
                public void onResponse(Call<List<TablePojo>> call, Response<List<TablePojo>> response) {
                    if (response.isSuccessful()) {
                        List<TablePojo> tablelist = response.body();

                        // Tables are never deleted here. A table whose id already exists locally
                        // is kept as it is even if the server copy differs, and tables missing
                        // from the server list stay in the local database.
                        if (tablelist != null) {
                            DBTable dbTable = new DBTable(context);
                            for (TablePojo model : tablelist) {
                                // The existence check runs for each table, so a list containing
                                // the same id twice adds it only once.
                                if (!dbTable.Exists(model.getId())) {
                                    dbTable.addTable(model);
                                }
                            }
                        }

                        // all details saved then set true
                        M.waiterLogin(true, context);
                        // The finishing block matches the one in getDiscount; changes to the end
                        // of login need to be made in both places.
                        scheduleAlarmnew();
                        if (AppConst.dishorederlist != null) {
                            AppConst.dishorederlist.clear();
                        }
                        if (AppConst.selidlist != null) {
                            AppConst.selidlist.clear();
                        }
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        // A null table list still leads to the finishing steps, so the login
                        // completes with whatever tables were already stored.
                        redirectScreen();


                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<TablePojo>> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Chooses the next activity from the role in loginModel. A cashier may get a three-option or
     * two-option choice dialog, or go straight to takeaway. A kitchen user picks between cloud and
     * Wi-Fi kitchen screens. Any other role does nothing. Each choice stores the view mode through
     * M before starting the activity.
     */
    private void redirectScreen() {
        // getMember_role_id is called without a null check, so a login response without a role id
        // would throw here.
        if (loginModel.getMember_role_id().equals(RoleHelper.cashier_role)) {
            // The separate RoleHelper alarm is scheduled only for a cashier when the customer-app
            // flag or the online-order flag is set.
            if (M.isCustApp(context) || M.isOnlineOrder(context)) {
                RoleHelper.scheduleAlarm(context);
            }

            // For kitchen users this dismissal is not needed, because they reach this method
            // without a progress dialog.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // Both receipt barcode support and cashier permission must be true to offer the
            // bill-counter option. For example, barcode on but permission false falls through to
            // the business-type check.
            if (M.isReceiptBarcode(context) && M.isCashierPermission(context)) { // show 3 options
                final Dialog sDialog = new Dialog(context);
                sDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                sDialog.setCancelable(false);
                sDialog.setContentView(R.layout.dialog_choose_view);
                sDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                TextView tvtakeaway = sDialog.findViewById(R.id.tvtakeaway);
                TextView tvdinein = sDialog.findViewById(R.id.tvdinein);
                TextView tvbillcounter = sDialog.findViewById(R.id.tvbillcounter);
                // The bill-counter option is hidden in the shared layout and only made visible in
                // this three-option case.
                tvbillcounter.setVisibility(View.VISIBLE);

                tvtakeaway.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        M.setView(RoleHelper.takeaway, context);
                        sDialog.dismiss();
                        Intent intent = new Intent(context, HomeActivity.class);
                        // finish is called before startActivity so the login screen leaves the
                        // back stack. The start still works because finish only schedules the
                        // activity's destruction.
                        finish();
                        context.startActivity(intent);
                    }
                });
                tvdinein.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        M.setView(RoleHelper.dinein, context);
                        sDialog.dismiss();
                        Intent intent = new Intent(context, TableMainActivity.class);
                        finish();
                        context.startActivity(intent);
                    }
                });
                tvbillcounter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        M.setView(RoleHelper.billcounter, context);
                        sDialog.dismiss();
                        Intent intent = new Intent(context, BarcodeOrderDetail.class);
                        finish();
                        context.startActivity(intent);
                    }
                });
                sDialog.show();
            } else if (M.getType(context).equals("3")) {
                final Dialog sDialog = new Dialog(context);
                sDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                sDialog.setCancelable(false);
                sDialog.setContentView(R.layout.dialog_choose_view);
                sDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                TextView tvtakeaway = sDialog.findViewById(R.id.tvtakeaway);
                TextView tvdinein = sDialog.findViewById(R.id.tvdinein);

                tvtakeaway.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        M.setView(RoleHelper.takeaway, context);
                        sDialog.dismiss();
                        Intent intent = new Intent(context, HomeActivity.class);
                        finish();
                        context.startActivity(intent);
                    }
                });
                tvdinein.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        M.setView(RoleHelper.dinein, context);
                        sDialog.dismiss();
                        Intent intent = new Intent(context, TableMainActivity.class);
                        finish();
                        context.startActivity(intent);
                    }
                });
                sDialog.show();
            } else {
                // Every other cashier case goes straight to takeaway without a dialog.
                M.setView(RoleHelper.takeaway, context);
                Intent intent = new Intent(context, HomeActivity.class);
                finish();
                context.startActivity(intent);
            }
        } else if (loginModel.getMember_role_id().equals(RoleHelper.kitchen_role)) {
            // The kitchen dialog does not disable cancelling. Back or an outside tap can dismiss
            // it and leave the user on the login screen with nothing stored for the view mode.
            final Dialog kDialog = new Dialog(context);
            kDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            kDialog.setContentView(R.layout.dialog_kitchen_specification);
            kDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            Button btncloud = kDialog.findViewById(R.id.btncloud);
            btncloud.setTypeface(AppConst.font_regular(context));
            Button btnwifi = kDialog.findViewById(R.id.btnwifi);
            btnwifi.setTypeface(AppConst.font_regular(context));

            btncloud.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    M.setView(RoleHelper.kitchen_cloud, context);
                    kDialog.dismiss();
                    Intent intent = new Intent(context, KitchenActivity.class);
                    finish();
                    context.startActivity(intent);
                }
            });
            btnwifi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    M.setView(RoleHelper.kitchen_wifi, context);
                    kDialog.dismiss();
                    Intent intent = new Intent(context, LocalKitchenActivity.class);
                    finish();
                    context.startActivity(intent);
                }
            });
            kDialog.show();

        }
    }

    /**
     * Schedules a one-shot broadcast to UploadPendingService one minute from now. It first cancels
     * any pending alarm that matches request code 0, then sets a new one under request code 1.
     */
    public void scheduleAlarmnew() {

        // trigger one minute from now
        Calendar calendar = new GregorianCalendar();
        // The trigger time is the current wall-clock time plus 60 × 1000 = 60,000 ms. For example,
        // a call at 10:15:30 fires at about 10:16:30.
        long triggerTime = calendar.getTimeInMillis() + 60 * 1000;

        Intent myIntent = new Intent(context, UploadPendingService.class);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        // With flags 0 this returns the existing matching PendingIntent or creates one, so cancel
        // always has an object to work with.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, myIntent, 0);
        try {
            // The cancel is wrapped in a try block so any exception is only logged and the new
            // alarm is still scheduled.
            alarmManager.cancel(pendingIntent);
        } catch (Exception e) {
            Log.e("Cancel", "AlarmManager update was not canceled. " + e.toString());
        }
        // FLAG_UPDATE_CURRENT reuses the request-code-1 PendingIntent with this intent's extras.
        // Because AlarmManager replaces an existing alarm for the same PendingIntent, calling this
        // method again moves the alarm rather than adding a second one.
        pendingIntent = PendingIntent.getBroadcast(context, 1, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC_WAKEUP uses wall-clock time and wakes the device. set may be delivered a little late
        // on newer Android versions, so the one-minute delay is approximate.
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
    }
}
