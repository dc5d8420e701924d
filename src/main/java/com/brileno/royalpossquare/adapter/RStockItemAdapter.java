/*
 * Shows a plain list of stock rows, each with a dish name and its current stock. It reuses a row
 * layout whose unit text is hidden on every bind. There is no filtering or click handling, and the
 * list is shown as given.
 */
package com.brileno.royalpossquare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.model.RStockPojo;

import java.util.List;

public class RStockItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    String TAG = "RStockItemAdapter";
    /**
     * Kept as passed in and indexed directly by position.
     */
    private List<RStockPojo.RItemPojo> list;
    private static final int TYPE_ITEM = 1;
    Context context;

    public RStockItemAdapter(List<RStockPojo.RItemPojo> list, Context c) {
        context = c;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_stock_row, parent, false);
        vh= new ViewHolderPosts(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RStockPojo.RItemPojo model= list.get(position);

        ViewHolderPosts itemview=(ViewHolderPosts) holder;

        itemview.tvstock.setText(model.getDish_name());
        itemview.tvcurrstock.setText(model.getIn_stock());
        // Hidden on every bind, so the unit column never shows in this list.
        itemview.tvunit.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the row position, so RecyclerView only reuses a holder for rows at the
        // same position; onCreateViewHolder ignores the type and inflates the same layout for all
        // of them.
        return position;
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder{
        TextView tvstock,tvcurrstock,tvunit;
        LinearLayout llstock;
        public ViewHolderPosts(View itemView)
        {
            super(itemView);
            tvstock=itemView.findViewById(R.id.tvstock);
            tvcurrstock=itemView.findViewById(R.id.tvcurrstock);
            tvunit=itemView.findViewById(R.id.tvunit);
            llstock=itemView.findViewById(R.id.llstock);

        }
    }

}
