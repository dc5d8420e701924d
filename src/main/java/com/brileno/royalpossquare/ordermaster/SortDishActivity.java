/*
 * Shows a list of dishes for the current restaurant over a period chosen by the caller, using the
 * admin API. onCreate fixes the screen orientation from a resource flag and sets up the toolbar
 * with a back arrow. It takes the restaurant ids from AppConst.restaurant and reads either a
 * "Duration" extra or "Day"/"Month"/"Year" extras, then calls getData. getData sends the query
 * asynchronously, and a non-empty result fills the RecyclerView through a TopDishAdapter. The two
 * filter modes never mix: when duration is set the date fields are null, and when the date fields
 * are used duration is null.
 */
package com.brileno.royalpossquare.ordermaster;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.adapter.TopDishAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.model.Dish_list;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AdminAPI;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SortDishActivity extends AppCompatActivity {

    String TAG = "SortDishActivity";
    
    Context context;
    ConnectionDetector connectionDetector;
    String restid, runid;

    RecyclerView rvdish;

    /**
     * Filter values for getDishes, filled once in onCreate; either duration or the day/month/year
     * trio is used, never both.
     */
    String duration = null;
    String day = null;
    String mon = null;
    String yr = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The portrait_only boolean resource decides whether the screen is locked to portrait or
        // to landscape.
        if (getResources().getBoolean(R.bool.portrait_only)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_sort_dish);

        new MemoryCache();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        context = SortDishActivity.this;

        connectionDetector = new ConnectionDetector(context);
        // Both ids sent to getDishes come from the restaurant held in AppConst; without one the
        // activity closes.
        if (AppConst.restaurant!=null){
            restid = AppConst.restaurant.getId();
            runid = AppConst.restaurant.getRest_unique_id();
        }else
            finish();

        rvdish = findViewById(R.id.rvdish);
        rvdish.setLayoutManager(new LinearLayoutManager(context));
        rvdish.setHasFixedSize(true);

        // An intent with no extras at all closes the activity, since there is then no period to
        // query.
        if (getIntent().getExtras()!=null){

            // "Duration" takes precedence, so any date extras sent along with it are ignored.
            if (getIntent().getStringExtra("Duration") != null){
                duration = getIntent().getStringExtra("Duration");
                day = null;
                mon = null;
                yr = null;
            }else {
                duration = null;
                day = getIntent().getStringExtra("Day");
                mon = getIntent().getStringExtra("Month");
                yr = getIntent().getStringExtra("Year");
            }
        }else
            finish();

        getData();
    }

    private void getData(){
        // Only the year and day strings pass through AppConst.arabicToEng; mon is sent as
        // received, and null fields stay null.
        String yr1 = null, day1 =null ;
        if (yr !=null) yr1 = AppConst.arabicToEng(yr);
        if (day !=null) day1 = AppConst.arabicToEng(day);

        if (connectionDetector.isConnectingToInternet()){
            // The loading dialog is hidden in both callbacks, whether the request succeeds,
            // returns an HTTP error or fails outright.
            M.showLoadingDialog(this); // loading show

            APIServiceHeader.createService(context, AdminAPI.class)
                    .getDishes(restid, runid, duration, yr1, mon, day1)
                    .enqueue(new Callback<List<Dish_list>>() {
                        @Override
                        public void onResponse(Call<List<Dish_list>> call, Response<List<Dish_list>> response) {
                            if (response.isSuccessful()){

                                List<Dish_list> dishLists = response.body();

                                // A null or empty list sets no adapter, so the list stays blank
                                // and no message is shown.
                                if (dishLists!=null && dishLists.size()>0){

                                    TopDishAdapter dish = new TopDishAdapter(dishLists, context);
                                    rvdish.setAdapter(dish);

                                }
                            }else {
                                // Non-2xx responses are only logged with their status code; the
                                // list keeps whatever it showed before.
                                int code = response.code();
                                ResponseBody errorBody = response.errorBody();
                                Log.d(TAG, "error:"+code+" "+errorBody);
                            }
                            M.hideLoadingDialog();
                        }

                        @Override
                        public void onFailure(Call<List<Dish_list>> call, Throwable t) {
                            Log.d("response:", "fail:" + t.getMessage());
                            M.hideLoadingDialog();
                        }
                    });
        }else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow is routed through onBackPressed, so it behaves like the hardware
        // back button.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling to make sure this activity closes.
        super.onBackPressed();
        finish();
    }
}
