/*
 * Builds a list of report titles from string resources, shows them in a RecyclerView and sends a
 * chosen title to the matching report screen. In onCreate the titles are collected, two-pane mode
 * is set from whether the layout holds the detail container, and setupRecyclerView then attaches
 * the adapter and, for a "redirect" intent carrying a "page" extra, opens that page at once. A row
 * tap and a redirect both go through setView. setView starts LineChartActivity for the chart
 * title, swaps a report fragment into the detail pane in two-pane mode, and otherwise starts
 * ReportDetailActivity. Titles are matched by their resource text, so the list and setView must
 * use the same string resources.
 */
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
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.charts.LineChartActivity;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.model.M;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity representing a list of reports. This activity
 * has different presentations for handset and tablet-size devices. On
 * handsets, the activity presents a list of items, which when touched,
 * lead to a {@link ReportDetailActivity} representing
 * item details. On tablets, the activity presents the list of items and
 * item details side-by-side using two vertical panes.
 */
public class ReportListActivity extends AppCompatActivity
{

    /**
     * Whether or not the activity is in two-pane mode, i.e. running on a tablet
     * device.
     */
    private boolean mTwoPane;
    /**
     * Report titles in display order; the adapter keeps this same list object rather than a copy,
     * so the rows show whatever it holds.
     */
    ArrayList<String> list = new ArrayList<>();
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The resource boolean picks between portrait and landscape, so the screen is locked to
        // one orientation either way.
        if (this.getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_report_list);

        MemoryCache memoryCache = new MemoryCache();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        // setView reads this for two of its title lookups and to start ReportDetailActivity.
        context = this;
        if (list == null) {
            list = new ArrayList<>();
        }
        // Emptied before filling so the list holds exactly the titles added below, in this order.
        list.clear();
        list.add(getString(R.string.report_sale_summary));
        list.add(getString(R.string.report_sales));
        list.add(getString(R.string.report_monthly));
        list.add(getString(R.string.report_balance));
        list.add(getString(R.string.report_category_item));
        list.add(getString(R.string.report_item_wise_sales));
        list.add(getString(R.string.report_cash_in_out));
        list.add(getString(R.string.report_stock));

        // When M.getType returns "2" both recipe titles are left out, giving ten titles instead of
        // twelve.
        if (!M.getType(this).equals("2")) {
            list.add(getString(R.string.report_recipe_stock));
        }
        list.add(getString(R.string.report_purchase_item_stock));
        if (!M.getType(this).equals("2")) {
            list.add(getString(R.string.report_purchase_recipe_stock));
        }
        list.add(getString(R.string.report_chart));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.report_list);
        // mTwoPane is set first, so a redirect handled inside setupRecyclerView opens the report
        // in the matching mode.
        if (findViewById(R.id.report_detail_container) != null) {
            // The detail container view is present only in two-pane
            // layouts. If this view is present, then the
            // activity should be in two-pane mode.
            mTwoPane = true;
        } else {
            mTwoPane = false;
        }
        setupRecyclerView(recyclerView);

    }

    private void setupRecyclerView(@NonNull RecyclerView recyclerView) {
        // The adapter is attached before any redirect is handled, so the list is in place behind
        // an opened report.
        recyclerView.setAdapter(new SimpleItemRecyclerViewAdapter(list));

        // open a report page directly when started with the "redirect" action
        if (getIntent().getAction() != null) {
            if (getIntent().getAction().equals("redirect")) {
                // The page must be non-null and not blank, and it is handed to setView as is. A
                // page that matches no title goes to SalesReportFragment in two-pane mode, or
                // becomes the detail title on a phone.
                if (getIntent().getExtras() != null && getIntent().getStringExtra("page") != null && getIntent().getStringExtra("page").trim().length() > 0) {
                    setView(getIntent().getStringExtra("page"));
                }
            }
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
            // Captured as final so each row's listener opens the title bound at this position.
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

            @Override
            public String toString() {
                // Adds the row's text to the default string to make holders easier to tell apart
                // in logs.
                return super.toString() + " '" + mContentView.getText() + "'";
            }
        }
    }

    private void setView(String s) {
        // The chart title is tested before the pane mode, so it opens LineChartActivity on phones
        // and tablets alike.
        if (s.equals(getString(R.string.report_chart))) {
            startActivity(new Intent(this, LineChartActivity.class));
        } else if (mTwoPane) {

            Fragment fragment;
            if (s.equals(getString(R.string.report_sale_summary))) {
                fragment = new MasterSaleReport();
            } else if (s.equals(getString(R.string.report_sales))) {
                fragment = new SalesReportFragment();
            } else if (s.equals(getString(R.string.report_monthly))) {
                fragment = new MonthlyDayReportFragment();
            } else if (s.equals(getString(R.string.report_balance))) {
                fragment = new BalanceReportFragment();
            } else if (s.equals(getString(R.string.report_category_item))) {
                fragment = new ReportCategoryItemFragment();
            } else if (s.equals(getString(R.string.report_item_wise_sales))) {
                fragment = new ItemSalesReportFragment();
            } else if (s.equals(getString(R.string.report_cash_in_out))) {
                fragment = new CashFlowReportFragment();
            } else if (s.equals(getString(R.string.report_stock))) {
                fragment = new StockReportFragment();
            } else if (s.equals(getString(R.string.report_recipe_stock))) {
                fragment = new RecipeStockReportFragment();
            } else if (s.equals(context.getString(R.string.report_purchase_item_stock))) {
                fragment = new ReportPurchaseItemFragment();
            } else if (s.equals(context.getString(R.string.report_purchase_recipe_stock))) {
                fragment = new ReportPurchaseRecipeFragment();
            } else {
                fragment = new SalesReportFragment();
            }

            // replace removes whatever report fragment the container held, so only one report
            // shows in the detail pane.
            getSupportFragmentManager().beginTransaction().replace(R.id.report_detail_container, fragment).commit();

        } else {
            // On phones the selected title is the only data passed, under the "title" extra.
            Intent intent = new Intent(context, ReportDetailActivity.class);
            intent.putExtra("title", s);
            context.startActivity(intent);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow closes this screen; the result still comes from the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
