/*
 * Shows the menu's dishes as tappable tiles and turns each tap into a line of the current order. A
 * tap first passes a stock check. When the cash drawer is on and no daily balance id is stored, it
 * then makes an opening-balance round trip through check_opening_bal and updateBal. After that it
 * reaches checkSoldType, which opens the weight dialog for dishes not sold "each" and otherwise
 * hands off to addDish, which routes to the modifier dialog, the combo dialog, a
 * quantity/open-price dialog or straight to setDish. Every path writes to the static
 * AppConst.dishorederlist and AppConst.selidlist at matching indexes and then calls CEDScreen to
 * broadcast the change. Fields such as unit_id, unit_name, isweight, quan, taxtype, tax_per_tot
 * and custorder are shared mutable state that dialog callbacks read after the method that set them
 * has returned.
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
 * One adapter instance serves either the order screen or the search screen; issearch, fixed at
 * construction, decides the row layout and whether adding an item finishes SearchActivity.
 */
public class TableDishesListAdapter extends RecyclerView.Adapter<TableDishesListAdapter.DataObjectHolder> {
    private static String TAG = TableDishesListAdapter.class.getSimpleName();
    /**
     * Holds the caller's list object itself rather than a copy, and updateList swaps the
     * reference, so the caller's later changes to that list show up on the next bind.
     */
    public List<DishPojo> custdisheslist = new ArrayList<>();
    /**
     * Holds only the most recently inflated row; onCreateViewHolder overwrites it before wrapping
     * it in a holder, so its value carries no meaning outside that method.
     */
    View view;
    Context mcontext;
    TSYS tsys;
    /**
     * Its setFormat shapes price strings both for labels and for the prices stored on order lines,
     * so stored prices carry the same formatting as the display.
     */
    PrintFormat pf;
    Activity activity;
    ConnectionDetector connectionDetector;
    Typeface fontregular;
    /**
     * The order line being built; every add path assigns a new DishOrderPojo here before filling
     * it, so nothing set by an earlier dialog leaks into the new line.
     */
    DishOrderPojo custorder;
    /**
     * Quantity parsed from the counter of whichever dialog was last used; every +/- handler and
     * add button reads the text back into it rather than trusting its previous value.
     */
    long quan;
    int i = 0, s = 0;

    String selectedid = "", selectednm = "";

    /**
     * Unit chosen for a weighed sale. The tile click clears both before any dialog opens, the
     * weight dialog's watchers set them to the purchased or used unit, and its add button stores
     * them on the line and uses unit_id to pick the short unit name.
     */
    String unit_id = "", unit_name = "";

    /**
     * ismob mirrors the portrait_only resource flag and only decides whether modifier and combo
     * columns stack vertically or sit side by side.
     */
    Boolean ismob = false, issearch = false;
    /**
     * Which field the weight dialog's keypad writes to: true sends digits to the weight field,
     * false to the amount field; the add button also uses it to tell the typed value from the
     * derived one.
     */
    Boolean isweight=false;
    /**
     * Sum of the dish's tax rates, rebuilt by displayDetail and setDish; the modifier checkboxes
     * of displayDetail read it after that method has returned, so it must stay set while the
     * dialog is open.
     */
    double tax_per_tot = 0;
    /**
     * The tax_amount value of the last TaxData seen. The price formulas treat "1" as a price that
     * already includes tax, with tax split out of it, and "0" as a net price that tax is added to;
     * an empty value makes an entered price tax-free.
     */
    String taxtype = "";

    /**
     * Prepares helpers and makes sure the two shared order lists exist. The lists are static and
     * created only when null, so building a new adapter keeps whatever lines the current order
     * already holds.
     */
    public TableDishesListAdapter(Context context, List<DishPojo> custlist, Boolean issearch) {
        mcontext = context;
        tsys = new TSYS(mcontext);
        pf = new PrintFormat(context);
        activity = PlaceOrder.activity;
        custdisheslist = custlist;
        connectionDetector = new ConnectionDetector(context);
        fontregular = AppConst.font_regular(context);

        if (AppConst.dishorederlist == null)
            AppConst.dishorederlist = new ArrayList<>();

        if (AppConst.selidlist == null)
            AppConst.selidlist = new ArrayList<>();
        this.issearch = issearch;

        // portrait_only is read once here; the layout choice in onCreateViewHolder reads the same
        // resource again on each call.
        if (context.getResources().getBoolean(R.bool.portrait_only)) {
            ismob = true;
        } else {
            ismob = false;
        }
    }

    /**
     * Replaces the bound list reference and has every row rebound; there is no per-item diff or
     * change notification.
     */
    public void updateList(List<DishPojo> custlist) {
        custdisheslist = custlist;
        notifyDataSetChanged();
    }

    /**
     * Drops exactly one trailing comma: "5,7," becomes "5,7" while "5,7,," becomes "5,7,". The
     * length check comes first, so an empty string is returned unchanged instead of failing on
     * charAt(-1).
     */
    public String replace(String str) {
        if (str.length() > 0 && str.charAt(str.length() - 1) == ',') {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * Picks the row layout on every call. Search mode always uses dish_row; otherwise
     * portrait_only and the stored list type choose between image grid, plain list and text grid,
     * with portrait variants for both grids. Any list type other than "gridimg" or "list" falls to
     * the text grid.
     */
    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (issearch) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dish_row
                            , parent, false);
        } else {
            if (mcontext.getResources().getBoolean(R.bool.portrait_only)) {
                if (M.getListType(mcontext).equals("gridimg")) {
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.dish_item_image_portrait
                                    , parent, false);
                } else if (M.getListType(mcontext).equals("list")) {
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.dish_row
                                    , parent, false);
                } else {
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.dish_item_portrait
                                    , parent, false);
                }
            } else {
                if (M.getListType(mcontext).equals("gridimg")) {
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.dish_item_image
                                    , parent, false);
                } else if (M.getListType(mcontext).equals("list")) {
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.dish_row
                                    , parent, false);
                } else {
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.dish_item
                                    , parent, false);
                }
            }
        }

        DataObjectHolder myViewHolder = new DataObjectHolder(view);
        return myViewHolder;
    }

    /**
     * Binds one dish: image, stock state, name, price and the click that starts the add flow. The
     * stock state is kept in the name view's tag so the click handler, which runs later, sees the
     * state as of this bind.
     */
    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        final DishPojo model = custdisheslist.get(position);
        String image = model.getDishimage();
        final int dishid = Integer.valueOf(model.getDishid());
        final String dishname = model.getDishname();
        String desc = model.getDescription();
        String price = model.getPrice();
        String preflag = model.getPreflag();
        List<PreModel> pre = model.getPre();
        String is_track_stock = model.getComposite_item_track_stock();
        String in_stock = model.getIn_stock();
        // Images load only in image-grid mode, only for layouts that have ivdish, and only when
        // the named file already exists in the local item image folder; nothing is fetched from
        // the network here.
        if (M.getListType(mcontext).equals("gridimg")) {
            if (holder.ivdish != null) {
                if (model.getDishimage().trim().length() > 0) {
                    File file = new File(AppConst.item_img_dir + model.getDishimage());
                    if (file.exists()) {
                        Picasso.get().load(file).into(holder.ivdish);
                    }
                }
            }
        }
        // Tag "yes" marks a tracked item that is out of stock, "no" anything else. Tracking is on
        // only when the flag equals "true" in any case, and a blank in_stock counts as 0, so ""
        // gives "yes" and "2.5" gives "no". An untracked item is always "no".
        if (is_track_stock.equalsIgnoreCase("true") && in_stock != null) {
            if (Double.parseDouble(in_stock.equals("") ? "0" : in_stock) > 0) {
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
        holder.txtdname.setText(dishname);
        holder.txtdname.setTypeface(AppConst.font_regular(mcontext));
        // With net prices on display, the net price is used only if the dish has a non-blank one;
        // otherwise the tax-inclusive price is shown rather than an empty label.
        if (M.isPriceWT(mcontext) && model.getPrice_without_tax() != null && model.getPrice_without_tax().trim().length() > 0) {
            holder.tvamount.setText(pf.setFormat(model.getPrice_without_tax()));
        } else {
            holder.tvamount.setText(pf.setFormat(price));
        }

        holder.tvamount.setTypeface(AppConst.font_regular(mcontext));
        holder.lladd.setTag(model);
        // Service items show the service tag; every other row hides it, which also clears a tag
        // left visible by a recycled row.
        if (model.getItem_type() != null && model.getItem_type().equals("service")) {
            holder.tvtag_ser.setVisibility(View.VISIBLE);
        } else {
            holder.tvtag_ser.setVisibility(View.GONE);
        }

        // This position string replaces the model stored in the tag a few lines above, so the tag
        // ends up holding only the position.
        holder.lladd.setTag("" + position);

        // The unit choice is cleared first so a weighed sale never inherits the unit of a previous
        // dish. The stock policy then decides whether to add, and the cash-drawer gate decides
        // between the opening-balance check and going straight to checkSoldType.
        holder.lladd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unit_id = "";
                unit_name = "";
                Boolean isadd = false;
                // Out-of-stock policy from the two settings: alert plus punch shows a confirm
                // dialog whose Yes continues the add; alert without punch shows a notice and never
                // adds; punch without alert adds silently; neither shows a toast and does not add.
                if (!holder.txtdname.getTag().toString().equalsIgnoreCase("no")) {
                    if (M.isLowStockalert(mcontext) && M.islowstockpunch(mcontext)) {
                        new AlertDialog.Builder(mcontext).setTitle(R.string.dialog_title_low_stock)
                                .setMessage(mcontext.getString(R.string.txt_want_add_item))
                                .setNegativeButton(android.R.string.no, null)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        // The Yes answer arrives after onClick has returned and
                                        // isadd is no longer consulted, so this handler repeats
                                        // the same cash-drawer gate as the direct path below.
                                        if (connectionDetector.isConnectingToInternet() && M.getCashDrawer(mcontext) != null
                                                && M.getCashDrawer(mcontext).equals("on") && (M.getdaily_balance_id(mcontext) == null || M.getdaily_balance_id(mcontext).trim().length() <= 0)) {
                                            check_opening_bal(model);
                                        } else {
                                            checkSoldType(model);
                                        }

                                    }
                                }).create().show();
                    } else if (M.isLowStockalert(mcontext) && !M.islowstockpunch(mcontext)) {
                        new AlertDialog.Builder(mcontext).setTitle(R.string.dialog_title_low_stock)
                                .setMessage(mcontext.getString(R.string.out_of_stock))
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {


                                    }
                                }).create().show();
                    } else if (!M.isLowStockalert(mcontext) && M.islowstockpunch(mcontext)) {
                        isadd = true;
                    } else {
                        M.showToast(mcontext, mcontext.getString(R.string.out_of_stock));
                    }
                } else {
                    isadd = true;
                }

                if (isadd) {
                    // An opening balance is required only when online, the cash drawer setting is
                    // "on" and no daily balance id is stored; once an id is saved, later taps go
                    // straight to checkSoldType, and offline taps always do.
                    if (connectionDetector.isConnectingToInternet() && M.getCashDrawer(mcontext) != null &&
                            M.getCashDrawer(mcontext).equals("on") && (M.getdaily_balance_id(mcontext) == null || M.getdaily_balance_id(mcontext).trim().length() <= 0)) {
                        check_opening_bal(model);
                    } else {
                        checkSoldType(model);
                    }
                }
            }
        });

        int androidColors[] = holder.androidColors;
        // Colors repeat by position: with a 5-color array, position 7 uses index 2. The color
        // follows the position, not the dish, so a dish can change color when the list is
        // filtered.
        int randomAndroidColor = androidColors[position % androidColors.length];
        holder.lladd.setBackgroundColor(randomAndroidColor);
    }

    @Override
    public int getItemCount() {
        return custdisheslist.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    /**
     * Caches the views of one row. findViewById returns null for an id the inflated layout lacks,
     * and onBindViewHolder guards ivdish against that.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder {
        AutoResizeTextView txtdname, tvamount;
        int androidColors[];
        TextView tvtag_ser;
        LinearLayout lladd, llcolor;
        ImageView ivdish;

        public DataObjectHolder(View itemView) {
            super(itemView);

            txtdname = itemView.findViewById(R.id.tvdishname);
            tvamount = itemView.findViewById(R.id.tvamount);
            tvtag_ser = itemView.findViewById(R.id.tvtag_ser);
            lladd = itemView.findViewById(R.id.lladd);
            // The palette is read from resources for each holder and indexed by position in
            // onBindViewHolder.
            androidColors = itemView.getResources().getIntArray(R.array.androidcolors);
            // Looks up the same id as lladd, so llcolor and lladd refer to one view.
            llcolor = itemView.findViewById(R.id.lladd);
            ivdish = itemView.findViewById(R.id.ivdish);
        }
    }

    /**
     * Items sold "each" go to addDish. Any other sold_by value opens the weight dialog, where the
     * user types either a weight or a money amount and the other is derived from the unit price.
     * The test is an exact string match, so "Each" takes the weight path.
     */
    private void checkSoldType(final DishPojo model) {
        if (model.getSold_by().equals("each")) {
            addDish(model);
        } else {
            final DBUnit dbUnit = new DBUnit(mcontext);
            // Conversion data for the dish's purchased unit. The watchers treat getUsed_unit as
            // the number of used units in one purchased unit; when the lookup returns null,
            // entries in the used unit leave the amounts unchanged.
            final UnitPojo unitPojo = dbUnit.getUnitInfo(model.getPurchased_unit_id(), mcontext);
            final Dialog wd = new Dialog(mcontext, R.style.MyDialogTheme);
            wd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater li = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final LinearLayout llprice, llw;
            wd.setContentView(li.inflate(R.layout.dialog_weight, null));
            wd.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


            final TextView tvweight = wd.findViewById(R.id.tvweight);
            final TextView tvprice = wd.findViewById(R.id.tvprice);
            final TextView tvamt = wd.findViewById(R.id.tvpriceamount);
            final TextView tvcntweight = wd.findViewById(R.id.tvcntweight);
            final TextView tvpurchase = wd.findViewById(R.id.tvpurchase);
            tvpurchase.setText(model.getPurchased_unit_name());
            final TextView tvused = wd.findViewById(R.id.tvused);
            tvused.setText(model.getUsed_unit_name());
            // Equal unit ids leave nothing to convert, so the used-unit chip is hidden and the
            // purchased chip is preselected with tag "1". Otherwise tag "0" preselects the used
            // unit, but the chip colors are not painted until a chip is clicked or the weight tab
            // is chosen.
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
            ImageView ivIncrease = wd.findViewById(R.id.imgdinc);
            ImageView ivDecrease = wd.findViewById(R.id.imgddec);
            final EditText etqty = wd.findViewById(R.id.edtqty);
            etqty.setTypeface(AppConst.font_regular(mcontext));

            Button btnSeven = (Button) wd.findViewById(R.id.buttonSeven);
            Button btnEight = (Button) wd.findViewById(R.id.buttonEight);
            Button btnNine = (Button) wd.findViewById(R.id.buttonNine);
            Button btnFour = (Button) wd.findViewById(R.id.buttonFour);
            Button btnFive = (Button) wd.findViewById(R.id.buttonFive);
            Button btnSix = (Button) wd.findViewById(R.id.buttonSix);
            Button btnOne = (Button) wd.findViewById(R.id.buttonOne);
            Button btnTwo = (Button) wd.findViewById(R.id.buttonTwo);
            Button btnThree = (Button) wd.findViewById(R.id.buttonThree);
            Button btnClear = (Button) wd.findViewById(R.id.buttonClear);
            Button btnZero = (Button) wd.findViewById(R.id.buttonZero);
            // The key with the buttonEqual id acts as the decimal point in this dialog, so its
            // label is replaced.
            Button btnDot = (Button) wd.findViewById(R.id.buttonEqual);
            btnDot.setText(".");

            llw = wd.findViewById(R.id.llweight);
            llprice = wd.findViewById(R.id.llprice);
            // llprice's tag carries the net amount for the current weight; it starts at "0" so it
            // always parses.
            llprice.setTag("0");
            Button btnadd = wd.findViewById(R.id.btnadd);
            btnadd.setTypeface(AppConst.font_regular(mcontext));
            Button btnclose = wd.findViewById(R.id.btnclose);
            btnclose.setTypeface(AppConst.font_regular(mcontext));

            // The dialog opens in weight mode; the field is shared by the whole adapter, so it is
            // reset each time a weight dialog opens.
            isweight = true;
            Double pamt = 0.0, pamt1 = 0.0;
            final Double finalPamt;
            final Double finalPtamt;
            // A blank or lone "." price leaves the unit price at 0. The gross price is rounded
            // with setdecimalfmt, while the net price is used as parsed.
            if (model.getPrice().trim().length() > 0 && !model.getPrice().equals(".")) {
                pamt = AppConst.setdecimalfmt(Double.parseDouble(model.getPrice()), mcontext);
            }
            if (model.getPrice_without_tax().trim().length() > 0 && !model.getPrice_without_tax().equals(".")) {
                pamt1 = Double.parseDouble(model.getPrice_without_tax());
            }

            finalPamt = pamt;
            finalPtamt = pamt1;
            // Recomputes money from weight after each edit of the weight field. we is the gross
            // amount and wet the net amount; both end in tags that the add button and the price
            // tab read.
            TextWatcher w = new TextWatcher() {
                Double we = 0.0, wet = 0.0;
                Boolean ispurchase;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    // The unit is sampled before each edit, so the conversion uses the chip chosen
                    // at that moment, including a tag the amount watcher has just changed before
                    // writing the weight.
                    if (tvpurchase.getTag().toString().equals("1")) {
                        ispurchase = true;
                    } else {
                        ispurchase = false;
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Keeps the cursor at the end, since the keypad replaces the whole text on
                    // every key.
                    etweight.setSelection(etweight.length());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String weight = etweight.getText().toString();
                    // A lone "." would make Double.parseDouble throw, so it counts as no input.
                    if (weight.equals(".")) {
                        weight = null;
                    }

                    if (weight != null && weight.trim().length() > 0) {
                        // Purchased unit: amount is unit price times weight. Price 4.00 and weight
                        // 2.5 give 10.0 gross, and the net price is treated the same way.
                        if (ispurchase) {
                            we = finalPamt * Double.parseDouble(weight);
                            wet = finalPtamt * Double.parseDouble(weight);
                            unit_id = model.getPurchased_unit_id();
                            unit_name = model.getPurchased_unit_name();
                        } else {
                            if (unitPojo != null) {
                                // Used unit: the weight is first converted into purchased units.
                                // With price 10, a conversion of 1000 and a weight of 250, the
                                // amount is 250 × 10 / 1000 = 2.5.
                                we = Double.parseDouble(weight) * finalPamt / Double.parseDouble(unitPojo.getUsed_unit());
                                wet = Double.parseDouble(weight) * finalPtamt / Double.parseDouble(unitPojo.getUsed_unit());
                                unit_id = model.getUsed_unit_id();
                                unit_name = model.getUsed_unit_name();
                            }
                        }
                    } else {
                        // Empty input zeroes both amounts, so clearing the field also clears the
                        // tags the add button reads.
                        we = 0.0;
                        wet = 0.0;
                    }
                    // Rounding comes after the unit branch, so both stored amounts are rounded;
                    // the net-price setting chooses which one is displayed, but both are kept.
                    we = AppConst.setdecimalfmt(we, mcontext);
                    wet = AppConst.setdecimalfmt(wet, mcontext);
                    if (M.isPriceWT(mcontext)) {
                        tvamt.setText(mcontext.getString(R.string.txt_amount) + " : " + AppConst.currency + " " +
                                wet);
                    } else {
                        tvamt.setText(mcontext.getString(R.string.txt_amount) + " : " + AppConst.currency + " " +
                                we);
                    }


                    // tvamt's tag is the gross amount and llprice's tag the net amount; the add
                    // button subtracts one from the other to get the line's tax.
                    tvamt.setTag("" + we);
                    llprice.setTag("" + wet);
                }
            };
            etweight.addTextChangedListener(w);


            // Derives a weight from a typed money amount and writes it into the weight field. That
            // fires the weight watcher, so the final amounts always come from that watcher and not
            // directly from the typed amount.
            TextWatcher w1 = new TextWatcher() {
                Double we = 0.0, wet = 0.0;
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Every amount edit starts from the purchased unit; afterTextChanged switches
                    // to the used unit only when the result is below one purchased unit.
                    unit_name = model.getPurchased_unit_name();
                    unit_id = model.getPurchased_unit_id();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    etamt.setSelection(etamt.length());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String weight = etamt.getText().toString();
                    if (weight.equals(".")) {
                        weight = null;
                    }

                    if (weight != null && weight.trim().length() > 0) {
                        // Weight in purchased units is amount ÷ unit price. Below 1, and when the
                        // units differ, it is re-expressed in used units: amount 2 at price 8
                        // gives 0.25, and a conversion of 1000 turns that into 250 used units with
                        // the used chip selected.
                        we = Double.parseDouble(weight) / finalPamt;
                        if (we < 1 && !model.getPurchased_unit_id().equals(model.getUsed_unit_id()) && unitPojo != null) {
                            we = we*Double.parseDouble(unitPojo.getUsed_unit());
                            unit_name = model.getUsed_unit_name();
                            unit_id = model.getUsed_unit_id();
                            // The chip tag is set before etweight is written below, so the weight
                            // watcher's beforeTextChanged converts back to money in the matching
                            // unit.
                            tvpurchase.setTag("0");
                        }else{
                            tvpurchase.setTag("1");
                        }

                    } else {
                        we = 0.0;
                        tvpurchase.setTag("1");
                    }
                    // Rounded to three decimals, so 1 ÷ 3 shows as 0.333; tvcntweight's tag keeps
                    // the same value for the weight tab and the add button.
                    we = AppConst.setdecimalfmt1(we, "#.###");
                    tvcntweight.setText(mcontext.getString(R.string.txt_weight) + " : " + we + " " + unit_name);
                    tvcntweight.setTag("" + we);

                    // Writing the weight fires the weight watcher, which refreshes both amount
                    // tags from this derived weight.
                    etweight.setText("" + we);
                    etweight.setSelection(etweight.getText().length());
                }
            };
            etamt.addTextChangedListener(w1);


            // A default sale value fills in the weight, which fires the weight watcher and shows
            // the matching amount as soon as the dialog opens.
            if (model.getDefault_sale_value() != null && model.getDefault_sale_value().trim().length() > 0) {
                etweight.setText(model.getDefault_sale_value());
                etweight.setSelection(etweight.getText().length());
            }

            // Switches to weight entry. If an amount was typed before, the weight it produced is
            // copied into the weight field, so both modes show the same sale.
            tvweight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isweight = true;
                    tvweight.setTextColor(mcontext.getResources().getColor(R.color.white));
                    tvweight.setTypeface(AppConst.font_medium(mcontext));
                    tvprice.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
                    tvprice.setTypeface(AppConst.font_regular(mcontext));

                    llw.setVisibility(View.VISIBLE);
                    llprice.setVisibility(View.GONE);
                    setunitChip(tvpurchase, tvused);

                    if (tvcntweight.getTag() != null && tvcntweight.getTag().toString().trim().length() > 0) {
                        etweight.setText("" + tvcntweight.getTag());
                        etweight.setSelection(etweight.getText().length());
                    }
                }
            });

            // Switches to amount entry and restores the last gross amount; writing etamt fires the
            // amount watcher, which rewrites the weight and both amounts in turn.
            tvprice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isweight = false;
                    tvprice.setTextColor(mcontext.getResources().getColor(R.color.white));
                    tvprice.setTypeface(AppConst.font_medium(mcontext));
                    tvweight.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
                    tvweight.setTypeface(AppConst.font_regular(mcontext));

                    llw.setVisibility(View.GONE);
                    llprice.setVisibility(View.VISIBLE);

                    if (tvamt.getTag() != null && tvamt.getTag().toString().trim().length() > 0) {
                        etamt.setText("" + tvamt.getTag());
                    }
                    etamt.setSelection(etamt.getText().length());
                }
            });

            // Choosing a unit clears the weight, because the typed number was meant in the other
            // unit; clearing also zeroes both amounts through the weight watcher.
            tvpurchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvpurchase.setTag("1");
                    etweight.setText("");
                    setunitChip(tvpurchase, tvused);
                    etweight.setSelection(etweight.getText().length());
                }
            });
            tvused.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvpurchase.setTag("0");
                    etweight.setText("");
                    setunitChip(tvpurchase, tvused);
                    etweight.setSelection(etweight.getText().length());
                }
            });

            // Builds the weighed order line. In weight mode the weight is typed and the amount
            // comes from the tag; in amount mode the amount is typed and the weight comes from
            // tvcntweight's tag.
            btnadd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String weight = "", amt = "";
                    if (isweight) {
                        weight = "" + etweight.getText();
                        amt = "" + tvamt.getTag();
                    } else {
                        amt = "" + etamt.getText();
                        weight = tvcntweight.getTag() != null ? "" + tvcntweight.getTag() : "";
                    }
                    if (weight.equals(".")) {
                        weight = null;
                    }
                    // A line is added only for a weight above 0; a blank, "." or 0 weight shows a
                    // fill-data toast and keeps the dialog open.
                    if (weight != null && weight.trim().length() > 0 && Double.parseDouble(weight) > 0) {

                        float taxamt = 0;
                        String price_wot = "";
                        if (llprice.getTag() != null) {
                            price_wot = "" + llprice.getTag();
                        }


                        // Line tax is gross minus net: 10.50 gross and 10.00 net give 0.5.
                        taxamt = Float.parseFloat(amt) - Float.parseFloat(price_wot);



                        String name = "";
                        // The short unit name comes from the unit table: the purchased unit first,
                        // then the used unit when both ids match; otherwise the used unit. If the
                        // table has no entry, the full unit name is used.
                        if (unit_id.equals(model.getPurchased_unit_id())) {
                            name = dbUnit.getSortName(model.getPurchased_unit_id(), null);
                            if (name == null && model.getPurchased_unit_id().equals(model.getUsed_unit_id())) {
                                name = dbUnit.getSortName(null, model.getUsed_unit_id());
                            }
                        } else {
                            name = dbUnit.getSortName(null, model.getUsed_unit_id());
                        }
                        if (name == null) {
                            name = unit_name;
                        }

                        //calculate tax
                        float tot_tax = 0;
                        // tot_tax is the sum of all the dish's tax rates and is stored on the line
                        // next to the computed tax amount.
                        if (model.getTax_data() != null && model.getTax_data().size() > 0) {
                            for (TaxData data : model.getTax_data()) {
                                tot_tax += Float.parseFloat(data.getValue());
                            }
                        }


                        Log.d(TAG, weight + " " + amt + " " + unit_id + " " + unit_name);
                        wd.dismiss();
                        custorder = new DishOrderPojo();

                        custorder.setDishid(model.getDishid());
                        custorder.setDishname(model.getDishname());
                        // Quantity comes from the counter beside the weight, so one line can hold
                        // several portions of the same weight.
                        custorder.setQty(etqty.getText().toString());
                        custorder.setIsnew(true);
                        custorder.setStatus("0");
                        custorder.setPrefid("0");
                        custorder.setPrenm("");
                        custorder.setOrderdetailid(null);
                        custorder.setDiscount(model.getDiscount_amount());
                        custorder.setDish_comment("");
                        custorder.setCusineid(model.getCusineid());
                        custorder.setDescription(model.getDescription());
                        custorder.setDishimage(model.getDishimage());
                        custorder.setPreflag(model.getPreflag());
                        custorder.setPre(model.getPre());
                        custorder.setInventory_item( model.getInventory_item());
                        custorder.setSold_by( model.getSold_by());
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
                        custorder.setPrice_without_tax(price_wot);
                        custorder.setDefault_sale_weight( model.getDefault_sale_value());
                        custorder.setSort_nm(name);
                        custorder.setTax_data( model.getTax_data());
                        custorder.setTax_amt(taxamt+"");
                        custorder.setTot_tax(tot_tax+"");
                        custorder.setHsn_no(model.getHsn_no());
                        custorder.setAllow_open_price(model.getAllow_open_price());
                        // The discount total is the per-unit discount times quantity, capped at
                        // the line total: quantity 2, discount 3 and price 2.5 give 6 against 5,
                        // so 5 is stored.
                        if (model.getDiscount_amount() != null && model.getDiscount_amount().trim().length() > 0) {
                            Double disc_total = Double.parseDouble(custorder.getQty()) * Double.parseDouble(model.getDiscount_amount());
                            Double tot = Double.parseDouble(custorder.getQty()) * Double.parseDouble(custorder.getPrice());
                            if (disc_total > tot) {
                                custorder.setTot_disc(pf.setFormat("" + tot));
                            } else {
                                custorder.setTot_disc(pf.setFormat("" + disc_total));
                            }
                        }
                        custorder.setOffer(model.getOffers());
                        custorder.setItem_type(model.getItem_type());

                        custorder.setPackage_flag(model.getPackage_flag());
                        custorder.setService_duration(model.getService_duration());
                        custorder.setBuffer_duration(model.getBuffer_duration());
                        // Weighed lines are always appended and never merged into an existing line
                        // of the same dish; the id goes into selidlist at the same index so the
                        // two lists stay aligned.
                        AppConst.dishorederlist.add(custorder);
                        AppConst.selidlist.add(Integer.parseInt(model.getDishid()));

                        CEDScreen("add", AppConst.selidlist.size() - 1, null);

                        closeSearchScreen();
                    } else {
                        Toast.makeText(mcontext, R.string.txt_fill_data, Toast.LENGTH_SHORT).show();
                    }
                }
            });

            btnclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wd.dismiss();
                }
            });

            ivIncrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The counter reads its current text back on each press; the decrement stops
                    // at 1, so these buttons never take the quantity below one.
                    quan = Long.parseLong(etqty.getText().toString());
                    quan = quan + 1;
                    etqty.setText("" + quan);
                    etqty.setSelection(etqty.getText().length());
                }
            });

            ivDecrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quan = Long.parseLong(etqty.getText().toString());
                    if (quan == 1)
                        return;
                    quan = quan - 1;
                    etqty.setText("" + quan);
                    etqty.setSelection(etqty.getText().length());
                }
            });

            // Each digit key appends to whichever field isweight selects, and setText fires that
            // field's watcher, so the amounts update on every key press.
            btnZero.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "0");
                    } else {
                        etamt.setText(etamt.getText()+"0");
                    }
                }
            });
            btnOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "1");
                    } else {
                        etamt.setText(etamt.getText()+"1");
                    }
                }
            });


            btnTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "2");
                    } else {
                        etamt.setText(etamt.getText()+"2");
                    }
                }
            });

            btnThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "3");
                    } else {
                        etamt.setText(etamt.getText()+"3");
                    }
                }
            });

            btnFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "4");
                    } else {
                        etamt.setText(etamt.getText()+"4");
                    }
                }
            });

            btnFive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "5");
                    } else {
                        etamt.setText(etamt.getText()+"5");
                    }
                }
            });

            btnSix.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "6");
                    } else {
                        etamt.setText(etamt.getText()+"6");
                    }
                }
            });

            btnSeven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "7");
                    } else {
                        etamt.setText(etamt.getText()+"7");
                    }
                }
            });
            btnEight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "8");
                    } else {
                        etamt.setText(etamt.getText()+"8");
                    }
                }
            });
            btnNine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        etweight.setText(etweight.getText() + "9");
                    } else {
                        etamt.setText(etamt.getText()+"9");
                    }
                }
            });
            // A decimal point is appended only if the active field has none, so "2.5" cannot
            // become "2.5.".
            btnDot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        if (!etweight.getText().toString().contains(".")){
                            etweight.setText(etweight.getText() + ".");
                        }
                    } else {
                        if (!etamt.getText().toString().contains(".")) {
                            etamt.setText(etamt.getText() + ".");
                        }
                    }
                }
            });
            // Clear empties the active field, and through its watcher the derived values are
            // zeroed as well.
            btnClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        etweight.setText("");
                    } else {
                        etamt.setText("");
                    }
                }
            });

            wd.show();

        }
    }

    /**
     * Dialog for dishes with modifiers. Checkbox callbacks fill vlist and vidlist while it is
     * open, and the add button prices the dish with the checked modifiers or an entered open
     * price. It then updates a matching unsent line or appends a new one. tax_per_tot and taxtype
     * are reset first so modifier prices use this dish's taxes only.
     */
    public void displayDetail(final DishPojo model) {
        tax_per_tot = 0;
        taxtype = "";
        final Dialog dialog = new Dialog(mcontext, R.style.MyDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater li = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialog.setContentView(li.inflate(R.layout.dialog_dish_detail, null));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        ImageView ivClose =  dialog.findViewById(R.id.ivclose);
        final TextView txtdname =  dialog.findViewById(R.id.txtcustdishname);
        final TextView edtqty =  dialog.findViewById(R.id.edtqty);
        EditText etnote = dialog.findViewById(R.id.etnote);
        etnote.setTypeface(AppConst.font_regular(mcontext));
        ImageView ivIncrease =  dialog.findViewById(R.id.imgdinc);
        ImageView ivDecrease =  dialog.findViewById(R.id.imgddec);
        Button button = dialog.findViewById(R.id.custadd);
        TextView tvPrice =  dialog.findViewById(R.id.txtcustdishprice);
        LinearLayout llModifier =  dialog.findViewById(R.id.llmodifier);
        final EditText etchange = dialog.findViewById(R.id.etchangeprice);
        etchange.setTypeface(AppConst.font_regular(mcontext));
        LinearLayout llchange =  dialog.findViewById(R.id.llchangeprice);
        // The open-price row appears only for the exact string "true".
        if (model.getAllow_open_price().equals("true")) {
            llchange.setVisibility(View.VISIBLE);
        }else{
            llchange.setVisibility(View.GONE);
        }
        final ScrollView svDetail =  dialog.findViewById(R.id.sv);

        // Phones stack the modifier categories vertically, while wider screens place them side by
        // side.
        if (ismob) {
            llModifier.setOrientation(LinearLayout.VERTICAL);
        } else {
            llModifier.setOrientation(LinearLayout.HORIZONTAL);
        }
        final String dishid = model.getDishid();
        final int intdishid = Integer.valueOf(dishid);
        final String dishname = model.getDishname();
        final String price = model.getPrice();
        final String preflag = model.getPreflag();
        final List<PreModel> pre = model.getPre();


        // vlist and vidlist run in parallel: the modifier at index n in vlist has its id at index
        // n in vidlist, which lets the uncheck handler remove both by one index.
        final ArrayList<VarPojo> vlist = new ArrayList<>();
        final ArrayList<String> vidlist = new ArrayList<>();

        txtdname.setText(dishname);

        if (M.isPriceWT(mcontext)){
            tvPrice.setText(AppConst.currency+ " " + pf.setFormat(model.getPrice_without_tax()));
        }else{
            tvPrice.setText(AppConst.currency+ " " + pf.setFormat(price));
        }

        // All tax rates are summed; taxtype keeps the kind of the last tax, so a dish with mixed
        // kinds is priced as that last kind.
        if (model.getTax_data() != null && model.getTax_data().size() > 0) {
            for (TaxData data : model.getTax_data()) {
                tax_per_tot += Float.parseFloat(data.getValue());
                taxtype = data.getTax_amount();
            }
        }



        // The quantity is filled in from the first line with this dish id, even when the order
        // holds several such lines.
        if (AppConst.selidlist != null && AppConst.selidlist.contains(intdishid)) {
            int index = AppConst.selidlist.indexOf(intdishid);
            edtqty.setText(AppConst.dishorederlist.get(index).getQty());
        }

        ivIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quan = Long.parseLong(edtqty.getText().toString());
                quan = quan + 1;
                edtqty.setText("" + quan);
            }
        });

        ivDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quan = Long.parseLong(edtqty.getText().toString());
                if (quan == 1)
                    return;
                quan = quan - 1;
                edtqty.setText("" + quan);
            }
        });


        button.setTypeface(fontregular);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custorder = new DishOrderPojo();

                quan = Long.parseLong(edtqty.getText().toString());
                String id = dishid;
                String name = dishname;
                if (txtdname.getTag() == null) {
                    txtdname.setTag("0");
                }
                // The starting values are the dish's own gross price, net price and tax. Checked
                // modifiers are added on top, and an entered open price then replaces all three.
                Double taxamt = Double.parseDouble(model.getTax_amt());
                List<VarPojo> arrlist = new ArrayList<>();
                String vardishid = "", vardishnm = "";
                double amt = Double.parseDouble(model.getPrice());
                double fprice = Double.parseDouble(model.getPrice_without_tax());
                // varamt1 sums the modifiers' gross amounts and varamt2 their net amounts. A base
                // of 10.00 gross and 9.09 net plus one modifier of 2.20 gross and 2.00 net gives
                // 12.20 gross and 11.09 net, and the tax grows by 0.20.
                if (vlist != null && vlist.size() > 0) {
                    arrlist = vlist;
                    double varamt1 = 0;
                    double varamt2 = 0;
                    for (VarPojo vp : vlist) {

                        varamt1 = varamt1 + Double.parseDouble(vp.getAmount());
                        varamt2 = varamt2 + Double.parseDouble(vp.getAmount_wt());
                        // Ids and names are joined with commas in check order, for example "5,7"
                        // and "Cheese,Bacon"; the id string later decides whether two lines carry
                        // the same modifiers.
                        if (vardishid.trim().length() == 0) {
                            vardishid = vp.getId();
                            vardishnm = vp.getName();
                        } else {
                            vardishid = vardishid + "," + vp.getId();
                            vardishnm = vardishnm + "," + vp.getName();
                        }
                    }
                    double tax_amount = varamt1-varamt2;
                    taxamt = taxamt  + tax_amount;
                    fprice = fprice + varamt2;
                    custorder.setVarPojoList(arrlist);
                    amt = amt + varamt1;

                } else {
                    custorder.setVarPojoList(new ArrayList<>());
                }

                // An open price overrides base and modifier prices alike, and a lone "." means
                // zero. With taxtype "1" the price includes tax: 110 at 10% gives tax 110 − 110 ×
                // 100 / 110 = 10 and net 100. With "0" it excludes tax: 100 at 10% gives tax 10
                // and gross 110. With no taxtype there is no tax.
                if (etchange.getText().toString().trim().length() > 0) {
                    if (etchange.getText().toString().equalsIgnoreCase(".")){
                        amt = 0;
                        fprice = 0;
                        taxamt = 0.0;
                    }else {
                        Double newprice = Double.parseDouble(etchange.getText().toString());
                        if (taxtype != null && taxtype.trim().length() > 0) {
                            if (taxtype.equals("1")) {
                                amt = newprice;
                                taxamt = newprice - (newprice * (100 / (tax_per_tot + 100)));
                                fprice = newprice - taxamt;

                            } else if (taxtype.equals("0")) {
                                fprice = newprice;
                                taxamt = newprice * tax_per_tot / 100;
                                amt = newprice + taxamt;
                            }
                        } else {
                            amt = newprice;
                            fprice = newprice;
                            taxamt = 0.0;
                        }

                    }



                }

                custorder.setDishid(id);
                custorder.setDishname(name);
                // quan is read from the text again on this click, so it reflects manual edits as
                // well as the +/- buttons.
                custorder.setQty("" + quan);
                custorder.setIsnew(true);
                custorder.setStatus("0");
                // prefid holds the comma-joined modifier ids and is empty when no box was checked.
                custorder.setPrefid(vardishid);
                custorder.setPrice(pf.setFormat(amt + ""));
                custorder.setPriceperdish(model.getPrice());
                custorder.setPrice_without_tax(fprice + "");
                custorder.setPriceper_without_tax(model.getPrice_without_tax());
                custorder.setPrenm(vardishnm);
                custorder.setOrderdetailid(null);
                custorder.setDiscount(model.getDiscount_amount());
                custorder.setComment("");
                custorder.setDish_comment(etnote.getText().toString());
                custorder.setCusineid(model.getCusineid());
                custorder.setDescription(model.getDescription());
                custorder.setDishimage(model.getDishimage());
                custorder.setPreflag(model.getPreflag());
                custorder.setPre(model.getPre());
                custorder.setInventory_item(model.getInventory_item());
                custorder.setSold_by( model.getSold_by());
                custorder.setUnitid("");
                custorder.setUnitname("");
                custorder.setPurchased_unit_id(model.getPurchased_unit_id());
                custorder.setPurchased_unit_name(model.getPurchased_unit_name());
                custorder.setUsed_unit_id(model.getUsed_unit_id());
                custorder.setUsed_unit_name(model.getUsed_unit_name());
                custorder.setDefault_sale_weight( model.getDefault_sale_value());
                custorder.setTax_data( model.getTax_data());
                custorder.setTax_amt(taxamt+"");
                custorder.setTot_tax(tax_per_tot+"");
                custorder.setHsn_no(model.getHsn_no());
                custorder.setAllow_open_price(model.getAllow_open_price());
                if (model.getDiscount_amount() != null && model.getDiscount_amount().trim().length() > 0) {
                    Double disc_total = quan * Double.parseDouble(model.getDiscount_amount());
                    Double tot = quan * Double.parseDouble(custorder.getPrice());
                    if (disc_total > tot) {
                        custorder.setTot_disc(pf.setFormat("" + tot));
                    } else {
                        custorder.setTot_disc(pf.setFormat("" + disc_total));
                    }
                }
                custorder.setOffer(model.getOffers() );
                custorder.setItem_type(model.getItem_type());
                custorder.setPackage_flag(model.getPackage_flag());
                custorder.setService_duration(model.getService_duration());
                custorder.setBuffer_duration(model.getBuffer_duration());



                // With exactly one existing line for the dish, that line is reused only if it is
                // still new and its modifier ids form the same set. With several lines, all of
                // them are scanned and the last new one with the same set and no discount
                // percentage is reused. Anything else appends a new line.
                if (AppConst.selidlist != null && AppConst.selidlist.contains(intdishid)) {
                    Boolean isadd = false;
                    int count = Collections.frequency(AppConst.selidlist, intdishid);
                    DishOrderPojo dishold = new DishOrderPojo();
                    int id1 = -1;
                    if (count == 1) {
                        int index = AppConst.selidlist.indexOf(intdishid);
                        id1 = index;
                        dishold = AppConst.dishorederlist.get(index);
                        if (dishold.isnew()) {
                            isadd = false;
                            // Sets are compared by size and membership, so order does not matter:
                            // "5,7" matches "7,5", while "5" and "5,7" differ in size. remove("0")
                            // drops only the first "0" entry.
                            List<String> items1 = new ArrayList<>(Arrays.asList(dishold.getPrefid().split(",")));
                            items1.remove("0");
                            List<String> items2 = new ArrayList<>(Arrays.asList(vardishid.split(",")));
                            items2.remove("0");
                            if (items2.size() != items1.size()) {
                                isadd = true;
                            } else {
                                for (String s : items1) {
                                    if (!items2.contains(s)) {
                                        isadd = true;
                                    }
                                }

                            }
                        } else {
                            isadd = true;
                        }

                    } else {
                        isadd = true;
                        for (int i = 0; i < AppConst.dishorederlist.size(); i++) {
                            // selidlist holds Integer objects; comparing them with the int
                            // intdishid unboxes them, so this is a value comparison.
                            if (AppConst.selidlist.get(i) == intdishid) {
                                DishOrderPojo dish = AppConst.dishorederlist.get(i);
                                if (dish.isnew()) {
                                    List<String> items1 = new ArrayList<>(Arrays.asList(dish.getPrefid().split(",")));
                                    List<String> items2 = new ArrayList<>(Arrays.asList(vardishid.split(",")));
                                    items2.remove("0");

                                    int currmatchcount = 0;
                                    items1.remove("0");
                                    for (String s : items1) {
                                        if (items2.contains(s.trim())) {
                                            currmatchcount++;
                                        }
                                    }
                                    // A line matches only if each of its ids is in the new set,
                                    // both sets have the same size and the line has no discount
                                    // percentage.
                                    if (currmatchcount == items1.size() && currmatchcount == items2.size() &&
                                            (dish.getDis_per() == null || dish.getDis_per().isEmpty() || dish.getDis_per().equals("0"))) {
                                        isadd = false;
                                        id1 = i;
                                        dishold = dish;
                                    }
                                }
                            }
                        }
                    }


                    // Whichever path chose dishold, a line with a nonzero discount percentage is
                    // never merged into; a new line is appended instead.
                    if (dishold.getDis_per() != null && !dishold.getDis_per().isEmpty() && Double.parseDouble(dishold.getDis_per()) != 0) {
                        isadd = true;
                    }

                    if (isadd) {
                        AppConst.dishorederlist.add(custorder);
                        AppConst.selidlist.add(intdishid);
                        CEDScreen("add", AppConst.selidlist.size() - 1, null);
                    } else if (id1 > -1) {
                        dishold.setQty("" + quan);
                        dishold.setPrice(custorder.getPrice());
                        dishold.setPrice_without_tax(fprice + "");
                        dishold.setTax_amt(taxamt + "");
                        if (etnote.getText().toString().trim().length() > 0)
                            dishold.setDish_comment(etnote.getText().toString());

                        if (model.getDiscount_amount() != null && model.getDiscount_amount().trim().length() > 0) {
                            Double disc_total = quan * Double.parseDouble(model.getDiscount_amount());
                            Double tot = quan * Double.parseDouble(dishold.getPrice());
                            Log.d(TAG, disc_total + " " + tot);
                            if (disc_total > tot) {
                                dishold.setTot_disc(pf.setFormat("" + tot));
                            } else {
                                dishold.setTot_disc(pf.setFormat("" + disc_total));
                            }
                        }
                        dishold.setOffer(model.getOffers());
                        AppConst.dishorederlist.set(id1, dishold);
                        // An update passes the existing line's tsysid, while adds pass null.
                        CEDScreen("update", id1, dishold.getTsysid());
                    }
                } else {
                    AppConst.dishorederlist.add(custorder);
                    AppConst.selidlist.add(intdishid);
                    CEDScreen("add", AppConst.selidlist.size() - 1, null);
                }

                closeSearchScreen();
                dialog.dismiss();
            }
        });

        // Builds one column per modifier category in first-seen order. mlist, mlnm and mlinear
        // grow together, so index n in each refers to the same category.
        llModifier.setTag("");
        svDetail.setVisibility(View.GONE);
        if (preflag.equals("true")) {
            svDetail.setVisibility(View.VISIBLE);
            final ArrayList<String> mlist = new ArrayList<>();
            final ArrayList<Modifier_cat> mlnm = new ArrayList<>();
            final ArrayList<LinearLayout> mlinear = new ArrayList<>();

            for (final PreModel valuepojo : pre) {
                if (!mlist.contains(valuepojo.getPretype())) {
                    mlist.add(valuepojo.getPretype());

                    DBModifier dbModifier = new DBModifier(mcontext);
                    // The category name comes from the local modifier table. A selection limit,
                    // when set, is appended to the heading, and a missing row leaves the heading
                    // empty.
                    Modifier_cat modifier_cat = dbModifier.getModifierName(valuepojo.getPretype());
                    String cat_name = "";
                    if (modifier_cat != null) {
                        cat_name = modifier_cat.getCat_name();
                        if (modifier_cat.getModifier_selection() != 0) {
                            cat_name = cat_name + " (" + mcontext.getString(R.string.txt_max) + modifier_cat.getModifier_selection() + " " + mcontext.getString(R.string.txt_allowd) + ")";
                        }
                    }
                    // mlnm is read at the category's position in mlist, so a missing row is kept
                    // as null to hold the two in line.
                    mlnm.add(modifier_cat);

                    final LinearLayout lldynamic = new LinearLayout(mcontext);
                    // On wide screens each column gets zero width and weight 1 so the categories
                    // share the row equally; on phones each takes the full width.
                    if (!ismob) {
                        lldynamic.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    } else {
                        lldynamic.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    }
                    llModifier.addView(lldynamic);

                    final TextView textView = new TextView(mcontext);
                    textView.setTextSize(18);
                    textView.setTextColor(mcontext.getResources().getColor(R.color.dark_grey));
                    textView.setTypeface(AppConst.font_medium(mcontext));
                    textView.setText(cat_name);
                    lldynamic.addView(textView);
                    // A column's tag counts its checked boxes, starts at "0", and is what the
                    // limit check reads.
                    lldynamic.setTag("0");
                    mlinear.add(lldynamic);
                }
                i = i + 1;

                String varianceid = valuepojo.getPreid().trim();
                final String varnm = valuepojo.getPrenm().trim();

                final String prprice = valuepojo.getPreprice().trim();
                final Typeface fontregular = AppConst.font_regular(mcontext);
                // After the block above this always holds, so finalMpos is the column of this
                // modifier's category.
                if (mlist.contains(valuepojo.getPretype())) {
                    final int finalMpos = mlist.indexOf(valuepojo.getPretype());
                    final CheckBox cb = new CheckBox(mcontext);
                    cb.setText(" " + varnm + "\n " + AppConst.currency + prprice);
                    cb.setTag(varianceid + "," + prprice);
                    cb.setTextColor(mcontext.getResources().getColor(R.color.medium_grey));
                    cb.setTextSize(15);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 7, 0, 7);
                    cb.setLayoutParams(params);
                    cb.setTypeface(fontregular);
                    cb.setHighlightColor(mcontext.getResources().getColor(R.color.colorPrimary));
                    mlinear.get(finalMpos).setOrientation(LinearLayout.VERTICAL);

                    mlinear.get(finalMpos).addView(cb);


                    cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // tag holds "modifier id,price"
                            String[] prid = buttonView.getTag().toString().split(",", -1);
                            // The split limit of -1 keeps trailing empty parts, so a tag such as
                            // "12," still yields two entries and prid[1] exists.
                            String currid = prid[0];
                            double varprice = Double.parseDouble(prid[1]);
                            int count = 0;
                            if (mlinear.get(finalMpos).getTag() != null) {
                                count = Integer.parseInt(mlinear.get(finalMpos).getTag().toString());
                            }
                            if (isChecked) {
                                // Checking an id already recorded does nothing, which keeps vlist
                                // and vidlist free of duplicates.
                                if (!vidlist.contains(currid)) {
                                    Boolean isadd = true;
                                    // The limit counts per category: with a limit of 2 and two
                                    // boxes already checked, a third is refused, unchecked again
                                    // and reported in a toast. A limit of 0 or a missing category
                                    // row means no limit.
                                    int select = mlnm.get(finalMpos) != null ? mlnm.get(finalMpos).getModifier_selection() : 0;
                                    if (select != 0 && count >= select) {
                                        isadd = false;
                                    }
                                    if (isadd) {
                                        vidlist.add(currid);

                                        VarPojo vpo = new VarPojo();
                                        vpo.setId(currid);
                                        vpo.setName(varnm);
                                        // Modifier prices follow the dish's tax kind. With "1" the
                                        // listed price includes tax: 11 at 10% gives a net of 100
                                        // / 110 × 11 = 10. With "0" it is net: 10 at 10% gives 11
                                        // gross. Without a tax kind, gross and net are both the
                                        // listed price.
                                        if (taxtype != null && taxtype.trim().length() > 0) {
                                            if (taxtype.equals("1")) {
                                                vpo.setAmount(pf.setFormat("" + varprice));
                                                double w_o_t = varprice - (varprice - 100 / (tax_per_tot + 100) * varprice);
                                                vpo.setAmount_wt(pf.setFormat("" + w_o_t));

                                            } else if (taxtype.equals("0")) {
                                                double w_t = varprice + tax_per_tot * varprice / 100;
                                                vpo.setAmount(pf.setFormat("" + w_t));
                                                vpo.setAmount_wt(pf.setFormat(prprice));
                                            }

                                        } else {
                                            vpo.setAmount(prprice);
                                            vpo.setAmount_wt(prprice);
                                        }
                                        vlist.add(vpo);
                                        mlinear.get(finalMpos).setTag("" + (count + 1));
                                    } else {
                                        // Unchecking here fires this listener again with isChecked
                                        // false; the id was never added, so that second call
                                        // changes nothing.
                                        cb.setChecked(false);
                                        Toast.makeText(mcontext, mcontext.getString(R.string.txt_max) + " " + select + " " + mcontext.getString(R.string.txt_allowd), Toast.LENGTH_SHORT).show();
                                    }
                                }

                            } else {
                                if (!isChecked) {
                                    // Removing by the same index from vidlist and vlist keeps them
                                    // aligned; the column count goes down but never below 0.
                                    if (vidlist.contains(currid)) {
                                        int index = vidlist.indexOf(currid);
                                        vidlist.remove(index);
                                        vlist.remove(index);
                                        if (count > 0) {
                                            mlinear.get(finalMpos).setTag("" + (count - 1));
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }
        } else {
            svDetail.setVisibility(View.GONE);
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.show();
    }

    /**
     * Checks run in order: modifiers, then combo, then a plain add when neither the
     * quantity-dialog setting nor open price applies, and otherwise the quantity/price dialog
     * opens. A dish flagged for both modifiers and combo goes to the modifier dialog.
     */
    private void addDish(final DishPojo model) {
        if (model.getPreflag().equals("true")) {
            displayDetail(model);
        }  else if (model.getCombo_flag().equals("true")) {
            displaycombo(model);
        } else if (!M.isQtyDialog(mcontext) && !model.getAllow_open_price().equals("true")) {
            // A plain tap adds quantity "1" with no price override; setDish then increments an
            // existing unsent line instead of appending one.
            setDish(model, "1", null);
        } else {
            final int intdishid = Integer.valueOf(model.getDishid());

            final Dialog dialogqty = new Dialog(mcontext, R.style.MyDialogTheme);
            dialogqty.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogqty.setContentView(R.layout.dialog_dish_qty);
            dialogqty.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            final TextView tvTitle = dialogqty.findViewById(R.id.txtcustdishname);
            final TextView tvPriceQty = dialogqty.findViewById(R.id.txtcustdishprice);
            EditText etNote = dialogqty.findViewById(R.id.etnote);
            etNote.setTypeface(AppConst.font_regular(mcontext));
            final EditText etqty = dialogqty.findViewById(R.id.edtqty);
            etqty.setTypeface(AppConst.font_regular(mcontext));
            ImageView ivClose = dialogqty.findViewById(R.id.ivclose);
            final Button btnadd = dialogqty.findViewById(R.id.custadd);
            btnadd.setTypeface(AppConst.font_regular(mcontext));
            Button btnSeven = (Button) dialogqty.findViewById(R.id.buttonSeven);
            Button btnEight = (Button) dialogqty.findViewById(R.id.buttonEight);
            Button btnNine = (Button) dialogqty.findViewById(R.id.buttonNine);
            Button btnFour = (Button) dialogqty.findViewById(R.id.buttonFour);
            Button btnFive = (Button) dialogqty.findViewById(R.id.buttonFive);
            Button btnSix = (Button) dialogqty.findViewById(R.id.buttonSix);
            Button btnOne = (Button) dialogqty.findViewById(R.id.buttonOne);
            Button btnTwo = (Button) dialogqty.findViewById(R.id.buttonTwo);
            Button btnThree = (Button) dialogqty.findViewById(R.id.buttonThree);
            Button btnClear = (Button) dialogqty.findViewById(R.id.buttonClear);
            Button btnZero = (Button) dialogqty.findViewById(R.id.buttonZero);
            Button btnEqual = (Button) dialogqty.findViewById(R.id.buttonEqual);
            Button btnHiddenqty = (Button) dialogqty.findViewById(R.id.btnadd);
            btnHiddenqty.setTypeface(AppConst.font_regular(mcontext));
            btnHiddenqty.setVisibility(View.GONE);
            final EditText etchange = dialogqty.findViewById(R.id.etchangeprice);
            etchange.setTypeface(AppConst.font_regular(mcontext));
            LinearLayout llchange =  dialogqty.findViewById(R.id.llchangeprice);
            LinearLayout llqty = (LinearLayout) dialogqty.findViewById(R.id.llqty);
            // For open-price dishes the price field is shown and focused, and the keyboard opens
            // at once; otherwise the keyboard stays hidden.
            if (model.getAllow_open_price().equals("true")) {
                    llchange.setVisibility(View.VISIBLE);
                    dialogqty.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    etchange.requestFocus();
            }else {
                dialogqty.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                llchange.setVisibility(View.GONE);
            }

            // With the quantity setting on, the quantity keypad is shown; otherwise it is hidden
            // and a separate add button appears that just clicks the main add button.
            if (M.isQtyDialog(mcontext)) {
                llqty.setVisibility(View.VISIBLE);
                btnHiddenqty.setVisibility(View.GONE);
            } else {
                llqty.setVisibility(View.GONE);
                btnHiddenqty.setVisibility(View.VISIBLE);
            }

            tvTitle.setText(model.getDishname());
            if (M.isPriceWT(mcontext)){
                // The net price is shown as stored, while the gross price goes through the price
                // formatter.
                tvPriceQty.setText(model.getPrice_without_tax());
            }else{
                tvPriceQty.setText(pf.setFormat(model.getPrice()));
            }

            // The quantity is filled in from the first line already holding this dish.
            if (AppConst.selidlist != null && AppConst.selidlist.contains(intdishid)) {
                int index = AppConst.selidlist.indexOf(intdishid);
                etqty.setText(AppConst.dishorederlist.get(index).getQty());
            }

            btnadd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard(dialogqty);
                    // A blank quantity becomes "1" before setDish parses it.
                    if (etqty.getText().toString().trim().length() <= 0) {
                        etqty.setText("1");
                    }

                    // The raw open-price text is passed on; setDish treats a blank as no override
                    // and "." as zero.
                    setDish(model, etqty.getText().toString(),etchange.getText().toString());
                    dialogqty.dismiss();
                }
            });

            btnHiddenqty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnadd.performClick();
                }
            });


            btnZero.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Digit keys append to the quantity; the whole text is replaced each time, not
                    // edited at the cursor.
                    etqty.setText(etqty.getText() + "0");
                }
            });
            btnOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etqty.setText(etqty.getText() + "1");
                }
            });


            btnTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etqty.setText(etqty.getText() + "2");
                }
            });

            btnThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etqty.setText(etqty.getText() + "3");
                }
            });

            btnFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etqty.setText(etqty.getText() + "4");
                }
            });

            btnFive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etqty.setText(etqty.getText() + "5");
                }
            });

            btnSix.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etqty.setText(etqty.getText() + "6");
                }
            });

            btnSeven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etqty.setText(etqty.getText() + "7");
                }
            });
            btnEight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etqty.setText(etqty.getText() + "8");
                }
            });
            btnNine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etqty.setText(etqty.getText() + "9");
                }
            });
            btnEqual.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // Clear removes only the last character: "12" becomes "1", and an empty field stays
            // empty.
            btnClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (etqty.getText().length() > 0) {
                        CharSequence name = etqty.getText();
                        etqty.setText(name.subSequence(0, name.length() - 1));
                    } else {
                        etqty.setText("");
                    }
                }
            });
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard(dialogqty);
                    dialogqty.dismiss();
                }
            });

            dialogqty.show();
        }

    }


    /**
     * Works out the gross price, net price and tax for one unit, then either updates an existing
     * unsent line of the dish or appends a new one. qty is the dialog's quantity text or "1", and
     * newprice is an open price or null.
     */
    private void setDish(final DishPojo model, String qty, String newprice) {
        Double fprice = 0.0, taxamt = 0.0, amt = 0.0;
        tax_per_tot = 0;
        final int intdishid = Integer.valueOf(model.getDishid());
        final String dishid = model.getDishid();
        final String dishname = model.getDishname();
        final String price = model.getPrice();
        // Without an open price, the dish's stored gross price, net price and tax are used
        // unchanged.
        Double modeltaxamt = Double.parseDouble(model.getTax_amt());
        amt = Double.parseDouble(model.getPrice());
        fprice = Double.parseDouble(model.getPrice_without_tax());
            if (model.getTax_data() != null && model.getTax_data().size() > 0) {
                for (TaxData data : model.getTax_data()) {
                    tax_per_tot += Float.parseFloat(data.getValue());
                    taxtype = data.getTax_amount();
                }
            }

            // An open price uses the same formulas as displayDetail: with "1", 110 at 10% gives
            // tax 10 and net 100; with "0", 100 at 10% gives tax 10 and gross 110. With no tax
            // kind, gross and net equal the entered price and tax stays 0. Any other kind keeps
            // the dish's stored values, and "." zeroes gross and net.
            if (newprice != null && newprice.trim().length() > 0){
                if (newprice.equalsIgnoreCase(".")){
                    amt = 0.0;
                    fprice = 0.0;
                }else {
                    Double newprice1 = Double.parseDouble(newprice);

                    if (taxtype == null || taxtype.trim().length() <= 0) {
                        amt = newprice1;
                        fprice = newprice1;
                    } else if (taxtype.equals("1")) {
                        amt = newprice1;
                        taxamt = newprice1 - (newprice1 * (100 / (tax_per_tot + 100)));
                        fprice = newprice1 - taxamt;

                    } else if (taxtype.equals("0")) {
                        fprice = newprice1;
                        taxamt = newprice1 * tax_per_tot / 100;
                        amt = newprice1 + taxamt;
                    } else {
                        taxamt = modeltaxamt;
                    }
                }

            } else {
                taxamt = modeltaxamt;
            }


        custorder = new DishOrderPojo();

        Boolean isadd = true;

        if (AppConst.selidlist != null && AppConst.selidlist.contains(intdishid)) {
            int count = Collections.frequency(AppConst.selidlist, intdishid);
            // With exactly one line for the dish, an unsent line without a discount percentage is
            // updated in place; a sent or discounted line leaves isadd true, so a new line is
            // appended.
            if (count == 1) {
                int index = AppConst.selidlist.indexOf(intdishid);
                DishOrderPojo dishold = AppConst.dishorederlist.get(index);

                if (dishold.isnew()) {

                    if (dishold.getDis_per() != null && !dishold.getDis_per().isEmpty() && Double.parseDouble(dishold.getDis_per()) != 0) {
                        isadd = true;
                    } else {
                        // The parsed value is discarded, but a non-numeric qty throws
                        // NumberFormatException here, before the existing line is changed.
                        Long.parseLong(qty);
                        long quan;
                        // With the quantity dialog, the typed quantity replaces the old one; with
                        // a plain tap the old quantity goes up by one, so 2 becomes 3.
                        if (M.isQtyDialog(mcontext)) {
                            quan = Long.parseLong(qty);
                        } else {
                            quan = Long.parseLong(dishold.getQty());
                            quan = quan + 1;
                        }

                        dishold.setQty("" + quan);
                        // The discount cap uses this call's unit price: quantity 3, discount 2 and
                        // price 1.5 give 6 against 4.5, so 4.5 is stored.
                        if (model.getDiscount_amount() != null && model.getDiscount_amount().trim().length() > 0) {
                            Double disc_total = quan * Double.parseDouble(model.getDiscount_amount());
                            Double tot1 = quan * amt;
                            if (disc_total > tot1) {
                                dishold.setTot_disc(pf.setFormat("" + tot1));
                            } else {
                                dishold.setTot_disc(pf.setFormat("" + disc_total));
                            }
                        }
                        dishold.setOffer(model.getOffers());
                        dishold.setPrice(pf.setFormat(amt + ""));
                        dishold.setPrice_without_tax(pf.setFormat(fprice + ""));
                        dishold.setTax_amt(taxamt + "");
                        AppConst.dishorederlist.set(index, dishold);

                        CEDScreen("update", index, dishold.getTsysid());
                        closeSearchScreen();
                        isadd = false;
                    }
                }
            } else {
                // With several lines for the dish, the first unsent one without a discount
                // percentage is updated and the loop stops. Here the old quantity is incremented
                // only when neither the quantity dialog nor open price is in use; otherwise the
                // given qty is set.
                for (int i = 0; i < AppConst.selidlist.size(); i++) {
                    DishOrderPojo dish = AppConst.dishorederlist.get(i);
                    if (dish.getDishid().equals(intdishid + "") && dish.isnew()
                            && (dish.getDis_per() == null || dish.getDis_per().isEmpty() || Double.parseDouble(dish.getDis_per()) == 0)) {
                        isadd = false;
                        long quan = !M.isQtyDialog(mcontext) && !model.getAllow_open_price().equals("true")
                                ? Long.parseLong(dish.getQty()) + 1 : Long.parseLong(qty);

                        dish.setQty("" + quan);
                        if (model.getDiscount_amount() != null && model.getDiscount_amount().trim().length() > 0) {
                            Double disc_total = quan * Double.parseDouble(model.getDiscount_amount());
                            Double tot1 = quan * amt;
                            if (disc_total > tot1) {
                                dish.setTot_disc(pf.setFormat("" + tot1));
                            } else {
                                dish.setTot_disc(pf.setFormat("" + disc_total));
                            }
                        }
                        dish.setOffer(model.getOffers());
                        dish.setPrice(pf.setFormat(amt + ""));
                        dish.setPrice_without_tax(pf.setFormat(fprice + ""));
                        dish.setTax_amt(taxamt + "");
                        AppConst.dishorederlist.set(i, dish);
                        CEDScreen("update", i, dish.getTsysid());
                        closeSearchScreen();
                        break;
                    }
                }
            }
        }


        // When no line was updated, a new one is appended with prefid "0" and no modifier name,
        // and its id goes into selidlist at the same index.
        if (isadd) {
            custorder.setDishid(dishid);
            custorder.setDishname(dishname);
            custorder.setQty(qty);
            custorder.setIsnew(true);
            custorder.setStatus("0");
            custorder.setPrefid("0");
            custorder.setPrenm("");
            custorder.setOrderdetailid(null);
            custorder.setDiscount(model.getDiscount_amount());
            custorder.setDish_comment("");
            custorder.setPriceperdish(model.getPrice());
            custorder.setPrice(pf.setFormat(amt+""));
            custorder.setPrice_without_tax(pf.setFormat(fprice+""));
            custorder.setPriceper_without_tax(model.getPrice_without_tax());
            custorder.setCusineid(model.getCusineid());
            custorder.setDescription(model.getDescription());
            custorder.setDishimage(model.getDishimage());
            custorder.setPreflag(model.getPreflag());
            custorder.setPre(model.getPre());
            custorder.setInventory_item(model.getInventory_item());
            custorder.setSold_by( model.getSold_by());
            custorder.setTax_data(model.getTax_data());
            custorder.setTax_amt(taxamt+"");
            custorder.setTot_tax(tax_per_tot+"");
            custorder.setHsn_no(model.getHsn_no());
            custorder.setAllow_open_price(model.getAllow_open_price());
            if (model.getDiscount_amount() != null && model.getDiscount_amount().trim().length() > 0) {
                Double disc_total = Double.parseDouble(custorder.getQty()) * Double.parseDouble(model.getDiscount_amount());
                Double tot1 = Double.parseDouble(custorder.getQty()) * amt;
                if (disc_total > tot1) {
                    custorder.setTot_disc(pf.setFormat("" + tot1));
                } else {
                    custorder.setTot_disc(pf.setFormat("" + disc_total));
                }
            }
            custorder.setOffer(model.getOffers());
            custorder.setItem_type(model.getItem_type());
            custorder.setPackage_flag(model.getPackage_flag());
            custorder.setService_duration(model.getService_duration());
            custorder.setBuffer_duration(model.getBuffer_duration());
            AppConst.dishorederlist.add(custorder);
            AppConst.selidlist.add(intdishid);
            CEDScreen("add", AppConst.selidlist.size() - 1, null);
            closeSearchScreen();
        }
    }

    /**
     * Asks the server whether today's opening balance is recorded. If not, a modal dialog collects
     * the amount and updateBal sends it; if it is, the returned id is stored and the tap continues
     * with checkSoldType. An HTTP error or a failed call only hides the loading dialog, so the
     * item is not added.
     */
    private void check_opening_bal(final DishPojo model) {
        if (connectionDetector.isConnectingToInternet()) {
            M.showLoadingDialog(mcontext);

            final String restid = M.getRestID(mcontext);
            String uniqid = M.getRestUniqueID(mcontext);

            Call<DailyBalPojo> call1 = APIServiceHeader.createService(mcontext, WaiterAPI.class).dailybalanceInfo(restid, uniqid);
            call1.enqueue(new Callback<DailyBalPojo>() {
                @Override
                public void onResponse(Call<DailyBalPojo> call, Response<DailyBalPojo> response) {
                    if (response.isSuccessful()) {
                        DailyBalPojo pojo = response.body();
                        M.hideLoadingDialog();

                        if (pojo != null) {
                            // Only the exact string "false" opens the balance dialog; any other
                            // value is handled as already recorded.
                            if (pojo.getDaily_balance_addded().equals("false")) {
                                final Dialog dialog = new Dialog(mcontext);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                                dialog.setContentView(R.layout.dialog_opening_bal);
                                // Back and outside touches do not close the dialog; only submit or
                                // the close icon ends it, and closing it does not add the item.
                                dialog.setCancelable(false);
                                TextInputLayout inputLayout = (TextInputLayout) dialog.findViewById(R.id.til1);
                                inputLayout.setTypeface(AppConst.font_regular(mcontext));
                                TextInputLayout inputLayout1 = (TextInputLayout) dialog.findViewById(R.id.til2);
                                inputLayout1.setTypeface(AppConst.font_regular(mcontext));
                                final EditText etbal = (EditText) dialog.findViewById(R.id.etopeningbal);
                                ImageView ivClose = (ImageView) dialog.findViewById(R.id.ivclose);
                                Button button = (Button) dialog.findViewById(R.id.btnsubmit);

                                etbal.setText("0");
                                etbal.setSelection(etbal.getText().toString().length());

                                button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // An empty field shows an error and keeps the dialog open,
                                        // while "0" is accepted.
                                        if (etbal.getText().toString().trim().length() <= 0) {
                                            etbal.setError(mcontext.getString(R.string.empty_balance));
                                        } else {
                                            String bal = etbal.getText().toString();
                                            dialog.dismiss();
                                            updateBal(model,bal, mcontext);
                                        }
                                    }
                                });

                                ivClose.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });

                                dialog.show();
                            } else {
                                //is already added

                                M.setdaily_balance_id(pojo.getBalance_id(), mcontext);
                                // The stored id makes the tile click skip this check on later
                                // taps.
                                checkSoldType(model);
                            }
                        }
                    } else {
                        int statusCode = response.code();
                        ResponseBody responseBody = response.errorBody();
                        Log.d(TAG, "error:" + statusCode + " " + responseBody);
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
     * Sends the opening balance as an "opening" entry for the current waiter. Only a response with
     * success 1 stores the new id and resumes the add through checkSoldType; any other outcome
     * drops the tap.
     */
    private void updateBal(final DishPojo model, String bal, final Context context) {

        M.showLoadingDialog(context);
        final String restid = M.getRestID(context);
        String uniqid = M.getRestUniqueID(context);

        Call<SuccessPojo> call1 = APIServiceHeader.createService(context, WaiterAPI.class).updateBalance(restid,
                uniqid, "opening", M.getWaiterid(context), bal,
                "", null, null, null);
        call1.enqueue(new Callback<SuccessPojo>() {
            @Override
            public void onResponse(Call<SuccessPojo> call, Response<SuccessPojo> response) {
                if (response.isSuccessful()) {
                    SuccessPojo pojo = response.body();
                    M.hideLoadingDialog();

                    if (pojo != null && pojo.getSuccess() == 1) {
                        M.setdaily_balance_id(pojo.getDaily_balance_id(), context);
                        checkSoldType(model);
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
                Log.d("response:", "fail:" + t.getMessage());

            }

        });
    }


    /**
     * Dialog for combo dishes: it lists the combo's items with their quantities and adds the combo
     * as one line. Unlike the modifier dialog, it always appends a new line and never merges with
     * an existing one.
     */
    public void displaycombo(final DishPojo model) {
        final Dialog dialog = new Dialog(mcontext, R.style.MyDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater li = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialog.setContentView(li.inflate(R.layout.dialog_dish_detail, null));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        ImageView ivClose = (ImageView) dialog.findViewById(R.id.ivclose);
        final TextView txtdname = (TextView) dialog.findViewById(R.id.txtcustdishname);
        final EditText edtqty = (EditText) dialog.findViewById(R.id.edtqty);
        ImageView ivIncrease = (ImageView) dialog.findViewById(R.id.imgdinc);
        ImageView ivDecrease = (ImageView) dialog.findViewById(R.id.imgddec);
        EditText etnote = (EditText) dialog.findViewById(R.id.etnote);
        Button button = (Button) dialog.findViewById(R.id.custadd);
        TextView tvPrice = (TextView) dialog.findViewById(R.id.txtcustdishprice);
        final EditText etchange = dialog.findViewById(R.id.etchangeprice);
        etchange.setTypeface(AppConst.font_regular(mcontext));
        LinearLayout llModifier = (LinearLayout) dialog.findViewById(R.id.llmodifier);
        LinearLayout llchange =  dialog.findViewById(R.id.llchangeprice);
        if (model.getAllow_open_price().equals("true")) {
            llchange.setVisibility(View.VISIBLE);
        }else{
            llchange.setVisibility(View.GONE);
        }
        ScrollView svDetail = (ScrollView) dialog.findViewById(R.id.sv);

        if (ismob) {
            llModifier.setOrientation(LinearLayout.VERTICAL);
        } else {
            llModifier.setOrientation(LinearLayout.HORIZONTAL);
        }
        final String dishid = model.getDishid();
        final int intdishid = Integer.valueOf(dishid);
        final String dishname = model.getDishname();
        final String price = model.getPrice();
        final String combo_flag = model.getCombo_flag();
        final List<ComboModel> combo_item = model.getCombo_item();


        txtdname.setText(dishname);
        if (M.isPriceWT(mcontext)){
            tvPrice.setText(AppConst.currency + " " + pf.setFormat(model.getPrice_without_tax()));
        }else{
            tvPrice.setText(AppConst.currency + " " + pf.setFormat(price));
        }
        // The tag keeps the raw gross price, whichever price the label shows.
        tvPrice.setTag(price);

        // The quantity is filled in from the first line already holding this dish.
        if (AppConst.selidlist != null && AppConst.selidlist.contains(intdishid)) {
            int index = AppConst.selidlist.indexOf(intdishid);
            edtqty.setText(AppConst.dishorederlist.get(index).getQty());
        }

        ivIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quan = Long.parseLong(edtqty.getText().toString());
                quan = quan + 1;
                edtqty.setText("" + quan);
                edtqty.setSelection(edtqty.getText().length());
            }
        });

        ivDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quan = Long.parseLong(edtqty.getText().toString());
                if (quan == 1)
                    return;
                quan = quan - 1;
                edtqty.setText("" + quan);
                edtqty.setSelection(edtqty.getText().length());
            }
        });

        // Zero or empty quantity is forced back to "1". That setText re-enters this watcher with
        // "1", which matches neither branch, so the re-entry stops after one pass.
        edtqty.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                if (edtqty.getText() != null && (edtqty.getText().toString().equalsIgnoreCase("0") || edtqty.getText().toString().trim().length() == 0)) {
                    edtqty.setText("1");

                } else if (edtqty.getText() != null && edtqty.getText().toString().trim().length() > 1) {
                    edtqty.setMinimumWidth(50);
                }

                edtqty.setSelection(edtqty.getText().length());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });


        button.setTypeface(fontregular);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tax rate sum is rebuilt on each click, and the shared taxtype field is
                // overwritten with the kind of the dish's last tax.
                float taxamt1 = 0l;
                if (model.getTax_data() != null && model.getTax_data().size() > 0) {
                    for (TaxData data : model.getTax_data()) {
                        taxamt1 += Float.parseFloat(data.getValue());
                        taxtype = data.getTax_amount();
                    }
                }
                custorder = new DishOrderPojo();

                quan = Long.parseLong(edtqty.getText().toString());

                if (txtdname.getTag() == null) {
                    txtdname.setTag("0");
                }

                Double taxamt = Double.parseDouble(model.getTax_amt());
                double amt = Double.parseDouble(model.getPrice());
                double fprc = Double.parseDouble(model.getPrice_without_tax());
                // An open price follows the same formulas as the other dialogs, with taxamt1 as
                // the rate: with "1", 110 at 10% gives tax 10 and net 100; with "0", 100 at 10%
                // gives tax 10 and gross 110.
                if (etchange.getText().toString().trim().length() > 0) {
                    if (etchange.getText().toString().equalsIgnoreCase(".")){
                        amt = 0;
                        fprc = 0;
                        taxamt = 0.0;
                    }else {
                        Double newprice = Double.parseDouble(etchange.getText().toString());
                        if (taxtype != null && taxtype.trim().length() > 0) {
                            if (taxtype.equals("1")) {
                                amt = newprice;
                                taxamt = newprice - (newprice * (100 / (taxamt1 + 100)));
                                fprc = newprice - taxamt;

                            } else if (taxtype.equals("0")) {
                                fprc = newprice;
                                taxamt = newprice * taxamt1 / 100;
                                amt = newprice + taxamt;
                            }
                        } else {
                            amt = newprice;
                            fprc = newprice;
                            taxamt = 0.0;
                        }
                    }

                }

                custorder.setDishid(dishid);
                custorder.setDishname(dishname);
                custorder.setQty("" + quan);
                custorder.setIsnew(true);
                // The line is marked as a combo, carries the combo item list and gets prefid "0".
                custorder.setCombo_flag("true");
                custorder.setCombo_list(model.getCombo_item());
                custorder.setStatus("0");
                custorder.setPrefid("0");
                custorder.setPrice(pf.setFormat(amt + ""));
                custorder.setPriceperdish(model.getPrice());
                custorder.setPrice_without_tax(pf.setFormat(fprc + ""));
                custorder.setPriceper_without_tax(model.getPrice_without_tax());
                custorder.setPrenm("");
                custorder.setOrderdetailid(null);
                custorder.setDiscount(model.getDiscount_amount());
                custorder.setDish_comment(etnote.getText().toString());
                custorder.setCusineid(model.getCusineid());
                custorder.setDescription(model.getDescription());
                custorder.setDishimage(model.getDishimage());
                custorder.setPreflag(model.getPreflag());
                custorder.setPre(model.getPre());
                custorder.setInventory_item( model.getInventory_item());
                custorder.setSold_by( model.getSold_by());
                custorder.setTax_data(model.getTax_data());
                custorder.setTot_tax(taxamt1+"");
                custorder.setSold_by( model.getSold_by());
                custorder.setTax_amt(taxamt+"");

                if (model.getDiscount_amount() != null && model.getDiscount_amount().trim().length() > 0) {
                    Double disc_total = quan * Double.parseDouble(model.getDiscount_amount());
                    Double tot1 = quan * Double.parseDouble(custorder.getPrice());
                    if (disc_total > tot1) {
                        custorder.setTot_disc(pf.setFormat("" + tot1));
                    } else {
                        custorder.setTot_disc(pf.setFormat("" + disc_total));
                    }
                }
                custorder.setOffer(model.getOffers());
                custorder.setHsn_no(model.getHsn_no());
                custorder.setAllow_open_price(model.getAllow_open_price());
                custorder.setItem_type(model.getItem_type());
                custorder.setPackage_flag(model.getPackage_flag());
                custorder.setService_duration(model.getService_duration());
                custorder.setBuffer_duration(model.getBuffer_duration());
                // Combo lines are always appended, with the id placed in selidlist at the same
                // index.
                AppConst.dishorederlist.add(custorder);
                AppConst.selidlist.add(intdishid);
                CEDScreen("add", AppConst.selidlist.size() - 1, null);
                closeSearchScreen();
                hideKeyboard(dialog);
                dialog.dismiss();
            }
        });
        // The combo contents are shown read-only in a single column headed by the dish name; the
        // rows are plain TextViews that cannot be checked.
        if (combo_flag.equals("true")) {
            svDetail.setVisibility(View.VISIBLE);
            final ArrayList<LinearLayout> mlinear = new ArrayList<>();

            final LinearLayout lldynamic = new LinearLayout(mcontext);
            if (!ismob) {
                lldynamic.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            } else {
                lldynamic.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            llModifier.addView(lldynamic);

            final TextView textView = new TextView(mcontext);
            textView.setTextSize(18);
            textView.setTextColor(mcontext.getResources().getColor(R.color.dark_grey));
            textView.setTypeface(AppConst.font_medium(mcontext));
            textView.setText(dishname);
            lldynamic.addView(textView);
            lldynamic.setTag("0");
            mlinear.add(lldynamic);


            for (final ComboModel valuepojo : combo_item) {
                i = i + 1;
                String varianceid = valuepojo.getItem_id().trim();
                final String varnm = valuepojo.getItem_name().trim();
                final String prprice = valuepojo.getQty().trim();

                final Typeface fontregular = AppConst.font_regular(mcontext);
                final TextView cb = new TextView(mcontext);
                // Each row shows the item name followed by a tab and its quantity.
                cb.setText(" " + varnm + "\tQty :" + valuepojo.getQty());
                cb.setTag(varianceid + "," + prprice);
                cb.setTextColor(mcontext.getResources().getColor(R.color.medium_grey));
                cb.setTextSize(15);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 7, 0, 7);
                cb.setLayoutParams(params);
                cb.setTypeface(fontregular);
                cb.setHighlightColor(mcontext.getResources().getColor(R.color.colorPrimary));
                mlinear.get(0).setOrientation(LinearLayout.VERTICAL);

                mlinear.get(0).addView(cb);


            }
        }

        llModifier.setTag("");


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(dialog);
                dialog.dismiss();

            }
        });

        dialog.show();
    }


    /**
     * Hides the soft keyboard only when a view in the dialog has focus, since the focused view
     * supplies the window token.
     */
    private void hideKeyboard(Dialog dialog) {
        View view = dialog.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mcontext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Paints the unit chips from tvpurchase's tag: "1" highlights the purchased unit, anything
     * else the used unit. Padding is read first and reapplied because setting a background
     * drawable can replace the view's padding.
     */
    private void setunitChip(TextView tvpurchase, TextView tvused) {
        int padding = tvpurchase.getPaddingLeft();
        if (tvpurchase.getTag().equals("1")) {
            tvpurchase.setTextColor(mcontext.getResources().getColor(R.color.white));
            tvpurchase.setBackground(mcontext.getResources().getDrawable(R.drawable.chip_selected));
            tvused.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
            tvused.setBackground(mcontext.getResources().getDrawable(R.drawable.chip));
        } else {
            tvused.setTextColor(mcontext.getResources().getColor(R.color.white));
            tvused.setBackground(mcontext.getResources().getDrawable(R.drawable.chip_selected));
            tvpurchase.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
            tvpurchase.setBackground(mcontext.getResources().getDrawable(R.drawable.chip));
        }
        tvpurchase.setPadding(padding, padding, padding, padding);
        tvused.setPadding(padding, padding, padding, padding);
    }

    /**
     * Acts only in search mode and only when the context is the SearchActivity: the keyboard is
     * hidden and the activity finished after an item is added.
     */
    private void closeSearchScreen() {
        if (issearch) {
            if (mcontext instanceof SearchActivity) {
                View viewfocus = ((SearchActivity) mcontext).getCurrentFocus();
                if (viewfocus != null) {
                    InputMethodManager manager = (InputMethodManager)
                            mcontext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(
                            viewfocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                }
                ((SearchActivity) mcontext).finish();
            }
        }
    }

    /**
     * Announces a change to the order: each call posts "updatetableorder". When a TSYS IP is
     * stored and the TSYS key is "true", it also posts "tsys" followed by a JSON object holding
     * act, pos and tsysid.
     */
    private void CEDScreen(String act, int pos, String tsysid) {
        EventBus.getDefault().post("updatetableorder");
        String strkey = M.retriveVal(M.key_tsys, mcontext);

        if (M.retriveVal(M.key_tsys_ip, mcontext) != null && strkey != null && strkey.equals("true")) {

            try {
                JSONObject job = new JSONObject();
                job.put("act", act);
                job.put("pos", pos);
                // JSONObject.put with a null value removes the key, so an add, where tsysid is
                // null, posts only act and pos, for example tsys{"act":"add","pos":3}.
                job.put("tsysid", tsysid);

                // Posted only after all three puts succeed; if one throws, the catch swallows it
                // and only "updatetableorder" has gone out.
                EventBus.getDefault().post("tsys" + job);
            } catch (JSONException e) {

            }


        }
    }
}
