/*
 * Shows the items picked for a stock transfer and lets the user edit or drop each one in a
 * full-screen dialog. The adapter reads and writes the same list object held in
 * TSItemAdapter.tslist, so edits made here change that shared list directly. Removal also takes
 * the same index out of TSItemAdapter.tsidlist, which keeps the two lists paired by position.
 * After each save or removal it refreshes itself and posts the string event "updateTStock" on the
 * default EventBus for any subscriber.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.ItemPojo;

import de.greenrobot.event.EventBus;

import java.util.List;

public class TStockListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
      private List<ItemPojo> list;
      String TAG = "TStockListAdapter";
      Context context;

    public TStockListAdapter(Context context)
    {
         this.context = context;
         // Keeps a reference to the shared list rather than a copy, so getItems and the rows
         // always reflect its current contents.
         list = TSItemAdapter.tslist;
    }

    public List<ItemPojo> getItems() {
        return list;
    }

      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
          View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_confirm_row, parent, false);
          ViewHolderPosts viewHolderPosts = new ViewHolderPosts(v);
          return viewHolderPosts;
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
          final ItemPojo model = list.get(position);
          ViewHolderPosts vholder = (ViewHolderPosts) holder;
          vholder.tvitem.setText(model.getItem_name());
          vholder.tvdate.setVisibility(View.GONE);
          vholder.tvprice.setVisibility(View.GONE);
          // When no unit name is set, the quantity shows alone. After a save made while the unit
          // choice was hidden, the name is an empty string, which still takes this branch and
          // leaves a trailing space.
          if (model.getUnit_name() != null)
              vholder.tvstock.setText(model.getTransfer_stock() + " " + model.getUnit_name());
          else
              vholder.tvstock.setText("" + model.getTransfer_stock());

          // Tapping anywhere on the row opens the edit dialog for this item, passing the position
          // seen at bind time.
          vholder.lls.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  openDialog(model, position);
              }
          });
      }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Each position gets its own view type, so RecyclerView will not reuse a holder made for one
     * position at another. The single row layout is inflated whatever the type.
     */
    @Override
    public int getItemViewType(int pos) {
        return pos;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvstock,tvitem,tvdate,tvprice;LinearLayout lls;
        public ViewHolderPosts(View itemView) {
            super(itemView);
            tvstock=(TextView)itemView.findViewById(R.id.tvstock);
            tvitem=(TextView)itemView.findViewById(R.id.tvitem);
            tvdate=(TextView)itemView.findViewById(R.id.tvdate);
            tvprice=(TextView)itemView.findViewById(R.id.tvprice);
            lls=(LinearLayout)itemView.findViewById(R.id.lls);
        }
    }
    /**
     * Builds the edit dialog, in which only the quantity field and, for items with two units, the
     * unit choice stay visible; the date, comment and price inputs are hidden. Save writes the
     * quantity and unit back into the model, while an empty quantity falls through to the remove
     * action.
     */
    private void openDialog(final ItemPojo model, final int pos) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_recipe_update_param);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ImageView close = (ImageView) dialog.findViewById(R.id.ivclose);

        TextView title = (TextView) dialog.findViewById(R.id.tvtitle);
        TextView date = (TextView) dialog.findViewById(R.id.txtdate);
        TextView txtcmt = (TextView) dialog.findViewById(R.id.txtcmt);
        txtcmt.setVisibility(View.GONE);

        final EditText etqty = (EditText) dialog.findViewById(R.id.etqty);
        etqty.setTypeface(AppConst.font_regular(context));

        final EditText etdate = (EditText) dialog.findViewById(R.id.etdate);
        etdate.setTypeface(AppConst.font_regular(context));
        final EditText etcmt = (EditText) dialog.findViewById(R.id.etcmt);
        etcmt.setVisibility(View.GONE);

        final LinearLayout consumptionLayout = (LinearLayout) dialog.findViewById(R.id.llconsumption);
        final LinearLayout llunit = (LinearLayout) dialog.findViewById(R.id.llunit);
        final RadioButton rbuse = (RadioButton) dialog.findViewById(R.id.rbuse);
        rbuse.setTypeface(AppConst.font_regular(context));
        final RadioButton rbpurchase = (RadioButton) dialog.findViewById(R.id.rbpurchase);
        rbpurchase.setTypeface(AppConst.font_regular(context));
        final LinearLayout llprice = (LinearLayout) dialog.findViewById(R.id.llprice);
        final ImageView save = (ImageView) dialog.findViewById(R.id.btnsave);
        LinearLayout btnremove = (LinearLayout) dialog.findViewById(R.id.btnremove);
        consumptionLayout.setVisibility(View.VISIBLE);
        llprice.setVisibility(View.GONE);

        // An item counts as single-unit only when sold_by is set and there is no purchased unit
        // (null or "0"). For example, sold_by set with purchased unit "0" gives false, while an
        // item lacking sold_by or having a real purchased unit id gives true.
        boolean multiunit = false;
        if (model.getSold_by() != null && (model.getPurchased_unit_id() == null || model.getPurchased_unit_id().equals("0"))) {
            multiunit = false;
        } else {
            multiunit = true;
        }
        if (multiunit) {
            title.setText(model.getItem_name() + "    " + model.getPurchased_unit_name());
            llunit.setVisibility(View.VISIBLE);
            rbuse.setText(model.getUsed_unit_name());
            rbpurchase.setText(model.getPurchased_unit_name());
            // When the used and purchased units are the same, the used option is hidden, leaving
            // only the purchased one. Otherwise the used option is preselected when it matches the
            // unit stored on the item.
            if (model.getUsed_unit_id().equals(model.getPurchased_unit_id())) {
                rbuse.setVisibility(View.GONE);
            } else if (model.getUsed_unit_id().equals(model.getUnit_id())) {
                rbuse.setChecked(true);
            }
        } else {
            llunit.setVisibility(View.GONE);
            title.setText(model.getItem_name());
        }
        etdate.setVisibility(View.GONE);
        date.setVisibility(View.GONE);

        if (model.getTransfer_stock() != null) {
            etqty.setText(model.getTransfer_stock());
        }
        // Places the cursor after any prefilled quantity.
        etqty.setSelection(etqty.getText().length());
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String qty = etqty.getText().toString(),unit_id="", unit_name="";

                    // Unit fields are filled only while the unit choice is shown. Otherwise both
                    // stay empty strings and overwrite the item's unit with empty values. When the
                    // used option is not checked, the purchased unit is taken.
                    if (llunit.getVisibility() == View.VISIBLE) {
                        if (rbuse.isChecked()) {
                            unit_id = model.getUsed_unit_id();
                            unit_name = model.getUsed_unit_name();
                        } else {
                            unit_id = model.getPurchased_unit_id();
                            unit_name = model.getPurchased_unit_name();
                        }
                    }

                    // Drops a trailing decimal point, e.g. "12." becomes "12". A lone "." becomes
                    // empty and so leads to removal below.
                    if (qty.endsWith(".")) {
                        qty = qty.replace(".", "");
                    }
                    // An empty quantity is treated as removing the item, by running the remove
                    // button's handler.
                    if (qty.length() == 0) {
                        btnremove.performClick();
                    } else {
                        model.setTransfer_stock(qty);
                        model.setUnit_name(unit_name);
                        model.setUnit_id(unit_id);
                        // model is already the element at pos in the shared list, so this set
                        // keeps it in place. The refresh and the event then publish the change.
                        TSItemAdapter.tslist.set(pos, model);
                        notifyDataSetChanged();
                        EventBus.getDefault().post("updateTStock");
                        dialog.dismiss();
                    }

            }
        });

          btnremove.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  // Both shared lists are shortened at the same index so ids and items stay
                  // paired. pos is the position captured when this row was bound.
                  TSItemAdapter.tsidlist.remove(pos);
                  TSItemAdapter.tslist.remove(pos);
                  notifyDataSetChanged();
                  EventBus.getDefault().post("updateTStock");
                  dialog.dismiss();
              }
          });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }
}
