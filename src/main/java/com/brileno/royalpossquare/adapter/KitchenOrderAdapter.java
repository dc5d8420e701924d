/*
 * Shows the open kitchen orders as cards. Each card has a token, a customer, the age of the order
 * with a colour that changes over time, a table or order-type label, and a nested list of dish
 * lines drawn by KitchenOrderDetailAdapter. The "serve all" control on a card marks every line of
 * that order as served. Offline, it records the order through DBKitchenOrder and posts
 * "updateKitchen" on EventBus. Online, setData sends the comma-joined detail ids to
 * OrderAPI.orderServed, and on success removes the order from items and its id from the static
 * oidlist.
 */
package com.brileno.royalpossquare.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.database.DBKitchenOrder;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.KitchenOrderPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.OrderDetailPojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.OrderAPI;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KitchenOrderAdapter extends RecyclerView.Adapter<KitchenOrderAdapter.ItemViewHolder> {

    private LayoutInflater mInflater;
    /**
     * The list passed to the constructor. Clicks and server callbacks read and remove from it.
     */
    public ArrayList<KitchenOrderPojo> items;

    private Context context;
    /**
     * type is passed to every child adapter. The value "history" hides all serve controls, both
     * here and in the dish lines.
     */
    String TAG = "KitchenOrderAdapter", type;
    /**
     * Static, so one list is shared by every instance of this adapter and outlives any single one.
     * It holds order ids as strings, and this class only ever removes from it.
     */
    public static ArrayList<String> oidlist;
    /**
     * Chooses how serving works: the local database path when true, the server request when false.
     */
    Boolean isoffline = false;
    /**
     * 10 minutes in milliseconds (600000), the upper limit for the green age colour.
     */
    long min_10 = 10 * 60 * 1000;
    /**
     * 20 minutes in milliseconds (1200000), the upper limit for the blue age colour. Anything
     * older turns red.
     */
    long min_20 = 20 * 60 * 1000;

    /**
     * list is stored by reference, not copied, so removals made after a successful serve also
     * change the caller's list.
     */
    public KitchenOrderAdapter(Context context, ArrayList<KitchenOrderPojo> list, String type, Boolean isoffline) {
        this.context = context;
        this.items = list;
        mInflater = LayoutInflater.from(this.context);
        this.type = type;
        // Created only the first time, so ids kept by earlier instances stay in the shared list.
        if (oidlist == null) {
            oidlist = new ArrayList<>();
        }
        this.isoffline = isoffline;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kitch_order_row, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // Recycled holders keep old content, so every branch below sets both the text and the
        // visibility.
        KitchenOrderPojo model = items.get(position);
        String clr = "#FFFFFF";
        // A customer name that is null or only whitespace hides the line and clears its text.
        if (model.getCust_name() != null && model.getCust_name().trim().length() > 0) {
            holder.tvcustomer.setText(model.getCust_name());
            holder.tvcustomer.setVisibility(View.VISIBLE);
        } else {
            holder.tvcustomer.setText("");
            holder.tvcustomer.setVisibility(View.GONE);
        }
        holder.tvtitle.setText(model.getToken());
        try {
            // order_time must match this pattern and is read in the device's default time zone. A
            // different format throws ParseException.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date mDate = sdf.parse(model.getOrder_time());
            long startTime = mDate.getTime();
            long endTime = new Date().getTime();
            // Elapsed time since the order in milliseconds. A future order_time gives a negative
            // value, which falls into the green band.
            long diff = (endTime - startTime);
            // The view shows the time relative to this reference in milliseconds, and the suffix
            // adds the user name after it.
            holder.tvsubtitle.setReferenceTime(startTime); // need to use milliseconds
            holder.tvsubtitle.setSuffix(", " + model.getUsername());

            // Example: an order placed 12 minutes ago gives diff = 720000, which is above 600000
            // but within 1200000, so it gets "#03a9f4".
            if (diff <= min_10) {
                clr = "#4caf50";
            } else if (diff <= min_20) {
                clr = "#03a9f4";
            } else {
                clr = "#c62828";
            }
            // The header and the serve-all control share the age colour, and the same clr is then
            // passed to the dish lines.
            holder.llheader.setBackgroundColor(Color.parseColor(clr));
            holder.tvallserve.setBackgroundColor(Color.parseColor(clr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Label precedence: a non-blank table name wins, then the special order types, then the
        // raw order type text. Example: "urban_piper" with an empty payment mode skips its own
        // branch and falls to the generic one, which shows "urban_piper".
        if (model.getTable_name() != null && model.getTable_name().trim().length() > 0) {
            holder.tvtbl.setVisibility(View.VISIBLE);
            holder.tvtbl.setText(context.getString(R.string.txt_table) + " " + model.getTable_name());
        } else if (model.getOrder_type() != null && model.getOrder_type().equalsIgnoreCase("delivery")) {
            holder.tvtbl.setVisibility(View.VISIBLE);
            holder.tvtbl.setText(context.getString(R.string.delivery));
        } else if (model.getOrder_type() != null && model.getOrder_type().equalsIgnoreCase("customer_app")) {
            holder.tvtbl.setVisibility(View.VISIBLE);
            holder.tvtbl.setText(R.string.customer_app);
        } else if (model.getOrder_type() != null && model.getOrder_type().equalsIgnoreCase("urban_piper")
                && model.getPayment_mode() != null && model.getPayment_mode().trim().length() > 0) {
            holder.tvtbl.setVisibility(View.VISIBLE);
            holder.tvtbl.setText(model.getPayment_mode());
        } else if (model.getOrder_type() != null && model.getOrder_type().equalsIgnoreCase("barcode_payment")) {
            holder.tvtbl.setVisibility(View.GONE);
        } else if (model.getOrder_type() != null) {
            holder.tvtbl.setVisibility(View.VISIBLE);
            holder.tvtbl.setText(model.getOrder_type());
        } else {
            holder.tvtbl.setVisibility(View.GONE);
        }
        // A new child adapter is built on every bind. An empty list is used when there are no
        // details, so a recycled card never shows the previous order's dishes.
        if (model.getOrder_details() != null && model.getOrder_details().size() > 0) {
            KitchenOrderDetailAdapter adp = new KitchenOrderDetailAdapter(model.getOrder_details(), context, type, isoffline, clr);
            holder.rv.setAdapter(adp);
        } else {
            KitchenOrderDetailAdapter adp = new KitchenOrderDetailAdapter(new ArrayList<OrderDetailPojo>(), context, type, isoffline, clr);
            holder.rv.setAdapter(adp);
        }
        if (type.equals("history")) {
            holder.tvallserve.setVisibility(View.GONE);
        } else {
            holder.tvallserve.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Views of one order card, looked up once when the holder is created.
         */
        TextView tvtitle, tvallserve, tvtbl, tvcustomer;
        RelativeTimeTextView tvsubtitle;
        LinearLayout llheader;
        RecyclerView rv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            llheader = itemView.findViewById(R.id.llheader);
            tvtitle = itemView.findViewById(R.id.tvtitle);
            tvsubtitle = itemView.findViewById(R.id.tvsubtitle);
            tvallserve = itemView.findViewById(R.id.tvservedall);
            tvtbl = itemView.findViewById(R.id.tvtablenm);
            tvcustomer = itemView.findViewById(R.id.tvcustomer);
            rv = itemView.findViewById(R.id.rvchild);
            // The child list gets its layout manager once per holder. Nested scrolling is off so
            // the dish lines move with the outer list.
            rv.setLayoutManager(new LinearLayoutManager(context));
            rv.setHasFixedSize(true);
            rv.setNestedScrollingEnabled(false);
            // Only the serve-all control reacts to clicks; the rest of the card does not.
            tvallserve.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Log.d(TAG, "pos:" + getAdapterPosition());
            // NO_POSITION means the holder is no longer tied to a row, for example just after
            // removal, so the click is ignored.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // Offline, the order is marked in the local database and "updateKitchen" is posted so
            // subscribers reload. The list is not edited here.
            if (isoffline) {
                // Checks the bounds because items may have shrunk since this row was bound.
                if (items.size() > pos) {
                    // The offline path keys on getId(), while the online path removes by
                    // getOrder_id().
                    String oid = "" + items.get(pos).getId();
                    new DBKitchenOrder(context).serverItem(oid);
                    EventBus.getDefault().post("updateKitchen");
                }
            } else {
                // Joins every detail id with commas. Example: ids "11", "12" and "13" become
                // "11,12,13". With no details, the empty string is still passed to setData.
                String strorderdetailid = "";
                if (items.get(pos).getOrder_details() != null) {
                    for (OrderDetailPojo dpojo : items.get(pos).getOrder_details()) {
                        if (strorderdetailid.trim().length() == 0) {
                            strorderdetailid = dpojo.getOrderdetailid();
                        } else {
                            strorderdetailid = strorderdetailid + "," + dpojo.getOrderdetailid();
                        }
                    }
                }
                setData(strorderdetailid, pos);
            }
        }
    }

    // Marks the given order details as served on the server
    private void setData(String orderdetailid, final int pos) {
        Log.d(TAG, M.getRestID(context) + " " + M.getRestUniqueID(context) + " " + orderdetailid);
        // With no connection, only a toast is shown: no request is sent and the list is unchanged.
        ConnectionDetector cd = new ConnectionDetector(context);
        if (cd.isConnectingToInternet()) {
            // The order object is captured before the asynchronous call, so the removal later
            // finds it by identity rather than by a position that may have shifted.
            final KitchenOrderPojo order = items.get(pos);
            // The loading dialog is hidden on every outcome, in onResponse after handling and in
            // onFailure.
            M.showLoadingDialog(context);
            APIServiceHeader
                    .createService(context, OrderAPI.class).orderServed(M.getRestID(context), M.getRestUniqueID(context), orderdetailid)
                    .enqueue(new Callback<SuccessPojo>() {
                        @Override
                        public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                            // The order is removed only for an HTTP success whose body reports
                            // success 1. Any other result just logs, or does nothing, and leaves
                            // the card in place.
                            if (response.isSuccessful()) {
                                SuccessPojo posts = response.body();
                                if (posts != null) {
                                    if (posts.getSuccess() == 1) {
                                        // The order was captured at click time. Removal is skipped
                                        // if it is no longer in the list.
                                        int idx = items.indexOf(order);
                                        if (idx >= 0) {
                                            String id = "" + order.getOrder_id();
                                            // Removes the first matching string order id from the
                                            // shared list.
                                            oidlist.remove(id);
                                            items.remove(idx);
                                            // A full refresh, because positions after the removed
                                            // card all shift.
                                            notifyDataSetChanged();
                                        }
                                    }
                                }
                            } else {
                                int statusCode = response.code();
                                ResponseBody errorBody = response.errorBody();
                                Log.d(TAG, "error:" + statusCode + " " + errorBody);
                            }
                            M.hideLoadingDialog();
                        }

                        @Override
                        public void onFailure(Call<SuccessPojo> call, Throwable t) {
                            Log.d("response:", "fail:" + t.getMessage());
                            M.hideLoadingDialog();
                        }
                    });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }
}
