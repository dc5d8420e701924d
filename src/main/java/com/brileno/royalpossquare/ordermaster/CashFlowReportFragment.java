/*
 * Shows a cash in/out report for the current restaurant and lets the user email it. The report is
 * filtered by a date range, a cash-flow category and a cash in/out type, fetched with Retrofit and
 * listed in a RecyclerView. onCreateView sets both dates to today and calls getCategory, which
 * fills the category spinner and also starts the first getData call. Later, date picks, the search
 * icon, pull-to-refresh and spinner selections all reread the shared fields start_date, end_date,
 * catid and type when they call getData again. The options menu opens a dialog whose rows are
 * built by addItemRow and kept in step with elist; its submit button passes the joined list to
 * sendEmail.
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
import android.view.WindowManager;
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

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.adapter.CashIOReportAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.model.CFCategoryPojo;
import com.brileno.royalpossquare.model.CashIOReportPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.SendEmailPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AdminAPI;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashFlowReportFragment extends Fragment {
    String TAG = "CashFlowActivity";
    Context context;
    ConnectionDetector connectionDetector;
    TextView tvnodata;
    RecyclerView rv;
    /**
     * restid and runid stay null when AppConst.restaurant is null, and are sent that way.
     * start_date and end_date hold yyyy-MM-dd text for the API, while the EditTexts show the
     * longer dtfmt form.
     */
    String restid, runid, start_date = null, end_date = null;
    DatePickerDialog.OnDateSetListener startDateListener, endDateListener;
    /**
     * Both formats use the device's default locale, which is why the API strings are passed
     * through AppConst.arabicToEng and the display strings are not.
     */
    SimpleDateFormat defaultfmt = new SimpleDateFormat("yyyy-MM-dd"), dtfmt = new SimpleDateFormat("dd MMMM yyyy");
    /**
     * Both date pickers share this one Calendar, so each dialog opens at the last date picked in
     * either. For example, after choosing 20 March as the end date, the start picker also opens on
     * 20 March.
     */
    Calendar dateAndTime = Calendar.getInstance();
    EditText etstart, etend;
    SwipeRefreshLayout srl;
    Spinner spncategory, spntype;
    ImageView ivsearch, ivspn, ivspntype;
    LinearLayout llcat;
    /**
     * Index 0 is always the "all" entry with a null id that getCategory adds, so spinner positions
     * match clist positions one for one.
     */
    ArrayList<CFCategoryPojo> clist = new ArrayList<>();
    /**
     * An empty catid or type means no filter on that field; type otherwise holds "cr" for cash in
     * or "dr" for cash out.
     */
    String catid = "", type = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked, and the email item does not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_cash_flow, container, false);
        MemoryCache memoryCache = new MemoryCache();

        context = getActivity();
        connectionDetector = new ConnectionDetector(context);
        srl = view.findViewById(R.id.srl);
        tvnodata = view.findViewById(R.id.tvnodata);
        ivsearch = view.findViewById(R.id.ivsearch);

        rv = view.findViewById(R.id.rvcashflow);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);

        // When no restaurant is set, restid and runid stay null and are passed to both the report
        // call and the email call.
        if (AppConst.restaurant != null) {
            restid = AppConst.restaurant.getId();
            runid = AppConst.restaurant.getRest_unique_id();
        }

        llcat = view.findViewById(R.id.llcat);
        spncategory = view.findViewById(R.id.spncategory);
        spntype = view.findViewById(R.id.spntype);
        ivspn = view.findViewById(R.id.ivspn);
        ivspntype = view.findViewById(R.id.ivspntype);

        etstart = view.findViewById(R.id.etstartdt);
        etstart.setTypeface(AppConst.font_regular(context));
        etend = view.findViewById(R.id.etenddt);
        etend.setTypeface(AppConst.font_regular(context));
        // Both range ends default to today, so the first automatic load covers only the current
        // day.
        start_date = AppConst.arabicToEng(defaultfmt.format(new Date()));
        end_date = AppConst.arabicToEng(defaultfmt.format(new Date()));
        etstart.setText(dtfmt.format(new Date()));
        etend.setText(dtfmt.format(new Date()));

        // getCategory also triggers getData when online, so this line starts the first report load
        // as well.
        getCategory();
        // Position order matters: 0 means all types, 1 cash in and 2 cash out, and the spntype
        // listener maps these to "", "cr" and "dr".
        ArrayList<String> tlist = new ArrayList<>();
        tlist.add(context.getString(R.string.all_type));
        tlist.add(getString(R.string.txt_cash_in));
        tlist.add(getString(R.string.txt_cash_out));
        ArrayAdapter ta = new ArrayAdapter<String>(context, R.layout.spn_row, R.id.txt, tlist);
        spntype.setAdapter(ta);

        etstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startDateListener is assigned further down in this method, but clicks only
                // arrive after onCreateView returns, so the listener is set by the time the dialog
                // is built.
                new DatePickerDialog(context, R.style.DatePickerTheme, startDateListener, dateAndTime.get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH), dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        etend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(context, R.style.DatePickerTheme, endDateListener, dateAndTime.get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH), dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        ivsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only emptiness is checked. The text is never parsed, and the query uses
                // start_date and end_date rather than the field contents.
                if (etstart.getText().toString().trim().length() <= 0) {
                    etstart.setError(getString(R.string.empty_start_date));
                } else if (etend.getText().toString().trim().length() <= 0) {
                    etend.setError(getString(R.string.empty_end_date));
                } else {
                    //getting data
                    getData();
                }
            }
        });

        startDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Year, month and day are written to the shared Calendar, then formatted twice:
                // once for display and once as the API string.
                dateAndTime.set(Calendar.YEAR, year);
                dateAndTime.set(Calendar.MONTH, monthOfYear);
                dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                etstart.setText(dtfmt.format(dateAndTime.getTime()));
                start_date = AppConst.arabicToEng(defaultfmt.format(dateAndTime.getTime()));

            }
        };
        endDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                dateAndTime.set(Calendar.YEAR, year);
                dateAndTime.set(Calendar.MONTH, monthOfYear);
                dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                etend.setText(dtfmt.format(dateAndTime.getTime()));
                end_date = AppConst.arabicToEng(defaultfmt.format(dateAndTime.getTime()));
            }
        };
        // A pull reruns the report with the current filters. getData itself clears the spinner
        // state.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        ivspn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spncategory.performClick();
            }
        });
        spncategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 has a null id, so catid.equals(null) is false and catid is reset to
                // "". Any other position copies that category's id.
                if (clist != null && !catid.equals(clist.get(position).getId())) {
                    if (position != 0) {
                        catid = clist.get(position).getId();
                    } else
                        catid = "";
                }
                // getData runs on every selection callback, even when catid did not change. The
                // type listener instead refetches only inside its changed branch.
                getData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spntype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected label is compared with the stored code rather than with the
                // previous label. For example, choosing "all" (position 0) while type is "" still
                // differs from the label, so it sets "" again and refetches.
                if (tlist != null && !tlist.get(position).equalsIgnoreCase(type)) {
                    if (position != 0) {
                        // Cash in is recognised by matching the label text. Any other non-zero
                        // position falls through to "dr".
                        if (tlist.get(position).equalsIgnoreCase(getString(R.string.txt_cash_in))) {
                            type = "cr";
                        } else
                            type = "dr";
                    } else
                        type = "";
                    //getting data
                    getData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return view;
    }

    /**
     * Asks for the report with the current filters when the device reports connectivity, and swaps
     * the result into the list. Without connectivity it shows a toast and makes no request.
     */
    private void getData() {
        if (connectionDetector.isConnectingToInternet()) {
            // Any loading dialog that is already showing is hidden before a new one is shown, so
            // back-to-back calls such as a spinner change during load do not stack dialogs.
            if (M.pDialog != null && M.pDialog.isShowing()) {
                M.hideLoadingDialog();
            }
            M.showLoadingDialog(context);

            AdminAPI service1 = APIServiceHeader.createService(context, AdminAPI.class);
            // All six filters go out on every call; empty catid and type mean no category or type
            // filter.
            Call<CashIOReportPojo> cin = service1.cashinoutReport(restid, runid, start_date, end_date, catid, type);
            cin.enqueue(new Callback<CashIOReportPojo>() {
                @Override
                public void onResponse(Call<CashIOReportPojo> call, Response<CashIOReportPojo> response) {
                    if (response.isSuccessful()) {
                        CashIOReportPojo resdata = response.body();
                        // Every non-empty response gets a new adapter, which replaces the old
                        // list. A null body, null list or empty list shows the no-data text
                        // instead.
                        if (resdata != null && resdata.getCash_flow_data() != null && resdata.getCash_flow_data().size() > 0) {
                            tvnodata.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                            CashIOReportAdapter adapter = new CashIOReportAdapter(resdata.getCash_flow_data(), context);
                            rv.setAdapter(adapter);
                        } else {
                            tvnodata.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                        }
                    } else {
                        // On an HTTP error only the list is hidden. tvnodata keeps whatever
                        // visibility the previous response left it in.
                        rv.setVisibility(View.GONE);
                        int code = response.code();
                        okhttp3.ResponseBody error = response.errorBody();
                        Log.d(TAG, "error:" + code + " " + error);
                    }
                    M.hideLoadingDialog();
                }

                @Override
                public void onFailure(Call<CashIOReportPojo> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    rv.setVisibility(View.GONE);
                    M.hideLoadingDialog();
                }
            });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
        // This runs right after enqueue, not in the callback, so the pull indicator disappears
        // before the response arrives.
        if (srl.isRefreshing())
            srl.setRefreshing(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_email_report, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.item_email) {
            // Both dates are assigned in onCreateView and only ever replaced with non-null
            // strings, so this check fails only before the view has been created.
            if (start_date != null && end_date != null) {
                final Dialog dialog = new Dialog(context, R.style.AppTheme_PopupOverlay);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The layout is forced to full screen before the content view is set, overriding
                // the dialog's default wrap size.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                dialog.setContentView(R.layout.dialog_report_emails);

                // llemail is reassigned each time the dialog opens, so addItemRow always adds rows
                // to the dialog that is currently open.
                llemail = dialog.findViewById(R.id.llemails);

                final EditText et = dialog.findViewById(R.id.etemail);

                final TextView btngo = dialog.findViewById(R.id.btnsubmit);
                ImageView ivclose = dialog.findViewById(R.id.ivclose);
                elist.clear();
                String[] txt = M.getReportingemails(context).split(",");
                for (String aTxt : txt) {
                    if (aTxt.trim().length() > 0)
                        addItemRow(aTxt.trim());
                }

                btngo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // elist is created with the fragment and never set to null, so only its
                        // size decides between sending and the minimum-one-email toast.
                        if (elist != null && elist.size() > 0) {
                            String glist = TextUtils.join(",", elist);
                            String sdt = start_date, edt = end_date;
                            Log.d(TAG, sdt + " " + edt + " " + glist);
                            dialog.cancel();
                            // The group name, group id and single email are left null; only the
                            // joined list is used.
                            sendEmail(sdt, edt, null, null, null, glist);

                        } else {
                            Toast.makeText(context, R.string.min_1_email, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // a typed space ends the address and moves it to the list
                        String str = et.getText().toString();
                        // Typing a space ends the address. It is added only if it is not already
                        // listed and contains both "." and "@", and the field is cleared either
                        // way, so an invalid entry such as "abc " is dropped. The setText("") call
                        // fires this watcher again with empty text, which holds no space, so it
                        // does not loop.
                        if (str.contains(" ")) {
                            if (!elist.contains(et.getText().toString().trim()) && s.toString().contains(".") && s.toString().contains("@"))
                                addItemRow(s.toString().trim());
                            et.setText("");
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable et) {

                    }
                });
                ivclose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } else
                Toast.makeText(context, R.string.empty_data, Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

    ArrayList<String> elist = new ArrayList<>();
    LinearLayout llemail;

    private void addItemRow(String etn) {
        // The loop body runs exactly once per call.
        for (int i = 0; i < 1; i++) {
            View addView = getActivity().getLayoutInflater().inflate(R.layout.add_row, null);
            final TextView tv = addView.findViewById(R.id.tv);
            final ImageView ivdel = addView.findViewById(R.id.ivdel);
            tv.setText(etn);
            // The address is stored as the delete icon's tag so the click handler can remove that
            // same string from elist; ArrayList.remove(Object) removes its first equal entry.
            ivdel.setTag(etn);
            ivdel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tag = ivdel.getTag().toString();
                    // The address leaves elist first, then the text view and the icon are each
                    // detached from their parent layouts.
                    elist.remove(tag);
                    ((LinearLayout) tv.getParent()).removeView(tv);
                    ((LinearLayout) v.getParent()).removeView(v);
                }
            });
            // Each call adds one elist entry and one row, which keeps the two in step for the join
            // at submit time.
            elist.add(etn);
            llemail.addView(addView);
        }
    }

    /**
     * Asks the server to email the report for the given range with the report type fixed to
     * "cash_in_out". On success it shows the text from getSend_email as a toast; errors and
     * failures are only logged.
     */
    private void sendEmail(String sdt, String edt, String gname, String gid, String email, String emails) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);

            AdminAPI service = APIServiceHeader.createService(context, AdminAPI.class);
            Call<SendEmailPojo> se = service.sendReportEmail(restid, runid, sdt, edt, gname, gid, email, emails, "cash_in_out");
            se.enqueue(new Callback<SendEmailPojo>() {
                @Override
                public void onResponse(Call<SendEmailPojo> call, Response<SendEmailPojo> response) {
                    if (response.isSuccessful()) {
                        SendEmailPojo resdata = response.body();
                        if (resdata != null)
                            Toast.makeText(context, resdata.getSend_email(), Toast.LENGTH_SHORT).show();
                    } else {
                        int code = response.code();
                        okhttp3.ResponseBody error = response.errorBody();
                        Log.d(TAG, "error:" + code + " " + error);
                    }
                    M.hideLoadingDialog();
                }

                @Override
                public void onFailure(Call<SendEmailPojo> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
        // This mirrors getData: it clears any pull-to-refresh indicator, even though sendEmail is
        // only started from the dialog.
        if (srl.isRefreshing())
            srl.setRefreshing(false);
    }

    /**
     * Loads the cash-flow categories, puts an "all" entry first and rebuilds the spinner. It then
     * starts getData right after enqueue, so the first report request does not wait for the
     * categories.
     */
    void getCategory() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            CuisineDishAPI service = APIServiceHeader.createService(context, CuisineDishAPI.class);
            Call<List<CFCategoryPojo>> cg = service.getCFCategory("");
            cg.enqueue(new Callback<List<CFCategoryPojo>>() {
                @Override
                public void onResponse(Call<List<CFCategoryPojo>> call, Response<List<CFCategoryPojo>> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        List<CFCategoryPojo> list = response.body();
                        if (list != null) {
                            // clist starts as an empty list, so normally the clear branch runs and
                            // the old entries are replaced rather than appended to.
                            if (clist != null) {
                                clist.clear();
                            } else
                                clist = new ArrayList<>();

                            CFCategoryPojo all = new CFCategoryPojo();
                            // The "all" entry has a null id. The category listener turns selection
                            // of position 0 into an empty catid rather than passing null.
                            all.setId(null);
                            all.setCategory_name(context.getString(R.string.all_category));
                            clist.add(all);
                            clist.addAll(list);

                            ArrayList<String> templist = new ArrayList<>();
                            for (CFCategoryPojo cat : clist) {
                                templist.add(cat.getCategory_name());
                            }
                            // Setting a new adapter replaces the previous options. The spinner
                            // labels follow the order of clist, so position i in the spinner is
                            // clist.get(i).
                            ArrayAdapter ta = new ArrayAdapter<String>(context, R.layout.spn_row, R.id.txt, templist);
                            spncategory.setAdapter(ta);
                        }
                    } else {
                        int code = response.code();
                        okhttp3.ResponseBody error = response.errorBody();
                        Log.d(TAG, "error:" + code + " " + error);
                    }
                }

                @Override
                public void onFailure(Call<List<CFCategoryPojo>> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
            // The report load is started here, in parallel with the category request, using the
            // catid still in place; on the first run that is "".
            getData();
        } else
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {

        // A loading dialog left open by a pending request is hidden here, before the fragment
        // finishes being destroyed.
        M.hideLoadingDialog();
        super.onDestroy();
    }
}
