/*
 * Shows the detail of one order, picked by the id passed in the fragment arguments. onCreate reads
 * that id, and onCreateView inflates the layout; only when an id exists does it load printer
 * settings and call initview, which binds the views and then calls getData. getData fetches the
 * order for the current restaurant and, in its callback, fills the item list, amount, grand total,
 * discount row and tax rows (through setTaxData). It also clears the shared AppConst.totlist and
 * kplist lists, and shows and hides the shared loading dialog in M.
 */
package com.brileno.royalpossquare.ordermaster;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.adapter.ItemListAdapter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.MemoryCache;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.Order_DetailsPojo;
import com.brileno.royalpossquare.model.Tax;
import com.brileno.royalpossquare.print.PrintFormat;
import com.brileno.royalpossquare.universalprinter.Globals;
import com.brileno.royalpossquare.universalprinter.KitchenGlobals;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.OrderAPI;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FOCOrderDetailFragment extends Fragment {

    String TAG = "FOCOrderDetailFragment";
    /**
     * Argument key under which the caller puts the order id string that onCreate reads.
     */
    public static final String ARG_ITEM_ID = "item_id";

    /**
     * tm holds the order time from the response, replaced by "" when the response has none.
     */
    String customername,tm;
    ConnectionDetector connectionDetector;
    /**
     * orderid stays null when the arguments lack ARG_ITEM_ID, and then onCreateView binds no views
     * and sends no request.
     */
    String orderid=null,
            cash,return_cash;
    String order_no, ordertype, payment_mode, ordercomment, token;
    Context context;

    RecyclerView rv;
    ItemListAdapter adapter;
    LinearLayout lltax, lldiscount,llmain;
    TextView tvdiscamt, tvdiscper, dtvamt, dtvgrand;
    /**
     * Both start empty and are filled from the discount JSON; the discount row is shown only when
     * both end up non-blank.
     */
    String dis_per = "", dis_amt = "";

    /**
     * Parsed from the response strings only when they are non-blank; getData resets amount to 0
     * first, but finalprice is not reset.
     */
    float amount, finalprice;


    PrintFormat pf;

    private SharedPreferences sharedPrefs = null;

    Order_DetailsPojo order;


    public FOCOrderDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments().containsKey(ARG_ITEM_ID)) {
            orderid = getArguments().getString(ARG_ITEM_ID);
        }
    }

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.focorder_detail, container, false);

        new MemoryCache();
        context = getActivity();
        connectionDetector = new ConnectionDetector(context);
        pf = new PrintFormat(context);

        // Without an order id the inflated layout is returned untouched.
        if (orderid != null) {

            sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            // Copies settings from the default shared preferences into the static Globals and
            // KitchenGlobals state before any view is filled.
            Globals.loadPreferences(sharedPrefs);
            KitchenGlobals.loadPreferences(sharedPrefs);
            initview();
        }

        return rootView;
    }

    /**
     * Must run after rootView is inflated, because every view is looked up in it; getData comes
     * last because its callback writes into these fields.
     */
    private void initview() {
        rv = rootView.findViewById(R.id.rvitem);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);

        lltax = rootView.findViewById(R.id.lltax);
        lldiscount = rootView.findViewById(R.id.lldisc);

        dtvamt = rootView.findViewById(R.id.tvamount);
        dtvgrand = rootView.findViewById(R.id.tvgrand);

        tvdiscamt = rootView.findViewById(R.id.tvdiscountamt);
        tvdiscper = rootView.findViewById(R.id.tvdiscountper);

        llmain=rootView.findViewById(R.id.todaysorder_detail);
        getData();
    }

    /**
     * The request is asynchronous; the views are filled later, in onResponse on the main thread,
     * and each outcome (success, error status, failure) hides the loading dialog shown here.
     */
    private void getData() {
        llmain.setVisibility(View.VISIBLE);
        M.showLoadingDialog(context);

        APIServiceHeader.createService(context, OrderAPI.class)
                .getfocOrderDetail(""+M.getRestID(context),
                        ""+M.getRestUniqueID(context),
                        orderid).enqueue(new Callback<Order_DetailsPojo>() {
            @Override
            public void onResponse(Call<Order_DetailsPojo> call, Response<Order_DetailsPojo> response) {

                // A non-2xx response only logs its status code, and the views keep whatever they
                // showed before.
                if (response.isSuccessful()) {

                    Order_DetailsPojo pojo = response.body();

                    M.hideLoadingDialog();
                    // A null body hides the dialog but fills nothing.
                    if (pojo != null) {
                        order = pojo;

                        tm = order.getOrder_time();
                        if (tm == null) {
                            tm = "";
                        }

                        order_no = (order.getOrder_no());
                        token = (order.getToken());
                        ordertype = (order.getOrder_type());
                        ordercomment = (order.getOrder_comment());
                        payment_mode = (order.getPayment_mode());
                        amount = 0;
                        customername = order.getCust_name();
                        cash = order.getCash();
                        return_cash = order.getChange_cash();
                        String discount = pojo.getDiscount();
                        // The discount row is hidden by default. For example,
                        // {"discount_amount":"10","discount_per":"5"} shows "Discount(5%)" with
                        // "10", while a missing key leaves that field at its earlier value.
                        lldiscount.setVisibility(View.GONE);
                        if (discount != null && discount.trim().length() > 0) {
                            try {
                                JSONObject jsonObject = new JSONObject(discount);

                                if (jsonObject.has("discount_amount"))
                                    dis_amt = jsonObject.getString("discount_amount");
                                if (jsonObject.has("discount_per"))
                                    dis_per = jsonObject.getString("discount_per");

                                if (dis_amt != null && dis_per != null && dis_per.trim().length() > 0 && dis_amt.trim().length() > 0) {
                                    lldiscount.setVisibility(View.VISIBLE);
                                    tvdiscper.setText("Discount(" + dis_per + "%)");
                                    tvdiscamt.setText(dis_amt);
                                } else lldiscount.setVisibility(View.GONE);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                lldiscount.setVisibility(View.GONE);
                            }
                        }

                        if (pojo.getAmount() != null && pojo.getAmount().trim().length() > 0)
                            amount = Float.valueOf(pojo.getAmount());
                        if (pojo.getGrand_total() != null && pojo.getGrand_total().trim().length() > 0)
                            finalprice = Float.valueOf(pojo.getGrand_total());

                        // The shared static lists are created if null and then emptied, so nothing
                        // from an earlier order remains in them for other code that reads them.
                        if (AppConst.totlist == null)
                            AppConst.totlist = new ArrayList<>();
                        AppConst.totlist.clear();
                        if (AppConst.kplist == null)
                            AppConst.kplist = new ArrayList<>();
                        AppConst.kplist.clear();
                        // The items, totals and taxes are filled only when the order has at least
                        // one item; otherwise those views stay as the layout defines them.
                        if (pojo.getOrder_details() != null && pojo.getOrder_details().size() > 0) {
                            adapter = new ItemListAdapter(context, pojo.getOrder_details());
                            rv.setAdapter(adapter);

                            dtvgrand.setText(" " + pojo.getGrand_total());
                            // The tag keeps the raw response string, while the shown text gets a
                            // leading space.
                            dtvgrand.setTag(pojo.getGrand_total());

                            dtvamt.setText(" " + pojo.getAmount());
                            dtvamt.setTag(pojo.getAmount());
                            // The tax section is visible only when the response carries a
                            // non-empty tax list.
                            if (pojo.getTaxes_data() != null && pojo.getTaxes_data().size() > 0) {
                                lltax.setVisibility(View.VISIBLE);
                                setTaxData(pojo.getTaxes_data(), pojo.getAmount());
                            } else lltax.setVisibility(View.GONE);
                        }
                    }

                } else {
                    M.hideLoadingDialog();

                    int statusCode = response.code();
                    // handle request errors depending on status code
                    ResponseBody errorBody = response.errorBody();
                    Log.d(TAG, "error:" + statusCode + " " + errorBody);
                }

            }

            @Override
            public void onFailure(Call<Order_DetailsPojo> call, Throwable t) {
                Log.d(TAG, "fail:" + t.getMessage());
                M.hideLoadingDialog();
            }
        });
    }

    /**
     * Rebuilds the tax rows from list. A tax whose value is exactly the string "0" gets no row,
     * while "0.00" still gets one.
     */
    void setTaxData(ArrayList<Tax> list, String amount) {
        if (list.size() > 0) {
            // Clearing first keeps repeated calls from stacking duplicate rows.
            lltax.removeAllViews();
            // Ids count every tax, including skipped ones, so with the second tax skipped, the
            // third row still gets id 3.
            int id = 0;
            for (Tax tmp : list) {
                id++;
                if (!tmp.getTax_value().equals("0")) {
                    View vi = LayoutInflater.from(context).inflate(R.layout.tax_row, null);

                    LinearLayout ll = vi.findViewById(R.id.ll);
                    ll.setId(id);
                    TextView tvtext = vi.findViewById(R.id.tvtext);
                    tvtext.setTypeface(AppConst.font_medium(context));
                    tvtext.setTextColor(context.getResources().getColor(R.color.dark_grey));

                    TextView tvvalue = vi.findViewById(R.id.tvvalue);
                    tvvalue.setTypeface(AppConst.font_medium(context));
                    tvvalue.setTextColor(context.getResources().getColor(R.color.dark_grey));

                    // For example, a tax name "Tax A" with tax_per "5" reads "Tax A(5%)"; without
                    // a percentage only the name is shown.
                    if (tmp.getTax_per() != null)
                        tvtext.setText(tmp.getTax_name() + "(" + tmp.getTax_per() + "%)");
                    else tvtext.setText(tmp.getTax_name());
                    tvvalue.setText(tmp.getTax_value());

                    lltax.addView(ll);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Hides the shared loading dialog if the fragment is destroyed while a request is still
        // pending, so the dialog does not outlive it.
        if (M.pDialog != null && M.pDialog.isShowing()) {
            M.hideLoadingDialog();
        }
        super.onDestroy();
    }

}
