/*
 * Lists bank deposit records, one row per BankHistoryPojo, showing its deposit amount and deposit
 * time exactly as stored. The adapter reads the caller's list directly, and every row uses the
 * single bank_history_row layout.
 */
package com.brileno.royalpossquare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.model.BankHistoryPojo;

import java.util.List;

public class BankHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    String TAG = "BankHistoryAdapter";

    Context context;
    private List<BankHistoryPojo> list;

    private static final int TYPE_ITEM = 1;

    public BankHistoryAdapter(List<BankHistoryPojo> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvamount, tvtime;

        public ViewHolderPosts(View convertView) {
            super(convertView);
            tvamount = convertView.findViewById(R.id.tvamount);
            tvtime = convertView.findViewById(R.id.tvtime);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bank_history_row, parent, false);
        RecyclerView.ViewHolder vh = new ViewHolderPosts(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final BankHistoryPojo pojo = list.get(position);
        final ViewHolderPosts itemview = (ViewHolderPosts) holder;

        // Values go to the views unchanged. Any formatting of the amount or the time has to be
        // done before the data reaches the pojo.
        itemview.tvamount.setText(pojo.getBank_deposite());
        itemview.tvtime.setText(pojo.getDeposite_time());

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the row's place in the list, not the record.
        return position;
    }

}
