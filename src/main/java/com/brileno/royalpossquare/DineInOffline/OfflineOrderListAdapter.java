/*
 * Binds OfflineOrder records to list rows and filters them by order number. The adapter keeps the
 * full list and a displayed list, which start as the same reference. The filter swaps the
 * displayed list and redraws every row. Row colors show send status and order status. A tap passes
 * the order id as the string extra "orderid" to a detail fragment or a detail activity.
 */
package com.brileno.royalpossquare.DineInOffline;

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
import com.brileno.royalpossquare.model.OfflineOrder;
import com.brileno.royalpossquare.print.PrintFormat;

import java.util.ArrayList;
import java.util.List;

public class OfflineOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Full source list; the filter always searches this, never the already-filtered one.
     */
    private List<OfflineOrder> list;
    /**
     * Rows currently shown; positions and the item count refer to this list.
     */
    private List<OfflineOrder> itemsFiltered;
    private static final int TYPE_ITEM = 1;
    Context context;
    String TAG = "OfflineOrderListAdapter";
    PrintFormat pf;
    boolean mTwoPane;

    /**
     * When mTwoPane is true, context must be an OfflineOrderListActivity, because the click
     * handler casts it to get the fragment manager.
     */
    public OfflineOrderListAdapter(List<OfflineOrder> list,Context context,boolean mTwoPane) {
        this.context =context;
        this.list=list;
        this.itemsFiltered = list;
        pf = new PrintFormat(context);
        this.mTwoPane = mTwoPane;
    }
    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvorder,tvamt,tvtime,tvordertype,tvcust;
        LinearLayout ll;
        View dv;

        public ViewHolderPosts(View v) {
            super(v);
            tvorder = (TextView) v.findViewById(R.id.tvorderid);
            tvamt = (TextView) v.findViewById(R.id.tvamount);
            tvtime = (TextView) v.findViewById(R.id.tvtime);
            tvordertype = (TextView) v.findViewById(R.id.tvordertype);
            tvcust = (TextView) v.findViewById(R.id.tvcust);
            ll = (LinearLayout) v.findViewById(R.id.ll);
            dv = v.findViewById(R.id.dv);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_list_row, parent, false);
        return new OfflineOrderListAdapter.ViewHolderPosts(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final OfflineOrder model = itemsFiltered.get(position);

        final ViewHolderPosts ho = (ViewHolderPosts) holder;

        // A send status of "yes" or "reupload" gives a light grey row and a white divider. Both
        // branches set both colors so that recycled views do not keep a previous row's colors.
        if (model.getSend_status() != null && (model.getSend_status().equals("yes") ||model.getSend_status().equals("reupload"))) {
            ho.ll.setBackgroundColor(context.getResources().getColor(R.color.light_grey));
            ho.dv.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            ho.ll.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            ho.dv.setBackgroundColor(context.getResources().getColor(R.color.divider_color));
        }

        ho.tvorder.setText(model.getOrder_no());
        // The pay-mode text is added on a second line, upper-cased, only when the pay mode is
        // non-null and the text is non-blank. It is not trimmed, so " cash " shows as " CASH ".
        if (model.getPay_mode() != null && model.getPay_mode_text() != null && model.getPay_mode_text().trim().length() > 0)
            ho.tvamt.setText(pf.setFormat(model.getGrand_total()) + "\n" + model.getPay_mode_text().toUpperCase());
        else
            ho.tvamt.setText(pf.setFormat(model.getGrand_total()));
        // The order-type line prefers the table name, prefixed with the table label. If that is
        // blank it falls back to the sitting text, and if both are blank the line is hidden.
        if (model.getTblnm() != null && model.getTblnm().trim().length() > 0) {
            ho.tvordertype.setVisibility(View.VISIBLE);
            ho.tvordertype.setText(context.getString(R.string.txt_table) + model.getTblnm());
        } else if (model.getSitting() != null && model.getSitting().trim().length() > 0){
                ho.tvordertype.setVisibility(View.VISIBLE);
                ho.tvordertype.setText( model.getSitting());
            }else
            ho.tvordertype.setVisibility(View.GONE);
        ho.tvtime.setText(model.getStarttime());

        // The customer line needs both name and phone to be non-null, and at least one to be
        // non-blank. A name of "Ann" with a null phone therefore hides the line.
        if ((model.getCust_name() != null && model.getCust_phone() != null)&&
                (model.getCust_name().trim().length() > 0 || model.getCust_phone().trim().length() > 0)) {
            ho.tvcust.setVisibility(View.VISIBLE);
            ho.tvcust.setText(model.getCust_name() + " " + model.getCust_phone());
        } else
            ho.tvcust.setVisibility(View.GONE);


        // A new listener is attached on every bind, so it always refers to the model currently in
        // this row.
        ho.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTwoPane) {
                    Bundle arguments = new Bundle();
                    // The id is turned into a string, matching the extra used by the single-pane
                    // branch.
                    arguments.putString("orderid", ""+ model.getId());
                    OfflineOrderDetailFragment fragment = new OfflineOrderDetailFragment();
                    fragment.setArguments(arguments);
                    ((OfflineOrderListActivity)context).getSupportFragmentManager().beginTransaction()
                            .replace(R.id.localorder_detail_container, fragment)
                            .commit();
                } else {
                    Intent intent = new Intent(context, OfflineOrderDetailActivity.class);
                    intent.putExtra("orderid", ""+ model.getId());

                    context.startActivity(intent);
                }
            }
        });

        // An order status of exactly "4" turns four of the text fields red; tvcust is left
        // unchanged in both branches.
        if (model.getOrder_status() != null && model.getOrder_status().equals("4")) {
            ho.tvorder.setTextColor(context.getResources().getColor(R.color.red));
            ho.tvtime.setTextColor(context.getResources().getColor(R.color.red));
            ho.tvamt.setTextColor(context.getResources().getColor(R.color.red));
            ho.tvordertype.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            ho.tvorder.setTextColor(context.getResources().getColor(R.color.primary_text));
            ho.tvtime.setTextColor(context.getResources().getColor(R.color.primary_text));
            ho.tvamt.setTextColor(context.getResources().getColor(R.color.primary_text));
            ho.tvordertype.setTextColor(context.getResources().getColor(R.color.primary_text));
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the filtered list, so it shrinks while a search is active.
        return itemsFiltered.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so after filtering the same id can refer to a different
        // order.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter; Android runs performFiltering off the main thread and
        // publishResults on it.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<OfflineOrder> filteredList = new ArrayList<>();
                // An empty query returns the full list itself. Otherwise the match is a
                // case-insensitive substring of the order number, so "a12" matches "A123".
                if (charString.isEmpty()) {
                    filteredList = list;
                } else {
                    for (OfflineOrder row : list) {
                        if(row.getOrder_no().toLowerCase().contains(charString.toLowerCase()))
                            filteredList.add(row);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The displayed list is replaced and every row is rebound; no per-item change
                // notices are sent.
                itemsFiltered = (ArrayList<OfflineOrder>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
