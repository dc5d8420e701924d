/*
 * Collects the app's static helpers: one shared progress dialog, toast and log shortcuts, and a
 * long run of paired setters and getters that keep settings and session values in private
 * SharedPreferences files. Most pairs keep one value in a file whose name equals its key, while
 * the files "settings", "sortByChar", "dinein_setting", "bill_round_fmt", "foc_info",
 * "custom_print" and "custom_allow" each hold several keys. Setters write with commit(), so the
 * value is on disk when they return, and all but setAds return the commit result. Each getter
 * supplies its own default when the key is absent, and storing a null String removes the key, so
 * the getter falls back to that default. logOut, waiterlogOut and kitchenlogOut reset groups of
 * these values through the same setters and clear static lists in AppConst; the waiter and kitchen
 * variants go on to a full logOut when a device code is stored.
 */
package com.brileno.royalpossquare.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.widget.Toast;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.database.DBQueue;
import com.brileno.royalpossquare.database.DBUnit;
import com.brileno.royalpossquare.database.DBWaiter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.print.PrintFormat;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * All members are static and no instance state exists, so callers use M.method(...) wherever they
 * hold a Context.
 */
public class M {

    /**
     * Every preference method assigns this before reading it, so no method relies on whichever
     * file an earlier call left here; it carries nothing useful from one call to the next.
     */
    private static SharedPreferences mSharedPreferences;
    /**
     * Holds only the most recent dialog built by showLoadingDialog. hideLoadingDialog dismisses
     * just this reference, so each show should be paired with a hide before the next show replaces
     * it.
     */
    public static ProgressDialog pDialog;

    /**
     * Preference key strings shared with callers. Only the string value is stored, so renaming a
     * field is harmless, but changing its string orphans any value already saved under the old
     * text. In this class key_kot_custnm and key_kot_custph select a false default in
     * getCustomPrint, and logOut resets key_auto_captain through setCustomAllow.
     */
    public static String key_auto_captain = "auto_captain";
    public static String key_cart_itemimg = "cart_item_img";
    public static String key_custom_mswipe = "custom_mswipe";
    public static String key_hsn_no = "print_hsn_no";
    public static String key_kot_custnm = "print_cust_ph_kot";
    public static String key_kot_custph = "print_cust_nm_kot";
    public static String key_location = "print_location";
    public static String key_logo = "print_logo";
    public static String key_order_by = "print_order_by";
    public static String key_order_note = "print_order_note";
    public static String key_order_type = "print_order_type";
    public static String key_payment_type = "print_payment_type";
    public static String key_presentation_url = "presentation_url";
    public static String key_print_endday_item = "endday_items_print";
    public static String key_print_group_item = "group_item_print";
    public static String key_self_ordering = "self_ordering";
    public static String key_show_sitting = "shitting";
    public static String key_tip_cal = "tip_cal";
    public static String key_tip_pref = "tip_pref";
    public static String key_token = "print_token";
    public static String key_transid = "print_trans_id";
    public static String key_tsys = "tsys";
    public static String key_tsys_ip = "tsys_ip";
    public static String key_tsys_paymode = "tsys_paymode";
    public static String key_tsys_setting = "tsys_setting";
    public static String key_tsys_type = "tsys_type";

    /**
     * Builds a new indeterminate dialog on every call and keeps it in pDialog. The Context is cast
     * to Activity, so an application or service context throws ClassCastException. An activity
     * that is finishing gets no dialog, which avoids attaching a window to an activity that is
     * being torn down; pDialog then keeps whatever it held before.
     */
    public static void showLoadingDialog(Context activity) {
        if (!((Activity) activity).isFinishing()) {
            pDialog = new ProgressDialog(activity);
            pDialog.setMessage(activity.getString(R.string.please_wait));
            pDialog.setIndeterminate(true);
            // Cancelable, so the back key can close the dialog without hideLoadingDialog being
            // called; hideLoadingDialog copes with that because it checks isShowing first.
            pDialog.setCancelable(true);
            pDialog.show();
        }
    }

    /**
     * Does nothing when no dialog was ever shown or the user already cancelled it, thanks to the
     * null and isShowing checks. pDialog is not cleared after dismissal, so a later call finds it
     * not showing and again does nothing.
     */
    public static void hideLoadingDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * Long-duration toast; T below is the same call with the short duration.
     */
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void T(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Logs at error level under the fixed tag RoyalPOS whatever the message's severity, so every
     * message sent through here can be filtered by that one tag.
     */
    public static void L(String msg)
    {
        Log.e("RoyalPOS",msg);
    }

    /**
     * Stores one boolean under the caller's key in the shared custom_print file, so many print
     * switches sit side by side in one file; read them back with getCustomPrint and the same key.
     * putBoolean unboxes val, so a null Boolean throws NullPointerException, as in every Boolean
     * setter here.
     */
    public static boolean setCustomPrint(String key, Boolean val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("custom_print", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(key, val);
        return editor.commit();
    }

    /**
     * Returns the stored switch, or a default chosen per key when none is stored: true for most
     * keys, false for the two KOT customer keys. Example: on a fresh install key_logo reads true
     * while key_kot_custnm reads false until setCustomPrint stores a value. A null key throws
     * NullPointerException at the equals calls.
     */
    public static Boolean getCustomPrint(String key, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("custom_print", Context.MODE_PRIVATE);
        boolean defVal = true;

        if(key.equals(key_kot_custnm) || key.equals(key_kot_custph))
        {
            defVal = false;
        }
        return mSharedPreferences.getBoolean(key, defVal);
    }

    /**
     * Boolean flag in its own askpin file. logOut writes false, which matches getPin's default, so
     * a fresh install and a logged-out device read the same.
     */
    public static boolean setPin(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("askpin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("askpin", val);
        return editor.commit();
    }

    public static Boolean getPin(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("askpin", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("askpin", false);
    }

    /**
     * Kept in its own cashierPin file with a false default; none of the logout methods here change
     * it.
     */
    public static boolean setcashierPin(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("cashierPin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("cashierPin", val);
        return editor.commit();
    }

    public static Boolean getcashierPin(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("cashierPin", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("cashierPin", false);
    }

    /**
     * Stored as an opaque string that nothing in this class parses. logOut passes null, which
     * removes the key, so getExpiry returns null afterwards just as on a fresh install.
     */
    public static boolean setExpiry(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("expdate", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("expdate", val);
        return editor.commit();
    }

    public static String getExpiry(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("expdate", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("expdate", null);
    }

    /**
     * All three logout methods store an empty string here rather than null, so after any logout
     * getWaitername returns "" and not its null default; a caller testing for "no waiter" must
     * accept both.
     */
    public static boolean setWaitername(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("username", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("username", val);
        return editor.commit();
    }

    public static String getWaitername(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("username", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("username", null);
    }

    /**
     * logOut stores "", so getPlanid yields null only before any value was ever saved and "" after
     * a logout.
     */
    public static boolean setPlanid(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("planid", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("planid", val);
        return editor.commit();
    }

    public static String getPlanid(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("planid", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("planid", null);
    }

    /**
     * Like the waiter name, cleared to "" by all three logout methods, so getWaiterid returns ""
     * rather than null after a logout.
     */
    public static boolean setWaiterid(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("waiterid", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("waiterid", val);
        return editor.commit();
    }

    public static String getWaiterid(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("waiterid", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("waiterid", null);
    }

    /**
     * waiterlogOut and kitchenlogOut store "" here; a direct logOut leaves the role as it was.
     */
    public static boolean setRole(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("role", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("role", val);
        return editor.commit();
    }

    public static String getRole(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("role", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("role", null);
    }

    /**
     * waiterlogOut passes null, removing the key, so getWaiterPin returns null after a waiter
     * logout.
     */
    public static boolean setWaiterPin(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("waiterpin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("waiterpin", val);
        return editor.commit();
    }

    public static String getWaiterPin(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("waiterpin", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("waiterpin", null);
    }

    /**
     * waiterlogOut writes "" and then null here; the second write wins, so the key is removed and
     * getToken returns null afterwards.
     */
    public static boolean setToken(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("order_token", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("order_token", val);
        return editor.commit();
    }

    public static String getToken(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("order_token", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("order_token", null);
    }

    /**
     * The net state after a logout depends on which method ran: waiterlogOut stores "", while
     * logOut stores "" and later null, so after logOut the key is gone and getUpdateTime returns
     * null.
     */
    public static boolean setUpdateTime(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("updatetime", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("updatetime", val);
        return editor.commit();
    }

    public static String getUpdateTime(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("updatetime", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("updatetime", null);
    }

    /**
     * Defaults to "", the same value logOut stores, so a logged-out device and a fresh install
     * cannot be told apart through getCashDrawer.
     */
    public static boolean setCashDrawer(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("cash_drawer", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("cash_drawer", val);
        return editor.commit();
    }

    public static String getCashDrawer(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("cash_drawer", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("cash_drawer", "");
    }

    /**
     * Cleared to "" by logOut, which equals the getter's default.
     */
    public static boolean setBrandId(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("brandid", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("brandid", val);
        return editor.commit();
    }

    public static String getBrandId(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("brandid", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("brandid", "");
    }

    /**
     * Kept in a file named "type" with an empty-string default; logOut stores "" as well.
     */
    public static boolean setType(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("type", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("type", val);
        return editor.commit();
    }

    public static String getType(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("type", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("type", "");
    }

    /**
     * Cash printer switch, defaulting to true when nothing is stored; not touched by the logout
     * methods.
     */
    public static boolean setCashPrinter(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("pcash", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("pcash", val);
        return editor.commit();
    }

    public static Boolean isCashPrinter(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("pcash", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("pcash", true);
    }

    /**
     * Kitchen printer switch, defaulting to true; not reset on logout.
     */
    public static boolean setKitchenPrinter(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("pkitchen", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("pkitchen", val);
        return editor.commit();
    }

    public static Boolean isKitchenPrinter(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("pkitchen", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("pkitchen", true);
    }

    /**
     * Separate kitchen switch in its own pcatkitchen file; unlike the two printer switches above
     * it defaults to false.
     */
    public static boolean setKitchenCatPrinter(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("pcatkitchen", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("pcatkitchen", val);
        return editor.commit();
    }

    public static Boolean isKitchenCatPrinter(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("pcatkitchen", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("pcatkitchen", false);
    }

    /**
     * Stored under the key "email" in a file of the same name; not cleared on logout.
     */
    public static boolean setAdminEmail(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("email", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("email", val);
        return editor.commit();
    }

    public static String getAdminEmail(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("email", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("email", "");
    }

    /**
     * Defaults to true, so printing is treated as automatic until false is stored.
     */
    public static boolean setAutoPrint(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("autoprint", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("autoprint", val);
        return editor.commit();
    }

    public static Boolean isAutoPrint(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("autoprint", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("autoprint", true);
    }

    /**
     * Stored in the lowstock file; the getter is spelled isLowStockalert, and it defaults to true.
     */
    public static boolean setLowStockAlert(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("lowstock", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("lowstock", val);
        return editor.commit();
    }

    public static Boolean isLowStockalert(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("lowstock", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("lowstock", true);
    }

    /**
     * Stored in the lowstockpunch file and defaults to true when absent.
     */
    public static boolean setallowlowstockpunch(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("lowstockpunch", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("lowstockpunch", val);
        return editor.commit();
    }

    public static Boolean islowstockpunch(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("lowstockpunch", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("lowstockpunch", true);
    }

    /**
     * Setter without a set prefix; its getter isTrackCust reads the tcust file and defaults to
     * true.
     */
    public static boolean trackCustomer(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("tcust", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("tcust", val);
        return editor.commit();
    }

    public static Boolean isTrackCust(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("tcust", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("tcust", true);
    }

    /**
     * Setter without a set prefix; getcountrycode reads the same countrycode file and defaults to
     * "".
     */
    public static boolean countrycode(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("countrycode", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("countrycode", val);
        return editor.commit();
    }

    public static String getcountrycode(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("countrycode", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("countrycode", "");
    }

    /**
     * String value in the sorder file. logOut passes null, which removes the key, so getSplitOrder
     * returns null afterwards.
     */
    public static boolean setSplitOrder(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("sorder", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("sorder", val);
        return editor.commit();
    }

    public static String getSplitOrder(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("sorder", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("sorder", null);
    }

    /**
     * Saves the list as one comma-joined string, e.g. [a.jpg, b.jpg] becomes "a.jpg,b.jpg". An
     * entry that itself contains a comma comes back from getAds as several entries. A null list
     * throws inside TextUtils.join, and the commit result is discarded, so callers cannot see a
     * failed write.
     */
    public static void setAds(ArrayList<String> ads, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("adlist", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        String adString = TextUtils.join(",", ads);
        editor.putString("adlist", adString);
        editor.commit();
    }

    /**
     * Rebuilds the list saved by setAds by splitting on commas, returning a new list on every call
     * so the caller may modify it freely.
     */
    public static ArrayList<String> getAds(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("adlist", Context.MODE_PRIVATE);

        ArrayList<String> old;
        old = new ArrayList<>();

        String ads = mSharedPreferences.getString("adlist", null);

        // A missing key yields an empty list, but a stored empty string (from setAds with an empty
        // list) yields a list holding one empty string, since "".split(",") returns one element.
        if (ads != null)
            old = new ArrayList<String>(Arrays.asList(ads.split(",")));

        return old;
    }

    /**
     * Kept as a string; the getter returns "4000" when nothing is stored, so callers must parse it
     * themselves.
     */
    public static boolean setslideShowDuration(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("sstime", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("sstime", val);
        return editor.commit();
    }

    public static String getslideShowDuration(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("sstime", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("sstime", "4000");
    }

    /**
     * Defaults to false; logOut writes false too, so price changes stay off after a logout.
     */
    public static boolean setChangePrice(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("changeprice", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("changeprice", val);
        return editor.commit();
    }

    public static Boolean getChangePrice(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("changeprice", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("changeprice", false);
    }

    /**
     * Full sign-out: resets restaurant, waiter, plan, pricing, FOC and payment settings through
     * the setters above, drops the static lists in AppConst, then calls the delete methods of
     * DBQueue, DBUnit and DBWaiter. Printer setup, receipt texts, the admin email and id, and
     * first-run state are left alone. It does not touch role, view or token; waiterlogOut clears
     * those before it calls this.
     */
    public static void logOut(Context cntxt)
    {
        // The restaurant id is set to "" while image and name get null, which removes those keys;
        // both getters default to "", so all three read "" afterwards.
        M.setRestID("", cntxt);
        M.setRestImg(null, cntxt);
        M.setRestName(null, cntxt);

        M.setWaiterid("", cntxt);
        M.setWaitername("", cntxt);

        M.setUpdateTime("", cntxt);
        M.waiterLogin(false, cntxt);
        M.setdaily_balance_id("", cntxt);
        M.setCashDrawer("", cntxt);
        M.setReportingemails("", cntxt);
        M.setBrandName("", cntxt);
        M.setBrandId("", cntxt);
        M.setTrackInventory("", cntxt);
        M.setType("", cntxt);
        M.setPin(false, cntxt);
        M.setPlanid("", cntxt);
        // From here several values are passed as null and so removed, so their getters fall back
        // to defaults: getDecimalVal gives "2", getPackCharge gives "0", getOutletPin gives
        // "1234", and getSplitOrder, getExpiry and getDeviceCode give null.
        M.setSplitOrder(null, cntxt);
        M.setExpiry(null, cntxt);
        M.setDecimalVal(null, cntxt);
        M.setPackcharge(null, cntxt);
        M.setChangePrice(false, cntxt);
        M.setRoundFormat(false, cntxt);
        M.setRoundBoundary("", cntxt);
        M.setOutletPin(null, cntxt);
        M.setPointsAmt("0", cntxt);
        M.qtyDialog(false, cntxt);
        M.setOnlineOrder(false, cntxt);
        M.setCustApp(false, cntxt);
        // Removing the device code means a later waiterlogOut or kitchenlogOut will not cascade
        // into this method again until a code is stored.
        M.setDeviceCode(null, cntxt);
        M.setReceiptBarcode(false, cntxt);

        // dishorederlist is emptied in place rather than set to null, so any other holder of the
        // same list object sees it empty too; the other three fields simply drop their references.
        AppConst.waiters = null;
        AppConst.selidlist = null;
        if (AppConst.dishorederlist != null)
            AppConst.dishorederlist.clear();
        AppConst.placelist = null;

        M.setCheckFOC(false, cntxt);
        // The FOC limit is reset to "200", not removed, so after a logout getFOCLimit returns
        // "200", while a fresh install returns null.
        M.setFOCLimit("200", cntxt);
        M.setFOCAmount("0", cntxt);
        M.setFOCDate(null, cntxt);
        M.setLastQuick("", cntxt);
        M.setAdvanceOrder(null, cntxt);
        M.setMaxDate(null, cntxt);
        M.setAllowDT(false, cntxt);
        M.setSquare(false, cntxt);
        M.setSquarePT(null, cntxt);
        M.setCustomAllow(key_auto_captain, false, cntxt);
        M.setReseller(null, cntxt);
        // Overrides the "" stored earlier in this method, so the update time ends up removed and
        // getUpdateTime returns null.
        M.setUpdateTime(null, cntxt);

        // Local table cleanup runs last, after all preference writes have been committed.
        new DBQueue(cntxt).deleteAll();
        new DBUnit(cntxt).deleteall();
        new DBWaiter(cntxt).deleteall();
    }

    /**
     * Ends the waiter session: clears identity, role, view, token, PIN and display-token values,
     * resets the same-printer and cashier-permission flags, drops the AppConst lists and calls
     * DBQueue's deleteAll. If a device code is stored, it then runs the full logOut as well.
     */
    public static void waiterlogOut(Context cntxt)
    {
        M.setWaiterid("", cntxt);
        M.setWaitername("", cntxt);
        M.setRole("", cntxt);
        M.setView("", cntxt);
        M.setToken("", cntxt);
        M.setUpdateTime("", cntxt);
        M.waiterLogin(false, cntxt);
        M.setdaily_balance_id("", cntxt);
        // Overrides the "" stored just above, so the key is removed and getView returns null; the
        // token gets the same treatment below.
        M.setView(null, cntxt);
        M.setSamePrinter(false, cntxt);
        M.setWaiterPin(null, cntxt);
        // Resets cashier permission to true, the same value isCashierPermission returns when
        // nothing is stored.
        M.setCashierPermission(true, cntxt);
        // Stores the text "false" rather than removing the key, so getAllowBarcode returns "false"
        // after a waiter logout but null on a fresh install.
        M.setAllowBarcode("false", cntxt);
        M.setDisplayToken(null, cntxt);
        M.setDTDate(null, cntxt);
        M.setToken(null, cntxt);
        M.setKiosk(null, cntxt);

        AppConst.waiters = null;
        AppConst.selidlist = null;
        if (AppConst.dishorederlist != null)
            AppConst.dishorederlist.clear();
        AppConst.placelist = null;

        new DBQueue(cntxt).deleteAll();

        // Checked after this method's own writes; none of those change the device code, so the
        // decision reflects what was stored before the call.
        if (M.getDeviceCode(cntxt) != null)
            logOut(cntxt);
    }

    /**
     * Lighter sign-out that clears only the waiter name and id, role and view. It leaves token,
     * AppConst lists and the queue table alone unless a device code is stored, in which case the
     * full logOut runs.
     */
    public static void kitchenlogOut(Context cntxt)
    {
        M.setWaitername("", cntxt);
        M.setWaiterid("", cntxt);
        M.setRole("", cntxt);
        M.setView("", cntxt);
        if (M.getDeviceCode(cntxt) != null)
            logOut(cntxt);
    }

    /**
     * Defaults to true, so isFirstTime reports a first run until false is stored; no logout method
     * resets it.
     */
    public static boolean setFirstTime(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("first_time", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("first_time", val);
        return editor.commit();
    }

    public static Boolean isFirstTime(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("first_time", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("first_time", true);
    }

    /**
     * Stored in the packaging_charge file. logOut passes null, removing the key, so getPackCharge
     * returns "0" afterwards.
     */
    public static boolean setPackcharge(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("packaging_charge", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("packaging_charge", val);
        return editor.commit();
    }

    public static String getPackCharge(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("packaging_charge", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("packaging_charge", "0");
    }

    /**
     * getDecimalVal returns "2" when absent, including after logOut removes the key with null.
     */
    public static boolean setDecimalVal(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("dval", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("dval", val);
        return editor.commit();
    }

    public static String getDecimalVal(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("dval", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("dval", "2");
    }

    /**
     * Table-row value with a null default; not cleared by the logout methods.
     */
    public static boolean setTableRow(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("tbl_row", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("tbl_row", val);
        return editor.commit();
    }

    public static String getTableRow(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("tbl_row", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("tbl_row", null);
    }

    /**
     * File and key are both "truck_inv"; the spelling must stay as is or values already saved are
     * no longer found.
     */
    public static boolean setTrackInventory(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("truck_inv", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("truck_inv", val);
        return editor.commit();
    }

    public static String getTrackInventory(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("truck_inv", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("truck_inv", "");
    }

    /**
     * Deduction value with an empty-string default; not reset on logout.
     */
    public static boolean setDeduction(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("deduct", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("deduct", val);
        return editor.commit();
    }

    public static String getDeduction(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("deduct", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("deduct", "");
    }

    /**
     * logOut stores "", the same as the default.
     */
    public static boolean setBrandName(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("brandname", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("brandname", val);
        return editor.commit();
    }

    public static String getBrandName(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("brandname", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("brandname", "");
    }

    /**
     * Writes into the shared "settings" file under key "adminid", alongside papersize and restid,
     * so the editor from editSharedPref and the preferences from getSharedPref see it too.
     */
    public static boolean setAdminId(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("adminid", val);
        return editor.commit();
    }

    public static String getAdminId(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("settings", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("adminid", "");
    }

    /**
     * Saves an int in "settings" under "papersize"; it is read back by getPapersize, which
     * defaults to PrintFormat.normalsize.
     */
    public static boolean setPrinterpapersize(int val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt("papersize", val);
        return editor.commit();
    }

    public static int getPapersize(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("settings", Context.MODE_PRIVATE);
        return mSharedPreferences.getInt("papersize", PrintFormat.normalsize);
    }

    /**
     * Cleared to "" by both logOut and waiterlogOut, matching the default, so getdaily_balance_id
     * cannot tell a cleared value from a missing one.
     */
    public static boolean setdaily_balance_id(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("daily_balance_id", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("daily_balance_id", val);
        return editor.commit();
    }

    public static String getdaily_balance_id(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("daily_balance_id", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("daily_balance_id", "");
    }

    /**
     * The getter is spelled getListType and returns "grid" when nothing has been stored.
     */
    public static boolean setlistType(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("listType", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("listType", val);
        return editor.commit();
    }

    public static String getListType(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("listType", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("listType", "grid");
    }

    /**
     * Stored in the shared "settings" file under key "restid"; logOut writes "", the default.
     */
    public static boolean setRestID(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("restid", val);
        return editor.commit();
    }

    public static String getRestID(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("settings", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("restid", "");
    }

    /**
     * Kept in its own uniqueid file and not cleared by any logout method, so it survives
     * sign-outs.
     */
    public static boolean setRestUniqueID(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("uniqueid", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("uniqueid", val);
        return editor.commit();
    }

    public static String getRestUniqueID(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("uniqueid", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("uniqueid", "");
    }

    /**
     * logOut passes null, removing the key, so getRestName falls back to "".
     */
    public static boolean setRestName(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("restaurant_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("restaurant_name", val);
        return editor.commit();
    }

    public static String getRestName(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("restaurant_name", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("restaurant_name", "");
    }

    /**
     * Restaurant user name, address and phone below each live in their own file with an
     * empty-string default; none of the logout methods here reset them.
     */
    public static boolean setRestUserName(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("restaurant_user_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("restaurant_user_name", val);
        return editor.commit();
    }

    public static String getRestUserName(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("restaurant_user_name", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("restaurant_user_name", "");
    }

    public static boolean setRestAddress(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("restaurant_address", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("restaurant_address", val);
        return editor.commit();
    }

    public static String getRestAddress(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("restaurant_address", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("restaurant_address", "");
    }

    public static boolean setRestPhoneNumber(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("restaurant_phone", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("restaurant_phone", val);
        return editor.commit();
    }

    public static String getRestPhoneNumber(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("restaurant_phone", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("restaurant_phone", "");
    }

    /**
     * logOut passes null, removing the key, so getRestImg returns "" afterwards.
     */
    public static boolean setRestImg(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("restaurant_img", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("restaurant_img", val);
        return editor.commit();
    }

    public static String getRestImg(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("restaurant_img", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("restaurant_img", "");
    }

    /**
     * Several addresses, if any, are held in one string; nothing here splits it. logOut stores "".
     */
    public static boolean setReportingemails(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("emails", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("emails", val);
        return editor.commit();
    }

    public static String getReportingemails(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("emails", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("emails", "");
    }

    /**
     * Currency text with an empty-string default; not reset on logout.
     */
    public static boolean setCurrency(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("currency", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("currency", val);
        return editor.commit();
    }

    public static String getCurrency(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("currency", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("currency", "");
    }

    /**
     * Stored in the gstno file with an empty-string default.
     */
    public static boolean setGST(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("gstno", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("gstno", val);
        return editor.commit();
    }

    public static String getGST(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("gstno", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("gstno", "");
    }

    /**
     * matches() requires the whole string to be a URL, so text that only contains a URL among
     * other words fails. A null argument throws NullPointerException.
     */
    public static boolean isValidUrl(String Url) {
        return Patterns.WEB_URL.matcher(Url).matches();
    }

    /**
     * Returns an uncommitted editor on the shared "settings" file; nothing is saved until the
     * caller calls commit() or apply() on it.
     */
    public static SharedPreferences.Editor editSharedPref(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences(
                "settings", Context.MODE_PRIVATE);
        return mSharedPreferences.edit();
    }

    /**
     * Read access to the same "settings" file that holds adminid, papersize and restid. Unlike the
     * other methods it leaves mSharedPreferences unassigned.
     */
    public static SharedPreferences getSharedPref(Context cntxt) {
        return cntxt.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * Cash and kitchen printer names, models and IP addresses below each use their own file, keyed
     * by the file name as spelled; changing that spelling would lose saved printer setup.
     */
    public static boolean setCashPrinterName(String val, Context context) {
        mSharedPreferences = context
                .getSharedPreferences("cashpritnername", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("cashpritnername", val);
        return editor.commit();
    }

    public static String getCashPrinterName(Context context) {
        mSharedPreferences = context
                .getSharedPreferences("cashpritnername", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("cashpritnername", "");
    }

    public static boolean setKitchenPrinterName(String val, Context context) {
        mSharedPreferences = context
                .getSharedPreferences("kitchenpritnername", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("kitchenpritnername", val);
        return editor.commit();
    }

    public static String getKitchenPrinterName(Context context) {
        mSharedPreferences = context
                .getSharedPreferences("kitchenpritnername", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("kitchenpritnername", "");
    }

    public static boolean setCashPrinterModel(String val, Context context) {
        mSharedPreferences = context
                .getSharedPreferences("cashpritnermodel", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("cashpritnermodel", val);
        return editor.commit();
    }

    public static String getCashPrinterModel(Context context) {
        mSharedPreferences = context
                .getSharedPreferences("cashpritnermodel", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("cashpritnermodel", "");
    }

    public static boolean setKitchenPrinterModel(String val, Context context) {
        mSharedPreferences = context
                .getSharedPreferences("kitchenpritnermodel", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("kitchenpritnermodel", val);
        return editor.commit();
    }

    /**
     * Unlike its siblings, this getter substitutes "-1" for a missing or blank value, so callers
     * always get a non-empty string.
     */
    public static String getKitchenPrinterModel(Context context) {
        mSharedPreferences = context
                .getSharedPreferences("kitchenpritnermodel", Context.MODE_PRIVATE);
        String val = mSharedPreferences.getString("kitchenpritnermodel", "-1");
        // Covers a value stored as empty or whitespace, e.g. "  " trims to length 0 and is
        // returned as "-1"; a stored "3" passes through unchanged.
        if (val == null || val.trim().length() == 0)
            val = "-1";

        return val;
    }

    public static boolean setCashPrinterIP(String val, Context context) {
        mSharedPreferences = context
                .getSharedPreferences("cashpritnerIP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("cashpritnerIP", val);
        return editor.commit();
    }

    public static String getCashPrinterIP(Context context) {
        mSharedPreferences = context
                .getSharedPreferences("cashpritnerIP", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("cashpritnerIP", "");
    }

    public static boolean setKitchenPrinterIP(String val, Context context) {
        mSharedPreferences = context
                .getSharedPreferences("kitchenpritnerIP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("kitchenpritnerIP", val);
        return editor.commit();
    }

    public static String getKitchenPrinterIP(Context context) {
        mSharedPreferences = context
                .getSharedPreferences("kitchenpritnerIP", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("kitchenpritnerIP", "");
    }

    /**
     * Defaults to false; waiterlogOut writes false, so a waiter logout turns the setting off.
     */
    public static boolean setSamePrinter(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("same_printer", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("same_printer", val);
        return editor.commit();
    }

    public static boolean isSamePrinter(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("same_printer", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("same_printer", false);
    }

    /**
     * Session flag in the iswaiter file; logOut and waiterlogOut both store false, which is also
     * the default.
     */
    public static boolean waiterLogin(boolean val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("iswaiter", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("iswaiter", val);
        return editor.commit();
    }

    public static boolean iswaiterloggedin(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("iswaiter", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("iswaiter", false);
    }

    /**
     * waiterlogOut stores "" and then null here, and kitchenlogOut stores "", so getView returns
     * null after a waiter logout and "" after a kitchen one.
     */
    public static boolean setView(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("selview", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("selview", val);
        return editor.commit();
    }

    public static String getView(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("selview", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("selview", null);
    }

    /**
     * The getter falls back to a two-line thank-you text, so an unset footer still prints
     * something; storing "" prints an empty footer instead.
     */
    public static boolean setreceipt_footer(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("receipt_footer", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("receipt_footer", val);
        return editor.commit();
    }

    public static String getreceipt_footer(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("receipt_footer", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("receipt_footer", "Thank you\nVisit Again\n");
    }

    /**
     * Kept in a file named "logo", separate from the key_logo switch that getCustomPrint reads
     * from custom_print.
     */
    public static boolean setlogo(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("logo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("logo", val);
        return editor.commit();
    }

    public static String getlogo(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("logo", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("logo", "");
    }

    /**
     * Category and item sort flags share the sortByChar file under separate keys, so each can be
     * changed without touching the other; both default to false.
     */
    public static boolean setCatAlpha(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("sortByChar", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("isCatAlpha", val);
        return editor.commit();
    }

    public static Boolean isCatAlpha(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("sortByChar", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("isCatAlpha", false);
    }

    public static boolean setItemAlpha(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("sortByChar", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("isItemAlpha", val);
        return editor.commit();
    }

    public static Boolean isItemAlpha(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("sortByChar", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("isItemAlpha", false);
    }

    /**
     * Footer phone text with an empty-string default.
     */
    public static boolean setfooterphone(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("footer_phone", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("footer_phone", val);
        return editor.commit();
    }

    public static String getfooterphone(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("footer_phone", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("footer_phone", "");
    }

    /**
     * KOT alert and the show-items flag below share the dinein_setting file under different keys;
     * both default to false.
     */
    public static boolean setKOTAlert(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("dinein_setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("kotalert", val);
        return editor.commit();
    }

    public static boolean isKOTAlert(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("dinein_setting", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("kotalert", false);
    }

    public static boolean setItemsAlert(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("dinein_setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("showitems", val);
        return editor.commit();
    }

    public static boolean isItemAlert(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("dinein_setting", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("showitems", false);
    }

    /**
     * The round-format flag and the round boundary below share the bill_round_fmt file. logOut
     * stores false and "", so getRoundBoundary returns "" after a logout but null on a fresh
     * install.
     */
    public static boolean setRoundFormat(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("bill_round_fmt", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("isRoundFmt", val);
        return editor.commit();
    }

    public static boolean getRoundFormat(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("bill_round_fmt", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("isRoundFmt", false);
    }

    public static boolean setRoundBoundary(String val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("bill_round_fmt", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("roundinfo", val);
        return editor.commit();
    }

    public static String getRoundBoundary(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("bill_round_fmt", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("roundinfo", null);
    }

    /**
     * Defaults to false when nothing is stored.
     */
    public static boolean setPriceWT(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("show_pricewt", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("show_pricewt", val);
        return editor.commit();
    }

    public static boolean isPriceWT(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("show_pricewt", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("show_pricewt", false);
    }

    /**
     * Defaults to true; waiterlogOut writes true back here.
     */
    public static boolean setCashierPermission(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("cashier_per", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("cashier_per", val);
        return editor.commit();
    }

    public static Boolean isCashierPermission(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("cashier_per", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("cashier_per", true);
    }

    /**
     * getOutletPin returns "1234" when absent, and logOut removes the key with null, so a logout
     * brings that default back.
     */
    public static boolean setOutletPin(String val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("outlet_pin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("outlet_pin", val);
        return editor.commit();
    }

    public static String getOutletPin(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("outlet_pin", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("outlet_pin", "1234");
    }

    /**
     * Customer-app and online-order flags below both default to false and are set back to false by
     * logOut.
     */
    public static boolean setCustApp(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("cust_app", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("cust_app", val);
        return editor.commit();
    }

    public static Boolean isCustApp(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("cust_app", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("cust_app", false);
    }

    public static boolean setOnlineOrder(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("online_order", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("online_order", val);
        return editor.commit();
    }

    public static Boolean isOnlineOrder(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("online_order", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("online_order", false);
    }

    /**
     * Blank or null input is stored as "0", e.g. "  " becomes "0", so this setter never removes
     * the key.
     */
    public static boolean setPointsAmt(String val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("amount_point", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        if (val == null || val.trim().length() == 0)
            val = "0";
        editor.putString("amount_point", val);
        return editor.commit();
    }

    /**
     * The same blank check is repeated on read, because a blank can still reach the file through
     * another path such as saveVal("amount_point", ""), which writes the same file and key.
     */
    public static String getPointsAmt(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("amount_point", Context.MODE_PRIVATE);
        String val = mSharedPreferences.getString("amount_point", "0");
        if (val == null || val.trim().length() == 0)
            val = "0";
        return val;
    }

    /**
     * Defaults to false.
     */
    public static boolean setServiceCharge(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("service_charge", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("service_charge", val);
        return editor.commit();
    }

    public static Boolean isServiceCharge(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("service_charge", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("service_charge", false);
    }

    /**
     * Setter without a set prefix; isQtyDialog defaults to false, and logOut writes false.
     */
    public static boolean qtyDialog(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("qty_dialog", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("qty_dialog", val);
        return editor.commit();
    }

    public static Boolean isQtyDialog(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("qty_dialog", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("qty_dialog", false);
    }

    /**
     * Setter without a set prefix; isAutoCutter defaults to true.
     */
    public static boolean autoCutter(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("printer_cutter", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("printer_cutter", val);
        return editor.commit();
    }

    public static Boolean isAutoCutter(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("printer_cutter", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("printer_cutter", true);
    }

    /**
     * Defaults to false.
     */
    public static boolean setDualScreen(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("isDual", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("isDual", val);
        return editor.commit();
    }

    public static Boolean isDualScreen(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("isDual", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("isDual", false);
    }

    /**
     * Kept in the ad_type file, separate from the ad list in adlist and the duration in sstime.
     */
    public static boolean setSlideShow(String val, Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("ad_type", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("ad_type", val);
        return editor.commit();
    }

    public static String getSlideShow(Context cntxt) {
        mSharedPreferences = cntxt
                .getSharedPreferences("ad_type", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("ad_type", "");
    }

    /**
     * The getter returns null when unset.
     */
    public static boolean setMenuUI(String val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("menu_ui", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("menu_ui", val);
        return editor.commit();
    }

    public static String getMenuUI(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("menu_ui", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("menu_ui", null);
    }

    /**
     * Defaults to false; logOut writes false.
     */
    public static boolean setReceiptBarcode(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("print_barcode", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("print_barcode", val);
        return editor.commit();
    }

    public static Boolean isReceiptBarcode(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("print_barcode", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("print_barcode", false);
    }

    /**
     * Its presence decides whether waiterlogOut and kitchenlogOut cascade into logOut, and logOut
     * itself removes it with null, so the cascade happens at most once per stored code.
     */
    public static boolean setDeviceCode(String val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("device_code", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("device_code", val);
        return editor.commit();
    }

    public static String getDeviceCode(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("device_code", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("device_code", null);
    }

    /**
     * Stored as text, not a boolean, so callers compare strings; getAllowBarcode returns null when
     * unset, and waiterlogOut writes "false".
     */
    public static boolean setAllowBarcode(String val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("allow_barcode", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("allow_barcode", val);
        return editor.commit();
    }

    public static String getAllowBarcode(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("allow_barcode", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("allow_barcode", null);
    }

    /**
     * Dine-in alert and play-alarm below default to true; the WhatsApp-style full-bill flag after
     * them defaults to false.
     */
    public static boolean setDineInAlert(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("dinein_alert", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("dinein_alert", val);
        return editor.commit();
    }

    public static boolean getDineInAlert(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("dinein_alert", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("dinein_alert", true);
    }

    public static boolean setPlayAlarm(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("play_alarm", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("play_alarm", val);
        return editor.commit();
    }

    public static boolean isPlayAlarm(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("play_alarm", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("play_alarm", true);
    }

    public static boolean setWAFullBill(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("wa_bill", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("wa_bill", val);
        return editor.commit();
    }

    public static boolean isWAFullBill(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("wa_bill", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("wa_bill", false);
    }

    /**
     * The four FOC values share the foc_info file under separate keys; logOut resets them to
     * false, "200", "0" and a removed date.
     */
    public static boolean setCheckFOC(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("foc_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("checkfoc", val);
        return editor.commit();
    }

    public static Boolean isFOC(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("foc_info", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("checkfoc", false);
    }

    public static boolean setFOCDate(String val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("foc_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("foc_dt", val);
        return editor.commit();
    }

    public static String getFOCDate(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("foc_info", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("foc_dt", null);
    }

    public static boolean setFOCLimit(String val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("foc_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("foc_limit_val", val);
        return editor.commit();
    }

    /**
     * Returns null when nothing is stored, which is the state only before any logout, since logOut
     * stores "200".
     */
    public static String getFOCLimit(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("foc_info", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("foc_limit_val", null);
    }

    public static boolean setFOCAmount(String val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("foc_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("foc_used_val", val);
        return editor.commit();
    }

    /**
     * Defaults to "0" when absent.
     */
    public static String getFOCAmount(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("foc_info", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("foc_used_val", "0");
    }

    /**
     * Quick-mode flag with a false default; the last quick order below is reset to "" by logOut.
     */
    public static boolean setQuickMode(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("quick_mode", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("quick_mode", val);
        return editor.commit();
    }

    public static Boolean isQuickMode(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("quick_mode", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("quick_mode", false);
    }

    public static boolean setLastQuick(String val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("last_quick_order", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("last_quick_order", val);
        return editor.commit();
    }

    public static String getLastQuick(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("last_quick_order", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("last_quick_order", "");
    }

    /**
     * Its getter is named isAdvanceOrder but returns the stored String, defaulting to "", which is
     * also what a logout leaves after removing the key with null.
     */
    public static boolean setAdvanceOrder(String val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("advance_order", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("advance_order", val);
        return editor.commit();
    }

    public static String isAdvanceOrder(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("advance_order", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("advance_order", "");
    }

    /**
     * logOut passes null, so getMaxDate returns "" afterwards.
     */
    public static boolean setMaxDate(String val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("max_date", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("max_date", val);
        return editor.commit();
    }

    public static String getMaxDate(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("max_date", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("max_date", "");
    }

    /**
     * Display token and its date below both read null when unset; waiterlogOut removes both with
     * null.
     */
    public static boolean setDisplayToken(String val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("display_token", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("display_token", val);
        return editor.commit();
    }

    public static String getDisplayToken(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("display_token", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("display_token", null);
    }

    public static boolean setDTDate(String val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("dt_date", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("dt_date", val);
        return editor.commit();
    }

    public static String getDTDate(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("dt_date", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("dt_date", null);
    }

    /**
     * Flag defaulting to false; logOut writes false.
     */
    public static boolean setAllowDT(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("allow_dt", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("allow_dt", val);
        return editor.commit();
    }

    public static boolean isAllowDT(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("allow_dt", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("allow_dt", false);
    }

    /**
     * The flag is read through isAllowSquare; logOut writes false here and removes the value
     * stored by setSquarePT.
     */
    public static boolean setSquare(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("allow_square", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("allow_square", val);
        return editor.commit();
    }

    public static boolean isAllowSquare(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("allow_square", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("allow_square", false);
    }

    public static boolean setSquarePT(String val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("square_pt", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("square_pt", val);
        return editor.commit();
    }

    public static String getSquarePT(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("square_pt", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("square_pt", null);
    }

    /**
     * Allow-update and item-discount flags default to false; item master below defaults to true.
     */
    public static boolean setAllowUpdate(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("allow_update_order", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("allow_update_order", val);
        return editor.commit();
    }

    public static boolean isAllowUpdate(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("allow_update_order", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("allow_update_order", false);
    }

    public static boolean setItemDiscount(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("item_discount", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("item_discount", val);
        return editor.commit();
    }

    public static boolean isItemDiscount(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("item_discount", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("item_discount", false);
    }

    public static boolean setItemMaster(Boolean val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("item_master", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("item_master", val);
        return editor.commit();
    }

    public static boolean isItemMaster(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("item_master", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("item_master", true);
    }

    /**
     * Stores one boolean under the caller's key in the shared custom_allow file; logOut uses it to
     * reset key_auto_captain to false.
     */
    public static boolean setCustomAllow(String key, Boolean val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("custom_allow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(key, val);
        return editor.commit();
    }

    /**
     * Absent keys read as false. The contains check gives the same result as getBoolean(key,
     * false) alone, since both paths return false for a missing key.
     */
    public static boolean isCustomAllow(String key, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("custom_allow", Context.MODE_PRIVATE);
        if(mSharedPreferences.contains(key))
        {
            return mSharedPreferences.getBoolean(key,false);
        }
        else
        {
            return false;
        }
    }

    /**
     * logOut removes it with null, so getReseller returns null afterwards.
     */
    public static boolean setReseller(String val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("reseller_id", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("reseller_id", val);
        return editor.commit();
    }

    public static String getReseller(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("reseller_id", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("reseller_id", null);
    }

    /**
     * Topic string with a null default; not cleared by any logout method.
     */
    public static boolean setTopic(String val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("topic", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("topic", val);
        return editor.commit();
    }

    public static String getTopic(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("topic", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("topic", null);
    }

    /**
     * File and key are spelled "Kiosk" with a capital K; waiterlogOut removes the value with null.
     */
    public static boolean setKiosk(String val, Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("Kiosk", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("Kiosk", val);
        return editor.commit();
    }

    public static String getKiosk(Context cntxt) {
        mSharedPreferences = cntxt.getSharedPreferences("Kiosk", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("Kiosk", null);
    }

    /**
     * Generic string writer that uses the key as the file name too, so it shares storage with the
     * single-key pairs above. For example, saveVal("planid", v) writes what getPlanid reads.
     */
    public static boolean saveVal(String key, String val, Context cntxt)
    {
        mSharedPreferences = cntxt.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(key, val);
        return editor.commit();
    }

    /**
     * Reads a string saved by saveVal, or by any pair that uses the same name for file and key,
     * and returns null when absent. A key holding a boolean, such as "pcash", throws
     * ClassCastException from getString.
     */
    public static String retriveVal(String key, Context cntxt)
    {
        mSharedPreferences = cntxt.getSharedPreferences(key, Context.MODE_PRIVATE);
        return mSharedPreferences.getString(key, null);
    }
}
