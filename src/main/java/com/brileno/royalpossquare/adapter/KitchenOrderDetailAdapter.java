/*
 * Shows the dish lines of one kitchen order: quantity and dish, optional weight and unit,
 * preferences, comment, and a per-line serve button tinted with the colour passed by the parent.
 * Serving a line offline records it through DBKitchenOrderDetail and removes it at once. Online,
 * setData sends that single detail id to OrderAPI.orderServed and removes the line only when the
 * server reports success. In both paths the list passed in is edited in place, and when it becomes
 * empty "updateKitchen" is posted on EventBus so subscribers can reload the kitchen view.
 */
package com.brileno.royalpossquare.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.database.DBKitchenOrderDetail;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.OrderDetailPojo;
import com.brileno.royalpossquare.model.PreModel;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.OrderAPI;

import de.greenrobot.event.EventBus;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KitchenOrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This adapter has only one view type.
     */
    private static final int TYPE_ITEM = 1;
    private List<OrderDetailPojo> list;
    Context context;
    /**
     * clr must be a string that Color.parseColor accepts, such as "#4caf50" from the parent's age
     * colour. The value "history" in type hides the serve button.
     */
    String TAG = "KitchenOrderDetailAdapter", type = "", clr = "";
    Boolean isoffline = false;

    /**
     * list is kept by reference, so removals here change the list the caller passed in.
     */
    public KitchenOrderDetailAdapter(List<OrderDetailPojo> list, Context context, String type, Boolean isoffline, String clr) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.isoffline = isoffline;
        this.clr = clr;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_row, parent, false);
        return new ViewHolderPosts(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int position) {
        final OrderDetailPojo model = list.get(position);
        ViewHolderPosts vhp = ((ViewHolderPosts) viewholder);
        // The weight is shown only when it is non-blank and not exactly "0", and the unit follows
        // it with no space. Example: quantity 2, dish "Rice", weight "500", unit "g" gives "2 x
        // Rice 500g".
        if (model.getWeight() != null && model.getWeight().trim().length() > 0 && !model.getWeight().equals("0")) {
            String strWt = model.getWeight();
            if (model.getUnit_name() != null && model.getUnit_name().trim().length() > 0) {
                strWt = strWt + model.getUnit_name();
            }
            vhp.tvitem.setText(model.getQuantity() + " x " + model.getDishname() + " " + strWt);
        } else {
            vhp.tvitem.setText(model.getQuantity() + " x " + model.getDishname());
        }
        // When preflag is "true" in any case, the non-blank names from getPre() are joined with
        // commas. Otherwise the plain pref text is used. Example: names "Spicy", "" and "No onion"
        // give "Spicy,No onion".
        if (model.getPreflag() != null && model.getPreflag().equalsIgnoreCase("true")) {
            String pre = "";
            for (PreModel prem : model.getPre()) {
                if (prem.getPrenm() != null && prem.getPrenm().trim().length() > 0) {
                    if (pre.trim().length() == 0) {
                        pre = prem.getPrenm();
                    } else {
                        pre = pre + "," + prem.getPrenm();
                    }

                }
            }
            vhp.tvpref.setText(pre);
        } else if (model.getPref() != null && model.getPref().trim().length() > 0) {
            vhp.tvpref.setText(model.getPref());
        } else {
            // Cleared so a recycled row does not keep the previous line's preferences.
            vhp.tvpref.setText("");
        }
        if (model.getComment() != null && model.getComment().trim().length() > 0) {
            vhp.tvdcmt.setVisibility(View.VISIBLE);
            vhp.tvdcmt.setText(model.getComment());
        } else {
            vhp.tvdcmt.setVisibility(View.GONE);
        }
        if (type.equals("history")) {
            vhp.tvserve.setVisibility(View.GONE);
        } else {
            vhp.tvserve.setVisibility(View.VISIBLE);
        }
        // The background is set even when the button is hidden, so it already matches if type
        // changes.
        vhp.tvserve.setBackgroundColor(Color.parseColor(clr));
        // A new listener is attached on every bind and keeps the model and position from this
        // bind.
        vhp.tvserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isoffline) {
                    // Records the line as served locally, then drops it from the shown list
                    // straight away, with no server call.
                    new DBKitchenOrderDetail(context).serverItem(model.getOrderdetailid());
                    list.remove(position);
                    // The last line of the order is gone, so the parent is told to reload.
                    if (list.size() == 0) {
                        EventBus.getDefault().post("updateKitchen");
                    }
                    notifyDataSetChanged();
                } else {
                    setData(model.getOrderdetailid(), position);
                }

            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever a line is removed.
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
        TextView tvitem, tvpref, tvserve, tvdcmt;

        public ViewHolderPosts(View itemView) {
            super(itemView);
            tvitem = (TextView) itemView.findViewById(R.id.tvitem);
            tvpref = (TextView) itemView.findViewById(R.id.tvpref);
            tvserve = (TextView) itemView.findViewById(R.id.tvserved);
            tvdcmt = (TextView) itemView.findViewById(R.id.tvdishcmt);
        }

    }

    // Marks the given order detail as served on the server
    private void setData(String orderdetailid, final int pos) {
        Log.d(TAG, M.getRestID(context) + " " + M.getRestUniqueID(context) + " " + orderdetailid);
        ConnectionDetector cd = new ConnectionDetector(context);
        if (cd.isConnectingToInternet()) {
            // The dialog is shown before the request and hidden in both callbacks.
            M.showLoadingDialog(context);
            APIServiceHeader
                    .createService(context, OrderAPI.class).orderServed(M.getRestID(context), M.getRestUniqueID(context), orderdetailid)
                    .enqueue(new Callback<SuccessPojo>() {
                        @Override
                        public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                            // Hidden first, so the dialog closes for any HTTP response, whether
                            // successful or not.
                            M.hideLoadingDialog();
                            if (response.isSuccessful()) {
                                SuccessPojo posts = response.body();
                                if (posts != null) {
                                    if (posts.getSuccess() == 1) {
                                        // Removes by the position captured at bind time. The line
                                        // is removed only after an HTTP success with success 1.
                                        list.remove(pos);
                                        if (list.size() == 0) {
                                            EventBus.getDefault().post("updateKitchen");
                                        }
                                        notifyDataSetChanged();
                                    }
                                }
                            } else {
                                int statusCode = response.code();
                                ResponseBody errorBody = response.errorBody();
                                Log.d(TAG, "error:" + statusCode + " " + errorBody);
                            }

                        }

                        @Override
                        public void onFailure(Call<SuccessPojo> call, Throwable t) {
                            Log.d("response:", "fail:" + t.getMessage());
                            M.hideLoadingDialog();
                        }
                    });
        } else {
            // With no connection, the line stays in the list and only a toast is shown.
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }
}
