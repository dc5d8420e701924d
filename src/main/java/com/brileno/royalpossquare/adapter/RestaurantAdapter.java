/*
 * Lists restaurants as tappable rows and turns a tap into a password login for that row's
 * username. Tapping a row opens a dialog, and submitting a non-blank password calls login. login
 * checks connectivity, shows a loading indicator and sends the credentials through a Retrofit
 * call. On success it copies the restaurant's settings from the response into M setters, static
 * AppConst fields and TSYS.setTsys, then closes the dialog, finishes the hosting activity and
 * opens MainActivity. The success path casts the context to RestaurantListActivity, so the adapter
 * must be built with that activity. Other outcomes only hide the loading indicator, show the
 * server message or log.
 */
package com.brileno.royalpossquare.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.MainActivity;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.RestaurantListActivity;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.LoginPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.RestaurantPojo;
import com.brileno.royalpossquare.tsys.TSYS;
import com.brileno.royalpossquare.webservices.APIServiceN;
import com.brileno.royalpossquare.webservices.AuthenticationAPI;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every row uses one layout and one view type, and both click listeners are rebuilt on each bind.
 */
public class RestaurantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    String TAG = "RestaurantAdapter";
    Context context;
    /**
     * Kept as the reference passed in, so the caller's later changes to the same list are what
     * getItemCount and onBindViewHolder read.
     */
    private List<RestaurantPojo> list;
    /**
     * Sole view type, returned for every position by getItemViewType.
     */
    private static final int TYPE_ITEM = 1;

    public RestaurantAdapter(List<RestaurantPojo> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.restaurant_row, parent, false);
        return new ViewHolderPosts(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Captured as final so the listeners built below log in with this row's restaurant; a
        // rebind replaces them with listeners for the new restaurant.
        final RestaurantPojo model = list.get(position);
        ViewHolderPosts viewHolderPosts = (ViewHolderPosts) holder;
        viewHolderPosts.tvname.setText(model.getName());
        // A null or blank address hides the line with GONE so it takes no space, and a recycled
        // holder has it set visible again when the next restaurant has one.
        if (model.getAddress() != null && model.getAddress().trim().length() > 0) {
            viewHolderPosts.tvaddress.setVisibility(View.VISIBLE);
            viewHolderPosts.tvaddress.setText(model.getAddress());
        } else {
            viewHolderPosts.tvaddress.setVisibility(View.GONE);
        }

        // Built as the localized label, a colon and the username: a label "Username" with user
        // "rest1" gives "Username:rest1".
        viewHolderPosts.tvusername.setText(context.getString(R.string.txt_username) + ":" + model.getUsername());


        viewHolderPosts.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh dialog is made on each tap; only the close icon or a successful login
                // dismisses it.
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_rest_login);
                // Set after setContentView so the dialog spans the full width while its height
                // follows its content.
                dialog.getWindow()
                        .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                TextView tvtitle = dialog.findViewById(R.id.tvtitle);
                tvtitle.setText(model.getName());
                tvtitle.setAllCaps(false);
                EditText etpwd = dialog.findViewById(R.id.etpwd);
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
                        // Input of only spaces is rejected with an error on the field; otherwise
                        // the untrimmed text is sent, so leading or trailing spaces reach the
                        // server.
                        if (etpwd.getText().toString().trim().length() <= 0) {
                            etpwd.setError(context.getString(R.string.empty_password));
                        } else {
                            login(model.getUsername(), etpwd.getText().toString(), dialog);
                        }
                    }
                });

                dialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns at once, and the result arrives on the Retrofit callback. Each callback path it
     * handles hides the loading indicator. The dialog is passed in so that only a successful login
     * dismisses it, which leaves it open for another try after a rejected password.
     */
    private void login(String username, String password, Dialog dialog) {
        ConnectionDetector cd = new ConnectionDetector(context);
        // With no connection nothing is sent, no loading indicator is shown and only a toast
        // appears.
        if (cd.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            Call<LoginPojo> call = APIServiceN.createService(context, AuthenticationAPI.class).login(username, password);

            call.enqueue(new Callback<LoginPojo>() {
                @Override
                public void onResponse(Call<LoginPojo> call, final Response<LoginPojo> response) {
                    // Non-2xx responses skip parsing and are only logged, and a 2xx with a null
                    // body just hides the loading indicator.
                    if (response.isSuccessful()) {
                        LoginPojo pojo = response.body();
                        if (pojo != null) {
                            // success 1 means logged in; 2 and any other value take identical
                            // paths that show the server message.
                            if (pojo.getSuccess() == 1) {
                                // Clears the admin id with an empty string before the restaurant
                                // values are stored.
                                M.setAdminId("", context);

                                // Turned into text by concatenation, so an id of 42 is stored as
                                // "42".
                                String rest_id = ""+pojo.getRestaurant().getId();
                                String name = pojo.getRestaurant().getName();
                                String logo = pojo.getRestaurant().getLogo();
                                String rest_unique_id = pojo.getRestaurant().getRest_unique_id();
                                pojo.getRestaurant().getBrand_user_id();
                                // Set on the static field and also through M.setCurrency below, so
                                // both hold the same value.
                                AppConst.currency = pojo.getRestaurant().getCurrency();
                                M.setRestID(rest_id, context);
                                M.setRestName(name, context);
                                M.setRestUserName(username, context);
                                M.setRestAddress(pojo.getRestaurant().getAddress(), context);
                                M.setRestPhoneNumber(pojo.getRestaurant().getPhno(), context);
                                M.setRestImg(logo, context);
                                M.setRestUniqueID(rest_unique_id, context);
                                M.setGST(pojo.getRestaurant().getGst_no(), context);
                                M.setCurrency(pojo.getRestaurant().getCurrency(), context);
                                M.setCashDrawer(pojo.getRestaurant().getCash_drawer(), context);
                                M.setReportingemails(pojo.getRestaurant().getReporting_emails(), context);
                                M.setBrandName(pojo.getRestaurant().getBrand_name(), context);
                                M.setBrandId(pojo.getRestaurant().getBrand_user_id(), context);
                                M.setTrackInventory(pojo.getRestaurant().getRecipe_inventory(), context);
                                M.setDeduction(pojo.getRestaurant().getStart_stock_deduct(), context);
                                M.setType(pojo.getRestaurant().getType_of_business(), context);
                                M.setPlanid(pojo.getRestaurant().getPlan_id() + "", context);
                                M.setfooterphone(pojo.getRestaurant().getRecipt_footer_phone(), context);
                                M.setExpiry(pojo.getRestaurant().getMembership_end_date(), context);
                                M.setPackcharge(pojo.getRestaurant().getPackaging_charge(), context);
                                // Stored only when present, so an absent flag leaves the earlier
                                // value. Boolean.parseBoolean maps "true" in any case to true and
                                // any other text to false.
                                if (pojo.getRestaurant().getShow_item_price_without_tax()!=null){
                                    M.setPriceWT(Boolean.parseBoolean(pojo.getRestaurant().getShow_item_price_without_tax()), context);
                                }
                                M.setPointsAmt(pojo.getRestaurant().getPoints_per_one_currency(), context);
                                // Only the exact string "yes" enables it; null, "Yes" or "no" all
                                // store false.
                                if (pojo.getRestaurant().getIs_customer_app_enabled() != null
                                        && pojo.getRestaurant().getIs_customer_app_enabled().equals("yes")) {
                                    M.setCustApp(true, context);
                                } else {
                                    M.setCustApp(false, context);
                                }
                                // Same rule with the exact string "on": null or "ON" both turn
                                // online ordering off.
                                if (pojo.getRestaurant().getOnline_order_status() != null
                                        && pojo.getRestaurant().getOnline_order_status().equals("on")) {
                                    M.setOnlineOrder(true, context);
                                } else {
                                    M.setOnlineOrder(false, context);
                                }
                                // Skipped when absent, which keeps whatever limit was stored
                                // before.
                                if(pojo.getRestaurant().getFoc_amt()!=null){
                                    M.setFOCLimit(pojo.getRestaurant().getFoc_amt(),context);
                                }
                                // Only "true" or "false" are applied; null or any other text
                                // leaves the stored flag untouched.
                                if(pojo.getRestaurant().getCheck_foc()!=null){
                                    if (pojo.getRestaurant().getCheck_foc().equals("true")){
                                        M.setCheckFOC(true,context);
                                    }else if (pojo.getRestaurant().getCheck_foc().equals("false")){
                                        M.setCheckFOC(false,context);
                                    }
                                }

                                /*Waiter List*/
                                if (pojo.getWaiters() != null) {
                                    if (AppConst.waiters == null) {
                                        AppConst.waiters = new ArrayList<>();
                                    }
                                    AppConst.waiters.clear();
                                    // After this the static field refers to the response's own
                                    // list object.
                                    AppConst.waiters = (ArrayList) pojo.getWaiters();
                                }

                                /*rounding */
                                if ("on".equals(pojo.getRestaurant().getIs_rounding_on()) && pojo.getRestaurant().getRounding_id() != null && !pojo.getRestaurant().getRounding_id().equals("0")) {
                                    // Reached only when rounding is "on" and the rounding id is
                                    // neither null nor "0". The interval, tag and id are packed
                                    // into one JSON object. A JSONException skips both calls
                                    // below, which leaves the previous boundary and format flag.
                                    try {
                                        JSONObject j = new JSONObject();
                                        j.put("val_interval", pojo.getRestaurant().getInterval_number());
                                        j.put("rule_tag", pojo.getRestaurant().getRounding_tag());
                                        j.put("rounding_id", pojo.getRestaurant().getRounding_id());

                                        // Stored as text; concatenating with "" calls the object's
                                        // toString.
                                        M.setRoundBoundary(j + "", context);
                                        M.setRoundFormat(true, context);

                                    } catch (JSONException e) {
                                    }
                                } else {
                                    // Rounding is switched off, but any boundary text stored
                                    // earlier is left as it was.
                                    M.setRoundFormat(false, context);
                                }

                                M.setOutletPin(pojo.getRestaurant().getPin(), context);

                                // Service charge is on unless the value is exactly "disable", so a
                                // null value also turns it on.
                                if (!"disable".equals(pojo.getRestaurant().getService_charges())) {
                                    M.setServiceCharge(true, context);
                                } else {
                                    M.setServiceCharge(false, context);
                                }

                                // The admin and cashier PIN checks each need the exact string
                                // "true"; null or other text turns them off.
                                if (pojo.getRestaurant().getCheck_pin_admin() != null && pojo.getRestaurant().getCheck_pin_admin().equals("true")) {
                                    M.setPin(true, context);
                                } else {
                                    M.setPin(false, context);
                                }
                                if (pojo.getRestaurant().getCheck_pin_cashier() != null && pojo.getRestaurant().getCheck_pin_cashier().equals("true")) {
                                    M.setcashierPin(true, context);
                                } else {
                                    M.setcashierPin(false, context);
                                }

                                // Receipt barcode, order updates and item-wise discount each need
                                // exactly "enable"; null or other text means off.
                                if (pojo.getRestaurant().getBarcode_receipt_payment() != null && pojo.getRestaurant().getBarcode_receipt_payment().equals("enable")) {
                                    M.setReceiptBarcode(true, context);
                                } else {
                                    M.setReceiptBarcode(false, context);
                                }
                                M.setAdvanceOrder(pojo.getRestaurant().getAdvance_order(), context);
                                M.setMaxDate(pojo.getRestaurant().getAdv_order_duration(), context);
                                if (pojo.getRestaurant().getAllow_update_order() != null && pojo.getRestaurant().getAllow_update_order().equals("enable")) {
                                    M.setAllowUpdate(true, context);
                                } else {
                                    M.setAllowUpdate(false, context);
                                }
                                if (pojo.getRestaurant().getAllow_item_wise_discount() != null && pojo.getRestaurant().getAllow_item_wise_discount().equals("enable")) {
                                    M.setItemDiscount(true, context);
                                } else {
                                    M.setItemDiscount(false, context);
                                }
                                // Inverse of the rule above: item master stays on unless the value
                                // is exactly "disable", including when it is null.
                                if (pojo.getRestaurant().getItem_master_on_app() != null && pojo.getRestaurant().getItem_master_on_app().equals("disable")) {
                                    M.setItemMaster(false, context);
                                } else {
                                    M.setItemMaster(true, context);
                                }

                                // These two keys are saved only when present, so a null keeps the
                                // earlier stored value; the three keys after them are saved even
                                // when null.
                                if (pojo.getRestaurant().getTsys_enable() != null) {
                                    M.saveVal(M.key_tsys, pojo.getRestaurant().getTsys_enable(), context);
                                }

                                if (pojo.getRestaurant().getTsys_mapped_pay_mode() != null) {
                                    M.saveVal(M.key_tsys_paymode, pojo.getRestaurant().getTsys_mapped_pay_mode(), context);
                                }

                                M.saveVal(M.key_self_ordering, pojo.getRestaurant().getSelf_ordering(), context);
                                M.saveVal(M.key_tip_cal, pojo.getRestaurant().getTip_calculation(), context);
                                M.saveVal(M.key_tip_pref, pojo.getRestaurant().getTip_calculation_preference(), context);

                                /*Tsys*/
                                TSYS.setTsys(pojo.getRestaurant().getTsys_name(), pojo.getRestaurant().getKey(), pojo.getRestaurant().getSite_id(), context);


                                // The loading indicator is hidden before the screen changes.
                                M.hideLoadingDialog();
                                Intent in = new Intent(context, MainActivity.class);
                                // Dismissed before the hosting list activity is finished.
                                dialog.dismiss();
                                ((RestaurantListActivity) context).finish();
                                // Started from the same context after finish(); finish only
                                // schedules the close, so the context can still start MainActivity
                                // here.
                                context.startActivity(in);
                            } else if (pojo.getSuccess() == 2) {
                                M.hideLoadingDialog();
                                M.showToast(context, "" + pojo.getMessage());
                            } else {
                                M.hideLoadingDialog();
                                M.showToast(context, "" + pojo.getMessage());
                            }
                        } else {
                            M.hideLoadingDialog();
                        }
                    } else {
                        // error case
                        M.hideLoadingDialog();
                        // The status code and error body are only written to the log; the user
                        // sees no message.
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }


                @Override
                public void onFailure(Call<LoginPojo> call, Throwable t) {
                    // Network or conversion failures are logged and the loading indicator is
                    // hidden, with no user message and the dialog left open.
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });

        } else {
            M.showToast(context, context.getString(R.string.no_internet_error));
        }
    }


    /**
     * Looks up the name, address, username and clickable container views once per inflated row.
     */
    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvname, tvaddress, tvusername, tvphone;
        ImageView img;
        LinearLayout ll;

        public ViewHolderPosts(View v) {
            super(v);

            tvname = v.findViewById(R.id.tvnm);
            tvaddress = v.findViewById(R.id.tvaddress);
            tvusername = v.findViewById(R.id.tvusername);
            ll = v.findViewById(R.id.llrest);
        }
    }

    
    /**
     * Uses the position as the id, so ids move when rows are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * One view type for all rows, matching the single layout inflated above.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }
}
