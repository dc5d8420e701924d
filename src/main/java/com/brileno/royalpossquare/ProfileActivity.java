/*
 * Lets the user edit the outlet's name, phone, address and tax values, which are prefilled from
 * values stored through M, and sends them to the waiter settings endpoint. onCreate fills the four
 * fields, and the submit button's click checks the name before calling updateData. The new values
 * are written back through M's setters only when the server replies with success 1, and then the
 * screen closes. A rejected reply, an HTTP error or a network failure leaves the stored values
 * unchanged.
 */
package com.brileno.royalpossquare;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.WaiterAPI;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener; onClick acts only when the view is the submit button.
 */
public class ProfileActivity extends AppCompatActivity implements View.OnClickListener {

    String TAG = "ProfileActivity";
    EditText etname, etphone, ettax,etaddress;
    Button btn;
    Context context;

    ArrayList<String> codes = new ArrayList<>();
    ConnectionDetector connectionDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // The boolean resource picks the orientation: true locks the screen to portrait and false
        // locks it to landscape.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // No Toolbar is installed here, so these calls use the action bar that the window's theme
        // provides.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        context = this;
        connectionDetector = new ConnectionDetector(context);
        etname = (EditText) findViewById(R.id.etname);
        etname.setTypeface(AppConst.font_regular(context));
        etphone = (EditText) findViewById(R.id.etphone);
        etphone.setTypeface(AppConst.font_regular(context));
        etaddress = (EditText) findViewById(R.id.etaddress);
        etaddress.setTypeface(AppConst.font_regular(context));
        ettax = (EditText) findViewById(R.id.ettax);
        ettax.setTypeface(AppConst.font_regular(context));
        btn = (Button) findViewById(R.id.btnsubmit);
        btn.setTypeface(AppConst.font_regular(context));
        // Each field is prefilled from M, and setSelection with the text length puts the cursor
        // after the last character; a 5-character name, for example, gets selection 5.
        etname.setText(M.getRestName(context));
        etname.setSelection(etname.getText().length());
        ettax.setText(M.getGST(context));
        ettax.setSelection(ettax.getText().length());
        etphone.setText(M.getRestPhoneNumber(context));
        etphone.setSelection(etphone.getText().length());
        etaddress.setText(M.getRestAddress(context));
        etaddress.setSelection(etaddress.getText().length());
        btn.setOnClickListener(ProfileActivity.this);
    }


    @Override
    public void onClick(View v) {
        // Only the name is required. A whitespace-only name such as "   " trims to length 0 and
        // shows an error instead of submitting. Phone, address and tax may be empty, and all four
        // values are sent untrimmed.
        if (v == btn) {
            if (etname.getText().toString().trim().length() <= 0) {
                etname.setError(getString(R.string.empty_outlet_name));
            } else {
                updateData(etname.getText().toString(), etphone.getText().toString(),etaddress.getText().toString(), ettax.getText().toString());
            }
        }
    }

    /**
     * The parameters are final so that the anonymous callback can store them after a successful
     * reply. A new ConnectionDetector is built here instead of using the field. Without a
     * connection, the method shows a toast and sends no request.
     */
    private void updateData(final String name, final String phone, final String address, final String tax) {
        ConnectionDetector connectionDetector = new ConnectionDetector(context);
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(ProfileActivity.this);
            WaiterAPI loginService = APIServiceHeader.createService(context,WaiterAPI.class);
            // Arguments follow update_setting's order: the two restaurant ids from M, two nulls
            // for the slots before the name, then name, address, phone and tax. Address comes
            // before phone here, while this method's own parameters list phone first.
            Call<SuccessPojo> call = loginService.update_setting(
                    M.getRestID(context),
                    M.getRestUniqueID(context),
                    null, null,
                    name, address, phone, tax);
            call.enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                    if (response.isSuccessful()) {
                        SuccessPojo pojo=response.body();
                        // The dialog is hidden on every path: here for a 2xx reply, in the else
                        // branch for an HTTP error, and in onFailure.
                        M.hideLoadingDialog();
                        // A success value of 1 means the server accepted the update. Any other
                        // value shows the server's message and keeps the screen open for another
                        // try.
                        if (pojo.getSuccess() == 1) {
                            Toast.makeText(context, R.string.update_success_msg, Toast.LENGTH_SHORT).show();
                            // The stored values are updated only after acceptance, so the next
                            // screen to read them through M sees the edited data, and finish()
                            // returns to the caller.
                            M.setRestName(name, context);
                            M.setRestPhoneNumber(phone, context);
                            M.setRestAddress(address,context);
                            M.setGST(tax, context);
                            finish();
                        } else {
                            Toast.makeText(context, pojo.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        // An HTTP error is only logged; the user gets no message and the form
                        // stays as typed.
                        int sc = response.code();
                        ResponseBody responseBody=response.errorBody();
                        Log.d(TAG,"error:" + sc +" "+responseBody);
                        M.hideLoadingDialog();
                    }
                }
                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                    M.hideLoadingDialog();
                    Log.d("response:","fail:" + t.getMessage());
                }
            });

        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow behaves like the back key.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
