/*
 * Shows per-dish statistics rows: the dish name, the quantity after an "x", the total amount
 * formatted by PrintFormat, and a square-cropped dish image loaded with Picasso. The image address
 * combines the value from M.getBrandId with the dish's image file name.
 */
package com.brileno.royalpossquare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.model.Dish_Statistics;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.print.PrintFormat;
import com.brileno.royalpossquare.ui.CropSquareTransformation;

import java.util.List;

public class RitemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    String TAG = "RitemAdapter";
    Context context;
    PrintFormat pf;
    private List<Dish_Statistics> list;
    private static final int TYPE_ITEM = 1;

    public RitemAdapter(List<Dish_Statistics> list, Context context) {
        this.context = context;
        this.list = list;
        // One formatter is created per adapter and reused for every row's price.
        pf = new PrintFormat(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.statistics_row, parent, false);
        return new ViewHolderPosts(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Dish_Statistics model = list.get(position);
        ViewHolderPosts viewHolderPosts = (ViewHolderPosts) holder;
        String dish_name = model.getDish_name();
        String dish_image = model.getDish_image();
        viewHolderPosts.tvdish.setText(dish_name);
        // A quantity of 3 shows as "x3".
        viewHolderPosts.tvqty.setText("x" + model.getQuantity());
        viewHolderPosts.tvprice.setText(pf.setFormat(model.getTotal_amount()));

        // The avatar shows while the image loads and stays if loading fails; into() also replaces
        // any earlier pending load on a recycled row's ImageView.
        Picasso.get()
                .load("https://images.example/app/public/uploads/" + M.getBrandId(context) + "/dish/" + dish_image)
                .transform(new CropSquareTransformation())
                .error(R.drawable.avatar)
                .placeholder(R.drawable.avatar)
                .into(viewHolderPosts.iv);

    }

    @Override
    public int getItemCount() {
        return list.size();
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

    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvdish, tvqty, tvprice;
        ImageView iv;

        /**
         * Looks up the name, price, quantity and image views once per inflated row.
         */
        public ViewHolderPosts(View v) {
            super(v);
            tvdish = v.findViewById(R.id.txtcustdishname);
            tvprice = v.findViewById(R.id.txtprice);
            tvqty = v.findViewById(R.id.txtqty);

            iv = v.findViewById(R.id.imgdishesimg);
        }
    }
}
