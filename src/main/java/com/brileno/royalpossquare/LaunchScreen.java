/*
 * Decides where the app goes on launch and prepares settings that later screens read. onCreate
 * reads the installed version name and fills in a stored dial code from a bundled country list if
 * needed. It then routes the device, mostly after a two-second delay, to a secondary display,
 * language choice, login, restaurant list or the membership check. The membership check asks the
 * server for status, expiry and the current app version, and may show an inactive, update or
 * expiry dialog. It ends in redirectToMain, which picks the next screen from the stored role, view
 * and login state. That path can first reload the local dish tables through getAllDishes.
 */
package com.brileno.royalpossquare;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brileno.royalpossquare.database.DBCombo;
import com.brileno.royalpossquare.database.DBCusines;
import com.brileno.royalpossquare.database.DBDishes;
import com.brileno.royalpossquare.database.DBModifier;
import com.brileno.royalpossquare.database.DBPreferences;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.helper.RoleHelper;
import com.brileno.royalpossquare.helper.SelectLanguage;
import com.brileno.royalpossquare.localnetwork.LocalKitchenActivity;
import com.brileno.royalpossquare.model.ComboModel;
import com.brileno.royalpossquare.model.DishPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.MembershipPojo;
import com.brileno.royalpossquare.model.Modifier_cat;
import com.brileno.royalpossquare.model.PreModel;
import com.brileno.royalpossquare.model.UpdatePojo;
import com.brileno.royalpossquare.print.sunmi.CDSDualActivity;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AuthenticationAPI;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Launch activity. Every path ends by starting another screen, and most call finish() first so
 * this screen is not kept behind it.
 */
public class LaunchScreen extends AppCompatActivity {

    ConnectionDetector connectionDetector;
    String TAG = "SplashScreen";
    Context context;
    /**
     * Installed version name. getPreferncesData compares it with the server's version number to
     * choose between continuing and the update dialog. It stays empty if the package lookup fails.
     */
    String version = "";
    /**
     * Dial codes parsed from the asset, one per entry and in file order. The index of each entry
     * is its position in the JSON array.
     */
    ArrayList<String> codes = new ArrayList<>();
    /**
     * Country names kept at the same indexes as codes, so codes.get(i) and codescountry.get(i)
     * describe one entry.
     */
    ArrayList<String> codescountry = new ArrayList<>();
    /**
     * Display format for the expiry date shown in the membership dialog. Parsing of the stored
     * date uses a separate yyyy-MM-dd format.
     */
    SimpleDateFormat dtfmt = new SimpleDateFormat("dd MMM yyyy");
    /**
     * Static flag set in each onCreate. It is false only for the single device model tested below,
     * which is sent to CDSDualActivity instead of the normal flow.
     */
    public static boolean isMain = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);


        // Cleared at every launch so nothing cached from an earlier session carries over.
        new MemoryCache().clear();
        context = this;
        connectionDetector = new ConnectionDetector(context);

        try {
            // Version name of this package, read for the server version comparison. A lookup
            // failure is only logged and leaves version empty.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Model string compared exactly and case-sensitively. Any other model takes the normal
        // path.
        if (Build.MODEL.equals("t1sub14")) {
            isMain = false;
        } else {
            isMain = true;
        }

        // A stored empty dial code triggers auto-detection from the device locale. A stored
        // non-empty code is left alone.
        if (M.getcountrycode(context) != null) {
            if (M.getcountrycode(context).equals("")) {
                try {
                    JSONObject obj = new JSONObject(loadJSONFromAsset());
                    JSONArray codelist = obj.getJSONArray("country_code");
                    codes.clear();
                    codescountry.clear();
                    ArrayList<String> str = new ArrayList<>();
                    // Each entry is appended to both lists. The device country is matched against
                    // the entry's "code" field.
                    for (int j = 0; j < codelist.length(); j++) {
                        JSONObject jsonobj = codelist.getJSONObject(j);
                        String code = jsonobj.getString("code");
                        String dial_code = jsonobj.getString("dial_code");
                        str.add(jsonobj.getString("dial_code") + " (" + code + ")");
                        codes.add(jsonobj.getString("dial_code"));
                        codescountry.add(jsonobj.getString("name"));
                        if (java.util.Locale.getDefault().getCountry().equals(code)) {
                            // The list was cleared just before this loop and grows by one per
                            // pass, so codes.get(j) is the dial code of the current entry. If
                            // several entries share the locale's country, the last match is the
                            // one stored.
                            M.countrycode(codes.get(j).toString(), context);
                            Log.d("country---", M.getcountrycode(context) + "");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // When no code is stored at all, the list is parsed into the fields but no dial code
            // is saved here.
            try {
                JSONObject obj = new JSONObject(loadJSONFromAsset());
                JSONArray codelist = obj.getJSONArray("country_code");
                codes.clear();
                codescountry.clear();
                ArrayList<String> str = new ArrayList<>();
                for (int j = 0; j < codelist.length(); j++) {
                    JSONObject jsonobj = codelist.getJSONObject(j);
                    String code = jsonobj.getString("code");
                    str.add(jsonobj.getString("dial_code") + " (" + code + ")");
                    codes.add(jsonobj.getString("dial_code"));
                    codescountry.add(jsonobj.getString("name"));
                    if (java.util.Locale.getDefault().getCountry().equals(code)) {
                    }
                }

                if (str.size() > 0) {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.business_type_row, R.id.txt, str);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR, -5);

        // The secondary-display device leaves at once, with no delay and no membership check.
        if (!isMain) {
            Intent i = new Intent(context, CDSDualActivity.class);
            finish();
            startActivity(i);
        } else if (AppConst.choose_lang && (SelectLanguage.getLocale(context) == null || SelectLanguage.getLocale(context).trim().length() == 0)) {
            startActivity(new Intent(context, ChooseLangActivity.class));
        } else {
            // Routing waits 2000 ms so the launch layout stays visible. The checks run in order
            // and the first match wins.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AppConst.choose_lang) {
                        // The saved locale is applied before any later screen is created, so those
                        // screens load their text in it.
                        SelectLanguage.changeLang(SelectLanguage.getLocale(context), context);
                    }

                    // A device code with no view stored goes back to login.
                    if (M.getDeviceCode(context) != null && M.getView(context) == null) {
                        Intent intent = new Intent(LaunchScreen.this, LoginActivity.class);
                        finish();
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    } else if (M.getBrandId(context) != null && M.getBrandId(context).trim().length() > 0 && M.getRestID(context) != null && M.getRestID(context).trim().length() > 0) {
                        getPreferncesData();
                    } else if (M.getBrandId(context) != null && M.getBrandId(context).trim().length() > 0 && M.getDeviceCode(context) == null) {
                        Intent intent = new Intent(LaunchScreen.this, RestaurantListActivity.class);
                        finish();
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    } else {
                        Intent intent = new Intent(LaunchScreen.this, LoginActivity.class);
                        finish();
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    }
                }
            }, 2000);
        }

    }


    /**
     * Fetches membership state when online. Without a connection it shows a toast and falls back
     * to the expiry saved from an earlier call.
     */
    void getPreferncesData() {
        if (connectionDetector.isConnectingToInternet()) {

            Log.d(TAG, M.getRestID(context) + " " + M.getRestUniqueID(context) + " " + M.getRestUserName(context));
            // The asynchronous response lands on the callback below. The stored restaurant id and
            // unique id identify the restaurant to the server.
            APIServiceHeader.createService(context, AuthenticationAPI.class).checkMembership(M.getRestID(context), M.getRestUniqueID(context), null).enqueue(new retrofit2.Callback<MembershipPojo>() {
                @Override
                public void onResponse(Call<MembershipPojo> call, Response<MembershipPojo> response) {
                    if (response.isSuccessful()) {
                        final MembershipPojo membership = response.body();
                        // Expiry and decimal setting are saved before any branch, so
                        // checkMembership and later screens read this response's values.
                        M.setExpiry(membership.getMembership_end_date(), context);
                        M.setDecimalVal(membership.getDecimal_value(), context);

                        // An inactive restaurant gets a dialog that cannot be dismissed by back or
                        // outside touch. Both buttons end this activity.
                        if (membership.getStatus().equals("inactive")) {
                            final Dialog dialog = new Dialog(context);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_inactive_rest);
                            dialog.setCancelable(false);
                            TextView btncancel = dialog.findViewById(R.id.btncancel);
                            TextView btnok = dialog.findViewById(R.id.btnok);

                            btncancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // Stored session data is cleared before closing, so the next
                                    // launch no longer sees this restaurant's ids.
                                    M.logOut(context);
                                    finish();
                                }
                            });
                            btnok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Opens the user's chooser for a plain-text send to the
                                    // support address, with the restaurant name in the subject.
                                    Intent email = new Intent(Intent.ACTION_SEND);
                                    email.setType("text/plain");
                                    email.putExtra(Intent.EXTRA_EMAIL, new String[]{"admin@support.example"});
                                    email.putExtra(Intent.EXTRA_SUBJECT, M.getRestName(context) + " Inactive");
                                    email.putExtra(Intent.EXTRA_TEXT, "");
                                    startActivity(Intent.createChooser(email, getString(R.string.txt_choose)));
                                    dialog.dismiss();
                                    finish();

                                }
                            });
                            dialog.show();

                        } else if (membership.getVersion_number().equals(version)) {
                            // Shared order lists held in AppConst are emptied so a new session
                            // starts with no leftover dish or id selections.
                            if (AppConst.dishorederlist != null) {
                                AppConst.dishorederlist.clear();
                            }
                            if (AppConst.selidlist != null) {
                                AppConst.selidlist.clear();
                            }
                            checkMembership();
                        } else {
                            updateApk(membership);
                        }
                    } else {
                        // Unsuccessful responses skip the expiry check entirely and go straight to
                        // routing.
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        redirectToMain();
                    }
                }

                @Override
                public void onFailure(Call<MembershipPojo> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    // On a network failure the expiry check still runs, using whatever expiry was
                    // stored earlier.
                    checkMembership();
                }
            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            checkMembership();
        }
    }


    /**
     * Gates entry on the stored expiry date. A missing or blank expiry counts as valid and goes
     * straight to redirectToMain.
     */
    private void checkMembership() {

        String expiry = M.getExpiry(context);
        if (expiry != null && expiry.trim().length() > 0) {
            try {
                // The parse gives midnight at the start of the expiry day. So the app lets the
                // user in until the day before, and on the expiry day itself now is not before
                // chkDate, so the dialog shows.
                Date chkDate = new SimpleDateFormat("yyyy-MM-dd").parse(expiry);
                Date now = new Date();
                if (now.before(chkDate)) {
                    redirectToMain();
                } else {
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_membership);
                    dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView txt = dialog.findViewById(R.id.txt);
                    // The expired date is shown in dd MMM yyyy form after the localized message.
                    txt.setText(getString(R.string.txt_membership_expire) + "\n" + dtfmt.format(chkDate));
                    TextView btnskip = dialog.findViewById(R.id.btnskip);
                    TextView btnok = dialog.findViewById(R.id.btnok);

                    // The renew button is hidden on devices with a non-blank device code, which
                    // leaves only skip.
                    if (M.getDeviceCode(context) != null && M.getDeviceCode(context).trim().length() > 0) {
                        btnok.setVisibility(View.GONE);
                    }
                    btnok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            // Opens the account screen for renewal and closes this one.
                            Intent intent = new Intent(context, MyAccount.class);
                            finish();
                            startActivity(intent);
                        }
                    });
                    btnskip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Skip goes on to normal routing even though the membership has
                            // expired.
                            redirectToMain();
                        }
                    });
                    // Showing a dialog on a finishing activity would fail, so it is only shown
                    // while this activity is alive.
                    if (!isFinishing()) {
                        dialog.show();
                    }
                }
            } catch (ParseException e) {
                // An unparseable expiry is only logged, and no screen is opened from this method
                // in that case.
                Log.d(TAG, "date error" + e.getMessage());
                e.printStackTrace();
            }
        } else {
            redirectToMain();
        }
    }


    /**
     * Offers an update when the server version differs from the installed one. The dialog cannot
     * be cancelled by back or outside touch, so the user must pick one button.
     */
    private void updateApk(final MembershipPojo membership) {


        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update_apk);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        TextView btnok = dialog.findViewById(R.id.btnok);
        TextView btnskip = dialog.findViewById(R.id.btnskip);
        btnskip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (AppConst.dishorederlist != null) {
                    AppConst.dishorederlist.clear();
                }
                if (AppConst.selidlist != null) {
                    AppConst.selidlist.clear();
                }
                // The expiry is saved again from this response before the expiry check runs,
                // giving the same state as the matching-version path.
                M.setExpiry(membership.getMembership_end_date(), context);
                checkMembership();

            }
        });
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    // Tries the store app link first. If no activity can handle it, the fallback
                    // opens the same listing as a web URL.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

            }
        });
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Chooses the working screen from login state, role and view. A logged-in waiter is checked
     * first, then a stored waiter id that is not logged in, and otherwise MainActivity.
     */
    private void redirectToMain() {

        // A logged-in waiter either goes to barcode receipts or to ordering.
        if (M.iswaiterloggedin(context)) {

            // Barcode receipts are only used when the stored view is the bill counter.
            if (M.isReceiptBarcode(context) && M.getView(context) != null && M.getView(context).equals(RoleHelper.billcounter)) {
                Intent intent = new Intent(context, BarcodeOrderDetail.class);
                finish();
                startActivity(intent);
            } else {
                DBCusines dbCusines = new DBCusines(context);
                int count1 = dbCusines.getCuisineCount();
                int count = new DBDishes(context).getDishCount();
                // Cuisines present with no dishes means the dish download runs first. getAllDishes
                // moves on to the order screen once the download ends, stored or not.
                if (count1 > 0 && count == 0) {
                    getAllDishes(context, null);
                } else {
                    redirectToOrder();
                }
            }
        } else if (!M.iswaiterloggedin(context) && M.getWaiterid(context).trim().length() > 0) {

            // Kitchen devices are sent by their stored view to the cloud or the local-network
            // kitchen screen. These two starts do not call finish().
            if (M.getDeviceCode(context) != null && M.getRole(context).equals(RoleHelper.kitchen_role)) {

                if (M.getView(context) != null && M.getView(context).equals(RoleHelper.kitchen_cloud)) {
                    Intent intent = new Intent(context, KitchenActivity.class);
                    context.startActivity(intent);
                } else if (M.getView(context) != null && M.getView(context).equals(RoleHelper.kitchen_wifi)) {
                    Intent intent = new Intent(context, com.brileno.royalpossquare.localnetwork.LocalKitchenActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    finish();
                    startActivity(intent);
                }

            } else if (M.getDeviceCode(context) != null) {

                Intent intent = new Intent(context, LoginActivity.class);
                finish();
                startActivity(intent);

            } else {

                Intent intent = new Intent(context, MainActivity.class);
                finish();
                startActivity(intent);

            }

        } else {

            // The stored currency is copied into the shared AppConst field before MainActivity
            // reads it.
            AppConst.currency = M.getCurrency(context);
            Intent intent = new Intent(context, MainActivity.class);
            finish();
            startActivity(intent);

        }
    }

    /**
     * Final step before ordering. It runs checkField on the cuisine database and starts the
     * scheduled alarm only when customer-app or online ordering is enabled.
     */
    private void redirectToOrder() {
        new DBCusines(context).checkField();
        if (M.isCustApp(context) || M.isOnlineOrder(context)) {
            RoleHelper.scheduleAlarm(context);
        }


        // Type "3" combined with a dine-in view, with the view compared ignoring case, opens the
        // table screen. Everything else opens HomeActivity.
        if (M.getType(context).equals("3") && M.getView(context) != null && M.getView(context).equalsIgnoreCase(RoleHelper.dinein)) {
            Intent intent = new Intent(context, TableMainActivity.class);
            finish();
            startActivity(intent);
            overridePendingTransition(0, 0);

        } else {
            Intent intent = new Intent(context, HomeActivity.class);
            finish();
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Reads the bundled country list as UTF-8 text in one pass and returns null if the asset
     * cannot be read.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("country_phones.json");
            // The buffer is sized by available() and filled by a single read call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Downloads the full dish list for the stored restaurant and rebuilds the local dish,
     * preference, modifier and combo tables. Every outcome, including offline, error and failure,
     * ends in redirectToOrder.
     */
    public void getAllDishes(final Context context, final UpdatePojo pojo) {
        // Replaces the activity's detector with one built on the passed context.
        connectionDetector = new ConnectionDetector(context);
        if (connectionDetector.isConnectingToInternet()) {

            APIServiceHeader.createService(context, CuisineDishAPI.class).getDishes(M.getRestID(context), M.getRestUniqueID(context)).enqueue(new retrofit2.Callback<List<DishPojo>>() {
                @Override
                public void onResponse(Call<List<DishPojo>> call, Response<List<DishPojo>> response) {
                    if (response.isSuccessful()) {
                        List<DishPojo> list = response.body();
                        DBDishes dbDishes = new DBDishes(context);
                        // The dish, preference, modifier and combo tables are wiped before
                        // inserting, so they hold only the server list. A null body keeps them
                        // and still moves on.
                        if (list != null) dbDishes.deleteallcuisine();
                        DBPreferences dbpre = new DBPreferences(context);
                        if (list != null) dbpre.deleteAllPre();
                        DBModifier dbmodi = new DBModifier(context);
                        if (list != null) dbmodi.deleteAllModi();
                        DBCombo dbcombo = new DBCombo(context);
                        if (list != null) dbcombo.deleteAllPre();
                        if (list != null) {
                            for (DishPojo dish : list) {
                                String dishid = dish.getDishid();
                                dbDishes.addDishes(dish);
                                // Preferences are stored only when preflag is exactly "true" and a
                                // list is present. Modifier categories are nested in the same
                                // branch, so a dish without that flag gets no modifier rows.
                                if ("true".equals(dish.getPreflag()) && dish.getPre() != null) {
                                    for (PreModel pre : dish.getPre()) {
                                        dbpre.addPref(pre, dishid);
                                    }

                                    if (dish.getModifier_cat() != null)
                                    for(Modifier_cat modifier_cat : dish.getModifier_cat()){
                                        // Each category is passed through check with the dish id
                                        // so it is linked to that dish.
                                        dbmodi.check(modifier_cat, dishid);
                                    }
                                }
                                // Combo items are linked to their dish id only when combo_flag is
                                // exactly "true".
                                if (dish.getCombo_flag() != null && dish.getCombo_flag().equals("true")){
                                    if (dish.getCombo_item() != null) {
                                        for (ComboModel combo : dish.getCombo_item()) {
                                            dbcombo.addcombo(combo, dishid);
                                        }
                                    }
                                }
                            }
                        }
                        redirectToOrder();
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        // An error response leaves the local tables as they were and still
                        // continues to ordering.
                        redirectToOrder();
                    }
                }

                @Override
                public void onFailure(Call<List<DishPojo>> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    redirectToOrder();
                }
            });
        } else {
            // Offline, the download is skipped and ordering opens with whatever the local tables
            // already hold.
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            redirectToOrder();
        }

    }
}
