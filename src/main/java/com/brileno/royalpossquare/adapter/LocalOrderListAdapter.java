/*
 * Lists stored orders with search by order number or display token. It keeps the full list and a
 * filtered view. The filtered view starts as the same list, getFilter replaces it, and binding and
 * the item count read only the filtered view. Each row shows the order number, time, type,
 * customer, a formatted amount with payment notes, and colours for sent and status "4" orders.
 * Tapping a row opens the order's details, either in a fragment beside the list in two-pane mode
 * or in a separate activity, passing the order id as "orderid".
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
import com.brileno.royalpossquare.ordermaster.LocalOrderDetailActivity;
import com.brileno.royalpossquare.ordermaster.LocalOrderDetailFragment;
import com.brileno.royalpossquare.ordermaster.LocalOrderListActivity;
import com.brileno.royalpossquare.print.PrintFormat;

import java.util.ArrayList;
import java.util.List;

public class LocalOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private static final int TYPE_ITEM = 1;
    /**
     * The full source list. Filtering always searches this, never the filtered view.
     */
    private List<OrderListPojo> list;
    /**
     * The rows actually shown. It equals list until a filter is published.
     */
    private List<OrderListPojo> itemsFiltered;
    Context context;
    String TAG = "LocalOrderListAdapter";
    /**
     * Formats grand totals for display.
     */
    PrintFormat pf;
    /**
     * True when the detail pane sits beside the list, which also requires context to be a
     * LocalOrderListActivity.
     */
    boolean mTwoPane;

    public LocalOrderListAdapter(List<OrderListPojo> list, Context context, boolean mTwoPane) {
        this.context = context;
        this.list = list;
        itemsFiltered = list;
        pf = new PrintFormat(this.context);
        this.mTwoPane = mTwoPane;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_row, parent, false);
        return new ViewHolderPosts(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int position) {
        // Positions refer to the filtered view, not the full list.
        final OrderListPojo model = itemsFiltered.get(position);
        ViewHolderPosts vh = ((ViewHolderPosts) viewholder);

        // getIssend() must not be null, since equals is called on it. A value of "yes" gives a
        // light grey row with a white divider.
        if (model.getIssend().equals("yes")) {
            vh.ll.setBackgroundColor(context.getResources().getColor(R.color.light_grey));
            vh.dv.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            vh.ll.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            vh.dv.setBackgroundColor(context.getResources().getColor(R.color.divider_color));
        }
        // Orders with status "4" show their order number, amount, time and customer in red.
        if (model.getStatus() != null && model.getStatus().equals("4")) {
            vh.tvorder.setTextColor(context.getResources().getColor(R.color.red));
            vh.tvamt.setTextColor(context.getResources().getColor(R.color.red));
            vh.tvtime.setTextColor(context.getResources().getColor(R.color.red));
            vh.tvcust.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            vh.tvorder.setTextColor(context.getResources().getColor(R.color.medium_grey));
            vh.tvamt.setTextColor(context.getResources().getColor(R.color.primary_text));
            vh.tvtime.setTextColor(context.getResources().getColor(R.color.medium_grey));
            vh.tvcust.setTextColor(context.getResources().getColor(R.color.medium_grey));
        }
        // The display token is appended only when M.isAllowDT allows it and the token is
        // non-blank. Example: order number "105" and token "A7" give "105 (A7)".
        if (M.isAllowDT(context) && model.getDisplay_token() != null && model.getDisplay_token().trim().length() > 0) {
            vh.tvorder.setText(model.getOrder_no() + " (" + model.getDisplay_token() + ")");
        } else {
            vh.tvorder.setText(model.getOrder_no());
        }
        vh.tvtime.setText(model.getStart_time());
        // For M.getType values "1" and "3" the raw order type is always shown. For other values
        // only "delivery" is shown, as a translated label.
        if (M.getType(context).equals("1") || M.getType(context).equals("3")) {
            vh.tvordertype.setVisibility(View.VISIBLE);
            vh.tvordertype.setText(model.getOrder_type());
        } else {
            if (model.getOrder_type() != null && model.getOrder_type().equalsIgnoreCase("delivery")) {
                vh.tvordertype.setVisibility(View.VISIBLE);
                vh.tvordertype.setText(context.getString(R.string.delivery));
            } else {
                vh.tvordertype.setVisibility(View.GONE);
            }
        }
        // Both name and phone must be non-null, and at least one must be non-blank. They are
        // joined with a space.
        if (model.getCust_name() != null && model.getCust_phone() != null &&
                (model.getCust_name().trim().length() > 0 || model.getCust_phone().trim().length() > 0)) {
            vh.tvcust.setVisibility(View.VISIBLE);
            vh.tvcust.setText(model.getCust_name() + " " + model.getCust_phone());
        } else {
            vh.tvcust.setVisibility(View.GONE);
        }
        // The amount text is built in layers: the formatted total, then the uppercased payment
        // mode on a new line, then a partial note when pay_mode is "-2". Example: a cash order
        // with pay_mode "-2" gives three lines.
        String strAmt = pf.setFormat(model.getGrand_total());
        if (model.getPayment_mode() != null && model.getPayment_mode().trim().length() > 0) {
            strAmt = strAmt + "\n" + model.getPayment_mode().toUpperCase();
        }
        if (model.getPay_mode() != null && model.getPay_mode().equals("-2")) {
            strAmt = strAmt + "\n(" + context.getString(R.string.txt_partial) + ")";
        }
        vh.tvamt.setText(strAmt);
        vh.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two-pane mode replaces the detail container in the hosting activity instead of
                // starting a new screen.
                if (mTwoPane) {
                    Bundle arguments = new Bundle();
                    arguments.putString("orderid", model.getOrder_id() + "");
                    LocalOrderDetailFragment fragment = new LocalOrderDetailFragment();
                    fragment.setArguments(arguments);
                    ((LocalOrderListActivity) context).getSupportFragmentManager().beginTransaction()
                            .replace(R.id.localorder_detail_container, fragment)
                            .commit();
                } else {
                    Intent intent = new Intent(context, LocalOrderDetailActivity.class);
                    // The order id is passed as a string under the same "orderid" key used by the
                    // fragment arguments.
                    intent.putExtra("orderid", model.getOrder_id() + "");
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the filtered view, so they change when the filter changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // The count follows the filtered view, so it shrinks while a search is active.
        return itemsFiltered.size();
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvorder, tvamt, tvtime, tvordertype, tvcust;
        LinearLayout ll;
        View dv;

        public ViewHolderPosts(View itemView) {
            super(itemView);
            tvorder = (TextView) itemView.findViewById(R.id.tvorderid);
            tvamt = (TextView) itemView.findViewById(R.id.tvamount);
            tvtime = (TextView) itemView.findViewById(R.id.tvtime);
            tvordertype = (TextView) itemView.findViewById(R.id.tvordertype);
            tvcust = (TextView) itemView.findViewById(R.id.tvcust);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
            dv = (View) itemView.findViewById(R.id.dv);
        }

    }

    @Override
    public Filter getFilter() {
        // Android runs performFiltering on a worker thread and publishResults on the UI thread, so
        // only publishResults touches the adapter.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // constraint must not be null, because toString is called on it.
                String charString = constraint.toString();
                List<OrderListPojo> tmpfilteredList = new ArrayList<>();
                // An empty query reuses the full list object itself rather than a copy.
                if (charString.isEmpty()) {
                    tmpfilteredList = list;
                } else {
                    for (OrderListPojo row : list) {
                        // Case-insensitive substring match on the order number first. The display
                        // token is checked only when that fails, so no row is added twice.
                        // Example: query "a7" matches token "A7". getOrder_no() must not be null.
                        if (row.getOrder_no().toLowerCase().contains(charString.toLowerCase())) {
                            tmpfilteredList.add(row);
                        } else if (row.getDisplay_token() != null && !row.getDisplay_token().isEmpty()) {
                            if (row.getDisplay_token().toLowerCase().contains(charString.toLowerCase())) {
                                tmpfilteredList.add(row);
                            }
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.count = tmpfilteredList.size();
                filterResults.values = tmpfilteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // For an empty query the values are the original list, so this cast requires the
                // list given to the constructor to be an ArrayList.
                itemsFiltered = (ArrayList<OrderListPojo>) results.values;
                notifyDataSetChanged();
            }
        };
    }

}
