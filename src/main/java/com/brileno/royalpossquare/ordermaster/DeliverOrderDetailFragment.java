/*
 * Loads one delivery or online order by id from the server and rebuilds its lines three ways: a
 * display list for ItemListAdapter, editable DishOrderPojo lines for the update flow, and a merged
 * print list that folds identical lines together. getData also fills the shared jsonObj payload
 * that receipts, invoices and kitchen-display messages read. checkstatus picks the action buttons
 * from the order's status string. Each action calls changeStatus or updateStatus, and only after
 * the server reports success does it set the local status and run checkstatus again. Payment goes
 * through a chip-and-keypad dialog or an external activity that returns to onActivityResult and
 * then payClick. ePOS2 printing follows a fixed order: initialize a Printer, fill its buffer,
 * connect and send, then disconnect in onPtrReceive.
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
import android.os.Handler;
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.brileno.royalpossquare.PlaceOrder;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.adapter.DeliverOrderListAdapter;
import com.brileno.royalpossquare.adapter.ItemListAdapter;
import com.brileno.royalpossquare.database.DBDishes;
import com.brileno.royalpossquare.database.DBKP;
import com.brileno.royalpossquare.database.DBPaymentType;
import com.brileno.royalpossquare.database.DBPrinter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.GenerateToken;
import com.brileno.royalpossquare.helper.InvoiceGenerator;
import com.brileno.royalpossquare.helper.RoundHelper;
import com.brileno.royalpossquare.localnetwork.MyMessage;
import com.brileno.royalpossquare.model.ComboModel;
import com.brileno.royalpossquare.model.DishOrderPojo;
import com.brileno.royalpossquare.model.DishPojo;
import com.brileno.royalpossquare.model.KitchenPrinterPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.OrderDetailPojo;
import com.brileno.royalpossquare.model.Order_DetailsPojo;
import com.brileno.royalpossquare.model.PaymentModePojo;
import com.brileno.royalpossquare.model.PreModel;
import com.brileno.royalpossquare.model.SplitPojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.Tax;
import com.brileno.royalpossquare.model.VarPojo;
import com.brileno.royalpossquare.model.Waiter;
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

import dev.sytanex.localnet.LocalClient;
import dev.sytanex.localnet.models.Payload;

import in.arjsna.passcodeview.PassCodeView;
import java.io.File;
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

/**
 * Shows one delivery order from the list adapter and drives its status changes, cash and kitchen
 * printing, invoice sharing and KDS notification.
 * <p>
 * Shows one delivery order and its line items, with print buttons. ReceiveListener is the Epson
 * ePOS2 printer callback interface.
 * <p>
 * Detail screen for one delivery order. It shows actions that depend on the order's status, and it
 * is the receiver for Epson ePOS2 printer results.
 * <p>
 * Order detail screen for dispatching an order. A dispatch dialog picks self pickup or a driver,
 * and self pickup leads into a payment dialog with its own keypad.
 */
public class DeliverOrderDetailFragment extends Fragment implements View.OnClickListener, ReceiveListener {

    /**
     * Static, so every instance of this fragment shares it and it outlives the view. The update
     * button points it at the loaded order after rewriting that order's discount. Receivers of the
     * "updateDeliverOrder" event can then read the order from here.
     */
    public static Order_DetailsPojo orderdata;
    /**
     * Set from getActivity() in onCreateView before anything else uses it. Every helper, database
     * class and API call below takes this value.
     */
    Context context;
    /**
     * Formats money strings through setFormat and pads receipt columns through padLine1, padLine2,
     * padLine3 and divider. The receipt and kitchen text depends on its column widths.
     */
    PrintFormat pf;
    View rootView;
    RoundHelper roundHelper;
    /**
     * Created by OpenPrintDialog. createReceiptData checks whether it is showing to swap its
     * panels and to hold back automatic kitchen printing. kitchenreciept dismisses it after a
     * ticket is built.
     */
    Dialog cutterDialog;
    ConnectionDetector connectionDetector;
    /**
     * ePOS2 printer for customer receipts. initializeObject creates it, createReceiptData queues
     * commands into it, printData sends them, and finalizeObject sets it back to null.
     */
    private Printer mPrinter = null;
    /**
     * Second ePOS2 printer for kitchen tickets. initializeObject makes it the very same object as
     * mPrinter when the kitchen printer and same-printer settings are both on. Otherwise it is
     * built from the index passed in.
     */
    private Printer kitchenPrinter = null;
    /**
     * Payment type labels. setchips adds the label of the type whose id equals M.getSquarePT, but
     * only while M.isAllowSquare is on, and it never adds a label twice.
     */
    List<String> online_pt = new ArrayList<>(Arrays.asList("mswipe"));
    /**
     * Stays null unless a cash payment is made with the rounding format on.
     * Stays null unless rounding details are set; only a non-null value is forwarded as a string
     * to the status calls.
     */
    JSONObject roundingJson = null;
    /**
     * Read from M once in onCreateView. connectPrinter and connectKitchenPrinter read their
     * targets from M again at connect time rather than from these fields.
     */
    String cashprintermodel,cashprintertarget,kitchenprintermodel,kitchenprintertarget;
    private SharedPreferences sharedPrefs=null;
    /**
     * Copied from AppConst.isConnected when the view is created. While it is false, sendToKDS
     * sends nothing.
     */
    Boolean isConnected=false;

    /**
     * Local-network client for kitchen-display messages. It is created in onCreateView when
     * AppConst.isConnected is set, or created lazily by sendToKDS.
     */
    LocalClient localClient;

    ItemListAdapter adapter;
    /**
     * without_item_dis is the order discount left after item discounts are taken out.
     * Tendered minus grand total, as last parsed from editText.
     */
    double amount, finalprice, retamount, without_item_dis;
    /**
     * Sum of the amounts in the part-payment array. setPart resets it and adds each amount
     * whenever it redraws the part rows.
     */
    double part_amt = 0.0;
    /**
     * checkstatus sets the visibility of these buttons from the order status. btncancel's tag also
     * works as a mode flag for setchips. A tag of "1" builds refund chips for the cancel dialog,
     * and "0" builds payment chips plus tender-amount chips for the payment dialog.
     */
    Button btnaccept, btncancel, btndeliver, btndispatch, btninvoice, btnkitchenprint, btnprint, btnready, btnupdate;
    /**
     * cancelDialog is kept so updateStatus can dismiss it after a successful cancel. paydialog is
     * kept so payClick and the amount chips can reach it after an external payment activity
     * returns.
     */
    Dialog cancelDialog, paydialog;
    /**
     * Reassigned by each dialog. In the cancel dialog, chipCloud's tag holds the chosen payment
     * type id, or "" when none is chosen. In the payment dialog it holds the payment type chips,
     * and chip_cloud_preset holds the tender-amount suggestions.
     */
    ChipCloud chipCloud, chip_cloud_preset;
    /**
     * Filled from the loaded order in getData. payment_mode later holds the id of the selected
     * payment type. token and order_no are replaced with the generated values when the order is
     * accepted.
     */
    String customername, customernum, order_no, ordercomment, ordertype, payment_mode, tm, token;
    /**
     * Subtotal and grand total on the main screen. The text is formatted for display, while the
     * tag keeps the raw amount string. The payment dialog, the payload and the receipt all read
     * the tag.
     */
    TextView dtvamt, dtvgrand;
    /**
     * Tendered amount in the payment dialog. Keypad buttons and tender-amount chips write to it,
     * and its watcher recomputes retamount on every change.
     */
    EditText editText;
    ImageView ivimg;
    LinearLayout lladdress, llamount, llcal, llcharge, llcr, llcustprint, lldiscount, lldriver, llkitchenalert,
            llkitchenprint, llmain, llpart, llpoint, llrounding, llsercharge, lltax, lltip;
    Order_DetailsPojo order;
    RecyclerView rv;
    TextView tvaddress, tvamt, tvchannelno, tvcharge, tvcr, tvdeliverytime, tvdiscamt, tvdiscper, tvdriver, tvgrand,
            tvname, tvorderno, tvordertime, tvordertype, tvpay, tvphone, tvpoint, tvpointhint, tvpointtxt, tvrounding,
            tvsercharge, tvstatus, tvtip, txtreturnamt;
    String TAG = "DeliverOrderDetailFragment";
    /**
     * Id of the order picked in DeliverOrderListAdapter. Every API call on this screen sends it,
     * and getData copies it back onto the order it receives.
     */
    String orderid = null;
    /**
     * Taken from the keys discount_amount and discount_per of the order's discount JSON. The
     * discount row shows only when both are non-empty.
     */
    String dis_amt = "";
    String dis_per = "";
    String payment_mode_text = "";
    /**
     * Tendered cash and change as strings. The receipt prints its cash and change lines only when
     * return_cash is non-empty and not zero.
     */
    String cash = "";
    String return_cash = "";
    String pack_charge = null;
    String offernm = null;
    /**
     * Cash-rounding amount taken from the order's rounding JSON. It is kept as null when absent or
     * zero, so the rounding row and receipt line stay off.
     */
    String cashrounding = null;
    /**
     * The print payload is built across calls to getData.
     * Shared payload for receipts and KDS messages. Several methods add to or overwrite its keys
     * in place.
     */
    JSONObject jsonObj = new JSONObject();
    /**
     * Merged lines for printing. Lines for the same dish, and for the same preferences or weight,
     * are folded into one entry with summed quantity and prices. Receipts and kitchen tickets loop
     * over this list.
     */
    ArrayList<OrderDetailPojo> prlist = new ArrayList<>();
    /**
     * Merge keys, one per prlist entry at the same index. A key is a bare dish id, the dish id
     * plus sorted preference ids, or the dish id plus weight and unit name.
     */
    ArrayList<String> pridlist = new ArrayList<>();
    /**
     * Editable copies of each response line, in response order and never merged. The update button
     * hands this list to AppConst.dishorederlist.
     */
    ArrayList<DishOrderPojo> itemlist = new ArrayList<>();
    /**
     * Dish id of each line in itemlist, at the same index. The update button hands it to
     * AppConst.selidlist.
     */
    ArrayList<Integer> idlist = new ArrayList<>();
    /**
     * Payment types shown as chips, in chip order. A chip index from ChipListener indexes straight
     * into this list.
     */
    ArrayList<PaymentModePojo> plist = new ArrayList<>();
    /**
     * Position picked in the driver list. -1 means no driver is chosen yet, and the Done button
     * refuses to dispatch while it is -1.
     */
    int selpos = -1;
    boolean sBound = false;

    /**
     * Wraps the given text with the current order type in a MyMessage and sends it over the local
     * session. The text is either a small JSON with an action and order number, or the whole print
     * payload after an accept. It sends nothing unless isConnected was true when the view was
     * created.
     */
    private void sendToKDS(String mOrderNo) {
        if (isConnected) {
            // Creates the client on first use when onCreateView did not create one. The null check
            // after it only guards the send.
            if (localClient==null)localClient=new LocalClient(context);
            if (localClient!=null)localClient.sendSessionMessage(new Payload<>(new MyMessage(mOrderNo, ordertype)));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The detail layout is inflated first, because initview looks up every view from rootView.
        rootView = inflater.inflate(R.layout.deliverorderlistactivity_detail, container, false);

        // The selected order comes from the adapter's static field. Without one, order and orderid
        // stay null until getData's response arrives.
        if (DeliverOrderListAdapter.order != null) {
            order = DeliverOrderListAdapter.order;
            orderid = order.getOrder_id();
        }

        // The context has to exist before the helpers below are built, since each one takes it.
        context = getActivity();
        pf = new PrintFormat(context);
        roundHelper = new RoundHelper(context);
        connectionDetector = new ConnectionDetector(context);

        // For cash printer
        cashprintermodel = M.getCashPrinterModel(context);
        cashprintertarget = M.getCashPrinterIP(context);


        // For kitchen printer
        kitchenprintermodel = M.getKitchenPrinterModel(context);
        kitchenprintertarget = M.getKitchenPrinterIP(context);

        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        // Opens the printer service and loads shared preferences into Globals and KitchenGlobals.
        // This happens before the deviceType checks just below and in every print path.
        AidlUtil.getInstance().connectPrinterService(context);
        Globals.loadPreferences(sharedPrefs);
        KitchenGlobals.loadPreferences(sharedPrefs);

        AppConst.checkSame(context);

        // Device type 7 is the ePOS2 path. Passing -1 builds mPrinter from the cash printer model.
        // A separate kitchen printer is not built here, though kitchenPrinter still shares
        // mPrinter when the same-printer setting is on.
        if (Globals.deviceType == 7) {
            initializeObject(-1);
        }
        // The local-network client is built only when AppConst reports a connection. sendToKDS
        // checks the flag copied here.
        if (AppConst.isConnected) {
            isConnected = AppConst.isConnected;
            localClient=new LocalClient(context);
        }
        // Runs last, because initview calls getData, which needs context, pf, roundHelper and
        // connectionDetector to be set.
        initview();

        return rootView;
    }

    /**
     * Binds the views and hides every action button and optional row, then starts getData. The
     * response from getData decides what becomes visible. Click listeners are attached right after
     * the request is queued, which is before the asynchronous response can show any button.
     */
    private void initview() {
        rv = rootView.findViewById(R.id.rvitem);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);
        lltax = rootView.findViewById(R.id.lltax);
        lldiscount = rootView.findViewById(R.id.lldisc);
        llcharge = rootView.findViewById(R.id.llcharge);
        // The main screen's rounding row is bound to llcr. The field llrounding is a different
        // row, inside the payment dialog.
        llcr = rootView.findViewById(R.id.llrounding);
        llpoint = rootView.findViewById(R.id.llpoint);

        // The points, service charge and tip rows start hidden. getData shows each one only when
        // the order carries that data.
        llpoint.setVisibility(View.GONE);

        llsercharge = rootView.findViewById(R.id.llsercharge);
        llsercharge.setVisibility(View.GONE);

        lltip = rootView.findViewById(R.id.lltip);
        lltip.setVisibility(View.GONE);

        tvtip = rootView.findViewById(R.id.tvtip);
        tvsercharge = rootView.findViewById(R.id.tvsercharge);


        // Every action button starts hidden. checkstatus shows the right set once the order status
        // is known.
        btndeliver = rootView.findViewById(R.id.btndelivered);
        btndeliver.setTypeface(AppConst.font_medium(context));
        btndeliver.setVisibility(View.GONE);
        btndispatch = rootView.findViewById(R.id.btndispatch);
        btndispatch.setTypeface(AppConst.font_medium(context));
        btndispatch.setVisibility(View.GONE);
        btncancel = rootView.findViewById(R.id.btncancel);
        btncancel.setTypeface(AppConst.font_medium(context));
        btncancel.setVisibility(View.GONE);

        btnready = rootView.findViewById(R.id.btnready);
        btnready.setTypeface(AppConst.font_medium(context));
        btnready.setVisibility(View.GONE);

        btnupdate = rootView.findViewById(R.id.btnupdate);
        btnupdate.setTypeface(AppConst.font_medium(context));
        btnupdate.setVisibility(View.GONE);

        btnprint = rootView.findViewById(R.id.btnprint);
        btnprint.setTypeface(AppConst.font_medium(context));
        btnprint.setVisibility(View.GONE);

        btnkitchenprint = rootView.findViewById(R.id.btnkitchenprint);
        btnkitchenprint.setTypeface(AppConst.font_medium(context));
        btnkitchenprint.setVisibility(View.GONE);

        btnaccept = rootView.findViewById(R.id.btnaccept);
        btnaccept.setTypeface(AppConst.font_medium(context));
        btnaccept.setVisibility(View.GONE);

        btninvoice = rootView.findViewById(R.id.btninvoice);
        btninvoice.setTypeface(AppConst.font_medium(context));
        btninvoice.setVisibility(View.GONE);

        dtvamt = rootView.findViewById(R.id.tvamount);
        dtvgrand = rootView.findViewById(R.id.tvgrand);
        tvdiscamt = rootView.findViewById(R.id.tvdiscountamt);
        tvdiscper = rootView.findViewById(R.id.tvdiscountper);
        tvstatus = rootView.findViewById(R.id.tvstatus);
        tvcharge = rootView.findViewById(R.id.tvcharge);
        tvcr = rootView.findViewById(R.id.tvrounding);
        tvpoint = rootView.findViewById(R.id.tvpoint);
        tvpointtxt = rootView.findViewById(R.id.tvpointtxt);
        tvpointhint = rootView.findViewById(R.id.tvpointhint);

        tvaddress = rootView.findViewById(R.id.tvaddress);

        tvorderno = rootView.findViewById(R.id.tvorderno);
        tvchannelno = rootView.findViewById(R.id.tvchannelorderno);
        tvname = rootView.findViewById(R.id.tvname);
        tvphone = rootView.findViewById(R.id.tvphone);
        tvordertype = rootView.findViewById(R.id.tvordertype);
        llmain = rootView.findViewById(R.id.deliverorderlistactivity_detail);
        lldriver = rootView.findViewById(R.id.lldriver);
        tvdriver = rootView.findViewById(R.id.tvdriver);

        lladdress = rootView.findViewById(R.id.lladdress);
        lladdress.setVisibility(View.GONE);
        ivimg = rootView.findViewById(R.id.ivimg);
        llpart = rootView.findViewById(R.id.llpart);

        tvordertime = rootView.findViewById(R.id.tvordertime);
        tvdeliverytime = rootView.findViewById(R.id.tvdeliverytime);
        // Called before the listeners are set. That is fine, because the response is delivered
        // later on the main thread.
        getData();

        btnupdate.setOnClickListener(this);
        btncancel.setOnClickListener(this);
        btndispatch.setOnClickListener(this);
        btndeliver.setOnClickListener(this);
        btnprint.setOnClickListener(this);
        btnaccept.setOnClickListener(this);
        btnkitchenprint.setOnClickListener(this);
        btnready.setOnClickListener(this);
        btninvoice.setOnClickListener(this);
    }

    /**
     * Routes each click by comparing view identity with the button fields. A view that matches
     * none of them is ignored.
     */
    @Override
    public void onClick(View view) {
        // Hands the loaded order to the edit flow. The order-level share of the discount goes into
        // discount_amount, the editable lines and dish ids go to AppConst, and an event is posted.
        // orderdata is the same object as order, so the rewritten discount also shows up in this
        // fragment's order.
        if (view == btnupdate) {
            orderdata = order;
            try {

                // A discount that is null, blank or exactly "0" means there is no discount JSON to
                // rewrite. Example: discount_amount 15 with line discounts 5 and 3 gives
                // without_item_dis 7, and 7 is what gets stored here.
                if(orderdata.getDiscount() != null && orderdata.getDiscount().trim().length() > 0
                        && ! orderdata.getDiscount().equals("0")) {
                     JSONObject jsonObject1 = new JSONObject(order.getDiscount());
                     jsonObject1.put("discount_amount", "" + without_item_dis);
                     orderdata.setDiscount("" + jsonObject1);

                }
                // AppConst ends up pointing at this fragment's own itemlist and idlist, not at
                // copies. The new lists made first are replaced straight away.
                AppConst.dishorederlist = new ArrayList<>();
                AppConst.dishorederlist.clear();
                AppConst.selidlist = new ArrayList<>();
                AppConst.selidlist.clear();
                AppConst.dishorederlist = itemlist;
                AppConst.selidlist = idlist;
                AppConst.isDelivered = true;
                EventBus.getDefault().post("updateDeliverOrder");

            } catch (JSONException e) {
            }

        } else if (view == btncancel) {
            // When a cashier PIN is required, a full-screen PIN pad is shown first. On four
            // characters it compares, ignoring case, with the outlet PIN. A match closes the pad
            // and opens the cancel form. A mismatch shows a toast and keeps the pad open.
            if (M.getcashierPin(context)) {
                final Dialog dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_waiter_password);
                TextView txttitle = dialog.findViewById(R.id.tvtitle);
                txttitle.setText(context.getString(R.string.type_outlet_pin));
                final PassCodeView circlePinField = dialog.findViewById(R.id.type_pin);
                circlePinField.setOnTextChangeListener(new PassCodeView.TextChangeListener() {
                    @Override
                    public void onTextChanged(String text) {
                        if (text.length() == 4) {
                            if (text.equalsIgnoreCase(M.getOutletPin(context))) {
                                // Stops listening before closing, so the pad's text changing again
                                // cannot trigger another check.
                                circlePinField.removeOnTextChangeListener();
                                dialog.dismiss();
                                cancelOpenDialog();
                            } else {
                                Toast.makeText(context, R.string.invalid_pwd, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                dialog.show();
            } else {
                // Without the PIN setting, a plain yes/no confirmation leads to the same cancel
                // form.
                AlertDialog dialog1 = new AlertDialog.Builder(context)
                        .setTitle(getString(R.string.alert_titlecancel_order))
                        .setMessage(getString(R.string.alert_msg_cancel_order))
                        .setNegativeButton(android.R.string.no, null)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                cancelOpenDialog();
                            }
                        }).create();
                dialog1.show();
            }
        } else if(view == btndeliver){
            // A customer_app order that is already paid, or any urban_piper order, is finished
            // with status "3" straight away, skipping the payment dialog. changeStatus forwards
            // its arguments by position. Here the grand total, the rounding JSON, the part amount
            // or pay mode, and "paid" fill its fifth, eighth, ninth and tenth slots.
            if (order.getOrder_type().equals("customer_app") && order.getPayment_status().equals("paid")) {
                changeStatus("3", null, null, null, order.getGrand_total(), null, null, order.getRounding_json(), order.getPart_payment_amt(), "paid", null, null, null, null, null, null);
            } else if (order.getOrder_type().equals("urban_piper")) {
                changeStatus("3", null, null, null, order.getGrand_total(), null, null, order.getRounding_json(), order.getPay_mode(), "paid", null, null, null, null, null, null);
            } else {
                // Every other order type collects payment first, and payClick then finishes the
                // order.
                paymentMode();
            }

        }else if(view== btndispatch){
            // A delivery order whose delivery_type is "takeaway" needs no driver, so it goes
            // straight to payment. All others fetch the driver list, and dispatchDialog takes over
            // from there.
            if(order.getOrder_type().equalsIgnoreCase("delivery") && order.getDelivery_type() != null && order.getDelivery_type().equals("takeaway")) {
                paymentMode();
            }else{
                getDriverList();
            }

        }else if (view == btnprint) {
            // Prints only when a cash printer is enabled and Globals.deviceType is not 0. Types
            // "2" and "4" hand the payload to OtherPrintReceipt, while the rest build the receipt
            // here.
            if (M.isCashPrinter(context) && Globals.deviceType != 0) {

                 if(M.getType(context).equals("2") || M.getType(context).equals("4")){
                     OtherPrintReceipt otherPrintReceipt = new OtherPrintReceipt(context, jsonObj);
                     otherPrintReceipt.createOtherReceiptData();

                 }else {
                     // Without an autocutter, and with the kitchen and cash printers set as the
                     // same printer, the cutter dialog opens first. Its Yes button later prints
                     // the kitchen ticket.
                     if (!M.isAutoCutter(context)) {
                         if (M.isSamePrinter(context)) {
                             OpenPrintDialog();
                         }
                     }

                     // On the ePOS2 path the kitchen model is passed as an index only when the
                     // kitchen printer is also type 7, so initializeObject can build it; otherwise
                     // -1 is passed. The false argument prints the receipt without scheduling
                     // kitchen tickets.
                     if (Globals.deviceType == 7) {
                         int kitcheMode = -1;
                         if (M.isKitchenPrinter(context) && KitchenGlobals.deviceType == 7) {
                             kitcheMode = Integer.parseInt(M.getKitchenPrinterModel(context));
                         }
                         runPrintReceiptSequence(false, kitcheMode);
                     } else {
                         createReceiptData(false);
                     }
                 }
            }
        } else if (view == btnaccept) {
            // On confirm, GenerateToken supplies a new order number and token, each defaulting to
            // "" when its key is missing. Status "1" is then sent with them. If generateToken
            // returns null, nothing is sent.
            AlertDialog dialog1 = new AlertDialog.Builder(context)
                    .setTitle(getString(R.string.alert_title_accept_order))
                    .setMessage(getString(R.string.alert_msg_accept_order))
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            JSONObject obj = new GenerateToken().generateToken(context);
                            if (obj != null) {
                                try {
                                    String orderno = "";
                                    String tokeno = "";
                                    if(obj.has("orderno")) {
                                        orderno = obj.getString("orderno");
                                    }

                                    if(obj.has("token")) {
                                        tokeno = obj.getString("token");
                                    }
                                    changeStatus("1", orderno, tokeno, null, null, null, null, null, null, null, null, null, null, null, null, null);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).create();
            dialog1.show();
        } else if (view == btnkitchenprint) {
            // Only business types "1" and "3" with a kitchen or per-category printer print
            // tickets. Each category printer starts after the items of the ones before it: with
            // totlist [2, 3], the first starts at 0 ms and the second at 2000 ms. Entries with an
            // empty or "0" device type are skipped but still add their delay. totlist needs an
            // entry for every kplist entry, at the same index.
            if ((M.getType(context).equals("1") || M.getType(context).equals("3")) && (M.isKitchenPrinter(context) || M.isKitchenCatPrinter(context))) {
                int delay = 0;
                if (M.isKitchenCatPrinter(context) && AppConst.kplist != null && AppConst.kplist.size() > 0) {
                    int j = 0;
                    for (final KitchenPrinterPojo kp : AppConst.kplist) {
                        if (kp.getDeviceType() != null && kp.getDeviceType().trim().length() > 0 && !kp.getDeviceType().equals("0")) {

                            // Each delayed Runnable captures its own kp, because the loop variable
                            // is final.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    // For type 7 the printer's port field is parsed and passed as
                                    // the ePOS2 index. Other types build a text ticket through
                                    // kitchenreciept.
                                    if (Integer.parseInt(kp.getDeviceType()) == 7) {
                                        runPrintReceiptSequenceKitchen(kp.getCategoryid(), kp.getId(), Integer.parseInt(kp.getDeviceType()), Integer.parseInt(kp.getDevicePort()));
                                    } else {
                                        kitchenreciept(kp.getCategoryid(), kp.getId(), Integer.parseInt(kp.getDeviceType()));
                                    }
                                }
                            }, delay);
                        }
                        delay = delay + AppConst.totlist.get(j) * 1000;
                        j++;
                    }
                } else {
                    // A single kitchen printer uses KitchenGlobals.deviceType. Type 7 reads the
                    // kitchen model from M as its index.
                    if (KitchenGlobals.deviceType == 7) {
                        runPrintReceiptSequenceKitchen(null, null, KitchenGlobals.deviceType, Integer.parseInt(M.getKitchenPrinterModel(context)));
                    } else {
                        kitchenreciept(null, null, KitchenGlobals.deviceType);
                    }
                }
            }
        } else if (view == btnready) {
            // Marks the order with status "7", which checkstatus labels as food ready.
            AlertDialog dialog1 = new AlertDialog.Builder(context)
                    .setTitle(getString(R.string.alert_order_ready))
                    .setMessage(getString(R.string.txt_are_sure))
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            changeStatus("7", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                        }
                    }).create();
            dialog1.show();

        } else if (view == btninvoice) {
            // Only the constructor is called. The payload must already have been filled by
            // getData, because the generator receives jsonObj as it stands.
            InvoiceGenerator invoice = new InvoiceGenerator(jsonObj, "share", context);
        }

    }


    /**
     * Builds the cancel form: a reason spinner whose last entry allows typed text, stock options
     * when inventory is tracked, and a refund section with payment type chips for paid or
     * part-paid orders. Submit checks the input, then sends status "4" through changeStatus for
     * customer_app orders and through updateStatus for the rest.
     */
    private void cancelOpenDialog()
    {
        cancelDialog = new Dialog(context);
        // The no-title feature must be requested before setContentView or the dialog throws.
        cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cancelDialog.setContentView(R.layout.dialog_cancel_order);
        cancelDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
        chipCloud.setTag("");
        // && binds tighter than ||, so the test reads as (payment status is "paid") or (part
        // payment flag is "yes"). The part payment flag must not be null. Setting btncancel's tag
        // to "1" makes setchips build refund chips that store the chosen id in chipCloud's tag.
        if (order.getPayment_status() != null && order.getPayment_status().equals("paid") || order.getPart_payment_flag().equals("yes"))
        {
            btncancel.setTag("1");
            getPaymentMode();
            llrefund.setVisibility(View.VISIBLE);
        } else
            llrefund.setVisibility(View.GONE);
        // The inventory section shows only when M.getTrackInventory is the string "true".
        if (M.getTrackInventory(context) != null && M.getTrackInventory(context).equals("true"))
        {
            layout.setVisibility(View.VISIBLE);
        } else
            layout.setVisibility(View.GONE);

        try
        {
            // For part-paid orders the refund is the grand total minus part_amt_due from the
            // payload, which is the amount already paid: grand 100 with 40 due refunds 60. When
            // setPart recorded more than one payment it removed part_amt_due. getString then
            // throws, and the refund text and zero check are both skipped.
            if (order.getPart_payment_flag().equals("yes"))
            {
                Double refundDue = Double.parseDouble(order.getGrand_total()) - Double.parseDouble(jsonObj.getString("part_amt_due"));
                tvrefund_amt.setText(pf.setFormat(refundDue + ""));
            } else
                tvrefund_amt.setText(pf.setFormat(order.getGrand_total()));
            // A refund of exactly zero hides the section. Submit then sends a null refund, because
            // it reads the amount only while the section is visible.
            if (Double.parseDouble(tvrefund_amt.getText().toString()) == 0)
                llrefund.setVisibility(View.GONE);
        } catch (JSONException e)
        {
        }
        // Reasons come from the string array R.array.reason_list. The adapter's last position is
        // the one that shows the free-text field.
        final ArrayAdapter reasonAdapter = new ArrayAdapter(context, R.layout.business_type_row, R.id.txt, getResources().getStringArray(R.array.reason_list));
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
                // Checks run in this order: a custom reason with no text marks the field with an
                // error, then a paid order with no refund chip chosen shows a toast. Part-paid
                // orders whose status is not "paid" skip the chip check.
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
                        // A reason picked from the list is sent as the spinner's item text.
                        reason = spnreason.getSelectedItem() + "";
                    }
                    String payment_type = null;
                    if (order.getPayment_status() != null && order.getPayment_status().equals("paid"))
                        payment_type = chipCloud.getTag().toString();
                    String refund = null;
                    if (llrefund.getVisibility() == View.VISIBLE)
                        refund = tvrefund_amt.getText().toString();
                    String inventory_status = null;
                    if (M.getTrackInventory(context) != null && M.getTrackInventory(context).equals("true"))
                    {
                        // The stock choice is sent as the tag of the checked radio button. With
                        // inventory tracked but neither button checked, it stays null.
                        if (rb1.isChecked())
                            inventory_status = rb1.getTag().toString();
                        else if (rb2.isChecked())
                            inventory_status = rb2.getTag().toString();
                    }
                    // Both calls send the reason, the local time as "yyyy-MM-dd HH:mm:ss", the
                    // refund and the payment type id. The inventory choice goes in the slot before
                    // them. changeStatus fills one more leading slot than updateStatus, so the two
                    // argument lists are shifted by one.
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


    /**
     * Full-screen dialog that back-press cannot close. Yes switches to the kitchen panel and
     * prints tickets by clicking btnkitchenprint. No just closes it. createReceiptData swaps its
     * panels after the bill is printed, and kitchenreciept closes it once a ticket is built.
     */
    private void OpenPrintDialog()
    {

        cutterDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        cutterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cutterDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cutterDialog.setContentView(R.layout.dialog_printer_cutter);
        cutterDialog.setCancelable(false);
        Button btnyes = (Button) cutterDialog.findViewById(R.id.btnyes);
        btnyes.setTypeface(AppConst.font_medium(context));
        Button btnno = (Button) cutterDialog.findViewById(R.id.btnno);
        btnno.setTypeface(AppConst.font_medium(context));
        // The dialog's panels are kept in fields so createReceiptData and kitchenreciept can
        // change their visibility.
        this.llcustprint = (LinearLayout) cutterDialog.findViewById(R.id.llbill);
        llkitchenprint = (LinearLayout) cutterDialog.findViewById(R.id.llkitchen);
        llkitchenprint.setVisibility(View.GONE);
        llkitchenalert = (LinearLayout) cutterDialog.findViewById(R.id.llkitchenalert);
        llkitchenalert.setVisibility(View.GONE);
        btnyes.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                llkitchenalert.setVisibility(View.GONE);
                llkitchenprint.setVisibility(View.VISIBLE);
                // Reuses the kitchen print button's handler, so the same business type and printer
                // checks apply.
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

    /**
     * Fetches the order detail and rebuilds everything shown and printed from the response body.
     * It adds to itemlist, idlist, prlist and pridlist, and writes keys into jsonObj, without
     * clearing any of them first. It is meant to run once on fresh lists, as initview calls it.
     * Without internet it only shows a toast.
     */
    private void getData() {
        if (connectionDetector.isConnectingToInternet()) {
            llmain.setVisibility(View.VISIBLE);
            M.showLoadingDialog(context);
            APIServiceHeader.createService(context, OrderAPI.class).orderDeliveryDetail("" + M.getRestID(context), "" + M.getRestUniqueID (context), orderid).enqueue(new Callback<Order_DetailsPojo>() {
                @Override
                public void onResponse(Call<Order_DetailsPojo> call, Response<Order_DetailsPojo> response) {
                    // A successful response with a null body only hides the loading dialog.
                    if (response.isSuccessful()) {
                        Order_DetailsPojo jsonMaster = response.body();
                        M.hideLoadingDialog();
                        if (jsonMaster != null) {
                            btnprint.setVisibility(View.VISIBLE);
                            if ((M.getType(context).equals("1") || (M.getType(context).equals("3")))) {
                                btnkitchenprint.setVisibility(View.VISIBLE);
                            }
                            // The response replaces the order taken from the adapter, and its id
                            // is set back to the id used for the request.
                            order = jsonMaster;
                            order.setOrder_id(orderid);
                            // A missing order time becomes five spaces, so the receipt and kitchen
                            // time columns still get a string.
                            tm = order.getOrder_time();
                            if(tm==null)
                                tm="     ";

                            order_no = order.getOrder_no();
                            token = order.getToken();
                            ordertype = order.getOrder_type();
                            ordercomment = order.getOrder_comment();
                            payment_mode = order.getPayment_mode();
                            // Both fields start as the order's payment mode. In the payment
                            // dialog, chip selection overwrites them with the chosen type's id and
                            // label.
                            payment_mode_text = order.getPayment_mode();
                            amount = 0;
                            customername = order.getCust_name();
                            customernum = order.getCust_phone();
                            cash = order.getCash();
                            return_cash = order.getChange_cash();
                            pack_charge = order.getPackaging_charge();
                            String disc = jsonMaster.getDiscount();
                            offernm = order.getOffer_name();
                            // The discount row stays hidden unless the discount JSON parses with
                            // both an amount and a percent.
                            lldiscount.setVisibility(View.GONE);

                            if (customername != null && customername.trim().length() > 0)
                                tvname.setText(getString(R.string.txt_customer_name) + ":" + customername);
                            else
                                tvname.setVisibility(View.GONE);
                            if (customernum != null && customernum.trim().length() > 0)
                                tvphone.setText(getString(R.string.txt_customer_phone) + ":" + customernum);
                            else
                                tvphone.setVisibility(View.GONE);

                            tvorderno.setText(getString(R.string.invoice_no) + "#" + order_no);
                            // Order and delivery times show only for advance orders. The delivery
                            // line also needs a non-blank pickup time.
                            if (order.getIs_advance_order()!=null && order.getIs_advance_order().equalsIgnoreCase("yes")) {
                                tvordertime.setVisibility(View.VISIBLE);
                                tvordertime.setText(context.getString(R.string.order_time)+" "+order.getOrder_time());
                                if (order.getDelivery_pickup_datetime()!=null && order.getDelivery_pickup_datetime().trim().length()>0){
                                    tvdeliverytime.setVisibility(View.VISIBLE);
                                    tvdeliverytime.setText(context.getString(R.string.delivery_time)+" "+order.getDelivery_pickup_datetime());
                                }else
                                    tvdeliverytime.setVisibility(View.GONE);

                            } else {
                                tvdeliverytime.setVisibility(View.GONE);
                                tvordertime.setVisibility(View.GONE);
                            }
                            // For urban_piper orders the payment_mode field holds the channel
                            // name. It is shown uppercased, and one channel also gets an OTP line.
                            // The logo is chosen by comparing channel names, ignoring case.
                            if (order.getOrder_type().equals("urban_piper")) {
                                if (order.getChannel_order_id() != null && order.getChannel_order_id().trim().length() > 0){
                                    tvchannelno.setVisibility(View.VISIBLE);
                                    tvchannelno.setText(getString(R.string.channel_order_no)+":"+order.getChannel_order_id());
                                 }
                                if (order.getPayment_mode() != null && order.getPayment_mode().trim().length() > 0) {
                                    tvordertype.setVisibility(View.VISIBLE);
                                    tvordertype.setText(order.getPayment_mode().toUpperCase());
                                    // The OTP is the last four digits of the customer phone, so a
                                    // phone ending 4321 shows "OTP:4321". Phones shorter than four
                                    // characters get no OTP line.
                                    if (order.getPayment_mode().equalsIgnoreCase("zomato")&&customernum!=null && customernum.trim().length() >= 4){
                                        String otp=customernum.substring(customernum.length() - 4);
                                        tvordertype.setText(order.getPayment_mode().toUpperCase()+"\nOTP:"+otp);
                                    }
                                    if (order.getPayment_mode().equalsIgnoreCase("zomato"))
                                        ivimg.setImageResource(R.drawable.img_zomato);
                                    else if (order.getPayment_mode().equalsIgnoreCase("foodpanda"))
                                        ivimg.setImageResource(R.drawable.img_foodpanda);
                                    else if (order.getPayment_mode().equalsIgnoreCase("swiggy"))
                                        ivimg.setImageResource(R.drawable.img_swiggy);
                                    else if (order.getPayment_mode().equalsIgnoreCase("ubereats"))
                                        ivimg.setImageResource(R.drawable.img_ubereats);

                                }

                            } else if (order.getOrder_type().equalsIgnoreCase("customer_app")||order.getOrder_type().equalsIgnoreCase("delivery")){
                                tvordertype.setVisibility(View.VISIBLE);
                                tvchannelno.setVisibility(View.GONE);
                                if (order.getDelivery_type() != null && order.getDelivery_type().trim().length() > 0 && order.getDelivery_type().equalsIgnoreCase("delivery") ) {
                                    tvordertype.setText(context.getString(R.string.delivery).toUpperCase());
                                }else {
                                    tvordertype.setText(context.getString(R.string.txt_take_away).toUpperCase());

                                }
                            }else {
                                tvchannelno.setVisibility(View.GONE);
                                tvordertype.setVisibility(View.GONE);
                            }

                            // Collects one JSON object per response line. It is stored under the
                            // payload's "order" key for the receipt and invoice helpers.
                            final JSONArray orderArray = new JSONArray();

                            if (disc != null && disc.trim().length() > 0 && !disc.equals("0")) {
                                try {
                                    JSONObject jdisc = new JSONObject(disc);
                                    jsonObj.put("discount", jdisc);
                                    if (jdisc.has("discount_amount"))
                                        dis_amt = jdisc.getString("discount_amount");
                                    if (jdisc.has("discount_per"))
                                        dis_per = jdisc.getString("discount_per");

                                    if (dis_amt != null && dis_per != null && dis_per.trim().length() > 0 && dis_amt.trim().length() > 0) {
                                        lldiscount.setVisibility(View.VISIBLE);
                                        tvdiscamt.setText(pf.setFormat(dis_amt));
                                        if (offernm != null && offernm.trim().length() > 0)
                                            tvdiscper.setText(getString(R.string.txt_discount) + "\n(" + offernm + ")");
                                        else
                                            tvdiscper.setText(getString(R.string.txt_discount));
                                    } else
                                        lldiscount.setVisibility(View.GONE);
                                    without_item_dis = Double.parseDouble(dis_amt);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    lldiscount.setVisibility(View.GONE);
                                }
                            }
                            // The address row shows only for delivery_type "delivery".
                            if (order.getDelivery_type() != null && order.getDelivery_type().trim().length() > 0 && order.getDelivery_type().equalsIgnoreCase("delivery")) {
                                lladdress.setVisibility(View.VISIBLE);
                                tvaddress.setText(order.getCust_address());
                            }else{
                                lladdress.setVisibility(View.GONE);
                            }
                            if(order.getDriver_name()!=null && order.getDriver_name().trim().length()>0){
                                lldriver.setVisibility(View.VISIBLE);
                                tvdriver.setText(order.getDriver_name());
                            }else{
                                lldriver.setVisibility(View.GONE);
                            }
                            // finalprice is the grand total as a number. setAmountChip builds the
                            // tender suggestions from it.
                            if(jsonMaster.getAmount().trim().length()>0)
                                amount = Double.parseDouble(jsonMaster.getAmount());
                            if(jsonMaster.getGrand_total().trim().length()>0)
                                finalprice = Double.parseDouble(jsonMaster.getGrand_total());

                           // The packaging row shows only for a non-blank charge greater than
                           // zero.
                           if (jsonMaster.getPackaging_charge() != null && jsonMaster.getPackaging_charge().trim().length() > 0 && Double.parseDouble(pack_charge)>0) {
                                llcharge.setVisibility(View.VISIBLE);
                                tvcharge.setText(pf.setFormat(jsonMaster.getPackaging_charge()));
                            } else
                                llcharge.setVisibility(View.GONE);

                            // The kitchen print loops index these shared lists. They are cleared
                            // here for the new order.
                            if (AppConst.totlist == null)
                                AppConst.totlist = new ArrayList<>();
                            AppConst.totlist.clear();
                            if (AppConst.kplist == null)
                                AppConst.kplist = new ArrayList<>();
                            AppConst.kplist.clear();
                            // The adapter receives the response list itself. The merge step below
                            // therefore sums into copies, so those original objects are never
                            // changed.
                            if (jsonMaster.getOrder_details() != null && jsonMaster.getOrder_details().size() > 0) {
                                adapter = new ItemListAdapter(context, jsonMaster.getOrder_details());
                                rv.setAdapter(adapter);

                                // The tags keep the unformatted totals. The payment dialog, the
                                // payload and the receipt read them.
                                dtvgrand.setText(pf.setFormat(jsonMaster.getGrand_total()));
                                dtvgrand.setTag(jsonMaster.getGrand_total());
                                dtvamt.setText(pf.setFormat(jsonMaster.getAmount()));
                                dtvamt.setTag(jsonMaster.getAmount());
                                // setTaxData builds the tax rows and the payload's "taxes" array.
                                // Taxes whose value is exactly "0" are left out.
                                if (jsonMaster.getTaxes_data() != null && jsonMaster.getTaxes_data().size() > 0) {
                                    lltax.setVisibility(View.VISIBLE);
                                    setTaxData(jsonMaster.getTaxes_data());
                                } else
                                    lltax.setVisibility(View.GONE);

                                if (pridlist == null)
                                    pridlist = new ArrayList<>();

                                // The response price is the line total, so the unit price is price
                                // divided by quantity: "30" for quantity "3" gives 10.0. The
                                // quantity must parse as a whole number.
                                for (OrderDetailPojo orderClass : jsonMaster.getOrder_details()) {

                                    long temp = Long.parseLong(orderClass.getQuantity());
                                    double price = Double.parseDouble(orderClass.getPrice()) / temp;

                                    DishOrderPojo dishOrder = new DishOrderPojo();
                                    dishOrder.setPre(orderClass.getPre());
                                    dishOrder.setDishname(orderClass.getDishname());
                                    // Each line is flagged as new and keeps its orderdetailid, so
                                    // the edit flow receives it with its server id.
                                    dishOrder.setIsnew(true);
                                    dishOrder.setOrderdetailid(orderClass.getOrderdetailid());
                                    dishOrder.setComment(orderClass.getComment());
                                    dishOrder.setDish_comment(orderClass.getComment());
                                    dishOrder.setDishid(orderClass.getDishid());
                                    dishOrder.setStatus(orderClass.getStatus());
                                    dishOrder.setQty(orderClass.getQuantity());
                                    // A null or blank preflag becomes "false" and a blank sold_by
                                    // becomes "each". These defaults decide which merge branch a
                                    // line takes below.
                                    if (orderClass.getPreflag() == null)
                                        dishOrder.setPreflag("false");
                                    else if (orderClass.getPreflag().trim().length() == 0)
                                        dishOrder.setPreflag("false");
                                    else
                                        dishOrder.setPreflag(orderClass.getPreflag());

                                    if (orderClass.getSold_by() == null)
                                        dishOrder.setSold_by("each");
                                    else if (orderClass.getSold_by().trim().length() == 0)
                                        dishOrder.setSold_by("each");
                                    else
                                        dishOrder.setSold_by(orderClass.getSold_by());
                                    dishOrder.setUnitid(orderClass.getUnit_id());
                                    dishOrder.setUnitname(orderClass.getUnit_name());
                                    dishOrder.setWeight(orderClass.getWeight());
                                    dishOrder.setSort_nm(orderClass.getDisplay_name());
                                    dishOrder.setPrice("" + price);
                                    dishOrder.setDiscount(orderClass.getDiscount_amount());
                                    dishOrder.setOffer(orderClass.getOffers());
                                    dishOrder.setTot_disc(orderClass.getDiscount());
                                    // A positive line discount comes off the order-level
                                    // remainder. Without an offer, its percent is discount × 100 /
                                    // line price: 5 off a 50 line gives 10.
                                    if (orderClass.getDiscount() != null && orderClass.getDiscount().trim().length() > 0 && Double.parseDouble(orderClass.getDiscount()) > 0) {
                                        without_item_dis = without_item_dis - Double.parseDouble(orderClass.getDiscount());
                                        if (orderClass.getOffers() == null || orderClass.getOffers().trim().length() <= 0) {
                                            Double disper = Double.parseDouble(orderClass.getDiscount()) * 100 / Double.parseDouble(orderClass.getPrice());
                                            dishOrder.setDis_per(pf.setFormat("" + disper));
                                        }
                                    }
                                    // Local dish data supplies the tax data, the open-price flag
                                    // and the preferences. This pre replaces the one set from the
                                    // response above.
                                    DishPojo dishData = new DBDishes(context).getDishData(orderClass.getDishid(), context);
                                    dishOrder.setTax_data(dishData.getTax_data());
                                    dishOrder.setPre(dishData.getPre());
                                    dishOrder.setAllow_open_price(dishData.getAllow_open_price());

                                    // Line taxes are summed, and the amount is divided by quantity
                                    // to get tax per unit. The percents are summed unchanged. Two
                                    // taxes of 2.5 on quantity 2, each at 2.5%, give tax_amt 2.5
                                    // and tot_tax 5.0.
                                    if (orderClass.getTaxes_data() != null && orderClass.getTaxes_data().size() > 0) {
                                        double taxVal = 0, taxAmt = 0;
                                        for (Tax tax : orderClass.getTaxes_data()) {
                                            taxAmt += Double.valueOf(Double.parseDouble(tax.getTax_value()));
                                            taxVal += Double.parseDouble(tax.getTax_per());
                                        }
                                        taxAmt = taxAmt / Long.parseLong(orderClass.getQuantity());
                                        dishOrder.setTax_amt("" + taxAmt);
                                        dishOrder.setTot_tax("" + taxVal);
                                    } else {
                                        dishOrder.setTax_amt("0");
                                        dishOrder.setTot_tax("0");
                                    }

                                    // Lines with an offer take their tax amount from the local
                                    // dish instead.
                                    if (orderClass.getOffers() != null && orderClass.getOffers().trim().length() > 0)
                                        dishOrder.setTax_amt("" + dishData.getTax_amt());
                                    // Price per dish comes from the response when present.
                                    // Otherwise the local dish price is used.
                                    if (orderClass.getPriceperdish() != null && orderClass.getPriceperdish().trim().length() > 0)
                                        dishOrder.setPriceperdish(orderClass.getPriceperdish());
                                    else {
                                        dishOrder.setPriceperdish(dishData.getPrice());
                                    }
                                    // The unit price without tax is the response value divided by
                                    // quantity when given. Otherwise it is the unit price minus
                                    // unit tax: 10.0 with 0.5 tax gives 9.5.
                                    if (orderClass.getPrice_without_tax() != null && orderClass.getPrice_without_tax().trim().length() > 0) {
                                        dishOrder.setPriceper_without_tax(orderClass.getPrice_per_dish_without_tax());
                                        price = Double.parseDouble(orderClass.getPrice_without_tax()) / temp;
                                    } else {
                                        dishOrder.setPriceper_without_tax(dishOrder.getPrice_without_tax());
                                        price = price - Double.parseDouble(dishOrder.getTax_amt());

                                    }
                                    dishOrder.setPrice_without_tax("" + price);

                                    // Preference names and ids are joined with commas in response
                                    // order. They are sorted only when the merge key is built
                                    // further down.
                                    if (orderClass.getPre() != null && orderClass.getPre().size() > 0) {
                                        String pretxt = "";
                                        String preid = "";

                                        for (PreModel preModel : orderClass.getPre()) {

                                            if (pretxt.trim().length() > 0) {
                                                pretxt = pretxt + "," + preModel.getPrenm();
                                                preid = preid + "," + preModel.getPreid();
                                            } else {
                                                pretxt = preModel.getPrenm();
                                                preid = preModel.getPreid();
                                            }
                                        }
                                        dishOrder.setPrenm(pretxt);
                                        dishOrder.setPrefid(preid);
                                        dishOrder.setVarPojoList(orderClass.getPreferences_json());
                                    } else {
                                        // Lines without preferences get an empty name and the id
                                        // "0".
                                        dishOrder.setPrenm("");
                                        dishOrder.setPrefid("0");
                                    }
                                    dishOrder.setHsn_no(orderClass.getHsn_no());
                                    // The keys written here are what the payload's "order" entries
                                    // carry. "rate" repeats priceperdish.
                                    try {
                                        JSONObject jo = new JSONObject();
                                        jo.put("dishname", orderClass.getDishname());
                                        jo.put("quantity", orderClass.getQuantity());
                                        jo.put("price", orderClass.getPrice());
                                        jo.put("price_wt", orderClass.getPrice_without_tax());
                                        jo.put("priceper_wt", dishOrder.getPriceper_without_tax());
                                        jo.put("priceperdish", orderClass.getPriceperdish());
                                        jo.put("rate",orderClass.getPriceperdish());
                                        jo.put("dish_comment", orderClass.getComment());
                                        jo.put("weight", orderClass.getWeight());
                                        jo.put("unit_name", orderClass.getUnit_name());
                                        jo.put("unit_sort_name", orderClass.getDisplay_name());
                                        jo.put("prenm", dishOrder.getPrenm());
                                        jo.put("hsn_no", orderClass.getHsn_no());
                                        if (orderClass.getPreferences_json() != null && orderClass.getPreferences_json().size() > 0) {
                                            JSONArray ar = new JSONArray();
                                            for (VarPojo varPojo : orderClass.getPreferences_json()) {
                                                JSONObject jo2 = new JSONObject();
                                                jo2.put("id", varPojo.getId());
                                                jo2.put("name", varPojo.getName());
                                                jo2.put("amount", varPojo.getAmount());
                                                jo2.put("amount_wt", varPojo.getAmount_wt());
                                                ar.put(jo2);
                                            }
                                            jo.put("pre_array", ar);
                                        }

                                        // Combo and package item names from the local dish are
                                        // joined with commas into "combo" and "package".
                                        if (dishData.getCombo_item() != null && dishData.getCombo_item().size() > 0) {
                                            String temppre = "";
                                            for (ComboModel comboModel : dishData.getCombo_item()) {
                                                if (temppre.trim().length() == 0)
                                                    temppre = comboModel.getItem_name();
                                                else
                                                    temppre = temppre + "," + comboModel.getItem_name();
                                            }
                                            jo.put("combo", temppre);
                                        }
                                        if (dishData.getPackage_item() != null && dishData.getPackage_item().size() > 0) {
                                            String temppre = "";
                                            for (ComboModel comboModel : dishData.getPackage_item()) {
                                                if (temppre.trim().length() == 0)
                                                    temppre = comboModel.getItem_name();
                                                else
                                                    temppre = temppre + "," + comboModel.getItem_name();
                                            }
                                            jo.put("package", temppre);
                                        }
                                        orderArray.put(jo);
                                    } catch (JSONException e) {
                                    }

                                    // Each response line adds one entry to itemlist and one to
                                    // idlist, so the two stay aligned. The dish id must parse as
                                    // an int.
                                    itemlist.add(dishOrder);
                                    idlist.add(Integer.parseInt(orderClass.getDishid()));
                                    // The combo flag and combo items are copied onto the response
                                    // line, so the receipt and kitchen ticket can print them from
                                    // the merged list.
                                    orderClass.setCombo_flag(dishData.getCombo_flag());
                                    orderClass.setCombo_item(dishData.getCombo_item());
                                    // Merge identical lines (same dish, preferences or weight) by summing quantity and prices
                                    if (!pridlist.contains(orderClass.getDishid()) && dishOrder.getPreflag().equals("false") && dishOrder.getSold_by().equals("each")) {
                                        // The first plain line of a dish is stored as it is, keyed
                                        // by the bare dish id. The other key forms contain a
                                        // comma, so they never match a bare id. Example: dish 12
                                        // at quantity 1 for 10, then quantity 2 for 20, merges
                                        // into quantity 3 for 30.0.
                                        pridlist.add(orderClass.getDishid());
                                        prlist.add(orderClass);
                                    } else if (pridlist.contains(orderClass.getDishid()) && dishOrder.getPreflag().equals("false") && dishOrder.getSold_by().equals("each")) {
                                        int pos = pridlist.indexOf(orderClass.getDishid());
                                        // The first line seen for a key is also in the response
                                        // list given to ItemListAdapter above, so the sums go into
                                        // a copy that replaces the prlist entry. Quantity, price and
                                        // price without tax are summed, so both lines need numeric
                                        // values in all three fields.
                                        OrderDetailPojo clispos = new Gson().fromJson(new Gson().toJson(prlist.get(pos)), OrderDetailPojo.class);
                                        long qty = Long.parseLong(clispos.getQuantity()) + Long.parseLong(orderClass.getQuantity());
                                        Double dt = Double.parseDouble(clispos.getPrice()) + Double.parseDouble(orderClass.getPrice());
                                        Double wtdt = Double.parseDouble(clispos.getPrice_without_tax()) + Double.parseDouble(orderClass.getPrice_without_tax());
                                        clispos.setQuantity("" + qty);
                                        clispos.setPrice("" + dt);
                                        clispos.setPrice_without_tax("" + wtdt);

                                        prlist.set(pos, clispos);
                                    } else if (orderClass.getPre() != null && orderClass.getPre().size() > 0) {
                                        String tmp = orderClass.getDishid();
                                        if (dishOrder.getPrefid() != null && dishOrder.getPrefid().trim().length() > 0) {
                                            if (dishOrder.getPrefid().contains(",")) {
                                                String[] str = dishOrder.getPrefid().split(",");
                                                Arrays.sort(str);
                                                String newstr = TextUtils.join(",", str);
                                                tmp = tmp + "," + newstr;
                                            } else {
                                                tmp = tmp + "," + dishOrder.getPrefid();
                                            }
                                        }

                                        if (pridlist.contains(tmp)) {
                                            int pos = pridlist.indexOf(tmp);
                                            OrderDetailPojo clispos = new Gson().fromJson(new Gson().toJson(prlist.get(pos)), OrderDetailPojo.class);
                                            long qty = Long.parseLong(clispos.getQuantity()) + Long.parseLong(orderClass.getQuantity());
                                            Double dt = Double.parseDouble(clispos.getPrice()) + Double.parseDouble(orderClass.getPrice());
                                            Double wtdt = Double.parseDouble(clispos.getPrice_without_tax()) + Double.parseDouble(orderClass.getPrice_without_tax());
                                            clispos.setQuantity("" + qty);
                                            clispos.setPrice("" + dt);
                                            clispos.setPrice_without_tax("" + wtdt);

                                            prlist.set(pos, clispos);
                                        } else {
                                            pridlist.add(tmp);
                                            prlist.add(orderClass);
                                        }
                                    } else if (orderClass.getWeight() != null && orderClass.getWeight().trim().length() > 0) {
                                        String tmp = orderClass.getDishid() + "," + orderClass.getWeight() + orderClass.getDisplay_name();
                                        if (pridlist.contains(tmp)) {
                                            int pos = pridlist.indexOf(tmp);
                                            OrderDetailPojo clispos = new Gson().fromJson(new Gson().toJson(prlist.get(pos)), OrderDetailPojo.class);
                                            long qty = Long.parseLong(clispos.getQuantity()) + Long.parseLong(orderClass.getQuantity());
                                            Double dt = Double.parseDouble(clispos.getPrice()) + Double.parseDouble(orderClass.getPrice());
                                            Double wtdt = Double.parseDouble(clispos.getPrice_without_tax()) + Double.parseDouble(orderClass.getPrice_without_tax());
                                            clispos.setQuantity("" + qty);
                                            clispos.setPrice("" + dt);
                                            clispos.setPrice_without_tax("" + wtdt);

                                            prlist.set(pos, clispos);
                                        } else {
                                            pridlist.add(tmp);
                                            prlist.add(orderClass);
                                        }
                                    }
                                }

                            }

                            // extractRoundJSON returns the rounding amount as a string. A null or
                            // zero result sets cashrounding to null, and the receipt then skips
                            // its rounding line.
                            if(order.getRounding_json()!=null && order.getRounding_json().trim().length()>0){
                                cashrounding =  roundHelper.extractRoundJSON(order.getRounding_json());
                                if(cashrounding==null || Double.parseDouble(cashrounding)==0)
                                    cashrounding=null;
                                else {
                                    tvcr.setText(cashrounding);
                                    llcr.setVisibility(View.VISIBLE);
                                }
                            }
                            else {
                                llcr.setVisibility(View.GONE);
                                cashrounding=null;
                            }

                            try {
                                // Redeemed points arrive as a JSON string. The text view's tag
                                // keeps "(points)" so the receipt can print it next to its own
                                // label.
                                if (order.getRedeem_points() != null && order.getRedeem_points().trim().length() > 0) {
                                    JSONObject jobj = new JSONObject(order.getRedeem_points());
                                    tvpointtxt.setText(context.getString(R.string.redeem_point) + "(" + jobj.getString("redeem_points") + ")");
                                    tvpointtxt.setTag("(" + jobj.getString("redeem_points") + ")");
                                    tvpointhint.setText("(" + jobj.getString("points_per_one_currency") + getString(R.string.txt_points) + "=1)");
                                    tvpoint.setText(pf.setFormat(jobj.getString("redeem_amount")));
                                    llpoint.setVisibility(View.VISIBLE);

                                }

                                // A non-blank service charge shows its row and goes into the
                                // payload as "service_charge".
                                if (order.getService_charge() != null && order.getService_charge().trim().length() > 0) {
                                    llsercharge.setVisibility(View.VISIBLE);
                                    tvsercharge.setText(pf.setFormat(order.getService_charge()));
                                    jsonObj.put("service_charge", order.getService_charge());
                                } else {
                                    llsercharge.setVisibility(View.GONE);
                                }

                                // Payload keys that the receipt, invoice and kitchen-display
                                // messages read. total_amt and grand_total come from the tags set
                                // when line items were shown.
                                jsonObj.put("order_time", tm);
                                jsonObj.put("order_type", ordertype);
                                jsonObj.put("payment_mode", order.getPayment_mode());
                                jsonObj.put("pay_mode_text", order.getPayment_mode());
                                jsonObj.put("pay_mode", order.getPay_mode());
                                jsonObj.put("cash", cash);
                                jsonObj.put("return_cash", return_cash);
                                jsonObj.put("total_amt", dtvamt.getTag().toString());
                                jsonObj.put("grand_total", dtvgrand.getTag().toString());
                                jsonObj.put("rounding_json", order.getRounding_json());
                                jsonObj.put("order_no", order_no);
                                jsonObj.put("token", token);
                                jsonObj.put("order_comment", ordercomment);
                                jsonObj.put("cust_name", customername);
                                jsonObj.put("cust_phone", customernum);
                                jsonObj.put("tax_no", order.getCust_tax_id());
                                jsonObj.put("cust_address", order.getCust_address());
                                jsonObj.put("pack_charge", pack_charge);
                                jsonObj.put("order", orderArray);
                                jsonObj.put("order_id", orderid);

                                jsonObj.put("tip", order.getTip());
                                if (offernm != null && offernm.trim().length() > 0)
                                    jsonObj.put("offer_name", offernm);

                                // Pay mode "-2" marks a part-paid order. Unless the order is
                                // cancelled (status "4"), its part-payment JSON array is drawn as
                                // rows and copied into the payload.
                                if (order.getPay_mode().equals("-2") && !order.getStatus().equals("4")) {
                                    setPart(order.getPart_payment_amt());
                                }


                                // The tip is a JSON string. Its row shows only when tip_amount is
                                // present.
                                if (order.getTip() != null && !order.getTip().isEmpty()){
                                    JSONObject jj=new JSONObject(order.getTip());
                                    if (jj.has("tip_amount")) {
                                        tvtip.setText(pf.setFormat(jj.getString("tip_amount")));
                                        lltip.setVisibility(View.VISIBLE);

                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Runs only after order, payload and rows are all filled, because
                            // checkstatus reads the order's status, type and pay mode.
                            checkstatus();
                        }
                    } else {
                        // A failed HTTP status is only logged, and the screen stays as it was.
                        M.hideLoadingDialog();
                        int statuscode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statuscode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<Order_DetailsPojo> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            M.showToast(context, context.getString(R.string.no_internet_error));
        }
    }

    /**
     * Hides every action button, then shows the set allowed by the status string. "1" shows Ready
     * for customer_app and urban_piper orders, and Cancel, Dispatch and Update for the rest. "5"
     * shows Deliver, plus Cancel except for customer_app. "6" shows Accept and Cancel and hides
     * printing. "7" shows Deliver or Dispatch. "3" keeps printing visible.
     */
    void checkstatus() {

        btncancel.setVisibility(View.GONE);
        btndispatch.setVisibility(View.GONE);

        btndeliver.setVisibility(View.GONE);

        btnupdate.setVisibility(View.GONE);
        btnaccept.setVisibility(View.GONE);
        btnready.setVisibility(View.GONE);

        // Print and Invoice start visible, and only status "6" hides them. The kitchen button
        // keeps the visibility getData gave it, except under "3" and "6".
        btnprint.setVisibility(View.VISIBLE);
        btninvoice.setVisibility(View.VISIBLE);

        if (order.getStatus().equals("3")) {
            btnprint.setVisibility(View.VISIBLE);
            if (M.getType(context).equals("1") || M.getType(context).equals("3"))
                btnkitchenprint.setVisibility(View.VISIBLE);

        } else if (order.getStatus().equals("1")) {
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
            if (!order.getOrder_type().equals("customer_app"))
                btncancel.setVisibility(View.VISIBLE);
            btndeliver.setVisibility(View.VISIBLE);
        } else if (order.getStatus().equals("6")) {
            btncancel.setVisibility(View.VISIBLE);
            btnaccept.setVisibility(View.VISIBLE);
            btnprint.setVisibility(View.GONE);
            btninvoice.setVisibility(View.GONE);
            btnkitchenprint.setVisibility(View.GONE);
        } else if (order.getStatus().equals("7")) {
            if (order.getOrder_type().equals("customer_app")) {
                // A customer_app order with a blank address can be delivered directly. One with an
                // address must be dispatched first. The address must not be null.
                if (order.getCust_address().trim().length() == 0)
                    btndeliver.setVisibility(View.VISIBLE);
                else
                    btndispatch.setVisibility(View.VISIBLE);
            } else if (order.getOrder_type().equals("urban_piper")) {
                btndeliver.setVisibility(View.VISIBLE);
            }
        }


        // Maps each status string to its label. An unknown status leaves str empty, so the status
        // text is not changed.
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


        if (str != null && str.trim().length() > 0) {
            tvstatus.setText(str);
            // For pay mode "-3" the payment status is appended in capitals, for example "(PAID)".
            if (order.getPay_mode().equals("-3")) {
                if (order.getPayment_status() != null && order.getPayment_status().trim().length() > 0) {
                    tvstatus.setText(str + " (" + order.getPayment_status().toUpperCase() + ")");
                }
            }
        }
    }

    /**
     * Sends a status change through OrderAPI.updateStatus, with the literal "no" in a fixed
     * position. Only a body whose success equals 1 changes local state. Then it syncs part
     * payments, cash, change, payment label, rounding and grand total into the payload, notifies
     * the kitchen display for cancel or finish, sets the status and refreshes the buttons.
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

                                if (pojo != null && pojo.getSuccess() == 1) {
                                    // A part-payment array means the rest of the order was just
                                    // paid. The flag is set to "no" and the rows are redrawn from
                                    // the full array.
                                    if (part_array != null) {
                                        order.setPart_payment_flag("no");
                                        order.setPart_payment_amt(part_array);
                                        setPart(order.getPart_payment_amt());
                                    }
                                    if (cancelDialog != null && cancelDialog.isShowing())
                                        cancelDialog.dismiss();
                                    // Posted before the local fields change, so the list screen
                                    // refreshes straight away.
                                    EventBus.getDefault().post("updateDeliveryOrder");
                                    try {
                                        // The cash fields always take the passed values, even
                                        // null. The payload is changed only when a value is
                                        // non-null.
                                        DeliverOrderDetailFragment.this.cash = cash;
                                        DeliverOrderDetailFragment.this.return_cash = rcash;
                                        if (DeliverOrderDetailFragment.this.cash != null)
                                            jsonObj.put("cash", cash);
                                        if (DeliverOrderDetailFragment.this.return_cash != null)
                                            jsonObj.put("return_cash", rcash);
                                        // When a payment mode was sent, the payload gets the label
                                        // of the chosen chip from payment_mode_text, not the id
                                        // that was sent.
                                        if (mode != null)
                                            jsonObj.put("pay_mode_text", payment_mode_text);
                                        // A rounding JSON with a non-zero amount shows the
                                        // rounding row and replaces the payload's rounding_json. A
                                        // zero amount clears cashrounding.
                                        if (roundingJSON != null) {
                                            cashrounding = roundHelper.extractRoundJSON(roundingJSON);
                                            if (cashrounding != null && Double.parseDouble(cashrounding) != 0) {
                                                tvcr.setText(cashrounding);
                                                llcr.setVisibility(View.VISIBLE);
                                                jsonObj.put("rounding_json", roundingJSON);
                                            } else cashrounding = null;
                                        }
                                        // The grand total arrives already formatted, and it
                                        // replaces both the label and the tag the receipt reads.
                                        if (grandtotal != null) {
                                            dtvgrand.setText(grandtotal);
                                            dtvgrand.setTag(grandtotal);
                                            jsonObj.put("grand_total", dtvgrand.getTag().toString());

                                        }
                                        // Status "4" sends cancelOrder and "3" sends finishOrder,
                                        // each with the order number.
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

                                    // The local status changes only after the server confirms. A
                                    // failure leaves the buttons as they were.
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

    /**
     * Rebuilds the tax rows and the payload's "taxes" array from the order's tax list. A tax whose
     * value string is exactly "0" is left out, but "0.00" is kept. Row ids count every tax in the
     * list by position from 1, including skipped ones.
     */
    void setTaxData(ArrayList<Tax> arrayList) {

        if (arrayList.size() > 0) {

            lltax.removeAllViews();
            try {
                JSONArray jsonArray = new JSONArray();
                int llid = 0;
                for (Tax pojo : arrayList) {
                    llid = llid + 1;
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
     * Stores the part-payment JSON string in the payload and the order, then redraws the rows from
     * it. part_amt is recomputed as the sum of amounts. With one payment, a due row shows grand
     * total minus paid: 100 with 40 paid shows 60. An empty array draws nothing and leaves
     * part_amt as it was.
     */
    private void setPart(String part_amt) {
        try {

            // These two assignments happen before parsing, so they hold even when the string is
            // not a valid array.
            jsonObj.put("part_amount", part_amt);
            order.setPart_payment_amt(part_amt);
            JSONArray array = new JSONArray(part_amt);
            if (array.length() > 0) {
                llpart.removeAllViews();
                this.part_amt = 0.0;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    Double amt = Double.parseDouble(object.getString("amount"));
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
                    // With more than one payment there is no due row. org.json's put with a null
                    // value removes the key, so part_amt_due is absent afterwards.
                    jsonObj.put("part_amt_due", null);
                }
            }
        } catch (JSONException e) {

        }
    }

    /**
     * Sends a status change through OrderAPI.changeStatusCustApp with the waiter id added. Its
     * arguments are forwarded by position. On success, status "1" saves the new token and order
     * number, sends the payload to the kitchen display and prints a receipt with kitchen tickets.
     * "1" and "4" broadcast "newonlineorder", "4" sends cancelOrder, "3" and "7" send finishOrder,
     * and "3" marks the order paid.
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
                                        // An accepted order takes the generated token and order
                                        // number locally, in M and in the payload. The whole
                                        // payload then goes to the kitchen display.
                                        if (status.equals("1")) {
                                            order.setToken(tok);
                                            order.setOrder_no(ono);
                                            token = tok;
                                            order_no = ono;
                                            M.setToken(ono, context);
                                            jsonObj.put("order_no", order_no);
                                            jsonObj.put("orderid", orderid);
                                            jsonObj.put("token", token);
                                            sendToKDS("" + jsonObj);
                                            // Auto-printing follows the same printer checks as the
                                            // Print button, without the cutter dialog. Passing
                                            // true schedules kitchen tickets after the receipt.
                                            if (M.isCashPrinter(context) && Globals.deviceType != 0) {
                                                if (M.getType(context).equals("2") || M.getType(context).equals("4")) {
                                                    OtherPrintReceipt otherPrintReceipt = new OtherPrintReceipt(context, jsonObj);
                                                    otherPrintReceipt.createOtherReceiptData();
                                                } else {

                                                    if (Globals.deviceType == 7) {

                                                        int modelTSP = -1;
                                                        if (M.isKitchenPrinter(context) && KitchenGlobals.deviceType == 7)
                                                            modelTSP = Integer.parseInt(M.getKitchenPrinterModel(context));
                                                        runPrintReceiptSequence(true, modelTSP);
                                                    } else createReceiptData(true);

                                                }

                                            }
                                        }

                                        // The "newonlineorder" broadcast is sent for accepted and
                                        // cancelled orders only.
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
                                    if (transid != null) {
                                        order.setTxn_id(transid);
                                    }
                                    // Set only after the server reports success, and then
                                    // checkstatus redraws the buttons for the new status.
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

    /**
     * Fetches the outlet's drivers and opens dispatchDialog with whatever list came back, even
     * null. A failed HTTP status logs the error and opens no dialog.
     */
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
                                dispatchDialog(pojoList);

                            } else {
                                int statusCode = response.code();
                                ResponseBody errorBody = response.errorBody();
                                Log.d(TAG, "error:" + statusCode + " " + errorBody);
                            }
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

    /**
     * Lets the user dispatch with a driver or pick self pickup. Self pickup leads to payment.
     * Choosing a driver sends status "5" with that driver's id, through changeStatus for
     * customer_app orders and updateStatus for the rest. Driver names are listed in the same order
     * as pojo, so a list position indexes pojo directly.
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
        // Reset for each dialog, so a choice from an earlier dialog cannot carry over.
        selpos = -1;

        // Checking Self shows the self panel and Done. Otherwise the driver panel shows, and Done
        // appears only when there are drivers. With none, a toast explains and the driver area is
        // left empty.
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

        // customer_app orders hide the self option. A known delivery_type hides the whole choice
        // and checks Self for "takeaway" or Driver otherwise. The listener is attached above
        // first, so these checks update the panels.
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

        // With no drivers, Self is checked. That also holds for customer_app orders with the
        // option hidden, so Done then opens the payment dialog.
        if (tnmlist.size() > 0) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.inactive_table_row, R.id.txt, tnmlist);
            lvdriver.setAdapter(adapter);
        } else {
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
                    if (selpos == -1) {
                        Toast.makeText(context, getString(R.string.driver_not_select), Toast.LENGTH_SHORT).show();
                    } else {
                        // Position selpos indexes pojo, which matches the name list.
                        String driverid = pojo.get(selpos).getUser_id() + "";
                        dialog.dismiss();

                        // changeStatus gets the driver id in its fourth slot and the order's pay
                        // mode in its ninth. updateStatus gets the driver id in its fifth.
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


    /**
     * Builds the payment dialog. The tags hold raw amounts: tvamt the subtotal, tvgrand the grand
     * total, tvpay what is payable now, and tvrounding the rounding applied so far. Payment type
     * chips are loaded with btncancel's tag at "0", so setchips builds payment chips and
     * tender-amount chips. Done either hands off to an external payment activity or calls
     * payClick.
     */
    private void paymentMode() {
        paydialog = new Dialog(context);
        paydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        paydialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        paydialog.setContentView(R.layout.dialog_deliver_payment_mode);
        paydialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        tvamt = (TextView) paydialog.findViewById(R.id.tvdamt);
        tvamt.setText(": " + AppConst.currency + dtvamt.getTag().toString());
        tvamt.setTag(dtvamt.getTag().toString());

        tvgrand = (TextView) paydialog.findViewById(R.id.tvgrand);
        tvgrand.setText(" " + AppConst.currency + dtvgrand.getTag().toString());
        tvgrand.setTag(dtvgrand.getTag().toString());

        tvpay = (TextView) paydialog.findViewById(R.id.tvpay);
        tvpay.setText(" " + AppConst.currency + dtvgrand.getTag().toString());
        tvpay.setTag(dtvgrand.getTag().toString());

        tvrounding = (TextView) paydialog.findViewById(R.id.tvrounding);
        // The rounding tag starts at "0". Each chip selection subtracts it before rounding again,
        // so switching payment types never rounds an already-rounded total.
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
        // The rounding row stays hidden until a rounding-enabled payment type is picked.
        llrounding.setVisibility(View.INVISIBLE);

        llcal = (LinearLayout) paydialog.findViewById(R.id.llcal);
        // The keypad shows only after the custom amount chip is picked.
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

        // For part-paid orders the amount payable is part_amt_due. When that key is missing, after
        // more than one payment, the grand total stays.
        if (order.getPart_payment_flag().equals("yes")) {
            try {
                    tvpay.setText(pf.setFormat(jsonObj.getString("part_amt_due")));
                    tvpay.setTag(pf.setFormat(jsonObj.getString("part_amt_due")));
            } catch (JSONException e) {

            }
        }

        // Must be set before getPaymentMode, because setchips reads this tag to choose between
        // payment chips and refund chips.
        btncancel.setTag("0");
        getPaymentMode();
        // The soft keyboard stays hidden, because amounts are entered through the keypad or the
        // chips.
        paydialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        buttonZero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each digit button appends to the text, and the watcher recomputes change. There
                // is no decimal key, but a tender-amount chip can put in a value such as "140.0".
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
        // The equals key has no action.
        buttonEqual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        buttonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the last character. An empty field stays empty.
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
                // Change is tendered minus tvpay's tag, the amount payable now, which is the part
                // amount due when part payment applies. For example, 50 tendered against 42.5
                // shows 7.5, and a negative result is shown in red as a shortfall. A lone "." is
                // skipped because parsing it throws.
                Double grandtotal = Double.parseDouble(tvpay.getTag().toString());
                if (editText.getText().toString().length() > 0 && !editText.getText().toString().equals(".")) {
                    double amt = Double.valueOf(editText.getText().toString());
                    retamount = amt - grandtotal;
                    txtreturnamt.setText(AppConst.currency + " " + pf.setFormat("" + retamount));
                    if (retamount < 0)
                        txtreturnamt.setTextColor(getResources().getColor(R.color.red));
                    else
                        txtreturnamt.setTextColor(getResources().getColor(R.color.black));

                } else {
                    txtreturnamt.setText(AppConst.currency + " " + 0.0);
                }
            }
        });


        // Clears the previous cash, change and rounding first. A payment type matching
        // M.getSquarePT opens CheckoutActivity, and one matching the M.key_tsys_paymode setting
        // opens TransactionActivity. Both return here and resume in onActivityResult. Any other
        // type calls payClick straight away. payment_mode must not be null, since deselecting a
        // chip sets it to "".
        btndone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                cash = "";
                return_cash = "";
                roundingJson = null;

                if (M.isAllowSquare(context) && M.getSquarePT(context) != null
                        && payment_mode.equalsIgnoreCase(M.getSquarePT(context))) {
                    square(tvpay.getTag().toString());
                    return;
                }


                if (M.retriveVal(M.key_tsys, context) != null && M.retriveVal(M.key_tsys_paymode, context) != null
                        && M.retriveVal(M.key_tsys, context).equals("true") && payment_mode.equalsIgnoreCase(M.retriveVal(M.key_tsys_paymode, context))) {
                    Intent intent = new Intent(context, TransactionActivity.class);
                    intent.putExtra("amount", tvpay.getTag().toString());
                    intent.putExtra("tax_amount", "0");
                    intent.putExtra("tokenno", order.getToken());
                    startActivityForResult(intent, PlaceOrder.TSYS_INTENT);
                    return;
                }


                // For cash, the tendered text and the watcher's last retamount are recorded. An
                // empty field records neither.
                if (payment_mode_text.equalsIgnoreCase("cash")) {

                    cash = editText.getText().toString();
                    return_cash = retamount + "";

                    if (cash.trim().length() <= 0) {
                        cash = "";
                        return_cash = "";
                    }

                    // The rounding JSON records the rounding id and interval from RoundHelper and
                    // the applied rounding. It also records the total before rounding, computed as
                    // payable minus rounding: 100.00 with rounding 0.03 gives 99.97.
                    if (M.getRoundFormat(context)) {
                        try {
                            roundingJson = new JSONObject();
                            Double ogt = Double.parseDouble(tvpay.getTag().toString()) - Double.parseDouble(tvrounding.getTag().toString());

                            roundingJson.put("rounding_id", RoundHelper.rounding_id);
                            roundingJson.put("cash_rounding", pf.setFormat(tvrounding.getTag() + ""));
                            roundingJson.put("interval_val", RoundHelper.interval_val);
                            roundingJson.put("original_total", ogt + "");
                        } catch (JSONException je) {

                        }

                    }
                }


                // null means no external transaction id.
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

    /**
     * Closes the payment dialog and sends the finish status "3". For a part-paid order it first
     * adds this payment to the part-payment array, with mode, id, amount payable, time and any
     * transaction id. The array is then sent in place of a payment mode, and the order's own pay
     * mode is used. customer_app orders go through changeStatus, and the rest through updateStatus
     * with the formatted grand total.
     */
    void payClick(String stannumber) {
        paydialog.dismiss();
        JSONArray array;
        JSONObject object;
        String paid_at = null, partpayMode = null;
        boolean isPartPay = false;

        // A customer_app order counts as part-paid when any part amount string exists. Other
        // orders need the flag "yes".
        if (order.getOrder_type().equals("customer_app") && order.getPart_payment_amt() != null && order.getPart_payment_amt().trim().length() > 0) {
            isPartPay = true;
        } else if (order.getPart_payment_flag() != null && order.getPart_payment_flag().equals("yes")) {
            isPartPay = true;
        }

        if (isPartPay) {
            try {
                // The stored part payments must be a JSON array string. If parsing fails, paid_at
                // and partpayMode stay null and the payment is sent as a single payment.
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
                // The order and payload get the new array before the server confirms.
                order.setPart_payment_amt("" + array);
                jsonObj.put("part_payment_amt", order.getPart_payment_amt());
                partpayMode = array.toString();

                // The transaction id now lives inside the array entry, so it is not sent
                // separately.
                payment_mode = order.getPay_mode();
                stannumber = "";
            } catch (JSONException e) {
                paid_at = null;
            }
        }

        if (order.getOrder_type().equals("customer_app")) {
            if (!isPartPay) {
                // Without part payment, the selected payment type id is sent in the same slot.
                partpayMode = payment_mode;
            }
            if (roundingJson != null) {
                changeStatus("3", null, null, null, order.getGrand_total(), cash, return_cash, roundingJson + "", partpayMode, "paid", stannumber, null, null, null, null, null);
            } else {
                changeStatus("3", null, null, null, order.getGrand_total(), cash, return_cash, null, partpayMode, "paid", stannumber, null, null, null, null, null);
            }
        } else {
            if (roundingJson != null) {
                // paid_at goes in the remark slot and the transaction id in the transid slot. The
                // grand total comes from the dialog's tag, which may have been rounded.
                updateStatus("3", payment_mode, cash, return_cash, null, roundingJson + "", pf.setFormat(tvgrand.getTag().toString()), partpayMode, paid_at, stannumber, null, null, null, null, null);
            } else {
                updateStatus("3", payment_mode, cash, return_cash, null, null, pf.setFormat(tvgrand.getTag().toString()), partpayMode, paid_at, stannumber, null, null, null, null, null);
            }
        }
    }


    /**
     * Payment types come from the local database. Only when it has none are they fetched from the
     * server. Either way plist is replaced and the chips are rebuilt. Offline with an empty
     * database, no chips appear and no message is shown.
     */
    void getPaymentMode() {
        DBPaymentType dbPaymentType = new DBPaymentType(context);
        List<PaymentModePojo> oblist = dbPaymentType.getPaymenttype();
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

    /**
     * Builds the payment type chips from plist. With btncancel's tag at "1", a chip only records
     * its id in chipCloud's tag for the refund. Otherwise a chip sets payment_mode and its label,
     * applies or removes rounding when the rounding format is on, and shows the cash amount area
     * for cash. The first chip is preselected, and tender-amount chips are added only in payment
     * mode.
     */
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

                // Records the label of the payment type marked by M.getSquarePT in online_pt.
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
                                    // Rounding already applied is subtracted first. Example: grand
                                    // 99.97 with tag "0", a rounding type, and applyRoundFormat
                                    // returning "100.00" gives rounding 0.03. Switching to a
                                    // non-rounding type then subtracts the 0.03, going back to
                                    // 99.97.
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

                                        Double rounding = (Double.parseDouble(round_mgrand_total) - mgrand_total);
                                        tvrounding.setText(":" + AppConst.currency + " " + pf.setFormat("" + rounding));
                                        tvrounding.setTag("" + rounding);
                                    } else {
                                        // Types without rounding show the unrounded totals
                                        // formatted, and the rounding tag returns to "0".
                                        tvgrand.setText(AppConst.currency + " " + pf.setFormat("" + mgrand_total));
                                        tvgrand.setTag(pf.setFormat("" + mgrand_total));

                                        tvpay.setText(AppConst.currency + " " + pf.setFormat("" + mtotal));
                                        tvpay.setTag(pf.setFormat("" + mtotal));

                                        llrounding.setVisibility(View.INVISIBLE);
                                        tvrounding.setTag("0");
                                    }
                                } else {
                                    llrounding.setVisibility(View.INVISIBLE);
                                    tvrounding.setTag("0");
                                }

                                // Only cash shows the tender-amount chips and the tendered field.
                                // Other types hide them and reset the change display.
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
                                payment_mode = "";
                                payment_mode_text = "";
                            }
                        })
                        .build();

                // The first payment type is preselected.
                chipCloud.setSelectedChip(0);
            }
        }

        // getTag() returns an Object, but equals still compares it as the string "0".
        if (btncancel.getTag().equals("0")) {
            setAmountChip(chip_cloud_preset, finalprice);
        }
    }

    /**
     * Builds tender suggestions from the grand total: the total rounded, the next step of 10, 25,
     * 50 and 100, and fixed notes below their thresholds. The values are parsed, sorted,
     * de-duplicated and followed by a custom chip. Example: 137.4 gives 137, 140, 150, 200, 200,
     * then 200, 500, 1000, 1500 and 2000. After sorting and removing duplicates the chips read
     * 137.0, 140.0, 150.0, 200.0, 500.0, 1000.0, 1500.0, 2000.0 and Custom.
     */
    void setAmountChip(ChipCloud chip_cloud_preset, Double finalprice) {
        txtreturnamt.setText(AppConst.currency + " " + 0.0);

        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setDecimalSeparatorAlwaysShown(false);
        final List<String> amount_chip = new ArrayList<>();

        amount_chip.add("" + Math.round(finalprice));

        // Adding 5 and rounding to the nearest ten: 137.4 → 142.4 / 10 = 14.24 → 14 → 140. The 25,
        // 50 and 100 steps add one less than the step and divide the same way.
        double rounding = ((finalprice + 5) / 10);
        amount_chip.add(decimalFormat.format(Math.round(rounding) * 10) + "");

        amount_chip.add(decimalFormat.format((Math.round(((finalprice + 24) / 25)) * 25)) + "");

        amount_chip.add(decimalFormat.format((Math.round(((finalprice + 49) / 50)) * 50)) + "");

        amount_chip.add(decimalFormat.format((Math.round(((finalprice + 99) / 100)) * 100)) + "");

        // Each fixed note is offered only when the total is below it.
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
            // DecimalFormat follows the device locale and may produce Arabic-Indic digits or
            // grouping separators. Each string is converted to Western digits, and commas, spaces
            // and the Arabic thousands separator are removed, so Double.parseDouble accepts it.
            String arabic = amount_chip.get(i);
            arabic = AppConst.arabicToEng(arabic)
                    .replaceAll(",", "")
                    .replaceAll(" ", "")
                    .replaceAll("٬", "");
            // A trailing decimal point is removed before parsing.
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
            // Labels are written with String.valueOf(double), so they read like "140.0". Picking
            // one puts that text in the tendered field.
            strlist.add(String.valueOf(doubles[k]));
        }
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
                        // The custom chip shows the keypad and clears the field. Any other chip
                        // hides the keypad and puts its amount in the field. The field is disabled
                        // either way, so only the keypad or the chips can change it.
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

                        // Puts the cursor at the end of the amount.
                        editText.setSelection(editText.getText().length());
                    }

                    @Override
                    public void chipDeselected(int index) {
                        // Deselecting resets only the change display. The tendered text stays.
                        txtreturnamt.setText(AppConst.currency + " " + 0.0);
                    }
                })
                .build();
    }

    /**
     * Starts CheckoutActivity with the amount as a double. The result comes back under
     * PlaceOrder.SQUARE_INTENT. The amount must parse as a number and order_no must not be null.
     */
    public void square(String mamount) {
        // payment with square
        Intent inte = new Intent(context, CheckoutActivity.class);
        inte.putExtra("totalamount", Double.parseDouble(mamount));
        // The customer phone is sent under the "mobileno" extra and the trimmed order number as the
        // receipt number.
        inte.putExtra("mobileno", order.getCust_phone());
        inte.putExtra("receiptno", order_no.trim());
        startActivityForResult(inte, PlaceOrder.SQUARE_INTENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // payment
        if (requestCode == PlaceOrder.TSYS_INTENT && resultCode == Activity.RESULT_OK) {
            // An OK result must carry data, because its extra is read without a null check.
            String stannumber = data.getStringExtra("result");
            payClick(stannumber);
        } else if (requestCode == PlaceOrder.SQUARE_INTENT) {
            if (resultCode == Activity.RESULT_OK) {
                String clientTrxnId = "";
                String status = data.getStringExtra("status");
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

    /**
     * Builds the customer receipt in the format Globals.deviceType calls for. Types below 5 use
     * $…$ markup, type 7 writes into mPrinter's command buffer, and other types use plain text.
     * Output goes to PrintActivity, to the AidlUtil printer for type 5, or is only queued for type
     * 7 until printData sends it. It returns false when the ePOS2 printer is missing or any step
     * throws. Otherwise it updates the cutter dialog and, when asked, schedules kitchen tickets.
     */
    private boolean createReceiptData(Boolean printKitchen) {
        StringBuilder textData = new StringBuilder();


        File imgpath = new File(AppConst.folder_dir + "logo.png");
        try {
            // Markup types get a centred brand name, large on normal paper and bold large on the
            // other size.
            if (Globals.deviceType < 5) {
                textData.append("$codepage3$");
                textData.append("$al_center$" + "$al_center$");
                if (M.getPapersize(context) == PrintFormat.normalsize) {
                    textData.append("$bigh$" + " $al_center$");
                    textData.append(pf.padLine2(M.getBrandName(context), "") + " $big$ \n\n");
                } else {
                    textData.append("$bold$$bigl$" + " $al_center$");
                    textData.append(pf.padLine2(M.getBrandName(context), "") + " $big$ $unbold$\n\n");

                }

            } else if (Globals.deviceType == 7) {
                // The ePOS2 path needs initializeObject to have built mPrinter. Without it,
                // nothing is printed.
                if (mPrinter == null) {
                    return false;
                }
                mPrinter.addTextAlign(Printer.ALIGN_CENTER);
                if (M.getCustomPrint(M.key_logo, context)) {
                    // The logo is printed only when the logo print setting is on and logo.png
                    // exists in AppConst.folder_dir.
                    if (imgpath.exists()) {
                        Bitmap mBitmapImage = BitmapFactory.decodeFile(imgpath.getAbsolutePath());
                        mPrinter.addImage(mBitmapImage, 0, 0, mBitmapImage.getWidth(), mBitmapImage.getHeight(),
                                Printer.COLOR_1,
                                Printer.MODE_MONO,
                                Printer.HALFTONE_DITHER,
                                Printer.PARAM_DEFAULT,
                                Printer.COMPRESS_AUTO);
                    }
                }
                mPrinter.addTextSize(2, 2);
                mPrinter.addText(pf.padLine2(M.getBrandName(context), ""));
                mPrinter.addTextSize(1, 1);
                mPrinter.addFeedLine(1);
            } else if (Globals.deviceType == 6) {
                if (M.getCustomPrint(M.key_logo, context)) {
                    if (imgpath.exists()) {
                        BitmapFactory.decodeFile(imgpath.getAbsolutePath());
                    }
                }
                textData.append(pf.padLine2(M.getBrandName(context), "") + "\n\n");
            } else {
                if (M.getCustomPrint(M.key_logo, context)) {
                    if (imgpath.exists()) {
                        Bitmap mBitmapImage = BitmapFactory.decodeFile(imgpath.getAbsolutePath());
                        AidlUtil.getInstance().printBitmap(mBitmapImage);
                    }
                }
                textData.append(pf.padLine2(M.getBrandName(context), "") + "\n\n");
            }


            if (M.getCustomPrint(M.key_location, context)) {
                textData.append(pf.padLine2(M.getRestName(context), "") + "\n");
            }

            textData.append(pf.padLine2(M.getRestAddress(context), "") + "\n");
            textData.append(pf.padLine2(getString(R.string.txt_phone) + ": " + M.getRestPhoneNumber(context), "") + "\n");
            if (M.getGST(context) != null && M.getGST(context).trim().length() > 0)
                textData.append(pf.padLine2(getString(R.string.txt_tax) + " # " + M.getGST(context), "") + "\n");
            textData.append(pf.divider() + "\n");
            String order_by = getString(R.string.txt_order_by);
            if (M.getType(context).equals("2") || M.getType(context).equals("4")) {
                order_by = getString(R.string.txt_salesman);
            }
            // Order-by is printed only for delivery orders, with the time on the same line on
            // normal paper and below it otherwise. Other orders print the time, and for
            // customer-app or delivery orders also the delivery or takeaway label.
            if (M.getCustomPrint(M.key_order_by, context) && order.getOrder_type().equalsIgnoreCase("delivery")) {
                if (M.getPapersize(context) == PrintFormat.normalsize) {
                    textData.append(pf.padLine2(order_by + " : " + M.getWaitername(context), tm) + "\n");

                } else {
                    textData.append(pf.padLine2(order_by + " : " + M.getWaitername(context), "") + "\n");
                    textData.append(pf.padLine2(tm, "") + "\n");

                }

            } else {
                if (M.getCustomPrint(M.key_order_type, context) && (order.getOrder_type().equalsIgnoreCase("customer_app") || order.getOrder_type().equalsIgnoreCase("delivery"))) {
                    String order_type = "";
                    if (order.getDelivery_type() != null && order.getDelivery_type().equalsIgnoreCase("delivery")) {
                        order_type = context.getString(R.string.delivery).toUpperCase();
                    } else {
                        order_type = context.getString(R.string.txt_take_away).toUpperCase();
                    }
                    if (M.getPapersize(context) == PrintFormat.normalsize) {
                        textData.append(pf.padLine2(tm, order_type) + "\n");

                    } else {
                        textData.append(pf.padLine2(tm, "") + "\n");
                        textData.append(pf.padLine2(order_type, "") + "\n");

                    }
                } else {
                    textData.append(pf.padLine2(tm, "") + "\n");
                }
            }
            textData.append(pf.divider() + "\n");
            // On the ePOS2 path, the text gathered so far is sent to the buffer before the size
            // changes, so the large token line prints in the right place.
            if (M.getCustomPrint(M.key_token, context)) {
                if (Globals.deviceType < 5) {
                    textData.append("$bigw$" + " $al_center$");
                    textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token, "") + " $big$\n");

                } else {
                    if (Globals.deviceType == 7) {
                        mPrinter.addText(textData.toString());
                        textData.delete(0, textData.length());
                        mPrinter.addTextSize(2, 2);
                        mPrinter.addText(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token, "") + "\n");
                        mPrinter.addTextSize(1, 1);
                        mPrinter.addFeedLine(1);
                    } else {
                        textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token, "") + "\n");
                    }

                }
                textData.append(pf.divider() + "\n");
            }
            textData.append(pf.padLine2(getString(R.string.invoice_no) + " # " + order_no, "") + "\n");
            // Orders other than urban_piper print the payment label. urban_piper orders with a
            // channel order number print that number with the channel name instead.
            if (!order.getOrder_type().equals("urban_piper") || (order.getChannel_order_id() == null || order.getChannel_order_id().trim().length() == 0)) {
                textData.append(pf.padLine2(context.getResources().getString(R.string.payment_by) + " : " + payment_mode_text, "") + "\n");
            } else {
                textData.append(pf.padLine2(getString(R.string.channel_order_no) + " # " + order.getChannel_order_id(), order.getPayment_mode()) + "\n");
            }

            textData.append(pf.divider() + "\n");

            // A null or empty customer name or phone is left off the receipt.
            if (customername != null && customername.length() > 0) {
                textData.append(pf.padLine2(getString(R.string.txt_customer_name) + " " + customername, "") + "\n");
            }

            if (customernum != null && customernum.length() > 0) {
                textData.append(pf.padLine2(getString(R.string.txt_customer_phone) + " " + customernum, "") + "\n");
                textData.append(pf.divider() + "\n");
            }
            // The order note prints only when the note setting is on and the comment is not blank.
            if (M.getCustomPrint(M.key_order_note, context) && ordercomment != null && ordercomment.trim().length() > 0) {
                textData.append(pf.padLine2(ordercomment, "") + "\n");
                textData.append(pf.divider() + "\n");
            }
            if (order.getCust_tax_id() != null && order.getCust_tax_id().length() > 0) {
                textData.append(pf.padLine2(order.getCust_tax_id(), "") + "\n");
                textData.append(pf.divider() + "\n");
            }
            // A JSON transaction id of type "tsys" is formatted by TSYS.printTSYS. Any other JSON
            // is appended as it is, and a non-JSON id is printed as a padded line.
            if (M.getCustomPrint(M.key_transid, context)) {
                if (order.getTxn_id() != null && order.getTxn_id().trim().length() > 0) {
                    String txn = order.getTxn_id();
                    try {
                        JSONObject jsonObjtxn = new JSONObject(txn);
                        if (jsonObjtxn.has("type") && jsonObjtxn.getString("type").equals("tsys")) {
                            txn = new TSYS(context).printTSYS(jsonObjtxn);
                        }
                        textData.append(txn);
                    } catch (JSONException e) {
                        textData.append(pf.padLine2(txn, "") + "\n");
                    }
                    textData.append(pf.divider() + "\n");
                }
            }
            // Normal paper has four columns, while the other size leaves out the rate column.
            if (M.getPapersize(context) == PrintFormat.normalsize) {
                textData.append(pf.padLine1(getString(R.string.item), getString(R.string.txt_qty), getString(R.string.txt_rate), getString(R.string.txt_amount)) + "\n");
            } else {
                textData.append(pf.padLine1(getString(R.string.item), getString(R.string.txt_qty), "", getString(R.string.txt_amount)) + "\n");
            }
            textData.append(pf.divider() + "\n");
            long totalqty = 0;
            long totalitem = 0;
            // Row Display Total Qty and Total Dishes
            for (int i = 0; i < prlist.size(); i++) {
                OrderDetailPojo item = prlist.get(i);
                totalitem = totalitem + 1;

                String qty = item.getQuantity();
                long cqty = Long.parseLong(qty);
                totalqty = totalqty + cqty;

                String name = item.getDishname();
                String amt = item.getPrice();
                String amtperqty = item.getPriceperdish();
                // With the price-without-tax setting on, prices without tax are used, but only
                // when both values are non-blank.
                if (M.isPriceWT(context) && item.getPrice_without_tax() != null && item.getPrice_per_dish_without_tax() != null && item.getPrice_without_tax().trim().length() > 0 && item.getPrice_per_dish_without_tax().trim().length() > 0) {
                    amt = item.getPrice_without_tax();
                    amtperqty = item.getPrice_per_dish_without_tax();
                }
                String weight = "";
                // Weight and unit are added to the name only for a weight above zero.
                if (item.getWeight() != null && item.getWeight().trim().length() > 0 && Double.parseDouble(item.getWeight()) > 0)
                    weight = item.getWeight() + item.getDisplay_name();
                textData.append(pf.padLine1(name + " " + weight, "" + qty, pf.setFormat(amtperqty), pf.setFormat(amt + "")) + "\n");
                //Modifier
                if (item.getPreferences_json() != null && item.getPreferences_json().size() > 0) {
                    for (VarPojo obj : item.getPreferences_json()) {
                        String varamt = obj.getAmount();
                        if (M.isPriceWT(context))
                            varamt = obj.getAmount_wt();
                        textData.append(pf.padLine2("    " + obj.getName() + "-" + pf.setFormat(varamt), "   ") + "\n");
                    }
                } else if (item.getPre() != null && item.getPre().size() > 0) {
                    for (PreModel preModel : item.getPre()) {
                        String prename = preModel.getPrenm() + "-" + preModel.getPreprice();
                        textData.append(pf.padLine2("    " + prename, "   ") + "\n");
                    }
                }
                if (M.getCustomPrint(M.key_hsn_no, context) && item.getHsn_no() != null && item.getHsn_no().trim().length() > 0) {
                    textData.append(pf.padLine1(context.getString(R.string.txt_hsn) + item.getHsn_no(), "", "", "") + "\n");
                }
                // Combo item names print only when the combo flag is "true" and items exist.
                if ((item.getCombo_flag().equals("true")) && item.getCombo_item() != null && item.getCombo_item().size() > 0) {
                    for (ComboModel comboModel : item.getCombo_item()) {
                        String cmap = comboModel.getItem_name();
                        textData.append(pf.padLine1(cmap, "", "", "") + "\n");
                    }
                }
                if (item.getPackage_item() != null && item.getPackage_item().size() > 0) {
                    for (ComboModel comboModel : item.getPackage_item()) {
                        String cmap = comboModel.getItem_name();
                        textData.append(pf.padLine1(cmap, "", "", "") + "\n");
                    }
                }
            }
            textData.append(pf.divider() + "\n");
            textData.append(pf.padLine2(getString(R.string.txt_items) + ":" + totalitem, getString(R.string.txt_qty) + ":" + totalqty) + "\n");
            textData.append(pf.divider() + "\n");
            textData.append(pf.padLine2(getString(R.string.txt_subtotal), pf.setFormat(dtvamt.getTag().toString())) + "\n");

            // The payload keeps the discount as a JSON object. getString returns its text, which
            // is parsed again here to read discount_amount.
            if (jsonObj.has("discount")) {
                JSONObject jsonObject = new JSONObject(jsonObj.getString("discount"));
                textData.append(pf.padLine2(getString(R.string.txt_discount), pf.setFormat("" + jsonObject.getString("discount_amount"))) + "\n");
            }
            // Points print with the "(points)" tag and the redeemed amount. The hint line prints
            // smaller on markup printers.
            if (order.getRedeem_points() != null && order.getRedeem_points().trim().length() > 0) {
                textData.append(pf.padLine2(getString(R.string.redeem_point) + tvpointtxt.getTag().toString(), pf.setFormat(tvpoint.getText().toString())) + "\n");
                if (Globals.deviceType < 5)
                    textData.append("$small$" + pf.padLine2(tvpointhint.getText().toString(), "  ") + "$big$\n");
                else
                    textData.append(pf.padLine2(tvpointhint.getText().toString(), "  ") + "\n");
            }


            //Tax data
            if (order.getTaxes_data() != null && order.getTaxes_data().size() > 0) {
                for (Tax obj : order.getTaxes_data()) {
                    textData.append(pf.padLine2(obj.getTax_name() + " @" + obj.getTax_per() + "%", pf.setFormat(obj.getTax_value())) + "\n");
                }
            }
            if (order.getService_charge() != null && order.getService_charge().trim().length() > 0) {
                textData.append(pf.padLine2(context.getString(R.string.service_charge), pf.setFormat(order.getService_charge())) + "\n");
            }

            if (pack_charge != null && pack_charge.trim().length() > 0) {
                if (Double.valueOf(Double.parseDouble(pack_charge)) > 0.0) {
                    textData.append(pf.padLine2(context.getString(R.string.packaging_delivery_charge), pf.setFormat(pack_charge)) + "\n");
                }
            }
            if (cashrounding != null) {
                if (Double.parseDouble(cashrounding) != 0) {
                    textData.append(pf.padLine2(getString(R.string.cash_rounding), pf.setFormat("" + cashrounding)) + "\n");
                }
            }
            if (order.getTip() != null && !order.getTip().isEmpty()) {
                JSONObject tipObj = new JSONObject(order.getTip());
                if (tipObj.has("tip_amount")) {
                    textData.append(pf.padLine2(context.getString(R.string.txt_tip), pf.setFormat(tipObj.getString("tip_amount"))) + "\n");
                }
            }
            // The total prints large: through markup for types below 5, and through a size change
            // on the ePOS2 buffer for type 7.
            if (Globals.deviceType < 5) {
                textData.append("$bighw$" + pf.padLine3(getString(R.string.txt_total), pf.setFormat(dtvgrand.getTag().toString())) + "$big$");

            } else {
                if (Globals.deviceType == 7) {
                    mPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                    mPrinter.addTextSize(2, 2);
                    mPrinter.addText(pf.padLine3(getString(R.string.txt_total), pf.setFormat(dtvgrand.getTag().toString())));
                    mPrinter.addTextSize(1, 1);
                    mPrinter.addFeedLine(1);
                } else {
                    textData.append(pf.padLine3(getString(R.string.txt_total), pf.setFormat(dtvgrand.getTag().toString())));
                }
            }
            textData.append("\n");
            if (order.getSplit_data() != null && order.getSplit_data().size() > 0) {
                for (SplitPojo split : order.getSplit_data()) {
                    textData.append(pf.padLine2(context.getString(R.string.amount_due), split.getSplit_amount()) + "\n");
                    textData.append(pf.padLine2(context.getString(R.string.payment_type), split.getPayment_mode()) + "\n");
                }
            }
            // Each part payment prints with its type. While the order is not cancelled and there
            // is exactly one payment, the due amount is grand total minus that amount: 100 with 40
            // paid prints 60.
            if (order.getPay_mode().equals("-2") && order.getPart_payment_amt() != null && order.getPart_payment_amt().trim().length() > 0) {
                JSONArray partarry = new JSONArray(order.getPart_payment_amt());
                for (int i = 0; i < partarry.length(); i++) {
                    JSONObject jobj = partarry.getJSONObject(i);
                    textData.append(pf.padLine2(context.getString(R.string.txt_amount_paid), pf.setFormat(jobj.getString("amount"))) + "\n");
                    textData.append(pf.padLine2(context.getString(R.string.payment_type), jobj.getString("payment_mode_text")) + "\n");
                }
                if (!order.getStatus().equals("4")) {
                    if (partarry.length() == 1) {
                        JSONObject jsonObject = partarry.getJSONObject(0);
                        Double due_amount = Double.parseDouble(dtvgrand.getTag().toString()) - Double.parseDouble(jsonObject.getString("amount"));
                        textData.append(pf.padLine2(context.getString(R.string.amount_due), pf.setFormat(due_amount + "")) + "\n");
                    }
                }
            }
            // Cash and change print only when there is non-zero change. Paying 50 against 42.5
            // prints both lines, and an exact payment prints neither.
            if (cash != null && return_cash != null) {
                if (return_cash.trim().length() > 0 && Double.parseDouble(return_cash) != 0) {
                    textData.append("\n");
                    textData.append(pf.padLine2(getString(R.string.txt_cash), pf.setFormat(cash)) + "\n");
                    textData.append(pf.padLine2(getString(R.string.txt_change), pf.setFormat(return_cash)) + "\n");
                }
            }
            // The delivery address prints for non-urban_piper orders of delivery_type "delivery".
            // cust_address must not be null.
            if (!(order.getOrder_type().equals("urban_piper"))) {
                if (order.getCust_address().trim().length() > 0 && order.getDelivery_type() != null && order.getDelivery_type().trim().length() > 0 && order.getDelivery_type().equalsIgnoreCase("delivery")) {
                    textData.append(pf.padLine2(context.getString(R.string.delivery_address), "") + "\n");
                    textData.append(pf.padLine2(order.getCust_address(), "") + "\n");
                }
            }
            if (order.getIs_advance_order() != null && order.getIs_advance_order().equalsIgnoreCase("yes")) {
                if (order.getDelivery_pickup_datetime() != null && order.getDelivery_pickup_datetime().trim().length() > 0) {
                    textData.append(pf.padLine2(context.getString(R.string.delivery_time) + " " + order.getDelivery_pickup_datetime(), "") + "\n");
                }
            }
            textData.append(pf.divider() + "\n");
            // The configured footer is used. When it is empty, the default thank-you lines are
            // used.
            if (M.getreceipt_footer(context).length() == 0) {
                textData.append(pf.padLine2(getString(R.string.txt_thanku) + "\n" + getString(R.string.txt_visitagain), "") + "\n");
            } else {
                textData.append(pf.padLine2(M.getreceipt_footer(context), "") + "\n");
            }
            textData.append(pf.padLine2(getString(R.string.txt_powered_by) + " " + getString(R.string.app_name) + " " + M.getfooterphone(context), ""));

            Log.d(TAG, "customer data----");
            Log.d(TAG, "" + textData);
            // Type 5 prints with AidlUtil, opens the cash drawer, cuts the paper and shows the
            // payment label and total on the device display.
            if (Globals.deviceType == 6) {
                textData.append("\n\n");
            } else if (Globals.deviceType == 5) {
                textData.append("\n\n\n");
                AidlUtil.getInstance().printText(textData.toString(), PrintFormat.sunmi_font, true, false);
                AidlUtil.getInstance().openDrawer();
                AidlUtil.getInstance().cuttpaper();
                AidlUtil.getInstance().lcdmessage("" + payment_mode_text, "Total : " + dtvgrand.getTag().toString());

            } else {
                // On the ePOS2 path this only queues the text, a feed and a cut. printData
                // connects and sends them afterwards.
                if (Globals.deviceType == 7) {
                    mPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                    mPrinter.addFeedLine(2);
                    mPrinter.addCut(Printer.CUT_FEED);
                } else if (Globals.deviceType != 8) {
                    textData.append("\n\n$intro$$intro$$intro$$intro$$cutt$$intro$");
                    Intent intent = new Intent(getActivity(), PrintActivity.class);
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, textData.toString());
                    intent.putExtra("internal", "1");
                    intent.setType("text/plain");
                    startActivity(intent);
                }
            }

        } catch (Exception e) {
            Log.d(TAG, "print error:" + e.getMessage());
            return false;
        }
        // After the bill prints, the cutter dialog hides its bill panel and asks about the kitchen
        // ticket.
        if (cutterDialog != null && cutterDialog.isShowing()) {
            llcustprint.setVisibility(View.GONE);
            llkitchenalert.setVisibility(View.VISIBLE);
            llkitchenprint.setVisibility(View.GONE);
        }

        // Kitchen tickets start one second per order line after the receipt, or 1500 ms when there
        // are no lines: 4 lines wait 4000 ms. While the cutter dialog is showing they are not
        // scheduled here, because its Yes button prints them.
        if (printKitchen) {
            int kmstime = 1500;
            if (order.getOrder_details() != null) {
                if (order.getOrder_details().size() > 0) {
                    kmstime = order.getOrder_details().size() * 1000;
                }
            }
            if ((M.getType(context).equals("1") || M.getType(context).equals("3")) && (M.isKitchenPrinter(context) || M.isKitchenCatPrinter(context))) {
                if (cutterDialog == null || !cutterDialog.isShowing())
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Start times add up in the same way as the kitchen print button: with
                            // totlist [2, 3], printers start at 0 ms and 2000 ms.
                            if (M.isKitchenCatPrinter(context) && AppConst.kplist != null && AppConst.kplist.size() > 0) {
                                // each category printer starts after the items of the printers before it
                                int kms = 0;
                                int i = 0;
                                for (KitchenPrinterPojo kp : AppConst.kplist) {
                                    Log.d(TAG, i + "kms:" + kms);
                                    if (kp.getDeviceType() != null && kp.getDeviceType().trim().length() > 0 && !kp.getDeviceType().equals("0")) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (Integer.parseInt(kp.getDeviceType()) == 7) {
                                                    runPrintReceiptSequenceKitchen(kp.getCategoryid(), kp.getId(), Integer.parseInt(kp.getDeviceType()), Integer.parseInt(kp.getDevicePort()));
                                                } else {

                                                    kitchenreciept(kp.getCategoryid(), kp.getId(), Integer.parseInt(kp.getDeviceType()));
                                                }

                                            }
                                        }, kms);
                                    }

                                    kms = kms + (AppConst.totlist.get(i) * 1000);

                                    i = i + 1;
                                }
                            } else {

                                if (KitchenGlobals.deviceType == 7) {
                                    runPrintReceiptSequenceKitchen(null, null, KitchenGlobals.deviceType, Integer.parseInt(M.getKitchenPrinterModel(context)));
                                } else {

                                    kitchenreciept(null, null, KitchenGlobals.deviceType);
                                }

                            }


                        }
                    }, kmstime);
            }
        }
        return true;
    }

    /**
     * Builds a kitchen ticket in the format sizep calls for and saves a JSON copy in DBKP.
     * category is a comma-separated list of cuisine ids, and null or blank means every line.
     * printerip is a printer id: the ePOS2 path looks it up in DBPrinter, and the other paths pass
     * it on as "printerid". Returns false when the ePOS2 printer is missing or something other
     * than a JSONException is thrown.
     */
    private boolean kitchenreciept(String category, String printerip, int sizep) {
        StringBuilder textData = new StringBuilder();
        boolean isLockOnType = false;
        if (sizep < 5) {
            textData.append("$al_center$$al_center$");
        }
        JSONObject jsonObject = new JSONObject();
        try {
            if (sizep < 5) {
                textData.append("$bigw$ $al_center$");
                textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token, "") + " $big$\n");
            } else if (sizep == 7) {
                // Type 7 needs initializeObject to have built kitchenPrinter.
                if (kitchenPrinter == null) {
                    return false;
                }
                kitchenPrinter.addTextAlign(Printer.ALIGN_CENTER);
                kitchenPrinter.addFeedLine(1);
                kitchenPrinter.addTextSize(2, 2);
                kitchenPrinter.addText(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token, ""));
                kitchenPrinter.addTextSize(1, 1);
                kitchenPrinter.addFeedLine(1);
            } else {
                textData.append(pf.padLine2(context.getResources().getString(R.string.txt_token) + " # " + token, "") + "\n");
            }
            textData.append(pf.padLine2(M.getRestName(context), "") + "\n");
            jsonObject.put("restname", M.getRestName(context));
            textData.append(pf.divider() + "\n");
            // sub head
            String orderby = getString(R.string.txt_order_by);
            // Delivery orders print order-by with the time, on one line on normal paper. Other
            // orders print only the time.
            if (order.getOrder_type().equalsIgnoreCase("delivery")) {
                if (M.getPapersize(context) == PrintFormat.normalsize)
                    textData.append(pf.padLine2(orderby + " : " + M.getWaitername(context), tm) + "\n");
                else {
                    textData.append(pf.padLine2(orderby + " : " + M.getWaitername(context), "") + "\n");
                    textData.append(pf.padLine2(tm, "") + "\n");
                }
            } else {
                textData.append(pf.padLine2(tm, "") + "\n");

            }
            jsonObject.put("orderby", M.getWaitername(context));
            jsonObject.put("time", tm);

            textData.append(pf.padLine2(getString(R.string.invoice_no) + " # " + order_no, "") + "\n");
            // urban_piper orders with a channel number print it with the channel name. Others
            // print the order type on the right.
            if(order.getOrder_type().equals("urban_piper") && (order.getChannel_order_id() !=null && order.getChannel_order_id().trim().length()>0))
                textData.append(pf.padLine2(getString(R.string.channel_order_no)+" # "+ order.getChannel_order_id(), order.getPayment_mode()) + "\n");
            else
                textData.append(pf.padLine2("",ordertype) + "\n");
            textData.append(pf.divider() + "\n");
            jsonObject.put("token", getString(R.string.txt_token) + " # " + token);
            jsonObject.put("ordertype", ordertype + "");

            // The customer name and phone each depend on their own ticket setting. The phone
            // follows a tab even when no name is printed.
            String custinfo="";
            if(M.getCustomPrint(M.key_kot_custnm,context) && customername!=null && customername.length()>0) {
                custinfo = customername;
            }
            if (M.getCustomPrint(M.key_kot_custph,context) && customernum != null && customernum.length() > 0) {
                custinfo+="\t" + customernum;
            }
            if (custinfo!=null && custinfo.trim().length()>0) {
                textData.append(pf.padLine2(getString(R.string.customer)+"\t" + custinfo, "") + " \n");
                textData.append(pf.divider() + "\n");
            }

            jsonObject.put("custph", customernum);
            jsonObject.put("custnm", customername);
            // for custom order comment
            if (ordercomment != null && ordercomment.length() > 0) {
                textData.append(pf.padLine2(getString(R.string.order_cmt) + " \t" + ordercomment, "") + "\n");
                jsonObject.put("ordercmt", getString(R.string.order_cmt) + " \t" + ordercomment);
                textData.append(pf.divider() + "\n");
            }
            JSONArray jsonArray = new JSONArray();
            for (int p = 0; p < prlist.size(); p++) {
                OrderDetailPojo item = prlist.get(p);
                JSONObject itemobj = new JSONObject();
                isLockOnType = false;
                // The category list is split on commas with any spaces around them. A line is
                // included when its cuisine id is in the list: "3, 7" takes cuisine ids "3" and
                // "7".
                if (category != null && category.trim().length() > 0) {
                    String cats[] = category.split("\\s*,\\s*");
                    List<String> catlist = Arrays.asList(cats);
                    if (catlist.contains(item.getCusineid())) {
                        isLockOnType = true;
                    } else {
                        isLockOnType = false;
                    }
                } else {
                    isLockOnType = true;
                }
                if (isLockOnType) {
                    // itemname holds the quantity and itemprice the dish name, so the line reads
                    // like "2 X Dish".
                    String itemname = item.getQuantity();
                    String itemprice = item.getDishname();
                    itemobj.put("qty", itemname);
                    itemobj.put("name", itemprice);
                    itemobj.put("cusineid", item.getCusineid());
                    String str = "";
                    if (item.getWeight() != null && item.getWeight().trim().length() > 0 && Double.parseDouble(item.getWeight()) > 0) {
                        str = item.getWeight() + item.getDisplay_name();
                        itemobj.put("weight", str);
                        textData.append(pf.padLine2(itemname + " X " + itemprice + " " + str, "  ") + "\n");
                    } else
                        textData.append(pf.padLine2(itemname + " X " + itemprice + " " + str, "  ") + "\n");
                    String pre = "";
                    if (item.getPre() != null && item.getPre().size() > 0) {
                        for (PreModel preModel : item.getPre()) {
                            if (pre.trim().length() > 0)
                                pre += "," + preModel.getPrenm();
                            else
                                pre = preModel.getPrenm();

                            // Put again on each pass. The value left at the end holds every
                            // preference name.
                            itemobj.put("prenm", pre);
                        }
                    }

                    if (pre != null && pre.length() > 0) {
                        textData.append(pf.padLine2("    " + pre, "") + "\n");
                    }
                    if (item.getComment() != null && item.getComment().length() > 0) {
                        String dishcomment = item.getComment();
                        textData.append(pf.padLine2("    " + dishcomment, " ") + "\n");
                        itemobj.put("dish_comment", dishcomment);
                    }
                    // combo items, when the combo flag is set
                    if (item.getCombo_flag().equals("true") && item.getCombo_item() != null && item.getCombo_item().size() > 0) {
                        String cmb = "";
                        for (ComboModel cb : item.getCombo_item()) {
                            String itnm = cb.getItem_name();
                            textData.append(pf.padLine2(itnm, "  ") + "\n");
                            if (cmb.trim().length() == 0)
                                cmb = itnm;
                            else
                                cmb += "," + itnm;
                        }
                        itemobj.put("combo", cmb);
                    }
                    jsonArray.put(itemobj);
                }
            }
            jsonObject.put("item", jsonArray);
            textData.append(pf.divider() + "\n");
            if (sizep < 5) {
                textData.append("$intro$$intro$$intro$$intro$" + "$cutt$" + "$intro$");
            }
            // The JSON copy is saved for every ticket built, even one with no matching lines, and
            // before any printer check.
            new DBKP(context).addData(order_no, tm, jsonObject + "");
            Log.d(TAG, "kitchen ");
            Log.d(TAG, textData + "");
            // Output goes out only when a kitchen printer with a non-zero type is enabled, or
            // per-category printers are on.
            if ((M.isKitchenPrinter(context) && KitchenGlobals.deviceType != 0) || M.isKitchenCatPrinter(context)) {
                if (sizep < 5) {
                    Intent txtintent;
                    // With the same-printer setting, markup tickets go to PrintActivity. Otherwise
                    // they go to KitchenPrintActivity with the printer id as an extra.
                    if (M.isSamePrinter(context)) {
                        txtintent = new Intent(context, PrintActivity.class);
                    } else {
                        txtintent = new Intent(context, KitchenPrintActivity.class);
                    }
                    txtintent.setAction(Intent.ACTION_SEND);
                    txtintent.putExtra(Intent.EXTRA_TEXT, textData.toString());
                    txtintent.putExtra("printerid", printerip);
                    txtintent.putExtra("internal", "1");
                    txtintent.setType("text/plain");
                    startActivity(txtintent);
                } else if (sizep == 5) {
                    // for sunmi print
                    AidlUtil.getInstance().printText(textData.append("\n\n").toString(), PrintFormat.sunmi_font, true, false);
                    AidlUtil.getInstance().cuttpaper();

                } else if (sizep == 6) {
                    textData.append("\n\n\n\n");
                } else if (sizep == 7) {
                    kitchenPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                    kitchenPrinter.addFeedLine(2);
                    kitchenPrinter.addCut(Printer.CUT_FEED);
                } else if (sizep == 8) {
                    textData.append("\n\n\n\n");
                }

            }
        } catch (JSONException e) {
        } catch (Exception e) {
            Log.d(TAG, "error:" + e.getMessage());
            return false;
        }
        // A finished ticket closes the cutter dialog if it is showing.
        if (cutterDialog != null && cutterDialog.isShowing())
            cutterDialog.dismiss();

        return true;
    }

    /**
     * Synchronized on the fragment, as is the disconnect block in onPtrReceive, so a disconnect
     * cannot run while the printers are being rebuilt. It first disconnects mPrinter, then builds
     * it from the cash model when one is set. kitchenPrinter shares it when the kitchen printer
     * and same-printer settings are both on. Otherwise kitchenPrinter is built from index, unless
     * index is -1, in which case it is left as it was. Returns false if building a printer throws.
     */
    private synchronized boolean initializeObject(int index) {
        disconnectPrinter();
        try {
            if (M.getCashPrinterModel(context) != null && M.getCashPrinterModel(context).trim().length() > 0)
                mPrinter = new Printer(Integer.valueOf(M.getCashPrinterModel(context)), Printer.MODEL_ANK, context);
            if (M.isKitchenPrinter(context) && M.isSamePrinter(context)) {
                kitchenPrinter = mPrinter;
            } else if (index != -1) {
                try {
                    kitchenPrinter = new Printer(index, Printer.MODEL_ANK, context);
                } catch (Exception e) {
                    ShowMsg.showException(e, "Printer", context);
                    return false;
                }
            }
        } catch (Exception e) {
            ShowMsg.showException(e, "Printer", context);
            return false;
        }
        // The fragment receives the print results of both printers through onPtrReceive.
        if (mPrinter != null)
            mPrinter.setReceiveEventListener(this);
        if (kitchenPrinter != null)
            kitchenPrinter.setReceiveEventListener(this);
        return true;
    }

    /**
     * Ends the transaction, disconnects, and then clears mPrinter whatever happened. Each failure
     * is reported on the UI thread, but only while the fragment is attached. It does nothing when
     * mPrinter is already null.
     */
    private void disconnectPrinter() {
        if (mPrinter == null) {
            return;
        }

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
        finalizeObject();
    }

    /**
     * Clears the queued commands, removes the listener and drops the reference, so the next print
     * starts with a fresh object.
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
     * ePOS2 receipt printing: build the printer objects, queue the receipt, then connect and send.
     * On failure, mPrinter is cleared. After a successful send, the connection stays open until
     * onPtrReceive closes it.
     */
    private boolean runPrintReceiptSequence(Boolean flag, int index) {
        if (!initializeObject(index)) {
            return false;
        }
        if (!createReceiptData(flag)) {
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
     * The same order of steps for a kitchen ticket. initializeObject also disconnects and rebuilds
     * mPrinter on this path.
     */
    private boolean runPrintReceiptSequenceKitchen(String category, String printerip, int sizep, int index) {
        if (!initializeObject(index)) {
            return false;
        }
        if (!kitchenreciept(category, printerip, sizep)) {
            kitchenfinalizeObject();
            return false;
        }
        if (!printKitchenData(printerip)) {
            kitchenfinalizeObject();
            return false;
        }

        return true;
    }

    /**
     * Connects, reads the status and shows any warnings. A printer that is not connected or is
     * offline gets an error message and a disconnect. Otherwise the queued commands are sent, and
     * the result arrives in onPtrReceive.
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
     * Same steps as printData, on the kitchen printer. printerip picks which saved printer's
     * address to connect to.
     */
    private boolean printKitchenData(String printerip) {

        if (kitchenPrinter == null) {
            return false;
        }

        if (!connectKitchenPrinter(printerip)) {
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
     * Printing needs a status that reports both a connection and online. A null status counts as
     * not printable.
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
     * Pads between a left and right text up to max characters. Example: "Tea", "10", max 10 gives
     * "Tea" followed by five spaces and "10". When the two texts together exceed max, one filler
     * goes between them. Null inputs become "", and a null filler becomes a space.
     */
    protected String padLine(String line, String lineRight, int max, String filledWith) {

        if (line == null)
            line = "";
        if (lineRight == null)
            lineRight = "";
        if (filledWith == null)
            filledWith = " ";
        if (line.length() + lineRight.length() > max)
            return line + filledWith + lineRight;
        String spaces = repeat(filledWith, max - (line.length() + lineRight.length()));
        return line + spaces + lineRight;
    }

    /**
     * A char array of count NUL characters is made, and each NUL is replaced by s: repeat("-", 3)
     * gives "---". A count of 0 gives "", and a negative count throws.
     */
    protected String repeat(String s, int count) {
        return new String(new char[count]).replace("\0", s);
    }

    /**
     * Adds the message for every error condition that holds, with no separator between them. The
     * status must not be null.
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
     * Warns about paper near its end and a low battery, in one message. A null status shows
     * nothing.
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
     * Connects to the cash printer address read from M at this moment and starts a transaction. If
     * the transaction cannot start, the printer is disconnected and false is returned.
     */
    private boolean connectPrinter() {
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


    @Override
    public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    new Thread(new Runnable() {
                        public void run() {
                            synchronized (DeliverOrderDetailFragment.this) {
                                if (printerObj == mPrinter)
                                    disconnectPrinter();
                                if (printerObj == kitchenPrinter)
                                    disconnectKitchenPrinter();
                            }
                        }
                    }).start();
                }
            });
        }
    }

    /**
     * Same teardown as disconnectPrinter, for the kitchen printer.
     */
    private void disconnectKitchenPrinter() {
        if (kitchenPrinter == null) {
            return;
        }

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

    /**
     * Clears the kitchen printer's queued commands and listener, and drops the reference.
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
     * Mirrors connectPrinter but connects to the kitchen printer IP, or, given the id of a
     * per-category printer, to the target saved for that printer.
     */
    private boolean connectKitchenPrinter(String printerip) {
        boolean isBeginTransaction = false;

        if (kitchenPrinter == null) {
            return false;
        }

        try {
            // A printer id is looked up in DBPrinter and its saved address is used. The lookup
            // must find a row. Without an id, the kitchen printer address from M is used.
            kitchenPrinter.connect(printerip != null ? new DBPrinter(context).getPrintersData(printerip).getDeviceIP() : M.getKitchenPrinterIP(context), Printer.PARAM_DEFAULT);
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

    @Override
    public void onDestroy() {
        if (cutterDialog != null && cutterDialog.isShowing())
            cutterDialog.dismiss();
        super.onDestroy();
    }

}
