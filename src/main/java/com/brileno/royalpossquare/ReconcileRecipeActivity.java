/*
 * Lets the user pick recipe items and submit entered quantities as a recipe stock reconciliation.
 * onCreate empties the shared AppConst selection lists and sets AppConst.type to "reconcile", then
 * initview does two things: it shows the chosen entries in rvrecipe through RecipeListAdapter, and
 * it starts getItems, which loads the recipe catalog from the server into rv. EventBus
 * "updateRecipe" strings redraw the chosen list. Pressing Done turns each chosen entry that has a
 * quantity into a Reconcile_stock, and reconcileStock posts the batch; on a 200 status the
 * activity clears the shared lists and restarts itself.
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

import com.brileno.royalpossquare.adapter.RecipeItemAdapter;
import com.brileno.royalpossquare.adapter.RecipeListAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.ReceipeStockPojo;
import com.brileno.royalpossquare.model.ReconcileStockPojo;
import com.brileno.royalpossquare.model.Reconcile_stock;
import com.brileno.royalpossquare.model.SendSuccessPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReconcileRecipeActivity extends AppCompatActivity implements View.OnClickListener {
    Context context;
    ConnectionDetector connectionDetector;
    /**
     * rv holds the recipe catalog once getItems succeeds; rvrecipe holds the entries picked for
     * reconciliation.
     */
    RecyclerView rv, rvrecipe;
    Button btndone;
    RecipeListAdapter recipeListAdapter;
    /**
     * Stays null until getItems receives a non-null body, which is why the search listener checks
     * it before filtering.
     */
    RecipeItemAdapter recipeItemAdapter;
    String TAG = "ReconcileRecipeActivity";
    private SearchView searchView;
    /**
     * EventBus calls this on the main thread for each posted String. Only "updateRecipe" is
     * handled, and it just redraws the chosen list, so the activity registers in onCreate and
     * unregisters in onDestroy.
     */
    public void onEventMainThread(String str) {
        if (str.equals("updateRecipe")) {
            recipeListAdapter.notifyDataSetChanged();
        }
    }
    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_consumption);
        // The portrait_only resource fixes the orientation per device: portrait where it is true,
        // landscape otherwise.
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
        context = ReconcileRecipeActivity.this;
        connectionDetector = new ConnectionDetector(context);
        // The guard is needed because registering the same subscriber twice with EventBus throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A shared static mode flag, set before initview builds the adapters.
        AppConst.type = "reconcile";
        // The static selection lists outlive this activity, so they are emptied here and no
        // entries carry over from an earlier screen. They are null-checked because they may not
        // have been created yet.
        if (AppConst.slist != null) {
            AppConst.slist.clear();
        }
        if (AppConst.sidlist != null) {
            AppConst.sidlist.clear();
        }
        TextView tvheading = findViewById(R.id.tvheading);
        tvheading.setGravity (Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tvheading.setText(getString(R.string.activity_title_recipe_reconcile));
        initview();
    }

    /**
     * Binds the views and attaches an empty chosen-entry adapter to rvrecipe. It then starts the
     * async catalog load and wires search and Done. The catalog adapter only arrives later, in the
     * getItems callback.
     */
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
        recipeListAdapter = new RecipeListAdapter(context);
        rvrecipe.setAdapter(recipeListAdapter);
        getItems();
        // Both submit and each keystroke filter the catalog; returning false leaves the
        // SearchView's default handling in place. Before the catalog loads, typing does nothing.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if (recipeItemAdapter != null)
                    recipeItemAdapter.getFilter().filter(s);
                return false;
            }
            @Override
            public boolean onQueryTextChange(String s) {
                if (recipeItemAdapter != null)
                    recipeItemAdapter.getFilter().filter(s);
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
                btndone.setClickable(false);
                ArrayList<Reconcile_stock> stocks = new ArrayList<>();
                stocks.clear();

                // Entries with a null or blank add_stock are skipped, so if every entry is blank
                // the request still goes out with an empty reconcile_stock list. Example: the
                // entries {add_stock "5", unit_id ""} and {add_stock " "} yield one item with
                // unit_id "0" and stock "5".
                for (ReceipeStockPojo receipeStockPojo : recipeListAdapter.getItems()) {
                    if (receipeStockPojo.getAdd_stock() != null && receipeStockPojo.getAdd_stock().trim().length() > 0) {
                        Reconcile_stock reconcile_stock = new Reconcile_stock();
                        // A missing or blank unit is sent as "0" rather than null or empty.
                        if (receipeStockPojo.getUnit_id() != null && receipeStockPojo.getUnit_id().trim().length() > 0) {
                            reconcile_stock.setUnit_id(receipeStockPojo.getUnit_id());
                        } else {
                            reconcile_stock.setUnit_id("0");
                        }

                        reconcile_stock.setStock_item_id(receipeStockPojo.getRecipe_item_id());
                        // A null comment is sent as an empty string.
                        if (receipeStockPojo.getComment() != null) {
                            reconcile_stock.setComment(receipeStockPojo.getComment());
                        } else {
                            reconcile_stock.setComment("");
                        }

                        // The item is appended to stocks only in this branch.
                        if (receipeStockPojo.getAdd_stock() != null && receipeStockPojo.getAdd_stock().trim().length() > 0) {
                            reconcile_stock.setStock(receipeStockPojo.getAdd_stock());
                            stocks.add(reconcile_stock);
                        } else {
                            reconcile_stock.setStock("0");
                        }
                    }
                }
                ReconcileStockPojo reconcileStockPojo = new ReconcileStockPojo();
                reconcileStockPojo.setRest_unique_id(M.getRestUniqueID(context));
                reconcileStockPojo.setRestaurant_id(M.getRestID(context));
                reconcileStockPojo.setReconcile_stock(stocks);
                reconcileStock(reconcileStockPojo);
            }
        }
    }

    /**
     * Posts the batch to reconcile_recipe asynchronously. Done is re-enabled on every path. Only
     * an HTTP success whose body has status 200 clears the shared lists, shows the success toast
     * and replaces this screen with a fresh instance. A non-200 status or an empty body just
     * closes the dialog with no message.
     */
    public void reconcileStock(ReconcileStockPojo reconcileStockPojo) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            CuisineDishAPI cuisineDishAPI = APIServiceHeader.createService(context, CuisineDishAPI.class);
            Call<SendSuccessPojo> sucessCall = cuisineDishAPI.reconcile_recipe(reconcileStockPojo);
            sucessCall.enqueue(new Callback<SendSuccessPojo>() {

                @Override
                public void onResponse(Call<SendSuccessPojo> call, Response<SendSuccessPojo> response) {
                    if (response.isSuccessful()) {
                        btndone.setClickable(true);
                        SendSuccessPojo sendSuccessPojo = response.body();
                        if (sendSuccessPojo != null) {
                            if (sendSuccessPojo.getStatus() == 200) {
                                AppConst.slist.clear();
                                AppConst.sidlist.clear();
                                Toast.makeText(context, getString(R.string.reconcile_success), Toast.LENGTH_SHORT).show();
                                M.hideLoadingDialog();
                                // Calling finish and then startActivity on the same class gives a
                                // new instance, whose onCreate clears the lists again and reloads
                                // the catalog.
                                Intent intent = new Intent(context, ReconcileRecipeActivity.class);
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

    /**
     * Fetches the recipe items for this restaurant's id and unique id. The dialog is hidden on
     * success, HTTP error and failure alike. When offline, only a toast shows and
     * recipeItemAdapter stays null.
     */
    private void getItems() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            CuisineDishAPI cuisineDishAPI = APIServiceHeader.createService(context, CuisineDishAPI.class);
            Call<List<ReceipeStockPojo>> recipeCall = cuisineDishAPI.get_recipe_item(M.getRestID(context),M.getRestUniqueID(context));
            recipeCall.enqueue(new Callback<List<ReceipeStockPojo>>() {

                @Override
                public void onResponse(Call<List<ReceipeStockPojo>> call, Response<List<ReceipeStockPojo>> response) {
                    if (response.isSuccessful()) {
                        List<ReceipeStockPojo> receipePojo = response.body();
                        // A null body leaves rv without an adapter, so search stays inert.
                        if (receipePojo != null) {
                            recipeItemAdapter = new RecipeItemAdapter(receipePojo,context);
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
                public void onFailure(Call<List<ReceipeStockPojo>> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));

        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply closes the screen.
        if (item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppConst.slist.clear();
        AppConst.sidlist.clear();

    }
}
