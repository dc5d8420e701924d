/*
 * Shows one kitchen order, held in the static kdata, as a list of item rows, and prints it as a
 * kitchen ticket when the print button is pressed. While building the rows it groups the items'
 * category ids into category printers, giving the parallel lists kplist and totlist that onClick
 * uses to print to each printer in turn, with delays between them. kitchenreciept builds the
 * ticket text and sends it by device type: an intent to KitchenPrintActivity below 5, the AidlUtil
 * printer service at 5, and Epson ePOS2 commands at 7. The Epson path runs initializeObject, then
 * kitchenreciept, then printKitchenData; onPtrReceive releases the printer once the job reports
 * back. kitchenPrinter and kitchenConnected are shared by all of these steps.
 */
package com.brileno.royalpossquare.ordermaster;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import androidx.fragment.app.Fragment;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.database.DBPrinter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.KOPojo;
import com.brileno.royalpossquare.model.KitchenPrinterPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.print.KitchenPrintActivity;
import com.brileno.royalpossquare.print.PrintFormat;
import com.brileno.royalpossquare.print.epson.ShowMsg;
import com.brileno.royalpossquare.universalprinter.Globals;
import com.brileno.royalpossquare.universalprinter.KitchenGlobals;
import com.brileno.royalpossquare.utils.AidlUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fragment showing the detail of a single kitchen order and printing it.
 */
public class KitchenPrintOrderDetailFragment extends Fragment implements View.OnClickListener,ReceiveListener{

    /**
     * The fragment argument representing the order id that this fragment
     * represents.
     */
    public static final String ARG_ITEM_ID = "orderid";
    String TAG="KitchenPrintOrderDetailFragment";
    TextView tvtime,tvorderno,tvstatus;
    LinearLayout llitem;
    Context context;
    Button btnprint;
    /**
     * Static, so it is set from outside before the view is created; when it is null the view hides
     * the print button and shows no items.
     */
    public static KOPojo kdata;
    /**
     * id comes from the fragment arguments; the two printer strings are read from preferences in
     * onCreateView, and the model string is parsed as an Epson printer series.
     */
    String id,kitchenprintertarget,kitchenprintermodel;
    PrintFormat pf;

    private SharedPreferences sharedPrefs = null;
    /**
     * The current Epson printer object, or null when none is open. It is set by initializeObject
     * and cleared by kitchenfinalizeObject or onPtrReceive.
     */
    private Printer kitchenPrinter = null;
    /**
     * Set true once connect succeeds, so the next initializeObject ends the transaction and
     * disconnects instead of only dropping the object.
     */
    private boolean kitchenConnected = false;
    /**
     * kplist and totlist are parallel: index i of totlist counts the distinct categories of this
     * order that map to printer kplist[i].
     */
    ArrayList<KitchenPrinterPojo> kplist=new ArrayList<>();
    ArrayList<Integer> totlist=new ArrayList<>();

    /**
     * getArguments() is dereferenced without a null check, so the fragment must be created with an
     * arguments bundle; the toolbar title is set only when the order id is present.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments().containsKey(ARG_ITEM_ID)) {
            id = getArguments().getString(ARG_ITEM_ID);

            CollapsingToolbarLayout appBarLayout = (CollapsingToolbarLayout)
                    getActivity().findViewById(R.id.toolbar_layout);
            if (appBarLayout != null) {
                appBarLayout.setTitle("Detail");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.kitchenprintorderactivity_detail,
                container, false);
        context=getActivity();
        pf=new PrintFormat(context);

        tvorderno=(TextView)rootView.findViewById(R.id.tvorderno);
        tvtime=(TextView)rootView.findViewById(R.id.tvtime);
        tvstatus=(TextView)rootView.findViewById(R.id.tvstatus);
        llitem=(LinearLayout)rootView.findViewById(R.id.llitem);
        btnprint=(Button)rootView.findViewById(R.id.btnprint);
        btnprint.setTypeface(AppConst.font_regular(context));
        // Both lists are cleared on each view creation, because the fragment instance and its
        // fields survive view recreation and the lists would otherwise grow.
        if(kplist==null){
            kplist=new ArrayList<>();
        }
        kplist.clear();
        totlist.clear();

        // Both global printer configs are loaded from the default shared preferences before
        // KitchenGlobals.deviceType is read below.
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        Globals.loadPreferences(sharedPrefs);
        KitchenGlobals.loadPreferences(sharedPrefs);
        AidlUtil.getInstance().connectPrinterService(context);
        kitchenprintermodel=M.getKitchenPrinterModel(context);
        kitchenprintertarget=M.getKitchenPrinterIP(context);


        // Device type 7 is the Epson path; a Printer object is created up front from the saved
        // model string, which must parse as an int or parseInt throws here.
        if(KitchenGlobals.deviceType==7){
            initializeObject(Integer.parseInt(kitchenprintermodel));
        }

        if(kdata!=null){
            btnprint.setVisibility(View.VISIBLE);
            tvorderno.setText(kdata.getToken());
            tvtime.setText(kdata.getOrder_time());


            // cutspin holds category ids already seen, so each category is looked up once; cidspin
            // holds printer ids in the same order as kplist.
            ArrayList<String> cutspin=new ArrayList<String>();
            ArrayList<String> cidspin=new ArrayList<String>();
            try {
                JSONObject obj=new JSONObject(kdata.getData());

                // printer config
                DBPrinter dbprinter=new DBPrinter(context);

                // The order-level status line is shown only when the JSON has a "status" key.
                if(obj.has("status")) {
                    tvstatus.setText(obj.getString("status"));
                    tvstatus.setVisibility(View.VISIBLE);
                }else{
                    tvstatus.setVisibility(View.GONE);
                }
                if(obj.has("item")){
                    JSONArray array=obj.getJSONArray("item");

                    // Rows are rebuilt from scratch each time so repeated view creation does not
                    // duplicate them.
                    llitem.removeAllViews();
                    for(int i=0;i<array.length();i++){
                        JSONObject obj1=array.getJSONObject(i);
                        View rowview=LayoutInflater.from(context).inflate(R.layout.ko_row,null);
                        LinearLayout ll=(LinearLayout)rowview.findViewById(R.id.ll);
                        // Each row layout gets its item index as its view id.
                        ll.setId(i);

                        TextView tvnm,tvqty,tvprenm;
                        tvnm=(TextView)rowview.findViewById(R.id.tvnm);
                        tvqty=(TextView)rowview.findViewById(R.id.tvqty);
                        tvprenm=(TextView)rowview.findViewById(R.id.tvpre);

                        // An item status is appended to the name, for example "Burger cancelled".
                        if(obj1.has("status")) {
                            tvnm.setText(obj1.getString("name")+" "+obj1.getString("status"));
                        }else{
                            tvnm.setText(obj1.getString("name"));
                        }
                        tvqty.setText(obj1.getString("qty"));
                        if(obj1.has("prenm")) {
                            tvprenm.setText(obj1.getString("prenm"));
                        }
                        llitem.addView(ll);

                        // Grouping example: items in categories A, A and B, where A and B both map
                        // to printer P1 and nothing else, give kplist [P1] and totlist [2]. A
                        // third category C on printer P2 would give [P1, P2] and [2, 1].
                        String catid=obj1.getString("cusineid");
                        if(!cutspin.contains(catid)){
                            cutspin.add(catid);

                            // Categories with no configured printer are left out of kplist, so
                            // their items are printed only on the single kitchen printer path.
                            KitchenPrinterPojo pojo=dbprinter.getCatPrinters(catid);
                            if(pojo!=null){
                                if(!cidspin.contains(pojo.getId())){
                                    cidspin.add(pojo.getId());
                                    kplist.add(pojo);
                                    totlist.add(1);
                                }else{
                                    int pos=cidspin.indexOf(pojo.getId());
                                    int val=totlist.get(pos);
                                    totlist.set(pos,(val+1));
                                }
                            }
                        }
                    }
                }

            } catch (JSONException e) {
                // A JSON error stops the loop, so rows and printer groups added before the failing
                // item stay in place.
                e.printStackTrace();
            }
        }else{
            btnprint.setVisibility(View.GONE);
        }



        btnprint.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // When category printing is on and at least one category printer was found, each printer
        // is scheduled and the method returns. Otherwise it falls through to the single kitchen
        // printer.
        if(view==btnprint){
            if(M.isKitchenCatPrinter(context)) {
                if (kplist != null && kplist.size() > 0) {
                    //print with Category

                    int wait=0;
                    int i=0;
                    for(final KitchenPrinterPojo kp:kplist){
                        // Printers with a blank device type, or type "0", are skipped, but their
                        // delay slot is still counted below.
                        if(kp.getDeviceType()!=null&&kp.getDeviceType().trim().length()>0&& !kp.getDeviceType().equals("0")) {
                            // The Handler is created on the click thread, so every delayed job
                            // runs on the main thread.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (kp.getDeviceType().equals("7")) {
                                        // For category Epson printers, the printer's device port
                                        // value is passed as the printer series.
                                        runPrintReceiptSequenceKitchen(kp.getCategoryid(), kp.getId(), Integer.parseInt(kp.getDeviceType()), Integer.parseInt(kp.getDevicePort()));
                                    } else {
                                        kitchenreciept(kp.getCategoryid(), kp.getId(), Integer.parseInt(kp.getDeviceType()));
                                    }
                                }
                            }, wait);
                        }


                        // Each printer adds 1000 ms for each of its categories. With totlist [2,
                        // 1], the first printer runs at 0 ms and the second at 2000 ms.
                        wait = wait + (1000 * totlist.get(i));
                        i++;
                    }


                return;
                }
            }

            // Single printer path: the whole order goes to the global kitchen printer, with no
            // category filter and no printer id, so the preference IP is used.
            if(M.isKitchenPrinter(context)&&KitchenGlobals.deviceType!=0){

                if(KitchenGlobals.deviceType==7){
                    runPrintReceiptSequenceKitchen(null,null,KitchenGlobals.deviceType,Integer.parseInt(kitchenprintermodel));
                }else{
                    kitchenreciept(null,null,KitchenGlobals.deviceType);
                }
            }
        }
    }

    /**
     * Builds the ticket and hands it to the device given by devicetype. A null or blank catid
     * prints every item. A comma list limits printing to items whose "cusineid" is in that list.
     * Returns false when the order JSON cannot be read, when "item" is missing, when any other
     * exception occurs, or when type 7 has no printer object.
     */
    private boolean kitchenreciept(String catid,String printerid,int devicetype) {
        StringBuilder sb = new StringBuilder();
        try {
            JSONObject obj=new JSONObject(kdata.getData());
            String headerprint;
            // The display token replaces the order token only when the setting allows it and the
            // value is non-blank.
            if(M.isAllowDT(context)&&(obj.has("display_token")&&obj.getString("display_token")!=null&&obj.getString("display_token").trim().length()>0)) {
                headerprint = obj.getString("display_token");
            }else{
                headerprint = obj.getString("token");
            }

            // Below 5, inline markup tokens for alignment and size are written into the text that
            // goes to KitchenPrintActivity.
            if(devicetype<5) {
                sb.append("$al_center$$al_center$");
                sb.append("$bigw$" + " $al_center$");
                if (obj.has("status")) {
                    sb.append(pf.padLine2(obj.getString("status"), "") + "\n");
                }
                sb.append(pf.padLine2(headerprint, "") + " $big$\n");
            }else if(devicetype==7){
                // Type 7 writes the header straight to the printer as commands, so there must
                // already be a printer object.
                if (kitchenPrinter == null) {
                    return false;
                }
                kitchenPrinter.addTextAlign(Printer.ALIGN_CENTER);
                kitchenPrinter.addFeedLine(1);
                // Header text is printed at double width and height, then the size goes back to
                // normal for the body, which is sent below as one text command.
                kitchenPrinter.addTextSize(2, 2);
                if (obj.has("status")) {
                    kitchenPrinter.addText(pf.padLine2(obj.getString("status"), "")+ "\n");
                }
                kitchenPrinter.addText(pf.padLine2(headerprint, "") );
                kitchenPrinter.addTextSize(1,1);
                kitchenPrinter.addFeedLine(1);
            }else{
                if (obj.has("status")) {
                    sb.append(pf.padLine2(obj.getString("status"), "")+ "\n");
                }
                sb.append(pf.padLine2(headerprint, "")+ "\n");
            }
            // The restaurant name line is included only when the location custom-print option is
            // on.
            if(M.getCustomPrint(M.key_location,context)) {
                sb.append(pf.padLine2( M.getRestName(context), "") + "\n");
            }
            sb.append(pf.divider() + "\n");
            if(obj.has("order_no")){
                sb.append(pf.padLine2( obj.getString("order_no"), "") + "\n");
                sb.append(pf.divider() + "\n");
            }


            String waiterlabel=getString(R.string.txt_order_by);
            // User types "2" and "4" label the staff name as salesman instead of the order-by
            // label.
            if(M.getType(context).equals("2")||M.getType(context).equals("4")) {
                waiterlabel=getString(R.string.txt_salesman);
            }
            sb.append(pf.padLine2(waiterlabel+" : "+M.getWaitername(context), kdata.getOrder_time())+"\n");

            // Table takes priority over order type; only one of them is printed, right-aligned
            // after a blank left part.
            if(obj.has("table")){
                String loctxt="   ";
                sb.append(pf.padLine2(loctxt, obj.getString("table"))+"\n");
            }else if(obj.has("ordertype")){
                String loctxt="   ";
                sb.append(pf.padLine2(loctxt, obj.getString("ordertype"))+"\n");
            }

            sb.append(pf.divider()+"\n");
            String custnm=null;
            String custph=null;
            if(obj.has("custnm")){
                custnm=obj.getString("custnm");
            }
            if(obj.has("custph")){
                custph=obj.getString("custph");
            }
            // Example: name "Ann" and phone "555" with both options on give "Ann\t555". Only the
            // phone gives "\t555", which still passes the trim check below.
            String customer="";
            if(M.getCustomPrint(M.key_kot_custnm,context)){
                if(custnm!=null&&custnm.length()>0) {
                    customer = custnm;
                }
            }
            if(M.getCustomPrint(M.key_kot_custph,context)){
                if(custph!=null&&custph.length()>0){
                    customer=customer+"\t"+custph;
                }
            }
            if(customer!=null &&customer.trim().length()>0) {
                sb.append( pf.padLine2(getString(R.string.customer)+"\t"+customer, "")+" \n");
                sb.append(pf.divider()+"\n");
            }

            JSONArray array=null;
            // A missing "item" array throws JSONException here, and the method returns false.
            array=obj.getJSONArray("item");
            Log.d(TAG,"item array:"+array);
            for(int j=0;j<array.length();j++){
                JSONObject item=array.getJSONObject(j);
                Log.d(TAG,"item:"+item);
                Boolean add=false;
                // Example: catid "3, 5" splits on commas and the spaces around them into ["3",
                // "5"], so an item with cusineid "5" is printed. An item without "cusineid" is
                // skipped when a filter is set.
                if(catid!=null&&catid.trim().length()>0&&item.has("cusineid")){
                    List<String> catidlist=Arrays.asList(catid.split("\\s*,\\s*"));
                    if(catidlist.contains(item.getString("cusineid"))){
                        add=true;
                    }
                }else{
                    add=true;
                }

                if(add){
                    // Empty item objects are skipped.
                    if(!item.toString().equals("{}")) {
                        // Example line: qty "2", name "Tea" and weight "500g" give "2 X Tea 500g",
                        // followed by any status.
                        String data = item.getString("qty")
                                + " X " + item.getString("name")
                                + " " + (item.has("weight")?item.getString("weight"):"");

                        if (item.has("status")) {
                            data = data + " " + item.getString("status");
                        }
                        sb.append(pf.padLine2(data, "  ") + "\n");

                        // Preparation notes and dish comments are indented four spaces under their
                        // item; empty values add no line.
                        if (item.has("prenm")) {
                            String data1 = item.getString("prenm");
                            if (data1 != null && data1.length() > 0) {
                                sb.append(pf.padLine2("    " + data1, " ") + "\n");
                            }
                        }
                        if (item.has("dish_comment")) {
                            if (item.getString("dish_comment").length() > 0) {
                                String data1 = item.getString("dish_comment");
                                sb.append(pf.padLine2("    " + data1, " ") + "\n");
                            }
                        }
                        if (item.has("combo")) {
                            if (item.getString("combo").length() > 0) {
                                String data1 = item.getString("combo");
                                sb.append(pf.padLine2(data1, "") + "\n");
                            }
                        }
                    }
                }

            }
            sb.append(pf.divider() + "\n");

            Log.d(TAG, "Kitchen Data:" + printerid);
            Log.d(TAG, "" + sb);
            if(devicetype<5) {
                // The trailing tokens add feed lines and a cut before the text is sent as plain
                // text with the printer id and an internal flag.
                sb.append("$intro$$intro$$intro$$intro$$cutt$$intro$");
                Intent sendIntent = new Intent(getActivity(), KitchenPrintActivity.class);
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
                sendIntent.putExtra("printerid", printerid);
                sendIntent.putExtra("internal", "1");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }else if(devicetype==5){
                //sunmi print via sdk
                AidlUtil.getInstance().printText(sb.toString(), PrintFormat.sunmi_font,true,false);
            }else if(devicetype==6){
                sb.append("\n\n\n\n");
            }else if (devicetype == 7) {
                // The buffered body is added to the printer commands, and the builder is emptied
                // once it has been copied.
                kitchenPrinter.addText(sb.toString());
                sb.delete(0, sb.length());
                kitchenPrinter.addFeedLine(2);
                kitchenPrinter.addCut(Printer.CUT_FEED);
            }

        } catch (JSONException e) {
            // Any failure during building returns false, so the Epson sequence finalizes the
            // printer object.
            Log.d(TAG,"error:"+e.getMessage());
            return false;
        }
        catch (Exception e) {
            Log.d("Exception printer----",e.getMessage());
            return false;
        }
        return true;
    }
    ////////Kitchen Print In Epson Printer
    private boolean initializeObject(int printerSeries) {
        // Drops any previous printer object before creating a new one. A connected object is also
        // ended and disconnected first. If the Printer constructor throws, the error is shown and
        // false is returned.
        if (kitchenConnected) {
            disconnectKitchenPrinter();
        } else {
            kitchenfinalizeObject();
        }
        try {
            // MODEL_ANK is passed as the language model together with the given series.
            kitchenPrinter = new Printer(printerSeries,
                    Printer.MODEL_ANK, context);
        } catch (Exception e) {
            ShowMsg.showException(e, "Printer", context);
            return false;
        }

        //for kitchen Print
        if (kitchenPrinter != null) {
            // Registering this fragment as the listener routes the print result to onPtrReceive.
            kitchenPrinter.setReceiveEventListener(this);
        }


        return true;
    }
    /**
     * Epson job order: create the printer object, add the ticket commands, then connect and send.
     * A failed ticket or send finalizes the object.
     */
    private boolean runPrintReceiptSequenceKitchen(String catid,String printerId,int deviceType,int kitchenseries) {
        if (!initializeObject(kitchenseries)) {
            return false;
        }

        if (!kitchenreciept(catid,printerId,deviceType)) {
            kitchenfinalizeObject();
            return false;
        }

        if (!printKitchenData(printerId)) {
            kitchenfinalizeObject();
            return false;
        }

        return true;
    }

    /**
     * Connects, checks status, and then sends the buffered commands. true means the data was
     * handed to the printer, not that it has printed; the result arrives in onPtrReceive.
     */
    private boolean printKitchenData(String printerId) {
        if (kitchenPrinter == null) {
            return false;
        }

        if (!connectKitchenPrinter(printerId)) {
            return false;
        }

        // Warnings such as low paper are shown even when printing goes ahead; only a non-printable
        // status stops the job.
        PrinterStatusInfo status = kitchenPrinter.getStatus();

        dispPrinterWarnings(status);

        // When the printer is offline or not connected, the combined error text is shown and the
        // connection is closed.
        if (!isPrintable(status)) {
            ShowMsg.showMsg(makeErrorMessage(status), context);
            try {
                kitchenPrinter.disconnect();
            }
            catch (Exception ex) {
                // Do nothing
            }
            return false;
        }

        try {
            // On a send failure the connection is closed here, and runPrintReceiptSequenceKitchen
            // then finalizes the object.
            kitchenPrinter.sendData(Printer.PARAM_DEFAULT);
        }
        catch (Exception e) {
            ShowMsg.showException(e, "sendData", context);
            try {
                kitchenPrinter.disconnect();
            }
            catch (Exception ex) {
                // Do nothing
            }

            return false;
        }

        return true;
    }

    /**
     * Printable means a status exists, the printer is connected and it is online. Paper or cover
     * problems are not checked here.
     */
    private boolean isPrintable(PrinterStatusInfo status) {
        if (status == null) {
            return false;
        }

        if (status.getConnection() == Printer.FALSE) {
            return false;
        }
        else if (status.getOnline() == Printer.FALSE) {
            return false;
        }
        else {
            ;//print available
        }
        return true;
    }
    /**
     * Fills between left and right up to length. Example: "Tea" and "2" with length 10 and a space
     * give "Tea" followed by six spaces and "2". Once they overflow, a single PAD is used. Null
     * inputs become empty strings, and a null PAD becomes a space.
     */
    protected String padLine(String left, String right, int length, String PAD) {
        if(left == null){ left = ""; }
        if(right == null) { right = ""; }
        if(PAD == null) { PAD = " "; }
        int totalLength = left.length() + right.length();
        if(totalLength > length) {
            return left + PAD + right;
        }
        else {
            return left + repeat(PAD, (length - totalLength)) + right;
        }

    }

    /**
     * Builds a string of repeat NUL characters and replaces each one with str; 0 gives an empty
     * string.
     */
    protected String repeat(String str, int repeat) {
        return new String(new char[repeat]).replace("\0", str);
    }
    /**
     * Joins one message for each problem found, so several faults give one combined string.
     * Returns an empty string when none match.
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
        // A mechanical or autocutter error adds both the autocutter message and the recovery
        // message.
        if (status.getErrorStatus() == Printer.MECHANICAL_ERR || status.getErrorStatus() == Printer.AUTOCUTTER_ERR) {
            msg += getString(R.string.handlingmsg_err_autocutter);
            msg += getString(R.string.handlingmsg_err_need_recover);
        }
        if (status.getErrorStatus() == Printer.UNRECOVER_ERR) {
            msg += getString(R.string.handlingmsg_err_unrecover);
        }
        // An auto-recover error adds an overheat message with its part (head, motor or battery),
        // or a wrong-paper message.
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
     * Shows low paper and low battery warnings as one message, and nothing when there are none or
     * when the status is null.
     */
    private void dispPrinterWarnings(PrinterStatusInfo status) {
        if (status == null) {
            return;
        }
        String msg = "";

        if (status.getPaper() == Printer.PAPER_NEAR_END) {
            msg += getString(R.string.handlingmsg_warn_receipt_near_end);
        }

        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_1) {
            msg += getString(R.string.handlingmsg_warn_battery_near_end);
        }

        if (msg.length() > 0) {
            ShowMsg.showMsg(msg, context);
        }
    }

    /**
     * Called by ePOS2 when a job finishes. Work is moved to the UI thread, and nothing is done
     * when the fragment is detached.
     */
    @Override
    public void onPtrReceive(Printer printer, int i, PrinterStatusInfo printerStatusInfo, String s) {
        final Printer donePrinter = printer;
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    // Only the printer that reported is released; a newer job may own the field.
                    if (kitchenPrinter == donePrinter) {
                        kitchenPrinter = null;
                        kitchenConnected = false;
                    }

                    // End and disconnect run off the UI thread; their errors are ignored, and the
                    // reported printer is always cleared and unhooked.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                donePrinter.endTransaction();
                            }
                            catch (Exception e) {
                                // Do nothing
                            }
                            try {
                                donePrinter.disconnect();
                            }
                            catch (Exception e) {
                                // Do nothing
                            }
                            donePrinter.clearCommandBuffer();
                            donePrinter.setReceiveEventListener(null);
                        }
                    }).start();

                }
            });
        }
    }
    /**
     * Ends the transaction and disconnects, showing each failure on the UI thread. The object is
     * finalized even when both steps fail.
     */
    private void disconnectKitchenPrinter() {
        if (kitchenPrinter == null) {
            return;
        }

        try {
            kitchenPrinter.endTransaction();
        }
        catch (final Exception e) {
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
        }
        catch (final Exception e) {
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
     * Clears the buffered commands and the listener, then resets both shared fields, so the next
     * job starts with a new object.
     */
    private void kitchenfinalizeObject() {
        if (kitchenPrinter == null) {
            return;
        }

        kitchenPrinter.clearCommandBuffer();

        kitchenPrinter.setReceiveEventListener(null);

        kitchenConnected = false;
        kitchenPrinter = null;
    }
    /**
     * The connection uses the kitchen printer IP preference, or, given the id of a category
     * printer, the target saved for that printer.
     */
    private boolean connectKitchenPrinter(String printerId) {
        boolean isBeginTransaction = false;

        if (kitchenPrinter == null) {
            return false;
        }

        try {
            kitchenPrinter.connect(printerId != null ? new DBPrinter(context).getPrintersData(printerId).getDeviceIP() : M.getKitchenPrinterIP(context), Printer.PARAM_DEFAULT);
            // Set before beginTransaction, so a later initializeObject disconnects this
            // connection.
            kitchenConnected = true;
        }
        catch (Exception e) {
            ShowMsg.showException(e, "connect", context);
            return false;
        }

        // A printer that connects but cannot begin a transaction is disconnected, and the job is
        // reported as failed.
        try {
            kitchenPrinter.beginTransaction();
            isBeginTransaction = true;
        }
        catch (Exception e) {
            ShowMsg.showException(e, "beginTransaction", context);
        }

        if (isBeginTransaction == false) {
            try {
                kitchenPrinter.disconnect();
            }
            catch (Epos2Exception e) {
                // Do nothing
            }
            return false;
        }

        return true;
    }
}
