/*
 * Fetches orders from the server and shows them in a RecyclerView through OrderListAdapter,
 * filtered by a spinner duration, by a single picked date, or by a payment mode combined with the
 * duration. The filter state lives in shared fields: duration and dt feed getData, pm_id and
 * ispaymentfilter send fetches to getDataPayModeWise instead, and isdatefilter decides which
 * controls are visible. Spinner selections, date picks, payment-dialog taps, the menu filter
 * switches and an "updatePT" EventBus message all end in one of the two fetch methods. Each fetch
 * replaces the adapter with one built from the response. Payment modes are read from the local
 * DBPaymentType table, or from the server when that table is empty, and fill a dialog whose first
 * row means no payment filter.
 */
package com.brileno.royalpossquare.ordermaster;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.adapter.OrderListAdapter;
import com.brileno.royalpossquare.database.DBPaymentType;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.helper.RoleHelper;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.OrderListPojo;
import com.brileno.royalpossquare.model.PaymentModePojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.OrderAPI;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TodaysOrderListActivity extends AppCompatActivity {
    /**
     * Set to true only when the inflated layout has the detail container, and handed to every
     * OrderListAdapter built from a response.
     */
    boolean mTwoPane;
    ConnectionDetector connectionDetector;
    Context context;
    String TAG = "TodaysOrderList";
    Spinner spn;
    LinearLayout llspn, llpay;
    TextView tvdate, tvpaymentmode;
    DatePickerDialog.OnDateSetListener dateSetListener;
    RecyclerView rv;
    TextView tvnodata;
    OrderListAdapter adapter;
    /**
     * Query parameters shared by the fetch methods: duration is null in date mode, dt is null in
     * duration mode, and pm_id is read only by getDataPayModeWise.
     */
    String duration = null, dt = null, pm_id = null;
    /**
     * dlist holds the localized spinner labels and en_dlist holds the English label at the same
     * index. setSpinner appends them in pairs, because the duration parameter is looked up in
     * en_dlist by the spinner position.
     */
    ArrayList<String> dlist = new ArrayList<>(), en_dlist = new ArrayList<>();
    Boolean isdatefilter = false, ispaymentfilter = false;
    /**
     * defaultfmt builds the yyyy-MM-dd value sent as dt, and dtfmt builds the day, full month name
     * and year shown in tvdate.
     */
    SimpleDateFormat defaultfmt = new SimpleDateFormat("yyyy-MM-dd"),
            dtfmt = new SimpleDateFormat("dd MMMM yyyy");
    /**
     * Keeps the last picked date so the picker reopens on it. It starts as the current time.
     */
    Calendar dateAndTime = Calendar.getInstance();
    /**
     * pnmlist is the dialog's row list: index 0 is "All" and index k names plist entry k-1, so
     * both lists have to be rebuilt together.
     */
    ArrayList<PaymentModePojo> plist = new ArrayList<>();
    ArrayList<String> pnmlist = new ArrayList<>();
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A resource boolean locks the screen to portrait, or otherwise to landscape.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_todaysorder_list);

        new MemoryCache();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        toolbar.setTitle(getTitle());

        // Registration lets onEventMainThread receive String events. The guard prevents a second
        // registration, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        context = this;
        connectionDetector = new ConnectionDetector(context);
        llspn = (LinearLayout) findViewById(R.id.llspn);
        spn = (Spinner) findViewById(R.id.spn);
        searchView = (SearchView) findViewById(R.id.sv);
        tvdate = (TextView) findViewById(R.id.tvdate);
        tvdate.setVisibility(View.GONE);
        tvpaymentmode = (TextView) findViewById(R.id.tvpaymentmode);
        tvpaymentmode.setText("All");

        tvnodata = (TextView) findViewById(R.id.tvnodata);
        tvnodata.setVisibility(View.GONE);
        llpay = (LinearLayout) findViewById(R.id.llpay);
        rv = (RecyclerView) findViewById(R.id.rvorder);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);

        if (findViewById(R.id.todaysorder_detail_container) != null) {

            mTwoPane = true;
        }

        // onCreate makes no direct fetch. The first order list is loaded when the spinner reports
        // its selection to the listener attached below.
        setSpinner();

        // Both submit and every keystroke filter the current adapter. Before the first successful
        // fetch the adapter is null, so the query is ignored.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
                return false;
            }
        });

        spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // Turns the English label into the server value. For example, "This week" becomes
                // "this_week" and "Last Month" becomes "last_month".
                duration = en_dlist.get(spn.getSelectedItemPosition()).toString().toLowerCase().replace(" ", "_");
                // While a payment mode is chosen, a new duration refetches with that mode kept.
                if (ispaymentfilter == false) {
                    getData();
                } else {
                    getDataPayModeWise();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        // Tapping anywhere on the wrapper opens the spinner's dropdown.
        llspn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spn.performClick();
            }
        });

        tvdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the date held in dateAndTime and reports the pick through
                // dateSetListener.
                DatePickerDialog dpd = new DatePickerDialog(context, R.style.DatePickerTheme, dateSetListener,
                        dateAndTime.get(Calendar.YEAR),
                        dateAndTime.get(Calendar.MONTH),
                        dateAndTime.get(Calendar.DAY_OF_MONTH));
                dpd.getDatePicker().setMaxDate((new Date()).getTime());//prevent future date
                dpd.show();
            }
        });

        // This is assigned after the click listener above, which is safe because the field is read
        // only when tvdate is tapped.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                dateAndTime.set(Calendar.YEAR, year);
                dateAndTime.set(Calendar.MONTH, monthOfYear);
                dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                tvdate.setText(dtfmt.format(dateAndTime.getTime()));
                // The picked date is formatted as yyyy-MM-dd and passed through
                // AppConst.arabicToEng before it becomes dt. getData then runs, since payment
                // filtering is not offered in date mode.
                dt = AppConst.arabicToEng(defaultfmt.format(dateAndTime.getTime()));
                getData();
            }
        };

        llpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPaymentModeData();
            }
        });

        // Loads the payment modes up front so the dialog can open on the first tap.
        getPaymentMode();
    }

    /**
     * EventBus calls this on the main thread for every posted String, including the "clear" that
     * setData posts. Only "updatePT" triggers a refetch, using whichever filter is active.
     */
    public void onEventMainThread(String data) {

        if (data.equals("updatePT")) {
            if (ispaymentfilter) {
                getDataPayModeWise();
            } else {
                getData();
            }
        }
    }

    /**
     * Switches between date mode and duration mode. The list and the no-data text are hidden until
     * the new fetch answers.
     */
    private void setData() {
        rv.setVisibility(View.GONE);
        tvnodata.setVisibility(View.GONE);
        // Date mode hides the payment and spinner controls, clears duration, and defaults dt and
        // the label to today.
        if (isdatefilter) {
            llpay.setVisibility(View.GONE);
            tvdate.setVisibility(View.VISIBLE);
            llspn.setVisibility(View.GONE);
            llspn.setClickable(false);
            spn.setClickable(false);
            tvdate.setClickable(true);
            duration = null;
            tvdate.setText(dtfmt.format(new Date()));
            dt = AppConst.arabicToEng(defaultfmt.format(new Date()));
            // Sends "clear" to any other subscribers. This activity receives it too but ignores
            // it.
            EventBus.getDefault().post("clear");
            getData();
        } else {
            // Duration mode restores the spinner and payment controls and drops any chosen payment
            // mode. The fetch below is therefore the unfiltered getData.
            llpay.setVisibility(View.VISIBLE);
            tvdate.setVisibility(View.GONE);
            llspn.setVisibility(View.VISIBLE);
            llspn.setClickable(true);
            spn.setClickable(true);
            tvdate.setClickable(false);
            dt = null;
            // Recomputed from the spinner's current position, because date mode had set duration
            // to null.
            duration = en_dlist.get(spn.getSelectedItemPosition()).toString().toLowerCase().replace(" ", "_");
            EventBus.getDefault().post("clear");
            tvpaymentmode.setText("All");
            pm_id = null;
            getData();
        }
    }

    /**
     * Opens the payment-mode chooser when modes are loaded. Otherwise it asks getPaymentMode to
     * load them, and this tap shows nothing unless the payment filter is already active.
     */
    private void setPaymentModeData() {

        if (plist != null && plist.size() > 0) {
            final Dialog pd = new Dialog(context);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setContentView(R.layout.dialog_inactive_table);
            pd.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            TextView tvtitle = (TextView) pd.findViewById(R.id.tvtitle);
            tvtitle.setText(getString(R.string.txt_payment_list));

            ListView lvtable = (ListView) pd.findViewById(R.id.lvtable);
            // The rows come from pnmlist, so row 0 is "All" and row k is plist entry k-1.
            lvtable.setAdapter(new CustomListAdapter(context, pnmlist));
            lvtable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    // "All" turns the payment filter off and refetches through getData.
                    if (position == 0) {
                        pd.dismiss();
                        ispaymentfilter = false;
                        tvpaymentmode.setText("All");
                        getData();
                    } else {
                        ispaymentfilter = true;
                        // The row index is shifted by one for the "All" row. For example, with
                        // plist [Cash, Card, Partial], row 3 selects plist.get(2), which is
                        // Partial with id "-2".
                        pm_id = plist.get(position - 1).getId();
                        tvpaymentmode.setText(plist.get(position - 1).getType());
                        pd.dismiss();
                        getDataPayModeWise();
                    }
                }
            });


            pd.show();

        } else {
            getPaymentMode();
        }
    }

    /**
     * Rebuilds both label lists from scratch, so repeated calls never duplicate entries.
     */
    private void setSpinner() {
        if (dlist == null) {
            dlist = new ArrayList<>();
        }
        dlist.clear();
        en_dlist.clear();

        dlist.add(getString(R.string.today));
        en_dlist.add("Today");

        // For one particular brand id only "Today" is offered. Every other brand gets all six
        // durations.
        if (!M.getBrandId(context).equals("schmi194")) {
            dlist.add(getString(R.string.yesterday));
            en_dlist.add("Yesterday");
            dlist.add(getString(R.string.txt_this_week));
            en_dlist.add("This week");
            dlist.add(getString(R.string.txt_this_month));
            en_dlist.add("This Month");
            dlist.add(getString(R.string.txt_last_month));
            en_dlist.add("Last Month");
            dlist.add(getString(R.string.txt_lifetime));
            en_dlist.add("Lifetime");
        }

        // This local adapter only feeds the spinner. The field named adapter, which holds the
        // order list adapter, is untouched.
        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.spinner_text_row, R.id.txt, dlist);
        spn.setAdapter(adapter);
    }

    /**
     * Fetches orders for the current duration or dt. The id values are turned into strings and the
     * three middle parameters are always null.
     */
    private void getData() {

        if (connectionDetector.isConnectingToInternet()) {
            OrderAPI apiService = APIServiceHeader.createService(context, OrderAPI.class);

            Call<List<OrderListPojo>> call = apiService.getTodaysOrder(M.getRestID(context) + "", M.getRestUniqueID(context) + "", duration, null, null, null, dt);
            call.enqueue(new Callback<List<OrderListPojo>>() {
                @Override
                public void onResponse(Call<List<OrderListPojo>> call, Response<List<OrderListPojo>> response) {
                    // A non-success response is logged and shows the no-data text instead of the
                    // list.
                    if (response.isSuccessful()) {
                        List<OrderListPojo> list = response.body();
                        if (list != null && list.size() > 0) {
                            tvnodata.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                            // A new adapter is built for each response and replaces the previous
                            // one.
                            adapter = new OrderListAdapter(list, context, mTwoPane);
                            rv.setAdapter(adapter);
                        } else {
                            tvnodata.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody err = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + err);
                        tvnodata.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<List<OrderListPojo>> call, Throwable t) {
                    // A network or parsing failure shows the no-data text in place of the list.
                    Log.d("response:", "fail:" + t.getMessage());
                    tvnodata.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                }
            });

        } else {
            // Offline, only a toast appears and the list keeps whatever it last showed.
            M.showToast(context, context.getString(R.string.no_internet_error));
        }
    }

    /**
     * Fetches orders for pm_id within the current duration. dt is not sent, so this applies only
     * in duration mode.
     */
    private void getDataPayModeWise() {
        if (connectionDetector.isConnectingToInternet()) {
            OrderAPI apiService = APIServiceHeader.createService(context, OrderAPI.class);

            Call<List<OrderListPojo>> call = apiService.orderByPaymentMode(M.getRestID(context) + "", M.getRestUniqueID(context) + "", pm_id,duration);
            call.enqueue(new Callback<List<OrderListPojo>>() {
                @Override
                public void onResponse(Call<List<OrderListPojo>> call, Response<List<OrderListPojo>> response) {
                    if (response.isSuccessful()) {
                        List<OrderListPojo> list = response.body();
                        if (list != null && list.size() > 0) {
                            tvnodata.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                            adapter = new OrderListAdapter(list, context, mTwoPane);
                            rv.setAdapter(adapter);
                        } else {
                            tvnodata.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody err = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + err);
                        tvnodata.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<List<OrderListPojo>> call, Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                    tvnodata.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                }
            });

        } else {
            M.showToast(context, context.getString(R.string.no_internet_error));
        }
    }

    /**
     * Fills plist and pnmlist, preferring the local payment-type table and falling back to the
     * server only when that table has no rows.
     */
    void getPaymentMode() {

        List<PaymentModePojo> list = new DBPaymentType(context).getPaymenttype();
        if (list != null && list.size() > 0) {
            if (plist == null) {
                plist = new ArrayList<>();
            }
            // Both lists are cleared before refilling, so calling this again does not duplicate
            // rows.
            plist.clear();
            plist.addAll(list);

            pnmlist.clear();
            pnmlist.add("All");
            for (PaymentModePojo pojo : plist) {
                pnmlist.add(pojo.getType());
            }

            // Partial is appended to both lists after the names loop, so the two lists stay
            // aligned. For example, table rows [Cash, Card] give pnmlist [All, Cash, Card,
            // Partial] and plist [Cash, Card, Partial].
            PaymentModePojo mp = new PaymentModePojo();
            mp.setId("-2");
            mp.setType("Partial");
            plist.add(mp);
            pnmlist.add(mp.getType());
        } else {
            // call your service
            if (connectionDetector.isConnectingToInternet()) {
                // Reached only when the table is empty and a connection exists. Offline with an
                // empty table, nothing is loaded.
                OrderAPI apiService = APIServiceHeader.createService(context, OrderAPI.class);

                Call<List<PaymentModePojo>> call = apiService.getPaymentMode(M.getRestID(context), M.getRestUniqueID(context));
                call.enqueue(new Callback<List<PaymentModePojo>>() {
                    @Override
                    public void onResponse(Call<List<PaymentModePojo>> call, Response<List<PaymentModePojo>> response) {

                        if (response.isSuccessful()) {
                            List<PaymentModePojo> list1 = response.body();
                            // plist and the names list are rebuilt whenever a body arrives, but
                            // the dialog is opened only while the payment filter is active.
                            if (list1 != null) {
                                if (plist == null) {
                                    plist = new ArrayList<>();
                                }
                                plist.clear();
                                plist.addAll(list1);

                                // An empty server list leaves pnmlist as it was, while plist has
                                // been emptied above.
                                if (plist != null && plist.size() > 0) {
                                    pnmlist.clear();
                                    pnmlist.add("All");
                                    for (PaymentModePojo pojo : plist) {
                                        pnmlist.add(pojo.getType());
                                    }

                                    PaymentModePojo mp = new PaymentModePojo();
                                    mp.setId("-2");
                                    mp.setType("Partial");
                                    plist.add(mp);
                                    pnmlist.add(mp.getType());

                                    if (ispaymentfilter) {
                                        setPaymentModeData();
                                    }
                                }
                            }
                        } else {
                            // A failed payment-mode request is only logged, and the lists stay
                            // unchanged.
                            int statusCode = response.code();
                            ResponseBody err = response.errorBody();
                            Log.d(TAG, "error:" + statusCode + " " + err);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PaymentModePojo>> call, Throwable t) {
                        Log.d(TAG, "fail:" + t.getMessage());
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Hides the loading dialog shared through M, if it is still showing.
        if (M.pDialog != null && M.pDialog.isShowing()) {
            M.hideLoadingDialog();
        }
        // Unregistering stops the bus from keeping a reference to this destroyed activity and from
        // calling it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_order_list, menu);

        // The online entry is always hidden. The offline entry is also hidden when the stored view
        // equals the billcounter role, and the null check keeps equals from failing.
        menu.findItem(R.id.item_online).setVisible(false);
        if(M.getView(context)!=null){
            if(M.getView(context).equals(RoleHelper.billcounter)){
                menu.findItem(R.id.item_offline).setVisible(false);
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.item_filter) {
            // The switch happens only if not already in date mode, so repeated taps do not
            // refetch. Entering either mode also turns off the payment filter.
            if (!isdatefilter) {
                isdatefilter = true;
                ispaymentfilter = false;
                setData();
            }
        } else if (id == R.id.item_filter1) {
            if (isdatefilter) {
                isdatefilter = false;
                ispaymentfilter = false;
                setData();
            }
        } else if (id == R.id.item_offline) {
            // This screen is finished before the local order list is started, so back navigation
            // does not return here.
            Intent i = new Intent(context, LocalOrderListActivity.class);
            finish();
            startActivity(i);
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Adapter for the payment dialog rows. It marks the row whose text matches the label in
     * tvpaymentmode.
     */
    public class CustomListAdapter extends BaseAdapter {

        //this is the parent Context
        private Context context;
        private ArrayList<String> items;

        public CustomListAdapter(Context context, ArrayList<String> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {

            // Recycled rows are reused. Both branches below set the color and the check
            // visibility, so no stale highlight carries over.
            if (convertView == null)
                convertView = LayoutInflater.from(context).inflate(R.layout.pt_row, parent, false);
            /*get the string from the list*/
            String item = items.get(i);
            ImageView ivcheck = (ImageView) convertView.findViewById(R.id.ivcheck);
            TextView txt = (TextView) convertView.findViewById(R.id.txt);
            txt.setText(item);

            // The comparison is by text. With the default label "All", row 0 is checked, and after
            // choosing Card the Card row is checked.
            if (item.equals(tvpaymentmode.getText().toString())) {
                txt.setTextColor(context.getResources().getColor(R.color.blue1));
                ivcheck.setVisibility(View.VISIBLE);
            } else {
                txt.setTextColor(context.getResources().getColor(R.color.primary_text));
                ivcheck.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

}
