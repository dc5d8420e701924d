/*
 * Hosts one order-master screen chosen by the "item_id" extra: the extra is compared with
 * localized title strings, and the matching fragment is added to the detail container. Orientation
 * is locked from a boolean resource, and the Up button returns to ItemListActivity.
 */
package com.brileno.royalpossquare.ordermaster;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.fragment.app.Fragment;

import com.brileno.royalpossquare.R;

public class ItemDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_detail);
        Toolbar toolbar = findViewById(R.id.detail_toolbar);
        setSupportActionBar(toolbar);

        // True locks the screen to portrait, and false locks it to landscape.
        boolean isTablet = getResources().getBoolean(R.bool.portrait_only);
        if (isTablet)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Show the Up button in the action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);
        }

        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            // Used without a null check, so callers must always supply this extra.
            String item = getIntent().getStringExtra("item_id");
            Fragment fragment = null;
            // Matched against localized resource text, so the caller must pass the same string
            // resource value.
            if (item.equals(getString(R.string.txt_items))) {
                fragment = new ItemFragment();
            } else if (item.equals(getString(R.string.txt_item_import_csv))) {
                fragment = new ImportItemCSVFragment();
            }else if (item.equals(getString(R.string.txt_categories))) {
                fragment = new CategoryFragment();
            } else if (item.equals(getString(R.string.txt_taxes))) {
                fragment = new TaxFragment();
            } else if (item.equals(getString(R.string.payment_type))) {
                fragment = new PaymentModeFragment();
            } else if (item.equals(getString(R.string.txt_variations))) {
                fragment = new VariationFragment();
            } else if (item.equals(getString(R.string.table))) {
                fragment = new TablesFragment();
            } else if (item.equals(getString(R.string.members))) {
                fragment = new MembersFragment();
            } else if (item.equals(getString(R.string.txt_settings))) {
                fragment = new SettingFragment();
            }
            // An unrecognised title leaves the container empty.
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.item_detail_container, fragment)
                        .commit();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {

            NavUtils.navigateUpTo(this, new Intent(this, ItemListActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
