/*
 * Lets staff remove items from an existing order and then either cancel the whole order or send a
 * reduced order, with recalculated totals, taxes, bill discount and rounding, to the server. The
 * static order and iList are read when the screen opens, and the adapter's cancel list decides
 * everything after that. The "cancelItems" event reruns cal(). The update button either confirms a
 * full cancellation or goes through taxCal() into the payment dialog, where setDiscountChip,
 * setDiscount and applyDiscountOnTax keep the figures in view tags. cancelDialog then collects
 * reason, payment mode and inventory choice. cancelOrder may ask for a PIN before createJson posts
 * the update or refundOrder posts the cancellation, and a successful reply finishes the activity
 * with RESULT_OK.
 */
package com.brileno.royalpossquare;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.adapter.UpdateItemAdapter;
import com.brileno.royalpossquare.database.DBDiscount;
import com.brileno.royalpossquare.database.DBPaymentType;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.RoundHelper;
import com.brileno.royalpossquare.model.DiscountPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.OrderDetailPojo;
import com.brileno.royalpossquare.model.Order_DetailsPojo;
import com.brileno.royalpossquare.model.PaymentModePojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.Tax;
import com.brileno.royalpossquare.model.UpdateOrderPojo;
import com.brileno.royalpossquare.print.PrintFormat;
import com.brileno.royalpossquare.ui.chips.ChipCloud;
import com.brileno.royalpossquare.ui.chips.ChipListener;
import com.brileno.royalpossquare.ui.chips.FlowLayout;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.OrderAPI;

import de.greenrobot.event.EventBus;

import in.arjsna.passcodeview.PassCodeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Most intermediate figures live in view tags as formatted numbers rather than fields: tvusub
 * holds the remaining pre-tax subtotal, tvugrand the remaining total after item discounts,
 * tvitemdisc the item discount, llstd the subtotal plus discounted tax, dtvgrand the final grand
 * total, tvrounding the rounding difference and tvrefund_amt the refund; later steps parse these
 * tags back, so the order in which they are written matters.
 */
public class UpdateOrderActivity extends AppCompatActivity {
    String TAG = UpdateOrderActivity.class.getSimpleName();
    TextView tvugrand, tvusub, tvitemdisc, tvdiscount, tvrounding, tvservice, tvpackcharge, tvrefund_amt;
    EditText etdiscount, etdisamt, et;
    RadioButton rbper, rbamt;
    /**
     * Bill discount as a percentage and as an amount; each discount watcher derives one from the
     * other against tvugrand's tag, and paymentMode does not reset them, so values from an earlier
     * opening of the payment dialog carry over.
     */
    Double dis_per = 0.0, dis_amt = 0.0;
    Double retamount;
    Button btnedit;
    LinearLayout llitemdisc, llstd, lldiscount, lloffer, llpmode, llamount, llrounding, llservice, llpackcharge, llutax;
    ChipCloud cc_pt, cc_offer, chipdiscount, chip_cloud_preset;
    /**
     * plist and pnmlist are parallel: pnmlist.get(i) is plist.get(i).getType(), which lets a chip
     * or list position be mapped back to the payment mode id.
     */
    ArrayList<PaymentModePojo> plist = new ArrayList<>();
    ArrayList<String> pnmlist = new ArrayList<>();
    Context context;
    /**
     * Must be assigned before the activity starts, because onCreate reads its grand total at once
     * and later steps read its charges, discount, offers and id.
     */
    public static Order_DetailsPojo order;
    Dialog cancelDialog, dialog;
    UpdateItemAdapter uadapter;
    /**
     * Line items of the order; the adapter works on this same list, and its cancel list names the
     * entries to remove by orderdetailid.
     */
    public static List<OrderDetailPojo> iList = new ArrayList<>();
    TextView dtvgrand, dtvamt;
    DiscountPojo discountPojo;
    /**
     * Taxes after the bill discount; createJson sends exactly this list, so it must be refreshed
     * whenever the discount changes.
     */
    List<Tax> taxDisList;
    /**
     * payment_mode holds the chosen mode's id and payment_mode_text its label; offer_id is the
     * comma-joined offer ids of the remaining items, rebuilt on every cal() call.
     */
    String payment_mode, part_amt, pm_rounding, inventory_consume, offer_id, payment_mode_text;
    /**
     * True when the remaining items carry a positive item discount, which tells setDiscount and
     * createJson to add tvitemdisc's tag into the bill discount.
     */
    Boolean setitemOffer = false;
    ConnectionDetector connectionDetector;
    PrintFormat pf;
    RoundHelper roundHelper;

    /**
     * Registers for EventBus before anything else so onEventMainThread can react to adapter
     * events, builds the toolbar and item list, and wires the update button that routes to full
     * cancellation or to the partial update flow.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_order);

        // The check keeps the same subscriber from being registered twice.
        if (!EventBus.getDefault().isRegistered(UpdateOrderActivity.this)) {
            EventBus.getDefault().register(UpdateOrderActivity.this);
        }
        context = UpdateOrderActivity.this;
        connectionDetector = new ConnectionDetector(context);
        pf = new PrintFormat(context);
        roundHelper = new RoundHelper(context);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        ((TextView) findViewById(R.id.tvheading)).setText(context.getString(R.string.select_return_items));
        tvugrand = findViewById(R.id.tvgrand);
        // Shows the order's original grand total; no tag is set here, so tvugrand's tag stays null
        // until cal() runs.
        tvugrand.setText(pf.setFormat(order.getGrand_total()));
        tvusub = findViewById(R.id.tvsub);
        llitemdisc = findViewById(R.id.llitemdisc);
        tvitemdisc = findViewById(R.id.tvitemdisc);

        RecyclerView rvItems = findViewById(R.id.rvitems);
        rvItems.setLayoutManager(new LinearLayoutManager(context));
        rvItems.setHasFixedSize(true);
        btnedit = findViewById(R.id.btnupdate);
        btnedit.setTypeface(AppConst.font_regular(context));
        llutax = findViewById(R.id.lltax);

        // The adapter shares iList, and its getCancellist is treated everywhere below as the set
        // of orderdetailid values being removed.
        uadapter = new UpdateItemAdapter(context, iList);
        rvItems.setAdapter(uadapter);

        btnedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Three outcomes by how many items are selected: none shows a toast, all of them
                // (e.g. 3 of 3) asks to cancel the whole order and later refunds the full grand
                // total, and any other count (e.g. 1 of 3) takes the partial update path through
                // taxCal.
                List<String> temp = uadapter.getCancellist();
                if (temp.size() == 0) {
                    Toast.makeText(context, context.getString(R.string.select_min_one_item), Toast.LENGTH_SHORT).show();
                } else if (temp.size() == iList.size()) {
                    new AlertDialog.Builder(context)
                            .setTitle(context.getString(R.string.alert_titlecancel_order))
                            .setMessage(context.getString(R.string.alert_msg_cancel_order))
                            .setNegativeButton(android.R.string.no, null)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // Passing true makes cancelDialog refund the original grand
                                    // total and later call refundOrder instead of createJson,
                                    // skipping the payment dialog.
                                    cancelDialog(true);
                                }
                            }).create().show();
                } else {
                    taxCal();
                }
            }
        });
    }

    /**
     * EventBus delivers onEventMainThread on the main thread, so views can be touched here; only
     * the "cancelItems" string is acted on and any other string is ignored.
     */
    public void onEventMainThread(String s) {
        if (s.equals("cancelItems")) {
            // Totals are recomputed before the list refreshes, so the labels and tags match the
            // new selection.
            cal();
            uadapter.notifyDataSetChanged();
        }
    }

    /**
     * Sums price and price_without_tax over items not marked for removal, adds up their item
     * discounts and collects their offer ids. Example: remaining items priced 110 and 55 (pre-tax
     * 100 and 50), one with discount 10: tot 165, tot_wo_tax 150, tot_dis 10, so tvugrand becomes
     * 155 and tvusub 150.
     */
    public void cal() {
        // Reset first so offer ids from items removed since the last call do not linger.
        offer_id = null;
        Double tot = 0.0, tot_wo_tax = 0.0, tot_dis = 0.0;
        List<String> temp = uadapter.getCancellist();
        if (iList != null && iList.size() > 0) {
            for (OrderDetailPojo o : iList) {
                if (!temp.contains(o.getOrderdetailid())) {
                    // Both prices must parse as numbers; a null or non-numeric price throws and
                    // stops the recalculation.
                    double oprice = Double.parseDouble(o.getPrice());
                    double opricewo = Double.parseDouble(o.getPrice_without_tax());

                    tot_wo_tax = tot_wo_tax + opricewo;
                    tot = tot + oprice;
                    // A discount counts only when present, non-blank and positive.
                    if (o.getDiscount() != null && o.getDiscount().trim().length() > 0 &&
                            Double.parseDouble(o.getDiscount()) > 0)
                        tot_dis = tot_dis + Double.parseDouble(o.getDiscount());
                    // Ids are joined with commas without removing repeats, so two items with offer
                    // "7" give "7,7".
                    if (o.getOffer_id() != null && o.getOffer_id().trim().length() > 0) {
                        if (offer_id != null && offer_id.trim().length() > 0)
                            offer_id = offer_id + "," + o.getOffer_id();
                        else
                            offer_id = o.getOffer_id();
                    }
                }
            }
        }
        if (tot_dis > 0) {
            // the item discount is capped at the total
            if (tot_dis > tot) {
                // Example: tot 40 with item discounts of 50 gives tot_dis 40 and tot 0, so the
                // total never goes negative.
                tot_dis = tot;
                tot = 0.0;
            } else tot = tot - tot_dis;
            tvitemdisc.setText("-" + AppConst.currency + " " + pf.setFormat("" + tot_dis));
            // The tag keeps the bare formatted number, without currency, which setDiscount parses
            // when setitemOffer is true.
            tvitemdisc.setTag(pf.setFormat("" + tot_dis));
            llitemdisc.setVisibility(View.VISIBLE);
            setitemOffer = true;
        } else {
            // "0" keeps the tag parseable when there is no item discount.
            tvitemdisc.setTag("0");
            llitemdisc.setVisibility(View.GONE);
            setitemOffer = false;
        }
        // The subtotal is before tax and before item discounts; its tag feeds the payment dialog's
        // amount, llstd and applyDiscountOnTax.
        tvusub.setText(AppConst.currency + " " + pf.setFormat("" + tot_wo_tax));
        tvusub.setTag(pf.setFormat("" + tot_wo_tax));
        tvugrand.setText(AppConst.currency + " " + pf.setFormat("" + tot));
        // This tag is the tax-inclusive total after item discounts, and it is the base for bill
        // discount percentages, rounding, the discount query and the amount clamp.
        tvugrand.setTag("" + pf.setFormat("" + tot));
    }

    /**
     * Merges the taxes of the remaining items into one entry per tax_id, summing tax_value and
     * keeping the first entry's name and percentage, then opens the payment dialog with that list.
     * Example: two items each carrying tax id "2" with values 2.50 and 1.00 give one entry valued
     * 3.5.
     */
    public void taxCal() {
        List<String> temp = uadapter.getCancellist();
        // tax_ids runs parallel to taxlist, so an index found in one addresses the same tax in the
        // other.
        List<String> tax_ids = new ArrayList<String>();
        List<Tax> taxlist = new ArrayList<Tax>();
        if (iList != null && iList.size() > 0) {
            for (OrderDetailPojo o : iList) {
                if (!temp.contains(o.getOrderdetailid())) {
                    if (o.getTaxes_data() != null && o.getTaxes_data().size() > 0) {
                        for (Tax t : o.getTaxes_data()) {
                            if (tax_ids.contains("" + t.getTax_id())) {
                                int index = tax_ids.indexOf(t.getTax_id());
                                // A new Tax replaces the merged entry, so no item's own taxes_data
                                // object is changed by the summing.
                                Tax t1 = new Tax();
                                t1.setTax_value("" + ((Double.parseDouble(taxlist.get(index).getTax_value()))
                                        + (Double.parseDouble(t.getTax_value()))));
                                t1.setTax_per(taxlist.get(index).getTax_per());
                                t1.setTax_name(taxlist.get(index).getTax_name());
                                t1.setTax_id(taxlist.get(index).getTax_id());
                                taxlist.set(index, t1);
                            } else {
                                Tax t1 = new Tax();
                                t1.setTax_value(t.getTax_value());
                                t1.setTax_per(t.getTax_per());
                                t1.setTax_name(t.getTax_name());
                                t1.setTax_id(t.getTax_id());
                                taxlist.add(t1);
                                tax_ids.add("" + t.getTax_id());
                            }
                        }

                    }
                }
            }
        }
        // taxlist keeps the order in which each tax id first appeared and holds only copies, never
        // the items' own Tax objects.
        paymentMode(taxlist);
    }

    /**
     * Builds the full-screen dialog that shows subtotal, charges, discount choices and final
     * total, and resets the per-dialog payment state. Both discount watchers capture taxlist, so
     * every edit recomputes taxDisList from the undiscounted values instead of compounding earlier
     * discounts.
     */
    private void paymentMode(final List<Tax> taxlist) {
        // Payment and offer state is cleared on each opening; dis_per and dis_amt are not cleared
        // here.
        payment_mode = "";
        payment_mode_text = "";
        pm_rounding = "off";
        discountPojo = null;
        part_amt = "";
        dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setContentView(R.layout.dialog_pm_update);
        // Not cancelable, so only ivclose or a successful update closes it.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        TextView btnDone = dialog.findViewById(R.id.btndone);
        TextView ivclose = dialog.findViewById(R.id.ivclose);
        TextView btnPart = dialog.findViewById(R.id.btnpartial);
        // The partial payment button stays hidden; createJson always sends part_payment_flag "no".
        btnPart.setVisibility(View.GONE);
        btnPart.setTag("");
        dtvamt = dialog.findViewById(R.id.tvdamt);
        // Reads the tag written by cal(), so cal() must have run at least once before the dialog
        // opens.
        dtvamt.setText(AppConst.currency + " " + tvusub.getTag().toString());
        dtvamt.setTag(tvusub.getTag().toString());
        dtvgrand = dialog.findViewById(R.id.tvgrand);

        llstd = dialog.findViewById(R.id.llstd);
        // llstd's tag starts as the pre-tax subtotal; applyDiscountOnTax replaces it and
        // createJson sends it as total_amt.
        llstd.setTag(tvusub.getTag().toString());
        lldiscount = dialog.findViewById(R.id.lldiscount);
        lloffer = dialog.findViewById(R.id.lloffer);
        LinearLayout lldiscper = dialog.findViewById(R.id.lldiscper);
        llamount = dialog.findViewById(R.id.llamount);
        llpmode = dialog.findViewById(R.id.llpmode);
        llservice = dialog.findViewById(R.id.llservice);
        llservice.setVisibility(View.GONE);
        llpackcharge = dialog.findViewById(R.id.llpackcharge);
        llpackcharge.setVisibility(View.GONE);
        llrounding = dialog.findViewById(R.id.llrounding);
        etdiscount = dialog.findViewById(R.id.etdis);
        etdiscount.setTypeface(AppConst.font_regular(context));
        etdiscount.setVisibility(View.GONE);

        etdisamt = dialog.findViewById(R.id.etdisamt);
        etdisamt.setTypeface(AppConst.font_regular(context));
        tvdiscount = dialog.findViewById(R.id.tvdiscount);
        tvdiscount.setText(":" + AppConst.currency + pf.setFormat("0"));
        tvrounding = dialog.findViewById(R.id.tvrounding);
        // "0" means no rounding difference, which createJson checks before building rounding data.
        tvrounding.setTag("0");

        tvservice = dialog.findViewById(R.id.tvservice);
        tvpackcharge = dialog.findViewById(R.id.tvpackcharge);

        chipdiscount = dialog.findViewById(R.id.chip_cloud_discount);
        cc_offer = dialog.findViewById(R.id.chip_cloud_offer);

        rbper = dialog.findViewById(R.id.rbper);
        rbper.setTypeface(AppConst.font_regular(context));
        rbamt = dialog.findViewById(R.id.rbamount);
        rbamt.setTypeface(AppConst.font_regular(context));

        TextView txtreturnamt = dialog.findViewById(R.id.txtreturnamt);
        txtreturnamt.setText(AppConst.currency + " " + 0.0);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        btnDone.setText(context.getString(R.string.btn_continue));

        // taxDisList starts as the undiscounted merged taxes, so continuing without touching any
        // discount sends these values.
        if (taxDisList == null)
            taxDisList = new ArrayList<>();
        taxDisList.clear();
        taxDisList.addAll(taxlist);

        // Provisional grand total from tvugrand's tag alone; setDiscountChip ends in setDiscount,
        // which recomputes it with charges, discount and rounding.
        if (M.getRoundFormat(context)) {
            String tot_rounding = roundHelper.applyRoundFormat(Double.parseDouble(tvugrand.getTag().toString()));
            dtvgrand.setText(AppConst.currency + " " + tot_rounding);
            dtvgrand.setTag(tot_rounding);
            Double diff = Double.parseDouble(tot_rounding) - Double.parseDouble(tvugrand.getTag().toString());
            if (diff != 0) {
                tvrounding.setText(":" + AppConst.currency + " " + pf.setFormat("" + diff));
                tvrounding.setTag("" + diff);
            }
        } else {
            dtvgrand.setText(AppConst.currency + " " + pf.setFormat(tvugrand.getTag().toString()));
            dtvgrand.setTag(tvugrand.getTag().toString());
        }

        // The packaging row is shown only for a positive charge, while setDiscount adds the charge
        // whenever the string is non-blank.
        if (order.getPackaging_charge() != null && order.getPackaging_charge().trim().length() > 0 &&
                Double.parseDouble(order.getPackaging_charge()) > 0) {
            llpackcharge.setVisibility(View.VISIBLE);
            tvpackcharge.setText(pf.setFormat(order.getPackaging_charge()));
        } else
            llpackcharge.setVisibility(View.GONE);

        if (order.getService_charge() != null && order.getService_charge().trim().length() > 0 &&
                Double.parseDouble(order.getService_charge()) > 0) {
            llservice.setVisibility(View.VISIBLE);
            tvservice.setText(pf.setFormat(order.getService_charge()));
        } else
            llservice.setVisibility(View.GONE);

        // Choosing the amount mode shows the amount field and writes the current dis_amt into it,
        // e.g. "12.5"; that setText runs the amount watcher, which recomputes percentage, taxes
        // and totals.
        rbamt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    lldiscper.setVisibility(View.GONE);
                    etdisamt.setVisibility(View.VISIBLE);
                    etdisamt.setText(dis_amt + "");
                }
                // Moves the cursor to the end whether the button was checked or unchecked.
                etdisamt.setSelection(etdisamt.getText().length());
            }
        });
        // Choosing percentage only swaps the visible controls; nothing is recomputed until a chip
        // or the percentage field changes.
        rbper.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    lldiscper.setVisibility(View.VISIBLE);
                    etdisamt.setVisibility(View.GONE);
                }
            }
        });

        // Percentage watcher: turns the typed percentage into dis_per and dis_amt and refreshes
        // totals and taxes.
        etdiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Removed while this watcher may rewrite the text, so its own setText does not
                // re-enter it, and added back at the end.
                etdiscount.removeTextChangedListener(this);
                // Only three-character input is checked, so "150" becomes "100".
                if (etdiscount.getText().toString().trim().length() == 3) {
                    if (Double.parseDouble(etdiscount.getText().toString()) > 100)
                        etdiscount.setText("100");
                }
                // A lone "." is treated as empty so it is never parsed; 10 on a total of 155 gives
                // dis_amt 15.5.
                if (etdiscount.getText().toString().trim().length() > 0 && !etdiscount.getText().toString().equals(".")) {
                    dis_per = Double.parseDouble(etdiscount.getText().toString());
                    Double total = Double.parseDouble(tvugrand.getTag().toString());
                    dis_amt = (dis_per * total) / 100;
                } else {
                    dis_per = 0.0;
                    dis_amt = 0.0;
                }

                // setDiscount and applyDiscountOnTax read and write separate values, so this order
                // and the amount watcher's reverse order give the same result.
                setDiscount();
                applyDiscountOnTax(taxlist);
                etdiscount.setSelection(etdiscount.getText().length());
                etdiscount.addTextChangedListener(this);
            }
        });

        // Amount watcher: clamps the amount to the total, derives dis_per from it and refreshes
        // taxes and totals.
        etdisamt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                etdisamt.removeTextChangedListener(this);

                // An amount above the total is rewritten to the total, e.g. typing 200 against 155
                // gives "155.0".
                if (etdisamt.getText().toString().trim().length() > 0 && !etdisamt.getText().toString().equals(".")) {
                    Double total = Double.parseDouble(tvugrand.getTag().toString());
                    Double discamt = Double.parseDouble(etdisamt.getText().toString());
                    if (total < discamt)
                        etdisamt.setText("" + total);
                }

                if (etdisamt.getText().toString().trim().length() > 0 && !etdisamt.getText().toString().equals(".")) {
                    dis_amt = Double.parseDouble(etdisamt.getText().toString());
                    Double total = Double.parseDouble(tvugrand.getTag().toString());
                    // The percentage is derived so taxes can be scaled: 15.5 off 155 gives dis_per
                    // 10.0.
                    dis_per = dis_amt * 100 / total;
                } else {
                    dis_per = 0.0;
                    dis_amt = 0.0;
                }

                // applyDiscountOnTax scales taxes by dis_per, so it must run after dis_per is
                // updated above.
                applyDiscountOnTax(taxlist);
                setDiscount();
                etdisamt.setSelection(etdisamt.getText().length());
                etdisamt.addTextChangedListener(this);

            }
        });

        // Builds the offer or preset discount chips and ends in setDiscount, which computes the
        // first complete grand total.
        setDiscountChip();

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the refund dialog in update mode, where the refund is the original grand
                // total minus dtvgrand's tag.
                cancelDialog(false);
            }
        });
        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the dialog; nothing is sent and the item selection stays.
                dialog.dismiss();
            }
        });
        if (!dialog.isShowing()) dialog.show();
    }

    /**
     * Chooses how a bill discount can be picked. If the remaining items carry offers, both
     * sections are hidden. If DBDiscount returns offers for the current total, they are shown as
     * chips. Otherwise, unless the brand id matches the value checked here, preset percentage
     * chips are shown and the order's saved discount is preselected. setDiscount runs at the end
     * in every case.
     */
    private void setDiscountChip() {

        // offer_id comes from cal(), so item-level offers rule out any bill discount.
        if (offer_id != null && offer_id.trim().length() > 0) {
            lloffer.setVisibility(View.GONE);
            lldiscount.setVisibility(View.GONE);
        } else {
            // Queried with tvugrand's tag; which offers qualify for that total is decided inside
            // DBDiscount.
            List<DiscountPojo> disclist = new DBDiscount(context)
                    .discountListDinIn(Double.parseDouble(tvugrand.getTag().toString()));
            if (disclist != null && disclist.size() > 0) {
                lloffer.setVisibility(View.VISIBLE);
                lldiscount.setVisibility(View.GONE);

                // offerlist and offeridlist share indexes with disclist, so a chip index maps to
                // both name and id.
                String[] offerlist = null;
                String[] offeridlist = null;
                offerlist = new String[disclist.size()];
                offeridlist = new String[disclist.size()];
                for (int i = 0; i < disclist.size(); i++) {
                    offerlist[i] = disclist.get(i).getName();
                    offeridlist[i] = disclist.get(i).getId();
                }

                new ChipCloud.Configure()
                        .chipCloud(cc_offer)
                        .selectedFontColor(getResources().getColor(R.color.white))
                        .deselectedFontColor(getResources().getColor(R.color.medium_grey))
                        .selectTransitionMS(500)
                        .deselectTransitionMS(250)
                        .mode(ChipCloud.Mode.SINGLE)
                        .labels(offerlist)
                        .typeface(AppConst.font_medium(context))
                        .allCaps(false)
                        .gravity(FlowLayout.Gravity.LEFT)
                        .textSize(getResources().getDimensionPixelSize(R.dimen.chip_textsize))
                        .verticalSpacing(getResources().getDimensionPixelSize(R.dimen.vertical_spacing))
                        .minHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.min_horizontal_spacing))
                        .chipListener(new ChipListener() {
                            @Override
                            public void chipSelected(int i) {
                                // The chosen offer is kept for createJson, which adds its id to
                                // offer_ids; writing into etdiscount or etdisamt runs that field's
                                // watcher, so the discount applies even while the field is hidden.
                                discountPojo = disclist.get(i);
                                if (discountPojo.getDiscount_type().equalsIgnoreCase
                                        ("percentage")) {
                                    etdiscount.setText(disclist.get(i).getDiscount_percentage());
                                } else if (discountPojo.getDiscount_type().equalsIgnoreCase
                                        ("amount")) {
                                    etdisamt.setText(disclist.get(i).getDiscount_amt());
                                } else {
                                    etdiscount.setText("");
                                }

                            }

                            @Override
                            public void chipDeselected(int i) {
                                // Clearing the percentage field runs its watcher, which sets
                                // dis_per and dis_amt to 0 and recomputes totals.
                                etdiscount.setText("");
                                discountPojo = null;
                            }
                        })
                        .build();

                // Preselects the chip whose id appears in the order's saved offer ids; if several
                // match, the last index wins, e.g. saved "3,8" with chip ids [8, 3] selects index
                // 1.
                if (order.getOffer_id() != null && order.getOffer_id().trim().length() > 0) {
                    int reviewIndex = -1, count = 0;
                    for (String val : offeridlist) {
                        if (Arrays.asList(order.getOffer_id().split(",")).contains(val))
                            reviewIndex = count;
                        count++;
                    }
                    if (reviewIndex != -1)
                        cc_offer.setSelectedChip(reviewIndex);
                }
            } else if (!M.getBrandId(context).equals("schmi194")) {
                discountPojo = null;
                lloffer.setVisibility(View.GONE);
                lldiscount.setVisibility(View.VISIBLE);
                // The custom label is last, so dilist.length - 1 below addresses it.
                final String[] dilist = new String[]{"5", "10", "15", "20", "25", getString(R.string.custom)};
                new ChipCloud.Configure()
                        .chipCloud(chipdiscount)
                        .selectedFontColor(getResources().getColor(R.color.white))
                        .deselectedFontColor(getResources().getColor(R.color.medium_grey))
                        .selectTransitionMS(500)
                        .deselectTransitionMS(250)
                        .mode(ChipCloud.Mode.SINGLE)
                        .labels(dilist)
                        .typeface(AppConst.font_medium(context))
                        .allCaps(true)
                        .gravity(FlowLayout.Gravity.LEFT)
                        .textSize(getResources().getDimensionPixelSize(R.dimen.chip_textsize))
                        .verticalSpacing(getResources().getDimensionPixelSize(R.dimen.vertical_spacing))
                        .minHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.min_horizontal_spacing))
                        .chipListener(new ChipListener() {
                            @Override
                            public void chipSelected(int i) {
                                // Custom shows the percentage field with the keyboard and keeps a
                                // positive dis_per as its starting text.
                                if (dilist[i].equalsIgnoreCase(getString(R.string.custom))) {
                                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                    etdiscount.setVisibility(View.VISIBLE);
                                    etdisamt.setVisibility(View.GONE);
                                    if (dis_per > 0)
                                        etdiscount.setText("" + dis_per);
                                    else
                                        etdiscount.setText("");
                                } else {
                                    // A preset such as "10" goes into the hidden percentage field,
                                    // whose watcher sets dis_per to 10 and dis_amt from the total.
                                    String result = dilist[i];
                                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                    etdiscount.setText(result);
                                    etdiscount.setVisibility(View.GONE);
                                }
                                etdiscount.setSelection(etdiscount.getText().length());
                            }

                            @Override
                            public void chipDeselected(int i) {
                                // Deselecting any chip empties the percentage field, and the
                                // watcher zeroes both discount values.
                                if (dilist[i].equalsIgnoreCase(getString(R.string.custom)))
                                    etdiscount.setVisibility(View.GONE);
                                etdiscount.setText("");
                            }
                        }).build();

                // The saved discount is a JSON string holding discount_per or discount_amount, the
                // shape createJson writes; empty or "0" means no saved discount.
                String disc = order.getDiscount();
                if (disc != null && disc.trim().length() > 0 && !disc.equals("0")) {
                    try {
                        JSONObject o = new JSONObject(disc);
                        if (o.has("discount_per")) {
                            String discount_per = o.getString("discount_per");
                            List<String> dislist = new ArrayList(Arrays.asList(dilist));
                            String dis = "" + discount_per;
                            // Turns "10.0" into "10" so it can match a chip label.
                            if (dis.endsWith(".0")) {
                                dis = dis.replace(".0", "");
                            }

                            if (dislist.contains(dis)) {
                                int index = dislist.indexOf(dis);
                                chipdiscount.setSelectedChip(index);
                                rbper.setChecked(true);
                                // Writes the number back as "10.0", which runs the percentage
                                // watcher against the current total.
                                etdiscount.setText("" + Double.parseDouble("" + dislist.get(index)));
                            } else {
                                // A saved percentage with no matching preset, e.g. 12.5, is put in
                                // dis_per before the custom chip is selected, because the custom
                                // handler reads dis_per to fill the field.
                                if (Double.parseDouble("" + discount_per) > 0) {
                                    rbper.setChecked(true);
                                    dis_per = Double.parseDouble("" + discount_per);
                                    chipdiscount.setSelectedChip(dilist.length - 1);
                                }
                            }
                        } else if (o.has("discount_amount")) {
                            // A saved amount is written into the amount field, whose watcher
                            // derives dis_per and refreshes the totals.
                            dis_amt = Double.parseDouble("" + o.getString("discount_amount"));
                            etdisamt.setText("" + dis_amt);
                            etdisamt.setSelection(etdisamt.getText().length());
                            rbamt.setChecked(true);
                        }
                    } catch (Throwable t) {
                    }
                }
            }
        }
        // Runs for every branch, so the dialog's totals reflect whatever discount state the steps
        // above left.
        setDiscount();
    }

    /**
     * Final total is tvugrand's tag plus packaging charge minus dis_amt plus service charge; the
     * shown discount is dis_amt plus the item discount. Example: 155 + 5 − 15.5 + 10 gives 154.5,
     * with discount 15.5 + 10 = 25.5.
     */
    private void setDiscount() {
        Double subtotal = 0.0, packcharge = 0.0, servicecharge = 0.0, itemDis = 0.0;

        // Charges are added whenever the string is non-blank; a blank or null charge counts as 0.
        if (order.getPackaging_charge() != null && order.getPackaging_charge().trim().length() > 0)
            packcharge = Double.parseDouble(order.getPackaging_charge());

        if (setitemOffer) {
            itemDis = Double.parseDouble(tvitemdisc.getTag().toString());
        }

        subtotal = Double.parseDouble(tvugrand.getTag().toString());

        Double final_total = subtotal + packcharge - dis_amt;
        Double final_dis = dis_amt + itemDis;


        if (order.getService_charge() != null && order.getService_charge().trim().length() > 0) {
            servicecharge = Double.parseDouble(order.getService_charge());
            final_total = final_total + servicecharge;
        }

        tvdiscount.setText(":" + AppConst.currency + " " + pf.setFormat("" + final_dis));
        // The tag holds a Double here; createJson reads it back through string concatenation.
        tvdiscount.setTag(final_dis);

        String total = "" + final_total;
        // With rounding enabled, the shown grand total is the rounded value, and the difference is
        // kept on tvrounding's tag for createJson, e.g. 419.60 rounded to 420.00 stores 0.40. An
        // exact zero difference resets the tag to "0".
        if (M.getRoundFormat(context)) {
            String tot_rounding = roundHelper.applyRoundFormat(Double.parseDouble("" + total));
            dtvgrand.setText(AppConst.currency + " " + tot_rounding);
            dtvgrand.setTag(tot_rounding);
            Double diff = Double.parseDouble(tot_rounding) - Double.parseDouble("" + total);
            if (diff != 0) {
                tvrounding.setText(":" + AppConst.currency + " " + pf.setFormat("" + diff));
                tvrounding.setTag("" + diff);
            } else {
                tvrounding.setText(":" + AppConst.currency + " " + pf.setFormat("0"));
                tvrounding.setTag("0");
            }
            // The rounding row is hidden in both branches, but the difference still reaches
            // createJson through the tag.
            llrounding.setVisibility(View.GONE);
        } else {
            dtvgrand.setText(AppConst.currency + " " + pf.setFormat("" + total));
            // Without rounding the tag holds a Double rather than a string; readers go through
            // toString, so both work.
            dtvgrand.setTag(final_total);
            llrounding.setVisibility(View.GONE);
        }
    }

    /**
     * Scales every tax by (1 − dis_per / 100) and adds the removed tax back onto the pre-tax
     * subtotal for llstd. Example: taxes 5.00 and 2.50 at 10% become 4.50 and 2.25, the removed
     * tax is 0.75, and a subtotal of 150 gives 150.75.
     */
    private void applyDiscountOnTax(List<Tax> tax) {
        // A fresh list on each call, with new Tax objects in the discount branch, so repeated
        // edits always start from the undiscounted values.
        taxDisList = new ArrayList<>();
        taxDisList.clear();
        if (dis_per > 0 && tax != null && tax.size() > 0) {
            double disTot = 0.0;
            for (Tax t :
                    tax) {
                Tax taxx = new Tax();
                taxx.setTax_id(t.getTax_id());
                taxx.setTax_name(t.getTax_name());
                taxx.setTax_per(t.getTax_per());
                double value = Double.parseDouble(t.getTax_value());
                double disamt = value * dis_per / 100;
                disTot = disTot + disamt;
                // The discounted value is stored as a formatted string, which createJson formats
                // again.
                taxx.setTax_value(pf.setFormat("" + (value - disamt)));
                taxDisList.add(taxx);
            }
            Double disTotal = disTot + Double.parseDouble(tvusub.getTag().toString());
            dtvamt.setText(":" + AppConst.currency + " " + pf.setFormat("" + disTotal));
            llstd.setTag(pf.setFormat("" + disTotal));
        } else {
            // With no percentage discount, taxDisList holds the same Tax objects as the passed
            // list, not copies.
            taxDisList.addAll(tax);
            dtvamt.setText(":" + AppConst.currency + " "
                    + pf.setFormat("" + tvusub.getTag().toString()));
            llstd.setTag(pf.setFormat("" + tvusub.getTag().toString()));
        }
    }

    /**
     * Loads payment modes from the local DBPaymentType table first and asks the server only when
     * that table is empty; either way plist and pnmlist are refilled and setPT builds the picker.
     * With an empty table and no connection nothing is loaded.
     */
    void getPaymentMode() {
        List<PaymentModePojo> list = new DBPaymentType(context).getPaymenttype();
        if (list != null && list.size() > 0) {
            if (plist == null) plist = new ArrayList<>();
            plist.clear();
            plist.addAll(list);
            pnmlist.clear();
            for (PaymentModePojo ppojo : plist) {
                pnmlist.add(ppojo.getType());
            }
            setPT();
        } else {
            if (connectionDetector.isConnectingToInternet()) {

                Call<List<PaymentModePojo>> call = APIServiceHeader.createService(context,
                        OrderAPI.class).getPaymentMode(
                        M.getRestID(context),
                        M.getRestUniqueID(context));

                // Retrofit on Android runs these callbacks on the main thread, so setPT can touch
                // views directly.
                call.enqueue(new retrofit2.Callback<List<PaymentModePojo>>() {
                    @Override
                    public void onResponse(Call<List<PaymentModePojo>> call, Response<List<PaymentModePojo>> response) {
                        if (response.isSuccessful()) {

                            List<PaymentModePojo> list = response.body();
                            if (list != null) {
                                if (plist == null) plist = new ArrayList<>();
                                plist.clear();
                                plist.addAll(list);

                                if (plist != null && plist.size() > 0) {
                                    pnmlist.clear();
                                    for (PaymentModePojo ppojo : plist) {
                                        pnmlist.add(ppojo.getType());
                                    }
                                    setPT();
                                }
                            }
                        } else {
                            // A failed response is only logged; plist keeps its previous content.
                            int statusCode = response.code();
                            ResponseBody errorBody = response.errorBody();
                            Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<PaymentModePojo>> call, Throwable t) {
                        Log.d(TAG, "fail:" + t.getMessage());
                    }
                });
            }
        }
    }

    /**
     * Shows payment modes either as chips inside the refund dialog, while btnedit's tag is "0", or
     * as a separate list dialog otherwise. Both write the mode's label into et's text and its id
     * into et's tag, which the submit handler reads.
     */
    private void setPT() {
        if (plist != null && plist.size() > 0) {

            // cancelDialog sets the tag to "0" and its dismiss listener sets "1", so the chip path
            // is used while that dialog is open.
            if (btnedit.getTag() != null && btnedit.getTag().toString().equals("0")) {
                String[] ptlist = new String[pnmlist.size()];
                for (int i = 0; i < pnmlist.size(); i++) {
                    ptlist[i] = pnmlist.get(i);
                }
                new ChipCloud.Configure()
                        .chipCloud(cc_pt)
                        .selectedFontColor(getResources().getColor(R.color.white))
                        .deselectedFontColor(getResources().getColor(R.color.medium_grey))
                        .selectTransitionMS(500)
                        .deselectTransitionMS(250)
                        .mode(ChipCloud.Mode.SINGLE)
                        .labels(ptlist)
                        .typeface(AppConst.font_medium(context))
                        .allCaps(false)
                        .gravity(FlowLayout.Gravity.LEFT)
                        .textSize(getResources().getDimensionPixelSize(R.dimen.chip_textsize))
                        .verticalSpacing(getResources().getDimensionPixelSize(R.dimen.vertical_spacing))
                        .minHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.min_horizontal_spacing))
                        .chipListener(new ChipListener() {
                            @Override
                            public void chipSelected(int i) {
                                // i indexes plist because the labels were built from pnmlist in
                                // the same order.
                                et.setTag(plist.get(i).getId());
                                et.setText(plist.get(i).getType());
                            }

                            @Override
                            public void chipDeselected(int i) {
                                et.setTag("");
                                et.setText("");
                            }
                        }).build();
            } else {
                // Reached when the tag is not "0", for example when a network reply arrives after
                // the refund dialog has been dismissed.
                final Dialog dialog_inactive_table = new Dialog(context);
                dialog_inactive_table.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog_inactive_table.setContentView(R.layout.dialog_inactive_table);
                dialog_inactive_table.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
                ListView lvtable = dialog_inactive_table.findViewById(R.id.lvtable);
                ((TextView) dialog_inactive_table.findViewById(R.id.tvtitle))
                        .setText(context.getString(R.string.txt_payment_list));
                lvtable.setAdapter(new ArrayAdapter<String>(context,
                        R.layout.inactive_table_row, R.id.txt, pnmlist));
                lvtable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        et.setText(plist.get(i).getType());
                        et.setTag(plist.get(i).getId());
                        et.setError(null);
                        dialog_inactive_table.dismiss();
                    }
                });
                dialog_inactive_table.show();
            }
        }
    }

    /**
     * Collects reason, refund payment mode and inventory choice before the order is changed. With
     * iscancel true the refund is the order's full grand total; otherwise it is the original grand
     * total minus the new one from the payment dialog, e.g. 200 − 154.5 = 45.5.
     */
    private void cancelDialog(boolean iscancel) {
        // Marks the dialog as open so setPT builds chips inside it instead of a separate list.
        btnedit.setTag("0");
        cancelDialog = new Dialog(context);
        cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cancelDialog.setContentView(R.layout.dialog_cancel_order);
        cancelDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout llinv = (LinearLayout) cancelDialog.findViewById(R.id.ll_inv);
        Spinner spnreason = (Spinner) cancelDialog.findViewById(R.id.spnreason);
        // et and cc_pt are assigned before getPaymentMode runs, because setPT writes into them.
        et = (EditText) cancelDialog.findViewById(R.id.etpt);
        et.setTypeface(AppConst.font_regular(context));
        EditText etreason = (EditText) cancelDialog.findViewById(R.id.etreason);
        etreason.setTypeface(AppConst.font_regular(context));
        TextView tvsubmit = (TextView) cancelDialog.findViewById(R.id.btnsubmit);
        tvrefund_amt = cancelDialog.findViewById(R.id.tvrefund_amt);

        RadioButton rbyes = (RadioButton) cancelDialog.findViewById(R.id.rbyes);
        rbyes.setTypeface(AppConst.font_regular(context));
        RadioButton rbno = (RadioButton) cancelDialog.findViewById(R.id.rbno);
        rbno.setTypeface(AppConst.font_regular(context));

        ImageView ivclose = cancelDialog.findViewById(R.id.ivclose);
        TextView tvtitle = cancelDialog.findViewById(R.id.tvtitle);

        cc_pt = cancelDialog.findViewById(R.id.cc_pt);
        Double refundamt = 0.0;
        if (iscancel) {
            refundamt = Double.parseDouble(order.getGrand_total());
            tvtitle.setText(context.getString(R.string.cancel_order));
        } else {
            // Reads dtvgrand's tag, which only the payment dialog sets, so this branch relies on
            // paymentMode having run.
            refundamt = Double.parseDouble(order.getGrand_total()) - Double.parseDouble(dtvgrand.getTag().toString());
            tvtitle.setText(context.getString(R.string.update_order));
        }

        tvrefund_amt.setText(pf.setFormat("" + refundamt));
        tvrefund_amt.setTag(refundamt + "");


        // The inventory question appears only when M.getTrackInventory returns "true"; otherwise
        // inventory_consume is cleared and sent as null.
        if (M.getTrackInventory(context) != null && M.getTrackInventory(context).equals("true")) {
            llinv.setVisibility(View.VISIBLE);
        } else {
            inventory_consume = null;
            llinv.setVisibility(View.GONE);
        }

        // The last reason in the array stands for free text, which the listener and submit handler
        // detect by position.
        final ArrayAdapter<String> cda = new ArrayAdapter<String>(context,
                R.layout.business_type_row, R.id.txt, getResources()
                .getStringArray(R.array.reason_list));
        spnreason.setAdapter(cda);

        spnreason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // Selecting the last reason shows the free-text field; any other reason hides it.
                if (position == cda.getCount() - 1) {
                    etreason.setVisibility(View.VISIBLE);
                } else {
                    etreason.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        // Called after et and cc_pt are bound, since the local-table path fills the chips
        // immediately.
        getPaymentMode();
        tvsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Validation order: a free-text reason must not be empty, then a payment mode
                // label must be present; only then is anything sent.
                if (spnreason.getSelectedItemPosition() == cda.getCount() - 1
                        && etreason.getText().toString().trim().length() == 0) {
                    etreason.setError(context.getString(R.string.empty_reason));
                } else if (et.getText().toString().trim().length() == 0) {
                    Toast.makeText(context, context.getString(R.string.empty_payment_type),
                            Toast.LENGTH_SHORT).show();
                } else {
                    // cancel order code

                    if (M.getTrackInventory(context) != null &&
                            M.getTrackInventory(context).equals("true")) {
                        // The radio tags carry the value sent as inventory_consume; if neither is
                        // checked, the earlier value stays.
                        if (rbyes.isChecked())
                            inventory_consume = rbyes.getTag().toString();
                        else if (rbno.isChecked())
                            inventory_consume = rbno.getTag().toString();
                    }

                    payment_mode_text = et.getText().toString();
                    // payment_mode takes et's tag, the id that setPT stores when a mode is picked.
                    payment_mode = et.getTag().toString();

                    String reason = "";
                    // The free-text reason replaces the spinner label only when the last entry is
                    // selected.
                    if (spnreason.getSelectedItemPosition() == cda.getCount() - 1)
                        reason = etreason.getText().toString();
                    else
                        reason = spnreason.getSelectedItem() + "";
                    cancelOrder(reason, iscancel);

                }
            }
        });
        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        });
        // Any dismissal, including a successful update, resets the tag so later setPT calls use
        // the list dialog.
        cancelDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                btnedit.setTag("1");
            }
        });
        cancelDialog.show();
    }

    /**
     * When M.getcashierPin returns true, a four-digit PIN must match M.getOutletPin before
     * refundOrder or createJson runs; otherwise the chosen request is sent at once.
     */
    private void cancelOrder(final String reason, final boolean iscancel) {
        if (M.getcashierPin(context)) {
            final Dialog dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_waiter_password);
            ((TextView) dialog.findViewById(R.id.tvtitle)).setText(context.getString(R.string.type_outlet_pin));
            PassCodeView pwd = dialog.findViewById(R.id.type_pin);
            pwd.setOnTextChangeListener(new PassCodeView.TextChangeListener() {
                @Override
                public void onTextChanged(String s) {
                    // Checked only at exactly four characters; a wrong PIN shows a toast and
                    // leaves the PIN dialog open.
                    if (s.length() == 4) {
                        if (s.equalsIgnoreCase(M.getOutletPin(context))) {
                            dialog.dismiss();
                            if (iscancel)
                                refundOrder(reason);
                            else
                                createJson(reason);
                        } else {
                            Toast.makeText(context, R.string.invalid_pwd, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            dialog.show();
        } else {
            if (iscancel)
                refundOrder(reason);
            else
                createJson(reason);
        }
    }

    /**
     * Builds the update request: removed items as comma-joined orderdetail ids, offers from the
     * remaining items plus any chosen discount offer, discounted taxes, totals from the view tags,
     * the refund and its payment mode, then posts it and finishes on success.
     */
    private void createJson(String reason) {
        M.showLoadingDialog(context);
        List<String> temp = uadapter.getCancellist();
        // Works on a copy, so offer_id stays as cal() left it if the request fails and is retried.
        String offer_ids = offer_id;
        if (discountPojo != null) {
            if (offer_ids != null && offer_ids.trim().length() > 0)
                offer_ids = offer_ids + "," + discountPojo.getId();
            else
                offer_ids = discountPojo.getId();
        }

        // Tax ids are set to null and values reformatted on the taxDisList objects themselves, not
        // on copies.
        List<Tax> taxlist = new ArrayList<>();
        if (taxDisList != null && taxDisList.size() > 0) {
            for (Tax t : taxDisList) {
                t.setTax_id(null);
                t.setTax_value(pf.setFormat(t.getTax_value()));
                taxlist.add(t);
            }
        }

        UpdateOrderPojo jsonobj = new UpdateOrderPojo();
        // total_amt is llstd's tag (subtotal plus discounted tax) and grand_total is dtvgrand's
        // tag, the possibly rounded final total.
        jsonobj.setTotal_amt(pf.setFormat(llstd.getTag().toString()));
        jsonobj.setGrand_total(pf.setFormat(dtvgrand.getTag().toString()));
        jsonobj.setUser_id(M.getWaiterid(context));
        jsonobj.setRestaurant_id(M.getRestID(context));
        jsonobj.setRest_unique_id(M.getRestUniqueID(context));
        jsonobj.setOrder_id(order.getOrder_id());
        // Timestamp uses the device's local time zone in the pattern shown.
        jsonobj.setCancellation_date_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        jsonobj.setOrder_detail_ids(TextUtils.join(",", temp));
        jsonobj.setTaxes(taxlist);
        jsonobj.setOffer_id(offer_ids);
        jsonobj.setCancellation_reason(reason);
        jsonobj.setRefund_amount(pf.setFormat(tvrefund_amt.getTag().toString()));
        jsonobj.setInventory_consume(inventory_consume);
        jsonobj.setRefund_amt_pay_mode(payment_mode);

        // Only the local copy becomes ""; setOffer_id above already received the possibly null
        // value.
        if (offer_ids == null) offer_ids = "";
        try {
            //bill discount less
            if (dis_per > 0 || offer_ids.trim().length() > 0 || setitemOffer) {
                // tvdiscount's tag is the Double set by setDiscount, the bill plus item discount.
                Double total_dis = Double.parseDouble("" + tvdiscount.getTag());
                JSONObject jo = new JSONObject();
                jo.put("discount_amount", total_dis + "");
                jo.put("discount_per", dis_per + "");
                if (discountPojo != null)
                    jo.put("discount_type", discountPojo.getDiscount_type());
                jsonobj.setDiscount("" + jo);
                jsonobj.setBill_amt_discount("" + dis_amt);
            } else {
                jsonobj.setBill_amt_discount("0");
                jsonobj.setDiscount("");
            }

            // Rounding data is sent only when the stored difference is not "0"; original_total is
            // the rounded total minus the difference, e.g. 420.00 − 0.40 = 419.60.
            if (M.getRoundFormat(context) && tvrounding.getTag() != null &&
                    !tvrounding.getTag().toString().equalsIgnoreCase("0")) {
                Double cash_ori = Double.parseDouble(dtvgrand.getTag().toString()) -
                        Double.parseDouble(tvrounding.getTag().toString());
                JSONObject o = new JSONObject();
                // rounding_id and interval_val are static values read from RoundHelper at this
                // moment.
                o.put("rounding_id", RoundHelper.rounding_id);
                o.put("cash_rounding", pf.setFormat("" + tvrounding.getTag()));
                o.put("interval_val", RoundHelper.interval_val);
                o.put("original_total", pf.setFormat("" + cash_ori));
                jsonobj.setRounding_json("" + o);
            } else
                jsonobj.setRounding_json("");

        } catch (JSONException e) {
        }

        // No cash handling or part payment in an update; only the refund and its payment mode are
        // sent.
        jsonobj.setCash("");
        jsonobj.setReturn_cash("");
        jsonobj.setOrder_comment(order.getOrder_comment());
        jsonobj.setPart_payment_flag("no");
        jsonobj.setPart_payment_amt(null);

        if (connectionDetector.isConnectingToInternet()) {
            Call<SuccessPojo> call = APIServiceHeader.createService(context,
                    OrderAPI.class).updateOrderDetail(jsonobj);
            call.enqueue(new retrofit2.Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                    // Success requires a body with success equal to 1; any other reply only hides
                    // the loader and leaves the dialogs open.
                    if (response.isSuccessful()) {
                        SuccessPojo suc = response.body();
                        if (suc != null && suc.getSuccess() == 1) {
                            // "updatePT" is posted as a String event for other subscribers before
                            // this activity closes.
                            EventBus.getDefault().post("updatePT");
                            Toast.makeText(context, context.getString(R.string.order_update_msg),
                                    Toast.LENGTH_SHORT).show();
                            updateOrderSuccess();
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                    M.hideLoadingDialog();
                }

                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            // The loader shown at the start is hidden before the offline message.
            M.hideLoadingDialog();
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Cancels the whole order: sends restaurant ids, order id, inventory choice, reason, local
     * timestamp, the original grand total and the refund payment mode id, with no item list.
     */
    void refundOrder(String reason) {
        // Unlike createJson, the loader is shown only once a connection is available.
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            Call<SuccessPojo> call = APIServiceHeader.createService(context,
                    OrderAPI.class).cancelorder(M.getRestID(context),
                    M.getRestUniqueID(context), order.getOrder_id(),
                    inventory_consume, reason, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                    order.getGrand_total(), payment_mode);

            call.enqueue(new retrofit2.Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                    if (response.isSuccessful()) {
                        SuccessPojo suc = response.body();
                        // For this endpoint the reply counts as done when success equals 0.
                        if (suc != null && suc.getSuccess() == 0) {
                            EventBus.getDefault().post("updatePT");
                            Toast.makeText(context, context.getString(R.string.order_cancel_msg),
                                    Toast.LENGTH_SHORT).show();
                            updateOrderSuccess();
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                    M.hideLoadingDialog();
                }

                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }

    /**
     * Closes both dialogs if open and returns RESULT_OK with the launching intent so the caller
     * can refresh.
     */
    private void updateOrderSuccess() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        if (cancelDialog != null && cancelDialog.isShowing())
            cancelDialog.dismiss();
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    /**
     * The toolbar home button goes through onBackPressed, so it also returns RESULT_CANCELED.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Unregisters from EventBus and dismisses the payment dialog so it is not left attached to the
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * Finishes with RESULT_CANCELED and the launching intent, so the caller can tell that nothing
     * was changed.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED, getIntent());
        finish();
    }
}
