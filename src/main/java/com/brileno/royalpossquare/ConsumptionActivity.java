/*
 * Records stock consumption for the restaurant against items picked from its category inventory.
 * onCreate fixes the orientation, sets up the toolbar, registers for EventBus events and sets the
 * shared AppConst.type to "minus". It then calls initview, which clears the static selection lists
 * in StockItemAdapter, wires the two lists and the search box, and fetches the inventory. The
 * lower list (StockListAdapter) is redrawn whenever an "updateStock" string event arrives.
 * Pressing done sends every row with an entered amount to damage_item, and on success the screen
 * restarts itself empty.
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
import com.brileno.royalpossquare.model.ConsumptionItemPojo;
import com.brileno.royalpossquare.model.Consumption_item_data;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.StockItemPojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsumptionActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Stays null until getItems gets a non-null body, which is why both search callbacks check it
     * before filtering.
     */
    CatInventoryAdapter stockItemAdapter;
    /**
     * rv shows the fetched category inventory; rvstock shows the rows from StockListAdapter whose
     * amounts are submitted on done.
     */
    RecyclerView rv,rvstock;
    StockListAdapter stockListAdapter;
    Context context;
    Button btndone;
    String TAG="ConsumptionActivity";
    ConnectionDetector connectionDetector;
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumption);
        // The resource flag chooses between two fixed orientations, so when it is false the screen
        // is forced to landscape and never rotates freely.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        // EventBus throws if an already registered subscriber registers again, so registration is
        // guarded; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        TextView tvheading = (TextView) findViewById(R.id.tvheading);
        tvheading.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tvheading.setText(getString(R.string.Item_Stock_Consumption));
        context =this;
        connectionDetector=new ConnectionDetector(context);
        // AppConst.type is static, so "minus" stays set for the whole process after this screen is
        // left, until other code assigns it.
        AppConst.type="minus";
        initview();
    }

    /**
     * By EventBus naming, this method receives posted String events on the main thread; only
     * "updateStock" causes a redraw, and any other string is ignored.
     */
    public void onEventMainThread(String response) {
        if (response.equals("updateStock")) {
            stockListAdapter.notifyDataSetChanged();
        }
    }



    private void initview() {
        // StockItemAdapter keeps these lists in static fields, so choices from an earlier visit
        // would otherwise reappear; each may not exist yet, hence the null checks.
        if(StockItemAdapter.stidlist!=null)
        {

            StockItemAdapter.stidlist.clear();
        }
        if(StockItemAdapter.stlist!=null)
        {

            StockItemAdapter.stlist.clear();
        }
        searchView = (SearchView) findViewById(R.id.sv);
        rv=(RecyclerView)findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);

        rvstock=(RecyclerView)findViewById(R.id.rvstock);
        rvstock.setLayoutManager(new LinearLayoutManager(context));
        rvstock.setHasFixedSize(true);

        btndone = (Button)findViewById(R.id.btndone);
        btndone.setTypeface(AppConst.font_regular(context));
        btndone.setOnClickListener(this);

        stockListAdapter=new StockListAdapter(context);
        rvstock.setAdapter(stockListAdapter);


        // Typing filters the inventory list live, and submitting filters it once more with the
        // final text.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Before the inventory has loaded, or when it is empty, queries do nothing;
                // returning false leaves the default handling to the SearchView.
                if(stockItemAdapter!=null && stockItemAdapter.getItemCount()>0)
                stockItemAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if(stockItemAdapter!=null && stockItemAdapter.getItemCount()>0)
                stockItemAdapter.getFilter().filter(newText);
                return false;
            }
        });
        // Called last because its callback sets an adapter on rv, which must already be bound.
        getItems();

    }

    @Override
    public void onClick(View view) {
        if(view==btndone)
        {
            ArrayList<Consumption_item_data> add_stock_list=new ArrayList<>();
            add_stock_list.clear();
            JSONArray jsonArray = new JSONArray();
            // Only rows from the lower list are considered; rows from the inventory list are not
            // read here.
            for(StockItemPojo ss:stockListAdapter.getItems())
            {
                // Rows with a null, empty or whitespace-only amount are skipped; for example "  "
                // trims to length 0 and is dropped, while "2" is kept.
                if(ss.getAdd_stock()!=null && ss.getAdd_stock().trim().length()>0)
                {
                    try {
                        JSONObject jsonObject = new JSONObject();

                        Consumption_item_data add_stock_data=new Consumption_item_data();
                        add_stock_data.setStock_item_id(ss.getStock_item_id());
                        // The row's stock date is passed through AppConst.arabicToEng and stored
                        // as the damage date.
                        add_stock_data.setDamage_date(AppConst.arabicToEng(ss.getStock_date()));
                        add_stock_data.setUnit_id(ss.getUnit_id());

                        jsonObject.put("stock_item_id", add_stock_data.getStock_item_id());
                        jsonObject.put("damage_date", add_stock_data.getDamage_date());
                        jsonObject.put("unit_id", add_stock_data.getUnit_id());

                        // A null comment is sent as an empty string, so the server always receives
                        // the field.
                        if (ss.getComment() != null) {
                            add_stock_data.setComment(ss.getComment());
                            jsonObject.put("comment", add_stock_data.getComment());
                        } else {
                            add_stock_data.setComment("");
                            jsonObject.put("comment", "");
                        }
                        // The entered text is sent unchanged as minus_stock; for example "3"
                        // becomes minus_stock "3", and the row is added to both the request list
                        // and the JSON array.
                        if (ss.getAdd_stock() != null && ss.getAdd_stock().trim().length() > 0) {
                            add_stock_data.setMinus_stock(ss.getAdd_stock());
                            jsonObject.put("minus_stock", add_stock_data.getMinus_stock());
                            add_stock_list.add(add_stock_data);
                            jsonArray.put(jsonObject);
                        } else {
                            add_stock_data.setMinus_stock("0");
                        }
                    }
                    catch (JSONException e) {

                    }

                }
            }
            // The request carries the restaurant id and unique id from M plus the collected rows.
            ConsumptionItemPojo consumptionItemPojo=new ConsumptionItemPojo();
            consumptionItemPojo.setRest_unique_id(M.getRestUniqueID(context));
            consumptionItemPojo.setRestaurant_id(M.getRestID(context));
            consumptionItemPojo.setDamage_minus_stock(add_stock_list);
            JSONObject jsonObjectfinal = null;
            try {
                jsonObjectfinal = new JSONObject();
                jsonObjectfinal.put("rest_unique_id",consumptionItemPojo.getRest_unique_id());
                jsonObjectfinal.put("restaurant_id",consumptionItemPojo.getRestaurant_id());
                jsonObjectfinal.put("damage_minus_stock", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The request is sent even when no row had an amount, in which case damage_minus_stock
            // is an empty list.
            addStock(consumptionItemPojo);

        }
    }
    /**
     * Checks connectivity first, shows the loading dialog, and hides it again on every response
     * and failure path. Only a body with success equal to 1 changes the screen; any other outcome
     * leaves the entered amounts in place and at most writes a log line.
     */
    public void addStock(ConsumptionItemPojo ip)
    {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            APIServiceHeader.createService(context, CuisineDishAPI.class).damage_item(ip).enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                    if (response.isSuccessful()) {
                        SuccessPojo cp = response.body();
                        if (cp != null) {
                            if (cp.getSuccess() == 1) {
                                M.hideLoadingDialog();
                                Intent i=new Intent(context, ConsumptionActivity.class);
                                // The finished instance is replaced by a new one, which runs
                                // onCreate again, clears the static lists and reloads the
                                // inventory.
                                finish();
                                startActivity(i);

                            }
                            else {
                                M.hideLoadingDialog();
                            }
                        } else {
                            M.hideLoadingDialog();
                        }
                    } else {
                        M.hideLoadingDialog();

                        // The HTTP code and error body are only logged; the user sees no message.
                        int code = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + code + " " + errorBody);
                    }

                }

                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        }
        else
        {
            // Without a connection nothing is sent and no dialog is shown.
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();

        }
    }
    /**
     * Loads the category inventory for the current restaurant ids and builds a new
     * CatInventoryAdapter from it each time. The loading dialog is hidden after both the success
     * and the error branch.
     */
    private void getItems() {

        Log.d(TAG,M.getRestID(context)+" "+M.getRestUniqueID(context));
        if(connectionDetector.isConnectingToInternet())
        {

            M.showLoadingDialog(context);
            APIServiceHeader.createService(context, CuisineDishAPI.class).getCatInventoryItem(M.getRestID(context),M.getRestUniqueID(context)).enqueue(new Callback<List<CatInventoryPojo>>() {
                @Override
                public void onResponse(Call<List<CatInventoryPojo>> call, Response<List<CatInventoryPojo>> response) {
                    if (response.isSuccessful()) {
                        List<CatInventoryPojo> cp = response.body();
                        // A null body leaves rv without an adapter, so the search box keeps doing
                        // nothing.
                        if (cp != null) {
                            stockItemAdapter = new CatInventoryAdapter(cp,context);
                            rv.setAdapter(stockItemAdapter);
                        }
                    } else {

                        int code = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + code + " " + errorBody);
                    }
                    // Placed after the if/else so the dialog closes whether or not the response
                    // succeeded.
                    M.hideLoadingDialog();

                }

                @Override
                public void onFailure(Call<List<CatInventoryPojo>> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();

                }
            });
        }
        else
        {
            // Offline, the list stays empty and only a toast is shown.
            M.showToast(context,getString(R.string.no_internet_error));
        }

    }


    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so events are no longer delivered to a destroyed
        // screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
