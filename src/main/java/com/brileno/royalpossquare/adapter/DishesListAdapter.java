/*
 * Shows DishPojo items as tappable tiles or rows and turns each tap into an order line in the
 * shared AppConst.dishorederlist, whose indexes are mirrored by dish ids in AppConst.selidlist. A
 * tap goes through itemPunch, which applies appointment and stock rules and may first save an
 * opening cash balance via check_opening_bal and updateBal, then calls checkSoldType. Items not
 * sold by "each" get a weight-or-amount keypad dialog; the rest pass to addDish, which opens the
 * modifier, combo or quantity dialog or calls setDish directly. Every add or merge ends in
 * CEDScreen's EventBus posts, and on the search screen closeSearchScreen finishes the activity.
 */
package com.brileno.royalpossquare.adapter;

import android.app.Activity;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;
import com.brileno.royalpossquare.PlaceOrder;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.SearchActivity;
import com.brileno.royalpossquare.database.DBModifier;
import com.brileno.royalpossquare.database.DBUnit;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.ComboModel;
import com.brileno.royalpossquare.model.DailyBalPojo;
import com.brileno.royalpossquare.model.DishOrderPojo;
import com.brileno.royalpossquare.model.DishPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.Modifier_cat;
import com.brileno.royalpossquare.model.PreModel;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.TaxData;
import com.brileno.royalpossquare.model.UnitPojo;
import com.brileno.royalpossquare.model.VarPojo;
import com.brileno.royalpossquare.print.PrintFormat;
import com.brileno.royalpossquare.tsys.TSYS;
import com.brileno.royalpossquare.ui.AutoResizeTextView;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.WaiterAPI;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * RecyclerView adapter whose holders are plain tiles or rows; most of its logic lives in the
 * dialogs a tap opens. Those dialogs keep their working state in fields of this adapter (quantity,
 * chosen unit, weight mode, tax totals), and each flow resets the fields it depends on when it
 * starts, so the add flows share one set of state.
 */
public class DishesListAdapter extends RecyclerView.Adapter<DishesListAdapter.DataObjectHolder> {

    /**
     * Dialog handed in through setDialog; itemPunch dismisses it, if showing, before handling a
     * tap, so a tile tapped from inside that dialog closes it first.
     */
    Dialog ci_dialog;
    View inflatedView;
    public List<DishPojo> custdisheslist = new ArrayList<>();
    /**
     * Order line under construction. Each add path replaces it with a new DishOrderPojo before
     * filling it, and that same object is then appended to AppConst.dishorederlist, so changing it
     * after the add changes the stored line.
     */
    DishOrderPojo custorder;
    /**
     * Quantity parsed from whichever dialog's quantity field a plus, minus or add button last
     * read; every handler re-reads its own field before using it, so a value left by another
     * dialog does not carry over.
     */
    long quan;
    String TAG = "DishesListAdapter";
    int modifierIndex = 0;
    /**
     * unit_id and unit_name hold the unit chosen in the weight dialog. They are cleared at the
     * start of every itemPunch, rewritten by the weight and amount watchers, and then copied into
     * the weight line and used to look up its unit short name. The quantity and modifier paths
     * store empty unit fields instead.
     */
    String selectedid = "", unit_id = "", unit_name = "";
    int selectedPos = 0;
    Context mcontext;
    Activity activity;
    PrintFormat pf;
    TSYS tsys;
    Typeface fontregular;
    ConnectionDetector connectionDetector;
    /**
     * ismob follows the portrait_only boolean resource and picks the modifier column orientation;
     * issearch and isList force the row layout, and issearch also lets closeSearchScreen finish
     * SearchActivity after an add; isweight tells the weight dialog's keypad and add button
     * whether the weight field or the amount field is active.
     */
    Boolean ismob = false, issearch = false, isweight = false, isList = false;
    /**
     * Sum of the item's tax rates and the tax_amount flag of its last TaxData entry; the price
     * math below treats flag "1" as a tax-inclusive price and "0" as tax added on top.
     * displayDetail resets both and its checkbox and add listeners read them later, so they must
     * stay set while that dialog is open; setDish and the combo add button also overwrite
     * tax_per_tot.
     */
    double tax_per_tot = 0;
    String taxtype = "";

    /**
     * Keeps the caller's list by reference, so later changes to it show after a notify. Creates
     * the two shared order lists when missing, because every add path appends to both without a
     * null check, and takes the activity from the static PlaceOrder.activity field rather than
     * from the context.
     */
    public DishesListAdapter(Context context, List<DishPojo> custdisheslist, Boolean issearch, Boolean isList) {
        mcontext = context;
        tsys = new TSYS(context);
        pf = new PrintFormat(context);
        activity = PlaceOrder.activity;
        this.custdisheslist = custdisheslist;
        connectionDetector = new ConnectionDetector(context);
        fontregular = AppConst.font_regular(context);

        if (AppConst.dishorederlist == null)
            AppConst.dishorederlist = new ArrayList<>();

        if (AppConst.selidlist == null) {
            AppConst.selidlist = new ArrayList<>();
        }
        this.issearch = issearch;
        this.isList = isList;

        // ismob is true exactly when the portrait_only resource is true; displayDetail and
        // displaycombo use it to stack modifier columns vertically instead of side by side.
        if (context.getResources().getBoolean(R.bool.portrait_only)) {
            ismob = true;
        } else {
            ismob = false;
        }
    }

    /**
     * Swaps in a new list reference and redraws every item; the previous list object is left as it
     * was, so a filtering caller can pass a fresh sublist each time.
     */
    public void updateList(List<DishPojo> newlist) {
        custdisheslist = newlist;
        notifyDataSetChanged();
    }

    // Removes a single trailing comma.
    public String replace(String s) {
        // For example "a,b," becomes "a,b" and "a,," becomes "a,", since only the last character
        // is checked; an empty string is returned as is.
        return s.length() > 0 && s.charAt(s.length() - 1) == ',' ? s.substring(0, s.length() - 1) : s;
    }

    /**
     * Holds the views of one tile or row. ivdish comes from findViewById and is null when the
     * inflated layout has no such view, which is why binding checks it before loading an image.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder {
        ImageView ivdish;
        AutoResizeTextView txtdname, tvamount;
        TextView tvtag_ser;
        LinearLayout lladd, llcolor, llanim;
        int[] androidColors;

        public DataObjectHolder(View itemView) {
            super(itemView);
            txtdname = itemView.findViewById(R.id.tvdishname);
            tvamount = itemView.findViewById(R.id.tvamount);
            tvtag_ser = itemView.findViewById(R.id.tvtag_ser);
            lladd = itemView.findViewById(R.id.lladd);
            // Palette read once per holder from R.array.androidcolors and cycled by adapter
            // position for tile backgrounds.
            androidColors = itemView.getResources().getIntArray(R.array.androidcolors);
            llcolor = itemView.findViewById(R.id.lladd);
            ivdish = itemView.findViewById(R.id.ivdish);
            llanim = itemView.findViewById(R.id.llanim);
        }
    }

    /**
     * Chooses one layout per holder: search and list mode always use dish_row; otherwise the
     * portrait_only resource picks the portrait or landscape family and M.getListType picks within
     * it, "gridimg" giving the image tile, "list" the row and any other value the plain tile.
     * Holders already created keep their layout when rebound.
     */
    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (!issearch && !isList) {
            if (mcontext.getResources().getBoolean(R.bool.portrait_only)) {
                if (M.getListType(mcontext).equals("gridimg")) {
                    inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dish_item_image_portrait, parent, false);
                } else if (M.getListType(mcontext).equals("list")) {
                    inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dish_row, parent, false);
                } else
                    inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dish_item_portrait, parent, false);
            } else {
                if (M.getListType(mcontext).equals("gridimg")) {
                    inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dish_item_image, parent, false);
                } else if (M.getListType(mcontext).equals("list")) {
                    inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dish_row, parent, false);
                } else
                    inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dish_item, parent, false);
            }
        } else {
            inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dish_row, parent, false);
        }
        return new DataObjectHolder(inflatedView);
    }

    /**
     * Fills a tile from the item at position and wires its tap. The dish name's tag carries the
     * stock verdict that itemPunch reads, and the tile background color is taken from the palette
     * by position.
     */
    @Override
    public void onBindViewHolder(final DataObjectHolder holder, int position) {
        final DishPojo model = custdisheslist.get(position);
        String str_image = model.getDishimage();
        String dishname = model.getDishname();
        String dishprice = model.getPrice();
        String str_stock = model.getComposite_item_track_stock();
        String dish_instock = model.getIn_stock();

        // An image is loaded only in "gridimg" mode, when the holder has an ImageView, the item
        // names an image and that file exists under AppConst.item_img_dir; the name must be
        // non-null because trim is called on it.
        if (M.getListType(mcontext).equals("gridimg") && holder.ivdish != null && model.getDishimage().trim().length() > 0) {
            File imgFile = new File(AppConst.item_img_dir + model.getDishimage());

            if (imgFile.exists()) {
                Picasso.get().load(imgFile).into(holder.ivdish);
            }
        }
        holder.txtdname.setText(dishname);

        // Tag "yes" only when composite_item_track_stock is "true" and in_stock parses to zero or
        // less, "no" otherwise, including a null in_stock. Example: tracking "true" with in_stock
        // "0" tags "yes"; in_stock "2.5" or tracking "false" tags "no". A non-numeric in_stock
        // makes parseDouble throw, and a null tracking value throws on equalsIgnoreCase.
        if (str_stock.equalsIgnoreCase("true") && dish_instock != null) {
            if (Double.parseDouble(dish_instock) > 0) {
                holder.txtdname.setTextColor(mcontext.getResources().getColor(R.color.white));
                holder.txtdname.setTag("no");
            } else {
                holder.txtdname.setTextColor(mcontext.getResources().getColor(R.color.white));
                holder.txtdname.setTag("yes");
            }
        } else {
            holder.txtdname.setTextColor(mcontext.getResources().getColor(R.color.white));
            holder.txtdname.setTag("no");
        }
        holder.txtdname.setTypeface(AppConst.font_regular(mcontext));

        // Shows the price without tax when M.isPriceWT returns true and that value is non-empty;
        // in every other case the regular price string is shown.
        if (M.isPriceWT(mcontext) && model.getPrice_without_tax() != null && model.getPrice_without_tax().trim().length() > 0)
            holder.tvamount.setText(pf.setFormat(model.getPrice_without_tax()));
        else
            holder.tvamount.setText(pf.setFormat(dishprice));
        holder.tvamount.setTypeface(AppConst.font_regular(mcontext));

        // The service badge shows only for item_type "service"; a null item type hides it.
        if (model.getItem_type() != null && model.getItem_type().equals("service"))
            holder.tvtag_ser.setVisibility(View.VISIBLE);
        else
            holder.tvtag_ser.setVisibility(View.GONE);

        holder.lladd.setTag(model);
        holder.lladd.setTag("" + position);
        // A tap first runs the llanim view's own click handling, then punches the item with the
        // stock tag stored on the name during this bind.
        holder.lladd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.llanim.performClick();
                itemPunch(model, holder.txtdname.getTag().toString());
            }
        });
        // The color index wraps around the palette: with 5 colors, position 7 gets color 2, so
        // neighbouring tiles differ and the pattern repeats every palette length.
        int colorPos = position % holder.androidColors.length;
        holder.lladd.setBackgroundColor(holder.androidColors[colorPos]);

        // Returning false leaves the long press unconsumed, so it is handled as if no long-click
        // listener had been set.
        holder.lladd.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return custdisheslist.size();
    }

    /**
     * Delegates to the base adapter, which returns RecyclerView.NO_ID, so items have no stable
     * ids.
     */
    @Override
    public long getItemId(int pos) {
        return super.getItemId(pos);
    }

    /**
     * Registers the dialog that itemPunch closes before handling a tap; passing null turns that
     * off.
     */
    public void setDialog(Dialog ci_dialog) {
        this.ci_dialog = ci_dialog;
    }

    /**
     * Entry point for a tap; tag is the stock verdict from binding, "no" meaning the item can be
     * added. In appointment mode only service items pass. Otherwise a "no" tag adds at once; a
     * "yes" tag with both low-stock alert and low-stock punching on asks first; with the alert
     * alone it only warns; with punching alone it adds silently; with neither it shows an
     * out-of-stock toast.
     */
    public void itemPunch(DishPojo model, String tag) {
        // Closing the registered dialog first keeps it from staying behind whatever dialog this
        // tap opens.
        if (ci_dialog != null && ci_dialog.isShowing())
            ci_dialog.dismiss();
        // Clearing the unit here keeps a unit picked in an earlier weight dialog from leaking into
        // this item's line.
        unit_id = "";
        unit_name = "";
        Boolean isadd = false;

        // A null item type counts as not "service", so in appointment mode it is refused too;
        // packages get their own message.
        if (AppConst.isAppointment && !"service".equals(model.getItem_type())) {
            if (model.getItem_type() != null && model.getItem_type().equals("package")) {
                Toast.makeText(mcontext, mcontext.getString(R.string.no_add_package_alert_msg), Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(mcontext, mcontext.getString(R.string.not_allow_item_add_appointment), Toast.LENGTH_SHORT).show();
        } else {
            if (tag.equalsIgnoreCase("no"))
                isadd = true;
            else if (M.isLowStockalert(mcontext) && M.islowstockpunch(mcontext)) {
                // The confirm button repeats the opening-balance test used by the isadd block
                // below, because it fires later, after itemPunch has returned with isadd still
                // false.
                new AlertDialog.Builder(mcontext)
                        .setTitle(R.string.dialog_title_low_stock)
                        .setMessage(mcontext.getString(R.string.txt_want_add_item))
                        .setNegativeButton(android.R.string.no, null)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // An opening balance is needed only when online, the cash drawer
                                // setting is "on" and no daily balance id is stored; offline the
                                // item goes straight to checkSoldType without that check.
                                if (connectionDetector.isConnectingToInternet() && M.getCashDrawer(mcontext) != null && M.getCashDrawer(mcontext).equals("on") && (M.getdaily_balance_id(mcontext) == null || M.getdaily_balance_id(mcontext).trim().length() <= 0))
                                    check_opening_bal(model);
                                else
                                    checkSoldType(model);
                            }
                        })
                        .create()
                        .show();
            } else if (M.isLowStockalert(mcontext) && !M.islowstockpunch(mcontext)) {
                new AlertDialog.Builder(mcontext)
                        .setTitle(R.string.dialog_title_low_stock)
                        .setMessage(mcontext.getString(R.string.out_of_stock))
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        })
                        .create()
                        .show();
            } else if (!M.isLowStockalert(mcontext) && M.islowstockpunch(mcontext))
                isadd = true;
            else
                M.showToast(mcontext, mcontext.getString(R.string.out_of_stock));

            if (isadd) {
                if (connectionDetector.isConnectingToInternet() && M.getCashDrawer(mcontext) != null && M.getCashDrawer(mcontext).equals("on") && (M.getdaily_balance_id(mcontext) == null || M.getdaily_balance_id(mcontext).trim().length() <= 0))
                    check_opening_bal(model);
                else
                    checkSoldType(model);
            }
        }
    }

    /**
     * Items sold by "each" go to addDish; any other sold_by value opens the weight dialog, where a
     * weight or an amount is entered on a keypad and the other is derived from the unit price. The
     * line it builds is always appended, never merged with an existing one, and sold_by must be
     * non-null or equals throws.
     */
    public void checkSoldType(DishPojo model) {
        if (model.getSold_by().equals("each")) {
            addDish(model);
        } else {
            DBUnit dbUnit = new DBUnit(mcontext);
            // Unit info for the purchased unit; its used_unit value acts, in the divisions and
            // multiplications below, as the number of used units in one purchased unit. When it is
            // null, a weight in used units prices at zero.
            final UnitPojo unitPojo = dbUnit.getUnitInfo(model.getPurchased_unit_id(), mcontext);
            final Dialog wd = new Dialog(mcontext, R.style.MyDialogTheme);
            wd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vw = inflater.inflate(R.layout.dialog_weight, null);
            wd.setContentView(vw);
            wd.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            final TextView tvweight = wd.findViewById(R.id.tvweight),
                    tvprice = wd.findViewById(R.id.tvprice),
                    tvamt = wd.findViewById(R.id.tvpriceamount), tvcntweight = wd.findViewById(R.id.tvcntweight),
                    tvpurchase = wd.findViewById(R.id.tvpurchase), tvused = wd.findViewById(R.id.tvused);

            tvpurchase.setText(model.getPurchased_unit_name());
            tvused.setText(model.getUsed_unit_name());

            // With both units the same there is only one choice: the used chip is hidden and the
            // purchased chip is tagged "1" and highlighted. Otherwise the tag starts at "0", so a
            // default or typed weight is read in used units until the purchased chip is tapped.
            if (model.getPurchased_unit_id().equals(model.getUsed_unit_id())) {
                tvused.setVisibility(View.GONE);
                tvpurchase.setTag("1");
                setunitChip(tvpurchase, tvused);
            } else {
                tvused.setVisibility(View.VISIBLE);
                tvpurchase.setTag("0");
            }

            final EditText etweight = wd.findViewById(R.id.etweight);
            etweight.setTypeface(AppConst.font_regular(mcontext));
            final EditText etamt = wd.findViewById(R.id.etamount);
            etamt.setTypeface(AppConst.font_regular(mcontext));

            final ImageView imgIncrease = wd.findViewById(R.id.imgdinc);
            final ImageView imgDecrease = wd.findViewById(R.id.imgddec);
            final EditText edtqty = wd.findViewById(R.id.edtqty);
            edtqty.setTypeface(AppConst.font_regular(mcontext));
            // The quantity here changes only through the plus and minus icons, never by typing.
            edtqty.setFocusable(false);

            final Button btnSeven = wd.findViewById(R.id.buttonSeven);
            final Button btnEight = wd.findViewById(R.id.buttonEight);
            final Button btnNine = wd.findViewById(R.id.buttonNine);
            final Button btnFour = wd.findViewById(R.id.buttonFour);
            final Button btnFive = wd.findViewById(R.id.buttonFive);
            final Button btnSix = wd.findViewById(R.id.buttonSix);
            final Button btnOne = wd.findViewById(R.id.buttonOne);
            final Button btnTwo = wd.findViewById(R.id.buttonTwo);
            final Button btnThree = wd.findViewById(R.id.buttonThree);
            final Button btnClear = wd.findViewById(R.id.buttonClear);
            final Button btnZero = wd.findViewById(R.id.buttonZero);
            final Button btnEqual = wd.findViewById(R.id.buttonEqual);
            // The keypad's equal key is relabelled and used as the decimal point.
            btnEqual.setText(".");

            final LinearLayout llw = wd.findViewById(R.id.llweight), llp = wd.findViewById(R.id.llprice);
            final Button btnAdd = wd.findViewById(R.id.btnadd);
            btnAdd.setTypeface(AppConst.font_regular(mcontext));
            Button btnClose = wd.findViewById(R.id.btnclose);
            btnClose.setTypeface(AppConst.font_regular(mcontext));

            // The dialog always opens in weight mode, whatever mode the previous weight dialog was
            // left in.
            isweight = true;

            // Unit prices: p1 is the regular price passed through AppConst.setdecimalfmt and pt1
            // the price without tax parsed as is; an empty or lone "." price leaves 0.0. Both are
            // captured once as finals for the watchers.
            Double p1 = 0.0, pt1 = 0.0;
            if (model.getPrice().trim().length() > 0 && !model.getPrice().equals(".")) {
                p1 = AppConst.setdecimalfmt(Double.parseDouble(model.getPrice()), mcontext);
            }

            if (model.getPrice_without_tax().trim().length() > 0 && !model.getPrice_without_tax().equals("."))
                pt1 = Double.parseDouble(model.getPrice_without_tax());

            final Double pamt = p1;
            final Double ptamt = pt1;

            // Recomputes the amounts from the weight on every edit. beforeTextChanged samples the
            // unit chip tag, so the unit in force when the edit starts decides the formula: in
            // purchased units the amount is price times weight, in used units weight times price
            // divided by used_unit. Example: price 5.00 per purchased unit, used_unit 1000 and
            // weight 500 give 2.5.
            etweight.addTextChangedListener(new TextWatcher() {
                Double we = 0.0, wet = 0.0;
                Boolean ispurchase;

                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                    if (tvpurchase.getTag().toString().equals("1"))
                        ispurchase = true;
                    else
                        ispurchase = false;
                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    // Keeps the cursor at the end, since the keypad rewrites the whole text with
                    // setText on each key.
                    etweight.setSelection(etweight.length());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String weight = etweight.getText().toString();


                    // A lone decimal point is treated as empty, so typing "." first does not make
                    // parseDouble throw.
                    if (weight.equals("."))
                        weight = null;

                    if (weight != null && weight.trim().length() > 0) {
                        if (ispurchase) {
                            we = pamt * Double.parseDouble(weight);
                            wet = ptamt * Double.parseDouble(weight);
                            unit_id = model.getPurchased_unit_id();
                            unit_name = model.getPurchased_unit_name();
                        } else {
                            // Without unit info a used-unit weight cannot be converted, so both
                            // amounts fall to zero.
                            if (unitPojo != null) {
                                we = Double.parseDouble(weight) * pamt / Double.parseDouble(unitPojo.getUsed_unit());
                                wet = Double.parseDouble(weight) * ptamt / Double.parseDouble(unitPojo.getUsed_unit());
                                unit_id = model.getUsed_unit_id();
                                unit_name = model.getUsed_unit_name();
                            } else {
                                we = 0.0;
                                wet = 0.0;
                            }
                        }
                    } else {
                        we = 0.0;
                        wet = 0.0;
                    }
                    we = AppConst.setdecimalfmt(we, mcontext);
                    wet = AppConst.setdecimalfmt(wet, mcontext);
                    // The visible amount follows M.isPriceWT, but both tags are always written:
                    // tvamt's tag gets the with-tax amount and llp's tag the without-tax amount,
                    // and the add button reads them whichever one is shown.
                    if (M.isPriceWT(mcontext))
                        tvamt.setText(mcontext.getString(R.string.txt_amount) + " " + ":" + " " + AppConst.currency + " " + wet);
                    else
                        tvamt.setText(mcontext.getString(R.string.txt_amount) + " " + ":" + " " + AppConst.currency + " " + we);

                    tvamt.setTag(we + "");
                    llp.setTag(wet + "");
                }
            });

            // Turns a typed amount into a weight and writes it into etweight, which fires the
            // weight watcher and refreshes tvamt's and llp's tags from that weight. The amount is
            // divided by the regular price to get purchased units; below 1, with differing units
            // and known unit info, it is converted to used units. Example: price 5, used_unit 1000
            // and amount 2.5 give 0.5, then 500 used units with the chip tag set to "0".
            etamt.addTextChangedListener(new TextWatcher() {
                Double we = 0.0, wet = 0.0;

                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                    // Each edit starts from the purchased unit; afterTextChanged switches to the
                    // used unit only when the result is below one purchased unit.
                    unit_name = model.getPurchased_unit_name();
                    unit_id = model.getPurchased_unit_id();
                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    etamt.setSelection(etamt.length());
                }

                @Override
                public void afterTextChanged(Editable s) {

                    String amt = etamt.getText().toString();

                    if (amt.equals("."))
                        amt = null;

                    if (amt != null && amt.trim().length() > 0) {
                        we = Double.parseDouble(amt) / pamt;
                        if (we < 1 && !model.getPurchased_unit_id().equals(model.getUsed_unit_id()) && unitPojo != null) {
                            we = we * Double.parseDouble(unitPojo.getUsed_unit());
                            unit_name = model.getUsed_unit_name();
                            unit_id = model.getUsed_unit_id();
                            // Setting the chip tag before etweight.setText matters: the weight
                            // watcher samples it in beforeTextChanged, so the derived weight is
                            // priced in the same unit it was expressed in.
                            tvpurchase.setTag("0");
                        } else
                            tvpurchase.setTag("1");
                    } else {
                        we = 0.0;
                        tvpurchase.setTag("1");
                    }

                    // The weight, passed through setdecimalfmt1 with the pattern "#.###", is shown
                    // with the unit name and kept in tvcntweight's tag for the add button and for
                    // switching back to weight mode.
                    we = AppConst.setdecimalfmt1(we, "#.###");
                    tvcntweight.setText(mcontext.getString(R.string.txt_weight) + " " + ":" + " " + we + " " + unit_name);
                    tvcntweight.setTag(we + "");
                    etweight.setText(we + "");
                }
            });

            // A default sale value pre-fills the weight, which runs the weight watcher at once, so
            // an amount shows before any key is pressed; it is read in the unit set by the chip
            // tag above.
            if (model.getDefault_sale_value() != null && model.getDefault_sale_value().trim().length() > 0)
                etweight.setText(model.getDefault_sale_value());

            // Switching to weight mode highlights the weight tab, shows the weight area, redraws
            // the unit chips and restores the weight last derived in amount mode, if there is one.
            tvweight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isweight = true;

                    tvweight.setTextColor(mcontext.getResources().getColor(R.color.white));
                    tvweight.setTypeface(AppConst.font_medium(mcontext));
                    tvprice.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
                    tvprice.setTypeface(AppConst.font_regular(mcontext));
                    tvweight.setBackgroundColor(mcontext.getResources().getColor(R.color.positivebutton));
                    tvprice.setBackgroundColor(mcontext.getResources().getColor(R.color.white));

                    llw.setVisibility(View.VISIBLE);
                    llp.setVisibility(View.GONE);
                    setunitChip(tvpurchase, tvused);

                    if (tvcntweight.getTag() != null && tvcntweight.getTag().toString().trim().length() > 0)
                        etweight.setText(tvcntweight.getTag() + "");
                }
            });

            // Switching to amount mode shows the amount area and refills it from tvamt's tag,
            // which runs the amount watcher and rewrites the weight from that amount.
            tvprice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isweight = false;

                    tvprice.setTextColor(mcontext.getResources().getColor(R.color.white));
                    tvprice.setTypeface(AppConst.font_medium(mcontext));
                    tvweight.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
                    tvweight.setTypeface(AppConst.font_regular(mcontext));

                    tvweight.setBackgroundColor(mcontext.getResources().getColor(R.color.white));
                    tvprice.setBackgroundColor(mcontext.getResources().getColor(R.color.positivebutton));

                    llw.setVisibility(View.GONE);
                    llp.setVisibility(View.VISIBLE);

                    if (tvamt.getTag() != null && tvamt.getTag().toString().trim().length() > 0)
                        etamt.setText(tvamt.getTag() + "");
                }
            });

            // Picking a unit chip clears the weight, so a number typed for one unit is not re-read
            // in the other; the emptied field resets both amounts to zero.
            tvpurchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvpurchase.setTag("1");
                    etweight.setText("");
                    setunitChip(tvpurchase, tvused);
                }
            });

            tvused.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvpurchase.setTag("0");
                    etweight.setText("");
                    setunitChip(tvpurchase, tvused);
                }
            });

            // In weight mode the typed weight and the derived amount are used; in amount mode the
            // typed amount and the derived weight. A zero or negative weight refuses the add with
            // a toast. The tax amount t is the with-tax total minus the without-tax total, e.g.
            // 11.00 and 10.00 give 1.0.
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String weight = "", amt = "";
                    if (isweight) {
                        weight = "" + etweight.getText();
                        amt = tvamt.getTag() + "";
                    } else {
                        amt = etamt.getText() + "";
                        weight = "" + tvcntweight.getTag();
                    }

                    // A lone decimal point counts as zero weight and so falls into the refusal
                    // branch.
                    if (weight == null || weight.equals(".")) {
                        weight = "0";
                    }

                    if (weight != null && weight.trim().length() > 0 && Double.parseDouble(weight) > 0) {
                        String amtwot = "";
                        if (llp.getTag() != null)
                            amtwot = llp.getTag() + "";

                        // The variable tax holds the unit short name returned by
                        // DBUnit.getSortName for the line's unit, falling back to the used unit's
                        // entry when both units share an id and then to unit_name when nothing is
                        // found; it is stored through setSort_nm.
                        String tax = "";
                        float t = Float.parseFloat(amt) - Float.parseFloat(amtwot);
                        if (unit_id.equals(model.getPurchased_unit_id())) {
                            tax = dbUnit.getSortName(model.getPurchased_unit_id(), null);
                            if (tax == null && model.getPurchased_unit_id().equals(model.getUsed_unit_id()))
                                tax = dbUnit.getSortName(null, model.getUsed_unit_id());
                        } else {
                            tax = dbUnit.getSortName(null, model.getUsed_unit_id());
                        }

                        if (tax == null)
                            tax = unit_name;

                        // Rates are summed as floats, e.g. "5" and "2.5" give 7.5, stored as the
                        // line's tot_tax; a null list leaves 0.
                        List<TaxData> list = model.getTax_data();
                        float taxValue = 0;
                        if (list != null && model.getTax_data().size() > 0) {// Sum of the item's tax rates.
                            for (TaxData taxData : model.getTax_data()) {
                                taxValue += Float.parseFloat(taxData.getValue());
                            }
                        }

                        wd.dismiss();

                        // Weight lines are always appended, unlike the merging done by setDish and
                        // displayDetail. qty comes from the dialog's quantity field, while price
                        // holds the amount for the whole weight entered.
                        custorder = new DishOrderPojo();
                        custorder.setDishid(model.getDishid());
                        custorder.setDishname(model.getDishname());
                        custorder.setDishimage(model.getDishimage());
                        custorder.setQty(edtqty.getText().toString());
                        custorder.setIsnew(true);
                        custorder.setStatus("0");
                        custorder.setPrefid("0");
                        custorder.setPrenm("");
                        custorder.setOrderdetailid(null);
                        custorder.setDiscount(model.getDiscount_amount());
                        custorder.setDish_comment("");
                        custorder.setCusineid(model.getCusineid());
                        custorder.setDescription(model.getDescription());
                        custorder.setPreflag(model.getPreflag());
                        custorder.setPre(model.getPre());
                        custorder.setInventory_item(model.getInventory_item());
                        custorder.setSold_by(model.getSold_by());
                        custorder.setUnitid(unit_id);
                        custorder.setUnitname(unit_name);
                        custorder.setPurchased_unit_id(model.getPurchased_unit_id());
                        custorder.setPurchased_unit_name(model.getPurchased_unit_name());
                        custorder.setUsed_unit_id(model.getUsed_unit_id());
                        custorder.setUsed_unit_name(model.getUsed_unit_name());
                        custorder.setWeight(weight);
                        custorder.setPrice(pf.setFormat(amt));
                        custorder.setPriceperdish(model.getPrice());
                        custorder.setPriceper_without_tax(model.getPrice_without_tax());
                        custorder.setPrice_without_tax(amtwot);
                        custorder.setDefault_sale_weight(model.getDefault_sale_value());
                        custorder.setSort_nm(tax);
                        custorder.setTax_data(model.getTax_data());// this is used to store the tax based details.
                        custorder.setTax_amt(t + "");// this is used to store the tax based details.
                        custorder.setTot_tax(taxValue + "");// this is used to store total tax in details.
                        custorder.setSold_by(model.getSold_by());
                        custorder.setHsn_no(model.getHsn_no());
                        custorder.setAllow_open_price(model.getAllow_open_price());
                        // The discount is capped at the line total: quantity 2, discount 3 and
                        // price 5 give min(6, 10) = 6; discount 8 gives min(16, 10) = 10.
                        if (model.getDiscount_amount() != null && model.getDiscount_amount().trim().length() > 0) {

                            Double t_disc = Double.parseDouble(custorder.getQty()) * Double.parseDouble(model.getDiscount_amount());
                            Double t_price = Double.parseDouble(custorder.getQty()) * Double.parseDouble(custorder.getPrice());

                            if (t_disc > t_price)
                                custorder.setTot_disc(pf.setFormat(t_price + ""));
                            else
                                custorder.setTot_disc(pf.setFormat(t_disc + ""));
                        }
                        custorder.setOffer(model.getOffers());
                        custorder.setItem_type(model.getItem_type());
                        custorder.setPackage_flag(model.getPackage_flag());
                        custorder.setService_duration(model.getService_duration());
                        custorder.setBuffer_duration(model.getBuffer_duration());
                        // The order line and its dish id are appended together so the two shared
                        // lists stay index-aligned; CEDScreen then gets the new last index.
                        AppConst.dishorederlist.add(custorder);
                        AppConst.selidlist.add(Integer.parseInt(model.getDishid()));
                        CEDScreen("add", AppConst.selidlist.size() - 1, null);
                        closeSearchScreen();
                    } else
                        Toast.makeText(mcontext, R.string.txt_fill_data, Toast.LENGTH_SHORT).show();
                }
            });

            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wd.dismiss();
                }
            });

            imgIncrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quan = Long.parseLong(edtqty.getText().toString());
                    quan++;
                    edtqty.setText(quan + "");
                }
            });

            // The quantity never drops below 1 through these icons; at 1 the tap is ignored.
            imgDecrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quan = Long.parseLong(edtqty.getText().toString());
                    if (quan == 1) {
                        return;
                    }
                    quan--;
                    edtqty.setText(quan + "");
                }
            });

            // Each digit key appends to whichever field isweight marks as active; that field's
            // text watcher then recomputes the linked value.
            btnZero.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isweight)
                        etweight.setText(etweight.getText() + "0");
                    else {
                        etamt.setText(etamt.getText() + "0");
                    }
                }
            });

            btnOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isweight)
                        etweight.setText(etweight.getText() + "1");
                    else {
                        etamt.setText(etamt.getText() + "1");
                    }
                }
            });

            btnTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isweight)
                        etweight.setText(etweight.getText() + "2");
                    else {
                        etamt.setText(etamt.getText() + "2");
                    }
                }
            });

            btnThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isweight)
                        etweight.setText(etweight.getText() + "3");
                    else {
                        etamt.setText(etamt.getText() + "3");
                    }
                }
            });

            btnFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isweight)
                        etweight.setText(etweight.getText() + "4");
                    else {
                        etamt.setText(etamt.getText() + "4");
                    }
                }
            });

            btnFive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isweight)
                        etweight.setText(etweight.getText() + "5");
                    else {
                        etamt.setText(etamt.getText() + "5");
                    }
                }
            });

            btnSix.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isweight)
                        etweight.setText(etweight.getText() + "6");
                    else {
                        etamt.setText(etamt.getText() + "6");
                    }
                }
            });

            btnSeven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isweight)
                        etweight.setText(etweight.getText() + "7");
                    else {
                        etamt.setText(etamt.getText() + "7");
                    }
                }
            });

            btnEight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isweight)
                        etweight.setText(etweight.getText() + "8");
                    else {
                        etamt.setText(etamt.getText() + "8");
                    }
                }
            });

            btnNine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isweight)
                        etweight.setText(etweight.getText() + "9");
                    else {
                        etamt.setText(etamt.getText() + "9");
                    }
                }
            });

            // Adds a decimal point only if the active field has none, so "1.5" cannot become
            // "1.5.".
            btnEqual.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isweight) {
                        if (!etweight.getText().toString().contains("."))
                            etweight.setText(etweight.getText() + ".");
                    } else {
                        if (!etamt.getText().toString().contains("."))
                            etamt.setText(etamt.getText() + ".");
                    }
                }
            });

            // Backspace: drops the last character of the active field; on an empty field it simply
            // sets empty text again.
            btnClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        if (etweight.getText().length() > 0) {
                            CharSequence text1 = etweight.getText();
                            etweight.setText(text1.subSequence(0, text1.length() - 1));
                        } else
                            etweight.setText("");
                    } else {
                        if (etamt.getText().length() > 0) {
                            CharSequence text1 = etamt.getText();
                            etamt.setText(text1.subSequence(0, text1.length() - 1));
                        } else
                            etamt.setText("");
                    }
                }
            });

            wd.show();
        }
    }

    /**
     * Modifier dialog: lists options in one column per modifier type, allows picks up to each
     * type's maximum, and on add builds a line whose price includes the picked options. The line
     * is merged into an existing new line of the same dish only when both carry the same option
     * ids and no discount percentage; otherwise it is appended. The shared tax fields are reset
     * first because its listeners read them later.
     */
    public void displayDetail(final DishPojo model) {
        tax_per_tot = 0;
        taxtype = "";
        final Dialog dialog = new Dialog(mcontext, R.style.MyDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vw = inflater.inflate(R.layout.dialog_dish_detail, null);
        dialog.setContentView(vw);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ImageView ivclose = dialog.findViewById(R.id.ivclose);
        final TextView txtdname = dialog.findViewById(R.id.txtcustdishname);
        final EditText edtqty = dialog.findViewById(R.id.edtqty);
        ImageView imgIncrease = dialog.findViewById(R.id.imgdinc);
        ImageView imgDecrease = dialog.findViewById(R.id.imgddec);
        final EditText note = dialog.findViewById(R.id.etnote);
        Button btncustAdd = dialog.findViewById(R.id.custadd);
        final TextView txtPrice = dialog.findViewById(R.id.txtcustdishprice);
        final LinearLayout ll_mod = dialog.findViewById(R.id.llmodifier);
        final ScrollView sv_mod = dialog.findViewById(R.id.sv);
        final EditText etchange = dialog.findViewById(R.id.etchangeprice);
        etchange.setTypeface(AppConst.font_regular(mcontext));

        if (ismob) {
            ll_mod.setOrientation(LinearLayout.VERTICAL);
        } else {
            ll_mod.setOrientation(LinearLayout.HORIZONTAL);
        }

        final LinearLayout llchangePrice = dialog.findViewById(R.id.llchangeprice);
        if (model.getAllow_open_price().equals("true"))
            llchangePrice.setVisibility(View.VISIBLE);
        else
            llchangePrice.setVisibility(View.GONE);

        // The dish id must parse as an int; that int is the key searched in AppConst.selidlist.
        final String dishid = model.getDishid();//This is the dishmodel fields
        final int id = Integer.valueOf(dishid);
        final String dishname = model.getDishname();
        final String price = model.getPrice();
        final String preflag = model.getPreflag();
        final List<PreModel> pre = model.getPre();
        final ArrayList<VarPojo> vlist = new ArrayList<>();
        final ArrayList<String> vidlist = new ArrayList();
        txtdname.setText(dishname);
        if (M.isPriceWT(mcontext))
            txtPrice.setText(AppConst.currency + " " + pf.setFormat(model.getPrice_without_tax()));
        else
            txtPrice.setText(AppConst.currency + " " + pf.setFormat(price));

        // Rates are summed and taxtype ends as the flag of the last TaxData entry. Example: rates
        // 5 and 5 with flag "1" give tax_per_tot 10, and prices are then treated as tax-inclusive.
        if (model.getTax_data() != null && model.getTax_data().size() > 0) {
            for (TaxData taxData : model.getTax_data()) {
                tax_per_tot = tax_per_tot + Float.parseFloat(taxData.getValue());
                taxtype = taxData.getTax_amount();
            }
        }

        // If the dish is already on the order, the quantity field starts from the first line
        // holding that dish.
        if (AppConst.selidlist != null && AppConst.selidlist.contains(id)) {
            int pos = AppConst.selidlist.indexOf(id);
            edtqty.setText(AppConst.dishorederlist.get(pos).getQty());
            edtqty.setSelection(edtqty.getText().length());
        }

        imgIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quan = Long.parseLong(edtqty.getText().toString());
                quan++;
                edtqty.setText(quan + "");
                edtqty.setSelection(edtqty.getText().length());
            }
        });

        imgDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quan = Long.parseLong(edtqty.getText().toString());
                if (quan == 1) {
                    return;
                }
                quan--;
                edtqty.setText(quan + "");
                edtqty.setSelection(edtqty.getText().length());
            }
        });


        // Blank, "0" or "." snaps back to "1"; the setText re-enters this watcher once and stops
        // because "1" passes. Two or more characters widen the field to at least 50 pixels.
        edtqty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edtqty.getText() != null && (edtqty.getText().toString().equalsIgnoreCase("0") || edtqty.getText().toString().trim().length() == 0 || edtqty.getText().toString().equalsIgnoreCase("."))) {
                    edtqty.setText("1");
                } else if (edtqty.getText() != null && edtqty.getText().toString().trim().length() > 1) {
                    edtqty.setMinimumWidth(50);
                }
                edtqty.setSelection(edtqty.getText().length());
            }
        });
        btncustAdd.setTypeface(fontregular);
        btncustAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Price, tax and price without tax are computed from the item, then the picked
                // options, then any open price, in that order, so an open price replaces the
                // options' effect.
                custorder = new DishOrderPojo();
                quan = Long.parseLong(edtqty.getText().toString());

                if (txtdname.getTag() == null)
                    txtdname.setTag("0");

                String selvar = "";
                String selvarnm = "";
                // The item's tax amount and both prices must parse as numbers, or the add throws
                // before anything is stored.
                Double tax = Double.parseDouble(model.getTax_amt());
                double p = Double.parseDouble(model.getPrice());
                double pt = Double.parseDouble(model.getPrice_without_tax());

                // Options add to the price: vt sums their with-tax amounts and vpt their
                // without-tax amounts, and the difference goes to tax. Example: base price 110,
                // without tax 100, tax 10, plus one option of 11 (10 without tax) gives price 121,
                // without tax 110, tax 11. Ids and names are joined with commas in selection
                // order.
                if (vlist != null && vlist.size() > 0) {
                    String _id = "";
                    String _name = "";
                    double vt = 0;
                    double vpt = 0;
                    for (VarPojo varPojo : vlist) {
                        Log.d(TAG, "" + varPojo.getName() + " " + varPojo.getAmount() + " " + varPojo.getAmount_wt());
                        vt = vt + Double.parseDouble(varPojo.getAmount());
                        vpt = vpt + Double.parseDouble(varPojo.getAmount_wt());
                        if (_id.trim().length() == 0) {
                            _id = varPojo.getId();
                            _name = varPojo.getName();
                        } else {
                            _id = _id + "," + varPojo.getId();
                            _name = _name + "," + varPojo.getName();
                        }
                    }
                    selvar = _id;
                    selvarnm = _name;

                    tax = tax + (vt - vpt);
                    pt = pt + vpt;

                    custorder.setVarPojoList(vlist);
                    p = p + vt;
                } else {
                    custorder.setVarPojoList(new ArrayList<VarPojo>());
                }

                // Open price: a lone "." zeroes everything. With flag "1" the price includes tax:
                // 110 at total rate 10 gives tax 110 - 110*100/110 = 10 and price without tax 100.
                // With flag "0" tax is added: 100 at rate 10 gives price 110, tax 10, without tax
                // 100. Without tax data no tax is charged; any other flag keeps the earlier
                // figures.
                if (etchange.getText().toString().trim().length() > 0) {
                    if (etchange.getText().toString().equalsIgnoreCase(".")) {
                        p = 0;
                        pt = 0;
                        tax = 0.0;
                    } else {
                        Double chprice = Double.parseDouble(etchange.getText().toString());
                        if (taxtype != null && taxtype.trim().length() > 0) {
                            if (taxtype.equals("1")) {
                                double taxamount = tax_per_tot + 100;
                                p = chprice;
                                tax = chprice - (chprice * (100 / taxamount));
                                pt = chprice - tax;
                            } else if (taxtype.equals("0")) {
                                p = chprice + (chprice * tax_per_tot / 100);
                                tax = (chprice * tax_per_tot / 100);
                                pt = chprice;
                            }

                        } else {
                            p = chprice;
                            pt = chprice;
                            tax = 0.0;
                        }
                    }
                }

                custorder.setDishid(dishid);
                custorder.setDishname(dishname);
                custorder.setDishimage(model.getDishimage());
                custorder.setQty(quan + "");
                custorder.setIsnew(true);
                custorder.setStatus("0");
                custorder.setPrefid(selvar);
                custorder.setPrice(pf.setFormat(p + ""));
                custorder.setPriceperdish(model.getPrice());
                custorder.setPriceper_without_tax(model.getPrice_without_tax());
                custorder.setPrice_without_tax(pt + "");
                custorder.setPrenm(selvarnm);
                custorder.setOrderdetailid(null);
                custorder.setDiscount(model.getDiscount_amount());
                custorder.setComment("");
                custorder.setCusineid(model.getCusineid());
                custorder.setDescription(model.getDescription());
                custorder.setPreflag(model.getPreflag());
                custorder.setPre(model.getPre());
                custorder.setInventory_item(model.getInventory_item());
                custorder.setDish_comment(note.getText().toString());
                custorder.setSold_by(model.getSold_by());
                custorder.setUnitid("");
                custorder.setUnitname("");
                custorder.setPurchased_unit_id(model.getPurchased_unit_id());
                custorder.setPurchased_unit_name(model.getPurchased_unit_name());
                custorder.setUsed_unit_id(model.getUsed_unit_id());
                custorder.setUsed_unit_name(model.getUsed_unit_name());
                custorder.setDefault_sale_weight(model.getDefault_sale_value());
                custorder.setTax_data(model.getTax_data());
                custorder.setTax_amt(tax + "");
                custorder.setTot_tax(tax_per_tot + "");
                custorder.setHsn_no(model.getHsn_no());
                custorder.setAllow_open_price(model.getAllow_open_price());
                if (model.getDiscount_amount() != null && model.getDiscount_amount().trim().length() > 0) {

                    Double t_disc = quan * Double.parseDouble(model.getDiscount_amount());
                    Double t_price = quan * Double.parseDouble(custorder.getPrice());

                    if (t_disc > t_price)
                        custorder.setTot_disc(pf.setFormat(t_price + ""));
                    else
                        custorder.setTot_disc(pf.setFormat(t_disc + ""));
                }
                custorder.setOffer(model.getOffers());
                custorder.setItem_type(model.getItem_type());
                custorder.setPackage_flag(model.getPackage_flag());
                custorder.setService_duration(model.getService_duration());
                custorder.setBuffer_duration(model.getBuffer_duration());
                // Merging is decided against lines already holding this dish. With one such line
                // it is merged only if it is new and carries the same non-"0" option ids, order
                // ignored; with several, a matching line is searched for below. In both cases a
                // nonzero discount percentage on the chosen line forces a new line.
                if ((AppConst.selidlist != null) && (AppConst.selidlist.contains(id))) {

                    DishOrderPojo existorder = new DishOrderPojo();
                    int occurrences = Collections.frequency(AppConst.selidlist, id);
                    int existpos = -1;
                    Boolean isadd = false;

                    // An empty selection splits to [""], so a line with no options matches another
                    // line saved with an empty option list but not a line whose prefid is "0".
                    List<String> items = Arrays.asList(selvar.split(","));
                    List<String> secondlist = new ArrayList<>(items);
                    secondlist.remove("0");

                    if (occurrences == 1) {
                        existpos = AppConst.selidlist.indexOf(id);
                        existorder = AppConst.dishorederlist.get(existpos);
                        // A line whose isnew is false is never merged into; a fresh line is
                        // appended instead.
                        if (existorder.isnew()) {
                            List<String> items2 = Arrays.asList(existorder.getPrefid().split(","));
                            List<String> firstlist = new ArrayList<>(items2);
                            firstlist.remove("0");
                            if (secondlist.size() != firstlist.size())
                                isadd = true;
                            else {
                                for (String val : firstlist) {
                                    if (!secondlist.contains(val))
                                        isadd = true;
                                }
                            }
                        } else {
                            isadd = true;
                        }
                    } else {
                        isadd = true;
                        for (int i = 0; i < AppConst.dishorederlist.size(); i++) {
                            if (AppConst.selidlist.get(i) == id) {
                                DishOrderPojo exorder = AppConst.dishorederlist.get(i);
                                if (exorder.isnew()) {
                                    List<String> items2 = Arrays.asList(exorder.getPrefid().split(","));
                                    List<String> firstlist = new ArrayList<>(items2);
                                    firstlist.remove("0");
                                    int len = 0;
                                    for (String vv : firstlist) {
                                        if (secondlist.contains(vv.trim())) {
                                            len++;
                                        }
                                    }

                                    // Only a new line with the same ids and a discount percentage
                                    // that is null, empty or "0" qualifies; the loop does not
                                    // stop, so the last qualifying line wins.
                                    if (len == firstlist.size() && len == secondlist.size() && (exorder.getDis_per() == null || exorder.getDis_per().isEmpty() || exorder.getDis_per().equals("0"))) {
                                        existpos = i;
                                        existorder = exorder;
                                        isadd = false;
                                    }
                                }
                            }
                        }
                    }

                    if (existorder.getDis_per() != null && !existorder.getDis_per().isEmpty() && Double.parseDouble(existorder.getDis_per()) != 0) {
                        isadd = true;
                    }

                    if (isadd) {
                        AppConst.dishorederlist.add(custorder);
                        AppConst.selidlist.add(id);
                        CEDScreen("add", AppConst.selidlist.size() - 1, null);
                    } else if (existpos > -1) {
                        // Merging replaces the line's quantity with the dialog quantity rather
                        // than adding to it, and takes the dialog's price and tax, so an open
                        // price entered now is kept. A note typed now replaces the line's note.
                        existorder.setQty(quan + "");
                        existorder.setPrice(custorder.getPrice());
                        existorder.setPrice_without_tax(pt + "");
                        existorder.setTax_amt(tax + "");
                        if (note.getText().toString().trim().length() > 0)
                            existorder.setDish_comment(note.getText().toString());
                        AppConst.dishorederlist.set(existpos, existorder);
                        // The merged line's tsysid is passed along so the tsys post can name the
                        // changed line.
                        CEDScreen("update", existpos, existorder.getTsysid());
                    }
                } else {
                    AppConst.dishorederlist.add(custorder);
                    AppConst.selidlist.add(id);
                    CEDScreen("add", AppConst.selidlist.size() - 1, null);
                }

                // The search screen and keyboard are closed whether a line was added or merged,
                // and the dialog goes away last.
                closeSearchScreen();
                hideKeyboard(dialog);
                dialog.dismiss();
            }
        });

        // Builds the option columns: slist keeps pretypes in first-seen order, while mlnm and
        // mlinear hold, at the same index, that type's Modifier_cat (null when the database has
        // none) and its column layout. Each column's tag counts its checked options, starting at
        // "0".
        ll_mod.setTag("");
        sv_mod.setVisibility(View.GONE);
        if (preflag.equals("true")) {
            sv_mod.setVisibility(View.VISIBLE);

            final List<String> slist = new ArrayList<>();
            final List<Modifier_cat> mlnm = new ArrayList<>();
            final List<LinearLayout> mlinear = new ArrayList<>();

            for (final PreModel prem : pre) {// One column of checkboxes per modifier type
                if (!slist.contains(prem.getPretype())) {
                    slist.add(prem.getPretype());
                    DBModifier dbModifier = new DBModifier(mcontext);
                    String catnm = "";

                    // The heading is the category name plus its maximum when the selection limit
                    // is nonzero; a type with no category gets an empty heading and no limit.
                    Modifier_cat modCat = dbModifier.getModifierName(prem.getPretype());
                    if (modCat != null) {
                        catnm = modCat.getCat_name();

                        if (modCat.getModifier_selection() != 0)
                            catnm += " (" + mcontext.getString(R.string.txt_max) + modCat.getModifier_selection() + " " + mcontext.getString(R.string.txt_allowd) + ")";
                    }
                    mlnm.add(modCat);

                    LinearLayout ll_m = new LinearLayout(mcontext);
                    // When ismob is false each column gets an equal share of the width; otherwise
                    // columns take the full width.
                    if (!ismob) {
                        ll_m.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                    } else
                        ll_m.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                    ll_mod.addView(ll_m);

                    TextView txtview = new TextView(mcontext);
                    txtview.setTextSize(18);
                    txtview.setTextColor(mcontext.getResources().getColor(R.color.dark_grey));
                    txtview.setTypeface(AppConst.font_medium(mcontext));
                    String modificountnm = catnm;
                    txtview.setText(modificountnm);
                    ll_m.addView(txtview);
                    ll_m.setTag("0");
                    mlinear.add(ll_m);
                }

                modifierIndex++;
                final String preid = prem.getPreid().trim();
                final String name = prem.getPrenm().trim();
                final String preprice = prem.getPreprice().trim();

                Typeface font = AppConst.font_regular(mcontext);


                int mpos = 0;
                if (slist.contains(prem.getPretype())) {
                    mpos = slist.indexOf(prem.getPretype());

                    // Each option is a checkbox tagged "id,price", parsed back in its listener;
                    // the -1 limit keeps an empty price as an empty field, which parseDouble then
                    // rejects.
                    final CheckBox ch = new CheckBox(mcontext);
                    ch.setText(" " + name + "\n" + " " + AppConst.currency + preprice);
                    ch.setTag(preid + "," + preprice);
                    ch.setTextColor(mcontext.getResources().getColor(R.color.medium_grey));
                    ch.setTextSize(15);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 7, 0, 7);
                    ch.setLayoutParams(layoutParams);
                    ch.setTypeface(font);
                    ch.setHighlightColor(mcontext.getResources().getColor(R.color.colorPrimary));
                    mlinear.get(mpos).setOrientation(LinearLayout.VERTICAL);
                    mlinear.get(mpos).addView(ch);

                    final int finalMpos = mpos;
                    // Checking adds the option to vidlist and vlist, which stay index-aligned, and
                    // raises the column count; unchecking removes by the same index and lowers it.
                    // Example: with a maximum of 2 and two checked, a third check finds selval 2,
                    // unchecks itself and shows the limit toast; that uncheck finds the id missing
                    // from vidlist and changes nothing.
                    ch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            String vid = compoundButton.getTag().toString();
                            String[] items = vid.split(",", -1);
                            String vidval = items[0];
                            double vprice = Double.parseDouble(items[1]);

                            int selval = 0;
                            if (mlinear.get(finalMpos).getTag() != null) {
                                selval = Integer.parseInt(mlinear.get(finalMpos).getTag().toString());
                            }

                            if (b) {
                                Boolean isadd = true;
                                if (!vidlist.contains(vidval)) {
                                    int max = mlnm.get(finalMpos) != null ? mlnm.get(finalMpos).getModifier_selection() : 0;
                                    if (max != 0) {
                                        if (selval < max)
                                            isadd = true;
                                        else
                                            isadd = false;
                                    }
                                    if (isadd) {
                                        vidlist.add(vidval);

                                        VarPojo varPojo = new VarPojo();
                                        varPojo.setId(vidval);
                                        varPojo.setName(name);
                                        // Option amounts follow the item's tax flag: with "1" the
                                        // option price includes tax, so 11 at total rate 10 stores
                                        // amount 11 and without-tax 100/110*11 = 10; with "0" tax
                                        // is added, so 10 at rate 10 stores 11 and 10; with no tax
                                        // data both are the listed price. Any other flag leaves
                                        // both amounts unset.
                                        if (taxtype != null && taxtype.trim().length() > 0) {
                                            if (taxtype.equals("1")) {
                                                varPojo.setAmount(vprice + "");
                                                double taxamount = tax_per_tot + 100;
                                                double non = (100 / taxamount) * vprice;
                                                varPojo.setAmount_wt((vprice - (vprice - non)) + "");
                                            } else if (taxtype.equals("0")) {
                                                double amount = vprice + ((vprice * tax_per_tot) / 100);
                                                varPojo.setAmount(amount + "");
                                                varPojo.setAmount_wt(preprice);
                                            }
                                        } else {
                                            varPojo.setAmount(preprice);
                                            varPojo.setAmount_wt(preprice);
                                        }
                                        vlist.add(varPojo);
                                        mlinear.get(finalMpos).setTag((selval + 1) + "");
                                    } else {
                                        ch.setChecked(false);
                                        Toast.makeText(mcontext, mcontext.getString(R.string.txt_max) + " " + max + " " + mcontext.getString(R.string.txt_allowd), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                if (!b) {
                                    if (vidlist.contains(vidval)) {
                                        int pos = vidlist.indexOf(vidval);
                                        vidlist.remove(pos);
                                        vlist.remove(pos);
                                        if (selval > 0)
                                            mlinear.get(finalMpos).setTag((selval - 1) + "");
                                    }
                                }
                            }
                        }
                    });
                }
            }
        } else {
            sv_mod.setVisibility(View.GONE);
        }

        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(dialog);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Routes an "each" item: modifier items to displayDetail, combos to displaycombo,
     * appointment-mode non-service items to a refusal toast, packages outside appointment mode to
     * displaycombo, items needing a quantity or open price to the quantity dialog, and the rest to
     * setDish with quantity "1". The modifier and combo checks come first, so those dialogs open
     * even in appointment mode.
     */
    private void addDish(DishPojo model) {
        if (model.getPreflag().equals("true")) {// Modifier data
            displayDetail(model);
        } else if (model.getCombo_flag().equals("true")) {// combo data
            displaycombo(model);
        } else if (AppConst.isAppointment && model.getItem_type() != null && !model.getItem_type().equals("service")) {
            if (model.getItem_type() != null && model.getItem_type().equals("package")) {
                Toast.makeText(mcontext, mcontext.getString(R.string.no_add_package_alert_msg), Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(mcontext, mcontext.getString(R.string.not_allow_item_add_appointment), Toast.LENGTH_SHORT).show();
        } else if (!AppConst.isAppointment && model.getItem_type() != null && model.getItem_type().equals("package")) {
            displaycombo(model);
        } else if (M.isQtyDialog(mcontext) || model.getAllow_open_price().equals("true")) {

            // Quantity dialog, shown when M.isQtyDialog returns true or the item allows an open
            // price. The open-price field takes focus and raises the keyboard when allowed, and
            // add passes the quantity text and open price to setDish.
            final int dishid = Integer.valueOf(model.getDishid());
            final Dialog dialogqty = new Dialog(mcontext, R.style.MyDialogTheme);
            dialogqty.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogqty.setContentView(R.layout.dialog_dish_qty);
            dialogqty.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            final TextView txtName = dialogqty.findViewById(R.id.txtcustdishname);
            final TextView txtPrice = dialogqty.findViewById(R.id.txtcustdishprice);
            final EditText etnote = dialogqty.findViewById(R.id.etnote);
            etnote.setTypeface(AppConst.font_regular(mcontext));
            final EditText etqty = dialogqty.findViewById(R.id.edtqty);
            etqty.setTypeface(AppConst.font_regular(mcontext));
            ImageView ivclose = dialogqty.findViewById(R.id.ivclose);
            final Button btnadd = dialogqty.findViewById(R.id.custadd);
            btnadd.setTypeface(AppConst.font_regular(mcontext));
            Button btnqtyadd = dialogqty.findViewById(R.id.btnadd);
            btnqtyadd.setTypeface(AppConst.font_regular(mcontext));
            btnqtyadd.setVisibility(View.GONE);

            final Button btnSeven = dialogqty.findViewById(R.id.buttonSeven);
            final Button btnEight = dialogqty.findViewById(R.id.buttonEight);
            final Button btnNine = dialogqty.findViewById(R.id.buttonNine);
            final Button btnFour = dialogqty.findViewById(R.id.buttonFour);
            final Button btnFive = dialogqty.findViewById(R.id.buttonFive);
            final Button btnSix = dialogqty.findViewById(R.id.buttonSix);
            final Button btnOne = dialogqty.findViewById(R.id.buttonOne);
            final Button btnTwo = dialogqty.findViewById(R.id.buttonTwo);
            final Button btnThree = dialogqty.findViewById(R.id.buttonThree);
            final Button btnClear = dialogqty.findViewById(R.id.buttonClear);
            final Button btnZero = dialogqty.findViewById(R.id.buttonZero);
            final Button btnEqual = dialogqty.findViewById(R.id.buttonEqual);
            EditText etchange = dialogqty.findViewById(R.id.etchangeprice);
            etchange.setTypeface(AppConst.font_regular(mcontext));
            LinearLayout llqty = dialogqty.findViewById(R.id.llqty);
            LinearLayout llchangePrice = dialogqty.findViewById(R.id.llchangeprice);

            if (model.getAllow_open_price().equals("true")) {
                llchangePrice.setVisibility(View.VISIBLE);
                dialogqty.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                etchange.requestFocus();
            } else {
                llchangePrice.setVisibility(View.GONE);
                dialogqty.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }

            // Without the quantity setting the keypad area is hidden and btnqtyadd, which just
            // clicks the main add button, is shown instead.
            if (M.isQtyDialog(mcontext)) {
                llqty.setVisibility(View.VISIBLE);
                btnqtyadd.setVisibility(View.GONE);
            } else {
                llqty.setVisibility(View.GONE);
                btnqtyadd.setVisibility(View.VISIBLE);
            }

            txtName.setText(model.getDishname());
            if (M.isPriceWT(mcontext))
                txtPrice.setText(pf.setFormat(model.getPrice_without_tax()));
            else
                txtPrice.setText(pf.setFormat(model.getPrice()));

            // Prefills the quantity from the first line already holding this dish.
            if (AppConst.selidlist != null && AppConst.selidlist.contains(dishid)) {
                int qtypos = AppConst.selidlist.indexOf(dishid);
                etqty.setText(AppConst.dishorederlist.get(qtypos).getQty());
            }

            btnadd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An empty quantity becomes "1" before setDish parses it.
                    if (etqty.getText().toString().trim().length() <= 0)
                        etqty.setText("1");

                    setDish(model, etqty.getText().toString(), etchange.getText().toString());
                    hideKeyboard(dialogqty);
                    dialogqty.dismiss();
                }
            });

            btnqtyadd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnadd.performClick();
                }
            });

            btnZero.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etqty.setText(etqty.getText() + "0");
                }
            });

            btnOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etqty.setText(etqty.getText() + "1");
                }
            });

            btnTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etqty.setText(etqty.getText() + "2");
                }
            });

            btnThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etqty.setText(etqty.getText() + "3");
                }
            });

            btnFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etqty.setText(etqty.getText() + "4");
                }
            });

            btnFive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etqty.setText(etqty.getText() + "5");
                }
            });

            btnSix.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etqty.setText(etqty.getText() + "6");
                }
            });

            btnSeven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etqty.setText(etqty.getText() + "7");
                }
            });

            btnEight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etqty.setText(etqty.getText() + "8");
                }
            });

            btnNine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etqty.setText(etqty.getText() + "9");
                }
            });

            // The decimal key has no action here, so keypad quantities stay whole numbers.
            btnEqual.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            btnClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (etqty.getText().length() > 0) {
                        CharSequence text1 = etqty.getText();
                        etqty.setText(text1.subSequence(0, text1.length() - 1));
                    } else
                        etqty.setText("");
                }
            });

            ivclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard(dialogqty);
                    dialogqty.dismiss();
                }
            });

            // Hides the keyboard on any dismissal, including back presses, since the open-price
            // field may have raised it.
            dialogqty.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    hideKeyboard(dialogqty);
                }
            });
            dialogqty.show();

        } else
            setDish(model, "1", null);
    }

    /**
     * Adds or merges a plain line for an item without options. Price, price without tax and tax
     * start from the item and are replaced by the open price, when given, using the same tax-flag
     * rules as displayDetail. A merge targets a line of this dish with no discount percentage and
     * no orderdetailid; anything else appends a new line with prefid "0".
     */
    private void setDish(final DishPojo model, final String qty, String changeprice) {
        final String dishid = model.getDishid();
        final int id = Integer.valueOf(dishid);
        final String dishname = model.getDishname();
        final String price = model.getPrice();
        final String prefid = "0";
        Double tax = Double.parseDouble(model.getTax_amt());
        double p = Double.parseDouble(model.getPrice());
        double pt = Double.parseDouble(model.getPrice_without_tax());
        tax_per_tot = 0;
        // A local taxtype is used here, so the taxtype field read by displayDetail's listeners is
        // left alone, though tax_per_tot is reset.
        String taxtype = null;

        if (model.getTax_data() != null && model.getTax_data().size() > 0) {
            for (TaxData taxData : model.getTax_data()) {
                tax_per_tot = tax_per_tot + Float.parseFloat(taxData.getValue());
                taxtype = taxData.getTax_amount();
            }
        }

        if (changeprice != null && changeprice.trim().length() > 0) {
            if (changeprice.equalsIgnoreCase(".")) {
                p = 0;
                pt = 0;
                tax = 0.0;
            } else {
                Double chprice = Double.parseDouble(changeprice);
                if (taxtype != null && taxtype.trim().length() > 0) {
                    if (taxtype.equals("1")) {
                        double taxamount = tax_per_tot + 100;
                        p = chprice;
                        tax = chprice - (chprice * (100 / taxamount));
                        pt = chprice - tax;
                    } else if (taxtype.equals("0")) {
                        p = chprice + (chprice * tax_per_tot / 100);
                        tax = (chprice * tax_per_tot / 100);
                        pt = chprice;
                    }
                } else {
                    p = chprice;
                    pt = chprice;
                    tax = 0.0;
                }
            }
        }

        custorder = new DishOrderPojo();
        Boolean isadd = true;
        if (AppConst.selidlist != null && AppConst.selidlist.contains(id)) {
            int occurrences = Collections.frequency(AppConst.selidlist, id);

            // Example with one line of quantity 2, no discount percentage and no orderdetailid: a
            // plain tap without the quantity dialog sets it to 3, while the quantity dialog with 5
            // sets it to 5.
            if (occurrences == 1) {
                int existpos = AppConst.selidlist.indexOf(id);
                DishOrderPojo existorder = AppConst.dishorederlist.get(existpos);
                if (existorder.getDis_per() != null && !existorder.getDis_per().isEmpty() && Double.parseDouble(existorder.getDis_per()) != 0) {
                    isadd = true;
                } else {
                    // A line that already has an orderdetailid is left unchanged and a new line is
                    // appended instead.
                    if (existorder.getOrderdetailid() == null) {
                        isadd = false;
                        long quan = Long.parseLong(qty);
                        if (M.isQtyDialog(mcontext))
                            quan = Long.parseLong(qty);
                        else
                            quan = Long.parseLong(existorder.getQty()) + 1;
                        existorder.setQty(quan + "");
                        if (model.getDiscount_amount() != null && model.getDiscount_amount().trim().length() > 0) {

                            Double t_disc = quan * Double.parseDouble(model.getDiscount_amount());
                            Double t_price = quan * p;

                            if (t_disc > t_price)
                                existorder.setTot_disc(pf.setFormat(t_price + ""));
                            else
                                existorder.setTot_disc(pf.setFormat(t_disc + ""));
                        }
                        existorder.setOffer(model.getOffers());
                        existorder.setPrice(pf.setFormat(p + ""));
                        existorder.setPrice_without_tax(pf.setFormat(pt + ""));
                        existorder.setTax_amt(tax + "");
                        AppConst.dishorederlist.set(existpos, existorder);
                        CEDScreen("update", existpos, existorder.getTsysid());
                        closeSearchScreen();
                    } else {
                        isadd = true;
                    }
                }
            } else {
                // With several lines of this dish, the first in list order with no discount
                // percentage and no orderdetailid is updated and the loop stops; here an
                // open-price item also takes the dialog quantity. The loop runs to
                // selidlist.size() while indexing dishorederlist, so both lists must have equal
                // length.
                for (int i = 0; i < AppConst.selidlist.size(); i++) {
                    DishOrderPojo existorder = AppConst.dishorederlist.get(i);
                    if (existorder.getDishid().equals(id + "") && (existorder.getDis_per() == null || existorder.getDis_per().isEmpty() || Double.parseDouble(existorder.getDis_per()) == 0)) {
                        if (existorder.getOrderdetailid() == null) {
                            isadd = false;
                            long quan = Long.parseLong(qty);
                            if (M.isQtyDialog(mcontext) || model.getAllow_open_price().equals("true"))
                                quan = Long.parseLong(qty);
                            else
                                quan = Long.parseLong(existorder.getQty()) + 1;
                            existorder.setQty(quan + "");
                            if (model.getDiscount_amount() != null && model.getDiscount_amount().trim().length() > 0) {

                                Double t_disc = quan * Double.parseDouble(model.getDiscount_amount());
                                Double t_price = quan * p;

                                if (t_disc > t_price)
                                    existorder.setTot_disc(pf.setFormat(t_price + ""));
                                else
                                    existorder.setTot_disc(pf.setFormat(t_disc + ""));
                            }
                            existorder.setOffer(model.getOffers());
                            existorder.setPrice(pf.setFormat(p + ""));
                            existorder.setPrice_without_tax(pf.setFormat(pt + ""));
                            existorder.setTax_amt(tax + "");
                            AppConst.dishorederlist.set(i, existorder);
                            CEDScreen("update", i, existorder.getTsysid());
                            closeSearchScreen();
                            break;
                        } else {
                            isadd = true;
                        }
                    }
                }
            }
        }

        if (isadd) {
            custorder.setDishid(dishid);
            custorder.setDishname(dishname);
            custorder.setDishimage(model.getDishimage());
            custorder.setQty(qty);
            custorder.setIsnew(true);
            custorder.setStatus("0");
            custorder.setPrefid(prefid);
            custorder.setPrenm("");
            custorder.setOrderdetailid(null);
            custorder.setDiscount(model.getDiscount_amount());
            custorder.setDish_comment("");
            custorder.setPriceperdish(model.getPrice());
            custorder.setPrice(pf.setFormat(p + ""));
            custorder.setPrice_without_tax(pf.setFormat(pt + ""));
            custorder.setPriceper_without_tax(model.getPrice_without_tax());
            custorder.setCusineid(model.getCusineid());
            custorder.setDescription(model.getDescription());
            custorder.setPreflag(model.getPreflag());
            custorder.setPre(model.getPre());
            custorder.setInventory_item(model.getInventory_item());
            custorder.setSold_by(model.getSold_by());
            custorder.setTax_data(model.getTax_data());
            custorder.setTax_amt(tax + "");
            custorder.setTot_tax(tax_per_tot + "");
            custorder.setHsn_no(model.getHsn_no());
            custorder.setAllow_open_price(model.getAllow_open_price());
            if (model.getDiscount_amount() != null && model.getDiscount_amount().trim().length() > 0) {

                // The discount is capped at the line's price, the open price when one is given.
                Double t_disc = Double.parseDouble(custorder.getQty()) * Double.parseDouble(model.getDiscount_amount());
                Double t_price = Double.parseDouble(custorder.getQty()) * p;

                if (t_disc > t_price)
                    custorder.setTot_disc(pf.setFormat(t_price + ""));
                else
                    custorder.setTot_disc(pf.setFormat(t_disc + ""));
            }
            custorder.setOffer(model.getOffers());
            custorder.setItem_type(model.getItem_type());
            custorder.setPackage_flag(model.getPackage_flag());
            custorder.setService_duration(model.getService_duration());
            custorder.setBuffer_duration(model.getBuffer_duration());
            // Appending to both lists together keeps index i of selidlist naming the dish of order
            // line i, which every merge lookup depends on.
            AppConst.dishorederlist.add(custorder);
            AppConst.selidlist.add(id);

            CEDScreen("add", AppConst.selidlist.size() - 1, null);
            closeSearchScreen();
        }
    }

    /**
     * Fetches the daily balance state with the stored ids. If no balance is added yet, a
     * non-cancellable dialog asks for an opening amount prefilled with "0" and updateBal sends it;
     * if one is added, its id is stored and the item continues to checkSoldType. Offline, an
     * unsuccessful reply or a failed call ends the tap with nothing added.
     */
    private void check_opening_bal(final DishPojo model) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(mcontext);

            String authtoken = M.getRestID(mcontext);
            String restid = M.getRestUniqueID(mcontext);

            WaiterAPI waiterAPI = APIServiceHeader.createService(mcontext, WaiterAPI.class);
            Call<DailyBalPojo> call = waiterAPI.dailybalanceInfo(authtoken, restid);

            call.enqueue(new Callback<DailyBalPojo>() {
                @Override
                public void onResponse(Call<DailyBalPojo> call, Response<DailyBalPojo> response) {
                    if (response.isSuccessful()) {
                        final DailyBalPojo balPojo = response.body();

                        // The loading dialog is hidden before the body is checked, so a null body
                        // ends quietly.
                        M.hideLoadingDialog();

                        if (balPojo != null) {
                            if (balPojo.getDaily_balance_addded().equals("false")) {
                                final Dialog dialog = new Dialog(mcontext);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                dialog.setContentView(R.layout.dialog_opening_bal);
                                dialog.setCancelable(false);

                                ((TextInputLayout) dialog.findViewById(R.id.til1)).setTypeface(AppConst.font_regular(mcontext));
                                ((TextInputLayout) dialog.findViewById(R.id.til2)).setTypeface(AppConst.font_regular(mcontext));

                                final EditText etbal = dialog.findViewById(R.id.etopeningbal);
                                ImageView ivclose = dialog.findViewById(R.id.ivclose);
                                Button btnsubmit = dialog.findViewById(R.id.btnsubmit);

                                etbal.setText("0");
                                etbal.setSelection(etbal.getText().toString().length());
                                btnsubmit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Empty input is refused with a field error; any other
                                        // text is passed to updateBal as typed.
                                        if (etbal.getText().toString().trim().length() <= 0) {
                                            etbal.setError(mcontext.getString(R.string.empty_balance));
                                        } else {
                                            String bal = etbal.getText().toString();

                                            hideKeyboard(dialog);
                                            dialog.dismiss();

                                            updateBal(model, bal, mcontext);
                                        }
                                    }
                                });

                                // Closing this dialog abandons the tap: the item is not added.
                                ivclose.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        hideKeyboard(dialog);
                                        dialog.dismiss();
                                    }
                                });

                                dialog.show();
                            } else {
                                // Once stored, the id makes later taps skip this server check,
                                // since itemPunch tests for it.
                                M.setdaily_balance_id(balPojo.getBalance_id(), mcontext);
                                checkSoldType(model);
                            }
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        M.hideLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<DailyBalPojo> call, Throwable t) {
                    M.hideLoadingDialog();
                    Log.d("response:", "fail:" + t.getMessage());
                }
            });
        }
    }

    /**
     * Posts the opening balance with type "opening" and the waiter id. Only a reply with success 1
     * stores the returned daily balance id and resumes with checkSoldType, so the item is added
     * only after the balance is saved. Offline it shows a no-internet toast and adds nothing.
     */
    private void updateBal(final DishPojo model, String balance, final Context context) {

        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(context);

            String authtoken = M.getRestID(context);
            String restid = M.getRestUniqueID(context);

            String type = "opening";
            String waiter_id = M.getWaiterid(context);

            WaiterAPI waiterAPI = APIServiceHeader.createService(context, WaiterAPI.class);
            Call<SuccessPojo> call = waiterAPI.updateBalance(authtoken, restid, type, waiter_id, balance, "", null, null, null);
            call.enqueue(new Callback<SuccessPojo>() {
                @Override
                public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                    if (response.isSuccessful()) {
                        SuccessPojo successPojo = response.body();
                        M.hideLoadingDialog();

                        if (successPojo != null) {
                            if (successPojo.getSuccess() == 1) {
                                M.setdaily_balance_id(successPojo.getDaily_balance_id(), context);
                                checkSoldType(model);
                            }
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + errorBody);
                        M.hideLoadingDialog();
                    }
                }

                @Override
                public void onFailure(Call<SuccessPojo> call, Throwable t) {
                    M.hideLoadingDialog();
                    Log.d("response:", "fail:" + t.getMessage());
                }
            });

        } else {
            M.showToast(context, context.getString(R.string.no_internet_error));
        }
    }


    /**
     * Takes the window token from the dialog's focused view; with nothing focused the keyboard is
     * left as it is.
     */
    private void hideKeyboard(Dialog dialog) {
        View view = dialog.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mcontext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Combo and package dialog: lists the included items with their quantities as read-only text
     * and on add always appends a new line carrying combo and package data, never merging. For
     * items of type "package" the package flag and items replace the combo ones, so the list
     * appears only when that flag is "true".
     */
    public void displaycombo(DishPojo model) {
        final Dialog dialog = new Dialog(mcontext, R.style.MyDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vw = inflater.inflate(R.layout.dialog_dish_detail, null);
        dialog.setContentView(vw);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        ImageView ivclose = dialog.findViewById(R.id.ivclose);
        final TextView txtdname = dialog.findViewById(R.id.txtcustdishname);
        final EditText edtqty = dialog.findViewById(R.id.edtqty);
        ImageView imgIncrease = dialog.findViewById(R.id.imgdinc);
        ImageView imgDecrease = dialog.findViewById(R.id.imgddec);
        final EditText note = dialog.findViewById(R.id.etnote);
        Button btncustAdd = dialog.findViewById(R.id.custadd);
        final TextView txtPrice = dialog.findViewById(R.id.txtcustdishprice);
        final LinearLayout ll_mod = dialog.findViewById(R.id.llmodifier);
        final EditText etchange = dialog.findViewById(R.id.etchangeprice);
        etchange.setTypeface(AppConst.font_regular(mcontext));
        final ScrollView sv_mod = dialog.findViewById(R.id.sv);

        if (ismob) {
            ll_mod.setOrientation(LinearLayout.VERTICAL);
        } else {
            ll_mod.setOrientation(LinearLayout.HORIZONTAL);
        }

        final LinearLayout llchangePrice = dialog.findViewById(R.id.llchangeprice);
        if (model.getAllow_open_price().equals("true"))
            llchangePrice.setVisibility(View.VISIBLE);
        else
            llchangePrice.setVisibility(View.GONE);

        final String dishid = model.getDishid();
        final int id = Integer.valueOf(dishid);
        final String dishname = model.getDishname();
        final String price = model.getPrice();
        String comboflag = model.getCombo_flag();
        List<ComboModel> combo = model.getCombo_item();

        if (model.getItem_type() != null && model.getItem_type().equals("package")) {
            comboflag = model.getPackage_flag();
            combo = model.getPackage_item();
        }

        txtdname.setText(dishname);
        if (M.isPriceWT(mcontext))
            txtPrice.setText(AppConst.currency + " " + pf.setFormat(model.getPrice_without_tax()));
        else
            txtPrice.setText(AppConst.currency + " " + pf.setFormat(price));

        // The tag keeps the regular price even when the price without tax is displayed.
        txtPrice.setTag(price);

        if (AppConst.selidlist != null && AppConst.selidlist.contains(id)) {
            int pos = AppConst.selidlist.indexOf(id);
            edtqty.setText(AppConst.dishorederlist.get(pos).getQty());
            edtqty.setSelection(edtqty.getText().length());
        }

        imgIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quan = Long.parseLong(edtqty.getText().toString());
                quan++;
                edtqty.setText(quan + "");
                edtqty.setSelection(edtqty.getText().length());
            }
        });

        imgDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quan = Long.parseLong(edtqty.getText().toString());
                if (quan == 1) {
                    return;
                }
                quan--;
                edtqty.setText(quan + "");
                edtqty.setSelection(edtqty.getText().length());
            }
        });

        edtqty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or "0" snaps back to "1"; the nested setText call passes on its second
                // run.
                if (edtqty.getText() != null && (edtqty.getText().toString().equalsIgnoreCase("0") || edtqty.getText().toString().trim().length() == 0)) {
                    edtqty.setText("1");
                } else if (edtqty.getText() != null && edtqty.getText().toString().trim().length() > 1) {
                    edtqty.setMinimumWidth(50);
                }
                edtqty.setSelection(edtqty.getText().length());
            }
        });
        btncustAdd.setTypeface(fontregular);
        // The tax rate total and flag are recomputed at click time into the shared tax_per_tot and
        // a local flag; then any open price overrides price, tax and price without tax by the same
        // rules as displayDetail.
        btncustAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tax_per_tot = 0;
                String taxtype = null;
                if (model.getTax_data() != null && model.getTax_data().size() > 0) {
                    for (TaxData taxData : model.getTax_data()) {
                        tax_per_tot = tax_per_tot + Float.parseFloat(taxData.getValue());
                        taxtype = taxData.getTax_amount();
                    }
                }

                custorder = new DishOrderPojo();
                quan = Long.parseLong(edtqty.getText().toString());

                if (txtdname.getTag() == null)
                    txtdname.setTag("0");

                Double tax = Double.parseDouble(model.getTax_amt());
                double p = Double.parseDouble(model.getPrice());
                double pt = Double.parseDouble(model.getPrice_without_tax());

                if (etchange.getText().toString().trim().length() > 0) {
                    if (etchange.getText().toString().equalsIgnoreCase(".")) {
                        p = 0;
                        pt = 0;
                        tax = 0.0;
                    } else {
                        Double chprice = Double.parseDouble(etchange.getText().toString());
                        if (taxtype != null && taxtype.trim().length() > 0) {
                            if (taxtype.equals("1")) {
                                double taxamount = tax_per_tot + 100;
                                p = chprice;
                                tax = chprice - (chprice * (100 / taxamount));
                                pt = chprice - tax;
                            } else if (taxtype.equals("0")) {
                                p = chprice + (chprice * tax_per_tot / 100);
                                tax = (chprice * tax_per_tot / 100);
                                pt = chprice;
                            }
                        } else {
                            p = chprice;
                            pt = chprice;
                            tax = 0.0;
                        }
                    }
                }


                custorder.setDishid(dishid);
                custorder.setDishname(dishname);
                custorder.setDishimage(model.getDishimage());
                custorder.setQty(quan + "");
                custorder.setIsnew(true);
                custorder.setCombo_flag(model.getCombo_flag());
                custorder.setCombo_list(model.getCombo_item());
                custorder.setPackage_flag(model.getPackage_flag());
                custorder.setPackage_item(model.getPackage_item());
                custorder.setStatus("0");
                custorder.setPrefid("0");
                custorder.setPrenm("");
                custorder.setOrderdetailid(null);
                custorder.setDiscount(model.getDiscount_amount());
                custorder.setDish_comment(note.getText().toString());
                custorder.setPrice(pf.setFormat(p + ""));
                custorder.setPriceperdish(model.getPrice());
                custorder.setPrice_without_tax(pf.setFormat(pt + ""));
                custorder.setPriceper_without_tax(model.getPrice_without_tax());
                custorder.setCusineid(model.getCusineid());
                custorder.setDescription(model.getDescription());
                custorder.setPreflag(model.getPreflag());
                custorder.setPre(model.getPre());
                custorder.setInventory_item(model.getInventory_item());
                custorder.setSold_by(model.getSold_by());
                custorder.setTax_data(model.getTax_data());
                custorder.setTot_tax(tax_per_tot + "");
                custorder.setTax_amt(tax + "");
                custorder.setHsn_no(model.getHsn_no());
                custorder.setAllow_open_price(model.getAllow_open_price());
                if (model.getDiscount_amount() != null && model.getDiscount_amount().trim().length() > 0) {

                    Double t_disc = quan * Double.parseDouble(model.getDiscount_amount());
                    Double t_price = quan * Double.parseDouble(custorder.getPrice());

                    if (t_disc > t_price)
                        custorder.setTot_disc(pf.setFormat(t_price + ""));
                    else
                        custorder.setTot_disc(pf.setFormat(t_disc + ""));
                }
                custorder.setOffer(model.getOffers());
                custorder.setItem_type(model.getItem_type());
                custorder.setPackage_flag(model.getPackage_flag());
                custorder.setService_duration(model.getService_duration());
                custorder.setBuffer_duration(model.getBuffer_duration());
                // Always appended, so adding the same combo twice gives two separate lines.
                AppConst.dishorederlist.add(custorder);
                AppConst.selidlist.add(id);

                CEDScreen("add", AppConst.selidlist.size() - 1, null);
                closeSearchScreen();
                hideKeyboard(dialog);
                dialog.dismiss();
            }
        });

        // Only one column is built, headed by the dish name; each item line is tagged
        // "itemId,qty".
        if (comboflag.equals("true")) {
            sv_mod.setVisibility(View.VISIBLE);
            final List<LinearLayout> comlinear = new ArrayList<>();

            LinearLayout ll_m = new LinearLayout(mcontext);
            if (!ismob) {
                ll_m.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            } else
                ll_m.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            ll_mod.addView(ll_m);

            TextView txtview = new TextView(mcontext);
            txtview.setTextSize(18);
            txtview.setTextColor(mcontext.getResources().getColor(R.color.dark_grey));
            txtview.setTypeface(AppConst.font_medium(mcontext));
            String modificountnm = dishname;
            txtview.setText(modificountnm);
            ll_m.addView(txtview);
            ll_m.setTag("0");
            comlinear.add(ll_m);
            for (final ComboModel comboprem : combo) {// One line per combo item
                modifierIndex++;
                final String itemId = comboprem.getItem_id().trim();
                final String name = comboprem.getItem_name().trim();
                final String itemQty = comboprem.getQty().trim();

                Typeface font = AppConst.font_regular(mcontext);

                final TextView ch = new TextView(mcontext);
                ch.setText(" " + name + "\t" + mcontext.getString(R.string.txt_qty) + " :" + comboprem.getQty());
                ch.setTag(itemId + "," + itemQty);
                ch.setTextColor(mcontext.getResources().getColor(R.color.medium_grey));
                ch.setTextSize(15);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 7, 0, 7);
                ch.setLayoutParams(layoutParams);
                ch.setTypeface(font);
                ch.setHighlightColor(mcontext.getResources().getColor(R.color.colorPrimary));
                comlinear.get(0).setOrientation(LinearLayout.VERTICAL);
                comlinear.get(0).addView(ch);
            }
        }

        ll_mod.setTag("");


        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(dialog);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Highlights the purchased chip when its tag is "1" and the used chip otherwise. Setting a
     * background drawable can replace a view's padding with the drawable's own, so the left
     * padding read first is reapplied to all four sides of both chips.
     */
    private void setunitChip(TextView tvpur, TextView tvused) {
        int pad = tvpur.getPaddingLeft();

        if (tvpur.getTag().equals("1")) {
            tvpur.setTextColor(mcontext.getResources().getColor(R.color.white));
            tvpur.setBackground(mcontext.getResources().getDrawable(R.drawable.chip_selected));
            tvused.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
            tvused.setBackground(mcontext.getResources().getDrawable(R.drawable.chip));
        } else {
            tvused.setTextColor(mcontext.getResources().getColor(R.color.white));
            tvused.setBackground(mcontext.getResources().getDrawable(R.drawable.chip_selected));
            tvpur.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
            tvpur.setBackground(mcontext.getResources().getDrawable(R.drawable.chip));
        }

        tvpur.setPadding(pad, pad, pad, pad);
        tvused.setPadding(pad, pad, pad, pad);
    }

    /**
     * Acts only when the adapter serves search and runs inside SearchActivity: it hides the
     * keyboard and finishes that activity, returning to the screen that opened it; on other
     * screens nothing happens.
     */
    private void closeSearchScreen() {
        if (issearch && mcontext instanceof SearchActivity) {
            View view = ((SearchActivity) mcontext).getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) mcontext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            ((SearchActivity) mcontext).finish();
        }
    }

    /**
     * Posts the plain string "update" on the default EventBus after every add or merge; then, only
     * when a tsys ip is stored and the tsys flag is "true", it posts "tsys" followed by a JSON
     * object with act, pos and tsysid. Example: an add at index 3 posts tsys{"act":"add","pos":3},
     * because putting a null tsysid removes that key. A JSONException skips the second post.
     */
    private void CEDScreen(String act, int position, String id) {
        String msg = "update";
        EventBus.getDefault().post(msg);

        String status_tsys = M.retriveVal(M.key_tsys, mcontext);

        if (M.retriveVal(M.key_tsys_ip, mcontext) != null && status_tsys != null && status_tsys.equals("true")) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("act", act);
                obj.put("pos", position);
                obj.put("tsysid", id);

                EventBus.getDefault().post("tsys" + obj);
            } catch (JSONException e) {
            }
        }
    }
}
