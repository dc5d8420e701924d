package com.brileno.royalpossquare;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.adapter.WaiterAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.Waiter;

import java.util.ArrayList;

/**
 * The staff picker that MainActivity opens from its start-order, dine-in, token-order and kitchen
 * tiles. MainActivity fills the static list before starting it and passes the heading under
 * "title" and the tile's subtype under "subtype". Each row is a WaiterAdapter row: a tap asks for
 * the person's PIN, logs in and opens the matching home screen, finishing this one.
 */
public class WaiterListActivity extends AppCompatActivity {

    /**
     * Rows to show, set by MainActivity right before startActivity.
     */
    public static ArrayList<Waiter> list;

    Context context;
    RecyclerView rv;
    TextView tvheading, tvnodata;
    WaiterAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiter_list);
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

        String title = getIntent().getStringExtra("title");
        // The subtype decides, inside WaiterAdapter, which screen the login leads to.
        String subtype = getIntent().getStringExtra("subtype");
        if (subtype == null) {
            subtype = "";
        }

        tvheading = findViewById(R.id.tvheading);
        tvheading.setTypeface(AppConst.font_medium(context));
        tvheading.setText(title != null ? title : "");
        tvnodata = findViewById(R.id.tvnodata);
        tvnodata.setText(R.string.empty_userlist);

        rv = findViewById(R.id.rvwaiter);
        // 2 columns on portrait-only devices, 4 otherwise.
        int span = getResources().getBoolean(R.bool.portrait_only) ? 2 : 4;
        rv.setLayoutManager(new GridLayoutManager(context, span));
        rv.setHasFixedSize(true);

        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() > 0) {
            tvnodata.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        } else {
            tvnodata.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
        // No dialog hosts this list, so the adapter gets none to dismiss.
        adapter = new WaiterAdapter(list, context, null, subtype);
        rv.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
