/*
 * Records a bank transfer (an amount and an optional note) and lists earlier transfers. onCreate
 * binds the views, keeps the history panel hidden and starts the history request right away.
 * Submitting sends the amount, note, a device timestamp and the values returned by M.getRestID,
 * M.getRestUniqueID and M.getWaiterid. A success flag of 1 closes the screen through
 * onBackPressed. Both requests show the shared loading dialog before they are queued, and every
 * response and failure path hides it again.
 */
package com.brileno.royalpossquare;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.brileno.royalpossquare.adapter.BankHistoryAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.BankHistoryPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.WaiterAPI;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankTransferActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView ivclose;
    EditText etamount, etnote;
    Button btnsubmit;
    Context context;
    String TAG = "BankTransferActivity";
    ConnectionDetector connectionDetector;
    RecyclerView rvlist;
    TextView tvtitle;
    LinearLayout llhistory;
    TextInputLayout til1, til2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_transfer);
        context = this;
        connectionDetector = new ConnectionDetector(context);
        ivclose = findViewById(R.id.ivclose);
        etamount = findViewById(R.id.etamt);
        etamount.setTypeface(AppConst.font_regular(context));
        etnote = findViewById(R.id.etnote);
        etnote.setTypeface(AppConst.font_regular(context));
        btnsubmit = findViewById(R.id.btnsubmit);
        btnsubmit.setTypeface(AppConst.font_regular(context));
        rvlist = findViewById(R.id.rvlist);
        rvlist.setLayoutManager(new LinearLayoutManager(context));
        // The list keeps a fixed size, which is workable because getHistory swaps in a whole new
        // adapter rather than changing items one by one.
        rvlist.setHasFixedSize(true);
        llhistory = findViewById(R.id.llhistory);
        // The panel starts hidden and is shown only when getHistory receives at least one entry,
        // so an offline, failed or empty load never shows an empty history block.
        llhistory.setVisibility(View.GONE);
        til1 = findViewById(R.id.til1);
        til1.setTypeface(AppConst.font_regular(context));
        til2 = findViewById(R.id.til2);
        til2.setTypeface(AppConst.font_regular(context));
        // The request is asynchronous, so onCreate finishes before the list fills; the callback
        // later sets the adapter and the panel's visibility.
        getHistory();

        ivclose.setOnClickListener(this);
        btnsubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == ivclose) {
            onBackPressed();
        } else if (v == btnsubmit) {
            // The blank check trims, so input made only of spaces is rejected, but the untrimmed
            // text is what gets passed on the next branch.
            if (etamount.getText().toString().trim().length() == 0) {
                etamount.setError(context.getString(R.string.empty_amount));
            } else {
                addData(etamount.getText().toString());
            }
        }
    }

    private void addData(String amount) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            // Locale.US keeps the digits ASCII whatever the device language is; the time comes
            // from the device clock in its default time zone.
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            // The arguments are positional: restaurant id, unique id, amount, date, waiter id,
            // note. An untouched note field is sent as an empty string.
            Call<SuccessPojo> call = APIServiceHeader.createService(context, WaiterAPI.class).bankTransfer(M.getRestID(context), M.getRestUniqueID(context), amount, date, M.getWaiterid(context), etnote.getText().toString());
            call.enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        SuccessPojo pojo = response.body();
                        if (pojo != null) {
                            // Only a flag of exactly 1 leaves the screen; any other value or a
                            // null body keeps the form open with no message shown.
                            if (pojo.getSuccess() == 1) {
                                onBackPressed();
                            }
                        }
                    } else {
                        // Non-2xx replies are only logged, and the entered amount stays in place
                        // for another try.
                        int status = response.code();
                        ResponseBody err = response.errorBody();
                        Log.d(TAG, "error:" + status + " " + err);
                    }
                }

                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void getHistory() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            Call<List<BankHistoryPojo>> call = APIServiceHeader.createService(context, WaiterAPI.class).getBankHistory(M.getRestID(context), M.getRestUniqueID(context));
            call.enqueue(new Callback<List<BankHistoryPojo>>() {
                @Override
                public void onResponse(Call<List<BankHistoryPojo>> call, Response<List<BankHistoryPojo>> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        List<BankHistoryPojo> pojo = response.body();
                        // A null body and an empty list are handled the same way: the panel stays
                        // hidden and no adapter is set.
                        if (pojo != null && pojo.size() > 0) {
                            BankHistoryAdapter adapter = new BankHistoryAdapter(pojo, context);
                            rvlist.setAdapter(adapter);
                            llhistory.setVisibility(View.VISIBLE);
                        } else {
                            llhistory.setVisibility(View.GONE);
                        }
                    } else {
                        llhistory.setVisibility(View.GONE);
                        int status = response.code();
                        ResponseBody err = response.errorBody();
                        Log.d(TAG, "error:" + status + " " + err);
                    }
                }

                @Override
                public void onFailure(Call<List<BankHistoryPojo>> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                    // The panel is also hidden on a transport failure, so it never shows stale
                    // content.
                    llhistory.setVisibility(View.GONE);
                }
            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // The activity is finished first; the keyboard is then closed only if some view still
        // holds focus, because getCurrentFocus can return null.
        super.onBackPressed();
        View currentFocusedView = getCurrentFocus();
        if (currentFocusedView != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
