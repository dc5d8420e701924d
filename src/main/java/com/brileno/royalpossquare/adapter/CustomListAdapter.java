/*
 * Backs a list of stock items that shows each item's name and narrows as the user types. An item
 * matches when its name contains the text, ignoring case, or when its barcode equals the text
 * exactly. The first filter run snapshots all items, and every later run searches that snapshot,
 * so narrowing and widening both work. The published results replace dataList, which drives the
 * count, names and views. Results of a non-empty query are also copied into matchValues1, which
 * getValues reads by position.
 */
package com.brileno.royalpossquare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.model.StockItemPojo;

import java.util.ArrayList;
import java.util.List;

public class CustomListAdapter extends ArrayAdapter {
    /**
     * Holds the results of the last non-empty query. An empty query leaves it unchanged.
     */
    ArrayList<StockItemPojo> matchValues1 = new ArrayList<StockItemPojo>();
    private Context mContext;
    private int itemLayout;
    private ListFilter listFilter = new ListFilter();
    /**
     * Copy of all items, made on the first filter run.
     */
    private List<StockItemPojo> dataListAllItems;
    private List<StockItemPojo> dataList;

    public CustomListAdapter(Context context, int layout, List<StockItemPojo> mItems) {
        super(context, layout, mItems);
        this.dataList = mItems;
        this.mContext = context;
        this.itemLayout = layout;
    }

    /**
     * The count and the items come from dataList, the current filter result, not from the list
     * held by ArrayAdapter.
     */
    public int getCount() {
        return dataList.size();
    }

    /**
     * Returns the item's name rather than the object, so the row text and any completion text are
     * the name.
     */
    public String getItem(int position) {
        return dataList.get(position).getStock_item_name();
    }

    /**
     * Returns the full item at a position of the last non-empty query's results.
     */
    public StockItemPojo getValues(int position) {
        return matchValues1.get(position);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row view when given one and inflates the row layout only when none is
        // passed.
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(itemLayout, parent, false);
        }

        TextView textView = view.findViewById(R.id.tvnm);
        textView.setText(getItem(position));

        return view;
    }

    @Override
    public Filter getFilter() {
        return listFilter;
    }

    public class ListFilter extends Filter {
        private Object lock = new Object();

        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // The snapshot is taken only once, so a later query that is broader than the last one
            // still finds every item.
            if (dataListAllItems == null) {
                synchronized (lock) {
                    dataListAllItems = new ArrayList<StockItemPojo>(dataList);
                }
            }

            // An empty query restores the full snapshot.
            if (prefix == null || prefix.length() == 0) {
                synchronized (lock) {
                    results.values = dataListAllItems;
                    results.count = dataListAllItems.size();
                }
            } else {
                // strip the trailing newline a barcode scanner may send
                if (prefix.charAt(prefix.length() - 1) == '\n') {
                    // Every newline is removed, not just the last one.
                    prefix = prefix.toString().replace("\n", "");
                }

                String prefixString = prefix.toString().toLowerCase();

                List<StockItemPojo> itemList = dataListAllItems;
                final ArrayList<StockItemPojo> matchValues = new ArrayList<StockItemPojo>();

                for (StockItemPojo item : itemList) {
                    // The barcode must equal the whole query, case included, and must not be
                    // blank. For example, barcode "8901" matches query "8901" but not "890".
                    if (item.getStock_item_name().toLowerCase().contains(prefixString)) {
                        matchValues.add(item);
                    } else if (item.getBarcode_no() != null && item.getBarcode_no().trim().length() > 0 && item.getBarcode_no().equals(prefix.toString())) {
                        matchValues.add(item);
                    }
                }

                results.values = matchValues;
                results.count = matchValues.size();
            }

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence prefix, FilterResults results) {
            // Refilled on the UI thread, where getValues also reads it.
            if (prefix != null && prefix.length() > 0 && results.values != null) {
                matchValues1.clear();
                matchValues1.addAll((ArrayList<StockItemPojo>) results.values);
            }

            // A null result leaves dataList null.
            if (results.values != null) {
                dataList = (ArrayList<StockItemPojo>) results.values;
            } else {
                dataList = null;
            }

            // An empty result invalidates the list; otherwise it is redrawn with the new rows.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }

        }

    }
}
