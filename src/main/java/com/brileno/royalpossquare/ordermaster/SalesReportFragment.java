/*
 * Shows a restaurant sales report for a chosen period and lets the user email it to a list of
 * addresses. Picking an entry in the duration spinner sets the shared duration key, and the custom
 * start and end dates when needed, then calls getData, which requests the totals, payment-mode
 * rows and dish list and fills the views. Swipe refresh and the search icon reuse the same fields
 * and call getData again. The email menu item opens a dialog that collects addresses into elist,
 * turns the current duration into concrete yyyy-MM-dd start and end dates, and passes them to
 * sendEmail.
 */
package com.brileno.royalpossquare.ordermaster;

import android.app.ActionBar;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.adapter.TopDishAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.Pay_mode_sale;
import com.brileno.royalpossquare.model.ReportPojo;
import com.brileno.royalpossquare.model.SendEmailPojo;
import com.brileno.royalpossquare.print.PrintFormat;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AdminAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SalesReportFragment extends Fragment {

    public static final String ARG_ITEM_ID = "item_id";

    Context context;
    ConnectionDetector connectionDetector;

    Spinner spn;
    TextView tvorder, tvsales, tvin, tvout, tvmore, tvopening, tvclosing;
    RecyclerView rvdish;
    SwipeRefreshLayout srl;
    /**
     * Restaurant ids are filled from AppConst.restaurant in onCreateView; if that is null they
     * stay null and are still sent to the server. duration holds the server key for the period: a
     * lowercased, underscored English label such as "this_week", or "date_param" for a custom
     * range.
     */
    String restid, restname, runid, duration;
    /**
     * Parallel lists with the same index order: dlist holds the localized labels shown in the
     * spinner, and en_dlist holds the fixed English labels used to build the duration key. The
     * last index is Custom and the one before it is Lifetime, and the spinner logic relies on that
     * order.
     */
    ArrayList<String> dlist = new ArrayList<>();
    ArrayList<String> en_dlist = new ArrayList<>();
    String TAG = "SalesReportFragment";
    PrintFormat pf;
    Boolean ismob;
    LinearLayout llcustom, lltopdish, llsales, llopening, llclosing;
    LinearLayout llemail;
    EditText etstart, etend;
    ImageView ivspn, ivsearch;
    /**
     * Request-format dates (yyyy-MM-dd); they stay null for preset periods and are set only while
     * the Custom entry is selected.
     */
    String start_date = null, end_date = null;
    /**
     * Date-set listeners for the start and end pickers, assigned near the end of onCreateView.
     */
    DatePickerDialog.OnDateSetListener d, d11;
    /**
     * defaultfmt builds the dates sent to the server, while dtfmt builds the longer text shown in
     * the date fields.
     */
    SimpleDateFormat defaultfmt = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat dtfmt = new SimpleDateFormat("dd MMMM yyyy");
    /**
     * A single Calendar shared by both pickers, so whichever picker opens next starts at the date
     * chosen last.
     */
    Calendar dateAndTime = Calendar.getInstance();
    /**
     * Addresses currently listed in the email dialog; addItemRow adds to it and each row's delete
     * icon removes from it.
     */
    ArrayList<String> elist = new ArrayList<>();
    /**
     * Kept so the spinner listener can show or hide the email item; the listener checks it for
     * null because it may run before the menu has been created.
     */
    Menu menu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Sets the title on the host activity's collapsing toolbar only when that activity has
        // one.
        CollapsingToolbarLayout appBarLayout = getActivity().findViewById(R.id.toolbar_layout);
        if (appBarLayout != null) {
            appBarLayout.setTitle(getString(R.string.report_sales));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.content_report,
                container, false);

        // to identify screen in portrait mode or not
        if (getResources().getBoolean(R.bool.portrait_only)) {
            ismob = true;
        } else {
            ismob = false;
        }

        context = getActivity();
        connectionDetector = new ConnectionDetector(context);
        new MemoryCache();

        // Without a selected restaurant, these ids are left null.
        if (AppConst.restaurant != null) {
            restname = AppConst.restaurant.getName();
            restid = AppConst.restaurant.getId();
            runid = AppConst.restaurant.getRest_unique_id();
        }

        srl = rootView.findViewById(R.id.srl);
        spn = rootView.findViewById(R.id.spn);
        tvorder = rootView.findViewById(R.id.tvorder);
        tvsales = rootView.findViewById(R.id.tvsales);
        tvmore = rootView.findViewById(R.id.tvmore);
        tvin = rootView.findViewById(R.id.tvcashin);
        tvout = rootView.findViewById(R.id.tvcashout);
        tvopening = rootView.findViewById(R.id.tvopening);
        tvclosing = rootView.findViewById(R.id.tvclosing);
        llopening = rootView.findViewById(R.id.llopening);
        llclosing = rootView.findViewById(R.id.llclosing);
        // Opening and closing rows start hidden and nothing in this class makes them visible
        // again.
        llopening.setVisibility(View.GONE);
        llclosing.setVisibility(View.GONE);
        lltopdish = rootView.findViewById(R.id.lltopdish);
        llsales = rootView.findViewById(R.id.llsales);
        llcustom = rootView.findViewById(R.id.llcustom);
        ivspn = rootView.findViewById(R.id.ivspn);
        ivsearch = rootView.findViewById(R.id.ivsearch);
        etstart = rootView.findViewById(R.id.etstartdt);
        etstart.setTypeface(AppConst.font_regular(context));
        etend = rootView.findViewById(R.id.etenddt);
        etend.setTypeface(AppConst.font_regular(context));

        rvdish = rootView.findViewById(R.id.rvdish);
        rvdish.setLayoutManager(new LinearLayoutManager(context));
        // Turning off nested scrolling lets the dish list scroll together with the enclosing
        // layout instead of on its own.
        rvdish.setNestedScrollingEnabled(false);
        rvdish.setHasFixedSize(true);

        pf = new PrintFormat(context);

        // Once its adapter is set, the spinner reports its initial selection (Today) through the
        // listener below, and that report triggers the first getData call.
        setSpinner();

        //Duration spinner
        spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // With seven entries, position 6 is Custom; it uses the "date_param" key and
                // defaults both dates to today so that a request can be made at once.
                if (position == dlist.size() - 1) {

                    duration = "date_param";
                    if (menu != null) {
                        menu.findItem(R.id.item_email).setVisible(true);
                    }

                    //show custom date range fields
                    llcustom.setVisibility(View.VISIBLE);
                    // set current date
                    start_date = AppConst.arabicToEng(defaultfmt.format(new Date()));
                    end_date = AppConst.arabicToEng(defaultfmt.format(new Date()));
                    etstart.setText(dtfmt.format(new Date()));
                    etend.setText(dtfmt.format(new Date()));
                    getData();

                } else {

                    // Position 5 (Lifetime) hides the email item because the email date logic has
                    // no branch for it; every other preset shows the item.
                    if (position != dlist.size() - 2) {
                        if (menu != null) {
                            menu.findItem(R.id.item_email).setVisible(true);
                        }
                    } else {
                        if (menu != null) {
                            menu.findItem(R.id.item_email).setVisible(false);
                        }
                    }

                    llcustom.setVisibility(View.GONE);
                    // Builds the key from the English label, e.g. "This Month" becomes
                    // "this_month" and "Last Month" becomes "last_month", and clears any custom
                    // dates so they are not sent.
                    duration = en_dlist.get(spn.getSelectedItemPosition()).toString().toLowerCase().replace(" ", "_");
                    start_date = null;
                    end_date = null;
                    getData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The arrow icon opens the same dropdown as tapping the spinner itself.
        ivspn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spn.performClick();
            }
        });

        tvmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the duration key is passed, so a custom range reaches SortDishActivity as
                // "date_param" without its dates.
                Intent in = new Intent(context, SortDishActivity.class);
                in.putExtra("Duration", duration);
                startActivity(in);
            }
        });

        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // For preset entries, the key is rebuilt from the current spinner position in the
                // same way before reloading. A custom range keeps its marker.
                if (spn.getSelectedItemPosition() != dlist.size() - 1) {
                    duration = en_dlist.get(spn.getSelectedItemPosition()).toString().toLowerCase().replace(" ", "_");
                }
                getData();
            }
        });

        etstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens at the shared calendar's date and reports the choice to d,
                // which updates the start date.
                new DatePickerDialog(context, R.style.DatePickerTheme, d, dateAndTime.get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH),
                        dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        etend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(context, R.style.DatePickerTheme, d11, dateAndTime.get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH),
                        dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        ivsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only checks that the date fields are non-empty; the request itself uses
                // start_date and end_date, which the pickers or the Custom selection have already
                // set.
                if (etstart.getText().toString().trim().length() <= 0) {
                    etstart.setError(getString(R.string.empty_start_date));
                } else if (etend.getText().toString().trim().length() <= 0) {
                    etend.setError(getString(R.string.empty_end_date));
                } else {
                    getData();
                }
            }
        });

        // Start-date listener: it updates the shared calendar, shows the long form in the field
        // and stores the request form in start_date; it does not reload, so the search icon must
        // be tapped afterwards.
        d = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                dateAndTime.set(Calendar.YEAR, year);
                dateAndTime.set(Calendar.MONTH, monthOfYear);
                dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                etstart.setText(dtfmt.format(dateAndTime.getTime()));
                // The request form goes through AppConst.arabicToEng before it is stored, the same
                // as for the default dates.
                start_date = AppConst.arabicToEng(defaultfmt.format(dateAndTime.getTime()));

            }
        };

        d11 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                dateAndTime.set(Calendar.YEAR, year);
                dateAndTime.set(Calendar.MONTH, monthOfYear);
                dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                etend.setText(dtfmt.format(dateAndTime.getTime()));
                // Mirrors the start-date listener for the end of the range; no check makes
                // end_date fall on or after start_date.
                end_date = AppConst.arabicToEng(defaultfmt.format(dateAndTime.getTime()));

            }
        };

        return rootView;
    }

    private void setSpinner() {

        // Clearing first keeps the two lists at seven matching entries if this is ever called
        // again.
        dlist.clear();
        en_dlist.clear();

        dlist.add(getString(R.string.today));
        en_dlist.add("Today");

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

        dlist.add(getString(R.string.custom));
        en_dlist.add("Custom");

        // The adapter shows the localized labels; en_dlist is read only by index.
        ArrayAdapter dadp = new ArrayAdapter(context, R.layout.spinner_text_row, R.id.txt, dlist);
        spn.setAdapter(dadp);

    }

    //service sales report
    private void getData() {

        // Without a connection, only a toast is shown, and the views keep whatever the last
        // successful load put there.
        if (connectionDetector.isConnectingToInternet()) {

            if (M.pDialog != null)
                if (M.pDialog.isShowing())
                    M.hideLoadingDialog();
            M.showLoadingDialog(context);
            Log.d(TAG, restid + " " + runid + " " + duration + " " + start_date + " " + end_date);
            // For preset periods both dates are null, so the server works out the range from the
            // duration key alone; for "date_param" it gets the chosen dates.
            Call<ReportPojo> call = APIServiceHeader.createService(context, AdminAPI.class)
                    .statistics(restid, runid, duration, start_date, end_date);
            call.enqueue(new Callback<ReportPojo>() {
                @Override
                public void onResponse(Call<ReportPojo> call, Response<ReportPojo> response) {

                    if (response.isSuccessful()) {

                        ReportPojo report = response.body();

                        if (report != null) {

                            // Numbers are turned into strings by concatenation, and the amounts
                            // then go through pf.setFormat before display.
                            tvorder.setText("" + report.getTotal_orders());
                            tvsales.setText(pf.setFormat("" + report.getTotal_sales_amount()));
                            tvout.setText(pf.setFormat("" + report.getCash_out()));
                            tvin.setText(pf.setFormat("" + report.getCash_in()));

                            // The payment-mode rows are left unchanged when the report has no
                            // list.
                            if (report.getPay_mode_sales() != null) {
                                setSales((ArrayList<Pay_mode_sale>) report.getPay_mode_sales());
                            }

                            // An empty or missing dish list hides the whole top-dish section
                            // rather than showing an empty list.
                            if (report.getDish_list() != null && report.getDish_list().size() > 0) {
                                lltopdish.setVisibility(View.VISIBLE);
                                final TopDishAdapter adp = new TopDishAdapter(report.getDish_list(), context);
                                rvdish.setAdapter(adp);
                            } else {
                                lltopdish.setVisibility(View.GONE);
                            }

                        }

                    } else {

                        // Failed HTTP responses are only logged; the screen keeps its previous
                        // values.
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                    M.hideLoadingDialog();
                }

                @Override
                public void onFailure(Call<ReportPojo> call, Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });

        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
        // Stops the swipe indicator as soon as the request is queued or the no-connection toast is
        // shown, not when the response arrives.
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }

    }

    void setSales(ArrayList<Pay_mode_sale> plist) {

        // Removing the old rows first stops repeated loads from stacking duplicate payment-mode
        // rows.
        llsales.removeAllViews();

        if (plist != null && plist.size() > 0) {

            int i = 0;
            for (Pay_mode_sale pm : plist) {
                // Rows are skipped while the fragment has no activity, since the inflater comes
                // from the activity.
                if (getActivity() != null) {

                    ++i;
                    View view = getActivity().getLayoutInflater().inflate(R.layout.tax_row, null);
                    LinearLayout ll = view.findViewById(R.id.ll);
                    // Gives each row a simple sequential id: 1 for the first payment mode, 2 for
                    // the second, and so on.
                    ll.setId(i);

                    //if screen is portrait-only (mobile)
                    if (ismob) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // setMargins and setPadding take raw pixels, so these spacings vary with
                        // screen density, unlike the 16dip text size below.
                        layoutParams.setMargins(7, 5, 7, 0);
                        ll.setLayoutParams(layoutParams);
                    }

                    ll.setPadding(5, 5, 5, 5);

                    TextView tvtext = view.findViewById(R.id.tvtext);
                    tvtext.setTypeface(AppConst.font_regular(context));
                    tvtext.setTextColor(context.getResources().getColor(R.color.dark_grey));
                    tvtext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16); // 16dp

                    TextView tvvalue = view.findViewById(R.id.tvvalue);
                    tvvalue.setTypeface(AppConst.font_regular(context));
                    tvvalue.setTextColor(context.getResources().getColor(R.color.dark_grey));
                    tvvalue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16); // 16dp

                    tvtext.setText(pm.getType());
                    // The sales amount is formatted the same way as the totals.
                    tvvalue.setText(pf.setFormat("" + pm.getSales()));

                    llsales.addView(ll);

                }
            }

        }

    }

    @Override
    public void onDestroy() {
        M.hideLoadingDialog();
        super.onDestroy();
    }

    //report email menu
    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        // Stores the menu for the spinner listener to toggle the email item.
        this.menu = menu;
        inflater.inflate(R.menu.menu_email_report, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    //email menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_email) {

            // Full-screen dialog; its email rows are rebuilt from the saved setting each time it
            // opens.
            final Dialog dialog = new Dialog(context, R.style.AppTheme_PopupOverlay);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            dialog.setContentView(R.layout.dialog_report_emails);

            llemail = dialog.findViewById(R.id.llemails);
            final EditText et = dialog.findViewById(R.id.etemail);
            TextView btnsend = dialog.findViewById(R.id.btnsubmit);
            ImageView ivclose = dialog.findViewById(R.id.ivclose);

            // The saved setting is a comma-separated string; blank pieces are skipped and each
            // other piece is trimmed and added as a row.
            String email = M.getReportingemails(context);
            String[] emails = email.split(",");
            llemail.removeAllViews();
            elist.clear();
            for (String e : emails) {
                if (e.trim().length() > 0) {
                    addItemRow(e.trim());
                }
            }

            btnsend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A custom range needs both dates; apart from that, at least one address must
                    // be listed before anything is sent.
                    if (duration.equals("date_param") && (start_date == null || end_date == null)) {
                        Toast.makeText(context, R.string.empty_date, Toast.LENGTH_SHORT).show();
                    } else if (elist != null && elist.size() > 0) {

                        String startdt = null;
                        String enddt = null;
                        String emailids = TextUtils.join(",", elist);

                        // Converts the duration key into an explicit start and end date because
                        // the email call takes dates, not a key. A key with no branch here, such
                        // as "lifetime", leaves both null.
                        if (duration.equals("date_param")) {

                            startdt = start_date;
                            enddt = end_date;

                        } else if (duration.equalsIgnoreCase("today")) {

                            // Today and yesterday send the same date as both start and end;
                            // yesterday goes back one day with Calendar.add, which also handles
                            // month and year boundaries.
                            startdt = defaultfmt.format(new Date());
                            enddt = defaultfmt.format(new Date());

                        } else if (duration.equalsIgnoreCase("yesterday")) {

                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.DATE, -1);

                            startdt = defaultfmt.format(calendar.getTime());
                            enddt = defaultfmt.format(calendar.getTime());

                        } else if (duration.equalsIgnoreCase("this_week")) {

                            // The week range runs from the Monday found by DAY_OF_WEEK to six days
                            // later, giving seven days in total.
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                            calendar.setFirstDayOfWeek(Calendar.MONDAY);
                            startdt = defaultfmt.format(calendar.getTime());
                            calendar.add(Calendar.DATE, 6);
                            enddt = defaultfmt.format(calendar.getTime());

                        } else if (duration.equalsIgnoreCase("this_month")) {

                            // Day 1 of the current month up to its actual last day, e.g. day 30 in
                            // a 30-day month.
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.DAY_OF_MONTH, 1);
                            startdt = defaultfmt.format(calendar.getTime());
                            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                            enddt = defaultfmt.format(calendar.getTime());

                        } else if (duration.equalsIgnoreCase("last_month")) {
                            // Goes back one month first, then takes day 1 and that month's actual
                            // maximum (28 to 31), so the range covers the whole previous month.
                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.MONTH, -1);
                            calendar.set(Calendar.DAY_OF_MONTH, 1);
                            startdt = defaultfmt.format(calendar.getTime());
                            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                            enddt = defaultfmt.format(calendar.getTime());

                        }

                        Log.d(TAG, duration + " " + startdt + " " + enddt + " " + emailids);
                        dialog.cancel();
                        // The dates built here go through AppConst.arabicToEng; the category,
                        // category-name and user arguments are null for the sales report.
                        sendEmail(AppConst.arabicToEng(startdt), AppConst.arabicToEng(enddt), null, null, null, emailids);

                    } else {
                        Toast.makeText(context, R.string.min_1_email, Toast.LENGTH_SHORT).show();
                    }

                }
            });

            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // A typed space ends an address: the trimmed text is added only if it is not
                    // already listed and contains both "." and "@"; the field is cleared either
                    // way.
                    if (et.getText().toString().contains(" ")) {

                        if (!elist.contains(et.getText().toString().trim())) {

                            if (s.toString().contains(".") && s.toString().contains("@")) {
                                addItemRow(s.toString().trim());
                            }
                        }

                        // Clearing the field triggers this callback again with empty text, which
                        // has no space, so it does not loop.
                        et.setText("");
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            ivclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        }
        return super.onOptionsItemSelected(item);
    }

    private void addItemRow(String name) {

        // The loop body runs exactly once per call; callers must set llemail before calling this.
        for (int i = 0; i < 1; i++) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.add_row, null);

            final TextView tv = view.findViewById(R.id.tv);
            final ImageView ivdel = view.findViewById(R.id.ivdel);

            tv.setText(name);
            // The address is kept in the delete icon's tag so the click handler knows which elist
            // entry to remove.
            ivdel.setTag(name);
            ivdel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String tag = ivdel.getTag().toString();
                    // Removes only the first matching entry from elist, then detaches the text
                    // view and the delete icon from their parent layouts.
                    elist.remove(tag);

                    LinearLayout ll = (LinearLayout) tv.getParent();
                    ll.removeView(tv);
                    ll = (LinearLayout) v.getParent();
                    ll.removeView(v);
                }
            });

            // No duplicate check is made here; only the text watcher checks before adding.
            elist.add(name);

            llemail.addView(view);
        }

    }

    //call service of send email report
    private void sendEmail(String startdt, String enddt, String category, String cat_name, String user_id, String emailids) {

        // Unlike getData, this does not check for an earlier dialog before showing the loading
        // state.
        if (connectionDetector.isConnectingToInternet()) {

            M.showLoadingDialog(context);
            // The final "sales" argument selects the report type to email.
            Call<SendEmailPojo> call = APIServiceHeader.createService(context, AdminAPI.class)
                    .sendReportEmail(restid, runid, startdt, enddt, category, cat_name, user_id, emailids, "sales");
            call.enqueue(new Callback<SendEmailPojo>() {
                @Override
                public void onResponse(Call<SendEmailPojo> call, Response<SendEmailPojo> response) {

                    if (response.isSuccessful()) {

                        SendEmailPojo mail = response.body();

                        if (mail != null) {
                            // On success, the message the server returns in send_email is shown as
                            // a toast.
                            Toast.makeText(context, mail.getSend_email(), Toast.LENGTH_SHORT).show();
                        }

                    } else {

                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);


                    }

                    M.hideLoadingDialog();
                }

                @Override
                public void onFailure(Call<SendEmailPojo> call, Throwable t) {
                    //Error
                    Log.d("response:", "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });

        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }

        //stopping swipe refresh
        if (srl.isRefreshing()) {
            // Called from the email dialog rather than a refresh, so normally nothing is
            // refreshing here and this has no effect.
            srl.setRefreshing(false);
        }

    }

}
