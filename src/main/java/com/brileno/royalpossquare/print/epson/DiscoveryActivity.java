/*
 * Runs a printer search and lists each result as it arrives, then hands the chosen one back to the
 * caller. startDiscovery begins the search when the screen is created and again on restart.
 * stopDiscovery ends it before a pick returns, before a restart and when the screen is destroyed.
 * The devices and rows lists are filled and cleared together on the main thread, so a row's
 * position in the list view is also the index of its DeviceInfo.
 */
package com.brileno.royalpossquare.print.epson;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;
import com.epson.epos2.Epos2Exception;
import com.epson.epos2.discovery.DeviceInfo;
import com.epson.epos2.discovery.Discovery;
import com.epson.epos2.discovery.DiscoveryListener;
import com.epson.epos2.discovery.FilterOption;

import java.util.ArrayList;

/**
 * Searches for EPSON printers with the ePOS2 discovery and lets the user pick one. The printer
 * settings screens start it for result (request 101); the pick comes back with RESULT_OK, its
 * target (e.g. "TCP:192.168.1.20", what Printer.connect takes) under the title_target string and
 * its device name under the printername string. Back returns RESULT_CANCELED.
 */
public class DiscoveryActivity extends AppCompatActivity implements View.OnClickListener {

    Context context;
    TextView txt_info;
    ListView lstReceiveData;
    Button btnRestart;
    /**
     * Kept in step with rows: the entry at index i is the printer shown in row i.
     */
    ArrayList<DeviceInfo> devices = new ArrayList<>();
    ArrayList<String> rows = new ArrayList<>();
    ArrayAdapter<String> adapter;
    FilterOption filterOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_discovery);
        context = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setTitle("");
        ((TextView) findViewById(R.id.tvheading)).setText(R.string.discovery_title);

        txt_info = (TextView) findViewById(R.id.txt_info);
        btnRestart = (Button) findViewById(R.id.btnRestart);
        btnRestart.setTypeface(AppConst.font_regular(context));
        btnRestart.setOnClickListener(this);

        lstReceiveData = (ListView) findViewById(R.id.lstReceiveData);
        // The adapter reads the rows list itself, so adding to or clearing rows followed by
        // notifyDataSetChanged is enough to refresh the list.
        adapter = new ArrayAdapter<>(context, R.layout.business_type_row, R.id.txt, rows);
        lstReceiveData.setAdapter(adapter);
        lstReceiveData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes devices directly, which holds only because every change to rows
                // is matched by the same change to devices.
                DeviceInfo info = devices.get(position);
                // The search is ended before returning so that no further results are added while
                // the screen closes.
                stopDiscovery();
                Intent output = new Intent();
                output.putExtra(getString(R.string.title_target), info.getTarget());
                output.putExtra(getString(R.string.printername), info.getDeviceName());
                setResult(RESULT_OK, output);
                finish();
            }
        });

        // Printers only, on every port type; the SDK narrows the search to EPSON devices by name.
        filterOption = new FilterOption();
        filterOption.setDeviceType(Discovery.TYPE_PRINTER);
        filterOption.setEpsonFilter(Discovery.FILTER_NAME);
        startDiscovery();
    }

    private void startDiscovery() {
        try {
            Discovery.start(context, filterOption, discoveryListener);
        } catch (Epos2Exception e) {
            // A failure to start shows a dialog such as "start: ERR_PROCESSING" and leaves the
            // list empty; the restart button tries again.
            ShowMsg.showException(e, "start", context);
        }
    }

    /**
     * Stopping a search that is not running fails; there is nothing to do then.
     */
    private void stopDiscovery() {
        try {
            Discovery.stop();
        } catch (Epos2Exception e) {
        }
    }

    /**
     * Each printer found is listed once, however often the search reports it.
     */
    private final DiscoveryListener discoveryListener = new DiscoveryListener() {
        @Override
        public void onDiscovery(final DeviceInfo deviceInfo) {
            // Lists and adapter are changed only on the main thread, where the restart button also
            // clears them.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (DeviceInfo d : devices) {
                        if (d.getTarget().equals(deviceInfo.getTarget())) {
                            return;
                        }
                    }
                    devices.add(deviceInfo);
                    // Two lines per row, the device name above the target.
                    rows.add(deviceInfo.getDeviceName() + "\n" + deviceInfo.getTarget());
                    adapter.notifyDataSetChanged();
                }
            });
        }
    };

    @Override
    public void onClick(View view) {
        if (view == btnRestart) {
            // The old search is stopped and both lists are emptied together so they stay aligned
            // before a fresh search fills them.
            stopDiscovery();
            devices.clear();
            rows.clear();
            adapter.notifyDataSetChanged();
            startDiscovery();
        }
    }

    @Override
    protected void onDestroy() {
        // Covers leaving by back or by the system as well as by a pick, so the search never
        // outlives the screen.
        stopDiscovery();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
