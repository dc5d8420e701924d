/*
 * Turns one order, held as a JSON object, into receipt text and sends it out: printed through a
 * path chosen by Globals.deviceType, sent to WhatsApp as a short message or as the full bill, or
 * shared as plain text through the system chooser. Every public method reads the same jsonObject
 * field and uses the shared pf instance for padding, dividers and amount formatting. Each method
 * builds its own StringBuilder from scratch and does not depend on any other method having run
 * first. Each method ends in an Intent, a printer call or a hand-off, and returns false when any
 * exception is raised inside its try block.
 */
package com.brileno.royalpossquare.print;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.RoleHelper;
import com.brileno.royalpossquare.helper.RoundHelper;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.print.epson.EPSONPrintReceipt;
import com.brileno.royalpossquare.tsys.TSYS;
import com.brileno.royalpossquare.universalprinter.Globals;
import com.brileno.royalpossquare.utils.AidlUtil;

import java.io.File;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one order for its whole lifetime. None of the methods writes to jsonObject, so the same
 * instance can print an order and then share it with identical content.
 */
public class OtherPrintReceipt {
    Context context;
    /**
     * Every padLine1/padLine2/padLine3, divider and setFormat call in all four builders goes
     * through this one instance, so the column layout comes from it.
     */
    PrintFormat pf;
    JSONObject jsonObject;
    /**
     * Used only to pull the rounding amount out of the rounding_json string, in the same way in
     * all three full-bill builders.
     */
    RoundHelper roundHelper;
    /**
     * Tag for every Log.d call in the class, including the full receipt dumps.
     */
    String TAG = "OtherPrintReceipt";

    /**
     * The context supplies strings, the M calls and startActivity. On the deviceType 7 path it is
     * also cast to Activity, so it must be an Activity there.
     */
    public OtherPrintReceipt(Context context, JSONObject jsonObject) {
        this.context = context;
        pf = new PrintFormat(context);
        roundHelper = new RoundHelper(context);
        this.jsonObject = jsonObject;
        // Dumps the complete order JSON at debug level as soon as the object is built.
        Log.d(TAG, "json:" + jsonObject);
    }

    /**
     * Builds the printable receipt and dispatches it by Globals.deviceType. It returns false only
     * when something inside the try throws. It returns true after the EPSON hand-off and after
     * every completed non-EPSON build.
     */
    public boolean createOtherReceiptData() {
        // Device type 7 skips the text builder entirely and passes the whole order to
        // EPSONPrintReceipt. The Activity cast sits outside the try, so a non-Activity context
        // throws ClassCastException to the caller instead of returning false.
        if (Globals.deviceType ==7){
            new EPSONPrintReceipt(context,(Activity) context,jsonObject).runPrintReceiptSequence();
        } else{
            // Collects the receipt in print order. Only device types below 5 get $...$ markup
            // tokens mixed into the text; the other types get plain padded lines.
            StringBuilder data = new StringBuilder();
            if (Globals.deviceType < 5) {
                data.append("$codepage3$");
                data.append("$al_center$$al_center$");
            }
            try {
                // getString throws JSONException when a key is missing. order_time, cust_name,
                // order_no, total_amt, grand_total, cash, return_cash and order must therefore all
                // be present, or the method ends in the catch and returns false.
                String order_time = jsonObject.getString("order_time");
                String cust_name = jsonObject.getString("cust_name");
                String comment = "";
                if (jsonObject.has("order_comment"))
                    comment = jsonObject.getString("order_comment");
                String order_no = jsonObject.getString("order_no");
                // Falls back to null only when the token key is absent, which triggers the
                // derivation from order_no below.
                String token = jsonObject.optString("token", null);
                if (token == null) {
                    // The token is taken from the part after the first hyphen: "A-17" gives "17".
                    // An order_no with no hyphen yields a one-element array, so arr[1] throws
                    // ArrayIndexOutOfBoundsException and the method returns false.
                    String[] arr = order_no.split("-");
                    token = arr[1];
                }
                String total_amount = jsonObject.getString("total_amt");
                String grand_total = jsonObject.getString("grand_total");
                String pay_mode_text = "";
                if (jsonObject.has("pay_mode_text"))
                    pay_mode_text = jsonObject.getString("pay_mode_text");
                String pay_mode = null;
                if (jsonObject.has("pay_mode"))
                    pay_mode = jsonObject.getString("pay_mode");

                String cash_amt = jsonObject.getString("cash");
                String return_cash = jsonObject.getString("return_cash");
                // Stays null when there is no taxes key, which makes the tax section further down
                // print nothing.
                JSONArray taxArray = null;
                if (jsonObject.has("taxes")) {
                    taxArray = jsonObject.getJSONArray("taxes");
                }
                JSONArray orderArray = jsonObject.getJSONArray("order");
                // These optional values stay null (order_status stays empty) when their keys are
                // absent. Each later section tests for null or blank before printing, so a missing
                // key only drops that section.
                String packagingcharge = null;
                String part_payment_amt = null;
                String order_status = "";
                String roundingamount = null;
                String redeem_points = null;
                String hsn_no = null;
                if (jsonObject.has("pack_charge")) {
                    packagingcharge = jsonObject.getString("pack_charge");
                }
                if (jsonObject.has("part_payment_amt")) {
                    part_payment_amt = jsonObject.getString("part_payment_amt");
                }
                if (jsonObject.has("order_status")) {
                    order_status = jsonObject.getString("order_status");
                }
                if (jsonObject.has("rounding_json")) {
                    // extractRoundJSON reduces the rounding JSON to a single amount string. A zero
                    // value is turned back into null so that no rounding line is printed: "0.00"
                    // parses to 0 and becomes null, while "0.25" is kept. A non-numeric result
                    // makes parseDouble throw, and the method returns false.
                    roundingamount = roundHelper.extractRoundJSON(jsonObject.getString("rounding_json"));

                    if (roundingamount != null) {
                        if (Double.parseDouble(roundingamount) == 0) {
                            roundingamount = null;
                        }
                    }
                }
                if (jsonObject.has("redeem_points")) {
                    redeem_points = jsonObject.getString("redeem_points");
                }
                if (jsonObject.has("hsn_no")) {
                    hsn_no = jsonObject.getString("hsn_no");
                }
                // logo image file
                File logoFile = new File(AppConst.folder_dir + "logo.png");
                // Header for device types below 5. On normal paper the brand line is wrapped in
                // $bigh$ … $big$; on any other paper size it gets $bold$$bigl$ and a closing
                // $unbold$, so those markup pairs must stay balanced.
                if (Globals.deviceType < 5) {
                    data.append("$codepage3$");
                    data.append("$al_center$$al_center$");
                    if (M.getPapersize(context) == PrintFormat.normalsize) {
                        data.append("$bigh$ $al_center$");
                        data.append(pf.padLine2(M.getBrandName(context), "") + " $big$ \n\n");
                    } else {
                        data.append("$bold$$bigl$ $al_center$");
                        data.append(pf.padLine2(M.getBrandName(context), "") + " $big$ $unbold$\n\n");
                    }
                } else {
                    if (Globals.deviceType == 6) {
                        if (M.getCustomPrint(M.key_logo, context)) {
                            if (logoFile.exists()) {
                                Bitmap logo = BitmapFactory.decodeFile(logoFile.getAbsolutePath());
                            }
                        }
                        data.append(pf.padLine2(M.getBrandName(context), "") + "\n\n");
                    } else {
                        // For the remaining types at 5 and above, an enabled logo goes straight to
                        // AidlUtil.printBitmap at this point. The text itself is sent only at the
                        // end, so the logo comes out ahead of the receipt text.
                        if (M.getCustomPrint(M.key_logo, context)) {
                            if (logoFile.exists()) {
                                Bitmap logo = BitmapFactory.decodeFile(logoFile.getAbsolutePath());
                                AidlUtil.getInstance().printBitmap(logo);
                            }
                        }
                        data.append(pf.padLine2(M.getBrandName(context), "") + "\n\n");
                    }
                }
                // The restaurant name line depends on the key_location option, while the address
                // and phone lines below are always printed.
                if (M.getCustomPrint(M.key_location, context)) {
                    data.append(pf.padLine2(M.getRestName(context), "") + "\n");
                }
                data.append(pf.padLine2(M.getRestAddress(context), "") + "\n");
                data.append(pf.padLine2(context.getString(R.string.txt_phone) + ": " + M.getRestPhoneNumber(context), "") + "\n");

                // The tax registration line appears only when M.getGST returns a non-blank value.
                // A null or whitespace-only value skips it.
                if (M.getGST(context) != null && M.getGST(context).trim().length() > 0)
                    data.append(pf.padLine2(context.getString(R.string.txt_tax) + " # " + M.getGST(context), "") + "\n");

                data.append(pf.divider() + "\n");


                // With key_order_by off, only the order time is printed. With it on, the label is
                // cashier when M.getView matches RoleHelper.billcounter (ignoring case) and
                // salesman otherwise, followed by M.getWaitername.
                if (!M.getCustomPrint(M.key_order_by, context)) {
                    String orderBy = order_time;
                    data.append(pf.padLine2(orderBy, "") + "\n");
                } else {
                    String orderBy = "";
                    if (M.getView(context).equalsIgnoreCase(RoleHelper.billcounter)) {
                        orderBy = context.getString(R.string.txt_cashier) + " : " + M.getWaitername(context);

                    } else {
                        orderBy = context.getString(R.string.txt_salesman) + " : " + M.getWaitername(context);
                    }

                    // Normal paper fits the person and the time on one two-column row. Every other
                    // paper size splits them into two rows, so the time gets its own line.
                    if (M.getPapersize(context) == PrintFormat.normalsize) {
                        data.append(pf.padLine2(orderBy, order_time) + "\n");
                    } else {
                        data.append(pf.padLine2(orderBy, "") + "\n");
                        data.append(pf.padLine2(order_time, "") + "\n");
                    }
                }


                // Both the key_payment_type option and a non-blank pay_mode_text are required. An
                // order without pay_mode_text prints no payment line even when the option is on.
                if (M.getCustomPrint(M.key_payment_type, context)) {
                    if ((pay_mode_text != null) && (pay_mode_text.trim().length() > 0)) {
                        data.append(pf.padLine2(context.getString(R.string.payment_by) + " : " + pay_mode_text, "") + "\n");
                    }
                }

                // A display token wins when M.isAllowDT is true and display_token is present. If
                // that display_token is blank, nothing is printed, and the key_token branch below
                // is not tried either.
                if (M.isAllowDT(context) && jsonObject.has("display_token")) {
                    String token_no = jsonObject.getString("display_token");
                    if (token_no != null && token_no.trim().length() > 0) {
                        // Only device types below 5 get the $bigw$ wide markup. Other types
                        // receive the same token text as a plain padded line.
                        if (Globals.deviceType < 5) {
                            data.append("$bigw$ $al_center$");
                            data.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token_no, "") + " $big$\n");
                        } else {
                            data.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token_no, "") + "\n");
                        }
                        data.append(pf.divider() + "\n");
                    }
                } else {
                    // This fallback prints the token taken or derived at the top, and only when
                    // the key_token option is on.
                    if (M.getCustomPrint(M.key_token, context)) {
                        if (Globals.deviceType < 5) {
                            data.append("$bigw$ $al_center$");
                            data.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token, "") + " $big$\n");
                        } else {
                            data.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token, "") + "\n");
                        }

                        data.append(pf.divider() + "\n");
                    }
                }
                // The invoice line is appended without padLine2, so it is not padded to the column
                // layout the way the surrounding lines are.
                data.append(context.getString(R.string.invoice_no) + " # " + order_no + "\n");
                data.append(pf.divider() + "\n");

                // An empty cust_name skips the whole customer block, including its divider.
                if (cust_name != null && cust_name.length() > 0) {
                    data.append(pf.padLine2(
                            context.getString(R.string.txt_customer_name) + " " + cust_name, "") + "\n");
                    data.append(pf.divider() + "\n");
                }
                // The order comment prints only when the key_order_note option is on and the
                // comment is non-blank. A missing order_comment key leaves it empty, so nothing is
                // printed.
                if (M.getCustomPrint(M.key_order_note, context)) {
                    if (comment != null && comment.trim().length() > 0) {
                        data.append(pf.padLine2(comment, "") + "\n");
                        data.append(pf.divider() + "\n");
                    }
                }
                // The tax_no value is printed as-is on its own line. A present but empty string is
                // skipped the same way as a missing key.
                if (jsonObject.has("tax_no") && !jsonObject.getString("tax_no").isEmpty()) {
                    data.append(pf.padLine2(jsonObject.getString("tax_no"), "") + "\n");
                    data.append(pf.divider() + "\n");
                }
                // The transaction block depends on the key_transid option and on txn_id being
                // present.
                if (M.getCustomPrint(M.key_transid, context)) {
                    if (jsonObject != null && jsonObject.has("txn_id")) {
                        String txn_id = jsonObject.getString("txn_id");
                        // check tsys
                        try {
                            // txn_id may itself hold JSON. If it parses and its type is "tsys",
                            // TSYS.printTSYS supplies the text. If it parses with any other type,
                            // the raw JSON string is kept.
                            JSONObject txn = new JSONObject(txn_id);
                            if (txn.has("type") && txn.getString("type").equals("tsys")) {
                                txn_id = new TSYS(context).printTSYS(txn);
                            }
                            // Whatever text was chosen is appended exactly as returned, with no
                            // padding and no newline added before the divider that follows.
                            data.append(txn_id);
                        } catch (JSONException e) {
                            // A txn_id that is not valid JSON lands here and is printed as an
                            // ordinary padded line. The exception is caught locally, so the
                            // receipt build continues.
                            data.append(pf.padLine2(txn_id, "") + "\n");
                        }
                        data.append(pf.divider() + "\n");
                    }
                }

                // The normal paper size gets a four-column header with a rate column. Other sizes
                // pass an empty rate so the header still matches the item rows.
                if (M.getPapersize(context) == PrintFormat.normalsize)
                    data.append(pf.padLine1(context.getString(R.string.item),
                            context.getString(R.string.txt_qty),
                            context.getString(R.string.txt_rate), context.getString(R.string.txt_amount)) + "\n");
                else
                    data.append(pf.padLine1(context.getString(R.string.item),
                            context.getString(R.string.txt_qty), "", context.getString(R.string.txt_amount)) + "\n");

                data.append(pf.divider() + "\n");

                // totalItems counts printed item rows and totalQty sums their quantities. Two
                // printed rows with quantities 2 and 3 give Items:2 and Qty:5, and skipped rows
                // add nothing to either.
                long totalQty = 0;
                long totalItems = 0;

                for (int i = 0; i < orderArray.length(); i++) {
                    JSONObject jsonObjectInside = orderArray.getJSONObject(i);
                    // check cancelled Order
                    String ical_status = "";
                    if (jsonObjectInside.has("status")) {
                        ical_status = jsonObjectInside.getString("status");
                    }
                    boolean isprint_cancelledOrder = true;
                    // items with status 3 are left out unless the order status is 4
                    if ((ical_status == null || !ical_status.equals("4")) && order_status != null && ical_status != null
                            && !order_status.equals("4") && ical_status.equals("3")) {
                        isprint_cancelledOrder = false;
                    }
                    // Only when the flag is still true is the item printed and counted. A skipped
                    // item also drops its modifiers, discount, combo and package rows.
                    if (isprint_cancelledOrder) {
                        totalItems++;
                        String quantity = jsonObjectInside.getString("quantity");
                        // The quantity must be a whole number. A value such as "1.5" makes
                        // parseLong throw NumberFormatException, and the whole receipt fails with
                        // false.
                        long qty = Long.parseLong(quantity);
                        totalQty += qty;
                        String dishname = jsonObjectInside.getString("dishname");
                        String item_price = jsonObjectInside.getString("price");
                        String priceperdish = jsonObjectInside.getString("priceperdish");
                        // When M.isPriceWT is true, price_wt and priceperdish_wt replace the
                        // normal values whenever the keys exist, even if their values are blank.
                        if (M.isPriceWT(context)) {
                            if (jsonObjectInside.has("price_wt")) {
                                item_price = jsonObjectInside.getString("price_wt");
                            }
                            if (jsonObjectInside.has("priceperdish_wt")) {
                                priceperdish = jsonObjectInside.getString("priceperdish_wt");
                            }
                        }
                        // A positive weight gets the unit short name appended: weight "0.5" with
                        // unit "kg" gives "0.5kg" after the dish name. A weight of "0" or a blank
                        // weight leaves it empty, and a non-numeric weight throws.
                        String unit_weight = "";
                        if (jsonObjectInside.has("weight")) {
                            unit_weight = jsonObjectInside.getString("weight");
                            if (unit_weight != null && unit_weight.trim().length() > 0 && Double.parseDouble(unit_weight) > 0) {
                                unit_weight += jsonObjectInside.getString("unit_sort_name");
                            } else {
                                unit_weight = "";
                            }
                        }
                        // The item row has four columns: name with weight, quantity, per-dish rate
                        // and line amount. Both money columns pass through setFormat.
                        data.append((pf.padLine1(dishname + " " + unit_weight, quantity + "", pf.setFormat(priceperdish + ""), pf.setFormat(item_price + ""))) + "\n");
                        // pre_array takes precedence over prenm. Each entry becomes an indented
                        // "name-amount" row: name "Cheese" with amount "20" gives "    Cheese-"
                        // followed by setFormat("20").
                        if (jsonObjectInside.has("pre_array")) {
                            JSONArray preeArray = jsonObjectInside.getJSONArray("pre_array");
                            for (int j = 0; j < preeArray.length(); j++) {
                                JSONObject jsonObjectInside1 = preeArray.getJSONObject(j);
                                String ap = jsonObjectInside1.getString("amount");
                                if (M.isPriceWT(context)) {
                                    if (jsonObjectInside1.has("amount_wt")) {
                                        ap = jsonObjectInside1.getString("amount_wt");
                                    }
                                }
                                data.append(pf.padLine2("    " + jsonObjectInside1.getString("name") + "-" + pf.setFormat(ap), "   ") + "\n");
                            }
                        } else if (jsonObjectInside.has("prenm")) {
                            // Without pre_array, a non-empty prenm string is printed as one
                            // indented row.
                            String prenm = jsonObjectInside.getString("prenm");
                            if (prenm != null && prenm.length() > 0) {
                                data.append(pf.padLine1("    " + prenm, "", "", "") + "\n");
                            }
                        }
                        // The HSN comes from the order-level hsn_no, so when the key_hsn_no option
                        // is on, the same HSN row repeats under every printed item.
                        if (M.getCustomPrint(M.key_hsn_no, context) && hsn_no != null && hsn_no.trim().length() > 0) {
                            data.append(pf.padLine1(context.getString(R.string.txt_hsn) + hsn_no, "", "", "") + "\n");
                        }
                        // A per-item discount is shown only when it parses above zero, and it is
                        // printed raw in the last column without setFormat. A non-numeric value
                        // throws.
                        if (jsonObjectInside.has("discount")) {
                            String discount = jsonObjectInside.getString("discount");
                            if (discount != null && discount.trim().length() > 0) {
                                if (Double.parseDouble(discount) > 0) {
                                    data.append(pf.padLine1("    ", " ", " ", context.getString(R.string.txt_discount) + " " + discount) + "\n");
                                }
                            }
                        }

                        // A comma-separated combo is printed one piece per row: "Fries,Cola" gives
                        // two rows. The pieces are not trimmed, so "A, B" prints " B" with its
                        // leading space.
                        if (jsonObjectInside.has("combo")) {

                            String combo = jsonObjectInside.getString("combo");
                            if (combo != null && combo.length() > 0) {
                                // check multiple
                                if (combo.contains(",")) {
                                    String[] cars = combo.split(",");
                                    for (String s : cars) {
                                        data.append(pf.padLine1(s, "", "", "") + "\n");
                                    }
                                } else {
                                    data.append(pf.padLine1(combo, "", "", "") + "\n");
                                }
                            }
                        }
                        // package strings follow the same comma rule as combo: each
                        // comma-separated piece gets its own untrimmed row.
                        if (jsonObjectInside.has("package")) {
                            String package_item = jsonObjectInside.getString("package");
                            if (package_item != null && package_item.length() > 0) {
                                // check multiple
                                if (package_item.contains(",")) {
                                    String[] packgs = package_item.split(",");
                                    for (String s : packgs) {
                                        data.append(pf.padLine1(s, "", "", "") + "\n");
                                    }
                                } else {
                                    data.append(pf.padLine1(package_item, "", "", "") + "\n");
                                }
                            }
                        }

                    }

                }
                data.append(pf.divider() + "\n");
                // Summary row with Items on the left and Qty on the right, using the counters
                // filled by the loop above.
                data.append(pf.padLine2((context.getString(R.string.txt_items) + ":" + totalItems), context.getString(R.string.txt_qty) + ":" + totalQty) + "\n");

                data.append(pf.divider() + "\n");
                // The subtotal is printed from total_amt as received, without setFormat, unlike
                // most other amounts on the receipt.
                data.append(pf.padLine2(context.getString(R.string.txt_subtotal), total_amount) + "\n");
                if (jsonObject.has("discount")) {
                    // The order-level discount is a JSON string that must contain discount_amount.
                    // A non-JSON value or a missing key throws, and the method returns false.
                    String discountObjStr = jsonObject.getString("discount");

                    if (discountObjStr != null && discountObjStr.trim().length() > 0) {

                        JSONObject discountObj = new JSONObject(discountObjStr);

                        data.append(pf.padLine2(
                                context.getString(R.string.txt_discount),
                                pf.setFormat("" + discountObj
                                        .getString("discount_amount")))
                                + "\n");
                    }
                }
                // check redeem points
                if (redeem_points != null && redeem_points.trim().length() > 0) {
                    // redeem_points holds JSON with redeem_points, redeem_amount and
                    // points_per_one_currency. With points_per_one_currency "10", the note row
                    // reads "(10 Points=1)".
                    JSONObject redeemObj = new JSONObject(redeem_points);
                    data.append((pf.padLine2(context.getString(R.string.redeem_point) + "(" + redeemObj.getString("redeem_points") + ")", pf.setFormat(redeemObj.getString("redeem_amount")))) + "\n");
                    // The conversion note is wrapped in $small$ … $big$ only for device types
                    // below 5.
                    if (Globals.deviceType < 5) {

                        data.append("$small$" + pf.padLine2("(" + redeemObj.getString("points_per_one_currency") + " Points=1)", "  ") + "$big$\n");
                    } else {
                        data.append(pf.padLine2("(" + redeemObj.getString("points_per_one_currency") + " Points=1)", "  ") + "\n");

                    }
                }
                // TAX
                if (taxArray != null && taxArray.length() > 0) {
                    // Each tax entry prints as name, rate and value: tax_name "VAT", tax_per "5"
                    // and tax_value "2.50" give "VAT @5%" with "2.50" unformatted on the right.
                    for (int i = 0; i < taxArray.length(); i++) {
                        JSONObject jsonObj = taxArray.getJSONObject(i);
                        String tax_name = jsonObj.getString("tax_name");
                        String tax_per = jsonObj.getString("tax_per");
                        String tax_value = jsonObj.getString("tax_value");
                        data.append(pf.padLine2(tax_name + " @" + tax_per + "%", tax_value) + "\n");
                    }
                }

                if (jsonObject.has("service_charge")) {
                    String service_charge = jsonObject.getString("service_charge");
                    // The service charge line is printed whenever the value is non-blank, so "0"
                    // still prints. Packaging, by contrast, is shown only when above zero.
                    if (service_charge != null && service_charge.trim().length() > 0) {
                        data.append(pf.padLine2(
                                context.getString(R.string.service_charge),
                                pf.setFormat("" + service_charge))
                                + "\n");
                    }
                }
                // packaging charge
                if (packagingcharge != null && packagingcharge.trim().length() > 0) {
                    Double amt = Double.parseDouble(packagingcharge);
                    // Packaging is shown only for a positive value: "0" hides the line and "15"
                    // prints it. A non-numeric value throws.
                    if (amt > 0)
                        data.append(pf.padLine2(context.getString(R.string.txt_packaging_charge), pf.setFormat(packagingcharge)) + "\n");
                }
                //rounding
                if (roundingamount != null && Double.parseDouble(roundingamount) != 0) {
                    // Reached only with a non-zero rounding value, because zero was already turned
                    // into null when rounding_json was read.
                    data.append(pf.padLine2(
                            context.getString(R.string.cash_rounding),
                            pf.setFormat("" + roundingamount))
                            + "\n");
                }
                // tip
                if (jsonObject != null) {
                    if (jsonObject.has("tip")) {
                        // tip holds a JSON string. Its amount line appears only when tip_amount
                        // exists, and a non-JSON tip value throws.
                        JSONObject tipObject = new JSONObject(jsonObject.getString("tip"));
                        if (tipObject.has("tip_amount"))
                            data.append(pf.padLine2(context.getString(R.string.txt_tip), pf.setFormat(tipObject.getString("tip_amount"))) + "\n");
                    }

                }
                // The grand total uses padLine3. Device types below 5 wrap it in size markup
                // ($bighw$ on normal paper, bold $bigh$ otherwise), while other types get the
                // plain line.
                if (Globals.deviceType < 5) {
                    if (M.getPapersize(context) == PrintFormat.normalsize) {
                        data.append("$bighw$ $al_center$");
                        data.append(pf.padLine3(context.getString(R.string.txt_total), pf.setFormat(grand_total)) + " $big$ \n");
                    } else {
                        data.append("$bold$$bigh$ $al_center$");
                        data.append(pf.padLine3(context.getString(R.string.txt_total), pf.setFormat(grand_total)) + " $big$ $unbold$\n");
                    }
                } else {
                    data.append(pf.padLine3(context.getString(R.string.txt_total), pf.setFormat(grand_total)) + "\n");
                }
                if (order_status != null && order_status.trim().length() > 0) {
                    // An order_status of "4" adds the refund label right under the total. The same
                    // status also stops part_amt_due from printing further down.
                    if (order_status.equals("4")) {
                        data.append(pf.padLine3(context.getString(R.string.refund), "") + "\n\n");
                    }
                }

                // amount_due takes precedence over split_data. When both are present, the split
                // lines are not printed. Here the amount_due value is printed under the
                // amount_due label.
                if (jsonObject.has("amount_due")) {
                    // payment liability
                    String amountdue = jsonObject.getString("amount_due");
                    // The amount_due value is passed through setFormat here, unlike the share
                    // builders, which print it raw.
                    data.append(pf.padLine2(context.getString(R.string.amount_due), pf.setFormat(amountdue)) + "\n");
                } else if (jsonObject.has("split_data")) {
                    // Each split entry prints its amount followed by its payment type. An empty
                    // split_data array prints nothing.
                    JSONArray sdata = jsonObject.getJSONArray("split_data");
                    if (sdata != null && sdata.length() > 0) {
                        for (int i = 0; i < sdata.length(); i++) {
                            JSONObject jsonObjectInside = sdata.getJSONObject(i);

                            data.append(pf.padLine2(context.getString(R.string.txt_amount_paid), pf.setFormat(jsonObjectInside.getString("split_amount"))) + "\n");
                            // pay mode
                            if (jsonObjectInside.has("payment_mode_text")) {
                                String payment_type = jsonObjectInside.getString("payment_mode_text");
                                if (payment_type != null && payment_type.trim().length() > 0)
                                    data.append(pf.padLine2(context.getString(R.string.payment_type), payment_type) + "\n");
                                else
                                    data.append(pf.padLine2(context.getString(R.string.payment_type), jsonObjectInside.getString("payment_mode")) + "\n");
                            } else
                                data.append(pf.padLine2(context.getString(R.string.payment_type), jsonObjectInside.getString("payment_mode")) + "\n");
                        }
                    }
                }
                // Part payments are listed only when pay_mode is exactly "-2" and part_payment_amt
                // holds a JSON array string. Each element needs amount and payment_mode_text.
                if (pay_mode != null && pay_mode.equals("-2")) {
                    if (part_payment_amt != null && part_payment_amt.length() > 0) {
                        JSONArray partarray = new JSONArray(part_payment_amt);
                        for (int i = 0; i < partarray.length(); i++) {
                            JSONObject jsonObjectInside = partarray.getJSONObject(i);

                            data.append(pf.padLine2(context.getString(R.string.txt_amount_paid), pf.setFormat(jsonObjectInside.getString("amount"))) + "\n");
                            data.append(pf.padLine2(context.getString(R.string.payment_type), jsonObjectInside.getString("payment_mode_text")) + "\n");
                            // pay_mode_text ends up holding the last part payment's text. This is
                            // what the device type 5 branch later passes to lcdmessage.
                            pay_mode_text = jsonObjectInside.getString("payment_mode_text");
                        }
                        if (order_status == null) {
                            order_status = "";
                        }
                        // The remaining due is printed only with exactly one part payment and an
                        // order_status other than "4". Two part payments, for example, print no
                        // due line.
                        if (partarray.length() == 1) {
                            if (jsonObject.has("part_amt_due")) {

                                if (!order_status.equals("4")) {
                                    data.append(pf.padLine2(context.getString(R.string.amount_due), pf.setFormat(jsonObject.getString("part_amt_due"))) + "\n");
                                }
                            }
                        }
                    }
                }
                // Cash tendered and change are shown only when return_cash parses above zero: cash
                // "500" with return_cash "20" prints both lines, and return_cash "0" prints
                // neither.
                if (return_cash != null && return_cash.trim().length() > 0) {
                    Double amt = Double.parseDouble(return_cash);
                    if (amt > 0) {

                        data.append("\n");
                        data.append(pf.padLine2(context.getString(R.string.txt_cash), pf.setFormat(cash_amt)) + "\n");

                        data.append(pf.padLine2(context.getString(R.string.txt_change), pf.setFormat(return_cash)) + "\n");
                    }
                }
                data.append(pf.divider() + "\n");

                // An empty footer falls back to a thank-you line and a visit-again line. Otherwise
                // the footer text is printed as one padded block.
                if (M.getreceipt_footer(context).length() == 0) {
                    data.append(pf.padLine2(context.getString(R.string.txt_thanku) + "\n"
                                    + context.getString(R.string.txt_visitagain),
                            "") + "\n");
                } else {
                    data.append(pf.padLine2(M.getreceipt_footer(context), "") + "\n");
                }
                // The powered-by line has no trailing newline. Each device branch below appends
                // its own tail after it.
                data.append(context.getString(R.string.txt_powered_by) + " " + M.getfooterphone(context));
                // The logged text is captured before the device-specific feed, cut and drawer
                // tokens are appended, so those tokens never appear in the log.
                Log.d(TAG, "other data");
                Log.d(TAG, "" + data);
                // For device types below 5, feed, cut and drawer tokens are appended, and the full
                // marked-up text is handed to PrintActivity through an ACTION_SEND intent with
                // "internal" set to "1".
                if (Globals.deviceType < 5) {

                    data.append("\n\n$intro$$intro$$intro$$intro$$cutt$$intro$");
                    data.append("$drawer$");
                    data.append("$drawer2$");
                    Intent intent = new Intent(context, PrintActivity.class);
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, data.toString());
                    intent.putExtra("internal", "1");
                    intent.setType("text/plain");
                    context.startActivity(intent);
                } else if (Globals.deviceType == 5) {
                    // For device type 5, four newlines are added and the text goes to
                    // AidlUtil.printText with PrintFormat.sunmi_font. Then openDrawer, cuttpaper
                    // and lcdmessage are called in that order.
                    data.append("\n\n\n\n");
                    AidlUtil.getInstance().printText(data.toString(),
                            PrintFormat.sunmi_font, true, false);
                    AidlUtil.getInstance().openDrawer();
                    AidlUtil.getInstance().cuttpaper();
                    // The lcdmessage call receives the payment text (after any part-payment
                    // overwrite above) and the formatted grand total.
                    AidlUtil.getInstance().lcdmessage(pay_mode_text + "", "Total : " + pf.setFormat(grand_total));
                } else if (Globals.deviceType == 6) {
                    data.append("\n\n\n\n");
                }
            } catch (Exception e) {
                Log.d(TAG, "error:" + e.getMessage());
                return false;
            }
        }
        // Reached after the EPSON hand-off regardless of what that sequence does, and after any
        // completed build, including device types with no dispatch branch.
        return true;
    }

    // for share appointment receipt
    public boolean shareonwhatsappAppointment(String phone, String status, String contactname, String date) {

        // Builds an appointment message for WhatsApp. It returns false without logging on a date
        // parse error, and logs and returns false on any other exception.
        try {
            //Create your date formater for the first format
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            // convert string tp date object
            Date myDate = sdf1.parse(date);

            // then create other date fomar and convert date to string

            SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm a EEE dd, MMM yyyy");
            // Convert your date now to whatever format you want.
            String convertedDate = sdf2.format(myDate);
            Log.d(TAG, convertedDate);

            String shareMessage = "";
            // The status "booked" selects the thank-you wording; any other value selects the
            // scheduled wording. A null status throws, and the method returns false.
            if (status.equals("booked")) {
                shareMessage = "Hello " + contactname + "," + "\n" +
                        "Thank you for booking your appointment with " + M.getBrandName(context) +
                        ".Your appointment is schedule at " + convertedDate + "." +
                        "\nPlease feel free to reach us.";
            } else {
                shareMessage = "Hello " + contactname + "," + "\n" +
                        "You have scheduled appointment at " + M.getBrandName(context) + "  : " + convertedDate + "\n" +
                        "Thank you";
            }

            // Every plus sign is removed from the number, while spaces and dashes are kept as
            // given.
            phone = phone.replaceAll("\\+", "");

            // The message is URL-encoded as UTF-8 so that newlines and punctuation survive in the
            // text parameter. The number is inserted unencoded.
            String url = "https://api.whatsapp.com/send?phone=" + phone + "&text=" + URLEncoder.encode(shareMessage, "utf-8");
            Intent whatsappIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // An ACTION_VIEW intent with this URL hands the message to whatever app or browser
            // resolves it. If nothing resolves it, the exception is caught and the method returns
            // false.
            context.startActivity(whatsappIntent);

        } catch (ParseException ex) {
            return false;
        } catch (Exception e) {
            Log.d(TAG, "error:" + e.getMessage());
            return false;
        }
        return true;
    }

    // send onlu formated data to share whatsapp
    public boolean shareonwhatsapp(String phone) {
        // When M.isWAFullBill is true, the full bill is sent by delegating to shareWAfullbill.
        // Otherwise only a short templated message is sent.
        if (M.isWAFullBill(context)) {
            return shareWAfullbill(phone);
        } else {
            StringBuilder data = new StringBuilder();


            try {
                // Only order_no and grand_total are required here. A missing key throws, and the
                // method returns false.
                String order_no = jsonObject.getString("order_no");
                String grand_total = jsonObject.getString("grand_total");
                String tokennumber = "";
                // A non-blank display token is tacked onto the order number: order "A-17" with
                // display token "5" becomes "A-17, Token:5", assuming the token label resource is
                // "Token".
                if (M.isAllowDT(context) && jsonObject.has("display_token")) {
                    String token_no = jsonObject.getString("display_token");
                    if (token_no != null && token_no.trim().length() > 0) {
                        tokennumber = ", " + context.getResources().getString(R.string.txt_token) + ":" + token_no;
                    }
                }
                order_no += tokennumber;

                String redeem_points = null;
                if (jsonObject.has("redeem_points")) {
                    // The redeem_points value is JSON, and only its inner redeem_points figure is
                    // kept. Zero, negative or blank becomes null: "0" selects the plain template
                    // and "12.5" selects the loyalty template.
                    redeem_points = jsonObject.getString("redeem_points");
                    JSONObject redeemObj = new JSONObject(redeem_points);
                    redeem_points = redeemObj.getString("redeem_points");
                    if (redeem_points != null && redeem_points.trim().length() > 0) {
                        if (!(Double.parseDouble(redeem_points) > 0)) {
                            redeem_points = null;
                        }
                    } else {
                        redeem_points = null;
                    }
                }

                // The loyalty template is used only with positive points. Its {{loyalty_points}}
                // placeholder is filled before the shared placeholders below.
                String str = AppConst.sendBillFormat;
                if (redeem_points != null) {
                    str = AppConst.sendBillFormat_loyalty;
                    str = str.replace("{{loyalty_points}}", redeem_points);
                }

                // String.replace substitutes every occurrence of each placeholder literally. A
                // placeholder missing from the template is simply left out, and the grand total
                // goes in raw, without setFormat.
                String shareMessage = str.replace("{{brandname}}", M.getBrandName(context)).replace("{{order_no}}", order_no).replace("{{amount}}", grand_total);

                phone = phone.replaceAll("\\+", "");

                // The message is URL-encoded as UTF-8, as in shareWAfullbill, so reserved
                // characters such as & or # survive in the text query parameter.
                String url = "https://api.whatsapp.com/send?phone=" + phone + "&text=" + URLEncoder.encode(shareMessage, "utf-8");
                Intent whatsappIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(whatsappIntent);


            } catch (Exception e) {
                Log.d(TAG, "error:" + e.getMessage());
                return false;
            }
            return true;
        }
    }

    // send full bill to whatsapp
    public boolean shareWAfullbill(String phone) {
        // Builds the full bill as plain padded text for WhatsApp. It uses no device markup, so the
        // same layout is produced whatever the device type.
        StringBuilder data = new StringBuilder();
        try {

            // Besides the keys the print receipt needs, token and order_type must also be present
            // here. Without them getString throws and the method returns false; no token is
            // derived from order_no in this method.
            String order_time = jsonObject.getString("order_time");
            String cust_name = jsonObject.getString("cust_name");
            String cust_phone = null;
            if (jsonObject.has("cust_phone"))
                cust_phone = jsonObject.getString("cust_phone");
            String order_no = jsonObject.getString("order_no");
            String token = jsonObject.getString("token");
            String ordertype = jsonObject.getString("order_type");
            String total_amount = jsonObject.getString("total_amt");
            String grand_total = jsonObject.getString("grand_total");

            String pay_mode_text = "";
            if (jsonObject.has("pay_mode_text"))
                pay_mode_text = jsonObject.getString("pay_mode_text");


            String pay_mode = null;
            if (jsonObject.has("pay_mode"))
                pay_mode = jsonObject.getString("pay_mode");
            String cash_amt = jsonObject.getString("cash");
            String return_cash = jsonObject.getString("return_cash");
            JSONArray taxArray = null;
            if (jsonObject.has("taxes")) {
                taxArray = jsonObject.getJSONArray("taxes");
            }
            JSONArray orderArray = jsonObject.getJSONArray("order");
            String part_payment_amt = null;
            String packagingcharge = null;
            String order_status = "";
            String roundingamount = null;
            String redeem_points = null;
            String channel_no = null;
            String hsn_no = null;

            if (jsonObject.has("pack_charge")) {
                packagingcharge = jsonObject.getString("pack_charge");
            }
            if (jsonObject.has("order_status")) {
                order_status = jsonObject.getString("order_status");
            }
            if (jsonObject.has("part_payment_amt")) {
                part_payment_amt = jsonObject.getString("part_payment_amt");
            }
            if (jsonObject.has("rounding_json")) {
                // Same rounding rule as the print receipt: a zero result becomes null so that no
                // rounding line is printed.
                roundingamount = roundHelper.extractRoundJSON(jsonObject.getString("rounding_json"));

                if (roundingamount != null) {
                    if (Double.parseDouble(roundingamount) == 0) {
                        roundingamount = null;
                    }
                }
            }
            if (jsonObject.has("redeem_points")) {
                redeem_points = jsonObject.getString("redeem_points");
            }
            if (jsonObject.has("channel_no")) {
                channel_no = jsonObject.getString("channel_no");
            }

            if (jsonObject.has("hsn_no")) {
                hsn_no = jsonObject.getString("hsn_no");
            }
            // top
            data.append(pf.padLine2(M.getBrandName(context), "\n"));
            data.append(pf.padLine2(M.getRestName(context), "") + "\n");

            data.append(pf.padLine2(M.getRestAddress(context), "") + "\n");
            data.append(pf.padLine2(context.getString(R.string.txt_phone) + ": " + M.getRestPhoneNumber(context), "") + "\n");

            if (M.getGST(context) != null && M.getGST(context).trim().length() > 0)
                data.append(pf.padLine2(context.getString(R.string.txt_tax) + " # " + M.getGST(context), "") + "\n");

            data.append(pf.divider() + "\n");
            // info
            String label_order_by = context.getString(R.string.txt_order_by);

            if (M.getType(context).equals("2") || M.getType(context).equals("4")) {
                label_order_by = context.getString(R.string.txt_salesman);
            }
            if (M.getPapersize(context) == PrintFormat.normalsize) {
                data.append(pf.padLine2(label_order_by + " : " + M.getWaitername(context), order_time) + "\n");
            } else {
                data.append(pf.padLine2(label_order_by + " : " + M.getWaitername(context), "") + "\n");
                data.append(pf.padLine2(order_time, "") + "\n");
            }
            // The invoice line uses " No " between label and number, where the print receipt uses
            // " # ".
            data.append(context.getString(R.string.invoice_no) + " No " + order_no + "\n");
            data.append(pf.divider() + "\n");
            // With a channel number, that number and the payment text share one row, and the
            // unpaid check below is skipped, so the payment text shows even for unpaid channel
            // orders.
            if (channel_no != null && channel_no.length() > 0) {
                data.append(pf.padLine2(context.getString(R.string.channel_order_no) + " # " + channel_no, pay_mode_text) + "\n");
                data.append(pf.divider() + "\n");
            } else {
                // payment mode is hidden for unpaid orders
                if ((pay_mode_text != null) && (pay_mode_text.trim().length() > 0)) {
                    boolean isView_paymode_text = true;
                    // Only the exact lowercase value "unpaid" hides the payment line. A missing
                    // payment_status key leaves it visible.
                    if (jsonObject.has("payment_status")) {
                        String payment_status = jsonObject.getString("payment_status");
                        if (payment_status.equals("unpaid")) {
                            isView_paymode_text = false;
                        }
                    }
                    if (isView_paymode_text) {
                        data.append(pf.padLine2(context.getString(R.string.payment_by) + " : " + pay_mode_text, "") + "\n");
                    }
                }
            }
            // Same display-token choice as the print receipt. In the fallback branch, however, the
            // stored token is always printed, with no key_token check.
            if (M.isAllowDT(context) && jsonObject.has("display_token")) {
                String token_no = jsonObject.getString("display_token");
                if (token_no != null && token_no.trim().length() > 0) {
                    data.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token_no, "") + "\n");
                }

            } else {
                data.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token, "") + "\n");
            }

            data.append(pf.divider() + "\n");

            if (cust_name != null && cust_name.length() > 0) {
                // A tab separates label and value. Customer phone appears only together with a
                // non-empty customer name.
                data.append(pf.padLine2(context.getString(R.string.txt_customer_name) + "\t" + cust_name, "") + "\n");
                if (cust_phone != null && cust_phone.trim().length() > 0) {
                    data.append(pf.padLine2(context.getString(R.string.txt_customer_phone) + "\t" + cust_phone, "") + "\n");
                }
                data.append(pf.divider() + "\n");
            }
            if (jsonObject.has("tax_no") && !jsonObject.getString("tax_no").isEmpty()) {
                data.append(pf.padLine2(jsonObject.getString("tax_no"), "") + "\n");
                data.append(pf.divider() + "\n");
            }
            // txn_id is printed raw as one padded line, even when it holds JSON. No TSYS
            // formatting is applied in this builder.
            if (jsonObject.has("txn_id")) {
                data.append(pf.padLine2(jsonObject.getString("txn_id"), "") + "\n");
                data.append(pf.divider() + "\n");
            }
            // The header always has an empty rate column, whatever the paper size, matching the
            // item rows below, which also leave the rate empty.
            data.append(pf.padLine1(context.getString(R.string.item),
                    context.getString(R.string.txt_qty),
                    "", context.getString(R.string.txt_amount)) + "\n");
            data.append(pf.divider() + "\n");

            long totalQty = 0;
            long totalItems = 0;
            for (int i = 0; i < orderArray.length(); i++) {
                JSONObject jsonObjectInside = orderArray.getJSONObject(i);

                // check cancelled Order
                String ical_status = "";
                if (jsonObjectInside.has("status")) {
                    ical_status = jsonObjectInside.getString("status");
                }
                // Same skip rule and counters as the print receipt, so Items and Qty agree between
                // the printed and shared versions.
                boolean isprint_cancelledOrder = true;
                // items with status 3 are left out unless the order status is 4
                if ((ical_status == null || !ical_status.equals("4")) && order_status != null && ical_status != null
                        && !order_status.equals("4") && ical_status.equals("3")) {
                    isprint_cancelledOrder = false;
                }
                if (isprint_cancelledOrder) {
                    totalItems++;
                    String quantity = jsonObjectInside.getString("quantity");
                    long qty = Long.parseLong(quantity);
                    totalQty += qty;
                    String dishname = jsonObjectInside.getString("dishname");
                    String item_price = jsonObjectInside.getString("price");

                    // Unlike the print receipt, price_wt replaces the price only when it is
                    // non-blank. An empty price_wt keeps the price value.
                    if (M.isPriceWT(context)) {
                        if (jsonObjectInside.has("price_wt")) {
                            String wt = jsonObjectInside.getString("price_wt");
                            if (wt.trim().length() > 0) {
                                item_price = jsonObjectInside.getString("price_wt");
                            }
                        }
                    }

                    // weight
                    String unit_weight = "";
                    if (jsonObjectInside.has("weight")) {
                        unit_weight = jsonObjectInside.getString("weight");
                        if (unit_weight != null && unit_weight.trim().length() > 0 && Double.parseDouble(unit_weight) > 0) {
                            unit_weight += jsonObjectInside.getString("unit_sort_name");
                        } else {
                            unit_weight = "";
                        }
                    }
                    data.append((pf.padLine1(dishname + " " + unit_weight, quantity + "", "", pf.setFormat(item_price + ""))) + "\n");
                    if (jsonObjectInside.has("pre_array")) {
                        JSONArray preeArray = jsonObjectInside.getJSONArray("pre_array");
                        for (int j = 0; j < preeArray.length(); j++) {
                            JSONObject jsonObjectInside1 = preeArray.getJSONObject(j);
                            String ap = jsonObjectInside1.getString("amount");
                            if (M.isPriceWT(context)) {
                                if (jsonObjectInside1.has("amount_wt")) {
                                    ap = jsonObjectInside1.getString("amount_wt");
                                }
                            }
                            data.append(pf.padLine2("    " + jsonObjectInside1.getString("name") + "-" + pf.setFormat(ap), "   ") + "\n");
                        }
                    } else if (jsonObjectInside.has("prenm")) {
                        String prenm = jsonObjectInside.getString("prenm");
                        if (prenm != null && prenm.length() > 0) {
                            data.append(pf.padLine1("    " + prenm, "", "", "") + "\n");
                        }
                    }

                    // Here too the order-level hsn_no repeats under every printed item when the
                    // key_hsn_no option is on.
                    if (M.getCustomPrint(M.key_hsn_no, context) && hsn_no != null && hsn_no.trim().length() > 0) {
                        data.append(pf.padLine1(context.getString(R.string.txt_hsn) + hsn_no, "", "", "") + "\n");
                    }
                    if (jsonObjectInside.has("discount")) {
                        String discount = jsonObjectInside.getString("discount");
                        if (discount != null && discount.trim().length() > 0) {
                            if (Double.parseDouble(discount) > 0) {
                                data.append(pf.padLine1("    ", " ", " ", context.getString(R.string.txt_discount) + " " + discount) + "\n");
                            }
                        }
                    }
                    // Same comma rule as the print receipt: each comma-separated piece gets its
                    // own untrimmed row.
                    if (jsonObjectInside.has("combo")) {
                        String combo = jsonObjectInside.getString("combo");
                        if (combo != null && combo.length() > 0) {
                            // check multiple
                            if (combo.contains(",")) {
                                String[] cars = combo.split(",");
                                for (String s : cars) {
                                    data.append(pf.padLine1(s, "", "", "") + "\n");
                                }
                            } else {
                                data.append(pf.padLine1(combo, "", "", "") + "\n");
                            }

                        }
                    }
                    if (jsonObjectInside.has("package")) {
                        String package_item = jsonObjectInside.getString("package");
                        if (package_item != null && package_item.length() > 0) {
                            // check multiple
                            if (package_item.contains(",")) {
                                String[] packgs = package_item.split(",");
                                for (String s : packgs) {
                                    data.append(pf.padLine1(s, "", "", "") + "\n");
                                }
                            } else {
                                data.append(pf.padLine1(package_item, "", "", "") + "\n");
                            }

                        }
                    }
                }
            }
            data.append(pf.divider() + "\n");
            data.append(pf.padLine2((context.getString(R.string.txt_items) + ":" + totalItems), context.getString(R.string.txt_qty) + ":" + totalQty) + "\n");
            data.append(pf.divider() + "\n");

            data.append(pf.padLine2(context.getString(R.string.txt_subtotal), total_amount) + "\n");

            // discounts
            if (jsonObject.has("discount")) {
                String discountObjStr = jsonObject.getString("discount");

                if (discountObjStr != null && discountObjStr.trim().length() > 0) {
                    JSONObject discountObj = new JSONObject(discountObjStr);
                    data.append(pf.padLine2(
                            context.getString(R.string.txt_discount),
                            pf.setFormat("" + discountObj.getString("discount_amount")))
                            + "\n");
                }
            }
            // check redeem points
            if (redeem_points != null && redeem_points.trim().length() > 0) {
                // Same redeem JSON as the print receipt, but the conversion note has no size
                // markup because this text never reaches a printer.
                JSONObject redeemObj = new JSONObject(redeem_points);
                data.append((pf.padLine2(context.getString(R.string.redeem_point) + "(" + redeemObj.getString("redeem_points") + ")", pf.setFormat(redeemObj.getString("redeem_amount")))) + "\n");
                data.append(pf.padLine2("(" + redeemObj.getString("points_per_one_currency") + " Points=1)", "  ") + "\n");
            }
            // TAX
            if (taxArray != null && taxArray.length() > 0) {
                for (int i = 0; i < taxArray.length(); i++) {
                    JSONObject jsonObj = taxArray.getJSONObject(i);
                    String tax_name = jsonObj.getString("tax_name");
                    String tax_per = jsonObj.getString("tax_per");
                    String tax_value = jsonObj.getString("tax_value");
                    data.append(pf.padLine2(tax_name + " @" + tax_per + "%", tax_value) + "\n");
                }
            }


            if (jsonObject.has("service_charge")) {
                String service_charge = jsonObject.getString("service_charge");
                if (service_charge != null && service_charge.trim().length() > 0) {
                    data.append(pf.padLine2(
                            context.getString(R.string.service_charge),
                            pf.setFormat("" + service_charge))
                            + "\n");
                }
            }
            // Packaging is shown only when positive. The service charge above prints for any
            // non-blank value.
            if (packagingcharge != null && packagingcharge.trim().length() > 0) {
                Double amt = Double.parseDouble(packagingcharge);
                if (amt > 0) {
                    data.append(pf.padLine2(context.getString(R.string.txt_packaging_charge), pf.setFormat(packagingcharge)) + "\n");
                }
            }
            //rounding
            if (roundingamount != null && Double.parseDouble(roundingamount) != 0) {
                data.append(pf.padLine2(
                        context.getString(R.string.cash_rounding),
                        pf.setFormat("" + roundingamount))
                        + "\n");
            }
            // tip
            if (jsonObject != null) {
                if (jsonObject.has("tip")) {
                    JSONObject tipObject = new JSONObject(jsonObject.getString("tip"));
                    if (tipObject.has("tip_amount"))
                        data.append(pf.padLine2(context.getString(R.string.txt_tip), pf.setFormat(tipObject.getString("tip_amount"))) + "\n");
                }

            }
            // The total is a plain two-column line followed by a blank line, rather than the
            // padLine3 row the printer path uses.
            data.append(pf.padLine2(context.getString(R.string.txt_total), pf.setFormat(grand_total)) + "\n\n");

            // cancelled order
            if (order_status != null && order_status.trim().length() > 0) {
                if (order_status.equals("4")) {
                    data.append(pf.padLine3(context.getString(R.string.refund), "") + "\n\n");
                }
            }

            if (jsonObject.has("amount_due")) {
                // payment liability
                String amountdue = jsonObject.getString("amount_due");
                // Here the amount due is printed raw, without setFormat, and it still takes
                // precedence over split_data.
                data.append(pf.padLine2(context.getString(R.string.amount_due), amountdue) + "\n");
            } else if (jsonObject.has("split_data")) {
                JSONArray sdata = jsonObject.getJSONArray("split_data");
                if (sdata != null && sdata.length() > 0) {
                    for (int i = 0; i < sdata.length(); i++) {
                        JSONObject jsonObjectInside = sdata.getJSONObject(i);

                        // Split rows print the amount raw and always use payment_mode.
                        // payment_mode_text is not consulted in this builder.
                        data.append(pf.padLine2(context.getString(R.string.txt_amount_paid), jsonObjectInside.getString("split_amount")) + "\n");
                        // pay mode
                        data.append(pf.padLine2(context.getString(R.string.payment_type), jsonObjectInside.getString("payment_mode")) + "\n");
                    }
                }
            }
            // Unlike the print receipt, part_amt_due is printed for any number of part payments,
            // as long as order_status is not "4". pay_mode_text is not overwritten here.
            if (pay_mode != null && pay_mode.equals("-2")) {
                if (part_payment_amt != null && part_payment_amt.length() > 0) {
                    JSONArray partarray = new JSONArray(part_payment_amt);
                    for (int i = 0; i < partarray.length(); i++) {
                        JSONObject jsonObjectInside = partarray.getJSONObject(i);

                        data.append(pf.padLine2(context.getString(R.string.txt_amount_paid), pf.setFormat(jsonObjectInside.getString("amount"))) + "\n");
                        data.append(pf.padLine2(context.getString(R.string.payment_type), jsonObjectInside.getString("payment_mode_text")) + "\n");
                    }
                    if (order_status == null) {
                        order_status = "";
                    }
                    if (jsonObject.has("part_amt_due")) {
                        if (!order_status.equals("4")) {
                            data.append(pf.padLine2(context.getString(R.string.amount_due), pf.setFormat(jsonObject.getString("part_amt_due"))) + "\n");
                        }
                    }
                }
            }

            // Cash and change print whenever both strings are non-blank, so a return_cash of "0"
            // still produces both lines. The print receipt, by contrast, needs change above zero.
            if (cash_amt != null && return_cash != null) {
                if (cash_amt.trim().length() > 0 && return_cash.trim().length() > 0) {
                    data.append(pf.padLine2(context.getString(R.string.txt_cash), pf.setFormat(cash_amt) + "   ") + "\n");
                    data.append(pf.padLine2(context.getString(R.string.txt_change), pf.setFormat(return_cash) + "   ") + "\n");
                }
            }


            // delivery add
            if (jsonObject.has("cust_address")) {
                String add = jsonObject.getString("cust_address");
                if (add != null && add.trim().length() > 0) {
                    data.append(context.getString(R.string.delivery_address) + "\n");
                    data.append(add + "\n");
                }
            }

            data.append(pf.divider() + "\n");


            // footer
            if (M.getreceipt_footer(context).length() == 0) {
                data.append(pf.padLine2(context.getString(R.string.txt_thanku) + "\n"
                                + context.getString(R.string.txt_visitagain),
                        "") + "\n");
            } else {
                data.append(pf.padLine2(M.getreceipt_footer(context), "") + "\n");
            }
            // Unlike the print receipt, the powered-by line goes through padLine2 and is the last
            // thing in the message.
            data.append(pf.padLine2(context.getString(R.string.txt_powered_by) + " " + M.getfooterphone(context), ""));

            Log.d(TAG, "other data");
            Log.d(TAG, "" + data);


            // This inner try covers only encoding and launching, so a failure to start the intent
            // is also logged and returns false.
            try {
                // The whole bill is URL-encoded as UTF-8, so newlines become %0A and spaces become
                // "+", keeping the layout inside the single text parameter.
                String shareMessage = URLEncoder.encode(String.valueOf(data), "utf-8");
                phone = phone.replaceAll("\\+", "");
                String url = "https://api.whatsapp.com/send?phone=" + phone + "&text=" + shareMessage;
                Intent whatsappIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(whatsappIntent);

            } catch (Exception e) {
                Log.d(TAG, "error:" + e.getMessage());
                return false;
            }
        } catch (Exception e) {
            Log.d(TAG, "error:" + e.getMessage());
            return false;
        }
        return true;
    }

    // share full bill
    public boolean share() {
        // Builds the same full bill as shareWAfullbill and offers it to any app that accepts plain
        // text through the system chooser.
        StringBuilder data = new StringBuilder();
        try {

            // The required keys are the same as in shareWAfullbill: a missing token or order_type
            // makes getString throw, and the method returns false.
            String order_time = jsonObject.getString("order_time");
            String cust_name = jsonObject.getString("cust_name");
            String cust_phone = null;
            if (jsonObject.has("cust_phone"))
                cust_phone = jsonObject.getString("cust_phone");
            String order_no = jsonObject.getString("order_no");
            String token = jsonObject.getString("token");
            String ordertype = jsonObject.getString("order_type");
            String total_amount = jsonObject.getString("total_amt");
            String grand_total = jsonObject.getString("grand_total");

            String pay_mode_text = "";
            if (jsonObject.has("pay_mode_text"))
                pay_mode_text = jsonObject.getString("pay_mode_text");


            String pay_mode = null;
            if (jsonObject.has("pay_mode"))
                pay_mode = jsonObject.getString("pay_mode");
            String cash_amt = jsonObject.getString("cash");
            String return_cash = jsonObject.getString("return_cash");
            JSONArray taxArray = null;
            if (jsonObject.has("taxes")) {
                taxArray = jsonObject.getJSONArray("taxes");
            }
            JSONArray orderArray = jsonObject.getJSONArray("order");
            String part_payment_amt = null;
            String packagingcharge = null;
            String order_status = "";
            String roundingamount = null;
            String redeem_points = null;
            // There is no order-level hsn_no here. HSN values are read per item inside the loop
            // instead.
            String channel_no = null;

            if (jsonObject.has("pack_charge")) {
                packagingcharge = jsonObject.getString("pack_charge");
            }
            if (jsonObject.has("order_status")) {
                order_status = jsonObject.getString("order_status");
            }
            if (jsonObject.has("part_payment_amt")) {
                part_payment_amt = jsonObject.getString("part_payment_amt");
            }
            if (jsonObject.has("rounding_json")) {
                roundingamount = roundHelper.extractRoundJSON(jsonObject.getString("rounding_json"));

                if (roundingamount != null) {
                    if (Double.parseDouble(roundingamount) == 0) {
                        roundingamount = null;
                    }
                }
            }
            if (jsonObject.has("redeem_points")) {
                redeem_points = jsonObject.getString("redeem_points");
            }
            if (jsonObject.has("channel_no")) {
                channel_no = jsonObject.getString("channel_no");
            }

            // top
            data.append(pf.padLine2(M.getBrandName(context), "\n"));
            data.append(pf.padLine2(M.getRestName(context), "") + "\n");

            data.append(pf.padLine2(M.getRestAddress(context), "") + "\n");
            data.append(pf.padLine2(context.getString(R.string.txt_phone) + ": " + M.getRestPhoneNumber(context), "") + "\n");

            if (M.getGST(context) != null && M.getGST(context).trim().length() > 0)
                data.append(pf.padLine2(context.getString(R.string.txt_tax) + " # " + M.getGST(context), "") + "\n");

            data.append(pf.divider() + "\n");
            // info
            String label_order_by = context.getString(R.string.txt_order_by);

            if (M.getType(context).equals("2") || M.getType(context).equals("4")) {
                label_order_by = context.getString(R.string.txt_salesman);
            }
            if (M.getPapersize(context) == PrintFormat.normalsize) {
                data.append(pf.padLine2(label_order_by + " : " + M.getWaitername(context), order_time) + "\n");
            } else {
                data.append(pf.padLine2(label_order_by + " : " + M.getWaitername(context), "") + "\n");
                data.append(pf.padLine2(order_time, "") + "\n");
            }
            data.append(context.getString(R.string.invoice_no) + " No " + order_no + "\n");
            data.append(pf.divider() + "\n");
            // With a channel number, the payment text shares its row. Without one, any non-blank
            // payment text prints, because this builder has no payment_status check.
            if (channel_no != null && channel_no.length() > 0) {
                data.append(pf.padLine2(context.getString(R.string.channel_order_no) + " # " + channel_no, pay_mode_text) + "\n");
                data.append(pf.divider() + "\n");
            } else {
                if ((pay_mode_text != null) && (pay_mode_text.trim().length() > 0))
                    data.append(pf.padLine2(context.getString(R.string.payment_by) + " : " + pay_mode_text, "") + "\n");
            }
            // Same token choice as shareWAfullbill: a non-blank display token when allowed and
            // present, otherwise the stored token with no option check.
            if (M.isAllowDT(context) && jsonObject.has("display_token")) {
                String token_no = jsonObject.getString("display_token");
                if (token_no != null && token_no.trim().length() > 0) {
                    data.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token_no, "") + "\n");
                }

            } else {
                data.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token, "") + "\n");
            }

            data.append(pf.divider() + "\n");

            if (cust_name != null && cust_name.length() > 0) {
                data.append(pf.padLine2(context.getString(R.string.txt_customer_name) + "\t" + cust_name, "") + "\n");
                if (cust_phone != null && cust_phone.trim().length() > 0) {
                    data.append(pf.padLine2(context.getString(R.string.txt_customer_phone) + "\t" + cust_phone, "") + "\n");
                }
                data.append(pf.divider() + "\n");
            }
            if (jsonObject.has("tax_no") && !jsonObject.getString("tax_no").isEmpty()) {
                data.append(pf.padLine2(jsonObject.getString("tax_no"), "") + "\n");
                data.append(pf.divider() + "\n");
            }
            if (jsonObject.has("txn_id")) {
                data.append(pf.padLine2(jsonObject.getString("txn_id"), "") + "\n");
                data.append(pf.divider() + "\n");
            }
            data.append(pf.padLine1(context.getString(R.string.item),
                    context.getString(R.string.txt_qty),
                    "", context.getString(R.string.txt_amount)) + "\n");
            data.append(pf.divider() + "\n");

            long totalQty = 0;
            long totalItems = 0;
            // hsnno is declared outside the loop and cleared for each item, so an item without its
            // own hsn_no prints no HSN line.
            String hsnno = null;
            for (int i = 0; i < orderArray.length(); i++) {
                JSONObject jsonObjectInside = orderArray.getJSONObject(i);

                // check cancelled Order
                String ical_status = "";
                if (jsonObjectInside.has("status")) {
                    ical_status = jsonObjectInside.getString("status");
                }
                // Same status-3 skip rule and counters as the other two builders.
                boolean isprint_cancelledOrder = true;
                // items with status 3 are left out unless the order status is 4
                if ((ical_status == null || !ical_status.equals("4")) && order_status != null && ical_status != null
                        && !order_status.equals("4") && ical_status.equals("3")) {
                    isprint_cancelledOrder = false;
                }
                if (isprint_cancelledOrder) {
                    totalItems++;
                    String quantity = jsonObjectInside.getString("quantity");
                    long qty = Long.parseLong(quantity);
                    totalQty += qty;
                    String dishname = jsonObjectInside.getString("dishname");
                    String item_price = jsonObjectInside.getString("price");

                    // price_wt replaces the price only when non-blank, the same as in
                    // shareWAfullbill.
                    if (M.isPriceWT(context)) {
                        if (jsonObjectInside.has("price_wt")) {
                            String wt = jsonObjectInside.getString("price_wt");
                            if (wt.trim().length() > 0) {
                                item_price = jsonObjectInside.getString("price_wt");
                            }
                        }
                    }

                    // weight
                    String unit_weight = "";
                    if (jsonObjectInside.has("weight")) {
                        unit_weight = jsonObjectInside.getString("weight");
                        if (unit_weight != null && unit_weight.trim().length() > 0 && Double.parseDouble(unit_weight) > 0) {
                            unit_weight += jsonObjectInside.getString("unit_sort_name");
                        } else {
                            unit_weight = "";
                        }
                    }
                    data.append((pf.padLine1(dishname + " " + unit_weight, quantity + "", "", pf.setFormat(item_price + ""))) + "\n");
                    if (jsonObjectInside.has("pre_array")) {
                        JSONArray preeArray = jsonObjectInside.getJSONArray("pre_array");
                        for (int j = 0; j < preeArray.length(); j++) {
                            JSONObject jsonObjectInside1 = preeArray.getJSONObject(j);
                            String ap = jsonObjectInside1.getString("amount");
                            if (M.isPriceWT(context)) {
                                if (jsonObjectInside1.has("amount_wt")) {
                                    ap = jsonObjectInside1.getString("amount_wt");
                                }
                            }
                            data.append(pf.padLine2("    " + jsonObjectInside1.getString("name") + "-" + pf.setFormat(ap), "   ") + "\n");
                        }
                    } else if (jsonObjectInside.has("prenm")) {
                        String prenm = jsonObjectInside.getString("prenm");
                        if (prenm != null && prenm.length() > 0) {
                            data.append(pf.padLine1("    " + prenm, "", "", "") + "\n");
                        }
                    }

                    // HSN is read from each item, so different items can show different codes. The
                    // key_hsn_no option still gates every HSN row.
                    hsnno = null;
                    if (jsonObjectInside.has("hsn_no")) {
                        hsnno = jsonObjectInside.getString("hsn_no");
                    }
                    if (M.getCustomPrint(M.key_hsn_no, context) && hsnno != null && hsnno.trim().length() > 0) {
                        data.append(pf.padLine1(context.getString(R.string.txt_hsn) + hsnno, "", "", "") + "\n");
                    }
                    if (jsonObjectInside.has("discount")) {
                        String discount = jsonObjectInside.getString("discount");
                        if (discount != null && discount.trim().length() > 0) {
                            if (Double.parseDouble(discount) > 0) {
                                data.append(pf.padLine1("    ", " ", " ", context.getString(R.string.txt_discount) + " " + discount) + "\n");
                            }
                        }
                    }
                    if (jsonObjectInside.has("combo")) {
                        String combo = jsonObjectInside.getString("combo");
                        if (combo != null && combo.length() > 0) {
                            // check multiple
                            if (combo.contains(",")) {
                                String[] cars = combo.split(",");
                                for (String s : cars) {
                                    data.append(pf.padLine1(s, "", "", "") + "\n");
                                }
                            } else {
                                data.append(pf.padLine1(combo, "", "", "") + "\n");
                            }

                        }
                    }
                    if (jsonObjectInside.has("package")) {
                        String package_item = jsonObjectInside.getString("package");
                        if (package_item != null && package_item.length() > 0) {
                            // check multiple
                            if (package_item.contains(",")) {
                                String[] packgs = package_item.split(",");
                                for (String s : packgs) {
                                    data.append(pf.padLine1(s, "", "", "") + "\n");
                                }
                            } else {
                                data.append(pf.padLine1(package_item, "", "", "") + "\n");
                            }

                        }
                    }
                }
            }
            data.append(pf.divider() + "\n");
            data.append(pf.padLine2((context.getString(R.string.txt_items) + ":" + totalItems), context.getString(R.string.txt_qty) + ":" + totalQty) + "\n");
            data.append(pf.divider() + "\n");

            // The subtotal is printed from total_amt as received, without setFormat, the same as
            // in the other builders.
            data.append(pf.padLine2(context.getString(R.string.txt_subtotal), total_amount) + "\n");

            // discounts
            if (jsonObject.has("discount")) {
                String discountObjStr = jsonObject.getString("discount");

                if (discountObjStr != null && discountObjStr.trim().length() > 0) {
                    JSONObject discountObj = new JSONObject(discountObjStr);
                    data.append(pf.padLine2(
                            context.getString(R.string.txt_discount),
                            pf.setFormat("" + discountObj.getString("discount_amount")))
                            + "\n");
                }
            }
            // check redeem points
            if (redeem_points != null && redeem_points.trim().length() > 0) {
                JSONObject redeemObj = new JSONObject(redeem_points);
                data.append((pf.padLine2(context.getString(R.string.redeem_point) + "(" + redeemObj.getString("redeem_points") + ")", pf.setFormat(redeemObj.getString("redeem_amount")))) + "\n");
                data.append(pf.padLine2("(" + redeemObj.getString("points_per_one_currency") + " Points=1)", "  ") + "\n");
            }
            // TAX
            if (taxArray != null && taxArray.length() > 0) {
                for (int i = 0; i < taxArray.length(); i++) {
                    JSONObject jsonObj = taxArray.getJSONObject(i);
                    String tax_name = jsonObj.getString("tax_name");
                    String tax_per = jsonObj.getString("tax_per");
                    String tax_value = jsonObj.getString("tax_value");
                    data.append(pf.padLine2(tax_name + " @" + tax_per + "%", tax_value) + "\n");
                }
            }


            if (jsonObject.has("service_charge")) {
                String service_charge = jsonObject.getString("service_charge");
                if (service_charge != null && service_charge.trim().length() > 0) {
                    data.append(pf.padLine2(
                            context.getString(R.string.service_charge),
                            pf.setFormat("" + service_charge))
                            + "\n");
                }
            }
            if (packagingcharge != null && packagingcharge.trim().length() > 0) {
                Double amt = Double.parseDouble(packagingcharge);
                if (amt > 0) {
                    data.append(pf.padLine2(context.getString(R.string.txt_packaging_charge), pf.setFormat(packagingcharge)) + "\n");
                }
            }
            //rounding
            if (roundingamount != null && Double.parseDouble(roundingamount) != 0) {
                data.append(pf.padLine2(
                        context.getString(R.string.cash_rounding),
                        pf.setFormat("" + roundingamount))
                        + "\n");
            }
            // tip
            if (jsonObject != null) {
                if (jsonObject.has("tip")) {
                    JSONObject tipObject = new JSONObject(jsonObject.getString("tip"));
                    if (tipObject.has("tip_amount"))
                        data.append(pf.padLine2(context.getString(R.string.txt_tip), pf.setFormat(tipObject.getString("tip_amount"))) + "\n");
                }

            }
            data.append(pf.padLine2(context.getString(R.string.txt_total), pf.setFormat(grand_total)) + "\n\n");

            // cancelled order
            if (order_status != null && order_status.trim().length() > 0) {
                if (order_status.equals("4")) {
                    data.append(pf.padLine3(context.getString(R.string.refund), "") + "\n\n");
                }
            }

            // Raw amount_due, with the same precedence over split_data as the other builders.
            if (jsonObject.has("amount_due")) {
                // payment liability
                String amountdue = jsonObject.getString("amount_due");
                data.append(pf.padLine2(context.getString(R.string.amount_due), amountdue) + "\n");
            } else if (jsonObject.has("split_data")) {
                JSONArray sdata = jsonObject.getJSONArray("split_data");
                if (sdata != null && sdata.length() > 0) {
                    for (int i = 0; i < sdata.length(); i++) {
                        JSONObject jsonObjectInside = sdata.getJSONObject(i);

                        data.append(pf.padLine2(context.getString(R.string.txt_amount_paid), jsonObjectInside.getString("split_amount")) + "\n");
                        // pay mode
                        data.append(pf.padLine2(context.getString(R.string.payment_type), jsonObjectInside.getString("payment_mode")) + "\n");
                    }
                }
            }
            // Part payments and the due line follow the shareWAfullbill rules: any count of part
            // payments, with the due line shown unless order_status is "4".
            if (pay_mode != null && pay_mode.equals("-2")) {
                if (part_payment_amt != null && part_payment_amt.length() > 0) {
                    JSONArray partarray = new JSONArray(part_payment_amt);
                    for (int i = 0; i < partarray.length(); i++) {
                        JSONObject jsonObjectInside = partarray.getJSONObject(i);

                        data.append(pf.padLine2(context.getString(R.string.txt_amount_paid), pf.setFormat(jsonObjectInside.getString("amount"))) + "\n");
                        data.append(pf.padLine2(context.getString(R.string.payment_type), jsonObjectInside.getString("payment_mode_text")) + "\n");
                    }
                    if (order_status == null) {
                        order_status = "";
                    }
                    if (jsonObject.has("part_amt_due")) {
                        if (!order_status.equals("4")) {
                            data.append(pf.padLine2(context.getString(R.string.amount_due), pf.setFormat(jsonObject.getString("part_amt_due"))) + "\n");
                        }
                    }
                }
            }

            // Cash and change print whenever both strings are non-blank, the same as in
            // shareWAfullbill.
            if (cash_amt != null && return_cash != null) {
                if (cash_amt.trim().length() > 0 && return_cash.trim().length() > 0) {
                    data.append(pf.padLine2(context.getString(R.string.txt_cash), pf.setFormat(cash_amt) + "   ") + "\n");
                    data.append(pf.padLine2(context.getString(R.string.txt_change), pf.setFormat(return_cash) + "   ") + "\n");
                }
            }


            // delivery add
            if (jsonObject.has("cust_address")) {
                String add = jsonObject.getString("cust_address");
                if (add != null && add.trim().length() > 0) {
                    data.append(context.getString(R.string.delivery_address) + "\n");
                    data.append(add + "\n");
                }
            }

            data.append(pf.divider() + "\n");


            // footer
            if (M.getreceipt_footer(context).length() == 0) {
                data.append(pf.padLine2(context.getString(R.string.txt_thanku) + "\n"
                                + context.getString(R.string.txt_visitagain),
                        "") + "\n");
            } else {
                data.append(pf.padLine2(M.getreceipt_footer(context), "") + "\n");
            }
            // The final line is the padded powered-by text with no trailing newline, so the shared
            // text ends there.
            data.append(pf.padLine2(context.getString(R.string.txt_powered_by) + " " + M.getfooterphone(context), ""));

            Log.d(TAG, "other data");
            Log.d(TAG, "" + data);


            try {
                // ACTION_SEND with text/plain and EXTRA_TEXT carries the bill. Wrapping it in
                // createChooser with the title "Share using" asks the user to pick the target app
                // each time.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, data.toString());
                context.startActivity(Intent.createChooser(intent, "Share using"));


            } catch (Exception e) {
                Log.d(TAG, "error:" + e.getMessage());
                return false;
            }
        } catch (Exception e) {
            // Any failure while building the bill lands here and returns false before an intent is
            // created.
            Log.d(TAG, "error:" + e.getMessage());
            return false;
        }
        return true;
    }
}
