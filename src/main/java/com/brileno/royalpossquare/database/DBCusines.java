/*
 * Manages one local SQLite database through Android's SQLiteOpenHelper. onCreate builds sixteen
 * tables for cuisines, dishes, orders, waiters, printers and more. onUpgrade and checkField bring
 * older database files up to that same layout: they read each table's column names and add only
 * the columns that are absent. The other methods read and write just the cuisine table, and each
 * one opens the database through the helper, does its work and closes it again. The query and
 * update methods catch SQLiteException, so callers get zero, an empty string or an empty or
 * partial list instead of an error.
 */
package com.brileno.royalpossquare.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.CuisineListPojo;
import com.brileno.royalpossquare.model.M;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One helper instance serves all methods below. Every call to getWritableDatabase or
 * getReadableDatabase goes through the version check, so the first call on an outdated file runs
 * onUpgrade before any query here sees the tables.
 */
public class DBCusines extends SQLiteOpenHelper {
	String TAG = DBCusines.class.getSimpleName();
	/**
	 * The helper stores this number in the database file. If a file holds a lower number,
	 * onUpgrade runs on the next open. If it holds a higher number, the platform's default
	 * onDowngrade applies, because this class does not override it.
	 */
	public static final int DATABASE_VERSION = 11;
	public static final String DATABASE_NAME = "Dbrestaurant";
	public static final String TBL_CUISNE = "tblcusines";
	public static final String KEY_ID = "id";
	public static final String KEY_CUSINEID = "cuisine_id";
	public static final String KEY_CUSINENAME = "cuisine_name";
	public static final String KEY_IMAGE = "cuisine_image";

	/**
	 * "id" is an INTEGER PRIMARY KEY, so it aliases SQLite's rowid and gets its value
	 * automatically when an insert leaves it out, as addCusines does. IF NOT EXISTS lets the
	 * constructor run this statement on every construction without error.
	 */
	public static final String CREATE_CUISINE = "CREATE TABLE IF NOT EXISTS "
			+ TBL_CUISNE + "(" + KEY_ID + " INTEGER PRIMARY KEY, "
			+ KEY_CUSINENAME + " TEXT, " + KEY_CUSINEID + " TEXT, "
			+ KEY_IMAGE + " TEXT)";

	public DBCusines(Context context) {

		// Passing DATABASE_VERSION here is what makes the helper hand exactly this value to
		// onUpgrade as the new version.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		// Opening the database at this point forces onCreate or onUpgrade to run right away,
		// during construction, instead of on the first query.
		SQLiteDatabase db = this.getWritableDatabase();

		// This runs again even after onCreate. It covers a file that is already at the current
		// version but has no cuisine table.
		db.execSQL(CREATE_CUISINE);
		db.close();
	}

	/**
	 * Runs only for a brand-new database file. Every column that onUpgrade and checkField add with
	 * ALTER TABLE already appears in these CREATE statements, so fresh and migrated files end up
	 * with the same columns for the probed names.
	 */
	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {

		sqLiteDatabase.execSQL(CREATE_CUISINE);

		sqLiteDatabase
				.execSQL("CREATE TABLE IF NOT EXISTS tblDishItemNew(id INTEGER PRIMARY KEY, dishid TEXT, cusineid TEXT, dishnmae TEXT, discription TEXT, price TEXT,dishimage TEXT,default_sale_WEIGHT TEXT,pricewithouttax TEXT, tax_data TEXT,tax_amt TEXT,trackstock TEXT, currrentstock TEXT,sold_by TEXT,purchase_unit TEXT,used_unit TEXT,purchase_unit_id TEXT,used_unit_id TEXT,batch_no TEXT,barcode_no TEXT, prodct_no TEXT,hsnno TEXT,extra1 TEXT,extra2 TEXT,price_dis TEXT,price_wt_dis TEXT,tax_amt_dis TEXT,offer TEXT,discount TEXT)");

		sqLiteDatabase
				.execSQL("CREATE TABLE IF NOT EXISTS tblpreference(id INTEGER PRIMARY KEY, pre_id TEXT, pre_type TEXT, pre_name TEXT,pre_price TEXT,dish_id TEXT)");

		sqLiteDatabase
				.execSQL("CREATE TABLE IF NOT EXISTS tblcombo(id INTEGER PRIMARY KEY, combo_id TEXT, combo_name TEXT, combo_qty TEXT,dish_id TEXT)");

		// Rows inserted without is_rounding receive the literal text 'off'.
		sqLiteDatabase
				.execSQL("CREATE TABLE  IF NOT EXISTS tblpaymenttype(id INTEGER PRIMARY KEY, payment_type_id TEXT, type TEXT, is_rounding TEXT DEFAULT 'off')");

		sqLiteDatabase
				.execSQL("CREATE TABLE  IF NOT EXISTS tblorder(id INTEGER PRIMARY KEY, orderdata TEXT, issend TEXT, ordertime TEXT, user_id TEXT )");

		sqLiteDatabase
				.execSQL("CREATE TABLE IF NOT EXISTS tblmodifier(id INTEGER PRIMARY KEY, cat_id TEXT, cat_name TEXT, modifier_selection INTEGER,dish_id TEXT)");

		sqLiteDatabase
				.execSQL("CREATE TABLE IF NOT EXISTS tblqueue(id INTEGER PRIMARY KEY, queuedata TEXT, queuetime TEXT)");

		sqLiteDatabase
				.execSQL("CREATE TABLE IF NOT EXISTS tblwaiting(id INTEGER PRIMARY KEY, name TEXT, phone TEXT, address TEXT, no_person TEXT, status TEXT, add_time TEXT, email TEXT )");

		// SQLite ignores the length in TEXT(5) and treats the column as plain TEXT affinity, so
		// longer table ids are stored whole.
		sqLiteDatabase
				.execSQL("CREATE TABLE IF NOT EXISTS tbltable(id INTEGER PRIMARY KEY, table_id TEXT(5), table_name TEXT, table_status TEXT)");

		sqLiteDatabase
				.execSQL("CREATE TABLE  IF NOT EXISTS tblofflineorderInfo(id INTEGER PRIMARY KEY, restaurantid TEXT, runiqueid TEXT, table_id TEXT, user_id TEXT ,user_name TEXT ,order_no TEXT, token_number TEXT,order_discount TEXT,cash TEXT,cust_address TEXT,cust_email TEXT,cust_name TEXT,cust_phone TEXT,grand_total TEXT,pay_mode TEXT,return_cash TEXT,billdiscountamt TEXT,start_time TEXT,end_time TEXT,order_comment TEXT,no_people TEXT,offerid TEXT,offername TEXT,is_split TEXT,splitdata TEXT,rounding_json TEXT,redeem_points TEXT,order_timestamp TEXT,trans_id TEXT,extra1 TEXT,extra2 TEXT,tip TEXT,service_charge TEXT,total_amt TEXT,tax TEXT,order_status TEXT,send_status TEXT)");

		sqLiteDatabase
				.execSQL("CREATE TABLE  IF NOT EXISTS tblofflineorderdetailInfo(id INTEGER PRIMARY KEY, order_id TEXT,dish_id TEXT,dnm TEXT,qty TEXT,priceperdish TEXT ,price TEXT ,sold_by TEXT,tot_tax TEXT,tax_amt TEXT,purchase_id TEXT,purchase_nm TEXT ,use_id TEXT ,use_nm TEXT,sort_nm TEXT,unit_id TEXT,unit_nm TEXT,weight TEXT ,price_without_tax TEXT ,priceper_without_tax TEXT,taxdata TEXT,offer TEXT,disamount TEXT,var_array TEXT,add_time Text,status TEXT,prefid Text,prenm Text,discount Text,dishcmt Text,desc Text)");


		sqLiteDatabase
				.execSQL("CREATE TABLE IF NOT EXISTS tblprinter(id INTEGER PRIMARY KEY, category_id TEXT, printer_name TEXT, printer_title TEXT, usbProductID TEXT, blueToothDeviceAdress TEXT, deviceIP TEXT, devicePort TEXT, link_code TEXT, picturePath TEXT, logoProcesed TEXT, advance_printer TEXT,deviceType TEXT, usbDeviceID TEXT, usbVendorID TEXT )");

		// created_at is filled by SQLite when an insert omits it, as UTC text in the form
		// YYYY-MM-DD HH:MM:SS.
		sqLiteDatabase
				.execSQL("CREATE TABLE IF NOT EXISTS tblkitchenprint(id INTEGER PRIMARY KEY, order_no TEXT, order_time TEXT, print_data TEXT,is_upload TEXT,created_at DATETIME DEFAULT CURRENT_TIMESTAMP )");

		sqLiteDatabase
				.execSQL("CREATE TABLE IF NOT EXISTS tblunit(id INTEGER PRIMARY KEY, purchase_id TEXT, purchase_name TEXT, purchase_sortname TEXT, use_id TEXT, use_name TEXT, use_sortname TEXT, unit_formula TEXT)");


		sqLiteDatabase
				.execSQL("CREATE TABLE IF NOT EXISTS tblwaiter(id INTEGER PRIMARY KEY, wid TEXT, wnm TEXT, allow_payment TEXT,clr TEXT,role TEXT,description TEXT,kdk_show TEXT,fullname TEXT)");
	}

	/**
	 * The second int is the stored old version and the third is the new one. The new version
	 * always equals DATABASE_VERSION, which is 11, because the only constructor passes that value.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
		// This is true on every upgrade, and the old version is never read. Each step is written
		// to be repeatable instead: a CREATE IF NOT EXISTS, then a column probe, then ALTERs only
		// for the names that are missing.
		if (i1 > 1) {

			// The table is created first so the probe that follows cannot fail on a missing table.
			// A table created here already has every column, so none of the ALTERs below fire for
			// it.
			sqLiteDatabase
					.execSQL("CREATE TABLE IF NOT EXISTS tblDishItemNew(id INTEGER PRIMARY KEY, dishid TEXT, cusineid TEXT, dishnmae TEXT, discription TEXT, price TEXT,dishimage TEXT,default_sale_WEIGHT TEXT,pricewithouttax TEXT, tax_data TEXT,tax_amt TEXT,trackstock TEXT, currrentstock TEXT,sold_by TEXT,purchase_unit TEXT,used_unit TEXT,purchase_unit_id TEXT,used_unit_id TEXT,batch_no TEXT,barcode_no TEXT, prodct_no TEXT,hsnno TEXT,extra1 TEXT,extra2 TEXT,price_dis TEXT,price_wt_dis TEXT,tax_amt_dis TEXT,offer TEXT,discount TEXT)");

			// A query with all nulls selects every row, but only the cursor's column names are
			// used. The cursor is closed before any ALTER TABLE runs.
			Cursor cspancio = sqLiteDatabase.query("tblDishItemNew", null, null, null, null, null, null);
			String[] dd = cspancio.getColumnNames();
			cspancio.close();
			List<String> lstorderinfo = Arrays.asList(dd);
			// Example: if the old tblDishItemNew has hsnno and extra1 but none of the four columns
			// checked after them, exactly four ALTER statements run. Each added column appears at
			// the end of the table and holds NULL in the existing rows.
			if (!lstorderinfo
					.contains("hsnno")) {
				sqLiteDatabase
						.execSQL("ALTER TABLE tblDishItemNew ADD COLUMN hsnno TEXT");
			}

			if (!lstorderinfo
					.contains("extra1")) {
				sqLiteDatabase
						.execSQL("ALTER TABLE tblDishItemNew ADD COLUMN extra1 TEXT");
			}

			if (!lstorderinfo
					.contains("extra2")) {
				sqLiteDatabase
						.execSQL("ALTER TABLE tblDishItemNew ADD COLUMN extra2 TEXT");
			}

			if (!lstorderinfo
					.contains("price_dis")) {
				sqLiteDatabase
						.execSQL("ALTER TABLE tblDishItemNew ADD COLUMN price_dis TEXT");
			}

			if (!lstorderinfo
					.contains("price_wt_dis")) {
				sqLiteDatabase
						.execSQL("ALTER TABLE tblDishItemNew ADD COLUMN price_wt_dis TEXT");
			}
			if (!lstorderinfo
					.contains("tax_amt_dis")) {
				sqLiteDatabase
						.execSQL("ALTER TABLE tblDishItemNew ADD COLUMN tax_amt_dis TEXT");
			}

			// Waiter table


			sqLiteDatabase
					.execSQL("CREATE TABLE IF NOT EXISTS tblwaiter(id INTEGER PRIMARY KEY, wid TEXT, wnm TEXT, allow_payment TEXT,clr TEXT,role TEXT,description TEXT,kdk_show TEXT,fullname TEXT)");

			// The waiter table gets the same probe-then-ALTER treatment. Only the five columns
			// tested below are checked.
			Cursor sss = sqLiteDatabase.query("tblwaiter", null, null, null, null, null, null);
			String[] dddd = sss.getColumnNames();
			sss.close();
			List<String> lstw = Arrays.asList(dddd);

			if (!lstw
					.contains("allow_payment")) {
				sqLiteDatabase
						.execSQL("ALTER TABLE tblwaiter ADD COLUMN allow_payment TEXT");
			}

			if (!lstw
					.contains("fullname")) {
				sqLiteDatabase
						.execSQL("ALTER TABLE tblwaiter ADD COLUMN fullname TEXT");
			}

			if (!lstw
					.contains("role")) {
				sqLiteDatabase
						.execSQL("ALTER TABLE tblwaiter ADD COLUMN role TEXT");
			}

			if (!lstw
					.contains("description")) {
				sqLiteDatabase
						.execSQL("ALTER TABLE tblwaiter ADD COLUMN description TEXT");
			}
			if (!lstw
					.contains("clr")) {
				sqLiteDatabase
						.execSQL("ALTER TABLE tblwaiter ADD COLUMN clr TEXT");
			}


			sqLiteDatabase
					.execSQL("CREATE TABLE  IF NOT EXISTS tblofflineorderInfo(id INTEGER PRIMARY KEY, restaurantid TEXT, runiqueid TEXT, table_id TEXT, user_id TEXT ,user_name TEXT ,order_no TEXT, token_number TEXT,order_discount TEXT,cash TEXT,cust_address TEXT,cust_email TEXT,cust_name TEXT,cust_phone TEXT,grand_total TEXT,pay_mode TEXT,return_cash TEXT,billdiscountamt TEXT,start_time TEXT,end_time TEXT,order_comment TEXT,no_people TEXT,offerid TEXT,offername TEXT,is_split TEXT,splitdata TEXT,rounding_json TEXT,redeem_points TEXT,order_timestamp TEXT,trans_id TEXT,extra1 TEXT,extra2 TEXT,tip TEXT,service_charge TEXT,total_amt TEXT,tax TEXT,order_status TEXT,send_status TEXT)");

			// tblpaymenttype is created here, before its column probe further down, for the same
			// reason as the dish table.
			sqLiteDatabase
					.execSQL("CREATE TABLE  IF NOT EXISTS tblpaymenttype(id INTEGER PRIMARY KEY, payment_type_id TEXT, type TEXT, is_rounding TEXT DEFAULT 'off')");

			// The order-info probe runs after the CREATE above. That ordering guarantees the query
			// finds the table.
			Cursor cspanci = sqLiteDatabase.query("tblofflineorderInfo", null, null, null, null, null, null);
			String[] ddi = cspanci.getColumnNames();
			cspanci.close();
			List<String> lstorderinfo1 = Arrays.asList(ddi);
			if (!lstorderinfo1
					.contains("rounding_json")) {
				sqLiteDatabase
						.execSQL("ALTER TABLE tblofflineorderInfo ADD COLUMN rounding_json TEXT");
			}

			if (!lstorderinfo1
					.contains("redeem_points")) {
				sqLiteDatabase
						.execSQL("ALTER TABLE tblofflineorderInfo ADD COLUMN redeem_points TEXT");
			}
			if (!lstorderinfo1
					.contains("order_timestamp")) {
				sqLiteDatabase
						.execSQL("ALTER TABLE tblofflineorderInfo ADD COLUMN order_timestamp TEXT");
			}
			if (!lstorderinfo1
					.contains("trans_id")) {
				sqLiteDatabase
						.execSQL("ALTER TABLE tblofflineorderInfo ADD COLUMN trans_id TEXT");
			}
			if (!lstorderinfo1
					.contains("extra1")) {
				sqLiteDatabase
						.execSQL("ALTER TABLE tblofflineorderInfo ADD COLUMN extra1 TEXT");
			}
			if (!lstorderinfo1
					.contains("extra2")) {
				sqLiteDatabase
						.execSQL("ALTER TABLE tblofflineorderInfo ADD COLUMN extra2 TEXT");
			}
			if (!lstorderinfo1
					.contains("tip")) {
				sqLiteDatabase
						.execSQL("ALTER TABLE tblofflineorderInfo ADD COLUMN tip TEXT");
			}
			if (!lstorderinfo1
					.contains("service_charge")) {
				sqLiteDatabase
						.execSQL("ALTER TABLE tblofflineorderInfo ADD COLUMN service_charge TEXT");
			}

			// When is_rounding has to be added, its DEFAULT 'off' fills that column in every
			// existing payment-type row, not just in later inserts.
			Cursor cspancipt = sqLiteDatabase.query("tblpaymenttype", null, null, null, null, null, null);
			String[] dipt = cspancipt.getColumnNames();
			cspancipt.close();
			List<String> lstorderinfopt = Arrays.asList(dipt);
			if (!lstorderinfopt.contains("is_rounding")) {
				sqLiteDatabase.execSQL("ALTER TABLE tblpaymenttype ADD COLUMN is_rounding TEXT DEFAULT 'off'");
			}

			sqLiteDatabase
					.execSQL("CREATE TABLE  IF NOT EXISTS tblofflineorderdetailInfo(id INTEGER PRIMARY KEY, order_id TEXT,dish_id TEXT,dnm TEXT,qty TEXT,priceperdish TEXT ,price TEXT ,sold_by TEXT,tot_tax TEXT,tax_amt TEXT,purchase_id TEXT,purchase_nm TEXT ,use_id TEXT ,use_nm TEXT,sort_nm TEXT,unit_id TEXT,unit_nm TEXT,weight TEXT ,price_without_tax TEXT ,priceper_without_tax TEXT,taxdata TEXT,offer TEXT,disamount TEXT,var_array TEXT,add_time Text,status TEXT,prefid Text,prenm Text,discount Text,dishcmt Text,desc Text)");

			// Only var_array and add_time are probed in the order-detail table. Any other column
			// missing from an older file stays missing.
			Cursor cspanci1 = sqLiteDatabase.query("tblofflineorderdetailInfo", null, null, null, null, null, null);
			String[] ddi1 = cspanci1.getColumnNames();
			cspanci1.close();
			List<String> lstorderinfo11 = Arrays.asList(ddi1);
			if (!lstorderinfo11
					.contains("var_array")) {
				sqLiteDatabase
						.execSQL("ALTER TABLE tblofflineorderdetailInfo ADD COLUMN var_array TEXT");
			}
			if (!lstorderinfo11
					.contains("add_time")) {
				sqLiteDatabase
						.execSQL("ALTER TABLE tblofflineorderdetailInfo ADD COLUMN add_time TEXT");
			}


			//Printer Table

			Cursor cspanxx = sqLiteDatabase.query("tblprinter", null, null, null, null, null, null);
			String[] ddxx = cspanxx.getColumnNames();
			cspanxx.close();
			List<String> lstorderinfoxx = Arrays.asList(ddxx);
			// tblprinter is probed without a CREATE before it, so this step relies on the table
			// already existing from onCreate.
			if (!lstorderinfoxx
					.contains("advance_printer")) {
				sqLiteDatabase
						.execSQL("ALTER TABLE tblprinter ADD COLUMN advance_printer TEXT");
			}
		}
	}

	// get total count
	public int getCuisineCount() {
		// Stays 0 when the database is not open or when the query throws.
		int count = 0;
		// The count comes from selecting every row and reading the cursor's row count, so the cost
		// grows with the table size. Example: 12 cuisine rows return 12.
		String countQuery = "SELECT  * FROM " + TBL_CUISNE;
		SQLiteDatabase db = this.getWritableDatabase();
		if (db != null) {
			try {
				if (db.isOpen()) {
					Cursor cursor = db.rawQuery(countQuery, null);
					count = cursor.getCount();
					cursor.close();
				}
			} catch (SQLiteException e) {}
		}
		// Closes the shared connection. The next call to any method here reopens it through the
		// helper.
		db.close();

		return count;
	}

	// ADD DATA
	public void addCusines(CuisineListPojo cartListData) {
		// Writes one cuisine row and lets SQLite assign the id. Nothing checks cuisine_id first,
		// so adding the same cuisine twice gives two rows with identical data. The row id that
		// insert returns is discarded.
		SQLiteDatabase db = this.getWritableDatabase();
		try {

			ContentValues values = new ContentValues();
			values.put(KEY_CUSINENAME, cartListData.getCuisine_name()); // Cusines
			values.put(KEY_CUSINEID, cartListData.getCuisine_id());
			values.put(KEY_IMAGE, cartListData.getCuisine_image());

			db.insert(TBL_CUISNE, null, values);

		} catch (SQLiteException e) {}

		db.close(); // Closing database connection

	}

	// GET FROM LOCAL
	public List<CuisineListPojo> getcusines(Context context) {
		// Returns cuisines in SQLite's row order, or sorted by name when M.isCatAlpha says so. It
		// also replaces AppConst.catnmlist with the names in the same order as the returned list.
		List<CuisineListPojo> eventlist = new ArrayList<CuisineListPojo>();

		String allcusine = "SELECT  * FROM " + TBL_CUISNE;

		if (M.isCatAlpha(context)) {
			// ORDER BY on this TEXT column uses SQLite's default BINARY collation, which is
			// case-sensitive: "Zebra" sorts before "apple". Without this clause SQLite guarantees
			// no particular order.
			allcusine = allcusine + " order by " + KEY_CUSINENAME;
		}

		SQLiteDatabase db = this.getWritableDatabase();
		try {
			Cursor cursor = db.rawQuery(allcusine, null);
			// looping through all rows and adding to list
			// category names kept for show/hide and filtering
			AppConst.catnmlist = new String[cursor.getCount()];
			if (cursor.moveToFirst()) {
				int iii = 0;
				do {
					CuisineListPojo constantData = new CuisineListPojo();
					constantData.setCuisine_id(cursor.getString(cursor
							.getColumnIndexOrThrow(KEY_CUSINEID)));
					constantData.setCuisine_name(cursor.getString(cursor
							.getColumnIndexOrThrow(KEY_CUSINENAME)));
					constantData.setCuisine_image(cursor.getString(cursor
							.getColumnIndexOrThrow(KEY_IMAGE)));
					// iii advances in step with eventlist, which keeps the two indexes aligned. If
					// an exception stops the loop early, the array keeps null entries past the
					// last row that was read.
					AppConst.catnmlist[iii] = constantData.getCuisine_name();
					iii++;
					eventlist.add(constantData);
				} while (cursor.moveToNext());
			}
			cursor.close();

		} catch (SQLiteException ex) {
		}
		db.close();
		return eventlist;
	}

	/**
	 * Looks up a cuisine name by its cuisine_id and returns "" when nothing matches or the query
	 * throws. When several rows share the id, the first row the cursor returns wins.
	 */
	public String getCategorynm(String catid) {
		String catnm = "";

		String allcusine = "SELECT  " + KEY_CUSINENAME + " FROM " + TBL_CUISNE + " where "+KEY_CUSINEID+"=?";

		SQLiteDatabase db = this.getWritableDatabase();
		try {
			// The id is bound as a parameter instead of being concatenated into the SQL.
			// String.valueOf turns a null catid into the text "null", which matches only a row
			// whose cuisine_id is literally "null".
			Cursor cursor = db.rawQuery(allcusine, new String[]{String.valueOf(catid)});
			if (cursor.moveToFirst()) {
				catnm = cursor.getString(0);
			}
			cursor.close();

		} catch (SQLiteException ex) {
		}
		// The close is guarded because getWritableDatabase returns a connection that callers may
		// have closed already.
		if(db != null && db.isOpen()){
			db.close();
		}
		return catnm;
	}

	// Delete 
	public void deleteallcuisine() {
		// Removes every cuisine row but keeps the table. Because the id is not AUTOINCREMENT,
		// later inserts may reuse old id values.
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			db.delete(TBL_CUISNE, null, null);
		} catch (SQLiteException ex) {
		}
		db.close();
	}

	/**
	 * Returns the total row count of four tables: cuisines, dishes, payment types and restaurant
	 * tables. Example: 5 + 40 + 3 + 10 gives 58.
	 */
	public long getDataCounts() {
		SQLiteDatabase db = this.getReadableDatabase();
		long count = 0;
		try {
			// If one of the four tables does not exist, queryNumEntries throws at that step. The
			// catch then leaves count holding the sum of the tables counted before it.
			count = DatabaseUtils.queryNumEntries(db, TBL_CUISNE);
			count = count + DatabaseUtils.queryNumEntries(db, "tblDishItemNew");
			count = count + DatabaseUtils.queryNumEntries(db, "tblpaymenttype");
			count = count + DatabaseUtils.queryNumEntries(db, "tbltable");
			db.close();
		} catch (SQLiteException ex) {
		}
		db.close();
		return count;
	}

	/**
	 * Repeats onUpgrade's create-and-probe steps on demand, outside the helper's version check, so
	 * a caller can repair a file whose stored version is current but whose columns are not. The
	 * first SQLiteException skips every step after it.
	 */
	public void checkField() {
		// getReadableDatabase normally returns the same writable connection, which is why the
		// CREATE and ALTER statements below can run. It hands back a read-only one only when the
		// database cannot be opened for writing, and then those statements fail.
		SQLiteDatabase db = this.getReadableDatabase();
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS tblDishItemNew(id INTEGER PRIMARY KEY, dishid TEXT, cusineid TEXT, dishnmae TEXT, discription TEXT, price TEXT,dishimage TEXT,default_sale_WEIGHT TEXT,pricewithouttax TEXT, tax_data TEXT,tax_amt TEXT,trackstock TEXT, currrentstock TEXT,sold_by TEXT,purchase_unit TEXT,used_unit TEXT,purchase_unit_id TEXT,used_unit_id TEXT,batch_no TEXT,barcode_no TEXT, prodct_no TEXT,hsnno TEXT,extra1 TEXT,extra2 TEXT,price_dis TEXT,price_wt_dis TEXT,tax_amt_dis TEXT,offer TEXT,discount TEXT)");

			Cursor cspancio = db.query("tblDishItemNew", null, null, null, null, null, null);
			String[] dd = cspancio.getColumnNames();
			cspancio.close();
			List<String> lstorderinfo = Arrays.asList(dd);
			if (!lstorderinfo
					.contains("hsnno")) {
				db.execSQL("ALTER TABLE tblDishItemNew ADD COLUMN hsnno TEXT");
			}

			if (!lstorderinfo
					.contains("extra1")) {
				db.execSQL("ALTER TABLE tblDishItemNew ADD COLUMN extra1 TEXT");
			}

			if (!lstorderinfo
					.contains("extra2")) {
				db.execSQL("ALTER TABLE tblDishItemNew ADD COLUMN extra2 TEXT");
			}

			if (!lstorderinfo
					.contains("price_dis")) {
				db.execSQL("ALTER TABLE tblDishItemNew ADD COLUMN price_dis TEXT");
			}

			if (!lstorderinfo
					.contains("price_wt_dis")) {
				db.execSQL("ALTER TABLE tblDishItemNew ADD COLUMN price_wt_dis TEXT");
			}
			if (!lstorderinfo
					.contains("tax_amt_dis")) {
				db.execSQL("ALTER TABLE tblDishItemNew ADD COLUMN tax_amt_dis TEXT");
			}

			// Waiter table


			db.execSQL("CREATE TABLE IF NOT EXISTS tblwaiter(id INTEGER PRIMARY KEY, wid TEXT, wnm TEXT, allow_payment TEXT,clr TEXT,role TEXT,description TEXT,kdk_show TEXT,fullname TEXT)");

			Cursor sss = db.query("tblwaiter", null, null, null, null, null, null);
			String[] dddd = sss.getColumnNames();
			sss.close();
			List<String> lstw = Arrays.asList(dddd);

			if (!lstw
					.contains("allow_payment")) {
				db.execSQL("ALTER TABLE tblwaiter ADD COLUMN allow_payment TEXT");
			}

			if (!lstw
					.contains("fullname")) {
				db.execSQL("ALTER TABLE tblwaiter ADD COLUMN fullname TEXT");
			}

			if (!lstw
					.contains("role")) {
				db.execSQL("ALTER TABLE tblwaiter ADD COLUMN role TEXT");
			}

			if (!lstw
					.contains("description")) {
				db.execSQL("ALTER TABLE tblwaiter ADD COLUMN description TEXT");
			}
			if (!lstw
					.contains("clr")) {
				db.execSQL("ALTER TABLE tblwaiter ADD COLUMN clr TEXT");
			}


			db.execSQL("CREATE TABLE  IF NOT EXISTS tblofflineorderInfo(id INTEGER PRIMARY KEY, restaurantid TEXT, runiqueid TEXT, table_id TEXT, user_id TEXT ,user_name TEXT ,order_no TEXT, token_number TEXT,order_discount TEXT,cash TEXT,cust_address TEXT,cust_email TEXT,cust_name TEXT,cust_phone TEXT,grand_total TEXT,pay_mode TEXT,return_cash TEXT,billdiscountamt TEXT,start_time TEXT,end_time TEXT,order_comment TEXT,no_people TEXT,offerid TEXT,offername TEXT,is_split TEXT,splitdata TEXT,rounding_json TEXT,redeem_points TEXT,order_timestamp TEXT,trans_id TEXT,extra1 TEXT,extra2 TEXT,tip TEXT,service_charge TEXT,total_amt TEXT,tax TEXT,order_status TEXT,send_status TEXT)");

			db.execSQL("CREATE TABLE  IF NOT EXISTS tblpaymenttype(id INTEGER PRIMARY KEY, payment_type_id TEXT, type TEXT, is_rounding TEXT DEFAULT 'off')");

			// At this point the CREATE statements just above have made sure both
			// tblofflineorderInfo and tblpaymenttype exist.
			Cursor cspanci = db.query("tblofflineorderInfo", null, null, null, null, null, null);
			String[] ddi = cspanci.getColumnNames();
			cspanci.close();
			List<String> lstorderinfo1 = Arrays.asList(ddi);
			if (!lstorderinfo1
					.contains("rounding_json")) {
				db.execSQL("ALTER TABLE tblofflineorderInfo ADD COLUMN rounding_json TEXT");
			}

			if (!lstorderinfo1
					.contains("redeem_points")) {
				db.execSQL("ALTER TABLE tblofflineorderInfo ADD COLUMN redeem_points TEXT");
			}
			if (!lstorderinfo1
					.contains("order_timestamp")) {
				db.execSQL("ALTER TABLE tblofflineorderInfo ADD COLUMN order_timestamp TEXT");
			}
			if (!lstorderinfo1
					.contains("trans_id")) {
				db.execSQL("ALTER TABLE tblofflineorderInfo ADD COLUMN trans_id TEXT");
			}
			if (!lstorderinfo1
					.contains("extra1")) {
				db.execSQL("ALTER TABLE tblofflineorderInfo ADD COLUMN extra1 TEXT");
			}
			if (!lstorderinfo1
					.contains("extra2")) {
				db.execSQL("ALTER TABLE tblofflineorderInfo ADD COLUMN extra2 TEXT");
			}
			if (!lstorderinfo1
					.contains("tip")) {
				db.execSQL("ALTER TABLE tblofflineorderInfo ADD COLUMN tip TEXT");
			}
			if (!lstorderinfo1
					.contains("service_charge")) {
				db.execSQL("ALTER TABLE tblofflineorderInfo ADD COLUMN service_charge TEXT");
			}

			Cursor cspanci2 = db.query("tblpaymenttype", null, null, null, null, null, null);
			String[] ddi2 = cspanci2.getColumnNames();
			cspanci2.close();
			List<String> lstorderinfo2 = Arrays.asList(ddi2);
			if (!lstorderinfo2.contains("is_rounding")) {
				db.execSQL("ALTER TABLE tblpaymenttype ADD COLUMN is_rounding TEXT DEFAULT 'off'");
			}

			db.execSQL("CREATE TABLE  IF NOT EXISTS tblofflineorderdetailInfo(id INTEGER PRIMARY KEY, order_id TEXT,dish_id TEXT,dnm TEXT,qty TEXT,priceperdish TEXT ,price TEXT ,sold_by TEXT,tot_tax TEXT,tax_amt TEXT,purchase_id TEXT,purchase_nm TEXT ,use_id TEXT ,use_nm TEXT,sort_nm TEXT,unit_id TEXT,unit_nm TEXT,weight TEXT ,price_without_tax TEXT ,priceper_without_tax TEXT,taxdata TEXT,offer TEXT,disamount TEXT,var_array TEXT,add_time Text,status TEXT,prefid Text,prenm Text,discount Text,dishcmt Text,desc Text)");

			Cursor cspanci1 = db.query("tblofflineorderdetailInfo", null, null, null, null, null, null);
			String[] ddi1 = cspanci1.getColumnNames();
			cspanci1.close();
			List<String> lstorderinfo11 = Arrays.asList(ddi1);
			if (!lstorderinfo11
					.contains("var_array")) {
				db.execSQL("ALTER TABLE tblofflineorderdetailInfo ADD COLUMN var_array TEXT");
			}
			if (!lstorderinfo11
					.contains("add_time")) {
				db.execSQL("ALTER TABLE tblofflineorderdetailInfo ADD COLUMN add_time TEXT");
			}


			//Printer Table

			Cursor cspanxx = db.query("tblprinter", null, null, null, null, null, null);
			String[] ddxx = cspanxx.getColumnNames();
			cspanxx.close();
			List<String> lstorderinfoxx = Arrays.asList(ddxx);
			if (!lstorderinfoxx
					.contains("advance_printer")) {
				db.execSQL("ALTER TABLE tblprinter ADD COLUMN advance_printer TEXT");
			}


		} catch (SQLiteException ex) {
		}
		// The close is guarded because an exception may arrive after the connection was opened.
		// The isOpen check stops a second close on an already closed connection.
		if(db != null && db.isOpen()){
			db.close();
		}
	}
}
