package com.brileno.royalpossquare.ordermaster;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.adapter.LocalOrderListAdapter;
import com.brileno.royalpossquare.database.DBOrder;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.model.OrderListPojo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Orders kept on this device (the offline order list), newest first, with the number still
 * waiting for upload. The search box filters by order number or display token. Opened from the
 * order list's offline menu entry; its online entry goes back there.
 */
public class LocalOrderListActivity extends AppCompatActivity {

    boolean mTwoPane;
    Context context;
    TextView tvpending, tvnodata, tvheading;
    RecyclerView rv;
    private SearchView searchView;
    LocalOrderListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_localorder_list);
        new MemoryCache();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        context = this;
        tvnodata = (TextView) findViewById(R.id.tvnodata);
        tvheading = (TextView) findViewById(R.id.tvheading);
        tvheading.setText(R.string.title_localorder_list);
        searchView = (SearchView) findViewById(R.id.sv);
        tvpending = (TextView) findViewById(R.id.tvpending);
        rv = (RecyclerView) findViewById(R.id.localorder_list);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);

        // The detail fragment posts "refreshlist" after a cancel or an upload.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Read before setdata builds the adapter, which takes the flag.
        if (findViewById(R.id.localorder_detail_container) != null) {
            mTwoPane = true;
        }
        setdata();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (adapter != null)
                    adapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (adapter != null)
                    adapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    /**
     * Reloads the pending count and the stored orders. An adapter is made only when orders exist.
     */
    private void setdata() {
        DBOrder dbOrder = new DBOrder(context);
        tvpending.setText(getString(R.string.pending_count) + ": " + dbOrder.getPendingcount());
        ArrayList<OrderListPojo> list = dbOrder.getOrders();
        if (list != null && list.size() > 0) {
            rv.setVisibility(View.VISIBLE);
            tvnodata.setVisibility(View.GONE);
            adapter = new LocalOrderListAdapter(list, context, mTwoPane);
            rv.setAdapter(adapter);
            // A reload keeps the text typed in the search box applied.
            if (searchView.getQuery() != null && searchView.getQuery().length() > 0) {
                adapter.getFilter().filter(searchView.getQuery());
            }
        } else {
            rv.setVisibility(View.GONE);
            tvnodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any String posted on the bus arrives here on the main thread; "refreshlist" reloads.
     */
    public void onEventMainThread(String event) {
        if (event.equals("refreshlist")) {
            setdata();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_order_list, menu);
        // The same menu as the order list, seen from the other side: only the way back to the
        // online orders is offered here.
        menu.findItem(R.id.item_offline).setVisible(false);
        menu.findItem(R.id.item_filter).setVisible(false);
        menu.findItem(R.id.item_filter1).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.item_online) {
            // The order list finished itself when it opened this screen, so it is started again
            // in place of this one.
            Intent i = new Intent(context, TodaysOrderListActivity.class);
            finish();
            startActivity(i);
        }
        return super.onOptionsItemSelected(item);
    }
}
