/*
 * Lists the tables the server returns for the IDs from M.getRestID and M.getRestUniqueID, and lets
 * the user add a new one. onCreateView stores the context and connection checker in fields, wires
 * the RecyclerView and calls getAll at once, so those fields must be set before any network call.
 * The add button opens a full-screen dialog whose submit handler checks the name and calls
 * addCategory. A reply whose success field is "1" dismisses that dialog and calls getAll again to
 * rebuild the list. Each request calls M.showLoadingDialog first, and both callbacks of each
 * request call M.hideLoadingDialog.
 */
package com.brileno.royalpossquare.ordermaster;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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
import com.brileno.royalpossquare.adapter.outletitems.TableAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.DataSuccessPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.TablePojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.DataAPI;
import com.brileno.royalpossquare.webservices.TableAPI;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TablesFragment extends Fragment implements View.OnClickListener {

    String TAG = "TablesFragment";
    Context context;
    ConnectionDetector connectionDetector;
    View view;
    Button btnadd;
    /**
     * Holds the most recently opened add dialog; addCategory's callback dismisses whatever this
     * field points to when the reply arrives.
     */
    Dialog adddialog;
    RecyclerView rvlist;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The collapsing toolbar lives in the host activity's layout, not this fragment's, so it
        // is looked up through getActivity(); the null check lets the fragment run in an activity
        // without that view.
        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) getActivity().findViewById(R.id.toolbar_layout);
        if (toolbarLayout != null) {
            toolbarLayout.setTitle(getString(R.string.title_activity_table_list));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_tables, container, false);
        context = getActivity();
        connectionDetector = new ConnectionDetector(context);

        btnadd = (Button) view.findViewById(R.id.btnadd_table);
        rvlist = (RecyclerView) view.findViewById(R.id.rvtables);
        rvlist.setLayoutManager(new LinearLayoutManager(context));
        // Tells RecyclerView that adapter changes will not alter its own size, so it can skip
        // remeasuring itself.
        rvlist.setHasFixedSize(true);

        // Loads the list straight away, which relies on context and connectionDetector having been
        // assigned just above.
        getAll();

        btnadd.setOnClickListener(this);

        return view;
    }

    /**
     * Fetches every table and attaches a new TableAdapter on success. With no connection it only
     * shows a toast and sends nothing.
     */
    private void getAll() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            TableAPI service = APIServiceHeader.createService(context, TableAPI.class);

            Call<List<TablePojo>> call1 = service.getAllTables(M.getRestID(context), M.getRestUniqueID(context));
            call1.enqueue(new Callback<List<TablePojo>>() {
                @Override
                public void onResponse(Call<List<TablePojo>> call, Response<List<TablePojo>> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        List<TablePojo> details = response.body();
                        // A null or empty list leaves whatever adapter the RecyclerView already
                        // has in place.
                        if (details != null && details.size() > 0) {
                            TableAdapter adapter = new TableAdapter(details, context);
                            rvlist.setAdapter(adapter);
                        }

                    } else {
                        // Non-2xx replies are only logged; the user sees no message.
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<List<TablePojo>> call, Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            M.showToast(context, context.getString(R.string.no_internet_error));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btnadd) {
            // A new Dialog is built on every click rather than reused, so each open starts with
            // empty fields.
            adddialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
            // requestWindowFeature has to run before setContentView, because Android rejects
            // feature requests once content has been added.
            adddialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adddialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            adddialog.setContentView(R.layout.dialog_table);
            // ADJUST_PAN shifts the window so the focused name field stays visible above the soft
            // keyboard instead of resizing the layout.
            adddialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            final EditText etcnm = (EditText) adddialog.findViewById(R.id.etcnm);
            etcnm.setTypeface(AppConst.font_regular(context));

            final Button button = (Button) adddialog.findViewById(R.id.btnaddtable);
            button.setTypeface(AppConst.font_regular(context));
            button.setTypeface(AppConst.font_regular(context));

            TextView tvtitle = (TextView) adddialog.findViewById(R.id.tvtitle);
            tvtitle.setText(R.string.add_new_table);

            ImageView ivClose = (ImageView) adddialog.findViewById(R.id.ivclose);

            LinearLayout lledit = (LinearLayout) adddialog.findViewById(R.id.lledit);
            // The lledit block is hidden so this dialog shows only the add controls.
            lledit.setVisibility(View.GONE);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String temp = etcnm.getText().toString();
                    // Blank input is rejected after trimming, but the untrimmed text is what gets
                    // sent: "  T5 " passes and reaches addCategory as "  T5 ".
                    if (temp != null && temp.trim().length() > 0) {
                        addCategory(temp);
                    } else {
                        etcnm.setError(getString(R.string.empty_table_name));
                    }
                }
            });

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adddialog.cancel();
                }
            });
            adddialog.show();
        }
    }

    /**
     * Posts the new table name together with the two M IDs. Any non-blank server message is
     * toasted whatever the outcome, and only a success value of "1" closes the dialog and triggers
     * getAll so the new entry shows.
     */
    private void addCategory(String tname) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);

            DataAPI service = APIServiceHeader.createService(context, DataAPI.class);
            Call<DataSuccessPojo> call1 = service.addTable(M.getRestID(context), M.getRestUniqueID(context), tname);

            call1.enqueue(new Callback<DataSuccessPojo>() {
                @Override
                public void onResponse(Call<DataSuccessPojo> call, Response<DataSuccessPojo> response) {
                    M.hideLoadingDialog();

                    if (response.isSuccessful()) {
                        DataSuccessPojo data = response.body();
                        if (data.getMsg() != null && data.getMsg().trim().length() > 0) {
                            Toast.makeText(context, data.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        if (data.getSuccess().equals("1")) {
                            adddialog.dismiss();
                            getAll();
                        }

                    } else {
                        // HTTP errors leave the dialog open with its text, so the user can submit
                        // again.
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<DataSuccessPojo> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });

        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        // Checks M.pDialog before hiding, so leaving the screen in the middle of a request does
        // not leave it showing, and does nothing when none is shown.
        if (M.pDialog != null && M.pDialog.isShowing()) {
            M.hideLoadingDialog();
        }
        super.onDestroy();
    }
}
