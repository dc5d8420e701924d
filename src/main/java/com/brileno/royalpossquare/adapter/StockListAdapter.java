/*
 * Shows the shared stock-entry list held in StockItemAdapter.stlist as rows and lets each row be
 * edited or removed in a full-screen dialog. AppConst.type ("add", "minus" or "reconcile") decides
 * which row fields and dialog fields appear and which checks run on save. A save writes the typed
 * values back into the row's StockItemPojo and into stlist. A removal deletes the same index from
 * stlist and stidlist. Both actions rebind the list and post "updateStock" on the default EventBus
 * so listeners can refresh.
 */
package com.brileno.royalpossquare.adapter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.StockItemPojo;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Adapter whose rows come from the static StockItemAdapter.stlist rather than a list passed in, so
 * any code that changes that list changes what is shown here.
 */
public class StockListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    String TAG = "StockListAdapter";
    /**
     * One pattern both parses stored stock dates and formats dates picked in the dialog, so the
     * text written back has the same shape it was read in.
     */
    SimpleDateFormat defaultfmt;
    /**
     * Shared by every dialog this adapter opens. It seeds the date picker and holds the picked
     * date, so a dialog for a row with no stored date starts from whatever date was last set.
     */
    Calendar dateAndTime;
    Context context;
    private List<StockItemPojo> list;
    /**
     * Replaced on each openDialog call. The date field's click handler reads it only when clicked,
     * so the picker always writes into the most recently built dialog.
     */
    DatePickerDialog.OnDateSetListener dateSetListener;

    public StockListAdapter(Context context) {
        this.context = context;
        defaultfmt = new SimpleDateFormat("yyyy-MM-dd");
        dateAndTime = Calendar.getInstance();
        // Keeps a reference to the same list object, not a copy, so removals through
        // StockItemAdapter.stlist change getItemCount at once.
        list = StockItemAdapter.stlist;
    }

    public List<StockItemPojo> getItems() {
        return list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_confirm_row, parent, false);
        return new ViewHolderPosts(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final StockItemPojo model = list.get(position);
        final ViewHolderPosts viewHolderPosts = (ViewHolderPosts) holder;

        viewHolderPosts.tvitem.setText(model.getStock_item_name());
        // In reconcile mode no date is entered, so the row hides the date column.
        if (!AppConst.type.equals("reconcile")) {
            viewHolderPosts.tvdate.setVisibility(View.VISIBLE);
            viewHolderPosts.tvdate.setText(model.getStock_date());
        } else {
            viewHolderPosts.tvdate.setVisibility(View.GONE);
        }
        // Price shows only in add mode and only when it holds non-blank text. A blank or null
        // price hides the view, so a recycled row never keeps an old value.
        if (AppConst.type.equals("add") && model.getTotal_price() != null && model.getTotal_price().trim().length() > 0) {
            viewHolderPosts.tvprice.setVisibility(View.VISIBLE);
            viewHolderPosts.tvprice.setText(model.getTotal_price());
        } else {
            viewHolderPosts.tvprice.setVisibility(View.GONE);
        }

        // With no unit name the row shows just the quantity text, as for items entered without a
        // unit choice.
        if (model.getUnit_name() != null)
            viewHolderPosts.tvstock.setText(model.getAdd_stock() + " " + model.getUnit_name());
        else
            viewHolderPosts.tvstock.setText(model.getAdd_stock() + "");

        viewHolderPosts.lls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound position is captured for the dialog. Every save or remove calls
                // notifyDataSetChanged, which rebinds all rows, so the captured indexes stay
                // current.
                openDialog(model, position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Builds the edit dialog for one row. Field visibility is set by mode, the fields are
     * pre-filled from the model, and the save, remove and close handlers are wired. Save and
     * remove act on index pos of the shared lists.
     */
    private void openDialog(final StockItemPojo model, final int pos) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_recipe_update_param);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.ivclose);
        TextView textView = (TextView) dialog.findViewById(R.id.tvtitle);


        textView.setText(model.getStock_item_name() + "    " + model.getPurchased_unit_name());
        final TextView txtDate = (TextView) dialog.findViewById(R.id.txtdate);
        final EditText etqty = (EditText) dialog.findViewById(R.id.etqty);
        etqty.setTypeface(AppConst.font_regular(context));
        final EditText etdt = (EditText) dialog.findViewById(R.id.etdate);
        etdt.setTypeface(AppConst.font_regular(context));
        final EditText etcmt = (EditText) dialog.findViewById(R.id.etcmt);
        etcmt.setTypeface(AppConst.font_regular(context));
        LinearLayout llConsumption = (LinearLayout) dialog.findViewById(R.id.llconsumption);
        final LinearLayout llUnit = (LinearLayout) dialog.findViewById(R.id.llunit);
        final RadioButton rbuse = (RadioButton) dialog.findViewById(R.id.rbuse);
        rbuse.setTypeface(AppConst.font_regular(context));
        final RadioButton rbPurchase = (RadioButton) dialog.findViewById(R.id.rbpurchase);
        rbPurchase.setTypeface(AppConst.font_regular(context));
        LinearLayout llPrice = (LinearLayout) dialog.findViewById(R.id.llprice);
        final EditText ettotprice = (EditText) dialog.findViewById(R.id.ettotprice);
        ettotprice.setTypeface(AppConst.font_regular(context));
        // Add mode asks for a total price and hides the consumption block with its unit choice.
        // The other modes show consumption and hide the price.
        if (AppConst.type.equals("add")) {
            llConsumption.setVisibility(View.GONE);
            llPrice.setVisibility(View.VISIBLE);
            ettotprice.setText(model.getTotal_price());
        } else {
            llConsumption.setVisibility(View.VISIBLE);
            llPrice.setVisibility(View.GONE);
            // The unit radio pair only appears for items sold by weight, which matches the unit
            // choice made on save.
            if (model.getSold_by().equals("weight")) {
                llUnit.setVisibility(View.VISIBLE);
            } else {
                llUnit.setVisibility(View.GONE);
            }
            etcmt.setText(model.getComment());
            etcmt.setSelection(etcmt.getText().length());
            Log.d(TAG, model.getUsed_unit_name() + " " + model.getPurchased_unit_name());
            rbuse.setText(model.getUsed_unit_name());
            rbPurchase.setText(model.getPurchased_unit_name());
            // With identical used and purchased units there is nothing to choose, so the used-unit
            // option is hidden. Otherwise it is pre-checked when the last saved unit was the used
            // unit.
            if (model.getUsed_unit_id().equals(model.getPurchased_unit_id())) {
                rbuse.setVisibility(View.GONE);
            } else if (model.getUsed_unit_id().equals(model.getUnit_id())) {
                rbuse.setChecked(true);
            }
            if (AppConst.type.equals("reconcile")) {
                etdt.setVisibility(View.GONE);
                txtDate.setVisibility(View.GONE);
            }
        }


        ImageView btnSave = (ImageView) dialog.findViewById(R.id.btnsave);
        final LinearLayout btnremove = (LinearLayout) dialog.findViewById(R.id.btnremove);

        if (model.getAdd_stock() != null) {
            etqty.setText(model.getAdd_stock());
        }
        if (model.getStock_date() != null) {
            etdt.setText(model.getStock_date());
        }
        etqty.setSelection(etqty.getText().length());
        etdt.setSelection(etdt.getText().length());
        // Points the shared calendar at the row's stored date so the picker opens on it. If the
        // text does not match the pattern, the calendar keeps its previous value.
        try {
            if (model.getStock_date() != null)
                dateAndTime.setTime(defaultfmt.parse(model.getStock_date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        etdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog dl = new DatePickerDialog(context, R.style.DatePickerTheme,
                        dateSetListener,
                        dateAndTime.get(Calendar.YEAR),
                        dateAndTime.get(Calendar.MONTH),
                        dateAndTime.get(Calendar.DAY_OF_MONTH));

                // Caps selection at the current moment, so future stock dates cannot be picked.
                dl.getDatePicker().setMaxDate(new Date().getTime());
                dl.show();
            }
        });
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                dateAndTime.set(Calendar.YEAR, year);
                dateAndTime.set(Calendar.MONTH, monthOfYear);
                dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                etdt.setText(defaultfmt.format(dateAndTime.getTime()));
            }
        };
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String qty = etqty.getText().toString();
                String date = etdt.getText().toString();
                String cmt = etcmt.getText().toString();
                String totalPrice = ettotprice.getText().toString();
                String itemid, itemname = "";
                // Weight items in add mode always use the purchased unit. In other modes they use
                // the used unit only when that option is checked. Items not sold by weight save an
                // empty unit id and name.
                if (model.getSold_by().equals("weight")) {
                    if (AppConst.type.equals("add") || !rbuse.isChecked()) {
                        itemid = model.getPurchased_unit_id();
                        itemname = model.getPurchased_unit_name();

                    } else {
                        itemid = model.getUsed_unit_id();
                        itemname = model.getUsed_unit_name();
                    }
                } else {
                    itemid = "";
                }
                // Strips a dangling decimal point, e.g. "12." becomes "12", so the later
                // Double.parseDouble gets a plain number.
                if (qty.endsWith(".")) {
                    qty = qty.replace(".", "");
                }
                if (totalPrice.endsWith(".")) {
                    totalPrice = totalPrice.replace(".", "");
                }
                // A blank price is stored as "0" so the saved model never holds empty price text.
                if (totalPrice.trim().length() == 0) {
                    totalPrice = "0";
                }
                // Checks run in order and the first match wins. Outside reconcile, an empty or
                // zero quantity removes the row instead of saving it. Reconcile demands a comment.
                // Minus rejects consumption above getIn_stock. Only when no check fires is the
                // entry saved.
                if (!AppConst.type.equals("reconcile") && qty.length() == 0) {
                    btnremove.performClick();
                } else if (!AppConst.type.equals("reconcile") && Double.parseDouble(qty) == 0) {
                    btnremove.performClick();
                } else if (AppConst.type.equals("reconcile") && etcmt.getText().toString().trim().length() == 0) {
                    etcmt.setError(context.getString(R.string.empty_comment));
                } else if (AppConst.type.equals("minus") && Double.parseDouble(qty) > Double.parseDouble(model.getIn_stock())) {
                    Toast.makeText(context, R.string.error_consumption_stock_greater, Toast.LENGTH_SHORT).show();
                } else {

                    // This is the same object already held at pos, so the setters update it in
                    // place. The set call below stores it back at the same index.
                    StockItemPojo pojo = model;

                    pojo.setAdd_stock(qty);
                    pojo.setStock_date(date);
                    pojo.setComment(cmt);
                    pojo.setUnit_name(itemname);
                    pojo.setUnit_id(itemid);
                    pojo.setTotal_price(totalPrice);

                    StockItemAdapter.stlist.set(pos, pojo);
                    notifyDataSetChanged();

                    // Listeners for "updateStock" are told the shared list changed, whether by an
                    // edit or by a removal.
                    EventBus.getDefault().post("updateStock");
                    dialog.dismiss();
                }
            }
        });

        btnremove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is removed from both static lists so stidlist and stlist stay aligned
                // entry for entry.
                StockItemAdapter.stidlist.remove(pos);
                StockItemAdapter.stlist.remove(pos);
                notifyDataSetChanged();
                EventBus.getDefault().post("updateStock");
                dialog.dismiss();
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

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvstock, tvdate, tvitem, tvprice;
        LinearLayout lls;

        public ViewHolderPosts(View itemView) {
            super(itemView);
            tvstock = (TextView) itemView.findViewById(R.id.tvstock);
            tvitem = (TextView) itemView.findViewById(R.id.tvitem);
            tvdate = (TextView) itemView.findViewById(R.id.tvdate);
            tvprice = (TextView) itemView.findViewById(R.id.tvprice);
            lls = (LinearLayout) itemView.findViewById(R.id.lls);
        }
    }
}
