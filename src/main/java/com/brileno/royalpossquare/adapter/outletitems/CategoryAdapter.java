/*
 * Lists menu categories by name and lets the user edit or delete one in a full-screen dialog.
 * Tapping a name first fetches the tax preferences (getAllTax) and splits them into inlist and
 * exlist by their tax_amount flag; only then does modifycategory open the dialog for that row. The
 * dialog's two radio buttons choose which of those lists setTaxes turns into checkboxes, and the
 * checked tax ids are gathered in tidlist. Saving sends the name, pricing type and comma-joined
 * ids through editCategory, while deleting calls deleteCategory; on a server success of "1" either
 * one changes the backing list and refreshes all rows.
 */
package com.brileno.royalpossquare.adapter.outletitems;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.CuisineListPojo;
import com.brileno.royalpossquare.model.DataSuccessPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.PreferencePojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.DataAPI;
import com.brileno.royalpossquare.webservices.OrderAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    String TAG = "CategoryAdapter";
    Context context;
    private List<CuisineListPojo> list;
    /**
     * Filled by getAllTax just before each dialog opens: entries whose getTax_amount() is "1" go
     * here and all others go to exlist. Both lists are cleared on each successful fetch, so they
     * hold only the latest response.
     */
    ArrayList<PreferencePojo> inlist = new ArrayList<>();
    ArrayList<PreferencePojo> exlist = new ArrayList<>();
    /**
     * Ids of the tax checkboxes currently checked in the open dialog. setTaxes rebuilds it from
     * the category's saved tax ids, and each checkbox listener then adds or removes its own id.
     */
    ArrayList<String> tidlist = new ArrayList<>();
    /**
     * Tax container of the dialog most recently built by modifycategory. setTaxes writes into it,
     * so setTaxes only works after modifycategory has assigned it.
     */
    LinearLayout lltax;
    private static final int TYPE_ITEM = 1;

    public CategoryAdapter(List<CuisineListPojo> categorylist, Context context) {
        this.context = context;
        this.list = categorylist;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_category_row, parent, false);
        return new ViewHolderPosts(v1);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final CuisineListPojo pojo = list.get(position);

        final ViewHolderPosts itemview = (ViewHolderPosts) holder;
        // The empty-string prefix makes a null name display as the text "null" instead of passing
        // null to setText.
        itemview.tvnm.setText("" + pojo.getCuisine_name());

        // A tap does not open the dialog directly. It first loads the tax list, so inlist and
        // exlist are current when the dialog builds its checkboxes.
        itemview.tvnm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAllTax(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Builds and shows the edit dialog for row pos, pre-filled with the category's name, saved
     * pricing type and saved taxes. It relies on inlist and exlist having just been filled by
     * getAllTax.
     */
    private void modifycategory(final int pos) {
        final CuisineListPojo cat = list.get(pos);

        // A full-screen theme plus setLayout(-1, -1), which is MATCH_PARENT for both width and
        // height, makes the dialog cover the whole screen.
        final Dialog adddialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        adddialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adddialog.getWindow().setLayout(-1, -1);
        adddialog.setContentView(R.layout.dialog_category);
        adddialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        final EditText etcnm = (EditText) adddialog.findViewById(R.id.etcnm);
        etcnm.setText(cat.getCuisine_name());
        // Places the cursor after the pre-filled name so typing appends to it.
        etcnm.setSelection(etcnm.getText().length());

        etcnm.setTypeface(AppConst.font_regular(context));

        Button btnadd = (Button) adddialog.findViewById(R.id.btnaddcuisine);
        // The dialog layout holds both add and modify controls. Hiding the add button leaves only
        // update and delete.
        btnadd.setVisibility(View.GONE);

        Button btnupdte = (Button) adddialog.findViewById(R.id.btnupdte);
        btnupdte.setTypeface(AppConst.font_regular(context));

        Button btndelete = (Button) adddialog.findViewById(R.id.btndelete);
        btndelete.setTypeface(AppConst.font_regular(context));

        TextView tvtitle = (TextView) adddialog.findViewById(R.id.tvtitle);
        tvtitle.setText(R.string.txt_modify_category);


        ImageView close = (ImageView) adddialog.findViewById(R.id.ivclose);

        LinearLayout lledit = (LinearLayout) adddialog.findViewById(R.id.lledit);
        lledit.setVisibility(View.VISIBLE);

        lltax = (LinearLayout) adddialog.findViewById(R.id.lltax);
        // Drops ids left from an earlier dialog. setTaxes refills the list if a pricing type is
        // preselected below.
        tidlist.clear();

        final RadioButton rbin = (RadioButton) adddialog.findViewById(R.id.rbin);
        rbin.setTypeface(AppConst.font_regular(context));

        final RadioButton rbex = (RadioButton) adddialog.findViewById(R.id.rbex);
        rbex.setTypeface(AppConst.font_regular(context));

        btnupdte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etcnm.getText().toString();
                // A blank or whitespace-only name gets an inline error and no request is sent.
                if (name.trim().length() == 0) {
                    etcnm.setError(context.getString(R.string.empty_category_name));
                } else {
                    // Joins the checked ids, for example ["2","5"] becomes "2,5". With nothing
                    // checked the result is an empty string.
                    String tid = TextUtils.join(",", tidlist);
                    // Pricing type sent to the server: "1" when rbin is checked, "0" when rbex is
                    // checked, and empty when neither is.
                    String selectedtxt = "";
                    if (rbin.isChecked()) {
                        selectedtxt = "1";
                    } else if (rbex.isChecked()) {
                        selectedtxt = "0";
                    }
                    updatecat(name, cat.getCuisine_id(), tid, selectedtxt, pos, adddialog);
                }

            }
        });


        // Switching radio buttons rebuilds the checkboxes from the other tax list and reseeds the
        // checks from the category's saved tax ids. Any checkbox changes not yet saved are
        // therefore dropped.
        rbin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setTaxes(inlist, cat.getTax_id());
                }
            }
        });

        rbex.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setTaxes(exlist, cat.getTax_id());
                }
            }
        });

        // Preselects the saved pricing type. The listeners are already attached, so setChecked
        // also runs setTaxes, and the direct call rebuilds the same checkboxes again. A pricing
        // value that is empty, null, or anything other than "1" or "0" leaves both buttons
        // unchecked and adds no checkboxes.
        if (cat.getItem_pricing() != null && cat.getItem_pricing().trim().length() > 0) {
            if (cat.getItem_pricing().equals("1")) {
                rbin.setChecked(true);
                setTaxes(inlist, cat.getTax_id());
            } else if (cat.getItem_pricing().equals("0")) {
                rbex.setChecked(true);
                setTaxes(exlist, cat.getTax_id());
            }
        }


        btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Asks for confirmation first. Only the positive button calls delcat, and the null
                // listener on the negative button just closes the prompt.
                new AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.txt_are_sure))
                        .setMessage(context.getString(R.string.you_want_delete) + cat.getCuisine_name() + " ?")

                        // Specifying a listener allows you to take an action before dismissing the dialog.
                        // The dialog is automatically dismissed when a dialog button is clicked.
                        .setNegativeButton(android.R.string.no, null)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                delcat(cat.getCuisine_id(), pos, adddialog);

                            }
                        })
                        .create()
                        .show();
            }
        });


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling sends nothing, so the row and the server data stay as they were.
                adddialog.cancel();
            }
        });
        adddialog.show();

    }

    /**
     * Clears lltax and tidlist, then adds one checkbox per entry of taxlist, labelled like
     * "Service (10%)". It checks each box whose id appears in the comma-separated ctax_id and
     * records that id in tidlist. A null or empty taxlist hides the container instead.
     */
    private void setTaxes(ArrayList<PreferencePojo> taxlist, String ctax_id) {
        List<String> cattaxid = new ArrayList<>();
        if (tidlist != null) {
            tidlist.clear();
        }
        lltax.removeAllViews();
        if (taxlist != null && taxlist.size() > 0) {
            lltax.setVisibility(View.VISIBLE);
            if (ctax_id != null && ctax_id.trim().length() > 0) {
                // For example, "3,7" becomes ["3","7"]. Matching below compares whole strings
                // exactly against each pojo id.
                cattaxid = new ArrayList<>(Arrays.asList(ctax_id.split(",")));
            }
            for (PreferencePojo pojo : taxlist) {
                CheckBox cb = new CheckBox(context);
                cb.setText(pojo.getText() + " (" + pojo.getValue() + "%" + ")");
                // The tag holds the tax id that this box's listener adds to or removes from
                // tidlist.
                cb.setTag(pojo.getId());

                // With no saved ids, every box starts unchecked and tidlist stays empty.
                if (cattaxid.size() > 0) {
                    if (cattaxid.contains(pojo.getId())) {
                        tidlist.add(pojo.getId());
                        cb.setChecked(true);
                    } else {
                        cb.setChecked(false);
                    }
                } else {
                    cb.setChecked(false);
                }

                // The listener is attached after the initial setChecked so the preset state does
                // not fire it. Preset ids were already added to tidlist directly above.
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // The contains checks keep tidlist free of duplicates when the same
                            // box is toggled repeatedly.
                            if (!tidlist.contains(buttonView.getTag().toString())) {
                                tidlist.add(buttonView.getTag().toString());
                            }
                        } else {
                            if (tidlist.contains(buttonView.getTag().toString())) {
                                tidlist.remove(buttonView.getTag().toString());
                            }
                        }
                    }
                });
                lltax.addView(cb);
            }
        } else {
            // With no taxes of the chosen kind, the tax area is hidden and tidlist stays empty, so
            // saving sends an empty tax id string.
            lltax.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the edited category to editCategory. On success "1", it replaces row pos with a
     * CuisineListPojo built from the values sent, closes the dialog and refreshes every row.
     * Without a connection it only shows a toast, and the dialog stays open.
     */
    private void updatecat(String nm, String cid, String taxid, String type, int pos, Dialog adddialog) {
        ConnectionDetector cd = new ConnectionDetector(context);
        if (cd.isConnectingToInternet()) {
            // M.showLoadingDialog is paired with M.hideLoadingDialog in both onResponse and
            // onFailure, so each outcome reaches the hide call.
            M.showLoadingDialog(context);
            DataAPI cas = APIServiceHeader.createService(context, DataAPI.class);
            Call<DataSuccessPojo> call = cas.editCategory(M.getRestID(context), M.getRestUniqueID(context), nm, cid, type, taxid);
            call.enqueue(new Callback<DataSuccessPojo>() {
                @Override
                public void onResponse(Call<DataSuccessPojo> call, Response<DataSuccessPojo> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        DataSuccessPojo pojo = response.body();
                        // The server message is shown whether or not the update succeeded.
                        if (pojo.getMsg() != null && pojo.getMsg().trim().length() > 0) {
                            Toast.makeText(context, pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        if (pojo.getSuccess().equals("1")) {
                            // The replacement row holds only the locally known fields, and its
                            // image is set to an empty string rather than taken from the old
                            // entry.
                            CuisineListPojo pojo1 = new CuisineListPojo();
                            pojo1.setCuisine_id(cid);
                            pojo1.setCuisine_name(nm);
                            pojo1.setCuisine_image("");
                            pojo1.setItem_pricing(type);
                            pojo1.setTax_id(taxid);
                            list.set(pos, pojo1);
                            adddialog.cancel();
                            notifyDataSetChanged();
                        }
                    } else {
                        // For a non-2xx response only a log line is written. The dialog stays open
                        // so the user can try again.
                        int statuscode = response.code();
                        ResponseBody error = response.errorBody();
                        Log.d(TAG, "error:" + statuscode + " " + error);

                    }

                }

                @Override
                public void onFailure(Call<DataSuccessPojo> call, Throwable t) {
                    // A network or parsing failure is only logged, and the list and dialog are
                    // left unchanged.
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();

                }
            });
        } else {
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Calls deleteCategory for catid. On success "1", it removes row pos from the backing list,
     * closes the edit dialog and refreshes. Any other reply, an HTTP error or a failure leaves the
     * list and dialog as they were.
     */
    private void delcat(String catid, int pos, Dialog adddialog) {
        ConnectionDetector cd = new ConnectionDetector(context);
        if (cd.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            DataAPI cas = APIServiceHeader.createService(context, DataAPI.class);
            Call<DataSuccessPojo> call = cas.deleteCategory(M.getRestID(context), M.getRestUniqueID(context), catid);
            call.enqueue(new Callback<DataSuccessPojo>() {
                @Override
                public void onResponse(Call<DataSuccessPojo> call, Response<DataSuccessPojo> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        DataSuccessPojo pojo = response.body();
                        if (pojo.getMsg() != null && pojo.getMsg().trim().length() > 0) {
                            Toast.makeText(context, pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        if (pojo.getSuccess().equals("1")) {
                            // Removing shifts every later row up one index. notifyDataSetChanged
                            // rebinds all rows, so the positions captured by their click listeners
                            // match the list again.
                            list.remove(pos);
                            adddialog.cancel();
                            notifyDataSetChanged();
                        }
                    } else {
                        int statuscode = response.code();
                        ResponseBody error = response.errorBody();
                        Log.d(TAG, "error:" + statuscode + " " + error);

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

    /**
     * Fetches every tax preference for the ids from M.getRestID and M.getRestUniqueID, sorts them
     * into inlist and exlist, then opens the edit dialog for position. The dialog opens only on a
     * successful HTTP response. An error, a failure or no connection leaves it closed.
     */
    private void getAllTax(final int position) {
        ConnectionDetector cd = new ConnectionDetector(context);
        if (cd.isConnectingToInternet()) {
            M.showLoadingDialog(context);
            OrderAPI cas = APIServiceHeader.createService(context, OrderAPI.class);
            Call<List<PreferencePojo>> call = cas.getAllPrefernces(M.getRestID(context), M.getRestUniqueID(context));
            call.enqueue(new Callback<List<PreferencePojo>>() {
                @Override
                public void onResponse(Call<List<PreferencePojo>> call, Response<List<PreferencePojo>> response) {

                    if (response.isSuccessful()) {
                        List<PreferencePojo> taxlist = response.body();
                        // Both lists are emptied before refilling, so repeated taps do not pile up
                        // duplicate entries.
                        if (inlist != null) {
                            inlist.clear();
                        }
                        if (exlist != null) {
                            exlist.clear();
                        }
                        // A null or empty body leaves both lists empty. The dialog still opens,
                        // and setTaxes then hides the tax area.
                        if (taxlist != null && taxlist != null && taxlist.size() > 0) {
                            for (PreferencePojo pojo : taxlist) {
                                // Only the exact value "1" goes to inlist, and every other value
                                // goes to exlist. For example, values "1","0","1" give two entries
                                // in inlist and one in exlist.
                                if (pojo.getTax_amount().equals("1")) {
                                    inlist.add(pojo);
                                } else {
                                    exlist.add(pojo);
                                }
                            }
                        }
                        // The loading indicator is hidden before the dialog is built and shown
                        // over the list.
                        M.hideLoadingDialog();
                        modifycategory(position);
                    } else {
                        int statuscode = response.code();
                        ResponseBody error = response.errorBody();
                        Log.d(TAG, "error:" + statuscode + " " + error);
                        M.hideLoadingDialog();
                    }

                }

                @Override
                public void onFailure(Call<List<PreferencePojo>> call, Throwable t) {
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
        // Ids are row positions, so they shift after a delete removes an earlier row.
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

            // The name view is the tap target that starts the tax fetch in onBindViewHolder.
            tvnm = (TextView) itemView.findViewById(R.id.tvcategory);

        }
    }
}
