/*
 * Shows kitchen orders from a local database in a staggered grid and acts as a local network
 * server that takes orders and help requests from client devices. Payloads reach onUiEvent. Help
 * requests are kept in an in-memory list shown as a banner. Other messages are parsed by addToDb
 * into order and detail rows, after which a notification sound plays and the grid reloads.
 * bindData is the shared reload path: it runs on creation, from the search box, on the EventBus
 * "updateKitchen" event, from the refresh menu, after each stored payload, and once a minute from
 * a background thread. Logout and onDestroy both shut the server and its service down.
 */
package com.brileno.royalpossquare.localnetwork;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brileno.royalpossquare.LoginActivity;
import com.brileno.royalpossquare.MainActivity;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.adapter.KitchenOrderAdapter;
import com.brileno.royalpossquare.database.DBKitchenOrder;
import com.brileno.royalpossquare.database.DBKitchenOrderDetail;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.helper.WifiHelper;
import com.brileno.royalpossquare.model.CheckCodePojo;
import com.brileno.royalpossquare.model.KitchenOrderPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.OrderDetailPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AuthenticationAPI;

import de.greenrobot.event.EventBus;

import dev.sytanex.localnet.LocalServer;
import dev.sytanex.localnet.ServerService;
import dev.sytanex.localnet.models.Payload;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocalKitchenActivity extends AppCompatActivity implements View.OnClickListener, LocalServer.OnUiEventReceiver {
    String TAG = "LocalKitchenActivity";
    RecyclerView rv;
    Context context;
    Dialog dialog;
    /**
     * Replaced by each bindData call with the rows just read from DBKitchenOrder; filter results
     * are not stored here.
     */
    List<KitchenOrderPojo> klist = new ArrayList<>();
    KitchenOrderAdapter adapter;
    ConnectionDetector connectionDetector;
    private Ringtone ringtone;
    EditText etsearch;
    ImageView ivsearch;
    /**
     * Help messages shown in llhelp. onUiEvent skips a message whose text is already present, and
     * a row's delete icon removes its entry.
     */
    List<String> hList = new ArrayList<>();
    LinearLayout llhelp;
    /**
     * Makes onClientConnected set the session class only once, on the first client. Only logout
     * resets it.
     */
    Boolean firstConnected = false;
    /**
     * Delay in milliseconds between automatic reloads: 60000 is one minute.
     */
    long refreshtime = 60000;
    // Reloads the order list every refreshtime milliseconds until interrupted
    Thread thread = new Thread() {
        @Override
        public void run() {
            try {
                // An interrupt that arrives during sleep throws InterruptedException, which leaves
                // the loop through the empty catch, so onDestroy's interrupt ends the thread.
                while (!thread.isInterrupted()) {
                    Thread.sleep(refreshtime);
                    // bindData touches views, so it is posted to the UI thread rather than run on
                    // this worker thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bindData();
                        }
                    });
                }
            } catch (InterruptedException e) {

            }
        }
    };
    /**
     * Null until setUpServer runs, and null again after stopServer.
     */
    LocalServer localServer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_kitchen);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setTitle(R.string.kds);
        TextView tvheading = findViewById(R.id.tvheading);
        tvheading.setText(getString(R.string.kds));
        // Guarded so a second onCreate pass does not register the same subscriber twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // setNotification looks up its own ringtone before playing, so this value is replaced on
        // the first order.
        ringtone = RingtoneManager.getRingtone(context, notification);
        MemoryCache memoryCache = new MemoryCache();
        context = this;
        connectionDetector = new ConnectionDetector(context);
        rv = findViewById(R.id.rv);
        // Two columns when the portrait_only resource is true, three otherwise. bindData and
        // filter repeat the same choice when they rebuild the grid.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        } else {
            rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        }
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        etsearch = findViewById(R.id.etsearch);
        ivsearch = findViewById(R.id.ivsearch);
        llhelp = findViewById(R.id.llhelp);
        llhelp.setVisibility(View.GONE);
        ivsearch.setOnClickListener(this);
        etsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only text counts as empty and reloads the full list, but filter
                // receives the untrimmed text.
                if (etsearch.getText().toString().trim().length() > 0) {
                    filter(editable.toString());
                } else {
                    bindData();
                }
            }
        });
        // oidlist is a static field on the adapter, so it outlives this activity. It is created if
        // needed and emptied on each creation.
        if (KitchenOrderAdapter.oidlist == null) {
            KitchenOrderAdapter.oidlist = new ArrayList<>();
        }
        KitchenOrderAdapter.oidlist.clear();
        final TextView tvconnect = findViewById(R.id.tvconnect);
        TextView tvstop = findViewById(R.id.tvstop);
        tvstop.setVisibility(View.GONE);
        // A tap hides the button and starts the server, so the server cannot be started twice from
        // this button.
        tvconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvconnect.setVisibility(View.GONE);
                setUpServer();
            }
        });
        // The remote check runs only when a device code is stored; its answer can log the user out
        // asynchronously.
        if (M.getDeviceCode(context) != null && M.getDeviceCode(context).trim().length() > 0) {
            checkDeviceCode();
        }
        // If the button is still visible at this point, a simulated tap starts the server without
        // user action.
        if (tvconnect.getVisibility() == View.VISIBLE) {
            tvconnect.performClick();
        }

        bindData();
    }

    /**
     * Each call builds a new LocalServer with this activity as its receiver, so onUiEvent and
     * onClientConnected are called back here; init then starts it.
     */
    private void setUpServer() {
        localServer = new LocalServer(context);
        localServer.setReceiver(LocalKitchenActivity.this);
        localServer.init();
    }

    /**
     * Calls deleteData before reading, then rebuilds the layout manager and a new adapter from the
     * rows read. A null or empty result hides the grid instead.
     */
    private void bindData() {
        DBKitchenOrder dbKitchenOrder = new DBKitchenOrder(context);
        dbKitchenOrder.deleteData();
        klist = dbKitchenOrder.getData(context);
        if (klist != null && klist.size() > 0) {
            if (getResources().getBoolean(R.bool.portrait_only)) {
                rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            } else {
                rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            }
            rv.setHasFixedSize(true);
            adapter = new KitchenOrderAdapter(context, (ArrayList<KitchenOrderPojo>) klist, "kitchen", true);
            rv.setAdapter(adapter);
            rv.setVisibility(View.VISIBLE);
        } else {
            rv.setVisibility(View.GONE);
        }
        // A thread can be started only once; its state is NEW only before the first start, so
        // later reloads do not start it again.
        if (thread.getState() == Thread.State.NEW) {
            thread.start();
        }
    }

    /**
     * Called by greenrobot EventBus on the main thread for String events. When search text is
     * present, clearing it fires afterTextChanged, which reloads through bindData, so both
     * branches end in a full reload.
     */
    public void onEventMainThread(String objects) {
        if (objects.equals("updateKitchen")) {
            if (etsearch.getText().toString().trim().length() > 0) {
                etsearch.setText("");
            } else {
                bindData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The search icon does nothing while the box is blank.
        if (v == ivsearch) {
            if (etsearch.getText().toString().trim().length() > 0) {
                filter(etsearch.getText().toString());
            }
        }
    }

    /**
     * Rebuilds the grid from getResults for the given text. Only a null result hides it; an empty
     * list still shows an empty grid.
     */
    void filter(String search) {
        DBKitchenOrder dbKitchenOrder = new DBKitchenOrder(context);
        List<KitchenOrderPojo> filterList = dbKitchenOrder.getResults(context, search);
        if (filterList != null) {
            if (getResources().getBoolean(R.bool.portrait_only)) {
                rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            } else {
                rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            }
            rv.setHasFixedSize(true);
            adapter = new KitchenOrderAdapter(context, (ArrayList<KitchenOrderPojo>) filterList, "kitchen", true);
            rv.setAdapter(adapter);
            rv.setVisibility(View.VISIBLE);
        } else {
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_kitchen, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow opens the same logout confirmation as the logout menu item.
        if (item.getItemId() == android.R.id.home) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            dialog.setContentView(R.layout.dialog_logout);
            TextView no = dialog.findViewById(R.id.tvno);
            TextView yes = dialog.findViewById(R.id.tvyes);
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logout();
                }
            });
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (item.getItemId() == R.id.item_refresh) {
            Toast.makeText(context, R.string.txt_refresh, Toast.LENGTH_SHORT).show();
            bindData();
        } else if (item.getItemId() == R.id.item_history) {
            Intent i = new Intent(context, LocalOrderHistory.class);
            startActivity(i);
        } else if (item.getItemId() == R.id.item_logout) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            dialog.setContentView(R.layout.dialog_logout);
            TextView no = dialog.findViewById(R.id.tvno);
            TextView yes = dialog.findViewById(R.id.tvyes);
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logout();
                }
            });
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        // The superclass result is returned for every item, including the ones handled here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Goes to MainActivity, or to LoginActivity when a device code is stored. The destination is
     * decided before M.kitchenlogOut runs. The server is stopped before the activity finishes and
     * the new task starts.
     */
    private void logout() {
        Intent i = new Intent(context, MainActivity.class);
        if (M.getDeviceCode(context) != null && M.getDeviceCode(context).trim().length() > 0) {
            i = new Intent(context, LoginActivity.class);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        stopServer();
        M.kitchenlogOut(context);
        firstConnected = false;
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        finish();//finishing activity
        startActivity(i);
    }

    /**
     * Rebuilds the banner from hList on every call: a header line, then one inflated row per
     * message. With no messages, the banner is hidden.
     */
    private void setHelpList() {
        if (hList != null && hList.size() > 0) {
            llhelp.removeAllViews();
            TextView header = new TextView(context);
            header.setText("Help Request:");
            header.setTypeface(AppConst.font_medium(context));
            header.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            header.setTextColor(context.getResources().getColor(R.color.white));
            llhelp.addView(header);
            for (String h : hList) {
                View view = LayoutInflater.from(context).inflate(R.layout.add_row, null);
                TextView tv = view.findViewById(R.id.tv);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tv.setTextColor(context.getResources().getColor(R.color.white));
                ImageView imageView = view.findViewById(R.id.ivdel);
                imageView.setColorFilter(context.getResources().getColor(R.color.white));
                // The two tabs indent each message under the header.
                tv.setText("\t\t" + h);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the message from hList, then removes the text and icon views
                        // from their row. The banner is not rebuilt here.
                        hList.remove(h);
                        ((LinearLayout) tv.getParent()).removeView(tv);
                        ((LinearLayout) v.getParent()).removeView(v);
                    }
                });
                llhelp.addView(view);
            }
            llhelp.setVisibility(View.VISIBLE);
        } else {
            llhelp.setVisibility(View.GONE);
        }
    }

    /**
     * Payloads are expected to carry a MyMessage. Type "help_selfordering" posts a system
     * notification built from title, body and notify_id, and adds the body to the banner. Every
     * other type is passed to addToDb. Any exception, including a failed cast or missing JSON key,
     * is logged and the payload is dropped.
     */
    @Override
    public void onUiEvent(Payload<?> payload) {
        try {
            MyMessage myMessage = (MyMessage) payload.getPayload();
            String json = myMessage.getMessage();
            String orderType = myMessage.getType();
            if (orderType.equals("help_selfordering")) {
                JSONObject jsonObject = new JSONObject(json);
                String title = jsonObject.getString("title");
                String msg = jsonObject.getString("body");
                int id = jsonObject.getInt("notify_id");
                WifiHelper.sendNotification(title, msg, id, context);
                if (!hList.contains(msg)) {
                    hList.add(msg);
                    setHelpList();
                }
            } else {
                addToDb(json, orderType);
            }
        } catch (Exception e) {
            Log.d(TAG, "error:" + e.getMessage());
        }

    }

    @Override
    public void onClientConnected(Payload<?> payload) {
        // The toast is shown only when the payload's string form contains no '{', so payloads that
        // look like JSON produce no message.
        if (!("" + payload.getPayload()).contains("{")) {
            Toast.makeText(context, getString(R.string.txt_connect) + payload.getPayload(), Toast.LENGTH_SHORT).show();
        }
        // The GameSession class is set on the server at the first connection after startup or
        // logout. Later connections skip this.
        if (!firstConnected && localServer != null) {
            firstConnected = true;
            localServer.setSession(GameSession.class);
        }
    }

    /**
     * For action finishOrder or cancelOrder, the order is deleted by orderid and order_no and
     * nothing is added. For any other action, header fields are read with defaults, an order row
     * is created or reused, and one detail row is added per entry of the "order" array. Every
     * successfully parsed payload then plays the sound and reloads the grid.
     */
    private void addToDb(String json, String orderType) {
        DBKitchenOrder dbKitchenOrder = new DBKitchenOrder(context);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Missing keys leave these defaults: orderid "0", the rest "", and action null.
            String action = null, order_no = "", order_time = "", token = "", orderid = "0", user_name = "", user_id = "", order_type = "", cust_name = "";
            String tbl_id = "", tbl_nm = "";
            if (jsonObject.has("action")) {
                action = jsonObject.getString("action");
            }
            if (jsonObject.has("order_no")) {
                order_no = jsonObject.getString("order_no");
            }
            if (jsonObject.has("order_time")) {
                order_time = jsonObject.getString("order_time");
            }
            if (jsonObject.has("orderid")) {
                orderid = jsonObject.getString("orderid");
            }
            if (action != null && (action.equals("finishOrder") || action.equals("cancelOrder"))) {
                if (orderid != null && order_no != null) {
                    dbKitchenOrder.deleteOrder(orderid, order_no);
                }
            } else {
                if (jsonObject.has("token")) {
                    token = jsonObject.getString("token");
                }
                if (jsonObject.has("user_name")) {
                    user_name = jsonObject.getString("user_name");
                }
                if (jsonObject.has("user_id")) {
                    user_id = jsonObject.getString("user_id");
                }
                if (jsonObject.has("order_type")) {
                    order_type = jsonObject.getString("order_type");
                }
                if (jsonObject.has("cust_name")) {
                    cust_name = jsonObject.getString("cust_name");
                }
                // Table id and name are read only for the "finedine" message type; other types
                // store empty strings.
                if (orderType != null && orderType.equals("finedine")) {
                    if (jsonObject.has("tbl_id")) {
                        tbl_id = jsonObject.getString("tbl_id");
                    }
                    if (jsonObject.has("tbl_nm")) {
                        tbl_nm = jsonObject.getString("tbl_nm");
                    }
                }
                // The removeItem action and delivery orders both call deleteOrder for this orderid
                // and order_no before the rows below are written.
                if (action != null && action.equals("removeItem")) {
                    dbKitchenOrder.deleteOrder(orderid, order_no);
                }
                // order_type defaults to "", so this comparison never sees null.
                if (order_type.equalsIgnoreCase("delivery")) {
                    dbKitchenOrder.deleteOrder(orderid, order_no);
                }
                KitchenOrderPojo orderPojo = new KitchenOrderPojo();
                orderPojo.setToken(token);
                orderPojo.setUsername(user_name);
                orderPojo.setUserid(user_id);
                orderPojo.setOrder_time(order_time);
                orderPojo.setOrder_no(order_no);
                orderPojo.setTable_name(tbl_nm);
                orderPojo.setTable_id(tbl_id);
                orderPojo.setOrder_id(orderid);
                orderPojo.setCust_name(cust_name);
                // For "urban_piper" orders that carry payment_mode, that value is stored in the
                // order type field instead of order_type.
                if (order_type.equals("urban_piper") && jsonObject.has("payment_mode")) {
                    orderPojo.setOrder_type(jsonObject.getString("payment_mode"));
                } else {
                    orderPojo.setOrder_type(order_type);
                }
                if (jsonObject.has("order")) {
                    JSONArray array = jsonObject.getJSONArray("order");
                    // A missing or empty "order" array adds no order row at all, yet the sound
                    // still plays and the grid still reloads.
                    if (array.length() > 0) {
                        Boolean newOrder = true;
                        long id = 0;
                        // Only "finedine" reuses an order. For example, if orderid "12" with
                        // order_no "A5" is already stored as row 7, updateServerStatus("7") runs
                        // and the new items attach to row 7. Every other type always gets a fresh
                        // row from addOrder.
                        if (orderType != null && orderType.equals("finedine")) {
                            id = dbKitchenOrder.isOrderExist(orderid, order_no, context);
                            if (id == 0) {
                                newOrder = true;
                            } else {
                                newOrder = false;
                                dbKitchenOrder.updateServerStatus(id + "");
                            }
                        }
                        if (newOrder) {
                            id = dbKitchenOrder.addOrder(orderPojo);
                        }
                        // Missing dishid, dishname, quantity and dish_comment become "", while
                        // missing prenm and weight become null. unit_sort_name is read only when
                        // weight is present.
                        for (int i = 0; i < array.length(); i++) {
                            OrderDetailPojo detailPojo = new OrderDetailPojo();
                            JSONObject item = array.getJSONObject(i);
                            if (item.has("dishid")) {
                                detailPojo.setDishid(item.getString("dishid"));
                            } else {
                                detailPojo.setDishid("");
                            }
                            if (item.has("dishname")) {
                                detailPojo.setDishname(item.getString("dishname"));
                            } else {
                                detailPojo.setDishname("");
                            }
                            if (item.has("quantity")) {
                                detailPojo.setQuantity(item.getString("quantity"));
                            } else {
                                detailPojo.setQuantity("");
                            }
                            if (item.has("dish_comment")) {
                                detailPojo.setComment(item.getString("dish_comment"));
                            } else {
                                detailPojo.setComment("");
                            }
                            if (item.has("prenm")) {
                                detailPojo.setPref(item.getString("prenm"));
                            } else {
                                detailPojo.setPref(null);
                            }
                            if (item.has("weight")) {
                                detailPojo.setWeight(item.getString("weight"));
                                if (item.has("unit_sort_name")) {
                                    detailPojo.setUnit_name(item.getString("unit_sort_name"));
                                }
                            } else {
                                detailPojo.setWeight(null);
                            }

                            // Each item is linked to its order through the row id, passed as a
                            // string.
                            long add = new DBKitchenOrderDetail(context).addOrderDetail(detailPojo, id + "");
                            Log.d(TAG, "add:" + add);
                        }
                    }
                }
            }

            setNotification();
            bindData();
        } catch (JSONException e) {
            Log.d(TAG, "error:" + e.getMessage());
        }
    }

    /**
     * Fetches the default notification sound through the application context on every call and
     * plays it once.
     */
    private void setNotification() {
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        ringtone = RingtoneManager.getRingtone(getApplicationContext(), notification);
        ringtone.play();
    }

    /**
     * Each step is guarded, so calling this after the server is already stopped only checks for
     * and stops a running ServerService.
     */
    private void stopServer() {
        if (localServer != null) {
            localServer.shutdown();
        }
        if (localServer != null) {
            localServer.shutdown();
        }
        localServer = null;
        if (AppConst.isMyServiceRunning(ServerService.class, context)) {
            Intent svc = new Intent(context, ServerService.class);
            stopService(svc);
        }
    }

    /**
     * Runs only when ConnectionDetector reports a connection. The Retrofit callback is delivered
     * on the main thread, so it can show a toast and call logout directly. A user_exist value of
     * "no" shows the server's message if one is present and then logs out. HTTP errors and
     * failures are only logged, and the user stays signed in.
     */
    private void checkDeviceCode() {
        if (connectionDetector.isConnectingToInternet()) {
            AuthenticationAPI service = APIServiceHeader.createService(context, AuthenticationAPI.class);
            Call<CheckCodePojo> call = service.checkCode(M.getDeviceCode(context));
            call.enqueue(new Callback<CheckCodePojo>() {
                @Override
                public void onResponse(Call<CheckCodePojo> call, Response<CheckCodePojo> response) {
                    if (response.isSuccessful()) {
                        CheckCodePojo c = response.body();
                        if (c != null && c.getUser_exist().equals("no")) {
                            if (c.getMessage() != null && c.getMessage().trim().length() > 0) {
                                Toast.makeText(context, c.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            logout();

                        }
                    } else {
                        int sc = response.code();
                        ResponseBody errRes = response.errorBody();
                        Log.d(TAG, "error:" + sc + " " + errRes);
                    }
                }

                @Override
                public void onFailure(Call<CheckCodePojo> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                }
            });
        }
    }

    /**
     * Interrupting the refresh thread ends its loop. The EventBus subscription and the local
     * server are released with the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (thread.isAlive()) {
            thread.interrupt();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        stopServer();
    }
}
