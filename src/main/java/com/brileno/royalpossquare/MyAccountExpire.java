/*
 * Shows the account's membership status as read-only text. It reuses the account layout but binds
 * only the text view, so no purchase buttons are wired, and it never redirects or reads a saved
 * expiry. getData fetches the status once in onCreate, and the callback renders the end date
 * according to whether the status is expired, purchased or free.
 */
package com.brileno.royalpossquare;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.AccountPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AuthenticationAPI;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAccountExpire extends AppCompatActivity {
    String TAG = "MyAccount";

    TextView tv;

    Context context;

    ConnectionDetector connectionDetector;
    /**
     * defaultfmt parses the server's yyyy-MM-dd end date, and dtfmt formats it as day, short month
     * name and year.
     */
    SimpleDateFormat defaultfmt = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat dtfmt = new SimpleDateFormat("dd MMM yyyy");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This is the same layout as the purchase screen. Only tv is looked up, so any buttons in
        // it have no listeners here.
        setContentView(R.layout.activity_my_account);
        //=====force orientation===========================
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        context = MyAccountExpire.this;

        connectionDetector = new ConnectionDetector(context);
        tv = (TextView) findViewById(R.id.tv);

        // The status is fetched once, when the activity is created.
        getData();

    }


    /**
     * Offline, this only shows a toast. Unlike the purchase screen, it has no saved-expiry
     * fallback, so tv keeps its layout text.
     */
    private void getData() {

        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);

            APIServiceHeader.createService(context, AuthenticationAPI.class).getACStatus(M.getRestID(context)).enqueue(new Callback<AccountPojo>() {
                @Override
                public void onResponse(Call<AccountPojo> call, Response<AccountPojo> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        AccountPojo r = response.body();
                        // The success flag is compared as the string "1"; anything else leaves the
                        // text unchanged.
                        if (r.getSuccess().equals("1")) {

                            String status = r.getStatus();

                            // Statuses other than these three leave the text unchanged, and a
                            // parse failure only prints the stack trace.
                            if (status.equals("expired")) {
                                try {
                                    Date date = defaultfmt.parse(r.getMembership_end_date());
                                    // The expired text is joined to the date with no separator,
                                    // while the other two branches insert a line break.
                                    String expire = getString(R.string.txt_membership_expire) + dtfmt.format(date);
                                    tv.setText(expire);

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else if (status.equals("purchased")) {
                                try {
                                    Date date = defaultfmt.parse(r.getMembership_end_date());
                                    String expire = getString(R.string.Membership_Expires_on) + "\n" + dtfmt.format(date);
                                    tv.setText(expire);


                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else if (status.equals("free")) {
                                try {
                                    Date date = defaultfmt.parse(r.getMembership_end_date());
                                    String expire = getString(R.string.free_trial) + " \n" + getString(R.string.expires_on) + " \n" + dtfmt.format(date);
                                    tv.setText(expire);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        // On an HTTP error status, only the code and the error body are logged.
                        int statusCode = response.code();

                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<AccountPojo> call, Throwable t) {
                    // On a network failure, the dialog is closed and the failure is logged;
                    // nothing else changes.
                    M.hideLoadingDialog();
                    Log.d("response:", "fail:" + t.getMessage());
                }
            });

        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow behaves like back.
            case android.R.id.home:
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }


}
