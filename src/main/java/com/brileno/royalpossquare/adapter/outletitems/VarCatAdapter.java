/*
 * Lists variation categories by name and opens a full-screen dialog to edit one: its name, its
 * selection value and a changing set of option rows, each with a name, a price and a hidden id.
 * The dialog and its row fields are kept in shared fields, so only one edit is tracked at a time,
 * and modifyVari resets them before it fills rows from the entry. On update, the click handler
 * writes the name and selection into the list entry, getdata gathers the non-empty rows into that
 * same entry, and editVariation sends it to the server. On success the dialog closes and an
 * EventBus event announces the change.
 */
package com.brileno.royalpossquare.adapter.outletitems;

import android.app.Dialog;
import android.content.Context;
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

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.DataSuccessPojo;
import com.brileno.royalpossquare.model.EventPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.Pref_category_data;
import com.brileno.royalpossquare.model.SendVariationPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.DataAPI;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VarCatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 1;
    Context context;
    String TAG = "VarCatAdapter";
    /**
     * Holds the dialog that is open now; the network callback closes this instance, so opening
     * another dialog replaces it.
     */
    Dialog adddialog;
    LinearLayout container1;
    /**
     * Name and price fields of the option rows, kept at matching indexes; getdata pairs row i's
     * name with etpricelist entry i, so adds and removes must always touch both lists.
     */
    ArrayList<EditText> etprenmlist = new ArrayList<>();
    ArrayList<EditText> etpricelist = new ArrayList<>();
    private List<SendVariationPojo> list;

    public VarCatAdapter(List<SendVariationPojo> itemss, Context ctx) {
        this.context = ctx;
        this.list = itemss;

    }

    /**
     * Replaces the entry at pos and redraws every row; pos must be a valid index in the list.
     */
    public void updateList(int pos, SendVariationPojo list) {
        this.list.set(pos, list);
        this.notifyDataSetChanged();
    }

    /**
     * Removes the entry at pos, which shifts later entries down by one before all rows are
     * redrawn.
     */
    public void removeList(int pos) {
        this.list.remove(pos);
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_category_row, parent, false);
        return new ViewHolderPosts(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final SendVariationPojo pos = list.get(position);
        final ViewHolderPosts fastIn = (ViewHolderPosts) holder;
        fastIn.tvnm.setText("" + pos.getCategory_name());

        fastIn.tvnm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time to find the entry to edit.
                modifyVari(position);
            }
        });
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

        TextView tvnm;

        public ViewHolderPosts(View v) {
            super(v);

            tvnm = v.findViewById(R.id.tvcategory);

        }
    }

    /**
     * Fills the shared dialog fields from the entry at pos and wires the add, update and close
     * actions; it reads the entry's option rows, so those must be present.
     */
    private void modifyVari(final int pos) {
        final SendVariationPojo mcat = list.get(pos);

        adddialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        adddialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adddialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        adddialog.setContentView(R.layout.dialog_variation);
        adddialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        final EditText etcnm = (EditText) adddialog.findViewById(R.id.etvnm);
        etcnm.setTypeface(AppConst.font_regular(context));
        etcnm.setText(mcat.getCategory_name());
        etcnm.setSelection(etcnm.getText().length());

        final EditText etsel = adddialog.findViewById(R.id.etsel);
        etsel.setTypeface(AppConst.font_regular(context));
        etsel.setText(mcat.getModifier_selection());
        etsel.setSelection(etsel.getText().length());


        Button btnpre = (Button) adddialog.findViewById(R.id.btnpre);
        btnpre.setTypeface(AppConst.font_regular(context));
        btnpre.setVisibility(View.GONE);

        TextView tvtitle = (TextView) adddialog.findViewById(R.id.tvtitle);
        tvtitle.setText(R.string.txt_modify_variation);

        final Button btnadd = (Button) adddialog.findViewById(R.id.btnaddrow);
        btnadd.setTypeface(AppConst.font_regular(context));

        ImageView ivclose = (ImageView) adddialog.findViewById(R.id.ivclose);

        container1 = (LinearLayout) adddialog.findViewById(R.id.container1);

        LinearLayout lledit = (LinearLayout) adddialog.findViewById(R.id.lledit);
        lledit.setVisibility(View.VISIBLE);

        Button btnupdate = (Button) adddialog.findViewById(R.id.btnupdte);
        btnupdate.setTypeface(AppConst.font_regular(context));

        Button btndelete = (Button) adddialog.findViewById(R.id.btndelete);
        btndelete.setTypeface(AppConst.font_regular(context));

        // Clearing first drops fields and views left from an earlier dialog, because the lists and
        // container are shared fields.
        etprenmlist.clear();
        etpricelist.clear();
        container1.removeAllViews();

        // Adds one row per stored option in stored order. The for-each loop throws if
        // getPref_category_data returns null.
        for (Pref_category_data pp : mcat.getPref_category_data()) {
            String name = pp.getPref_name();
            String price = pp.getPref_price();
            String id = pp.getPref_id();
            addItemRow(name, price, id, container1);
        }

        btnadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new row gets an empty name, price "-1" so its price field stays blank, and id
                // "0".
                addItemRow("", "-1", "0", container1);
            }
        });

        btnupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (etcnm.getText().toString().trim().length() <= 0) {
                    etcnm.setError(context.getString(R.string.empty_name));
                } else if (etsel.getText().toString().trim().length() <= 0) {
                    etsel.setError(context.getString(R.string.empty_selection));
                } else {
                    JSONObject json = new JSONObject();

                    // s is the list's own object, so the new name and selection are set on the
                    // entry before the server replies. They stay set even if the update fails or
                    // is never sent.
                    SendVariationPojo s = mcat;

                    try {
                        json.put("id", s.getId());
                        s.setCategory_name(etcnm.getText().toString());
                        json.put("category_name", s.getCategory_name());
                        s.setModifier_selection(etsel.getText().toString());
                        json.put("modifier_selection", s.getModifier_selection());
                        // A JSONException from put skips getdata, so no request is sent.
                        getdata(s, pos, json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * @param preval Define preference name
     * @param pricev define preference price
     */
    private void addItemRow(String preval, String
            pricev, String id, LinearLayout container) {
        // The loop body runs once, so each call adds exactly one row.
        for (int i = 0; i < 1; i++) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // The row is inflated with no parent and only attached to the container at the end of
            // the method.
            final View view = inflater.inflate(R.layout.add_variation_row, null);

            final EditText etprenm = (EditText) view.findViewById(R.id.etprenm);
            final EditText etpreprice = (EditText) view.findViewById(R.id.etpreprice);
            ImageView ivdelpre = (ImageView) view.findViewById(R.id.ivdelpre);

            // Detaches the name field, the price field and the delete icon from their parents, and
            // drops both fields from the lists. getdata then no longer reads this row, and the two
            // lists keep the same length.
            ivdelpre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((LinearLayout) etprenm.getParent()).removeView(etprenm);
                    ((LinearLayout) etpreprice.getParent()).removeView(etpreprice);
                    ((LinearLayout) v.getParent()).removeView(v);
                    etprenmlist.remove(etprenm);
                    etpricelist.remove(etpreprice);
                }
            });

            if (preval != null) {
                etprenm.setText(preval);
            }
            // "-1" means no price, so the field is left empty rather than showing it.
            if (!pricev.equals("-1")) {
                etpreprice.setText("" + pricev);
            }

            // The row's id travels on the price field's tag, and getdata reads it back from there.
            etpreprice.setTag(id);
            etprenmlist.add(etprenm);
            etpricelist.add(etpreprice);

            container.addView(view);
        }
    }

    /**
     * Walks the name fields and reads the price field at the same index. A row is kept only when
     * both its name and price are non-empty. Kept rows are added in step to three lists, then
     * turned into Pref_category_data objects on s and a JSON array in args before editVariation is
     * called.
     */
    public void getdata(SendVariationPojo s, int pos, JSONObject args) {
        ArrayList<Integer> rws = new ArrayList<>();

        StringBuilder prenms = new StringBuilder();
        StringBuilder preprice = new StringBuilder();
        StringBuilder preids = new StringBuilder();
        ArrayList<String> nmList = new ArrayList<>();
        ArrayList<String> priceList = new ArrayList<>();
        ArrayList<String> idList = new ArrayList<>();

        int get = 0;
        int i = 0;

        for (EditText pr : etprenmlist) {
            String pre = pr.getText().toString();

            EditText pp = etpricelist.get(i);
            String pre1;
            pre1 = String.valueOf("" + pp.getText().toString());
            // The tag holds the id set by addItemRow, which is "0" for rows added in the dialog.
            String id = String.valueOf("" + pp.getTag().toString());

            // A row with an empty name or price is left out of every list, so it is dropped from
            // the saved options.
            if (pre.length() <= 0 || pre1.length() <= 0) {
                rws.add(i);
            } else {
                // Rows are joined with commas here. The lists keep each row's name, price and id in
                // step for the arrays below.
                prenms.append(pre).append(",");
                preprice.append(pre1).append(",");
                preids.append(id).append(",");
                nmList.add(pre);
                priceList.add(pre1);
                idList.add(id);
            }
            i++;
        }

        String spname = prenms.toString();

        // Drops the trailing comma: rows "Small" and "Large" build "Small,Large,", which becomes
        // "Small,Large". get is 0, so the start is kept.
        if (spname.length() > 0)
            spname = spname.substring(get, spname.length() - 1);

        String spprice = preprice.toString();
        String spids = preids.toString();

        // Price and id strings get one comma per kept row, the same as names, so the two are
        // trimmed together.
        if (spprice.length() > 0) {
            spprice = spprice.substring(get, spprice.length() - 1);
            spids = spids.substring(get, spids.length() - 1);
        }

        // When every row is empty or removed, s gets an empty pref_category_data list, and that
        // list is what gets sent.
        if (spname.length() > 0) {
            try {
                String[] pnms = nmList.toArray(new String[0]);
                String[] pprice = priceList.toArray(new String[0]);
                String[] ids = idList.toArray(new String[0]);
                JSONObject json;
                JSONArray jsrra = new JSONArray();
                ArrayList<Pref_category_data> ps = new ArrayList<>();
                if (pnms.length > 0) {
                    for (int po = get; po < pnms.length; po++) {
                        json = new JSONObject();
                        Pref_category_data p = new Pref_category_data();

                        String nms = pnms[po];
                        String prcs = pprice[po];

                        // Normalises the price: ".5" becomes "0.5", and "3." becomes "3" because
                        // replace removes the dot.
                        if (prcs.startsWith(".")) {
                            prcs = "0" + prcs;
                        }
                        if (prcs.endsWith(".")) {
                            prcs = prcs.replace(".", "");
                        }
                        String idss = ids[po];

                        p.setPref_name(nms);
                        p.setPref_price(prcs);
                        // Rows with no id are sent with "0", the same id that new rows carry.
                        if (idss == null) {
                            p.setPref_id("0");
                            json.put("pref_id", "0");
                        } else {
                            p.setPref_id(idss);
                            json.put("pref_id", idss);
                        }
                        ps.add(p);

                        json.put("pref_name", nms);
                        json.put("pref_price", prcs);

                        jsrra.put(json);
                    }
                }
                // args now holds id, category name, selection and this array. It is only logged,
                // while the request body is s.
                args.put("pref_category_data", jsrra);

                s.setPref_category_data(ps);

            } catch (JSONException ignored) {
            }
        } else {
            s.setPref_category_data(new ArrayList<Pref_category_data>());
        }
        Log.d(TAG, "json:" + args);
        editVariation(pos, s);
    }

    /**
     * Posts s to updateVariation when a connection is available. The result is reported through
     * the dialog state and an EventBus event rather than through list.
     */
    private void editVariation(final int pos, final SendVariationPojo s) {

        if (new ConnectionDetector(context).isConnectingToInternet()) {

            M.showLoadingDialog(context);
            DataAPI data = APIServiceHeader.createService(context, DataAPI.class);

            Call<DataSuccessPojo> call = data.updateVariation(s);

            call.enqueue(new Callback<DataSuccessPojo>() {
                @Override
                public void onResponse(Call<DataSuccessPojo> call, Response<DataSuccessPojo> response) {
                    M.hideLoadingDialog();

                    if (response.isSuccessful()) {
                        DataSuccessPojo res = response.body();
                        // Only a success of "1" clears the rows and shared lists, dismisses the
                        // dialog and posts "modifyVariation". list is not set again here because
                        // the entry already holds the edits. Any other value leaves the dialog
                        // open for another try.
                        if (res.getSuccess().equals("1")) {
                            container1.removeAllViews();
                            etprenmlist.clear();
                            etpricelist.clear();
                            adddialog.dismiss();
                            EventPojo ep = new EventPojo("modifyVariation", "");
                            EventBus.getDefault().post(ep);
                        }
                    } else {
                        // A non-2xx reply is logged with its status code, and the dialog stays
                        // open.
                        int statusCode = response.code();
                        ResponseBody error = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + error);
                    }
                }

                @Override
                public void onFailure(Call<DataSuccessPojo> call, Throwable t) {
                    // On failure the loading dialog is hidden and the error is logged; the edit
                    // dialog stays open.
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            // Nothing is sent, but s already carries the edited name, selection and rows.
            Toast.makeText(context, R.string.no_internet_error, Toast.LENGTH_SHORT).show();
        }
    }
}
