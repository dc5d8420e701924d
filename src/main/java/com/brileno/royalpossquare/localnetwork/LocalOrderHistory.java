/*
 * Shows the local kitchen's order history in a grid. onCreate sets up the toolbar, reads the
 * history once from DBKitchenOrder and either fills the grid or shows the no-data text. Nothing
 * reloads the list while the screen is open, so it reflects the database only as it was at
 * creation.
 */
package com.brileno.royalpossquare.localnetwork;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.adapter.KitchenOrderAdapter;
import com.brileno.royalpossquare.database.DBKitchenOrder;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.KitchenOrderPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * Served orders of the Wi-Fi kitchen screen, opened from LocalKitchenActivity's history menu
 * item. The orders are the ones the kitchen received over the local network and stored in
 * DBKitchenOrder; each card lists only its served items and has no serve button.
 */
public class LocalOrderHistory extends AppCompatActivity {

    Context context;
    RecyclerView rv;
    TextView tvnodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setTitle("");

        TextView tvheading = findViewById(R.id.tvheading);
        tvheading.setText(R.string.order_history_title);
        tvheading.setTypeface(AppConst.font_medium(context));
        tvnodata = findViewById(R.id.tvnodata);
        tvnodata.setText(R.string.empty_data);

        rv = findViewById(R.id.rv);
        // Devices held in portrait get two columns; landscape devices get three.
        int span = getResources().getBoolean(R.bool.portrait_only) ? 2 : 3;
        rv.setLayoutManager(new StaggeredGridLayoutManager(span, StaggeredGridLayoutManager.VERTICAL));
        // The grid's size does not depend on its content, so adapter changes need no new layout
        // pass of the RecyclerView itself.
        rv.setHasFixedSize(true);

        // Read synchronously in onCreate; orders served later appear only after the screen is
        // opened again.
        List<KitchenOrderPojo> list = new DBKitchenOrder(context).getHistory(context);
        // A null or empty history shows the no-data text and hides the grid.
        if (list != null && list.size() > 0) {
            tvnodata.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            // isoffline is true: these orders belong to the local kitchen database.
            rv.setAdapter(new KitchenOrderAdapter(context, new ArrayList<>(list), "history", true));
        } else {
            tvnodata.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow returns to the calling screen like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
