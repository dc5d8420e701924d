/*
 * Shows an order's dish lines with quantity and unit price, line price, preferences and any
 * discount. It also counts how many distinct cuisine categories map to each kitchen printer. The
 * constructor resets the shared AppConst.kplist and AppConst.totlist and runs countCuisine over
 * every item. Those two lists stay parallel: kplist holds one entry per printer and totlist, at
 * the same index, its category count. pidlist mirrors the printer ids for index lookup, and
 * catlist records categories already seen. Prices go through PrintFormat and switch to without-tax
 * values when M.isPriceWT is set.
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
import com.brileno.royalpossquare.model.PreModel;
import com.brileno.royalpossquare.model.VarPojo;
import com.brileno.royalpossquare.print.PrintFormat;

import java.util.ArrayList;
import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ContentViewHolder> {
    private static String TAG = ItemListAdapter.class.getSimpleName();
    View view;
    List<OrderDetailPojo> dishorederlist = new ArrayList<>();
    ContentViewHolder contentviewholder;

    /**
     * catlist holds every category id already handled. pidlist holds printer ids in the same order
     * as AppConst.kplist and AppConst.totlist, so an index into one fits the others.
     */
    ArrayList<String> catlist = new ArrayList<>();
    ArrayList<String> pidlist = new ArrayList<>();
    Context mcontext;
    DBPrinter dbp;
    PrintFormat pf;

    public ItemListAdapter(Context mContext, List<OrderDetailPojo> dishList) {
        this.dishorederlist = dishList;
        this.mcontext = mContext;

        dbp = new DBPrinter(mcontext);

        // The shared count lists are cleared here, so creating a new adapter discards the counts
        // left by any earlier one.
        if (AppConst.totlist == null)
            AppConst.totlist = new ArrayList<>();
        AppConst.totlist.clear();

        if (AppConst.kplist == null)
            AppConst.kplist = new ArrayList<>();
        AppConst.kplist.clear();

        // Every item is counted up front, so the printer counts are complete before any row is
        // bound or scrolled into view.
        for (OrderDetailPojo item : dishorederlist) {
            countCuisine(item.getCusineid());
        }

        pf = new PrintFormat(mcontext);
    }

    public List<OrderDetailPojo> getItems() {

        return dishorederlist;
    }

    @Override
    public long getItemId(int position) {
        // Defers to RecyclerView's default, which returns NO_ID.
        return super.getItemId(position);
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dish_order_item, parent, false);
        contentviewholder = new ContentViewHolder(view);
        return contentviewholder;
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        final OrderDetailPojo dishorderpojo = dishorederlist.get(position);

        // Lines with status "3" are drawn in red. Other lines are set back to the primary text
        // colour because recycled holders keep earlier colours.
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
        // Rows already counted in the constructor are skipped via catlist. Only a category from an
        // item added to the list later gets counted here.
        countCuisine(dishorderpojo.getCusineid());


        // Weight and display name are appended only when both are non-blank. For example, "Rice",
        // "500" and "g" show as "Rice 500 g", while a blank weight shows just "Rice".
        if (dishorderpojo.getWeight() != null && dishorderpojo.getDisplay_name() != null && dishorderpojo.getWeight().trim().length() > 0 && dishorderpojo.getDisplay_name().trim().length() > 0) {

            holder.txtdishname.setText(dishorderpojo.getDishname() + " " + dishorderpojo.getWeight() + " " + dishorderpojo.getDisplay_name());
        } else
            holder.txtdishname.setText(dishorderpojo.getDishname());

        String quan = dishorderpojo.getQuantity();

        // The quantity line prefers the without-tax unit price when that mode is on and the value
        // is non-blank, then the normal unit price, else just the quantity. For example, quantity
        // "2" and unit price "3" give "2 X " followed by PrintFormat's formatting of "3".
        if (M.isPriceWT(mcontext) && dishorderpojo.getPrice_per_dish_without_tax() != null && dishorderpojo.getPrice_per_dish_without_tax().trim().length() > 0)
            holder.txtqty.setText(quan + " X " + pf.setFormat(dishorderpojo.getPrice_per_dish_without_tax()));
        else if (dishorderpojo.getPriceperdish() != null && dishorderpojo.getPriceperdish().trim().length() > 0)
            holder.txtqty.setText(quan + " X " + pf.setFormat(dishorderpojo.getPriceperdish()));
        else
            holder.txtqty.setText(quan);

        // The line price falls back to getPrice whenever without-tax mode is off or the
        // without-tax price is blank.
        if (M.isPriceWT(mcontext) && dishorderpojo.getPrice_without_tax() != null && dishorderpojo.getPrice_without_tax().trim().length() > 0)
            holder.txtprice.setText(pf.setFormat(dishorderpojo.getPrice_without_tax()));
        else
            holder.txtprice.setText(pf.setFormat(dishorderpojo.getPrice()));


        // The preference flag is a String compared with "true", not a boolean.
        if (dishorderpojo.getPreflag().equals("true")) {

            String p1;
            p1 = "";
            // Structured preferences are shown one per line as name, dash and formatted amount,
            // using amount_wt in without-tax mode. Without them, the plain preference names are
            // joined with commas on one line.
            if (dishorderpojo.getPreferences_json() != null && dishorderpojo.getPreferences_json().size() > 0) {
                for (VarPojo varPojo : dishorderpojo.getPreferences_json()) {

                    String p2 = "";
                    if (M.isPriceWT(mcontext))
                        p2 = varPojo.getName() + "-" + pf.setFormat(varPojo.getAmount_wt());
                    else
                        p2 = varPojo.getName() + "-" + pf.setFormat(varPojo.getAmount());

                    // Checking p1 first keeps a separator from appearing before the first entry.
                    if (p1.trim().length() > 0)
                        p1 = p1 + "\n" + p2;
                    else
                        p1 = p2;
                }
            } else {
                for (PreModel preModel : dishorderpojo.getPre()) {

                    if (p1.trim().length() > 0)
                        p1 = p1 + "," + preModel.getPrenm();
                    else
                        p1 = preModel.getPrenm();
                }
            }


            holder.txtpre.setText(p1);
        } else
            holder.txtpre.setText("");


        // The discount row appears only for a non-blank value that parses above zero; "0" or blank
        // hides it.
        if (dishorderpojo.getDiscount() != null && dishorderpojo.getDiscount().trim().length() > 0 && Double.parseDouble(dishorderpojo.getDiscount()) > 0) {
            holder.txtdisc.setVisibility(View.VISIBLE);
            holder.txtdisc.setText(mcontext.getString(R.string.txt_save) + ": " + dishorderpojo.getDiscount());
        } else
            holder.txtdisc.setVisibility(View.GONE);
    }

    /**
     * Example: categories A and B map to printer P1 and C maps to P2. A adds P1 with kplist [P1]
     * and totlist [1], B finds P1 at index 0 giving [2], and C gives kplist [P1, P2] and totlist
     * [2, 1]. A category with no printer is still put in catlist but counted nowhere.
     */
    private void countCuisine(String cid) {
        // count categories per kitchen printer, each category once
        if (cid != null && cid.trim().length() > 0) {
            // Every row is counted when the adapter is created; catlist is never cleared, which
            // stops rebinding from counting a category twice.
            if (!catlist.contains(cid)) {
                catlist.add(cid);

                KitchenPrinterPojo kprinter = dbp.getCatPrinters(cid);

                if (kprinter != null) {
                    if (!pidlist.contains(kprinter.getId())) {


                        pidlist.add(kprinter.getId());

                        AppConst.kplist.add(kprinter);

                        AppConst.totlist.add(1);
                    } else {

                        // pidlist and totlist are appended together, so the printer's index in
                        // pidlist is also its count's index.
                        int index = pidlist.indexOf(kprinter.getId());
                        int c = AppConst.totlist.get(index);
                        c++;

                        AppConst.totlist.set(index, c);
                    }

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


        public ContentViewHolder(View itemView) {
            super(itemView);
            txtpre = (TextView) itemView.findViewById(R.id.txtpre);
            txtdishname = (TextView) itemView.findViewById(R.id.txtdishname);
            txtqty = (TextView) itemView.findViewById(R.id.txtqty);
            txtprice = (TextView) itemView.findViewById(R.id.txtprice);
            txtdisc = (TextView) itemView.findViewById(R.id.tvdiscount);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

        }
    }
}
