/*
 * Shows the entries returned by OrderAPI.getAllPrefernces through a TaxAdapter, and lets the user
 * add a tax with a name, a value and a type picked by one of two radio buttons. onCreateView sets
 * the context and connection checker fields, wires the list and calls getAllTax at once. The add
 * button builds a full-screen dialog whose submit handler checks the three inputs in order and
 * passes them to addTax. When addTax gets any HTTP reply it closes the dialog, and a success value
 * of "1" calls getAllTax again to refresh the list. Requests call M.showLoadingDialog, their
 * callbacks call M.hideLoadingDialog, and onDestroy also hides it if M.pDialog is still showing.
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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.adapter.outletitems.TaxAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.DataSuccessPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.PreferencePojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.DataAPI;
import com.brileno.royalpossquare.webservices.OrderAPI;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaxFragment extends Fragment implements View.OnClickListener {

    String TAG = "TaxFragment";
    Context context;
    ConnectionDetector connectionDetector;
    View view;
    Button btnadd;
    Dialog adddialog;
    RecyclerView rvlist;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // add title
        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) getActivity().findViewById(R.id.toolbar_layout);
        // The toolbar belongs to the host activity, so it may be absent; the null check skips the
        // title in that case.
        if (toolbarLayout != null) {
            toolbarLayout.setTitle(getString(R.string.tax_list));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.fragment_tax, container, false);
        context = getActivity();
        connectionDetector = new ConnectionDetector(context);

        btnadd = (Button) view.findViewById(R.id.btnadd_tax);
        rvlist = (RecyclerView) view.findViewById(R.id.rvtax);
        rvlist.setLayoutManager(new LinearLayoutManager(context));
        rvlist.setHasFixedSize(true);

        // Loads immediately, so context and connectionDetector must already be assigned above.
        getAllTax();
        btnadd.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        if (v == btnadd) {
            // Each click builds a new Dialog and stores it in adddialog, which addTax's callback
            // later cancels.
            adddialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
            // requestWindowFeature has to run before setContentView; Android rejects feature
            // requests once content is set.
            adddialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adddialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            adddialog.setContentView(R.layout.dialog_tax);

            final EditText etcnm = (EditText) adddialog.findViewById(R.id.ettnm);
            etcnm.setTypeface(AppConst.font_regular(context));

            final EditText etval = (EditText) adddialog.findViewById(R.id.etval);
            etval.setTypeface(AppConst.font_regular(context));

            final Button button = (Button) adddialog.findViewById(R.id.btnaddtax);
            button.setTypeface(AppConst.font_regular(context));
            // The add button is made visible while the lledit block below is hidden, so the dialog
            // shows only the add controls.
            button.setVisibility(View.VISIBLE);

            final RadioButton rbin = (RadioButton) adddialog.findViewById(R.id.rbin);
            rbin.setTypeface(AppConst.font_regular(context));

            final RadioButton rbex = (RadioButton) adddialog.findViewById(R.id.rbex);
            rbex.setTypeface(AppConst.font_regular(context));

            Button btnupdate = (Button) adddialog.findViewById(R.id.btnupdte);
            btnupdate.setTypeface(AppConst.font_regular(context));

            Button btndelete = (Button) adddialog.findViewById(R.id.btndelete);
            btndelete.setTypeface(AppConst.font_regular(context));

            TextView tvtitle = (TextView) adddialog.findViewById(R.id.tvtitle);
            tvtitle.setText(getString(R.string.add_new_tax));

            ImageView ivClose = (ImageView) adddialog.findViewById(R.id.ivclose);

            LinearLayout lledit = (LinearLayout) adddialog.findViewById(R.id.lledit);
            lledit.setVisibility(View.GONE);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String temp = etcnm.getText().toString();
                    String tempval = etval.getText().toString();
                    // Starts empty and is filled only in the branch below, which is reached only
                    // after a radio button is known to be checked.
                    String taxType = "";

                    // Checks run in a fixed order and stop at the first failure: a blank name
                    // flags the name field, then a blank value flags the value field, then a
                    // missing type shows a toast. With name "VAT" and value "" only the value
                    // field gets an error and nothing is sent. The value only has to be non-blank
                    // text.
                    if (temp == null || temp.trim().length() == 0) {
                        etcnm.setError(getString(R.string.empty_tax_name));
                    } else if (tempval == null || tempval.trim().length() == 0) {
                        etval.setError(getString(R.string.empty_tax_value));
                    } else if (!rbex.isChecked() && !rbin.isChecked()) {
                        Toast.makeText(context, R.string.error_select_type, Toast.LENGTH_SHORT).show();
                    } else {
                        // The type sent is the tag stored on the checked RadioButton, not its
                        // label; rbin is tested first, so it wins if both ever report checked.
                        if (rbin.isChecked()) {
                            taxType = rbin.getTag().toString();
                        } else if (rbex.isChecked()) {
                            taxType = rbex.getTag().toString();
                        }
                        addTax(temp, tempval, taxType);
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
     * Requests all entries for the two M IDs. Here onResponse hides the loading dialog only after
     * the adapter is set or the error logged, not first.
     */
    private void getAllTax() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);

            OrderAPI service = APIServiceHeader.createService(context, OrderAPI.class);
            Call<List<PreferencePojo>> call1 = service.getAllPrefernces(M.getRestID(context), M.getRestUniqueID(context));

            call1.enqueue(new Callback<List<PreferencePojo>>() {
                @Override
                public void onResponse(Call<List<PreferencePojo>> call, Response<List<PreferencePojo>> response) {

                    if (response.isSuccessful()) {
                        List<PreferencePojo> details = response.body();
                        // A null or empty list leaves the current adapter in place.
                        if (details != null && details != null && details.size() > 0) {
                            TaxAdapter adapter = new TaxAdapter(details, context);
                            rvlist.setAdapter(adapter);

                        }

                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                    M.hideLoadingDialog();
                }

                @Override
                public void onFailure(Call<List<PreferencePojo>> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });

        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends only the name, value and type, without the M IDs that getAllTax passes.
     */
    private void addTax(String tname, String tval, String ttype) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);

            DataAPI service = APIServiceHeader.createService(context, DataAPI.class);
            Call<DataSuccessPojo> call1 = service.addTax(tname, tval, ttype);

            call1.enqueue(new Callback<DataSuccessPojo>() {
                @Override
                public void onResponse(Call<DataSuccessPojo> call, Response<DataSuccessPojo> response) {
                    // Hiding and cancelling run before the status is checked, so any HTTP reply,
                    // error or not, closes the dialog; only onFailure leaves it open for another
                    // try.
                    M.hideLoadingDialog();
                    adddialog.cancel();

                    if (response.isSuccessful()) {
                        DataSuccessPojo data = response.body();
                        if (data != null) {
                            // Any non-null message is shown, whatever the success value.
                            if (data.getMsg() != null) {
                                Toast.makeText(context, data.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                            // Only a success value of "1" reloads the list through getAllTax.
                            if (data.getSuccess().equals("1")) {
                                getAllTax();
                            }
                        }
                    } else {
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
        // Hides only if M.pDialog exists and is showing, so destroying the fragment during a
        // request does not leave it visible.
        if (M.pDialog != null && M.pDialog.isShowing()) {
            M.hideLoadingDialog();
        }
        super.onDestroy();
    }
}
