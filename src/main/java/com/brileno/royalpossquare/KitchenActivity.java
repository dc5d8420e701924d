/*
 * Shows a kitchen screen of open orders in a staggered grid, fetched from the server for the
 * stored restaurant ids and reloaded on a one-minute Handler loop. A reload is also triggered by
 * an EventBus "updateKitchen" string, by a "kitchen" broadcast, or by the refresh menu item. At
 * start it either validates the stored device code, which can end in logout or in an FCM token
 * update, or sends the FCM token directly. Search narrows the last fetched list by token, using
 * the order-id list that the fetch writes into the adapter's static oidlist. Logout asks for
 * confirmation, calls the server, clears the local login and opens MainActivity or LoginActivity.
 */
package com.brileno.royalpossquare;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.brileno.royalpossquare.adapter.KitchenOrderAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.model.CheckCodePojo;
import com.brileno.royalpossquare.model.KitchenOrderPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AuthenticationAPI;
import com.brileno.royalpossquare.webservices.OrderAPI;
import com.brileno.royalpossquare.webservices.WaiterAPI;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KitchenActivity extends AppCompatActivity implements View.OnClickListener {
    String TAG = "KitchenActivity";
    /**
     * Guards against overlapping order fetches: it is set just before a request is enqueued and
     * cleared in that request's response or failure callback, or on the offline path.
     */
    Boolean apirunning = false;
    Dialog dialog;
    ConnectionDetector connectionDetector;
    Context context;
    /**
     * Last fetched orders, which filter searches; each successful fetch points it at the new
     * response list.
     */
    List<KitchenOrderPojo> klist = new ArrayList<>();
    /**
     * Delay in milliseconds before the next reload; 60000 is one minute, and it is used after
     * success, HTTP error, network failure and no connection alike.
     */
    long refreshtime = 60000;
    EditText etsearch;
    ImageView ivsearch;
    RecyclerView rv;
    KitchenOrderAdapter adapter;
    /**
     * Created while the activity is constructed on the main thread, so the delayed reloads it
     * posts run on the UI thread and may touch the RecyclerView.
     */
    Handler handler = new Handler();
    /**
     * Set in onDestroy so reloads already posted, or callbacks still in flight, return from
     * setData without doing work.
     */
    boolean destroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kitchen);
        // The same portrait_only flag also picks the grid column count in filter and setData.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setTitle(R.string.kds);

        TextView tvheading=findViewById(R.id.tvheading);
        tvheading.setText(getString(R.string.kds));
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        new MemoryCache();
        context = KitchenActivity.this;
        connectionDetector = new ConnectionDetector(context);


        // With a non-blank stored device code the server check runs first and decides between
        // logout and updateFCM; without one the FCM token is sent at once.
        if (M.getDeviceCode(context) != null && M.getDeviceCode(context).trim().length() > 0) {
            checkDeviceCode();
        } else {
            updateFCM();
        }
        rv = findViewById(R.id.rv);
        etsearch = findViewById(R.id.etsearch);
        ivsearch = findViewById(R.id.ivsearch);
        // Any broadcast with the "kitchen" action reloads the orders. It is unregistered after a
        // successful logout or when the screen is destroyed.
        registerReceiver(broadcastReceiver, new IntentFilter("kitchen"));


        // First fetch; its callbacks post the following reloads, which keeps the polling going.
        setData();
        ivsearch.setOnClickListener(this);
        etsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text does not refilter, so after the box is cleared the filtered grid
                // stays until the next reload rebuilds the full list.
                if (etsearch.getText().toString().trim().length() > 0) {
                    filter(s.toString());
                }
            }
        });
    }

    /**
     * EventBus delivers String events here on the main thread; only "updateKitchen" causes a
     * reload, and other strings are ignored.
     */
    public void onEventMainThread(String msg) {
        if (msg.equals("updateKitchen")) {
            setData();
        }
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        // Removes every pending delayed reload so none run after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            // already unregistered after logout
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // ivsearch is the only view that uses this activity as its click listener; search runs
        // only for non-blank text.
        if (v == ivsearch) {
            if (etsearch.getText().toString().trim().length() > 0) {
                filter(etsearch.getText().toString());
            }
        }

    }

    /**
     * Builds a new list from klist and shows it in a new adapter created with false as its last
     * argument. An order is kept when its id is in oidlist and its token contains the text,
     * ignoring case; for example token "A12" matches the search "a1".
     */
    void filter(String filter) {
        List<KitchenOrderPojo> kslist = new ArrayList<>();
        for (KitchenOrderPojo ko : klist) {
            // The id is turned into a string with + "" so it compares equal to the string entries
            // that setData stored, e.g. order 57 matches "57".
            if (KitchenOrderAdapter.oidlist.contains(ko.getOrder_id()+"")) {
                if (ko.getToken().toLowerCase().contains(filter.toLowerCase())) {

                    kslist.add(ko);
                }
            }

        }
        // Two columns when the portrait_only resource is true, otherwise three.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        } else {
            rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        }
        rv.setHasFixedSize(true);
        adapter = new KitchenOrderAdapter(context, (ArrayList<KitchenOrderPojo>) kslist, "kitchen",false);
        rv.setAdapter(adapter);
    }

    /**
     * Fetches the kitchen orders and, on success, replaces klist, rebuilds oidlist and installs a
     * new adapter. Each outcome that makes a request (success, HTTP error, failure) and the
     * offline case post the next call after refreshtime; the destroyed check stops the loop.
     */
    private void setData() {
        if (destroyed) {
            return;
        }
        if (connectionDetector.isConnectingToInternet()) {
            // When a request is already in flight nothing is sent and nothing is scheduled; that
            // request's callback posts the next reload.
            if (!apirunning) {
                apirunning = true;


                OrderAPI orderAPI = APIServiceHeader.createService(context, OrderAPI.class);

                Call<List<KitchenOrderPojo>> klistcall = orderAPI.getKitchenOrder(M.getRestID(context), M.getRestUniqueID(context));
                klistcall.enqueue(new Callback<List<KitchenOrderPojo>>() {
                    @Override
                    public void onResponse(Call<List<KitchenOrderPojo>> call, Response<List<KitchenOrderPojo>> response) {
                        // Cleared before the body is handled, so the apirunning value passed to
                        // the adapter below is always false.
                        apirunning = false;
                        if (response.isSuccessful()) {
                            List<KitchenOrderPojo> kitchenOrderPojos = response.body();
                            if (klist != null) {
                                klist.clear();
                            } else {
                                klist = new ArrayList<>();
                            }
                            klist = kitchenOrderPojos;
                            if (KitchenOrderAdapter.oidlist == null) {
                                KitchenOrderAdapter.oidlist = new ArrayList<>();
                            }
                            // The static list is shared with KitchenOrderAdapter and emptied
                            // before refilling, so it holds exactly the ids of the latest
                            // response, which filter depends on.
                            KitchenOrderAdapter.oidlist.clear();
                            // For a response with orders 57 and 58, oidlist becomes "57" and "58".
                            for (KitchenOrderPojo k : kitchenOrderPojos) {
                                KitchenOrderAdapter.oidlist.add(k.getOrder_id() + "");
                            }
                            if (kitchenOrderPojos != null) {

                                if (getResources().getBoolean(R.bool.portrait_only)) {
                                    rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                                } else {
                                    rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                                }
                                rv.setHasFixedSize(true);
                                adapter = new KitchenOrderAdapter(context, (ArrayList<KitchenOrderPojo>) kitchenOrderPojos, "kitchen",apirunning);
                                rv.setAdapter(adapter);
                            }
                        } else {
                            // On a non-2xx status the grid keeps showing the previous orders; only
                            // the code and error body are logged.
                            int statusCode = response.code();
                            ResponseBody errorBody = response.errorBody();

                            Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        }
                        // poll again after the refresh interval
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setData();
                            }
                        }, refreshtime);

                    }

                    @Override
                    public void onFailure(Call<List<KitchenOrderPojo>> call, Throwable t) {
                        // A network failure also releases the guard and retries after refreshtime,
                        // so the screen keeps polling through outages.
                        Log.d(TAG, "fail:" + t.getMessage());
                        apirunning = false;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setData();
                            }
                        }, refreshtime);
                    }
                });
            }
        } else {
            // With no connection a toast is shown on each attempt, once a minute at the default
            // interval, until connectivity returns.
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            apirunning = false;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setData();
                }
            }, refreshtime);
        }
    }

    /**
     * Any received "kitchen" broadcast reloads the orders, subject to the same in-flight guard as
     * the other triggers.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "call rece" + apirunning);
            setData();
        }
    };

    /**
     * Sends the FCM token together with the device's ANDROID_ID, the restaurant ids and the waiter
     * id. The token comes from AppConst.fcm_id when set, otherwise from FirebaseInstanceId.
     * Nothing is sent if the token or the device id is null or blank, and the server reply is only
     * logged.
     */
    private void updateFCM() {
        String fcm_token = null;
        if (AppConst.fcm_id == null) {
            fcm_token = FirebaseInstanceId.getInstance().getToken();
        } else {
            fcm_token = AppConst.fcm_id;
        }
        String device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.d(TAG, fcm_token + " " + device_id + " ");
        if (fcm_token != null && fcm_token.trim().length() > 0) {
            if (device_id != null && device_id.trim().length() > 0) {
                AuthenticationAPI authenticationAPI = APIServiceHeader.createService(context, AuthenticationAPI.class);
                Call<SuccessPojo> call = authenticationAPI.updatefcm(M.getRestUniqueID(context), M.getRestID(context), fcm_token, device_id, M.getWaiterid(context));
                call.enqueue(new Callback<SuccessPojo>() {
                    @Override
                    public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                        if (response.isSuccessful()) {
                            SuccessPojo spojo = response.body();
                            Log.d(TAG, "res:" + spojo.getSuccess());
                        } else {
                            int statusCode = response.code();
                            ResponseBody errorBody = response.errorBody();

                            Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        }

                    }

                    @Override
                    public void onFailure(Call<SuccessPojo> call, Throwable t) {
                        Log.d(TAG, "fail:" + t.getMessage());
                    }
                });
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_kitchen, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow opens the same logout confirmation as the logout menu item
        // instead of navigating back.
        if (item.getItemId()==android.R.id.home) {

            // Kept in the field so that logout can dismiss it after the server confirms.
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setContentView(R.layout.dialog_logout);
            TextView tvyes, tvno;
            tvyes = dialog.findViewById(R.id.tvyes);
            tvno = dialog.findViewById(R.id.tvno);
            tvyes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logout();
                }
            });

            tvno.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        } else if (item.getItemId() == R.id.item_refresh) {
            Toast.makeText(context, R.string.txt_refresh, Toast.LENGTH_SHORT).show();
            setData();
        } else if (item.getItemId() == R.id.item_history) {
            Intent i = new Intent(context, OrderHistory.class);
            startActivity(i);
        } else if (item.getItemId() == R.id.item_logout) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setContentView(R.layout.dialog_logout);
            TextView tvyes, tvno;
            tvyes = dialog.findViewById(R.id.tvyes);
            tvno = dialog.findViewById(R.id.tvno);
            tvyes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logout();
                }
            });

            tvno.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Needs a connection, otherwise only a toast is shown. On a successful server reply it clears
     * the local login, stops the broadcast receiver, finishes this screen and starts the next one.
     * On an HTTP error or network failure the loading dialog is hidden and the user stays logged
     * in here.
     */
    public void logout() {
        if (connectionDetector.isConnectingToInternet()) {
            Log.d(TAG, M.getRestUniqueID(context) + " " + M.getRestID(context) + " " + M.getWaiterid(context));
            M.showLoadingDialog(context);

            WaiterAPI waiterAPI = APIServiceHeader.createService(context, WaiterAPI.class);
            Call<SuccessPojo> call = waiterAPI.kitchen_logout(M.getRestID(context), M.getRestUniqueID(context), M.getWaiterid(context));
            call.enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        SuccessPojo spojo = response.body();
                        // MainActivity is the default; a non-blank stored device code switches the
                        // target to LoginActivity, and this is decided before waiterlogOut runs.
                        Intent i = new Intent(context, MainActivity.class);
                        if (M.getDeviceCode(context) != null && M.getDeviceCode(context).trim().length() > 0) {
                            i = new Intent(context, LoginActivity.class);
                        }

                        M.waiterlogOut(context);

                        // Unregistering here is why onDestroy must tolerate the
                        // IllegalArgumentException from a second unregister.
                        unregisterReceiver(broadcastReceiver);
                        // logout may also be triggered by the device code check, without a dialog
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        i.addCategory(Intent.CATEGORY_HOME);
                        // Replaces all flags with FLAG_ACTIVITY_NEW_TASK before this activity
                        // finishes and the next one is started.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        finish();
                        startActivity(i);
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();

                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            M.showToast(context, context.getString(R.string.no_internet_error));
        }
    }

    /**
     * Asks the server whether the stored device code still belongs to an existing user. A
     * user_exist of "no" shows the server message, when present, and logs out; any other value
     * goes on to updateFCM. Without a connection, or on an HTTP error or failure, neither step
     * runs and the screen keeps working.
     */
    private void checkDeviceCode() {
        if (connectionDetector.isConnectingToInternet()) {
            AuthenticationAPI authenticationAPI = APIServiceHeader.createService(context, AuthenticationAPI.class);
            Call<CheckCodePojo> call = authenticationAPI.checkCode(M.getDeviceCode(context));
            call.enqueue(new Callback<CheckCodePojo>() {
                @Override
                public void onResponse(Call<CheckCodePojo> call, Response<CheckCodePojo> response) {
                    if (response.isSuccessful()) {
                        CheckCodePojo cpojo = response.body();
                        if (cpojo != null) {
                            // Only the exact string "no" forces logout; a null or empty body skips
                            // both branches.
                            if (cpojo.getUser_exist().equals("no")) {
                                if (cpojo.getMessage() != null && cpojo.getMessage().trim().length() > 0) {
                                    Toast.makeText(context, cpojo.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                                logout();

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
                public void onFailure(Call<CheckCodePojo> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                }
            });
        }
    }
}
