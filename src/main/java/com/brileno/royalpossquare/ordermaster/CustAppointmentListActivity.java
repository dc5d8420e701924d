/*
 * Lists one customer's appointments, one page at a time. onCreate reads the customer id from the
 * intent, attaches an empty adapter and loads page 1. After that, the scroll listener asks for the
 * next page when the nested scroll view reaches its bottom. currentPage and loading are shared by
 * the listener and the request callbacks: loading blocks overlapping requests, and an error,
 * failure or offline attempt moves the page back so the next scroll retries it. Page 1 replaces
 * the list and switches the empty-state text, while later pages are appended.
 */
package com.brileno.royalpossquare.ordermaster;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.adapter.AppointmentListAdapter;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.AppointmentPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AppointmentAPI;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustAppointmentListActivity extends AppCompatActivity {

    String TAG = "CustAppointmentListActivity";
    /**
     * True when the layout contains a detail container; it is read once in onCreate and passed to
     * the adapter.
     */
    private boolean mTwoPane;
    Context context;
    ConnectionDetector connectionDetector;
    RecyclerView rv;
    String custid, custnm;
    AppointmentListAdapter adapter;
    TextView tvnodata;
    LinearLayout lldata;
    NestedScrollView nsv;
    /**
     * Page number starting at 1, sent to the API as a string.
     */
    int currentPage = 1;
    /**
     * True while a request is in flight, so the scroll listener does not start a second one.
     */
    boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_appointment_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        TextView tvheading = findViewById(R.id.tvheading);
        tvheading.setText(getString(R.string.activity_title_appointment_list));
        if (findViewById(R.id.appointment_detail_container) != null) {
            mTwoPane = true;
        }
        context = this;
        connectionDetector = new ConnectionDetector(context);
        custid = getIntent().getStringExtra("custid");
        custnm = getIntent().getStringExtra("custname");
        rv = findViewById(R.id.rvappointments);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);
        // Turning off nested scrolling lets the outer NestedScrollView do the scrolling, so its
        // listener can detect the bottom.
        rv.setNestedScrollingEnabled(false);
        nsv = findViewById(R.id.nsv);
        tvnodata = findViewById(R.id.tvnodata);
        tvnodata.setVisibility(View.GONE);
        lldata = findViewById(R.id.lldata);
        // The adapter starts empty so the RecyclerView has one before the first response arrives.
        adapter = new AppointmentListAdapter(new ArrayList<>(), context, mTwoPane);
        rv.setAdapter(adapter);
        getData();

        // load the next page once scrolled to the bottom
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the content height minus the viewport
                // height. For example, 3000 px of content in a 1200 px view triggers at scrollY
                // 1800. The page is increased before getData so the request asks for the new page.
                if (!loading && scrollY == (scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight())) {
                    setCurrentPage(getCurrentPage() + 1);
                    getData();
                }
            }
        });
    }

    private void getData() {
        if (connectionDetector.isConnectingToInternet()) {
            // The loading dialog is shown only for the first page; later pages load without it.
            if (getCurrentPage() == 1) {
                M.showLoadingDialog(context);
            }
            AppointmentAPI api = APIServiceHeader.createService(context, AppointmentAPI.class);
            Call<List<AppointmentPojo>> call = api.getCustAppointments(custid, getCurrentPage() + "");
            // loading is set before enqueue so scrolling while waiting is ignored; both callbacks
            // reset it.
            loading = true;
            call.enqueue(new Callback<List<AppointmentPojo>>() {
                @Override
                public void onResponse(Call<List<AppointmentPojo>> call, Response<List<AppointmentPojo>> response) {
                    loading = false;
                    if (getCurrentPage() == 1) {
                        M.hideLoadingDialog();
                    }
                    if (response.isSuccessful()) {
                        List<AppointmentPojo> list = response.body();
                        if (list != null && list.size() > 0) {
                            lldata.setVisibility(View.VISIBLE);
                            tvnodata.setVisibility(View.GONE);
                            updateView(list);
                        } else {
                            // An empty first page switches to the no-data text. An empty later
                            // page leaves the shown list and the page counter as they are.
                            if (getCurrentPage() == 1) {
                                lldata.setVisibility(View.GONE);
                                tvnodata.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        int sc = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + sc + " " + errorBody);
                        // Rolls the page back on an error status, so the next bottom scroll
                        // requests the same page again; page 1 is never decremented.
                        if (getCurrentPage() > 1) {
                            setCurrentPage(getCurrentPage() - 1);
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<AppointmentPojo>> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    loading = false;
                    if (getCurrentPage() == 1) {
                        M.hideLoadingDialog();
                    }
                    if (getCurrentPage() > 1) {
                        setCurrentPage(getCurrentPage() - 1);
                    }
                }
            });
        } else {
            Toast.makeText(context, context.getString(R.string.no_internet_alert), Toast.LENGTH_SHORT).show();
            // The same rollback happens when offline, because the scroll listener has already
            // increased the page.
            if (getCurrentPage() > 1) {
                setCurrentPage(getCurrentPage() - 1);
            }
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Page 1 replaces the adapter's items and redraws the list. Later pages are appended to the
     * adapter's current items, and the combined list is passed back to the adapter.
     */
    private void updateView(List<AppointmentPojo> list) {
        if (getCurrentPage() != 1) {
            List<AppointmentPojo> templist = adapter.getItems();
            templist.addAll(list);
            adapter.updateItems(templist);
        } else {
            adapter.updateItems(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
