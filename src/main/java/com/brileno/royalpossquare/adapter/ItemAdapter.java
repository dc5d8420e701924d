/*
 * Shows the order lines held in the shared list AppConst.dishorederlist as RecyclerView rows and
 * lets the user change them in place. Each row can step its quantity up or down, which recomputes
 * the line's total discount, or remove the line when stepped below one. Tapping a row opens a
 * full-screen editor for quantity, note, modifiers, weight or amount, open price, complimentary
 * state and discount. Saving builds a new DishOrderPojo that replaces the entry at the same index.
 * Every change ends in CEDScreen, which posts events on the default EventBus. The editor keeps its
 * working state (unit, tax totals, selected modifiers, keypad target, quantity) in adapter fields
 * that each displayDetail call resets, so they always describe the most recently opened dialog.
 */
package com.brileno.royalpossquare.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.brileno.royalpossquare.model.TaxData;
import com.brileno.royalpossquare.model.UnitPojo;
import com.brileno.royalpossquare.model.VarPojo;
import com.brileno.royalpossquare.print.PrintFormat;
import com.brileno.royalpossquare.tsys.TSYS;
import com.brileno.royalpossquare.ui.chips.ChipCloud;
import com.brileno.royalpossquare.ui.chips.ChipListener;
import com.brileno.royalpossquare.ui.chips.FlowLayout;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ContentViewHolder> {

    private String TAG = ItemAdapter.class.getSimpleName();
    /**
     * After the constructor runs, this is the same list instance as AppConst.dishorederlist.
     * Changes made through AppConst therefore show up in getItemCount and onBindViewHolder without
     * copying.
     */
    public List<DishOrderPojo> dishorederlist = new ArrayList<>();
    Context mcontext;
    String selectedid = "";
    TSYS tsys;
    PrintFormat pf;
    Typeface fontregular;
    /**
     * The unit picked in the weight editor. The weight and amount watchers update it while the
     * user types, and the save handler reads it to fill unitid, unitname and the short unit name.
     */
    String unit_id = "", unit_name = "";
    /**
     * ismob comes from the portrait_only boolean resource and decides vertical or side-by-side
     * modifier columns. isweight chooses which field the keypad writes to: true for the weight
     * field, false for the amount field.
     */
    Boolean ismob = false, isweight = false;
    ContentViewHolder contentviewholder;
    View view;
    /**
     * Sum of the percentages in the item's TaxData list, e.g. 5 and 7 give 12. It feeds the
     * open-price and modifier tax splits.
     */
    double tax_per_tot = 0;
    /**
     * tax_amount of the last TaxData entry. "1" makes the code treat prices as tax-inclusive and
     * divide by 100/(100 + rate). "0" adds rate percent on top. Any other value, or an empty one,
     * means no tax split.
     */
    String taxtype = "";
    /**
     * Quantity read from the dialog's quantity field by the increment, decrement and save
     * handlers. It is shared between them rather than kept local.
     */
    long quan;
    /**
     * Parallel lists of the modifiers currently ticked in the editor and their ids. An entry in
     * vidlist at index i always belongs to vlist at index i, and removal uses that shared index.
     */
    List<VarPojo> vlist = new ArrayList<>();
    List<String> vidlist = new ArrayList();

    /**
     * Creates the shared order and selection lists if they do not exist yet, then adopts the order
     * list as this adapter's data so both views of it stay the same object.
     */
    public ItemAdapter(Context con) {

        if (AppConst.dishorederlist == null)
            AppConst.dishorederlist = new ArrayList<>();

        if (AppConst.selidlist == null)
            AppConst.selidlist = new ArrayList<>();

        dishorederlist = AppConst.dishorederlist;
        mcontext = con;
        tsys = new TSYS(mcontext);
        pf = new PrintFormat(mcontext);
        fontregular = AppConst.font_regular(mcontext);

        // A tablet or phone layout choice made once per adapter. It later switches modifier
        // columns between vertical stacking and equal-width side-by-side placement.
        if (mcontext.getResources().getBoolean(R.bool.portrait_only)) {
            ismob = true;
        } else {
            ismob = false;
        }
    }

    /**
     * Inflates one order row and also keeps the last created holder and view in fields. The
     * binding code reads the holder passed in, not these fields.
     */
    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_item_row, parent, false);
        contentviewholder = new ContentViewHolder(view);
        return contentviewholder;
    }

    /**
     * Binds one line. Every listener captures pos and model from this bind, so clicks act on the
     * index the row had when it was last bound.
     */
    @Override
    public void onBindViewHolder(final ContentViewHolder holder, final int position) {
        final int pos = position;
        final DishOrderPojo model = dishorederlist.get(pos);

        // "each" items show just the name. Any other sold_by value appends weight and short unit,
        // e.g. name "Rice", weight 1.5, sort_nm "kg" gives "Rice X 1.5 kg".
        if (model.getSold_by().equals("each"))
            holder.txtdishname.setText(model.getDishname());
        else
            holder.txtdishname.setText(model.getDishname() + " X " + model.getWeight() + " " + model.getSort_nm());

        holder.txtdishname.setTypeface(fontregular);
        // The second line shows modifier names first. If there are none it shows the package name,
        // and if both are blank the line is removed from layout.
        if (model.getPrenm() != null && model.getPrenm().trim().length() > 0) {
            holder.tvpref.setVisibility(View.VISIBLE);
            holder.tvpref.setText(model.getPrenm());
            holder.tvpref.setTypeface(fontregular);
        } else if (model.getPackname() != null && model.getPackname().trim().length() > 0) {
            holder.tvpref.setVisibility(View.VISIBLE);
            holder.tvpref.setText(model.getPackname());
            holder.tvpref.setTypeface(fontregular);
        } else {
            holder.tvpref.setVisibility(View.GONE);
        }

        holder.tvqty.setText(model.getQty());

        // The saving label appears only when tot_disc is non-blank and parses above zero. A value
        // of "0" or "0.00" hides it.
        if (model.getTot_disc() != null && model.getTot_disc().trim().length() > 0 && Double.parseDouble(model.getTot_disc()) > 0) {
            holder.tvdiscount.setVisibility(View.VISIBLE);
            holder.tvdiscount.setText(mcontext.getString(R.string.txt_save) + ": " + AppConst.currency + " " + pf.setFormat(model.getTot_disc()));
        } else {
            holder.tvdiscount.setVisibility(View.GONE);
        }

        holder.tvqty.setTypeface(fontregular);
        // M.isPriceWT decides between the stored price without tax and the tax-inclusive price. If
        // the without-tax value is null it falls back to the regular price.
        if (M.isPriceWT(mcontext) && model.getPrice_without_tax() != null) {
            holder.tvprice.setText(AppConst.currency + " " + pf.setFormat(model.getPrice_without_tax()));
        } else {
            holder.tvprice.setText(AppConst.currency + " " + pf.setFormat(model.getPrice()));
        }
        holder.tvprice.setTypeface(fontregular);

        // Images are shown only when M.isCustomAllow allows the cart image key. The file name
        // comes from the model, or else from the dish record in DBDishes, and is resolved under
        // AppConst.item_img_dir.
        if (M.isCustomAllow(M.key_cart_itemimg, mcontext)) {
            String imgurl = "";
            if (model.getDishimage() != null && !model.getDishimage().isEmpty()) {
                imgurl = model.getDishimage();
            } else {
                DBDishes dbDishes = new DBDishes(mcontext);
                imgurl = dbDishes.getDishData(model.getDishid(), mcontext).getDishimage();
            }

            if (imgurl != null && !imgurl.isEmpty()) {

                File imgFile = new File(AppConst.item_img_dir + imgurl);
                // Picasso loads only files that exist on disk. The frame stays visible even if the
                // file is missing, so the row layout does not shift. INVISIBLE keeps the space
                // when there is no name, and GONE drops it when images are off.
                if (imgFile.exists())
                    Picasso.get().load(imgFile).into(holder.ivitem);

                holder.flimg.setVisibility(View.VISIBLE);
            } else {
                holder.flimg.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.flimg.setVisibility(View.GONE);
        }


        holder.lldish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayDetail(model, pos);
            }
        });

        // A max_qty limit applies only to lines that already have an orderdetailid and a non-empty
        // max_qty. Otherwise -1 means unlimited. The current count is read from the row's text
        // rather than the model.
        holder.tvinc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int max_qty = -1;
                if (model.getOrderdetailid() != null && model.getMax_qty() != null && !model.getMax_qty().isEmpty()) {
                    max_qty = Integer.parseInt(model.getMax_qty());
                }
                long curqty = Long.parseLong(holder.tvqty.getText().toString());
                if (max_qty == -1 || max_qty > curqty) {
                    curqty += 1;
                    holder.tvqty.setText(curqty + "");
                    model.setQty(curqty + "");

                    // A fixed per-unit discount is multiplied by quantity and capped at the line
                    // total. For example, discount 3, price 2 and qty 2 give 6 against 4, so
                    // tot_disc becomes 4. A percentage discount gives price times percent over 100
                    // per unit: 10% of 20 at qty 3 is 6.
                    if (model.getDiscount() != null && model.getDiscount().trim().length() > 0) {
                        Double add = curqty * Double.parseDouble(model.getDiscount());
                        Double itemamt = curqty * Double.parseDouble(model.getPrice());
                        if (add > itemamt) {
                            model.setTot_disc(pf.setFormat(itemamt + ""));
                        } else {
                            model.setTot_disc(pf.setFormat(add + ""));
                        }
                    } else if (model.getDis_per() != null && model.getDis_per().trim().length() > 0) {
                        Double perdisamt = (Double.parseDouble(model.getDis_per()) * Double.parseDouble(model.getPrice())) / 100;
                        Double id = curqty * perdisamt;
                        model.setTot_disc(pf.setFormat(id + ""));
                    }

                    // Writes the changed model back at the same index and notifies listeners
                    // through CEDScreen so totals elsewhere refresh.
                    AppConst.dishorederlist.set(pos, model);
                    CEDScreen("update", pos, model.getTsysid());
                }
            }
        });

        holder.tvdec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long curqty = Long.parseLong(holder.tvqty.getText().toString());
                // Stepping down from 1 removes the line instead of reaching 0. The tsysid is read
                // before removal because the model leaves the list. selidlist is trimmed at the
                // same index so it stays aligned, and the size checks skip either removal when the
                // index is already past the end.
                if (curqty == 1) {
                    String tsysid = model.getTsysid();
                    if (AppConst.dishorederlist.size() > pos)
                        AppConst.dishorederlist.remove(pos);

                    if (AppConst.selidlist.size() > pos)
                        AppConst.selidlist.remove(pos);

                    CEDScreen("remove", pos, tsysid);
                } else {
                    curqty -= 1;
                    holder.tvqty.setText(curqty + "");
                    model.setQty(curqty + "");

                    // Same discount recalculation as the increment path, run with the lowered
                    // quantity.
                    if (model.getDiscount() != null && model.getDiscount().trim().length() > 0) {
                        Double add = curqty * Double.parseDouble(model.getDiscount());
                        Double itemamt = curqty * Double.parseDouble(model.getPrice());
                        if (add > itemamt) {
                            model.setTot_disc(pf.setFormat(itemamt + ""));
                        } else {
                            model.setTot_disc(pf.setFormat(add + ""));
                        }
                    } else if (model.getDis_per() != null && model.getDis_per().trim().length() > 0) {
                        Double perdisamt = (Double.parseDouble(model.getDis_per()) * Double.parseDouble(model.getPrice())) / 100;
                        Double id = curqty * perdisamt;
                        model.setTot_disc(pf.setFormat(id + ""));
                    }

                    AppConst.dishorederlist.set(pos, model);
                    CEDScreen("update", pos, model.getTsysid());
                }
            }
        });

        // The inventory section of a row is hidden for every line in this adapter.
        holder.llinv.setVisibility(View.GONE);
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
     * Opens the full-screen editor for one line at index spos. Changes reach the list only through
     * Save or Remove, and closing discards them. The shared editor fields are reset first because
     * the previous dialog may have left them filled.
     */
    public void displayDetail(final DishOrderPojo model, final int spos) {
        unit_id = "";
        unit_name = "";
        selectedid = "";
        tax_per_tot = 0;
        taxtype = "";

        if (vidlist == null)
            vidlist = new ArrayList<>();

        if (vlist == null)
            vlist = new ArrayList<>();
        // Both modifier lists are cleared together so the parallel indexes start empty. Ticking
        // saved modifiers later rebuilds them.
        vidlist.clear();
        vlist.clear();


        // A full-screen dialog with no title bar. The soft keyboard starts hidden so the on-screen
        // keypad and buttons are not covered.
        final Dialog dialog = new Dialog(mcontext, android.R.style.Theme_Black);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(((LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_update_dish_detail, null));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        final TextView txtdishname = dialog.findViewById(R.id.txtcustdishname);
        final EditText qty = dialog.findViewById(R.id.edtqty);
        final EditText etdishcomment = dialog.findViewById(R.id.etnote);
        etdishcomment.setTypeface(AppConst.font_regular(mcontext));
        final ImageView inc = dialog.findViewById(R.id.imgdinc);
        ImageView dec = dialog.findViewById(R.id.imgddec);
        Button savebtn = dialog.findViewById(R.id.btnsave);
        savebtn.setTypeface(AppConst.font_regular(mcontext));
        Button removebtn = dialog.findViewById(R.id.btnremove);
        removebtn.setTypeface(AppConst.font_regular(mcontext));
        final TextView txtprice = dialog.findViewById(R.id.txtcustdishprice);
        final LinearLayout llmodifier = dialog.findViewById(R.id.llmodifier);
        final LinearLayout llweighttype = dialog.findViewById(R.id.llweighttype);

        final LinearLayout llcomp = dialog.findViewById(R.id.llcomp);
        final LinearLayout lldiscount = dialog.findViewById(R.id.lldiscount);
        // The discount section's tag holds the selected chip index as a string. "-1" means no
        // preset chip is selected, and Save then skips the percentage path.
        lldiscount.setTag("-1");
        // For this one brand id, the complimentary and discount sections are hidden from the
        // start.
        if (M.getBrandId(mcontext).equals("schmi194")){
            llcomp.setVisibility(View.GONE);
            lldiscount.setVisibility(View.GONE);
        }

        final ToggleButton tb = dialog.findViewById(R.id.tb);
        final ScrollView sv = dialog.findViewById(R.id.sv);
        final View dview = dialog.findViewById(R.id.dview);

        if (ismob) {
            llmodifier.setOrientation(LinearLayout.VERTICAL);
        } else {
            llmodifier.setOrientation(LinearLayout.HORIZONTAL);
        }

        final TextView ivclose = dialog.findViewById(R.id.ivclose);
        final TextView weight = dialog.findViewById(R.id.tvweight);
        final TextView price = dialog.findViewById(R.id.tvprice);
        final TextView tvpriceamount = dialog.findViewById(R.id.tvpriceamount);
        final TextView tvcntweight = dialog.findViewById(R.id.tvcntweight);
        final TextView link_purchase = dialog.findViewById(R.id.tvpurchase);
        link_purchase.setText(model.getPurchased_unit_name());
        final TextView tvused = dialog.findViewById(R.id.tvused);
        tvused.setText(model.getUsed_unit_name());

        final EditText etweight = dialog.findViewById(R.id.etweight);
        etweight.setTypeface(AppConst.font_regular(mcontext));
        final EditText etamount = dialog.findViewById(R.id.etamount);
        etamount.setTypeface(AppConst.font_regular(mcontext));

        Button seven = dialog.findViewById(R.id.buttonSeven);
        Button eight = dialog.findViewById(R.id.buttonEight);
        Button nine = dialog.findViewById(R.id.buttonNine);
        Button four = dialog.findViewById(R.id.buttonFour);
        Button five = dialog.findViewById(R.id.buttonFive);
        Button six = dialog.findViewById(R.id.buttonSix);
        Button one = dialog.findViewById(R.id.buttonOne);
        Button two = dialog.findViewById(R.id.buttonTwo);
        Button three = dialog.findViewById(R.id.buttonThree);
        Button clear = dialog.findViewById(R.id.buttonClear);
        Button zero = dialog.findViewById(R.id.buttonZero);
        Button equal = dialog.findViewById(R.id.buttonEqual);
        // The keypad's equals key is relabelled and used as the decimal point key for the weight
        // and amount fields.
        equal.setText(".");
        final LinearLayout llweight = dialog.findViewById(R.id.llweight);

        final LinearLayout llprice = dialog.findViewById(R.id.llprice);

        final LinearLayout llchangeprice = dialog.findViewById(R.id.llchangeprice);
        final EditText etchange = dialog.findViewById(R.id.etchangeprice);
        etchange.setTypeface(fontregular);

        final ChipCloud cc = dialog.findViewById(R.id.cc_disc);
        final EditText etdiscount = dialog.findViewById(R.id.etdiscount);
        etdiscount.setTypeface(fontregular);

        final EditText etdisamt = dialog.findViewById(R.id.etdisamt);
        etdisamt.setTypeface(AppConst.font_regular(mcontext));
        final RadioButton rbper = dialog.findViewById(R.id.rbper);
        rbper.setTypeface(AppConst.font_regular(mcontext));
        final RadioButton rbamount = dialog.findViewById(R.id.rbamount);
        rbamount.setTypeface(AppConst.font_regular(mcontext));
        final LinearLayout lldiscper = dialog.findViewById(R.id.lldis_per);
        // The percentage chips stay hidden until the percentage radio button is checked, or until
        // the initial discount prefill checks it.
        lldiscper.setVisibility(View.GONE);

        // The open price field appears only when allow_open_price is exactly "true", and it is
        // prefilled with the current line price.
        if (model.getAllow_open_price().equals("true")) {
            llchangeprice.setVisibility(View.VISIBLE);
            etchange.setText(model.getPrice());
        } else {
            llchangeprice.setVisibility(View.GONE);
        }

        // Unit price kept for the complimentary check: a nonzero unit price on a line whose price
        // is 0 means the line was saved as complimentary.
        Double comp_price = Double.valueOf(model.getPriceperdish());
        final String dishid = model.getDishid();
        final String dishname = model.getDishname();
        final String dishprice = model.getPrice();
        String preflag = model.getPreflag();
        String dish_comment = model.getDish_comment();
        List<PreModel> mlist = model.getPre();

        txtdishname.setText(dishname);

        if (dish_comment != null)
            etdishcomment.setText(dish_comment);

        if (M.isPriceWT(mcontext)) {
            txtprice.setText(AppConst.currency + " " + pf.setFormat(model.getPriceper_without_tax()));
        } else {
            txtprice.setText(AppConst.currency + " " + pf.setFormat(model.getPriceperdish()));
        }

        // Adds up every tax percentage and keeps the tax type of the last entry. With no tax data,
        // tax_per_tot stays 0 and taxtype stays empty, which turns off both tax splits.
        if (model.getTax_data() != null && model.getTax_data().size() > 0) {
            for (TaxData td : model.getTax_data()) {
                double d = Float.parseFloat(td.getValue());
                tax_per_tot += d;
                taxtype = td.getTax_amount();
            }
        }

        qty.setText(model.getQty());

        // Switching to an amount discount hides the chips and shows the per-unit amount field,
        // with the cursor placed at its end.
        rbamount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lldiscper.setVisibility(View.GONE);
                    etdisamt.setVisibility(View.VISIBLE);
                }
                etdisamt.setSelection(etdisamt.getText().length());
            }
        });

        rbper.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lldiscper.setVisibility(View.VISIBLE);
                    etdisamt.setVisibility(View.GONE);
                }
            }
        });

        // For "each" items without modifiers, a typed per-unit discount cannot exceed the item
        // price, or the open price if one is entered. Price 8 with 12 typed becomes "8.0". The
        // watcher detaches itself around its own edit so the replacement does not trigger it
        // again, and re-attaches afterwards.
        etdisamt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String preFlag = model.getPreflag();
                if (model.getPreflag() == null || model.getPreflag().isEmpty()) {
                    preFlag = "false";
                }
                if (model.getSold_by().equals("each") && preFlag.equals("false")) {
                    etdisamt.removeTextChangedListener(this);
                    if (etdisamt.getText().toString().trim().length() > 0 && !etdisamt.getText().toString().equals(".")) {
                        Double itemprice = Double.parseDouble(model.getPrice());
                        if (etchange.getVisibility() == View.VISIBLE && etchange.getText().toString().trim().length() > 0 && !etchange.getText().toString().trim().equals(".")) {
                            itemprice = Double.parseDouble(etchange.getText().toString());
                        }
                        Double disamt = Double.parseDouble(etdisamt.getText().toString());
                        if (itemprice < disamt) {
                            etdisamt.setText(itemprice + "");
                        }
                    }
                    etdisamt.setSelection(etdisamt.getText().length());
                    etdisamt.addTextChangedListener(this);
                }
            }
        });

        // Four preset percentages followed by a custom label. Choosing the last index makes Save
        // read the percentage from the custom field instead of the preset list.
        final String[] dilist = new String[]{"5", "10", "20", "25", mcontext.getString(R.string.custom)};
        final LinearLayout finalLldiscount = lldiscount;
        final LinearLayout finalLldiscount1 = lldiscount;
        // Single-select chips. Selection stores the chip index in the discount section's tag, and
        // deselection sets it back to "-1".
        new ChipCloud.Configure()
                .chipCloud(cc)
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
                    public void chipSelected(int i) {

                        finalLldiscount1.setTag("" + i);

                        // Only the custom chip shows the free-entry percentage field. Any preset
                        // chip hides it again.
                        if (i == dilist.length - 1) {
                            etdiscount.setVisibility(View.VISIBLE);
                        } else {
                            etdiscount.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void chipDeselected(int i) {
                        finalLldiscount.setTag("-1");
                    }
                })
                .build();


        // Prefills the saved discount. A zero fraction is dropped so "10.0" matches chip "10": the
        // fraction "0.0" parses to 0, leaving "10" at index 1. Values that match no preset, such
        // as "12.5" or "15", are shown instead as a per-unit amount of tot_disc / qty, e.g. 6 / 3
        // = 2.0, with the amount radio checked.
        if (model.getDis_per() != null && !model.getDis_per().isEmpty() && Double.parseDouble(model.getDis_per()) != 0) {
            List<String> mlist1 = new ArrayList<String>(Arrays.asList(dilist));
            String modeldis = model.getDis_per();
            if (modeldis.contains(".")) {
                if (Double.parseDouble("0" + modeldis.substring(modeldis.indexOf("."))) == 0) {
                    modeldis = modeldis.substring(0, modeldis.indexOf("."));
                }
            }
            if (mlist1.contains(modeldis)) {
                cc.setSelectedChip(mlist1.indexOf(modeldis));
                rbper.setChecked(true);
            } else {
                double totdis = Double.parseDouble(model.getTot_disc());
                double quan = Integer.parseInt(model.getQty());
                double disper = totdis / quan;
                etdisamt.setText(disper + "");
                rbamount.setChecked(true);
            }
        }

        // Same max_qty rule as the row's plus button. It only changes the dialog field, and the
        // line itself changes on Save.
        inc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int max_qty = -1;
                if (model.getOrderdetailid() != null && model.getMax_qty() != null && !model.getMax_qty().isEmpty()) {
                    max_qty = Integer.parseInt(model.getMax_qty());
                }
                quan = Long.parseLong(qty.getText().toString());
                if (max_qty == -1 || max_qty > quan) {
                    quan += 1;
                    qty.setText(quan + "");
                }
            }
        });

        // The dialog's minus button stops at 1 and never removes the line. Removal has its own
        // button here.
        dec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quan = Long.parseLong(qty.getText().toString());
                if (quan == 1) {
                    return;
                }
                quan -= 1;
                qty.setText(quan + "");
            }
        });

        qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field or "0" is forced back to "1", so Save can always parse a positive
                // count. The forced edit runs this watcher once more, and then finds "1" and
                // stops.
                if (qty.getText() != null && (qty.getText().toString().equalsIgnoreCase("0") || qty.getText().toString().trim().length() == 0)) {
                    qty.setText("1");
                } else if (qty.getText() != null && qty.getText().toString().trim().length() > 1) {
                    qty.setMinimumWidth(50);
                }

            }
        });

        // Removes the line exactly like stepping below 1 on the row, then closes the dialog. Any
        // exception is printed and leaves the dialog open.
        removebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String tsysid = model.getTsysid();
                    if (AppConst.dishorederlist.size() > spos)
                        AppConst.dishorederlist.remove(spos);

                    if (AppConst.selidlist.size() > spos)
                        AppConst.selidlist.remove(spos);

                    CEDScreen("remove", spos, tsysid);

                    hideKeyboard(dialog);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        final LinearLayout finalLldiscount2 = lldiscount;
        final LinearLayout finalLldiscper = lldiscper;
        final EditText finalEtdiscount = etdiscount;
        // Save assembles a fresh DishOrderPojo rather than editing the old one. Every field the
        // line needs must be copied below, or it is lost.
        savebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String modifierid = "", modifiername = "";

                DishOrderPojo dishorder = new DishOrderPojo();
                quan = Long.parseLong(qty.getText().toString());
                String currid = dishid;
                String currname = dishname;
                if (txtdishname.getTag() == null) {
                    txtdishname.setTag("0");
                }

                // Starting values: the dish's tax amount from DBDishes and the per-unit prices
                // with and without tax. Modifiers, weight, open price and discounts then adjust
                // these in that order.
                DBDishes dbDishes = new DBDishes(mcontext);
                Double tax = Double.parseDouble(dbDishes.getDishData(model.getDishid(), mcontext).getTax_amt());
                double itemamtaftertax = Double.parseDouble(model.getPriceperdish());
                double itemamtbeforetax = Double.parseDouble(model.getPriceper_without_tax());
                String comment = etdishcomment.getText().toString();


                // Each ticked modifier adds its tax-inclusive amount to the after-tax price and
                // its without-tax amount to the before-tax price, and the difference is added to
                // tax. For example, modifiers 2.20/2.00 and 1.10/1.00 add 3.30, 3.00 and 0.30. Ids
                // and names are comma-joined in tick order.
                if (vlist != null && vlist.size() > 0) {
                    double amt = 0;
                    double amtwt = 0;

                    for (VarPojo vp : vlist) {
                        amt += Double.parseDouble(vp.getAmount());
                        amtwt += Double.parseDouble(vp.getAmount_wt());

                        if (modifierid.trim().length() == 0) {
                            modifierid = vp.getId();
                            modifiername = vp.getName();
                        } else {
                            modifierid += "," + vp.getId();
                            modifiername += "," + vp.getName();
                        }
                    }
                    tax += (amt - amtwt);
                    itemamtaftertax += amt;
                    itemamtbeforetax += amtwt;
                    // The line gets its own copy of the modifier list, so clearing vlist when the
                    // next dialog opens leaves the saved line unchanged.
                    dishorder.setVarPojoList(new ArrayList<VarPojo>(vlist));

                } else {
                    dishorder.setVarPojoList(new ArrayList<VarPojo>());
                }

                // For weight items, the active tab decides which value was typed. With the weight
                // tab, the amount comes from the tag set by the weight watcher. With the price
                // tab, the weight comes from the tag set by the amount watcher, and an empty or
                // "." amount counts as "0".
                if (model.getSold_by().equals("weight")) {
                    String weight = "", itemamt = "";
                    if (isweight) {
                        weight = etweight.getText() + "";
                        itemamt = tvpriceamount.getTag() + "";
                    } else {
                        itemamt = etamount.getText() + "";
                        if (itemamt.trim().length() == 0 || itemamt.trim().equals("."))
                            itemamt = "0";
                        weight = tvcntweight.getTag() + "";
                    }
                    DBUnit dbUnit = new DBUnit(mcontext);
                    String sortName;
                    // The short unit name follows the chosen unit. For the purchased unit it looks
                    // up by purchased id and, if that fails and both unit ids are the same, by
                    // used id. Otherwise it looks up by used id. If every lookup fails, it falls
                    // back to unit_name.
                    if (unit_id.equals(model.getPurchased_unit_id())) {
                        sortName = dbUnit.getSortName(model.getPurchased_unit_id(), null);
                        if (sortName == null) {
                            if (model.getPurchased_unit_id().equals(model.getUsed_unit_id()))
                                sortName = dbUnit.getSortName(null, model.getUsed_unit_id());
                        }
                    } else {
                        sortName = dbUnit.getSortName(null, model.getUsed_unit_id());
                    }

                    if (sortName == null) {
                        sortName = unit_name;
                    }
                    dishorder.setSort_nm(sortName);

                    // The price section's tag holds the without-tax amount computed by the weight
                    // watcher, or the saved one if nothing was typed. Tax is stored as the
                    // difference, e.g. amount 11 and without-tax 10 give "1.0".
                    String orderamtwt = "";
                    if (llprice.getTag() != null) {
                        orderamtwt = llprice.getTag() + "";
                    }
                    Float amtWithoutTax = Float.parseFloat(itemamt) - Float.parseFloat(orderamtwt);
                    dishorder.setWeight(weight);
                    dishorder.setPrice(pf.setFormat(itemamt));
                    dishorder.setPrice_without_tax(orderamtwt);
                    dishorder.setTax_amt(amtWithoutTax + "");
                    dishorder.setUnitid(unit_id);
                    dishorder.setUnitname(unit_name);
                } else {
                    // For "each" items the prices and tax come straight from the base plus
                    // modifier totals computed above.
                    dishorder.setTax_amt(tax + "");
                    dishorder.setPrice(pf.setFormat(itemamtaftertax + ""));
                    dishorder.setPrice_without_tax(itemamtbeforetax + "");
                    dishorder.setUnitid("");
                    dishorder.setUnitname("");
                }

                //set open price
                if (etchange.getText().toString().trim().length() > 0) {
                    if (etchange.getText().toString().equalsIgnoreCase(".")) {
                        dishorder.setTax_amt("0");
                        dishorder.setPrice("0");
                        dishorder.setPrice_without_tax("0");
                    } else {
                        Double open_price = Double.parseDouble(etchange.getText().toString());
                        // With tax-inclusive type "1", open price 110 at 10% gives factor 100/110,
                        // tax 10 and before-tax 100. With type "0", open price 100 at 10% gives
                        // tax 10 and after-tax 110. With no tax type, both prices equal the open
                        // price and tax is 0.
                        if (taxtype != null && taxtype.trim().length() > 0) {
                            if (taxtype.equals("1")) {
                                itemamtaftertax = open_price;
                                Double amt = 100 / (100 + tax_per_tot);
                                tax = open_price - (open_price * amt);
                                itemamtbeforetax = open_price - tax;
                            } else if (taxtype.equals("0")) {
                                itemamtbeforetax = open_price;
                                tax = ((open_price * tax_per_tot) / 100);
                                itemamtaftertax = open_price + tax;
                            }
                        } else {
                            itemamtaftertax = open_price;
                            itemamtbeforetax = open_price;
                            tax = 0.00;
                        }
                        dishorder.setTax_amt(tax + "");
                        dishorder.setPrice(pf.setFormat(itemamtaftertax + ""));
                        dishorder.setPrice_without_tax(itemamtbeforetax + "");
                    }
                }

                Double discount = 0.0, tot_dis = 0.0;
                // Discount inputs count only when the line is not complimentary and the discount
                // section is showing. The chip path reads a preset or custom percentage, where an
                // empty custom field leaves 0. The amount path caps the per-unit amount at the new
                // price.
                if (!tb.isChecked() && finalLldiscount2.getVisibility() == View.VISIBLE) {
                    if (finalLldiscper.getVisibility() == View.VISIBLE && finalLldiscount2.getTag() != null && !finalLldiscount2.getTag().toString().equals("-1")) {
                        int pos = Integer.parseInt(finalLldiscount2.getTag().toString());

                        if (pos == dilist.length - 1) {
                            if (finalEtdiscount.getText().toString().trim().length() > 0)
                                discount = Double.parseDouble(finalEtdiscount.getText().toString());
                        } else {
                            discount = Double.parseDouble(dilist[pos]);
                        }
                    } else if (etdisamt.getVisibility() == View.VISIBLE && etdisamt.getText().toString().trim().length() > 0) {
                        tot_dis = Double.parseDouble(etdisamt.getText().toString());
                        if (Double.parseDouble(dishorder.getPrice()) < tot_dis) {
                            tot_dis = Double.parseDouble(dishorder.getPrice());
                        }
                    }
                }

                // Precedence is complimentary, which zeroes prices, discount and percent, then
                // percentage, then per-unit amount, then the model's fixed per-unit discount
                // capped at the line total. If none applies, tot_disc and dis_per stay unset on
                // the new line.
                if (tb.isChecked()) {
                    dishorder.setTax_amt("0");
                    dishorder.setPrice("0");
                    dishorder.setPrice_without_tax("0");
                    dishorder.setTot_disc("0");
                    dishorder.setDis_per("0");
                } else if (discount > 0) {
                    // Percentage is applied to the final unit price: 10% of 20 is 2 per unit, and
                    // 6 for qty 3.
                    Double perdisamt = (discount * Double.parseDouble(dishorder.getPrice())) / 100;
                    Double totamt = quan * perdisamt;
                    dishorder.setTot_disc(pf.setFormat(totamt + ""));
                    dishorder.setDis_per(discount + "");
                } else if (tot_dis > 0) {
                    // An amount discount is also stored as a percent, e.g. 2 off a price of 8
                    // gives 25, while the total is amount times qty: 2 * 3 = 6.
                    Double itemper = (tot_dis * 100) / Double.parseDouble(dishorder.getPrice());
                    Double totdis = quan * tot_dis;
                    dishorder.setTot_disc(pf.setFormat(totdis + ""));
                    dishorder.setDis_per(itemper + "");
                } else if (model.getDiscount() != null && model.getDiscount().trim().length() > 0) {
                    Double add = quan * Double.parseDouble(model.getDiscount());
                    Double itemamt = quan * Double.parseDouble(dishorder.getPrice());
                    if (add > itemamt) {
                        dishorder.setTot_disc(pf.setFormat(itemamt + ""));
                    } else {
                        dishorder.setTot_disc(pf.setFormat(add + ""));
                    }
                    dishorder.setDis_per("0");
                }

                // Strips a trailing comma from the joined ids and names. Joining never adds one,
                // so this only matters for an empty list or ids that end in a comma.
                String modifierids = replace(modifierid);
                String modifiername1 = replace(modifiername);
                dishorder.setDishid(currid);
                dishorder.setDishname(currname);

                dishorder.setDishimage(model.getDishimage());
                dishorder.setQty(quan + "");
                // The saved line counts as new: status "0" and no orderdetailid. From then on the
                // max_qty limit in both plus buttons no longer applies to it, because that check
                // requires an orderdetailid.
                dishorder.setIsnew(true);
                dishorder.setStatus("0");
                dishorder.setPrefid(modifierids);
                dishorder.setPrenm(modifiername1);
                dishorder.setOrderdetailid(null);
                dishorder.setDiscount(model.getDiscount());
                dishorder.setDish_comment(comment);
                dishorder.setComment("");
                dishorder.setPreflag(model.getPreflag());
                dishorder.setPriceper_without_tax(model.getPriceper_without_tax());
                dishorder.setPriceperdish(model.getPriceperdish());
                dishorder.setCusineid(model.getCusineid());
                dishorder.setPre(model.getPre());
                dishorder.setInventory_item(model.getInventory_item());
                dishorder.setSold_by(model.getSold_by());
                dishorder.setPurchased_unit_id(model.getPurchased_unit_id());
                dishorder.setPurchased_unit_name(model.getPurchased_unit_name());
                dishorder.setUsed_unit_id(model.getUsed_unit_id());
                dishorder.setUsed_unit_name(model.getUsed_unit_name());
                dishorder.setDefault_sale_weight(model.getDefault_sale_weight());
                dishorder.setTax_data(model.getTax_data());
                dishorder.setTot_tax(model.getTot_tax());
                dishorder.setHsn_no(model.getHsn_no());
                dishorder.setAllow_open_price(model.getAllow_open_price());
                dishorder.setPackage_flag(model.getPackage_flag());
                dishorder.setPackage_item(model.getPackage_item());
                dishorder.setCombo_flag(model.getCombo_flag());
                dishorder.setCombo_list(model.getCombo_list());
                dishorder.setOffer(model.getOffer());
                dishorder.setItem_type(model.getItem_type());
                dishorder.setPackage_flag(model.getPackage_flag());
                dishorder.setService_duration(model.getService_duration());
                dishorder.setBuffer_duration(model.getBuffer_duration());
                dishorder.setTsysid(model.getTsysid());


                // Replaces the entry at the dialog's original index, then notifies listeners
                // through CEDScreen and closes.
                AppConst.dishorederlist.set(spos, dishorder);
                CEDScreen("update", spos, dishorder.getTsysid());

                hideKeyboard(dialog);
                dialog.dismiss();
            }
        });

        // Modifier and weight sections start hidden. Only the branch matching sold_by or preflag
        // reveals its section.
        llmodifier.setTag("");
        sv.setVisibility(View.GONE);
        dview.setVisibility(View.GONE);
        // Weight items always open on the weight keypad. Fields and tags are seeded with the saved
        // weight, price and without-tax price, so saving without edits keeps the line's values.
        // unit_id starts as the line's saved unit.
        if (model.getSold_by().equals("weight")) {
            llcomp.setVisibility(View.GONE);
            isweight = true;
            sv.setVisibility(View.GONE);
            dview.setVisibility(View.VISIBLE);
            llweighttype.setVisibility(View.VISIBLE);
            llmodifier.setVisibility(View.GONE);

            String orderqty = model.getWeight();
            etweight.setText(orderqty);
            etweight.setSelection(etweight.getText().length());

            etamount.setText(model.getPrice());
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

            String amtWithoutTax = model.getPrice_without_tax();
            llprice.setTag(amtWithoutTax);

            unit_id = model.getUnitid();
            unit_name = model.getUnitname();

            // The used-unit chip is offered only when the used unit differs from the purchased
            // unit.
            if (model.getPurchased_unit_id().equals(model.getUsed_unit_id())) {
                tvused.setVisibility(View.GONE);
            } else {
                tvused.setVisibility(View.VISIBLE);
                link_purchase.setTag("0");
            }

        } else if (preflag.equals("true")) {
            sv.setVisibility(View.VISIBLE);
            dview.setVisibility(View.VISIBLE);
            llweighttype.setVisibility(View.GONE);
            llmodifier.setVisibility(View.VISIBLE);

            List<String> itemlist = new ArrayList<>();

            if (model.getPrefid() != null && model.getPrefid().trim().length() > 0 && !model.getPrefid().equals("0")) {
                String p = model.getPrefid().trim();
                itemlist = new ArrayList<>(Arrays.asList(p.split(",")));
            }

            List<Modifier_cat> modifiername = new ArrayList<>();
            List<LinearLayout> mlllist = new ArrayList<>();
            List<String> mlistname = new ArrayList<>();
            // Modifiers are grouped by pretype in first-seen order. The first modifier of a type
            // creates a column with a heading taken from DBModifier, and mpos is that group's
            // index. A nonzero selection limit is appended to the heading.
            for (PreModel pm : mlist) {
                int mpos = 0;
                if (!mlistname.contains(pm.getPretype())) {
                    mlistname.add(pm.getPretype());
                    DBModifier mod = new DBModifier(mcontext);
                    Modifier_cat model1 = mod.getModifierName(pm.getPretype());
                    String mname = model1.getCat_name();
                    if (model1.getModifier_selection() != 0) {
                        mname += " (" + mcontext.getString(R.string.txt_max) + model1.getModifier_selection() + " " + mcontext.getString(R.string.txt_allowd) + ")";
                    }
                    modifiername.add(model1);
                    LinearLayout l = new LinearLayout(mcontext);
                    // On tablets, columns share the width equally through zero width and weight 1.
                    // On phones each column fills the width.
                    if (!ismob)
                        l.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (float) 1.0));
                    else
                        l.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, (float) 1.0));
                    llmodifier.addView(l);

                    TextView tv = new TextView(mcontext);
                    tv.setTextSize(18);
                    tv.setTextColor(mcontext.getResources().getColor(R.color.dark_grey));
                    tv.setTypeface(AppConst.font_medium(mcontext));
                    tv.setText(mname);
                    l.addView(tv);
                    mlllist.add(l);
                }
                mpos = mlistname.indexOf(pm.getPretype());

                String preid = pm.getPreid().trim();
                final String prenm = pm.getPrenm().trim();
                final String preprice = pm.getPreprice().trim();

                Typeface tf = AppConst.font_regular(mcontext);

                if (mlistname.contains(pm.getPretype())) {
                    final int finalMpos = mpos;
                    CheckBox cb;
                    cb = new CheckBox(mcontext);
                    cb.setText(" " + prenm + "\n " + AppConst.currency + "" + preprice);
                    // The tag carries "id,price" so the shared listener can recover both without
                    // closing over this loop's variables.
                    cb.setTag(preid + "," + preprice);
                    cb.setTextColor(mcontext.getResources().getColor(R.color.medium_grey));
                    cb.setTextSize(15);
                    LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutparams.setMargins(0, 7, 0, 7);
                    cb.setLayoutParams(layoutparams);
                    cb.setTypeface(tf);
                    cb.setHighlightColor(mcontext.getResources().getColor(R.color.colorPrimary));
                    mlllist.get(mpos).setOrientation(LinearLayout.VERTICAL);
                    mlllist.get(mpos).addView(cb);
                    cb.setChecked(false);
                    final CheckBox finalCb = cb;
                    final List<LinearLayout> finalMlllist = mlllist;
                    final List<Modifier_cat> finalModifiername = modifiername;
                    // The group column's tag counts ticked boxes, and a null tag means 0. A limit
                    // of 0 is unlimited. Going over the limit unticks the box and shows a toast.
                    // That untick runs this listener again with false, which finds no id to remove
                    // and does nothing.
                    cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            String[] itemname = buttonView.getTag().toString().split(",", -1);
                            final String preid = itemname[0];
                            final Double modprice = Double.parseDouble(itemname[1]);
                            int tagcnt = 0;
                            if (finalMlllist.get(finalMpos).getTag() != null) {
                                tagcnt = Integer.parseInt(finalMlllist.get(finalMpos).getTag().toString());
                            }
                            if (isChecked) {
                                if (!vidlist.contains(preid)) {
                                    int mselect = finalModifiername.get(finalMpos).getModifier_selection();
                                    if (mselect == 0 || tagcnt < mselect) {
                                        vidlist.add(preid);
                                        VarPojo ven = new VarPojo();
                                        ven.setId(preid);
                                        ven.setName(prenm);

                                        // Each modifier stores a tax-inclusive amount and a
                                        // without-tax amount. Under type "1", 11 at 10% gives
                                        // amount 11 and without-tax 10. Under type "0", 10 at 10%
                                        // gives amount 11 and without-tax 10. Without a tax type
                                        // both are the raw price.
                                        if (taxtype != null && taxtype.trim().length() > 0) {
                                            if (taxtype.equals("1")) {
                                                ven.setAmount(modprice + "");
                                                Double amt = 100 / (100 + tax_per_tot);
                                                Double pricewt = modprice - (modprice * amt);
                                                ven.setAmount_wt((modprice - pricewt) + "");
                                            } else if (taxtype.equals("0")) {
                                                Double pricewt = ((modprice * tax_per_tot) / 100);
                                                ven.setAmount((modprice + pricewt) + "");
                                                ven.setAmount_wt(preprice);
                                            }
                                        } else {
                                            ven.setAmount(preprice);
                                            ven.setAmount_wt(preprice);
                                        }
                                        vlist.add(ven);
                                        finalMlllist.get(finalMpos).setTag(tagcnt + 1 + "");
                                    } else {
                                        finalCb.setChecked(false);
                                        Toast.makeText(mcontext, mcontext.getString(R.string.txt_max) + mselect + " " + mcontext.getString(R.string.txt_allowd), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else if (!isChecked) {
                                // Unticking removes the id and its modifier at the same index and
                                // lowers the group count, but never below 0.
                                if (vidlist.contains(preid) && vidlist.size() > 0 && vlist.size() > 0) {
                                    int indx = vidlist.indexOf(preid);
                                    vidlist.remove(indx);
                                    vlist.remove(indx);
                                    if (tagcnt > 0)
                                        finalMlllist.get(finalMpos).setTag(tagcnt - 1 + "");
                                }
                            }
                        }
                    });
                    // Saved modifiers are ticked after the listener is attached, so the listener
                    // rebuilds vlist, vidlist and the group counts from the saved prefid.
                    if (itemlist.size() > 0) {
                        if (itemlist.contains(preid)) {
                            cb.setChecked(true);
                        }
                    }
                }
            }

        }

        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(dialog);
                dialog.dismiss();
            }
        });

        final LinearLayout finalLldiscount3 = lldiscount;
        // Complimentary shows a price of 0 and hides the discount section. The discount section
        // also stays hidden when the item has an offer, for the same brand id, or when
        // M.isItemDiscount is false.
        tb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    txtprice.setText(AppConst.currency + " " + 0);
                } else {
                    if (M.isPriceWT(mcontext)) {
                        txtprice.setText(AppConst.currency + " " + pf.setFormat(model.getPriceper_without_tax()));
                    } else {
                        txtprice.setText(AppConst.currency + " " + pf.setFormat(model.getPriceperdish()));
                    }
                }

                if (isChecked || (model.getOffer() != null && model.getOffer().trim().length() > 0) || M.getBrandId(mcontext).equals("schmi194") || !M.isItemDiscount(mcontext)) {
                    finalLldiscount3.setVisibility(View.GONE);
                } else {
                    finalLldiscount3.setVisibility(View.VISIBLE);
                }
            }
        });
        // setChecked fires the listener only when the state changes. An unticked start does not
        // run it, so the hiding rule is applied again below for that case.
        if (comp_price != 0 && Double.parseDouble(dishprice) == 0) {
            tb.setChecked(true);
        } else {
            tb.setChecked(false);
        }
        if ((model.getOffer() != null && model.getOffer().trim().length() > 0) || M.getBrandId(mcontext).equals("schmi194") || !M.isItemDiscount(mcontext)) {
            finalLldiscount3.setVisibility(View.GONE);
        }
        if (model.getSold_by().equals("weight")) {

            // Weight pricing assumes priceperdish is the price per purchased unit. getUsed_unit
            // from the purchased unit's record is the divisor that turns a used-unit weight into
            // purchased units.
            DBUnit dbunit = new DBUnit(mcontext);
            UnitPojo unitinfo = dbunit.getUnitInfo(model.getPurchased_unit_id(), mcontext);
            final Double priceperitem = Double.parseDouble(model.getPriceperdish());
            final Double priceperitem_wt = Double.parseDouble(model.getPriceper_without_tax());

            // The purchased chip's tag "1" marks the purchased unit and "0" the used unit.
            // setunitChip highlights whichever is active.
            if (unit_id.equals(model.getPurchased_unit_id())) {
                link_purchase.setTag("1");
            } else {
                link_purchase.setTag("0");
            }
            setunitChip(link_purchase, tvused);

            // Turns a typed weight into an amount. Price 10 and weight 1.5 in the purchased unit
            // give 15. In the used unit, with a divisor of 1000, weight 500 gives 500 * 10 / 1000
            // = 5. The unit flag is read before each edit, and "." counts as empty.
            etweight.addTextChangedListener(new TextWatcher() {
                Double we = 0.0, wet = 0.0;
                Boolean ispurchase;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (link_purchase.getTag().toString().equals("1")) {
                        ispurchase = true;
                    } else {
                        ispurchase = false;
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    etweight.setSelection(etweight.length());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String weightt = etweight.getText().toString();
                    if (weightt.equals(".")) {
                        weightt = null;
                    }
                    if (weightt != null && weightt.trim().length() > 0) {
                        if (ispurchase) {
                            we = (priceperitem * Double.parseDouble(weightt));
                            wet = (priceperitem_wt * Double.parseDouble(weightt));
                            unit_id = model.getPurchased_unit_id();
                            unit_name = model.getPurchased_unit_name();
                        } else if (unitinfo != null) {
                            we = ((Double.parseDouble(weightt) * priceperitem) / Double.parseDouble(unitinfo.getUsed_unit()));
                            wet = ((Double.parseDouble(weightt) * priceperitem_wt) / Double.parseDouble(unitinfo.getUsed_unit()));
                            unit_id = model.getUsed_unit_id();
                            unit_name = model.getUsed_unit_name();
                        }
                    } else {
                        we = 0.0;
                        wet = 0.0;
                    }
                    we = AppConst.setdecimalfmt(we, mcontext);
                    wet = AppConst.setdecimalfmt(wet, mcontext);

                    if (M.isPriceWT(mcontext)) {
                        tvpriceamount.setText(mcontext.getString(R.string.txt_amount) + " : " + AppConst.currency + " " + wet);
                    } else {
                        tvpriceamount.setText(mcontext.getString(R.string.txt_amount) + " : " + AppConst.currency + " " + we);
                    }
                    // The tags carry the unformatted tax-inclusive and without-tax amounts that
                    // Save reads. The text shows whichever one M.isPriceWT selects.
                    tvpriceamount.setTag(we + "");
                    llprice.setTag(wet + "");
                }
            });

            // Turns a typed amount into a weight. Each edit starts from the purchased unit. An
            // amount of 4 at price 10 gives 0.4. Below 1, with different units and a unit record
            // present, it becomes 0.4 * divisor in the used unit, e.g. 400. Writing the weight
            // field then fires the weight watcher, which recomputes the amount tags.
            etamount.addTextChangedListener(new TextWatcher() {
                Double we = 0.0;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    unit_name = model.getPurchased_unit_name();
                    unit_id = model.getPurchased_unit_id();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    etamount.setSelection(etamount.length());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String ganduu = etamount.getText().toString();
                    if (ganduu.equals(".")) {
                        ganduu = null;
                    }
                    if (ganduu != null && ganduu.trim().length() > 0) {
                        we = (Double.parseDouble(ganduu) / priceperitem);
                        if (we < 1 && !model.getPurchased_unit_id().equals(model.getUsed_unit_id())) {
                            if (unitinfo != null) {
                                we = we * Double.parseDouble(unitinfo.getUsed_unit());
                                unit_name = model.getUsed_unit_name();
                                unit_id = model.getUsed_unit_id();
                                link_purchase.setTag("0");
                            } else {
                                link_purchase.setTag("1");
                            }
                        } else {
                            link_purchase.setTag("1");
                        }
                    } else {
                        we = 0.0;
                        link_purchase.setTag("1");
                    }
                    // The weight is rounded with the "#.###" pattern before it is shown, stored in
                    // the tag Save reads, and copied into the weight field.
                    we = AppConst.setdecimalfmt1(we, "#.###");
                    tvcntweight.setText(mcontext.getString(R.string.txt_weight) + " : " + we + " " + unit_name);
                    tvcntweight.setTag(we + "");
                    etweight.setText(we + "");
                    etweight.setSelection(etweight.getText().length());
                }
            });

            final LinearLayout finalLlprice = llprice;
            // Switches the keypad to the weight field and refills it from the last derived weight,
            // which fires the weight watcher again.
            weight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isweight = true;
                    weight.setTextColor(mcontext.getResources().getColor(R.color.white));
                    weight.setTypeface(AppConst.font_medium(mcontext));
                    price.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
                    price.setTypeface(AppConst.font_regular(mcontext));
                    llweight.setVisibility(View.VISIBLE);
                    finalLlprice.setVisibility(View.GONE);


                    setunitChip(link_purchase, tvused);

                    if (tvcntweight.getTag() != null && tvcntweight.getTag().toString().trim().length() > 0) {
                        etweight.setText(tvcntweight.getTag() + "");
                        etweight.setSelection(etweight.getText().length());
                    }
                }
            });

            // Switches the keypad to the amount field and refills it from the last derived amount,
            // which fires the amount watcher again.
            price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isweight = false;
                    price.setTextColor(mcontext.getResources().getColor(R.color.white));
                    price.setTypeface(AppConst.font_medium(mcontext));
                    weight.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
                    weight.setTypeface(AppConst.font_regular(mcontext));
                    llweight.setVisibility(View.GONE);
                    finalLlprice.setVisibility(View.VISIBLE);
                    if (tvpriceamount.getTag() != null && tvpriceamount.getTag().toString().trim().length() > 0) {
                        etamount.setText(tvpriceamount.getTag().toString());
                    }
                    etamount.setSelection(etamount.getText().length());
                }
            });

            // Choosing a unit chip clears the weight so the next value is entered in the newly
            // chosen unit.
            link_purchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    link_purchase.setTag("1");
                    etweight.setText("");
                    etweight.setSelection(etweight.getText().length());
                    setunitChip(link_purchase, tvused);
                }
            });

            tvused.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    link_purchase.setTag("0");
                    etweight.setText("");
                    etweight.setSelection(etweight.getText().length());
                    setunitChip(link_purchase, tvused);
                }
            });

            // Each digit key appends to the weight field or the amount field, depending on
            // isweight. Every append runs that field's watcher and recomputes the other value.
            zero.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        String m = etweight.getText() + "0";
                        etweight.setText(m);
                    } else {
                        etamount.setText(etamount.getText() + "0");
                    }
                    etweight.setSelection(etweight.getText().length());
                    etamount.setSelection(etamount.getText().length());
                }
            });

            one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        String m = etweight.getText() + "1";
                        etweight.setText(m);
                    } else {
                        etamount.setText(etamount.getText() + "1");
                    }
                    etweight.setSelection(etweight.getText().length());
                    etamount.setSelection(etamount.getText().length());
                }
            });

            two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        String m = etweight.getText() + "2";
                        etweight.setText(m);
                    } else {
                        etamount.setText(etamount.getText() + "2");
                    }
                    etweight.setSelection(etweight.getText().length());
                    etamount.setSelection(etamount.getText().length());
                }
            });

            three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        String m = etweight.getText() + "3";
                        etweight.setText(m);
                    } else {
                        etamount.setText(etamount.getText() + "3");
                    }
                    etweight.setSelection(etweight.getText().length());
                    etamount.setSelection(etamount.getText().length());
                }
            });

            four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        String m = etweight.getText() + "4";
                        etweight.setText(m);
                    } else {
                        etamount.setText(etamount.getText() + "4");
                    }
                    etweight.setSelection(etweight.getText().length());
                    etamount.setSelection(etamount.getText().length());
                }
            });


            five.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        String m = etweight.getText() + "5";
                        etweight.setText(m);
                    } else {
                        etamount.setText(etamount.getText() + "5");
                    }
                    etamount.setSelection(etamount.getText().length());
                }
            });

            six.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        String m = etweight.getText() + "6";
                        etweight.setText(m);
                    } else {
                        etamount.setText(etamount.getText() + "6");
                    }
                }
            });

            seven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        String m = etweight.getText() + "7";
                        etweight.setText(m);
                    } else {
                        etamount.setText(etamount.getText() + "7");
                    }
                    etweight.setSelection(etweight.getText().length());
                }
            });

            eight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        String m = etweight.getText() + "8";
                        etweight.setText(m);
                    } else {
                        etamount.setText(etamount.getText() + "8");
                    }
                    etweight.setSelection(etweight.getText().length());
                }
            });

            nine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        String m = etweight.getText() + "9";
                        etweight.setText(m);
                    } else {
                        etamount.setText(etamount.getText() + "9");
                    }
                    etweight.setSelection(etweight.getText().length());
                }
            });

            // The decimal key adds a point only if the active field has none, so at most one
            // appears.
            equal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isweight) {
                        if (!etweight.getText().toString().contains(".")) {
                            String m = etweight.getText() + ".";
                            etweight.setText(m);
                        }
                    } else {
                        if (!etamount.getText().toString().contains(".")) {
                            etamount.setText(etamount.getText() + ".");
                        }
                    }
                }
            });

            // Clears only the active field. Its watcher then resets the derived value to 0.
            clear.setOnClickListener(new View.OnClickListener() {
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
     * Removes a single trailing comma, e.g. "3,7," becomes "3,7". An empty string comes back
     * unchanged, and null throws.
     */
    public String replace(String name) {
        String s = name;
        if (s.length() > 0 && s.charAt(s.length() - 1) == ',') {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * Hides the soft keyboard for whichever view in the dialog has focus. If nothing is focused,
     * it does nothing.
     */
    private void hideKeyboard(Dialog dd) {
        View view = dd.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mcontext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Highlights thisview when its tag is "1" and otherview otherwise. The padding read first is
     * applied to both afterwards, since swapping a background drawable can replace a view's
     * padding.
     */
    private void setunitChip(final TextView thisview, final TextView otherview) {
        int pad = thisview.getPaddingLeft();
        if (thisview.getTag().equals("1")) {
            thisview.setTextColor(mcontext.getResources().getColor(R.color.white));
            thisview.setBackground(mcontext.getResources().getDrawable(R.drawable.chip_selected));
            otherview.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
            otherview.setBackground(mcontext.getResources().getDrawable(R.drawable.chip));
        } else {
            otherview.setTextColor(mcontext.getResources().getColor(R.color.white));
            otherview.setBackground(mcontext.getResources().getDrawable(R.drawable.chip_selected));
            thisview.setTextColor(mcontext.getResources().getColor(R.color.primary_text));
            thisview.setBackground(mcontext.getResources().getDrawable(R.drawable.chip));
        }
        thisview.setPadding(pad, pad, pad, pad);
        otherview.setPadding(pad, pad, pad, pad);
    }

    /**
     * Holds the views of one order row, looked up once per inflated row.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView txtdishname;
        TextView tvpref;
        TextView tvqty;
        TextView tvprice;
        TextView tvdiscount;
        ImageView tvinc;
        ImageView ivitem;
        ImageView tvdec;
        LinearLayout lldish, llinv;
        FrameLayout flimg;


        public ContentViewHolder(View itemView) {
            super(itemView);
            txtdishname = itemView.findViewById(R.id.tvdishname);
            tvpref = itemView.findViewById(R.id.tvpref);
            tvqty = itemView.findViewById(R.id.tvqty);
            tvprice = itemView.findViewById(R.id.tvprice);
            tvdiscount = itemView.findViewById(R.id.tvdiscount);
            tvinc = itemView.findViewById(R.id.imgdinc);
            tvdec = itemView.findViewById(R.id.imgddec);
            ivitem = itemView.findViewById(R.id.ivitem);
            lldish = itemView.findViewById(R.id.lldish);
            llinv = itemView.findViewById(R.id.llinv);
            flimg = itemView.findViewById(R.id.flimg);
        }
    }

    /**
     * Always posts "update" on the default EventBus. It additionally posts "tsys" followed by a
     * JSON object with act, pos and tsysid, but only when the key_tsys value is "true" and a
     * key_tsys_ip value exists. A JSON failure skips that second post.
     */
    private void CEDScreen(String act, int pos, String tsysid) {
        EventBus.getDefault().post("update");
        String isTsys = M.retriveVal(M.key_tsys, mcontext);
        if (M.retriveVal(M.key_tsys_ip, mcontext) != null && isTsys != null && isTsys.equals("true")) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("act", act);
                obj.put("pos", pos);
                obj.put("tsysid", tsysid);
                EventBus.getDefault().post("tsys" + obj);
            } catch (JSONException e) {
            }
        }
    }
}
