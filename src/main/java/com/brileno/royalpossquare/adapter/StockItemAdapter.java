/*
 * Lists stock items for searching and, on a tap, opens a full-screen dialog to enter a quantity,
 * date, comment and total price for that item. AppConst.type chooses the dialog's mode: "add"
 * shows the price field, any other value shows unit choice for weight-sold items, and "reconcile"
 * also hides the date and requires a comment. Saved entries go into the static parallel lists
 * stlist and stidlist, which every instance of this adapter shares. A save on the same item and
 * date (and, for weight items, the same unit) is added onto the existing entry instead of
 * appended. After storing, the event "updateStock" is posted on EventBus for listeners to refresh.
 */
package com.brileno.royalpossquare.adapter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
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
import com.brileno.royalpossquare.model.StockItemPojo;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class StockItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    String TAG = "StockItemAdapter";
    private List<StockItemPojo> list;
    List<StockItemPojo> itemsFiltered = new ArrayList<>();
    Context context;
    /**
     * Parallel lists: stidlist.get(i) is the parsed stock item id of stlist.get(i), so both must
     * always be added to and read at the same index.
     */
    public static ArrayList<StockItemPojo> stlist = new ArrayList<>();
    public static ArrayList<Integer> stidlist = new ArrayList<>();
    /**
     * dateAndTime holds the last picked date and starts at the time the adapter was created; every
     * dialog from this adapter opens its picker on it.
     */
    Calendar dateAndTime;
    /**
     * Dates are kept as yyyy-MM-dd text, and entries are merged only when these strings are equal.
     */
    SimpleDateFormat defaultfmt = new SimpleDateFormat("yyyy-MM-dd");
    DatePickerDialog.OnDateSetListener dateSetListener;


    public StockItemAdapter(List<StockItemPojo> initiallist, Context c) {
        context = c;

        // list is the full source used by the filter; itemsFiltered starts as the same list object
        // and is replaced by each filter result.
        list = initiallist;
        this.itemsFiltered = initiallist;

        dateAndTime = Calendar.getInstance();

    }

    /**
     * Returns the rows currently shown, i.e. the filtered list, not the full source.
     */
    public List<StockItemPojo> getItems() {
        return itemsFiltered;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.add_stock_row, viewGroup, false);

        return new ViewHolderPosts(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        final ViewHolderPosts vholder = (ViewHolderPosts) holder;

        final StockItemPojo model = itemsFiltered.get(position);

        vholder.tvstock.setText(" " + model.getStock_item_name());

        if (model.getActual_stock() != null) {
            // For example, "12.5" is shown as "12.50". When the value is missing, the text is
            // cleared.
            vholder.tvcurrstock.setText(String.format("%.2f", Double.parseDouble(model.getActual_stock())));
        } else {
            vholder.tvcurrstock.setText("");
        }

        if (model.getPurchased_unit_name() != null && model.getPurchased_unit_name().trim().length() > 0) {
            vholder.tvunit.setVisibility(View.VISIBLE);
            vholder.tvunit.setText(model.getPurchased_unit_name());
        } else {
            // INVISIBLE rather than GONE keeps the unit's space in the row.
            vholder.tvunit.setVisibility(View.INVISIBLE);
        }


        // The listener is set on every bind so the captured model is the row's current item after
        // the holder is recycled.
        vholder.llstock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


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

    /**
     * Returning the position as view type makes each position its own type, so RecyclerView never
     * reuses one position's holder for another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query restores the full list; otherwise a row matches on a
                // case-insensitive substring of its name, barcode or product number, checked in
                // that order. The name is read without a null check, so every row needs one.
                String charString = charSequence.toString();
                List<StockItemPojo> filteredList = new ArrayList<>();
                if (charString.isEmpty()) {
                    filteredList = list;
                } else {
                    for (StockItemPojo row : list) {
                        // match on item name, barcode or product number
                        if (row.getStock_item_name().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        } else if (row.getBarcode_no() != null && row.getBarcode_no().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        } else if (row.getProdct_no() != null && row.getProdct_no().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swapping in the result list and redrawing all rows is what makes a new query
                // visible.
                itemsFiltered = (ArrayList<StockItemPojo>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    public class ViewHolderPosts extends RecyclerView.ViewHolder {

        TextView tvstock, tvcurrstock, tvunit;
        LinearLayout llstock;

        public ViewHolderPosts(View v) {
            super(v);
            tvstock = v.findViewById(R.id.tvstock);
            tvcurrstock = v.findViewById(R.id.tvcurrstock);
            tvunit = v.findViewById(R.id.tvunit);
            llstock = v.findViewById(R.id.llstock);
        }

    }


    /**
     * Builds a new dialog on each tap; its save handler reads the item through the captured model.
     */
    private void openDialog(final StockItemPojo model) {

        final Dialog dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_recipe_update_param);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        ImageView ivclose = dialog.findViewById(R.id.ivclose);
        TextView tvtitle = dialog.findViewById(R.id.tvtitle);
        TextView txtdate = dialog.findViewById(R.id.txtdate);

        tvtitle.setText(model.getStock_item_name() + "    " + model.getPurchased_unit_name());

        final EditText etqty = dialog.findViewById(R.id.etqty);
        etqty.setTypeface(AppConst.font_regular(context));
        etqty.setSelection(etqty.getText().length());

        final EditText etdt = dialog.findViewById(R.id.etdate);
        etdt.setTypeface(AppConst.font_regular(context));

        // The date field starts at today's date, not at the last value in dateAndTime.
        etdt.setText(defaultfmt.format(new Date()));
        etdt.setSelection(etdt.getText().length());

        final EditText etcmt = dialog.findViewById(R.id.etcmt);
        etcmt.setTypeface(AppConst.font_regular(context));

        LinearLayout llconsumption = dialog.findViewById(R.id.llconsumption);
        LinearLayout llunit = dialog.findViewById(R.id.llunit);
        RadioButton rbuse = dialog.findViewById(R.id.rbuse);
        rbuse.setTypeface(AppConst.font_regular(context));

        RadioButton rbpurchase = dialog.findViewById(R.id.rbpurchase);
        rbpurchase.setTypeface(AppConst.font_regular(context));

        LinearLayout llprice = dialog.findViewById(R.id.llprice);
        final EditText ettotprice = dialog.findViewById(R.id.ettotprice);
        ettotprice.setTypeface(AppConst.font_regular(context));

        // "add" mode asks for a total price; every other mode shows the consumption block instead.
        if (AppConst.type.equals("add")) {
            llconsumption.setVisibility(View.GONE);
            llprice.setVisibility(View.VISIBLE);

        } else {
            llconsumption.setVisibility(View.VISIBLE);
            llprice.setVisibility(View.GONE);


            // The unit choice is offered only for items sold by weight, matching the save handler,
            // which picks a unit only for them.
            if (model.getSold_by().equals("weight")) {
                llunit.setVisibility(View.VISIBLE);
            } else {
                llunit.setVisibility(View.GONE);
            }

            rbuse.setText(model.getUsed_unit_name());
            rbpurchase.setText(model.getPurchased_unit_name());

            // When the used and purchased units are the same, only the purchase option stays
            // visible.
            if (model.getUsed_unit_id().equals(model.getPurchased_unit_id())) {
                rbuse.setVisibility(View.GONE);
            }

            // In reconcile mode the date is hidden but etdt still holds today's date, and that
            // date is what gets saved.
            if (AppConst.type.equals("reconcile")) {
                etdt.setVisibility(View.GONE);
                txtdate.setVisibility(View.GONE);
            }
        }


        ImageView btnsave = dialog.findViewById(R.id.btnsave);

        LinearLayout btndialog = dialog.findViewById(R.id.btnremove);
        btndialog.setVisibility(View.GONE);

        etdt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // dateSetListener is read when the field is tapped, which can only happen after
                // openDialog has assigned it below for this dialog.
                DatePickerDialog dt = new DatePickerDialog(context,
                        R.style.DatePickerTheme, dateSetListener,
                        dateAndTime.get(Calendar.YEAR), dateAndTime
                        .get(Calendar.MONTH), dateAndTime
                        .get(Calendar.DAY_OF_MONTH));


                // The picker stops at today, so no future date can be chosen.
                dt.getDatePicker().setMaxDate(new Date().getTime());
                dt.show();


            }
        });

        // Each openDialog call replaces this listener, so the picked date goes into the date field
        // of the dialog opened most recently.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                dateAndTime.set(Calendar.YEAR, year);
                dateAndTime.set(Calendar.MONTH, monthOfYear);
                dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                etdt.setText(defaultfmt.format(dateAndTime.getTime()));
                etdt.setSelection(etdt.getText().length());


            }
        };
        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String qty = etqty.getText().toString();
                String date = etdt.getText().toString();
                String totalprice = ettotprice.getText().toString();

                // unitid and unitname stay empty for items not sold by weight; for weight items
                // "add" mode or an unchecked use option picks the purchased unit, otherwise the
                // used unit.
                String unitid = "";
                String unitname = "";
                if (model.getSold_by().equals("weight")) {
                    if (AppConst.type.equals("add") || (!AppConst.type.equals("add") && !rbuse.isChecked())) {

                        unitid = model.getPurchased_unit_id();
                        unitname = model.getPurchased_unit_name();

                    } else {
                        unitid = model.getUsed_unit_id();
                        unitname = model.getUsed_unit_name();
                    }
                }

                // Every dot is stripped when the text ends with one, e.g. "12." becomes "12" so
                // Float.parseFloat below gets a number.
                if (qty.endsWith("."))
                    qty = qty.replace(".", "");

                if (totalprice.endsWith("."))
                    totalprice = totalprice.replace(".", "");

                // A blank total price counts as "0" so the sums and the parse below do not fail.
                if (totalprice.trim().length() == 0)
                    totalprice = "0";

                // On an empty quantity, or a missing comment in reconcile mode, the field shows an
                // error and the dialog stays open.
                if (qty.length() == 0) {

                    etqty.setError(context.getString(R.string.empty_qty));

                } else if (AppConst.type.equals("reconcile") && etcmt.getText().toString().trim().length() == 0) {
                    etcmt.setError(context.getString(R.string.empty_comment));
                } else {
                    Boolean todo = false;
                    if (stidlist.contains(Integer.parseInt(model.getStock_item_id()))) {
                        // With exactly one entry for this item, indexOf finds it directly;
                        // otherwise the else branch below scans every entry.
                        if (Collections.frequency(stidlist, Integer.parseInt(model.getStock_item_id())) == 1) {

                            todo = true;

                            int index = stidlist.indexOf(Integer.parseInt(model.getStock_item_id()));


                            StockItemPojo sp = stlist.get(index);

                            if (sp.getStock_date().equals(date)) {
                                if (!model.getSold_by().equals("weight") || (model.getSold_by().equals("weight") && unitid.equals(sp.getUnit_id()))) {

                                    sp.setAdd_stock("" + (Float.parseFloat(sp.getAdd_stock()) + Float.parseFloat(qty)));
                                    sp.setTotal_price("" + (Float.parseFloat(sp.getTotal_price()) + Float.parseFloat(totalprice)));


                                    stlist.set(index, sp);

                                    todo = false;
                                    EventBus.getDefault().post("updateStock");
                                    dialog.dismiss();
                                }
                            }

                        } else {

                            todo = true;

                            // Walks both parallel lists by the same index i, so the id and the
                            // entry read at each step belong together.
                            for (int i = 0; i < stidlist.size(); i++) {

                                int id = stidlist.get(i);

                                StockItemPojo sp = stlist.get(i);

                                if (id == Integer.parseInt(model.getStock_item_id())) {

                                    if (sp.getStock_date().equals(date)) {

                                        if (!model.getSold_by().equals("weight") || (model.getSold_by().equals("weight") && unitid.equals(sp.getUnit_id()))) {
                                            todo = false;
                                            sp.setAdd_stock("" + (Float.parseFloat(sp.getAdd_stock()) + Float.parseFloat(qty)));
                                            sp.setTotal_price("" + (Float.parseFloat(sp.getTotal_price()) + Float.parseFloat(totalprice)));

                                            stlist.set(i, sp);

                                            EventBus.getDefault().post("updateStock");
                                            dialog.dismiss();
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // The item has no entry yet, so a new one is always appended.
                        todo = true;
                    }


                    if (todo) {

                        // A zero quantity is not stored, but the dialog still closes below.
                        if (Float.parseFloat(qty) != 0.0f) {


                            StockItemPojo stockpojo = new StockItemPojo();
                            stockpojo.setStock_item_id(model.getStock_item_id());
                            stockpojo.setStock_item_name(model.getStock_item_name());
                            stockpojo.setAdd_stock("" + qty);
                            stockpojo.setIn_stock(model.getIn_stock());
                            stockpojo.setStock_date(date);
                            stockpojo.setBarcode_no(model.getBarcode_no());
                            stockpojo.setUnit_id(model.getPurchased_unit_id());
                            stockpojo.setSold_by(model.getSold_by());
                            stockpojo.setPurchased_unit_name(model.getPurchased_unit_name());
                            stockpojo.setPurchased_unit_id(model.getPurchased_unit_id());
                            stockpojo.setUsed_unit_name(model.getUsed_unit_name());
                            stockpojo.setUsed_unit_id(model.getUsed_unit_id());
                            stockpojo.setComment(etcmt.getText().toString());
                            stockpojo.setUnit_name(unitname);
                            // This replaces the purchased unit id set above, so items not sold by
                            // weight store an empty unit id.
                            stockpojo.setUnit_id(unitid);
                            stockpojo.setTotal_price(totalprice);


                            stlist.add(stockpojo);
                            // The id is appended right after the entry to keep stlist and stidlist
                            // on the same indices.
                            stidlist.add(Integer.parseInt(stockpojo.getStock_item_id()));

                            // "updateStock" is posted only when an entry was stored or merged.
                            EventBus.getDefault().post("updateStock");
                        }

                        dialog.dismiss();


                    }
                }
            }
        });

        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
