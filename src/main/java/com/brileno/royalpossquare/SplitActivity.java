package com.brileno.royalpossquare;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.brileno.royalpossquare.database.DBOfflineOrder;
import com.brileno.royalpossquare.database.DBOrder;
import com.brileno.royalpossquare.database.DBPaymentType;
import com.brileno.royalpossquare.database.DBTable;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.localnetwork.MyMessage;
import com.brileno.royalpossquare.model.LocalOrderPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.OfflineOrder;
import com.brileno.royalpossquare.model.PaymentModePojo;
import com.brileno.royalpossquare.model.SendTableOrderPojo;
import com.brileno.royalpossquare.model.SplitPojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.Tax;
import com.brileno.royalpossquare.print.KitchenPrintActivity;
import com.brileno.royalpossquare.print.OtherPrintReceipt;
import com.brileno.royalpossquare.print.PrintActivity;
import com.brileno.royalpossquare.print.PrintFormat;
import com.brileno.royalpossquare.print.epson.ShowMsg;
import com.brileno.royalpossquare.square.CheckoutActivity;
import com.brileno.royalpossquare.universalprinter.Globals;
import com.brileno.royalpossquare.universalprinter.KitchenGlobals;
import com.brileno.royalpossquare.utils.AidlUtil;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.OrderAPI;

import dev.sytanex.localnet.LocalClient;
import dev.sytanex.localnet.models.Payload;

import java.io.File;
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
 * Registered as the ReceiveListener of each Epson Printer it creates in initializeObject, so
 * finished print jobs arrive in onPtrReceive.
 */
public class SplitActivity extends AppCompatActivity implements ReceiveListener {

    String TAG = "SplitActivity";
    /**
     * Sum of the row amounts charged so far on this screen. The charge button adds to it,
     * paymentFail subtracts an amount whose checkout did not go through, and splitSuccess compares
     * it with rem_amt to decide whether the order can be closed.
     */
    double charge_amt = 0;
    int coloumn = 40;
    LinearLayout llsplit;
    /**
     * The row view and its index in the row lists for the row most recently charged, kept so that
     * the dialog's continue button removes exactly that row afterwards.
     */
    View sp_v;
    int sp_pos;
    /**
     * Id given to the next row's spinner, amount text, amount field and charge button. It goes up
     * by one after every addSplitRow, so each row's widgets share an id no other row uses; the
     * TextWatcher relies on this to skip its own field.
     */
    int id = 0;
    /**
     * Parallel row lists: index i in etsplit, etnmlist, etphlist, tvamtlist and spnlist refers to
     * one row. Every add or remove must touch all five, in the same order as the rows in llsplit.
     */
    ArrayList<EditText> etsplit = new ArrayList<>();
    ArrayList<EditText> etnmlist = new ArrayList<>();
    ArrayList<EditText> etphlist = new ArrayList<>();
    ArrayList<TextView> tvamtlist = new ArrayList<>();
    ArrayList<Spinner> spnlist = new ArrayList<>();
    /**
     * Payment types from DBPaymentType, in the same order as the names in wlist, so a spinner
     * position is also an index into plist. It stays null when the table returns no types.
     */
    ArrayList<PaymentModePojo> plist;
    ArrayList<String> wlist = new ArrayList<>();
    /**
     * grand_total is the whole order total. rem_amt is what was still unpaid when the screen
     * opened, e.g. 100 minus earlier splits of 30 and 20 gives 50. It is reassigned only in
     * onCreate and by rounding in the charge button, not lowered as rows are charged here.
     */
    double grand_total = 0, rem_amt = 0;
    Boolean is_split = false;
    TextView tvinc, tvdec, tvtable, tvno;
    /**
     * The amount field currently open for typing and its text view. When another row's amount is
     * tapped, this pair is switched back to showing the text view.
     */
    EditText selet;
    TextView seltv;
    /**
     * One JSON object per payment taken, with payment_mode, payment_mode_text, split_amount,
     * cust_name, cust_phone and, for CheckoutActivity payments, txn_id. It starts from the order's
     * split_data, and new charges are appended.
     */
    JSONArray splitArray = new JSONArray();
    JSONArray jsonArray;
    /**
     * Sum of the amounts shown on every row, recomputed by setSplitAmount. A row can be charged
     * only when this equals rem_amt after both are rounded.
     */
    double splite_amt = 0;
    String tableid = null, tblnm = "", ordertype, tm, sub_total, payment_mode_text, order_no, display_token, token_number;
    String customername;
    Dialog dialog2;
    ConnectionDetector connectionDetector;
    Context context;

    /**
     * Epson printer objects, used only when the device type is 7. kitchenPrinter is the very same
     * object as mPrinter when M.isKitchenPrinter and M.isSamePrinter both hold.
     */
    private SharedPreferences sharedPrefs = null;
    private Printer mPrinter = null;
    private Printer kitchenPrinter = null;
    JSONObject splitJSON, jsonObject;
    PrintFormat pf;

    /**
     * Details of a charge handed to CheckoutActivity. They are held here because the result
     * arrives later in onActivityResult, where paymentSuccess or paymentFail read them.
     */
    String s_cmt = "", s_cust_nm = "", s_cust_ph = "", s_cust_mail = "", s_cust_address = "", s_p_id, s_p_type, s_due_amt = "";

    /**
     * Created on first use in buildjsonTakeWay to send the finished takeaway order as a session
     * message.
     */
    LocalClient localClient;

    String cashprintermodel, cashprintertarget, kitchenprintermodel, kitchenprintertarget;

    /**
     * Reads the split order, works out rem_amt, loads payment types and shows two rows. If nothing
     * is left to pay, it closes the order straight away, before the plus and minus buttons are
     * wired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split);
        // The orientation is fixed by the portrait_only resource flag rather than following the
        // device.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        context = SplitActivity.this;
        connectionDetector = new ConnectionDetector(context);
        cashprintermodel = M.getCashPrinterModel(context);
        cashprintertarget = M.getCashPrinterIP(context);
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        // Printer preferences are loaded before Globals.deviceType and KitchenGlobals.deviceType
        // are read below and in the print methods.
        Globals.loadPreferences(sharedPrefs);
        KitchenGlobals.loadPreferences(sharedPrefs);

        pf = new PrintFormat(context);

        llsplit = findViewById(R.id.llsplit);

        TextView tvamt = findViewById(R.id.tvamount);
        tvinc = findViewById(R.id.imgdinc);
        tvdec = findViewById(R.id.imgddec);
        tvtable = findViewById(R.id.tvtable);
        tvno = findViewById(R.id.tvno);

        coloumn = M.getPapersize(context);

        // Device type 7 is the Epson SDK path. -1 means no separate kitchen Printer is made here,
        // though kitchenPrinter still shares mPrinter when the kitchen and cash printer are the
        // same.
        if (Globals.deviceType == 7) {
            initializeObject(-1);
        }

        try {
            // Every later step reads splitJSON, so this screen expects M.getSplitOrder to return
            // an order string when it opens.
            if (M.getSplitOrder(context) != null) {
                splitJSON = new JSONObject(M.getSplitOrder(context));
            }
            if (splitJSON.has("grand_total")) {
                grand_total = Double.parseDouble(splitJSON.getString("grand_total"));
            }
            if (splitJSON.has("order_time")) {
                tm = splitJSON.getString("order_time");
            }
            if (splitJSON.has("order_no")) {
                order_no = splitJSON.getString("order_no");
            }
            if (splitJSON.has("token")) {
                token_number = splitJSON.getString("token");
            }
            if (splitJSON.has("display_token")) {
                display_token = splitJSON.getString("display_token");
            }

            ordertype = "";
            // total_amt is read without a has() check. If it is missing, getString throws
            // JSONException, the catch below only prints it, and the rows and payment types are
            // never set up.
            sub_total = splitJSON.getString("total_amt");
            splitArray = new JSONArray();

            if (splitJSON.has("split_data")) {
                splitArray = splitJSON.getJSONArray("split_data");
            }

            payment_mode_text = "";
            // rem_amt starts at grand_total, and each earlier split_amount is taken off, e.g.
            // grand_total 100 with splits of 30 and 20 leaves 50. Each split_amount must parse as
            // a number.
            rem_amt = grand_total;
            if (splitJSON.has("split_data")) {
                JSONArray ar1 = splitJSON.getJSONArray("split_data");
                if (ar1 != null && ar1.length() > 0) {
                    for (int i = 0; i < ar1.length(); i++) {
                        JSONObject job1 = ar1.getJSONObject(i);
                        double splitpayment_amt = Double.parseDouble(job1.getString("split_amount"));
                        rem_amt = rem_amt - splitpayment_amt;
                    }
                }
            }

            // A tableid key marks a dine-in order. When it is absent, tableid stays null, and that
            // is what later sends the order down the takeaway path.
            if (splitJSON.has("tableid")) {
                tableid = splitJSON.getString("tableid");
                tblnm = splitJSON.getString("tablenm");
                tvtable.setText(context.getString(R.string.table) + " : " + tblnm);
                tvtable.setVisibility(View.VISIBLE);
            } else {
                tableid = null;
                tblnm = "";
                tvtable.setVisibility(View.GONE);
            }
            tvamt.setText(getString(R.string.remaining) + " " + AppConst.setdecimalfmt(rem_amt, context));

            // wlist is filled from plist in the same order, so the spinner position chosen in a
            // row indexes straight back into plist for the payment id and type.
            DBPaymentType dc = new DBPaymentType(context);
            List<PaymentModePojo> dcl = dc.getPaymenttype();
            if (dcl != null && dcl.size() > 0) {
                if (plist != null) {
                    plist.clear();
                } else {
                    plist = new ArrayList<>();
                }
                plist.addAll(dcl);
                wlist.clear();
                for (PaymentModePojo pm : plist) {
                    wlist.add(pm.getType());
                }
            }

            // Two rows are shown to start. id is bumped after each call, so the rows get ids 0 and
            // 1, and the counter text is set to match.
            tvno.setText("2");
            addSplitRow();
            id = id + 1;
            addSplitRow();
            id = id + 1;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // When earlier splits already cover the whole total, the order is closed at once. A
        // takeaway order is saved locally; a table order is finished through the API, or locally
        // when it is an offline dine-in order.
        if (AppConst.setdecimalfmt(rem_amt, context) == 0) {
            if (tableid == null) {
                buildjsonTakeWay("", "", "", "", "");
            } else if (splitJSON.has("view") && "dineinoffline".equals(splitJSON.optString("view"))) {
                finishOfflineOrder();
            } else {
                finishOrder();
            }
        }

        // Adding a row reads the count from tvno, so the label must always hold a plain integer.
        // The new row takes an equal share of what the manual rows leave.
        tvinc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int ct = Integer.parseInt(tvno.getText().toString());
                ct = ct + 1;
                tvno.setText("" + ct);
                addSplitRow();
                id = id + 1;
            }
        });

        // Minus always drops the last row in the lists, not a chosen one, and stops at one row. A
        // manual row removed this way takes its fixed amount with it, so the remaining rows are
        // reshared.
        tvdec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int ct = Integer.parseInt(tvno.getText().toString());
                if (ct > 1) {
                    ct = ct - 1;
                    tvno.setText("" + ct);
                    removeSplitRow();
                }
            }
        });
    }

    /**
     * Builds one payer row from add_split_row, wires its amount editing, delete and charge
     * actions, and then registers its widgets in the five row lists and in llsplit. The lists and
     * llsplit must stay in the same order for removeSplitRow to work.
     */
    private void addSplitRow() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.add_split_row, null);

        LinearLayout lnl = v.findViewById(R.id.ll);
        Spinner spn = v.findViewById(R.id.spnpaymode);
        // Spinner, amount text, amount field and charge button all get the same id, which is how
        // the TextWatcher tells its own field apart from the other rows' fields.
        spn.setId(id);

        TextView tvsamt = v.findViewById(R.id.tvamt);
        tvsamt.setTypeface(AppConst.font_regular(context));
        tvsamt.setId(id);
        // The tag on the amount text and field says how the row's amount is set. Static rows get
        // an automatic share in setSplitAmount; manual rows keep what was typed.
        tvsamt.setTag("static");

        final EditText etamt = v.findViewById(R.id.etamt);
        etamt.setTypeface(AppConst.font_regular(context));
        etamt.setId(id);
        etamt.setTag("static");

        final EditText etnm = v.findViewById(R.id.etnm);
        etnm.setTypeface(AppConst.font_regular(context));

        final EditText etph = v.findViewById(R.id.etphone);
        etph.setTypeface(AppConst.font_regular(context));

        Button btncharge = v.findViewById(R.id.btncharge);
        btncharge.setTypeface(AppConst.font_regular(context));
        btncharge.setId(id);

        ImageView ivdelete = v.findViewById(R.id.ivdel);

        // The adapter shows the payment type names; position in this list equals position in
        // plist.
        if (wlist != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spn_category_row, R.id.txt, wlist);
            spn.setAdapter(adapter);
        }

        // Tapping the amount turns the row into a manual row and opens it for typing, starting
        // from the shown amount. The previously open field is hidden again but keeps its manual
        // tag, so its value stays fixed.
        tvsamt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selet != null) {
                    selet.setEnabled(false);
                    selet.setVisibility(View.GONE);
                    seltv.setVisibility(View.VISIBLE);
                }
                tvsamt.setVisibility(View.GONE);
                etamt.setVisibility(View.VISIBLE);
                etamt.setEnabled(true);
                etamt.setText(tvsamt.getText().toString());
                etamt.setSelection(etamt.getText().length());
                tvsamt.setTag("manual");
                etamt.setTag("manual");
                etamt.requestFocus();
                selet = etamt;
                seltv = tvsamt;
            }
        });

        // Guards typed amounts. Before each change it works out how much is still free for this
        // row, and a new value above that is rejected by restoring the old text.
        etamt.addTextChangedListener(new TextWatcher() {

            String beforeval;
            double m_amt = 0, diff_amt = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // beforeval keeps the text before the edit so it can be restored. diff_amt is
                // rem_amt minus every other manual row, e.g. rem_amt 50 with another manual row at
                // 20 leaves 30. Static rows are not counted because they get reshared.
                beforeval = etamt.getText().toString();
                m_amt = 0;

                for (EditText et1 : etsplit) {
                    if (etamt.getId() != et1.getId()) {
                        if (et1.getTag().equals("manual")) {
                            m_amt = m_amt + Double.parseDouble(et1.getText().toString());
                        }
                    }
                }
                diff_amt = rem_amt - m_amt;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The watcher is removed while it calls setText itself; otherwise each setText
                // would fire this watcher again. It is added back at the end.
                etamt.removeTextChangedListener(this);
                String s = etamt.getText().toString();
                // An emptied field becomes 0.0 rather than staying empty, so parsing here and in
                // setSplitAmount always has a number.
                if (etamt.getText().toString().trim().length() == 0) {
                    etamt.setText("0.0");
                    s = "0.0";
                } else if (charSequence.toString().endsWith(".")) {
                    s = charSequence + "0";
                }

                // Worked case with diff_amt 30: typing 35 puts the previous text back in both the
                // field and the text view, while typing 25 is copied to the text view, which
                // setSplitAmount sums.
                if (Double.valueOf(Double.parseDouble(s)) > diff_amt) {
                    etamt.setText("" + beforeval);
                    tvsamt.setText("" + beforeval);
                } else {
                    tvsamt.setText(s);
                }
                etamt.setSelection(etamt.getText().length());
                etamt.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each change reshares the rest of the balance over the static rows.
                setSplitAmount();
            }
        });

        lnl.setTag("" + id);

        // Deleting a row drops its widgets from all five lists and from the layout. The shown
        // count is lowered, and the amounts reshared, only when more than one row was counted.
        ivdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etsplit.remove(etamt);
                tvamtlist.remove(tvsamt);
                etphlist.remove(etph);
                etnmlist.remove(etnm);
                spnlist.remove(spn);
                ((LinearLayout) v.getParent()).removeView(v);
                int ct = Integer.parseInt(tvno.getText().toString());
                if (ct > 1) {
                    ct = ct - 1;
                    tvno.setText("" + ct);
                    setSplitAmount();
                }
            }
        });

        // Charging needs the rows to add up to the remaining amount, compared after both are
        // rounded. E.g. with rem_amt 50, rows of 25 and 25 can be charged, while 25 and 20 give a
        // toast of 5.0 remaining. Only this row's amount is then charged.
        btncharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                splite_amt = AppConst.setdecimalfmt(splite_amt, context);
                rem_amt = AppConst.setdecimalfmt(rem_amt, context);

                if (splite_amt == rem_amt) {

                    // A trailing point is completed so the amount parses, e.g. 12. becomes 12.0.
                    String sa = tvsamt.getText().toString();
                    if (sa.endsWith(".")) {
                        sa = sa + "0";
                    }

                    // charge_amt is raised before the payment is known to succeed; paymentFail
                    // lowers it again if the checkout does not go through.
                    charge_amt = charge_amt + Double.parseDouble(sa);
                    // plist.get with the spinner position picks the payment type, so this relies
                    // on plist having been filled in onCreate.
                    String p_id = plist.get(spn.getSelectedItemPosition()).getId();
                    String p_type = plist.get(spn.getSelectedItemPosition()).getType();
                    String nm = etnm.getText().toString();
                    String ph = etph.getText().toString();

                    // Remember which row is being charged, so the success dialog's continue button
                    // removes it.
                    sp_v = v;
                    sp_pos = etsplit.indexOf(etamt);

                    // When M.isAllowSquare holds and the chosen payment id matches M.getSquarePT,
                    // the details are stashed in the s_ fields and CheckoutActivity takes the
                    // payment. Nothing is recorded until onActivityResult.
                    if (M.isAllowSquare(context)) {
                        if (M.getSquarePT(context) != null) {
                            if (p_id.equalsIgnoreCase(M.getSquarePT(context))) {
                                s_cust_ph = ph;
                                s_cust_nm = nm;
                                s_due_amt = "" + sa;
                                s_cust_address = "";
                                s_cust_mail = "";
                                s_p_id = p_id;
                                s_p_type = p_type;

                                square(sa);
                                return;
                            }
                        }
                    }

                    // For other payment types the split is recorded at once, with its amount
                    // rounded by getroundednumber. It is then written back and printed before the
                    // dialog opens.
                    JSONObject object = new JSONObject();
                    try {
                        object.put("payment_mode", p_id);
                        object.put("payment_mode_text", plist.get(spn.getSelectedItemPosition()).getType());
                        object.put("split_amount", "" + getroundednumber(Double.parseDouble(sa)));
                        object.put("cust_name", etnm.getText().toString());
                        object.put("cust_phone", etph.getText().toString());
                        splitArray.put(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    buildJsonSplit("", etnm.getText().toString(), etph.getText().toString());
                    splitSuccess(nm, ph, "" + sa);
                } else {
                    // Shows how far the rows are from the remaining amount, e.g. 50 - 45 = 5.0.
                    double remaining_amt = rem_amt - splite_amt;
                    Toast.makeText(context, "" + remaining_amt + " " + getString(R.string.txt_amount_remaining), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The row joins the lists only after its listeners exist. setSplitAmount then gives it,
        // and every other static row, a fresh share.
        etsplit.add(etamt);
        tvamtlist.add(tvsamt);
        etphlist.add(etph);
        etnmlist.add(etnm);
        spnlist.add(spn);
        llsplit.addView(lnl);
        setSplitAmount();
    }

    /**
     * Starts CheckoutActivity for one row's amount, with the payer's phone and the trimmed order
     * number as the receipt number. The outcome comes back in onActivityResult under
     * PlaceOrder.SQUARE_INTENT. order_no must be set, or trim fails.
     */
    public void square(String amount) {
        Intent intent = new Intent(context, CheckoutActivity.class);
        intent.putExtra("totalamount", Double.parseDouble(amount));
        intent.putExtra("mobileno", s_cust_ph);
        intent.putExtra("receiptno", order_no.trim());
        startActivityForResult(intent, PlaceOrder.SQUARE_INTENT);
    }

    // Spreads what is left after the manually edited rows evenly over the untouched rows
    private void setSplitAmount() {

        // First pass: sv counts static rows, and amt loses the value of every manual row. E.g.
        // rem_amt 100 with one manual row of 40 leaves amt 60 over two static rows.
        int sv = 0;
        splite_amt = 0;
        double amt = rem_amt;

        for (int i = 0; i < etsplit.size(); i++) {
            TextView tvamt = tvamtlist.get(i);
            EditText etamt = etsplit.get(i);
            if (tvamt.getTag().equals("static")) {
                sv++;
            } else {
                String amtt = etamt.getText().toString();
                double val = 0;
                if (amtt.endsWith(".")) {
                    amtt = etamt.getText().toString() + "0";
                }
                val = Double.parseDouble(amtt);
                amt = amt - val;
            }
        }

        // The share is amt / sv: 60 / 2 = 30 per static row, so splite_amt ends as 40 + 30 + 30 =
        // 100. A negative share, when manual rows exceed rem_amt, is shown as 0. With no static
        // rows the quotient is never written anywhere.
        amt = amt / sv;
        if (amt < 0) {
            amt = 0;
        }

        for (int i = 0; i < etsplit.size(); i++) {
            TextView tvamt = tvamtlist.get(i);
            if (tvamt.getTag().equals("static")) {
                tvamt.setText("" + AppConst.setdecimalfmt(amt, context));
            }
            // splite_amt sums the text of every row, static and manual, which is why the
            // TextWatcher copies each manual row's field into its text view.
            splite_amt = splite_amt + Double.parseDouble(tvamt.getText().toString());
        }
    }

    private void removeSplitRow() {
        // Removes the last row from all the row lists and from the layout, then shares out the
        // amounts again.
        etsplit.remove(etsplit.size() - 1);
        tvamtlist.remove(tvamtlist.size() - 1);
        etphlist.remove(etphlist.size() - 1);
        etnmlist.remove(etnmlist.size() - 1);
        spnlist.remove(spnlist.size() - 1);
        // The last child of llsplit is taken to be the last row in the lists.
        llsplit.removeViewAt(llsplit.getChildCount() - 1);
        setSplitAmount();
    }

    /**
     * Shows a full-screen dialog that the back key cannot dismiss, with the order total, this
     * charge and the payer. Its buttons either keep splitting or close the order.
     */
    void splitSuccess(String nm, String cphone, String charge) {

        dialog2 = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(R.layout.dialog_split_success);
        dialog2.setCancelable(false);

        TextView tvchrg = dialog2.findViewById(R.id.txtcharge);
        TextView tvsplitamt = dialog2.findViewById(R.id.tvsplitamt);
        TextView tvcust = dialog2.findViewById(R.id.tvcust);
        Button btncontnue = dialog2.findViewById(R.id.btncontinue);
        btncontnue.setTypeface(AppConst.font_regular(context));
        Button btnnew = dialog2.findViewById(R.id.btnnew);
        btnnew.setTypeface(AppConst.font_regular(context));

        tvchrg.setText("" + grand_total);
        tvsplitamt.setText("" + charge);
        tvcust.setText("" + nm + " " + cphone);

        // When everything charged equals the remaining amount (at the app's decimals), only "new"
        // is shown. Otherwise "continue" is shown so the next row can be charged.
        if (AppConst.setdecimalfmt(charge_amt, context) == rem_amt) {
            btncontnue.setVisibility(View.GONE);
            btnnew.setVisibility(View.VISIBLE);
        } else {
            btncontnue.setVisibility(View.VISIBLE);
            btnnew.setVisibility(View.GONE);
        }
        // Continue removes the charged row, found by sp_pos, from every list and from the layout,
        // so only unpaid rows stay on screen.
        btncontnue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etsplit.remove(etsplit.get(sp_pos));
                etphlist.remove(etphlist.get(sp_pos));
                etnmlist.remove(etnmlist.get(sp_pos));
                spnlist.remove(spnlist.get(sp_pos));
                tvamtlist.remove(tvamtlist.get(sp_pos));
                ((LinearLayout) sp_v.getParent()).removeView(sp_v);
                int ct = Integer.parseInt(tvno.getText().toString());
                if (ct > 1) {
                    ct = ct - 1;
                    tvno.setText("" + ct);
                }
                dialog2.dismiss();
            }
        });
        // New closes the order with the same three-way choice used in onCreate: takeaway when
        // there is no table, a local offline finish for a dineinoffline view, otherwise the API.
        btnnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                is_split = true;
                dialog2.dismiss();
                if (tableid == null) {
                    buildjsonTakeWay("", "", "", "", "");
                } else {
                    if (splitJSON.has("view")) {
                        try {
                            if (splitJSON.getString("view").equals("dineinoffline")) {
                                finishOfflineOrder();
                            } else {
                                finishOrder();
                            }
                        } catch (JSONException e) {
                        }
                    } else {
                        finishOrder();
                    }
                }
            }
        });
        dialog2.show();
    }

    /**
     * Puts splitArray into splitJSON as split_data and passes the result to M.setSplitOrder. It
     * then prints a receipt when M.isCashPrinter holds and a device type is set.
     */
    public void buildJsonSplit(String cmt, String cust_nm, String cust_ph) {
        M.getWaiterid(context);
        try {
            splitJSON.put("split_data", splitArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        M.setSplitOrder(splitJSON.toString(), context);

        // M.getType 2 and 4 print through OtherPrintReceipt. Otherwise device type 7 runs the
        // Epson sequence, with a separate kitchen Printer only when the kitchen printer is enabled
        // and also type 7, its model number parsed from text. Other device types use
        // createReceiptData alone.
        if (M.isCashPrinter(context) && Globals.deviceType != 0) {
            if (M.getType(context).equals("2") || M.getType(context).equals("4")) {
                OtherPrintReceipt opr = new OtherPrintReceipt(context, splitJSON);
                opr.createOtherReceiptData();
            } else {
                if (Globals.deviceType == 7) {
                    int k_size = -1;
                    if (M.isKitchenPrinter(context) && KitchenGlobals.deviceType == 7) {
                        k_size = Integer.parseInt(M.getKitchenPrinterModel(context));
                    }
                    runPrintReceiptSequence(k_size);
                } else {
                    createReceiptData();
                }
            }
        }
    }

    /**
     * Closes a takeaway order. It marks splitJSON as split with its record count and records,
     * stores it through DBOrder as a local order with issend "no", passes null to M.setSplitOrder,
     * and returns to HomeActivity.
     */
    public void buildjsonTakeWay(String cmt, String cust_nm, String cust_ph, String pay_mode, String pay_mode_text) {
        jsonArray = new JSONArray();
        // jsonObject refers to the same object as splitJSON, so the puts below change both.
        jsonObject = splitJSON;
        try {
            jsonObject.put("is_split", true);
            // total_split is the number of split records, e.g. 3 after three payments, or 0 if
            // splitArray is null.
            int len = (splitArray != null) ? splitArray.length() : 0;
            jsonObject.put("total_split", len);
            jsonObject.put("split_data", splitArray);

            DBOrder dbo = new DBOrder(context);
            LocalOrderPojo lop = new LocalOrderPojo();
            lop.setTime(jsonObject.getString("order_time"));
            lop.setIssend("no");
            lop.setOrder(jsonObject.toString());
            lop.setUser_id(M.getWaiterid(context));
            String id = "" + dbo.addOrder(lop);

            M.setSplitOrder(null, context);
            M.setToken(jsonObject.getString("order_no"), context);

            // Only when AppConst.isConnected holds and M.getType is 1 or 3 is the finished order
            // sent over the local network as a takeaway message.
            if (AppConst.isConnected) {
                if (M.getType(context).equals("1") || M.getType(context).equals("3")) {
                    if (localClient == null) {
                        localClient = new LocalClient(context);
                    }
                    if (localClient != null) {
                        localClient.sendSessionMessage(new Payload<MyMessage>(new MyMessage("" + jsonObject, "takeaway")));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // finish() comes before startActivity, so this screen is gone when HomeActivity opens.
        // This also runs when the JSON handling above failed.
        Intent i = new Intent(context, HomeActivity.class);
        finish();
        startActivity(i);
    }

    /**
     * Finishes a dine-in order through OrderAPI.finish_table_order. SendTableOrderPojo is filled
     * from splitJSON and the split records, with blank customer fields, since each payer's name
     * and phone travel in split_data. joborder mirrors the same values and is only logged.
     */
    public void finishOrder() {
        M.showLoadingDialog(context);
        SendTableOrderPojo pj = new SendTableOrderPojo();
        JSONObject joborder = new JSONObject();
        try {
            // orderid, rest_unique_id, restaurant_id, cash, pay_mode and return_cash are required.
            // A missing key throws, and the catch at the end hides the loading dialog without
            // sending.
            pj.setOrderid(splitJSON.getString("orderid"));
            joborder.put("orderid", splitJSON.getString("orderid"));

            pj.setRest_unique_id(splitJSON.getString("rest_unique_id"));
            joborder.put("rest_unique_id", splitJSON.getString("rest_unique_id"));

            pj.setRestaurant_id(splitJSON.getString("restaurant_id"));
            joborder.put("restaurant_id", splitJSON.getString("restaurant_id"));

            pj.setCash(splitJSON.getString("cash"));
            joborder.put("cash", splitJSON.getString("cash"));

            pj.setCust_address("");
            joborder.put("cust_address", "");

            pj.setCust_email("");
            joborder.put("cust_email", "");

            pj.setCust_name("");
            joborder.put("cust_name", "");

            pj.setCust_phone("");
            joborder.put("cust_phone", "");

            pj.setGrand_total("" + grand_total);
            joborder.put("grand_total", "" + grand_total);

            pj.setOrder_comment("");
            joborder.put("order_comment", "");

            pj.setPay_mode(splitJSON.getString("pay_mode"));
            joborder.put("pay_mode", splitJSON.getString("pay_mode"));

            pj.setReturn_cash(splitJSON.getString("return_cash"));
            joborder.put("return_cash", splitJSON.getString("return_cash"));

            pj.setTotal_amt(sub_total);
            joborder.put("total_amt", sub_total);

            pj.setTableid(tableid);
            joborder.put("tableid", "" + tableid);

            List<Tax> dishtax = new ArrayList<>();

            // taxes is also required; each entry becomes a Tax holding the id, name, percent and
            // value strings.
            JSONArray jar1 = splitJSON.getJSONArray("taxes");
            if (jar1 != null && jar1.length() > 0) {
                List<Tax> taxlist = new ArrayList<>();
                for (int i = 0; i < jar1.length(); i++) {
                    JSONObject job = jar1.getJSONObject(i);
                    Tax obj_tax = new Tax();
                    obj_tax.setTax_id(job.getString("tax_id"));
                    obj_tax.setTax_name(job.getString("tax_name"));
                    obj_tax.setTax_per(job.getString("tax_per"));
                    obj_tax.setTax_value(job.getString("tax_value"));
                    taxlist.add(obj_tax);
                }
                dishtax.addAll(taxlist);
            }
            joborder.put("taxes", jar1);
            pj.setTaxes(dishtax);
            joborder.put("is_split", "yes");
            pj.setIs_split("yes");

            int len = 0;
            if (splitArray != null) {
                len = splitArray.length();
            }

            // total_split is the count of records, e.g. two payments give 2.
            joborder.put("total_split", len);
            pj.setTotal_split("" + len);

            joborder.put("split_data", splitArray);
            if (splitArray != null && splitArray.length() > 0) {
                List<SplitPojo> sl = new ArrayList<>();
                for (int i = 0; i < splitArray.length(); i++) {
                    JSONObject job = splitArray.getJSONObject(i);
                    SplitPojo sp = new SplitPojo();
                    sp.setCust_name(job.getString("cust_name"));
                    sp.setCust_phone(job.getString("cust_phone"));
                    sp.setPayment_mode(job.getString("payment_mode"));
                    sp.setSplit_amount(job.getString("split_amount"));
                    // Only CheckoutActivity payments carry txn_id, so it is copied only when
                    // present.
                    if (job.has("txn_id")) {
                        sp.setTxn_id(job.getString("txn_id"));
                    }
                    sl.add(sp);
                }
                pj.setSplit_data(sl);
            }

            Log.d(TAG, "final json:" + joborder);

            // The request goes out only when a connection is detected. Without one, the loading
            // dialog closes, a toast shows, and M.setSplitOrder is not called.
            if (connectionDetector.isConnectingToInternet()) {
                Call<SuccessPojo> finish_table_order_call = APIServiceHeader.createService(context, OrderAPI.class).finish_table_order(pj);
                finish_table_order_call.enqueue(new Callback<SuccessPojo>() {
                    @Override
                    public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                        M.hideLoadingDialog();
                        // Only a body whose getSuccess() is 0 leads to M.setSplitOrder(null) and
                        // TableMainActivity. Any other body, an HTTP error or a failure only hides
                        // the loading dialog and leaves this screen open.
                        if (response.isSuccessful()) {
                            SuccessPojo version_pojo = response.body();

                            if (version_pojo != null) {
                                if (version_pojo.getSuccess() == 0) {
                                    M.setSplitOrder(null, context);
                                    Intent i = new Intent(context, TableMainActivity.class);
                                    finish();
                                    startActivity(i);
                                }
                            }
                        } else {
                            int statusCode = response.code();
                            ResponseBody err = response.errorBody();
                            Log.d(TAG, "error:" + statusCode + " " + err);
                        }
                    }

                    @Override
                    public void onFailure(Call<SuccessPojo> call, Throwable t) {
                        Log.d("response:", "fail:" + t.getMessage());
                        M.hideLoadingDialog();
                    }
                });
            } else {
                M.hideLoadingDialog();
                M.showToast(context, getString(R.string.no_internet_error));
            }
        } catch (Exception e) {
            Log.d(TAG, "error:" + e.getMessage());
            e.printStackTrace();
            M.hideLoadingDialog();
        }
    }

    /**
     * Finishes a dine-in order held in the local offline database. An OfflineOrder built from
     * splitJSON is passed to DBOfflineOrder.finishorder under the order id, the table is set to
     * AppConst.tbl_inactive_status, M.setSplitOrder gets null, and HomeActivity opens.
     */
    public void finishOfflineOrder() {
        M.showLoadingDialog(context);
        OfflineOrder pj = new OfflineOrder();
        JSONObject jobordeer = new JSONObject();
        try {

            String edit = splitJSON.getString("orderid");
            pj.setId(edit);
            jobordeer.put("orderid", splitJSON.getString("orderid"));

            pj.setCash(splitJSON.getString("cash"));
            jobordeer.put("cash", splitJSON.getString("cash"));

            pj.setCust_address("");
            jobordeer.put("cust_address", "");

            pj.setCust_email("");
            jobordeer.put("cust_email", "");

            pj.setCust_name("");
            jobordeer.put("cust_name", "");

            pj.setCust_phone("");
            jobordeer.put("cust_phone", "");

            pj.setGrand_total("" + grand_total);
            jobordeer.put("grand_total", "" + grand_total);

            pj.setOrder_comment("");
            jobordeer.put("order_comment", "");

            pj.setPay_mode(splitJSON.getString("pay_mode"));
            jobordeer.put("pay_mode", splitJSON.getString("pay_mode"));

            pj.setReturn_cash(splitJSON.getString("return_cash"));
            jobordeer.put("return_cash", splitJSON.getString("return_cash"));

            pj.setTotal_amt(sub_total);
            jobordeer.put("total_amt", sub_total);

            pj.setTable_id(tableid);
            jobordeer.put("tableid", "" + tableid);
            List<Tax> dishtax = new ArrayList<>();

            // Taxes and split records are stored as JSON text through setTax and setSplitarray
            // rather than as object lists.
            jobordeer.put("taxes", splitJSON.getJSONArray("taxes"));

            pj.setTax("" + jobordeer.getJSONArray("taxes"));
            jobordeer.put("is_split", "yes");

            int len = 0;
            if (splitArray != null) {
                len = splitArray.length();
            }
            jobordeer.put("total_split", len);

            jobordeer.put("split_data", splitArray);
            pj.setIssplit("yes");
            pj.setSplitarray("" + splitArray);

            Log.d(TAG, "final json:" + jobordeer);

            // These database steps run only after every required key was read. A missing key
            // throws first, and nothing is written.
            DBOfflineOrder dofflineorder = new DBOfflineOrder(context);
            dofflineorder.finishorder(pj, edit);

            DBTable t = new DBTable(context);
            t.updateStatus(tableid, AppConst.tbl_inactive_status);

            M.setSplitOrder(null, context);

            Intent i = new Intent(context, HomeActivity.class);
            finish();
            startActivity(i);

        } catch (Exception e) {
            Log.d(TAG, "error:" + e.getMessage());
            e.printStackTrace();
            M.hideLoadingDialog();
        }
    }

    /**
     * Builds the cash receipt and, if enabled, the kitchen ticket, and sends them by device type:
     * below 5 as markup text to PrintActivity or KitchenPrintActivity, 5 through AidlUtil, and 7
     * as commands queued in the Epson buffers for runPrintReceiptSequence. It returns false on an
     * exception or when a needed Epson Printer is null.
     */
    private boolean createReceiptData() {
        // jsonObject is set only by buildjsonTakeWay; otherwise the order JSON is read from
        // splitJSON.
        if (jsonObject == null) {
            jsonObject = splitJSON;
        }
        StringBuilder textData = new StringBuilder();

        File f1 = new File(AppConst.folder_dir + "logo.png");
        try {
            if (M.isCashPrinter(context)) {
                // Device types below 5 get $...$ markup tags in the text sent to PrintActivity;
                // the other types get plain padded lines.
                if (Globals.deviceType < 5) {
                    textData.append("$codepage3$");
                    textData.append("$al_center$$al_center$");
                    textData.append("$bighw$ $al_center$");
                    if (M.getPapersize(context) == PrintFormat.normalsize) {
                        textData.append("$bigh$ $al_center$");
                        textData.append(pf.padLine2(M.getBrandName(context), "") + " $big$ \n\n");
                    } else {
                        textData.append("$bold$$bigl$ $al_center$");
                        textData.append(pf.padLine2(M.getBrandName(context), "") + " $big$ $unbold$\n\n");
                    }
                } else if (Globals.deviceType == 6) {
                    if (M.getCustomPrint(M.key_logo, context) && f1.exists()) {
                        Bitmap bmp = BitmapFactory.decodeFile(f1.getAbsolutePath());
                    }
                    textData.append(pf.padLine2(M.getBrandName(context), "") + "\n\n");
                } else {
                    // For type 7 the logo and brand name go straight into mPrinter. The lines
                    // after them gather in textData until the total line flushes it into mPrinter.
                    if (Globals.deviceType == 7) {
                        if (mPrinter == null) {
                            return false;
                        }

                        mPrinter.addTextAlign(Printer.ALIGN_CENTER);
                        if (M.getCustomPrint(M.key_logo, context) && f1.exists()) {
                            Bitmap bmp = BitmapFactory.decodeFile(f1.getAbsolutePath());
                            mPrinter.addImage(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), Printer.COLOR_1, Printer.MODE_MONO, Printer.HALFTONE_DITHER, Printer.PARAM_DEFAULT, Printer.COMPRESS_AUTO);
                        }
                        mPrinter.addTextSize(2, 2);
                        mPrinter.addText(pf.padLine2(M.getBrandName(context), ""));
                        mPrinter.addTextSize(1, 1);
                        mPrinter.addFeedLine(1);
                    } else {
                        if (M.getCustomPrint(M.key_logo, context) && f1.exists()) {
                            Bitmap bmp = BitmapFactory.decodeFile(f1.getAbsolutePath());
                            AidlUtil.getInstance().printBitmap(bmp);
                        }
                        textData.append(pf.padLine2(M.getBrandName(context), "") + "\n\n");
                    }
                }

                if (M.getCustomPrint(M.key_location, context)) {
                    textData.append(pf.padLine2(M.getRestName(context), "") + "\n");
                }

                textData.append(pf.padLine2(M.getRestAddress(context), "") + "\n");

                textData.append(pf.padLine2(getString(R.string.txt_phone) + ": " + M.getRestPhoneNumber(context), "") + "\n");

                if (M.getGST(context) != null && M.getGST(context).trim().length() > 0) {
                    textData.append(pf.padLine2(getString(R.string.txt_tax) + " # " + M.getGST(context), "") + "\n");
                }

                textData.append(pf.divider() + "\n");

                String y = getString(R.string.txt_order_by);
                if (M.getType(context).equals("2") || M.getType(context).equals("4")) {
                    y = getString(R.string.txt_salesman);
                }
                if (M.getCustomPrint(M.key_order_by, context)) {
                    textData.append(pf.padLine2(y + " : " + M.getWaitername(context), tm) + "\n");
                } else {
                    textData.append(pf.padLine2("", tm) + "\n");
                }

                // The token is the display token when M.isAllowDT holds and it is not blank, else
                // the token number when M.getCustomPrint with key_token holds. With neither, there
                // is no token block.
                String dtt = "";
                if (M.isAllowDT(context) && display_token != null && display_token.trim().length() > 0) {
                    dtt = display_token;
                } else if (M.getCustomPrint(M.key_token, context)) {
                    dtt = token_number;
                }
                if (dtt != null && dtt.trim().length() > 0) {
                    if (Globals.deviceType < 5) {
                        textData.append("$bigw$ $al_center$");
                        textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + dtt, "") + " $big$\n");
                    } else if (Globals.deviceType == 7) {
                        if (mPrinter == null) {
                            return false;
                        }

                        mPrinter.addTextAlign(Printer.ALIGN_CENTER);
                        mPrinter.addFeedLine(1);
                        mPrinter.addTextSize(2, 2);
                        mPrinter.addText(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + dtt, ""));
                        mPrinter.addTextSize(1, 1);
                        mPrinter.addFeedLine(1);
                    } else {
                        textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + dtt, "") + "\n");
                    }
                    textData.append(pf.divider() + "\n");
                }
                String txt_order_type = "", v_Table;

                if (M.getCustomPrint(M.key_order_type, context)) {
                    txt_order_type = ordertype;
                }

                // The invoice line's right column is the order type for takeaway, which is empty
                // because onCreate sets ordertype to "", or the table name for dine-in.
                if (tableid == null) {
                    textData.append(pf.padLine2(getString(R.string.invoice_no) + " # " + order_no, txt_order_type) + "\n");
                } else {
                    v_Table = getString(R.string.table).toUpperCase() + " #" + tblnm;
                    textData.append(pf.padLine2(getString(R.string.invoice_no) + " # " + order_no, v_Table) + "\n");
                }

                textData.append(pf.divider() + "\n");

                if (customername != null && customername.length() > 0) {
                    textData.append(pf.padLine2(getString(R.string.txt_customer_name) + " " + customername, ""));
                    textData.append(pf.divider() + "\n");
                }

                // Normal paper size has room for the rate column; smaller paper leaves it blank.
                if (M.getPapersize(context) == PrintFormat.normalsize) {
                    textData.append(pf.padLine1(getString(R.string.item), getString(R.string.txt_qty), getString(R.string.txt_rate), getString(R.string.txt_amount)) + "\n");
                } else {
                    textData.append(pf.padLine1(getString(R.string.item), getString(R.string.txt_qty), "", getString(R.string.txt_amount)) + "\n");
                }

                JSONObject objectdish = null;
                long countqty = 0;
                long countitem = 0;

                if (jsonObject != null) {
                    if (jsonObject.has("order")) {
                        JSONArray JsonArray = jsonObject.getJSONArray("order");

                        final List<String> orderList = new ArrayList<>();
                        // Each order line adds 1 to countitem and its quantity to countqty;
                        // quantity must be a whole number for Long.parseLong.
                        for (int i = 0; i < JsonArray.length(); i++) {
                            countitem = countitem + 1;
                            objectdish = new JSONObject(JsonArray.get(i).toString());
                            String qty = objectdish.getString("quantity");
                            countqty = countqty + Long.parseLong(qty);
                            String name = objectdish.getString("dishname");
                            String pr = objectdish.getString("price");

                            // When M.isPriceWT holds and the line has price_wt, that price is
                            // printed and used for the line total, e.g. quantity 2 at 4.50 gives
                            // 9.0.
                            if (M.isPriceWT(context) && objectdish.has("price_wt")) {
                                pr = objectdish.getString("price_wt");
                            }

                            Double dishTotprice = Double.parseDouble(qty) * Double.parseDouble(pr);
                            String unit = objectdish.getString("weight");
                            // A blank or non-positive weight prints no unit. Otherwise the weight
                            // and unit_sort_name are joined, e.g. 0.5 and kg give 0.5kg.
                            if (unit == null || unit.trim().length() <= 0 || Double.parseDouble(unit) <= 0) {
                                unit = "";
                            } else {
                                unit = unit + objectdish.getString("unit_sort_name");
                            }

                            textData.append(pf.padLine1(name + " " + unit, "" + qty, pf.setFormat(pr), pf.setFormat("" + dishTotprice)) + "\n");
                            // Modifiers print indented below the item, each pre_array entry as
                            // name-amount; without pre_array, the single prenm text is printed.
                            if (objectdish.has("pre_array")) {
                                JSONArray jar = objectdish.getJSONArray("pre_array");
                                if (jar != null && jar.length() > 0) {
                                    for (int j = 0; j < jar.length(); j++) {
                                        JSONObject job = jar.getJSONObject(j);
                                        String pn = "", p_val = job.getString("amount");
                                        if (M.isPriceWT(context) && job.has("amount_wt")) {
                                            p_val = job.getString("amount_wt");
                                        }
                                        pn = job.getString("name") + "-" + pf.setFormat(p_val);
                                        textData.append(pf.padLine1("    " + pn, "", "", "") + "\n");
                                    }
                                }
                            } else if (objectdish.has("prenm")) {
                                String pn = objectdish.getString("prenm");
                                textData.append(pf.padLine1("    " + pn, "", "", "") + "\n");
                            }

                            if (objectdish.has("discount")) {
                                String dis = objectdish.getString("discount");
                                if (dis != null && dis.trim().length() > 0 && Double.parseDouble(dis) > 0) {
                                    textData.append(pf.padLine1("    ", " ", " ", getString(R.string.txt_discount) + " " + dis) + "\n");
                                }
                            }
                        }
                    }
                }
                // The item and quantity summary shows only when at least one line was read and the
                // total quantity is positive.
                if (countitem > 0 && countqty > 0) {
                    textData.append(pf.divider() + "\n");
                    textData.append(pf.padLine2(getString(R.string.txt_items) + ":" + countitem, getString(R.string.txt_qty) + ":" + countqty) + "\n");
                }
                // Footer

                textData.append(pf.divider() + "\n");

                textData.append(pf.padLine2(getString(R.string.txt_subtotal), sub_total) + "\n");

                // Each tax prints as its name with the percent, and the stored tax value on the
                // right.
                if (jsonObject.has("taxes")) {
                    JSONArray jar = jsonObject.getJSONArray("taxes");
                    if (jar != null && jar.length() > 0) {
                        List<Tax> taxlist = new ArrayList<>();
                        for (int j = 0; j < jar.length(); j++) {
                            JSONObject objtax = jar.getJSONObject(j);
                            textData.append(pf.padLine2(objtax.getString("tax_name") + " @" + objtax.getString("tax_per") + "%", objtax.getString("tax_value")) + "\n");
                        }
                    }
                }
                // discount and tip are stored as JSON text inside the order and parsed again here.
                // A tip without tip_amount prints nothing.
                if (jsonObject.has("discount")) {
                    JSONObject tempobj = new JSONObject(jsonObject.getString("discount"));
                    textData.append(pf.padLine2(getString(R.string.txt_discount), pf.setFormat("" + tempobj.getString("discount_amount"))) + "\n");
                }

                if (jsonObject.has("tip") && !jsonObject.getString("tip").isEmpty()) {
                    JSONObject tempobj = new JSONObject(jsonObject.getString("tip"));
                    if (tempobj.has("tip_amount")) {
                        textData.append(pf.padLine2(context.getString(R.string.txt_tip), pf.setFormat(tempobj.getString("tip_amount"))) + "\n");
                    }
                }

                // The total line is printed large: by markup for types below 5, and for type 7 by
                // first flushing textData into mPrinter and then adding the total at double size.
                if (Globals.deviceType < 5) {
                    textData.append("$bighw$" + pf.padLine2(getString(R.string.txt_total), "" + grand_total) + "\n$big$");
                } else if (Globals.deviceType == 7) {
                    mPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                    mPrinter.addTextSize(2, 2);
                    mPrinter.addText(pf.padLine3(getString(R.string.txt_total), pf.setFormat("" + grand_total)));
                    mPrinter.addTextSize(1, 1);
                    mPrinter.addFeedLine(1);
                } else {
                    textData.append(pf.padLine2(getString(R.string.txt_total), "" + grand_total) + "\n");
                }

                textData.append(pf.divider() + "\n");

                if (M.getreceipt_footer(context).length() == 0) {
                    textData.append(pf.padLine2(getString(R.string.txt_thanku), "") + "\n" + pf.padLine2(getString(R.string.txt_visitagain), "") + "\n");
                } else {
                    textData.append(pf.padLine2((M.getreceipt_footer(context)), "") + "\n");
                }

                textData.append(pf.padLine2(getString(R.string.txt_powered_by) + " " + M.getfooterphone(context), ""));

                // Feed and cut markup ends the receipt text for device types below 5.
                if (Globals.deviceType < 5) {
                    textData.append("\n\n$intro$$intro$$intro$$intro$$cutt$$intro$");
                }

                // When the kitchen shares the cash printer, the receipt is not sent here. The
                // kitchen ticket is appended to the same textData, and both go out together below.
                if (!M.isSamePrinter(context)) {
                    if (Globals.deviceType < 5) {
                        Intent intent = new Intent(context, PrintActivity.class);
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_TEXT, textData.toString());
                        intent.putExtra("internal", "1");
                        intent.setType("text/plain");
                        startActivity(intent);
                    } else if (Globals.deviceType == 6) {
                        textData.append("\n\n\n\n");
                    } else if (Globals.deviceType == 5) {
                        textData.append("\n\n\n");
                        AidlUtil.getInstance().printText(textData.toString(), PrintFormat.sunmi_font, true, false);
                        AidlUtil.getInstance().openDrawer();
                        AidlUtil.getInstance().cuttpaper();
                        AidlUtil.getInstance().lcdmessage("" + payment_mode_text, "Total : " + grand_total);
                    } else if (Globals.deviceType == 7) {
                        mPrinter.addText(textData.toString());
                        textData.delete(0, textData.length());
                        mPrinter.addFeedLine(2);
                        mPrinter.addCut(Printer.CUT_FEED);
                    }
                }
            }

            // A separate kitchen printer gets a fresh builder; a shared one keeps appending to the
            // receipt text.
            if (M.isKitchenPrinter(context) && KitchenGlobals.deviceType != 0) {
                if (!M.isSamePrinter(context)) {
                    textData = new StringBuilder();
                }

                String dtt = "";
                // Unlike the receipt, the kitchen token falls back to the token number without
                // checking key_token.
                if (M.isAllowDT(context) && display_token != null && display_token.trim().length() > 0) {
                    dtt = jsonObject.getString("display_token");
                } else {
                    dtt = token_number;
                }

                if (KitchenGlobals.deviceType < 5) {
                    textData.append("$al_center$$al_center$");
                    textData.append("$bigw$ $al_center$");
                    textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + dtt, "") + " $big$\n");
                } else if (KitchenGlobals.deviceType == 7) {
                    if (kitchenPrinter == null) {
                        return false;
                    }

                    kitchenPrinter.addTextAlign(Printer.ALIGN_CENTER);
                    kitchenPrinter.addFeedLine(1);
                    kitchenPrinter.addTextAlign(Printer.ALIGN_CENTER);
                    kitchenPrinter.addTextSize(2, 2);
                    kitchenPrinter.addText(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + dtt, ""));
                    kitchenPrinter.addTextSize(1, 1);
                    kitchenPrinter.addFeedLine(1);
                } else {
                    textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + dtt, "") + "\n");
                }
                if (M.getCustomPrint(M.key_location, context)) {
                    textData.append(pf.padLine2(M.getRestName(context), "") + "\n");
                }

                textData.append(pf.divider() + "\n");

                textData.append(pf.padLine2(getString(R.string.invoice_no) + " # " + order_no, "") + "\n");

                textData.append(pf.divider() + "\n");

                String y = getString(R.string.txt_order_by);
                // The kitchen ticket uses the salesman label only for type 2, not for type 4.
                if (M.getType(context).equals("2")) {
                    y = getString(R.string.txt_salesman);
                }
                textData.append(pf.padLine2(y + " : " + M.getWaitername(context), tm));
                textData.append(pf.padLine1("", ordertype, payment_mode_text, "") + "\n");

                textData.append(pf.divider() + "\n");

                if (customername != null && customername.length() > 0) {
                    textData.append(pf.padLine2(getString(R.string.customer) + " \t" + customername, ""));
                    textData.append(pf.divider() + "\n");
                }

                textData.append(pf.divider() + "\n");

                JSONObject objectdish = null;

                if (jsonObject != null) {
                    if (jsonObject.has("order")) {
                        JSONArray JsonArray = jsonObject.getJSONArray("order");
                        for (int i = 0; i < JsonArray.length(); i++) {
                            objectdish = new JSONObject(JsonArray.get(i).toString());
                            // Every order line is treated as a kitchen item.
                            Boolean kitchen_item = false;

                            kitchen_item = true;
                            if (kitchen_item) {
                                String qty = objectdish.getString("quantity");
                                long countqty = Long.parseLong(qty);
                                String name = objectdish.getString("dishname");
                                String unit = objectdish.getString("weight");
                                if (unit == null || unit.trim().length() <= 0 || Double.parseDouble(unit) <= 0) {
                                    unit = "";
                                } else {
                                    unit = unit + objectdish.getString("unit_sort_name");
                                }
                                textData.append(pf.padLine2(qty + " X " + name + " " + unit, "  ") + "\n");

                                if (objectdish.has("prenm")) {
                                    String pn = objectdish.getString("prenm");
                                    textData.append(pf.padLine2("    " + pn, "") + "\n");
                                }

                                if (objectdish.has("dish_comment") && objectdish.getString("dish_comment").length() > 0) {
                                    String pn = objectdish.getString("dish_comment");
                                    textData.append(pf.padLine2("    " + pn, " ") + "\n");
                                }
                                // combo text is split on commas, giving one indented line per
                                // part.
                                if (objectdish.has("combo") && objectdish.getString("combo").length() > 0) {
                                    String pn = objectdish.getString("combo");
                                    String[] valueList = pn.split(",");
                                    for (String s : valueList) {
                                        textData.append(pf.padLine1("    " + s, " ", " ", " ") + "\n");
                                    }
                                }
                            }
                        }
                    }
                }
                textData.append(pf.divider() + "\n");

                if (KitchenGlobals.deviceType < 5) {
                    textData.append("$intro$$intro$$intro$$intro$$cutt$$intro$");
                }
                Log.d(TAG, "Kitchen Data:" + textData);
                // Shared printer: the combined receipt and kitchen text goes out through the cash
                // printer's route. For type 7, kitchenPrinter is the same object as mPrinter, so
                // the ticket joins the receipt in one buffer.
                if (M.isSamePrinter(context)) {
                    if (KitchenGlobals.deviceType < 5) {
                        Intent intent1 = new Intent(context, PrintActivity.class);
                        intent1.setAction(Intent.ACTION_SEND);
                        intent1.putExtra(Intent.EXTRA_TEXT, textData.toString());
                        intent1.putExtra("internal", "1");
                        intent1.setType("text/plain");
                        startActivity(intent1);
                    } else if (KitchenGlobals.deviceType == 5) {
                        textData.append("\n\n\n");
                        AidlUtil.getInstance().printText(textData.toString(), PrintFormat.sunmi_font, true, false);
                        AidlUtil.getInstance().cuttpaper();
                        AidlUtil.getInstance().lcdmessage("" + payment_mode_text, "Total : " + grand_total);
                    } else if (KitchenGlobals.deviceType == 6) {
                        textData.append("\n\n\n\n");
                    } else if (KitchenGlobals.deviceType == 7) {
                        kitchenPrinter.addText(textData.toString());
                        textData.delete(0, textData.length());
                        kitchenPrinter.addFeedLine(2);
                        kitchenPrinter.addCut(Printer.CUT_FEED);
                    }
                }
            }

            Log.d(TAG, "customer data---------");
            Log.d(TAG, "" + textData);
            // Separate kitchen printer: the ticket goes to KitchenPrintActivity or AidlUtil. For
            // type 7 it is queued in kitchenPrinter and sent by runPrintReceiptSequence after the
            // receipt.
            if (!M.isSamePrinter(context) && M.isKitchenPrinter(context) && KitchenGlobals.deviceType != 0) {
                if (KitchenGlobals.deviceType < 5) {
                    Intent intent1 = new Intent(context, KitchenPrintActivity.class);
                    intent1.setAction(Intent.ACTION_SEND);
                    intent1.putExtra(Intent.EXTRA_TEXT, textData.toString());
                    intent1.putExtra("internal", "1");
                    intent1.setType("text/plain");
                    startActivity(intent1);
                } else if (KitchenGlobals.deviceType == 5) {
                    AidlUtil.getInstance().printText(textData.toString(), PrintFormat.sunmi_font, true, false);
                    AidlUtil.getInstance().cuttpaper();
                } else if (KitchenGlobals.deviceType == 6) {
                    textData.append("\n\n\n\n");
                } else if (KitchenGlobals.deviceType == 7) {
                    kitchenPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                    kitchenPrinter.addFeedLine(2);
                    kitchenPrinter.addCut(Printer.CUT_FEED);
                }
            }

        } catch (JSONException e) {
            Log.d(TAG, "json error:" + e.getMessage());
            return false;
        } catch (Exception e) {
            Log.d(TAG, "error:" + e.getMessage());
            return false;
        }
        return true;
    }


    /**
     * Records a CheckoutActivity payment from the s_ fields stashed at charge time plus the
     * transaction id. It then writes back, prints and shows the dialog the same way a direct
     * charge does.
     */
    private void paymentSuccess(String txn_id) {
        JSONObject object = new JSONObject();
        try {
            object.put("payment_mode", s_p_id);
            object.put("payment_mode_text", s_p_type);
            object.put("split_amount", "" + getroundednumber(Double.parseDouble(s_due_amt)));
            object.put("cust_name", s_cust_nm);
            object.put("cust_phone", s_cust_ph);
            object.put("txn_id", txn_id);
            splitArray.put(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        buildJsonSplit(s_cmt, s_cust_nm, s_cust_ph);
        splitSuccess(s_cust_nm, s_cust_ph, s_due_amt);
    }


    private void paymentFail() {
        // The row's amount went into charge_amt when it was charged; it is not paid after all.
        charge_amt = charge_amt - Double.parseDouble(s_due_amt);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PlaceOrder.SQUARE_INTENT) {
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the result intent is read for a status extra; any value but success
                // is handled as a failed payment.
                String status = data.getStringExtra("status");
                Log.d(TAG, "res:" + data.getExtras());
                // Only "success" records the split, keeping the transaction id. On failure or
                // cancel paymentFail takes the row's amount back out, so it can be charged again.
                if (status.equals("success")) {
                    String clienttransactionid = data.getStringExtra("clienttransactionid");
                    System.out.println("SQUARE ---" + clienttransactionid);
                    M.showToast(context, getString(R.string.payment_successful));
                    paymentSuccess(data.getStringExtra("clienttransactionid"));
                } else {
                    paymentFail();
                    String reason = data.getStringExtra("error");
                    Log.d("SQUARE --reason-", "" + reason);
                    M.showToast(context, getString(R.string.payment_fail) + "\n" + reason);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                paymentFail();
                M.showToast(context, getString(R.string.payment_cancel));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Rounds with AppConst.setdecimalfmt; each split_amount goes through it, as do both sides of
     * the charge check.
     */
    public Double getroundednumber(double extras_number) {
        return AppConst.setdecimalfmt(extras_number, context);
    }

    /**
     * Builds the Epson Printer objects for a print run. Any old cash printer is shut down first,
     * and mPrinter is made from the cash printer model number. kitchenPrinter then either shares
     * mPrinter or, when kitchen is not -1, is made from that model. Returns false after showing
     * the error if construction throws.
     */
    private boolean initializeObject(int kitchen) {
        disconnectPrinter();

        try {
            if (M.getCashPrinterModel(context) != null && M.getCashPrinterModel(context).trim().length() > 0) {
                mPrinter = new Printer(Integer.valueOf(M.getCashPrinterModel(context)), Printer.MODEL_ANK, context);
            }
            if (M.isKitchenPrinter(context) && M.isSamePrinter(context)) {
                kitchenPrinter = mPrinter;
            } else {
                if (kitchen != -1) {
                    try {
                        kitchenPrinter = new Printer(kitchen, Printer.MODEL_ANK, context);
                    } catch (Exception e) {
                        ShowMsg.showException(e, "Printer", context);
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            ShowMsg.showException(e, "Printer", context);
            return false;
        }

        // Both objects report job completion to onPtrReceive on this activity.
        if (mPrinter != null) {
            mPrinter.setReceiveEventListener(this);
        }

        if (kitchenPrinter != null) {
            kitchenPrinter.setReceiveEventListener(this);
        }
        return true;
    }

    /**
     * Ends the transaction and disconnects the cash printer, then drops the object. Each error is
     * shown through runOnUiThread, because this can run on the worker thread started by
     * onPtrReceive.
     */
    private void disconnectPrinter() {
        if (mPrinter == null) {
            return;
        }

        try {
            mPrinter.endTransaction();
        } catch (final Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    ShowMsg.showException(e, "endTransaction", context);
                }
            });
        }

        try {
            mPrinter.disconnect();
        } catch (final Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    ShowMsg.showException(e, "disconnect", context);
                }
            });
        }
        finalizeObject();
    }

    /**
     * Clears queued commands, removes the listener and sets mPrinter to null, so the next
     * initializeObject starts from a new object.
     */
    private void finalizeObject() {
        if (mPrinter == null)
            return;
        mPrinter.clearCommandBuffer();
        mPrinter.setReceiveEventListener(null);
        mPrinter = null;
    }

    /**
     * The order matters: objects first, then the receipt commands from createReceiptData, then
     * printData connects and sends the cash buffer, and only then is a separate kitchen printer
     * connected and sent. synchronized shares the activity lock with the teardown in onPtrReceive,
     * so that teardown waits until this sequence returns.
     */
    private synchronized boolean runPrintReceiptSequence(int kitchen) {

        if (!initializeObject(kitchen))
            return false;
        if (!createReceiptData()) {
            finalizeObject();
            return false;
        }
        if (!printData()) {
            finalizeObject();
            return false;
        }
        // A shared kitchen printer is skipped here, because its ticket went out in the cash
        // buffer.
        if (kitchenPrinter != null && kitchenPrinter != mPrinter && connectKitchenPrinter()) {
            try {
                kitchenPrinter.sendData(Printer.PARAM_DEFAULT);
            } catch (Exception e) {
                ShowMsg.showException(e, "sendData", context);
            }
        }
        return true;
    }

    /**
     * Connects, shows warnings, and refuses to send when the status reports no connection or
     * offline, disconnecting first. After a successful sendData the connection is closed later, in
     * onPtrReceive.
     */
    private boolean printData() {
        if (mPrinter == null)
            return false;
        if (!connectPrinter()) {
            return false;
        }
        PrinterStatusInfo status = mPrinter.getStatus();
        dispPrinterWarnings(status);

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
            return true;
        } catch (Exception e) {
            ShowMsg.showException(e, "sendData", context);
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }
    }

    /**
     * Printable means a status exists and the printer both answers and is online. Paper and cover
     * states only appear in the error text, not in this test.
     */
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
     * Builds a string of n NUL characters and swaps each one for str, e.g. repeat("-", 3) gives
     * "---". A negative n throws NegativeArraySizeException.
     */
    protected String repeat(String str, int n) {
        return new String(new char[n]).replace("\0", str);
    }

    /**
     * Concatenates a message for every fault the status shows, with no separator, so several
     * faults give one joined string.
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
        if (status.getErrorStatus() == Printer.MECHANICAL_ERR
                || status.getErrorStatus() == Printer.AUTOCUTTER_ERR) {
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

    /**
     * Only near-end paper and low battery count as warnings, and nothing is shown when neither
     * applies.
     */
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

        if (warningsMsg.length() > 0) {
            ShowMsg.showMsg(warningsMsg, context);
        }
    }

    /**
     * Connects to the address from M.getCashPrinterIP and begins a transaction. If the transaction
     * cannot begin, it disconnects and returns false, so true means connected with a transaction
     * that disconnectPrinter later ends.
     */
    private boolean connectPrinter() {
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

        boolean isBeginTransaction = false;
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
     * Called by the printer SDK when a job ends. Disconnecting the finished printer runs on a new thread
     * so the blocking endTransaction and disconnect calls stay off the UI thread.
     */
    @Override
    public void onPtrReceive(final Printer dataPrint, final int code, final PrinterStatusInfo status, final String printJobId) {
        runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (SplitActivity.this) {
                            // Identity checks decide which printer finished. When one object
                            // serves both roles, both branches run for it.
                            if (dataPrint == mPrinter) {
                                disconnectPrinter();
                            }
                            if (dataPrint == kitchenPrinter) {
                                disconnectKitchenPrinter();
                            }
                        }
                    }
                }).start();

            }
        });
    }

    /**
     * The same teardown as disconnectPrinter, for kitchenPrinter: end the transaction, disconnect,
     * report errors through runOnUiThread, then drop the object.
     */
    private void disconnectKitchenPrinter() {

        if (kitchenPrinter == null) {
            return;
        }

        try {
            kitchenPrinter.endTransaction();
        } catch (final Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {

                    ShowMsg.showException(e, "endTransaction", context);
                }
            });
        }

        try {
            kitchenPrinter.disconnect();
        } catch (final Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {

                    ShowMsg.showException(e, "disconnect", context);
                }
            });
        }
        kitchenfinalizeObject();
    }

    /**
     * Clears queued kitchen commands, removes the listener and sets kitchenPrinter to null.
     */
    private void kitchenfinalizeObject() {
        if (kitchenPrinter == null) {
            return;
        }
        kitchenPrinter.clearCommandBuffer();
        kitchenPrinter.setReceiveEventListener(null);
        kitchenPrinter = null;
    }

    /**
     * Works like connectPrinter but uses the kitchen address from M.getKitchenPrinterIP. It
     * returns true only when connected with a transaction begun.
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
            return false;
        }

        return true;
    }
}
