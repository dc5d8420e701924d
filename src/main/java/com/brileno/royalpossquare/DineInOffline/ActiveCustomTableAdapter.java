/*
 * Binds active orders to active_table_row rows labelled by sitting name, showing token, guest
 * count, customer name and phone, currency-prefixed amount, user and time since the order started.
 * Tapping a row empties the shared AppConst order lists and loads the order's details through
 * DBOfflineOrderDetail. It then finishes the hosting DineInActivity with the order's identifiers
 * as extras, sending "0" as the table id. The context passed in must be that DineInActivity,
 * because the click handler casts it to that class.
 */
package com.brileno.royalpossquare.DineInOffline;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.thunder413.datetimeutils.DateTimeStyle;
import com.github.thunder413.datetimeutils.DateTimeUtils;
import com.brileno.royalpossquare.DineInActivity;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.database.DBOfflineOrderDetail;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.ActiveTablePojo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ActiveCustomTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    String TAG = "ActiveCustomTableAdapter";
    private static final int TYPE_ITEM = 1;

    Context context;
    private List<ActiveTablePojo> list;
    ConnectionDetector connectionDetector;


    /**
     * Keeps the caller's list by reference; onBindViewHolder reads it by position on every bind.
     */
    public ActiveCustomTableAdapter(List<ActiveTablePojo> posts, Context context) {
        this.context = context;
        this.list = posts;
        connectionDetector = new ConnectionDetector(this.context);
    }



    /**
     * One layout serves every row; viewType is ignored, matching getItemViewType, which always
     * answers TYPE_ITEM.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.active_table_row, parent, false);
        return new ViewHolderPosts(layoutView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final ActiveTablePojo model = list.get(position);


        final ViewHolderPosts holderdesign = (ViewHolderPosts) holder;

        // amount falls back to "0" when the model has none, so a missing amount shows as the
        // currency symbol followed by 0.
        String amount="0",no_of_people=model.getNo_of_people();

        // The guest count is hidden when it is null, blank or exactly "0"; both branches set
        // visibility so a recycled row never keeps an earlier row's state. A value such as "00"
        // still shows.
        if(no_of_people!=null&&model.getNo_of_people().trim().length()>0
                &&!model.getNo_of_people().equals("0")){
            holderdesign.tvpeople.setText(model.getNo_of_people());
            holderdesign.tvpeople.setVisibility(View.VISIBLE);
        }else{
            holderdesign.tvpeople.setVisibility(View.GONE);
        }
        holderdesign.tvnm.setText(""+model.getSitting());
        holderdesign.tvno.setText(model.getToken());

        // Customer name and phone are both trimmed without a null check, so the model must return
        // non-null strings; the line shows when either is non-blank, e.g. name "Ann" and an empty
        // phone give "Ann ".
        if(model.getCustnm().trim().length()>0||model.getCustph().trim().length()>0){
            holderdesign.tvcust.setVisibility(View.VISIBLE);
            holderdesign.tvcust.setText(model.getCustnm()+" "+model.getCustph());
        }else {
            holderdesign.tvcust.setVisibility(View.GONE);
        }
        if (model.getAmount() != null)
            amount = model.getAmount();
        holderdesign.tvamount.setText(AppConst.currency + " " + amount);
        holderdesign.tvuser.setText("" + model.getUsername());

        // The start time must be "yyyy-MM-dd HH:mm:ss". If it is blank or cannot be parsed, tvtime
        // is left empty.
        holderdesign.tvtime.setText("");
        if(model.getStart_time()!=null&&model.getStart_time().trim().length()>0) {
            try {
                String result = DateTimeUtils.getTimeAgo(context,
                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(model.getStart_time()), DateTimeStyle.AGO_SHORT_STRING);
                // Lower-cases the library's short relative time and removes any "ago" so only the
                // elapsed span remains.
                result = result.toLowerCase().replace("ago","");
                holderdesign.tvtime.setText(result);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // This list offers no table switch, so the change button is always hidden here.
        holderdesign.btnchange.setVisibility(View.GONE);

        holderdesign.lltable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The three shared lists are created if null and emptied before loading, so lines
                // from a previously opened order cannot mix into this one.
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
                // Loads the tapped order's details by order id, passing the literal "notcancel",
                // only after the shared lists are empty.
                dbOrderDetail.getOrderDetail(model.getOrder_id(),"notcancel",context);

                // The activity's launching intent is reused as the result; the extras below are
                // written onto that same object before finish() closes the screen. The cast throws
                // ClassCastException if the adapter was built with any other context.
                Intent in = ((DineInActivity)context).getIntent();
                ((DineInActivity)context).setResult(((DineInActivity)context).RESULT_OK, in);
                in.putExtra("orderid", model.getOrder_id());
                // tbl_id is always "0" in this list, and the sitting name is sent as tbl_nm.
                in.putExtra("tbl_id", "0");
                in.putExtra("tbl_nm", model.getSitting());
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

        private TextView tvnm,tvpeople,tvamount,tvtime,tvuser,tvno,tvkot,tvcust,txtsitting;
        private Button btnchange;
        private LinearLayout lltable;


        /**
         * Being an inner class, the holder reaches the adapter's context to apply the regular font
         * to btnchange; txtsitting is forced visible for this list.
         */
        public ViewHolderPosts(View itemView) {

            super(itemView);

            tvnm = (TextView) itemView.findViewById(R.id.tvtablenm);
            tvnm.setGravity(Gravity.CENTER_HORIZONTAL);
            tvpeople = (TextView) itemView.findViewById(R.id.tvpeople);
            tvtime = (TextView) itemView.findViewById(R.id.tvtime);

            tvamount = (TextView) itemView.findViewById(R.id.tvamount);
            tvuser = (TextView) itemView.findViewById(R.id.tvuser);
            tvno = (TextView) itemView.findViewById(R.id.tvno);
            tvkot = (TextView) itemView.findViewById(R.id.tvkot);
            tvcust = (TextView) itemView.findViewById(R.id.tvcust);
            txtsitting=(TextView)itemView.findViewById(R.id.txtsitting);
            txtsitting.setVisibility(View.VISIBLE);
            btnchange = (Button) itemView.findViewById(R.id.btnchange);
            btnchange.setTypeface(AppConst.font_regular(context));
            lltable = (LinearLayout) itemView.findViewById(R.id.lltable);
        }
    }

}
