package com.brileno.royalpossquare.ordermaster;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.epson.epos2.printer.ReceiveListener;
import com.brileno.royalpossquare.PlaceOrder;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.database.DBPaymentType;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.RoundHelper;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.Order_DetailsPojo;
import com.brileno.royalpossquare.model.PaymentModePojo;
import com.brileno.royalpossquare.print.PrintFormat;
import com.brileno.royalpossquare.square.CheckoutActivity;
import com.brileno.royalpossquare.ui.chips.ChipCloud;
import com.brileno.royalpossquare.ui.chips.ChipListener;
import com.brileno.royalpossquare.ui.chips.FlowLayout;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.OrderAPI;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliverOrderDetailFragment extends Fragment implements View.OnClickListener, ReceiveListener {
    Order_DetailsPojo order;
    ChipCloud chipCloud, chip_cloud_preset;
    Dialog paydialog;
    TextView tvpay, tvgrand, tvrounding;
    Button btncancel;

    ConnectionDetector connectionDetector;
    Context context;
    LinearLayout llamount, llrounding, llcal;
    EditText editText;
    TextView txtreturnamt;
    double finalprice;
    RoundHelper roundHelper;
    PrintFormat pf;

    String TAG = "DeliverOrderDetailFragment";
    String order_no;
    String payment_mode_text = "", payment_mode, cash = "", return_cash = "";
    JSONObject jsonObj = new JSONObject();
    ArrayList<PaymentModePojo> plist = new ArrayList<>();
    /**
     * The list starts with "mswipe", and setchips adds the configured Square type at runtime.
     */
    List<String> online_pt = new ArrayList<>(Arrays.asList("mswipe"));
    /**
     * Stays null unless rounding details are set; only a non-null value is forwarded as a string
     * to the status calls.
     */
    JSONObject roundingJson = null;

    void payClick(String stannumber) {
        paydialog.dismiss();
        JSONArray array;
        JSONObject object;
        String paid_at = null, partpayMode = null;
        boolean isPartPay = false;

        // Customer-app orders count as part-paid when they already hold part-payment data; other
        // orders only when the flag is "yes".
        if (order.getOrder_type().equals("customer_app") && order.getPart_payment_amt() != null && order.getPart_payment_amt().trim().length() > 0) {
            isPartPay = true;
        } else if (order.getPart_payment_flag() != null && order.getPart_payment_flag().equals("yes")) {
            isPartPay = true;
        }

        if (isPartPay) {
            try {
                // Existing part payments are kept and this payment is appended as one more entry
                // with its amount, mode, time and optional txn_id.
                array = new JSONArray(order.getPart_payment_amt());
                object = new JSONObject();
                paid_at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                object.put("payment_mode_text", payment_mode_text);
                object.put("payment_mode", payment_mode);
                object.put("amount", tvpay.getTag().toString());
                object.put("paid_at", paid_at);
                if (stannumber != null && stannumber.trim().length() > 0) {
                    object.put("txn_id", stannumber);
                }
                array.put(object);
                order.setPart_payment_amt("" + array);
                // The updated part-payment list is also kept in jsonObj under "part_payment_amt".
                jsonObj.put("part_payment_amt", order.getPart_payment_amt());
                partpayMode = array.toString();

                // The new entry already carries this payment's mode and transaction id, so the
                // status call gets the order's own pay mode and an empty id and the id is sent
                // only inside the entry.
                payment_mode = order.getPay_mode();
                stannumber = "";
            } catch (JSONException e) {
                // On a malformed part-payment list, paid_at is cleared and partpayMode stays null,
                // but the status update below still runs.
                paid_at = null;
            }
        }

        // Customer-app orders are closed through changeStatus with the order's grand total, while
        // other orders go through updateStatus with the on-screen, possibly rounded, grand total.
        if (order.getOrder_type().equals("customer_app")) {
            if (!isPartPay) {
                partpayMode = payment_mode;
            }
            if (roundingJson != null) {
                changeStatus("3", null, null, null, order.getGrand_total(), cash, return_cash, roundingJson + "", partpayMode, "paid", stannumber, null, null, null, null, null);
            } else {
                changeStatus("3", null, null, null, order.getGrand_total(), cash, return_cash, null, partpayMode, "paid", stannumber, null, null, null, null, null);
            }
        } else {
            if (roundingJson != null) {
                updateStatus("3", payment_mode, cash, return_cash, null, roundingJson + "", pf.setFormat(tvgrand.getTag().toString()), partpayMode, paid_at, stannumber, null, null, null, null, null);
            } else {
                updateStatus("3", payment_mode, cash, return_cash, null, null, pf.setFormat(tvgrand.getTag().toString()), partpayMode, paid_at, stannumber, null, null, null, null, null);
            }
        }
    }


    void getPaymentMode() {
        DBPaymentType dbPaymentType = new DBPaymentType(context);
        List<PaymentModePojo> oblist = dbPaymentType.getPaymenttype();
        // The locally stored payment types are used first, and the server is asked only when none
        // are stored. When offline with nothing stored, no chips are built.
        if (oblist != null && oblist.size() > 0) {
            if (plist == null)
                plist = new ArrayList<>();

            plist.clear();
            plist.addAll(oblist);

            setchips();
        } else {
            if (connectionDetector.isConnectingToInternet()) {
                M.showLoadingDialog(context);
                APIServiceHeader.createService(context, OrderAPI.class)
                        .getPaymentMode(M.getRestID(context), M.getRestUniqueID(context))
                        .enqueue(new Callback<List<PaymentModePojo>>() {
                            @Override
                            public void onResponse(Call<List<PaymentModePojo>> call, Response<List<PaymentModePojo>> response) {
                                M.hideLoadingDialog();
                                if (response.isSuccessful()) {
                                    List<PaymentModePojo> list = response.body();
                                    // A successful response with no body leaves the current list
                                    // and chips as they were.
                                    if (list != null) {
                                        if (plist == null)
                                            plist = new ArrayList<>();

                                        plist.clear();
                                        plist.addAll(list);

                                        setchips();
                                    }
                                } else {
                                    int statusCode = response.code();
                                    ResponseBody errorBody = response.errorBody();
                                    Log.d(TAG, "error:" + statusCode + " " + errorBody);
                                }
                            }

                            @Override
                            public void onFailure(Call<List<PaymentModePojo>> call, Throwable t) {
                                Log.d(TAG, "fail:" + t.getMessage());
                                M.hideLoadingDialog();
                            }
                        });
            }
        }
    }

    public void setchips() {
        ArrayList<String> chipdata = new ArrayList<>();
        ArrayList<String> chiptext = new ArrayList<>();
        chiptext.clear();
        if (plist.size() > 0) {
            for (PaymentModePojo oj : plist) {
                String mOode = oj.getId();
                String Type = oj.getType();
                chipdata.add(mOode);
                chiptext.add(Type);

                // When Square is allowed, the payment type whose id matches the configured Square
                // id is added once to online_pt, next to the default "mswipe".
                if (M.isAllowSquare(context) && M.getSquarePT(context) != null && M.getSquarePT(context).equals(mOode)) {
                    if (!online_pt.contains(Type)) {
                        online_pt.add(Type);
                    }
                }
            }
            String[] chipArray = new String[chiptext.size()];
            for (int i = 0; i < chiptext.size(); i++) {
                chipArray[i] = chiptext.get(i);
            }

            // In this tag state, a selection only records the chosen payment id on the chip cloud.
            // The else branch instead drives payment_mode, rounding and the cash fields.
            if (btncancel.getTag().toString().equals("1")) {
                new ChipCloud.Configure()
                        .chipCloud(chipCloud)
                        .selectedFontColor(getResources().getColor(R.color.white))
                        .deselectedFontColor(getResources().getColor(R.color.medium_grey))
                        .selectTransitionMS(500)
                        .deselectTransitionMS(250)
                        .mode(ChipCloud.Mode.SINGLE)
                        .labels(chipArray)
                        .typeface(AppConst.font_medium(context))
                        .allCaps(false)
                        .gravity(FlowLayout.Gravity.LEFT)
                        .textSize(getResources().getDimensionPixelSize(R.dimen.chip_textsize))
                        .verticalSpacing(getResources().getDimensionPixelSize(R.dimen.vertical_spacing))
                        .minHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.min_horizontal_spacing))
                        .chipListener(new ChipListener() {
                            @Override
                            public void chipSelected(int index) {
                                chipCloud.setTag(plist.get(index).getId());
                            }

                            @Override
                            public void chipDeselected(int index) {
                                chipCloud.setTag("");
                            }
                        })
                        .build();

            } else {
                new ChipCloud.Configure()
                        .chipCloud(chipCloud)
                        .selectedFontColor(getResources().getColor(R.color.white))
                        .deselectedFontColor(getResources().getColor(R.color.medium_grey))
                        .selectTransitionMS(500)
                        .deselectTransitionMS(250)
                        .mode(ChipCloud.Mode.SINGLE)
                        .labels(chipArray)
                        .typeface(AppConst.font_medium(context))
                        .allCaps(false)
                        .gravity(FlowLayout.Gravity.LEFT)
                        .textSize(getResources().getDimensionPixelSize(R.dimen.chip_textsize))
                        .verticalSpacing(getResources().getDimensionPixelSize(R.dimen.vertical_spacing))
                        .minHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.min_horizontal_spacing))
                        .chipListener(new ChipListener() {
                            @Override
                            public void chipSelected(int index) {
                                payment_mode = plist.get(index).getId();
                                payment_mode_text = plist.get(index).getType();

                                String is_rounding = plist.get(index).getIs_rounding_on();
                                if (M.getRoundFormat(context)) {
                                    // Strip the rounding already applied before re-rounding, so
                                    // switching between payment modes never stacks one rounding on
                                    // another; tvrounding's tag always holds the adjustment
                                    // currently baked into tvgrand and tvpay.
                                    Double mgrand_total = Double.parseDouble(tvgrand.getTag().toString()) - Double.parseDouble(tvrounding.getTag().toString());
                                    Double mtotal = Double.parseDouble(tvpay.getTag().toString()) - Double.parseDouble(tvrounding.getTag().toString());

                                    if (is_rounding != null && is_rounding.equals("on")) {
                                        llrounding.setVisibility(View.VISIBLE);
                                        String round_mgrand_total = roundHelper.applyRoundFormat(mgrand_total);
                                        tvgrand.setText(AppConst.currency + " " + round_mgrand_total);
                                        tvgrand.setTag(round_mgrand_total);

                                        String round_mtotal = roundHelper.applyRoundFormat(mtotal);
                                        tvpay.setText(AppConst.currency + " " + round_mtotal);
                                        tvpay.setTag(round_mtotal);

                                        // The adjustment is rounded minus unrounded, e.g. 10.50 -
                                        // 10.47 = 0.03, and may be negative when the format rounds
                                        // down.
                                        Double rounding = (Double.parseDouble(round_mgrand_total) - mgrand_total);
                                        tvrounding.setText(":" + AppConst.currency + " " + pf.setFormat("" + rounding));
                                        tvrounding.setTag("" + rounding);
                                    } else {
                                        tvgrand.setText(AppConst.currency + " " + pf.setFormat("" + mgrand_total));
                                        tvgrand.setTag(pf.setFormat("" + mgrand_total));

                                        tvpay.setText(AppConst.currency + " " + pf.setFormat("" + mtotal));
                                        tvpay.setTag(pf.setFormat("" + mtotal));

                                        llrounding.setVisibility(View.INVISIBLE);
                                        // Reset to zero so the next selection subtracts nothing
                                        // from totals that were left unrounded.
                                        tvrounding.setTag("0");
                                    }
                                } else {
                                    llrounding.setVisibility(View.INVISIBLE);
                                    tvrounding.setTag("0");
                                }

                                // Preset amounts and the tendered-amount row only make sense for
                                // cash. Other modes hide them and show zero change.
                                if (payment_mode_text.equalsIgnoreCase("cash")) {
                                    chip_cloud_preset.setVisibility(View.VISIBLE);
                                    llamount.setVisibility(View.VISIBLE);
                                } else {
                                    chip_cloud_preset.setVisibility(View.INVISIBLE);
                                    llamount.setVisibility(View.GONE);
                                    txtreturnamt.setText(AppConst.currency + " " + 0.0);
                                }
                            }

                            @Override
                            public void chipDeselected(int index) {
                                // After a deselection the mode is empty until another chip is
                                // chosen.
                                payment_mode = "";
                                payment_mode_text = "";
                            }
                        })
                        .build();

                // The first payment mode starts out selected.
                chipCloud.setSelectedChip(0);
            }
        }

        // Amount presets are built only in the "0" state of the cancel button's tag.
        if (btncancel.getTag().equals("0")) {
            setAmountChip(chip_cloud_preset, finalprice);
        }
    }

    void setAmountChip(ChipCloud chip_cloud_preset, Double finalprice) {
        txtreturnamt.setText(AppConst.currency + " " + 0.0);

        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setDecimalSeparatorAlwaysShown(false);
        final List<String> amount_chip = new ArrayList<>();

        // The first preset is the price rounded to a whole amount.
        amount_chip.add("" + Math.round(finalprice));

        // Each preset rounds the price up to a step: for 123.4 the chips are 123, 130 from
        // (128.4/10 -> 13), 150 from (147.4/25 -> 6), 150 from (172.4/50 -> 3) and 200 from
        // (222.4/100 -> 2).
        double rounding = ((finalprice + 5) / 10);
        amount_chip.add(decimalFormat.format(Math.round(rounding) * 10) + "");

        amount_chip.add(decimalFormat.format((Math.round(((finalprice + 24) / 25)) * 25)) + "");

        amount_chip.add(decimalFormat.format((Math.round(((finalprice + 49) / 50)) * 50)) + "");

        amount_chip.add(decimalFormat.format((Math.round(((finalprice + 99) / 100)) * 100)) + "");

        // Fixed note amounts are offered only when they exceed the price, so 123.4 adds 200, 500,
        // 1000, 1500 and 2000.
        if (finalprice < 200) {
            amount_chip.add(String.valueOf(200));
        }
        if (finalprice < 500) {
            amount_chip.add(String.valueOf(500));
        }
        if (finalprice < 1000) {
            amount_chip.add(String.valueOf(1000));
        }
        if (finalprice < 1500) {
            amount_chip.add(String.valueOf(1500));
        }
        if (finalprice < 2000) {
            amount_chip.add(String.valueOf(2000));
        }

        if (amount_chip.size() == 0) {
            amount_chip.add("100");
        }

        double[] doubles = new double[amount_chip.size()];
        for (int i = 0; i < amount_chip.size(); i++) {
            String arabic = amount_chip.get(i);
            // DecimalFormat follows the device locale, which may emit other digits and grouping
            // marks such as "1,000". These are mapped and stripped, and a trailing dot removed, so
            // parseDouble accepts every label.
            arabic = AppConst.arabicToEng(arabic)
                    .replaceAll(",", "")
                    .replaceAll(" ", "")
                    .replaceAll("٬", "");
            if (arabic.endsWith(".")) {
                arabic = arabic.substring(0, (arabic.length() - 1));
            }

            doubles[i] = Double.parseDouble(arabic);
        }

        //Check all amount_chip values are same
        double temp = doubles[0];
        boolean isSame = false;
        for (int i = 0; i < doubles.length; i++) {
            if (temp == doubles[i] && !isSame) {
                isSame = true;
            } else if (temp == doubles[i]) {
                continue;
            } else {
                temp = doubles[i];
                isSame = false;
            }
        }

        //sort amount cat in asc
        Arrays.sort(doubles);
        doubles = PlaceOrder.removeDuplicates(doubles);

        List<String> strlist = new ArrayList<String>();
        for (int k = 0; k < doubles.length; k++) {
            // Labels come from String.valueOf(double), so they read like "130.0".
            strlist.add(String.valueOf(doubles[k]));
        }
        // The custom entry is always the last chip, after every amount.
        strlist.add(getString(R.string.custom));
        final String[] amounts = strlist.toArray(new String[0]);

        new ChipCloud.Configure()
                .chipCloud(chip_cloud_preset)
                .selectedFontColor(getResources().getColor(R.color.white))
                .deselectedFontColor(getResources().getColor(R.color.medium_grey))
                .selectTransitionMS(500)
                .deselectTransitionMS(250)
                .mode(ChipCloud.Mode.SINGLE)
                .labels(amounts)
                .typeface(AppConst.font_medium(context))
                .allCaps(true)
                .gravity(FlowLayout.Gravity.LEFT)
                .textSize(getResources().getDimensionPixelSize(R.dimen.chip_textsize))
                .verticalSpacing(getResources().getDimensionPixelSize(R.dimen.vertical_spacing))
                .minHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.min_horizontal_spacing))
                .chipListener(new ChipListener() {
                    @Override
                    public void chipSelected(int index) {
                        // Custom opens the amount panel with an empty field, while a preset writes
                        // its amount straight into the field. In both cases the field stays
                        // disabled.
                        if (amounts[index].equalsIgnoreCase(getString(R.string.custom))) {
                            llcal.setVisibility(View.VISIBLE);
                            editText.setEnabled(false);
                            paydialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                            editText.setText("");
                        } else {
                            llcal.setVisibility(View.GONE);
                            String amount = amounts[index];
                            paydialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                            editText.setEnabled(false);
                            editText.setText("" + amount);
                        }

                        editText.setSelection(editText.getText().length());
                    }

                    @Override
                    public void chipDeselected(int index) {
                        txtreturnamt.setText(AppConst.currency + " " + 0.0);
                    }
                })
                .build();
    }

    public void square(String mamount) {
        // payment with square
        Intent inte = new Intent(context, CheckoutActivity.class);
        // The amount string must parse as a double, or this throws before the checkout starts.
        inte.putExtra("totalamount", Double.parseDouble(mamount));
        // The customer name is sent under the "mobileno" extra and the trimmed order number as the
        // receipt number.
        inte.putExtra("mobileno", order.getCust_name());
        inte.putExtra("receiptno", order_no.trim());
        startActivityForResult(inte, PlaceOrder.SQUARE_INTENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // payment
        if (requestCode == PlaceOrder.TSYS_INTENT && resultCode == Activity.RESULT_OK) {
            String stannumber = data.getStringExtra("result");
            payClick(stannumber);
        } else if (requestCode == PlaceOrder.SQUARE_INTENT) {
            if (resultCode == Activity.RESULT_OK) {
                String clientTrxnId = "";
                String status = data.getStringExtra("status");
                // The order is marked paid only when Square reports "success". Failures and
                // cancellations just show a message and leave the order unchanged.
                if (status.equals("success")) {
                    clientTrxnId = data.getStringExtra("clienttransactionid");
                    System.out.println("SQUARE ---" + clientTrxnId);
                    M.showToast(context, getString(R.string.payment_successful));
                    payClick(data.getStringExtra("clienttransactionid"));
                } else {
                    String error = data.getStringExtra("error");
                    Log.d("SQUARE --reason-", "" + error);
                    M.showToast(context, getString(R.string.payment_fail) + "\n" + error);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                M.showToast(context, getString(R.string.payment_cancel));
            }
        }
    }
}
