/*
 * Shows each cuisine as a checkbox row and keeps the ticked cuisines in the static selcategory
 * collection of KitchencategoryActivity. Rows read that collection when they are bound and write
 * to it when a box is toggled. The selection therefore lives outside the adapter and outlasts row
 * recycling, while the adapter's own list is only read.
 */
package com.brileno.royalpossquare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.CuisineListPojo;
import com.brileno.royalpossquare.print.KitchencategoryActivity;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    String TAG = "CategoryAdapter";
    Context context;
    private static final int TYPE_ITEM =1;
    private List<CuisineListPojo> list;
    String selcat = "";

    public CategoryAdapter(List<CuisineListPojo> list, Context context)
    {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_row, parent, false);
        ViewHolderPosts viewHolderPosts = new ViewHolderPosts(view);
        return viewHolderPosts;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final CuisineListPojo model = list.get(position);
        ViewHolderPosts itemview = (ViewHolderPosts) holder;


        itemview.cb.setText(model.getCuisine_name());
        // The id is kept on the checkbox tag so the listener can read it from the button instead
        // of capturing a position. It is set before setChecked, so a listener left on a recycled
        // view that fires here reads this item's id and only repeats an add or remove that already
        // matches the stored state.
        itemview.cb.setTag(model.getCuisine_id());
        itemview.cb.setTypeface(AppConst.font_regular(context));
        if (KitchencategoryActivity.selcategory.contains(model.getCuisine_id())){
            itemview.cb.setChecked(true);
        } else {
            // recycled rows may still carry the previous item's checked state
            itemview.cb.setChecked(false);
        }


       // A new listener is attached on every bind and replaces the one from the view's previous
       // item.
       itemview.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

               // The tag is converted with toString, so the entries added here are the text form
               // of the cuisine id.
               String cid = buttonView.getTag().toString();
               if (isChecked){

                   // The contains checks keep duplicates out of selcategory and make repeated
                   // events harmless.
                   if (!KitchencategoryActivity.selcategory.contains(cid)){
                       KitchencategoryActivity.selcategory.add(cid);
                   }

               }else {
                   if (KitchencategoryActivity.selcategory.contains(cid)) {
                       KitchencategoryActivity.selcategory.remove(cid);
                   }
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
        // Item ids are plain positions, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }


    public class ViewHolderPosts extends RecyclerView.ViewHolder {

        CheckBox cb;
        public ViewHolderPosts(View view) {
            super(view);
            cb = (CheckBox)view.findViewById(R.id.cb);
        }
    }
}
