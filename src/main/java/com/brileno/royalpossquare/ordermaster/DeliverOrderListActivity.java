/*
 * Shows a paged list of delivery orders in one of three modes (current, history, advance), picked
 * with chip buttons whose selection is kept as the tag on btncurrent. performclick restyles the
 * chips, resets the page to 1 and calls getData or getAdvanceData; these enqueue a Retrofit
 * request whose callback either replaces the adapter's rows (page 1) or appends to them (later
 * pages). Swipe-to-refresh, the "updateDeliveryOrder" EventBus string and the "newonlineorder"
 * broadcast all reload page 1 in the selected mode, while scrolling the NestedScrollView to its
 * bottom asks for the next page. The fields currentPage, iscall and activeCall are shared by both
 * loaders: the page is raised before a next-page request and stepped back when that request fails
 * or returns no rows. EventBus and the broadcast receiver are registered in onCreate and
 * unregistered in onDestroy.
 */
package com.brileno.royalpossquare.ordermaster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.adapter.DeliverOrderListAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.Order_DetailsPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.OrderAPI;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliverOrderListActivity extends AppCompatActivity {

    ConnectionDetector connectionDetector;
    Context context;
    DeliverOrderListAdapter adapter;
    /**
     * Set in onCreate when the layout has a detail container; it is passed to the adapter and
     * suppresses the page-1 loading dialog.
     */
    private boolean mTwoPane;
    NestedScrollView nsv;
    RecyclerView recyclerView;
    SwipeRefreshLayout srl;
    String TAG = "DeliverOrderListActivity";
    /**
     * Only btncurrent's tag is used as the mode flag for all three chips ("current", "history" or
     * "advance"); the other buttons carry no tag.
     */
    Button btnhistory, btncurrent, btnadvance;
    /**
     * Sent as the status argument of OrderList; performclick sets it to "0" for current and "3"
     * for history before loading, and advance requests do not send it.
     */
    String status = "1";
    /**
     * One-based page number that every load reads when its callback runs, not when the request
     * started.
     */
    int currentPage = 1;
    /**
     * Allows one request at a time. While it is true, getData and getAdvanceData cancel the
     * running request for a page-1 load and do nothing otherwise. Both callbacks clear it.
     */
    Boolean iscall = false;
    /**
     * The last enqueued request of either kind, kept so a page-1 load can cancel it.
     */
    Call<List<Order_DetailsPojo>> activeCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliverorderlistactivity_list);

        context = this;
        connectionDetector = new ConnectionDetector(context);

        // The guard avoids registering the same activity twice.
        if (!EventBus.getDefault().isRegistered(DeliverOrderListActivity.this))
            EventBus.getDefault().register(DeliverOrderListActivity.this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        toolbar.setTitle(getTitle());

        if (findViewById(R.id.deliverorderlistactivity_detail_container) != null) {
            // If the detail container view is present, then the
            // activity should be in two-pane mode.
            mTwoPane = true;
        }

        nsv = findViewById(R.id.nsv);
        srl = findViewById(R.id.srl);
        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the outer NestedScrollView does the scrolling, and its scroll
        // listener below is what drives paging.
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new DeliverOrderListAdapter(new ArrayList<Order_DetailsPojo>(), context, mTwoPane);
        recyclerView.setAdapter(adapter);

        btncurrent = findViewById(R.id.btncurrent);
        btncurrent.setTypeface(AppConst.font_regular(context));
        // An empty tag keeps getTag().toString() from hitting null and differs from "current", so
        // the performClick below is not skipped.
        btncurrent.setTag("");

        btnhistory = findViewById(R.id.btnhistory);
        btnhistory.setTypeface(AppConst.font_regular(context));

        btnadvance = findViewById(R.id.btnadvance);
        btnadvance.setTypeface(AppConst.font_regular(context));

        // The advance chip is shown only when the stored value is exactly the string "true".
        if (M.isAdvanceOrder(context)!=null && M.isAdvanceOrder(context).equals("true")) {
            btnadvance.setVisibility(View.VISIBLE);
        } else {
            btnadvance.setVisibility(View.GONE);
        }

        btnhistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the chip that is already selected does nothing, so it does not reload
                // the list.
                if (!btncurrent.getTag().toString().equals("history")) {
                    btncurrent.setTag("history");
                    performclick();
                }
            }
        });

        btncurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!btncurrent.getTag().toString().equals("current")) {
                    btncurrent.setTag("current");
                    performclick();
                }
            }
        });

        btnadvance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!btncurrent.getTag().toString().equals("advance")) {
                    btncurrent.setTag("advance");
                    performclick();
                }
            }
        });

        // Runs the current listener: the tag goes from "" to "current" and performclick loads page
        // 1 with status "0", so the first screen is current orders.
        btncurrent.performClick();

        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset to page 1 so the loader cancels any running request and replaces the rows
                // instead of appending.
                setCurrentPage(1);
                if (!btncurrent.getTag().toString().equals("advance")) {
                    getData();
                } else {
                    getAdvanceData();
                }
            }
        });


        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Load the next page once scrolled to the bottom
                if (!iscall && scrollY == (nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight())) {
                    // The page is raised before the request; the callbacks and the offline branch
                    // step it back if nothing new arrives.
                    setCurrentPage(getCurrentPage() + 1);
                    if (!btncurrent.getTag().toString().equals("advance")) {
                        getData();
                    } else {
                        getAdvanceData();
                    }
                }
            }
        });

        // Must use the same condition as onDestroy, since unregistering a receiver that was never
        // registered throws.
        if (M.isCustApp(context) || M.isOnlineOrder(context))
            registerReceiver(broadcastReceiver, new IntentFilter("newonlineorder"));
    }

    /**
     * Resets all three chips to the unselected style, then highlights the one named by the tag,
     * sets the status and loads page 1 with the list hidden until rows arrive; with any other tag
     * nothing is loaded.
     */
    public void performclick() {

        btncurrent.setBackgroundResource(R.drawable.chip);
        btncurrent.setTextColor(context.getResources().getColor(R.color.secondary_text));
        btnhistory.setBackgroundResource(R.drawable.chip);
        btnhistory.setTextColor(context.getResources().getColor(R.color.secondary_text));
        btnadvance.setBackgroundResource(R.drawable.chip);
        btnadvance.setTextColor(context.getResources().getColor(R.color.secondary_text));
        setCurrentPage(1);
        if (btncurrent.getTag().toString().equals("history")) {
            btnhistory.setBackgroundResource(R.drawable.chip_selected);
            btnhistory.setTextColor(context.getResources().getColor(R.color.white));
            status = "3";
            recyclerView.setVisibility(View.GONE);
            getData();
        } else if (btncurrent.getTag().toString().equals("current")) {
            btncurrent.setBackgroundResource(R.drawable.chip_selected);
            btncurrent.setTextColor(context.getResources().getColor(R.color.white));
            status = "0";
            recyclerView.setVisibility(View.GONE);
            getData();
        } else if (btncurrent.getTag().toString().equals("advance")) {
            btnadvance.setBackgroundResource(R.drawable.chip_selected);
            btnadvance.setTextColor(context.getResources().getColor(R.color.white));
            recyclerView.setVisibility(View.GONE);
            getAdvanceData();

        }
    }

    /**
     * EventBus delivers posted String events to this method on the main thread.
     * "updateDeliverOrder" is matched case-sensitively and closes the screen, while
     * "updateDeliveryOrder" is matched ignoring case and reloads page 1.
     */
    public void onEventMainThread(String event) {
        if (event.equals("updateDeliverOrder")) {
            finish();
        } else if (event.equalsIgnoreCase("updateDeliveryOrder")) {
            setCurrentPage(1);
            if (!btncurrent.getTag().toString().equals("advance")) {
                getData();
            } else {
                getAdvanceData();
            }
        }
    }

    /**
     * A page-1 load while a request is running cancels that request and clears iscall so the new
     * one can start; a later-page load while one is running does nothing.
     */
    private void getData() {
        if (iscall && getCurrentPage() == 1 && activeCall != null) {
            activeCall.cancel();
            iscall = false;
        }
        if (!iscall) {
            if (connectionDetector.isConnectingToInternet()) {

                if ((getCurrentPage() == 1)) {

                    // The loading dialog is shown only for page 1, only in single-pane mode, and
                    // not when one is already showing.
                    if (M.pDialog == null || !M.pDialog.isShowing()) {
                        if (!mTwoPane)
                            M.showLoadingDialog(context);
                    }
                }
                iscall = true;
                OrderAPI orderAPI = APIServiceHeader.createService(context, OrderAPI.class);
                Call<List<Order_DetailsPojo>> call = orderAPI.OrderList(M.getRestID(context), M.getRestUniqueID(context), status, getCurrentPage() + "");
                activeCall = call;
                call.enqueue(new Callback<List<Order_DetailsPojo>>() {
                    @Override
                    public void onResponse(Call<List<Order_DetailsPojo>> call, Response<List<Order_DetailsPojo>> response) {
                        // Only page-1 loads hide the dialog, matching the case in which it was
                        // shown.
                        if (getCurrentPage() == 1) {
                            if (M.pDialog != null) {
                                if (M.pDialog.isShowing()) {
                                    M.hideLoadingDialog();
                                }
                            }
                        }
                        if (response.isSuccessful()) {
                            List<Order_DetailsPojo> Details = response.body();
                            // An empty or null body on page 1 hides the list. On a later page it
                            // leaves the loaded rows as they are and steps the page number back.
                            if (Details != null && Details.size() > 0) {
                                if (getCurrentPage() == 1)
                                    recyclerView.setVisibility(View.VISIBLE);
                                updateView(Details);
                            } else {
                                if (getCurrentPage() == 1)
                                    recyclerView.setVisibility(View.GONE);
                                else
                                    setCurrentPage(getCurrentPage() - 1);
                            }

                        } else {
                            int statusCode = response.code();
                            ResponseBody errorBody = response.errorBody();
                            Log.d(TAG, "error:" + statusCode + " " + errorBody);
                            if (getCurrentPage() > 1)
                                setCurrentPage(getCurrentPage() - 1);
                        }

                        // Cleared only after the rows are handled, which re-enables scroll paging.
                        iscall = false;
                        if (srl.isRefreshing()) {
                            srl.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Order_DetailsPojo>> call, Throwable t) {
                        Log.d(TAG, "fail:" + t.getMessage());
                        // A cancelled call returns before touching iscall, the dialog or the page,
                        // because by then those belong to the page-1 request that replaced it.
                        if (call.isCanceled())
                            return;
                        iscall = false;
                        if (getCurrentPage() == 1) {
                            if (M.pDialog != null) {
                                if (M.pDialog.isShowing()) {
                                    M.hideLoadingDialog();
                                }
                            }
                        } else {
                            // A failed later page steps back, e.g. page 3 fails and currentPage
                            // returns to 2, so the next bottom scroll retries page 3.
                            setCurrentPage(getCurrentPage() - 1);
                        }

                        if (srl.isRefreshing()) {
                            srl.setRefreshing(false);
                        }
                    }
                });
            } else {
                // No request is made offline; the page increment is undone and a toast is shown,
                // leaving the current rows untouched.
                iscall = false;
                if (getCurrentPage() > 1)
                    setCurrentPage(getCurrentPage() - 1);
                M.showToast(context, getString(R.string.no_internet_error));
            }
        }
    }

    /**
     * Same flow as getData but calls advanceOrderList without a status argument. It shares iscall,
     * activeCall and currentPage with getData, so switching modes through performclick cancels a
     * running request of either kind.
     */
    private void getAdvanceData() {
        if (iscall && getCurrentPage() == 1 && activeCall != null) {
            activeCall.cancel();
            iscall = false;
        }
        if (!iscall) {
            if (connectionDetector.isConnectingToInternet()) {

                if ((getCurrentPage() == 1)) {

                    if (M.pDialog == null || !M.pDialog.isShowing()) {
                        if (!mTwoPane)
                            M.showLoadingDialog(context);
                    }
                }
                iscall = true;
                OrderAPI orderAPI = APIServiceHeader.createService(context, OrderAPI.class);
                Call<List<Order_DetailsPojo>> call = orderAPI.advanceOrderList(M.getRestID(context), M.getRestUniqueID(context), getCurrentPage() + "");
                activeCall = call;
                call.enqueue(new Callback<List<Order_DetailsPojo>>() {
                    @Override
                    public void onResponse(Call<List<Order_DetailsPojo>> call, Response<List<Order_DetailsPojo>> response) {
                        if (getCurrentPage() == 1) {
                            if (M.pDialog != null) {
                                if (M.pDialog.isShowing()) {
                                    M.hideLoadingDialog();
                                }
                            }
                        }
                        if (response.isSuccessful()) {
                            List<Order_DetailsPojo> Details = response.body();
                            // An empty or null body hides the list on page 1 and otherwise steps
                            // the page number back.
                            if (Details != null && Details.size() > 0) {
                                if (getCurrentPage() == 1)
                                    recyclerView.setVisibility(View.VISIBLE);
                                updateView(Details);
                            } else {
                                if (getCurrentPage() == 1)
                                    recyclerView.setVisibility(View.GONE);
                                else
                                    setCurrentPage(getCurrentPage() - 1);
                            }

                        } else {
                            int statusCode = response.code();
                            ResponseBody errorBody = response.errorBody();
                            // Logs the status code and steps a later page back, the same handling
                            // as in getData.
                            Log.d(TAG, "error:" + statusCode + " " + errorBody);
                            if (getCurrentPage() > 1)
                                setCurrentPage(getCurrentPage() - 1);
                        }

                        iscall = false;
                        if (srl.isRefreshing()) {
                            srl.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Order_DetailsPojo>> call, Throwable t) {
                        Log.d(TAG, "fail:" + t.getMessage());
                        if (call.isCanceled())
                            return;
                        // Reached only for calls that were not cancelled, so clearing the flag
                        // cannot release a newer request.
                        iscall = false;
                        if (getCurrentPage() == 1) {
                            if (M.pDialog != null) {
                                if (M.pDialog.isShowing()) {
                                    M.hideLoadingDialog();
                                }
                            }
                        } else {
                            setCurrentPage(getCurrentPage() - 1);
                        }

                        if (srl.isRefreshing()) {
                            srl.setRefreshing(false);
                        }
                    }
                });
            } else {
                iscall = false;
                if (getCurrentPage() > 1)
                    setCurrentPage(getCurrentPage() - 1);
                M.showToast(context, getString(R.string.no_internet_error));
            }
        }
    }

    /**
     * Read by both loaders and their callbacks; the callbacks use the value at response time.
     */
    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Page 1 replaces the adapter's rows and calls notifyDataSetChanged; later pages add the new
     * rows to the list returned by getItems and pass it back through updateItems. Either way the
     * refresh spinner is stopped.
     */
    private void updateView(List<Order_DetailsPojo> Details) {
        if (getCurrentPage() == 1) {
            adapter.updateItems(Details);
            adapter.notifyDataSetChanged();
        } else {
            List<Order_DetailsPojo> updatednews = adapter.getItems();
            updatednews.addAll(Details);
            adapter.updateItems(updatednews);
        }

        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_delivery, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.item_new) {
            EventBus.getDefault().post("addcustomer");
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads page 1 in the selected mode when a "newonlineorder" broadcast arrives; it is
     * registered only under the condition in onCreate.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setCurrentPage(1);
            if (!btncurrent.getTag().toString().equals("advance")) {
                getData();
            } else {
                getAdvanceData();
            }
        }
    };

    @Override
    protected void onDestroy() {

        // Same condition as the registration in onCreate, so the receiver is unregistered only
        // when it was registered.
        if (M.isCustApp(context) || M.isOnlineOrder(context))
            unregisterReceiver(broadcastReceiver);

        // Unregisters so EventBus stops delivering events to a destroyed activity.
        EventBus.getDefault().unregister(DeliverOrderListActivity.this);
        super.onDestroy();
    }
}
