package com.brileno.royalpossquare.ordermaster;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.ReceiveListener;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.ComboModel;
import com.brileno.royalpossquare.model.KitchenPrinterPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.OrderDetailPojo;
import com.brileno.royalpossquare.model.Order_DetailsPojo;
import com.brileno.royalpossquare.model.PreModel;
import com.brileno.royalpossquare.model.SplitPojo;
import com.brileno.royalpossquare.model.Tax;
import com.brileno.royalpossquare.model.VarPojo;
import com.brileno.royalpossquare.print.PrintActivity;
import com.brileno.royalpossquare.print.PrintFormat;
import com.brileno.royalpossquare.tsys.TSYS;
import com.brileno.royalpossquare.universalprinter.Globals;
import com.brileno.royalpossquare.universalprinter.KitchenGlobals;
import com.brileno.royalpossquare.utils.AidlUtil;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeliverOrderDetailFragment extends Fragment implements View.OnClickListener, ReceiveListener {
    String token;
    String tm;
    String ordercomment;
    TextView dtvgrand, dtvamt;
    String customername, customernum;

    double amount;

    String TAG = "DeliverOrderDetailFragment";
    TextView tvpoint, tvpointhint, tvpointtxt;
    String payment_mode_text = "";
    Dialog cutterDialog;
    LinearLayout llcustprint, llkitchenalert, llkitchenprint;

    String cash = "";
    String return_cash = "";
    String pack_charge = null;
    String cashrounding = null;
    Context context;
    Order_DetailsPojo order;
    String order_no;
    PrintFormat pf;

    JSONObject jsonObj = new JSONObject();
    ArrayList<OrderDetailPojo> prlist = new ArrayList<>();

    private Printer mPrinter = null;


    /**
     * Builds the customer receipt for the current order and sends it to the printer chosen by
     * Globals.deviceType. Below 5, layout is written as $...$ markup tokens. Type 5 goes through
     * AidlUtil, type 7 through the Epson mPrinter builder, and other types through PrintActivity.
     * The method returns false when type 7 has no mPrinter or when building throws, and then no
     * kitchen ticket is scheduled. Otherwise it returns true.
     */
    private boolean createReceiptData(Boolean printKitchen) {
        StringBuilder textData = new StringBuilder();


        File imgpath = new File(AppConst.folder_dir + "logo.png");
        try {
            if (Globals.deviceType < 5) {
                textData.append("$codepage3$");
                textData.append("$al_center$" + "$al_center$");
                if (M.getPapersize(context) == PrintFormat.normalsize) {
                    textData.append("$bigh$" + " $al_center$");
                    textData.append(pf.padLine2(M.getBrandName(context), "") + " $big$ \n\n");
                } else {
                    textData.append("$bold$$bigl$" + " $al_center$");
                    textData.append(pf.padLine2(M.getBrandName(context), "") + " $big$ $unbold$\n\n");

                }

            } else if (Globals.deviceType == 7) {
                // Type 7 writes straight into mPrinter, so nothing can be built without it.
                if (mPrinter == null) {
                    return false;
                }
                mPrinter.addTextAlign(1);
                if (M.getCustomPrint(M.key_logo, context)) {
                    if (imgpath.exists()) {
                        Bitmap mBitmapImage = BitmapFactory.decodeFile(imgpath.getAbsolutePath());
                        mPrinter.addImage(mBitmapImage, 0, 0, mBitmapImage.getWidth(), mBitmapImage.getHeight(),
                                1,
                                0,
                                0,
                                -2.0,
                                2);
                    }
                }
                mPrinter.addTextSize(2, 2);
                mPrinter.addText(pf.padLine2(M.getBrandName(context), ""));
                mPrinter.addTextSize(1, 1);
                mPrinter.addFeedLine(1);
            } else if (Globals.deviceType == 6) {
                if (M.getCustomPrint(M.key_logo, context)) {
                    if (imgpath.exists()) {
                        BitmapFactory.decodeFile(imgpath.getAbsolutePath());
                    }
                }
                textData.append(pf.padLine2(M.getBrandName(context), "") + "\n\n");
            } else {
                if (M.getCustomPrint(M.key_logo, context)) {
                    if (imgpath.exists()) {
                        Bitmap mBitmapImage = BitmapFactory.decodeFile(imgpath.getAbsolutePath());
                        AidlUtil.getInstance().printBitmap(mBitmapImage);
                    }
                }
                textData.append(pf.padLine2(M.getBrandName(context), "") + "\n\n");
            }


            if (M.getCustomPrint(M.key_location, context)) {
                textData.append(pf.padLine2(M.getRestName(context), "") + "\n");
            }

            textData.append(pf.padLine2(M.getRestAddress(context), "") + "\n");
            textData.append(pf.padLine2(getString(R.string.txt_phone) + ": " + M.getRestPhoneNumber(context), "") + "\n");
            if (M.getGST(context) != null && M.getGST(context).trim().length() > 0)
                textData.append(pf.padLine2(getString(R.string.txt_tax) + " # " + M.getGST(context), "") + "\n");
            textData.append(pf.divider() + "\n");
            String order_by = getString(R.string.txt_order_by);
            if (M.getType(context).equals("2") || M.getType(context).equals("4")) {
                order_by = getString(R.string.txt_salesman);
            }
            // The order-by line is printed only for delivery orders. Normal paper puts the time on
            // the same line, and narrow paper puts it on the next.
            if (M.getCustomPrint(M.key_order_by, context) && order.getOrder_type().equalsIgnoreCase("delivery")) {
                if (M.getPapersize(context) == PrintFormat.normalsize) {
                    textData.append(pf.padLine2(order_by + " : " + M.getWaitername(context), tm) + "\n");

                } else {
                    textData.append(pf.padLine2(order_by + " : " + M.getWaitername(context), "") + "\n");
                    textData.append(pf.padLine2(tm, "") + "\n");

                }

            } else {
                // Delivery type decides the label: "delivery" prints the delivery text, and
                // anything else prints take-away.
                if (M.getCustomPrint(M.key_order_type, context) && (order.getOrder_type().equalsIgnoreCase("customer_app") || order.getOrder_type().equalsIgnoreCase("delivery"))) {
                    String order_type = "";
                    if (order.getDelivery_type().equalsIgnoreCase("delivery")) {
                        order_type = context.getString(R.string.delivery).toUpperCase();
                    } else {
                        order_type = context.getString(R.string.txt_take_away).toUpperCase();
                    }
                    if (M.getPapersize(context) == PrintFormat.normalsize) {
                        textData.append(pf.padLine2(tm, order_type) + "\n");

                    } else {
                        textData.append(pf.padLine2(tm, "") + "\n");
                        textData.append(pf.padLine2(order_type, "") + "\n");

                    }
                } else {
                    textData.append(pf.padLine2(tm, "") + "\n");
                }
            }
            textData.append(pf.divider() + "\n");
            if (M.getCustomPrint(M.key_token, context)) {
                if (Globals.deviceType < 5) {
                    textData.append("$bigw$" + " $al_center$");
                    textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token, "") + " $big$\n");

                } else {
                    if (Globals.deviceType == 7) {
                        // The Epson builder has no markup tokens, so the text gathered so far is
                        // flushed and the buffer cleared before the size changes. Without the
                        // clear, the same lines would be added twice. The size applies only to
                        // text added after the call.
                        mPrinter.addText(textData.toString());
                        textData.delete(0, textData.length());
                        mPrinter.addTextSize(2, 2);
                        mPrinter.addText(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token, "") + "\n");
                        mPrinter.addTextSize(1, 1);
                        mPrinter.addFeedLine(1);
                    } else {
                        textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token, "") + "\n");
                    }

                }
                textData.append(pf.divider() + "\n");
            }
            textData.append(pf.padLine2(getString(R.string.invoice_no) + " # " + order_no, "") + "\n");
            // The payment line is used unless this is an urban_piper order with a non-blank
            // channel id. In that case the channel order number is printed with the order's
            // payment mode on the right.
            if (!order.getOrder_type().equals("urban_piper") || (order.getChannel_order_id() == null || order.getChannel_order_id().trim().length() == 0)) {
                textData.append(pf.padLine2(context.getResources().getString(R.string.payment_by) + " : " + payment_mode_text, "") + "\n");
            } else {
                textData.append(pf.padLine2(getString(R.string.channel_order_no) + " # " + order.getChannel_order_id(), order.getPayment_mode()) + "\n");
            }

            textData.append(pf.divider() + "\n");

            // customername and customernum must not be null. A null value throws and the receipt
            // is abandoned.
            if (customername.length() > 0) {
                textData.append(pf.padLine2(getString(R.string.txt_customer_name) + " " + customername, "") + "\n");
            }

            if (customernum.length() > 0) {
                textData.append(pf.padLine2(getString(R.string.txt_customer_phone) + " " + customernum, "") + "\n");
                textData.append(pf.divider() + "\n");
            }
            if (M.getCustomPrint(M.key_order_note, context) && ordercomment != null && ordercomment.trim().length() > 0) {
                textData.append(pf.padLine2(ordercomment, "") + "\n");
                textData.append(pf.divider() + "\n");
            }
            if (order.getCust_tax_id() != null && order.getCust_tax_id().length() > 0) {
                textData.append(pf.padLine2(order.getCust_tax_id(), "") + "\n");
                textData.append(pf.divider() + "\n");
            }
            if (M.getCustomPrint(M.key_transid, context)) {
                if (order.getTxn_id() != null && order.getTxn_id().trim().length() > 0) {
                    String txn = order.getTxn_id();
                    // The transaction id may be a JSON object or plain text. A JSON "tsys" object
                    // is replaced by the TSYS output, which is appended without padding. Text that
                    // fails to parse is printed padded as it is.
                    try {
                        JSONObject jsonObjtxn = new JSONObject(txn);
                        if (jsonObjtxn.has("type") && jsonObjtxn.getString("type").equals("tsys")) {
                            txn = new TSYS(context).printTSYS(jsonObjtxn);
                        }
                        textData.append(txn);
                    } catch (JSONException e) {
                        textData.append(pf.padLine2(txn, "") + "\n");
                    }
                    textData.append(pf.divider() + "\n");
                }
            }
            if (M.getPapersize(context) == PrintFormat.normalsize) {
                textData.append(pf.padLine1(getString(R.string.item), getString(R.string.txt_qty), getString(R.string.txt_rate), getString(R.string.txt_amount)) + "\n");
            } else {
                textData.append(pf.padLine1(getString(R.string.item), getString(R.string.txt_qty), "", getString(R.string.txt_amount)) + "\n");
            }
            textData.append(pf.divider() + "\n");
            long totalqty = 0;
            long totalitem = 0;
            // Row Display Total Qty and Total Dishes
            for (int i = 0; i < prlist.size(); i++) {
                OrderDetailPojo pkotmtDOA = prlist.get(i);
                totalitem = totalitem + 1;

                String qty = pkotmtDOA.getQuantity();
                // Quantity must be a whole number. A value such as "1.5" throws, and the catch
                // below abandons the whole receipt and returns false.
                long cqty = Long.parseLong(qty);
                totalqty = totalqty + cqty;

                String name = pkotmtDOA.getDishname();
                String amt = pkotmtDOA.getPrice();
                String amtperqty = pkotmtDOA.getPriceperdish();
                // Tax-exclusive prices are used only when both without-tax fields are non-blank.
                // Otherwise the tax-inclusive price and per-dish price stay in place.
                if (M.isPriceWT(context) && pkotmtDOA.getPrice_without_tax() != null && pkotmtDOA.getPrice_per_dish_without_tax() != null && pkotmtDOA.getPrice_without_tax().trim().length() > 0 && pkotmtDOA.getPrice_per_dish_without_tax().trim().length() > 0) {
                    amt = pkotmtDOA.getPrice_without_tax();
                    amtperqty = pkotmtDOA.getPrice_per_dish_without_tax();
                }
                String weight = "";
                // Weight is shown only when it parses above zero. A non-numeric weight throws and
                // aborts the receipt.
                if (pkotmtDOA.getWeight() != null && pkotmtDOA.getWeight().trim().length() > 0 && Double.parseDouble(pkotmtDOA.getWeight()) > 0)
                    weight = pkotmtDOA.getWeight() + pkotmtDOA.getDisplay_name();
                textData.append(pf.padLine1(name + " " + weight, "" + qty, pf.setFormat(amtperqty), pf.setFormat(amt + "")) + "\n");
                //Modifier
                if (pkotmtDOA.getPreferences_json() != null && pkotmtDOA.getPreferences_json().size() > 0) {
                    for (VarPojo obj : pkotmtDOA.getPreferences_json()) {
                        String varamt = obj.getAmount();
                        if (M.isPriceWT(context))
                            varamt = obj.getAmount_wt();
                        textData.append(pf.padLine2("    " + obj.getName() + "-" + pf.setFormat(varamt), "   ") + "\n");
                    }
                } else if (pkotmtDOA.getPre() != null && pkotmtDOA.getPre().size() > 0) {
                    for (PreModel preModel : pkotmtDOA.getPre()) {
                        String prename = preModel.getPrenm() + "-" + preModel.getPreprice();
                        textData.append(pf.padLine2("    " + prename, "   ") + "\n");
                    }
                }
                if (M.getCustomPrint(M.key_hsn_no, context) && pkotmtDOA.getHsn_no() != null && pkotmtDOA.getHsn_no().trim().length() > 0) {
                    textData.append(pf.padLine1(context.getString(R.string.txt_hsn) + pkotmtDOA.getHsn_no(), "", "", "") + "\n");
                }
                // The combo flag is compared as the string "true", and a null flag throws.
                if ((pkotmtDOA.getCombo_flag().equals("true")) && pkotmtDOA.getCombo_item() != null && pkotmtDOA.getCombo_item().size() > 0) {
                    for (ComboModel comboModel : pkotmtDOA.getCombo_item()) {
                        String cmap = comboModel.getItem_name();
                        textData.append(pf.padLine1(cmap, "", "", "") + "\n");
                    }
                }
                if (pkotmtDOA.getPackage_item() != null && pkotmtDOA.getPackage_item().size() > 0) {
                    for (ComboModel comboModel : pkotmtDOA.getPackage_item()) {
                        String cmap = comboModel.getItem_name();
                        textData.append(pf.padLine1(cmap, "", "", "") + "\n");
                    }
                }
            }
            textData.append(pf.divider() + "\n");
            // totalitem counts lines and totalqty sums quantities. Two lines with quantities 3 and
            // 1 print Items:2 and Qty:4.
            textData.append(pf.padLine2(getString(R.string.txt_items) + ":" + totalitem, getString(R.string.txt_qty) + ":" + totalqty) + "\n");
            textData.append(pf.divider() + "\n");
            // The subtotal is read from the dtvamt view tag, which must be set before printing.
            textData.append(pf.padLine2(getString(R.string.txt_subtotal), pf.setFormat(dtvamt.getTag().toString())) + "\n");

            // The discount is held in jsonObj as a JSON string, not a nested object, and it needs
            // a "discount_amount" key.
            if (jsonObj.has("discount")) {
                JSONObject jsonObject = new JSONObject(jsonObj.getString("discount"));
                textData.append(pf.padLine2(getString(R.string.txt_discount), pf.setFormat("" + jsonObject.getString("discount_amount"))) + "\n");
            }
            if (order.getRedeem_points() != null && order.getRedeem_points().trim().length() > 0) {
                textData.append(pf.padLine2(getString(R.string.redeem_point) + tvpointtxt.getTag().toString(), pf.setFormat(tvpoint.getText().toString())) + "\n");
                if (Globals.deviceType < 5)
                    textData.append("$small$" + pf.padLine2(tvpointhint.getText().toString(), "  ") + "$big$\n");
                else
                    textData.append(pf.padLine2(tvpointhint.getText().toString(), "  ") + "\n");
            }


            //Tax data
            if (order.getTaxes_data() != null && order.getTaxes_data().size() > 0) {
                for (Tax obj : order.getTaxes_data()) {
                    textData.append(pf.padLine2(obj.getTax_name() + " @" + obj.getTax_per() + "%", pf.setFormat(obj.getTax_value())) + "\n");
                }
            }
            if (order.getService_charge() != null && order.getService_charge().trim().length() > 0) {
                textData.append(pf.padLine2(context.getString(R.string.service_charge), pf.setFormat(order.getService_charge())) + "\n");
            }

            if (pack_charge != null && pack_charge.trim().length() > 0) {
                // The packaging charge is printed only when it is above zero. A non-numeric value
                // throws.
                if (Double.valueOf(Double.parseDouble(pack_charge)) > 0.0) {
                    textData.append(pf.padLine2(context.getString(R.string.packaging_delivery_charge), pf.setFormat(pack_charge)) + "\n");
                }
            }
            if (cashrounding != null) {
                // Any nonzero rounding is printed, including negative values.
                if (Double.parseDouble(cashrounding) != 0) {
                    textData.append(pf.padLine2(getString(R.string.cash_rounding), pf.setFormat("" + cashrounding)) + "\n");
                }
            }
            if (order.getTip() != null && !order.getTip().isEmpty()) {
                JSONObject tipObj = new JSONObject(order.getTip());
                if (tipObj.has("tip_amount")) {
                    textData.append(pf.padLine2(context.getString(R.string.txt_tip), pf.setFormat(tipObj.getString("tip_amount"))) + "\n");
                }
            }
            if (Globals.deviceType < 5) {
                textData.append("$bighw$" + pf.padLine3(getString(R.string.txt_total), pf.setFormat(dtvgrand.getTag().toString())) + "$big$");

            } else {
                if (Globals.deviceType == 7) {
                    // Same flush-then-resize step as for the token, so only the total line prints
                    // at double size.
                    mPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                    mPrinter.addTextSize(2, 2);
                    mPrinter.addText(pf.padLine3(getString(R.string.txt_total), pf.setFormat(dtvgrand.getTag().toString())));
                    mPrinter.addTextSize(1, 1);
                    mPrinter.addFeedLine(1);
                } else {
                    textData.append(pf.padLine3(getString(R.string.txt_total), pf.setFormat(dtvgrand.getTag().toString())));
                }
            }
            textData.append("\n");
            if (order.getSplit_data() != null && order.getSplit_data().size() > 0) {
                for (SplitPojo split : order.getSplit_data()) {
                    textData.append(pf.padLine2(context.getString(R.string.amount_due), split.getSplit_amount()) + "\n");
                    textData.append(pf.padLine2(context.getString(R.string.payment_type), split.getPayment_mode()) + "\n");
                }
            }
            // Part payments apply only to pay mode "-2". Each array entry needs "amount" and
            // "payment_mode_text". The amount due is printed only when the status is not "4" and
            // there is exactly one part. For example, total 50.00 with 30.00 paid prints 20.0
            // through setFormat.
            if (order.getPay_mode().equals("-2") && order.getPart_payment_amt() != null && order.getPart_payment_amt().trim().length() > 0) {
                JSONArray partarry = new JSONArray(order.getPart_payment_amt());
                for (int i = 0; i < partarry.length(); i++) {
                    JSONObject jobj = partarry.getJSONObject(i);
                    textData.append(pf.padLine2(context.getString(R.string.txt_amount_paid), pf.setFormat(jobj.getString("amount"))) + "\n");
                    textData.append(pf.padLine2(context.getString(R.string.payment_type), jobj.getString("payment_mode_text")) + "\n");
                }
                if (!order.getStatus().equals("4")) {
                    if (partarry.length() == 1) {
                        JSONObject jsonObject = partarry.getJSONObject(0);
                        // The grand total comes from the dtvgrand tag, not from order data, so the
                        // tag must hold a plain number.
                        Double due_amount = Double.parseDouble(dtvgrand.getTag().toString()) - Double.parseDouble(jsonObject.getString("amount"));
                        textData.append(pf.padLine2(context.getString(R.string.amount_due), pf.setFormat(due_amount + "")) + "\n");
                    }
                }
            }
            if (cash != null && return_cash != null) {
                // Cash and change are printed only when the change is nonzero.
                if (return_cash.trim().length() > 0 && Double.parseDouble(return_cash) != 0) {
                    textData.append("\n");
                    textData.append(pf.padLine2(getString(R.string.txt_cash), pf.setFormat(cash)) + "\n");
                    textData.append(pf.padLine2(getString(R.string.txt_change), pf.setFormat(return_cash)) + "\n");
                }
            }
            if (!(order.getOrder_type().equals("urban_piper"))) {
                // The address is printed only for delivery orders that are not urban_piper.
                // getCust_address is trimmed without a null check.
                if (order.getCust_address().trim().length() > 0 && order.getDelivery_type() != null && order.getDelivery_type().trim().length() > 0 && order.getDelivery_type().equalsIgnoreCase("delivery")) {
                    textData.append(pf.padLine2(context.getString(R.string.delivery_address), "") + "\n");
                    textData.append(pf.padLine2(order.getCust_address(), "") + "\n");
                }
            }
            if (order.getIs_advance_order() != null && order.getIs_advance_order().equalsIgnoreCase("yes")) {
                if (order.getDelivery_pickup_datetime() != null && order.getDelivery_pickup_datetime().trim().length() > 0) {
                    textData.append(pf.padLine2(context.getString(R.string.delivery_time) + " " + order.getDelivery_pickup_datetime(), "") + "\n");
                }
            }
            textData.append(pf.divider() + "\n");
            // An empty footer falls back to the thank-you and visit-again lines.
            if (M.getreceipt_footer(context).length() == 0) {
                textData.append(pf.padLine2(getString(R.string.txt_thanku) + "\n" + getString(R.string.txt_visitagain), "") + "\n");
            } else {
                textData.append(pf.padLine2(M.getreceipt_footer(context), "") + "\n");
            }
            textData.append(pf.padLine2(getString(R.string.txt_powered_by) + " " + getString(R.string.app_name) + " " + M.getfooterphone(context), ""));

            Log.d(TAG, "customer data----");
            Log.d(TAG, "" + textData);
            if (Globals.deviceType == 6) {
                textData.append("\n\n");
            } else if (Globals.deviceType == 5) {
                textData.append("\n\n\n");
                // This path prints the text, opens the cash drawer, cuts the paper, and shows the
                // total on the customer display.
                AidlUtil.getInstance().printText(textData.toString(), PrintFormat.sunmi_font, true, false);
                AidlUtil.getInstance().openDrawer();
                AidlUtil.getInstance().cuttpaper();
                AidlUtil.getInstance().lcdmessage("" + payment_mode_text, "Total : " + dtvgrand.getTag().toString());

            } else {
                if (Globals.deviceType == 7) {
                    // This last flush must happen before feed and cut, or the footer would print
                    // after the cut.
                    mPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                    mPrinter.addFeedLine(2);
                    mPrinter.addCut(1);
                } else if (Globals.deviceType != 8) {
                    // The trailing tokens feed and cut the paper. PrintActivity receives the text
                    // through ACTION_SEND with "internal" set to "1".
                    textData.append("\n\n$intro$$intro$$intro$$intro$$cutt$$intro$");
                    Intent intent = new Intent(getActivity(), PrintActivity.class);
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, textData.toString());
                    intent.putExtra("internal", "1");
                    intent.setType("text/plain");
                    startActivity(intent);
                }
            }

        } catch (Exception e) {
            Log.d(TAG, "print error:" + e.getMessage());
            return false;
        }
        // Once the customer copy is done, the dialog switches to the kitchen-alert view.
        if (cutterDialog != null && cutterDialog.isShowing()) {
            llcustprint.setVisibility(View.GONE);
            llkitchenalert.setVisibility(View.VISIBLE);
            llkitchenprint.setVisibility(View.GONE);
        }

        // The kitchen delay is 1000 ms per order-detail line, falling back to 1500 ms when there
        // are none. With 4 lines it is 4000 ms.
        if (printKitchen) {
            int kmstime = 1500;
            if (order.getOrder_details() != null) {
                if (order.getOrder_details().size() > 0) {
                    kmstime = order.getOrder_details().size() * 1000;
                }
            }
            // Kitchen tickets are sent only for types "1" and "3" with a kitchen printer enabled.
            // They are not sent while cutterDialog is showing.
            if ((M.getType(context).equals("1") || M.getType(context).equals("3")) && (M.isKitchenPrinter(context) || M.isKitchenCatPrinter(context))) {
                if (cutterDialog == null || !cutterDialog.isShowing())
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Category printers are started one after another. Each printer's
                            // delay is the running sum of AppConst.totlist counts times 1000 ms
                            // for the printers before it. With totlist [2, 3], the first printer
                            // starts at 0 ms and the second at 2000 ms. totlist must be aligned by
                            // index with kplist and be at least as long.
                            if (M.isKitchenCatPrinter(context) && AppConst.kplist != null && AppConst.kplist.size() > 0) {
                                // each category printer starts after the items of the printers before it
                                int kms = 0;
                                int i = 0;
                                for (KitchenPrinterPojo kp : AppConst.kplist) {
                                    Log.d(TAG, i + "kms:" + kms);
                                    if (kp.getDeviceType() != null && kp.getDeviceType().trim().length() > 0 && !kp.getDeviceType().equals("0")) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // This runs later on the handler, outside the try
                                                // block above, so a non-numeric device type or port
                                                // throws here, not into the catch that returns
                                                // false.
                                                if (Integer.parseInt(kp.getDeviceType()) == 7) {
                                                    runPrintReceiptSequenceKitchen(kp.getCategoryid(), kp.getId(), Integer.parseInt(kp.getDeviceType()), Integer.parseInt(kp.getDevicePort()));
                                                } else {

                                                    kitchenreciept(kp.getCategoryid(), kp.getId(), Integer.parseInt(kp.getDeviceType()));
                                                }

                                            }
                                        }, kms);
                                    }

                                    // The offset grows even for printers skipped for a blank or
                                    // "0" device type, so later printers keep their place in the
                                    // schedule.
                                    kms = kms + (AppConst.totlist.get(i) * 1000);

                                    i = i + 1;
                                }
                            } else {

                                // Without category printers, one ticket goes to the printer set in
                                // KitchenGlobals. The printer model must be stored as a numeric
                                // string.
                                if (KitchenGlobals.deviceType == 7) {
                                    runPrintReceiptSequenceKitchen(null, null, KitchenGlobals.deviceType, Integer.parseInt(M.getKitchenPrinterModel(context)));
                                } else {

                                    kitchenreciept(null, null, KitchenGlobals.deviceType);
                                }

                            }


                        }
                    }, kmstime);
            }
        }
        return true;
    }

}
