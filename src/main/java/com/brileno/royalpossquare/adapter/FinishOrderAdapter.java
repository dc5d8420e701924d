/*
 * Shows an order's dish lines as read-only rows: dish name, preference name, quantity and a price
 * prefixed with the app currency. The regular font is loaded once in the constructor and applied
 * to every text on each bind. The adapter keeps the caller's list by reference, and rows read it
 * by position. No row handles clicks.
 */
package com.brileno.royalpossquare.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.DishOrderPojo;

import java.util.ArrayList;
import java.util.List;

public class FinishOrderAdapter extends RecyclerView.Adapter<FinishOrderAdapter.ContentViewHolder> {
    private String TAG = FinishOrderAdapter.class.getSimpleName();
    View view;
    /**
     * The empty list is only a default. The constructor replaces it with the caller's list, so the
     * size and contents the adapter sees are whatever that list holds when RecyclerView asks.
     */
    public List<DishOrderPojo> dishorederlist = new ArrayList<>();
    ContentViewHolder contentviewholder;

    String selectedid = "", selectednm = "";
    Context mcontext;
    int quan;

    Typeface fontregular;

    public FinishOrderAdapter(Context mContext, ArrayList<DishOrderPojo> dishList) {
        this.dishorederlist = dishList;
        this.mcontext = mContext;
        // Loaded once here and reused on every bind, so no Typeface lookup happens for each row.
        fontregular = AppConst.font_regular(mcontext);
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view and contentviewholder fields are overwritten each time, so they only ever refer
        // to the most recently created row.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_row, parent, false);
        contentviewholder = new ContentViewHolder(view);
        return contentviewholder;
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        final DishOrderPojo dishorderpojo = dishorederlist.get(position);
        holder.txtdishname.setText(dishorderpojo.getDishname());
        holder.txtdishname.setTypeface(fontregular);
        holder.tvpref.setText(dishorderpojo.getPrenm());
        holder.tvpref.setTypeface(fontregular);
        holder.tvqty.setText(dishorderpojo.getQty());
        holder.tvqty.setTypeface(fontregular);
        // The price is shown raw after the currency and a space. For example, a currency "$" and
        // price "4.5" give "$ 4.5", with no number formatting.
        holder.tvprice.setText(AppConst.currency + " " + dishorderpojo.getPrice());
        holder.tvprice.setTypeface(fontregular);

    }

    @Override
    public int getItemCount() {

        return dishorederlist.size();
    }

    /**
     * Looks up the row's views once per inflated layout so that binds only set text and font.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView txtdishname, tvpref, tvqty, tvprice;
        LinearLayout lldish;

        public ContentViewHolder(View itemView) {
            super(itemView);
            txtdishname = (TextView) itemView.findViewById(R.id.tvdishname);
            tvpref = (TextView) itemView.findViewById(R.id.tvpref);
            tvqty = (TextView) itemView.findViewById(R.id.tvqty);
            tvprice = (TextView) itemView.findViewById(R.id.tvprice);
            lldish = (LinearLayout) itemView.findViewById(R.id.lldish);

        }
    }
}
