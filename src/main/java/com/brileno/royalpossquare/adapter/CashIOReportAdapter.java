/*
 * Shows cash flow entries. Each row gives the time, whether it is cash in or cash out, the amount
 * to two decimals, and an optional description, category and payment mode. Optional fields are
 * hidden with GONE when they are empty, so the row shrinks instead of leaving gaps. Rows map
 * directly onto the list passed to the constructor.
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
import com.brileno.royalpossquare.model.CashIOReportPojo;

import java.util.List;

public class CashIOReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    String TAG = "CashIOReportAdapter";

    Context context;
    private List<CashIOReportPojo.Cash_flow_datum> list;

    private static final int TYPE_ITEM = 1;

    public CashIOReportAdapter(List<CashIOReportPojo.Cash_flow_datum> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvamt, tvtime, tvtype,tvdesc,tvpaymenttype,tvcat;
        public LinearLayout ll;

        public ViewHolderPosts(View convertView) {
            super(convertView);
            tvamt = convertView.findViewById(R.id.tvamount);
            tvtime = convertView.findViewById(R.id.tvtime);
            tvtype = convertView.findViewById(R.id.tvtype);
            tvdesc = convertView.findViewById(R.id.tvdesc);
            tvpaymenttype = convertView.findViewById(R.id.tvpaymenttype);
            tvcat = convertView.findViewById(R.id.tvcategory);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cash_flow_row, parent, false);
        RecyclerView.ViewHolder vh = new ViewHolderPosts(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final CashIOReportPojo.Cash_flow_datum pojo = list.get(position);
        final ViewHolderPosts itemview = (ViewHolderPosts) holder;

        itemview.tvtime.setText(pojo.getDate_time());
        String tname = "";
        // Only the exact, case-sensitive string "dr" gives cash out. Any other type shows as cash
        // in. getType() must be non-null.
        if (pojo.getType().equals("dr")) {
            tname = context.getString(R.string.txt_cash_out);
        } else {
            tname = context.getString(R.string.txt_cash_in);
        }
        itemview.tvtype.setText(tname);
        // The amount string is parsed and reformatted, so "12.5" becomes "12.50". A null or
        // non-numeric amount throws here. String.format uses the device's default locale, so the
        // decimal separator can differ between devices.
        itemview.tvamt.setText("" + String.format("%.2f", Double.parseDouble(pojo.getCash_amount())));
        // The description is expected to be non-null. Blank or whitespace-only text hides the
        // view, and shown text is wrapped in parentheses, e.g. "tips" becomes "(tips)".
        if(pojo.getDescription().toString().trim().length()>0){
            itemview.tvdesc.setVisibility(View.VISIBLE);
            itemview.tvdesc.setText("("+pojo.getDescription()+")");
        }else{
            itemview.tvdesc.setVisibility(View.GONE);
        }

        // Category and payment mode may be null. Null, empty or whitespace-only values hide their
        // views, so a recycled row does not show stale text.
        if(pojo.getCategory_name()!=null && pojo.getCategory_name().trim().length()>0){
            itemview.tvcat.setVisibility(View.VISIBLE);
            itemview.tvcat.setText(pojo.getCategory_name());
        }else{
            itemview.tvcat.setVisibility(View.GONE);
        }

        if(pojo.getPayment_mode()!=null && pojo.getPayment_mode().trim().length()>0){
            itemview.tvpaymenttype.setVisibility(View.VISIBLE);
            itemview.tvpaymenttype.setText(pojo.getPayment_mode());
        }else{
            itemview.tvpaymenttype.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
