/*
 * Lets the user finish an appointment by confirming its start and end times and choosing a service
 * provider for each ordered service, then sends these to the server. The static order must be
 * assigned before the activity is created, because onCreate reads it straight away. Each time
 * field shows text in the display format and keeps the server-format timestamp in its tag; the
 * pickers write both, and submitting reads only the tags. Spinner positions line up with wList,
 * whose entry 0 is a "select" placeholder with user id 0. On a successful reply it returns
 * RESULT_OK and closes.
 */
package com.brileno.royalpossquare;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brileno.royalpossquare.database.DBWaiter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.OrderDetailPojo;
import com.brileno.royalpossquare.model.Order_DetailsPojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.Waiter;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AppointmentAPI;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppointmentCompleteActivity extends AppCompatActivity implements View.OnClickListener {
    String TAG = "AppointmentCompleteActivity";
    /**
     * Shared with the launching code through a static field rather than the intent; onCreate, the
     * submit step and updateAppointment all read it.
     */
    public static Order_DetailsPojo order;
    Context context;
    ConnectionDetector connectionDetector;
    Button btncontinue;
    EditText etstart, etend;
    /**
     * dtfmt is the server format kept in the field tags; dttmfmt is the display format, which
     * drops seconds, so "yyyy-MM-dd HH:mm:ss" shows as "dd/MM/yyyy HH:mm".
     */
    SimpleDateFormat dtfmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat dttmfmt = new SimpleDateFormat("dd/MM/yyyy HH:mm");
    /**
     * Both pickers share this one calendar; onClick reseeds it from the tapped field's tag before
     * opening a dialog.
     */
    Calendar dateAndTime = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_appointment);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        ((TextView) findViewById(R.id.tvheading)).setText(getString(R.string.activity_title_complete_appointment));
        context = this;
        connectionDetector = new ConnectionDetector(context);
        llservices = (LinearLayout) findViewById(R.id.llitems);
        etstart = (EditText) findViewById(R.id.etstart);
        etstart.setTypeface(AppConst.font_regular(context));
        etend = (EditText) findViewById(R.id.etend);
        etend.setTypeface(AppConst.font_regular(context));
        btncontinue = (Button) findViewById(R.id.btncontinue);
        btncontinue.setTypeface(AppConst.font_regular(context));
        btncontinue.setText(getString(R.string.btn_finish));
        etstart.setOnClickListener(this);
        etend.setOnClickListener(this);
        btncontinue.setOnClickListener(this);
        // The tags get the raw server strings first, so they still hold values for submit even if
        // the parsing below fails.
        etstart.setTag(order.getAppointment_start_time());
        etend.setTag(order.getAppointment_end_time());
        try {
            // If the start time fails to parse, the rest of the block is skipped: the end field
            // keeps no text and its tag keeps the order's original end time instead of now.
            etstart.setText(dttmfmt.format(dtfmt.parse(order.getAppointment_start_time())));
            etend.setText(dttmfmt.format(dtfmt.parse(order.getAppointment_end_time())));
            // completing the appointment: end time defaults to now
            Date dt = new Date();
            etend.setText(dttmfmt.format(dt));
            // The tag is updated too, because the submit step reads tags rather than the shown
            // text.
            etend.setTag(dtfmt.format(dt));
        } catch (ParseException e) {
        }
        llservices.removeAllViews();
        sList.clear();
        View view;
        DBWaiter dbWaiter = new DBWaiter(context);
        // placeholder entry at position 0 ("select")
        Waiter w = new Waiter();
        w.setUser_id(0);
        w.setUser_name(context.getString(R.string.btn_select));
        wList.add(w);
        // wList index i matches spinner position i, since sps_id and sps_name are built from wList
        // in the same order.
        wList.addAll(dbWaiter.getSPs());
        List<String> sps_id = new ArrayList<>();
        List<String> sps_name = new ArrayList<>();
        for (Waiter waiter : wList) {
            sps_id.add(waiter.getUser_id().toString());
            // The label uses the full name when it is non-blank and otherwise falls back to the
            // user name.
            if (waiter.getFull_name() != null && waiter.getFull_name().trim().length() > 0)
                sps_name.add(waiter.getFull_name());
            else
                sps_name.add(waiter.getUser_name());
        }

        // Inflates one row per order detail, each with its own spinner over the same provider
        // list.
        for (int i = 0; i < order.getOrder_details().size(); i++) {
            final OrderDetailPojo pojo = order.getOrder_details().get(i);
            view = LayoutInflater.from(context).inflate(R.layout.service_row, null);
            ((TextView) view.findViewById(R.id.tvservice)).setText(pojo.getDishname());
            final Spinner spnsp = ((Spinner) view.findViewById(R.id.spnsp));
            // The order detail id is kept on the spinner so the submit step can pair it with the
            // chosen provider.
            spnsp.setTag(pojo.getOrderdetailid());
            ImageView spn_arrow = (ImageView) view.findViewById(R.id.spn);
            if (sps_name.size() > 0) {
                spnsp.setAdapter(new ArrayAdapter(context, R.layout.business_type_row, R.id.txt, sps_name));
                // Preselects the provider already assigned to this detail by matching id strings;
                // without a match the spinner stays on the placeholder at position 0.
                if (pojo.getUser_id() != null && !pojo.getUser_id().isEmpty() && sps_id.contains(pojo.getUser_id())) {
                    spnsp.setSelection(sps_id.indexOf(pojo.getUser_id()));
                }
            }
            spn_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the arrow image opens the spinner's dropdown.
                    spnsp.performClick();
                }
            });
            sList.add(spnsp);
            llservices.addView(view);
        }
        // Picking a date writes it to the field right away and then opens a time picker;
        // clicklayout decides which field both steps update.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                dateAndTime.set(Calendar.YEAR, year);
                dateAndTime.set(Calendar.MONTH, monthOfYear);
                dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (clicklayout.equals("start")) {
                    etstart.setText(dttmfmt.format(dateAndTime.getTime()));
                    etstart.setTag(dtfmt.format(dateAndTime.getTime()));
                } else {
                    etend.setText(dttmfmt.format(dateAndTime.getTime()));
                    etend.setTag(dtfmt.format(dateAndTime.getTime()));
                }
                TimePickerDialog timePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        dateAndTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        dateAndTime.set(Calendar.MINUTE, minute);
                        if (clicklayout.equals("start")) {
                            etstart.setText(dttmfmt.format(dateAndTime.getTime()));
                            etstart.setTag(dtfmt.format(dateAndTime.getTime()));
                        } else {
                            etend.setText(dttmfmt.format(dateAndTime.getTime()));
                            etend.setTag(dtfmt.format(dateAndTime.getTime()));
                        }
                    }
                }, dateAndTime.getTime().getHours(), dateAndTime.getTime().getMinutes(), false);
                timePicker.show();
            }
        };
    }

    LinearLayout llservices;
    String clicklayout;
    List<Spinner> sList = new ArrayList<>();
    List<Waiter> wList = new ArrayList<>();

    @Override
    public void onClick(View view) {
        if (view == etstart) {
            // Records which field opened the picker so the shared dateSetListener knows where to
            // write.
            clicklayout = "start";
            if (etstart.getTag() != null && etstart.getTag().toString().trim().length() > 0) {
                try {
                    // Seeds the calendar from the stored timestamp; on a parse failure it keeps
                    // whatever the calendar held before.
                    dateAndTime.setTime(dtfmt.parse(etstart.getTag().toString()));
                } catch (ParseException e) {
                }
            }

            new DatePickerDialog(context, dateSetListener, dateAndTime
                    .get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH),
                    dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
        } else if (view == etend) {
            clicklayout = "end";
            if (etend.getTag() != null && etend.getTag().toString().trim().length() > 0) {
                try {
                    dateAndTime.setTime(dtfmt.parse(etend.getTag().toString()));
                } catch (ParseException e) {
                }
            }
            DatePickerDialog dialog = new DatePickerDialog(context, dateSetListener, dateAndTime
                    .get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH),
                    dateAndTime.get(Calendar.DAY_OF_MONTH));
            // onCreate sets the button text to the finish label, so end dates after today are
            // blocked; this limits only the date, so a later time today can still be picked.
            if (btncontinue.getText().toString().equals(getString(R.string.btn_finish)))
                dialog.getDatePicker().setMaxDate(new Date().getTime());
            dialog.show();
        } else if (view == btncontinue) {


            JSONArray ja = new JSONArray();
            try {
                // Only start after end is rejected, so equal start and end times are accepted.
                Date stt = dtfmt.parse(etstart.getTag().toString());
                Date endt = dtfmt.parse(etend.getTag().toString());
                if (stt.after(endt)) {
                    Toast.makeText(context, getString(R.string.time_validate_alert_msg), Toast.LENGTH_SHORT).show();
                } else {
                    for (Spinner spn : sList) {
                        JSONObject jo = new JSONObject();
                        jo.put("order_detail_id", spn.getTag().toString());
                        // The spinner position indexes wList directly, so leaving the placeholder
                        // selected sends user id 0 for that detail.
                        jo.put("user_id", wList.get(spn.getSelectedItemPosition()).getUser_id());
                        ja.put(jo);
                    }
                    updateAppointment(etstart.getTag().toString(), etend.getTag().toString(), ja.toString());
                }
            } catch (JSONException | ParseException e) {
            }
        }
    }

    void updateAppointment(String app_st, String app_et, String details) {
        // Without a connection it shows a toast and sends no request.
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            APIServiceHeader.createService(context, AppointmentAPI.class).
                    updateAppointment(M.getRestID(context),
                            M.getRestUniqueID(context),
                            order.getOrder_id(), app_st, app_et, details)
                    .enqueue(new Callback<SuccessPojo>() {
                        @Override
                        public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                            M.hideLoadingDialog();
                            if (response.isSuccessful()) {
                                SuccessPojo pojo = response.body();
                                // The screen closes only when the body reports success 1; any
                                // other value just hides the loading dialog and leaves the screen
                                // open without a message.
                                if (pojo != null && pojo.getSuccess() == 1) {
                                    // Hands back the intent that started the activity, marked
                                    // RESULT_OK, so the caller can refresh.
                                    setResult(RESULT_OK, getIntent());
                                    AppointmentCompleteActivity.this.finish();
                                }
                            } else {
                                // HTTP errors are only logged.
                                int code = response.code();
                                ResponseBody error = response.errorBody();
                                Log.d(TAG, "error:" + code + " " + error);
                                M.hideLoadingDialog();
                            }
                        }

                        @Override
                        public void onFailure(Call<SuccessPojo> call, Throwable t) {
                            Log.d(TAG, "fail:" + t.getMessage());
                            M.hideLoadingDialog();
                        }
                    });
        } else
            M.showToast(context, context.getString(R.string.no_internet_error));
    }

    /**
     * Assigned at the end of onCreate; onClick passes it to each DatePickerDialog it opens.
     */
    DatePickerDialog.OnDateSetListener dateSetListener;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);

    }
}
