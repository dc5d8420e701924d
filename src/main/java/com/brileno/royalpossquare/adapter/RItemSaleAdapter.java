/*
 * Shows item-sale lines with the dish, an optional product number, quantity, price, order number
 * and payment mode. Tapping a line opens the detail activity of the order that line belongs to.
 * The list is shown as given, with no filtering, and the row id and view type carry no item data.
 */
package com.brileno.royalpossquare.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.model.RItemSalePojo;
import com.brileno.royalpossquare.ordermaster.TodaysOrderDetailActivity;
import com.brileno.royalpossquare.print.PrintFormat;

import java.util.List;

public class RItemSaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    String TAG = "RItemSaleAdapter";
    /**
     * Used as given, with no copy or filtering; positions index it directly.
     */
    private List<RItemSalePojo> list;
    private static final int TYPE_ITEM = 1;
    Context context;
    PrintFormat pf;

    public RItemSaleAdapter(List<RItemSalePojo> list, Context c) {
        context = c;
        this.list = list;
        pf = new PrintFormat(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sales_row, parent, false);
        vh= new ViewHolderPosts(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RItemSalePojo model= list.get(position);

        ViewHolderPosts itemview=(ViewHolderPosts) holder;
        // The label is the dish name, with the product number in parentheses only when it is
        // non-null and non-empty; for example, "Tea" with "P5" gives "Tea(P5)".
        String str="";
        str=model.getDish_name();
        if(model.getProdct_no() != null && !model.getProdct_no().isEmpty()) {
            str = str + "(" + model.getProdct_no() + ")";
        }
        itemview.tvdish.setText(str);
        // The quantity is prefixed with "x", so 3 reads "x3".
        itemview.tvqty.setText("x"+model.getQuantity());
        itemview.tvprice.setText(pf.setFormat(model.getPrice()));
        itemview.tvorderno.setText(model.getOrder_no());
        itemview.tvpaymode.setText(model.getPay_mode());

        itemview.llrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra holds the sale's order id under "item_id", the same key the order list
                // uses, so the detail screen opens that order.
                Intent intent=new Intent(context, TodaysOrderDetailActivity.class);
                intent.putExtra("item_id",""+model.getOrder_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The position stands in as the id, so ids are not tied to a sale.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder{
        TextView tvdish,tvprice,tvqty,tvorderno,tvpaymode;
        LinearLayout llrow;

        public ViewHolderPosts(View itemView)
        {
            super(itemView);
            tvdish=itemView.findViewById(R.id.tvname);
            tvprice=itemView.findViewById(R.id.tvprice);
            tvqty=itemView.findViewById(R.id.tvqty);
            tvorderno=itemView.findViewById(R.id.tvorderno);
            tvpaymode=itemView.findViewById(R.id.tvpaymentmode);
            llrow=itemView.findViewById(R.id.llrow);

        }
    }
}
