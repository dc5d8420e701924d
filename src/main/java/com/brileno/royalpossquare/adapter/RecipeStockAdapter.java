/*
 * Shows a stock report list, one row per entry, with the dish name and its in-stock amount above
 * its unit name. The caller's list is kept by reference and read on each bind, so changes to it
 * appear once the adapter is notified.
 */
package com.brileno.royalpossquare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.model.RecipeStockReportPojo;

import java.util.List;

public class RecipeStockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    String TAG = "RecipeStockAdapter";
    Context context;

    public RecipeStockAdapter(List<RecipeStockReportPojo> mdata, Context context) {
        this.context = context;
        this.list = mdata;
    }

    private List<RecipeStockReportPojo> list;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_statistics_row, parent, false);
        return new ViewHolderPosts(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final RecipeStockReportPojo model = list.get(position);
        ViewHolderPosts viewHolderPosts = (ViewHolderPosts)holder;

        viewHolderPosts.txt1.setText(model.getDish_name());
        // For example, in-stock "5" and unit "pcs" show as "5" on one line and "pcs" below it.
        viewHolderPosts.txt2.setText(model.getIn_stock() + "\n" + model.getUnit_name());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item ID.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView txt1, txt2;

        public ViewHolderPosts(View itemView) {
            super(itemView);
            txt1 = (TextView) itemView.findViewById(R.id.txtnm);
            txt2 = (TextView) itemView.findViewById(R.id.txtstock);

        }
    }

}
