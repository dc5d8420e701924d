/*
 * Shows one appointment fetched by id from AppointmentAPI, moves it through its status codes with
 * buttons, takes payment when it is finished, and prints or shares a receipt. getData loads the
 * appointment into order, fills the screen, and rebuilds jsonObj and the grouped line list prlist;
 * the receipt code reads both. checkstatus then chooses which buttons show for order's status.
 * Button handlers call updateStatus or cancelStatus, or they start AppointmentCompleteActivity or
 * AppointmentUpdateActivity, whose results return through onActivityResult and lead to a reload or
 * to the payment dialog from paymentMode. The payment dialog and the cancel dialog share the
 * chipCloud field, and the tag on btncancel ("0" or "1") tells setchips which dialog the chips
 * belong to. A finished status reloads with "print", which clicks the print button; for device
 * type 7, an ePOS2 Printer is created once the view is built and torn down when onPtrReceive
 * reports a job.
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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.google.gson.Gson;
import com.brileno.royalpossquare.AppointmentCompleteActivity;
import com.brileno.royalpossquare.AppointmentUpdateActivity;
import com.brileno.royalpossquare.PlaceOrder;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.adapter.ServiceListAdapter;
import com.brileno.royalpossquare.database.DBPaymentType;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.helper.RoundHelper;
import com.brileno.royalpossquare.model.ComboModel;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.OrderDetailPojo;
import com.brileno.royalpossquare.model.Order_DetailsPojo;
import com.brileno.royalpossquare.model.PaymentModePojo;
import com.brileno.royalpossquare.model.PreModel;
import com.brileno.royalpossquare.model.SplitPojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.Tax;
import com.brileno.royalpossquare.model.VarPojo;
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
import com.brileno.royalpossquare.webservices.AppointmentAPI;
import com.brileno.royalpossquare.webservices.OrderAPI;

import de.greenrobot.event.EventBus;

import in.arjsna.passcodeview.PassCodeView;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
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
 * Serves as the click listener for all seven detail buttons and as the ePOS2 ReceiveListener, so
 * one instance both handles taps and receives printer job results in onPtrReceive. Most state
 * lives in fields shared across callbacks: order and jsonObj from the last getData response, the
 * raw amounts in the tags of dtvamt, dtvgrand, tvgrand, tvpay and tvrounding, and payment_mode and
 * payment_mode_text from the chip last picked. Retrofit callbacks, EventBus events, dialogs and
 * activity results all read and write these same fields, so a reload by getData replaces what any
 * later step sees.
 */
public class AppointmentDetailFragment extends Fragment implements View.OnClickListener,ReceiveListener {

    String TAG = "AppointmentDetailFragment";

    View rootView;
    /**
     * orderid is read from ARG_ITEM_ID in onCreate and sent with every appointment request; while
     * it is null, onCreateView skips all setup. dis_amt and dis_per take discount_amount and
     * discount_per from the order's discount JSON. cashrounding holds the value that
     * RoundHelper.extractRoundJSON pulls from the order's rounding_json. It is reset to null when
     * that value is missing or zero, which keeps the rounding line off the receipt. display_token
     * is filled only from a non-blank order value, and then it appears beside the invoice number
     * and in jsonObj.
     */
    String orderid = null, dis_amt = "", dis_per = "", offernm = null, cashrounding = null,display_token="";

    /**
     * Argument key under which the caller passes the appointment id; onCreate reads it with
     * getString.
     */
    public static final String ARG_ITEM_ID = "item_id";

    /**
     * Replaced by each successful getData response. Status changes write into it with setStatus so
     * checkstatus can redraw without a reload. The Complete and Update activities receive this
     * same object through their static order fields, so their setOrder_id call also changes it
     * here.
     */
    Order_DetailsPojo order;
    RoundHelper roundHelper;

    Context context;
    Dialog paydialog;
    Button btnfinish, btnpint, btnwhatsapp, btnaccept, btninprocess, btncancel, btnupdate;

    boolean sBound = false;
    /**
     * cash and return_cash are first copied from the loaded order and are later overwritten by the
     * payment dialog's Done handler. After getData, payment_mode holds the order's payment_mode
     * text; picking a chip in the dialog replaces it with that payment type's id.
     * payment_mode_text is the picked chip's type. A value of "cash" (in any case) turns on the
     * amount entry and the change calculation.
     */
    String cash, return_cash, payment_mode, payment_mode_text, order_no;
    /**
     * tm is the order time, or five spaces when the order has none, so receipt padding still
     * receives a string. customernum starts as the raw phone number; the share button overwrites
     * it with the country code in front. cashprintermodel and cashprintertarget are filled in
     * onCreateView.
     */
    String token, ordertype, ordercomment,  cashprintermodel, cashprintertarget, tm, customername, customernum;
    /**
     * part_amt is rebuilt by setPart as the sum of all part payment amounts (entries of 40 and 25
     * give 65) and stays 0 when setPart is not reached. finalprice is the grand total parsed
     * through Float and feeds the preset cash chips. retamount is the change last worked out by
     * the amount field's watcher: the entered amount minus tvpay's tag.
     */
    double finalprice, amount, retamount, part_amt = 0;
    TextView tvtip,tvrounding, dtvgrand, dtvamt, tvnoppl, tvaddress, tvorderno, tvdiscamt, tvdiscper, tvamt, tvgrand, tvpoint, tvpointtxt, tvpointhint;
    private SharedPreferences sharedPrefs = null;
    EditText editText;
    Dialog cancelDialog;
    LinearLayout lldiscount, lladdress, llmain, lltax, llsplit, llpart, llpoint,lltip,llrounding;
    TextView tvstatus, tvname, tvphone, txtreturnamt, tvpay,tvstarttime,tvendtime;
    RecyclerView rv;
    ServiceListAdapter adapter;
    /**
     * chipCloud points at whichever dialog's cloud was assigned last: the refund type cloud in
     * cancelOpenDialog or the payment type cloud in paymentMode. setchips configures the cloud
     * held at the moment it runs, and the refund path also stores the picked id in that cloud's
     * tag. chip_cloud_preset holds the quick cash amounts in the payment dialog.
     */
    ChipCloud chipCloud, chip_cloud_preset;

    PrintFormat pf;

    /**
     * ePOS2 printer object for device type 7. initializeObject creates it and finalizeObject
     * releases it. It is null when no printer model is configured or after teardown has run.
     * initializeObject and the teardown thread in onPtrReceive both lock this fragment while they
     * replace or clear it.
     */
    private Printer mPrinter = null;

    /**
     * Receipt and share data, rebuilt from scratch in each getData response: totals from the view
     * tags, the item list, taxes, splits, part payments, discount, points and tip.
     * OtherPrintReceipt receives it for printing and sharing, and the cancel dialog and the
     * payment dialog read part_amt_due from it.
     */
    JSONObject jsonObj = new JSONObject();
    /**
     * plist holds the payment types from DBPaymentType, or from OrderAPI when the database has
     * none. Chip index i in setchips maps to plist.get(i), so the list must stay unchanged between
     * building the chips and a chip being picked. pnmlist collects the type names.
     */
    ArrayList<PaymentModePojo> plist = new ArrayList<>();
    ArrayList<String> pnmlist = new ArrayList<>();
    LinearLayout llcal, llamount;
    /**
     * iList keeps every order line whose own status is not "3". prlist and pridlist run in
     * parallel: pridlist.get(i) is the grouping key for prlist.get(i). createReceiptData prints
     * prlist, so one receipt row stands for all matching lines of the order.
     */
    ArrayList<OrderDetailPojo> iList = new ArrayList<>();
    ArrayList<OrderDetailPojo> prlist = new ArrayList<>();
    ArrayList<String> pridlist = new ArrayList<>();
    int sel_pt_pos = -1;
    boolean isUpdate = false;
    ConnectionDetector connectionDetector;
    /**
     * Rounding details for a cash payment. The Done handler builds this only when M.getRoundFormat
     * is on and the mode text is cash; otherwise it is null. payClick sends its string form as
     * rounding_json, or null.
     */
    JSONObject roundingJson = null;

    public AppointmentDetailFragment() {
    }

    /**
     * getArguments must return non-null here; a fragment created without arguments throws. Without
     * the ARG_ITEM_ID key, orderid stays null and onCreateView skips loading.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments().containsKey(ARG_ITEM_ID)) {
            orderid = getArguments().getString(ARG_ITEM_ID);
        }
    }

    /**
     * Creates the helpers, registers for EventBus events and, only when an id was given, loads
     * printer settings and preferences, binds views and starts the first fetch. The preferences
     * must load before initview, because the deviceType check below and all print paths read
     * Globals.deviceType.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.appointment_detail, container, false);

        new MemoryCache();
        context = getActivity();
        pf = new PrintFormat(context);

        roundHelper = new RoundHelper(context);
        connectionDetector = new ConnectionDetector(context);
        // onCreateView can run again for the same instance when its view is rebuilt, while
        // unregistering happens only in onDestroy, so this check prevents a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (orderid != null) {

            cashprintermodel = M.getCashPrinterModel(context);
            cashprintertarget = M.getCashPrinterIP(context);
            sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            AidlUtil.getInstance().connectPrinterService(context);

            // Loads Globals and KitchenGlobals from the default shared preferences; the deviceType
            // value tested just below comes from this load.
            Globals.loadPreferences(sharedPrefs);
            KitchenGlobals.loadPreferences(sharedPrefs);
            AppConst.checkSame(context);

            initview();

            // createReceiptData serves device type 7 through mPrinter, so the printer object is
            // created up front. The -1 index is passed through to initializeObject.
            if (Globals.deviceType == 7) {
                initializeObject(-1);
            }
        }

        return rootView;
    }


    /**
     * EventBus calls this on the main thread for every posted String. "clear" hides the detail
     * panel. llmain is null when onCreateView skipped initview because no id was given, hence the
     * check.
     */
    public void onEventMainThread(String event) {
        if (event.equals("clear")) {
            if (llmain != null)
                llmain.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Binds the detail views, hides the address, points and tip rows until the loaded order shows
     * them, and starts getData. The fetch is asynchronous and Retrofit delivers its response on
     * the main thread, so the click listeners set after the call are in place before any response
     * touches the buttons.
     */
    private void initview() {
        rv = (RecyclerView) rootView.findViewById(R.id.rvitem);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(mLayoutManager);
        rv.setHasFixedSize(true);
        lltax = (LinearLayout) rootView.findViewById(R.id.lltax);
        lldiscount = (LinearLayout) rootView.findViewById(R.id.lldisc);
        llrounding = (LinearLayout) rootView.findViewById(R.id.llrounding);
        dtvamt = (TextView) rootView.findViewById(R.id.tvamount);
        dtvgrand = (TextView) rootView.findViewById(R.id.tvgrand);
        tvdiscamt = (TextView) rootView.findViewById(R.id.tvdiscountamt);
        tvdiscper = (TextView) rootView.findViewById(R.id.tvdiscountper);
        tvstatus = (TextView) rootView.findViewById(R.id.tvstatus);
        tvstarttime = (TextView) rootView.findViewById(R.id.tvstarttime);
        tvendtime = (TextView) rootView.findViewById(R.id.tvendtime);
        llmain = (LinearLayout) rootView.findViewById(R.id.appoint_detail);

        llsplit = (LinearLayout) rootView.findViewById(R.id.llsplit);
        llpart = (LinearLayout) rootView.findViewById(R.id.llpart);
        lladdress = (LinearLayout) rootView.findViewById(R.id.lladdress);
        lladdress.setVisibility(View.GONE);
        llpoint = (LinearLayout) rootView.findViewById(R.id.llpoint);
        llpoint.setVisibility(View.GONE);
        lltip= (LinearLayout) rootView.findViewById(R.id.lltip);
        lltip.setVisibility(View.GONE);
        tvtip = (TextView) rootView.findViewById(R.id.tvtip);
        tvnoppl = (TextView) rootView.findViewById(R.id.tvnoppl);
        tvrounding= (TextView) rootView.findViewById(R.id.tvrounding);
        tvaddress = (TextView) rootView.findViewById(R.id.tvaddress);

        tvpoint = (TextView) rootView.findViewById(R.id.tvpoint);
        tvpointtxt = (TextView) rootView.findViewById(R.id.tvpointtxt);
        tvpointhint = (TextView) rootView.findViewById(R.id.tvpointhint);
        tvorderno = (TextView) rootView.findViewById(R.id.tvorderno);
        tvname = (TextView) rootView.findViewById(R.id.tvname);
        tvphone = (TextView) rootView.findViewById(R.id.tvphone);

        btncancel = (Button) rootView.findViewById(R.id.btncancel);
        btncancel.setTypeface(AppConst.font_medium(context));
        btnupdate = (Button) rootView.findViewById(R.id.btnupdate);
        btnupdate.setTypeface(AppConst.font_medium(context));
        btnfinish = (Button) rootView.findViewById(R.id.btnfinish);
        btnfinish.setTypeface(AppConst.font_medium(context));
        btnpint = (Button) rootView.findViewById(R.id.btnpint);
        btnpint.setTypeface(AppConst.font_medium(context));
        btnaccept = (Button) rootView.findViewById(R.id.btnaccept);
        btnaccept.setTypeface(AppConst.font_medium(context));
        btninprocess = (Button) rootView.findViewById(R.id.btninprocess);
        btninprocess.setTypeface(AppConst.font_medium(context));
        btnwhatsapp = (Button) rootView.findViewById(R.id.btnwhatsapp);
        btnwhatsapp.setTypeface(AppConst.font_medium(context));

        getData("show");

        btnfinish.setOnClickListener(this);
        btnupdate.setOnClickListener(this);
        btncancel.setOnClickListener(this);
        btnpint.setOnClickListener(this);
        btnaccept.setOnClickListener(this);
        btninprocess.setOnClickListener(this);
        btnwhatsapp.setOnClickListener(this);
    }

    /**
     * Dispatches by comparing the clicked view with each button field. Cancel goes through a PIN
     * or a yes/no confirmation into cancelOpenDialog. Finish and Update open activities whose
     * results arrive in onActivityResult with codes 203 and 202. Accept and In process send
     * statuses "1" and "5". Print and share hand jsonObj to OtherPrintReceipt.
     */
    @Override
    public void onClick(View v) {
        if (v == btncancel) {
            // When M.getcashierPin is on, cancelling needs the outlet PIN typed into a fullscreen
            // PassCodeView dialog; otherwise a plain confirmation is shown.
            if (M.getcashierPin(context)) {
                final Dialog dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_waiter_password);
                TextView tvtitle = dialog.findViewById(R.id.tvtitle);
                tvtitle.setText(context.getString(R.string.type_outlet_pin));
                final PassCodeView circlePinField = dialog.findViewById(R.id.type_pin);
                circlePinField.setOnTextChangeListener(new PassCodeView.TextChangeListener() {
                    @Override
                    public void onTextChanged(String text) {

                        // Checked once four characters have been typed. A wrong PIN only shows a
                        // toast and leaves the dialog open. On a match, the listener is removed
                        // first so dismissing causes no more callbacks, and then the cancel dialog
                        // opens.
                        if (text.length() == 4) {
                            if (!text.equalsIgnoreCase(M.getOutletPin(context))) {
                                Toast.makeText(context, R.string.invalid_pwd, Toast.LENGTH_SHORT).show();
                            } else {
                                circlePinField.removeOnTextChangeListener();
                                dialog.dismiss();
                                cancelOpenDialog();
                            }
                        }
                    }

                });
                dialog.show();
            } else {
                new AlertDialog.Builder(context)
                        .setTitle(getString(R.string.alert_titlecancel_order))
                        .setMessage(getString(R.string.alert_msg_cancel_order))
                        .setNegativeButton(android.R.string.no, null)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                cancelOpenDialog();
                            }
                        }).create().show();
            }
        } else if (v == btnfinish) {
            // The order is handed over by reference through a static field, so setOrder_id writes
            // orderid into this fragment's order as well. Request code 203 brings RESULT_OK back
            // to onActivityResult, which either marks a paid order finished or opens the payment
            // dialog.
            AppointmentCompleteActivity.order = order;
            AppointmentCompleteActivity.order.setOrder_id(orderid);
            Intent intent = new Intent(context, AppointmentCompleteActivity.class);
            intent.setAction("finish");
            startActivityForResult(intent, 203);
        } else if (v == btnupdate) {
            // Same static hand-off for editing. Request code 202 with RESULT_OK makes
            // onActivityResult reload with getData("show").
            AppointmentUpdateActivity.order = order;
            AppointmentUpdateActivity.order.setOrder_id(orderid);
            Intent intent = new Intent(context, AppointmentUpdateActivity.class);
            intent.setAction("update");
            startActivityForResult(intent, 202);
        } else if (v == btnpint) {
            // Printing goes through OtherPrintReceipt with jsonObj as built by the last getData,
            // and only when M.isCashPrinter is on and deviceType is not 0; otherwise the tap does
            // nothing. getData("print") reaches this branch through performClick after a finish.
            if (M.isCashPrinter(context) && Globals.deviceType != 0) {
                OtherPrintReceipt v1 = new OtherPrintReceipt(context, jsonObj);
                v1.createOtherReceiptData();
            }
        } else if (v == btnaccept) {
            updateStatus("1", null, null, null, null, null, null, null, null, null);
        } else if (v == btninprocess) {
            // The process time uses the same yyyy-MM-dd HH:mm:ss pattern that getData uses to
            // parse appointment times.
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String processtime = formatter1.format(new Date());
            updateStatus("5", null, null, null, null, null, null, null, null, processtime);
        } else if (v == btnwhatsapp) {
            // Sharing needs a non-empty country code, which is joined directly in front of the
            // stored phone: code 91 and phone 98765 give 9198765. Paid ("2") and finished ("3")
            // orders share the receipt from jsonObj. Other statuses send the appointment message
            // built from status, customer name and start time.
            if (M.getcountrycode(context) != null && !M.getcountrycode(context).isEmpty()) {
                customernum = (M.getcountrycode(context) + order.getCust_phone());
                OtherPrintReceipt v1 = new OtherPrintReceipt(context, jsonObj);
                if (order.getStatus().equals("2") || order.getStatus().equals("3")) {
                    v1.shareonwhatsapp(customernum);
                } else {
                    v1.shareonwhatsappAppointment(customernum, order.getStatus(), order.getCust_name(), order.getAppointment_start_time());
                }
            }
        }
    }

    /**
     * Builds the cancel dialog: a reason spinner with a free-text fallback and, for paid or
     * part-paid orders, a refund amount with a refund payment type picked from chips. Submit
     * checks the inputs and passes the reason, the current time, the refund amount and the refund
     * type id to cancelStatus. The dialog stays open until that call succeeds.
     */
    private void cancelOpenDialog() {

        cancelDialog = new Dialog(context);
        cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cancelDialog.setContentView(R.layout.dialog_cancel_order);
        cancelDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final LinearLayout layout = (LinearLayout) cancelDialog.findViewById(R.id.ll_inv);
        final LinearLayout llrefund = (LinearLayout) cancelDialog.findViewById(R.id.ll_refund);
        final Spinner spnreason = (Spinner) cancelDialog.findViewById(R.id.spnreason);
        final EditText etreason = (EditText) cancelDialog.findViewById(R.id.etreason);
        etreason.setTypeface(AppConst.font_regular(context));
        TextView tvtitle = (TextView) cancelDialog.findViewById(R.id.tvtitle);
        tvtitle.setText(getString(R.string.title_cancel_appointment));

        TextView tvok = (TextView) cancelDialog.findViewById(R.id.btnsubmit);
        final TextView tvrefund_amt = (TextView) cancelDialog.findViewById(R.id.tvrefund_amt);
        RadioButton rbcancel = (RadioButton) cancelDialog.findViewById(R.id.rbyes);
        rbcancel.setTypeface(AppConst.font_regular(context));
        RadioButton rbno = (RadioButton) cancelDialog.findViewById(R.id.rbno);
        rbno.setTypeface(AppConst.font_regular(context));
        ImageView ivclose = (ImageView) cancelDialog.findViewById(R.id.ivclose);
        chipCloud = (ChipCloud) cancelDialog.findViewById(R.id.cc_pt);
        // An empty tag means no refund type is chosen. The refund chip listener in setchips writes
        // the picked type id here and clears it again on deselect.
        chipCloud.setTag("");

        // A refund applies when the order is marked paid or has part payments. The "1" tag on
        // btncancel must be set before getPaymentMode, because setchips reads it to wire this
        // dialog's chips as refund chips rather than payment chips.
        if ((order.getPayment_status() != null && order.getPayment_status().equals("paid")) ||
                (order.getPart_payment_flag()).equals("yes")) {
            btncancel.setTag("1");
            getPaymentMode();
            llrefund.setVisibility(View.VISIBLE);
        } else {
            llrefund.setVisibility(View.GONE);
        }

        layout.setVisibility(View.GONE);
        try {
            if (order.getPart_payment_flag().equals("yes")) {
                // On a part-payment order the refund is what has been paid so far: grand total 100
                // with 40 still due refunds 60. With two or more part payments, setPart removes
                // part_amt_due, so the amount due is taken as grand total minus part_amt.
                Double p1 = Double.parseDouble(order.getGrand_total());
                Double p2 = jsonObj.has("part_amt_due") ? Double.parseDouble(jsonObj.getString("part_amt_due")) : p1 - part_amt;
                Double p3 = p1 - p2;
                tvrefund_amt.setText(pf.setFormat("" + p3));
            } else {
                tvrefund_amt.setText(pf.setFormat(order.getGrand_total()));
            }

            // The displayed, formatted refund is parsed back. When it is exactly 0, for example a
            // part-payment order with nothing paid yet, the refund row is hidden, and the hidden
            // row later makes submit send a null refund amount.
            if (Double.parseDouble(tvrefund_amt.getText().toString()) == 0) {
                llrefund.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
        }
        // The last entry of appointment_reason_list opens the free-text reason field. Any other
        // entry hides that field and is itself sent as the reason text.
        final ArrayAdapter cda = new ArrayAdapter<String>(context, R.layout.business_type_row, R.id.txt, getResources().getStringArray(R.array.appointment_reason_list));
        spnreason.setAdapter(cda);
        spnreason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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

        tvok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Three outcomes: the last spinner entry with a blank typed reason shows a field
                // error; a paid order with no refund type chosen shows a toast; anything else is
                // sent. Orders that are only part-paid pass without a refund type, and tag then
                // stays null.
                if (spnreason.getSelectedItemPosition() == (cda.getCount() - 1) && etreason.getText().toString().trim().length() == 0) {
                    etreason.setError(getString(R.string.empty_reason));
                } else if (order.getPayment_status() != null && order.getPayment_status().equals("paid") && chipCloud.getTag().toString().length() == 0) {
                    Toast.makeText(context, getString(R.string.empty_payment_type), Toast.LENGTH_SHORT).show();
                } else {

                    String cancelreason = "";
                    if (spnreason.getSelectedItemPosition() == (cda.getCount() - 1)) {
                        cancelreason = etreason.getText().toString();
                    } else {
                        cancelreason = spnreason.getSelectedItem() + "";
                    }

                    String tag = null;
                    if (order.getPayment_status() != null && order.getPayment_status().equals("paid")) {
                        tag = chipCloud.getTag().toString();
                    }

                    // refundamt stays null when the refund row is hidden, either because the order
                    // is unpaid or because the refund came to 0.
                    String refundamt = null;
                    if (llrefund.getVisibility() == View.VISIBLE) {
                        refundamt = tvrefund_amt.getText().toString();
                    }

                    SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String cancelat = formatter1.format(new Date());

                    cancelStatus(cancelreason, cancelat, refundamt, tag);
                }
            }
        });

        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        });
        cancelDialog.show();
    }

    /**
     * Sends a status change with whichever payment fields apply; callers pass null for the fields
     * they do not use. Accept passes only "1". In process adds processtime. The finish paths pass
     * "3" with mode, cash, change, rounding JSON, grand total, the new part payment array, its
     * time and the transaction id. Offline, nothing is sent and a toast is shown. A failed call or
     * an unsuccessful response is only logged after the loading dialog closes.
     */
    void updateStatus(final String status, final String paymode, String cash, String returncash, final String rounding_json,
                      final String grandtotal, String part_payment_amt, String part_payment_at, String transactionid, final String processtime) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);

            AppointmentAPI api = APIServiceHeader.createService(context, AppointmentAPI.class);
            // Arguments go in the API's positional order. The literal "no" sits between the part
            // payment amount and its timestamp in every call from here.
            Call<SuccessPojo> call = api.updateAppointmentStatus(M.getRestID(context), M.getRestUniqueID(context),
                    orderid, status, paymode, grandtotal, cash, returncash, rounding_json, part_payment_amt,
                    "no", part_payment_at, transactionid, processtime);
            call.enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        SuccessPojo pojo = response.body();
                        // Only a body with success 1 changes local state: the new status is
                        // written into order, and checkstatus redraws the buttons without a
                        // reload.
                        if (pojo != null && pojo.getSuccess() == 1) {
                            order.setStatus(status);
                            checkstatus();
                            // Finishing reloads the appointment with "print", so the receipt
                            // prints from freshly fetched data rather than from the values held
                            // before payment.
                            if (status.equals("3")) {
                                getData("print");
                            } else if (status.equals("5")) {

                                // For In process, the start time shown is the device's current
                                // time when the response arrives, in dd/MM/yyyy HH:mm. order keeps
                                // the same moment in the server pattern, so the share message
                                // receives the format getData would load.
                                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                                String pickupdate = formatter.format(new Date().getTime());
                                tvstarttime.setText(getString(R.string.start_datetime) + ":" + pickupdate);

                                SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String pickuptime = formatter1.format(new Date().getTime());
                                order.setAppointment_start_time(pickuptime);
                            }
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

    /**
     * Sends status "4" with the reason, cancel time, refund amount and refund type id; the last
     * two are null when no refund applies. On success, the local order becomes "4", checkstatus
     * hides the action buttons and the cancel dialog closes. On any other outcome the dialog stays
     * open.
     */
    void cancelStatus(final String resson, final String cancelat, final String recannedamt, final String sel_pt) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);

            AppointmentAPI api = APIServiceHeader.createService(context, AppointmentAPI.class);
            Call<SuccessPojo> call = api.cancelAppointment(M.getRestID(context), M.getRestUniqueID(context),
                    orderid, "4", resson, cancelat, recannedamt, sel_pt);
            call.enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        SuccessPojo pojo = response.body();
                        if (pojo != null && pojo.getSuccess() == 1) {
                            order.setStatus("4");
                            checkstatus();
                            cancelDialog.dismiss();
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

    /**
     * Builds the payment dialog that opens after a finish result on an unpaid order. It shows the
     * amount, the grand total and the amount payable, which is the amount due for part-paid
     * orders. It loads payment type chips into this dialog's chipCloud. On Done it sends the
     * payment through CheckoutActivity, through TransactionActivity or straight to payClick. It
     * reassigns the shared tvrounding, llrounding, chipCloud and editText fields to this dialog's
     * views.
     */
    private void paymentMode() {

        paydialog = new Dialog(context);
        paydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        paydialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        paydialog.setContentView(R.layout.dialog_deliver_payment_mode);
        paydialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The texts carry the currency symbol, so every later calculation reads the raw amounts
        // from the tags. The tags are copied from dtvamt and dtvgrand, which getData set from the
        // order's amount and grand total.
        tvamt = (TextView) paydialog.findViewById(R.id.tvdamt);
        tvamt.setText(": " + AppConst.currency + dtvamt.getTag().toString());
        tvamt.setTag(dtvamt.getTag().toString());
        tvgrand = (TextView) paydialog.findViewById(R.id.tvgrand);
        tvgrand.setText(" " + AppConst.currency + dtvgrand.getTag().toString());
        tvgrand.setTag(dtvgrand.getTag().toString());
        tvpay = (TextView) paydialog.findViewById(R.id.tvpay);
        tvpay.setText(" " + AppConst.currency + dtvgrand.getTag().toString());
        tvpay.setTag(dtvgrand.getTag().toString());

        // Until getData runs again, the tvrounding and llrounding fields point at this dialog's
        // views, not the detail screen's. A tag of "0" means no rounding applied.
        tvrounding= (TextView) paydialog.findViewById(R.id.tvrounding);
        tvrounding.setTag("0");

        Button btnSeven = (Button) paydialog.findViewById(R.id.buttonSeven);
        Button btnEight = (Button) paydialog.findViewById(R.id.buttonEight);
        Button btnNine = (Button) paydialog.findViewById(R.id.buttonNine);
        Button btnFour = (Button) paydialog.findViewById(R.id.buttonFour);
        Button btnFive = (Button) paydialog.findViewById(R.id.buttonFive);
        Button btnSix = (Button) paydialog.findViewById(R.id.buttonSix);
        Button btnOne = (Button) paydialog.findViewById(R.id.buttonOne);
        Button btnTwo = (Button) paydialog.findViewById(R.id.buttonTwo);
        Button btnThree = (Button) paydialog.findViewById(R.id.buttonThree);
        final Button btnClr = (Button) paydialog.findViewById(R.id.buttonClear);
        Button btnZero = (Button) paydialog.findViewById(R.id.buttonZero);
        Button btnequal = (Button) paydialog.findViewById(R.id.buttonEqual);
        editText = (EditText) paydialog.findViewById(R.id.editText);
        editText.setTypeface(AppConst.font_regular(context));

        llrounding= (LinearLayout) paydialog.findViewById(R.id.llrounding);
        llrounding.setVisibility(View.INVISIBLE);

        // The keypad panel stays hidden until the Custom preset chip is picked. llamount holds the
        // entered amount and the change, and is hidden for non-cash types.
        llcal = (LinearLayout) paydialog.findViewById(R.id.llcal);
        llcal.setVisibility(View.GONE);
        llamount = (LinearLayout) paydialog.findViewById(R.id.llamount);

        LinearLayout ll = (LinearLayout) paydialog.findViewById(R.id.llpmode);
        txtreturnamt = (TextView) paydialog.findViewById(R.id.txtreturnamt);
        txtreturnamt.setText(AppConst.currency + " " + 0.0);
        Button btndone = (Button) paydialog.findViewById(R.id.btndone);
        btndone.setTypeface(AppConst.font_regular(context));
        Button btnclose = (Button) paydialog.findViewById(R.id.btnclose);
        btndone.setTypeface(AppConst.font_regular(context));
        chip_cloud_preset = (ChipCloud) paydialog.findViewById(R.id.chip_cloud_mode);
        chipCloud = (ChipCloud) paydialog.findViewById(R.id.chip_cloud);

        // For part-paid orders, tvpay shows the single remaining due amount from setPart. When two
        // or more part payments exist, jsonObj has no part_amt_due key, getString throws, and
        // tvpay keeps the grand total.
        try {
            if (order.getPart_payment_flag().equals("yes")) {
                tvpay.setText(pf.setFormat(jsonObj.getString("part_amt_due")));
                tvpay.setTag(pf.setFormat(jsonObj.getString("part_amt_due")));
            }
        } catch (JSONException e) {

        }

        // Tag "0" tells setchips to wire the payment type listener and the preset amount chips for
        // this dialog. It must be set before getPaymentMode, which may call setchips at once.
        btncancel.setTag("0");
        getPaymentMode();

        // The system keyboard stays hidden because amounts are typed on the dialog's own digit
        // buttons.
        paydialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Each digit button appends its digit to editText; the resulting text change runs the
        // watcher below, which recomputes the change.
        btnZero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText(editText.getText() + "0");
            }
        });

        btnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText(editText.getText() + "1");
            }
        });
        btnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText(editText.getText() + "2");
            }
        });
        btnThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText(editText.getText() + "3");
            }
        });
        btnFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText(editText.getText() + "4");
            }
        });
        btnFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText(editText.getText() + "5");
            }
        });
        btnSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText(editText.getText() + "6");
            }
        });
        btnSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText(editText.getText() + "7");
            }
        });
        btnEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText(editText.getText() + "8");
            }
        });
        btnNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText(editText.getText() + "9");
            }
        });


        btnequal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Clear deletes the last character. On an empty field it sets empty text again, which
        // still runs the watcher and resets the change to 0.0.
        btnClr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editText.getText().length() > 0) {
                    CharSequence name = editText.getText();
                    editText.setText(name.subSequence(0, name.length() - 1));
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

                // Change is measured against tvpay, the possibly rounded amount payable now (the
                // amount due on a part-paid appointment): entering 50 against 37.4 gives 12.6,
                // shown in red when negative. A lone "." is skipped because it cannot be parsed.
                Double payableamt = Double.parseDouble(tvpay.getTag().toString());
                if (editText.getText().toString().length() > 0 && !editText.getText().toString().equals(".")) {
                    Double enteramt = Double.valueOf(editText.getText().toString());
                    retamount = enteramt - payableamt;
                    txtreturnamt.setText(AppConst.currency + " " + pf.setFormat(retamount + ""));
                    if (retamount < 0) {
                        txtreturnamt.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        txtreturnamt.setTextColor(getResources().getColor(R.color.black));
                    }
                } else {
                    txtreturnamt.setText(AppConst.currency + " " + 0.0);
                }
            }
        });

        btndone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These are reset first so values from an earlier Done tap never carry into a
                // different payment route.
                cash = "";
                return_cash = "";
                roundingJson = null;
                // Routing by payment type id: the mode from M.getSquarePT goes to CheckoutActivity
                // with tvpay's amount; the key_tsys_paymode mode, when key_tsys is "true", goes to
                // TransactionActivity; every other mode goes straight to payClick. The first two
                // routes finish later in onActivityResult through payBill.
                if (M.isAllowSquare(context) && M.getSquarePT(context) != null
                        && payment_mode.equalsIgnoreCase(M.getSquarePT(context))) {
                    square(tvpay.getTag().toString());
                } else {
                    if (M.retriveVal(M.key_tsys, context) != null && M.retriveVal(M.key_tsys_paymode, context) != null &&
                            M.retriveVal(M.key_tsys, context).equals("true") && payment_mode.equalsIgnoreCase(M.retriveVal(M.key_tsys_paymode, context))) {

                        // TransactionActivity receives the payable amount as text, a tax amount of
                        // "0" and the order token. PlaceOrder.TSYS_INTENT identifies its result.
                        Intent tsysintent = new Intent(context, TransactionActivity.class);
                        tsysintent.putExtra("amount", tvpay.getTag().toString());
                        tsysintent.putExtra("tax_amount", "0");
                        tsysintent.putExtra("tokenno", order.getToken());
                        startActivityForResult(tsysintent, PlaceOrder.TSYS_INTENT);
                    } else {
                        // Only a cash mode records the tendered amount and the change. An empty
                        // entry sends both as blank strings instead of the last computed change.
                        if (payment_mode_text.equalsIgnoreCase("cash")) {
                            cash = editText.getText().toString();
                            return_cash = retamount + "";
                            if (cash.trim().length() <= 0) {
                                cash = "";
                                return_cash = "";
                            }

                            // original_total is the payable amount before rounding: a tvpay tag of
                            // 37.45 with a rounding tag of 0.02 gives 37.43. rounding_id and
                            // interval_val come from RoundHelper's static fields.
                            if (M.getRoundFormat(context)) {
                                try {
                                    roundingJson = new JSONObject();
                                    Double p1 = Double.parseDouble(tvpay.getTag().toString());
                                    Double p2 = Double.parseDouble(tvrounding.getTag().toString());
                                    Double p3 = p1 - p2;
                                    roundingJson.put("rounding_id", RoundHelper.rounding_id);
                                    roundingJson.put("cash_rounding", pf.setFormat("" + tvrounding.getTag()));
                                    roundingJson.put("interval_val", RoundHelper.interval_val);
                                    roundingJson.put("original_total", "" + p3);
                                } catch (JSONException e) {

                                }
                            }
                        }
                        payClick(null);
                    }
                }
            }
        });


        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paydialog.dismiss();
            }
        });

        paydialog.show();
    }

    /**
     * Closes the payment dialog and marks the appointment finished. For part-paid orders, the
     * amount paid now is appended to the part payment array and sent as the new array with its
     * time. txnid is null on this route from the Done button.
     */
    void payClick(String txnid) {
        paydialog.dismiss();
        boolean ppay = (order.getPart_payment_flag() != null &&
                order.getPart_payment_flag().equals("yes")) ? true : false;

        String newpartpayment = null;
        String paymentat = null;

        // The new entry records the chosen mode and tvpay's amount with the current time, so a
        // list holding one payment of 40 grows to two entries once 60 is paid. order and jsonObj
        // receive the longer list so later steps see it.
        if (ppay) {
            try {
                JSONArray q = new JSONArray(order.getPart_payment_amt());
                JSONObject temp = new JSONObject();

                SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                paymentat = formatter1.format(new Date());
                temp.put("payment_mode_text", payment_mode_text);
                temp.put("payment_mode", payment_mode);
                temp.put("amount", tvpay.getTag().toString());
                temp.put("paid_at", paymentat);
                if (txnid != null && txnid.trim().length() > 0) {
                    temp.put("txn_id", txnid);
                }
                q.put(temp);
                order.setPart_payment_amt("" + q);
                jsonObj.put("part_payment_amt", order.getPart_payment_amt());

                newpartpayment = q.toString();
                // After the entry is added, payment_mode is switched back to the order's pay_mode
                // and txnid is blanked. The status call then carries the order's pay mode, while
                // the chosen mode and id stay inside the array entry. If building the entry fails,
                // paymentat is reset and newpartpayment stays null.
                payment_mode = order.getPay_mode();
                txnid = "";

            } catch (JSONException e) {
                paymentat = null;
            }
        }

        // The grand total sent is tvgrand's tag, which already includes any cash rounding applied
        // by the chip listener.
        if(roundingJson!=null){
            updateStatus("3", payment_mode, cash, return_cash, ""+roundingJson, pf.setFormat(tvgrand.getTag().toString()), newpartpayment, paymentat, txnid, null);
        }else {
            updateStatus("3", payment_mode, cash, return_cash, null, pf.setFormat(tvgrand.getTag().toString()), newpartpayment, paymentat, txnid, null);
        }
    }


    /**
     * Fetches the appointment and rebuilds all derived state from it: the order field, header
     * texts, discount, item list, taxes, splits, rounding, tip, address, part payments, points and
     * jsonObj. act "print" clicks the print button at the end; any other value only shows the
     * data. Offline, or when the call fails or returns an error, the action buttons are hidden.
     */
    private void getData(final String act) {
        if (connectionDetector.isConnectingToInternet()) {
            llmain.setVisibility(View.VISIBLE);
            M.showLoadingDialog(context);

            AppointmentAPI api = APIServiceHeader.createService(context, AppointmentAPI.class);
            Call<Order_DetailsPojo> call = api.orderAppointmentDetail("" + M.getRestID(context),
                    "" + M.getRestUniqueID(context), orderid);
            call.enqueue(new Callback<Order_DetailsPojo>() {
                @Override
                public void onResponse(Call<Order_DetailsPojo> call, Response<Order_DetailsPojo> response) {
                    if (response.isSuccessful()) {
                        final Order_DetailsPojo pojo = response.body();
                        M.hideLoadingDialog();
                        if (pojo != null) {
                            order = pojo;
                            // jsonObj starts empty on each load, so keys from a previous load,
                            // such as discount or part_amt_due, cannot carry into this order's
                            // receipt.
                            jsonObj = new JSONObject();
                            tm = order.getOrder_time();
                            if (tm == null) {
                                tm = "     ";
                            }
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
                            String sp_offer = pojo.getDiscount();

                            // With a display token the header reads like "#1024 (A12)"; otherwise
                            // it shows just the invoice number.
                            if((order.getDisplay_token()!=null && order.getDisplay_token().trim().length()>0)){
                                display_token= order.getDisplay_token();
                                tvorderno.setText(context.getString(R.string.invoice_no) + "#" + order_no+" ("+display_token+")");
                            }else{
                                tvorderno.setText(context.getString(R.string.invoice_no) + "#" + order_no);
                            }

                            lldiscount.setVisibility(View.GONE);

                            if (customername != null && customername.trim().length() > 0) {
                                tvname.setText(context.getString(R.string.txt_customer_name) + ":" + customername);
                            } else {
                                tvname.setVisibility(View.GONE);
                            }

                            if (customernum != null && customernum.trim().length() > 0) {
                                tvphone.setText(context.getString(R.string.txt_customer_phone) + ":" + customernum);
                            } else {
                                tvphone.setVisibility(View.GONE);
                            }

                            // Start and end times are parsed from the yyyy-MM-dd HH:mm:ss pattern
                            // and shown as dd/MM/yyyy HH:mm. A blank time leaves its text view as
                            // it was. A start time that fails to parse also skips the end time,
                            // because both share one try.
                            try {
                                if(pojo.getAppointment_start_time()!=null && !pojo.getAppointment_start_time().isEmpty()) {
                                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                                    String startstt = formatter.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(pojo.getAppointment_start_time()));

                                    tvstarttime.setText(context.getString(R.string.start_datetime) + ":" + startstt);
                                }
                                if(pojo.getAppointment_end_time()!=null && !pojo.getAppointment_end_time().isEmpty()) {
                                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                                    String endstt = formatter.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(pojo.getAppointment_end_time()));
                                    tvendtime.setText(getString(R.string.end_datetime) + ":" + endstt);
                                }

                            }catch (ParseException e){

                            }
                            JSONArray dishlist = new JSONArray();
                            JSONObject sp_offerObject;

                            // A discount string that is blank or "0" is skipped. Otherwise it must
                            // be a JSON object. It is kept in jsonObj as a string for the receipt,
                            // and the discount row shows only when discount_amount is above 0,
                            // labelled with the offer name when one exists.
                            if (sp_offer != null && sp_offer.trim().length() > 0 && !sp_offer.equals("0")) {

                                try {
                                    sp_offerObject = new JSONObject(sp_offer);
                                    jsonObj.put("discount", "" + sp_offerObject);
                                    if (sp_offerObject.has("discount_amount"))
                                        dis_amt = sp_offerObject.getString("discount_amount");
                                    if (sp_offerObject.has("discount_per"))
                                        dis_per = sp_offerObject.getString("discount_per");
                                    if (dis_amt != null && (dis_amt.trim().length() > 0 && Double.parseDouble(dis_amt) > 0)) {
                                        lldiscount.setVisibility(View.VISIBLE);
                                        if (offernm != null && offernm.trim().length() > 0) {
                                            tvdiscper.setText(context.getString(R.string.txt_discount) + "\n(" + offernm + ")");
                                        } else {
                                            tvdiscper.setText(context.getString(R.string.txt_discount));
                                        }

                                        tvdiscamt.setText(pf.setFormat(dis_amt));
                                    }else {
                                        lldiscount.setVisibility(View.GONE);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    lldiscount.setVisibility(View.GONE);
                                }
                            }

                            // checkstatus runs here, before totals and items are bound, so the
                            // buttons match the loaded status.
                            checkstatus();

                            // Both totals pass through Float before they reach the double fields,
                            // so they keep only float precision. The views and tags below use the
                            // original strings instead.
                            if (pojo.getAmount().trim().length() > 0) {
                                amount = Float.valueOf(pojo.getAmount());
                            }
                            if (pojo.getGrand_total().trim().length() > 0) {
                                finalprice = Float.valueOf(pojo.getGrand_total());
                            }

                            // AppConst.totlist and kplist are shared static lists. They are
                            // created if missing and emptied on each load.
                            if (AppConst.totlist == null)
                                AppConst.totlist = new ArrayList<>();
                            AppConst.totlist.clear();

                            if (AppConst.kplist == null)
                                AppConst.kplist = new ArrayList<>();
                            AppConst.kplist.clear();

                            // Everything in this block runs only when the order has detail lines,
                            // including the dtvgrand and dtvamt tags that jsonObj, paymentMode and
                            // the receipt read as raw totals.
                            if (pojo.getOrder_details() != null && pojo.getOrder_details().size() > 0) {

                                adapter = new ServiceListAdapter(context, pojo.getOrder_details());
                                rv.setAdapter(adapter);

                                dtvgrand.setText(pf.setFormat(pojo.getGrand_total()));
                                dtvgrand.setTag(pojo.getGrand_total());
                                dtvamt.setText(pf.setFormat(pojo.getAmount()));
                                dtvamt.setTag(pojo.getAmount());

                                // setTaxData draws the tax rows and also puts the taxes array into
                                // jsonObj.
                                if (pojo.getTaxes_data() != null && pojo.getTaxes_data().size() > 0) {
                                    lltax.setVisibility(View.VISIBLE);
                                    setTaxData(pojo.getTaxes_data(), pojo.getAmount());
                                } else {
                                    lltax.setVisibility(View.GONE);
                                }

                                // The three lists are emptied on each load so grouping starts
                                // fresh; pridlist and prlist must be cleared together to stay
                                // parallel.
                                if (iList == null)
                                    iList = new ArrayList<>();
                                iList.clear();

                                if (pridlist == null)
                                    pridlist = new ArrayList<>();
                                pridlist.clear();

                                if (prlist == null)
                                    prlist = new ArrayList<>();
                                prlist.clear();

                                for (OrderDetailPojo pojo1 : pojo.getOrder_details()) {

                                    if (!pojo1.getStatus().equals("3")) {
                                        iList.add(pojo1);
                                    }

                                    // Each line becomes one JSON object in dishlist, the order
                                    // array of jsonObj. Preference names and ids are joined with
                                    // commas: names Mild and Extra with ids 5 and 3 give prenm
                                    // "Mild,Extra" and preid "5,3". Combo item names are joined
                                    // the same way.
                                    try {
                                        String prenm = "", preid = "";
                                        JSONObject items = new JSONObject();
                                        items.put("status", pojo1.getStatus());
                                        items.put("dishname", pojo1.getDishname());
                                        items.put("quantity", pojo1.getQuantity());
                                        items.put("price", pojo1.getPrice());
                                        items.put("price_wt", pojo1.getPrice_without_tax());
                                        items.put("priceperdish_wt", pojo1.getPrice_per_dish_without_tax());
                                        items.put("priceperdish", pojo1.getPriceperdish());
                                        items.put("dish_comment", pojo1.getComment());
                                        items.put("weight", pojo1.getWeight());
                                        items.put("unit_name", pojo1.getUnit_name());
                                        items.put("unit_sort_name", pojo1.getDisplay_name());
                                        items.put("discount", pojo1.getDiscount());
                                        items.put("hsn_no", pojo1.getHsn_no());

                                        if (pojo1.getPre() != null && pojo1.getPre().size() > 0) {
                                            for (PreModel pre : pojo1.getPre()) {
                                                if (prenm.trim().length() > 0) {
                                                    prenm = prenm + "," + pre.getPrenm();
                                                    preid = preid + "," + pre.getPreid();
                                                } else {
                                                    prenm = pre.getPrenm();
                                                    preid = pre.getPreid();
                                                }
                                            }
                                        }

                                        if (pojo1.getCombo_item() != null && pojo1.getCombo_item().size() > 0) {
                                            String combo = "";
                                            for (ComboModel pre : pojo1.getCombo_item()) {
                                                if (combo.trim().length() == 0) {
                                                    combo = pre.getItem_name();
                                                } else {
                                                    combo = combo + "," + pre.getItem_name();
                                                }
                                            }
                                            items.put("combo", combo);
                                        }

                                        items.put("prenm", prenm);
                                        if (pojo1.getPreferences_json() != null && pojo1.getPreferences_json().size() > 0) {
                                            JSONArray varr = new JSONArray();
                                            for (VarPojo v : pojo1.getPreferences_json()) {
                                                JSONObject varobj = new JSONObject();
                                                varobj.put("id", v.getId());
                                                varobj.put("name", v.getName());
                                                varobj.put("amount", v.getAmount());
                                                varobj.put("amount_wt", v.getAmount_wt());
                                                varr.put(varobj);
                                            }
                                            items.put("pre_array", varr);
                                        }
                                        dishlist.put(items);

                                        // A blank or "0" preference text or weight counts as none,
                                        // so such lines group with plain lines of the same dish.
                                        if (prenm != null && (prenm.trim().length() <= 0 || prenm.equals("0"))) {
                                            prenm = null;
                                        }

                                        String weight = pojo1.getWeight();
                                        if (weight != null && (weight.trim().length() <= 0 || weight.equals("0"))) {
                                            weight = null;
                                        }

                                        // Plain lines, with no preferences and no weight, group by
                                        // dish id alone. The first line of each dish enters both
                                        // lists unchanged.
                                        if (!pridlist.contains(pojo1.getDishid()) && prenm == null && weight == null) {
                                            pridlist.add(pojo1.getDishid());
                                            prlist.add(pojo1);
                                        } else if (pridlist.contains(pojo1.getDishid()) && prenm == null && weight == null) {
                                            // The first line of each group goes into prlist as the
                                            // order's own detail object, which the list shows, so
                                            // sums are written into a copy that replaces it in
                                            // prlist. Quantities "2" and "1" become "3", and prices
                                            // "10.5" and "5.25" become "15.75".
                                            int index = pridlist.indexOf(pojo1.getDishid());
                                            OrderDetailPojo p = new Gson().fromJson(new Gson().toJson(prlist.get(index)), OrderDetailPojo.class);
                                            long q = Long.parseLong(p.getQuantity()) + Long.parseLong(pojo1.getQuantity());
                                            Double pr = Double.parseDouble(p.getPrice()) + Double.parseDouble(pojo1.getPrice());
                                            p.setQuantity("" + q);
                                            p.setPrice("" + pr);

                                            prlist.set(index, p);
                                        } else {

                                            // Lines with preferences group by dish id plus the
                                            // preference ids, sorted as strings so the order in
                                            // which they were picked does not matter: dish 12 with
                                            // preid "5,3" gets key "12,3,5". Preferences take
                                            // priority over weight in the key. A repeat adds
                                            // quantity and price into a copy, as in the plain
                                            // case.
                                            if (pojo1.getPre() != null && pojo1.getPre().size() > 0) {
                                                String id = pojo1.getDishid();
                                                if (preid != null && preid.trim().length() > 0) {
                                                    if (preid.contains(",")) {
                                                        String[] splitpreid = preid.split(",");
                                                        Arrays.sort(splitpreid);
                                                        preid = TextUtils.join(",", splitpreid);
                                                        id = id + "," + preid;
                                                    } else {
                                                        id = id + "," + preid;
                                                    }
                                                }
                                                if (pridlist.contains(id)) {
                                                    int index = pridlist.indexOf(id);
                                                    OrderDetailPojo p = new Gson().fromJson(new Gson().toJson(prlist.get(index)), OrderDetailPojo.class);
                                                    long q = Long.parseLong(p.getQuantity()) + Long.parseLong(pojo1.getQuantity());
                                                    Double pr = Double.parseDouble(p.getPrice()) + Double.parseDouble(pojo1.getPrice());
                                                    p.setQuantity("" + q);
                                                    p.setPrice("" + pr);
                                                    prlist.set(index, p);
                                                } else {
                                                    pridlist.add(id);
                                                    prlist.add(pojo1);
                                                }
                                            } else if (pojo1.getWeight() != null && pojo1.getWeight().trim().length() > 0) {
                                                String id = pojo1.getDishid() + "," + pojo1.getWeight() + pojo1.getDisplay_name();
                                                if (pridlist.contains(id)) {
                                                    int index = pridlist.indexOf(id);
                                                    OrderDetailPojo p = new Gson().fromJson(new Gson().toJson(prlist.get(index)), OrderDetailPojo.class);
                                                    long q = Long.parseLong(p.getQuantity()) + Long.parseLong(pojo1.getQuantity());
                                                    Double pr = Double.parseDouble(p.getPrice()) + Double.parseDouble(pojo1.getPrice());
                                                    p.setQuantity("" + q);
                                                    p.setPrice("" + pr);
                                                    prlist.set(index, p);
                                                } else {
                                                    pridlist.add(id);
                                                    prlist.add(pojo1);
                                                }
                                            }
                                        }
                                    } catch (JSONException e) {

                                    }
                                }
                            }

                            // setSplit draws the split payments and adds them to jsonObj.
                            if (order.getSplit_data() != null && order.getSplit_data().size() > 0) {
                                setSplit(pojo.getSplit_data());
                            }

                            // The people count shows only for a non-blank value other than "0".
                            if (order.getNo_of_people() != null && order.getNo_of_people().trim().length() > 0 && !order.getNo_of_people().equals("0")) {
                                tvnoppl.setVisibility(View.VISIBLE);
                                tvnoppl.setText(context.getString(R.string.no_of_person) + " : " + order.getNo_of_people());
                            }else{
                                tvnoppl.setVisibility(View.GONE);
                            }

                            // Rebinding here returns both fields to the detail screen's views
                            // before rounding is drawn. The rounding row shows only for a non-zero
                            // extracted value.
                            tvrounding = (TextView) rootView.findViewById(R.id.tvrounding);
                            llrounding = (LinearLayout) rootView.findViewById(R.id.llrounding);
                            if (order.getRounding_json() != null && order.getRounding_json().trim().length() > 0) {
                                cashrounding = roundHelper.extractRoundJSON(order.getRounding_json());

                                if (cashrounding != null && Double.parseDouble(cashrounding) != 0.0) {
                                    tvrounding.setText(cashrounding);
                                    llrounding.setVisibility(View.VISIBLE);

                                }else{
                                    cashrounding = null;
                                }
                            }else{
                                llrounding.setVisibility(View.GONE);
                                cashrounding = null;
                            }

                            // Tip, address, part payments and points are optional extras. A JSON
                            // error in any of them skips the rest of this block, including the
                            // jsonObj keys set below.
                            try {
                                if (order.getTip() != null && !order.getTip().isEmpty()) {
                                    JSONObject tip = new JSONObject(order.getTip());
                                    if (tip.has("tip_amount")) {
                                        tvtip.setText(pf.setFormat(tip.getString("tip_amount")));
                                        lltip.setVisibility(View.VISIBLE);
                                    }
                                }

                                // The address row and the cust_address key appear only for a
                                // delivery order with a non-blank address.
                                if (order.getCust_address().trim().length() > 0) {
                                    if (order.getDelivery_type() != null
                                            && order.getDelivery_type().equals("delivery")) {
                                        lladdress.setVisibility(View.VISIBLE);
                                        tvaddress.setText(order.getCust_address());
                                        jsonObj.put("cust_address", order.getCust_address());
                                    }
                                } else {
                                    lladdress.setVisibility(View.GONE);
                                }

                                // Pay mode "-2" is the case whose part payments setPart lists,
                                // unless the order status is "4".
                                if (order.getPay_mode().equals("-2") && !order.getStatus().equals("4")) {
                                    setPart(order.getPart_payment_amt());
                                }

                                // The redeem point JSON supplies the count, the points per
                                // currency unit and the redeemed amount. The count is also stored
                                // in tvpointtxt's tag, for example "(150)", which the receipt
                                // appends to its label.
                                if (order.getRedeem_points() != null && order.getRedeem_points().trim().length() > 0) {
                                    JSONObject redeem_points = new JSONObject(order.getRedeem_points());
                                    tvpointtxt.setText(context.getString(R.string.redeem_point) + "(" + redeem_points.getString("redeem_points") + ")");
                                    tvpointtxt.setTag("(" + redeem_points.getString("redeem_points") + ")");
                                    tvpointhint.setText("(" + redeem_points.getString("points_per_one_currency") + getString(R.string.txt_points) + "=1)");
                                    tvpoint.setText(pf.setFormat(redeem_points.getString("redeem_amount")));
                                    llpoint.setVisibility(View.VISIBLE);
                                    jsonObj.put("redeem_points", order.getRedeem_points());
                                }

                                // This is the data OtherPrintReceipt receives for printing and
                                // sharing. total_amt and grand_total come from the view tags set
                                // above.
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
                                if (display_token!=null && display_token.trim().length()>0) {
                                    jsonObj.put("display_token", display_token);
                                }
                                jsonObj.put("order_comment", ordercomment);
                                jsonObj.put("cust_name", customername);
                                jsonObj.put("cust_phone", customernum);
                                jsonObj.put("pack_charge", order.getPackaging_charge());
                                jsonObj.put("order", dishlist);
                                jsonObj.put("part_payment_amt", order.getPart_payment_amt());
                                jsonObj.put("order_status", order.getStatus());
                                jsonObj.put("rounding_json", order.getRounding_json());

                                if (order.getChannel_order_id() != null && order.getChannel_order_id().trim().length() > 0) {
                                    jsonObj.put("channel_no", order.getChannel_order_id());
                                }
                                if(offernm!=null && offernm.trim().length()>0){
                                    jsonObj.put("offer_name", offernm);
                                }
                                jsonObj.put("tip", order.getTip());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Printing from here uses the jsonObj just rebuilt; updateStatus
                            // requests "print" after a finish.
                            if (act.equals("print")) {
                                btnpint.performClick();
                            }
                        }
                    } else {
                        M.hideLoadingDialog();
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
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
     * Hides every action button, then shows the set allowed for the current status. "1" shows
     * update, cancel, in process and a reminder. "2" and "3" show share. "4" and "7" show nothing.
     * "5" shows finish, cancel and update. "6" shows cancel and accept. The print button is not
     * touched here, and an unknown status leaves the status text as it was.
     */
    void checkstatus() {

        btncancel.setVisibility(View.GONE);
        btnupdate.setVisibility(View.GONE);
        btnfinish.setVisibility(View.GONE);
        btnaccept.setVisibility(View.GONE);
         btninprocess.setVisibility(View.GONE);
        btnwhatsapp.setVisibility(View.GONE);

         String status = "";
        if (order.getStatus().equals("1")) {
            status = getString(R.string.txt_accepted);
            btnupdate.setVisibility(View.VISIBLE);
            btncancel.setVisibility(View.VISIBLE);
             btninprocess.setVisibility(View.VISIBLE);
            btnwhatsapp.setVisibility(View.VISIBLE);
             btnwhatsapp.setText(context.getString(R.string.send_reminder));

        } else if (order.getStatus().equals("2")) {
            status = context.getString(R.string.txt_paid);
            btnwhatsapp.setVisibility(View.VISIBLE);
            btnwhatsapp.setText(context.getString(R.string.txt_whatsapp));

        } else if (order.getStatus().equals("3")) {
            status = context.getString(R.string.txt_finish);
            btnwhatsapp.setVisibility(View.VISIBLE);
            btnwhatsapp.setText(context.getString(R.string.txt_whatsapp));

        } else if (order.getStatus().equals("4")) {
            status = context.getString(R.string.cancel);

        } else if (order.getStatus().equals("5")) {
            status = getString(R.string.txt_in_process);
            btnfinish.setVisibility(View.VISIBLE);
            btncancel.setVisibility(View.VISIBLE);
            btnupdate.setVisibility(View.VISIBLE);

        } else if (order.getStatus().equals("6")) {
            status = context.getString(R.string.txt_pending);
            btncancel.setVisibility(View.VISIBLE);
            btnaccept.setVisibility(View.VISIBLE);

        } else if (order.getStatus().equals("7")) {
            status = context.getString(R.string.txt_food_ready);

        }

        if(status!=null && status.trim().length()>0){
            tvstatus.setText(status);
        }
    }

    /**
     * Used when the appointment cannot be loaded. It also hides the print button, which
     * checkstatus does not touch, and leaves the share and In process buttons as they were.
     */
    private void hideButtons() {

        btncancel.setVisibility(View.GONE);
        btnupdate.setVisibility(View.GONE);
        btnfinish.setVisibility(View.GONE);
        btnaccept.setVisibility(View.GONE);
        btnpint.setVisibility(View.GONE);
    }


    /**
     * Lists each part payment under llpart and totals them into part_amt: entries of 40 and 25
     * give 65. The raw array is also stored on order and in jsonObj. With exactly one payment, a
     * due row follows showing grand total minus that payment (100 minus 40 shows 60), and the due
     * amount goes into jsonObj for the dialogs. An empty array leaves llpart untouched.
     */
    private void setPart(String part_amount) {
        try {
            jsonObj.put("part_amount", part_amount);
            order.setPart_payment_amt(part_amount);
            part_amt = 0;
            JSONArray arr = new JSONArray(part_amount);
            if (arr.length() > 0) {
                // Earlier rows are removed first so a reload does not list the payments twice.
                llpart.removeAllViews();
                for (int i = 0; i < arr.length(); i++) {

                    JSONObject jsonObject = arr.getJSONObject(i);
                    Double amt = Double.parseDouble(jsonObject.getString("amount"));
                    part_amt += amt;

                    // Each entry gets a split_row labelled as amount paid, showing its mode text
                    // and formatted amount.
                    View child = LayoutInflater.from(context).inflate(R.layout.split_row, null);
                    LinearLayout ll = child.findViewById(R.id.lls);
                    TextView val = child.findViewById(R.id.tvamt);
                    TextView type = child.findViewById(R.id.tvmode);
                    TextView txt = child.findViewById(R.id.txt);
                    txt.setText(context.getString(R.string.txt_amount_paid));

                    type.setText(jsonObject.getString("payment_mode_text"));
                    val.setText(pf.setFormat(jsonObject.getString("amount")));
                    llpart.addView(ll);
                }
                if (arr.length() == 1) {
                    Double finalg = Double.parseDouble(order.getGrand_total()) - part_amt;

                    View child = LayoutInflater.from(context).inflate(R.layout.split_row, null);
                    LinearLayout ll = child.findViewById(R.id.lls);
                    TextView val = child.findViewById(R.id.tvamt);
                    TextView txt = child.findViewById(R.id.txt);
                    txt.setText(context.getString(R.string.amount_due));

                    LinearLayout llpt = child.findViewById(R.id.llpt);
                    llpt.setVisibility(View.GONE);
                    val.setText(pf.setFormat("" + finalg));
                    jsonObj.put("part_amt_due", "" + finalg);
                    llpart.addView(ll);
                } else {
                    jsonObj.put("part_amt_due", null);
                }
            }

        } catch (JSONException e) {

        }
    }

    /**
     * Draws one row per split with its amount and mode at 16dp, after clearing earlier rows, and
     * stores the same pairs as split_data in jsonObj.
     */
    private void setSplit(ArrayList<SplitPojo> splitlist) {
        if (splitlist != null && splitlist.size() > 0) {

            llsplit.removeAllViews();
            JSONArray splitarr = new JSONArray();
            try {
                for (SplitPojo data : splitlist) {
                    View child = LayoutInflater.from(context).inflate(R.layout.split_row, null);
                    LinearLayout ll = child.findViewById(R.id.lls);
                    TextView val = child.findViewById(R.id.tvamt);
                    TextView type = child.findViewById(R.id.tvmode);
                    val.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    type.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    val.setText(data.getSplit_amount());
                    type.setText(data.getPayment_mode());
                    llsplit.addView(ll);

                    JSONObject splitobj = new JSONObject();
                    splitobj.put("split_amount", data.getSplit_amount());
                    splitobj.put("payment_mode", data.getPayment_mode());
                    splitarr.put(splitobj);
                }
                jsonObj.put("split_data", splitarr);
            } catch (JSONException e) {

            }
        }
    }

    /**
     * Draws a row for each tax whose value is not the string "0" and adds it to the taxes array of
     * jsonObj. The check is textual, so "0.00" still gets a row. Each row's id is the tax's
     * 1-based position in the list, skipped taxes included: with taxes A, B and C where B is "0",
     * the rows get ids 1 and 3. The percent is shown only when present.
     */
    void setTaxData(ArrayList<Tax> list, String amount) {
        if (list.size() > 0) {
            lltax.removeAllViews();
            int i = 0;
            try {
                JSONArray taxarray = new JSONArray();

                for (Tax tax : list) {
                    i++;
                    if (!tax.getTax_value().equals("0")) {
                        View child = LayoutInflater.from(context).inflate(R.layout.tax_row, null);
                        LinearLayout ll = child.findViewById(R.id.ll);
                        ll.setId(i);

                        TextView tvtax = (TextView) (child.findViewById(R.id.tvtext));
                        tvtax.setTypeface(AppConst.font_medium(context));
                        tvtax.setTextColor(context.getResources().getColor(R.color.dark_grey));
                        TextView tvval = (TextView) (child.findViewById(R.id.tvvalue));
                        tvval.setTypeface(AppConst.font_medium(context));
                        tvval.setTextColor(context.getResources().getColor(R.color.dark_grey));

                        if (tax.getTax_per() != null)
                            tvtax.setText(tax.getTax_name() + "(" + tax.getTax_per() + "%)");
                        else
                            tvtax.setText(tax.getTax_name());
                        tvval.setText(pf.setFormat(tax.getTax_value()));
                        lltax.addView(ll);

                        JSONObject taxobj = new JSONObject();
                        taxobj.put("tax_name", tax.getTax_name());
                        taxobj.put("tax_per", tax.getTax_per());
                        taxobj.put("tax_value", tax.getTax_value());
                        taxarray.put(taxobj);
                    }
                }
                jsonObj.put("taxes", taxarray);
            } catch (JSONException j) {
                j.printStackTrace();
            }
        }
    }

    /**
     * Fills plist from the local DBPaymentType table and builds the chips at once. If the table is
     * empty and the device is online, it fetches the types from OrderAPI and builds the chips when
     * the response arrives. Offline with an empty table, no chips are built.
     */
    void getPaymentMode() {
        List<PaymentModePojo> list = new DBPaymentType(context).getPaymenttype();
        if (list != null && list.size() > 0) {
            if (plist == null)
                plist = new ArrayList<>();
            plist.clear();
            plist.addAll(list);
            pnmlist.clear();
            // The loop variable is also named plist, but its scope is only the loop body, so the
            // expression after the colon still reads the field.
            for (PaymentModePojo plist : plist) {
                pnmlist.add(plist.getType());
            }
            setchips();
        } else {
            if (connectionDetector.isConnectingToInternet()) {
                OrderAPI api = APIServiceHeader.createService(context, OrderAPI.class);
                Call<List<PaymentModePojo>> call = api.getPaymentMode(M.getRestID(context), M.getRestUniqueID(context));
                call.enqueue(new Callback<List<PaymentModePojo>>() {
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
                                    for (PaymentModePojo plt : plist) {
                                        pnmlist.add(plt.getType());
                                    }
                                    setchips();
                                }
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
                    }
                });
            }
        }
    }

    /**
     * Builds the payment type chips in whichever cloud chipCloud holds. btncancel's tag selects
     * the listener: "0" for the payment dialog, anything else for the refund picker. The tag must
     * be set before this runs, or toString fails on null. For the payment dialog it also builds
     * preset cash amounts from finalprice.
     */
    public void setchips() {
        List<String> pidlist = new ArrayList<String>();
        // This local list shadows the pnmlist field, which keeps what getPaymentMode put in it.
        final List<String> pnmlist = new ArrayList<String>();
        pnmlist.clear();
        if (plist.size() > 0) {
            for (PaymentModePojo plist : plist) {
                String id = plist.getId();
                String text = plist.getType();
                pidlist.add(id);
                pnmlist.add(text);
            }

            String[] pt_array = new String[pnmlist.size()];
            for (int i = 0; i < pnmlist.size(); i++) {
                pt_array[i] = pnmlist.get(i);
            }

            if (btncancel.getTag().toString().equals("0")) {
                new ChipCloud.Configure()
                        .chipCloud(chipCloud)
                        .selectedFontColor(getResources().getColor(R.color.white))
                        .deselectedFontColor(getResources().getColor(R.color.medium_grey))
                        .selectTransitionMS(500)
                        .deselectTransitionMS(250)
                        .mode(ChipCloud.Mode.SINGLE)
                        .labels(pt_array)
                        .typeface(AppConst.font_medium(context))
                        .allCaps(false)
                        .gravity(FlowLayout.Gravity.LEFT)
                        .textSize(getResources().getDimensionPixelSize(R.dimen.chip_textsize))
                        .verticalSpacing(getResources().getDimensionPixelSize(R.dimen.vertical_spacing))
                        .minHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.min_horizontal_spacing))
                        .chipListener(new ChipListener() {
                            @Override
                            public void chipSelected(int index) {
                                // Selecting a type stores its id and name, then recomputes
                                // rounding. a and a2 first remove the rounding applied by the
                                // previous pick, so switching between types never rounds twice.
                                // With a grand total of 37.43 and no rounding yet, a is 37.43; if
                                // applyRoundFormat returns "37.45", rr is about 0.02 and becomes
                                // the new tag, and the next pick starts again from 37.43.
                                payment_mode = plist.get(index).getId();
                                payment_mode_text = plist.get(index).getType();
                                String is_rounding_on= plist.get(index).getIs_rounding_on();
                                if (M.getRoundFormat(context)) {
                                    Double a = Double.parseDouble(tvgrand.getTag().toString())-Double.parseDouble(tvrounding.getTag().toString());

                                    Double a2 = Double.parseDouble(tvpay.getTag().toString())-Double.parseDouble(tvrounding.getTag().toString());
                                    if(is_rounding_on!=null && is_rounding_on.equals("on")){
                                        llrounding.setVisibility(View.VISIBLE);
                                        String total = roundHelper.applyRoundFormat(a);
                                        tvgrand.setText(AppConst.currency + " " + total);
                                        tvgrand.setTag(total);

                                        String total2 = roundHelper.applyRoundFormat(a2);
                                        tvpay.setText(AppConst.currency + " " + total2);
                                        tvpay.setTag(total2);
                                        Double rr = Double.parseDouble(total)-a;
                                        tvrounding.setText(":" + AppConst.currency + " " + pf.setFormat("" + rr));
                                        tvrounding.setTag(""+rr);
                                    }else{
                                        // A type without rounding shows the unrounded figures and
                                        // resets the rounding tag to "0", which the Done handler
                                        // reads.
                                        tvgrand.setText(AppConst.currency + " " + pf.setFormat("" + a));
                                        tvgrand.setTag(pf.setFormat(""+a));
                                        tvpay.setText(AppConst.currency + " " + pf.setFormat("" + a2));
                                        tvpay.setTag(pf.setFormat(""+a2));
                                        llrounding.setVisibility(View.INVISIBLE);
                                        tvrounding.setTag("0");
                                    }

                                } else {
                                    // With rounding off in settings, the tag stays "0" and the
                                    // totals are unchanged.
                                    llrounding.setVisibility(View.INVISIBLE);
                                    tvrounding.setTag("0");
                                }

                                // Only cash shows the preset amounts and the amount entry; other
                                // types hide them and reset the change text.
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
                                // Deselecting empties both values, so a later Done tap does not
                                // take the cash branch.
                                payment_mode = "";
                                payment_mode_text = "";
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
                        .labels(pt_array)
                        .typeface(AppConst.font_medium(context))
                        .allCaps(false)
                        .gravity(FlowLayout.Gravity.LEFT)
                        .textSize(getResources().getDimensionPixelSize(R.dimen.chip_textsize))
                        .verticalSpacing(getResources().getDimensionPixelSize(R.dimen.vertical_spacing))
                        .minHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.min_horizontal_spacing))
                        .chipListener(new ChipListener() {
                            @Override
                            public void chipSelected(int index) {
                                // The refund picker only stores the chosen type id in chipCloud's
                                // tag, which cancelOpenDialog's submit reads.
                                chipCloud.setTag(plist.get(index).getId());
                            }

                            @Override
                            public void chipDeselected(int index) {
                                chipCloud.setTag("");
                            }
                        })
                        .build();
            }
            // Asks the cloud to select its first chip once the labels are set.
            chipCloud.setSelectedChip(0);
        }

        // The preset amounts use finalprice, the grand total from getData, even when tvpay shows a
        // smaller part-payment due.
        if (btncancel.getTag().toString().equals("0")) {
            setAmountChip(chip_cloud_preset, finalprice);
        }
    }

    /**
     * Builds the quick amount chips: the rounded total; the steps of 10, 25, 50 and 100 from the
     * round expressions; and the fixed notes from 200 to 2000 that exceed the total. It then sorts
     * them and adds Custom at the end. For 37.4, rounding gives 37, the 10 step gives 40, the 25
     * step gives 50, and the 50 and 100 steps give 100, plus 200, 500, 1000, 1500 and 2000. The
     * chips read as doubles such as "40.0".
     */
    void setAmountChip(ChipCloud chip, final Double totalamount) {
        txtreturnamt.setText(AppConst.currency + " " + 0.0);
        DecimalFormat decim = new DecimalFormat();
        decim.setDecimalSeparatorAlwaysShown(false);

        List<String> amtlist = new ArrayList<>();
        long amount = Math.round(totalamount);
        amtlist.add(amount + "");

        double nearesRoundNo5AND0 = 10 * Math.round((totalamount + 5) / 10);
        double nearestRoundNo00 = 25 * Math.round((totalamount + 24) / 25);
        double nearestRoundNo50 = 50 * Math.round((totalamount + 49) / 50);
        double nearestRoundNo100 = 100 * Math.round((totalamount + 99) / 100);

        amtlist.add(decim.format(nearesRoundNo5AND0) + "");
        amtlist.add(decim.format(nearestRoundNo00) + "");
        amtlist.add(decim.format(nearestRoundNo50) + "");
        amtlist.add(decim.format(nearestRoundNo100) + "");

        if (totalamount < 200)
            amtlist.add(200 + "");
        if (totalamount < 500)
            amtlist.add(500 + "");
        if (totalamount < 1000)
            amtlist.add(1000 + "");
        if (totalamount < 1500)
            amtlist.add(1500 + "");
        if (totalamount < 2000)
            amtlist.add(2000 + "");

        if (amtlist.size() == 0) {
            amtlist.add("100");
        }
        double a[] = new double[amtlist.size()];
        for (int i = 0; i < amtlist.size(); i++) {
            // DecimalFormat output can carry locale digits and grouping marks. Each value is
            // passed through AppConst.arabicToEng and stripped of commas, spaces and the escaped
            // separator character before parsing, and a trailing dot is cut off.
            String str = AppConst.arabicToEng(amtlist.get(i)).replaceAll(",", "").replaceAll(" ", "").replaceAll("\u066c", "");
            if (str.endsWith(".")) {
                str = str.substring(0, str.length() - 1);
            }

            a[i] = Double.parseDouble(str);
        }

        double x = a[0];
        boolean containsDuplicate = false;
        for (int i = 0; i < a.length; i++) {
            if (x == a[i] && containsDuplicate == false) {
                containsDuplicate = true;
            } else if (x != a[i]) {
                x = a[i];
                containsDuplicate = false;
            }
        }

        // The values are sorted and passed through PlaceOrder.removeDuplicates, so the chips
        // appear in ascending order.
        Arrays.sort(a);
        double rvd[] = PlaceOrder.removeDuplicates(a);

        List<String> chiplist = new ArrayList<>();
        for (int k = 0; k < rvd.length; k++) {
            chiplist.add(rvd[k] + "");
        }
        chiplist.add(getString(R.string.custom));

        final String[] texts = chiplist.toArray(new String[0]);

        new ChipCloud.Configure()
                .chipCloud(chip)
                .selectedFontColor(getResources().getColor(R.color.white))
                .deselectedFontColor(getResources().getColor(R.color.medium_grey))
                .selectTransitionMS(500)
                .deselectTransitionMS(250)
                .mode(ChipCloud.Mode.SINGLE)
                .labels(texts)
                .typeface(AppConst.font_medium(context))
                .allCaps(true)
                .gravity(FlowLayout.Gravity.LEFT)
                .textSize(getResources().getDimensionPixelSize(R.dimen.chip_textsize))
                .verticalSpacing(getResources().getDimensionPixelSize(R.dimen.vertical_spacing))
                .minHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.min_horizontal_spacing))
                .chipListener(new ChipListener() {
                    @Override
                    public void chipSelected(int index) {
                        // Custom opens the keypad with an empty amount. A preset puts its value
                        // into editText, which runs the change watcher. Both disable direct
                        // editing of the field, so input comes from the digit buttons and the
                        // chips.
                        if (texts[index].equalsIgnoreCase(getString(R.string.custom))) {
                            llcal.setVisibility(View.VISIBLE);
                            editText.setEnabled(false);

                            paydialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                            editText.setText("");
                        } else {
                            llcal.setVisibility(View.GONE);
                            String str = texts[index];
                            paydialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                            editText.setEnabled(false);
                            editText.setText(str + "");
                        }
                        editText.setSelection(editText.getText().length());
                    }

                    @Override
                    public void chipDeselected(int index) {

                        // Deselecting resets the change text but leaves the amount field as it
                        // was.
                        txtreturnamt.setText(AppConst.currency + " " + 0.0);
                    }
                })
                .build();
    }

    /**
     * Runs after a Square or TSYS payment. It records the remainder, grand total minus part_amt,
     * as one more part payment entry and marks the appointment finished ("3"). A null txnid is
     * left out of the entry. Without part payments (the order's amount is then "0" or blank) the
     * list starts empty, as in payClick; the entry takes the mode picked in the dialog.
     */
    private void payBill(String txnid) {
        try {
            Double finalg = Double.parseDouble(order.getGrand_total()) - part_amt;
            String newpartpayment = order.getPart_payment_amt();
            JSONArray q = new JSONArray("yes".equals(order.getPart_payment_flag()) ? newpartpayment : "[]");
            JSONObject temp = new JSONObject();

            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String paymentat = formatter1.format(new Date());
            temp.put("payment_mode_text", payment_mode_text);
            temp.put("payment_mode", payment_mode);
            temp.put("amount", finalg);
            temp.put("paid_at", paymentat);
            if (txnid != null) {
                temp.put("txn_id", txnid);
            }
            q.put(temp);
            jsonObj.put("part_payment_amt", "" + q);
            newpartpayment = "" + q;

            // Cash and change go as empty strings because these routes record no tendered cash.
            // The grand total again comes from tvgrand's tag.
            updateStatus("3", payment_mode, "", "", null, pf.setFormat(tvgrand.getTag().toString()), newpartpayment, paymentat, txnid, null);

        } catch (JSONException e) {

        }
    }

    /**
     * Drops any previous printer first, then creates a new ePOS2 Printer from the model number
     * that M.getCashPrinterModel gives. A non-numeric model or a constructor failure shows the
     * error and returns false. A blank model leaves mPrinter null but returns true, and later
     * steps then stop at their null checks.
     */
    private synchronized boolean initializeObject(int deviceIndex) {
        disconnectPrinter();
        try {
            if (M.getCashPrinterModel(context) != null && M.getCashPrinterModel(context).trim().length() > 0) {
                mPrinter = new Printer(Integer.valueOf(M.getCashPrinterModel(context)), Printer.MODEL_ANK, context);
            }
        } catch (Exception e) {
            ShowMsg.showException(e, "Printer", context);
            return false;
        }
        if (mPrinter != null)
            mPrinter.setReceiveEventListener(this);
        return true;
    }

    /**
     * The printer library calls this when a job finishes. Warnings are shown on the UI thread. The
     * disconnect then runs on a separate thread, locked on this fragment, and only when the
     * reporting printer is still the current one, so a printer that initializeObject created in
     * the meantime is not torn down. A detached fragment ignores the callback.
     */
    @Override
    public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            synchronized public void run() {
                dispPrinterWarnings(status);
                new Thread(new Runnable() {
                    public void run() {
                        synchronized (AppointmentDetailFragment.this) {
                            if (mPrinter == printerObj) {
                                disconnectPrinter();
                            }
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * Collects the paper-near-end and lowest-battery warnings into one message; a null status or
     * no warning shows nothing.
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
     * Ends the transaction, disconnects, then releases the object; each step runs even if the one
     * before it throws. Errors are shown through the activity's UI thread because this method can
     * run on the teardown thread.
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
                synchronized public void run() {
                    ShowMsg.showException(e, "endTransaction", context);
                }
            });
        }

        try {
            mPrinter.disconnect();
        } catch (final Exception e) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                synchronized public void run() {
                    ShowMsg.showException(e, "disconnect", context);
                }
            });
        }

        finalizeObject();
    }

    /**
     * Clears the queued commands and removes the listener before dropping the reference, so the
     * released printer no longer reports to this fragment.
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
     * Connects to the configured cash printer address and opens a transaction; a failed connect
     * returns false. If beginTransaction fails, the connection is closed again and false is
     * returned.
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

        if (isBeginTransaction == false) {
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
     * A status counts as printable only when it exists and reports both a connection and an online
     * state.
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
     * Appends one message for each problem the status reports, so several can appear together,
     * such as offline plus cover open. An empty string means no known problem was found.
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
     * Connects, checks the status, and queues the buffered commands with sendData. A non-printable
     * status or a send failure disconnects and returns false. On success the connection stays
     * open; the job result arrives later through onPtrReceive, which disconnects.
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
     * Runs the printer steps in order: a fresh object, the receipt commands, then the send. A
     * failure after the object exists releases it with finalizeObject. stchk is passed to
     * initializeObject.
     */
    public boolean runPrintReceiptSequence(int stchk) {

        if (!initializeObject(stchk)) {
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
     * Builds the receipt for the configured device type. Types below 5 use $...$ markup text sent
     * to PrintActivity. Type 5 prints through AidlUtil. Type 7 writes into mPrinter's command
     * buffer. Type 6 collects plain text. Data comes from order, the fields set by getData, prlist
     * and the detail view tags. Any exception is logged and returns false.
     */
    private boolean createReceiptData() {
        StringBuilder textData = new StringBuilder();

        Bitmap bitmap = null;
        String im = AppConst.folder_dir + "logo.png";
        File imageFile = new File(im);

        try {
            // The header differs per device. Type 7 adds the logo image and the brand name at
            // double size to mPrinter. Types below 5 use markup, with a larger brand line on
            // normal paper. Type 6 only decodes the logo, and the remaining types print it through
            // AidlUtil.
            if (Globals.deviceType == 7) {
                if (mPrinter == null) {
                    return false;
                }
                mPrinter.addTextAlign(Printer.ALIGN_CENTER);
                if (M.getCustomPrint(M.key_logo,context) && imageFile.exists()) {
                    bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    mPrinter.addImage(bitmap, 0, 0,
                            bitmap.getWidth(),
                            bitmap.getHeight(),
                            Printer.COLOR_1,
                            Printer.MODE_MONO,
                            Printer.HALFTONE_DITHER,
                            Printer.PARAM_DEFAULT,
                            Printer.COMPRESS_AUTO);
                }
                mPrinter.addTextSize(2,2);
                mPrinter.addText(pf.padLine2(M.getBrandName(context), ""));
                mPrinter.addTextSize(1,1);
                mPrinter.addFeedLine(1);
            } else if (Globals.deviceType < 5) {

                //-----header-----//
                textData.append("$codepage3$");
                textData.append("$al_center$" + "$al_center$");
                if (M.getPapersize(context) == PrintFormat.normalsize) {
                    textData.append("$bigh$" + " $al_center$");
                    textData.append(pf.padLine2(M.getBrandName(context), "") + " $big$ \n\n");
                } else {
                    textData.append("$bold$" + "$bigl$" + " $al_center$");
                    textData.append(pf.padLine2(M.getBrandName(context), "") + " $big$ $unbold$\n\n");
                }

            } else if (Globals.deviceType == 6) {
                if (M.getCustomPrint(M.key_logo,context) && imageFile.exists()) {
                    bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                }
                textData.append(pf.padLine2(M.getBrandName(context), "") + "\n\n");
            } else {
                if (M.getCustomPrint(M.key_logo,context) && imageFile.exists()) {
                    bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    AidlUtil.getInstance().printBitmap(bitmap);
                }
                textData.append(pf.padLine2(M.getBrandName(context), "") + "\n\n");
            }

            // The location line depends on the key_location option, while the address and phone
            // lines print in every case.
            if (M.getCustomPrint(M.key_location,context)) {
                textData.append(pf.padLine2(M.getRestName(context), "") + "\n");
            }
            textData.append(pf.padLine2(M.getRestAddress(context), "") + "\n");
            textData.append(pf.padLine2(context.getString(R.string.txt_phone) + ": " + M.getRestPhoneNumber(context), "") + "\n");

            if (M.getGST(context) != null && M.getGST(context).trim().length() > 0) {
                textData.append(pf.padLine2(context.getString(R.string.txt_tax) + " # " + M.getGST(context), "") + "\n");
            }

            textData.append(pf.divider() + "\n");

            // When M.getType gives "2" or "4", the staff label uses the salesman string.
            String res = getString(R.string.txt_order_by);
            if (M.getType(context).equals("2") || M.getType(context).equals("4")) {
                res = getString(R.string.txt_salesman);
            }
            // Without the order-by option only the time prints. On normal paper, the staff name
            // and the time share a line; on other sizes they take two lines.
            if (!M.getCustomPrint(M.key_order_by,context)) {
                textData.append(pf.padLine2(tm, "") + "\n");
            } else if (M.getPapersize(context) == PrintFormat.normalsize) {
                textData.append(pf.padLine2(res + " : " + M.getWaitername(context), tm) + "\n");
            } else {
                textData.append(pf.padLine2(res + " : " + M.getWaitername(context), "") + "\n");
                textData.append(pf.padLine2(tm, "") + "\n");
            }

            // The payment line needs the option on, a pay mode other than "0" and a non-blank
            // payment_mode, which after a reload holds the order's payment_mode text.
            if (M.getCustomPrint(M.key_payment_type,context) && !order.getPay_mode().equals("0") && payment_mode != null && payment_mode.trim().length() > 0) {
                textData.append(pf.padLine2(context.getString(R.string.payment_by) + " : " + payment_mode, "") + "\n");
            }

            // A display token wins when M.isAllowDT is on; otherwise the plain token prints only
            // when the token option is on.
            String displaytoken="";
            if(M.isAllowDT(context) && display_token!=null && display_token.trim().length()>0){
                displaytoken = display_token;
            }else if(M.getCustomPrint(M.key_token,context)){
                displaytoken = token;
            }

            if (displaytoken != null && displaytoken.trim().length() > 0) {
                if (Globals.deviceType < 5) {
                    textData.append("$bigw$" + " $al_center$");
                    textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + displaytoken, "") + " $big$\n");
                } else if (Globals.deviceType == 7) {
                    // For type 7, the text collected so far is written to mPrinter before the size
                    // change, and the builder is emptied so that text is not written twice. The
                    // larger size then applies only to the token line.
                    mPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());

                    mPrinter.addTextSize(2,2);
                    mPrinter.addText(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + displaytoken, "") + "\n");
                    mPrinter.addTextSize(1,1);
                    mPrinter.addFeedLine(1);
                } else {
                    textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + displaytoken, "") + "\n");
                }
                textData.append(pf.divider() + "\n");
            }

            // The right column shows the table when there is one, nothing for barcode_payment
            // orders, and the order type otherwise.
            if (order.getTable_name() != null && order.getTable_name().trim().length() > 0) {
                textData.append(pf.padLine2(context.getString(R.string.invoice_no) + " # " + order_no, getString(R.string.table).toUpperCase() + " #" + order.getTable_name()) + "\n");
            } else if (ordertype.equals("barcode_payment")) {
                textData.append(pf.padLine2(context.getString(R.string.invoice_no) + " # " + order_no, "") + "\n");
            } else {
                textData.append(pf.padLine2(context.getString(R.string.invoice_no) + " # " + order_no, "" + ordertype) + "\n");
            }
            textData.append(pf.divider() + "\n");

            // urban_piper orders with a channel id print it beside the order's payment mode.
            if (order.getOrder_type().equals("urban_piper")) {
                if(order.getChannel_order_id()!=null && order.getChannel_order_id().trim().length()>0){
                  String chtxt=context.getString(R.string.channel_order_no) + " # " +order.getChannel_order_id();
                  textData.append(pf.padLine2(chtxt, order.getPayment_mode()) + "\n");
                    textData.append(pf.divider() + "\n");
                }
            }

            if (customername != null && customername.length() > 0) {
                textData.append(pf.padLine2(context.getString(R.string.txt_customer_name) + " " + customername, "") + "\n");
                textData.append(pf.divider() + "\n");
            }
            if (M.getCustomPrint(M.key_order_note,context) && ordercomment != null && ordercomment.trim().length() > 0) {
                textData.append(pf.padLine2(ordercomment, "") + "\n");
                textData.append(pf.divider() + "\n");
            }
            // A transaction id stored as JSON with type "tsys" is formatted by TSYS.printTSYS.
            // Other JSON objects print as stored. Text that is not a JSON object falls to the
            // catch and prints as one padded line.
            if (M.getCustomPrint(M.key_transid,context) && order.getTxn_id() != null && order.getTxn_id().trim().length() > 0) {
                String txn = order.getTxn_id();
                try {
                    JSONObject tsysjson = new JSONObject(txn);
                    if (tsysjson.has("type") && tsysjson.getString("type").equals("tsys")) {
                        TSYS ts = new TSYS(context);
                        txn = ts.printTSYS(tsysjson);
                    }
                    textData.append(txn);
                } catch (JSONException e) {
                    textData.append(pf.padLine2(txn, "") + "\n");
                }

                textData.append(pf.divider() + "\n");
            }

            // Normal paper gets a rate column; other sizes leave it blank.
            if (M.getPapersize(context) == PrintFormat.normalsize) {
                textData.append(pf.padLine1(context.getString(R.string.item), getString(R.string.txt_qty), getString(R.string.txt_rate), getString(R.string.txt_amount)) + "\n");

            } else {
                textData.append(pf.padLine1(context.getString(R.string.item), getString(R.string.txt_qty), "", getString(R.string.txt_amount)) + "\n");

            }

            textData.append(pf.divider() + "\n");

            int qysize = 0, itemSize = 0;
            // Prints the grouped prlist, so merged lines show once with summed quantity and price.
            // itemSize counts rows and qysize adds quantities: rows of 3 and 1 print Items:2 and
            // Qty:4.
            for (int z = 0; z < prlist.size(); z++) {
                OrderDetailPojo pojo = prlist.get(z);

                boolean isvalid = false;
                // For a cancelled order every row prints; otherwise rows whose own status is "3"
                // are left out.
                if (order.getStatus().equals("4") || order.getStatus().equals("4")) {
                    isvalid = true;
                } else if (!pojo.getStatus().equals("3")) {
                    isvalid = true;
                }

                if (isvalid) {
                    itemSize = itemSize + 1;
                    String qty = pojo.getQuantity();
                    qysize = qysize + Integer.parseInt(qty);
                    String name = pojo.getDishname();
                    String amt = pojo.getPrice();
                    String price = pojo.getPriceperdish();

                    // With M.isPriceWT on, prices without tax replace both the line amount and the
                    // unit price.
                    if (M.isPriceWT(context)) {
                        amt = pojo.getPrice_without_tax();
                        price = pojo.getPrice_per_dish_without_tax();
                    }

                    String weight = "";
                    // The weight prints after the name only when it parses above 0; 0.5 with unit
                    // kg prints "0.5kg".
                    if (pojo.getWeight() != null && (pojo.getWeight().trim().length() > 0 && Double.parseDouble(pojo.getWeight()) > 0)) {
                        weight = pojo.getWeight() + pojo.getDisplay_name();
                    }
                    textData.append(pf.padLine1(name + " " + weight, "" + qty, pf.setFormat(price), pf.setFormat(amt + "")) + "\n");

                    // Variant preferences print with their own amounts; the pre list prints only
                    // when there are no variants.
                    if (pojo.getPreferences_json() != null && pojo.getPreferences_json().size() > 0) {
                        for (VarPojo v : pojo.getPreferences_json()) {
                            String pp = v.getAmount();

                            if (M.isPriceWT(context)) {
                                pp = v.getAmount_wt();
                            }

                            String var = v.getName() + "-" + pf.setFormat(pp);
                            textData.append(pf.padLine2("    " + var, "   ") + "\n");
                        }
                    } else if (pojo.getPre() != null && pojo.getPre().size() > 0) {
                        for (PreModel pre : pojo.getPre()) {
                            String pretxt = pre.getPrenm() + "-" + pf.setFormat(pre.getPreprice());
                            textData.append(pf.padLine1("    " + pretxt, "", "", "") + "\n");
                        }
                    }

                    if(M.getCustomPrint(M.key_hsn_no, context) && pojo.getHsn_no() != null && pojo.getHsn_no().trim().length() > 0){
                        String hsn_no = context.getString(R.string.txt_hsn) + pojo.getHsn_no();
                        textData.append(pf.padLine1(hsn_no, "", "", "") + "\n");
                    }

                    // Combo contents print one name per line, only for lines flagged "true" that
                    // have items.
                    if (pojo.getCombo_flag().equals("true") && pojo.getCombo_item() != null && pojo.getCombo_item().size() > 0) {
                        for (ComboModel item : pojo.getCombo_item()) {
                            String q = item.getItem_name();
                            textData.append(pf.padLine1(q, "", "", "") + "\n");
                        }
                    }

                    // A per-line discount prints only when it parses above 0.
                    if(pojo.getDiscount()!=null && pojo.getDiscount().trim().length()>0 && Double.parseDouble(pojo.getDiscount())>0){
                        textData.append(pf.padLine1("    ", "", "", context.getString(R.string.txt_discount)+" "+pf.setFormat(pojo.getDiscount())) + "\n");
                    }

                }
            }

            textData.append(pf.divider() + "\n");

            String itemstr = context.getString(R.string.txt_items) + ":" + itemSize;
            String qtystr = getString(R.string.txt_qty) + ":" + qysize;
            textData.append(pf.padLine2(itemstr, qtystr) + "\n");
            textData.append(pf.divider() + "\n");

            // The subtotal comes from dtvamt's tag, the raw amount set in getData.
            String lftstr = context.getString(R.string.txt_subtotal);
            textData.append(pf.padLine2(lftstr, pf.setFormat(dtvamt.getTag().toString()) ) + "\n");

            // The discount key exists only when getData found a non-blank discount. getString
            // throws if discount_amount is missing, which ends the receipt in the catch.
            if (jsonObj.has("discount")) {
                JSONObject discobj = new JSONObject(jsonObj.getString("discount"));
                lftstr = context.getString(R.string.txt_discount);
                textData.append(pf.padLine2(lftstr, pf.setFormat(""+discobj.getString("discount_amount")) ) + "\n");
            }

            // The points label reuses tvpointtxt's tag and the amount shown on screen; markup
            // devices print the hint in small text.
            if(order.getRedeem_points()!=null && order.getRedeem_points().trim().length()>0) {
                String ptxt = context.getString(R.string.redeem_point)+tvpointtxt.getTag().toString();
                textData.append(pf.padLine2(ptxt, pf.setFormat(tvpoint.getText().toString()) ) + "\n");
                if (Globals.deviceType < 5) {
                    textData.append(" $small$ "+pf.padLine2( tvpointhint.getText().toString() , "  ") +"$big$ " + "\n");
                }else{
                    textData.append(pf.padLine2(tvpointhint.getText().toString() , "  ") + "\n");
                }
            }

            // Every tax prints here, including zero taxes that setTaxData hid on screen.
            if (order.getTaxes_data() != null && order.getTaxes_data().size() > 0) {
                for (Tax tax : order.getTaxes_data()) {
                    String taxstr, taxvalue;
                    taxstr = tax.getTax_name() + " @" + tax.getTax_per() + "%";
                    taxvalue = pf.setFormat(tax.getTax_value());
                    textData.append(pf.padLine2(taxstr, taxvalue) + "\n");

                }
            }


            if (order.getService_charge() != null && order.getService_charge().trim().length() > 0) {
                textData.append(pf.padLine2(context.getString(R.string.service_charge) , pf.setFormat(order.getService_charge()) ) + "\n");
            }

            if (order.getPackaging_charge() != null && order.getPackaging_charge().trim().length() > 0 && Double.valueOf(Double.parseDouble(order.getPackaging_charge())) > 0) {
                textData.append(pf.padLine2(context.getString(R.string.txt_packaging_charge), order.getPackaging_charge()) + "\n");
            }
            // The rounding line uses cashrounding from getData, so it appears only when the
            // order's stored rounding is non-zero.
            if (cashrounding != null && Double.parseDouble(cashrounding) != 0.0) {
                textData.append(pf.padLine2(context.getString(R.string.cash_rounding), pf.setFormat("" + cashrounding)) + "\n");
            }
            if(order.getTip()!=null && !order.getTip().isEmpty()){
                JSONObject tip = new JSONObject(order.getTip());
                if(tip.has("tip_amount")) {
                    textData.append(pf.padLine2(context.getString(R.string.txt_tip), pf.setFormat(tip.getString("tip_amount"))) + "\n");
                }
            }
            // The total prints large on markup and type 7 devices, taking its value from
            // dtvgrand's tag; type 7 flushes the builder first, as it does for the token.
            if (Globals.deviceType < 5) {
                String grandval =  getString(R.string.txt_total);
                textData.append("$bighw$" + pf.padLine3(grandval, pf.setFormat(dtvgrand.getTag().toString())) + "$big$");
            }else if(Globals.deviceType == 7){
                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());

                mPrinter.addTextSize(2,2);
                mPrinter.addText(pf.padLine3(getString(R.string.txt_total), pf.setFormat(dtvgrand.getTag().toString())));
                mPrinter.addTextSize(1,1);
                mPrinter.addFeedLine(1);
            }
            else {
                textData.append(pf.padLine3(getString(R.string.txt_total), pf.setFormat(dtvgrand.getTag().toString())));
            }

            textData.append("\n\n");


            // Cancelled orders get a large refund heading below the total.
            if (order.getStatus().equals("4")) {
                String reftxt = getString(R.string.refund);
                if (Globals.deviceType < 5) {
                    textData.append("$bighw$" + pf.padLine3(reftxt,"") + "$big$" + "\n\n");
                }else if(Globals.deviceType == 7){
                    mPrinter.addTextSize(2,2);
                    mPrinter.addText(pf.padLine3(reftxt,"") + "\n\n");
                    mPrinter.addTextSize(1,1);
                    mPrinter.addFeedLine(1);
                }
                else {
                    textData.append(pf.padLine3(reftxt,"") + "\n\n");
                }
            }

            if (order.getSplit_data() != null && order.getSplit_data().size() > 0) {

                for (SplitPojo s : order.getSplit_data()) {
                    textData.append(pf.padLine2(context.getString(R.string.txt_amount_paid), pf.setFormat(s.getSplit_amount())) + "\n");
                    textData.append(pf.padLine2(context.getString(R.string.payment_type), s.getPayment_mode()) + "\n");
                }
            }

            // Part payments print each amount with its mode. With exactly one payment on an order
            // that is not cancelled, the due line is grand total minus that amount: 100 and 40
            // give 60.
            if (order.getPay_mode().equals("-2") && (order.getPart_payment_amt() != null && order.getPart_payment_amt().trim().length() > 0)) {
                JSONArray arr = new JSONArray(order.getPart_payment_amt());
                for (int i = 0; i < arr.length(); i++) {

                    JSONObject jsonObject = arr.getJSONObject(i);
                    textData.append(pf.padLine2(context.getString(R.string.txt_amount_paid), pf.setFormat(jsonObject.getString("amount"))) + "\n");
                    textData.append(pf.padLine2(context.getString(R.string.payment_type), jsonObject.getString("payment_mode_text")) + "\n");
                }

                if (!order.getStatus().equals("4") && arr.length() == 1) {
                    JSONObject jsonObject = arr.getJSONObject(0);
                    Double finalg = Double.parseDouble(dtvgrand.getTag().toString()) - Double.parseDouble(jsonObject.getString("amount"));
                    textData.append(pf.padLine2(context.getString(R.string.amount_due), pf.setFormat("" + finalg)) + "\n");
                }

            }


            // Cash and change print only when the change is non-blank and not zero, such as cash
            // 50 with change 12.6.
            if (cash != null && return_cash != null && return_cash.trim().length() > 0 && Double.parseDouble(return_cash) != 0.0) {

                textData.append("\n");
                textData.append(pf.padLine2(context.getString(R.string.txt_cash), pf.setFormat(cash)) + "\n");
                textData.append(pf.padLine2(context.getString(R.string.txt_change), pf.setFormat(return_cash)) + "\n");

            }

            // The delivery address prints for delivery orders that have an address, except
            // urban_piper orders.
            if (!order.getOrder_type().equals("urban_piper") && order.getCust_address().trim().length() > 0 && order.getDelivery_type() != null
                    && (order.getDelivery_type().trim().length() > 0 && order.getDelivery_type().equalsIgnoreCase("delivery"))) {

                textData.append(pf.padLine2(context.getString(R.string.delivery_address), "") + "\n");
                textData.append(pf.padLine2(order.getCust_address(), "") + "\n");

            }
            textData.append(pf.divider() + "\n");

            // An empty custom footer falls back to the thank-you and visit-again lines.
            if (M.getreceipt_footer(context).length() == 0) {
                textData.append(pf.padLine2(context.getString(R.string.txt_thanku), "") + "\n" +
                        pf.padLine2(getString(R.string.txt_visitagain), "") + "\n");
            } else {
                textData.append(pf.padLine2(M.getreceipt_footer(context), "") + "\n");
            }
            textData.append(pf.padLine2(context.getString(R.string.txt_powered_by) +" "+
                    M.getfooterphone(context), "") + "\n");
            // Markup devices get feed and cut codes at the end.
            if (Globals.deviceType < 5) {
                textData.append("\n\n$intro$$intro$$intro$$intro$$cutt$$intro$");
            }

            Log.d(TAG, "customer data----");
            Log.d(TAG, "" + textData);

            // Markup text goes to PrintActivity as ACTION_SEND text with internal set to "1". Type
            // 5 prints, cuts, opens the drawer and passes the payment mode and total to lcdmessage
            // through AidlUtil. Type 7 flushes the rest into mPrinter with a feed and a cut, and
            // printData then sends it.
            if (Globals.deviceType < 5) {
                Intent intent = new Intent(getActivity(), PrintActivity.class);
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, textData.toString());
                intent.putExtra("internal", "1");
                intent.setType("text/plain");
                startActivity(intent);
            } else if (Globals.deviceType == 5) {
                textData.append("\n\n" + "\n");
                AidlUtil.getInstance().printText(textData.toString(), PrintFormat.sunmi_font, true, false);
                AidlUtil.getInstance().cuttpaper();
                AidlUtil.getInstance().openDrawer();
                AidlUtil.getInstance().lcdmessage("" + payment_mode, "Total : " + dtvgrand.getTag().toString());
            } else if (Globals.deviceType == 6) {
                textData.append("\n\n" + "\n\n");
            } else if (Globals.deviceType == 7) {
                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());

                mPrinter.addFeedLine(2);
                mPrinter.addCut(Printer.CUT_FEED);
            }

            return true;

        } catch (Exception e) {
            Log.d(TAG, "print error:" + e.getMessage());
            return false;
        }
    }


    /**
     * Starts CheckoutActivity with the amount as a double, the customer phone and the trimmed
     * invoice number; the result returns under PlaceOrder.SQUARE_INTENT.
     */
    public void square(String amount) {
        Intent intent = new Intent(context, CheckoutActivity.class);
        intent.putExtra("totalamount", Double.parseDouble(amount));
        intent.putExtra("mobileno", order.getCust_phone());
        intent.putExtra("receiptno", order_no.trim());
        startActivityForResult(intent, PlaceOrder.SQUARE_INTENT);
    }

    /**
     * Routes results. TransactionActivity's result text goes to payBill. 201 sets isUpdate and
     * reloads. 202 reloads. 203 finishes a paid order with its stored pay mode or opens the
     * payment dialog. The checkout result either records the payment through payBill or shows why
     * it did not go through.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PlaceOrder.TSYS_INTENT && resultCode == Activity.RESULT_OK) {
            String msg = data.getStringExtra("result");
            payBill(msg);
        } else if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            isUpdate = true;
            getData("show");
        } else if (requestCode == 202 && resultCode == Activity.RESULT_OK) {
            getData("show");
        } else if (requestCode == 203 && resultCode == Activity.RESULT_OK) {

            // An order already marked paid needs no payment dialog, so it goes straight to status
            // "3" with its own pay mode.
            if(order.getPayment_status()!=null && order.getPayment_status().equals("paid")) {
                updateStatus("3", order.getPay_mode(), null, null, null, null, null, null, null, null);
            }else{
                paymentMode();
            }

        } else if (requestCode == PlaceOrder.SQUARE_INTENT) {
            if (resultCode == Activity.RESULT_OK) {
                String status = data.getStringExtra("status");
                if (status.equals("success")) {
                    String transactionid = data.getStringExtra("clienttransactionid");
                    System.out.println("SQUARE ---"+transactionid);
                    M.showToast(context, getString(R.string.payment_successful));
                    payBill(data.getStringExtra("clienttransactionid"));
                } else {
                    String reason = data.getStringExtra("error");
                    Log.d("SQUARE --reason-", "" + reason);
                    M.showToast(context, getString(R.string.payment_fail) + "\n" + reason);

                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                M.showToast(context, getString(R.string.payment_cancel));
            }
        }
    }

    /**
     * Dismisses any open dialog and the loading dialog so none outlives the activity window, then
     * unregisters from EventBus to pair with the registration in onCreateView.
     */
    @Override
    public void onDestroy() {
        if (cancelDialog != null && cancelDialog.isShowing()) {
            cancelDialog.dismiss();
        }
        if (paydialog != null && paydialog.isShowing()) {
            paydialog.dismiss();
        }
        if (M.pDialog != null && M.pDialog.isShowing()) {
            M.hideLoadingDialog();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
