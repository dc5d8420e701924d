/*
 * Hosts one report fragment in report_detail_container, chosen by comparing the "title" extra to
 * each report's string resource, and shows that title as the heading. Screen orientation is fixed
 * from the portrait_only boolean resource before the layout is set. The toolbar's Up button
 * navigates to ReportListActivity instead of relying on the back stack.
 */
package com.brileno.royalpossquare.ordermaster;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.fragment.app.Fragment;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.MemoryCache;

/**
 * Shows a single report, picked by the "title" extra.
 */
public class ReportDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Orientation is locked either way: portrait where portrait_only is true, landscape
        // otherwise, so the screen never follows device rotation.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        setContentView(R.layout.activity_report_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.detail_toolbar);
        setSupportActionBar(toolbar);

        MemoryCache memoryCache = new MemoryCache();

        // Show the Up button in the action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);
        }

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, and adding again would place a second fragment in the
        // container.
        if (savedInstanceState == null && getIntent().getExtras() != null) {

            // A missing "title" key leaves the empty string, which matches no report and falls
            // through to SalesReportFragment.
            String title = "";
            if (getIntent().getExtras().containsKey("title"))
                title = getIntent().getStringExtra("title");

            TextView tvheading = (TextView) findViewById(R.id.tvheading);
            tvheading.setText(title);

            Fragment fragment = null;
            // Titles are compared with string resources in the current locale, so the caller must
            // pass the same resource text; any unmatched title opens SalesReportFragment.
            if (title.equals(getString(R.string.report_sale_summary)))
                fragment = new MasterSaleReport();
            else if (title.equals(getString(R.string.report_sales)))
                fragment = new SalesReportFragment();
            else if (title.equals(getString(R.string.report_monthly)))
                fragment = new MonthlyDayReportFragment();
            else if (title.equals(getString(R.string.report_balance)))
                fragment = new BalanceReportFragment();
            else if (title.equals(getString(R.string.report_category_item)))
                fragment = new ReportCategoryItemFragment();
            else if (title.equals(getString(R.string.report_item_wise_sales)))
                fragment = new ItemSalesReportFragment();
            else if (title.equals(getString(R.string.report_cash_in_out)))
                fragment = new CashFlowReportFragment();
            else if (title.equals(getString(R.string.report_stock)))
                fragment = new StockReportFragment();
            else if (title.equals(getString(R.string.report_recipe_stock)))
                fragment = new RecipeStockReportFragment();
            else if (title.equals(getString(R.string.report_purchase_item_stock)))
                fragment = new ReportPurchaseItemFragment();
            else if (title.equals(getString(R.string.report_purchase_recipe_stock)))
                fragment = new ReportPurchaseRecipeFragment();
            else
                fragment = new SalesReportFragment();

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.report_detail_container, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up always goes to ReportListActivity via NavUtils, whatever screen opened this one.
        if (id == android.R.id.home) {
            // This ID represents the Home or Up button; navigate up to the report list.
            NavUtils.navigateUpTo(this, new Intent(this, ReportListActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
