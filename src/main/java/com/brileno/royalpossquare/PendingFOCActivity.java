/*
 * Fetches pending FOC orders from the admin web service and shows them in a vertical RecyclerView,
 * or shows a no-data text when the reply holds no items. onCreate sets up the toolbar and views,
 * then calls getData. The refresh menu item calls getData again, and each successful reply
 * installs a new adapter. The shared loading dialog in M is shown before the request, hidden in
 * every callback path, and hidden once more in onDestroy if it is still showing.
 */
package com.brileno.royalpossquare;

import android.content.Context;
import android.content.pm.ActivityInfo;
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

import com.brileno.royalpossquare.adapter.FOCListAdapter;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.model.FOCOrderPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AdminAPI;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PendingFOCActivity extends AppCompatActivity {
    String TAG = "PendingFOCActivity";
    Context context;
    ConnectionDetector connectionDetector;
    RecyclerView rv;
    TextView tvnodata;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The boolean resource fixes the orientation: true locks the screen to portrait and false
        // locks it to landscape, so this screen never follows the sensor.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_pending_foc);
        MemoryCache cache = new MemoryCache();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle(getTitle());
        context = this;
        connectionDetector = new ConnectionDetector(context);
        tvnodata = (TextView) findViewById(R.id.tvnodata);
        // The no-data text starts hidden, and only a successful reply with a null or empty body
        // makes it visible.
        tvnodata.setVisibility(View.GONE);
        rv = (RecyclerView) findViewById(R.id.rvorder);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // The list's own size does not depend on its contents, so RecyclerView can skip a full
        // relayout when a refresh swaps the adapter.
        rv.setHasFixedSize(true);
        getData();

    }


    /**
     * getData runs only when ConnectionDetector reports a connection; otherwise it shows nothing
     * and sends nothing. Retrofit's enqueue is asynchronous, so the views change later, inside the
     * callback that Retrofit delivers on the main thread.
     */
    private void getData() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            AdminAPI loginService = APIServiceHeader.createService(context,AdminAPI.class);
            Call<List<FOCOrderPojo>> call = loginService.getFOCOrders("");
            call.enqueue(new Callback<List<FOCOrderPojo>>() {
                @Override
                public void onResponse(Call<List<FOCOrderPojo>> call, Response<List<FOCOrderPojo>> response) {
                    // The dialog is hidden before branching, so it closes for a successful reply
                    // and for an HTTP error alike.
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        List<FOCOrderPojo> list=response.body();

                        // A null body and a zero-length list are treated the same way: an empty
                        // JSON array, for example, shows the no-data text and hides the list.
                        if (list != null && list.size() > 0) {
                            tvnodata.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                            // A fresh adapter replaces any earlier one, so a refresh shows only
                            // the latest list rather than adding to the old rows.
                            FOCListAdapter adapter = new FOCListAdapter(list, context);
                            rv.setAdapter(adapter);
                        } else {
                            tvnodata.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-2xx status is only logged, and the views keep their current state,
                        // so a failed refresh leaves the previous list on screen.
                        int sc = response.code();
                        ResponseBody responseBody=response.errorBody();
                        Log.d(TAG,"error:" + sc +" "+responseBody);
                    }
                }
                @Override
                public void onFailure(Call<List<FOCOrderPojo>> call, Throwable t) {
                    // A network or parse failure leaves the views untouched, and the dialog is
                    // hidden after logging.
                    Log.d(TAG,"fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });

        }
    }

    @Override
    protected void onDestroy() {
        // If a request is still in flight when the screen is destroyed, the shared dialog is
        // dismissed here so it is not still showing after this activity is gone.
        if(M.pDialog!=null&& M.pDialog.isShowing())
            M.hideLoadingDialog();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_foc_order, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow acts as back, and the refresh item refetches the list through
        // getData.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.item_refresh) {
            getData();
        }
        return super.onOptionsItemSelected(item);
    }

}
