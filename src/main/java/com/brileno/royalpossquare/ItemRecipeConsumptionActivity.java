/*
 * Lists the restaurant's dishes for item-wise recipe consumption, fetched once from CuisineDishAPI
 * with the restaurant ids stored in M, and filters that list from a search box. getItems runs from
 * onCreate. The search listener only acts after a successful response has created the adapter, so
 * before that, or when the request fails, typing in the search box changes nothing.
 */
package com.brileno.royalpossquare;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.adapter.ConsumptionItemAdapter;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.DishPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ItemRecipeConsumptionActivity extends AppCompatActivity {

    String TAG = "ItemRecipeConsumptionActivity";
    Context context;
    ConnectionDetector connectionDetector;
    RecyclerView rv;
    SearchView sv;
    /**
     * Null until the first successful response with a body; the search listener checks this before
     * filtering.
     */
    ConsumptionItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_recipe_consumption);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        TextView tvheading = findViewById(R.id.tvheading);
        tvheading.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tvheading.setText(getString(R.string.item_wise_recipe_consumption));

        context = this;

        connectionDetector = new ConnectionDetector(context);

        sv = findViewById(R.id.sv);
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);

        // Both submit and every text change filter the adapter, so results follow the typing.
        // Filtering is skipped while the adapter is null or reports zero items. Returning false
        // leaves the SearchView's default handling in place.
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (adapter != null && adapter.getItemCount() > 0) {
                    adapter.getFilter().filter(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (adapter != null && adapter.getItemCount() > 0) {
                    adapter.getFilter().filter(newText);
                }
                return false;
            }
        });
        getItems();
    }

    private void getItems() {
        // Without a connection only a toast is shown, the list stays empty, and nothing retries
        // later.
        if (!connectionDetector.isConnectingToInternet()) {
            M.showToast(context, getString(R.string.no_internet_error));
        } else {
            // The loading dialog is hidden in both onResponse and onFailure, so it does not
            // outlive the call.
            M.showLoadingDialog(context);
            CuisineDishAPI apiService = APIServiceHeader.createService(context, CuisineDishAPI.class);
            Call<List<DishPojo>> call = apiService.getItems(M.getRestID(context), M.getRestUniqueID(context));
            call.enqueue(new Callback<List<DishPojo>>() {
                @Override
                public void onResponse(Call<List<DishPojo>> call, Response<List<DishPojo>> response) {

                    if (response.isSuccessful()) {
                        List<DishPojo> cuisineDishPojos = response.body();

                        // A null body leaves any earlier adapter in place.
                        if (cuisineDishPojos != null) {
                            adapter = new ConsumptionItemAdapter(cuisineDishPojos, context);
                            rv.setAdapter(adapter);
                        }
                    } else {
                        // Error responses are only logged with their status code; the user sees no
                        // message.
                        int statusCode = response.code();
                        ResponseBody message = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + message);
                    }
                    M.hideLoadingDialog();
                }

                @Override
                public void onFailure(Call<List<DishPojo>> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow closes the screen directly, with no result set.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
