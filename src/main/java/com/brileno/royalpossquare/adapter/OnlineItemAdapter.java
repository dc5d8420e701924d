/*
 * Shows items as rows with a name and an on/off switch, and lets a name search narrow the rows.
 * Binding sets each switch from the item's status string. A user's toggle sends the new status to
 * the server through updatestatus. The adapter keeps the full list and the subset on screen;
 * getFilter replaces the subset, and both binding and the server reply index into that subset. On
 * success the shown item's status is changed in place, while on any failure, or when offline, the
 * rows are redrawn so each switch falls back to the stored status.
 */
package com.brileno.royalpossquare.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.OnlineItemsPojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.DataAPI;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnlineItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Filterable {

    String TAG = "OnlineItemAdapter";
    /**
     * Full list as passed in; the filter always searches this list, never the shown subset.
     */
    private List<OnlineItemsPojo> list;
    /**
     * Rows on screen. This starts as the same list object as list and is replaced by each filter
     * result; an empty query makes it list again.
     */
    private List<OnlineItemsPojo> itemsFiltered;
    private static final int TYPE_ITEM = 1;
    Context context;

    /**
     * The given list is kept, not copied, so later changes the caller makes to it appear after the
     * next notify call.
     */
    public OnlineItemAdapter(List<OnlineItemsPojo> list, Context c) {
        context = c;
        this.list = list;
        itemsFiltered = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.online_item_row, parent, false);
        vh = new ViewHolderPosts(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Positions index the filtered subset, not the full list.
        final OnlineItemsPojo model = itemsFiltered.get(position);

        final ViewHolderPosts itemview = (ViewHolderPosts) holder;

        itemview.tvname.setText(model.getItem_name());
        itemview.sw.setTag(model.getItem_id());
        itemview.sw.setId(position);
        // only user touches should trigger a status update, not programmatic setChecked calls
        itemview.sw.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                itemview.isTouched = true;
                return false;
            }
        });
        // Cleared before setChecked because a recycled holder still has the previous row's change
        // listener attached. With the flag false, that old listener ignores the state change the
        // next lines cause, so it sends no request for the wrong item.
        itemview.isTouched = false;
        // The status must be non-null here; any value other than exactly "enable" shows the switch
        // as off.
        if (model.getUrban_piper_status().equals("enable")) {
            itemview.sw.setChecked(true);
        } else {
            itemview.sw.setChecked(false);
        }

        // Attached only after the state is set, so this row's listener reacts only to later
        // changes.
        itemview.sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (itemview.isTouched) {
                    // Consuming the flag means one touch leads to at most one request.
                    itemview.isTouched = false;

                    // Off sends "disable" and on sends "enable", the same strings binding reads
                    // back to set the switch.
                    if (!isChecked) {
                        updatestatus(position,
                                model.getItem_id(), "disable");
                    } else {
                        updatestatus(position,
                                model.getItem_id(), "enable");
                    }
                }
            }
        });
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
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvname;
        SwitchCompat sw;
        /**
         * Marks that the next checked change came from a user touch; the touch listener sets it,
         * and binding and the change listener clear it.
         */
        Boolean isTouched = false;

        public ViewHolderPosts(View itemView) {
            super(itemView);
            tvname = itemView.findViewById(R.id.tvname);
            sw = itemView.findViewById(R.id.sw);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();

                List<OnlineItemsPojo> filteredList = new ArrayList<>();
                if (charString.isEmpty()) {
                    // An empty query hands back the full list object itself rather than a copy.
                    filteredList = list;
                } else {
                    for (OnlineItemsPojo item : list) {
                        // Case-insensitive substring match on the name, so the query "pan" keeps
                        // an item named "Paneer Tikka".
                        if (item.getItem_name().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }

                }

                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // The cast requires an ArrayList. The empty-query path returns list itself, so the
                // list given to the constructor must be an ArrayList or this cast throws
                // ClassCastException.
                itemsFiltered = (ArrayList<OnlineItemsPojo>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Sends one item's new status and reconciles the switch with the outcome. When the request is
     * sent, the switch already shows the new state.
     */
    private void updatestatus(int pos,String item_id,String status) {
        // When offline, no request is made; a toast appears and the redraw at the end resets the
        // switch from the unchanged model.
        if (new ConnectionDetector(context).isConnectingToInternet()) {
            M.showLoadingDialog(context);
            final DataAPI mApiService = APIServiceHeader.createService(context,DataAPI.class);
            Call<SuccessPojo> userCall = mApiService.update_online_items_status(
                    M.getRestID(context),
                    M.getRestUniqueID(context), item_id,status);


            userCall.enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                    M.hideLoadingDialog();
                    // The change counts only when there is an HTTP success, a non-null body and a
                    // success value of 1. In that case only the model is updated, because the
                    // switch already matches it and no redraw is needed.
                    if (response.isSuccessful()) {
                        final SuccessPojo model = response.body();
                        if (model != null) {
                            if (model.getSuccess() == 1) {
                               itemsFiltered.get(pos).setUrban_piper_status(status);
                            } else {
                                // Redrawing rebinds from the unchanged model status, which flips
                                // the switch back to its old state.
                                notifyDataSetChanged();
                            }
                        } else {
                            notifyDataSetChanged();
                        }

                    } else {
                        int statusCode = response.code();
                        ResponseBody err = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + err);
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                    M.hideLoadingDialog();
                    Log.d("response:", "fail:" + t.getMessage());
                    notifyDataSetChanged();

                }
            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
            notifyDataSetChanged();
        }
    }
}
