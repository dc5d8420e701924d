/*
 * Lists orders awaiting an accept or reject decision, sends the decision to the server, and
 * removes a row once the server confirms it. onBindViewHolder shows restaurant name, start time
 * and total. It wires both buttons to updateStatus with the row's order id, restaurant id,
 * restaurant unique id and position. updateStatus checks connectivity, shows a loading dialog and
 * posts through AdminAPI.updateFOCstatus. Only a reply whose success value is 1 removes the row.
 */
package com.brileno.royalpossquare.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.FOCOrderPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AdminAPI;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FOCListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private List<FOCOrderPojo> list;
    private static final int TYPE_ITEM = 1;
    String TAG = "FOCListAdapter";

    public FOCListAdapter(List<FOCOrderPojo> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.foc_order_list_row, parent, false);
        return new ViewHolderPosts(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FOCOrderPojo model = list.get(position);
        final ViewHolderPosts viewHolder = (ViewHolderPosts) holder;

        // Name and start time share one view, on two lines.
        viewHolder.tvrest.setText(model.getRestaurant_name() + "\n" + model.getStart_time());
        // Concatenating with "" hands setText a String whatever type getTotal_amt returns, so a
        // numeric total is never read as a resource id.
        viewHolder.tvamount.setText("" + model.getTotal_amt());

        viewHolder.btnaccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured at this bind; updateStatus later removes the row by
                // this index.
                updateStatus("accept", model.getOrder_id(), position, model.getRestaurant_id(), model.getRest_unique_id());
            }
        });

        viewHolder.btnreject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateStatus("reject", model.getOrder_id(), position, model.getRestaurant_id(), model.getRest_unique_id());
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvamount, tvrest;
        LinearLayout ll;
        Button btnaccept, btnreject;

        public ViewHolderPosts(View v) {
            super(v);
            tvamount = v.findViewById(R.id.tvamount);
            tvrest = v.findViewById(R.id.tvrestname);
            btnaccept = v.findViewById(R.id.btnaccept);
            // Fonts are applied once per holder, not on each bind.
            btnaccept.setTypeface(AppConst.font_regular(context));
            btnreject = v.findViewById(R.id.btnreject);
            btnreject.setTypeface(AppConst.font_regular(context));
            ll = v.findViewById(R.id.ll);
        }
    }

    /**
     * type is sent as given ("accept" or "reject" from the buttons). The row removed on success is
     * chosen by position, not by order_id, so position must still point at the same order when the
     * reply arrives.
     */
    private void updateStatus(String type, String order_id, final int position, String rest_id, String rest_unique_id) {
        if (new ConnectionDetector(context).isConnectingToInternet()) {
            M.showLoadingDialog(context);
            AdminAPI adminAPI = APIServiceHeader.createService(context, AdminAPI.class);
            Call<SuccessPojo> call = adminAPI.updateFOCstatus(rest_id, rest_unique_id, order_id, type);
            // The call is asynchronous. Retrofit on Android delivers these callbacks on the main
            // thread, so the list and adapter can be changed here directly.
            call.enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, final Response<SuccessPojo> response) {
                    // The dialog is hidden on every outcome: success, error status and network
                    // failure.
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        SuccessPojo successPojo = response.body();
                        if (successPojo != null) {
                            // Any other success value, or an empty body, leaves the row in place
                            // with no message.
                            if (successPojo.getSuccess() == 1) {
                                list.remove(position);
                                // Rebinds every row, so the buttons of later rows capture their
                                // shifted positions after the removal.
                                notifyDataSetChanged();
                            }
                        }
                    } else {
                        // A non-2xx reply is only logged; the user sees no message and the row
                        // stays.
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            // Offline taps show a toast and send nothing.
            M.showToast(context, context.getString(R.string.no_internet_error));
        }
    }
}
