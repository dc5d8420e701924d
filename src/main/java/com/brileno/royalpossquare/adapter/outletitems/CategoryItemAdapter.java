/*
 * Shows categories as collapsible groups, each with a header name and a nested vertical list of
 * its dishes driven by DishAdapter. On each bind, the row's nested list gets a fresh DishAdapter.
 * A group with dishes starts expanded only at position 0 and collapsed otherwise. Tapping the
 * header toggles the nested list and swaps the arrow icon, with the expanded state kept in the
 * header's tag as "1" or "0".
 */
package com.brileno.royalpossquare.adapter.outletitems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.model.CategoryItemPojo;

import java.util.ArrayList;
import java.util.List;

public class CategoryItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    String TAG = "CategoryItemAdapter";
    Context context;
    private List<CategoryItemPojo> list;
    private static final int TYPE_ITEM = 1;

    public CategoryItemAdapter(List<CategoryItemPojo> categoryItemlist, Context context) {
        this.context = context;
        this.list = categoryItemlist;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_group_row, parent, false);
        return new ViewHolderPosts(v1);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final CategoryItemPojo pojo = list.get(position);

        final ViewHolderPosts itemview = (ViewHolderPosts) holder;
        // The empty-string prefix shows a null name as the text "null".
        itemview.tvnm.setText("" + pojo.getCuisine_name());
        if (pojo.getDish_data() != null && pojo.getDish_data().size() > 0) {
            // A new DishAdapter is built on every bind and also receives this group's position.
            DishAdapter adapter = new DishAdapter(pojo.getDish_data(), context, position);
            itemview.rv.setAdapter(adapter);
            // Only the first group starts open. With three groups, for example, row 0 shows its
            // dishes with an up arrow, while rows 1 and 2 show only headers with down arrows.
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
            // A group without dishes still gets an adapter with an empty list, so its nested view
            // shows no rows left over from a group previously bound to this holder.
            DishAdapter adapter = new DishAdapter(new ArrayList<>(), context, position);
            itemview.rv.setAdapter(adapter);
        }

        itemview.tvnm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is compared as text. Any value other than "0", including a missing tag
                // that reads as "null", counts as expanded, so the tap collapses the group.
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
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not tied to a particular category.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one type, so any holder can be recycled for any group.
        return TYPE_ITEM;
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvnm;
        RecyclerView rv;


        public ViewHolderPosts(View itemView) {
            super(itemView);

            tvnm = (TextView) itemView.findViewById(R.id.tvcategory);
            rv = (RecyclerView) itemView.findViewById(R.id.rvitem);
            // Each holder sets up its nested list once, with a vertical layout manager, a fixed
            // size and nested scrolling turned off so the outer list handles scrolling.
            rv.setLayoutManager(new LinearLayoutManager(context));
            rv.setHasFixedSize(true);
            rv.setNestedScrollingEnabled(false);

        }
    }
}
