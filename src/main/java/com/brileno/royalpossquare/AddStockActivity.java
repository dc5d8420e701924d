/*
 * Lets the user add stock to inventory items, with or without naming a supplier. On start it
 * fetches the category inventory list into a searchable list, and when that call ends, whether it
 * worked or not, it fetches the suppliers. Adapters share the chosen stock rows through the static
 * lists StockItemAdapter.stlist and stidlist, and an "updateStock" EventBus string makes this
 * screen refresh its stock list and total quantity. The Done button opens a confirm dialog, turns
 * the chosen rows into a SendStockPojo and posts it to one of two endpoints. The supplier choice
 * lives in the tag of tvsupplier, where "0" means none. When the server replies with status 200,
 * the screen clears the shared lists and restarts itself.
 */
package com.brileno.royalpossquare;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.brileno.royalpossquare.model.SendStockPojo;
import com.brileno.royalpossquare.model.SendSuccessPojo;
import com.brileno.royalpossquare.model.StockItemPojo;
import com.brileno.royalpossquare.model.Stock_update;
import com.brileno.royalpossquare.model.SupplierPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddStockActivity extends AppCompatActivity implements View.OnClickListener {
    Context context;
    ConnectionDetector connectionDetector;
    /**
     * tvtotqty shows the summed add_stock quantity, and tvsupplier's tag holds the chosen supplier
     * id, which decides the endpoint, the dialog text and the row highlight.
     */
    TextView tvsupplier, tvtotqty;
    RecyclerView rv, rvstock;
    StockListAdapter stockListAdapter;
    /**
     * llsupplier is shown only after a non-empty supplier list arrives, and its tag marks a
     * pending request to open the supplier dialog; lltotqty is shown only while the total quantity
     * is above zero.
     */
    LinearLayout llsupplier, lltotqty;
    private SearchView searchView;
    Button btndone;
    /**
     * Kept as a field so the supplier rows can dismiss it after a pick and onDestroy can close it.
     */
    Dialog dialog_supplier;

    String TAG = "AddStockActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_stock);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // The isRegistered check stops a second register call from throwing if onCreate runs again
        // on a registered instance; onDestroy undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        TextView tvheading = (TextView) findViewById(R.id.tvheading);
        tvheading.setText(getString(R.string.item_manage_stock));
        tvheading.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        context = AddStockActivity.this;
        connectionDetector = new ConnectionDetector(context);
        // AppConst.type is static, so this value stays set after this screen is gone.
        AppConst.type = "add";
        initview();
    }


    /**
     * EventBus 2 calls methods with this name on the main thread for every posted String, so only
     * the "updateStock" value is handled here. The total is rebuilt from the shared stlist each
     * time: rows with add_stock "2" and "1.5" give 3.5, shown as "3.5", and two rows of "1" show
     * "2.0" because a double is joined to a string.
     */
    public void onEventMainThread(String eventbuss_data) {
        if (eventbuss_data.equals("updateStock")) {
            // Redraws the chosen-stock list first, because its rows reflect the shared list that
            // was just changed.
            stockListAdapter.notifyDataSetChanged();
            List<StockItemPojo> stlist = StockItemAdapter.stlist;
            if (stlist != null && stlist.size() > 0) {
                double totqty = 0;
                for (StockItemPojo s : stlist) {
                    totqty = totqty + Double.parseDouble(s.getAdd_stock());
                }
                tvtotqty.setText(totqty + "");
                if (totqty > 0) {
                    lltotqty.setVisibility(View.VISIBLE);
                } else {
                    lltotqty.setVisibility(View.GONE);
                }
            } else {
                lltotqty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Null until the first item fetch returns a non-null body, so the search listeners below check
     * for null before filtering.
     */
    CatInventoryAdapter stockItemAdapter;

    private void initview() {
        // The lists are static and outlive any one activity, so they are emptied here or rows from
        // an earlier screen would be sent again. This also runs after the restart that follows a
        // successful save.
        if (StockItemAdapter.stidlist != null) {
            StockItemAdapter.stidlist.clear();
        }
        if (StockItemAdapter.stlist != null) {
            StockItemAdapter.stlist.clear();
        }
        searchView = (SearchView) findViewById(R.id.sv);
        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);
        rvstock = (RecyclerView) findViewById(R.id.rvstock);
        rvstock.setLayoutManager(new LinearLayoutManager(context));
        rvstock.setHasFixedSize(true);
        btndone = (Button) findViewById(R.id.btndone);
        btndone.setTypeface(AppConst.font_regular(context));
        tvsupplier = (TextView) findViewById(R.id.tvsupplier);
        // tag "0" means no supplier selected
        tvsupplier.setTag("0");
        tvtotqty = (TextView) findViewById(R.id.tvtotqty);
        btndone.setOnClickListener(this);
        tvsupplier.setOnClickListener(this);
        llsupplier = (LinearLayout) findViewById(R.id.llsupplier);
        // tag "1" opens the supplier dialog once the suppliers are loaded
        llsupplier.setTag("0");
        lltotqty = (LinearLayout) findViewById(R.id.lltotqty);
        stockListAdapter = new StockListAdapter(context);
        rvstock.setAdapter(stockListAdapter);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filters only when the adapter has rows. Returning false lets the SearchView do
                // its default handling as well.
                if (stockItemAdapter != null && stockItemAdapter.getItemCount() > 0) {
                    stockItemAdapter.getFilter().filter(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (stockItemAdapter != null && stockItemAdapter.getItemCount() > 0) {
                    stockItemAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });
        getItems();
    }

    /**
     * With no connection it only shows a toast, so the supplier fetch is skipped too. Otherwise
     * the loading dialog stays up until the call ends.
     */
    private void getItems() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            CuisineDishAPI loginAPI = APIServiceHeader.createService(context, CuisineDishAPI.class);
            final Call<List<CatInventoryPojo>> call = loginAPI.getCatInventoryItem(M.getRestID(context), M.getRestUniqueID(context));
            call.enqueue(new Callback<List<CatInventoryPojo>>() {
                @Override
                public void onResponse(Call<List<CatInventoryPojo>> call, Response<List<CatInventoryPojo>> response) {
                    if (response.isSuccessful()) {
                        List<CatInventoryPojo> arr = response.body();
                        if (arr != null) {
                            // A new adapter is built on each success, and the search listeners
                            // pick it up through the field.
                            stockItemAdapter = new CatInventoryAdapter(arr, context);
                            rv.setAdapter(stockItemAdapter);
                        }
                    } else {
                        int sc = response.code();
                        ResponseBody er = response.errorBody();
                        Log.d(TAG, "error:" + sc + " " + er);
                    }
                    // The dialog is hidden before getSupplier shows its own, and the supplier
                    // fetch runs on both success and failure, so suppliers load even when items do
                    // not.
                    M.hideLoadingDialog();
                    getSupplier();
                }

                @Override
                public void onFailure(Call<List<CatInventoryPojo>> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                    getSupplier();
                }
            });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btndone) {
            // An empty chosen-stock list blocks the dialog and shows the fill-data toast instead.
            if (stockListAdapter.getItemCount() == 0) {
                Toast.makeText(context, R.string.txt_fill_data, Toast.LENGTH_SHORT).show();
            } else {
                // The button stays unclickable while the dialog is open, so a second tap cannot
                // stack dialogs; the dismiss listener below turns it back on for every way the
                // dialog closes.
                btndone.setClickable(false);
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_stock_supplier);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView tvmsg = (TextView) dialog.findViewById(R.id.tvmsg);
                final TextView tvok = (TextView) dialog.findViewById(R.id.btnok);
                final TextView tvno = (TextView) dialog.findViewById(R.id.btncancel);
                final EditText etnote = (EditText) dialog.findViewById(R.id.etnote);
                etnote.setTypeface(AppConst.font_regular(context));
                // There are three cases. With no suppliers loaded, a plain confirm appears without
                // a note field. With suppliers but none picked, the user is asked to pick one, and
                // the cancel button is relabelled so it can mean complete without a supplier. With
                // a supplier picked, a confirm appears with a note field.
                if (supplier_list == null || supplier_list.size() == 0) {
                    tvmsg.setText(getString(R.string.add_stock_alert_msg));
                    etnote.setVisibility(View.GONE);
                } else {
                    if (tvsupplier.getTag().toString().equals("0")) {
                        tvmsg.setText(getString(R.string.add_stock_select_supplier_alert_msg));
                        etnote.setVisibility(View.GONE);
                        tvno.setText(getString(R.string.no_complete));
                    } else {
                        tvmsg.setText(getString(R.string.add_stock_alert_msg));
                        etnote.setVisibility(View.VISIBLE);
                    }

                }
                tvok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // OK sends with an empty note when there are no suppliers, opens the
                        // supplier picker through tvsupplier's click path when none is picked, and
                        // otherwise sends the typed note.
                        if (supplier_list == null || supplier_list.size() == 0) {
                            setSendData("");
                        } else {
                            if (tvsupplier.getTag().toString().equals("0")) {
                                tvsupplier.performClick();
                            } else {
                                setSendData(etnote.getText().toString());
                            }
                        }
                    }
                });
                tvno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The label check tells the relabelled case apart: only after
                        // "no_complete" was set above does cancel send the stock, without a
                        // supplier. In the other cases it just closes the dialog.
                        if (tvno.getText().toString().equals(getString(R.string.no_complete))) {
                            setSendData("");
                        }

                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        btndone.setClickable(true);
                    }
                });
                dialog.show();
            }
        } else if (v == tvsupplier) {
            // When suppliers are not loaded yet, the "1" tag asks getSupplier to open the picker
            // once the list arrives.
            if (supplier_list != null) {
                openSupplierDialog();
            } else {
                llsupplier.setTag("1");
                getSupplier();
            }
        }
    }

    /**
     * A new dialog is built on each call and stored in dialog_supplier, replacing any earlier
     * reference. Its rows come from CustomListAdapter over supplier_list, so it must only be
     * called once that list is non-null.
     */
    private void openSupplierDialog() {
        dialog_supplier = new Dialog(context);
        dialog_supplier.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_supplier.setContentView(R.layout.dialog_inactive_table);
        dialog_supplier.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView lv = (ListView) dialog_supplier.findViewById(R.id.lvtable);
        TextView tvtitle = (TextView) dialog_supplier.findViewById(R.id.tvtitle);
        tvtitle.setText(getString(R.string.select_supplier));
        CustomListAdapter cla = new CustomListAdapter(context, supplier_list);
        lv.setAdapter(cla);
        dialog_supplier.show();
    }

    /**
     * Only rows with a non-blank add_stock are added to the request. Blank rows get stock "0" but
     * are then dropped. If every row is blank, the stock_update list is empty and the request is
     * still sent.
     */
    private void setSendData(String notes) {

        List<StockItemPojo> add = stockListAdapter.getItems();
        if (add != null && add.size() > 0) {
            SendStockPojo sendStockPojo = new SendStockPojo();
            ArrayList<Stock_update> st = new ArrayList<>();
            for (StockItemPojo s : add) {
                Stock_update stock_update = new Stock_update();
                stock_update.setStock_item_id(s.getStock_item_id());
                stock_update.setPurchase_date(AppConst.arabicToEng(s.getStock_date()));
                if (s.getAdd_stock() != null && s.getAdd_stock().trim().length() > 0) {
                    stock_update.setStock(s.getAdd_stock() + "");
                    // The per-unit price is total divided by quantity, e.g. total "50" for
                    // add_stock "4" gives "12.5". A blank or "0" total sends both prices as "0";
                    // a zero quantity sends the per-unit price as "0".
                    if (s.getTotal_price().trim().length() > 0 && !s.getTotal_price().equals("0")) {
                        Double q = Double.parseDouble(s.getAdd_stock());
                        Double tp = Double.parseDouble(s.getTotal_price());
                        // This catches totals that pass the string check but parse to zero. For
                        // example, "0.00" parses to 0, so both prices are sent as "0".
                        if (tp != 0d) {
                            Double pp = tp / q;
                            stock_update.setPurchase_price_total(s.getTotal_price());
                            stock_update.setPurchase_price_per_each(q != 0d ? pp + "" : "0");
                        } else {
                            stock_update.setPurchase_price_per_each("0");
                            stock_update.setPurchase_price_total("0");
                        }
                    } else {
                        stock_update.setPurchase_price_per_each("0");
                        stock_update.setPurchase_price_total("0");
                    }
                    st.add(stock_update);
                } else {
                    stock_update.setStock("0");
                }
            }
            sendStockPojo.setStock_update(st);
            sendStockPojo.setRestaurant_id(M.getRestID(context));
            // The supplier fields and the supplier endpoint are used only for a non-null,
            // non-blank tag other than "0". In that case the purchase date is today in yyyy-MM-dd
            // form, built from the device clock.
            Boolean isSupplier = false;
            if (tvsupplier.getTag() != null && (!tvsupplier.getTag().toString().equals("0")) && tvsupplier.getTag().toString().trim().length() > 0) {
                isSupplier = true;
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String dateStr = sdf.format(new Date());
                sendStockPojo.setPurchase_date(dateStr);
                sendStockPojo.setNotes(notes);
                sendStockPojo.setShipping_address(M.getRestAddress(context));
                sendStockPojo.setSupplier_id(tvsupplier.getTag().toString());
            }
            addStock(sendStockPojo, isSupplier);
        } else {
            Toast.makeText(context, R.string.txt_fill_data, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * isSupplier picks add_stock_supplier or add_stock for the same body. Success is judged by the
     * status field in the body, not only by the HTTP code.
     */
    public void addStock(SendStockPojo sendStockPojo, Boolean isSupplier) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);

            CuisineDishAPI loginAPI = APIServiceHeader.createService(context, CuisineDishAPI.class);
            Call<SendSuccessPojo> call;
            if (isSupplier) {
                call = loginAPI.add_stock_supplier(sendStockPojo);
            } else {
                call = loginAPI.add_stock(sendStockPojo);
            }

            call.enqueue(new Callback<SendSuccessPojo>() {
                @Override
                public void onResponse(Call<SendSuccessPojo> call, Response<SendSuccessPojo> response) {
                    if (response.isSuccessful()) {
                        SendSuccessPojo body = response.body();
                        if (body != null) {
                            // On status 200 the shared lists are cleared and a fresh
                            // AddStockActivity replaces this one, which fetches the items and
                            // suppliers again. Any other status, or an empty body, only hides the
                            // loading dialog and shows no message.
                            if (body.getStatus() == 200) {
                                StockItemAdapter.stidlist.clear();
                                StockItemAdapter.stlist.clear();
                                Toast.makeText(context, R.string.txt_add_success, Toast.LENGTH_SHORT).show();
                                M.hideLoadingDialog();
                                Intent e = new Intent(context, AddStockActivity.class);
                                finish();
                                startActivity(e);
                            } else {
                                M.hideLoadingDialog();
                            }
                        } else {
                            M.hideLoadingDialog();
                        }

                    } else {
                        M.hideLoadingDialog();
                        int sc = response.code();
                        ResponseBody er = response.errorBody();
                        Log.d(TAG, "error:" + sc + " " + er);
                    }
                }


                @Override
                public void onFailure(Call<SendSuccessPojo> call, Throwable t) {
                    Log.d("response:", "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }

            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Null until a supplier response with at least one entry arrives. An empty response leaves it
     * as it was, so a null value sends tvsupplier's click back to getSupplier.
     */
    List<SupplierPojo> supplier_list;

    /**
     * It is called once after the item fetch and again from tvsupplier's click when no list is
     * loaded.
     */
    public void getSupplier() {

        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);

            CuisineDishAPI loginAPI = APIServiceHeader.createService(context, CuisineDishAPI.class);
            Call<List<SupplierPojo>> call = loginAPI.getSuppliers("");

            call.enqueue(new Callback<List<SupplierPojo>>() {
                @Override
                public void onResponse(Call<List<SupplierPojo>> call, Response<List<SupplierPojo>> response) {
                    if (response.isSuccessful()) {
                        List<SupplierPojo> body = response.body();
                        if (body != null && body.size() > 0) {
                            supplier_list = body;
                            llsupplier.setVisibility(View.VISIBLE);
                            // The picker opens by itself only when a tvsupplier click asked for
                            // it, so the automatic fetch after loading items just reveals the
                            // supplier section.
                            if (llsupplier.getTag().toString().equals("1")) {
                                openSupplierDialog();
                            }
                        } else {
                            llsupplier.setVisibility(View.GONE);
                        }
                    } else {
                        int sc = response.code();
                        ResponseBody er = response.errorBody();
                        Log.d(TAG, "error:" + sc + " " + er);
                    }
                    M.hideLoadingDialog();
                    // The request flag is reset after every response, so a later fetch does not
                    // pop the picker open unasked.
                    llsupplier.setTag("0");
                }


                @Override
                public void onFailure(Call<List<SupplierPojo>> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }

            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An inner class, so its rows read and write the enclosing activity's tvsupplier tag and
     * dismiss its dialog_supplier. It holds the list it was given rather than copying it.
     */
    public class CustomListAdapter extends BaseAdapter {
        private Context context;
        List<SupplierPojo> list;

        public CustomListAdapter(Context context, List<SupplierPojo> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id, as nothing in the supplier list is used for ids
            // here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled row views are reused, so the colour, check mark and listener are set again
            // for every position below.
            if (convertView == null) {
                LayoutInflater mInflater = LayoutInflater.from(context);
                convertView = mInflater.inflate(R.layout.lang_row, parent, false);
            }
            final String currentItem = list.get(position).getSupplier_name();
            final String currentItemid = list.get(position).getSupplier_id();
            final ImageView ivcheck = (ImageView) convertView.findViewById(R.id.ivcheck);
            final TextView tvlang = (TextView) convertView.findViewById(R.id.tvlang);
            LinearLayout ll = (LinearLayout) convertView.findViewById(R.id.ll);
            tvlang.setText(currentItem);
            // The row whose supplier id equals tvsupplier's tag is drawn as selected, which is at
            // most one row because the tag holds a single id.
            if (currentItemid.equals(tvsupplier.getTag().toString())) {
                tvlang.setTextColor(context.getResources().getColor(R.color.blue1));
                ivcheck.setVisibility(View.VISIBLE);
            } else {
                tvlang.setTextColor(context.getResources().getColor(R.color.primary_text));
                ivcheck.setVisibility(View.GONE);
            }
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tapping the selected supplier again clears the selection
                    if (currentItemid.equals(tvsupplier.getTag().toString())) {
                        tvsupplier.setTag("0");
                        tvsupplier.setText(context.getString(R.string.select_supplier));
                        notifyDataSetChanged();
                    } else {
                        // Picking another supplier stores its id and name and closes the dialog.
                        // Clearing, in the branch above, keeps the dialog open so another supplier
                        // can be picked.
                        tvsupplier.setTag(currentItemid);
                        tvsupplier.setText(currentItem);
                        notifyDataSetChanged();
                        dialog_supplier.dismiss();
                    }
                }
            });
            return convertView;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow just closes the screen; there is no break, but as the only case it
            // falls straight to the super call.
            case android.R.id.home:
                this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering "updateStock" to a destroyed activity whose
        // views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // M.pDialog is shared and static, so a loading dialog left open by a pending call is
        // hidden here rather than outliving this window.
        if (M.pDialog != null && M.pDialog.isShowing()) {
            M.hideLoadingDialog();
        }
        // Closing the supplier dialog with the activity keeps Android from leaking its window.
        if (dialog_supplier != null && dialog_supplier.isShowing()) {
            dialog_supplier.dismiss();
        }
    }
}
