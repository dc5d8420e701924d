/*
 * Runs one Near discovery session per screen. onCreate binds the listener to the main looper and
 * starts a search at once. startSearch advertises this device and scans at the same time, and each
 * peer update rebuilds the parallel hosts and names lists behind the list view. A timeout or
 * failure on either side goes to stopSearch, which ends both sides and shows the scan button
 * again; onDestroy ends whatever search is still running.
 */
package com.brileno.royalpossquare.localnetwork;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.adroitandroid.near.discovery.NearDiscovery;
import com.adroitandroid.near.model.Host;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.M;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Finds the other device of a POS and customer-display pair on the same Wi-Fi. PrinterSettings
 * (on the POS) and CDSActivity (on the display) both start it for result with request code 21.
 * While open, this device is discoverable under its brand and model name and looks for the
 * others; a tap on a found device returns it as the Host extra "sender_name" with RESULT_OK.
 * Back returns RESULT_CANCELED.
 */
public class NearMainActivity extends AppCompatActivity {

    /**
     * Either side of a search ends after this many milliseconds (60000 ms is one minute), and its
     * timeout callback then stops the other side as well.
     */
    static final long DISCOVERABLE_TIMEOUT_MILLIS = 60000;
    static final long DISCOVERY_TIMEOUT_MILLIS = 60000;
    /**
     * While discoverable, the device pings every 5000 ms, so one 60-second window holds 12 pings.
     */
    static final long DISCOVERABLE_PING_INTERVAL_MILLIS = 5000;

    Context context;
    NearDiscovery nearDiscovery;
    ListView lvhost;
    TextView tvstatus;
    Button btnscan;
    /**
     * Found devices; names holds their labels in the same order for the list.
     */
    List<Host> hosts = new ArrayList<>();
    /**
     * Must keep the same length and order as hosts, because a tapped row's position is used as an
     * index into hosts.
     */
    List<String> names = new ArrayList<>();
    /**
     * Wraps names itself, so a change to names shows only after notifyDataSetChanged.
     */
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_main);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setTitle("");
        TextView tvheading = findViewById(R.id.tvheading);
        tvheading.setText(R.string.near_title);
        tvheading.setTypeface(AppConst.font_medium(context));

        tvstatus = findViewById(R.id.tvstatus);
        tvstatus.setTypeface(AppConst.font_regular(context));
        btnscan = findViewById(R.id.btnscan);
        btnscan.setTypeface(AppConst.font_regular(context));
        lvhost = findViewById(R.id.lvhost);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names);
        lvhost.setAdapter(adapter);

        lvhost.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // putExtra accepts a Host only because Host is Parcelable or Serializable; the
                // caller reads it back under this same key.
                intent.putExtra("sender_name", hosts.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        btnscan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSearch();
            }
        });

        // Callbacks are delivered on the main looper, which lets the listener update the adapter
        // and the views directly.
        nearDiscovery = new NearDiscovery.Builder()
                .setContext(context)
                .setDiscoverableTimeoutMillis(DISCOVERABLE_TIMEOUT_MILLIS)
                .setDiscoveryTimeoutMillis(DISCOVERY_TIMEOUT_MILLIS)
                .setDiscoverablePingIntervalMillis(DISCOVERABLE_PING_INTERVAL_MILLIS)
                .setDiscoveryListener(getDiscoveryListener(), Looper.getMainLooper())
                .build();
        // The first search starts without a tap, so the scan button is hidden from the start until
        // a search ends.
        startSearch();
    }

    /**
     * The name other devices see, e.g. "My Cafe (SM-T295)"; the model alone when no brand is
     * stored.
     */
    String getHostName() {
        String brand = M.getBrandName(context);
        // A blank brand counts as missing, so "  " gives just Build.MODEL; a non-blank brand is
        // used as stored, spaces included.
        if (brand != null && brand.trim().length() > 0) {
            return brand + " (" + Build.MODEL + ")";
        }
        return Build.MODEL;
    }

    void startSearch() {
        tvstatus.setText(R.string.near_searching);
        // The button stays hidden until stopSearch runs, so a second search cannot be started by
        // tapping while one is running.
        btnscan.setVisibility(View.GONE);
        // Each device of the pair both advertises and scans, so either end can find the other.
        nearDiscovery.makeDiscoverable(getHostName());
        nearDiscovery.startDiscovery();
    }

    NearDiscovery.Listener getDiscoveryListener() {
        return new NearDiscovery.Listener() {
            @Override
            public void onPeersUpdate(Set<Host> host) {
                // Each update is taken as the full peer set: both lists are rebuilt, so a peer
                // absent from the set leaves the list, and the set's iteration order decides the
                // row order.
                hosts.clear();
                names.clear();
                for (Host h : host) {
                    hosts.add(h);
                    names.add(h.getName());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onDiscoveryTimeout() {
                stopSearch(getString(R.string.near_timeout));
            }

            @Override
            public void onDiscoveryFailure(Throwable e) {
                stopSearch(getString(R.string.near_failed));
            }

            @Override
            public void onDiscoverableTimeout() {
                stopSearch(getString(R.string.near_timeout));
            }
        };
    }

    /**
     * Stops both sides of the search and offers to search again; found devices stay listed.
     */
    void stopSearch(String msg) {
        // Guarded by isDiscovering, so once a discovery timeout has already ended the scan, only
        // advertising is stopped.
        if (nearDiscovery.isDiscovering()) {
            nearDiscovery.stopDiscovery();
        }
        nearDiscovery.makeNonDiscoverable();
        tvstatus.setText(msg);
        btnscan.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Sends the toolbar arrow through onBackPressed, so it also returns RESULT_CANCELED.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed, which finishes the activity and delivers this result.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (nearDiscovery != null) {
            if (nearDiscovery.isDiscovering()) {
                nearDiscovery.stopDiscovery();
            }
            nearDiscovery.makeNonDiscoverable();
        }
        super.onDestroy();
    }
}
