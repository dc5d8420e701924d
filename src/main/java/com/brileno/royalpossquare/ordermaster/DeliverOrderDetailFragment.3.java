package com.brileno.royalpossquare.ordermaster;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.epson.epos2.printer.ReceiveListener;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.adapter.ItemListAdapter;
import com.brileno.royalpossquare.database.DBDishes;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.helper.ConnectionDetector;
import com.brileno.royalpossquare.helper.RoundHelper;
import com.brileno.royalpossquare.model.ComboModel;
import com.brileno.royalpossquare.model.DishOrderPojo;
import com.brileno.royalpossquare.model.DishPojo;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.OrderDetailPojo;
import com.brileno.royalpossquare.model.Order_DetailsPojo;
import com.brileno.royalpossquare.model.PreModel;
import com.brileno.royalpossquare.model.Tax;
import com.brileno.royalpossquare.model.VarPojo;
import com.brileno.royalpossquare.print.PrintFormat;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.OrderAPI;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one delivery order and its line items, with print buttons. ReceiveListener is the Epson
 * ePOS2 printer callback interface.
 */
public class DeliverOrderDetailFragment extends Fragment implements View.OnClickListener, ReceiveListener
{
    RoundHelper roundHelper;
    TextView tvdiscper, tvordertime, tvdiscamt, tvsercharge, tvorderno, tvordertype, tvchannelno, tvtip, tvcharge, dtvamt, dtvgrand, tvname, tvaddress, tvphone, tvpointtxt, tvpointhint, tvpoint, tvcr, tvdriver;
    TextView tvdeliverytime;
    ItemListAdapter adapter;
    ConnectionDetector connectionDetector;
    PrintFormat pf;
    RecyclerView rv;
    Button btnprint, btnkitchenprint;
    ImageView ivimg;
    LinearLayout llmain, lldiscount, lltip, llcharge, llsercharge, llpoint, llcr, lltax, lladdress, lldriver;
    String order_no, dis_amt = "", dis_per = "", cash = "", return_cash = "", tm, token, ordertype, pack_charge = null, offernm = null,
            ordercomment,cashrounding=null;
    /**
     * The print payload is built across calls to getData.
     */
    JSONObject jsonObj = new JSONObject();
    Context context;
    Order_DetailsPojo order;
    String payment_mode, payment_mode_text = "", customername, customernum,TAG="DeliverOrderDetailFragment";
    /**
     * without_item_dis is the order discount left after item discounts are taken out.
     */
    double amount, without_item_dis, finalprice;
    String orderid = null;

    /**
     * getData adds to these lists without clearing them first. pridlist and prlist stay
     * index-aligned.
     */
    ArrayList<OrderDetailPojo> prlist = new ArrayList<>();
    ArrayList<String> pridlist = new ArrayList<>();
    ArrayList<DishOrderPojo> itemlist = new ArrayList<>();
    ArrayList<Integer> idlist = new ArrayList<>();



    /**
     * Loads one delivery order and fills the detail views. It builds itemlist, prlist and the
     * print payload in jsonObj, then calls checkstatus. Offline, it only shows a toast.
     */
    private void getData() {
        if (connectionDetector.isConnectingToInternet()) {
            llmain.setVisibility(View.VISIBLE);
            M.showLoadingDialog(context);
            // The restaurant ids are turned into strings by concatenation, and orderid is sent as
            // it is.
            APIServiceHeader.createService(context, OrderAPI.class).orderDeliveryDetail("" + M.getRestID(context), "" + M.getRestUniqueID (context), orderid).enqueue(new Callback<Order_DetailsPojo>() {
                @Override
                public void onResponse(Call<Order_DetailsPojo> call, Response<Order_DetailsPojo> response) {
                    if (response.isSuccessful()) {
                        Order_DetailsPojo jsonMaster = response.body();
                        M.hideLoadingDialog();
                        if (jsonMaster != null) {
                            // Kitchen print is offered only when M.getType returns "1" or "3".
                            btnprint.setVisibility(View.VISIBLE);
                            if ((M.getType(context).equals("1") || (M.getType(context).equals("3")))) {
                                btnkitchenprint.setVisibility(View.VISIBLE);
                            }
                            order = jsonMaster;
                            // The id used for the request overwrites whatever id the response
                            // carries.
                            order.setOrder_id(orderid);
                            tm = order.getOrder_time();
                            // JSONObject.put drops the key when the value is null. Five spaces
                            // keep "order_time" present in jsonObj when the server sends no time.
                            if(tm==null)
                                tm="     ";

                            order_no = order.getOrder_no();
                            token = order.getToken();
                            ordertype = order.getOrder_type();
                            ordercomment = order.getOrder_comment();
                            payment_mode = order.getPayment_mode();
                            payment_mode_text = order.getPayment_mode();
                            // Reset so an empty amount from the server does not keep an earlier
                            // value.
                            amount = 0;
                            customername = order.getCust_name();
                            customernum = order.getCust_phone();
                            cash = order.getCash();
                            return_cash = order.getChange_cash();
                            pack_charge = order.getPackaging_charge();
                            String disc = jsonMaster.getDiscount();
                            offernm = order.getOffer_name();
                            lldiscount.setVisibility(View.GONE);

                            if (customername != null && customername.trim().length() > 0)
                                tvname.setText(getString(R.string.txt_customer_name) + ":" + customername);
                            else
                                tvname.setVisibility(View.GONE);
                            if (customernum != null && customernum.trim().length() > 0)
                                tvphone.setText(getString(R.string.txt_customer_phone) + ":" + customernum);
                            else
                                tvphone.setVisibility(View.GONE);

                            tvorderno.setText(getString(R.string.invoice_no) + "#" + order_no);
                            // Order and delivery times are shown only for advance orders. The
                            // delivery time also needs a non-blank value.
                            if (order.getIs_advance_order()!=null && order.getIs_advance_order().equalsIgnoreCase("yes")) {
                                tvordertime.setVisibility(View.VISIBLE);
                                tvordertime.setText(context.getString(R.string.order_time)+" "+order.getOrder_time());
                                if (order.getDelivery_pickup_datetime()!=null && order.getDelivery_pickup_datetime().trim().length()>0){
                                    tvdeliverytime.setVisibility(View.VISIBLE);
                                    tvdeliverytime.setText(context.getString(R.string.delivery_time)+" "+order.getDelivery_pickup_datetime());
                                }else
                                    tvdeliverytime.setVisibility(View.GONE);

                            } else {
                                tvdeliverytime.setVisibility(View.GONE);
                                tvordertime.setVisibility(View.GONE);
                            }
                            // urban_piper orders show the channel order number, with the payment
                            // mode as the channel name and logo. Names that are not listed keep
                            // the current image.
                            if (order.getOrder_type().equals("urban_piper")) {
                                if (order.getChannel_order_id() != null && order.getChannel_order_id().trim().length() > 0){
                                    tvchannelno.setVisibility(View.VISIBLE);
                                    tvchannelno.setText(getString(R.string.channel_order_no)+":"+order.getChannel_order_id());
                                 }
                                if (order.getPayment_mode() != null && order.getPayment_mode().trim().length() > 0) {
                                    tvordertype.setVisibility(View.VISIBLE);
                                    tvordertype.setText(order.getPayment_mode().toUpperCase());
                                    // The OTP is the last four characters of the customer phone
                                    // and needs at least four: "9876543210" shows "3210".
                                    if (order.getPayment_mode().equalsIgnoreCase("zomato")&&customernum!=null && customernum.trim().length() >= 4){
                                        String otp=customernum.substring(customernum.length() - 4);
                                        tvordertype.setText(order.getPayment_mode().toUpperCase()+"\nOTP:"+otp);
                                    }
                                    if (order.getPayment_mode().equalsIgnoreCase("zomato"))
                                        ivimg.setImageResource(R.drawable.img_zomato);
                                    else if (order.getPayment_mode().equalsIgnoreCase("foodpanda"))
                                        ivimg.setImageResource(R.drawable.img_foodpanda);
                                    else if (order.getPayment_mode().equalsIgnoreCase("swiggy"))
                                        ivimg.setImageResource(R.drawable.img_swiggy);
                                    else if (order.getPayment_mode().equalsIgnoreCase("ubereats"))
                                        ivimg.setImageResource(R.drawable.img_ubereats);

                                }

                            } else if (order.getOrder_type().equalsIgnoreCase("customer_app")||order.getOrder_type().equalsIgnoreCase("delivery")){
                                tvordertype.setVisibility(View.VISIBLE);
                                tvchannelno.setVisibility(View.GONE);
                                // Only delivery_type "delivery" shows the delivery label. Null,
                                // blank or any other value shows take away.
                                if (order.getDelivery_type() != null && order.getDelivery_type().trim().length() > 0 && order.getDelivery_type().equalsIgnoreCase("delivery") ) {
                                    tvordertype.setText(context.getString(R.string.delivery).toUpperCase());
                                }else {
                                    tvordertype.setText(context.getString(R.string.txt_take_away).toUpperCase());

                                }
                            }else {
                                tvchannelno.setVisibility(View.GONE);
                                tvordertype.setVisibility(View.GONE);
                            }

                            final JSONArray orderArray = new JSONArray();

                            // The discount arrives as a JSON string. Blank or "0" means no
                            // discount and leaves dis_amt and dis_per unchanged.
                            if (disc != null && disc.trim().length() > 0 && !disc.equals("0")) {
                                try {
                                    JSONObject jdisc = new JSONObject(disc);
                                    jsonObj.put("discount", jdisc);
                                    if (jdisc.has("discount_amount"))
                                        dis_amt = jdisc.getString("discount_amount");
                                    if (jdisc.has("discount_per"))
                                        dis_per = jdisc.getString("discount_per");

                                    // The discount row needs both an amount and a percent to be
                                    // shown.
                                    if (dis_amt != null && dis_per != null && dis_per.trim().length() > 0 && dis_amt.trim().length() > 0) {
                                        lldiscount.setVisibility(View.VISIBLE);
                                        tvdiscamt.setText(pf.setFormat(dis_amt));
                                        if (offernm != null && offernm.trim().length() > 0)
                                            tvdiscper.setText(getString(R.string.txt_discount) + "\n(" + offernm + ")");
                                        else
                                            tvdiscper.setText(getString(R.string.txt_discount));
                                    } else
                                        lldiscount.setVisibility(View.GONE);
                                    // without_item_dis starts from the order discount, and each
                                    // item discount is subtracted from it below. It ends as the
                                    // order-level discount minus all item-level ones.
                                    without_item_dis = Double.parseDouble(dis_amt);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    lldiscount.setVisibility(View.GONE);
                                }
                            }
                            // The customer address is shown only for delivery orders.
                            if (order.getDelivery_type() != null && order.getDelivery_type().trim().length() > 0 && order.getDelivery_type().equalsIgnoreCase("delivery")) {
                                lladdress.setVisibility(View.VISIBLE);
                                tvaddress.setText(order.getCust_address());
                            }else{
                                lladdress.setVisibility(View.GONE);
                            }
                            if(order.getDriver_name()!=null && order.getDriver_name().trim().length()>0){
                                lldriver.setVisibility(View.VISIBLE);
                                tvdriver.setText(order.getDriver_name());
                            }else{
                                lldriver.setVisibility(View.GONE);
                            }
                            // A blank amount leaves amount at 0, and a blank grand total leaves
                            // finalprice as it was.
                            if(jsonMaster.getAmount().trim().length()>0)
                                amount = Double.parseDouble(jsonMaster.getAmount());
                            if(jsonMaster.getGrand_total().trim().length()>0)
                                finalprice = Double.parseDouble(jsonMaster.getGrand_total());

                           // The packaging row needs a positive charge; zero or a negative value
                           // hides it.
                           if (jsonMaster.getPackaging_charge() != null && jsonMaster.getPackaging_charge().trim().length() > 0 && Double.parseDouble(pack_charge)>0) {
                                llcharge.setVisibility(View.VISIBLE);
                                tvcharge.setText(pf.setFormat(jsonMaster.getPackaging_charge()));
                            } else
                                llcharge.setVisibility(View.GONE);

                            // These lists are shared through AppConst. They are created when null
                            // and emptied on each load before any line items are read.
                            if (AppConst.totlist == null)
                                AppConst.totlist = new ArrayList<>();
                            AppConst.totlist.clear();
                            if (AppConst.kplist == null)
                                AppConst.kplist = new ArrayList<>();
                            AppConst.kplist.clear();
                            // The adapter, totals, tax rows and item lists are filled only when
                            // the order has at least one line.
                            if (jsonMaster.getOrder_details() != null && jsonMaster.getOrder_details().size() > 0) {
                                adapter = new ItemListAdapter(context, jsonMaster.getOrder_details());
                                rv.setAdapter(adapter);

                                dtvgrand.setText(pf.setFormat(jsonMaster.getGrand_total()));
                                // The tags keep the unformatted totals, and they are read back as
                                // "total_amt" and "grand_total" when jsonObj is filled below.
                                dtvgrand.setTag(jsonMaster.getGrand_total());
                                dtvamt.setText(pf.setFormat(jsonMaster.getAmount()));
                                dtvamt.setTag(jsonMaster.getAmount());
                                if (jsonMaster.getTaxes_data() != null && jsonMaster.getTaxes_data().size() > 0) {
                                    lltax.setVisibility(View.VISIBLE);
                                    setTaxData(jsonMaster.getTaxes_data());
                                } else
                                    lltax.setVisibility(View.GONE);

                                if (pridlist == null)
                                    pridlist = new ArrayList<>();

                                for (OrderDetailPojo orderClass : jsonMaster.getOrder_details()) {

                                    // Quantity must be a whole number string; a fractional
                                    // quantity throws. The unit price is the line total divided by
                                    // quantity: price "30" with quantity "3" gives 10.0.
                                    long temp = Long.parseLong(orderClass.getQuantity());
                                    double price = Double.parseDouble(orderClass.getPrice()) / temp;

                                    DishOrderPojo dishOrder = new DishOrderPojo();
                                    dishOrder.setPre(orderClass.getPre());
                                    dishOrder.setDishname(orderClass.getDishname());
                                    dishOrder.setIsnew(true);
                                    dishOrder.setOrderdetailid(orderClass.getOrderdetailid());
                                    dishOrder.setComment(orderClass.getComment());
                                    dishOrder.setDish_comment(orderClass.getComment());
                                    dishOrder.setDishid(orderClass.getDishid());
                                    dishOrder.setStatus(orderClass.getStatus());
                                    dishOrder.setQty(orderClass.getQuantity());
                                    // A blank or missing preflag becomes "false" and a blank
                                    // sold_by becomes "each". The merge below compares against
                                    // exactly these values.
                                    if (orderClass.getPreflag() == null)
                                        dishOrder.setPreflag("false");
                                    else if (orderClass.getPreflag().trim().length() == 0)
                                        dishOrder.setPreflag("false");
                                    else
                                        dishOrder.setPreflag(orderClass.getPreflag());

                                    if (orderClass.getSold_by() == null)
                                        dishOrder.setSold_by("each");
                                    else if (orderClass.getSold_by().trim().length() == 0)
                                        dishOrder.setSold_by("each");
                                    else
                                        dishOrder.setSold_by(orderClass.getSold_by());
                                    dishOrder.setUnitid(orderClass.getUnit_id());
                                    dishOrder.setUnitname(orderClass.getUnit_name());
                                    dishOrder.setWeight(orderClass.getWeight());
                                    dishOrder.setSort_nm(orderClass.getDisplay_name());
                                    dishOrder.setPrice("" + price);
                                    dishOrder.setDiscount(orderClass.getDiscount_amount());
                                    dishOrder.setOffer(orderClass.getOffers());
                                    dishOrder.setTot_disc(orderClass.getDiscount());
                                    // Only positive item discounts count. When the item has no
                                    // offer, the percent is discount * 100 / line price: 5 off a
                                    // price of 50 gives 10.0.
                                    if (orderClass.getDiscount() != null && orderClass.getDiscount().trim().length() > 0 && Double.parseDouble(orderClass.getDiscount()) > 0) {
                                        without_item_dis = without_item_dis - Double.parseDouble(orderClass.getDiscount());
                                        if (orderClass.getOffers() == null || orderClass.getOffers().trim().length() <= 0) {
                                            Double disper = Double.parseDouble(orderClass.getDiscount()) * 100 / Double.parseDouble(orderClass.getPrice());
                                            dishOrder.setDis_per(pf.setFormat("" + disper));
                                        }
                                    }
                                    // The local dish record supplies tax data, preferences and the
                                    // open price flag. Its preferences replace the ones copied
                                    // from the server line above.
                                    DishPojo dishData = new DBDishes(context).getDishData(orderClass.getDishid(), context);
                                    dishOrder.setTax_data(dishData.getTax_data());
                                    dishOrder.setPre(dishData.getPre());
                                    dishOrder.setAllow_open_price(dishData.getAllow_open_price());

                                    if (orderClass.getTaxes_data() != null && orderClass.getTaxes_data().size() > 0) {
                                        double taxVal = 0, taxAmt = 0;
                                        // Tax amounts are summed and then divided by quantity to
                                        // get tax per unit, while the percentages are only summed.
                                        // Two taxes of 3.0 each at 5% on quantity 2 give tax_amt
                                        // 3.0 and tot_tax 10.0.
                                        for (Tax tax : orderClass.getTaxes_data()) {
                                            taxAmt += Double.valueOf(Double.parseDouble(tax.getTax_value()));
                                            taxVal += Double.parseDouble(tax.getTax_per());
                                        }
                                        taxAmt = taxAmt / Long.parseLong(orderClass.getQuantity());
                                        dishOrder.setTax_amt("" + taxAmt);
                                        dishOrder.setTot_tax("" + taxVal);
                                    } else {
                                        dishOrder.setTax_amt("0");
                                        dishOrder.setTot_tax("0");
                                    }

                                    // For lines with an offer, the tax amount from the local dish
                                    // record replaces the one computed above.
                                    if (orderClass.getOffers() != null && orderClass.getOffers().trim().length() > 0)
                                        dishOrder.setTax_amt("" + dishData.getTax_amt());
                                    if (orderClass.getPriceperdish() != null && orderClass.getPriceperdish().trim().length() > 0)
                                        dishOrder.setPriceperdish(orderClass.getPriceperdish());
                                    else {
                                        dishOrder.setPriceperdish(dishData.getPrice());
                                    }
                                    // Price without tax per unit comes from the server value
                                    // divided by quantity. Without that value, it is the unit
                                    // price minus the per-unit tax: 110 with tax 10 gives 100.
                                    if (orderClass.getPrice_without_tax() != null && orderClass.getPrice_without_tax().trim().length() > 0) {
                                        dishOrder.setPriceper_without_tax(orderClass.getPrice_per_dish_without_tax());
                                        price = Double.parseDouble(orderClass.getPrice_without_tax()) / temp;
                                    } else {
                                        dishOrder.setPriceper_without_tax(dishOrder.getPrice_without_tax());
                                        price = price - Double.parseDouble(dishOrder.getTax_amt());

                                    }
                                    dishOrder.setPrice_without_tax("" + price);

                                    // Preference names and ids are joined with commas in list
                                    // order, such as "Cheese,Onion" and "4,7".
                                    if (orderClass.getPre() != null && orderClass.getPre().size() > 0) {
                                        String pretxt = "";
                                        String preid = "";

                                        for (PreModel preModel : orderClass.getPre()) {

                                            if (pretxt.trim().length() > 0) {
                                                pretxt = pretxt + "," + preModel.getPrenm();
                                                preid = preid + "," + preModel.getPreid();
                                            } else {
                                                pretxt = preModel.getPrenm();
                                                preid = preModel.getPreid();
                                            }
                                        }
                                        dishOrder.setPrenm(pretxt);
                                        dishOrder.setPrefid(preid);
                                        dishOrder.setVarPojoList(orderClass.getPreferences_json());
                                    } else {
                                        dishOrder.setPrenm("");
                                        dishOrder.setPrefid("0");
                                    }
                                    dishOrder.setHsn_no(orderClass.getHsn_no());
                                    // If building fails, this item is left out of orderArray but
                                    // still goes into itemlist, idlist and prlist.
                                    try {
                                        JSONObject jo = new JSONObject();
                                        jo.put("dishname", orderClass.getDishname());
                                        jo.put("quantity", orderClass.getQuantity());
                                        jo.put("price", orderClass.getPrice());
                                        jo.put("price_wt", orderClass.getPrice_without_tax());
                                        jo.put("priceper_wt", dishOrder.getPriceper_without_tax());
                                        jo.put("priceperdish", orderClass.getPriceperdish());
                                        jo.put("rate",orderClass.getPriceperdish());
                                        jo.put("dish_comment", orderClass.getComment());
                                        jo.put("weight", orderClass.getWeight());
                                        jo.put("unit_name", orderClass.getUnit_name());
                                        jo.put("unit_sort_name", orderClass.getDisplay_name());
                                        jo.put("prenm", dishOrder.getPrenm());
                                        jo.put("hsn_no", orderClass.getHsn_no());
                                        if (orderClass.getPreferences_json() != null && orderClass.getPreferences_json().size() > 0) {
                                            JSONArray ar = new JSONArray();
                                            for (VarPojo varPojo : orderClass.getPreferences_json()) {
                                                JSONObject jo2 = new JSONObject();
                                                jo2.put("id", varPojo.getId());
                                                jo2.put("name", varPojo.getName());
                                                jo2.put("amount", varPojo.getAmount());
                                                jo2.put("amount_wt", varPojo.getAmount_wt());
                                                ar.put(jo2);
                                            }
                                            jo.put("pre_array", ar);
                                        }

                                        if (dishData.getCombo_item() != null && dishData.getCombo_item().size() > 0) {
                                            String temppre = "";
                                            for (ComboModel comboModel : dishData.getCombo_item()) {
                                                if (temppre.trim().length() == 0)
                                                    temppre = comboModel.getItem_name();
                                                else
                                                    temppre = temppre + "," + comboModel.getItem_name();
                                            }
                                            jo.put("combo", temppre);
                                        }
                                        if (dishData.getPackage_item() != null && dishData.getPackage_item().size() > 0) {
                                            String temppre = "";
                                            for (ComboModel comboModel : dishData.getPackage_item()) {
                                                if (temppre.trim().length() == 0)
                                                    temppre = comboModel.getItem_name();
                                                else
                                                    temppre = temppre + "," + comboModel.getItem_name();
                                            }
                                            jo.put("package", temppre);
                                        }
                                        orderArray.put(jo);
                                    } catch (JSONException e) {
                                    }

                                    itemlist.add(dishOrder);
                                    // Dish ids must parse as int.
                                    idlist.add(Integer.parseInt(orderClass.getDishid()));
                                    // The combo data is copied onto the server line so the entry
                                    // kept in prlist carries it.
                                    orderClass.setCombo_flag(dishData.getCombo_flag());
                                    orderClass.setCombo_item(dishData.getCombo_item());
                                    // Merge identical lines (same dish, preferences or weight) by summing quantity and prices
                                    if (!pridlist.contains(orderClass.getDishid()) && dishOrder.getPreflag().equals("false") && dishOrder.getSold_by().equals("each")) {
                                        pridlist.add(orderClass.getDishid());
                                        prlist.add(orderClass);
                                    } else if (pridlist.contains(orderClass.getDishid()) && dishOrder.getPreflag().equals("false") && dishOrder.getSold_by().equals("each")) {
                                        int pos = pridlist.indexOf(orderClass.getDishid());
                                        // The first line seen for a key is changed in place. That
                                        // object is also in the response list given to
                                        // ItemListAdapter above. Quantity, price and price without
                                        // tax are summed, so both lines need numeric values in all
                                        // three fields.
                                        OrderDetailPojo clispos = prlist.get(pos);
                                        long qty = Long.parseLong(clispos.getQuantity()) + Long.parseLong(orderClass.getQuantity());
                                        Double dt = Double.parseDouble(clispos.getPrice()) + Double.parseDouble(orderClass.getPrice());
                                        Double wtdt = Double.parseDouble(clispos.getPrice_without_tax()) + Double.parseDouble(orderClass.getPrice_without_tax());
                                        clispos.setQuantity("" + qty);
                                        clispos.setPrice("" + dt);
                                        clispos.setPrice_without_tax("" + wtdt);

                                        prlist.set(pos, clispos);
                                    } else if (orderClass.getPre() != null && orderClass.getPre().size() > 0) {
                                        String tmp = orderClass.getDishid();
                                        if (dishOrder.getPrefid() != null && dishOrder.getPrefid().trim().length() > 0) {
                                            if (dishOrder.getPrefid().contains(",")) {
                                                // Preference ids are sorted so the same set in any
                                                // order gives one key: dish "12" with prefid "7,4"
                                                // becomes "12,4,7". The sort compares strings, so
                                                // "10" comes before "9".
                                                String[] str = dishOrder.getPrefid().split(",");
                                                Arrays.sort(str);
                                                String newstr = TextUtils.join(",", str);
                                                tmp = tmp + "," + newstr;
                                            } else {
                                                tmp = tmp + "," + dishOrder.getPrefid();
                                            }
                                        }

                                        if (pridlist.contains(tmp)) {
                                            int pos = pridlist.indexOf(tmp);
                                            OrderDetailPojo clispos = prlist.get(pos);
                                            long qty = Long.parseLong(clispos.getQuantity()) + Long.parseLong(orderClass.getQuantity());
                                            Double dt = Double.parseDouble(clispos.getPrice()) + Double.parseDouble(orderClass.getPrice());
                                            Double wtdt = Double.parseDouble(clispos.getPrice_without_tax()) + Double.parseDouble(orderClass.getPrice_without_tax());
                                            clispos.setQuantity("" + qty);
                                            clispos.setPrice("" + dt);
                                            clispos.setPrice_without_tax("" + wtdt);

                                            prlist.set(pos, clispos);
                                        } else {
                                            pridlist.add(tmp);
                                            prlist.add(orderClass);
                                        }
                                    } else if (orderClass.getWeight() != null && orderClass.getWeight().trim().length() > 0) {
                                        // Weighted lines are keyed by dish id, then weight and
                                        // display name written together with no separator: id
                                        // "12", weight "0.5" and name "kg" give "12,0.5kg".
                                        String tmp = orderClass.getDishid() + "," + orderClass.getWeight() + orderClass.getDisplay_name();
                                        if (pridlist.contains(tmp)) {
                                            int pos = pridlist.indexOf(tmp);
                                            OrderDetailPojo clispos = prlist.get(pos);
                                            long qty = Long.parseLong(clispos.getQuantity()) + Long.parseLong(orderClass.getQuantity());
                                            Double dt = Double.parseDouble(clispos.getPrice()) + Double.parseDouble(orderClass.getPrice());
                                            Double wtdt = Double.parseDouble(clispos.getPrice_without_tax()) + Double.parseDouble(orderClass.getPrice_without_tax());
                                            clispos.setQuantity("" + qty);
                                            clispos.setPrice("" + dt);
                                            clispos.setPrice_without_tax("" + wtdt);

                                            prlist.set(pos, clispos);
                                        } else {
                                            pridlist.add(tmp);
                                            prlist.add(orderClass);
                                        }
                                    }
                                }

                            }

                            // A rounding value that is null or parses to zero is treated as no
                            // rounding, and cashrounding stays null.
                            if(order.getRounding_json()!=null && order.getRounding_json().trim().length()>0){
                                cashrounding =  roundHelper.extractRoundJSON(order.getRounding_json());
                                if(cashrounding==null || Double.parseDouble(cashrounding)==0)
                                    cashrounding=null;
                                else {
                                    tvcr.setText(cashrounding);
                                    llcr.setVisibility(View.VISIBLE);
                                }
                            }
                            else {
                                llcr.setVisibility(View.GONE);
                                cashrounding=null;
                            }

                            // A single try covers the redeem points, service charge and print
                            // fields. If any redeem key is missing, the JSONException skips every
                            // remaining jsonObj put and the tip row.
                            try {
                                if (order.getRedeem_points() != null && order.getRedeem_points().trim().length() > 0) {
                                    JSONObject jobj = new JSONObject(order.getRedeem_points());
                                    tvpointtxt.setText(context.getString(R.string.redeem_point) + "(" + jobj.getString("redeem_points") + ")");
                                    tvpointtxt.setTag("(" + jobj.getString("redeem_points") + ")");
                                    tvpointhint.setText("(" + jobj.getString("points_per_one_currency") + getString(R.string.txt_points) + "=1)");
                                    tvpoint.setText(pf.setFormat(jobj.getString("redeem_amount")));
                                    llpoint.setVisibility(View.VISIBLE);

                                }

                                // Service charge goes into jsonObj only when present. Otherwise an
                                // earlier value stays in the field.
                                if (order.getService_charge() != null && order.getService_charge().trim().length() > 0) {
                                    llsercharge.setVisibility(View.VISIBLE);
                                    tvsercharge.setText(pf.setFormat(order.getService_charge()));
                                    jsonObj.put("service_charge", order.getService_charge());
                                } else {
                                    llsercharge.setVisibility(View.GONE);
                                }

                                // jsonObj is a field, so keys from an earlier load stay unless
                                // overwritten here.
                                jsonObj.put("order_time", tm);
                                jsonObj.put("order_type", ordertype);
                                jsonObj.put("payment_mode", order.getPayment_mode());
                                jsonObj.put("pay_mode_text", order.getPayment_mode());
                                jsonObj.put("pay_mode", order.getPay_mode());
                                jsonObj.put("cash", cash);
                                jsonObj.put("return_cash", return_cash);
                                jsonObj.put("total_amt", dtvamt.getTag().toString());
                                jsonObj.put("grand_total", dtvgrand.getTag().toString());
                                jsonObj.put("rounding_json", order.getRounding_json());
                                jsonObj.put("order_no", order_no);
                                jsonObj.put("token", token);
                                jsonObj.put("order_comment", ordercomment);
                                jsonObj.put("cust_name", customername);
                                jsonObj.put("cust_phone", customernum);
                                jsonObj.put("tax_no", order.getCust_tax_id());
                                jsonObj.put("cust_address", order.getCust_address());
                                jsonObj.put("pack_charge", pack_charge);
                                jsonObj.put("order", orderArray);
                                jsonObj.put("order_id", orderid);

                                jsonObj.put("tip", order.getTip());
                                // offer_name is added only when it is not blank.
                                if (offernm != null && offernm.trim().length() > 0)
                                    jsonObj.put("offer_name", offernm);

                                // The part payment amount is shown only when pay_mode is "-2" and
                                // status is not "4".
                                if (order.getPay_mode().equals("-2") && !order.getStatus().equals("4")) {
                                    setPart(order.getPart_payment_amt());
                                }


                                // The tip is a JSON string. The row appears only when it has
                                // "tip_amount"; jsonObj keeps the raw string under "tip".
                                if (order.getTip() != null && !order.getTip().isEmpty()){
                                    JSONObject jj=new JSONObject(order.getTip());
                                    if (jj.has("tip_amount")) {
                                        tvtip.setText(pf.setFormat(jj.getString("tip_amount")));
                                        lltip.setVisibility(View.VISIBLE);

                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Runs after any successful non-null response, even when parsing above
                            // failed inside the try, because the call sits outside it.
                            checkstatus();
                        }
                    } else {
                        // A non-2xx response only hides the loader and logs the code; the views
                        // are left as they were.
                        M.hideLoadingDialog();
                        int statuscode = response.code();
                        ResponseBody errorBody = response.errorBody();
                        Log.d(TAG, "error:" + statuscode + " " + errorBody);
                    }
                }

                @Override
                public void onFailure(Call<Order_DetailsPojo> call, Throwable t) {
                    // A network failure only logs and hides the loader.
                    Log.d(TAG, "fail:" + t.getMessage());
                    M.hideLoadingDialog();
                }
            });
        } else {
            M.showToast(context, context.getString(R.string.no_internet_error));
        }
    }
}
