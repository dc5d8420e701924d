/*
 * Binds a list of CustomerPojo records to RecyclerView rows, each showing a customer's name, phone
 * number, number of persons and status as plain text. There is one view type and one holder class,
 * so every row is inflated from the same layout and bound the same way, with no click handling.
 */
package com.brileno.royalpossquare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.model.CustomerPojo;

import java.util.List;

public class WaitingHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    String TAG = "WaitingHistoryAdapter";
    Context context;
    private List<CustomerPojo> list;
    private static final int TYPE_ITEM = 1;

    /**
     * The adapter keeps the caller's list reference rather than a copy, so the caller must notify
     * this adapter after changing that list.
     */
    public WaitingHistoryAdapter(List<CustomerPojo> waitinglist, Context context) {
        this.context = context;
        this.list = waitinglist;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.waiting_history_row, parent, false);
        return new ViewHolderPosts(v1);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // RecyclerView supplies a position in 0..getItemCount()-1, so this lookup stays in range
        // as long as the list is not changed without a notify call.
        CustomerPojo pojo = list.get(position);

        // The cast holds because onCreateViewHolder only ever creates ViewHolderPosts.
        final ViewHolderPosts itemview = (ViewHolderPosts) holder;
        itemview.tvname.setText(pojo.getName());
        itemview.tvphone.setText(pojo.getPhone_no());
        itemview.tvnoperson.setText(pojo.getNo_person());
        itemview.tvstatus.setText(pojo.getStatus());
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just row positions, so an item's id changes when rows before it are
        // inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same type, so RecyclerView can recycle any holder for any row.
        return TYPE_ITEM;
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvname, tvphone, tvnoperson, tvstatus;


        public ViewHolderPosts(View itemView) {
            super(itemView);

            // Views are looked up once per holder, so binding only has to set text.
            tvname = (TextView) itemView.findViewById(R.id.tvcustnm);
            tvphone = (TextView) itemView.findViewById(R.id.tvcustphone);
            tvnoperson = (TextView) itemView.findViewById(R.id.tvnoperson);
            tvstatus = (TextView) itemView.findViewById(R.id.tvstatus);

        }
    }
}
