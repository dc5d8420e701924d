/*
 * Shows each tax entry as a row with its name, its percentage value and an include or exclude
 * label, and opens a full-screen edit dialog when a row is tapped. The dialog fills in the name,
 * value and type from the list entry. The user can change the name and the type, and on save a new
 * PreferencePojo is built that updatetax sends to the server through Retrofit. The adapter works
 * on the caller's own list and replaces the entry at the tapped position only when the server
 * reports success, then redraws all rows. A connection check runs before the request; with no
 * connection only a toast is shown.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.DataSuccessPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.PreferencePojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.DataAPI;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 1;
    String TAG = "TaxAdapter";
    Context context;
    /**
     * This is the caller's list reference, not a copy, so an edit that updatetax writes back is
     * also seen by whoever passed the list in.
     */
    private List<PreferencePojo> list;

    public TaxAdapter(List<PreferencePojo> itemss, Context ctx) {
        this.context = ctx;
        this.list = itemss;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tax_list_row, parent, false);
        return new ViewHolderPosts(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final PreferencePojo pos = list.get(position);
        final ViewHolderPosts fastIn = (ViewHolderPosts) holder;
        fastIn.tvtxt.setText("" + pos.getText());
        // The value is shown with a percent sign appended, e.g. "5" is displayed as "5%".
        fastIn.tvval.setText(pos.getValue() + "%");
        String tax = pos.getTax_amount();
        String t = "";
        // A tax_amount of "0" maps to the exclude label and "1" to include; any other value leaves
        // the type text empty.
        if (tax.equals("0")) {
            t = context.getString(R.string.exclude);
        } else if (tax.equals("1")) {
            t = context.getString(R.string.include);
        }
        fastIn.tvtype.setText(t);

        // The listener captures the position at bind time, and modifycategory uses it to index
        // list for both the dialog and the write-back.
        fastIn.lltax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifycategory(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so a row's id changes whenever entries before it are added or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    public class ViewHolderPosts extends RecyclerView.ViewHolder {

        TextView tvtxt, tvval, tvtype;
        LinearLayout lltax;

        public ViewHolderPosts(View v) {
            super(v);

            tvtxt = (TextView) v.findViewById(R.id.tvtext);
            tvval = (TextView) v.findViewById(R.id.tvval);
            tvtype = (TextView) v.findViewById(R.id.tvtype);
            lltax = (LinearLayout) v.findViewById(R.id.lltax);

        }
    }

    /**
     * Builds a new dialog on each call from the entry at pos; no dialog state is kept in fields
     * between calls.
     */
    private void modifycategory(final int pos) {
        final PreferencePojo cat = list.get(pos);
        final Dialog adddialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        adddialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adddialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        adddialog.setContentView(R.layout.dialog_tax);
        adddialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        final EditText etcnm = (EditText) adddialog.findViewById(R.id.ettnm);
        etcnm.setTypeface(AppConst.font_regular(context));
        etcnm.setText(cat.getText());
        etcnm.setSelection(etcnm.getText().length());

        final EditText etval = (EditText) adddialog.findViewById(R.id.etval);
        etval.setTypeface(AppConst.font_regular(context));
        etval.setText(cat.getValue());
        etval.setSelection(etval.getText().length());
        // The value field cannot take focus, so in this dialog only the name and the
        // include/exclude choice can be changed.
        etval.setFocusable(false);

        Button addtax = (Button) adddialog.findViewById(R.id.btnaddtax);
        // The add button belongs to the create flow of the shared dialog_tax layout and is hidden
        // while editing.
        addtax.setVisibility(View.GONE);

        final RadioButton rbin = (RadioButton) adddialog.findViewById(R.id.rbin);
        rbin.setTypeface(AppConst.font_regular(context));

        final RadioButton rbex = (RadioButton) adddialog.findViewById(R.id.rbex);
        rbex.setTypeface(AppConst.font_regular(context));

        // The view with id btnupdte is held in btndelete, and its click validates and saves the
        // edit.
        Button btndelete = (Button) adddialog.findViewById(R.id.btnupdte);
        btndelete.setTypeface(AppConst.font_regular(context));

        Button btnupdate = (Button) adddialog.findViewById(R.id.btndelete);
        btnupdate.setTypeface(AppConst.font_regular(context));

        TextView tvtitle = (TextView) adddialog.findViewById(R.id.tvtitle);
        tvtitle.setText(R.string.txt_modify_tax);

        ImageView ivclose = (ImageView) adddialog.findViewById(R.id.ivclose);
        LinearLayout lledit = (LinearLayout) adddialog.findViewById(R.id.lledit);
        lledit.setVisibility(View.VISIBLE);

        // Checks the radio button that matches the stored type. A null or other value leaves both
        // unchecked, and the save check then rejects the form until one is picked.
        if (cat.getTax_amount() != null && cat.getTax_amount().equals("1")) {
            rbin.setChecked(true);
        } else if (cat.getTax_amount() != null && cat.getTax_amount().equals("0")) {
            rbex.setChecked(true);
        }

        btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String nm = etcnm.getText().toString();
                String val = etval.getText().toString();

                // Checks run in order: an empty or whitespace-only name comes first, then a
                // missing type; only the first failing check is reported.
                if (nm == null || nm.trim().length() == 0) {
                    etcnm.setError(context.getString(R.string.empty_tax_name));
                } else if (val == null) {
                    etval.setError(context.getString(R.string.empty_tax_value));
                } else if (!rbex.isChecked() && !rbin.isChecked()) {
                    Toast.makeText(context, R.string.error_select_type, Toast.LENGTH_SHORT).show();
                } else {

                    String type = "";

                    // The type sent comes from the checked radio's tag, not its label. The same
                    // value is later compared with "0" and "1" when the row is bound.
                    if (rbin.isChecked()) {
                        type = rbin.getTag().toString();
                    } else if (rbex.isChecked()) {
                        type = rbex.getTag().toString();
                    }

                    // The new object keeps the original id with the edited fields. The old entry
                    // stays in list until the server confirms.
                    PreferencePojo p = new PreferencePojo();
                    p.setId(cat.getId());
                    p.setText(nm);
                    p.setValue(val);
                    p.setTax_amount(type);
                    updatetax(p, adddialog, pos);
                    // The dialog closes as soon as the request is queued, so any result reaches
                    // the user only as a toast or a log line.
                    adddialog.cancel();
                }
            }
        });

        // The view with id btndelete is held in btnupdate; its click opens a confirmation that
        // names the tax.
        btnupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.txt_are_sure))
                        .setMessage(context.getString(R.string.you_want_delete) + " " + cat.getText() + "?")
                        .setNegativeButton(android.R.string.no, null)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface arg0, int arg1) {

                            }
                        });

                builder.create().show();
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
     * Sends name, value, type and id to updateTax asynchronously. Retrofit on Android runs the
     * callback on the main thread, which is why it can hide the loading dialog and change list
     * there.
     */
    private void updatetax(PreferencePojo preference, final Dialog adddialog, final int pos) {

        if (new ConnectionDetector(context).isConnectingToInternet()) {
            M.showLoadingDialog(context);
            DataAPI data = APIServiceHeader.createService(context, DataAPI.class);

            Call<DataSuccessPojo> call = data.updateTax(preference.getText(), preference.getValue(), preference.getTax_amount(), preference.getId());

            call.enqueue(new Callback<DataSuccessPojo>() {
                @Override
                public void onResponse(Call<DataSuccessPojo> call, Response<DataSuccessPojo> response) {
                    M.hideLoadingDialog();
                    adddialog.cancel();

                    if (response.isSuccessful()) {

                        DataSuccessPojo res = response.body();

                        if (res != null) {
                            if (res.getMsg() != null) {
                                Toast.makeText(context, res.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                            // A toast shows the server message whether or not the update worked,
                            // but only a success of "1" stores preference at pos and refreshes the
                            // rows.
                            if (res.getSuccess().equals("1")) {
                                list.set(pos, preference);
                                notifyDataSetChanged();
                            }
                        }

                    } else {
                        // A non-2xx reply is only logged with its status code, and list is left
                        // unchanged.
                        int statusCode = response.code();
                        ResponseBody error = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + error);
                    }

                }

                @Override
                public void onFailure(Call<DataSuccessPojo> call, Throwable t) {
                    Log.d(TAG, "fail:" + t.getMessage());
                    // On a network failure the loading dialog is hidden and the user sees no
                    // message; the error goes only to the log.
                    M.hideLoadingDialog();
                }
            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }
}
