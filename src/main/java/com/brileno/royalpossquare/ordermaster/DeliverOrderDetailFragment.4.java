package com.brileno.royalpossquare.ordermaster;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.epson.epos2.printer.ReceiveListener;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.RoundHelper;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.Order_DetailsPojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.Tax;
import com.brileno.royalpossquare.model.Waiter;
import com.brileno.royalpossquare.print.OtherPrintReceipt;
import com.brileno.royalpossquare.print.PrintFormat;
import com.brileno.royalpossquare.universalprinter.Globals;
import com.brileno.royalpossquare.universalprinter.KitchenGlobals;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.OrderAPI;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Detail screen for one delivery order. It shows actions that depend on the order's status, and it
 * is the receiver for Epson ePOS2 printer results.
 */
public class DeliverOrderDetailFragment extends Fragment implements View.OnClickListener, ReceiveListener {

    String TAG = "DeliverOrderDetailFragment";
    Button btnprint, btnkitchenprint, btndispatch, btnready, btninvoice, btncancel, btndeliver, btnaccept, btnupdate;
    TextView tvstatus;
    PrintFormat pf;
    TextView dtvgrand;

    Context context;
    ConnectionDetector connectionDetector;
    LinearLayout lltax, llpart, llcr;
    TextView tvcr;
    Dialog cancelDialog;

    String orderid = null;
    /**
     * Shared payload for receipts and KDS messages. Several methods add to or overwrite its keys
     * in place.
     */
    JSONObject jsonObj = new JSONObject();
    Order_DetailsPojo order;
    String token;

    String order_no;
    RoundHelper roundHelper;
    String payment_mode_text = "", cash = "", return_cash = "";
    String cashrounding = null;
    /**
     * Running sum of part payments that setPart adds to.
     */
    double part_amt = 0;

    void checkstatus() {

        // Every action button is hidden first, so each branch below only has to show what its
        // status allows.
        btncancel.setVisibility(View.GONE);
        btndispatch.setVisibility(View.GONE);

        btndeliver.setVisibility(View.GONE);

        btnupdate.setVisibility(View.GONE);
        btnaccept.setVisibility(View.GONE);
        btnready.setVisibility(View.GONE);

        btnprint.setVisibility(View.VISIBLE);
        btninvoice.setVisibility(View.VISIBLE);

        if (order.getStatus().equals("3")) {
            btnprint.setVisibility(View.VISIBLE);
            if (M.getType(context).equals("1") || M.getType(context).equals("3"))
                btnkitchenprint.setVisibility(View.VISIBLE);

        } else if (order.getStatus().equals("1")) {
            // New customer_app and urban_piper orders can only be marked ready. Other types get
            // cancel, dispatch and update.
            if (order.getOrder_type().equals("customer_app"))
                btnready.setVisibility(View.VISIBLE);
            else if (order.getOrder_type().equals("urban_piper"))
                btnready.setVisibility(View.VISIBLE);
            else {
                btncancel.setVisibility(View.VISIBLE);
                btndispatch.setVisibility(View.VISIBLE);

                btnupdate.setVisibility(View.VISIBLE);

            }
        } else if (order.getStatus().equals("5")) {
            // customer_app orders cannot be cancelled once dispatched.
            if (!order.getOrder_type().equals("customer_app"))
                btncancel.setVisibility(View.VISIBLE);
            btndeliver.setVisibility(View.VISIBLE);
        } else if (order.getStatus().equals("6")) {
            // Pending orders must be accepted or cancelled before any receipt or invoice can be
            // printed.
            btncancel.setVisibility(View.VISIBLE);
            btnaccept.setVisibility(View.VISIBLE);
            btnprint.setVisibility(View.GONE);
            btninvoice.setVisibility(View.GONE);
            btnkitchenprint.setVisibility(View.GONE);
        } else if (order.getStatus().equals("7")) {
            if (order.getOrder_type().equals("customer_app")) {
                // A customer_app order with a blank address goes straight to delivered, otherwise
                // to dispatch. The address must be non-null here.
                if (order.getCust_address().trim().length() == 0)
                    btndeliver.setVisibility(View.VISIBLE);
                else
                    btndispatch.setVisibility(View.VISIBLE);
            } else if (order.getOrder_type().equals("urban_piper")) {
                btndeliver.setVisibility(View.VISIBLE);
            }
        }


        // Status codes: 1 in process, 2 paid, 3 finish, 4 cancel, 5 dispatched, 6 pending, 7 food
        // ready.
        String str = "";
        if (order.getStatus().equals("1")) {
            str = context.getString(R.string.txt_in_process);
        } else if (order.getStatus().equals("2")) {
            str = context.getString(R.string.txt_paid);
        } else if (order.getStatus().equals("3")) {
            str = context.getString(R.string.txt_finish);
        } else if (order.getStatus().equals("4")) {
            str = context.getString(R.string.cancel);

        } else if (order.getStatus().equals("5")) {
            str = context.getString(R.string.txt_dispatched);
        } else if (order.getStatus().equals("6")) {
            str = context.getString(R.string.txt_pending);
        } else if (order.getStatus().equals("7")) {
            str = context.getString(R.string.txt_food_ready);
        }


        // An unknown status leaves str empty, so the label keeps its old text.
        if (str != null && str.trim().length() > 0) {
            tvstatus.setText(str);
            // For pay mode "-3" a non-blank payment status is appended in upper case, e.g.
            // "<status> (PAID)".
            if (order.getPay_mode().equals("-3")) {
                if (order.getPayment_status() != null && order.getPayment_status().trim().length() > 0) {
                    tvstatus.setText(str + " (" + order.getPayment_status().toUpperCase() + ")");
                }
            }
        }
    }

    /**
     * Sends a status change with payment details to the server. On success it updates the order,
     * the payload jsonObj and the buttons. Offline it only shows a toast.
     */
    void updateStatus(final String status, final String mode, final String cash, final String rcash, final String paymentDetail, final String roundingJSON, final String grandtotal, final String part_array, final String remark, final String transid, final String note, final String reference, final String channel, final String source, final String memo) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);


            APIServiceHeader.createService(context, OrderAPI.class)
                    .updateStatus(M.getRestID(context), M.getRestUniqueID(context), orderid, status, mode, cash, rcash, paymentDetail, roundingJSON, grandtotal, part_array, "no", remark, transid, note, reference, channel, source, memo)
                    .enqueue(new Callback<SuccessPojo>() {
                        @Override
                        public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {

                            M.hideLoadingDialog();

                            if (response.isSuccessful()) {
                                SuccessPojo pojo = response.body();

                                // Local state changes only when the server reports success 1.
                                // Other bodies just close the loading dialog.
                                if (pojo != null && pojo.getSuccess() == 1) {
                                    // A non-null part_array clears the part-payment flag and
                                    // rebuilds the part rows from it.
                                    if (part_array != null) {
                                        order.setPart_payment_flag("no");
                                        order.setPart_payment_amt(part_array);
                                        setPart(order.getPart_payment_amt());
                                    }
                                    if (cancelDialog != null && cancelDialog.isShowing())
                                        cancelDialog.dismiss();
                                    EventBus.getDefault().post("updateDeliveryOrder");
                                    try {
                                        // The fields take the new values even when null. The
                                        // payload keys are only written for non-null values, so
                                        // old payload entries remain.
                                        DeliverOrderDetailFragment.this.cash = cash;
                                        DeliverOrderDetailFragment.this.return_cash = rcash;
                                        if (DeliverOrderDetailFragment.this.cash != null)
                                            jsonObj.put("cash", cash);
                                        if (DeliverOrderDetailFragment.this.return_cash != null)
                                            jsonObj.put("return_cash", rcash);
                                        // mode only decides whether the key is written. The value
                                        // comes from the payment_mode_text field.
                                        if (mode != null)
                                            jsonObj.put("pay_mode_text", payment_mode_text);
                                        if (roundingJSON != null) {
                                            cashrounding = roundHelper.extractRoundJSON(roundingJSON);
                                            // A rounding of zero is treated like none: the row
                                            // stays hidden and cashrounding is reset to null.
                                            if (cashrounding != null && Double.parseDouble(cashrounding) != 0) {
                                                tvcr.setText(cashrounding);
                                                llcr.setVisibility(View.VISIBLE);
                                                jsonObj.put("rounding_json", roundingJSON);
                                            } else cashrounding = null;
                                        }
                                        if (grandtotal != null) {
                                            // The tag holds the raw total that is later read back
                                            // for the payload.
                                            dtvgrand.setText(grandtotal);
                                            dtvgrand.setTag(grandtotal);
                                            jsonObj.put("grand_total", dtvgrand.getTag().toString());

                                        }
                                        // The KDS is told only about cancel ("4") and finish
                                        // ("3"), keyed by order_no.
                                        if (status.equals("4") || status.equals("3")) {
                                            JSONObject jsonObject = new JSONObject();
                                            if (status.equals("4"))
                                                jsonObject.put("action", "cancelOrder");
                                            else if (status.equals("3"))
                                                jsonObject.put("action", "finishOrder");
                                            jsonObject.put("order_no", order_no);
                                            sendToKDS("" + jsonObject);
                                        }
                                        if (transid != null) {
                                            order.setTxn_id(transid);
                                        }
                                    } catch (JSONException e) {
                                    }

                                    // The status is set after the try, so a JSON error still
                                    // updates the order, and it must come before checkstatus,
                                    // which reads it.
                                    order.setStatus(status);

                                    checkstatus();
                                }

                            } else {
                                int statusCode = response.code();
                                ResponseBody errorBody = response.errorBody();
                                Log.d(TAG, "error:" + statusCode + " " + errorBody);
                                M.hideLoadingDialog();
                            }
                        }

                        @Override
                        public void onFailure(Call<SuccessPojo> call, Throwable t) {
                            Log.d(TAG, "fail:" + t.getMessage());
                            M.hideLoadingDialog();
                        }
                    });


        } else {
            M.showToast(context, context.getString(R.string.no_internet_error));
        }
    }

    void setTaxData(ArrayList<Tax> arrayList) {

        // An empty list leaves existing rows and the "taxes" key unchanged.
        if (arrayList.size() > 0) {

            lltax.removeAllViews();
            try {
                JSONArray jsonArray = new JSONArray();
                // The id counts every tax, skipped ones included, so ids follow list position,
                // e.g. taxes A, B (value "0"), C get ids 1 and 3.
                int llid = 0;
                for (Tax pojo : arrayList) {
                    llid = llid + 1;
                    // Only the exact string "0" is skipped.
                    if (!pojo.getTax_value().equals("0")) {
                        View view = LayoutInflater.from(context).inflate(R.layout.tax_row, null);
                        LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll);
                        ll.setId(llid);
                        TextView tvtext = (TextView) view.findViewById(R.id.tvtext);
                        tvtext.setTypeface(AppConst.font_medium(context));
                        tvtext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                        tvtext.setTextColor(context.getResources().getColor(R.color.dark_grey));

                        TextView tvvalue = (TextView) view.findViewById(R.id.tvvalue);
                        tvvalue.setTypeface(AppConst.font_medium(context));
                        tvvalue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                        tvvalue.setTextColor(context.getResources().getColor(R.color.dark_grey));
                        if (pojo.getTax_per() != null)
                            tvtext.setText(pojo.getTax_name() + "(" + pojo.getTax_per() + "%)");
                        else tvtext.setText(pojo.getTax_name());
                        tvvalue.setText(pf.setFormat(pojo.getTax_value()));
                        lltax.addView(ll);

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("tax_name", pojo.getTax_name());
                        // A null tax_per makes put drop the key, so that entry has no tax_per.
                        jsonObject.put("tax_per", pojo.getTax_per());
                        jsonObject.put("tax_value", pojo.getTax_value());
                        jsonArray.put(jsonObject);
                    }
                }
                jsonObj.put("taxes", jsonArray);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Expects a JSON array of objects with "amount" and "payment_mode_text", and draws one paid
     * row per entry. JSON errors are swallowed.
     */
    private void setPart(String part_amt) {
        try {

            // The raw string is stored in the payload and on the order before parsing, so it is
            // kept even when it is not a valid JSON array and the parse below fails.
            jsonObj.put("part_amount", part_amt);
            order.setPart_payment_amt(part_amt);
            JSONArray array = new JSONArray(part_amt);
            // An empty array leaves existing part rows and part_amt_due as they were.
            if (array.length() > 0) {
                llpart.removeAllViews();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    Double amt = Double.parseDouble(object.getString("amount"));
                    // This adds to the running field, not to the parameter of the same name, which
                    // holds the raw JSON string.
                    this.part_amt += amt;
                    View view = LayoutInflater.from(context).inflate(R.layout.split_row, null);
                    LinearLayout lls = view.findViewById(R.id.lls);
                    TextView tvamt = view.findViewById(R.id.tvamt);
                    TextView tvmode = view.findViewById(R.id.tvmode);
                    TextView txt = view.findViewById(R.id.txt);
                    txt.setText(context.getString(R.string.txt_amount_paid));
                    tvmode.setText(object.getString("payment_mode_text"));
                    tvamt.setText(pf.setFormat(object.getString("amount")));
                    llpart.addView(lls);
                }

                if (array.length() == 1) {
                    // With exactly one part payment the remaining balance is shown and stored,
                    // e.g. grand total 500 and one part of 200 give a due of "300.0", the plain
                    // Double string.
                    Double total = Double.parseDouble(order.getGrand_total()) - this.part_amt;
                    View view = LayoutInflater.from(context).inflate(R.layout.split_row, null);
                    LinearLayout lls = view.findViewById(R.id.lls);
                    TextView tvamt = view.findViewById(R.id.tvamt);
                    TextView txt = view.findViewById(R.id.txt);
                    txt.setText(context.getString(R.string.amount_due));
                    LinearLayout llpt = view.findViewById(R.id.llpt);
                    llpt.setVisibility(View.GONE);
                    tvamt.setText(pf.setFormat("" + total));
                    jsonObj.put("part_amt_due", "" + total);
                    llpart.addView(lls);
                } else {
                    // Putting null removes the part_amt_due key, so several part payments leave no
                    // due amount in the payload.
                    jsonObj.put("part_amt_due", null);
                }
            }
        } catch (JSONException e) {

        }
    }

    /**
     * Status change for online or app orders, including customer and driver details. It follows
     * the same success-only update as updateStatus.
     */
    void changeStatus(final String status, final String ono, final String tok, final String customerName, final String customerPhone, final String address, final String area, final String landmark, final String pincode, final String driverId, String transid, final String paymentMode, final String amount, final String deliveryTime, final String instructions, final String ref) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);


            APIServiceHeader.createService(context, OrderAPI.class)
                    .changeStatusCustApp(M.getRestID(context), M.getRestUniqueID(context), orderid, status, ono, M.getWaiterid(context), tok, customerName, pincode, customerPhone, address, area, landmark, driverId, transid, paymentMode, amount, deliveryTime, instructions, ref)
                    .enqueue(new Callback<SuccessPojo>() {
                        @Override
                        public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {

                            if (response.isSuccessful()) {
                                M.hideLoadingDialog();
                                SuccessPojo pojo = response.body();

                                if (pojo != null && pojo.getSuccess() == 1) {
                                    EventBus.getDefault().post("updateDeliveryOrder");
                                    try {
                                        if (status.equals("1")) {
                                            order.setToken(tok);
                                            order.setOrder_no(ono);
                                            token = tok;
                                            order_no = ono;
                                            M.setToken(ono, context);
                                            jsonObj.put("order_no", order_no);
                                            jsonObj.put("orderid", orderid);
                                            jsonObj.put("token", token);
                                            // For a newly accepted order the whole payload, now
                                            // with order number and token, goes to the KDS without
                                            // an action key.
                                            sendToKDS("" + jsonObj);
                                            // A receipt is printed only when a cash printer is set
                                            // up and Globals.deviceType is not 0.
                                            if (M.isCashPrinter(context) && Globals.deviceType != 0) {
                                                if (M.getType(context).equals("2") || M.getType(context).equals("4")) {
                                                    OtherPrintReceipt otherPrintReceipt = new OtherPrintReceipt(context, jsonObj);
                                                    otherPrintReceipt.createOtherReceiptData();
                                                } else {

                                                    if (Globals.deviceType == 7) {

                                                        // -1 is passed unless the kitchen printer is also
                                                        // device type 7, in which case its stored model is
                                                        // parsed.
                                                        int modelTSP = -1;
                                                        if (M.isKitchenPrinter(context) && KitchenGlobals.deviceType == 7)
                                                            modelTSP = Integer.parseInt(M.getKitchenPrinterModel(context));
                                                        runPrintReceiptSequence(true, modelTSP);
                                                    } else createReceiptData(true);

                                                }

                                            }
                                        }

                                        // Accepting ("1") and cancelling ("4") both broadcast
                                        // "newonlineorder".
                                        if (status.equals("1") || status.equals("4")) {
                                            Intent intent = new Intent("newonlineorder");

                                            context.sendBroadcast(intent);
                                        }
                                        if (status.equals("4")) {
                                            JSONObject jsonObject1 = new JSONObject();
                                            if (status.equals("4"))
                                                jsonObject1.put("action", "cancelOrder");
                                            jsonObject1.put("orderid", orderid);
                                            jsonObject1.put("order_no", order_no);
                                            sendToKDS("" + jsonObject1);
                                        }
                                        // Both "7" and "3" are sent to the KDS as finishOrder.
                                        if (status.equals("7") || status.equals("3")) {
                                            JSONObject jsonObject1 = new JSONObject();
                                            jsonObject1.put("action", "finishOrder");
                                            jsonObject1.put("orderid", orderid);
                                            jsonObject1.put("order_no", order_no);
                                            sendToKDS("" + jsonObject1);
                                        }
                                        if (status.equals("3")) {
                                            order.setPayment_status("paid");

                                        }
                                    } catch (JSONException e) {
                                    }
                                    // The transaction id and status are applied after the try, so
                                    // they update even if building a KDS message failed.
                                    if (transid != null) {
                                        order.setTxn_id(transid);
                                    }
                                    order.setStatus(status);

                                    checkstatus();
                                }

                            } else {
                                int statusCode = response.code();
                                ResponseBody errorBody = response.errorBody();
                                Log.d(TAG, "error:" + statusCode + " " + errorBody);
                                M.hideLoadingDialog();
                            }
                        }

                        @Override
                        public void onFailure(Call<SuccessPojo> call, Throwable t) {
                            Log.d(TAG, "fail:" + t.getMessage());
                            M.hideLoadingDialog();
                        }
                    });


        } else {
            M.showToast(context, context.getString(R.string.no_internet_error));
        }
    }

    void getDriverList() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);


            APIServiceHeader.createService(context, OrderAPI.class)
                    .getDriverList(M.getRestID(context), M.getRestUniqueID(context))
                    .enqueue(new Callback<List<Waiter>>() {
                        @Override
                        public void onResponse(Call<List<Waiter>> call, Response<List<Waiter>> response) {
                            if (response.isSuccessful()) {

                                List<Waiter> pojoList = response.body();
                                // The body goes to dispatchDialog as received, with no null check.
                                dispatchDialog(pojoList);

                            } else {
                                int statusCode = response.code();
                                ResponseBody errorBody = response.errorBody();
                                Log.d(TAG, "error:" + statusCode + " " + errorBody);
                            }
                            // The loading dialog closes on both success and error responses.
                            M.hideLoadingDialog();
                        }

                        @Override
                        public void onFailure(Call<List<Waiter>> call, Throwable t) {
                            Log.d(TAG, "fail:" + t.getMessage());
                            M.hideLoadingDialog();
                        }
                    });


        } else {
            M.showToast(context, context.getString(R.string.no_internet_error));
        }


    }
    
}
