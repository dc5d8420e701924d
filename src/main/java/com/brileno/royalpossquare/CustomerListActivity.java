/*
 * Shows the customer list from the server one page at a time, lets the user filter it by search
 * text, add a customer through a dialog, and switch between all customers and those with a partial
 * payment due. getData requests page currentPage for the current type, and updateView either
 * replaces the adapter's rows (page 1) or appends to them (later pages), reapplying filtertxt each
 * time. pageCall holds the page request in flight: the scroll listener starts no new request while
 * it is set, and callbacks from a request that has since been replaced are ignored. Adding a
 * customer or changing the type resets to page 1 and reloads.
 */
package com.brileno.royalpossquare;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.brileno.royalpossquare.adapter.CustomerAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.CustomerPojo;
import com.brileno.royalpossquare.model.CustomerSuccessPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AuthenticationAPI;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerListActivity extends AppCompatActivity {
    Context context;
    ConnectionDetector connectionDetector;
    RecyclerView rv;
    CustomerAdapter adapter;
    NestedScrollView nsv;
    /**
     * 1-based page number sent with each list request; page 1 replaces the list and shows the M
     * loading dialog, higher pages append quietly.
     */
    int currentPage = 1;
    String TAG = "CustomerListActivity";
    /**
     * Latest search text, kept so rows from later pages arrive already filtered by updateView.
     */
    String filtertxt = "";
    FloatingActionButton fab;
    SearchView sv;
    Dialog dialogcust;
    /**
     * List kind sent to the server; the menu sets it to "all" or "due_partial_payment".
     */
    String type = "all";
    TextView tvnodata;
    LinearLayout lldata;
    /**
     * The page request now in flight, or null when none is pending; cleared in both callbacks once
     * they accept the response.
     */
    Call<List<CustomerPojo>> pageCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_list);
        context=this;
        connectionDetector = new ConnectionDetector(context);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        TextView tvheading=(TextView)findViewById(R.id.tvheading);
        tvheading.setText(R.string.title_customer_list);
        rv=(RecyclerView) findViewById(R.id.rvcustomers);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);
        // Scrolling is left to the enclosing NestedScrollView, whose scroll events drive the
        // next-page loading below.
        rv.setNestedScrollingEnabled(false);
        nsv=(NestedScrollView) findViewById(R.id.nsv);
        tvnodata=(TextView)findViewById(R.id.tvnodata);
        tvnodata.setVisibility(View.GONE);
        fab=(FloatingActionButton) findViewById(R.id.fabcustomer);
        lldata=(LinearLayout) findViewById(R.id.lldata);
        sv=(SearchView)findViewById(R.id.sv);
        adapter=new CustomerAdapter(context);
        rv.setAdapter(adapter);
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // reached the bottom: load the next page
                if (pageCall == null && scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // Bottom means scrollY equals content height minus viewport height, e.g. 3000
                    // - 1200 = 1800. The page is advanced before getData because getData reads
                    // currentPage to build the request.
                    setCurrentPage(getCurrentPage() + 1);
                    getData();
                }
            }
        });

        // First load: page 1 of type "all".
        getData();

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new dialog is built on each tap and kept in dialogcust so add_cust can dismiss
                // it after a successful add or when offline.
                dialogcust = new Dialog(context);
                dialogcust.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogcust.setContentView(R.layout.dialog_customer);
                // Back presses and outside taps don't close it; it closes through ivclose, a
                // successful add, or the no-connection path in add_cust.
                dialogcust.setCancelable(false);
                dialogcust.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout llsearch=(LinearLayout)dialogcust.findViewById(R.id.llsearch);
                // This dialog is reused here for adding only, so the search row and the
                // person-count field are hidden and the til field is shown.
                llsearch.setVisibility(View.GONE);
                TextView ivclose=(TextView)dialogcust.findViewById(R.id.ivclose);
                final EditText etname=(EditText)dialogcust.findViewById(R.id.etcustomername);
                etname.setTypeface(AppConst.font_regular(context));
                final EditText etphone=(EditText)dialogcust.findViewById(R.id.etphone);
                etphone.setTypeface(AppConst.font_regular(context));
                final EditText etemail=(EditText)dialogcust.findViewById(R.id.etemail);
                etemail.setTypeface(AppConst.font_regular(context));
                final EditText etaddress = (EditText)dialogcust.findViewById(R.id.etaddress);
                etaddress.setTypeface(AppConst.font_regular(context));
                final EditText etnopersons=(EditText)dialogcust.findViewById(R.id.etnoperson);
                etnopersons.setVisibility(View.GONE);
                final TextInputLayout tilgst=(TextInputLayout) dialogcust.findViewById(R.id.til);
                tilgst.setVisibility(View.VISIBLE);
                TextView btnsubmit = (TextView)dialogcust.findViewById(R.id.btnsubmit);
                TextInputLayout til1=(TextInputLayout)dialogcust.findViewById(R.id.til1);
                til1.setTypeface(AppConst.font_regular(context));
                TextInputLayout til2=(TextInputLayout)dialogcust.findViewById(R.id.til2);
                til2.setTypeface(AppConst.font_regular(context));
                TextInputLayout til3=(TextInputLayout)dialogcust.findViewById(R.id.til3);
                til3.setTypeface(AppConst.font_regular(context));
                TextInputLayout til4=(TextInputLayout)dialogcust.findViewById(R.id.til4);
                til4.setTypeface(AppConst.font_regular(context));
                TextInputLayout til5=(TextInputLayout)dialogcust.findViewById(R.id.til5);
                til5.setTypeface(AppConst.font_regular(context));
                TextInputLayout tilgstx=(TextInputLayout)dialogcust.findViewById(R.id.til_gst);
                tilgstx.setTypeface(AppConst.font_regular(context));
                tilgst.setTypeface(AppConst.font_regular(context));
                ivclose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogcust.dismiss();
                    }
                });

                btnsubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Name and phone are required, and whitespace-only input counts as empty;
                        // email and address may be blank. Values are sent as typed, without
                        // trimming.
                        if (etname.getText().toString().trim().length() <= 0) {
                            etname.setError(getString(R.string.empty_username));
                        } else if (etphone.getText().toString().trim().length() <= 0) {
                            etphone.setError(getString(R.string.empty_phone));
                        } else {
                            String name=etname.getText().toString();
                            String email=etemail.getText().toString();
                            String address=etaddress.getText().toString();
                            String phone=etphone.getText().toString();
                            // The last argument, fcm_id, is sent as null from this screen.
                            add_cust(name,email,phone,address,null);
                        }
                    }
                });
                dialogcust.show();
            }
        });
        // Filtering is done locally by the adapter on the rows already loaded; no server request
        // is made. Returning false leaves the SearchView's default handling in place.
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                filtertxt = s;
                if (adapter != null)
                    adapter.getFilter().filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                filtertxt = s;
                if (adapter != null)
                    adapter.getFilter().filter(s);
                return false;
            }
        });
    }

    /**
     * Sends the new customer with M.getRestID(context) as the first argument. Only a response
     * whose success field is "1" counts as added; every other outcome online leaves the dialog
     * open with the entered values.
     */
    private void add_cust(String name,String email,String phone,String address,String fcm_id) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            AuthenticationAPI apiService =
                    APIServiceHeader.createService(context, AuthenticationAPI.class);
            Call<CustomerSuccessPojo> call = apiService.addCustomer(M.getRestID(context), name, address, email, phone, fcm_id);
            call.enqueue(new Callback<CustomerSuccessPojo>() {
                @Override
                public void onResponse(Call<CustomerSuccessPojo> call, Response<CustomerSuccessPojo> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        CustomerSuccessPojo pojo = response.body();

                        // On success the list restarts at page 1 so the new customer shows up in a
                        // fresh load.
                        if (pojo!=null && pojo.getSuccess().equalsIgnoreCase("1")) {
                            dialogcust.dismiss();
                            setCurrentPage(1);
                            getData();

                        }
                    } else {
                        // Non-2xx reply: only logged, nothing is shown to the user.
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<CustomerSuccessPojo> call, Throwable t) {
                    // Network failure: logged, and the loading dialog is hidden so the user can
                    // submit again.
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();

                }
            });
        } else {
            // Offline: no request is sent and the dialog closes, discarding what was typed.
            dialogcust.dismiss();
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Requests page currentPage of the current type and records the call in pageCall, so only this
     * request's callback may update the list.
     */
    private void getData() {
        if (connectionDetector.isConnectingToInternet()) {
            // Only page 1 shows the blocking dialog; later pages load in the background while the
            // user scrolls.
            if(getCurrentPage()==1) {
                M.showLoadingDialog(context);
            }
            AuthenticationAPI apiService =
                    APIServiceHeader.createService(context, AuthenticationAPI.class);
            Call<List<CustomerPojo>> call = apiService.getCustomerList(getCurrentPage() + "",type);
            // Set before enqueue so the scroll listener sees a pending request and starts no
            // duplicate.
            pageCall = call;
            call.enqueue(new Callback<List<CustomerPojo>>() {
                @Override
                public void onResponse(Call<List<CustomerPojo>> call, Response<List<CustomerPojo>> response) {
                    // A response from a replaced call is dropped. For example, if the user
                    // switches type while page 3 is loading, pageCall now points at the new page-1
                    // call, so the old page 3 rows are not appended.
                    if (call != pageCall) return;
                    pageCall = null;
                    if(getCurrentPage()==1) {
                        M.hideLoadingDialog();
                    }
                    if (response.isSuccessful()) {
                        List<CustomerPojo> customerSummaries = response.body();
                        if (customerSummaries != null && customerSummaries.size() > 0) {
                            lldata.setVisibility(View.VISIBLE);
                            tvnodata.setVisibility(View.GONE);
                            updateView(customerSummaries);
                        } else {
                            // An empty later page leaves the shown rows as they are. The page
                            // number stays advanced, so the next scroll to the bottom requests the
                            // page after it.
                            if (getCurrentPage() == 1) {
                                lldata.setVisibility(View.GONE);
                                tvnodata.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        // Errors are only logged; the current rows stay on screen.
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<List<CustomerPojo>> call, Throwable t) {
                    // The failure is logged even for a replaced call; only the state changes below
                    // are skipped.
                    Log.d(TAG, "fail:" + t.getMessage());
                    if (call != pageCall) return;
                    pageCall = null;
                    if (getCurrentPage() == 1) {
                        M.hideLoadingDialog();
                    }
                }
            });
        } else {
            // Offline: no request is made and pageCall is left unchanged.
            Toast.makeText(context, context.getString(R.string.no_internet_alert), Toast.LENGTH_SHORT).show();
        }
    }
    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * For later pages, the new rows are added to the list returned by adapter.getItems() and
     * passed back with the current filter. For page 1, the rows replace that list.
     */
    private void updateView(List<CustomerPojo> modelCustomerList) {
        if (getCurrentPage() != 1) {
            List<CustomerPojo> modelCustomers = adapter.getItems();
            modelCustomers.addAll(modelCustomerList);
            adapter.updateItems(modelCustomers, filtertxt);
        } else {
            adapter.updateItems(modelCustomerList, filtertxt);
            // notifyDataSetChanged is called only in the page-1 branch.
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater mi=getMenuInflater();
        mi.inflate(R.menu.menu_customer,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.item_all) {
            // Choosing the type already shown does nothing. A different type resets to page 1
            // before getData, since getData reads both currentPage and type.
            if (!type.equals("all")) {
                setCurrentPage(1);
                type = "all";
                getData();
            }
        } else if (item.getItemId() == R.id.item_partial) {
            if (!type.equals("due_partial_payment")) {
                setCurrentPage(1);
                type = "due_partial_payment";
                getData();
            }
        }
        // The superclass result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onDestroy() {
        // If the loading dialog is still up, for example with a request pending as the screen
        // closes, it is hidden before the activity is destroyed.
        if (M.pDialog!=null && M.pDialog.isShowing())
            M.hideLoadingDialog();
        super.onDestroy();
    }
}
