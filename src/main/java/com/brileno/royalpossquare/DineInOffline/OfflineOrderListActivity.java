/*
 * Shows the orders kept in the local offline database as a searchable list, with the pending count
 * above it. setdata reads DBOfflineOrder and either builds a new OfflineOrderListAdapter or shows
 * the empty-state text. Each search keystroke is passed to the adapter's filter. While the
 * activity is alive it is registered on the default EventBus, so a posted "refreshofflinelist"
 * string reloads the list. When the layout contains a detail container, rows open their detail
 * beside the list instead of in a new screen.
 */
package com.brileno.royalpossquare.DineInOffline;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.database.DBOfflineOrder;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.model.OfflineOrder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class OfflineOrderListActivity extends AppCompatActivity {

    boolean mTwoPane;
    TextView tvpending,tvnodata,tvheading;
    RecyclerView rv;
    private SearchView searchView;
    OfflineOrderListAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is fixed from a resource boolean, so each resource configuration picks
        // either portrait or landscape.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_localorder_list);
        MemoryCache cabcache = new MemoryCache();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        tvnodata = (TextView) findViewById(R.id.tvnodata);

        tvheading = (TextView) findViewById(R.id.tvheading);

        tvheading.setText(R.string.title_activity_offline_order);
        searchView = (SearchView) findViewById(R.id.sv);

        tvpending = (TextView) findViewById(R.id.tvpending);
        rv = (RecyclerView) findViewById(R.id.localorder_list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setHasFixedSize(true);

        // The isRegistered check stops a second registration; onDestroy removes the registration
        // again.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // mTwoPane must be set before setdata, because the adapter copies the flag when it is
        // constructed.
        if (findViewById(R.id.localorder_detail_container) != null) {

            mTwoPane = true;

        }
        // An empty order list leaves adapter null, which is why both query callbacks check it
        // before filtering.
        setdata();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                if(adapter!=null)
                    adapter.getFilter().filter(query);
                // Returning false leaves SearchView to run its default handling as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if(adapter!=null)
                    adapter.getFilter().filter(newText);
                return false;
            }
        });

    }
    /**
     * Each call builds a fresh adapter from the database, so text already in the search view is
     * not reapplied after a refresh. With no orders, any earlier adapter stays attached but its
     * list is hidden.
     */
    private void setdata() {

        DBOfflineOrder dbOrder = new DBOfflineOrder(this);
        int pending = dbOrder.getPending();
        tvpending.setText(getString(R.string.pending_count) +": "+ pending);
        ArrayList<OfflineOrder> list = dbOrder.getOrders();
        if (list != null && list.size() > 0) {
            rv.setVisibility(View.VISIBLE);
            tvnodata.setVisibility(View.GONE);
            adapter = new OfflineOrderListAdapter(list, this,mTwoPane);
            rv.setAdapter(adapter);
        } else {
            rv.setVisibility(View.GONE);
            tvnodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * EventBus delivers posted String events here on the main thread; any string other than
     * "refreshofflinelist" is ignored.
     */
    public void onEventMainThread(String event) {
        if (event.equals("refreshofflinelist")) {
            setdata();
        }
    }
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            // There is no break, so after going back the item still falls through to the
            // superclass handler.
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
