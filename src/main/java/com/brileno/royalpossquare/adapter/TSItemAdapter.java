/*
 * Lists items with a case-insensitive name filter and opens a dialog for entering a transfer
 * quantity, with a unit choice for items that have one. Saving merges the quantity into the static
 * tslist, with tsidlist as an index-aligned list of the same item ids as integers. The quantity is
 * added to an existing entry with the same item and unit, or a new entry is appended. Every change
 * posts "updateTStock" on the default EventBus. The filter swaps itemsFiltered, which drives
 * binding, counts and row taps.
 */
package com.brileno.royalpossquare.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.ItemPojo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TSItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    String TAG = "TSItemAdapter";
    Context context;
    /**
     * Rows currently shown. It starts as the same object as the full list and is replaced by each
     * filter result.
     */
    List<ItemPojo> itemsFiltered = new ArrayList<>();
    /**
     * Integer item ids kept at the same index as their entries in tslist. They are used for
     * lookups and for counting how many entries share an item.
     */
    public static ArrayList<Integer> tsidlist = new ArrayList<>();
    /**
     * Transfer entries collected across dialogs. Each keeps the item and the chosen unit, so one
     * item can appear once per unit.
     */
    public static ArrayList<ItemPojo> tslist = new ArrayList<>();
    private List<ItemPojo> list;

    public TSItemAdapter(List<ItemPojo> items, Context ctx) {
        context = ctx;
        list = items;
        itemsFiltered = items;
    }

    public List<ItemPojo> getItems() {
        return itemsFiltered;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_stock_row, parent, false);
        return new ViewHolderPosts(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Binds from the filtered view, so the tapped model is the one visible at that position.
        final ItemPojo model = itemsFiltered.get(position);
        ViewHolderPosts viewHolderPosts = (ViewHolderPosts) holder;
        viewHolderPosts.tvstock.setText(" " + model.getItem_name());
        // Current stock and unit are hidden because this list only picks items.
        viewHolderPosts.tvcurrstock.setVisibility(View.GONE);
        viewHolderPosts.tvunit.setVisibility(View.GONE);
        viewHolderPosts.llstock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDialog(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemsFiltered.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are not reused across positions.
        return position;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ItemPojo> filteredList = new ArrayList<>();
                // An empty query returns the full list object itself. Any other query keeps items
                // whose lowercased name contains the lowercased query, e.g. "sal" matches "Salt".
                if (charString.isEmpty()) {
                    filteredList = list;
                } else {
                    for (ItemPojo model : list) {
                        if (model.getItem_name().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(model);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The result replaces the shown rows and every row is rebound.
                itemsFiltered = (ArrayList) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvstock, tvcurrstock, tvunit;
        LinearLayout llstock;

        public ViewHolderPosts(View itemView) {
            super(itemView);
            tvstock = (TextView) itemView.findViewById(R.id.tvstock);
            tvcurrstock = (TextView) itemView.findViewById(R.id.tvcurrstock);
            tvunit = (TextView) itemView.findViewById(R.id.tvunit);
            llstock = (LinearLayout) itemView.findViewById(R.id.llstock);
        }
    }

    /**
     * Builds the quantity dialog for one item. Date, comment, price and remove controls are
     * hidden, so only quantity and, where shown, the unit choice remain.
     */
    private void openDialog(final ItemPojo model) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_recipe_update_param);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.ivclose);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvtitle);

        ((TextView) dialog.findViewById(R.id.txtdate)).setVisibility(View.GONE);
        ((TextView) dialog.findViewById(R.id.txtcmt)).setVisibility(View.GONE);
        final EditText etqty = (EditText) dialog.findViewById(R.id.etqty);
        etqty.setTypeface(AppConst.font_regular(context));
        etqty.setSelection(etqty.getText().length());
        ((EditText) dialog.findViewById(R.id.etdate)).setVisibility(View.GONE);
        ((EditText) dialog.findViewById(R.id.etcmt)).setVisibility(View.GONE);
        LinearLayout llConsumption = (LinearLayout) dialog.findViewById(R.id.llconsumption);
        final LinearLayout llunit = (LinearLayout) dialog.findViewById(R.id.llunit);
        final RadioButton rbuse = (RadioButton) dialog.findViewById(R.id.rbuse);
        rbuse.setTypeface(AppConst.font_regular(context));
        final RadioButton rbPurchase = (RadioButton) dialog.findViewById(R.id.rbpurchase);
        rbPurchase.setTypeface(AppConst.font_regular(context));
        LinearLayout llPrice = (LinearLayout) dialog.findViewById(R.id.llprice);
        llConsumption.setVisibility(View.VISIBLE);
        llPrice.setVisibility(View.GONE);

        // Unit choice is hidden only when the item has a sold-by type but no purchased unit
        Boolean weigthBased = model.getSold_by() == null || (model.getPurchased_unit_id() != null && !model.getPurchased_unit_id().equals("0"));
        // Example: sold_by "weight" with purchased unit id "0" hides the unit row, and the title
        // is the bare item name. A null sold_by always shows the unit row.
        if (weigthBased) {
            tvTitle.setText(model.getItem_name() + "    " + model.getPurchased_unit_name());
            llunit.setVisibility(View.VISIBLE);
            rbuse.setText(model.getUsed_unit_name());
            rbPurchase.setText(model.getPurchased_unit_name());
            if (model.getUsed_unit_id().equals(model.getPurchased_unit_id())) {
                rbuse.setVisibility(View.GONE);
            }
        } else {
            llunit.setVisibility(View.GONE);
            tvTitle.setText(model.getItem_name());
        }

        ImageView btnSave = (ImageView) dialog.findViewById(R.id.btnsave);
        LinearLayout btnRemove = (LinearLayout) dialog.findViewById(R.id.btnremove);
        btnRemove.setVisibility(View.GONE);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String qty = etqty.getText().toString();
                String itemid, itemname = "";
                // The unit comes from which controls are visible. A checked used-unit option picks
                // the used unit, otherwise the purchased unit applies. A hidden unit row saves an
                // empty unit id.
                if (llunit.getVisibility() == View.VISIBLE) {
                    if (rbuse.isChecked()) {
                        itemid = model.getUsed_unit_id();
                        itemname = model.getUsed_unit_name();
                    } else {
                        itemid = model.getPurchased_unit_id();
                        itemname = model.getPurchased_unit_name();
                    }
                } else {
                    itemid = "";
                }

                if (qty.endsWith(".")) {
                    qty = qty.replace(".", "");
                }
                // An empty quantity shows an error and keeps the dialog open.
                if (qty.length() == 0) {
                    etqty.setError(context.getString(R.string.empty_qty));
                } else {
                    // flag set to true means no existing entry took the quantity and a new entry
                    // must be appended.
                    Boolean flag = false;
                    int id = Integer.parseInt(model.getItem_id());
                    if (tsidlist.contains(id)) {

                        // With a single entry for this item, its index is found directly. A
                        // different chosen unit still makes a separate entry.
                        if (Collections.frequency(tsidlist, Integer.parseInt(model.getItem_id())) == 1) {
                            int pos = tsidlist.indexOf(Integer.parseInt(model.getItem_id()));
                            ItemPojo pojo = tslist.get(pos);
                            if (llunit.getVisibility() == View.VISIBLE && !itemid.equals(pojo.getUnit_id())) {
                                flag = true;
                            } else {
                                // Adds as floats and stores the text, e.g. existing "2" plus typed
                                // "3" is stored as "5.0".
                                pojo.setTransfer_stock((Float.parseFloat(pojo.getTransfer_stock()) + Float.parseFloat(qty)) + "");

                                tslist.set(pos, pojo);
                                EventBus.getDefault().post("updateTStock");
                                dialog.dismiss();
                            }
                        } else {
                            // With several entries for the item, the quantity goes to the entry
                            // whose unit matches, or to any entry when units are hidden. If none
                            // matches, flag stays true.
                            flag = true;
                            for (int i = 0; i < tsidlist.size(); i++) {
                                ItemPojo pojo = tslist.get(i);
                                if (model.getItem_id().equals(pojo.getItem_id())
                                        && (llunit.getVisibility() != View.VISIBLE || itemid.equals(pojo.getUnit_id()))) {
                                    pojo.setTransfer_stock((Float.parseFloat(pojo.getTransfer_stock()) + Float.parseFloat(qty)) + "");
                                    tslist.set(i, pojo);
                                    flag = false;
                                    EventBus.getDefault().post("updateTStock");
                                    dialog.dismiss();
                                }
                            }
                        }
                    } else {
                        flag = true;
                    }
                    if (flag) {
                        // A zero quantity appends nothing but still closes the dialog. Ids are
                        // stored as the item id text parsed to int, in step with the tslist add.
                        if (Float.parseFloat(qty) != 0) {
                            ItemPojo pojo = new ItemPojo();
                            pojo.setItem_id(model.getItem_id());
                            pojo.setItem_name(model.getItem_name());
                            pojo.setTransfer_stock(qty + "");
                            pojo.setUnit_name(itemname);
                            pojo.setUnit_id(itemid);
                            pojo.setSold_by(model.getSold_by());
                            pojo.setUsed_unit_id(model.getUsed_unit_id());
                            pojo.setUsed_unit_name(model.getUsed_unit_name());
                            pojo.setPurchased_unit_id(model.getPurchased_unit_id());
                            pojo.setPurchased_unit_name(model.getPurchased_unit_name());

                            tslist.add(pojo);
                            tsidlist.add(Integer.parseInt(pojo.getItem_id()));
                            EventBus.getDefault().post("updateTStock");
                        }
                        dialog.dismiss();
                    }

                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
