package com.brileno.royalpossquare.ordermaster;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.epson.epos2.printer.ReceiveListener;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.Order_DetailsPojo;
import com.brileno.royalpossquare.print.PrintFormat;
import com.brileno.royalpossquare.ui.chips.ChipCloud;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.json.JSONException;
import org.json.JSONObject;

public class DeliverOrderDetailFragment extends Fragment implements View.OnClickListener, ReceiveListener
{
    Button btncancel;
    Button btnkitchenprint;

    ChipCloud chipCloud;
    Context context;
    Dialog cutterDialog;
    LinearLayout llcustprint;
    LinearLayout llkitchenprint;
    LinearLayout llkitchenalert;
    Order_DetailsPojo order;
    PrintFormat pf;
    JSONObject jsonObj = new JSONObject();
    Dialog cancelDialog;



    /**
     * This builds and shows the cancel-order dialog. The refund and inventory sections appear only
     * when the order and settings call for them.
     */
    private void cancelOpenDialog()
    {
        cancelDialog = new Dialog(context);
        // 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView or the dialog
        // throws.
        cancelDialog.requestWindowFeature(1);
        cancelDialog.setContentView(R.layout.dialog_cancel_order);
        // The dialog is full width and as tall as its content.
        cancelDialog.getWindow().setLayout(-1, -2);
        LinearLayout layout = (LinearLayout) cancelDialog.findViewById(R.id.ll_inv);
        LinearLayout llrefund = (LinearLayout) cancelDialog.findViewById(R.id.ll_refund);
        final Spinner spnreason = (Spinner) cancelDialog.findViewById(R.id.spnreason);
        final EditText etreason = (EditText) cancelDialog.findViewById(R.id.etreason);
        etreason.setTypeface(AppConst.font_regular(context));
        TextView view = (TextView) cancelDialog.findViewById(R.id.btnsubmit);
        final TextView tvrefund_amt = (TextView) cancelDialog.findViewById(R.id.tvrefund_amt);
        final RadioButton rb1 = (RadioButton) cancelDialog.findViewById(R.id.rbyes);
        rb1.setTypeface(AppConst.font_regular(context));
        final RadioButton rb2 = (RadioButton) cancelDialog.findViewById(R.id.rbno);
        rb2.setTypeface(AppConst.font_regular(context));
        ImageView closeIcon = (ImageView) cancelDialog.findViewById(R.id.ivclose);
        chipCloud = (ChipCloud) cancelDialog.findViewById(R.id.cc_pt);
        // An empty tag means no payment type has been chosen. The submit check relies on this
        // reset each time the dialog opens.
        chipCloud.setTag("");
        // && binds tighter than ||, so the refund section shows for a paid order or for any order
        // with a part payment.
        if (order.getPayment_status() != null && order.getPayment_status().equals("paid") || order.getPart_payment_flag().equals("yes"))
        {
            btncancel.setTag("1");
            getPaymentMode();
            llrefund.setVisibility(View.VISIBLE);
        } else
            llrefund.setVisibility(View.GONE);
        if (M.getTrackInventory(context) != null && M.getTrackInventory(context).equals("true"))
        {
            layout.setVisibility(View.VISIBLE);
        } else
            layout.setVisibility(View.GONE);

        try
        {
            if (order.getPart_payment_flag().equals("yes"))
            {
                // The refund for a part payment is the grand total minus the amount still due. For
                // example, a total of 100 with 40 due gives 60. If jsonObj has no "part_amt_due",
                // getString throws, the amount text is left unset and the zero check below is
                // skipped.
                Double refundDue = Double.parseDouble(order.getGrand_total()) - Double.parseDouble(jsonObj.getString("part_amt_due"));
                tvrefund_amt.setText(pf.setFormat(refundDue + ""));
            } else
                tvrefund_amt.setText(pf.setFormat(order.getGrand_total()));
            // The formatted text is parsed back. A zero refund hides the section, so submit then
            // sends a null refund.
            if (Double.parseDouble(tvrefund_amt.getText().toString()) == 0)
                llrefund.setVisibility(View.GONE);
        } catch (JSONException e)
        {
        }
        final ArrayAdapter reasonAdapter = new ArrayAdapter((Context) context, R.layout.business_type_row, R.id.txt, getResources().getStringArray(R.array.reason_list));
        spnreason.setAdapter(reasonAdapter);
        spnreason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                // the last entry lets the user type a custom reason
                if (i == reasonAdapter.getCount() - 1)
                {
                    etreason.setVisibility(View.VISIBLE);
                } else
                {
                    etreason.setVisibility(View.GONE);
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // A custom reason must be non-empty. A payment type is required only when the
                // status is "paid", not for part payments alone.
                if (spnreason.getSelectedItemPosition() == reasonAdapter.getCount() - 1 && etreason.getText().toString().trim().length() == 0)
                {
                    etreason.setError(getString(R.string.empty_reason));
                } else if (order.getPayment_status() != null && order.getPayment_status().equals("paid") && chipCloud.getTag().toString().length() == 0)
                {
                    Toast.makeText(context, getString(R.string.empty_payment_type), Toast.LENGTH_SHORT).show();

                } else
                {
                    String reason;
                    if (spnreason.getSelectedItemPosition() == reasonAdapter.getCount() - 1)
                    {
                        reason = etreason.getText().toString();
                    } else
                    {
                        reason = spnreason.getSelectedItem() + "";
                    }
                    String payment_type = null;
                    if (order.getPayment_status() != null && order.getPayment_status().equals("paid"))
                        payment_type = chipCloud.getTag().toString();
                    String refund = null;
                    // The refund is sent only while its section is visible, so it follows the paid
                    // or part-payment rule and the zero check above.
                    if (llrefund.getVisibility() == View.VISIBLE)
                        refund = tvrefund_amt.getText().toString();
                    // This stays null when inventory tracking is off or neither radio button is
                    // checked.
                    String inventory_status = null;
                    if (M.getTrackInventory(context) != null && M.getTrackInventory(context).equals("true"))
                    {
                        if (rb1.isChecked())
                            inventory_status = rb1.getTag().toString();
                        else if (rb2.isChecked())
                            inventory_status = rb2.getTag().toString();
                    }
                    // Customer app orders go through changeStatus, which takes one more leading
                    // argument than updateStatus. Both get the same status "4" and a local
                    // timestamp.
                    if (order.getOrder_type().equals("customer_app"))
                    {
                        changeStatus("4", null, null, null, null, null, null, null, null, null, null, inventory_status, reason, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), refund, payment_type);
                    } else
                    {
                        updateStatus("4", null, null, null, null, null, null, null, null, null, inventory_status, reason, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), refund, payment_type);
                    }
                }
            }
        });
        closeIcon.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                cancelDialog.dismiss();
            }
        });
        cancelDialog.show();
    }


    private void OpenPrintDialog()
    {

        cutterDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        cutterDialog.requestWindowFeature(1);
        cutterDialog.getWindow().setLayout(-1, -1);
        cutterDialog.setContentView(R.layout.dialog_printer_cutter);
        // The dialog is not cancelable, so only the yes or no buttons leave it.
        cutterDialog.setCancelable(false);
        Button btnyes = (Button) cutterDialog.findViewById(R.id.btnyes);
        btnyes.setTypeface(AppConst.font_medium(context));
        Button btnno = (Button) cutterDialog.findViewById(R.id.btnno);
        btnno.setTypeface(AppConst.font_medium(context));
        this.llcustprint = (LinearLayout) cutterDialog.findViewById(R.id.llbill);
        llkitchenprint = (LinearLayout) cutterDialog.findViewById(R.id.llkitchen);
        llkitchenprint.setVisibility(View.GONE);
        llkitchenalert = (LinearLayout) cutterDialog.findViewById(R.id.llkitchenalert);
        llkitchenalert.setVisibility(View.GONE);
        // Yes keeps the dialog open, swaps the kitchen alert for the kitchen print section and
        // fires the kitchen print button's own handler.
        btnyes.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                llkitchenalert.setVisibility(View.GONE);
                llkitchenprint.setVisibility(View.VISIBLE);
                btnkitchenprint.performClick();
            }
        });
        btnno.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                cutterDialog.dismiss();
            }
        });
        cutterDialog.show();
    }


}
