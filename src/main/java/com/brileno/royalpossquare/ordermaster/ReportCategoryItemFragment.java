/*
 * Shows item-wise and category-wise sales statistics for the current restaurant over a chosen date
 * range, and can ask the server to email that report. Loading is chained: getData fetches the item
 * list and calls getCategoryData only after a successful item response, so the category list is
 * refreshed only when the item request succeeds. start_date and end_date are shared state: both
 * are set to today in onCreateView, overwritten by the two date picker listeners, and read by both
 * fetches and by the email dialog. The email dialog keeps elist and the llemail rows in step
 * through addItemRow, and its submit button joins elist into one comma-separated string for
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
import com.brileno.royalpossquare.adapter.RcategoryAdapter;
import com.brileno.royalpossquare.adapter.RitemAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.model.Category_Statistics;
import com.brileno.royalpossquare.model.Dish_Statistics;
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

public class ReportCategoryItemFragment extends Fragment {

    Context context;
    ConnectionDetector connectionDetector;

    String TAG = "ReportCategoryItem";
    RecyclerView rvcategory, rvitrem;
    LinearLayout llemail;
    ImageView ivsearch;
    EditText etstart, etend;
    /**
     * Copied from AppConst.restaurant in onCreateView; if no restaurant is set they stay null, and
     * restid and runid are then sent as null in every request.
     */
    String restname, restid, runid;
    SwipeRefreshLayout srl;

    /**
     * Request-form dates (yyyy-MM-dd after AppConst.arabicToEng); the edit texts show the same day
     * in dtfmt form, and only these two fields decide which range is fetched or emailed.
     */
    String start_date = null, end_date = null;
    /**
     * Both formats use the device's default locale; defaultfmt builds the request value and dtfmt
     * the text shown in the date fields.
     */
    SimpleDateFormat defaultfmt = new SimpleDateFormat("yyyy-MM-dd"), dtfmt = new SimpleDateFormat("dd MMMM yyyy");

    /**
     * One calendar is shared by both pickers, so each picker opens on whichever date was picked
     * last, start or end; before any pick it holds the moment the fragment was created.
     */
    Calendar dateAndTime = Calendar.getInstance();
    DatePickerDialog.OnDateSetListener startDateListener, endDateListener;
    /**
     * Holds exactly the addresses shown as rows in llemail: addItemRow adds to both and a row's
     * delete icon removes from both; it is cleared each time the email dialog opens.
     */
    ArrayList<String> elist = new ArrayList<>();
    RitemAdapter iadapter;
    RcategoryAdapter cadapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called and the email item appears in the toolbar.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.content_report_category_item, container, false);

        new MemoryCache();
        context = getActivity();
        connectionDetector = new ConnectionDetector(context);

        ivsearch = (ImageView) v.findViewById(R.id.ivsearch);
        etstart = (EditText) v.findViewById(R.id.etstartdt);
        etstart.setTypeface(AppConst.font_regular(context));
        etend = (EditText) v.findViewById(R.id.etenddt);
        etend.setTypeface(AppConst.font_regular(context));

        srl = (SwipeRefreshLayout) v.findViewById(R.id.srl);

        rvcategory = (RecyclerView) v.findViewById(R.id.rvcategory);
        rvcategory.setLayoutManager(new LinearLayoutManager(context));
        rvcategory.setHasFixedSize(true);
        rvcategory.setNestedScrollingEnabled(false);

        rvitrem = (RecyclerView) v.findViewById(R.id.rvitem);
        rvitrem.setLayoutManager(new LinearLayoutManager(context));
        rvitrem.setHasFixedSize(true);
        rvitrem.setNestedScrollingEnabled(false);

        // Without a restaurant the ids stay null and the fetches below still run with null values.
        if (AppConst.restaurant != null) {
            restname = AppConst.restaurant.getName();
            restid = AppConst.restaurant.getId();
            runid = AppConst.restaurant.getRest_unique_id();
        }

        //apply filter date
        start_date = AppConst.arabicToEng(defaultfmt.format(new Date()));
        end_date = AppConst.arabicToEng(defaultfmt.format(new Date()));

        // The fields start on today, matching start_date and end_date, so the first load covers a
        // single day.
        etstart.setText(dtfmt.format(new Date()));
        etend.setText(dtfmt.format(new Date()));

        // Runs before the picker listeners below are assigned; that is fine because the listener
        // fields are only read when a date field is tapped, after onCreateView has returned.
        getData();

        //select start date
        etstart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // startDateListener is read when the field is tapped, so the listener assigned
                // later in this method is the one used.
                new DatePickerDialog(context, R.style.DatePickerTheme, startDateListener, dateAndTime.get(Calendar.YEAR),
                        dateAndTime.get(Calendar.MONTH), dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        //select end date
        etend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new DatePickerDialog(context, R.style.DatePickerTheme, endDateListener, dateAndTime.get(Calendar.YEAR),
                        dateAndTime.get(Calendar.MONTH), dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        //search by date
        ivsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only checks that the fields are not blank; the range sent comes from start_date
                // and end_date, not from parsing this text.
                if (etstart.getText().toString().trim().length() > 0) {
                    if (etend.getText().toString().trim().length() > 0) {
                        getData();
                    } else {
                        etend.setError(getString(R.string.empty_end_date));
                    }
                } else {
                    etstart.setError(getString(R.string.empty_start_date));
                }
            }
        });

        //start date listener
        startDateListener = new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Storing the pick in the shared calendar makes the next picker, start or end,
                // open on this date.
                dateAndTime.set(Calendar.YEAR, year);
                dateAndTime.set(Calendar.MONTH, monthOfYear);
                dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                etstart.setText(dtfmt.format(dateAndTime.getTime()));
                start_date = AppConst.arabicToEng(defaultfmt.format(dateAndTime.getTime()));
            }
        };

        //end date listener
        endDateListener = new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                dateAndTime.set(Calendar.YEAR, year);
                dateAndTime.set(Calendar.MONTH, monthOfYear);
                dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                etend.setText(dtfmt.format(dateAndTime.getTime()));
                end_date = AppConst.arabicToEng(defaultfmt.format(dateAndTime.getTime()));
            }
        };

        // Pull-to-refresh reloads both lists for the current range, through the same chain as the
        // search icon.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        return v;
    }

    //get item data
    private void getData() {
        Log.d(TAG, restid + " " + runid + " " + start_date + " " + end_date);

        if (connectionDetector.isConnectingToInternet()) {

            // Hides any loading dialog still open from an earlier request, so repeated search taps
            // or swipes leave only one dialog showing.
            if (M.pDialog != null && M.pDialog.isShowing()) {
                M.hideLoadingDialog();
            }
            M.showLoadingDialog(context);

            Call<List<Dish_Statistics>> listCall = APIServiceHeader.createService(context, AdminAPI.class)
                    .itemReport(restid, runid, start_date, end_date);

            listCall.enqueue(new Callback<List<Dish_Statistics>>() {
                @Override
                public void onResponse(Call<List<Dish_Statistics>> call, Response<List<Dish_Statistics>> response) {

                    // A null or empty body hides the item list instead of keeping old rows; on
                    // error or failure the chain stops here, so the category list keeps whatever
                    // it showed before.
                    if (response.isSuccessful()) {
                        List<Dish_Statistics> auto_bean = response.body();
                        if (auto_bean != null) {
                            if (auto_bean.size() > 0) {
                                rvitrem.setVisibility(View.VISIBLE);
                                iadapter = new RitemAdapter(auto_bean, context);
                                rvitrem.setAdapter(iadapter);
                            } else {
                                rvitrem.setVisibility(View.GONE);
                            }
                        } else {
                            rvitrem.setVisibility(View.GONE);
                        }

                        // The item dialog is hidden before getCategoryData shows its own, so the
                        // two loads never stack two dialogs.
                        M.hideLoadingDialog();
                        getCategoryData();

                    } else {
                        int sc = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + sc + " " + errorBody);
                        M.hideLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<List<Dish_Statistics>> call, Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });

        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }

        // Runs right after the call is queued, since enqueue returns at once; the spinner stops
        // before the data arrives, and the loading dialog takes over.
        if (srl.isRefreshing())
            srl.setRefreshing(false);
    }

    //get category data
    private void getCategoryData() {

        if (connectionDetector.isConnectingToInternet()) {

            // No hide-before-show check here because getData hid its dialog just before calling
            // this method.
            M.showLoadingDialog(context);

            Call<List<Category_Statistics>> listCall = APIServiceHeader.createService(context, AdminAPI.class)
                    .categoryReport(restid, runid, start_date, end_date);

            listCall.enqueue(new Callback<List<Category_Statistics>>() {
                @Override
                public void onResponse(Call<List<Category_Statistics>> call, Response<List<Category_Statistics>> response) {

                    if (response.isSuccessful()) {
                        List<Category_Statistics> auto_bean = response.body();
                        if (auto_bean != null) {
                            if (auto_bean.size() > 0) {
                                rvcategory.setVisibility(View.VISIBLE);
                                cadapter = new RcategoryAdapter(auto_bean, context);
                                rvcategory.setAdapter(cadapter);
                            } else {
                                rvcategory.setVisibility(View.GONE);
                            }
                        } else {
                            rvcategory.setVisibility(View.GONE);
                        }

                    } else {
                        int sc = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + sc + " " + errorBody);
                    }

                    // Hidden after both the success and the error branch, ending the chained load.
                    M.hideLoadingDialog();
                }

                @Override
                public void onFailure(Call<List<Category_Statistics>> call, Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });

        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }

    //create options menu
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // menu_email_report supplies item_email, which onOptionsItemSelected turns into the email
        // dialog.
        inflater.inflate(R.menu.menu_email_report, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.item_email) {
            // Both dates are assigned in onCreateView, so once the view exists this check passes;
            // otherwise the empty_date toast is shown.
            if (start_date != null && end_date != null) {
                final Dialog dialog = new Dialog(context, R.style.AppTheme_PopupOverlay);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Stretches the dialog window to fill the screen in both directions.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT);
                dialog.setContentView(R.layout.dialog_report_emails);

                llemail = (LinearLayout) dialog.findViewById(R.id.llemails);
                final EditText et = (EditText) dialog.findViewById(R.id.etemail);
                et.setTypeface(AppConst.font_regular(context));
                TextView tv = (TextView) dialog.findViewById(R.id.btnsubmit);
                ImageView ivclose = (ImageView) dialog.findViewById(R.id.ivclose);

                // The dialog and its llemail container are new on every open, so elist is cleared
                // and rebuilt from the saved reporting addresses to match the fresh rows.
                elist.clear();
                String emails = M.getReportingemails(context);

                //split comma separated emails
                String arr[] = emails.split(",");
                // Blank parts are skipped, so a saved value with an empty entry between two commas
                // yields rows only for the two non-blank parts, each trimmed.
                for (String s : arr) {
                    if (s.trim().length() > 0) {
                        addItemRow(s.trim());
                    }
                }

                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // elist is never null here; the size check requires at least one address
                        // before sending.
                        if (elist != null && elist.size() > 0) {

                            String emails = TextUtils.join(",", elist);
                            // The range is taken at tap time; branch, staff and shift are sent as
                            // null for this report.
                            String startdate = start_date, enddate = end_date;
                            Log.d(TAG, startdate + " " + enddate + " " + emails);
                            dialog.cancel();
                            sendEmail(startdate, enddate, null, null, null, emails);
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
                        // Typing a space commits the entry: the trimmed text is added only if it
                        // is not already in elist and contains both '.' and '@', and the field is
                        // cleared either way; the setText("") call re-enters this method with
                        // empty text, which contains no space, so it stops there.
                        if (et.getText().toString().contains(" ")) {
                            if (!elist.contains(et.getText().toString().trim())) {
                                String email = s.toString();
                                if (email.contains(".") && email.contains("@")) {
                                    addItemRow(email.trim());
                                }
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

            } else
                Toast.makeText(context, R.string.empty_date, Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

    //add email rows
    private void addItemRow(String value) {

        // The loop body runs exactly once, so each call adds one row.
        for (int i = 0; i < 1; i++) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.add_row, null);
            final TextView tv = (TextView) view.findViewById(R.id.tv);
            final ImageView ivdel = (ImageView) view.findViewById(R.id.ivdel);
            tv.setText(value);
            // The tag keeps the address, so the delete handler removes the same string from elist;
            // remove drops only the first equal entry.
            ivdel.setTag(value);
            ivdel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = ivdel.getTag().toString();
                    elist.remove(id);
                    ((LinearLayout) tv.getParent()).removeView(tv);
                    ((LinearLayout) v.getParent()).removeView(v);
                }
            });

            elist.add(value);
            llemail.addView(view);
        }
    }

    //send email
    private void sendEmail(String startdate, String enddate, String branch, String staff, String shift, String emails) {

        // Sends the range, the joined address list and the fixed report key "cat_item"; the dialog
        // holding the addresses has already been cancelled by the caller.
        if (connectionDetector.isConnectingToInternet()) {

            M.showLoadingDialog(context);

            Call<SendEmailPojo> response = APIServiceHeader.createService(context, AdminAPI.class)
                    .sendReportEmail(restid, runid, startdate, enddate, branch, staff, shift, emails, "cat_item");

            response.enqueue(new Callback<SendEmailPojo>() {
                @Override
                public void onResponse(Call<SendEmailPojo> call, Response<SendEmailPojo> response) {

                    if (response.isSuccessful()) {
                        SendEmailPojo auto_bean = response.body();
                        if (auto_bean != null) {
                            // The text returned by getSend_email is shown to the user as the
                            // outcome of the request.
                            Toast.makeText(context, auto_bean.getSend_email(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        int sc = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + sc + " " + errorBody);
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

        // Stops the refresh spinner in case the email request was made while a pull-to-refresh was
        // still showing it.
        if (srl.isRefreshing())
            srl.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        // Hides a loading dialog still open from a pending request so it does not stay on screen
        // after the fragment is gone.
        M.hideLoadingDialog();
        super.onDestroy();
    }
}
