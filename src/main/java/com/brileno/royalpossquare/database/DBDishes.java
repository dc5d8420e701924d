/*
 * Keeps a local SQLite table of sale items and rebuilds DishPojo objects from its rows. addDishes
 * flattens one DishPojo into one row and stores its tax list as JSON array text. The read methods
 * getDishes, getDishData, getItemByBarcode, searchItem and filterItems differ mainly in their
 * WHERE clause; each rebuilds every field the same way, fills defaults for blank columns, and
 * attaches preference and combo lists fetched by dish id through DBPreferences and DBCombo. Each
 * query or write method opens its own database handle and closes it before returning normally, so
 * no connection is held between calls. SQLite and JSON errors are swallowed, so callers get an
 * empty string, zero, an empty list, or an empty or null DishPojo instead of an exception. The
 * table is created by the constructor, and onCreate and onUpgrade make no schema change.
 */
package com.brileno.royalpossquare.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.brileno.royalpossquare.model.ComboModel;
import com.brileno.royalpossquare.model.DishPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.PreModel;
import com.brileno.royalpossquare.model.TaxData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses SQLiteOpenHelper for opening and versioning the database file, while this table's schema
 * comes from the explicit SQL run in the constructor.
 */
public class DBDishes extends SQLiteOpenHelper {
    
    String TAG = "DBDishes";
    
    /**
     * Table name used by every query here. The constructor creates the table if it is absent, and
     * deleteallcuisine empties it.
     */
    public static final String TBL_DISH = "tblDishItemNew";
    /**
     * Changing a constant's string value makes every read and write use a new column name. An
     * existing table lacks that column, because CREATE TABLE IF NOT EXISTS leaves an existing
     * table as it is and onUpgrade adds nothing. getColumnIndexOrThrow then throws
     * IllegalArgumentException, which the catch clauses here do not cover.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_DISHID = "dishid";
    public static final String KEY_CUSINEID = "cusineid";
    public static final String KEY_DNAME = "dishnmae";
    public static final String KEY_DIS = "discription";
    public static final String KEY_PRICE = "price";
    public static final String KEY_DIMG = "dishimage";
    /**
     * Holds the tax list as the text of a JSON array of objects with id, text, value and
     * tax_amount keys. It is "[]" when addDishes got no taxes.
     */
    public static final String KEY_TAX = "tax_data";
    public static final String KEY_TRACK_STOCK = "trackstock";
    public static final String KEY_CURRENT_STOCK = "currrentstock";
    public static final String KEY_BATCH = "batch_no";
    public static final String KEY_BAR_CODE = "barcode_no";
    public static final String KEY_PRODUCT = "prodct_no";
    public static final String KEY_PRICE_WITHOUT_TAX = "pricewithouttax";
    public static final String KEY_TAX_AMT = "tax_amt";
    public static final String KEY_SOLDBY = "sold_by";
    public static final String KEY_PURCHASE_UNIT = "purchase_unit";
    public static final String KEY_USED_UNIT = "used_unit";
    public static final String KEY_PURCHASE_UNITID = "purchase_unit_id";
    public static final String KEY_USED_UNITID = "used_unit_id";
    public static final String KEY_SALE_WEIGHT = "default_sale_WEIGHT";
    /**
     * Holds the open-price value written by addDishes: the item's own non-blank value, or "false"
     * when that value is null or blank. The read methods pass it to setAllow_open_price unchanged.
     */
    public static final String KEY_change_price = "extra1";
    public static final String KEY_hsn_no="hsnno";
    /**
     * Holds the item type. Readers turn a NULL here into "" and compare the value with "package"
     * to decide whether the dish gets package items.
     */
    public static final String KEY_TYPE = "extra2";
    /**
     * Holds the service duration. Readers replace a NULL with "0".
     */
    public static final String KEY_SERVICE_DURATION = "price_dis";
    /**
     * Holds the buffer duration. Like the service duration, a NULL reads back as "0".
     */
    public static final String KEY_BUFFER_DURATION = "price_wt_dis";
    public static final String KEY_OFFER = "offer";
    public static final String KEY_DISCOUNT = "discount";
    public static final String KEY_taxamt_discount = "tax_amt_dis";

    /**
     * Every column except id is TEXT, so prices, stock and durations are stored, compared and
     * sorted as strings. id is INTEGER PRIMARY KEY, so SQLite assigns a new row id when an insert
     * omits it. No column is unique, so the same dishid can appear in several rows.
     */
    public static final String CREATE_DISHES = "CREATE TABLE IF NOT EXISTS " + TBL_DISH + "("
            + KEY_ID + " INTEGER PRIMARY KEY, "
            + KEY_DISHID + " TEXT, "
            + KEY_CUSINEID + " TEXT, "
            + KEY_DNAME + " TEXT, "
            + KEY_DIS + " TEXT, "
            + KEY_PRICE + " TEXT,"
            + KEY_DIMG + " TEXT,"
            + KEY_SALE_WEIGHT + " TEXT,"
            + KEY_PRICE_WITHOUT_TAX + " TEXT, "
            + KEY_TAX + " TEXT,"
            + KEY_TAX_AMT + " TEXT,"
            + KEY_TRACK_STOCK + " TEXT, "
            + KEY_CURRENT_STOCK + " TEXT,"
            + KEY_SOLDBY + " TEXT,"
            + KEY_PURCHASE_UNIT + " TEXT,"
            + KEY_USED_UNIT + " TEXT,"
            + KEY_PURCHASE_UNITID + " TEXT,"
            + KEY_USED_UNITID + " TEXT,"
            + KEY_BATCH + " TEXT,"
            + KEY_BAR_CODE + " TEXT, "
            + KEY_PRODUCT + " TEXT,"
            + KEY_hsn_no + " TEXT,"
            + KEY_change_price + " TEXT,"
            + KEY_TYPE + " TEXT,"
            + KEY_SERVICE_DURATION + " TEXT,"
            + KEY_BUFFER_DURATION + " TEXT,"
            + KEY_taxamt_discount + " TEXT,"
            + KEY_OFFER + " TEXT," + KEY_DISCOUNT + " TEXT)";

    /**
     * Opening a writable database here fires SQLiteOpenHelper's create or upgrade callbacks, which
     * do nothing in this class. CREATE_DISHES is then run directly, so the table exists after
     * construction whether or not the database file existed before. Because this runs on every
     * construction, every new DBDishes opens and closes the file once before any query.
     */
    public DBDishes(Context context) {

        super(context, "Dbrestaurant", null, 11);
        SQLiteDatabase database = this.getWritableDatabase();
        database.execSQL(CREATE_DISHES);
        database.close();
    }

    /**
     * Inserts a new row on every call and never updates. Adding the same dish twice leaves two
     * rows, and the lookups that loop over matches then report the later one. A caught
     * SQLiteException or JSONException means the row is not written and the caller is not told.
     */
    public void addDishes(DishPojo dish) {

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // The array is built even when the dish has no taxes. An empty or null tax list is
            // therefore stored as "[]" rather than NULL, and readers set an empty tax list for it
            // instead of leaving it unset.
            JSONArray taxArray = new JSONArray();
            if (dish.getTax_data() != null && dish.getTax_data().size() > 0) {

                for (TaxData data : dish.getTax_data()) {

                    // JSONObject.put removes a key whose value is null, so a TaxData with a null
                    // field is stored without that key. The read methods call getString on all
                    // four keys, and a missing key makes them throw JSONException.
                    JSONObject object = new JSONObject();
                    object.put("id", data.getId());
                    object.put("text", data.getText());
                    object.put("value", data.getValue());
                    object.put("tax_amount", data.getTax_amount());
                    taxArray.put(object);
                }
            }
            ContentValues values = new ContentValues();
            values.put(KEY_DISHID, dish.getDishid());
            values.put(KEY_CUSINEID, dish.getCusineid());
            values.put(KEY_DNAME, dish.getDishname());
            values.put(KEY_DIS, dish.getDescription());
            values.put(KEY_PRICE, dish.getPrice());
            values.put(KEY_PRICE_WITHOUT_TAX, dish.getPrice_without_tax());
            values.put(KEY_DIMG, dish.getDishimage());
            values.put(KEY_CURRENT_STOCK, dish.getIn_stock());
            values.put(KEY_TRACK_STOCK, dish.getComposite_item_track_stock());
            values.put(KEY_BATCH, dish.getBatch_no());
            values.put(KEY_BAR_CODE, dish.getBarcode_no());
            values.put(KEY_PRODUCT, dish.getProdct_no());

            values.put(KEY_SOLDBY, dish.getSold_by());
            values.put(KEY_PURCHASE_UNIT, dish.getPurchased_unit_name());
            values.put(KEY_USED_UNIT, dish.getUsed_unit_name());
            values.put(KEY_PURCHASE_UNITID, dish.getPurchased_unit_id());
            values.put(KEY_USED_UNITID, dish.getUsed_unit_id());
            values.put(KEY_SALE_WEIGHT, dish.getDefault_sale_value());

            // Concatenating with "" stores the array's JSON text: "[]" for no taxes, or one object
            // per TaxData in list order.
            values.put(KEY_TAX, taxArray + "");
            values.put(KEY_TAX_AMT, dish.getTax_amt());
            // A later put on the same key replaces these two values. The open-price branch below
            // relies on that to blank them, so it has to stay after these lines.
            values.put(KEY_OFFER, dish.getOffers());
            values.put(KEY_DISCOUNT, dish.getDiscount_amount());

            // Put only when present. A null HSN leaves the column NULL, and the readers hand that
            // null to setHsn_no unchanged.
            if(dish.getHsn_no()!=null){
                values.put(KEY_hsn_no, dish.getHsn_no());
            }

            // Item allow open price and item type
            if (dish.getAllow_open_price() != null && dish.getAllow_open_price().trim().length() > 0) {
                // A non-blank value is stored exactly as given. Only the exact, untrimmed string
                // "true" also overwrites offer and discount with empty strings. For example "
                // true" is stored but leaves the offer and discount in place.
                values.put(KEY_change_price, dish.getAllow_open_price());
                if(dish.getAllow_open_price().equals("true")){
                    values.put(KEY_OFFER, "");
                    values.put(KEY_DISCOUNT, "");
                }
            } else {
                // Null or blank becomes the literal "false", so rows written by this method never
                // have NULL in this column.
                values.put(KEY_change_price, "false");
            }
            // The item type and the two durations are put only when non-null. Otherwise the
            // columns stay NULL, and the readers turn them into "" and "0".
            if (dish.getItem_type() != null) {
                values.put(KEY_TYPE, dish.getItem_type());
            }
            if (dish.getService_duration() != null) {
                values.put(KEY_SERVICE_DURATION, dish.getService_duration());
            }
            if (dish.getBuffer_duration() != null) {
                values.put(KEY_BUFFER_DURATION, dish.getBuffer_duration());
            }


            // values has no KEY_ID entry, so SQLite fills the id column with the next row id.
            db.insert(TBL_DISH, null, values);
        } catch (SQLiteException | JSONException ignored) {
        }
        // Closed outside the try, so the handle is released after a successful insert and after a
        // caught exception alike.
        db.close();
    }

    /**
     * Counts rows by running SELECT * and reading the cursor's row count. Returns 0 when the query
     * throws SQLiteException.
     */
    public int getDishCount() {

        SQLiteDatabase database = this.getWritableDatabase();
        int count = 0;
        try {
            String selectQuery = "SELECT  * FROM " + TBL_DISH;
            Cursor cursor = database.rawQuery(selectQuery, null);
            count = cursor.getCount();
            cursor.close();
        } catch (SQLiteException ignored) {
        }
        database.close();
        return count;
    }

    /**
     * Matches rows on dishid, and the loop overwrites name on each pass, so the name of the last
     * matching row wins. Returns "" when nothing matches or the query throws SQLiteException.
     */
    public String getDisheName(String id, Context c) {
        SQLiteDatabase database = this.getWritableDatabase();
        String name = "";
        try {
            String selectQuery = "SELECT  * FROM " + TBL_DISH + " where " + KEY_DISHID + " =?";
            // The id argument is a String, so String.valueOf(Object) is used and a null id becomes
            // the text "null". The query then looks for that literal dishid.
            Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(id)});
            if (cursor.moveToFirst()) {
                do {
                    name = cursor.getString(cursor.getColumnIndexOrThrow(KEY_DNAME));

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException ignored) {
        }
        database.close();
        return name;
    }

    /**
     * Same lookup as getDisheName but reads the cuisine id column. The last matching row wins, and
     * the result is "" on no match or on a SQLiteException.
     */
    public String getCuisineId(String id) {
        SQLiteDatabase database = this.getWritableDatabase();
        String cusineid = "";
        try {
            String selectQuery = "SELECT  * FROM " + TBL_DISH + " where " + KEY_DISHID + " =?";
            Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(id)});
            if (cursor.moveToFirst()) {
                do {
                    cusineid = cursor.getString(cursor.getColumnIndexOrThrow(KEY_CUSINEID));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException ignored) {
        }
        database.close();
        return cusineid;
    }

    /**
     * Builds the full DishPojo list for one cuisine, or for all items when cusineId is "0".
     * cusineId must not be null, because equals is called on it before the try. A caught exception
     * stops the loop and returns the dishes already built. For example, bad tax text in the third
     * row yields a list of the first two.
     */
    public List<DishPojo> getDishes(String cusineId, Context c) {

        SQLiteDatabase database = this.getWritableDatabase();
        List<DishPojo> datas = new ArrayList<>();
        String selectQuery;
        String[] selectionArgs = null;
        // Only "0" selects all rows. Any other value, including "", is compared exactly with the
        // cuisine id column, so "" returns only rows whose cuisine id is the empty string.
        if (cusineId.equals("0")) {
            if (M.isItemAlpha(c)) {
                // When M.isItemAlpha(c) returns true, rows are sorted by name. ORDER BY on a TEXT
                // column uses SQLite's default binary collation, so upper-case letters sort first:
                // "Zucchini" comes before "apple".
                selectQuery = "SELECT  * FROM " + TBL_DISH+" ORDER BY "+KEY_DNAME;
            } else {
                // Without ORDER BY, SQLite guarantees no row order.
                selectQuery = "SELECT  * FROM " + TBL_DISH;
            }
        } else {
            // Only this branch has a placeholder. In the all-rows branch selectionArgs stays null,
            // which rawQuery accepts for a query without parameters.
            selectionArgs = new String[]{cusineId};
            if (M.isItemAlpha(c)) {
                selectQuery = "SELECT  * FROM " + TBL_DISH + " where " + KEY_CUSINEID + " =? order by " + KEY_DNAME;
            } else {
                selectQuery = "SELECT  * FROM " + TBL_DISH + " where " + KEY_CUSINEID + " =?";
            }
        }
        // Declared outside the try so the finally block can close it, even when rawQuery or a row
        // read throws.
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(selectQuery, selectionArgs);
            if (cursor.moveToFirst()) {
                DishPojo dish;
                // The helpers are created once per call and reused for every row. Each row still
                // costs one getPref query plus one getcombo query, or two for a package item.
                DBPreferences dbPreferences = new DBPreferences(c);
                DBCombo dbCombo = new DBCombo(c);
                do {
                    dish = new DishPojo();
                    // Kept in a local because the dish id also keys the preference and combo
                    // lookups further down.
                    String id = cursor.getString(cursor.getColumnIndexOrThrow(KEY_DISHID));
                    String price = cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRICE));
                    String pricewithoutax = cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRICE_WITHOUT_TAX));
                    String taxamt = cursor.getString(cursor.getColumnIndexOrThrow(KEY_TAX_AMT));

                    dish.setDishid(id);
                    dish.setCusineid(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CUSINEID)));
                    dish.setDishname(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DNAME)));
                    dish.setDishimage(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DIMG)));
                    dish.setDescription(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DIS)));
                    dish.setPrice(price);
                    // A blank or null price-without-tax falls back to the price. A row with price
                    // "110" and an empty pricewithouttax yields "110" for both fields.
                    if (pricewithoutax != null && pricewithoutax.trim().length() > 0) {
                        dish.setPrice_without_tax(pricewithoutax);
                    } else {
                        dish.setPrice_without_tax(price);
                    }
                    dish.setComposite_item_track_stock(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TRACK_STOCK)));
                    dish.setIn_stock(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CURRENT_STOCK)));
                    dish.setBarcode_no(cursor.getString(cursor.getColumnIndexOrThrow(KEY_BAR_CODE)));
                    dish.setBatch_no(cursor.getString(cursor.getColumnIndexOrThrow(KEY_BATCH)));
                    dish.setProdct_no(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRODUCT)));

                    dish.setSold_by(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SOLDBY)));
                    dish.setPurchased_unit_name(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PURCHASE_UNIT)));
                    dish.setUsed_unit_name(cursor.getString(cursor.getColumnIndexOrThrow(KEY_USED_UNIT)));
                    dish.setPurchased_unit_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PURCHASE_UNITID)));
                    dish.setUsed_unit_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_USED_UNITID)));
                    dish.setDefault_sale_value(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SALE_WEIGHT)));

                    dish.setOffers(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OFFER)));
                    dish.setDiscount_amount(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DISCOUNT)));

                    dish.setHsn_no(cursor.getString(cursor.getColumnIndexOrThrow(KEY_hsn_no)));


                    // Item allow open price and item type
                    dish.setAllow_open_price(cursor.getString(cursor.getColumnIndexOrThrow(KEY_change_price)));

                    // A NULL item type becomes "", and NULL durations become "0" below. This
                    // covers rows inserted while those DishPojo fields were null.
                    if (cursor.getString(cursor.getColumnIndexOrThrow(KEY_TYPE)) == null) {
                        dish.setItem_type("");
                    } else {
                        dish.setItem_type(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TYPE)));
                    }

                    if (cursor.getString(cursor.getColumnIndexOrThrow(KEY_SERVICE_DURATION)) == null) {
                        dish.setService_duration("0");
                    } else {
                        dish.setService_duration(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SERVICE_DURATION)));
                    }

                    if (cursor.getString(cursor.getColumnIndexOrThrow(KEY_BUFFER_DURATION)) == null) {
                        dish.setBuffer_duration("0");
                    } else {
                        dish.setBuffer_duration(cursor.getString(cursor.getColumnIndexOrThrow(KEY_BUFFER_DURATION)));
                    }

                    // A null or blank tax amount reads back as "0", so every dish returned by this
                    // loop has a non-null tax amount.
                    if (taxamt != null && taxamt.trim().length() > 0) {
                        dish.setTax_amt(taxamt);
                    } else {
                        dish.setTax_amt("0");
                    }

                    // The flag is set to "true" with the preference list only when getPref returns
                    // a non-empty list. Otherwise the flag is "false" and setPre is not called.
                    List<PreModel> pre = dbPreferences.getPref(id);
                    if (pre != null && pre.size() > 0) {
                        dish.setPreflag("true");
                        dish.setPre(pre);
                    } else {
                        dish.setPreflag("false");
                    }
                    // Both flags start as "false" so every returned dish has them set. A non-empty
                    // getcombo result then turns the combo flag on, whatever the item type.
                    dish.setCombo_flag("false");
                    dish.setPackage_flag("false");
                    List<ComboModel> comboItems = dbCombo.getcombo(id);
                    if (comboItems != null && comboItems.size() > 0) {
                        dish.setCombo_flag("true");
                        dish.setCombo_item(comboItems);
                    }
                    // For a "package" item the getcombo lookup runs again and, when non-empty,
                    // fills the package items. Such an item ends with combo and package flags both
                    // "true" and two lists from the same lookup.
                    if (dish.getItem_type() != null && dish.getItem_type().equals("package")) {
                        comboItems = dbCombo.getcombo(id);
                        if (comboItems != null && comboItems.size() > 0) {
                            dish.setPackage_flag("true");
                            dish.setPackage_item(comboItems);
                        }
                    }
                    // Tax text is parsed only when non-blank. NULL or blank leaves the dish's tax
                    // list unset, while "[]" gives an empty list.
                    String data = cursor.getString(cursor.getColumnIndexOrThrow(KEY_TAX));
                    if (data != null && data.trim().length() > 0) {

                        List<TaxData> taxlist = new ArrayList<>();
                        JSONArray array = new JSONArray(data);
                        if (array.length() > 0) {
                            taxlist.clear();
                            for (int i = 0; i < array.length(); i++) {
                                // getJSONObject throws JSONException for a non-object element, and
                                // getString throws for a missing key. getString also turns a
                                // numeric value such as 5 into "5". A thrown exception leaves this
                                // row out and, through the outer catch, ends the whole read.
                                JSONObject object = array.getJSONObject(i);
                                TaxData tData = new TaxData();
                                tData.setId(object.getString("id"));
                                tData.setTax_amount(object.getString("tax_amount"));
                                tData.setText(object.getString("text"));
                                tData.setValue(object.getString("value"));
                                taxlist.add(tData);
                            }
                        }

                        dish.setTax_data(taxlist);
                    }
                    // Added only after every field and lookup has succeeded, so a row that throws
                    // partway through is not in the list.
                    datas.add(dish);
                } while (cursor.moveToNext());
            }
        } catch (SQLiteException | JSONException ignored) {
        } finally {
            // The cursor and database are closed on every path, including after a caught
            // exception.
            if (cursor != null) {
                cursor.close();
            }
            database.close();
        }
        return datas;
    }

    /**
     * Looks up a dish by dishid. With several matching rows, the last one read is returned. With
     * no match, or an exception before the first row finishes, the caller gets a new empty
     * DishPojo rather than null.
     */
    public DishPojo getDishData(String id, Context c) {
        SQLiteDatabase database = this.getWritableDatabase();

        // Only fully read rows replace the result
        DishPojo result = new DishPojo();

        try {
            String selectQuery = "SELECT  * FROM " + TBL_DISH + " where " + KEY_DISHID + " =?";
            // As in getDisheName, a null id is searched as the literal text "null".
            Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(id)});

            if (cursor.moveToFirst()) {

                DBPreferences dbPreferences = new DBPreferences(c);
                DBCombo dbCombo = new DBCombo(c);
                do {

                    DishPojo dish = new DishPojo();

                    // The stored dishid keys the preference and combo lookups. It equals the id
                    // argument because of the exact-match WHERE clause.
                    String id1 = cursor.getString(cursor.getColumnIndexOrThrow(KEY_DISHID));
                    String price = cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRICE));
                    String pricewithoutax = cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRICE_WITHOUT_TAX));
                    String taxamt = cursor.getString(cursor.getColumnIndexOrThrow(KEY_TAX_AMT));

                    dish.setDishid(id1);
                    dish.setCusineid(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CUSINEID)));
                    dish.setDishname(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DNAME)));
                    dish.setDishimage(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DIMG)));
                    dish.setDescription(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DIS)));

                    dish.setOffers(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OFFER)));
                    dish.setDiscount_amount(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DISCOUNT)));

                    // Offer and discount are read before the price here, unlike in getDishes. The
                    // order has no effect, because each setter takes its own column.
                    dish.setPrice(price);
                    if (pricewithoutax != null && pricewithoutax.trim().length() > 0) {
                        dish.setPrice_without_tax(pricewithoutax);
                    } else {
                        dish.setPrice_without_tax(price);
                    }
                    dish.setComposite_item_track_stock(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TRACK_STOCK)));
                    dish.setIn_stock(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CURRENT_STOCK)));
                    dish.setBarcode_no(cursor.getString(cursor.getColumnIndexOrThrow(KEY_BAR_CODE)));
                    dish.setBatch_no(cursor.getString(cursor.getColumnIndexOrThrow(KEY_BATCH)));
                    dish.setProdct_no(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRODUCT)));

                    dish.setSold_by(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SOLDBY)));
                    dish.setPurchased_unit_name(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PURCHASE_UNIT)));
                    dish.setUsed_unit_name(cursor.getString(cursor.getColumnIndexOrThrow(KEY_USED_UNIT)));
                    dish.setPurchased_unit_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PURCHASE_UNITID)));
                    dish.setUsed_unit_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_USED_UNITID)));
                    dish.setDefault_sale_value(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SALE_WEIGHT)));

                    dish.setHsn_no(cursor.getString(cursor.getColumnIndexOrThrow(KEY_hsn_no)));

                    // Item allow open price and item type
                    dish.setAllow_open_price(cursor.getString(cursor.getColumnIndexOrThrow(KEY_change_price)));

                    if (cursor.getString(cursor.getColumnIndexOrThrow(KEY_TYPE)) == null) {
                        dish.setItem_type("");
                    } else {
                        dish.setItem_type(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TYPE)));
                    }

                    if (cursor.getString(cursor.getColumnIndexOrThrow(KEY_SERVICE_DURATION)) == null) {
                        dish.setService_duration("0");
                    } else {
                        dish.setService_duration(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SERVICE_DURATION)));
                    }

                    if (cursor.getString(cursor.getColumnIndexOrThrow(KEY_BUFFER_DURATION)) == null) {
                        dish.setBuffer_duration("0");
                    } else {
                        dish.setBuffer_duration(cursor.getString(cursor.getColumnIndexOrThrow(KEY_BUFFER_DURATION)));
                    }

                    if (taxamt != null && taxamt.trim().length() > 0) {
                        dish.setTax_amt(taxamt);
                    } else {
                        dish.setTax_amt("0");
                    }

                    // Preference and combo handling matches getDishes: flags are "true" only for
                    // non-empty lookups, and a package item also gets the combo rows as package
                    // items.
                    List<PreModel> pre = dbPreferences.getPref(id1);
                    if (pre != null && pre.size() > 0) {
                        dish.setPreflag("true");
                        dish.setPre(pre);
                    } else {
                        dish.setPreflag("false");
                    }

                    dish.setCombo_flag("false");
                    dish.setPackage_flag("false");
                    List<ComboModel> comboItems = dbCombo.getcombo(id1);
                    if (comboItems != null && comboItems.size() > 0) {
                        dish.setCombo_flag("true");
                        dish.setCombo_item(comboItems);
                    }
                    if (dish.getItem_type() != null && dish.getItem_type().equals("package")) {
                        comboItems = dbCombo.getcombo(id1);
                        if (comboItems != null && comboItems.size() > 0) {
                            dish.setPackage_flag("true");
                            dish.setPackage_item(comboItems);
                        }
                    }
                    String data = cursor.getString(cursor.getColumnIndexOrThrow(KEY_TAX));

                    if (data != null && data.trim().length() > 0) {

                        List<TaxData> taxlist = new ArrayList<>();
                        // A malformed tax string throws JSONException here and skips the
                        // assignment to result below.
                        JSONArray array = new JSONArray(data);
                        if (array.length() > 0) {
                            taxlist.clear();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                TaxData tData = new TaxData();
                                tData.setId(object.getString("id"));
                                tData.setTax_amount(object.getString("tax_amount"));
                                tData.setText(object.getString("text"));
                                tData.setValue(object.getString("value"));
                                taxlist.add(tData);
                            }
                        }

                        dish.setTax_data(taxlist);
                    }

                    // With two matching rows where the second has malformed tax text, the first
                    // row's dish is what the caller receives.
                    result = dish;
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (SQLiteException | JSONException ignored) {
        }
        database.close();
        return result;
    }

    /**
     * Finds an item by exact barcode. It returns null when no row matches, and the last row's dish
     * when several do. Only the barcode column is compared. The cuisine id is not copied onto the
     * returned dish.
     */
    public DishPojo getItemByBarcode(String bar_or_porduct, Context c) {


        SQLiteDatabase database = this.getWritableDatabase();

        String selectQuery = "SELECT  * FROM " + TBL_DISH + " where " + KEY_BAR_CODE + " =?";
        DishPojo dish = null;
        try {
            Cursor cursor;
            cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(bar_or_porduct)});

            // The retry with a leading "0" runs only when the exact code finds no rows. A scan of
            // "12345" can then match a stored "012345", and when both "12345" and "012345" exist,
            // the exact one is used.
            if (cursor.getCount() == 0) {
                // The first cursor is closed before this reassignment replaces it, and the later
                // close applies to this one.
                cursor.close();
                cursor = database.rawQuery(selectQuery, new String[]{"0" + bar_or_porduct});
            }

            if (cursor.moveToFirst()) {
                // The preference and combo helpers are created only when a row was found.
                DBPreferences dbPreferenance = new DBPreferences(c);
                DBCombo dbCombo = new DBCombo(c);
                do {

                    dish = new DishPojo();

                    String id1 = cursor.getString(cursor.getColumnIndexOrThrow(KEY_DISHID));
                    String price = cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRICE));
                    String pricewithoutax = cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRICE_WITHOUT_TAX));
                    String taxamt = cursor.getString(cursor.getColumnIndexOrThrow(KEY_TAX_AMT));

                    dish.setDishid(id1);
                    dish.setDishname(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DNAME)));
                    dish.setDishimage(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DIMG)));
                    dish.setDescription(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DIS)));
                    dish.setOffers(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OFFER)));
                    dish.setDiscount_amount(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DISCOUNT)));
                    dish.setPrice(price);
                    // Same price fallback as in getDishes: a blank price-without-tax is replaced
                    // by the price.
                    if (pricewithoutax != null && pricewithoutax.trim().length() > 0) {
                        dish.setPrice_without_tax(pricewithoutax);
                    } else {
                        dish.setPrice_without_tax(price);
                    }
                    dish.setComposite_item_track_stock(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TRACK_STOCK)));
                    dish.setIn_stock(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CURRENT_STOCK)));
                    dish.setBarcode_no(cursor.getString(cursor.getColumnIndexOrThrow(KEY_BAR_CODE)));
                    dish.setBatch_no(cursor.getString(cursor.getColumnIndexOrThrow(KEY_BATCH)));
                    dish.setProdct_no(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRODUCT)));

                    dish.setSold_by(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SOLDBY)));
                    dish.setPurchased_unit_name(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PURCHASE_UNIT)));
                    dish.setUsed_unit_name(cursor.getString(cursor.getColumnIndexOrThrow(KEY_USED_UNIT)));
                    dish.setPurchased_unit_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PURCHASE_UNITID)));
                    dish.setUsed_unit_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_USED_UNITID)));

                    dish.setDefault_sale_value(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SALE_WEIGHT)));

                    dish.setHsn_no(cursor.getString(cursor.getColumnIndexOrThrow(KEY_hsn_no)));

                    // Item allow open price and item type
                    dish.setAllow_open_price(cursor.getString(cursor.getColumnIndexOrThrow(KEY_change_price)));

                    if (cursor.getString(cursor.getColumnIndexOrThrow(KEY_TYPE)) == null) {
                        dish.setItem_type("");
                    } else {
                        dish.setItem_type(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TYPE)));
                    }

                    if (cursor.getString(cursor.getColumnIndexOrThrow(KEY_SERVICE_DURATION)) == null) {
                        dish.setService_duration("0");
                    } else {
                        dish.setService_duration(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SERVICE_DURATION)));
                    }

                    if (cursor.getString(cursor.getColumnIndexOrThrow(KEY_BUFFER_DURATION)) == null) {
                        dish.setBuffer_duration("0");
                    } else {
                        dish.setBuffer_duration(cursor.getString(cursor.getColumnIndexOrThrow(KEY_BUFFER_DURATION)));
                    }

                    if (taxamt != null && taxamt.trim().length() > 0) {
                        dish.setTax_amt(taxamt);
                    } else {
                        dish.setTax_amt("0");
                    }

                    // Preferences, combo items, package items and the tax list are attached
                    // exactly as in getDishes. The same JSONException rule ends the read on
                    // malformed tax text.
                    List<PreModel> pre = dbPreferenance.getPref(id1);
                    if (pre != null && pre.size() > 0) {
                        dish.setPreflag("true");
                        dish.setPre(pre);
                    } else {
                        dish.setPreflag("false");
                    }

                    dish.setCombo_flag("false");
                    dish.setPackage_flag("false");
                    List<ComboModel> comboItems = dbCombo.getcombo(id1);
                    if (comboItems != null && comboItems.size() > 0) {
                        dish.setCombo_flag("true");
                        dish.setCombo_item(comboItems);
                    }
                    if (dish.getItem_type() != null && dish.getItem_type().equals("package")) {
                        comboItems = dbCombo.getcombo(id1);
                        if (comboItems != null && comboItems.size() > 0) {
                            dish.setPackage_flag("true");
                            dish.setPackage_item(comboItems);
                        }
                    }
                    String data = cursor.getString(cursor.getColumnIndexOrThrow(KEY_TAX));

                    if (data != null && data.trim().length() > 0) {

                        List<TaxData> taxlist = new ArrayList<>();
                        JSONArray array = new JSONArray(data);
                        if (array.length() > 0) {
                            taxlist.clear();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                TaxData tData = new TaxData();
                                tData.setId(object.getString("id"));
                                tData.setTax_amount(object.getString("tax_amount"));
                                tData.setText(object.getString("text"));
                                tData.setValue(object.getString("value"));
                                taxlist.add(tData);
                            }
                        }

                        dish.setTax_data(taxlist);
                    }

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException | JSONException ignore) {
        }
        database.close();

        return dish;
    }


    /**
     * Returns items whose product number or barcode equals proid exactly. The same value is bound
     * to both placeholders. A row matching on either column appears once. On a caught exception,
     * the rows built so far are returned.
     */
    public List<DishPojo> searchItem(String proid, Context c) {
        SQLiteDatabase database = this.getWritableDatabase();
        List<DishPojo> datas = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TBL_DISH + " where " + KEY_PRODUCT + " =?" + " or " + KEY_BAR_CODE + " =?";
        try {
            // A null proid becomes the text "null" through String.valueOf and is searched for as
            // that literal value.
            Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(proid), String.valueOf(proid)});
            if (cursor.moveToFirst()) {
                DishPojo dish;
                DBPreferences dbPreferences = new DBPreferences(c);
                DBCombo dbCombo = new DBCombo(c);
                do {
                    dish = new DishPojo();
                    String id = cursor.getString(cursor.getColumnIndexOrThrow(KEY_DISHID));
                    String price = cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRICE));
                    String pricewithoutax = cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRICE_WITHOUT_TAX));
                    String taxamt = cursor.getString(cursor.getColumnIndexOrThrow(KEY_TAX_AMT));

                    dish.setDishid(id);
                    dish.setCusineid(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CUSINEID)));
                    dish.setDishname(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DNAME)));
                    dish.setDishimage(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DIMG)));
                    dish.setDescription(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DIS)));
                    // The fields are rebuilt with the same defaults as getDishes, so results from
                    // either method can be used the same way.
                    dish.setPrice(price);
                    if (pricewithoutax != null && pricewithoutax.trim().length() > 0) {
                        dish.setPrice_without_tax(pricewithoutax);
                    } else {
                        dish.setPrice_without_tax(price);
                    }
                    dish.setComposite_item_track_stock(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TRACK_STOCK)));
                    dish.setIn_stock(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CURRENT_STOCK)));
                    dish.setBarcode_no(cursor.getString(cursor.getColumnIndexOrThrow(KEY_BAR_CODE)));
                    dish.setBatch_no(cursor.getString(cursor.getColumnIndexOrThrow(KEY_BATCH)));
                    dish.setProdct_no(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRODUCT)));

                    dish.setSold_by(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SOLDBY)));
                    dish.setPurchased_unit_name(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PURCHASE_UNIT)));
                    dish.setUsed_unit_name(cursor.getString(cursor.getColumnIndexOrThrow(KEY_USED_UNIT)));
                    dish.setPurchased_unit_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PURCHASE_UNITID)));
                    dish.setUsed_unit_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_USED_UNITID)));

                    dish.setDefault_sale_value(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SALE_WEIGHT)));

                    dish.setOffers(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OFFER)));
                    dish.setDiscount_amount(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DISCOUNT)));

                    dish.setHsn_no(cursor.getString(cursor.getColumnIndexOrThrow(KEY_hsn_no)));
                    // Item allow open price and item type
                    dish.setAllow_open_price(cursor.getString(cursor.getColumnIndexOrThrow(KEY_change_price)));

                    if (cursor.getString(cursor.getColumnIndexOrThrow(KEY_TYPE)) == null) {
                        dish.setItem_type("");
                    } else {
                        dish.setItem_type(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TYPE)));
                    }

                    if (cursor.getString(cursor.getColumnIndexOrThrow(KEY_SERVICE_DURATION)) == null) {
                        dish.setService_duration("0");
                    } else {
                        dish.setService_duration(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SERVICE_DURATION)));
                    }

                    if (cursor.getString(cursor.getColumnIndexOrThrow(KEY_BUFFER_DURATION)) == null) {
                        dish.setBuffer_duration("0");
                    } else {
                        dish.setBuffer_duration(cursor.getString(cursor.getColumnIndexOrThrow(KEY_BUFFER_DURATION)));
                    }

                    if (taxamt != null && taxamt.trim().length() > 0) {
                        dish.setTax_amt(taxamt);
                    } else {
                        dish.setTax_amt("0");
                    }

                    // Each returned item costs its own getPref and getcombo queries, so a long
                    // match list means as many extra lookups.
                    List<PreModel> pre = dbPreferences.getPref(id);
                    if (pre != null && pre.size() > 0) {
                        dish.setPreflag("true");
                        dish.setPre(pre);
                    } else {
                        dish.setPreflag("false");
                    }
                    dish.setCombo_flag("false");
                    dish.setPackage_flag("false");
                    List<ComboModel> comboItems = dbCombo.getcombo(id);
                    if (comboItems != null && comboItems.size() > 0) {
                        dish.setCombo_flag("true");
                        dish.setCombo_item(comboItems);
                    }

                    if (dish.getItem_type() != null && dish.getItem_type().equals("package")) {
                        comboItems = dbCombo.getcombo(id);
                        if (comboItems != null && comboItems.size() > 0) {
                            dish.setPackage_flag("true");
                            dish.setPackage_item(comboItems);
                        }
                    }
                    String data = cursor.getString(cursor.getColumnIndexOrThrow(KEY_TAX));
                    if (data != null && data.trim().length() > 0) {

                        List<TaxData> taxlist = new ArrayList<>();
                        JSONArray array = new JSONArray(data);
                        if (array.length() > 0) {
                            taxlist.clear();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                TaxData tData = new TaxData();
                                tData.setId(object.getString("id"));
                                tData.setTax_amount(object.getString("tax_amount"));
                                tData.setText(object.getString("text"));
                                tData.setValue(object.getString("value"));
                                taxlist.add(tData);
                            }
                        }

                        dish.setTax_data(taxlist);
                    }

                    datas.add(dish);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException | JSONException ignored) {
        }
        database.close();
        return datas;
    }

    /**
     * Substring search over name, batch, barcode and product number. Any one column containing the
     * text is enough, and each row appears at most once. SQLite's LIKE ignores case for ASCII
     * letters by default, so "chi" matches "Chicken" or a batch "CHI-01".
     */
    public List<DishPojo> filterItems(String text, Context c) {
        SQLiteDatabase database = this.getWritableDatabase();
        List<DishPojo> datas = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TBL_DISH +
                " where " + KEY_DNAME + " like ?" +
                " or " + KEY_BATCH + " like ?" +
                " or " + KEY_BAR_CODE + " like ?" +
                " or " + KEY_PRODUCT + " like ?";
        // The text is not escaped, so a % or _ in it acts as a LIKE wildcard, and "_" matches any
        // single character. Empty text gives "%%", which matches every row with a non-null value
        // in any of the four columns. A null text becomes "%null%".
        String pattern = "%" + text + "%";
        try {
            Cursor cursor = database.rawQuery(selectQuery, new String[]{pattern, pattern, pattern, pattern});
            if (cursor.moveToFirst()) {
                DishPojo dish;
                DBPreferences dbPreferences = new DBPreferences(c);
                DBCombo dbCombo = new DBCombo(c);
                do {
                    dish = new DishPojo();
                    String id = cursor.getString(cursor.getColumnIndexOrThrow(KEY_DISHID));
                    String price = cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRICE));
                    String pricewithoutax = cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRICE_WITHOUT_TAX));
                    String taxamt = cursor.getString(cursor.getColumnIndexOrThrow(KEY_TAX_AMT));

                    dish.setDishid(id);
                    dish.setCusineid(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CUSINEID)));
                    dish.setDishname(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DNAME)));
                    dish.setDishimage(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DIMG)));
                    dish.setDescription(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DIS)));
                    dish.setPrice(price);
                    if (pricewithoutax != null && pricewithoutax.trim().length() > 0) {
                        dish.setPrice_without_tax(pricewithoutax);
                    } else {
                        dish.setPrice_without_tax(price);
                    }
                    dish.setComposite_item_track_stock(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TRACK_STOCK)));
                    dish.setIn_stock(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CURRENT_STOCK)));
                    dish.setBarcode_no(cursor.getString(cursor.getColumnIndexOrThrow(KEY_BAR_CODE)));
                    dish.setBatch_no(cursor.getString(cursor.getColumnIndexOrThrow(KEY_BATCH)));
                    dish.setProdct_no(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PRODUCT)));

                    dish.setSold_by(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SOLDBY)));
                    dish.setPurchased_unit_name(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PURCHASE_UNIT)));
                    dish.setUsed_unit_name(cursor.getString(cursor.getColumnIndexOrThrow(KEY_USED_UNIT)));
                    dish.setPurchased_unit_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PURCHASE_UNITID)));
                    dish.setUsed_unit_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_USED_UNITID)));

                    dish.setDefault_sale_value(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SALE_WEIGHT)));

                    dish.setOffers(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OFFER)));
                    dish.setDiscount_amount(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DISCOUNT)));

                    dish.setHsn_no(cursor.getString(cursor.getColumnIndexOrThrow(KEY_hsn_no)));

                    // Item allow open price and item type
                    dish.setAllow_open_price(cursor.getString(cursor.getColumnIndexOrThrow(KEY_change_price)));

                    if (cursor.getString(cursor.getColumnIndexOrThrow(KEY_TYPE)) == null) {
                        dish.setItem_type("");
                    } else {
                        dish.setItem_type(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TYPE)));
                    }

                    if (cursor.getString(cursor.getColumnIndexOrThrow(KEY_SERVICE_DURATION)) == null) {
                        dish.setService_duration("0");
                    } else {
                        dish.setService_duration(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SERVICE_DURATION)));
                    }

                    if (cursor.getString(cursor.getColumnIndexOrThrow(KEY_BUFFER_DURATION)) == null) {
                        dish.setBuffer_duration("0");
                    } else {
                        dish.setBuffer_duration(cursor.getString(cursor.getColumnIndexOrThrow(KEY_BUFFER_DURATION)));
                    }

                    if (taxamt != null && taxamt.trim().length() > 0) {
                        dish.setTax_amt(taxamt);
                    } else {
                        dish.setTax_amt("0");
                    }

                    // The preference and combo lookups run once per matching row, as in getDishes.
                    // A broad pattern such as a single letter can return many rows and trigger
                    // many queries.
                    List<PreModel> pre = dbPreferences.getPref(id);
                    if (pre != null && pre.size() > 0) {
                        dish.setPreflag("true");
                        dish.setPre(pre);
                    } else {
                        dish.setPreflag("false");
                    }
                    dish.setCombo_flag("false");
                    dish.setPackage_flag("false");
                    List<ComboModel> comboItems = dbCombo.getcombo(id);
                    if (comboItems != null && comboItems.size() > 0) {
                        dish.setCombo_flag("true");
                        dish.setCombo_item(comboItems);
                    }

                    if (dish.getItem_type() != null && dish.getItem_type().equals("package")) {
                        comboItems = dbCombo.getcombo(id);
                        if (comboItems != null && comboItems.size() > 0) {
                            dish.setPackage_flag("true");
                            dish.setPackage_item(comboItems);
                        }
                    }

                    // Tax parsing follows the same rules as getDishes: blank leaves the list
                    // unset, "[]" gives an empty list, and a missing key ends the read.
                    String data = cursor.getString(cursor.getColumnIndexOrThrow(KEY_TAX));

                    if (data != null && data.trim().length() > 0) {
                        List<TaxData> taxlist = new ArrayList<>();
                        JSONArray array = new JSONArray(data);
                        if (array.length() > 0) {
                            taxlist.clear();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                TaxData tData = new TaxData();
                                tData.setId(object.getString("id"));
                                tData.setTax_amount(object.getString("tax_amount"));
                                tData.setText(object.getString("text"));
                                tData.setValue(object.getString("value"));
                                taxlist.add(tData);
                            }
                        }
                        dish.setTax_data(taxlist);
                    }
                    // Added only after the row is fully built, so on a caught exception the
                    // returned list holds the earlier rows only.
                    datas.add(dish);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException | JSONException ignored) {
        }
        database.close();
        return datas;
    }

    /**
     * Removes every row of the dish table, because a null where clause matches all rows. The table
     * itself stays, so addDishes can refill it without recreating it.
     */
    public void deleteallcuisine() {

        SQLiteDatabase database = this.getWritableDatabase();
        try {

            database.delete(TBL_DISH, null, null);

        } catch (SQLiteException ignored) {
        }
        database.close();
    }

    /**
     * Left empty because the constructor creates the table. SQLiteOpenHelper calls this only when
     * the database file is first created.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    /**
     * Makes no change when an older database version is opened. Columns added to CREATE_DISHES are
     * not added to an existing table, because CREATE TABLE IF NOT EXISTS also skips it. A file
     * whose stored version is above 11 goes to SQLiteOpenHelper's default onDowngrade, which
     * throws.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
