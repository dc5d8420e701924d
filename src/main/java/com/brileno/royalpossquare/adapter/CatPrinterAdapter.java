/*
 * Lists kitchen printers with the categories each one serves, and lets the user edit, open or
 * delete a printer entry. Deletion and category edits write through DBPrinter and then post the
 * string "updateprinter" on the default EventBus so subscribers can reload. Editing opens a dialog
 * whose CategoryAdapter works alongside KitchencategoryActivity.selcategory, a static list seeded
 * from the printer's comma-separated category ids before the dialog shows and read back when the
 * edit button is pressed. Tapping a row hands the printer to KPCategoryMainActivity through its
 * static kpPojo field and needs the context to be a KitchencategoryActivity.
 */
package com.brileno.royalpossquare.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.database.DBPrinter;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.CuisineListPojo;
import com.brileno.royalpossquare.model.KitchenPrinterPojo;
import com.brileno.royalpossquare.print.KPCategoryMainActivity;
import com.brileno.royalpossquare.print.KitchencategoryActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CatPrinterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    String TAG = "CatPrinterAdapter";
    Context context;
    private List<KitchenPrinterPojo> list;

    private static final int TYPE_ITEM = 1;

    public CatPrinterAdapter(List<KitchenPrinterPojo> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvcat, tvprinterno, tvprinternm, tvedit, tvdelete;
        public LinearLayout llprinter;

        public ViewHolderPosts(View convertView) {
            super(convertView);

            tvcat = convertView.findViewById(R.id.tvcat);
            tvprinterno = convertView.findViewById(R.id.tvprinter);
            tvprinternm = convertView.findViewById(R.id.tvprinternm);
            tvedit = convertView.findViewById(R.id.tvedit);
            tvdelete = convertView.findViewById(R.id.tvdelete);
            llprinter = convertView.findViewById(R.id.llprinter);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.printer_row, parent, false);
        RecyclerView.ViewHolder vh = new ViewHolderPosts(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final KitchenPrinterPojo model = list.get(position);
        final ViewHolderPosts itemview = (ViewHolderPosts) holder;

        itemview.tvprinterno.setText(model.getPrinter_title());
        // Only device type "1" appends the device IP in brackets, so the name "Bar" becomes "Bar("
        // + IP + ")". getDeviceType() must be non-null.
        if (model.getDeviceType().equals("1")) {
            itemview.tvprinternm.setText(model.getPrinter_name() + "(" + model.getDeviceIP() + ")");
        } else {
            itemview.tvprinternm.setText(model.getPrinter_name());
        }
        itemview.tvcat.setText(model.getCategorynm());
        itemview.tvedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editPrinterGroup(position);
            }
        });
        itemview.llprinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole printer travels through a static field, while only the category id
                // string goes into the intent. The result comes back to the activity under request
                // code 201.
                KPCategoryMainActivity.kpPojo = model;
                Intent in = new Intent(context, KPCategoryMainActivity.class);
                in.putExtra("category", model.getCategoryid());
                ((KitchencategoryActivity) context).startActivityForResult(in, 201);
            }
        });
        itemview.tvdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion asks for confirmation first. On yes, the printer is removed from the
                // database, then from the local list, then the event is posted and the list is
                // redrawn.
                new AlertDialog.Builder(context)
                        .setTitle(R.string.txt_are_sure)
                        .setMessage(context.getString(R.string.you_want_delete)+model.getPrinter_title() + "?")
                        .setNegativeButton(android.R.string.no, null)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DBPrinter dbprinter = new DBPrinter(context);
                                dbprinter.deletePrinter(model.getId());
                                // notifyDataSetChanged rebinds every row, so after a removal each
                                // row's listeners capture their new positions.
                                list.remove(position);
                                EventBus.getDefault().post("updateprinter");
                                notifyDataSetChanged();
                            }
                        })
                        .create()
                        .show();
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    private void editPrinterGroup(final int pos) {
        final DBPrinter dbp = new DBPrinter(context);
        ArrayList<CuisineListPojo> ctlist = new ArrayList<>();
        // The category list comes from dbp.updateCategory for this printer's id. When it is null
        // or empty, no dialog opens and the tap has no visible effect.
        ctlist = (ArrayList<CuisineListPojo>) dbp.updateCategory(list.get(pos).getId());
        if (ctlist != null && ctlist.size() > 0) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_update_printer_category);
            RecyclerView rv = dialog.findViewById(R.id.rv);
            rv.setLayoutManager(new LinearLayoutManager(context));
            rv.setHasFixedSize(true);

            final Button btnedit = dialog.findViewById(R.id.btnedit);
            btnedit.setTypeface(AppConst.font_regular(context));
            // Splitting also trims whitespace around commas, so "3, 5 ,7" gives "3", "5" and "7".
            // Arrays.asList gives a fixed-size list, so the ids are copied into the growable
            // selcategory.
            List<String> items = Arrays.asList(list.get(pos).getCategoryid().split("\\s*,\\s*"));
            // selcategory is created if it is null and then cleared, so when the dialog opens it
            // holds only this printer's ids.
            if (KitchencategoryActivity.selcategory == null)
                KitchencategoryActivity.selcategory = new ArrayList<>();
            KitchencategoryActivity.selcategory.clear();
            KitchencategoryActivity.selcategory.addAll(items);
            final CategoryAdapter cat = new CategoryAdapter(ctlist, context);
            rv.setAdapter(cat);
            btnedit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The selection is joined back with plain commas. An empty selection gives "",
                    // shows a toast, and leaves the dialog open and the database unchanged.
                    String cat = TextUtils.join(",", KitchencategoryActivity.selcategory);
                    if (cat != null && cat.trim().length() > 0) {
                        // The pojo in the list is changed in place before it is saved, so the
                        // shown row and the database hold the same ids.
                        KitchenPrinterPojo kpt = list.get(pos);
                        kpt.setCategoryid(cat);
                        dbp.updatePrinterCategory(kpt);
                        EventBus.getDefault().post("updateprinter");
                        dialog.dismiss();
                    } else {
                        Toast.makeText(context, R.string.select_min_1_category, Toast.LENGTH_SHORT).show();
                    }
                }
            });

            dialog.show();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
