/*
 * Lets staff reschedule an existing appointment held in the static order field: pick a new date, a
 * service provider and a start time, then send it to the server. onCreate fills the form from the
 * order's current start time, loads providers from the local waiter table and adds up the duration
 * of the booked dishes. Choosing a provider or a date asks the server for free slots, which appear
 * as single-choice chips. The continue button builds one JSON entry for each order detail and
 * posts the new start and end times. A successful reply finishes the screen with RESULT_OK.
 */
package com.brileno.royalpossquare;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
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

import com.google.android.material.textfield.TextInputLayout;
import com.brileno.royalpossquare.database.DBDishes;
import com.brileno.royalpossquare.database.DBWaiter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.DishPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.OrderDetailPojo;
import com.brileno.royalpossquare.model.Order_DetailsPojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.TimingSlotPojo;
import com.brileno.royalpossquare.model.Waiter;
import com.brileno.royalpossquare.ui.chips.ChipCloud;
import com.brileno.royalpossquare.ui.chips.ChipListener;
import com.brileno.royalpossquare.ui.chips.FlowLayout;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AppointmentAPI;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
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

public class AppointmentUpdateActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Must be assigned before this screen is created, because onCreate reads its start time and
     * details without a null check.
     */
    public static Order_DetailsPojo order;
    Context context;
    EditText etdate, ettime;
    Button btncontinue;
    Spinner spnsp;
    ImageView ivsp;
    LinearLayout llservices, lltm;
    ConnectionDetector connectionDetector;
    DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Holds one hidden spinner per order detail, in detail order. Each spinner carries only its
     * order detail id as a tag, and the submit step reads that id back.
     */
    List<Spinner> sList = new ArrayList<>();
    /**
     * Index 0 is a placeholder with user id 0, so each spinner position maps straight to an entry
     * here.
     */
    List<Waiter> wList = new ArrayList<>();
    /**
     * Dish ids of the booked services, in detail order, later joined with commas for the slot
     * request.
     */
    List<String> sidList = new ArrayList<>();
    String TAG = "AppointmentUpdateActivity";
    /**
     * Date and time picked most recently. The date picker, the time picker and the day-name lookup
     * all share and change it.
     */
    Calendar dateAndTime = Calendar.getInstance();
    /**
     * Wire format for appointment times, used both to read the stored start time and to format the
     * computed end time.
     */
    SimpleDateFormat dtfmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String clicklayout;
    TextInputLayout tildt, tiltm;
    ChipCloud cctm;
    /**
     * Total minutes of service plus buffer across all booked dishes, added to the chosen start to
     * get the end time.
     */
    int tot_ser_tm = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_update);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        ((TextView) findViewById(R.id.tvheading)).setText(getString(R.string.btn_reschedule));

        context = this;
        connectionDetector = new ConnectionDetector(context);

        llservices = (LinearLayout) findViewById(R.id.llitems);
        etdate = (EditText) findViewById(R.id.etdate);
        etdate.setTypeface(AppConst.font_regular(context));
        ettime = (EditText) findViewById(R.id.ettime);
        ettime.setTypeface(AppConst.font_regular(context));
        btncontinue = (Button) findViewById(R.id.btncontinue);
        btncontinue.setTypeface(AppConst.font_regular(context));
        spnsp = (Spinner) findViewById(R.id.spnsp);
        ivsp = (ImageView) findViewById(R.id.spn);
        tiltm = (TextInputLayout) findViewById(R.id.tiltm);
        tiltm.setTypeface(AppConst.font_regular(context));
        tildt = (TextInputLayout) findViewById(R.id.tildt);
        tildt.setTypeface(AppConst.font_regular(context));

        lltm = (LinearLayout) findViewById(R.id.lltm);
        lltm.setVisibility(View.GONE);
        cctm = (ChipCloud) findViewById(R.id.cc_tm);

        etdate.setOnClickListener(this);
        ettime.setOnClickListener(this);
        btncontinue.setOnClickListener(this);

        try {
            // Each tag holds the machine format sent to the server, and each text holds the
            // display format. If the stored start time cannot be parsed, all four stay empty and
            // the user must pick again.
            etdate.setTag(new SimpleDateFormat("yyyy-MM-dd").format(dtfmt.parse(order.getAppointment_start_time())));
            ettime.setTag(new SimpleDateFormat("HH:mm:ss").format(dtfmt.parse(order.getAppointment_start_time())));
            etdate.setText(new SimpleDateFormat("dd/MM/yyyy").format(dtfmt.parse(order.getAppointment_start_time())));
            ettime.setText(new SimpleDateFormat("HH:mm").format(dtfmt.parse(order.getAppointment_start_time())));
        } catch (ParseException ignored) {
        }

        // Clears rows and spinners first, so the service list and the submit payload each hold
        // exactly one entry per order detail.
        llservices.removeAllViews();
        sList.clear();

        DBWaiter dbWaiter = new DBWaiter(context);
        Waiter w = new Waiter();
        w.setUser_id(0);
        w.setUser_name(context.getString(R.string.btn_select));
        // The placeholder goes in first, so position 0 means no provider is selected.
        wList.add(w);
        wList.addAll(dbWaiter.getSPs());
        List<String> tag = new ArrayList<>();
        List<String> waiter = new ArrayList<String>();

        // Builds two lists in step: the ids as strings, used to find the current provider, and the
        // labels, using the full name when it is not blank and the user name otherwise.
        for (Waiter waiter1 : wList) {
            tag.add(waiter1.getUser_id().toString());
            if (waiter1.getFull_name() != null && waiter1.getFull_name().trim().length() > 0) {
                waiter.add(waiter1.getFull_name());
            } else {
                waiter.add(waiter1.getUser_name());
            }
        }
        if (waiter.size() > 0) {
            ArrayAdapter<String> wadapter = new ArrayAdapter<String>(context, R.layout.business_type_row, R.id.txt, waiter);
            spnsp.setAdapter(wadapter);
            // Preselects the provider of the first order detail, only if that id appears among the
            // local providers. Otherwise the placeholder stays selected.
            if (order.getOrder_details().get(0).getUser_id() != null && !order.getOrder_details().get(0).getUser_id().isEmpty() && tag.contains(order.getOrder_details().get(0).getUser_id()))
                spnsp.setSelection(tag.indexOf(order.getOrder_details().get(0).getUser_id()));
        }

        for (int i = 0; i < order.getOrder_details().size(); i++) {
            OrderDetailPojo detail = order.getOrder_details().get(i);
            // Each service row shows only the dish name. Its spinner and spinner container are
            // hidden, so the spinner only carries the detail id.
            View v = LayoutInflater.from(context).inflate(R.layout.service_row, null);
            TextView tvhead = (TextView) v.findViewById(R.id.tvservice);
            tvhead.setText(detail.getDishname());
            Spinner tvtotal_tm = (Spinner) v.findViewById(R.id.spnsp);
            tvtotal_tm.setTag(detail.getOrderdetailid());
            tvtotal_tm.setVisibility(View.GONE);

            LinearLayout lltm = (LinearLayout) v.findViewById(R.id.llspn);
            lltm.setVisibility(View.GONE);

            sidList.add(detail.getDishid());
            sList.add(tvtotal_tm);
            llservices.addView(v);

            // Reads durations from the local dish table. Blank values add nothing. For example,
            // dishes of 30+10 and 20+0 minutes give 60, so a 10:00:00 start ends at 11:00:00.
            DishPojo pojo = new DBDishes(context).getDishData(detail.getDishid(), context);

            if (pojo.getService_duration() != null && !pojo.getService_duration().isEmpty()) {
                tot_ser_tm += Integer.parseInt(pojo.getService_duration());
            }
            if (pojo.getBuffer_duration() != null && !pojo.getBuffer_duration().isEmpty()) {
                tot_ser_tm += Integer.parseInt(pojo.getBuffer_duration());
            }

        }

        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Only the date fields of the shared calendar change, so any time chosen earlier
                // is kept.
                dateAndTime.set(Calendar.YEAR, year);
                dateAndTime.set(Calendar.MONTH, monthOfYear);
                dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                etdate.setText(sdf.format(dateAndTime.getTime()));
                sdf = new SimpleDateFormat("yyyy-MM-dd");
                etdate.setTag(sdf.format(dateAndTime.getTime()));

                // Slots are fetched only when a real provider is chosen. The day name comes from
                // the calendar that was just updated.
                if (spnsp.getSelectedItemPosition() != 0) {
                    getTimingSlot(cctm, wList.get(spnsp.getSelectedItemPosition()).getUser_id().toString(), etdate.getTag().toString(), new SimpleDateFormat("EEEE").format(dateAndTime.getTime()), ettime);
                }
            }
        };

        spnsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Any new provider choice drops the chosen time, because slots belong to one
                // provider.
                ettime.setText("");
                ettime.setTag("");
                // With no provider, the free-entry time field is shown. With a provider, the slot
                // chips are shown instead, and they load only once a date is set.
                if (i == 0) {
                    tiltm.setVisibility(View.VISIBLE);
                    lltm.setVisibility(View.GONE);
                } else {
                    tiltm.setVisibility(View.GONE);
                    lltm.setVisibility(View.VISIBLE);
                    if (etdate.getTag() != null && !etdate.getTag().toString().isEmpty()) {
                        // The calendar's day is a fallback in case the date tag cannot be parsed
                        // as yyyy-MM-dd.
                        String day = new SimpleDateFormat("EEEE").format(dateAndTime.getTime());
                        try {
                            day = new SimpleDateFormat("EEEE").format(new SimpleDateFormat("yyyy-MM-dd").parse(etdate.getTag().toString()));
                        } catch (ParseException ignored) {
                        }
                        getTimingSlot(cctm, wList.get(i).getUser_id().toString(), etdate.getTag().toString(), day, ettime);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public void onClick(View view) {

        if (view == etdate) {
            // Opens the picker on the date already chosen rather than on today. A tag that cannot
            // be parsed is ignored and the calendar stays as it was.
            if (etdate.getTag() != null && etdate.getTag().toString().trim().length() > 0) {
                try {
                    dateAndTime.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(etdate.getTag().toString()));
                } catch (ParseException e) {
                }

            }

            DatePickerDialog datePickerDialog = new DatePickerDialog(context, dateSetListener, dateAndTime.get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH),
                    dateAndTime.get(Calendar.DAY_OF_MONTH));
            // The current moment is the minimum, so past days cannot be picked.
            datePickerDialog.getDatePicker().setMinDate(new Date().getTime());
            datePickerDialog.show();
        } else if (view == ettime) {
            if (dateAndTime == null)
                dateAndTime = Calendar.getInstance();

            // The chosen hour and minute are written into the shared calendar. The text gets HH:mm
            // and the tag gets HH:mm:ss, the form the submit step parses.
            TimePickerDialog timePickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int h, int m) {
                    Log.d(TAG, h + " " + m);
                    dateAndTime.set(Calendar.HOUR_OF_DAY, h);
                    dateAndTime.set(Calendar.MINUTE, m);
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    ettime.setText(sdf.format(dateAndTime.getTime()));
                    sdf = new SimpleDateFormat("HH:mm:ss");
                    ettime.setTag(sdf.format(dateAndTime.getTime()));
                }
            }, dateAndTime.getTime().getHours(), dateAndTime.getTime().getMinutes(), false);
            timePickerDialog.show();
        } else if (view == btncontinue) {
            // The check reads the visible text, not the tags. The tags are what the submit step
            // actually sends.
            if (etdate.getText().toString().trim().length() == 0) {
                etdate.setError(getString(R.string.empty_appointment_date));
            } else if (ettime.getText().toString().trim().length() == 0) {
                ettime.setError(getString(R.string.empty_appointment_time));
            } else {
                JSONArray arr = new JSONArray();
                try {
                    // Every detail gets the same provider id, taken from the top spinner. That id
                    // is 0 when the placeholder is selected.
                    for (Spinner s : sList) {
                        JSONObject obj = new JSONObject();
                        obj.put("order_detail_id", s.getTag().toString());
                        obj.put("user_id", wList.get(spnsp.getSelectedItemPosition()).getUser_id());
                        arr.put(obj);
                    }
                    // Joins the date tag and the time tag into yyyy-MM-dd HH:mm:ss. If this cannot
                    // be parsed, or building the JSON fails, the error is swallowed and no request
                    // is sent.
                    String date = etdate.getTag().toString() + " " + ettime.getTag().toString();
                    Calendar c = Calendar.getInstance();
                    c.setTime(dtfmt.parse(date));
                    c.add(Calendar.MINUTE, tot_ser_tm);
                    String newdate = dtfmt.format(c.getTime());
                    updateAppointment(date, newdate, arr.toString());
                } catch (ParseException | JSONException e) {
                }
            }
        }
    }

    /**
     * Posts the order id, the new start and end, and the JSON array of detail and provider pairs,
     * along with the restaurant ids stored by the helper.
     */
    void updateAppointment(String startdate, String enddate, String details) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            AppointmentAPI api = APIServiceHeader.createService(context, AppointmentAPI.class);
            Call<SuccessPojo> call = api.updateAppointment(M.getRestID(context), M.getRestUniqueID(context), order.getOrder_id(), startdate, enddate, details);
            call.enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                    M.hideLoadingDialog();
                    // The screen closes only on HTTP success with success equal to 1. Any other
                    // reply leaves the user on the form, with nothing shown.
                    if (response.isSuccessful()) {
                        SuccessPojo pojo = response.body();
                        if (pojo != null && pojo.getSuccess() == 1) {
                            // Sends back the intent that started this screen, so the caller sees
                            // RESULT_OK with its own extras.
                            setResult(RESULT_OK, getIntent());
                            finish();
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        M.hideLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            // Without a connection, nothing is queued, and the user only sees a toast.
            M.showToast(context, context.getString(R.string.no_internet_error));
        }
    }

    /**
     * Asks the server for free start times for one provider, date and weekday name, covering all
     * booked dishes. The result replaces the chip cloud, and the chosen slot goes into the time
     * field.
     */
    void getTimingSlot(ChipCloud cc_tm, String sp_id, String date, String day, EditText ettm) {
        String dishes = TextUtils.join(",", sidList);
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            AppointmentAPI api = APIServiceHeader.createService(context, AppointmentAPI.class);
            Call<TimingSlotPojo> call = api.getTimingSlot(M.getRestID(context), M.getRestUniqueID(context), sp_id, date, day, dishes);
            call.enqueue(new Callback<TimingSlotPojo>() {
                @Override
                public void onResponse(Call<TimingSlotPojo> call, Response<TimingSlotPojo> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        TimingSlotPojo pojo = response.body();
                        if (pojo != null) {
                            // Success is checked as the string "1". The slots arrive as one
                            // comma-separated string, and each piece becomes one chip label.
                            if (pojo.getSuccess().equals("1") && pojo.getTiming() != null && !pojo.getTiming().isEmpty()) {
                                final String[] times = pojo.getTiming().split(",");
                                // Single mode allows only one chip to be selected at a time. The
                                // time field's tag and text are set to the same slot string, so a
                                // slot must already be in the form the submit step parses.
                                new ChipCloud.Configure()
                                        .chipCloud(cc_tm)
                                        .selectedFontColor(getResources().getColor(R.color.white))
                                        .deselectedFontColor(getResources().getColor(R.color.medium_grey))
                                        .selectTransitionMS(500)
                                        .deselectTransitionMS(250)
                                        .mode(ChipCloud.Mode.SINGLE)
                                        .labels(times)
                                        .typeface(AppConst.font_medium(context))
                                        .allCaps(false)
                                        .minHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.min_horizontal_spacing))
                                        .gravity(FlowLayout.Gravity.CENTER)
                                        .textSize(getResources().getDimensionPixelSize(R.dimen.chip_textsize))
                                        .chipListener(new ChipListener() {
                                            @Override
                                            public void chipSelected(int index) {
                                                ettm.setTag(times[index]);
                                                ettm.setText(times[index]);
                                            }

                                            @Override
                                            public void chipDeselected(int index) {
                                                ettm.setTag("");
                                                ettm.setText("");
                                            }
                                        })
                                        .build();
                                cc_tm.setVisibility(View.VISIBLE);
                                try {
                                    // Builds a second list from the same comma-separated string,
                                    // used to check the current time against the offered slots by
                                    // position.
                                    List<String> list = new ArrayList<>(Arrays.asList(pojo.getTiming().split(",")));
                                    // A time that is not offered on this date is cleared.
                                    if (!list.contains(String.valueOf(ettm.getTag()))) {
                                        ettm.setTag("");
                                        ettm.setText("");
                                    }
                                    // Preselects the appointment's original start time when it is
                                    // among the slots, which puts it back into the time field
                                    // through the chip listener.
                                    if (list.contains(new SimpleDateFormat("HH:mm:ss").format(dtfmt.parse(order.getAppointment_start_time()))))
                                        cc_tm.setSelectedChip(list.indexOf(new SimpleDateFormat("HH:mm:ss").format(dtfmt.parse(order.getAppointment_start_time()))));
                                } catch (ParseException e) {
                                }
                            } else {
                                // A reply that failed or had no slots shows the server's message
                                // in a dialog if there is one, or a stock toast otherwise. In both
                                // cases the time is cleared and the chips are hidden.
                                if (pojo.getMessage() != null && !pojo.getMessage().isEmpty()) {
                                    new AlertDialog.Builder(context)
                                            .setTitle("")
                                            .setMessage(pojo.getMessage())
                                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            })
                                            .create()
                                            .show();
                                } else {
                                    Toast.makeText(context, getString(R.string.empty_timeslot_alert), Toast.LENGTH_SHORT).show();
                                }
                                ettm.setTag("");
                                ettm.setText("");
                                cc_tm.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // On an HTTP error, the loading dialog is hidden and nothing is shown to
                        // the user.
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                    }
                }

                @Override
                public void onFailure(Call<TimingSlotPojo> call, Throwable t) {
                    // Network failures only hide the loading dialog. Any chips from an earlier
                    // request stay as they were.
                    M.hideLoadingDialog();
                }
            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like back, so this screen closes without a result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
