/*
 * Shows an order's lines in dish_order_item rows: dish name with optional weight, variations or
 * preparation, quantity times unit price, line total and any discount, all in red for status "3".
 * M.isPriceWT decides whether tax-exclusive prices are shown where the model has them. The
 * constructor empties the shared AppConst.kplist and AppConst.totlist and passes every row's
 * cuisine id to countCuisine. countCuisine looks up each category's kitchen printer through
 * DBPrinter and counts distinct categories per printer. Building a new adapter therefore discards
 * the previous adapter's tally.
 */
package com.brileno.royalpossquare.DineInOffline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.database.DBPrinter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.DishOrderPojo;
import com.brileno.royalpossquare.model.KitchenPrinterPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.VarPojo;
import com.brileno.royalpossquare.print.PrintFormat;

import java.util.ArrayList;
import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ContentViewHolder> {
    String TAG = "ItemListAdapter";
    ContentViewHolder contentviewholder;
    View view;
    List<DishOrderPojo> dishorederlist = new ArrayList<>();
    ArrayList<String> catlist = new ArrayList<>(),pidlist=new ArrayList<>();
    Context mcontext;
    DBPrinter dbp;
    PrintFormat pf;
    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView txtpre, txtdishname, txtqty, txtprice,txtdisc;

        public ContentViewHolder(View itemView) {
            super(itemView);

            txtpre = (TextView) itemView.findViewById(R.id.txtpre);

            txtdishname = (TextView) itemView.findViewById(R.id.txtdishname);

            txtqty = (TextView) itemView.findViewById(R.id.txtqty);

            txtprice = (TextView) itemView.findViewById(R.id.txtprice);

            txtdisc = (TextView) itemView.findViewById(R.id.tvdiscount);


        }
    }

    /**
     * The shared lists must be emptied before the loop, otherwise counts from an earlier adapter
     * would be added to; the caller's list is kept by reference.
     */
    public ItemListAdapter(Context mcontext, List<DishOrderPojo> dishorederlist) {
        this.dishorederlist = dishorederlist;
        this.mcontext = mcontext;
        dbp = new DBPrinter(this.mcontext);

        if(AppConst.totlist==null)
            AppConst.totlist=new ArrayList<>();
        AppConst.totlist.clear();

        if(AppConst.kplist==null)
            AppConst.kplist=new ArrayList<>();
        AppConst.kplist.clear();

        for (DishOrderPojo item : dishorederlist) {
            countCuisine(item.getCusineid());
        }

        pf=new PrintFormat(this.mcontext);
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.dish_order_item, viewGroup, false);

        contentviewholder = new ContentViewHolder(view);

        return contentviewholder;
    }

    @Override
    public void onBindViewHolder(ContentViewHolder viewHolder, int i) {


        final DishOrderPojo pojo = dishorederlist.get(i);

        // Both branches set every field's colour, so a recycled holder never keeps red text from a
        // status "3" row.
        if (pojo.getStatus() != null && pojo.getStatus().equals("3")) {
            viewHolder.txtpre.setTextColor(mcontext.getResources().getColor(R.color.red));
            viewHolder.txtdishname.setTextColor(mcontext.getResources().getColor(R.color.red));
            viewHolder.txtqty.setTextColor(mcontext.getResources().getColor(R.color.red));
            viewHolder.txtprice.setTextColor(mcontext.getResources().getColor(R.color.red));
            viewHolder.txtdisc.setTextColor(mcontext.getResources().getColor(R.color.red));

        } else {
            viewHolder.txtpre.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
            viewHolder.txtdishname.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
            viewHolder.txtqty.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
            viewHolder.txtprice.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
            viewHolder.txtdisc.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
        }

        // Each distinct cusineid is counted once per adapter (catlist), however often its rows are
        // rebound. pidlist, kplist and totlist run in parallel: index i is one printer and its
        // number of distinct categories. For example, categories A and B on printer P1 plus C on
        // P2 give kplist [P1, P2] and totlist [2, 1]. Every row is counted when the adapter is
        // created.
        countCuisine(pojo.getCusineid());


        String qty = pojo.getQty();

        // Weight is appended only when weight and unit name are both non-blank; the label after it
        // is the sort name, e.g. "Rice", "2" and "kg" show "Rice  2 kg".
        if (pojo.getWeight() != null && pojo.getUnitname() != null && pojo.getWeight().trim().length() > 0 && pojo.getUnitname().trim().length() > 0) {
            //PORTION
            String weight, unit;
            weight = pojo.getWeight();
            unit = pojo.getSort_nm();

            viewHolder.txtdishname.setText(pojo.getDishname()+"  "+weight+" "+unit);

        } else {
            viewHolder.txtdishname.setText(pojo.getDishname());
        }


        // The unit price uses the tax-exclusive value when M.isPriceWT is on and that value is
        // non-blank, else priceperdish; with neither, only the quantity shows. For qty "2" and
        // unit price "50", the text is "2 X " followed by pf.setFormat("50").
        if(M.isPriceWT(mcontext)&&pojo.getPriceper_without_tax()!=null&&pojo.getPriceper_without_tax().trim().length()>0){
            qty += " X " + pf.setFormat(pojo.getPriceper_without_tax());
        }else {
            if (pojo.getPriceperdish() != null && pojo.getPriceperdish().trim().length() > 0) {
                qty += " X " + pf.setFormat(pojo.getPriceperdish());
            }
        }

        viewHolder.txtqty.setText(qty);

        // The line total follows the same choice, otherwise using getPrice.
        if(M.isPriceWT(mcontext)&&pojo.getPrice_without_tax()!=null&&pojo.getPrice_without_tax().trim().length()>0){
            viewHolder.txtprice.setText(pf.setFormat(pojo.getPrice_without_tax()));
        }else {
            viewHolder.txtprice.setText(pf.setFormat(pojo.getPrice()));
        }

        // Variations replace the preparation text: each becomes "name-amount", using the
        // tax-exclusive amount under M.isPriceWT, joined by newlines, e.g. Cheese 10 and Olive 5
        // give "Cheese-10" and "Olive-5" on two lines after formatting.
        List<VarPojo> vlist = pojo.getVarPojoList();
        String varnm = "";
        if (vlist != null && pojo.getVarPojoList().size() > 0) {
            for (VarPojo pvar : pojo.getVarPojoList()) {
                String vrnm=pvar.getName();
                if(M.isPriceWT(mcontext))
                    vrnm+="-"+pf.setFormat(pvar.getAmount_wt());
                else
                    vrnm+="-"+pf.setFormat(pvar.getAmount());
                // The first entry starts the text, so the result carries no leading newline.
                if(varnm.trim().length()==0)
                    varnm =vrnm;
                else
                    varnm+="\n"+vrnm;
            }
            viewHolder.txtpre.setText(varnm);
        } else {
            String prenm = pojo.getPrenm();
            if (prenm != null && prenm.trim().length() > 0) {
                viewHolder.txtpre.setText(pojo.getPrenm());
            } else {
                // Empty text is set explicitly so a recycled holder drops a previous row's
                // variations.
                viewHolder.txtpre.setText("");
            }
        }

        // The discount line shows only when tot_disc is non-blank and greater than zero; a
        // non-blank value must be numeric, since Double.parseDouble throws otherwise.
        if(pojo.getTot_disc()!=null&&pojo.getTot_disc().trim().length()>0&&
                Double.parseDouble(pojo.getTot_disc())>0){
            viewHolder.txtdisc.setVisibility(View.VISIBLE);
            viewHolder.txtdisc.setText(mcontext.getString(R.string.txt_save)+": "+pf.setFormat(pojo.getTot_disc()));
        }else {
            viewHolder.txtdisc.setVisibility(View.GONE);
        }

        // Colours are applied again after all text is set, with the same status "3" rule.
        if (pojo.getStatus() != null && pojo.getStatus().equals("3")) {
            viewHolder.txtdisc.setTextColor(mcontext.getResources().getColor(R.color.red));
            viewHolder.txtpre.setTextColor(mcontext.getResources().getColor(R.color.red));
            viewHolder.txtprice.setTextColor(mcontext.getResources().getColor(R.color.red));
            viewHolder.txtqty.setTextColor(mcontext.getResources().getColor(R.color.red));
            viewHolder.txtdishname.setTextColor(mcontext.getResources().getColor(R.color.red));

        } else {
            viewHolder.txtdisc.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
            viewHolder.txtpre.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
            viewHolder.txtprice.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
            viewHolder.txtqty.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
            viewHolder.txtdishname.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
        }

    }


    /**
     * Ignores null, blank and already-seen ids. A new id is remembered in catlist even when
     * DBPrinter has no printer for it, so that category is never counted and not looked up again.
     */
    private void countCuisine(String cusineid) {
        if(cusineid!=null&&cusineid.trim().length()>0&&!catlist.contains(cusineid)){
            catlist.add(cusineid);

            KitchenPrinterPojo kpojo=dbp.getCatPrinters(cusineid);
            if(kpojo!=null){
                // A printer's first category appends it to kplist with a count of 1; later
                // categories raise the count at the same index, found through pidlist.
                if(!pidlist.contains(kpojo.getId())){
                    pidlist.add(kpojo.getId());
                    AppConst.kplist.add(kpojo);
                    AppConst.totlist.add(1);
                }else {
                    int index=pidlist.indexOf(kpojo.getId());
                    int qty=AppConst.totlist.get(index)+1;
                    AppConst.totlist.set(index, qty);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return dishorederlist.size();
    }

}
