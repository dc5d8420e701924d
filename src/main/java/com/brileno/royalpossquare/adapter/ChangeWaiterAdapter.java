/*
 * Lists waiters and lets the user switch the active one. Tapping a row that is not the current
 * waiter opens a yes/no dialog, and confirming sends a change-user request with the restaurant,
 * old and new waiter ids and the device id. The active waiter id stored through M decides which
 * row is highlighted. On success code 1 the host dialog is closed, the new waiter id, name and
 * token are saved through M, and a "changewaiter" string is posted on the default EventBus.
 */
package com.brileno.royalpossquare.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.Waiter;
import com.brileno.royalpossquare.model.WaiterLoginPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.WaiterAPI;

import de.greenrobot.event.EventBus;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeWaiterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    String TAG = "ChangeWaiterAdapter";
    Context context;
    private static final int TYPE_ITEM =1;
    private List<Waiter> list;
    /**
     * The dialog hosting this list; it is dismissed only after a successful switch.
     */
    Dialog wd;
    ConnectionDetector connectionDetector;
    String restaurantid,runiqueid;

    public ChangeWaiterAdapter(List<Waiter> list, Context context, Dialog wd)
    {
        this.context = context;
        this.list = list;
        this.wd = wd;
        connectionDetector=new ConnectionDetector(this.context);
        restaurantid = M.getRestID(context);
        runiqueid = M.getRestUniqueID(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.waiter_row, parent, false);
        ViewHolderPosts viewHolderPosts = new ViewHolderPosts(view);
        return viewHolderPosts;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final Waiter model = list.get(position);
        ViewHolderPosts itemview = (ViewHolderPosts) holder;

        model.getUser_name();
        // Uses the full name when it has non-blank text and otherwise falls back to the user name,
        // so a full name of only spaces counts as missing.
        if(model.getFull_name()!=null && model.getFull_name().trim().length()>0)
        {
            itemview.tvname.setText(model.getFull_name());
        }else
            {
                itemview.tvname.setText(model.getUser_name());
            }

        // The stored waiter id is text, so the numeric id is turned into a string before
        // comparing; user id 7 matches a stored "7". Non-matching rows are reset to transparent
        // because recycled views may still carry the grey background.
        if(M.getWaiterid(context).equals(""+model.getUser_id())){
            itemview.tvname.setBackgroundColor(context.getResources().getColor(R.color.light_grey));

        }else{
            itemview.tvname.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }

        itemview.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the row of the waiter who is already active does nothing.
                if(!M.getWaiterid(context).equals(""+model.getUser_id())){
                    new AlertDialog.Builder(context)
                            .setTitle(context.getString(R.string.txt_are_sure))
                            .setMessage(context.getString(R.string.txt_change_cashier))
                            .setNegativeButton(android.R.string.no, null)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {

                                    // The saved name is the text shown on the row, which is the
                                    // full name when one exists.
                                    loginWaiter(model.getUser_id(),itemview.tvname.getText().toString());

                                }
                            }).create().show();
                }

            }
        });




    }

    /**
     * Without a connection only a toast is shown, and neither the loading dialog nor a request is
     * started.
     */
    private void loginWaiter(final int id , final String username) {

        if (connectionDetector.isConnectingToInternet()) {
            String deviceid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);


            M.showLoadingDialog(context);

            String restaurantid = M.getRestID(context);
            String runiqueid = M.getRestUniqueID(context);


            WaiterAPI logOut = APIServiceHeader.createService(context,WaiterAPI.class);
            Call<WaiterLoginPojo> call = logOut.changeUser(restaurantid,runiqueid,M.getWaiterid(context),""+id,deviceid);

            // The request runs asynchronously, and each branch of the callback hides the loading
            // dialog opened above.
            call.enqueue(new Callback<WaiterLoginPojo>() {
                @Override
                public void onResponse(Call<WaiterLoginPojo> call, Response<WaiterLoginPojo> response) {

                    if (response.isSuccessful()) {
                        WaiterLoginPojo pojo = response.body();
                        M.hideLoadingDialog();
                        // A null body, or a success code other than 1 or 2, only closes the
                        // loading dialog and leaves the list open.
                        if (pojo != null) {

                            if (pojo.getSuccess()==1){
                                wd.dismiss();
                                M.setWaiterid("" + id, context);
                                M.setWaitername(username, context);
                                // The new token is taken from the response's last order number.
                                M.setToken(pojo.getLast_order_no(),context);

                                // Posted after the new id and name are stored, so subscribers that
                                // read M see the new waiter.
                                EventBus.getDefault().post("changewaiter");

                            }else if (pojo.getSuccess()==2){
                                // Code 2 means the chosen waiter is already logged in; the list
                                // stays open.
                                Toast.makeText(context,R.string.error_msg_already_login,Toast.LENGTH_SHORT).show();
                            }

                        }
                    }  else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();

                        // HTTP errors and network failures are only logged, so the user just sees
                        // the loading dialog close.
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        M.hideLoadingDialog();
                    }

                }

                @Override
                public void onFailure(Call<WaiterLoginPojo> call, Throwable t) {
                    M.hideLoadingDialog();
                    Log.d(TAG, "fail:" + t.getMessage());
                }
            });

        } else {
            M.showToast(context, context.getString(R.string.no_internet_error));
        }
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
        return TYPE_ITEM;
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {

        TextView tvname;
        LinearLayout ll;
        public ViewHolderPosts(View view) {
            super(view);
            tvname = (TextView)view.findViewById(R.id.tvnm);
            ll = (LinearLayout)view.findViewById(R.id.llwaiter);
        }
    }
}
