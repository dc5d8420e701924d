/*
 * Service that uploads locally stored orders to the server, one at a time. onStartCommand waits
 * ten seconds and calls getData, which takes the next pending DBOrder row, maps its stored JSON
 * into a SendOrderPojo in passJsonObjectTakeWay and posts it through OrderAPI. Each successful
 * upload schedules getData again after twenty seconds, so the queue is worked through as a chain
 * of delayed calls. When DBOrder has nothing pending and M.getType returns "3", the same chain
 * moves on to DBOfflineOrder rows, which are sent through TableAPI. Each upload marks its row
 * queued before the request and sent or failed after it, and the static isCallAPi flag is true
 * while a request is in flight.
 */
package com.brileno.royalpossquare;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.brileno.royalpossquare.DineInOffline.SendOfflineOrderPojo;
import com.brileno.royalpossquare.database.DBCusines;
import com.brileno.royalpossquare.database.DBOfflineOrder;
import com.brileno.royalpossquare.database.DBOrder;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.model.LocalOrderPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.Order;
import com.brileno.royalpossquare.model.SendOrderPojo;
import com.brileno.royalpossquare.model.SendSuccessPojo;
import com.brileno.royalpossquare.model.SplitPojo;
import com.brileno.royalpossquare.model.Tax;
import com.brileno.royalpossquare.model.VarPojo;
import com.brileno.royalpossquare.print.PrintFormat;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.OrderAPI;
import com.brileno.royalpossquare.webservices.TableAPI;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadOrderService extends Service {
    String TAG = "UploadOrderService";
    Context context;
    ConnectionDetector connectionDetector;
    /**
     * Static so that UploadPendingService can read it without a reference to this service. It is
     * set true just before an upload request is enqueued, and set back to false when a callback
     * finishes or when no connection is found.
     */
    public static Boolean isCallAPi = false;
    String orderid;
    /**
     * Formatter applied to modifier amounts and per-line tax values while the request is built.
     */
    PrintFormat pf;

    /**
     * Runs on every start request. It rebuilds the context-bound helpers and clears MemoryCache.
     * On Android O and later it goes to the foreground at once, because a service started with
     * startForegroundService must call startForeground promptly. With a connection, the first
     * getData is deferred by 10000 ms; without one, the service stops itself. START_STICKY asks
     * the system to recreate the service if it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        context = this;
        pf = new PrintFormat(context);
        connectionDetector = new ConnectionDetector(this);
        new MemoryCache().clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startMyOwnForeground();
        }
        if (connectionDetector.isConnectingToInternet()) {
            // This Handler is created in onStartCommand, which runs on the main thread, so the
            // delayed getData runs on the main looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getData();
                }
            }, 10000);
        } else {
            Log.d("stopService", TAG + "1");
            stopService(new Intent(this, UploadOrderService.class));
        }
        return START_STICKY;
    }

    /**
     * The same id is used by startForeground and by the cancel in onDestroy, so both refer to one
     * notification.
     */
    int NOTIFICATIONID = 1051;

    /**
     * Creates a channel whose id is the app name and posts a minimal ongoing notification.
     * IMPORTANCE_NONE and PRIORITY_MIN keep that notification as quiet as the platform allows. The
     * inner SDK check keeps NotificationChannel from being touched on older versions.
     */
    private void startMyOwnForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = context.getString(R.string.app_name);
            String channelName = context.getString(R.string.app_name) + " Background Service";
            NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
            chan.setLightColor(Color.BLUE);
            chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(chan);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            Notification notification = notificationBuilder.setOngoing(true)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("Pending Order Upload...")
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .build();
            startForeground(NOTIFICATIONID, notification);
        }
    }

    /**
     * On O and later, removes the foreground notification by its id and leaves the foreground
     * state.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.cancel(NOTIFICATIONID);
        }

        stopSelf();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
    }

    /**
     * Stops the service when the app's task is removed from recents.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        stopSelf();
    }


    /**
     * Picks the next unit of work. A pending DBOrder row is parsed from its stored JSON string and
     * passed to passJsonObjectTakeWay together with its row id. With no pending row,
     * updatestatustoallfail is called on DBOrder before offline orders are considered. For type
     * "3", offline rows are sent if any are pending. If the offline table has only failed rows,
     * updatestatustoallfail is called on it first, and the pending check in getOfflineData then
     * decides whether anything is sent. In every other case the service stops, which ends the
     * chain.
     */
    private void getData() {

        new DBCusines(context);

        DBOrder dbOrder = new DBOrder(context);
        LocalOrderPojo orderPojo = dbOrder.getPending();
        if (orderPojo != null) {
            try {
                // Stored JSON that cannot be parsed is only logged. The row's status is not
                // changed, and no further getData is scheduled in this run.
                passJsonObjectTakeWay(orderPojo.getId(), new JSONObject(orderPojo.getOrder()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            dbOrder.updatestatustoallfail();
            Log.d("stopService", TAG + "2");
            // M.getType is checked for null first, so equals cannot throw.
            if (M.getType(context) != null && M.getType(context).equals("3")) {
                DBOfflineOrder dbOrderOffline = new DBOfflineOrder(UploadOrderService.this);
                if (dbOrderOffline.getPendingcount() > 0) {
                    getOfflineData();
                } else {
                    if (dbOrderOffline.getFailcount() > 0) {
                        dbOrderOffline.updatestatustoallfail();
                        getOfflineData();
                    } else {
                        stopService(new Intent(this, UploadOrderService.class));
                    }
                }
            } else {
                stopService(new Intent(this, UploadOrderService.class));
            }
        }
    }


    /**
     * Sends at most one offline order per call, using the payload from getSendData(null). With
     * zero pending rows or a null payload it returns without stopping the service.
     */
    public void getOfflineData() {
        DBOfflineOrder dbOrder = new DBOfflineOrder(UploadOrderService.this);
        if (dbOrder.getPendingcount() > 0) {
            SendOfflineOrderPojo orderPojo = dbOrder.getSendData(null);
            if (orderPojo != null) {
                sendToServer(orderPojo);
            }
        }
    }

    /**
     * Started-only service, so binding is not supported.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Maps one stored order JSON into a SendOrderPojo and posts it. Keys read with getString are
     * required: a missing key throws JSONException, which marks the row failed and returns before
     * any network call. Keys guarded by has are optional and are either left unset or given
     * defaults. The row's status goes to queued before the request, then to sent through
     * updateStatus or to failed, depending on the callback. Only a successful response with a
     * non-null body continues the chain, by scheduling getData after 20000 ms.
     */
    public void passJsonObjectTakeWay(final String id, JSONObject jsonObject) {
        SendOrderPojo sendOrderPojo = new SendOrderPojo();
        try {
            sendOrderPojo.setCash(jsonObject.getString("cash"));
            sendOrderPojo.setCust_address(jsonObject.getString("cust_address"));
            sendOrderPojo.setCust_email(jsonObject.getString("cust_email"));
            sendOrderPojo.setCust_name(jsonObject.getString("cust_name"));
            sendOrderPojo.setCust_phone(jsonObject.getString("cust_phone"));
            if (jsonObject.has("tax_no")) {
                sendOrderPojo.setCust_tax_id(jsonObject.getString("tax_no"));
            }
            sendOrderPojo.setGrand_total(jsonObject.getString("grand_total"));
            sendOrderPojo.setOrder_comment(jsonObject.getString("order_comment"));
            sendOrderPojo.setOrder_no(jsonObject.getString("order_no"));
            sendOrderPojo.setOrder_time(AppConst.arabicToEng(jsonObject.getString("order_time")));
            sendOrderPojo.setOrder_type(jsonObject.getString("order_type"));
            sendOrderPojo.setPay_mode(jsonObject.getString("pay_mode"));
            sendOrderPojo.setRest_unique_id(jsonObject.getString("rest_unique_id"));
            sendOrderPojo.setRestaurant_id(jsonObject.getString("restaurant_id"));
            sendOrderPojo.setReturn_cash(jsonObject.getString("return_cash"));
            sendOrderPojo.setUser_id(jsonObject.getString("user_id"));
            sendOrderPojo.setTotal_amt(jsonObject.getString("total_amt"));
            sendOrderPojo.setToken(jsonObject.getString("token"));
            if (jsonObject.has("display_token")) {
                sendOrderPojo.setDisplay_token(jsonObject.getString("display_token"));
            }
            if (jsonObject.has("order_status")) {
                sendOrderPojo.setOrder_status(jsonObject.getString("order_status"));
            }
            // A missing discount or offer_id is sent as an explicit null. A missing
            // bill_amt_discount becomes "0" instead.
            if (jsonObject.has("discount")) {
                sendOrderPojo.setDiscount(jsonObject.getString("discount"));
            } else {
                sendOrderPojo.setDiscount(null);
            }
            if (jsonObject.has("offer_id")) {
                sendOrderPojo.setOffer_id(jsonObject.getString("offer_id"));
            } else {
                sendOrderPojo.setOffer_id(null);
            }
            if (jsonObject.has("bill_amt_discount")) {
                sendOrderPojo.setBill_amt_discount(jsonObject.getString("bill_amt_discount"));
            }else {
                sendOrderPojo.setBill_amt_discount("0");
            }

            // taxes, order and split_data are read with getJSONArray, so each must be present as
            // an array or the whole order fails. An empty array leaves the matching list on the
            // pojo unset.
            JSONArray jArrayTax = jsonObject.getJSONArray("taxes");

            JSONArray jArray = jsonObject.getJSONArray("order");
            JSONArray jSplitData = jsonObject.getJSONArray("split_data");
            if (jArrayTax != null && jArrayTax.length() > 0) {
                List<Tax> taxes = new ArrayList<>();
                for (int i = 0; i < jArrayTax.length(); i++) {
                    JSONObject object = jArrayTax.getJSONObject(i);
                    Tax obj = new Tax();
                    obj.setTax_name(object.getString("tax_name"));
                    obj.setTax_per(object.getString("tax_per"));
                    obj.setTax_value(object.getString("tax_value"));
                    taxes.add(obj);
                }
                sendOrderPojo.setTaxes(taxes);
            }
            if (jArray != null && jArray.length() > 0) {
                List<Order> orders = new ArrayList<>();
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject object = jArray.getJSONObject(i);
                    Order obj = new Order();
                    // Optional per-line fields get defaults: "" for dish_comment, offer_id and
                    // discount, and "0" for unit_id and weight.
                    if (object.has("dish_comment")) {
                        obj.setDish_comment(object.getString("dish_comment"));
                    } else {
                        obj.setDish_comment("");
                    }
                    obj.setDishid(object.getString("dishid"));
                    obj.setPreferencesid(object.getString("preferencesid"));
                    if (object.has("pre_array")) {
                        JSONArray jArrayPre = object.getJSONArray("pre_array");
                        if (jArrayPre != null && jArrayPre.length() > 0) {
                            List<VarPojo> modifiers = new ArrayList<>();
                            for (int j = 0; j < jArrayPre.length(); j++) {
                                JSONObject obj1 = jArrayPre.getJSONObject(j);
                                VarPojo varPojo = new VarPojo();
                                varPojo.setId(obj1.getString("id"));
                                varPojo.setName(obj1.getString("name"));
                                // Modifier amounts here and per-line tax values below go through
                                // PrintFormat.setFormat. Top-level tax values and line prices are
                                // passed on as stored.
                                varPojo.setAmount(pf.setFormat(obj1.getString("amount")));
                                varPojo.setAmount_wt(pf.setFormat(obj1.getString("amount_wt")));
                                modifiers.add(varPojo);
                            }
                            obj.setPreferences_data(modifiers);
                        }
                    }
                    obj.setPrice(object.getString("price"));
                    if (object.has("priceperdish")) {
                        obj.setPrice_per_dish(object.getString("priceperdish"));
                    }
                    if (object.has("priceperdish_wt")) {
                        obj.setPrice_per_dish_without_tax(object.getString("priceperdish_wt"));
                    }
                    if (object.has("price_wt")) {
                        obj.setPrice_without_tax(object.getString("price_wt"));
                    }
                    obj.setQuantity(object.getString("quantity"));
                    if (object.has("unit_id")) {
                        obj.setUnit_id(object.getString("unit_id"));
                    } else {
                        obj.setUnit_id("0");
                    }
                    if (object.has("weight")) {
                        obj.setWeight(object.getString("weight"));
                    } else {
                        obj.setWeight("0");
                    }
                    if (object.has("taxes_data")) {
                        JSONArray jArrayTaxData = object.getJSONArray("taxes_data");
                        if (jArrayTaxData != null && jArrayTaxData.length() > 0) {
                            List<Tax> taxes = new ArrayList<>();
                            for (int k = 0; k < jArrayTaxData.length(); k++) {
                                JSONObject obj1 = jArrayTaxData.getJSONObject(k);
                                Tax tax = new Tax();
                                tax.setTax_name(obj1.getString("tax_name"));
                                tax.setTax_per(obj1.getString("tax_per"));
                                tax.setTax_value(pf.setFormat(obj1.getString("tax_value")));
                                tax.setTax_id(obj1.getString("tax_id"));
                                taxes.add(tax);
                            }
                            obj.setTaxes_data(taxes);
                        }
                    }
                    if (object.has("offer_id")) {
                        obj.setOffer_id(object.getString("offer_id"));
                    }else {
                        obj.setOffer_id("");
                    }
                    if (object.has("discount")) {
                        obj.setDiscount(object.getString("discount"));
                    }else {
                        obj.setDiscount("");
                    }
                    orders.add(obj);
                }
                sendOrderPojo.setOrder(orders);
            }
            // is_split becomes "yes" only when the key exists and is true. For example,
            // {"is_split": false} or a missing key gives "no" instead of an exception. total_split
            // on the next line, however, is required.
            sendOrderPojo.setIs_split(jsonObject.has("is_split") && jsonObject.getBoolean("is_split") ? "yes" : "no");
            sendOrderPojo.setTotal_split(jsonObject.getString("total_split"));

            if (jSplitData != null && jSplitData.length() > 0) {
                List<SplitPojo> splitPojos = new ArrayList<>();
                for (int i = 0; i < jSplitData.length(); i++) {
                    JSONObject object = jSplitData.getJSONObject(i);
                    SplitPojo obj = new SplitPojo();
                    obj.setCust_name(object.getString("cust_name"));
                    obj.setCust_phone(object.getString("cust_phone"));
                    obj.setPayment_mode(object.getString("payment_mode"));
                    obj.setSplit_amount(object.getString("split_amount"));
                    // txn_id is optional for each split entry.
                    if (object.has("txn_id")) {
                        obj.setTxn_id(object.getString("txn_id"));
                    }
                    splitPojos.add(obj);
                }
                sendOrderPojo.setSplit_data(splitPojos);
            }
            if (jsonObject.has("part_payment_flag")) {
                sendOrderPojo.setPart_payment_flag(jsonObject.getString("part_payment_flag"));
            }
            if (jsonObject.has("part_payment_amt")) {
                sendOrderPojo.setPart_payment_amt(jsonObject.getString("part_payment_amt"));
            }
            if (jsonObject.has("rounding_json")) {
                sendOrderPojo.setRounding_json(jsonObject.getString("rounding_json"));
            }
            if (jsonObject.has("redeem_points")) {
                sendOrderPojo.setRedeem_points(jsonObject.getString("redeem_points"));
            }
            if (jsonObject.has("service_charge")) {
                sendOrderPojo.setService_charge(jsonObject.getString("service_charge"));
            }
            if (jsonObject.has("order_timestamp")) {
                sendOrderPojo.setOrder_timestamp(jsonObject.getString("order_timestamp"));
            }
            if (jsonObject.has("txn_id")) {
                sendOrderPojo.setTxn_id(jsonObject.getString("txn_id"));
            }
            // The platform type comes from AppConst.getPlatform, not from the stored JSON.
            sendOrderPojo.setPlatform_type(AppConst.getPlatform(context));

        } catch (JSONException e) {
            Log.d(TAG, "error:" + e.getMessage());
            e.printStackTrace();
            new DBOrder(context).updateStatusfail(id);
            return;
        }
        // The connection is checked again because parsing runs after a delay of 10 or 20 seconds.
        // With no connection, the row keeps its status and the chain stops here.
        if (connectionDetector.isConnectingToInternet()) {
            isCallAPi = true;
            final DBOrder dbOrder=new DBOrder(context);
            // The row is marked queued before the asynchronous request starts; the callback later
            // sets it to sent or failed.
            dbOrder.updateStatusqueue(id);
            Log.d(TAG, sendOrderPojo.getCust_name() + " " + sendOrderPojo.getCust_email());
            // The request runs asynchronously, so this method returns right after enqueue.
            // isCallAPi stays true until one of the two callbacks clears it.
            APIServiceHeader.createService(context, OrderAPI.class).sendOrder(sendOrderPojo)
                    .enqueue(new Callback<SendSuccessPojo>() {
                        @Override
                        public void onResponse(Call<SendSuccessPojo> call, Response<SendSuccessPojo> response) {
                            if (response.isSuccessful()) {
                                SendSuccessPojo object = response.body();
                                // A successful reply with an empty body leaves the row queued and
                                // schedules nothing, though isCallAPi is still cleared below.
                                if (object != null) {
                                    dbOrder.updateStatus(id);
                                    // Pauses 20000 ms between uploads. The next getData takes the
                                    // following pending row or moves on to offline orders.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            getData();
                                        }
                                    }, 20000);

                                }
                            } else {
                                int code = response.code();
                                ResponseBody errorBody = response.errorBody();
                                Log.d(TAG, "error:" + code + " " + errorBody);
                                // An HTTP error marks the row failed, and no further getData is
                                // scheduled from this callback.
                                dbOrder.updateStatusfail(id);
                            }
                            isCallAPi = false;
                        }

                        @Override
                        public void onFailure(Call<SendSuccessPojo> call, Throwable t) {
                            Log.d(TAG, "fail:" + t.getMessage());
                            isCallAPi = false;
                            dbOrder.updateStatusfail(id);
                        }
                    });
        } else {
            isCallAPi = false;
        }
    }

    /**
     * Offline counterpart of the upload in passJsonObjectTakeWay. It uses DBOfflineOrder statuses
     * keyed by getOrderid and posts through TableAPI.sendOfflineOrder. The payload arrives already
     * built, so only the platform type is set here. Success schedules getData rather than
     * getOfflineData, so each round checks DBOrder again before returning to offline rows.
     */
    public void sendToServer(final SendOfflineOrderPojo sendOrderPojo) {
        if (sendOrderPojo != null) {
            if (connectionDetector.isConnectingToInternet()) {
                sendOrderPojo.setPlatform_type(AppConst.getPlatform(context));

                isCallAPi = true;
                final DBOfflineOrder dbOrder = new DBOfflineOrder(context);
                dbOrder.updateStatusqueue(sendOrderPojo.getOrderid());
                APIServiceHeader.createService(context, TableAPI.class).sendOfflineOrder(sendOrderPojo)
                        .enqueue(new Callback<SendSuccessPojo>() {
                            @Override
                            public void onResponse(Call<SendSuccessPojo> call, Response<SendSuccessPojo> response) {
                                if (response.isSuccessful()) {
                                    SendSuccessPojo object = response.body();
                                    if (object != null) {
                                        dbOrder.updateSendStatus(sendOrderPojo.getOrderid());
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                getData();
                                            }
                                        }, 20000);
                                    }
                                } else {
                                    dbOrder.updateStatusfail(sendOrderPojo.getOrderid());
                                    int code = response.code();
                                    ResponseBody errorBody = response.errorBody();
                                    Log.d(TAG, "error:" + code + " " + errorBody);
                                }
                                isCallAPi = false;
                            }

                            @Override
                            public void onFailure(Call<SendSuccessPojo> call, Throwable e) {
                                Log.d(TAG, "fail:" + e.getMessage());
                                isCallAPi = false;
                                dbOrder.updateStatusfail(sendOrderPojo.getOrderid());
                            }
                        });
            } else {
                isCallAPi = false;
            }
        } else {
            isCallAPi = false;
        }
    }
}
