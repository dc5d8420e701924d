/*
 * Shows inventory grouped by category. Each outer row is a category heading with a nested
 * RecyclerView of that category's stock items, driven by StockItemAdapter. Tapping the heading
 * toggles the nested list, and the heading's tag holds the open state as "1" or "0". getFilter
 * builds a new list from the full list, and publishResults swaps it into itemsFiltered, which both
 * binding and counting read. Construction also resets StockItemAdapter's static stidlist and
 * stlist, so entries left by an earlier adapter do not carry over.
 */
package com.brileno.royalpossquare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.model.CatInventoryPojo;
import com.brileno.royalpossquare.model.StockItemPojo;

import java.util.ArrayList;
import java.util.List;

public class CatInventoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    String TAG = "CatInventoryAdapter";

    Context context;
    /**
     * The full, unfiltered category list. Every filter pass starts from this list.
     */
    private List<CatInventoryPojo> list;
    /**
     * The rows currently shown. It starts as the same list object as list and is later replaced by
     * the filter results.
     */
    List<CatInventoryPojo> itemsFiltered = new ArrayList<>();

    private static final int TYPE_ITEM = 1;

    public CatInventoryAdapter(List<CatInventoryPojo> list, Context context) {
        this.context = context;
        this.list = list;
        itemsFiltered = list;
        // The shared static lists are created if they are absent and emptied for every new
        // adapter, so they always start empty here.
        if (StockItemAdapter.stidlist == null)
            StockItemAdapter.stidlist = new ArrayList<>();
        if (StockItemAdapter.stlist == null)
            StockItemAdapter.stlist = new ArrayList<>();
        StockItemAdapter.stlist.clear();
        StockItemAdapter.stidlist.clear();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvnm;
        RecyclerView rv;
        StockItemAdapter adapter;

        public ViewHolderPosts(View convertView) {
            super(convertView);
            tvnm = convertView.findViewById(R.id.tvcategory);
            rv = convertView.findViewById(R.id.rvitem);
            // The nested list is set up once per holder, not per bind. Turning off nested
            // scrolling lets the outer list handle scroll gestures.
            rv.setLayoutManager(new LinearLayoutManager(context));
            rv.setHasFixedSize(true);
            rv.setNestedScrollingEnabled(false);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_group_row, parent, false);
        RecyclerView.ViewHolder vh = new ViewHolderPosts(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Binding reads itemsFiltered, so a position refers to the filtered order, not to the
        // original list.
        final CatInventoryPojo pojo = itemsFiltered.get(position);
        final ViewHolderPosts itemview = (ViewHolderPosts) holder;

        itemview.tvnm.setText("" + pojo.getCuisine_name());

        // A fresh StockItemAdapter is built on every bind. A category whose item data is null or
        // empty gets an empty adapter, so a recycled holder does not keep showing another
        // category's items.
        if (pojo.getInventory_item_data() != null && pojo.getInventory_item_data().size() > 0) {
            itemview.adapter = new StockItemAdapter(pojo.getInventory_item_data(), context);
            itemview.rv.setAdapter(itemview.adapter);
            // Only the first row is forced open, and tag "1" marks it as expanded. Other rows are
            // set collapsed with tag "0".
            if (position == 0) {
                itemview.tvnm.setTag("1");
                itemview.rv.setVisibility(View.VISIBLE);
                itemview.tvnm.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_up_arrow), null);

            } else {
                itemview.tvnm.setTag("0");
                itemview.rv.setVisibility(View.GONE);
                itemview.tvnm.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_down_arrow), null);
            }
        } else {
            itemview.adapter = new StockItemAdapter(new ArrayList<StockItemPojo>(), context);
            itemview.rv.setAdapter(itemview.adapter);

        }
        // The listener is set again on each bind, so it always acts on this holder's heading and
        // nested list.
        itemview.tvnm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tag is read as "" + tag, so a null tag becomes "null" and goes to the
                // collapse branch. Tag "0" opens the list and shows the up arrow; anything else
                // closes it.
                if (("" + v.getTag()).equals("0")) {
                    itemview.tvnm.setTag("1");
                    itemview.rv.setVisibility(View.VISIBLE);
                    itemview.tvnm.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_up_arrow), null);
                } else {
                    itemview.tvnm.setTag("0");
                    itemview.rv.setVisibility(View.GONE);
                    itemview.tvnm.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_down_arrow), null);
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
        return position;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The constraint is dereferenced here, so it must not be null.
                String charString = constraint.toString();
                List<CatInventoryPojo> filteredList = new ArrayList<>();
                List<String> filteredIdList = new ArrayList<>();
                // An empty query returns the full list object itself rather than a copy.
                if (charString.isEmpty()) {
                    filteredList = list;
                } else {
                    for (CatInventoryPojo row : list) {
                        // Matching is a case-insensitive substring test, so the query "bev"
                        // matches the name "Beverages". The category name and each item name must
                        // be non-null, while barcode and product number may be null.
                        if (row.getCuisine_name().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                            filteredIdList.add("" + row.getCuisine_id());
                        } else {
                            // a category also matches when one of its items matches by name, barcode or product number
                            if (row.getInventory_item_data() != null && row.getInventory_item_data().size() > 0) {
                                for (StockItemPojo pojo : row.getInventory_item_data()) {
                                    if (pojo.getStock_item_name().toLowerCase().contains(charString.toLowerCase())
                                            || (pojo.getBarcode_no() != null && pojo.getBarcode_no().toLowerCase().contains(charString.toLowerCase()))
                                            || (pojo.getProdct_no() != null && pojo.getProdct_no().toLowerCase().contains(charString.toLowerCase()))) {
                                        // The break leaves the item loop once the category has
                                        // been added, so each category appears at most once per
                                        // query.
                                        if (!filteredIdList.contains(row.getCuisine_id())) {
                                            filteredList.add(row);
                                            filteredIdList.add("" + row.getCuisine_id());
                                            break;
                                        }
                                    }
                                }
                            }

                        }
                    }



                }
                FilterResults filterResults = new FilterResults();
                // The count is kept equal to the size of the list returned in values.
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
                return filterResults;
            }


            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown rows and redraws the whole list, so positions and the
                // first-row expansion are recomputed on rebind.
                itemsFiltered = (ArrayList<CatInventoryPojo>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
