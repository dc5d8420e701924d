/*
 * Loads the logged-in brand's outlets with one request when the screen is created and gives the
 * list to RestaurantAdapter, which handles the row taps from then on. The activity itself only
 * switches between the list and the empty text, shows M's loading dialog while the request runs,
 * and offers a logout item. The dialog is closed by a call that takes no reference, so onDestroy
 * can close it even while the request is still pending.
 */
package com.brileno.royalpossquare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.adapter.RestaurantAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.RestaurantPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AuthenticationAPI;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Outlet picker of a brand login. LoginActivity, SplashScreen and LaunchScreen open it when a
 * brand is stored but no outlet yet. The outlets come from the server's rest_list; a tap on a row
 * asks for that outlet's password (RestaurantAdapter), and a successful outlet login opens
 * MainActivity and closes this screen.
 */
public class RestaurantListActivity extends AppCompatActivity {

    String TAG = "RestaurantListActivity";
    Context context;
    ConnectionDetector connectionDetector;
    RecyclerView rv;
    TextView tvheading, tvnodata;
    RestaurantAdapter adapter;
    /**
     * Id of the only menu item this screen adds; onOptionsItemSelected matches it.
     */
    static final int MENU_LOGOUT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant_list);
        context = this;
        connectionDetector = new ConnectionDetector(context);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar title is blanked because tvheading carries the brand name instead.
        getSupportActionBar().setTitle("");

        tvheading = findViewById(R.id.tvheading);
        tvheading.setTypeface(AppConst.font_medium(context));
        // The heading is the brand name stored at brand login.
        tvheading.setText(M.getBrandName(context) != null ? M.getBrandName(context) : "");
        tvnodata = findViewById(R.id.tvnodata);
        tvnodata.setText(R.string.empty_data);
        // The empty text stays hidden until a response proves the list empty.
        tvnodata.setVisibility(View.GONE);

        rv = findViewById(R.id.rvrestaurant);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);

        // The outlets are fetched once per creation; there is no refresh or retry on this screen.
        getRestaurants();
    }

    /**
     * Loads the brand's outlets. A null or empty list shows the empty text; failures are logged.
     */
    void getRestaurants() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            APIServiceHeader.createService(context, AuthenticationAPI.class).getRestList()
                    .enqueue(new Callback<List<RestaurantPojo>>() {
                        @Override
                        public void onResponse(Call<List<RestaurantPojo>> call, Response<List<RestaurantPojo>> response) {
                            M.hideLoadingDialog();
                            // A non-2xx answer is only logged, so the screen shows neither rows
                            // nor the empty text.
                            if (response.isSuccessful()) {
                                List<RestaurantPojo> list = response.body();
                                // Both null and zero outlets lead to the empty text.
                                if (list != null && list.size() > 0) {
                                    tvnodata.setVisibility(View.GONE);
                                    rv.setVisibility(View.VISIBLE);
                                    // A new adapter is built for each successful response.
                                    adapter = new RestaurantAdapter(list, context);
                                    rv.setAdapter(adapter);
                                } else {
                                    tvnodata.setVisibility(View.VISIBLE);
                                    rv.setVisibility(View.GONE);
                                }
                            } else {
                                int statusCode = response.code();
                                ResponseBody errorBody = response.errorBody();
                                Log.d(TAG, "error:" + statusCode + " " + errorBody);
                            }
                        }

                        @Override
                        public void onFailure(Call<List<RestaurantPojo>> call, Throwable t) {
                            M.hideLoadingDialog();
                            // A network or parse failure is only logged and leaves the screen as
                            // it was.
                            Log.d(TAG, "fail:" + t.getMessage());
                        }
                    });
        } else {
            // Offline, no request is made and the screen stays blank apart from the toast.
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_LOGOUT, Menu.NONE, R.string.item_logout);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Logout forgets the brand and returns to the login screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_LOGOUT) {
            M.logOut(context);
            Intent intent = new Intent(context, LoginActivity.class);
            // Finishing first takes this screen off the back stack, so Back from the login screen
            // does not return to the outlet list.
            finish();
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Closes the loading dialog if the screen goes away before the request answers.
        M.hideLoadingDialog();
        super.onDestroy();
    }
}
