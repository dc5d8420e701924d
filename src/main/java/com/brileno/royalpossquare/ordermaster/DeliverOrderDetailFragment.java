package com.brileno.royalpossquare.ordermaster;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.ReceiveListener;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.adapter.DeliverOrderListAdapter;
import com.brileno.royalpossquare.adapter.ItemListAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.GenerateToken;
import com.brileno.royalpossquare.helper.InvoiceGenerator;
import com.brileno.royalpossquare.helper.RoundHelper;
import com.brileno.royalpossquare.localnetwork.MyMessage;
import com.brileno.royalpossquare.model.DishOrderPojo;
import com.brileno.royalpossquare.model.KitchenPrinterPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.OrderDetailPojo;
import com.brileno.royalpossquare.model.Order_DetailsPojo;
import com.brileno.royalpossquare.model.PaymentModePojo;
import com.brileno.royalpossquare.print.OtherPrintReceipt;
import com.brileno.royalpossquare.print.PrintFormat;
import com.brileno.royalpossquare.ui.chips.ChipCloud;
import com.brileno.royalpossquare.universalprinter.Globals;
import com.brileno.royalpossquare.universalprinter.KitchenGlobals;
import com.brileno.royalpossquare.utils.AidlUtil;

import de.greenrobot.event.EventBus;

import dev.sytanex.localnet.LocalClient;
import dev.sytanex.localnet.models.Payload;

import in.arjsna.passcodeview.PassCodeView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one delivery order from the list adapter and drives its status changes, cash and kitchen
 * printing, invoice sharing and KDS notification.
 */
public class DeliverOrderDetailFragment extends Fragment implements View.OnClickListener, ReceiveListener {

    /**
     * Static, so it outlives this fragment and holds the order last handed off through the update
     * button.
     */
    public static Order_DetailsPojo orderdata;
    Context context;
    PrintFormat pf;
    View rootView;
    RoundHelper roundHelper;
    Dialog cutterDialog;
    ConnectionDetector connectionDetector;
    private Printer mPrinter = null;
    private Printer kitchenPrinter = null;
    List<String> online_pt = new ArrayList<>(Arrays.asList("mswipe"));
    JSONObject roundingJson = null;
    String cashprintermodel,cashprintertarget,kitchenprintermodel,kitchenprintertarget;
    private SharedPreferences sharedPrefs=null;
    Boolean isConnected=false;

    LocalClient localClient;

    ItemListAdapter adapter;
    double amount, finalprice, retamount, without_item_dis;
    double part_amt = 0.0;
    Button btnaccept, btncancel, btndeliver, btndispatch, btninvoice, btnkitchenprint, btnprint, btnready, btnupdate;
    Dialog cancelDialog, paydialog;
    ChipCloud chipCloud, chip_cloud_preset;
    String customername, customernum, order_no, ordercomment, ordertype, payment_mode, tm, token;
    TextView dtvamt, dtvgrand;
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
    String orderid = null;
    String dis_amt = "";
    String dis_per = "";
    String payment_mode_text = "";
    String cash = "";
    String return_cash = "";
    String pack_charge = null;
    String offernm = null;
    String cashrounding = null;
    JSONObject jsonObj = new JSONObject();
    ArrayList<OrderDetailPojo> prlist = new ArrayList<>();
    ArrayList<String> pridlist = new ArrayList<>();
    ArrayList<DishOrderPojo> itemlist = new ArrayList<>();
    ArrayList<Integer> idlist = new ArrayList<>();
    ArrayList<PaymentModePojo> plist = new ArrayList<>();
    int selpos = -1;
    boolean sBound = false;

    private void sendToKDS(String mOrderNo) {
        // Messages go out only when a local connection was present at view creation. The client is
        // created lazily if it was not made then.
        if (isConnected) {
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
        rootView = inflater.inflate(R.layout.deliverorderlistactivity_detail, container, false);

        // The order comes from a static field on the list adapter. If it is null, order and
        // orderid stay null, and the click handlers below dereference order.
        if (DeliverOrderListAdapter.order != null) {
            order = DeliverOrderListAdapter.order;
            orderid = order.getOrder_id();
        }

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

        // These run before the Globals.deviceType checks below and in onClick.
        AidlUtil.getInstance().connectPrinterService(context);
        Globals.loadPreferences(sharedPrefs);
        KitchenGlobals.loadPreferences(sharedPrefs);

        AppConst.checkSame(context);

        // The type 7 printer object is prepared once here with -1, ahead of any print click.
        if (Globals.deviceType == 7) {
            initializeObject(-1);
        }
        if (AppConst.isConnected) {
            // The connection flag is copied once here. Later changes to AppConst.isConnected are
            // not seen until the view is recreated.
            isConnected = AppConst.isConnected;
            localClient=new LocalClient(context);
        }
        initview();

        return rootView;
    }

    /**
     * Every action button starts hidden. getData() runs after all views are bound, and the click
     * listeners are attached only after it returns.
     */
    private void initview() {
        rv = rootView.findViewById(R.id.rvitem);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);
        lltax = rootView.findViewById(R.id.lltax);
        lldiscount = rootView.findViewById(R.id.lldisc);
        llcharge = rootView.findViewById(R.id.llcharge);
        llcr = rootView.findViewById(R.id.llrounding);
        llpoint = rootView.findViewById(R.id.llpoint);

        llpoint.setVisibility(View.GONE);

        llsercharge = rootView.findViewById(R.id.llsercharge);
        llsercharge.setVisibility(View.GONE);

        lltip = rootView.findViewById(R.id.lltip);
        lltip.setVisibility(View.GONE);

        tvtip = rootView.findViewById(R.id.tvtip);
        tvsercharge = rootView.findViewById(R.id.tvsercharge);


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

    @Override
    public void onClick(View view) {
        if (view == btnupdate) {
            orderdata = order;
            try {

                // The discount is a JSON string. It is rewritten only when it is non-null,
                // non-blank and not "0", replacing discount_amount with without_item_dis before
                // the order is handed off for editing.
                if(orderdata.getDiscount() != null && orderdata.getDiscount().trim().length() > 0
                        && ! orderdata.getDiscount().equals("0")) {
                     JSONObject jsonObject1 = new JSONObject(order.getDiscount());
                     jsonObject1.put("discount_amount", "" + without_item_dis);
                     orderdata.setDiscount("" + jsonObject1);

                }
                AppConst.dishorederlist = new ArrayList<>();
                AppConst.dishorederlist.clear();
                AppConst.selidlist = new ArrayList<>();
                AppConst.selidlist.clear();
                // AppConst now holds references to this fragment's lists rather than copies, so
                // later changes here show up there too.
                AppConst.dishorederlist = itemlist;
                AppConst.selidlist = idlist;
                AppConst.isDelivered = true;
                // Subscribers that take a String event receive this; the flag set just above tells
                // them the order comes from the deliver screen.
                EventBus.getDefault().post("updateDeliverOrder");

            } catch (JSONException e) {
            }

        } else if (view == btncancel) {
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
                        // The PIN is checked only once exactly four characters are entered, and
                        // the comparison ignores case.
                        if (text.length() == 4) {
                            if (text.equalsIgnoreCase(M.getOutletPin(context))) {
                                // The listener is removed before dismissing, so further text
                                // changes cannot open the cancel flow a second time.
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
            // Paid customer_app orders and urban_piper orders skip the payment dialog. The ninth
            // argument differs: the part-payment amount for the first, the pay mode for the
            // second.
            if (order.getOrder_type().equals("customer_app") && order.getPayment_status().equals("paid")) {
                changeStatus("3", null, null, null, order.getGrand_total(), null, null, order.getRounding_json(), order.getPart_payment_amt(), "paid", null, null, null, null, null, null);
            } else if (order.getOrder_type().equals("urban_piper")) {
                changeStatus("3", null, null, null, order.getGrand_total(), null, null, order.getRounding_json(), order.getPay_mode(), "paid", null, null, null, null, null, null);
            } else {
                paymentMode();
            }

        }else if(view== btndispatch){
            // A delivery order whose delivery type is exactly "takeaway" goes to payment instead
            // of driver assignment. Only the order type is compared ignoring case.
            if(order.getOrder_type().equalsIgnoreCase("delivery") && order.getDelivery_type() != null && order.getDelivery_type().equals("takeaway")) {
                paymentMode();
            }else{
                getDriverList();
            }

        }else if (view == btnprint) {
            // Nothing prints when the cash printer is off or Globals.deviceType is 0.
            if (M.isCashPrinter(context) && Globals.deviceType != 0) {

                 // Types "2" and "4" use the alternate receipt layout built from jsonObj,
                 // bypassing the device-specific paths.
                 if(M.getType(context).equals("2") || M.getType(context).equals("4")){
                     OtherPrintReceipt otherPrintReceipt = new OtherPrintReceipt(context, jsonObj);
                     otherPrintReceipt.createOtherReceiptData();

                 }else {
                     // The cutter dialog opens only when there is no auto cutter and cash and
                     // kitchen share one printer.
                     if (!M.isAutoCutter(context)) {
                         if (M.isSamePrinter(context)) {
                             OpenPrintDialog();
                         }
                     }

                     if (Globals.deviceType == 7) {
                         int kitcheMode = -1;
                         if (M.isKitchenPrinter(context) && KitchenGlobals.deviceType == 7) {
                             // The kitchen model setting is parsed as a number and throws
                             // NumberFormatException if it isn't numeric. It stays -1 unless a
                             // type 7 kitchen printer is enabled.
                             kitcheMode = Integer.parseInt(M.getKitchenPrinterModel(context));
                         }
                         runPrintReceiptSequence(false, kitcheMode);
                     } else {
                         createReceiptData(false);
                     }
                 }
            }
        } else if (view == btnaccept) {
            AlertDialog dialog1 = new AlertDialog.Builder(context)
                    .setTitle(getString(R.string.alert_title_accept_order))
                    .setMessage(getString(R.string.alert_msg_accept_order))
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            JSONObject obj = new GenerateToken().generateToken(context);
                            // If no token can be generated, nothing happens and the order keeps
                            // its status. Keys missing from the result are sent as empty strings.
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
            // Kitchen printing runs only for types "1" and "3", and only when a single or
            // per-category kitchen printer is enabled.
            if ((M.getType(context).equals("1") || M.getType(context).equals("3")) && (M.isKitchenPrinter(context) || M.isKitchenCatPrinter(context))) {
                int delay = 0;
                // Per-category printers are used only when that mode is on and AppConst.kplist has
                // entries. Otherwise one kitchen printer receives the whole order.
                if (M.isKitchenCatPrinter(context) && AppConst.kplist != null && AppConst.kplist.size() > 0) {
                    int j = 0;
                    for (final KitchenPrinterPojo kp : AppConst.kplist) {
                        // Printers with a null, blank or "0" device type get no job, but their
                        // totlist time is still added below.
                        if (kp.getDeviceType() != null && kp.getDeviceType().trim().length() > 0 && !kp.getDeviceType().equals("0")) {

                            // The Handler binds to the looper of the calling thread, here the UI
                            // thread. Each Runnable captures its own final kp, so delayed jobs
                            // print for the right printer.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (Integer.parseInt(kp.getDeviceType()) == 7) {
                                        // For device type 7 the printer's port goes in the last
                                        // argument. The single-printer branch below passes the
                                        // parsed kitchen printer model in that position instead.
                                        runPrintReceiptSequenceKitchen(kp.getCategoryid(), kp.getId(), Integer.parseInt(kp.getDeviceType()), Integer.parseInt(kp.getDevicePort()));
                                    } else {
                                        kitchenreciept(kp.getCategoryid(), kp.getId(), Integer.parseInt(kp.getDeviceType()));
                                    }
                                }
                            }, delay);
                        }
                        // The delay grows for every entry, including skipped ones, so j stays
                        // aligned between AppConst.kplist and AppConst.totlist. Each printer's job
                        // starts after the sum of earlier totlist values in seconds; for totlist
                        // [2, 3, 1] the printers start at 0, 2000 and 5000 ms.
                        delay = delay + AppConst.totlist.get(j) * 1000;
                        j++;
                    }
                } else {
                    if (KitchenGlobals.deviceType == 7) {
                        runPrintReceiptSequenceKitchen(null, null, KitchenGlobals.deviceType, Integer.parseInt(M.getKitchenPrinterModel(context)));
                    } else {
                        kitchenreciept(null, null, KitchenGlobals.deviceType);
                    }
                }
            }
        } else if (view == btnready) {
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
            // Only the constructor runs; the instance is not kept.
            InvoiceGenerator invoice = new InvoiceGenerator(jsonObj, "share", context);
        }

    }

}
