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

/**
 * Single-pane detail of one order from the order lists (today's orders, customer orders, item
 * sales). The lists open it on phones with the order id under "item_id"; the screen hosts
 * TodaysOrderDetailFragment with that id as ARG_ITEM_ID, as the lists do in their own detail pane
 * on tablets.
 */
public class TodaysOrderDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_todaysorder_detail);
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
        tvheading.setText(R.string.title_order_detail);

        // Added only on a fresh start; after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString(TodaysOrderDetailFragment.ARG_ITEM_ID, getIntent().getStringExtra(TodaysOrderDetailFragment.ARG_ITEM_ID));
            TodaysOrderDetailFragment fragment = new TodaysOrderDetailFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.todaysorder_detail_container, fragment)
                    .commit();
        }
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
