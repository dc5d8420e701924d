/*
 * Shows customers in a RecyclerView with a name and phone search, and links each row to that
 * customer's orders, appointments and packages. updateItems stores the full list, and when the
 * search text is blank it shows that list unfiltered. getFilter narrows the full list to matches,
 * and publishResults swaps the shown list. Rows are always bound from itemsFiltered, while
 * getItems returns the full list. The points amount is read only in updateItems, so the points
 * line stays hidden until updateItems has run.
 */
package com.brileno.royalpossquare.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.CustomerPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.ordermaster.CustAppointmentListActivity;
import com.brileno.royalpossquare.ordermaster.CustPackageListActivity;
import com.brileno.royalpossquare.ordermaster.CustomerOrderListActivity;
import com.brileno.royalpossquare.print.PrintFormat;

import java.util.ArrayList;
import java.util.List;

public class CustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    Context context;
    /**
     * Full customer list. The filter searches this one, so updateItems must set it before
     * getFilter is used.
     */
    List<CustomerPojo> list;
    private static final int TYPE_ITEM = 1;
    String TAG = "CustomerAdapter";
    /**
     * Customers actually on screen; onBindViewHolder and getItemCount read only this list. When
     * nothing is filtered it is the same object as list.
     */
    List<CustomerPojo> itemsFiltered = new ArrayList<>();
    PrintFormat pf;
    /**
     * Points amount parsed in updateItems. While it is 0, the points line is hidden in every row.
     */
    double pointamt = 0;

    public CustomerAdapter(Context context) {
        this.context = context;
        pf = new PrintFormat(context);
    }

    public void updateItems(List<CustomerPojo> list, String text) {

        this.list = list;
        // A blank search shows the whole new list. With non-blank text, the previous filter result
        // stays on screen until the filter runs again. text must not be null.
        if (text.trim().length() == 0) {
            itemsFiltered = list;
        }

        // Reached only when null is passed as list with blank text; an empty list keeps
        // getItemCount and binding working.
        if (itemsFiltered == null) {
            itemsFiltered = new ArrayList<>();
        }
        // Double.parseDouble throws if the stored value is null or not a number. For example "0"
        // gives 0 and hides points, while "1.5" shows them.
        pointamt = Double.parseDouble(M.getPointsAmt(context));
        notifyDataSetChanged();
    }

    /**
     * Returns the full list, not the filtered rows on screen.
     */
    public List<CustomerPojo> getItems() {
        return list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_row, parent, false);
        return new ViewHolderPosts(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CustomerPojo model = itemsFiltered.get(position);
        final ViewHolderPosts viewHolder = (ViewHolderPosts) holder;
        viewHolder.tvname.setText(model.getName());
        viewHolder.tvphone.setText(model.getPhone_no());
        if (pointamt != 0) {
            viewHolder.tvpoint.setText(context.getString(R.string.txt_current_point) + model.getPoints());
            viewHolder.tvpoint.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvpoint.setVisibility(View.GONE);
        }
        // The due line needs a non-blank value that parses to a non-zero number. "0.00" hides it,
        // while "250" shows it with the currency prefix and PrintFormat formatting. A non-numeric
        // value makes parseDouble throw.
        if (model.getDue_amt() != null && model.getDue_amt().trim().length() > 0 && Double.parseDouble(model.getDue_amt()) != 0) {
            viewHolder.tvdueamt.setText(context.getString(R.string.amount_due) + ": " + AppConst.currency + pf.setFormat(model.getDue_amt()));
            viewHolder.tvdueamt.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvdueamt.setVisibility(View.GONE);
        }

        // ll4 is shown only when M.getType(context) returns exactly the string "4".
        if (M.getType(context).equals("4")) {
            viewHolder.ll4.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ll4.setVisibility(View.GONE);
        }

        // Listeners are set on every bind, so a recycled row opens the customer now bound to it
        // rather than one it showed before.
        viewHolder.llcust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CustomerOrderListActivity.class);
                intent.putExtra("customer_id", model.getId());
                intent.putExtra("customer_name", model.getName());
                context.startActivity(intent);
            }
        });

        viewHolder.tvappointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The appointment and package screens get the id and name under "custid" and
                // "custname", unlike the "customer_id" and "customer_name" keys used for the order
                // list. Change each key only together with the activity that reads it.
                Intent intent = new Intent(context, CustAppointmentListActivity.class);
                intent.putExtra("custid", model.getId());
                intent.putExtra("custname", model.getName());
                context.startActivity(intent);
            }
        });

        viewHolder.tvpackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CustPackageListActivity.class);
                intent.putExtra("custid", model.getId());
                intent.putExtra("custname", model.getName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // IDs are positions, so the same customer gets a different ID after filtering.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        if (itemsFiltered == null)
            return 0;
        return itemsFiltered.size();
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvname, tvphone, tvpoint, tvdueamt, tvappointment, tvpackage;
        LinearLayout llcust, ll4;

        public ViewHolderPosts(View v) {
            super(v);
            tvname = v.findViewById(R.id.tvname);
            tvphone = v.findViewById(R.id.tvphone);
            tvpoint = v.findViewById(R.id.tvpoint);
            tvdueamt = v.findViewById(R.id.tvdueamt);
            tvappointment = v.findViewById(R.id.tvappointment);
            tvpackage = v.findViewById(R.id.tvpackage);
            llcust = v.findViewById(R.id.llcust);
            ll4 = v.findViewById(R.id.ll4);

        }
    }

    @Override
    public Filter getFilter() {
        // A new Filter is made on each call. Android runs performFiltering on a worker thread and
        // publishResults on the main thread, so itemsFiltered is replaced only on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<CustomerPojo> filteredList = new ArrayList<>();
                // An empty query yields the full list object itself, not a copy.
                if (charString.isEmpty()) {
                    filteredList = list;
                } else {
                    // Matching is a case-insensitive substring test on name first, then on phone,
                    // and the else-if adds each customer at most once. For example, query "98"
                    // keeps a customer whose phone is "9876543210" even if the name has no "98".
                    // getName must not be null, while a null phone is skipped.
                    for (CustomerPojo ap : list) {
                        if (ap.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(ap);
                        } else if (ap.getPhone_no() != null && ap.getPhone_no().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(ap);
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
                // Null results fall back to an empty list, so the view shows no rows instead of
                // failing.
                if (filterResults != null && filterResults.values != null) {
                    itemsFiltered = (ArrayList<CustomerPojo>) filterResults.values;
                } else {
                    itemsFiltered = new ArrayList<>();
                }
                notifyDataSetChanged();
            }
        };
    }
}
