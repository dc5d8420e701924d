package com.brileno.royalpossquare.DineInOffline;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.MemoryCache;

/**
 * Single-pane detail of one offline dine-in order. OfflineOrderListAdapter opens it on phones
 * with the order's local id under "orderid"; the screen hosts OfflineOrderDetailFragment with that
 * same argument, as the list does in its own detail pane on tablets.
 */
public class OfflineOrderDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_offlineorder_detail);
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
        tvheading.setText(R.string.title_activity_offline_order);

        // Added only on a fresh start; after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString("orderid", getIntent().getStringExtra("orderid"));
            OfflineOrderDetailFragment fragment = new OfflineOrderDetailFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.offlineorder_detail_container, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Back to the order list, which is still below this screen.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
