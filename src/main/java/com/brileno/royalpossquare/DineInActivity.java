/*
 * Shows the restaurant's tables in three collapsible grids (active, inactive and other sittings),
 * read from the local table database, and lets the waiter open a custom sitting as a new offline
 * order. onCreate wires the views and fills the grids through getData. When WaiterService is
 * already running, onCreate also binds to it so getData can ask the main machine for the table
 * lists; any "refresh" broadcast reruns getData. The custom-sitting dialog fetches an order number
 * and token first, stores the order, empties the shared order lists in AppConst and returns the
 * new order's details to the caller with RESULT_OK, while back returns RESULT_CANCELED.
 */
package com.brileno.royalpossquare;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.DineInOffline.ActiveCustomTableAdapter;
import com.brileno.royalpossquare.DineInOffline.ActiveTableAdapter;
import com.brileno.royalpossquare.adapter.InActiveTableAdapter;
import com.brileno.royalpossquare.database.DBOfflineOrder;
import com.brileno.royalpossquare.database.DBTable;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.GenerateToken;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.helper.WifiHelper;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.OfflineOrder;
import com.brileno.royalpossquare.model.Waiter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class DineInActivity extends AppCompatActivity implements View.OnClickListener {
    String TAG = "DineInActivity";
    LinearLayout lldata, llcustom;
    TextView tvactive, tvinactive, tvguest;
    Button btnaddcustom;
    RecyclerView rv, rvinactive, rvguest;

    Context context;
    ActiveTableAdapter adapter;
    /**
     * Number of grid columns used by all three table grids; decided once in onCreate.
     */
    int col = 1;
    /**
     * Set to true while getData runs and cleared when it ends; a call that arrives while it is
     * true does nothing.
     */
    Boolean iscall = false;


    String username;
    /*Offline work*/
    String restaurantid, runiqueid, userid;
    //generated from token generator api
    String token_number, order_no;

    //interface for service callback
    Boolean mBound = false;
    /**
     * True when onCreate's bindService call succeeded, and onDestroy unbinds only in that case. It
     * is kept apart from mBound, which says whether the connection is live at this moment.
     */
    private boolean mBindRequested = false;
    /**
     * Assigned in onServiceConnected; the code reads it only after checking mBound.
     */
    WaiterService mService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dine_in);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        context = this;

        new DBTable(context).checkTable();
        restaurantid = M.getRestID(context);
        runiqueid = M.getRestUniqueID(context);
        userid = M.getWaiterid(context);
        username = M.getWaitername(context);

        new MemoryCache();

        lldata = findViewById(R.id.lldata);

        tvactive = findViewById(R.id.tvactive);
        tvinactive = findViewById(R.id.tvinactive);
        tvguest = findViewById(R.id.tvguest);
        btnaddcustom = findViewById(R.id.btnaddcustom);
        btnaddcustom.setTypeface(AppConst.font_regular(context));

        rv = findViewById(R.id.rvtables);
        rvinactive = findViewById(R.id.rvinactive);
        rvguest = findViewById(R.id.rvguest);

        llcustom = findViewById(R.id.llcustom);

        // A saved table-row setting wins, so a saved "4" gives four columns; parseInt expects it
        // to hold a whole number. Without one, portrait-only devices get one column and others get
        // three.
        if (M.getTableRow(context) == null) {
            if (getResources().getBoolean(R.bool.portrait_only)) {
                col = 1;
            } else {
                col = 3;
            }
        } else {
            col = Integer.parseInt(M.getTableRow(context));
        }

        // The same column count is applied to each grid, and each grid has nested scrolling turned
        // off.
        rv.setLayoutManager(new GridLayoutManager(context, col));
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);

        rvinactive.setLayoutManager(new GridLayoutManager(context, col));
        rvinactive.setNestedScrollingEnabled(false);
        rvinactive.setHasFixedSize(true);

        rvguest.setLayoutManager(new GridLayoutManager(context, col));
        rvguest.setNestedScrollingEnabled(false);
        rvguest.setHasFixedSize(true);

        // This first load reads only the local database, because binding completes asynchronously
        // and mBound is still false at this point.
        getData();

        // Any "refresh" broadcast reloads the grids through getData; the receiver is unregistered
        // in onDestroy.
        registerReceiver(broadcastReceiver, new IntentFilter("refresh"));

        //service for connecting with main machine
        if (AppConst.isMyServiceRunning(WaiterService.class, context)) {
            Intent iwaiter = new Intent(this, WaiterService.class);
            mBindRequested = bindService(iwaiter, mConnection, Context.BIND_AUTO_CREATE);
        }

        // The other-sittings section, with its add button, is shown only when the show-sitting
        // option is enabled.
        if (M.isCustomAllow(M.key_show_sitting, context)) {
            llcustom.setVisibility(View.VISIBLE);
        } else {
            llcustom.setVisibility(View.GONE);
        }

        tvguest.setOnClickListener(this);
        tvinactive.setOnClickListener(this);
        tvactive.setOnClickListener(this);

        btnaddcustom.setOnClickListener(this);
    }

    /**
     * Each header toggles its grid: the tag holds "1" while the grid is open and "0" while it is
     * closed, and the arrow icon is switched to match. A header needs a tag before its first
     * click, and any tag other than "0" is treated as open, so the click closes the grid.
     */
    @Override
    public void onClick(View v) {
        if (tvactive == v) {
            if (v.getTag().equals("0")) {
                v.setTag("1");
                tvactive.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_up_arrow), null);
                rv.setVisibility(View.VISIBLE);
            } else {
                v.setTag("0");
                tvactive.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_down_arrow), null);
                rv.setVisibility(View.GONE);
            }
        } else if (v == tvinactive) {
            if (v.getTag().equals("0")) {
                v.setTag("1");
                tvinactive.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_up_arrow), null);
                rvinactive.setVisibility(View.VISIBLE);
            } else {
                v.setTag("0");
                tvinactive.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_down_arrow), null);
                rvinactive.setVisibility(View.GONE);
            }
        } else if (v == tvguest) {
            if (v.getTag().equals("0")) {
                v.setTag("1");
                tvguest.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_up_arrow), null);
                rvguest.setVisibility(View.VISIBLE);
            } else {
                v.setTag("0");
                tvguest.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_down_arrow), null);
                rvguest.setVisibility(View.GONE);
            }
        } else if (v == btnaddcustom) {
            addCustom();
        }
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getData();
        }
    };

    /**
     * Rebuilds all three grids and updates the header counts, so five active tables show as the
     * label followed by " (5)". When bound, it first sends the three table requests to the main
     * machine. No reply is read here, so the grids show what DBTable holds at the moment of the
     * call.
     */
    private void getData() {
        if (!iscall) {
            iscall = true;
            if (AppConst.isMyServiceRunning(WaiterService.class, context)) {
                if (mBound) {
                    mService.sendData(WifiHelper.api_active_table);
                    mService.sendData(WifiHelper.api_inactive_table);
                    mService.sendData(WifiHelper.api_custom_table);
                }
            }

            DBTable dbTable = new DBTable(context);
            ArrayList alist = (ArrayList) dbTable.getActiveTables(context);
            ArrayList ialist = (ArrayList) dbTable.getInActiveTables(context);
            ArrayList calist = (ArrayList) dbTable.getCustomTables(context);

            // A null list from the database is treated as empty, so its count reads 0 and its
            // adapter still gets a list.
            if (alist == null) {
                alist = new ArrayList<>();
            }
            if (ialist == null) {
                ialist = new ArrayList<>();
            }
            if (calist == null) {
                calist = new ArrayList<>();
            }

            tvactive.setText(context.getString(R.string.active_tables) + " (" + alist.size() + ")");
            tvinactive.setText(context.getString(R.string.inactive_tables) + " (" + ialist.size() + ")");
            tvguest.setText(context.getString(R.string.other_sitting) + " (" + calist.size() + ")");

            // Fresh adapters are created on every call instead of the old ones being updated; only
            // the active grid's adapter is kept in a field.
            adapter = new ActiveTableAdapter(alist, context);
            rv.setAdapter(adapter);

            InActiveTableAdapter inadapter = new InActiveTableAdapter(ialist, context);
            rvinactive.setAdapter(inadapter);

            ActiveCustomTableAdapter cadapter = new ActiveCustomTableAdapter(calist, context);
            rvguest.setAdapter(cadapter);

            iscall = false;
        }
    }

    /**
     * Opens a dialog for a sitting that is not a numbered table. The order number and token are
     * fetched before the dialog appears and are used when the form is submitted. If generateToken
     * finds neither key, they keep their previous values, or stay null on first use.
     */
    private void addCustom() {

        generateToken();
        final Dialog cDialog = new Dialog(context);
        cDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cDialog.setContentView(R.layout.dialog_add_custom_dinein);
        cDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        final EditText etnm = cDialog.findViewById(R.id.etcustomername);
        etnm.setTypeface(AppConst.font_regular(context));
        final EditText etph = cDialog.findViewById(R.id.etphone);
        etph.setTypeface(AppConst.font_regular(context));
        final EditText etsitting = cDialog.findViewById(R.id.etsitting);
        etsitting.setTypeface(AppConst.font_regular(context));

        TextView btnsubmit = cDialog.findViewById(R.id.btnsubmit);
        TextView ivclose = cDialog.findViewById(R.id.ivclose);

        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cDialog.dismiss();
            }
        });

        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the sitting name is required; customer name and phone may be left empty.
                if (etsitting.getText().toString().trim().length() == 0) {
                    etsitting.setError(getString(R.string.empty_field));
                } else {
                    // One Date supplies both the formatted start time and the millisecond
                    // timestamp, so the two always describe the same instant.
                    Date mdate = new Date();
                    DBOfflineOrder dbOrder = new DBOfflineOrder(context);
                    OfflineOrder order = new OfflineOrder();
                    order.setUserid(M.getWaiterid(context));
                    order.setUsername(M.getWaitername(context));
                    order.setToken_number(token_number);
                    order.setRuniqueid(M.getRestUniqueID(context));
                    order.setRestaurantid(M.getRestID(context));
                    order.setOrder_no(order_no);
                    order.setCust_name(etnm.getText().toString());
                    order.setCust_phone(etph.getText().toString());
                    order.setStarttime(AppConst.arabicToEng(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((mdate))));
                    order.setOtimestamp(mdate.getTime() + "");
                    order.setSitting(etsitting.getText().toString());
                    // The value returned by startCustomOrder is turned into a string and sent back
                    // to the caller as the order id.
                    String orderid = "" + dbOrder.startCustomOrder(order);
                    M.setToken(order_no, context);
                    // The shared dish, selection and place lists in AppConst are created if
                    // missing and then emptied. This way the next screen starts the new order with
                    // no items left over from an earlier one.
                    if (AppConst.dishorederlist == null) {
                        AppConst.dishorederlist = new ArrayList<>();
                    }
                    AppConst.dishorederlist.clear();

                    if (AppConst.selidlist == null) {
                        AppConst.selidlist = new ArrayList<>();
                    }
                    AppConst.selidlist.clear();

                    if (AppConst.placelist == null) {
                        AppConst.placelist = new ArrayList<>();
                    }
                    AppConst.placelist.clear();
                    cDialog.dismiss();
                    // The result reuses the intent that launched this activity. It carries the new
                    // order id, table id "0" with the sitting name as the table name, the token,
                    // the order number and the start time.
                    Intent inew = getIntent();
                    ((DineInActivity) context).setResult(RESULT_OK, inew);
                    inew.putExtra("orderid", orderid);
                    inew.putExtra("tbl_id", "0");
                    inew.putExtra("tbl_nm", order.getSitting());
                    inew.putExtra("token", token_number);
                    inew.putExtra("order_no", order_no);
                    inew.putExtra("ordertime", order.getStarttime());
                    finish();
                }
            }
        });
        cDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_offline_dinein, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Refresh reruns getData. The users item lists the names of waiters connected to the
        // service, and shows nothing when the service is unbound or the list is empty.
        if (item.getItemId() == R.id.item_refresh) {
            getData();
        } else if (item.getItemId() == R.id.item_users) {
            if (mBound) {
                ArrayList<Waiter> plist = new ArrayList<>();
                plist = mService.connectedlist;
                if (plist != null && plist.size() > 0) {
                    ArrayList<String> nmlist = new ArrayList<>();
                    for (Waiter waiter : plist) {
                        nmlist.add(waiter.getUser_name());
                    }

                    Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_inactive_table);
                    TextView tvtitle = dialog.findViewById(R.id.tvtitle);
                    tvtitle.setText(getString(R.string.connected_waiter_list));
                    ListView lvtable = dialog.findViewById(R.id.lvtable);

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.inactive_table_row, R.id.txt, nmlist);
                    lvtable.setAdapter(adapter);
                    dialog.show();
                }
            }

        } else if (item.getItemId() == android.R.id.home) {//back button click
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies "orderno" and "token" from GenerateToken's JSON into order_no and token_number. A
     * null object or a missing key leaves that field unchanged, and a JSON error is printed and
     * ignored. The log shows null for a value that was never set.
     */
    private void generateToken() {
        GenerateToken generateToken = new GenerateToken();
        JSONObject obj = generateToken.generateToken(context);
        if (obj != null) {
            try {
                if (obj.has("orderno")) {
                    order_no = obj.getString("orderno");
                }
                if (obj.has("token")) {
                    token_number = obj.getString("token");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d(TAG, order_no + " {" + token_number + "}");
    }

    @Override
    public void onBackPressed() {
        // The back key and the home arrow both end here. They hand the launching intent back with
        // RESULT_CANCELED, so the caller can tell that no custom order was started.
        setResult(RESULT_CANCELED, getIntent());
        finish();
    }

    /**
     * Balances the receiver registered in onCreate. unbindService is called whenever onCreate bound
     * the service, and mBound is cleared afterwards either way.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);

        //un bind service waiter from main
        if (mBindRequested) {
            unbindService(mConnection);
            mBindRequested = false;
        }
        mBound = false;
    }


    //method for bind service with activity
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder binder) {
            // The cast expects WaiterService to hand out its LocalBinder, which only works when
            // the service runs in this process.
            WaiterService.LocalBinder lbinder = (WaiterService.LocalBinder) binder;
            mService = lbinder.getService();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only mBound is cleared and mService keeps its last value; getData and the users menu
            // both check mBound before using it.
            mBound = false;
        }
    };
}
