/*
 * Loads the item purchase report for a date range from AdminAPI into a list, and lets the user
 * email the same report. onCreateView wires the views, sets both dates to today, loads data at
 * once, and reloads on the search icon or a swipe. The date pickers keep start_date and end_date
 * in yyyy-MM-dd form for requests while showing "dd MMMM yyyy" in the fields. The email menu item
 * opens a dialog whose address rows are kept in step with elist, seeded from the saved reporting
 * emails. Submitting joins elist with commas and passes it to sendEmail along with the current
 * dates.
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.adapter.RStockPurchaseAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.RPurchaseStockPojo;
import com.brileno.royalpossquare.model.SendEmailPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AdminAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportPurchaseItemFragment extends Fragment {

    Context context;
    View view;
    SwipeRefreshLayout srl;
    ImageView ivsearch;
    EditText etstart, etend;
    LinearLayout llemail;
    TextView tvnodata;
    Menu menu;
    DatePickerDialog.OnDateSetListener startDateListener, endDateListener;
    /**
     * Request-form dates; null until onCreateView sets them to today, after which only the pickers
     * change them.
     */
    String start_date = null, end_date = null;
    RecyclerView rv;
    RStockPurchaseAdapter adapter;
    /**
     * Mirrors the address rows shown in llemail: addItemRow adds to both, and a row's delete icon
     * removes its entry from both.
     */
    ArrayList<String> elist = new ArrayList<>();
    /**
     * defaultfmt gives the year-month-day form sent to the API; dtfmt gives the day, full month
     * name and year shown in the fields.
     */
    SimpleDateFormat defaultfmt = new SimpleDateFormat("yyyy-MM-dd"), dtfmt = new SimpleDateFormat("dd MMMM yyyy");
    /**
     * Shared by both pickers, so each picker opens on the last date chosen in either one, starting
     * from today.
     */
    Calendar dateAndTime = Calendar.getInstance();
    ConnectionDetector connectionDetector;
    /**
     * restid and runid stay null when AppConst.restaurant is null, and both requests then send
     * nulls.
     */
    String TAG = "ReportPurchaseItemFragment", restid, runid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_report_purchase_item, container, false);

        context = getActivity();
        connectionDetector = new ConnectionDetector(context);

        srl = view.findViewById(R.id.srl);
        tvnodata = view.findViewById(R.id.tvnodata);
        ivsearch = view.findViewById(R.id.ivsearch);

        rv = view.findViewById(R.id.rvpur_item);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);

        if (AppConst.restaurant != null) {
            restid = AppConst.restaurant.getId();
            runid = AppConst.restaurant.getRest_unique_id();
        }

        etstart = view.findViewById(R.id.etstartdt);
        etstart.setTypeface(AppConst.font_regular(context));
        etend = view.findViewById(R.id.etenddt);
        etend.setTypeface(AppConst.font_regular(context));

        // Only the request strings pass through AppConst.arabicToEng; the displayed text uses
        // dtfmt output directly.
        start_date = AppConst.arabicToEng(defaultfmt.format(new Date()));
        end_date = AppConst.arabicToEng(defaultfmt.format(new Date()));
        etstart.setText(dtfmt.format(new Date()));
        etend.setText(dtfmt.format(new Date()));

        // Loads today's report right away; getData needs only connectionDetector, the views and
        // the fields set above.
        getData();


        etstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startDateListener is read when the field is clicked, so it is already assigned
                // further down in this method by then.
                new DatePickerDialog(context, R.style.DatePickerTheme, startDateListener, dateAndTime
                        .get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH),
                        dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


        etend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(context, R.style.DatePickerTheme, endDateListener, dateAndTime
                        .get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH),
                        dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        ivsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields start filled with today's date, so these errors appear only if a
                // field has been emptied; getData itself sends start_date and end_date, not the
                // field text.
                if (etstart.getText().toString().trim().length() <= 0) {
                    etstart.setError(getString(R.string.empty_start_date));
                } else if (etend.getText().toString().trim().length() <= 0) {
                    etend.setError(getString(R.string.empty_end_date));
                } else {
                    getData();
                }
            }
        });

        // Updates the shown text and the request string together, so the two never disagree after
        // a pick.
        startDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {

                dateAndTime.set(Calendar.YEAR, year);
                dateAndTime.set(Calendar.MONTH, month);
                dateAndTime.set(Calendar.DAY_OF_MONTH, day);
                etstart.setText(dtfmt.format(dateAndTime
                        .getTime()));

                start_date = AppConst.arabicToEng(defaultfmt.format(dateAndTime.getTime()));

            }

        };

        endDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {

                dateAndTime.set(Calendar.YEAR, year);
                dateAndTime.set(Calendar.MONTH, month);
                dateAndTime.set(Calendar.DAY_OF_MONTH, day);
                etend.setText(dtfmt.format(dateAndTime
                        .getTime()));

                end_date = AppConst.arabicToEng(defaultfmt.format(dateAndTime.getTime()));

            }

        };

        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        return view;
    }

    private void getData() {
        // When offline, only a toast is shown and no request is made.
        if (connectionDetector.isConnectingToInternet()) {
            // Hides any loading dialog still showing before opening a new one, so repeated
            // searches do not stack dialogs.
            if (M.pDialog != null && M.pDialog.isShowing()) {
                M.hideLoadingDialog();
            }
            M.showLoadingDialog(context);

            AdminAPI api = APIServiceHeader.createService(context, AdminAPI.class);
            api.purchaseItemReport(restid, runid, start_date, end_date).enqueue(new Callback<List<RPurchaseStockPojo>>() {
                @Override
                public void onResponse(Call<List<RPurchaseStockPojo>> call, Response<List<RPurchaseStockPojo>> response) {
                    if (response.isSuccessful()) {
                        List<RPurchaseStockPojo> list = response.body();
                        // A null or empty body shows tvnodata instead of the list; a non-empty one
                        // gets a new adapter, replacing the previous results.
                        if (list != null && list.size() > 0) {
                            tvnodata.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);

                            adapter = new RStockPurchaseAdapter(list, context);
                            rv.setAdapter(adapter);

                        } else {
                            tvnodata.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                        }
                    } else {
                        // An HTTP error is only logged, so the previous results stay on screen.
                        int sc = response.code();
                        ResponseBody rb = response.errorBody();
                        Log.d(TAG, "error:" + sc + " " + rb);
                    }
                    // The loading dialog is closed in both the success and error branches.
                    M.hideLoadingDialog();
                }

                @Override
                public void onFailure(Call<List<RPurchaseStockPojo>> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
        // Runs right after the request is queued, so the swipe spinner stops before the response
        // arrives.
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Cleared first so only the email item from menu_email_report is shown while this fragment
        // is active.
        menu.clear();
        this.menu = menu;
        menuInflater.inflate(R.menu.menu_email_report, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // email report
        if (item.getItemId() == R.id.item_email) {

            final Dialog dialog = new Dialog(context, R.style.AppTheme_PopupOverlay);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setContentView(R.layout.dialog_report_emails);

            llemail = dialog.findViewById(R.id.llemails);
            final EditText et = dialog.findViewById(R.id.etemail);
            TextView tv = dialog.findViewById(R.id.btnsubmit);
            ImageView iv = dialog.findViewById(R.id.ivclose);

            // Stored addresses are comma separated; each part is trimmed and blank parts are
            // skipped, so a value with an empty part between two commas still yields only its two
            // real addresses.
            String s = M.getReportingemails(context);
            String[] sarr = s.split(",");

            // Rows and elist are reset every time the dialog opens, so they start from the stored
            // addresses only.
            llemail.removeAllViews();
            elist.clear();
            for (String es : sarr) {
                if (es.trim().length() > 0) {
                    addItemRow(es.trim());
                }
            }

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sending needs both dates and at least one address; otherwise a toast
                    // explains what is missing.
                    if (start_date != null && end_date != null) {
                        if (elist != null && elist.size() > 0) {
                            String emails = TextUtils.join(",", elist);

                            // The man and department arguments are always null for this report.
                            String sd = start_date, ed = end_date, sman = null, eman = null, dept = null;
                            Log.d(TAG, " " + sd + " " + ed + " " + emails);

                            // The dialog closes before the request starts, so the loading dialog
                            // is the only feedback while sending.
                            dialog.cancel();
                            sendEmail(sd, ed, sman, eman, dept, emails);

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
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(final CharSequence s, int start, int before, int count) {
                    // a space ends an address: add it if new and plausible, then clear the field
                    if (et.getText().toString().contains(" ")) {
                        if (!elist.contains(et.getText().toString().trim())) {
                            if (s.toString().contains(".") && s.toString().contains("@")) {
                                addItemRow(s.toString().trim());
                            }

                        }
                        et.setText("");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing with this icon sends nothing.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

        return super.onOptionsItemSelected(item);
    }

    private void addItemRow(String s) {
        for (int i = 0; i < 1; i++) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.add_row, null);
            final TextView tv = view.findViewById(R.id.tv);
            final ImageView ivdel = view.findViewById(R.id.ivdel);

            tv.setText(s);
            // The address is kept as the delete icon's tag so the click removes that exact string
            // from elist.
            ivdel.setTag(s);

            ivdel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String ss = ivdel.getTag().toString();
                    elist.remove(ss);

                    LinearLayout vtv = (LinearLayout) tv.getParent();
                    vtv.removeView(tv);

                    LinearLayout vg = (LinearLayout) v.getParent();
                    vg.removeView(v);

                }
            });

            // The list entry and the visible row are added together to keep elist and llemail in
            // step.
            elist.add(s);
            llemail.addView(view);
        }
    }

    private void sendEmail(String startdt, String enddt, String startman, String endman, String dept, String emaillist) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);

            AdminAPI adminAPI = APIServiceHeader.createService(context, AdminAPI.class);
            // Same online check and loading dialog as getData. The fixed "item_purchase_report"
            // argument names which report to email, and on success the server's send_email text is
            // shown as a toast.
            adminAPI.sendReportEmail(restid, runid, startdt, enddt, startman, endman, dept, emaillist, "item_purchase_report").enqueue(new Callback<SendEmailPojo>() {
                @Override
                public void onResponse(Call<SendEmailPojo> call, Response<SendEmailPojo> response) {

                    if (response.isSuccessful()) {

                        SendEmailPojo sep = response.body();
                        if (sep != null) {
                            Toast.makeText(context, sep.getSend_email(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        int statusCode = response.code();
                        ResponseBody err = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + err);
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
        // The swipe spinner is reset here too, independent of the email result.
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        // Hides the loading dialog so it does not outlive the fragment while a request is still
        // pending.
        M.hideLoadingDialog();
        super.onDestroy();
    }
}
