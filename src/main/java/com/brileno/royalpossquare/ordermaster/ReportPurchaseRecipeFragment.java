/*
 * Shows a restaurant's recipe-item purchase report for a chosen date range and can email that
 * report to a list of addresses. onCreateView wires the date fields, search icon and swipe
 * refresh, then loads today's report at once; each of these calls getData, which requests the
 * report for the current start_date and end_date and fills the RecyclerView or shows the
 * empty-state text. The email menu item opens a dialog whose address rows are kept in step with
 * elist by addItemRow, and submitting it passes the joined addresses and the same two dates to
 * sendEmail. Both requests go out only when ConnectionDetector reports a connection.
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

public class ReportPurchaseRecipeFragment extends Fragment {

    View view;
    Context context;
    SwipeRefreshLayout srl;
    ImageView ivsearch;
    RecyclerView rv;
    ConnectionDetector connectionDetector;
    String TAG = "ReportPurchaseRecipeFragment";
    EditText etstart, etend;
    String restid, runid;
    DatePickerDialog.OnDateSetListener startDateListener;
    DatePickerDialog.OnDateSetListener endDateListener;

    /**
     * Dates sent to the server in the defaultfmt pattern; they start as today and change only
     * through the date pickers, not through the text in the fields.
     */
    String start_date = null, end_date = null;
    /**
     * defaultfmt builds the request values and dtfmt builds the day, full month name and year
     * shown in the fields, so display and request strings always come from the same Date.
     */
    SimpleDateFormat defaultfmt = new SimpleDateFormat("yyyy-MM-dd"),
            dtfmt = new SimpleDateFormat("dd MMMM yyyy");
    /**
     * One Calendar is shared by both pickers, so either picker opens on whichever date was chosen
     * last in either field.
     */
    Calendar dateAndTime = Calendar.getInstance();
    TextView tvnodata;
    Menu menu;
    LinearLayout llemail;
    /**
     * Mirrors the address rows currently in llemail; it is the only source for the emails sent on
     * submit.
     */
    ArrayList<String> elist = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_report_purchase_recipe, container, false);
        context = getActivity();
        connectionDetector = new ConnectionDetector(context);
        srl = view.findViewById(R.id.srl);
        tvnodata = view.findViewById(R.id.tvnodata);
        ivsearch = view.findViewById(R.id.ivsearch);
        rv = view.findViewById(R.id.rvpur_recipe);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);
        // With no AppConst.restaurant, restid and runid stay null and are still passed to both
        // requests.
        if (AppConst.restaurant != null) {
            restid = AppConst.restaurant.getId();
            runid = AppConst.restaurant.getRest_unique_id();
        }
        etstart = view.findViewById(R.id.etstartdt);
        etstart.setTypeface(AppConst.font_regular(context));
        etend = view.findViewById(R.id.etenddt);
        etend.setTypeface(AppConst.font_regular(context));
        // Both ends start at today, so the first load covers a single day.
        start_date = AppConst.arabicToEng(defaultfmt.format(new Date()));
        end_date = AppConst.arabicToEng(defaultfmt.format(new Date()));
        etstart.setText(dtfmt.format(new Date()));
        etend.setText(dtfmt.format(new Date()));
        // Initial load runs before any listener is attached, using the default dates set above.
        getData();
        etstart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new DatePickerDialog(context, R.style.DatePickerTheme, startDateListener, dateAndTime.get(Calendar.YEAR),
                        dateAndTime.get(Calendar.MONTH),
                        dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        etend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new DatePickerDialog(context, R.style.DatePickerTheme, endDateListener, dateAndTime.get(Calendar.YEAR),
                        dateAndTime.get(Calendar.MONTH),
                        dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        ivsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are filled with defaults and the pickers only replace text, so these
                // errors show only if a field's text has become empty.
                if (etstart.getText().toString().trim().length() <= 0)
                    etstart.setError(getString(R.string.empty_start_date));
                else if (etend.getText().toString().trim().length() <= 0)
                    etend.setError(getString(R.string.empty_end_date));
                else
                    getData();
            }
        });

        // Assigning the listeners after the click handlers is fine because they are read only when
        // a field is tapped, after this method has returned.
        startDateListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                dateAndTime.set(Calendar.YEAR, year);
                dateAndTime.set(Calendar.MONTH, monthOfYear);
                dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                etstart.setText(dtfmt.format(dateAndTime.getTime()));
                start_date = AppConst.arabicToEng(defaultfmt.format(dateAndTime.getTime()));
            }
        };
        endDateListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                dateAndTime.set(Calendar.YEAR, year);
                dateAndTime.set(Calendar.MONTH, monthOfYear);
                dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                etend.setText(dtfmt.format(dateAndTime.getTime()));
                end_date = AppConst.arabicToEng(defaultfmt.format(dateAndTime.getTime()));
            }
        };

        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            public void onRefresh() {
                getData();
            }
        });
        return view;
    }

    private void getData() {

        if (connectionDetector.isConnectingToInternet()) {
            // Any showing M.pDialog is hidden before M.showLoadingDialog is called again, so a
            // refresh started while a load is pending does not open a second one.
            if (M.pDialog != null && M.pDialog.isShowing())
                M.hideLoadingDialog();
            M.showLoadingDialog(context);
            APIServiceHeader.createService(context, AdminAPI.class)
                    .purchaseRecipeReport(restid, runid, start_date, end_date)
                    .enqueue(new Callback<List<RPurchaseStockPojo>>() {
                        @Override
                        public void onResponse(Call<List<RPurchaseStockPojo>> call, Response<List<RPurchaseStockPojo>> response) {
                            // Only a successful response changes the views; an HTTP error or a
                            // failure leaves the previous list or empty-state text on screen and
                            // only logs.
                            if (response.isSuccessful()) {
                                List<RPurchaseStockPojo> purchaseSaleReportPojo = response.body();
                                // A null body and an empty list are treated alike: the list is
                                // hidden and the no-data text shown.
                                if (purchaseSaleReportPojo != null && purchaseSaleReportPojo.size() > 0) {
                                    tvnodata.setVisibility(View.GONE);
                                    rv.setVisibility(View.VISIBLE);
                                    // A new adapter is built for every load, replacing the earlier
                                    // results outright.
                                    RStockPurchaseAdapter adapter = new RStockPurchaseAdapter(purchaseSaleReportPojo, context);
                                    rv.setAdapter(adapter);
                                } else {
                                    tvnodata.setVisibility(View.VISIBLE);
                                    rv.setVisibility(View.GONE);
                                }
                            } else {
                                int code = response.code();
                                ResponseBody body = response.errorBody();
                                Log.d(TAG, "error:" + code + " " + body);
                            }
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
        // This runs right after enqueue, so the swipe spinner stops before the response arrives.
        if (srl.isRefreshing())
            srl.setRefreshing(false);
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops any items already in the menu, so only the email item from
        // menu_email_report remains.
        menu.clear();
        this.menu = menu;
        inflater.inflate(R.menu.menu_email_report, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_email) {
            final Dialog dialog = new Dialog(context, R.style.AppTheme_PopupOverlay);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setContentView(R.layout.dialog_report_emails);
            llemail = dialog.findViewById(R.id.llemails);
            final EditText et = dialog.findViewById(R.id.etemail);
            final TextView btnsubmit = dialog.findViewById(R.id.btnsubmit);
            ImageView ivclose = dialog.findViewById(R.id.ivclose);
            // Stored addresses are comma-separated; blank entries are skipped and each kept one is
            // trimmed, but repeats are added as separate rows because addItemRow does not check
            // elist.
            String[] emails = M.getReportingemails(context).split(",");
            // The rows and elist are both reset each time the dialog opens, so they start equal.
            llemail.removeAllViews();
            elist.clear();
            for (String e : emails) {
                if (e.trim().length() > 0)
                    addItemRow(e.trim());
            }
            btnsubmit.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Sends the stored start_date and end_date, not the field text; with an empty
                    // elist a toast asks for at least one address.
                    if (start_date != null && end_date != null) {
                        if (elist != null && elist.size() > 0) {
                            String email = TextUtils.join(",", elist),
                                    sdt = start_date,
                                    edt = end_date;
                            Log.d(TAG, " " + sdt + " " + edt + " " + email);
                            // The dialog is closed before the request, so results show as a toast
                            // over the report screen.
                            dialog.cancel();
                            sendEmail(sdt, edt, null, null, null, email);
                        } else {
                            Toast.makeText(context, R.string.min_1_email, Toast.LENGTH_SHORT).show();
                        }
                    } else
                        Toast.makeText(context, R.string.empty_date, Toast.LENGTH_SHORT).show();
                }
            });
            // typing a space commits the entered address as a row
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (et.getText().toString().contains(" ")) {
                        if (!elist.contains(et.getText().toString().trim()))
                            if (s.toString().contains(".") && s.toString().contains("@"))
                                addItemRow(s.toString().trim());
                        // The field is cleared whenever a space is typed, committed or not; the
                        // clear fires onTextChanged again with empty text, which has no space, so
                        // it does not loop.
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
        // Returns the superclass result even after handling the email item.
        return super.onOptionsItemSelected(item);
    }

    private void addItemRow(String s) {
        for (int i = 0; i < 1; i++) {
            // Inflated with no parent; the row is attached only by the addView call at the end.
            View addView = getActivity().getLayoutInflater().inflate(R.layout.add_row, null);
            final TextView tv = addView.findViewById(R.id.tv);
            final ImageView ivdel = addView.findViewById(R.id.ivdel);
            tv.setText(s);
            // The tag keeps the address so the delete handler removes the exact string that was
            // added; List.remove drops only its first match, so a repeated address keeps its other
            // entries.
            ivdel.setTag(s);
            ivdel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String name = ivdel.getTag().toString();
                    elist.remove(name);
                    ((LinearLayout) tv.getParent()).removeView(tv);
                    ((LinearLayout) v.getParent()).removeView(v);
                }
            });
            // elist gains the address in the same step as the row, which keeps the list and the
            // visible rows matching.
            elist.add(s);
            llemail.addView(addView);
        }
    }

    /**
     * catIds, bevIds and orderType are passed straight through; the only caller sends null for all
     * three.
     */
    private void sendEmail(String sdt, String edt, String catIds, String bevIds, String orderType, String emails) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            APIServiceHeader.createService(context, AdminAPI.class)
                    .sendReportEmail(restid, runid, sdt, edt, catIds, bevIds, orderType, emails, "recipe_item_purchase_report")
                    .enqueue(new Callback<SendEmailPojo>() {
                        @Override
                        public void onResponse(Call<SendEmailPojo> call, Response<SendEmailPojo> response) {
                            // On success the server's send_email text is shown as a toast; an
                            // error response or failure is only logged, so the user sees no
                            // message beyond the loading dialog closing.
                            if (response.isSuccessful()) {
                                SendEmailPojo s = response.body();
                                if (s != null) {
                                    Toast.makeText(context, s.getSend_email(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                int code = response.code();
                                ResponseBody body = response.errorBody();
                                Log.d(TAG, "error:" + code + " " + body);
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
        // This refresh handling is the same as in getData, although sendEmail is started from the
        // dialog rather than by a swipe.
        if (srl.isRefreshing())
            srl.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        // Calls M.hideLoadingDialog when the fragment is destroyed, since a request still in
        // flight would otherwise reach its own hide call only after the fragment is gone.
        M.hideLoadingDialog();
        super.onDestroy();
    }
}
