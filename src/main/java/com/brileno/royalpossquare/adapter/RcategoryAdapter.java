/*
 * Shows per-category sales statistics as a RecyclerView list with a single row type. Each row
 * shows a Category_Statistics entry: its name, its quantity prefixed with "x", an optional rounded
 * total amount and a square-cropped image that Picasso fetches from the server's cuisine upload
 * folder. The adapter keeps a reference to the caller's list rather than a copy, so the row count
 * always follows that list's current size.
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
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.Category_Statistics;
import com.brileno.royalpossquare.ui.CropSquareTransformation;

import java.util.List;

public class RcategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    private static final int TYPE_ITEM =1;
    String TAG = "RcategoryAdapter";
    private List<Category_Statistics> list;

    public RcategoryAdapter(List<Category_Statistics> list, Context context) {
        this.context=context;
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.statistics_row, viewGroup, false);

        return new ViewHolderPosts(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        Category_Statistics singlerow = list.get(position);
        // The cast holds because onCreateViewHolder only ever creates ViewHolderPosts, which
        // matches the single view type that getItemViewType reports.
        ViewHolderPosts hd = (ViewHolderPosts) holder;
        String dishname = singlerow.getCuisine_name();
        String image = singlerow.getCuisine_image();

        hd.tvdish.setText(dishname);
        hd.tvqty.setText("x" + singlerow.getQuantity());


            // The price view is set back to VISIBLE on every bind because a recycled holder may
            // still be GONE from an earlier row with a null total. A non-null total is parsed as a
            // double, so a non-numeric string throws NumberFormatException.
            if (singlerow.getTotal_amount()!=null) {
                hd.tvprice.setVisibility(View.VISIBLE);
                double price=getroundednumber(Double.parseDouble(singlerow.getTotal_amount()));

                hd.tvprice.setText(""+price);
            } else {
                hd.tvprice.setVisibility(View.GONE);
            }

        // The image file name is appended straight to the upload path. The avatar drawable fills
        // the view while the image loads and stays there if loading fails.
        Picasso.get()
                .load("https://shop-server.example/pos/public/uploads/cuisine/" + image)
                .transform(new CropSquareTransformation())
                .error(R.drawable.avatar)
                .placeholder(R.drawable.avatar)
                .into(hd.iv);


    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }


    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so they are not stable across inserts or removals.
        return position;
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {

        ImageView iv;
        TextView tvdish,tvqty,tvprice;

        public ViewHolderPosts(View itemView) {
            super(itemView);

            tvdish= (TextView) itemView.findViewById(R.id.txtcustdishname);
            tvprice= (TextView) itemView.findViewById(R.id.txtprice);
            tvqty= (TextView) itemView.findViewById(R.id.txtqty);

            iv= (ImageView) itemView.findViewById(R.id.imgdishesimg);

        }
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }


    /**
     * Rounding is passed to AppConst.setdecimalfmt with this adapter's context; the bound row
     * shows the returned Double as text.
     */
    public Double getroundednumber(double num){
        return AppConst.setdecimalfmt(num,context);
    }
}
