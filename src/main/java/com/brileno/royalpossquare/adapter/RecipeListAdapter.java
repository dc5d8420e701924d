/*
 * Shows the shared recipe stock entries in AppConst.slist as rows with name and quantity plus
 * unit, and also date and price outside reconcile mode. Tapping a row opens a full-screen dialog
 * for that entry. The dialog either edits the entry, writes it back into the shared list and posts
 * an "updateRecipe" EventBus event, or deletes it from both AppConst.slist and AppConst.sidlist.
 * The mode string AppConst.type decides which dialog fields appear and how a save is checked.
 * "add" shows price, other modes show comment and unit choice, and "reconcile" also hides the date
 * and requires a comment.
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
import java.util.Date;
import java.util.List;

public class RecipeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    String TAG = "RecipeListAdapter";
    Context context;
    /**
     * Turns a picked date into the text written into the dialog's date field, for example a pick
     * of 3 March 2024 becomes "2024-03-03".
     */
    SimpleDateFormat defaultfmt = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Shared by every dialog this adapter opens: each date picker starts on this calendar's date,
     * and a pick is stored back here, so the next dialog opens on the last picked day.
     */
    Calendar dateAndTime = Calendar.getInstance();
    /**
     * Replaced on each openDialog call, so a picked date always goes to the date field of the most
     * recently opened dialog.
     */
    DatePickerDialog.OnDateSetListener dateSetListener;

    public RecipeListAdapter(Context context) {
        this.context = context;
        // Creates the shared lists when absent so later reads and removals have a list to work on;
        // list is the same object as AppConst.slist, so changes made through AppConst show up on
        // the next refresh.
        if (AppConst.slist == null)
            AppConst.slist = new ArrayList<>();
        if (AppConst.sidlist == null)
            AppConst.sidlist = new ArrayList<>();
        this.list = AppConst.slist;
    }

    private List<ReceipeStockPojo> list;

    public List<ReceipeStockPojo> getItems() {
        return this.list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe_list_row, parent, false);
        return new ViewHolderPosts(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final ReceipeStockPojo model = list.get(position);
        ViewHolderPosts viewHolderPosts = (ViewHolderPosts) holder;
        viewHolderPosts.tvstocknm.setText(model.getRecipe_item_name());
        // For example, add_stock "2" with unit name "kg" shows "q:2 kg".
        viewHolderPosts.tvstock.setText("q:" + model.getAdd_stock() + " " + model.getUnit_name());
        if (!AppConst.type.equals("reconcile")) {
            viewHolderPosts.tvdate.setVisibility(View.VISIBLE);
            viewHolderPosts.tvdate.setText(model.getStock_date());
            viewHolderPosts.tvprice.setText(model.getPrice());
            viewHolderPosts.tvprice.setVisibility(View.VISIBLE);
        } else {
            viewHolderPosts.tvdate.setVisibility(View.GONE);
            viewHolderPosts.tvprice.setVisibility(View.GONE);
        }
        viewHolderPosts.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is the index that the dialog later overwrites
                // or removes in the shared lists.
                openDialog(model, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void openDialog(final ReceipeStockPojo model, final int pos) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_recipe_update_param);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        ImageView ivclose = (ImageView) dialog.findViewById(R.id.ivclose);
        TextView tvtitle = (TextView) dialog.findViewById(R.id.tvtitle);
        tvtitle.setText(model.getRecipe_item_name() + "    " + model.getPurchased_unit_name());
        final EditText etqty = (EditText) dialog.findViewById(R.id.etqty);
        etqty.setTypeface(AppConst.font_regular(context));
        final ImageView btnsave = (ImageView) dialog.findViewById(R.id.btnsave);
        final LinearLayout btnremove = (LinearLayout) dialog.findViewById(R.id.btnremove);

        TextView txtdate = dialog.findViewById(R.id.txtdate);
        final EditText etdate = dialog.findViewById(R.id.etdate);
        etdate.setTypeface(AppConst.font_regular(context));
        final EditText etcmt = dialog.findViewById(R.id.etcmt);
        etcmt.setTypeface(AppConst.font_regular(context));

        LinearLayout llconsumption = dialog.findViewById(R.id.llconsumption);
        LinearLayout llunit = dialog.findViewById(R.id.llunit);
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

        // A blank or missing price leaves the field empty so the price hint shows instead.
        if (model.getPrice() != null && model.getPrice().trim().length() > 0)
            ettotprice.setText(model.getPrice());

        etdate.setText(model.getStock_date());

        if (model.getAdd_stock() != null)
            etqty.setText(model.getAdd_stock());

        if (AppConst.type.equals("add")) {
            llconsumption.setVisibility(View.GONE);
            llprice.setVisibility(View.VISIBLE);
        } else {
            llconsumption.setVisibility(View.VISIBLE);
            llprice.setVisibility(View.GONE);

            etcmt.setText(model.getComment());

            rbuse.setText(model.getUsed_unit_name());
            rbpurchase.setText(model.getPurchased_unit_name());

            // When the used and purchased units are the same, only the purchase button is kept;
            // otherwise the use button starts checked when the entry's current unit is the used
            // unit.
            if (model.getUsed_unit_id().equals(model.getPurchased_unit_id())) {
                rbuse.setVisibility(View.GONE);
            } else if (model.getUsed_unit_id().equals(model.getUnit_id())) {
                rbuse.setChecked(true);
            }
            if (AppConst.type.equals("reconcile")) {
                etdate.setVisibility(View.GONE);
                txtdate.setVisibility(View.GONE);
            }
        }
        // Puts the cursor after any prefilled text.
        etqty.setSelection(etqty.getText().length());
        etcmt.setSelection(etcmt.getText().length());

        etdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the shared calendar's date, and the max date of now blocks
                // choosing a future day.
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.DatePickerTheme,
                        dateSetListener,
                        dateAndTime.get(Calendar.YEAR),
                        dateAndTime.get(Calendar.MONTH),
                        dateAndTime.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                datePickerDialog.show();
            }
        });
        // Assigned after the click listener is attached but before any tap can occur, so the
        // picker created on click gets this listener.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                dateAndTime.set(Calendar.YEAR, year);
                dateAndTime.set(Calendar.MONTH, monthOfYear);
                dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                etdate.setText(defaultfmt.format(dateAndTime.getTime()));
                etdate.setSelection(etdate.getText().length());
            }
        };

        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String qty = etqty.getText().toString();
                String price = ettotprice.getText().toString();

                String unit_id = "";
                String unit_nm = "";
                // Add mode always stores the purchased unit; other modes store the used unit only
                // when its button is checked.
                if (!AppConst.type.equals("add") && rbuse.isChecked()) {
                    unit_id = model.getUsed_unit_id();
                    unit_nm = model.getUsed_unit_name();
                } else {
                    unit_id = model.getPurchased_unit_id();
                    unit_nm = model.getPurchased_unit_name();
                }

                // A trailing decimal point is dropped, for example "12." becomes "12"; an empty
                // price is then saved as "0".
                if (qty.endsWith("."))
                    qty = qty.replace(".", "");
                if (price.endsWith("."))
                    price = price.replace(".", "");
                if (price.trim().length() == 0)
                    price = "0";

                // Outside reconcile mode, an empty or zero quantity deletes the entry through the
                // remove button instead of saving it. Reconcile mode accepts any quantity but
                // refuses to save until a comment is entered.
                if (!AppConst.type.equals("reconcile") && qty.length() == 0) {
                    btnremove.performClick();
                } else if (!AppConst.type.equals("reconcile") && Double.parseDouble(qty) == 0) {
                    btnremove.performClick();
                } else if (AppConst.type.equals("reconcile") && etcmt.getText().toString().trim().length() == 0) {
                    etcmt.setError(context.getString(R.string.empty_comment));
                } else {
                    model.setAdd_stock(qty);
                    model.setPrice(price);
                    model.setComment(etcmt.getText().toString());
                    model.setStock_date(etdate.getText().toString());

                    model.setUnit_name(unit_nm);
                    model.setUnit_id(unit_id);

                    // Writes the edited entry back at its index and tells EventBus subscribers
                    // with "updateRecipe"; this adapter is not notified here.
                    AppConst.slist.set(pos, model);
                    EventBus.getDefault().post("updateRecipe");
                    dialog.dismiss();
                }
            }
        });

        btnremove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Removes the same index from both shared lists so they stay aligned, then redraws
                // every row because the later positions have shifted.
                AppConst.sidlist.remove(pos);
                AppConst.slist.remove(pos);
                notifyDataSetChanged();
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


    @Override
    public long getItemId(int position) {
        // The row position doubles as the item ID.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvstocknm, tvstock, tvdate, tvprice;
        LinearLayout ll;

        public ViewHolderPosts(View itemView) {
            super(itemView);
            tvstocknm = (TextView) itemView.findViewById(R.id.tvitem);
            tvstock = (TextView) itemView.findViewById(R.id.tvstock);
            tvdate = (TextView) itemView.findViewById(R.id.tvdate);
            tvprice = (TextView) itemView.findViewById(R.id.tvprice);
            ll = itemView.findViewById(R.id.llstock);

        }
    }

}
