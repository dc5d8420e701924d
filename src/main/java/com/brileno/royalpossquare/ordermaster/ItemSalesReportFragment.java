/*
 * Shows an item-wise sales report for a chosen date range and lets the user email that report.
 * onCreateView sets both date fields to today, stores today in yyyy-MM-dd form in start_date and
 * end_date, and loads the report at once. The date pickers then update both the shown text and
 * those two strings, and the search icon reloads the report with them. getData sends the
 * restaurant IDs and the two date strings to the itemSalesReport call and fills the list from the
 * returned rows. The options menu opens a dialog whose address rows are kept in elist, which
 * sendEmail joins with commas and sends with the same date range.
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

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.adapter.RItemSaleAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.RItemSalePojo;
import com.brileno.royalpossquare.model.SendEmailPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AdminAPI;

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

public class ItemSalesReportFragment extends Fragment {


    String TAG = "ItemSalesReportFragment";
    View view;
    Context context;
    EditText etstart, etend;
    ImageView ivsearch;
    RecyclerView rv;
    LinearLayout llemail;
    /**
     * Holds the addresses shown as rows in the email dialog; addItemRow appends to it and each
     * row's delete icon removes its own address.
     */
    ArrayList<String> elist = new ArrayList<>();
    ConnectionDetector connectionDetector;

    /**
     * defaultfmt gives the yyyy-MM-dd strings sent to the server and parsed for the end picker's
     * minimum, while dtfmt gives the readable text shown in the fields; both use the default
     * locale, and the server strings are passed through AppConst.arabicToEng after formatting.
     */
    SimpleDateFormat defaultfmt = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat dtfmt = new SimpleDateFormat("dd MMMM yyyy");
    /**
     * The range in yyyy-MM-dd form; these strings, not the field text, are what getData and
     * sendEmail send.
     */
    String start_date, end_date;
    /**
     * One calendar is shared by both pickers, so each picker opens on whichever date was picked
     * last, in either field.
     */
    Calendar dateAndTime = Calendar.getInstance();

    DatePickerDialog.OnDateSetListener startDateListener, endDateListener;
    /**
     * Read once in onCreateView and sent with every report and email request.
     */
    String restid, runid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The title is set only when the host activity's layout contains the collapsing toolbar.
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) getActivity().findViewById(R.id.toolbar_layout);
        if (collapsingToolbarLayout != null)
            collapsingToolbarLayout.setTitle(getString(R.string.report_item_wise_sales));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_item_sales_report, container, false);
        context = getActivity();
        connectionDetector = new ConnectionDetector(context);
        restid = M.getRestID(context);
        runid = M.getRestUniqueID(context);
        etstart = (EditText) view.findViewById(R.id.etstartdt);
        etstart.setTypeface(AppConst.font_regular(context));

        etend = (EditText) view.findViewById(R.id.etenddt);
        etend.setTypeface(AppConst.font_regular(context));
        ivsearch = (ImageView) view.findViewById(R.id.ivsearch);

        rv = (RecyclerView) view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);

        // Both fields start at today, and the end field copies the start text, so the first range
        // covers a single day.
        etstart.setText(dtfmt.format(new Date()));
        etend.setText(etstart.getText().toString());

        // Set before getData runs so the first request already has a complete range.
        start_date = AppConst.arabicToEng(defaultfmt.format(new Date()));
        end_date = start_date;

        // Loads today's report as soon as the view is built, before any user input.
        getData();

        etstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startDateListener is read only when the field is tapped, which is after
                // onCreateView has assigned it further down, so it is set by then.
                DatePickerDialog dpd = new DatePickerDialog(context, R.style.DatePickerTheme, startDateListener, dateAndTime.get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH), dateAndTime.get(Calendar.DAY_OF_MONTH));
                // Future dates cannot be chosen as a start.
                dpd.getDatePicker().setMaxDate(new Date().getTime());
                dpd.show();
            }
        });

        etend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dpd = new DatePickerDialog(context, R.style.DatePickerTheme, endDateListener, dateAndTime.get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH), dateAndTime.get(Calendar.DAY_OF_MONTH));
                // The end picker cannot go before the current start_date; if parsing fails, the
                // error is only logged and the picker opens without a minimum.
                if (start_date != null)
                    try {
                        dpd.getDatePicker().setMinDate(defaultfmt.parse(start_date).getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                dpd.show();
            }
        });

        ivsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only checks that the fields are not blank; the request itself uses start_date
                // and end_date, which are set in onCreateView and afterwards only replaced by the
                // pickers.
                if (etstart.getText().toString().trim().length() <= 0)
                    etstart.setError(getString(R.string.empty_start_date));
                else if (etend.getText().toString().trim().length() <= 0)
                    etend.setError(getString(R.string.empty_end_date));
                else
                    getData();
            }
        });

        startDateListener = new DatePickerDialog.OnDateSetListener() {
            // called when a date is picked in the dialog
            @Override
            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDayofMonth) {
                // selectedMonth is zero-based, as Calendar.MONTH is, so it is stored unchanged;
                // the calendar is updated first so both formats below read the picked day.
                dateAndTime.set(Calendar.YEAR, selectedYear);
                dateAndTime.set(Calendar.MONTH, selectedMonth);
                dateAndTime.set(Calendar.DAY_OF_MONTH, selectedDayofMonth);
                etstart.setText(dtfmt.format(dateAndTime.getTime()));
                // The shown text and start_date come from the same Calendar value, so the field
                // and the request always agree.
                start_date = AppConst.arabicToEng(defaultfmt.format(dateAndTime.getTime()));
            }
        };

        endDateListener = new DatePickerDialog.OnDateSetListener() {
            // called when a date is picked in the dialog
            @Override
            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDayofMonth) {
                dateAndTime.set(Calendar.YEAR, selectedYear);
                dateAndTime.set(Calendar.MONTH, selectedMonth);
                dateAndTime.set(Calendar.DAY_OF_MONTH, selectedDayofMonth);
                etend.setText(dtfmt.format(dateAndTime.getTime()));
                end_date = AppConst.arabicToEng(defaultfmt.format(dateAndTime.getTime()));
            }
        };

        return view;
    }

    /**
     * Requests the report for start_date to end_date and swaps in a new adapter on success; on an
     * error status, a null body, a failure or no connection, the list is hidden rather than
     * emptied.
     */
    private void getData() {
        if (connectionDetector.isConnectingToInternet()) {
            if (M.pDialog != null && M.pDialog.isShowing())
                M.hideLoadingDialog();
            M.showLoadingDialog(context);
            AdminAPI api = APIServiceHeader.createService(context, AdminAPI.class);
            Call<List<RItemSalePojo>> call = api.itemSalesReport(restid, runid, start_date, end_date);
            call.enqueue(new Callback<List<RItemSalePojo>>() {
                @Override
                public void onResponse(Call<List<RItemSalePojo>> call, Response<List<RItemSalePojo>> response) {
                    if (response.isSuccessful()) {
                        List<RItemSalePojo> plist = response.body();
                        if (plist != null) {
                            // A fresh adapter is built from each response; an empty list still
                            // leaves the list visible, just with no rows.
                            RItemSaleAdapter adapter = new RItemSaleAdapter(plist, context);
                            rv.setAdapter(adapter);
                            rv.setVisibility(View.VISIBLE);
                        } else {
                            rv.setVisibility(View.GONE);
                        }
                    } else {
                        int sc = response.code();
                        ResponseBody errBody = response.errorBody();
                        // Logs the status code; the error body object is concatenated as it is and
                        // not read.
                        Log.d(TAG, "error:" + sc + " " + errBody);
                        rv.setVisibility(View.GONE);
                    }
                    M.hideLoadingDialog();
                }

                @Override
                public void onFailure(Call<List<RItemSalePojo>> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                    rv.setVisibility(View.GONE);
                }
            });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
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

        // Only the email item opens the dialog; every item, this one included, then goes to the
        // superclass for the return value.
        if (item.getItemId() == R.id.item_email) {

            final Dialog dialog = new Dialog(context, R.style.AppTheme_PopupOverlay);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            dialog.setContentView(R.layout.dialog_report_emails);
            // llemail is a field because addItemRow adds rows to it; each opening of the dialog
            // points it at the new dialog's container.
            llemail = (LinearLayout) dialog.findViewById(R.id.llemails);
            final EditText et = (EditText) dialog.findViewById(R.id.etemail);
            TextView btnsubmit = (TextView) dialog.findViewById(R.id.btnsubmit);
            ImageView ivclose = (ImageView) dialog.findViewById(R.id.ivclose);
            // Saved addresses are one comma-separated string; blank pieces are skipped, so two
            // addresses with an empty piece between them yield two rows.
            String emails = M.getReportingemails(context);
            String[] array = emails.split(",");
            // elist is cleared here, so only the rows shown in this dialog are sent.
            elist.clear();
            for (String ll : array) {
                if (ll.trim().length() > 0) {
                    addItemRow(ll.trim());
                }
            }
            btnsubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both date strings must be set and at least one row must be present; the
                    // dialog is closed before the request starts, and store name, store type and
                    // shift are sent as null.
                    if (start_date != null && end_date != null) {
                        if (elist != null && elist.size() > 0) {
                            // Example: rows for two addresses become a single string with the two
                            // joined by one comma and no spaces.
                            String email_list = TextUtils.join(",", elist);
                            dialog.cancel();
                            sendEmail(start_date, end_date, null, null, null, email_list);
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
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // a typed space completes the address
                    if (et.getText().toString().contains(" ")) {
                        if (!elist.contains(et.getText().toString().trim())) {
                            if (s.toString().contains(".") && s.toString().contains("@"))
                                addItemRow((s + "").trim());
                        }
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

    /**
     * Inflates one row showing the address with a delete icon, then adds the address to elist and
     * the row to llemail; llemail must already point at the open dialog's container.
     */
    private void addItemRow(String email) {

        // The body runs exactly once per call.
        for (int i = 0; i < 1; i++) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.add_row, null);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            ImageView ivdel = (ImageView) view.findViewById(R.id.ivdel);
            tv.setText(email);
            // The icon's tag holds the address, so the click handler removes that exact string
            // from elist.
            ivdel.setTag(email);
            ivdel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String strcatname = ivdel.getTag().toString();
                    elist.remove(strcatname);
                    ((LinearLayout) tv.getParent()).removeView(tv);
                    ((LinearLayout) v.getParent()).removeView(v);
                }
            });
            elist.add(email);
            llemail.addView(view);
        }

    }


    /**
     * Asks the server to email the report for the given range to the comma-joined addresses,
     * tagging the request as the item-wise sales report; on success the server's send_email text
     * is shown as a toast.
     */
    private void sendEmail(String start_date, String end_date, String store_name, String store_types, String shift, String email_list) {

        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            AdminAPI api = APIServiceHeader.createService(context, AdminAPI.class);
            Call<SendEmailPojo> call = api.sendReportEmail(restid, runid, start_date, end_date, store_name, store_types, shift, email_list, "item_wise_sales_report");
            call.enqueue(new Callback<SendEmailPojo>() {
                @Override
                public void onResponse(Call<SendEmailPojo> call, Response<SendEmailPojo> response) {
                    if (response.isSuccessful()) {
                        SendEmailPojo email = response.body();
                        if (email != null) {
                            Toast.makeText(context, email.getSend_email(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        int sc = response.code();
                        ResponseBody errBody = response.errorBody();
                        // Error responses are only logged; the user sees no message for them.
                        Log.d(TAG, "error:" + sc + " " + errBody);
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
            // With no connection nothing is sent, and the address dialog, already cancelled, stays
            // closed.
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }


}
