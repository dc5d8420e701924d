/*
 * Shows the lines of one order as rows and counts, for each kitchen printer, how many distinct
 * cuisines of the order it serves. The constructor empties the shared AppConst.kplist and
 * AppConst.totlist, then passes every line's cuisine id through countCuisine before any row is
 * drawn. onBindViewHolder paints a row (colour by status, name with weight, quantity times unit
 * price, line total, customer name, discount) and calls countCuisine again, where catlist stops a
 * cuisine from counting twice. kplist, totlist and the private pidlist grow together, so one index
 * means the same printer in all three.
 */
package com.brileno.royalpossquare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.database.DBPrinter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.KitchenPrinterPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.OrderDetailPojo;
import com.brileno.royalpossquare.print.PrintFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the lines of one order. When created, and as rows are bound, it also counts how many
 * distinct cuisines of the order go to each kitchen printer, in the shared AppConst.kplist and
 * AppConst.totlist.
 */
public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.ContentViewHolder> {

    String TAG = "ServiceListAdapter";
    List<OrderDetailPojo> dishorederlist = new ArrayList<>();

    /**
     * catlist holds the cuisine ids already counted; pidlist holds printer ids in the same order
     * as AppConst.kplist, so its indexOf gives the slot to bump in AppConst.totlist.
     */
    ArrayList<String> catlist = new ArrayList<>();
    ArrayList<String> pidlist = new ArrayList<>();
    Context mcontext;
    View view;
    ContentViewHolder contentviewholder;
    PrintFormat pf;
    DBPrinter dbp;

    public ServiceListAdapter(Context ctx, List<OrderDetailPojo> list) {
        dishorederlist = list;
        mcontext = ctx;

        dbp = new DBPrinter(ctx);

        // Emptying the shared lists here keeps them aligned with this adapter's new, empty
        // pidlist; stale entries would shift every index used in countCuisine.
        if (AppConst.totlist == null)
            AppConst.totlist = new ArrayList<>();
        AppConst.totlist.clear();

        if (AppConst.kplist == null)
            AppConst.kplist = new ArrayList<>();
        AppConst.kplist.clear();

        // Counting up front means the totals cover every line of the order, including rows that
        // are never scrolled into view and bound.
        for (OrderDetailPojo item : dishorederlist) {
            countCuisine(item.getCusineid());
        }

        pf = new PrintFormat(ctx);
    }

    public List<OrderDetailPojo> getItems() {
        return dishorederlist;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // The view and contentviewholder fields only keep the most recently created row.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.dish_order_item, viewGroup, false);
        contentviewholder = new ContentViewHolder(view);


        return contentviewholder;
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, final int position) {


        OrderDetailPojo dishorderpojo = dishorederlist.get(position);

        // A status of "3" paints the row red; the else branch resets the colour because a recycled
        // holder keeps whatever colour its last row had.
        if (dishorderpojo.getStatus() != null && dishorderpojo.getStatus().equals("3")) {
            holder.txtpre.setTextColor(mcontext.getResources().getColor(R.color.red));
            holder.txtdishname.setTextColor(mcontext.getResources().getColor(R.color.red));
            holder.txtqty.setTextColor(mcontext.getResources().getColor(R.color.red));
            holder.txtprice.setTextColor(mcontext.getResources().getColor(R.color.red));
            holder.txtdisc.setTextColor(mcontext.getResources().getColor(R.color.red));
        } else {
            holder.txtpre.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
            holder.txtdishname.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
            holder.txtqty.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
            holder.txtprice.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
            holder.txtdisc.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
        }

        // for each new cuisine, find its kitchen printer:
        // a new printer is added to kplist with a count of 1,
        // a printer already listed gets its count increased

        countCuisine(dishorderpojo.getCusineid());

        // Both weight and display name must be non-blank to be appended, e.g. dish "Rice", weight
        // "500", display name "g" shows "Rice 500 g".
        if (dishorderpojo.getWeight() != null && dishorderpojo.getDisplay_name() != null
                && dishorderpojo.getWeight().trim().length() > 0 && dishorderpojo.getDisplay_name().trim().length() > 0) {
            String weight = dishorderpojo.getDishname() + " " + dishorderpojo.getWeight() + " " + dishorderpojo.getDisplay_name();
            holder.txtdishname.setText(weight);
        } else {
            holder.txtdishname.setText(dishorderpojo.getDishname());
        }

        // Builds "quantity X unit price", e.g. "2 X " plus the formatted per-dish price; the
        // without-tax price is used when M.isPriceWT is on and it is present, otherwise the plain
        // per-dish price, and with neither only the quantity is shown.
        String qty = dishorderpojo.getQuantity();
        if (M.isPriceWT(mcontext) && dishorderpojo.getPrice_per_dish_without_tax() != null && dishorderpojo.getPrice_per_dish_without_tax().trim().length() > 0) {
            qty = qty + " X " + pf.setFormat(dishorderpojo.getPrice_per_dish_without_tax());
        } else if (dishorderpojo.getPriceperdish() != null && dishorderpojo.getPriceperdish().trim().length() > 0) {
            qty = qty + " X " + pf.setFormat(dishorderpojo.getPriceperdish());
        }
        holder.txtqty.setText(qty);

        // The line total follows the same rule, falling back to getPrice whenever the without-tax
        // total is blank.
        if (M.isPriceWT(mcontext) && dishorderpojo.getPrice_without_tax() != null && dishorderpojo.getPrice_without_tax().trim().length() > 0) {
            holder.txtprice.setText(pf.setFormat(dishorderpojo.getPrice_without_tax()));
        } else {
            holder.txtprice.setText(pf.setFormat(dishorderpojo.getPrice()));
        }


        // getName wins over getUser_name; when both are blank the label is hidden so no empty user
        // icon is shown.
        if (dishorderpojo.getName() != null && dishorderpojo.getName().trim().length() > 0) {
            holder.txtpre.setText(dishorderpojo.getName());
            holder.txtpre.setVisibility(View.VISIBLE);
            holder.txtpre.setCompoundDrawablesWithIntrinsicBounds(mcontext.getResources().getDrawable(R.drawable.ic_user), null, null, null);
        } else if (dishorderpojo.getUser_name() != null && dishorderpojo.getUser_name().trim().length() > 0) {
            holder.txtpre.setText(dishorderpojo.getUser_name());
            holder.txtpre.setVisibility(View.VISIBLE);
            holder.txtpre.setCompoundDrawablesWithIntrinsicBounds(mcontext.getResources().getDrawable(R.drawable.ic_user), null, null, null);
        } else {
            holder.txtpre.setVisibility(View.GONE);
        }


        // The discount line appears only when the value parses to more than zero, e.g. "5" shows
        // the save text followed by ": 5"; a non-numeric value makes Double.parseDouble throw.
        if (dishorderpojo.getDiscount() != null && dishorderpojo.getDiscount().trim().length() > 0 && Double.parseDouble(dishorderpojo.getDiscount()) > 0) {
            holder.txtdisc.setVisibility(View.VISIBLE);
            String disc = mcontext.getString(R.string.txt_save) + ": " + dishorderpojo.getDiscount();
            holder.txtdisc.setText(disc);
        } else {
            holder.txtdisc.setVisibility(View.GONE);
        }

    }

    private void countCuisine(String catid) {
        // Every line is counted when the adapter is created and again when bound; catlist keeps a
        // cuisine from counting twice, and blank cuisine ids are skipped. Example:
        // cuisines A and B both map to printer P, so kplist becomes [P] and totlist becomes [2].
        if (catid != null && catid.trim().length() > 0 && !catlist.contains(catid)) {

            catlist.add(catid);

            // When no printer is found the cuisine stays in catlist but adds to no printer's
            // count.
            KitchenPrinterPojo kp = dbp.getCatPrinters(catid);

            if (kp != null) {
                if (!pidlist.contains(kp.getId())) {
                    pidlist.add(kp.getId());
                    AppConst.kplist.add(kp);
                    AppConst.totlist.add(1);
                } else {
                    int index = pidlist.indexOf(kp.getId());
                    int cnt = AppConst.totlist.get(index);
                    cnt = cnt + 1;
                    AppConst.totlist.set(index, cnt);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return dishorederlist.size();
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txtpre, txtdishname, txtqty, txtprice, txtdisc;

        public ContentViewHolder(View v) {
            super(v);

            txtpre = v.findViewById(R.id.txtpre);
            txtdishname = v.findViewById(R.id.txtdishname);
            txtqty = v.findViewById(R.id.txtqty);
            txtprice = v.findViewById(R.id.txtprice);
            txtdisc = v.findViewById(R.id.tvdiscount);

            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }


}
