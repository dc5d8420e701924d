/*
 * Startup activity that picks the first screen. onCreate loads printer settings and the language,
 * and may store a dial code from the country_phones.json asset. Then it either hands a secondary
 * display to CDSDualActivity or, after 200 ms, routes on the stored brand, restaurant and device
 * values. With a restaurant ID, getPreferncesData asks the server for membership details and
 * stores them. checkMembership then compares the stored expiry with today, and redirectToMain
 * chooses a screen from login state, role and view. When cuisines exist but no dishes do,
 * getAllDishes rebuilds the local menu tables before redirectToOrder opens the order screen.
 */
package com.brileno.royalpossquare;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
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
import com.brileno.royalpossquare.universalprinter.Globals;
import com.brileno.royalpossquare.universalprinter.KitchenGlobals;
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
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreen extends AppCompatActivity {
    String TAG = "SplashScreen";
    Context context;
    ConnectionDetector connectionDetector;
    /**
     * codes and codescountry are parallel lists, filled in the asset's array order, so index i in
     * each refers to the same country entry; both are cleared before each fill.
     */
    ArrayList<String> codes = new ArrayList<>();
    ArrayList<String> codescountry = new ArrayList<>();
    String version = "";
    /**
     * Used only to print the expiry date in the membership dialog, as day, short month name and
     * four-digit year.
     */
    SimpleDateFormat dtfmt = new SimpleDateFormat("dd MMM yyyy");
    /**
     * Static, so it keeps the last value set here. It is false only when Build.MODEL is exactly
     * "t1sub14", which sends this launch to CDSDualActivity instead of the login and order flow.
     */
    public static boolean isMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        new MemoryCache().clear();

        context = this;
        connectionDetector = new ConnectionDetector(context);

        // If the package lookup throws NameNotFoundException, version keeps its empty-string
        // default and startup continues.
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (android.os.Build.MODEL.equals("t1sub14")) {
            isMain = false;
        } else {
            isMain = true;
        }

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Both printer settings classes read the same default SharedPreferences, so they see the
        // same stored values.
        Globals.loadPreferences(sharedPreferences);
        KitchenGlobals.loadPreferences(sharedPreferences);
        // A loaded deviceType of 7 is replaced by 0 in memory; this code writes nothing back to
        // the preferences.
        if (Globals.deviceType == 7) {
            Globals.deviceType = 0;
        }

        // When choosing a language is turned off, English is applied on every launch, overriding
        // any earlier locale.
        if (!AppConst.choose_lang) {
            SelectLanguage.changeLang("en", context);
        }

        // Three cases: a non-empty stored code is left unchanged, an empty code is filled from the
        // asset, and a null code only fills the lists without saving anything.
        if (M.getcountrycode(context) != null) {
            if (M.getcountrycode(context).equals("")) {
                try {
                    JSONObject obj = new JSONObject(loadJSONFromAsset());
                    JSONArray array = obj.getJSONArray("country_code");
                    codes.clear();
                    codescountry.clear();
                    ArrayList<String> countrys = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject o = array.getJSONObject(i);
                        String code = o.getString("code");
                        String dial_code = o.getString("dial_code");
                        countrys.add(o.getString("dial_code") + " (" + code + ")");
                        codes.add(o.getString("dial_code"));
                        codescountry.add(o.getString("name"));
                        String locale = Locale.getDefault().getCountry();
                        // The device locale's country is compared with each entry's "code" field.
                        // If several entries match, each overwrites the last, so the last match is
                        // kept. If none match, the stored code stays empty.
                        if (locale.equals(code)) {
                            // codes was cleared before the loop and gains exactly one item per
                            // pass, so codes.get(i) is this entry's dial_code.
                            M.countrycode(codes.get(i).toString(), context);
                            Log.d("country---", "" + M.getcountrycode(context));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                JSONObject obj = new JSONObject(loadJSONFromAsset());
                JSONArray array = obj.getJSONArray("country_code");
                codes.clear();
                codescountry.clear();
                ArrayList<String> countrys = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    String code = o.getString("code");
                    countrys.add(o.getString("dial_code") + " (" + code + ")");
                    codes.add(o.getString("dial_code"));
                    codescountry.add(o.getString("name"));
                    String locale = Locale.getDefault().getCountry();
                    locale.equals(code);
                }
                if (countrys.size() > 0) {
                    ArrayAdapter<String> codeadapter = new ArrayAdapter<String>(context, R.layout.business_type_row, R.id.txt, countrys);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR, -5);

        // The secondary display skips language selection and every login check, and goes straight
        // to CDSDualActivity.
        if (!isMain) {
            Intent intent = new Intent(context, CDSDualActivity.class);
            finish();
            startActivity(intent);
        } else {
            // With language choice on and no saved locale, the chooser opens without calling
            // finish, so this activity stays in the back stack and the routing below does not run.
            if (AppConst.choose_lang && (SelectLanguage.getLocale(context) == null || SelectLanguage.getLocale(context).trim().length() == 0)) {
                startActivity(new Intent(context, ChooseLangActivity.class));
            } else {
                // Routing runs 200 ms later on the main thread. The saved locale is applied first
                // so the next screen uses it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (AppConst.choose_lang) {
                            SelectLanguage.changeLang(SelectLanguage.getLocale(context), context);
                        }
                        // A device code with no stored view always goes to login, and the return
                        // skips the brand checks below.
                        if (M.getDeviceCode(context) != null) {
                            if (M.getView(context) == null) {
                                Intent intnt = new Intent(SplashScreen.this, LoginActivity.class);
                                finish();
                                startActivity(intnt);
                                SplashScreen.this.overridePendingTransition(0, 0);
                                return;
                            }
                        }
                        // Brand and restaurant IDs both non-blank lead to the membership check. A
                        // brand without a restaurant goes to login if a device code exists,
                        // otherwise to the restaurant list. No brand goes to login.
                        if (M.getBrandId(context) != null && M.getBrandId(context).trim().length() > 0) {
                            if (M.getRestID(context) != null && M.getRestID(context).trim().length() > 0) {
                                getPreferncesData();
                            } else {
                                if (M.getDeviceCode(context) != null) {
                                    Intent intnt = new Intent(SplashScreen.this, LoginActivity.class);
                                    finish();
                                    startActivity(intnt);
                                    SplashScreen.this.overridePendingTransition(0, 0);
                                } else {
                                    Intent intnt = new Intent(SplashScreen.this, RestaurantListActivity.class);
                                    finish();
                                    startActivity(intnt);
                                    SplashScreen.this.overridePendingTransition(0, 0);
                                }
                            }
                        } else {
                            Intent intnt = new Intent(SplashScreen.this, LoginActivity.class);
                            finish();
                            startActivity(intnt);
                            SplashScreen.this.overridePendingTransition(0, 0);
                        }
                    }
                }, 200);
            }
        }
    }

    /**
     * Without a connection it shows a toast and checks the stored expiry. A call that fails in
     * transport also checks the stored expiry. An HTTP error response skips the expiry check and
     * calls redirectToMain directly.
     */
    void getPreferncesData() {
        if (connectionDetector.isConnectingToInternet()) {
            Log.d(TAG, M.getRestID(context) + " " + M.getRestUniqueID(context) + " " + M.getRestUserName(context));
            Call<MembershipPojo> call = APIServiceHeader.createService(context, AuthenticationAPI.class).checkMembership(M.getRestID(context), M.getRestUniqueID(context), null);
            call.enqueue(new Callback<MembershipPojo>() {
                @Override
                public void onResponse(Call<MembershipPojo> call, final Response<MembershipPojo> response) {
                    if (response.isSuccessful()) {
                        final MembershipPojo pojo = response.body();

                        // The expiry is saved before the status test, so the checkMembership call
                        // further down reads the date just received.
                        M.setExpiry(pojo.getMembership_end_date(), context);

                        M.setDecimalVal(pojo.getDecimal_value(), context);
                        M.saveVal(M.key_self_ordering, pojo.getSelf_ordering(), context);
                        // An "inactive" status stops the flow at a dialog that cannot be
                        // cancelled, so the user must press one of its two buttons.
                        if (pojo.getStatus().equals("inactive")) {
                            final Dialog dialog = new Dialog(context);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_inactive_rest);
                            dialog.setCancelable(false);

                            TextView cancel = (TextView) dialog.findViewById(R.id.btncancel);
                            TextView ok = (TextView) dialog.findViewById(R.id.btnok);

                            // Logs out and closes this activity without starting another screen.
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    M.logOut(context);
                                    finish();
                                }
                            });
                            // Opens a chooser for a plain-text message whose subject is the
                            // restaurant name followed by " Inactive", then closes this activity.
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setType("text/plain");
                                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@shop.example"});
                                    intent.putExtra(Intent.EXTRA_SUBJECT, M.getRestName(context) + " Inactive");
                                    intent.putExtra(Intent.EXTRA_TEXT, "");
                                    startActivity(Intent.createChooser(intent, getString(R.string.txt_choose)));
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            dialog.show();
                        } else {
                            checkMembership();
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        redirectToMain();
                    }
                }

                @Override
                public void onFailure(Call<MembershipPojo> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    checkMembership();
                }
            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            checkMembership();
        }
    }

    /**
     * The expiry string is parsed as yyyy-MM-dd, which gives midnight at the start of that day in
     * the default time zone. Only a current time strictly before that moment counts as valid, so
     * on the expiry day itself the dialog already appears. A blank or null expiry goes straight to
     * redirectToMain.
     */
    private void checkMembership() {
        String expiry = M.getExpiry(context);
        if (expiry != null && expiry.trim().length() > 0) {
            try {
                SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd");
                Date membershipDate = dtf.parse(expiry);
                Date date = new Date();
                if (date.before(membershipDate)) {
                    redirectToMain();
                } else {
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_membership);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    TextView txt = (TextView) dialog.findViewById(R.id.txt);
                    // The dialog text is the expiry message followed by the date reformatted with
                    // dtfmt.
                    txt.setText(getString(R.string.txt_membership_expire) + "\n" + dtfmt.format(membershipDate));

                    TextView btnskip = dialog.findViewById(R.id.btnskip);
                    TextView btnok = dialog.findViewById(R.id.btnok);
                    // When a non-blank device code exists, the account button is hidden and only
                    // skip remains.
                    if (M.getDeviceCode(context) != null && M.getDeviceCode(context).trim().length() > 0) {
                        btnok.setVisibility(View.GONE);
                    }
                    btnok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Intent intent = new Intent(context, MyAccount.class);
                            finish();
                            startActivity(intent);
                        }
                    });
                    // Skip continues normally through redirectToMain, so an expired membership
                    // does not block the app.
                    btnskip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            redirectToMain();
                        }
                    });
                    // The dialog is shown only while the activity is not finishing, so it never
                    // opens over a window that is closing.
                    if (!isFinishing())
                        dialog.show();
                }

            } catch (ParseException e) {
                // On a date that cannot be parsed, the error is logged and no next screen is
                // opened from here.
                Log.d(TAG, "date error" + e.getMessage());
                e.printStackTrace();
            }
        } else {
            redirectToMain();
        }
    }

    /**
     * Non-cancellable prompt. The skip button clears the two AppConst order lists, stores the
     * pojo's membership end date and re-runs checkMembership. The other button opens the app's
     * store page.
     */
    private void updateApk(MembershipPojo pojo) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update_apk);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView later = dialog.findViewById(R.id.btnok);
        TextView cancel = dialog.findViewById(R.id.btnskip);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                if (AppConst.dishorederlist != null) {
                    AppConst.dishorederlist.clear();
                }
                if (AppConst.selidlist != null) {
                    AppConst.selidlist.clear();
                }
                M.setExpiry(pojo.getMembership_end_date(), context);
                checkMembership();
            }
        });
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();

                final String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                } catch (Exception ex) {

                }
            }
        });
        if (!isFinishing())
            dialog.show();
    }

    /**
     * Logged-in waiters go to the barcode receipt screen when receipt barcode is on and the view
     * is the bill counter; otherwise they go to ordering. Others are routed by waiter ID, role,
     * device code and view.
     */
    private void redirectToMain() {
        if (M.iswaiterloggedin(context)) {
            if (M.isReceiptBarcode(context) && M.getView(context) != null && M.getView(context).equals(RoleHelper.billcounter)) {
                Intent i = new Intent(context, BarcodeOrderDetail.class);
                finish();
                startActivity(i);
            } else {
                int cuisinename = new DBCusines(context).getCuisineCount();
                int dishcount = new DBDishes(context).getDishCount();
                // For example, 3 cuisines and 0 dishes trigger a dish download first. 3 cuisines
                // and 10 dishes, or 0 and 0, go straight to ordering.
                if (cuisinename > 0 && dishcount == 0) {
                    getAllDishes(context, null);
                } else {
                    redirectToOrder();
                }
            }
        } else {
            // The first condition always holds in this branch, so only a non-blank waiter ID
            // decides it. A blank waiter ID sets AppConst.currency and opens MainActivity.
            if (!M.iswaiterloggedin(context) && M.getWaiterid(context).trim().length() > 0) {
                if (M.getDeviceCode(context) != null && M.getRole(context).equals(RoleHelper.kitchen_role)) {
                    // The two kitchen screens are started without calling finish, so this activity
                    // remains behind them. Any other view goes to login.
                    if (M.getView(context) != null && M.getView(context).equals(RoleHelper.kitchen_cloud)) {
                        Intent i = new Intent(context, KitchenActivity.class);
                        context.startActivity(i);
                    } else if (M.getView(context) != null && M.getView(context).equals(RoleHelper.kitchen_wifi)) {
                        Intent i = new Intent(context, LocalKitchenActivity.class);
                        context.startActivity(i);
                    } else {
                        Intent i = new Intent(context, LoginActivity.class);
                        finish();
                        startActivity(i);
                    }
                } else {
                    if (M.getDeviceCode(context) != null) {
                        Intent i = new Intent(context, LoginActivity.class);
                        finish();
                        startActivity(i);
                    } else {
                        Intent i = new Intent(context, MainActivity.class);
                        finish();
                        startActivity(i);
                    }
                }
            } else {
                AppConst.currency = M.getCurrency(context);
                Intent i = new Intent(context, MainActivity.class);
                finish();
                startActivity(i);
            }
        }
    }

    private void redirectToOrder() {
        // Runs on every path into ordering, both right after a dish download and when no download
        // happens.
        new DBCusines(context).checkField();
        // The alarm is scheduled when either customer app or online ordering is enabled.
        if (M.isCustApp(context) || M.isOnlineOrder(context)) {
            RoleHelper.scheduleAlarm(context);
        }
        // Type "3" with a view equal to the dine-in value, ignoring case, opens the table screen.
        // Every other combination opens HomeActivity. Both use no transition animation.
        if (M.getType(context).equals("3") && M.getView(context) != null && M.getView(context).equalsIgnoreCase(RoleHelper.dinein)) {
            Intent i = new Intent(context, TableMainActivity.class);
            finish();
            startActivity(i);
            SplashScreen.this.overridePendingTransition(0, 0);
        } else {

            Intent i = new Intent(context, HomeActivity.class);
            finish();
            startActivity(i);
            SplashScreen.this.overridePendingTransition(0, 0);
        }
    }

    /**
     * The buffer is sized from available() and filled by one read call, then decoded as UTF-8. An
     * IOException returns null.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("country_phones.json");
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
     * Replaces the local dish, preference, modifier and combo tables with the server list. All
     * four are emptied before inserting. A null body keeps them and still opens the order screen.
     * An HTTP error, a failure or no connection opens the order screen with the tables as they are.
     */
    public void getAllDishes(final Context context, final UpdatePojo pojo) {
        // Replaces the activity's connectionDetector with one built from the context passed in.
        connectionDetector = new ConnectionDetector(context);
        if (connectionDetector.isConnectingToInternet()) {
            Call<List<DishPojo>> call = APIServiceHeader.createService(context, CuisineDishAPI.class)
                    .getDishes(M.getRestID(context), M.getRestUniqueID(context));
            call.enqueue(new Callback<List<DishPojo>>() {
                @Override
                public void onResponse(Call<List<DishPojo>> call, Response<List<DishPojo>> response) {
                    if (response.isSuccessful()) {
                        List<DishPojo> dishPojo = response.body();
                        DBDishes dbDishes = new DBDishes(context);
                        // Each of the four tables is emptied only when a list came back, so the
                        // insert loop below always starts from empty tables.
                        if (dishPojo != null) dbDishes.deleteallcuisine();

                        DBPreferences dbPreferences = new DBPreferences(context);
                        if (dishPojo != null) dbPreferences.deleteAllPre();

                        DBModifier dbModifier = new DBModifier(context);
                        if (dishPojo != null) dbModifier.deleteAllModi();

                        DBCombo dbCombo = new DBCombo(context);
                        if (dishPojo != null) dbCombo.deleteAllPre();
                        if (dishPojo != null) {
                            for (DishPojo pojo : dishPojo) {
                                String dishid = pojo.getDishid();
                                // Each dish row is written before its child rows, and the child
                                // rows are keyed by the same dishid.
                                dbDishes.addDishes(pojo);
                                // Preferences and modifiers are stored only when the preference
                                // flag is exactly "true" and the preference list is non-null. A
                                // dish with modifier categories but any other flag stores no
                                // modifiers.
                                if ("true".equals(pojo.getPreflag()) && pojo.getPre() != null) {
                                    for (PreModel model : pojo.getPre()) {
                                        dbPreferences.addPref(model, dishid);
                                    }
                                    if (pojo.getModifier_cat() != null)
                                    for (Modifier_cat cat : pojo.getModifier_cat()) {
                                        dbModifier.check(cat, dishid);
                                    }
                                }
                                // Combos are independent of the preference flag and need a combo
                                // flag of "true" and a non-null item list.
                                if (pojo.getCombo_flag() != null && pojo.getCombo_flag().equals("true") && pojo.getCombo_item() != null) {
                                    for (ComboModel model : pojo.getCombo_item()) {
                                        dbCombo.addcombo(model, dishid);
                                    }
                                }
                            }
                        }

                        // Navigation happens only after every insert in the loop has finished
                        // inside this callback.
                        redirectToOrder();

                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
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
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            redirectToOrder();
        }
    }
}
