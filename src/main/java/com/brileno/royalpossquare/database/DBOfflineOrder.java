/*
 * Stores dine-in and custom orders taken offline in one SQLite table, and moves each row through
 * two string-coded states. The order_status column is "1" when an order starts, "3" when
 * finishorder runs, and "4" when cancelorder keeps a row that has items. The send_status column is
 * "no" at start, "queue" while being sent, back to "no" on failure, and "yes" once sent. The start
 * methods insert rows and the update methods patch columns by id. The readers turn rows into
 * OfflineOrder, SendOfflineOrderPojo or JSONObject values, pulling item lines from
 * DBOfflineOrderDetail and names from DBTable and DBPaymentType. Each method opens its own
 * writable database handle, so callers only need to construct the helper.
 */
package com.brileno.royalpossquare.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.brileno.royalpossquare.DineInOffline.SendOfflineOrderPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.OfflineOrder;
import com.brileno.royalpossquare.model.SplitPojo;
import com.brileno.royalpossquare.model.Tax;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends SQLiteOpenHelper but leaves onCreate and onUpgrade empty; the table schema lives in
 * CREATE_OFFLINE_ORDER and is applied by the constructor and again by both start methods.
 */
public class DBOfflineOrder extends SQLiteOpenHelper {

    /**
     * Kept so readers can build DBOfflineOrderDetail, DBTable and DBPaymentType helpers on the
     * same context, and pass it to the static M calls in getLastOrder and getOrderKDS.
     */
    Context context;
    /**
     * Log tag used by the three count queries and by getSendData.
     */
    String TAG = "DBOfflineOrder";

    public static final String TBL_OFFLINE_ORDER = "tblofflineorderInfo";
    public static final String KEY_ID = "id";
    public static final String KEY_restaurantid = "restaurantid";
    public static final String KEY_runiqueid = "runiqueid";
    public static final String KEY_table_id = "table_id";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_orderno = "order_no";
    public static final String KEY_token = "token_number";
    /**
     * getSendData parses this column as JSON object text, while getOrderData, getOrderById and
     * getOrders hand it back unchanged.
     */
    public static final String KEY_order_dis = "order_discount";
    public static final String KEY_CASH = "cash";
    public static final String KEY_ADDRESS = "cust_address";
    public static final String KEY_EMAIL = "cust_email";
    public static final String KEY_CUSTNAME = "cust_name";
    public static final String KEY_CUSTPHONE = "cust_phone";
    public static final String KEY_GRAND = "grand_total";
    public static final String KEY_pay_mode = "pay_mode";
    public static final String KEY_RETURNCASH = "return_cash";
    /**
     * Written once at start from the caller's value; getSendData and getOrderById send it as
     * order_time, and getLastOrder reports it as last_order_time.
     */
    public static final String KEY_START_TIME = "start_time";
    /**
     * Written only by finishorder, from the device clock at the moment of the update, never by a
     * caller-supplied value.
     */
    public static final String KEY_END_TIME = "end_time";
    /**
     * The values written by this class are "1" from both start methods, "3" from finishorder and
     * "4" from cancelorder; readers filter on them as string literals.
     */
    public static final String KEY_order_status = "order_status";
    public static final String KEY_order_cmt = "order_comment";
    /**
     * The values written by this class are "no", "queue" and "yes"; the count and send queries
     * match these exact lowercase strings.
     */
    public static final String KEY_status = "send_status";
    public static final String KEY_NO_PEOPLE = "no_people";
    public static final String KEY_OFFERID = "offerid";
    public static final String KEY_OFFERNM = "offername";
    public static final String KEY_BILLDISAMT = "billdiscountamt";
    public static final String KEY_IS_SPLIT = "is_split";
    /**
     * JSON array text of split payments; getSendData and getOrderById need each object to carry
     * cust_name, cust_phone, payment_mode and split_amount, with txn_id optional.
     */
    public static final String KEY_SPLIT = "splitdata";
    /**
     * JSON object text; getSendData parses and re-serializes it, so any non-JSON text stored here
     * makes that read stop with a JSONException.
     */
    public static final String KEY_ROUNDING = "rounding_json";
    public static final String KEY_POINTS = "redeem_points";
    /**
     * Set by both start methods and read back only by getSendData, into order_timestamp.
     */
    public static final String KEY_TIMESTAMP = "order_timestamp";
    public static final String KEY_TRANSID = "trans_id";
    /**
     * The customer tax number is stored in the generic column named extra1, so raw SQL or other
     * code reading this table must use that column name.
     */
    public static final String KEY_CUSTTAXNO = "extra1";
    /**
     * The sitting value is stored in the generic column named extra2; startCustomOrder writes it
     * and every reader copies it through unchanged.
     */
    public static final String KEY_SITTING = "extra2";
    public static final String KEY_TIP = "tip";
    public static final String KEY_SERVICE_CHARGE = "service_charge";
    public static final String KEY_TOTAL = "total_amt";
    /**
     * JSON array text of tax lines; getSendData and getOrderById require tax_name, tax_per and
     * tax_value in each object and throw JSONException if one is missing.
     */
    public static final String KEY_TAX = "tax";

    /**
     * Every column except id is TEXT, so amounts, counts and flags are stored and compared as
     * strings. Because id is INTEGER PRIMARY KEY, SQLite fills it with the row id that insert
     * returns. IF NOT EXISTS lets this run on every construction and start call without failing
     * once the table is there. It also means columns added here later are not added to a table
     * that already exists.
     */
    public static final String CREATE_OFFLINE_ORDER = "CREATE TABLE  IF NOT EXISTS " + TBL_OFFLINE_ORDER
            + "(id INTEGER PRIMARY KEY, "
            + KEY_restaurantid + " TEXT, "
            + KEY_runiqueid + " TEXT, "
            + KEY_table_id + " TEXT, "
            + KEY_USER_ID + " TEXT ,"
            + KEY_USER_NAME + " TEXT ,"
            + KEY_orderno + " TEXT, "
            + KEY_token + " TEXT,"
            + KEY_order_dis + " TEXT,"
            + KEY_CASH + " TEXT,"
            + KEY_ADDRESS + " TEXT,"
            + KEY_EMAIL + " TEXT,"
            + KEY_CUSTNAME + " TEXT,"
            + KEY_CUSTPHONE + " TEXT,"
            + KEY_GRAND + " TEXT,"
            + KEY_pay_mode + " TEXT,"
            + KEY_RETURNCASH + " TEXT,"
            + KEY_BILLDISAMT + " TEXT,"
            + KEY_START_TIME + " TEXT,"
            + KEY_END_TIME + " TEXT,"
            + KEY_order_cmt + " TEXT,"
            + KEY_NO_PEOPLE + " TEXT,"
            + KEY_OFFERID + " TEXT,"
            + KEY_OFFERNM + " TEXT,"
            + KEY_IS_SPLIT + " TEXT,"
            + KEY_SPLIT + " TEXT,"
            + KEY_ROUNDING + " TEXT,"
            + KEY_POINTS + " TEXT,"
            + KEY_TIMESTAMP + " TEXT,"
            + KEY_TRANSID + " TEXT,"
            + KEY_CUSTTAXNO + " TEXT,"
            + KEY_SITTING + " TEXT,"
            + KEY_TIP + " TEXT,"
            + KEY_SERVICE_CHARGE + " TEXT,"
            + KEY_TOTAL + " TEXT,"
            + KEY_TAX + " TEXT,"
            + KEY_order_status + " TEXT,"
            + KEY_status + " TEXT" + ")";


    /**
     * Opens the database file "Dbrestaurant" at version 11 and runs the create statement at once,
     * because the empty onCreate and onUpgrade never create this table. Building a helper
     * therefore opens and closes the database once before any other call.
     */
    public DBOfflineOrder(Context context) {
        super(context, "Dbrestaurant", null, 11);
        this.context = context;

        // getWritableDatabase creates the file if needed and triggers the empty onCreate or
        // onUpgrade before the create statement below runs.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(CREATE_OFFLINE_ORDER);
        db.close();

    }

    /**
     * Inserts a new dine-in order with send status "no" and order status "1". getOrderByTbl can
     * then find it for its table, and getPendingcount counts it at once. Cash, totals, customer
     * and split columns stay NULL until updateDiscount and finishorder fill them. Returns the new
     * row id, -1 if insert reports failure, or 0 when a SQLiteException is thrown. Callers pass
     * that id back as a string to the other methods.
     */
    public long startOrder(OfflineOrder offlineOrder) {
        SQLiteDatabase db = this.getWritableDatabase();
        long a = 0;
        try {
            // Repeats the IF NOT EXISTS create, which does nothing when the table exists, before
            // inserting.
            db.execSQL(CREATE_OFFLINE_ORDER);
            ContentValues cv = new ContentValues();
            cv.put(KEY_restaurantid, offlineOrder.getRestaurantid());
            cv.put(KEY_runiqueid, offlineOrder.getRuniqueid());
            cv.put(KEY_table_id, offlineOrder.getTable_id());
            cv.put(KEY_USER_ID, offlineOrder.getUserid());
            cv.put(KEY_USER_NAME, offlineOrder.getUsername());
            cv.put(KEY_orderno, offlineOrder.getOrder_no());
            cv.put(KEY_token, offlineOrder.getToken_number());
            // Every new order starts unsent and open; these literals are the ones the count
            // queries and getOrderByTbl look for.
            cv.put(KEY_status, "no");
            cv.put(KEY_order_status, "1");
            cv.put(KEY_order_cmt, offlineOrder.getOrder_comment());
            cv.put(KEY_START_TIME, offlineOrder.getStarttime());
            cv.put(KEY_TIMESTAMP, offlineOrder.getOtimestamp());
            cv.put(KEY_NO_PEOPLE, offlineOrder.getNo_of_people());

            // insert reports failure by returning -1 rather than throwing; a thrown
            // SQLiteException instead leaves a at 0. Neither value is a real row id.
            a = db.insert(TBL_OFFLINE_ORDER, null, cv);

        } catch (SQLiteException e) {

        }
        db.close(); // Closing database connection
        return a;
    }

    /**
     * Same as startOrder but for orders without a table: table_id is fixed at "0", which
     * getOrderData, getOrders and getOrderKDS treat as having no table name. It records sitting
     * and customer name and phone at start, but not the comment or people count that startOrder
     * writes.
     */
    public long startCustomOrder(OfflineOrder offlineOrder) {
        SQLiteDatabase db = this.getWritableDatabase();
        long a = 0;
        try {
            db.execSQL(CREATE_OFFLINE_ORDER);
            ContentValues cv = new ContentValues();
            cv.put(KEY_restaurantid, offlineOrder.getRestaurantid());
            cv.put(KEY_runiqueid, offlineOrder.getRuniqueid());
            // A literal "0" rather than NULL keeps the equals checks in getOrderData and
            // getOrderKDS working for these rows. getOrderByTbl("0") would also match them while
            // their status is "1".
            cv.put(KEY_table_id, "0");
            cv.put(KEY_USER_ID, offlineOrder.getUserid());
            cv.put(KEY_USER_NAME, offlineOrder.getUsername());
            cv.put(KEY_orderno, offlineOrder.getOrder_no());
            cv.put(KEY_token, offlineOrder.getToken_number());
            cv.put(KEY_status, "no");
            cv.put(KEY_order_status, "1");
            cv.put(KEY_START_TIME, offlineOrder.getStarttime());
            cv.put(KEY_TIMESTAMP, offlineOrder.getOtimestamp());
            cv.put(KEY_SITTING, offlineOrder.getSitting());
            cv.put(KEY_CUSTNAME, offlineOrder.getCust_name());
            cv.put(KEY_CUSTPHONE, offlineOrder.getCust_phone());
            a = db.insert(TBL_OFFLINE_ORDER, null, cv);

        } catch (SQLiteException e) {

        }
        db.close(); // Closing database connection
        return a;
    }

    /**
     * Sets send status to "yes", which removes the order from getPendingcount, getFailcount,
     * getPending and the null-id query in getSendData. An id with no row updates nothing and
     * raises no error.
     */
    public void updateSendStatus(String orderid) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put(KEY_status, "yes");
            // The id is bound as text; because id has INTEGER affinity, SQLite converts "12" to 12
            // for the comparison, so it matches row 12.
            db.update(TBL_OFFLINE_ORDER, cv, KEY_ID + "=?", new String[]{String.valueOf(orderid)});
        } catch (SQLiteException e) {
        }
        db.close();
    }

    /**
     * When DBOfflineOrderDetail reports no items for the order, the row is deleted outright.
     * Otherwise the row is kept with order status "4" and its items are cancelled through
     * cancelOrderItem. Kept rows still have send status "no", so getPending, getSendData and
     * getOrders treat them like finished orders.
     */
    public void cancelorder(String orderid) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            // A fresh detail helper is built on the stored context; its getCount result alone
            // decides between deleting and marking.
            DBOfflineOrderDetail dbOfflineOrderDetail = new DBOfflineOrderDetail(context);
            if (dbOfflineOrderDetail.getCount(orderid) == 0) {
                db.delete(TBL_OFFLINE_ORDER, KEY_ID + "=?", new String[]{String.valueOf(orderid)});
            } else {

                ContentValues cv = new ContentValues();
                // Only order_status changes; send status and totals keep their values, so a
                // cancelled row can still be sent with whatever amounts it had.
                cv.put(KEY_order_status, "4");

                db.update(TBL_OFFLINE_ORDER, cv, KEY_ID + "=?", new String[]{String.valueOf(orderid)});
                // Items are cancelled after the header update in the same try block, so a
                // SQLiteException from the update skips the item call.
                dbOfflineOrderDetail.cancelOrderItem(orderid);
            }


        } catch (SQLiteException e) {
        }
        db.close();
    }

    /**
     * Overwrites discount, offer id, offer name, bill discount amount and service charge together.
     * A null argument writes NULL into its column rather than keeping the old value, so callers
     * must pass every current value even when changing one.
     */
    public void updateDiscount(String orderid, String orderdis, String offerid, String offernm, String billdisamt, String sci) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put(KEY_order_dis, orderdis);
            cv.put(KEY_OFFERID, offerid);
            cv.put(KEY_OFFERNM, offernm);
            cv.put(KEY_BILLDISAMT, billdisamt);
            // The sci argument is stored as the service_charge column.
            cv.put(KEY_SERVICE_CHARGE, sci);
            db.update(TBL_OFFLINE_ORDER, cv, KEY_ID + "=?", new String[]{String.valueOf(orderid)});
        } catch (SQLiteException e) {
        }
        db.close();
    }

    /**
     * Clears service_charge to an empty string, not NULL; readers that copy the column raw hand
     * back "" for such orders.
     */
    public void removeServiceCharge(String orderid) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put(KEY_SERVICE_CHARGE, "");
            db.update(TBL_OFFLINE_ORDER, cv, KEY_ID + "=?", new String[]{String.valueOf(orderid)});
        } catch (SQLiteException e) {
        }
        db.close();
    }

    /**
     * Completes an order: it writes payment, customer, totals and tax JSON, sets order status "3"
     * and stamps end_time with the current time. Send status is not touched, so a row still at
     * "no" becomes eligible for getPending and getSendData. The other columns are overwritten even
     * with NULL, while tax number, transaction id, comment and tip are written only when non-null.
     */
    public void finishorder(OfflineOrder offlineOrder, String orderid) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            ContentValues cv = new ContentValues();
            cv.put(KEY_CASH, offlineOrder.getCash());
            cv.put(KEY_ADDRESS, offlineOrder.getCust_address());
            cv.put(KEY_EMAIL, offlineOrder.getCust_email());
            cv.put(KEY_CUSTNAME, offlineOrder.getCust_name());
            cv.put(KEY_CUSTPHONE, offlineOrder.getCust_phone());
            cv.put(KEY_GRAND, offlineOrder.getGrand_total());
            cv.put(KEY_pay_mode, offlineOrder.getPay_mode());
            cv.put(KEY_RETURNCASH, offlineOrder.getReturn_cash());
            cv.put(KEY_TOTAL, offlineOrder.getTotal_amt());
            cv.put(KEY_TAX, offlineOrder.getTax());
            cv.put(KEY_order_status, "3");
            // Pattern yyyy-MM-dd HH:mm:ss with Locale.US keeps the digits and separators fixed
            // whatever the device language is.
            String pstartdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            cv.put(KEY_END_TIME, pstartdate);
            cv.put(KEY_IS_SPLIT, offlineOrder.getIssplit());
            cv.put(KEY_SPLIT, offlineOrder.getSplitarray());
            cv.put(KEY_ROUNDING, offlineOrder.getRoundingjson());
            cv.put(KEY_POINTS, offlineOrder.getRedeem_points());
            // These null checks keep earlier values when the caller has none; for example, a
            // comment saved by startOrder survives a finish whose model has a null comment.
            if (offlineOrder.getCust_tax_no() != null)
                cv.put(KEY_CUSTTAXNO, offlineOrder.getCust_tax_no());
            if (offlineOrder.getTxn_id() != null)
                cv.put(KEY_TRANSID, offlineOrder.getTxn_id());
            if (offlineOrder.getOrder_comment() != null)
                cv.put(KEY_order_cmt, offlineOrder.getOrder_comment());

            if (offlineOrder.getTip() != null)
                cv.put(KEY_TIP, offlineOrder.getTip());
            db.update(TBL_OFFLINE_ORDER, cv, KEY_ID + "=?", new String[]{String.valueOf(orderid)});
            db.close();
        } catch (SQLiteException e) {
        }
    }

    /**
     * Counts every row with send status "no", whatever its order status, so orders still open at
     * status "1" are included. For example, two open orders and one finished unsent order give 3
     * here but 1 from getPending.
     */
    public int getPendingcount() {
        int a = 0;
        Cursor cursor = null;
        SQLiteDatabase db = this.getWritableDatabase();
        if (db != null) {
            try {
                if (db.isOpen()) {
                    // Only constant literals are concatenated into this SQL; no caller input
                    // reaches the string.
                    String sql = "SELECT  * FROM " + TBL_OFFLINE_ORDER + " where " + KEY_status + "=" + "'no'";
                    cursor = db.rawQuery(sql, null);
                    // Only the row count is needed, so the cursor is closed right after getCount.
                    a = cursor.getCount();
                    cursor.close();
                }
            } catch (SQLiteException e) {
                Log.d(TAG, "sqlite error:" + e.getMessage());
            }
        }
        db.close();
        return a;
    }

    /**
     * Counts rows currently at "queue", as set by updateStatusqueue. updateStatusfail and
     * updatestatustoallfail return them to "no", and updateSendStatus moves them to "yes".
     */
    public int getFailcount() {
        int a = 0;
        Cursor cursor = null;
        SQLiteDatabase db = this.getWritableDatabase();
        if (db != null) {
            try {
                if (db.isOpen()) {
                    String sql = "SELECT  * FROM " + TBL_OFFLINE_ORDER + " where " + KEY_status + "=" + "'queue'";
                    cursor = db.rawQuery(sql, null);
                    a = cursor.getCount();
                    cursor.close();
                }
            } catch (SQLiteException e) {
                Log.d(TAG, "sqlite error:" + e.getMessage());
            }
        }
        db.close();
        return a;
    }

    /**
     * Counts orders ready to send: send status "no" with order status "3" or "4". This matches the
     * null-id filter in getSendData, so a non-zero count means that call finds a row.
     */
    public int getPending() {
        int a = 0;
        Cursor cursor = null;
        SQLiteDatabase db = this.getWritableDatabase();
        if (db != null) {
            try {
                if (db.isOpen()) {
                    // The parentheses bind the OR first; without them every status-"4" row would
                    // match regardless of its send status.
                    String sql = "SELECT  * FROM " + TBL_OFFLINE_ORDER + " where " + KEY_status + "=" + "'no' and (" + KEY_order_status + "=" + "'3' or " + KEY_order_status + "=" + "'4')";
                    cursor = db.rawQuery(sql, null);
                    a = cursor.getCount();
                    cursor.close();
                }
            } catch (SQLiteException e) {
                Log.d(TAG, "sqlite error:" + e.getMessage());
            }
        }
        db.close();
        return a;
    }

    /**
     * Returns the id of the open order, status "1", for a table as a string, or null when none
     * exists or the query throws. If several open rows share the table, the loop keeps overwriting
     * orderid, so the last row the cursor yields wins. For example, with rows 12 and 17 both open
     * on table "5", only one of the two ids comes back.
     */
    public String getOrderByTbl(String tableid) {
        String orderid = null;
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "select * from " + TBL_OFFLINE_ORDER + " where "
                + KEY_table_id + "=?" + " and " + KEY_order_status + "='1'";
        try {

            // The table id is bound as a parameter and matched against the TEXT column, so "5" and
            // "05" are different tables.
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(tableid)});
            if (cursor.moveToFirst()) {
                do {
                    // The index is looked up on every pass; getColumnIndexOrThrow throws if the
                    // column is absent, which only happens if the table lacks the id column.
                    int index1 = cursor.getColumnIndexOrThrow(KEY_ID);

                    orderid = cursor.getString(index1);
                } while (cursor.moveToNext());


            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        } catch (SQLiteException se) {

        }
        db.close();
        return orderid;
    }

    /**
     * Loads one order by id into an OfflineOrder and returns null if no row matches or a
     * SQLiteException occurs. Cash, address, email, name, phone and return cash become "" when
     * NULL, and the total amount becomes "0". Discount, grand total, offer, split, rounding and
     * the remaining columns are copied raw and may be null. A table name is looked up for any
     * table id other than "0".
     */
    public OfflineOrder getOrderData(String orderid) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "select * from " + TBL_OFFLINE_ORDER + " where " + KEY_ID + "=?";
        OfflineOrder model = null;
        try {

            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(orderid)});
            if (cursor.moveToFirst()) {
                do {
                    int index1 = cursor.getColumnIndexOrThrow(KEY_ID);
                    int index2 = cursor.getColumnIndexOrThrow(KEY_CASH);
                    int index3 = cursor.getColumnIndexOrThrow(KEY_ADDRESS);
                    int index4 = cursor.getColumnIndexOrThrow(KEY_CUSTNAME);
                    int index5 = cursor.getColumnIndexOrThrow(KEY_CUSTPHONE);
                    int index6 = cursor.getColumnIndexOrThrow(KEY_EMAIL);
                    int index7 = cursor.getColumnIndexOrThrow(KEY_pay_mode);
                    int index8 = cursor.getColumnIndexOrThrow(KEY_RETURNCASH);
                    int index9 = cursor.getColumnIndexOrThrow(KEY_GRAND);
                    int index10 = cursor.getColumnIndexOrThrow(KEY_TOTAL);

                    String id = cursor.getString(index1);
                    String cash = cursor.getString(index2);
                    String address = cursor.getString(index3);
                    String name = cursor.getString(index4);
                    String phone = cursor.getString(index5);
                    String email = cursor.getString(index6);
                    String paymode = cursor.getString(index7);
                    String returncash = cursor.getString(index8);
                    String grandtotal = cursor.getString(index9);
                    String totalamt = cursor.getString(index10);

                    model = new OfflineOrder();
                    model.setId(id);

                    // NULL becomes "" so display code can use these strings without null checks;
                    // an unfinished order has NULL in all of them.
                    if (cash == null) {
                        model.setCash("");
                    } else {
                        model.setCash(cash);
                    }
                    if (address == null) {
                        model.setCust_address("");
                    } else {
                        model.setCust_address(address);
                    }
                    if (email == null) {
                        model.setCust_email("");
                    } else {
                        model.setCust_email(email);
                    }
                    if (name == null) {
                        model.setCust_name("");
                    } else {
                        model.setCust_name(name);
                    }

                    if (phone == null) {
                        model.setCust_phone("");
                    } else {
                        model.setCust_phone(phone);
                    }


                    // The discount is copied as stored; this method does not parse it, unlike
                    // getSendData.
                    model.setOrder_discount(cursor.getString(cursor.getColumnIndexOrThrow(KEY_order_dis)));

                    model.setGrand_total(grandtotal);

                    model.setOrder_comment(cursor.getString(cursor.getColumnIndexOrThrow(KEY_order_cmt)));
                    model.setOrder_no(cursor.getString(cursor.getColumnIndexOrThrow(KEY_orderno)));

                    model.setStarttime(cursor.getString(cursor.getColumnIndexOrThrow(KEY_START_TIME)));
                    if (returncash == null) {
                        model.setReturn_cash("");
                    } else {
                        model.setReturn_cash(returncash);
                    }
                    // A table id of "0", as written by startCustomOrder, gets an empty table name;
                    // any other id is resolved through DBTable.getTableName.
                    model.setTable_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_table_id)));
                    if (!model.getTable_id().equals("0")) {
                        DBTable dbTable = new DBTable(context);
                        String tblnm = dbTable.getTableName(model.getTable_id());
                        model.setTblnm(tblnm);
                    } else {
                        model.setTblnm("");
                    }
                    model.setToken_number(cursor.getString(cursor.getColumnIndexOrThrow(KEY_token)));
                    // total_amt stays NULL until finishorder runs, so an unfinished order reports
                    // "0" here.
                    if (totalamt == null)
                        model.setTotal_amt("0");
                    else
                        model.setTotal_amt(totalamt);


                    model.setOrder_status(cursor.getString(cursor.getColumnIndexOrThrow(KEY_order_status)));
                    model.setNo_of_people(cursor.getString(cursor.getColumnIndexOrThrow(KEY_NO_PEOPLE)));
                    model.setOfferid(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OFFERID)));
                    model.setOffernm(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OFFERNM)));
                    model.setBill_amt_discount(cursor.getString(cursor.getColumnIndexOrThrow(KEY_BILLDISAMT)));
                    model.setIssplit(cursor.getString(cursor.getColumnIndexOrThrow(KEY_IS_SPLIT)));
                    model.setSplitarray(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SPLIT)));
                    model.setRoundingjson(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ROUNDING)));
                    model.setRedeem_points(cursor.getString(cursor.getColumnIndexOrThrow(KEY_POINTS)));
                    model.setTxn_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TRANSID)));
                    model.setSitting(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SITTING)));
                    model.setTip(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TIP)));
                    model.setService_charge(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SERVICE_CHARGE)));
                    cursor.close();

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException se) {

        }
        db.close();
        return model;
    }

    /**
     * Maps only the first row of a cursor to an OfflineOrder with the same NULL-to-"" defaults as
     * getOrderData, but with no table name lookup. It closes the cursor after reading a row. It
     * returns null when the cursor is empty, leaving that cursor open for the caller, or when a
     * SQLite or JSON exception occurs.
     */
    private OfflineOrder getCursorData(Cursor cursor) {
        try {
            // moveToFirst both positions the cursor and tells whether any row exists; later rows
            // are ignored.
            if (cursor.moveToFirst()) {
                int index1 = cursor.getColumnIndexOrThrow(KEY_ID);
                int index2 = cursor.getColumnIndexOrThrow(KEY_CASH);
                int index3 = cursor.getColumnIndexOrThrow(KEY_ADDRESS);
                int index4 = cursor.getColumnIndexOrThrow(KEY_CUSTNAME);
                int index5 = cursor.getColumnIndexOrThrow(KEY_CUSTPHONE);
                int index6 = cursor.getColumnIndexOrThrow(KEY_EMAIL);
                int index7 = cursor.getColumnIndexOrThrow(KEY_pay_mode);
                int index8 = cursor.getColumnIndexOrThrow(KEY_RETURNCASH);
                int index9 = cursor.getColumnIndexOrThrow(KEY_GRAND);
                int index10 = cursor.getColumnIndexOrThrow(KEY_TOTAL);

                String id = cursor.getString(index1);
                String cash = cursor.getString(index2);
                String address = cursor.getString(index3);
                String name = cursor.getString(index4);
                String phone = cursor.getString(index5);
                String email = cursor.getString(index6);
                String paymode = cursor.getString(index7);
                String returncash = cursor.getString(index8);
                String grandtotal = cursor.getString(index9);
                String totalamt = cursor.getString(index10);

                JSONObject object = new JSONObject();
                OfflineOrder model = new OfflineOrder();
                model.setId(id);


                // NULL text columns become "" before they are stored on the model.
                if (cash == null) {
                    model.setCash("");
                } else {
                    model.setCash(cash);
                }
                object.put("cash", model.getCash());
                if (address == null) {
                    model.setCust_address("");
                } else {
                    model.setCust_address(address);
                }
                object.put("cust_address", model.getCust_address());

                if (email == null) {
                    model.setCust_email("");
                } else {
                    model.setCust_email(email);
                }
                object.put("cust_email", model.getCust_email());

                if (name == null) {
                    model.setCust_name("");
                } else {
                    model.setCust_name(name);
                }
                object.put("cust_name", model.getCust_name());

                if (phone == null) {
                    model.setCust_phone("");
                } else {
                    model.setCust_phone(phone);
                }
                object.put("cust_phone", model.getCust_phone());

                model.setOrder_discount(cursor.getString(cursor.getColumnIndexOrThrow(KEY_order_dis)));
                object.put("discount", model.getOrder_discount());

                model.setGrand_total(grandtotal);
                object.put("grand_total", model.getGrand_total());

                model.setOrder_comment(cursor.getString(cursor.getColumnIndexOrThrow(KEY_order_cmt)));
                object.put("order_comment", model.getOrder_comment());

                model.setOrder_no(cursor.getString(cursor.getColumnIndexOrThrow(KEY_orderno)));
                object.put("order_no", model.getOrder_no());

                model.setStarttime(cursor.getString(cursor.getColumnIndexOrThrow(KEY_START_TIME)));

                object.put("order_time", model.getStarttime());
                if (returncash == null) {
                    model.setReturn_cash("");
                } else {
                    model.setReturn_cash(returncash);
                }

                object.put("return_cash", model.getReturn_cash());

                model.setTable_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_table_id)));

                object.put("tableid", model.getTable_id());

                model.setToken_number(cursor.getString(cursor.getColumnIndexOrThrow(KEY_token)));

                object.put("token", model.getToken_number());

                if (totalamt == null)
                    model.setTotal_amt("0");
                else
                    model.setTotal_amt(totalamt);

                object.put("total_amt", model.getTotal_amt());

                model.setOrder_status(cursor.getString(cursor.getColumnIndexOrThrow(KEY_order_status)));

                object.put("order_status", model.getOrder_status());

                model.setNo_of_people(cursor.getString(cursor.getColumnIndexOrThrow(KEY_NO_PEOPLE)));
                model.setOfferid(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OFFERID)));
                model.setOffernm(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OFFERNM)));
                model.setBill_amt_discount(cursor.getString(cursor.getColumnIndexOrThrow(KEY_BILLDISAMT)));
                model.setIssplit(cursor.getString(cursor.getColumnIndexOrThrow(KEY_IS_SPLIT)));
                model.setSplitarray(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SPLIT)));
                model.setRoundingjson(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ROUNDING)));
                model.setRedeem_points(cursor.getString(cursor.getColumnIndexOrThrow(KEY_POINTS)));
                model.setTxn_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TRANSID)));
                model.setSitting(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SITTING)));
                model.setTip(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TIP)));
                model.setService_charge(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SERVICE_CHARGE)));
                cursor.close();
                return model;
            }
        } catch (SQLiteException | JSONException se) {
        }
        return null;
    }

    /**
     * Builds the send payload for one order. With a null id it picks one row with send status "no"
     * and order status "3" or "4", in no fixed order. With an id it loads that row only if its
     * order status is "3" or "4", whatever its send status. Returns null when nothing matches.
     * Item lines come from DBOfflineOrderDetail. A JSONException while parsing stops filling and
     * returns the partly filled model, because model is assigned before parsing starts.
     */
    public SendOfflineOrderPojo getSendData(String orderid) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql;
        String[] args = null;
        if (orderid == null) {
            // limit 1 means repeated null-id calls return the same row until its send status
            // leaves "no", through updateStatusqueue or updateSendStatus.
            sql = "select * from " + TBL_OFFLINE_ORDER + " where " + KEY_status + "='no' and (" + KEY_order_status + "='3' or " + KEY_order_status + "='4') limit 1";
        } else {
            sql = "select * from " + TBL_OFFLINE_ORDER + " where " + KEY_ID + "=? and (" + KEY_order_status + "=" + "'3'" + " or " + KEY_order_status + "=" + "'4')";
            args = new String[]{orderid};
        }
        SendOfflineOrderPojo model = null;
        try {

            Cursor cursor = db.rawQuery(sql, args);
            if (cursor.moveToFirst()) {
                do {
                    int index1 = cursor.getColumnIndexOrThrow(KEY_ID);
                    int index2 = cursor.getColumnIndexOrThrow(KEY_CASH);
                    int index3 = cursor.getColumnIndexOrThrow(KEY_ADDRESS);
                    int index4 = cursor.getColumnIndexOrThrow(KEY_CUSTNAME);
                    int index5 = cursor.getColumnIndexOrThrow(KEY_CUSTPHONE);
                    int index6 = cursor.getColumnIndexOrThrow(KEY_EMAIL);
                    int index7 = cursor.getColumnIndexOrThrow(KEY_pay_mode);
                    int index8 = cursor.getColumnIndexOrThrow(KEY_RETURNCASH);
                    int index9 = cursor.getColumnIndexOrThrow(KEY_GRAND);
                    int index10 = cursor.getColumnIndexOrThrow(KEY_TOTAL);

                    String id = cursor.getString(index1);
                    String cash = cursor.getString(index2);
                    String address = cursor.getString(index3);
                    String name = cursor.getString(index4);
                    String phone = cursor.getString(index5);
                    String email = cursor.getString(index6);
                    String paymode = cursor.getString(index7);
                    String returncash = cursor.getString(index8);
                    String grandtotal = cursor.getString(index9);
                    String totalamt = cursor.getString(index10);

                    model = new SendOfflineOrderPojo();
                    model.setOrderid(id);

                    if (cash == null) {
                        model.setCash("");
                    } else {
                        model.setCash(cash);
                    }

                    if (address == null) {
                        model.setCust_address("");
                    } else {
                        model.setCust_address(address);
                    }

                    if (email == null) {
                        model.setCust_email("");
                    } else {
                        model.setCust_email(email);
                    }

                    if (name == null) {
                        model.setCust_name("");
                    } else {
                        model.setCust_name(name);
                    }

                    // The customer tax number comes from the extra1 column and may be null, since
                    // finishorder writes it only when present.
                    model.setCust_tax_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CUSTTAXNO)));

                    if (phone == null) {
                        model.setCust_phone("");
                    } else {
                        model.setCust_phone(phone);
                    }

                    // The discount is parsed and re-serialized, so its content is kept but its
                    // text form may change. Non-JSON text throws JSONException, and NULL or ""
                    // becomes "".
                    String discDetail = cursor.getString(cursor.getColumnIndexOrThrow(KEY_order_dis));
                    if (discDetail != null && !discDetail.isEmpty()) {
                        JSONObject jsonObject = new JSONObject(discDetail);
                        model.setDiscount(jsonObject + "");
                    } else
                        model.setDiscount("");

                    // Unlike getOrderData, a NULL grand total becomes "0" here, so the payload
                    // always has a value in this field.
                    if (grandtotal == null) {
                        model.setGrand_total("0");
                    } else {
                        model.setGrand_total(grandtotal);
                    }

                    model.setOrder_comment(cursor.getString(cursor.getColumnIndexOrThrow(KEY_order_cmt)));

                    model.setOrder_no(cursor.getString(cursor.getColumnIndexOrThrow(KEY_orderno)));

                    model.setOrder_time(cursor.getString(cursor.getColumnIndexOrThrow(KEY_START_TIME)));

                    model.setOrder_timestamp(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TIMESTAMP)));

                    // Every payload is tagged "dinein", including custom orders stored with table
                    // id "0".
                    model.setOrder_type("dinein");

                    if (paymode == null) {
                        model.setPay_mode("");
                    } else {
                        model.setPay_mode(paymode);
                    }

                    model.setRest_unique_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_runiqueid)));
                    model.setRestaurant_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_restaurantid)));

                    if (returncash == null) {
                        model.setReturn_cash("");
                    } else {
                        model.setReturn_cash(returncash);
                    }

                    model.setTableid(cursor.getString(cursor.getColumnIndexOrThrow(KEY_table_id)));

                    model.setToken(cursor.getString(cursor.getColumnIndexOrThrow(KEY_token)));

                    model.setUser_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_USER_ID)));

                    if (totalamt == null)
                        model.setTotal_amt("0");
                    else
                        model.setTotal_amt(totalamt);

                    model.setOrder_status(cursor.getString(cursor.getColumnIndexOrThrow(KEY_order_status)));


                    // A NULL tax column yields an empty list. A JSON array with entries yields one
                    // Tax per object, in stored order. An empty array "[]" leaves taxes unset on
                    // the model, so the getter returns whatever SendOfflineOrderPojo holds by
                    // default.
                    String tax = cursor.getString(cursor.getColumnIndexOrThrow(KEY_TAX));
                    List<Tax> taxes = new ArrayList<Tax>();
                    if (tax != null) {
                        JSONArray jsonArray = new JSONArray(tax);
                        if (jsonArray.length() > 0) {
                            JSONArray jTaxArry = new JSONArray();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jObj = jsonArray.getJSONObject(i);
                                Tax model1 = new Tax();
                                model1.setTax_name(jObj.getString("tax_name"));
                                model1.setTax_per(jObj.getString("tax_per"));
                                model1.setTax_value(jObj.getString("tax_value"));
                                taxes.add(model1);
                                jTaxArry.put(jObj);
                            }
                            model.setTaxes(taxes);
                        }

                    } else {
                        model.setTaxes(taxes);
                    }

                    // The items are fetched through a second helper while this cursor is still
                    // open, keyed by the row id string read above.
                    DBOfflineOrderDetail orderDetail = new DBOfflineOrderDetail(context);

                    model.setOrder(orderDetail.getOrderDetailByOrderId(id));

                    model.setNo_of_people(cursor.getString(cursor.getColumnIndexOrThrow(KEY_NO_PEOPLE)));
                    model.setOffer_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OFFERID)));
                    model.setOffer_name(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OFFERNM)));
                    model.setBill_amt_discount(cursor.getString(cursor.getColumnIndexOrThrow(KEY_BILLDISAMT)));

                    model.setIs_split(cursor.getString(cursor.getColumnIndexOrThrow(KEY_IS_SPLIT)));

                    // Split data is parsed only when is_split is exactly "yes"; for example, a
                    // stored array of three payments gives total_split "3". Any other value,
                    // including NULL or "YES", becomes "no" with total_split "0" and an empty
                    // list. A "yes" row whose array is empty leaves the split fields unset.
                    if (model.getIs_split() != null && model.getIs_split().equals("yes")) {
                        String splitdata = cursor.getString(cursor.getColumnIndexOrThrow(KEY_SPLIT));

                        JSONArray jsonArray = new JSONArray(splitdata);
                        if (jsonArray.length() > 0) {
                            List<SplitPojo> splits = new ArrayList<SplitPojo>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jObj = jsonArray.getJSONObject(i);
                                SplitPojo pojo = new SplitPojo();
                                pojo.setCust_name(jObj.getString("cust_name"));
                                pojo.setCust_phone(jObj.getString("cust_phone"));
                                pojo.setPayment_mode(jObj.getString("payment_mode"));
                                pojo.setSplit_amount(jObj.getString("split_amount"));
                                // txn_id is optional in each split entry and stays unset when
                                // absent, while the four keys above are required and throw
                                // JSONException if missing.
                                if(jObj.has("txn_id"))
                                    pojo.setTxn_id(jObj.getString("txn_id"));
                                splits.add(pojo);
                            }
                            model.setSplit_data(splits);
                            model.setTotal_split(splits.size() + "");
                        }
                    } else {
                        model.setIs_split("no");
                        model.setTotal_split("0");
                        model.setSplit_data(new ArrayList<SplitPojo>());
                    }
                    // Non-blank rounding text is re-serialized from a parsed JSONObject. Blank or
                    // NULL becomes null, so an empty string never reaches the payload.
                    String roundingJson = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ROUNDING));
                    if (roundingJson != null && roundingJson.trim().length() > 0) {
                        JSONObject jsonRnd = new JSONObject(roundingJson);
                        model.setRounding_json(jsonRnd + "");
                    } else
                        model.setRounding_json(null);
                    // Blank or NULL redeem points become null; concatenating "" leaves a non-null
                    // string unchanged.
                    String redeemPoints = cursor.getString(cursor.getColumnIndexOrThrow(KEY_POINTS));
                    if (redeemPoints != null && redeemPoints.trim().length() > 0) {
                        model.setRedeem_points(redeemPoints + "");
                    } else
                        model.setRedeem_points(null);
                    // A transaction id made only of spaces counts as absent and becomes null, the
                    // same as NULL.
                    String txn = cursor.getString(cursor.getColumnIndexOrThrow(KEY_TRANSID));
                    if (txn != null && txn.trim().length() > 0)
                        model.setTxn_id(txn);
                    else
                        model.setTxn_id(null);
                    model.setSitting(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SITTING)));
                    model.setTip(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TIP)));
                    model.setService_charge(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SERVICE_CHARGE)));
                    Log.d(TAG, "tip: " + model.getTip());
                    cursor.close();
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException se) {
        } catch (JSONException e) {
            e.printStackTrace();
        }
        db.close();
        return model;
    }

    /**
     * Lists finished and cancelled orders (status "3" or "4"), newest id first, whatever their
     * send status, which is copied into each model. Values are copied raw, with no NULL defaults.
     * Table and payment type names are resolved per row, and left unset when the id is blank or
     * "0" or the lookup returns blank. Returns an empty list when nothing matches or the query
     * throws.
     */
    public ArrayList<OfflineOrder> getOrders() {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<OfflineOrder> list = new ArrayList<>();

        String sql = "select * from " + TBL_OFFLINE_ORDER + " where (" + KEY_order_status + "=" + "'3'" + " or " + KEY_order_status + "=" + "'4') order by id desc";
        try {
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {

                // The lookup helpers are built once, only when at least one row exists, and reused
                // for every row in the loop.
                DBTable dbTable = new DBTable(context);
                DBPaymentType dbPaymentType = new DBPaymentType(context);
                do {
                    int index1 = cursor.getColumnIndexOrThrow(KEY_ID);
                    int index2 = cursor.getColumnIndexOrThrow(KEY_CASH);
                    int index3 = cursor.getColumnIndexOrThrow(KEY_ADDRESS);
                    int index4 = cursor.getColumnIndexOrThrow(KEY_CUSTNAME);
                    int index5 = cursor.getColumnIndexOrThrow(KEY_CUSTPHONE);
                    int index6 = cursor.getColumnIndexOrThrow(KEY_EMAIL);
                    int index7 = cursor.getColumnIndexOrThrow(KEY_pay_mode);
                    int index8 = cursor.getColumnIndexOrThrow(KEY_RETURNCASH);
                    int index9 = cursor.getColumnIndexOrThrow(KEY_GRAND);
                    int index10 = cursor.getColumnIndexOrThrow(KEY_TOTAL);

                    String id = cursor.getString(index1);
                    String cash = cursor.getString(index2);
                    String address = cursor.getString(index3);
                    String name = cursor.getString(index4);
                    String phone = cursor.getString(index5);
                    String email = cursor.getString(index6);
                    String paymode = cursor.getString(index7);
                    String returncash = cursor.getString(index8);
                    String grandtotal = cursor.getString(index9);
                    String totalamt = cursor.getString(index10);
                    OfflineOrder model = new OfflineOrder();

                    model.setId(id);

                    // This is a raw copy, so NULL columns stay null here, unlike in getOrderData.
                    model.setCash(cash);

                    model.setCust_address(address);

                    model.setCust_email(email);

                    model.setCust_name(name);

                    model.setCust_phone(phone);

                    model.setGrand_total(grandtotal);

                    model.setOrder_comment(cursor.getString(cursor.getColumnIndexOrThrow(KEY_order_cmt)));

                    model.setOrder_no(cursor.getString(cursor.getColumnIndexOrThrow(KEY_orderno)));

                    model.setStarttime(cursor.getString(cursor.getColumnIndexOrThrow(KEY_START_TIME)));
                    model.setPay_mode(paymode);

                    model.setRuniqueid(cursor.getString(cursor.getColumnIndexOrThrow(KEY_runiqueid)));
                    model.setRestaurantid(cursor.getString(cursor.getColumnIndexOrThrow(KEY_restaurantid)));

                    model.setReturn_cash(returncash);

                    model.setTable_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_table_id)));

                    model.setToken_number(cursor.getString(cursor.getColumnIndexOrThrow(KEY_token)));

                    model.setUserid(cursor.getString(cursor.getColumnIndexOrThrow(KEY_USER_ID)));

                    model.setTotal_amt(totalamt);

                    model.setOrder_status(cursor.getString(cursor.getColumnIndexOrThrow(KEY_order_status)));

                    model.setSend_status(cursor.getString(cursor.getColumnIndexOrThrow(KEY_status)));
                    model.setNo_of_people(cursor.getString(cursor.getColumnIndexOrThrow(KEY_NO_PEOPLE)));
                    model.setOfferid(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OFFERID)));
                    model.setOffernm(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OFFERNM)));
                    model.setBill_amt_discount(cursor.getString(cursor.getColumnIndexOrThrow(KEY_BILLDISAMT)));
                    model.setIssplit(cursor.getString(cursor.getColumnIndexOrThrow(KEY_IS_SPLIT)));
                    model.setSplitarray(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SPLIT)));
                    model.setRoundingjson(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ROUNDING)));
                    model.setRedeem_points(cursor.getString(cursor.getColumnIndexOrThrow(KEY_POINTS)));
                    model.setTxn_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TRANSID)));
                    model.setSitting(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SITTING)));
                    model.setTip(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TIP)));
                    // A table id of "0" from startCustomOrder, or a blank one, skips the lookup,
                    // so such orders keep the default table name.
                    if (model.getTable_id() != null && model.getTable_id().trim().length() > 0 && !model.getTable_id().equals("0")) {
                        String tblName = dbTable.getTableName(model.getTable_id());
                        if (tblName != null && tblName.trim().length() > 0) {
                            model.setTblnm(tblName);
                        }
                    }
                    if (model.getPay_mode() != null && model.getPay_mode().trim().length() > 0) {
                        // The stored pay_mode value is passed to DBPaymentType.getName; a value it
                        // cannot name leaves pay_mode_text unset while pay_mode keeps the raw
                        // value.
                        String payName = dbPaymentType.getName(model.getPay_mode());
                        if (payName != null && payName.trim().length() > 0) {
                            model.setPay_mode_text(payName);
                        }
                    }
                    model.setService_charge(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SERVICE_CHARGE)));

                    list.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException se) {
        }
        db.close();
        return list;
    }

    /**
     * Loads an order by id into a SendOfflineOrderPojo with no status filter, unlike getSendData.
     * Most columns are copied raw, while offer id, offer name and bill discount default to "".
     * Item lines, the timestamp and the restaurant ids are not set. Tax and split JSON follow the
     * same parsing rules as getSendData, and a JSONException returns the partly filled model.
     */
    public SendOfflineOrderPojo getOrderById(String orderId) {
        SendOfflineOrderPojo model = null;
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "select * from " + TBL_OFFLINE_ORDER + " where " + KEY_ID + "=?";
        try {

            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(orderId)});
            if (cursor.moveToFirst()) {
                do {
                    int index1 = cursor.getColumnIndexOrThrow(KEY_ID);
                    int index2 = cursor.getColumnIndexOrThrow(KEY_CASH);
                    int index3 = cursor.getColumnIndexOrThrow(KEY_ADDRESS);
                    int index4 = cursor.getColumnIndexOrThrow(KEY_CUSTNAME);
                    int index5 = cursor.getColumnIndexOrThrow(KEY_CUSTPHONE);
                    int index6 = cursor.getColumnIndexOrThrow(KEY_EMAIL);
                    int index7 = cursor.getColumnIndexOrThrow(KEY_pay_mode);
                    int index8 = cursor.getColumnIndexOrThrow(KEY_RETURNCASH);
                    int index9 = cursor.getColumnIndexOrThrow(KEY_GRAND);
                    int index10 = cursor.getColumnIndexOrThrow(KEY_TOTAL);

                    String id = cursor.getString(index1);
                    String cash = cursor.getString(index2);
                    String address = cursor.getString(index3);
                    String name = cursor.getString(index4);
                    String phone = cursor.getString(index5);
                    String email = cursor.getString(index6);
                    String paymode = cursor.getString(index7);
                    String returncash = cursor.getString(index8);
                    String grandtotal = cursor.getString(index9);
                    String totalamt = cursor.getString(index10);

                    model = new SendOfflineOrderPojo();
                    model.setOrderid(id);
                    model.setCash(cash);
                    model.setCust_address(address);
                    model.setCust_email(email);
                    model.setCust_name(name);
                    model.setCust_phone(phone);
                    // The discount is passed as stored text here, not parsed as in getSendData.
                    model.setDiscount(cursor.getString(cursor.getColumnIndexOrThrow(KEY_order_dis)));
                    model.setGrand_total(grandtotal);
                    model.setOrder_comment(cursor.getString(cursor.getColumnIndexOrThrow(KEY_order_cmt)));
                    model.setOrder_no(cursor.getString(cursor.getColumnIndexOrThrow(KEY_orderno)));
                    model.setOrder_time(cursor.getString(cursor.getColumnIndexOrThrow(KEY_START_TIME)));
                    model.setPay_mode(paymode);
                    model.setReturn_cash(returncash);
                    model.setTableid(cursor.getString(cursor.getColumnIndexOrThrow(KEY_table_id)));
                    model.setToken(cursor.getString(cursor.getColumnIndexOrThrow(KEY_token)));
                    model.setUser_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_USER_ID)));
                    model.setTotal_amt(totalamt);
                    model.setOrder_status(cursor.getString(cursor.getColumnIndexOrThrow(KEY_order_status)));
                    model.setNo_of_people(cursor.getString(cursor.getColumnIndexOrThrow(KEY_NO_PEOPLE)));
                    model.setCust_tax_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CUSTTAXNO)));
                    String offerId = cursor.getString(cursor.getColumnIndexOrThrow(KEY_OFFERID));
                    String offerName = cursor.getString(cursor.getColumnIndexOrThrow(KEY_OFFERNM));
                    String billAmtDisc = cursor.getString(cursor.getColumnIndexOrThrow(KEY_BILLDISAMT));
                    // NULL offer fields become "" so these three always hold a string, even before
                    // updateDiscount has run.
                    if (offerId != null)
                        model.setOffer_id(offerId);
                    else
                        model.setOffer_id("");
                    if (offerName != null)
                        model.setOffer_name(offerName);
                    else
                        model.setOffer_name("");
                    if (billAmtDisc != null)
                        model.setBill_amt_discount(billAmtDisc);
                    else
                        model.setBill_amt_discount("");
                    String tax = cursor.getString(cursor.getColumnIndexOrThrow(KEY_TAX));
                    List<Tax> taxes = new ArrayList<Tax>();
                    if (tax != null) {
                        JSONArray jsonArray = new JSONArray(tax);
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jObj = jsonArray.getJSONObject(i);
                                Tax model1 = new Tax();
                                model1.setTax_name(jObj.getString("tax_name"));
                                model1.setTax_per(jObj.getString("tax_per"));
                                model1.setTax_value(jObj.getString("tax_value"));
                                taxes.add(model1);
                            }
                            model.setTaxes(taxes);
                        }

                    } else {
                        model.setTaxes(taxes);
                    }
                    model.setIs_split(cursor.getString(cursor.getColumnIndexOrThrow(KEY_IS_SPLIT)));

                    if (model.getIs_split() != null && model.getIs_split().equals("yes")) {
                        String splitdata = cursor.getString(cursor.getColumnIndexOrThrow(KEY_SPLIT));

                        JSONArray jsonArray = new JSONArray(splitdata);
                        if (jsonArray.length() > 0) {
                            List<SplitPojo> splits = new ArrayList<SplitPojo>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jObj = jsonArray.getJSONObject(i);
                                SplitPojo pojo = new SplitPojo();
                                pojo.setCust_name(jObj.getString("cust_name"));
                                pojo.setCust_phone(jObj.getString("cust_phone"));
                                pojo.setPayment_mode(jObj.getString("payment_mode"));
                                pojo.setSplit_amount(jObj.getString("split_amount"));
                                if (jObj.has("txn_id"))
                                    pojo.setTxn_id(jObj.getString("txn_id"));
                                splits.add(pojo);
                            }
                            model.setSplit_data(splits);
                            model.setTotal_split(splits.size() + "");
                        }
                    } else {
                        model.setIs_split("no");
                        model.setTotal_split("0");
                        model.setSplit_data(new ArrayList<SplitPojo>());
                    }
                    // Rounding and points pass through as stored, without the blank-to-null step
                    // that getSendData applies.
                    model.setRounding_json(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ROUNDING)));
                    model.setRedeem_points(cursor.getString(cursor.getColumnIndexOrThrow(KEY_POINTS)));
                    String txn = cursor.getString(cursor.getColumnIndexOrThrow(KEY_TRANSID));
                    if (txn != null && txn.trim().length() > 0)
                        model.setTxn_id(txn);
                    else
                        model.setTxn_id(null);
                    model.setSitting(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SITTING)));
                    model.setTip(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TIP)));
                    model.setService_charge(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SERVICE_CHARGE)));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException se) {
        } catch (JSONException e) {
            e.printStackTrace();
        }
        db.close();
        return model;
    }


    /**
     * Returns the start time and order number of the newest row, by highest id, for this user
     * under the values from M.getRestID and M.getRestUniqueID, as last_order_time and
     * last_order_no. Rows of any order status count, including status "4". Returns null when no
     * row matches or an exception occurs.
     */
    public JSONObject getLastOrder(String userid) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "SELECT  * FROM " + TBL_OFFLINE_ORDER + " where " + KEY_USER_ID + "=?"
                + " and " + KEY_restaurantid + "=?"
                + " and " + KEY_runiqueid + "=?" +
                "  order by " + KEY_ID + " desc limit 1";
        JSONObject jObj = null;
        try {

            // All three filters are bound parameters, so ids that differ only in text form, such
            // as "7" and "07", do not match.
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(userid),
                    String.valueOf(M.getRestID(context)), String.valueOf(M.getRestUniqueID(context))});
            if (cursor.moveToFirst()) {
                do {
                    int index7 = cursor.getColumnIndexOrThrow(KEY_START_TIME);
                    int index10 = cursor.getColumnIndexOrThrow(KEY_orderno);

                    // A new object is built per row, but order by id desc limit 1 allows one row
                    // at most.
                    jObj = new JSONObject();
                    jObj.put("last_order_time", cursor.getString(index7));
                    jObj.put("last_order_no", cursor.getString(index10));

                    cursor.close();
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (JSONException | SQLiteException he) {
        }
        db.close();
        return jObj;
    }

    /**
     * Builds a JSONObject for an order with its item list from DBOfflineOrderDetail.getOrderKDS,
     * the header ids, token, start time, order number, table, and a fixed action of "removeItem".
     * Returns an empty object, not null, when no row matches, so callers must check for keys
     * rather than for null.
     */
    public JSONObject getOrderKDS(String orderId) {
        SQLiteDatabase db = this.getWritableDatabase();
        JSONObject jObj = new JSONObject();
        String sql = "select * from " + TBL_OFFLINE_ORDER + " where " + KEY_ID + "=?";
        try {
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(orderId)});
            if (cursor.moveToFirst()) {
                do {
                    // The detail query runs first; a JSONException from any put stops filling and
                    // returns the keys set so far.
                    jObj.put("order", new DBOfflineOrderDetail(context).getOrderKDS(orderId, context));

                    jObj.put("rest_unique_id", cursor.getString(cursor.getColumnIndexOrThrow(KEY_runiqueid)));
                    jObj.put("restaurant_id", cursor.getString(cursor.getColumnIndexOrThrow(KEY_restaurantid)));
                    jObj.put("orderid", cursor.getString(cursor.getColumnIndexOrThrow(KEY_ID)));
                    jObj.put("token", cursor.getString(cursor.getColumnIndexOrThrow(KEY_token)));
                    jObj.put("order_time", cursor.getString(cursor.getColumnIndexOrThrow(KEY_START_TIME)));
                    // User name and id come from M.getWaitername and M.getWaiterid at call time,
                    // not from the user_id and user_name stored on the row.
                    jObj.put("user_name", M.getWaitername(context));
                    jObj.put("user_id", M.getWaiterid(context));
                    jObj.put("order_no", cursor.getString(cursor.getColumnIndexOrThrow(KEY_orderno)));

                    String tableid = cursor.getString(cursor.getColumnIndexOrThrow(KEY_table_id));
                    jObj.put("tbl_id", tableid);
                    DBTable dbTable = new DBTable(context);
                    // Table id "0" gives an empty tbl_nm, matching the rule in getOrderData; other
                    // ids are looked up through DBTable.
                    if (!tableid.equals("0")) {
                        String tblnm = dbTable.getTableName(tableid);
                        jObj.put("tbl_nm", tblnm);
                    } else {
                        jObj.put("tbl_nm", "");
                    }
                    // The action key is the same constant for every order this method returns.
                    jObj.put("action", "removeItem");

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException he) {
        } catch (JSONException e) {
            e.printStackTrace();
        }
        db.close();
        return jObj;
    }

    /**
     * Sets send status to "queue", which takes the order out of getPendingcount, getPending and
     * the null-id query in getSendData. A repeated null-id call then returns a different unsent
     * order, if one exists.
     */
    public void updateStatusqueue(String orderid) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put(KEY_status, "queue");
            db.update(TBL_OFFLINE_ORDER, cv, KEY_ID + "=?", new String[]{String.valueOf(orderid)});
        } catch (SQLiteException e) {
        }
        db.close();
    }

    /**
     * Returns one order to "no" after a failed send, so getSendData with a null id can pick it
     * again and getPending counts it once more.
     */
    public void updateStatusfail(String orderid) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put(KEY_status, "no");
            db.update(TBL_OFFLINE_ORDER, cv, KEY_ID + "=?", new String[]{String.valueOf(orderid)});
        } catch (SQLiteException e) {
        }
        db.close();
    }


    /**
     * Resets every "queue" row to "no" in one statement; for example, three queued orders all
     * become unsent again. Rows already at "yes" or "no" are untouched.
     */
    public void updatestatustoallfail() {

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put(KEY_status, "no");
            // The where clause is a constant literal with no bound arguments, which is why null is
            // passed for them.
            db.update(TBL_OFFLINE_ORDER, cv, KEY_status + "=" + "'queue'", null);
        } catch (SQLiteException e) {
        }
        db.close();
    }

    /**
     * Left empty because the table is created with IF NOT EXISTS in the constructor and in both
     * start methods.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Empty, so moving to a newer version keeps existing rows. A column added to
     * CREATE_OFFLINE_ORDER would not reach an existing table, because IF NOT EXISTS skips the
     * whole statement, and reads through getColumnIndexOrThrow would then throw.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
