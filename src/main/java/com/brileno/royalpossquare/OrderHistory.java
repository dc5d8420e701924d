/*
 * Loads the restaurant's order history from the server when the screen is created and shows it as
 * a grid of kitchen order cards, or an empty-data message when there are none. onCreate sets
 * orientation, toolbar, heading and grid, then calls getHistory. getHistory checks connectivity,
 * shows a loading dialog and sends an asynchronous request keyed by the restaurant id and unique
 * id. The callback hides the dialog and switches between the grid and the empty-data text.
 * onDestroy hides the dialog too, in case the screen closes before a reply arrives.
 */
package com.brileno.royalpossquare;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brileno.royalpossquare.adapter.KitchenOrderAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.KitchenOrderPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.OrderAPI;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Served orders of the cloud kitchen screen, opened from KitchenActivity's history menu item.
 * The orders come from the server's order_history and are shown with the kitchen cards in their
 * "history" form, which has no serve button.
 */
public class OrderHistory extends AppCompatActivity {

    /**
     * Log tag for the error and failure messages in getHistory's callback.
     */
    String TAG = "OrderHistory";
    Context context;
    /**
     * Checked before each request, so nothing is sent while offline.
     */
    ConnectionDetector connectionDetector;
    RecyclerView rv;
    TextView tvnodata;
    /**
     * A new adapter is built on each successful non-empty response instead of updating an existing
     * one.
     */
    KitchenOrderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        // The same resource boolean also picks the grid's column count below, so portrait-only
        // devices get portrait with 2 columns and others get landscape with 3.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        context = this;
        connectionDetector = new ConnectionDetector(context);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar only returns this toolbar because setSupportActionBar ran on the
        // line before, so that order matters.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setTitle("");

        TextView tvheading = findViewById(R.id.tvheading);
        tvheading.setText(R.string.order_history_title);
        tvheading.setTypeface(AppConst.font_medium(context));
        tvnodata = findViewById(R.id.tvnodata);
        tvnodata.setText(R.string.empty_data);
        // Stays hidden until a response shows the history is empty.
        tvnodata.setVisibility(View.GONE);

        rv = findViewById(R.id.rv);
        // Same grid as the kitchen screen: 2 columns on portrait-only devices, 3 otherwise.
        int span = getResources().getBoolean(R.bool.portrait_only) ? 2 : 3;
        rv.setLayoutManager(new StaggeredGridLayoutManager(span, StaggeredGridLayoutManager.VERTICAL));
        rv.setHasFixedSize(true);
        getHistory();
    }

    /**
     * The only caller is onCreate, so the list is fetched once per screen creation with no
     * refresh.
     */
    private void getHistory() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            APIServiceHeader.createService(context, OrderAPI.class)
                    .orderHistory(M.getRestID(context), M.getRestUniqueID(context))
                    .enqueue(new Callback<List<KitchenOrderPojo>>() {
                        @Override
                        public void onResponse(Call<List<KitchenOrderPojo>> call, Response<List<KitchenOrderPojo>> response) {
                            // The dialog is hidden first so that it closes on every response
                            // branch, including HTTP errors.
                            M.hideLoadingDialog();
                            if (response.isSuccessful()) {
                                List<KitchenOrderPojo> list = response.body();
                                // A null body and an empty list are both shown as no data.
                                if (list != null && list.size() > 0) {
                                    tvnodata.setVisibility(View.GONE);
                                    rv.setVisibility(View.VISIBLE);
                                    // The adapter gets its own copy of the response list.
                                    adapter = new KitchenOrderAdapter(context, new ArrayList<>(list), "history", false);
                                    rv.setAdapter(adapter);
                                } else {
                                    tvnodata.setVisibility(View.VISIBLE);
                                    rv.setVisibility(View.GONE);
                                }
                            } else {
                                // A non-2xx reply is only logged, so the user sees no grid update
                                // and no empty-data message.
                                int statusCode = response.code();
                                ResponseBody errorBody = response.errorBody();
                                Log.d(TAG, "error:" + statusCode + " " + errorBody);
                            }
                        }

                        @Override
                        public void onFailure(Call<List<KitchenOrderPojo>> call, Throwable t) {
                            // Network or parsing failures are also only logged, after closing the
                            // dialog.
                            M.hideLoadingDialog();
                            Log.d(TAG, "fail:" + t.getMessage());
                        }
                    });
        } else {
            // When offline no dialog is shown; the user only gets a toast.
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button, and the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Closes a loading dialog that may still be open if the screen is left before the request
        // finishes.
        M.hideLoadingDialog();
        super.onDestroy();
    }
}
