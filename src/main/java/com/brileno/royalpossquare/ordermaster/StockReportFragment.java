package com.brileno.royalpossquare.ordermaster;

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
import com.brileno.royalpossquare.adapter.RstockAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.RStockPojo;
import com.brileno.royalpossquare.model.SendEmailPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AdminAPI;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the item stock report (current stock of each item, grouped by category) as a list with
 * pull-to-refresh, plus a menu item that emails the report to a set of addresses. It works like
 * RecipeStockReportFragment, on the item stock.
 */
public class StockReportFragment extends Fragment {

    Context context;
    View view;
    ConnectionDetector connectionDetector;
    String restid, runid, TAG = "StockReportFragment";
    RecyclerView rv;
    LinearLayout llemail;
    Menu menu;
    SwipeRefreshLayout srl;
    /**
     * Filled by addItemRow and reduced one address at a time by each row's delete icon. When the
     * report is sent, it is joined with commas.
     */
    ArrayList<String> elist = new ArrayList<>();

    public StockReportFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the email item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_stock_report, container, false);
        context = getActivity();
        connectionDetector = new ConnectionDetector(context);

        // If AppConst.restaurant is null, restid and runid stay null. These fields, not the
        // M.getRestID values logged in getData, are what the requests send.
        if (AppConst.restaurant != null) {
            restid = AppConst.restaurant.getId();
            runid = AppConst.restaurant.getRest_unique_id();
        }

        rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);

        srl = view.findViewById(R.id.srl);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        getData();

        return view;
    }

    private void getData() {
        Log.d(TAG, M.getRestID(context) + " " + M.getRestUniqueID(context));
        if (connectionDetector.isConnectingToInternet()) {
                // If M.pDialog is still showing from an earlier call, such as a swipe during the
                // first load, M.hideLoadingDialog runs before the next M.showLoadingDialog.
                if (M.pDialog!=null && M.pDialog.isShowing()) {
                    M.hideLoadingDialog();
                }
                M.showLoadingDialog(context);
                APIServiceHeader.createService(context, AdminAPI.class).stockReport(
                        restid, runid).enqueue(getStockReportCallback);
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
            // No request is sent on this path, so no callback will stop the swipe spinner. It must
            // be stopped here.
            if (srl.isRefreshing()) {
                srl.setRefreshing(false);
            }
        }
    }

    Callback<List<RStockPojo>> getStockReportCallback = new Callback<List<RStockPojo>>() {
        @Override
        public void onResponse(Call<List<RStockPojo>> call, Response<List<RStockPojo>> response) {
            if (response.isSuccessful()) {
                List<RStockPojo> list = response.body();
                // A null body and an empty list both hide the list instead of leaving the previous
                // report's rows visible.
                if (list != null) {
                    if (list.size() > 0) {
                        rv.setVisibility(View.VISIBLE);
                        RstockAdapter adapter = new RstockAdapter(list, context);
                        rv.setAdapter(adapter);
                    } else {
                        rv.setVisibility(View.GONE);
                    }
                } else {
                    rv.setVisibility(View.GONE);
                }
                M.hideLoadingDialog();
            } else {
                int code = response.code();
                ResponseBody errorBody = response.errorBody();
                Log.d(TAG, "error:" + code + " " + errorBody);
                M.hideLoadingDialog();
            }
            // Stops the spinner on every outcome. On the first load isRefreshing is false, so this
            // does nothing.
            if (srl.isRefreshing()) {
                srl.setRefreshing(false);
            }
        }

        @Override
        public void onFailure(Call<List<RStockPojo>> call, Throwable t) {
            Log.d("response:", "fail:" + t.getMessage());
            M.hideLoadingDialog();
            if (srl.isRefreshing()) {
                srl.setRefreshing(false);
            }
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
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
            TextView btnSubmit = dialog.findViewById(R.id.btnsubmit);
            ImageView ivClose = dialog.findViewById(R.id.ivclose);

            String emails = M.getReportingemails(context);
            String[] emailarray = emails.split(",");


             // Clears rows left from an earlier opening of the dialog before the saved addresses
             // are added.
             llemail.removeAllViews();
             elist.clear();
            for (String e : emailarray) {
                if (e.trim().length() > 0) {
                    addItemRow(e.trim());
                }
            }

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (elist != null && elist.size() > 0) {
                        String emails = TextUtils.join(",", elist);
                        dialog.cancel();
                        sendEmail(emails);
                    } else {
                        Toast.makeText(context, R.string.min_1_email, Toast.LENGTH_SHORT).show();
                    }
                }
            });

            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    // a typed space ends the current address
                    if (et.getText().toString().contains(" ")) {
                        // An address already in elist is ignored. A new one is added only if it
                        // contains both "." and "@". In every case the field is then cleared.
                        if (elist.contains(et.getText().toString().trim())) {

                        } else {
                            if (s.toString().contains(".") && s.toString().contains("@")) {
                                addItemRow(s.toString().trim());
                            }
                        }
                        // This fires onTextChanged again with empty text. That text has no space,
                        // so the watcher does not loop.
                        et.setText("");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    private void addItemRow(String s) {

        // Runs once, so each call adds exactly one row and one elist entry.
        for (int i = 0; i < 1; i++) {
            View addView = getActivity().getLayoutInflater().inflate(R.layout.add_row, null);
            TextView tv = addView.findViewById(R.id.tv);
            ImageView ivdel = addView.findViewById(R.id.ivdel);
            tv.setText(s);
            ivdel.setTag(s);
            ivdel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds the address text, so removal matches by string. If the address
                    // appears twice, List.remove drops only the first match.
                    String emailid = ivdel.getTag().toString();
                    elist.remove(emailid);
                    ((LinearLayout) (tv.getParent())).removeView(tv);
                    ((LinearLayout) (v.getParent())).removeView(v);
                }
            });

            elist.add(s);
            llemail.addView(addView);
        }
    }

    private void sendEmail(String emails) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            APIServiceHeader.createService(context, AdminAPI.class).sendReportEmail(
                    restid, runid, null, null, null, null, null, emails,
                    "stock_report").enqueue(sendEmailCallback);
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }

    Callback<SendEmailPojo> sendEmailCallback = new Callback<SendEmailPojo>() {
        @Override
        public void onResponse(Call<SendEmailPojo> call, Response<SendEmailPojo> response) {
            if (response.isSuccessful()) {
                SendEmailPojo list = response.body();
                if (list != null) {
                    Toast.makeText(context,list.getSend_email(),Toast.LENGTH_SHORT).show();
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
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the swipe spinner if the fragment is destroyed during a refresh.
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }
}
