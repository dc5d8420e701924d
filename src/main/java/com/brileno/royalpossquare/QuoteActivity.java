/*
 * Collects a quote request (brand name, email, phone, address, city, country and business type)
 * and posts it to the server. On start it binds the form and, when a restaurant profile is stored,
 * prefills it from that profile. It then loads the business types and, once that call ends in any
 * way, the country list, which fill the two spinners. Submitting checks the fields in a fixed
 * order, copies them into fields and sends them through addQuote, and a success flag of 1 closes
 * the screen. The type spinner's positions index typelist directly, while the country spinner
 * carries a placeholder at position 0, so its positions run one ahead of countrylist.
 */
package com.brileno.royalpossquare;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.CountryPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.TypePojo;
import com.brileno.royalpossquare.webservices.APIServiceN;
import com.brileno.royalpossquare.webservices.AdminAPI;
import com.brileno.royalpossquare.webservices.AuthenticationAPI;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuoteActivity extends AppCompatActivity implements View.OnClickListener {
    String TAG = "QuoteActivity";
    Context context;
    /**
     * Holds the fixed first entry followed by the server's types, in the same order as the type
     * spinner's labels, so a spinner position is used directly as an index here.
     */
    ArrayList<TypePojo> typelist = new ArrayList<>();
    /**
     * Replaced by the server list in getCountry; because the spinner shows a placeholder first,
     * spinner position p reads index p - 1 (position 3 reads index 2).
     */
    ArrayList<CountryPojo> countrylist = new ArrayList<>();
    /**
     * Filled from the form in onClick and read by addQuote to build the request; they keep the
     * last submitted values until the next valid submit.
     */
    String email = "",brandname = "",brandphone="",type="",address="",countryid="",city="";
    ConnectionDetector connectionDetector;
    EditText etbemail, etbnm, etphone, etaddress, etcity;
    Button btnsubmit;
    Spinner spntype, spncountry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote);
        // A boolean resource picks the locked orientation: portrait when true, otherwise
        // landscape.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        // context must be set before ConnectionDetector and initview, which pass it to the font
        // lookups, the stored-profile reads and the API services.
        context = QuoteActivity.this;
        connectionDetector = new ConnectionDetector(context);


        // initview ends by starting the network loads, so it has to run after connectionDetector
        // exists.
        initview();
    }

    private void initview() {
        spntype = findViewById(R.id.spntype);
        spncountry = findViewById(R.id.spncountry);
        etbemail = findViewById(R.id.etemail);
        etbemail.setTypeface(AppConst.font_regular(context));
        etaddress = findViewById(R.id.etaddress);
        etaddress.setTypeface(AppConst.font_regular(context));
        etcity = findViewById(R.id.etcity);
        etcity.setTypeface(AppConst.font_regular(context));
        etbnm = findViewById(R.id.etbrandname);
        etbnm.setTypeface(AppConst.font_regular(context));
        etphone = findViewById(R.id.etphone);
        etphone.setTypeface(AppConst.font_regular(context));
        btnsubmit = findViewById(R.id.btnadd);
        btnsubmit.setTypeface(AppConst.font_regular(context));
        btnsubmit.setOnClickListener(this);
        // With a stored restaurant id, name, address and phone start from the saved profile with
        // the cursor at the end of each, while email and city are cleared. The type spinner is
        // disabled so that the type matched from the stored value in getType stays selected.
        if (M.getRestID(context) != null && M.getRestID(context).trim().length() > 0) {
            etbemail.setText("");
            etaddress.setText(M.getRestAddress(context));
            etaddress.setSelection(etaddress.getText().length());
            etcity.setText("");
            etbnm.setText(M.getRestName(context));
            etbnm.setSelection(etbnm.getText().length());
            etphone.setText(M.getRestPhoneNumber(context));
            etphone.setSelection(etphone.getText().length());
            spntype.setFocusable(false);
            spntype.setEnabled(false);
        }
// Starts the type load, which then triggers the country load, so the two requests run one after
// the other.
getType();
    }

    @Override
    public void onClick(View view) {
        if (view == btnsubmit) {
            // Checks stop at the first failure, so one error shows per tap, in this order: name,
            // email present, email shape, phone, country.
            if (etbnm.getText().toString().trim().length() <= 0) {
                etbnm.setError(getString(R.string.empty_brand_name));
            } else if (etbemail.getText().toString().trim().length() <= 0) {
                etbemail.setError(getString(R.string.empty_email));
            } else if (!(etbemail.getText().toString().contains("@")) || !etbemail.getText().toString().contains(".")) {
                etbemail.setError(getString(R.string.invalid_email));
            } else if (etphone.getText().toString().trim().length() <= 0) {
                etphone.setError(getString(R.string.empty_phone));
            } else if (spncountry.getSelectedItemPosition() <= 0) {
                Toast.makeText(context, R.string.empty_country, Toast.LENGTH_SHORT).show();
            } else {
                email = etbemail.getText().toString();
                brandname = etbnm.getText().toString();
                // If the server sent no types, the spinner has no adapter and returns a negative
                // position. That position is clamped to 0, which picks the fixed entry with id
                // "1". If the type request failed, typelist is empty and type is sent as an empty
                // string.
                int typePos = Math.max(spntype.getSelectedItemPosition(), 0);
                type = typePos < typelist.size() ? typelist.get(typePos).getId() : "";
                brandphone = etphone.getText().toString();
                address = etaddress.getText().toString();
                city= etcity.getText().toString();
                // Subtracts one to step over the placeholder row.
                countryid = countrylist.get(spncountry.getSelectedItemPosition()-1).getId();
                addQuote();
            }
        }
    }

    /**
     * Sends the saved form values on a background call, and every callback path hides the loading
     * dialog. A success flag of 1 shows a confirmation and closes the screen, and any other flag
     * shows a failure message. An unsuccessful HTTP status logs the code and shows a server error.
     * With no connection it shows a message and sends nothing.
     */
    private void addQuote() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            AdminAPI Api = APIServiceN.createService(context, AdminAPI.class);

            Call<SuccessPojo> call = Api.addQuote(brandname, brandphone, email, countryid, city, address, type);
            call.enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(@NonNull Call<SuccessPojo> call, @NonNull Response<SuccessPojo> response) {
                    if (response.isSuccessful()) {
                        SuccessPojo pojo = response.body();
                        M.hideLoadingDialog();
                        if (pojo != null) {
                            if (pojo.getSuccess()== 1) {
                                Toast.makeText(context, R.string.quote_added, Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(context, R.string.quote_add_fail, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        Toast.makeText(context, R.string.txt_server_error, Toast.LENGTH_SHORT).show();
                        M.hideLoadingDialog();
                    }
                }

                // A network or parsing failure hides the dialog and logs the message.
                @Override
                public void onFailure(Call<SuccessPojo> call, @NonNull Throwable t) {
                    M.hideLoadingDialog();
                    Log.d(TAG, "fail:" + t.getMessage());
                }
            });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }
/**
 * Fetches the business types and rebuilds typelist with a fixed first entry (id "1") ahead of the
 * server's entries. It fills the type spinner only when the server returned at least one type.
 * getCountry is called at the end of every path (success, HTTP error, failure and no connection),
 * so the country load is started whatever happens here.
 */
private void getType() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);

            AdminAPI Api = APIServiceN.createService(context, AdminAPI.class);

            Call<List<TypePojo>> call = Api.getTypes();
            call.enqueue(new Callback<List<TypePojo>>() {
                @Override
                public void onResponse(@NonNull Call<List<TypePojo>> call, @NonNull Response<List<TypePojo>> response) {
                    if (response.isSuccessful()) {
                        M.hideLoadingDialog();
                        if (typelist == null) {
                            typelist = new ArrayList<>();
                        }
                        typelist.clear();
                        List<TypePojo> list = response.body();

                        // The fixed entry is added even when the server sends no types, so index 0
                        // always resolves to id "1" after a successful response.
                        TypePojo pojo = new TypePojo();
                        pojo.setId("1");
                        pojo.setType(getString(R.string.self_order_finedine_restaurant_cafe));
                        typelist.add(pojo);

                        if (list != null) {
                            typelist.addAll(list);
                        }
                        if (list != null && list.size() > 0) {
                            // count starts at 1 because position 0 is the fixed entry. If the
                            // stored type id matches the third server entry, index becomes 3; with
                            // no match the spinner stays on the fixed entry.
                            int index = 0, count = 1;
                            ArrayList<String> tempList;
                            tempList = new ArrayList<>();
                            tempList.clear();
                            tempList.add(pojo.getType());
                            for (TypePojo p : list) {
                                tempList.add(p.getType());
                                if (M.getType(context) != null && M.getType(context).trim().equals(p.getId())) {
                                    index = count;
                                }
                                count++;

                            }

                            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.business_type_row, R.id.txt, tempList);
                            spntype.setAdapter(adapter);
                            spntype.setSelection(index);

                        }

                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        M.hideLoadingDialog();
                    }
                    // The type response has been fully handled and its dialog hidden before the
                    // country request begins.
                    getCountry();
                }

                @Override
                public void onFailure(Call<List<TypePojo>> call, @NonNull Throwable t) {
                    M.hideLoadingDialog();
                    Log.d(TAG, "fail:" + t.getMessage());
                    getCountry();
                }
            });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
            getCountry();
        }
    }


/**
 * Fetches countries with an empty argument and shows their names under a "select country"
 * placeholder. On a non-empty body, countrylist becomes the returned list itself through a cast.
 * An empty or null body leaves countrylist cleared and the spinner without an adapter, so
 * onClick's country check blocks submission.
 */
private void getCountry() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            AuthenticationAPI Api = APIServiceN.createService(context, AuthenticationAPI.class);
            Call<List<CountryPojo>> call = Api.getCountry("");
            call.enqueue(new Callback<List<CountryPojo>>() {
                @Override
                public void onResponse(@NonNull Call<List<CountryPojo>> call, @NonNull Response<List<CountryPojo>> response) {
                    if (response.isSuccessful()) {
                        if (countrylist == null) {
                            countrylist = new ArrayList<>();
                        }
                        countrylist.clear();
                        List<CountryPojo> list = response.body();
                        M.hideLoadingDialog();
                        if (list != null && list.size() > 0) {
                            countrylist = (ArrayList<CountryPojo>) list;
                            ArrayList<String> tempList;
                            tempList = new ArrayList<>();
                            tempList.clear();

                            tempList.add(getString(R.string.select_country));
                            for (CountryPojo p : list) {
                                tempList.add(p.getName());
                            }

                            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.business_type_row, R.id.txt, tempList);
                            spncountry.setAdapter(adapter);
                        }

                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        M.hideLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<List<CountryPojo>> call, @NonNull Throwable t) {
                    M.hideLoadingDialog();
                    Log.d(TAG, "fail:" + t.getMessage());
                }
            });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }
    /**
     * The toolbar back arrow acts like the system back button, and the event is still passed on to
     * the superclass afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
