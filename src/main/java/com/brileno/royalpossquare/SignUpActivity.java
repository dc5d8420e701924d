/*
 * Collects a business sign-up form, fills its pick lists from local and remote data, and submits
 * it to the sign-up web service. Setup in onCreate/initview loads country dial codes from a
 * bundled JSON asset, requests business types and then settings over the network, and gathers
 * device details and the device's Google account emails. Tapping the city field opens Places
 * autocomplete, whose result in onActivityResult sets lat, lng, city and country through the
 * Geocoder. The submit button validates fields in a fixed order, copies them into the shared
 * string fields and calls register, which opens the success screen or shows the server's message.
 */
package com.brileno.royalpossquare;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.textfield.TextInputLayout;
import com.jaredrummler.android.device.DeviceName;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.model.CountryPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.SettingPojo;
import com.brileno.royalpossquare.model.SignupSuccess;
import com.brileno.royalpossquare.model.TypePojo;
import com.brileno.royalpossquare.webservices.APIServiceN;
import com.brileno.royalpossquare.webservices.AdminAPI;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends AppCompatActivity implements View.OnClickListener {
    String TAG = "SignUpActivity";
    Spinner spntype;
    /**
     * Holds a leading default entry followed by the server's types, in the same order as the
     * spinner rows, so a spinner position indexes straight into this list.
     */
    ArrayList<TypePojo> typelist = new ArrayList<>();
    TextInputLayout txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8;
    EditText etbnm, etpersonnm, etpersonphone, etphone, etaddress, etcity, etnooutlet;
    AutoCompleteTextView etbemail;
    Button btnsignup;
    Context context;
    ConnectionDetector connectionDetector;
    CheckBox cbterms;
    /**
     * Request code for the Places autocomplete screen; onActivityResult handles only results
     * carrying this value.
     */
    int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    /**
     * Index into countrylist and codelist for the chosen dial code; it stays 0 unless the device
     * locale matches a country or the user picks one.
     */
    int selcountrypos = 0;
    /**
     * Defaults to empty strings so register never passes null; no_outlet starts at "1" and is
     * replaced only when the outlet field has non-blank text.
     */
    String lat = "", lng = "", country = "", city = "", email = "", brandname = "", brandphone = "",
            type = "", name = "", phone = "", address = "", restid = "", runiqueid = "", userid = "", code = "", no_outlet = "1";
    ArrayList<String> codelist = new ArrayList<>();
    ArrayList<CountryPojo> countrylist = new ArrayList<>();
    /**
     * Google account names found on the device, used both as email suggestions and to decide
     * whether the typed email counts as verified.
     */
    ArrayList<String> emaillist = new ArrayList<>();
    ArrayAdapter<String> adapter;
    /**
     * Set to true in onClick when the typed email is one of the device's Google accounts; register
     * sends it as "yes"/"no" and passes it to the success screen.
     */
    Boolean isverified = false;
    /**
     * Device details sent as JSON text with the sign-up request; left null when DeviceName lookup
     * or JSON building throws.
     */
    JSONObject device_info = null;
    TextView tvcountry, tvtrial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the toolbar with a back arrow, relaxes the main-thread policy, and then builds
        // the form in initview.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        MemoryCache aCache = new MemoryCache();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        // permitAll turns off StrictMode thread-policy detection, which covers the Geocoder
        // lookups that onActivityResult performs on the main thread.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        context = SignUpActivity.this;
        connectionDetector = new ConnectionDetector(context);
        initview();
    }

    /**
     * Binds every view, starts the permission request, business-type load and settings load, then
     * fills the country list and device info; the network calls return later through callbacks.
     */
    private void initview() {

        // Initialize the SDK
        Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");
// Create a new PlacesClient instance
        Places.createClient(this);

        txt1 = (TextInputLayout) findViewById(R.id.txt1);
        txt1.setTypeface(AppConst.font_regular(context));
        txt2 = (TextInputLayout) findViewById(R.id.txt2);
        txt2.setTypeface(AppConst.font_regular(context));
        txt4 = (TextInputLayout) findViewById(R.id.txt4);
        txt4.setTypeface(AppConst.font_regular(context));
        txt5 = (TextInputLayout) findViewById(R.id.txt5);
        txt5.setTypeface(AppConst.font_regular(context));
        txt6 = (TextInputLayout) findViewById(R.id.txt6);
        txt6.setTypeface(AppConst.font_regular(context));
        txt7 = (TextInputLayout) findViewById(R.id.txt7);
        txt7.setTypeface(AppConst.font_regular(context));
        txt8 = (TextInputLayout) findViewById(R.id.txt8);
        txt8.setTypeface(AppConst.font_regular(context));
        tvcountry = (TextView) findViewById(R.id.tvcountry);
        spntype = (Spinner) findViewById(R.id.spntype);
        tvtrial = (TextView) findViewById(R.id.tvtrial);
        etbemail = (AutoCompleteTextView) findViewById(R.id.etemail);
        etbemail.setTypeface(AppConst.font_regular(context));
        etaddress = (EditText) findViewById(R.id.etaddress);
        etaddress.setTypeface(AppConst.font_regular(context));
        etcity = (EditText) findViewById(R.id.etcity);
        etcity.setTypeface(AppConst.font_regular(context));
        etbnm = (EditText) findViewById(R.id.etbrandname);
        etbnm.setTypeface(AppConst.font_regular(context));
        etpersonnm = (EditText) findViewById(R.id.etpersonnm);
        etpersonnm.setTypeface(AppConst.font_regular(context));
        etpersonphone = (EditText) findViewById(R.id.etpersonphone);
        etpersonphone.setTypeface(AppConst.font_regular(context));
        etphone = (EditText) findViewById(R.id.etphone);
        etphone.setTypeface(AppConst.font_regular(context));
        etnooutlet = (EditText) findViewById(R.id.etno);
        etnooutlet.setTypeface(AppConst.font_regular(context));
        cbterms = (CheckBox) findViewById(R.id.cbterms);
        cbterms.setTypeface(AppConst.font_regular(context));
        cbterms.setClickable(true);
        // The terms string is parsed as HTML and given LinkMovementMethod so that links inside the
        // checkbox label can be tapped.
        String text = getString(R.string.txt_terms);
        cbterms.setText(Html.fromHtml(text));
        cbterms.setMovementMethod(LinkMovementMethod.getInstance());
        btnsignup = (Button) findViewById(R.id.btnsignup);
        btnsignup.setTypeface(AppConst.font_regular(context));
        btnsignup.setOnClickListener(this);
        etcity.setOnClickListener(this);
        tvcountry.setOnClickListener(this);
        // When GET_ACCOUNTS is already granted this fills the email suggestions at once; otherwise
        // onRequestPermissionsResult does it later.
        requestForSpecificPermission();
        getType();
        String userTimeZone = TimeZone.getDefault().getID();
        // Each country yields a display row "dial (name)" in codelist and a CountryPojo at the
        // same index in countrylist; item clicks and register rely on that shared index.
        try {
            // Get JSONObject from JSON file
            JSONObject obj = new JSONObject(loadJSONFromAsset());
            // fetch JSONArray named country_code
            JSONArray countryarr = obj.getJSONArray("country_code");
            codelist.clear();
            countrylist.clear();
            for (int i = 0; i < countryarr.length(); i++) {
                JSONObject countryjson = countryarr.getJSONObject(i);
                String sortname = countryjson.getString("code");
                String countryname = countryjson.getString("name");
                String phonecode = countryjson.getString("dial_code");
                codelist.add(phonecode + " (" + countryname + ")");
                CountryPojo countryPojo = new CountryPojo();
                countryPojo.setName(countryname);
                countryPojo.setSortname(sortname);
                countryPojo.setPhonecode(phonecode);
                countrylist.add(countryPojo);

                // When the device locale's country code equals this entry's code, it becomes the
                // preselected dial code; if several entries match, the last one wins because the
                // loop keeps overwriting selcountrypos.
                String locale = Locale.getDefault().getCountry();
                if (locale.equals(sortname)) {
                    tvcountry.setText(phonecode + " (" + sortname + ")");
                    selcountrypos = i;

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Both exception branches leave device_info null, so register then sends an empty device
        // string.
        try {
            device_info = new JSONObject();

            String deviceName = DeviceName.getDeviceName();
            DeviceName.DeviceInfo deviceInfo = DeviceName.getDeviceInfo(context);
            String manufacturer = deviceInfo.manufacturer;
            String symbol = deviceInfo.marketName;
            device_info.put("device_name", deviceName);
            device_info.put("manufacturer", manufacturer);
            device_info.put("market_name", symbol);

        } catch (JSONException e) {
            device_info = null;
        } catch (Exception e) {
            device_info = null;
        }

    }

    @Override
    public void onClick(View v) {
        // Checks run top to bottom and stop at the first failure, so only one error is shown per
        // tap; the outlet count is optional and is not checked.
        if (v == btnsignup) {
            if (etbnm.getText().toString().trim().length() <= 0) {
                etbnm.setError(getString(R.string.empty_brand_name));

            } else if (etbemail.getText().toString().trim().length() <= 0) {
                etbemail.setError(getString(R.string.empty_email));
            } else if (!etbemail.getText().toString().contains("@") || !etbemail.getText().toString().contains(".")) {
                etbemail.setError(getString(R.string.invalid_email));
            } else if (etphone.getText().toString().trim().length() <= 0) {
                etphone.setError(getString(R.string.empty_phone));
            } else if (etpersonnm.getText().toString().trim().length() <= 0) {
                etpersonnm.setError(getString(R.string.empty_person_name));
            } else if (spntype.getSelectedItemPosition() == -1) {
                Toast.makeText(context, R.string.empty_business_type, Toast.LENGTH_SHORT).show();
            } else if (etaddress.getText().toString().trim().length() <= 0) {
                etaddress.setError(getString(R.string.empty_address));
            } else if (etcity.getText().toString().trim().length() <= 0) {
                etcity.setError(getString(R.string.empty_city));
            }  else {

                email = etbemail.getText().toString();
                name = etpersonnm.getText().toString();
                brandname = etbnm.getText().toString();
                // Works because spinner rows and typelist share the same order, with the default
                // entry at index 0 in both.
                type = typelist.get(spntype.getSelectedItemPosition()).getId();
                brandphone = etphone.getText().toString();
                phone = brandphone;
                address = etaddress.getText().toString();
                CountryPojo countryPojo = countrylist.get(selcountrypos);
                code = countryPojo.getPhonecode();
                // Keeps the country name that onActivityResult got from the Geocoder; the name of
                // the selected dial-code country is used only when none was found.
                if (country == null || country.trim().length() <= 0) {
                    country = countryPojo.getName();
                }
                if (etnooutlet.getText().toString().trim().length() > 0) {
                    no_outlet = etnooutlet.getText().toString();
                }
                // An email matching one of the device's Google accounts is treated as verified and
                // skips the confirmation dialog.
                if (emaillist.contains(email)) {
                    isverified = true;
                }
                // For an unverified email the user can dismiss the dialog to edit the form, or
                // confirm and register with emailverify "no".
                if (!isverified) {
                    final Dialog alertDialog = new Dialog(context);
                    alertDialog.requestWindowFeature(1);
                    alertDialog.setContentView(R.layout.dialog_custom_alert);

                    TextView tvmsg = (TextView) alertDialog.findViewById(R.id.tvmsg);

                    TextView tvbottom1 = (TextView) alertDialog.findViewById(R.id.btncancel);
                    tvbottom1.setText(getString(R.string.btn_update));
                    TextView tvbottom2 = (TextView) alertDialog.findViewById(R.id.btnok);
                    tvbottom2.setText(getString(R.string.ok));
                    tvmsg.setText(R.string.alert_msg_email_verify);
                    tvbottom1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                    tvbottom2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            register();
                        }
                    });
                    alertDialog.show();
                } else {
                    register();
                }
            }
        } else if (v == etcity) {
            // The autocomplete screen is restricted to cities and returns only ID, name and
            // coordinates; its result comes back through onActivityResult.
            try {
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME
                        , Place.Field.LAT_LNG);
                // Start the autocomplete intent.
                Intent intent = new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, fields)
                        .setTypeFilter(TypeFilter.CITIES)
                        .build(this);
                startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == tvcountry) {
            {
                // Builds a searchable dial-code picker; each search rebuilds the adapter, so the
                // click listener reads from the current adapter and not from codelist directly.
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_country_code);

                final ListView lv = (ListView) dialog.findViewById(R.id.lv);
                SearchView sv = (SearchView) dialog.findViewById(R.id.sv);

                adapter = new ArrayAdapter<String>(context, R.layout.business_type_row, R.id.txt, codelist);
                lv.setAdapter(adapter);

                sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        filterCountry(lv, query);
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        filterCountry(lv, newText);
                        return false;
                    }
                });
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The clicked row comes from the possibly filtered adapter, so its text is
                        // looked up in codelist to recover the index shared with countrylist.
                        String selcode = adapter.getItem(position);
                        int sel = codelist.indexOf(selcode);
                        selcountrypos = sel;
                        // The label here has no space before the parenthesis, unlike the one set
                        // in initview.
                        tvcountry.setText(countrylist.get(selcountrypos).getPhonecode()+"("+ countrylist.get(selcountrypos).getSortname()+")");
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }

        }
    }

    /**
     * Matches rows case-insensitively on any substring of "dial (name)", so typing "ind" or "+91"
     * both narrow the list; a null or blank query shows the full codelist.
     */
    private void filterCountry(ListView lv, String query) {
        ArrayList<String> filterlist = new ArrayList<>();
        filterlist.clear();
        if (codelist != null && codelist.size() > 0 && query != null && query.trim().length() > 0) {
            for (String susbcats : codelist) {

                if (susbcats.toLowerCase().contains(query.toLowerCase())) {
                    filterlist.add(susbcats);

                }
            }
        } else {
            // In this branch the adapter is built on codelist itself and not on a copy.
            filterlist = codelist;
        }
        // The adapter field is replaced so that the item click listener in onClick reads positions
        // from the list currently shown.
        adapter = new ArrayAdapter<String>(context, R.layout.business_type_row, R.id.txt, filterlist);
        lv.setAdapter(adapter);

    }

    /**
     * Sends the values collected by onClick together with the coordinates, city and country from
     * onActivityResult, the device time zone and the device info JSON; without a connection it
     * only shows a toast.
     */
    private void register() {
        String emailverify = "no";
        if (isverified) {
            emailverify = "yes";
        }


        String userTimeZone = TimeZone.getDefault().getID();
        String deviceInfo = "";
        if (device_info != null) {
            // Appending the JSONObject to an empty string yields its JSON text form.
            deviceInfo = deviceInfo + device_info;
        }
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            // The arguments are positional, so their order has to match AdminAPI.brand_signup; the
            // "yes" and "android" values are fixed for every call.
            APIServiceN.createService(context, AdminAPI.class)
                    .brand_signup(email, brandname, brandphone, type, name, phone, address, lat, lng, country, city
                            , "yes", code, no_outlet, emailverify, userTimeZone, "android",deviceInfo)
                    .enqueue(new Callback<SignupSuccess>() {
                        @Override
                        public void onResponse(Call<SignupSuccess> call, Response<SignupSuccess> response) {
                            if (response.isSuccessful()) {

                                SignupSuccess success = response.body();
                                if (success != null) {
                                    // A success value of 1 with message "new" or "existing" leads
                                    // to the success screen; any other message with success 1 is
                                    // shown as a toast and closes this screen.
                                    if (success.getSuccess() == 1) {
                                        //goto next screen
                                        if (success.getMsg() != null && (success.getMsg().equals("new") || success.getMsg().equals("existing"))) {
                                            Intent i = new Intent(context, SignupSuccessActivity.class);
                                            i.putExtra("email", email);
                                            i.putExtra("is_verify", isverified);
                                            M.hideLoadingDialog();
                                            // finish is called before startActivity, so this
                                            // screen is not left on the back stack behind the
                                            // success screen.
                                            finish();
                                            startActivity(i);
                                        } else {
                                            if (success.getMsg() != null) {
                                                Toast.makeText(context, success.getMsg(), Toast.LENGTH_SHORT).show();
                                                finish();
                                            } else {
                                                finish();
                                            }
                                        }

                                    } else {
                                        // On a reported failure the form stays open with its
                                        // values, so the user can correct them and submit again.
                                        if (success.getMsg() != null) {
                                            Toast.makeText(context, success.getMsg(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(context, R.string.txt_register_fail, Toast.LENGTH_SHORT).show();
                                        }
                                        M.hideLoadingDialog();
                                    }

                                }

                            } else {
                                final int statusCode = response.code();
                                ResponseBody error = response.errorBody();
                                Log.d(TAG, "error:" + statusCode + " " + error);
                                Toast.makeText(context, R.string.txt_server_error, Toast.LENGTH_SHORT).show();
                                M.hideLoadingDialog();
                            }
                        }

                        @Override
                        public void onFailure(Call<SignupSuccess> call, Throwable t) {
                            M.hideLoadingDialog();
                            Log.d(TAG, "fail:" + t.getMessage());
                        }
                    });

        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }

    /**
     * Requests business types with a loading dialog, then always calls getSettings, whether or not
     * the device is connected.
     */
    private void getType() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            APIServiceN.createService(context, AdminAPI.class).getTypes()
                    .enqueue(new Callback<List<TypePojo>>() {
                        @Override
                        public void onResponse(Call<List<TypePojo>> call, Response<List<TypePojo>> response) {
                            if (response.isSuccessful()) {
                                if (typelist == null) {
                                    typelist = new ArrayList<>();
                                }
                                typelist.clear();
                                List<TypePojo> allarr = response.body();
                                // A default type with id "1" is put ahead of the server list, so
                                // the spinner's first row and typelist's index 0 both refer to it.
                                TypePojo typePojo = new TypePojo();
                                typePojo.setId("1");
                                typePojo.setType(getString(R.string.self_order_finedine_restaurant_cafe));
                                //adding default Finedine option
                                typelist.add(typePojo);
                                typelist.addAll(allarr);

                                M.hideLoadingDialog();
                                // The spinner adapter is set only when the server returns at least
                                // one type; otherwise the spinner keeps no adapter and the
                                // position check in onClick reports a missing type.
                                if (allarr != null && allarr.size() > 0) {
                                    ArrayList<String> typetext = new ArrayList<String>();
                                    typetext.clear();
                                    typetext.add(typePojo.getType());
                                    for (TypePojo item : allarr) {
                                        typetext.add(item.getType());
                                    }

                                    ArrayAdapter aa = new ArrayAdapter(context, R.layout.business_type_row, R.id.txt, typetext);
                                    spntype.setAdapter(aa);
                                }


                            } else {
                                final int statusCode = response.code();
                                ResponseBody error = response.errorBody();
                                Log.d(TAG, "error:" + statusCode + " " + error);
                                M.hideLoadingDialog();
                            }
                        }

                        @Override
                        public void onFailure(Call<List<TypePojo>> call, Throwable t) {
                            M.hideLoadingDialog();
                            Log.d(TAG, "fail:" + t.getMessage());
                        }
                    });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
        getSettings();
    }

    /**
     * Loads server settings without a loading dialog and uses only the free_trial_days entry,
     * shown as "*" + value + the trial label; a failure is only logged.
     */
    private void getSettings() {
        if (connectionDetector.isConnectingToInternet()) {
            APIServiceN.createService(context, AdminAPI.class).getSettings()
                    .enqueue(new Callback<List<SettingPojo>>() {
                        @Override
                        public void onResponse(Call<List<SettingPojo>> call, Response<List<SettingPojo>> response) {
                            if (response.isSuccessful()) {
                                List<SettingPojo> arr = response.body();
                                if (arr != null && arr.size() > 0) {
                                    for (SettingPojo item : arr) {
                                        // Keys are compared ignoring case, and if several entries
                                        // match, the last one sets the text.
                                        if (item.getKey().equalsIgnoreCase("free_trial_days")) {
                                            tvtrial.setText("*" + item.getValue() + getString(R.string.txt_free_trial_days));
                                        }
                                    }

                                }

                            } else {
                                final int statusCode = response.code();
                                ResponseBody error = response.errorBody();
                                Log.d(TAG, "error:" + statusCode + " " + error);

                            }
                        }

                        @Override
                        public void onFailure(Call<List<SettingPojo>> call, Throwable t) {

                            Log.d(TAG, "fail:" + t.getMessage());
                        }
                    });
        }

    }

    /**
     * Clears the old location values first, so a new pick never mixes with an earlier one, then
     * fills them from the chosen Place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                lat = "";
                lng = "";
                city = "";
                country = "";
                Place place = Autocomplete.getPlaceFromIntent(data);
                lat = "" + place.getLatLng().latitude;
                lng = "" + place.getLatLng().longitude;
                // The Place name is written into the city field and kept as city in case the
                // Geocoder finds no locality.
                city = place.getName().toString();
                etcity.setText(city);
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                try {
                    // Reverse geocoding of the coordinates supplies the locality and country name;
                    // if the locality is null, the text just put in the city field is used.
                    List<Address> listAddresses = geocoder.getFromLocation(place.getLatLng().latitude,
                            place.getLatLng().longitude, 1);
                    if (null != listAddresses && listAddresses.size() > 0) {
                        city = listAddresses.get(0).getLocality();
                        if (city == null) {
                            city = "" + etcity.getText().toString();
                        }
                        country = listAddresses.get(0).getCountryName();
                    }
                } catch (IOException e) {
                    try {
                        List<Address> listAddresses = geocoder.getFromLocationName("" + place.getAddress(), 1);
                        if (null != listAddresses && listAddresses.size() > 0) {
                            country = listAddresses.get(0).getCountryName();
                        }
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                Log.d(TAG, "City----" + city + "---country----" + country);
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                // autocomplete returned an error
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.d(TAG, status.getStatusMessage());
            }
        }
    }


    /**
     * Reads country_phones.json from assets in a single read sized by available() and decodes it
     * as UTF-8; it returns null when the asset cannot be opened or read.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("country_phones.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * On API 23 and up the GET_ACCOUNTS permission is requested at runtime with code 101; below
     * that level this method does nothing, so the email suggestions stay empty.
     */
    private void requestForSpecificPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (checkSelfPermission(Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(SignUpActivity.this, new String[]{Manifest.permission.GET_ACCOUNTS}, 101);
            } else {
                setEmails();
            }
        }
    }

    /**
     * Handles only request code 101, filling the email suggestions when the first result is a
     * grant; a denial leaves the list empty and every email unverified.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //Now we can access accounts
                    setEmails();
                }
                break;
        }
    }

    /**
     * Keeps only accounts of type "com.google"; each call appends to emaillist without clearing
     * it, and the suggestion adapter is attached only when at least one email was found.
     */
    private void setEmails() {
        Account[] accounts = AccountManager.get(context).getAccounts();
        for (Account account : accounts) {
            if (account.type.equals("com.google")) {
                emaillist.add(account.name);
            }
        }

        if (emaillist != null && emaillist.size() > 0) {
            ArrayAdapter aa = new ArrayAdapter(context, R.layout.business_type_row, R.id.txt, emaillist);
            etbemail.setAdapter(aa);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Calls finish after the default back handling, so going back always closes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
