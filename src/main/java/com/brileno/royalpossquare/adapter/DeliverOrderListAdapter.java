/*
 * Lists orders as rows whose background, text colours and status label follow the order's status
 * code, and opens the detail of a tapped row. onBindViewHolder fills each row from the
 * Order_DetailsPojo at that position: order and channel numbers, times, amount, a type label,
 * status and customer. A tap stores the order in the static field order. It then either replaces
 * the detail container of DeliverOrderListActivity with a DeliverOrderDetailFragment when mTwoPan
 * is true, or starts DeliverOrderDetailActivity. The list passed in is kept as given, and
 * updateItems swaps it and redraws every row.
 */
package com.brileno.royalpossquare.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.model.Order_DetailsPojo;
import com.brileno.royalpossquare.ordermaster.DeliverOrderDetailActivity;
import com.brileno.royalpossquare.ordermaster.DeliverOrderDetailFragment;
import com.brileno.royalpossquare.ordermaster.DeliverOrderListActivity;
import com.brileno.royalpossquare.print.PrintFormat;

import java.util.List;

public class DeliverOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private List<Order_DetailsPojo> list;
    private static final int TYPE_ITEM = 1;
    /**
     * True puts the detail beside the list as a fragment. It is unboxed on every tap, so it must
     * not be null.
     */
    Boolean mTwoPan;
    String TAG = "OrderListAdapter";
    /**
     * Set on each tap to the tapped order, and held until the next tap. Neither the fragment nor
     * the intent is given any arguments here, so this static field is the only thing that carries
     * the chosen order onward.
     */
    public static Order_DetailsPojo order;
    PrintFormat pf;

    public DeliverOrderListAdapter(List<Order_DetailsPojo> list, Context context, Boolean mTwoPan) {
        this.context = context;
        this.list = list;
        this.mTwoPan = mTwoPan;
        pf = new PrintFormat(context);
    }

    public List<Order_DetailsPojo> getItems() {
        return list;
    }

    /**
     * Replaces the list and rebinds every row. The new list must not be null, because getItemCount
     * calls size() on it.
     */
    public void updateItems(List<Order_DetailsPojo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_row, parent, false);
        return new ViewHolderPosts(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Order_DetailsPojo model = list.get(position);
        final ViewHolderPosts viewHolder = (ViewHolderPosts) holder;
        // This first background pass only decides the final colour for codes outside 1-7, since
        // the chain below sets no background for them. Resetting to transparent clears a colour a
        // recycled row may still carry. Codes 1-7, including "4", get their final background
        // below.
        if (model.getStatus().equals("4")) {
            viewHolder.ll.setBackgroundColor(context.getResources().getColor(R.color.light_grey));
        } else {
            viewHolder.ll.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }

        // Set first, so a row with no channel id, or of another order type, shows just the order
        // number.
        viewHolder.tvorder.setText(model.getOrder_no());
        // For an urban_piper order with a non-blank channel id, the cell becomes two lines: the
        // order number, then the channel label and id.
        if (model.getChannel_order_id() != null && model.getChannel_order_id().trim().length() > 0) {
            if (model.getOrder_type().equalsIgnoreCase("urban_piper")) {
                if (model.getChannel_order_id() != null && model.getChannel_order_id().trim().length() > 0) {
                    viewHolder.tvorder.setText(model.getOrder_no() + "\n" + context.getString(R.string.channel_order_no) + " " + model.getChannel_order_id());
                }
            }
        }
        viewHolder.tvtime.setText(context.getString(R.string.order_time) + model.getOrder_time());

        // The delivery or pickup time shows only when the advance flag is "yes" in any case and
        // the time is non-blank. Every other row hides it, so a recycled row does not keep an old
        // time visible.
        if (model.getIs_advance_order() != null && model.getIs_advance_order().equalsIgnoreCase("yes") && model.getDelivery_pickup_datetime() != null && model.getDelivery_pickup_datetime().trim().length() > 0) {
            viewHolder.tvdeliverytime.setVisibility(View.VISIBLE);
            viewHolder.tvdeliverytime.setText(context.getString(R.string.delivery_time) + model.getDelivery_pickup_datetime());
        } else {
            viewHolder.tvdeliverytime.setVisibility(View.GONE);
        }

        // The grand total is shown only through PrintFormat.setFormat, with no currency symbol
        // added.
        viewHolder.tvamount.setText(pf.setFormat(model.getGrand_total()));

        // The type label takes the first match in this order: customer_app, then advance order,
        // then urban_piper (its payment mode if non-blank, else the raw type), then the raw order
        // type. For example, an urban_piper order flagged advance shows the advance-order label,
        // not its payment mode. getOrder_type must not be null.
        if (model.getOrder_type().equalsIgnoreCase("customer_app")) {
            viewHolder.tvtype.setText(R.string.customer_app);
        } else if (model.getIs_advance_order() != null && model.getIs_advance_order().equalsIgnoreCase("yes")) {
            viewHolder.tvtype.setText(R.string.advance_order);
        } else if (model.getOrder_type().equalsIgnoreCase("urban_piper")) {
            if (model.getPayment_mode() != null && model.getPayment_mode().trim().length() > 0) {
                viewHolder.tvtype.setText(model.getPayment_mode());
            } else {
                viewHolder.tvtype.setText(model.getOrder_type());
            }
        } else {
            viewHolder.tvtype.setText(model.getOrder_type());
        }
        String order_status = "";
        // Status codes "1" to "7" each set a label and a background colour, and turn the row text
        // white. getStatus must not be null. Any other code falls back to getStatus_text() and
        // restores the row's default text colours.
        if (model.getStatus().equals("1")) {
            order_status = context.getString(R.string.txt_in_process);
            viewHolder.ll.setBackgroundColor(context.getResources().getColor(R.color.clr_process));
            viewHolder.tvorder.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvtime.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvdeliverytime.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvamount.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvorderstatus.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvcust.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvtype.setTextColor(context.getResources().getColor(R.color.white));
        } else if (model.getStatus().equals("2")) {
            order_status = context.getString(R.string.txt_paid);
            viewHolder.ll.setBackgroundColor(context.getResources().getColor(R.color.clr_complete));
            viewHolder.tvorder.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvtime.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvdeliverytime.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvamount.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvorderstatus.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvcust.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvtype.setTextColor(context.getResources().getColor(R.color.white));
        } else if (model.getStatus().equals("3")) {
            // Shares clr_complete with status "2", so only the label tells these two apart.
            order_status = context.getString(R.string.txt_finish);
            viewHolder.ll.setBackgroundColor(context.getResources().getColor(R.color.clr_complete));
            viewHolder.tvorder.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvtime.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvdeliverytime.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvamount.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvorderstatus.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvcust.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvtype.setTextColor(context.getResources().getColor(R.color.white));
        } else if (model.getStatus().equals("4")) {
            // Overwrites the light grey set above for the same code, so cancelled rows end up with
            // clr_cancel.
            order_status = context.getString(R.string.cancel);
            viewHolder.ll.setBackgroundColor(context.getResources().getColor(R.color.clr_cancel));
            viewHolder.tvorder.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvtime.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvdeliverytime.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvamount.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvorderstatus.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvcust.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvtype.setTextColor(context.getResources().getColor(R.color.white));
        } else if (model.getStatus().equals("5")) {
            order_status = context.getString(R.string.txt_dispatched);
            viewHolder.ll.setBackgroundColor(context.getResources().getColor(R.color.clr_dispatch));
            viewHolder.tvorder.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvtime.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvdeliverytime.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvamount.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvorderstatus.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvcust.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvtype.setTextColor(context.getResources().getColor(R.color.white));
        } else if (model.getStatus().equals("6")) {
            order_status = context.getString(R.string.txt_pending);
            viewHolder.ll.setBackgroundColor(context.getResources().getColor(R.color.clr_pending));
            viewHolder.tvorder.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvtime.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvdeliverytime.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvamount.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvorderstatus.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvcust.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvtype.setTextColor(context.getResources().getColor(R.color.white));
        } else if (model.getStatus().equals("7")) {
            order_status = context.getString(R.string.txt_food_ready);
            viewHolder.ll.setBackgroundColor(context.getResources().getColor(R.color.clr_ready));
            viewHolder.tvorder.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvtime.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvdeliverytime.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvamount.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvorderstatus.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvcust.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvtype.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            // getStatus_text may return null or blank text, and the visibility check below then
            // hides the status view. The background stays as set by the first pass.
            order_status = model.getStatus_text();
            // Indexes follow the array built in the ViewHolder constructor, so tvamount takes
            // index 2 and tvdeliverytime index 6. Reordering either side swaps colours between
            // views.
            viewHolder.tvorder.setTextColor(viewHolder.defaultColors[0]);
            viewHolder.tvtime.setTextColor(viewHolder.defaultColors[1]);
            viewHolder.tvamount.setTextColor(viewHolder.defaultColors[2]);
            viewHolder.tvorderstatus.setTextColor(viewHolder.defaultColors[3]);
            viewHolder.tvcust.setTextColor(viewHolder.defaultColors[4]);
            viewHolder.tvtype.setTextColor(viewHolder.defaultColors[5]);
            viewHolder.tvdeliverytime.setTextColor(viewHolder.defaultColors[6]);
        }

        // Hides the status view when the label is null or blank, for example when the fallback
        // getStatus_text returns null.
        if (order_status != null && order_status.trim().length() > 0) {
            viewHolder.tvorderstatus.setVisibility(View.VISIBLE);
            viewHolder.tvorderstatus.setText(order_status);
        } else {
            viewHolder.tvorderstatus.setVisibility(View.GONE);
        }

        // Name and phone must both be non-null, and at least one must be non-blank. They are
        // joined with a space, so a blank name with phone "555" shows " 555".
        if (model.getCust_name() != null && model.getCust_phone() != null && (model.getCust_name().trim().length() > 0 || model.getCust_phone().trim().length() > 0)) {
            viewHolder.tvcust.setVisibility(View.VISIBLE);
            viewHolder.tvcust.setText(model.getCust_name() + " " + model.getCust_phone());
        } else {
            viewHolder.tvcust.setVisibility(View.GONE);
        }
        // Set on every bind, so the listener captures the order now in this row.
        viewHolder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                order = model;
                // In two-pane mode, context must be a DeliverOrderListActivity, because it is cast
                // to reach its fragment manager. The new fragment replaces whatever detail the
                // container already holds.
                if (mTwoPan) {
                    DeliverOrderDetailFragment fragment = new DeliverOrderDetailFragment();
                    ((DeliverOrderListActivity) context).getSupportFragmentManager().beginTransaction().replace(R.id.deliverorderlistactivity_detail_container, fragment).commit();
                } else {
                    Intent intent = new Intent(context, DeliverOrderDetailActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvorder, tvtime, tvamount, tvorderstatus, tvcust, tvtype, tvdeliverytime;
        ColorStateList[] defaultColors;
        LinearLayout ll;

        public ViewHolderPosts(View v) {
            super(v);
            tvorder = v.findViewById(R.id.tvorderid);
            tvtime = v.findViewById(R.id.tvtime);
            tvamount = v.findViewById(R.id.tvamount);
            // The status label is written into the view whose id is tvordertype.
            tvorderstatus = v.findViewById(R.id.tvordertype);
            tvcust = v.findViewById(R.id.tvcust);
            tvtype = v.findViewById(R.id.tvtype);
            tvdeliverytime = v.findViewById(R.id.tvdeliverytime);
            ll = v.findViewById(R.id.ll);
            // Captured once, when the holder is created and before any bind recolours these views,
            // so the array keeps the layout's own colours. The order is: order, time, amount,
            // status, customer, type, delivery time. The fallback branch in onBindViewHolder reads
            // them by these indexes.
            defaultColors = new ColorStateList[]{tvorder.getTextColors(), tvtime.getTextColors(), tvamount.getTextColors(), tvorderstatus.getTextColors(), tvcust.getTextColors(), tvtype.getTextColors(), tvdeliverytime.getTextColors()};
        }
    }
}
