/*
 * Records recipe stock consumption. One list shows every recipe item from the server and can be
 * filtered through the search field. A second list, backed by RecipeListAdapter, holds the chosen
 * items and is redrawn on an "updateRecipe" event. Tapping done turns each chosen item that has a
 * quantity into a record and posts them all in one request. On success the activity restarts
 * itself, so the shared AppConst lists and the item list start over. Event bus registration
 * happens in onCreate and is undone in onDestroy.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.adapter.RecipeItemAdapter;
import com.brileno.royalpossquare.adapter.RecipeListAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.ConsumptionRecipePojo;
import com.brileno.royalpossquare.model.Consumption_recipe_data;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.ReceipeStockPojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecipeConsumptionActivity extends AppCompatActivity implements View.OnClickListener {
    String TAG = "RecipeConsumptionActivity";
    /**
     * rv shows all recipe items from the server; rvrecipe shows the chosen items that onClick
     * submits.
     */
    RecyclerView rv,rvrecipe;
    ConnectionDetector connectionDetector;
    Button btndone;
    RecipeListAdapter recipeListAdapter;
    /**
     * Stays null until getItems receives a body, which is why the search listener checks it before
     * filtering.
     */
    RecipeItemAdapter recipeItemAdapter;
    Context context;
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_consumption);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        context = RecipeConsumptionActivity.this;
        connectionDetector = new ConnectionDetector(context);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Shared static state in AppConst is set before the adapters are built: type becomes
        // "minus", and slist and sidlist are emptied, so entries from an earlier instance,
        // including the one finished by addStock, do not carry over.
        AppConst.type = "minus";

        if(AppConst.slist!=null){
            AppConst.slist.clear();
        }
        if(AppConst.sidlist!=null){
            AppConst.sidlist.clear();
        }
        TextView tvheading = findViewById(R.id.tvheading);
        tvheading.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tvheading.setText(getString(R.string.Recipe_Stock_Consumption));
        initview();
    }

    /**
     * greenrobot EventBus delivers posted Strings to a method with this name on the main thread,
     * so the adapter can be redrawn here directly; other strings are ignored.
     */
    public void onEventMainThread(String heading) {
        if (heading.equals("updateRecipe")) {
            recipeListAdapter.notifyDataSetChanged();
        }
    }

    private void initview() {
        searchView = findViewById(R.id.sv);
        btndone = findViewById(R.id.btndone);
        btndone.setTypeface(AppConst.font_regular(context));
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);
        rvrecipe = findViewById(R.id.rvrecipe);
        rvrecipe.setLayoutManager(new LinearLayoutManager(context));
        rvrecipe.setHasFixedSize(true);
        // The chosen list gets its adapter before the item load starts, so it is ready for onClick
        // and the event handler.
        recipeListAdapter = new RecipeListAdapter(context);
        rvrecipe.setAdapter(recipeListAdapter);
        getItems();
        // Both a submit and each text change filter the full item list; returning false leaves the
        // SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (recipeItemAdapter != null)
                    recipeItemAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (recipeItemAdapter != null)
                    recipeItemAdapter.getFilter().filter(newText);
                return false;
            }
        });
        btndone.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == btndone) {
            if (recipeListAdapter.getItemCount() == 0) {
                Toast.makeText(context, R.string.txt_fill_data, Toast.LENGTH_SHORT).show();
            } else {
                // The button stays unclickable until a callback or the offline path in addStock
                // turns it back on, so a second tap cannot send the same data again.
                btndone.setClickable(false);
                ArrayList<Consumption_recipe_data> dataList = new ArrayList<>();
                dataList.clear();

                // Only items with a non-blank quantity become records. For rows with quantities
                // "2", "" and null, one record with minus_stock "2" is sent. The quantity is sent
                // as typed, without trimming, and a missing comment becomes "".
                for (ReceipeStockPojo pojo : recipeListAdapter.getItems()) {
                    if (pojo.getAdd_stock() != null && pojo.getAdd_stock().trim().length() > 0) {
                        Consumption_recipe_data addstock_data = new Consumption_recipe_data();
                        addstock_data.setUnit_id(pojo.getUnit_id());
                        // The item's stock date fills the damage date field after passing through
                        // AppConst.arabicToEng.
                        addstock_data.setDamage_date(AppConst.arabicToEng(pojo.getStock_date()));
                        addstock_data.setRecipe_item_id(pojo.getRecipe_item_id());
                        if (pojo.getComment() != null)
                            addstock_data.setComment(pojo.getComment());
                        else
                            addstock_data.setComment("");
                        if (pojo.getAdd_stock() != null && pojo.getAdd_stock().trim().length() > 0) {
                            addstock_data.setMinus_stock(pojo.getAdd_stock());
                            dataList.add(addstock_data);
                        } else {
                            addstock_data.setMinus_stock("0");
                        }
                    }
                }

                // Wraps the records, the stored restaurant id and the unique id into the single
                // request body.
                ConsumptionRecipePojo pojo = new ConsumptionRecipePojo();
                pojo.setRest_unique_id(M.getRestUniqueID(context));
                pojo.setRestaurant_id(M.getRestID(context));
                pojo.setDamage_minus_recipe_stock(dataList);

                addStock(pojo);
            }
        }
    }

    /**
     * Posts the consumption body and turns the done button back on in every response, failure and
     * offline path. A success flag of 1 finishes this instance and starts a new one, whose
     * onCreate clears the shared lists and reloads the items. Any other result leaves the entered
     * data in place for another try.
     */
    public void addStock(ConsumptionRecipePojo data) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);

            CuisineDishAPI Api = APIServiceHeader.createService(context, CuisineDishAPI.class);

            Call<SuccessPojo> call = Api.damage_recipe(data);
            call.enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(@NonNull Call<SuccessPojo> call, @NonNull Response<SuccessPojo> response) {
                    if (response.isSuccessful()) {
                        SuccessPojo pojo = response.body();
                        btndone.setClickable(true);
                        if (pojo != null) {
                            if (pojo.getSuccess() == 1) {
                                M.hideLoadingDialog();
                                Intent in = new Intent(context, RecipeConsumptionActivity.class);
                                finish();
                                startActivity(in);
                            } else {
                                M.hideLoadingDialog();
                            }

                        } else {
                            M.hideLoadingDialog();
                        }
                    } else {
                        M.hideLoadingDialog();

                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        btndone.setClickable(true);
                    }
                }

                @Override
                public void onFailure(Call<SuccessPojo> call, @NonNull Throwable t) {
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


    /**
     * Loads all recipe items for the stored restaurant id and unique id and binds a new
     * RecipeItemAdapter to rv. A null body leaves rv and recipeItemAdapter as they were. The
     * loading dialog is hidden after either HTTP outcome and on failure.
     */
    private void getItems() {
        Log.d(TAG,M.getRestID(context)+" "+M.getRestUniqueID(context));
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);

            CuisineDishAPI Api = APIServiceHeader.createService(context, CuisineDishAPI.class);

            Call<List<ReceipeStockPojo>> call = Api.get_recipe_item(M.getRestID(context),M.getRestUniqueID(context));
            call.enqueue(new Callback<List<ReceipeStockPojo>>() {
                @Override
                public void onResponse(@NonNull Call<List<ReceipeStockPojo>> call, @NonNull Response<List<ReceipeStockPojo>> response) {
                    if (response.isSuccessful()) {

                        List<ReceipeStockPojo> cartLists = response.body();
                        if (cartLists != null) {
                            recipeItemAdapter = new RecipeItemAdapter(cartLists, context);
                            rv.setAdapter(recipeItemAdapter);
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                    M.hideLoadingDialog();
                }

                @Override
                public void onFailure(Call<List<ReceipeStockPojo>> call, @NonNull Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }

    /**
     * The back arrow only finishes this screen, and the event is still passed on to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Unregistering here pairs with the registration in onCreate, so the bus stops delivering
     * onEventMainThread calls to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
