package com.brileno.royalpossquare.ordermaster;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.epson.epos2.printer.ReceiveListener;
import com.brileno.royalpossquare.PlaceOrder;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.RoundHelper;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.Order_DetailsPojo;
import com.brileno.royalpossquare.model.Waiter;
import com.brileno.royalpossquare.print.PrintFormat;
import com.brileno.royalpossquare.tsys.TransactionActivity;
import com.brileno.royalpossquare.ui.chips.ChipCloud;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Order detail screen for dispatching an order. A dispatch dialog picks self pickup or a driver,
 * and self pickup leads into a payment dialog with its own keypad.
 */
public class DeliverOrderDetailFragment extends Fragment implements View.OnClickListener, ReceiveListener {

    Context context;
    TextView dtvamt, tvpay, tvgrand, dtvgrand, tvrounding;
    Order_DetailsPojo order;
    ChipCloud chipCloud, chip_cloud_preset;
    EditText editText;
    Button btncancel;
    Dialog paydialog;
    /**
     * payment_mode_text starts empty, so the cash check fails until a mode is set.
     */
    String payment_mode_text = "", payment_mode;
    String cash = "", return_cash = "";
    TextView txtreturnamt, tvamt;
    LinearLayout llcal, llamount, lldriver, llrounding;

    /**
     * Tendered minus grand total, as last parsed from editText.
     */
    double retamount;
    JSONObject jsonObj = new JSONObject();
    PrintFormat pf;
    /**
     * Index into the driver list; -1 means none chosen.
     */
    int selpos = -1;

    /**
     * Stays null unless a cash payment is made with the rounding format on.
     */
    JSONObject roundingJson = null;


    /**
     * Lists driver names from pojo in the same order, so a list position indexes pojo directly. A
     * null or empty list forces self pickup.
     */
    private void dispatchDialog(final List<Waiter> pojo) {
        final ArrayList<String> tnmlist = new ArrayList<String>();
        if (pojo != null && pojo.size() > 0) {
            for (Waiter w : pojo) {
                tnmlist.add(w.getUser_name());
            }
        }

        final android.app.Dialog dialog = new android.app.Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_dispatch);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ListView lvdriver = (ListView) dialog.findViewById(R.id.lvdriver);
        RadioGroup rg = (RadioGroup) dialog.findViewById(R.id.rg);
        RadioButton rbself = (RadioButton) dialog.findViewById(R.id.rbself);
        RadioButton rbdriver = (RadioButton) dialog.findViewById(R.id.rbdriver);
        LinearLayout llself = (LinearLayout) dialog.findViewById(R.id.llself);
        LinearLayout lldriver = (LinearLayout) dialog.findViewById(R.id.lldriver);
        Button btndone = (Button) dialog.findViewById(R.id.btndone);

        btndone.setTypeface(AppConst.font_regular(context));
        // Cleared so a selection from an earlier dialog cannot be used.
        selpos = -1;

        rbself.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llself.setVisibility(View.VISIBLE);
                    lldriver.setVisibility(View.GONE);
                    btndone.setVisibility(View.VISIBLE);
                } else {
                    llself.setVisibility(View.GONE);
                    lldriver.setVisibility(View.VISIBLE);

                    // With no drivers, the list and Done are hidden, so the driver path cannot be
                    // completed.
                    if (tnmlist != null && tnmlist.size() > 0) {
                        btndone.setVisibility(View.VISIBLE);
                    } else {
                        lldriver.setVisibility(View.INVISIBLE);
                        btndone.setVisibility(View.GONE);
                        Toast.makeText(context, getString(R.string.empty_driver_list), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Customer app orders cannot be self pickup. A preset delivery type hides the choice
        // instead: "takeaway" selects self, and any other value selects a driver.
        if (order.getOrder_type().equals("customer_app")) {
            rbself.setVisibility(View.GONE);
        } else if (order.getDelivery_type() != null && order.getDelivery_type().trim().length() > 0) {
            rg.setVisibility(View.GONE);
            if (order.getDelivery_type().equals("takeaway")) {
                rbself.setChecked(true);
            } else {
                rbdriver.setChecked(true);
            }
        } else {
            rg.setVisibility(View.VISIBLE);
        }

        if (tnmlist.size() > 0) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.inactive_table_row, R.id.txt, tnmlist);
            lvdriver.setAdapter(adapter);
        } else {
            // Checking self fires the listener, which shows the self layout when there are no
            // drivers.
            rbself.setChecked(true);
        }

        lvdriver.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selpos = position;
            }
        });

        btndone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rbself.isChecked()) {
                    dialog.dismiss();
                    paymentMode();
                } else {
                    // -1 means no list row has been tapped since the dialog opened.
                    if (selpos == -1) {
                        Toast.makeText(context, getString(R.string.driver_not_select), Toast.LENGTH_SHORT).show();
                    } else {
                        String driverid = pojo.get(selpos).getUser_id() + "";
                        dialog.dismiss();

                        // Customer app orders go through changeStatus with the order's own pay
                        // mode; other orders go through updateStatus with the driver id.
                        if (order.getOrder_type().equals("customer_app")) {
                            changeStatus("5", null, null, driverid,
                                    null, null, null,
                                    null, order.getPay_mode(), null,
                                    null, null, null, null,
                                    null, null);
                        } else {
                            updateStatus("5", null, null, null,
                                    driverid, null, null, null,
                                    null, null, null, null,
                                    null, null, null);
                        }
                    }
                }
            }
        });
        dialog.show();
    }


    private void paymentMode() {
        paydialog = new Dialog(context);
        paydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        paydialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        paydialog.setContentView(R.layout.dialog_deliver_payment_mode);
        paydialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        tvamt = (TextView) paydialog.findViewById(R.id.tvdamt);
        // Each tag holds the bare amount string for arithmetic, while the text carries the
        // currency prefix.
        tvamt.setText(": " + AppConst.currency + dtvamt.getTag().toString());
        tvamt.setTag(dtvamt.getTag().toString());

        tvgrand = (TextView) paydialog.findViewById(R.id.tvgrand);
        tvgrand.setText(" " + AppConst.currency + dtvgrand.getTag().toString());
        tvgrand.setTag(dtvgrand.getTag().toString());

        tvpay = (TextView) paydialog.findViewById(R.id.tvpay);
        tvpay.setText(" " + AppConst.currency + dtvgrand.getTag().toString());
        tvpay.setTag(dtvgrand.getTag().toString());

        tvrounding = (TextView) paydialog.findViewById(R.id.tvrounding);
        // Starts at "0" so that subtracting the rounding leaves the payable amount unchanged.
        tvrounding.setTag("0");




        Button buttonSeven = (Button) paydialog.findViewById(R.id.buttonSeven);
        Button buttonEight = (Button) paydialog.findViewById(R.id.buttonEight);
        Button buttonNine = (Button) paydialog.findViewById(R.id.buttonNine);
        Button buttonFour = (Button) paydialog.findViewById(R.id.buttonFour);
        Button buttonFive = (Button) paydialog.findViewById(R.id.buttonFive);
        Button buttonSix = (Button) paydialog.findViewById(R.id.buttonSix);
        Button buttonOne = (Button) paydialog.findViewById(R.id.buttonOne);
        Button buttonTwo = (Button) paydialog.findViewById(R.id.buttonTwo);
        Button buttonThree = (Button) paydialog.findViewById(R.id.buttonThree);
        Button buttonClear = (Button) paydialog.findViewById(R.id.buttonClear);
        Button buttonZero = (Button) paydialog.findViewById(R.id.buttonZero);
        Button buttonEqual = (Button) paydialog.findViewById(R.id.buttonEqual);
        editText = (EditText) paydialog.findViewById(R.id.editText);
        editText.setTypeface(AppConst.font_regular(context));


        llrounding = (LinearLayout) paydialog.findViewById(R.id.llrounding);
        llrounding.setVisibility(View.INVISIBLE);

        llcal = (LinearLayout) paydialog.findViewById(R.id.llcal);
        llcal.setVisibility(View.GONE);
        llamount = (LinearLayout) paydialog.findViewById(R.id.llamount);
        LinearLayout llpmode = (LinearLayout) paydialog.findViewById(R.id.llpmode);
        txtreturnamt = (TextView) paydialog.findViewById(R.id.txtreturnamt);
        txtreturnamt.setText(AppConst.currency + " " + 0.0);

        Button btndone = (Button) paydialog.findViewById(R.id.btndone);
        btndone.setTypeface(AppConst.font_regular(context));
        Button btnclose = (Button) paydialog.findViewById(R.id.btnclose);
        btndone.setTypeface(AppConst.font_regular(context));

        chip_cloud_preset = (ChipCloud) paydialog.findViewById(R.id.chip_cloud_mode);
        chipCloud = (ChipCloud) paydialog.findViewById(R.id.chip_cloud);

        // For part-paid orders, the amount to pay becomes part_amt_due from jsonObj. If the key is
        // missing, the exception is swallowed and the full grand total stays.
        if (order.getPart_payment_flag().equals("yes")) {
            try {
                    tvpay.setText(pf.setFormat(jsonObj.getString("part_amt_due")));
                    tvpay.setTag(pf.setFormat(jsonObj.getString("part_amt_due")));
            } catch (JSONException e) {

            }
        }

        btncancel.setTag("0");
        getPaymentMode();
        // The soft keyboard stays hidden because the dialog's own digit buttons fill editText.
        paydialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        buttonZero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText(editText.getText() + "0");
            }
        });
        buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText(editText.getText() + "1");
            }
        });
        buttonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText(editText.getText() + "2");
            }
        });
        buttonThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText(editText.getText() + "3");
            }
        });
        buttonFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText(editText.getText() + "4");
            }
        });
        buttonFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText(editText.getText() + "5");
            }
        });
        buttonSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText(editText.getText() + "6");
            }
        });
        buttonSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText(editText.getText() + "7");
            }
        });
        buttonEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText(editText.getText() + "8");
            }
        });
        buttonNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText(editText.getText() + "9");
            }
        });
        buttonEqual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Works as backspace: it drops the last character, and an empty field stays empty.
        buttonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editText.getText().length() > 0) {
                    CharSequence selectedText = editText.getText();
                    editText.setText(selectedText.subSequence(0, selectedText.length() - 1));
                } else {
                    editText.setText("");
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Change is tendered minus the grand total tag, not tvpay's tag. For example, 50
                // tendered against 42.5 shows 7.5, and a negative result is shown in red as a
                // shortfall. A lone "." is skipped because parsing it throws.
                Double grandtotal = Double.parseDouble(tvgrand.getTag().toString());
                if (editText.getText().toString().length() > 0 && !editText.getText().toString().equals(".")) {
                    double amt = Double.valueOf(editText.getText().toString());
                    retamount = amt - grandtotal;
                    txtreturnamt.setText(AppConst.currency + " " + pf.setFormat("" + retamount));
                    if (retamount < 0)
                        txtreturnamt.setTextColor(getResources().getColor(R.color.red));
                    else
                        txtreturnamt.setTextColor(getResources().getColor(R.color.black));

                } else {
                    // Only the display is reset here; retamount keeps its last value. The
                    // blank-tender check on Done clears return_cash in that case.
                    txtreturnamt.setText(AppConst.currency + " " + 0.0);
                }
            }
        });


        btndone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Reset on every tap so that tender, change or rounding from an earlier attempt
                // never carries into a card payment or a non-cash mode.
                cash = "";
                return_cash = "";
                roundingJson = null;

                // Square is checked before TSYS, so if both match the same payment mode, Square
                // wins. Both branches return before the cash handling and payClick, and both
                // charge tvpay's tag, which is the part amount due when part payment applies.
                if (M.isAllowSquare(context) && M.getSquarePT(context) != null
                        && payment_mode.equalsIgnoreCase(M.getSquarePT(context))) {
                    square(tvpay.getTag().toString());
                    return;
                }


                // The null checks come before equals because either stored value may be absent.
                // The TSYS result returns through onActivityResult under request code
                // PlaceOrder.TSYS_INTENT.
                if (M.retriveVal(M.key_tsys, context) != null && M.retriveVal(M.key_tsys_paymode, context) != null
                        && M.retriveVal(M.key_tsys, context).equals("true") && payment_mode.equalsIgnoreCase(M.retriveVal(M.key_tsys_paymode, context))) {
                    Intent intent = new Intent(context, TransactionActivity.class);
                    intent.putExtra("amount", tvpay.getTag().toString());
                    intent.putExtra("tax_amount", "0");
                    intent.putExtra("tokenno", order.getToken());
                    startActivityForResult(intent, PlaceOrder.TSYS_INTENT);
                    return;
                }


                // Only cash records tendered amount, change and rounding details.
                if (payment_mode_text.equalsIgnoreCase("cash")) {

                    cash = editText.getText().toString();
                    return_cash = retamount + "";

                    // A blank tender records neither cash nor change, even if retamount still
                    // holds an older value.
                    if (cash.trim().length() <= 0) {
                        cash = "";
                        return_cash = "";
                    }

                    if (M.getRoundFormat(context)) {
                        try {
                            roundingJson = new JSONObject();
                            // The original total is the payable amount minus the rounding. The
                            // rounding tag is set to "0" in paymentMode, so with no rounding
                            // applied a payable of 10.00 gives 10.0. A JSONException leaves
                            // roundingJson partly filled rather than null.
                            Double ogt = Double.parseDouble(tvpay.getTag().toString()) - Double.parseDouble(tvrounding.getTag().toString());

                            roundingJson.put("rounding_id", RoundHelper.rounding_id);
                            roundingJson.put("cash_rounding", pf.setFormat(tvrounding.getTag() + ""));
                            roundingJson.put("interval_val", RoundHelper.interval_val);
                            roundingJson.put("original_total", ogt + "");
                        } catch (JSONException je) {

                        }

                    }
                }


                // Reached only when the mode is neither Square nor TSYS.
                payClick(null);
            }
        });

        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paydialog.dismiss();
            }
        });
        paydialog.show();
    }

}
