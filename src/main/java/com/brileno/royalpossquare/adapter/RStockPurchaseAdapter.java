/*
 * Shows stock purchase records: item name, quantity with unit, optional product and purchase order
 * numbers, per-unit price, total price and creation date. Rows have no click handling and the list
 * is shown as given. The two optional fields are shown only when non-blank and hidden otherwise.
 */
package com.brileno.royalpossquare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.model.RPurchaseStockPojo;

import java.util.List;

public class RStockPurchaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    String TAG = "RStockPurchaseAdapter";
    /**
     * Kept as passed in and indexed directly by position.
     */
    private List<RPurchaseStockPojo> list;
    private static final int TYPE_ITEM = 1;
    Context context;

    public RStockPurchaseAdapter(List<RPurchaseStockPojo> list, Context c) {
        context = c;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.purchase_stock_ir_row, parent, false);
        vh= new ViewHolderPosts(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RPurchaseStockPojo model= list.get(position);

        ViewHolderPosts itemview=(ViewHolderPosts) holder;

        itemview.tvname.setText(model.getStock_item_name());
        // Quantity and unit are joined with a space, for example "5 kg".
        itemview.tvstock.setText(model.getPurchase_stock()+" "+model.getPurchase_stock_unit());
        // Blank means null or only spaces. Both branches set visibility because a recycled row may
        // still be showing the last row's value.
        if(model.getProdct_no() != null && model.getProdct_no().trim().length()>0){
            itemview.tvprod_no.setVisibility(View.VISIBLE);
            itemview.tvprod_no.setText(model.getProdct_no());
        }else{
            itemview.tvprod_no.setVisibility(View.GONE);
        }
        if(model.getPurchase_order_no() != null && model.getPurchase_order_no().trim().length()>0){
            itemview.tvpur_order_no.setVisibility(View.VISIBLE);
            itemview.tvpur_order_no.setText(model.getPurchase_order_no());
        }else{
            itemview.tvpur_order_no.setVisibility(View.GONE);
        }
        // The per-unit price is followed by a slash and the same unit, for example "40/kg".
        itemview.tvprice_per_unit.setText(model.getPer_unit_price()+"/"+model.getPurchase_stock_unit());
        itemview.tvtotal_price.setText(model.getPurchase_total_price());
        itemview.tvdate.setText(model.getCreated_at());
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
        // The view type is the row position, so holders are only reused for rows at the same
        // position; the same layout is inflated for every type.
        return position;
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder{
        TextView tvname,tvprod_no,tvpur_order_no,tvprice_per_unit,tvtotal_price,tvdate,tvstock;

        public ViewHolderPosts(View itemView)
        {
            super(itemView);
            tvstock=itemView.findViewById(R.id.tvstock);
            tvname=itemView.findViewById(R.id.tvname);
            tvprod_no=itemView.findViewById(R.id.tvprod_no);
            tvpur_order_no=itemView.findViewById(R.id.tvpur_order_no);
            tvprice_per_unit=itemView.findViewById(R.id.tvprice_per_unit);
            tvtotal_price=itemView.findViewById(R.id.tvtotal_price);
            tvdate=itemView.findViewById(R.id.tvdate);

        }
    }

}
