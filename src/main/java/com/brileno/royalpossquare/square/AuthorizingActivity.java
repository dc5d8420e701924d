/*
 * Registers a Reader SDK authorize callback in onCreate, asks the AuthorizationManager to
 * authorize with the code carried by the launching intent, and handles the single answer in
 * onAuthorizeResult: success shows the location name in a toast, failure shows a dialog, and both
 * end in backToSettings. Back presses are ignored, and onDestroy clears the callback reference so
 * a destroyed screen receives no answer.
 */
package com.brileno.royalpossquare.square;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brileno.royalpossquare.R;
import com.squareup.sdk.reader.ReaderSdk;
import com.squareup.sdk.reader.authorization.AuthorizationManager;
import com.squareup.sdk.reader.authorization.AuthorizeErrorCode;
import com.squareup.sdk.reader.authorization.Location;
import com.squareup.sdk.reader.core.Callback;
import com.squareup.sdk.reader.core.CallbackReference;
import com.squareup.sdk.reader.core.Result;
import com.squareup.sdk.reader.core.ResultError;

/**
 * Signs this device in to Square with the authorization code that SquareSettingActivity got from
 * the backend, then goes back to the Square settings (which finished itself on handing off), where
 * the device now shows as authorized. A failed sign-in is explained before going back.
 */
public class AuthorizingActivity extends AppCompatActivity {

    /**
     * Key under which start stores the code and onCreate reads it back.
     */
    private static final String EXTRA_AUTHORIZATION_CODE = "authorization_code";

    Context context;
    TextView txt_info;
    private CallbackReference authorizeCallbackRef;

    public static void start(Activity activity, String authorizationCode) {
        Intent intent = new Intent(activity, AuthorizingActivity.class);
        intent.putExtra(EXTRA_AUTHORIZATION_CODE, authorizationCode);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_payment);
        context = this;
        txt_info = findViewById(R.id.txt_info);
        txt_info.setText(R.string.square_authorizing);
        // Hidden because this screen offers no way out until the answer comes.
        findViewById(R.id.btncancel).setVisibility(View.GONE);

        AuthorizationManager authorizationManager = ReaderSdk.authorizationManager();
        // Registered on every creation and before authorize is called, so a screen recreated while
        // the request runs still receives its result.
        authorizeCallbackRef = authorizationManager.addAuthorizeCallback(new Callback<Result<Location, ResultError<AuthorizeErrorCode>>>() {
            @Override
            public void onResult(Result<Location, ResultError<AuthorizeErrorCode>> result) {
                onAuthorizeResult(result);
            }
        });

        // Asked once; a recreated screen keeps waiting for the answer.
        if (savedInstanceState == null) {
            authorizationManager.authorize(getIntent().getStringExtra(EXTRA_AUTHORIZATION_CODE));
        }
    }

    private void onAuthorizeResult(Result<Location, ResultError<AuthorizeErrorCode>> result) {
        if (result.isSuccess()) {
            // The success value is the Square location the device is now authorized for; its name
            // fills the message.
            Toast.makeText(context, getString(R.string.square_authorized, result.getSuccessValue().getName()), Toast.LENGTH_LONG).show();
            backToSettings();
        } else {
            // Not cancelable, so OK is the only way out and it always leads back to the settings.
            new AlertDialog.Builder(context)
                    .setTitle(R.string.square_authorize_failed)
                    .setMessage(result.getError().getMessage())
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok_button, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            backToSettings();
                        }
                    })
                    .show();
        }
    }

    private void backToSettings() {
        // The settings are reopened and this screen is finished, so going back from the settings
        // does not return here.
        startActivity(new Intent(context, SquareSettingActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // The sign-in cannot be stopped half way; its answer ends this screen.
    }

    @Override
    protected void onDestroy() {
        // Removes the callback added in onCreate so the SDK no longer calls into this destroyed
        // screen.
        authorizeCallbackRef.clear();
        super.onDestroy();
    }
}
