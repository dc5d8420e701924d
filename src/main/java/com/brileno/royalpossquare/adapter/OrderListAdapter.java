/*
 * Shows orders as rows with number, time, amount, order type and customer, and opens an order's
 * details when a row is tapped. The results of M.getType and M.isAllowDT choose what the type line
 * and the order label show. A tap either swaps a detail fragment into the same screen when
 * two-pane, or starts a detail activity; both carry the order id under "item_id". A search filter
 * keeps orders whose number or display token contains the query, and the result replaces the shown
 * rows.
 */
package com.brileno.royalpossquare.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.OrderListPojo;
import com.brileno.royalpossquare.ordermaster.TodaysOrderDetailActivity;
import com.brileno.royalpossquare.ordermaster.TodaysOrderDetailFragment;
import com.brileno.royalpossquare.ordermaster.TodaysOrderListActivity;
import com.brileno.royalpossquare.print.PrintFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * this is order list adapter
 */

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Filterable {

    String TAG = "OrderListAdapter";
    /**
     * Full list; the filter always searches this one.
     */
    private List<OrderListPojo> list;
    /**
     * Rows on screen, starting as the same object as list and replaced by each filter result.
     */
    private List<OrderListPojo> itemsFiltered;
    private static final int TYPE_ITEM = 1;
    Context context;
    /**
     * True when list and detail share one screen. In that case context must be a
     * TodaysOrderListActivity, because the click handler casts it.
     */
    boolean mTwoPane;
    /**
     * Built once here and reused for every row's amount text.
     */
    PrintFormat pf;

    public OrderListAdapter(List<OrderListPojo> list, Context c, boolean mTwoPane) {
        context = c;
        this.list = list;
        itemsFiltered = list;
        pf = new PrintFormat(context);
        this.mTwoPane = mTwoPane;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_list_row, parent, false);
        vh = new ViewHolderPosts(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OrderListPojo model = itemsFiltered.get(position);


        ViewHolderPosts itemview = (ViewHolderPosts) holder;
        // Status "4" rows get a light grey background. Other rows are reset to transparent, which
        // is needed because a recycled row keeps its last color.
        if (model.getStatus().equals("4")) {
            itemview.ll.setBackgroundColor(context.getResources().getColor(R.color.light_grey));
        } else {
            itemview.ll.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }
        // The token is appended only when M.isAllowDT is true and the token is non-blank; for
        // example, order "A12" with token "7" reads "A12(7)".
        if (M.isAllowDT(context) && model.getDisplay_token() != null && model.getDisplay_token().trim().length() > 0) {
            itemview.tvorder.setText(model.getOrder_no() + "(" + model.getDisplay_token() + ")");
        } else {
            itemview.tvorder.setText(model.getOrder_no());
        }
        itemview.tvtime.setText(model.getStart_time());
        if (model.getPay_mode() != null && model.getPay_mode().equals("-2")) {
            itemview.tvamount.setText(pf.setFormat(model.getGrand_total()) + "\n" + model.getPayment_mode().toUpperCase());
        } else {
            itemview.tvamount.setText(pf.setFormat(model.getGrand_total()) + "\n" + model.getPayment_mode().toUpperCase());
        }

        // For types "1" and "3" the type line always shows. For other types it shows only for
        // delivery orders and is hidden otherwise.
        if (M.getType(context).equals("1") || M.getType(context).equals("3")) {
            itemview.tvordertype.setVisibility(View.VISIBLE);
            String table_id = model.getTable_id();
            String table_name = model.getTable_name();
            // A table id other than "0" takes precedence over the order type, and the label
            // becomes the table string plus the table name. Past this check the order type must be
            // non-null, because it is compared without a null check.
            if (table_id != null && !table_id.equals("0")) {
                itemview.tvordertype.setText(context.getString(R.string.txt_table) + table_name);
            } else if (model.getOrder_type().equalsIgnoreCase("delivery")) {
                itemview.tvordertype.setText(context.getString(R.string.delivery));
            } else if (model.getOrder_type().equalsIgnoreCase("customer_app")) {
                itemview.tvordertype.setText(R.string.customer_app);
            } else if (model.getOrder_type().equalsIgnoreCase("urban_piper")) {
                // Two order types show the payment mode text instead of a type label.
                itemview.tvordertype.setText(model.getPayment_mode());
            } else if (model.getOrder_type().equalsIgnoreCase("barcode_payment")) {
                itemview.tvordertype.setText(model.getPayment_mode());
            } else {
                itemview.tvordertype.setText(model.getOrder_type());
            }
        } else {
            if (model.getOrder_type() != null && model.getOrder_type().equalsIgnoreCase("delivery")) {
                itemview.tvordertype.setVisibility(View.VISIBLE);
                itemview.tvordertype.setText(context.getString(R.string.delivery));
            } else {
                itemview.tvordertype.setVisibility(View.GONE);
            }
        }
        // Both name and phone must be non-null, and the row shows if either one is non-blank; for
        // example, a blank name with phone "555" shows " 555".
        if ((model.getCust_name() != null && model.getCust_phone() != null) &&
                (model.getCust_name().trim().length() > 0 || model.getCust_phone().trim().length() > 0)) {
            itemview.tvcust.setVisibility(View.VISIBLE);
            itemview.tvcust.setText(model.getCust_name() + " " + model.getCust_phone());
        } else {
            itemview.tvcust.setVisibility(View.GONE);
        }
        itemview.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Two-pane replaces the detail container's fragment inside the current activity,
                // while single-pane opens a separate detail activity.
                if (mTwoPane) {
                    Bundle arguments = new Bundle();
                    // The order id is sent as a string under the key "item_id", the same key used
                    // in both branches.
                    arguments.putString("item_id", "" + model.getOrder_id());
                    TodaysOrderDetailFragment fragment = new TodaysOrderDetailFragment();
                    fragment.setArguments(arguments);
                    ((TodaysOrderListActivity) context).getSupportFragmentManager().beginTransaction()
                            .replace(R.id.todaysorder_detail_container, fragment)
                            .commit();
                } else {
                    Intent intent = new Intent(context, TodaysOrderDetailActivity.class);
                    intent.putExtra("item_id", "" + model.getOrder_id());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemsFiltered.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow an order when the filter changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvorder, tvtime, tvamount, tvordertype, tvcust;
        LinearLayout ll;

        public ViewHolderPosts(View itemView) {
            super(itemView);
            tvorder = itemView.findViewById(R.id.tvorderid);
            tvtime = itemView.findViewById(R.id.tvtime);
            tvamount = itemView.findViewById(R.id.tvamount);
            tvordertype = itemView.findViewById(R.id.tvordertype);
            tvcust = itemView.findViewById(R.id.tvcust);
            ll = itemView.findViewById(R.id.ll);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();

                List<OrderListPojo> filteredList = new ArrayList<>();
                if (charString.isEmpty()) {
                    // An empty query restores the whole list object.
                    filteredList = list;
                } else {
                    for (OrderListPojo item : list) {
                        // The order number is checked first, and the token only if the number does
                        // not match, so an order is added at most once. The order number must be
                        // non-null.
                        if (item.getOrder_no().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(item);
                        } else if (item.getDisplay_token() != null && !item.getDisplay_token().isEmpty() &&
                                item.getDisplay_token().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }

                }

                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // The cast requires an ArrayList, and the empty-query path returns list itself, so
                // the constructor's list must be an ArrayList.
                itemsFiltered = (ArrayList<OrderListPojo>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


}
