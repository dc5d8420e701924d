/*
 * Shows a balance report for a chosen date range fetched from a server, and lets the user email
 * that report to a list of addresses. onCreateView sets both dates to today, loads the report at
 * once, and wires the date pickers and search icon to getData. Each date is kept twice: as display
 * text in the EditTexts and as yyyy-MM-dd strings in start_date and end_date, which are what
 * requests send. The email menu item opens a dialog that fills elist and llemail through
 * addItemRow; its submit button joins elist and hands it to sendEmail. Both requests use restid
 * and runid, copied from AppConst.restaurant.
 */
package com.brileno.royalpossquare.ordermaster;

import android.app.DatePickerDialog;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.adapter.BalanceAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.model.BalReportPojo;
import com.brileno.royalpossquare.model.M;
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

public class BalanceReportFragment extends Fragment {
    View view;
    EditText etstart, etend;
    ImageView ivsearch;
    /**
     * API-format dates sent by getData and sendEmail; they stay null until onCreateView assigns
     * them, which is why the email menu checks for null.
     */
    String start_date = null, end_date = null;
    RecyclerView rv;
    Context context;
    ConnectionDetector connectionDetector;
    /**
     * defaultfmt builds the request strings and dtfmt builds the text shown in the date fields, so
     * one picked day yields two different strings.
     */
    java.text.SimpleDateFormat defaultfmt = new SimpleDateFormat("yyyy-MM-dd");
    java.text.SimpleDateFormat dtfmt = new SimpleDateFormat("dd MMMM yyyy");
    /**
     * One Calendar is shared by both pickers, so either dialog opens on whichever date was picked
     * last, start or end.
     */
    Calendar dateAndTime = Calendar.getInstance();
    SwipeRefreshLayout srl;
    String TAG = "BalanceReportFragment";
    /**
     * Set only when AppConst.restaurant is non-null; otherwise restid and runid stay null and are
     * passed as null to both service calls.
     */
    String restname, restid, runid;

    /**
     * Holds the addresses shown as rows in llemail; addItemRow appends to it and each row's delete
     * icon removes from it, so the two must change together.
     */
    ArrayList<String> elist = new ArrayList<>();
    LinearLayout llemail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is not invoked and the email item never appears.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_balance_report, container, false);
        new MemoryCache();
        context = getActivity();
        connectionDetector = new ConnectionDetector(context);
        if (AppConst.restaurant != null) {
            restname = AppConst.restaurant.getName();
            restid = AppConst.restaurant.getId();
            runid = AppConst.restaurant.getRest_unique_id();
        }
        srl = view.findViewById(R.id.srl);
        ivsearch = view.findViewById(R.id.ivsearch);
        rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // The list is laid out inside a scrolling parent, so its own nested scrolling is turned
        // off and its size is treated as fixed.
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);
        etstart = view.findViewById(R.id.etstartdt);
        etstart.setTypeface(AppConst.font_regular(context));
        etend = view.findViewById(R.id.etenddt);
        etend.setTypeface(AppConst.font_regular(context));
        // Only the request strings pass through AppConst.arabicToEng; the displayed text keeps the
        // locale's own digits.
        start_date = AppConst.arabicToEng(defaultfmt.format(new Date()));
        end_date = AppConst.arabicToEng(defaultfmt.format(new Date()));
        etstart.setText(dtfmt.format(new Date()));
        etend.setText(dtfmt.format(new Date()));
        // Loads today's report as soon as the view is built, before the user touches any control.
        getData();
        etstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the date held in dateAndTime, not on the date parsed from
                // this field's text.
                new DatePickerDialog(context, R.style.DatePickerTheme, startDateListener, dateAndTime.get(Calendar.YEAR),
                        dateAndTime.get(Calendar.MONTH), dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        etend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(context, R.style.DatePickerTheme, endDateListener, dateAndTime.get(Calendar.YEAR),
                        dateAndTime.get(Calendar.MONTH), dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        ivsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This checks only that the fields are non-empty; getData then sends start_date
                // and end_date, not the text in the fields.
                if (etstart.getText().toString().trim().length() <= 0) {
                    etstart.setError(getString(R.string.empty_start_date));
                } else if (etend.getText().toString().trim().length() <= 0) {
                    etend.setError(getString(R.string.empty_end_date));
                } else {
                    getData();
                }
            }
        });
        return view;
    }

    DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // DatePicker and Calendar.MONTH both count months from zero, so monthOfYear can be
            // stored as given, for example 2 for March.
            dateAndTime.set(Calendar.YEAR, year);
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            etstart.setText(dtfmt.format(dateAndTime.getTime()));
            start_date = AppConst.arabicToEng(defaultfmt.format(dateAndTime.getTime()));
        }
    };
    /**
     * Same as startDateListener but for the end field; nothing checks that the end date falls on
     * or after the start date.
     */
    DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            dateAndTime.set(Calendar.YEAR, year);
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            etend.setText(dtfmt.format(dateAndTime.getTime()));
            end_date = AppConst.arabicToEng(defaultfmt.format(dateAndTime.getTime()));
        }
    };


    /**
     * Sends restid, runid and the two request dates to AdminAPI.balanceReport asynchronously. On a
     * non-empty list it shows the list with a new BalanceAdapter, and on an empty list, an HTTP
     * error or a failure it hides the list; the loading dialog is closed in each case.
     */
    private void getData() {

        Log.d(TAG, start_date + " " + end_date);
        if (connectionDetector.isConnectingToInternet()) {
            // Any loading dialog still open from an earlier search is closed first, so repeated
            // taps do not stack dialogs.
            if (M.pDialog != null) {
                if (M.pDialog.isShowing()) {
                    M.hideLoadingDialog();
                }
            }
            M.showLoadingDialog(context);
            AdminAPI service = APIServiceHeader.createService(context, AdminAPI.class);
            Call<List<BalReportPojo>> call = service.balanceReport(restid, runid, start_date, end_date);
            call.enqueue(new Callback<List<BalReportPojo>>() {
                @Override
                public void onResponse(Call<List<BalReportPojo>> call, Response<List<BalReportPojo>> response) {
                    if (response.isSuccessful()) {
                        List<BalReportPojo> finallist = response.body();
                        // A null body and an empty list are treated alike: the list is hidden, and
                        // the previous adapter stays set but invisible.
                        if (finallist != null && finallist.size() > 0) {
                            rv.setVisibility(View.VISIBLE);
                            BalanceAdapter ca = new BalanceAdapter(finallist, context);
                            rv.setAdapter(ca);

                        } else {
                            rv.setVisibility(View.GONE);
                        }

                    } else {
                        rv.setVisibility(View.GONE);
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);

                    }
                    M.hideLoadingDialog();

                }

                @Override
                public void onFailure(Call<List<BalReportPojo>> call, Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                    rv.setVisibility(View.GONE);
                    M.hideLoadingDialog();

                }

            });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
        // The refresh indicator is cleared right after the request is queued, not when the
        // response arrives.
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);

        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_email_report, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The email dialog opens only once both request dates exist; otherwise a toast asks for
        // dates.
        if (id == R.id.item_email) {
            if ((start_date != null) && (end_date != null)) {
                final android.app.Dialog dialog = new android.app.Dialog(context, R.style.AppTheme_PopupOverlay);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The window is made full-screen and untitled before the content view is set.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.setContentView(R.layout.dialog_report_emails);
                llemail = dialog.findViewById(R.id.llemails);
                final EditText et = dialog.findViewById(R.id.etemail);
                TextView tvsubmit = dialog.findViewById(R.id.btnsubmit);
                // The address rows are rebuilt from the saved reporting emails each time the
                // dialog opens; that string is split on commas and blank parts are skipped, so "a,
                // ,b" yields the two rows "a" and "b".
                elist.clear();
                String[] emails = M.getReportingemails(context).split(",");
                for (String email : emails) {
                    if (email.trim().length() > 0) {
                        addItemRow(email.trim());
                    }
                }
                tvsubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (elist != null && elist.size() > 0) {
                            // The addresses are sent as one comma-joined string, in the order
                            // their rows were added.
                            String mails = TextUtils.join(",", elist);
                            String fdate = start_date;
                            String tdate = end_date;
                            Log.d(TAG, fdate + " " + tdate + " " + mails);
                            dialog.cancel();
                            // The dialog is closed before the request starts; the three null
                            // arguments fill sendEmail's unused parameters.
                            sendEmail(fdate, tdate, null, null, null, mails);
                        } else {
                            Toast.makeText(context, R.string.min_1_email, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                et.addTextChangedListener(new TextWatcher() {
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Typing a space commits the entry: the trimmed text is added only if it
                        // is not already in elist and contains both "@" and ".". The field is
                        // cleared either way, and that clearing calls this method again with empty
                        // text, which has no space, so it does not loop.
                        if (et.getText().toString().contains(" ")) {
                            if (!elist.contains(et.getText().toString().trim())) {
                                if (s.toString().contains(".") && s.toString().contains("@")) {
                                    addItemRow(et.getText().toString().trim());
                                }
                            }
                            et.setText("");
                        }
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    public void afterTextChanged(Editable s) {

                    }
                });
                dialog.show();
            } else {
                Toast.makeText(context, R.string.empty_date, Toast.LENGTH_SHORT).show();
            }

        }
        // The superclass result is returned even when the email item was handled here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds one removable row for address s to llemail and adds s to elist. llemail must already
     * point at the open dialog's layout, so this is called only from onOptionsItemSelected. The
     * loop body runs exactly once.
     */
    private void addItemRow(String s) {
        for (int newQty = 0; newQty < 1; newQty++) {
            final View addView = getActivity().getLayoutInflater().inflate(R.layout.add_row, null);
            final TextView tv = addView.findViewById(R.id.tv);
            tv.setTypeface(AppConst.font_regular(context));
            final ImageView ivdel = addView.findViewById(R.id.ivdel);
            tv.setText(s);
            ivdel.setTag(s);
            ivdel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The address is read back from the icon's tag, set in this method. The text
                    // view and the icon are then each removed from their parent LinearLayout.
                    String email = ivdel.getTag().toString();
                    elist.remove(email);
                    ((LinearLayout) tv.getParent()).removeView(tv);
                    ((LinearLayout) v.getParent()).removeView(v);
                }
            });
            elist.add(s);
            llemail.addView(addView);
        }
    }

    /**
     * Posts the date range, the comma-joined addresses and the report type "balance" to
     * AdminAPI.sendReportEmail. On success it shows the server's send_email text as a toast, and
     * it closes the loading dialog on every outcome.
     */
    private void sendEmail(String fd, String td, String nouse1, String nouse2, String nouse3, String mails) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            AdminAPI service = APIServiceHeader.createService(context, AdminAPI.class);
            Call<SendEmailPojo> call = service.sendReportEmail(restid, runid, fd, td, nouse1, nouse2, nouse3, mails, "balance");
            call.enqueue(new Callback<SendEmailPojo>() {
                @Override
                public void onResponse(Call<SendEmailPojo> call, Response<SendEmailPojo> response) {
                    if (response.isSuccessful()) {
                        SendEmailPojo ps = response.body();
                        if (ps != null) {
                            Toast.makeText(context, ps.getSend_email(), Toast.LENGTH_SHORT).show();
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
                    Log.d("response:", "fail:" + t.getMessage());
                    M.hideLoadingDialog();

                }

            });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
        // As in getData, the refresh indicator is cleared as soon as the request is queued.
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);

        }
    }

    @Override
    public void onDestroy() {
        // Closes any loading dialog still showing so it does not outlive the fragment while a
        // request is pending.
        M.hideLoadingDialog();
        super.onDestroy();
    }


}
