/*
 * Shows the waiting list of customers with name, phone and party size, and lets staff either seat
 * or cancel each entry. Both actions ask for confirmation in an AlertDialog. On yes, the entry's
 * status is written through DBWaiting as "assign" or "cancel", the customer is removed from the
 * adapter's list and the whole list is redrawn. The list object passed to the constructor is
 * modified directly.
 */
package com.brileno.royalpossquare.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.database.DBWaiting;
import com.brileno.royalpossquare.model.CustomerPojo;

import java.util.List;

public class WaitingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
     private static final int TYPE_ITEM = 1;
     private List<CustomerPojo> list;
     String TAG = "WaitingAdapter";
     Context context;

    public WaitingAdapter(List<CustomerPojo> list, Context context) {
        this.context = context;
        this.list = list;
    }
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
          View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.waiting_row, parent, false);
          ViewHolderPosts viewHolderPosts = new ViewHolderPosts(v);
          return viewHolderPosts;
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
          final CustomerPojo model = list.get(position);
          ViewHolderPosts vholder = (ViewHolderPosts) holder;
          vholder.tvname.setText(model.getName());
          vholder.tvphone.setText(model.getPhone_no());
          vholder.tvnoperson.setText(model.getNo_person());
          // Seating asks first. "No" just closes the dialog, while "yes" marks the entry assigned
          // in the database and drops it from the screen.
          vholder.tvassign.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  AlertDialog dialog = new AlertDialog.Builder(context)
                          .setTitle(R.string.txt_sure)
                          .setMessage(context.getString(R.string.que_assign_table))
                          .setNegativeButton(android.R.string.no, null)
                          .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                              public void onClick(DialogInterface dialog, int whichButton) {
                                  // A new DBWaiting is created per action with the adapter's
                                  // context. The row is removed by the position captured when it
                                  // was bound, then notifyDataSetChanged rebinds every row so the
                                  // remaining rows get fresh positions.
                                  new DBWaiting(context).updateStatus(model.getId(),"assign");
                                  list.remove(position);
                                  notifyDataSetChanged();
                              }
                          }).create();
                  dialog.show();
              }
          });
          // Cancelling follows the same flow but stores the status "cancel".
          vholder.tvcancel.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  AlertDialog dialog = new AlertDialog.Builder(context)
                          .setTitle(R.string.txt_sure)
                          .setMessage(context.getString(R.string.dialog_cancel_waiting))
                          .setNegativeButton(android.R.string.no, null)
                          .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                              public void onClick(DialogInterface dialog, int whichButton) {
                                  new DBWaiting(context).updateStatus(model.getId(),"cancel");
                                  list.remove(position);
                                  notifyDataSetChanged();
                              }
                          }).create();
                  dialog.show();
              }
          });
      }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int pos) {

            return TYPE_ITEM;

    }

    /**
     * Item ids are positions, so they shift after each removal.
     */
    @Override
    public long getItemId(int pos) {
        return pos;
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvname,tvphone,tvnoperson,tvassign,tvcancel;
        public ViewHolderPosts(View itemView) {
            super(itemView);
            tvname=(TextView)itemView.findViewById(R.id.tvcustnm);
            tvphone=(TextView)itemView.findViewById(R.id.tvcustphone);
            tvnoperson=(TextView)itemView.findViewById(R.id.tvnoperson);
            // The seat and cancel actions are text views found under the btndone and btncancel
            // ids.
            tvassign=(TextView)itemView.findViewById(R.id.btndone);
            tvcancel=(TextView)itemView.findViewById(R.id.btncancel);
        }
    }
}
