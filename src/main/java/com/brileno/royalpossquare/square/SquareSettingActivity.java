/*
 * Lets the user connect or disconnect this device from card-reader payments through the Reader
 * SDK. On create, the screen reads the SDK's authorization state and shows either a generate
 * button or the deauthorize and reader-settings buttons. Generating asks the restaurant backend,
 * through Retrofit, for an authorization code keyed by the stored restaurant ID and unique ID. A
 * non-blank code is handed to AuthorizingActivity and this screen closes. Deauthorizing is
 * asynchronous: its result arrives through a callback registered in onCreate and cleared in
 * onDestroy, and that callback redraws the buttons.
 */
package com.brileno.royalpossquare.square;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.squareup.sdk.reader.ReaderSdk;
import com.squareup.sdk.reader.authorization.AuthorizationManager;
import com.squareup.sdk.reader.authorization.DeauthorizeErrorCode;
import com.squareup.sdk.reader.core.CallbackReference;
import com.squareup.sdk.reader.core.Result;
import com.squareup.sdk.reader.core.ResultError;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.CodePojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.DataAPI;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SquareSettingActivity extends AppCompatActivity implements View.OnClickListener {

    TextView tvmsg;
    Button btngenerate, btndeauthorize, btnSetting;
    AuthorizationManager authorizationManager;
    /**
     * Handle for the deauthorize listener registered in onCreate; it is cleared in onDestroy to
     * detach the listener from this activity.
     */
    private CallbackReference deauthorizeCallbackRef;

    Context context;
    String TAG = "SquareSettingActivity";
    ConnectionDetector connectionDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_square_setting);

        context = this;
        connectionDetector = new ConnectionDetector(context);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((TextView) findViewById(R.id.tvheading)).setText("Square Settings");


        // The message and the first two buttons start hidden so that nothing shows until setUI
        // picks a layout from the SDK state.
        tvmsg = (TextView) findViewById(R.id.tvmsg);
        tvmsg.setVisibility(View.GONE);

        btngenerate = findViewById(R.id.btngenerate);
        btngenerate.setTypeface(AppConst.font_regular(context));
        btngenerate.setVisibility(View.GONE);
        btngenerate.setOnClickListener(this);

        btndeauthorize = findViewById(R.id.btndeauthorize);
        btndeauthorize.setTypeface(AppConst.font_regular(context));
        btndeauthorize.setVisibility(View.GONE);
        btndeauthorize.setOnClickListener(this);

        btnSetting = (Button) findViewById(R.id.btnSetting);
        btnSetting.setTypeface(AppConst.font_regular(context));
        btnSetting.setOnClickListener(this);

        authorizationManager = ReaderSdk.authorizationManager();

        // Registered before setUI so that any deauthorize() call made from this screen has a
        // listener in place; every result goes to onDeauthorizeResult.
        deauthorizeCallbackRef = authorizationManager.addDeauthorizeCallback(result -> {
            onDeauthorizeResult(result);
        });

        setUI();
    }


    /**
     * Shows exactly one of two layouts. When not authorized, only the generate button is visible.
     * When authorized, the message, the deauthorize button and the settings button are visible.
     */
    void setUI() {
        if (!authorizationManager.getAuthorizationState().isAuthorized()) {
            btngenerate.setVisibility(View.VISIBLE);
            btndeauthorize.setVisibility(View.GONE);
            tvmsg.setVisibility(View.GONE);
            btnSetting.setVisibility(View.GONE);

        } else {
            tvmsg.setVisibility(View.VISIBLE);
            tvmsg.setText("Authorization Code already generated");
            btngenerate.setVisibility(View.GONE);
            btndeauthorize.setVisibility(View.VISIBLE);
            btnSetting.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View view) {
        if (view == btngenerate) {
            getCode();
        } else if (view == btndeauthorize) {
            // This local variable shadows the field; both come from
            // ReaderSdk.authorizationManager().
            AuthorizationManager authorizationManager = ReaderSdk.authorizationManager();
            // When the SDK reports that deauthorizing is not allowed right now, a dialog explains
            // this instead. Otherwise the outcome of deauthorize() reaches onDeauthorizeResult
            // through the registered callback.
            if (authorizationManager.getAuthorizationState().canDeauthorize()) {
                authorizationManager.deauthorize();
            } else {
                showDialog(
                        getString(R.string.cannot_deauthorize_dialog_title),
                        getString(R.string.cannot_deauthorize_dialog_message));
            }
        } else if (view == btnSetting) {
            startReaderSettings();
        }
    }

    private void startReaderSettings() {
        // Ignores a tap while an earlier launch of reader settings has not yet brought this
        // activity back to onResume.
        if (waitingForActivityStart) {
            return;
        }
        waitingForActivityStart = true;
        ReaderSdk.readerManager().startReaderSettingsActivity(context);
    }


    /**
     * Set to true when reader settings is launched and reset in onResume, so only one settings
     * activity is started per visit.
     */
    private boolean waitingForActivityStart = false;

    /**
     * On success the buttons match setUI's unauthorized layout. On failure the message and the
     * deauthorize button are shown, and btnSetting keeps whatever visibility it already had.
     */
    private void onDeauthorizeResult(Result<Void, ResultError<DeauthorizeErrorCode>> result) {
        if (result.isSuccess()) {
            btngenerate.setVisibility(View.VISIBLE);
            btndeauthorize.setVisibility(View.GONE);
            tvmsg.setVisibility(View.GONE);
            btnSetting.setVisibility(View.GONE);

        } else {
            tvmsg.setVisibility(View.VISIBLE);
            tvmsg.setText("Authorization Code is Expired");
            btngenerate.setVisibility(View.GONE);
            btndeauthorize.setVisibility(View.VISIBLE);

        }
    }


    private void getCode() {
        // When offline, only a toast is shown and no request is sent.
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            String restaurantGUID = M.getRestID(context);
            String UniqueID = M.getRestUniqueID(context);
            // enqueue runs the request in the background; Retrofit on Android delivers the
            // callbacks on the main thread, so the views can be touched there.
            APIServiceHeader.createService(context, DataAPI.class).generateCode(restaurantGUID, UniqueID).enqueue(new Callback<CodePojo>() {
                @Override
                public void onResponse(Call<CodePojo> call, Response<CodePojo> response) {
                    if (response.isSuccessful()) {
                        CodePojo pojo = response.body();
                        M.hideLoadingDialog();
                        // The code only proceeds when success is "1" and the code is non-blank.
                        // For example, a code of "  " trims to length 0, so the screen stays as it
                        // is with the loading dialog already hidden.
                        if (pojo.getSuccess().equals("1") && pojo.getAuthorization_code() != null && pojo.getAuthorization_code().trim().length() > 0) {
                            // Start the authorizing flow.
                            startAuthorizing(pojo.getAuthorization_code());
                        }
                    } else {
                        // A non-2xx response is only logged with its status code; the user sees no
                        // message.
                        int statuscode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statuscode + " " + errorBody);
                        M.hideLoadingDialog();

                    }

                }

                @Override
                public void onFailure(Call<CodePojo> call, Throwable t) {
                    // On a network or parsing failure the dialog is hidden and the error is
                    // logged, with no user feedback.
                    M.hideLoadingDialog();
                    Log.d("response:", "fail:" + t.getMessage());
                }
            });

        } else {
            Toast.makeText(context, R.string.no_internet_alert, Toast.LENGTH_SHORT).show();
        }
    }

    private void startAuthorizing(String authorizationCode) {
        AuthorizingActivity.start(this, authorizationCode);
        // Finishing here means that going back from the authorizing flow does not return to this
        // screen.
        finish();
    }


    private void showDialog(CharSequence title, CharSequence message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok_button, null)
                .show();
    }


    @Override protected void onResume() {
        super.onResume();
        // Clears the launch guard once the user comes back from reader settings.
        waitingForActivityStart = false;
    }


    @Override
    protected void onDestroy() {
        // Detaches the deauthorize listener before the activity is torn down.
        deauthorizeCallbackRef.clear();
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves like the back button; the item is still passed on
                // to super afterward.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
