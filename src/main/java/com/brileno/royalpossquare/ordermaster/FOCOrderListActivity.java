/*
 * Shows the order list returned by getFOCList for the current restaurant, or a no-data text when
 * the list is empty. onCreate locks the orientation from a resource flag, sets up the toolbar,
 * registers a receiver for the "foc" broadcast, detects two-pane mode and calls getData. getData
 * runs again on that broadcast and on the refresh menu item, and each run replaces the adapter
 * with a new one built from the fresh list. onDestroy unregisters the receiver and hides a pending
 * loading dialog.
 */
package com.brileno.royalpossquare.ordermaster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.adapter.FOCOrderListAdapter;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.OrderListPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.OrderAPI;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FOCOrderListActivity extends AppCompatActivity {

    String TAG = "FOCOrderListActivity";

    RecyclerView rv;
    /**
     * True only when the layout contains the detail container; it is passed to the adapter.
     */
    boolean mTwoPane;

    Context context;

    TextView tvnodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The resource flag picks portrait, and any other value forces landscape.
        if(getResources().getBoolean(R.bool.portrait_only)){
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else{
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        setContentView(R.layout.activity_focorder_list);

        new MemoryCache();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setTitle(getTitle());

        // Any "foc" broadcast reloads the list until onDestroy unregisters this receiver.
        registerReceiver(broadcastReceiver, new IntentFilter("foc"));

        context = FOCOrderListActivity.this;
        tvnodata = findViewById(R.id.tvnodata);
        tvnodata.setVisibility(View.GONE);

        rv = (RecyclerView) findViewById(R.id.rvorder);

        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);

        if (findViewById(R.id.todaysorder_detail_container) != null) {
            // If the detail container view is present, the
            // activity is in two-pane mode.
            mTwoPane = true;
        }

        getData();

    }


    /**
     * Sends an asynchronous request with the restaurant id and unique id; the list is replaced
     * only when the response succeeds.
     */
    private void getData() {
        Log.d(TAG, M.getRestID(context) + " " + M.getRestUniqueID(context));
        M.showLoadingDialog(context);

        APIServiceHeader.createService(context, OrderAPI.class)
                .getFOCList("" + M.getRestID(context),
                        "" + M.getRestUniqueID(context)).enqueue(new Callback<List<OrderListPojo>>() {
            @Override
            public void onResponse(Call<List<OrderListPojo>> call, Response<List<OrderListPojo>> response) {
                // The dialog is hidden before the status is checked, so it closes on every
                // response.
                M.hideLoadingDialog();

                if (response.isSuccessful()) {

                    List<OrderListPojo> pojo = response.body();
                    // A null or empty body swaps the list for the no-data text.
                    if (pojo != null && pojo.size() > 0) {
                        Log.d(TAG, "size:" + pojo.size());
                        tvnodata.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                        FOCOrderListAdapter adapter = new FOCOrderListAdapter(pojo, context, mTwoPane);
                        rv.setAdapter(adapter);
                    } else {
                        tvnodata.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }
                } else {

                    // An error status only logs, leaving the current list and visibility
                    // unchanged.
                    int statusCode = response.code();
                    // handle request errors depending on status code
                    ResponseBody errorBody = response.errorBody();
                    Log.d(TAG, "error:" + statusCode + " " + errorBody);
                }

            }

            @Override
            public void onFailure(Call<List<OrderListPojo>> call, Throwable t) {
                Log.d("response:", "fail:" + t.getMessage());
                M.hideLoadingDialog();
            }

        });
    }

    /**
     * The intent contents are ignored; the broadcast only triggers a reload.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            getData();
        }
    };

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; if it is skipped, the receiver would outlive
        // the activity.
        unregisterReceiver(broadcastReceiver);
        if (M.pDialog != null && M.pDialog.isShowing()) {
            M.hideLoadingDialog();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_foc_order, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back, and refresh re-fetches the list; both still fall through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.item_refresh) {
            getData();
        }
        return super.onOptionsItemSelected(item);
    }


}
