/*
 * Lists top dishes as rows showing each dish's name, a count and a square-cropped picture. The
 * picture is loaded asynchronously by Picasso from a path built from the brand id stored for the
 * context plus the dish's image file name.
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
import com.brileno.royalpossquare.model.Dish_list;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.ui.CropSquareTransformation;

import java.util.List;

public class TopDishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
     private static final int TYPE_ITEM = 1;
     private List<Dish_list> list;
     String TAG = "TopDishAdapter";
     Context context;

    public TopDishAdapter(List<Dish_list> list, Context context) {
        this.context = context;
        this.list = list;
    }
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
          View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_dish_row, parent, false);
          ViewHolderPosts viewHolderPosts = new ViewHolderPosts(v);
          return viewHolderPosts;
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
          final Dish_list model = list.get(position);
          ViewHolderPosts vholder = (ViewHolderPosts) holder;
          String dish_name = model.getDish_name();
          String dish_image = model.getDish_image();
          vholder.tvdish.setText(dish_name);
          vholder.tvcount.setText(model.getCount());
          // The image address combines the brand id from M.getBrandId with the dish image name.
          // The avatar drawable appears while loading and on failure, and CropSquareTransformation
          // crops the result before it is shown.
          Picasso.get().load("https://media.example/app/public/uploads/"+ M.getBrandId(context)+"/dish/"+dish_image)
                  .transform(new CropSquareTransformation()).error(R.drawable.avatar)
                  .placeholder(R.drawable.avatar).into(vholder.iv);
      }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Every row uses one layout, so all rows share a single view type.
     */
    @Override
    public int getItemViewType(int pos) {

            return TYPE_ITEM;
    }

    /**
     * Ids are just positions, so they change whenever rows move or the list changes.
     */
    @Override
    public long getItemId(int pos) {
        return pos;
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvdish,tvcount;
        ImageView iv;
        public ViewHolderPosts(View itemView) {
            super(itemView);
            tvdish=(TextView)itemView.findViewById(R.id.txtcustdishname);
            tvcount=(TextView)itemView.findViewById(R.id.txtcount);
            iv=(ImageView)itemView.findViewById(R.id.imgdishesimg);
        }
    }
}
