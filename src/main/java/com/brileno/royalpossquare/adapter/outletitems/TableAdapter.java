/*
 * Lists tables by name and, on a tap, opens a full-screen dialog to rename or delete that table
 * through the server, keeping the local list in step. Each row passes its position to modifyTable,
 * whose update and delete buttons hand the id, position and dialog to updatecat or delcat. Those
 * methods check connectivity and enqueue the Retrofit call. Only when the reply's success field is
 * "1" do they replace or remove the entry at that position, close the dialog and redraw the list.
 * Deletion here has no minimum-count check.
 */
package com.brileno.royalpossquare.adapter.outletitems;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.DataSuccessPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.TablePojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.DataAPI;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    String TAG = "TableAdapter";

    private static final int TYPE_ITEM = 1;
    Context context;
    private List<TablePojo> list;

    public TableAdapter(List<TablePojo> list, Context context) {
        this.context = context;
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_category_row, parent, false);
        return new ViewHolderPosts(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final TablePojo t = list.get(position);
        ViewHolderPosts holderPosts = (ViewHolderPosts) holder;

        // Concatenating with "" turns the name into a String for setText; a null name would
        // display as "null".
        holderPosts.tvnm.setText("" + t.getName());
        holderPosts.tvnm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyTable(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Builds a new dialog on each tap, filled with the table's current name. pos, cat and the
     * dialog are captured so the later callbacks update this entry and close this dialog.
     */
    private void modifyTable(final int pos) {
        final TablePojo cat = list.get(pos);
        final Dialog adddialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        adddialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adddialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        adddialog.setContentView(R.layout.dialog_table);
        // Keeps the keyboard hidden when the dialog opens, even though the name field is already
        // filled.
        adddialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        final EditText etcnm = (EditText) adddialog.findViewById(R.id.etcnm);
        etcnm.setText(cat.getName());
        etcnm.setSelection(etcnm.getText().length());
        etcnm.setTypeface(AppConst.font_regular(context));

        // The add button is hidden and lledit shown, so the dialog offers only update and delete.
        Button btnadd = (Button) adddialog.findViewById(R.id.btnaddtable);
        btnadd.setVisibility(View.GONE);
        Button btnupdte = (Button) adddialog.findViewById(R.id.btnupdte);
        btnupdte.setTypeface(AppConst.font_regular(context));
        Button btndelete = (Button) adddialog.findViewById(R.id.btndelete);
        btndelete.setTypeface(AppConst.font_regular(context));

        TextView tvtitle = (TextView) adddialog.findViewById(R.id.tvtitle);
        tvtitle.setText(R.string.txt_modify_table);

        ImageView ivclose = (ImageView) adddialog.findViewById(R.id.ivclose);
        LinearLayout lledit = (LinearLayout) adddialog.findViewById(R.id.lledit);
        lledit.setVisibility(View.VISIBLE);

        btnupdte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cnm = etcnm.getText().toString();

                // Blank or whitespace-only names stop here with an inline error. Otherwise the
                // untrimmed text goes to updatecat.
                if (cnm == null || cnm.trim().length() <= 0) {
                    etcnm.setError(context.getString(R.string.empty_table_name));
                } else {
                    updatecat(cnm, cat.getId(), pos, adddialog);
                }
            }
        });
        btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every delete asks for confirmation first. Choosing no only closes the alert,
                // leaving the edit dialog open.
                new AlertDialog.Builder(context).setTitle(context.getString(R.string.txt_are_sure))
                        .setMessage(context.getString(R.string.you_want_delete) + cat.getName() + " ?")
                        .setNegativeButton(android.R.string.no, null)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                delcat(cat.getId(), pos, adddialog);
                            }
                        }).create().show();
            }
        });
        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adddialog.cancel();
            }
        });
        adddialog.show();
    }

    /**
     * Sends the new name with the unchanged id. pos and adddialog are used only on success, to
     * swap the entry and close the editor.
     */
    private void updatecat(final String nm, final String id, final int pos, final Dialog adddialog) {
        // A new ConnectionDetector is made for each call. When offline, only a toast appears and
        // nothing is sent.
        if (new ConnectionDetector(context).isConnectingToInternet()) {
            M.showLoadingDialog(context);

            Call<DataSuccessPojo> callNormal = APIServiceHeader.createService(context, DataAPI.class).editTable(M.getRestID(context), M.getRestUniqueID(context), nm, id);
            callNormal.enqueue(new Callback<DataSuccessPojo>() {
                @Override
                public void onResponse(Call<DataSuccessPojo> call, Response<DataSuccessPojo> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        DataSuccessPojo dataSuccessPojo = response.body();
                        // The server message is toasted only when it has non-blank text, whatever
                        // the success value.
                        if (null != dataSuccessPojo.getMsg() && dataSuccessPojo.getMsg().trim().length() > 0)
                            Toast.makeText(context, dataSuccessPojo.getMsg(), Toast.LENGTH_SHORT).show();

                        // On "1", a new TablePojo with the same id and the new name replaces the
                        // entry at pos. Any other value leaves both the list and the dialog
                        // unchanged.
                        if (dataSuccessPojo.getSuccess().equals("1")) {
                            TablePojo c = new TablePojo();
                            c.setId(id);
                            c.setName(nm);
                            list.set(pos, c);
                            adddialog.cancel();
                            notifyDataSetChanged();
                        }
                    } else {
                        // Non-2xx replies are only logged with their status and error body.
                        int status = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + status + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<DataSuccessPojo> call, Throwable t) {
                    // Failures are only logged, and the dialog stays open for another try.
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes by id alone. After a "1" reply, the entry at pos is removed before the dialog closes
     * and the list is redrawn.
     */
    private void delcat(String id, final int pos, final Dialog adddialog) {
        if (new ConnectionDetector(context).isConnectingToInternet()) {
            M.showLoadingDialog(context);

            Call<DataSuccessPojo> callNormal = APIServiceHeader.createService(context, DataAPI.class).deleteTable(M.getRestID(context), M.getRestUniqueID(context), id);
            callNormal.enqueue(new Callback<DataSuccessPojo>() {
                @Override
                public void onResponse(Call<DataSuccessPojo> call, Response<DataSuccessPojo> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        DataSuccessPojo dataSuccessPojo = response.body();
                        if (null != dataSuccessPojo.getMsg() && dataSuccessPojo.getMsg().trim().length() > 0)
                            Toast.makeText(context, dataSuccessPojo.getMsg(), Toast.LENGTH_SHORT).show();

                        if (dataSuccessPojo.getSuccess().equals("1")) {

                            list.remove(pos);
                            adddialog.cancel();
                            notifyDataSetChanged();
                        }
                    } else {
                        int status = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + status + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<DataSuccessPojo> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they move when a table is deleted.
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
            // Shares the category row layout, whose tvcategory view holds the table name.
            tvnm = (TextView) itemView.findViewById(R.id.tvcategory);
        }
    }


}
