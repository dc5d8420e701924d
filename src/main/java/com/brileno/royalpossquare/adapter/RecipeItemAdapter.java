/*
 * Lists recipe stock items that can be filtered by name, and opens a full-screen dialog from a
 * tapped row to record a stock quantity against that item. The dialog's fields depend on
 * AppConst.type: "add" shows a price field, while other types show a unit choice and a comment,
 * and "reconcile" also hides the date. Saving works on the shared AppConst.slist and
 * AppConst.sidlist, which are read as parallel lists: index i in sidlist holds the recipe item id
 * of entry i in slist. A save either adds the quantity to an entry with the same item, date and
 * unit or appends a new entry to both lists, then posts "updateRecipe" on the EventBus.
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
import com.brileno.royalpossquare.model.ReceipeStockPojo;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class RecipeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    Context context;
    String TAG = "RecipeItemAdapter";
    private static final int TYPE_ITEM = 1;
    private List<ReceipeStockPojo> list;
    ArrayList<Double> amtlist = new ArrayList<>();
    DatePickerDialog.OnDateSetListener d;
    /**
     * This holds what the RecyclerView shows. It starts as the same object as list and is replaced
     * each time a filter publishes its results.
     */
    List<ReceipeStockPojo> itemsFiltered = new ArrayList<>();

    /**
     * Dates are stored as yyyy-MM-dd text. On save they are compared as plain strings with the
     * stock dates already held, so every entry must use this same format.
     */
    SimpleDateFormat defaultfmt = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * This Calendar is shared by every dialog this adapter opens. A later date picker therefore
     * opens at the last picked date, even though the date field itself starts at today.
     */
    Calendar dateAndTime = Calendar.getInstance();

    public RecipeItemAdapter(List<ReceipeStockPojo> list, Context context) {
        this.context = context;
        this.list = list;
        this.itemsFiltered = list;
        amtlist.clear();

    }

    /**
     * Returns the currently shown, filtered list, not the full one.
     */
    public List<ReceipeStockPojo> getItems() {
        return itemsFiltered;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.add_recipe_row, viewGroup, false);

        return new ViewHolderPosts(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        // bind only runs when there are rows, because getItemCount returns itemsFiltered.size();
        // the check is a guard for the empty case.
        if (itemsFiltered.size() > 0) {
            final ReceipeStockPojo RecipeItemPojo = itemsFiltered.get(i);

            final ViewHolderPosts hd = (ViewHolderPosts) holder;
            hd.tvstock.setText(RecipeItemPojo.getRecipe_item_name());
            hd.tvunit.setText(RecipeItemPojo.getPurchased_unit_name());

            // With matching purchased and used unit ids the row shows in_stock, otherwise
            // actual_stock. Both are parsed as doubles and shown with two decimals, so "3.456"
            // becomes "3.46".
            if (RecipeItemPojo.getPurchased_unit_id().equals(RecipeItemPojo.getUsed_unit_id())) {
                hd.tvcurrst.setText(String.format("%.2f", Double.parseDouble(RecipeItemPojo.getIn_stock())));
            } else {
                hd.tvcurrst.setText(String.format("%.2f", Double.parseDouble(RecipeItemPojo.getActual_stock())));
            }


            // Each row's listener captures that row's own item, so the dialog edits the item that
            // was tapped.
            hd.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDialog(RecipeItemPojo);
                }
            });
        }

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
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query restores the full list itself. Otherwise the match is a
                // case-insensitive substring test on the item name, so "tom" matches "Tomato".
                String charString = charSequence.toString();
                List<ReceipeStockPojo> filteredList = new ArrayList<>();
                if (charString.isEmpty()) {
                    filteredList = list;
                } else {
                    for (ReceipeStockPojo nm : list) {
                        if (nm.getRecipe_item_name().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(nm);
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
                // The filtered list replaces the shown one, and notifyDataSetChanged rebinds every
                // row against it.
                itemsFiltered = (ArrayList<ReceipeStockPojo>) filterResults.values;

                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {

        TextView tvstock, tvunit, tvcurrst;
        LinearLayout ll;

        public ViewHolderPosts(View itemView) {
            super(itemView);

            tvstock = (TextView) itemView.findViewById(R.id.tvstock);
            tvunit = (TextView) itemView.findViewById(R.id.tvunit);
            tvcurrst = (TextView) itemView.findViewById(R.id.tvcurrstock);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    private void openDialog(final ReceipeStockPojo model) {
        // The dialog is full-screen with no title, and the soft keyboard starts hidden until a
        // field is tapped.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_recipe_update_param);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        ImageView ivclose = dialog.findViewById(R.id.ivclose);
        TextView tvtitle = dialog.findViewById(R.id.tvtitle);
        tvtitle.setText(model.getRecipe_item_name() + "    " + model.getPurchased_unit_name());
        final TextView tvdate = dialog.findViewById(R.id.txtdate);
        final EditText etqty = dialog.findViewById(R.id.etqty);
        etqty.setTypeface(AppConst.font_regular(context));
        // Quantity defaults to 1 and the date to today, with each cursor placed at the end of its
        // text so typing appends.
        etqty.setText("1");
        etqty.setSelection(etqty.getText().length());
        final EditText etdt = dialog.findViewById(R.id.etdate);
        etdt.setTypeface(AppConst.font_regular(context));
        etdt.setText(defaultfmt.format(new Date()));
        etdt.setSelection(etdt.getText().length());
        final EditText etcmt = dialog.findViewById(R.id.etcmt);
        etcmt.setTypeface(AppConst.font_regular(context));
        final LinearLayout llconsumptiondesc = dialog.findViewById(R.id.llconsumption);
        final LinearLayout llunitdesc = dialog.findViewById(R.id.llunit);
        final RadioButton rbuse = dialog.findViewById(R.id.rbuse);
        rbuse.setTypeface(AppConst.font_regular(context));
        RadioButton rbpurchase = dialog.findViewById(R.id.rbpurchase);
        rbpurchase.setTypeface(AppConst.font_regular(context));
        final LinearLayout llprice = dialog.findViewById(R.id.llprice);
        final EditText ettotprice = dialog.findViewById(R.id.ettotprice);
        ettotprice.setTypeface(AppConst.font_regular(context));
        ettotprice.setHint(context.getString(R.string.txt_price));
        TextView tvtotprice = dialog.findViewById(R.id.tvtotprice);
        tvtotprice.setText(context.getString(R.string.txt_price) + "/" + context.getString(R.string.txt_qty));
        // "add" shows the total price field and hides the consumption and comment section. Any
        // other type shows a choice between the used and purchased unit, and hides the used-unit
        // button when both unit ids are the same.
        if (AppConst.type.equals("add")) {
            llprice.setVisibility(View.VISIBLE);
            llconsumptiondesc.setVisibility(View.GONE);
        } else {
            llprice.setVisibility(View.GONE);
            llconsumptiondesc.setVisibility(View.VISIBLE);
            llunitdesc.setVisibility(View.VISIBLE);
            rbuse.setText(model.getUsed_unit_name());
            rbpurchase.setText(model.getPurchased_unit_name());
            if (model.getUsed_unit_id().equals(model.getPurchased_unit_id())) {
                rbuse.setVisibility(View.GONE);
            }
            // In "reconcile" the date field is hidden, but it still holds today's date, and save
            // uses that value.
            if (AppConst.type.equals("reconcile")) {
                etdt.setVisibility(View.GONE);
                tvdate.setVisibility(View.GONE);
            }

        }

        ImageView ivsave = dialog.findViewById(R.id.btnsave);
        LinearLayout ll = dialog.findViewById(R.id.btnremove);
        // The remove button is hidden because this dialog only adds stock.
        ll.setVisibility(View.GONE);

        etdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener d is assigned further down in openDialog. By the time the field can
                // be tapped, the method has already returned, so d is set when the picker is
                // built.
                DatePickerDialog datemdialog = new DatePickerDialog(context, R.style.DatePickerTheme, d,
                        dateAndTime.get(Calendar.YEAR),
                        dateAndTime.get(Calendar.MONTH),
                        dateAndTime.get(Calendar.DAY_OF_MONTH));
                // Setting today as the maximum keeps future dates from being picked.
                datemdialog.getDatePicker().setMaxDate((new Date()).getTime());
                datemdialog.show();
            }
        });
        d = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                dateAndTime.set(Calendar.YEAR, year);
                dateAndTime.set(Calendar.MONTH, monthOfYear);
                dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The picked date is written back in yyyy-MM-dd form, the same form save compares
                // against stored entries.
                etdt.setText(defaultfmt.format(dateAndTime.getTime()));
                etdt.setSelection(etdt.getText().length());
            }
        };
        ivsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                boolean newitem = false;
                String qty = etqty.getText().toString();
                String date = etdt.getText().toString();
                String price = ettotprice.getText().toString();
                String uid, unitname;
                // The used unit is taken only when the type is not "add" and its radio button is
                // checked. In every other case the purchased unit and its name are recorded.
                if (!AppConst.type.equals("add") && rbuse.isChecked()) {
                    uid = model.getUsed_unit_id();
                    unitname = model.getUsed_unit_name();
                } else {
                    uid = model.getPurchased_unit_id();
                    unitname = model.getPurchased_unit_name();
                }

                // A trailing dot is dropped, so "12." is saved as "12". An empty or blank price is
                // stored as "0".
                if (price.endsWith(".")) {
                    price = price.replace(".", "");
                }
                if (price.trim().length() == 0) {
                    price = "0";
                }
                if (qty.endsWith(".")) {
                    qty = qty.replace(".", "");
                }
                // An empty quantity stops the save with an error on the quantity field. In
                // "reconcile" a blank comment also stops the save, and the dialog stays open in
                // both cases.
                if (qty.length() == 0) {
                    etqty.setError(context.getString(R.string.empty_qty));
                } else if (AppConst.type.equals("reconcile") && etcmt.getText().toString().trim().length() == 0) {
                    etcmt.setError(context.getString(R.string.empty_comment));
                } else {
                    newitem = false;

                    // merge into an existing entry with the same item, date and unit, otherwise add a new one
                    if (AppConst.sidlist.contains(Integer.parseInt(model.getRecipe_item_id()))) {

                        // When the item occurs exactly once, sidlist.indexOf finds its slist
                        // entry. The quantity is merged only if both date and unit match, so an
                        // existing 2 plus a new 3 becomes "5.0", and the price is overwritten
                        // rather than summed. Any mismatch creates a new entry instead.
                        if (Collections.frequency(AppConst.sidlist, Integer.parseInt(model.getRecipe_item_id())) == 1) {
                            int ind = AppConst.sidlist.indexOf(Integer.parseInt(model.getRecipe_item_id()));
                            ReceipeStockPojo hdr = AppConst.slist.get(ind);
                            if (hdr.getStock_date().equals(date)) {
                                if (!uid.equals(hdr.getUnit_id())) {
                                    newitem = true;
                                } else {
                                    newitem = false;
                                    hdr.setAdd_stock("" + (Float.parseFloat(hdr.getAdd_stock()) + Float.parseFloat(qty)));
                                    hdr.setPrice(price);
                                    AppConst.slist.set(ind, hdr);
                                    EventBus.getDefault().post("updateRecipe");
                                    dialog.dismiss();
                                }
                            } else {
                                newitem = true;
                            }

                        } else {
                            // With several entries for the item, each one is scanned. Every entry
                            // matching id, date and unit gets the quantity added, and newitem
                            // stays true only if none matched.
                            newitem = true;
                            for (int i = 0; i < AppConst.sidlist.size(); i++) {
                                int sid = AppConst.sidlist.get(i);
                                ReceipeStockPojo hdr = AppConst.slist.get(i);

                                if (sid == Integer.parseInt(model.getRecipe_item_id()) && hdr.getStock_date().equals(date) && uid.equals(hdr.getUnit_id())) {
                                    newitem = false;
                                    hdr.setAdd_stock("" + (Float.parseFloat(hdr.getAdd_stock()) + Float.parseFloat(qty)));
                                    hdr.setPrice(price);
                                    AppConst.slist.set(i, hdr);
                                    EventBus.getDefault().post("updateRecipe");
                                    dialog.dismiss();
                                }
                            }
                        }
                    } else
                        newitem = true;


                    // A new entry is appended only for a non-zero quantity. A quantity of 0 just
                    // closes the dialog. Text that is not a number makes Float.parseFloat throw.
                    if (newitem) {
                        if (Float.parseFloat(qty) != 0) {
                            // The new entry copies both unit pairs from the item, and separately
                            // records the chosen unit, the comment and the price.
                            ReceipeStockPojo h = new ReceipeStockPojo();
                            h.setRecipe_item_id(model.getRecipe_item_id());
                            h.setRecipe_item_name(model.getRecipe_item_name());
                            h.setAdd_stock("" + qty);
                            h.setStock_date(date);
                            h.setPurchased_unit_name(model.getPurchased_unit_name());
                            h.setPurchased_unit_id(model.getPurchased_unit_id());
                            h.setUsed_unit_name(model.getUsed_unit_name());
                            h.setUsed_unit_id(model.getUsed_unit_id());
                            h.setComment(etcmt.getText().toString());
                            h.setUnit_name(unitname);
                            h.setUnit_id(uid);
                            h.setPrice(price);
                            AppConst.slist.add(h);
                            // The id is appended to sidlist right after the entry is added to
                            // slist, which keeps the two lists aligned index by index.
                            AppConst.sidlist.add(Integer.parseInt(h.getRecipe_item_id()));
                            // Screens that listen on the EventBus for the "updateRecipe" string
                            // refresh from AppConst.slist.
                            EventBus.getDefault().post("updateRecipe");
                        }

                        dialog.dismiss();
                    }

                }


            }
        });

        // Closing the dialog discards the input without touching the shared lists.
        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The dialog is shown only after every view and listener has been set up.
        dialog.show();

    }
}
