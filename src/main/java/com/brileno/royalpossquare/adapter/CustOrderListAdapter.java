/*
 * Lists customer orders, one row each, with order number, time, total and payment mode. Rows with
 * status "4" are greyed. When pay mode is "-2" and exactly one part payment was made, the row also
 * shows the amount still due. A row tap opens that order's details, passing its id as "item_id".
 * In two-pane mode the details go into a fragment inside CustomerOrderListActivity; otherwise a
 * TodaysOrderDetailActivity is started.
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
import com.brileno.royalpossquare.model.CustOrderPojo;
import com.brileno.royalpossquare.ordermaster.CustomerOrderListActivity;
import com.brileno.royalpossquare.ordermaster.TodaysOrderDetailActivity;
import com.brileno.royalpossquare.ordermaster.TodaysOrderDetailFragment;
import com.brileno.royalpossquare.print.PrintFormat;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CustOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 1;
    String TAG = "OrderListAdapter";
    /**
     * Formats the amount-due figure.
     */
    PrintFormat printFormat;
    /**
     * True when the details are shown beside the list in the same activity.
     */
    boolean mTwoPane = false;
    Context context;
    private List<CustOrderPojo> list;

    public CustOrderListAdapter(List<CustOrderPojo> list, Context context, boolean mTwoPane) {
        this.context = context;
        this.list = list;
        printFormat = new PrintFormat(this.context);
        this.mTwoPane = mTwoPane;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_list_row, parent, false);
        RecyclerView.ViewHolder vh = new ViewHolderPosts(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final CustOrderPojo model = list.get(position);
        ViewHolderPosts vi = (ViewHolderPosts) holder;

        // The background is set in both branches because holders are reused, and a grey row must
        // not keep its colour for another order.
        if (model.getStatus().equals("4")) {
            vi.layoutRoot.setBackgroundColor(context.getResources().getColor(R.color.light_grey));
        } else {
            vi.layoutRoot.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }
        vi.tvorder.setText(model.getOrder_no());
        vi.tvtime.setText(model.getOrder_time());
        // Cleared on every bind so a reused row does not keep another order's amount-due line.
        vi.tvordertype.setText("");

        // Both branches show the total, with the payment mode in upper case on a second line when
        // one is set. Only pay mode "-2" also looks at part payments.
        if (model.getPay_mode() != null && model.getPay_mode().equals("-2")) {
            if (model.getPayment_mode() != null && model.getPayment_mode().trim().length() > 0) {
                vi.tvamount.setText(model.getGrand_total() + "\n" + model.getPayment_mode().toUpperCase());
            } else {
                vi.tvamount.setText(model.getGrand_total());
            }

            // The part payment amount is a JSON array of objects with an "amount" field. Only when
            // the flag is "yes" and the text is not blank is it parsed.
            if (model.getPart_payment_flag().equals("yes") && model.getPart_payment_amt() != null &&
                    model.getPart_payment_amt().trim().length() > 0) {

                try {
                    JSONArray jarray = new JSONArray(model.getPart_payment_amt());
                    // Only a single part payment is handled. For example, total "100" with amount
                    // "40" gives a due amount of 60.0, shown through printFormat. A JSON error
                    // leaves the line empty.
                    if (jarray.length() == 1) {
                        String amtpay = jarray.getJSONObject(0).getString("amount");
                        Double amt = Double.parseDouble(model.getGrand_total()) - Double.parseDouble(amtpay);
                        vi.tvordertype.setText(context.getString(R.string.amount_due) + " " + printFormat.setFormat(amt + ""));
                        vi.tvordertype.setTextColor(context.getResources().getColor(R.color.primary_text));
                    }
                } catch (JSONException e) {
                }
            }

        } else {
            if (model.getPayment_mode() != null && model.getPayment_mode().trim().length() > 0) {
                vi.tvamount.setText(model.getGrand_total() + "\n" + model.getPayment_mode().toUpperCase());
            } else {
                vi.tvamount.setText(model.getGrand_total());
            }
        }

        vi.layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two-pane mode assumes the context is a CustomerOrderListActivity and replaces
                // whatever is in customerorder_detail_container with a new detail fragment.
                if (mTwoPane) {
                    Bundle arguments = new Bundle();
                    arguments.putString("item_id", model.getOrder_id() + "");

                    TodaysOrderDetailFragment fragment = new TodaysOrderDetailFragment();
                    fragment.setArguments(arguments);
                    ((CustomerOrderListActivity) context).getSupportFragmentManager().beginTransaction()
                            .replace(R.id.customerorder_detail_container, fragment).commit();
                } else {
                    // Single-pane mode starts a detail screen with the same "item_id" extra.
                    Intent detailIntent = new Intent(context, TodaysOrderDetailActivity.class);
                    detailIntent.putExtra("item_id", model.getOrder_id() + "");
                    context.startActivity(detailIntent);
                }
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds a row's labels. tvorder is bound to the tvorderid view and layoutRoot to the ll view,
     * the tappable background.
     */
    public class ViewHolderPosts extends RecyclerView.ViewHolder {

        TextView tvorder, tvtime, tvamount, tvordertype;
        LinearLayout layoutRoot;

        public ViewHolderPosts(View itemView) {
            super(itemView);

            tvorder = itemView.findViewById(R.id.tvorderid);
            tvtime = itemView.findViewById(R.id.tvtime);
            tvamount = itemView.findViewById(R.id.tvamount);
            tvordertype = itemView.findViewById(R.id.tvordertype);

            layoutRoot = itemView.findViewById(R.id.ll);
        }
    }
}
