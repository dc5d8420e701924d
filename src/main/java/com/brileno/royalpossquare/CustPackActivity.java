/*
 * Shows the packages in the static packList, which must be filled before this activity starts,
 * because onCreate iterates it directly. Each package becomes a card listing its items with
 * quantity and remaining quantity, and tapping a card opens a dialog for that package. In the
 * dialog, items with remaining quantity can be ticked and given a quantity from 1 up to the
 * remaining amount. Adding merges the ticked items into the shared cart held in
 * AppConst.dishorederlist and AppConst.selidlist, two lists kept aligned by index. It then posts
 * "update" on EventBus.
 */
package com.brileno.royalpossquare;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brileno.royalpossquare.database.DBDishes;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.model.CustPackPojo;
import com.brileno.royalpossquare.model.DishOrderPojo;
import com.brileno.royalpossquare.model.DishPojo;
import com.brileno.royalpossquare.model.PackageItemPojo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustPackActivity extends AppCompatActivity {

    Context context;
    /**
     * Static so the launching code can hand the package list over before starting this screen;
     * only onCreate reads it.
     */
    public static List<CustPackPojo> packList;
    LinearLayout llpacks;
    /**
     * sidList, sList and qList are parallel: index i holds the id, the package item and the
     * quantity view of the same ticked item.
     */
    List<String> sidList;
    List<TextView> qList;
    List<PackageItemPojo> sList;
    ConnectionDetector connectionDetector;
    String TAG = "CustPackActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cust_pack);
        context = CustPackActivity.this;
        connectionDetector=new ConnectionDetector(context);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        TextView tvheading=findViewById(R.id.tvheading);
        tvheading.setText(context.getString(R.string.txt_packages));
        tvheading.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        llpacks=findViewById(R.id.llpacks);
        llpacks.removeAllViews();
        // Cards are built in code, one vertical layout per package, in the order of packList.
        for(CustPackPojo cp : packList)
        {
            LinearLayout ll = new LinearLayout(context);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.setBackgroundColor(getResources().getColor(R.color.white));
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins and setPadding take raw pixels, so these spacings change in size with
            // screen density.
            lp1.setMargins(0, 5, 0, 10);
            ll.setLayoutParams(lp1);
            ll.setPadding(10, 5, 5, 10);
            TextView tvcat = new TextView(context);
            tvcat.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvcat.setText(cp.getPackage_name());
            tvcat.setPadding(10, 0, 10, 0);
            tvcat.setTypeface(AppConst.font_medium(context));
            tvcat.setTextColor(context.getResources().getColor(R.color.primary_text));
            ll.addView(tvcat);
            // Each package item gets one inflated row showing name, quantity and remaining
            // quantity.
            for (PackageItemPojo ss : cp.getPackage_item()) {
                View r=getLayoutInflater().inflate(R.layout.pack_row,null);
                TextView tvitem=r.findViewById(R.id.tvitem);
                tvitem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                TextView tvqty=r.findViewById(R.id.tvqty);
                tvqty.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                TextView tvrqty=r.findViewById(R.id.tvrqty);
                tvrqty.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tvitem.setText(ss.getItem_name());
                tvqty.setText(ss.getQty());
                tvrqty.setText(ss.getRemaining_qty());
                ll.addView(r);
            }
            // The whole card is the click target and opens the dialog for that package.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openPackDetail(cp);
                }
            });
            llpacks.addView(ll);
        }
    }
    private void openPackDetail(CustPackPojo cp)
    {
        // Fresh lists on every open, so ticks from a previously shown dialog never carry over.
        sidList = new ArrayList<>();
        sList=new ArrayList<>();
        qList=new ArrayList<>();
        sidList.clear();
        sList.clear();
        qList.clear();
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_package);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        ImageView ivclose = dialog.findViewById(R.id.ivclose);

        TextView tvservice = dialog.findViewById(R.id.tvservice);
        LinearLayout llitems = dialog.findViewById(R.id.llitems);

        Button custadd = dialog.findViewById(R.id.custadd);
        tvservice.setText(cp.getPackage_name());
        for (PackageItemPojo ss : cp.getPackage_item()) {
            View r=getLayoutInflater().inflate(R.layout.service_item_row,null);
            TextView tvname=r.findViewById(R.id.tvname);
            TextView tvrqty=r.findViewById(R.id.tvrqty);
            final TextView tvqty=r.findViewById(R.id.tvqty);
            CheckBox cb=r.findViewById(R.id.cb);
            ImageView imgdinc=r.findViewById(R.id.imgdinc);
            ImageView imgddec=r.findViewById(R.id.imgddec);
            LinearLayout llqty=r.findViewById(R.id.llqty);
            LinearLayout lls=r.findViewById(R.id.lls);
            // Items with no remaining quantity get a hidden quantity control, a disabled checkbox
            // and grey text; a non-numeric remaining value throws NumberFormatException here.
            if(Integer.parseInt(ss.getRemaining_qty())==0)
            {
                llqty.setVisibility(View.INVISIBLE);
                cb.setFocusable(false);
                cb.setEnabled(false);
                cb.setClickable(false);
                tvname.setTextColor(context.getResources().getColor(R.color.medium_grey));
                tvrqty.setTextColor(context.getResources().getColor(R.color.medium_grey));

            }
            tvname.setText(ss.getItem_name());
            tvrqty.setText("R.Q.: "+ss.getRemaining_qty());
            imgdinc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Raises the shown quantity only while it is below the remaining quantity;
                    // with remaining 3 and shown 3, a tap leaves it at 3.
                    int qtyy = Integer.parseInt(tvqty.getText().toString());
                    if (qtyy < Integer.parseInt(ss.getRemaining_qty())) {
                        qtyy++;
                        tvqty.setText(qtyy + "");
                    }
                }
            });
            imgddec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Lowers the quantity but never below 1; shown 1 stays 1.
                    int qtyy = Integer.parseInt(tvqty.getText().toString());
                    if (qtyy > 1) {
                        qtyy--;
                        tvqty.setText(qtyy + "");
                    }
                }
            });
            // Tapping anywhere on the row toggles the checkbox, but only when something remains,
            // which matches the disabled state set above.
            lls.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(Integer.parseInt(ss.getRemaining_qty())>0) {
                        cb.performClick();
                    }
                }
            });
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // All three lists grow together, so their indexes stay aligned.
                    if (b) {
                        sidList.add(ss.getItem_id());
                        sList.add(ss);
                        qList.add(tvqty);
                    } else {
                        // The position is found by item id, and that same index is removed from
                        // each list so the alignment holds.
                        int xx = sidList.indexOf(ss.getItem_id());
                        sidList.remove(xx);
                        sList.remove(xx);
                        qList.remove(xx);
                    }


                }
            });
            llitems.addView(r);
        }
        custadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recomputed for each ticked item; true means a new cart line must be appended.
                Boolean addq = false;
                for (int i = 0; i < sidList.size(); i++) {
                    addq = false;
                    // If the item id is not in the cart ids at all, a new line is added.
                    if (AppConst.selidlist != null && AppConst.selidlist.contains(Integer.parseInt(sidList.get(i)))) {
                        // If the id occurs exactly once, its index in selidlist is also the index
                        // of its line in dishorederlist. That line is updated only when it belongs
                        // to this package's main order; otherwise a separate line is added. For
                        // example, item 12 in the cart once from order A: with order A its
                        // quantity is overwritten, and with order B a second line is added.
                        if (Collections.frequency(AppConst.selidlist, Integer.parseInt(sidList.get(i))) == 1) {
                            int idx = AppConst.selidlist.indexOf(Integer.parseInt(sidList.get(i)));
                            DishOrderPojo od = AppConst.dishorederlist.get(idx);
                            if (od.getOrderdetailid() != null && od.getOrderdetailid().equals(cp.getMain_order_id())) {
                                // The quantity is replaced with the dialog value, not added to the
                                // existing one.
                                od.setQty(qList.get(i).getText().toString());
                                AppConst.dishorederlist.set(idx, od);
                            } else {
                                addq = true;
                            }
                        } else {
                            // added as a new line unless an entry of this order is found
                            addq = true;
                            // With several lines for this id, the first one with the same dish id
                            // and this main order is updated; if none matches, a new line is
                            // added.
                            int k = 0;
                            for (DishOrderPojo dd : AppConst.dishorederlist) {
                                if (dd.getDishid().equals(sidList.get(i)) && dd.getOrderdetailid() != null && dd.getOrderdetailid().equals(cp.getMain_order_id())) {
                                    dd.setQty(qList.get(i).getText().toString());
                                    AppConst.dishorederlist.set(k, dd);
                                    addq = false;
                                    break;
                                }
                                k++;
                            }
                        }
                    } else {
                        addq = true;
                    }
                    if (addq) {
                        // A new line is filled with the dish's details from the local database,
                        // carries zero prices and taxes, and is capped at the item's remaining
                        // quantity. If the database has no such dish, the durations, type and
                        // image stay unset.
                        DBDishes dbDishes = new DBDishes(context);

                        DishPojo dishPojo = dbDishes.getDishData(sList.get(i).getItem_id(),context);
                        DishOrderPojo order = new DishOrderPojo();
                        order.setDishid(sList.get(i).getItem_id());
                        order.setDishname(sList.get(i).getItem_name());
                        order.setQty(qList.get(i).getText().toString());
                        order.setOrderdetailid(cp.getMain_order_id());
                        order.setPack_id(cp.getPackage_id());
                        order.setPackname(cp.getPackage_name());
                        order.setMax_qty(sList.get(i).getRemaining_qty());
                        order.setIsnew(true);
                        order.setStatus("0");
                        order.setPrefid("0");
                        order.setPrenm("");
                        order.setDiscount("");
                        order.setDish_comment("");
                        order.setCusineid("");
                        order.setDescription("");
                        order.setPreflag("");
                        order.setSold_by("each");
                        order.setPriceperdish("0");
                        order.setPriceper_without_tax("0");
                        order.setPrice("0");
                        order.setPrice_without_tax("0");
                        order.setTax_amt("0");
                        order.setTot_tax("0");
                        order.setHsn_no("");
                        order.setAllow_open_price("false");
                        order.setTot_disc("0");
                        if (dishPojo != null) {
                            order.setBuffer_duration(dishPojo.getBuffer_duration());
                            order.setService_duration(dishPojo.getService_duration());
                            order.setItem_type(dishPojo.getItem_type());
                            order.setDishimage(dishPojo.getDishimage());
                        }
                        AppConst.dishorederlist.add(order);
                        // The id is added together with the line, keeping selidlist aligned with
                        // dishorederlist by index.
                        AppConst.selidlist.add(Integer.parseInt(sidList.get(i)));
                    }
                }
                // Posted and confirmed even when nothing was ticked; listeners receive the plain
                // string "update".
                EventBus.getDefault().post("update");
                Toast.makeText(context, getString(R.string.add_to_cart), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home)
        {
            // The toolbar arrow behaves like the system back button.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
