/*
 * Runs the order screen for one table in table service. The shared cart lives in the static
 * AppConst lists (dishorederlist, selidlist, placelist), which the adapters and other screens also
 * use. This screen creates those lists if they are null, refills them in loadOrder and empties
 * them in backToTables. onCreate builds the views, fills the cuisine tabs and dish list from the
 * local database, attaches the cart adapter and may load the order. EventBus string events and
 * server replies then lead to refreshCart and calcTotal. showPayment, finishOrder and showDiscount
 * read the totals fields, so calcTotal must have run since the cart last changed.
 */
package com.brileno.royalpossquare;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.adapter.TableDishesListAdapter;
import com.brileno.royalpossquare.adapter.TableItemAdapter;
import com.brileno.royalpossquare.database.DBCusines;
import com.brileno.royalpossquare.database.DBDishes;
import com.brileno.royalpossquare.database.DBPaymentType;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.CuisineListPojo;
import com.brileno.royalpossquare.model.DineInOrderPojo;
import com.brileno.royalpossquare.model.DishOrderPojo;
import com.brileno.royalpossquare.model.DishPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.Order;
import com.brileno.royalpossquare.model.OrderData;
import com.brileno.royalpossquare.model.OrderDetailPojo;
import com.brileno.royalpossquare.model.PaymentModePojo;
import com.brileno.royalpossquare.model.PreModel;
import com.brileno.royalpossquare.model.SendSuccessPojo;
import com.brileno.royalpossquare.model.SendTableOrderPojo;
import com.brileno.royalpossquare.model.SplitPojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.Tax;
import com.brileno.royalpossquare.model.TaxData;
import com.brileno.royalpossquare.model.VarPojo;
import com.brileno.royalpossquare.print.PrintFormat;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.OrderAPI;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Order screen of one table in table service. TableFragment opens it with action "startorder"
 * right after a new order was started on the server (the shared lists are empty), and
 * ActiveTableAdapter with action "orderprocess" from a tapped table (the order's lines are loaded
 * here) or, without an action, with the lines already loaded and the order's "discount". Both pass
 * the server order id ("orderid"), table id and name, token, order number and start time; the
 * caller has finished TableMainActivity, so leaving returns there.
 *
 * Dishes are added to the shared cart (TableDishesListAdapter / TableItemAdapter). Send adds the
 * new lines to the server order (finedine_update_order); lines already sent can only be cancelled
 * one by one (TableItemAdapter). Pay sends what is left, takes the payment and finishes the order
 * (finedine_finish_order). The menu sets a bill discount (finedine_update_discount); Cancel order
 * cancels the whole order (finedine_cancel_order).
 */
public class OrderScreen extends AppCompatActivity implements View.OnClickListener {

    /**
     * Log tag used by every Log.d call in the server callbacks.
     */
    String TAG = "OrderScreen";
    Context context;
    ConnectionDetector connectionDetector;
    /**
     * Formats every amount shown or sent; doubles are turned into strings with "" + value before
     * setFormat.
     */
    PrintFormat pf;
    TextView tvheading, tvsubtotal, tvtax, tvdiscount, tvtotal, tvnodish;
    ImageView ivsearch;
    LinearLayout llcategory;
    RecyclerView rvdishes, rvorder;
    Button btncancelorder, btnsend, btnpay;
    /**
     * Rebuilt by setDishes on each category tap, so it always holds the current cuisine's dishes.
     */
    TableDishesListAdapter dishAdapter;
    TableItemAdapter itemAdapter;
    /**
     * Id of the selected cuisine tab; "0" is the All entry that setCategories adds, so All starts
     * selected. Passed to DBDishes.getDishes and compared with each tab's tag.
     */
    String cuisineId = "0";
    /**
     * Id of the discount entry added in onCreateOptionsMenu; onOptionsItemSelected tells it apart
     * from android.R.id.home.
     */
    static final int MENU_DISCOUNT = 1;

    /**
     * Set once from the intent extras. orderid goes into every server call, tbl_id into the update
     * and finish requests, and tbl_nm and token into the heading.
     */
    String orderid, tbl_id, tbl_nm, token, order_no, ordertime;
    /**
     * Bill-level discount amount of the order.
     */
    double billDiscount = 0;
    /**
     * Results of the latest calcTotal; the payment dialog, finishOrder and the discount limit read
     * them, so they are only as fresh as the latest calcTotal.
     */
    double subtotal = 0, taxtotal = 0, disctotal = 0, grandtotal = 0;
    /**
     * Tax totals per name and rate, rebuilt by each calcTotal and sent as the order's taxes by
     * finishOrder.
     */
    List<Tax> taxList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same portrait_only flag also stacks the two panes below and picks 3 or 4 grid
        // columns in setDishes.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_order_screen);
        context = this;
        // Static reference to this screen; onDestroy clears it only while it still points here.
        PlaceOrder.activity = this;
        connectionDetector = new ConnectionDetector(context);
        pf = new PrintFormat(context);
        // Cached before any amount is formatted, because calcTotal and the dialogs prefix every
        // amount with it.
        AppConst.currency = M.getCurrency(context);
        // Guarded because greenrobot EventBus refuses to register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The lists are created only when missing, so lines another screen already put there
        // survive; calcTotal, loadOrder and the adapters iterate them and need them non-null.
        if (AppConst.dishorederlist == null) {
            AppConst.dishorederlist = new ArrayList<>();
        }
        if (AppConst.selidlist == null) {
            AppConst.selidlist = new ArrayList<>();
        }
        if (AppConst.placelist == null) {
            AppConst.placelist = new ArrayList<>();
        }

        Intent in = getIntent();
        orderid = in.getStringExtra("orderid");
        tbl_id = in.getStringExtra("tbl_id");
        tbl_nm = in.getStringExtra("tbl_nm");
        token = in.getStringExtra("token");
        order_no = in.getStringExtra("order_no");
        ordertime = in.getStringExtra("ordertime");
        // A missing extra gives 0, so a freshly started order opens with no bill discount.
        billDiscount = parseDiscount(in.getStringExtra("discount"));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Non-null here because setSupportActionBar has just installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setTitle("");
        tvheading = findViewById(R.id.tvheading);
        tvheading.setTypeface(AppConst.font_medium(context));
        // For table "T4" and token "12" the heading reads "<table label> : T4  #12".
        tvheading.setText(getString(R.string.table) + " : " + tbl_nm + "  #" + token);
        ivsearch = findViewById(R.id.ivsearch);
        ivsearch.setOnClickListener(this);

        LinearLayout llbody = findViewById(R.id.llbody);
        // In portrait the menu and cart panes are stacked; each gets full width and height 0,
        // which leaves its height to the layout weight.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            llbody.setOrientation(LinearLayout.VERTICAL);
            for (View v : new View[]{findViewById(R.id.llmenu), findViewById(R.id.llcart)}) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = 0;
                v.setLayoutParams(lp);
            }
        }
        llcategory = findViewById(R.id.llcategory);
        tvnodish = findViewById(R.id.tvnodish);
        tvnodish.setText(R.string.empty_data);
        rvdishes = findViewById(R.id.rvdishes);
        rvorder = findViewById(R.id.rvorder);
        rvorder.setLayoutManager(new LinearLayoutManager(context));
        tvsubtotal = findViewById(R.id.tvsubtotal);
        tvtax = findViewById(R.id.tvtax);
        tvdiscount = findViewById(R.id.tvdiscount);
        tvtotal = findViewById(R.id.tvtotal);
        btncancelorder = findViewById(R.id.btncancelorder);
        btnsend = findViewById(R.id.btnsend);
        btnpay = findViewById(R.id.btnpay);
        btncancelorder.setText(R.string.cancel_order);
        btnsend.setText(R.string.home_send);
        btnpay.setText(R.string.home_pay);
        // All three buttons go to onClick, which tells them apart by reference.
        for (Button b : new Button[]{btncancelorder, btnsend, btnpay}) {
            b.setTypeface(AppConst.font_regular(context));
            b.setOnClickListener(this);
        }

        // setCartAdapter must run before loadOrder, so that the refreshCart in loadOrder's reply
        // finds the adapter and the buttons already bound.
        setCategories();
        setCartAdapter();
        // A tapped table brings only its ids; its lines come from the server.
        if ("orderprocess".equals(in.getAction())) {
            loadOrder();
        }
    }

    /**
     * The order's discount text: a JSON object with discount_amount, or a plain amount. Anything
     * else counts as no discount.
     */
    static double parseDiscount(String discount) {
        // Null or blank text means no bill discount without any parsing.
        if (discount == null || discount.trim().length() == 0) {
            return 0;
        }
        try {
            // A JSON object such as {"discount_amount":"5.00"} gives 5.0; plain text such as "7.5"
            // is not an object, so the constructor throws and the text itself is parsed as the
            // amount.
            JSONObject o = new JSONObject(discount);
            return HomeActivity.toDouble(o.optString("discount_amount"));
        } catch (JSONException e) {
            return HomeActivity.toDouble(discount);
        }
    }

    /**
     * "updatetableorder" and "removetableItems" come from the table cart, "update" from a search
     * add.
     */
    public void onEventMainThread(String event) {
        // The method name makes EventBus 2 deliver String events on the main thread, so views can
        // be touched directly; every other string is ignored.
        if (event.equals("updatetableorder") || event.equals("removetableItems") || event.equals("update")) {
            refreshCart();
        }
    }

    // ---------------------------------------------------------------- menu and cart

    void setCategories() {
        // Cleared first, so calling this again does not duplicate the tabs.
        llcategory.removeAllViews();
        List<CuisineListPojo> list = new ArrayList<>();
        // The All entry is built here instead of read from the database; its id "0" is the default
        // cuisineId.
        CuisineListPojo all = new CuisineListPojo();
        all.setCuisine_id("0");
        all.setCuisine_name(getString(R.string.all_category));
        list.add(all);
        list.addAll(new DBCusines(context).getcusines(context));
        // 10 dp turned into pixels: at density 2.0 this is 20 px on every side.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        for (final CuisineListPojo cp : list) {
            TextView tv = new TextView(context);
            tv.setText(cp.getCuisine_name());
            // The tag holds the cuisine id, which highlightCategory compares with cuisineId.
            tv.setTag(cp.getCuisine_id());
            tv.setPadding(pad, pad, pad, pad);
            tv.setTypeface(AppConst.font_regular(context));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cp is final, so each listener keeps its own cuisine; tapping changes the
                    // selection and reloads the dish list.
                    cuisineId = cp.getCuisine_id();
                    highlightCategory();
                    setDishes();
                }
            });
            llcategory.addView(tv);
        }
        // Marks the current selection and shows its dishes once, before any tap.
        highlightCategory();
        setDishes();
    }

    void highlightCategory() {
        // Every child is a TextView added by setCategories, so the cast holds for views added
        // here.
        for (int i = 0; i < llcategory.getChildCount(); i++) {
            TextView tv = (TextView) llcategory.getChildAt(i);
            // Tags are String ids, so equals on cuisineId matches at most the tabs with that id.
            boolean sel = cuisineId.equals(tv.getTag());
            tv.setBackgroundColor(sel ? getResources().getColor(R.color.colorPrimary) : Color.TRANSPARENT);
            tv.setTextColor(sel ? Color.WHITE : Color.DKGRAY);
        }
    }

    void setDishes() {
        // Read from the local database on every category change; nothing is cached between taps.
        List<DishPojo> dlist = new DBDishes(context).getDishes(cuisineId, context);
        // A stored list type of "list" gives a single column; null or any other value gives a
        // grid.
        if (M.getListType(context) != null && M.getListType(context).equals("list")) {
            rvdishes.setLayoutManager(new LinearLayoutManager(context));
        } else {
            int span = getResources().getBoolean(R.bool.portrait_only) ? 3 : 4;
            rvdishes.setLayoutManager(new GridLayoutManager(context, span));
        }
        // The empty-data text shows only when the chosen cuisine has no dishes.
        tvnodish.setVisibility(dlist.size() > 0 ? View.GONE : View.VISIBLE);
        dishAdapter = new TableDishesListAdapter(context, dlist, false);
        rvdishes.setAdapter(dishAdapter);
    }

    void setCartAdapter() {
        // The adapter is built from the context alone and reads the shared cart lists itself.
        itemAdapter = new TableItemAdapter(context);
        rvorder.setAdapter(itemAdapter);
        // Sets the initial labels and the enabled state of Send and Pay.
        calcTotal();
    }

    void refreshCart() {
        // Guard for an event or reply that arrives before the adapter exists.
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
        calcTotal();
    }

    /**
     * Same sums as the counter cart (unit prices times quantity, tax shared by percentage), plus
     * the bill discount. Cancelled lines are not in the shared list.
     */
    void calcTotal() {
        // All sums restart from zero, because each call rebuilds the totals from the whole cart.
        subtotal = 0;
        taxtotal = 0;
        disctotal = 0;
        // Keyed by name and rate, so one tax name at two rates stays two entries; LinkedHashMap
        // keeps the order in which taxes first appear.
        Map<String, Tax> taxes = new LinkedHashMap<>();
        Map<String, Double> taxsum = new LinkedHashMap<>();
        for (DishOrderPojo d : AppConst.dishorederlist) {
            double qty = HomeActivity.toDouble(d.getQty());
            double price = HomeActivity.toDouble(d.getPrice());
            // Lines without price_without_tax count their full price as the pre-tax price.
            double pwt = d.getPrice_without_tax() != null ? HomeActivity.toDouble(d.getPrice_without_tax()) : price;
            // tax_amt is per unit: qty 2 at tax 1.80 gives 3.60 for the line.
            double linetax = qty * HomeActivity.toDouble(d.getTax_amt());
            // Example: qty 2, price 11.80 and price without tax 10 add 20 to subtotal and 3.60 to
            // taxtotal.
            subtotal = subtotal + qty * pwt;
            taxtotal = taxtotal + linetax;
            // tot_disc is added once per line, not multiplied by the quantity.
            disctotal = disctotal + HomeActivity.toDouble(d.getTot_disc());
            for (Tax t : lineTaxes(d)) {
                // For example the key "GST|9" groups every line's 9% GST share.
                String key = t.getTax_name() + "|" + t.getTax_per();
                if (!taxes.containsKey(key)) {
                    taxes.put(key, t);
                    taxsum.put(key, 0.0);
                }
                // Shares are summed unrounded; rounding happens once per tax when the total is
                // formatted below.
                taxsum.put(key, taxsum.get(key) + HomeActivity.toDouble(t.getTax_value()));
            }
        }
        taxList = new ArrayList<>();
        for (String key : taxes.keySet()) {
            Tax t = taxes.get(key);
            Tax sum = new Tax();
            sum.setTax_id(t.getTax_id());
            sum.setTax_name(t.getTax_name());
            sum.setTax_per(t.getTax_per());
            sum.setTax_value(pf.setFormat("" + taxsum.get(key)));
            taxList.add(sum);
        }
        // Example: 20 + 3.60 − 1 line discount − 2 bill discount = 20.60.
        grandtotal = subtotal + taxtotal - disctotal - billDiscount;
        // A bill discount larger than the rest never gives a negative total.
        if (grandtotal < 0) {
            grandtotal = 0;
        }
        tvsubtotal.setText(getString(R.string.txt_subtotal) + ": " + AppConst.currency + " " + pf.setFormat("" + subtotal));
        tvtax.setText(getString(R.string.txt_tax) + ": " + AppConst.currency + " " + pf.setFormat("" + taxtotal));
        tvdiscount.setText(getString(R.string.txt_discount) + ": " + AppConst.currency + " " + pf.setFormat("" + (disctotal + billDiscount)));
        // The discount row is hidden while line and bill discounts add up to zero.
        tvdiscount.setVisibility(disctotal + billDiscount > 0 ? View.VISIBLE : View.GONE);
        tvtotal.setText(getString(R.string.txt_total) + ": " + AppConst.currency + " " + pf.setFormat("" + grandtotal));
        // Send is enabled only while the adapter counts unsent lines; Pay is enabled as soon as
        // the cart holds any line.
        btnsend.setEnabled(itemAdapter != null && itemAdapter.newOrderCount() > 0);
        btnpay.setEnabled(AppConst.dishorederlist.size() > 0);
    }

    /**
     * The line's tax split over its taxes by percentage, unrounded: the server gives it back as
     * the line's tax.
     */
    List<Tax> lineTaxes(DishOrderPojo d) {
        List<Tax> list = new ArrayList<>();
        // Same line tax as calcTotal: quantity times the per-unit tax.
        double linetax = HomeActivity.toDouble(d.getQty()) * HomeActivity.toDouble(d.getTax_amt());
        // No tax data or a zero line tax gives an empty list, so such a line adds no tax entries.
        if (d.getTax_data() != null && linetax > 0) {
            // pertot is the sum of the line's tax rates, used as the denominator for each tax's
            // share.
            double pertot = 0;
            for (TaxData t : d.getTax_data()) {
                pertot = pertot + HomeActivity.toDouble(t.getValue());
            }
            for (TaxData t : d.getTax_data()) {
                Tax tax = new Tax();
                tax.setTax_id(t.getId());
                tax.setTax_name(t.getText());
                tax.setTax_per(t.getValue());
                // Example: line tax 3.60 over 9% and 9% gives 3.60 × 9 / 18 = 1.80 each; a zero
                // rate sum gives 0 instead of dividing by zero.
                tax.setTax_value("" + (pertot > 0 ? linetax * HomeActivity.toDouble(t.getValue()) / pertot : 0));
                list.add(tax);
            }
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        if (v == ivsearch) {
            // The "table" extra opens the search in table mode.
            Intent intent = new Intent(context, SearchActivity.class);
            intent.putExtra("table", true);
            startActivity(intent);
        } else if (v == btnsend) {
            sendItems(false);
        } else if (v == btnpay) {
            // itemAdapter is always set by onCreate before any button can be tapped.
            if (itemAdapter.newOrderCount() > 0) {
                // New lines are sent first; the payment opens once the server has them.
                sendItems(true);
            } else {
                showPayment();
            }
        } else if (v == btncancelorder) {
            // Cancelling needs a confirmation; No only closes the dialog.
            new AlertDialog.Builder(context)
                    .setTitle(R.string.alert_titlecancel_order)
                    .setMessage(R.string.alert_msg_cancel_order)
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            cancelOrder();
                        }
                    }).create().show();
        }
    }

    // ---------------------------------------------------------------- server calls

    /**
     * Loads the order's lines into the shared lists, as ActiveTableAdapter does before opening
     * this screen. Prices from the server include tax; the price without tax is the server's
     * price_without_tax.
     */
    void loadOrder() {
        // Offline, the shared lists and totals are left as they are.
        if (!connectionDetector.isConnectingToInternet()) {
            M.showToast(context, getString(R.string.no_internet_error));
            return;
        }
        // Both callbacks hide the loading dialog before anything else.
        M.showLoadingDialog(context);
        APIServiceHeader.createService(context, OrderAPI.class).getOrderDetail(M.getRestID(context), M.getRestUniqueID(context), orderid)
                .enqueue(new Callback<OrderData>() {
                    @Override
                    public void onResponse(Call<OrderData> call, Response<OrderData> response) {
                        M.hideLoadingDialog();
                        if (response.isSuccessful() && response.body() != null) {
                            OrderData data = response.body();
                            // The server's discount replaces any discount passed with the intent.
                            billDiscount = parseDiscount(data.getDiscount());
                            // All three lists are cleared and refilled in one loop, so index i in
                            // each refers to the same server line.
                            AppConst.placelist.clear();
                            AppConst.dishorederlist.clear();
                            AppConst.selidlist.clear();
                            if (data.getOrder_detail() != null) {
                                AppConst.placelist.addAll(data.getOrder_detail());
                                for (OrderDetailPojo pojo : data.getOrder_detail()) {
                                    AppConst.dishorederlist.add(toDishOrder(pojo));
                                    // Dish ids from the server must be numeric strings to be
                                    // stored in selidlist.
                                    AppConst.selidlist.add(Integer.parseInt(pojo.getDishid()));
                                }
                            }
                            // Redraws the cart and recomputes the totals and button states from
                            // the new lines.
                            refreshCart();
                        } else {
                            ResponseBody errorBody = response.errorBody();
                            Log.d(TAG, "error:" + response.code() + " " + errorBody);
                            M.showToast(context, getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderData> call, Throwable t) {
                        M.hideLoadingDialog();
                        Log.d(TAG, "fail:" + t.getMessage());
                        M.showToast(context, getString(R.string.no_internet_error));
                    }
                });
    }

    /**
     * A server line as a cart line: the server's price and tax values are line totals, the cart's
     * are per unit (calcTotal multiplies them by the quantity).
     */
    DishOrderPojo toDishOrder(OrderDetailPojo pojo) {
        // Quantity must be non-zero, because the price and taxes are divided by it. Example:
        // quantity "2" and price "23.60" give a unit price of 11.80.
        float qty = Float.parseFloat(pojo.getQuantity());
        float amt = Float.parseFloat(pojo.getPrice()) / qty;
        DishOrderPojo pj = new DishOrderPojo();
        pj.setPre(pojo.getPre());
        pj.setDishname(pojo.getDishname());
        // Lines from the server are marked as already sent, so sendItems never sends them again.
        pj.setIsnew(false);
        pj.setOrderdetailid(pojo.getOrderdetailid());
        pj.setComment(pojo.getComment());
        pj.setDiscount(pojo.getDiscount());
        // The server discount goes into both fields; tot_disc is the one calcTotal and toOrder
        // read.
        pj.setTot_disc(pojo.getDiscount());
        pj.setDish_comment(pojo.getComment());
        pj.setDishid(pojo.getDishid());
        pj.setStatus(pojo.getStatus());
        pj.setQty(pojo.getQuantity());
        pj.setPreflag(pojo.getPreflag());
        pj.setSold_by(pojo.getSold_by());
        pj.setUnitid(pojo.getUnit_id());
        pj.setUnitname(pojo.getUnit_name());
        pj.setWeight(pojo.getWeight());
        pj.setSort_nm(pojo.getDisplay_name());
        pj.setPrice(pf.setFormat("" + amt));
        pj.setPriceperdish(pojo.getPriceperdish());
        if (pojo.getTaxes_data() != null && pojo.getTaxes_data().size() > 0) {
            ArrayList<TaxData> taxList = new ArrayList<>();
            float tax_amt = 0, per_tax_amt = 0;
            for (Tax tmp : pojo.getTaxes_data()) {
                TaxData taxData = new TaxData();
                taxData.setId(tmp.getTax_id());
                taxData.setText(tmp.getTax_name());
                taxData.setValue(tmp.getTax_per());
                taxData.setTax_amount(tmp.getTax_value());
                // Each tax value is turned into a per-unit amount: taxes 1.80 and 1.80 on quantity
                // 2 give tax_amt 1.80.
                tax_amt = tax_amt + Float.parseFloat(tmp.getTax_value()) / qty;
                // tot_tax stores the sum of the rates, 9 + 9 = 18 in the same example.
                per_tax_amt = per_tax_amt + Float.parseFloat(tmp.getTax_per());
                taxList.add(taxData);
            }
            pj.setTax_data(taxList);
            pj.setTax_amt("" + tax_amt);
            pj.setTot_tax("" + per_tax_amt);
            // With taxes present the server's price_without_tax must be set; it is stored per unit
            // like the price.
            pj.setPrice_without_tax("" + Float.parseFloat(pojo.getPrice_without_tax()) / qty);
        } else {
            // Without taxes the pre-tax unit price is the unit price itself.
            pj.setPrice_without_tax("" + amt);
            pj.setTax_amt("0");
            pj.setTot_tax("0");
        }
        // Preference names and ids are joined with commas in the same order, e.g. names "A,B" with
        // ids "3,7".
        if (pojo.getPre() != null && pojo.getPre().size() > 0) {
            String prenm = "", preid = "";
            for (PreModel pre : pojo.getPre()) {
                if (prenm.trim().length() > 0) {
                    prenm = prenm + "," + pre.getPrenm();
                    preid = preid + "," + pre.getPreid();
                } else {
                    prenm = pre.getPrenm();
                    preid = pre.getPreid();
                }
            }
            pj.setPrenm(prenm);
            pj.setPrefid(preid);
        }
        return pj;
    }

    /**
     * An order line as the server takes it: price and price_without_tax are line totals.
     */
    Order toOrder(DishOrderPojo d) {
        // Uses the same price fallback as calcTotal, so sent amounts match the amounts on screen.
        double qty = HomeActivity.toDouble(d.getQty());
        double price = HomeActivity.toDouble(d.getPrice());
        double pwt = d.getPrice_without_tax() != null ? HomeActivity.toDouble(d.getPrice_without_tax()) : price;
        Order o = new Order();
        o.setDishid(d.getDishid());
        o.setQuantity(d.getQty());
        // Line totals and unit prices are both sent: qty 2 at 11.80 gives price 23.60 and
        // price_per_dish 11.80.
        o.setPrice(pf.setFormat("" + qty * price));
        o.setPrice_per_dish(pf.setFormat("" + price));
        o.setPrice_without_tax(pf.setFormat("" + qty * pwt));
        o.setPrice_per_dish_without_tax(pf.setFormat("" + pwt));
        // Empty strings replace null preferences and comments in the request.
        o.setPreferencesid(d.getPrefid() != null ? d.getPrefid() : "");
        List<VarPojo> vars = new ArrayList<>();
        if (d.getVarPojoList() != null) {
            // Variations are copied into a new list, so the request never holds the cart line's
            // own list.
            vars.addAll(d.getVarPojoList());
        }
        o.setPreferences_data(vars);
        o.setDish_comment(d.getDish_comment() != null ? d.getDish_comment() : "");
        o.setDiscount(d.getTot_disc() != null ? d.getTot_disc() : "");
        o.setOffer_id("");
        // Every line sent from here goes out with status "0".
        o.setStatus("0");
        // A missing or empty unit or weight is sent as "0".
        o.setUnit_id(d.getUnitid() != null && d.getUnitid().length() > 0 ? d.getUnitid() : "0");
        o.setWeight(d.getWeight() != null && d.getWeight().length() > 0 ? d.getWeight() : "0");
        // Taxes are split again from the per-unit tax, matching what calcTotal sums.
        o.setTaxes_data(lineTaxes(d));
        return o;
    }

    /**
     * Adds the new lines to the server order, then reloads it so the sent lines carry their
     * server ids. With thenPay the payment dialog opens afterwards.
     */
    void sendItems(final boolean thenPay) {
        if (!connectionDetector.isConnectingToInternet()) {
            M.showToast(context, getString(R.string.no_internet_error));
            return;
        }
        List<Order> orders = new ArrayList<>();
        // Only lines still marked new are sent; lines loaded from the server are skipped.
        for (DishOrderPojo d : AppConst.dishorederlist) {
            if (d.isnew()) {
                orders.add(toOrder(d));
            }
        }
        // Nothing new means no request and no message.
        if (orders.size() == 0) {
            return;
        }
        DineInOrderPojo pj = new DineInOrderPojo();
        pj.setRestaurant_id(M.getRestID(context));
        pj.setRest_unique_id(M.getRestUniqueID(context));
        pj.setOrderid(orderid);
        pj.setTableid(tbl_id);
        // The waiter id stored on the device goes with the added lines.
        pj.setUser_id(M.getWaiterid(context));
        pj.setOrder(orders);
        M.showLoadingDialog(context);
        APIServiceHeader.createService(context, OrderAPI.class).updateOrder(pj).enqueue(new Callback<SendSuccessPojo>() {
            @Override
            public void onResponse(Call<SendSuccessPojo> call, Response<SendSuccessPojo> response) {
                M.hideLoadingDialog();
                if (response.isSuccessful() && response.body() != null) {
                    SendSuccessPojo sp = response.body();
                    // This endpoint reports success as status 200, unlike finish, cancel and
                    // discount, which check getSuccess() == 0.
                    if (sp.getStatus() == 200) {
                        Toast.makeText(context, R.string.home_items_sent, Toast.LENGTH_SHORT).show();
                        // Once the server accepts, every cart line counts as sent, so Send is
                        // disabled by the refresh that follows.
                        for (DishOrderPojo d : AppConst.dishorederlist) {
                            d.setIsnew(false);
                        }
                        refreshCart();
                        // With thenPay the payment opens straight away on the totals just
                        // recomputed; otherwise the order is reloaded from the server.
                        if (thenPay) {
                            showPayment();
                        } else {
                            loadOrder();
                        }
                    } else if (sp.getMessage() != null) {
                        Toast.makeText(context, sp.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // HTTP errors are only logged; the lines stay unsent and can be sent again.
                    Log.d(TAG, "error:" + response.code() + " " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<SendSuccessPojo> call, Throwable t) {
                M.hideLoadingDialog();
                Log.d(TAG, "fail:" + t.getMessage());
            }
        });
    }

    /**
     * Payment type, cash taken (cash type only) and optional customer details; then the order is
     * finished on the server.
     */
    void showPayment() {
        // Payment types come from the local database; with none, no dialog opens.
        final List<PaymentModePojo> plist = new DBPaymentType(context).getPaymenttype();
        if (plist == null || plist.size() == 0) {
            Toast.makeText(context, R.string.empty_payment_mode, Toast.LENGTH_SHORT).show();
            return;
        }
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_home_pay);
        // The dialog spans the screen width and is as tall as its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvamount = dialog.findViewById(R.id.tvtotal);
        final Spinner spn = dialog.findViewById(R.id.spnpay);
        final EditText etcash = dialog.findViewById(R.id.etcash);
        final TextView tvreturn = dialog.findViewById(R.id.tvreturn);
        final EditText etname = dialog.findViewById(R.id.etcustname);
        final EditText etphone = dialog.findViewById(R.id.etcustphone);
        Button btncancel = dialog.findViewById(R.id.btncancel);
        Button btnpaynow = dialog.findViewById(R.id.btnpaynow);
        etcash.setHint(R.string.txt_amount_paid);
        etname.setHint(R.string.txt_customer_name);
        etphone.setHint(R.string.txt_customer_phone);
        btncancel.setText(R.string.cancel);
        btnpaynow.setText(R.string.home_pay);
        // The total is fixed when the dialog opens; cart changes after that do not update it.
        final String total = pf.setFormat("" + grandtotal);
        tvamount.setText(getString(R.string.txt_total) + ": " + AppConst.currency + " " + total);
        // Cash is prefilled with the exact total, so the change starts at 0.
        etcash.setText(total);
        tvreturn.setText(getString(R.string.txt_change) + ": " + AppConst.currency + " " + pf.setFormat("0"));
        List<String> names = new ArrayList<>();
        for (PaymentModePojo p : plist) {
            names.add(p.getType());
        }
        spn.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, names));
        spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only a type named "cash" in any letter case shows the cash field and the change.
                boolean iscash = plist.get(position).getType() != null && plist.get(position).getType().equalsIgnoreCase("cash");
                etcash.setVisibility(iscash ? View.VISIBLE : View.GONE);
                tvreturn.setVisibility(iscash ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        etcash.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: total 20.60 and 25 typed gives change 4.40; an amount below the total
                // shows 0.
                double ret = HomeActivity.toDouble(s.toString()) - HomeActivity.toDouble(total);
                tvreturn.setText(getString(R.string.txt_change) + ": " + AppConst.currency + " " + pf.setFormat("" + Math.max(ret, 0)));
            }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnpaynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spinner positions match plist because the names were added in plist order.
                PaymentModePojo pm = plist.get(spn.getSelectedItemPosition());
                boolean iscash = pm.getType() != null && pm.getType().equalsIgnoreCase("cash");
                // Other payment types send the total as cash and "0" as change.
                String cash = total, ret = "0";
                if (iscash) {
                    double paid = HomeActivity.toDouble(etcash.getText().toString());
                    // Paying less than the total in cash keeps the dialog open with an error on
                    // the field.
                    if (paid < HomeActivity.toDouble(total)) {
                        etcash.setError(getString(R.string.invalid_amount));
                        return;
                    }
                    cash = pf.setFormat("" + paid);
                    ret = pf.setFormat("" + (paid - HomeActivity.toDouble(total)));
                }
                dialog.dismiss();
                // Name and phone are trimmed and may be empty.
                finishOrder(pm.getId(), cash, ret, etname.getText().toString().trim(), etphone.getText().toString().trim());
            }
        });
        dialog.show();
    }

    /**
     * Finishes the table order as paid; success 0 frees the table and returns to the tables.
     */
    void finishOrder(String payMode, String cash, String ret, String name, String phone) {
        // Offline, nothing is sent and the dialog is already closed, so Pay must be tapped again.
        if (!connectionDetector.isConnectingToInternet()) {
            M.showToast(context, getString(R.string.no_internet_error));
            return;
        }
        SendTableOrderPojo pj = new SendTableOrderPojo();
        pj.setOrderid(orderid);
        pj.setRestaurant_id(M.getRestID(context));
        pj.setRest_unique_id(M.getRestUniqueID(context));
        pj.setTableid(tbl_id);
        pj.setPay_mode(payMode);
        pj.setCash(cash);
        pj.setReturn_cash(ret);
        pj.setCust_name(name);
        pj.setCust_phone(phone);
        pj.setCust_email("");
        pj.setCust_address("");
        pj.setOrder_comment("");
        // total_amt is the pre-tax subtotal; grand_total is after tax and both kinds of discount.
        pj.setTotal_amt(pf.setFormat("" + subtotal));
        pj.setGrand_total(pf.setFormat("" + grandtotal));
        // Tax totals from the latest calcTotal.
        pj.setTaxes(taxList);
        // The whole bill is paid at once, so no split data is sent.
        pj.setIs_split("no");
        pj.setTotal_split("0");
        pj.setSplit_data(new ArrayList<SplitPojo>());
        M.showLoadingDialog(context);
        APIServiceHeader.createService(context, OrderAPI.class).finish_table_order(pj).enqueue(new Callback<SuccessPojo>() {
            @Override
            public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                M.hideLoadingDialog();
                if (response.isSuccessful() && response.body() != null) {
                    // success 0 means the server finished the order; only then is the cart emptied
                    // and the table list shown.
                    if (response.body().getSuccess() == 0) {
                        Toast.makeText(context, R.string.payment_successful, Toast.LENGTH_SHORT).show();
                        backToTables();
                    } else if (response.body().getMessage() != null) {
                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // HTTP errors are only logged and the screen stays open with its cart.
                    Log.d(TAG, "error:" + response.code() + " " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<SuccessPojo> call, Throwable t) {
                M.hideLoadingDialog();
                Log.d(TAG, "fail:" + t.getMessage());
            }
        });
    }

    void cancelOrder() {
        if (!connectionDetector.isConnectingToInternet()) {
            M.showToast(context, getString(R.string.no_internet_error));
            return;
        }
        M.showLoadingDialog(context);
        // The whole order is cancelled by its server id; no line data is sent.
        APIServiceHeader.createService(context, OrderAPI.class).cancel_table_order(M.getRestID(context), M.getRestUniqueID(context), orderid)
                .enqueue(new Callback<SuccessPojo>() {
                    @Override
                    public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                        M.hideLoadingDialog();
                        if (response.isSuccessful() && response.body() != null) {
                            // As in finishOrder, success 0 empties the cart and goes back to the
                            // tables.
                            if (response.body().getSuccess() == 0) {
                                Toast.makeText(context, R.string.order_cancel_msg, Toast.LENGTH_SHORT).show();
                                backToTables();
                            } else if (response.body().getMessage() != null) {
                                Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SuccessPojo> call, Throwable t) {
                        M.hideLoadingDialog();
                        Log.d(TAG, "fail:" + t.getMessage());
                    }
                });
    }

    /**
     * Asks for a bill discount amount and stores it on the server order as
     * {"discount_amount": amount}.
     */
    void showDiscount() {
        final EditText et = new EditText(context);
        // Decimal numeric input, so the keyboard offers digits and a decimal point.
        et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The field starts at the current bill discount, or empty when there is none.
        et.setText(billDiscount > 0 ? pf.setFormat("" + billDiscount) : "");
        new AlertDialog.Builder(context)
                .setTitle(R.string.txt_discount)
                .setView(et)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        double amt = HomeActivity.toDouble(et.getText().toString());
                        // The limit is the total before the bill discount: with 20 + 3.60 − 1 =
                        // 22.60, entering 25 is refused; 0 is accepted and clears the discount.
                        if (amt > subtotal + taxtotal - disctotal) {
                            Toast.makeText(context, R.string.invalid_amount, Toast.LENGTH_SHORT).show();
                        } else {
                            updateDiscount(amt);
                        }
                    }
                }).create().show();
    }

    void updateDiscount(final double amt) {
        if (!connectionDetector.isConnectingToInternet()) {
            M.showToast(context, getString(R.string.no_internet_error));
            return;
        }
        String data;
        try {
            // The discount goes to the server as JSON with the formatted amount, the shape
            // parseDiscount reads back.
            data = new JSONObject().put("discount_amount", pf.setFormat("" + amt)).toString();
        } catch (JSONException e) {
            // If the JSON cannot be built, nothing is sent and nothing is shown.
            return;
        }
        M.showLoadingDialog(context);
        // The formatted amount is sent both inside the JSON and as a separate argument.
        APIServiceHeader.createService(context, OrderAPI.class).update_discount(M.getRestID(context), M.getRestUniqueID(context),
                orderid, data, "", pf.setFormat("" + amt)).enqueue(new Callback<SuccessPojo>() {
            @Override
            public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                M.hideLoadingDialog();
                if (response.isSuccessful() && response.body() != null && response.body().getSuccess() == 0) {
                    // The local discount changes only after the server accepts it; calcTotal then
                    // redraws the totals.
                    billDiscount = amt;
                    calcTotal();
                } else if (response.body() != null && response.body().getMessage() != null) {
                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SuccessPojo> call, Throwable t) {
                M.hideLoadingDialog();
                Log.d(TAG, "fail:" + t.getMessage());
            }
        });
    }

    /**
     * Back to the table list, which the caller closed when opening this screen. The shared cart
     * is emptied so the next table starts clean.
     */
    void backToTables() {
        // The shared lists are emptied first, so the table list and the next order start without
        // these lines.
        AppConst.dishorederlist.clear();
        AppConst.selidlist.clear();
        AppConst.placelist.clear();
        Intent intent = new Intent(context, TableMainActivity.class);
        // This screen closes and the table list opens as a new activity.
        finish();
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The discount entry is added in code with id MENU_DISCOUNT, not from a menu resource.
        menu.add(Menu.NONE, MENU_DISCOUNT, Menu.NONE, R.string.txt_discount);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar back goes through onBackPressed, so unsent lines still need a confirmation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == MENU_DISCOUNT) {
            showDiscount();
        }
        // The super result is returned even for the items handled here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lines not yet sent are lost on leaving, so that needs a confirmation.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called; leaving always runs backToTables, which opens the
        // table list.
        if (itemAdapter != null && itemAdapter.newOrderCount() > 0) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.txt_sure)
                    .setMessage(R.string.order_unsent_alert)
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            backToTables();
                        }
                    }).create().show();
        } else {
            backToTables();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered so that cart events no longer reach a destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cleared only while it still points here, so a newer instance's reference is kept.
        if (PlaceOrder.activity == this) {
            PlaceOrder.activity = null;
        }
        // A request still running may have left the loading dialog showing over this closing
        // screen.
        M.hideLoadingDialog();
        super.onDestroy();
    }
}
