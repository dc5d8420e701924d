/*
 * Lists the kitchen tickets that DBKP returns and shows one at a time in a detail fragment.
 * onCreate loads the list once, fixes the layout mode from whether the detail container starts out
 * visible, and gives the tickets to KOListAdapter. A tap on a row calls showDetail, which hands
 * the ticket to the fragment through its static field and token argument, then swaps the panes on
 * a narrow screen. onBackPressed and the toolbar's up button undo that swap before they leave the
 * screen.
 */
package com.brileno.royalpossquare.ordermaster;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.database.DBKP;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.model.KOPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * The kitchen tickets (KOT) stored on this device by the order screens, newest first. A tap shows
 * the ticket in KitchenPrintOrderDetailFragment, which can print it again. On a wide screen the
 * detail pane sits beside the list; otherwise it takes the list's place until back is pressed.
 */
public class KitchenPrintOrderListActivity extends AppCompatActivity {

    /**
     * Set once in onCreate and never changed. It must be read before showDetail alters the
     * container's visibility, because afterwards visibility no longer tells the two layouts apart.
     */
    boolean mTwoPane;
    Context context;
    RecyclerView rv;
    TextView tvnodata;
    View detailContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The portrait_only resource picks a fixed orientation, so this screen never rotates
        // between the two modes.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_kitchenprintorder_list);
        new MemoryCache();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setTitle("");
        ((TextView) findViewById(R.id.tvheading)).setText(R.string.item_kot);

        context = this;
        tvnodata = (TextView) findViewById(R.id.tvnodata);
        rv = (RecyclerView) findViewById(R.id.kitchenprintorder_list);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);

        // The wide layout shows the detail pane from the start; the narrow one keeps it hidden
        // until a ticket is picked.
        detailContainer = findViewById(R.id.kitchenprintorder_detail_container);
        // Read here, the container is visible only in the wide layout. After the first tap on a
        // narrow screen it is also visible, which is why this value is kept in a field.
        mTwoPane = detailContainer.getVisibility() == View.VISIBLE;

        // When the list is null or empty, no adapter is set, so there are no rows to tap and
        // showDetail cannot run.
        ArrayList<KOPojo> list = new DBKP(context).getList();
        if (list != null && list.size() > 0) {
            tvnodata.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            rv.setAdapter(new KOListAdapter(list));
        } else {
            tvnodata.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }

    /**
     * The detail fragment reads the ticket from its static kdata field; the token goes in as its
     * ARG_ITEM_ID argument.
     */
    private void showDetail(KOPojo pojo) {
        // This is assigned before the transaction commits, so the ticket is already in place when
        // the new fragment reads it.
        KitchenPrintOrderDetailFragment.kdata = pojo;
        Bundle arguments = new Bundle();
        arguments.putString(KitchenPrintOrderDetailFragment.ARG_ITEM_ID, pojo.getToken());
        KitchenPrintOrderDetailFragment fragment = new KitchenPrintOrderDetailFragment();
        fragment.setArguments(arguments);
        // replace swaps out any earlier ticket's fragment instead of stacking another one. Nothing
        // goes on the back stack, so back never pops this fragment; onBackPressed only changes
        // visibility.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.kitchenprintorder_detail_container, fragment)
                .commit();
        // On the wide layout both panes stay as they are. On the narrow one the list is hidden
        // until back.
        if (!mTwoPane) {
            detailContainer.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // On the narrow layout back first returns from a ticket to the list.
        if (!mTwoPane && detailContainer.getVisibility() == View.VISIBLE) {
            // The fragment stays in the hidden container, and the next tap replaces it.
            detailContainer.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through the same two-step back, so on a narrow screen it first returns
        // to the list.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class KOListAdapter extends RecyclerView.Adapter<KOListAdapter.ViewHolder> {

        /**
         * Holds the list passed in, without copying it. getItemCount and onBindViewHolder read
         * from it by position.
         */
        private final List<KOPojo> mValues;

        public KOListAdapter(List<KOPojo> items) {
            mValues = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_row, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Captured as final, so each click opens the ticket bound at that moment. A recycled
            // row gets a new listener when it is rebound.
            final KOPojo pojo = mValues.get(position);
            holder.tvorder.setText(pojo.getToken());
            holder.tvtime.setText(pojo.getOrder_time());
            // The listener is on the row's layout, not on the text views, so the whole row can be
            // tapped.
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDetail(pojo);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvorder, tvtime;
            LinearLayout ll;

            /**
             * Row views are looked up once when the holder is created. onBindViewHolder then only
             * sets their text and the click listener.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                tvorder = itemView.findViewById(R.id.tvorderid);
                tvtime = itemView.findViewById(R.id.tvtime);
                ll = itemView.findViewById(R.id.ll);
                // The row's amount, type, customer and delete parts have nothing to show for a
                // ticket.
                itemView.findViewById(R.id.tvamount).setVisibility(View.GONE);
                itemView.findViewById(R.id.tvordertype).setVisibility(View.GONE);
                itemView.findViewById(R.id.tvcust).setVisibility(View.GONE);
                itemView.findViewById(R.id.fldel).setVisibility(View.GONE);
            }
        }
    }
}
