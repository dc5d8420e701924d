/*
 * Builds and prints a customer receipt for a stored offline order, and emails an order copy
 * through a web service. printBill loads the order header, its detail lines and the table name
 * from local databases into fields, then, when a cash printer is enabled, branches on
 * Globals.deviceType. Type 7 runs initializeObject, createReceiptData and printData on an ePOS2
 * Printer; other nonzero types call createReceiptData directly. That method renders the receipt as
 * a markup string for PrintActivity, as text for the AidlUtil service, or as commands buffered
 * into the Printer. The fields order, dlist, tblnm and mPrinter are shared state, so printBill's
 * loading steps must run before createReceiptData. After sendData, the printer's receive callback
 * tears the connection down on a background thread.
 */
package com.brileno.royalpossquare.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.brileno.royalpossquare.DineInOffline.SendOfflineOrderPojo;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.database.DBOfflineOrder;
import com.brileno.royalpossquare.database.DBOfflineOrderDetail;
import com.brileno.royalpossquare.database.DBPaymentType;
import com.brileno.royalpossquare.database.DBTable;
import com.brileno.royalpossquare.model.ComboModel;
import com.brileno.royalpossquare.model.DishOrderPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.SplitPojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.Tax;
import com.brileno.royalpossquare.model.VarPojo;
import com.brileno.royalpossquare.print.PrintActivity;
import com.brileno.royalpossquare.print.PrintFormat;
import com.brileno.royalpossquare.print.epson.ShowMsg;
import com.brileno.royalpossquare.tsys.TSYS;
import com.brileno.royalpossquare.universalprinter.Globals;
import com.brileno.royalpossquare.universalprinter.KitchenGlobals;
import com.brileno.royalpossquare.utils.AidlUtil;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.OrderAPI;

import java.io.File;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ReceiveListener so the ePOS2 job-completion callback onPtrReceive is delivered to
 * this instance once initializeObject registers it on mPrinter.
 */
public class SelfOrderingHelper implements ReceiveListener {

    String TAG = "SelfOrderingHelper";
    PrintFormat pf;
    RoundHelper roundHelper;
    Context context;
    /**
     * Detail lines of the order being printed, filled by printBill and walked row by row in
     * createReceiptData.
     */
    ArrayList<DishOrderPojo> dlist;
    /**
     * Header of the order being printed (totals, JSON blobs for discount, tip, points and
     * rounding, split payments), set by printBill.
     */
    SendOfflineOrderPojo order;
    /**
     * Live ePOS2 printer, or null when device type 7 is not in use, construction failed or
     * finalizeObject ran. It is replaced under the instance lock in initializeObject and compared
     * under the same lock in onPtrReceive.
     */
    private Printer mPrinter = null;
    private SharedPreferences sharedPrefs = null;
    /**
     * Assigned in printBill, while initializeObject and connectPrinter read the model and IP from
     * M directly.
     */
    String cashprintermodel;
    String cashprintertarget;
    /**
     * Table name looked up from the order's table id; printed beside the invoice number unless the
     * table id is "0".
     */
    String tblnm;
    Activity activity;

    /**
     * PrintFormat supplies the column padding and dividers for every receipt line, and RoundHelper
     * pulls the rounding amount out of the order's rounding JSON.
     */
    public SelfOrderingHelper(Context context) {
        this.context = context;
        pf = new PrintFormat(context);
        roundHelper = new RoundHelper(context);
    }

    /**
     * Prints nothing unless the cash printer setting is on and Globals.deviceType is nonzero. For
     * type 7 the ePOS2 sequence runs; for any other nonzero type createReceiptData both builds and
     * dispatches the output itself.
     */
    public void printBill(String ordid) {
        cashprintermodel = M.getCashPrinterModel(context);
        cashprintertarget = M.getCashPrinterIP(context);

        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Binds the AidlUtil printer service before anything prints, because createReceiptData
        // uses it for device type 5 text and for the logo in its last header branch.
        AidlUtil.getInstance().connectPrinterService(context);
        // Sets Globals.deviceType from shared preferences; every branch below and in
        // createReceiptData reads it, so this must come first.
        Globals.loadPreferences(sharedPrefs);  //universal printer type

        // 7 = Epson printer
        if (Globals.deviceType == 7)
            initializeObject(-1);

        // These loads fill the fields createReceiptData reads; the table name depends on the order
        // being loaded first.
        order = new DBOfflineOrder(context).getOrderById(ordid);
        dlist = new DBOfflineOrderDetail(context).orderDetail(ordid, context);
        DBTable db = new DBTable(context);
        tblnm = db.getTableName(order.getTableid());
        if (M.isCashPrinter(context)) {
            if (Globals.deviceType != 0) {
                if (Globals.deviceType == 7) {
                    // When the kitchen printer is also an ePOS2 device, its model setting is
                    // parsed with Integer.parseInt, which throws NumberFormatException out of
                    // printBill if the setting is not numeric.
                    if (M.isKitchenPrinter(context) && KitchenGlobals.deviceType == 7) {
                        int mergePrinter = Integer.parseInt(M.getKitchenPrinterModel(context));
                        runPrintReceiptSequence(mergePrinter);

                    } else {
                        runPrintReceiptSequence(-1);
                    }
                } else {
                    createReceiptData();
                }
            }
        }
    }

    /**
     * Uses the send-format payload from getSendData, not the print-format order, and overrides
     * only the customer email before posting.
     */
    public void sendEmail(String ordid, String email) {

        DBOfflineOrder db = new DBOfflineOrder(context);

        SendOfflineOrderPojo tempOrder = db.getSendData(ordid);
        tempOrder.setCust_email(email);
        sendEmailToCustomer(tempOrder);
    }

    /**
     * Posts asynchronously with Retrofit; on Android its callbacks run on the main thread, so
     * showing a Toast there is allowed. Without connectivity, only the no-internet toast appears
     * and no call is made.
     */
    private void sendEmailToCustomer(final SendOfflineOrderPojo sendOrderPojo) {
        if (new ConnectionDetector(context).isConnectingToInternet()) {
            sendOrderPojo.setPlatform_type(AppConst.getPlatform(context));

            Call<SuccessPojo> call = APIServiceHeader.createService(context, OrderAPI.class).
                    sendEmailDineIn(sendOrderPojo);
            call.enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                    // Only a success flag of exactly 1 gives user feedback. A null body or any
                    // other flag value is silent, and non-2xx responses and transport failures are
                    // only logged.
                    if (response.isSuccessful()) {
                        SuccessPojo mDineInPojo = response.body();
                        if (mDineInPojo != null)
                            if (mDineInPojo.getSuccess() == 1) {
                                Toast.makeText(context, "Email sent to " + sendOrderPojo.getCust_email(), Toast.LENGTH_SHORT).show();
                            }
                    } else {
                        int statusCode = response.code();
                        ResponseBody errMsg = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errMsg);
                    }

                }

                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                }
            });

        } else {
            M.showToast(context, context.getString(R.string.no_internet_error));
        }
    }



    /**
     * Returns true when the receipt was produced. It returns false when device type 7 has no
     * printer object, or when any exception occurs: malformed JSON, a non-numeric quantity or
     * amount, or a null field on a line. Every exception is caught, logged and not rethrown. For
     * type 7, commands added before a failure stay buffered until runPrintReceiptSequence calls
     * finalizeObject.
     */
    private boolean createReceiptData() {
        StringBuilder textData = new StringBuilder();
        // The optional logo is read from logo.png under AppConst.folder_dir; a missing file skips
        // the logo without error.
        String imagePath = AppConst.folder_dir + "logo.png";
        final File file = new File(imagePath);

        // totalqty sums parsed quantities and totalitems counts lines; both skip lines with status
        // "3".
        long totalqty = 0;
        long totalitems = 0;

        try {
            // The header differs by device type. Types below 5 use inline $...$ tokens for
            // PrintActivity; type 7 writes straight into the Printer buffer; types 5 and above 7
            // print the logo through AidlUtil at once.
            if (Globals.deviceType < 5) {

                textData.append("$codepage3$");
                textData.append("$al_center$$al_center$");
                // On normal paper the brand name uses the $bigh$ size token; on any other size it
                // is bold and uses $bigl$.
                if (M.getPapersize(context) == PrintFormat.normalsize)
                    textData.append("$bigh$ $al_center$" + pf.padLine2(M.getBrandName(context), "") + " $big$ \n\n");
                else
                    textData.append("$bold$$bigl$ $al_center$" + pf.padLine2(M.getBrandName(context), "") + " $big$ $unbold$\n\n");
            } else if (Globals.deviceType == 7) {

                // mPrinter is null here when the cash printer model setting is empty, because
                // initializeObject then creates no Printer yet still reports success.
                if (mPrinter == null) {
                    return false;
                }
                mPrinter.addTextAlign(Printer.ALIGN_CENTER);

                if (M.getCustomPrint(M.key_logo, context)) {
                    if (file.exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        // BitmapFactory.decodeFile returns null for an unreadable image, which
                        // makes getWidth throw; the outer catch then aborts the receipt with
                        // false.
                        mPrinter.addImage(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), Printer.COLOR_1, Printer.MODE_MONO, Printer.HALFTONE_DITHER, Printer.PARAM_DEFAULT, Printer.COMPRESS_AUTO);

                    }
                }
                // Prints the brand at double width and height, then resets to normal size so the
                // following text is not enlarged.
                mPrinter.addTextSize(2, 2);
                mPrinter.addText(pf.padLine2(M.getBrandName(context), ""));
                mPrinter.addTextSize(1, 1);
                mPrinter.addFeedLine(1);
            }
            else if (Globals.deviceType == 6) {
                if (M.getCustomPrint(M.key_logo, context)) {
                    if (file.exists()) {
                        BitmapFactory.decodeFile(file.getAbsolutePath());
                    }
                }
                textData.append(pf.padLine2(M.getBrandName(context), "") + "\n\n");
            }
            else {
                if (M.getCustomPrint(M.key_logo, context)) {
                    if (file.exists()) {

                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        // The logo goes to the AidlUtil printer at once, ahead of the text, which
                        // is sent only at the end of this method.
                        AidlUtil.getInstance().printBitmap(bitmap);
                    }
                }
                textData.append(pf.padLine2(M.getBrandName(context), "") + "\n\n");
            }
            if (M.getCustomPrint(M.key_location, context)) {
                textData.append(pf.padLine2(M.getRestName(context), "") + "\n");
            }
            textData.append(pf.padLine2(M.getRestAddress(context), "") + "\n");
            textData.append(pf.padLine2(context.getString(R.string.txt_phone) + ": " + M.getRestPhoneNumber(context), "") + "\n");
            if (M.getGST(context) != null && !M.getGST(context).isEmpty())
                textData.append(pf.padLine2(context.getString(R.string.txt_tax) + " # " + M.getGST(context), "") + "\n");
            textData.append(pf.divider() + "\n");
            // With the order-by flag off, only the time prints. With it on, the label becomes the
            // salesman string for type "2" or "4". On normal paper, waiter and time share one
            // line; on any other size they take two lines.
            if (!M.getCustomPrint(M.key_order_by, context)) {
                textData.append(pf.padLine2(order.getOrder_time(), "") + "\n");
            } else {
                String orderby = context.getString(R.string.txt_order_by);
                if (M.getType(context).equals("2") || M.getType(context).equals("4"))
                    orderby = context.getString(R.string.txt_salesman);
                if (M.getPapersize(context) == PrintFormat.normalsize)
                    textData.append(pf.padLine2(orderby + " : " + M.getWaitername(context), order.getOrder_time()) + "\n");
                else {
                    textData.append(pf.padLine2(orderby + " : " + M.getWaitername(context), "") + "\n");
                    textData.append(pf.padLine2(order.getOrder_time(), "") + "\n");
                }
            }
            DBPaymentType dp = new DBPaymentType(context);
            String str_payment_type = "";
            // A blank pay mode, or one whose name lookup is blank or null, leaves str_payment_type
            // empty, so the payment line below is skipped.
            if (order.getPay_mode() != null && order.getPay_mode().trim().length() > 0) {
                String s = order.getPay_mode();
                str_payment_type = dp.getName(s);
                if (str_payment_type == null || str_payment_type.trim().length() <= 0)
                    str_payment_type = "";
            }
            if (M.getCustomPrint(M.key_payment_type, context)) {
                if (str_payment_type != null && str_payment_type.trim().length() > 0)
                    textData.append(pf.padLine2(context.getString(R.string.payment_by) + " : " + str_payment_type, "") + "\n");
            }

            if (M.getCustomPrint(M.key_token, context)) {
                // Only markup devices get the widened token line; the others print it at normal
                // size.
                if (Globals.deviceType < 5) {
                    textData.append("$bigw$ $al_center$");

                    textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + order.getToken(), "") + " $big$\n");
                } else
                    textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + order.getToken(), "") + "\n");
                textData.append(pf.divider() + "\n");

            }

            // A table id of "0" means no table, so the sitting value is printed in the table's
            // place.
            if (!order.getTableid().equals("0"))
                textData.append(pf.padLine2(context.getString(R.string.invoice_no) + " # " + order.getOrder_no(), context.getString(R.string.table).toUpperCase() + " #" + tblnm) + "\n");
            else
                textData.append(pf.padLine2(context.getString(R.string.invoice_no) + " # " + order.getOrder_no(), " #" + order.getSitting()) + "\n");

            textData.append(pf.divider() + "\n");

            if (order.getCust_name() != null && order.getCust_name().length() > 0) {
                textData.append(pf.padLine2(context.getString(R.string.txt_customer_name) + order.getCust_name(), "") + "\n");
                textData.append(pf.divider() + "\n");
            }

            if (M.getCustomPrint(M.key_order_note, context)) {
                if (order.getOrder_comment() != null && order.getOrder_comment().trim().length() > 0) {  //order note
                    textData.append(pf.padLine2(order.getOrder_comment(), "") + "\n");
                    textData.append(pf.divider() + "\n");
                }
            }

            if (order.getCust_tax_id() != null && order.getCust_tax_id().length() > 0) {
                textData.append(pf.padLine2(order.getCust_tax_id(), "") + "\n");
                textData.append(pf.divider() + "\n");
            }

            if (M.getCustomPrint(M.key_transid, context)) {
                if (order.getTxn_id() != null && order.getTxn_id().trim().length() > 0) {

                    String s = order.getTxn_id();

                    // A JSON transaction id whose type is "tsys" is replaced by the TSYS
                    // formatter's block. Any other JSON is appended raw, without padding or a
                    // newline. Plain text fails to parse and is caught here as one padded line, so
                    // the receipt is not aborted.
                    try {
                        JSONObject jo=new JSONObject(s);
                        if(jo.has("type")) {
                            if (jo.getString("type").equals("tsys")) {
                                s=new TSYS(context).printTSYS(jo);
                            }
                        }
                        textData.append(s);
                    } catch (JSONException e) {
                        textData.append(pf.padLine2(s, "") + "\n");
                    }
                    textData.append(pf.divider() + "\n");
                }
            }

            textData.append(pf.padLine1(context.getString(R.string.item), context.getString(R.string.txt_qty), "", context.getString(R.string.txt_amount)) + "\n");
            textData.append(pf.divider() + "\n");

            // Rows print as name plus weight, quantity, unit price and line price, each followed
            // by its variations, HSN number, combo items and discount.
            for (int i = 0; i < dlist.size(); i++) {
                // Lines with status "3" are left off the receipt and out of both totals.
                if (!dlist.get(i).getStatus().equals("3")) {
                    String quantity = (dlist.get(i).getQty());
                    // Long.parseLong rejects a fractional quantity such as "1.5"; the outer catch
                    // then returns false and nothing is printed.
                    totalqty += Long.parseLong(quantity);
                    String weight = (dlist.get(i).getWeight());
                    String dishnm = (dlist.get(i).getDishname());
                    String qty = "" + (dlist.get(i).getQty());
                    String price = (dlist.get(i).getPrice());
                    totalitems++;
                    String priceperdish = (dlist.get(i).getPriceperdish());

                    // Tax-exclusive prices replace the normal ones only when both the line and
                    // unit tax-exclusive values are non-blank; otherwise the tax-inclusive prices
                    // stay.
                    if (M.isPriceWT(context)) {
                        if (dlist.get(i).getPrice_without_tax() != null && dlist.get(i).getPriceper_without_tax() != null)
                            if (dlist.get(i).getPrice_without_tax().trim().length() > 0
                                    && dlist.get(i).getPriceper_without_tax().trim().length() > 0) {
                                price = dlist.get(i).getPrice_without_tax();
                                priceperdish = dlist.get(i).getPriceper_without_tax();
                            }
                    }
                    // A weight has the sort name appended directly, with no space; a null weight
                    // prints nothing after the dish name.
                    if (weight == null)
                        weight = "";
                    else
                        weight += dlist.get(i).getSort_nm();
                    textData.append(pf.padLine1(dishnm + " " + weight, "" + qty, pf.setFormat(priceperdish), pf.setFormat(price + "")) + "\n");

                    if (dlist.get(i).getVarPojoList() != null && dlist.get(i).getVarPojoList().size() > 0) {
                        for (VarPojo vpj : dlist.get(i).getVarPojoList()) {
                            if (M.isPriceWT(context))
                                textData.append(pf.padLine2("    " + vpj.getName() + "-" + pf.setFormat(vpj.getAmount_wt()), "   ") + "\n");
                            else
                                textData.append(pf.padLine2("    " + vpj.getName() + "-" + pf.setFormat(vpj.getAmount()), "   ") + "\n");
                        }
                    }
                    if (M.getCustomPrint(M.key_hsn_no, context)) {
                        if (dlist.get(i).getHsn_no() != null && dlist.get(i).getHsn_no().trim().length() > 0)
                            textData.append(pf.padLine1(context.getString(R.string.txt_hsn) + dlist.get(i).getHsn_no(), "", "", "") + "\n");
                    }
                    // The combo flag is compared as the string "true"; combo items print by name
                    // only, with empty amount columns.
                    if (dlist.get(i).getCombo_flag().equals("true")) {
                        if (dlist.get(i).getCombo_list() != null && dlist.get(i).getCombo_list().size() > 0) {
                            for (ComboModel vpj : dlist.get(i).getCombo_list()) {
                                String combo_item_name = vpj.getItem_name();
                                textData.append(pf.padLine1(combo_item_name, "", "", "") + "\n");
                            }
                        }
                    }
                    // A per-line discount prints in the amount column only when it parses to a
                    // value above zero.
                    String tot_disc = dlist.get(i).getTot_disc();
                    if (tot_disc != null && tot_disc.trim().length() > 0) {
                        if (Double.parseDouble(tot_disc) > 0)
                            textData.append(pf.padLine1("    ", " ", " ", context.getString(R.string.txt_discount) + " " + pf.setFormat(tot_disc)) + "\n");
                    }
                }

            }
            textData.append(pf.divider() + "\n");
            // For example, two printed lines with quantities 3 and 2 give Items:2 and Qty:5.
            textData.append(pf.padLine2(context.getString(R.string.txt_items) + ":" + totalitems, context.getString(R.string.txt_qty) + ":" + totalqty) + "\n");
            textData.append(pf.divider() + "\n");

            if (order.getTotal_amt() != null)
                textData.append(pf.padLine2(context.getString(R.string.txt_subtotal), pf.setFormat(order.getTotal_amt()))
                        + "\n");

            //discount line
            String str_discount = order.getDiscount();
            // The discount is stored as JSON. A missing discount_amount key throws JSONException,
            // which aborts the receipt, and a zero amount prints no line.
            if (str_discount != null && str_discount.trim().length() > 0) {
                JSONObject jobj = new JSONObject(order.getDiscount());
                String amount = jobj.getString("discount_amount");

                if (amount != null) {
                    if (Double.parseDouble(amount) > 0) {
                        textData.append(pf.padLine2(context.getString(R.string.txt_discount), pf.setFormat(amount)) + "\n");
                    }
                }
             }

            //loyalty points
            if (order.getRedeem_points() != null && order.getRedeem_points().trim().length() > 0) {
                // Prints the redeemed points and their money value, then a conversion note built
                // from points_per_one_currency. Markup devices print that note in the small font.
                JSONObject jobj_points = new JSONObject(order.getRedeem_points());

                textData.append(pf.padLine2(context.getString(R.string.redeem_point) + "(" + jobj_points.getString("redeem_points") + ")", pf.setFormat(jobj_points.getString("redeem_amount"))) + "\n");
                if (Globals.deviceType < 5)
                    textData.append("$small$" + pf.padLine2("(" + jobj_points.getString("points_per_one_currency") + " " + context.getString(R.string.txt_points) + "=1)", "  ") + "$big$\n");
                else
                    textData.append(pf.padLine2("(" + jobj_points.getString("points_per_one_currency") + " " + context.getString(R.string.txt_points) + "=1)", "  ") + "\n");
            }

            //Taxes
            if (order.getTaxes() != null) {
                // Each tax prints as name @ rate % with the stored tax value as is, not passed
                // through setFormat.
                for (Tax tax : order.getTaxes()) {
                    String taxname = tax.getTax_name();
                    String taxvalue = tax.getTax_per();
                    String taxamt = "" + (tax.getTax_value());
                    textData.append(pf.padLine2(taxname + " @" + taxvalue + "%", taxamt) + "\n");
                }
            }
            //rounding
            if (order.getRounding_json() != null && order.getRounding_json().trim().length() > 0) {
                // The rounding amount comes from RoundHelper and prints only when it parses to a
                // nonzero value.
                String s = order.getRounding_json();
                String amt = roundHelper.extractRoundJSON(s);
                if (Double.parseDouble(amt) != 0)
                    textData.append(pf.padLine2(context.getString(R.string.cash_rounding), pf.setFormat("" + amt)) + "\n");
            }
            //tips
            if (order.getTip() != null && !order.getTip().isEmpty())
            {
                JSONObject jobj_tip= new JSONObject(order.getTip());
                if(jobj_tip.has("tip_amount")) {

                    textData.append(pf.padLine2(context.getString(R.string.txt_tip), pf.setFormat(jobj_tip.getString("tip_amount"))) + "\n");
                }
            }
            //total
            if (order.getGrand_total() != null) {
                // For device type 7, the text gathered so far is flushed into the Printer and the
                // builder cleared before the enlarged total. This keeps the earlier lines above
                // the total in print order.
                if (Globals.deviceType < 5)
                    textData.append("$bighw$" + pf.padLine3(context.getString(R.string.txt_total), pf.setFormat(order.getGrand_total())) + "$big$\n\n");
                else if (Globals.deviceType == 7) {
                    mPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());

                    mPrinter.addTextSize(2, 2);
                    mPrinter.addText(pf.padLine3(context.getString(R.string.txt_total), pf.setFormat(order.getGrand_total())) + "\n\n");
                    mPrinter.addTextSize(1, 1);
                    mPrinter.addFeedLine(1);

                } else
                    textData.append(pf.padLine3(context.getString(R.string.txt_total), pf.setFormat(order.getGrand_total())) + "\n\n");
            }


//           split data
            if (order.getSplit_data() != null && order.getSplit_data().size() > 0) {
                // Each split payment adds an amount-paid line followed by the payment type name
                // looked up from its mode.
                for (SplitPojo sp : order.getSplit_data()) {
                    textData.append(pf.padLine2(context.getString(R.string.txt_amount_paid), pf.setFormat(sp.getSplit_amount())) + "\n");
                    String paymenttype = dp.getName(sp.getPayment_mode());
                    textData.append(pf.padLine2(context.getString(R.string.payment_type), paymenttype) + "\n");
                }
            }

//Cash & change
            if (order.getReturn_cash() != null && order.getCash() != null)
                if (order.getReturn_cash().trim().length() > 0 && Double.parseDouble(order.getReturn_cash()) != 0) {
                    textData.append(pf.padLine2(context.getString(R.string.txt_cash), pf.setFormat(order.getCash()) + "   ") + "\n");
                    textData.append(pf.padLine2(context.getString(R.string.txt_change), pf.setFormat(order.getReturn_cash()) + "   ") + "\n");
                }
            textData.append(pf.divider() + "\n");
            // An empty custom footer falls back to the thank-you and visit-again strings.
            if (M.getreceipt_footer(context).length()==0)
            textData.append(pf.padLine2(context.getString(R.string.txt_thanku) + "\n" + context.getString(R.string.txt_visitagain), "") + "\n");
            else
            textData.append(pf.padLine2(""+M.getreceipt_footer(context), "") + "\n");

            textData.append(pf.padLine2(context.getString(R.string.txt_powered_by)+" "+M.getfooterphone(context),""));

            Log.d(TAG, "customer data----");
            Log.d(TAG, "" + textData);
            // Output dispatch: markup devices hand the string to PrintActivity, type 5 prints
            // through AidlUtil, and type 7 only buffers commands that printData sends later.
            if (Globals.deviceType < 5) {
                // The trailing tokens add blank feeds and a cut command for PrintActivity.
                textData.append("\n\n$intro$$intro$$intro$$intro$$cutt$$intro$");
                String str = textData.toString();

                Intent printsumi = new Intent(context, PrintActivity.class);

                printsumi.setAction(Intent.ACTION_SEND);
                printsumi.putExtra(Intent.EXTRA_TEXT, str);
                printsumi.putExtra("internal", "1");
                // FLAG_ACTIVITY_NEW_TASK is required because the context may not be an Activity.
                printsumi.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                printsumi.setType("text/plain");
                context.startActivity(printsumi);
            } else if (Globals.deviceType == 5) {
                textData.append("\n\n\n");
                // After the text prints, the paper is cut, the cash drawer opened and the grand
                // total shown on the customer display.
                AidlUtil.getInstance().printText(textData.toString(), PrintFormat.sunmi_font, true, false);
                AidlUtil.getInstance().cuttpaper();
                AidlUtil.getInstance().openDrawer();
                AidlUtil.getInstance().lcdmessage("", "Total : " + pf.setFormat(order.getGrand_total()));

            } else if (Globals.deviceType == 6) {
                textData.append("\n\n\n\n");
            }
            else if (Globals.deviceType == 7) {

				// Flushes the rest of the text into the Printer buffer, then adds feed lines and a
				// cut; nothing is transmitted until printData calls sendData.
				mPrinter.addText(textData.toString());
				textData.delete(0, textData.length());
                mPrinter.addFeedLine(2);
				mPrinter.addCut(Printer.CUT_FEED);
            }
        } catch (JSONException je) {
            Log.d(TAG, "error json:" + je.getMessage());
            return false;
        } catch (Exception e) {
            Log.d(TAG, "error:" + e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Synchronized with the callback thread in onPtrReceive, so a printer is never replaced while
     * the callback inspects it. Any previous printer is disconnected first. A non-numeric model
     * setting makes Integer.valueOf throw, which is shown and returns false; an empty setting
     * leaves mPrinter null yet returns true.
     */
    private synchronized boolean initializeObject(int model) {
        disconnectPrinter();
        try {
            if (M.getCashPrinterModel(context) != null) {
                if (M.getCashPrinterModel(context).trim().length() > 0)
                    mPrinter = new Printer(Integer.valueOf(M.getCashPrinterModel(context)), Printer.MODEL_ANK, context);
            }
        } catch (Exception e) {
            ShowMsg.showException(e, "Printer", context);
            return false;
        }
        if (mPrinter != null)
            mPrinter.setReceiveEventListener(this);

        return true;
    }

    /**
     * endTransaction and disconnect each have their own try, so a failure in one still lets the
     * other run and finalizeObject always follows.
     */
    private void disconnectPrinter() {
        if (mPrinter == null) {
            return;
        }

        try {
            mPrinter.endTransaction();
        } catch (final Exception e) {
            ShowMsg.showException(e, "endTransaction", context);
        }

        try {
            mPrinter.disconnect();
        } catch (final Exception e) {
            ShowMsg.showException(e, "endTransaction", context);
        }

        finalizeObject();
    }

    /**
     * Clears the buffered commands, detaches the listener and drops the reference. After this,
     * createReceiptData returns false for device type 7 until initializeObject runs again.
     */
    private void finalizeObject() {
        if (mPrinter == null) {
            return;
        }

        mPrinter.clearCommandBuffer();

        mPrinter.setReceiveEventListener(null);

        mPrinter = null;
    }

    /**
     * The steps must run in this order: construct, buffer the receipt, then connect and send. A
     * failure in either later step clears the buffer. On success mPrinter stays live until
     * onPtrReceive tears it down.
     */
    private boolean runPrintReceiptSequence(int model) {
        if (!initializeObject(model)) {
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
     * Returns false without sending when connecting fails or the status is not printable. Warnings
     * such as paper near end are shown but do not stop the job. A true result means sendData was
     * accepted; completion arrives later through onPtrReceive.
     */
    private boolean printData() {
        if (mPrinter == null) {
            return false;
        }

        if (!connectPrinter()) {
            return false;
        }

        PrinterStatusInfo status = mPrinter.getStatus();

        dispPrinterWarnings(status);

        // Disconnects but keeps the Printer object; runPrintReceiptSequence finalizes it after
        // this returns false.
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
     * Check whether the printer is in a printable state.
     */
    private boolean isPrintable(PrinterStatusInfo status) {
        // Only the connection and online flags decide printability; cover, paper and error states
        // are shown by makeErrorMessage but do not block sending.
        if (status == null) {
            return false;
        }

        if (status.getConnection() == Printer.FALSE) {
            return false;
        } else if (status.getOnline() == Printer.FALSE) {
            return false;
        }

        return true;
    }

    /**
     * Fills the gap between left and right with the padding string. For example, "Tea" and "2.00"
     * with length 10 give 3 spaces: "Tea   2.00". When the two texts are longer than lineLength,
     * one padding string joins them instead. A multi-character padding repeats whole, so the
     * result can exceed lineLength.
     */
    protected String padLine(String left, String right, int lineLength, String padding) {
        if (left == null)
            left = "";
        if (right == null)
            right = "";
        if (padding == null)
            padding = " ";
        int length = left.length() + right.length();
        if (length > lineLength) {
            return left + padding + right;
        }
        return left + repeat(padding, lineLength - (left.length() + right.length())) + right;

    }

    /**
     * Builds times NUL characters and replaces each with s, so repeat("-", 3) gives "---" and a
     * count of 0 gives an empty string. A negative count throws NegativeArraySizeException, which
     * padLine's length check prevents.
     */
    protected String repeat(String s, int times) {
        return new String(new char[times]).replace("\0", s);
    }

    /**
     * Every matching condition appends its message with no separator. When isPrintable has failed,
     * at least the offline or no-response text is present.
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
        if (status.getPaperFeed() == Printer.TRUE || status.getPanelSwitch() == Printer.SWITCH_ON) {
            msg += context.getString(R.string.handlingmsg_err_paper_feed);
        }
        if (status.getErrorStatus() == Printer.MECHANICAL_ERR || status.getErrorStatus() == Printer.AUTOCUTTER_ERR) {
            msg += context.getString(R.string.handlingmsg_err_autocutter);
            msg += context.getString(R.string.handlingmsg_err_need_recover);
        }
        if (status.getErrorStatus() == Printer.UNRECOVER_ERR) {
            msg += context.getString(R.string.handlingmsg_err_unrecover);
        }
        // An auto-recover error adds the overheat message plus the head, motor or battery detail,
        // or the wrong-paper message.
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

    /**
     * Warnings are shown together in one message, and only when at least one applies.
     */
    private void dispPrinterWarnings(PrinterStatusInfo status) {

        if (status == null) {
            return;
        }
        String warningsMsg = "";

        if (status.getPaper() == Printer.PAPER_NEAR_END) {
            warningsMsg += context.getString(R.string.handlingmsg_warn_receipt_near_end);
        }

        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_1) {
            warningsMsg += context.getString(R.string.handlingmsg_warn_battery_near_end);
        }

        if (warningsMsg.length() > 0) {
            ShowMsg.showMsg(warningsMsg, context);
        }
    }

    /**
     * Connects to the cash printer target, then opens a transaction. If the transaction cannot
     * begin, the printer is disconnected again, so a false result never leaves an open connection
     * behind.
     */
    private boolean connectPrinter() {
        boolean isBeginTransaction = false;

        if (mPrinter == null) {
            return false;
        }
        try {
            mPrinter.connect(M.getCashPrinterIP(context), Printer.PARAM_DEFAULT);

        } catch (Exception e) {
            Log.d(TAG, "connectPrinter():" + e.getMessage());
            ShowMsg.showException(e, "connect", context);
            return false;
        }

        try {
            mPrinter.beginTransaction();
            isBeginTransaction = true;
        } catch (Exception e) {
            Log.d(TAG, "connectPrinter()1:" + e.getMessage());
            ShowMsg.showException(e, "beginTransaction", context);
        }

        if (isBeginTransaction == false) {
            try {
                mPrinter.disconnect();
            } catch (Epos2Exception e) {
                Log.d(TAG, "connectPrinter()2:" + e.getMessage());
                return false;
            }
            return false;
        }

        return true;
    }

    /**
     * Runs when the printer finishes the job; teardown is moved to a new thread instead of running
     * inside the SDK callback.
     */
    @Override
    public void onPtrReceive(Printer printer, final int code, PrinterStatusInfo status, String printJobId) {

        final Printer donePrinter = printer;
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (SelfOrderingHelper.this) {
                    // Identity check under the instance lock: if initializeObject has already
                    // installed a newer printer, a late callback for the old one leaves the new
                    // one alone.
                    if (mPrinter == donePrinter) {
                        disconnectPrinter();
                    }
                }
            }
        }).start();
    }
}
