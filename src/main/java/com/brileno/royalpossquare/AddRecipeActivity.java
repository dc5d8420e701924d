/*
 * Lets staff record stock purchases for recipe items, either as a plain purchase or as a purchase
 * from a chosen supplier. On creation it clears the shared AppConst selection lists, loads the
 * recipe items into a filterable list and then loads the suppliers, one request after the other.
 * Items the user picks are read back from AppConst.slist when Done is pressed. A confirmation
 * dialog then decides whether a supplier must be picked first, and setSendData builds one request
 * and posts it to one of two endpoints. A post reported as successful restarts the activity, which
 * clears the shared lists and reloads everything.
 */
package com.brileno.royalpossquare;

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
import android.view.WindowManager;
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

import com.brileno.royalpossquare.adapter.RecipeItemAdapter;
import com.brileno.royalpossquare.adapter.RecipeListAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.ReceipeStockPojo;
import com.brileno.royalpossquare.model.Recipe_data;
import com.brileno.royalpossquare.model.SendRecipePojo;
import com.brileno.royalpossquare.model.SendSuccessPojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.SupplierPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AddRecipeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Used as the Log tag for the error and failure messages of every request in this activity.
     */
    String TAG = "AddRecipeActivity";
    /**
     * rv shows the selectable recipe items returned by the server, and rvrecipe shows the
     * RecipeListAdapter, which is redrawn when an "updateRecipe" event arrives.
     */
    RecyclerView rv, rvrecipe;
    Button btndone;
    Context context;
    private SearchView searchView;
    ConnectionDetector connectionDetector;
    RecipeItemAdapter recipeItemAdapter;
    RecipeListAdapter recipeListAdapter;
    /**
     * The tag of tvsupplier holds the chosen supplier id as a string, and "0" means no supplier is
     * chosen; the done dialog, setSendData and the picker rows all read it.
     */
    TextView tvsupplier;
    /**
     * The tag of llsupplier is "1" while a tap on the supplier field is waiting for getSupplier to
     * finish, so the picker opens once the list arrives; otherwise it is "0".
     */
    LinearLayout llsupplier;
    /**
     * Stays null until getSupplier receives a non-empty list, and it is never reset to null
     * afterwards.
     */
    List<SupplierPojo> supplier_list;
    /**
     * Kept as a field so the rows of CustomListAdapter can dismiss the picker after a selection.
     */
    Dialog dialog_supplier;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_recipe);

        //set orientation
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
        TextView tv = (TextView) findViewById(R.id.tvheading);
        tv.setText(getString(R.string.activity_title_recipe_stock));
        tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        context = AddRecipeActivity.this;
        // Writes "add" into the shared static AppConst.type before the adapters are created.
        AppConst.type="add";
        connectionDetector = new ConnectionDetector(context);
        // The guard stops a second register call for the same subscriber, which greenrobot
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(AddRecipeActivity.this)) {
            EventBus.getDefault().register(this);
        }

        // Clears the shared selection lists so picks from an earlier visit do not reach the Done
        // button or setSendData. This also resets the screen after the post-success restart.
        if (AppConst.slist != null)
            AppConst.slist.clear();

        if(AppConst.sidlist!=null)
            AppConst.sidlist.clear();

        searchView = (SearchView) findViewById(R.id.sv);
        btndone = (Button) findViewById(R.id.btndone);
        btndone.setTypeface(AppConst.font_regular(context));
        btndone.setOnClickListener(this);
        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);
        rvrecipe = (RecyclerView) findViewById(R.id.rvrecipe);
        rvrecipe.setLayoutManager(new LinearLayoutManager(context));
        rvrecipe.setHasFixedSize(true);
        recipeListAdapter = new RecipeListAdapter(context);
        rvrecipe.setAdapter(recipeListAdapter);
        tvsupplier = (TextView) findViewById(R.id.tvsupplier);
        // Starts with no supplier selected; the Done dialog treats "0" as "must pick or skip".
        tvsupplier.setTag("0");
        tvsupplier.setOnClickListener(this);
        llsupplier = (LinearLayout) findViewById(R.id.llsupplier);
        // "0" means getSupplier should only fill the list and must not open the picker on its own.
        llsupplier.setTag("0");
        // Loads the items first; getItems then calls getSupplier itself, so suppliers are fetched
        // only after the item request ends.
        getItems();


        // Both submit and every keystroke run the item adapter's filter. recipeItemAdapter stays
        // null until a non-empty item list arrives, so typing before then does nothing.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String s) {
                if (s != null) {
                    if (recipeItemAdapter != null)
                        recipeItemAdapter.getFilter().filter(s);

                }
                // Returning false leaves the SearchView's own default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (s != null) {
                    if (recipeItemAdapter != null)
                        recipeItemAdapter.getFilter().filter(s);

                }
                return false;
            }
        });
    }

    /**
     * EventBus calls this on the main thread for String events. Only "updateRecipe" triggers a
     * redraw of the selected-recipe list; any other string is ignored.
     */
    public void onEventMainThread(String event) {

        if (event.equals("updateRecipe")) {
            recipeListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the recipe items for the current restaurant ids. When the device is offline, only a
     * toast is shown and getSupplier is never reached from here.
     */
    private void getItems() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            APIServiceHeader.createService(context, CuisineDishAPI.class).get_recipe_item(M.getRestID(context), M.getRestUniqueID(context)).enqueue(new retrofit2.Callback<List<ReceipeStockPojo>>() {
                @Override
                public void onResponse(Call<List<ReceipeStockPojo>> call, Response<List<ReceipeStockPojo>> response) {
                    if (response.isSuccessful()) {
                        final List<ReceipeStockPojo> list = response.body();
                        // An empty or missing body leaves rv without an adapter and
                        // recipeItemAdapter null, so search stays inert.
                        if (list != null && list.size() > 0) {
                            recipeItemAdapter = new RecipeItemAdapter(list, context);
                            rv.setAdapter(recipeItemAdapter);
                        }
                    } else {
                        int sc = response.code();
                        okhttp3.ResponseBody er = response.errorBody();
                        Log.d(TAG, "error:" + sc + " " + er);
                    }
                    // Runs after both success and HTTP error, and the failure callback does the
                    // same, so the supplier request always follows a finished item request.
                    M.hideLoadingDialog();
                    getSupplier();
                }

                @Override
                public void onFailure(Call<List<ReceipeStockPojo>> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                    getSupplier();

                }
            });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }

    /**
     * Posts a purchase with no supplier. Only a body whose success code is 200 counts as done; any
     * other outcome just hides the loading dialog and keeps the user's picks on screen.
     */
    public void addRecipe(SendRecipePojo sendRecipePojo) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            APIServiceHeader.createService(context, CuisineDishAPI.class).purchase_recipe(sendRecipePojo).enqueue(new retrofit2.Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                    if (response.isSuccessful()) {
                        SuccessPojo successPojo = response.body();
                        if (successPojo != null) {
                            if (successPojo.getSuccess() == 200) {
                                Toast.makeText(context, R.string.txt_add_success, Toast.LENGTH_SHORT).show();
                                M.hideLoadingDialog();
                                // Finishing and then starting a fresh instance reruns onCreate.
                                // That clears AppConst.slist and reloads items and suppliers, so
                                // the screen starts empty after a save.
                                Intent i = new Intent(context, AddRecipeActivity.class);
                                finish();
                                startActivity(i);
                            }else
                                M.hideLoadingDialog();
                        }else
                            M.hideLoadingDialog();
                    }
                    else {
                        M.hideLoadingDialog();
                        int sc = response.code();
                        okhttp3.ResponseBody er = response.errorBody();
                        Log.d(TAG, "error:" + sc + " " + er);
                    }

                }

                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same flow as addRecipe, but it posts to the supplier purchase endpoint and checks getStatus
     * on a SendSuccessPojo instead of getSuccess.
     */
    public void addRecipeSupplier(SendRecipePojo sendRecipePojo) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            APIServiceHeader.createService(context, CuisineDishAPI.class).purchase_recipe_supplier(sendRecipePojo).enqueue(new retrofit2.Callback<SendSuccessPojo>() {
                @Override
                public void onResponse(Call<SendSuccessPojo> call, Response<SendSuccessPojo> response) {
                    if (response.isSuccessful()) {
                        SendSuccessPojo successPojo = response.body();
                        if (successPojo != null) {
                            if (successPojo.getStatus() == 200) {
                                Toast.makeText(context, R.string.txt_add_success, Toast.LENGTH_SHORT).show();
                                M.hideLoadingDialog();
                                Intent i = new Intent(context, AddRecipeActivity.class);
                                finish();
                                startActivity(i);
                            }else
                                M.hideLoadingDialog();
                        }else
                            M.hideLoadingDialog();
                    }
                    else {
                        M.hideLoadingDialog();
                        int sc = response.code();
                        okhttp3.ResponseBody er = response.errorBody();
                        Log.d(TAG, "error:" + sc + " " + er);
                    }

                }

                @Override
                public void onFailure(Call<SendSuccessPojo> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onClick(View view) {
        if (view == btndone) {
            if (AppConst.slist != null && AppConst.slist.size() != 0) {
                // Disabled so repeated taps cannot stack dialogs. The dismiss listener turns it
                // back on however the dialog closes, including an outside tap.
                btndone.setClickable(false);
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_stock_supplier);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                final TextView tvMessage = (TextView) dialog.findViewById(R.id.tvmsg);
                TextView btnOk = (TextView) dialog.findViewById(R.id.btnok);
                final TextView tvno = (TextView) dialog.findViewById(R.id.btncancel);
                final EditText etnote = (EditText) dialog.findViewById(R.id.etnote);
                etnote.setTypeface(AppConst.font_regular(context));

                // There are three cases. If suppliers exist and none is picked, the dialog prompts
                // for a supplier and hides the note. If suppliers exist and one is picked, the
                // note field is shown. If there are no suppliers, the dialog only confirms and
                // hides the note.
                if (supplier_list != null && supplier_list.size() != 0) {
                    if (tvsupplier.getTag().toString().equals("0")) {
                        tvMessage.setText(getString(R.string.add_stock_select_supplier_alert_msg));
                        // Relabels the cancel button; its click handler compares against this same
                        // string to decide whether cancel means "complete without a supplier".
                        tvno.setText(getString(R.string.no_complete));
                        etnote.setVisibility(View.GONE);
                    } else {
                        tvMessage.setText(getString(R.string.add_recipe_stock_alert_msg));
                        etnote.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvMessage.setText(getString(R.string.add_recipe_stock_alert_msg));
                    etnote.setVisibility(View.GONE);
                }
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // When suppliers exist and none is chosen, OK opens the picker through the
                        // supplier field's click path instead of sending. With a supplier chosen,
                        // the note text is sent. With no suppliers, an empty note is sent.
                        if (supplier_list != null && supplier_list.size() != 0) {
                            if (tvsupplier.getTag().toString().equals("0"))
                                tvsupplier.performClick();
                            else
                                setSendData(etnote.getText().toString());

                        } else
                            setSendData("");

                    }
                });

                tvno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Cancel sends only in the "select supplier" case, where it was relabeled,
                        // and it sends without a supplier. In the other cases it just closes the
                        // dialog.
                        if (tvno.getText().toString().equals(getString(R.string.no_complete)))
                            setSendData("");

                    }
                });

                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        btndone.setClickable(true);
                    }
                });
                dialog.show();

            } else {
                Toast.makeText(context, R.string.txt_fill_data, Toast.LENGTH_SHORT).show();
            }
        } else if (view == tvsupplier) {
            // If no non-empty supplier list has arrived yet, the code marks llsupplier with "1"
            // and refetches; getSupplier then opens the picker when the list comes back.
            if (supplier_list != null)
                openSupplierDialog();
            else {
                llsupplier.setTag("1");
                getSupplier();
            }

        }
    }

    /**
     * Builds a new picker dialog on each call and stores it in dialog_supplier, replacing any
     * earlier reference. Its rows come from CustomListAdapter over supplier_list, so this needs
     * supplier_list to be non-null.
     */
    private void openSupplierDialog() {
        dialog_supplier = new Dialog(context);
        dialog_supplier.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_supplier.setContentView(R.layout.dialog_inactive_table);
        dialog_supplier.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ListView lvtable = (ListView) dialog_supplier.findViewById(R.id.lvtable);
        TextView tvtitle = (TextView) dialog_supplier.findViewById(R.id.tvtitle);
        tvtitle.setText(getString(R.string.select_supplier));
        lvtable.setAdapter(new CustomListAdapter(context, supplier_list));

        dialog_supplier.show();
    }

    /**
     * Turns each entry of AppConst.slist into a Recipe_data line (quantity from getAdd_stock, item
     * id, date and price). It shares one request object between both endpoints, and does nothing
     * when slist is empty.
     */
    private void setSendData(String str) {
        if (AppConst.slist != null && AppConst.slist.size() > 0) {
            SendRecipePojo sendRecipePojo = new SendRecipePojo();
            List<Recipe_data> recipe_list = new ArrayList<>();
            for (int m = 0; m < AppConst.slist.size(); m++) {
                ReceipeStockPojo stockPojo = AppConst.slist.get(m);
                Recipe_data recipe_data = new Recipe_data();
                recipe_data.setQuantity(stockPojo.getAdd_stock());
                recipe_data.setRecipe_item_id(stockPojo.getRecipe_item_id());
                // Each item's own stock date is passed through AppConst.arabicToEng before it is
                // sent.
                recipe_data.setPurchase_date(AppConst.arabicToEng(stockPojo.getStock_date()));
                recipe_data.setPrice(stockPojo.getPrice());
                recipe_list.add(recipe_data);
            }
            sendRecipePojo.setRecipe_stock_purchase(recipe_list);
            sendRecipePojo.setRest_unique_id(M.getRestUniqueID(context));
            sendRecipePojo.setRestaurant_id(M.getRestID(context));
            // A supplier counts as chosen only when the tag is non-null, not "0" and not blank.
            // Only then are the header date, note, shipping address and supplier id added, and the
            // supplier endpoint used.
            if (tvsupplier.getTag() != null && !tvsupplier.getTag().toString().equals("0") && tvsupplier.getTag().toString().trim().length() > 0) {
                // Today's date in the zero-padded yyyy-MM-dd pattern, formatted with the device's
                // default locale.
                sendRecipePojo.setPurchase_date(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                sendRecipePojo.setNotes(str);
                sendRecipePojo.setShipping_address(M.getRestAddress(context));
                sendRecipePojo.setSupplier_id(tvsupplier.getTag().toString());

                addRecipeSupplier(sendRecipePojo);

            } else {
                addRecipe(sendRecipePojo);
            }
        }
    }

    /**
     * Requests the supplier list with an empty string argument. The result also decides whether
     * the supplier row is visible.
     */
    public void getSupplier() {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            APIServiceHeader.createService(context, CuisineDishAPI.class).getSuppliers("").enqueue(new retrofit2.Callback<List<SupplierPojo>>() {
                @Override
                public void onResponse(Call<List<SupplierPojo>> call, Response<List<SupplierPojo>> response) {
                    if (response.isSuccessful()) {
                        final List<SupplierPojo> list = response.body();
                        // Only a non-empty list replaces supplier_list and shows the row. The
                        // picker opens here only if a tap on the supplier field was waiting, shown
                        // by the "1" tag.
                        if (list != null && list.size() > 0) {
                            supplier_list = list;
                            llsupplier.setVisibility(View.VISIBLE);
                            if (llsupplier.getTag().toString().equals("1"))
                                openSupplierDialog();
                        } else
                            llsupplier.setVisibility(View.GONE);
                    } else {
                        int sc = response.code();
                        okhttp3.ResponseBody er = response.errorBody();
                        Log.d(TAG, "error:" + sc + " " + er);
                    }
                    M.hideLoadingDialog();
                    // Clears the pending-open flag after any HTTP response. The failure callback
                    // does not clear it, so a later successful load would still open the picker.
                    llsupplier.setTag("0");
                }

                @Override
                public void onFailure(Call<List<SupplierPojo>> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow acts like the system back button; super is still called
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Unregisters so the finished instance no longer receives "updateRecipe" events. This
        // matters after the restart, where a new instance registers itself.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * An inner, non-static adapter that reads and writes the activity's tvsupplier and
     * dialog_supplier directly. The row whose id matches the tvsupplier tag is drawn as selected.
     */
    public class CustomListAdapter extends BaseAdapter {
        private Context context;
        List<SupplierPojo> list;

        public CustomListAdapter(Context applicationContext, List<SupplierPojo> list) {
            this.context = applicationContext;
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
            // The row position serves as the id, so ids are stable only while the list is
            // unchanged.
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, so every branch below resets both the text colour and the
            // check mark visibility.
            if (convertView == null) {
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                convertView = layoutInflater.inflate(R.layout.lang_row, parent, false);
            }
            final String currentItem = list.get(position).getSupplier_name();
            final String currentItemid = list.get(position).getSupplier_id();

            ImageView ivcheck = (ImageView) convertView.findViewById(R.id.ivcheck);
            final TextView tvLang = (TextView) convertView.findViewById(R.id.tvlang);
            LinearLayout ll = (LinearLayout) convertView.findViewById(R.id.ll);
            tvLang.setText(currentItem);
            // Compares the string supplier id with the tag. With the tag at "0", no row is marked
            // unless a supplier's id is itself "0".
            if (currentItemid.equals(tvsupplier.getTag().toString())) {
                tvLang.setTextColor(context.getResources().getColor(R.color.blue1));
                ivcheck.setVisibility(View.VISIBLE);
            } else {
                tvLang.setTextColor(context.getResources().getColor(R.color.primary_text));
                ivcheck.setVisibility(View.GONE);
            }
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the selected row clears the choice back to "0" and keeps the picker
                    // open. Tapping another row stores its id and name in tvsupplier and closes
                    // the picker.
                    if (currentItemid.equals(tvsupplier.getTag().toString())) {
                        tvsupplier.setTag("0");
                        tvsupplier.setText(context.getString(R.string.select_supplier));
                        notifyDataSetChanged();
                    } else {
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
}
