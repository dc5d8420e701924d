/*
 * Lets the user choose inventory items and submit entered quantities as a stock reconciliation,
 * reusing the add-stock layout with its supplier row hidden. getItems loads the inventory catalog
 * into rv through CatInventoryAdapter, while rvstock shows the chosen items through
 * StockListAdapter. The choices live in the static StockItemAdapter.stlist and stidlist. This
 * activity empties those lists on start, after a successful submit and on destroy. EventBus
 * "updateStock" strings refresh the chosen list and the running total, and Done goes through
 * setSendData to reconcileStock, which posts to reconcile_item and, on status 200, restarts the
 * activity.
 */
package com.brileno.royalpossquare;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.adapter.CatInventoryAdapter;
import com.brileno.royalpossquare.adapter.StockItemAdapter;
import com.brileno.royalpossquare.adapter.StockListAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.CatInventoryPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.ReconcileStockPojo;
import com.brileno.royalpossquare.model.Reconcile_stock;
import com.brileno.royalpossquare.model.SendSuccessPojo;
import com.brileno.royalpossquare.model.StockItemPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReconcileStockActivity extends AppCompatActivity implements View.OnClickListener {
    Context context;
    ConnectionDetector connectionDetector;
    RecyclerView rv, rvstock;
    /**
     * llsupplier is hidden for reconciliation. lltotqty shows the summed quantity only when that
     * sum is above zero.
     */
    LinearLayout llsupplier, lltotqty;
    StockListAdapter stockListAdapter;
    /**
     * Holds the CatInventoryAdapter catalog shown in rv; it is null until getItems receives a
     * non-null body.
     */
    CatInventoryAdapter stockItemAdapter;
    Button btndone;
    String TAG = "ReconcileStockActivity";
    TextView tvtotqty;
    private SearchView searchView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout is shared with the add-stock screen, so views not used here, such as
        // llsupplier, are hidden below.
        setContentView(R.layout.activity_add_stock);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // The guard is needed because registering the same subscriber twice with EventBus throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        llsupplier = findViewById(R.id.llsupplier);
        llsupplier.setVisibility(View.GONE);
        TextView tvheading
                = findViewById(R.id.tvheading);
        tvheading.setText(getString(R.string.activity_title_reconcile_stock));
        tvheading.setGravity (Gravity.CENTER_VERTICAL | Gravity.LEFT);
        context = ReconcileStockActivity.this;
        connectionDetector = new ConnectionDetector(context);
        // A shared static mode flag, set before initview builds the adapters.
        AppConst.type="reconcile";
        initview();

    }

    /**
     * EventBus calls this on the main thread for each posted String. For "updateStock" it redraws
     * the chosen list and recomputes the total from StockItemAdapter.stlist. Example: quantities
     * "2.5", "" and "1" sum to 3.5, so tvtotqty reads "3.5" and lltotqty is shown; a total of 0
     * hides it.
     */
    public void onEventMainThread(String str) {
        if (str.equals("updateStock")) {
            stockListAdapter.notifyDataSetChanged();
            List<StockItemPojo> stockItemPojos = StockItemAdapter.stlist;
            if (stockItemPojos != null && stockItemPojos.size() > 0) {
                double res = 0.0;
                for (StockItemPojo stockItemPojo : stockItemPojos) {
                    // Null or blank quantities are skipped, as on submit. Double.parseDouble throws
                    // NumberFormatException on non-numeric text.
                    if (stockItemPojo.getAdd_stock() == null || stockItemPojo.getAdd_stock().trim().length() == 0) {
                        continue;
                    }
                    double add_stock = Double.parseDouble(stockItemPojo.getAdd_stock());
                    double sres = res + add_stock;
                    res = sres;
                }
                // The text is set before the visibility check, so a zero total still writes "0.0"
                // into the view that is about to be hidden.
                tvtotqty.setText("" + res);
                if (res > 0){
                    lltotqty.setVisibility(View.VISIBLE);
                }
                else{
                    lltotqty.setVisibility(View.GONE);
                }
             } else {
                // With no items the text keeps its previous value; only the panel is hidden.
                lltotqty.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Empties the static selections first so none carry over. It then binds the views, wires
     * search and Done, and starts the catalog load last.
     */
    private void initview() {
        if (StockItemAdapter.stidlist != null) {
            StockItemAdapter.stidlist.clear();
        }
        if (StockItemAdapter.stlist != null) {
            StockItemAdapter.stlist.clear();
        }
        searchView = findViewById(R.id.sv);

        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);

        rvstock = findViewById(R.id.rvstock);
        rvstock.setLayoutManager(new LinearLayoutManager(context));
        rvstock.setHasFixedSize(true);

        btndone = findViewById(R.id.btndone);
        btndone.setTypeface(AppConst.font_regular(context));
        tvtotqty = findViewById(R.id.tvtotqty);
        btndone.setOnClickListener(this);
        lltotqty = findViewById(R.id.lltotqty);
        stockListAdapter = new StockListAdapter(context);
        rvstock.setAdapter(stockListAdapter);
        // Filtering runs only once the catalog has loaded and holds at least one item; returning
        // false keeps the SearchView's default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if (stockItemAdapter!=null && stockItemAdapter.getItemCount()>0)
                    stockItemAdapter.getFilter().filter(s);
                return false;
            }
            @Override
            public boolean onQueryTextChange(String s) {
                if (stockItemAdapter!=null && stockItemAdapter.getItemCount()>0)
                    stockItemAdapter.getFilter().filter(s);
                return false;
            }
        });
        getItems();


    }

    /**
     * Fetches the inventory items for the restaurant id and unique id, and the loading dialog
     * closes on every callback path. When offline, only a toast shows, which leaves the catalog
     * empty and search inert.
     */
    private void getItems() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            CuisineDishAPI cuisineDishAPI = APIServiceHeader.createService(context, CuisineDishAPI.class);
            Call<List<CatInventoryPojo>> catInventory = cuisineDishAPI.getCatInventoryItem(M.getRestID(context),M.getRestUniqueID(context));
            catInventory.enqueue(new Callback<List<CatInventoryPojo>>() {

                @Override
                public void onResponse(Call<List<CatInventoryPojo>> call, Response<List<CatInventoryPojo>> response) {
                    if (response.isSuccessful()) {
                        List<CatInventoryPojo> catInventoryPojo = response.body();

                        if (catInventoryPojo != null) {
                            stockItemAdapter = new CatInventoryAdapter(catInventoryPojo, context);
                            rv.setAdapter(stockItemAdapter);

                        }
                    } else {

                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                    M.hideLoadingDialog();
                }

                @Override
                public void onFailure(Call<List<CatInventoryPojo>> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }

    @Override
    public void onClick(View view) {
        if (view == btndone) {
            if (stockListAdapter.getItemCount() == 0) {
                Toast.makeText(context, R.string.txt_fill_data, Toast.LENGTH_SHORT).show();
            } else {
                setSendData();
            }
        }
    }

    /**
     * Builds one ReconcileStockPojo from the chosen items and hands it to reconcileStock. Done is
     * disabled here before the request; reconcileStock's callbacks or its offline branch re-enable
     * it. The null-or-empty check repeats onClick's count check, this time against the list
     * returned by getItems.
     */
    private void setSendData() {
        List<StockItemPojo> stockItemPojos = stockListAdapter.getItems();
        if (stockItemPojos != null && stockItemPojos.size() > 0) {
            btndone.setClickable(false);
            ReconcileStockPojo reconcileStockPojo = new ReconcileStockPojo();
            ArrayList<Reconcile_stock> stocks = new ArrayList<>();
            // Each item with a non-blank add_stock is sent and blank ones are dropped, so an
            // all-blank list sends an empty batch. Unlike on the recipe screen, the comment is
            // copied as is, null included. Example: {stock_item_id "7", unit_id null, add_stock
            // "4"} becomes stock_item_id "7", unit_id "0", stock "4".
            for (StockItemPojo stockItemPojo : stockItemPojos) {
                Reconcile_stock reconcile_stock = new Reconcile_stock();
                reconcile_stock.setStock_item_id(stockItemPojo.getStock_item_id());
                reconcile_stock.setComment(stockItemPojo.getComment());

                if (stockItemPojo.getUnit_id() != null && stockItemPojo.getUnit_id().trim().length() > 0) {
                    reconcile_stock.setUnit_id(stockItemPojo.getUnit_id());
                } else {
                    reconcile_stock.setUnit_id("0");
                }
                if (stockItemPojo.getAdd_stock() != null && stockItemPojo.getAdd_stock().trim().length() > 0) {
                    reconcile_stock.setStock(stockItemPojo.getAdd_stock() + "");
                    stocks.add(reconcile_stock);
                } else {
                    reconcile_stock.setStock("0");
                }

            }
            reconcileStockPojo.setReconcile_stock(stocks);
            reconcileStockPojo.setRestaurant_id(M.getRestID(context));
            reconcileStockPojo.setRest_unique_id(M.getRestUniqueID(context));
            reconcileStock(reconcileStockPojo);
        } else {
            Toast.makeText(context, R.string.txt_fill_data, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Posts the batch to reconcile_item asynchronously, and Done is re-enabled on every path. Only
     * an HTTP success with a body status of 200 clears the static selections, shows the success
     * toast and restarts the screen. A non-200 status or an empty body just closes the dialog
     * silently.
     */
    public void reconcileStock(ReconcileStockPojo reconcileStockPojo) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            CuisineDishAPI cuisineDishAPI = APIServiceHeader.createService(context, CuisineDishAPI.class);
            Call<SendSuccessPojo> sucessCall = cuisineDishAPI.reconcile_item(reconcileStockPojo);
            sucessCall.enqueue(new Callback<SendSuccessPojo>() {

                @Override
                public void onResponse(Call<SendSuccessPojo> call, Response<SendSuccessPojo> response) {
                    if (response.isSuccessful()) {
                        btndone.setClickable(true);
                        SendSuccessPojo sendSuccessPojo = response.body();
                        if (sendSuccessPojo != null) {
                            if (sendSuccessPojo.getStatus() == 200) {
                                StockItemAdapter.stidlist.clear();
                                StockItemAdapter.stlist.clear();

                                Toast.makeText(context, getString(R.string.reconcile_success), Toast.LENGTH_SHORT).show();
                                M.hideLoadingDialog();
                                // Calling finish and then startActivity swaps in a fresh instance,
                                // which reloads the catalog with empty selections.
                                Intent intent = new Intent(context, ReconcileStockActivity.class);
                                finish();
                                startActivity(intent);
                            } else {
                                M.hideLoadingDialog();
                                return;
                            }
                        } else {
                            M.hideLoadingDialog();
                            return;
                        }
                    } else {
                        btndone.setClickable(true);
                        M.hideLoadingDialog();
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<SendSuccessPojo> call, Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                    btndone.setClickable(true);
                }

            });
        } else {
            btndone.setClickable(true);

            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (M.pDialog != null && M.pDialog.isShowing()) {

            M.hideLoadingDialog();

        }
        if(StockItemAdapter.stidlist!=null){
            StockItemAdapter.stidlist.clear();

        }
        if(StockItemAdapter.stlist!=null){
            StockItemAdapter.stlist.clear();

        }

    }
}
