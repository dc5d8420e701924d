/*
 * Shows a sales report for one combination of weekday, month and year. Spinners choose the three
 * values. The first load, a search tap or a swipe refresh turns the selection into a 1-based day
 * number, an entry of eng_Months and a year, then calls dailyReport. The response fills the order
 * count, the sales and cash totals, one row per payment mode and a top-dish list. Only a report
 * that comes back with a body stores its selection in seld/selm/sely, and both the "more" link and
 * the email option send those stored values, not the current spinner values. The email dialog
 * collects addresses in elist and sends them joined by commas.
 */
package com.brileno.royalpossquare.ordermaster;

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
import android.widget.ArrayAdapter;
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MonthlyDayReportFragment extends Fragment implements View.OnClickListener {
    /**
     * The image views sit beside the spinners and open their dropdowns. ivsearch starts a request
     * for the current selection.
     */
    ImageView ivspnmon, ivspnday, ivspnyear, ivsearch;
    TextView tvsales, tvorder, tvmore, tvin, tvout;
    Spinner spnday, spnmon, spnyear;
    LinearLayout llsales, llemail, lltopdish;
    SwipeRefreshLayout srl;
    Boolean ismob;
    Menu menu;
    ConnectionDetector connectionDetector;
    PrintFormat pf;
    Context context;
    RecyclerView rvdish;
    String restid, runid;
    /**
     * Month names from the txt_* strings, indexed by the selected month's position in mlist. This
     * value is what gets sent to the server, while the spinner shows the separate january…december
     * strings.
     */
    String[] eng_Months;
    String TAG = "MonthlyDayReport";
    /**
     * list holds the weekday labels shown in spnday and mlist the month labels shown in spnmon.
     * Both are rebuilt in setSpinner and used to map a selected label back to its position.
     */
    List<String> list = new ArrayList<>();
    List<String> mlist = new ArrayList<>();
    /**
     * Selection of the last report that returned a body. These stay null until then, so tvmore or
     * email used before the first success pass nulls.
     */
    String seld = null, selm = null, sely = null;
    /**
     * Addresses currently listed in the email dialog. It is cleared and refilled each time the
     * dialog opens.
     */
    ArrayList<String> elist = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_report_by_day, container, false);

        // ismob is true when the portrait_only resource is set. setSales reads it to give each
        // payment row margins.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            ismob = true;
        } else
            ismob = false;

        new MemoryCache();
        context = getActivity();
        connectionDetector = new ConnectionDetector(context);
        pf = new PrintFormat(context);
        // With no AppConst.restaurant, restid and runid stay null and are passed as null to both
        // API calls.
        if (AppConst.restaurant != null) {
            restid = AppConst.restaurant.getId();
            runid = AppConst.restaurant.getRest_unique_id();
        }

        // This must be filled before setSpinner runs, because setSpinner indexes it at once for
        // the first request.
        eng_Months = new String[]{getString(R.string.txt_january), getString(R.string.txt_february),
                getString(R.string.txt_march), getString(R.string.txt_april),
                getString(R.string.txt_may), getString(R.string.txt_june),
                getString(R.string.txt_july), getString(R.string.txt_august),
                getString(R.string.txt_september), getString(R.string.txt_october),
                getString(R.string.txt_november), getString(R.string.txt_december)};

        spnday = view.findViewById(R.id.spnday);
        spnmon = view.findViewById(R.id.spnmonth);
        spnyear = view.findViewById(R.id.spnyear);
        tvorder = view.findViewById(R.id.tvorder);
        tvsales = view.findViewById(R.id.tvsales);
        tvmore = view.findViewById(R.id.tvmore);
        tvin = view.findViewById(R.id.tvcashin);
        tvout = view.findViewById(R.id.tvcashout);
        lltopdish = view.findViewById(R.id.lltopdish);
        llsales = view.findViewById(R.id.llsales);
        ivspnday = view.findViewById(R.id.ivspnday);
        ivspnmon = view.findViewById(R.id.ivspnmonth);
        ivspnyear = view.findViewById(R.id.ivspnyear);
        ivsearch = view.findViewById(R.id.ivsearch);
        srl = view.findViewById(R.id.srl);
        rvdish = view.findViewById(R.id.rvdish);
        rvdish.setLayoutManager(new LinearLayoutManager(context));
        rvdish.setHasFixedSize(true);

        // setSpinner also fires the first getData. Every view that getData or its callback touches
        // (srl, the text views, rvdish, lltopdish, llsales) must be looked up before this call.
        setSpinner();

        ivspnday.setOnClickListener(this);
        ivspnmon.setOnClickListener(this);
        ivspnyear.setOnClickListener(this);
        ivsearch.setOnClickListener(this);
        tvmore.setOnClickListener(this);

        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The day number is the 1-based position in list. For example, the third label
                // (Wednesday) gives "3".
                int d = list.indexOf(spnday.getSelectedItem()) + 1;
                int index = mlist.indexOf(spnmon.getSelectedItem());
                // The month's position in the displayed list picks the matching eng_Months entry.
                // For example, position 0 gives the txt_january string.
                String m = eng_Months[index];
                Log.d(TAG, d + " " + m + " " + spnyear.getSelectedItem());
                getData(d + "", m + "", spnyear.getSelectedItem() + "");
            }
        });
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the email menu item never appears.
        this.setHasOptionsMenu(true);
    }

    /**
     * Fills all three spinners, preselects today's month, year and weekday, and then requests the
     * report for that selection.
     */
    private void setSpinner() {
        ArrayList<Integer> ylist = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        int y = cal.get(Calendar.YEAR);
        int m = cal.get(Calendar.MONTH);

        // For a current year Y the entries run from Y-5 to Y+5, eleven in all, so Y sits at index
        // 5.
        for (int i = y - 5; i <= y + 5; i++)
            ylist.add(i);

        ArrayAdapter<Integer> yadapter = new ArrayAdapter<Integer>(context, R.layout.spinner_text_row, R.id.txt, ylist);
        spnyear.setAdapter(yadapter);
        // y is autoboxed to an Integer, so indexOf matches the Integer entries of ylist.
        spnyear.setSelection(ylist.indexOf(y));

        String[] months = {getString(R.string.january), getString(R.string.february),
                getString(R.string.march), getString(R.string.april), getString(R.string.may),
                getString(R.string.june), getString(R.string.july), getString(R.string.august),
                getString(R.string.september), getString(R.string.october), getString(R.string.november),
                getString(R.string.december)
        };

        ArrayAdapter<String> madapter = new ArrayAdapter<String>(context, R.layout.spinner_text_row, R.id.txt, months);
        spnmon.setAdapter(madapter);
        // Calendar.MONTH counts from 0 for January, which matches the order of the months array.
        spnmon.setSelection(m);

        String[] days = {getString(R.string.monday), getString(R.string.tuesday),
                getString(R.string.wednesday), getString(R.string.thursday),
                getString(R.string.friday), getString(R.string.saturday), getString(R.string.sunday)
        };
        list.clear();
        // The list is replaced by a copy of days, so index 0 is Monday and index 6 is
        // Sunday.
        list = new ArrayList<>(Arrays.asList(days));

        mlist.clear();
        // Copy of the month labels in adapter order, used by every selection-to-index lookup.
        mlist = new ArrayList<>(Arrays.asList(months));

        ArrayAdapter<String> dadapter = new ArrayAdapter<String>(context, R.layout.spinner_text_row, R.id.txt, days);
        spnday.setAdapter(dadapter);

        // "EEEE" gives the full weekday name in the default locale. Today is preselected only if
        // that name equals one of the day string resources.
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE");
        String today = simpleDateformat.format(new Date());
        spnday.setSelection(list.indexOf(today));

        // Same derivation as the search and refresh paths, applied to the preselected values.
        int d = list.indexOf(spnday.getSelectedItem()) + 1;
        int index = mlist.indexOf(spnmon.getSelectedItem());
        String month = eng_Months[index];
        Log.d(TAG, d + " " + month + " " + spnyear.getSelectedItem());
        getData(d + "", month + "", spnyear.getSelectedItem() + "");//today
    }

    @Override
    public void onClick(View v) {
        if (v == ivspnday) {
            spnday.performClick();
        } else if (v == ivspnmon) {
            spnmon.performClick();
        } else if (v == ivspnyear) {
            spnyear.performClick();
        } else if (v == ivsearch) {
            int d = list.indexOf(spnday.getSelectedItem()) + 1;
            int index = mlist.indexOf(spnmon.getSelectedItem());
            String m = eng_Months[index];
            Log.d(TAG, d + " " + m + " " + spnyear.getSelectedItem());
            getData(d + "", m + "", spnyear.getSelectedItem() + "");
        } else if (v == tvmore) {
            // Passes the last successfully loaded selection. If the spinners were changed without
            // a successful reload, the values can differ from what is shown.
            Intent i = new Intent(context, SortDishActivity.class);
            i.putExtra("Day", seld);
            i.putExtra("Month", selm);
            i.putExtra("Year", sely);
            startActivity(i);
        }
    }

    /**
     * Shows one loading dialog, enqueues dailyReport with the arguments in year, month, day order,
     * and lets the callback fill the views and hide the dialog. With no connection it only shows a
     * toast.
     */
    private void getData(String d, String m, String y) {
        if (connectionDetector.isConnectingToInternet()) {
            // Any dialog still open from an earlier request is hidden first, so only one is on
            // screen.
            if (M.pDialog != null && M.pDialog.isShowing()) {
                M.hideLoadingDialog();
            }
            M.showLoadingDialog(context);

            Call<ReportPojo> call = APIServiceHeader
                    .createService(context, AdminAPI.class)
                    .dailyReport(restid, runid, y, m, d);
            call.enqueue(new Callback<ReportPojo>() {
                @Override
                public void onResponse(Call<ReportPojo> call, Response<ReportPojo> response) {
                    if (response.isSuccessful()) {
                        ReportPojo data = response.body();
                        if (data != null) {
                            // The selection is stored only when a body arrives. A failed or empty
                            // response keeps the previous values for tvmore and email.
                            seld = d;
                            selm = m;
                            sely = y;
                            tvorder.setText("" + data.getTotal_orders());
                            tvsales.setText(pf.setFormat("" + data.getTotal_sales_amount()));
                            tvout.setText(pf.setFormat("" + data.getCash_out()));
                            tvin.setText(pf.setFormat("" + data.getCash_in()));

                            // The payment-mode rows are rebuilt only when the list is present. If
                            // it is null, the rows from the previous report stay visible.
                            if (data.getPay_mode_sales() != null)
                                setSales((ArrayList<Pay_mode_sale>) data.getPay_mode_sales());

                            // The top-dish section is hidden for an empty list and replaced with a
                            // fresh adapter otherwise.
                            if (data.getDish_list().size() > 0) {
                                lltopdish.setVisibility(View.VISIBLE);
                                TopDishAdapter adapter = new TopDishAdapter(data.getDish_list(), context);
                                rvdish.setAdapter(adapter);
                            } else
                                lltopdish.setVisibility(View.GONE);
                        }
                    } else {
                        int code = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + code + " " + errorBody);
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

        // The refresh spinner stops right after the call is enqueued, not when the response
        // arrives. The loading dialog covers the wait.
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    /**
     * Clears llsales and adds one styled row per payment mode, showing its type and its formatted
     * sales. A null or empty list leaves the section empty. Rows are skipped while the fragment
     * has no activity.
     */
    void setSales(ArrayList<Pay_mode_sale> list) {
        llsales.removeAllViews();
        if (list != null && list.size() > 0) {
            int pos = 0;
            for (Pay_mode_sale p : list) {
                pos++;
                if (getActivity() != null) {
                    View rowView = getActivity().getLayoutInflater().inflate(R.layout.tax_row, null);
                    LinearLayout ll = (LinearLayout) rowView.findViewById(R.id.ll);
                    // Rows get ids 1, 2, 3… in list order.
                    ll.setId(pos);

                    // Margins are set only on portrait-only devices. Padding below applies
                    // everywhere.
                    if (ismob) {
                        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        llp.setMargins(7, 5, 7, 0);
                        ll.setLayoutParams(llp);
                    }
                    ll.setPadding(5, 5, 5, 5);

                    TextView tvtext = (TextView) rowView.findViewById(R.id.tvtext);
                    tvtext.setTypeface(AppConst.font_regular(context));
                    tvtext.setTextColor(context.getResources().getColor(R.color.dark_grey));
                    tvtext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

                    TextView tvvalue = (TextView) rowView.findViewById(R.id.tvvalue);
                    tvvalue.setTypeface(AppConst.font_regular(context));
                    tvvalue.setTextColor(context.getResources().getColor(R.color.dark_grey));
                    tvvalue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

                    tvtext.setText(p.getType());
                    tvvalue.setText(pf.setFormat(p.getSales() + ""));
                    llsales.addView(ll);
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        this.menu = menu;
        inflater.inflate(R.menu.menu_email_report, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens a full-screen dialog with one removable row per address and a field for typing new
        // ones.
        if (item.getItemId() == R.id.item_email) {
            final Dialog dialog = new Dialog(context, R.style.AppTheme_PopupOverlay);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setContentView(R.layout.dialog_report_emails);
            llemail = dialog.findViewById(R.id.llemails);
            EditText etemail = dialog.findViewById(R.id.etemail);
            TextView btnsubmit = dialog.findViewById(R.id.btnsubmit);
            ImageView ivclose = dialog.findViewById(R.id.ivclose);

            // Rows are rebuilt from the stored comma-separated string. Blank pieces, such as those
            // left by a trailing comma, are skipped.
            elist.clear();
            String emails = M.getReportingemails(context);
            String[] email = emails.split(",");

            for (String s : email) {
                if (s.trim().length() > 0)
                    addItemRow(s.trim());
            }

            btnsubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At least one address is required. The dialog is closed before the send
                    // request starts.
                    if (elist != null && elist.size() > 0) {
                        String eadd = TextUtils.join(",", elist);

                        dialog.cancel();
                        sendEmail(eadd);
                    } else
                        Toast.makeText(context, R.string.min_1_email, Toast.LENGTH_SHORT).show();
                }
            });

            etemail.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A space works as a separator. When the field contains one, the trimmed text
                    // is added if it is not already listed and contains both "." and "@". The
                    // field is then cleared either way, and that clearing fires this listener
                    // again with empty text, which does nothing.
                    if (etemail.getText().toString().contains(" ")) {
                        if (!elist.contains(etemail.getText().toString().trim())) {
                            if (s.toString().contains(".") && s.toString().contains("@"))
                                addItemRow(etemail.getText().toString().trim());
                        }
                        etemail.setText("");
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
        // Returns the superclass result for every item, including the email item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The loop runs once. It adds the address to elist and a row to llemail, which is set only
     * while the dialog is being built. The row's delete icon removes the address by its tag and
     * detaches the row's views.
     */
    private void addItemRow(String email) {
        for (int i = 0; i < 1; i++) {// add row
            View rowView = getActivity().getLayoutInflater().inflate(R.layout.add_row, null);
            final TextView tv = (TextView) rowView.findViewById(R.id.tv);
            final ImageView ivdel = (ImageView) rowView.findViewById(R.id.ivdel);
            tv.setText(email);
            ivdel.setTag(email);

            ivdel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tag = ivdel.getTag().toString();
                    // remove(Object) drops only the first equal entry. Duplicates cannot occur
                    // when addresses are added through the text field.
                    elist.remove(tag);
                    ((LinearLayout) tv.getParent()).removeView(tv);
                    ((LinearLayout) v.getParent()).removeView(v);
                }
            });
            elist.add(email);
            llemail.addView(rowView);
        }
    }

    /**
     * Sends the last loaded day, month and year as a "month_day" report to the given comma-joined
     * addresses, passing null for two other parameters. The server's send_email text is shown as a
     * toast.
     */
    private void sendEmail(String email) {

        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            Call<SendEmailPojo> call = APIServiceHeader
                    .createService(context, AdminAPI.class)
                    .sendReportEmail(restid, runid, null, null, sely, selm, seld, email, "month_day");
            call.enqueue(new Callback<SendEmailPojo>() {
                @Override
                public void onResponse(Call<SendEmailPojo> call, Response<SendEmailPojo> response) {
                    if (response.isSuccessful()) {
                        SendEmailPojo data = response.body();
                        if (data != null) {
                            Toast.makeText(context, data.getSend_email(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        int code = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + code + " " + errorBody);
                    }
                    M.hideLoadingDialog();
                }

                @Override
                public void onFailure(Call<SendEmailPojo> call, Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });

        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
        // Same refresh handling as getData, so a swipe in progress is stopped here too.
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        // Hides a loading dialog left by a pending call so it does not stay on screen after the
        // fragment is gone.
        M.hideLoadingDialog();
        super.onDestroy();
    }
}
