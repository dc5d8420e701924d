package com.brileno.royalpossquare.ordermaster;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.database.DBKP;
import com.brileno.royalpossquare.model.ComboModel;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.OrderDetailPojo;
import com.brileno.royalpossquare.model.Order_DetailsPojo;
import com.brileno.royalpossquare.model.PreModel;
import com.brileno.royalpossquare.print.KitchenPrintActivity;
import com.brileno.royalpossquare.print.PrintActivity;
import com.brileno.royalpossquare.print.PrintFormat;
import com.brileno.royalpossquare.print.epson.ShowMsg;
import com.brileno.royalpossquare.universalprinter.KitchenGlobals;
import com.brileno.royalpossquare.utils.AidlUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeliverOrderDetailFragment extends Fragment implements View.OnClickListener, ReceiveListener {
    String TAG = "DeliverOrderDetailFragment", ordertype, customernum, customername, ordercomment, tm, order_no, token;
    Dialog cutterDialog;
    PrintFormat pf;
    Context context;
    ArrayList<OrderDetailPojo> prlist = new ArrayList<>();
    Order_DetailsPojo order;
    private Printer mPrinter = null;
    private Printer kitchenPrinter = null;

    /**
     * sizep picks the output path. Below 5, markup text is sent by intent. At 5 it goes to the
     * Sunmi AIDL printer, and at 7 to the Epson kitchenPrinter buffer. The same order is also
     * written to DBKP on every path that reaches line 188.
     */
    private boolean kitchenreciept(String category, String printerip, int sizep) {
        StringBuilder textData = new StringBuilder();
        boolean isLockOnType = false;
        // Dollar tokens are markup for the text printers reached by intent and are added only for
        // sizes below 5.
        if (sizep < 5) {
            textData.append("$al_center$$al_center$");
        }
        JSONObject jsonObject = new JSONObject();
        try {
            if (sizep < 5) {
                textData.append("$bigw$ $al_center$");
                textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token, "") + " $big$\n");
            } else if (sizep == 7) {
                // Size 7 writes straight to the Epson command buffer, so kitchenPrinter must
                // already exist from initializeObject.
                if (kitchenPrinter == null) {
                    return false;
                }
                kitchenPrinter.addTextAlign(Printer.ALIGN_CENTER);
                kitchenPrinter.addFeedLine(1);
                kitchenPrinter.addTextSize(2, 2);
                kitchenPrinter.addText(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token, ""));
                kitchenPrinter.addTextSize(1, 1);
                kitchenPrinter.addFeedLine(1);
            } else {
                textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token, "") + "\n");
            }
            textData.append(pf.padLine2(M.getRestName(context), "") + "\n");
            jsonObject.put("restname", M.getRestName(context));
            textData.append(pf.divider() + "\n");
            // sub head
            String orderby = getString(R.string.txt_order_by);
            if (order.getOrder_type().equalsIgnoreCase("delivery")) {
                // On normal paper, the waiter and time share one line. Other sizes put the time on
                // its own line.
                if (M.getPapersize(context) == PrintFormat.normalsize)
                    textData.append(pf.padLine2(orderby + " : " + M.getWaitername(context), tm) + "\n");
                else {
                    textData.append(pf.padLine2(orderby + " : " + M.getWaitername(context), "") + "\n");
                    textData.append(pf.padLine2(tm, "") + "\n");
                }
            } else {
                textData.append(pf.padLine2(tm, "") + "\n");

            }
            jsonObject.put("orderby", M.getWaitername(context));
            jsonObject.put("time", tm);

            textData.append(pf.padLine2(getString(R.string.invoice_no) + " # " + order_no, "") + "\n");
            // The channel order line is used only for urban_piper orders with a non-blank channel
            // id, with the payment mode right-aligned. Otherwise the order type is right-aligned
            // alone.
            if(order.getOrder_type().equals("urban_piper") && (order.getChannel_order_id() !=null && order.getChannel_order_id().trim().length()>0))
                textData.append(pf.padLine2(getString(R.string.channel_order_no)+" # "+ order.getChannel_order_id(), order.getPayment_mode()) + "\n");
            else
                textData.append(pf.padLine2("",ordertype) + "\n");
            textData.append(pf.divider() + "\n");
            jsonObject.put("token", getString(R.string.txt_token) + " # " + token);
            jsonObject.put("ordertype", ordertype + "");

            String custinfo="";
            // The phone is appended after a tab even when the name is off, giving "\t" plus the
            // phone. The trim below still treats that as non-empty.
            if(M.getCustomPrint(M.key_kot_custnm,context) && customername!=null && customername.length()>0) {
                custinfo = customername;
            }
            if (M.getCustomPrint(M.key_kot_custph,context) && customernum != null && customernum.length() > 0) {
                custinfo+="\t" + customernum;
            }
            if (custinfo!=null && custinfo.trim().length()>0) {
                textData.append(pf.padLine2(getString(R.string.customer)+"\t" + custinfo, "") + " \n");
                textData.append(pf.divider() + "\n");
            }

            jsonObject.put("custph", customernum);
            jsonObject.put("custnm", customername);
            // for custom order comment
            if (ordercomment != null && ordercomment.length() > 0) {
                textData.append(pf.padLine2(getString(R.string.order_cmt) + " \t" + ordercomment, "") + "\n");
                jsonObject.put("ordercmt", getString(R.string.order_cmt) + " \t" + ordercomment);
                textData.append(pf.divider() + "\n");
            }
            JSONArray jsonArray = new JSONArray();
            for (int p = 0; p < prlist.size(); p++) {
                OrderDetailPojo item = prlist.get(p);
                JSONObject itemobj = new JSONObject();
                // The flag is reset per item so one match does not carry over to the next.
                isLockOnType = false;
                if (category != null && category.trim().length() > 0) {
                    // Categories are comma-separated with optional spaces, so "1, 4 ,7" gives
                    // ["1","4","7"]. An item prints only if its cusine id matches one exactly. A
                    // null or blank category prints every item.
                    String cats[] = category.split("\\s*,\\s*");
                    List<String> catlist = Arrays.asList(cats);
                    if (catlist.contains(item.getCusineid())) {
                        isLockOnType = true;
                    } else {
                        isLockOnType = false;
                    }
                } else {
                    isLockOnType = true;
                }
                if (isLockOnType) {
                    // The quantity goes into itemname and the dish name into itemprice; the JSON
                    // keys "qty" and "name" follow the values, not the variable names.
                    String itemname = item.getQuantity();
                    String itemprice = item.getDishname();
                    itemobj.put("qty", itemname);
                    itemobj.put("name", itemprice);
                    itemobj.put("cusineid", item.getCusineid());
                    String str = "";
                    // A non-numeric weight makes parseDouble throw, which ends in the generic
                    // catch and fails the whole kitchen receipt.
                    if (item.getWeight() != null && item.getWeight().trim().length() > 0 && Double.parseDouble(item.getWeight()) > 0) {
                        str = item.getWeight() + item.getDisplay_name();
                        itemobj.put("weight", str);
                        textData.append(pf.padLine2(itemname + " X " + itemprice + " " + str, "  ") + "\n");
                    } else
                        textData.append(pf.padLine2(itemname + " X " + itemprice + " " + str, "  ") + "\n");
                    String pre = "";
                    if (item.getPre() != null && item.getPre().size() > 0) {
                        for (PreModel preModel : item.getPre()) {
                            if (pre.trim().length() > 0)
                                pre += preModel.getPrenm();
                            else
                                pre = preModel.getPrenm();

                            // prenm is rewritten on each modifier, so it ends up holding the full
                            // concatenated string.
                            itemobj.put("prenm", pre);
                        }
                    }

                    if (pre != null && pre.length() > 0) {
                        textData.append(pf.padLine2("    " + pre, "") + "\n");
                    }
                    if (item.getComment() != null && item.getComment().length() > 0) {
                        String dishcomment = item.getComment();
                        textData.append(pf.padLine2("    " + dishcomment, " ") + "\n");
                        itemobj.put("dish_comment", dishcomment);
                    }
                    // combo items, when the combo flag is set
                    if (item.getCombo_flag().equals("true") && item.getCombo_item() != null && item.getCombo_item().size() > 0) {
                        String cmb = "";
                        for (ComboModel cb : item.getCombo_item()) {
                            String itnm = cb.getItem_name();
                            textData.append(pf.padLine2(itnm, "  ") + "\n");
                            // Combo names are comma-joined, so "Fries" then "Cola" gives
                            // "Fries,Cola".
                            if (cmb.trim().length() == 0)
                                cmb = itnm;
                            else
                                cmb += "," + itnm;
                        }
                        itemobj.put("combo", cmb);
                    }
                    jsonArray.put(itemobj);
                }
            }
            jsonObject.put("item", jsonArray);
            textData.append(pf.divider() + "\n");
            // These trailing markup tokens feed and cut the paper on the intent path.
            if (sizep < 5) {
                textData.append("$intro$$intro$$intro$$intro$" + "$cutt$" + "$intro$");
            }
            // The ticket JSON is stored before any printing is attempted. It is stored even when
            // no kitchen printer is configured.
            new DBKP(context).addData(order_no, tm, jsonObject + "");
            Log.d(TAG, "kitchen ");
            Log.d(TAG, textData + "");
            // Nothing is dispatched unless a kitchen printer with a nonzero device type or a
            // category printer is enabled.
            if ((M.isKitchenPrinter(context) && KitchenGlobals.deviceType != 0) || M.isKitchenCatPrinter(context)) {
                if (sizep < 5) {
                    Intent txtintent;
                    if (M.isSamePrinter(context)) {
                        txtintent = new Intent(context, PrintActivity.class);
                    } else {
                        txtintent = new Intent(context, KitchenPrintActivity.class);
                    }
                    txtintent.setAction(Intent.ACTION_SEND);
                    txtintent.putExtra(Intent.EXTRA_TEXT, textData.toString());
                    txtintent.putExtra("printerid", printerip);
                    txtintent.putExtra("internal", "1");
                    txtintent.setType("text/plain");
                    startActivity(txtintent);
                } else if (sizep == 5) {
                    // for sunmi print
                    AidlUtil.getInstance().printText(textData.append("\n\n").toString(), PrintFormat.sunmi_font, true, false);
                    AidlUtil.getInstance().cuttpaper();

                } else if (sizep == 6) {
                    textData.append("\n\n\n\n");
                } else if (sizep == 7) {
                    // The built text is moved into the printer buffer and the builder is cleared.
                    // Nothing is sent until printKitchenData calls sendData.
                    kitchenPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                    kitchenPrinter.addFeedLine(2);
                    kitchenPrinter.addCut(Printer.CUT_FEED);
                } else if (sizep == 8) {
                    textData.append("\n\n\n\n");
                }

            }
        } catch (JSONException e) {
        } catch (Exception e) {
            Log.d(TAG, "error:" + e.getMessage());
            return false;
        }
        if (cutterDialog != null && cutterDialog.isShowing())
            cutterDialog.dismiss();

        return true;
    }

    /**
     * The previous cash printer is released first. kitchenPrinter is not released here and keeps
     * its old value unless reassigned below.
     */
    private boolean initializeObject(int index) {
        disconnectPrinter();
        try {
            if (M.getCashPrinterModel(context) != null && M.getCashPrinterModel(context).trim().length() > 0)
                mPrinter = new Printer(Integer.valueOf(M.getCashPrinterModel(context)), 0, context);
            // With a shared printer, both fields point to one Printer object, so commands for
            // either end up in the same buffer.
            if (M.isKitchenPrinter(context) && M.isSamePrinter(context)) {
                kitchenPrinter = mPrinter;
            } else if (index != -1) {
                try {
                    kitchenPrinter = new Printer(index, 0, context);
                } catch (Exception e) {
                    ShowMsg.showException(e, "Printer", context);
                    return false;
                }
            }
        } catch (Exception e) {
            ShowMsg.showException(e, "Printer", context);
            return false;
        }
        if (mPrinter != null)
            mPrinter.setReceiveEventListener(this);
        if (kitchenPrinter != null)
            kitchenPrinter.setReceiveEventListener(this);
        return true;
    }

    private void disconnectPrinter() {
        if (mPrinter == null) {
            return;
        }

        try {
            mPrinter.endTransaction();
        } catch (final Exception e) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public synchronized void run() {
                        ShowMsg.showException(e, "endTransaction", context);
                    }
                });
            }
        }

        try {
            mPrinter.disconnect();
        } catch (final Exception e) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public synchronized void run() {
                        ShowMsg.showException(e, "disconnect", context);
                    }
                });
            }
        }
        // Clears the buffer and listener even if endTransaction or disconnect threw.
        finalizeObject();
    }

    private void finalizeObject() {
        if (mPrinter == null) {
            return;
        }

        mPrinter.clearCommandBuffer();
        mPrinter.setReceiveEventListener(null);
        mPrinter = null;
    }

    /**
     * The steps run as create, fill, then send. On failure the buffer is cleared, and on success
     * the object stays alive until onPtrReceive releases it.
     */
    private boolean runPrintReceiptSequence(Boolean flag, int index) {
        if (!initializeObject(index)) {
            return false;
        }
        if (!createReceiptData(flag)) {
            finalizeObject();
            return false;
        }
        if (!printData()) {
            finalizeObject();
            return false;
        }

        return true;
    }

    private boolean runPrintReceiptSequenceKitchen(String category, String printerip, int sizep, int index) {
        if (!initializeObject(index)) {
            return false;
        }
        if (!kitchenreciept(category, printerip, sizep)) {
            kitchenfinalizeObject();
            return false;
        }
        if (!printKitchenData()) {
            kitchenfinalizeObject();
            return false;
        }

        return true;
    }

    private boolean printData() {

        if (mPrinter == null) {
            return false;
        }

        if (!connectPrinter()) {
            return false;
        }

        PrinterStatusInfo status = mPrinter.getStatus();

        dispPrinterWarnings(status);

        // Only connection and online state block printing. Paper and cover problems are reported
        // but do not stop sendData.
        if (!isPrintable(status)) {
            ShowMsg.showMsg(makeErrorMessage(status), context);
            try {
                // The printer is disconnected here but not finalized; the calling sequence clears
                // the buffer.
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

    private boolean printKitchenData() {

        if (kitchenPrinter == null) {
            return false;
        }

        if (!connectKitchenPrinter()) {
            return false;
        }

        PrinterStatusInfo status = kitchenPrinter.getStatus();

        dispPrinterWarnings(status);

        if (!isPrintable(status)) {
            ShowMsg.showMsg(makeErrorMessage(status), context);

            try {
                kitchenPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }

        try {
            kitchenPrinter.sendData(Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            ShowMsg.showException(e, "sendData", context);
            try {
                kitchenPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }

        return true;
    }

    private boolean isPrintable(PrinterStatusInfo status) {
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
     * Pads between left and right text to reach max. For example, "Tea", "10" and max 10 give
     * "Tea" plus 5 fillers plus "10". If the two texts already exceed max, a single filler joins
     * them.
     */
    protected String padLine(String line, String lineRight, int max, String filledWith) {

        if (line == null)
            line = "";
        if (lineRight == null)
            lineRight = "";
        if (filledWith == null)
            filledWith = " ";
        if (line.length() + lineRight.length() > max)
            return line + filledWith + lineRight;
        // A multi-character filler is repeated count times, so the result is longer than max.
        String spaces = repeat(filledWith, max - (line.length() + lineRight.length()));
        return line + spaces + lineRight;
    }

    protected String repeat(String s, int count) {
        // Builds count NUL chars and replaces each with s, so repeat("-", 3) is "---". A negative
        // count throws.
        return new String(new char[count]).replace("\0", s);
    }

    /**
     * Messages are appended in order without separators, so several faults can appear together.
     * Mechanical and autocutter errors share one message.
     */
    private String makeErrorMessage(PrinterStatusInfo status) {
        String msg = "";

        if (status.getOnline() == Printer.FALSE) {
            msg += getString(R.string.handlingmsg_err_offline);
        }
        if (status.getConnection() == Printer.FALSE) {
            msg += getString(R.string.handlingmsg_err_no_response);
        }
        if (status.getCoverOpen() == Printer.TRUE) {
            msg += getString(R.string.handlingmsg_err_cover_open);
        }
        if (status.getPaper() == Printer.PAPER_EMPTY) {
            msg += getString(R.string.handlingmsg_err_receipt_end);
        }
        if (status.getPaperFeed() == Printer.TRUE || status.getPanelSwitch() == Printer.SWITCH_ON) {
            msg += getString(R.string.handlingmsg_err_paper_feed);
        }
        if (status.getErrorStatus() == Printer.MECHANICAL_ERR || status.getErrorStatus() == Printer.AUTOCUTTER_ERR) {
            msg += getString(R.string.handlingmsg_err_autocutter);
            msg += getString(R.string.handlingmsg_err_need_recover);
        }
        if (status.getErrorStatus() == Printer.UNRECOVER_ERR) {
            msg += getString(R.string.handlingmsg_err_unrecover);
        }
        if (status.getErrorStatus() == Printer.AUTORECOVER_ERR) {
            if (status.getAutoRecoverError() == Printer.HEAD_OVERHEAT) {
                msg += getString(R.string.handlingmsg_err_overheat);
                msg += getString(R.string.handlingmsg_err_head);
            }
            if (status.getAutoRecoverError() == Printer.MOTOR_OVERHEAT) {
                msg += getString(R.string.handlingmsg_err_overheat);
                msg += getString(R.string.handlingmsg_err_motor);
            }
            if (status.getAutoRecoverError() == Printer.BATTERY_OVERHEAT) {
                msg += getString(R.string.handlingmsg_err_overheat);
                msg += getString(R.string.handlingmsg_err_battery);
            }
            if (status.getAutoRecoverError() == Printer.WRONG_PAPER) {
                msg += getString(R.string.handlingmsg_err_wrong_paper);
            }
        }
        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_0) {
            msg += getString(R.string.handlingmsg_err_battery_real_end);
        }

        return msg;
    }

    private void dispPrinterWarnings(PrinterStatusInfo status) {
        String warningsMsg = "";

        if (status == null) {
            return;
        }

        if (status.getPaper() == Printer.PAPER_NEAR_END) {
            warningsMsg += getString(R.string.handlingmsg_warn_receipt_near_end);
        }

        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_1) {
            warningsMsg += getString(R.string.handlingmsg_warn_battery_near_end);
        }
    }

    /**
     * Uses the cash printer IP from settings. A failed connect returns false after showing the
     * exception.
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
        }

        return true;
    }


    @Override
    public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    new Thread(new Runnable() {
                        public void run() {
                            disconnectPrinter();
                            disconnectKitchenPrinter();
                        }
                    }).start();
                }
            });
        }
    }

    private void disconnectKitchenPrinter() {
        if (kitchenPrinter == null) {
            return;
        }

        try {
            kitchenPrinter.endTransaction();
        } catch (final Exception e) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public synchronized void run() {
                        ShowMsg.showException(e, "endTransaction", context);
                    }
                });
            }
        }

        try {
            kitchenPrinter.disconnect();
        } catch (final Exception e) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public synchronized void run() {
                        ShowMsg.showException(e, "disconnect", context);
                    }
                });
            }
        }
        kitchenfinalizeObject();
    }

    private void kitchenfinalizeObject() {
        if (kitchenPrinter == null) {
            return;
        }

        kitchenPrinter.clearCommandBuffer();
        kitchenPrinter.setReceiveEventListener(null);
        kitchenPrinter = null;
    }

    /**
     * Mirrors connectPrinter but connects to the kitchen printer IP.
     */
    private boolean connectKitchenPrinter() {
        boolean isBeginTransaction = false;

        if (kitchenPrinter == null) {
            return false;
        }

        try {
            kitchenPrinter.connect(M.getKitchenPrinterIP(context), Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            ShowMsg.showException(e, "connect", context);
            return false;
        }

        try {
            kitchenPrinter.beginTransaction();
            isBeginTransaction = true;
        } catch (Exception e) {
            ShowMsg.showException(e, "beginTransaction", context);
        }

        if (isBeginTransaction == false) {
            try {
                kitchenPrinter.disconnect();
            } catch (Epos2Exception e) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onDestroy() {
        // The dialog is closed before the fragment goes so its window does not outlive the host.
        if (cutterDialog != null && cutterDialog.isShowing())
            cutterDialog.dismiss();
        super.onDestroy();
    }
}
