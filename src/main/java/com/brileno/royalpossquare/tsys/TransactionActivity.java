package com.brileno.royalpossquare.tsys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.brileno.royalpossquare.R;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes a card payment on the TSYS Genius terminal (started for result PlaceOrder.TSYS_INTENT with
 * "amount", "tax_amount" and "tokenno"). The sale is created with the merchant credentials kept by
 * TSYS.setTsys (Merchantware CreateTransaction, which answers a TransportKey); the terminal at the
 * address set in the settings (M.key_tsys_ip) then takes the card for that key. When the terminal
 * does not answer, the sale's outcome is read back by its TransportKey (DetailsByTransportKey).
 * An approved sale returns RESULT_OK with "result": the sale's details as JSON with "type" "tsys"
 * and the merchant "siteid", which the receipts print through TSYS.printTSYS. Anything else
 * returns RESULT_CANCELED after telling the user why.
 */
public class TransactionActivity extends AppCompatActivity {

    /**
     * Merchantware services, under the base URL in the system property "royalpos.tsys_url", read
     * as each sale starts; it defaults to this machine, where stubs/tsysterminal answers them.
     */
    static final String SERVICES_URL_PROPERTY = "royalpos.tsys_url";
    static final String DEFAULT_SERVICES_URL = "http://127.0.0.1:8080/";
    String transportUrl, reportingUrl;

    private static final MediaType SOAP11 = MediaType.parse("text/xml; charset=utf-8");
    private static final MediaType SOAP12 = MediaType.parse("application/soap+xml; charset=utf-8");

    String TAG = "TransactionActivity";
    Context context;
    TextView txt_info;
    Button btncancel;
    TSYS tsys;
    String transportKey;
    OkHttpClient client = new OkHttpClient();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_payment);
        context = this;
        String services = System.getProperty(SERVICES_URL_PROPERTY, DEFAULT_SERVICES_URL);
        transportUrl = services + "v4/transportService.asmx";
        reportingUrl = services + "v1/Reporting.asmx";
        tsys = new TSYS(context);
        txt_info = findViewById(R.id.txt_info);
        btncancel = findViewById(R.id.btncancel);
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelSale();
            }
        });

        String amount = getIntent().getStringExtra("amount");
        String tax = getIntent().getStringExtra("tax_amount");
        String tokenno = getIntent().getStringExtra("tokenno");
        txt_info.setText(getString(R.string.tsys_progress, amount));

        String soap;
        try {
            soap = tsys.getSoapString(amount, tokenno, tax);
        } catch (NumberFormatException e) {
            // An empty or non-numeric amount: no sale is created.
            fail(getString(R.string.invalid_amount));
            return;
        }
        if (soap == null) {
            fail(getString(R.string.tsys_not_set));
        } else if (savedInstanceState == null) {
            createTransaction(soap);
        }
    }

    private void postSoap(String url, String body, MediaType type, String action, okhttp3.Callback callback) {
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(type, body));
        if (action != null) {
            builder.header("SOAPAction", action);
        }
        client.newCall(builder.build()).enqueue(callback);
    }

    /**
     * Registers the sale with Merchantware; its TransportKey is what the terminal is given.
     */
    private void createTransaction(String soap) {
        postSoap(transportUrl, soap, SOAP11, "\"http://transport.merchantware.net/v4/CreateTransaction\"", new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull okhttp3.Call call, @NonNull IOException e) {
                Log.d(TAG, "create fail:" + e.getMessage());
                failOnUi(getString(R.string.no_internet_error));
            }

            @Override
            public void onResponse(@NonNull okhttp3.Call call, @NonNull okhttp3.Response response) throws IOException {
                final String xml = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        String key = xml.contains("<TransportKey>") ? tsys.getResponse(xml, "TransportKey") : "";
                        if (key.trim().length() > 0) {
                            transportKey = key.trim();
                            startPayment();
                        } else {
                            String msg = xml.contains("<Message>") ? tsys.getResponse(xml, "Message") : getString(R.string.payment_fail);
                            fail(msg);
                        }
                    }
                });
            }
        });
    }

    /**
     * The terminal answers once the card has been dealt with.
     */
    private void startPayment() {
        txt_info.setText(R.string.tsys_on_terminal);
        APIService.createService(context, APIs.class).makepayment(transportKey, "JSON").enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        onSaleDetails(new JSONObject(response.body().toString()));
                    } catch (JSONException e) {
                        fail(getString(R.string.payment_fail));
                    }
                } else {
                    Log.d(TAG, "terminal error:" + response.code());
                    retrieveDetails();
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Log.d(TAG, "terminal fail:" + t.getMessage());
                retrieveDetails();
            }
        });
    }

    /**
     * Reads the sale back by its TransportKey when the terminal's own answer did not arrive.
     */
    private void retrieveDetails() {
        String soap = tsys.soapRetriveString(transportKey);
        if (soap == null) {
            fail(getString(R.string.tsys_not_set));
            return;
        }
        postSoap(reportingUrl, soap, SOAP12, null, new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull okhttp3.Call call, @NonNull IOException e) {
                Log.d(TAG, "details fail:" + e.getMessage());
                failOnUi(getString(R.string.no_internet_error));
            }

            @Override
            public void onResponse(@NonNull okhttp3.Call call, @NonNull okhttp3.Response response) throws IOException {
                final String xml = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onSaleDetails(tsys.getResponse1(xml));
                    }
                });
            }
        });
    }

    /**
     * Only an "APPROVED" sale is paid; its details become the transaction id the order keeps.
     */
    private void onSaleDetails(JSONObject details) {
        String status = details.optString("Status");
        if (status.equalsIgnoreCase("APPROVED")) {
            try {
                details.put("type", "tsys");
                JSONObject setting = TSYS.getTsys(context);
                details.put("siteid", setting != null ? setting.optString("siteid") : "");
                details.put("TransportKey", transportKey);
            } catch (JSONException e) {
            }
            Intent data = new Intent();
            data.putExtra("result", details.toString());
            setResult(RESULT_OK, data);
            finish();
        } else {
            fail(getString(R.string.payment_fail) + (status.length() > 0 ? " " + status : ""));
        }
    }

    /**
     * Asks the terminal to stop waiting for the card, then leaves without a payment.
     */
    private void cancelSale() {
        APIService.createService(context, APIs.class).cancel("Cancel", "JSON").enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                Log.d(TAG, "cancel:" + response.body());
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Log.d(TAG, "cancel fail:" + t.getMessage());
            }
        });
        fail(getString(R.string.payment_cancel));
    }

    private void failOnUi(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fail(msg);
            }
        });
    }

    private void fail(String msg) {
        if (isFinishing()) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        cancelSale();
    }
}
