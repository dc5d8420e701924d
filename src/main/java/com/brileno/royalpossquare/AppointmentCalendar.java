/*
 * Shows the appointments for one chosen day and lets staff change the day or filter by staff
 * member. The day can come from a horizontal date strip, the Today and Yesterday radio buttons, or
 * a date picker. Every path ends in getData, which sends the chosen day as both ends of the range,
 * along with the spinner's user id, to the appointment API and swaps the result into the list
 * adapter. The flags isFirst, isscroll and iscall decide when a load may run: the first second
 * after creation, strip scrolling and a request already in flight each hold back extra loads.
 * Returning from appointment detail or history reloads the list, and the add item hands the chosen
 * date over through the static selTime before finishing.
 */
package com.brileno.royalpossquare;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.database.DBWaiter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.AppointmentPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.OrderDetailPojo;
import com.brileno.royalpossquare.model.Waiter;
import com.brileno.royalpossquare.ordermaster.AppointmentDetailActivity;
import com.brileno.royalpossquare.ordermaster.AppointmentListActivity;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AppointmentAPI;

import de.greenrobot.event.EventBus;

import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.HorizontalCalendarView;
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppointmentCalendar extends AppCompatActivity implements View.OnClickListener {
    RadioButton rbtoday, rbyesterday, rbcustom;
    RecyclerView rv;
    String TAG = "AppointmentCalendar";
    AppointmentListAdapter adapter;
    Context context;
    HorizontalCalendar horizontalCalendar;
    Spinner spnsp;
    /**
     * Index 0 is the "all" entry with user id 0, followed by the staff from the database; getData
     * uses the spinner position directly as an index into this list.
     */
    List<Waiter> wList = new ArrayList<>();
    ConnectionDetector connectionDetector;
    /**
     * iscall is true while an appointment request is in flight; isscroll is true from the first
     * scroll event until the strip reports the idle state.
     */
    Boolean iscall = false, isscroll = false;
    /**
     * Stays true until one second after onCreate's own load; while true, the date and spinner
     * listeners do not fetch, and getData uses the current time.
     */
    Boolean isFirst = true;
    /**
     * onCalendarScroll fires on every scroll step, so this keeps the scroll-state listener from
     * being added more than once.
     */
    boolean scrollListenerAdded = false;
    /**
     * Static, so the date chosen when the add item is picked stays reachable after this activity
     * finishes.
     */
    public static Calendar selTime = null;
    /**
     * Shared by the date strip and the date picker so both allow the same range.
     */
    Calendar minDate, maxDate;
    DatePickerDialog.OnDateSetListener dateSetListener;
    ImageView iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A resource boolean decides between a portrait lock and a landscape lock.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_appointment_calendar);
        context = AppointmentCalendar.this;
        connectionDetector = new ConnectionDetector(context);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        TextView tvheading = findViewById(R.id.tvheading);
        tvheading.setText(context.getString(R.string.txt_appointments));

        // The synthetic first entry, with id 0, lets the spinner request appointments for all
        // staff at once.
        DBWaiter db = new DBWaiter(context);
        Waiter waiter = new Waiter();
        waiter.setUser_id(0);
        waiter.setUser_name(context.getString(R.string.txt_all));
        wList.add(waiter);
        wList.addAll(db.getSPs());

        // Labels mirror wList one for one, using the full name when it is non-blank and the user
        // name otherwise.
        List<String> spList = new ArrayList<>();
        for (Waiter w : wList) {
            if (w.getFull_name() != null && w.getFull_name().trim().length() > 0) {
                spList.add(w.getFull_name());
            } else {
                spList.add(w.getUser_name());
            }
        }

        rbtoday = findViewById(R.id.rbtoday);
        rbtoday.setTypeface(AppConst.font_regular(context));
        rbyesterday = findViewById(R.id.rbyesterday);
        rbyesterday.setTypeface(AppConst.font_regular(context));
        rbcustom = findViewById(R.id.rbcustom);
        rbcustom.setTypeface(AppConst.font_regular(context));
        rbcustom.setTag("0");
        rv = findViewById(R.id.rvdata);
        LinearLayoutManager lLayout = new LinearLayoutManager(AppointmentCalendar.this);
        rv.setLayoutManager(lLayout);
        rv.setHasFixedSize(true);
        adapter = new AppointmentCalendar.AppointmentListAdapter(new ArrayList<>(), context);
        rv.setAdapter(adapter);
        spnsp = findViewById(R.id.spnsp);
        iv = findViewById(R.id.spn);

        // wList always holds the "all" entry, so spList always has at least one label here.
        if (spList.size() > 0) {
            SPAdapter adapterSp = new SPAdapter(AppointmentCalendar.this, wList);
            spnsp.setAdapter(adapterSp);
        }
        // The image acts as the dropdown arrow, so a tap on it opens the spinner.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spnsp.performClick();
            }
        });

        /* starts from today */
        Calendar today = Calendar.getInstance();
        today.setTime(new Date());

        // The earliest date is the first of February of the previous year; the time of day stays
        // at the current time.
        minDate = Calendar.getInstance();
        minDate.set(Calendar.YEAR, minDate.get(Calendar.YEAR) - 1);
        minDate.set(Calendar.MONTH, Calendar.FEBRUARY);
        minDate.set(Calendar.DAY_OF_MONTH, 01);


        // Setting day 31 and December, then adding one year, gives the last day of next year as
        // the latest date.
        maxDate = Calendar.getInstance();
        maxDate.set(Calendar.DAY_OF_MONTH, 31);
        maxDate.set(Calendar.MONTH, Calendar.DECEMBER);
        maxDate.set(Calendar.YEAR, maxDate.get(Calendar.YEAR) + 1);

        // Seven days are visible at once, and today is selected first, which matches the day that
        // the startup load in getData uses.
        horizontalCalendar = new HorizontalCalendar.Builder(this, R.id.calendarView).range(minDate, maxDate).datesNumberOnScreen(7).defaultSelectedDate(today).build();
        horizontalCalendar.setCalendarListener(new HorizontalCalendarListener() {

            @Override
            public void onDateSelected(Calendar date, int position) {
                // Loads are skipped while the strip is scrolling, so flinging past many days does
                // not send one request per day. They are also skipped in the first second, so the
                // default selection does not repeat the startup load.
                if (!isscroll && !isFirst) {
                    getData();
                }
            }

            @Override
            public void onCalendarScroll(HorizontalCalendarView calendarView, int dx, int dy) {
                super.onCalendarScroll(calendarView, dx, dy);
                if (scrollListenerAdded) {
                    return;
                }
                scrollListenerAdded = true;
                calendarView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        isscroll = true;
                        // 0 is RecyclerView.SCROLL_STATE_IDLE, so isscroll drops back to false
                        // only once the strip has settled.
                        if (newState == 0) {
                            isscroll = false;
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        isscroll = true;
                    }
                });

            }
        });

        spnsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int position, long id) {
                // A spinner reports its initial selection once its adapter is set; isFirst keeps
                // that callback from starting a second startup load.
                if (!isFirst) {
                    getData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // isFirst is still true at this point, so the startup load always runs. After 1000 ms the
        // listeners are allowed to trigger loads.
        if (isFirst) {
            getData();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isFirst = false;
                }
            }, 1000);
        }

        rbtoday.setOnClickListener(this);
        rbyesterday.setOnClickListener(this);
        rbcustom.setOnClickListener(this);

        // The picked day is compared with the strip's selected day as yyyy-MM-dd strings, so
        // choosing the day already shown does nothing.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar myCalendar = Calendar.getInstance();
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String dtOld = new SimpleDateFormat("yyyy-MM-dd").format(myCalendar.getTime());
                String dtMain = new SimpleDateFormat("yyyy-MM-dd").format(horizontalCalendar.getSelectedDate().getTime());
                if (!dtOld.equals(dtMain)) {
                    ChangeDate(myCalendar);
                }
            }
        };
    }

    /**
     * Compares yyyy-MM-dd strings, so the time of day is ignored. format receives the millisecond
     * long from getTime(), which DateFormat accepts as a Number. A date that is neither today nor
     * yesterday checks the Custom button.
     */
    void checkRadioButton(Date date) {

        /* Today */
        Date d = new Date();

        /* Yesterday */
        Calendar pCal = Calendar.getInstance();
        pCal.add(Calendar.DATE, -1);
        Date p = pCal.getTime();

        if (new SimpleDateFormat("yyyy-MM-dd").format(d).equals(new SimpleDateFormat("yyyy-MM-dd").format(date.getTime()))) {
            rbtoday.setChecked(true);
        } else if (new SimpleDateFormat("yyyy-MM-dd").format(p).equals(new SimpleDateFormat("yyyy-MM-dd").format(date.getTime()))) {
            rbyesterday.setChecked(true);
        } else {
            rbcustom.setChecked(true);
        }
    }

    /**
     * getData reads the selected date back from the strip, so it is posted 100 ms after selectDate
     * instead of called at once. If the selection also makes onDateSelected call getData, the
     * iscall flag drops whichever call arrives while the other request is still running.
     */
    void ChangeDate(Calendar myCalendar) {
        horizontalCalendar.selectDate(myCalendar, true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);
    }

    /**
     * Both ends of the range are the same yyyy-MM-dd string, so exactly one day is requested. The
     * radio buttons are synced before the network check, so they update even when offline. A call
     * made while a request is in flight is dropped without a message. The toast appears only when
     * there is no connection.
     */
    void getData() {
        Calendar selDate = null;
        if (isFirst) {
            selDate = Calendar.getInstance();
        } else {
            selDate = horizontalCalendar.getSelectedDate();
        }

        String fDate = new SimpleDateFormat("yyyy-MM-dd").format(selDate.getTime());
        String tDate = new SimpleDateFormat("yyyy-MM-dd").format(selDate.getTime());
        Log.d(TAG, fDate + " " + tDate);
        checkRadioButton(selDate.getTime());
        if (!iscall && connectionDetector.isConnectingToInternet()) {
            iscall = true;
            M.showLoadingDialog(context);
            // The user id comes from the wList entry at the spinner's position; the "all" entry
            // sends 0.
            APIServiceHeader.createService(context, AppointmentAPI.class)
                    .getAppointments(M.getRestID(context), M.getRestUniqueID(context), wList.get(spnsp.getSelectedItemPosition()).getUser_id().toString(), fDate, tDate)
                    .enqueue(new Callback<List<AppointmentPojo>>() {
                        @Override
                        public void onResponse(Call<List<AppointmentPojo>> call, Response<List<AppointmentPojo>> response) {
                            iscall = false;
                            // A null or empty body clears the list instead of leaving the previous
                            // day's rows on screen.
                            if (response.isSuccessful()) {
                                List<AppointmentPojo> list = response.body();
                                if (list != null && list.size() > 0) {
                                    adapter.updateList(list);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter.updateList(new ArrayList<AppointmentPojo>());
                                    adapter.notifyDataSetChanged();
                                }
                                M.hideLoadingDialog();
                            } else {
                                // On an HTTP error the current list is kept, and only the code and
                                // error body are logged; iscall was already reset above for both
                                // outcomes.
                                int code = response.code();
                                ResponseBody errorBody = response.errorBody();
                                Log.d(TAG, "error:" + code + " " + errorBody);
                                M.hideLoadingDialog();
                            }
                        }

                        @Override
                        public void onFailure(Call<List<AppointmentPojo>> call, Throwable t) {
                            // Resetting iscall on failure lets the next date or spinner change
                            // start a new request.
                            Log.d(TAG, "fail:" + t.getMessage());
                            M.hideLoadingDialog();
                            iscall = false;
                        }
                    });
        } else if (!connectionDetector.isConnectingToInternet()) {
            M.showToast(context, context.getString(R.string.no_internet_error));
        }
    }


    @Override
    public void onClick(View view) {
        // Today and Yesterday call ChangeDate only when the strip shows a different day. Custom
        // opens a picker that starts at the selected day and is limited to the strip's range.
        Date sDate = horizontalCalendar.getSelectedDate().getTime();
        Calendar myCalendar = null;
        if (view == rbtoday) {
            /* Today */
            Date d = new Date();
            String dtToday = new SimpleDateFormat("yyyy-MM-dd").format(d);
            if (!dtToday.equals(new SimpleDateFormat("yyyy-MM-dd").format(sDate))) {
                ChangeDate(Calendar.getInstance());
            }
        } else if (view == rbyesterday) {
            /* Yesterday */
            myCalendar = Calendar.getInstance();
            myCalendar.add(Calendar.DATE, -1);
            Date d = myCalendar.getTime();
            String dtYesterday = new SimpleDateFormat("yyyy-MM-dd").format(d);
            if (!dtYesterday.equals(new SimpleDateFormat("yyyy-MM-dd").format(sDate))) {
                ChangeDate(myCalendar);
            }
        } else if (view == rbcustom) {
            DatePickerDialog dtDlg = new DatePickerDialog(context, R.style.DatePickerTheme, dateSetListener, horizontalCalendar.getSelectedDate().get(Calendar.YEAR), horizontalCalendar.getSelectedDate().get(Calendar.MONTH), horizontalCalendar.getSelectedDate().get(Calendar.DAY_OF_MONTH));
            dtDlg.getDatePicker().setMinDate(minDate.getTimeInMillis());
            dtDlg.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
            // Tapping Custom checks it even if the dialog is cancelled or the same day is picked,
            // so on dismiss the radios are synced again from the strip's actual date.
            dtDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    checkRadioButton(horizontalCalendar.getSelectedDate().getTime());
                }
            });
            dtDlg.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // 201 is the history screen and 401 is appointment detail; both reload the current day
        // whatever the result code.
        if (requestCode == 201 || requestCode == 401) {
            getData();
        }
    }

    /**
     * Builds one row per appointment, coloured from its order details, with start time, customer,
     * services and status.
     */
    public class AppointmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<AppointmentPojo> list;
        private static final int TYPE_ITEM = 1;
        String TAG = "AppointmentListAdapter";
        Context context;
        /**
         * dfmt parses the server's start time. fmt prints a 12-hour clock with the AM/PM marker on
         * a second line, so a time part of 14:05:00 is shown as "02:05" over "PM" after
         * uppercasing.
         */
        SimpleDateFormat dfmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),
                fmt = new SimpleDateFormat("hh:mm\na");

        public AppointmentListAdapter(List<AppointmentPojo> list, Context context) {
            this.context = context;
            this.list = list;

        }

        /**
         * The given list is kept as the adapter's data, and the view is told to redraw.
         */
        public void updateList(List<AppointmentPojo> data) {
            list = data;
            notifyDataSetChanged();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_appointment, parent, false);
            RecyclerView.ViewHolder vh = new ViewHolderPosts(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final AppointmentPojo model = list.get(position);
            int color = 0, colorTxt = 0;
            final ViewHolderPosts posts = (ViewHolderPosts) holder;

            String service = "", statusName = "", cl = "";
            // The last detail with a non-empty colour code sets the row colour. Services are
            // joined one per line: detail A with no user and detail B with user U give "- A\n- B
            // (U)".
            for (OrderDetailPojo pj : model.getOrder_details()) {

                if (pj.getColor_code() != null && !pj.getColor_code().isEmpty()) {
                    cl = pj.getColor_code();
                }

                if (service.isEmpty()) {
                    service = "- " + pj.getDishname();
                } else {
                    service += "\n" + "- " + pj.getDishname();
                }
                if (pj.getUser_name() != null && !pj.getUser_name().isEmpty()) {
                    service += " (" + pj.getUser_name() + ")";
                }
            }

            // White text on the accent colour is the default. Color.parseColor accepts forms such
            // as #RRGGBB or #AARRGGBB and throws IllegalArgumentException for other strings.
            colorTxt = context.getResources().getColor(R.color.white);
            color = context.getResources().getColor(R.color.colorAccent);
            if (cl != null && !cl.isEmpty()) {
                color = Color.parseColor(cl);
            }

            // When the background is light, the text switches to the normal list colour so it
            // stays readable.
            Boolean isdark = isColorDark(color);
            if (!isdark) {
                colorTxt = context.getResources().getColor(R.color.list_text);
            }

            posts.ll.setBackgroundColor(color);
            posts.tvname.setTextColor(colorTxt);
            posts.tvphone.setLinkTextColor(colorTxt);
            posts.tvservice.setTextColor(colorTxt);

            // A start time that does not match the "yyyy-MM-dd HH:mm:ss" pattern leaves the time
            // label blank.
            try {
                Date dt = dfmt.parse(model.getAppointment_start_time());
                posts.tvtime.setText(fmt.format(dt).toUpperCase());
            } catch (ParseException e) {
                posts.tvtime.setText("");
            }

            posts.tvname.setText(model.getCust_name());
            posts.tvphone.setText(model.getCust_phone());
            posts.tvservice.setText(service);

            int statuscolor = context.getResources().getColor(R.color.primary_text);
            // Status codes "1" to "7" map to a label and color. Any other code clears tvstatus.
            if (model.getStatus().equals("1")) {
                statusName = getString(R.string.txt_accepted);
                statuscolor = context.getResources().getColor(R.color.clr_process);
            } else if (model.getStatus().equals("2")) {
                statusName = context.getString(R.string.txt_paid);
                statuscolor = context.getResources().getColor(R.color.clr_complete);
            } else if (model.getStatus().equals("3")) {
                statusName = context.getString(R.string.txt_finish);
                statuscolor = context.getResources().getColor(R.color.clr_complete);
            } else if (model.getStatus().equals("4")) {
                statusName = context.getString(R.string.cancel);
                statuscolor = context.getResources().getColor(R.color.clr_cancel);
            } else if (model.getStatus().equals("5")) {
                statusName = getString(R.string.txt_in_process);
                statuscolor = context.getResources().getColor(R.color.clr_dispatch);
            } else if (model.getStatus().equals("6")) {
                statusName = context.getString(R.string.txt_pending);
                statuscolor = context.getResources().getColor(R.color.clr_pending);
            } else if (model.getStatus().equals("7")) {
                statusName = context.getString(R.string.txt_food_ready);
                statuscolor = context.getResources().getColor(R.color.clr_ready);
            }
            if (statusName != null && statusName.trim().length() > 0) {
                posts.tvstatus.setText(statusName);
                posts.tvstatus.setTextColor(statuscolor);
            } else {
                posts.tvstatus.setText("");
            }

            // ACTION_CALL dials the number straight away instead of opening the dialer, which
            // needs the CALL_PHONE permission.
            posts.tvphone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + model.getCust_phone()));
                    startActivity(intent);
                }
            });

            // Opens detail with the order id as a string, using request code 401 so that
            // onActivityResult reloads the day.
            posts.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, AppointmentDetailActivity.class);
                    i.putExtra("item_id", model.getOrder_id() + "");
                    startActivityForResult(i, 401);
                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_ITEM;
        }


        public class ViewHolderPosts extends RecyclerView.ViewHolder {
            TextView tvname, tvtime, tvphone, tvservice, tvstatus;
            LinearLayout ll;

            public ViewHolderPosts(View view) {
                super(view);
                tvname = view.findViewById(R.id.tvname);
                tvtime = view.findViewById(R.id.tvtime);
                tvphone = view.findViewById(R.id.tvphone);
                tvservice = view.findViewById(R.id.tvservice);
                tvstatus = view.findViewById(R.id.tvstatus);
                ll = view.findViewById(R.id.llrow);
            }
        }


        /**
         * Darkness is one minus the weighted luminance. White gives 0, so it counts as light. Pure
         * red gives 1 − 0.299 = 0.701, so it counts as dark. Yellow gives 1 − (76.245 + 149.685) /
         * 255 ≈ 0.114, so it counts as light. A value of exactly 0.5 counts as dark.
         */
        public boolean isColorDark(int color) {
            double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
            if (darkness < 0.5) {
                return false; // It's a light color
            } else {
                return true; // It's a dark color
            }
        }
    }


    /**
     * Spinner rows show each staff name next to a colour swatch, using the same wList that getData
     * indexes by position.
     */
    public class SPAdapter extends BaseAdapter {
        Context context;
        List<Waiter> listData = null;

        public SPAdapter(Context context, List<Waiter> listData) {
            this.listData = listData;
            this.context = context;
        }

        @Override
        public int getCount() {
            return listData.size();
        }

        @Override
        public Waiter getItem(int position) {
            return listData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Recycled row views are reused, so only a missing view is inflated; it is inflated
            // without a parent.
            if (convertView == null) {
                LayoutInflater mInflater = LayoutInflater.from(context);
                convertView = mInflater.inflate(R.layout.sp_row, null);
            }
            Waiter w = listData.get(position);
            TextView tvtxt = (TextView) convertView.findViewById(R.id.tvtxt);
            if (w.getFull_name() != null && !w.getFull_name().isEmpty()) {
                tvtxt.setText(w.getFull_name());
            } else {
                tvtxt.setText(w.getUser_name());
            }

            View vClr = convertView.findViewById(R.id.vClr);
            // A staff member without a colour code gets the accent colour, the same fallback the
            // appointment rows use.
            if (w.getColor_code() != null && !w.getColor_code().isEmpty()) {
                vClr.setBackgroundColor(Color.parseColor(w.getColor_code()));
            } else {
                vClr.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            }
            return convertView;
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_appointment, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.item_add) {
            // Stores the strip's date in selTime, then posts the string event "addappointment" on
            // the default EventBus for its subscribers, and closes this screen.
            selTime = horizontalCalendar.getSelectedDate();
            EventBus.getDefault().post("addappointment");
            finish();
        } else if (item.getItemId() == R.id.item_history) {
            // History uses request code 201 so that returning from it reloads the current day.
            Intent i = new Intent(context, AppointmentListActivity.class);
            startActivityForResult(i, 201);
        }
        // The superclass result is returned for every item, handled or not.
        return super.onOptionsItemSelected(item);
    }

}
