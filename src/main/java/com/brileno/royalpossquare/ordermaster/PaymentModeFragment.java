/*
 * Lists the restaurant's payment modes and lets the user add a new one through a full-screen
 * dialog. When the view is created, the list is requested from the server, and paymentmodecallback
 * installs a new adapter when the reply holds at least one mode. The dialog's add button sends the
 * typed name through dataCallback. When that reply reports success, the dialog is closed and the
 * list is fetched again, so the new mode shows up without rebuilding the screen. Each request
 * opens the shared loading dialog before it is sent, and its callback hides it again.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.adapter.outletitems.PaymentModeAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.DataSuccessPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.PaymentModePojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.DataAPI;
import com.brileno.royalpossquare.webservices.OrderAPI;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentModeFragment extends Fragment implements View.OnClickListener {
    View view;
    Context context;
    RecyclerView rvlist;
    Button btnadd;
    String TAG = "PaymentModeFragment";
    /**
     * Kept as a field so that dataCallback can close the dialog after a successful add; each click
     * on the add button replaces it with a new dialog.
     */
    Dialog adddialog;
    ConnectionDetector connectionDetector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar belongs to the host activity, so the title is set only when that activity's
        // layout holds a view with this id.
        CollapsingToolbarLayout toolbarLayout = getActivity().findViewById(R.id.toolbar_layout);
        if (toolbarLayout != null) {
            toolbarLayout.setTitle(getString(R.string.txt_payment_list));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_payment_mode, container, false);
        context = getActivity();
        connectionDetector = new ConnectionDetector(context);

        btnadd = view.findViewById(R.id.btnadd_type);
        rvlist = view.findViewById(R.id.rvpaymenttype);
        rvlist.setLayoutManager(new LinearLayoutManager(context));
        rvlist.setHasFixedSize(true);

        // The first fetch starts as soon as the list is ready, before the add button gets its
        // listener.
        getAllPaymentType();
        btnadd.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Compares against the field btnadd, the screen's add button, and not against the dialog
        // button of the same name declared below.
        if (v == btnadd) {
            adddialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
            adddialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adddialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            adddialog.setContentView(R.layout.dialog_payment_type);
            EditText etcnm = adddialog.findViewById(R.id.etpnm);
            etcnm.setTypeface(AppConst.font_regular(context));
            // This local btnadd shadows the field inside this block, so every btnadd below refers
            // to the dialog's own button.
            Button btnadd = adddialog.findViewById(R.id.btnadd);
            btnadd.setTypeface(AppConst.font_regular(context));
            btnadd.setTypeface(AppConst.font_regular(context));
            TextView tvtitle = adddialog.findViewById(R.id.tvtitle);
            tvtitle.setText(getString(R.string.add_new_payment_type));
            ImageView ivclose = adddialog.findViewById(R.id.ivclose);
            LinearLayout lledit = adddialog.findViewById(R.id.lledit);
            // The dialog layout's edit section is hidden because this dialog is only used to add a
            // mode.
            lledit.setVisibility(View.GONE);

            btnadd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String stpnm = etcnm.getText().toString();
                    Log.d(TAG, "name:" + stpnm);

                    // Names made only of spaces are refused with an error on the field. An
                    // accepted name is sent as typed, with any surrounding spaces kept.
                    if (stpnm != null && stpnm.trim().length() > 0) {
                        if (connectionDetector.isConnectingToInternet()) {
                            M.showLoadingDialog(context);
                            // The loading dialog opened just above is closed by dataCallback,
                            // whether the call succeeds or fails.
                            APIServiceHeader.createService(context, DataAPI.class).addMode(
                                    M.getRestID(context), M.getRestUniqueID(context), stpnm).enqueue(dataCallback);

                        } else {
                            M.showToast(context, context.getString(R.string.no_internet_error));
                        }
                    } else {
                        etcnm.setError(getString(R.string.empty_payment_type));
                    }
                }
            });

            ivclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing the dialog this way sends nothing and leaves the list as it is.
                    adddialog.cancel();
                }
            });

            adddialog.show();
        }
    }

    private void getAllPaymentType() {
        if (connectionDetector.isConnectingToInternet()) {
                M.showLoadingDialog(context);
                APIServiceHeader.createService(context, OrderAPI.class).getPaymentMode(
                        M.getRestID(context), M.getRestUniqueID(context)).enqueue(
                        paymentmodecallback);
        } else {
            M.showToast(context,context.getString(R.string.no_internet_error));
        }
    }

    /**
     * A null or empty reply leaves the current adapter in place, so the list still shows the last
     * modes it loaded. The loading dialog is hidden on success and on error alike.
     */
    Callback<List<PaymentModePojo>> paymentmodecallback = new Callback<List<PaymentModePojo>>() {
        @Override
        public void onResponse(Call<List<PaymentModePojo>> call, Response<List<PaymentModePojo>> response) {
            if (response.isSuccessful()) {
                List<PaymentModePojo> synclist = response.body();
                if (synclist != null && synclist.size() > 0) {
                    PaymentModeAdapter adapter = new PaymentModeAdapter(synclist, context);
                    rvlist.setAdapter(adapter);
                }
            } else {
                int code = response.code();
                ResponseBody errorBody = response.errorBody();
                Log.d(TAG, "error:" + code + " " + errorBody);
            }
            M.hideLoadingDialog();
        }

        @Override
        public void onFailure(Call<List<PaymentModePojo>> call, Throwable t) {
            Log.d(TAG, "fail:" + t.getMessage());
            M.hideLoadingDialog();
        }
    };

    Callback<DataSuccessPojo> dataCallback = new Callback<DataSuccessPojo>() {
        @Override
        public void onResponse(Call<DataSuccessPojo> call, Response<DataSuccessPojo> response) {
            // The dialog is hidden first, because a successful add starts a new fetch below that
            // opens it again.
            M.hideLoadingDialog();
            if (response.isSuccessful()) {
                DataSuccessPojo data = response.body();
                if (data != null) {
                    if (data.getMsg() != null) {
                        M.showToast(context, data.getMsg());
                    }
                    // Only the exact value "1" counts as success. On any other value the add
                    // dialog stays open with the typed name, while the server's message, if there
                    // is one, is still shown.
                    if (data.getSuccess().equals("1")) {
                        adddialog.cancel();
                        getAllPaymentType();
                    }
                }
            } else {
                int code = response.code();
                ResponseBody errorBody = response.errorBody();
                Log.d(TAG, "error:" + code + " " + errorBody);
            }
        }

        @Override
        public void onFailure(Call<DataSuccessPojo> call, Throwable t) {
            Log.d("response:", "fail:" + t.getMessage());
            M.hideLoadingDialog();
        }
    };

}
