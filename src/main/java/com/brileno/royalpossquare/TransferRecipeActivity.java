/*
 * Moves recipe stock from the current outlet to another outlet the user picks. getOutlets fills
 * the outlet spinner, and choosing an outlet stores its id in restid and calls getItems, which
 * shows that outlet's stock items through TSItemAdapter. The chosen quantities are kept in
 * TSItemAdapter's static tslist and tsidlist, which outlive this screen. Posting the string
 * "updateTStock" on the default EventBus makes onEventMainThread refresh the lower list and the
 * total. The done button opens a comment dialog, sendData builds a SendTransferStockPojo from the
 * lower list's items, and transferStock posts it to the server. The static lists are cleared on
 * create, on a confirmed outlet change, after a successful transfer and on destroy.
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
import retrofit2.Response;

public class TransferRecipeActivity extends AppCompatActivity implements View.OnClickListener {
    String TAG = "TransferRecipeActivity";
    Button btndone;
    LinearLayout lltotqty;
    TextView tvtotqty;
    Spinner spnoutlet;
    ImageView ivspn;
    private SearchView searchView;
    TSItemAdapter tsItemAdapter;
    TStockListAdapter tStockListAdapter;
    Context context;
    ConnectionDetector connectionDetector;
    RecyclerView rv, rvstock;
    /**
     * Id of the destination outlet. It is null until a spinner selection arrives, and the cancel
     * branch of the change dialog sets it back to null for a moment.
     */
    String restid = null;
    /**
     * Spinner position of the outlet whose items are loaded, or -1 before any. The cancel branch
     * uses it to restore the spinner, and it stops the same outlet from being reloaded.
     */
    int selrest = -1;
    /**
     * Filled only by getOutlets. Its order matches the spinner rows, because the name list is
     * built from it in the same order, so a spinner position indexes it directly.
     */
    List<RestaurantPojo> restList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_recipe);
        // lock the orientation to portrait or landscape depending on the device configuration
        if (getResources().getBoolean(R.bool.portrait_only)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // Registration is guarded because the greenrobot EventBus throws if the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(TransferRecipeActivity.this))
            EventBus.getDefault().register(TransferRecipeActivity.this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        TextView tvheading = (TextView) findViewById(R.id.tvheading);
        tvheading.setText(getString(R.string.transfer_recipe_stock));
        tvheading.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        context = TransferRecipeActivity.this;
        connectionDetector = new ConnectionDetector(context);
        // These lists are static, so without clearing they would carry quantities left from an
        // earlier visit to this screen.
        TSItemAdapter.tsidlist.clear();
        TSItemAdapter.tslist.clear();
        initview();
    }

    /**
     * Receives every String posted on the default bus, delivered on the main thread; only
     * "updateTStock" is handled. The total is the sum of each tslist entry's transfer_stock parsed
     * as a double. For example, "2" and "1.5" give 3.5, and the row stays hidden when the sum is 0
     * or the list is empty.
     */
    public void onEventMainThread(String dummy) {
        if (dummy.equals("updateTStock")) {
            tStockListAdapter.notifyDataSetChanged();
            if (TSItemAdapter.tslist != null && TSItemAdapter.tslist.size() > 0) {
                double totqty = 0;
                for (ItemPojo pojo : TSItemAdapter.tslist) {
                    // Each transfer_stock value must hold a number here, because
                    // Double.parseDouble does not accept blank or non-numeric text.
                    totqty = totqty + Double.parseDouble(pojo.getTransfer_stock());
                }
                // String concatenation of a double always shows a decimal part, so a whole total
                // such as 4 appears as "4.0".
                tvtotqty.setText("" + totqty);
                if (totqty > 0) lltotqty.setVisibility(View.VISIBLE);
                else lltotqty.setVisibility(View.GONE);
            } else lltotqty.setVisibility(View.GONE);
        }
    }

    private void initview() {
        searchView = (SearchView) findViewById(R.id.sv);
        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);

        rvstock = (RecyclerView) findViewById(R.id.rvstock);
        rvstock.setLayoutManager(new LinearLayoutManager(context));
        rvstock.setHasFixedSize(true);

        btndone = (Button) findViewById(R.id.btndone);
        btndone.setTypeface(AppConst.font_regular(context));
        tvtotqty = (TextView) findViewById(R.id.tvtotqty);

        btndone.setOnClickListener(TransferRecipeActivity.this);
        lltotqty = (LinearLayout) findViewById(R.id.lltotqty);
        spnoutlet = (Spinner) findViewById(R.id.spnoutlet);
        ivspn = (ImageView) findViewById(R.id.ivspn);
        ivspn.setOnClickListener(TransferRecipeActivity.this);
        lltotqty.setVisibility(View.GONE);
        tStockListAdapter = new TStockListAdapter(context);
        rvstock.setAdapter(tStockListAdapter);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String str) {
                // tsItemAdapter is null until getItems returns, so the filter runs only once items
                // are shown.
                if (tsItemAdapter != null && tsItemAdapter.getItemCount() > 0) tsItemAdapter.getFilter().filter(str);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String str) {
                if (tsItemAdapter != null && tsItemAdapter.getItemCount() > 0) tsItemAdapter.getFilter().filter(str);
                return false;
            }
        });

        // The spinner adapter is set later, in the asynchronous response. The spinner's first
        // selection event comes after that, normally for position 0. With restid null, the else
        // branch stores that outlet's id, and because selrest (-1) differs from 0 it loads the
        // items.
        getOutlets();
        spnoutlet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int pos, long l) {
                // Changing the outlet while transfer rows are pending asks first, because the
                // pending rows belong to the previous outlet.
                if (restid != null && tStockListAdapter.getItemCount() > 0) {
                    AlertDialog alertDialog = new AlertDialog.Builder(context)
                            .setTitle("Item remove alert")
                            .setMessage("Are you sure you want to remove items?")
                            .setCancelable(false)
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // restid is set to null before the spinner is reset. If the
                                    // reset fires onItemSelected for selrest, the else branch
                                    // restores restid, and since selrest equals pos, no reload
                                    // happens.
                                    restid = null;
                                    spnoutlet.setSelection(selrest);
                                }
                            })
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // The static lists are cleared and "updateTStock" is posted,
                                    // so the lower list and the total empty out before the new
                                    // outlet's items load.
                                    selrest = pos;
                                    TSItemAdapter.tsidlist.clear();
                                    TSItemAdapter.tslist.clear();
                                    EventBus.getDefault().post("updateTStock");
                                    restid = restList.get(pos).getId();
                                    getItems();
                                }
                            })
                            .create();
                    alertDialog.show();
                } else {
                    restid = restList.get(pos).getId();
                    // A repeated selection of the outlet already loaded, such as the restore after
                    // a cancel, skips the network call.
                    if (selrest != pos) {
                        selrest = pos;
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
    public void onClick(View view) {
        // The arrow image opens the spinner's drop-down as if the spinner itself were tapped.
        if (view == ivspn) spnoutlet.performClick();
        else if (view == btndone) {
            // Nothing to transfer: the user is asked to fill data instead of seeing the dialog.
            if (tStockListAdapter.getItemCount() == 0)
                Toast.makeText(context, R.string.txt_fill_data, Toast.LENGTH_SHORT).show();
            else {
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_transfer_stock);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageView ivclose = (ImageView) dialog.findViewById(R.id.ivclose);
                TextView tvtitle = (TextView) dialog.findViewById(R.id.tvtitle);
                tvtitle.setText("Transfer Item Stock");
                final RadioButton rbyes = (RadioButton) dialog.findViewById(R.id.rbyes);
                final RadioButton rbno = (RadioButton) dialog.findViewById(R.id.rbno);
                final EditText etcmt = (EditText) dialog.findViewById(R.id.etcmt);
                etcmt.setTypeface(AppConst.font_regular(context));
                TextView btnsub = (TextView) dialog.findViewById(R.id.btnsubmit);
                btnsub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A comment is mandatory; the dialog stays open with an error on the field
                        // until one is typed.
                        if (etcmt.getText().toString().trim().length() == 0) etcmt.setError("Comment Required");
                        else {
                            // The checked radio button's tag becomes the raw-material flag. If
                            // neither button is checked, the flag is sent as an empty string.
                            String sel = "";
                            if (rbyes.isChecked()) sel = rbyes.getTag().toString();
                            else if (rbno.isChecked()) sel = rbno.getTag().toString();
                            // The dialog is dismissed before the request, so a repeated tap cannot
                            // submit the same form twice.
                            dialog.dismiss();
                            sendData(etcmt.getText().toString(), sel);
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
     * Builds one Transfer_stock per item from the lower list and sends it to transferStock. The
     * source is the logged-in outlet from M.getRestID, and the target is restid. If every row has
     * a blank quantity, the request still goes out with an empty stock list.
     */
    private void sendData(String cmt, String p_status) {
        List<ItemPojo> pojoList = tStockListAdapter.getItems();
        if (pojoList != null && pojoList.size() > 0) {
            SendTransferStockPojo tfpojo = new SendTransferStockPojo();
            ArrayList<Transfer_stock> stocklist = new ArrayList<>();
            for (ItemPojo pojo : pojoList) {
                Transfer_stock transfer_stock = new Transfer_stock();
                transfer_stock.setStock_item_id(pojo.getItem_id());
                // A missing or blank unit id is sent as "0".
                if (pojo.getUnit_id() == null || pojo.getUnit_id().trim().length() == 0)
                    transfer_stock.setUnit_id("0");
                else
                    transfer_stock.setUnit_id(pojo.getUnit_id());
                // Rows without a quantity are left out of the request entirely.
                if (pojo.getTransfer_stock() != null && pojo.getTransfer_stock().trim().length() > 0) {
                    transfer_stock.setStock(pojo.getTransfer_stock() + "");
                    stocklist.add(transfer_stock);
                }
            }
            tfpojo.setTransfer_stock(stocklist);
            tfpojo.setTransfer_from_outlet(M.getRestID(context));
            tfpojo.setTransfer_to_outlet(restid);
            tfpojo.setComment(cmt);
            tfpojo.setMinus_raw_material_inventory(p_status);
            transferStock(tfpojo);
        } else Toast.makeText(context, R.string.txt_fill_data, Toast.LENGTH_SHORT).show();
    }

    /**
     * Loads the outlets offered as destinations for the current outlet, and the response fills the
     * spinner. Without a connection, only a toast is shown and the spinner stays empty.
     */
    private void getOutlets() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            Call<List<RestaurantPojo>> call = APIServiceHeader.createService(context, CuisineDishAPI.class).getOutletsRecipe(M.getRestID(context), M.getRestUniqueID(context));
            call.enqueue(new retrofit2.Callback<List<RestaurantPojo>>() {
                @Override
                public void onResponse(Call<List<RestaurantPojo>> call, Response<List<RestaurantPojo>> readResponse) {
                    M.hideLoadingDialog();
                    if (readResponse.isSuccessful()) {
                        List<RestaurantPojo> setGetCategory = readResponse.body();
                        if (setGetCategory != null) {
                            // An empty list leaves no outlet to transfer to, so the screen closes.
                            // A null body does nothing and leaves the spinner empty.
                            if (setGetCategory.size() > 0) {
                                restList = setGetCategory;
                                List<String> list = new ArrayList<>();
                                for (RestaurantPojo restaurantPojo : restList) {
                                    list.add(restaurantPojo.getName());
                                }
                                // Rows use spn_rtl_row with text in R.id.txt, and the drop-down
                                // uses spn_row.
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spn_rtl_row, R.id.txt, list);
                                adapter.setDropDownViewResource(R.layout.spn_row);
                                spnoutlet.setAdapter(adapter);
                            } else {
                                Toast.makeText(TransferRecipeActivity.this.context, "Other Outlet not found", Toast.LENGTH_SHORT).show();
                                TransferRecipeActivity.this.finish();
                            }
                        }
                    } else {
                        // HTTP errors are only logged; the user sees no message.
                        int statusCode = readResponse.code();
                        ResponseBody errorBody = readResponse.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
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
     * Fetches the stock items for the source outlet and restid. An empty or null result still
     * installs an empty adapter, so items from the previously chosen outlet do not stay on screen.
     */
    private void getItems() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            Call<List<ItemPojo>> call = APIServiceHeader.createService(context, CuisineDishAPI.class).getStockRecipe(M.getRestID(context), restid);
            call.enqueue(new retrofit2.Callback<List<ItemPojo>>() {
                @Override
                public void onResponse(Call<List<ItemPojo>> call, Response<List<ItemPojo>> readResponse) {
                    if (readResponse.isSuccessful()) {
                        List<ItemPojo> setGetCategory = readResponse.body();
                        if (setGetCategory != null && setGetCategory.size() > 0) {
                            tsItemAdapter = new TSItemAdapter(setGetCategory, TransferRecipeActivity.this.context);
                            rv.setAdapter(tsItemAdapter);
                        } else {
                            tsItemAdapter = new TSItemAdapter(new ArrayList<ItemPojo>(), TransferRecipeActivity.this.context);
                            rv.setAdapter(tsItemAdapter);
                            Toast.makeText(TransferRecipeActivity.this.context, "Items not found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        int statusCode = readResponse.code();
                        ResponseBody errorBody = readResponse.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                    // The loading dialog is hidden only after the adapter is in place, and this
                    // runs for error responses too.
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

    // call web service for Recipe transfer stock purpose
    public void transferStock(SendTransferStockPojo pojo) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            Call<SendSuccessPojo> call = APIServiceHeader.createService(context, CuisineDishAPI.class).transfer_recipe(pojo);
            call.enqueue(new retrofit2.Callback<SendSuccessPojo>() {
                @Override
                public void onResponse(Call<SendSuccessPojo> call, Response<SendSuccessPojo> readResponse) {
                    if (readResponse.isSuccessful()) {
                        SendSuccessPojo setGetCategory = readResponse.body();
                        if (setGetCategory != null) {
                            // Only status 200 in the body counts as success. Any other status
                            // shows the server's message if it has one.
                            if (setGetCategory.getStatus() == 200) {
                                TSItemAdapter.tsidlist.clear();
                                TSItemAdapter.tslist.clear();
                                // On success the static lists are cleared first. The screen then
                                // finishes itself and starts a new instance of the same activity,
                                // so the spinner, the adapters and restid all begin again from
                                // getOutlets.
                                Toast.makeText(context, "Transfer Recipe Stock Successfully", Toast.LENGTH_SHORT).show();
                                M.hideLoadingDialog();
                                Intent intent = new Intent(context, TransferRecipeActivity.class);
                                // restart this screen with a fresh state
                                finish();
                                startActivity(intent);
                            } else if (setGetCategory.getMessage() != null && setGetCategory.getMessage().trim().length() > 0) {
                                AlertDialog alertDialog = new AlertDialog.Builder(context)
                                        .setTitle("")
                                        .setMessage(setGetCategory.getMessage())
                                        .setPositiveButton(android.R.string.ok, null)
                                        .create();
                                alertDialog.show();
                            } else {
                                M.hideLoadingDialog();
                            }
                        } else M.hideLoadingDialog();
                        // Runs for every successful HTTP response, so the loading dialog is also
                        // dismissed when the server message alert is shown.
                        M.hideLoadingDialog();
                    } else {
                        M.hideLoadingDialog();
                        int statusCode = readResponse.code();
                        ResponseBody errorBody = readResponse.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply closes the screen.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // M.pDialog is shared state, so a dialog left open by a request still in flight is closed
        // here rather than outliving the activity.
        if (M.pDialog != null && M.pDialog.isShowing()) M.hideLoadingDialog();
        EventBus.getDefault().unregister(TransferRecipeActivity.this);
        // The static lists are cleared so the next visit starts with no pending quantities.
        TSItemAdapter.tsidlist.clear();
        TSItemAdapter.tslist.clear();
        super.onDestroy();
    }
}
