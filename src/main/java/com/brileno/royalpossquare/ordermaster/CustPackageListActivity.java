/*
 * Shows the packages one customer holds and the items inside each package. onCreate sets up the
 * toolbar and list, then getData asks AppointmentAPI for the packages of the id in the "custid"
 * extra, or shows a toast when the connection detector reports no internet. A non-empty reply
 * fills PackageAdapter, whose rows each hold a nested PackageItemAdapter for that package's items.
 * Each item adapter is given its row's summary text view and shows or hides it. Tapping the
 * summary stores the package in PackageSummaryActivity.data before starting that activity.
 */
package com.brileno.royalpossquare.ordermaster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.CustPackPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.PackageItemPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AppointmentAPI;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class CustPackageListActivity extends AppCompatActivity {

    Context context;
    ConnectionDetector connectionDetector;
    String TAG = "CustPackageListActivity";
    /**
     * custid comes from the "custid" extra and is passed unchanged to getCustPackages, so it is
     * null when the extra is absent.
     */
    String custid, custnm;
    RecyclerView rv;
    PackageAdapter adapter;
    LinearLayout lldata;
    TextView tvnodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cust_package_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        TextView tvhead = (TextView) findViewById(R.id.tvheading);
        tvhead.setText(getString(R.string.txt_packages));


        context = CustPackageListActivity.this;
        connectionDetector = new ConnectionDetector(context);
        custid = getIntent().getStringExtra("custid");
        custnm = getIntent().getStringExtra("custname");

        rv = (RecyclerView) findViewById(R.id.rvpackage);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);

        tvnodata = (TextView) findViewById(R.id.tvnodata);
        // The no-data text starts hidden, so neither state shows until a reply chooses between the
        // list and this text.
        tvnodata.setVisibility(View.GONE);
        lldata = (LinearLayout) findViewById(R.id.lldata);


        getData();
    }

    /**
     * The request is enqueued, so the views change in the callbacks, after onCreate has returned;
     * M.hideLoadingDialog is called on every reply and on failure.
     */
    private void getData() {
        if (connectionDetector.isConnectingToInternet()) {

            APIServiceHeader.createService(this.context, AppointmentAPI.class).getCustPackages(custid).enqueue(new retrofit2.Callback<List<CustPackPojo>>() {
                @Override
                public void onResponse(Call<List<CustPackPojo>> call, Response<List<CustPackPojo>> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        List<CustPackPojo> list = response.body();
                        // A null body and an empty list are handled alike, hiding the data layout
                        // and showing the no-data text.
                        if (list != null && list.size() > 0) {
                            // Each successful reply builds a new adapter over the returned list
                            // instead of updating an existing one.
                            adapter = new PackageAdapter(list, context);
                            rv.setAdapter(adapter);
                            lldata.setVisibility(View.VISIBLE);
                            tvnodata.setVisibility(View.GONE);

                        } else {
                            lldata.setVisibility(View.GONE);
                            tvnodata.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-success status is logged and shows the no-data text in place of
                        // the list.
                        lldata.setVisibility(View.GONE);
                        tvnodata.setVisibility(View.VISIBLE);
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<List<CustPackPojo>> call, Throwable t) {
                    // On a network failure only the log and M.hideLoadingDialog run, so the view
                    // visibilities are left unchanged.
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            Toast.makeText(context, context.getString(R.string.no_internet_alert), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One row per package; getItemViewType always returns TYPE_ITEM, so onCreateViewHolder always
     * inflates row_package and never returns null.
     */
    public class PackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<CustPackPojo> list;
        Context context;
        private static final int TYPE_ITEM = 1;
        String TAG = "PackageAdapter";
        /**
         * The list is kept as given and getItemCount calls size on it, so it must be non-null.
         */
        public PackageAdapter(List<CustPackPojo> presultlist, Context context) {
            this.context = context;
            list = presultlist;
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_ITEM;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh = null;
            View v;
            if (viewType == TYPE_ITEM) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_package, parent, false);
                vh = new ViewHolderPosts(v);
            }
            return vh;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // model is final so the click listener below captures this row's package.
            final CustPackPojo model = list.get(position);
            ViewHolderPosts holderposts = (ViewHolderPosts) holder;
            holderposts.tvname.setText(model.getPackage_name());

            // A new item adapter is built on every bind and gets this row's summary view so that
            // its own binds can set that view's visibility; getPackage_item must be non-null
            // because the item adapter calls size on it.
            PackageItemAdapter adapter = new PackageItemAdapter(model.getPackage_item(), context, holderposts.tvsummary);
            holderposts.rvdata.setAdapter(adapter);

            // The listener is replaced on every bind, so a recycled row opens the package it now
            // shows.
            holderposts.tvsummary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The package goes to the summary screen through a static field, which has to
                    // be set before startActivity so the new activity can read it.
                    PackageSummaryActivity.data = model;
                    Intent intent = new Intent(context, PackageSummaryActivity.class);
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public long getItemId(int position) {
            // The item id is the position, so it changes if the list order changes.
            return position;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ViewHolderPosts extends RecyclerView.ViewHolder {
            TextView tvname, tvitem, tvqty, tvrqty, tvsummary;
            RecyclerView rvdata;

            public ViewHolderPosts(View view) {
                super(view);
                tvname = (TextView) view.findViewById(R.id.tvname);
                tvitem = (TextView) view.findViewById(R.id.tvitem);

                // In this row layout, tvitem, tvqty and tvrqty are only looked up and set to all
                // caps; the bind never sets their text.
                tvitem.setAllCaps(true);

                tvqty = (TextView) view.findViewById(R.id.tvqty);
                tvqty.setAllCaps(true);

                tvrqty = (TextView) view.findViewById(R.id.tvrqty);
                tvrqty.setAllCaps(true);

                tvsummary = (TextView) view.findViewById(R.id.tvsummary);

                rvdata = (RecyclerView) view.findViewById(R.id.rvdata);
                // The nested list uses the adapter's context field for its layout manager.
                rvdata.setLayoutManager(new LinearLayoutManager(context));
                rvdata.setHasFixedSize(true);
                rvdata.setNestedScrollingEnabled(false);

            }
        }

    }


    /**
     * One row per item of a package, showing its name, quantity and remaining quantity, and
     * setting the parent row's summary visibility.
     */
    public class PackageItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<PackageItemPojo> list;
        Context context;
        private static final int TYPE_ITEM = 1;
        String TAG = "PackageAdapter";
        TextView tvsummary;

        public PackageItemAdapter(List<PackageItemPojo> presultlist, Context context, TextView tvsummary) {
            this.context = context;
            list = presultlist;
            this.tvsummary = tvsummary;
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_ITEM;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh = null;
            View v;
            if (viewType == TYPE_ITEM) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pack_row, parent, false);
                vh = new ViewHolderPosts(v);
            }
            return vh;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            PackageItemPojo model = list.get(position);
            ViewHolderPosts holderposts = (ViewHolderPosts) holder;
            holderposts.tvitem.setText(model.getItem_name());
            holderposts.tvqty.setText(model.getQty());
            holderposts.tvrqty.setText(model.getRemaining_qty());
            // Every item bind sets the parent row's summary visibility from the whole package:
            // the link is shown when any item has booked or used entries.
            boolean hasEntries = false;
            // Example: item A has an empty booked list and a null used list, and item B has one
            // used entry, so hasEntries becomes true and the summary is shown. Each bind scans the
            // whole list and gets the same result, so binding n items makes n times n checks.
            for (PackageItemPojo item : list) {
                if ((item.getBooked_qty_list() != null && item.getBooked_qty_list().size() > 0)
                        || (item.getUsed_qty_list() != null && item.getUsed_qty_list().size() > 0)) {
                    hasEntries = true;
                }
            }
            tvsummary.setVisibility(hasEntries ? View.VISIBLE : View.GONE);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ViewHolderPosts extends RecyclerView.ViewHolder {
            TextView tvitem, tvqty, tvrqty;

            public ViewHolderPosts(View view) {
                super(view);
                tvitem = (TextView) view.findViewById(R.id.tvitem);
                tvqty = (TextView) view.findViewById(R.id.tvqty);
                tvrqty = (TextView) view.findViewById(R.id.tvrqty);

            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow calls onBackPressed, and the call still goes on to super, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home)
            this.onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
