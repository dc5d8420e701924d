/*
 * Lists payment modes by name, and a tap on a name opens a full-screen dialog that renames or
 * deletes that mode on the server, then mirrors the result in the local list. onBindViewHolder
 * wires each row to modifycategory with its position. The dialog's buttons enqueue Retrofit calls
 * whose callbacks replace or remove the element at that same position and redraw the whole list.
 * The local list changes only when the server's success field is "1". An unsuccessful or failed
 * reply leaves both the list and the dialog as they were. One ConnectionDetector, built in the
 * constructor, gates both network calls.
 */
package com.brileno.royalpossquare.adapter.outletitems;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.DataSuccessPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.PaymentModePojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.DataAPI;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentModeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    String TAG = "PaymentModeAdapter";

    private static final int TYPE_ITEM = 1;
    Context context;
    private List<PaymentModePojo> list;
    /**
     * Built once from the constructor's context and reused for every update and delete check.
     */
    ConnectionDetector connectionDetector;

    public PaymentModeAdapter(List<PaymentModePojo> list, Context context) {
        this.context = context;
        this.list = list;
        connectionDetector = new ConnectionDetector(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_category_row, parent, false);
        return new ViewHolderPosts(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final PaymentModePojo c = list.get(position);
        ViewHolderPosts holderPosts = (ViewHolderPosts) holder;

        holderPosts.tvnm.setText(c.getType());
        holderPosts.tvnm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is the index the dialog later uses to replace
                // or remove the entry.
                modifycategory(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Builds a new dialog on every tap, preloaded with the mode's current name. cat and pos are
     * captured by the listeners below, so both the update and delete callbacks act on this entry
     * and this index.
     */
    private void modifycategory(final int pos) {
        final PaymentModePojo cat = list.get(pos);
        final Dialog adddialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        adddialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Together with the full-screen theme, this stretches the dialog over the whole window.
        adddialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        adddialog.setContentView(R.layout.dialog_payment_type);

        final EditText etcnm = (EditText) adddialog.findViewById(R.id.etpnm);
        etcnm.setText(cat.getType());
        // Puts the cursor after the existing name, so typing continues from the end.
        etcnm.setSelection(etcnm.getText().length());
        etcnm.setTypeface(AppConst.font_regular(context));

        Button btnadd = (Button) adddialog.findViewById(R.id.btnadd);
        // The add button is hidden and the lledit block shown, leaving only update and delete in
        // this editing dialog.
        btnadd.setVisibility(View.GONE);
        Button btnupdte = (Button) adddialog.findViewById(R.id.btnupdte);
        btnupdte.setTypeface(AppConst.font_regular(context));
        Button btndelete = (Button) adddialog.findViewById(R.id.btndelete);
        btndelete.setTypeface(AppConst.font_regular(context));

        TextView tvtitle = (TextView) adddialog.findViewById(R.id.tvtitle);
        tvtitle.setText(R.string.txt_modify_payment_type);

        ImageView ivclose = (ImageView) adddialog.findViewById(R.id.ivclose);
        LinearLayout lledit = (LinearLayout) adddialog.findViewById(R.id.lledit);
        lledit.setVisibility(View.VISIBLE);

        btnupdte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cnm = etcnm.getText().toString();

                // A name made only of spaces counts as empty and gets an inline error. Otherwise
                // the untrimmed text is what gets sent.
                if (cnm != null && cnm.trim().length() > 0) {
                    // With no connection, only a toast appears and no request is made.
                    if (connectionDetector.isConnectingToInternet()) {
                        M.showLoadingDialog(context);

                        // The request carries the M.getRestID and M.getRestUniqueID values, the
                        // new name, and the mode's unchanged id.
                        Call<DataSuccessPojo> callNormal = APIServiceHeader.createService(context, DataAPI.class).updateMode(M.getRestID(context), M.getRestUniqueID(context), cnm, cat.getId());
                        callNormal.enqueue(new Callback<DataSuccessPojo>() {
                            @Override
                            public void onResponse(Call<DataSuccessPojo> call, Response<DataSuccessPojo> response) {
                                // Called first here and again in onFailure, so every outcome after
                                // M.showLoadingDialog reaches it.
                                M.hideLoadingDialog();
                                if (response.isSuccessful()) {
                                    DataSuccessPojo dataSuccessPojo = response.body();
                                    if (dataSuccessPojo != null) {
                                        // Any non-null server message is passed to M.showToast,
                                        // whether or not the update succeeded.
                                        if (dataSuccessPojo.getMsg() != null)
                                            M.showToast(context, dataSuccessPojo.getMsg());

                                        // Success is the string "1". On success, a fresh
                                        // PaymentModePojo with the old id and the new name
                                        // replaces the entry at pos, the dialog closes and the
                                        // list is redrawn. Any other value leaves the dialog open
                                        // for another try.
                                        if (dataSuccessPojo.getSuccess().equals("1")) {
                                            PaymentModePojo c = new PaymentModePojo();
                                            c.setId(cat.getId());
                                            c.setType(cnm);
                                            list.set(pos, c);
                                            adddialog.cancel();
                                            notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    // A non-2xx reply only logs its status code and error body;
                                    // nothing is shown to the user.
                                    int status = response.code();
                                    ResponseBody errorBody = response.errorBody();
                                    Log.d(TAG, "error:" + status + " " + errorBody);
                                }
                            }

                            @Override
                            public void onFailure(Call<DataSuccessPojo> call, Throwable t) {
                                // A network or parsing failure is only logged, and the dialog
                                // stays open.
                                Log.d("response:", "fail:" + t.getMessage());
                                M.hideLoadingDialog();
                            }
                        });
                    } else {
                        M.showToast(context, context.getString(R.string.no_internet_error));
                    }
                } else {
                    etcnm.setError(context.getString(R.string.empty_payment_type));
                }
            }
        });
        btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is refused while the list holds a single mode, so a delete started here
                // never empties the list.
                if (getItemCount() == 1) {
                    Toast.makeText(context, R.string.txt_min_one_payment_type, Toast.LENGTH_SHORT).show();
                } else {
                    // The confirmation names the mode being deleted. Choosing no only closes the
                    // alert and leaves the edit dialog open.
                    new AlertDialog.Builder(context).setTitle(R.string.txt_are_sure)
                            .setMessage(context.getString(R.string.you_want_delete) + cat.getType() + "?")
                            .setNegativeButton(android.R.string.no, null)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (connectionDetector.isConnectingToInternet()) {
                                        M.showLoadingDialog(context);

                                        // Sends only the mode's id along with the two M values;
                                        // the name plays no part in a delete.
                                        Call<DataSuccessPojo> callNormal = APIServiceHeader.createService(context, DataAPI.class).deleteMode(M.getRestID(context), M.getRestUniqueID(context), cat.getId());
                                        callNormal.enqueue(new Callback<DataSuccessPojo>() {
                                            @Override
                                            public void onResponse(Call<DataSuccessPojo> call, Response<DataSuccessPojo> response) {
                                                M.hideLoadingDialog();
                                                if (response.isSuccessful()) {
                                                    DataSuccessPojo dataSuccessPojo = response.body();
                                                    if (dataSuccessPojo != null) {
                                                        if (dataSuccessPojo.getMsg() != null)
                                                            M.showToast(context, dataSuccessPojo.getMsg());

                                                        // On "1", the edit dialog closes before the entry at
                                                        // pos is removed and the list redrawn. Any other
                                                        // value leaves the entry in place.
                                                        if (dataSuccessPojo.getSuccess().equals("1")) {
                                                            adddialog.cancel();
                                                            list.remove(pos);
                                                            notifyDataSetChanged();
                                                        }
                                                    }
                                                } else {
                                                    int status = response.code();
                                                    ResponseBody errorBody = response.errorBody();
                                                    Log.d(TAG, "error:" + status + " " + errorBody);
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<DataSuccessPojo> call, Throwable t) {
                                                Log.d("response:", "fail:" + t.getMessage());
                                                M.hideLoadingDialog();
                                            }
                                        });
                                    } else {
                                        M.showToast(context, context.getString(R.string.no_internet_error));
                                    }
                                }
                            }).create().show();
                }
            }
        });
        // Closing discards any edited text without sending anything.
        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adddialog.cancel();
            }
        });
        adddialog.show();
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they shift after a delete.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {
        TextView tvnm;

        public ViewHolderPosts(View itemView) {
            super(itemView);
            // Reuses the category row layout, whose tvcategory view shows the mode's type.
            tvnm = (TextView) itemView.findViewById(R.id.tvcategory);
        }
    }


}
