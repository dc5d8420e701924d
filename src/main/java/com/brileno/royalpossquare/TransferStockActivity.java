/*
 * Lets the user move stock items from the current outlet to another outlet chosen in a spinner. On
 * start, the code loads the other outlets and fills the spinner. Picking one loads that outlet's
 * stock items into a searchable list. Quantities the user enters are kept in static lists on
 * TSItemAdapter; an "updateTStock" EventBus string event refreshes the transfer list and its
 * total. The done button opens a dialog that asks for a comment and an inventory choice, then
 * builds a request and posts it, and the screen restarts after a successful transfer.
 */
package com.brileno.royalpossquare;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.adapter.TSItemAdapter;
import com.brileno.royalpossquare.adapter.TStockListAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.ItemPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.RestaurantPojo;
import com.brileno.royalpossquare.model.SendSuccessPojo;
import com.brileno.royalpossquare.model.SendTransferStockPojo;
import com.brileno.royalpossquare.model.Transfer_stock;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferStockActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Log tag used by the error and failure messages of all three network calls.
     */
    String TAG="TransferStockActivity";
    Context context;
    ConnectionDetector connectionDetector;
    /**
     * rv shows the destination outlet's stock items to pick from; rvstock shows the items already
     * chosen for transfer.
     */
    RecyclerView rv,rvstock;
    /**
     * Outlets returned by getOutlets, in the same order as the spinner entries, so a spinner
     * position indexes straight into this list.
     */
    List<RestaurantPojo> restList;
    /**
     * Id of the destination outlet; null until an outlet is chosen, and briefly reset to null when
     * a change of outlet is declined so the re-selection takes the plain branch.
     */
    String restid=null;
    /**
     * Spinner position whose items are currently loaded; -1 means none yet, so the first automatic
     * selection at position 0 still triggers getItems.
     */
    int selrest=-1;
    TextView tvtotqty;
    TSItemAdapter tsItemAdapter;
    Button btndone;
    LinearLayout lltotqty;
    TStockListAdapter tStockListAdapter;
    Spinner spnoutlet;
    ImageView ivspn;
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_stock);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's home arrow is handled in onOptionsItemSelected, which closes the screen.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        TextView tvheading=(TextView) findViewById(R.id.tvheading);
        tvheading.setText(getString(R.string.transfer_item_stock));
        tvheading.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        context=this;
        connectionDetector=new ConnectionDetector(context);
        // The two lists are static, so they keep entries from any earlier instance of this screen;
        // clearing them here starts each visit with an empty selection.
        TSItemAdapter.tsidlist.clear();
        TSItemAdapter.tslist.clear();
        initview();
    }
    /**
     * Named by greenrobot EventBus convention, so it runs on the main thread for every posted
     * String, including the one posted from the outlet-change dialog. Only "updateTStock" is
     * handled: the transfer list is redrawn and the quantities in TSItemAdapter.tslist are summed.
     * For example, transfer values "2" and "1.5" give 3.5 and show "3.5", while "2" and "1" show
     * "3.0" because a double is turned into text.
     */
    public void onEventMainThread(String event) {
        if (event.equals("updateTStock")) {
            tStockListAdapter.notifyDataSetChanged();
            List<ItemPojo> iplist= TSItemAdapter.tslist;
            if(iplist!=null&&iplist.size()>0){
                double totalqty =0;
                for (ItemPojo ip:iplist){
                        // Each entry's transfer value is read as a decimal string; a value that
                        // does not parse throws here.
                        totalqty+=Double.parseDouble(ip.getTransfer_stock());
                }
                tvtotqty.setText(totalqty+"");
                // The total row is hidden when the sum is zero or negative, as well as when the
                // list is empty.
                if(totalqty>0) lltotqty.setVisibility(View.VISIBLE);
                else lltotqty.setVisibility(View.GONE);
            }else{
                lltotqty.setVisibility(View.GONE);
            }
        }
    }
    private void initview(){
        searchView = (SearchView) findViewById(R.id.sv);
        rv=(RecyclerView)findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Fixed size only means item changes do not resize the RecyclerView itself; adapter
        // updates still redraw the rows.
        rv.setHasFixedSize(true);
        rvstock=(RecyclerView)findViewById(R.id.rvstock);
        rvstock.setLayoutManager(new LinearLayoutManager(context));
        rvstock.setHasFixedSize(true);
        btndone=(Button)findViewById(R.id.btndone);
        btndone.setTypeface(AppConst.font_regular(context));
        tvtotqty=(TextView) findViewById(R.id.tvtotqty);

        btndone.setOnClickListener(this);

        lltotqty=(LinearLayout)findViewById(R.id.lltotqty);
        spnoutlet=(Spinner)findViewById(R.id.spnoutlet);
        ivspn=(ImageView)findViewById(R.id.ivspn);
        ivspn.setOnClickListener(this);

        // Hidden until an "updateTStock" event reports a positive total.
        lltotqty.setVisibility(View.GONE);
        tStockListAdapter =new TStockListAdapter(context);
        rvstock.setAdapter(tStockListAdapter);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering is skipped until getItems has set an adapter with at least one row; an
                // empty list has nothing to filter.
                if(tsItemAdapter!=null && tsItemAdapter.getItemCount()>0){
                    tsItemAdapter.getFilter().filter(query);
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if(tsItemAdapter!=null && tsItemAdapter.getItemCount()>0){
                    tsItemAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });

        // The request is asynchronous, so the listener below is attached before any outlets
        // arrive; the spinner then fires an initial selection once its adapter is set.
        getOutlets();
        spnoutlet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Changing outlet while items are already queued for transfer needs confirmation,
                // because those quantities belong to the old outlet's items.
                if(restid!=null&&tStockListAdapter.getItemCount()>0){
                    new AlertDialog.Builder(context)
                            .setTitle("Item remove alert")
                            .setMessage("Are you sure you want to remove items?")
                            .setCancelable(false)
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                // Declining restores the previous position. Setting restid to null
                                // first makes the selection event this causes take the else
                                // branch, where selrest already equals the position, so nothing is
                                // reloaded.
                                public void onClick(DialogInterface dialog, int which) {
                                    restid=null;
                                    spnoutlet.setSelection(selrest);
                                }
                            })
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // On confirmation the queued quantities are dropped, the event
                                    // updates the transfer list and total, and the new outlet's
                                    // items are fetched.
                                    selrest=i;
                                    TSItemAdapter.tsidlist.clear();
                                    TSItemAdapter.tslist.clear();
                                    EventBus.getDefault().post("updateTStock");
                                    restid=restList.get(i).getId();
                                    getItems();
                                }
                            }).create().show();
                }else{
                    // No queued items: the outlet is taken at once, and items are fetched only if
                    // the position really changed, so a repeated event for the same outlet does no
                    // request.
                    restid=restList.get(i).getId();
                    if(selrest!=i){
                        selrest=i;
                        getItems();
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        if(v==ivspn){
            // The separate arrow image opens the spinner's dropdown as if the spinner itself were
            // tapped.
            spnoutlet.performClick();
        }else if (v==btndone){
            // Nothing to transfer yet, so no dialog is shown.
            if(tStockListAdapter.getItemCount()==0){
                Toast.makeText(context, R.string.txt_fill_data,Toast.LENGTH_SHORT).show();
            }else{
                final Dialog dialog=new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_transfer_stock);
                // Without this the dialog would wrap its content instead of spanning the screen
                // width.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

                final ImageView ivclose=(ImageView)dialog.findViewById(R.id.ivclose);
                TextView tvtitle=(TextView)dialog.findViewById(R.id.tvtitle);
                tvtitle.setText("Transfer Item Stock");
                final RadioButton rbyes = (RadioButton)dialog.findViewById(R.id.rbyes);
                final RadioButton rbno = (RadioButton)dialog.findViewById(R.id.rbno);

                final EditText etcmt=(EditText)dialog.findViewById(R.id.etcmt);
                etcmt.setTypeface(AppConst.font_regular(context));
                TextView btnsubmit=(TextView) dialog.findViewById(R.id.btnsubmit);
                btnsubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A comment made only of spaces counts as empty; the dialog stays open
                        // with an error on the field.
                        if(etcmt.getText().toString().trim().length()==0){
                            etcmt.setError("Comment Required");
                        }else{
                            // The chosen radio button's tag is sent as the minus-inventory flag;
                            // if neither is checked the empty string is sent.
                            String minusInventory="";
                            if(rbyes.isChecked()) minusInventory=rbyes.getTag().toString();
                            else if(rbno.isChecked()) minusInventory=rbno.getTag().toString();
                            // The dialog is dismissed before the request starts, so a failed
                            // request leaves the user on the main screen rather than in the
                            // dialog.
                            dialog.dismiss();
                            sendData(etcmt.getText().toString(),minusInventory);
                        }
                    }
                });
                ivclose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        }
    }

    /**
     * Turns the chosen items into the transfer request body and hands it to transferStock. An item
     * with a blank or missing transfer value is left out of the request, so the sent list can be
     * shorter than the chosen one or even empty. A missing or blank unit id is sent as "0"; for
     * example, an item with unit id " " and transfer "4" becomes unit "0", stock "4".
     */
    private void sendData(String cmt,String minusInv){

        List<ItemPojo> tlist=tStockListAdapter.getItems();
        if(tlist!=null && tlist.size()>0){
            SendTransferStockPojo sendTransferStockPojo=new SendTransferStockPojo();
            ArrayList<Transfer_stock> transfer_stockArrayList=new ArrayList<>();
            for (ItemPojo ip:tlist){
                Transfer_stock transfer_stock=new Transfer_stock();
                transfer_stock.setStock_item_id(ip.getItem_id());
                if(ip.getUnit_id()==null||ip.getUnit_id().trim().length()==0) transfer_stock.setUnit_id("0");
                else transfer_stock.setUnit_id(ip.getUnit_id());
                if(ip.getTransfer_stock()!=null && ip.getTransfer_stock().trim().length()>0){
                    transfer_stock.setStock(""+ip.getTransfer_stock());
                    transfer_stockArrayList.add(transfer_stock);
                }
            }
            sendTransferStockPojo.setTransfer_stock(transfer_stockArrayList);
            // The source outlet comes from M.getRestID(context), the same value passed to both
            // fetches, and the destination from the spinner choice.
            sendTransferStockPojo.setTransfer_from_outlet(M.getRestID(context));
            sendTransferStockPojo.setTransfer_to_outlet(restid);
            sendTransferStockPojo.setComment(cmt);
            sendTransferStockPojo.setMinus_raw_material_inventory(minusInv);
            transferStock(sendTransferStockPojo);
        }else{
            Toast.makeText(context, R.string.txt_fill_data,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the outlets the user can transfer to and fills the spinner with their names. An
     * empty list closes the screen, since there is nowhere to send stock; a null body or an error
     * response only logs and leaves the spinner empty.
     */
    private void getOutlets(){
        if(connectionDetector.isConnectingToInternet()){
            M.showLoadingDialog(context);
            APIServiceHeader.createService(context, CuisineDishAPI.class).
                    getOutletsItem(M.getRestID(context),M.getRestUniqueID(context)).
                    enqueue(new Callback<List<RestaurantPojo>>() {
                        @Override
                        public void onResponse(Call<List<RestaurantPojo>> call, Response<List<RestaurantPojo>> response) {
                            M.hideLoadingDialog();
                            if(response.isSuccessful()){
                                List<RestaurantPojo> restPojoList=response.body();
                                if(restPojoList!=null){
                                    if(restPojoList.size()>0){
                                        // Kept so a spinner position can later be turned into an
                                        // outlet id.
                                        restList=restPojoList;
                                        List<String> outletlist=new ArrayList<>();
                                        for (RestaurantPojo rp:restPojoList){
                                            outletlist.add(rp.getName());
                                        }
                                        // The closed spinner and its dropdown use different row
                                        // layouts.
                                        ArrayAdapter<String> dataAdapter=new ArrayAdapter<>(context,R.layout.spn_rtl_row,R.id.txt,outletlist);
                                        dataAdapter.setDropDownViewResource(R.layout.spn_row);
                                        spnoutlet.setAdapter(dataAdapter);
                                    }else{
                                        Toast.makeText(context,"Other Outlet not found",Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                }

                            } else {
                                int sc = response.code();
                                ResponseBody responseBody = response.errorBody();
                                Log.d(TAG, "error:" + sc + " " + responseBody);
                            }
                        }
                        @Override
                        public void onFailure(Call<List<RestaurantPojo>> call, Throwable t) {
                            Log.d(TAG, "fail:" + t.getMessage());
                            M.hideLoadingDialog();
                        }
                    });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }

    /**
     * Loads the stock items for the chosen outlet into rv, using the current outlet and restid. An
     * empty or null result still installs an empty adapter, so items from the previous outlet do
     * not stay on screen. An error response keeps whatever adapter was there before.
     */
    private void getItems(){
        if(connectionDetector.isConnectingToInternet()){
            M.showLoadingDialog(context);
            APIServiceHeader.createService(context, CuisineDishAPI.class).
                    getStockItem(M.getRestID(context),restid).
                    enqueue(new Callback<List<ItemPojo>>() {
                        @Override
                        public void onResponse(Call<List<ItemPojo>> call, Response<List<ItemPojo>> response) {
                            if(response.isSuccessful()){
                                List<ItemPojo> itemPojoList=response.body();
                                 if(itemPojoList!=null && itemPojoList.size()>0){
                                     // A new adapter is made for each load, so any search text
                                     // applies only after the user types again.
                                     tsItemAdapter=new TSItemAdapter(itemPojoList,context);
                                     rv.setAdapter(tsItemAdapter);
                                 }else{
                                     tsItemAdapter=new TSItemAdapter(new ArrayList<ItemPojo>(),context);
                                     rv.setAdapter(tsItemAdapter);
                                     Toast.makeText(context,"Items not found",Toast.LENGTH_SHORT).show();
                                 }
                            } else {
                                int sc = response.code();
                                ResponseBody responseBody = response.errorBody();
                                Log.d(TAG, "error:" + sc + " " + responseBody);
                            }
                            M.hideLoadingDialog();
                        }
                        @Override
                        public void onFailure(Call<List<ItemPojo>> call, Throwable t) {
                            Log.d(TAG, "fail:" + t.getMessage());
                            M.hideLoadingDialog();
                        }
                    });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }

    /**
     * Posts the transfer and handles the reply. Only a body status of 200 counts as success: the
     * static lists are cleared and the screen is finished and started again so it reloads with
     * nothing queued. Any other status shows the server's message in an alert if it has one, and
     * the queued items are kept so the user can retry.
     */
    public void transferStock(SendTransferStockPojo sendTransferStockPojo) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            APIServiceHeader.createService(context, CuisineDishAPI.class).
                    transfer_item(sendTransferStockPojo).
                    enqueue(new Callback<SendSuccessPojo>() {
                        @Override
                        public void onResponse(Call<SendSuccessPojo> call, Response<SendSuccessPojo> response) {
                            if (response.isSuccessful()) {
                                SendSuccessPojo sendSuccessPojo = response.body();
                                if (sendSuccessPojo != null) {
                                    if (sendSuccessPojo.getStatus() == 200) {
                                        // Cleared before the restart; the new instance's onCreate
                                        // clears them too, and onDestroy of this one does the
                                        // same.
                                        TSItemAdapter.tsidlist.clear();
                                        TSItemAdapter.tslist.clear();
                                        Toast.makeText(context,"Transfer Item Stock Successfully",Toast.LENGTH_SHORT).show();
                                        M.hideLoadingDialog();
                                        Intent intent = new Intent(context, TransferStockActivity.class);
                                        // finish is called before startActivity, so the old
                                        // instance leaves the back stack and Back does not return
                                        // to the used form.
                                        finish();
                                        startActivity(intent);
                                    } else if (sendSuccessPojo.getMessage() != null && sendSuccessPojo.getMessage().trim().length() > 0) {
                                        new AlertDialog.Builder(context)
                                                .setTitle("")
                                                .setMessage(sendSuccessPojo.getMessage())
                                                .setPositiveButton(android.R.string.ok, null)
                                                .create()
                                                .show();
                                    } else {
                                        M.hideLoadingDialog();
                                    }
                                } else {
                                    M.hideLoadingDialog();
                                }
                                // Runs after every branch above, so the loading dialog closes even
                                // after the message alert is shown.
                                M.hideLoadingDialog();
                            } else {
                                M.hideLoadingDialog();
                                int sc = response.code();
                                ResponseBody responseBody = response.errorBody();
                                Log.d(TAG, "error:" + sc + " " + responseBody);
                            }

                        }
                        @Override
                        public void onFailure(Call<SendSuccessPojo> call, Throwable t) {
                            Log.d(TAG, "fail:" + t.getMessage());
                            M.hideLoadingDialog();
                        }
                    });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar back arrow closes this screen; the call still falls through to the
        // superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
    @Override
    protected void onDestroy() {
        // Closes the loading dialog if a request is still running when the screen is destroyed.
        if (M.pDialog != null && M.pDialog.isShowing())
            M.hideLoadingDialog();
        // Unregistering stops events reaching a destroyed activity, and clearing the static lists
        // keeps queued quantities from carrying over to the next visit.
        EventBus.getDefault().unregister(this);
        TSItemAdapter.tsidlist.clear();
        TSItemAdapter.tslist.clear();
        super.onDestroy();
    }
}
