/*
 * Runs the main screen for a logged-in waiter: a grid of drawer tiles whose list position drives
 * selectItem, which swaps in the table fragment, opens other screens or starts a data sync. On
 * creation it checks the stored restaurant and waiter ids, the membership expiry, the device clock
 * and the user's standing on the server, then registers a push token and refreshes the waiter
 * list. The sync tile starts a chain of Retrofit calls, each started from the previous call's
 * success callback: cuisines, dishes, outlet settings, payment modes, units, tables for one
 * business type, then discounts, ending by restarting this activity. The progress dialog field is
 * shown before the chain starts and is dismissed by whichever step fails or by the last step.
 * EventBus registration in onCreate is paired with removal in onDestroy.
 */
package com.brileno.royalpossquare;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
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
import com.brileno.royalpossquare.database.DBWaiter;
import com.brileno.royalpossquare.drawer.DummyModel;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.GenerateToken;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.model.CheckCodePojo;
import com.brileno.royalpossquare.model.ComboModel;
import com.brileno.royalpossquare.model.CuisineListPojo;
import com.brileno.royalpossquare.model.DailyBalPojo;
import com.brileno.royalpossquare.model.DiscountPojo;
import com.brileno.royalpossquare.model.DishPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.MembershipPojo;
import com.brileno.royalpossquare.model.Modifier_cat;
import com.brileno.royalpossquare.model.PaymentModePojo;
import com.brileno.royalpossquare.model.PreModel;
import com.brileno.royalpossquare.model.RoundingPojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.TablePojo;
import com.brileno.royalpossquare.model.UnitPojo;
import com.brileno.royalpossquare.model.Waiter;
import com.brileno.royalpossquare.ordermaster.KitchenPrintOrderListActivity;
import com.brileno.royalpossquare.ordermaster.TodaysOrderListActivity;
import com.brileno.royalpossquare.print.PrinterSettings;
import com.brileno.royalpossquare.tsys.TSYS;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AuthenticationAPI;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;
import com.brileno.royalpossquare.webservices.OrderAPI;
import com.brileno.royalpossquare.webservices.TableAPI;
import com.brileno.royalpossquare.webservices.WaiterAPI;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TableMainActivity extends AppCompatActivity {
    String TAG = "TableMainActivity";
    Context context;
    ConnectionDetector connectionDetector;
    /**
     * dialog holds the full-screen progress dialog of the sync chain; every step of that chain
     * closes this same instance when it fails, so selectItem must create and show it before
     * getCuisine runs.
     */
    Dialog dialog, dialogcust;
    private DrawerLayout mDrawerLayout;
    TextView tvexpire, tvusername;
    /**
     * True when the portrait_only resource flag is set, which chooses a 3-column tile grid instead
     * of 5 columns.
     */
    Boolean ismob = false;
    /**
     * Backing list of drawer tiles, refilled by getDummyList and held by reference in
     * DrawerAdapter, so a tile's adapter position is also an index into this list when selectItem
     * looks up its id.
     */
    ArrayList<DummyModel> list = new ArrayList<>();
    DrawerAdapter drawerAdapter;
    private CharSequence mTitle;
    private RecyclerView mDrawerList;
    ListView lv;
    AutoCompleteTextView etsearch;
    /**
     * Read from stored login data in onCreate and sent with every sync request; they stay null
     * until onCreate reaches that point, so no sync or balance call may start earlier.
     */
    String restaurantid, runiqueid;

    /**
     * Formats the expiry date for the membership banner as two-digit day, abbreviated month name
     * and four-digit year.
     */
    SimpleDateFormat dtfmt = new SimpleDateFormat("dd MMM yyyy");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The device class comes from a resource boolean, so resource qualifiers, not a
        // measurement of the screen, decide between the phone and tablet layouts.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            ismob = true;
        } else {
            ismob = false;
        }
        setContentView(R.layout.activity_table_main);
        context = TableMainActivity.this;
        connectionDetector = new ConnectionDetector(context);
        new MemoryCache().clear();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The isRegistered guard avoids a second register call for the same object, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        DBCusines dbCusines = new DBCusines(context);
        // checkField on the cuisine database runs before any screen content is built;
        // getPaymentMode runs it again in the middle of the sync chain.
        dbCusines.checkField();

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // A transparent scrim keeps the content behind the open drawer undimmed.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(mDrawerToggle);
        // syncState aligns the toolbar toggle icon with the drawer's current open or closed state;
        // without it the icon can show the wrong state right after creation.
        mDrawerToggle.syncState();
        NavigationView mNavigation = findViewById(R.id.nav_view);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        // The navigation view is stretched to the full screen width, so the open drawer covers the
        // whole screen with the tile grid.
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) mNavigation.getLayoutParams();
        params.width = width;
        mNavigation.setLayoutParams(params);

        // The permission request is only fired here; its outcome arrives later in
        // onRequestPermissionsResult and nothing below waits for it.
        requestForSpecificPermission();
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerList = findViewById(R.id.list_view);
        tvexpire = findViewById(R.id.tvexpire);
        tvusername = findViewById(R.id.tvusername);
        tvusername.setVisibility(View.VISIBLE);
        // The greeting is the localized prefix followed directly by the waiter name, with no
        // separator added here.
        tvusername.setText(getString(R.string.txt_hi) + M.getWaitername(context));
        if (!ismob) {
            width = width - 200;
            params.width = width;
        }
        // Phones show the tiles in 3 columns and larger screens in 5; with the 9 tiles from
        // getDummyList that is 3 rows or 2 rows.
        if (ismob) {
            mDrawerList.setLayoutManager(new GridLayoutManager(context, 3));
        } else {
            mDrawerList.setLayoutManager(new GridLayoutManager(context, 5));
        }
        mDrawerList.setHasFixedSize(true);
        // getDummyList fills the field list and the adapter keeps that same list, so tile
        // positions line up with the indexes selectItem reads.
        drawerAdapter = new DrawerAdapter(getDummyList(), context);
        mDrawerList.setAdapter(drawerAdapter);
        // The membership check runs on every creation, online or not; offline it falls back to the
        // expiry date kept from an earlier check.
        checkmembership();
        // Only a fresh start installs the home fragment; after a configuration change the fragment
        // manager restores the existing fragment, and calling selectItem again would replace it.
        if (savedInstanceState == null) {
            selectItem(0);
        }
        restaurantid = M.getRestID(context);
        runiqueid = M.getRestUniqueID(context);
        String waiterid = M.getWaiterid(context);
        Log.d(TAG, restaurantid + " " + runiqueid);
        // A null or blank value for any of restaurant id, restaurant unique id or waiter id
        // finishes the screen, because the server checks and sync requests all send them; only
        // when all three are present is the user verified on the server.
        if (restaurantid == null || runiqueid == null || waiterid == null || restaurantid.trim().length() <= 0 || runiqueid.trim().length() <= 0 ||
                waiterid.trim().length() <= 0) {
            finish();
        } else {
            checkUser();
        }
        // A pending split order sends the user straight to SplitActivity; this screen is finished
        // so that going back from the split screen does not land here.
        if (M.getSplitOrder(context) != null) {
            Intent intent = new Intent(context, SplitActivity.class);
            finish();
            startActivity(intent);
        }
        // Tapping the expiry banner opens the account screen.
        tvexpire.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyAccount.class);
                startActivity(intent);
            }
        });
    }

    /**
     * EventBus calls this on the main thread for any posted String. Only "synctabledata" acts:
     * index 5 in the tile list holds id 5, so it starts the same sync as tapping the sync tile.
     */
    public void onEventMainThread(String mg) {
        if (mg.equals("synctabledata")) {
            selectItem(5);
        }
    }

    /**
     * Rebuilds the tiles in display order. The first argument is the id that selectItem switches
     * on, and from the fifth entry on it differs from the index: index 4 holds id 11 (kitchen
     * orders) and index 5 holds id 5 (sync). Reordering entries changes what every caller of
     * selectItem with a fixed index gets.
     */
    public ArrayList<DummyModel> getDummyList() {
        list.clear();
        list.add(new DummyModel(1, "", getString(R.string.item_home), R.drawable.ic_home));
        list.add(new DummyModel(2, "", getString(R.string.item_cash_in), R.drawable.ic_coins));
        list.add(new DummyModel(3, "", getString(R.string.item_cash_out), R.drawable.ic_coins));
        list.add(new DummyModel(4, "", getString(R.string.item_orders), R.drawable.ic_orders));
        list.add(new DummyModel(11, "", getString(R.string.item_kot), R.drawable.ic_orders));
        list.add(new DummyModel(5, "", getString(R.string.item_sync), R.drawable.ic_sync));
        list.add(new DummyModel(6, "", getString(R.string.item_end_day), R.drawable.ic_end_day));
        list.add(new DummyModel(7, "", getString(R.string.item_print_setting), R.drawable.ic_printer));
        list.add(new DummyModel(9, "", getString(R.string.item_logout), R.drawable.ic_logout_grey));
        return list;
    }

    /**
     * Maps a tile index to its id and acts on it. Only id 1 yields a fragment; other ids open an
     * activity or dialog, start the sync or show a toast. Example: index 4 reads id 11 and opens
     * the kitchen print order list. The drawer is closed in every case at the end.
     */
    public void selectItem(int position) {
        Fragment fragment;

        long id = list.get(position).getId();
        fragment = null;
        if (id == 1) {
            fragment = new TableFragment();
        } else if (id == 2) {
            // With the cash drawer setting on, cash in first goes through the opening balance
            // check, which may ask for an opening amount before AddCashFlow opens; with it off,
            // AddCashFlow opens at once. The intent action tells AddCashFlow which direction to
            // record.
            if (M.getCashDrawer(context).equalsIgnoreCase("on")) {
                check_opening_bal("cashin");

            } else {
                Intent intentcasin = new Intent(context, AddCashFlow.class);
                intentcasin.setAction("cashin");
                startActivity(intentcasin);
                // overridePendingTransition(0, 0) removes the switch animation, as it does for the
                // other cash flow openings.
                overridePendingTransition(0, 0);
            }
        } else if (id == 3) {
            // Same flow as cash in, with the "cashout" action passed on.
            if (M.getCashDrawer(context).equalsIgnoreCase("on")) {
                check_opening_bal("cashout");
            } else {
                Intent intentcasout = new Intent(context, AddCashFlow.class);
                intentcasout.setAction("cashout");
                startActivity(intentcasout);
                overridePendingTransition(0, 0);
            }
        } else if (id == 4) {
            startActivity(new Intent(context, TodaysOrderListActivity.class));
        } else if (id == 5) {
            // The sync dialog is stored in the field, not a local, because the asynchronous steps
            // started by getCuisine need it later to close it on failure and at the end.
            dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_progress);
            ImageView ivtopic = dialog.findViewById(R.id.ivtopic);
            TextView tvtopic = dialog.findViewById(R.id.tvtopic);
            TextView tvcat = dialog.findViewById(R.id.tvcat);
            TextView tvtxt = dialog.findViewById(R.id.tvtxt);
            LinearLayout lltopic = dialog.findViewById(R.id.lltopic);
            AppConst.animation(context.getString(R.string.progress_dialog_txt), tvtxt, context);
            // The topic is kept as a JSON string. text, cat and img are each shown only when the
            // key exists and its value is non-empty, and the topic block is made visible as soon
            // as any one of them is shown. A parse error skips the topic and the progress dialog
            // still opens.
            if (M.getTopic(context) != null) {
                try {

                    JSONObject jsonObject = new JSONObject(M.getTopic(context));
                    if (jsonObject.has("text")) {
                        if (!jsonObject.getString("text").isEmpty()) {
                            // text is rendered through Html.fromHtml, so markup in the topic text
                            // is shown formatted rather than as raw tags.
                            tvtopic.setText(Html.fromHtml(jsonObject.getString("text")));
                            tvtopic.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                            lltopic.setVisibility(View.VISIBLE);
                        }
                    }
                    if (jsonObject.has("cat")) {
                        if (!jsonObject.getString("cat").isEmpty()) {
                            tvcat.setText(jsonObject.getString("cat"));
                            tvcat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                            lltopic.setVisibility(View.VISIBLE);
                        }
                    }
                    if (jsonObject.has("img")) {
                        if (!jsonObject.getString("img").isEmpty()) {
                            // img holds only a file name, appended to a fixed upload folder path
                            // and loaded asynchronously by Picasso into ivtopic.
                            Picasso.get().load("https://pos-vendor.example/pos/public/uploads/topics/" + jsonObject.getString("img")).into(ivtopic);
                            ivtopic.setVisibility(View.VISIBLE);
                            lltopic.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {

                }
            }
            // The dialog is shown before getCuisine queues its request, so the chain's later
            // dismiss calls find a showing dialog.
            dialog.show();
            getCuisine();
        } else if (id == 6) {
            // End of day opens only when the cash drawer setting is "on"; otherwise a short toast
            // reports that the cash drawer is off.
            if (M.getCashDrawer(context).equalsIgnoreCase("on")) {
                startActivity(new Intent(context, EndDayActivity.class));
            } else {
                Toast.makeText(context, R.string.txt_cash_drawer_off, Toast.LENGTH_SHORT).show();
            }
        } else if (id == 7) {
            Intent intent = new Intent(TableMainActivity.this, PrinterSettings.class);
            intent.setAction("dinein");
            startActivity(intent);
        } else if (id == 9) {
            // Logout asks for confirmation in a local dialog that hides the field of the same
            // name; yes hands it to logout, which closes it only after the server accepts, and no
            // simply closes it.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            dialog.setContentView(R.layout.dialog_logout);
            TextView tvyes = dialog.findViewById(R.id.tvyes);
            TextView tvno = dialog.findViewById(R.id.tvno);
            tvyes.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    logout(dialog);

                }
            });
            tvno.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        } else if (id == 8) {
            startActivity(new Intent(context, QueueActivity.class));
        } else if (id == 11) {
            Intent intent = new Intent(TableMainActivity.this, KitchenPrintOrderListActivity.class);
            startActivity(intent);
        }
        // Home replaces the content frame without a back-stack entry; any other id that produced a
        // fragment would be added to the back stack.
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft;
            ft = fragmentManager.beginTransaction();
            ft.replace(R.id.content_frame, fragment);
            if (id != 1) {
                ft.addToBackStack(null);
            }
            ft.commit();
        }
        // Closing the drawer here also covers taps that only opened another screen or dialog.
        mDrawerLayout.closeDrawer(Gravity.START);
    }

    /**
     * Routes the resource overload through the CharSequence overload so mTitle always matches the
     * action bar title.
     */
    @Override
    public void setTitle(int resId) {
        setTitle(getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        // mTitle keeps the last title set; getSupportActionBar is available because onCreate
        // installs the toolbar as the action bar.
        mTitle = title;
        getSupportActionBar().setTitle(mTitle);
    }

    /**
     * Checks the day's opening balance before a cash in or cash out, and does nothing at all when
     * offline. If the server reports no opening balance yet, a full-screen dialog asks for one;
     * otherwise the returned balance id is passed to M.setdaily_balance_id and AddCashFlow opens
     * with cashaction.
     */
    private void check_opening_bal(String cashaction) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            String restID = M.getRestID(context);
            String restUniqueID = M.getRestUniqueID(context);
            // The loading dialog shown above is hidden in each callback path: success, error
            // status and network failure.
            APIServiceHeader.createService(context, WaiterAPI.class).dailybalanceInfo(restID, restUniqueID).enqueue(new Callback<DailyBalPojo>() {
                @Override
                public void onResponse(Call<DailyBalPojo> call, Response<DailyBalPojo> response) {
                    if (response.isSuccessful()) {
                        DailyBalPojo dailyBalPojo = response.body();
                        M.hideLoadingDialog();
                        if (dailyBalPojo != null) {
                            // The flag is compared as the string "false", not parsed as a boolean;
                            // any other value is treated as a balance already added.
                            if (dailyBalPojo.getDaily_balance_addded().equals("false")) {
                                final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                                dialog.setContentView(R.layout.dialog_opening_bal);
                                // setCancelable(false) ignores back and outside taps, leaving
                                // submit and the close icon as the only exits; closing abandons
                                // the cash action entirely.
                                dialog.setCancelable(false);
                                final TextInputLayout til, til2;
                                til = dialog.findViewById(R.id.til1);
                                til2 = dialog.findViewById(R.id.til2);
                                til.setTypeface(AppConst.font_regular(context));
                                til2.setTypeface(AppConst.font_regular(context));
                                final EditText etbal = dialog.findViewById(R.id.etopeningbal);
                                final ImageView ivclose = dialog.findViewById(R.id.ivclose);
                                Button btnsubmit = dialog.findViewById(R.id.btnsubmit);
                                // The field is prefilled with 0 and the cursor placed after it.
                                etbal.setText("0");
                                etbal.setSelection(etbal.getText().toString().length());
                                btnsubmit.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Only empty or blank input is rejected; any other text,
                                        // including the prefilled 0, is sent as typed, and the
                                        // dialog closes before the update request starts.
                                        if (etbal.getText().toString().trim().length() <= 0) {
                                            etbal.setError(getString(R.string.empty_balance));
                                        } else {
                                            String bal = etbal.getText().toString();
                                            dialog.dismiss();
                                            updateBal(bal, "opening", cashaction, context);
                                        }
                                    }
                                });
                                ivclose.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else {
                                // The server's balance id is handed to M.setdaily_balance_id
                                // before AddCashFlow opens.
                                M.setdaily_balance_id(dailyBalPojo.getBalance_id(), context);
                                Intent intentcash = new Intent(context, AddCashFlow.class);
                                intentcash.setAction(cashaction);
                                startActivity(intentcash);
                                overridePendingTransition(0, 0);
                            }
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        M.hideLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<DailyBalPojo> call, final Throwable t) {
                    M.hideLoadingDialog();
                    Log.d("response:", "fail:" + t.getMessage());
                }
            });
        }
    }

    /**
     * Sends a balance update of the given type for the current waiter. Only a response with
     * success == 1 for the "opening" type opens AddCashFlow with the pending cash action; other
     * types, other success values and errors end with the loading dialog hidden and no screen
     * opened. The context parameter hides the field of the same name.
     */
    private void updateBal(String bal, final String type, final String cashaction, final Context context) {
        Log.d("closing---", restaurantid + runiqueid + "closing" + M.getWaiterid(context) + bal + M.getdaily_balance_id(context));
        Call<SuccessPojo> call = APIServiceHeader.createService(context,
                WaiterAPI.class).updateBalance(restaurantid, runiqueid, type, M.getWaiterid(context), bal, null, null, null, null);
        M.showLoadingDialog(context);
        call.enqueue(new Callback<SuccessPojo>() {
            @Override
            public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                if (response.isSuccessful()) {
                    SuccessPojo successPojo = response.body();
                    M.hideLoadingDialog();
                    if (successPojo != null) {
                        if (successPojo.getSuccess() == 1) {
                            if (type.equals("opening")) {
                                Intent intentcash = new Intent(context, AddCashFlow.class);
                                intentcash.setAction(cashaction);
                                startActivity(intentcash);
                                overridePendingTransition(0, 0);

                            }
                        }
                    }
                } else {
                    int statusCode = response.code();
                    ResponseBody errorBody = response.errorBody();
                    Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    M.hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<SuccessPojo> call, final Throwable t) {
                M.hideLoadingDialog();
                Log.d("response:", "fail:" + t.getMessage());
            }
        });
    }

    /**
     * First step of the sync chain: replaces the stored cuisines with the server list, records the
     * update time and calls getAllDishes. An error status or network failure closes the progress
     * dialog and the chain stops there.
     */
    private void getCuisine() {
        if (connectionDetector.isConnectingToInternet()) {
            APIServiceHeader.createService(context, CuisineDishAPI.class).getCuisines(restaurantid, runiqueid).enqueue(new Callback<List<CuisineListPojo>>() {
                @Override
                public void onResponse(Call<List<CuisineListPojo>> call, Response<List<CuisineListPojo>> response) {
                    if (response.isSuccessful()) {
                        final List<CuisineListPojo> cuisineList = response.body();
                        if (cuisineList != null) {

                            if (cuisineList != null) {
                                final DBCusines db = new DBCusines(context);
                                // Deleting everything before inserting means cuisines removed on
                                // the server also disappear locally.
                                db.deleteallcuisine();
                                for (CuisineListPojo rm : cuisineList) {
                                    db.addCusines(rm);
                                }
                            }
                            // The time uses the yyyy-MM-dd HH:mm:ss pattern and the device clock;
                            // each later step writes it again, so the last value recorded comes
                            // from the last step that succeeded.
                            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String timenw = simpleDateFormat.format(new Date());
                            Log.d(TAG, "timing:" + timenw);
                            M.setUpdateTime(timenw, context);
                            getAllDishes();
                        }
                    } else {
                        dialog.dismiss();
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<List<CuisineListPojo>> call, final Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                    dialog.dismiss();
                }
            });
        } else {
            // Offline, the chain stops at this step with a toast, and the progress dialog is
            // closed if it is still showing.
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Second step: replaces dishes together with their preference, modifier and combo rows, so a
     * dish's child rows always come from the same response as the dish, then calls
     * getRoundingInfo. The time is recorded and the chain continues even when the body is null.
     */
    private void getAllDishes() {
        if (connectionDetector.isConnectingToInternet()) {
            APIServiceHeader.createService(context, CuisineDishAPI.class).getDishes(restaurantid, runiqueid).enqueue(new Callback<List<DishPojo>>() {
                @Override
                public void onResponse(Call<List<DishPojo>> call, Response<List<DishPojo>> response) {
                    if (response.isSuccessful()) {
                        final List<DishPojo> dishPojo = response.body();
                        final DBDishes db = new DBDishes(context);
                        // Dishes, preferences, modifiers and combos are all cleared only when the
                        // body is non-null, so a successful response with no body keeps them.
                        if (dishPojo != null) db.deleteallcuisine();
                        final DBPreferences dbPre = new DBPreferences(context);
                        if (dishPojo != null) dbPre.deleteAllPre();
                        DBModifier mdb = new DBModifier(context);
                        if (dishPojo != null) mdb.deleteAllModi();
                        DBCombo cdb = new DBCombo(context);
                        if (dishPojo != null) cdb.deleteAllPre();

                        if (dishPojo != null) {
                            // Each dish's id links its child rows. Preferences and modifier
                            // categories are stored only when preflag is exactly "true" and the
                            // preference list is non-null; combos only when combo_flag is "true"
                            // and the combo list exists. Example: a dish with preflag "false"
                            // stores no modifier categories even if the response lists some.
                            for (DishPojo dp : dishPojo) {
                                String di = dp.getDishid();
                                db.addDishes(dp);
                                if ("true".equals(dp.getPreflag()) && dp.getPre() != null) {
                                    for (PreModel pre : dp.getPre()) {
                                        dbPre.addPref(pre, di);

                                    }
                                    if (dp.getModifier_cat() != null)
                                    for (Modifier_cat m : dp.getModifier_cat()) {
                                        mdb.check(m, di);
                                    }
                                }
                                if (dp.getCombo_flag() != null && dp.getCombo_flag().equals("true")) {
                                    if (dp.getCombo_item() != null) {
                                        for (ComboModel cm : dp.getCombo_item()) {
                                            cdb.addcombo(cm, di);
                                        }
                                    }
                                }
                            }
                        }
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String timenw = simpleDateFormat.format(new Date());
                        Log.d(TAG, "timing:" + timenw);
                        M.setUpdateTime(timenw, context);
                        // Outlet settings are fetched only after dishes so the chain keeps one
                        // strict order.
                        getRoundingInfo();
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<List<DishPojo>> call, final Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                    dialog.dismiss();
                }
            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Third step: reads the outlet settings and hands each one to a setter, then calls
     * getPaymentMode. A null body skips every setter but the chain still continues.
     */
    void getRoundingInfo() {
        if (connectionDetector.isConnectingToInternet()) {
            APIServiceHeader.createService(context, OrderAPI.class).getRoundingInfo(restaurantid, runiqueid, M.getWaiterid(context), null).
                    enqueue(new Callback<RoundingPojo>() {
                        @Override
                        public void onResponse(Call<RoundingPojo> call, Response<RoundingPojo> response) {
                            if (response.isSuccessful()) {
                                final RoundingPojo roundingPojo = response.body();
                                if (roundingPojo != null) {
                                    // Rounding counts as on only when is_rounding_on is "on" and
                                    // rounding_id is present and not "0". The interval, tag and id
                                    // are then packed into one JSON object with the keys
                                    // val_interval, rule_tag and rounding_id and passed on as a
                                    // string; a JSONException skips both calls in the try.
                                    if ("on".equals(roundingPojo.getIs_rounding_on()) && roundingPojo.getRounding_id() != null && !roundingPojo.getRounding_id().equals("0")) {
                                        try {
                                            JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("val_interval", roundingPojo.getInterval_number());
                                            jsonObject.put("rule_tag", roundingPojo.getRounding_tag());
                                            jsonObject.put("rounding_id", roundingPojo.getRounding_id());
                                            M.setRoundBoundary(jsonObject + "", context);
                                            M.setRoundFormat(true, context);
                                        } catch (JSONException e) {
                                        }
                                    } else {
                                        M.setRoundFormat(false, context);
                                    }
                                    // Both flags go through Boolean.parseBoolean, which yields
                                    // true only for "true" in any letter case; a null field leaves
                                    // the earlier value untouched.
                                    if (roundingPojo.getShow_item_price_without_tax() != null) {
                                        M.setPriceWT(Boolean.parseBoolean(roundingPojo.getShow_item_price_without_tax()), context);
                                    }
                                    if (roundingPojo.getAllow_payment() != null) {
                                        M.setCashierPermission(Boolean.parseBoolean(roundingPojo.getAllow_payment()), context);
                                    }
                                    M.setOutletPin(roundingPojo.getPin(), context);
                                    M.setPointsAmt(roundingPojo.getPoints_per_one_currency(), context);
                                    // Service charge is on for any value other than "disable",
                                    // null included.
                                    if ("disable".equals(roundingPojo.getService_charges())) {
                                        M.setServiceCharge(false, context);
                                    } else {
                                        M.setServiceCharge(true, context);
                                    }
                                    // Admin and cashier PIN checks are on only for the exact
                                    // string "true"; null or anything else turns them off.
                                    if (roundingPojo.getCheck_pin_admin() != null && roundingPojo.getCheck_pin_admin().equals("true")) {
                                        M.setPin(true, context);
                                    } else {
                                        M.setPin(false, context);
                                    }
                                    if (roundingPojo.getCheck_pin_cashier() != null && roundingPojo.getCheck_pin_cashier().equals("true")) {
                                        M.setcashierPin(true, context);
                                    } else {
                                        M.setcashierPin(false, context);
                                    }
                                    // These values are passed on as received, nulls included, with
                                    // no checks.
                                    M.setDecimalVal(roundingPojo.getDecimal_value(), context);
                                    M.setRestName(roundingPojo.getName(), context);
                                    M.setRestAddress(roundingPojo.getAddress(), context);
                                    M.setRestPhoneNumber(roundingPojo.getPhno(), context);
                                    M.setRestImg(roundingPojo.getLogo(), context);
                                    M.setCurrency(roundingPojo.getCurrency(), context);
                                    M.setGST(roundingPojo.getGst_no(), context);
                                    M.setCashDrawer(roundingPojo.getCash_drawer(), context);
                                    M.setBrandName(roundingPojo.getBrand_name(), context);
                                    M.setType(roundingPojo.getType_of_business(), context);
                                    M.setReportingemails(roundingPojo.getReporting_emails(), context);
                                    M.setTrackInventory(roundingPojo.getRecipe_inventory(), context);
                                    M.setDeduction(roundingPojo.getStart_stock_deduct(), context);
                                    M.setPlanid(roundingPojo.getPlan_id() + "", context);
                                    M.setfooterphone(roundingPojo.getRecipt_footer_phone(), context);
                                    M.setExpiry(roundingPojo.getMembership_end_date(), context);
                                    M.setPackcharge(roundingPojo.getPackaging_charge(), context);
                                    // Online ordering is on only when the status field is exactly
                                    // "on".
                                    if (roundingPojo.getUrbanpiper_status() != null && roundingPojo.getUrbanpiper_status().equals("on")) {
                                        M.setOnlineOrder(true, context);
                                    } else {
                                        M.setOnlineOrder(false, context);
                                    }
                                    // The FOC limit is updated only when present; the FOC check
                                    // flag changes only for exactly "true" or "false", so any
                                    // other value keeps the previous setting.
                                    if (roundingPojo.getFoc_amt() != null) {
                                        M.setFOCLimit(roundingPojo.getFoc_amt(), context);
                                    }
                                    if (roundingPojo.getCheck_foc() != null) {
                                        if (roundingPojo.getCheck_foc().equals("true")) {
                                            M.setCheckFOC(true, context);
                                        } else if (roundingPojo.getCheck_foc().equals("false")) {
                                            M.setCheckFOC(false, context);
                                        }
                                    }
                                    // The customer app flag needs exactly "yes" and the receipt
                                    // barcode flag exactly "enable"; anything else, null included,
                                    // turns them off.
                                    if (roundingPojo.getIs_customer_app_enabled() != null && roundingPojo.getIs_customer_app_enabled().equals("yes")) {
                                        M.setCustApp(true, context);
                                    } else {
                                        M.setCustApp(false, context);
                                    }
                                    if (roundingPojo.getBarcode_receipt_payment() != null && roundingPojo.getBarcode_receipt_payment().equals("enable")) {
                                        M.setReceiptBarcode(true, context);
                                    } else {
                                        M.setReceiptBarcode(false, context);
                                    }
                                M.setAdvanceOrder(roundingPojo.getAdvance_order(), context);
                                M.setMaxDate(roundingPojo.getAdv_order_duration(), context);
                                if (roundingPojo.getSquare_enable() != null && roundingPojo.getSquare_enable().equals("true")) {
                                    M.setSquare(true, context);
                                } else {
                                    M.setSquare(false, context);
                                }
                                M.setSquarePT(roundingPojo.getSquare_mapped_pay_mode(), context);
                                // Order updates and item-wise discounts are each on only for the
                                // exact string "enable".
                                if (roundingPojo.getAllow_update_order() != null && roundingPojo.getAllow_update_order().equals("enable")) {
                                    M.setAllowUpdate(true, context);
                                } else {
                                    M.setAllowUpdate(false, context);
                                }
                                if (roundingPojo.getAllow_item_wise_discount() != null && roundingPojo.getAllow_item_wise_discount().equals("enable")) {
                                    M.setItemDiscount(true, context);
                                } else {
                                    M.setItemDiscount(false, context);
                                }
                                // Item master works the other way round: it stays on unless the
                                // field is exactly "disable", so a missing field keeps it on.
                                if (roundingPojo.getItem_master_on_app() != null && roundingPojo.getItem_master_on_app().equals("disable")) {
                                    M.setItemMaster(false, context);
                                } else {
                                    M.setItemMaster(true, context);
                                }
                                M.setKiosk(roundingPojo.getKiosk_url(), context);
                                // The two tsys values are saved only when present, while the
                                // self-ordering and tip values below are saved even when null.
                                if(roundingPojo.getTsys_enable()!=null){
                                    M.saveVal(M.key_tsys,roundingPojo.getTsys_enable(),context);
                                }
                                if(roundingPojo.getTsys_mapped_pay_mode()!=null){
                                    M.saveVal(M.key_tsys_paymode,roundingPojo.getTsys_mapped_pay_mode(),context);
                                }
                                M.saveVal(M.key_self_ordering,roundingPojo.getSelf_ordering(),context);
                                M.saveVal(M.key_tip_cal,roundingPojo.getTip_calculation(),context);
                                M.saveVal(M.key_tip_pref,roundingPojo.getTip_calculation_preference(),context);

                                // TSYS.setTsys receives the name, key and site id from the same
                                // response.
                                TSYS.setTsys(roundingPojo.getTsys_name(),roundingPojo.getKey(),roundingPojo.getSite_id(),context);
                                }

                                // This still runs when the body was null, so a successful status
                                // always moves the chain on to getPaymentMode.
                                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String timenw = simpleDateFormat.format(new Date());
                                Log.d(TAG, "timing:" + timenw);
                                M.setUpdateTime(timenw, context);
                                getPaymentMode();
                            } else {
                                int statusCode = response.code();
                                ResponseBody errorBody = response.errorBody();
                                Log.d(TAG, "rounding:" + statusCode + " " + errorBody);
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<RoundingPojo> call, Throwable t) {
                            Log.d(TAG, "rounding fail:" + t.getMessage());
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Fourth step: runs checkField on the cuisine database first, then replaces all payment types
     * and calls getUnits, continuing even when the body is null.
     */
    void getPaymentMode() {
        DBCusines cusines = new DBCusines(context);
        cusines.checkField();
        if (connectionDetector.isConnectingToInternet()) {
            APIServiceHeader.createService(context, OrderAPI.class).getPaymentMode(restaurantid, runiqueid).enqueue(new Callback<List<PaymentModePojo>>() {
                @Override
                public void onResponse(Call<List<PaymentModePojo>> call, Response<List<PaymentModePojo>> response) {
                    if (response.isSuccessful()) {
                        List<PaymentModePojo> paymentModePojoList = response.body();
                        if (paymentModePojoList != null) {
                            DBPaymentType db = new DBPaymentType(context);
                            db.deletealltype();
                            for (PaymentModePojo pj : paymentModePojoList) {
                                db.addType(pj);
                            }
                        }
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String timenw = simpleDateFormat.format(new Date());
                        Log.d(TAG, "timing:" + timenw);
                        M.setUpdateTime(timenw, context);
                        getUnits();

                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<List<PaymentModePojo>> call, final Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                    dialog.dismiss();
                }
            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Fifth step: replaces all units, then branches on the business type. Only type "3" fetches
     * tables before discounts; any other type goes straight to getDiscount. The type read here is
     * the one getRoundingInfo set earlier in the same chain, which is why that step must come
     * first.
     */
    void getUnits() {
        if (connectionDetector.isConnectingToInternet()) {
            APIServiceHeader.createService(context, CuisineDishAPI.class).getUnitList(restaurantid, runiqueid).enqueue(new Callback<List<UnitPojo>>() {
                @Override
                public void onResponse(Call<List<UnitPojo>> call, Response<List<UnitPojo>> response) {
                    if (response.isSuccessful()) {
                        final List<UnitPojo> unitPojo = response.body();
                        if (unitPojo != null) {
                            DBUnit db = new DBUnit(context);
                            db.deleteall();
                            for (UnitPojo up : unitPojo) {
                                db.addUnit(up);
                            }
                        }
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String timenw = simpleDateFormat.format(new Date());
                        M.setUpdateTime(timenw, context);
                        // equalsIgnoreCase is called on the stored type.
                        if (M.getType(context).equalsIgnoreCase("3")) {
                            getTables();
                        } else {
                            getDiscount();
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<UnitPojo>> call, final Throwable t) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Optional step: merges tables instead of replacing them. A table is inserted only when its id
     * is not stored yet, so rows already present are left as they are and none are deleted. Then
     * getDiscount runs.
     */
    void getTables() {
        if (connectionDetector.isConnectingToInternet()) {
            APIServiceHeader.createService(context, TableAPI.class).getAllTables(restaurantid, runiqueid).enqueue(new Callback<List<TablePojo>>() {
                @Override
                public void onResponse(Call<List<TablePojo>> call, Response<List<TablePojo>> response) {
                    if (response.isSuccessful()) {
                        final List<TablePojo> tablePojo = response.body();
                        if (tablePojo != null) {
                            DBTable db = new DBTable(context);
                            for (TablePojo tp : tablePojo) {
                                // Exists is checked per table, one lookup for each entry in the
                                // response.
                                if (!db.Exists(tp.getId()))
                                    db.addTable(tp);
                            }
                        }
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String timenw = simpleDateFormat.format(new Date());
                        M.setUpdateTime(timenw, context);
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
                public void onFailure(Call<List<TablePojo>> call, final Throwable t) {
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
     * Last step: replaces all discounts, clears the shared AppConst order lists, closes the
     * progress dialog and restarts this activity without animation. Error and failure only close
     * the dialog.
     */
    void getDiscount() {
        if (connectionDetector.isConnectingToInternet()) {
            APIServiceHeader.createService(context, CuisineDishAPI.class).billOffer(restaurantid, runiqueid).enqueue(new Callback<List<DiscountPojo>>() {
                @Override
                public void onResponse(Call<List<DiscountPojo>> call, Response<List<DiscountPojo>> response) {
                    if (response.isSuccessful()) {
                        final List<DiscountPojo> discountPojo = response.body();
                        if (discountPojo != null) {
                            DBDiscount db = new DBDiscount(context);
                            db.deleteall();
                            for (DiscountPojo dp : discountPojo) {
                                db.addDiscount(dp);
                            }
                        }
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String timenw = simpleDateFormat.format(new Date());
                        Log.d(TAG, "timing:" + timenw);
                        M.setUpdateTime(timenw, context);
                        OutletData.get_rest_logo_footer(context);
                        // Each list is checked for null before clearing, since these shared lists
                        // may not have been created yet.
                        if (AppConst.dishorederlist != null) {
                            AppConst.dishorederlist.clear();
                        }
                        if (AppConst.selidlist != null) {
                            AppConst.selidlist.clear();
                        }
                        // Finishing before starting a new instance replaces this screen, and the
                        // new instance runs onCreate again, including the membership and user
                        // checks.
                        Intent intent = new Intent(context, TableMainActivity.class);
                        dialog.dismiss();
                        finish();
                        startActivity(intent);
                        overridePendingTransition(0, 0);

                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        dialog.dismiss();
                    }
                }


                @Override
                public void onFailure(Call<List<DiscountPojo>> call, final Throwable t) {
                    Log.d(TAG, "discount fail:" + t.getMessage());
                    dialog.dismiss();
                }
            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        // This runs as soon as the discount request is queued, not after its response: when
        // UploadOrderService is not running and the device is online, it is started.
        if (!AppConst.isMyServiceRunning(UploadOrderService.class, context)) {
            if (connectionDetector.isConnectingToInternet()) {
                Intent intent = new Intent(context, UploadOrderService.class);
                context.startService(intent);
            }
        }


    }

    /**
     * On API 23 and later, asks for both storage permissions when either is missing, using request
     * code 101; earlier versions grant them at install time.
     */
    private void requestForSpecificPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
                        .permission.WRITE_EXTERNAL_STORAGE}, 101);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 101:
                // Only the first result is checked, which is READ_EXTERNAL_STORAGE by the order of
                // the request array; an empty result array, as when the request is interrupted,
                // also shows the toast.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, R.string.no_permission, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Back never pops fragments or returns to an earlier screen here; it asks whether to leave.
     * Yes clears the three shared AppConst order lists, finishes this screen and opens the
     * launcher's home screen; no just closes the dialog. The dialog ignores back and outside taps.
     */
    @Override
    public void onBackPressed() {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit_app);
        dialog.setCancelable(false);
        TextView btnyes = (TextView) dialog.findViewById(R.id.btnyes);
        TextView btnno = (TextView) dialog.findViewById(R.id.btnno);
        TextView btnaddqueue = dialog.findViewById(R.id.btnaddqueue);
        // The add-to-queue button of the shared layout is hidden on this screen.
        btnaddqueue.setVisibility(View.GONE);

        btnyes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConst.dishorederlist != null) {
                    AppConst.dishorederlist.clear();
                }
                if (AppConst.selidlist != null) {
                    AppConst.selidlist.clear();
                }
                if (AppConst.placelist != null) {
                    AppConst.placelist.clear();
                }
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                finish();
                startActivity(intent);
            }
        });
        btnno.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing the menu leaves the toolbar without any option items.
        menu.clear();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    /**
     * Unregistering before super.onDestroy pairs with the register call in onCreate; without it
     * EventBus would keep a reference to the destroyed activity and keep delivering events to it.
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Adapter for the drawer tile grid; each tile shows an icon and title from its DummyModel and
     * forwards its position to selectItem.
     */
    public class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        Context context;

        private List<DummyModel> mDrawerItems;

        public DrawerAdapter(List<DummyModel> drawerItems, Context context) {
            this.context = context;
            this.mDrawerItems = drawerItems;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_row, parent, false);
            return new ViewHolderPosts(view);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int position) {
            final ViewHolderPosts holder = (ViewHolderPosts) viewholder;
            final DummyModel drawerItem = mDrawerItems.get(position);
            // Background colours cycle through the androidcolors array by position; for example,
            // with 6 colours the tile at position 7 gets the same colour as position 1, since 7 %
            // 6 = 1.
            int randomAndroidColor = holder.androidColors[position % holder.androidColors.length];
            holder.llrow.setBackgroundColor(randomAndroidColor);
            holder.icon.setImageResource(drawerItem.getIconRes());
            holder.title.setText(drawerItem.getText());
            holder.llrow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The tile at position 0, the home tile, does nothing when tapped; the home
                    // fragment is installed only from onCreate.
                    if (position != 0) {
                        selectItem(position);
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            return mDrawerItems.size();
        }

        /**
         * The item id returned is simply the position.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A single row type, so every tile is inflated from drawer_row.
         */
        @Override
        public int getItemViewType(int position) {
            return 1;
        }


        public class ViewHolderPosts extends RecyclerView.ViewHolder {
            /**
             * The colour array is read from resources once for each view holder, when it is
             * created.
             */
            int[] androidColors = itemView.getResources().getIntArray(R.array.androidcolors);
            ImageView icon;

            TextView title;
            LinearLayout llrow;

            public ViewHolderPosts(View v) {
                super(v);

                icon = v.findViewById(R.id.ivicon);
                title = v.findViewById(R.id.title);
                llrow = v.findViewById(R.id.llrow);
            }


        }
    }

    /**
     * Sends the push token with the device's ANDROID_ID for this waiter, preferring the token
     * cached in AppConst.fcm_id over asking FirebaseInstanceId. The request is skipped when either
     * value is null or blank.
     */
    private void updateFCM() {
        String fcmToken;
        if (AppConst.fcm_id == null) {
            fcmToken = FirebaseInstanceId.getInstance().getToken();
        } else {
            fcmToken = AppConst.fcm_id;
        }
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.d(TAG, fcmToken + " " + android_id + " ");
        // Both the token and the device id must be non-null and non-blank before anything is sent.
        if (fcmToken != null && fcmToken.trim().length() > 0 && android_id != null && android_id.trim().length() > 0) {
            APIServiceHeader.createService(context, AuthenticationAPI.class).updatefcm(M.getRestUniqueID(context), M.getRestID(context), fcmToken, android_id,
                    M.getWaiterid(context)).enqueue(new retrofit2.Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                    if (response.isSuccessful()) {
                        SuccessPojo successPojo = response.body();
                        Log.d(TAG, "res:" + successPojo.getSuccess());
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<SuccessPojo> call, final Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                }
            });
        }
        // getWaiters runs whether or not the token request was sent, right after it is queued
        // rather than after its response.
        getWaiters();
    }

    /**
     * Logs the waiter out on the server for this device. Only success == 1 continues: it posts
     * "logout" on EventBus, calls M.waiterlogOut, closes the given dialog if any and opens the
     * entry screen. dialog may be null, as when checkUser calls this. Offline only a toast is
     * shown.
     */
    private void logout(final Dialog dialog) {
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            APIServiceHeader.createService(context, WaiterAPI.class).waiterLogout(M.getRestID(context), M.getRestUniqueID(context),
                    android_id).enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        SuccessPojo successPojo = response.body();
                        if (successPojo.getSuccess() == 1) {
                            Intent intent = new Intent(context, MainActivity.class);
                            // A stored non-blank device code selects LoginActivity as the next
                            // screen; otherwise MainActivity opens.
                            if (M.getDeviceCode(context) != null && M.getDeviceCode(context).trim().length() > 0) {
                                intent = new Intent(context, LoginActivity.class);
                            }
                            EventBus.getDefault().post("logout");
                            M.waiterlogOut(context);
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // CLEAR_TASK together with NEW_TASK empties the current task before
                            // the next screen starts, so back cannot return to this screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            finish();
                            startActivity(intent);

                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<SuccessPojo> call, final Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces the stored waiters only when the server returns at least one; an empty or null list
     * keeps the current rows. Offline nothing happens and no message is shown.
     */
    private void getWaiters() {
        if (connectionDetector.isConnectingToInternet()) {

            String restID = M.getRestID(context);
            String restUniqueID = M.getRestUniqueID(context);

            APIServiceHeader.createService(context,
                    WaiterAPI.class).getWaiters(restID, restUniqueID).enqueue(new Callback<List<Waiter>>() {
                @Override
                public void onResponse(Call<List<Waiter>> call, Response<List<Waiter>> response) {
                    if (response.isSuccessful()) {
                        final List<Waiter> list1 = response.body();

                        if (list1 != null && list1.size() > 0) {
                            DBWaiter db = new DBWaiter(context);
                            db.deleteall();
                            for (Waiter wt : list1) {
                                db.addwaiting(wt);
                            }
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<List<Waiter>> call, final Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                }
            });

        }
    }

    /**
     * Asks the server for membership status, passing the expiry to M.setExpiry first. "inactive"
     * opens a dialog whose cancel logs out and finishes this screen and whose ok opens an email
     * chooser; membership_expires "yes" updates the expiry banner through checkMembership; any
     * other state only checks the device clock. Errors, failures and offline fall back to
     * checkMembership(null).
     */
    void checkmembership() {
        if (connectionDetector.isConnectingToInternet()) {
            APIServiceHeader.createService(context, AuthenticationAPI.class).checkMembership(M.getRestID(context), M.getRestUniqueID(context),
                    M.getRestUserName(context)).enqueue(new Callback<MembershipPojo>() {

                @Override
                public void onResponse(Call<MembershipPojo> call, final Response<MembershipPojo> response) {
                    if (response.isSuccessful()) {
                        MembershipPojo membershipPojo = response.body();
                        M.setExpiry(membershipPojo.getMembership_end_date(), context);
                        if (membershipPojo.getStatus().equals("inactive")) {
                            final Dialog dialog = new Dialog(context);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_inactive_rest);
                            TextView btncancel = dialog.findViewById(R.id.btncancel);
                            TextView btnok = dialog.findViewById(R.id.btnok);
                            btncancel.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    M.logOut(context);
                                    finish();
                                }
                            });
                            btnok.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent Email = new Intent(Intent.ACTION_SEND);
                                    Email.setType("text/plain");
                                    // The mail intent is prefilled with a fixed recipient, a
                                    // subject of the restaurant name followed by "Inactive" and an
                                    // empty body; the chooser lets the user pick a mail app.
                                    Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"admin@pos-vendor.example"});
                                    Email.putExtra(Intent.EXTRA_SUBJECT, M.getRestName(context) + " " + "Inactive");
                                    Email.putExtra(Intent.EXTRA_TEXT, "");
                                    startActivity(Intent.createChooser(Email, getString(R.string.txt_choose)));
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else if (membershipPojo.getMembership_expires() != null && membershipPojo.getMembership_expires().equalsIgnoreCase("yes")) {
                            checkMembership(membershipPojo.getCurrent_date());

                        } else {
                            checkTime(membershipPojo.getCurrent_date());
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        // Without a server answer, checkMembership uses the expiry kept from an
                        // earlier check and the clock check gets null for the time.
                        checkMembership(null);
                    }
                }

                @Override
                public void onFailure(Call<MembershipPojo> call, final Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    checkMembership(null);
                }
            });
        } else {
            checkMembership(null);
            Toast.makeText(context, getString(R.string.no_internet_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the expiry banner when the stored expiry, parsed as yyyy-MM-dd, is not after now. The
     * parse gives midnight at the start of that day, so the banner already appears during the
     * expiry day itself. A blank or unparseable date leaves the banner as it was. The clock check
     * always follows with time passed unchanged.
     */
    public void checkMembership(String time) {
        String exp = M.getExpiry(context);
        if (exp != null && exp.trim().length() > 0) {
            try {
                Date exp_date = new SimpleDateFormat("yyyy-MM-dd").parse(exp);
                Date todt = new Date();
                // before is strict, so the banner is hidden only while the current moment is
                // earlier than the start of the expiry day.
                if (todt.before(exp_date)) {
                    tvexpire.setVisibility(View.GONE);
                } else {
                    tvexpire.setVisibility(View.VISIBLE);
                    tvexpire.setText(getString(R.string.txt_membership_expire) + "\n" + dtfmt.format(exp_date));
                }
            } catch (ParseException e) {
                Log.d(TAG, "date error" + e.getMessage());
                e.printStackTrace();
            }
        }
        checkTime(time);
    }

    /**
     * Lets GenerateToken.checkSysTime compare the device clock with time, which is null when the
     * server gave no time. When the check fails, a non-cancelable alert with only an ok button
     * finishes this screen and opens the launcher's home screen; when it passes, only a log line
     * is written.
     */
    private void checkTime(String time) {
        GenerateToken generateToken = new GenerateToken();
        Boolean aBoolean = Boolean.valueOf(generateToken.checkSysTime(time, context));
        if (!aBoolean) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_custom_alert);
            TextView tvmsg = dialog.findViewById(R.id.tvmsg);
            tvmsg.setText("Please check your device date as it does not match with your Timezone. " +
                    "Wrong device date will effect in your sales reports.");
            TextView tvcancel = dialog.findViewById(R.id.btncancel);
            // The cancel button of the shared alert layout is hidden so ok is the only way out.
            tvcancel.setVisibility(View.GONE);
            TextView tvok = dialog.findViewById(R.id.btnok);
            tvok.setText(R.string.ok);
            tvok.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    finish();
                    startActivity(intent);
                }
            });

            dialog.show();
        } else {
            Log.d(TAG, "Valid date");
        }
    }

    /**
     * Verifies the user on the server once login data is known. user_exist "no" shows the server
     * message when there is one and logs out without a dialog; any other value moves on to
     * updateFCM and from there to getWaiters. Offline, error status and failure do nothing beyond
     * logging.
     */
    private void checkUser() {
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (connectionDetector.isConnectingToInternet()) {
            Call<CheckCodePojo> call;
            AuthenticationAPI authenticationAPI = APIServiceHeader.createService(context, AuthenticationAPI.class);
            // A stored non-blank device code is checked on its own; without one the restaurant
            // ids, waiter id and ANDROID_ID are sent instead.
            if (M.getDeviceCode(context) != null && M.getDeviceCode(context).trim().length() > 0) {
                call = authenticationAPI.checkCode(M.getDeviceCode(context));
            } else {
                call = authenticationAPI.checkUser(restaurantid, runiqueid, M.getWaiterid(context), android_id);
            }
            call.enqueue(new Callback<CheckCodePojo>() {
                @Override
                public void onResponse(Call<CheckCodePojo> call, Response<CheckCodePojo> response) {
                    if (response.isSuccessful()) {
                        final CheckCodePojo checkCodePojo = response.body();
                        if (checkCodePojo != null) {
                            // user_exist is compared to the exact string "no"; any other value is
                            // treated as an existing user.
                            if (checkCodePojo.getUser_exist().equals("no")) {
                                if (checkCodePojo.getMessage() != null && checkCodePojo.getMessage().trim().length() > 0) {
                                    Toast.makeText(context, checkCodePojo.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                                logout(null);
                            } else {
                                updateFCM();
                            }
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<CheckCodePojo> call, final Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                }
            });
        }
    }
}
