/*
 * Builds a customer receipt for one order and sends it to an Epson printer through the ePOS2 SDK,
 * using an order JSON object given at construction. A print run creates a fresh Printer and
 * buffers text, image, size and cut commands into it. It then connects, checks the status and
 * sends the buffer. The SDK reports completion through onPtrReceive, which disconnects and
 * releases the printer. mPrinter is the only shared state: every step returns false when it is
 * null, and finalizeObject clears its buffer and nulls it after a failure. Layout uses PrintFormat
 * padding helpers, and store details, labels and print options come from settings via M.
 */
package com.brileno.royalpossquare.print.epson;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.helper.RoleHelper;
import com.brileno.royalpossquare.helper.RoundHelper;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.print.PrintFormat;
import com.brileno.royalpossquare.tsys.TSYS;
import com.brileno.royalpossquare.universalprinter.Globals;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the SDK receive listener, so the result of an asynchronous send comes back
 * to onPtrReceive on this same instance.
 */
public class EPSONPrintReceipt implements ReceiveListener {

    /**
     * Current SDK printer object. It is set in initializeObject, holds the buffered commands, and
     * is nulled by finalizeObject; after that every print step returns false.
     */
    private Printer mPrinter = null;
    String TAG = "EPSONPrintReceipt";
    Context context;
    Activity activity;
    /**
     * Order data the receipt is built from. Keys such as order_no, order, total_amt, grand_total,
     * cash and return_cash are read with getString or getJSONArray, so a missing one ends the
     * build with JSONException.
     */
    JSONObject jsonObject;
    RoundHelper roundHelper;
    PrintFormat pf;
    /**
     * These are captured once at construction, while initializeObject and connectPrinter read the
     * model and IP from settings again at call time.
     */
    String cashprintermodel, cashprintertarget;

    /**
     * Builds only helpers and settings snapshots; no printer object exists until one of the run
     * methods calls initializeObject.
     */
    public EPSONPrintReceipt(Context context, Activity pActivity, JSONObject jsonObject) {
        MemoryCache memoryCache = new MemoryCache();
        memoryCache.clear();
        this.context = context;
        activity = pActivity;
        this.jsonObject = jsonObject;
        roundHelper = new RoundHelper(context);
        pf = new PrintFormat(context);
        cashprintermodel = M.getCashPrinterModel(context);
        cashprintertarget = M.getCashPrinterIP(context);
    }

    /**
     * Runs the steps in their required order: create the SDK object, buffer the receipt, then
     * connect and send. A false from the build or send step releases the printer through
     * finalizeObject. On true the printer stays connected until onPtrReceive disconnects it after
     * the job finishes, and true means the data was handed to the printer, not that paper came
     * out.
     */
    public boolean runPrintReceiptSequence() {
        // A failed initializeObject leaves mPrinter null, so there is nothing to release here.
        if (!initializeObject()) {
            return false;
        }

        if (!createReceiptData()) {
            finalizeObject();
            return false;
        }

        if (!printData()) {
            finalizeObject();
            return false;
        }

        return true;
    }

    /**
     * Same sequence as runPrintReceiptSequence but buffers the fixed sample receipt, so a printer
     * setup can be checked without any order data.
     */
    public boolean runPrintTestReceiptSequence() {
        if (!initializeObject()) {
            return false;
        }

        if (!createTestReceiptData()) {
            finalizeObject();
            return false;
        }

        if (!printData()) {
            finalizeObject();
            return false;
        }

        return true;
    }

    /**
     * Connects, checks the status and hands the buffered commands to the printer. On the
     * not-printable and send-failure paths it disconnects here itself, and the caller then
     * releases the object with finalizeObject.
     */
    private boolean printData() {
        if (mPrinter == null) {
            return false;
        }

        if (!connectPrinter()) {
            return false;
        }

        // Status is read after connecting, so the connection and online flags reflect the live
        // printer.
        PrinterStatusInfo status = mPrinter.getStatus();

        // Warnings such as paper near end are shown but do not stop the print.
        dispPrinterWarnings(status);

        // Not printable means not connected or offline; the message built below may also list
        // cover, paper and error conditions from the same status.
        if (!isPrintable(status)) {
            ShowMsg.showMsg(makeErrorMessage(status), context);
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }

        try {
            // sendData starts the job with the SDK default timeout and returns before printing
            // ends; the outcome is delivered later to onPtrReceive.
            mPrinter.sendData(Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            ShowMsg.showException(e, "sendData", context);
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }

        return true;
    }

    /**
     * Buffers the full receipt into mPrinter in this order: store header, order facts, item table,
     * amount lines, payment lines and footer. Most text is collected in textData and added in one
     * call at the end. Size changes for the brand name, total and refund banner first flush
     * textData, so text keeps its order and only the enlarged part changes size.
     */
    public boolean createReceiptData() {

        StringBuilder textData = new StringBuilder();

        if (mPrinter == null) {
            return false;
        }

        try {
            //----------------------------Header--------------------------------------------------->

            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            // order_time, cust_name, order_no, total_amt, grand_total, cash, return_cash and order
            // are required; optional keys are guarded with has before reading.
            String orderTime = jsonObject.getString("order_time");
            String custName = jsonObject.getString("cust_name");
            String ordercomment = "";
            if (jsonObject.has("order_comment")) {
                ordercomment = jsonObject.getString("order_comment");
            }
            String orderNo = jsonObject.getString("order_no");
            // With no token key, the token is the second hyphen-separated part of the order
            // number, e.g. order_no "12-345" gives token "345". An order number without a hyphen
            // throws ArrayIndexOutOfBoundsException, which this method does not catch.
            String token = jsonObject.optString("token", null);
            if (token == null) {
                String replace_orderid = orderNo.split("-")[1];
                token = replace_orderid;
            }
            String totalamt = jsonObject.getString("total_amt");
            String grandtotal = jsonObject.getString("grand_total");
            String txnId = "";
            String paymentbyText = "";
            String packcharge = null;
            if (jsonObject.has("pay_mode_text")) {
                paymentbyText = jsonObject.getString("pay_mode_text");
            }
            String paymentbyPos = null;
            if (jsonObject.has("pay_mode")) {
                paymentbyPos = jsonObject.getString("pay_mode");
            }
            String cashPaid = jsonObject.getString("cash");
            String cashReturn = jsonObject.getString("return_cash");
            JSONArray taxArray = null, orderJsonArray;
            if (jsonObject.has("taxes")) {
                taxArray = jsonObject.getJSONArray("taxes");
            }
            orderJsonArray = jsonObject.getJSONArray("order");
            if (jsonObject.has("pack_charge")) {
                packcharge = jsonObject.getString("pack_charge");
            }
            String partPaymentAmt = null;
            if (jsonObject.has("part_payment_amt")) {
                partPaymentAmt = jsonObject.getString("part_payment_amt");
            }
            String orderStatus = "";
            if (jsonObject.has("order_status")) {
                orderStatus = jsonObject.getString("order_status");
            }
            String roundingAmount = null;
            if (jsonObject.has("rounding_json")) {
                // A rounding amount that parses to zero, e.g. "0.00", becomes null so no rounding
                // line prints. A non-numeric value throws NumberFormatException out of this
                // method.
                roundingAmount = roundHelper.extractRoundJSON(jsonObject.getString("rounding_json"));
                if (roundingAmount != null && Double.parseDouble(roundingAmount) == 0) {
                    roundingAmount = null;
                }
            }
            String redeemPoints = null;
            if (jsonObject.has("redeem_points")) {
                redeemPoints = jsonObject.getString("redeem_points");
            }

            // Device type 7 gets the logo and an enlarged brand name sent straight to the printer
            // before the text buffer; other device types print neither.
            if (Globals.deviceType == 7) {
                if (mPrinter == null) {
                    return false;
                }
                mPrinter.addTextAlign(Printer.ALIGN_CENTER);
                File f = new File(AppConst.folder_dir + "logo.png");
                // The logo prints only when the logo option is on and logo.png exists in the app
                // folder. It is dithered to one-colour monochrome at its own pixel width and
                // height.
                if (M.getCustomPrint(M.key_logo, context) && f.exists()) {
                    Bitmap bmp = BitmapFactory.decodeFile(f.getAbsolutePath());
                    mPrinter.addImage(bmp, 0, 0, bmp.getWidth(),
                            bmp.getHeight(),
                            Printer.COLOR_1,
                            Printer.MODE_MONO,
                            Printer.HALFTONE_DITHER,
                            Printer.PARAM_DEFAULT, Printer.COMPRESS_AUTO);
                }

                // Size 2,2 applies only to the brand line and is reset to 1,1, so later text
                // prints at normal size.
                mPrinter.addTextSize(2, 2);
                mPrinter.addText(pf.padLine2(M.getBrandName(context), ""));
                mPrinter.addTextSize(1, 1);
                mPrinter.addFeedLine(1);
            }
            // The restaurant name depends on the location option, while address and phone always
            // print.
            if (M.getCustomPrint(M.key_location, context)) {
                textData.append(pf.padLine2(M.getRestName(context), "") + "\n");
            }
            textData.append(pf.padLine2(M.getRestAddress(context), "") + "\n");
            textData.append(pf.padLine2(context.getString(R.string.txt_phone) + ": " + M.getRestPhoneNumber(context), "") + "\n");

            // The tax number line is skipped when the setting is null or blank.
            if (M.getGST(context) != null && M.getGST(context).trim().length() > 0) {
                textData.append(pf.padLine2(context.getString(R.string.txt_tax) + " # " + M.getGST(context), "") + "\n");
            }
            textData.append(pf.divider() + "\n");

            // The label before the staff name depends on role: cashier for the bill counter view,
            // salesman for types 2 and 4, otherwise the order-by text.
            String orderby = context.getString(R.string.txt_order_by);
            if (M.getView(context).equalsIgnoreCase(RoleHelper.billcounter)) {
                orderby = context.getString(R.string.txt_cashier);
            } else if (M.getType(context).equals("2") || M.getType(context).equals("4")) {
                orderby = context.getString(R.string.txt_salesman);
            }

            // Without the order-by option only the time prints. With it, normal paper puts name
            // and time on one padded line, and other paper sizes put them on two lines.
            if (!M.getCustomPrint(M.key_order_by, context)) {
                textData.append(pf.padLine2(orderTime, "") + "\n");
            } else if (M.getPapersize(context) == PrintFormat.normalsize) {
                textData.append(pf.padLine2(orderby + " : " + M.getWaitername(context), orderTime) + "\n");
            } else {
                textData.append(pf.padLine2(orderby + " : " + M.getWaitername(context), "") + "\n");
                textData.append(pf.padLine2(orderTime, "") + "\n");
            }

            if (M.getCustomPrint(M.key_payment_type, context)) {
                if (paymentbyText != null && paymentbyText.trim().length() > 0) {
                    textData.append(pf.padLine2(context.getString(R.string.payment_by) + " : " + paymentbyText, "") + "\n");
                }
            }
            if (M.getCustomPrint(M.key_token, context)) {
                if (M.getCustomPrint(M.key_token, context)) {
                    textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token, "") + "\n");
                    textData.append(pf.divider() + "\n");
                }
            }
            // The invoice number is appended as is, without padLine2.
            textData.append(context.getString(R.string.invoice_no) + " # " + orderNo + "\n");
            textData.append(pf.divider() + "\n");
            if (custName != null && custName.length() > 0) {
                textData.append(pf.padLine2(context.getString(R.string.txt_customer_name) + " " + custName, "") + "\n");
                textData.append(pf.divider() + "\n");
            }
            if (M.getCustomPrint(M.key_order_note, context) && ordercomment != null && ordercomment.trim().length() > 0) {
                textData.append(pf.padLine2(ordercomment, "") + "\n");
                textData.append(pf.divider() + "\n");
            }
            // tax_no prints only when present and non-empty.
            if (jsonObject.has("tax_no") && !jsonObject.getString("tax_no").isEmpty()) {
                textData.append(pf.padLine2(jsonObject.getString("tax_no"), "") + "\n");
                textData.append(pf.divider() + "\n");
            }
            // txn_id may hold JSON. A TSYS-typed object is turned into text by TSYS.printTSYS and
            // appended as is, and any other object is appended as its raw string. A txn_id that is
            // not JSON makes the constructor throw JSONException, which is caught so it prints as
            // a plain padded line.
            if (M.getCustomPrint(M.key_transid, context) && jsonObject != null) {
                if (jsonObject.has("txn_id")) {
                    txnId = jsonObject.getString("txn_id");
                    try {
                        JSONObject jObject = new JSONObject(txnId);
                        if (jObject.has("type")) {
                            if (jObject.getString("type").equals("tsys")) {
                                TSYS tsys = new TSYS(context);
                                txnId = tsys.printTSYS(jObject);
                            }
                        }
                        textData.append(txnId);
                    } catch (JSONException e) {
                        textData.append(pf.padLine2(txnId, "") + "\n");
                    }
                    textData.append(pf.divider() + "\n");
                }
            }
            // Normal paper gets four columns including rate; other paper sizes leave the rate
            // column empty.
            if (M.getPapersize(context) == PrintFormat.normalsize) {
                textData.append(pf.padLine1(context.getString(R.string.item), context.getString(R.string.txt_qty), context.getString(R.string.txt_rate),
                        context.getString(R.string.txt_amount)) + "\n");
            } else {
                textData.append(pf.padLine1(context.getString(R.string.item), context.getString(R.string.txt_qty), "",
                        context.getString(R.string.txt_amount)) + "\n");
            }

            textData.append(pf.divider() + "\n");

            //----------------------------Item Details--------------------------------------------->

            long numItems = 0, numQty = 0;

            // Each order entry becomes one item line plus optional modifier, discount, HSN, combo
            // and package lines. numItems counts printed entries and numQty sums their quantities,
            // e.g. printed entries with quantity 2 and 3 give Items:2 and Qty:5.
            for (int idx = 0; idx < orderJsonArray.length(); idx++) {

                JSONObject objOrder = orderJsonArray.getJSONObject(idx);

                String status = "";
                if (objOrder.has("status")) {
                    status = objOrder.getString("status");
                }

                // Item status 4 always prints. Otherwise an item with status 3 is skipped unless
                // the order status is 4, and every other item prints. E.g. order status 2 with
                // item status 3 is skipped, while order status 4 keeps it.
                boolean bShouldPrint = false;
                if (status != null && status.equals("4")) {
                    bShouldPrint = true;
                } else {
                    if (orderStatus == null) {
                        bShouldPrint = true;
                    } else if (status == null) {
                        bShouldPrint = true;
                    } else if (!orderStatus.equals("4") && status.equals("3")) {
                        bShouldPrint = false;
                    } else {
                        bShouldPrint = true;
                    }
                }

                if (bShouldPrint == false) {
                    continue;
                }

                numItems++;
                String qty = objOrder.getString("quantity");
                // Quantity must be a whole-number string; a value such as "1.5" throws
                // NumberFormatException, which this method does not catch.
                numQty = numQty + Long.parseLong(qty);
                String itemname = objOrder.getString("dishname");
                String price = objOrder.getString("price");
                String priceperdish = objOrder.getString("priceperdish");
                // With the price-with-tax setting on, the _wt price fields replace the plain ones
                // when present; otherwise the plain ones are kept.
                if (M.isPriceWT(context)) {
                    if (objOrder.has("price_wt")) {
                        price = objOrder.getString("price_wt");
                    }
                    if (objOrder.has("priceperdish_wt")) {
                        priceperdish = objOrder.getString("priceperdish_wt");
                    }
                }
                String weight = "";
                if (objOrder.has("weight")) {
                    weight = objOrder.getString("weight");
                    // A positive weight is shown with its unit short name, e.g. "0.5" and "kg"
                    // give "0.5kg". Zero, blank or absent weight adds nothing but the space after
                    // the name.
                    if (weight != null && weight.trim().length() > 0 && Double.parseDouble(weight) > 0) {
                        weight = (weight + objOrder.getString("unit_sort_name"));
                    } else {
                        weight = "";
                    }
                }

                textData.append(pf.padLine1(itemname + " " + weight, "" + qty, pf.setFormat(priceperdish), pf.setFormat(price + "")) + "\n");

                // Modifiers from pre_array take precedence; the prenm string prints only when
                // pre_array is absent.
                if (objOrder.has("pre_array")) {
                    JSONArray preArray = objOrder.getJSONArray("pre_array");
                    for (int p = 0; p < preArray.length(); p++) {
                        // Inside this loop the local jsonObject shadows the order field and refers
                        // to one modifier entry.
                        JSONObject jsonObject = preArray.getJSONObject(p);
                        String preamt = jsonObject.getString("amount");
                        if (M.isPriceWT(context)) {
                            if (jsonObject.has("amount_wt")) {
                                preamt = jsonObject.getString("amount_wt");
                            }
                        }
                        textData.append(pf.padLine2
                                ("    " + jsonObject.getString("name") + "-" + pf.setFormat(preamt), "   ") + "\n");
                    }
                } else if (objOrder.has("prenm")) {
                    if (objOrder.has("prenm")) {
                        String prenm = objOrder.getString("prenm");
                        if (prenm != null && prenm.length() > 0) {
                            textData.append(pf.padLine1("    " + prenm, "", "", "") + "\n");
                        }
                    }
                }
                if (objOrder.has("discount")) {
                    String discount = objOrder.getString("discount");
                    // An item discount prints only when it parses to a number above zero.
                    if (discount != null && discount.trim().length() > 0 && Double.parseDouble(discount) > 0) {
                        textData.append(pf.padLine1("    ", " ", " ", context.getString(R.string.txt_discount) + " " + discount) + "\n");
                    }
                }
                String hsnno = null;
                if (objOrder.has("hsn_no")) {
                    hsnno = objOrder.getString("hsn_no");
                }
                // The HSN line needs both the HSN option on and a non-blank hsn_no.
                if (M.getCustomPrint(M.key_hsn_no, context)) {
                    if (hsnno != null && hsnno.trim().length() > 0) {
                        textData.append(pf.padLine1(context.getString(R.string.txt_hsn) + hsnno, "", "", "") + "\n");
                    }
                }
                String combo = "";
                if (objOrder.has("combo")) {
                    combo = objOrder.getString("combo");
                    if (combo != null && combo.length() > 0) {
                        // Comma-separated combo parts each get their own line, e.g. "Fries,Coke"
                        // prints two lines; a value without a comma prints as one line.
                        if (combo.contains(",")) {
                            String[] strings = combo.split(",");
                            for (String str : strings) {
                                textData.append(pf.padLine1(str, "", "", "") + "\n");
                            }
                        } else {
                            textData.append(pf.padLine1(combo, "", "", "") + "\n");
                        }
                    }
                }
                String pack = "";
                // Package contents follow the same comma-splitting rule as combo.
                if (objOrder.has("package")) {
                    pack = objOrder.getString("package");
                    if (pack != null && pack.length() > 0) {
                        if (pack.contains(",")) {
                            String[] strings = pack.split(",");
                            for (String str : strings) {
                                textData.append(pf.padLine1(str, "", "", "") + "\n");
                            }
                        } else {
                            textData.append(pf.padLine1(pack, "", "", "") + "\n");
                        }
                    }
                }
            }

            textData.append(pf.divider() + "\n");

            //----------------------------Amount Details------------------------------------------->

            textData.append(pf.padLine2(context.getString(R.string.txt_items) +
                    ":" + numItems, context.getString(R.string.txt_qty) + ":" + numQty) + "\n");
            textData.append(pf.divider() + "\n");
            // The subtotal prints total_amt as given, without pf.setFormat, unlike most amounts
            // below.
            textData.append(pf.padLine2(context.getString(R.string.txt_subtotal), totalamt) + "\n");
            // Here jsonObject is the order field again. Its discount value is itself a JSON string
            // that must contain discount_amount.
            if (jsonObject.has("discount")) {
                String discount = jsonObject.getString("discount");
                if (discount != null && discount.trim().length() > 0) {
                    JSONObject discountObj = new JSONObject(discount);
                    textData.append(pf.padLine2(context.getString(R.string.txt_discount), pf.setFormat(discountObj.getString("discount_amount") + "")) + "\n");
                }
            }

            // redeem_points holds a JSON string whose redeem_points, redeem_amount and
            // points_per_one_currency keys are all required; the second line shows the conversion
            // rate.
            if (redeemPoints != null && redeemPoints.trim().length() > 0) {
                JSONObject jsonObject = new JSONObject(redeemPoints);
                textData.append(pf.padLine2(context.getString(R.string.redeem_point) + "(" + jsonObject.getString("redeem_points") + ")", pf.setFormat(jsonObject.getString("redeem_amount") + "")) + "\n");
                textData.append(pf.padLine2("(" + jsonObject.getString("points_per_one_currency") + " Points=1)", "  ") + "\n");
            }

            // Each tax entry prints its name and rate on the left and its value on the right, e.g.
            // name CGST, rate 6 and value 29 give "CGST @6%" with 29.
            if (taxArray != null && taxArray.length() > 0) {
                for (int i = 0; i < taxArray.length(); i++) {
                    JSONObject taxArrayJSONObject = taxArray.getJSONObject(i);
                    String taxname = taxArrayJSONObject.getString("tax_name");
                    String taxper = taxArrayJSONObject.getString("tax_per");
                    String taxvalue = taxArrayJSONObject.getString("tax_value");
                    textData.append(pf.padLine2(taxname + " @" + taxper + "%", taxvalue) + "\n");
                }
            }

            if (jsonObject.has("service_charge")) {
                String servicecharge = jsonObject.getString("service_charge");
                if (servicecharge != null && servicecharge.trim().length() > 0) {
                    textData.append(pf.padLine2(context.getString(R.string.service_charge), pf.setFormat(servicecharge + "")) + "\n");
                }
            }

            // Packaging charge prints only when it parses above zero.
            if (packcharge != null && packcharge.trim().length() > 0 && Double.parseDouble(packcharge) > 0) {
                textData.append(pf.padLine2(context.getString(R.string.txt_packaging_charge), pf.setFormat(packcharge)) + "\n");
            }

            // Non-null here means a non-zero rounding value, since zero was already mapped to null
            // when the field was read.
            if (roundingAmount != null && Double.parseDouble(roundingAmount) != 0) {
                textData.append(pf.padLine2(context.getString(R.string.cash_rounding), pf.setFormat(roundingAmount + "")) + "\n");
            }

            // tip is parsed as a JSON string, and only its tip_amount is printed.
            if (jsonObject != null) {
                if (jsonObject.has("tip")) {
                    JSONObject jsonObject1 = new JSONObject(jsonObject.getString("tip"));
                    if (jsonObject1.has("tip_amount")) {
                        textData.append(pf.padLine2(context.getString(R.string.txt_tip), pf.setFormat(jsonObject1.getString("tip_amount"))) + "\n");
                    }
                }
            }

            // On device type 7 the buffer is flushed before the enlarged total, so all text above
            // keeps its order and normal size. Other devices append the total to the buffer at
            // normal size.
            if (Globals.deviceType == 7) {
                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());
                mPrinter.addTextSize(2, 2);
                mPrinter.addText(pf.padLine3(context.getString(R.string.txt_total), pf.setFormat(grandtotal + "")));
                mPrinter.addTextSize(1, 1);
                mPrinter.addFeedLine(1);
            } else {
                textData.append(pf.padLine3(context.getString(R.string.txt_total), pf.setFormat(grandtotal + "")) + "\n");
            }

            // Order status 4 adds a refund banner under the total, enlarged only on device type 7.
            if (orderStatus != null && orderStatus.trim().length() > 0 && orderStatus.equals("4")) {

                if (Globals.deviceType == 7) {
                    mPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                    mPrinter.addTextSize(2, 2);
                    mPrinter.addText(pf.padLine3(context.getString(R.string.refund), "") + "\n\n");
                    mPrinter.addTextSize(1, 1);
                    mPrinter.addFeedLine(1);
                } else {
                    textData.append(pf.padLine3(context.getString(R.string.refund), "") + "\n\n");
                }

            }
            // amount_due takes precedence over split_data. Split payments print an amount and mode
            // for each part, using payment_mode_text when non-blank and payment_mode otherwise.
            if (jsonObject.has("amount_due")) {
                textData.append(pf.padLine2(context.getString(R.string.amount_due), pf.setFormat(jsonObject.getString("amount_due"))) + "\n");
            } else if (jsonObject.has("split_data")) {

                JSONArray jsonArray = jsonObject.getJSONArray("split_data");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int idx = 0; idx < jsonArray.length(); idx++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(idx);
                        textData.append(pf.padLine2(context.getString(R.string.txt_amount_paid), pf.setFormat(jsonObject1.getString("split_amount"))) + "\n");
                        if (jsonObject1.has("payment_mode_text")) {
                            String paymentmodetext = jsonObject1.getString("payment_mode_text");
                            if (paymentmodetext != null && paymentmodetext.trim().length() > 0) {
                                textData.append(pf.padLine2(context.getString(R.string.payment_type), paymentmodetext) + "\n");
                            } else {
                                textData.append(pf.padLine2(context.getString(R.string.payment_type), jsonObject1.getString("payment_mode")) + "\n");
                            }
                        } else {
                            textData.append(pf.padLine2(context.getString(R.string.payment_type), jsonObject1.getString("payment_mode")) + "\n");
                        }
                    }
                }
            }
            // Pay mode -2 lists part payments from part_payment_amt, a JSON array string. The
            // remaining due from part_amt_due prints only after exactly one part payment and only
            // when the order is not a refund.
            if (paymentbyPos != null && paymentbyPos.equals("-2")) {
                if (partPaymentAmt != null && partPaymentAmt.length() > 0) {
                    JSONArray jsonArray = new JSONArray(partPaymentAmt);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        textData.append(pf.padLine2(context.getString(R.string.txt_amount_paid),
                                pf.setFormat(jsonObject1.getString("amount"))) + "\n");
                        textData.append(pf.padLine2(context.getString(R.string.payment_type), jsonObject1.getString("payment_mode_text")) + "\n");
                        String text = jsonObject1.getString("payment_mode_text");
                    }
                    if (orderStatus == null) {
                        orderStatus = "";
                    }
                    if (jsonArray.length() == 1 && jsonObject.has("part_amt_due")) {
                        if (!orderStatus.equals("4")) {
                            textData.append(pf.padLine2(context.getString(R.string.amount_due), pf.setFormat(jsonObject.getString("part_amt_due"))) + "\n");
                        }
                    }
                }
            }

            // Cash given and change print only when change parses above zero, e.g. cash 600 with
            // change 62.
            if (cashReturn != null && cashReturn.trim().length() > 0 && Double.parseDouble(cashReturn) > 0) {
                textData.append("\n");
                textData.append(pf.padLine2(context.getString(R.string.txt_cash), pf.setFormat(cashPaid + "")) + "\n");
                textData.append(pf.padLine2(context.getString(R.string.txt_change), pf.setFormat(cashReturn + "")) + "\n");
            }

            //---------------------------Footer----------------------------------------------------
            textData.append(pf.divider() + "\n");
            // An empty footer setting falls back to the thank-you and visit-again texts on two
            // lines.
            if (M.getreceipt_footer(context).length() == 0) {
                textData.append(pf.padLine2(context.getString(R.string.txt_thanku) + "\n" +
                        context.getString(R.string.txt_visitagain), "") + "\n");
            } else {
                textData.append(pf.padLine2(M.getreceipt_footer(context), "") + "\n");
            }

            textData.append(context.getString(R.string.txt_powered_by) + " " + M.getfooterphone(context));

            //------------------------Print the Text Data------------------------------------------
            Log.d(TAG, "other data");
            Log.d(TAG, "" + textData);

            // All text still in the buffer is added in one call, followed by two feed lines and a
            // cut that feeds paper before cutting.
            mPrinter.addText(textData.toString());

            textData.delete(0, textData.length());

            mPrinter.addFeedLine(2);
            mPrinter.addCut(Printer.CUT_FEED);

        } catch (Epos2Exception e) {
            Log.d(TAG, "Epos2Exception:" + e.getMessage());
            e.printStackTrace();
            return false;
        } catch (JSONException e) {
            Log.d(TAG, "JSONException:" + e.getMessage());
            e.printStackTrace();
            return false;
        }
        // A caught Epos2Exception or JSONException returns false above, so the caller drops the
        // commands already buffered instead of sending a partial receipt. A NumberFormatException
        // from a parse call is not caught here and propagates to the caller.
        return true;
    }

    /**
     * Prints a fixed sample receipt that depends on no order data. Unlike createReceiptData, which
     * catches only Epos2Exception and JSONException, any exception here returns false, so a failed
     * sample is never sent.
     */
    public boolean createTestReceiptData() {

        StringBuilder textData = new StringBuilder();

        // Without a prior initializeObject there is no command buffer to write to.
        if (mPrinter == null) {
            return false;
        }

        try {
            //----------------------------Header--------------------------------------------------->

            mPrinter.addTextAlign(Printer.ALIGN_CENTER);

            // Unlike the order receipt, the logo prints whenever logo.png exists, whatever the
            // logo option says.
            File f = new File(AppConst.folder_dir + "logo.png");
            if (f.exists()) {
                Bitmap bmp = BitmapFactory.decodeFile(f.getAbsolutePath());
                mPrinter.addImage(bmp, 0, 0, bmp.getWidth(),
                        bmp.getHeight(),
                        Printer.COLOR_1,
                        Printer.MODE_MONO,
                        Printer.HALFTONE_DITHER,
                        Printer.PARAM_DEFAULT, Printer.COMPRESS_AUTO);
            }
            mPrinter.addFeedLine(1);
            textData.append(M.getBrandName(context) + "\n");
            textData.append(M.getRestAddress(context) + "\n");
            textData.append("Phone: " + M.getRestPhoneNumber(context) + "\n");
            textData.append("GST# " + M.getGST(context) + "\n");
            textData.append("--------------------------------------\n");
            textData.append("Order By : " + M.getWaitername(context) + "\t");
            // Apart from settings, the only live value is the current time, formatted with the
            // device's default locale and time zone.
            String formattedTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            textData.append(formattedTime + "\n");

            textData.append("ORDER # 1025555555555\n");
            textData.append("--------------------------------------\n");
            textData.append("TOKEN # 203" + "\t" + "dine in\n");
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            mPrinter.addTextSize(1, 1);

            textData.append("--------------------------------------\n");
            textData.append("Order comment " + "\t");
            textData.append("need spicy" + "\n");

            textData.append("--------------------------------------\n");
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            // Each sample line pads quantity and name to the left and price to the right within 40
            // characters. "1    CHEESE MAYO FRIES" is 22 characters and "120" is 3, so 15 spaces
            // go between them.
            textData.append(padLine("1" + "    " + "CHEESE MAYO FRIES", "120", 40, " ") + "\n");
            textData.append(padLine("1" + "    " + "CHEESE MAYO FRIES", "120", 40, " ") + "\n");
            textData.append(padLine("1" + "    " + "CHEESE MAYO FRIES", "120", 40, " ") + "\n");
            textData.append(padLine("1" + "    " + "CHEESE MAYO FRIES", "120", 40, " ") + "\n");

            //----------------------------Item Details--------------------------------------------->
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);

            textData.append("--------------------------------------\n");
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            // These amounts are fixed strings, not computed from the item lines.
            textData.append("SUBTOTAL                    480\n");
            textData.append("CGST @6%                    29\n");
            textData.append("SGST @6%                    29\n");
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            mPrinter.addTextSize(2, 2);
            // TOTAL is the only enlarged text here; size returns to 1,1 right after it.
            mPrinter.addText("TOTAL       538\n");
            mPrinter.addTextSize(1, 1);

            mPrinter.addFeedLine(1);
            textData.append("CASH                         600\n");
            textData.append("CHANGE                     62\n");
            textData.append("--------------------------------------\n");
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            //---------------------------Footer----------------------------------------------------
            textData.append("Thank you" + "\n");
            textData.append("Visit Again" + "\n");
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            mPrinter.addFeedLine(2);
            mPrinter.addCut(Printer.CUT_FEED);

        } catch (Exception e) {
            Log.d("Exception printer----", "" + e.getMessage());
            return false;
        }

        return true;
    }

    /**
     * Connects to the IP stored in settings with the SDK default timeout, then begins a
     * transaction. The flag becomes true once connected and is reset if beginTransaction fails. In
     * that case the connection is dropped again and false is returned.
     */
    private boolean connectPrinter() {
        boolean closed = false;

        if (mPrinter == null) {
            return false;
        }

        try {
            mPrinter.connect(M.getCashPrinterIP(context), Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            ShowMsg.showException(e, "connect", context);
            return false;
        }

        closed = true;
        try {
            mPrinter.beginTransaction();
        } catch (Exception e) {
            ShowMsg.showException(e, "beginTransaction", context);
            closed = false;
        }

        if (!closed) {
            try {
                mPrinter.disconnect();
            } catch (Epos2Exception e) {
                // Do nothing
                return false;
            }
            return false;
        }

        return true;
    }

    /**
     * Releases any earlier printer first, so a previous connection and buffer do not carry into
     * the new job, then builds a new Printer for the configured model. A model setting that is not
     * an integer throws NumberFormatException inside the try and is reported like any other
     * creation failure.
     */
    private boolean initializeObject() {

        disconnectPrinter();
        String model = M.getCashPrinterModel(context);
        try {
            mPrinter = new Printer(Integer.valueOf(model), Printer.MODEL_ANK, context);
        } catch (Exception e) {
            Log.d(TAG, "initializeObject() " + e.getMessage());
            ShowMsg.showException(e, "Printer", context);
            return false;
        }

        // Without this listener the send result would not reach onPtrReceive, and the printer
        // would not be disconnected after printing.
        mPrinter.setReceiveEventListener(this);

        return true;
    }

    /**
     * Fills the gap between two strings with the padding string so the line is totalLength
     * characters long. Null strings count as empty and null padding as one space. When both
     * strings together exceed totalLength, one padding string separates them, e.g. 30 and 15
     * characters at 40 give 46 characters with one-character padding.
     */
    protected String padLine(String leftStr, String rightStr, int totalLength, String paddingStr) {

        if (leftStr == null) {
            leftStr = "";
        }
        if (rightStr == null) {
            rightStr = "";
        }
        if (paddingStr == null) {
            paddingStr = " ";
        }

        int leftLen = leftStr.length();
        int rightLen = rightStr.length();

        if (leftLen + rightLen > totalLength) {
            return leftStr + paddingStr + rightStr;
        } else {
            return leftStr + repeat(paddingStr, (totalLength - (leftLen + rightLen))) + rightStr;
        }

    }

    /**
     * Builds a string of repeat null characters and replaces each with paddingStr, so 3 and "-"
     * give "---" and 0 gives an empty string. padLine only calls it with a non-negative count.
     */
    protected String repeat(String paddingStr, int repeat) {
        return new String(new char[repeat]).replace("\0", paddingStr);
    }

    /**
     * Called by the SDK when a sent job finishes. Warnings from the final status are shown on the
     * UI thread, and a separate thread then ends the transaction, disconnects and releases the
     * printer, keeping those calls off the UI thread. With no activity nothing is shown and the
     * printer stays connected.
     */
    @Override
    public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {

        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                dispPrinterWarnings(status);

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        disconnectPrinter();
                    }
                }).start();
            }
        });
    }

    /**
     * Ends the transaction, then disconnects. Each step reports its own failure on the UI thread
     * without stopping the next, and finalizeObject runs afterwards.
     */
    private void disconnectPrinter() {
        if (mPrinter == null) {
            return;
        }

        try {
            mPrinter.endTransaction();
        } catch (final Exception e) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    ShowMsg.showException(e, "endTransaction", context);
                }
            });
        }

        try {
            mPrinter.disconnect();
        } catch (final Exception e) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    ShowMsg.showException(e, "disconnect", context);
                }
            });
        }

        finalizeObject();
    }

    /**
     * Drops buffered commands and detaches the listener before nulling the reference, so a later
     * run cannot send leftover commands and the old object no longer calls back here.
     */
    private void finalizeObject() {
        if (mPrinter == null) {
            return;
        }

        mPrinter.clearCommandBuffer();

        mPrinter.setReceiveEventListener(null);

        mPrinter = null;
    }

    private void dispPrinterWarnings(PrinterStatusInfo status) {
        String warningsMsg = "";

        if (status == null) {
            return;
        }

        // The warning text is built but not shown anywhere
        if (status.getPaper() == Printer.PAPER_NEAR_END) {
            warningsMsg += context.getString(R.string.handlingmsg_warn_receipt_near_end);
        }

        // Battery level 1 is only a warning here, while level 0 is reported as an error by
        // makeErrorMessage.
        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_1) {
            warningsMsg += context.getString(R.string.handlingmsg_warn_battery_near_end);
        }

        // Both warnings, when present, are joined into one message.
        if (warningsMsg.length() > 0) {
            ShowMsg.showMsg(warningsMsg, context);
        }
    }

    /**
     * Only the connection and online flags decide printability. Cover, paper and error states
     * appear in makeErrorMessage but are not checked here.
     */
    private boolean isPrintable(PrinterStatusInfo status) {
        if (status == null) {
            return false;
        }

        if (status.getConnection() == Printer.FALSE) {
            return false;
        } else if (status.getOnline() == Printer.FALSE) {
            return false;
        } else {
            ;//print available
        }

        return true;
    }

    /**
     * Appends the text for every matching condition, so several problems yield one combined
     * message, e.g. offline with cover open gives the offline text followed by the cover-open
     * text. Mechanical and autocutter errors add a recovery hint, and auto-recover errors are
     * broken down by cause.
     */
    private String makeErrorMessage(PrinterStatusInfo status) {
        String msg = "";

        if (status.getOnline() == Printer.FALSE) {
            msg += context.getString(R.string.handlingmsg_err_offline);
        }
        if (status.getConnection() == Printer.FALSE) {
            msg += context.getString(R.string.handlingmsg_err_no_response);
        }
        if (status.getCoverOpen() == Printer.TRUE) {
            msg += context.getString(R.string.handlingmsg_err_cover_open);
        }
        if (status.getPaper() == Printer.PAPER_EMPTY) {
            msg += context.getString(R.string.handlingmsg_err_receipt_end);
        }
        if (status.getPaperFeed() == Printer.TRUE || status.getPanelSwitch() == Printer.TRUE) {
            msg += context.getString(R.string.handlingmsg_err_paper_feed);
        }
        if (status.getErrorStatus() == Printer.MECHANICAL_ERR || status.getErrorStatus() == Printer.AUTOCUTTER_ERR) {
            msg += context.getString(R.string.handlingmsg_err_autocutter);
            msg += context.getString(R.string.handlingmsg_err_need_recover);
        }
        if (status.getErrorStatus() == Printer.UNRECOVER_ERR) {
            msg += context.getString(R.string.handlingmsg_err_unrecover);
        }
        if (status.getErrorStatus() == Printer.AUTORECOVER_ERR) {
            if (status.getAutoRecoverError() == Printer.HEAD_OVERHEAT) {
                msg += context.getString(R.string.handlingmsg_err_overheat);
                msg += context.getString(R.string.handlingmsg_err_head);
            }
            if (status.getAutoRecoverError() == Printer.MOTOR_OVERHEAT) {
                msg += context.getString(R.string.handlingmsg_err_overheat);
                msg += context.getString(R.string.handlingmsg_err_motor);
            }
            if (status.getAutoRecoverError() == Printer.BATTERY_OVERHEAT) {
                msg += context.getString(R.string.handlingmsg_err_overheat);
                msg += context.getString(R.string.handlingmsg_err_battery);
            }
            if (status.getAutoRecoverError() == Printer.WRONG_PAPER) {
                msg += context.getString(R.string.handlingmsg_err_wrong_paper);
            }
        }
        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_0) {
            msg += context.getString(R.string.handlingmsg_err_battery_real_end);
        }

        return msg;
    }
}
