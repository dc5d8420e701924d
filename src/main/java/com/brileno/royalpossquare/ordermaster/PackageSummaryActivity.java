/*
 * Lists a customer package's service history from the static data field: the package name as the
 * heading, then for each package item one row per used entry marked Complete and one per booked
 * entry marked Booked. Whoever opens the activity must set data first, since onCreate reads it
 * right away. The toolbar's home arrow acts as back.
 */
package com.brileno.royalpossquare.ordermaster;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.CustPackPojo;
import com.brileno.royalpossquare.model.PackageItemPojo;

public class PackageSummaryActivity extends AppCompatActivity {// cust package usage summary
    /**
     * Set by the caller before this activity starts. It must not be null when onCreate runs.
     */
    public static CustPackPojo data;
    LinearLayout llservices;
    ConnectionDetector connectionDetector;
    Context context;
    String TAG = "PackageSummaryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_summary);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        TextView tvhedaing = findViewById(R.id.tvheading);
        tvhedaing.setText(data.getPackage_name());

        context = this;
        connectionDetector = new ConnectionDetector(context);
        llservices = findViewById(R.id.llservices);

        // Items appear in list order, and within each item the completed rows come before the
        // booked ones. The service text joins quantity and name, for example quantity 2 of an item
        // gives "2X " followed by the item name.
        for (PackageItemPojo p : data.getPackage_item()) {
            for (PackageItemPojo.PackHistoryPojo hist : p.getUsed_qty_list()) {
                View view = getLayoutInflater().inflate(R.layout.pack_history_row, null);
                TextView tvservice = view.findViewById(R.id.tvservice);
                TextView tvorderno = view.findViewById(R.id.tvorderno);
                TextView tvtime = view.findViewById(R.id.tvtime);
                TextView tvstatus = view.findViewById(R.id.tvstatus);

                tvservice.setText(hist.getItem_qty() + "X " + p.getItem_name());
                tvorderno.setText(hist.getOrder_no());
                tvtime.setText(hist.getAppointment_start_time());
                // Status labels are fixed English strings, coloured with clr_complete here and
                // clr_pending for booked rows.
                tvstatus.setText("Complete");
                tvstatus.setTextColor(context.getResources().getColor(R.color.clr_complete));

                llservices.addView(view);
            }
            for (PackageItemPojo.PackHistoryPojo hist : p.getBooked_qty_list()) {
                View view = getLayoutInflater().inflate(R.layout.pack_history_row, null);
                TextView tvservice = view.findViewById(R.id.tvservice);
                TextView tvorderno = view.findViewById(R.id.tvorderno);
                TextView tvtime = view.findViewById(R.id.tvtime);
                TextView tvstatus = view.findViewById(R.id.tvstatus);

                tvservice.setText(hist.getItem_qty() + "X " + p.getItem_name());
                tvorderno.setText(hist.getOrder_no());
                tvtime.setText(hist.getAppointment_start_time());
                tvstatus.setText("Booked");
                tvstatus.setTextColor(context.getResources().getColor(R.color.clr_pending));

                llservices.addView(view);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow runs the normal back behaviour, and the superclass result is returned
            // for every item.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
