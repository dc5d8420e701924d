/*
 * Lists the dishes of an existing order and lets the user mark dishes for cancellation by tapping
 * them. Each row shows the dish name with optional weight and display name, quantity times unit
 * price, line total, chosen preferences and any discount. It uses tax-free prices when M.isPriceWT
 * is true and PrintFormat for money. Marked dishes are kept as order detail ids in a string list
 * that callers read through getCancellist; each tap toggles an id and posts the "cancelItems"
 * event on the default EventBus.
 */
package com.brileno.royalpossquare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.OrderDetailPojo;
import com.brileno.royalpossquare.model.PreModel;
import com.brileno.royalpossquare.model.VarPojo;
import com.brileno.royalpossquare.print.PrintFormat;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UpdateItemAdapter extends RecyclerView.Adapter<UpdateItemAdapter.ContentViewHolder>{
    /**
     * Formats money values for the rows; it is created once in the constructor from the given
     * context.
     */
    PrintFormat pf;
    String TAG="UpdateItemAdapter";
    List<OrderDetailPojo> dishorederlist =new ArrayList<>();
    /**
     * Order detail ids marked for cancellation, stored as strings. An id appears at most once,
     * because a tap removes it if present and adds it only if absent.
     */
    List<String> cancellist =new ArrayList<>();
    Context mcontext;
    View view;
    ContentViewHolder contentviewholder;
    public UpdateItemAdapter(Context mcontext, List<OrderDetailPojo> dishorederlist) {
        this.dishorederlist=dishorederlist;
        this.mcontext=mcontext;
        pf=new PrintFormat(mcontext);
    }

    public List<String> getCancellist() {
         return cancellist;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_item, parent, false);
        contentviewholder = new ContentViewHolder(view);
        return contentviewholder;
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        final OrderDetailPojo model = dishorederlist.get(position);
        // Weight and display name are appended only when both are non-blank, e.g. "Pizza", "12",
        // "inch" gives "Pizza 12 inch". Otherwise the plain dish name is shown.
        if(model.getWeight()!=null && model.getDisplay_name()!=null && model.getWeight().trim().length()>0 && model.getDisplay_name().trim().length()>0) {
            holder.txtdishname.setText(model.getDishname() + " " + model.getWeight() + " " + model.getDisplay_name());
        }else{
            holder.txtdishname.setText(model.getDishname());
        }
        String quantity = model.getQuantity();
        // Builds "quantity X unit price", e.g. "2 X " followed by the formatted 150. The tax-free
        // unit price wins when tax-free display is on and that price is present; otherwise the
        // regular unit price is used, and with neither present only the quantity shows.
        if (M.isPriceWT(mcontext) && model.getPrice_per_dish_without_tax() != null && model.getPrice_per_dish_without_tax().trim().length() > 0) {
            quantity=quantity+" X "+ pf.setFormat(model.getPrice_per_dish_without_tax());
        }else if(model.getPriceperdish()!=null && model.getPriceperdish().trim().length()>0) {
            quantity=quantity+" X "+ pf.setFormat(model.getPriceperdish());
        }
        holder.txtqty.setText(quantity);
        // The line total follows the same choice, falling back to the regular price whenever the
        // tax-free value is missing or blank.
        if (M.isPriceWT(mcontext) && model.getPrice_without_tax() != null && model.getPrice_without_tax().trim().length() > 0) {
            holder.txtprice.setText(pf.setFormat(model.getPrice_without_tax()));
        }else{
            holder.txtprice.setText(pf.setFormat(model.getPrice()));
        }

        // The preference flag is compared as the string "true".
        if(model.getPreflag().equals("true")) {
            String premod="";
            // Structured preferences are listed one per line as name-amount, picking the tax-free
            // amount when tax-free display is on. Only when that list is null or empty are the
            // plain preference names joined with commas.
            if(model.getPreferences_json()!=null && model.getPreferences_json().size()>0) {
                for (VarPojo pre : model.getPreferences_json()) {
                    String pnm =pre.getName();
                    if (M.isPriceWT(mcontext))
                        pnm=pnm+"-"+ pf.setFormat(pre.getAmount_wt());
                    else
                        pnm=pnm+"-"+ pf.setFormat(pre.getAmount());
                    if (premod.trim().length() > 0)
                        premod = premod + "\n" + pnm;
                    else
                        premod = pnm;
                }
            }else {
                for (PreModel pre : model.getPre()) {
                    if (premod.trim().length() > 0)
                        premod = premod + "," + pre.getPrenm();
                    else
                        premod = pre.getPrenm();
                }
            }
            holder.txtpre.setText(premod);
        }else{
            holder.txtpre.setText("");
        }
        // A discount shows as a save label only when it parses to a number above zero. A
        // non-numeric string here would make parseDouble throw.
        if (model.getDiscount() != null && model.getDiscount().trim().length() > 0 && Double.parseDouble(model.getDiscount()) > 0) {
            holder.txtdisc.setVisibility(View.VISIBLE);
            holder.txtdisc.setText(mcontext.getString(R.string.txt_save)+": "+model.getDiscount());
        } else {
            holder.txtdisc.setVisibility(View.GONE);
        }
        // Rows whose id is in the cancel list are checked and drawn grey; all others are unchecked
        // and drawn in the primary colour, so recycled rows never keep an earlier state.
        if(cancellist.contains(""+model.getOrderdetailid())){
            holder.chk.setChecked(true);
            holder.txtpre.setTextColor(mcontext.getResources().getColor(R.color.medium_grey));
            holder.txtdishname.setTextColor(mcontext.getResources().getColor(R.color.medium_grey));
            holder.txtqty.setTextColor(mcontext.getResources().getColor(R.color.medium_grey));
            holder.txtprice.setTextColor(mcontext.getResources().getColor(R.color.medium_grey));
            holder.txtdisc.setTextColor(mcontext.getResources().getColor(R.color.medium_grey));
        }else{
            holder.chk.setChecked(false);
            holder.txtpre.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
            holder.txtdishname.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
            holder.txtqty.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
            holder.txtprice.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
            holder.txtdisc.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
        }
        // A tap only toggles the id and posts the event. The checkbox and colours change when the
        // row is bound again.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cancellist.contains(""+model.getOrderdetailid())){
                    cancellist.remove(""+model.getOrderdetailid());
                }else{
                    cancellist.add(""+model.getOrderdetailid());
                }
                EventBus.getDefault().post("cancelItems");
            }
        });
    }

    @Override
    public int getItemCount() {
        return dishorederlist.size();
    }

    /**
     * Defers to the default, so no stable ids are supplied.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll;
        TextView txtpre,txtdishname,txtqty,txtprice,txtdisc;CheckBox chk;
        public ContentViewHolder(View v) {
            super(v);
            ll = (LinearLayout) v.findViewById(R.id.ll);
            txtpre=(TextView)v.findViewById(R.id.txtpre);
            txtdishname=(TextView)v.findViewById(R.id.txtdishname);
            txtqty=(TextView)v.findViewById(R.id.txtqty);
            txtprice=(TextView)v.findViewById(R.id.txtprice);
            txtdisc = (TextView) v.findViewById(R.id.tvdiscount);
            chk=(CheckBox)v.findViewById(R.id.chk);
            // The checkbox is made non-clickable, so its state comes only from the cancel list
            // applied during binding.
            chk.setClickable(false);

        }
    }
}
