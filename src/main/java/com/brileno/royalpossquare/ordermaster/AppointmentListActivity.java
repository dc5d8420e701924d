/*
 * Shows appointments fetched from the server in a RecyclerView, filtered by a status value kept as
 * the tag of btnpending ("3" or "6") and by a period chosen in a spinner. For a custom period, a
 * date is picked in a dialog. onCreate wires the views, fills the spinner and selects the history
 * chip. After that, a spinner change, a chip click, a picked date or a return with request code
 * 401 all lead to getData. getData reads the shared state (duration, the btnpending tag and the
 * tvdate tag), sends one request, and replaces the list adapter or hides the list. The activity
 * also listens on EventBus and closes when the "addappointment" event arrives.
 */
package com.brileno.royalpossquare.ordermaster;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.adapter.AppointmentListAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.AppointmentPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AppointmentAPI;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An activity representing a list of appointments. When the layout contains
 * the appointment detail container, the list is shown in two-pane mode.
 */
public class AppointmentListActivity extends AppCompatActivity implements View.OnClickListener {
    String TAG = AppointmentListActivity.this.getClass().getSimpleName();
    ConnectionDetector connectionDetector;
    Context context;
    Spinner spn;
   /**
    * defaultfmt gives the numeric year-month-day form sent to the server; dtfmt gives the day,
    * full month name and year shown to the user.
    */
   SimpleDateFormat defaultfmt=new SimpleDateFormat("yyyy-MM-dd"),dtfmt=new SimpleDateFormat("dd MMMM yyyy");
    /**
     * The chosen date. It starts as now, is changed by dateSetListener, and seeds the picker's
     * initial values.
     */
    Calendar dateAndTime = Calendar.getInstance();
    DatePickerDialog.OnDateSetListener dateSetListener;
    TextView tvdate;
    Button btnhistory,btnpending;
    /**
     * Null until the spinner first reports a selection; getData dereferences it, so updateUI
     * checks for null before calling getData.
     */
    String duration;
    /**
     * Parallel lists with matching indexes: dlist holds localized labels for display, and en_dlist
     * holds the English labels from which duration is built.
     */
    ArrayList<String> dlist=new ArrayList<>(),en_dlist=new ArrayList<>();
    LinearLayout llspn ;
    /**
     * Whether the layout contains the appointment detail container (two-pane mode).
     */
    private boolean mTwoPane;
    RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        TextView tvheading = findViewById(R.id.tvheading);
        tvheading.setText(getString(R.string.activity_title_appointment_list));
        // Guard so the activity is registered with EventBus only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Two-pane mode is detected from the layout and passed on to each AppointmentListAdapter.
        if (findViewById(R.id.appointment_detail_container) != null) {

            mTwoPane = true;
        }
        context=this;
        connectionDetector = new ConnectionDetector(context);
        rv = findViewById(R.id.appointment_list);
        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        rv.setLayoutManager(layoutManager);
        rv.setHasFixedSize(true);
        tvdate=findViewById(R.id.tvdate);
        btnhistory=findViewById(R.id.btnhistory);btnhistory.setTypeface(AppConst.font_medium(context));
        btnpending=findViewById(R.id.btnpending);btnpending.setTypeface(AppConst.font_medium(context));

        llspn=findViewById(R.id.llspn);
        spn=findViewById(R.id.spn);
        setSpinner();
        // The text is for display, while the tag holds the server format that getData reads; both
        // must be updated together.
        tvdate.setText(dtfmt.format(dateAndTime.getTime()));
        tvdate.setTag(defaultfmt.format(dateAndTime.getTime()));
         dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // Copies the picked date into dateAndTime, refreshes both the text and the tag,
                // then reloads.
                dateAndTime.set(Calendar.YEAR, year);
                dateAndTime.set(Calendar.MONTH, monthOfYear);
                dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                tvdate.setText(dtfmt.format(dateAndTime.getTime()));
                tvdate.setTag(defaultfmt.format(dateAndTime.getTime()));
                getData();
            }
        };
        btnhistory.setOnClickListener(this);
        btnpending.setOnClickListener(this);
        tvdate.setOnClickListener(this);
        // Sets the status tag to "3" and highlights history. Because duration is still null,
        // updateUI does not fetch yet; the first load waits for the spinner's selection callback.
        btnhistory.performClick();

        spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Builds the period key from the English label, for example "This Month" becomes
                // "this_month". "Custom" becomes "custom", which is sent as "date_param" and
                // reveals the date field; any other period hides it.
                duration = en_dlist.get(spn.getSelectedItemPosition()).toString().toLowerCase().replace(" ", "_");
                if (duration.equals("custom")) {
                    duration = "date_param";
                    tvdate.setVisibility(View.VISIBLE);
                } else tvdate.setVisibility(View.GONE);
                getData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Called on the main thread for any String posted to EventBus; only "addappointment" closes
     * the screen.
     */
    public void onEventMainThread(String event) {

        if (event.equals("addappointment"))
        {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == tvdate) {
            new DatePickerDialog(context, R.style.DatePickerTheme, dateSetListener,
                    dateAndTime.get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH),dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
        } else if (view == btnhistory) {
            // The tag on btnpending is the status value passed to getAppointmentList: "3" for
            // history, "6" for pending.
            btnpending.setTag("3");
            updateUI();
        } else if (view == btnpending) {
            btnpending.setTag("6");
            updateUI();
        }
    }

    void updateUI() {
        // Both chips are reset first, so exactly one ends up highlighted: pending when the tag is
        // "6", otherwise history.
        btnpending.setBackgroundResource(R.drawable.chip);
        btnpending.setTextColor(context.getResources().getColor(R.color.secondary_text));
        btnhistory.setBackgroundResource(R.drawable.chip);
        btnhistory.setTextColor(context.getResources().getColor(R.color.secondary_text));
            if(btnpending.getTag().toString().equals("6")) {
                btnpending.setBackgroundResource(R.drawable.chip_selected);
                btnpending.setTextColor(context.getResources().getColor(R.color.white));
        }
        else{
            btnhistory.setBackgroundResource(R.drawable.chip_selected);
                btnhistory.setTextColor(context.getResources().getColor(R.color.white));}
        if (duration != null) {
            getData();
        }
    }


    private void setSpinner() {
        // Both lists are cleared so that repeated calls do not duplicate entries.
        if(dlist==null)dlist=new ArrayList<>();
        dlist.clear();
        en_dlist.clear();
        dlist.add(getString(R.string.today));
        en_dlist.add("Today");
        // For brand id "schmi194" only Today is offered; every other brand gets six periods.
        if (!M.getBrandId(context).equals("schmi194")) {
            dlist.add(getString(R.string.yesterday));
            en_dlist.add("Yesterday");
            dlist.add(getString(R.string.txt_this_week));
            en_dlist.add("This week");
            dlist.add(getString(R.string.txt_this_month));
            en_dlist.add("This Month");
            dlist.add(getString(R.string.txt_last_month));
            en_dlist.add("Last Month");
            dlist.add(getString(R.string.custom));
            en_dlist.add("Custom");
        }
        ArrayAdapter dataAdapter = new ArrayAdapter(context, R.layout.spinner_text_row, R.id.txt, dlist);
        spn.setAdapter(dataAdapter);
        // Selects the last entry. With six entries that is index 5, Custom, so the default load
        // uses date_param with today's date; with one entry it is Today.
        spn.setSelection(dlist.size() - 1);
    }
    /**
     * Requires duration to be set. selectedDate stays null unless the period is date_param, and
     * null is what is passed for the other periods.
     */
    private void getData() {
        String selectedDate = null;
        if (duration.equals("date_param")) {
            selectedDate = tvdate.getTag().toString();
        }
        // With no connection, only a toast is shown and the current list stays as it is.
        if (connectionDetector.isConnectingToInternet()) {
            // The IDs are turned into Strings by concatenation; the remaining arguments are the
            // status tag, the period key and the optional date.
            APIServiceHeader.createService(context,AppointmentAPI.class)
                    .getAppointmentList(M.getRestID(context)+"",  M.getRestUniqueID(context)+"", btnpending.getTag().toString(), duration,
                    selectedDate)
                    .enqueue(new Callback<List<AppointmentPojo>>() {

                        @Override
                        public void onResponse(Call<List<AppointmentPojo>> call, Response<List<AppointmentPojo>> response) {
                            if (response.isSuccessful()) {
                                List<AppointmentPojo> data=response.body();
                                // Each successful non-empty response gets a new adapter, replacing
                                // the previous list; a null or empty body hides the list.
                                if(data!=null&&data.size()>0) {
                                    rv.setVisibility(View.VISIBLE);
                                    AppointmentListAdapter adapter = new AppointmentListAdapter(data, context, mTwoPane);
                                    rv.setAdapter(adapter);
                                }else {
                                    rv.setVisibility(View.GONE);
                                }
                            } else {
                                // On an HTTP error the status code is logged and the list is
                                // hidden.
                                int sc = response.code();
                                ResponseBody errorBody = response.errorBody();
                                Log.d(TAG, "error:" + sc + " " + errorBody);
                                rv.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(Call<List<AppointmentPojo>> call, Throwable t) {
                            // Network or parsing failures also hide the list, leaving no stale
                            // rows visible.
                            Log.d(TAG, "fail:" + t.getMessage());
                            rv.setVisibility(View.GONE);
                        }
                    });
        } else {
            M.showToast(context, context.getString(R.string.no_internet_error));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for request code 401 whatever the result code, using the current filters.
        if (requestCode == 401) {
            getData();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation acts like the back button, and the method still returns the
                // superclass result.
                this.onBackPressed();

                break;

        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the finished activity no longer receives events.
        EventBus.getDefault().unregister(this);
    }
}
