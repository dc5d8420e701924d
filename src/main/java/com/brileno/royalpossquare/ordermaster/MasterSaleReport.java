/*
 * Shows a sales summary for the current restaurant over a chosen date range, and can email that
 * report to a list of addresses. getData sends the restaurant ids and the start_date/end_date
 * strings to the masterReport service. Its callback fills the total labels and rebuilds the
 * pay-mode, offer and partial-due sections through setSales, setOffer and setPartial. Two date
 * pickers share one Calendar and rewrite the displayed dates and the request dates together. The
 * email menu item opens a dialog whose rows are mirrored in elist, and sendEmail posts the joined
 * list with the same dates.
 */
package com.brileno.royalpossquare.ordermaster;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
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
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.MasterReportPojo;
import com.brileno.royalpossquare.model.Pay_mode_sale;
import com.brileno.royalpossquare.model.SendEmailPojo;
import com.brileno.royalpossquare.print.PrintFormat;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AdminAPI;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MasterSaleReport extends Fragment {


    View view;
    Context context;
    /**
     * True when the portrait_only boolean resource is set; the row builders then give each row
     * full-width layout params with margins.
     */
    Boolean ismob;
    String TAG = "MasterSaleReport";
    ConnectionDetector connectionDetector;
    PrintFormat pf;
    /**
     * Filled from AppConst.restaurant in onCreateView, and left null if no restaurant is set;
     * restid and runid are passed to both the report request and the email request.
     */
    String restname, restid, runid;
    /**
     * getData and sendEmail both clear this refresh indicator once their request has been queued.
     */
    SwipeRefreshLayout srl;
    EditText etstart, etend;
    ImageView ivsearch;
    /**
     * Total labels that getData rewrites on each successful response; a blank or missing amount
     * shows as a formatted zero.
     */
    TextView tvsales, tvtax, tvgross, tvorder, tvcashin, tvcashout, tvitem, tvrecipe;
    /**
     * Section containers that are emptied and refilled on each successful response, and hidden
     * when their list is null or empty.
     */
    LinearLayout llsale, lloffer, llpartial;
    //for email
    String start_date, end_date;
    /**
     * Assigned each time the email dialog opens; addItemRow appends into it, so it must be set
     * before addItemRow runs.
     */
    LinearLayout llemail;
    /**
     * Addresses currently listed in the email dialog, kept in step with its rows: it is cleared on
     * each open, added to by addItemRow and reduced by the delete icons.
     */
    ArrayList<String> elist = new ArrayList<>();
    // universal datetime picker
    SimpleDateFormat defaultfmt = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * dtfmt is the display format for the two text fields, while defaultfmt gives the yyyy-MM-dd
     * request values held in start_date and end_date and also parses start_date back into a
     * minimum date for the end picker.
     */
    SimpleDateFormat dtfmt = new SimpleDateFormat("dd MMMM yyyy");
    /**
     * A single Calendar shared by both pickers, so each picker opens on whichever date was chosen
     * last in either one, and each listener writes its chosen day into it.
     */
    Calendar dateAndTime = Calendar.getInstance();
    /**
     * Assigned near the end of onCreateView; the click handlers read these fields when a click
     * happens, so they are already set by then.
     */
    DatePickerDialog.OnDateSetListener startDateListener;
    DatePickerDialog.OnDateSetListener endDateListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
        CollapsingToolbarLayout appBarLayout = (CollapsingToolbarLayout) getActivity().findViewById(R.id.toolbar_layout);
        // The host activity may not have a collapsing toolbar, so the title is only set when one
        // is found.
        if (appBarLayout != null) {
            appBarLayout.setTitle(getString(R.string.report_sale_summary));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_master_sale_report, container, false);
        // Stored once here because the row builders read it for every row they create.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            ismob = true;
        } else {
            ismob = false;
        }
        context = getActivity();
        connectionDetector = new ConnectionDetector(context);
        // Without a current restaurant the ids stay null and are sent as null in both requests.
        if (AppConst.restaurant != null) {
            restname = AppConst.restaurant.getName();
            restid = AppConst.restaurant.getId();
            runid = AppConst.restaurant.getRest_unique_id();
        }
        //init object
        pf = new PrintFormat(context);
        srl = (SwipeRefreshLayout) view.findViewById(R.id.srl);
        etstart = (EditText) view.findViewById(R.id.etstartdt);
        etstart.setTypeface(AppConst.font_regular(context));
        etend = (EditText) view.findViewById(R.id.etenddt);
        etend.setTypeface(AppConst.font_regular(context));
        ivsearch = (ImageView) view.findViewById(R.id.ivsearch);
        tvsales = (TextView) view.findViewById(R.id.tvsales);
        tvtax = (TextView) view.findViewById(R.id.tvtax);
        tvgross = (TextView) view.findViewById(R.id.tvgorss);
        tvorder = (TextView) view.findViewById(R.id.tvorder);
        tvcashin = (TextView) view.findViewById(R.id.tvcashin);
        tvcashout = (TextView) view.findViewById(R.id.tvcashout);
        tvitem = (TextView) view.findViewById(R.id.tvitem);
        tvrecipe = (TextView) view.findViewById(R.id.tvreceipe);
        llsale = (LinearLayout) view.findViewById(R.id.llsales);
        lloffer = (LinearLayout) view.findViewById(R.id.lloffer);
        llpartial = (LinearLayout) view.findViewById(R.id.llpartial);
        // universal date set as current date
        etstart.setText(dtfmt.format(new Date()));
        // Both fields open on today's date, and start_date and end_date start on the same day in
        // request format, passed through AppConst.arabicToEng just as the picker listeners do, so
        // a first load reports a single day.
        etend.setText(etstart.getText().toString());
        start_date = AppConst.arabicToEng(defaultfmt.format(new Date()));
        end_date = start_date;
        //get report data
        getData();
        //swipe down
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads the report using the dates chosen most recently.
                getData();
            }
        });
        //on click start date
        etstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog dpd = new DatePickerDialog(context, R.style.DatePickerTheme, startDateListener, dateAndTime
                        .get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH),
                        dateAndTime.get(Calendar.DAY_OF_MONTH));
                // The start date cannot be later than today.
                dpd.getDatePicker().setMaxDate(new Date().getTime());
                dpd.show();
            }
        });
        //on click end date
        etend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog dpd = new DatePickerDialog(context, R.style.DatePickerTheme, endDateListener, dateAndTime
                        .get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH),
                        dateAndTime.get(Calendar.DAY_OF_MONTH));
                // The end picker cannot go earlier than the current start date; if start_date
                // fails to parse, the stack trace is printed and the picker opens with no minimum.
                if (start_date != null) {
                    try {
                        dpd.getDatePicker().setMinDate(defaultfmt.parse(start_date).getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                dpd.show();
            }
        });
        //click search
        ivsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These checks look only at the display fields, but the request itself uses
                // start_date and end_date, which the listeners set at the same time as the fields.
                if (etstart.getText().toString().trim().length() <= 0) {
                    etstart.setError(getString(R.string.empty_start_date));
                } else if (etend.getText().toString().trim().length() <= 0) {
                    etend.setError(getString(R.string.empty_end_date));
                } else {
                    getData();
                }
            }
        });

        //on click date picker
        startDateListener = new DatePickerDialog.OnDateSetListener() {
            // Writes the chosen day into the shared calendar first, so the display text and the
            // request value both come from the same instant.
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                dateAndTime.set(Calendar.YEAR, year);
                dateAndTime.set(Calendar.MONTH, monthOfYear);
                dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                etstart.setText(dtfmt.format(dateAndTime.getTime()));
                // The request value changes here, but no reload happens until the search icon is
                // tapped or the list is pulled down.
                start_date = AppConst.arabicToEng(defaultfmt.format(dateAndTime.getTime()));
            }
        };

        endDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Same steps as the start listener, but they update only the end field and
                // end_date.
                dateAndTime.set(Calendar.YEAR, year);
                dateAndTime.set(Calendar.MONTH, monthOfYear);
                dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                etend.setText(dtfmt.format(dateAndTime.getTime()));
                end_date = AppConst.arabicToEng(defaultfmt.format(dateAndTime.getTime()));
            }
        };

        return view;
    }

    /**
     * Needs a connection; offline, it shows a toast and sends no request. Any loading dialog
     * already showing is hidden before a new one is shown. The call is queued with Retrofit, so
     * the views update later in the callback.
     */
    private void getData() {
        if (connectionDetector.isConnectingToInternet()) {
            if (M.pDialog != null && M.pDialog.isShowing()) {
                M.hideLoadingDialog();
            }
            M.showLoadingDialog(context);
            // The debug log holds the exact ids and dates sent, which helps when matching a
            // response to its request.
            Log.d(TAG, restid + " " + runid + " " + start_date + " " + end_date);
            APIServiceHeader.createService(context, AdminAPI.class)
                    .masterReport(restid, runid, start_date, end_date).enqueue(new Callback<MasterReportPojo>() {
                @Override
                public void onResponse(Call<MasterReportPojo> call, Response<MasterReportPojo> response) {

                    // A body that is null on a successful response leaves every view as it was,
                    // though the loading dialog is still hidden below.
                    if (response.isSuccessful()) {
                        MasterReportPojo data = response.body();
                        if (data != null) {
                            tvorder.setText("" + data.getTotal_order());
                            // The sales label and the gross label are both filled from
                            // total_sales_amount.
                            if (data.getTotal_sales_amount() != null && data.getTotal_sales_amount().trim().length() > 0) {
                                tvsales.setText(AppConst.currency + pf.setFormat("" + data.getTotal_sales_amount()));
                                tvgross.setText(AppConst.currency + pf.setFormat("" + data.getTotal_sales_amount()));
                            } else {
                                tvsales.setText(AppConst.currency + pf.setFormat("0"));
                                tvgross.setText(AppConst.currency + pf.setFormat("0"));
                            }
                            if (data.getTotal_tax() != null && data.getTotal_tax().trim().length() > 0) {
                                tvtax.setText(AppConst.currency + pf.setFormat("" + data.getTotal_tax()));
                            } else {
                                tvtax.setText(AppConst.currency + pf.setFormat("0"));
                            }
                            // Each amount goes through the same check: null or whitespace-only
                            // text becomes "0" before pf.setFormat, and AppConst.currency is put
                            // in front of the result.
                            if (data.getTotal_cash_in_amt() != null && data.getTotal_cash_in_amt().trim().length() > 0) {
                                tvcashin.setText(AppConst.currency + pf.setFormat("" + data.getTotal_cash_in_amt()));
                            } else {
                                tvcashin.setText(AppConst.currency + pf.setFormat("0"));
                            }
                            if (data.getTotal_cash_out_amt() != null && data.getTotal_cash_out_amt().trim().length() > 0) {
                                tvcashout.setText(AppConst.currency + pf.setFormat("" + data.getTotal_cash_out_amt()));
                            } else {
                                tvcashout.setText(AppConst.currency + pf.setFormat("0"));
                            }
                            if (data.getTotal_purchase_item_stock_price() != null && data.getTotal_purchase_item_stock_price().trim().length() > 0) {
                                tvitem.setText(AppConst.currency + pf.setFormat("" + data.getTotal_purchase_item_stock_price()));
                            } else {
                                tvitem.setText(AppConst.currency + pf.setFormat("0"));
                            }
                            if (data.getTotal_purchase_stock_price() != null && data.getTotal_purchase_stock_price().trim().length() > 0) {
                                tvrecipe.setText(AppConst.currency + pf.setFormat("" + data.getTotal_purchase_stock_price()));
                            } else {
                                tvrecipe.setText(AppConst.currency + pf.setFormat("0"));
                            }

                            // sales list
                            if (data.getPay_mode_sales() != null && data.getPay_mode_sales().size() > 0) {
                                llsale.setVisibility(View.VISIBLE);
                                setSales((ArrayList) data.getPay_mode_sales());
                            } else {
                                llsale.setVisibility(View.GONE);
                            }
                            // offers list
                            if (data.getOffer_data() != null && data.getOffer_data().size() > 0) {
                                lloffer.setVisibility(View.VISIBLE);
                                setOffer((ArrayList) data.getOffer_data());
                            } else {
                                lloffer.setVisibility(View.GONE);
                            }
                            // partial list
                            if (data.getPartial_pay_due() != null && data.getPartial_pay_due().size() > 0) {
                                llpartial.setVisibility(View.VISIBLE);
                                setPartial((ArrayList) data.getPartial_pay_due());
                            } else {
                                llpartial.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // On an HTTP error, only the status code and error body are logged, and
                        // the values from the previous load stay on screen.
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                    // Reached for both success and HTTP error, so the dialog shown before the call
                    // is always hidden once a response arrives.
                    M.hideLoadingDialog();
                }

                @Override
                public void onFailure(Call<MasterReportPojo> call, Throwable t) {
                    // On a network failure the message is logged and the dialog is hidden, with no
                    // message shown to the user.
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });


        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
        // This runs right after the request is queued, so the pull indicator stops before the data
        // arrives.
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    /**
     * Rebuilds the sales section from scratch: it removes the old rows, then inflates one tax_row
     * per entry, labelled with the pay type and showing the formatted sales amount. Entries are
     * skipped while the fragment has no activity, since a late response can arrive after it has
     * been detached.
     */
    void setSales(ArrayList<Pay_mode_sale> list) {
        llsale.removeAllViews();
        if (list != null && list.size() > 0) {
            int count = 0;
            for (Pay_mode_sale m : list) {
                if (getActivity() != null) {
                    count = count + 1;
                    //row
                    View childLayout = getActivity().getLayoutInflater().inflate(R.layout.tax_row, null);
                    LinearLayout ll = (LinearLayout) childLayout.findViewById(R.id.ll);
                    // Row ids count from 1 in list order, so the third entry gets id 3; each
                    // section starts its own count, so ids repeat across sections.
                    ll.setId(count);
                    if (ismob) {
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // setMargins and setPadding take pixel values, so these spacings change
                        // with screen density.
                        lp.setMargins(7, 5, 7, 0);
                        ll.setLayoutParams(lp);
                    }
                    ll.setPadding(5, 5, 5, 5);
                    TextView tvlabel = (TextView) childLayout.findViewById(R.id.tvtext);
                    tvlabel.setTypeface(AppConst.font_regular(context));
                    tvlabel.setTextColor(context.getResources().getColor(R.color.dark_grey));
                    // The size is given in dip here, so text looks the same size on any screen
                    // density.
                    tvlabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    TextView tvvalue = (TextView) childLayout.findViewById(R.id.tvvalue);
                    tvvalue.setTypeface(AppConst.font_regular(context));
                    tvvalue.setTextColor(context.getResources().getColor(R.color.dark_grey));
                    tvvalue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    tvlabel.setText(m.getType());
                    tvvalue.setText(AppConst.currency + pf.setFormat("" + m.getSales()));
                    // The inner ll view is what gets added to the section, not the inflated root
                    // it was found in.
                    llsale.addView(ll);
                }
            }
        }
    }

    /**
     * Same row building as setSales, but each row shows the offer name and its formatted discount
     * amount.
     */
    void setOffer(ArrayList<MasterReportPojo.Offer_data> list) {
        lloffer.removeAllViews();
        if (list != null && list.size() > 0) {
            int count = 0;
            for (MasterReportPojo.Offer_data m : list) {
                if (getActivity() != null) {
                    count = count + 1;
                    //row
                    View childLayout = getActivity().getLayoutInflater().inflate(R.layout.tax_row, null);
                    LinearLayout ll = (LinearLayout) childLayout.findViewById(R.id.ll);
                    ll.setId(count);
                    if (ismob) {
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.setMargins(7, 5, 7, 0);
                        ll.setLayoutParams(lp);
                    }
                    ll.setPadding(5, 5, 5, 5);
                    TextView tvlabel = (TextView) childLayout.findViewById(R.id.tvtext);
                    tvlabel.setTypeface(AppConst.font_regular(context));
                    tvlabel.setTextColor(context.getResources().getColor(R.color.dark_grey));
                    tvlabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    TextView tvvalue = (TextView) childLayout.findViewById(R.id.tvvalue);
                    tvvalue.setTypeface(AppConst.font_regular(context));
                    tvvalue.setTextColor(context.getResources().getColor(R.color.dark_grey));
                    tvvalue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    tvlabel.setText(m.getOffer_name());
                    tvvalue.setText(AppConst.currency + pf.setFormat("" + m.getDiscount_amt()));
                    lloffer.addView(ll);
                }
            }
        }
    }

    /**
     * Same row building as setSales, but each row shows the customer name and that customer's
     * formatted due amount.
     */
    void setPartial(ArrayList<MasterReportPojo.Partial_pay_due> list) {
        llpartial.removeAllViews();
        if (list != null && list.size() > 0) {
            int count = 0;
            for (MasterReportPojo.Partial_pay_due m : list) {
                if (getActivity() != null) {
                    count = count + 1;
                    //row
                    View childLayout = getActivity().getLayoutInflater().inflate(R.layout.tax_row, null);
                    LinearLayout ll = (LinearLayout) childLayout.findViewById(R.id.ll);
                    ll.setId(count);
                    if (ismob) {
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.setMargins(7, 5, 7, 0);
                        ll.setLayoutParams(lp);
                    }
                    ll.setPadding(5, 5, 5, 5);
                    TextView tvlabel = (TextView) childLayout.findViewById(R.id.tvtext);
                    tvlabel.setTypeface(AppConst.font_regular(context));
                    tvlabel.setTextColor(context.getResources().getColor(R.color.dark_grey));
                    tvlabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    TextView tvvalue = (TextView) childLayout.findViewById(R.id.tvvalue);
                    tvvalue.setTypeface(AppConst.font_regular(context));
                    tvvalue.setTextColor(context.getResources().getColor(R.color.dark_grey));
                    tvvalue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    tvlabel.setText(m.getCust_name());
                    tvvalue.setText(AppConst.currency + pf.setFormat("" + m.getDue_amt()));
                    llpartial.addView(ll);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Hides the shared loading dialog so that it does not stay on screen after the fragment is
        // destroyed while a request is still pending.
        M.hideLoadingDialog();
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the email item that onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_email_report, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.item_email) {

            // Builds a new full-screen dialog each time the item is picked, so the rows and
            // listeners are rebuilt from scratch on every open.
            final Dialog dialog = new Dialog(context, R.style.AppTheme_PopupOverlay);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.setContentView(R.layout.dialog_report_emails);
            llemail = (LinearLayout) dialog.findViewById(R.id.llemails);
            final EditText et = (EditText) dialog.findViewById(R.id.etemail);
            TextView tvsubmit = (TextView) dialog.findViewById(R.id.btnsubmit);
            ImageView ivclose = (ImageView) dialog.findViewById(R.id.ivclose);

            // elist is cleared before the stored addresses are added again, which keeps it in step
            // with the new dialog's rows. The stored value is split on commas, each part is
            // trimmed and blank parts are skipped, so "p, ,q" gives the two rows "p" and "q".
            // Duplicates in the stored value are not removed.
            elist.clear();
            String[] sp = M.getReportingemails(context).split(",");
            for (String s : sp) {
                if (s.trim().length() > 0) {
                    addItemRow(s.trim());
                }
            }

            tvsubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both dates are required, along with at least one listed address; when they
                    // are present, the addresses are joined with commas and the dialog is
                    // cancelled before the request is sent.
                    if (start_date != null && end_date != null) {
                        if (elist != null && elist.size() > 0) {
                            String bspList = TextUtils.join(",", elist);
                            dialog.cancel();
                            // Times and store name go as null; only the date range and the address
                            // list are filled.
                            sendEmail(start_date, end_date, null, null, null, bspList);
                        } else {
                            Toast.makeText(context, R.string.min_1_email, Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(context, R.string.empty_date, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // A typed space ends an entry. The trimmed text is added only when it is not
                    // already listed and contains both "@" and "."; the field is then cleared
                    // either way, so a rejected entry is thrown away. Clearing the field calls
                    // this method again with empty text, which has no space, so it does not loop.
                    if (et.getText().toString().contains(" ")) {
                        if (!elist.contains(et.getText().toString().trim())) {
                            if (charSequence.toString().contains(".") && charSequence.toString().contains("@")) {
                                addItemRow(et.getText().toString().trim());
                            }
                        }
                        et.setText("");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            ivclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the dialog without sending anything, and the typed rows are dropped;
                    // elist keeps them only until the dialog next opens.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
        // The base result is returned even when the email item was handled here.
        return super.onOptionsItemSelected(item);

    }

    private void addItemRow(String data) {

        // The loop body runs exactly once, so each call adds one row and one list entry; it relies
        // on llemail being set and the fragment being attached.
        for (int i = 0; i < 1; i++) {
            //row
            View childLayout = getActivity().getLayoutInflater().inflate(R.layout.add_row, null);
            final TextView tv = (TextView) childLayout.findViewById(R.id.tv);
            final ImageView ivdel = (ImageView) childLayout.findViewById(R.id.ivdel);

            tv.setText(data);
            // The tag keeps the row's address so that the delete handler can remove the matching
            // entry from elist.
            ivdel.setTag(data);
            //delete
            ivdel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ArrayList.remove(Object) drops only the first equal string. The text and the
                    // icon are then removed from their parent, while the row layout that held them
                    // stays inside llemail.
                    String id = ivdel.getTag().toString();
                    elist.remove(id);
                    ((LinearLayout) tv.getParent()).removeView(tv);
                    ((LinearLayout) view.getParent()).removeView(view);
                }
            });
            // Appended with no duplicate check; the typing handler checks for duplicates before it
            // calls this method.
            elist.add(data);
            llemail.addView(childLayout);
        }
    }

    /**
     * The parameters hide the fields of the same names, so the dates sent are the ones the caller
     * passes in. Offline, it shows a toast and sends no request.
     */
    private void sendEmail(String start_date, String end_date, String start_time, String end_time, String store_name, String email) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            // Sent as the fun argument along with the other request values.
            String fun = "sales";
            APIServiceHeader.createService(context, AdminAPI.class)
                    .sendReportEmail(restid, runid, start_date, end_date, start_time, end_time, store_name, email, fun).enqueue(new Callback<SendEmailPojo>() {
                @Override
                public void onResponse(Call<SendEmailPojo> call, retrofit2.Response<SendEmailPojo> response) {

                    if (response.isSuccessful()) {
                        SendEmailPojo data = response.body();
                        if (data != null) {
                            // On success the toast shows the server's send_email text as returned;
                            // a null body shows nothing.
                            Toast.makeText(context, data.getSend_email(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        // HTTP errors are only logged, so the user sees the loading dialog close
                        // with no message.
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                    M.hideLoadingDialog();
                }

                @Override
                public void onFailure(Call<SendEmailPojo> call, Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                    // On a network failure the message is logged under a different tag from the
                    // rest of the class.
                    M.hideLoadingDialog();
                }
            });


        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
        // Clears the same pull indicator as getData, which keeps the screen in the same state
        // whichever request ran last.
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }

    }

}
