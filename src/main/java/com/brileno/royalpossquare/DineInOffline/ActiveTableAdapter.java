/*
 * Binds active orders seated at tables to active_table_row rows, showing table name, token,
 * formatted amount, user, time since start and guest count. A row's change button opens a dialog
 * whose new-table field, when tapped, lists inactive tables via setInactiveTable, which stores the
 * picked table's id as the field's tag. Confirming calls DBTable.changeTable, rewrites the row's
 * model, redraws the list and sends a "refresh" broadcast. Tapping the row itself empties the
 * shared AppConst order lists, loads the order's details and finishes the hosting DineInActivity
 * with order and table extras, so the context must be that activity.
 */
package com.brileno.royalpossquare.DineInOffline;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.github.thunder413.datetimeutils.DateTimeStyle;
import com.github.thunder413.datetimeutils.DateTimeUtils;
import com.brileno.royalpossquare.DineInActivity;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.database.DBOfflineOrderDetail;
import com.brileno.royalpossquare.database.DBTable;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.ActiveTablePojo;
import com.brileno.royalpossquare.model.TablePojo;
import com.brileno.royalpossquare.print.PrintFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ActiveTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    String TAG = "OfflineActiveTableAdapter";
    private static final int TYPE_ITEM = 1;

    Context context;
    PrintFormat pf;
    private List<ActiveTablePojo> list;
    ConnectionDetector connectionDetector;

    public ActiveTableAdapter(List<ActiveTablePojo> posts, Context context) {
        this.context = context;
        this.list = posts;
        connectionDetector = new ConnectionDetector(this.context);
        pf=new PrintFormat(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.active_table_row, parent, false);
        return new ViewHolderPosts(layoutView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ActiveTablePojo model = list.get(position);
        final ViewHolderPosts holderdesign = (ViewHolderPosts) holder;

        holderdesign.tvnm.setText("" + model.getTable_name());
        holderdesign.tvno.setText(model.getToken());

        String amount = "0";
        if (model.getAmount() != null)
            amount = model.getAmount();
        // A null amount becomes "0" and is then passed through pf.setFormat before the currency
        // prefix is added.
        holderdesign.tvamount.setText(AppConst.currency+" "+pf.setFormat(amount));
        holderdesign.tvuser.setText("" + model.getUsername());

        holderdesign.tvtime.setText("");
        if(model.getStart_time()!=null&&model.getStart_time().trim().length()>0) {
            try {
                String result = DateTimeUtils.getTimeAgo(context,
                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(model.getStart_time()), DateTimeStyle.AGO_SHORT_STRING);
                // The relative time is shown as the library returns it; an unparsable start time
                // is logged and leaves the field empty, since it was cleared just above.
                holderdesign.tvtime.setText(result);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The guest count is hidden when null, blank or exactly "0"; setting visibility in both
        // branches resets recycled rows.
        if(model.getNo_of_people()!=null&&model.getNo_of_people().trim().length()>0
                &&!model.getNo_of_people().equals("0")){
            holderdesign.tvpeople.setText(model.getNo_of_people());
            holderdesign.tvpeople.setVisibility(View.VISIBLE);
        }else{
            holderdesign.tvpeople.setVisibility(View.GONE);
        }
        holderdesign.btnchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh dialog is built on each tap; it has no title bar and spans the screen
                // width, with height wrapping its content.
                final EditText etntbl;
                final Dialog d = new Dialog(context);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setContentView(R.layout.dialog_change_table);
                d.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

                final EditText etoldtbl =(EditText)d.findViewById(R.id.etoldtbl);
                etntbl =(EditText)d.findViewById(R.id.etnewtbl);
                Button btnchange =(Button)d.findViewById(R.id.btnchange);

                // The current table name prefills the old-table field.
                etoldtbl.setText(model.getTable_name());

                // Tapping the new-table field opens the inactive-table picker; only a pick from
                // that list sets the tag that the confirm button checks.
                etntbl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setInactiveTable(etntbl);
                    }
                });

                btnchange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, model.getTable_id() + " " + etntbl.getTag());

                        // A null tag means no table was picked, so text typed into the field alone
                        // is rejected with an error and the dialog stays open.
                        if (etntbl.getTag() == null) {
                            etntbl.setError(context.getString(R.string.txt_table_not_select));
                        } else {

                            DBTable dbTable = new DBTable(context);
                            // changeTable receives the old table id, the picked table id and the
                            // order id; any non-blank message it returns is shown as a toast, and
                            // the row is updated either way.
                            String msg = dbTable.changeTable(model.getTable_id() + "", etntbl.getTag().toString(), model.getOrder_id());
                            if(msg!=null&&msg.trim().length()>0){
                                Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
                            }

                            // The tag is parsed with Integer.parseInt, so the picked table's id
                            // must be a decimal integer; the row at the position captured when it
                            // was bound gets the new id and the field's displayed name.
                            ActiveTablePojo pojo = list.get(position);
                            pojo.setTable_id(Integer.parseInt(etntbl.getTag().toString()));
                            pojo.setTable_name(etntbl.getText().toString());

                            list.set(position, pojo);
                            // notifyDataSetChanged rebinds every row, which also rewires each
                            // click handler to the updated model.
                            ActiveTableAdapter.this.notifyDataSetChanged();

                            d.dismiss();
                            // After the dialog closes, a broadcast with action "refresh" goes to
                            // any receiver registered for it.
                            Intent i2 = new Intent("refresh");
                            context.sendBroadcast(i2);
                        }
                    }
                });
                d.show();

            }
        });

        holderdesign.lltable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The shared lists are created if null and emptied before loading, so no lines
                // from an earlier order remain.
                if(AppConst.dishorederlist==null)
                    AppConst.dishorederlist=new ArrayList<>();
                AppConst.dishorederlist.clear();

                if(AppConst.selidlist==null)
                    AppConst.selidlist=new ArrayList<>();
                AppConst.selidlist.clear();

                if(AppConst.placelist==null)
                    AppConst.placelist=new ArrayList<>();
                AppConst.placelist.clear();

                DBOfflineOrderDetail dbOrderDetail = new DBOfflineOrderDetail(context);
                dbOrderDetail.getOrderDetail(model.getOrder_id(),"notcancel",context);

                // The launching intent is reused as the result and the extras are written onto
                // that object before finish(); the cast fails for any context other than
                // DineInActivity.
                Intent in = ((DineInActivity)context).getIntent();
                ((DineInActivity)context).setResult(((DineInActivity)context).RESULT_OK, in);
                in.putExtra("orderid", model.getOrder_id());
                // Here tbl_id carries the real table id as a string, e.g. table 7 is sent as "7".
                in.putExtra("tbl_id", ""+model.getTable_id());
                in.putExtra("tbl_nm", model.getTable_name());

                in.putExtra("token", model.getToken());
                in.putExtra("order_no", model.getOrder_no());
                in.putExtra("ordertime", model.getStart_time());

                ((DineInActivity)context).finish();

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fills the given field from a dialog listing inactive tables. When DBTable returns null or an
     * empty list, nothing opens and the field's tag stays as it was, so confirm keeps failing
     * until a table is available.
     */
    private void setInactiveTable(final EditText et) {
        DBTable dbtbl = new DBTable(context);
        final ArrayList<TablePojo> tlist = (ArrayList<TablePojo>) dbtbl.getInActiveTables(context);

        if(tlist!=null&&tlist.size()>0) {
            // The names list is built in the same order as tlist, so a tapped list position is
            // also the index of its table in tlist.
            ArrayList<String> list = new ArrayList<>();
            list.clear();
            for (TablePojo pojo : tlist) {
                list.add(pojo.getName());
            }
            if (list.size() > 0) {
                final Dialog dialog_inactive_table = new Dialog(context);
                dialog_inactive_table.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog_inactive_table.setContentView(R.layout.dialog_inactive_table);

                dialog_inactive_table.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

                ListView lvtable = (ListView) dialog_inactive_table.findViewById(R.id.lvtable);
                lvtable.setAdapter(new ArrayAdapter(context, R.layout.inactive_table_row, R.id.txt, list));

                lvtable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Writes the name as visible text and the table's id as the tag read by
                        // the confirm button, and clears any earlier not-selected error.
                        et.setText(tlist.get(position).getName());
                        et.setTag(tlist.get(position).getId());
                        et.setError(null);
                        dialog_inactive_table.dismiss();
                    }
                });

                dialog_inactive_table.show();
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        int viewType;

        viewType = TYPE_ITEM;

        return viewType;
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {

        private TextView tvnm,tvamount,tvuser,tvtime,tvpeople,tvno;

        private Button btnchange;
        private LinearLayout lltable;


        /**
         * The inner holder uses the adapter's context to set btnchange's regular font.
         */
        public ViewHolderPosts(View itemView) {

            super(itemView);

            tvnm = (TextView) itemView.findViewById(R.id.tvtablenm);
            tvamount = (TextView) itemView.findViewById(R.id.tvamount);
            tvuser = (TextView) itemView.findViewById(R.id.tvuser);
            tvtime = (TextView) itemView.findViewById(R.id.tvtime);
            tvpeople = (TextView) itemView.findViewById(R.id.tvpeople);
            tvno = (TextView) itemView.findViewById(R.id.tvno);
            btnchange = (Button) itemView.findViewById(R.id.btnchange);
            btnchange.setTypeface(AppConst.font_regular(context));
            lltable = (LinearLayout) itemView.findViewById(R.id.lltable);
        }
    }

}
