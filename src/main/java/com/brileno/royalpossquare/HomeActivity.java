/*
 * onCreate builds the views, loads the categories and dishes from the local tables, wraps the
 * shared cart list AppConst.dishorederlist in a cart adapter, takes the next order numbers, checks
 * the membership, fetches the online order count and starts the upload. After that the adapters
 * and other screens drive the screen through EventBus strings. Each cart change ends in calcTotal,
 * which refills subtotal, taxtotal, disctotal, grandtotal and taxArray. buildOrderJson, the
 * customer display messages, bookAppointment and finishTableOrder all read those fields, so
 * calcTotal must have run after the last cart change before any of them is used. Pay then branches
 * three ways, on isDineIn and AppConst.isAppointment. This activity shares static state with other
 * classes (AppConst's lists, PlaceOrder.activity, tvcnt, PrinterSettings.mhost) and releases its
 * own share in onDestroy.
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
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.DineInOffline.OfflineOrderListActivity;
import com.brileno.royalpossquare.adapter.ChangeWaiterAdapter;
import com.brileno.royalpossquare.adapter.DishesListAdapter;
import com.brileno.royalpossquare.adapter.ItemAdapter;
import com.brileno.royalpossquare.adapter.OnlineItemAdapter;
import com.brileno.royalpossquare.database.DBCombo;
import com.brileno.royalpossquare.database.DBCusines;
import com.brileno.royalpossquare.database.DBDishes;
import com.brileno.royalpossquare.database.DBModifier;
import com.brileno.royalpossquare.database.DBOfflineOrder;
import com.brileno.royalpossquare.database.DBOfflineOrderDetail;
import com.brileno.royalpossquare.database.DBOrder;
import com.brileno.royalpossquare.database.DBPaymentType;
import com.brileno.royalpossquare.database.DBPreferences;
import com.brileno.royalpossquare.database.DBQueue;
import com.brileno.royalpossquare.database.DBTable;
import com.brileno.royalpossquare.database.DBWaiter;
import com.brileno.royalpossquare.drawer.DummyModel;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.GenerateToken;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.localnetwork.CDSActivity;
import com.brileno.royalpossquare.localnetwork.MyMessage;
import com.brileno.royalpossquare.model.ComboModel;
import com.brileno.royalpossquare.model.CuisineListPojo;
import com.brileno.royalpossquare.model.CustPackPojo;
import com.brileno.royalpossquare.model.CustomerPojo;
import com.brileno.royalpossquare.model.DishOrderPojo;
import com.brileno.royalpossquare.model.DishPojo;
import com.brileno.royalpossquare.model.LocalOrderPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.MembershipPojo;
import com.brileno.royalpossquare.model.Modifier_cat;
import com.brileno.royalpossquare.model.OfflineOrder;
import com.brileno.royalpossquare.model.Order;
import com.brileno.royalpossquare.model.OnlineItemsPojo;
import com.brileno.royalpossquare.model.PaymentModePojo;
import com.brileno.royalpossquare.model.PendingCountPojo;
import com.brileno.royalpossquare.model.PreModel;
import com.brileno.royalpossquare.model.SendOrderPojo;
import com.brileno.royalpossquare.model.SendSuccessPojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.TaxData;
import com.brileno.royalpossquare.model.VarPojo;
import com.brileno.royalpossquare.model.Waiter;
import com.brileno.royalpossquare.ordermaster.DeliverOrderListActivity;
import com.brileno.royalpossquare.ordermaster.TodaysOrderListActivity;
import com.brileno.royalpossquare.print.OtherPrintReceipt;
import com.brileno.royalpossquare.print.PrintFormat;
import com.brileno.royalpossquare.print.PrinterSettings;
import com.brileno.royalpossquare.tsys.TSYS;
import com.brileno.royalpossquare.universalprinter.Globals;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AppointmentAPI;
import com.brileno.royalpossquare.webservices.AuthenticationAPI;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;
import com.brileno.royalpossquare.webservices.DataAPI;
import com.brileno.royalpossquare.webservices.OrderAPI;
import com.brileno.royalpossquare.webservices.WaiterAPI;

import com.adroitandroid.near.connect.NearConnect;
import com.adroitandroid.near.model.Host;

import de.greenrobot.event.EventBus;

import dev.sytanex.localnet.LocalClient;
import dev.sytanex.localnet.models.Payload;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen of counter service: the order-taking screen that WaiterAdapter, the splash screens,
 * the device-code login and SplitActivity open for takeaway, bill-counter and kiosk views (and
 * TableFragment for a takeaway from table service).
 *
 * The left side shows the categories and the dishes of the picked category; a tap on a dish adds
 * it to the shared cart in AppConst (DishesListAdapter). The right side is the cart (ItemAdapter)
 * with its totals. Pay takes the payment and stores the order locally as an unsent takeaway order,
 * which UploadOrderService then sends to the server; the order also goes to the Wi-Fi kitchen and
 * the receipt printer when they are set up. Split in the payment dialog hands the order to
 * SplitActivity instead. Hold parks the cart in the queue (QueueActivity brings it back).
 *
 * For outlet type "3" the drawer also offers offline dine-in: DineInActivity picks a table and
 * leaves that table's order in the shared lists; the cart then works on that table order
 * (DineInOffline.TableItemAdapter), Send stores the new lines for the table, and Pay closes the
 * table order in the offline tables.
 *
 * For outlet types "2" and "4" the drawer opens AppointmentCalendar; its add returns here in
 * appointment mode, where Pay books the cart's services for the customer on the day picked there.
 *
 * The static tvcnt badge shows the number of pending online orders; PendingCountService and
 * PendingCountNewService update it while this screen exists.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    String TAG = "HomeActivity";

    /**
     * Pending online order count in the toolbar, or null while no HomeActivity exists.
     */
    public static TextView tvcnt;

    /**
     * onActivityResult accepts a table result from DineInActivity only under this request code.
     */
    static final int REQ_DINEIN = 201;

    Context context;
    ConnectionDetector connectionDetector;
    /**
     * Formats every amount shown or stored. It is created in onCreate before the first calcTotal,
     * which already calls it.
     */
    PrintFormat pf;
    /**
     * Drives the TSYS customer display, and only when isTsysOn() holds.
     */
    TSYS tsys;
    /**
     * Stays null until connectCds runs, so sendCartToCds sends nothing before a customer display
     * has been picked.
     */
    NearConnect cds;
    DrawerLayout drawerLayout;
    RecyclerView rvdrawer, rvdishes, rvorder;
    LinearLayout llcategory;
    TextView tvusername, tvexpire, tvtable, tvsubtotal, tvtax, tvdiscount, tvtotal, tvnodish;
    ImageView ivsearch;
    Button btnclear, btnhold, btnsend, btnpay;
    ArrayList<DummyModel> drawerList = new ArrayList<>();
    DishesListAdapter dishAdapter;
    ItemAdapter itemAdapter;
    com.brileno.royalpossquare.DineInOffline.TableItemAdapter tableItemAdapter;
    /**
     * Created on the first kitchen message that passes the checks in sendToKitchen, then reused
     * for every later one.
     */
    LocalClient localClient;
    /**
     * Kept as fields: the sync chain closes syncDialog from whichever callback ends it, and
     * showChangeWaiter keeps its dialog for the cashier list to close.
     */
    Dialog syncDialog, waiterDialog;
    /**
     * Used only to show the expiry date on the banner; showExpiry parses the stored date with its
     * own yyyy-MM-dd format.
     */
    SimpleDateFormat dtfmt = new SimpleDateFormat("dd MMM yyyy");

    /**
     * Numbers of the order being taken, from GenerateToken.
     */
    String order_no = "", token = "", display_token = "";
    /**
     * The category whose dishes are shown; "0" is every category.
     */
    String cuisineId = "0";

    /**
     * Offline dine-in state, filled from DineInActivity's result.
     */
    boolean isDineIn = false;
    /**
     * Set only in onActivityResult and read by sendTableItems and finishTableOrder. They mean
     * something only while isDineIn is true; leaving table mode does not reset them.
     */
    String tbl_orderid, tbl_id, tbl_nm, tbl_token, tbl_order_no, tbl_ordertime;

    /**
     * Cart totals from calcTotal: subtotal without tax, tax, item discounts, and the grand total
     * (subtotal + tax - discount). taxArray holds the tax per tax name.
     */
    double subtotal = 0, taxtotal = 0, disctotal = 0, grandtotal = 0;
    /**
     * calcTotal replaces this with a new array each time. An order JSON built earlier keeps the
     * array object it was given, with the totals of that moment.
     */
    JSONArray taxArray = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The one portrait_only flag fixes both the screen orientation and, further down, whether
        // the menu and cart are stacked.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_home);
        context = HomeActivity.this;
        // The dish list adapters take the order-taking activity from here.
        PlaceOrder.activity = this;
        // Every network action below checks this first and either skips the call or shows a
        // no-internet toast.
        connectionDetector = new ConnectionDetector(context);
        new MemoryCache().clear();
        pf = new PrintFormat(context);
        tsys = new TSYS(context);
        // EventBus throws if an object is registered twice, so registration happens only when it
        // has not already been done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        new DBCusines(context).checkField();
        // Every total label and the payment dialog read the currency from AppConst.currency, so it
        // is loaded before the cart is drawn.
        AppConst.currency = M.getCurrency(context);
        // The shared lists may not exist yet when the app starts on this screen. clearCart and the
        // Clear and Pay buttons call size() and clear() on them directly, so both lists must exist
        // before those run.
        if (AppConst.dishorederlist == null) {
            AppConst.dishorederlist = new ArrayList<>();
        }
        if (AppConst.selidlist == null) {
            AppConst.selidlist = new ArrayList<>();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's navigation button to the drawer; syncState draws the icon
        // for the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        tvusername = findViewById(R.id.tvusername);
        tvusername.setTypeface(AppConst.font_medium(context));
        tvusername.setText(getString(R.string.txt_hi) + M.getWaitername(context));
        // tvcnt is static so that the pending-count services can update this screen's badge;
        // onDestroy lets go of it again.
        tvcnt = findViewById(R.id.tvcnt);
        tvcnt.setOnClickListener(this);
        tvexpire = findViewById(R.id.tvexpire);
        tvexpire.setOnClickListener(this);
        ivsearch = findViewById(R.id.ivsearch);
        ivsearch.setOnClickListener(this);

        // Phones stack the menu above the cart; tablets put them side by side.
        LinearLayout llbody = findViewById(R.id.llbody);
        // The stacked layout is used only where portrait_only is set, which matches the
        // orientation chosen above.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            llbody.setOrientation(LinearLayout.VERTICAL);
            setWeightParams(findViewById(R.id.llmenu), true);
            setWeightParams(findViewById(R.id.llcart), true);
        }

        llcategory = findViewById(R.id.llcategory);
        tvnodish = findViewById(R.id.tvnodish);
        tvnodish.setText(R.string.empty_data);
        rvdishes = findViewById(R.id.rvdishes);
        rvorder = findViewById(R.id.rvorder);
        rvorder.setLayoutManager(new LinearLayoutManager(context));
        tvtable = findViewById(R.id.tvtable);
        tvsubtotal = findViewById(R.id.tvsubtotal);
        tvtax = findViewById(R.id.tvtax);
        tvdiscount = findViewById(R.id.tvdiscount);
        tvtotal = findViewById(R.id.tvtotal);
        btnclear = findViewById(R.id.btnclear);
        btnhold = findViewById(R.id.btnhold);
        btnsend = findViewById(R.id.btnsend);
        btnpay = findViewById(R.id.btnpay);
        btnclear.setText(R.string.home_clear);
        btnhold.setText(R.string.home_hold);
        btnsend.setText(R.string.home_send);
        btnpay.setText(R.string.home_pay);
        // All four buttons share one listener; onClick tells them apart by comparing the view
        // objects.
        for (Button b : new Button[]{btnclear, btnhold, btnsend, btnpay}) {
            b.setTypeface(AppConst.font_regular(context));
            b.setOnClickListener(this);
        }

        rvdrawer = findViewById(R.id.list_view);
        rvdrawer.setLayoutManager(new LinearLayoutManager(context));
        // The drawer entries are built once here, from the outlet type and online-order settings
        // as they are at this moment.
        rvdrawer.setAdapter(new DrawerAdapter(getDrawerList()));

        // These run in this order. The views above must all exist, because setCartAdapter ends in
        // calcTotal, which writes the total labels and the button states. generateToken then gives
        // the first order its numbers.
        setCategories();
        setCartAdapter();
        generateToken();
        checkmembership();
        getOnlineCount();
        startUpload();

        // A split payment left unfinished is resumed first, as on the table home screen.
        if (M.getSplitOrder(context) != null) {
            // This check comes after the whole setup. finish() then lets onDestroy undo the
            // EventBus registration and the static references set above before SplitActivity takes
            // over.
            Intent intent = new Intent(context, SplitActivity.class);
            finish();
            startActivity(intent);
        }
    }

    /**
     * In the stacked phone layout the menu and the cart share the height instead of the width.
     */
    private void setWeightParams(View v, boolean vertical) {
        // onCreate only ever passes true. With false, the existing params would be set back
        // unchanged.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
        if (vertical) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = 0;
        }
        v.setLayoutParams(lp);
    }

    /**
     * EventBus calls this on the main thread for every posted String. "update" comes from the
     * dish and cart adapters, "updatetableorder" and "removeOrderItem" from the table cart,
     * "queueorder" from QueueActivity (which replaces the shared lists), "changewaiter" from the
     * change-cashier list, "tsys{...}" carries a cart change for the TSYS customer display, and
     * "connecttocds" comes from PrinterSettings once a customer display is picked.
     */
    public void onEventMainThread(String event) {
        // In all three cases the adapter has already changed the shared list, so the screen only
        // needs to redraw and total it again.
        if (event.equals("update") || event.equals("updatetableorder") || event.equals("removeOrderItem")) {
            refreshCart();
        } else if (event.equals("queueorder")) {
            if (isDineIn) {
                isDineIn = false;
                tvtable.setVisibility(View.GONE);
            }
            setCartAdapter();
        } else if (event.equals("changewaiter")) {
            // After a cashier change, both the greeting and the order numbers are refreshed for
            // the new cashier.
            tvusername.setText(getString(R.string.txt_hi) + M.getWaitername(context));
            generateToken();
        } else if (event.startsWith("tsys")) {
            // The four-letter "tsys" prefix is cut off, so for example tsys{"act":"add","pos":0}
            // passes {"act":"add","pos":0} on. Strings that match none of these branches are
            // ignored.
            sendToTsys(event.substring(4));
        } else if (event.equals("connecttocds")) {
            connectCds();
        } else if (event.equals("addappointment")) {
            // Add in AppointmentCalendar (which set selTime to the day picked there): the cart
            // now takes services only (DishesListAdapter) and Pay books them (bookAppointment).
            AppConst.isAppointment = true;
        }
    }

    // ---------------------------------------------------------------- drawer

    /**
     * Drawer entries. Ids are matched in selectItem; entries depend on the outlet type and on the
     * online-order settings.
     */
    ArrayList<DummyModel> getDrawerList() {
        // The list is cleared first so that a second call does not add every entry twice. The ids
        // are not in display order, because selectItem dispatches on the id. Type "3" adds 14 and
        // 15, types "2" and "4" add 17, and any other type adds neither.
        drawerList.clear();
        drawerList.add(new DummyModel(1, "", getString(R.string.item_home), R.drawable.ic_home));
        drawerList.add(new DummyModel(2, "", getString(R.string.item_cash_in), R.drawable.ic_coins));
        drawerList.add(new DummyModel(3, "", getString(R.string.item_cash_out), R.drawable.ic_coins));
        drawerList.add(new DummyModel(4, "", getString(R.string.item_orders), R.drawable.ic_orders));
        if (M.isCustApp(context) || M.isOnlineOrder(context)) {
            drawerList.add(new DummyModel(13, "", getString(R.string.home_online_orders), R.drawable.ic_orders));
        }
        if (M.isOnlineOrder(context)) {
            drawerList.add(new DummyModel(20, "", getString(R.string.home_online_items), R.drawable.ic_stock));
        }
        if (M.getType(context).equals("3")) {
            drawerList.add(new DummyModel(14, "", getString(R.string.item_dine_in), R.drawable.table));
            drawerList.add(new DummyModel(15, "", getString(R.string.item_offline_order), R.drawable.ic_orders));
        }
        if (M.getType(context).equals("2") || M.getType(context).equals("4")) {
            drawerList.add(new DummyModel(17, "", getString(R.string.txt_appointments), R.drawable.ic_orders));
        }
        drawerList.add(new DummyModel(8, "", getString(R.string.item_queue), R.drawable.ic_orders));
        drawerList.add(new DummyModel(16, "", getString(R.string.title_customer_list), R.drawable.ic_user));
        drawerList.add(new DummyModel(19, "", getString(R.string.txt_change_cashier), R.drawable.ic_user));
        drawerList.add(new DummyModel(5, "", getString(R.string.item_sync), R.drawable.ic_sync));
        drawerList.add(new DummyModel(6, "", getString(R.string.item_end_day), R.drawable.ic_end_day));
        drawerList.add(new DummyModel(7, "", getString(R.string.item_print_setting), R.drawable.ic_printer));
        drawerList.add(new DummyModel(9, "", getString(R.string.item_logout), R.drawable.ic_logout_grey));
        return drawerList;
    }

    public void selectItem(long id) {
        // The drawer is closed first, so it is already shut when the user comes back from whatever
        // screen opens. Id 1 (home) matches no branch, so it only closes the drawer.
        drawerLayout.closeDrawer(Gravity.START);
        if (id == 2 || id == 3) {
            Intent intent = new Intent(context, AddCashFlow.class);
            // Both cash entries open the same screen; the intent action tells it whether this is a
            // cash-in or a cash-out.
            intent.setAction(id == 2 ? "cashin" : "cashout");
            startActivity(intent);
        } else if (id == 4) {
            startActivity(new Intent(context, TodaysOrderListActivity.class));
        } else if (id == 13) {
            startActivity(new Intent(context, DeliverOrderListActivity.class));
        } else if (id == 20) {
            showOnlineItems();
        } else if (id == 14) {
            // Opened for a result, so that the table picked there arrives in onActivityResult
            // under REQ_DINEIN.
            startActivityForResult(new Intent(context, DineInActivity.class), REQ_DINEIN);
        } else if (id == 15) {
            startActivity(new Intent(context, OfflineOrderListActivity.class));
        } else if (id == 17) {
            startActivity(new Intent(context, AppointmentCalendar.class));
        } else if (id == 8) {
            startActivity(new Intent(context, QueueActivity.class));
        } else if (id == 16) {
            startActivity(new Intent(context, CustomerListActivity.class));
        } else if (id == 19) {
            showChangeWaiter();
        } else if (id == 5) {
            syncData();
        } else if (id == 6) {
            // End of day is offered only while the cash drawer setting is "on".
            if (M.getCashDrawer(context) != null && M.getCashDrawer(context).equalsIgnoreCase("on")) {
                startActivity(new Intent(context, EndDayActivity.class));
            } else {
                Toast.makeText(context, R.string.txt_cash_drawer_off, Toast.LENGTH_SHORT).show();
            }
        } else if (id == 7) {
            startActivity(new Intent(context, PrinterSettings.class));
        } else if (id == 9) {
            // A full-screen confirmation; only its yes button calls logout, and no just closes it.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_logout);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            TextView tvyes = dialog.findViewById(R.id.tvyes);
            TextView tvno = dialog.findViewById(R.id.tvno);
            tvyes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logout(dialog);
                }
            });
            tvno.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Draws the DummyModel rows of getDrawerList and hands each row's id to selectItem.
     */
    public class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<DummyModel> items;

        public DrawerAdapter(List<DummyModel> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_row, parent, false);
            return new ViewHolderPosts(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
            ViewHolderPosts holder = (ViewHolderPosts) viewholder;
            final DummyModel item = items.get(position);
            // Row colours cycle through the androidcolors array: with 4 colours, position 5 takes
            // colour 5 % 4 = 1.
            holder.llrow.setBackgroundColor(holder.androidColors[position % holder.androidColors.length]);
            holder.icon.setImageResource(item.getIconRes());
            holder.title.setText(item.getText());
            holder.llrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry's id is passed, not the row position, so adding or removing
                    // entries does not change what a row does.
                    selectItem(item.getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolderPosts extends RecyclerView.ViewHolder {
            /**
             * Each holder reads the colour array from resources once, when it is created.
             */
            int[] androidColors = itemView.getResources().getIntArray(R.array.androidcolors);
            ImageView icon;
            TextView title;
            LinearLayout llrow;

            public ViewHolderPosts(View v) {
                super(v);
                icon = v.findViewById(R.id.ivicon);
                title = v.findViewById(R.id.title);
                llrow = v.findViewById(R.id.llrow);
            }
        }
    }

    // ---------------------------------------------------------------- menu

    /**
     * One tab per stored category after an "all" tab. The tab of cuisineId is highlighted and its
     * dishes are shown.
     */
    void setCategories() {
        // Old tabs are removed first, because syncDone calls this again after a sync.
        llcategory.removeAllViews();
        List<CuisineListPojo> list = new ArrayList<>();
        CuisineListPojo all = new CuisineListPojo();
        // The "all" tab has id "0", which matches the starting cuisineId, so on first start the
        // "all" tab is the one highlighted.
        all.setCuisine_id("0");
        all.setCuisine_name(getString(R.string.all_category));
        list.add(all);
        list.addAll(new DBCusines(context).getcusines(context));
        // 10 dp converted to pixels, for example 20 px at density 2.0; the cast to int drops any
        // fraction.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        for (final CuisineListPojo cp : list) {
            TextView tv = new TextView(context);
            tv.setText(cp.getCuisine_name());
            // highlightCategory finds the chosen tab by comparing this tag with cuisineId.
            tv.setTag(cp.getCuisine_id());
            tv.setPadding(pad, pad, pad, pad);
            tv.setTypeface(AppConst.font_regular(context));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener keeps its own category, so a tap selects that category,
                    // highlights its tab and reloads the dish list.
                    cuisineId = cp.getCuisine_id();
                    highlightCategory();
                    setDishes();
                }
            });
            llcategory.addView(tv);
        }
        // cuisineId is kept across rebuilds, so after a sync the same category stays selected.
        highlightCategory();
        setDishes();
    }

    void highlightCategory() {
        for (int i = 0; i < llcategory.getChildCount(); i++) {
            TextView tv = (TextView) llcategory.getChildAt(i);
            // The tag is compared with equals, so the tab whose id string equals cuisineId is the
            // one highlighted.
            boolean sel = cuisineId.equals(tv.getTag());
            tv.setBackgroundColor(sel ? getResources().getColor(R.color.colorPrimary) : Color.TRANSPARENT);
            tv.setTextColor(sel ? Color.WHITE : Color.DKGRAY);
        }
    }

    /**
     * Shows the dishes of cuisineId as a list or a grid, following the stored list type.
     */
    void setDishes() {
        // The dishes are read from the local table on every category change; nothing is cached
        // here.
        List<DishPojo> dlist = new DBDishes(context).getDishes(cuisineId, context);
        // The stored value "list" gives a single column. Any other value, null included, gives a
        // grid of 3 columns in portrait-only layouts or 4 otherwise.
        if (M.getListType(context) != null && M.getListType(context).equals("list")) {
            rvdishes.setLayoutManager(new LinearLayoutManager(context));
        } else {
            int span = getResources().getBoolean(R.bool.portrait_only) ? 3 : 4;
            rvdishes.setLayoutManager(new GridLayoutManager(context, span));
        }
        // The empty-data text shows only when the category has no dishes.
        tvnodish.setVisibility(dlist.size() > 0 ? View.GONE : View.VISIBLE);
        dishAdapter = new DishesListAdapter(context, dlist, false, false);
        rvdishes.setAdapter(dishAdapter);
    }

    // ---------------------------------------------------------------- cart

    /**
     * A new cart adapter is needed whenever AppConst.dishorederlist is replaced, because the
     * adapters keep the list object they were created with.
     */
    void setCartAdapter() {
        if (AppConst.dishorederlist == null) {
            AppConst.dishorederlist = new ArrayList<>();
        }
        if (AppConst.selidlist == null) {
            AppConst.selidlist = new ArrayList<>();
        }
        // The adapter follows isDineIn, so every switch between table mode and the takeaway cart
        // has to come through here.
        if (isDineIn) {
            tableItemAdapter = new com.brileno.royalpossquare.DineInOffline.TableItemAdapter(context);
            rvorder.setAdapter(tableItemAdapter);
        } else {
            itemAdapter = new ItemAdapter(context);
            rvorder.setAdapter(itemAdapter);
        }
        // The totals are recomputed for whatever list the new adapter shows.
        calcTotal();
    }

    void refreshCart() {
        // The whole list is redrawn, because the event strings do not say which line changed.
        if (rvorder.getAdapter() != null) {
            rvorder.getAdapter().notifyDataSetChanged();
        }
        if (AppConst.dishorederlist != null && AppConst.dishorederlist.size() > 0) {
            // Scrolls to the last line; an empty cart skips this, since position -1 would not
            // exist.
            rvorder.scrollToPosition(AppConst.dishorederlist.size() - 1);
        }
        calcTotal();
    }

    /**
     * Null, blank and unparsable text all count as 0, so one bad field cannot stop the totals. For
     * example "abc" and "" give 0, and "12.5" gives 12.5.
     */
    static double toDouble(String s) {
        if (s == null || s.trim().length() == 0) {
            return 0;
        }
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Sums the cart. Line prices are unit prices: qty x price is the line total with tax,
     * qty x price_without_tax without it, and qty x tax_amt its tax. tot_disc is the line's whole
     * discount. Each line's tax is shared among its taxes by their percentages, e.g. a tax of 10
     * on 5% + 5% gives 5 to each.
     */
    void calcTotal() {
        // The three sums are reset at the start, because they are fields built up line by line.
        subtotal = 0;
        taxtotal = 0;
        disctotal = 0;
        // LinkedHashMap keeps the taxes in the order they first appear in the cart, and taxArray
        // follows that order. The key is the name plus the rate, so "VAT|5" and "VAT|10" are kept
        // as separate entries.
        Map<String, double[]> taxes = new LinkedHashMap<>();
        Map<String, String[]> taxinfo = new LinkedHashMap<>();
        if (AppConst.dishorederlist != null) {
            for (DishOrderPojo d : AppConst.dishorederlist) {
                double qty = toDouble(d.getQty());
                double price = toDouble(d.getPrice());
                // A line without price_without_tax counts its full price in the subtotal.
                double pwt = d.getPrice_without_tax() != null ? toDouble(d.getPrice_without_tax()) : price;
                // tax_amt is per unit: qty 2, price 11, price_without_tax 10 and tax_amt 1 add 20
                // to the subtotal and 2 to the tax.
                double linetax = qty * toDouble(d.getTax_amt());
                subtotal = subtotal + qty * pwt;
                taxtotal = taxtotal + linetax;
                disctotal = disctotal + toDouble(d.getTot_disc());
                // Lines with no tax data or zero tax still count in taxtotal, but add nothing to
                // the breakdown.
                if (d.getTax_data() != null && d.getTax_data().size() > 0 && linetax > 0) {
                    double pertot = 0;
                    for (TaxData t : d.getTax_data()) {
                        pertot = pertot + toDouble(t.getValue());
                    }
                    for (TaxData t : d.getTax_data()) {
                        String key = t.getText() + "|" + t.getValue();
                        // With rates 5 and 10 and a line tax of 3, the shares are 3×5/15 = 1 and
                        // 3×10/15 = 2. If every rate reads as 0, each share is 0 rather than a
                        // division by zero.
                        double share = pertot > 0 ? linetax * toDouble(t.getValue()) / pertot : 0;
                        if (!taxes.containsKey(key)) {
                            taxes.put(key, new double[]{0});
                            taxinfo.put(key, new String[]{t.getId(), t.getText(), t.getValue()});
                        }
                        // The one-element array lets the running sum be updated in place inside
                        // the map.
                        taxes.get(key)[0] = taxes.get(key)[0] + share;
                    }
                }
            }
        }
        // The discount comes off after tax. With the example above and tot_disc 1, the grand total
        // is 20 + 2 − 1 = 21.
        grandtotal = subtotal + taxtotal - disctotal;
        taxArray = new JSONArray();
        try {
            for (String key : taxes.keySet()) {
                JSONObject o = new JSONObject();
                o.put("tax_id", taxinfo.get(key)[0]);
                o.put("tax_name", taxinfo.get(key)[1]);
                o.put("tax_per", taxinfo.get(key)[2]);
                // Each tax total is rounded once, from the sum of its unrounded shares.
                o.put("tax_value", pf.setFormat("" + taxes.get(key)[0]));
                taxArray.put(o);
            }
        } catch (JSONException e) {
            Log.d(TAG, "json error:" + e.getMessage());
        }
        tvsubtotal.setText(getString(R.string.txt_subtotal) + ": " + AppConst.currency + " " + pf.setFormat("" + subtotal));
        tvtax.setText(getString(R.string.txt_tax) + ": " + AppConst.currency + " " + pf.setFormat("" + taxtotal));
        tvdiscount.setText(getString(R.string.txt_discount) + ": " + AppConst.currency + " " + pf.setFormat("" + disctotal));
        // The discount row shows only when there is a discount greater than 0.
        tvdiscount.setVisibility(disctotal > 0 ? View.VISIBLE : View.GONE);
        tvtotal.setText(getString(R.string.txt_total) + ": " + AppConst.currency + " " + pf.setFormat("" + grandtotal));

        boolean hasItems = AppConst.dishorederlist != null && AppConst.dishorederlist.size() > 0;
        // Pay is disabled while the cart is empty; Hold and Send swap places with table mode.
        btnpay.setEnabled(hasItems);
        btnhold.setVisibility(isDineIn ? View.GONE : View.VISIBLE);
        btnsend.setVisibility(isDineIn ? View.VISIBLE : View.GONE);
        // Enabled only while some lines are still unsent; in takeaway mode this matters little
        // because the button is hidden.
        btnsend.setEnabled(newItemCount() > 0);
        // In table mode Clear closes the table view instead of emptying the cart.
        btnclear.setText(isDineIn ? R.string.home_close_table : R.string.home_clear);
        // Every recompute of the totals also pushes the cart to the customer display, once one has
        // been connected.
        sendCartToCds();
    }

    // ---------------------------------------------------------------- customer display

    /**
     * Links the cart to the customer display picked in PrinterSettings (mhost) and shows it the
     * cart. Messages go one after another, so the display gets them in order.
     */
    void connectCds() {
        // A single client is built per activity, and later "connecttocds" events reuse it. Its
        // callbacks run on the main looper.
        if (cds == null) {
            cds = new NearConnect.Builder().setContext(context).setListener(new NearConnect.Listener() {
                @Override
                public void onReceive(byte[] bytes, Host sender) {
                }

                @Override
                public void onSendComplete(long jobId) {
                }

                @Override
                public void onSendFailure(Throwable e, long jobId) {
                    Log.d(TAG, "cds send failed:" + e.getMessage());
                }

                @Override
                public void onStartListenFailure(Throwable e) {
                }
            }, Looper.getMainLooper()).build();
        }
        // The display gets the current cart right away, instead of waiting for the next change.
        sendCartToCds();
    }

    void sendToCds(String message) {
        // A message is dropped without notice while there is no client or no display has been
        // picked.
        if (cds != null && PrinterSettings.mhost != null) {
            cds.send(message.getBytes(), PrinterSettings.mhost);
        }
    }

    /**
     * The cart as CDSActivity.setUI reads it: sub_total (without tax), grand_total, the line
     * discounts (offer_disc), the taxes (tax_text, tax_per, tax_val) and the lines (dishnm, pref,
     * qty, price = line total, discount); "clear" for an empty cart.
     */
    void sendCartToCds() {
        if (cds == null) {
            return;
        }
        // An empty cart sends "clear" instead of a JSON cart with empty lists.
        if (AppConst.dishorederlist == null || AppConst.dishorederlist.size() == 0) {
            sendToCds(CDSActivity.MSG_PREFIX + "clear");
            return;
        }
        try {
            JSONObject o = new JSONObject();
            o.put("sub_total", pf.setFormat("" + subtotal));
            o.put("grand_total", pf.setFormat("" + grandtotal));
            if (disctotal > 0) {
                o.put("offer_disc", pf.setFormat("" + disctotal));
            }
            JSONArray tax = new JSONArray();
            for (int i = 0; i < taxArray.length(); i++) {
                JSONObject t = taxArray.getJSONObject(i);
                // Copies taxArray under the key names the display reads: tax_name becomes tax_text
                // and tax_value becomes tax_val.
                tax.put(new JSONObject().put("tax_text", t.getString("tax_name")).put("tax_per", t.getString("tax_per"))
                        .put("tax_val", t.getString("tax_value")));
            }
            o.put("tax", tax);
            JSONArray data = new JSONArray();
            for (DishOrderPojo d : AppConst.dishorederlist) {
                // The line amount shown is qty × (price_without_tax + tax_amt): qty 2, 10 and 1
                // give 22.
                double pwt = d.getPrice_without_tax() != null ? toDouble(d.getPrice_without_tax()) : toDouble(d.getPrice());
                data.put(new JSONObject().put("dishnm", d.getDishname()).put("pref", d.getPrenm() != null ? d.getPrenm() : "")
                        .put("qty", d.getQty()).put("price", pf.setFormat("" + toDouble(d.getQty()) * (pwt + toDouble(d.getTax_amt()))))
                        .put("discount", pf.setFormat("" + toDouble(d.getTot_disc()))));
            }
            o.put("data", data);
            // The prefix is followed by the text form of the JSON object.
            sendToCds(CDSActivity.MSG_PREFIX + o);
        } catch (JSONException e) {
            Log.d(TAG, "json error:" + e.getMessage());
        }
    }

    /**
     * Counts lines not yet stored for the table. onActivityResult and sendTableItems are the code
     * here that marks lines as sent.
     */
    int newItemCount() {
        int cnt = 0;
        if (AppConst.dishorederlist != null) {
            for (DishOrderPojo d : AppConst.dishorederlist) {
                if (d.isnew()) {
                    cnt++;
                }
            }
        }
        return cnt;
    }

    void clearCart() {
        // Clearing the cart also leaves appointment mode, so the next cart takes dishes again. The
        // lists are emptied in place, so the current adapter keeps working without a new one.
        AppConst.isAppointment = false;
        AppConst.dishorederlist.clear();
        AppConst.selidlist.clear();
        refreshCart();
    }

    /**
     * Numbers for the next order. GenerateToken counts on from the last stored order.
     */
    void generateToken() {
        JSONObject o = new GenerateToken().generateToken(context);
        // If the result is null or a key is missing, the previous numbers are kept.
        if (o != null) {
            try {
                if (o.has("orderno")) {
                    order_no = o.getString("orderno");
                }
                if (o.has("token")) {
                    token = o.getString("token");
                }
                if (o.has("display_token")) {
                    display_token = o.getString("display_token");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d(TAG, order_no + " " + token + " " + display_token);
    }

    @Override
    public void onClick(View v) {
        if (v == tvcnt) {
            startActivity(new Intent(context, DeliverOrderListActivity.class));
        } else if (v == tvexpire) {
            startActivity(new Intent(context, MyAccount.class));
        } else if (v == ivsearch) {
            Intent intent = new Intent(context, SearchActivity.class);
            intent.putExtra("table", false);
            startActivity(intent);
        } else if (v == btnclear) {
            // In table mode, Clear leaves the table straight away, with no prompt, and the stored
            // table lines stay in place.
            if (isDineIn) {
                leaveTable();
            } else if (AppConst.dishorederlist.size() > 0) {
                new AlertDialog.Builder(context)
                        .setTitle(R.string.txt_sure)
                        .setMessage(R.string.home_clear_alert)
                        .setNegativeButton(android.R.string.no, null)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                clearCart();
                            }
                        }).create().show();
            }
        } else if (v == btnhold) {
            holdOrder();
        } else if (v == btnsend) {
            sendTableItems();
        } else if (v == btnpay) {
            // Checked before every paying path, including the barcode path and appointment mode.
            if (AppConst.dishorederlist.size() == 0) {
                Toast.makeText(context, R.string.select_min_one_item, Toast.LENGTH_SHORT).show();
            } else if (!isDineIn && M.isReceiptBarcode(context) && !M.isCashierPermission(context)) {
                // A waiter without payment rights places the order unpaid; the bill counter
                // takes the payment by scanning the receipt (BarcodeOrderDetail).
                placeTakeaway("", "", "0", "0", "", "");
            } else {
                // Unsent table lines are stored and sent to the kitchen before payment, so the
                // order being closed includes them.
                if (isDineIn && newItemCount() > 0) {
                    sendTableItems();
                }
                showPayment();
            }
        }
    }

    // ---------------------------------------------------------------- payment

    /**
     * Payment dialog: a payment type from DBPaymentType, the cash taken (cash type only), and an
     * optional customer name and phone. Cash must cover the total; other types take the total.
     * Packages opens the current packages of the customer with the phone given.
     */
    void showPayment() {
        final List<PaymentModePojo> plist = new DBPaymentType(context).getPaymenttype();
        // Without any stored payment types no dialog opens; a sync from the drawer loads them.
        if (plist == null || plist.size() == 0) {
            Toast.makeText(context, R.string.empty_payment_mode, Toast.LENGTH_SHORT).show();
            return;
        }
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_home_pay);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvamount = dialog.findViewById(R.id.tvtotal);
        final Spinner spn = dialog.findViewById(R.id.spnpay);
        final EditText etcash = dialog.findViewById(R.id.etcash);
        final TextView tvreturn = dialog.findViewById(R.id.tvreturn);
        final EditText etname = dialog.findViewById(R.id.etcustname);
        final EditText etphone = dialog.findViewById(R.id.etcustphone);
        Button btncancel = dialog.findViewById(R.id.btncancel);
        Button btnpaynow = dialog.findViewById(R.id.btnpaynow);
        Button btnsplit = dialog.findViewById(R.id.btnsplit);
        btnsplit.setText(R.string.home_split);
        Button btnpackage = dialog.findViewById(R.id.btnpackage);
        btnpackage.setText(R.string.txt_packages);
        // A split bill is taken by SplitActivity, for takeaway orders only.
        btnsplit.setVisibility(isDineIn ? View.GONE : View.VISIBLE);
        etcash.setHint(R.string.txt_amount_paid);
        etname.setHint(R.string.txt_customer_name);
        etphone.setHint(R.string.txt_customer_phone);
        btncancel.setText(R.string.cancel);
        btnpaynow.setText(R.string.home_pay);
        // The total is fixed when the dialog opens. The cash check and the change both compare
        // against this formatted string.
        final String total = pf.setFormat("" + grandtotal);
        tvamount.setText(getString(R.string.txt_total) + ": " + AppConst.currency + " " + total);
        // The amount paid starts at the exact total, so an exact cash payment needs no typing.
        etcash.setText(total);

        List<String> names = new ArrayList<>();
        for (PaymentModePojo p : plist) {
            names.add(p.getType());
        }
        spn.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, names));
        spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A type counts as cash when its name is "cash", ignoring case. Only then are the
                // amount and the change shown.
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
                // Change is the amount typed minus the total, never below 0: with a total of 42.5,
                // typing 50 shows 7.5 and typing 40 shows 0.
                double ret = toDouble(s.toString()) - toDouble(total);
                tvreturn.setText(getString(R.string.txt_change) + ": " + AppConst.currency + " " + pf.setFormat("" + Math.max(ret, 0)));
            }
        });
        tvreturn.setText(getString(R.string.txt_change) + ": " + AppConst.currency + " " + pf.setFormat("0"));
        if (AppConst.isAppointment) {
            // A booking is paid later, on the appointment screens; only the customer is asked.
            for (View v : new View[]{spn, etcash, tvreturn, btnsplit}) {
                v.setVisibility(View.GONE);
            }
            btnpaynow.setText(R.string.gs_child4);
        }

        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnsplit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is closed before splitBill, which finishes this activity.
                splitBill();
            }
        });
        btnpackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etphone.getText().toString().trim();
                // The package lookup needs a phone number; without one the dialog stays open and
                // marks the field.
                if (phone.length() == 0) {
                    etphone.setError(getString(R.string.txt_customer_phone));
                    return;
                }
                dialog.dismiss();
                openPackages(phone);
            }
        });
        btnpaynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In appointment mode the payment fields are hidden, and only the name and phone
                // go on to the booking.
                if (AppConst.isAppointment) {
                    dialog.dismiss();
                    bookAppointment(etname.getText().toString().trim(), etphone.getText().toString().trim());
                    return;
                }
                // The spinner's names were added in plist order, so the selected position picks
                // the matching payment type.
                PaymentModePojo pm = plist.get(spn.getSelectedItemPosition());
                boolean iscash = pm.getType() != null && pm.getType().equalsIgnoreCase("cash");
                // Payment types other than cash record the total as the cash taken and 0 as
                // change.
                String cash = total, ret = "0";
                if (iscash) {
                    double paid = toDouble(etcash.getText().toString());
                    // Cash below the total is refused, and the dialog stays open with an error on
                    // the field.
                    if (paid < toDouble(total)) {
                        etcash.setError(getString(R.string.invalid_amount));
                        return;
                    }
                    cash = pf.setFormat("" + paid);
                    // For a total of 42.5 and 50 paid, cash is 50 and the change 7.5, both
                    // formatted by pf.
                    ret = pf.setFormat("" + (paid - toDouble(total)));
                }
                dialog.dismiss();
                String name = etname.getText().toString().trim();
                String phone = etphone.getText().toString().trim();
                // Table mode closes the stored table order; otherwise a new takeaway order is
                // stored.
                if (isDineIn) {
                    finishTableOrder(pm.getId(), pm.getType(), cash, ret, name, phone);
                } else {
                    placeTakeaway(pm.getId(), pm.getType(), cash, ret, name, phone);
                }
                // After the cleared cart: the display shows the bill paid.
                try {
                    sendToCds(CDSActivity.MSG_PREFIX + new JSONObject().put("action", "finishOrder").put("grand_total", total)
                            .put("pay_mode_text", pm.getType()));
                } catch (JSONException e) {
                    Log.d(TAG, "json error:" + e.getMessage());
                }
            }
        });
        dialog.show();
    }

    /**
     * The customer with this phone (search_customer) and her current packages
     * (get_customer_current_package), listed by CustPackActivity, which adds their items to the
     * cart.
     */
    void openPackages(final String phone) {
        M.showLoadingDialog(context);
        // The search can return several customers. Only an exact phone match gives the id, and if
        // more than one matches, the last one wins.
        APIServiceHeader.createService(context, AuthenticationAPI.class).searchCustomer(M.getRestID(context), phone).enqueue(new Callback<List<CustomerPojo>>() {
            @Override
            public void onResponse(Call<List<CustomerPojo>> call, Response<List<CustomerPojo>> response) {
                String custid = null;
                if (response.isSuccessful() && response.body() != null) {
                    for (CustomerPojo c : response.body()) {
                        if (phone.equals(c.getPhone_no())) {
                            custid = c.getId();
                        }
                    }
                }
                // When no customer matches, the lookup stops here with a toast and the second
                // request is never sent.
                if (custid == null) {
                    M.hideLoadingDialog();
                    Toast.makeText(context, R.string.no_add_package_alert_msg, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The package request is sent only once the id is known, and the loading dialog
                // stays up until it answers.
                APIServiceHeader.createService(context, AppointmentAPI.class).getCustPacks(custid).enqueue(new Callback<List<CustPackPojo>>() {
                    @Override
                    public void onResponse(Call<List<CustPackPojo>> call, Response<List<CustPackPojo>> response) {
                        M.hideLoadingDialog();
                        if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                            // The list is passed through a static field, set before
                            // CustPackActivity starts.
                            CustPackActivity.packList = response.body();
                            startActivity(new Intent(context, CustPackActivity.class));
                        } else {
                            Toast.makeText(context, R.string.no_add_package_alert_msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<CustPackPojo>> call, Throwable t) {
                        M.hideLoadingDialog();
                        Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFailure(Call<List<CustomerPojo>> call, Throwable t) {
                M.hideLoadingDialog();
                Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * One cart line in the stored order form read by UploadOrderService, DBOrder, the receipt
     * and the Wi-Fi kitchen: price and price_wt are line totals, priceperdish and priceperdish_wt
     * unit prices.
     */
    JSONObject lineJson(DishOrderPojo d) throws JSONException {
        // With qty 2, price 11 and price_without_tax 10, the line gets price 22, priceperdish 11,
        // price_wt 20 and priceperdish_wt 10.
        double qty = toDouble(d.getQty());
        double price = toDouble(d.getPrice());
        double pwt = d.getPrice_without_tax() != null ? toDouble(d.getPrice_without_tax()) : price;
        double linetax = qty * toDouble(d.getTax_amt());
        JSONObject o = new JSONObject();
        o.put("dishid", d.getDishid());
        o.put("dishname", d.getDishname());
        o.put("quantity", d.getQty());
        o.put("price", pf.setFormat("" + qty * price));
        o.put("priceperdish", pf.setFormat("" + price));
        o.put("price_wt", pf.setFormat("" + qty * pwt));
        o.put("priceperdish_wt", pf.setFormat("" + pwt));
        o.put("preferencesid", d.getPrefid() != null ? d.getPrefid() : "");
        o.put("prenm", d.getPrenm() != null ? d.getPrenm() : "");
        o.put("dish_comment", d.getDish_comment() != null ? d.getDish_comment() : "");
        // An empty or missing unit id is written as "0", and weight is treated the same way.
        o.put("unit_id", d.getUnitid() != null && d.getUnitid().length() > 0 ? d.getUnitid() : "0");
        o.put("unit_name", d.getUnitname() != null ? d.getUnitname() : "");
        o.put("unit_sort_name", d.getSort_nm() != null ? d.getSort_nm() : "");
        o.put("weight", d.getWeight() != null && d.getWeight().length() > 0 ? d.getWeight() : "0");
        o.put("discount", d.getTot_disc() != null ? d.getTot_disc() : "");
        JSONArray pre = new JSONArray();
        if (d.getVarPojoList() != null) {
            for (VarPojo vp : d.getVarPojoList()) {
                JSONObject p = new JSONObject();
                p.put("id", vp.getId());
                p.put("name", vp.getName());
                p.put("amount", vp.getAmount());
                p.put("amount_wt", vp.getAmount_wt());
                pre.put(p);
            }
        }
        o.put("pre_array", pre);
        JSONArray tx = new JSONArray();
        // The tax is split across the line's rates as in calcTotal: a tax of 2 on 5% + 5% gives 1
        // to each. Lines with no tax data or zero tax get an empty taxes_data.
        if (d.getTax_data() != null && linetax > 0) {
            double pertot = 0;
            for (TaxData t : d.getTax_data()) {
                pertot = pertot + toDouble(t.getValue());
            }
            for (TaxData t : d.getTax_data()) {
                JSONObject p = new JSONObject();
                p.put("tax_id", t.getId());
                p.put("tax_name", t.getText());
                p.put("tax_per", t.getValue());
                // If every rate reads as 0, each tax_value is the formatted 0.
                p.put("tax_value", pf.setFormat("" + (pertot > 0 ? linetax * toDouble(t.getValue()) / pertot : 0)));
                tx.put(p);
            }
        }
        o.put("taxes_data", tx);
        return o;
    }

    /**
     * The whole takeaway order in the form stored by DBOrder and sent by UploadOrderService. Its
     * numbers are taken now from the saved counter (another screen may have taken the ones worked
     * out before, as DeliverOrderDetailFragment does on accepting an order).
     */
    JSONObject buildOrderJson(String payId, String payText, String cash, String ret, String name, String phone) throws JSONException {
        generateToken();
        Date now = new Date();
        JSONObject o = new JSONObject();
        o.put("restaurant_id", M.getRestID(context));
        o.put("rest_unique_id", M.getRestUniqueID(context));
        o.put("user_id", M.getWaiterid(context));
        o.put("user_name", M.getWaitername(context));
        o.put("order_no", order_no);
        o.put("token", token);
        o.put("display_token", display_token);
        o.put("order_time", AppConst.arabicToEng(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now)));
        // The receipt barcode carries this stamp; the bill counter looks the order up by it.
        o.put("order_timestamp", "" + now.getTime());
        // An empty payment id marks an unpaid order, to be paid at the bill counter. splitBill
        // also passes an empty id, but sets the type back to takeaway afterwards.
        o.put("order_type", payId.length() == 0 ? "barcode_payment" : "takeaway");
        o.put("pay_mode", payId);
        o.put("pay_mode_text", payText);
        o.put("cash", cash);
        o.put("return_cash", ret);
        o.put("cust_name", name);
        o.put("cust_phone", phone);
        o.put("cust_email", "");
        o.put("cust_address", "");
        o.put("order_comment", "");
        // total_amt is the subtotal before tax; grand_total is after tax and discount.
        o.put("total_amt", pf.setFormat("" + subtotal));
        o.put("grand_total", pf.setFormat("" + grandtotal));
        // The taxes come from the last calcTotal run.
        o.put("taxes", taxArray);
        JSONArray lines = new JSONArray();
        for (DishOrderPojo d : AppConst.dishorederlist) {
            lines.put(lineJson(d));
        }
        o.put("order", lines);
        // Written as not split; SplitActivity takes the split data itself once splitBill has
        // handed the order over.
        o.put("is_split", false);
        o.put("total_split", "0");
        o.put("split_data", new JSONArray());
        return o;
    }

    /**
     * Stores the order as unsent, hands it to the kitchen and the printer, starts the upload and
     * starts a new order.
     */
    void placeTakeaway(String payId, String payText, String cash, String ret, String name, String phone) {
        try {
            JSONObject o = buildOrderJson(payId, payText, cash, ret, name, phone);
            LocalOrderPojo lop = new LocalOrderPojo();
            // Stored with issend "no", which marks it as unsent in DBOrder's pending count that
            // startUpload checks.
            lop.setTime(o.getString("order_time"));
            lop.setIssend("no");
            lop.setOrder(o.toString());
            lop.setUser_id(M.getWaiterid(context));
            new DBOrder(context).addOrder(lop);
            // Records the order number just used, before generateToken below works out the next
            // one.
            M.setToken(order_no, context);
            sendToKitchen(o, "takeaway");
            printReceipt(o);
            // The TSYS display's order is closed only when TSYS is set up.
            if (isTsysOn()) {
                tsys.finishOrder(order_no);
            }
            Toast.makeText(context, getString(R.string.home_order_placed, token), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            Log.d(TAG, "json error:" + e.getMessage());
        }
        // The cart is emptied, the next numbers are taken, and the upload starts so the new
        // pending order goes out.
        clearCart();
        generateToken();
        startUpload();
    }

    /**
     * Books the cart's services for the customer as an appointment (status pending) starting at
     * AppointmentCalendar.selTime, the day picked there, and ending the services' minutes and
     * buffers later (as AppointmentUpdateActivity reckons the end). Provider and time slot are set
     * later in AppointmentUpdateActivity, and the payment on the appointment screens.
     */
    void bookAppointment(String name, String phone) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SendOrderPojo p = new SendOrderPojo();
        p.setRestaurant_id(M.getRestID(context));
        p.setRest_unique_id(M.getRestUniqueID(context));
        p.setUser_id(M.getWaiterid(context));
        p.setOrder_no(order_no);
        p.setToken(token);
        p.setOrder_time(AppConst.arabicToEng(fmt.format(new Date())));
        // AppointmentCalendar.selTime must already be set by the calendar's add, which is what
        // puts this screen in appointment mode.
        p.setAppointment_start_time(AppConst.arabicToEng(fmt.format(AppointmentCalendar.selTime.getTime())));
        // selTime is cloned so that adding minutes does not move the day picked in the calendar.
        Calendar end = (Calendar) AppointmentCalendar.selTime.clone();
        for (DishOrderPojo d : AppConst.dishorederlist) {
            DishPojo service = new DBDishes(context).getDishData(d.getDishid(), context);
            // Each cart line adds its duration plus buffer once, whatever its quantity. Lines of
            // 30+10 and 45+0 minutes from 10:00 end at 11:25. Fractions of a minute are cut off by
            // the int cast.
            end.add(Calendar.MINUTE, (int) (toDouble(service.getService_duration()) + toDouble(service.getBuffer_duration())));
        }
        p.setAppointment_end_time(AppConst.arabicToEng(fmt.format(end.getTime())));
        p.setOrder_type("appointment");
        // Booked with payment mode "0".
        p.setPay_mode("0");
        p.setCust_name(name);
        p.setCust_phone(phone);
        p.setTotal_amt(pf.setFormat("" + subtotal));
        p.setGrand_total(pf.setFormat("" + grandtotal));
        List<Order> lines = new ArrayList<>();
        for (DishOrderPojo d : AppConst.dishorederlist) {
            Order l = new Order();
            l.setDishid(d.getDishid());
            l.setQuantity(d.getQty());
            // The line price includes tax: qty 2 at unit price 11 gives 22.
            l.setPrice(pf.setFormat("" + toDouble(d.getQty()) * toDouble(d.getPrice())));
            l.setPrice_per_dish(d.getPrice());
            l.setPreferencesid("");
            l.setDish_comment(d.getDish_comment() != null ? d.getDish_comment() : "");
            lines.add(l);
        }
        p.setOrder(lines);
        M.showLoadingDialog(context);
        APIServiceHeader.createService(context, AppointmentAPI.class).bookAppointment(p).enqueue(new Callback<SendSuccessPojo>() {
            @Override
            public void onResponse(Call<SendSuccessPojo> call, Response<SendSuccessPojo> response) {
                M.hideLoadingDialog();
                // Success needs both an HTTP success and status 200 in the body. Only then is the
                // cart cleared; otherwise it stays for another try.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    clearCart();
                } else {
                    Toast.makeText(context, R.string.upload_fail, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SendSuccessPojo> call, Throwable t) {
                M.hideLoadingDialog();
                Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Hands the order to SplitActivity as the stored split order: it takes the bill in several
     * payments (each with its own payment type) and then stores the order like placeTakeaway.
     */
    void splitBill() {
        try {
            // Built with empty payment fields. The type is then forced back to takeaway, because
            // an empty payment id would have marked it barcode_payment.
            JSONObject o = buildOrderJson("", "", "0", "0", "", "");
            o.put("order_type", "takeaway");
            // This stored split order is the one onCreate checks, so an unfinished split resumes
            // in SplitActivity on the next start.
            M.setSplitOrder(o.toString(), context);
        } catch (JSONException e) {
            Log.d(TAG, "json error:" + e.getMessage());
            // If building the JSON fails, the cart is kept and this screen stays open.
            return;
        }
        clearCart();
        Intent intent = new Intent(context, SplitActivity.class);
        // The cart was already cleared, and this activity is finished before SplitActivity opens.
        finish();
        startActivity(intent);
    }

    /**
     * The order goes to the Wi-Fi kitchen only while connected, and only for outlet types "1" and
     * "3", as in SplitActivity.
     */
    void sendToKitchen(JSONObject o, String type) {
        // Sent only while AppConst.isConnected holds; otherwise the order is only stored and
        // printed.
        if (AppConst.isConnected && (M.getType(context).equals("1") || M.getType(context).equals("3"))) {
            if (localClient == null) {
                localClient = new LocalClient(context);
            }
            // The kitchen gets the whole order JSON as text, tagged "takeaway" or "finedine".
            localClient.sendSessionMessage(new Payload<MyMessage>(new MyMessage("" + o, type)));
        }
    }

    void printReceipt(JSONObject o) {
        // A receipt prints only when the cash printer setting is on and Globals.deviceType is not
        // 0.
        if (M.isCashPrinter(context) && Globals.deviceType != 0) {
            new OtherPrintReceipt(context, o).createOtherReceiptData();
        }
    }

    void startUpload() {
        // The service starts only if it is not already running and the device is online.
        if (!AppConst.isMyServiceRunning(UploadOrderService.class, context) && connectionDetector.isConnectingToInternet()) {
            // It also needs unsent takeaway orders, or, for outlet type "3", pending offline table
            // orders.
            if (new DBOrder(context).getPendingcount() > 0 || (M.getType(context).equals("3") && new DBOfflineOrder(context).getPending() > 0)) {
                startService(new Intent(context, UploadOrderService.class));
            }
        }
    }

    /**
     * Parks the cart in DBQueue in the form QueueActivity reads back, then empties it.
     */
    void holdOrder() {
        // An empty cart is not held.
        if (AppConst.dishorederlist.size() == 0) {
            return;
        }
        try {
            JSONArray data = new JSONArray();
            for (DishOrderPojo d : AppConst.dishorederlist) {
                JSONObject o = new JSONObject();
                o.put("comment", d.getComment());
                o.put("cusineid", d.getCusineid());
                o.put("description", d.getDescription());
                o.put("discount", d.getDiscount());
                o.put("dish_comment", d.getDish_comment());
                // The dish id is stored as a number; the other fields are copied as the line holds
                // them.
                o.put("dishid", Integer.parseInt(d.getDishid()));
                o.put("dishimage", d.getDishimage());
                o.put("status", d.getStatus());
                o.put("qty", d.getQty());
                // Missing preference fields are written as "", "false" and "0", so the held order
                // always has these keys.
                o.put("priceperdish", d.getPriceperdish() != null ? d.getPriceperdish() : "");
                o.put("prenm", d.getPrenm() != null ? d.getPrenm() : "");
                o.put("preflag", d.getPreflag() != null ? d.getPreflag() : "false");
                o.put("prefid", d.getPrefid() != null ? d.getPrefid() : "0");
                o.put("isnew", d.isnew());
                o.put("invid", "");
                o.put("dishname", d.getDishname());
                o.put("price", d.getPrice());
                o.put("sold_by", d.getSold_by());
                o.put("weight", d.getWeight());
                o.put("unit_id", d.getUnitid());
                o.put("unit_nm", d.getUnitname());
                o.put("sort_name", d.getSort_nm());
                o.put("p_nm", d.getPurchased_unit_name());
                o.put("p_id", d.getPurchased_unit_id());
                o.put("u_nm", d.getUsed_unit_name());
                o.put("u_id", d.getUsed_unit_id());
                o.put("tot_tax", d.getTot_tax());
                o.put("tax_amt", d.getTax_amt());
                o.put("p_wt", d.getPrice_without_tax());
                o.put("per_wt", d.getPriceper_without_tax());
                JSONArray pre = new JSONArray();
                if (d.getPre() != null) {
                    for (PreModel pm : d.getPre()) {
                        JSONObject p = new JSONObject();
                        p.put("preid", pm.getPreid());
                        p.put("prenm", pm.getPrenm());
                        p.put("preprice", pm.getPreprice());
                        p.put("pretype", pm.getPretype());
                        pre.put(p);
                    }
                }
                o.put("pre", pre);
                JSONArray tx = new JSONArray();
                if (d.getTax_data() != null) {
                    for (TaxData t : d.getTax_data()) {
                        JSONObject p = new JSONObject();
                        p.put("id", t.getId());
                        p.put("txt", t.getText());
                        p.put("val", t.getValue());
                        // QueueActivity reads every key back; the local menu keeps no tax_value.
                        p.put("tax_value", t.getTax_value() != null ? t.getTax_value() : "");
                        p.put("tax_amount", t.getTax_amount());
                        tx.put(p);
                    }
                }
                o.put("taxdata", tx);
                data.put(o);
            }
            JSONObject q = new JSONObject();
            q.put("data", data);
            String time = AppConst.arabicToEng(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            // The held cart is stored with the time it was held.
            new DBQueue(context).addOrder(q.toString(), time);
            Toast.makeText(context, R.string.home_order_held, Toast.LENGTH_SHORT).show();
            // The cart is cleared only after the held order has been stored.
            clearCart();
        } catch (JSONException e) {
            Log.d(TAG, "json error:" + e.getMessage());
        }
    }

    // ---------------------------------------------------------------- offline dine-in

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // DineInActivity has already loaded the table's order lines into the shared lists.
        if (requestCode == REQ_DINEIN && resultCode == RESULT_OK && data != null) {
            isDineIn = true;
            tbl_orderid = data.getStringExtra("orderid");
            // Prefixing with "" turns a missing id into the string "null" rather than a null
            // reference.
            tbl_id = "" + data.getStringExtra("tbl_id");
            tbl_nm = data.getStringExtra("tbl_nm");
            tbl_token = data.getStringExtra("token");
            tbl_order_no = data.getStringExtra("order_no");
            tbl_ordertime = data.getStringExtra("ordertime");
            // The stored lines hold line totals in price and price_without_tax; the cart's are
            // per unit.
            for (DishOrderPojo d : AppConst.dishorederlist) {
                // For example, a stored line with qty 2 and price 22 gets price 11, its
                // priceperdish.
                d.setPrice(d.getPriceperdish());
                d.setPrice_without_tax(d.getPriceper_without_tax());
            }
            tvtable.setText(getString(R.string.table) + " : " + tbl_nm + "  #" + tbl_token);
            tvtable.setVisibility(View.VISIBLE);
            // setCartAdapter picks the table adapter because isDineIn is now true, and works out
            // the table's totals.
            setCartAdapter();
        }
    }

    /**
     * Back to the takeaway cart; the table order stays stored for the table.
     */
    void leaveTable() {
        isDineIn = false;
        tvtable.setVisibility(View.GONE);
        // The lists are emptied in place; the table's lines remain in the offline tables.
        AppConst.dishorederlist.clear();
        AppConst.selidlist.clear();
        setCartAdapter();
    }

    /**
     * Stores the table's new lines in DBOfflineOrderDetail and sends them to the Wi-Fi kitchen.
     * Sent lines can only be cancelled afterwards.
     */
    void sendTableItems() {
        DBOfflineOrderDetail db = new DBOfflineOrderDetail(context);
        JSONArray sent = new JSONArray();
        try {
            for (DishOrderPojo d : AppConst.dishorederlist) {
                // Only lines added since the table was opened or last sent are stored and sent.
                if (d.isnew()) {
                    // Each tax keeps its share of the line's tax, as the counter's lines send it.
                    JSONObject line = lineJson(d);
                    // Each tax_value is written back by index, which relies on taxes_data
                    // following tax_data in order. A line with zero tax has an empty taxes_data,
                    // so nothing is written back.
                    JSONArray tx = line.getJSONArray("taxes_data");
                    for (int i = 0; i < tx.length(); i++) {
                        d.getTax_data().get(i).setTax_value(tx.getJSONObject(i).getString("tax_value"));
                    }
                    // The new row id becomes the line's detail id, and clearing isnew means a
                    // second Send skips this line.
                    long id = db.addOrderDetail(d, tbl_orderid);
                    d.setIsnew(false);
                    d.setOrderdetailid("" + id);
                    sent.put(line);
                }
            }
            // The kitchen hears from this screen only when at least one new line was stored.
            if (sent.length() > 0) {
                JSONObject o = new JSONObject();
                o.put("order", sent);
                o.put("restaurant_id", M.getRestID(context));
                o.put("rest_unique_id", M.getRestUniqueID(context));
                o.put("orderid", tbl_orderid);
                o.put("token", tbl_token);
                o.put("order_no", tbl_order_no);
                o.put("order_time", tbl_ordertime);
                o.put("user_name", M.getWaitername(context));
                o.put("user_id", M.getWaiterid(context));
                o.put("tbl_id", tbl_id);
                o.put("tbl_nm", tbl_nm);
                sendToKitchen(o, "finedine");
                Toast.makeText(context, R.string.home_items_sent, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            Log.d(TAG, "json error:" + e.getMessage());
        }
        // The redraw recounts the unsent lines, so Send turns off.
        refreshCart();
    }

    /**
     * Closes the table order as paid in the offline tables, frees the table and tells the
     * kitchen, then goes back to the takeaway cart.
     */
    void finishTableOrder(String payId, String payText, String cash, String ret, String name, String phone) {
        OfflineOrder pj = new OfflineOrder();
        pj.setId(tbl_orderid);
        pj.setCash(cash);
        pj.setReturn_cash(ret);
        pj.setCust_name(name);
        pj.setCust_phone(phone);
        pj.setCust_email("");
        pj.setCust_address("");
        pj.setOrder_comment("");
        pj.setPay_mode(payId);
        pj.setPay_mode_text(payText);
        pj.setGrand_total(pf.setFormat("" + grandtotal));
        pj.setTotal_amt(pf.setFormat("" + subtotal));
        pj.setTable_id(tbl_id);
        // The tax breakdown is stored as the text of the current taxArray.
        pj.setTax("" + taxArray);
        // Stored as not split; the split button is hidden in table mode.
        pj.setIssplit("no");
        pj.setSplitarray("" + new JSONArray());
        new DBOfflineOrder(context).finishorder(pj, tbl_orderid);
        // Setting the table to the inactive status frees it for the next order.
        new DBTable(context).updateStatus(tbl_id, AppConst.tbl_inactive_status);
        try {
            JSONObject o = new JSONObject();
            o.put("action", "finishOrder");
            o.put("orderid", tbl_orderid);
            o.put("order_no", tbl_order_no);
            sendToKitchen(o, "finedine");
        } catch (JSONException e) {
            Log.d(TAG, "json error:" + e.getMessage());
        }
        Toast.makeText(context, R.string.payment_successful, Toast.LENGTH_SHORT).show();
        // Returns to the takeaway cart, then starts the upload, which for outlet type "3" also
        // picks up pending offline orders.
        leaveTable();
        startUpload();
    }

    // ---------------------------------------------------------------- customer display

    boolean isTsysOn() {
        String isTsys = M.retriveVal(M.key_tsys, context);
        // Both conditions are needed: a stored display address, and the setting equal to exactly
        // "true".
        return M.retriveVal(M.key_tsys_ip, context) != null && isTsys != null && isTsys.equals("true");
    }

    /**
     * Mirrors a cart change on the TSYS customer display; the order number names the display
     * order. json is {"act": add|update|remove, "pos": index, "tsysid": display item id}.
     */
    void sendToTsys(String json) {
        try {
            JSONObject o = new JSONObject(json);
            String act = o.getString("act");
            int pos = o.getInt("pos");
            String tsysid = o.has("tsysid") ? o.getString("tsysid") : null;
            // The totals sent with each change are the ones from the most recent calcTotal.
            String total = pf.setFormat("" + grandtotal), tax = pf.setFormat("" + taxtotal);
            // An add or update is done only for a position that is still inside the cart.
            if (act.equals("add") && pos < AppConst.dishorederlist.size()) {
                // The first line opens the display's order; the line is added in the callback,
                // after a fresh check of the position, since the cart may have changed while the
                // display was opening the order.
                if (AppConst.dishorederlist.size() == 1) {
                    // the display takes the first line once it has opened the order
                    tsys.startOrder(order_no, () -> {
                        if (pos < AppConst.dishorederlist.size())
                            tsys.addItems(order_no, AppConst.dishorederlist.get(pos), pos, total, tax);
                    });
                    return;
                }
                tsys.addItems(order_no, AppConst.dishorederlist.get(pos), pos, total, tax);
            } else if (act.equals("update") && pos < AppConst.dishorederlist.size()) {
                tsys.updateItems(order_no, AppConst.dishorederlist.get(pos), tsysid, total, tax);
            } else if (act.equals("remove") && tsysid != null) {
                // A removal needs only the display's item id, because the line is already gone
                // from the cart.
                tsys.deleteItem(order_no, tsysid, total, tax);
            }
        } catch (JSONException e) {
            Log.d(TAG, "json error:" + e.getMessage());
        }
    }

    // ---------------------------------------------------------------- drawer actions

    /**
     * Staff list of the outlet; ChangeWaiterAdapter switches the logged-in cashier and posts
     * "changewaiter".
     */
    void showChangeWaiter() {
        List<Waiter> list = new DBWaiter(context).getWaiterList("no", null);
        waiterDialog = new Dialog(context);
        waiterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        waiterDialog.setContentView(R.layout.dialog_home_list);
        waiterDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvtitle = waiterDialog.findViewById(R.id.tvtitle);
        tvtitle.setText(R.string.selectcashier);
        RecyclerView rv = waiterDialog.findViewById(R.id.rvlist);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the dialog so it can close it once a cashier is picked.
        rv.setAdapter(new ChangeWaiterAdapter(list, context, waiterDialog));
        waiterDialog.show();
    }

    /**
     * Online items with their on/off switches (OnlineItemAdapter), filtered by the search text.
     */
    void showOnlineItems() {
        if (!connectionDetector.isConnectingToInternet()) {
            M.showToast(context, getString(R.string.no_internet_error));
            return;
        }
        M.showLoadingDialog(context);
        APIServiceHeader.createService(context, DataAPI.class).getItems(M.getRestID(context), M.getRestUniqueID(context))
                .enqueue(new Callback<List<OnlineItemsPojo>>() {
                    @Override
                    public void onResponse(Call<List<OnlineItemsPojo>> call, Response<List<OnlineItemsPojo>> response) {
                        M.hideLoadingDialog();
                        // A successful but empty reply shows a toast and no dialog.
                        if (response.isSuccessful()) {
                            List<OnlineItemsPojo> list = response.body();
                            if (list == null || list.size() == 0) {
                                Toast.makeText(context, R.string.empty_data, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Dialog dialog = new Dialog(context);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_home_list);
                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            TextView tvtitle = dialog.findViewById(R.id.tvtitle);
                            tvtitle.setText(R.string.home_online_items);
                            EditText etsearch = dialog.findViewById(R.id.etsearch);
                            etsearch.setVisibility(View.VISIBLE);
                            RecyclerView rv = dialog.findViewById(R.id.rvlist);
                            rv.setLayoutManager(new LinearLayoutManager(context));
                            final OnlineItemAdapter adapter = new OnlineItemAdapter(list, context);
                            rv.setAdapter(adapter);
                            etsearch.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Each edit filters the list by the current search text.
                                    adapter.getFilter().filter(s.toString());
                                }
                            });
                            dialog.show();
                        } else {
                            Log.d(TAG, "error:" + response.code() + " " + response.errorBody());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<OnlineItemsPojo>> call, Throwable t) {
                        M.hideLoadingDialog();
                        Log.d(TAG, "fail:" + t.getMessage());
                    }
                });
    }

    /**
     * Number of pending online orders for the badge, once at start; the alarm-driven services
     * keep it current afterwards.
     */
    void getOnlineCount() {
        if ((M.isCustApp(context) || M.isOnlineOrder(context)) && connectionDetector.isConnectingToInternet()) {
            APIServiceHeader.createService(context, OrderAPI.class).getOnlineCnt(M.getRestID(context), M.getRestUniqueID(context))
                    .enqueue(new Callback<PendingCountPojo>() {
                        @Override
                        public void onResponse(Call<PendingCountPojo> call, Response<PendingCountPojo> response) {
                            // The screen may be gone when the reply arrives, and then tvcnt is
                            // null and the reply is dropped.
                            if (response.isSuccessful() && response.body() != null && tvcnt != null) {
                                int cnt = response.body().getPending_order_count();
                                tvcnt.setText("" + cnt);
                                // The badge is hidden when the count is 0.
                                tvcnt.setVisibility(cnt > 0 ? View.VISIBLE : View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(Call<PendingCountPojo> call, Throwable t) {
                            Log.d(TAG, "fail:" + t.getMessage());
                        }
                    });
        }
    }

    /**
     * Downloads the categories, the dishes (with their preferences, modifiers and combos) and the
     * payment types again, then rebuilds the menu. A full-screen progress dialog stays up for the
     * whole chain.
     */
    void syncData() {
        if (!connectionDetector.isConnectingToInternet()) {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            return;
        }
        syncDialog = new Dialog(context, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        syncDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        syncDialog.setContentView(R.layout.dialog_progress);
        TextView tvtxt = syncDialog.findViewById(R.id.tvtxt);
        AppConst.animation(getString(R.string.progress_dialog_txt), tvtxt, context);
        syncDialog.show();
        // The sync runs as a chain: categories, then dishes, then payment types, then syncDone.
        // Every failure or unsuccessful reply jumps to syncDone, so the progress dialog always
        // closes.
        APIServiceHeader.createService(context, CuisineDishAPI.class).getCuisines(M.getRestID(context), M.getRestUniqueID(context))
                .enqueue(new Callback<List<CuisineListPojo>>() {
                    @Override
                    public void onResponse(Call<List<CuisineListPojo>> call, Response<List<CuisineListPojo>> response) {
                        if (response.isSuccessful()) {
                            List<CuisineListPojo> list = response.body();
                            if (list != null) {
                                DBCusines db = new DBCusines(context);
                                // The old categories are deleted only when a list arrived, so a
                                // null body keeps the current ones.
                                db.deleteallcuisine();
                                for (CuisineListPojo cp : list) {
                                    db.addCusines(cp);
                                }
                            }
                            syncDishes();
                        } else {
                            syncDone();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<CuisineListPojo>> call, Throwable t) {
                        Log.d(TAG, "fail:" + t.getMessage());
                        syncDone();
                    }
                });
    }

    void syncDishes() {
        APIServiceHeader.createService(context, CuisineDishAPI.class).getDishes(M.getRestID(context), M.getRestUniqueID(context))
                .enqueue(new Callback<List<DishPojo>>() {
                    @Override
                    public void onResponse(Call<List<DishPojo>> call, Response<List<DishPojo>> response) {
                        if (response.isSuccessful()) {
                            List<DishPojo> list = response.body();
                            DBDishes db = new DBDishes(context);
                            DBPreferences dbPre = new DBPreferences(context);
                            DBModifier dbModifier = new DBModifier(context);
                            DBCombo dbCombo = new DBCombo(context);
                            // All four tables are wiped only when a dish list arrived.
                            if (list != null) db.deleteallcuisine();
                            if (list != null) dbPre.deleteAllPre();
                            if (list != null) dbModifier.deleteAllModi();
                            if (list != null) dbCombo.deleteAllPre();
                            if (list != null) {
                                for (DishPojo dp : list) {
                                    String did = dp.getDishid();
                                    db.addDishes(dp);
                                    // Preferences and modifiers are stored only for dishes whose
                                    // preflag is "true"; modifiers are checked inside that same
                                    // condition.
                                    if ("true".equals(dp.getPreflag()) && dp.getPre() != null) {
                                        for (PreModel pm : dp.getPre()) {
                                            dbPre.addPref(pm, did);
                                        }
                                        if (dp.getModifier_cat() != null)
                                        for (Modifier_cat mod : dp.getModifier_cat()) {
                                            dbModifier.check(mod, did);
                                        }
                                    }
                                    // Combo items are stored for dishes whose combo flag is
                                    // "true".
                                    if (dp.getCombo_flag() != null && dp.getCombo_flag().equals("true") && dp.getCombo_item() != null) {
                                        for (ComboModel cm : dp.getCombo_item()) {
                                            dbCombo.addcombo(cm, did);
                                        }
                                    }
                                }
                            }
                            // The update time is recorded after any successful dish reply.
                            M.setUpdateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), context);
                            syncPaymentModes();
                        } else {
                            syncDone();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<DishPojo>> call, Throwable t) {
                        Log.d(TAG, "fail:" + t.getMessage());
                        syncDone();
                    }
                });
    }

    void syncPaymentModes() {
        APIServiceHeader.createService(context, OrderAPI.class).getPaymentMode(M.getRestID(context), M.getRestUniqueID(context))
                .enqueue(new Callback<List<PaymentModePojo>>() {
                    @Override
                    public void onResponse(Call<List<PaymentModePojo>> call, Response<List<PaymentModePojo>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            DBPaymentType db = new DBPaymentType(context);
                            db.deletealltype();
                            for (PaymentModePojo pm : response.body()) {
                                db.addType(pm);
                            }
                        }
                        syncDone();
                    }

                    @Override
                    public void onFailure(Call<List<PaymentModePojo>> call, Throwable t) {
                        Log.d(TAG, "fail:" + t.getMessage());
                        syncDone();
                    }
                });
    }

    void syncDone() {
        if (syncDialog != null && syncDialog.isShowing()) {
            syncDialog.dismiss();
        }
        // The tabs and dishes are rebuilt from whatever the tables now hold, keeping the selected
        // category.
        setCategories();
    }

    /**
     * Same as the table home: on success the waiter session ends and the login or main screen
     * opens; offline only a toast is shown.
     */
    private void logout(final Dialog dialog) {
        // The device id goes to the server with the logout call.
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            APIServiceHeader.createService(context, WaiterAPI.class).waiterLogout(M.getRestID(context), M.getRestUniqueID(context),
                    android_id).enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        SuccessPojo successPojo = response.body();
                        if (successPojo != null && successPojo.getSuccess() == 1) {
                            Intent intent = new Intent(context, MainActivity.class);
                            // A stored device code sends the user to LoginActivity; without one
                            // they go to MainActivity.
                            if (M.getDeviceCode(context) != null && M.getDeviceCode(context).trim().length() > 0) {
                                intent = new Intent(context, LoginActivity.class);
                            }
                            // "logout" is posted to EventBus before the session is cleared.
                            EventBus.getDefault().post("logout");
                            M.waiterlogOut(context);
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // CLEAR_TOP is set, and this screen finishes before the next one
                            // opens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            finish();
                            startActivity(intent);
                        }
                    } else {
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + response.code() + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }

    // ---------------------------------------------------------------- membership

    /**
     * An "inactive" outlet is logged out here; otherwise the expiry banner follows the stored
     * expiry date, which the reply refreshes.
     */
    void checkmembership() {
        if (connectionDetector.isConnectingToInternet()) {
            APIServiceHeader.createService(context, AuthenticationAPI.class).checkMembership(M.getRestID(context), M.getRestUniqueID(context),
                    M.getRestUserName(context)).enqueue(new Callback<MembershipPojo>() {
                @Override
                public void onResponse(Call<MembershipPojo> call, Response<MembershipPojo> response) {
                    MembershipPojo mp = response.body();
                    if (response.isSuccessful() && mp != null) {
                        // The expiry date is stored before the status check, so the banner uses
                        // the newest date.
                        M.setExpiry(mp.getMembership_end_date(), context);
                        if (mp.getStatus() != null && mp.getStatus().equals("inactive")) {
                            Toast.makeText(context, getString(R.string.txt_inactive), Toast.LENGTH_LONG).show();
                            // An inactive outlet gets the full logOut, not the waiter-only logout
                            // used by the drawer.
                            M.logOut(context);
                            Intent intent = new Intent(context, LoginActivity.class);
                            finish();
                            startActivity(intent);
                            return;
                        }
                    }
                    // The banner is drawn from the stored date after a reply, after a failure and
                    // when offline alike.
                    showExpiry();
                }

                @Override
                public void onFailure(Call<MembershipPojo> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    showExpiry();
                }
            });
        } else {
            showExpiry();
        }
    }

    /**
     * The banner shows from the expiry day on (the date is read as midnight, yyyy-MM-dd).
     */
    void showExpiry() {
        String exp = M.getExpiry(context);
        if (exp != null && exp.trim().length() > 0) {
            try {
                Date expDate = new SimpleDateFormat("yyyy-MM-dd").parse(exp);
                // Before the expiry day the banner is hidden. From midnight of that day on it
                // shows the date. An unparsable date leaves the banner as it is.
                if (new Date().before(expDate)) {
                    tvexpire.setVisibility(View.GONE);
                } else {
                    tvexpire.setVisibility(View.VISIBLE);
                    tvexpire.setText(getString(R.string.txt_membership_expire) + " " + dtfmt.format(expDate));
                }
            } catch (ParseException e) {
                Log.d(TAG, "date error" + e.getMessage());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, before offering to exit.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
            return;
        }
        new AlertDialog.Builder(this).setTitle(R.string.txt_really_exit).setMessage(getString(R.string.exit_msg))
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        // After confirming, this screen finishes and the launcher's home screen
                        // opens.
                        Intent a = new Intent(Intent.ACTION_MAIN);
                        a.addCategory(Intent.CATEGORY_HOME);
                        a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        finish();
                        startActivity(a);
                    }
                }).create().show();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The services must not touch the badge of a destroyed screen. A newer HomeActivity may
        // already own the field.
        if (tvcnt != null && tvcnt.getContext() == this) {
            tvcnt = null;
        }
        if (PlaceOrder.activity == this) {
            PlaceOrder.activity = null;
        }
        // The customer display is told the session has ended; sendToCds drops this if no display
        // is linked.
        sendToCds(CDSActivity.STATUS_EXIT_CHAT);
        // The loading dialog is closed so that no callback leaves it showing after this screen is
        // gone.
        M.hideLoadingDialog();
        super.onDestroy();
    }
}
