/*
 * Lists one customer's order history. onCreate fixes the screen orientation from a boolean
 * resource and sets up the toolbar. It leaves at once when the "customer_id" extra is missing, and
 * otherwise puts the customer name in the heading. mTwoPane is set when the detail container
 * exists. getData then calls M.showLoadingDialog and requests customerorderHistory with
 * M.getRestID, M.getRestUniqueID and the customer id, and it hands a non-empty reply to
 * CustOrderListAdapter together with mTwoPane.
 */
package com.brileno.royalpossquare.ordermaster;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.adapter.CustOrderListAdapter;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.model.CustOrderPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.OrderAPI;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * An activity listing the orders of one customer. When the detail container
 * is present in the layout, the list is shown in two-pane mode.
 */
public class CustomerOrderListActivity extends AppCompatActivity {

    String TAG = "CustomerOrderListActivity";
    /**
     * Whether or not the activity is in two-pane mode.
     */
    boolean mTwoPane;
    Context context;
    RecyclerView rv;
    /**
     * Both start as empty strings and are overwritten from the extras only when "customer_id" is
     * present.
     */
    String cust_id = "", cust_name = "";
    TextView tvheading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customerorder_list);
        // When portrait_only is true the screen is locked to portrait, and otherwise to landscape,
        // so the orientation is always fixed one way.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        new MemoryCache();


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);


        // finish() does not end onCreate, so onCreate returns here when no customer id is given.
        if (getIntent().getStringExtra("customer_id") == null) {
            finish();
            return;
        } else {
            cust_id = getIntent().getStringExtra("customer_id");
            cust_name = getIntent().getStringExtra("customer_name");
            tvheading = (TextView) findViewById(R.id.tvheading);
            tvheading.setText(getString(R.string.txt_order_for) + " " + cust_name);
        }

        if (findViewById(R.id.customerorder_detail_container) != null) {
            // If the detail container view is present, the
            // activity should be in two-pane mode.
            mTwoPane = true;
        }

        context = this;
        rv = (RecyclerView) findViewById(R.id.customerorder_list);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);

        // getData runs only after rv has its layout manager, because the callback sets the adapter
        // on rv.
        getData();
    }

    private void getData() {

        Log.d(TAG, M.getRestID(context) + " " + M.getRestUniqueID(context));
        M.showLoadingDialog(context);
        // Prefixing with "" turns both M values into strings for the call.
        APIServiceHeader.createService(this.context, OrderAPI.class).customerorderHistory("" + M.getRestID(context), "" + M.getRestUniqueID(context), cust_id).enqueue(new retrofit2.Callback<List<CustOrderPojo>>() {
            @Override
            public void onResponse(Call<List<CustOrderPojo>> call, Response<List<CustOrderPojo>> response) {
                if (response.isSuccessful()) {
                    List<CustOrderPojo> list = response.body();
                    if (list != null && list.size() > 0) {
                        rv.setVisibility(View.VISIBLE);
                        CustOrderListAdapter adapter = new CustOrderListAdapter(list, context, mTwoPane);
                        rv.setAdapter(adapter);
                    } else {
                        // An empty list or a null body only hides the list; this screen has no
                        // separate no-data view.
                        rv.setVisibility(View.GONE);
                    }
                } else {
                    int statusCode = response.code();
                    ResponseBody errorBody = response.errorBody();
                    Log.d(TAG, "error:" + statusCode + " " + errorBody);

                }
                // This runs after both the success branch and the error-status branch, and
                // onFailure makes the same call, so every outcome reaches M.hideLoadingDialog.
                M.hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<List<CustOrderPojo>> call, Throwable t) {

                Log.d("response:", "fail:" + t.getMessage());
                M.hideLoadingDialog();
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow calls onBackPressed, and the result of super is still returned.
        if (item.getItemId() == android.R.id.home)
            this.onBackPressed();

        return super.onOptionsItemSelected(item);
    }
}
