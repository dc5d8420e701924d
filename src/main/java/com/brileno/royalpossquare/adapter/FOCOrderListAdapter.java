/*
 * Shows FOC order rows in a RecyclerView and opens the tapped order's details. Each row shows the
 * order number, start time, total amount and upper-cased FOC status, and rows with status "4" get
 * a grey background. A tap either swaps a detail fragment into the list screen or starts a
 * separate detail activity, depending on mTwoPane. Both paths pass the order id as a String under
 * "item_id". The two-pane path casts the context to FOCOrderListActivity to reach its fragment
 * manager, so the adapter must be created with that activity in that mode.
 */
package com.brileno.royalpossquare.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.model.OrderListPojo;
import com.brileno.royalpossquare.ordermaster.FOCOrderDetailActivity;
import com.brileno.royalpossquare.ordermaster.FOCOrderDetailFragment;
import com.brileno.royalpossquare.ordermaster.FOCOrderListActivity;

import java.util.List;

public class FOCOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    String TAG = "FOCOrderListAdapter";
    Context context;
    private List<OrderListPojo> list;
    /**
     * Fixed at construction; it decides on every tap whether details open beside the list or in a
     * new activity.
     */
    boolean mTwoPane;

    /**
     * The only view type, returned for every position, which is why onBindViewHolder can cast
     * every holder to ViewHolderPosts.
     */
    private static final int TYPE_ITEM = 1;

    public FOCOrderListAdapter(List<OrderListPojo> list, Context mcontext, boolean mTwoPane) {
        this.context = mcontext;
        this.list = list;
        this.mTwoPane = mTwoPane;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_row, parent, false);
        return new ViewHolderPosts(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OrderListPojo model = list.get(position);

        ViewHolderPosts hold = (ViewHolderPosts) holder;
        // The else branch resets the background to transparent because a recycled row would
        // otherwise keep the grey of an earlier status "4" order.
        if (model.getStatus().equals("4"))
            hold.ll.setBackgroundColor(context.getResources().getColor(R.color.light_grey));
        else
            hold.ll.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        hold.tvorder.setText(model.getOrder_no());
        hold.tvtime.setText(model.getStart_time());
        // The empty-string prefix turns the amount into a String whatever its type, so the
        // CharSequence overload of setText is used.
        hold.tvamount.setText("" + model.getTotal_amt());

        // The colour is set again on every bind, so a recycled row never carries over another
        // colour.
        hold.tvstatus.setTextColor(context.getResources().getColor(R.color.primary_text));
        hold.tvstatus.setText(model.getFoc_order_status().toUpperCase());

        hold.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two-pane: a fresh detail fragment replaces whatever sits in
                // todaysorder_detail_container, so only one order's details show at a time.
                if (mTwoPane) {
                    Bundle arguments = new Bundle();
                    arguments.putString("item_id", "" + model.getOrder_id());
                    FOCOrderDetailFragment fragment = new FOCOrderDetailFragment();
                    fragment.setArguments(arguments);
                    ((FOCOrderListActivity) context).getSupportFragmentManager().beginTransaction()
                            .replace(R.id.todaysorder_detail_container, fragment)
                            .commit();
                } else {
                    // Single-pane: the detail activity reads the same "item_id" extra that the
                    // fragment gets as an argument.
                    Intent intent = new Intent(context, FOCOrderDetailActivity.class);
                    intent.putExtra("item_id", "" + model.getOrder_id());
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public long getItemId(int position) {
        // The id is just the row position, so it follows the row's place in the list rather than
        // the order it shows.
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {

        TextView tvorder, tvtime, tvamount, tvstatus;
        LinearLayout ll;

        public ViewHolderPosts(View v) {
            super(v);

            tvorder = (TextView) v.findViewById(R.id.tvorderid);
            tvtime = (TextView) v.findViewById(R.id.tvtime);
            tvamount = (TextView) v.findViewById(R.id.tvamount);
            tvstatus = (TextView) v.findViewById(R.id.tvordertype);
            ll = (LinearLayout) v.findViewById(R.id.ll);
        }
    }
}
