/*
 * Shows dish rows in a RecyclerView, narrows them with a text filter, and reports taps on the
 * EventBus rather than handling them here. The full list stays in list, while itemsFiltered holds
 * what is on screen. Binding, counting and getItem all read itemsFiltered, so every position
 * refers to the currently filtered rows. The Filter builds a match list and publishResults swaps
 * it in and redraws. catpos decides which event a tap posts, so one adapter can serve both a
 * category view and a search view.
 */
package com.brileno.royalpossquare.adapter.outletitems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.model.DishPojo;
import com.brileno.royalpossquare.model.EventPojo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    String TAG = "DishAdapter";

    private static final int TYPE_ITEM = 1;
    Context context;
    private List<DishPojo> list;
    /**
     * Starts as the same object as list. After filtering it holds the matching rows, or list
     * itself again when the query is empty.
     */
    private List<DishPojo> itemsFiltered;
    /**
     * Category position sent with tap events. Any value below zero makes taps post the search
     * event instead.
     */
    int catpos;

    public DishAdapter(List<DishPojo> list, Context context, int catpos) {
        this.context = context;
        this.list = list;
        itemsFiltered = list;
        this.catpos = catpos;
    }

    /**
     * The index is into the filtered rows, the same positions that row taps post.
     */
    public DishPojo getItem(int pos) {
        return itemsFiltered.get(pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dish_list_row, parent, false);
        return new ViewHolderPosts(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        DishPojo d = itemsFiltered.get(position);
        ViewHolderPosts holderPosts = (ViewHolderPosts) holder;


        holderPosts.tvdishnm.setText(d.getDishname());
        holderPosts.tvprice.setText(d.getPrice());
        // Only the exact string "service" shows the marker. A null type or any other value hides
        // it with INVISIBLE, which keeps its space in the row.
        if (d.getItem_type() != null && d.getItem_type().equals("service"))
            holderPosts.tvservice.setVisibility(View.VISIBLE);
        else
            holderPosts.tvservice.setVisibility(View.INVISIBLE);
        holderPosts.lldish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payload is the row position, followed by the category after a slash when
                // catpos is zero or more. Position 3 with catpos 2 sends "modifyItem" with "3/2";
                // with catpos -1 it sends "modifySearchItem" with "3".
                if (catpos > -1)
                    EventBus.getDefault().post(new EventPojo("modifyItem", position + "/" + catpos));
                else
                    EventBus.getDefault().post(new EventPojo("modifySearchItem", position + ""));
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemsFiltered.size();
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<DishPojo> filteredList = new ArrayList<>();
                // An empty query hands back the original list object, so publishing it restores
                // every row.
                if (charString.isEmpty()) {

                    filteredList = list;
                } else {
                    // Each field is tested as a case-insensitive substring. The product number is
                    // only tried for rows whose barcode is null, so a row with a non-matching
                    // barcode is never tested against its product number.
                    for (DishPojo row : list) {

                        // match on dish name, else on barcode if present, else on product number
                        if (row.getDishname().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        } else if (row.getBarcode_no() != null) {
                            if (row.getBarcode_no().toLowerCase().contains(charString.toLowerCase()))
                                filteredList.add(row);
                        } else if (row.getProdct_no() != null) {
                            if (row.getProdct_no().toLowerCase().contains(charString.toLowerCase()))
                                filteredList.add(row);
                        }
                    }


                }
                FilterResults filterResults = new FilterResults();
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the displayed rows as a whole and redraws all of them.
                itemsFiltered = (ArrayList<DishPojo>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the filter changes the rows.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvdishnm, tvprice, tvservice;
        LinearLayout lldish;

        public ViewHolderPosts(View itemView) {
            super(itemView);
            tvdishnm = (TextView) itemView.findViewById(R.id.tvdish);
            tvprice = (TextView) itemView.findViewById(R.id.tvprice);
            tvservice = (TextView) itemView.findViewById(R.id.tvservice);
            lldish = (LinearLayout) itemView.findViewById(R.id.lldish);

        }
    }

}
