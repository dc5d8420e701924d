package com.brileno.royalpossquare.ordermaster;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.MemoryCache;

import de.greenrobot.event.EventBus;

/**
 * Single-pane detail of one delivery order. DeliverOrderListAdapter opens it on phones after
 * putting the tapped order in its static order field, which DeliverOrderDetailFragment reads; no
 * extra is passed. When the order is handed to the edit screen ("updateDeliverOrder" on the bus)
 * the list closes, and so does this screen.
 */
public class DeliverOrderDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_deliverorder_detail);
        Toolbar toolbar = findViewById(R.id.detail_toolbar);
        setSupportActionBar(toolbar);
        new MemoryCache();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);
            actionBar.setTitle("");
        }
        TextView tvheading = findViewById(R.id.tvheading);
        tvheading.setText(R.string.title_delivery_order_detail);

        // greenrobot EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Added only on a fresh start; after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            DeliverOrderDetailFragment fragment = new DeliverOrderDetailFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.deliverorderlistactivity_detail_container, fragment)
                    .commit();
        }
    }

    /**
     * EventBus delivers String events here on the main thread. "updateDeliverOrder" means the
     * order went to the edit screen, so this screen closes like the list below it.
     */
    public void onEventMainThread(String event) {
        if (event.equals("updateDeliverOrder")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Back to the list, which is still below this screen.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
