/*
 * Runs an outlet admin dashboard: a grid of tiles whose set depends on stored preferences (brand
 * id, plan id, outlet type and feature flags), with each tile's numeric id dispatched in the
 * adapter's click listener to open another screen. Some tiles open their screen directly, some
 * show a toast when a stored flag is off, one can require a password checked by a server login
 * call, and some require a 4-digit outlet pin. The contact link opens an external chat URL and, if
 * no app can open it, falls back to a dialog that posts the query to the server. The field dialog1
 * is shared between the tile click handler that builds the password dialog and the login callback
 * that dismisses it. Back and the logout tile both replace this screen with MainActivity.
 */
package com.brileno.royalpossquare;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.drawer.DummyModel;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.model.LoginPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.RestaurantPojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.ordermaster.ItemListActivity;
import com.brileno.royalpossquare.ordermaster.ReportListActivity;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.APIServiceN;
import com.brileno.royalpossquare.webservices.AuthenticationAPI;

import in.arjsna.passcodeview.PassCodeView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class OutletDashboard extends AppCompatActivity implements View.OnClickListener {

    TextView tvheading, tvcontactus;
    RecyclerView rv, rvmenu;
    Context context;
    ConnectionDetector connectionDetector;
    String restaurantid, runiqueid;
    /**
     * Password dialog for the item master tile; kept as a field because login's response callback
     * dismisses it after the dialog's own click handler has returned.
     */
    Dialog dialog1;
    String TAG = OutletDashboard.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_dashboard);
        // The same portrait_only flag also picks the grid's span count in setMenu, so phone-style
        // layouts get 2 columns and others 3.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        context = this;
        connectionDetector = new ConnectionDetector(context);
        new MemoryCache();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        tvheading = findViewById(R.id.tvheading);
        tvcontactus = findViewById(R.id.tvcontactus);
        rvmenu = findViewById(R.id.rvmenu);
        rvmenu.setLayoutManager(new GridLayoutManager(context, 3));
        setMenu();
        // A name made only of spaces counts as empty and blanks the heading; otherwise the heading
        // is the uppercased admin label, a dash, then the untrimmed name, e.g. name Main gives the
        // label in capitals followed by -Main.
        if (M.getRestName(this).trim().length() > 0)
            tvheading.setText(getString(R.string.txt_admin).toUpperCase()+"-"+M.getRestName(this));
        else
            tvheading.setText("");

        restaurantid = M.getRestID(this);
        runiqueid = M.getRestUniqueID(this);

        tvcontactus.setOnClickListener(this);
    }

    /**
     * Builds the tile list in display order and attaches it with a grid layout; the order of the
     * add calls sets each tile's grid position, its background color and which tile is widened.
     */
    private void setMenu() {

        List<DummyModel> rowListItem = new ArrayList<>();
        rowListItem.clear();
        // My account appears only when a plan id is stored, it is not "3", and the brand id is not
        // "schmi194"; the null check covers only the plan id.
        if (M.getPlanid(context)!=null && !M.getPlanid(context).equals("3") && !M.getBrandId(context).equals("schmi194"))
            rowListItem.add(new DummyModel(13, "", getString(R.string.myaccount), R.drawable.transfer));
        // Profile and settings are hidden for brand "schmi194", while reports (next) are added for
        // every brand.
        if (!M.getBrandId(context).equals("schmi194")) {
            rowListItem.add(new DummyModel(17, "", getString(R.string.item_profile), R.drawable.ic_user));
            rowListItem.add(new DummyModel(6, "", getString(R.string.txt_settings), R.drawable.ic_setting));
        }
        rowListItem.add(new DummyModel(7, "", getString(R.string.item_reports), R.drawable.assessment));
        if (!M.getBrandId(context).equals("schmi194"))
        {
            // Item master needs both a brand other than "schmi194" and the item master flag.
            if (M.isItemMaster(context)) {
                rowListItem.add(new DummyModel(9, "", context.getString(R.string.item_master), R.drawable.ic_orders));
            }

        }

            // Manage stock is added unconditionally; item stock consumption after it is skipped
            // for brand "schmi194".
            rowListItem.add(new DummyModel(10, "", getString(R.string.item_manage_stock), R.drawable.ic_stock));
            if (!M.getBrandId(context).equals("schmi194"))
            rowListItem.add(new DummyModel(15, "", getString(R.string.Item_Stock_Consumption), R.drawable.ic_stock));
            // Only outlet types "1" and "3" get the recipe stock tiles; other types go straight to
            // help and logout.
            if (M.getType(context).equals("1") || M.getType(context).equals("3")) {
            rowListItem.add(new DummyModel(14, "", getString(R.string.item_recipe_stock), R.drawable.ic_stock));

                if (!M.getBrandId(context).equals("schmi194"))
                {
                    rowListItem.add(new DummyModel(18, "", getString(R.string.item_wise_recipe_consumption), R.drawable.ic_stock));
                    // The FOC order list tile (id 1) also needs the FOC flag and a brand other
                    // than "schmi194".
                    if (M.isFOC(context))
                        rowListItem.add(new DummyModel(1, "", getString(R.string.foc_order_list), R.drawable.ic_orders));
                }
                rowListItem.add(new DummyModel(16, "", getString(R.string.Recipe_Stock_Consumption), R.drawable.ic_stock));

                if (!M.getBrandId(context).equals("schmi194"))
                {
                    rowListItem.add(new DummyModel(19, "", getString(R.string.reconcile_item_stock), R.drawable.ic_stock));
                    rowListItem.add(new DummyModel(20, "", getString(R.string.reconcile_recipe_stock), R.drawable.ic_stock));
                    rowListItem.add(new DummyModel(21, "", getString(R.string.transfer_item_stock), R.drawable.ic_stock));
                    rowListItem.add(new DummyModel(22, "", getString(R.string.transfer_recipe_stock), R.drawable.ic_stock));
                }
            }

        // Help and logout are always the last two tiles, whatever else was added.
        rowListItem.add(new DummyModel(11, "", getString(R.string.help), R.drawable.info));
        rowListItem.add(new DummyModel(12, "", getString(R.string.item_logout), R.drawable.ic_logout_grey));

        DrawerAdapter adapter = new DrawerAdapter(rowListItem, context);
        int spanCount;
        if (getResources().getBoolean(R.bool.portrait_only)) {
            spanCount = 2;
        } else {
            spanCount = 3;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        // Widens the first tile only: in portrait (2 columns) position 0 spans 2 and fills its
        // row, so tiles 1 and 2 share the next row; in landscape (3 columns) it takes 2 of 3
        // columns and tile 1 sits beside it.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {

                    return 2;
                } else {
                    return 1;
                }
            }
        });
        rvmenu.setLayoutManager(gridLayoutManager); // set LayoutManager to RecyclerView
        rvmenu.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {

        // Matches by reference; the contact text view is the only view this activity registers
        // itself on as click listener.
        if(v==tvcontactus){
            try{
                String msg = "Hello, I am from "+M.getBrandName(context);
                // The message is URI-encoded so spaces and other characters survive as query text;
                // the phone number comes from AppConst.
                String url = "https://api.whatsapp.com/send?phone=" + AppConst.whatsappnum + "&text=" + Uri.encode(msg);
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(i);
            }catch (Exception e)
            {
                // no app can open the link: fall back to the in-app query form
                final Dialog dialogc = new Dialog(context);
                dialogc.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogc.setContentView(R.layout.dialog_contact_us);
                // Forces the keyboard open when the dialog shows, so the user can type the query
                // at once.
                dialogc.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                dialogc.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                TextView btnsubmit = (dialogc.findViewById(R.id.btnsubmit));
                ImageView ivclose = (dialogc.findViewById(R.id.ivclose));
                final EditText etquery = (dialogc.findViewById(R.id.etquery));
                etquery.setTypeface(AppConst.font_regular(context));
                btnsubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Blank or whitespace-only input is rejected with an inline error;
                        // otherwise the untrimmed text is sent.
                        if (etquery.getText().toString().trim().length() <= 0) {
                            etquery.setError(getString(R.string.write));
                        } else {
                            // The dialog is passed along so sendQuery can close it only after the
                            // server reports success.
                            sendQuery(etquery.getText().toString(),dialogc);
                        }
                    }
                });
                ivclose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogc.dismiss();
                    }
                });
                dialogc.show();
                e.printStackTrace();
            }


        }
    }

    /**
     * Inner (non-static) adapter so its click handlers can call the activity's startActivity,
     * finish and pin or login helpers directly.
     */
    public class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<DummyModel> mDrawerItems;
        Context context;

        public DrawerAdapter(List<DummyModel> Items, Context context) {
            this.context = context;
            this.mDrawerItems = Items;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_main_row, parent, false);
            return new ViewHolderPosts(v);

        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {


            final ViewHolderPosts viewHolderPosts = (ViewHolderPosts) holder;
            // Captured as final so the click listener below dispatches on this row's tile id.
            final DummyModel item = mDrawerItems.get(position);
            viewHolderPosts.icon.setImageResource(item.getIconRes());

            // Colors cycle by position: with a 5-color array, position 7 takes index 7 % 5 = 2.
            int colorPos = position % viewHolderPosts.androidColors.length;
            int color = viewHolderPosts.androidColors[colorPos];

            viewHolderPosts.llrow.setBackgroundColor(color);
            viewHolderPosts.title.setText(item.getText());
            viewHolderPosts.llrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each branch keys on the numeric id given to the tile in setMenu, so a new
                    // tile needs a matching id both there and here; an unmatched id does nothing.
                    if (item.getId() == 1) {
                        Intent intentOrders = new Intent(context, PendingFOCActivity.class);
                        startActivity(intentOrders);
                    } else if (item.getId() == 6) {

                                Intent i = new Intent(OutletDashboard.this, ChangePasswordActivity.class);
                                startActivity(i);

                    }else if (item.getId() == 7) {

                        // The report screen gets the outlet through the static
                        // AppConst.restaurant, which must be set before startActivity.
                        RestaurantPojo restaurantPojo = new RestaurantPojo();
                        restaurantPojo.setId(M.getRestID(OutletDashboard.this));
                        restaurantPojo.setName(M.getRestName(OutletDashboard.this));
                        restaurantPojo.setRest_unique_id(M.getRestUniqueID(OutletDashboard.this));
                        Intent i = new Intent(OutletDashboard.this, ReportListActivity.class);
                        AppConst.restaurant = restaurantPojo;
                        startActivity(i);

                    }else if (item.getId() == 9) {

                            // When the pin flag is set, the item master opens only after a server
                            // login with the typed password; otherwise it opens directly.
                            if (M.getPin(context)) {
                                dialog1 = new Dialog(context);
                                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog1.setContentView(R.layout.dialog_rest_login);
                                dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                dialog1.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                ImageView ivclose = dialog1.findViewById(R.id.ivclose);
                                TextView btnsubmit = dialog1.findViewById(R.id.btnsubmit);
                                TextView tvtitle = dialog1.findViewById(R.id.tvtitle);
                                tvtitle.setText(M.getRestName(context));
                                final EditText etpwd = dialog1.findViewById(R.id.etpwd);
                                etpwd.setTypeface(AppConst.font_regular(context));
                                btnsubmit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (etpwd.getText().toString().trim().length() <= 0) {
                                            etpwd.setError(getString(R.string.empty_password));
                                        } else {
                                            // On success login finishes this activity and opens
                                            // the item list.
                                            login(etpwd.getText().toString());

                                        }
                                    }
                                });
                                ivclose.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog1.dismiss();
                                    }
                                });
                                dialog1.show();
                            } else {
                                // The static guide flag is cleared before launch, the same as in
                                // the login success path.
                                ItemListActivity.isGuide = false;
                                Intent i = new Intent(context, ItemListActivity.class);
                                // finish is called before startActivity, so this dashboard is
                                // removed from the back stack and the item list replaces it.
                                finish();
                                startActivity(i);

                        }

                    }else if (item.getId() == 10) {

                        Intent i = new Intent(context, AddStockActivity.class);
                        startActivity(i);

                    }else if (item.getId() == 11) {
                        Intent intent = new Intent(context, GuideActivity.class);
                        startActivity(intent);
                    }else if (item.getId() == 12) {

                        // Logout just replaces this screen with MainActivity without animation,
                        // the same as the back button.
                        Intent i = new Intent(OutletDashboard.this, MainActivity.class);
                        finish();
                        startActivity(i);
                        overridePendingTransition(0, 0);
                    }else if (item.getId() == 13) {

                        Intent i = new Intent(context, MyAccount.class);
                        i.setAction("showAccount");
                        startActivity(i);
                    }else if (item.getId() == 14) {

                        // The flag is stored as a string; only exactly "true" opens the screen,
                        // and null or any other value shows the disabled toast.
                        if (M.getTrackInventory(context) != null && M.getTrackInventory(context).equals("true")) {
                            Intent i = new Intent(context, AddRecipeActivity.class);
                            startActivity(i);
                        }else{
                            Toast.makeText(context,R.string.txt_disable_receipe_stock_add,Toast.LENGTH_SHORT).show();
                        }

                    }else if (item.getId() == 15) {

                        Intent i = new Intent(context, ConsumptionActivity.class);
                        startActivity(i);

                    }else if (item.getId() == 16) {

                        // Recipe consumption is gated on the deduction flag rather than the
                        // inventory flag.
                        if (M.getDeduction(context) != null && M.getDeduction(context).equals("true")) {
                            Intent i = new Intent(context, RecipeConsumptionActivity.class);
                            startActivity(i);
                        }else{
                            Toast.makeText(context,R.string.txt_disable_receipe_consumtion,Toast.LENGTH_SHORT).show();
                        }



                    }else if (item.getId() == 17) { // Profile
                        Intent i = new Intent(context, ProfileActivity.class);
                        startActivity(i);
                    }else if (item.getId() == 18) {

                            if (M.getTrackInventory(context) != null && M.getTrackInventory(context).equals("true")) {
                                Intent i = new Intent(context, ItemRecipeConsumptionActivity.class);
                                startActivity(i);
                            }else{
                                Toast.makeText(context,R.string.txt_disable_item_wise_receipe_consumtion,Toast.LENGTH_SHORT).show();
                            }

                    }else if (item.getId() == 19) {
                        // These strings must match the ones checkOutletPin tests, or a correct pin
                        // will close the dialog and open nothing.
                        checkOutletPin("item");
                    }else if (item.getId() == 20) {
                        checkOutletPin("recipe");
                    }else if (item.getId() == 21) {
                        checkOutletPin("itemtransfer");
                    }else if (item.getId() == 22) {
                        // Recipe transfer needs the inventory flag before the pin is even asked
                        // for; the other three pin tiles ask at once.
                        if (M.getTrackInventory(context) != null && M.getTrackInventory(context).equals("true")) {
                            checkOutletPin("recipetransfer");
                        }else{
                            Toast.makeText(context,"Recipe transfer is disable.  Contact to admin for enable it.",Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });
        }

        /**
         * A single view type, which is what lets onBindViewHolder cast every holder to
         * ViewHolderPosts without checking.
         */
        @Override
        public int getItemViewType(int position) {

            return 1;
        }

        public class ViewHolderPosts extends RecyclerView.ViewHolder {

            /**
             * Loaded from resources per holder once its itemView is set, and used in
             * onBindViewHolder to pick the row color.
             */
            int[] androidColors = itemView.getResources().getIntArray(R.array.androidcolors);
            TextView title;
            ImageView icon;
            LinearLayout llrow;

            public ViewHolderPosts(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.ivicon);
                title = itemView.findViewById(R.id.title);
                llrow = itemView.findViewById(R.id.llrow);
            }
        }

        @Override
        public int getItemCount() {
            return mDrawerItems.size();
        }

        /**
         * Ids are list positions, so they change if the tile list changes.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    /**
     * Checks the password by calling the login endpoint with the stored outlet user name, and
     * opens the item list only when the server answers success 1.
     */
    private void login(String pwd) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(OutletDashboard.this);
            AuthenticationAPI authenticationAPI = APIServiceN.createService(context, AuthenticationAPI.class);
            retrofit2.Call<LoginPojo> callBack = authenticationAPI.login(M.getRestUserName(context), pwd);
            callBack.enqueue(new retrofit2.Callback<LoginPojo>() {
                @Override
                public void onResponse(retrofit2.Call<LoginPojo> call, Response<LoginPojo> response) {
                    M.hideLoadingDialog();
                    // The password dialog is closed on every server response, including a wrong
                    // password, so a retry means tapping the tile again.
                    dialog1.dismiss();
                    if (response.isSuccessful()) {
                        LoginPojo createResDemo = response.body();
                        if (createResDemo != null) {
                            // Any success code other than 1 shows the server's message; codes 2
                            // and other values are handled the same way.
                            if (createResDemo.getSuccess().intValue() == 1) {
                                ItemListActivity.isGuide = false;
                                Intent i = new Intent(context, ItemListActivity.class);
                                finish();
                                startActivity(i);
                            } else if (createResDemo.getSuccess().intValue() == 2) {
                                M.showToast(context, "" + createResDemo.getMessage());
                            } else {
                                M.showToast(context, "" + createResDemo.getMessage());
                            }
                        }
                    } else {
                        // A non-2xx reply is only logged; the loading dialog and password dialog
                        // are already closed at this point, and no message is shown.
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<LoginPojo> call, Throwable t) {
                    // On network failure the password dialog stays open, so the user can submit
                    // again.
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }


    /**
     * Shows a full-screen 4-digit pin pad and, once the typed pin matches the stored outlet pin,
     * opens the screen named by openactivity.
     */
    private void checkOutletPin(String openactivity) {
        final Dialog editSubscriptionDialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        editSubscriptionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editSubscriptionDialog.setContentView(R.layout.dialog_waiter_password);
        TextView tvmsg = editSubscriptionDialog.findViewById(R.id.tv);
        tvmsg.setText(R.string.type_outlet_pin);
        PassCodeView passCodeView1 = editSubscriptionDialog.findViewById(R.id.type_pin);
        passCodeView1.setOnTextChangeListener(new PassCodeView.TextChangeListener() {
            @Override
            public void onTextChanged(String text) {
                // Nothing happens until exactly 4 characters are entered, so a pin check runs once
                // per full entry.
                if (text.length() == 4) {

                    // Compared case-insensitively against the locally stored outlet pin; no server
                    // call is made.
                    if (text.equalsIgnoreCase(M.getOutletPin(context))) {
                        editSubscriptionDialog.dismiss();

                        // Keys are "item", "recipe", "itemtransfer" and "recipetransfer"; any
                        // other key closes the dialog on a correct pin and opens nothing.
                        if (openactivity.equals("item")) {

                            Intent i = new Intent(context, ReconcileStockActivity.class);
                            startActivity(i);
                        } else if(openactivity.equals("recipe")) {

                            Intent i = new Intent(context, ReconcileRecipeActivity.class);
                            startActivity(i);
                        }else if(openactivity.equals("itemtransfer")) {

                            Intent i = new Intent(context, TransferStockActivity.class);
                            startActivity(i);
                        }else if(openactivity.equals("recipetransfer")) {

                            Intent i = new Intent(context, TransferRecipeActivity.class);
                            startActivity(i);
                        }
                    } else {
                        // A wrong pin leaves the dialog open and shows only a toast.
                        Toast.makeText(context, R.string.invalid_pwd, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        editSubscriptionDialog.show();

    }

    /**
     * Posts the contact query with the stored restaurant id and unique id, and closes the given
     * dialog only when the server answers success 1.
     */
    private void sendQuery(String query,Dialog dialog) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(OutletDashboard.this);
            AuthenticationAPI authenticationAPI = APIServiceHeader.createService(context, AuthenticationAPI.class);
            retrofit2.Call<SuccessPojo> callBack = authenticationAPI.sendQuery( M.getRestID(context),M.getRestUniqueID(context),query);
            callBack.enqueue(new retrofit2.Callback<SuccessPojo>() {
                @Override
                public void onResponse(retrofit2.Call<SuccessPojo> call, Response<SuccessPojo> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        SuccessPojo createResDemo = response.body();
                        if (createResDemo != null) {
                            // On any other success value the dialog stays open with a failure
                            // toast, so the typed query is kept for a retry.
                            if (createResDemo.getSuccess()==1) {
                                M.showToast(context, "" + getString(R.string.requestsent));
                                dialog.dismiss();
                            }else {
                                M.showToast(context, "" + getString(R.string.queryfailed));
                            }
                        }
                    } else {
                        // Non-2xx replies are only logged; the dialog stays open with no message
                        // to the user.
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<SuccessPojo> call, Throwable t) {
                    // Network failure hides the loader but gives no user-facing message; the query
                    // dialog stays open.
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sends the shared AppConst text through a system chooser, then still passes the item to
        // the superclass.
        if (item.getItemId() == R.id.item_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, AppConst.share);
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_using)));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back does not just close the dashboard; it finishes it and starts MainActivity with no
     * transition, the same path as the logout tile.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, MainActivity.class);
        finish();
        startActivity(i);
        overridePendingTransition(0, 0);
    }

}
