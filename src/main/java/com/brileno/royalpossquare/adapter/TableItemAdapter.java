/*
 * Keeps one table's ordered dishes in the shared static list AppConst.dishorederlist. The
 * constructor makes that list this adapter's own list, so every edit made here is visible wherever
 * AppConst's list is read. Each row shows name, modifiers, quantity, price, savings and an
 * optional image. New rows get plus and minus buttons and an edit dialog (displayDetail). Other
 * rows get a cancel button, guarded by a confirmation or the outlet PIN, which calls the
 * cancel_table_dish endpoint through cancelitem. Edits are announced by posting "updatetableorder"
 * or "removetableItems" on the EventBus, and getItems turns a list of orders into a small JSON
 * array.
 */
package com.brileno.royalpossquare.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.database.DBDishes;
import com.brileno.royalpossquare.database.DBModifier;
import com.brileno.royalpossquare.database.DBUnit;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.DishOrderPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.Modifier_cat;
import com.brileno.royalpossquare.model.PreModel;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.TaxData;
import com.brileno.royalpossquare.model.UnitPojo;
import com.brileno.royalpossquare.model.VarPojo;
import com.brileno.royalpossquare.print.PrintFormat;
import com.brileno.royalpossquare.ui.chips.ChipCloud;
import com.brileno.royalpossquare.ui.chips.ChipListener;
import com.brileno.royalpossquare.ui.chips.FlowLayout;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.OrderAPI;

import de.greenrobot.event.EventBus;

import in.arjsna.passcodeview.PassCodeView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TableItemAdapter extends RecyclerView.Adapter<TableItemAdapter.ContentViewHolder> {

    private String TAG = "TableItemAdapter";
    /**
     * After construction this is the same object as AppConst.dishorederlist, so the positions used
     * by the row buttons and by displayDetail index both at once.
     */
    public List<DishOrderPojo> dishorederlist = new ArrayList<>();
    Context mcontext;
    PrintFormat pf;
    Typeface fontregular;
    View view;
    /**
     * Only the most recently inflated holder and view are kept; each onCreateViewHolder call
     * overwrites both.
     */
    ContentViewHolder contentviewholder;
    /**
     * ismob comes from R.bool.portrait_only and sets the modifier layout's orientation and
     * weights. isweight says whether the weight dialog's keypad and save read the weight field
     * (true) or the amount field (false).
     */
    Boolean ismob = false, isweight = false;
    /**
     * Unit id and name picked in the weight dialog. They are reset on each displayDetail call,
     * rewritten by the weight and amount watchers, and copied into the saved row.
     */
    String selectedid = "", unit_id = "", unit_name = "";
    /**
     * Quantity for the open edit dialog, shared by its plus, minus and save handlers. Each handler
     * parses it back from the dialog text, so the text is what counts.
     */
    long quan;
    /**
     * tax_per_tot is the sum of the item's tax rates, and taxtype is the tax type of the last
     * TaxData entry. With taxtype "1" a price is treated as including tax (tax is taken out of
     * it); with "0" tax is added on top.
     */
    double tax_per_tot = 0;
    String taxtype = "";
    /**
     * Modifiers selected in the open dialog. vidlist holds their ids and vlist holds the VarPojo
     * at the same index, so a removal uses one index for both lists.
     */
    List<VarPojo> vlist = new ArrayList<>();
    List<String> vidlist = new ArrayList<>();

    /**
     * The null checks must run before the assignment, or the adapter would hold a null list.
     * selidlist is created here too because the remove paths trim it by the same index as the
     * order list.
     */
    public TableItemAdapter(Context mcontext) {
        if (AppConst.dishorederlist == null) {
            AppConst.dishorederlist = new ArrayList<>();
        }
        if (AppConst.selidlist == null) {
            AppConst.selidlist = new ArrayList<>();
        }
        this.dishorederlist = AppConst.dishorederlist;


        this.mcontext = mcontext;
        pf = new PrintFormat(mcontext);
        fontregular = AppConst.font_regular(mcontext);
        // A true R.bool.portrait_only makes modifier categories stack vertically and fill the
        // width in displayDetail.
        if (mcontext.getResources().getBoolean(R.bool.portrait_only)) {
            ismob = true;
        } else {
            ismob = false;
        }
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tbl_order_row, parent, false);

        contentviewholder = new ContentViewHolder(view);
        return contentviewholder;
    }

    /**
     * Counts entries whose isnew() is true, reading AppConst's list, which is the same object as
     * dishorederlist. These are the rows this adapter renders with plus and minus buttons and an
     * editable dialog.
     */
    public int newOrderCount() {
        int cnt = 0;
        for (DishOrderPojo dpj : AppConst.dishorederlist) {
            if (dpj.isnew()) {
                cnt++;
            }
        }
        return cnt;
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, final int position) {
        // The row's listeners capture this bind-time position, and they later remove or replace at
        // that index in the shared lists.
        final DishOrderPojo model = dishorederlist.get(position);

        // Any sold_by other than "each" shows weight and unit short name, e.g. a name, " X ",
        // "1.5" and the unit's short name.
        if (model.getSold_by().equals("each")) {
            holder.txtdishname.setText(model.getDishname());
        } else {
            holder.txtdishname.setText(model.getDishname() + " X " + model.getWeight() + " " + model.getSort_nm());
        }
        holder.txtdishname.setTypeface(fontregular);


        // The modifier line hides when the names are null or blank, so rows without modifiers take
        // no extra height.
        if (model.getPrenm() != null && model.getPrenm().trim().length() > 0) {
            holder.tvpref.setVisibility(View.VISIBLE);
            holder.tvpref.setText(model.getPrenm());
            holder.tvpref.setTypeface(fontregular);
        } else {
            holder.tvpref.setVisibility(View.GONE);
        }
        // The plus and minus buttons parse this text with Long.parseLong, so it must hold a whole
        // number.
        holder.tvqty.setText(model.getQty());
        holder.tvqty.setTypeface(fontregular);

        // When M.isPriceWT is true and a tax-free price exists, that price is shown through
        // pf.setFormat. Otherwise the stored price string is shown as is.
        if (M.isPriceWT(mcontext) && model.getPrice_without_tax() != null) {
            holder.tvprice.setText(AppConst.currency + " " + pf.setFormat(model.getPrice_without_tax()));
        } else {
            holder.tvprice.setText(AppConst.currency + " " + model.getPrice());
        }
        holder.tvprice.setTypeface(fontregular);

        // Tapping opens the edit dialog, but only new rows are clickable (set below). This keeps
        // rows of the other kind out of the dialog.
        holder.lldish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayDetail(model, position);
            }
        });

        // The llinv block is hidden on every bind.
        holder.llinv.setVisibility(View.GONE);

        // New rows get quantity steppers and the dialog. The other rows get only the cancel icon,
        // and their steppers stay INVISIBLE so the row keeps its layout width.
        if (model.isnew()) {
            holder.ivcancel.setVisibility(View.GONE);
            holder.tvinc.setVisibility(View.VISIBLE);
            holder.tvdec.setVisibility(View.VISIBLE);
            holder.lldish.setClickable(true);
            holder.lldish.setFocusable(true);
        } else {
            holder.ivcancel.setVisibility(View.VISIBLE);
            holder.tvinc.setVisibility(View.INVISIBLE);
            holder.tvdec.setVisibility(View.INVISIBLE);
            holder.lldish.setClickable(false);
            holder.lldish.setFocusable(false);
        }


        // The savings line appears only when tot_disc parses above zero, so "0" or "0.00" hide it.
        if (model.getTot_disc() != null && model.getTot_disc().trim().length() > 0 &&
                Double.parseDouble(model.getTot_disc()) > 0) {
            holder.tvdiscount.setVisibility(View.VISIBLE);
            holder.tvdiscount.setText(mcontext.getString(R.string.txt_save) + ": " + AppConst.currency + " " + pf.setFormat(model.getTot_disc()));
        } else {
            holder.tvdiscount.setVisibility(View.GONE);
        }

        // With the cart image option off, the image frame is removed entirely (GONE). With it on,
        // a missing image leaves a blank slot (INVISIBLE) so rows stay aligned.
        if (M.isCustomAllow(M.key_cart_itemimg, mcontext)) {
            //item image
            String dishname;
            if (model.getDishimage() != null && !model.getDishimage().isEmpty()) {
                dishname = model.getDishimage();
            } else {
                // When the row carries no image name, the dish record is read from DBDishes using
                // the dish id.
                dishname = new DBDishes(mcontext).getDishData(model.getDishid(), mcontext).getDishimage();
            }

            if (dishname != null && !dishname.isEmpty()) {
                holder.flimg.setVisibility(View.VISIBLE);
                File path = new File(AppConst.item_img_dir + dishname);
                // Only files already present in AppConst.item_img_dir are loaded. cancelRequest
                // stops an earlier load for a recycled view from landing in this row.
                if (path.exists()) {
                    Picasso.get().load(path).into(holder.ivitem);
                } else {
                    Picasso.get().cancelRequest(holder.ivitem);
                    holder.flimg.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.flimg.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.flimg.setVisibility(View.GONE);
        }


        // Cancelling a sent item needs confirmation. Both paths end in cancelitem with the
        // bind-time position and the row's order detail id.
        holder.ivcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When M.isCashierPermission is true, a yes/no dialog is enough; otherwise a
                // full-screen dialog asks for the outlet PIN.
                if (M.isCashierPermission(mcontext)) {
                    new AlertDialog.Builder(mcontext).setTitle(R.string.dialog_title_cancel_item)
                            .setMessage(mcontext.getString(R.string.dialog_cancel_item_alert))
                            .setNegativeButton(android.R.string.no, null)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface arg0, int arg1) {
                                    cancelitem(position, model.getOrderdetailid());
                                }
                            }).create().show();

                } else {
                    final Dialog passdialog = new Dialog(mcontext, android.R.style
                            .Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
                    passdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    passdialog.setContentView(R.layout.dialog_waiter_password);

                    TextView title = passdialog.findViewById(R.id.tvtitle);
                    title.setVisibility(View.VISIBLE);
                    title.setText(mcontext.getString(R.string.dialog_title_cancel_item));
                    TextView bodymsg = passdialog.findViewById(R.id.tvmsg);
                    bodymsg.setVisibility(View.VISIBLE);
                    bodymsg.setText(mcontext.getString(R.string.dialog_cancel_item_alert_pin));

                    TextView tvtitle = passdialog.findViewById(R.id.tv);
                    tvtitle.setText(R.string.type_outlet_pin);

                    PassCodeView circlePinField = passdialog.findViewById(R.id.type_pin);
                    circlePinField.setOnTextChangeListener(new PassCodeView.TextChangeListener() {
                        @Override
                        public void onTextChanged(String text) {
                            // The PIN is checked only once four characters are entered, compared
                            // case-insensitively with M.getOutletPin. The listener is removed
                            // before dismissing, so later text changes cannot call cancelitem a
                            // second time.
                            if (text.length() == 4) {
                                if (text.equalsIgnoreCase(M.getOutletPin(mcontext))) {
                                    circlePinField.removeOnTextChangeListener();
                                    passdialog.dismiss();
                                    cancelitem(position, model.getOrderdetailid());
                                } else {
                                    Toast.makeText(mcontext, R.string.invalid_pwd, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                    passdialog.show();
                }

            }
        });

        // The quantity is read from the displayed text, so repeated taps add up. The total
        // discount is then rebuilt for the new quantity: a flat discount is capped at the line
        // total, a percent discount is scaled by quantity.
        holder.tvinc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long qty = Long.parseLong(holder.tvqty.getText().toString());
                qty = qty + 1;
                holder.tvqty.setText("" + qty);
                model.setQty("" + qty);

                // Flat discount example: discount "2", price "5", qty 3 gives disamt 6 against
                // tolamt 15, so tot_disc is 6. With discount "10", disamt 30 exceeds 15 and
                // tot_disc is capped at 15.
                if (model.getDiscount() != null && model.getDiscount().trim().length() > 0) {
                    Double disamt = qty * Double.parseDouble(model.getDiscount());
                    Double tolamt = qty * Double.parseDouble(model.getPrice());
                    if (disamt > tolamt) {
                        model.setTot_disc(pf.setFormat("" + tolamt));
                    } else {
                        model.setTot_disc(pf.setFormat("" + disamt));
                    }
                } else if (model.getDis_per() != null && model.getDis_per().trim().length() > 0) {
                    // Percent discount example: dis_per "10" on price "50" is 5 per unit, so qty 3
                    // gives tot_disc 15.
                    Double disamt1 = (Double.parseDouble(model.getDis_per()) * Double.parseDouble(model.getPrice())) / 100;
                    Double disamt = qty * disamt1;
                    model.setTot_disc(pf.setFormat("" + disamt));
                }

                // The row is not redrawn here beyond the quantity text set above. Totals elsewhere
                // learn of the change only through the posted event.
                AppConst.dishorederlist.set(position, model);
                EventBus.getDefault().post("updatetableorder");

            }
        });

        holder.tvdec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long qty = Long.parseLong(holder.tvqty.getText().toString());
                // Going below one removes the row instead. selidlist is trimmed at the same index
                // so the two lists stay aligned, and the size checks skip indexes that are already
                // out of range.
                if (qty == 1) {
                    if (AppConst.dishorederlist.size() > position) {
                        AppConst.dishorederlist.remove(position);
                    }
                    if (AppConst.selidlist.size() > position) {
                        AppConst.selidlist.remove(position);
                    }
                    EventBus.getDefault().post("updatetableorder");

                } else {
                    // Same discount rebuild as the plus button, with the lowered quantity.
                    qty = qty - 1;
                    holder.tvqty.setText("" + qty);
                    model.setQty("" + qty);

                    if (model.getDiscount() != null && model.getDiscount().trim().length() > 0) {
                        Double disamt = qty * Double.parseDouble(model.getDiscount());
                        Double tolamt = qty * Double.parseDouble(model.getPrice());
                        if (disamt > tolamt) {
                            model.setTot_disc(pf.setFormat("" + tolamt));
                        } else {
                            model.setTot_disc(pf.setFormat("" + disamt));
                        }
                    } else if (model.getDis_per() != null && model.getDis_per().trim().length() > 0) {
                        Double disamt1 = (Double.parseDouble(model.getDis_per()) * Double.parseDouble(model.getPrice())) / 100;
                        Double disamt = qty * disamt1;
                        model.setTot_disc(pf.setFormat("" + disamt));
                    }

                    AppConst.dishorederlist.set(position, model);
                    EventBus.getDefault().post("updatetableorder");
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return dishorederlist.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Finds each row's views once per inflated row. The cancel icon is bound to R.id.ivdel and the
     * image frame to R.id.flimg.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView txtdishname, tvqty, tvprice, tvdiscount, tvpref;
        ImageView tvinc, tvdec, ivcancel, ivitem;
        LinearLayout lldish, llinv;
        FrameLayout flimg;

        public ContentViewHolder(View itemView) {
            super(itemView);
            txtdishname = itemView.findViewById(R.id.tvdishname);
            tvpref = itemView.findViewById(R.id.tvpref);
            tvqty = itemView.findViewById(R.id.tvqty);
            tvprice = itemView.findViewById(R.id.tvprice);
            tvdiscount = itemView.findViewById(R.id.tvdiscount);
            tvinc = (ImageView) itemView.findViewById(R.id.imgdinc);
            tvdec = (ImageView) itemView.findViewById(R.id.imgddec);
            lldish = (LinearLayout) itemView.findViewById(R.id.lldish);
            llinv = (LinearLayout) itemView.findViewById(R.id.llinv);
            ivcancel = (ImageView) itemView.findViewById(R.id.ivdel);
            ivitem = itemView.findViewById(R.id.ivitem);
            flimg = itemView.findViewById(R.id.flimg);
        }
    }

    /**
     * Shows the loader, then sends an asynchronous request to cancel_table_dish with the
     * restaurant ids and the row's order detail id. Only a successful HTTP response whose success
     * value is 0 changes anything. An HTTP error or a network failure just hides the loader and
     * logs.
     */
    private void cancelitem(final int position, String orderdetail) {
        M.showLoadingDialog(mcontext);

        OrderAPI oa = APIServiceHeader.createService(mcontext, OrderAPI.class);
        Call<SuccessPojo> call = oa.cancel_table_dish(M.getRestID(mcontext), M.getRestUniqueID(mcontext),
                orderdetail);

        call.enqueue(new Callback<SuccessPojo>() {
            @Override
            public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                if (response.isSuccessful()) {
                    SuccessPojo lpj = response.body();
                    M.hideLoadingDialog();
                    // On a 0 result, index position is removed from the order, selection and place
                    // lists, each only when in range. The list is then redrawn and
                    // "removetableItems" is posted.
                    if (lpj.getSuccess() == 0) {
                        if (AppConst.dishorederlist.size() > position) {
                            AppConst.dishorederlist.remove(position);
                        }
                        if (AppConst.selidlist.size() > position) {
                            AppConst.selidlist.remove(position);
                        }
                        if (AppConst.placelist.size() > position) {
                            AppConst.placelist.remove(position);
                        }

                        notifyDataSetChanged();
                        EventBus.getDefault().post("removetableItems");
                    }
                } else {
                    int statusCode = response.code();
                    ResponseBody responseBody = response.errorBody();
                    Log.d(TAG, "error:" + statusCode + " " + responseBody);
                    M.hideLoadingDialog();
                }

            }

            @Override
            public void onFailure(Call<SuccessPojo> call, Throwable t) {
                M.hideLoadingDialog();
                Log.d(TAG, "fail:" + t.getMessage());
            }
        });
    }

    /**
     * Builds and shows the edit dialog for row spos. Nothing in the list changes until save
     * replaces the row or remove deletes it; closing just dismisses. Its layout depends on
     * sold_by: "weight" shows the weight and amount keypad, and each-sold items with preflag
     * "true" show modifier checkboxes.
     */
    public void displayDetail(final DishOrderPojo model, final int spos) {
        // These fields are shared by every dialog the adapter opens, so they are reset at the
        // start to keep one item's units, taxes or modifiers out of the next.
        selectedid = "";
        unit_id = "";
        unit_name = "";
        tax_per_tot = 0;
        taxtype = "";

        if (vidlist == null) vidlist = new ArrayList<>();
        if (vlist == null) vlist = new ArrayList<>();

        vidlist.clear();
        vlist.clear();


        final Dialog dialog = new Dialog(mcontext, android.R.style.Theme_Black);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogview = layoutInflater.inflate(R.layout.dialog_update_dish_detail, null);
        dialog.setContentView(dialogview);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        final TextView txtdname = (TextView) dialog.findViewById(R.id.txtcustdishname);
        final TextView edtqty = (TextView) dialog.findViewById(R.id.edtqty);
        final EditText etnote = dialog.findViewById(R.id.etnote);
        etnote.setTypeface(AppConst.font_regular(mcontext));

        ImageView imgdinc = (ImageView) dialog.findViewById(R.id.imgdinc);
        ImageView imgddec = (ImageView) dialog.findViewById(R.id.imgddec);
        Button btn = (Button) dialog.findViewById(R.id.btnsave);
        btn.setTypeface(AppConst.font_regular(mcontext));
        Button btnremove = dialog.findViewById(R.id.btnremove);
        btnremove.setTypeface(AppConst.font_regular(mcontext));

        final TextView txtprice = (TextView) dialog.findViewById(R.id.txtcustdishprice);
        final LinearLayout llmodifier = (LinearLayout) dialog.findViewById(R.id.llmodifier);
        final LinearLayout llcomp = (LinearLayout) dialog.findViewById(R.id.llcomp);
        final ScrollView sv = dialog.findViewById(R.id.sv);
        final ToggleButton tb = (ToggleButton) dialog.findViewById(R.id.tb);
        final View dview = (View) dialog.findViewById(R.id.dview);

        if (ismob) {
            llmodifier.setOrientation(LinearLayout.VERTICAL);
        } else {
            llmodifier.setOrientation(LinearLayout.HORIZONTAL);
        }

        final LinearLayout lldiscount = dialog.findViewById(R.id.lldiscount);
        // A tag of "-1" means no discount chip is selected. The chip listener stores the selected
        // index as a string, and save reads it back.
        lldiscount.setTag("-1");
        TextView ivclose = dialog.findViewById(R.id.ivclose);

        final LinearLayout llweighttype = dialog.findViewById(R.id.llweighttype);

        final TextView tvweight = dialog.findViewById(R.id.tvweight);
        final TextView tvprice = dialog.findViewById(R.id.tvprice);

        final TextView tvpriceamount = dialog.findViewById(R.id.tvpriceamount);
        final TextView tvcntweight = dialog.findViewById(R.id.tvcntweight);
        final TextView tvpurchase = dialog.findViewById(R.id.tvpurchase);
        tvpurchase.setText(model.getPurchased_unit_name());
        final TextView tvused = dialog.findViewById(R.id.tvused);
        tvused.setText(model.getUsed_unit_name());
        final EditText etweight = dialog.findViewById(R.id.etweight);
        etweight.setTypeface(AppConst.font_regular(mcontext));
        final EditText etamount = dialog.findViewById(R.id.etamount);
        etamount.setTypeface(AppConst.font_regular(mcontext));

        final Button buttonSeven = dialog.findViewById(R.id.buttonSeven);
        final Button buttonEight = dialog.findViewById(R.id.buttonEight);
        final Button buttonNine = dialog.findViewById(R.id.buttonNine);
        final Button buttonFour = dialog.findViewById(R.id.buttonFour);
        final Button buttonFive = dialog.findViewById(R.id.buttonFive);
        final Button buttonSix = dialog.findViewById(R.id.buttonSix);
        final Button buttonOne = dialog.findViewById(R.id.buttonOne);
        final Button buttonTwo = dialog.findViewById(R.id.buttonTwo);
        final Button buttonThree = dialog.findViewById(R.id.buttonThree);
        final Button buttonClear = dialog.findViewById(R.id.buttonClear);
        final Button buttonZero = dialog.findViewById(R.id.buttonZero);
        final Button buttonEqual = dialog.findViewById(R.id.buttonEqual);
        // The keypad's equals key becomes a decimal point. Its handler appends "." only when the
        // active field has none yet.
        buttonEqual.setText(".");


        final LinearLayout llw = dialog.findViewById(R.id.llweight);
        final LinearLayout llp = dialog.findViewById(R.id.llprice);


        LinearLayout llchangeprice = dialog.findViewById(R.id.llchangeprice);
        final EditText etchangeprice = dialog.findViewById(R.id.etchangeprice);
        etchangeprice.setTypeface(AppConst.font_regular(mcontext));

        ChipCloud cloud_dis_chip = dialog.findViewById(R.id.cc_disc);
        final EditText etdiscount = dialog.findViewById(R.id.etdiscount);
        etdiscount.setTypeface(fontregular);

        final EditText etdisamt = dialog.findViewById(R.id.etdisamt);
        etdisamt.setTypeface(AppConst.font_regular(mcontext));
        RadioButton rbper = dialog.findViewById(R.id.rbper);
        rbper.setTypeface(AppConst.font_regular(mcontext));
        RadioButton rbamount = dialog.findViewById(R.id.rbamount);
        rbamount.setTypeface(AppConst.font_regular(mcontext));
        final LinearLayout lldiscper = dialog.findViewById(R.id.lldis_per);

        // The percent chips stay hidden until the percent radio button is checked.
        lldiscper.setVisibility(View.GONE);

        // Only items whose allow_open_price is "true" show the editable price, prefilled with the
        // row's current price. Save recomputes price and tax from any non-empty text in this
        // field.
        if (model.getAllow_open_price().equals("true")) {
            llchangeprice.setVisibility(View.VISIBLE);
            etchangeprice.setText(model.getPrice());
        } else {
            llchangeprice.setVisibility(View.GONE);
        }
        // For this one brand id, the discount section and llcomp are hidden; the toggle listener
        // and the check further down keep the discount hidden for it.
        if (M.getBrandId(mcontext).equals("schmi194")) {
            llcomp.setVisibility(View.GONE);
            lldiscount.setVisibility(View.GONE);
        }

        // The dish's list price, compared later with the row's price to decide whether the
        // complimentary toggle starts checked.
        final Double price_per_dish = Double.valueOf(model.getPriceperdish());
        final String dishid = model.getDishid();
        final String dishname = model.getDishname();
        final String price = model.getPrice();
        final String preflag = model.getPreflag();
        final List<PreModel> premodelist = model.getPre();


        txtdname.setText(dishname);
        if (M.isPriceWT(mcontext)) {
            txtprice.setText(AppConst.currency + " " + pf.setFormat(model.getPriceper_without_tax()));
        } else {
            txtprice.setText(AppConst.currency + " " + pf.setFormat(model.getPriceperdish()));
        }

        // Example: rates "5" and "12" give tax_per_tot 17. taxtype takes the last entry's
        // tax_amount, so a mix of types ends up using the final one.
        if (model.getTax_data() != null && model.getTax_data().size() > 0) {
            for (TaxData taxData : model.getTax_data()) {
                tax_per_tot = tax_per_tot + Float.parseFloat(taxData.getValue());
                taxtype = taxData.getTax_amount();
            }
        }

        edtqty.setText(model.getQty());

        // Choosing amount shows the flat field and hides the chips. Moving the cursor to the end
        // matters because the field may already hold a restored value.
        rbamount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lldiscper.setVisibility(View.GONE);
                    etdisamt.setVisibility(View.VISIBLE);
                }
                etdisamt.setSelection(etdisamt.getText().length());
            }
        });

        rbper.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lldiscper.setVisibility(View.VISIBLE);
                    etdisamt.setVisibility(View.GONE);
                }
            }
        });

        // For each-sold items without modifiers (a null or empty preflag counts as "false"), the
        // typed flat discount is capped at the unit price. The open price is used when that field
        // is visible and numeric; e.g. price 40 and typed 55 become "40.0". The watcher detaches
        // itself while rewriting so it does not run again on its own change.
        etdisamt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String preflag = model.getPreflag();
                if (model.getPreflag() == null || model.getPreflag().isEmpty()) {
                    preflag = "false";
                }
                if (model.getSold_by().equals("each") && preflag.equals("false")) {
                    etdisamt.removeTextChangedListener(this);
                    if (etdisamt.getText().toString().trim().length() > 0 && !etdisamt.getText().toString().equals(".")) {
                        Double PRICE = Double.parseDouble(model.getPrice());
                        if (etchangeprice.getVisibility() == View.VISIBLE && etchangeprice.getText().toString().trim().length() > 0 && !etchangeprice.getText().toString().trim().equals(".")) {
                            PRICE = Double.parseDouble(etchangeprice.getText().toString());
                        }

                        Double disamt = Double.parseDouble(etdisamt.getText().toString());
                        if (PRICE < disamt) {
                            etdisamt.setText("" + PRICE);
                        }
                    }
                    etdisamt.setSelection(etdisamt.getText().length());
                    etdisamt.addTextChangedListener(this);
                }
            }
        });


        // Four fixed percentages plus a custom label. The last index (dilist.length - 1, i.e. 4)
        // means the typed custom percentage is used.
        final String[] dilist = {"5", "10", "20", "25", mcontext.getString(R.string.custom)
        };
        ChipCloud.Configure cloudchpbuilder = new ChipCloud.Configure();
        cloudchpbuilder.chipCloud(cloud_dis_chip)
                .selectedFontColor(mcontext.getResources().getColor(R.color.white))
                .deselectedFontColor(mcontext.getResources().getColor(R.color.medium_grey))
                .selectTransitionMS(500)
                .deselectTransitionMS(250)
                .mode(ChipCloud.Mode.SINGLE)
                .labels(dilist)
                .typeface(AppConst.font_medium(mcontext))
                .allCaps(true)
                .gravity(FlowLayout.Gravity.LEFT)
                .textSize(mcontext.getResources().getDimensionPixelSize(R.dimen.chip_textsize))
                .verticalSpacing(mcontext.getResources().getDimensionPixelSize(R.dimen.vertical_spacing))
                .minHorizontalSpacing(mcontext.getResources().getDimensionPixelSize(R.dimen.min_horizontal_spacing))
                .chipListener(new ChipListener() {
                    @Override
                    public void chipSelected(int index) {
                        // Storing the index on lldiscount lets save find the chosen chip without
                        // asking the chip cloud.
                        lldiscount.setTag("" + index);
                        if (index == dilist.length - 1) {
                            etdiscount.setVisibility(View.VISIBLE);
                        } else {
                            etdiscount.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void chipDeselected(int index) {
                        lldiscount.setTag("-1");
                    }
                })
                .build();

        //already discount then
        if (model.getDis_per() != null && !model.getDis_per().isEmpty() &&
                Double.parseDouble(model.getDis_per()) != 0) {
            // Restores an existing non-zero discount. A whole-number dis_per such as "10.0" is cut
            // to "10" to match a chip label, while "12.5" stays as is. On a match the chip and
            // percent mode are selected; otherwise the flat field gets tot_disc divided by qty,
            // e.g. 15 over 3 gives "5.0", and amount mode is selected.
            List<String> itemList = new ArrayList<String>(Arrays.asList(dilist));
            String dper = model.getDis_per();
            if (dper.contains(".")) {
                Double d = Double.parseDouble("0" + dper.substring(dper.indexOf(".")));
                if (d == 0) {
                    dper = dper.substring(0, dper.indexOf("."));
                }
            }
            if (itemList.contains(dper)) {
                cloud_dis_chip.setSelectedChip(itemList.indexOf(dper));
                rbper.setChecked(true);
            } else {
                Double dtot = Double.parseDouble(model.getTot_disc());
                int qty = Integer.parseInt(model.getQty());
                dtot = dtot / qty;
                etdisamt.setText("" + dtot);
                rbamount.setChecked(true);
            }
        }

        imgdinc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quan = Long.parseLong(edtqty.getText().toString());
                quan = quan + 1;
                edtqty.setText("" + quan);
            }
        });

        // The dialog's minus button stops at 1 and leaves the quantity unchanged; removing the row
        // is done by btnremove instead.
        imgddec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quan = Long.parseLong(edtqty.getText().toString());
                if (quan == 1) {
                    return;
                }
                quan = quan - 1;
                edtqty.setText("" + quan);

            }
        });


        btn.setTypeface(fontregular);
        btnremove.setTypeface(fontregular);
        // Removes row spos from both lists when in range and closes the dialog. The list is not
        // redrawn here; other code is told through the "updatetableorder" event.
        btnremove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConst.dishorederlist.size() > spos) {
                    AppConst.dishorederlist.remove(spos);
                }
                if (AppConst.selidlist.size() > spos) {
                    AppConst.selidlist.remove(spos);
                }
                dialog.dismiss();

                EventBus.getDefault().post("updatetableorder");
            }
        });
        // Save builds a fresh DishOrderPojo rather than editing model. The order is: modifier
        // totals, then weight or each pricing, then any open price (which overrides both), then
        // complimentary or discount. Finally the remaining fields are copied from model and the
        // new object replaces index spos.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DishOrderPojo pojo = new DishOrderPojo();
                quan = Long.parseLong(edtqty.getText().toString());
                String dishid1 = dishid;
                String dishname1 = dishname;

                if (txtdname.getTag() == null) {
                    txtdname.setTag("0");
                }
                // The tax amount starts from the dish's database record, not from the row, and
                // modifier tax is added to it below.
                Double taxamt = Double.parseDouble(new DBDishes(mcontext)
                        .getDishData(model.getDishid(), mcontext).getTax_amt());

                // Per-unit totals start from the dish price with and without tax. Example: 100 and
                // 90 plus one modifier of 10.5 and 10 give totamt 110.5, totwtamt 100, and taxamt
                // up by 0.5.
                Double totamt = Double.parseDouble(model.getPriceperdish());
                Double totwtamt = Double.parseDouble(model.getPriceper_without_tax());
                String dishcomment = etnote.getText().toString();
                String prefid = "", prenm = "";
                if (vlist != null && vlist.size() > 0) {
                    Double variationamt = 0.0, variationwtamt = 0.0;
                    for (VarPojo varPojo : vlist) {
                        Log.d(TAG, varPojo.getName() + " " + varPojo.getAmount() + " " + varPojo.getAmount_wt());
                        variationamt = variationamt + Double.parseDouble(varPojo.getAmount());
                        variationwtamt = variationwtamt + Double.parseDouble(varPojo.getAmount_wt());

                        // Modifier ids and names are joined with commas in vlist order.
                        // displayDetail later splits prefid in that order to rebuild vidlist, so
                        // ids and vlist entries line up again.
                        if (prefid.trim().length() == 0) {
                            prefid = varPojo.getId();
                            prenm = varPojo.getName();
                        } else {
                            prefid = prefid + "," + varPojo.getId();
                            prenm = prenm + "," + varPojo.getName();
                        }
                    }
                    taxamt = taxamt + (variationamt - variationwtamt);
                    totamt = totamt + variationamt;
                    totwtamt = totwtamt + variationwtamt;
                    // A copy is stored so that clearing vlist when the next dialog opens cannot
                    // empty the saved row's modifier list.
                    pojo.setVarPojoList(new ArrayList<>(vlist));
                } else {
                    pojo.setVarPojoList(new ArrayList<VarPojo>());
                }

                // In weight mode the weight is typed and the price comes from tvpriceamount's tag,
                // set by the weight watcher. In amount mode the typed amount is the price (empty
                // or "." becomes "0") and the weight comes from tvcntweight's tag.
                if (model.getSold_by().equals("weight")) {
                    String wt = "", p = "";
                    if (isweight) {
                        wt = "" + etweight.getText();
                        p = "" + tvpriceamount.getTag();
                    } else {
                        p = "" + etamount.getText();
                        if (p.trim().length() == 0 || p.trim().equals("."))
                            p = "0";
                        wt = "" + tvcntweight.getTag();
                    }
                    String sortname = null;
                    DBUnit dbUnit = new DBUnit(mcontext);
                    // The unit short name is taken from the purchased unit only when that unit was
                    // chosen, falling back to the used unit when both ids match. Otherwise the
                    // used unit's name is taken, and unit_name is used when no name is found.
                    if (unit_id.equals(model.getPurchased_unit_id())) {
                        sortname = dbUnit.getSortName(model.getPurchased_unit_id(), null);
                        if (sortname == null && model.getPurchased_unit_id().equals(model.getUsed_unit_id())) {
                            sortname = dbUnit.getSortName(null, model.getUsed_unit_id());
                        }
                    } else {
                        sortname = dbUnit.getSortName(null, model.getUsed_unit_id());
                    }
                    pojo.setSort_nm(sortname == null ? unit_name : sortname);

                    String pt = "";
                    if (llp.getTag() != null) {
                        pt = "" + llp.getTag();
                    } else {
                        pt = "";
                    }

                    // The tax is the price minus the tax-free price held in llp's tag, e.g. p
                    // "110" and pt "100" give "10.0".
                    float tax = Float.parseFloat(p) - Float.parseFloat(pt);

                    pojo.setWeight(wt);
                    pojo.setPrice(pf.setFormat(p));
                    pojo.setPrice_without_tax(pt);
                    pojo.setTax_amt("" + tax);
                    pojo.setUnitid(unit_id);
                    pojo.setUnitname(unit_name);
                } else {
                    pojo.setTax_amt(model.getTax_amt());
                    pojo.setUnitid("");
                    pojo.setUnitname("");
                    pojo.setPrice_without_tax(""+totwtamt);
                    pojo.setPrice(pf.setFormat(""+totamt));
                    pojo.setTax_amt("" + taxamt);
                }

                // A lone "." zeroes the price. Otherwise, with taxtype "1", 118 at 18% gives
                // divtax 100/118, tax 18 and 100 without tax. With "0", 100 at 18% gives tax 18
                // and total 118. With no tax type, all values equal the typed price and tax is 0.
                if (etchangeprice.getText().toString().trim().length() > 0) {
                    if(etchangeprice.getText().toString().equalsIgnoreCase(".")){
                        pojo.setTax_amt("0");
                        pojo.setPrice("0");
                        pojo.setPrice_without_tax("0");
                    }else {
                        Double price = Double.parseDouble(etchangeprice.getText().toString());
                        if (taxtype != null && taxtype.trim().length() > 0) {
                            if (taxtype.equals("1")) {
                                Double divtax = 100 / (tax_per_tot + 100);
                                taxamt = price - (price * divtax);
                                totwtamt = price - taxamt;
                                totamt = price;
                            } else if (taxtype.equals("0")) {
                                Double tax = (price * tax_per_tot) / 100;
                                taxamt = tax;
                                totamt = price + tax;
                                totwtamt = price;
                            }
                        } else {
                            totamt = price;
                            totwtamt = price;
                            taxamt = 0.0;
                        }

                        pojo.setTax_amt("" + taxamt);
                        pojo.setPrice(pf.setFormat("" + totamt));
                        pojo.setPrice_without_tax("" + totwtamt);
                    }
                }


                Double discount = 0.0;
                Double discamt = 0.0;
                //item discount
                if (!tb.isChecked()) {
                    // Discount is read only when the complimentary toggle is off and the discount
                    // section is visible. A percent comes from the selected chip or the custom
                    // field; a flat amount comes from etdisamt and is capped at the new price.
                    if (lldiscount.getVisibility() == View.VISIBLE) {
                        if (lldiscper.getVisibility() == View.VISIBLE && lldiscount.getTag() != null
                                && !lldiscount.getTag().toString().equals("-1")) {
                            int selpos = Integer.parseInt(lldiscount.getTag().toString());
                            if (selpos == dilist.length - 1) {
                                if (etdiscount.getText().toString().trim().length() > 0)
                                    discount = Double.parseDouble(etdiscount.getText().toString());
                            } else {
                                discount = Double.parseDouble(dilist[selpos]);
                            }
                        } else if (etdisamt.getVisibility() == View.VISIBLE &&
                                etdisamt.getText().toString().trim().length() > 0) {
                            discamt = Double.parseDouble(etdisamt.getText().toString());
                            if (Double.parseDouble(pojo.getPrice()) < discamt) {
                                discamt = Double.parseDouble(pojo.getPrice());
                            }
                        }
                    }
                }

                // Complimentary zeroes all prices. Percent example: 10% of 110 is 11, so quan 2
                // gives tot_disc 22. Flat example: 5 on a price of 50 records dis_per 10 and
                // tot_disc 5 times quan. Otherwise the row's stored flat discount is reapplied,
                // capped at the line total; with none of these, tot_disc and dis_per stay unset.
                if (tb.isChecked()) {
                    pojo.setTax_amt("0");
                    pojo.setPrice("0");
                    pojo.setPrice_without_tax("0");
                } else if (discount > 0) {
                    Double disamt1 = discount * Double.parseDouble(pojo.getPrice()) / 100;
                    Double disamt = quan * disamt1;
                    pojo.setTot_disc(pf.setFormat("" + disamt));
                    pojo.setDis_per("" + discount);
                } else if (discamt > 0) {
                    Double perdiscamt = (discamt * 100) / Double.parseDouble(pojo.getPrice());
                    Double perdisc = quan * discamt;
                    pojo.setTot_disc(pf.setFormat("" + perdisc));
                    pojo.setDis_per("" + perdiscamt);
                } else if (model.getDiscount() != null && model.getDiscount().trim().length() > 0) {
                    Double disamt = quan * Double.parseDouble(model.getDiscount());
                    Double tolamt = quan * Double.parseDouble(pojo.getPrice());
                    if (disamt > tolamt) {
                        pojo.setTot_disc(pf.setFormat("" + tolamt));
                    } else {
                        pojo.setTot_disc(pf.setFormat("" + disamt));
                    }

                    pojo.setDis_per("0");
                }

                // The saved row is always marked new, with status "0" and no order detail id,
                // whatever the original row held.
                pojo.setDishid(dishid1);
                pojo.setDishname(dishname1);
                pojo.setDishimage(model.getDishimage());
                pojo.setQty("" + quan);
                pojo.setIsnew(true);
                pojo.setStatus("0");
                pojo.setPrefid(prefid);
                pojo.setPrenm(prenm);
                pojo.setOrderdetailid(null);
                pojo.setDiscount(model.getDiscount());
                pojo.setDish_comment(dishcomment);
                pojo.setComment("");
                pojo.setPreflag(model.getPreflag());
                pojo.setCusineid(model.getCusineid());
                pojo.setPriceperdish(model.getPriceperdish());
                pojo.setPriceper_without_tax(model.getPriceper_without_tax());
                pojo.setPre(model.getPre());
                pojo.setInventory_item(model.getInventory_item());
                pojo.setSold_by(model.getSold_by());
                pojo.setPurchased_unit_id(model.getPurchased_unit_id());
                pojo.setPurchased_unit_name(model.getPurchased_unit_name());
                pojo.setUsed_unit_id(model.getUsed_unit_id());
                pojo.setUsed_unit_name(model.getUsed_unit_name());
                pojo.setDefault_sale_weight(model.getDefault_sale_weight());
                pojo.setTax_data(model.getTax_data());
                pojo.setTot_tax(model.getTot_tax());
                pojo.setOffer(model.getOffer());
                pojo.setHsn_no(model.getHsn_no());

                pojo.setAllow_open_price(model.getAllow_open_price());
                pojo.setItem_type(model.getItem_type());
                pojo.setPackage_flag(model.getPackage_flag());
                pojo.setService_duration(model.getService_duration());
                pojo.setBuffer_duration(model.getBuffer_duration());
                pojo.setCombo_flag(model.getCombo_flag());
                pojo.setCombo_list(model.getCombo_list());
                pojo.setPackage_flag(model.getPackage_flag());
                pojo.setPackage_item(model.getPackage_item());

                // Replaces the row in the shared list, redraws, announces the change, and closes
                // the dialog.
                AppConst.dishorederlist.set(spos, pojo);
                notifyDataSetChanged();
                EventBus.getDefault().post("updatetableorder");
                dialog.dismiss();
            }
        });


        // By default modifier and weight areas are hidden; the branches below show only the
        // section that fits this item.
        llmodifier.setTag("");
        sv.setVisibility(View.GONE);
        dview.setVisibility(View.GONE);


        // The weight fields and tags are prefilled from the row. The tags matter because save
        // reads tvpriceamount, tvcntweight and llp tags when the user changes nothing.
        if (model.getSold_by().equals("weight")) {
            isweight = true;

            sv.setVisibility(View.GONE);
            dview.setVisibility(View.VISIBLE);
            llweighttype.setVisibility(View.VISIBLE);
            llmodifier.setVisibility(View.GONE);

            String wt = model.getWeight();
            etweight.setText(wt);
            etamount.setText(model.getPrice());

            etweight.setSelection(etweight.getText().length());
            etamount.setSelection(etamount.getText().length());

            txtprice.setVisibility(View.GONE);

            if (M.isPriceWT(mcontext)) {
                tvpriceamount.setText(mcontext.getString(R.string.txt_amount) + " : " + AppConst.currency + " " + model.getPrice_without_tax());
            } else {
                tvpriceamount.setText(mcontext.getString(R.string.txt_amount) + " : " + AppConst.currency + " " + model.getPrice());
            }
            tvpriceamount.setTag(model.getPrice());
            tvcntweight.setText(mcontext.getString(R.string.txt_weight) + " : " + model.getWeight() + " " + model.getUnitname());
            tvcntweight.setTag(model.getWeight());

            String pt = model.getPrice_without_tax();
            llp.setTag(pt);

            unit_id = model.getUnitid();
            unit_name = model.getUnitname();

            // The used-unit chip shows only when the purchased and used unit ids differ.
            if (model.getPurchased_unit_id().equals(model.getUsed_unit_id())) {
                tvused.setVisibility(View.GONE);
            } else {
                tvused.setVisibility(View.VISIBLE);
                tvpurchase.setTag("0");
            }
        } else {

            // With preflag "true", one column is built per modifier type, each with a checkbox per
            // modifier.
            if (preflag.equals("true")) {
                sv.setVisibility(View.VISIBLE);
                dview.setVisibility(View.VISIBLE);
                llweighttype.setVisibility(View.GONE);

                List<String> vid = new ArrayList<>();

                // Restores earlier picks: prefid "3,7" becomes vidlist ["3","7"], and vlist
                // becomes a copy of the row's saved VarPojo list, so index i in both refers to the
                // same modifier. vid is the same list object as vidlist.
                if (model.getPrefid() != null && model.getPrefid().trim().length() > 0 && !model.getPrefid().equals("0")) {
                    String pid = model.getPrefid().trim();
                    vidlist = new ArrayList<>(Arrays.asList(pid.split(",")));
                    vid = vidlist;
                    vlist = model.getVarPojoList() == null ? null : new ArrayList<>(model.getVarPojoList());
                }

                List<String> mlnm = new ArrayList<>();
                List<Modifier_cat> mcatlist = new ArrayList<>();
                List<LinearLayout> mlinear = new ArrayList<>();
                // mlnm, mcatlist and mlinear share an index: the first time a pretype appears, its
                // category is read from DBModifier and a titled column is added. The title shows
                // the maximum allowed when getModifier_selection is non-zero.
                for (PreModel modifiermodel : premodelist) {
                    if (!mlnm.contains(modifiermodel.getPretype())) {
                        mlnm.add(modifiermodel.getPretype());

                        DBModifier DM = new DBModifier(mcontext);
                        Modifier_cat m_cat = DM.getModifierName(modifiermodel.getPretype());
                        String modifiername = m_cat.getCat_name();
                        if (m_cat.getModifier_selection() != 0) {
                            modifiername = modifiername + " (" + mcontext.getString(R.string.txt_max) +
                                    m_cat.getModifier_selection() + " " + mcontext.getString(R.string.txt_allowd) + ")";
                        }
                        mcatlist.add(m_cat);

                        final LinearLayout mlinear1 = new LinearLayout(mcontext);
                        if (!ismob) {
                            LinearLayout.LayoutParams lparr1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                            mlinear1.setLayoutParams(lparr1);
                        } else {
                            LinearLayout.LayoutParams lparr1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                            mlinear1.setLayoutParams(lparr1);
                        }

                        llmodifier.addView(mlinear1);

                        final TextView textView = new TextView(mcontext);
                        textView.setTextSize(18);
                        textView.setTextColor(mcontext.getResources().getColor(R.color.dark_grey));
                        textView.setTypeface(AppConst.font_medium(mcontext));
                        textView.setText(modifiername);
                        mlinear1.addView(textView);
                        mlinear.add(mlinear1);
                    }

                    final String preid = modifiermodel.getPreid().trim();
                    final String Prenm = modifiermodel.getPrenm().trim();
                    final String preprice = modifiermodel.getPreprice().trim();
                    Typeface tf_regular = AppConst.font_regular(mcontext);
                    if (mlnm.contains(modifiermodel.getPretype())) {
                        final int finalMpos = mlnm.indexOf(modifiermodel.getPretype());
                        final CheckBox cb = new CheckBox(mcontext);
                        cb.setText(" " + Prenm + "\n " + AppConst.currency + preprice);
                        // The tag packs "id,price" so the shared listener can recover both without
                        // a lookup.
                        cb.setTag(preid + "," + preprice);
                        cb.setTextColor(mcontext.getResources().getColor(R.color.medium_grey));
                        cb.setTextSize(15);
                        LinearLayout.LayoutParams lpar = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        lpar.setMargins(0, 7, 0, 7);
                        cb.setLayoutParams(lpar);
                        cb.setTypeface(tf_regular);
                        cb.setHighlightColor(mcontext.getResources().getColor(R.color.colorPrimary));

                        mlinear.get(finalMpos).setOrientation(LinearLayout.VERTICAL);
                        mlinear.get(finalMpos).addView(cb);
                        // Restored picks are checked before the listener is attached, so they are
                        // not added to vlist a second time. Each one bumps the column's tag, which
                        // counts how many are selected in that category.
                        if (vid.size() > 0 && vid.contains(preid)) {
                            cb.setChecked(true);
                            int presel = mlinear.get(finalMpos).getTag() == null ? 0 : Integer.parseInt(mlinear.get(finalMpos).getTag().toString());
                            mlinear.get(finalMpos).setTag("" + (presel + 1));

                        } else {
                            cb.setChecked(false);
                        }

                        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                String tag = buttonView.getTag().toString();
                                String[] str = tag.split(",", -1);
                                String id = str[0];
                                Double amt = Double.parseDouble(str[1]);

                                int mselectpos = 0;
                                if (mlinear.get(finalMpos).getTag() != null) {
                                    mselectpos = Integer.parseInt(mlinear.get(finalMpos).getTag().toString());
                                }

                                if (isChecked) {
                                    if (!vidlist.contains(id)) {
                                        Boolean isSelAllow = true;
                                        int mselection = mcatlist.get(finalMpos).getModifier_selection();
                                        // Example: a limit of 2 with 2 already selected rejects
                                        // the pick and unchecks the box. That uncheck re-enters
                                        // this listener with false, but the id is not in vidlist,
                                        // so nothing is removed.
                                        if (mselection != 0 && mselectpos >= mselection) {
                                            isSelAllow = false;
                                        }

                                        if (isSelAllow) {
                                            vidlist.add(id);
                                            VarPojo varPojo = new VarPojo();
                                            varPojo.setId(id);
                                            varPojo.setName(Prenm);

                                            // For taxtype "1", an amt of 11.8 at 18% gives amount
                                            // 11.8 and 10.0 without tax. For "0", an amt of 10 at
                                            // 18% gives amount 11.8 through pf.setFormat, and the
                                            // list price without tax. With no tax type, both are
                                            // the list price.
                                            if (taxtype != null && taxtype.trim().length() > 0) {
                                                if (taxtype.equals("1")) {
                                                    varPojo.setAmount("" + amt);
                                                    Double divtax = 100 / (tax_per_tot + 100);
                                                    Double taxamt = amt - (amt * divtax);
                                                    Double wot = amt - taxamt;
                                                    varPojo.setAmount_wt("" + wot);
                                                } else if (taxtype.equals("0")) {
                                                    Double tax = (amt * tax_per_tot) / 100;
                                                    Double wot = amt + tax;
                                                    varPojo.setAmount(pf.setFormat("" + wot));
                                                    varPojo.setAmount_wt(pf.setFormat(preprice));
                                                }
                                            } else {
                                                varPojo.setAmount(preprice);
                                                varPojo.setAmount_wt(preprice);
                                            }

                                            vlist.add(varPojo);
                                            mlinear.get(finalMpos).setTag("" + (mselectpos + 1));

                                        } else {
                                            cb.setChecked(false);
                                            Toast.makeText(mcontext, mcontext.getString(R.string.txt_max) + " " + mselection + " " + mcontext.getString(R.string.txt_allowd), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    if (!isChecked) {
                                        // Unchecking removes the same index from both lists, which
                                        // stay aligned, and lowers the category count without
                                        // going below zero.
                                        if (vidlist.contains(id) && vidlist.size() > 0 && vlist.size() > 0) {
                                            int rps = vidlist.indexOf(id);
                                            vidlist.remove(rps);
                                            vlist.remove(rps);
                                            if (mselectpos > 0) {
                                                mlinear.get(finalMpos).setTag("" + (mselectpos - 1));
                                            }
                                        }
                                    }
                                }

                            }
                        });
                    }
                }
            }
        }

        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The complimentary toggle shows a price of 0 when on. When off, the discount section
        // returns only if the item has no offer, the brand id is not the excluded one, and
        // M.isItemDiscount is true.
        tb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    txtprice.setText(AppConst.currency + " 0");
                } else {
                    if (M.isPriceWT(mcontext)) {
                        txtprice.setText(AppConst.currency + " " + pf.setFormat(model.getPriceper_without_tax()));
                    } else {
                        txtprice.setText(AppConst.currency + " " + pf.setFormat(model.getPriceperdish()));
                    }
                }

                if (!b) {
                    if ((model.getOffer() == null || model.getOffer().trim().length() == 0)
                            && !M.getBrandId(mcontext).equals("schmi194")
                            && M.isItemDiscount(mcontext)) {
                        lldiscount.setVisibility(View.VISIBLE);
                    } else {
                        lldiscount.setVisibility(View.GONE);
                    }
                } else {
                    lldiscount.setVisibility(View.GONE);
                }


            }
        });


        // The toggle starts on when the dish has a list price but this row's price is 0. Setting
        // it after the listener is attached lets the listener fix discount visibility;
        // setChecked(false) on an unchecked toggle fires nothing, so the check below covers that
        // case.
        if (price_per_dish != 0 && Double.parseDouble(price) == 0) {
            tb.setChecked(true);
        } else {
            tb.setChecked(false);
        }

        if ((model.getOffer() != null && model.getOffer().trim().length() > 0)
                || M.getBrandId(mcontext).equals("schmi194")
                || !M.isItemDiscount(mcontext)) {
            lldiscount.setVisibility(View.GONE);
        }


        // pamt and ptamt are prices per purchased unit. unitPojo supplies how many used units make
        // one purchased unit, which is needed for conversion.
        if (model.getSold_by().equals("weight")) {
            llcomp.setVisibility(View.GONE);
            DBUnit dbUnit = new DBUnit(mcontext);
            UnitPojo unitPojo = dbUnit.getUnitInfo(model.getPurchased_unit_id(), mcontext);

            Double pamt = Double.parseDouble(model.getPriceperdish());
            Double ptamt = Double.parseDouble(model.getPriceper_without_tax());

            // A tvpurchase tag of "1" means the purchased unit is active and "0" means the used
            // unit. setunitChip and the weight watcher read this tag.
            if (unit_id.equals(model.getPurchased_unit_id())) {
                tvpurchase.setTag("1");
            } else {
                tvpurchase.setTag("0");
            }

            setunitChip(tvpurchase, tvused);
            // Switching units clears the weight, which makes the watcher reset the price to zero
            // instead of keeping a price from the other unit.
            tvpurchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvpurchase.setTag("1");
                    etweight.setText("");
                    setunitChip(tvpurchase, tvused);
                    etweight.setSelection(etweight.getText().length());
                }
            });
            tvused.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvpurchase.setTag("0");
                    etweight.setText("");
                    setunitChip(tvpurchase, tvused);
                    etweight.setSelection(etweight.getText().length());
                }
            });

            // ispurchase is captured in beforeTextChanged from the tag, so the unit in force when
            // an edit starts sets the price. Example: pamt 200 and weight 1.5 in the purchased
            // unit give 300. With used_unit "1000", a weight of 250 gives 250 × 200 / 1000 = 50.
            etweight.addTextChangedListener(new TextWatcher() {
                Boolean ispurchase;
                Double weightamt = 0.0, weightamtwt = 0.0;

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (tvpurchase.getTag().toString().equals("1")) {
                        ispurchase = true;
                    } else {
                        ispurchase = false;
                    }
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // The keypad appends to the end, so the cursor is kept there.
                    etweight.setSelection(etweight.length());
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String wt = etweight.getText().toString();
                    if (wt.equals(".")) {
                        wt = null;
                    }
                    if (wt != null && wt.trim().length() > 0) {
                        if (ispurchase) {
                            weightamt = pamt * Double.parseDouble(wt);
                            weightamtwt = ptamt * Double.parseDouble(wt);
                            unit_id = model.getPurchased_unit_id();
                            unit_name = model.getPurchased_unit_name();
                        } else {
                            if (unitPojo != null) {
                                weightamt = (Double.parseDouble(wt) * pamt) / Double.parseDouble(unitPojo.getUsed_unit());
                                weightamtwt = (Double.parseDouble(wt) * ptamt) / Double.parseDouble(unitPojo.getUsed_unit());
                                unit_id = model.getUsed_unit_id();
                                unit_name = model.getUsed_unit_name();
                            }
                        }

                    } else {
                        weightamt = 0.0;
                        weightamtwt = 0.0;
                    }

                    weightamt = AppConst.setdecimalfmt(weightamt, mcontext);
                    weightamtwt = AppConst.setdecimalfmt(weightamtwt, mcontext);
                    if (M.isPriceWT(mcontext)) {
                        tvpriceamount.setText(mcontext.getString(R.string.txt_amount) + " : " + AppConst.currency + " " + weightamtwt);
                    } else {
                        tvpriceamount.setText(mcontext.getString(R.string.txt_amount) + " : " + AppConst.currency + " " + weightamt);
                    }
                    // The price and tax-free price are written to tags for save to read. When the
                    // used unit is active and unitPojo is null, the previous values are kept.
                    tvpriceamount.setTag("" + weightamt);
                    llp.setTag("" + weightamtwt);
                }
            });

            // Each amount change first resets to the purchased unit and computes the weight as
            // amount / pamt. Below one purchased unit with distinct units, it switches to the used
            // unit: amount 50 at pamt 200 gives 0.25, times 1000 gives 250. Writing etweight
            // afterwards runs the weight watcher with the tag already set, so the unit and price
            // tags stay consistent.
            etamount.addTextChangedListener(new TextWatcher() {
                Double weight = 0.0;

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    unit_name = model.getPurchased_unit_name();
                    unit_id = model.getPurchased_unit_id();
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    etamount.setSelection(etamount.length());
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String wt = etamount.getText().toString();
                    if (wt.equals(".")) {
                        wt = null;
                    }
                    if (wt != null && wt.trim().length() > 0) {
                        weight = Double.parseDouble(wt) / pamt;

                        if (unitPojo != null && weight < 1 && !model.getPurchased_unit_id().equals(model.getUsed_unit_id())) {
                            weight = weight * Double.parseDouble(unitPojo.getUsed_unit());
                            unit_name = model.getUsed_unit_name();
                            unit_id = model.getUsed_unit_id();
                            tvpurchase.setTag("0");
                        } else {
                            tvpurchase.setTag("1");
                        }
                    } else {
                        weight = 0.0;
                        tvpurchase.setTag("1");
                    }

                    weight = AppConst.setdecimalfmt1(weight, "#.###");
                    tvcntweight.setText(mcontext.getString(R.string.txt_weight) + " : " + weight + " " + unit_name);
                    tvcntweight.setTag("" + weight);

                    etweight.setText("" + weight);
                    etweight.setSelection(etweight.getText().length());
                }
            });

            // These two chips choose which field the keypad edits. Each restores the last computed
            // value from its tag into that field.
            tvweight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isweight = true;
                    tvweight.setTextColor(mcontext.getResources().getColor(R.color.white));
                    tvweight.setTypeface(AppConst.font_medium(mcontext));
                    tvprice.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
                    tvprice.setTypeface(AppConst.font_regular(mcontext));
                    llw.setVisibility(View.VISIBLE);
                    llp.setVisibility(View.GONE);
                    setunitChip(tvpurchase, tvused);
                    if (tvcntweight.getTag() != null && tvcntweight.getTag().toString().trim().length() > 0) {
                        etweight.setText("" + tvcntweight.getTag());
                    }
                    etweight.setSelection(etweight.getText().length());
                }
            });
            tvprice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isweight = false;
                    tvprice.setTextColor(mcontext.getResources().getColor(R.color.white));
                    tvprice.setTypeface(AppConst.font_medium(mcontext));
                    tvweight.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
                    tvweight.setTypeface(AppConst.font_regular(mcontext));
                    llw.setVisibility(View.GONE);
                    llp.setVisibility(View.VISIBLE);
                    if (tvpriceamount.getTag() != null && tvpriceamount.getTag().toString().trim().length() > 0) {
                        etamount.setText("" + tvpriceamount.getTag());
                    }
                    etamount.setSelection(etamount.getText().length());
                }
            });

            // Every digit key appends to the active field, and each append fires the matching
            // watcher, so price and weight recompute per keypress.
            buttonZero.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "0");
                    } else {
                        etamount.setText(etamount.getText() + "0");
                    }
                }
            });

            buttonOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "1");
                    } else {
                        etamount.setText(etamount.getText() + "1");
                    }
                }
            });
            buttonTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "2");
                    } else {
                        etamount.setText(etamount.getText() + "2");
                    }
                }
            });
            buttonThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "3");
                    } else {
                        etamount.setText(etamount.getText() + "3");
                    }
                }
            });

            buttonFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "4");
                    } else {
                        etamount.setText(etamount.getText() + "4");
                    }
                }
            });

            buttonFive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "5");
                    } else {
                        etamount.setText(etamount.getText() + "5");
                    }
                }
            });

            buttonSix.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "6");
                    } else {
                        etamount.setText(etamount.getText() + "6");
                    }
                }
            });
            buttonSeven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "7");
                    } else {
                        etamount.setText(etamount.getText() + "7");
                    }
                }
            });
            buttonEight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "8");
                    } else {
                        etamount.setText(etamount.getText() + "8");
                    }
                }
            });
            buttonNine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "9");
                    } else {
                        etamount.setText(etamount.getText() + "9");
                    }
                }
            });
            buttonEqual.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isweight) {
                        if (!etweight.getText().toString().contains(".")) {
                            etweight.setText(etweight.getText() + ".");
                        }
                    } else {
                        if (!etamount.getText().toString().contains(".")) {
                            etamount.setText(etamount.getText() + ".");
                        }
                    }
                }
            });
            // Clearing the weight field makes the weight watcher reset both price tags to zero.
            buttonClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isweight) {
                        etweight.setText("");
                    } else {
                        etamount.setText("");
                    }
                }
            });
        }
        dialog.show();
    }

    /**
     * Drops one trailing comma, e.g. "a,b," becomes "a,b". An empty string is returned unchanged.
     */
    public String replace(String str) {
        if (str.length() > 0 && str.charAt(str.length() - 1) == ',') {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * A tag of "1" highlights the first chip, and any other tag highlights the second. The first
     * chip's left padding is reapplied to all sides of both chips, because a new background
     * drawable can replace a view's padding.
     */
    private void setunitChip(TextView mFilterTags, TextView mFilterTag1) {
        int pd = mFilterTags.getPaddingLeft();
        if (mFilterTags.getTag().equals("1")) {
            mFilterTags.setTextColor(mcontext.getResources().getColor(R.color.white));
            mFilterTags.setBackground(mcontext.getResources().getDrawable(R.drawable.chip_selected));
            mFilterTag1.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
            mFilterTag1.setBackground(mcontext.getResources().getDrawable(R.drawable.chip));
        } else {
            mFilterTag1.setTextColor(mcontext.getResources().getColor(R.color.white));
            mFilterTag1.setBackground(mcontext.getResources().getDrawable(R.drawable.chip_selected));
            mFilterTags.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
            mFilterTags.setBackground(mcontext.getResources().getDrawable(R.drawable.chip));
        }
        mFilterTags.setPadding(pd, pd, pd, pd);
        mFilterTag1.setPadding(pd, pd, pd, pd);
    }

    /**
     * Each order becomes an object with dish id, name, quantity, comment, modifier names, unit
     * short name and weight. With org.json, a null value leaves its key out. An item whose put
     * throws JSONException is dropped without notice, and a null or empty list gives an empty
     * array.
     */
    public JSONArray getItems(List<DishOrderPojo> items) {
        JSONArray jArray = new JSONArray();
        if (items != null && items.size() > 0) {
            for (DishOrderPojo checktabpojo : items) {
                JSONObject jObjItem = new JSONObject();
                try {
                    jObjItem.put("dishid", checktabpojo.getDishid());
                    jObjItem.put("dishname", checktabpojo.getDishname());
                    jObjItem.put("quantity", checktabpojo.getQty());
                    jObjItem.put("dish_comment", checktabpojo.getDish_comment());
                    jObjItem.put("prenm", checktabpojo.getPrenm());
                    jObjItem.put("unit_sort_name", checktabpojo.getSort_nm());
                    jObjItem.put("weight", checktabpojo.getWeight());
                    jArray.put(jObjItem);
                } catch (JSONException je) {

                }
            }
        }

        return jArray;
    }


}
