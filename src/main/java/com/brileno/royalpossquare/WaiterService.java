/*
 * Runs the local-network server that waiter apps and self-ordering devices connect to, and answers
 * their requests from this device's own table and order databases. onStartCommand builds a
 * LocalServer and a receiver that passes joins to connectDevice and messages to receiveRequest,
 * but only while M.getBrandId and M.getRestID are non-blank. receiveRequest dispatches on a bare
 * request string or on a JSON "key", updates DBTable, DBOfflineOrder or DBOfflineOrderDetail,
 * replies with sendLocalSessionEvent and broadcasts refreshData so screens reload. Three lists
 * kept at matching indexes (connectedlist, idlist, tblids) track connected devices, and
 * sendSelfOrdering uses them to address a table's device. New items and help requests also go to
 * the kitchen display through sendToKDS, and an exit broadcast or task removal stops the server.
 */
package com.brileno.royalpossquare;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.brileno.royalpossquare.database.DBOfflineOrder;
import com.brileno.royalpossquare.database.DBOfflineOrderDetail;
import com.brileno.royalpossquare.database.DBTable;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.SelfOrderingHelper;
import com.brileno.royalpossquare.helper.WifiHelper;
import com.brileno.royalpossquare.localnetwork.GameSession;
import com.brileno.royalpossquare.localnetwork.MyMessage;
import com.brileno.royalpossquare.model.DishOrderPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.OfflineOrder;
import com.brileno.royalpossquare.model.TaxData;
import com.brileno.royalpossquare.model.VarPojo;
import com.brileno.royalpossquare.model.Waiter;

import dev.sytanex.localnet.ClientService;
import dev.sytanex.localnet.LocalClient;
import dev.sytanex.localnet.LocalServer;
import dev.sytanex.localnet.ServerService;
import dev.sytanex.localnet.models.Payload;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used both as a started service, where onStartCommand builds the server, and as a bound one,
 * where components in the same process get this instance from LocalBinder to call sendData,
 * sendSelfOrdering and isSelfOrdering.
 */
public class WaiterService extends Service {

    String TAG = "WaiterService";
    /**
     * Assigned only in onStartCommand, and read by every handler and by onDestroy, so the service
     * must be started and not only bound before any request can be processed.
     */
    Context context;
    /**
     * One binder for the life of the instance; every onBind returns it, so all bound clients reach
     * the same service object.
     */
    private final IBinder mBinder = new LocalBinder();
    /**
     * Recomputed in connectDevice from the size of connectedlist before the joining device is
     * added; it decides whether setSession(GameSession.class) is called on the server.
     */
    Boolean isFirstTime = true;
    /**
     * Set to null by the exit receiver, onDestroy and onTaskRemoved; sendData, receiveRequest and
     * connectDevice check it, so calls after shutdown do nothing.
     */
    LocalServer localServer;
    /**
     * Client side of a second local connection, used only by sendToKDS; created here only when a
     * client connection already exists at start, otherwise lazily on the first send.
     */
    LocalClient localClient;
    /**
     * Index i of connectedlist, idlist and tblids all describe the same device: connectDevice
     * appends to all three, Disconnect removes index i from all three, and sendSelfOrdering uses
     * an index from tblids to read connectedlist. For a self-ordering device the Waiter's
     * full_name holds JSON text, which after table assignment contains "ip".
     */
    public ArrayList<Waiter> connectedlist;
    /**
     * Device ids in join order; indexOf on this list gives the index used in the other two lists.
     */
    ArrayList<String> idlist;
    /**
     * Intent action sent by updateData after every change to orders or tables, so a receiver
     * registered for it can reload.
     */
    public static final String refreshData = "refresh";
    /**
     * Gate in sendToKDS; the update-order and help branches set it to true just before calling
     * sendToKDS when ClientService is running.
     */
    Boolean isConnected = false;

    /**
     * Table id per connected device, "0" from joining until api_assign_table stores a real table
     * id; the same id may appear at several indexes.
     */
    ArrayList<String> tblids;
    /**
     * Each flag is set while its table-list reply is built and cleared after sending; while a flag
     * is true, a matching request string is not handled by its branch and falls through to the
     * later checks.
     */
    Boolean isActiveTable = false, isInactiveTable = false, isCustomTable = false, isAllTable = false;

    /**
     * Lets a component bound in the same process call the service's public methods directly.
     */
    public class LocalBinder extends Binder {
        public WaiterService getService() {
            return WaiterService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered on every creation and unregistered in onDestroy, so the receiver lives as
        // long as this service instance.
        registerReceiver(broadcastReceiverExit, new IntentFilter(WifiHelper.KEY_EXIT_SERVER));
        isFirstTime = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every later handler reads this field, which is why requests work only after a start
        // command.
        context = this;
        // Each start command builds a new server and empty device lists, so devices known before a
        // restart, including their table assignments, are dropped until they join again.
        localServer = new LocalServer(context);
        connectedlist = new ArrayList<>();
        idlist = new ArrayList<>();
        tblids = new ArrayList<>();

        // When ServerService is already running, shutdown is called on the new LocalServer before
        // its receiver is set and init is called below.
        if (isServiceRunning(ServerService.class, context)) {
            localServer.shutdown();
        }

        // Prepares the kitchen-display client only when a client connection was already up at
        // start; otherwise sendToKDS creates one on first use.
        if (AppConst.isConnected && AppConst.isMyServiceRunning(ClientService.class, context)) {
            isConnected = AppConst.isConnected;
            localClient = new LocalClient(context);
        }

        localServer.setReceiver(new LocalServer.OnUiEventReceiver() {
            @Override
            public void onUiEvent(Payload<?> data) {
                // Brand and restaurant ids must both be non-blank; if either is missing, the first
                // incoming message shuts the server down instead of being answered.
                if (M.getBrandId(context) != null && M.getBrandId(context).trim().length() > 0
                        && M.getRestID(context) != null && M.getRestID(context).trim().length() > 0) {
                    // The payload is turned to text by concatenation, so a null payload becomes
                    // the four characters of "null", which receiveRequest ignores unless it
                    // matches a request constant or contains "key".
                    String msg = data.getPayload() + "";
                    receiveRequest(msg);
                } else {
                    localServer.shutdown();
                }
            }

            @Override
            public void onClientConnected(Payload<?> payload) {
                // The same id check guards joins; a join with missing ids shuts the server down
                // without any reply.
                if (M.getBrandId(context) != null && M.getBrandId(context).trim().length() > 0
                        && M.getRestID(context) != null && M.getRestID(context).trim().length() > 0) {
                    // The join payload is expected to be JSON text with rest_id, rest_uniq_id,
                    // device_model and device_id; connectDevice replies with success or failure.
                    connectDevice(payload.getPayload() + "");
                } else {
                    localServer.shutdown();
                }
            }
        });
        // init is called only after setReceiver, so the callbacks above are in place when the
        // server starts.
        localServer.init();
        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // then runs again and rebuilds the server with empty device lists.
        return START_STICKY;
    }

    /**
     * Lets a bound screen inject a request string as if a client had sent it; it goes through the
     * same dispatch in receiveRequest and any reply is sent to the whole session.
     */
    public void sendData(String data) {
        if (localServer != null)
            receiveRequest(data);
    }

    /**
     * Forwards json to the self-ordering device assigned to tbl_id by writing that device's ip
     * into "user_ip" and feeding the json back through receiveRequest. Example: for key
     * api_get_order_detail, receiveRequest builds the order detail reply and copies user_ip into
     * client_ip. With tblids ["0","5","5"] and tbl_id "5", the frequency is 2, so the loop sends
     * twice, first with the ip stored at index 1, then with the ip at index 2, overwriting user_ip
     * in the same object.
     */
    public void sendSelfOrdering(JSONObject json, String tbl_id, String key) {
        // Nothing is sent unless the stored self-ordering setting equals "enable".
        String selforder_status = M.retriveVal(M.key_self_ordering, context);
        if (selforder_status != null && selforder_status.equals("enable")) {
            try {

                // With no connected devices the method does nothing, including the settings branch
                // below.
                if (localServer != null && tblids != null && tblids.size() > 0) {
                    if (tbl_id != null && tblids.contains(tbl_id)) {
                        if (Collections.frequency(tblids, tbl_id) == 1) {
                            int index = tblids.indexOf(tbl_id);
                            // The index comes from tblids but is read from connectedlist, so the
                            // size check skips the send when the two lists differ in length.
                            if (index < connectedlist.size()) {
                                Waiter w = connectedlist.get(index);
                                // full_name was set by api_assign_table to JSON with "ip",
                                // "table_name" and "table_id"; a missing "ip" throws JSONException
                                // and stops the send.
                                JSONObject o = new JSONObject(w.getFull_name());
                                json.put("user_ip", o.getString("ip"));
                                receiveRequest(json + "");
                            }
                        } else {
                            // i follows the position in tblids so every device assigned to the
                            // table gets its own copy, each sent right after its ip is written.
                            int i = 0;
                            for (String id : tblids) {
                                if (id.equals(tbl_id)) {
                                    if (i < connectedlist.size()) {
                                        Waiter w = connectedlist.get(i);
                                        JSONObject o = new JSONObject(w.getFull_name());
                                        json.put("user_ip", o.getString("ip"));
                                        receiveRequest(json + "");
                                    }
                                }
                                i++;
                            }
                        }
                    } else if (key.equals(WifiHelper.api_update_setting_response)) {
                        receiveRequest(new JSONObject().put("key", WifiHelper.api_update_setting_response) + "");
                    }
                }


            } catch (JSONException e) {

            }

        }
    }

    /**
     * True only when some connected device has been assigned tbl_id; with no devices, or only
     * unassigned ones holding "0", a real table id gives false.
     */
    public boolean isSelfOrdering(String tbl_id) {
        if (tblids != null && tblids.size() > 0) {
            return tblids.contains(tbl_id);
        } else
            return false;
    }

    /**
     * Accepts two request forms: a bare string equal to one of the four table-list constants,
     * answered at once, or JSON text containing "key", parsed and dispatched on that key. Text
     * matching neither is ignored. Replies go to the whole session through sendLocalSessionEvent;
     * most copy the request's "user_ip" into "client_ip". Only JSONException is caught here, and
     * it is logged.
     */
    private void receiveRequest(String request) {
        if (localServer != null) {
            try {
                // The inactive table list is read fresh from DBTable each time and sent as a
                // string under "msg", so receivers parse the array out of a string.
                if (WifiHelper.api_inactive_table.equals(request) && !isInactiveTable) {
                    isInactiveTable = true;
                    DBTable dbTable = new DBTable(context);
                    JSONObject reply = new JSONObject();
                    reply.put("key", WifiHelper.api_inactive_table_response);
                    reply.put("msg", dbTable.getInActiveArray() + "");
                    localServer.sendLocalSessionEvent(new Payload<>(reply + ""));
                    isInactiveTable = false;
                    return;
                } else if (WifiHelper.api_active_table.equals(request) && !isActiveTable) {
                    isActiveTable = true;
                    DBTable dbTable = new DBTable(context);
                    JSONArray array = dbTable.getActiveArray();
                    JSONObject reply = new JSONObject();
                    reply.put("key", WifiHelper.api_active_table_response);
                    reply.put("msg", array + "");
                    localServer.sendLocalSessionEvent(new Payload<>(reply + ""));
                    isActiveTable = false;
                    return;
                } else if (WifiHelper.api_custom_table.equals(request) && !isCustomTable) {
                    isCustomTable = true;
                    // Custom sitting tables are listed only when the show-sitting option allows
                    // them; otherwise the reply uses a "message" field instead of "msg", so
                    // clients must check which one arrived.
                    if (M.isCustomAllow(M.key_show_sitting, context)) {
                        DBTable dbTable = new DBTable(context);
                        JSONArray array = dbTable.getCustomArray();
                        JSONObject reply = new JSONObject();
                        reply.put("key", WifiHelper.api_custom_table_response);
                        reply.put("msg", array + "");
                        localServer.sendLocalSessionEvent(new Payload<>(reply + ""));
                    } else {
                        JSONObject reply = new JSONObject();
                        reply.put("key", WifiHelper.api_custom_table_response);
                        reply.put("message", "Other Sitting is disable");
                        localServer.sendLocalSessionEvent(new Payload<>(reply + ""));
                    }
                    isCustomTable = false;
                    return;
                } else if (WifiHelper.api_all_table.equals(request) && !isAllTable) {
                    isAllTable = true;
                    DBTable dbTable = new DBTable(context);
                    JSONArray array = dbTable.getAllTableArray();
                    JSONObject reply = new JSONObject();
                    reply.put("key", WifiHelper.api_all_table_response);
                    // Concatenating with "" gives the same string form of the array as the other
                    // branches.
                    reply.put("msg", "" + array);
                    localServer.sendLocalSessionEvent(new Payload<>(reply + ""));
                    isAllTable = false;
                    return;
                } else if (request.contains("key")) {

                } else {
                    return;
                }
                // Malformed JSON throws here and is caught at the end of the method, so the
                // request gets no reply.
                JSONObject json = new JSONObject(request);

                // A parsed object without a "key" field is dropped without reply.
                if (!json.has("key")) {
                    return;
                }

                DBOfflineOrder dboffline = null;
                DBOfflineOrderDetail dborder = null;
                String key = json.getString("key");
                String msg = "";

                // msg defaults to an empty string; branches that parse it as JSON then throw
                // JSONException when it is absent, which ends the request without a reply.
                if (json.has("msg")) {
                    msg = json.getString("msg");
                }

                // Opens an order for a table or a custom sitting; requests from another
                // restaurant, where rest_id or rest_uniq_id differ, get no reply at all.
                if (key.equals(WifiHelper.api_start_order)) {
                    JSONObject msgjson = new JSONObject(msg);
                    String rest_id = msgjson.getString("rest_id");
                    String restunique_id = msgjson.getString("rest_uniq_id");


                    if (rest_id.equals(M.getRestID(context)) && restunique_id.equals(M.getRestUniqueID(context))) {
                        String tableid = msgjson.getString("table_id");
                        String token = msgjson.getString("token_number");
                        String order_no = msgjson.getString("order_no");
                        String usrid = msgjson.getString("userid");
                        // userid, noppl, table_id, token_number and order_no are required; a
                        // missing one throws before any database change.
                        String nop = msgjson.getString("noppl");

                        String cust_nm = "";
                        if (msgjson.has("cust_nm"))
                            cust_nm = msgjson.getString("cust_nm");
                        String cust_ph = "";
                        if (msgjson.has("cust_ph"))
                            cust_ph = msgjson.getString("cust_ph");

                        String sitting = null, status;
                        DBTable dbtable = new DBTable(context);
                        // A custom sitting order, table_id "0" with a sitting name, always counts
                        // as inactive and can be started again; any other request uses the stored
                        // status of the table, so table "0" without a sitting uses the status of a
                        // table id "0".
                        if (msgjson.has("sitting") && tableid.equals("0")) {
                            status = AppConst.tbl_inactive_status;
                            sitting = msgjson.getString("sitting");
                        } else {
                            String table_status = dbtable.getTableStatus(tableid);
                            status = table_status;
                        }
                        JSONObject reply = new JSONObject();
                        // Only an inactive table opens a new order; an active one gets a failure
                        // reply with the table_already_active text and the requester's user_id.
                        if (AppConst.tbl_inactive_status.equals(status)) {
                            dboffline = new DBOfflineOrder(context);
                            OfflineOrder order = new OfflineOrder();
                            order.setUserid(usrid);
                            // usernm is read only on this success path, so a request without it
                            // fails here after the status check.
                            order.setUsername(msgjson.getString("usernm"));
                            order.setToken_number(token);
                            order.setTable_id(tableid);
                            order.setRestaurantid(M.getRestID(context));
                            order.setRuniqueid(M.getRestUniqueID(context));
                            order.setOrder_no(order_no);
                            order.setSend_status("no");
                            order.setOrder_status("0");
                            order.setNo_of_people(nop);
                            order.setCust_name(cust_nm);
                            order.setCust_phone(cust_ph);
                            if (tableid.equals("0"))
                                order.setSitting(sitting);
                            Date date = new Date();
                            // The format uses the default locale, and the result is passed through
                            // AppConst.arabicToEng before being stored as the start time;
                            // otimestamp keeps the epoch milliseconds of the same instant.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String startdate = format.format(date);
                            order.setStarttime(AppConst.arabicToEng(startdate));
                            order.setOtimestamp(date.getTime() + "");

                            String order_id = "";
                            // Custom sitting orders use startCustomOrder and change no table
                            // status; table orders mark the table active, so a second start for
                            // the same table fails at the status check above until the order is
                            // cancelled or finished.
                            if (tableid.equals("0")) {
                                order_id = dboffline.startCustomOrder(order) + "";
                            } else {
                                order_id = dboffline.startOrder(order) + "";
                                dbtable.updateStatus(tableid, AppConst.tbl_active_status);
                            }


                            M.setToken(order_no, context);

                            JSONObject jobj = new JSONObject();
                            jobj.put("order_id", order_id);
                            jobj.put("table_id", tableid);
                            // A table name is looked up only for real tables; custom orders send
                            // an empty table_nm and rely on "sitting".
                            if (!tableid.equals("0")) {
                                String tbl_nm = dbtable.getTableName(tableid);
                                jobj.put("table_nm", tbl_nm);
                            } else {
                                jobj.put("table_nm", "");
                            }

                            jobj.put("order_no", order_no);
                            jobj.put("token", token);
                            jobj.put("ordertime", order.getStarttime());
                            jobj.put("user_id", usrid);
                            // For table orders sitting is null, and org.json's put with a null
                            // value removes the key, so "sitting" is absent from the reply.
                            jobj.put("sitting", sitting);
                            jobj.put("cust_nm", cust_nm);
                            jobj.put("cust_ph", cust_ph);
                            reply.put("key", WifiHelper.api_start_order_response);
                            reply.put("success", WifiHelper.TXT_SUCCESS);
                            reply.put("msg", jobj + "");
                        } else {
                            reply.put("key", WifiHelper.api_start_order_response);
                            reply.put("success", WifiHelper.TXT_FAIL);
                            reply.put("msg", context.getString(R.string.table_already_active));
                            reply.put("user_id", usrid);
                        }
                        // client_ip lets the reply name the requesting device even though it goes
                        // to the whole session.
                        if (json.has("user_ip")) {
                            String ip = json.getString("user_ip");
                            reply.put("client_ip", ip);
                        }
                        localServer.sendLocalSessionEvent(new Payload<>(reply+""));
                        // updateData runs only for requests from this restaurant, after the reply
                        // is sent, whether the order started or not.
                        updateData();
                    }
                } else if (key.equals(WifiHelper.api_get_order_detail)) {
                    JSONObject msgjson = new JSONObject(msg);
                    String usrid = msgjson.getString("userid");
                    String orderid = msgjson.getString("orderid");
                    JSONObject reply = new JSONObject();
                    JSONObject jobj = new JSONObject();
                    // This inner catch logs a JSON failure and skips the reply, as the outer
                    // handler would.
                    try {
                        dboffline = new DBOfflineOrder(context);
                        OfflineOrder orders = dboffline.getOrderData(orderid);
                        dborder = new DBOfflineOrderDetail(context);
                        JSONArray oarray = dborder.getOrderDetailArray(orderid, context);

                        if (oarray != null && oarray.length() > 0) {
                            jobj.put("items", oarray + "");
                        } else {
                            JSONArray array = new JSONArray();
                            jobj.put("items", array);

                        }
                        // When the order record is not found, the reply still succeeds but holds
                        // only "items".
                        if (orders != null) {

                            // Null discount, offer, bill discount and service charge fields are
                            // sent as empty strings so every key is present for a found order.
                            if (orders.getOrder_discount() != null) {
                                jobj.put("discount", orders.getOrder_discount());
                            } else {
                                jobj.put("discount", ("")); //discount json
                            }

                            if (orders.getOfferid() != null) {
                                jobj.put("offer_id", orders.getOfferid());
                            } else {
                                jobj.put("offer_id", ""); //offer id
                            }

                            if (orders.getBill_amt_discount() != null) {
                                jobj.put("bill_amt_dis", orders.getBill_amt_discount());
                            } else {
                                jobj.put("bill_amt_dis", ""); //bill discount amount
                            }
                            if (orders.getService_charge() != null) {
                                jobj.put("service_charge", orders.getService_charge());
                            } else {
                                jobj.put("service_charge", ""); //service charge
                            }

                            // Customer name and phone are left out when empty rather than sent as
                            // blanks.
                            if (orders.getCust_name() != null && !orders.getCust_name().isEmpty()) {
                                jobj.put("cust_nm", orders.getCust_name());
                            }
                            if (orders.getCust_phone() != null && !orders.getCust_phone().isEmpty()) {
                                jobj.put("cust_ph", orders.getCust_phone());
                            }
                            jobj.put("token", orders.getToken_number());
                            jobj.put("order_no", orders.getOrder_no());
                            jobj.put("order_time", orders.getStarttime());
                            jobj.put("userid", usrid);

                        }
                        reply.put("key", WifiHelper.api_get_order_detail_response);
                        reply.put("success", WifiHelper.TXT_SUCCESS);
                        reply.put("msg", jobj + "");
                        reply.put("user_id", usrid);
                        reply.put("order_id", orderid);

                        if (json.has("user_ip")) {
                            String ip = json.getString("user_ip");
                            reply.put("client_ip", ip);
                        }
                        localServer.sendLocalSessionEvent(new Payload<>(reply+""));
                    } catch (JSONException e) {
                        Log.d(TAG, "wifi error json:" + e.getMessage());
                        e.printStackTrace();
                    }
                } else if (key.equals(WifiHelper.api_update_order)) {
                    dborder = new DBOfflineOrderDetail(context);
                    JSONArray array = new JSONArray(msg);
                    // An empty array changes nothing and triggers no refresh.
                    if (array.length() > 0) {
                        JSONArray upload_array = new JSONArray();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject msgjson = array.getJSONObject(i);
                            String dishid = msgjson.getString("dish_id");
                            DishOrderPojo gpojo = new DishOrderPojo();
                            gpojo.setDishid(dishid);
                            gpojo.setDishname(msgjson.getString("dish_name"));
                            gpojo.setPrice(msgjson.getString("price"));
                            gpojo.setPriceperdish(msgjson.getString("priceperdish"));
                            gpojo.setPrice_without_tax(msgjson.getString("price_wt"));
                            // priceper_wt, tot_disc, comment, offer, tax, var_array and oi_time
                            // are optional; every other field read in this loop is required.
                            if (msgjson.has("priceper_wt"))
                                gpojo.setPriceper_without_tax(msgjson.getString("priceper_wt"));
                            gpojo.setTot_tax(msgjson.getString("tot_tax"));
                            gpojo.setSold_by(msgjson.getString("soldby"));
                            gpojo.setQty(msgjson.getString("qty"));
                            gpojo.setPrenm(msgjson.getString("pre_nm"));
                            gpojo.setPrefid(msgjson.getString("pre_id"));
                            if (msgjson.has("tot_disc"))
                                gpojo.setTot_disc(msgjson.getString("tot_disc"));
                            gpojo.setTax_amt(msgjson.getString("tax_amt"));
                            gpojo.setPreflag(msgjson.getString("pref_flag"));
                            if (msgjson.has("comment")) {
                                gpojo.setComment(msgjson.getString("comment"));
                                gpojo.setDish_comment(msgjson.getString("comment"));
                            }
                            // Only items sold by a value other than "each" carry weight and unit
                            // fields, and for them all eight unit fields are required.
                            if (!gpojo.getSold_by().equals("each")) {
                                gpojo.setWeight(msgjson.getString("weight"));
                                gpojo.setUsed_unit_name(msgjson.getString("uu_nm"));
                                gpojo.setUsed_unit_id(msgjson.getString("uu_id"));
                                gpojo.setUnitname(msgjson.getString("u_nm"));
                                gpojo.setUnitid(msgjson.getString("u_id"));
                                gpojo.setSort_nm(msgjson.getString("sortnm"));
                                gpojo.setPurchased_unit_name(msgjson.getString("pu_nm"));
                                gpojo.setPurchased_unit_id(msgjson.getString("pu_id"));
                            }

                            if (msgjson.has("offer")) {
                                gpojo.setOffer(msgjson.getString("offer"));
                            }
                            gpojo.setCusineid(msgjson.getString("cuisine_id"));

                            // The tax field is JSON text holding an object whose "taxdata" is
                            // itself JSON text, so the array is parsed from a string twice.
                            if (msgjson.has("tax")) {
                                JSONObject taxjson = new JSONObject(msgjson.getString("tax"));
                                TaxData taxData;
                                ArrayList<TaxData> taxDataArrayList = new ArrayList<>();

                                if (taxjson.has("taxdata")) {
                                    JSONArray taxDataArray = new JSONArray(taxjson.getString("taxdata"));

                                    for (int j = 0; j < taxDataArray.length(); j++) {
                                        JSONObject itemTax = taxDataArray.getJSONObject(j);
                                        taxData = new TaxData();
                                        taxData.setId(itemTax.getString("id"));
                                        taxData.setText(itemTax.getString("txt"));
                                        taxData.setValue(itemTax.getString("val"));
                                        taxData.setTax_amount(itemTax.getString("tax_amt"));
                                        taxData.setTax_value(itemTax.getString("tax_val"));
                                        taxDataArrayList.add(taxData);
                                    }
                                    gpojo.setTax_data(taxDataArrayList);
                                }
                            }
                            String print_pre = "";
                            // print_pre joins variant names with commas for the kitchen, for
                            // example "Large" and "Extra cheese" give "Large,Extra cheese"; when
                            // the text so far is blank, the next name replaces it instead of being
                            // appended.
                            if (msgjson.has("var_array")) {
                                JSONArray var_array = msgjson.getJSONArray("var_array");
                                if (var_array != null && var_array.length() > 0) {
                                    VarPojo vpojo;
                                    List<VarPojo> varlist = new ArrayList<VarPojo>();
                                    for (int j = 0; j < var_array.length(); j++) {
                                        JSONObject j_var = var_array.getJSONObject(j);
                                        vpojo = new VarPojo();
                                        vpojo.setId(j_var.getString("id"));
                                        vpojo.setName(j_var.getString("name"));
                                        vpojo.setAmount(j_var.getString("amount"));
                                        vpojo.setAmount_wt(j_var.getString("amount_wt"));
                                        varlist.add(vpojo);
                                        if (print_pre.trim().length() == 0) {
                                            print_pre = vpojo.getName();
                                        } else {
                                            print_pre += "," + vpojo.getName();
                                        }
                                    }
                                    gpojo.setVarPojoList(varlist);
                                }
                            }
                            if (msgjson.has("oi_time")) {
                                gpojo.setTm(msgjson.getString("oi_time"));
                            }
                            // The order id comes from the outer request, so all items in the batch
                            // belong to one order; a request without "oid" fails on the first
                            // item.
                            String itemid = json.getString("oid");
                            // Only items for which checkOrderItem returns true reach upload_array,
                            // so the kitchen display receives just those.
                            if (dborder.checkOrderItem(itemid, gpojo)) {
                                JSONObject obj = new JSONObject();
                                obj.put("dishid", gpojo.getDishid());
                                obj.put("dishname", gpojo.getDishname());
                                obj.put("quantity", gpojo.getQty());
                                obj.put("prenm", print_pre);
                                obj.put("dish_comment", gpojo.getDish_comment());
                                obj.put("weight", gpojo.getWeight());
                                obj.put("unit_name", gpojo.getUnitname());
                                obj.put("unit_sort_name", gpojo.getSort_nm());
                                upload_array.put(obj);
                            }
                        }

                        // The refresh is sent once for the whole batch, even when no item was
                        // uploaded.
                        updateData();
                        // With a table_id, a get-order-detail request is built under this device's
                        // waiter id and passed to sendSelfOrdering, so a self-ordering device at
                        // that table receives the updated order.
                        if (json.has("table_id")) {
                            JSONObject reply = new JSONObject();

                            //send selfordering
                            JSONObject orderjson = new JSONObject();
                            orderjson.put("userid", M.getWaiterid(context));
                            orderjson.put("orderid", json.getString("oid"));

                            reply.put("key", WifiHelper.api_get_order_detail);
                            reply.put("msg", orderjson+"");

                            sendSelfOrdering(reply, json.getString("table_id"), WifiHelper.api_get_order_detail);
                        }
                        // The kitchen display is contacted only while ClientService is running;
                        // isConnected is set so sendToKDS does not skip the send.
                        if (isServiceRunning(ClientService.class, context)) {

                            isConnected = true;
                            sendToKDS(upload_array, json.getString("oid"), null);
                        }
                    }

                } else if (key.equals(WifiHelper.api_cancel_order_item)) {
                    // Cancels one order line by orderdetail_id; a request without it is ignored
                    // without reply.
                    if (json.has("orderdetail_id")) {
                        String itemid = json.getString("orderdetail_id");
                        dborder = new DBOfflineOrderDetail(context);
                        dborder.cancelItem(itemid);
                        JSONObject reply = new JSONObject();
                        reply.put("key", WifiHelper.api_cancel_order_item_response);
                        reply.put("orderdetail_id", itemid);
                        if (json.has("user_ip")) {
                            String ip = json.getString("user_ip");
                            reply.put("client_ip", ip);
                        }

                        localServer.sendLocalSessionEvent(new Payload<>(reply+""));
                        updateData();
                    }

                } else if (key.equals(WifiHelper.api_cancel_order)) {
                    // Both ids are required; the order is cancelled and the table given is set
                    // inactive, so it can take a new order.
                    if (json.has("order_id") && json.has("table_id")) {
                        String order_id = json.getString("order_id");
                        String table_id = json.getString("table_id");

                        dboffline = new DBOfflineOrder(context);
                        dboffline.cancelorder(order_id);
                        DBTable dbtable = new DBTable(context);
                        dbtable.updateStatus(table_id, AppConst.tbl_inactive_status);
                        JSONObject reply = new JSONObject();
                        reply.put("key", WifiHelper.api_cancel_order_response);
                        reply.put("order_id", order_id);
                        localServer.sendLocalSessionEvent(new Payload<>(reply+""));
                        updateData();
                    }
                } else if (key.equals(WifiHelper.api_update_discount_offer)) {
                    String order_id = json.getString("order_id");
                    // Fields missing from the request are stored as empty strings, so an update
                    // without offer_id clears any stored offer value.
                    String disc_json = "", offer_id = "", offer_nm = "", bill_amt_discount = "", service_charge_amt="";
                    if (json.has("disc_json")) disc_json = json.getString("disc_json");
                    if (json.has("offer_id")) offer_id = json.getString("offer_id");
                    if (json.has("offer_name")) offer_nm = json.getString("offer_name");
                    if (json.has("bill_disc_amt")) {
                        bill_amt_discount = json.getString("bill_disc_amt");
                    }
                    if (json.has("service_charge")) {
                        service_charge_amt = json.getString("service_charge");
                    }
                    dboffline = new DBOfflineOrder(context);
                    dboffline.updateDiscount(order_id, disc_json, offer_id, offer_nm, bill_amt_discount, service_charge_amt);

                    JSONObject reply = new JSONObject();
                    reply.put("key", WifiHelper.api_update_discount_offer_response);
                    reply.put("order_id", order_id);
                    reply.put("offer_id", offer_id);
                    reply.put("disc_json", disc_json);
                    reply.put("service_charge", service_charge_amt);
                    if (json.has("user_ip")) {
                        String ip = json.getString("user_ip");
                        reply.put("client_ip", ip);
                    }
                    localServer.sendLocalSessionEvent(new Payload<>(reply+""));
                    updateData();

                } else if (key.equals(WifiHelper.api_finish_order)) {
                    // Closes an order with payment details; each optional field of msg is copied
                    // into the OfflineOrder only when present.
                    if (json.has("msg")) {
                        JSONObject msgjson = new JSONObject(json.getString("msg"));
                        OfflineOrder order = new OfflineOrder();
                        if (msgjson.has("cash")) {
                            order.setCash(msgjson.getString("cash"));
                        }

                        if (msgjson.has("cust_address")) {
                            order.setCust_address(msgjson.getString("cust_address"));
                        }

                        if (msgjson.has("cust_email")) {
                            order.setCust_email(msgjson.getString("cust_email"));
                        }

                        if (msgjson.has("cust_name")) {
                            order.setCust_name(msgjson.getString("cust_name"));
                        }
                        if (msgjson.has("cust_phone")) {
                            order.setCust_phone(msgjson.getString("cust_phone"));
                        }
                        if (msgjson.has("cust_tax_no")) {
                            order.setCust_tax_no(msgjson.getString("cust_tax_no"));
                        }
                        if (msgjson.has("grand_total")) {
                            order.setGrand_total(msgjson.getString("grand_total"));
                        }
                        if (msgjson.has("order_comment")) {
                            order.setOrder_comment(msgjson.getString("order_comment"));
                        }
                        if (msgjson.has("pay_mode")) {
                            order.setPay_mode(msgjson.getString("pay_mode"));
                        }
                        if (msgjson.has("return_cash")) {
                            order.setReturn_cash(msgjson.getString("return_cash"));
                        }
                        if (msgjson.has("total_amt")) {
                            order.setTotal_amt(msgjson.getString("total_amt"));
                        }

                        if (msgjson.has("tableid")) {
                            order.setTable_id(msgjson.getString("tableid"));
                        }

                        if (msgjson.has("taxes")) {
                            // Taxes arrive as a JSON array and are stored as its string form.
                            order.setTax(msgjson.getJSONArray("taxes") + "");
                        }

                        if (msgjson.has("issplit")) {
                            order.setIssplit(msgjson.getString("issplit"));
                        }

                        if (msgjson.has("split_array")) {
                            order.setSplitarray(msgjson.getString("split_array"));
                        }
                        if (msgjson.has("rounding_json")) {
                            order.setRoundingjson(msgjson.getString("rounding_json"));
                        }
                        if (msgjson.has("redeem_points")) {
                            order.setRedeem_points(msgjson.getString("redeem_points"));
                        }
                        if (msgjson.has("trans_id")) {
                            order.setTxn_id(msgjson.getString("trans_id"));
                        }
                        if (msgjson.has("tip")) {
                            order.setTip(msgjson.getString("tip"));
                        }
                        // order_id and tabel_id are required. "tableid" only fills the order
                        // record, while the "tabel_id" value decides which table is freed; table
                        // "0", a custom sitting, frees no table.
                        String order_id = msgjson.getString("order_id");
                        String table_id = msgjson.getString("tabel_id");
                        dboffline = new DBOfflineOrder(context);
                        dboffline.finishorder(order, order_id);
                        DBTable dbtable = new DBTable(context);
                        if (!table_id.equals("0")) {
                            dbtable.updateStatus(table_id, AppConst.tbl_inactive_status);
                        }


                        JSONObject reply = new JSONObject();
                        reply.put("key", WifiHelper.api_finish_order_response);
                        reply.put("order_id", order_id);
                        if (json.has("user_ip")) {
                            String ip = json.getString("user_ip");
                            reply.put("client_ip", ip);
                        }
                        localServer.sendLocalSessionEvent(new Payload<>(reply+""));
                        updateData();

                        // After a finished order, UploadOrderService is started with action
                        // "dinein" only when it is not already running and the device has
                        // internet; on Android 8.0 and later it is started as a foreground
                        // service, and any failure to start is logged.
                        ConnectionDetector cn = new ConnectionDetector(context);
                        if (!AppConst.isMyServiceRunning(UploadOrderService.class, context) && cn.isConnectingToInternet()) {
                            Log.d(TAG, "WaiterService start:");
                            Intent myIntent = new Intent(context, UploadOrderService.class);
                            myIntent.setAction("dinein");
                            try {
                                Log.d("startService", TAG);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    context.startForegroundService(myIntent);
                                } else {
                                    context.startService(myIntent);
                                }
                            } catch (Exception e) {
                                Log.d(TAG, "error:" + e.getMessage());
                            }
                        }
                    }
                } else if (key.equals(WifiHelper.api_change_table)) {
                    String old_id = json.getString("old_table_id");
                    String new_id = json.getString("new_table_id");
                    String order_id = json.getString("order_id");
                    DBTable dbtable = new DBTable(context);
                    String status = dbtable.getTableStatus(new_id);
                    if (AppConst.tbl_inactive_status.equals(status)) {
                        String message = dbtable.changeTable(old_id + "", new_id, order_id);
                        JSONObject reply = new JSONObject();
                        reply.put("key", WifiHelper.api_change_table_response);
                        reply.put("msg", message);
                        if (json.has("user_id"))
                            reply.put("user_id", json.getString("user_id"));
                        if (json.has("user_ip")) {
                            String ip = json.getString("user_ip");
                            reply.put("client_ip", ip);
                        }

                        localServer.sendLocalSessionEvent(new Payload<>(reply+""));
                        // A non-blank result from changeTable also pushes a fresh active table
                        // list to all clients through the active-table branch and sends a refresh;
                        // a blank result sends only the reply.
                        if (message != null && message.trim().length() > 0) {
                            receiveRequest(WifiHelper.api_active_table);
                            updateData();
                        }
                    }
                } else if (key.equals("Disconnect")) {
                    String deviceid = json.getString("device_id");
                    if (idlist.contains(deviceid)) {
                        int i = idlist.indexOf(deviceid);
                        if (i < connectedlist.size()) {
                            Toast.makeText(context, getString(R.string.disconnect_user) + connectedlist.get(i).getUser_name(), Toast.LENGTH_SHORT).show();
                            connectedlist.remove(i);
                            idlist.remove(i);
                            tblids.remove(i);

                        }
                    }
                } else if (key.equals(WifiHelper.api_assign_table)) {
                    String deviceid = json.getString("device_id");
                    if (idlist.contains(deviceid)) {
                        int i = idlist.indexOf(deviceid);
                        if (i < connectedlist.size()) {
                            JSONObject obj = new JSONObject();
                            obj.put("ip", json.getString("ip"));
                            obj.put("table_name", json.getString("tbl_nm"));
                            obj.put("table_id", json.getString("tbl_id"));

                            Waiter w = connectedlist.get(i);
                            w.setUser_name(json.getString("tbl_nm") + " - " + json.getString("ip") + " (Self Ordering)");
                            w.setFull_name(obj + "");
                            connectedlist.set(i, w);
                            tblids.set(i, json.getString("tbl_id"));

                            JSONObject reply = new JSONObject();
                            reply.put("key", WifiHelper.api_assign_table_response);
                            reply.put("client_ip", json.getString("ip"));
                            reply.put("success", WifiHelper.TXT_SUCCESS);
                            localServer.sendLocalSessionEvent(new Payload<>(reply+""));

                            //active order and selfordering
                            DBTable dbTable = new DBTable(context);
                            String tbl_status = dbTable.getTableStatus(json.getString("tbl_id"));
                            // If the table already has an active order, its details are pushed
                            // straight to the newly assigned device through sendSelfOrdering.
                            if (AppConst.tbl_active_status.equals(tbl_status)) {
                                DBOfflineOrder dbOrder = new DBOfflineOrder(context);
                                String orderid = dbOrder.getOrderByTbl(json.getString("tbl_id"));
                                if (orderid != null) {
                                    reply = new JSONObject();

                                    //send selfordering
                                    JSONObject orderjson = new JSONObject();
                                    orderjson.put("userid", M.getWaiterid(context));
                                    orderjson.put("orderid", orderid);

                                    reply.put("key", WifiHelper.api_get_order_detail);
                                    reply.put("msg", orderjson+"");

                                    sendSelfOrdering(reply, json.getString("tbl_id"), WifiHelper.api_get_order_detail);
                                }
                            }
                        }
                    }
                } else if (key.equals(WifiHelper.api_update_setting_response)) {
                    JSONObject reply = new JSONObject();
                    reply.put("key", WifiHelper.api_update_setting_response);
                    reply.put("sort_category", M.isCatAlpha(context));
                    reply.put("sort_item", M.isItemAlpha(context));
                    reply.put("presentation_url", M.retriveVal(M.key_presentation_url, context));
                    localServer.sendLocalSessionEvent(new Payload<>(reply+""));
                } else if (key.equals(WifiHelper.api_request_help)) {
                    // Each table gets its own notification id, 300 plus the table number, for
                    // example tbl_id "7" gives 307; tbl_id must be an integer string, because
                    // Integer.parseInt throws NumberFormatException, which the JSONException
                    // handler does not catch.
                    int notify_id = 300;
                    if (json.has("tbl_id")) {
                        notify_id = notify_id + Integer.parseInt(json.getString("tbl_id"));
                    }
                    WifiHelper.sendNotification("Self Ordering", "Help Request: Table#" + json.getString("tbl_nm"), notify_id, context);

                    // The help request is also sent to the kitchen display when ClientService is
                    // running, as a help payload rather than an order.
                    if (isServiceRunning(ClientService.class, context)) {
                        JSONObject reply = new JSONObject();
                        reply.put("title", "Self Ordering");
                        reply.put("body", "Table#" + json.getString("tbl_nm"));
                        reply.put("notify_id", notify_id);
                        isConnected = true;
                        sendToKDS(null, null, reply);
                    }
                } else if (key.equals(WifiHelper.api_close_table)) {
                    // A close-table request is sent back unchanged to every device in the session.
                    localServer.sendLocalSessionEvent(new Payload<>(request));
                } else if (key.equals(WifiHelper.api_print_bill)) {
                    String order_id = json.getString("orderid");
                    SelfOrderingHelper selfOrderingHelper = new SelfOrderingHelper(context);
                    selfOrderingHelper.printBill(order_id);
                } else if (key.equals(WifiHelper.api_send_bill_email)) {
                    String order_id = json.getString("orderid");
                    String email = json.getString("email");
                    SelfOrderingHelper selfOrderingHelper = new SelfOrderingHelper(context);
                    selfOrderingHelper.sendEmail(order_id, email);
                } else if (key.equals(WifiHelper.api_check_connction)) {
                    JSONObject reply = new JSONObject();
                    reply.put("key", WifiHelper.api_check_connction_response);
                    reply.put("client_ip", json.getString("ip"));
                    localServer.sendLocalSessionEvent(new Payload<>(reply+""));
                }
            } catch (
                    JSONException e) {
                Log.d(TAG, "wifi error json:" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles a device join. The join must name this restaurant's rest_id and rest_uniq_id, or the
     * device gets a failure reply. A join with user_id is a waiter app: its reply starts from its
     * last order and it then receives the table lists. A join without it is a self-ordering
     * device: its reply carries the sort and presentation settings. The device is then added to
     * the three lists, or replaced at its index if its device_id is already known.
     */
    private void connectDevice(String msg) {
        if (localServer != null) {
            try {
                JSONObject json = new JSONObject(msg);
                String rid = json.getString("rest_id");
                String uid = json.getString("rest_uniq_id");
                String device_model = json.getString("device_model");
                String deviceid = json.getString("device_id");
                String usrid = null;
                String usrname = null;
                // user_name is required whenever user_id is present.
                if (json.has("user_id")) {
                    usrid = json.getString("user_id");
                    usrname = json.getString("user_name");
                }


                if (M.getRestID(context).equals(rid) && M.getRestUniqueID(context).equals(uid)) {

                    JSONObject orderjson = null;
                    if (usrid != null) {
                        Toast.makeText(context, usrname + "  " + getString(R.string.txt_connect), Toast.LENGTH_SHORT).show();

                        DBOfflineOrder dborder = new DBOfflineOrder(context);
                        orderjson = dborder.getLastOrder(usrid);
                    } else {
                        Toast.makeText(context, (json.getString("user_ip") + "  " + getString(R.string.txt_connect)), Toast.LENGTH_SHORT).show();
                    }

                    // isFirstTime is true when connectedlist holds at most one entry before this
                    // join, so setSession runs for the first two joining devices and not for later
                    // ones.
                    if (connectedlist != null && connectedlist.size() > 1) {
                        isFirstTime = false;
                    } else
                        isFirstTime = true;
                    if (isFirstTime) {
                        localServer.setSession(GameSession.class);
                    }
                    JSONObject reply = new JSONObject();
                    // For a waiter, the last-order JSON becomes the reply itself; key, success and
                    // msg set below overwrite any fields of the same names in it.
                    if (orderjson != null) {
                        orderjson.put("user_id", usrid);
                        orderjson.put("show_sitting", M.isCustomAllow(M.key_show_sitting, context));
                        reply = orderjson;
                    } else {
                        reply.put("sort_category", M.isCatAlpha(context));
                        reply.put("sort_item", M.isItemAlpha(context));
                        reply.put("presentation_url", M.retriveVal(M.key_presentation_url, context));
                    }
                    reply.put("key", WifiHelper.KEY_CONNECTION);
                    reply.put("success", WifiHelper.TXT_SUCCESS);
                    reply.put("msg", "Join : " + device_model);

                    if (json.has("user_ip")) {
                        String ip = json.getString("user_ip");
                        reply.put("client_ip", ip);
                    }

                    localServer.sendLocalSessionEvent(new Payload<>(reply+""));

                    if (!idlist.contains(deviceid)) {
                        Waiter w = new Waiter();
                        if (usrid != null) {
                            // user_id must be an integer string; Integer.parseInt throws
                            // NumberFormatException otherwise, which the JSONException handler
                            // does not catch.
                            w.setUser_id(Integer.parseInt(usrid));
                            w.setUser_name(usrname);
                        } else {
                            w.setUser_id(0);
                            w.setUser_name(json.getString("user_ip") + " (Self Ordering)");
                            w.setFull_name(json + "");
                        }

                        connectedlist.add(w);
                        idlist.add(deviceid);
                        // New devices start with table "0", meaning unassigned, until
                        // api_assign_table sets a real table id.
                        tblids.add("0");
                    } else {
                        // A known device_id gets a fresh Waiter at its old index, while its entry
                        // in tblids is kept, so a reconnecting self-ordering device keeps its
                        // table id but its full_name returns to the join JSON.
                        Waiter w = new Waiter();
                        if (usrid != null) {
                            w.setUser_id(Integer.parseInt(usrid));
                            w.setUser_name(usrname);
                        } else {
                            w.setUser_id(0);
                            w.setUser_name(json.getString("user_ip") + " (Self Ordering)");
                            w.setFull_name(json + "");
                        }
                        int i = idlist.indexOf(deviceid);
                        if (i < connectedlist.size()) {
                            connectedlist.set(i, w);
                        }
                    }
                    // Only waiter apps receive the active and inactive table lists, plus custom
                    // sittings when allowed, each sent as its own session event right after the
                    // join reply.
                    if (usrid != null) {
                        receiveRequest(WifiHelper.api_active_table);
                        receiveRequest(WifiHelper.api_inactive_table);

                        if (M.isCustomAllow(M.key_show_sitting, context)) {
                            receiveRequest(WifiHelper.api_custom_table);
                        }
                    }
                } else {
                    JSONObject reply = new JSONObject();
                    reply.put("key", WifiHelper.KEY_CONNECTION);
                    reply.put("success", WifiHelper.TXT_FAIL);
                    reply.put("msg", context.getString(R.string.not_allow_to_connect));
                    if (json.has("user_ip")) {
                        String ip = json.getString("user_ip");
                        reply.put("client_ip", ip);
                    }
                    localServer.sendLocalSessionEvent(new Payload<>(reply+""));
                }
            } catch (JSONException e) {
                Log.d(TAG, "json error " + e.getMessage());
            }
        }
    }

    /**
     * Sends to the kitchen display over localClient, doing nothing while isConnected is false.
     * With replydata null it builds an order message from the stored order: items from orderarray,
     * ids, token, time, user and table, tagged "finedine". Otherwise replydata is sent as a
     * "help_selfordering" message. JSON errors are dropped.
     */
    private void sendToKDS(JSONArray orderarray, String orderid, JSONObject replydata) {
        try {
            if (isConnected) {
                if (localClient == null) {
                    localClient = new LocalClient(context);
                }
                if (localClient != null) {
                    if (replydata == null) {
                        DBOfflineOrder dboffline = new DBOfflineOrder(context);
                        OfflineOrder order = dboffline.getOrderData(orderid);

                        JSONObject jobj = new JSONObject();
                        jobj.put("order", orderarray);
                        jobj.put("rest_unique_id", M.getRestUniqueID(context));
                        jobj.put("restaurant_id", M.getRestID(context));
                        jobj.put("orderid", orderid);
                        jobj.put("token", order.getToken_number());
                        jobj.put("order_time", order.getStarttime());
                        jobj.put("user_name", order.getUsername());
                        jobj.put("user_id", order.getUserid());
                        jobj.put("order_no", order.getOrder_no());
                        jobj.put("tbl_id", order.getTable_id());

                        // For a custom sitting order, table id "0" with a sitting name, the
                        // sitting is sent as the table name; otherwise the order's stored table
                        // name is used.
                        if (order.getTable_id().equals("0") && order.getSitting() != null && !order.getSitting().isEmpty()) {
                            jobj.put("tbl_nm", order.getSitting());
                        } else {
                            jobj.put("tbl_nm", order.getTblnm());
                        }

                        MyMessage message = new MyMessage(jobj + "", "finedine");
                        localClient.sendSessionMessage(new Payload<>(message));
                    } else {
                        MyMessage message = new MyMessage(replydata + "", "help_selfordering");
                        localClient.sendSessionMessage(new Payload<>(message));
                    }
                }
            }

        } catch (JSONException e) {

        }
    }


    /**
     * Sends the refreshData broadcast without extras, so receivers must reload everything they
     * show.
     */
    private void updateData() {
        Intent i = new Intent(refreshData);
        sendBroadcast(i);
    }

    /**
     * Matches a service by class name in ActivityManager's running-services list; since Android
     * 8.0 that list holds only the calling app's own services.
     */
    public static boolean isServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles the exit broadcast: device lists are cleared, the exit key is sent to the session so
     * devices are told before shutdown, the server and ServerService are stopped, then this
     * service stops itself.
     */
    BroadcastReceiver broadcastReceiverExit = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            connectedlist = null;
            idlist = null;
            if (localServer != null) {
                localServer.sendLocalSessionEvent(new Payload<>(WifiHelper.KEY_EXIT_SERVER));
                localServer.shutdown();
            }

            localServer = null;

            if (AppConst.isMyServiceRunning(ServerService.class, context)) {
                Intent myIntent = new Intent(context, ServerService.class);
                stopService(myIntent);
            }
            stopSelf();
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shutdown runs only while ServerService is running; the receiver is unregistered here to
        // pair with its registration in onCreate.
        if (localServer != null && AppConst.isMyServiceRunning(ServerService.class, context)) {
            localServer.shutdown();
        }
        unregisterReceiver(broadcastReceiverExit);
        localServer = null;
        connectedlist = null;
        idlist = null;
    }

    /**
     * When the app's task is removed, the server is shut down and the service stops itself instead
     * of staying in the background.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if (localServer != null && AppConst.isMyServiceRunning(ServerService.class, context)) {
            localServer.shutdown();
        }
        localServer = null;
        super.onTaskRemoved(rootIntent);
        stopSelf();
    }
}
