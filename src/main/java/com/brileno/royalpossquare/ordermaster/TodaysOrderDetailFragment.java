/*
 * Shows one order loaded from the server by the id in ARG_ITEM_ID and offers the actions on it:
 * receipt and kitchen printing, email and sharing, changing or completing the payment, cancelling
 * with a refund, editing the customer and updating the order. getData fills the view and also
 * builds two things the other actions need: jsonObj, the receipt model read by the share and
 * invoice code, and prlist, the merged item list that both receipt builders print. External
 * payments leave through TransactionActivity or CheckoutActivity and come back in
 * onActivityResult, which routes them to changePT or payBill. Output is tagged text for the print
 * activities, AidlUtil calls, or epos2 Printer buffers that onPtrReceive releases.
 */
package com.brileno.royalpossquare.ordermaster;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.brileno.royalpossquare.PlaceOrder;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.UpdateOrderActivity;
import com.brileno.royalpossquare.adapter.ItemListAdapter;
import com.brileno.royalpossquare.database.DBKP;
import com.brileno.royalpossquare.database.DBOrder;
import com.brileno.royalpossquare.database.DBPaymentType;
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
import com.brileno.royalpossquare.model.OrderDetailPojo;
import com.brileno.royalpossquare.model.Order_DetailsPojo;
import com.brileno.royalpossquare.model.PaymentModePojo;
import com.brileno.royalpossquare.model.PreModel;
import com.brileno.royalpossquare.model.SplitPojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.Tax;
import com.brileno.royalpossquare.model.VarPojo;
import com.brileno.royalpossquare.print.KitchenPrintActivity;
import com.brileno.royalpossquare.print.OtherPrintReceipt;
import com.brileno.royalpossquare.print.PrintActivity;
import com.brileno.royalpossquare.print.PrintFormat;
import com.brileno.royalpossquare.print.epson.ShowMsg;
import com.brileno.royalpossquare.square.CheckoutActivity;
import com.brileno.royalpossquare.tsys.TSYS;
import com.brileno.royalpossquare.tsys.TransactionActivity;
import com.brileno.royalpossquare.ui.chips.ChipCloud;
import com.brileno.royalpossquare.ui.chips.ChipListener;
import com.brileno.royalpossquare.ui.chips.FlowLayout;
import com.brileno.royalpossquare.universalprinter.Globals;
import com.brileno.royalpossquare.universalprinter.KitchenGlobals;
import com.brileno.royalpossquare.utils.AidlUtil;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.OrderAPI;

import de.greenrobot.event.EventBus;

import in.arjsna.passcodeview.PassCodeView;

import java.io.File;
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

/**
 * Handles clicks for all of its own buttons. As a ReceiveListener it also receives epos2 print
 * results for both printer fields. It registers with the default EventBus in onCreateView and
 * unregisters in onDestroy, and it gets the "clear" event through onEventMainThread.
 */
public class TodaysOrderDetailFragment extends Fragment implements View.OnClickListener, ReceiveListener {
    /**
     * The fragment argument representing the item ID that this fragment
     * represents.
     */
    public static final String ARG_ITEM_ID = "item_id";
    View rootView;
    RecyclerView rv;
    ItemListAdapter adapter;
    Context context;
    /**
     * Holds the order id from the ARG_ITEM_ID argument. It stays null when the argument is
     * missing; onCreateView then skips printer setup and initview, so no view is bound, no
     * listener is attached and no request is made.
     */
    String orderid = null;
    TextView dtvamt, dtvgrand, tvstatus, tvdiscamt, tvdiscper, tvappstart, tvappend;
    Button btneditcust, btninvoice, btnpartial, btnsend, btnrefund, btnprint, btnchange, btnupdate, btnsharebill, btnkitchenprint, btnwhatsapp;
    LinearLayout llmain, llsplit, llpart, lltax, llpoint, lltip;
    /**
     * Filled from the order's amount and grand-total strings through Float.valueOf, so the values
     * carry float precision. The receipt builders and jsonObj read the exact strings kept as tags
     * on dtvamt and dtvgrand instead.
     */
    double amount;
    double finalprice;
    PrintFormat pf;
    /**
     * Rounding value taken from the order's rounding JSON. It is null when that JSON is absent or
     * the value parses to zero, and the receipt line checks for null before it parses the value
     * again.
     */
    String cashrounding = null;
    RoundHelper roundHelper;
    LinearLayout lldiscount, llcharge, lldriver, lladdress, llrounding, llsercharge;
    String dis_amt = "", dis_per = "";
    TextView tvcharge, tvdriver, tvaddress, tvrounding, tvchannelno, tvnoppl, tvorderno, tvname, tvphone, tvtable, tvpoint, tvpointtxt, tvpointhint, tvordertype, tvtip, tvsercharge;
    /**
     * Receipt model handed to OtherPrintReceipt and InvoiceGenerator. getData replaces it with a
     * new object on each successful load. setPart, setSplit, setTaxData, refundOrder, payBill and
     * updateCustomer then add keys to it or overwrite them.
     */
    JSONObject jsonObj;
    /**
     * plist holds payment modes and pnmlist holds their type names, kept index-aligned. A position
     * picked in the list dialog or the chip cloud therefore indexes plist directly, and
     * getPaymentMode removes the same position from both lists.
     */
    ArrayList<PaymentModePojo> plist;
    ArrayList<String> pnmlist;
    ConnectionDetector connectionDetector;
    ArrayAdapter<String> cda;
    String TAG = "TodaysOrderDetailFrag", customernum, customername, order_no, display_token = "", cash, return_cash;
    private SharedPreferences sharedPrefs = null;
    /**
     * epos2 printers for the receipt and kitchen paths. initializeObject can make kitchenPrinter
     * the very same object as mPrinter. onPtrReceive clears whichever field still points at the
     * printer that reported.
     */
    private Printer mPrinter = null;
    private Printer kitchenPrinter = null;
    String token, payment_mode, ordertype, ordercomment, tm, kitchenprintermodel, cashprintermodel, kitchenprintertarget, cashprintertarget, offernm = null, inventory_consume = null;
    /**
     * iList holds, in server order, the items whose status is not "3"; it is handed to
     * UpdateOrderActivity. prlist holds the same items merged by dish, preferences or weight, and
     * both receipt builders print from prlist.
     */
    ArrayList<OrderDetailPojo> prlist, iList;
    /**
     * Merge keys parallel to prlist: entry i of pridlist is the key under which prlist entry i was
     * merged.
     */
    ArrayList<String> pridlist;
    Order_DetailsPojo order;
    /**
     * Shared field for the chosen payment type. The change-payment dialog and the cancel dialog
     * each rebind it to their own field. Its tag carries the payment mode id and its text the type
     * name, and onActivityResult reads both back after an external payment.
     */
    EditText et;
    LinearLayout llcustprint, llkitchenprint, llkitchenalert;
    Dialog changePTDialog, cutterDialog, cancelDialog;
    ChipCloud cc_pt;
    /**
     * Running total of part-payment amounts that setPart adds up from the stored JSON array.
     * payBill and setPT subtract it from the grand total to get the amount still due.
     */
    double part_amt = 0;
    /**
     * Index into plist chosen in the part-payment completion list. It is -1 until a choice is
     * made, and payBill reads plist at this index.
     */
    int sel_pt_pos = -1;
    /**
     * isChangePT decides whether an external payment result goes to changePT or to payBill.
     * isCancel marks kitchen tickets CANCELLED. isUpdate makes getData send kitchen tickets after
     * an order edit returns with result 201.
     */
    boolean isChangePT = false, isCancel = false, isUpdate = false;

    /**
     * Creates the lists and the receipt model before any view exists, so the methods reached later
     * can clear and refill them. getArguments is used without a null check, so the fragment must
     * be created with an argument bundle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jsonObj = new JSONObject();
        iList = new ArrayList<>();
        plist = new ArrayList<>();
        pnmlist = new ArrayList<>();
        pridlist = new ArrayList<>();
        prlist = new ArrayList<>();

        if (getArguments().containsKey(ARG_ITEM_ID)) {
            orderid = getArguments().getString(ARG_ITEM_ID);
        }
    }

    /**
     * Inflates the detail layout. Only when an order id was given does it load printer settings
     * and shared preferences into Globals and KitchenGlobals before initview, because initview
     * starts getData and every print path reads those globals.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.todaysorder_detail, container, false);
        MemoryCache memoryCache = new MemoryCache();
        context = getActivity();
        pf = new PrintFormat(context);
        roundHelper = new RoundHelper(context);
        connectionDetector = new ConnectionDetector(context);

        // Greenrobot EventBus throws if the same subscriber registers twice, so the check keeps a
        // re-created view from failing here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (orderid != null) {
            cashprintermodel = M.getCashPrinterModel(context);
            cashprintertarget = M.getCashPrinterIP(context);
            kitchenprintermodel = M.getKitchenPrinterModel(context);
            kitchenprintertarget = M.getKitchenPrinterIP(context);
            sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            // Connects the AidlUtil print service and loads printer preferences before any print
            // button can appear. Device type 5 output in createReceiptData and kitchenreciept goes
            // through AidlUtil.
            AidlUtil.getInstance().connectPrinterService(context);
            Globals.loadPreferences(sharedPrefs);
            KitchenGlobals.loadPreferences(sharedPrefs);
            AppConst.checkSame(context);
            initview();
            // On device type 7 a receipt Printer object is created right away. Passing -1 tells
            // initializeObject not to build a separate kitchen printer.
            if (Globals.deviceType == 7) {
                initializeObject(-1);
            }
        }
        return rootView;
    }

    /**
     * EventBus delivers posted String events here on the main thread. Only "clear" is acted on,
     * hiding the detail panel. Other strings, including the "updatePT" this fragment posts itself,
     * arrive here too and are ignored.
     */
    public void onEventMainThread(String str) {
        if (str.equals("clear")) {
            if (llmain != null) llmain.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Binds the views, hides every action button and then queues getData. Only getData's success
     * path shows the buttons again, so no action that reads order runs before the order has
     * loaded.
     */
    private void initview() {
        rv = (RecyclerView) rootView.findViewById(R.id.rvitem);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);
        lltax = (LinearLayout) rootView.findViewById(R.id.lltax);
        lldiscount = (LinearLayout) rootView.findViewById(R.id.lldisc);
        llrounding = (LinearLayout) rootView.findViewById(R.id.llrounding);

        btnrefund = (Button) rootView.findViewById(R.id.btnrefund);
        btnrefund.setTypeface(AppConst.font_medium(context));
        btnprint = (Button) rootView.findViewById(R.id.btnprint);
        btnprint.setTypeface(AppConst.font_medium(context));
        btnkitchenprint = (Button) rootView.findViewById(R.id.btnkitchenprint);
        btnkitchenprint.setTypeface(AppConst.font_medium(context));
        btnchange = (Button) rootView.findViewById(R.id.btnchange);
        btnchange.setTypeface(AppConst.font_medium(context));
        btnupdate = (Button) rootView.findViewById(R.id.btnedit);
        btnupdate.setTypeface(AppConst.font_medium(context));
        btnpartial = (Button) rootView.findViewById(R.id.btnpartial);
        btnpartial.setTypeface(AppConst.font_medium(context));
        btnsharebill = (Button) rootView.findViewById(R.id.btnsharebill);
        btnsharebill.setTypeface(AppConst.font_medium(context));
        btnwhatsapp = (Button) rootView.findViewById(R.id.btnwhatsapp);
        btnwhatsapp.setTypeface(AppConst.font_medium(context));
        btnsend = (Button) rootView.findViewById(R.id.btnsend);
        btnsend.setTypeface(AppConst.font_medium(context));
        btninvoice = (Button) rootView.findViewById(R.id.btninvoice);
        btninvoice.setTypeface(AppConst.font_medium(context));
        btneditcust = (Button) rootView.findViewById(R.id.btneditcust);
        btneditcust.setTypeface(AppConst.font_medium(context));

        dtvamt = (TextView) rootView.findViewById(R.id.tvamount);
        dtvgrand = (TextView) rootView.findViewById(R.id.tvgrand);
        tvdiscamt = (TextView) rootView.findViewById(R.id.tvdiscountamt);
        tvdiscper = (TextView) rootView.findViewById(R.id.tvdiscountper);
        tvtable = (TextView) rootView.findViewById(R.id.tvtable);
        tvstatus = (TextView) rootView.findViewById(R.id.tvstatus);
        llmain = (LinearLayout) rootView.findViewById(R.id.todaysorder_detail);
        llsplit = (LinearLayout) rootView.findViewById(R.id.llsplit);
        llpart = (LinearLayout) rootView.findViewById(R.id.llpart);
        tvcharge = (TextView) rootView.findViewById(R.id.tvcharge);
        llcharge = (LinearLayout) rootView.findViewById(R.id.llcharge);
        lldriver = (LinearLayout) rootView.findViewById(R.id.lldriver);
        lladdress = (LinearLayout) rootView.findViewById(R.id.lladdress);
        // These rows start hidden. getData shows them only for a delivery order with an address,
        // redeemed points, a service charge above zero, or a tip amount.
        lladdress.setVisibility(View.GONE);
        llpoint = (LinearLayout) rootView.findViewById(R.id.llpoint);
        llpoint.setVisibility(View.GONE);
        llsercharge = (LinearLayout) rootView.findViewById(R.id.llsercharge);
        llsercharge.setVisibility(View.GONE);
        lltip = (LinearLayout) rootView.findViewById(R.id.lltip);
        lltip.setVisibility(View.GONE);
        tvtip = (TextView) rootView.findViewById(R.id.tvtip);
        tvsercharge = (TextView) rootView.findViewById(R.id.tvsercharge);
        tvdriver = (TextView) rootView.findViewById(R.id.tvdriver);
        tvnoppl = (TextView) rootView.findViewById(R.id.tvnoppl);
        tvrounding = (TextView) rootView.findViewById(R.id.tvrounding);
        tvaddress = (TextView) rootView.findViewById(R.id.tvaddress);
        tvpoint = (TextView) rootView.findViewById(R.id.tvpoint);
        tvpointtxt = (TextView) rootView.findViewById(R.id.tvpointtxt);
        tvpointhint = (TextView) rootView.findViewById(R.id.tvpointhint);
        tvchannelno = (TextView) rootView.findViewById(R.id.tvchannelorderno);
        tvorderno = (TextView) rootView.findViewById(R.id.tvorderno);
        tvordertype = (TextView) rootView.findViewById(R.id.tvordertype);
        tvname = (TextView) rootView.findViewById(R.id.tvname);
        tvphone = (TextView) rootView.findViewById(R.id.tvphone);
        tvappstart = (TextView) rootView.findViewById(R.id.tvappstart);
        tvappend = (TextView) rootView.findViewById(R.id.tvappend);

        hideButtons();
        getData();

        btnprint.setOnClickListener(this);
        btnkitchenprint.setOnClickListener(this);
        btnsend.setOnClickListener(this);
        btnwhatsapp.setOnClickListener(this);
        btnsharebill.setOnClickListener(this);
        btnchange.setOnClickListener(this);
        btnpartial.setOnClickListener(this);
        btnrefund.setOnClickListener(this);
        btninvoice.setOnClickListener(this);
        btnupdate.setOnClickListener(this);
        btneditcust.setOnClickListener(this);
    }

    /**
     * Dispatches on the clicked view by identity. Inside the change-payment branch, the local
     * btnchange shadows the field, so that listener belongs to the dialog's button and not to the
     * toolbar button.
     */
    @Override
    public void onClick(View v) {

        // The completion prompt appears only for orders whose part-payment flag is "yes". After
        // confirmation, getPaymentMode lists the payment types, and setPT's pay-mode "-2" branch
        // takes the pick and settles the remaining amount.
        if (v == btnpartial) {
            if (order != null && order.getPart_payment_flag() != null && order.getPart_payment_flag().equals("yes")) {
                new AlertDialog.Builder(context)
                        .setTitle(R.string.txt_are_sure)
                        .setMessage(context.getString(R.string.alert_complete_payment))
                        .setNegativeButton(android.R.string.no, null)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                getPaymentMode();
                            }
                        }).create().show();
            }

        } else if (v == btnchange) {
            // Builds the change-payment dialog on every click. The new-type field is filled by
            // tapping it, which opens the payment list without the current mode; setPT then writes
            // the picked mode's id into et's tag.
            changePTDialog = new Dialog(context);
            changePTDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            changePTDialog.setContentView(R.layout.dialog_change_table);
            changePTDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            EditText etoldtbl = (EditText) changePTDialog.findViewById(R.id.etoldtbl);
            etoldtbl.setTypeface(AppConst.font_regular(context));
            etoldtbl.setHint("");

            TextInputLayout til = (TextInputLayout) changePTDialog.findViewById(R.id.til);
            til.setTypeface(AppConst.font_regular(context));
            til.setHint(context.getString(R.string.hint_current_pt));

            TextInputLayout til1 = (TextInputLayout) changePTDialog.findViewById(R.id.til1);
            til1.setTypeface(AppConst.font_regular(context));

            et = (EditText) changePTDialog.findViewById(R.id.etnewtbl);
            et.setTypeface(AppConst.font_regular(context));
            til1.setHint(context.getString(R.string.hint_new_payment_type));

            Button btnchange = (Button) changePTDialog.findViewById(R.id.btnchange);
            btnchange.setTypeface(AppConst.font_regular(context));

            TextView tvtitle = (TextView) changePTDialog.findViewById(R.id.tvtitle);
            tvtitle.setText(context.getString(R.string.title_change_payment_type));

            etoldtbl.setText(order.getPayment_mode());
            etoldtbl.setSelection(etoldtbl.getText().length());

            et.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPaymentMode();
                }
            });

            btnchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A null tag means nothing was picked from the list, because only setPT's
                    // selection handlers set the tag.
                    if (et.getTag() == null) {
                        et.setError(context.getString(R.string.empty_payment_type));
                    } else {
                        // isChangePT is set before any external flow starts, so onActivityResult
                        // sends the transaction id to changePT and not to payBill.
                        isChangePT = true;
                        // When M.retriveVal for M.key_tsys is "true" and the picked id equals its
                        // value for M.key_tsys_paymode (ignoring case), the full grand total goes
                        // to TransactionActivity first. A match with M.getSquarePT goes through
                        // square instead. Any other mode calls changePT at once with no
                        // transaction id.
                        if ((M.retriveVal(M.key_tsys, context) != null && M.retriveVal(M.key_tsys_paymode, context) != null) && M.retriveVal(M.key_tsys, context).equals("true") && et.getTag().toString().equalsIgnoreCase(M.retriveVal(M.key_tsys_paymode, context))) {
                            Intent in = new Intent(context, TransactionActivity.class);
                            in.putExtra("amount", order.getGrand_total());
                            in.putExtra("tax_amount", "0");
                            in.putExtra("tokenno", order.getToken());
                            startActivityForResult(in, PlaceOrder.TSYS_INTENT);
                        } else if (M.isAllowSquare(context) && M.getSquarePT(context) != null && et.getTag().toString().equals(M.getSquarePT(context))) {
                            square(order.getGrand_total());
                        } else
                            changePT(et.getTag().toString(), et.getText().toString(), null);
                    }
                }
            });

            changePTDialog.show();

        } else if (v == btnsharebill) {
            // Shares the receipt model as it stands. Until getData's response arrives, jsonObj is
            // the empty object created in onCreate.
            OtherPrintReceipt otherPrintReceipt = new OtherPrintReceipt(context, jsonObj);
            otherPrintReceipt.share();

        } else if (v == btnwhatsapp) {
            // Nothing happens without a country code. When the order has a customer name,
            // customernum with the country code in front is passed to shareonwhatsapp; otherwise
            // sendwhatsapp asks for a number.
            if (M.getcountrycode(context) != null && !M.getcountrycode(context).equals("")) {
                if (customername != null && customername.length() > 0) {
                    String phone = M.getcountrycode(context) + customernum;
                    OtherPrintReceipt op = new OtherPrintReceipt(context, jsonObj);
                    op.shareonwhatsapp(phone);
                } else
                    sendwhatsapp();
            }

        } else if (v == btnsend) {
            // Email dialog, prefilled with the customer's email when the order has a nonblank one.
            final Dialog d = new Dialog(context);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.dialog_report_emails);
            d.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView tvtitle = (TextView) d.findViewById(R.id.tvtitle);
            tvtitle.setTypeface(AppConst.font_regular(context));

            TextView btndone = (TextView) d.findViewById(R.id.btnsubmit);
            btndone.setTypeface(AppConst.font_regular(context));

            final EditText et = (EditText) d.findViewById(R.id.etemail);

            if (order.getCust_email() != null && order.getCust_email().trim().length() > 0) {
                et.setText(order.getCust_email());
            }
            et.setSelection(et.getText().length());

            tvtitle.setText(getString(R.string.enter_email));
            ImageView ivclose = (ImageView) d.findViewById(R.id.ivclose);
            ivclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    d.dismiss();
                }
            });

            btndone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (et.getText().toString().trim().length() <= 0) {
                        et.setError(context.getString(R.string.empty_email));
                    } else if (!et.getText().toString().contains("@") || !et.getText().toString().contains(".")) {
                        et.setError(context.getString(R.string.invalid_email));
                    } else {
                        String email = et.getText().toString();

                        if (connectionDetector.isConnectingToInternet()) {
                            M.showLoadingDialog(context);

                            // The server sends the email for orderid. The dialog closes only when
                            // the body reports success 1; any other answer leaves it open, with
                            // only a log line for HTTP errors.
                            APIServiceHeader.createService(context, OrderAPI.class).sendEmail(M.getRestID(context), M.getRestUniqueID(context), orderid, email).enqueue(new Callback<SuccessPojo>() {
                                @Override
                                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                                    M.hideLoadingDialog();
                                    if (response.isSuccessful()) {
                                        SuccessPojo pojo = response.body();
                                        if (pojo != null && pojo.getSuccess() == 1) {
                                            d.dismiss();
                                            Toast.makeText(context, R.string.send_email_success, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        int statusCode = response.code();
                                        ResponseBody error = response.errorBody();
                                        Log.d(TAG, "error:" + statusCode + " " + error);
                                    }
                                }

                                @Override
                                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                                    Log.d("response:", "fail:" + t.getMessage());
                                    M.hideLoadingDialog();
                                }
                            });

                        } else {
                            M.showToast(context, context.getString(R.string.no_internet_error));
                        }
                    }
                }
            });
            d.show();
        } else if (v == btnprint) {
            // Receipt printing needs M.isCashPrinter and a nonzero Globals.deviceType. When
            // M.getType is "2" or "4", OtherPrintReceipt builds the receipt from jsonObj;
            // otherwise the receipt is built here.
            if (M.isCashPrinter(context) && Globals.deviceType != 0) {
                if (M.getType(context).equals("2") || M.getType(context).equals("4")) {
                    OtherPrintReceipt otherPrintReceipt = new OtherPrintReceipt(context, jsonObj);
                    otherPrintReceipt.createOtherReceiptData();
                } else {
                    // The cutter dialog opens before the receipt only when M.isAutoCutter is false
                    // and M.isSamePrinter is true. createReceiptData then switches the dialog to
                    // its kitchen prompt.
                    if (!M.isAutoCutter(context) && M.isSamePrinter(context)) {
                        OpenPrintDialog();
                    }
                    // Device type 7 builds the receipt on a freshly created epos2 Printer and
                    // sends it. All other types go straight to createReceiptData's text output.
                    if (Globals.deviceType == 7)
                        runPrintReceiptSequence(-1);
                    else
                        createReceiptData();
                }
            }
        } else if (v == btnkitchenprint) {
            // Clearing both flags makes a manual reprint print items as they are, without the
            // whole-ticket CANCELLED mark. It is also the only place that resets isCancel and
            // isUpdate.
            isCancel = false;
            isUpdate = false;
            kitchenPrint();
        } else if (v == btnrefund) {
            cancelDialog();
        } else if (v == btninvoice) {
            // InvoiceGenerator is created for the work its constructor does with mode "share"; the
            // instance is not kept.
            InvoiceGenerator gc = new InvoiceGenerator(jsonObj, "share", context);
        } else if (v == btnupdate) {
            // Orders with a recorded part payment (nonblank and not "0") or with a split are
            // refused with a toast. Otherwise order and iList are handed over through
            // UpdateOrderActivity's static fields, and request code 201 brings the result back to
            // onActivityResult.
            if (order.getPart_payment_amt() != null && order.getPart_payment_amt().trim().length() > 0 && !order.getPart_payment_amt().equals("0")) {
                Toast.makeText(context, getString(R.string.update_order_alert_msg), Toast.LENGTH_SHORT).show();
            } else if (order.getIs_split() != null && order.getIs_split().equals("yes")) {
                Toast.makeText(context, getString(R.string.update_order_alert_msg), Toast.LENGTH_SHORT).show();
            } else {
                order.setOrder_id(orderid);
                UpdateOrderActivity.order = order;
                UpdateOrderActivity.iList = iList;
                startActivityForResult(new Intent(context, UpdateOrderActivity.class), 201);
            }
        } else if (v == btneditcust) {
            cust_detail();
        }
    }

    /**
     * Sends kitchen tickets only when M.getType is "1" or "3". With category printers enabled and
     * AppConst.kplist filled, each entry whose device type is set and not "0" gets its own delayed
     * job. Otherwise one ticket goes to the printer described by KitchenGlobals.
     */
    private void kitchenPrint() {
        if (M.getType(context).equals("1") || M.getType(context).equals("3")) {
            if (M.isKitchenCatPrinter(context) && AppConst.kplist != null && AppConst.kplist.size() > 0) {
                int delay = 0, i = 0;
                // The jobs are staggered in time. After each entry, whether or not it printed,
                // AppConst.totlist at the same index times 1000 ms is added to the running delay.
                // With totlist {2, 3, 1}, the jobs start at 0, 2000 and 5000 ms. totlist must be
                // at least as long as kplist.
                for (final KitchenPrinterPojo kp : AppConst.kplist) {

                    if (kp.getDeviceType() != null && kp.getDeviceType().trim().length() > 0 && !kp.getDeviceType().equals("0")) {
                        // A Handler created here binds to the calling thread's looper, the main
                        // thread for a click, so each delayed ticket job also runs on the UI
                        // thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // For type 7 entries, the device port is parsed as an int and
                                // handed to initializeObject as the id for the kitchen Printer
                                // constructor. Both the type and the port strings must hold
                                // integers.
                                if (kp.getDeviceType().equals("7"))
                                    runPrintReceiptSequenceKitchen(kp.getCategoryid(), kp.getId(), Integer.parseInt(kp.getDeviceType()), Integer.parseInt(kp.getDevicePort()));
                                else
                                    kitchenreciept(kp.getCategoryid(), kp.getId(), Integer.parseInt(kp.getDeviceType()));
                            }
                        }, delay);
                    }
                    delay = delay + (AppConst.totlist.get(i) * 1000);
                    i++;
                }
            } else if (KitchenGlobals.deviceType == 7)
                runPrintReceiptSequenceKitchen(null, null, KitchenGlobals.deviceType, Integer.parseInt(kitchenprintermodel));
            else
                kitchenreciept(null, null, KitchenGlobals.deviceType);
        }
    }

    /**
     * Full-screen prompt that cannot be cancelled, shown before a receipt on a shared printer
     * without an auto cutter. It starts on the bill section. createReceiptData switches it to the
     * kitchen alert, "yes" sends the kitchen tickets, and kitchenreciept dismisses the dialog when
     * a ticket is finished.
     */
    private void OpenPrintDialog() {
        cutterDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        cutterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cutterDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        cutterDialog.setContentView(R.layout.dialog_printer_cutter);
        cutterDialog.setCancelable(false);
        Button btnyes = (Button) cutterDialog.findViewById(R.id.btnyes);
        btnyes.setTypeface(AppConst.font_medium(context));
        Button btnno = (Button) cutterDialog.findViewById(R.id.btnno);
        btnno.setTypeface(AppConst.font_medium(context));
        llcustprint = (LinearLayout) cutterDialog.findViewById(R.id.llbill);
        llkitchenprint = (LinearLayout) cutterDialog.findViewById(R.id.llkitchen);
        llkitchenprint.setVisibility(View.GONE);
        llkitchenalert = (LinearLayout) cutterDialog.findViewById(R.id.llkitchenalert);
        llkitchenalert.setVisibility(View.GONE);

        btnyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llkitchenalert.setVisibility(View.GONE);
                llkitchenprint.setVisibility(View.VISIBLE);
                // Same staggering as in kitchenPrint, but every category job goes through
                // kitchenreciept, including type 7 entries. The single-printer fallback also
                // requires M.isKitchenPrinter and a nonzero KitchenGlobals.deviceType.
                if (M.getType(context).equals("1") || M.getType(context).equals("3")) {
                    if (M.isKitchenCatPrinter(context) && AppConst.kplist != null && AppConst.kplist.size() > 0) {
                        int delay = 0, i = 0;
                        for (final KitchenPrinterPojo kp : AppConst.kplist) {
                            if (kp.getDeviceType() != null && kp.getDeviceType().trim().length() > 0 && !kp.getDeviceType().equals("0")) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        kitchenreciept(kp.getCategoryid(), kp.getId(), Integer.parseInt(kp.getDeviceType()));
                                    }
                                }, delay);
                            }
                            delay = delay + (AppConst.totlist.get(i) * 1000);
                            i++;
                        }
                    } else if (M.isKitchenPrinter(context) && KitchenGlobals.deviceType != 0) {
                        kitchenreciept(null, null, KitchenGlobals.deviceType);
                    }
                }
            }
        });

        btnno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cutterDialog.dismiss();
            }
        });
        cutterDialog.show();
    }

    /**
     * Builds the cancel-and-refund dialog. Setting btnrefund's tag to "0" makes setPT draw the
     * payment types as chips inside this dialog instead of opening a list dialog; the dismiss
     * listener sets the tag back to "1".
     */
    private void cancelDialog() {
        btnrefund.setTag("0");
        cancelDialog = new Dialog(context);
        cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cancelDialog.setContentView(R.layout.dialog_cancel_order);
        cancelDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout ll_inv = (LinearLayout) cancelDialog.findViewById(R.id.ll_inv);

        final Spinner spnreason = (Spinner) cancelDialog.findViewById(R.id.spnreason);
        // et is rebound to this dialog's payment field, so the chip handlers in setPT write their
        // choice here.
        et = (EditText) cancelDialog.findViewById(R.id.etpt);
        et.setTypeface(AppConst.font_regular(context));

        final EditText etreason = (EditText) cancelDialog.findViewById(R.id.etreason);
        etreason.setTypeface(AppConst.font_regular(context));

        TextView btnCancel = (TextView) cancelDialog.findViewById(R.id.btnsubmit);
        TextView tvrefund_amt = (TextView) cancelDialog.findViewById(R.id.tvrefund_amt);
        // The refund shown, and later sent by refundOrder, is always the full grand total of the
        // order.
        tvrefund_amt.setText(pf.setFormat(order.getGrand_total()));

        RadioButton rbyes = (RadioButton) cancelDialog.findViewById(R.id.rbyes);
        rbyes.setTypeface(AppConst.font_regular(context));
        RadioButton rbno = (RadioButton) cancelDialog.findViewById(R.id.rbno);
        rbno.setTypeface(AppConst.font_regular(context));

        ImageView ivclose = (ImageView) cancelDialog.findViewById(R.id.ivclose);
        // cc_pt must be bound before getPaymentMode runs. When local payment types exist, setPT
        // builds the chips into cc_pt during that same call.
        cc_pt = (ChipCloud) cancelDialog.findViewById(R.id.cc_pt);
        getPaymentMode();

        // The stock question appears only when M.getTrackInventory is "true". Otherwise
        // inventory_consume is reset to null, so an answer from an earlier cancel is not sent with
        // this one.
        if (M.getTrackInventory(context) != null && M.getTrackInventory(context).equals("true")) {
            ll_inv.setVisibility(View.VISIBLE);
        } else {
            inventory_consume = null;
            ll_inv.setVisibility(View.GONE);
        }

        // Appointment orders get their own reason list. In both lists the last entry opens the
        // free-text reason field.
        if (order.getOrder_type().equalsIgnoreCase("appointment")) {
            cda = new ArrayAdapter<String>(context, R.layout.business_type_row, R.id.txt, getResources().getStringArray(R.array.appointment_reason_list));
        } else {
            cda = new ArrayAdapter<String>(context, R.layout.business_type_row, R.id.txt, getResources().getStringArray(R.array.reason_list));
        }

        spnreason.setAdapter(cda);
        spnreason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position == cda.getCount() - 1) {
                    etreason.setVisibility(View.VISIBLE);
                } else
                    etreason.setVisibility(View.GONE);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires typed text when the last reason is selected, and a nonblank payment
                // type. With inventory tracking on but neither radio button checked,
                // inventory_consume keeps the value it already had.
                if (spnreason.getSelectedItemPosition() == cda.getCount() - 1 && etreason.getText().toString().trim().length() == 0) {
                    etreason.setError(getString(R.string.empty_reason));
                } else if (et.getText().toString().trim().length() == 0) {
                    Toast.makeText(context, getString(R.string.empty_payment_type), Toast.LENGTH_SHORT).show();
                } else {
                    if (M.getTrackInventory(context) != null && M.getTrackInventory(context).equals("true")) {
                        if (rbyes.isChecked()) {
                            inventory_consume = rbyes.getTag().toString();
                        } else if (rbno.isChecked()) {
                            inventory_consume = rbno.getTag().toString();
                        }
                    }

                    // The reason sent is the typed text for the last entry and the spinner item's
                    // text otherwise. The payment id comes from et's tag, which a chip selection
                    // set.
                    if (spnreason.getSelectedItemPosition() == cda.getCount() - 1)
                        cancelOrder(et.getTag().toString(), etreason.getText().toString());
                    else
                        cancelOrder(et.getTag().toString(), spnreason.getSelectedItem() + "");
                }
            }
        });
        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        });
        // Restoring the tag on every dismissal, including after a successful refund, sends later
        // payment lists back to the dialog form.
        cancelDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                btnrefund.setTag("1");
            }
        });
        cancelDialog.show();
    }

    /**
     * When M.getcashierPin is true, a full-screen pad waits for four characters and refunds only
     * when they equal M.getOutletPin, ignoring case. A mismatch shows a toast and leaves the pad
     * open. Without that setting, the refund starts at once.
     */
    private void cancelOrder(final String payid, final String reason) {
        if (M.getcashierPin(context)) {
            final Dialog dialog1 = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog1.setContentView(R.layout.dialog_waiter_password);
            TextView tvtitle = (TextView) dialog1.findViewById(R.id.tvtitle);
            tvtitle.setText(context.getString(R.string.type_outlet_pin));
            PassCodeView pass_pin = (PassCodeView) dialog1.findViewById(R.id.type_pin);
            pass_pin.setOnTextChangeListener(new PassCodeView.TextChangeListener() {
                @Override
                public void onTextChanged(String text) {
                    if (text.length() == 4) {
                        if (text.equalsIgnoreCase(M.getOutletPin(context))) {
                            dialog1.dismiss();
                            refundOrder(orderid, payid, reason);
                        } else {
                            Toast.makeText(context, R.string.invalid_pwd, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            dialog1.show();
        } else
            refundOrder(orderid, payid, reason);
    }

    /**
     * Loads the order from the server and rebuilds everything derived from it: the view, jsonObj,
     * iList, prlist and pridlist. It runs on first show, after a refund and after an order update
     * returns. Each successful response starts from a new jsonObj.
     */
    private void getData() {
        if (connectionDetector.isConnectingToInternet()) {
            // The panel is made visible before the response arrives. With no connection, only a
            // toast appears and every action button stays hidden.
            llmain.setVisibility(View.VISIBLE);
            M.showLoadingDialog(context);
            APIServiceHeader.createService(context, OrderAPI.class).orderDetail(M.getRestID(context) + "", M.getRestUniqueID(context) + "", orderid).enqueue(new Callback<Order_DetailsPojo>() {
                @Override
                public void onResponse(Call<Order_DetailsPojo> call, Response<Order_DetailsPojo> response) {
                    if (response.isSuccessful()) {
                        final Order_DetailsPojo pojo = response.body();
                        M.hideLoadingDialog();
                        if (pojo != null) {
                            order = pojo;
                            jsonObj = new JSONObject();
                            tm = order.getOrder_time();
                            // A missing order time becomes five spaces, so the receipt and ticket
                            // lines that append tm never print "null".
                            if (tm == null)
                                tm = "     ";
                            order_no = order.getOrder_no();
                            token = order.getToken();
                            ordertype = order.getOrder_type();
                            ordercomment = order.getOrder_comment();
                            payment_mode = order.getPayment_mode();
                            amount = 0;
                            customername = order.getCust_name();
                            customernum = order.getCust_phone();
                            cash = order.getCash();
                            return_cash = order.getChange_cash();
                            offernm = order.getOffer_name();
                            String discount = pojo.getDiscount();

                            // Customer editing is offered except for appointment orders. Cancelled
                            // status and split bills hide it again further down.
                            if (!order.getOrder_type().equals("appointment"))
                                btneditcust.setVisibility(View.VISIBLE);
                            // With a display token, the invoice line reads, for example, "#1042
                            // (A7"); otherwise it shows the order number alone.
                            if (order.getDisplay_token() != null && order.getDisplay_token().trim().length() > 0) {
                                display_token = order.getDisplay_token();
                                tvorderno.setText(context.getString(R.string.invoice_no) + "#" + order_no + " (" + display_token + ")");
                            } else
                                tvorderno.setText(context.getString(R.string.invoice_no) + "#" + order_no);
                            lldiscount.setVisibility(View.GONE);

                            if (customername != null && customername.trim().length() > 0) {
                                tvname.setText(context.getString(R.string.txt_customer_name) + ":" + customername);
                            } else
                                tvname.setVisibility(View.GONE);

                            if (customernum != null && customernum.trim().length() > 0)
                                tvphone.setText(context.getString(R.string.txt_customer_phone) + ":" + customernum);
                            else
                                tvphone.setVisibility(View.GONE);

                            if (order.getOrder_type().equals("urban_piper")) {
                                if (order.getChannel_order_id() != null && order.getChannel_order_id().trim().length() > 0) {
                                    tvchannelno.setVisibility(View.VISIBLE);
                                    tvchannelno.setText(context.getString(R.string.channel_order_no) + ":" + order.getChannel_order_id());
                                }
                                if (order.getPayment_mode() != null && order.getPayment_mode().trim().length() > 0) {
                                    tvordertype.setVisibility(View.VISIBLE);
                                    tvordertype.setText(order.getPayment_mode().toUpperCase());
                                }
                            } else {
                                tvchannelno.setVisibility(View.GONE);
                                tvordertype.setVisibility(View.GONE);
                            }

                            JSONArray jitemArray = new JSONArray();
                            // The discount arrives as a JSON string and is stored in jsonObj as a
                            // string as well. createReceiptData parses it again and reads
                            // discount_amount, so that key must be present or the receipt build
                            // fails. A blank discount or "0" keeps the discount row hidden.
                            if (discount != null && discount.trim().length() > 0 && !discount.equals("0")) {
                                try {
                                    JSONObject jdiscount = new JSONObject(discount);
                                    jsonObj.put("discount", "" + jdiscount);

                                    if (jdiscount.has("discount_amount")) {
                                        dis_amt = jdiscount.getString("discount_amount");
                                    }

                                    if (jdiscount.has("discount_per")) {
                                        dis_per = jdiscount.getString("discount_per");
                                    }

                                    // The row appears only for a discount amount above zero,
                                    // labelled with the offer name when there is one. For example,
                                    // {"discount_amount":"5","discount_per":"10"} shows 5
                                    // formatted by pf.
                                    if (dis_amt != null && dis_amt.trim().length() > 0 && Double.parseDouble(dis_amt) > 0) {
                                        lldiscount.setVisibility(View.VISIBLE);
                                        if (offernm != null && offernm.trim().length() > 0)
                                            tvdiscper.setText(context.getString(R.string.txt_discount) + "\n(" + offernm + ")");
                                        else
                                            tvdiscper.setText(context.getString(R.string.txt_discount));

                                        tvdiscamt.setText(pf.setFormat(dis_amt));
                                    } else
                                        lldiscount.setVisibility(View.GONE);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    lldiscount.setVisibility(View.GONE);
                                }
                            }

                            // The packaging row appears only for a charge above zero.
                            if (pojo.getPackaging_charge() != null && pojo.getPackaging_charge().trim().length() > 0 && Double.parseDouble(pojo.getPackaging_charge()) > 0) {
                                llcharge.setVisibility(View.VISIBLE);
                                tvcharge.setText(pf.setFormat(pojo.getPackaging_charge()));
                            } else
                                llcharge.setVisibility(View.GONE);

                            String status = "";

                            // Maps server status codes "1" to "7" to display strings. "4" also
                            // hides customer editing, and it is the code this class treats
                            // everywhere as cancelled. Any other code leaves tvstatus unchanged.
                            if (order.getStatus().equals("1")) {
                                status = context.getString(R.string.txt_in_process);
                            } else if (order.getStatus().equals("2")) {
                                status = context.getString(R.string.txt_paid);
                            } else if (order.getStatus().equals("3")) {
                                status = context.getString(R.string.txt_finish);
                            } else if (order.getStatus().equals("4")) {
                                status = context.getString(R.string.cancel);
                                btneditcust.setVisibility(View.GONE);
                            } else if (order.getStatus().equals("5")) {
                                status = context.getString(R.string.txt_dispatched);
                            } else if (order.getStatus().equals("6")) {
                                status = context.getString(R.string.txt_pending);
                            } else if (order.getStatus().equals("7")) {
                                status = context.getString(R.string.txt_food_ready);
                            }

                            if (status != null && status.trim().length() > 0)
                                tvstatus.setText(status);

                            // Prefers the table name and falls back to the sitting text. INVISIBLE
                            // rather than GONE keeps the view's space in the layout.
                            if (pojo.getTable_name() != null && pojo.getTable_name().trim().length() > 0) {
                                tvtable.setVisibility(View.VISIBLE);
                                tvtable.setText(pojo.getTable_name());
                            } else if (pojo.getSitting() != null && !pojo.getSitting().isEmpty()) {
                                tvtable.setVisibility(View.VISIBLE);
                                tvtable.setText(pojo.getSitting());
                            } else {
                                tvtable.setVisibility(View.INVISIBLE);
                            }

                            // These parse through float and widen to double. A grand total of
                            // "10.10" is stored as about 10.1000004; the displays use the original
                            // strings through pf.
                            if (pojo.getAmount().trim().length() > 0) {
                                amount = Float.valueOf(pojo.getAmount());
                            }
                            if (pojo.getGrand_total().trim().length() > 0) {
                                finalprice = Float.valueOf(pojo.getGrand_total());
                            }
                            // AppConst.totlist and kplist are static lists shared across the app.
                            // They are created if missing and emptied on every successful load.
                            if (AppConst.totlist == null)
                                AppConst.totlist = new ArrayList<>();
                            AppConst.totlist.clear();
                            if (AppConst.kplist == null)
                                AppConst.kplist = new ArrayList<>();
                            AppConst.kplist.clear();
                            // Totals, tax rows, button states and the item lists are all set up
                            // only when the order has at least one item.
                            if (pojo.getOrder_details() != null && pojo.getOrder_details().size() > 0) {
                                adapter = new ItemListAdapter(context, order.getOrder_details());
                                rv.setAdapter(adapter);

                                dtvgrand.setText(pf.setFormat(pojo.getGrand_total()));
                                // The raw amount strings are kept as view tags. jsonObj and both
                                // receipt builders read the totals from these tags, not from the
                                // formatted text.
                                dtvgrand.setTag(pojo.getGrand_total());

                                dtvamt.setText(pf.setFormat(pojo.getAmount()));
                                dtvamt.setTag(pojo.getAmount());

                                if (pojo.getTaxes_data() != null && pojo.getTaxes_data().size() > 0) {
                                    lltax.setVisibility(View.VISIBLE);
                                    setTaxData(pojo.getTaxes_data(), pojo.getAmount());
                                } else {
                                    lltax.setVisibility(View.GONE);
                                }
                                // Cancelled orders ("4") lose refund, update, change and partial.
                                // Otherwise refund is shown and update follows M.isAllowUpdate.
                                // Pay mode "-2" shows partial only when the part-payment flag is
                                // "yes" and never shows change; any other pay mode shows change.
                                if (pojo.getStatus().equals("4")) {
                                    btnrefund.setVisibility(View.GONE);
                                    btnupdate.setVisibility(View.GONE);
                                    btnchange.setVisibility(View.GONE);
                                    btnpartial.setVisibility(View.GONE);
                                } else {
                                    btnrefund.setVisibility(View.VISIBLE);
                                    if (M.isAllowUpdate(context))
                                        btnupdate.setVisibility(View.VISIBLE);
                                    else
                                        btnupdate.setVisibility(View.GONE);

                                    if (order.getPay_mode() != null && order.getPay_mode().equals("-2")) {
                                        if (order.getPart_payment_flag().equals("yes"))
                                            btnpartial.setVisibility(View.VISIBLE);
                                        else
                                            btnpartial.setVisibility(View.GONE);
                                    } else
                                        btnchange.setVisibility(View.VISIBLE);
                                }

                                // These overrides run after the status rules. Orders of type
                                // urban_piper or customer_app, orders paid with mode "foc" (any
                                // case) and split bills all end up without the change button.
                                if (pojo.getOrder_type().equals("urban_piper") || pojo.getOrder_type().equals("customer_app")) {
                                    btnchange.setVisibility(View.GONE);
                                    btnrefund.setVisibility(View.GONE);
                                    btnupdate.setVisibility(View.GONE);
                                }
                                if (pojo.getPayment_mode().equalsIgnoreCase("foc")) {
                                    btnchange.setVisibility(View.GONE);
                                } else if (pojo.getIs_split() != null && pojo.getIs_split().equalsIgnoreCase("yes")) {
                                    btnchange.setVisibility(View.GONE);
                                }

                                // The three lists are emptied so a reload rebuilds them from the
                                // new response instead of appending to the old items.
                                if (iList == null)
                                    iList = new ArrayList<>();
                                iList.clear();

                                if (pridlist == null)
                                    pridlist = new ArrayList<>();
                                pridlist.clear();

                                if (prlist == null)
                                    prlist = new ArrayList<>();
                                prlist.clear();

                                // Items with status "3" are left out of iList, the receipt JSON
                                // and prlist. Each remaining item becomes one entry in jsonObj's
                                // "order" array, with its preferences joined into prenm and its
                                // preference objects under "pre_array".
                                for (OrderDetailPojo item : pojo.getOrder_details()) {
                                    if (!item.getStatus().equals("3")) {
                                        iList.add(item);
                                        try {
                                            JSONObject jObjectData = new JSONObject();
                                            jObjectData.put("status", item.getStatus());
                                            jObjectData.put("dishname", item.getDishname());
                                            jObjectData.put("quantity", item.getQuantity());
                                            jObjectData.put("price", item.getPrice());
                                            jObjectData.put("price_wt", item.getPrice_without_tax());
                                            jObjectData.put("priceperdish_wt", item.getPrice_per_dish_without_tax());
                                            jObjectData.put("priceperdish", item.getPriceperdish());
                                            jObjectData.put("dish_comment", item.getComment());
                                            jObjectData.put("weight", item.getWeight());
                                            jObjectData.put("unit_name", item.getUnit_name());
                                            jObjectData.put("unit_sort_name", item.getDisplay_name());
                                            jObjectData.put("discount", item.getDiscount());
                                            jObjectData.put("hsn_no", item.getHsn_no());
                                            String predishid = "", prenm = "";

                                            // Preference names and ids are collected in list
                                            // order, comma-joined. Preferences (Cheese, id 12) and
                                            // (Onion, id 4) give prenm "Cheese,Onion" and
                                            // predishid "12,4".
                                            if (item.getPre() != null && item.getPre().size() > 0) {
                                                for (PreModel plist : item.getPre()) {
                                                    if (prenm.trim().length() > 0) {
                                                        prenm = prenm + "," + plist.getPrenm();
                                                        predishid = predishid + "," + plist.getPreid();
                                                    } else {
                                                        prenm = plist.getPrenm();
                                                        predishid = plist.getPreid();
                                                    }
                                                }
                                            }
                                            // Combo and package item names are comma-joined into
                                            // the "combo" and "package" keys of the item's JSON.
                                            String cmboitem = "";
                                            if (item.getCombo_item() != null && item.getCombo_item().size() > 0) {
                                                for (ComboModel p : item.getCombo_item()) {
                                                    if (cmboitem.trim().length() == 0)
                                                        cmboitem = p.getItem_name();
                                                    else
                                                        cmboitem = cmboitem + "," + p.getItem_name();
                                                }
                                                jObjectData.put("combo", cmboitem);
                                            }
                                            if (item.getPackage_item() != null && item.getPackage_item().size() > 0) {
                                                for (ComboModel p : item.getPackage_item()) {
                                                    if (cmboitem.trim().length() == 0)
                                                        cmboitem = p.getItem_name();
                                                    else
                                                        cmboitem = cmboitem + "," + p.getItem_name();
                                                }
                                                jObjectData.put("package", cmboitem);
                                            }
                                            jObjectData.put("prenm", prenm);

                                            if (item.getPreferences_json() != null && item.getPreferences_json().size() > 0) {
                                                JSONArray jitemvarArray = new JSONArray();
                                                for (VarPojo vp : item.getPreferences_json()) {
                                                    JSONObject jObjectvarData = new JSONObject();
                                                    jObjectvarData.put("id", vp.getId());
                                                    jObjectvarData.put("name", vp.getName());
                                                    jObjectvarData.put("amount", vp.getAmount());
                                                    jObjectvarData.put("amount_wt", vp.getAmount_wt());
                                                    jitemvarArray.put(jObjectvarData);
                                                }
                                                jObjectData.put("pre_array", jitemvarArray);
                                            }

                                            jitemArray.put(jObjectData);
                                            // After the JSON is built, an empty or "0" preference
                                            // name and weight count as absent, and that decides
                                            // which merge branch below takes the item.
                                            if (prenm != null && (prenm.trim().length() <= 0 || prenm.equals("0")))
                                                prenm = null;
                                            String weight = item.getWeight();
                                            if (weight != null && (weight.trim().length() <= 0 || weight.equals("0")))
                                                weight = null;

                                            // Merge keys for prlist: plain items use the dish id;
                                            // items with preferences use the dish id plus their
                                            // sorted preference ids; weighted items use the dish
                                            // id, weight and unit name. A new key appends the
                                            // item; a repeated key sums quantity and price. Plain
                                            // lines of dish 7 with quantities 1 and 2 and prices
                                            // 3.5 and 7.0 become one entry: quantity 3, price
                                            // 10.5.
                                            if (!pridlist.contains(item.getDishid()) && prenm == null && weight == null) {
                                                pridlist.add(item.getDishid());
                                                prlist.add(item);
                                            } else if (pridlist.contains(item.getDishid()) && prenm == null && weight == null) {
                                                // prlist holds the same OrderDetailPojo instances
                                                // that were added to iList and that the adapter
                                                // shows, so the sums go into a copy that replaces
                                                // the prlist entry and leaves those objects as they
                                                // are. Quantities go through Long.parseLong, so
                                                // they must be whole-number strings.
                                                int ppos = pridlist.indexOf(item.getDishid());
                                                OrderDetailPojo op = new Gson().fromJson(new Gson().toJson(prlist.get(ppos)), OrderDetailPojo.class);
                                                long qty = Long.parseLong(op.getQuantity()) + Long.parseLong(item.getQuantity());
                                                Double price = Double.parseDouble(op.getPrice()) + Double.parseDouble(item.getPrice());
                                                op.setQuantity(qty + "");
                                                op.setPrice(price + "");
                                                prlist.set(ppos, op);
                                            } else if (item.getPre() != null && item.getPre().size() > 0) {
                                                // An item with both preferences and a weight takes
                                                // this branch, so its key ignores the weight.
                                                String dishid = item.getDishid();
                                                if (predishid != null && predishid.trim().length() > 0) {
                                                    if (predishid.contains(",")) {
                                                        String[] slist = predishid.split(",");
                                                        // The ids are sorted as strings so the same
                                                        // preferences picked in any order give the same key.
                                                        // "4,12" sorts to "12,4", and dish 7 gets the key
                                                        // "7,12,4".
                                                        Arrays.sort(slist);
                                                        predishid = TextUtils.join(",", slist);
                                                        dishid = dishid + "," + predishid;
                                                    } else
                                                        dishid = dishid + "," + predishid;
                                                }

                                                int ppos;
                                                if (pridlist.contains(dishid)) {
                                                    ppos = pridlist.indexOf(dishid);
                                                    OrderDetailPojo op = new Gson().fromJson(new Gson().toJson(prlist.get(ppos)), OrderDetailPojo.class);
                                                    long qty = Long.parseLong(op.getQuantity()) + Long.parseLong(item.getQuantity());
                                                    Double price = Double.parseDouble(op.getPrice()) + Double.parseDouble(item.getPrice());
                                                    op.setQuantity(qty + "");
                                                    op.setPrice(price + "");
                                                    prlist.set(ppos, op);
                                                } else {
                                                    pridlist.add(dishid);
                                                    prlist.add(item);
                                                }
                                            } else if (item.getWeight() != null && item.getWeight().trim().length() > 0) {
                                                int ppos;
                                                // The weighted key joins weight and unit display
                                                // name directly: dish 7 at weight "0.5" with unit
                                                // "kg" gives "7,0.5kg".
                                                String dishid = item.getDishid() + "," + item.getWeight() + item.getDisplay_name();
                                                if (pridlist.contains(dishid)) {
                                                    ppos = pridlist.indexOf(dishid);
                                                    OrderDetailPojo op = new Gson().fromJson(new Gson().toJson(prlist.get(ppos)), OrderDetailPojo.class);
                                                    long qty = Long.parseLong(op.getQuantity()) + Long.parseLong(item.getQuantity());
                                                    Double price = Double.parseDouble(op.getPrice()) + Double.parseDouble(item.getPrice());
                                                    op.setQuantity(qty + "");
                                                    op.setPrice(price + "");
                                                    prlist.set(ppos, op);
                                                } else {
                                                    pridlist.add(dishid);
                                                    prlist.add(item);
                                                }
                                            }
                                        } catch (JSONException e) {
                                        }
                                    }
                                }
                            }

                            // A split bill draws its rows and writes split_data into jsonObj, and
                            // customer editing is hidden.
                            if (order.getSplit_data() != null && order.getSplit_data().size() > 0) {
                                setSplit(pojo.getSplit_data());
                                btneditcust.setVisibility(View.GONE);
                            }

                            // The people count is shown only when it is nonblank and not "0".
                            if (order.getNo_of_people() != null && order.getNo_of_people().trim().length() > 0 && !order.getNo_of_people().equals("0")) {
                                tvnoppl.setVisibility(View.VISIBLE);
                                tvnoppl.setText(context.getString(R.string.no_of_person) + " : " + order.getNo_of_people());
                            } else {
                                tvnoppl.setVisibility(View.GONE);
                            }

                            if (order.getDriver_name() != null && order.getDriver_name().trim().length() > 0) {
                                lldriver.setVisibility(View.VISIBLE);
                                tvdriver.setText(order.getDriver_name());
                            } else
                                lldriver.setVisibility(View.GONE);

                            if (order.getAppointment_start_time() != null && !order.getAppointment_start_time().isEmpty()) {
                                tvappstart.setText(context.getString(R.string.start_datetime) + ": " + order.getAppointment_start_time());
                                tvappstart.setVisibility(View.VISIBLE);
                            } else
                                tvappstart.setVisibility(View.GONE);

                            if (order.getAppointment_end_time() != null && !order.getAppointment_end_time().isEmpty()) {
                                tvappend.setText(context.getString(R.string.end_datetime) + ": " + order.getAppointment_end_time());
                                tvappend.setVisibility(View.VISIBLE);
                            } else
                                tvappend.setVisibility(View.GONE);

                            // roundHelper extracts the value from the rounding JSON. A null or
                            // zero result leaves cashrounding null, which keeps the rounding line
                            // off the receipt.
                            if (order.getRounding_json() != null && order.getRounding_json().trim().length() > 0) {
                                cashrounding = roundHelper.extractRoundJSON(order.getRounding_json());
                                if (cashrounding != null && Double.parseDouble(cashrounding) != 0) {
                                    tvrounding.setText(cashrounding);
                                    llrounding.setVisibility(View.VISIBLE);
                                } else
                                    cashrounding = null;
                            } else {
                                llrounding.setVisibility(View.GONE);
                                cashrounding = null;
                            }
                            try {
                                // The address is shown, and added to jsonObj, only for a nonblank
                                // address on an order whose delivery type is "delivery".
                                // updateCustomer later checks for this key before refreshing it.
                                if (order.getCust_address().trim().length() > 0) {
                                    if (order.getDelivery_type() != null && order.getDelivery_type().equals("delivery")) {
                                        lladdress.setVisibility(View.VISIBLE);
                                        tvaddress.setText(order.getCust_address());
                                        jsonObj.put("cust_address", order.getCust_address());
                                    }
                                } else {
                                    lladdress.setVisibility(View.GONE);
                                }
                                // Part payments are listed only for pay mode "-2" orders that are
                                // not cancelled.
                                if (order.getPay_mode().equals("-2") && !order.getStatus().equals("4"))
                                    setPart(order.getPart_payment_amt());

                                // Redeemed points arrive as JSON with redeem_points,
                                // points_per_one_currency and redeem_amount. The bracketed count
                                // is kept as tvpointtxt's tag, and createReceiptData reprints that
                                // tag and the hint text. For example, 100 points at 10 per unit
                                // show "(100)" and "(10…=1)".
                                if (order.getRedeem_points() != null && order.getRedeem_points().trim().length() > 0) {
                                    JSONObject jpoints = new JSONObject(order.getRedeem_points());
                                    tvpointtxt.setText(context.getString(R.string.redeem_point) + "(" + jpoints.getString("redeem_points") + ")");
                                    tvpointtxt.setTag("(" + jpoints.getString("redeem_points") + ")");
                                    tvpointhint.setText("(" + jpoints.getString("points_per_one_currency") + getString(R.string.txt_points) + "=1)");
                                    tvpoint.setText(pf.setFormat(jpoints.getString("redeem_amount")));
                                    llpoint.setVisibility(View.VISIBLE);
                                    jsonObj.put("redeem_points", order.getRedeem_points());
                                }

                                // The tip row appears only when the tip JSON has a tip_amount key.
                                if (order.getTip() != null && !order.getTip().isEmpty()) {
                                    JSONObject jtip = new JSONObject(order.getTip());
                                    if (jtip.has("tip_amount")) {
                                        tvtip.setText(pf.setFormat(jtip.getString("tip_amount")));
                                        lltip.setVisibility(View.VISIBLE);
                                    }
                                }

                                // The service charge row and its jsonObj key appear only for a
                                // charge above zero.
                                if (order.getService_charge() != null && order.getService_charge().trim().length() > 0) {
                                    if (Double.parseDouble(order.getService_charge()) > 0) {
                                        llsercharge.setVisibility(View.VISIBLE);
                                        tvsercharge.setText(pf.setFormat(order.getService_charge()));
                                        jsonObj.put("service_charge", order.getService_charge());
                                    }
                                } else {
                                    llsercharge.setVisibility(View.GONE);
                                }
                                // The remaining keys copy the order into jsonObj for the share,
                                // invoice and external receipt code. total_amt and grand_total
                                // come from the view tags set earlier, so they need the item block
                                // to have run.
                                jsonObj.put("order_status", order.getStatus());
                                jsonObj.put("pay_mode_text", payment_mode);
                                jsonObj.put("pay_mode", order.getPay_mode());
                                jsonObj.put("order_time", tm);
                                jsonObj.put("order_type", ordertype);
                                jsonObj.put("cash", cash);
                                jsonObj.put("return_cash", return_cash);
                                jsonObj.put("total_amt", dtvamt.getTag().toString());
                                jsonObj.put("grand_total", dtvgrand.getTag().toString());
                                jsonObj.put("order_no", order_no);
                                jsonObj.put("token", token);
                                if (display_token != null && display_token.trim().length() > 0)
                                    jsonObj.put("display_token", display_token);

                                jsonObj.put("order_comment", ordercomment);
                                jsonObj.put("cust_name", customername);
                                jsonObj.put("cust_phone", customernum);
                                jsonObj.put("tax_no", order.getCust_tax_id());
                                jsonObj.put("pack_charge", order.getPackaging_charge());
                                jsonObj.put("order", jitemArray);
                                jsonObj.put("part_payment_amt", order.getPart_payment_amt());
                                jsonObj.put("order_status", order.getStatus());
                                jsonObj.put("rounding_json", order.getRounding_json());
                                if (order.getChannel_order_id() != null && order.getChannel_order_id().trim().length() > 0)
                                    jsonObj.put("channel_no", order.getChannel_order_id());
                                if (offernm != null && offernm.trim().length() > 0)
                                    jsonObj.put("offer_name", offernm);
                                jsonObj.put("tip", order.getTip());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // After an update returns with 201, the reload sends kitchen tickets
                            // built from the new items. isUpdate stays true until btnkitchenprint
                            // clears it.
                            if (isUpdate && (M.getType(context).equals("1") || M.getType(context).equals("3")))
                                kitchenPrint();

                            // With no waiter logged in according to M.iswaiterloggedin, every
                            // action is hidden. The share, email, invoice and message buttons are
                            // made visible again right after, so they appear in both cases.
                            if (!M.iswaiterloggedin(context))
                                hideButtons();
                            else {
                                if (!M.isCashPrinter(context))
                                    btnprint.setVisibility(View.GONE);
                                else
                                    btnprint.setVisibility(View.VISIBLE);

                                if (M.getType(context).equals("2") || M.getType(context).equals("4"))
                                    btnkitchenprint.setVisibility(View.GONE);
                                else
                                    btnkitchenprint.setVisibility(View.VISIBLE);
                            }
                            btnwhatsapp.setVisibility(View.VISIBLE);
                            btninvoice.setVisibility(View.VISIBLE);
                            btnsend.setVisibility(View.VISIBLE);
                            btnsharebill.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // An HTTP error or a failed call leaves every action hidden, so nothing
                        // can act on a missing order.
                        M.hideLoadingDialog();
                        int statusCode = response.code();
                        ResponseBody error = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + error);
                        hideButtons();
                    }
                }

                @Override
                public void onFailure(Call<Order_DetailsPojo> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                    hideButtons();
                }
            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            hideButtons();
        }
    }

    /**
     * Hides every action button. getData's success path is the only place that shows them again.
     */
    private void hideButtons() {
        btnchange.setVisibility(View.GONE);
        btnpartial.setVisibility(View.GONE);
        btnprint.setVisibility(View.GONE);
        btnwhatsapp.setVisibility(View.GONE);
        btnsharebill.setVisibility(View.GONE);
        btnsend.setVisibility(View.GONE);
        btnrefund.setVisibility(View.GONE);
        btnupdate.setVisibility(View.GONE);
        btnkitchenprint.setVisibility(View.GONE);
        btninvoice.setVisibility(View.GONE);
        btneditcust.setVisibility(View.GONE);
    }

    /**
     * Renders the part payments from the JSON array string s. Each element needs amount and
     * payment_mode_text, and each amount is added to part_amt. s is written to jsonObj and order
     * before parsing, so invalid JSON still updates both and then stops silently.
     */
    private void setPart(String s) {
        try {
            jsonObj.put("part_amount", s);
            order.setPart_payment_amt(s);
            JSONArray jsonArray = new JSONArray(s);
            // An empty array leaves llpart as it was and sets no amount due.
            if (jsonArray.length() > 0) {
                llpart.removeAllViews();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    View v1 = LayoutInflater.from(context).inflate(R.layout.split_row, null);
                    LinearLayout linearLayout = (LinearLayout) v1.findViewById(R.id.lls);
                    TextView tvamt = (TextView) v1.findViewById(R.id.tvamt);
                    TextView tvmode = (TextView) v1.findViewById(R.id.tvmode);
                    TextView txt = (TextView) v1.findViewById(R.id.txt);
                    Double a = Double.parseDouble(object.getString("amount"));
                    part_amt = part_amt + a;
                    txt.setText(context.getString(R.string.txt_amount_paid));
                    tvmode.setText(object.getString("payment_mode_text"));
                    tvamt.setText(pf.setFormat(object.getString("amount")));
                    llpart.addView(linearLayout);
                }

                // With exactly one payment an amount-due row follows: a grand total of 100 with 40
                // paid shows 60 and sets part_amt_due to "60.0". With two or more payments,
                // putting null removes part_amt_due from jsonObj.
                if (jsonArray.length() == 1) {
                    Double amt_due = Double.parseDouble(order.getGrand_total()) - part_amt;
                    View v1 = LayoutInflater.from(context).inflate(R.layout.split_row, null);
                    LinearLayout linearLayout = (LinearLayout) v1.findViewById(R.id.lls);
                    TextView tvamt = (TextView) v1.findViewById(R.id.tvamt);
                    TextView txt = (TextView) v1.findViewById(R.id.txt);
                    LinearLayout llpt = (LinearLayout) v1.findViewById(R.id.llpt);
                    llpt.setVisibility(View.GONE);
                    txt.setText(context.getString(R.string.amount_due));
                    tvamt.setText(pf.setFormat(amt_due + ""));
                    jsonObj.put("part_amt_due", amt_due + "");
                    llpart.addView(linearLayout);
                } else
                    jsonObj.put("part_amt_due", null);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Replaces the split rows and writes split_data as an array of objects with split_amount and
     * payment_mode. The amounts are shown exactly as the server sent them, without pf formatting.
     */
    private void setSplit(ArrayList<SplitPojo> plist) {
        if (plist != null && plist.size() > 0) {
            llsplit.removeAllViews();
            JSONArray jitemArray = new JSONArray();
            try {
                for (SplitPojo p : plist) {
                    View v1 = LayoutInflater.from(context).inflate(R.layout.split_row, null);
                    LinearLayout linearLayout = (LinearLayout) v1.findViewById(R.id.lls);
                    TextView tvamt = (TextView) v1.findViewById(R.id.tvamt);
                    TextView tvmode = (TextView) v1.findViewById(R.id.tvmode);
                    // Split rows use a fixed 16 dip text size regardless of the layout's default.
                    tvamt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    tvmode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    tvamt.setText(p.getSplit_amount());
                    tvmode.setText(p.getPayment_mode());
                    llsplit.addView(linearLayout);

                    JSONObject jObjectData = new JSONObject();
                    jObjectData.put("split_amount", p.getSplit_amount());
                    jObjectData.put("payment_mode", p.getPayment_mode());
                    jitemArray.put(jObjectData);
                }
                jsonObj.put("split_data", jitemArray);
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Draws one row for each tax whose value is not exactly the string "0", and writes those same
     * taxes into jsonObj's "taxes". A value such as "0.00" does not equal "0", so it still gets a
     * row.
     */
    void setTaxData(ArrayList<Tax> alist, String estprice) {
        if (alist.size() > 0) {
            lltax.removeAllViews();
            int h = 0;
            try {
                JSONArray jitemArray = new JSONArray();
                for (Tax rowItem : alist) {
                    h++;
                    if (!rowItem.getTax_value().equals("0")) {
                        View vi = LayoutInflater.from(context).inflate(R.layout.tax_row, null);
                        LinearLayout linearLayout = (LinearLayout) vi.findViewById(R.id.ll);
                        // Each row's id is its 1-based position in alist, counting skipped taxes:
                        // the third tax gets id 3 even if the second was skipped.
                        linearLayout.setId(h);
                        final TextView tvText = (TextView) vi.findViewById(R.id.tvtext);
                        tvText.setTypeface(AppConst.font_medium(context));
                        tvText.setTextColor(context.getResources().getColor(R.color.dark_grey));
                        final TextView tvvalue = (TextView) vi.findViewById(R.id.tvvalue);
                        tvvalue.setTypeface(AppConst.font_medium(context));
                        tvvalue.setTextColor(context.getResources().getColor(R.color.dark_grey));
                        if (rowItem.getTax_per() != null)
                            tvText.setText(rowItem.getTax_name() + "(" + rowItem.getTax_per() + "%)");
                        else
                            tvText.setText(rowItem.getTax_name());
                        tvvalue.setText(pf.setFormat(rowItem.getTax_value()));
                        lltax.addView(linearLayout);

                        JSONObject jObjectData = new JSONObject();
                        jObjectData.put("tax_name", rowItem.getTax_name());
                        jObjectData.put("tax_per", rowItem.getTax_per());
                        jObjectData.put("tax_value", rowItem.getTax_value());
                        jitemArray.put(jObjectData);
                    }
                }
                jsonObj.put("taxes", jitemArray);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * For M.getType "1" or "3", CANCELLED kitchen tickets are sent first, before the server call
     * and regardless of its outcome. The cancel request then carries inventory_consume, the
     * reason, the local time as yyyy-MM-dd HH:mm:ss, the grand total and the payment mode id.
     */
    void refundOrder(final String id, String paymode, String reason) {

        if (M.getType(context).equals("1") || M.getType(context).equals("3")) {
            isCancel = true;
            kitchenPrint();
        }

        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            APIServiceHeader.createService(context, OrderAPI.class).cancelorder(M.getRestID(context), M.getRestUniqueID(context), id, inventory_consume, reason, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), order.getGrand_total(), paymode).enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                    if (response.isSuccessful()) {
                        SuccessPojo pojo = response.body();
                        M.hideLoadingDialog();
                        if (pojo != null && pojo.getSuccess() == 0) {

                            if (cancelDialog != null && cancelDialog.isShowing())
                                cancelDialog.dismiss();
                            // Marks the order "4" in memory and in jsonObj right away, so a
                            // receipt printed before the reload finishes already shows the refund
                            // line.
                            order.setStatus("4");
                            try {
                                jsonObj.put("order_status", "4");
                            } catch (JSONException e) {
                            }
                            btnrefund.setVisibility(View.GONE);
                            btnupdate.setVisibility(View.GONE);
                            btnchange.setVisibility(View.GONE);
                            btnpartial.setVisibility(View.GONE);
                            tvstatus.setText(R.string.refund);
                            // Posts "updatePT" for other subscribers, then reloads through getData
                            // so the view and lists match the server.
                            EventBus.getDefault().post("updatePT");
                            getData();
                        }
                    } else {
                        M.hideLoadingDialog();
                        int statusCode = response.code();
                        ResponseBody error = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + error);
                    }
                }

                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else
            M.showToast(context, getString(R.string.no_internet_error));
    }

    /**
     * Reads payment types from the local DBPaymentType table and asks the server only when that
     * table is empty. Both paths end in setPT, which decides how the list is shown. A failed or
     * empty server answer shows nothing.
     */
    void getPaymentMode() {
        DBPaymentType helper = new DBPaymentType(context);
        List<PaymentModePojo> alPM = helper.getPaymenttype();

        if (alPM != null && alPM.size() > 0) {
            if (plist == null)
                plist = new ArrayList<>();
            plist.clear();
            plist.addAll(alPM);
            pnmlist.clear();
            int j = 0, pos = -1;
            for (PaymentModePojo pojo : plist) {
                pnmlist.add(pojo.getType());
                // While the change-payment dialog is showing, the order's current mode is removed
                // from the choices. Locally it is matched by id against pay_mode. Only the last
                // matching position is removed.
                if (changePTDialog != null && changePTDialog.isShowing()) {
                    if (order.getPayment_mode() != null && pojo.getId().equals(order.getPay_mode())) {
                        pos = j;
                    }
                }
                j++;
            }
            if (pos > -1) {
                plist.remove(pos);
                pnmlist.remove(pos);
            }
            setPT();
        } else {
            if (connectionDetector.isConnectingToInternet()) {
                APIServiceHeader.createService(context, OrderAPI.class).getPaymentMode(M.getRestID(context), M.getRestUniqueID(context)).enqueue(new Callback<List<PaymentModePojo>>() {
                    @Override
                    public void onResponse(Call<List<PaymentModePojo>> call, Response<List<PaymentModePojo>> response) {
                        if (response.isSuccessful()) {
                            List<PaymentModePojo> list = response.body();
                            if (list != null) {
                                if (plist == null)
                                    plist = new ArrayList<>();
                                plist.clear();
                                plist.addAll(list);
                                if (plist != null && plist.size() > 0) {

                                    pnmlist.clear();
                                    int j = 0, pos = -1;
                                    for (PaymentModePojo pojo : plist) {
                                        pnmlist.add(pojo.getType());
                                        if (changePTDialog != null && changePTDialog.isShowing()) {
                                            if (order.getPayment_mode() != null && pojo.getType().equals(order.getPayment_mode())) {
                                                pos = j;
                                            }
                                        }
                                        j++;
                                    }
                                    // From the server, the current mode is matched by type name
                                    // against payment_mode and is kept when the pay mode is "-2".
                                    if (pos > -1 && !order.getPay_mode().equals("-2")) {
                                        plist.remove(pos);
                                        pnmlist.remove(pos);
                                    }
                                    setPT();
                                }
                            }
                        } else {
                            int statusCode = response.code();
                            ResponseBody error = response.errorBody();
                            Log.d(TAG, "error:" + statusCode + " " + error);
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
     * Shows the payment choices in one of two forms. A btnrefund tag of "0" means the cancel
     * dialog is open, so chips are built into its cc_pt. Any other tag, or none, opens a list
     * dialog.
     */
    private void setPT() {
        if (plist != null && plist.size() > 0) {
            if (btnrefund.getTag() == null || !btnrefund.getTag().toString().equals("0")) {
                final Dialog dialog_inactive_table = new Dialog(context);
                dialog_inactive_table.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog_inactive_table.setContentView(R.layout.dialog_inactive_table);
                dialog_inactive_table.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                ListView lv = (ListView) dialog_inactive_table.findViewById(R.id.lvtable);
                TextView tvtitle = (TextView) dialog_inactive_table.findViewById(R.id.tvtitle);
                tvtitle.setText(context.getString(R.string.txt_payment_list));

                lv.setAdapter(new ArrayAdapter<>(context, R.layout.inactive_table_row, R.id.txt, pnmlist));
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                        // For pay mode "-2" orders, the pick completes the part payment. For other
                        // orders it is only written into et for the change-payment dialog.
                        if (order.getPay_mode().equals("-2")) {
                            sel_pt_pos = position;
                            dialog_inactive_table.dismiss();
                            if ((M.retriveVal(M.key_tsys, context) != null && M.retriveVal(M.key_tsys_paymode, context) != null) && M.retriveVal(M.key_tsys, context).equals("true") && plist.get(sel_pt_pos).getId().equalsIgnoreCase(M.retriveVal(M.key_tsys_paymode, context))) {
                                // The remaining amount is the grand total minus part_amt: 100 with
                                // 40 paid sends "60.0". isChangePT is cleared so that the external
                                // result goes to payBill. Other modes call payBill directly with
                                // no transaction id.
                                Double remaining_amt = Double.parseDouble(order.getGrand_total()) - part_amt;
                                isChangePT = false;
                                Intent in = new Intent(context, TransactionActivity.class);
                                in.putExtra("amount", remaining_amt + "");
                                in.putExtra("tax_amount", "0");
                                in.putExtra("tokenno", order.getToken());
                                startActivityForResult(in, PlaceOrder.TSYS_INTENT);
                            } else if (M.isAllowSquare(context) && M.getSquarePT(context) != null && plist.get(sel_pt_pos).getId().equalsIgnoreCase(M.getSquarePT(context))) {
                                Double remaining_amt = Double.parseDouble(order.getGrand_total()) - part_amt;
                                isChangePT = false;
                                square(remaining_amt + "");
                            } else
                                payBill(null);

                        } else {
                            et.setText(plist.get(position).getType());
                            et.setTag(plist.get(position).getId());
                            et.setError(null);
                            dialog_inactive_table.dismiss();
                        }
                    }
                });
                dialog_inactive_table.show();
            } else {

                // ChipCloud takes its labels as an array, so pnmlist is copied; chip indexes then
                // match plist positions.
                String[] array = new String[pnmlist.size()];
                for (int j = 0; j < pnmlist.size(); j++) {
                    array[j] = pnmlist.get(j);
                }

                // Single-selection chips. Selecting writes the mode id to et's tag and its name to
                // et's text; deselecting empties both, and the cancel button's empty-text check
                // then rejects the empty choice.
                new ChipCloud.Configure().chipCloud(cc_pt).selectedFontColor(getResources().getColor(R.color.white)).deselectedFontColor(getResources().getColor(R.color.medium_grey)).selectTransitionMS(500).deselectTransitionMS(250).mode(ChipCloud.Mode.SINGLE).labels(array).typeface(AppConst.font_medium(context)).allCaps(false).gravity(FlowLayout.Gravity.LEFT).textSize(getResources().getDimensionPixelSize(R.dimen.chip_textsize)).verticalSpacing(getResources().getDimensionPixelSize(R.dimen.vertical_spacing)).minHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.min_horizontal_spacing)).chipListener(new ChipListener() {
                    @Override
                    public void chipSelected(int index) {
                        et.setTag(plist.get(index).getId());
                        et.setText(plist.get(index).getType());
                    }

                    @Override
                    public void chipDeselected(int index) {
                        et.setTag("");
                        et.setText("");
                    }
                }).build();
            }
        }
    }

    /**
     * Appends the final payment to the stored part-payment array and sends the whole array through
     * updatePart. sel_pt_pos must index plist, and the order's part payment must be a JSON array
     * string; a parse failure skips everything silently.
     */
    private void payBill(String txnid) {
        try {
            // The amount due is the grand total minus part_amt: 100 − 40 = 60.0. It is stored as a
            // number under "amount", together with the mode name, id, local paid_at time and, when
            // given, txn_id.
            Double due_amt = Double.parseDouble(order.getGrand_total()) - part_amt;
            String paramount = order.getPart_payment_amt();
            JSONArray jitemArray = new JSONArray(paramount);
            JSONObject jObjectData = new JSONObject();
            String pdt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            jObjectData.put("payment_mode_text", plist.get(sel_pt_pos).getType());
            jObjectData.put("payment_mode", plist.get(sel_pt_pos).getId());
            jObjectData.put("amount", due_amt);
            jObjectData.put("paid_at", pdt);
            if (txnid != null)
                jObjectData.put("txn_id", txnid);
            jitemArray.put(jObjectData);
            // The updated array string replaces the part payments in order and in jsonObj before
            // the server has confirmed it.
            order.setPart_payment_amt(jitemArray + "");
            jsonObj.put("part_payment_amt", order.getPart_payment_amt());
            updatePart(jitemArray + "", pdt, plist.get(sel_pt_pos).getId(), plist.get(sel_pt_pos).getType(), due_amt + "");
        } catch (JSONException e) {
        }
    }


    /**
     * Sends the new payment mode id, M.getWaiterid and any transaction id for orderid. On success
     * 1 it updates the payment name and txn id on order in memory, posts "updatePT" and closes
     * changePTDialog. Any other value shows the server message and leaves the dialog open.
     */
    public void changePT(final String ptid, final String ntblnm, final String transid) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            APIServiceHeader.createService(context, OrderAPI.class).updateOrderPayment(M.getRestID(context), M.getRestUniqueID(context), orderid, ptid, M.getWaiterid(context), transid).enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {

                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        SuccessPojo pojo = response.body();

                        if (pojo.getSuccess() == 1) {

                            order.setPayment_mode(ntblnm);

                            order.setTxn_id(transid);

                            EventBus.getDefault().post("updatePT");
                            Toast.makeText(context, R.string.update_success_msg, Toast.LENGTH_SHORT).show();
                            changePTDialog.dismiss();
                        } else {
                            Toast.makeText(context, pojo.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody error = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + error);
                    }
                }

                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else
            M.showToast(context, context.getString(R.string.no_internet_error));
    }

    /**
     * Posts the full part-payment array with the payment time. On success 1 it also rewrites the
     * locally stored copy of the order, hides the partial button, posts "updatePT" and redraws the
     * part rows.
     */
    public void updatePart(final String part_amt, final String pdt, final String paymentmode, final String pname, final String due_amt) {
        Log.d(TAG, M.getRestID(context) + " " + M.getRestUniqueID(context) + " " + orderid + " " + part_amt);
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            APIServiceHeader.createService(context, OrderAPI.class).updatePayment(M.getRestID(context), M.getRestUniqueID(context), orderid, part_amt, pdt).enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {

                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        SuccessPojo pojo = response.body();

                        if (pojo.getSuccess() == 1) {
                            LocalOrderPojo orderpojo = new LocalOrderPojo();
                            DBOrder dbOrder = new DBOrder(context);
                            // DBOrder stores orders as JSON text. The matching record gets
                            // part_payment_amt set to the array and part_payment_flag set to "no";
                            // with no local record for order_no, only the server copy changes.
                            orderpojo = dbOrder.getInfo(order_no);
                            if (orderpojo != null) {
                                try {
                                    String jorder = orderpojo.getOrder();
                                    JSONObject jsonObjbilldata = new JSONObject(jorder);
                                    jsonObjbilldata.put("part_payment_amt", "" + part_amt);
                                    jsonObjbilldata.put("part_payment_flag", "no");
                                    Log.d(TAG, "json:" + jsonObjbilldata);
                                    orderpojo.setOrder(jsonObjbilldata + "");
                                    dbOrder.updateOrder(orderpojo);
                                } catch (JSONException e) {
                                }
                            }
                            btnpartial.setVisibility(View.GONE);
                            EventBus.getDefault().post("updatePT");
                            // setPart redraws llpart from the full array. With at least one
                            // earlier payment the array now has two or more entries, so no
                            // amount-due row is drawn and part_amt_due is removed from jsonObj.
                            setPart(part_amt);
                        } else {
                            Toast.makeText(context, pojo.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody error = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + error);
                    }
                }

                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());

                    M.hideLoadingDialog();
                }
            });
        } else
            M.showToast(context, context.getString(R.string.no_internet_error));
    }

    /**
     * Opens the customer dialog prefilled from order, with search, selection and note hidden and
     * the tax-number field shown. The dialog cannot be cancelled; it closes through ivclose or a
     * successful update.
     */
    public void cust_detail() {
        final Dialog dialogcust = new Dialog(context);
        dialogcust.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogcust.setContentView(R.layout.dialog_customer);
        dialogcust.setCancelable(false);
        dialogcust.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialogcust.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        LinearLayout llsearch = dialogcust.findViewById(R.id.llsearch);
        llsearch.setVisibility(View.GONE);
        TextView tvtitle = (TextView) dialogcust.findViewById(R.id.tvtitle);
        TextView ivclose = (TextView) dialogcust.findViewById(R.id.ivclose);
        final EditText etname = (EditText) dialogcust.findViewById(R.id.etcustomername);
        etname.setTypeface(AppConst.font_regular(context));
        final EditText etphone = (EditText) dialogcust.findViewById(R.id.etphone);
        etphone.setTypeface(AppConst.font_regular(context));
        final EditText etemail = (EditText) dialogcust.findViewById(R.id.etemail);
        etemail.setTypeface(AppConst.font_regular(context));
        final EditText etaddress = (EditText) dialogcust.findViewById(R.id.etaddress);
        etaddress.setTypeface(AppConst.font_regular(context));
        etaddress.setVisibility(View.VISIBLE);

        final EditText etgstno = (EditText) dialogcust.findViewById(R.id.etgstno);
        etgstno.setTypeface(AppConst.font_regular(context));
        TextView tvselect = (TextView) dialogcust.findViewById(R.id.tvselect);
        tvselect.setVisibility(View.GONE);
        EditText etnote = dialogcust.findViewById(R.id.etnote);
        etnote.setTypeface(AppConst.font_regular(context));
        etnote.setVisibility(View.GONE);

        TextInputLayout til_gst = dialogcust.findViewById(R.id.til_gst);
        til_gst.setTypeface(AppConst.font_regular(context));
        til_gst.setVisibility(View.VISIBLE);

        final TextView btnSubmitOrder = (TextView) dialogcust.findViewById(R.id.btnsubmit);
        btnSubmitOrder.setText(context.getString(R.string.complete_checkout));

        TextInputLayout til1 = dialogcust.findViewById(R.id.til1);
        til1.setTypeface(AppConst.font_regular(context));
        TextInputLayout til2 = dialogcust.findViewById(R.id.til2);
        til2.setTypeface(AppConst.font_regular(context));
        TextInputLayout til3 = dialogcust.findViewById(R.id.til3);
        til3.setTypeface(AppConst.font_regular(context));
        TextInputLayout til4 = dialogcust.findViewById(R.id.til4);
        til4.setTypeface(AppConst.font_regular(context));
        TextInputLayout til5 = dialogcust.findViewById(R.id.til5);
        til5.setTypeface(AppConst.font_regular(context));
        TextInputLayout til = dialogcust.findViewById(R.id.til);
        til.setTypeface(AppConst.font_regular(context));

        if (order.getCust_name() != null)
            etname.setText(order.getCust_name());
        if (order.getCust_phone() != null)
            etphone.setText(order.getCust_phone());
        if (order.getCust_tax_id() != null)
            etgstno.setText(order.getCust_tax_id());
        if (order.getCust_email() != null)
            etemail.setText(order.getCust_email());
        if (order.getCust_address() != null)
            etaddress.setText(order.getCust_address());
        // An existing phone number makes the phone field non-focusable, so only orders without a
        // phone can have one typed in.
        if (order.getCust_phone() != null && order.getCust_phone().length() > 0)
            etphone.setFocusable(false);
        else
            etphone.setFocusable(true);

        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogcust.dismiss();
            }
        });

        btnSubmitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name and phone are required. Email, address and tax number may be blank and are
                // sent as typed.
                if (etname.getText().toString().trim().length() <= 0) {
                    etname.setError(getString(R.string.empty_name));
                } else if (etphone.getText().toString().trim().length() <= 0) {
                    etphone.setError(getString(R.string.empty_phone));
                } else {
                    updateCustomer(dialogcust, etname.getText().toString(), etphone.getText().toString(), etemail.getText().toString(), etaddress.getText().toString(), etgstno.getText().toString());
                }
            }
        });

        dialogcust.show();
    }

    /**
     * Sends all five values for orderid. On success 1 it updates the order, the cached customer
     * fields and jsonObj, then closes the dialog; any other value shows an error toast and keeps
     * the dialog open.
     */
    public void updateCustomer(final Dialog d, final String nm, final String ph, final String email, final String add, final String tax) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            APIServiceHeader.createService(context, OrderAPI.class).updateOrderCustomer(M.getRestID(context), M.getRestUniqueID(context), orderid, nm, ph, email, add, tax).enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {

                    if (response.isSuccessful()) {
                        M.hideLoadingDialog();
                        SuccessPojo pojo = response.body();
                        if (pojo.getSuccess() == 1) {
                            // The two labels receive the bare values, without the "name:" and
                            // "phone:" prefixes that getData adds.
                            tvname.setText(nm);
                            tvphone.setText(ph);
                            order.setCust_tax_id(tax);
                            order.setCust_address(add);
                            order.setCust_email(email);
                            order.setCust_name(nm);
                            order.setCust_phone(ph);
                            customername = nm;
                            customernum = ph;
                            try {
                                jsonObj.put("cust_name", nm);
                                jsonObj.put("cust_phone", ph);
                                jsonObj.put("tax_no", tax);
                                // The address in jsonObj is refreshed only when the key already
                                // exists, which is the case when getData found a delivery address.
                                if (jsonObj.has("cust_address"))
                                    jsonObj.put("cust_address", add);
                            } catch (JSONException e) {
                            }
                            d.dismiss();
                        } else {
                            Toast.makeText(context, getString(R.string.error_msg_update_customer), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        M.hideLoadingDialog();
                        int statusCode = response.code();
                        ResponseBody error = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + error);
                    }
                }

                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            // With no connection, any loading dialog that is still showing is closed before the
            // toast.
            if (M.pDialog != null && M.pDialog.isShowing())
                M.hideLoadingDialog();
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Disconnects and releases the current receipt printer, then creates a new epos2 Printer from
     * the cash printer model parsed as an int, when a model is set. Both printers get this
     * fragment as their receive listener. If either constructor fails, or the model is not an
     * integer, the exception is shown and false is returned.
     */
    private boolean initializeObject(int id) {
        disconnectPrinter();
        try {
            if (M.getCashPrinterModel(context) != null && M.getCashPrinterModel(context).trim().length() > 0) {
                mPrinter = new Printer(Integer.valueOf(M.getCashPrinterModel(context)), Printer.MODEL_ANK, context);
            }
            // With M.isKitchenPrinter and M.isSamePrinter both true, the kitchen field shares the
            // very same object as mPrinter. Otherwise an id other than -1 creates a separate
            // kitchen printer with that id.
            if ((M.isKitchenPrinter(context) && M.isSamePrinter(context))) {
                kitchenPrinter = mPrinter;
            } else if (id != -1) {
                try {
                    kitchenPrinter = new Printer(id, Printer.MODEL_ANK, context);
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

    /**
     * Called when a sendData job on either printer reports back. It returns at once when the
     * fragment is detached; otherwise the warning display and the release are posted to the UI
     * thread.
     */
    @Override
    public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                dispPrinterWarnings(status);
                // Only the printer that reported is released, so a newer job that already owns a
                // field keeps it. The release runs on its own thread so the blocking
                // endTransaction and disconnect calls stay off the UI thread.
                if (mPrinter == printerObj)
                    mPrinter = null;
                if (kitchenPrinter == printerObj)
                    kitchenPrinter = null;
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
     * Ends the transaction and disconnects, logging failures instead of showing them because it
     * runs on a background thread. Each step runs even if an earlier one failed. The command
     * buffer is then emptied and the listener removed.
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
     * Shows the near-end paper and battery-level-1 warnings together in one message, and only when
     * at least one applies. A null status shows nothing.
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
     * Ends the transaction and disconnects the receipt printer, reporting each failure on the UI
     * thread. It then always runs finalizeObject, so the field is cleared even when both calls
     * throw. If an exception occurs, getActivity must still return the activity.
     */
    private void disconnectPrinter() {
        if (mPrinter == null) {
            return;
        }
        try {
            mPrinter.endTransaction();
        } catch (final Exception e) {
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
     * Empties the queued commands and removes the listener before dropping the reference, so
     * results for this object no longer reach the fragment.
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
     * Same release sequence as disconnectPrinter, for the kitchen field. When the two fields share
     * one object, only the kitchen reference is cleared here.
     */
    private void disconnectKitchenPrinter() {
        if (kitchenPrinter == null) {
            return;
        }
        try {
            kitchenPrinter.endTransaction();
        } catch (final Exception e) {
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
     * Same cleanup as finalizeObject, for kitchenPrinter only.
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
     * Connects to M.getCashPrinterIP and opens a transaction. A failed connect returns false at
     * once. A failed beginTransaction disconnects and returns false whether or not the disconnect
     * worked, so true always means connected with an open transaction.
     */
    private boolean connectPrinter() {
        boolean isBeginTransaction = false;

        if (mPrinter == null) {
            return false;
        }

        try {
            mPrinter.connect(M.getCashPrinterIP(context), Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            ShowMsg.showException(e, "connect", context);
            return false;
        }

        try {
            mPrinter.beginTransaction();
            isBeginTransaction = true;
        } catch (Exception e) {
            ShowMsg.showException(e, "beginTransaction", context);
        }

        if (!isBeginTransaction) {
            try {
                mPrinter.disconnect();
            } catch (Epos2Exception e) {
                return false;
            }
            return false;
        }

        return true;
    }

    /**
     * Printable means a status exists, the connection is not FALSE and the printer is not offline.
     * Cover, paper and error states do not block printing here.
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
     * Adds one message per problem found, in a fixed order, with no separator: offline with the
     * cover open gives the offline text directly followed by the cover-open text.
     */
    private String makeErrorMessage(PrinterStatusInfo status) {
        String msg = "";

        if (status.getOnline() == Printer.FALSE) {
            msg += context.getString(R.string.handlingmsg_err_offline);
        }
        if (status.getConnection() == Printer.FALSE) {
            msg += context.getString(R.string.handlingmsg_err_no_response);
        }
        if (status.getCoverOpen() == Printer.TRUE) {
            msg += context.getString(R.string.handlingmsg_err_cover_open);
        }
        if (status.getPaper() == Printer.PAPER_EMPTY) {
            msg += context.getString(R.string.handlingmsg_err_receipt_end);
        }
        if (status.getPaperFeed() == Printer.TRUE || status.getPanelSwitch() == Printer.SWITCH_ON) {
            msg += context.getString(R.string.handlingmsg_err_paper_feed);
        }
        // Mechanical and autocutter errors share one message pair. An auto-recover error adds the
        // text for its specific cause.
        if (status.getErrorStatus() == Printer.MECHANICAL_ERR || status.getErrorStatus() == Printer.AUTOCUTTER_ERR) {
            msg += context.getString(R.string.handlingmsg_err_autocutter);
            msg += context.getString(R.string.handlingmsg_err_need_recover);
        }
        if (status.getErrorStatus() == Printer.UNRECOVER_ERR) {
            msg += context.getString(R.string.handlingmsg_err_unrecover);
        }
        if (status.getErrorStatus() == Printer.AUTORECOVER_ERR) {
            if (status.getAutoRecoverError() == Printer.HEAD_OVERHEAT) {
                msg += context.getString(R.string.handlingmsg_err_overheat);
                msg += context.getString(R.string.handlingmsg_err_head);
            }
            if (status.getAutoRecoverError() == Printer.MOTOR_OVERHEAT) {
                msg += context.getString(R.string.handlingmsg_err_overheat);
                msg += context.getString(R.string.handlingmsg_err_motor);
            }
            if (status.getAutoRecoverError() == Printer.BATTERY_OVERHEAT) {
                msg += context.getString(R.string.handlingmsg_err_overheat);
                msg += context.getString(R.string.handlingmsg_err_battery);
            }
            if (status.getAutoRecoverError() == Printer.WRONG_PAPER) {
                msg += context.getString(R.string.handlingmsg_err_wrong_paper);
            }
        }
        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_0) {
            msg += context.getString(R.string.handlingmsg_err_battery_real_end);
        }

        return msg;
    }

    /**
     * Connects, checks the status and sends the receipt buffer. On an unprintable status or a send
     * failure it shows the reason, disconnects (ignoring disconnect errors) and returns false. On
     * success the connection stays open until onPtrReceive releases it.
     */
    private boolean printData() {
        if (mPrinter == null) {
            return false;
        }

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
            }
            return false;
        }

        try {
            // sendData sends the commands that createReceiptData added. The print result arrives
            // later through onPtrReceive, not as a return value.
            mPrinter.sendData(Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            ShowMsg.showException(e, "sendData", context);
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
            }
            return false;
        }
        return true;
    }

    /**
     * Same steps as printData for kitchenPrinter. printerid selects the address that
     * connectKitchenPrinter connects to.
     */
    private boolean printKitchenData(String printerid) {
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
            }
            return false;
        }
        return true;
    }

    /**
     * Fixed order for the epos2 receipt path: create printer objects, add the receipt commands to
     * mPrinter, then connect and send. Any failure after creation finalizes the receipt printer.
     * The argument goes to initializeObject as the kitchen id; -1, the only value passed here,
     * creates no separate kitchen printer.
     */
    public boolean runPrintReceiptSequence(int deviceType) {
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
     * Same order for one kitchen ticket. initializeObject(id) also recreates the receipt printer,
     * so any connection still held by mPrinter is closed by this call. A failure finalizes only
     * the kitchen printer.
     */
    private boolean runPrintReceiptSequenceKitchen(String cusineid, String printerid, int deviceType, int id) {
        if (!initializeObject(id)) {
            return false;
        }
        if (!kitchenreciept(cusineid, printerid, deviceType)) {
            kitchenfinalizeObject();
            return false;
        }
        if (!printKitchenData(printerid)) {
            kitchenfinalizeObject();
            return false;
        }
        return true;
    }

    /**
     * Connects to the address stored in DBPrinter for printerid when one is given, else to
     * M.getKitchenPrinterIP. As in connectPrinter, true always means connected with an open
     * transaction.
     */
    private boolean connectKitchenPrinter(String printerid) {
        boolean isBeginTransaction = false;

        if (kitchenPrinter == null) {
            return false;
        }

        try {
            // getPrintersData is dereferenced directly, so printerid must match a stored printer;
            // otherwise the exception is shown and false is returned.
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

        if (!isBeginTransaction) {
            try {
                kitchenPrinter.disconnect();
            } catch (Epos2Exception e) {
                return false;
            }
            return false;
        }

        return true;
    }

    /**
     * Builds the customer receipt and hands it to the output for Globals.deviceType. Below 5 it is
     * one text with $…$ layout tags sent to PrintActivity; 5 uses AidlUtil print, cut, drawer and
     * display calls; 7 adds commands to mPrinter. Any exception is logged and returns false.
     */
    private boolean createReceiptData() {
        StringBuilder textData = new StringBuilder();
        // The logo path is fixed under AppConst.folder_dir. The logo prints only when the logo
        // option is on and this file exists.
        File file = new File(AppConst.folder_dir + "logo.png");

        try {
            // Type 7 requires mPrinter to have been created by initializeObject, which
            // runPrintReceiptSequence does first.
            if (Globals.deviceType == 7) {
                if (mPrinter == null) {
                    return false;
                }
                mPrinter.addTextAlign(Printer.ALIGN_CENTER);

                if (M.getCustomPrint(M.key_logo, context) && file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    mPrinter.addImage(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                            Printer.COLOR_1, Printer.MODE_MONO, Printer.HALFTONE_DITHER, Printer.PARAM_DEFAULT, Printer.COMPRESS_AUTO);
                }
                mPrinter.addTextSize(2, 2);
                mPrinter.addText(pf.padLine2(M.getBrandName(context), ""));
                mPrinter.addTextSize(1, 1);

                mPrinter.addFeedLine(1);

            } else if (Globals.deviceType < 5) {
                // Tagged path: the code page and alignment tags come first so every later line
                // uses them.
                textData.append("$codepage3$");

                textData.append("$al_center$");

                textData.append("$al_center$");
                // On normal paper the brand uses a tall size tag; other paper sizes use bold with
                // a wide size tag, closed by $unbold$.
                if (M.getPapersize(context) == PrintFormat.normalsize) {
                    textData.append("$bigh$ $al_center$");
                    textData.append(pf.padLine2(M.getBrandName(context), "") + " $big$ \n\n");
                } else {
                    textData.append("$bold$$bigl$ $al_center$");
                    textData.append(pf.padLine2(M.getBrandName(context), "") + " $big$ $unbold$\n\n");
                }
            } else if (Globals.deviceType == 6) {
                if (M.getCustomPrint(M.key_logo, context) && file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                }
                textData.append(pf.padLine2(M.getBrandName(context), "") + "\n\n");
            } else {
                if (M.getCustomPrint(M.key_logo, context) && file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    AidlUtil.getInstance().printBitmap(bitmap);
                }
                textData.append(pf.padLine2(M.getBrandName(context), "") + "\n\n");
            }

            // The location line depends on its print option. Address and phone always print, and
            // the tax number prints when it is nonblank.
            if (M.getCustomPrint(M.key_location, context))
                textData.append(pf.padLine2(M.getRestName(context), "") + "\n");

            textData.append(pf.padLine2(M.getRestAddress(context), "") + "\n");

            textData.append(pf.padLine2(context.getString(R.string.txt_phone) + ": " + M.getRestPhoneNumber(context), "") + "\n");
            if (M.getGST(context) != null && M.getGST(context).trim().length() > 0)
                textData.append(pf.padLine2(context.getString(R.string.txt_tax) + " # " + M.getGST(context), "") + "\n");

            textData.append(pf.divider() + "\n");

            // The label reads "salesman" instead of "order by" when M.getType is "2" or "4".
            String waiter = getString(R.string.txt_order_by);
            if (M.getType(context).equals("2") || M.getType(context).equals("4")) {
                waiter = getString(R.string.txt_salesman);
            }

            // Without the order-by option only the time is printed. On normal paper the waiter and
            // the time share one line; on other sizes they take two lines.
            if (!M.getCustomPrint(M.key_order_by, context)) {
                textData.append(pf.padLine2(tm, "") + "\n");
            } else if (M.getPapersize(context) == PrintFormat.normalsize) {
                textData.append(pf.padLine2(waiter + " : " + M.getWaitername(context), tm) + "\n");
            } else {
                textData.append(pf.padLine2(waiter + " : " + M.getWaitername(context), "") + "\n");
                textData.append(pf.padLine2(tm, "") + "\n");
            }

            // The payment line needs its print option, a pay mode other than "0" and a nonblank
            // payment name.
            if (M.getCustomPrint(M.key_payment_type, context) && !order.getPay_mode().equals("0") && payment_mode != null && payment_mode.trim().length() > 0) {
                textData.append(pf.padLine2(context.getString(R.string.payment_by) + " : " + payment_mode, "") + "\n");
            }

            String token_no = "";

            // A display token wins when M.isAllowDT allows it. Otherwise the order token prints
            // only with the token option on, so a receipt can carry no token line at all.
            if (M.isAllowDT(context) && display_token != null && display_token.trim().length() > 0)
                token_no = display_token;
            else if (M.getCustomPrint(M.key_token, context))
                token_no = token;


            if (token_no != null && token_no.trim().length() > 0) {

                if (Globals.deviceType < 5) {
                    textData.append("$bigw$ $al_center$");
                    textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token_no, "") + " $big$\n");
                } else if (Globals.deviceType == 7) {
                    {
                        // For type 7, the text gathered so far goes into the printer buffer before
                        // the size change, so it stays above the token line and keeps normal size.
                        mPrinter.addText(textData.toString());
                        textData.delete(0, textData.length());

                        mPrinter.addTextSize(2, 2);
                        mPrinter.addText(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token_no, "") + "\n");
                        mPrinter.addTextSize(1, 1);

                        mPrinter.addFeedLine(1);
                    }
                } else
                    textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token_no, "") + "\n");

                textData.append(pf.divider() + "\n");
            }

            // The invoice line shows the table name on the right, else the sitting when the table
            // id is "0", else nothing for barcode_payment orders, else the order type.
            if (order.getTable_name() != null && order.getTable_name().trim().length() > 0) {
                textData.append(pf.padLine2(context.getString(R.string.invoice_no) + " # " + order_no, getString(R.string.table).toUpperCase() + " #" + order.getTable_name()) + "\n");
            } else if (order.getTable_id() != null && order.getTable_id().trim().equals("0") && order.getSitting() != null && !order.getSitting().isEmpty()) {
                textData.append(pf.padLine2(context.getString(R.string.invoice_no) + " # " + order_no, " #" + order.getSitting()) + "\n");
            } else if (ordertype.equals("barcode_payment")) {
                textData.append(pf.padLine2(context.getString(R.string.invoice_no) + " # " + order_no, "") + "\n");
            } else
                textData.append(pf.padLine2(context.getString(R.string.invoice_no) + " # " + order_no, "" + ordertype) + "\n");

            textData.append(pf.divider() + "\n");

            // urban_piper orders with a channel order id get an extra line pairing that id with
            // the payment mode.
            if (order.getOrder_type().equals("urban_piper") && order.getChannel_order_id() != null && order.getChannel_order_id().trim().length() > 0) {
                textData.append(pf.padLine2(context.getString(R.string.channel_order_no) + " # " + order.getChannel_order_id(), order.getPayment_mode()) + "\n");
                textData.append(pf.divider() + "\n");
            }

            if (customername != null && customername.length() > 0) {
                textData.append(pf.padLine2(context.getString(R.string.txt_customer_name) + " " + customername, "") + "\n");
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

            // Printed only with the transaction-id option on and a nonblank txn id.
            if (M.getCustomPrint(M.key_transid, context) && order.getTxn_id() != null && order.getTxn_id().trim().length() > 0) {
                String txnid = order.getTxn_id();

                try {
                    // The txn id may be JSON. For type "tsys", TSYS.printTSYS produces the lines
                    // appended; other JSON is appended raw without a newline. Text that is not
                    // JSON goes out as one padded line.
                    JSONObject json = new JSONObject(txnid);
                    // TSYS
                    if (json.has("type") && json.getString("type").equals("tsys")) {
                        txnid = new TSYS(context).printTSYS(json);
                    }
                    textData.append(txnid);
                } catch (JSONException err) {
                    textData.append(pf.padLine2(txnid, "") + "\n");
                }
                textData.append(pf.divider() + "\n");
            }

            // Normal paper has a rate column; narrower paper leaves it blank.
            if (M.getPapersize(context) == PrintFormat.normalsize)
                textData.append(pf.padLine1(context.getString(R.string.item), getString(R.string.txt_qty), getString(R.string.txt_rate), getString(R.string.txt_amount)) + "\n");
            else
                textData.append(pf.padLine1(context.getString(R.string.item), getString(R.string.txt_qty), "", getString(R.string.txt_amount)) + "\n");

            textData.append(pf.divider() + "\n");

            // Every prlist entry is printed. size counts merged lines and quantity sums their
            // quantities through Integer.parseInt, so quantities must be whole numbers. Dish 7
            // merged to quantity 3 plus dish 9 with quantity 1 print Items:2 and Qty:4.
            int quantity = 0;
            int size = 0;
            for (int i = 0; i < prlist.size(); i++) {
                OrderDetailPojo item = prlist.get(i);
                Boolean isvoid = true;
                if (order.getStatus().equals("4") || order.getStatus().equals("4") || !item.getStatus().equals("3"))
                    isvoid = true;
                else
                    isvoid = false;

                if (isvoid) {
                    size = size + 1;
                    String qty = item.getQuantity();
                    quantity = quantity + Integer.parseInt(qty);

                    String name = item.getDishname();
                    String price = item.getPrice();
                    String ppd = item.getPriceperdish();

                    // With M.isPriceWT on, the line and unit prices are the prices without tax.
                    if (M.isPriceWT(context)) {
                        price = item.getPrice_without_tax();
                        ppd = item.getPrice_per_dish_without_tax();
                    }

                    // A weight above zero is printed after the name with its unit, for example
                    // "Rice 0.5kg".
                    String weight = "";
                    if (item.getWeight() != null && item.getWeight().trim().length() > 0 && Double.parseDouble(item.getWeight()) > 0) {
                        weight = item.getWeight() + item.getDisplay_name();
                    }

                    textData.append(pf.padLine1(name + " " + weight, "" + qty, pf.setFormat(ppd), pf.setFormat(price + "")) + "\n");

                    // Preference objects from the preferences JSON are printed when present. The
                    // pre list is printed only when there are none.
                    if (item.getPreferences_json() != null && item.getPreferences_json().size() > 0) {
                        for (VarPojo plist : item.getPreferences_json()) {

                            String pprice = plist.getAmount();

                            if (M.isPriceWT(context))
                                pprice = plist.getAmount_wt();

                            textData.append(pf.padLine2("    " + plist.getName() + "-" + pf.setFormat(pprice), "   ") + "\n");
                        }
                    } else if (item.getPre() != null && item.getPre().size() > 0) {
                        for (PreModel pre : item.getPre()) {
                            String preprice = pre.getPrenm() + "-" + pf.setFormat(pre.getPreprice());
                            textData.append(pf.padLine1("    " + preprice, "", "", "") + "\n");
                        }
                    }

                    // The HSN line needs its print option and a nonblank HSN number.
                    if (M.getCustomPrint(M.key_hsn_no, context) && item.getHsn_no() != null && item.getHsn_no().trim().length() > 0)
                        textData.append(pf.padLine1(context.getString(R.string.txt_hsn) + item.getHsn_no(), "", "", "") + "\n");

                    // Combo items print only when combo_flag is exactly "true". Package items
                    // print whenever the item has any.
                    if (item.getCombo_flag().equals("true")) {
                        if (item.getCombo_item() != null && item.getCombo_item().size() > 0) {
                            for (ComboModel pre : item.getCombo_item()) {
                                String preprice = pre.getItem_name();
                                textData.append(pf.padLine1(preprice, "", "", "") + "\n");
                            }
                        }
                    }

                    if (item.getPackage_item() != null && item.getPackage_item().size() > 0) {
                        for (ComboModel pre : item.getPackage_item()) {
                            String preprice = pre.getItem_name();
                            textData.append(pf.padLine1(preprice, "", "", "") + "\n");
                        }
                    }

                    // A per-item discount above zero prints under the item, in the amount column.
                    if (item.getDiscount() != null && item.getDiscount().trim().length() > 0 && Double.parseDouble(item.getDiscount()) > 0) {
                        textData.append(pf.padLine1("    ", "", "", context.getString(R.string.txt_discount) + " " + pf.setFormat(item.getDiscount())) + "\n");
                    }
                }
            }

            textData.append(pf.divider() + "\n");

            textData.append(pf.padLine2(context.getString(R.string.txt_items) + ":" + size, getString(R.string.txt_qty) + ":" + quantity) + "\n");
            textData.append(pf.divider() + "\n");

            // Subtotal and total come from the raw strings kept as view tags by getData, so
            // getData must have filled the item block first.
            textData.append(pf.padLine2(context.getString(R.string.txt_subtotal), pf.setFormat(dtvamt.getTag().toString())) + "\n");

            // The discount string stored by getData is parsed again here. A missing
            // discount_amount throws, which the outer catch turns into a false result.
            if (jsonObj.has("discount")) {
                JSONObject jdiscount = new JSONObject(jsonObj.getString("discount"));
                textData.append(pf.padLine2(context.getString(R.string.txt_discount), pf.setFormat("" + jdiscount.getString("discount_amount"))) + "\n");
            }

            // Reuses the bracketed count kept as tvpointtxt's tag and the text already shown in
            // tvpoint and tvpointhint. On tagged output the hint is printed in the small size.
            if (order.getRedeem_points() != null && order.getRedeem_points().trim().length() > 0) {
                textData.append(pf.padLine2(context.getString(R.string.redeem_point) + tvpointtxt.getTag().toString(), pf.setFormat(tvpoint.getText().toString())) + "\n");
                if (Globals.deviceType < 5) {
                    textData.append(" $small$ " + pf.padLine2(tvpointhint.getText().toString(), "  ") + "$big$ \n");
                } else
                    textData.append(pf.padLine2(tvpointhint.getText().toString(), "  ") + "\n");
            }

            // Every tax from the order is printed, including zero-valued ones that setTaxData
            // leaves off the screen.
            if (order.getTaxes_data() != null && order.getTaxes_data().size() > 0) {

                for (Tax tax : order.getTaxes_data()) {
                    textData.append(pf.padLine2(tax.getTax_name() + " @" + tax.getTax_per() + "%", pf.setFormat(tax.getTax_value())) + "\n");
                }
            }

            // The service charge prints whenever it is nonblank, while the screen row needs a
            // value above zero.
            if (order.getService_charge() != null && order.getService_charge().trim().length() > 0) {
                textData.append(pf.padLine2(context.getString(R.string.service_charge), pf.setFormat(order.getService_charge())) + "\n");
            }

            // The packaging charge prints only when it is above zero.
            if (order.getPackaging_charge() != null && order.getPackaging_charge().trim().length() > 0 && Double.valueOf(Double.parseDouble(order.getPackaging_charge())) > 0) {
                textData.append(pf.padLine2(context.getString(R.string.txt_packaging_charge), order.getPackaging_charge()) + "\n");
            }

            // Printed only when getData kept a nonzero rounding value.
            if (cashrounding != null && Double.parseDouble(cashrounding) != 0) {
                textData.append(pf.padLine2(context.getString(R.string.cash_rounding), pf.setFormat("" + cashrounding)) + "\n");
            }

            // The tip JSON is parsed again here; it prints only when it has a tip_amount key.
            if (order.getTip() != null && !order.getTip().isEmpty()) {
                JSONObject jtip = new JSONObject(order.getTip());
                if (jtip.has("tip_amount")) {
                    textData.append(pf.padLine2(context.getString(R.string.txt_tip), pf.setFormat(jtip.getString("tip_amount"))) + "\n");
                }
            }
            // The grand total uses the double-size tag or, for type 7, a buffer flush followed by
            // a 2x2 text size, as with the token line.
            if (Globals.deviceType < 5) {

                textData.append("$bighw$" + pf.padLine3(getString(R.string.txt_total), pf.setFormat(dtvgrand.getTag().toString())) + "$big$");
            } else if (Globals.deviceType == 7) {
                {
                    mPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                    mPrinter.addTextSize(2, 2);
                    mPrinter.addText(pf.padLine3(getString(R.string.txt_total), pf.setFormat(dtvgrand.getTag().toString())));
                    mPrinter.addTextSize(1, 1);

                    mPrinter.addFeedLine(1);
                }
            } else
                textData.append(pf.padLine3(getString(R.string.txt_total), pf.setFormat(dtvgrand.getTag().toString())));
            textData.append("\n\n");

            // Cancelled orders get a large refund marker below the total.
            if (order.getStatus().equals("4")) {
                if (Globals.deviceType < 5) {
                    textData.append("$bighw$" + pf.padLine3(getString(R.string.refund), "") + "$big$\n\n");
                } else if (Globals.deviceType == 7) {
                    {
                        mPrinter.addTextSize(2, 2);
                        mPrinter.addText(pf.padLine3(getString(R.string.refund), "") + "\n\n");
                        mPrinter.addTextSize(1, 1);
                        mPrinter.addFeedLine(1);
                    }
                } else {
                    textData.append(pf.padLine3(getString(R.string.refund), "") + "\n\n");
                }
            }

            // Each split prints as an amount-paid line followed by its payment type.
            if (order.getSplit_data() != null && order.getSplit_data().size() > 0) {
                for (SplitPojo p : order.getSplit_data()) {
                    textData.append(pf.padLine2(context.getString(R.string.txt_amount_paid), pf.setFormat(p.getSplit_amount())) + "\n");
                    textData.append(pf.padLine2(context.getString(R.string.payment_type), p.getPayment_mode()) + "\n");
                }
            }

            // For pay mode "-2", each part payment is listed. With exactly one payment on an order
            // that is not cancelled, an amount-due line follows: grand total tag 100 minus that
            // single amount 40 gives 60.0.
            if (order.getPay_mode().equals("-2") && order.getPart_payment_amt() != null && order.getPart_payment_amt().trim().length() > 0) {
                JSONArray jsonArrayPart = new JSONArray(order.getPart_payment_amt());

                for (int p = 0; p < jsonArrayPart.length(); p++) {
                    JSONObject object = jsonArrayPart.getJSONObject(p);

                    textData.append(pf.padLine2(context.getString(R.string.txt_amount_paid), pf.setFormat(object.getString("amount"))) + "\n");
                    textData.append(pf.padLine2(context.getString(R.string.payment_type), object.getString("payment_mode_text")) + "\n");
                }

                if (!order.getStatus().equals("4")) {
                    if (jsonArrayPart.length() == 1) {
                        JSONObject object = jsonArrayPart.getJSONObject(0);
                        Double amt_due = Double.parseDouble(dtvgrand.getTag().toString()) - Double.parseDouble(object.getString("amount"));
                        textData.append(pf.padLine2(context.getString(R.string.amount_due), pf.setFormat(amt_due + "")) + "\n");
                    }
                }
            }

            // Cash and change print only when a change value exists and is nonzero.
            if (cash != null && return_cash != null && return_cash.trim().length() > 0 && Double.parseDouble(return_cash) != 0) {
                textData.append("\n");
                textData.append(pf.padLine2(context.getString(R.string.txt_cash), pf.setFormat(cash)) + "\n");
                textData.append(pf.padLine2(context.getString(R.string.txt_change), pf.setFormat(return_cash)) + "\n");
            }

            // The delivery address prints for delivery orders other than urban_piper.
            // getCust_address is trimmed without a null check, so the order must carry a string
            // there.
            if (!order.getOrder_type().equals("urban_piper") && order.getCust_address().trim().length() > 0 && order.getDelivery_type() != null && order.getDelivery_type().trim().length() > 0 && order.getDelivery_type().equalsIgnoreCase("delivery")) {
                textData.append(pf.padLine2(context.getString(R.string.delivery_address), "") + "\n");
                textData.append(pf.padLine2(order.getCust_address(), "") + "\n");
            }

            textData.append(pf.divider() + "\n");

            // An empty footer setting prints the default thank-you lines; otherwise the stored
            // footer prints as one line.
            if (M.getreceipt_footer(context).length() == 0)
                textData.append(pf.padLine2(context.getString(R.string.txt_thanku), "") + "\n" + pf.padLine2(getString(R.string.txt_visitagain), "") + "\n");
            else
                textData.append(pf.padLine2(M.getreceipt_footer(context), "") + "\n");

            textData.append(pf.padLine2(context.getString(R.string.txt_powered_by) + " " + M.getfooterphone(context), "") + "\n");
            // On tagged output the $intro$ feeds and $cutt$ close the receipt. The other outputs
            // cut through their own calls.
            if (Globals.deviceType < 5) {
                textData.append("\n\n$intro$$intro$$intro$$intro$$cutt$$intro$");
            }

            Log.d(TAG, "customer data----");
            Log.d(TAG, textData + "");

            // PrintActivity receives the whole tagged text as EXTRA_TEXT. "internal" set to "1"
            // marks the intent as coming from inside the app.
            if (Globals.deviceType < 5) {
                Intent intent = new Intent(getActivity(), PrintActivity.class);
                intent.setAction(android.content.Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, textData.toString());
                intent.putExtra("internal", "1");
                intent.setType("text/plain");
                startActivity(intent);
            } else if (Globals.deviceType == 5) {
                textData.append("\n\n\n");
                AidlUtil.getInstance().printText(textData.toString(), PrintFormat.sunmi_font, true, false);
                AidlUtil.getInstance().cuttpaper();
                AidlUtil.getInstance().openDrawer();
                // After printing, AidlUtil cuts the paper, opens the drawer and writes the payment
                // name and total to its display.
                AidlUtil.getInstance().lcdmessage(payment_mode + "", "Total : " + dtvgrand.getTag().toString());
            } else if (Globals.deviceType == 6) {
                textData.append("\n\n\n\n");
            } else if (Globals.deviceType == 7) {
                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());
                mPrinter.addFeedLine(2);
                mPrinter.addCut(Printer.CUT_FEED);
            } else {
                switch (Globals.deviceType) {
                    case 6:
                        break;
                }
            }
        } catch (Exception ex) {
            Log.d(TAG, "print error:" + ex.getMessage());
            return false;
        }
        // When the cutter dialog is open, the bill section is replaced by the kitchen alert.
        if (cutterDialog != null && cutterDialog.isShowing()) {
            llcustprint.setVisibility(View.GONE);
            llkitchenalert.setVisibility(View.VISIBLE);
            llkitchenprint.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Builds a kitchen ticket from the prlist items whose cusineid is in the comma-separated
     * cusineid list, or from all items when that list is null or blank. It records the ticket in
     * DBKP and sends it to the output for devicetype. A JSON error leaves the ticket unsent
     * without a false result.
     */
    private boolean kitchenreciept(String cusineid, String printid, int devicetype) {
        StringBuilder textData = new StringBuilder();

        // Tagged output (types below 5) starts centered. Other types start from plain text or from
        // printer commands.
        if (devicetype < 5) {
            textData.append("$al_center$");
            textData.append("$al_center$");
        }
        JSONObject jsonObjectkp = new JSONObject();
        try {
            String token_no = "";

            // Unlike the receipt, the ticket always carries a token: the display token when
            // M.isAllowDT allows it and one exists, else the order token.
            if (M.isAllowDT(context) && display_token != null && display_token.trim().length() > 0)
                token_no = display_token;
            else
                token_no = token;

            if (devicetype < 5) {
                textData.append("$bigw$ $al_center$");
                if (order.getStatus().equals("4") || isCancel) {
                    jsonObjectkp.put("status", "CANCELLED");
                    textData.append(pf.padLine2("CANCELLED", "") + "\n");
                }
                textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token_no, "") + " $big$\n");
            } else if (devicetype == 7) {
                {
                    // Type 7 needs kitchenPrinter created by initializeObject. The cutter dialog
                    // path calls this without it and then returns false here.
                    if (kitchenPrinter == null) {
                        return false;
                    }
                    kitchenPrinter.addTextAlign(Printer.ALIGN_CENTER);
                    kitchenPrinter.addFeedLine(1);
                    kitchenPrinter.addTextSize(2, 2);

                    // The whole ticket is marked CANCELLED for a cancelled order or while isCancel
                    // is set.
                    if (order.getStatus().equals("4") || isCancel) {
                        jsonObjectkp.put("status", "CANCELLED");
                        kitchenPrinter.addText(pf.padLine2("CANCELLED", "") + "\n");
                    }
                    kitchenPrinter.addText(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token_no, ""));
                    kitchenPrinter.addTextSize(1, 1);
                    kitchenPrinter.addFeedLine(1);
                }
            } else {
                if (order.getStatus().equals("4") || isCancel) {
                    jsonObjectkp.put("status", "CANCELLED");
                    textData.append(pf.padLine2("CANCELLED", "") + "\n");
                }
                textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token_no, "") + "\n");
            }

            // The restaurant name, invoice number, order-by line and time are written both to the
            // printed text and to jsonObjectkp, the record stored in DBKP.
            textData.append(pf.padLine2(M.getRestName(context), "") + "\n");
            jsonObjectkp.put("restname", M.getRestName(context));
            textData.append(pf.divider() + "\n");
            textData.append(pf.padLine2(getString(R.string.invoice_no) + " # " + order_no, "") + "\n");
            textData.append(pf.divider() + "\n");

            // On normal paper the waiter and time share one line; on other paper sizes they take
            // two.
            String waiter = getString(R.string.txt_order_by);
            if (M.getPapersize(context) == PrintFormat.normalsize) {
                textData.append(pf.padLine2(waiter + " : " + M.getWaitername(context), tm) + "\n");
            } else {
                textData.append(pf.padLine2(waiter + " : " + M.getWaitername(context), "") + "\n");
                textData.append(pf.padLine2(tm, "") + "\n");
            }

            jsonObjectkp.put("orderby", M.getWaitername(context));
            jsonObjectkp.put("time", tm);
            // The location line shows the channel order id and payment mode for urban_piper, else
            // the table, else the sitting, else the order type.
            if (order.getOrder_type().equals("urban_piper") && order.getChannel_order_id() != null && order.getChannel_order_id().trim().length() > 0) {
                textData.append(pf.padLine2(context.getString(R.string.channel_order_no) + " # " + order.getChannel_order_id(), order.getPayment_mode()) + "\n");
            } else if (order.getTable_name() != null && order.getTable_name().trim().length() > 0) {
                textData.append(pf.padLine2("", getString(R.string.table).toUpperCase() + " #" + order.getTable_name()) + "\n");
                jsonObjectkp.put("table", getString(R.string.table).toUpperCase() + " #" + order.getTable_name());
            } else if (order.getSitting() != null && !order.getSitting().isEmpty()) {
                textData.append(pf.padLine2("", " #" + order.getSitting()) + "\n");
                jsonObjectkp.put("sitting", " #" + order.getSitting());
            } else
                textData.append(pf.padLine2("", ordertype) + "\n");

            jsonObjectkp.put("token", getString(R.string.txt_token) + " # " + token_no);
            jsonObjectkp.put("order_no", getString(R.string.invoice_no) + " # " + order_no);
            jsonObjectkp.put("ordertype", "" + ordertype);
            textData.append(pf.divider() + "\n");

            // The customer line depends on two separate options and joins name and phone with a
            // tab, for example "Ann\t5551234". It appears only when at least one part is set.
            String custname = "";
            if (M.getCustomPrint(M.key_kot_custnm, context) && customername != null && customername.length() > 0)
                custname = customername;
            if (M.getCustomPrint(M.key_kot_custph, context) && customernum != null && customernum.length() > 0)
                custname = custname + "\t" + customernum;
            if (custname != null && custname.trim().length() > 0) {
                textData.append(pf.padLine2(getString(R.string.customer) + "\t" + custname, "") + " \n");
                textData.append(pf.divider() + "\n");
            }
            // The DBKP record keeps the customer name and phone even when the print options leave
            // them off the ticket.
            jsonObjectkp.put("custph", customernum);
            jsonObjectkp.put("custnm", customername);

            if (ordercomment != null && ordercomment.length() > 0) {
                textData.append(pf.padLine2(context.getString(R.string.order_cmt) + " \t" + ordercomment, "") + "\n");
                jsonObjectkp.put("ordercmt", getString(R.string.order_cmt) + " \t" + ordercomment);
                textData.append(pf.divider() + "\n");
            }

            JSONArray jitemArray = new JSONArray();
            for (int i = 0; i < prlist.size(); i++) {
                OrderDetailPojo item = prlist.get(i);
                JSONObject jObjectData = new JSONObject();
                Boolean isprint = false;

                // An empty item JSON object is still created for items that are filtered out, but
                // it is not added to the array.
                if (cusineid != null && cusineid.trim().length() > 0) {
                    // The list is split on commas with any surrounding spaces, so "3, 5 ,8" gives
                    // 3, 5 and 8. An item prints only when its cusineid equals one of these
                    // exactly.
                    List<String> items = Arrays.asList(cusineid.split("\\s*,\\s*"));
                    if (items.contains(item.getCusineid())) {
                        isprint = true;
                    } else {
                        isprint = false;
                    }
                } else isprint = true;

                if (isprint) {
                    String qty = item.getQuantity();
                    String name = item.getDishname();

                    jObjectData.put("qty", qty);
                    jObjectData.put("name", name);
                    jObjectData.put("cusineid", item.getCusineid());

                    String weight = "";
                    if (item.getWeight() != null && item.getWeight().trim().length() > 0 && Double.parseDouble(item.getWeight()) > 0) {
                        weight = item.getWeight() + item.getDisplay_name();
                        jObjectData.put("weight", weight);
                    }
                    // Each item line reads quantity, "X", name and weight, for example "2 X Rice
                    // 0.5kg".
                    String title = qty + " X " + name + " " + weight;
                    // A single item is flagged CANCELLED only when its own status is "3" and the
                    // whole ticket is not already marked cancelled.
                    if (!(order.getStatus().equals("4") || isCancel) && item.getStatus().equals("3")) {
                        jObjectData.put("status", "CANCELLED");
                        title = title + " CANCELLED";
                    }

                    textData.append(pf.padLine2(title, "  ") + "\n");
                    String plist = "";
                    if (item.getPre() != null && item.getPre().size() > 0) {
                        for (PreModel pl : item.getPre()) {

                            if (plist.trim().length() > 0)
                                plist = plist + "," + pl.getPrenm();
                            else
                                plist = pl.getPrenm();

                            // prenm is rewritten on each pass, so the record ends up with the full
                            // comma-joined preference names.
                            jObjectData.put("prenm", plist);
                        }
                    }

                    if (plist != null && plist.length() > 0) {
                        textData.append(pf.padLine2("    " + plist, "") + "\n");
                    }

                    // Dish comments print indented under the item and are also stored under
                    // dish_comment.
                    if (item.getComment() != null && item.getComment().length() > 0) {
                        String plist1 = item.getComment();
                        textData.append(pf.padLine2("    " + plist1, " ") + "\n");
                        jObjectData.put("dish_comment", plist1);
                    }

                    // Combo item names print on their own lines only when combo_flag is exactly
                    // "true"; they are also joined into "combo".
                    if (item.getCombo_flag().equals("true")) {
                        if (item.getCombo_item() != null && item.getCombo_item().size() > 0) {
                            String cmboitem = "";
                            for (ComboModel p : item.getCombo_item()) {
                                String nm = p.getItem_name();
                                textData.append(pf.padLine2(nm, "  ") + "\n");
                                if (cmboitem.trim().length() == 0)
                                    cmboitem = nm;
                                else
                                    cmboitem = cmboitem + "," + nm;
                            }
                            jObjectData.put("combo", cmboitem);
                        }
                    }
                    jitemArray.put(jObjectData);
                }
            }
            jsonObjectkp.put("item", jitemArray);
            textData.append(pf.divider() + "\n");


            if (devicetype < 5)
                textData.append("$intro$$intro$$intro$$intro$$cutt$$intro$");

            // The ticket is recorded in DBKP under the order number and time before the printer
            // checks, so it is stored even when nothing prints.
            DBKP helper = new DBKP(context);
            helper.addData(order_no, tm, jsonObjectkp + "");

            // Output happens only when a single kitchen printer with a nonzero
            // KitchenGlobals.deviceType is configured, or when category printers are enabled.
            // Otherwise the ticket is only recorded.
            if (!(M.isKitchenPrinter(context) && KitchenGlobals.deviceType != 0) && !M.isKitchenCatPrinter(context)) {
            } else {
                if (devicetype < 5) {
                    Intent intent;
                    // On a shared printer the ticket goes to PrintActivity, otherwise to
                    // KitchenPrintActivity. printerid lets the receiving activity pick the
                    // category printer.
                    if (M.isSamePrinter(context))
                        intent = new Intent(context, PrintActivity.class);
                    else
                        intent = new Intent(context, KitchenPrintActivity.class);
                    intent.setAction(android.content.Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, textData.toString());
                    intent.putExtra("printerid", printid);
                    intent.putExtra("internal", "1");
                    intent.setType("text/plain");
                    startActivity(intent);
                } else if (devicetype == 5) {
                    textData.append("\n\n");
                    AidlUtil.getInstance().printText(textData.toString(), PrintFormat.sunmi_font, true, false);
                    AidlUtil.getInstance().cuttpaper();
                } else if (devicetype == 6) {
                    textData.append("\n\n\n\n");
                } else if (devicetype == 7) {
                    kitchenPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());

                    kitchenPrinter.addFeedLine(2);
                    kitchenPrinter.addCut(Printer.CUT_FEED);

                } else {
                    switch (devicetype) {
                        case 6:
                            break;
                    }
                }
            }
        } catch (JSONException e) {
        } catch (Exception ex) {
            Log.d(TAG, "error:" + ex.getMessage());
            return false;
        }
        // A finished ticket closes the cutter dialog. createReceiptData had left it on its kitchen
        // prompt.
        if (cutterDialog != null && cutterDialog.isShowing()) {
            cutterDialog.dismiss();
        }

        return true;
    }

    /**
     * Asks for a phone number when the order has no customer name. The country code is put in
     * front of the trimmed input, and jsonObj is shared to that number through shareonwhatsapp.
     */
    void sendwhatsapp() {
        final Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_cust_phone);
        d.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView tvtitle = (TextView) d.findViewById(R.id.tvtitle);
        tvtitle.setTypeface(AppConst.font_regular(context));

        TextView btndone = (TextView) d.findViewById(R.id.btnsubmit);
        btndone.setTypeface(AppConst.font_regular(context));

        final EditText etphone = (EditText) d.findViewById(R.id.etphone);

        ImageView ivclose = (ImageView) d.findViewById(R.id.ivclose);
        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });

        btndone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etphone.getText().toString().trim().length() <= 0) {
                    etphone.setError(context.getString(R.string.empty_phone));
                } else {
                    String phone = M.getcountrycode(context) + etphone.getText().toString().trim();
                    OtherPrintReceipt op = new OtherPrintReceipt(context, jsonObj);
                    op.shareonwhatsapp(phone);
                    d.dismiss();
                }
            }
        });
        d.show();
    }

    /**
     * Starts CheckoutActivity with the amount parsed as a double, the customer phone and the
     * trimmed order number. total_amt must be numeric text, and the result returns under
     * PlaceOrder.SQUARE_INTENT.
     */
    public void square(String total_amt) {
        Intent intent = new Intent(context, CheckoutActivity.class);
        intent.putExtra("totalamount", Double.parseDouble(total_amt));
        intent.putExtra("mobileno", order.getCust_phone());
        intent.putExtra("receiptno", order_no.trim());
        startActivityForResult(intent, PlaceOrder.SQUARE_INTENT);
    }

    /**
     * Routes the results of external flows. For a payment, isChangePT picks changePT or payBill.
     * The changePT route reads et, so et must still hold the picked mode when the result arrives.
     * On RESULT_OK, data is read without a null check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PlaceOrder.SQUARE_INTENT) {
            if (resultCode == Activity.RESULT_OK) {
                // Only a "success" status passes clienttransactionid on. Any other status shows
                // the error extra, and a cancelled checkout shows a cancel toast.
                if (data.getStringExtra("status").equals("success")) {
                    String clienttransactionid = data.getStringExtra("clienttransactionid");
                    System.out.println("SQUARE ---" + clienttransactionid);
                    M.showToast(context, getString(R.string.payment_successful));

                    String txnid = data.getStringExtra("clienttransactionid");
                    if (isChangePT)
                        changePT(et.getTag().toString(), et.getText().toString(), txnid);
                    else
                        payBill(txnid);
                } else {
                    String reason = data.getStringExtra("error");
                    Log.d("SQUARE --reason-", "" + reason);
                    M.showToast(context, getString(R.string.payment_fail) + "\n" + reason);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                M.showToast(context, getString(R.string.payment_cancel));
            }
        } else if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            // An update that returns OK sets isUpdate before reloading, so getData sends kitchen
            // tickets with the new items.
            isUpdate = true;
            getData();
        } else if (requestCode == PlaceOrder.TSYS_INTENT) {
            if (resultCode == Activity.RESULT_OK) {
                // From TransactionActivity, the "result" extra becomes the transaction id. A
                // non-OK result changes nothing.
                String txnid = data.getStringExtra("result");
                if (isChangePT)
                    changePT(et.getTag().toString(), et.getText().toString(), txnid);
                else
                    payBill(txnid);
            }
        }
    }

    /**
     * Dismisses dialogs that are still showing so none outlives the fragment. Unregistering pairs
     * with the registration in onCreateView.
     */
    @Override
    public void onDestroy() {
        if (cutterDialog != null && cutterDialog.isShowing())
            cutterDialog.dismiss();
        if (cancelDialog != null && cancelDialog.isShowing())
            cancelDialog.dismiss();
        if (M.pDialog != null && M.pDialog.isShowing())
            M.hideLoadingDialog();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
