package com.brileno.royalpossquare.ordermaster;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.MainActivity;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.model.M;

import java.util.ArrayList;
import java.util.List;

/**
 * The item master: a list of the outlet's master screens (items, categories, taxes, payment
 * types, variations, tables, members, settings). A tap opens the screen in the detail pane of a
 * two-pane layout, otherwise in {@link ItemDetailActivity} with the label as "item_id". Started
 * with the "redirect" action, it opens the screen whose label is in the "page" extra at once.
 */
public class ItemListActivity extends AppCompatActivity {

    /**
     * Set by the caller before each start: true when the guide opened this screen (back returns
     * to the guide), false when the caller finished itself first (back restarts MainActivity).
     */
    public static boolean isGuide = false;

    private boolean mTwoPane;
    /**
     * Labels in display order. ItemDetailActivity and setView pick the screen by the label text,
     * so these are the same string resources it compares against.
     */
    ArrayList<String> list = new ArrayList<>();
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_item_list);

        new MemoryCache();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setTitle("");
        TextView tvheading = (TextView) findViewById(R.id.tvheading);
        tvheading.setText(R.string.item_master);

        context = this;
        list.clear();
        list.add(getString(R.string.txt_items));
        list.add(getString(R.string.txt_item_import_csv));
        list.add(getString(R.string.txt_categories));
        list.add(getString(R.string.txt_taxes));
        list.add(getString(R.string.payment_type));
        list.add(getString(R.string.txt_variations));
        // Tables exist only for type "3" (table service), as in the guide.
        if (M.getType(context).equals("3")) {
            list.add(getString(R.string.table));
        }
        list.add(getString(R.string.members));
        list.add(getString(R.string.txt_settings));

        // The detail container is present only in a two-pane layout.
        if (findViewById(R.id.item_detail_container) != null) {
            mTwoPane = true;
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.item_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        setupRecyclerView(recyclerView);
    }

    private void setupRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.setAdapter(new SimpleItemRecyclerViewAdapter(list));

        // The guide links straight to one master screen with the "redirect" action.
        if (getIntent().getAction() != null && getIntent().getAction().equals("redirect")) {
            String page = getIntent().getStringExtra("page");
            if (page != null && page.trim().length() > 0) {
                setView(page);
            }
        }
    }

    /**
     * Opens the master screen whose label is s: as a fragment in the detail container in two-pane
     * mode, otherwise in ItemDetailActivity.
     */
    private void setView(String s) {
        if (mTwoPane) {
            Fragment fragment = null;
            if (s.equals(getString(R.string.txt_items))) {
                fragment = new ItemFragment();
            } else if (s.equals(getString(R.string.txt_item_import_csv))) {
                fragment = new ImportItemCSVFragment();
            } else if (s.equals(getString(R.string.txt_categories))) {
                fragment = new CategoryFragment();
            } else if (s.equals(getString(R.string.txt_taxes))) {
                fragment = new TaxFragment();
            } else if (s.equals(getString(R.string.payment_type))) {
                fragment = new PaymentModeFragment();
            } else if (s.equals(getString(R.string.txt_variations))) {
                fragment = new VariationFragment();
            } else if (s.equals(getString(R.string.table))) {
                fragment = new TablesFragment();
            } else if (s.equals(getString(R.string.members))) {
                fragment = new MembersFragment();
            } else if (s.equals(getString(R.string.txt_settings))) {
                fragment = new SettingFragment();
            }
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, fragment).commit();
            }
        } else {
            Intent intent = new Intent(context, ItemDetailActivity.class);
            intent.putExtra("item_id", s);
            startActivity(intent);
        }
    }

    public class SimpleItemRecyclerViewAdapter
            extends RecyclerView.Adapter<SimpleItemRecyclerViewAdapter.ViewHolder> {

        private final List<String> mValues;

        public SimpleItemRecyclerViewAdapter(List<String> items) {
            mValues = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.report_list_content, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final String s = mValues.get(position);
            holder.mContentView.setText(s);
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setView(s);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            public final TextView mContentView;

            public ViewHolder(View view) {
                super(view);
                mView = view;
                mContentView = (TextView) view.findViewById(R.id.content);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Callers other than the guide finish themselves before starting this screen, so back
        // brings MainActivity up again instead of leaving the app.
        if (isGuide) {
            finish();
        } else {
            Intent i = new Intent(this, MainActivity.class);
            finish();
            startActivity(i);
        }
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
