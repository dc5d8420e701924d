/*
 * Lists appointments in a RecyclerView using the order-list row layout, showing each one's number,
 * time, formatted grand total, a coloured status label and the customer. The status code sets both
 * the label and, for code "4", a grey row background. Tapping a row opens the appointment's
 * detail: in two-pane mode as an AppointmentDetailFragment placed in the host activity's detail
 * container, otherwise as AppointmentDetailActivity. updateItems swaps in a new list and redraws
 * all rows.
 */
package com.brileno.royalpossquare.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.model.AppointmentPojo;
import com.brileno.royalpossquare.ordermaster.AppointmentDetailActivity;
import com.brileno.royalpossquare.ordermaster.AppointmentDetailFragment;
import com.brileno.royalpossquare.ordermaster.AppointmentListActivity;
import com.brileno.royalpossquare.ordermaster.CustAppointmentListActivity;
import com.brileno.royalpossquare.print.PrintFormat;

import java.util.List;

/**
 * Holds the list by reference; getItems returns that same list object, and updateItems replaces
 * it.
 */
public class AppointmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    String TAG = "AppointmentListAdapter";
    Context context;
    private List<AppointmentPojo> list;
    private static final int TYPE_ITEM = 1;
    /**
     * Formats grand totals for display; built once per adapter.
     */
    PrintFormat pf;
    /**
     * True when the host shows list and detail side by side; set at construction and not changed
     * afterwards.
     */
    boolean mTwoPane;

    public AppointmentListAdapter(List<AppointmentPojo> list, Context context, boolean mTwoPane) {
        this.context = context;
        this.list = list;
        pf=new PrintFormat(context);
        this.mTwoPane=mTwoPane;
    }

    public List<AppointmentPojo> getItems() {
        return list;
    }

    public void updateItems(List<AppointmentPojo> list) {
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        return TYPE_ITEM;
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvorder, tvtime, tvamount, tvtype, tvordertype, tvcust;
        LinearLayout ll;

        public ViewHolderPosts(View view) {
            super(view);

            tvorder = view.findViewById(R.id.tvorderid);
            tvtime = view.findViewById(R.id.tvtime);
            tvamount = view.findViewById(R.id.tvamount);
            tvtype = view.findViewById(R.id.tvtype);
            // In the shared row layout the type label is forced visible to carry the status, and
            // the order-type label is hidden.
            tvtype.setVisibility(View.VISIBLE);
            tvordertype = view.findViewById(R.id.tvordertype);
            tvordertype.setVisibility(View.GONE);
            tvcust= view.findViewById(R.id.tvcust);

            ll = view.findViewById(R.id.ll);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder ret = null;
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_row, parent, false);
        ret = new ViewHolderPosts(v);

        return ret;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AppointmentPojo model = list.get(position);
        ViewHolderPosts posts = (ViewHolderPosts) holder;

        // Status "4" greys the whole row; every other status resets it to transparent, which
        // matters because rows are recycled.
        if (model.getStatus().equals("4")) {
            posts.ll.setBackgroundColor(context.getResources().getColor(R.color.light_grey));
        } else {
            posts.ll.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }

        posts.tvorder.setText(model.getOrder_no());
        posts.tvtime.setText(model.getOrder_time());
        posts.tvamount.setText(pf.setFormat(model.getGrand_total()));

        String status = "";
        // Each code from "1" to "7" sets a label and colour; for example, "2" gives the paid text
        // in the complete colour. For any other code the status stays empty and tvtype is not
        // touched.
        int sts_color = context.getResources().getColor(R.color.primary_text);
        if (model.getStatus().equals("1")) {
            status = context.getString(R.string.txt_accepted);
            sts_color = context.getResources().getColor(R.color.clr_process);
        } else if (model.getStatus().equals("2")) {
            status = context.getString(R.string.txt_paid);
            sts_color = context.getResources().getColor(R.color.clr_complete);
        } else if (model.getStatus().equals("3")) {
            status = context.getString(R.string.txt_finish);
            sts_color = context.getResources().getColor(R.color.clr_complete);
        } else if (model.getStatus().equals("4")) {
            status = context.getString(R.string.cancel);
            sts_color = context.getResources().getColor(R.color.clr_cancel);
        } else if (model.getStatus().equals("5")) {
            status = context.getString(R.string.txt_in_process);
            sts_color = context.getResources().getColor(R.color.clr_dispatch);
        } else if (model.getStatus().equals("6")) {
            status = context.getString(R.string.txt_pending);
            sts_color = context.getResources().getColor(R.color.clr_pending);
        } else if (model.getStatus().equals("7")) {
            status = context.getString(R.string.txt_food_ready);
            sts_color = context.getResources().getColor(R.color.clr_ready);
        }
        if (status != null && status.trim().length() > 0) {
            posts.tvtype.setText(status);
            posts.tvtype.setTextColor(sts_color);
        }

        // The customer line needs both name and phone to be non-null and at least one of them
        // non-blank; it reads the name, a space, then the phone.
        if (model.getCust_name() != null && model.getCust_phone() != null &&
                (model.getCust_name().trim().length()>0 ||
                        model.getCust_phone().trim().length()>0)){
            posts.tvcust.setVisibility(View.VISIBLE);
            posts.tvcust.setText(model.getCust_name() + " " + model.getCust_phone());
        }else{
            posts.tvcust.setVisibility(View.GONE);
        }

        posts.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In two-pane mode the host must be AppointmentListActivity or
                // CustAppointmentListActivity, since any other host is cast to the latter.
                if (mTwoPane) {
                    Bundle arguments = new Bundle();
                    arguments.putString("item_id", "" + model.getOrder_id());
                    AppointmentDetailFragment fragment = new AppointmentDetailFragment();
                    fragment.setArguments(arguments);
                    if (context instanceof AppointmentListActivity) {
                        ((AppointmentListActivity) context).getSupportFragmentManager().beginTransaction()
                                .replace(R.id.appointment_detail_container, fragment)
                                .commit();
                    } else {
                        ((CustAppointmentListActivity) context).getSupportFragmentManager().beginTransaction()
                                .replace(R.id.appointment_detail_container, fragment)
                                .commit();
                    }
                } else {
                    Intent intent = new Intent(context, AppointmentDetailActivity.class);
                    intent.putExtra("item_id", "" + model.getOrder_id());
                    // Only AppointmentListActivity starts the detail for a result, with request
                    // code 401; other hosts start it without waiting for a result.
                    if (context instanceof AppointmentListActivity) {
                        ((AppointmentListActivity) context).startActivityForResult(intent, 401);
                    } else
                        context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they follow the row's index, not the appointment.
        return position;
    }
}
