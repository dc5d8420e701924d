/*
 * Shows one offline order that is stored locally, loaded by its "orderid" argument, and lets the
 * user print a customer receipt, print kitchen tickets, upload the order, or share an invoice.
 * getData fills the views and a JSONObject from DBOfflineOrder and DBOfflineOrderDetail. It also
 * sets shared fields (order, dlist, token, tblnm, cashrounding and view tags) that
 * createReceiptData and kitchenreciept read later, so getData must run before any print. Printing
 * branches on a device type: types below 5 send marked-up text to a print activity, type 5 prints
 * through AidlUtil, and type 7 queues commands on Epos2 Printer objects in the order init, build,
 * connect, send, then disconnect from the receive callback. Upload sends the order through
 * Retrofit and marks it sent when the body reports status 200.
 */
package com.brileno.royalpossquare.DineInOffline;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.database.DBOfflineOrder;
import com.brileno.royalpossquare.database.DBOfflineOrderDetail;
import com.brileno.royalpossquare.database.DBPaymentType;
import com.brileno.royalpossquare.database.DBPrinter;
import com.brileno.royalpossquare.database.DBTable;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.InvoiceGenerator;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.helper.RoundHelper;
import com.brileno.royalpossquare.model.ComboModel;
import com.brileno.royalpossquare.model.DishOrderPojo;
import com.brileno.royalpossquare.model.KitchenPrinterPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.PreModel;
import com.brileno.royalpossquare.model.SendSuccessPojo;
import com.brileno.royalpossquare.model.SplitPojo;
import com.brileno.royalpossquare.model.Tax;
import com.brileno.royalpossquare.model.VarPojo;
import com.brileno.royalpossquare.print.KitchenPrintActivity;
import com.brileno.royalpossquare.print.PrintActivity;
import com.brileno.royalpossquare.print.PrintFormat;
import com.brileno.royalpossquare.print.epson.ShowMsg;
import com.brileno.royalpossquare.tsys.TSYS;
import com.brileno.royalpossquare.universalprinter.Globals;
import com.brileno.royalpossquare.universalprinter.KitchenGlobals;
import com.brileno.royalpossquare.utils.AidlUtil;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.TableAPI;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener for its four buttons, and ReceiveListener so that finished Epos2
 * print jobs come back through onPtrReceive, where the printer object that reported is
 * disconnected.
 */
public class OfflineOrderDetailFragment extends Fragment implements View.OnClickListener, ReceiveListener {

    String TAG = "OfflineOrderDetailFragment";
    /**
     * Order values copied out of the stored order by getData. tblnm stays empty unless the order's
     * table id is something other than "0". offernm stays null unless the offer name has non-blank
     * text.
     */
    String orderid, tblnm = "", token, amount, finalprice, ordertype, ordercomment, offernm = null, payment_mode, pay_mode_text;
    Context context;
    LinearLayout llsplit, llmain, lltax, llpoint, lltip, llsercharge, lldiscount, llgrand, llsub, llrounding;
    /**
     * cashrounding is left non-null only when the stored rounding JSON yields a non-zero value;
     * the receipt's rounding line depends on that.
     */
    String order_no, customername, customernum, cashrounding = null;
    /**
     * Order lines from DBOfflineOrderDetail. The list starts empty, so the receipt and ticket
     * loops run zero times if getData loaded no order.
     */
    ArrayList<DishOrderPojo> dlist = new ArrayList<>();
    PrintFormat pf;
    TextView dtvamt, dtvgrand, tvdiscamt, tvdiscper, tvnoppl, tvrounding, tvpoint, tvpointhint, tvpointtxt, tvtip, tvservicecharge, tvtbl;
    RecyclerView rv;
    RoundHelper roundHelper;
    Button btnprint, btnupload, btnkitchenprint, btninvoice;
    ConnectionDetector connectionDetector;
    /**
     * Invoice payload built by getData and setTaxData, then handed to InvoiceGenerator when the
     * invoice button is pressed.
     */
    JSONObject jsonObject;
    /**
     * Model and target values captured when the view is created. connectPrinter and
     * connectKitchenPrinter fetch their targets anew instead of reading these fields.
     */
    String tm, cashprintertarget, cashprintermodel, kitchenprintertarget, kitchenprintermodel;
    /**
     * Order loaded in getData. createReceiptData and kitchenreciept dereference it directly, so
     * they assume getData found a matching row.
     */
    SendOfflineOrderPojo order;
    ItemListAdapter adapter;
    /**
     * Epos2 printer objects. initializeObject creates them; finalizeObject and
     * kitchenfinalizeObject null them. kitchenPrinter may be the very same object as mPrinter,
     * which the disconnect paths compare by reference.
     */
    private Printer mPrinter = null;
    private Printer kitchenPrinter = null;
    View rootView;
    /**
     * Default shared preferences, handed to Globals and KitchenGlobals so their device types are
     * loaded before any print branch reads them.
     */
    private SharedPreferences sharedPrefs = null;

    public OfflineOrderDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only reads the order id. Without it, onCreateView still inflates the layout but loads no
        // data and wires no buttons.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderid = getArguments().getString("orderid");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.offlineorder_detail, container,
                false);

        // The host activity becomes the context for every later database, printer, dialog and
        // toast call, including those made from asynchronous callbacks.
        context = getActivity();
        pf = new PrintFormat(context);
        roundHelper = new RoundHelper(context);
        final MemoryCache memoryCache = new MemoryCache();
        connectionDetector = new ConnectionDetector(context);
        if (orderid != null) {

            cashprintermodel = M.getCashPrinterModel(context);
            cashprintertarget = M.getCashPrinterIP(context);
            kitchenprintermodel = M.getKitchenPrinterModel(context);
            kitchenprintertarget = M.getKitchenPrinterIP(context);

            sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            // The AidlUtil print, cut and drawer calls in the receipt builders rely on the service
            // connection opened here.
            AidlUtil.getInstance().connectPrinterService(context);
            // Both globals must be loaded before the deviceType checks just below and in onClick.
            Globals.loadPreferences(sharedPrefs);
            KitchenGlobals.loadPreferences(sharedPrefs);

            AppConst.checkSame(context);

            // With device type 7 the Epos2 objects are prepared at once. Passing -1 means no
            // separate kitchen object is built; one exists only if kitchen and cash are configured
            // as the same printer, in which case it aliases mPrinter.
            if (Globals.deviceType == 7) {
                initializeObject(-1);
            }

            // initview binds the views and then calls getData, so the order is read only after the
            // printer settings above are in place.
            initview();

        }
        return rootView;
    }

    /*
     * initview method
     * */
    private void initview() {


        // Binds every view, hides the points, tip and service charge rows and both print buttons,
        // loads the order through getData, and only then registers this fragment as the click
        // listener.
        rv = (RecyclerView) rootView.findViewById(R.id.rvitem);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);

        lltax = (LinearLayout) rootView.findViewById(R.id.lltax);
        dtvamt = (TextView) rootView.findViewById(R.id.tvamount);
        dtvgrand = (TextView) rootView.findViewById(R.id.tvgrand);
        tvtbl = (TextView) rootView.findViewById(R.id.tvtblnm);
        tvdiscamt = (TextView) rootView.findViewById(R.id.tvdiscountamt);
        tvdiscper = (TextView) rootView.findViewById(R.id.tvdiscountper);
        tvnoppl = (TextView) rootView.findViewById(R.id.tvnoppl);
        tvrounding = (TextView) rootView.findViewById(R.id.tvrounding);
        tvpoint = (TextView) rootView.findViewById(R.id.tvpoint);
        tvpointtxt = (TextView) rootView.findViewById(R.id.tvpointtxt);
        tvpointhint = (TextView) rootView.findViewById(R.id.tvpointhint);
        tvtip = (TextView) rootView.findViewById(R.id.tvtip);
        tvservicecharge = (TextView) rootView.findViewById(R.id.tvservicecharge);
        lldiscount = (LinearLayout) rootView.findViewById(R.id.lldisc);
        llmain = (LinearLayout) rootView.findViewById(R.id.localorder_detail);

        llsplit = (LinearLayout) rootView.findViewById(R.id.llsplit);
        llrounding = (LinearLayout) rootView.findViewById(R.id.llrounding);
        llsub = (LinearLayout) rootView.findViewById(R.id.llsub);
        llgrand = (LinearLayout) rootView.findViewById(R.id.llgrand);

        llpoint = (LinearLayout) rootView.findViewById(R.id.llpoint);
        llpoint.setVisibility(View.GONE);

        lltip = (LinearLayout) rootView.findViewById(R.id.lltip);
        lltip.setVisibility(View.GONE);

        llsercharge = (LinearLayout) rootView.findViewById(R.id.llsercharge);
        llsercharge.setVisibility(View.GONE);

        btnupload = (Button) rootView.findViewById(R.id.btnupload);
        btnupload.setTypeface(AppConst.font_medium(context));
        btnprint = (Button) rootView.findViewById(R.id.btnprint);
        btnprint.setTypeface(AppConst.font_medium(context));

        btninvoice = (Button) rootView.findViewById(R.id.btninvoice);
        btninvoice.setTypeface(AppConst.font_medium(context));


        btnkitchenprint = (Button) rootView.findViewById(R.id.btn_kitchen_printer);
        btnkitchenprint.setTypeface(AppConst.font_medium(context));
        // Both print buttons start hidden; getData shows them only for an order whose status is
        // not "4".
        btnkitchenprint.setVisibility(View.GONE);
        btnprint.setVisibility(View.GONE);
        getData();

        btninvoice.setOnClickListener(this);
        btnupload.setOnClickListener(this);
        btnprint.setOnClickListener(this);
        btnkitchenprint.setOnClickListener(this);
    }

    /*
     * on item Click
     * */
    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {

        // Kitchen tickets print only when M.getType returns "1" or "3"; for any other value the
        // button does nothing.
        if (v == btnkitchenprint) {

            if (M.getType(context).equals("1") || M.getType(context).equals("3")) {

                Log.d(TAG, M.isKitchenCatPrinter(context) + " " +
                        AppConst.kplist.size());

                // Per-category printers take precedence. Each AppConst.kplist entry whose device
                // type is non-blank and not "0" gets its own ticket, limited to that entry's
                // category ids.
                if (M.isKitchenCatPrinter(context)
                        && AppConst.kplist != null && AppConst.kplist.size() > 0) {

                    // secs is the delay before each scheduled print, and x indexes
                    // AppConst.totlist in step with kplist, so totlist needs at least as many
                    // entries as kplist. For example, totlist [2, 3, 1] starts three printers at
                    // 0, 2000 and 5000 ms. A skipped entry still adds its own delay.
                    int secs = 0;
                    int x = 0;
                    for (final KitchenPrinterPojo kp : AppConst.kplist) {

                        if (kp.getDeviceType() != null && kp.getDeviceType().trim().length() > 0 &&
                                !kp.getDeviceType().equals("0")) {
                            // Each print is posted to a Handler on the current (main) thread's
                            // looper, so the tickets go out one after another at the computed
                            // offsets instead of all at once.
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {

                                    // Device type 7 takes the Epos2 path, using the entry's device
                                    // port parsed as the printer model index. Other types build
                                    // text through kitchenreciept for that entry's categories and
                                    // printer id.
                                    if (Integer.parseInt(kp.getDeviceType()) == 7) {
                                        int printerModel_index = Integer.parseInt(kp.getDevicePort());

                                        runPrintReceiptSequenceKitchen(kp.getCategoryid(), kp.getId()
                                                , Integer.parseInt(kp.getDeviceType()), printerModel_index);
                                    } else {
                                        kitchenreciept(kp.getCategoryid(), kp.getId(), Integer.parseInt(kp.getDeviceType()));
                                    }

                                }
                            }, secs);

                        }
                        secs = secs + ((AppConst.totlist.get((x))) * 1000);
                        x++;
                    }
                } else if (M.isKitchenPrinter(context)
                        && KitchenGlobals.deviceType != 0) {
                    if (KitchenGlobals.deviceType == 7) {
                        int printerModel_index = Integer.parseInt(M.getKitchenPrinterModel(context));
                        runPrintReceiptSequenceKitchen(null, null, KitchenGlobals.deviceType, printerModel_index);

                    } else {
                        kitchenreciept(null, null, KitchenGlobals.deviceType);
                    }
                }
            }

        } else if (v == btnprint) {
            // The receipt prints only when M.isCashPrinter is true and a device type is set. For
            // type 7 the kitchen model index is passed only when the kitchen printer is also type
            // 7, so initializeObject can build both objects in one pass.
            if (M.isCashPrinter(context) && Globals.deviceType != 0) {

                if (Globals.deviceType == 7) {
                    int printerModel_index = -1;
                    if (M.isKitchenPrinter(context) &&
                            KitchenGlobals.deviceType == 7) {

                        printerModel_index = Integer.parseInt(M.getKitchenPrinterModel(context));
                    }

                    runPrintReceiptSequence(printerModel_index);

                } else {
                    // Non-Epson types build and dispatch the receipt in one call. Epson needs the
                    // separate init, build and send sequence.
                    createReceiptData();
                }

            }

        } else if (v == btnupload) {
            // Uploading asks for confirmation first. The order is then re-read through getSendData
            // instead of reusing the displayed copy, and nothing is sent if that lookup returns
            // null.
            final AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(R.string.txt_upload_order)
                    .setMessage(getString(R.string.msg_upload_confirmation))
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface arg0, int arg1) {
                            SendOfflineOrderPojo order = new DBOfflineOrder(context).getSendData(orderid);
                            if (order != null) {
                                sendToServer(order);
                            }
                        }
                    });
            final AlertDialog dialog = builder.create();
            dialog.show();


        } else if (v == btninvoice) {
            // InvoiceGenerator receives the JSON built in getData together with the "share" mode;
            // the instance is not kept after construction.
            InvoiceGenerator invoiceGenerator = new InvoiceGenerator(jsonObject, "share", context);
        }

    }

    /*
     * get data from local database
     * */

    @SuppressLint({"SetTextI18n", "LongLogTag"})
    private void getData() {

        // Loads the order by id, fills the views, and builds jsonObject for the invoice. Any
        // exception, such as malformed JSON in the points or tip fields, is logged, skips the
        // remaining rows, and still hides the loading dialog.
        try {
            llmain.setVisibility(View.VISIBLE);

            M.showLoadingDialog(context);
            DBOfflineOrder dborder = new DBOfflineOrder(context);
            DBTable dbtable = new DBTable(context);
            // order is null when no row matches the id. In that case the dialog is just shown and
            // hidden, and every row keeps its initial visibility.
            order = dborder.getOrderById(orderid);
            jsonObject = new JSONObject();

            if (order != null) {

                // An order with status "4" keeps both print buttons hidden; any other status can
                // be printed again.
                if (!order.getOrder_status().equals("4")) {
                    btnkitchenprint.setVisibility(View.VISIBLE);
                    btnprint.setVisibility(View.VISIBLE);
                }
                tm = order.getOrder_time();
                jsonObject.put("order_time", tm);

                order_no = order.getOrder_no();
                jsonObject.put("order_no", order_no);
                token = order.getToken();

                ordertype = order.getOrder_type();
                if (ordertype == null) {
                    ordertype = "";
                }
                ordercomment = order.getOrder_comment();

                payment_mode = order.getPay_mode();
                DBPaymentType dbPaymentType = new DBPaymentType(context);
                // pay_mode_text is set only when the payment mode id resolves to a non-blank name
                // in DBPaymentType. Otherwise the receipt leaves out its payment line.
                if (payment_mode != null && payment_mode.trim().length() > 0) {
                    String pm_txt = dbPaymentType.getName(payment_mode);
                    if (pm_txt != null && pm_txt.trim().length() > 0) {
                        pay_mode_text = pm_txt;
                    }
                }
                customername = order.getCust_name();
                customernum = order.getCust_phone();
                jsonObject.put("cust_name", customername);
                jsonObject.put("cust_phone", order.getCust_phone());

                jsonObject.put("cust_address", order.getCust_address());
                jsonObject.put("tax_no", order.getCust_tax_id());

                amount = order.getTotal_amt();
                jsonObject.put("total_amt", amount);

                finalprice = order.getGrand_total();
                jsonObject.put("grand_total", finalprice);

                // When the table id is "0", the sitting value is shown instead of a table name.
                // createReceiptData and kitchenreciept repeat the same choice.
                if (!order.getTableid().equals("0")) {
                    tblnm = dbtable.getTableName(order.getTableid());
                    tvtbl.setText(tblnm);
                } else {
                    tvtbl.setText(order.getSitting());
                }

                // The shared kitchen printer list and its delay list are created if needed and
                // emptied here, before the order details load. onClick later walks them in step.
                if (AppConst.totlist == null) {
                    AppConst.totlist = new ArrayList<>();
                }
                AppConst.totlist.clear();

                if (AppConst.kplist == null) {
                    AppConst.kplist = new ArrayList<>();
                }
                AppConst.kplist.clear();


                DBOfflineOrderDetail dbod = new DBOfflineOrderDetail(context);
                dlist = dbod.orderDetail(orderid, context);

                // The invoice's "order" entry comes from getOrderKDS, a query separate from the
                // list that fills the screen.
                jsonObject.put("order", dbod.getOrderKDS(orderid, context));

                adapter = new ItemListAdapter(context, dlist);
                rv.setAdapter(adapter);


                // Each amount is also stored as its view's tag. A null amount hides the row and
                // leaves the tag null, which createReceiptData relies on.
                if (order.getGrand_total() == null) {
                    llgrand.setVisibility(View.GONE);
                } else {
                    llgrand.setVisibility(View.VISIBLE);
                    dtvgrand.setText(" " + order.getGrand_total());
                    dtvgrand.setTag(order.getGrand_total());
                }

                if (order.getTotal_amt() == null) {
                    llsub.setVisibility(View.GONE);
                } else {
                    llsub.setVisibility(View.VISIBLE);
                    dtvamt.setText(" " + order.getTotal_amt());
                    dtvamt.setTag(order.getTotal_amt());
                }

                // Tax rows appear only for a non-empty list. setTaxData also copies them into
                // jsonObject, so an order without taxes has no "taxes" key.
                if (order.getTaxes() != null && order.getTaxes().size() > 0) {
                    lltax.setVisibility(View.VISIBLE);
                    setTaxData(order.getTaxes());
                } else {
                    lltax.setVisibility(View.GONE);
                }

                if (order.getOffer_name() != null && order.getOffer_name().trim().length() > 0) {
                    offernm = order.getOffer_name();
                }

                jsonObject.put("offer_name", order.getOffer_name());

                final String disc = order.getDiscount();
                jsonObject.put("discount", disc);
                // The discount is JSON text, and its row shows only when the text parses and
                // discount_amount is above zero. For example, {"discount_amount":"5"} with offer
                // name "Happy" shows the label with "(Happy)" on a second line. A value of "0",
                // blank text, a missing key or bad JSON hides the row.
                if (disc != null && disc.trim().length() > 0 && !disc.equals("0")) {
                    try {
                        JSONObject dob = new JSONObject(disc);
                        String discamt = "";
                        if (dob.has("discount_amount")) {
                            discamt = dob.getString("discount_amount");
                        }
                        if (discamt != null && discamt.trim().length() > 0 && Double.parseDouble(discamt) > 0) {
                            lldiscount.setVisibility(View.VISIBLE);
                            if (offernm != null && offernm.trim().length() > 0) {
                                tvdiscper.setText(getString(R.string.txt_discount) + "\n(" + offernm + ")");
                            } else {
                                tvdiscper.setText(getString(R.string.txt_discount));
                            }
                            tvdiscamt.setText(pf.setFormat(discamt));
                        } else {
                            lldiscount.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        lldiscount.setVisibility(View.GONE);
                    }

                } else {
                    lldiscount.setVisibility(View.GONE);
                }

                // The people count shows unless the value is null, blank or "0".
                if (order.getNo_of_people() != null && order.getNo_of_people().trim().length() > 0 && !order.getNo_of_people().equals("0")) {
                    tvnoppl.setVisibility(View.VISIBLE);
                    tvnoppl.setText(getString(R.string.no_of_person) + " : " + order.getNo_of_people());
                } else {
                    tvnoppl.setVisibility(View.GONE);
                }

                // Split rows are added only when is_split equals "yes"; setSplit also ignores a
                // null or empty list.
                if (order.getIs_split().equals("yes")) {
                    setSplit(order.getSplit_data());
                }

                if (order.getRounding_json() != null
                        && order.getRounding_json().trim().length() > 0) {
                    // RoundHelper extracts the rounding value from its JSON. A null or zero result
                    // clears cashrounding, so the receipt prints no rounding line.
                    cashrounding = roundHelper.extractRoundJSON(order.getRounding_json());
                    if (cashrounding != null
                            && Double.parseDouble(cashrounding) != 0) {
                        tvrounding.setText(cashrounding);
                        llrounding.setVisibility(View.VISIBLE);
                    } else {
                        cashrounding = null;
                    }

                } else {
                    llrounding.setVisibility(View.GONE);
                    cashrounding = null;
                }

                if (order.getRedeem_points() != null && order.getRedeem_points().trim().length() > 0) {
                    // Redeemed points are JSON with redeem_points, points_per_one_currency and
                    // redeem_amount. The count is also kept as a tag, because createReceiptData
                    // appends that tag to its own label; for example, 50 points give the tag
                    // "(50)".
                    JSONObject ito = new JSONObject(order.getRedeem_points());

                    tvpointtxt.setText(context.getString(R.string.redeem_point) + "(" + ito.getString("redeem_points") + ")");
                    tvpointtxt.setTag("(" + ito.getString("redeem_points") + ")");

                    tvpointhint.setText("(" + ito.getString("points_per_one_currency") + " " + context.getString(R.string.txt_points) + "=1)");

                    tvpoint.setText(pf.setFormat(ito.getString("redeem_amount")));

                    llpoint.setVisibility(View.VISIBLE);
                } else {
                    llpoint.setVisibility(View.GONE);
                }

                // The tip row appears only for non-empty JSON that contains tip_amount.
                if (order.getTip() != null) {
                    if (!order.getTip().isEmpty()) {
                        JSONObject jo = new JSONObject(order.getTip());

                        if (jo.has("tip_amount")) {
                            tvtip.setText(pf.setFormat(jo.getString("tip_amount")));
                            lltip.setVisibility(View.VISIBLE);
                        }

                    }
                }

                // Any non-empty service charge text shows the row here, while the receipt also
                // leaves out a value that parses to zero.
                if (order.getService_charge() != null &&
                        !order.getService_charge().isEmpty()) {
                    llsercharge.setVisibility(View.VISIBLE);
                    tvservicecharge.setText(pf.setFormat(order.getService_charge()));
                }
            }
            M.hideLoadingDialog();

        } catch (Exception e) {
            Log.d(TAG, "error:" + e.getMessage());
            M.hideLoadingDialog();
        }
    }

    /*
     * set tax table data
     * */
    void setTaxData(ArrayList<Tax> taxlist) {

        // Adds one row for each tax whose value is not the exact string "0", and mirrors each of
        // those rows into a JSON array stored as "taxes". Existing rows are removed first, so a
        // reload does not duplicate them. A value of "0.00" is not equal to "0", so it still gets
        // a row.
        JSONArray jata = new JSONArray();
        if (taxlist.size() > 0) {
            try {
                lltax.removeAllViews();
                int ij = 0;
                for (Tax cat : taxlist) {
                    // ij counts every tax, skipped ones included, so row ids follow list positions
                    // starting at 1. For example, taxes A, B with value "0", and C get the ids 1
                    // and 3.
                    ij++;
                    if (!cat.getTax_value().equals("0")) {

                        View addView = LayoutInflater.from(context).inflate(
                                R.layout.tax_row, null);
                        LinearLayout view = (LinearLayout) addView.findViewById(R.id.ll);
                        view.setId(ij);
                        TextView tvtext = (TextView) addView.findViewById(R.id.tvtext);
                        tvtext.setTypeface(AppConst.font_medium(context));
                        tvtext.setTextColor(context.getResources().getColor(R.color.dark_grey));

                        TextView tvvalue = (TextView) addView.findViewById(R.id.tvvalue);
                        tvvalue.setTypeface(AppConst.font_medium(context));
                        tvvalue.setTextColor(context.getResources().getColor(R.color.dark_grey));

                        // The percentage is appended in parentheses only when present, for example
                        // "Tax(5%)".
                        if (cat.getTax_per() != null) {
                            tvtext.setText(cat.getTax_name() + "(" + cat.getTax_per() + "%)");
                        } else {
                            tvtext.setText(cat.getTax_name());
                        }
                        tvvalue.setText(cat.getTax_value());

                        lltax.addView(view);

                        JSONObject jtax = new JSONObject();
                        jtax.put("tax_name", cat.getTax_name());
                        jtax.put("tax_per", cat.getTax_per());
                        jtax.put("tax_value", cat.getTax_value());
                        jata.put(jtax);
                    }
                }

                // The array is stored even when every tax was skipped. A JSON error in the loop
                // leaves "taxes" unset.
                jsonObject.put("taxes", jata);

            } catch (JSONException ex) {
            }
        }

    }

    /**
     * set split data
     *
     * @param splitlist pass spllist object
     */

    private void setSplit(ArrayList<SplitPojo> splitlist) {

        // Replaces the split rows with one row per payment, showing the amount and the payment
        // type name looked up in DBPaymentType. A null or empty list leaves the existing rows as
        // they are.
        if (splitlist != null && splitlist.size() > 0) {
            llsplit.removeAllViews();

            for (SplitPojo pm : splitlist) {
                View addView = LayoutInflater.from(context).inflate(
                        R.layout.split_row, null);
                LinearLayout view = (LinearLayout) addView.findViewById(R.id.lls);


                TextView tamt = (TextView) addView.findViewById(R.id.tvamt);
                TextView tmod = (TextView) addView.findViewById(R.id.tvmode);

                tamt.setText(pm.getSplit_amount());

                DBPaymentType dbPaymentType = new DBPaymentType(context);
                tmod.setText(dbPaymentType.getName(pm.getPayment_mode()));

                llsplit.addView(view);
            }
        }

    }

    /*
     * send data to server
     * */
    public void sendToServer(final SendOfflineOrderPojo sendorder) {
        // Sends only when an order is given and ConnectionDetector reports a connection. Every
        // other case, a null order included, shows the no-internet toast.
        if (sendorder != null && connectionDetector.isConnectingToInternet()) {

            M.showLoadingDialog(context);
            // The platform type is set on the order object just before the request is built.
            sendorder.setPlatform_type(AppConst.getPlatform(context));
            TableAPI taableAPI = APIServiceHeader.createService(context, TableAPI.class);
            Call<SendSuccessPojo> call = taableAPI.sendOfflineOrder(sendorder);
            // enqueue runs the request in the background and calls back later; the loading dialog
            // is hidden in both callbacks.
            call.enqueue(new Callback<SendSuccessPojo>() {
                @Override
                public void onResponse(Call<SendSuccessPojo> call, Response<SendSuccessPojo> response) {

                    if (response.isSuccessful()) {

                        SendSuccessPojo result = response.body();
                        if (result != null) {
                            // A body status of 200 marks the local order as sent and posts
                            // "refreshofflinelist" on EventBus so subscribers can reload. A status
                            // of 418 shows the failure toast. Any other body status shows nothing.
                            if (result.getStatus() == 200) {
                                M.showToast(context, getString(R.string.upload_success_msg));
                                DBOfflineOrder dbOfflineOrder = new DBOfflineOrder(context);
                                dbOfflineOrder.updateSendStatus(sendorder.getOrderid());
                                EventBus.getDefault().post("refreshofflinelist");
                            } else if (result.getStatus() == 418) {
                                Toast.makeText(context, R.string.upload_fail, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A successful HTTP response without a body shows the success toast
                            // and posts the refresh, but updateSendStatus is not called in this
                            // case.
                            M.showToast(context, getString(R.string.upload_success_msg));
                            EventBus.getDefault().post("refreshofflinelist");
                        }

                    } else {
                        // HTTP error responses are only logged, and the user sees no message.
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);

                    }

                    M.hideLoadingDialog();
                }

                @Override
                public void onFailure(Call<SendSuccessPojo> call, Throwable t) {

                    // Network failures are logged and the dialog is closed, with no toast.
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();

                }
            });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }

    /*
     * generate order print receipt
     * */

    private boolean createReceiptData() {
        // Builds the customer receipt and dispatches it by Globals.deviceType to PrintActivity,
        // AidlUtil, or the Epos2 command buffer of mPrinter. For type 7 it only queues commands,
        // and printData sends them afterwards. It returns true once the text is dispatched or
        // queued.
        StringBuilder textData = new StringBuilder();

        // Optional logo file under AppConst.folder_dir; it is used only when the logo print option
        // is on and the file exists.
        File sd = new File(AppConst.folder_dir + "logo.png");

        try {
            // Types below 5 embed dollar-delimited markers in the text for PrintActivity to
            // interpret; every other type gets plain lines.
            if (Globals.deviceType < 5) {
                textData.append("$codepage3$");

                textData.append("$al_center$" + "$al_center$");

                if (M.getPapersize(context) == PrintFormat.normalsize) {
                    textData.append("$bigh$ $al_center$");
                    textData.append(pf.padLine2(M.getBrandName(context), "") + " $big$ \n\n");
                } else {
                    textData.append("$bold$" + "$bigl$ $al_center$");
                    textData.append(pf.padLine2(M.getBrandName(context), "") + " $big$ $unbold$\n\n");
                }
            } else if (Globals.deviceType == 7) { //epson
                // Returns false when initializeObject built no mPrinter, which stops
                // runPrintReceiptSequence before anything is sent.
                if (mPrinter == null) {
                    return false;
                }

                // construct the string here: shop info logo if exist,shop name (bigger), GST, address

                mPrinter.addTextAlign(Printer.ALIGN_CENTER);

                if (M.getCustomPrint(M.key_logo, context)) {
                    if (sd.exists()) {
                        Bitmap b1 = BitmapFactory.decodeFile(sd.getAbsolutePath());
                        mPrinter.addImage(b1, 0, 0,
                                b1.getWidth(),
                                b1.getHeight(),
                                Printer.COLOR_1,
                                Printer.MODE_MONO,
                                Printer.HALFTONE_DITHER,
                                Printer.PARAM_DEFAULT,
                                Printer.COMPRESS_AUTO);
                    }
                }

                // The brand name is queued at double size, then the size is reset so that
                // everything after it prints at normal size.
                mPrinter.addTextSize(2, 2);
                mPrinter.addText(pf.padLine2(M.getBrandName(context), ""));
                mPrinter.addTextSize(1, 1);

                mPrinter.addFeedLine(1);

            } else if (Globals.deviceType == 6) {

                if (M.getCustomPrint(M.key_logo, context)) {
                    if (sd.exists()) {
                        Bitmap b1 = BitmapFactory.decodeFile(sd.getAbsolutePath());
                    }
                }

                textData.append(pf.padLine2(M.getBrandName(context), "") + "\n\n");
            } else { // sunmi

                // Every other type, type 5 included, prints the logo immediately through AidlUtil,
                // ahead of the receipt text sent at the end.
                if (M.getCustomPrint(M.key_logo, context)) {
                    if (sd.exists()) {
                        Bitmap b1 = BitmapFactory.decodeFile(sd.getAbsolutePath());
                        AidlUtil.getInstance().printBitmap(b1);
                    }
                }

                textData.append(pf.padLine2(M.getBrandName(context), "") + "\n\n");
            }

            if (M.getCustomPrint(M.key_location, context)) {
                textData.append(pf.padLine2(M.getRestName(context), "") + "\n");
            }

            textData.append(pf.padLine2(M.getRestAddress(context), "") + "\n");
            textData.append(pf.padLine2(getString(R.string.txt_phone) + ": " + M.getRestPhoneNumber(context), "") + "\n");
            textData.append(pf.padLine2(getString(R.string.txt_tax) + " # " + M.getGST(context), "") + "\n");

            textData.append(pf.divider() + "\n");

            // When the key_order_by option is off, only the time prints. When it is on, the label
            // becomes the salesman text for types "2" and "4", and on normal paper the time shares
            // that line; on other paper it goes on its own line.
            if (!M.getCustomPrint(M.key_order_by, context)) {
                textData.append(pf.padLine2(tm, "") + "\n");
            } else {
                String txt_order_by_name = getString(R.string.txt_order_by);
                if (M.getType(context).equals("2") ||
                        M.getType(context).equals("4")) {
                    txt_order_by_name = getString(R.string.txt_salesman);
                }

                if (M.getPapersize(context) == PrintFormat.normalsize) {
                    textData.append(pf.padLine2(txt_order_by_name + " : " + M.getWaitername(context), tm) + "\n");
                } else {
                    textData.append(pf.padLine2(txt_order_by_name + " : " + M.getWaitername(context), "") + "\n");
                    textData.append(pf.padLine2(tm, "") + "\n");
                }
            }

            if (M.getCustomPrint(M.key_payment_type, context) &&
                    pay_mode_text != null && pay_mode_text.trim().length() > 0) {
                textData.append(pf.padLine2(context.getString(R.string.payment_by) + " : " + pay_mode_text, "") + "\n");
            }

            // The token line is widened with markers for types below 5 and is followed by a
            // divider for every type.
            if (M.getCustomPrint(M.key_token, context)) {
                if (Globals.deviceType < 5) {

                    textData.append("$bigw$ $al_center$");
                    textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token, "") + " $big$" + "\n");
                } else {
                    textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token, "") + "\n");
                }
                textData.append(pf.divider() + "\n");
            }

            if (!order.getTableid().equals("0")) {
                textData.append(pf.padLine2(getString(R.string.invoice_no) + " # " + order_no, getString(R.string.table).toUpperCase() + " #" + tblnm) + "\n");
            } else {
                textData.append(pf.padLine2(getString(R.string.invoice_no) + " # " + order_no, " #" + order.getSitting()) + "\n");
            }

            textData.append(pf.divider() + "\n");

            if (customername != null && customername.length() > 0) {
                textData.append(pf.padLine2(getString(R.string.txt_customer_name) + customername, "") + "\n");
                textData.append(pf.divider() + "\n");
            }

            if (M.getCustomPrint(M.key_order_note, context) &&
                    ordercomment != null && ordercomment.trim().length() > 0) {
                textData.append(pf.padLine2(ordercomment, "") + "\n");
                textData.append(pf.divider() + "\n");
            }

            // The customer tax id prints on its own line with no label.
            if (order.getCust_tax_id() != null && order.getCust_tax_id().length() > 0) {
                textData.append(pf.padLine2(order.getCust_tax_id(), "") + "\n");
                textData.append(pf.divider() + "\n");
            }

            //trans id
            if (M.getCustomPrint(M.key_transid, context) &&
                    order.getTxn_id() != null && order.getTxn_id().trim().length() > 0) {

                // The transaction id may be JSON. A "type" of "tsys" is rendered through
                // TSYS.printTSYS, other JSON is appended as raw text, and both JSON cases add no
                // newline. Text that does not parse as JSON is padded as a single line.
                String txn_id = order.getTxn_id();
                try {
                    JSONObject tid = new JSONObject(txn_id);
                    if (tid.has("type") && tid.getString("type").equals("tsys")) {
                        txn_id = new TSYS(context).printTSYS(tid);
                    }
                    textData.append(txn_id);
                } catch (JSONException e) {
                    textData.append(pf.padLine2(txn_id, "") + "\n");
                }
                textData.append(pf.divider() + "\n");
            }

            if (true) {
                String con_txt = getString(R.string.item);
                String con_qty = getString(R.string.txt_qty);
                String con_amt = getString(R.string.txt_amount);
                textData.append(pf.padLine1(con_txt, con_qty, "", con_amt) + "\n");
            }

            textData.append(pf.divider() + "\n");

            // itemcount counts lines and itemqty sums their quantities, both skipping status "3".
            // For example, lines with quantities 2 and 3 plus one status-3 line give Items:2 and
            // Qty:5. Quantities must parse as whole numbers, because a value like "1.5" makes
            // Long.parseLong throw and the method return false.
            long itemcount = 0, itemqty = 0;

            for (int i = 0; i < dlist.size(); i++) {
                if (!dlist.get(i).getStatus().equals("3")) {
                    itemcount = itemcount + 1;
                    String qty = dlist.get(i).getQty();
                    itemqty = itemqty + Long.parseLong(qty);
                    String name = dlist.get(i).getDishname();
                    String weight = dlist.get(i).getWeight();
                    String price = dlist.get(i).getPrice();
                    String priceperdish = dlist.get(i).getPriceperdish();

                    // With M.isPriceWT true, both prices switch to their without-tax values, but
                    // only when both are non-blank; otherwise the taxed prices stay.
                    if (M.isPriceWT(context) && dlist.get(i).getPrice_without_tax() != null
                            && dlist.get(i).getPriceper_without_tax() != null
                            && dlist.get(i).getPrice_without_tax().trim().length() > 0
                            && dlist.get(i).getPriceper_without_tax().trim().length() > 0) {
                        price = dlist.get(i).getPrice_without_tax();
                        priceperdish = dlist.get(i).getPriceper_without_tax();
                    }

                    // A weight gets the sort name appended. For example, weight "1.5" with sort
                    // name "kg" prints as "1.5kg" after the dish name.
                    if (weight == null) {
                        weight = "";
                    } else {
                        weight = weight + dlist.get(i).getSort_nm();
                    }
                    textData.append(pf.padLine1(name + " " + weight, "" + qty, pf.setFormat(priceperdish), pf.setFormat("" + price)) + "\n");

                    // Only one kind of modifier prints per line: variants come first, then the pre
                    // list, and only when both are absent is the single prenm string used.
                    if (dlist.get(i).getVarPojoList() != null && dlist.get(i).getVarPojoList().size() > 0) {
                        for (VarPojo in : dlist.get(i).getVarPojoList()) {
                            String vname = in.getName();

                            if (M.isPriceWT(context)) {
                                textData.append(pf.padLine2("    " + vname + "-" + pf.setFormat(in.getAmount_wt()), "   ") + "\n");
                            } else {
                                textData.append(pf.padLine2("    " + vname + "-" + pf.setFormat(in.getAmount()), "   ") + "\n");
                            }
                        }
                    } else if (dlist.get(i).getPre() != null && dlist.get(i).getPre().size() > 0) {
                        for (PreModel in : dlist.get(i).getPre()) {
                            String pre = in.getPrenm();
                            String preprice = in.getPreprice();
                            textData.append(pf.padLine2("    " + pre + "-" + preprice, "   ") + "\n");
                        }
                    } else {
                        String pre = dlist.get(i).getPrenm();
                        if (pre.length() > 0) {
                            textData.append(pf.padLine1("    " + pre, "", "", "") + "\n");
                        }
                    }
                    // Combo items print indented under the dish only when combo_flag is "true" and
                    // the list has entries.
                    if (dlist.get(i).getCombo_flag().equals("true") &&
                            dlist.get(i).getCombo_list() != null &&
                            dlist.get(i).getCombo_list().size() > 0) {
                        for (final ComboModel cl : dlist.get(i).getCombo_list()) {
                            String catname = cl.getItem_name();

                            textData.append(pf.padLine2("    " + catname, " ") + "\n");

                        }
                    }

                    // A per-line discount prints beneath the dish only when it parses to a value
                    // above zero.
                    String dis_amount = dlist.get(i).getTot_disc();
                    if (dis_amount != null && dis_amount.trim().length() > 0) {
                        if (Double.parseDouble(dis_amount) > 0) {
                            textData.append(pf.padLine1("    ", " ", " ", getString(R.string.txt_discount) + " " + pf.setFormat(dis_amount)) + "\n");
                        }
                    }


                }
            }
            textData.append(pf.divider() + "\n");
            textData.append(pf.padLine2(getString(R.string.txt_items) + ":" + itemcount, getString(R.string.txt_qty) + ":" + itemqty) + "\n");
            textData.append(pf.divider() + "\n");

            // Subtotal and total come from the view tags set in getData. A tag stays null when the
            // order had no such amount, and that line is then omitted.
            if (dtvamt.getTag() != null) {
                textData.append(pf.padLine2(getString(R.string.txt_subtotal), pf.setFormat("" + dtvamt.getTag().toString())) + "\n");
            }

            // The order discount line needs both discount_amount and discount_per above zero.
            // Unlike getData, a missing key makes getString throw JSONException here, which ends
            // the method with false.
            if (order.getDiscount() != null &&
                    order.getDiscount().trim().length() > 0 &&
                    !order.getDiscount().equals("0")) {

                JSONObject dob = new JSONObject(order.getDiscount());

                String dis_amt = dob.getString("discount_amount");
                String dis_per = dob.getString("discount_per");

                if (dis_amt != null && dis_per != null) {
                    if (Double.parseDouble(dis_amt) > 0 && Double.parseDouble(dis_per) > 0) {
                        textData.append(pf.padLine2(getString(R.string.txt_discount) + " @" + dis_per + "%", pf.setFormat(dis_amt)) + "\n");
                    }
                }
            }

            // The redeem line reuses the tag and text that getData set on the points views, so
            // getData must have parsed the points first.
            if (order.getRedeem_points() != null && order.getRedeem_points().trim().length() > 0) {
                textData.append(pf.padLine2(getString(R.string.redeem_point) + tvpointtxt.getTag().toString(), pf.setFormat("" + tvpoint.getText().toString())) + "\n");
                if (Globals.deviceType < 5) {
                    textData.append("$small$" + pf.padLine2(tvpointhint.getText().toString(), "  ") + "$big$\n");
                } else {
                    textData.append(pf.padLine2(tvpointhint.getText().toString(), "  ") + "\n");
                }
            }

            // Every tax prints here, including those whose value is "0" that setTaxData left off
            // the screen.
            if (order.getTaxes() != null) {
                for (Tax in : order.getTaxes()) {
                    String tname = in.getTax_name();
                    String tper = in.getTax_per();
                    String tval = in.getTax_value();
                    textData.append(pf.padLine2(tname + " @" + tper + "%", tval) + "\n");
                }
            }

            if (order.getService_charge() != null &&
                    !order.getService_charge().isEmpty() &&
                    Double.parseDouble(order.getService_charge()) != 0) {

                textData.append(pf.padLine2(getString(R.string.service_charge), pf.setFormat("" + order.getService_charge())) + "\n");

            }

            if (cashrounding != null &&
                    Double.parseDouble(cashrounding) != 0) {
                textData.append(pf.padLine2(getString(R.string.cash_rounding), pf.setFormat("" + cashrounding)) + "\n");
            }

            if (order.getTip() != null) {
                if (!order.getTip().isEmpty()) {
                    JSONObject jo = new JSONObject(order.getTip());

                    if (jo.has("tip_amount")) {
                        textData.append(pf.padLine2(context.getString(R.string.txt_tip), pf.setFormat(jo.getString("tip_amount"))) + "\n");
                    }

                }
            }

            // For Epson, the text so far is flushed to mPrinter first, so the total can be queued
            // at double size. The builder is then emptied and collects only the lines that follow.
            if (dtvgrand.getTag() != null) {

                if (Globals.deviceType < 5) {
                    textData.append("$bighw$" + pf.padLine3(getString(R.string.txt_total), pf.setFormat("" + dtvgrand.getTag().toString())) + "$big$\n\n");
                } else if (Globals.deviceType == 7) { //epson

                    mPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());

                    mPrinter.addTextSize(2, 2);
                    mPrinter.addText(pf.padLine3(getString(R.string.txt_total), pf.setFormat("" + dtvgrand.getTag().toString())) + "\n\n");
                    mPrinter.addTextSize(1, 1);

                    mPrinter.addFeedLine(1);

                } else {
                    textData.append(pf.padLine3(getString(R.string.txt_total), pf.setFormat("" + dtvgrand.getTag().toString())) + "\n\n");
                }
            }

            // Each split payment prints an amount-paid line followed by the name of its payment
            // type.
            if (order.getSplit_data() != null && order.getSplit_data().size() > 0) {
                for (SplitPojo pm : order.getSplit_data()) {

                    textData.append(pf.padLine2(getString(R.string.txt_amount_paid), pf.setFormat(pm.getSplit_amount())) + "\n");

                    DBPaymentType dbPaymentType = new DBPaymentType(context);
                    String paytype = dbPaymentType.getName(pm.getPayment_mode());
                    textData.append(pf.padLine2(getString(R.string.payment_type), paytype) + "\n");
                }
            }

            // Cash and change print only when cash is non-null and the change amount is non-blank
            // and not zero.
            if (order.getReturn_cash() != null &&
                    order.getCash() != null &&
                    order.getReturn_cash().trim().length() > 0 &&
                    Double.parseDouble(order.getReturn_cash()) != 0) {

                textData.append(pf.padLine2(getString(R.string.txt_cash), pf.setFormat(order.getCash()) + "   ") + "\n");
                textData.append(pf.padLine2(getString(R.string.txt_change), pf.setFormat(order.getReturn_cash()) + "   ") + "\n");
            }

            textData.append(pf.divider() + "\n");

            // When M.getreceipt_footer returns an empty string, the thank-you and visit-again
            // lines print instead of its text.
            if (M.getreceipt_footer(context).length() == 0) {
                // invoice print data
                textData.append(pf.padLine2(getString(R.string.txt_thanku) + "\n" + getString(R.string.txt_visitagain) + "", "") + "\n");
            } else {
                textData.append(pf.padLine2("" + M.getreceipt_footer(context), "") + "\n");
            }
            String footr_phone = M.getfooterphone(context);
            textData.append(pf.padLine2(getString(R.string.txt_powered_by) + " " + footr_phone, ""));

            Log.d(TAG, "customer data----");
            Log.d(TAG, "" + textData);

            // Types below 5 send the marked-up text to PrintActivity through an ACTION_SEND intent
            // with "internal" set to "1". Type 5 prints through AidlUtil, cuts, opens the drawer
            // and shows the total as an LCD message. Type 7 flushes the remaining text to mPrinter
            // with a feed and a cut, ready for printData.
            if (Globals.deviceType < 5) {
                textData.append("\n\n$intro$" + "$intro$" + "$intro$" + "$intro$" + "$cutt$" + "$intro$");
                Intent sendIntent = new Intent(getActivity(), PrintActivity.class);
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, textData.toString());
                sendIntent.putExtra("internal", "1");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            } else if (Globals.deviceType == 5) { // sunmi
                textData.append("\n\n\n");
                AidlUtil.getInstance().printText(textData.toString(), PrintFormat.sunmi_font, true, false);
                AidlUtil.getInstance().cuttpaper();
                AidlUtil.getInstance().openDrawer();
                // This call reads dtvgrand's tag, so it expects getData to have stored a grand
                // total; without one the call throws and the outer catch returns false.
                AidlUtil.getInstance().lcdmessage("", "Total : " + dtvgrand.getTag().toString());
            } else if (Globals.deviceType == 6) {
                textData.append("\n\n\n\n");
            } else if (Globals.deviceType == 7) {

                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());

                mPrinter.addFeedLine(2);
                mPrinter.addCut(Printer.CUT_FEED);
            }

            return true;

        } catch (JSONException e) {
            // A JSONException is logged and falls through to the final return false, the same
            // result an exception of any other kind gives.
            Log.d(TAG, "error json:" + e.getMessage());
        } catch (Exception e) {
            Log.d(TAG, "error:" + e.getMessage());
            return false;
        }


        return false;
    }

    /*
     * generate kicthen print receipt
     * */

    private boolean kitchenreciept(String cnm, String printerid, int devicetype) {
        // Builds a kitchen ticket for the lines whose cuisine id is among the comma-separated ids
        // in cnm, or for every line when cnm is null or blank. It dispatches to the devicetype
        // argument rather than Globals.deviceType. It returns false only when type 7 has no
        // kitchenPrinter or when an exception occurs.
        StringBuilder textData = new StringBuilder();

        try {
            if (devicetype == 7 && kitchenPrinter == null) {
                return false;
            }

            // The token heads the ticket: wide marked-up text for types below 5, double size on
            // kitchenPrinter for type 7, and plain text for every other type.
            if (devicetype < 5) {
                textData.append("$al_center$" + "$al_center$");

                textData.append("$bigw$ $al_center$");
                textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token, "") + " $big$" + "\n");
            } else if (devicetype == 7) {
                kitchenPrinter.addTextAlign(Printer.ALIGN_CENTER);
                kitchenPrinter.addTextSize(2, 2);
                kitchenPrinter.addText(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token, ""));
                kitchenPrinter.addTextSize(1, 1);

                kitchenPrinter.addFeedLine(1);
            } else {
                textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token, "") + "\n");
            }

            textData.append(pf.padLine2(M.getRestName(context), "") + "\n");
            textData.append(pf.divider() + "\n");

            if (true) {

                // The ticket always shows who took the order, with the salesman label for types
                // "2" and "4". On normal paper the time shares the line; on other paper it goes
                // below.
                String txt_order_by_name = getString(R.string.txt_order_by);
                if (M.getType(context).equals("2") ||
                        M.getType(context).equals("4")) {
                    txt_order_by_name = getString(R.string.txt_salesman);
                }

                if (M.getPapersize(context) == PrintFormat.normalsize) {
                    textData.append(pf.padLine2(txt_order_by_name + " : " + M.getWaitername(context), tm) + "\n");
                } else {
                    textData.append(pf.padLine2(txt_order_by_name + " : " + M.getWaitername(context), "") + "\n");
                    textData.append(pf.padLine2(tm, "") + "\n");
                }
            }
            // The table name, or the sitting value when the table id is "0", goes in the right
            // column with an empty left side.
            if (!order.getTableid().equals("0")) {
                textData.append(pf.padLine2("", getString(R.string.table) + " #" + tblnm) + "\n");
            } else {
                textData.append(pf.padLine2("", " #" + order.getSitting()) + "\n");
            }
            textData.append(pf.divider() + "\n");

            String cname = "";
            // The customer name and phone each print only when their own option is on, joined with
            // a tab. A phone alone starts with a tab, which is why the blank check trims it.
            if (M.getCustomPrint(M.key_kot_custnm, context)) {
                if (customername != null && customername.length() > 0) {
                    cname = customername;
                }
            }
            if (M.getCustomPrint(M.key_kot_custph, context)) {
                if (customernum != null && customernum.length() > 0) {
                    cname = cname + "\t" + customernum;
                }
            }
            if (cname != null && cname.trim().length() > 0) {
                textData.append(pf.padLine2(getString(R.string.customer) + "\t" + cname, "") + " \n");
                textData.append(pf.divider() + "\n");
            }


            // The order comment prints whenever present; on the receipt it is controlled by an
            // option instead.
            if (ordercomment != null && ordercomment.length() > 0) {

                textData.append(pf.padLine2(getString(R.string.order_cmt), ordercomment) + "\n");
                textData.append(pf.divider() + "\n");
            }

            for (int i = 0; i < dlist.size(); i++) {
                if (!dlist.get(i).getStatus().equals("3")) {
                    Boolean catflag = false;
                    // The category match splits cnm on commas with any surrounding whitespace. For
                    // example, "3, 7" matches cuisine ids "3" and "7" but not "37".
                    if (cnm != null && cnm.trim().length() > 0) {
                        if (Arrays.asList(cnm.split("\\s*,\\s*"))
                                .contains(dlist.get(i).getCusineid())) {
                            catflag = true;
                        } else {
                            catflag = false;
                        }
                    } else {
                        catflag = true;
                    }


                    if (catflag) {
                        String qty = dlist.get(i).getQty();
                        String name = dlist.get(i).getDishname();
                        String weight = dlist.get(i).getWeight();
                        // The weight reads as "X" plus weight and sort name. For example, quantity
                        // 2 of "Rice" at weight "1.5" with "kg" prints as "2 X Rice X1.5kg".
                        if (weight == null) {
                            weight = "";
                        } else {
                            weight = "X" + weight + dlist.get(i).getSort_nm();
                        }

                        textData.append(pf.padLine2(qty + " X " + name + " " + weight, "  ") + "\n");

                        // Unlike the receipt, all pre names are joined with commas on one line,
                        // and variants and prices are not printed.
                        String pre = "";
                        if (dlist.get(i).getPre() != null) {
                            for (PreModel in : dlist.get(i).getPre()) {
                                if (pre.trim().length() > 0) {
                                    pre += "," + in.getPrenm();
                                } else {
                                    pre = in.getPrenm();
                                }
                            }
                        }

                        if (pre.length() > 0) {
                            textData.append(pf.padLine2("    " + pre, "") + "\n");
                        }

                        if (dlist.get(i).getComment() != null && dlist.get(i).getComment().length() > 0) {
                            String comt = dlist.get(i).getComment();
                            textData.append(pf.padLine2("    " + comt, " ") + "\n");
                        }

                        if (dlist.get(i).getCombo_flag().equals("true") &&
                                dlist.get(i).getCombo_list() != null &&
                                dlist.get(i).getCombo_list().size() > 0) {
                            for (final ComboModel cl : dlist.get(i).getCombo_list()) {
                                String catname = cl.getItem_name();

                                textData.append(pf.padLine2(catname, "") + "\n");
                            }

                        }

                    }
                }
            }

            textData.append(pf.divider() + "\n");

            Log.d(TAG, "kitchen data----" + printerid);
            Log.d(TAG, "" + textData);

            // Types below 5 go to KitchenPrintActivity with the printerid extra. Type 7 queues
            // text, feed and cut on kitchenPrinter for printKitchenData. The remaining types other
            // than 6, type 5 included, print directly through AidlUtil with no cut call.
            if (devicetype < 5) {
                textData.append("$intro$" + "$intro$" + "$intro$" + "$intro$" + "$cutt$" + "$intro$");
                Intent kitchensendIntent = new Intent(getActivity(), KitchenPrintActivity.class);
                kitchensendIntent.setAction(Intent.ACTION_SEND);
                kitchensendIntent.putExtra(Intent.EXTRA_TEXT, textData.toString());
                kitchensendIntent.putExtra("printerid", printerid);
                kitchensendIntent.putExtra("internal", "1");
                kitchensendIntent.setType("text/plain");
                startActivity(kitchensendIntent);

            } else if (devicetype == 6) {
                textData.append("\n\n\n\n");
            } else if (devicetype == 7) {

                kitchenPrinter.addText(textData.toString());
                textData.delete(0, textData.length());

                kitchenPrinter.addFeedLine(2);
                kitchenPrinter.addCut(Printer.CUT_FEED);
            } else { // sunmi
                textData.append("\n\n");
                AidlUtil.getInstance().printText(textData.toString(), PrintFormat.sunmi_font, true, false);

            }


        } catch (Exception e) {
            Log.d(TAG, "error:" + e.getMessage());
            return false;
        }

        return true;
    }

    /*
     * initialize epson printer object
     * */
    private boolean initializeObject(int kitchen_printer_index) {

        // Any earlier cash printer object is closed and dropped before new ones are built, so
        // repeated prints do not pile up connections or listeners on the old object. A separate
        // kitchenPrinter is released the same way; a shared one goes with mPrinter.
        if (kitchenPrinter != mPrinter) {
            disconnectKitchenPrinter();
        }
        disconnectPrinter();

        // mPrinter is built only when a cash model is set, and that model is parsed as the Epos2
        // series with MODEL_ANK as the language. A non-numeric model throws and is reported
        // through ShowMsg, returning false.
        try {
            if (M.getCashPrinterModel(context) != null &&
                    M.getCashPrinterModel(context).trim().length() > 0) {
                mPrinter = new Printer(Integer.valueOf(M.getCashPrinterModel(context)),
                        Printer.MODEL_ANK, context);
            }

            // When M.isKitchenPrinter and M.isSamePrinter are both true, kitchenPrinter aliases
            // mPrinter and the index is ignored. Otherwise a separate object is built only for an
            // index other than -1.
            if (M.isKitchenPrinter(context) &&
                    M.isSamePrinter(context)) {
                kitchenPrinter = mPrinter;
            } else if (kitchen_printer_index != -1) {
                try {
                    kitchenPrinter = new Printer(kitchen_printer_index, Printer.MODEL_ANK, context);
                } catch (Exception e) {
                    ShowMsg.showException(e, "Printer", context);
                    return false;
                }
            }

        } catch (Exception e) {
            ShowMsg.showException(e, "Printer", context);
            return false;
        }

        // Both objects report finished jobs to onPtrReceive. When they are the same object, the
        // listener is simply set twice.
        if (mPrinter != null) {
            mPrinter.setReceiveEventListener(this);
        }
        if (kitchenPrinter != null) {
            kitchenPrinter.setReceiveEventListener(this);
        }

        return true;
    }

    /*
     * disconnect epson printer
     * */
    private void disconnectPrinter() {
        if (mPrinter == null) {
            return;
        }

        // endTransaction and disconnect are tried independently, so a failure in one does not skip
        // the other. Errors are shown on the UI thread because this can run on the worker thread
        // started in onPtrReceive.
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

        // finalizeObject then clears the buffer, detaches the listener and drops mPrinter, even
        // when both steps above failed.
        finalizeObject();
    }

    /*
     * finalize epson object
     * */

    private void finalizeObject() {
        // Returns at once when mPrinter is already null, so repeated calls do nothing. It never
        // touches kitchenPrinter, even when both names refer to one object.
        if (mPrinter == null) {
            return;
        }

        mPrinter.clearCommandBuffer();

        mPrinter.setReceiveEventListener(null);

        mPrinter = null;
    }

    /*
     * run print receipt sequence
     * */
    private synchronized boolean runPrintReceiptSequence(int kitchen_printer_index) {
        // Synchronized on the fragment, like the disconnect block in onPtrReceive, so a completion
        // callback cannot tear down mPrinter while it is being built or sent. The steps must run
        // in order: build the object, queue the receipt, then connect and send. A build or send
        // failure finalizes mPrinter; success leaves it to onPtrReceive.
        if (!initializeObject(kitchen_printer_index)) {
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

    /*
     * print kitchen sequence
     * */

    private synchronized boolean runPrintReceiptSequenceKitchen(String cate_ids, String printerid, int devicetype, int kitchen_printer_index) {
        // Follows the same order as the receipt sequence, but with kitchenPrinter and the given
        // printer id. initializeObject also rebuilds mPrinter here, and a failure clears only
        // kitchenPrinter.
        if (!initializeObject(kitchen_printer_index)) {
            return false;
        }

        if (!kitchenreciept(cate_ids, printerid, devicetype)) {
            kitchenfinalizeObject();
            return false;
        }

        if (!printKitchenData(printerid)) {
            kitchenfinalizeObject();
            return false;
        }

        return true;
    }

    /*
     * print recipt
     * */
    private boolean printData() {
        // Connects and begins a transaction, checks status, and sends the queued commands. A
        // non-printable status or a send failure disconnects but leaves the object for the caller
        // to finalize.
        if (mPrinter == null) {
            return false;
        }

        if (!connectPrinter()) {
            return false;
        }

        // Warnings such as paper near its end are shown even when printing goes ahead.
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
            // sendData hands the job to the printer, and completion is reported later through
            // onPtrReceive, which performs the disconnect.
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

    /*
     * print kitchen data
     * */

    private boolean printKitchenData(String printerid) {
        // Mirrors printData for kitchenPrinter, connecting to the target chosen from printerid.
        if (kitchenPrinter == null) {
            return false;
        }

        if (!connectKitchenPrinter(printerid)) {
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

    /*
     * check if printable
     * */
    private boolean isPrintable(PrinterStatusInfo status) {
        // A status counts as printable when it exists and neither connection nor online is FALSE.
        // Paper, cover and error states do not block sending here; they only appear in messages.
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

    protected String padLine(String left, String right, int cols, String fillchar) {

        // Pads left and right to cols characters, with fillchar filling the gap; when the two
        // already exceed cols, a single fillchar separates them. For example, "Tea" and "2.00"
        // with 10 columns give "Tea   2.00". Null parts become empty, and a multi-character
        // fillchar repeats whole copies, so the line can exceed cols.
        if (left == null) {
            left = "";
        }
        if (right == null) {
            right = "";
        }

        if (fillchar == null) {
            fillchar = " ";
        }

        String write = left + "";

        if (left.length() + right.length() > cols) {
            write = left + fillchar + right;
        } else {
            write = write + repeat(fillchar, cols - (left.length() + right.length())) + right;
        }

        return write;
    }

    protected String repeat(String c, int times) {
        // Builds a string of times NUL characters and replaces each with c; for example,
        // repeat("-", 3) gives "---". A times of zero yields "", and a negative times throws
        // NegativeArraySizeException.
        return new String(new char[times]).replace("\0", c);
    }

    /*
     * generate error message from epson printer
     * */
    private String makeErrorMessage(PrinterStatusInfo status) {
        // Appends one message for each failing condition it finds, so several problems become one
        // combined string; an empty result means none of these checks matched.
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
        // Mechanical and autocutter errors both add the autocutter text followed by a recovery
        // hint.
        if (status.getErrorStatus() == Printer.MECHANICAL_ERR || status.getErrorStatus() == Printer.AUTOCUTTER_ERR) {
            msg += getString(R.string.handlingmsg_err_autocutter);
            msg += getString(R.string.handlingmsg_err_need_recover);
        }
        if (status.getErrorStatus() == Printer.UNRECOVER_ERR) {
            msg += getString(R.string.handlingmsg_err_unrecover);
        }
        // Auto-recover errors are detailed by cause: overheating adds the general overheat text
        // followed by the part that overheated.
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

    /*
     * handle epson print error
     * */
    private void dispPrinterWarnings(PrinterStatusInfo status) {
        // Shows the paper-near-end and low-battery warnings together in one message, and nothing
        // when neither applies or status is null.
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

    /*
     * connect epson printer
     * */
    private boolean connectPrinter() {
        // Connects to the cash printer target and opens a transaction. If beginTransaction fails,
        // the connection is closed again and false is returned, so callers see one result for
        // either failure.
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

    /*
     * receiver listener for epson printer
     * */
    @Override
    public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {

        // Called by Epos2 when a sent job finishes. It moves to the UI thread and then starts a
        // worker thread that, under the fragment lock, disconnects whichever object reported,
        // matching by reference. If the fragment has no activity at that moment, nothing is
        // disconnected.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {

                    // The disconnect runs on a new thread so that the blocking Epos2 calls stay
                    // off the UI thread.
                    final Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (OfflineOrderDetailFragment.this) {
                                if (printerObj == mPrinter) {
                                    disconnectPrinter();
                                }
                                if (printerObj == kitchenPrinter) {
                                    disconnectKitchenPrinter();
                                }
                            }
                        }
                    });
                    thread.start();
                }
            });
        }

    }

    /*
     * disconnect epson kitchen printer
     * */
    private void disconnectKitchenPrinter() {
        if (kitchenPrinter == null) {
            return;
        }

        // Same two independent steps as disconnectPrinter, applied to kitchenPrinter and ending in
        // kitchenfinalizeObject.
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

    /*
     * finalize epson objject
     * */
    private void kitchenfinalizeObject() {
        // Clears the command buffer and detaches this listener before dropping the reference;
        // returns at once when kitchenPrinter is already null.
        if (kitchenPrinter == null) {
            return;
        }

        kitchenPrinter.clearCommandBuffer();

        kitchenPrinter.setReceiveEventListener(null);

        kitchenPrinter = null;
    }

    /*
     * connect epson kitchen printer
     * */
    private boolean connectKitchenPrinter(String printerid) {
        boolean isBeginTransaction = false;

        if (kitchenPrinter == null) {
            return false;
        }

        // With a printer id, the target is the device IP stored in DBPrinter for that id; without
        // one, the single kitchen printer target is used. A missing DBPrinter record throws inside
        // this try and is reported as a connect failure.
        try {
            kitchenPrinter.connect(printerid != null ? new DBPrinter(context).getPrintersData(printerid).getDeviceIP() : M.getKitchenPrinterIP(context), Printer.PARAM_DEFAULT);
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
