/*
 * Runs the main dashboard of a point-of-sale app. It builds a grid of tiles from the stored
 * account type, and each tile leads to an order flow, a kitchen or staff list, admin, help,
 * support or logout. onCreate stores the restaurant ids in fields and then starts two server
 * checks. getCount asks whether menu data exists: it either offers the item setup screen or calls
 * setData, which fills at most one empty local table per call. getPreferncesData checks membership
 * status and expiry and can block the app with a dialog. Order tiles first make sure the local
 * staff table is filled, then pass a filtered list to WaiterListActivity through its static list
 * field before starting it.
 */
package com.brileno.royalpossquare;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brileno.royalpossquare.database.DBCombo;
import com.brileno.royalpossquare.database.DBCusines;
import com.brileno.royalpossquare.database.DBDishes;
import com.brileno.royalpossquare.database.DBModifier;
import com.brileno.royalpossquare.database.DBPaymentType;
import com.brileno.royalpossquare.database.DBPreferences;
import com.brileno.royalpossquare.database.DBUnit;
import com.brileno.royalpossquare.database.DBWaiter;
import com.brileno.royalpossquare.drawer.DummyModel;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.helper.RoleHelper;
import com.brileno.royalpossquare.localnetwork.CDSActivity;
import com.brileno.royalpossquare.model.ComboModel;
import com.brileno.royalpossquare.model.CuisineListPojo;
import com.brileno.royalpossquare.model.DataPojo;
import com.brileno.royalpossquare.model.DishPojo;
import com.brileno.royalpossquare.model.LoginPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.MembershipPojo;
import com.brileno.royalpossquare.model.Modifier_cat;
import com.brileno.royalpossquare.model.PaymentModePojo;
import com.brileno.royalpossquare.model.PreModel;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.Waiter;
import com.brileno.royalpossquare.ordermaster.ItemListActivity;
import com.brileno.royalpossquare.ui.AppRater;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.APIServiceN;
import com.brileno.royalpossquare.webservices.AuthenticationAPI;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;
import com.brileno.royalpossquare.webservices.DataAPI;
import com.brileno.royalpossquare.webservices.OrderAPI;
import com.brileno.royalpossquare.webservices.WaiterAPI;

import dev.sytanex.localnet.ClientService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for the contact text and the quote button; onClick tells them apart
 * by comparing view references, so any other view passed in does nothing.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * rvmenu holds the dashboard tiles; onCreate gives it a plain three-column grid, which setMenu
     * then replaces with a span-aware one.
     */
    RecyclerView rv, rvmenu;
    TextView tvheading;
    TextView tvcontactus;
    Context context;
    Button btnquote;
    String TAG="MainActivity";
    /**
     * Formats the expiry date shown in the membership dialog as day, short month name and
     * four-digit year, with month names in the default locale.
     */
    SimpleDateFormat dtfmt = new SimpleDateFormat("dd MMM yyyy");
    /**
     * Checked before every server call; when offline, most fetches are skipped silently or fall
     * back to local data.
     */
    ConnectionDetector connectionDetector;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Sets up analytics, views and the tile menu, then reads the restaurant id and unique id into
     * fields before getCount runs, because getCount and the later getPaymentMode send those
     * fields. getCount and getPreferncesData both start asynchronous requests, so their dialogs
     * may appear in any order after this returns. The first-run prompt is built and shown last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        // Crash reports are tagged with the brand name as the user identifier, plus a Language key
        // holding the default locale's string form, such as en_US.
        Crashlytics.setUserIdentifier(M.getBrandName(context));
        Crashlytics.setString("Language", "" + Locale.getDefault());
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Collection is switched on explicitly, and one SELECT_CONTENT event carrying the brand id
        // and brand name is logged each time the activity is created.
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, M.getBrandId(context));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, M.getBrandName(context));
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        connectionDetector = new ConnectionDetector(context);
        MemoryCache memoryCache = new MemoryCache();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DBCusines dbCusines=new DBCusines(context);
        // Runs before getCount, whose callbacks may count and query the cuisine table through
        // setData.
        dbCusines.checkField();
        tvheading = findViewById(R.id.tvheading);
        tvcontactus = findViewById(R.id.tvcontactus);

        rvmenu = findViewById(R.id.rvmenu);
        // A temporary layout; setMenu, called a few lines below, installs the real layout manager
        // with its span rules.
        rvmenu.setLayoutManager(new GridLayoutManager(context,3));

        btnquote = findViewById(R.id.btnquote);
        btnquote.setTypeface(AppConst.font_medium(context));
        // The tile list depends on the account type, brand id, receipt-barcode flag and reseller
        // value already stored through M.
        setMenu();

        // The heading is the uppercased dashboard label, a hyphen and the restaurant name. A name
        // that is empty or only whitespace leaves the heading blank instead of a bare label.
        if (M.getRestName(this).trim().length()>0) {
            tvheading.setText(getString(R.string.txt_dashboard).toUpperCase()+"-" + M.getRestName(this));
        } else {
            tvheading.setText("");
        }
        AppRater.app_launched(this);
        // These two fields must be assigned before getCount on the next lines, since both getCount
        // and getPaymentMode read them instead of asking M again.
        restaurantid = M.getRestID(this);
        runiqueid = M.getRestUniqueID(this);
        getCount();
        getPreferncesData();
        tvcontactus.setOnClickListener(this);
        btnquote.setOnClickListener(this);

        // The first-run prompt appears only while the first-time flag is set. Both buttons clear
        // the flag, so the prompt is shown once, but closing the dialog with back or an outside
        // touch keeps the flag, and the prompt returns the next time the activity is created.
        if(M.isFirstTime(context)){
            final Dialog dialog=new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_custom_alert);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView tvmsg=dialog.findViewById(R.id.tvmsg);
            tvmsg.setText(R.string.alert_help_guide);
            TextView btncancel=dialog.findViewById(R.id.btncancel);
            btncancel.setText(getString(R.string.btn_skip));
            TextView btnok=dialog.findViewById(R.id.btnok);
            btnok.setText(R.string.start_tutorial);

            btncancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    M.setFirstTime(false,context);
                    dialog.dismiss();
                }
            });

            btnok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is cleared before GuideActivity starts, so coming back from the
                    // guide does not offer the tutorial again.
                    M.setFirstTime(false,context);
                    dialog.dismiss();
                    Intent it=new Intent(context,GuideActivity.class);
                    startActivity(it);
                }
            });

            dialog.show();
        }
    }


    /**
     * Builds the tile list, in order, from the stored type. Type "1" gives start order (id 4),
     * plus kitchen (5) and CDS (13) for all brand ids but one. Types "2" and "4" give start order
     * with id 1, plus CDS. Type "3" gives ids 4, 5, 13, 2 and 8. Any other type gets no order
     * tiles. Token orders (3), admin (0), support (14), help (11) and logout (12) follow. For
     * example, type "3" with receipt barcode on and reseller "0" yields ids 4, 5, 13, 2, 8, 3, 0,
     * 14, 11, 12. DrawerAdapter dispatches clicks on these ids.
     */
    private void setMenu() {
        List<DummyModel> rowListItem=new ArrayList<>();
        rowListItem.clear();

        // The two start-order ids differ on purpose: id 4 starts the takeaway subtype, and id 1
        // passes the subtype "other" to the staff list.
        if(M.getType(context).equals("1")){
            rowListItem.add(new DummyModel(4, "", getString(R.string.item_start_order), R.drawable.ic_orders));
            if(!M.getBrandId(context).equals("schmi194")) {
                rowListItem.add(new DummyModel(5, "", getString(R.string.item_kitchen), R.drawable.ic_kitchen));
                rowListItem.add(new DummyModel(13, "", getString(R.string.item_cds), R.drawable.icon_cds));
            }
        }else if (M.getType(context).equals("2")||M.getType(context).equals("4")) {
            rowListItem.add(new DummyModel(1, "", getString(R.string.item_start_order), R.drawable.ic_orders));
            rowListItem.add(new DummyModel(13, "", getString(R.string.item_cds), R.drawable.icon_cds));
        }else if(M.getType(context).equals("3")){
            rowListItem.add(new DummyModel(4, "", getString(R.string.item_start_order), R.drawable.ic_orders));
            rowListItem.add(new DummyModel(5, "", getString(R.string.item_kitchen), R.drawable.ic_kitchen));

            rowListItem.add(new DummyModel(13, "", getString(R.string.item_cds), R.drawable.icon_cds));

            rowListItem.add(new DummyModel(2, "", getString(R.string.item_dine_in), R.drawable.ic_orders));

            rowListItem.add(new DummyModel(8, "", getString(R.string.item_waiting), R.drawable.ic_waiting));
        }

        // Token orders are offered only when receipt barcodes are on; its click handler also adds
        // a cashier filter under the same flag.
        if (M.isReceiptBarcode(context)) {
            rowListItem.add(new DummyModel(3, "", getString(R.string.item_token_orders), R.drawable.ic_orders));
        }
        rowListItem.add(new DummyModel(0, "", getString(R.string.item_admin), R.drawable.ic_user));

        // The support tile is shown when the reseller value is null, blank after trimming, or
        // exactly "0"; any other value, such as "12", hides it. The null test comes first so that
        // trim is never called on null.
        if (M.getReseller(context) == null) {
            rowListItem.add(new DummyModel(14, "", getString(R.string.item_support), R.drawable.whatsapp));
        } else if (M.getReseller(context).trim().length() == 0 || M.getReseller(context).equals("0")) {
            rowListItem.add(new DummyModel(14, "", getString(R.string.item_support), R.drawable.whatsapp));
        }

        rowListItem.add(new DummyModel(11, "", getString(R.string.help), R.drawable.info));
        rowListItem.add(new DummyModel(12, "", getString(R.string.item_logout), R.drawable.ic_logout_grey));

        DrawerAdapter adapter=new DrawerAdapter(rowListItem,context);
        // 2 columns in portrait-only layouts, 3 otherwise
        int spanCount = 2;
        if (!getResources().getBoolean(R.bool.portrait_only)){
            spanCount = 3;
        }
        GridLayoutManager manager=new GridLayoutManager(this,spanCount);
        // The first tile spans two columns. With two columns it fills the whole first row; with
        // three it takes two of the three cells. For example, seven tiles on three columns lay out
        // as tile 0 plus tile 1, then rows of three.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        rvmenu.setLayoutManager(manager);
        rvmenu.setAdapter(adapter);
    }

    /**
     * Fetches at most one missing data set per call, checked in the order cuisines, dishes,
     * payment types. If all three tables are empty, only cuisines are requested now. The fetches
     * do not call setData again, so dishes wait until a later getCount result reaches this method,
     * which happens on a later creation of the activity.
     */
    public void setData(){
        DBCusines dbCusines=new DBCusines(MainActivity.this);
        DBDishes dbDishes=new DBDishes(MainActivity.this);
        DBPaymentType dbPaymentType = new DBPaymentType(MainActivity.this);
        DBUnit dbUnit = new DBUnit(MainActivity.this);
        if(dbCusines.getCuisineCount()<=0){
            getCuisine();
        }else if(dbDishes.getDishCount()<=0){
            getAllDishes();
        }else if(dbPaymentType.getTypeCount()<=0){
            getPaymentMode();
        }
    }

    /**
     * The contact text opens a WhatsApp chat link. If no activity can handle that intent,
     * startActivity throws, and the catch block shows an in-app query form instead. The quote
     * button simply opens QuoteActivity.
     */
    @Override
    public void onClick(View v) {
        if (v == tvcontactus) {
            try {
                // The greeting with the brand name is URI-encoded so that spaces and symbols in
                // the name do not break the link's query string.
                String url = "https://api.whatsapp.com/send?phone=" + AppConst.whatsappnum +
                        "&text=" + Uri.encode("Hello, I am from " + M.getBrandName(context));

                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(i);
            } catch (Exception e) {
                final Dialog dialogc = new Dialog(context);
                dialogc.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogc.setContentView(R.layout.dialog_contact_us);
                // Keeps the soft keyboard open, so the user can type the query as soon as the form
                // appears.
                dialogc.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                dialogc.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                TextView btnsubmit = dialogc.findViewById(R.id.btnsubmit);
                ImageView ivclose = dialogc.findViewById(R.id.ivclose);
                final EditText et = dialogc.findViewById(R.id.etquery);
                et.setTypeface(AppConst.font_regular(context));
                btnsubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A query that is empty or only whitespace shows an error and is not sent.
                        // Otherwise the untrimmed text and the dialog go to sendQuery, which
                        // dismisses the dialog only after the server reports success.
                        if (et.getText().toString().trim().length() <= 0) {
                            et.setError(getString(R.string.write));
                        } else {
                            sendQuery(et.getText().toString(), dialogc);
                        }
                    }
                });

                ivclose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogc.dismiss();
                    }
                });

                dialogc.show();
                e.printStackTrace();
            }
        } else if (v == btnquote) {
            Intent it = new Intent(context, QuoteActivity.class);
            startActivity(it);
        }
    }


    /**
     * Checks the outlet password against the server for the stored user name. A success value of 1
     * closes the password dialog and replaces this activity with OutletDashboard. Any other
     * success value shows the server's message and leaves the dialog open for another try. An HTTP
     * error, a null body or a network failure only hides the loader and logs. When offline, only a
     * toast is shown.
     */
    private void login(final String password, final Dialog loginDialog) {
        Log.d(TAG, M.getRestUserName(context));
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(MainActivity.this);
            APIServiceN.createService(context, AuthenticationAPI.class).
                    login(M.getRestUserName(context), password).enqueue(new Callback<LoginPojo>() {
                @Override
                public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        LoginPojo productResponse = response.body();
                        if (productResponse != null) {
                            if (productResponse.getSuccess() == 1) {
                                loginDialog.dismiss();
                                Intent it = new Intent(context, OutletDashboard.class);
                                // finish is called before startActivity; the new screen still
                                // launches, and this activity is removed so that back from the
                                // dashboard does not return here.
                                finish();
                                startActivity(it);
                            } else if (productResponse.getSuccess() == 2) {
                                M.showToast(context, "" + productResponse.getMessage());
                            } else {
                                M.showToast(context, "" + productResponse.getMessage());
                            }
                        }

                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<LoginPojo> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();

                }

            });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }

    }

    /**
     * Makes sure the local staff table has rows before setWaiterList reads it. A request is made
     * only when the table count is 0; otherwise the cached rows are used directly. On an HTTP
     * error, a network failure or no connection, the list held in AppConst.waiters is copied in
     * instead, when it is non-empty. An empty server list, or a null body, shows a toast and opens
     * nothing.
     */
    private void getWaiters(final String user,final  String isdinein) {
        final DBWaiter dbWaiter = new DBWaiter(context);
        if (dbWaiter.getCounts() == 0) {
            if (connectionDetector.isConnectingToInternet()) {
                M.showLoadingDialog(context);
                final String restid = M.getRestID(context);
                String uniqueid = M.getRestUniqueID(context);

                APIServiceHeader.createService(context, WaiterAPI.class).
                        getWaiters(restid, uniqueid).enqueue(new Callback<List<Waiter>>() {
                    @Override
                    public void onResponse(Call<List<Waiter>> call, Response<List<Waiter>> response) {
                        M.hideLoadingDialog();

                        if (response.isSuccessful()) {
                            List<Waiter> productResponse = response.body();
                            if (productResponse != null) {
                                if (productResponse.size() > 0) {
                                    // Existing rows are deleted only once the server returns at
                                    // least one staff member, so an empty reply never wipes the
                                    // table.
                                    dbWaiter.deleteall();
                                    for (Waiter w : productResponse) {
                                        dbWaiter.addwaiting(w);
                                    }
                                    setWaiterList(user,isdinein);
                                } else {
                                    Toast.makeText(context, R.string.empty_userlist, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(context, R.string.empty_userlist, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            int statusCode = response.code();
                            ResponseBody errorBody = response.errorBody();
                            Log.d(TAG, "error:" + statusCode + " " + errorBody);
                            // On an HTTP error, the copy held in AppConst.waiters is used when
                            // present. If that is null or empty, nothing more happens beyond the
                            // log, and no list opens.
                            if (AppConst.waiters != null && AppConst.waiters.size() > 0) {
                                for (Waiter w : AppConst.waiters) {
                                    dbWaiter.addwaiting(w);
                                }
                                setWaiterList(user,isdinein);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Waiter>> call, Throwable t) {
                        Log.d(TAG, "fail:" + t.getMessage());
                        M.hideLoadingDialog();
                        if (AppConst.waiters != null && AppConst.waiters.size() > 0) {
                            for (Waiter w : AppConst.waiters) {
                                dbWaiter.addwaiting(w);
                            }
                            setWaiterList(user,isdinein);
                        }
                    }
                });
            } else {
                if (AppConst.waiters != null && AppConst.waiters.size() > 0) {
                    for (Waiter w : AppConst.waiters) {
                        dbWaiter.addwaiting(w);
                    }
                    setWaiterList(user,isdinein);
                } else {
                    Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            setWaiterList(user,isdinein);
        }
    }

    /**
     * Picks staff rows from the local table and hands them to WaiterListActivity through its
     * static list, with the title and the subtype as extras. Waiter flows use getWaiterList("no",
     * isCashier) and a cashier title; every other user value uses getWaiterList("yes", null) and a
     * kitchen-manager title. Waiter flows start the activity even when the list is empty, but an
     * empty kitchen list shows a toast and stays here.
     */
    private void setWaiterList(String user, String isdinein) {
        // The static list is created when absent and then cleared, so rows from a previous
        // selection cannot show up when the kitchen branch below finds nothing and does not
        // reassign it.
        if (WaiterListActivity.list == null) {
            WaiterListActivity.list = new ArrayList<>();
        }
        WaiterListActivity.list.clear();
        List<Waiter> alOutlet = new ArrayList<>();
        alOutlet.clear();
        String title;
        String isCashier = null;
        DBWaiter dbw = new DBWaiter(context);
        // The cashier filter is "true" only for the token-order subtype "allowpay" with receipt
        // barcodes on; every other waiter flow passes null.
        if(M.isReceiptBarcode(context)&&isdinein.equalsIgnoreCase("allowpay")){
            isCashier="true";
        }

        if (user.equalsIgnoreCase("waiters")) {
            alOutlet = dbw.getWaiterList("no",isCashier);
            title = context.getString(R.string.selectcashier);
        } else {
            alOutlet = dbw.getWaiterList("yes",null);
            title = getString(R.string.selectkitchenmanager);
        }
        Intent it = new Intent(context, WaiterListActivity.class);
        it.putExtra("title", title);
        it.putExtra("subtype", isdinein);
        if (user.equalsIgnoreCase("waiters")) {
            WaiterListActivity.list = (ArrayList<Waiter>) alOutlet;
            startActivity(it);
        } else {
            if (alOutlet.size() == 0) {
                Toast.makeText(context, R.string.empty_kitchen_userlist, Toast.LENGTH_SHORT).show();
            } else {
                WaiterListActivity.list = (ArrayList<Waiter>) alOutlet;
                startActivity(it);
            }
        }
    }

    /**
     * Replaces all cuisine rows with the server list, but only when the body is non-null. An empty
     * list still clears the table, which keeps the count at 0, so the next setData tries cuisines
     * again. When offline, nothing happens; errors and failures are only logged.
     */
    private void getCuisine() {
        if (connectionDetector.isConnectingToInternet()) {
            APIServiceHeader.createService(MainActivity.this, CuisineDishAPI.class).
                    getCuisines(M.getRestID(context),M.getRestUniqueID(context)).enqueue(new Callback<List<CuisineListPojo>>() {
                @Override
                public void onResponse(Call<List<CuisineListPojo>> call, Response<List<CuisineListPojo>> response) {
                    if (response.isSuccessful()) {
                        List<CuisineListPojo> productResponse = response.body();
                        if (productResponse != null) {
                            DBCusines dbCusines = new DBCusines(context);
                            dbCusines.deleteallcuisine();
                            for (CuisineListPojo cu : productResponse) {
                                dbCusines.addCusines(cu);
                            }
                        }

                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<List<CuisineListPojo>> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                }
            });
        }
    }

    /**
     * Refreshes dishes and their child rows in one pass. Each dish is stored first. Its preference
     * rows are added when preflag is exactly "true" and the pre list is non-null, and its combo
     * rows when combo_flag is exactly "true" and the combo list is non-null. Each child row is
     * tied to the dish by its dish id. Errors and failures are only logged, and nothing runs when
     * offline.
     */
    private void getAllDishes() {
        if (connectionDetector.isConnectingToInternet()) {
            APIServiceHeader.createService(MainActivity.this, CuisineDishAPI.class).
                    getDishes(M.getRestID(context),M.getRestUniqueID(context)).enqueue(new Callback<List<DishPojo>>() {
                @Override
                public void onResponse(Call<List<DishPojo>> call, Response<List<DishPojo>> response) {
                    if (response.isSuccessful()) {
                        List<DishPojo> productResponse = response.body();
                        // All four tables (dishes, preferences, modifiers, combos) are cleared
                        // only when the body is non-null, so a null body keeps the old rows.
                        DBDishes dbDishes = new DBDishes(context);
                        if (productResponse != null) dbDishes.deleteallcuisine();
                        DBPreferences dbPre = new DBPreferences(context);
                        if (productResponse != null) dbPre.deleteAllPre();

                        DBModifier dbModifier = new DBModifier(context);
                        if (productResponse != null) dbModifier.deleteAllModi();

                        DBCombo dbCombo = new DBCombo(context);
                        if (productResponse != null) dbCombo.deleteAllPre();
                        if (productResponse != null) {
                            for (DishPojo dp : productResponse) {
                                // The dish id read here is the key passed with every preference,
                                // modifier and combo row of this dish.
                                String did = dp.getDishid();
                                dbDishes.addDishes(dp);

                                if ("true".equals(dp.getPreflag()) && dp.getPre() != null) {
                                    for (PreModel pm : dp.getPre()) {
                                        dbPre.addPref(pm, did);
                                    }
                                    // Modifier categories are stored only inside the preference
                                    // branch, so a dish whose preflag is not "true" gets no
                                    // modifier rows even if it has categories.
                                    if (dp.getModifier_cat() != null)
                                    for (Modifier_cat mod : dp.getModifier_cat()) {
                                        dbModifier.check(mod, did);
                                    }
                                }
                                if (dp.getCombo_flag() != null && dp.getCombo_flag().equals("true") && dp.getCombo_item() != null) {
                                    for (ComboModel cm : dp.getCombo_item()) {
                                        dbCombo.addcombo(cm, did);
                                    }
                                }
                            }
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<List<DishPojo>> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                }
            });
        }
    }

    /**
     * Replaces the local payment types with the server list when the body is non-null. The request
     * sends the restaurantid and runiqueid fields set in onCreate. Errors are only logged, and
     * nothing runs when offline.
     */
    void getPaymentMode(){
        if (connectionDetector.isConnectingToInternet()) {
            APIServiceHeader.createService(MainActivity.this,OrderAPI.class).
                    getPaymentMode(restaurantid,runiqueid).enqueue(new Callback<List<PaymentModePojo>>() {
                @Override
                public void onResponse(Call<List<PaymentModePojo>> call, Response<List<PaymentModePojo>> response) {
                    if (response.isSuccessful()) {
                        List<PaymentModePojo> productResponse = response.body();
                        if (productResponse != null) {
                            DBPaymentType dbPaymentType = new DBPaymentType(MainActivity.this);
                            dbPaymentType.deletealltype();
                            for(PaymentModePojo pm:productResponse){
                                dbPaymentType.addType(pm);
                            }
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<List<PaymentModePojo>> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                }
            });
        }
    }
    /**
     * Both ids are copied from M in onCreate before getCount runs; they are package-visible fields
     * read by the request builders below.
     */
    String restaurantid;
    String runiqueid;

    /**
     * Asks the server whether this restaurant has added menu data. A data_added value of "no", in
     * any letter case, opens a full-screen prompt offering item setup. Any other value, a null
     * data_added, an HTTP error, a network failure or being offline leads to setData instead. A
     * null body leads to neither. The loader is shown only when M already holds a dialog that is
     * not showing; when M.pDialog is null, none is shown here.
     */
    void getCount() {
        if (connectionDetector.isConnectingToInternet()) {
            if (M.pDialog != null) {
                if (!M.pDialog.isShowing()) {
                    M.showLoadingDialog(context);
                }
            }

            APIServiceHeader.createService(MainActivity.this, DataAPI.class).
                    getDataCount(restaurantid,runiqueid).enqueue(new Callback<DataPojo>() {
                @Override
                public void onResponse(Call<DataPojo> call, Response<DataPojo> response) {
                    if (M.pDialog != null) {
                        if (M.pDialog.isShowing()) {
                            M.hideLoadingDialog();
                        }
                    }
                    if (response.isSuccessful()) {
                        DataPojo productResponse = response.body();
                        if (productResponse != null) {
                            Log.d(TAG, "data:" + productResponse.getData_added());
                            // Examples: "No" or "no" opens the setup prompt, while "yes" or a
                            // missing field goes on to setData and the table fill.
                            if (productResponse.getData_added() != null && productResponse.getData_added().equalsIgnoreCase("no")) {
                                final Dialog dialogm = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
                                dialogm.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialogm.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                                dialogm.setContentView(R.layout.dialog_empty_data);
                                // An outside touch closes the prompt just like the No button, and
                                // setData is not called in either case.
                                dialogm.setCanceledOnTouchOutside(true);
                                // The window tweaks are wrapped so that a failure in them still
                                // lets the prompt be built and shown.
                                try {
                                    dialogm.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                    dialogm.getWindow().setBackgroundDrawableResource(R.color.black_60);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                Button btnyes = dialogm.findViewById(R.id.btnyes);
                                btnyes.setTypeface(AppConst.font_regular(context));
                                Button btnno = dialogm.findViewById(R.id.btnno);
                                btnno.setTypeface(AppConst.font_regular(context));

                                btnno.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogm.dismiss();
                                    }
                                });
                                btnyes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Yes sets ItemListActivity's static guide flag to false,
                                        // then replaces this activity with the item setup screen.
                                        dialogm.dismiss();
                                        ItemListActivity.isGuide = false;
                                        Intent it = new Intent(context, ItemListActivity.class);
                                        finish();
                                        startActivity(it);
                                    }
                                });

                                dialogm.show();

                            } else {
                                setData();
                            }
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        setData();
                    }
                }

                @Override
                public void onFailure(Call<DataPojo> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    if (M.pDialog != null) {
                        if (M.pDialog.isShowing()) {
                            M.hideLoadingDialog();
                        }
                    }
                    setData();

                }
            });
        } else {
            // When offline, the toast is shown and setData still runs, so it can check the local
            // tables without network.
            M.showToast(context, getString(R.string.no_internet_error));
            setData();
        }
    }

    /**
     * Sends the typed query with the restaurant ids. The contact dialog is dismissed only when
     * success is 1, so on any other value the text stays in the form for another try. An HTTP
     * error or network failure hides the loader and logs, and also leaves the dialog open.
     */
    private void sendQuery(final String query, final Dialog dialogc) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog( MainActivity.this);

            APIServiceHeader.createService(context, AuthenticationAPI.class).
                    sendQuery(M.getRestID(context),M.getRestUniqueID(context),query).
                    enqueue(new Callback<SuccessPojo>() {
                        @Override
                        public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                            M.hideLoadingDialog();
                            if (response.isSuccessful()) {
                                SuccessPojo productResponse = response.body();
                                if (productResponse != null) {
                                    if (productResponse.getSuccess() == 1) {
                                        M.showToast(context, getString(R.string.requestsent));
                                        dialogc.dismiss();
                                    } else {
                                        M.showToast(context, getString(R.string.queryfailed));
                                    }
                                }
                            } else {
                                int statusCode = response.code();
                                ResponseBody errorBody = response.errorBody();
                                Log.d(TAG, "error:" + statusCode + " " + errorBody);
                            }
                        }

                        @Override
                        public void onFailure(Call<SuccessPojo> call, Throwable t) {
                            Log.d(TAG, "fail:" + t.getMessage());
                            M.hideLoadingDialog();

                        }

                    });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }

    }


    /**
     * Inflates the share menu; onOptionsItemSelected handles its share item.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share sends the fixed AppConst.share text as plain text through a chooser. Other items
        // fall through to the superclass.
        if (item.getItemId() == R.id.item_share) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, AppConst.share);
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_using)));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back is replaced by a confirmation. No only closes the alert, and Yes finishes this activity
     * and brings up the home screen. Because super is not called, a back press alone never closes
     * the activity.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this).setTitle(R.string.txt_really_exit).setMessage(getString(R.string.exit_msg))
                .setNegativeButton(android.R.string.no, null).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface arg0, int arg1) {
                Intent a = new Intent(Intent.ACTION_MAIN);
                a.addCategory(Intent.CATEGORY_HOME);
                // NEW_TASK is set on the home intent so that the launcher opens in its own task.
                a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                finish();
                startActivity(a);
            }
        }).create().show();
    }


    /**
     * Checks membership with the server for the stored restaurant and user. The end date is saved
     * first. An inactive status shows a blocking dialog; otherwise checkMembership runs only when
     * membership_expires is "yes", in any letter case. An HTTP error, a network failure or being
     * offline falls back to checkMembership with the last saved date. A null body does nothing.
     */
    void getPreferncesData() {
        if (connectionDetector.isConnectingToInternet()) {
            APIServiceHeader.createService(context, AuthenticationAPI.class).
                    checkMembership(M.getRestID(context),M.getRestUniqueID(context),M.getRestUserName(context)).
                    enqueue(new Callback<MembershipPojo>() {
                        @Override
                        public void onResponse(Call<MembershipPojo> call, Response<MembershipPojo> response) {
                            if (response.isSuccessful()) {
                                final MembershipPojo mr = response.body();
                                if (mr != null) {
                                    // Saving the end date before any check means checkMembership
                                    // uses the newest date now and can still use it later when
                                    // offline.
                                    M.setExpiry(mr.getMembership_end_date(), context);

                                    if (mr.getStatus() != null && mr.getStatus().equals("inactive")) {
                                        final Dialog dialog = new Dialog(context);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setContentView(R.layout.dialog_inactive_rest);
                                        TextView btncancel = dialog.findViewById(R.id.btncancel);
                                        TextView btnok = dialog.findViewById(R.id.btnok);

                                        // Cancel logs the user out and finishes this activity, so
                                        // an inactive restaurant cannot stay on the dashboard.
                                        btncancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                M.logOut(context);
                                                finish();
                                            }
                                        });
                                        btnok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // OK opens an email chooser with a set recipient and
                                                // a subject made of the restaurant name and the
                                                // inactive label. Only this dialog closes; the app
                                                // stays open.
                                                Intent email = new Intent(Intent.ACTION_SEND);
                                                email.setType("text/plain");
                                                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"admin@pos.example"});
                                                email.putExtra(Intent.EXTRA_SUBJECT, M.getRestName(context) + " " + getString(R.string.txt_inactive));
                                                email.putExtra(Intent.EXTRA_TEXT, "");
                                                startActivity(Intent.createChooser(email, getString(R.string.txt_choose)));
                                                dialog.dismiss();
                                            }
                                        });
                                        dialog.show();
                                    } else {
                                        if(mr.getMembership_expires()!=null&&mr.getMembership_expires().equalsIgnoreCase("yes")) {
                                            checkMembership();
                                        }
                                    }
                                }
                            } else {
                                int statusCode = response.code();
                                ResponseBody errorBody = response.errorBody();
                                Log.d(TAG, "error:" + statusCode + " " + errorBody);
                                checkMembership();
                            }
                        }

                        @Override
                        public void onFailure(Call<MembershipPojo> call, Throwable t) {
                            Log.d("response:", "fail:" + t.getMessage());
                            checkMembership();

                        }

                    });
        } else {
            checkMembership();
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a renewal dialog once the saved expiry date has been reached. A null or blank date
     * does nothing, and a date that does not parse as year-month-day is only logged. Renew closes
     * this activity and opens MyAccount; Skip only closes the dialog.
     */
    private void checkMembership() {
        String expiry = M.getExpiry(context);
        if (expiry != null && expiry.trim().length() > 0) {
            try {
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
                Date d1=fmt.parse(expiry);
                Date date = Calendar.getInstance().getTime();
                // The parsed date is midnight at the start of the expiry day in the default time
                // zone, so the dialog already appears on the expiry day itself and on every day
                // after.
                if (!date.before(d1)) {
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_membership);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView txt = dialog.findViewById(R.id.txt);
                    txt.setText(getString(R.string.txt_membership_expire) + "\n" + dtfmt.format(d1));
                    TextView btnskip = dialog.findViewById(R.id.btnskip);
                    TextView btnok = dialog.findViewById(R.id.btnok);

                    btnok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Intent it=new Intent(context,MyAccount.class);
                            finish();
                            startActivity(it);
                        }
                    });

                    btnskip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    // The check runs from network callbacks that may arrive after a tile has
                    // already finished this activity; the dialog is shown only while the activity
                    // is not finishing.
                    if (!((MainActivity) context).isFinishing()) {
                        dialog.show();
                    }
                }
            } catch (ParseException e) {
                Log.d(TAG, "date error" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * An inner class, so its click handlers can call MainActivity's login, getWaiters, finish and
     * startActivity directly. It binds each tile's icon, text and a background color, and
     * dispatches clicks by the tile ids set in setMenu.
     */
    public class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<DummyModel> mDrawerItems;
        /**
         * Holds the same activity context that setMenu passes in, and hides the outer field inside
         * the adapter.
         */
        Context context;
        public DrawerAdapter(List<DummyModel> mDrawerItems, Context context) {
            this.context = context;
            this.mDrawerItems = mDrawerItems;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_main_row, parent, false);
            return new ViewHolderPosts(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder rawHolder, final int position) {
            final ViewHolderPosts holder = (ViewHolderPosts) rawHolder;
            final DummyModel item = mDrawerItems.get(position);
            holder.icon.setImageResource(item.getIconRes());
            // Colors cycle by position: with five colors in the array, position 7 gets index 7 % 5
            // = 2.
            int androidColors = holder.androidColors[position % holder.androidColors.length];
            holder.llrow.setBackgroundColor(androidColors);
            holder.title.setText(item.getText());

            // Id 0 opens admin. Ids 1, 2, 3 and 4 store a view role and open the waiter list with
            // the subtypes "other", "dinein", "allowpay" and "takeaway". Id 5 opens the kitchen
            // user list. Ids 8, 11 and 13 open the waiting, guide and CDS screens, 12 logs out and
            // 14 opens the support chat. Any other id does nothing.
            holder.llrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getId() == 0) {
                        // When a PIN is required, the password dialog sends the entered text to
                        // login; otherwise admin opens OutletDashboard directly and this activity
                        // is finished.
                        if (M.getPin(context)) {
                            final Dialog dialog = new Dialog(context);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_rest_login);
                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            TextView tvtitle = dialog.findViewById(R.id.tvtitle);
                            tvtitle.setText(R.string.outletpassword);
                            final EditText etpwd = dialog.findViewById(R.id.etpwd);
                            etpwd.setTypeface(AppConst.font_regular(context));

                            ImageView ivclose = dialog.findViewById(R.id.ivclose);
                            TextView btnsubmit = dialog.findViewById(R.id.btnsubmit);
                            btnsubmit.setTypeface(AppConst.font_regular(context));

                            ivclose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            btnsubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A password that is empty or only whitespace shows an error;
                                    // the untrimmed text is what login sends.
                                    if (etpwd.getText().toString().trim().length() <= 0) {
                                        etpwd.setError(getString(R.string.empty_password));
                                    } else {
                                        login(etpwd.getText().toString(), dialog);
                                    }
                                }
                            });

                            dialog.show();
                        } else {
                            Intent it = new Intent(context, OutletDashboard.class);
                            finish();
                            startActivity(it);
                        }
                    } else if (item.getId() == 1) {
                        // The role is stored before the staff list loads, so it is already set
                        // even if getWaiters later fails to open the list.
                        M.setView(RoleHelper.takeaway,context);
                        getWaiters("waiters","other");
                    } else if (item.getId() == 2) {
                        M.setView(RoleHelper.dinein,context);
                        getWaiters("waiters","dinein");
                    }else if (item.getId() == 3) {
                        M.setView(RoleHelper.billcounter, context);
                        getWaiters("waiters","allowpay");
                    } else if (item.getId() == 4) {
                        M.setView(RoleHelper.takeaway,context);
                        getWaiters("waiters","takeaway");
                    } else if (item.getId() == 5) {
                        // The kitchen tile does not call setView, so whatever role was stored
                        // before stays in place.
                        getWaiters("kitchenuser","kitchen");
                    }  else if (item.getId() == 8) {
                        Intent it = new Intent(context, WaitingActivity.class);
                        startActivity(it);
                    }else if(item.getId()==11){
                        Intent it = new Intent(context, GuideActivity.class);
                        startActivity(it);
                    }else if (item.getId() == 12) {
                        // The ClientService is stopped only when it is running, and before logout,
                        // so no client service keeps running after the session ends.
                        if (AppConst.isMyServiceRunning(ClientService.class, context)) {
                            stopService(new Intent(context,
                                    ClientService.class));
                        }
                        M.logOut(MainActivity.this);
                        Intent it = new Intent(MainActivity.this, LoginActivity.class);
                        finish();
                        startActivity(it);
                        // Zero animations make the switch to the login screen immediate.
                        overridePendingTransition(0, 0);
                    } else if (item.getId() == 13) {
                        Intent it = new Intent(context, CDSActivity.class);
                        startActivity(it);

                    }else if (item.getId() == 14) {
                        // Builds the same encoded WhatsApp link as the contact text and opens it
                        // through the adapter's context.
                        String url = "https://api.whatsapp.com/send?phone=" + AppConst.whatsappnum +
                                "&text=" + Uri.encode("Hello, I am from " + M.getBrandName(context));

                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(i);
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            return mDrawerItems.size();
        }

        /**
         * Item ids equal positions and there is one view type, so every row uses the
         * ViewHolderPosts holder.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return 1;
        }

        /**
         * Holds the row views. The color array is a field initializer, and these run after
         * super(itemView), so itemView is already set when the resources are read.
         */
        public class ViewHolderPosts extends RecyclerView.ViewHolder {
            LinearLayout llrow;
            LinearLayout llmenu;
            ImageView icon;
            TextView title;
            int[] androidColors = itemView.getResources().getIntArray(R.array.androidcolors);

            public ViewHolderPosts(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.ivicon);
                title = itemView.findViewById(R.id.title);
                llrow = itemView.findViewById(R.id.llrow);
                llmenu = itemView.findViewById(R.id.llmenu);
            }
        }

    }

    /**
     * Hides any loading dialog still up from a pending request before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        M.hideLoadingDialog();
        super.onDestroy();
    }
}
