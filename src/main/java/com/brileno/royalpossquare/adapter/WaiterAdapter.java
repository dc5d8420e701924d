/*
 * Shows the restaurant's waiters as tappable rows and runs the whole sign-in for the tapped
 * waiter. A tap leads to loginWaiter, after a four-digit PIN when M.getcashierPin is true.
 * loginWaiter may branch to a device-change confirmation or a kitchen screen choice, and otherwise
 * goes to loginSuccess. loginSuccess may first ask for an opening cash balance, then shows a
 * full-screen progress dialog held in the field dialog and starts a chain of Retrofit calls:
 * getRoundingInfo, getCuisine, getAllDishes, getPaymentMode, getUnits, getDiscount and, for
 * business type "3", getTables, each started from the previous call's successful response. A
 * failed request, an error code or a lost connection dismisses that dialog and ends the chain,
 * while the last step, or getRoundingInfo when the server reports no data change, calls
 * redirectScreen to open the next activity.
 */
package com.brileno.royalpossquare.adapter;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;
import com.brileno.royalpossquare.BarcodeOrderDetail;
import com.brileno.royalpossquare.HomeActivity;
import com.brileno.royalpossquare.KitchenActivity;
import com.brileno.royalpossquare.MainActivity;
import com.brileno.royalpossquare.OutletData;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.TableMainActivity;
import com.brileno.royalpossquare.UploadPendingService;
import com.brileno.royalpossquare.WaiterListActivity;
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
import com.brileno.royalpossquare.model.Waiter;
import com.brileno.royalpossquare.model.WaiterLoginPojo;
import com.brileno.royalpossquare.tsys.TSYS;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AuthenticationAPI;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;
import com.brileno.royalpossquare.webservices.OrderAPI;
import com.brileno.royalpossquare.webservices.TableAPI;
import com.brileno.royalpossquare.webservices.WaiterAPI;

import in.arjsna.passcodeview.PassCodeView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WaiterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * TAG prefixes every Log.d written by the request callbacks; subtype is only kept from the
     * constructor.
     */
    String TAG = "WaiterAdapter", subtype;
    Context context;
    /**
     * wd is the dialog handed in by the caller and dismissed after a successful login; dialog
     * holds the full-screen progress dialog that every sync step checks and dismisses on failure;
     * dialog1 holds the PIN dialog of the most recently tapped row.
     */
    Dialog wd, dialog, dialog1;
    private List<Waiter> list;


    /**
     * Set only when the context is a WaiterListActivity or MainActivity. When it stays null, each
     * screen change starts the new activity but finishes nothing.
     */
    Activity activity = null;
    ConnectionDetector connectionDetector;
    /**
     * Read once here and used by the sync chain; loginWaiter, changeWaiterDevice and updateBal
     * read their own fresh copies into locals of the same names.
     */
    String restaurantid, runiqueid;

    /**
     * The list is kept as given, not copied, so getItemCount and onBindViewHolder see whatever the
     * caller's list holds at the time they run.
     */
    public WaiterAdapter(List<Waiter> list, Context context, Dialog wd, String subtype) {
        this.context = context;
        this.list = list;
        this.wd = wd;
        this.subtype = subtype;
        // The connectivity check is created once per adapter, and every request method consults it
        // before enqueueing a call.
        connectionDetector = new ConnectionDetector(this.context);
        restaurantid = M.getRestID(context);
        runiqueid = M.getRestUniqueID(context);
        if (context instanceof WaiterListActivity) {
            activity = (WaiterListActivity) context;
        } else if (context instanceof MainActivity) {
            activity = (MainActivity) context;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v;
        // getItemViewType always reports TYPE_ITEM, so every row inflates waiter_row and the
        // trailing null is never returned for this adapter's own rows.
        switch (i) {
            case TYPE_ITEM:
                v = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.waiter_row, viewGroup, false);
                return new ViewHolderPosts(v);

        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int itemType = getItemViewType(position);

        switch (itemType) {
            case TYPE_ITEM:
                final Waiter model = list.get(position);
                final ViewHolderPosts itemview = (ViewHolderPosts) holder;
                // The login request always sends the user name, even when the row shows the full
                // name.
                final String username = model.getUser_name();
                // The blank test trims first, so a full name of "  " falls back to the user name.
                // Whichever text is shown is later handed on as fullnm and passed to
                // M.setWaitername.
                if (model.getFull_name() != null && model.getFull_name().trim().length() > 0) {
                    itemview.tvname.setText(model.getFull_name());
                } else {
                    itemview.tvname.setText(model.getUser_name());
                }


                itemview.ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Chooses between asking for a PIN first and sending the login request
                        // straight away.
                        if (M.getcashierPin(context)) {
                            // Kept in the field, not a local, so the login callbacks and the No
                            // button of the device dialog can close it later.
                            dialog1 = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
                            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog1.setContentView(R.layout.dialog_waiter_password);
                            PassCodeView pinView = dialog1.findViewById(R.id.type_pin);

                            pinView.setOnTextChangeListener(new PassCodeView.TextChangeListener() {
                                @Override
                                public void onTextChanged(String pin) {
                                    // The listener runs on every change, so a request goes out
                                    // each time the entry reaches exactly four digits. A wrong PIN
                                    // leaves this dialog open, and clearing and retyping sends
                                    // another request.
                                    if (pin.length() == 4) {
                                        loginWaiter(model.getUser_id(), username, pin, context, model.getKdk_show(), "true", itemview.tvname.getText().toString());
                                    }
                                }
                            });
                            dialog1.show();
                        } else {
                            // Without a PIN step the request is sent at once with an empty
                            // password and checkpin "false". That flag later picks the generic
                            // login failure toast instead of the invalid password one.
                            loginWaiter(model.getUser_id(), username, "", context, model.getKdk_show(), "false", itemview.tvname.getText().toString());
                        }
                    }
                });
                break;


        }
    }

    /**
     * Cancels the request-code-0 broadcast PendingIntent for UploadPendingService, then sets a
     * one-shot RTC_WAKEUP alarm with request code 1 and FLAG_UPDATE_CURRENT. Because
     * AlarmManager.set replaces an existing alarm for an equal PendingIntent, repeated calls push
     * the single pending alarm forward instead of stacking alarms.
     */
    public void scheduleAlarmnew() {
        // Create an Intent to broadcast to the UploadPendingService
        GregorianCalendar mCalendar = new GregorianCalendar();
        // Wall-clock trigger time one minute ahead: if the calendar reads T milliseconds, the
        // alarm fires at T + 60000.
        Long nextDate = mCalendar.getTimeInMillis() + 60000;
        Intent mNotificationReceiverIntent = new Intent(context,
                UploadPendingService.class);


        // Create an PendingIntent that holds the NotificationReceiverIntent
        PendingIntent mNotificationReceiverPendingIntent = PendingIntent.getBroadcast(
                context, 0, mNotificationReceiverIntent, 0);


        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        try {
            // A failure to cancel is only logged, and the new alarm below is still scheduled.
            alarmManager.cancel(mNotificationReceiverPendingIntent);

        } catch (Exception e) {
            Log.e("Cancel", "AlarmManager update was not canceled. " + e.toString());
        }
        // Set a one-time alarm 60 seconds from now
        alarmManager.set(AlarmManager.RTC_WAKEUP,
                nextDate, PendingIntent.getBroadcast(context, 1,
                        mNotificationReceiverIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT));
    }


    @Override
    public long getItemId(int position) {
        // The id is the row position, so it follows the position and not a particular waiter.
        return position;
    }

    @Override
    public int getItemCount() {
        // One row per waiter; an empty list shows no rows and nothing can be tapped.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only one kind of row exists, so every position maps to TYPE_ITEM.
        return TYPE_ITEM;
    }

    /**
     * Single view type shared by onCreateViewHolder, onBindViewHolder and getItemViewType.
     */
    private static final int TYPE_ITEM = 1;


    /**
     * Sends the login request for one waiter and routes on the numeric success code in the body: 1
     * stores the waiter and goes on to the kitchen choice or loginSuccess, 2 asks whether to move
     * the login to this device, and any other value shows a failure toast. checkpin is the string
     * "true" or "false" and only changes which toast is shown.
     */
    private void loginWaiter(int id, String username, String pass, final Context context, String iskdk, final String checkpin, final String fullnm) {
        if (connectionDetector.isConnectingToInternet()) {
            // The device id goes with the login, except for waiters whose kdk flag is "yes", who
            // log in with an empty device id.
            String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Exact, case-sensitive match, so "Yes" or "YES" keeps the real device id.
            if (iskdk.equals("yes"))
                android_id = "";

            M.showLoadingDialog(context);

            // These shadow the fields and are read fresh at each call.
            final String restaurantid = M.getRestID(context);
            final String runiqueid = M.getRestUniqueID(context);
            WaiterAPI service = APIServiceHeader.createService(context, WaiterAPI.class);
            Call<WaiterLoginPojo> userCall = service.waiterLogin(restaurantid, runiqueid, username, pass, checkpin, android_id);
            userCall.enqueue(new Callback<WaiterLoginPojo>() {
                @Override
                public void onResponse(Call<WaiterLoginPojo> call, Response<WaiterLoginPojo> response) {

                    // Only an HTTP success reaches body handling; error codes fall to the branch
                    // below, which logs and hides the loading dialog.
                    if (response.isSuccessful()) {
                        final WaiterLoginPojo loginPojo = response.body();

                        // Hidden before any branching, so a null body ends the flow silently with
                        // the loading dialog already gone.
                        M.hideLoadingDialog();
                        if (loginPojo != null) {
                            if (loginPojo.getSuccess() == 1) {


                                // Both the PIN dialog and the caller's dialog close before the
                                // waiter data is passed on, so neither stays over the next screen.
                                if (dialog1 != null && dialog1.isShowing())
                                    dialog1.dismiss();
                                if (wd != null && wd.isShowing())
                                    wd.dismiss();
                                // The int id is turned into text by string concatenation: id 7
                                // becomes "7".
                                M.setWaiterid(id + "", context);
                                M.setWaitername(fullnm, context);
                                M.setWaiterPin(loginPojo.getPin(), context);
                                M.setAllowBarcode(loginPojo.getAllow_barcode_payment(), context);


                                /*for topic quote*/
                                if (loginPojo.getTopic_data() != null) {
                                    try {
                                        // Builds the topic JSON from only the non-empty parts:
                                        // quote "Hi", an empty category and image "a.png" give
                                        // {"text":"Hi","img":"a.png"}. loginSuccess and updateBal
                                        // read these same three keys.
                                        JSONObject json = new JSONObject();
                                        if (loginPojo.getTopic_data().getQuote_text() != null && !loginPojo.getTopic_data().getQuote_text().isEmpty())
                                            json.put("text", loginPojo.getTopic_data().getQuote_text());
                                        if (loginPojo.getTopic_data().getCategory_name() != null && !loginPojo.getTopic_data().getCategory_name().isEmpty())
                                            json.put("cat", loginPojo.getTopic_data().getCategory_name());
                                        if (loginPojo.getTopic_data().getImage_name() != null && !loginPojo.getTopic_data().getImage_name().isEmpty())
                                            json.put("img", loginPojo.getTopic_data().getImage_name());
                                        // On a JSONException nothing is passed on, and the catch
                                        // below ignores it.
                                        M.setTopic(json.toString(), context);
                                    } catch (JSONException e) {

                                    }

                                } else {
                                    // When the response carries no topic data, null is passed in
                                    // place of a JSON string.
                                    M.setTopic(null, context);

                                }
                                /*for topic quote*/
                                if (loginPojo.getAllow_payment() != null)
                                    M.setCashierPermission(Boolean.parseBoolean(loginPojo.getAllow_payment()), context);
                                // A kdk waiter stops at the choice dialog: loginSuccess is not
                                // called, so no opening balance prompt, progress dialog or sync
                                // chain runs for this path.
                                if (iskdk.equals("yes")) {
                                    /*for check kitchen specification*/
                                    final Dialog kDialog = new Dialog(context);
                                    kDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    kDialog.setContentView(R.layout.dialog_kitchen_specification);
                                    Window window = kDialog.getWindow();
                                    // The window is widened to the screen width after the content
                                    // is set; the height follows the content.
                                    window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    Button c = (Button) kDialog.findViewById(R.id.btncloud);
                                    c.setTypeface(AppConst.font_regular(context));
                                    Button w = (Button) kDialog.findViewById(R.id.btnwifi);
                                    w.setTypeface(AppConst.font_regular(context));
                                    c.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            kDialog.dismiss();
                                            // The cloud button opens KitchenActivity, finishing
                                            // the hosting activity first when one was captured.
                                            Intent i = new Intent(context, KitchenActivity.class);
                                            if (activity != null) {
                                                activity.finish();
                                            }
                                            context.startActivity(i);

                                        }
                                    });
                                    w.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            kDialog.dismiss();
                                            // The wifi button opens LocalKitchenActivity the same
                                            // way.
                                            Intent i = new Intent(context, LocalKitchenActivity.class);
                                            if (activity != null) {
                                                activity.finish();
                                            }
                                            context.startActivity(i);

                                        }
                                    });
                                    kDialog.show();
                                    /*for check kitchen specification*/
                                } else {

                                    loginSuccess(loginPojo);

                                }
                            } else if (loginPojo.getSuccess() == 2) {
                                // Local dialog that shadows the progress-dialog field; it asks
                                // whether to move this waiter's login to the current device.
                                final Dialog dialog = new Dialog(context);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_custom_alert);
                                TextView tvmsg = (TextView) dialog.findViewById(R.id.tvmsg);
                                tvmsg.setText(context.getString(R.string.alert_msg_user_login_in_another_device));
                                TextView no = (TextView) dialog.findViewById(R.id.btncancel);
                                no.setText(context.getString(R.string.txt_no));
                                TextView yes = (TextView) dialog.findViewById(R.id.btnok);
                                yes.setText(context.getString(R.string.txt_yes));
                                // Declining closes both this prompt and the PIN dialog, so the
                                // waiter has to tap the row again to retry.
                                no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        if (dialog1 != null && dialog1.isShowing())
                                            dialog1.dismiss();
                                    }
                                });
                                yes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        // Accepting reuses the same waiter id and display name for
                                        // the device-change request.
                                        changeWaiterDevice(id, fullnm);
                                    }
                                });
                                dialog.show();
                            } else {
                                // String comparison, so only the exact value "true" selects the
                                // invalid password message.
                                if (checkpin.equals("true")) {
                                    Toast.makeText(context, R.string.invalid_pwd, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, context.getString(R.string.login_fail), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else {
                        // The status code and error body are only logged; no message is shown to
                        // the user.
                        int statusCode = response.code();
                        // handle request errors yourself
                        ResponseBody errorBody = response.errorBody();

                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        M.hideLoadingDialog();
                    }

                }

                @Override
                public void onFailure(Call<WaiterLoginPojo> call, Throwable t) {
                    // Network failure only hides the loading dialog and logs the message; the PIN
                    // dialog, if any, stays open.
                    M.hideLoadingDialog();
                    Log.d(TAG, "fail:" + t.getMessage());
                }
            });


        } else {
            // Offline, no request is made and any PIN dialog stays open.
            M.showToast(context, context.getString(R.string.no_internet_error));
        }

    }

    /**
     * Asks the server to move the waiter's login to this device and, on success code 1, stores the
     * same waiter data as loginWaiter before calling loginSuccess. Unlike loginWaiter it does not
     * update the topic, has no kdk branch, and does nothing visible for other success codes.
     */
    private void changeWaiterDevice(int id, String fullnm) {
        if (connectionDetector.isConnectingToInternet()) {
            // The real device id is always sent here; there is no blanking for kdk waiters.
            String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            M.showLoadingDialog(context);
            final String restaurantid = M.getRestID(context);
            final String runiqueid = M.getRestUniqueID(context);
            AuthenticationAPI service = APIServiceHeader.createService(context, AuthenticationAPI.class);
            // The waiter id is sent as text, for example 7 as "7".
            Call<WaiterLoginPojo> userCall = service.changeWaiterDevice(restaurantid, runiqueid, id + "", android_id);

            userCall.enqueue(new Callback<WaiterLoginPojo>() {
                @Override
                public void onResponse(Call<WaiterLoginPojo> call, Response<WaiterLoginPojo> response) {

                    if (response.isSuccessful()) {
                        final WaiterLoginPojo loginPojo = response.body();

                        // The loading dialog is hidden before the null check, so a null body
                        // leaves the user on the waiter list with nothing shown.
                        M.hideLoadingDialog();
                        if (loginPojo != null) {
                            if (loginPojo.getSuccess() == 1) {


                                if (dialog1 != null && dialog1.isShowing())
                                    dialog1.dismiss();
                                if (wd != null && wd.isShowing())
                                    wd.dismiss();
                                M.setWaiterid(id + "", context);
                                M.setWaitername(fullnm, context);
                                M.setWaiterPin(loginPojo.getPin(), context);
                                M.setAllowBarcode(loginPojo.getAllow_barcode_payment(), context);

                                // Boolean.parseBoolean accepts only "true" in any case; "yes" or
                                // "1" give false.
                                if (loginPojo.getAllow_payment() != null)
                                    M.setCashierPermission(Boolean.parseBoolean(loginPojo.getAllow_payment()), context);

                                // This path always continues to loginSuccess, even for waiters
                                // whose kdk flag is "yes".
                                loginSuccess(loginPojo);

                            }
                        }
                    } else {
                        int statusCode = response.code();
                        // handle request errors yourself
                        ResponseBody errorBody = response.errorBody();

                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        M.hideLoadingDialog();
                    }

                }

                @Override
                public void onFailure(Call<WaiterLoginPojo> call, Throwable t) {
                    M.hideLoadingDialog();
                    Log.d(TAG, "fail:" + t.getMessage());
                }
            });


        } else {
            M.showToast(context, context.getString(R.string.no_internet_error));
        }

    }

    /**
     * Passes per-login values to M, then either asks for the opening cash balance or goes straight
     * to the progress dialog and getRoundingInfo. Both paths reach the same progress dialog and
     * sync chain; the balance path reaches them only through updateBal's successful response.
     */
    private void loginSuccess(final WaiterLoginPojo loginPojo) {
        // The last order number from the response is what gets passed to M.setToken.
        M.setToken(loginPojo.getLast_order_no(), context);
        M.setFOCLimit(loginPojo.getFoc_amt(), context);
        M.setFOCAmount(loginPojo.getFoc_order_amt(), context);
        // Pattern yyyy-MM-dd in the device's default time zone, so the FOC date is the local
        // calendar day of this login.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = df.format(new Date());
        M.setFOCDate(currentDate, context);

        // Only the exact strings "true" and "false" call M.setCheckFOC; null or any other value
        // makes no call here.
        if (loginPojo.getCheck_foc() != null) {
            if (loginPojo.getCheck_foc().equals("true")) {
                M.setCheckFOC(true, context);

            } else if (loginPojo.getCheck_foc().equals("false")) {
                M.setCheckFOC(false, context);

            }
        }
        // The balance prompt needs M.getCashDrawer to return "on" and daily_balance_addded to be
        // "false". Any other value, including null for either, goes straight to the progress path.
        if (M.getCashDrawer(context) != null && M.getCashDrawer(context).equals("on") && loginPojo.getDaily_balance_addded() != null && loginPojo.getDaily_balance_addded().equals("false")) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Full-screen size is applied to the window before the content view is set.
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

            dialog.setContentView(R.layout.dialog_opening_bal);
            // Back and outside taps cannot close it; only Submit or the close icon can.
            dialog.setCancelable(false);
            TextInputLayout til1 = (TextInputLayout) dialog.findViewById(R.id.til1);
            TextInputLayout til2 = (TextInputLayout) dialog.findViewById(R.id.til2);
            til1.setTypeface(AppConst.font_regular(context));
            til2.setTypeface(AppConst.font_regular(context));
            final EditText etbal = (EditText) dialog.findViewById(R.id.etopeningbal);
            ImageView ivc = (ImageView) dialog.findViewById(R.id.ivclose);
            Button sub = (Button) dialog.findViewById(R.id.btnsubmit);
            // The field starts at "0" with the cursor placed after it (selection 1), so typed
            // digits go after the zero unless it is cleared first.
            etbal.setText("0");
            etbal.setSelection(etbal.getText().toString().length());
            sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Emptiness is tested on the trimmed text, but the untrimmed text is sent: " 5
                    // " is sent as " 5 ", while "   " shows the empty_balance error.
                    if (etbal.getText().toString().trim().length() > 0) {

                        String bal = etbal.getText().toString();
                        // Closed before the request starts, so a failed balance update leaves no
                        // balance dialog to retry from.
                        dialog.dismiss();

                        updateBal(loginPojo, bal, context);

                    } else {
                        etbal.setError(context.getString(R.string.empty_balance));
                    }

                }
            });
            ivc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Closing without submitting ends the login here: no balance is sent, no
                    // progress dialog appears and no sync runs.
                    dialog.dismiss();

                }
            });
            dialog.show();

        } else {
            // Without a balance prompt, the balance id comes from the login response; on the
            // prompt path updateBal takes it from its own response.
            M.setdaily_balance_id(loginPojo.getBalance_id(), context);

            // Assigned to the field so every step of the chain can dismiss the same dialog on
            // failure or redirect.
            dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
            dialog.setContentView(R.layout.dialog_progress);

            ImageView iv_topic = (ImageView) dialog.findViewById(R.id.ivtopic);
            TextView tv_topic = (TextView) dialog.findViewById(R.id.tvtopic);
            TextView tv_cat = (TextView) dialog.findViewById(R.id.tvcat);
            TextView tvtxt = (TextView) dialog.findViewById(R.id.tvtxt);
            LinearLayout ll_topic = (LinearLayout) dialog.findViewById(R.id.lltopic);

            // AppConst.animation is given the progress text and the tvtxt view.
            AppConst.animation(context.getString(R.string.progress_dialog_txt), tvtxt, context);

            // The topic area appears only when the stored topic parses and has at least one
            // non-empty part. A JSONException is ignored, leaving the area as the layout defines
            // it.
            if (M.getTopic(context) != null) {
                try {
                    JSONObject topic_obj = new JSONObject(M.getTopic(context));
                    if (topic_obj.has("text") && !topic_obj.getString("text").isEmpty()) {
                        // The quote is rendered with Html.fromHtml, so markup in the text is
                        // applied, not shown literally.
                        tv_topic.setText(Html.fromHtml(topic_obj.getString("text")));
                        tv_topic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                        ll_topic.setVisibility(View.VISIBLE);
                    }
                    if (topic_obj.has("cat") && !topic_obj.getString("cat").isEmpty()) {
                        tv_cat.setText(topic_obj.getString("cat"));
                        tv_cat.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                        ll_topic.setVisibility(View.VISIBLE);
                    }

                    if (topic_obj.has("img") && !topic_obj.getString("img").isEmpty()) {
                        // Picasso loads the image asynchronously from a fixed base path plus the
                        // stored file name.
                        Picasso.get().load("https://vendor.example/pos/public/uploads/topics/" + topic_obj.getString("img")).into(iv_topic);
                        iv_topic.setVisibility(View.VISIBLE);
                        ll_topic.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {

                }
            }

            dialog.show();
            // The sync chain starts only after the dialog is showing, so its failure branches
            // always find a dialog to dismiss.
            getRoundingInfo();
        }
    }

    /**
     * Sends the opening balance for the waiter id passed to M.setWaiterid during login. On success
     * code 1 it shows the same progress dialog as loginSuccess and starts getRoundingInfo. Other
     * codes, error responses and failures only hide the loading dialog, which leaves the user on
     * the waiter list.
     */
    private void updateBal(final WaiterLoginPojo loginPojo, String bal, final Context context) {
        if (connectionDetector.isConnectingToInternet()) {

            M.showLoadingDialog(context);

            final String restaurantid = M.getRestID(context);
            final String runiqueid = M.getRestUniqueID(context);
            WaiterAPI service = APIServiceHeader.createService(context, WaiterAPI.class);

            // Entry type "opening" with the typed amount; the remaining arguments are sent as an
            // empty string and nulls.
            final Call<SuccessPojo> mount = service.updateBalance(restaurantid, runiqueid, "opening", M.getWaiterid(context), bal, "", null, null, null);
            mount.enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {


                    if (response.isSuccessful()) {
                        final SuccessPojo successPojo = response.body();

                        M.hideLoadingDialog();

                        if (successPojo != null && successPojo.getSuccess() == 1) {
                            // The balance id comes from this response, not from the login
                            // response.
                            M.setdaily_balance_id(successPojo.getDaily_balance_id(), context);
                            // Same progress dialog setup as the non-prompt path in loginSuccess,
                            // repeated here because this runs later, inside the request callback.
                            dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
                            dialog.setContentView(R.layout.dialog_progress);

                            ImageView iv_topic = (ImageView) dialog.findViewById(R.id.ivtopic);
                            TextView tv_topic = (TextView) dialog.findViewById(R.id.tvtopic);
                            TextView tv_cat = (TextView) dialog.findViewById(R.id.tvcat);
                            TextView tvtxt = (TextView) dialog.findViewById(R.id.tvtxt);
                            LinearLayout ll_topic = (LinearLayout) dialog.findViewById(R.id.lltopic);

                            AppConst.animation(context.getString(R.string.progress_dialog_txt), tvtxt, context);

                            if (M.getTopic(context) != null) {
                                try {
                                    JSONObject topic_obj = new JSONObject(M.getTopic(context));
                                    if (topic_obj.has("text") && !topic_obj.getString("text").isEmpty()) {
                                        tv_topic.setText(Html.fromHtml(topic_obj.getString("text")));
                                        tv_topic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                                        ll_topic.setVisibility(View.VISIBLE);
                                    }
                                    if (topic_obj.has("cat") && !topic_obj.getString("cat").isEmpty()) {
                                        tv_cat.setText(topic_obj.getString("cat"));
                                        tv_cat.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                                        ll_topic.setVisibility(View.VISIBLE);
                                    }

                                    if (topic_obj.has("img") && !topic_obj.getString("img").isEmpty()) {
                                        Picasso.get().load("https://vendor.example/pos/public/uploads/topics/" + topic_obj.getString("img")).into(iv_topic);
                                        iv_topic.setVisibility(View.VISIBLE);
                                        ll_topic.setVisibility(View.VISIBLE);
                                    }
                                } catch (JSONException e) {

                                }
                            }

                            dialog.show();
                            // Starts the sync chain only after a successful opening balance
                            // update.
                            getRoundingInfo();


                        }
                    } else {
                        int statusCode = response.code();
                        // handle request errors yourself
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
     * First catalog step of the chain. It replaces every cuisine row with the response list,
     * records a sync time and moves on to getAllDishes. Error codes, failures and lack of
     * connection dismiss the progress dialog, which ends the chain.
     */
    private void getCuisine() {
        if (connectionDetector.isConnectingToInternet()) {

            CuisineDishAPI service = APIServiceHeader.createService(context, CuisineDishAPI.class);
            Call<List<CuisineListPojo>> all_cuisine = service.getCuisines(restaurantid, runiqueid);


            all_cuisine.enqueue(new Callback<List<CuisineListPojo>>() {
                @Override
                public void onResponse(Call<List<CuisineListPojo>> call, Response<List<CuisineListPojo>> response) {

                    if (response.isSuccessful()) {
                        final List<CuisineListPojo> cuisines = response.body();

                        // A successful response with a null body keeps the old cuisine rows, yet
                        // the chain still moves on.
                        if (cuisines != null) {
                            DBCusines dbCusines = new DBCusines(context);
                            // All rows are deleted before insertion, so the table ends up holding
                            // exactly the server's list.
                            dbCusines.deleteallcuisine();
                            for (CuisineListPojo cuisine : cuisines) {
                                dbCusines.addCusines(cuisine);

                            }

                        }

                        // Local time stamp in the form yyyy-MM-dd HH:mm:ss with a 24-hour clock;
                        // the latest value is what getRoundingInfo hands to the server through
                        // M.getUpdateTime.
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String currentDate = df.format(new Date());
                        Log.d(TAG, "timing:" + currentDate);
                        M.setUpdateTime(currentDate, context);
                        getAllDishes();

                    } else {
                        int statusCode = response.code();
                        // handle request errors yourself
                        ResponseBody errorBody = response.errorBody();

                        Log.d(TAG, "error:" + statusCode + " " + errorBody);

                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();

                    }

                }

                @Override
                public void onFailure(Call<List<CuisineListPojo>> call, Throwable t) {
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                    Log.d(TAG, "cuisine fail:" + t.getMessage());
                }
            });
        } else {
            // With no connection the chain stops here with a toast, and the progress dialog is
            // closed so the user is not left waiting.
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();

        }

    }

    /**
     * Rebuilds dishes together with their preferences, modifiers and combos, then calls
     * getPaymentMode. The four tables are emptied before any inserts, so a failure while inserting
     * leaves them partly filled.
     */
    private void getAllDishes() {
        if (connectionDetector.isConnectingToInternet()) {

            CuisineDishAPI service = APIServiceHeader.createService(context, CuisineDishAPI.class);
            Call<List<DishPojo>> all_cuisine = service.getDishes(restaurantid, runiqueid);


            all_cuisine.enqueue(new Callback<List<DishPojo>>() {
                @Override
                public void onResponse(Call<List<DishPojo>> call, Response<List<DishPojo>> response) {

                    if (response.isSuccessful()) {
                        final List<DishPojo> dishes = response.body();
                        DBDishes dbDishes = new DBDishes(context);
                        // These four tables are cleared only when the body is non-null, so a
                        // successful response with a null body keeps the earlier dishes,
                        // preferences, modifiers and combos.
                        if (dishes != null) dbDishes.deleteallcuisine();
                        DBPreferences dbPreferences = new DBPreferences(context);
                        if (dishes != null) dbPreferences.deleteAllPre();
                        DBModifier modifier = new DBModifier(context);
                        if (dishes != null) modifier.deleteAllModi();
                        DBCombo combo = new DBCombo(context);
                        if (dishes != null) combo.deleteAllPre();

                        if (dishes != null) {
                            for (DishPojo dish : dishes) {
                                String dishid = dish.getDishid();

                                dbDishes.addDishes(dish);

                                // preflag must be exactly "true". A null pre list skips both the
                                // preferences and the modifier categories of that dish.
                                if (dish.getPreflag().equals("true")) {
                                    if (dish.getPre() != null) {
                                        for (PreModel preModel : dish.getPre()) {
                                            dbPreferences.addPref(preModel, dishid);
                                        }
                                        // Modifier categories are stored only inside the
                                        // preference branch, so a dish with preflag other than
                                        // "true" gets no modifiers.
                                        for (Modifier_cat cat : dish.getModifier_cat()) {
                                            modifier.check(cat, dishid);
                                        }
                                    }
                                }
                                // Combos are checked separately from preferences; a null flag or a
                                // null item list adds nothing for that dish.
                                if (dish.getCombo_flag()!= null && dish.getCombo_flag().equals("true")) {
                                    if (dish.getCombo_item() != null) {
                                        for (ComboModel comboModel : dish.getCombo_item()) {
                                            combo.addcombo(comboModel, dishid);
                                        }
                                    }
                                }

                            }
                        }

                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String currentDate = df.format(new Date());
                        Log.d(TAG, "timing:" + currentDate);
                        M.setUpdateTime(currentDate, context);
                        // Payment modes are fetched next even when the body was null.
                        getPaymentMode();

                    } else {
                        int statusCode = response.code();
                        // handle request errors yourself
                        ResponseBody errorBody = response.errorBody();

                        Log.d(TAG, "error:" + statusCode + " " + errorBody);

                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();

                    }

                }

                @Override
                public void onFailure(Call<List<DishPojo>> call, Throwable t) {
                    Log.d(TAG, "dish fail:" + t.getMessage());
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                }
            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();

        }

    }


    /**
     * Fetches outlet settings and passes each to M. When the server reports is_data_updated "no",
     * the catalog steps are skipped and the flow goes straight to redirectScreen; any other value,
     * null included, continues with getCuisine.
     */
    void getRoundingInfo() {
        if (connectionDetector.isConnectingToInternet()) {

            OrderAPI service = APIServiceHeader.createService(context, OrderAPI.class);
            // Sends the waiter id together with the last sync time stamp.
            Call<RoundingPojo> payment_mode = service.getRoundingInfo(restaurantid, runiqueid, M.getWaiterid(context), M.getUpdateTime(context));

            payment_mode.enqueue(new Callback<RoundingPojo>() {
                @Override
                public void onResponse(Call<RoundingPojo> call, Response<RoundingPojo> response) {

                    if (response.isSuccessful()) {
                        RoundingPojo pojo = response.body();

                        // A null body ends the chain here, with the progress dialog dismissed.
                        if (pojo == null) {
                            if (dialog != null && dialog.isShowing())
                                dialog.dismiss();
                            return;
                        }

                        if (pojo != null) {

                            // Rounding counts as on only when the flag is exactly "on" and
                            // rounding_id is present and not "0"; for example "on" with id "0"
                            // calls M.setRoundFormat(false).
                            if ("on".equals(pojo.getIs_rounding_on()) && pojo.getRounding_id() != null && !pojo.getRounding_id().equals("0")) {
                                try {
                                    JSONObject json = new JSONObject();
                                    json.put("val_interval", pojo.getInterval_number());
                                    json.put("rule_tag", pojo.getRounding_tag());
                                    json.put("rounding_id", pojo.getRounding_id());
                                    // Concatenating with "" turns the object into its JSON text,
                                    // such as {"val_interval":…,"rule_tag":…,"rounding_id":"2"}.
                                    M.setRoundBoundary(json + "", context);
                                    M.setRoundFormat(true, context);
                                } catch (JSONException e) {

                                }
                            } else {
                                M.setRoundFormat(false, context);
                            }
                            // A null value leaves the without-tax price setting untouched, while
                            // "true" or "false" are parsed.
                            if (pojo.getShow_item_price_without_tax() != null) {
                                M.setPriceWT(Boolean.parseBoolean(pojo.getShow_item_price_without_tax()), context);
                            }
                            if (pojo.getAllow_payment() != null)
                                M.setCashierPermission(Boolean.parseBoolean(pojo.getAllow_payment()), context);
                            M.setOutletPin(pojo.getPin(), context);
                            M.setPointsAmt(pojo.getPoints_per_one_currency(), context);
                            if (pojo.getService_charges() != null) {
                                // Anything except the exact text "disable" turns service charge
                                // on, so "enable" and "" both give true; null makes no call.
                                if (!pojo.getService_charges().equals("disable"))
                                    M.setServiceCharge(true, context);
                                else
                                    M.setServiceCharge(false, context);
                            }
                            // For these two PIN flags and most of the switches below, only the one
                            // exact keyword gives true; null or any other text gives false.
                            if (pojo.getCheck_pin_admin() != null && pojo.getCheck_pin_admin().equals("true"))
                                M.setPin(true, context);
                            else
                                M.setPin(false, context);
                            if (pojo.getCheck_pin_cashier() != null && pojo.getCheck_pin_cashier().equals("true"))
                                M.setcashierPin(true, context);
                            else
                                M.setcashierPin(false, context);

                            // These values are passed on as received, nulls included.
                            M.setDecimalVal(pojo.getDecimal_value(), context);
                            M.setRestName(pojo.getName(), context);
                            M.setRestAddress(pojo.getAddress(), context);
                            M.setRestPhoneNumber(pojo.getPhno(), context);
                            M.setRestImg(pojo.getLogo(), context);
                            M.setCurrency(pojo.getCurrency(), context);
                            M.setGST(pojo.getGst_no(), context);
                            M.setCashDrawer(pojo.getCash_drawer(), context);
                            M.setBrandName(pojo.getBrand_name(), context);
                            M.setType(pojo.getType_of_business(), context);
                            M.setReportingemails(pojo.getReporting_emails(), context);
                            M.setTrackInventory(pojo.getRecipe_inventory(), context);
                            M.setDeduction(pojo.getStart_stock_deduct(), context);
                            M.setPlanid(pojo.getPlan_id() + "", context);
                            M.setfooterphone(pojo.getRecipt_footer_phone(), context);
                            M.setExpiry(pojo.getMembership_end_date(), context);
                            M.setPackcharge(pojo.getPackaging_charge(), context);



                            if (pojo.getUrbanpiper_status() != null && pojo.getUrbanpiper_status().equals("on"))
                                M.setOnlineOrder(true, context);
                            else
                                M.setOnlineOrder(false, context);

                            // When present, this limit replaces the one set from the login
                            // response in loginSuccess.
                            if (pojo.getFoc_amt() != null)
                                M.setFOCLimit(pojo.getFoc_amt(), context);

                            // Same exact "true"/"false" rule as in loginSuccess; other values
                            // leave the FOC check as it was.
                            if (pojo.getCheck_foc() != null) {
                                if (pojo.getCheck_foc().equals("true")) {
                                    M.setCheckFOC(true, context);

                                } else if (pojo.getCheck_foc().equals("false")) {
                                    M.setCheckFOC(false, context);

                                }
                            }

                            if (pojo.getIs_customer_app_enabled() != null && pojo.getIs_customer_app_enabled().equals("yes"))
                                M.setCustApp(true, context);
                            else
                                M.setCustApp(false, context);

                            if (pojo.getBarcode_receipt_payment() != null && pojo.getBarcode_receipt_payment().equals("enable"))
                                M.setReceiptBarcode(true, context);
                            else
                                M.setReceiptBarcode(false, context);
                        }
                        // Sits outside the non-null block, yet pojo cannot be null here because of
                        // the early return above.
                        M.setAdvanceOrder(pojo.getAdvance_order(),
                                context);

                        M.setMaxDate(
                                pojo.getAdv_order_duration(), context);

                        if (pojo.getAllow_update_order() != null && pojo.getAllow_update_order().equals("enable"))
                            M.setAllowUpdate(true, context);
                        else
                            M.setAllowUpdate(false, context);
                        if (pojo.getAllow_item_wise_discount() != null && pojo.getAllow_item_wise_discount().equals("enable"))
                            M.setItemDiscount(true, context);
                        else
                            M.setItemDiscount(false, context);
                        // Inverted default: item master is on unless the value is exactly
                        // "disable", and a null value also turns it on.
                        if (pojo.getItem_master_on_app()!= null && pojo.getItem_master_on_app().equals("disable"))
                            M.setItemMaster(false, context);
                        else
                            M.setItemMaster(true, context);
                        if (pojo.getSquare_enable()!= null && pojo.getSquare_enable().equals("true"))
                            M.setSquare(true, context);
                        else
                            M.setSquare(false, context);
                        M.setSquarePT(pojo.getSquare_mapped_pay_mode(), context);
                        M.setKiosk(pojo.getKiosk_url(), context);
                        // The payment-terminal values are passed on only when present, while the
                        // next three keys are passed even when null.
                        if (pojo.getTsys_enable() != null)
                            M.saveVal(M.key_tsys, pojo.getTsys_enable(), context);
                        if (pojo.getTsys_mapped_pay_mode() != null)
                            M.saveVal(M.key_tsys_paymode, pojo.getTsys_mapped_pay_mode(), context);
                        M.saveVal(M.key_self_ordering,pojo.getSelf_ordering(), context);
                        M.saveVal(M.key_tip_cal,pojo.getTip_calculation(), context);
                        M.saveVal(M.key_tip_pref,pojo.getTip_calculation_preference(), context);
                        TSYS.setTsys(pojo.getTsys_name(),pojo.getKey(),pojo.getSite_id(),context);
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String currentDate = df.format(new Date());
                        Log.d(TAG, "timing:" + currentDate);
                        // The sync stamp is updated before the is_data_updated decision, so both
                        // outcomes leave a fresh time.
                        M.setUpdateTime(currentDate, context);

                        // "no" means nothing changed on the server: the local order lists are
                        // cleared and the user is redirected with the catalog kept as it is.
                        if (pojo.getIs_data_updated() != null && pojo.getIs_data_updated().equals("no")) {
                            M.waiterLogin(true, context);
                            if (AppConst.dishorederlist != null)
                                AppConst.dishorederlist.clear();
                            if (AppConst.selidlist != null)
                                AppConst.selidlist.clear();
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            redirectScreen();
                        } else {
                            // Any other value, null included, starts the full catalog refresh.
                            getCuisine();
                        }


                    } else {
                        int statusCode = response.code();
                        // handle request errors yourself
                        ResponseBody errorBody = response.errorBody();

                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<RoundingPojo> call, Throwable t) {
                    Log.d(TAG, "payment fail:" + t.getMessage());
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                }
            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        }
    }


    /**
     * Replaces the payment types and then calls getUnits. checkField on the cuisine database runs
     * before the connectivity test, so it runs even when offline.
     */
    void getPaymentMode() {

        DBCusines dbCusines = new DBCusines(context);
        dbCusines.checkField();

        if (connectionDetector.isConnectingToInternet()) {

            OrderAPI service = APIServiceHeader.createService(context, OrderAPI.class);
            Call<List<PaymentModePojo>> payment_mode = service.getPaymentMode(restaurantid, runiqueid);

            payment_mode.enqueue(new Callback<List<PaymentModePojo>>() {
                @Override
                public void onResponse(Call<List<PaymentModePojo>> call, Response<List<PaymentModePojo>> response) {

                    if (response.isSuccessful()) {
                        List<PaymentModePojo> payment = response.body();

                        // A null body keeps the old payment types but the chain still continues.
                        if (payment != null) {
                            DBPaymentType dbPaymentType = new DBPaymentType(context);
                            dbPaymentType.deletealltype();
                            for (PaymentModePojo pay : payment) {
                                dbPaymentType.addType(pay);

                            }

                        }
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String currentDate = df.format(new Date());
                        Log.d(TAG, "timing:" + currentDate);
                        M.setUpdateTime(currentDate, context);
                        getUnits();
                    } else {
                        int statusCode = response.code();
                        // handle request errors yourself
                        ResponseBody errorBody = response.errorBody();

                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<List<PaymentModePojo>> call, Throwable t) {
                    Log.d(TAG, "payment fail:" + t.getMessage());
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                }
            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        }
    }

    /**
     * Replaces all units with the response list and then calls getDiscount; a null body keeps the
     * old units.
     */
    void getUnits() {

        if (connectionDetector.isConnectingToInternet()) {

            CuisineDishAPI service = APIServiceHeader.createService(context, CuisineDishAPI.class);
            Call<List<UnitPojo>> units = service.getUnitList(restaurantid, runiqueid);

            units.enqueue(new Callback<List<UnitPojo>>() {
                @Override
                public void onResponse(Call<List<UnitPojo>> call, Response<List<UnitPojo>> response) {

                    if (response.isSuccessful()) {
                        List<UnitPojo> units = response.body();

                        if (units != null) {
                            DBUnit dbUnit = new DBUnit(context);
                            // Full replace: delete everything, then insert each unit from the
                            // response.
                            dbUnit.deleteall();
                            for (UnitPojo pay : units) {
                                dbUnit.addUnit(pay);

                            }

                        }
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String currentDate = df.format(new Date());
                        Log.d(TAG, "timing:" + currentDate);
                        M.setUpdateTime(currentDate, context);
                        getDiscount();
                    } else {
                        int statusCode = response.code();
                        // handle request errors yourself
                        ResponseBody errorBody = response.errorBody();

                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<List<UnitPojo>> call, Throwable t) {
                    Log.d(TAG, "payment fail:" + t.getMessage());
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                }
            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        }
    }

    /**
     * Replaces all bill offers, refreshes outlet data through OutletData.get_rest_logo_footer,
     * then either fetches tables or finishes the login, depending on the business type.
     */
    void getDiscount() {
        if (connectionDetector.isConnectingToInternet()) {

            CuisineDishAPI service = APIServiceHeader.createService(context, CuisineDishAPI.class);
            Call<List<DiscountPojo>> bill_offer = service.billOffer(restaurantid, runiqueid);

            bill_offer.enqueue(new Callback<List<DiscountPojo>>() {
                @Override
                public void onResponse(Call<List<DiscountPojo>> call, Response<List<DiscountPojo>> response) {

                    if (response.isSuccessful()) {
                        List<DiscountPojo> discount = response.body();
                        // A null body keeps the old discounts and the step still goes on to the
                        // branch below.
                        if (discount != null) {
                            DBDiscount dbDiscount = new DBDiscount(context);
                            dbDiscount.deleteall();
                            for (DiscountPojo pojo : discount) {
                                dbDiscount.addDiscount(pojo);

                            }
                        }
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String currentDate = df.format(new Date());
                        Log.d(TAG, "timing:" + currentDate);
                        M.setUpdateTime(currentDate, context);
                        // update restaurant data local
                        OutletData.get_rest_logo_footer(context);
                        // The type string is the one passed to M.setType in getRoundingInfo. For
                        // example "3" continues to getTables, while "1" finishes the login in the
                        // else branch.
                        if (M.getType(context).equalsIgnoreCase("3")) {
                            getTables(); // for dine in
                        } else {
                            M.waiterLogin(true, context);
                            // Both finishing points of the full sync, here and in getTables, arm
                            // the one-minute upload alarm.
                            scheduleAlarmnew();
                            // The shared order lists are emptied so the next waiter does not start
                            // with the previous selection.
                            if (AppConst.dishorederlist != null)
                                AppConst.dishorederlist.clear();
                            if (AppConst.selidlist != null)
                                AppConst.selidlist.clear();

                            if (dialog != null && dialog.isShowing())
                                dialog.dismiss();
                            /* for takeaway, billcounter, kiosk*/
                            redirectScreen();
                        }
                    } else {
                        int statusCode = response.code();
                        // handle request errors yourself
                        ResponseBody errorBody = response.errorBody();

                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<List<DiscountPojo>> call, Throwable t) {
                    Log.d(TAG, "discount fail:" + t.getMessage());
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                }
            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        }
    }

    /**
     * Last step for business type "3". It merges tables into the local store, then finishes the
     * login exactly as the non-dine-in branch of getDiscount does.
     */
    void getTables() {
        if (connectionDetector.isConnectingToInternet()) {

            TableAPI service = APIServiceHeader.createService(context, TableAPI.class);
            Call<List<TablePojo>> all_table = service.getAllTables(restaurantid, runiqueid);

            all_table.enqueue(new Callback<List<TablePojo>>() {
                @Override
                public void onResponse(Call<List<TablePojo>> call, Response<List<TablePojo>> response) {

                    if (response.isSuccessful()) {
                        List<TablePojo> table = response.body();

                        if (table != null) {
                            DBTable dbTable = new DBTable(context);
                            for (TablePojo pojo : table) {
                                // Merge, not replace: only tables whose id is not already stored
                                // are added, and existing rows are neither updated nor removed
                                // here.
                                boolean b = dbTable.Exists(pojo.getId());
                                if (!b)
                                    dbTable.addTable(pojo);

                            }
                        }
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String currentDate = df.format(new Date());
                        Log.d(TAG, "timing:" + currentDate);
                        M.setUpdateTime(currentDate, context);

                        // From here on the steps match the non-dine-in ending in getDiscount:
                        // login flag, upload alarm, cleared order lists, dialog dismissed,
                        // redirect.
                        M.waiterLogin(true, context);
                        scheduleAlarmnew();
                        if (AppConst.dishorederlist != null)
                            AppConst.dishorederlist.clear();
                        if (AppConst.selidlist != null)
                            AppConst.selidlist.clear();

                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();

                        redirectScreen();
                    } else {
                        int statusCode = response.code();
                        // handle request errors yourself
                        ResponseBody errorBody = response.errorBody();

                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<List<TablePojo>> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                }
            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        }
    }

    /**
     * Picks the first screen after login. The barcode check comes first, so a bill-counter view
     * with receipt barcode on always opens BarcodeOrderDetail. Type "3" with the dine-in view
     * opens TableMainActivity, and every other combination opens HomeActivity.
     */
    private void redirectScreen() {
        M.waiterLogin(true, context);

        // The extra alarm from RoleHelper.scheduleAlarm is set only when the customer app or
        // online orders are enabled.
        if (M.isCustApp(context) || M.isOnlineOrder(context)) {
            RoleHelper.scheduleAlarm(context);
        }

        // Dismissed here too because getRoundingInfo's "no" path and the end of the full sync both
        // call this method.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (M.isReceiptBarcode(context) && M.getView(context).equals(RoleHelper.billcounter)) {
            // for receipt barcode screen
            Intent itinstant = new Intent(context, BarcodeOrderDetail.class);
            // The hosting activity is finished before the next one starts, so back navigation does
            // not return to the waiter list; with no captured activity the list stays underneath.
            if (activity != null) {
                activity.finish();
            }
            context.startActivity(itinstant);
        } else if (M.getType(context).equals("3") && M.getView(context).equals(RoleHelper.dinein)) {
            // for dine-in screen
            Intent itinstant = new Intent(context, TableMainActivity.class);
            if (activity != null) {
                activity.finish();
            }
            context.startActivity(itinstant);
        } else {

            // for takeaway, billcounter, kiosk screen
            Intent itinstant = new Intent(context, HomeActivity.class);
            if (activity != null) {
                activity.finish();
            }
            context.startActivity(itinstant);
        }
    }


    /**
     * Holds the two views each waiter row uses: the name label and the clickable container.
     */
    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvname;
        LinearLayout ll;


        public ViewHolderPosts(View itemView) {
            super(itemView);

            // tvnm shows the name and llwaiter takes the tap that starts login.
            tvname = (TextView) itemView.findViewById(R.id.tvnm);
            ll = (LinearLayout) itemView.findViewById(R.id.llwaiter);

        }
    }


}
