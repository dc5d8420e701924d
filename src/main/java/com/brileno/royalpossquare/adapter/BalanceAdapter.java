/*
 * Shows balance report entries, one row per BalReportPojo, each row holding an opening block
 * (amount, time, user) and a closing block (amount, time, user). The adapter reads the caller's
 * list directly, so row positions map one to one onto that list. Each block is hidden when its
 * balance is null, but its texts are still written.
 */
package com.brileno.royalpossquare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.model.BalReportPojo;

import java.util.List;

public class BalanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    String TAG = "BalanceAdapter";

    Context context;
    private List<BalReportPojo> list;

    private static final int TYPE_ITEM = 1;

    public BalanceAdapter(List<BalReportPojo> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Only one row layout exists, so every position reports the same view type.
        return TYPE_ITEM;
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvopbal, tvclbal, tvoptime, tvcltime, tvopuser, tvcluser;
        LinearLayout llop, llcl;

        public ViewHolderPosts(View convertView) {
            super(convertView);
            tvopbal = convertView.findViewById(R.id.tvopening);
            tvoptime = convertView.findViewById(R.id.tvoptime);
            tvopuser = convertView.findViewById(R.id.tvopuser);

            tvclbal = convertView.findViewById(R.id.tvclosing);
            tvcltime = convertView.findViewById(R.id.tvcltime);
            tvcluser = convertView.findViewById(R.id.tvcluser);

            llop = convertView.findViewById(R.id.llopening);
            llcl = convertView.findViewById(R.id.llclosing);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bal_row, parent, false);
        RecyclerView.ViewHolder vh = new ViewHolderPosts(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final BalReportPojo pojo = list.get(position);
        final ViewHolderPosts itemview = (ViewHolderPosts) holder;
        // INVISIBLE rather than GONE keeps the hidden block's space, so opening and closing blocks
        // stay in the same place from row to row.
        if(pojo.getOpening_bal()==null){
            itemview.llop.setVisibility(View.INVISIBLE);
        }else{
            itemview.llop.setVisibility(View.VISIBLE);
        }
        if(pojo.getClosing_bal()==null){
            itemview.llcl.setVisibility(View.INVISIBLE);
        }else{
            itemview.llcl.setVisibility(View.VISIBLE);
        }

        // Texts are written even when the block is hidden, so a recycled row never keeps the
        // values of the entry it showed before.
        itemview.tvopbal.setText(pojo.getOpening_bal());
        // The all-zero timestamp string is shown as an empty field instead of being printed.
        // getOp_time() is dereferenced here, so it must not be null.
        if(pojo.getOp_time().equals("0000-00-00 00:00:00")){
            itemview.tvoptime.setText("");
        }else{
            itemview.tvoptime.setText(pojo.getOp_time());
        }
        itemview.tvopuser.setText(pojo.getOp_user_name());

        itemview.tvclbal.setText(pojo.getClosing_bal());
        // Same blanking for the closing time. getCl_time() must likewise be non-null.
        if(pojo.getCl_time().equals("0000-00-00 00:00:00")){
            itemview.tvcltime.setText("");
        }else{
            itemview.tvcltime.setText(pojo.getCl_time());
        }
        itemview.tvcluser.setText(pojo.getCl_user_name());

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they stay stable only while the list order does.
        return position;
    }

}
