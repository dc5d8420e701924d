/*
 * Shows a searchable list of items and lets the user record a quantity against one of them through
 * a full-screen form that is sent to the server. The constructor points both list and
 * itemsFiltered at the caller's list, and getFilter later swaps itemsFiltered for the matches.
 * onBindViewHolder reads itemsFiltered, and a row tap calls openDialog. openDialog builds the
 * quantity, date, comment, unit and modifier controls; its save button hands the values and the
 * dialog to sendData. sendData posts them with CuisineDishAPI.damage_item_receipe and dismisses
 * the dialog only on success. The dateAndTime calendar and dateSetListener are fields, so every
 * dialog this adapter opens shares them.
 */
package com.brileno.royalpossquare.adapter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.database.DBModifier;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.DishPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.Modifier_cat;
import com.brileno.royalpossquare.model.PreModel;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.CuisineDishAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsumptionItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private static final int TYPE_ITEM = 1;
    String TAG = "ConsumptionItemAdapter";
    /**
     * Rows currently shown. It starts as the very list object passed to the constructor, and each
     * filter run replaces it with its result list.
     */
    List<DishPojo> itemsFiltered = new ArrayList<>();
    int catpos;
    /**
     * Gives the date both shown in the date field and sent to the server, as four-digit year,
     * month and day. Locale.US keeps the digits ASCII whatever the device locale.
     */
    SimpleDateFormat defaultfmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Shared by every dialog this adapter opens. It starts at the adapter's creation time and
     * keeps the last date picked in any dialog, so the picker opens there even though each new
     * form shows today.
     */
    Calendar dateAndTime = Calendar.getInstance();
    /**
     * True when the portrait_only resource is set. It picks a vertical modifier layout, with
     * groups stacked, instead of a horizontal one, with groups side by side.
     */
    Boolean ismob = false;
    /**
     * Reassigned by each openDialog call so that a picked date is written into that dialog's date
     * field.
     */
    DatePickerDialog.OnDateSetListener dateSetListener;
    Context context;
    private List<DishPojo> list;

    public ConsumptionItemAdapter(List<DishPojo> list, Context context) {
        this.context = context;
        this.list = list;
        this.itemsFiltered = list;
        if (context.getResources().getBoolean(R.bool.portrait_only))
            this.ismob = true;
        else
            this.ismob = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_stock_row, parent, false);
        RecyclerView.ViewHolder vh = new ViewHolderPosts(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Reads itemsFiltered, not list, so positions match what the filter left on screen.
        final DishPojo model = itemsFiltered.get(position);
        ViewHolderPosts vi = (ViewHolderPosts) holder;
        vi.tvstock.setText(model.getDishname());
        // A null or blank unit hides the label with INVISIBLE rather than GONE, so rows keep the
        // same layout.
        if (model.getPurchased_unit_name() != null && model.getPurchased_unit_name().trim().length() > 0) {
            vi.tvunit.setVisibility(View.VISIBLE);
            vi.tvunit.setText(model.getPurchased_unit_name());
        } else {
            vi.tvunit.setVisibility(View.INVISIBLE);
        }

        // The listener is set on every bind so that a recycled holder opens the form for its
        // current item, not an earlier one.
        vi.llstock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog(model);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return itemsFiltered.size();
    }

    @Override
    public long getItemId(int position) {
        // Each id is just the position, so it changes whenever filtering moves a row.
        return position;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<DishPojo> filteredList = new ArrayList<>();
                // An empty query returns the full list object itself, which restores every row.
                if (charString.isEmpty()) {

                    filteredList = list;
                } else {
                    for (DishPojo row : list) {

                        // match on name, barcode or product number; each item is added once
                        if (row.getDishname().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        } else if (row.getBarcode_no() != null && row.getBarcode_no().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        } else if (row.getProdct_no() != null && row.getProdct_no().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown rows with the matches and redraws the whole list.
                itemsFiltered = (ArrayList<DishPojo>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Builds a new full-screen form for one item on every call. The dialog is passed down to
     * sendData so a successful save can close it.
     */
    private void openDialog(final DishPojo model) {

        final Dialog dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_item_recipe_consumption);
        // Keeps the keyboard hidden when the form opens, even though it starts with text fields.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        ImageView ivclose = dialog.findViewById(R.id.ivclose);
        TextView tvtitle = dialog.findViewById(R.id.tvtitle);
        tvtitle.setText(model.getDishname() + "    " + model.getPurchased_unit_name());

        final EditText etqty = dialog.findViewById(R.id.etqty);
        etqty.setTypeface(AppConst.font_regular(context));
        // Quantity defaults to 1, with the cursor placed after it.
        etqty.setText("1");
        etqty.setSelection(etqty.getText().length());

        final EditText etdt = dialog.findViewById(R.id.etdate);
        etdt.setTypeface(AppConst.font_regular(context));
        // Date defaults to today, in the same format the picker writes.
        etdt.setText(defaultfmt.format(new Date()));
        etdt.setSelection(etdt.getText().length());

        final EditText etcmt = dialog.findViewById(R.id.etcmt);
        etcmt.setTypeface(AppConst.font_regular(context));

        final LinearLayout llunit = dialog.findViewById(R.id.llunit);
        final RadioButton rbuse = dialog.findViewById(R.id.rbuse);
        rbuse.setTypeface(AppConst.font_regular(context));
        final RadioButton rbpurchase = dialog.findViewById(R.id.rbpurchase);
        rbpurchase.setTypeface(AppConst.font_regular(context));

        final ScrollView svvar = dialog.findViewById(R.id.svvar);
        // The modifier area stays hidden unless the item has modifiers.
        svvar.setVisibility(View.GONE);

        final LinearLayout llmodifier = dialog.findViewById(R.id.llmodifier);
        // An empty tag means no modifier is selected yet. The checkbox listeners build the
        // selection in this tag.
        llmodifier.setTag("");

        // Modifiers are shown only when the flag is the string "true" and at least one modifier
        // entry exists.
        if (model.getPreflag().equals("true") && model.getPre() != null && model.getPre().size() > 0) {
            svvar.setVisibility(View.VISIBLE);
            if (ismob) {
                llmodifier.setOrientation(LinearLayout.VERTICAL);
            } else {
                llmodifier.setOrientation(LinearLayout.HORIZONTAL);
            }

            // Holds each distinct modifier type in the order first seen. A type's index here
            // equals the index of its column in lllist, so indexOf finds the column for any entry.
            ArrayList<String> prelist = new ArrayList<>();
            ArrayList<Modifier_cat> modifiercatlist = new ArrayList<>();
            final ArrayList<LinearLayout> lllist = new ArrayList<>();

            for (PreModel obj : model.getPre()) {
                // The first entry of a type creates that type's column, titled with the category
                // name from DBModifier. The title is empty when no category is found.
                if (!prelist.contains(obj.getPretype())) {
                    prelist.add(obj.getPretype());

                    Modifier_cat modifier = new DBModifier(context).getModifierName(obj.getPretype());
                    String catname = "";
                    if (modifier != null) {
                        catname = modifier.getCat_name();
                        modifiercatlist.add(modifier);
                    }
                    final LinearLayout ll = new LinearLayout(context);
                    if (!ismob) {
                        // On a wide layout, width 0 with weight 1 splits the row equally among the
                        // type columns.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                        ll.setLayoutParams(layoutParams);
                    } else {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                        ll.setLayoutParams(layoutParams);
                    }
                    llmodifier.addView(ll);
                    TextView tvtitle1 = new TextView(context);
                    tvtitle1.setTextSize(18);
                    tvtitle1.setTextColor(context.getResources().getColor(R.color.dark_grey));
                    tvtitle1.setTypeface(AppConst.font_medium(context));
                    tvtitle1.setText(catname);
                    ll.addView(tvtitle1);
                    ll.setTag("0");
                    lllist.add(ll);
                }
                final String preid = obj.getPreid().trim();
                final String prenm = obj.getPrenm().trim();
                String preprice = obj.getPreprice().trim();

                Typeface face = AppConst.font_regular(context);

                if (prelist.contains(obj.getPretype())) {
                    int idx = prelist.indexOf(obj.getPretype());
                    // One checkbox is made per modifier entry. It goes into its type's column and
                    // carries the modifier id as its tag.
                    final CheckBox cb = new CheckBox(context);
                    cb.setText(" " + prenm);
                    cb.setTag(preid);
                    cb.setTextColor(context.getResources().getColor(R.color.medium_grey));
                    cb.setTextSize(15);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 7, 0, 7);
                    cb.setLayoutParams(layoutParams);
                    cb.setTypeface(face);
                    cb.setHighlightColor(context.getResources().getColor(R.color.colorPrimary));
                    lllist.get(idx).setOrientation(LinearLayout.VERTICAL);
                    lllist.get(idx).addView(cb);

                    // selected modifier ids are kept as a comma-separated list in the tag of llmodifier
                    cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                            // Selection example: "" then checking id 5 gives "5,", and checking 9
                            // gives "5,9,". Unchecking 5 turns ",5,9," into ",9," and then "9,".
                            // The added leading comma makes ",5," match whole ids only, so
                            // unchecking 5 leaves "15," untouched.
                            String usrval = "";
                            if (llmodifier.getTag() != null)
                                usrval = llmodifier.getTag().toString();

                            if (ischeck) {
                                usrval += cb.getTag() + ",";
                            } else if (!ischeck) {
                                usrval = ("," + usrval).replace("," + cb.getTag().toString() + ",", ",").substring(1);
                            }
                            llmodifier.setTag(usrval);
                        }
                    });
                }
            }
        }

        // The unit choice is offered only for items sold by weight.
        if (model.getSold_by().equals("weight")) {
            llunit.setVisibility(View.VISIBLE);
        } else {
            llunit.setVisibility(View.GONE);
        }
        rbuse.setText(model.getUsed_unit_name());
        rbpurchase.setText(model.getPurchased_unit_name());
        // When the used and purchased units are the same, only the purchased option is shown.
        if (model.getUsed_unit_id().equals(model.getPurchased_unit_id())) {
            rbuse.setVisibility(View.GONE);
        }

        final ImageView btnsave = dialog.findViewById(R.id.btnsave);
        final LinearLayout btnremove = dialog.findViewById(R.id.btnremove);
        // This form only adds entries, so the remove button is hidden.
        btnremove.setVisibility(View.GONE);

        etdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the field is tapped, not when this listener is
                // created, so the listener assigned just below is the one the picker uses.
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.DatePickerTheme,
                        dateSetListener,
                        dateAndTime.get(Calendar.YEAR),
                        dateAndTime.get(Calendar.MONTH),
                        dateAndTime.get(Calendar.DAY_OF_MONTH));
                // No date later than now can be picked.
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                datePickerDialog.show();
            }
        });

        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // Updates the shared calendar first, so the next picker opens at this date, then
                // writes the date into the field.
                dateAndTime.set(Calendar.YEAR, year);
                dateAndTime.set(Calendar.MONTH, monthOfYear);
                dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                etdt.setText(defaultfmt.format(dateAndTime.getTime()));
                etdt.setSelection(etdt.getText().length());
            }
        };

        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String qty = etqty.getText().toString();
                String dt = etdt.getText().toString();
                String cmt = etcmt.getText().toString();


                // Weight items send the chosen unit id and no modifiers. Purchased is the fallback
                // whenever "use" is not checked. Other items send unit "0" and the selected
                // modifier ids, without the trailing comma, for example "5,9," becomes "5,9".
                String unitid = "", modifiers = "";
                if (model.getSold_by().equals("weight")) {
                    if (rbuse.isChecked()) {
                        unitid = model.getUsed_unit_id();
                        String unitval = model.getUsed_unit_name();
                    } else {
                        unitid = model.getPurchased_unit_id();
                        String unitval = model.getPurchased_unit_name();
                    }
                } else {
                    unitid = "0";
                    if (model.getPreflag().equals("true") && llmodifier.getTag() != null) {
                        modifiers = llmodifier.getTag().toString();
                        if (modifiers.endsWith(",")) {
                            modifiers = modifiers.substring(0, modifiers.length() - 1);
                        }
                    }
                }
                // A trailing decimal point is stripped, so "2." is sent as "2".
                if (qty.endsWith(".")) {
                    qty = qty.replace(".", "");
                }


                // An empty quantity shows an error on the field and sends nothing, leaving the
                // form open.
                if (qty.length() == 0) {
                    etqty.setError(context.getString(R.string.empty_qty));
                } else {
                    Log.d(TAG, model.getDishname());
                    Log.d(TAG, dt + " " + model.getDishid() + " " + qty + " " + unitid + " " + cmt + " " + modifiers);
                    sendData(dt, model.getDishid(), qty, unitid, cmt, modifiers, dialog);

                }
            }
        });

        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the form without sending anything.
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Sends one entry for the current restaurant. A loading dialog covers the request and is
     * hidden in both callbacks. Only a success value of 1 dismisses the form. Any other success
     * value shows the server's message. An HTTP error or network failure is only logged and leaves
     * the form open for another try.
     */
    private void sendData(final String dt, final String itemid, String qty, String unitid, String cmt, String mod, final Dialog dialog) {

        // Without a connection, only a toast is shown. No request is made and the form stays open.
        if (new ConnectionDetector(context).isConnectingToInternet()) {
            M.showLoadingDialog(context);

            CuisineDishAPI api = APIServiceHeader.createService(context, CuisineDishAPI.class);
            // Arguments follow the API's order: restaurant id, restaurant unique id, date, item
            // id, quantity, unit id, comment, modifier ids.
            Call<SuccessPojo> call = api.damage_item_receipe(M.getRestID(context), M.getRestUniqueID(context), dt,
                    itemid, qty, unitid, cmt, mod);

            call.enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                    M.hideLoadingDialog();
                    if (response.isSuccessful()) {
                        SuccessPojo ps = response.body();
                        // A successful response with an empty body shows nothing and leaves the
                        // form open.
                        if (ps != null) {
                            if (ps.getSuccess() == 1) {
                                M.showToast(context, context.getString(R.string.txt_add_success));
                                dialog.dismiss();
                            } else {
                                M.showToast(context, ps.getMessage());
                            }
                        }
                    } else {
                        int error = response.code();
                        ResponseBody err = response.errorBody();
                        Log.d(TAG, "error:" + error + " " + err);
                    }
                }

                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable error) {
                    Log.d(TAG, "fail:" + error.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            M.showToast(context, context.getString(R.string.no_internet_error));
        }
    }

    /**
     * Holds one row's name and unit labels and llstock, the area whose tap opens the form.
     */
    public class ViewHolderPosts extends RecyclerView.ViewHolder {

        TextView tvstock, tvunit;
        LinearLayout llstock;

        public ViewHolderPosts(View itemView) {
            super(itemView);

            tvstock = itemView.findViewById(R.id.tvstock);
            tvunit = itemView.findViewById(R.id.tvunit);
            llstock = itemView.findViewById(R.id.llstock);

        }
    }
}
