/*
 * Shows stock grouped by cuisine as collapsible sections. Each row has a title and a nested list
 * of that cuisine's dishes shown by RStockItemAdapter. Tapping the title toggles the nested list
 * and swaps the arrow icon, and the open state is kept in the title view's tag ("1" open, "0"
 * closed). Each bind first restores the visibility and drawables recorded when the row was
 * inflated, then opens the first position when it has dishes.
 */
package com.brileno.royalpossquare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.model.RStockPojo;

import java.util.ArrayList;
import java.util.List;

public class RstockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    String TAG = "RstockAdapter";
    Context context;

    private List<RStockPojo> list;
    private static final int TYPE_ITEM = 1;

    public RstockAdapter(List<RStockPojo> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_group_row, parent, false);
        return new ViewHolderPosts(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RStockPojo model = list.get(position);

        final ViewHolderPosts itemview = (ViewHolderPosts) holder;
        itemview.tvnm.setText(""+model.getCuisine_name());
        // A recycled row starts again from the state it had when inflated.
        itemview.tvnm.setTag(null);
        // The saved values come from the freshly inflated layout, so position 0's expanded state
        // never carries over into another row.
        itemview.rv.setVisibility(itemview.initialVisibility);
        Drawable[] initial = itemview.initialDrawables;
        itemview.tvnm.setCompoundDrawables(initial[0], initial[1], initial[2], initial[3]);
        // A null or empty dish list still gets an empty adapter, so a recycled row does not keep
        // showing the previous cuisine's dishes.
        if (model.getDish_data()!=null && model.getDish_data().size()>0){
            itemview.adapter = new RStockItemAdapter(model.getDish_data(), context);
            itemview.rv.setAdapter(itemview.adapter);
            // Only position 0 opens on bind, and only when it has dishes; any other row keeps its
            // inflated state with a null tag.
            if (position == 0) {
                itemview.tvnm.setTag("1");
                itemview.rv.setVisibility(View.VISIBLE);
                itemview.tvnm.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_up_arrow), null);
            }
        }else {
            itemview.adapter = new RStockItemAdapter(new ArrayList<>(), context);
            itemview.rv.setAdapter(itemview.adapter);
        }

        itemview.tvnm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // A null tag reads as "null", not "0". So the first tap on a row left with a null
                // tag takes the collapse branch, and the next tap opens it.
                if (("" + view.getTag()).equals("0")) {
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
        return list.size();
    }


    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvnm;
        RecyclerView rv;
        RStockItemAdapter adapter;
        int initialVisibility;
        Drawable[] initialDrawables;


        public ViewHolderPosts(View v) {
            super(v);
            tvnm = v.findViewById(R.id.tvcategory);

            rv = v.findViewById(R.id.rvitem);
            // Recorded before any bind changes them, for the reset at the top of onBindViewHolder.
            initialVisibility = rv.getVisibility();
            initialDrawables = tvnm.getCompoundDrawables();
            // Each nested list gets its own vertical manager, and nested scrolling is off so the
            // outer list handles scrolling.
            rv.setLayoutManager(new LinearLayoutManager(context));
            rv.setHasFixedSize(true);
            rv.setNestedScrollingEnabled(false);
        }


    }



    /**
     * Uses the position as the id, so ids move when rows are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }
}
