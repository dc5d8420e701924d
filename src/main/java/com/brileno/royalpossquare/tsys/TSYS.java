/*
 * Drives an order on a POS HTTP service and builds SOAP request bodies for a payment gateway,
 * using merchant credentials kept in app storage. setTsys saves name, key and siteid as one JSON
 * string and getTsys reads it back; the three SOAP builders embed those values and return null
 * when nothing is saved or a key is missing. The order calls follow an order's life: startOrder,
 * then addItems, updateItems, applyDiscount, deleteItem and updateBillTotal, then finishOrder or
 * clearCart. Each enqueues one asynchronous GET through APIs and returns at once, and most replies
 * are only logged, though addItems and applyDiscount keep the returned ItemID. getResponse and
 * getResponse1 read XML replies, and printTSYS turns a result object into receipt lines.
 */
package com.brileno.royalpossquare.tsys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.DishOrderPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.print.PrintFormat;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TSYS {


    String TAG = "TSYS";
    Context context;
    public TSYS(Context context) {
        this.context = context;
        // Field initializers run before this body, so the "" default of terminalid is replaced
        // here by M.getRestID. The id is read once, and a later change in storage is not seen by
        // an existing instance.
        terminalid = M.getRestID(context);
    }

    String terminalid = "";
    public static final String REQUEST_ACTION = "android.intent.action.genius.pos.request";
    public static final String RECEIVERID = "android.intent.action.genius.pos.result";


    public String getTerminalId() {
        return terminalid;
    }

    /**
     * Puts only the non-null arguments into the JSON. The saved value replaces the earlier one
     * whole, so passing null for name after an earlier call erases the stored name, and the SOAP
     * builders then hit a JSONException on getString("name") and return null. A JSONException
     * while building is swallowed and nothing is saved.
     */
    public static void setTsys(String name, String key, String siteId, Context context) {
        JSONObject object = new JSONObject();
        try {
            if (name != null)
                object.put("name", name);
            if (key != null)
                object.put("key", key);
            if (siteId != null)
                object.put("siteid", siteId);
            // Stored as the object's string form under M.key_tsys_setting, the same key getTsys
            // reads.
            M.saveVal(M.key_tsys_setting, "" + object, context);
        } catch (JSONException e) {
        }
    }

    /**
     * Returns null when no value is stored, when it is empty, or when it is not valid JSON; the
     * SOAP builders pass that null on as their own result.
     */
    public static JSONObject getTsys(Context context) {
        try {
            String str_tsys = M.retriveVal(M.key_tsys_setting, context);
            if (str_tsys == null || str_tsys.isEmpty()) {
                return null;
            } else
                return new JSONObject(str_tsys);
        } catch (JSONException e) {
        }
        return null;
    }


    /**
     * Builds a SOAP 1.1 CreateTransaction SALE envelope. total and tax must be numeric strings,
     * since a NumberFormatException from Double.parseDouble is not caught here. The parse also
     * reformats the value: a total of "12" is written as 12.0, and a total of ten million or more
     * is written in E notation such as 1.0E7. The same total fills both Amount and SnapAmount.
     */
    public String getSoapString(String total, String invoice, String tax) {
        try {
            // versionName of this app's own package fills SoftwareVersion; a NameNotFoundException
            // is logged and ends in null.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = pInfo.versionName;
            JSONObject platformObject = getTsys(context);
            if (platformObject == null) {
                return null;
            } else {
                // TextUtils.htmlEncode escapes characters such as &, < and quotes in the three
                // stored credentials so they stay valid XML text. getString throws JSONException
                // when a credential key is absent, which leads to the null return below.
                return "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                        "  <soap:Body>\n" +
                        "    <CreateTransaction xmlns=\"http://transport.merchantware.net/v4/\">\n" +
                        "      <merchantName>" + TextUtils.htmlEncode(platformObject.getString("name")) + "</merchantName>\n" +
                        "      <merchantSiteId>" + TextUtils.htmlEncode(platformObject.getString("siteid")) + "</merchantSiteId>\n" +
                        "      <merchantKey>" + TextUtils.htmlEncode(platformObject.getString("key")) + "</merchantKey>\n" +
                        "      <request>\n" +
                        "        <TransactionType>SALE</TransactionType>\n" +
                        "        <Amount>" + Double.parseDouble(total) + "</Amount>\n" +
                        "        <ClerkId>555</ClerkId>\n" +
                        "        <TerminalId>" + terminalid + "</TerminalId>\n" +
                        "        <OrderNumber>" + invoice + "</OrderNumber>\n" +
                        "        <Dba>Royal</Dba>\n" +
                        "        <SoftwareName>RoyalPOS</SoftwareName>\n" +
                        "        <SoftwareVersion>" + version + "</SoftwareVersion>\n" +
                        "      \n" +
                        "        <EbtAmountDetails>\n" +
                        "          <SnapAmount>" + Double.parseDouble(total) + "</SnapAmount>\n" +
                        "          <SnapTaxAmount>" + Double.parseDouble(tax) + "</SnapTaxAmount>\n" +
                        "        </EbtAmountDetails>\n" +
                        "      </request>\n" +
                        "    </CreateTransaction>\n" +
                        "  </soap:Body>\n" +
                        "</soap:Envelope>";
            }
        } catch (JSONException e) {
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG, "error get platfor:" + e.getMessage());
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Builds a SOAP 1.2 DetailsByTransportKey request that asks for a transaction's details by its
     * transport key, with the stored name, siteid and key as credentials. Returns null when no
     * credentials are saved or one of the three is missing.
     */
    public String soapRetriveString(String transportKey) {
        try {
            JSONObject platformObject = getTsys(context);
            if (platformObject == null) {
                return null;
            } else {
                return "<soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\">\n" +
                        "  <soap12:Body>\n" +
                        "    <DetailsByTransportKey xmlns=\"http://schemas.merchantwarehouse.com/genius/10/Reporting\">\n" +
                        "      <Name>" + TextUtils.htmlEncode(platformObject.getString("name")) + "</Name>\n" +
                        "      <SiteID>" + TextUtils.htmlEncode(platformObject.getString("siteid")) + "</SiteID>\n" +
                        "      <Key>" + TextUtils.htmlEncode(platformObject.getString("key")) + "</Key>\n" +
                        "      <TransportKey>" + transportKey + "</TransportKey>\n" +
                        "    </DetailsByTransportKey>\n" +
                        "  </soap12:Body>\n" +
                        "</soap12:Envelope>";
            }
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Builds a SOAP 1.2 Refund request that points at an earlier transaction through its token,
     * with ono as the invoice number. The register, merchant transaction and terminal numbers are
     * fixed literals. Returns null when credentials are missing.
     */
    public String soapRefund(String token, String ono) {
        try {
            JSONObject platformObject = getTsys(context);
            if (platformObject == null) {
                return null;
            } else {
                return "<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\">\n" +
                        "   <soap:Body>\n" +
                        "      <Refund xmlns=\"http://schemas.merchantwarehouse.com/merchantware/v45/\">\n" +
                        "         <Credentials>\n" +
                        "            <MerchantName>" + TextUtils.htmlEncode(platformObject.getString("name")) + "</MerchantName>\n" +
                        "            <MerchantSiteId>" + TextUtils.htmlEncode(platformObject.getString("siteid")) + "</MerchantSiteId>\n" +
                        "            <MerchantKey>" + TextUtils.htmlEncode(platformObject.getString("key")) + "</MerchantKey>\n" +
                        "         </Credentials>\n" +
                        "         <PaymentData>\n" +
                        "            <Source>PreviousTransaction</Source>\n" +
                        "            <Token>" + token + "</Token>\n" +
                        "         </PaymentData>\n" +
                        "         <Request>\n" +
                        "            <InvoiceNumber>" + ono + "</InvoiceNumber>\n" +
                        "            <RegisterNumber>35</RegisterNumber>\n" +
                        "            <MerchantTransactionId>165902</MerchantTransactionId>\n" +
                        "            <CardAcceptorTerminalId>3</CardAcceptorTerminalId>\n" +
                        "         </Request>\n" +
                        "      </Refund>\n" +
                        "   </soap:Body>\n" +
                        "</soap:Envelope>";
            }
        } catch (JSONException e) {
            return null;
        }
    }


    /**
     * The host is the literal {ip} placeholder, so an address has to be substituted into the
     * string before it can serve as a URL.
     */
    public final static String url = "http://{ip}:8080/v1/";

    @SuppressLint("LongLogTag")
    public void startOrder(String txnId, Runnable onAnswered) {
        APIs service = APIService.createService(context, APIs.class);
        String order = txnId;
        Call<JsonObject> postCall = service.posStartOrder("StartOrder", order, "JSON");
        postCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    JsonObject res = response.body();
                    Log.d(TAG, "res:" + res);
                } else {
                    int code = response.code();
                    ResponseBody errorBody = response.errorBody();
                    Log.d(TAG, "error:" + code + " " + errorBody);
                }
                // Placed after both branches so the caller proceeds even when the service answers
                // with an error status.
                onAnswered.run();
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Log.d(TAG, "fail:" + t.getMessage());
            }
        });

    }

    @SuppressLint("LongLogTag")
    public void addItems(final String order, DishOrderPojo pojo, final int poss, String total, String tax) {
        APIs service = APIService.createService(context, APIs.class);
        String desc;
        // getSold_by must not be null. Dishes sold by each use the bare name; others append weight
        // and unit, so name Rice, weight 2 and sort name kg give "Rice X 2 kg".
        if (pojo.getSold_by().equals("each"))
            desc = pojo.getDishname();
        else
            desc = pojo.getDishname() + " " + "X" + " " + pojo.getWeight() + " " + pojo.getSort_nm();

        // Uses the price without tax only when M.isPriceWT is on and that value exists; otherwise
        // it uses the regular price.
        String price = M.isPriceWT(context) && pojo.getPrice_without_tax() != null ? pojo.getPrice_without_tax() : pojo.getPrice();
        Call<JsonObject> postCall = service.posAddItem("AddItem",
                order,
                "Sku",
                pojo.getDishid(),
                pojo.getQty(),
                desc,
                price,
                "0",
                total,
                tax,
                "None",
                "JSON");
        postCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {

                if (response.isSuccessful()) {
                    JsonObject res = response.body();
                    Log.d(TAG, "res:" + res);
                    // Status is read straight off the body; a reply without it makes get return
                    // null, and getAsString then throws NullPointerException.
                    if (res.get("Status").getAsString().equals("Success")) {
                        String nos = res.get("ItemID").getAsString();
                        pojo.setTsysid(nos);
                        // set replaces by position, so poss must still point at the same dish when
                        // the asynchronous reply arrives. If the list has shrunk to poss entries
                        // or fewer by then, set throws IndexOutOfBoundsException.
                        AppConst.dishorederlist.set(poss, pojo);
                    }
                } else {
                    int code = response.code();
                    ResponseBody errorBody = response.errorBody();
                    Log.d(TAG, "error:" + code + " " + errorBody);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Log.d(TAG, "fail:" + t.getMessage());

            }
        });
    }

    @SuppressLint("LongLogTag")
    public void updateItems(String order, DishOrderPojo pojo, String id, String total, String tax) {
        APIs service = APIService.createService(context, APIs.class);
        String desc;
        if (pojo.getSold_by().equals("each"))
            desc = pojo.getDishname();
        else
            desc = pojo.getDishname() + " " + "X" + " " + pojo.getWeight() + " " + pojo.getSort_nm();

        String price = M.isPriceWT(context) && pojo.getPrice_without_tax() != null ? pojo.getPrice_without_tax() : pojo.getPrice();

        Call<JsonObject> postCall = service.posUpdateItem("UpdateItem",
                order,
                id,
                "Sku",
                pojo.getDishid(),
                pojo.getQty(),
                desc,
                price,
                "0",
                total,
                tax,
                "None",
                "JSON");
        postCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {

                if (response.isSuccessful()) {
                    JsonObject res = response.body();
                    Log.d(TAG, "res:" + res);
                    if (res.get("Status").getAsString().equals("Success")) {

                    }
                } else {
                    int code = response.code();
                    ResponseBody errorBody = response.errorBody();
                    Log.d(TAG, "error:" + code + " " + errorBody);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Log.d(TAG, "fail:" + t.getMessage());

            }
        });
    }

    @SuppressLint("LongLogTag")
    public void applyDiscount(String order, String value, LinearLayout lltax, String tsysId, String total, String tax) {
        APIs service = APIService.createService(context, APIs.class);
        Call<JsonObject> postCall = service.posApplyDiscount("DiscountItem",
                order,
                tsysId,
                "Sku",
                "1",
                "1",
                "Discount",
                value,
                "0",
                total,
                tax,
                "None",
                "JSON");
        postCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {

                if (response.isSuccessful()) {
                    JsonObject res = response.body();
                    Log.d(TAG, "res:" + res);
                    if (res.get("Status").getAsString().equals("Success")) {
                        // This local tsysId shadows the parameter: the parameter is the target
                        // that was sent, and this one is the id the service returned.
                        String tsysId = res.get("ItemID").getAsString();
                        lltax.setTag(tsysId);
                    }
                } else {
                    int code = response.code();
                    ResponseBody errorBody = response.errorBody();
                    Log.d(TAG, "error:" + code + " " + errorBody);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Log.d(TAG, "fail:" + t.getMessage());

            }
        });


    }

    @SuppressLint("LongLogTag")
    public void deleteItem(String order, String lltxId, String total, String tax) {
        APIs service = APIService.createService(context, APIs.class);
        Call<JsonObject> postCall = service.posDeleteItem("DeleteItem", order, lltxId, total, tax, "JSON");
        postCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {

                if (response.isSuccessful()) {
                    JsonObject res = response.body();
                    Log.d(TAG, "res:" + res);
                } else {
                    int code = response.code();
                    ResponseBody errorBody = response.errorBody();
                    Log.d(TAG, "error:" + code + " " + errorBody);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Log.d(TAG, "fail:" + t.getMessage());

            }
        });

    }

    /**
     * Sends new order-level total and tax without touching items; the reply is only logged.
     */
    public void updateBillTotal(String order, String total, String tax) {
        APIs service = APIService.createService(context, APIs.class);
        Call<JsonObject> postCall = service.posUpdateTotal("UpdateTotal", order, total, tax, "JSON");
        postCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {

                if (response.isSuccessful()) {
                    JsonObject res = response.body();
                    Log.d(TAG, "res:" + res);
                    if (res.get("Status").getAsString().equals("Success")) {

                    }
                } else {
                    int code = response.code();
                    ResponseBody errorBody = response.errorBody();
                    Log.d(TAG, "error:" + code + " " + errorBody);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Log.d(TAG, "fail:" + t.getMessage());

            }
        });

    }

    /**
     * The summary is logged and not handed back, since the method is void and the call completes
     * asynchronously.
     */
    public void orderSummary(String order) {
        APIs service = APIService.createService(context, APIs.class);
        Call<JsonObject> postCall = service.posOrderSummary("OrderSummary", order, "JSON");
        postCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {

                if (response.isSuccessful()) {
                    JsonObject res = response.body();
                    Log.d(TAG, "res:" + res);
                    if (res.get("Status").getAsString().equals("Success")) {

                    }
                } else {
                    int code = response.code();
                    ResponseBody errorBody = response.errorBody();
                    Log.d(TAG, "error:" + code + " " + errorBody);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Log.d(TAG, "fail:" + t.getMessage());

            }
        });

    }

    /**
     * Ends the order with ExternalPaymentType Other; the reply is only logged.
     */
    public void finishOrder(String order) {
        APIs service = APIService.createService(context, APIs.class);
        Call<JsonObject> postCall = service.posFinishOrder("EndOrder", order, "Other", "JSON");
        postCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {

                if (response.isSuccessful()) {
                    JsonObject res = response.body();
                    Log.d(TAG, "res:" + res);
                } else {
                    int code = response.code();
                    ResponseBody errorBody = response.errorBody();
                    Log.d(TAG, "error:" + code + " " + errorBody);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Log.d(TAG, "fail:" + t.getMessage());

            }
        });

    }

    /**
     * Sends Cancel with no order id and only logs the reply; the app's own dish list is not
     * changed here.
     */
    public void clearCart() {
        APIs service = APIService.createService(context, APIs.class);
        Call<JsonObject> postCall = service.cancelOrder("Cancel", "JSON");
        postCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {

                if (response.isSuccessful()) {
                    JsonObject res = response.body();
                    Log.d(TAG, "res:" + res);
                } else {
                    int code = response.code();
                    ResponseBody errorBody = response.errorBody();
                    Log.d(TAG, "error:" + code + " " + errorBody);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Log.d(TAG, "fail:" + t.getMessage());

            }
        });


    }

    /**
     * Builds receipt text from a result object, adding each field only when its key is present and
     * non-empty. Terminal ID comes from terminalid and has no presence check. A JSONException or
     * ParseException stops the build, and the lines gathered up to that point are returned.
     */
    public String printTSYS(JSONObject results) {
        String str = "";
        PrintFormat printFormat = new PrintFormat(context);
        try {
            if (results.has("siteid") && !results.getString("siteid").isEmpty()) {
                str += printFormat.padLine2("Merch ID: " + results.getString("siteid"), "") + "\n";
            }
            if (results.has("TransactionDate") && !results.getString("TransactionDate").isEmpty()) {
                String dateStr = results.getString("TransactionDate");
                // The input is read as 12-hour time with a US AM/PM marker. The output pattern
                // puts the day first and prints the hour as 24-hour HH while still adding a, so
                // 02:05:09 PM prints as 14:05 PM. The marker follows the device locale before
                // toUpperCase.
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
                Date date = sdf.parse(dateStr);
                SimpleDateFormat newDate = new SimpleDateFormat("dd/MM/yyyy HH:mm a");
                str += printFormat.padLine2("Transaction Date: " + newDate.format(date).toUpperCase(), "") + "\n";
            }

            if (results.has("Token") && !results.getString("Token").isEmpty()) {
                str += printFormat.padLine2("Reference Number: " + results.getString("Token"), "") + "\n";
            }

            str += printFormat.padLine2("Terminal ID: " + terminalid, "") + "\n";


            if (results.has("AuthorizationCode") && !results.getString("AuthorizationCode").isEmpty()) {
                str += printFormat.padLine2("Approval Code: " + results.getString("AuthorizationCode"), "") + "\n";
            }
            if (results.has("Cardholder") && !results.getString("Cardholder").isEmpty()) {
                str += printFormat.padLine2("Name on Card: " + results.getString("Cardholder"), "") + "\n";
            }
            // Account number and payment type share one line, so 1234 and Credit give "Card
            // Number1234(Credit)" followed by a newline. Without a PaymentType that line gets no
            // newline.
            if (results.has("AccountNumber") && !results.getString("AccountNumber").isEmpty()) {
                str += "Card Number" + results.getString("AccountNumber");
            }
            if (results.has("PaymentType") && !results.getString("PaymentType").isEmpty()) {
                str += "(" + results.getString("PaymentType") + ")\n";
            }
        } catch (JSONException e) {

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Parses xmlRecords as DOM and returns the text of the first element named tagName, or "" when
     * none matches or parsing fails. The factory is not namespace-aware by default, so tagName is
     * matched against the name as written, including any prefix such as soap:Body. getBytes uses
     * the platform default charset, UTF-8 on Android.
     */
    public String getResponse(String xmlRecords, String tagName) {
        String lastName = "";
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();

            Document doc = db.parse(new ByteArrayInputStream(xmlRecords.getBytes()));
            NodeList nodes = doc.getElementsByTagName(tagName);

            if (nodes.getLength() > 0)
                lastName = nodes.item(0).getTextContent();
            Log.d("key---", tagName + "key---" + lastName);

        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return lastName;

    }

    /**
     * Converts a SOAP reply to JSON with the org.json XML converter, then walks down
     * soap:Envelope, soap:Body, DetailsByTransportKeyResponse and DetailsByTransportKeyResult,
     * stopping at the deepest level that exists. A caller gets the result object when all four
     * levels are present and an outer wrapper when one is missing. It gets an empty object when
     * the root is not named soap:Envelope, for example in a reply that uses a soap12 prefix. On a
     * JSONException it returns whatever level had been reached.
     */
    public JSONObject getResponse1(String xmlRecords) {
        JSONObject jsonObj = new JSONObject();
        try {
            JSONObject jsonObject = XML.toJSONObject(xmlRecords);
            if (jsonObject.has("soap:Envelope")) {
                jsonObj = jsonObject.getJSONObject("soap:Envelope");
                if (jsonObj.has("soap:Body")) {
                    jsonObj = jsonObj.getJSONObject("soap:Body");
                    if (jsonObj.has("DetailsByTransportKeyResponse")) {
                        jsonObj = jsonObj.getJSONObject("DetailsByTransportKeyResponse");
                        if (jsonObj.has("DetailsByTransportKeyResult"))
                            jsonObj = jsonObj.getJSONObject("DetailsByTransportKeyResult");
                    }

                }

            }
        } catch (JSONException e) {
            // Log exception
            Log.e("JSON exception", e.getMessage());
            e.printStackTrace();

        }
        return jsonObj;
    }


}
