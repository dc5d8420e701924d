/*
 * Shows a plain list of users, one row each with the user name and role taken from Waiter objects;
 * rows have no click handling.
 */
package com.brileno.royalpossquare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.model.Waiter;

import java.util.List;

public class UsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
     private static final int TYPE_ITEM = 1;
     private List<Waiter> list;
     String TAG = "UsersAdapter";
     Context context;

    public UsersAdapter(List<Waiter> list, Context context) {
        this.context = context;
        this.list = list;
    }
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
          View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_list_row, parent, false);
          ViewHolderPosts viewHolderPosts = new ViewHolderPosts(v);
          return viewHolderPosts;
      }

      /**
       * Binding copies the name and role straight into the two text views, with no checks or
       * formatting.
       */
      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
          final Waiter model = list.get(position);
          ViewHolderPosts vholder = (ViewHolderPosts) holder;
          String name = model.getUser_name();
          vholder.tvname.setText(name);
          vholder.tvrole.setText(model.getRole());
      }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * All rows use the single user_list_row layout, so one view type is enough.
     */
    @Override
    public int getItemViewType(int pos) {

            return TYPE_ITEM;

    }

    /**
     * Positions serve as item ids, so an id follows a row's place in the list, not the user.
     */
    @Override
    public long getItemId(int pos) {
        return pos;
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvname,tvrole;
        public ViewHolderPosts(View itemView) {
            super(itemView);
            tvname=(TextView)itemView.findViewById(R.id.tvnm);
            tvrole=(TextView)itemView.findViewById(R.id.tvrole);
        }
    }
}
