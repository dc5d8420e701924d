/*
 * Shows an in-app help guide as an expandable list. Each group row and child row explains one area
 * of the app and can jump to that screen or play a video. onCreate decides whether a password is
 * still needed, then setData and othersData fill the shared list field in display order and only
 * then hand it to ExampleAdapter, which reads that same list. Taps on a group's path go to
 * groupClick, keyed by the group's numeric id; taps on a child's path go to childClick, keyed by a
 * "prefix-page" string. Protected groups pass through a password dialog and a login call before
 * groupClick runs again, and some stock pages ask for a four-character outlet PIN in
 * checkOutletPin.
 */
package com.brileno.royalpossquare;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.localnetwork.CDSActivity;
import com.brileno.royalpossquare.model.LoginPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.RestaurantPojo;
import com.brileno.royalpossquare.ordermaster.ItemListActivity;
import com.brileno.royalpossquare.ordermaster.ReportListActivity;
import com.brileno.royalpossquare.webservices.APIServiceN;
import com.brileno.royalpossquare.webservices.AuthenticationAPI;

import in.arjsna.passcodeview.PassCodeView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GuideActivity extends AppCompatActivity {
    /**
     * Log tag used by the login callbacks.
     */
    String TAG = "GuideActivity";
    /**
     * Group rows in display order, built by setData and othersData and read directly by
     * ExampleAdapter, so the list must be complete before the adapter is created. Position 0
     * always holds the web dashboard group, because it is added first with no condition.
     */
    ArrayList<GroupPojo> list;
    /**
     * This activity, kept for building intents and dialogs and for the lookups on M.
     */
    Context context;
    /**
     * Expandable list that shows the guide; it receives its adapter at the end of othersData.
     */
    ExpandableListView elv;
    /**
     * Used by login to skip the network call and show a toast when there is no connection.
     */
    ConnectionDetector connectionDetector;
    /**
     * Whether groups 1 to 5 may open without a password. It is set in onCreate and flips to true
     * after a successful login. It then stays true for the life of this activity instance, so
     * later taps on those groups skip the dialog. groupClick unboxes it, and groupClick only runs
     * after onCreate has set it.
     */
    Boolean isverified;

    /**
     * Sets up the back arrow, the password state and the list. setData must run after elv is
     * found, because othersData, called at the end of setData, attaches the adapter to elv.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        context = this;
        connectionDetector = new ConnectionDetector(context);
        // A true result from M.getPin means the password dialog is required before groups 1 to 5
        // open; false lets those groups open straight away.
        if (M.getPin(context)) {
            isverified = false;
        } else {
            isverified = true;
        }

        elv = findViewById(R.id.elv);
        setData();
    }

    /**
     * Builds every group except the trailing "others" group, then calls othersData to add that
     * group and attach the adapter. Many entries depend on M.getType, which is compared against
     * "1" to "4". For example, dine-in and waiting groups appear only for "3", and kitchen and KOT
     * groups only for "1" or "3". Paths are display text joined with " -> ", and isRedirect
     * decides what a tap on the path does.
     */
    private void setData() {
        list = new ArrayList<>();
        list.clear();
        // Group with id -1. Its path is never set, so its path line is hidden. It is reached by
        // expanding or collapsing position 0, which calls groupClick(-1) and opens the dashboard
        // address with an ACTION_VIEW intent.
        GroupPojo pojo = new GroupPojo();
        pojo.setImg(R.drawable.ic_browser);
        pojo.setId(-1);
        pojo.setTitle(getString(R.string.group_web_dashboard));
        pojo.setDesc(getString(R.string.group_webdashboard_desc));
        pojo.setIsRedirect("no");
        // The video id is passed as the "video_id" extra to YouTubePlayerActivity when the row's
        // video icon is tapped.
        pojo.setYt_url("3rGdvDJhIxE");
        list.add(pojo);

        // Groups 1 to 5 carry isRedirect "yes", which puts a link icon on their path. Tapping the
        // path calls groupClick with the group id, and groupClick asks for the password first
        // while isverified is false.
        pojo = new GroupPojo();
        pojo.setImg(R.drawable.transfer);
        pojo.setId(1);
        pojo.setTitle(getString(R.string.group_my_account));
        pojo.setPath("" + getString(R.string.item_admin) + " -> " + getString(R.string.myaccount));
        pojo.setDesc(getString(R.string.group_my_ac_desc));
        pojo.setIsRedirect("yes");
        list.add(pojo);

        pojo = new GroupPojo();
        pojo.setImg(R.drawable.ic_user);
        pojo.setId(2);
        pojo.setTitle(getString(R.string.group_profile));
        pojo.setPath("" + getString(R.string.item_admin) + " -> " + getString(R.string.item_profile));
        pojo.setDesc(getString(R.string.group_profile_desc));
        pojo.setIsRedirect("yes");
        list.add(pojo);

        pojo = new GroupPojo();
        pojo.setImg(R.drawable.ic_setting);
        pojo.setId(3);
        pojo.setTitle(getString(R.string.group_settings));
        pojo.setPath("" + getString(R.string.item_admin) + " -> " + getString(R.string.txt_settings));
        pojo.setDesc(getString(R.string.group_settings_desc));
        pojo.setIsRedirect("yes");
        list.add(pojo);

        // Reports group. Each child's isRedirect is "report-" followed by the report's display
        // name, and childClick passes the text after the hyphen to ReportListActivity as the
        // "page" extra.
        pojo = new GroupPojo();
        pojo.setImg(R.drawable.assessment);
        pojo.setId(4);
        pojo.setTitle(getString(R.string.group_report));
        pojo.setPath("" + getString(R.string.item_admin) + " -> " + getString(R.string.item_reports));
        pojo.setDesc(getString(R.string.group_report_desc));
        pojo.setIsRedirect("yes");

        // Nine report children are added for every type. Types "1" and "3" get eleven, adding the
        // recipe stock and purchase recipe stock entries.
        ArrayList<ChildPojo> innerlist = new ArrayList<>();
        ChildPojo ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.gr_child1));
        ipojo.setIsRedirect("report-" + getString(R.string.report_sale_summary));
        ipojo.setPath("" + getString(R.string.item_admin) + " -> " + getString(R.string.item_reports) + " -> " + getString(R.string.report_sale_summary));
        ipojo.setDesc(getString(R.string.gr_child1_desc));
        innerlist.add(ipojo);
        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.gr_child2));
        ipojo.setIsRedirect("report-" + getString(R.string.report_sales));
        ipojo.setPath("" + getString(R.string.item_admin) + " -> " + getString(R.string.item_reports) + " -> " + getString(R.string.report_sales));
        ipojo.setDesc(getString(R.string.gr_child2_desc));
        innerlist.add(ipojo);
        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.gr_child3));
        ipojo.setIsRedirect("report-" + getString(R.string.report_monthly));
        ipojo.setPath("" + getString(R.string.item_admin) + " -> " + getString(R.string.item_reports) + " -> " + getString(R.string.report_monthly));
        ipojo.setDesc(getString(R.string.gr_child3_desc));
        innerlist.add(ipojo);
        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.gr_child4));
        ipojo.setIsRedirect("report-" + getString(R.string.report_balance));
        ipojo.setPath("" + getString(R.string.item_admin) + " -> " + getString(R.string.item_reports) + " -> " + getString(R.string.report_balance));
        ipojo.setDesc(getString(R.string.gr_child4_desc));
        innerlist.add(ipojo);
        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.gr_child5));
        ipojo.setIsRedirect("report-" + getString(R.string.report_category_item));
        ipojo.setPath("" + getString(R.string.item_admin) + " -> " + getString(R.string.item_reports) + " -> " + getString(R.string.report_category_item));
        ipojo.setDesc(getString(R.string.gr_child5_desc));
        innerlist.add(ipojo);

        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.gr_child12));
        ipojo.setIsRedirect("report-" + getString(R.string.report_item_wise_sales));
        ipojo.setPath("" + getString(R.string.item_admin) + " -> " + getString(R.string.item_reports) + " -> " + getString(R.string.report_item_wise_sales));
        ipojo.setDesc(getString(R.string.gr_child12_desc));
        innerlist.add(ipojo);

        //Cash in /out
        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.gr_child6));
        ipojo.setIsRedirect("report-" + getString(R.string.report_cash_in_out));
        ipojo.setPath("" + getString(R.string.item_admin) + " -> " + getString(R.string.item_reports) + " -> " + getString(R.string.report_cash_in_out));
        ipojo.setDesc(getString(R.string.gr_child6_desc));
        innerlist.add(ipojo);

        //Stock report
        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.gr_child7));
        ipojo.setIsRedirect("report-" + getString(R.string.report_stock));
        ipojo.setPath("" + getString(R.string.item_admin) + " -> " + getString(R.string.item_reports) + " -> " + getString(R.string.report_stock));
        ipojo.setDesc(getString(R.string.gr_child7_desc));
        innerlist.add(ipojo);

        // Recipe-based report entries are listed only when the type is "1" or "3"; the same check
        // guards the purchase recipe stock entry below.
        if (M.getType(context).equals("1") || M.getType(context).equals("3")) {
            ipojo = new ChildPojo();
            ipojo.setTitle(getString(R.string.gr_child8));
            ipojo.setIsRedirect("report-" + getString(R.string.report_recipe_stock));
            ipojo.setPath("" + getString(R.string.item_admin) + " -> " + getString(R.string.item_reports) + " -> " + getString(R.string.report_recipe_stock));
            ipojo.setDesc(getString(R.string.gr_child8_desc));
            innerlist.add(ipojo);
        }

        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.gr_child10));
        ipojo.setIsRedirect("report-" + getString(R.string.report_purchase_item_stock));
        ipojo.setPath("" + getString(R.string.item_admin) + " -> " + getString(R.string.item_reports) + " -> " + getString(R.string.report_purchase_item_stock));
        ipojo.setDesc(getString(R.string.gr_child10_desc));
        innerlist.add(ipojo);

        if (M.getType(context).equals("1") || M.getType(context).equals("3")) {
            ipojo = new ChildPojo();
            ipojo.setTitle(getString(R.string.gr_child11));
            ipojo.setIsRedirect("report-" + getString(R.string.report_purchase_recipe_stock));
            ipojo.setPath("" + getString(R.string.item_admin) + " -> " + getString(R.string.item_reports) + " -> " + getString(R.string.report_purchase_recipe_stock));
            ipojo.setDesc(getString(R.string.gr_child11_desc));
            innerlist.add(ipojo);
        }
        //Chart
        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.gr_child9));
        ipojo.setIsRedirect("report-" + getString(R.string.report_chart));
        ipojo.setPath("" + getString(R.string.item_admin) + " -> " + getString(R.string.item_reports) + " -> " + getString(R.string.report_chart));
        ipojo.setDesc(getString(R.string.gr_child9_desc));
        innerlist.add(ipojo);

        // The group stores the child list by reference, because setChilds assigns it directly
        // rather than copying it.
        pojo.setChilds(innerlist);
        list.add(pojo);

        // Item master group. Its desc is empty, so getGroupView hides the description line. Its
        // children use "item-" keys, which childClick sends to ItemListActivity with the page name
        // and the "redirect" action.
        pojo = new GroupPojo();
        pojo.setImg(R.drawable.ic_orders);
        pojo.setId(5);
        pojo.setTitle(getString(R.string.group_items));
        pojo.setPath("" + getString(R.string.item_admin) + " -> " + getString(R.string.item_master));
        pojo.setIsRedirect("yes");
        pojo.setDesc("");
        innerlist = new ArrayList<>();

        ipojo = new ChildPojo();
        // Type "4" gets its own title and description for the first item entry; all other types
        // share one wording.
        if (M.getType(context).equals("4")) {
            ipojo.setTitle(getString(R.string.gi_child1_4));
        } else {
            ipojo.setTitle(getString(R.string.gi_child1));
        }
        // The admin and master parts of this path are upper-cased, but the final segment is left
        // as the resource text.
        ipojo.setPath(getString(R.string.item_admin).toUpperCase() + " -> " + getString(R.string.item_master).toUpperCase() + " -> " + getString(R.string.txt_items));
        ipojo.setIsRedirect("item-" + getString(R.string.txt_items));
        if (M.getType(context).equals("4")) {
            ipojo.setDesc(getString(R.string.child_item_desc_4));
        } else {
            ipojo.setDesc(getString(R.string.child_item_desc));
        }

        ipojo.setYt_url("i5-bdU1nbZI");
        innerlist.add(ipojo);

        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.gi_child9));
        ipojo.setPath(getString(R.string.item_admin).toUpperCase() + " -> " + getString(R.string.item_master).toUpperCase() + " -> " + getString(R.string.txt_item_import_csv));
        ipojo.setIsRedirect("item-" + getString(R.string.txt_item_import_csv));
        ipojo.setDesc(getString(R.string.child_import_item_desc));
        innerlist.add(ipojo);

        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.gi_child2));
        ipojo.setPath(getString(R.string.item_admin).toUpperCase() + " -> " + getString(R.string.item_master).toUpperCase() + " -> " + getString(R.string.txt_categories));
        ipojo.setIsRedirect("item-" + getString(R.string.txt_categories));
        ipojo.setDesc(getString(R.string.child_category_desc));
        ipojo.setYt_url("xSvixjAvQhQ");
        innerlist.add(ipojo);

        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.gi_child3));
        ipojo.setPath(getString(R.string.item_admin).toUpperCase() + " -> " + getString(R.string.item_master).toUpperCase() + " -> " + getString(R.string.txt_taxes));
        ipojo.setIsRedirect("item-" + getString(R.string.txt_taxes));
        ipojo.setDesc(getString(R.string.child_tax_desc));
        ipojo.setYt_url("r2peSeiPo1A");
        innerlist.add(ipojo);

        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.gi_child4));
        ipojo.setPath(getString(R.string.item_admin).toUpperCase() + " -> " + getString(R.string.item_master).toUpperCase() + " -> " + getString(R.string.payment_type));
        ipojo.setIsRedirect("item-" + getString(R.string.payment_type));
        ipojo.setDesc(getString(R.string.child_payment_type_desc));
        ipojo.setYt_url("tpldqa7CpHY");
        innerlist.add(ipojo);

        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.gi_child5));
        ipojo.setPath(getString(R.string.item_admin).toUpperCase() + " -> " + getString(R.string.item_master).toUpperCase() + " -> " + getString(R.string.txt_variations));
        ipojo.setIsRedirect("item-" + getString(R.string.txt_variations));
        ipojo.setDesc(getString(R.string.child_variation_desc));
        ipojo.setYt_url("v9Wzntp1NnI");
        innerlist.add(ipojo);

        // The table entry is listed only for type "3", so item master has eight children for other
        // types and nine for "3".
        if (M.getType(context).equals("3")) {
            ipojo = new ChildPojo();
            ipojo.setTitle(getString(R.string.gi_child6));
            ipojo.setPath(getString(R.string.item_admin).toUpperCase() + " -> " + getString(R.string.item_master).toUpperCase() + " -> " + getString(R.string.table));
            ipojo.setIsRedirect("item-" + getString(R.string.table));
            ipojo.setDesc(getString(R.string.child_table_desc));
            innerlist.add(ipojo);
        }

        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.gi_child7));
        ipojo.setPath(getString(R.string.item_admin).toUpperCase() + " -> " + getString(R.string.item_master).toUpperCase() + " -> " + getString(R.string.members));
        ipojo.setIsRedirect("item-" + getString(R.string.members));
        ipojo.setDesc(getString(R.string.child_member_desc));
        innerlist.add(ipojo);

        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.gi_child8));
        ipojo.setPath(getString(R.string.item_admin).toUpperCase() + " -> " + getString(R.string.item_master).toUpperCase() + " -> " + getString(R.string.txt_settings));
        ipojo.setIsRedirect("item-" + getString(R.string.txt_settings));
        ipojo.setDesc(getString(R.string.child_setting_desc));
        innerlist.add(ipojo);

        pojo.setChilds(innerlist);
        list.add(pojo);

        // Inventory group with nine fixed children. Their isRedirect values are literal "stock-"
        // keys; for example, "stock-addstock" is split by childClick into the page "addstock" and
        // matched against its own literals, so the strings here and there must stay in step.
        pojo = new GroupPojo();
        pojo.setImg(R.drawable.ic_orders);
        pojo.setId(6);
        pojo.setTitle(getString(R.string.group_inventory));
        pojo.setDesc(getString(R.string.group_inv_desc));
        pojo.setIsRedirect("no");

        innerlist = new ArrayList<>();

        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.ginv_child1));
        ipojo.setDesc(getString(R.string.child_add_itemstock_desc));
        ipojo.setPath(getString(R.string.item_admin).toUpperCase() + " -> " + getString(R.string.item_manage_stock).toUpperCase());
        ipojo.setIsRedirect("stock-addstock");
        innerlist.add(ipojo);

        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.ginv_child2));
        ipojo.setDesc(getString(R.string.child_minus_itemstock_desc));
        ipojo.setPath(getString(R.string.item_admin).toUpperCase() + " -> " + getString(R.string.Item_Stock_Consumption).toUpperCase());
        ipojo.setIsRedirect("stock-minusstock");
        innerlist.add(ipojo);

        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.ginv_child3));
        ipojo.setDesc(getString(R.string.child_add_rstock_desc));
        ipojo.setPath(getString(R.string.item_admin).toUpperCase() + " -> " + getString(R.string.item_recipe_stock).toUpperCase());
        ipojo.setIsRedirect("stock-addrecipestock");
        innerlist.add(ipojo);

        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.ginv_child4));
        ipojo.setDesc(getString(R.string.child_minus_rstock_desc));
        ipojo.setPath(getString(R.string.item_admin).toUpperCase() + " -> " + getString(R.string.Recipe_Stock_Consumption).toUpperCase());
        ipojo.setIsRedirect("stock-minusrecipestock");
        innerlist.add(ipojo);

        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.ginv_child5));
        ipojo.setDesc(getString(R.string.child_minus_irstock_desc));
        ipojo.setPath(getString(R.string.item_admin).toUpperCase() + " -> " + getString(R.string.item_wise_recipe_consumption).toUpperCase());
        ipojo.setIsRedirect("stock-minusitemrecipe");
        innerlist.add(ipojo);

        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.ginv_child6));
        ipojo.setDesc(getString(R.string.child_reconcile_istock_desc));
        ipojo.setPath(getString(R.string.item_admin).toUpperCase() + " -> " + getString(R.string.reconcile_item_stock).toUpperCase());
        ipojo.setIsRedirect("stock-reconcileitem");
        innerlist.add(ipojo);

        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.ginv_child7));
        ipojo.setDesc(getString(R.string.child_reconcile_irstock_desc));
        ipojo.setPath(getString(R.string.item_admin).toUpperCase() + " -> " + getString(R.string.reconcile_recipe_stock).toUpperCase());
        ipojo.setIsRedirect("stock-reconcilerecipe");
        innerlist.add(ipojo);

        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.ginv_child8));
        ipojo.setDesc(getString(R.string.child_transfer_istock_desc));
        ipojo.setPath(getString(R.string.item_admin).toUpperCase() + " -> " + getString(R.string.transfer_item_stock).toUpperCase());
        ipojo.setIsRedirect("stock-transferitem");
        innerlist.add(ipojo);

        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.ginv_child9));
        ipojo.setDesc(getString(R.string.child_transfer_rstock_desc));
        ipojo.setPath(getString(R.string.item_admin).toUpperCase() + " -> " + getString(R.string.transfer_recipe_stock).toUpperCase());
        ipojo.setIsRedirect("stock-transferrecipe");
        innerlist.add(ipojo);

        pojo.setChilds(innerlist);
        list.add(pojo);

        // Start-order group. Its isRedirect is "no", so its path shows no link icon. A tap on the
        // path still calls groupClick(7), which has no branch for 7 and does nothing.
        pojo = new GroupPojo();
        pojo.setImg(R.drawable.takeaway);
        pojo.setId(7);
        pojo.setTitle(getString(R.string.group_start_order));
        pojo.setPath("" + getString(R.string.item_start_order) + " -> " + getString(R.string.item_home));

        if (M.getType(context).equals("3")) {
            pojo.setDesc(getString(R.string.group_startorder_desc1));
        } else {
            pojo.setDesc(getString(R.string.group_startorder_desc11));
        }
        pojo.setIsRedirect("no");
        pojo.setYt_url("a2W-0jeKJxM");

        innerlist = new ArrayList<>();

        // These children have isRedirect "no", so getChildView draws no link and clears any click
        // listener left on the recycled path view.
        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.gs_child1));
        ipojo.setIsRedirect("no");
        ipojo.setDesc(getString(R.string.child_start_order_desc));
        ipojo.setYt_url("LV8ABJi1tNo");
        innerlist.add(ipojo);

        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.gs_child2));
        ipojo.setIsRedirect("no");
        ipojo.setDesc(getString(R.string.child_delivery_order_desc));
        ipojo.setYt_url("vHjecQdNTz4");
        innerlist.add(ipojo);

        // Type "3" adds a dine-in entry and types "2" and "4" add an appointment entry; type "1"
        // gets neither, leaving two children.
        if (M.getType(context).equals("3")) {
            ipojo = new ChildPojo();
            ipojo.setTitle(getString(R.string.gs_child3));
            ipojo.setDesc(getString(R.string.child_dinein_order_desc));
            ipojo.setIsRedirect("no");
            innerlist.add(ipojo);
        }
        if (M.getType(context).equals("2") || M.getType(context).equals("4")) {
            ipojo = new ChildPojo();
            ipojo.setTitle(getString(R.string.gs_child4));
            ipojo.setDesc(getString(R.string.child_book_appointment_desc));
            ipojo.setIsRedirect("no");
            innerlist.add(ipojo);
        }

        pojo.setChilds(innerlist);
        list.add(pojo);

        // Dine-in (id 8) and waiting (id 9) groups exist only for type "3". Their children set no
        // isRedirect, and getChildView treats the null the same way as "no".
        if (M.getType(context).equals("3")) {

            pojo = new GroupPojo();
            pojo.setImg(R.drawable.table);
            pojo.setId(8);
            pojo.setTitle(getString(R.string.group_dinein));
            pojo.setPath(getString(R.string.item_dine_in));
            pojo.setDesc("");
            pojo.setYt_url("gxKWXZJcVdM");
            pojo.setIsRedirect("no");

            innerlist = new ArrayList<>();

            ipojo = new ChildPojo();
            ipojo.setTitle(getString(R.string.gdi_child1));
            ipojo.setDesc(getString(R.string.child_dinein_desc));
            innerlist.add(ipojo);

            pojo.setChilds(innerlist);
            list.add(pojo);

            // Waiting group. groupClick(9) opens WaitingActivity without any password check.
            pojo = new GroupPojo();
            pojo.setImg(R.drawable.ic_waiting);
            pojo.setId(9);
            pojo.setTitle(getString(R.string.group_waiting));
            pojo.setPath(getString(R.string.item_waiting));
            pojo.setIsRedirect("yes");
            pojo.setDesc(getString(R.string.group_waiting_desc));

            innerlist = new ArrayList<>();

            ipojo = new ChildPojo();
            ipojo.setTitle(getString(R.string.gw_child1));
            ipojo.setDesc(getString(R.string.child_add_waiting_desc));
            innerlist.add(ipojo);

            ipojo = new ChildPojo();
            ipojo.setTitle(getString(R.string.gw_child2));
            ipojo.setDesc(getString(R.string.child_waiting_history_desc));
            innerlist.add(ipojo);

            pojo.setChilds(innerlist);
            list.add(pojo);

        }

        // Kitchen group (id 10), for types "1" and "3" only. It has no children and no branch in
        // groupClick, so it only shows text and its video icon.
        if (M.getType(context).equals("1") || M.getType(context).equals("3")) {
            pojo = new GroupPojo();
            pojo.setYt_url("kvir8kptU98");
            pojo.setImg(R.drawable.ic_kitchen);
            pojo.setId(10);
            pojo.setTitle(getString(R.string.group_kds));
            pojo.setPath(getString(R.string.item_kitchen));
            pojo.setDesc(getString(R.string.group_kds_desc));
            pojo.setIsRedirect("no");

            list.add(pojo);
        }

        // CDS group, present for every type. groupClick(11) opens CDSActivity without a password
        // check.
        pojo = new GroupPojo();
        pojo.setImg(R.drawable.icon_cds);
        pojo.setId(11);
        pojo.setTitle(getString(R.string.group_cds));
        pojo.setPath(getString(R.string.item_cds));
        pojo.setDesc(getString(R.string.group_cds_desc));
        pojo.setIsRedirect("yes");

        list.add(pojo);

        pojo = new GroupPojo();
        pojo.setImg(R.drawable.ic_coins);
        pojo.setId(12);
        pojo.setTitle(getString(R.string.group_cash_flow));
        pojo.setDesc(getString(R.string.group_cash_flow_dwsc));
        pojo.setIsRedirect("no");

        innerlist = new ArrayList<>();

        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.gcf_child1));
        // Cash flow child paths join the start-order and dine-in labels with "/", so the path
        // names both screens.
        ipojo.setPath(getString(R.string.item_start_order).toUpperCase() + "/" + getString(R.string.item_dine_in).toUpperCase() + " -> " + getString(R.string.item_cash_in).toUpperCase());
        ipojo.setDesc(getString(R.string.child_cashin_desc));
        ipojo.setIsRedirect("no");
        innerlist.add(ipojo);

        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.gcf_child2));
        ipojo.setPath(getString(R.string.item_start_order).toUpperCase() + "/" + getString(R.string.item_dine_in).toUpperCase() + " -> " + getString(R.string.item_cash_out).toUpperCase());
        ipojo.setDesc(getString(R.string.child_cashout_desc));
        ipojo.setIsRedirect("no");
        innerlist.add(ipojo);

        pojo.setChilds(innerlist);
        list.add(pojo);

        // View-orders group. It has three children, or four for type "3", which adds the offline
        // order entry.
        pojo = new GroupPojo();
        pojo.setImg(R.drawable.ic_orders);
        pojo.setId(13);
        pojo.setTitle(getString(R.string.group_view_orders));
        pojo.setDesc("");
        pojo.setIsRedirect("no");

        innerlist = new ArrayList<>();

        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.gvo_child1));
        if (M.getType(context).equals("3")) {
            ipojo.setPath(getString(R.string.item_start_order).toUpperCase() + "/" + getString(R.string.item_dine_in).toUpperCase() + " -> " + getString(R.string.item_orders).toUpperCase());
        } else {
            ipojo.setPath(getString(R.string.item_start_order).toUpperCase() + " ->  " + getString(R.string.item_orders).toUpperCase());
        }
        ipojo.setIsRedirect("no");
        ipojo.setDesc(getString(R.string.child_order_desc1) + "\n" + getString(R.string.child_order_desc2) + "\n" + getString(R.string.child_order_desc3));
        innerlist.add(ipojo);

        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.gvo_child2));
        ipojo.setPath(getString(R.string.item_start_order).toUpperCase() + " -> " + getString(R.string.title_localorder_list).toUpperCase());
        ipojo.setDesc(getString(R.string.child_localorder_desc1) + "\n" + getString(R.string.child_localorder_desc2));
        ipojo.setIsRedirect("no");
        innerlist.add(ipojo);

        if (M.getType(context).equals("3")) {
            ipojo = new ChildPojo();
            ipojo.setTitle(getString(R.string.gvo_child3));
            ipojo.setPath(getString(R.string.item_start_order).toUpperCase() + " -> " + getString(R.string.item_offline_order).toUpperCase());
            ipojo.setDesc(getString(R.string.child_dinein_offline_desc1) + "\n" + getString(R.string.child_dinein_offline_desc2));
            ipojo.setIsRedirect("no");
            innerlist.add(ipojo);
        }

        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.gvo_child4));
        ipojo.setPath(getString(R.string.item_start_order).toUpperCase() + " -> " + getString(R.string.customer).toUpperCase());
        ipojo.setDesc(getString(R.string.child_cutsomer_order_desc));
        ipojo.setIsRedirect("no");
        innerlist.add(ipojo);

        pojo.setChilds(innerlist);
        list.add(pojo);

        // This appointment entry is added after the group has already gone into list. It still
        // appears under view orders for type "4", because innerlist is the same object the group
        // holds through setChilds.
        if (M.getType(context).equals("4")) {
            ipojo = new ChildPojo();
            ipojo.setTitle(getString(R.string.gvo_child5));
            ipojo.setPath(getString(R.string.item_start_order).toUpperCase() + " -> " + getString(R.string.txt_appointments));
            ipojo.setDesc(getString(R.string.child_appointment_list_desc));
            ipojo.setIsRedirect("no");
            innerlist.add(ipojo);
        }


        // KOT group, for types "1" and "3" only, with no children.
        if (M.getType(context).equals("1") || M.getType(context).equals("3")) {
            pojo = new GroupPojo();
            pojo.setImg(R.drawable.ic_orders);
            pojo.setId(14);
            pojo.setTitle(getString(R.string.group_kot));
            pojo.setPath(getString(R.string.item_start_order) + "/" + getString(R.string.item_dine_in) + " -> " + getString(R.string.item_kot));
            pojo.setDesc(getString(R.string.group_kot_desc));
            pojo.setIsRedirect("no");
            list.add(pojo);
        }

        // Sync group. Its path and description each depend on whether the type is "3".
        pojo = new GroupPojo();
        pojo.setImg(R.drawable.ic_sync);
        pojo.setId(15);
        pojo.setTitle(getString(R.string.group_sync));
        pojo.setIsRedirect("no");

        if (M.getType(context).equals("3")) {
            pojo.setPath("" + getString(R.string.item_start_order) + "/" + getString(R.string.item_dine_in) + " -> " + getString(R.string.item_sync));
        } else {
            pojo.setPath("" + getString(R.string.item_start_order) + " -> " + getString(R.string.item_sync));
        }

        if (M.getType(context).equals("3")) {
            pojo.setDesc(getString(R.string.group_sync_desc1));
        } else {
            pojo.setDesc(getString(R.string.group_sync_desc11));
        }

        list.add(pojo);

        pojo = new GroupPojo();
        pojo.setImg(R.drawable.ic_end_day);
        pojo.setId(16);
        pojo.setTitle(getString(R.string.group_end_day));

        if (M.getType(context).equals("3")) {
            pojo.setPath("" + getString(R.string.item_start_order) + "/" + getString(R.string.item_dine_in) + " -> " + getString(R.string.item_end_day));
        } else {
            pojo.setPath("" + getString(R.string.item_start_order) + " ->  " + getString(R.string.item_end_day));
        }

        pojo.setDesc(getString(R.string.group_end_day_desc));
        pojo.setIsRedirect("no");
        list.add(pojo);

        // Printer-setting group, the last group built in this method.
        pojo = new GroupPojo();
        pojo.setImg(R.drawable.ic_printer);
        pojo.setId(17);
        pojo.setTitle(getString(R.string.group_printer_setting));

        if (M.getType(context).equals("3")) {
            pojo.setPath("" + getString(R.string.item_start_order) + "/" + getString(R.string.item_dine_in) + " -> " + getString(R.string.item_print_setting));
        } else {
            pojo.setPath("" + getString(R.string.item_start_order) + " ->  " + getString(R.string.item_print_setting));
        }

        pojo.setDesc(getString(R.string.group_printer_setting_desc));
        pojo.setIsRedirect("no");

        innerlist = new ArrayList<>();

        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.gps_child1));
        ipojo.setIsRedirect("no");
        ipojo.setYt_url("hZd6qX0PHa8");
        // The description uses one wording for type "1", another for "2" or "4", and a third for
        // every other value, which includes "3".
        if (M.getType(context).equals("1")) {
            ipojo.setDesc(getString(R.string.child_ps_desc1_1) + "\n" + getString(R.string.child_ps_desc2_1));
        } else if (M.getType(context).equals("2") || M.getType(context).equals("4")) {
            ipojo.setDesc(getString(R.string.child_ps_desc1_2));
        } else {
            ipojo.setDesc(getString(R.string.child_ps_desc1_3) + "\n" + getString(R.string.child_ps_desc2_3));
        }
        innerlist.add(ipojo);

        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.gps_child2));
        ipojo.setIsRedirect("no");
        if (M.getType(context).equals("1")) {
            ipojo.setDesc(getString(R.string.child_os_desc1_1) + "\n" + getString(R.string.child_os_desc2_1) + "\n" + getString(R.string.child_os_desc3_1));
        } else if (M.getType(context).equals("2") || M.getType(context).equals("4")) {
            ipojo.setDesc(getString(R.string.child_os_desc1_2) + "\n" + getString(R.string.child_os_desc2_2) + "\n" + getString(R.string.child_os_desc3_2));
        } else {
            ipojo.setDesc(getString(R.string.child_os_desc1_3) + "\n" + getString(R.string.child_os_desc2_3) + "\n" + getString(R.string.child_os_desc3_3));
        }
        innerlist.add(ipojo);

        pojo.setChilds(innerlist);

        list.add(pojo);

        // Must stay last: othersData appends the final group and attaches the adapter. Because the
        // adapter keeps no data-set observers, groups added to list after this call would not
        // trigger a redraw.
        othersData();

    }


    /**
     * Appends the "others" group (id 0) as the final row, then creates ExampleAdapter over list
     * and attaches it to elv. The group has no path, so no path line shows, and groupClick has no
     * branch for 0.
     */
    private void othersData() {

        GroupPojo pojo = new GroupPojo();
        pojo.setImg(R.drawable.ic_orders);
        pojo.setId(0);
        pojo.setTitle(getString(R.string.group_others));
        pojo.setIsRedirect("no");

        ArrayList<ChildPojo> innerlist = new ArrayList<>();

        ChildPojo ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.go_child1));
        ipojo.setPath(getString(R.string.item_start_order).toUpperCase() + " -> " + getString(R.string.item_home).toUpperCase());
        ipojo.setDesc(getString(R.string.child_change_cashier_desc));
        ipojo.setIsRedirect("no");
        innerlist.add(ipojo);

        ipojo = new ChildPojo();
        ipojo.setTitle(getString(R.string.go_child2));
        ipojo.setPath(getString(R.string.item_start_order).toUpperCase() + " -> " + getString(R.string.item_queue).toUpperCase());
        ipojo.setDesc(getString(R.string.child_queue_desc));
        ipojo.setIsRedirect("no");
        innerlist.add(ipojo);

        pojo.setChilds(innerlist);
        list.add(pojo);

        // The adapter takes the list field by reference in its constructor, so every group must
        // already be in list at this point.
        ExampleAdapter adapter = new ExampleAdapter(context);
        elv.setAdapter(adapter);

    }


    /**
     * The toolbar home arrow acts like the back button; super is still called afterwards and its
     * result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adapter over list that builds group rows and child rows, reusing recycled views through
     * holder objects stored as view tags. It keeps no data-set observers. Expanding or collapsing
     * position 0 triggers the web dashboard action.
     */
    private class ExampleAdapter implements ExpandableListAdapter {
        private List<GroupPojo> items;
        private LayoutInflater inflater;

        /**
         * Reads the activity's list field directly; the context parameter is used only to get the
         * inflater.
         */
        public ExampleAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            items = list;
        }

        /**
         * Swaps the backing list. Because registerDataSetObserver stores nothing, no change notice
         * reaches the list view from here.
         */
        public void setData(List<GroupPojo> items) {
            this.items = items;
        }

        /**
         * Indexes straight into the group's child list. Groups with null childs report zero
         * children in getChildrenCount, so the list view does not ask for their children.
         */
        @Override
        public ChildPojo getChild(int arg0, int arg1) {
            return items.get(arg0).childs.get(arg1);
        }

        /**
         * The child id is just the child's position inside its group.
         */
        @Override
        public long getChildId(int arg0, int arg1) {
            return arg1;
        }

        /**
         * Binds one child row. Rows are recycled, so every branch below sets visibility, icon and
         * click listener explicitly, and nothing from a previous child carries over.
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            final ChildPojo item = getChild(groupPosition, childPosition);
            ChildHolder childHolder;
            // On a row's first use, the layout is inflated and its four views are cached in a
            // ChildHolder set as the tag; recycled rows get the holder back from the tag.
            if (convertView == null) {
                childHolder = new ChildHolder();
                convertView = inflater.inflate(R.layout.guide_child_row, parent, false);
                childHolder.tvst = convertView.findViewById(R.id.tvstitle);
                childHolder.tvsd = convertView.findViewById(R.id.tvsdesc);
                childHolder.tvsp = convertView.findViewById(R.id.tvspath);
                childHolder.ivvideo = convertView.findViewById(R.id.ivvideo);
                convertView.setTag(childHolder);
            } else {
                childHolder = (ChildHolder) convertView.getTag();
            }
            childHolder.tvst.setText(item.title);
            childHolder.tvsd.setText(item.desc);

            // A null or blank path hides the path line. For example, a dine-in child has no path,
            // so only its title and description show.
            if (item.path != null && item.path.trim().length() > 0) {
                childHolder.tvsp.setVisibility(View.VISIBLE);
                childHolder.tvsp.setText(item.path);
            } else {
                childHolder.tvsp.setVisibility(View.GONE);
            }
            // Any non-blank value other than "no" counts as a link. A child keyed
            // "stock-addstock", for example, gets the link icon, and a tap on its path calls
            // childClick("stock-addstock"). A null value, as on the waiting children, or the value
            // "no" clears both the icon and the listener.
            if (item.isRedirect != null && item.isRedirect.trim().length() > 0) {
                if (!item.isRedirect.equals("no")) {
                    childHolder.tvsp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_link, 0);
                    childHolder.tvsp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            childClick(item.isRedirect);
                        }
                    });
                } else {
                    childHolder.tvsp.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    childHolder.tvsp.setOnClickListener(null);
                }
            } else {
                childHolder.tvsp.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                childHolder.tvsp.setOnClickListener(null);
            }

            // The video icon shows only when yt_url is non-blank. The listener below is set in
            // every case but can only be tapped while the icon is visible.
            if (item.yt_url != null && item.yt_url.trim().length() > 0) {
                childHolder.ivvideo.setVisibility(View.VISIBLE);
            } else {
                childHolder.ivvideo.setVisibility(View.GONE);
            }

            // Opens YouTubePlayerActivity with this child's yt_url as the "video_id" extra.
            childHolder.ivvideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, YouTubePlayerActivity.class);
                    intent.putExtra("video_id", item.yt_url);
                    startActivity(intent);
                }
            });


            return convertView;
        }

        /**
         * Groups built without setChilds, such as the web dashboard or CDS groups, have null
         * childs and count as having no children.
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            if (items.get(groupPosition).childs == null) {
                return 0;
            } else {
                return items.get(groupPosition).childs.size();
            }
        }

        /**
         * Both combined-id methods return 0 for every row.
         */
        @Override
        public long getCombinedChildId(long groupId, long childId) {
            return 0;
        }

        @Override
        public long getCombinedGroupId(long groupId) {
            return 0;
        }

        @Override
        public GroupPojo getGroup(int arg0) {
            return items.get(arg0);
        }

        /**
         * The count follows the size of list at the moment the list view asks.
         */
        @Override
        public int getGroupCount() {
            return items.size();
        }

        /**
         * The group id is the row position, not the GroupPojo id that groupClick uses.
         */
        @Override
        public long getGroupId(int arg0) {
            return arg0;
        }

        /**
         * Binds one group row. As with child rows, each optional part is set to visible or gone on
         * every call, because a recycled view may still carry the previous group's state.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            final GroupPojo item = getGroup(groupPosition);
            GroupHolder groupHolder;

            // On a row's first use, the layout is inflated and its five views are cached in a
            // GroupHolder stored as the tag.
            if (convertView == null) {
                groupHolder = new GroupHolder();
                convertView = inflater.inflate(R.layout.guide_group_row, parent, false);
                groupHolder.tvtitle = convertView.findViewById(R.id.tvtitle);
                groupHolder.tvdesc = convertView.findViewById(R.id.tvdesc);
                groupHolder.tvpath = convertView.findViewById(R.id.tvpath);
                groupHolder.ivimg = convertView.findViewById(R.id.iv);
                groupHolder.ivvideo = convertView.findViewById(R.id.ivvideo);
                convertView.setTag(groupHolder);
            } else {
                groupHolder = (GroupHolder) convertView.getTag();
            }

            groupHolder.tvtitle.setText(item.title);

            // Null or blank descriptions hide the line. Groups 5, 8 and 13 use "", and group 0
            // sets none.
            if (item.desc != null && item.desc.trim().length() > 0) {
                groupHolder.tvdesc.setVisibility(View.VISIBLE);
                groupHolder.tvdesc.setText(item.desc);
            } else {
                groupHolder.tvdesc.setVisibility(View.GONE);
            }

            if (item.path != null && item.path.trim().length() > 0) {
                groupHolder.tvpath.setVisibility(View.VISIBLE);
                groupHolder.tvpath.setText(item.path);
            } else {
                groupHolder.tvpath.setVisibility(View.GONE);
            }
            // Only "yes" shows the link icon. The groups marked "yes" are exactly ids 1 to 5, 9
            // and 11, which are also the ids that groupClick acts on, apart from -1.
            if (item.isRedirect != null && item.isRedirect.trim().length() > 0) {
                if (item.isRedirect.equals("yes")) {
                    groupHolder.tvpath.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_link, 0);
                } else {
                    groupHolder.tvpath.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            } else {
                groupHolder.tvpath.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // The click listener is set for every group, even one without a link icon; groupClick
            // does nothing for ids it has no branch for, such as 7 or 0.
            groupHolder.tvpath.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    groupClick(item.id);
                }
            });
            // img holds a drawable resource id, which Picasso loads into the icon view.
            Picasso.get().load(item.img).into(groupHolder.ivimg);

            if (item.yt_url != null && item.yt_url.trim().length() > 0) {
                groupHolder.ivvideo.setVisibility(View.VISIBLE);
            } else {
                groupHolder.ivvideo.setVisibility(View.GONE);
            }

            // Opens YouTubePlayerActivity with the group's yt_url as the "video_id" extra; the
            // icon can only be tapped when the check above made it visible.
            groupHolder.ivvideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, YouTubePlayerActivity.class);
                    intent.putExtra("video_id", item.yt_url);
                    startActivity(intent);
                }
            });

            return convertView;
        }

        /**
         * Reports stable ids, while the ids themselves are plain row positions.
         */
        @Override
        public boolean hasStableIds() {
            return true;
        }

        /**
         * Every child row can be selected.
         */
        @Override
        public boolean isChildSelectable(int arg0, int arg1) {
            return true;
        }

        /**
         * Position 0 is always the web dashboard group, which has no children. Toggling that row
         * lands here or in onGroupExpanded, and either one opens the dashboard through
         * groupClick(-1).
         */
        @Override
        public void onGroupCollapsed(int groupPosition) {
            if (groupPosition == 0) {
                groupClick(-1);
            }
        }

        @Override
        public void onGroupExpanded(int groupPosition) {
            if (groupPosition == 0) {
                groupClick(-1);
            }
        }

        /**
         * Observers are not stored, so the list view is never notified of data changes through
         * this adapter.
         */
        @Override
        public void registerDataSetObserver(DataSetObserver arg0) {
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver arg0) {
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        /**
         * Reports non-empty whatever the group count is.
         */
        @Override
        public boolean isEmpty() {
            return false;
        }

    }

    /**
     * Caches the five views of a group row, so getGroupView looks them up only when a row is first
     * inflated.
     */
    private static class GroupHolder {
        TextView tvtitle, tvpath, tvdesc;
        ImageView ivimg, ivvideo;
    }

    /**
     * Caches the four views of a child row for reuse in getChildView.
     */
    private static class ChildHolder {
        TextView tvst, tvsd, tvsp;
        ImageView ivvideo;
    }

    /**
     * One group row. id selects the action in groupClick: -1 is the dashboard, 1 to 5 are the
     * password-protected screens, 9 is waiting and 11 is CDS. img is a drawable resource id.
     * isRedirect is "yes" or "no" and only controls the link icon. childs is null when the group
     * has no entries.
     */
    private class GroupPojo {
        int id, img;
        String title, desc, path, isRedirect, yt_url;
        List<ChildPojo> childs;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public List<ChildPojo> getChilds() {
            return childs;
        }

        public void setChilds(List<ChildPojo> childs) {
            this.childs = childs;
        }

        public String getIsRedirect() {
            return isRedirect;
        }

        public void setIsRedirect(String isRedirect) {
            this.isRedirect = isRedirect;
        }

        public String getYt_url() {
            return yt_url;
        }

        public void setYt_url(String yt_url) {
            this.yt_url = yt_url;
        }
    }

    /**
     * One child row. isRedirect is "no", null, or a key made of a prefix ("item", "report" or
     * "stock"), a hyphen and a page name; childClick splits that key to choose the screen.
     */
    private class ChildPojo {
        String title, desc, path, isRedirect, yt_url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }


        public String getIsRedirect() {
            return isRedirect;
        }

        public void setIsRedirect(String isRedirect) {
            this.isRedirect = isRedirect;
        }

        public String getYt_url() {
            return yt_url;
        }

        public void setYt_url(String yt_url) {
            this.yt_url = yt_url;
        }
    }

    /**
     * Runs the action for a group id. The id -1 opens the dashboard address with an ACTION_VIEW
     * intent. Ids 1 to 5 need a password first while isverified is false; after a successful
     * login, login calls this method again with the same id, and since isverified is then true,
     * the matching screen opens.
     */
    private void groupClick(int id) {
        if (id == -1) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://dashboard.example/public/"));
            startActivity(i);
        } else if (!isverified && (id == 1 || id == 2 || id == 3 || id == 4 || id == 5)) {
            // Password dialog for groups 1 to 5. It stays open until a login succeeds or the close
            // icon is tapped.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_rest_login);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            TextView tvtitle = dialog.findViewById(R.id.tvtitle);
            tvtitle.setText(R.string.outletpassword);

            final EditText etpwd = dialog.findViewById(R.id.etpwd);
            etpwd.setTypeface(AppConst.font_regular(context));
            ImageView ivclose = dialog.findViewById(R.id.ivclose);
            TextView btnsubmit = dialog.findViewById(R.id.btnsubmit);
            btnsubmit.setTypeface(AppConst.font_regular(context));

            ivclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            btnsubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A blank entry shows an error on the field and sends no request; otherwise
                    // the untrimmed text is what gets sent.
                    if (etpwd.getText().toString().trim().length() <= 0) {
                        etpwd.setError(getString(R.string.empty_password));
                    } else {
                        // id is this method's own parameter, captured so that login can replay the
                        // same group after success.
                        login(etpwd.getText().toString(), dialog, id);
                    }
                }
            });

            dialog.show();

        } else if (id == 1) {
            // Opens the account screen with the "showAccount" action.
            Intent intent = new Intent(context, MyAccount.class);
            intent.setAction("showAccount");
            startActivity(intent);
        } else if (id == 2) {
            startActivity(new Intent(context, ProfileActivity.class));
        } else if (id == 3) {
            startActivity(new Intent(context, ChangePasswordActivity.class));
        } else if (id == 4) {
            // Report list: the current restaurant's id, name and unique id from M are packed into
            // a RestaurantPojo and handed over through the static AppConst.restaurant, not through
            // the intent.
            RestaurantPojo pojo = new RestaurantPojo();
            pojo.setId(M.getRestID(context));
            pojo.setName(M.getRestName(context));
            pojo.setRest_unique_id(M.getRestUniqueID(context));

            Intent intent = new Intent(context, ReportListActivity.class);
            AppConst.restaurant = pojo;
            startActivity(intent);
        } else if (id == 5) {
            // Sets the static ItemListActivity.isGuide flag before starting the item list;
            // childClick does the same for item pages.
            ItemListActivity.isGuide = true;
            startActivity(new Intent(context, ItemListActivity.class));
        } else if (id == 9) {
            startActivity(new Intent(context, WaitingActivity.class));
        } else if (id == 11) {
            startActivity(new Intent(context, CDSActivity.class));
        }
    }

    /**
     * Turns a child's key into a screen. The page is the text between the first and second hyphen,
     * so "stock-addstock" gives "addstock"; if a page name itself contained a hyphen, only the
     * part before that hyphen would be kept. Item and report keys pass the page on with the
     * "redirect" action, and stock keys are matched here.
     */
    private void childClick(String value) {
        String page = "";
        // A key without a hyphen would leave page empty, but every key built in setData has one,
        // and getChildView never sends "no".
        if (value.contains("-")) {
            String str[] = value.split("-");
            page = str[1];
        }
        if (value.startsWith("item-")) {
            ItemListActivity.isGuide = true;
            Intent intent = new Intent(context, ItemListActivity.class);
            intent.setAction("redirect");
            intent.putExtra("page", page);
            startActivity(intent);
        } else if (value.startsWith("report-")) {
            RestaurantPojo pojo = new RestaurantPojo();
            pojo.setId(M.getRestID(context));
            pojo.setName(M.getRestName(context));
            pojo.setRest_unique_id(M.getRestUniqueID(context));

            Intent intent = new Intent(context, ReportListActivity.class);
            AppConst.restaurant = pojo;
            intent.setAction("redirect");
            intent.putExtra("page", page);
            startActivity(intent);
        } else if (value.startsWith("stock-")) {
            // Adding and consuming item stock open directly. The recipe pages need a setting from
            // M equal to "true" and otherwise show a toast.
            if (page.equals("addstock")) {
                startActivity(new Intent(context, AddStockActivity.class));
            } else if (page.equals("minusstock")) {
                startActivity(new Intent(context, ConsumptionActivity.class));
            } else if (page.equals("addrecipestock")) {
                // The null check comes first because equals is called on the stored value.
                if (M.getTrackInventory(context) != null && M.getTrackInventory(context).equals("true")) {
                    startActivity(new Intent(context, AddRecipeActivity.class));
                } else {
                    Toast.makeText(context, R.string.txt_disable_receipe_stock_add, Toast.LENGTH_SHORT).show();
                }
            } else if (page.equals("minusrecipestock")) {
                // Recipe consumption is gated on M.getDeduction rather than M.getTrackInventory.
                if (M.getDeduction(context) != null && M.getDeduction(context).equals("true")) {
                    startActivity(new Intent(context, RecipeConsumptionActivity.class));
                } else {
                    Toast.makeText(context, R.string.txt_disable_receipe_consumtion, Toast.LENGTH_SHORT).show();
                }
            } else if (page.equals("minusitemrecipe")) {
                if (M.getTrackInventory(context) != null && M.getTrackInventory(context).equals("true")) {
                    startActivity(new Intent(context, ItemRecipeConsumptionActivity.class));
                } else {
                    Toast.makeText(context, R.string.txt_disable_item_wise_receipe_consumtion, Toast.LENGTH_SHORT).show();
                }
            } else if (page.equals("reconcileitem")) {
                // Reconcile and transfer pages need the outlet PIN. The string passed names the
                // screen that checkOutletPin opens on success; recipe transfer also needs the
                // track-inventory setting.
                checkOutletPin("item");
            } else if (page.equals("reconcilerecipe")) {
                checkOutletPin("recipe");
            } else if (page.equals("transferitem")) {
                checkOutletPin("itemtransfer");
            } else if (page.equals("transferrecipe")) {
                if (M.getTrackInventory(context) != null && M.getTrackInventory(context).equals("true")) {
                    checkOutletPin("recipetransfer");
                } else {
                    Toast.makeText(context, "Recipe transfer is disable. Contact to admin for enable it.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Checks the password with the login service, using the stored restaurant user name. Success
     * code 1 marks the session verified, closes the dialog and replays groupClick(id), so the
     * requested screen opens. Any other code shows the server message and keeps the dialog open
     * for another try.
     */
    private void login(String pin, final Dialog dialog, final int id) {
        // Without a connection only a toast is shown, and no loading dialog is opened.
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(GuideActivity.this);
            AuthenticationAPI service = APIServiceN.createService(context, AuthenticationAPI.class);
            Call<LoginPojo> loginCall = service.login(M.getRestUserName(context), pin);
            loginCall.enqueue(new Callback<LoginPojo>() {
                @Override
                public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                    // The loading dialog opened before enqueue is hidden in both onResponse and
                    // onFailure.
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        final LoginPojo addResponse = response.body();
                        // A null body leaves the password dialog open and shows no message.
                        if (addResponse != null) {
                            if (addResponse.getSuccess() == 1) {
                                isverified = true;
                                dialog.dismiss();
                                groupClick(id);
                            } else if (addResponse.getSuccess() == 2) {
                                M.showToast(context, "" + addResponse.getMessage());
                            } else {
                                M.showToast(context, "" + addResponse.getMessage());
                            }
                        }
                    } else {
                        // HTTP errors are only logged, and the password dialog stays open.
                        int statuscode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statuscode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<LoginPojo> call, Throwable t) {
                    // Network failures are logged and the loading dialog is closed; nothing is
                    // shown to the user.
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            M.showToast(context, getString(R.string.no_internet_error));
        }
    }

    /**
     * Shows a full-screen PIN pad and, once four characters match M.getOutletPin ignoring case,
     * opens the screen named by redirect. redirect is one of "item", "recipe", "itemtransfer" or
     * "recipetransfer"; any other value dismisses the dialog without opening anything.
     */
    private void checkOutletPin(final String redirect) {
        final Dialog pinDialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        pinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pinDialog.setContentView(R.layout.dialog_waiter_password);

        TextView tv = pinDialog.findViewById(R.id.tv);
        tv.setText(R.string.type_outlet_pin);

        PassCodeView type_pin = pinDialog.findViewById(R.id.type_pin);
        type_pin.setOnTextChangeListener(new PassCodeView.TextChangeListener() {
            @Override
            public void onTextChanged(String text) {
                // Nothing happens before the fourth character. For example, typing three digits
                // does nothing, and a wrong fourth digit shows the invalid-password toast without
                // dismissing the dialog.
                if (text.length() == 4) {
                    if (text.equalsIgnoreCase(M.getOutletPin(context))) {
                        pinDialog.dismiss();
                        if (redirect.equals("item")) {
                            Intent intent = new Intent(context, ReconcileStockActivity.class);
                            startActivity(intent);
                        } else if (redirect.equals("recipe")) {
                            Intent intent = new Intent(context, ReconcileRecipeActivity.class);
                            startActivity(intent);
                        } else if (redirect.equals("itemtransfer")) {
                            Intent intent = new Intent(context, TransferStockActivity.class);
                            startActivity(intent);
                        } else if (redirect.equals("recipetransfer")) {
                            Intent intent = new Intent(context, TransferRecipeActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(context, R.string.invalid_pwd, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        pinDialog.show();
    }

}
