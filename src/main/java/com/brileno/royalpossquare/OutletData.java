/*
 * Pulls an outlet's setup from the backend and copies it onto the device: cuisines, dishes with
 * their preferences, modifiers and combo items, payment modes, units, discounts, outlet settings,
 * and the logo with the receipt footer. Each fetch checks connectivity, builds a Retrofit service
 * through APIServiceHeader and enqueues one asynchronous call keyed by the restaurant id and
 * unique id from M. Its callback then either replaces local table rows or writes settings through
 * M. Most successful replies also record the current time with M.setUpdateTime. The static
 * connectionDetector is shared: getRoundingInfo, getUnits and getDiscount read it without creating
 * it, and getPaymentMode chains into getRoundingInfo once its own reply succeeds.
 */
package com.brileno.royalpossquare;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.brileno.royalpossquare.database.DBCombo;
import com.brileno.royalpossquare.database.DBCusines;
import com.brileno.royalpossquare.database.DBDiscount;
import com.brileno.royalpossquare.database.DBDishes;
import com.brileno.royalpossquare.database.DBModifier;
import com.brileno.royalpossquare.database.DBPaymentType;
import com.brileno.royalpossquare.database.DBPreferences;
import com.brileno.royalpossquare.database.DBUnit;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.ComboModel;
import com.brileno.royalpossquare.model.CuisineListPojo;
import com.brileno.royalpossquare.model.DiscountPojo;
import com.brileno.royalpossquare.model.DishPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.Modifier_cat;
import com.brileno.royalpossquare.model.PaymentModePojo;
import com.brileno.royalpossquare.model.PreModel;
import com.brileno.royalpossquare.model.PreferencePojo;
import com.brileno.royalpossquare.model.RoundingPojo;
import com.brileno.royalpossquare.model.UnitPojo;
import com.brileno.royalpossquare.model.UpdatePojo;
import com.brileno.royalpossquare.tsys.TSYS;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;
import com.brileno.royalpossquare.webservices.OrderAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds only static methods and fields, so every caller shares the same connection detector and
 * the same logo download target.
 */
public class OutletData {

    public static String TAG = "OutletData";
    /**
     * Assigned by getCuisine, getAllDishes, getPaymentMode and get_rest_logo_footer. It is read
     * but never assigned by getRoundingInfo, getUnits and getDiscount, which throw a
     * NullPointerException if called before any of those four has run.
     */
    public static ConnectionDetector connectionDetector;
    /**
     * Kept in a static field because Picasso holds its Target only weakly. Without a strong
     * reference, the target could be collected before the bitmap arrives, and the logo would never
     * be saved.
     */
    private static Target logoTarget;

    /**
     * Replaces the local cuisine table with the server's list for the current restaurant. When
     * offline it requests nothing and shows no message.
     */
    public static void getCuisine(final Context c, UpdatePojo p) {
        Log.d("here---", M.getRestID(c) + " " + M.getBrandId(c) +
                " " + M.getRestUniqueID(c));
        // A fresh detector is built from this context and left in the shared field, where later
        // fetches that don't create their own will find it.
        connectionDetector = new ConnectionDetector(c);

        if (connectionDetector.isConnectingToInternet()) {
            CuisineDishAPI cuisineDishAPI = APIServiceHeader.createService(c, CuisineDishAPI.class);
            Call<List<CuisineListPojo>> cuisineListCall = cuisineDishAPI.getCuisines(
                    M.getRestID(c),
                    M.getRestUniqueID(c)
            );
            cuisineListCall.enqueue(new Callback<List<CuisineListPojo>>() {
                @Override
                public void onResponse(Call<List<CuisineListPojo>> call, Response<List<CuisineListPojo>> response) {
                    // Only 2xx replies reach the table update. Any other status is logged with its
                    // code and leaves the old rows in place.
                    if (response.isSuccessful()) {
                        List<CuisineListPojo> list = response.body();
                        // Rows are deleted only after a non-null body arrives, so a successful
                        // reply with no body keeps the old cuisines. An empty list, by contrast,
                        // clears the table and adds nothing.
                        if (list != null) {
                            DBCusines db = new DBCusines(c);
                            db.deleteallcuisine();
                            for (CuisineListPojo listPojo : list) {
                                db.addCusines(listPojo);
                            }
                        }
                        // The update stamp is written for every successful status, even when the
                        // body was null and nothing changed. The pattern gives a local 24-hour
                        // timestamp, with the date as year-month-day followed by a time like
                        // 14:05:09.
                        String timingVal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                        Log.d(TAG, "timing:" + timingVal);
                        M.setUpdateTime(timingVal, c);
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                // Network errors and conversion failures land here and are only logged, so local
                // data and the update stamp stay as they were.
                @Override
                public void onFailure(Call<List<CuisineListPojo>> call, Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                }
            });
        }

    }

    /**
     * Rebuilds four local tables from one dishes reply: dishes, dish preferences, modifier
     * categories and combo items. Every child row is keyed by the dish id taken from the server
     * object.
     */
    public static void getAllDishes(final Context c, UpdatePojo u) {
        Log.d("here---", M.getRestID(c) + " " + M.getBrandId(c) +
                " " + M.getRestUniqueID(c));
        connectionDetector = new ConnectionDetector(c);
        if (connectionDetector.isConnectingToInternet()) {
            CuisineDishAPI cuisineDishAPI = APIServiceHeader.createService(c, CuisineDishAPI.class);
            Call<List<DishPojo>> dishListCall = cuisineDishAPI.getDishes(
                    M.getRestID(c),
                    M.getRestUniqueID(c)
            );
            dishListCall.enqueue(new Callback<List<DishPojo>>() {
                @Override
                public void onResponse(Call<List<DishPojo>> call, Response<List<DishPojo>> response) {
                    if (response.isSuccessful()) {
                        List<DishPojo> list = response.body();
                        DBDishes dbDishes = new DBDishes(c);
                        // All four tables are cleared only when the body is non-null, so a
                        // successful reply with no body keeps their old rows, as cuisines, units
                        // and discounts do.
                        if (list != null) dbDishes.deleteallcuisine();

                        DBPreferences dbPreferences = new DBPreferences(c);
                        if (list != null) dbPreferences.deleteAllPre();

                        DBModifier dbModifier = new DBModifier(c);
                        if (list != null) dbModifier.deleteAllModi();

                        DBCombo dbCombo = new DBCombo(c);
                        if (list != null) dbCombo.deleteAllPre();
                        if (list != null) {
                            for (DishPojo dishPojo : list) {
                                // The dish id is read once and used as the key for every
                                // preference, modifier and combo row written for this dish.
                                String dishid = dishPojo.getDishid();
                                dbDishes.addDishes(dishPojo);

                                // Preferences and modifiers are stored only when the preference
                                // flag is exactly the string "true" and a preference list exists.
                                // A dish with modifier categories but a null preference list gets
                                // no modifier rows, because the modifier loop sits inside that
                                // null check.
                                if ("true".equals(dishPojo.getPreflag())) {
                                    if (dishPojo.getPre() != null) {
                                        for (PreModel preModel : dishPojo.getPre())
                                            dbPreferences.addPref(preModel, dishid);
                                        // Modifier categories go through dbModifier.check with the
                                        // dish id, one call per category, rather than through a
                                        // plain add like the other tables.
                                        if (dishPojo.getModifier_cat() != null)
                                        for (Modifier_cat modiList : dishPojo.getModifier_cat())
                                            dbModifier.check(modiList, dishid);
                                    }
                                }
                                // The null check guards the equals call. A combo flag other than
                                // exactly "true", such as "TRUE" or "false", stores no combo items
                                // even when the item list is filled.
                                if (dishPojo.getCombo_flag() != null)
                                    if (dishPojo.getCombo_flag().equals("true")) {
                                        if (dishPojo.getCombo_item() != null) {
                                            for (ComboModel pojo : dishPojo.getCombo_item()) {
                                                dbCombo.addcombo(pojo, dishid);
                                            }
                                        }
                                    }
                            }

                        }
                        // As with cuisines, a successful reply stamps the update time whether or
                        // not any rows were replaced.
                        String timingVal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                        Log.d(TAG, "timing:" + timingVal);
                        M.setUpdateTime(timingVal, c);
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<List<DishPojo>> call, Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                }
            });
        }

    }

    /**
     * Reads one object of outlet settings and spreads it across many M preferences, the rounding
     * rule and the TSYS terminal details. When offline it shows a short no-internet toast, unlike
     * the other fetches, which stay silent.
     */
    public static void getRoundingInfo(final Context c) {

        // Uses the shared detector without creating one. On the getPaymentMode path it has just
        // been set, but a direct first call while the field is still null throws.
        if (connectionDetector.isConnectingToInternet()) {
            OrderAPI orderAPI = APIServiceHeader.createService(c, OrderAPI.class);
            // Besides the restaurant id and unique id, it sends the waiter id from M and passes
            // null as the fourth argument.
            Call<RoundingPojo> call = orderAPI.getRoundingInfo(
                    M.getRestID(c),
                    M.getRestUniqueID(c),
                    M.getWaiterid(c),
                    null
            );
            call.enqueue(new Callback<RoundingPojo>() {
                @Override
                public void onResponse(Call<RoundingPojo> call, Response<RoundingPojo> response) {
                    if (response.isSuccessful()) {
                        RoundingPojo r = response.body();
                        if (r != null) {
                            // Rounding is switched on only when the flag is exactly "on" and a
                            // rounding id exists that is not the string "0". Every other
                            // combination stores false for the round format and leaves the
                            // previously saved boundary string untouched.
                            if ("on".equals(r.getIs_rounding_on())) {
                                if (r.getRounding_id() != null && !r.getRounding_id().equals("0")) {
                                    try {
                                        JSONObject o = new JSONObject();
                                        o.put("val_interval", r.getInterval_number());
                                        o.put("rule_tag", r.getRounding_tag());
                                        o.put("rounding_id", r.getRounding_id());
                                        // The boundary is saved as the JSONObject's string form,
                                        // holding the three pairs val_interval, rule_tag and
                                        // rounding_id. If a put throws, neither the boundary nor
                                        // the round format is written, because
                                        // setRoundFormat(true) comes after the puts.
                                        M.setRoundBoundary("" + o, c);
                                        M.setRoundFormat(true, c);
                                    } catch (JSONException ignored) {

                                    }
                                } else {
                                    M.setRoundFormat(false, c);
                                }
                            } else
                                M.setRoundFormat(false, c);

                            // Boolean.parseBoolean returns true only for "true" in any letter
                            // case, so values like "1" or "yes" store false. A null value skips
                            // the write and keeps the old setting, and the same holds for the
                            // payment permission below.
                            if (r.getShow_item_price_without_tax() != null)
                                M.setPriceWT(Boolean.parseBoolean(r.getShow_item_price_without_tax()), c);

                            if (r.getAllow_payment() != null)
                                M.setCashierPermission(Boolean.parseBoolean(r.getAllow_payment()), c);

                            // The PIN, points rate and the plain setters that follow receive the
                            // reply's values without null checks, so whatever the server sends is
                            // passed straight through.
                            M.setOutletPin(r.getPin(), c);
                            M.setPointsAmt(r.getPoints_per_one_currency(), c);
                            // Service charge is on unless the value is exactly "disable", so a
                            // missing or unknown value enables it.
                            if ("disable".equals(r.getService_charges()))
                                M.setServiceCharge(false, c);
                            else M.setServiceCharge(true, c);
                            // The admin and cashier PIN checks turn on only for exactly "true". A
                            // null value or any other string turns them off.
                            if (r.getCheck_pin_admin() != null && r.getCheck_pin_admin().equals("true")) {
                                M.setPin(true, c);
                            } else M.setPin(false, c);
                            if (r.getCheck_pin_cashier() != null && r.getCheck_pin_cashier().equals("true")) {
                                M.setcashierPin(true, c);
                            } else M.setcashierPin(false, c);
                            M.setDecimalVal(r.getDecimal_value(), c);
                            M.setRestName(r.getName(), c);
                            M.setRestAddress(r.getAddress(), c);
                            M.setRestPhoneNumber(r.getPhno(), c);
                            M.setRestImg(r.getLogo(), c);
                            M.setCurrency(r.getCurrency(), c);
                            M.setGST(r.getGst_no(), c);
                            M.setCashDrawer(r.getCash_drawer(), c);
                            M.setBrandName(r.getBrand_name(), c);
                            M.setType(r.getType_of_business(), c);
                            M.setReportingemails(r.getReporting_emails(), c);
                            M.setTrackInventory(r.getRecipe_inventory(), c);
                            M.setDeduction(r.getStart_stock_deduct(), c);
                            M.setPlanid(r.getPlan_id() + "", c);
                            M.setfooterphone(r.getRecipt_footer_phone(), c);
                            M.setExpiry(r.getMembership_end_date(), c);
                            M.setPackcharge(r.getPackaging_charge(), c);

                            // Online ordering turns on only for exactly "on" and otherwise falls
                            // back to false.
                            if (r.getUrbanpiper_status() != null && r.getUrbanpiper_status().equals("on")) {
                                M.setOnlineOrder(true, c);
                            } else M.setOnlineOrder(false, c);
                            // The FOC limit is written only when present, so a missing value keeps
                            // the earlier limit.
                            if (r.getFoc_amt() != null)
                                M.setFOCLimit(r.getFoc_amt(), c);
                            // This check has three outcomes. "true" and "false" set the FOC check,
                            // while null or any other string leaves the stored value unchanged,
                            // unlike the neighbouring flags, which fall back to false.
                            if (r.getCheck_foc() != null)
                                if (r.getCheck_foc().equals("true"))
                                    M.setCheckFOC(true, c);
                                else if (r.getCheck_foc().equals("false"))
                                    M.setCheckFOC(false, c);

                            // The customer app needs "yes", the receipt barcode needs "enable" and
                            // Square needs "true". Each flag falls back to false for null or any
                            // other value.
                            if (r.getIs_customer_app_enabled() != null && r.getIs_customer_app_enabled().equals("yes"))
                                M.setCustApp(true, c);
                            else M.setCustApp(false, c);

                            if (r.getBarcode_receipt_payment() != null && r.getBarcode_receipt_payment().equals("enable"))
                                M.setReceiptBarcode(true, c);
                            else M.setReceiptBarcode(false, c);
                            M.setAdvanceOrder(r.getAdvance_order(), c);
                            M.setMaxDate(r.getAdv_order_duration(), c);

                            if (r.getSquare_enable() != null && r.getSquare_enable().equals("true"))
                                M.setSquare(true, c);
                            else M.setSquare(false, c);

                            M.setSquarePT(r.getSquare_mapped_pay_mode(), c);

                            if (r.getAllow_update_order() != null && r.getAllow_update_order().equals("enable"))
                                M.setAllowUpdate(true, c);
                            else M.setAllowUpdate(false, c);

                            if (r.getAllow_item_wise_discount() != null && r.getAllow_item_wise_discount().equals("enable"))
                                M.setItemDiscount(true, c);
                            else M.setItemDiscount(false, c);

                            // Item master works the other way round: it stays on unless the value
                            // is exactly "disable".
                            if (r.getItem_master_on_app() != null && r.getItem_master_on_app().equals("disable"))
                                M.setItemMaster(false, c);
                            else M.setItemMaster(true, c);

                            M.setKiosk(r.getKiosk_url(), c);
                            // The TSYS flag and mapped pay mode are saved under their M keys only
                            // when present, so a missing field keeps the last saved value. The
                            // name, key and site id go to TSYS.setTsys with no check.
                            if (r.getTsys_enable() != null)
                                M.saveVal(M.key_tsys, r.getTsys_enable(), c);
                            if (r.getTsys_mapped_pay_mode() != null)
                                M.saveVal(M.key_tsys_paymode, r.getTsys_mapped_pay_mode(), c);
                            TSYS.setTsys(r.getTsys_name(), r.getKey(), r.getSite_id(), c);

                            // Self ordering and both tip settings are saved with no null check,
                            // unlike the TSYS keys above.
                            M.saveVal(M.key_self_ordering, r.getSelf_ordering(), c);
                            M.saveVal(M.key_tip_cal, r.getTip_calculation(), c);
                            M.saveVal(M.key_tip_pref, r.getTip_calculation_preference(), c);
                        }
                        // The stamp is written for any successful reply, including one with no
                        // body, just as in the table fetches.
                        String timingVal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                        Log.d(TAG, "timing:" + timingVal);
                        M.setUpdateTime(timingVal, c);
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "rounding:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<RoundingPojo> call, Throwable t) {
                    Log.d(TAG, "rounding fail:" + t.getMessage());
                }
            });
        } else Toast.makeText(c, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs dbCusines.checkField() before any network check, so that step happens even offline. It
     * then replaces the payment type table and, on success, chains into getRoundingInfo, so the
     * outlet settings refresh only after payment modes answer successfully.
     */
    public static void getPaymentMode(final Context c, UpdatePojo u) {
        connectionDetector = new ConnectionDetector(c);
        DBCusines dbCusines = new DBCusines(c);
        dbCusines.checkField();
        if (connectionDetector.isConnectingToInternet()) {
            OrderAPI orderAPI = APIServiceHeader.createService(c, OrderAPI.class);
            Call<List<PaymentModePojo>> paymentModeCall = orderAPI.getPaymentMode(
                    M.getRestID(c),
                    M.getRestUniqueID(c)
            );
            paymentModeCall.enqueue(new Callback<List<PaymentModePojo>>() {
                @Override
                public void onResponse(Call<List<PaymentModePojo>> call, Response<List<PaymentModePojo>> response) {
                    if (response.isSuccessful()) {
                        List<PaymentModePojo> list = response.body();
                        DBPaymentType dbType;
                        // The same clear-then-insert rule applies here: a null body keeps the old
                        // payment types, and an empty list removes them all.
                        if (list != null) {
                            dbType = new DBPaymentType(c);
                            dbType.deletealltype();
                            for (PaymentModePojo l : list) {
                                dbType.addType(l);
                            }

                        }
                        String timingVal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                        Log.d(TAG, "timing:" + timingVal);
                        M.setUpdateTime(timingVal, c);
                        // This call runs inside the callback, after the shared detector was set at
                        // the top of this method, so getRoundingInfo finds it assigned on this
                        // path.
                        getRoundingInfo(c);
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<List<PaymentModePojo>> call, Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                }
            });
        }

    }

    /**
     * Replaces the unit table from the server list. It depends on the shared detector having been
     * set by an earlier fetch.
     */
    public static void getUnits(final Context c) {
        if (connectionDetector.isConnectingToInternet()) {
            CuisineDishAPI cuisineDishAPI = APIServiceHeader.createService(c, CuisineDishAPI.class);
            Call<List<UnitPojo>> unitCall = cuisineDishAPI.getUnitList(
                    M.getRestID(c),
                    M.getRestUniqueID(c)
            );
            unitCall.enqueue(new Callback<List<UnitPojo>>() {
                @Override
                public void onResponse(Call<List<UnitPojo>> call, Response<List<UnitPojo>> response) {
                    if (response.isSuccessful()) {
                        List<UnitPojo> list = response.body();
                        DBUnit dbUnit;
                        if (list != null) {
                            dbUnit = new DBUnit(c);
                            dbUnit.deleteall();
                            for (UnitPojo p : list) {
                                dbUnit.addUnit(p);
                            }
                        }
                        String timingVal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                        Log.d(TAG, "timing:" + timingVal);
                        M.setUpdateTime(timingVal, c);
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<List<UnitPojo>> call, Throwable t) {
                    // The log label here says payment although this is the unit request, so search
                    // the logs by this text when tracing unit failures.
                    Log.d("response:", "payment fail:" + t.getMessage());
                }
            });
        }
    }


    /**
     * Replaces the discount table with the server's bill offers. Like units, a null body keeps the
     * old rows and an empty list clears them.
     */
    public static void getDiscount(final Context c) {
        // This fetch also reads the shared detector without assigning it, so an earlier fetch must
        // have set it.
        if (connectionDetector.isConnectingToInternet()) {
            CuisineDishAPI cuisineDishAPI = APIServiceHeader.createService(c, CuisineDishAPI.class);
            Call<List<DiscountPojo>> call = cuisineDishAPI.billOffer(
                    M.getRestID(c),
                    M.getRestUniqueID(c)
            );
            call.enqueue(new Callback<List<DiscountPojo>>() {
                @Override
                public void onResponse(Call<List<DiscountPojo>> call, Response<List<DiscountPojo>> response) {
                    if (response.isSuccessful()) {
                        List<DiscountPojo> list = response.body();
                        DBDiscount dbDiscount;
                        if (list != null) {
                            dbDiscount = new DBDiscount(c);
                            dbDiscount.deleteall();
                            for (DiscountPojo d : list) {
                                dbDiscount.addDiscount(d);
                            }
                        }
                        String timingVal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                        Log.d(TAG, "timing:" + timingVal);
                        M.setUpdateTime(timingVal, c);
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<List<DiscountPojo>> call, Throwable t) {
                    Log.d(TAG, "discount fail:" + t.getMessage());
                }
            });
        }
    }

    /**
     * Fetches a preference list whose first entry holds the logo file name and whose second holds
     * the receipt footer text. Both are stored through M, and the logo is then downloaded to local
     * storage. Unlike the other fetches, it never touches the update stamp.
     */
    public static void get_rest_logo_footer(final Context c) {
        connectionDetector = new ConnectionDetector(c);
        if (connectionDetector.isConnectingToInternet()) {
            OrderAPI orderAPI = APIServiceHeader.createService(c, OrderAPI.class);
            Call<List<PreferencePojo>> preferenceCall = orderAPI.get_rest_logo_footer(
                    M.getRestID(c),
                    M.getRestUniqueID(c)
            );
            preferenceCall.enqueue(new Callback<List<PreferencePojo>>() {
                @Override
                public void onResponse(Call<List<PreferencePojo>> call, Response<List<PreferencePojo>> response) {
                    if (response.isSuccessful()) {
                        List<PreferencePojo> list = response.body();

                        // A null body or fewer than two entries leaves the saved logo and footer
                        // unchanged. The positions alone, not any key in the entries, decide which
                        // value is which.
                        if (list != null && list.size() >= 2) {
                            String img = list.get(0).getValue();
                            String footer = list.get(1).getValue();
                            // The logo address joins a fixed upload path, the brand id from M, a
                            // restaurant_logo folder and the file name. It is stored even when the
                            // name is empty, which gives an address ending at the folder.
                            String url = "https://shop.example/app/public/uploads/" + M.getBrandId(c)
                                    + "/restaurant_logo/" + img;
                            M.setlogo(url, c);
                            M.setreceipt_footer(footer, c);
                            // The download runs only for a non-empty file name, so an empty name
                            // stores the address but keeps whichever logo file was saved before.
                            if (img.length() > 0)
                                downloadFile(url, c);
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<List<PreferencePojo>> call, Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                }
            });
        }
    }

    //download received image from url
    public static void downloadFile(String url, final Context c) {
        // Loads the image asynchronously through Picasso's shared instance and writes it as
        // logo.png into AppConst.folder_dir once the bitmap arrives. Each call replaces the static
        // target, so only the latest request is kept strongly referenced.
        Picasso.get()
                .load(url)
                .into(logoTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                        try {
                            // The folder is created with its parents if it is missing. The result
                            // of mkdirs is ignored, so a failed create shows up only as an
                            // exception from the stream below, and that exception is logged.
                            File root = new File(AppConst.folder_dir);
                            if (!root.exists()) {
                                root.mkdirs();
                            }
                            // dir refers to the same path as root, so this second check finds the
                            // folder already handled.
                            File dir = root;
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            // The same file name is used every time, so each new download
                            // overwrites the previous logo.
                            File file = new File(dir, "logo.png");
                            try {
                                FileOutputStream fOut = new FileOutputStream(file);
                                // For PNG the quality argument of 90 is ignored because the format
                                // is lossless.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
                                fOut.flush();
                                fOut.close();
                            } catch (Exception e) {
                                Log.d(TAG, "exp:" + e.getMessage());
                            }
                        } catch (Exception e) {
                            Log.d(TAG, "exp:" + e.getMessage());
                        }

                    }

                    // Failed loads and the placeholder stage do nothing, so a failed download
                    // leaves the previous logo.png in place with nothing logged.
                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });

    }
}
