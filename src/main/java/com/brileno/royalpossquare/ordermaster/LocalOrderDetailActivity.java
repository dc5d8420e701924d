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
 * Single-pane detail of one order stored on this device. LocalOrderListAdapter opens it on phones
 * with the local row id under "orderid"; the screen hosts LocalOrderDetailFragment with that same
 * argument. The fragment posts "refreshlist" after a cancel or an upload, which the list below
 * this screen picks up.
 */
public class LocalOrderDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_localorder_detail);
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
        tvheading.setText(R.string.title_local_order_detail);

        // Added only on a fresh start; after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString("orderid", getIntent().getStringExtra("orderid"));
            LocalOrderDetailFragment fragment = new LocalOrderDetailFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.localorder_detail_container, fragment)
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
