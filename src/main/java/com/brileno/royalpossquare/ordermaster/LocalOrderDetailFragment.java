/*
 * Shows one locally stored order, looked up in DBOrder by the "orderid" fragment argument, and
 * offers cancel, upload, invoice, receipt-print and kitchen-print actions on it. getData loads the
 * order once, copies its fields into instance strings and fills the item list and the tax,
 * discount, split, part-payment, rounding, points and service-charge rows. The receipt and kitchen
 * builders later read those strings, the order object and values stored as view tags, so they
 * depend on getData having run first. Receipts are produced as markup text sent to a print
 * activity, as text for AidlUtil, or as commands queued on an Epson Printer object held in
 * mPrinter or kitchenPrinter. Epson jobs go through initialize, build, connect, status check and
 * send, and onPtrReceive releases the printer once the job reports back. getData also resets the
 * shared static lists AppConst.totlist and AppConst.kplist that the per-category kitchen printing
 * walks.
 */
package com.brileno.royalpossquare.ordermaster;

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
import com.brileno.royalpossquare.adapter.ItemListAdapter;
import com.brileno.royalpossquare.database.DBKP;
import com.brileno.royalpossquare.database.DBOrder;
import com.brileno.royalpossquare.database.DBPrinter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.InvoiceGenerator;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.helper.RoundHelper;
import com.brileno.royalpossquare.model.ComboModel;
import com.brileno.royalpossquare.model.KitchenPrinterPojo;
import com.brileno.royalpossquare.model.LocalOrderPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.Order;
import com.brileno.royalpossquare.model.OrderDetailPojo;
import com.brileno.royalpossquare.model.Order_DetailsPojo;
import com.brileno.royalpossquare.model.PreModel;
import com.brileno.royalpossquare.model.SendOrderPojo;
import com.brileno.royalpossquare.model.SendSuccessPojo;
import com.brileno.royalpossquare.model.SplitPojo;
import com.brileno.royalpossquare.model.Tax;
import com.brileno.royalpossquare.model.VarPojo;
import com.brileno.royalpossquare.print.KitchenPrintActivity;
import com.brileno.royalpossquare.print.OtherPrintReceipt;
import com.brileno.royalpossquare.print.PrintActivity;
import com.brileno.royalpossquare.print.PrintFormat;
import com.brileno.royalpossquare.print.epson.ShowMsg;
import com.brileno.royalpossquare.tsys.TSYS;
import com.brileno.royalpossquare.universalprinter.Globals;
import com.brileno.royalpossquare.universalprinter.KitchenGlobals;
import com.brileno.royalpossquare.utils.AidlUtil;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.OrderAPI;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the one click listener for all five action buttons, telling them apart by reference in
 * onClick, and as the Epson receive listener for both printer objects, so every finished Epson job
 * of this fragment arrives at onPtrReceive whichever printer sent it.
 */
public class LocalOrderDetailFragment extends Fragment implements View.OnClickListener, ReceiveListener {
    String TAG="LocalOrderDetail";
    View rootView;
    Context context;
    /**
     * Key of the row in DBOrder, set only from the arguments in onCreate. While it is null,
     * onCreateView skips all setup, so no views are bound and no click listeners are attached.
     */
    String orderid;
    RecyclerView rv;
    ItemListAdapter adapter;
    LinearLayout llmain,llsplit,llpart,llpoint,llcharge;
    Button btncancel;

    /**
     * Several of these carry data for printing as well as text: dtvamt and dtvgrand keep the raw
     * amount strings as tags, tvpointtxt keeps the bracketed point count as its tag, and tvpoint
     * and tvpointhint are read back as text by createReceiptData.
     */
    TextView dtvamt,dtvgrand,tvdiscper,tvdiscamt,tvrounding,tvpointtxt,tvpoint,tvpointhint,tvcharge;
    Button btnupload,btninvoice,btnkitchenprint,btnprint;
    /**
     * Copies of order fields made by getData and used by both receipt builders; cash, return_cash
     * and ordertype become empty strings when the order holds null, while the others may stay
     * null.
     */
    String tm,order_no,token,amount,finalprice,cash,return_cash,ordertype,
            ordercomment,payment_mode,customername,customerphone,display_token;
    /**
     * Order detail loaded by getData. It stays null when DBOrder returns nothing, and both receipt
     * builders dereference it without a check, so printing assumes a loaded order.
     */
    Order_DetailsPojo order;
    /**
     * offernm is the offer name shown under the discount label. cashrounding holds the extracted
     * rounding amount only when it parses to a nonzero number and is null otherwise, which is the
     * test createReceiptData uses before printing a rounding line.
     */
    String offernm=null,cashrounding=null;
    LinearLayout lldiscount;
    LinearLayout lltax,llrounding;
    ConnectionDetector connectionDetector;
    PrintFormat pf;
    RoundHelper roundHelper;

    /**
     * Default shared preferences, loaded once in onCreateView and handed to Globals and
     * KitchenGlobals so their deviceType values are set before any print branch reads them.
     */
    private SharedPreferences sharedPrefs = null;
    /**
     * Read when the view is created. kitchenprintermodel is parsed with Integer.parseInt in the
     * single-kitchen-printer Epson path of onClick, so a non-numeric value there throws
     * NumberFormatException out of the click handler.
     */
    String cashprintermodel,cashprintertarget,kitchenprintermodel,kitchenprintertarget;
    /**
     * Running total of part payments built by setPart; it is reset to zero at the start of each
     * call so repeated loads do not add up.
     */
    Double part_amt = 0.0;

    /**
     * The framework recreates fragments through this public no-argument constructor; the order id
     * arrives through the arguments bundle instead.
     */
    public LocalOrderDetailFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            // Missing arguments leave orderid null, which turns the whole view setup in
            // onCreateView into a no-op.
            orderid = getArguments().getString("orderid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView=inflater.inflate(R.layout.localorder_detail, container, false);
        context=getActivity();
        MemoryCache memoryCache=new MemoryCache();
        connectionDetector=new ConnectionDetector(context);
        pf=new PrintFormat(context);
        roundHelper=new RoundHelper(context);
        // Printer settings and preferences are loaded before initview, because initview calls
        // getData and wires up print handlers that read the Globals and KitchenGlobals device
        // types and the printer model and target strings.
        if (orderid!=null)
        {
            cashprintermodel = M.getCashPrinterModel(context);
            cashprintertarget = M.getCashPrinterIP(context);
            kitchenprintermodel=M.getKitchenPrinterModel(context);
            kitchenprintertarget=M.getKitchenPrinterIP(context);

            sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            Globals.loadPreferences(sharedPrefs);
            KitchenGlobals.loadPreferences(sharedPrefs);

            // Connected here because both receipt builders print through AidlUtil.getInstance() in
            // some branches and never connect it themselves.
            AidlUtil.getInstance().connectPrinterService(context);

            AppConst.checkSame(context);
            // For Epson device type 7 the printer objects are created right away with -1 as the
            // kitchen device type, so no separate kitchen object is built; a cash receipt printed
            // later goes through runPrintReceiptSequence, which initializes again anyway.
            if (Globals.deviceType==7)
                initializeObject(-1);
            initview();
        }


        return rootView;
    }

    /**
     * Binds every view, hides the points and service-charge rows until getData decides otherwise,
     * shows the kitchen print button only for type "1" or "3", and calls getData before attaching
     * listeners so a click never sees unloaded fields.
     */
    private void initview() {
        rv=(RecyclerView)rootView.findViewById(R.id.rvitem);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);
        lltax=(LinearLayout)rootView.findViewById(R.id.lltax);

        dtvamt=(TextView)rootView.findViewById(R.id.tvamount);
        dtvgrand=(TextView)rootView.findViewById(R.id.tvgrand);
        tvdiscamt=(TextView)rootView.findViewById(R.id.tvdiscountamt);
        tvdiscper=(TextView)rootView.findViewById(R.id.tvdiscountper);
        tvrounding=(TextView)rootView.findViewById(R.id.tvrounding);
        tvpoint=(TextView)rootView.findViewById(R.id.tvpoint);
        tvpointtxt=(TextView)rootView.findViewById(R.id.tvpointtxt);
        tvpointhint=(TextView)rootView.findViewById(R.id.tvpointhint);
        tvcharge=(TextView)rootView.findViewById(R.id.tvcharge);
        llmain=(LinearLayout)rootView.findViewById(R.id.localorder_detail);
        llsplit=(LinearLayout)rootView.findViewById(R.id.llsplit);
        llpart=(LinearLayout)rootView.findViewById(R.id.llpart);
        lldiscount=(LinearLayout)rootView.findViewById(R.id.lldisc);
        llrounding=(LinearLayout)rootView.findViewById(R.id.llrounding);
        llpoint=(LinearLayout)rootView.findViewById(R.id.llpoint);
        llpoint.setVisibility(View.GONE);
        llcharge=(LinearLayout)rootView.findViewById(R.id.llcharge);
        llcharge.setVisibility(View.GONE);
        btnupload=(Button)rootView.findViewById(R.id.btnupload);
        btnupload.setTypeface(AppConst.font_medium(context));
        btninvoice=(Button)rootView.findViewById(R.id.btninvoice);
        btninvoice.setTypeface(AppConst.font_medium(context));
        btnprint=(Button)rootView.findViewById(R.id.btnprint);
        btnprint.setTypeface(AppConst.font_medium(context));
        btnkitchenprint=rootView.findViewById(R.id.btn_kitchen_printer);
        btnkitchenprint.setTypeface(AppConst.font_medium(context));
        btncancel=rootView.findViewById(R.id.btncancel);
        btncancel.setTypeface(AppConst.font_medium(context));

        if (M.getType(context).equals("1") || M.getType(context).equals("3"))
        {
            btnkitchenprint.setVisibility(View.VISIBLE);
        }
        else
        {
            btnkitchenprint.setVisibility(View.GONE);
        }
        getData();

        btninvoice.setOnClickListener(this);
        btnupload.setOnClickListener(this);
        btnprint.setOnClickListener(this);
        btnkitchenprint.setOnClickListener(this);
        btncancel.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Cancelling rewrites the stored order JSON with order_status "4", the same value getData
        // treats as cancelled when deciding whether to show this button. The button is hidden as
        // soon as the write returns, before its result is checked; a false result shows the
        // order_already_upload text instead of posting a refresh.
        if (view==btncancel)
        {
            DBOrder dbOrder=new DBOrder(context);
            LocalOrderPojo localOrderPojo=dbOrder.getByOrderId(orderid);
            // The row is read without a null check, so it must still exist in DBOrder when the
            // button is tapped.
            String orderdata=localOrderPojo.getOrder();

            try {
                JSONObject jsonObject=new JSONObject(orderdata);
                jsonObject.put("order_status","4");

                Boolean isupdate=dbOrder.updateOrderStatus(""+jsonObject,orderid);
                btncancel.setVisibility(View.GONE);
                if (isupdate)
                {
                    // Subscribers to the "refreshlist" string event reload their order lists; the
                    // same event is posted after an upload reply.
                    EventBus.getDefault().post("refreshlist");
                }else M.showToast(context,getString(R.string.order_already_upload));
            } catch (JSONException e) {
                // A malformed stored order throws before the update, leaving both the database row
                // and the button unchanged.
                e.printStackTrace();
            }
        }
        else if (view==btnkitchenprint)
        {


            // Per-category kitchen printing walks AppConst.kplist and schedules one job per
            // printer whose device type is non-blank and not "0". Jobs run on a Handler bound to
            // the calling thread's looper, each after its own delay, so several printers do not
            // start at once.
            if (M.isKitchenCatPrinter(context)
                    && AppConst.kplist != null && AppConst.kplist.size() > 0) {
                int timeout = 0;
                int i = 0;
                for (final KitchenPrinterPojo kp : AppConst.kplist) {
                    if (kp.getDeviceType() != null && kp.getDeviceType().trim().length() > 0
                            && !kp.getDeviceType().equals("0")) {

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // Epson device type 7: initializeObject gets the printer's port
                                // parsed as an int and is tried a second time if the first attempt
                                // returns false; runPrintReceiptSequenceKitchen then calls
                                // initializeObject once more itself before building and sending
                                // the ticket. A non-numeric type or port throws
                                // NumberFormatException inside the delayed runnable.
                                if (Integer.parseInt(kp.getDeviceType()) == 7) {
                                    if (!initializeObject(Integer.parseInt(kp.getDevicePort()))) {
                                        initializeObject(Integer.parseInt(kp.getDevicePort()));
                                    }
                                    runPrintReceiptSequenceKitchen(kp.getCategoryid(), kp.getId(),
                                            Integer.parseInt(kp.getDeviceType()), Integer.parseInt(kp.getDevicePort()));
                                }else
                                {
                                    // Every other device type builds the ticket in kitchenreciept,
                                    // which picks the output path from the same type value and
                                    // receives this printer's category list and id.
                                    kitchenreciept(kp.getCategoryid(), kp.getId(),Integer.parseInt(kp.getDeviceType()));

                                }

                            }

                        }, timeout);
                    }
                    // The delay grows after every entry, printed or skipped, so index i stays
                    // aligned between kplist and totlist, and totlist needs at least as many
                    // entries as kplist. With totlist values 3 and 5 the first job starts at 0 ms
                    // and the second at 3000 ms; the 5 would only delay a third entry.
                    timeout = timeout + (AppConst.totlist.get(i) * 1000);
                    i++;
                }

            } else {
                // Without per-category printers the single kitchen printer from KitchenGlobals is
                // used with no category filter and no printer id; for type 7, kitchenprintermodel
                // parsed as an int is the value passed to initializeObject as the kitchen device
                // type.
                if (KitchenGlobals.deviceType == 7)
                    runPrintReceiptSequenceKitchen(null, null, KitchenGlobals.deviceType, Integer.parseInt(kitchenprintermodel));

                else
                    kitchenreciept(null, null,KitchenGlobals.deviceType);

            }
        }
        else if (view==btnprint)
        {
            // The customer receipt prints only when M.isCashPrinter holds and Globals.deviceType
            // is not 0. Types "2" and "4" hand the stored order JSON to OtherPrintReceipt, Epson
            // type 7 runs the full initialize-build-send sequence with -1 so no separate kitchen
            // object is created, and every other type goes straight to createReceiptData, which
            // dispatches by device type itself.
            DBOrder dbOrder = new DBOrder(context);
            LocalOrderPojo localOrderPojo=dbOrder.getByOrderId(orderid);
            if (M.isCashPrinter(context) && Globals.deviceType != 0) {

                if (M.getType(context).equals("2")
                        || M.getType(context).equals("4")) {

                    try {
                        JSONObject jsonObject = new JSONObject(localOrderPojo.getOrder());
                        OtherPrintReceipt receipt = new OtherPrintReceipt(context, jsonObject);
                        receipt.createOtherReceiptData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (Globals.deviceType == 7)
                    runPrintReceiptSequence(-1);
                else
                    createReceiptData();


            }
        }
        else if (view==btnupload)
        {
            // Upload asks for confirmation first; the negative button has no listener, so
            // declining just closes the dialog.
            new AlertDialog.Builder(context)
                    .setTitle(R.string.txt_upload_order)
                    .setMessage(getString(R.string.msg_upload_confirmation))
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // The order is read again when the user confirms, so the
                                    // upload sends the JSON stored at that moment, including a
                                    // status written by the cancel button. A missing row sends
                                    // nothing; unparsable JSON sends nothing and is only logged.
                                    DBOrder dbOrder=new DBOrder(context);
                                    LocalOrderPojo orderPojo=dbOrder.getByOrderId(orderid);
                                    if (orderPojo!=null) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(orderPojo.getOrder());
                                            // The row id is passed along because the upload
                                            // callback needs it to mark this row as sent after a
                                            // status 200 reply.
                                            passJsonObjectTakeWay(orderPojo.getId(),jsonObject);

                                        } catch (JSONException e) {
                                            Log.d(TAG, "error:" + e.getMessage());
                                            e.printStackTrace();
                                        }

                                    }


                                }
                            }).create().show();

        }
        else if (view==btninvoice)
        {

            // The stored JSON is handed to InvoiceGenerator together with the mode "share"; a
            // parse error is swallowed without any message.
            DBOrder dbOrder=new DBOrder(context);
            LocalOrderPojo orderPojo=dbOrder.getByOrderId(orderid);

            try {
                JSONObject jsonObject=new JSONObject(orderPojo.getOrder());
                InvoiceGenerator invoiceGenerator=new InvoiceGenerator(jsonObject,"share",context);

            } catch (JSONException e) {
            }

        }
    }


    /**
     * Loads the order through DBOrder.getOrderDetail and fills every summary row. When that
     * returns null nothing below runs, but the hide call at the end still does. Each optional
     * block has its own presence check, so missing data hides or skips the matching row rather
     * than failing the whole load.
     */
    private void getData() {
        llmain.setVisibility(View.VISIBLE);
        M.showLoadingDialog(context);
        DBOrder dbOrder=new DBOrder(context);
        order=dbOrder.getOrderDetail(orderid,context);

        if (order!=null)
        {
            tm=order.getOrder_time();
            order_no=order.getOrder_no();
            token=order.getToken();
            display_token=order.getDisplay_token();
            ordertype=order.getOrder_type();
            ordercomment=order.getOrder_comment();
            payment_mode=order.getPayment_mode();
            amount=order.getAmount();
            finalprice=order.getGrand_total();
            cash=order.getCash();
            return_cash=order.getChange_cash();
            customername=order.getCust_name();
            customerphone=order.getCust_phone();
            if (cash==null)
                cash="";
            if (return_cash==null)
                return_cash="";
            if (ordertype==null)
                ordertype="";

            // The cancel button is offered only for orders whose status is not "4" and whose
            // issend flag is exactly "no"; both getters must return non-null here.
            if (!order.getStatus().equals("4") && order.getIssend().equals("no"))
                btncancel.setVisibility(View.VISIBLE);
            else
                btncancel.setVisibility(View.GONE);

            // The static lists shared with the kitchen-print loop in onClick are created if absent
            // and emptied on every load, so entries from an earlier order do not carry over.
            if (AppConst.totlist == null)
                AppConst.totlist = new ArrayList<>();
            AppConst.totlist.clear();

            if (AppConst.kplist == null)
                AppConst.kplist = new ArrayList<>();
            AppConst.kplist.clear();

            // Amounts are shown with a leading space but stored unpadded as tags, which
            // createReceiptData later reads for the subtotal, the total and the amount due; these
            // tags are set only when the order has detail rows.
            if (order.getOrder_details() != null && order.getOrder_details().size() > 0) {
                adapter = new ItemListAdapter(context, order.getOrder_details());
                rv.setAdapter(adapter);

                dtvgrand.setText(" " + order.getGrand_total());
                dtvgrand.setTag(order.getGrand_total());
                dtvamt.setText(" " + order.getAmount());
                dtvamt.setTag(order.getAmount());

                // Tax rows appear only when the order carries tax data; an empty tax list hides
                // the whole tax block.
                if (order.getTaxes_data() != null && order.getTaxes_data().size() > 0) {
                    lltax.setVisibility(View.VISIBLE);
                    setTaxData(order.getTaxes_data(), order.getAmount());
                }
                else
                    lltax.setVisibility(View.GONE);

            }

            if (order.getSplit_data() != null && order.getSplit_data().size() > 0)
            {
                setSplit(order.getSplit_data());
            }
            // Part payments are shown only for pay mode "-2" with a non-blank part_payment_amt
            // string, which setPart parses as a JSON array.
            if (order.getPay_mode().equals("-2") && order.getPart_payment_amt()!=null
                    && order.getPart_payment_amt().trim().length()>0)
            {
                setPart(order.getPart_payment_amt());
            }

            if (order.getOffer_name() != null && order.getOffer_name().trim().length() > 0) {
                offernm = order.getOffer_name();

            }

            // The discount field holds "0", a blank value or a JSON object, and only its
            // discount_amount is shown. For example {"discount_amount":"5"} with offer name Lunch
            // shows the discount label, a new line and (Lunch) beside the formatted 5; a present
            // but blank discount_amount hides the row.
            try {
                String disc = order.getDiscount();
                String discamt = "";
                if (disc != null && disc.trim().length() > 0 && !disc.equals("0")) {
                    JSONObject jsonObject = new JSONObject(disc);
                    if (jsonObject.has("discount_amount"))
                        discamt = jsonObject.getString("discount_amount");

                    if (discamt != null && discamt.trim().length() > 0) {
                        lldiscount.setVisibility(View.VISIBLE);
                        if (offernm != null && offernm.trim().length() > 0) {
                            tvdiscper.setText(getString(R.string.txt_discount) + "\n" + "(" + offernm + ")");
                        } else
                            tvdiscper.setText(getString(R.string.txt_discount));
                        tvdiscamt.setText(pf.setFormat(discamt));
                    } else
                        lldiscount.setVisibility(View.GONE);
                } else
                    lldiscount.setVisibility(View.GONE);

                if (order.getRounding_json()!=null && order.getRounding_json().trim().length()>0){
                    // extractRoundJSON yields the rounding amount as a string; a zero value is
                    // reset to null so neither the screen nor createReceiptData shows a rounding
                    // line.
                    cashrounding=roundHelper.extractRoundJSON(order.getRounding_json());
                    if (cashrounding!=null && Double.parseDouble(cashrounding)!=0.0){
                        tvrounding.setText(cashrounding);
                        llrounding.setVisibility(View.VISIBLE);
                    }else{
                        cashrounding=null;
                    }
                }else {
                    llrounding.setVisibility(View.GONE);
                    cashrounding=null;
                }

                // redeem_points is a JSON object whose redeem_points, points_per_one_currency and
                // redeem_amount keys are all required. For redeem_points 100 and
                // points_per_one_currency 10 the label reads the redeem text with (100), the hint
                // reads (10, the points label, =1), and the tag keeps (100) for the receipt.
                if (order.getRedeem_points() != null && order.getRedeem_points().trim().length() > 0) {
                    JSONObject jsonObject = new JSONObject(order.getRedeem_points());

                    tvpointtxt.setText(context.getString(R.string.redeem_point)+"("+jsonObject.getString("redeem_points")+")");
                    tvpointtxt.setTag("("+jsonObject.getString("redeem_points")+")");
                    tvpointhint.setText("("+jsonObject.getString("points_per_one_currency")+getString(R.string.txt_points)+"=1)");
                    tvpoint.setText(pf.setFormat(jsonObject.getString("redeem_amount")));
                    llpoint.setVisibility(View.VISIBLE);
                }else
                {
                    llpoint.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                lldiscount.setVisibility(View.GONE);

            }

            // Service charge is shown through pf.setFormat whenever the string is non-blank, even
            // when it is zero.
            if (order.getService_charge()!=null && order.getService_charge().trim().length()>0)
            {
                llcharge.setVisibility(View.VISIBLE);
                tvcharge.setText(pf.setFormat(order.getService_charge()));
            }else
                llcharge.setVisibility(View.GONE);
        }
        M.hideLoadingDialog();
    }

    /**
     * Parses the part-payment array, adds one row per payment with its formatted amount and
     * payment_mode_text, and sums the amounts into part_amt. Only when exactly one payment exists
     * is an amount-due row added, computed as grand total minus that sum: grand total 100 and a
     * single payment of 40 give a due amount of 60.0 before formatting. A JSON error stops
     * quietly, keeping rows already added.
     */
    private void setPart(String split) {
        try {
            JSONArray jsonArray = new JSONArray(split);
            if (jsonArray.length() > 0) {
                llpart.removeAllViews();
                part_amt = 0.0;
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jobj=jsonArray.getJSONObject(i);
                    // A missing amount key throws JSONException, swallowed below; a non-numeric
                    // amount throws NumberFormatException, which this method does not catch.
                    Double amt=Double.parseDouble(jobj.getString("amount"));
                    part_amt+=amt;
                    LayoutInflater inflater = LayoutInflater.from(context);
                    View v = inflater.inflate(R.layout.split_row, null);
                    LinearLayout lls = (LinearLayout) v.findViewById(R.id.lls);
                    TextView tvamt = (TextView) v.findViewById(R.id.tvamt);
                    TextView tvmode = (TextView) v.findViewById(R.id.tvmode);
                    TextView txt=(TextView)v.findViewById(R.id.txt);
                    txt.setText(context.getString(R.string.txt_amount_paid));
                    tvmode.setText(jobj.getString("payment_mode_text"));
                    tvamt.setText(pf.setFormat(jobj.getString("amount")));
                    llpart.addView(lls);
                }
                if (jsonArray.length()==1)
                {
                    Double duesamt=Double.parseDouble(order.getGrand_total())-part_amt;
                    LayoutInflater inflater = LayoutInflater.from(context);
                    View v = inflater.inflate(R.layout.split_row, null);
                    LinearLayout lls = (LinearLayout) v.findViewById(R.id.lls);
                    TextView tvamt = (TextView) v.findViewById(R.id.tvamt);
                    TextView txt=(TextView)v.findViewById(R.id.txt);
                    txt.setText(context.getString(R.string.amount_due));
                    LinearLayout llpt=(LinearLayout)v.findViewById(R.id.llpt);
                    // The payment-type part of the row is hidden because the amount due has no
                    // payment mode.
                    llpt.setVisibility(View.GONE);
                    tvamt.setText(pf.setFormat(""+duesamt));
                    llpart.addView(lls);

                }
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Adds one row per split with the stored amount and payment mode as plain strings, without
     * pf.setFormat; the container is cleared first so a reload does not duplicate rows.
     */
    private void setSplit(ArrayList<SplitPojo> splitPojoArrayList) {
        if (splitPojoArrayList != null && splitPojoArrayList.size() > 0) {
            llsplit.removeAllViews();
            for (SplitPojo splitPojo : splitPojoArrayList) {
                LayoutInflater inflater = LayoutInflater.from(context);
                View v = inflater.inflate(R.layout.split_row, null);
                LinearLayout lls = (LinearLayout) v.findViewById(R.id.lls);
                TextView tvamt = (TextView) v.findViewById(R.id.tvamt);
                TextView tvmode = (TextView) v.findViewById(R.id.tvmode);
                tvamt.setText(splitPojo.getSplit_amount());
                tvmode.setText(splitPojo.getPayment_mode());
                llsplit.addView(lls);
            }
        }

    }

    /**
     * Rebuilds the tax block, skipping any tax whose value is exactly the string "0", so "0.00" is
     * still listed. The counter also counts skipped taxes, so each shown row gets an id equal to
     * its position in the full list, starting at 1. A null tax_per drops the percent suffix;
     * otherwise a tax named VAT at 5 reads VAT(5%).
     */
    void setTaxData(ArrayList<Tax> a, String amt) {

        if (a.size() > 0) {


            lltax.removeAllViews();

            int i = 0;
            for (Tax restaurantPojo : a) {
                i++;
                if (!restaurantPojo.getTax_value().equals("0")) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    View v = inflater.inflate(R.layout.tax_row, null);
                    LinearLayout ll = (LinearLayout) v.findViewById(R.id.ll);
                    ll.setId(i);
                    TextView tvtext = (TextView) v.findViewById(R.id.tvtext);
                    tvtext.setTypeface(AppConst.font_medium(context));
                    tvtext.setTextColor(context.getResources().getColor(R.color.dark_grey));
                    TextView tvvalue = (TextView) v.findViewById(R.id.tvvalue);
                    tvvalue.setTypeface(AppConst.font_medium(context));
                    tvvalue.setTextColor(context.getResources().getColor(R.color.dark_grey));

                    if (restaurantPojo.getTax_per() != null)
                        tvtext.setText(restaurantPojo.getTax_name() + "(" + restaurantPojo.getTax_per() + "%)");
                    else
                        tvtext.setText(restaurantPojo.getTax_name());

                    tvvalue.setText(restaurantPojo.getTax_value());
                    lltax.addView(ll);
                }

            }

        }
    }

    /**
     * Maps the stored order JSON onto the upload request. Keys read with getString are required: a
     * missing one throws, the catch logs it, and no request is sent. Optional keys get defaults: ""
     * for the comments and discounts, null for the
     * order-level offer_id, "0" for bill_amt_discount, unit_id and weight.
     */
    public void passJsonObjectTakeWay(final String id, JSONObject jsonObject) {

        // Every getString or getJSONArray below without a has() guard throws for a missing key,
        // including split_data, taxes and order, which must be present even when they are empty
        // arrays.
        SendOrderPojo sendOrderPojo = new SendOrderPojo();
        try {

            sendOrderPojo.setCash(jsonObject.getString("cash"));
            sendOrderPojo.setCust_address(jsonObject.getString("cust_address"));
            sendOrderPojo.setCust_email(jsonObject.getString("cust_email"));
            sendOrderPojo.setCust_name(jsonObject.getString("cust_name"));
            if (jsonObject.has("tax_no"))
                sendOrderPojo.setCust_tax_id(jsonObject.getString("tax_no"));
            sendOrderPojo.setCust_phone(jsonObject.getString("cust_phone"));
            sendOrderPojo.setGrand_total(jsonObject.getString("grand_total"));
            if (jsonObject.has("order_comment"))
                sendOrderPojo.setOrder_comment(jsonObject.getString("order_comment"));
            else
                sendOrderPojo.setOrder_comment("");
            sendOrderPojo.setOrder_no(jsonObject.getString("order_no"));
            // order_time goes through AppConst.arabicToEng before sending, the only field
            // converted this way.
            sendOrderPojo.setOrder_time(AppConst.arabicToEng(jsonObject.getString("order_time")));
            sendOrderPojo.setOrder_type(jsonObject.getString("order_type"));
            sendOrderPojo.setPay_mode(jsonObject.getString("pay_mode"));
            sendOrderPojo.setRest_unique_id(jsonObject.getString("rest_unique_id"));
            sendOrderPojo.setRestaurant_id(jsonObject.getString("restaurant_id"));
            sendOrderPojo.setReturn_cash(jsonObject.getString("return_cash"));
            sendOrderPojo.setUser_id(jsonObject.getString("user_id"));
            sendOrderPojo.setTotal_amt(jsonObject.getString("total_amt"));
            sendOrderPojo.setToken(jsonObject.getString("token"));
            if (jsonObject.has("display_token"))
                sendOrderPojo.setDisplay_token(jsonObject.getString("display_token"));
            if (jsonObject.has("order_status"))
                sendOrderPojo.setOrder_status(jsonObject.getString("order_status"));
            // is_split must be a JSON boolean when present; it is sent as "yes" or "no", and a
            // missing key counts as "no".
            if (jsonObject.has("is_split") && (Boolean.valueOf(jsonObject.getBoolean("is_split"))))
                sendOrderPojo.setIs_split("yes");
            else sendOrderPojo.setIs_split("no");
            sendOrderPojo.setTotal_split(jsonObject.getString("total_split"));

            // Each split entry needs cust_name, cust_phone, payment_mode and split_amount; txn_id
            // is copied only when present. An empty array leaves split_data unset on the request.
            JSONArray jsonArray = jsonObject.getJSONArray("split_data");
            if (jsonArray != null && jsonArray.length() > 0) {
                List<SplitPojo> splitPojoList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jobj = jsonArray.getJSONObject(i);
                    SplitPojo splitPojo = new SplitPojo();
                    splitPojo.setCust_name(jobj.getString("cust_name"));
                    splitPojo.setCust_phone(jobj.getString("cust_phone"));
                    splitPojo.setPayment_mode(jobj.getString("payment_mode"));
                    splitPojo.setSplit_amount(jobj.getString("split_amount"));
                    if (jobj.has("txn_id"))
                        splitPojo.setTxn_id(jobj.getString("txn_id"));
                    splitPojoList.add(splitPojo);
                }
                sendOrderPojo.setSplit_data(splitPojoList);
            }
            if (jsonObject.has("discount")) {
                sendOrderPojo.setDiscount(jsonObject.getString("discount"));
            } else
                sendOrderPojo.setDiscount("");

            if (jsonObject.has("offer_id")) {
                sendOrderPojo.setOffer_id(jsonObject.getString("offer_id"));
            } else
                sendOrderPojo.setOffer_id(null);

            if (jsonObject.has("bill_amt_discount"))
                sendOrderPojo.setBill_amt_discount(jsonObject.getString("bill_amt_discount"));
            else
                sendOrderPojo.setBill_amt_discount("0");
            // Order-level taxes are copied unformatted, while preference amounts and per-item tax
            // values below go through pf.setFormat first.
            JSONArray taxArray = jsonObject.getJSONArray("taxes");
            JSONArray jsonOrderArray = jsonObject.getJSONArray("order");
            if (taxArray != null && taxArray.length() > 0) {
                List<Tax> taxList = new ArrayList<>();
                for (int i = 0; i < taxArray.length(); i++) {
                    JSONObject tobj = taxArray.getJSONObject(i);
                    Tax tax = new Tax();
                    tax.setTax_name(tobj.getString("tax_name"));
                    tax.setTax_per(tobj.getString("tax_per"));
                    tax.setTax_value(tobj.getString("tax_value"));
                    taxList.add(tax);
                }
                sendOrderPojo.setTaxes(taxList);
            }

            if (jsonOrderArray != null && jsonOrderArray.length() > 0) {
                List<Order> orders = new ArrayList<>();
                for (int i = 0; i < jsonOrderArray.length(); i++) {
                    JSONObject jobj = jsonOrderArray.getJSONObject(i);
                    Order order = new Order();
                    if (jobj.has("dish_comment"))
                        order.setDish_comment(jobj.getString("dish_comment"));
                    else order.setDish_comment("");
                    order.setDishid(jobj.getString("dishid"));
                    order.setPreferencesid(jobj.getString("preferencesid"));
                    // pre_array is optional; each element needs id, name, amount and amount_wt,
                    // and an empty array leaves preferences unset on that item.
                    if (jobj.has("pre_array")) {
                        JSONArray preferencearray = jobj.getJSONArray("pre_array");
                        if (preferencearray != null && preferencearray.length() > 0) {
                            List<VarPojo> varPojos = new ArrayList<>();
                            for (int j = 0; j < preferencearray.length(); j++) {
                                JSONObject o = preferencearray.getJSONObject(j);
                                VarPojo varPojo = new VarPojo();
                                varPojo.setId(o.getString("id"));
                                varPojo.setName(o.getString("name"));
                                varPojo.setAmount(pf.setFormat(o.getString("amount")));
                                varPojo.setAmount_wt(pf.setFormat(o.getString("amount_wt")));
                                varPojos.add(varPojo);
                            }
                            order.setPreferences_data(varPojos);
                        }
                    }
                    order.setPrice(jobj.getString("price"));

                    if (jobj.has("priceperdish"))
                        order.setPrice_per_dish(jobj.getString("priceperdish"));
                    if (jobj.has("priceperdish_wt"))
                        order.setPrice_per_dish_without_tax(jobj.getString("priceperdish_wt"));
                    if (jobj.has("price_wt"))
                        order.setPrice_without_tax(jobj.getString("price_wt"));

                    order.setQuantity(jobj.getString("quantity"));
                    if (jobj.has("unit_id"))
                        order.setUnit_id(jobj.getString("unit_id"));
                    else order.setUnit_id("0");
                    if (jobj.has("weight"))
                        order.setWeight(jobj.getString("weight"));
                    else order.setWeight("0");

                    if (jobj.has("taxes_data")) {
                        JSONArray orderTaxarray = jobj.getJSONArray("taxes_data");
                        if (orderTaxarray != null && orderTaxarray.length() > 0) {
                            List<com.brileno.royalpossquare.model.Tax> taxlist = new ArrayList<>();
                            for (int k = 0; k < orderTaxarray.length(); k++) {
                                JSONObject t = orderTaxarray.getJSONObject(k);
                                com.brileno.royalpossquare.model.Tax tax = new com.brileno.royalpossquare.model.Tax();
                                tax.setTax_name(t.getString("tax_name"));
                                tax.setTax_per(t.getString("tax_per"));
                                tax.setTax_value(pf.setFormat(t.getString("tax_value")));
                                tax.setTax_id(t.getString("tax_id"));
                                taxlist.add(tax);
                            }
                            order.setTaxes_data(taxlist);
                        }
                    }
                    if (jobj.has("offer_id"))
                        order.setOffer_id(jobj.getString("offer_id"));
                    else
                        order.setOffer_id("");

                    if (jobj.has("discount"))
                        order.setDiscount(jobj.getString("discount"));
                    else
                        order.setDiscount("");

                    orders.add(order);
                }
                sendOrderPojo.setOrder(orders);

                // These optional order-level fields and the platform type are set only inside the
                // non-empty order branch, so an order array with no items sends none of them.
                if (jsonObject.has("part_payment_flag"))
                {
                    sendOrderPojo.setPart_payment_flag(jsonObject.getString("part_payment_flag"));
                }
                if (jsonObject.has("part_payment_amt"))
                {
                    sendOrderPojo.setPart_payment_amt(jsonObject.getString("part_payment_amt"));
                }
                if (jsonObject.has("rounding_json"))
                {
                    sendOrderPojo.setRounding_json(jsonObject.getString("rounding_json"));
                }
                if (jsonObject.has("redeem_points"))
                {
                    sendOrderPojo.setRedeem_points(jsonObject.getString("redeem_points"));
                }
                if (jsonObject.has("service_charge"))
                {
                    sendOrderPojo.setService_charge(jsonObject.getString("service_charge"));
                }
                if (jsonObject.has("order_timestamp"))
                {
                    sendOrderPojo.setOrder_timestamp(jsonObject.getString("order_timestamp"));
                }
                if (jsonObject.has("txn_id"))
                {
                    sendOrderPojo.setTxn_id(jsonObject.getString("txn_id"));
                }
                sendOrderPojo.setPlatform_type(AppConst.getPlatform(context));
            }


        } catch (JSONException e) {
            Log.d(TAG, "error:" + e.getMessage());
            e.printStackTrace();
            return;
        }

        // Without a connection only a toast is shown. Otherwise the request is queued
        // asynchronously and the callback branches on the status inside the body: 200 marks the
        // local row sent with updateStatus(id) and posts refreshlist, 418 shows upload_fail and
        // changes nothing, and any other status shows the success text and posts refreshlist
        // without marking the row.
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            Call<SendSuccessPojo> call = APIServiceHeader.createService(context, OrderAPI.class).sendOrder(sendOrderPojo);
            call.enqueue(new Callback<SendSuccessPojo>() {
                @Override
                public void onResponse(Call<SendSuccessPojo> call, Response<SendSuccessPojo> response) {
                    if (response.isSuccessful()) {
                        SendSuccessPojo sendSuccessPojo = response.body();
                        if (sendSuccessPojo != null) {
                            if (sendSuccessPojo.getStatus() == 200) {
                                M.showToast(context, getString(R.string.upload_success_msg));
                                DBOrder dbOrder=new DBOrder(context);
                                dbOrder.updateStatus(id);
                                EventBus.getDefault().post("refreshlist");
                            } else if (sendSuccessPojo.getStatus() == 418) {
                                Toast.makeText(context, R.string.upload_fail, Toast.LENGTH_SHORT).show();
                            } else {
                                M.showToast(context, getString(R.string.upload_success_msg));
                                EventBus.getDefault().post("refreshlist");
                            }
                        }
                    } else {
                        // A non-2xx HTTP reply is only logged, leaving the row unsent; a
                        // successful reply with an empty body likewise shows nothing.
                        int sc = response.code();
                        ResponseBody errorResponse = response.errorBody();

                        Log.d(TAG, "error:" + sc + " " + errorResponse);

                    }
                    // The loading dialog is closed on every onResponse path, including a null
                    // body, and in onFailure.
                    M.hideLoadingDialog();

                }

                @Override
                public void onFailure(Call<SendSuccessPojo> call, Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        }else {
            M.showToast(context,getString(R.string.no_internet_error));
        }

    }

    /**
     * Builds the customer receipt in one pass. Below device type 5 it writes markup tokens such as
     * $al_center$ and $big$ into a string for PrintActivity; type 5 sends plain text to AidlUtil;
     * type 7 adds commands to mPrinter, flushing the string into it before each text-size change
     * so output keeps its order. It reads fields, the order object and view tags set by getData,
     * and returns false when type 7 has no mPrinter or any exception occurs.
     */
    private boolean createReceiptData() {
        StringBuilder textData = new StringBuilder();
        Log.d("here----", "" + M.getlogo(context));
        // The logo file is looked up under AppConst.folder_dir and printed only when the logo
        // print option is on and the file exists.
        File img = new File(AppConst.folder_dir + "logo.png");
        try {

            if (Globals.deviceType < 5) {

                textData.append("$codepage3$");
                textData.append("$al_center$$al_center$");
                textData.append("$bighw$ $al_center$");
                // Below type 5 the brand is printed double-height on normal paper and bold
                // double-size otherwise, using the printer markup tokens.
                if (M.getPapersize(context) == PrintFormat.normalsize) {

                    textData.append("$bigh$ $al_center$");
                    textData.append(pf.padLine2(M.getBrandName(context), "") + " $big$" + " \n\n");
                } else {
                    textData.append("$bold$$bigl$ $al_center$");
                    textData.append(pf.padLine2(M.getBrandName(context), "") + " $big$" + " $unbold$" + "\n\n");
                }
            } else if (Globals.deviceType == 7) {
                // Returning false here makes runPrintReceiptSequence run finalizeObject; nothing
                // has been queued yet.
                if (mPrinter == null) {

                    return false;
                }


                mPrinter.addTextAlign(Printer.ALIGN_CENTER);


                if (M.getCustomPrint(M.key_logo, context)) {
                    if (img.exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(img.getAbsolutePath());
                        // The logo is queued at its full decoded width and height as a one-colour
                        // dithered image, ahead of the brand name.
                        mPrinter.addImage(bitmap, 0, 0,
                                bitmap.getWidth(),
                                bitmap.getHeight(),
                                com.epson.epos2.printer.Printer.COLOR_1,
                                com.epson.epos2.printer.Printer.MODE_MONO,
                                com.epson.epos2.printer.Printer.HALFTONE_DITHER,
                                com.epson.epos2.printer.Printer.PARAM_DEFAULT,
                                com.epson.epos2.printer.Printer.COMPRESS_AUTO);

                    }
                }
                // Brand name at double width and height, then back to normal size with one blank
                // line.
                mPrinter.addTextSize(2, 2);
                mPrinter.addText(pf.padLine2(M.getBrandName(context), ""));
                mPrinter.addTextSize(1, 1);
                mPrinter.addFeedLine(1);
            } else if (Globals.deviceType == 6) {
                if (M.getCustomPrint(M.key_logo, context)) {
                    if (img.exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(img.getAbsolutePath());
                    }
                }
                textData.append(pf.padLine2(M.getBrandName(context), "") + "\n\n");
            } else {
                // Remaining device types print the logo through AidlUtil straight away, ahead of
                // the text, which is sent only at the end.
                if (M.getCustomPrint(M.key_logo, context)) {
                    if (img.exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(img.getAbsolutePath());
                        AidlUtil.getInstance().printBitmap(bitmap);
                    }
                }

                textData.append(pf.padLine2(M.getBrandName(context), "") + "\n\n");
            }


            // The shop name depends on the location option; address and phone lines always print,
            // and the tax number only when M.getGST is non-blank.
            if (M.getCustomPrint(M.key_location, context))
                textData.append(pf.padLine2(M.getRestName(context), "") + "\n");
            textData.append(pf.padLine2(M.getRestAddress(context), "") + "\n");
            textData.append(pf.padLine2(getString(R.string.txt_phone) + ": " + M.getRestPhoneNumber(context), "") + "\n");
            if (M.getGST(context) != null && M.getGST(context).trim().length() > 0) {
                textData.append(pf.padLine2(getString(R.string.txt_tax) + " # " + M.getGST(context), "") + "\n");
            }
            textData.append(pf.divider() + "\n");

            String orderby = getString(R.string.txt_order_by);
            if (M.getType(context).equals("2") || M.getType(context).equals("4")) {
                orderby = getString(R.string.txt_salesman);
            }
            // Without the order-by option only the time is printed. On normal paper the staff name
            // and time share one line, left and right; other paper sizes put them on two lines.
            if (!M.getCustomPrint(M.key_order_by, context)) {
                textData.append(pf.padLine2(tm, "") + "\n");
            } else if (M.getPapersize(context) == PrintFormat.normalsize) {
                textData.append(pf.padLine2(orderby + " : " + M.getWaitername(context), tm) + "\n");

            } else {
                textData.append(pf.padLine2(orderby + " : " + M.getWaitername(context), "") + "\n");
                textData.append(pf.padLine2(tm, "") + "\n");
            }
            if (M.getCustomPrint(M.key_payment_type, context)) {
                if (payment_mode != null && payment_mode.trim().length() > 0) {
                    textData.append(pf.padLine2(context.getString(R.string.payment_by) + " : " + payment_mode, "") + "\n");
                }

            }
            // The display token replaces the normal token whenever it is allowed and non-blank,
            // even with the token option off: token 45 and an allowed display token A12 print A12,
            // and with neither set no token block or extra divider appears.
            String tk = "";
            if (M.getCustomPrint(M.key_token, context))
                tk = token;
            if (M.isAllowDT(context) && display_token != null && display_token.trim().length() > 0)
                tk = display_token;
            if (tk != null && tk.trim().length() > 0) {

                if (Globals.deviceType < 5) {
                    textData.append("$bigw$ $al_center$");
                    textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + tk, "") + " $big$" + "\n");
                } else if (Globals.deviceType == 7) {

                    // The pending text is written to the Epson buffer before switching to double
                    // size, otherwise the token would print ahead of the header lines still in the
                    // string.
                    mPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                    mPrinter.addTextSize(2, 2);
                    mPrinter.addText(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + tk, "") + "\n");
                    mPrinter.addTextSize(1, 1);
                    mPrinter.addFeedLine(1);

                } else {
                    textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + tk, "") + "\n");
                }
                textData.append(pf.divider() + "\n");
            }
            // With a table name the invoice line shows the table on the right; otherwise the order
            // type goes there only when its option is on.
            if (order.getTable_name() != null && order.getTable_name().trim().length() > 0) {
                textData.append(pf.padLine2(getString(R.string.invoice_no) + " # " + order_no, getString(R.string.table).toUpperCase() + " #" + order.getTable_name()) + "\n");
            } else {
                if (M.getCustomPrint(M.key_order_type, context))
                    textData.append(pf.padLine2(getString(R.string.invoice_no) + " # " + order_no, "" + ordertype) + "\n");
                else
                    textData.append(pf.padLine2(getString(R.string.invoice_no) + " # " + order_no, "") + "\n");
            }

            textData.append(pf.divider() + "\n");

            if (customername != null && customername.length() > 0) {

                textData.append(pf.padLine2(getString(R.string.txt_customer_name) + " " + customername, "") + "\n");
                textData.append(pf.divider() + "\n");
            }
            if (M.getCustomPrint(M.key_order_note, context)) {
                if (ordercomment != null && ordercomment.trim().length() > 0) {
                    textData.append(pf.padLine2(ordercomment, "") + "\n");
                    textData.append(pf.divider() + "\n");
                }
            }

            // The transaction id prints only when its option is on and it is non-blank. A JSON
            // value of type "tsys" is replaced by the text TSYS.printTSYS returns and appended as
            // is; other JSON is appended raw, and a non-JSON id goes on its own padded line.
            if (M.getCustomPrint(M.key_transid, context)) {
                if (order.getTxn_id() != null && order.getTxn_id().trim().length() > 0) {
                    String txn_id = order.getTxn_id();
                    try {
                        JSONObject jsonObject = new JSONObject(txn_id);

                        if (jsonObject.has("type") && jsonObject.getString("type").equals("tsys")) {
                            TSYS tsys = new TSYS(context);
                            txn_id = tsys.printTSYS(jsonObject);


                        }
                        textData.append(txn_id);
                    } catch (JSONException e) {
                        textData.append(pf.padLine2(txn_id, "") + "\n");
                    }


                    textData.append(pf.divider() + "\n");
                }
            }
            // Normal paper gets four column headers including rate; the narrower layout leaves the
            // rate header blank, while item lines still pass the unit price.
            if (M.getPapersize(context) == PrintFormat.normalsize)
                textData.append(pf.padLine1(getString(R.string.item), getString(R.string.txt_qty), getString(R.string.txt_rate), getString(R.string.txt_amount)) + "\n");
            else
                textData.append(pf.padLine1(getString(R.string.item), getString(R.string.txt_qty), "", "" + getString(R.string.txt_amount)) + "\n");
            textData.append(pf.divider() + "\n");
            // i counts item lines and totalqty sums quantities with Integer.parseInt, so
            // quantities must be whole numbers; a value like 1.5 throws and the receipt returns
            // false. Two lines with quantities 2 and 3 give i = 2 and totalqty = 5.
            int totalqty = 0;
            int i = 0;

            for (int x = 0; x < order.getOrder_details().size(); x++) {
                i++;
                String qty = order.getOrder_details().get(x).getQuantity();
                totalqty = Integer.parseInt(qty) + totalqty;
                String itemname = order.getOrder_details().get(x).getDishname();
                String price = order.getOrder_details().get(x).getPrice();
                String unitprice = order.getOrder_details().get(x).getPriceperdish();

                // With the price-without-tax option, the line price and unit price switch only
                // when both tax-free values exist, so a line never mixes taxed and untaxed
                // figures.
                if (M.isPriceWT(context)) {
                    if (order.getOrder_details().get(x).getPrice_without_tax() != null
                            && order.getOrder_details().get(x).getPrice_per_dish_without_tax() != null) {
                        price = order.getOrder_details().get(x).getPrice_without_tax();
                        unitprice = order.getOrder_details().get(x).getPrice_per_dish_without_tax();
                    }
                }

                // A positive weight is appended with its unit display name, so weight 1.5 with
                // display name kg prints Rice 1.5kg; blank or zero weights add nothing.
                String weight = "";
                if (order.getOrder_details().get(x).getWeight() != null && order.getOrder_details().get(x).getWeight().trim().length() > 0
                        && Double.parseDouble(order.getOrder_details().get(x).getWeight()) > 0) {
                    weight = order.getOrder_details().get(x).getWeight() + order.getOrder_details().get(x).getDisplay_name();
                }
                textData.append(pf.padLine1(itemname + " " + weight, "" + qty, pf.setFormat("" + unitprice), pf.setFormat("" + price)) + "\n");

                // Preferences from getPreferences_json take priority and the older getPre list
                // prints only when there are none; with the price-without-tax option the
                // preference amount also switches to its tax-free value.
                if (order.getOrder_details().get(x).getPreferences_json() != null && order.getOrder_details().get(x).getPreferences_json().size() > 0) {

                    for (VarPojo varPojo : order.getOrder_details().get(x).getPreferences_json()) {
                        String s = varPojo.getName() + "-" + pf.setFormat(varPojo.getAmount());
                        if (M.isPriceWT(context))
                            s = varPojo.getName() + "-" + pf.setFormat(varPojo.getAmount_wt());
                        textData.append(pf.padLine2("    " + s, "   ") + "\n");
                    }
                } else if (order.getOrder_details().get(x).getPre() != null && order.getOrder_details().get(x).getPre().size() > 0) {

                    for (PreModel preModel : order.getOrder_details().get(x).getPre()) {
                        String s = preModel.getPrenm() + "-" + preModel.getPreprice();
                        textData.append(pf.padLine2("    " + s, "    ") + "\n");
                    }
                }
                if (M.getCustomPrint(M.key_hsn_no, context)) {
                    if (order.getOrder_details().get(x).getHsn_no() != null && order.getOrder_details().get(x).getHsn_no().trim().length() > 0) {
                        textData.append(pf.padLine1(context.getString(R.string.txt_hsn) + order.getOrder_details().get(x).getHsn_no(), "", "", " ") + "\n");
                    }
                }

                // Combo contents are listed only when the combo flag is the string "true" and the
                // list is non-empty; getCombo_flag must not return null.
                if (order.getOrder_details().get(x).getCombo_flag().equals("true")
                        && order.getOrder_details().get(x).getCombo_item() != null &&
                        order.getOrder_details().get(x).getCombo_item().size() > 0) {

                    for (ComboModel comboModel : order.getOrder_details().get(x).getCombo_item()) {
                        String item_name = comboModel.getItem_name();
                        textData.append(pf.padLine1(item_name, "", "", " ") + "\n");
                    }
                }
                // A per-line discount prints only when it parses above zero; a non-numeric value
                // throws and the receipt returns false.
                String disc = order.getOrder_details().get(x).getDiscount();
                if (disc != null && disc.trim().length() > 0) {

                    if (Double.parseDouble(disc) > 0) {
                        textData.append(pf.padLine1("    ", " ", " ", getString(R.string.txt_discount) + " " + pf.setFormat(disc)) + "\n");
                    }
                }


            }

            textData.append(pf.divider() + "\n");
            textData.append(pf.padLine2(getString(R.string.txt_items) + ":" + i, getString(R.string.txt_qty) + ":" + totalqty) + "\n");
            textData.append(pf.divider() + "\n");
            // The subtotal comes from the dtvamt tag set by getData, not from the order object.
            textData.append(pf.padLine2(getString(R.string.txt_subtotal), dtvamt.getTag().toString()) + "\n");


            // Unlike getData, this reads discount_amount without a has() check, so a discount
            // object lacking that key ends the receipt with false through the JSON catch.
            if (order.getDiscount() != null && order.getDiscount().trim().length() > 0) {
                if (!order.getDiscount().equals("0")) {
                    Log.d(TAG, "disc:" + order.getDiscount());
                    JSONObject jsonObject = new JSONObject(order.getDiscount());
                    textData.append(pf.padLine2(getString(R.string.txt_discount), pf.setFormat("" + jsonObject.getString("discount_amount"))) + "\n");
                }
            }
            // The redeemed-points line reuses the label tag, amount text and hint text getData
            // placed on the views; below type 5 the hint is wrapped in $small$ and $big$ markup.
            if (order.getRedeem_points() != null && order.getRedeem_points().trim().length() > 0) {
                textData.append(pf.padLine2(getString(R.string.redeem_point)+tvpointtxt.getTag().toString(), pf.setFormat(tvpoint.getText().toString())) + "\n");
                if (Globals.deviceType < 5)
                    textData.append("$small$"+pf.padLine2(tvpointhint.getText().toString(), "  ")+"$big$" + "\n");
                else textData.append(pf.padLine2(tvpointhint.getText().toString(), "  ") + "\n");
            }
            if (order.getTaxes_data() != null && order.getTaxes_data().size() > 0) {
                for (Tax tax : order.getTaxes_data()) {
                    // Each tax prints as name @percent% with its formatted value; zero-value taxes
                    // are included here, unlike in the on-screen tax block.
                    textData.append(pf.padLine2(tax.getTax_name() + " @" + tax.getTax_per() + "%", pf.setFormat(tax.getTax_value())) + "\n");
                }
            }
            if (order.getService_charge()!=null && order.getService_charge().trim().length()>0)
            {
                textData.append(pf.padLine2(context.getString(R.string.service_charge), pf.setFormat(order.getService_charge())) + "\n");
            }
            if (cashrounding!=null && Double.parseDouble(cashrounding)!=0.0){
                textData.append(pf.padLine2(getString(R.string.cash_rounding), pf.setFormat("" + cashrounding)) + "\n");
            }

            // The tip is a JSON string and only its tip_amount key is printed; a non-JSON tip ends
            // the receipt with false.
            if (order.getTip() != null && !order.getTip().isEmpty()) {
                JSONObject jsonObject = new JSONObject(order.getTip());
                if (jsonObject.has("tip_amount")) {
                    textData.append(pf.padLine2(context.getString(R.string.txt_tip), pf.setFormat(jsonObject.getString("tip_amount"))) + "\n");
                }
            }


            // The grand total comes from the dtvgrand tag and prints large in each branch; for
            // Epson the pending text is again flushed before resizing.
            if (Globals.deviceType < 5) {
                textData.append("$bighw$" + pf.padLine3(getString(R.string.txt_total), pf.setFormat(dtvgrand.getTag().toString())) + "$big$" + "\n");
            } else if (Globals.deviceType == 7) {

                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());
                mPrinter.addTextSize(2, 2);
                mPrinter.addText(pf.padLine3(getString(R.string.txt_total), pf.setFormat(dtvgrand.getTag().toString())));
                mPrinter.addTextSize(1, 1);
                mPrinter.addFeedLine(1);

            } else {
                textData.append(pf.padLine3(getString(R.string.txt_total), pf.setFormat(dtvgrand.getTag().toString())) + "\n");
            }

            if (order.getSplit_data() != null && order.getSplit_data().size() > 0) {
                for (SplitPojo splitPojo : order.getSplit_data()) {
                    textData.append(pf.padLine2(getString(R.string.txt_amount_paid), pf.setFormat(splitPojo.getSplit_amount())) + "\n");
                    textData.append(pf.padLine2(getString(R.string.payment_type), splitPojo.getPayment_mode()) + "\n");
                }
            }

            // Part payments mirror setPart: one amount and payment-type pair per entry, plus an
            // amount due when there is exactly one. A total of 100 with one payment of 40 prints a
            // due line of 60.0, formatted.
            if (order.getPay_mode().equals("-2") && order.getPart_payment_amt()!=null
                    && order.getPart_payment_amt().trim().length()>0)
            {
                JSONArray jsonArray=new JSONArray(order.getPart_payment_amt());
                for (int k=0;k<jsonArray.length();k++)
                {
                    JSONObject jobj=jsonArray.getJSONObject(k);
                    textData.append(pf.padLine2(context.getString(R.string.txt_amount_paid),pf.setFormat(jobj.getString("amount")))+"\n");
                    textData.append(pf.padLine2(context.getString(R.string.payment_type),jobj.getString("payment_mode_text"))+"\n");
                }
                if (jsonArray.length()==1)
                {
                    JSONObject jobj=jsonArray.getJSONObject(0);
                    Double amtdue=Double.parseDouble(dtvgrand.getTag().toString())-Double.parseDouble(jobj.getString("amount"));
                    textData.append(pf.padLine2(context.getString(R.string.amount_due),pf.setFormat(""+amtdue))+"\n");
                }

            }
            // Cash tendered and change print only when return_cash is a non-blank, nonzero number;
            // getData has already turned a null cash into an empty string.
            if (return_cash != null && return_cash.trim().length() > 0 && Double.parseDouble(return_cash) != 0.0) {
                textData.append("\n");

                textData.append(pf.padLine2(getString(R.string.txt_cash), pf.setFormat(cash)) + "\n");
                textData.append(pf.padLine2(getString(R.string.txt_change), pf.setFormat(return_cash)) + "\n");
            }

            textData.append(pf.divider() + "\n");

            // An empty M.getreceipt_footer value falls back to the thank-you and visit-again
            // texts; the powered-by line is always last.
            if (M.getreceipt_footer(context).length() == 0)
                textData.append(pf.padLine2(getString(R.string.txt_thanku) + "\n" + getString(R.string.txt_visitagain), "") + "\n");
            else
                textData.append(pf.padLine2(M.getreceipt_footer(context), "") + "\n");
            textData.append(getString(R.string.txt_powered_by) + " " + M.getfooterphone(context));
            Log.d(TAG, "customer----");
            Log.d(TAG, "" + textData);

            // Dispatch by device type: below 5 the markup plus feed and cut tokens goes to
            // PrintActivity with internal set to "1"; type 5 prints through AidlUtil, cuts, opens
            // the drawer and sends the payment mode and total to lcdmessage; type 7 only queues
            // the rest and a feed-cut, leaving connect and send to printData.
            if (Globals.deviceType < 5) {
                textData.append("\n\n" + "$intro$$intro$$intro$$intro$$cutt$$intro$");
                Intent sendIntent = new Intent(getActivity(), PrintActivity.class);
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, textData.toString());
                sendIntent.putExtra("internal", "1");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);

            } else if (Globals.deviceType == 5) {

                textData.append("\n" + "\n" + "\n");
                AidlUtil.getInstance().printText(textData.toString(), PrintFormat.sunmi_font, true, false);
                AidlUtil.getInstance().cuttpaper();

                AidlUtil.getInstance().openDrawer();
                AidlUtil.getInstance().lcdmessage("" + payment_mode, "Total : " + dtvgrand.getTag().toString());
            } else if (Globals.deviceType == 6) {
                textData.append("\n" + "\n" + "\n" + "\n");
            } else if (Globals.deviceType == 7) {
                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());
                mPrinter.addFeedLine(2);
                mPrinter.addCut(Printer.CUT_FEED);
            }
        } catch (JSONException e) {
            // A JSON error while reading the discount, tip or part payments is logged and the
            // method returns false, as any other exception does.
            Log.d(TAG, "error json:" + e.getMessage());
            return false;
        } catch (Exception e) {
            Log.d(TAG, "error:" + e.getMessage());
            return false;
        }

        return true;
    }


    /**
     * Builds a kitchen ticket for one printer, optionally filtered to a comma-separated category
     * list, and alongside it a JSON record with the same header and item data, saved through DBKP
     * under order_no and tm. printtype selects the same output formats as the customer receipt. It
     * returns false when type 7 has no kitchenPrinter or on any exception, and true otherwise,
     * even when no item matched the filter.
     */
    private boolean kitchenreciept(String categoryid, String categoryPrinterId, int printtype) {
        StringBuilder textData = new StringBuilder();
        if (printtype < 5) {
            textData.append("$al_center$$al_center$");
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike the customer receipt, the plain token is used with no option check; the
            // display token still wins when allowed and non-blank.
            String tk = token;
            if (M.isAllowDT(context) && display_token != null && display_token.trim().length() > 0)
                tk = display_token;
            if (printtype < 5) {
                textData.append("$bigw$ $al_center$");
                textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + tk, "") + " $big$" + "\n");
            } else if (printtype == 7) {
                // Returning false here makes runPrintReceiptSequenceKitchen call
                // kitchenfinalizeObject.
                if (kitchenPrinter == null) {

                    return false;
                }

                kitchenPrinter.addTextAlign(Printer.ALIGN_CENTER);
                kitchenPrinter.addFeedLine(1);
                kitchenPrinter.addTextSize(2, 2);

                kitchenPrinter.addText(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + tk, ""));
                kitchenPrinter.addTextSize(1, 1);
                kitchenPrinter.addFeedLine(1);
            } else {
                textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + tk, "") + "\n");
            }

            textData.append(pf.padLine2(M.getRestName(context), "") + "\n");
            // Each header value printed is also put into the JSON record, the token and invoice
            // number together with their labels.
            jsonObject.put("restname", M.getRestName(context));

            textData.append(pf.divider() + "\n");
            textData.append(pf.padLine2(getString(R.string.invoice_no) + " # " + order_no, "") + "\n");

            textData.append(pf.divider() + "\n");
            String orderby = getString(R.string.txt_order_by);
            if (M.getType(context).equals("2") || M.getType(context).equals("4"))
                orderby = getString(R.string.txt_salesman);
            if (M.getPapersize(context) == PrintFormat.normalsize)
                textData.append(pf.padLine2(orderby + " : " + M.getWaitername(context), tm) + "\n");
            else {
                textData.append(pf.padLine2(orderby + " : " + M.getWaitername(context), "") + "\n");
                textData.append(pf.padLine2(tm, "") + "\n");
            }
            jsonObject.put("orderby", M.getWaitername(context));
            jsonObject.put("time", tm);

            textData.append(pf.padLine2("", ordertype) + "\n");

            jsonObject.put("token", getString(R.string.txt_token) + " # " + tk);
            jsonObject.put("order_no", getString(R.string.invoice_no) + " # " + order_no);
            jsonObject.put("ordertype", "" + ordertype);
            textData.append(pf.divider() + "\n");
            // Customer name and phone are joined by a tab, each only when its option is on and the
            // value is non-empty; with only the phone enabled the value starts with a tab. The
            // record below keeps both raw values regardless of the options.
            String cn = "";
            if (M.getCustomPrint(M.key_kot_custnm, context)) {
                if (customername != null && customername.length() > 0)
                    cn = customername;
            }
            if (M.getCustomPrint(M.key_kot_custph, context)) {
                if (customerphone != null && customerphone.length() > 0)
                    cn = cn + "\t" + customerphone;
            }

            if (cn != null && cn.trim().length() > 0) {
                textData.append(pf.padLine2(getString(R.string.customer) + "\t" + cn, "") + " \n");
                textData.append(pf.divider() + "\n");
            }
            jsonObject.put("custph", customerphone);
            jsonObject.put("custnm", customername);

            // The order comment prints with its label and goes into the record only when it is
            // non-empty.
            if (ordercomment != null && ordercomment.length() > 0) {
                textData.append(pf.padLine2(getString(R.string.order_cmt) + " \t" + ordercomment, "") + "\n");
                jsonObject.put("ordercmt", getString(R.string.order_cmt) + " \t" + ordercomment);
                textData.append(pf.divider() + "\n");
            }

            JSONArray jsonArray = new JSONArray();

            for (int x = 0; x < order.getOrder_details().size(); x++) {
                JSONObject jsonObject1 = new JSONObject();
                Boolean isitemincat = false;

                // an empty category list means every item goes to this printer
                if (categoryid != null && categoryid.trim().length() > 0) {

                    // Category ids are split on commas with surrounding whitespace dropped, so "3,
                    // 7" matches cuisine ids "3" and "7" exactly; a line whose cuisine id is not
                    // listed is left off both the ticket and the record.
                    List<String> ids = Arrays.asList(categoryid.split("\\s*,\\s*"));
                    if (ids.contains(order.getOrder_details().get(x).getCusineid()))

                        isitemincat = true;
                    else isitemincat = false;
                } else {
                    isitemincat = true;

                }

                if (isitemincat) {

                    String qty = order.getOrder_details().get(x).getQuantity();
                    String itemname = order.getOrder_details().get(x).getDishname();

                    String weight = "";
                    if (order.getOrder_details().get(x).getWeight() != null && order.getOrder_details().get(x).getWeight().trim().length() > 0
                            && Double.parseDouble(order.getOrder_details().get(x).getWeight()) > 0) {
                        // Kitchen tickets prefix the weight with X, so a line reads like 1 X Rice
                        // X2kg for weight 2 and display name kg.
                        weight = "X" + order.getOrder_details().get(x).getWeight() + order.getOrder_details().get(x).getDisplay_name();
                    }

                    jsonObject1.put("qty", qty);
                    jsonObject1.put("name", itemname);
                    jsonObject1.put("cusineid", order.getOrder_details().get(x).getCusineid());

                    // Item lines print quantity and name only; kitchen tickets carry no prices.
                    textData.append(pf.padLine2(qty + " X " + itemname + " " + weight, "  ") + "\n");
                    if (order.getOrder_details().get(x).getPreferences_json() != null && order.getOrder_details().get(x).getPreferences_json().size() > 0) {

                        for (VarPojo varPojo : order.getOrder_details().get(x).getPreferences_json()) {
                            String s = varPojo.getName();
                            textData.append(pf.padLine1("    " + s, "", "", "") + "\n");
                        }

                    } else if (order.getOrder_details().get(x).getPre() != null && order.getOrder_details().get(x).getPre().size() > 0) {
                        // Old-style preferences are joined with commas, and prenm is rewritten on
                        // each pass so the record ends up holding the full list, for example
                        // Spicy,No onion.
                        String pre = "";
                        for (PreModel preModel : order.getOrder_details().get(x).getPre()) {
                            if (pre.trim().length() > 0)
                                pre = pre + "," + preModel.getPrenm();
                            else
                                pre = preModel.getPrenm();
                            jsonObject1.put("prenm", pre);
                        }
                        if (pre.length() > 0)
                            textData.append(pf.padLine2("    " + pre, " ") + "\n");
                    }
                    String comm = "";
                    // A line comment prints indented under the item and goes into the record as
                    // dish_comment.
                    if (order.getOrder_details().get(x).getComment() != null
                            && order.getOrder_details().get(x).getComment().length() > 0) {
                        comm = order.getOrder_details().get(x).getComment();
                        textData.append(pf.padLine2("    " + comm, "") + "\n");
                        jsonObject1.put("dish_comment", comm);
                    }

                    // Combo contents print as lines under the item, with the same string-flag
                    // condition as on the customer receipt.
                    if (order.getOrder_details().get(x).getCombo_flag().equals("true")
                            && order.getOrder_details().get(x).getCombo_item() != null &&
                            order.getOrder_details().get(x).getCombo_item().size() > 0) {
                        String comboitem = "";
                        for (ComboModel comboModel : order.getOrder_details().get(x).getCombo_item()) {
                            String item_name = comboModel.getItem_name();
                            textData.append(pf.padLine2(item_name, "   ") + "\n");
                            if (comboitem.trim().length() == 0)
                                comboitem = item_name;
                            else
                                comboitem = comboitem + "," + item_name;
                        }
                    }
                    jsonArray.put(jsonObject1);

                }

            }
            jsonObject.put("item", jsonArray);

            textData.append(pf.divider() + "\n");
            if (printtype < 5) {
                textData.append("$intro$$intro$$intro$$intro$$cutt$$intro$");
            }
            // The record is saved before dispatch and regardless of which printer branch runs, so
            // every call reaching this point adds a DBKP row, even with an empty item array.
            DBKP dbkp = new DBKP(context);
            dbkp.addData(order_no, tm, "" + jsonObject);
            Log.d(TAG, "kitchen---");
            Log.d(TAG, "" + textData);

            // Output happens only when a kitchen printer with a nonzero KitchenGlobals type is
            // enabled or category printing is on.
            if ((M.isKitchenPrinter(context) && KitchenGlobals.deviceType != 0) ||
                    M.isKitchenCatPrinter(context)) {
                if (printtype < 5) {
                    Intent sendIntent;
                    // When M.isSamePrinter holds the markup goes to PrintActivity, otherwise to
                    // KitchenPrintActivity; printerid carries categoryPrinterId, which is null on
                    // the single-printer path.
                    if (M.isSamePrinter(context))
                        sendIntent = new Intent(context, PrintActivity.class);
                    else
                        sendIntent = new Intent(context, KitchenPrintActivity.class);

                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, textData.toString());
                    sendIntent.putExtra("printerid", categoryPrinterId);
                    sendIntent.putExtra("internal", "1");
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);

                } else if (printtype == 7) {

                    // Type 7 only queues the text and a feed-cut; printKitchenData connects and
                    // sends.
                    kitchenPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                    kitchenPrinter.addFeedLine(2);
                    kitchenPrinter.addCut(Printer.CUT_FEED);
                } else if (printtype == 6) {
                    textData.append("\n" + "\n" + "\n" + "\n");
                } else {
                    // Any remaining type prints through AidlUtil with two trailing blank lines and
                    // a paper cut.
                    textData.append("\n" + "\n");
                    AidlUtil.getInstance().printText(textData.toString(), PrintFormat.sunmi_font, true, false);
                    AidlUtil.getInstance().cuttpaper();
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "error:" + e.getMessage());
            return false;
        }

        return true;
    }


    /**
     * Epson objects for the customer and kitchen jobs. kitchenPrinter may be the very same object
     * as mPrinter when the same-printer setting applies, and onPtrReceive clears whichever field
     * still points at the finished printer.
     */
    private Printer mPrinter = null;
    private Printer kitchenPrinter = null;

    /**
     * Recreates the Epson objects. It first tears down the current mPrinter, then builds a new one
     * from M.getCashPrinterModel when that is non-blank, passed as the printer series with
     * MODEL_ANK. The kitchen printer reuses mPrinter when both the kitchen and same-printer
     * settings hold; otherwise any deviceType other than -1 builds a separate object. Construction
     * errors are shown through ShowMsg and return false.
     */
    private boolean initializeObject(int deviceType) {
        disconnectPrinter();
        try {
            if (M.getCashPrinterModel(context) != null && M.getCashPrinterModel(context).trim().length() > 0) {
                mPrinter = new Printer(Integer.valueOf(M.getCashPrinterModel(context)), Printer.MODEL_ANK, context);
            }


            if (M.isKitchenPrinter(context) && M.isSamePrinter(context)) {
                kitchenPrinter = mPrinter;
            } else if (deviceType != -1) {
                try {
                    kitchenPrinter = new Printer(deviceType, Printer.MODEL_ANK, context);
                } catch (Exception e) {
                    Log.d(TAG, "initializeObject:try" + e.getMessage());
                    ShowMsg.showException(e, "Printer", context);
                    return false;
                }


            }
        } catch (Exception e) {
            Log.d(TAG, "initializeObject:catch" + e.getMessage());
            ShowMsg.showException(e, "Printer", context);
            return false;
        }

        // Listeners are attached only after both objects exist, so job results from either reach
        // onPtrReceive; with a shared printer the same listener is set twice.
        if (mPrinter != null)
            mPrinter.setReceiveEventListener(this);
        if (kitchenPrinter != null)
            kitchenPrinter.setReceiveEventListener(this);


        return true;
    }

    /**
     * Ends the transaction and disconnects mPrinter, reporting each failure on the UI thread while
     * the fragment is attached, then drops the object through finalizeObject. Only mPrinter is
     * handled here; disconnectKitchenPrinter does the same for the kitchen object.
     */
    private void disconnectPrinter() {
        if (mPrinter == null) {
            return;
        }

        try {
            mPrinter.endTransaction();
        } catch (final Exception e) {
            if (getActivity() != null)
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public synchronized void run() {
                        ShowMsg.showException(e, "endTransaction", context);
                    }
                });

        }

        try {
            mPrinter.disconnect();
        } catch (final Exception e) {
            if (getActivity() != null)
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public synchronized void run() {
                        ShowMsg.showException(e, "disconnect", context);
                    }
                });
        }

        finalizeObject();
    }

    /**
     * Clears queued commands, detaches this listener and nulls the field without disconnecting;
     * disconnectPrinter disconnects before calling it.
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
     * Runs the Epson customer-receipt steps in order: create objects, queue the receipt, then
     * connect and send. A failure after creation releases mPrinter through finalizeObject; on
     * success the object stays set until onPtrReceive releases it once the job ends.
     */
    private boolean runPrintReceiptSequence(int deviceType) {
        if (!initializeObject(deviceType)) {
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
     * Kitchen counterpart: printermodel goes to initializeObject as the kitchen device type,
     * printtype selects the ticket format, and kitchenId picks the target address in
     * connectKitchenPrinter. Failures after creation release only kitchenPrinter.
     */
    private boolean runPrintReceiptSequenceKitchen(String categoryid, String kitchenId, int printtype, int printermodel) {
        if (!initializeObject(printermodel)) {
            return false;
        }

        if (!kitchenreciept(categoryid, kitchenId, printtype)) {
            kitchenfinalizeObject();
            return false;
        }

        if (!printKitchenData(kitchenId)) {
            kitchenfinalizeObject();
            return false;
        }

        return true;
    }

    /**
     * Connects and opens a transaction, shows any paper or battery warnings, refuses to send when
     * the status is unusable, and otherwise sends the queued buffer with the default timeout.
     * sendData returns before printing finishes; the result arrives in onPtrReceive. Each failure
     * after connecting disconnects before returning false.
     */
    private boolean printData() {
        if (mPrinter == null) {
            return false;
        }

        if (!connectPrinter()) {
            return false;
        }

        // The status is read after connecting so it reflects the live connection and online state
        // that isPrintable checks.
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
     * Same steps as printData applied to kitchenPrinter, with the address chosen by kitchenId.
     */
    private boolean printKitchenData(String kitchenId) {
        if (kitchenPrinter == null) {
            return false;
        }

        if (!connectKitchenPrinter(kitchenId)) {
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


    /**
     * Only connection and online state decide printability; paper, cover and error states are
     * reported by makeErrorMessage but do not block sending.
     */
    private boolean isPrintable(PrinterStatusInfo status) {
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

    /**
     * Fits two strings into count characters with fill between them, treating nulls as empty and a
     * null fill as a space. Tea and 10 with count 10 and fill . give Tea.....10; when the two
     * strings together exceed count, a single fill goes between them, so the result is longer than
     * count.
     */
    protected String padLine(String Str1, String Str2, int count, String fill) {
        Str1 = Str1 == null ? "" : Str1;
        Str2 = Str2 == null ? "" : Str2;
        fill = fill == null ? " " : fill;
        int diff = count - (Str1.length() + Str2.length());
        if (Str1.length() + Str2.length() > count) {
            return Str1 + fill + Str2;
        } else {
            return Str1 + repeat(fill, diff) + Str2;
        }
    }

    /**
     * Builds count NUL characters and replaces each with fill, so repeat("-", 3) gives --- and a
     * multi-character fill is repeated whole. A negative count throws; padLine calls it only when
     * the strings fit, so diff is never negative there.
     */
    protected String repeat(String fill, int count) {
        return new String(new char[count]).replace("\0", fill);
    }

    /**
     * Appends one message for each fault found, with no separator, so several faults produce one
     * concatenated string; an empty result means none of the listed conditions matched.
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
        // Mechanical and autocutter errors share the same pair of messages; auto-recoverable
        // errors are broken down by cause below.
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

    /**
     * Collects only the paper-near-end and battery-low warnings and shows them together; a null
     * status or no warning shows nothing, and printing continues either way.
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
     * Connects mPrinter to the target from M.getCashPrinterIP with the default timeout, then
     * begins a transaction. If the transaction cannot start, the connection is closed again and
     * false returned, so true means connected and inside a transaction.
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

        if (!isBeginTransaction) {
            try {
                mPrinter.disconnect();
            } catch (Epos2Exception e) {
                Log.d(TAG, "connectPrinter()2:" + e.getMessage());
                // Do nothing
                return false;
            }
            return false;
        }

        return true;
    }

    /**
     * Called when a sent job completes. The printer that finished is released on a new thread so
     * endTransaction and disconnect stay off the UI thread; the shared fields are cleared on the
     * UI thread only while they still refer to that printer.
     */
    @Override
    public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {
        // If the fragment is no longer attached, nothing is cleared or released for this job.
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {

                    // Fields are compared by identity, so a printer shared by both fields clears
                    // both, and a field already holding a newer printer object is left alone.
                    if (mPrinter == printerObj)
                        mPrinter = null;
                    if (kitchenPrinter == printerObj)
                        kitchenPrinter = null;
                    // The finished printer is captured by the closure, so clearing the fields
                    // first does not stop its release.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            releasePrinter(printerObj);

                        }
                    }).start();

                }
            });
    }


    /**
     * Each step runs even if the one before failed: errors from endTransaction and disconnect are
     * only logged, then the command buffer is cleared and the listener removed.
     */
    private void releasePrinter(Printer printer) {
        try {
            printer.endTransaction();
        } catch (Exception e) {
            Log.d(TAG, "releasePrinter():" + e.getMessage());
        }
        try {
            printer.disconnect();
        } catch (Exception e) {
            Log.d(TAG, "releasePrinter()1:" + e.getMessage());
        }
        printer.clearCommandBuffer();
        printer.setReceiveEventListener(null);
    }

    /**
     * Kitchen twin of disconnectPrinter: ends, disconnects and finalizes kitchenPrinter, reporting
     * failures on the UI thread while the fragment is attached.
     */
    private void disconnectKitchenPrinter() {
        if (kitchenPrinter == null) {
            return;
        }

        try {
            kitchenPrinter.endTransaction();
        } catch (final Exception e) {
            if (getActivity() != null)
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public synchronized void run() {
                        ShowMsg.showException(e, "endTransaction", context);
                    }
                });

        }

        try {
            kitchenPrinter.disconnect();
        } catch (final Exception e) {
            if (getActivity() != null)
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public synchronized void run() {
                        ShowMsg.showException(e, "disconnect", context);
                    }
                });
        }

        kitchenfinalizeObject();
    }

    /**
     * Clears the kitchen object's buffer, detaches the listener and nulls the field. When it was
     * shared with mPrinter, mPrinter still refers to the same object, now without a listener.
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
     * Connects to the IP stored in DBPrinter for kitchenId, or to M.getKitchenPrinterIP when
     * kitchenId is null, then begins a transaction; as in connectPrinter, true means both steps
     * succeeded, and a failed transaction closes the connection first.
     */
    private boolean connectKitchenPrinter(String kitchenId) {


        if (kitchenPrinter == null) {
            return false;
        }

        try {

            // An exception from the DBPrinter lookup is caught by the same handler and reported as
            // a connect failure.
            kitchenPrinter.connect(kitchenId != null ? new DBPrinter(context).getPrintersData(kitchenId).getDeviceIP() : M.getKitchenPrinterIP(context), Printer.PARAM_DEFAULT);

        } catch (Exception e) {
            ShowMsg.showException(e, "connect", context);
            return false;
        }

        boolean isBeginTransaction = false;

        try {
            kitchenPrinter.beginTransaction();
            isBeginTransaction = true;
        } catch (Exception e) {
            ShowMsg.showException(e, "beginTransaction", context);
        }

        if (!isBeginTransaction) {
            try {
                kitchenPrinter.disconnect();
            } catch (Epos2Exception e) {
                // Do nothing
                return false;
            }
            return false;
        }

        return true;
    }
}
