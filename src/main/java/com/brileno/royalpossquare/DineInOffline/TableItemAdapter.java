/*
 * Shows the lines of the current table order as rows and lets staff change one line through a
 * full-screen edit dialog. Rows read the same list object as AppConst.dishorederlist, so edits
 * made through either name are the same edits. Rows for new lines change quantity in place, while
 * saved lines offer only cancellation, behind a yes/no alert or a four-character outlet PIN.
 * displayDetail builds the dialog for one line from its modifiers, discount, complimentary state
 * and weight or amount, and on save replaces that line with a fresh DishOrderPojo. Changes are
 * announced with an EventBus "updatetableorder" post.
 */
package com.brileno.royalpossquare.DineInOffline;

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
import com.brileno.royalpossquare.database.DBOfflineOrderDetail;
import com.brileno.royalpossquare.database.DBUnit;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.DishOrderPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.Modifier_cat;
import com.brileno.royalpossquare.model.PreModel;
import com.brileno.royalpossquare.model.TaxData;
import com.brileno.royalpossquare.model.UnitPojo;
import com.brileno.royalpossquare.model.VarPojo;
import com.brileno.royalpossquare.print.PrintFormat;
import com.brileno.royalpossquare.ui.chips.ChipCloud;
import com.brileno.royalpossquare.ui.chips.ChipListener;
import com.brileno.royalpossquare.ui.chips.FlowLayout;

import de.greenrobot.event.EventBus;

import in.arjsna.passcodeview.PassCodeView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adapter over the shared order list; besides binding rows it holds, in the fields below, the
 * state of the edit dialog that displayDetail opened last.
 */
public class TableItemAdapter extends RecyclerView.Adapter<TableItemAdapter.ContentViewHolder> {
    /**
     * Assigned the AppConst.dishorederlist reference in the constructor, so removals and set calls
     * made on AppConst.dishorederlist elsewhere in this class change what getItemCount and
     * onBindViewHolder read.
     */
    public List<DishOrderPojo> dishorederlist = new ArrayList<>();
    ContentViewHolder contentviewholder;
    Context mcontext;
    Typeface fontregular;
    PrintFormat pf;
    View view;
    /**
     * Quantity parsed from the dialog's quantity text by its plus, minus and save handlers. Being
     * a field, it is shared by every dialog this adapter opens, unlike the row buttons, which use
     * a local of the same name.
     */
    long quan;
    /**
     * Options ticked in the open dialog, in tick order. Each tick appends to both vlist and
     * vidlist and each untick removes the same index from both, so index i in one matches index i
     * in the other; save sums these amounts into the line price.
     */
    List<VarPojo> vlist;
    List<String> vidlist;
    String selectedid = "";
    /**
     * Unit for a weight-sold line. The weight and amount watchers overwrite these as the user
     * types, save copies them into the new line, and displayDetail clears them first so a unit
     * from one dialog does not carry into the next.
     */
    String unit_id = "", unit_name = "";
    /**
     * ismob comes from the portrait_only boolean resource and decides whether modifier columns
     * stack or sit side by side. isweight is true while weight is being keyed and false while
     * amount is; the keypad and the weight branch of save read it.
     */
    Boolean ismob,isweight = false;
    /**
     * Sum of the line's TaxData values, used as a percent when splitting an open price or a
     * modifier price into tax and net; two entries of 5 and 7.5 give 12.5.
     */
    double tax_per_tot = 0;
    /**
     * Taken from the last TaxData entry's tax amount field. "1" is handled as tax-inclusive
     * pricing, "0" as tax-exclusive, and an empty value means no split at all.
     */
    String taxtype = "";
    private String TAG = TableItemAdapter.class.getSimpleName();

    /**
     * Creates the static lists when absent before aliasing the first one, so neither the adapter
     * nor the cancel and remove handlers meet a null list. Also caches the regular font, the
     * layout flag and a PrintFormat used for every price string.
     */
    public TableItemAdapter(Context context) {
        vlist = new ArrayList<>();
        vidlist = new ArrayList<>();
        if (AppConst.dishorederlist == null) {
            AppConst.dishorederlist = new ArrayList<>();
        }
        if (AppConst.selidlist == null) {
            AppConst.selidlist = new ArrayList<>();
        }
        dishorederlist = AppConst.dishorederlist;
        mcontext = context;
        fontregular = AppConst.font_regular(mcontext);
        this.ismob = mcontext.getResources().getBoolean(R.bool.portrait_only);
        pf = new PrintFormat(context);
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates one tbl_order_row per holder; the latest view and holder are also kept in the
        // view and contentviewholder fields.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tbl_order_row, parent, false);
        contentviewholder = new ContentViewHolder(view);

        return contentviewholder;
    }

    /**
     * Counts lines whose isnew flag is set, reading AppConst.dishorederlist directly; that is the
     * adapter's own list, and an empty list gives 0.
     */
    public int newOrderCount() {
        int count = 0;
        for (DishOrderPojo oPojo : AppConst.dishorederlist) {
            if (oPojo.isnew())
                count++;
        }
        return count;
    }

    @Override
    public void onBindViewHolder(final ContentViewHolder holder, final int position) {
        // Lines sold by weight get weight and unit short name after the name, e.g. "Rice X 0.5
        // kg"; any sold_by other than "each" takes that form. getSold_by must not be null here,
        // since equals is called on it.
        final DishOrderPojo model = dishorederlist.get(position);
        if (model.getSold_by().equals("each")){
            holder.txtdishname.setText(model.getDishname());
        }else {
            holder.txtdishname.setText(model.getDishname() + " X " + model.getWeight() + " " + model.getSort_nm());
        }
        holder.txtdishname.setTypeface(fontregular);
        // Modifier names appear on a second line only when the joined name text is non-blank;
        // otherwise the view collapses with GONE.
        if (model.getPrenm() != null && model.getPrenm().trim().length() > 0) {
            holder.tvpref.setVisibility(View.VISIBLE);
            holder.tvpref.setText(model.getPrenm());
            holder.tvpref.setTypeface(fontregular);
        } else {
            holder.tvpref.setVisibility(View.GONE);
        }

        holder.tvqty.setText(model.getQty());
        holder.tvqty.setTypeface(fontregular);

        // When M.isPriceWT returns true and the line has a price without tax, that figure is
        // shown; otherwise getPrice is shown. Both pass through pf.setFormat.
        if (M.isPriceWT(mcontext) && model.getPrice_without_tax() != null)
            holder.tvprice.setText(AppConst.currency + " " + pf.setFormat(model.getPrice_without_tax()));
        else
            holder.tvprice.setText(AppConst.currency + " " + pf.setFormat(model.getPrice()));
        holder.tvprice.setTypeface(fontregular);

        //discount view
        if (model.getTot_disc() != null && model.getTot_disc().trim().length() > 0 && Double.parseDouble(model.getTot_disc()) > 0) {
            // Shown only when the total discount parses above zero; the null and blank checks in
            // the condition run before parseDouble, so a missing value, a blank one or "0" just
            // hides the saving text.
            holder.tvdiscount.setVisibility(View.VISIBLE);
            holder.tvdiscount.setText(mcontext.getString(R.string.txt_save) + ": " + AppConst.currency + " " + pf.setFormat(model.getTot_disc()));
        } else {
            holder.tvdiscount.setVisibility(View.GONE);
        }
        // Every row gets this listener, but setOnClickListener makes a view clickable, so the
        // setClickable(false) for saved lines further down has to come after it to keep saved
        // lines closed to editing.
        holder.lldish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayDetail(model, position);
            }
        });

        holder.llinv.setVisibility(View.GONE);
        // New lines get plus and minus controls and open the edit dialog on tap. Saved lines swap
        // those for the cancel icon; INVISIBLE keeps the space the hidden controls take, so both
        // kinds of row line up.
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

        // item image in the cart row
        if (M.isCustomAllow(M.key_cart_itemimg, mcontext)) {
            // The image block shows only when M.isCustomAllow passes for M.key_cart_itemimg;
            // otherwise the frame is removed with GONE.
            String dishimage;
            if (model.getDishimage() != null && !model.getDishimage().isEmpty()) {
                dishimage = model.getDishimage();
            } else {
                // Lines without their own image name fall back to the dish record, looked up by
                // dish id through DBDishes.
                dishimage = new DBDishes(mcontext).getDishData(model.getDishid(), mcontext).getDishimage();
            }
            // With a name, the frame is shown even when the file is missing; with no name at all
            // it stays INVISIBLE so the row keeps its layout.
            if (dishimage != null && !dishimage.isEmpty()) {
                File file = new File(AppConst.item_img_dir + dishimage);
                if (file.exists()) {
                    Picasso.get().load(file).into(holder.ivitem);
                } else {
                    // Cancelling the pending Picasso request and clearing the drawable stops a
                    // recycled row from showing the image a previous binding loaded into this
                    // ImageView.
                    Picasso.get().cancelRequest(holder.ivitem);
                    holder.ivitem.setImageDrawable(null);
                }
                holder.flimg.setVisibility(View.VISIBLE);
            } else {
                holder.flimg.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.flimg.setVisibility(View.GONE);
        }

        holder.ivcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When M.isCashierPermission returns true a yes/no alert is enough; otherwise the
                // user must key the outlet PIN in a full-screen dialog.
                if (M.isCashierPermission(mcontext)) {
                    AlertDialog alert = new AlertDialog.Builder(mcontext).setTitle(R.string.dialog_title_cancel_item)
                            .setMessage(mcontext.getString(R.string.dialog_cancel_item_alert))
                            .setNegativeButton(android.R.string.no, null).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    // The database cancel uses the line's order detail id; then
                                    // the entry at the position captured at bind time is removed
                                    // from both shared lists, the rows are redrawn, and two events
                                    // are posted.
                                    DBOfflineOrderDetail offDetail = new DBOfflineOrderDetail(mcontext);
                                    offDetail.cancelItem(model.getOrderdetailid());
                                    AppConst.dishorederlist.remove(position);
                                    AppConst.selidlist.remove(position);
                                    EventBus.getDefault().post("updatetableorder");
                                    notifyDataSetChanged();
                                    EventBus.getDefault().post("removeOrderItem");
                                }
                            }).create();
                    alert.show();
                } else {
                    final Dialog dialog = new Dialog(mcontext, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_waiter_password);
                    TextView tvtitle = (TextView) dialog.findViewById(R.id.tvtitle);
                    tvtitle.setVisibility(View.VISIBLE);
                    tvtitle.setText(mcontext.getString(R.string.dialog_title_cancel_item));
                    TextView tvmsg = (TextView) dialog.findViewById(R.id.tvmsg);
                    tvmsg.setVisibility(View.VISIBLE);
                    tvmsg.setText(mcontext.getString(R.string.dialog_cancel_item_alert_pin));

                    TextView tv = (TextView) dialog.findViewById(R.id.tv);
                    tv.setText(R.string.type_outlet_pin);

                    final PassCodeView circlePinField = (PassCodeView) dialog.findViewById(R.id.type_pin);
                    circlePinField.setOnTextChangeListener(new PassCodeView.TextChangeListener() {
                        @Override
                        public void onTextChanged(String text) {
                            // Nothing is checked until four characters are in; the entry is
                            // compared without regard to case with M.getOutletPin, and a mismatch
                            // only shows a toast, leaving the dialog open for another try.
                            if (text.length() == 4) {
                                if (text.equalsIgnoreCase(M.getOutletPin(mcontext))) {
                                    // The listener is detached before dismissing and cancelling,
                                    // so no later text change from this view can run the
                                    // cancellation a second time.
                                    circlePinField.removeOnTextChangeListener();

                                    dialog.dismiss();
                                    DBOfflineOrderDetail offDetail = new DBOfflineOrderDetail(mcontext);
                                    offDetail.cancelItem(model.getOrderdetailid());
                                    AppConst.dishorederlist.remove(position);
                                    AppConst.selidlist.remove(position);
                                    EventBus.getDefault().post("updatetableorder");
                                    notifyDataSetChanged();
                                    EventBus.getDefault().post("removeOrderItem");
                                } else {
                                    Toast.makeText(mcontext, R.string.invalid_pwd, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });

                    dialog.show();
                }
            }
        });

        holder.tvinc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the current count from the row text rather than the model, then writes the
                // new count to both. The total discount is rebuilt for the new quantity so it
                // matches it.
                long quan = Long.parseLong(holder.tvqty.getText().toString());
                quan = quan + 1;
                holder.tvqty.setText(quan + "");
                model.setQty(quan + "");
                // A fixed per-unit discount is multiplied by quantity and capped at quantity times
                // price: discount 3, price 2, quantity 2 gives 6 against 4, so the saving is 4.
                if (model.getDiscount() != null && model.getDiscount().trim().length() > 0) {
                    double disc_tot = quan * Double.parseDouble(model.getDiscount());
                    double price_tot = quan * Double.parseDouble(model.getPrice());
                    if (disc_tot > price_tot) {
                        model.setTot_disc(pf.setFormat(price_tot + ""));
                    } else {
                        model.setTot_disc(pf.setFormat(disc_tot + ""));
                    }
                } else {
                    // Without a fixed discount, a percent is applied per unit: price 50 at 10
                    // percent is 5 per unit, so quantity 3 gives 15. With neither set, the total
                    // discount is left as it was.
                    if (model.getDis_per() != null && model.getDis_per().trim().length() > 0) {
                        double disc = Double.parseDouble(model.getPrice()) * Double.parseDouble(model.getDis_per()) / 100;
                        double disc_tot = quan * disc;
                        model.setTot_disc(pf.setFormat(disc_tot + ""));
                    }
                }
                // Puts the updated model back at its index and posts "updatetableorder"; the row
                // text was already set above, and this handler does not call notifyDataSetChanged.
                AppConst.dishorederlist.set(position, model);
                EventBus.getDefault().post("updatetableorder");
            }
        });
        holder.tvdec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long quan = Long.parseLong(holder.tvqty.getText().toString());
                // A quantity of 1 is not lowered to 0; the line is removed instead. The size
                // checks skip either removal when that list has no entry at this position.
                if (quan == 1) {
                    if (AppConst.dishorederlist.size() > position)
                        AppConst.dishorederlist.remove(position);
                    if (AppConst.selidlist.size() > position)
                        AppConst.selidlist.remove(position);

                    EventBus.getDefault().post("updatetableorder");
                } else {
                    // Otherwise the count drops by one and the total discount is rebuilt exactly
                    // as in the plus handler, with the same cap and percent rules.
                    quan = quan - 1;
                    holder.tvqty.setText(quan + "");
                    model.setQty(quan + "");
                    if (model.getDiscount() != null && model.getDiscount().trim().length() > 0) {
                        double disc_tot = quan * Double.parseDouble(model.getDiscount());
                        double price_tot = quan * Double.parseDouble(model.getPrice());
                        if (disc_tot > price_tot) {
                            model.setTot_disc(pf.setFormat(price_tot + ""));
                        } else {
                            model.setTot_disc(pf.setFormat(disc_tot + ""));
                        }
                    } else {
                        if (model.getDis_per() != null && model.getDis_per().trim().length() > 0) {
                            double disc = Double.parseDouble(model.getPrice()) * Double.parseDouble(model.getDis_per()) / 100;
                            double disc_tot = quan * disc;
                            model.setTot_disc(pf.setFormat(disc_tot + ""));
                        }
                    }
                    AppConst.dishorederlist.set(position, model);
                    EventBus.getDefault().post("updatetableorder");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Size of the shared list, so lines added or removed through AppConst show up at the next
        // refresh.
        return dishorederlist.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Opens the edit dialog for the line at spos. It resets the shared dialog fields, builds each
     * control from the line, wires listeners in an order that lets preset states flow through
     * them, and on save swaps the line for a new DishOrderPojo at spos; remove and close are the
     * other exits.
     */
    public void displayDetail(final DishOrderPojo model, final int spos) {
        // These fields outlive any one dialog, so each call clears them before the new line's tax,
        // unit and modifier choices are filled in.
        selectedid = "";
        unit_id = "";
        unit_name = "";
        tax_per_tot = 0;
        taxtype = "";
        if (vidlist == null) {
            vidlist = new ArrayList<>();
        }
        if (vlist == null) {
            vlist = new ArrayList<>();
        }
        vidlist.clear();
        vlist.clear();
        // A title-less Theme_Black dialog; the soft keyboard starts hidden so the keypad and
        // fields are visible on open.
        final Dialog dialog = new Dialog(mcontext, android.R.style.Theme_Black);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_update_dish_detail, null);
        dialog.setContentView(view);
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        final TextView txtdname = (TextView) dialog.findViewById(R.id.txtcustdishname);
        final TextView edtqty = (TextView) dialog.findViewById(R.id.edtqty);
        final EditText etdishcomment = (EditText) dialog.findViewById(R.id.etnote);
        etdishcomment.setTypeface(AppConst.font_regular(mcontext));
        final ImageView imgdinc = (ImageView) dialog.findViewById(R.id.imgdinc);
        final ImageView imgddec = (ImageView) dialog.findViewById(R.id.imgddec);
        Button btnsave = (Button) dialog.findViewById(R.id.btnsave);
        btnsave.setTypeface(AppConst.font_regular(mcontext));
        Button btnremove = (Button) dialog.findViewById(R.id.btnremove);
        btnremove.setTypeface(AppConst.font_regular(mcontext));
        final TextView txtprice = (TextView) dialog.findViewById(R.id.txtcustdishprice);
        final LinearLayout llmodifier = (LinearLayout) dialog.findViewById(R.id.llmodifier);
        final LinearLayout llcomp = (LinearLayout) dialog.findViewById(R.id.llcomp);
        final LinearLayout lldiscitem = (LinearLayout) dialog.findViewById(R.id.lldiscount);
        // The discount block's tag holds the selected chip index as a string; "-1" means no chip,
        // and save reads this tag to find the percent.
        lldiscitem.setTag("-1");
        ScrollView svdetail = (ScrollView) dialog.findViewById(R.id.sv);
        final ToggleButton tb = (ToggleButton) dialog.findViewById(R.id.tb);
        final ChipCloud chip = (ChipCloud) dialog.findViewById(R.id.cc_disc);
        final EditText etdiscount = (EditText) dialog.findViewById(R.id.etdiscount);
        etdiscount.setTypeface(fontregular);
        View dview = dialog.findViewById(R.id.dview);
        final EditText etdisamt = (EditText) dialog.findViewById(R.id.etdisamt);
        etdisamt.setTypeface(AppConst.font_regular(mcontext));
        RadioButton rbper = (RadioButton) dialog.findViewById(R.id.rbper);
        rbper.setTypeface(AppConst.font_regular(mcontext));
        RadioButton rbamount = (RadioButton) dialog.findViewById(R.id.rbamount);
        rbamount.setTypeface(AppConst.font_regular(mcontext));
        final LinearLayout lldiscper = (LinearLayout) dialog.findViewById(R.id.lldis_per);
        lldiscper.setVisibility(View.GONE);
        // Phones stack modifier columns; other layouts place them side by side, each with an equal
        // weight share set further down.
        if (ismob) {
            llmodifier.setOrientation(LinearLayout.VERTICAL);
        } else {
            llmodifier.setOrientation(LinearLayout.HORIZONTAL);
        }
        final TextView ivclose = (TextView) dialog.findViewById(R.id.ivclose);

        final LinearLayout llweighttype = (LinearLayout) dialog.findViewById(R.id.llweighttype);
        final TextView tvweight = (TextView) dialog.findViewById(R.id.tvweight);
        final TextView tvprice = (TextView) dialog.findViewById(R.id.tvprice);
        final TextView tvamt = (TextView) dialog.findViewById(R.id.tvpriceamount);
        final TextView tvcntweight = (TextView) dialog.findViewById(R.id.tvcntweight);
        final TextView tvpurchaseunit = (TextView) dialog.findViewById(R.id.tvpurchase);
        tvpurchaseunit.setText(model.getPurchased_unit_name());
        final TextView tvusedunit = (TextView) dialog.findViewById(R.id.tvused);
        tvusedunit.setText(model.getUsed_unit_name());
        final EditText etweight = (EditText) dialog.findViewById(R.id.etweight);
        etweight.setTypeface(AppConst.font_regular(mcontext));
        final EditText etamount = (EditText) dialog.findViewById(R.id.etamount);
        etamount.setTypeface(AppConst.font_regular(mcontext));
        final Button buttonSeven = (Button) dialog.findViewById(R.id.buttonSeven);
        final Button buttonEight = (Button) dialog.findViewById(R.id.buttonEight);
        final Button buttonNine = (Button) dialog.findViewById(R.id.buttonNine);
        final Button buttonFour = (Button) dialog.findViewById(R.id.buttonFour);
        final Button buttonFive = (Button) dialog.findViewById(R.id.buttonFive);
        final Button buttonSix = (Button) dialog.findViewById(R.id.buttonSix);
        final Button buttonOne = (Button) dialog.findViewById(R.id.buttonOne);
        final Button buttonTwo = (Button) dialog.findViewById(R.id.buttonTwo);
        final Button buttonThree = (Button) dialog.findViewById(R.id.buttonThree);
        final Button buttonClear = (Button) dialog.findViewById(R.id.buttonClear);
        final Button buttonZero = (Button) dialog.findViewById(R.id.buttonZero);
        final Button buttonEqual = (Button) dialog.findViewById(R.id.buttonEqual);
        // The keypad's equals key is relabelled and used as the decimal point key for the weight
        // and amount fields.
        buttonEqual.setText(".");
        final LinearLayout llw = (LinearLayout) dialog.findViewById(R.id.llweight);
        final LinearLayout llp = (LinearLayout) dialog.findViewById(R.id.llprice);
        final LinearLayout llchangeprice = (LinearLayout) dialog.findViewById(R.id.llchangeprice);
        final EditText etchange = (EditText) dialog.findViewById(R.id.etchangeprice);

        // Open-price items show an editable price prefilled with the current line price; save
        // reads this field to override the price and rebuild the tax split. getAllow_open_price
        // must be non-null.
        if (model.getAllow_open_price().equals("true")) {
            llchangeprice.setVisibility(View.VISIBLE);
            etchange.setText(model.getPrice());
        } else {
            llchangeprice.setVisibility(View.GONE);
        }


        // For this one brand id the complimentary and discount sections are hidden outright.
        if (M.getBrandId(mcontext).equals("schmi194")) {
            llcomp.setVisibility(View.GONE);
            lldiscitem.setVisibility(View.GONE);
        }

        // priceperdish is the dish's per-dish price and precode the line's current price; together
        // they decide below whether the line starts as complimentary.
        double priceperdish = Double.valueOf(model.getPriceperdish());
        final String dishid = model.getDishid();
        final String dishname = model.getDishname();
        String precode = model.getPrice();
        String preflag = model.getPreflag();
        List<PreModel> pre = model.getPre();
        txtdname.setText(dishname);

        // The header price follows the same M.isPriceWT choice as the rows, but shows the per-dish
        // price rather than the line price.
        if (M.isPriceWT(mcontext)) {
            txtprice.setText(AppConst.currency + " " + pf.setFormat(model.getPriceper_without_tax()));
        } else {
            txtprice.setText(AppConst.currency + " " + pf.setFormat(model.getPriceperdish()));
        }

        // Every tax entry adds its value to tax_per_tot, while taxtype is overwritten each time
        // and keeps the last entry's kind.
        if (model.getTax_data() != null && model.getTax_data().size() > 0) {
            for (final TaxData data : model.getTax_data()) {
                tax_per_tot = tax_per_tot + Float.parseFloat(data.getValue());
                taxtype = data.getTax_amount();
            }
        }

        tb.setTag(priceperdish);
        edtqty.setText(model.getQty());
        // Choosing the amount option hides the percent chips and shows the amount field; the
        // cursor is moved to the end of the field either way.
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
        // Keeps a typed amount discount from exceeding one unit's price.
        etdisamt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null or empty preflag counts as "false", so lines without modifier data get
                // the cap; lines sold by weight or with modifiers are left unchecked.
                String preflag = model.getPreflag();
                if (model.getPreflag() == null || model.getPreflag().isEmpty())
                    preflag = "false";

                if (model.getSold_by().equals("each") && preflag.equals("false")) {
                    // Removing itself before setText and adding itself back after stops the
                    // correction from re-entering this watcher.
                    etdisamt.removeTextChangedListener(this);
                    if (etdisamt.getText().toString().trim().length() > 0 && !etdisamt.getText().toString().equals(".")) {
                        // The cap is the line price, or the open price when that field is visible
                        // and holds a number: with price 50 and 60 typed, the field becomes
                        // "50.0". A lone "." is skipped so parseDouble never sees it.
                        Double max = Double.parseDouble(model.getPrice());
                        if (etchange.getVisibility() == View.VISIBLE && etchange.getText().toString().trim().length() > 0 && !etchange.getText().toString().trim().equals("."))
                            max = Double.parseDouble(etchange.getText().toString());

                        Double val = Double.parseDouble(etdisamt.getText().toString());
                        if (max < val)
                            etdisamt.setText(max + "");
                    }
                    etdisamt.setSelection(etdisamt.getText().length());
                    etdisamt.addTextChangedListener(this);
                }
            }
        });

        // Preset percents in chip order; the last chip is the custom entry, whose index equals
        // dilist.length - 1 and opens the free percent field.
        final String[] dilist = new String[]{"5", "10", "20", "25", mcontext.getString(R.string.custom)};
        new ChipCloud.Configure().chipCloud(chip)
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
                        // Stores the chosen index as the block's tag for save to read; for example
                        // index 1 stands for 10 percent. Deselecting sets it back to "-1".
                        lldiscitem.setTag(index + "");
                        if (index == dilist.length - 1) {
                            etdiscount.setVisibility(View.VISIBLE);
                        } else {
                            etdiscount.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void chipDeselected(int index) {
                        lldiscitem.setTag("-1");
                    }
                })
                .build();
        // A stored nonzero percent is restored into the controls. A whole percent written with a
        // zero fraction is trimmed so it can match a chip label: "10.00" gives a fraction of 0.00
        // and becomes "10", selecting the second chip.
        if (model.getDis_per() != null && !model.getDis_per().isEmpty() && Double.parseDouble(model.getDis_per()) != 0) {
            List<String> list = new ArrayList<String>(Arrays.asList(dilist));
            String disper = model.getDis_per();
            if (disper.contains(".")) {
                double par2 = Double.parseDouble("0" + disper.substring(disper.indexOf(".")));
                if (par2 == 0) {
                    disper = disper.substring(0, disper.indexOf("."));
                }
            }

            if (list.contains(disper)) {
                chip.setSelectedChip(list.indexOf(disper));
                rbper.setChecked(true);
            } else {
                // A percent with no chip, such as "12.5", is shown as a per-unit amount instead:
                // total discount 15 over quantity 3 puts 5.0 in the amount field.
                double tot_amt = Double.parseDouble(model.getTot_disc());
                int qty = Integer.parseInt(model.getQty());

                tot_amt = tot_amt / qty;
                etdisamt.setText(tot_amt + "");
                rbamount.setChecked(true);
            }
        }
        // The dialog's plus and minus change only the shown quantity; nothing reaches the line
        // until save parses it back.
        imgdinc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quan = Long.parseLong(edtqty.getText().toString());
                quan = quan + 1;
                edtqty.setText(quan + "");
            }
        });
        imgddec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quan = Long.parseLong(edtqty.getText().toString());
                // The minus button stops at 1.
                if (quan == 1)
                    return;
                quan = quan - 1;
                edtqty.setText(quan + "");
            }
        });


        // A line priced 0 while the dish has a list price counts as complimentary. This first call
        // runs before the toggle's listener is attached and sets the opposite state, so the call
        // made after attaching it always changes the state and notifies the listener.
        if (priceperdish != 0 && Double.parseDouble(precode) == 0) {
            tb.setChecked(false);
        } else {
            tb.setChecked(true);
        }

        btnsave.setTypeface(fontregular);
        btnremove.setTypeface(fontregular);
        // Remove deletes the line at spos from both shared lists without touching the database,
        // then closes the dialog and posts the update.
        btnremove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConst.dishorederlist.remove(spos);
                AppConst.selidlist.remove(spos);
                dialog.dismiss();

                EventBus.getDefault().post("updatetableorder");
            }
        });
        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Save builds a brand new line instead of editing the old one, then fills it in
                // stages: modifier totals, weight or fixed price, open-price override,
                // complimentary state, discount, and finally the copied fields.
                DishOrderPojo dishOrderPojo = new DishOrderPojo();
                quan = Long.parseLong(edtqty.getText().toString());
                final String dishid1 = dishid;
                final String dname = dishname;

                if (txtdname.getTag() == null) {
                    txtdname.setTag("0");
                }

                DBDishes dbDishes = new DBDishes(mcontext);
                // Tax starts from the dish record's tax amount, not from the line.
                Double taxamt = Double.parseDouble(dbDishes.getDishData(model.getDishid(), mcontext).getTax_amt());

                // Base prices come from the per-dish values, so an earlier save's modifier
                // surcharge is not counted twice; modifiers are re-added from vlist below.
                double ppd = Double.parseDouble(model.getPriceperdish());
                double ppwt = Double.parseDouble(model.getPriceper_without_tax());
                double priceperdish = ppd;
                double priceper_without_tax = ppwt;

                String selesctedid = "";
                String selectesnm = "";

                String commentxt = etdishcomment.getText().toString();
                // Each ticked option adds its amount and net amount: a 100 dish with options of 11
                // and 5.5 (net 10 and 5) becomes 116.5 with 115 net, and tax rises by the 1.5
                // difference. Ids and names are joined with commas in tick order, e.g. "4,9".
                if (vlist != null && vlist.size() > 0) {
                    double total_per_varAmt = 0, total_per_varAmt_wt = 0;
                    for (VarPojo mmod : vlist) {
                        Log.d(TAG, mmod.getName() + " " + mmod.getAmount() + " " + mmod.getAmount_wt());
                        total_per_varAmt += Double.parseDouble(mmod.getAmount());
                        total_per_varAmt_wt += Double.parseDouble(mmod.getAmount_wt());
                        if (selesctedid.trim().length() == 0) {
                            selesctedid = mmod.getId();
                            selectesnm = mmod.getName();
                        } else {
                            selesctedid = selesctedid + "," + mmod.getId();
                            selectesnm = selectesnm + "," + mmod.getName();
                        }
                    }
                    taxamt = taxamt + (total_per_varAmt - total_per_varAmt_wt);
                    priceperdish = priceperdish + total_per_varAmt;
                    priceper_without_tax = priceper_without_tax + total_per_varAmt_wt;
                    // The line gets its own copy because vlist is cleared by the next
                    // displayDetail call.
                    dishOrderPojo.setVarPojoList(new ArrayList<VarPojo>(vlist));
                } else {
                    dishOrderPojo.setVarPojoList(new ArrayList<VarPojo>());
                }

                if (model.getSold_by().equals("weight")) {
                    String wt, amt1;
                    // In weight mode the typed weight is kept and the amount comes from the tag
                    // the weight watcher set; in amount mode the typed amount is kept and the
                    // weight comes from the tag the amount watcher set.
                    if (isweight) {
                        wt = "" + etweight.getText();
                        amt1 = "" + tvamt.getTag();
                    } else {
                        amt1 = "" + etamount.getText();
                        // An empty or lone "." amount is stored as "0".
                        if (amt1.trim().length() == 0 || amt1.trim().equals("."))
                            amt1 = "0";
                        wt =  "" + tvcntweight.getTag();
                    }

                    DBUnit unit = new DBUnit(mcontext);
                    String sortnm = "";
                    // The unit short name is looked up through DBUnit with the purchased id or the
                    // used id depending on the chosen unit; when the lookup yields null, unit_name
                    // is used instead.
                    if (unit_id.equals(model.getPurchased_unit_id())) {
                        sortnm = unit.getSortName(model.getPurchased_unit_id(), null);
                        if (sortnm == null) {
                            if (model.getPurchased_unit_id().equals(model.getUsed_unit_id())) {
                                sortnm = unit.getSortName(null, model.getUsed_unit_id());
                            }
                        }
                    } else {
                        sortnm = unit.getSortName(null, model.getUsed_unit_id());
                    }
                    dishOrderPojo.setSort_nm(sortnm == null ? unit_name : sortnm);

                    // The net amount is the tag both watchers leave on the price panel.
                    String amt_wt = "";
                    if (llp.getTag() != null)
                        amt_wt = "" + llp.getTag();


                    // Tax is the gap between amount and net amount, in float: 30 and 27.5 give
                    // 2.5.
                    float tax_total = Float.parseFloat(amt1) - Float.parseFloat(amt_wt);
                    dishOrderPojo.setWeight(wt);
                    dishOrderPojo.setPrice(pf.setFormat(amt1));
                    dishOrderPojo.setPrice_without_tax(amt_wt);
                    dishOrderPojo.setTax_amt(tax_total+"");
                    dishOrderPojo.setUnitid(unit_id);
                    dishOrderPojo.setUnitname(unit_name);

                }else {
                    // Lines sold by each carry no unit and take the per-dish prices plus modifiers
                    // worked out above.
                    dishOrderPojo.setUnitid("");
                    dishOrderPojo.setUnitname("");
                    dishOrderPojo.setPrice_without_tax("" + priceper_without_tax);
                    dishOrderPojo.setPrice(pf.setFormat(priceperdish + ""));

                    dishOrderPojo.setTax_amt(taxamt+"");

                }

                // A non-empty open price overrides both branches. A lone "." zeroes price, tax and
                // net price.
                if(etchange.getText().toString().trim().length()>0){
                    if(etchange.getText().toString().equalsIgnoreCase(".")){
                        dishOrderPojo.setPrice("0");
                        dishOrderPojo.setTax_amt("0");
                        dishOrderPojo.setPrice_without_tax("0");
                    }else {
                        double pagatiya=Double.parseDouble(etchange.getText().toString());
                        double tempprice=priceperdish;
                        double tempprice_without_tax=priceper_without_tax;
                        double tax=taxamt;
                        if (taxtype != null && taxtype.trim().length() > 0) {
                            // Inclusive: the typed price already holds tax. 110 at 10 percent
                            // gives tax 110 - 110 × 100/110 = 10 and a net price of 100.
                            if (taxtype.equals("1")) { // for price inclusion tax
                                tempprice = pagatiya;
                                tax = pagatiya - (pagatiya * (100 / (100 + tax_per_tot)));
                                tempprice_without_tax = pagatiya - tax;
                            } else if (taxtype.equals("0")) { // for price exclusion tax
                                tempprice_without_tax = pagatiya;
                                tax = (pagatiya * tax_per_tot) / 100;
                                tempprice = pagatiya + tax;
                            }
                        } else {
                            // With no tax kind the typed price is both price and net price, with
                            // zero tax.
                            tempprice = pagatiya;
                            tempprice_without_tax = pagatiya;
                            tax = 0;
                        }
                        dishOrderPojo.setPrice(pf.setFormat(tempprice+""));
                        dishOrderPojo.setTax_amt(tax+"");
                        dishOrderPojo.setPrice_without_tax(tempprice_without_tax+"");
                    }
                }

                // Discount inputs are read only when the line is not complimentary and the
                // discount block is shown. fd is a percent and fa a per-unit amount; both stay 0
                // when nothing usable is chosen.
                double fd = 0, fa = 0;
                if (!tb.isChecked() && lldiscitem.getVisibility() == View.VISIBLE) {
                    // With the percent panel up and a chip chosen, the chip's label gives the
                    // percent, or the custom field for the last chip; a blank or lone "." there
                    // leaves 0.
                    if (lldiscper.getVisibility() == View.VISIBLE && lldiscitem.getTag() != null && !lldiscitem.getTag().toString().equals("-1")) {
                        int index = Integer.parseInt(lldiscitem.getTag().toString());
                        if (index == dilist.length - 1) {
                            String cd = etdiscount.getText().toString().trim();
                            if (cd.length() > 0 && !cd.equals("."))
                                fd = Double.parseDouble(cd);
                        } else
                            fd = Double.parseDouble(dilist[index]);
                    } else if (etdisamt.getVisibility() == View.VISIBLE && etdisamt.getText().toString().trim().length() > 0) {
                        // With the amount field up, the amount is capped at the new line price.
                        fa = Double.parseDouble(etdisamt.getText().toString());
                        if (Double.parseDouble(dishOrderPojo.getPrice()) < fa)
                            fa = Double.parseDouble(dishOrderPojo.getPrice());
                    }
                }

                // Outcomes are checked in order, so complimentary beats any discount: price, net
                // price and tax all become "0" and no discount is written.
                if (tb.isChecked()) {
                    dishOrderPojo.setTax_amt("0");
                    dishOrderPojo.setPrice("0");
                    dishOrderPojo.setPrice_without_tax("0");

                } else if (fd > 0) {
                    // Percent: price 50 at 10 percent is 5 per unit, so quantity 2 saves 10, and
                    // the percent is stored as chosen.
                    double disperunit =Double.parseDouble(dishOrderPojo.getPrice())*fd/100;
                    double totdishdisc = quan*disperunit;
                    dishOrderPojo.setTot_disc(pf.setFormat((totdishdisc) + ""));
                    dishOrderPojo.setDis_per(fd+"");
                } else if (fa > 0) {
                    // Amount: 5 off a price of 50 is stored as 10 percent, and quantity 2 saves
                    // 10.
                    double disper = 100*fa/Double.parseDouble(dishOrderPojo.getPrice());
                    double totdishdisc = quan*fa;
                    dishOrderPojo.setTot_disc(pf.setFormat((totdishdisc) + ""));
                    dishOrderPojo.setDis_per(disper+"");
                } else {
                    // With no chosen discount the dish's fixed discount applies, capped like the
                    // row buttons: 3 per unit on a price of 2 saves at most 2 per unit. Its
                    // percent is recorded as "0".
                    if (model.getDiscount() != null && model.getDiscount().trim().length() > 0) {
                        double disc_tot = quan * Double.parseDouble(model.getDiscount());
                        double price_tot = quan * Double.parseDouble(dishOrderPojo.getPrice());
                        if (disc_tot > price_tot) {
                            dishOrderPojo.setTot_disc(pf.setFormat(price_tot + ""));
                        } else {
                            dishOrderPojo.setTot_disc(pf.setFormat(disc_tot + ""));
                        }
                        dishOrderPojo.setDis_per("0");
                    }
                }

                // The rebuilt line is marked new, with status "0" and no order detail id, so the
                // row shows it as editable; the remaining fields are copied from the old line
                // unchanged.
                dishOrderPojo.setDishid(dishid1);
                dishOrderPojo.setDishname(dname);
                dishOrderPojo.setDishimage(model.getDishimage());
                dishOrderPojo.setQty(quan + "");
                dishOrderPojo.setIsnew(true);
                dishOrderPojo.setStatus("0");
                dishOrderPojo.setPrefid(selesctedid);
                dishOrderPojo.setPrenm(selectesnm);
                dishOrderPojo.setOrderdetailid(null);
                dishOrderPojo.setDiscount(model.getDiscount());
                dishOrderPojo.setDish_comment(commentxt);
                dishOrderPojo.setPriceperdish(model.getPriceperdish());
                dishOrderPojo.setPriceper_without_tax(model.getPriceper_without_tax());
                dishOrderPojo.setComment("");

                dishOrderPojo.setPreflag(model.getPreflag());
                dishOrderPojo.setCusineid(model.getCusineid());
                dishOrderPojo.setPre(model.getPre());
                dishOrderPojo.setInventory_item(model.getInventory_item());
                dishOrderPojo.setSold_by(model.getSold_by());
                dishOrderPojo.setPurchased_unit_id(model.getPurchased_unit_id());
                dishOrderPojo.setPurchased_unit_name(model.getPurchased_unit_name());
                dishOrderPojo.setUsed_unit_id(model.getUsed_unit_id());
                dishOrderPojo.setUsed_unit_name(model.getUsed_unit_name());
                dishOrderPojo.setDefault_sale_weight(model.getDefault_sale_weight());
                dishOrderPojo.setTax_data(model.getTax_data());
                dishOrderPojo.setTot_tax(model.getTot_tax());
                dishOrderPojo.setOffer(model.getOffer());
                dishOrderPojo.setAllow_open_price(model.getAllow_open_price());
                dishOrderPojo.setItem_type(model.getItem_type());
                dishOrderPojo.setPackage_flag(model.getPackage_flag());
                dishOrderPojo.setService_duration(model.getService_duration());
                dishOrderPojo.setBuffer_duration(model.getBuffer_duration());
                dishOrderPojo.setCombo_flag(model.getCombo_flag());
                dishOrderPojo.setCombo_list(model.getCombo_list());
                dishOrderPojo.setPackage_flag(model.getPackage_flag());
                dishOrderPojo.setPackage_item(model.getPackage_item());

                // The new line takes the old one's slot, the rows are redrawn, the update event is
                // posted and the dialog closes.
                AppConst.dishorederlist.set(spos, dishOrderPojo);
                notifyDataSetChanged();
                EventBus.getDefault().post("updatetableorder");

                dialog.dismiss();
            }
        });

        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Modifier and weight sections start hidden; the branch below that matches the line shows
        // its own.
        llmodifier.setTag("");
        svdetail.setVisibility(View.GONE);
        dview.setVisibility(View.GONE);

        // Lines sold by weight hide complimentary and modifiers and open in weight mode, with both
        // fields, the amount and weight labels and their tags preloaded from the line. The tags
        // are what save reads when the user keys nothing.
        if (model.getSold_by().equals("weight")) {
            llcomp.setVisibility(View.GONE);
            isweight = true;
            svdetail.setVisibility(View.GONE);
            dview.setVisibility(View.VISIBLE);
            llweighttype.setVisibility(View.VISIBLE);
            llmodifier.setVisibility(View.GONE);
            etweight.setText(model.getWeight());
            etamount.setText(model.getPrice());
            etweight.setSelection(etweight.getText().length());
            etamount.setSelection(etamount.getText().length());
            txtprice.setVisibility(View.GONE);
            if (M.isPriceWT(mcontext)) {
                tvamt.setText(mcontext.getString(R.string.txt_amount) + " : " + AppConst.currency + " " + model.getPrice_without_tax());
            } else {
                tvamt.setText(mcontext.getString(R.string.txt_amount) + " : " + AppConst.currency + " " + model.getPrice());
            }
            tvamt.setTag(model.getPrice());
            tvcntweight.setText(mcontext.getString(R.string.txt_weight) + " : " + model.getWeight() + " " + model.getUnitname());
            tvcntweight.setTag(model.getWeight());
            llp.setTag(model.getPrice_without_tax());
            unit_id = model.getUnitid();
            unit_name = model.getUnitname();
            // When purchase and usage units are the same, only one unit chip is shown.
            if (model.getPurchased_unit_id().equals(model.getUsed_unit_id())) {
                tvusedunit.setVisibility(View.GONE);
            } else {
                tvusedunit.setVisibility(View.VISIBLE);
                tvpurchaseunit.setTag("0");
            }
        } else if (preflag.equals("true")) {
            // Reached when preflag is "true", which marks a line with modifier options; getPreflag
            // must be non-null to reach this test.
            svdetail.setVisibility(View.VISIBLE);
            dview.setVisibility(View.VISIBLE);
            llweighttype.setVisibility(View.GONE);
            List<String> list = new ArrayList<>();
            // Previously chosen option ids come from the comma-joined prefid; a value of "0"
            // counts as none.
            if (model.getPrefid() != null && model.getPrefid().trim().length() > 0 && !model.getPrefid().equals("0")) {
                String s = model.getPrefid().trim();
                list = new ArrayList<>(Arrays.asList(s.split(",")));
            }
            // one column per modifier category
            final List<String> pretypes = new ArrayList<>();
            final List<Modifier_cat> mlnm = new ArrayList<>();
            final List<LinearLayout> mlinear = new ArrayList<>();
            // The first option of a new type creates that type's column, headed by its category
            // name; every option, including that first one, then gets a checkbox in its type's
            // column, found by the type's index in pretypes.
            for (PreModel mmod : pre) {
                if (!pretypes.contains(mmod.getPretype())) {
                    pretypes.add(mmod.getPretype());
                    Modifier_cat modifierCat = new DBModifier(mcontext).getModifierName(mmod.getPretype());
                    String cat_name = modifierCat.getCat_name();
                    // A nonzero modifier_selection is the most options allowed in the category and
                    // is shown in the heading; 0 means no limit.
                    if (modifierCat.getModifier_selection().intValue() != 0) {
                        cat_name = cat_name + " (" + mcontext.getString(R.string.txt_max)
                                + modifierCat.getModifier_selection() + " "
                                + mcontext.getString(R.string.txt_allowd) + ")";
                    }
                    mlnm.add(modifierCat);
                    LinearLayout llmain = new LinearLayout(mcontext);
                    // On wider layouts each column gets zero width and weight 1, sharing the row
                    // equally.
                    if (!ismob) {
                        llmain.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                    } else {
                        llmain.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                    }
                    llmodifier.addView(llmain);
                    TextView tvcat = new TextView(mcontext);
                    tvcat.setTextSize(18);
                    tvcat.setTextColor(mcontext.getResources().getColor(R.color.dark_grey));
                    tvcat.setTypeface(AppConst.font_medium(mcontext));
                    tvcat.setText(cat_name);
                    llmain.addView(tvcat);
                    mlinear.add(llmain);
                }
                final String preid = mmod.getPreid().trim();
                mmod.getPretype().trim();
                final String Prenm = mmod.getPrenm().trim();
                final String preprice = mmod.getPreprice().trim();
                Typeface face = AppConst.font_regular(mcontext);
                if (pretypes.contains(mmod.getPretype())) {
                    final int mpos = pretypes.indexOf(mmod.getPretype());
                    final CheckBox cb = new CheckBox(mcontext);
                    cb.setText(" " + Prenm + "\n " + AppConst.currency + preprice);
                    // The tag packs id and price as "id,price" for the listener to split.
                    cb.setTag(preid + "," + preprice);
                    cb.setTextColor(mcontext.getResources().getColor(R.color.medium_grey));
                    cb.setTextSize(15);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 7, 0, 7);
                    cb.setLayoutParams(params);
                    cb.setTypeface(face);
                    cb.setHighlightColor(mcontext.getResources().getColor(R.color.colorPrimary));
                    mlinear.get(mpos).setOrientation(LinearLayout.VERTICAL);
                    mlinear.get(mpos).addView(cb);
                    cb.setChecked(false);
                    cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // The limit -1 keeps a trailing empty field, so a tag like "7," still
                            // gives two parts.
                            String[] vn = buttonView.getTag().toString().split(",", -1);
                            String vid = vn[0];
                            Double vprice = Double.parseDouble(vn[1]);
                            // count of options already selected in this category
                            int selcount;
                            if (mlinear.get(mpos).getTag() != null) {
                                selcount = Integer.parseInt(mlinear.get(mpos).getTag().toString());
                            } else {
                                selcount = 0;
                            }
                            if (isChecked) {
                                if (!vidlist.contains(vid)) {
                                    // A tick is accepted only while the category count is under
                                    // its limit, or when there is no limit. With a limit of 2 and
                                    // two ticked, a third is unticked again with a toast.
                                    int maxsel = mlnm.get(mpos).getModifier_selection();
                                    if (maxsel == 0 || selcount < maxsel) {
                                        vidlist.add(vid);
                                        VarPojo varPojo = new VarPojo();
                                        varPojo.setId(vid);
                                        varPojo.setName(Prenm);
                                        // Inclusive: 11 at 10 percent gives tax 11 - 11 × 100/110
                                        // = 1, so the amount stays 11 and the net is 10.
                                        // Exclusive: 10 at 10 percent gives an amount of 11 and a
                                        // net of "10". With no tax kind both are the listed price.
                                        if (taxtype != null && taxtype.trim().length() > 0) {
                                            if (taxtype.equals("1")) { // for price inclusion tax
                                                varPojo.setAmount("" + vprice);
                                                double tax = vprice - vprice * (100.0 / (tax_per_tot + 100.0));
                                                varPojo.setAmount_wt("" + (vprice - tax));
                                            } else if (taxtype.equals("0")) { // for price exclusion tax
                                                double tax = vprice * tax_per_tot / 100.0;
                                                varPojo.setAmount("" + (vprice + tax));
                                                varPojo.setAmount_wt(preprice);
                                            }
                                        } else {
                                            varPojo.setAmount(preprice);
                                            varPojo.setAmount_wt(preprice);
                                        }
                                        vlist.add(varPojo);
                                        mlinear.get(mpos).setTag("" + (selcount + 1));
                                    } else {
                                        // Unticking here calls this listener again with false, but
                                        // the id was never added, so nothing is removed and the
                                        // count stays.
                                        cb.setChecked(false);
                                        Toast.makeText(mcontext, mcontext.getString(R.string.txt_max) + " " + maxsel + " "
                                                + mcontext.getString(R.string.txt_allowd), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else if (vidlist.contains(vid) && vidlist.size() > 0 && vlist.size() > 0) {
                                // Unticking removes the same index from vidlist and vlist, keeping
                                // them aligned, and lowers the category count, which does not go
                                // below 0.
                                int index = vidlist.indexOf(vid);
                                vidlist.remove(index);
                                vlist.remove(index);
                                if (selcount > 0) {
                                    mlinear.get(mpos).setTag("" + (selcount - 1));
                                }
                            }
                        }
                    });
                    // Preselected options are ticked only after the listener is attached, so they
                    // pass through it and refill vlist, vidlist and the category counts just as
                    // manual ticks would.
                    if (list.size() > 0 && list.contains(preid)) {
                        cb.setChecked(true);
                    }
                }
            }
        }

        // A checked toggle means complimentary: the header price reads 0 and discounts are hidden.
        // Unchecked restores the per-dish price, and the discount block shows unless there is an
        // offer, the brand id matches, or M.isItemDiscount returns false.
        tb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    txtprice.setText(AppConst.currency + " 0");
                } else {
                    if (M.isPriceWT(mcontext)) {
                        txtprice.setText(AppConst.currency + " " + pf.setFormat(model.getPriceper_without_tax()));
                    } else {
                        txtprice.setText(AppConst.currency + " " + pf.setFormat(model.getPriceperdish()));
                    }
                }
                if (isChecked || (model.getOffer() != null && model.getOffer().trim().length() > 0) || M.getBrandId(mcontext).equals("schmi194") || !M.isItemDiscount(mcontext)) {
                    lldiscitem.setVisibility(View.GONE);
                } else {
                    lldiscitem.setVisibility(View.VISIBLE);
                }
            }
        });
        if (priceperdish != 0 && Double.parseDouble(precode) == 0) {
            tb.setChecked(true);
        } else {
            tb.setChecked(false);
        }
        if (model.getOffer() != null && model.getOffer().trim().length() > 0 || M.getBrandId(mcontext).equals("schmi194") || !M.isItemDiscount(mcontext)) {
            lldiscitem.setVisibility(View.GONE);
        }

        // Weight entry is wired only for lines sold by weight; the unit record looked up by
        // purchase unit id supplies the used-unit factor.
        if (model.getSold_by().equals("weight")) {
            final UnitPojo unitPojo = new DBUnit(mcontext).getUnitInfo(model.getPurchased_unit_id(), mcontext);
            final Double pamt = Double.parseDouble(model.getPriceperdish());
            final Double ptamt = Double.parseDouble(model.getPriceper_without_tax());
            // The purchase chip tag is "1" when the line's unit is the purchase unit and "0"
            // otherwise; the weight watcher and setunitChip both read it.
            if (unit_id.equals(model.getPurchased_unit_id())) {
                tvpurchaseunit.setTag("1");
            } else {
                tvpurchaseunit.setTag("0");
            }
            setunitChip(tvpurchaseunit, tvusedunit);

            // weight entered: compute amount
            etweight.addTextChangedListener(new TextWatcher() {
                // ispurchase is captured before each change, from the chip tag at that moment; the
                // amount watcher sets the tag before it writes the weight, so the recomputation
                // uses the unit it chose.
                Boolean ispurchase;
                Double we = 0.0;
                Double wet = 0.0;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (tvpurchaseunit.getTag().toString().equals("1")) {
                        ispurchase = true;
                    } else {
                        ispurchase = false;
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Keeps the cursor at the end so keypad digits and typing append.
                    etweight.setSelection(etweight.length());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String val = etweight.getText().toString();
                    // A lone "." counts as empty, giving zero amounts.
                    if (val.equals(".")) {
                        val = null;
                    }
                    if (val != null && val.trim().length() > 0) {
                        if (ispurchase) {
                            // Purchase unit: amount is weight times the per-dish price; 1.5 at 20
                            // gives 30.
                            we = pamt * Double.parseDouble(val);
                            wet = ptamt * Double.parseDouble(val);
                            unit_id = model.getPurchased_unit_id();
                            unit_name = model.getPurchased_unit_name();
                        } else if (unitPojo != null) {
                            // Used unit: the weight is divided by the record's used-unit factor
                            // first; 500 with a factor of 1000 at a price of 20 gives 10.
                            we = Double.parseDouble(val) * pamt / Double.parseDouble(unitPojo.getUsed_unit());
                            wet = Double.parseDouble(val) * ptamt / Double.parseDouble(unitPojo.getUsed_unit());
                            unit_id = model.getUsed_unit_id();
                            unit_name = model.getUsed_unit_name();
                        }
                    } else {
                        we = 0.0;
                        wet = 0.0;
                    }
                    // Both figures pass through AppConst.setdecimalfmt before display.
                    we = AppConst.setdecimalfmt(we, mcontext);
                    wet = AppConst.setdecimalfmt(wet, mcontext);
                    if (M.isPriceWT(mcontext)) {
                        tvamt.setText(mcontext.getString(R.string.txt_amount) + " : " + AppConst.currency + " " + wet);
                    } else {
                        tvamt.setText(mcontext.getString(R.string.txt_amount) + " : " + AppConst.currency + " " + we);
                    }
                    // The amount label shows one figure or the other by M.isPriceWT, but the tags
                    // always keep the per-dish figure on tvamt and the without-tax figure on the
                    // price panel for save.
                    tvamt.setTag("" + we);
                    llp.setTag("" + wet);
                }
            });

            // amount entered: compute weight
            etamount.addTextChangedListener(new TextWatcher() {
                Double we = 0.0;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Each edit first assumes the purchase unit; afterTextChanged switches to the
                    // used unit when needed.
                    unit_name = model.getPurchased_unit_name();
                    unit_id = model.getPurchased_unit_id();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    etamount.setSelection(etamount.length());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String val = etamount.getText().toString();
                    if (val.equals(".")) {
                        val = null;
                    }
                    if (val != null && val.trim().length() > 0) {
                        // Weight is amount over per-dish price. Below one purchase unit, with
                        // distinct units, it is restated in the used unit: 10 at 20 gives 0.5, and
                        // with a factor of 1000 becomes 500.
                        we = Double.parseDouble(val) / pamt;
                        if (unitPojo != null && we < 1.0
                                && !model.getPurchased_unit_id().equals(model.getUsed_unit_id())) {
                            we = we * Double.parseDouble(unitPojo.getUsed_unit());
                            unit_name = model.getUsed_unit_name();
                            unit_id = model.getUsed_unit_id();
                            tvpurchaseunit.setTag("0");
                        } else {
                            tvpurchaseunit.setTag("1");
                        }
                    } else {
                        we = 0.0;
                        tvpurchaseunit.setTag("1");
                    }
                    // Weight is rounded to three decimals, e.g. 0.33333 shows as 0.333.
                    we = AppConst.setdecimalfmt1(we, "#.###");
                    tvcntweight.setText(mcontext.getString(R.string.txt_weight) + " : " + we + " " + unit_name);
                    tvcntweight.setTag("" + we);
                    // Writing the weight field fires the weight watcher, which recomputes both
                    // amount tags from this rounded weight.
                    etweight.setText("" + we);
                    etweight.setSelection(etweight.getText().length());
                }
            });

            // Switches to weight mode and restores the last computed weight into the field.
            tvweight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isweight = true;
                    tvweight.setTextColor(mcontext.getResources().getColor(R.color.white));
                    tvweight.setTypeface(AppConst.font_medium(mcontext));
                    tvprice.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
                    tvprice.setTypeface(AppConst.font_regular(mcontext));
                    llw.setVisibility(View.VISIBLE);
                    llp.setVisibility(View.GONE);
                    setunitChip(tvpurchaseunit, tvusedunit);
                    if (tvcntweight.getTag() != null && tvcntweight.getTag().toString().trim().length() > 0) {
                        etweight.setText("" + tvcntweight.getTag());
                    }
                    etweight.setSelection(etweight.getText().length());
                }
            });
            // Switches to amount mode and restores the last computed amount into the field.
            tvprice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isweight = false;
                    tvprice.setTextColor(mcontext.getResources().getColor(R.color.white));
                    tvprice.setTypeface(AppConst.font_medium(mcontext));
                    tvweight.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
                    tvweight.setTypeface(AppConst.font_regular(mcontext));
                    llw.setVisibility(View.GONE);
                    llp.setVisibility(View.VISIBLE);
                    if (tvamt.getTag() != null && tvamt.getTag().toString().trim().length() > 0) {
                        etamount.setText("" + tvamt.getTag());
                    }
                    etamount.setSelection(etamount.getText().length());
                }
            });
            // Choosing a unit clears the weight, which through the watcher zeroes the amounts, so
            // a weight typed for one unit is not carried into the other.
            tvpurchaseunit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvpurchaseunit.setTag("1");
                    etweight.setText("");
                    setunitChip(tvpurchaseunit, tvusedunit);
                    etweight.setSelection(etweight.getText().length());
                }
            });
            tvusedunit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvpurchaseunit.setTag("0");
                    etweight.setText("");
                    setunitChip(tvpurchaseunit, tvusedunit);
                    etweight.setSelection(etweight.getText().length());
                }
            });
            // Each digit key appends to the weight field in weight mode and to the amount field
            // otherwise; every append fires that field's watcher.
            buttonZero.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "0");
                    } else {
                        etamount.setText(etamount.getText() + "0");
                    }
                }
            });
            buttonOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "1");
                    } else {
                        etamount.setText(etamount.getText() + "1");
                    }
                }
            });
            buttonTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "2");
                    } else {
                        etamount.setText(etamount.getText() + "2");
                    }
                }
            });
            buttonThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "3");
                    } else {
                        etamount.setText(etamount.getText() + "3");
                    }
                }
            });
            buttonFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "4");
                    } else {
                        etamount.setText(etamount.getText() + "4");
                    }
                }
            });
            buttonFive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "5");
                    } else {
                        etamount.setText(etamount.getText() + "5");
                    }
                }
            });
            buttonSix.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "6");
                    } else {
                        etamount.setText(etamount.getText() + "6");
                    }
                }
            });
            buttonSeven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "7");
                    } else {
                        etamount.setText(etamount.getText() + "7");
                    }
                }
            });
            buttonEight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "8");
                    } else {
                        etamount.setText(etamount.getText() + "8");
                    }
                }
            });
            buttonNine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "9");
                    } else {
                        etamount.setText(etamount.getText() + "9");
                    }
                }
            });
            // The decimal key adds a point only when the field has none, so "1.5" cannot become
            // "1.5.".
            buttonEqual.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        if (!etweight.getText().toString().contains(".")) {
                            etweight.setText(etweight.getText() + ".");
                        }
                    } else if (!etamount.getText().toString().contains(".")) {
                        etamount.setText(etamount.getText() + ".");
                    }
                }
            });
            // Clear empties the active field, and its watcher then resets the values derived from
            // it.
            buttonClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
     * Drops one trailing comma: "4,9," becomes "4,9". The length check keeps an empty string from
     * reaching charAt(-1).
     */
    public String replace(final String text) {
        if (text.length() > 0 && text.charAt(text.length() - 1) == ',') {
            return text.substring(0, text.length() - 1);
        }
        return text;
    }

    /**
     * Highlights the first chip when its tag is "1" and the second otherwise. Padding is read
     * first and reapplied because setBackground can replace it with the new drawable's padding.
     */
    private void setunitChip(TextView txt1, TextView txt2) {
        final int paddingDp = txt1.getPaddingLeft();
        if (txt1.getTag().equals("1")) {
            txt1.setTextColor(mcontext.getResources().getColor(R.color.white));
            txt1.setBackground(mcontext.getResources().getDrawable(R.drawable.chip_selected));
            txt2.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
            txt2.setBackground(mcontext.getResources().getDrawable(R.drawable.chip));
        } else {
            txt2.setTextColor(mcontext.getResources().getColor(R.color.white));
            txt2.setBackground(mcontext.getResources().getDrawable(R.drawable.chip_selected));
            txt1.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
            txt1.setBackground(mcontext.getResources().getDrawable(R.drawable.chip));
        }
        txt1.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
        txt2.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
    }

    /**
     * Holds the row's views, looked up once per inflated row and reused by onBindViewHolder.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView txtdishname, tvpref, tvqty, tvprice, tvdiscount;
        ImageView tvdec, tvinc;
        LinearLayout lldish;
        LinearLayout llinv;
        ImageView ivcancel, ivitem;
        FrameLayout flimg;

        public ContentViewHolder(View itemView) {
            super(itemView);
            txtdishname = (TextView) itemView.findViewById(R.id.tvdishname);
            tvpref = (TextView) itemView.findViewById(R.id.tvpref);
            tvqty = (TextView) itemView.findViewById(R.id.tvqty);
            tvprice = (TextView) itemView.findViewById(R.id.tvprice);
            tvdiscount = (TextView) itemView.findViewById(R.id.tvdiscount);
            tvinc = (ImageView) itemView.findViewById(R.id.imgdinc);
            tvdec = (ImageView) itemView.findViewById(R.id.imgddec);
            lldish = (LinearLayout) itemView.findViewById(R.id.lldish);
            llinv = (LinearLayout) itemView.findViewById(R.id.llinv);
            ivcancel = (ImageView) itemView.findViewById(R.id.ivdel);
            ivitem = (ImageView) itemView.findViewById(R.id.ivitem);
            flimg = (FrameLayout) itemView.findViewById(R.id.flimg);
        }
    }
}
