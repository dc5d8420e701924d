/*
 * Works as one of two screens, chosen by whether M.getWaiterid returns a non-blank value. With
 * that value it is a PIN-change form limited to four digits; without it, it is a settings screen
 * with a password change, two PIN-requirement switches, a slideshow-duration editor and, if
 * AppConst.choose_lang is set, a language entry. Submit checks the three fields in order, then
 * uses the same waiter-id test to call cashierpwd (WaiterAPI) or restpwd (AuthenticationAPI).
 * Switch changes go through changePinSetting, which saves the new values with
 * M.setPin/M.setcashierPin only after a success of 1, and otherwise resets both switches from the
 * stored values. The slide duration is stored in milliseconds and shown in seconds.
 */
package com.brileno.royalpossquare;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.helper.SelectLanguage;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AuthenticationAPI;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;
import com.brileno.royalpossquare.webservices.WaiterAPI;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener {
    Context context;
    Button btnsubmit;
    EditText etcurr, etconfirm, etnew;
    ConnectionDetector connectionDetector;
    String TAG = "ChangePasswordActivity";
    TextView tvheading;
    SwitchCompat sw, swcashierpin;
    LinearLayout llhelp, llcashierhelp, lltm, llang;
    TextView tvlang, tvtm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // portrait_only is a boolean resource, so its value can change with resource qualifiers
        // such as screen size; the orientation is locked one way or the other and is never left
        // free.
        boolean isPortrait = getResources().getBoolean(R.bool.portrait_only);
        if (isPortrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        new MemoryCache();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar cannot be null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        context = this;
        connectionDetector = new ConnectionDetector(context);
        tvheading = findViewById(R.id.tvheading);
        tvheading.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        etcurr = findViewById(R.id.etcurrpwd);
        etconfirm = findViewById(R.id.etconfirmpwd);
        etnew = findViewById(R.id.etnewpwd);
        llhelp = findViewById(R.id.llhelp);
        llcashierhelp = findViewById(R.id.llcashierhelp);
        // The help, duration and language rows start hidden, and only the settings branch below
        // shows them; llcashierhelp is not hidden here, so in the PIN branch it keeps whatever
        // visibility the layout gives it.
        llhelp.setVisibility(View.GONE);
        lltm = findViewById(R.id.lltm);
        lltm.setVisibility(View.GONE);
        llang = findViewById(R.id.llang);
        llang.setVisibility(View.GONE);
        tvlang = findViewById(R.id.tvlang);
        tvtm = findViewById(R.id.tvtm);
        sw = findViewById(R.id.swpin);
        swcashierpin = findViewById(R.id.swcashierpin);
        // This waiter-id test is repeated in onClick before the password call; if either copy
        // changes, the layout and the API endpoint could stop matching.
        if (M.getWaiterid(context) != null && M.getWaiterid(context).trim().length() > 0) {
            tvheading.setText(R.string.activity_title_change_password);
            llhelp.setVisibility(View.GONE);

            // The filters run in array order: the digit filter rejects any inserted chunk that
            // holds a non-digit, then LengthFilter caps the text at 4 characters.
            etcurr.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(4)});
            // This gives a numeric keypad with masked digits for the PIN fields.
            etcurr.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            etconfirm.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(4)});
            etconfirm.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            etnew.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(4)});
            etnew.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        } else {
            tvheading.setText(R.string.txt_settings);
            llhelp.setVisibility(View.VISIBLE);
            llcashierhelp.setVisibility(View.VISIBLE);
            lltm.setVisibility(View.VISIBLE);
            // The switches get their stored state before their listeners are attached below, so
            // this initial setChecked does not send a request to the server.
            sw.setChecked(M.getPin(context));
            swcashierpin.setChecked(M.getcashierPin(context));
            if (AppConst.choose_lang) llang.setVisibility(View.VISIBLE);
        }
        btnsubmit = findViewById(R.id.btnsubmit);
        btnsubmit.setOnClickListener(this);
        llang.setOnClickListener(this);
        // The language label is filled in both modes, even when its row stays hidden.
        tvlang.setText(SelectLanguage.getLang(context));
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This guard stops loops: when changePinSetting resets a switch to the stored
                // value, isChecked equals M.getPin and no second request is sent.
                if (isChecked != M.getPin(context)) {
                    // The other switch's stored value is passed with it, so every request carries
                    // both settings.
                    changePinSetting(isChecked, M.getcashierPin(context));
                }
            }
        });
        swcashierpin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked != M.getcashierPin(context)) {
                    changePinSetting(M.getPin(context), isChecked);
                }
            }
        });
        //tv ad durations
        int duration = Integer.parseInt(M.getslideShowDuration(context)) / 1000;
        // The stored millisecond string is converted with integer division, so a stored "15000"
        // shows as 15 seconds and "15500" also shows 15.
        tvtm.setText(duration + " " + getString(R.string.txt_seconds));
        // The tag holds the bare number of seconds so the dialog can prefill it without parsing
        // the localized label.
        tvtm.setTag("" + duration);
        lltm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ad_duration);
                final EditText et = dialog.findViewById(R.id.ettm);
                et.setTypeface(AppConst.font_regular(context));
                et.setText(tvtm.getTag().toString());
                TextView tv_submit = dialog.findViewById(R.id.btnsubmit);
                ImageView ivclose = dialog.findViewById(R.id.ivclose);
                ivclose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tv_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty, non-numeric, zero and too large values are rejected.
                        int seconds;
                        try {
                            seconds = Integer.parseInt(et.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            seconds = 0;
                        }
                        // The upper limit is 2147483 seconds (Integer.MAX_VALUE / 1000), the
                        // largest value whose product with 1000 still fits in an int.
                        if (seconds > 0 && seconds <= Integer.MAX_VALUE / 1000) {
                            // The value is saved in milliseconds as a string, for example 30
                            // seconds becomes "30000", the same form that onCreate reads back.
                            M.setslideShowDuration("" + (seconds * 1000), context);
                            tvtm.setText(seconds + " " + getString(R.string.txt_seconds));
                            tvtm.setTag("" + seconds);
                            dialog.dismiss();
                        } else {
                            et.setError(getString(R.string.empty_duration));
                        }
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == btnsubmit) {
            // The checks run in order and stop at the first empty field, so only one error is
            // shown at a time; the emptiness checks trim the text.
            if (etcurr.getText().toString().trim().length() <= 0) {
                etcurr.setError(getString(R.string.empty_current_pwd));
            } else if (etnew.getText().toString().trim().length() <= 0) {
                etnew.setError(getString(R.string.empty_new_pwd));
            } else if (etconfirm.getText().toString().trim().length() <= 0) {
                etconfirm.setError(getString(R.string.empty_new_confirm_pwd));
            } else if (!etconfirm.getText().toString().equals(etnew.getText().toString())) {
                etconfirm.setError(getString(R.string.mismatch_new_pwd));
            } else {
                String currpwd = etcurr.getText().toString();
                String newpwd = etnew.getText().toString();
                if (M.getWaiterid(context) != null && M.getWaiterid(context).trim().length() > 0) {
                    cashierpwd(currpwd, newpwd);
                } else {
                    restpwd(currpwd, newpwd);
                }
            }
        } else if (view == llang) {
            Intent intent = new Intent(context, ChooseLangActivity.class);
            startActivity(intent);
        }
    }

    private void cashierpwd(String currpwd, String newpwd) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(this);
            WaiterAPI api = APIServiceHeader.createService(context, WaiterAPI.class);
            // This call identifies the account by the waiter id; restpwd sends the restaurant user
            // name instead.
            Call<SuccessPojo> call = api.changepwd(M.getRestID(context), M.getRestUniqueID(context), currpwd, newpwd, M.getWaiterid(context));
            call.enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        SuccessPojo pojo = response.body();
                        if (pojo != null) {
                            // On success a toast is shown and the screen closes; any other flag
                            // shows the server's message, and a null body does nothing.
                            if (pojo.getSuccess() == 1) {
                                Toast.makeText(context, R.string.success_change_pwd, Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(context, pojo.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // Non-2xx replies are only logged, and the entered values stay in the
                        // form.
                        int status = response.code();
                        ResponseBody errorlogin = response.errorBody();
                        Log.d(TAG, "error:" + status + " " + errorlogin);
                    }
                }

                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });

        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }

    private void restpwd(String currpwd, String newpwd) {
        Log.d(TAG, M.getBrandId(context) + " " + M.getRestID(context) + " " + M.getRestUniqueID(context) + " " + M.getRestUserName(context));
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(this);
            AuthenticationAPI api = APIServiceHeader.createService(context, AuthenticationAPI.class);
            // This uses the same current/new argument order as cashierpwd, but the last argument
            // is the restaurant user name.
            Call<SuccessPojo> call = api.changepwd(M.getRestID(context), M.getRestUniqueID(context), currpwd, newpwd, M.getRestUserName(context));
            call.enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        SuccessPojo pojo = response.body();
                        if (pojo != null) {
                            if (pojo.getSuccess() == 1) {
                                Toast.makeText(context, R.string.success_change_pwd, Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(context, pojo.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        int status = response.code();
                        ResponseBody errorlogin = response.errorBody();
                        Log.d(TAG, "error:" + status + " " + errorlogin);
                    }
                }

                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });

        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }

    /**
     * This field is set up when the object is constructed, before onCreate runs, so it is ready
     * when the PIN fields use it. Returning null accepts the inserted chunk unchanged, and
     * returning "" drops the whole chunk, so pasting "12a4" inserts nothing.
     */
    InputFilter filter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                // The pattern is matched against one character at a time, so in practice it
                // accepts a single ASCII digit.
                Pattern pattern = Pattern.compile("[1234567890]*");
                Matcher matcher = pattern.matcher(String.valueOf(source.charAt(i)));
                if (!matcher.matches()) {
                    return "";
                }
            }
            return null;
        }
    };

    private void changePinSetting(Boolean isChecked, Boolean cashierPin) {
        if (connectionDetector.isConnectingToInternet()) {
            //call API
            M.showLoadingDialog(context);
            CuisineDishAPI api = APIServiceHeader.createService(context, CuisineDishAPI.class);
            // The stored decimal value is sent along with both flags as "true"/"false" strings,
            // which carries the current decimal setting with the PIN update.
            Call<SuccessPojo> call = api.updateDecimalVal(M.getDecimalVal(context), isChecked + "", cashierPin + "");
            call.enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        SuccessPojo pojo = response.body();
                        if (pojo != null) {
                            // The new flags are stored only after the server confirms, so the
                            // stored values always reflect the last accepted state.
                            if (pojo.getSuccess() == 1) {
                                Toast.makeText(context, R.string.update_success_msg, Toast.LENGTH_SHORT).show();
                                M.setPin(isChecked, context);
                                M.setcashierPin(cashierPin, context);
                            } else {
                                // Resetting fires the switch listener, but the guard there sees
                                // the values match the stored state and sends nothing.
                                sw.setChecked(M.getPin(context));
                                swcashierpin.setChecked(M.getcashierPin(context));
                            }
                        } else {
                            sw.setChecked(M.getPin(context));
                            swcashierpin.setChecked(M.getcashierPin(context));
                        }
                    } else {
                        int status = response.code();
                        ResponseBody errorlogin = response.errorBody();
                        Log.d(TAG, "error:" + status + " " + errorlogin);
                        sw.setChecked(M.getPin(context));
                        swcashierpin.setChecked(M.getcashierPin(context));
                    }
                }

                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                    sw.setChecked(M.getPin(context));
                    swcashierpin.setChecked(M.getcashierPin(context));
                }
            });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
            // When offline, both switches are reset at once so they never show an unsaved state.
            sw.setChecked(M.getPin(context));
            swcashierpin.setChecked(M.getcashierPin(context));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen; the item is still passed to super for its
        // return value.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
