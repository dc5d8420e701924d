/*
 * A mutable bean for one order line, with no logic beyond accessors. Every quantity, price,
 * discount and tax amount is a String that callers parse and format themselves; isnew is the lone
 * boolean. The four List setters for combo parts, modifiers, taxes and variations normalise their
 * argument to an ArrayList: they keep an ArrayList or null by reference and copy any other List.
 * setPackage_item and setInventory_item store the given ArrayList as is. Getters return the stored
 * lists themselves, so edits through them change this line.
 */
package com.brileno.royalpossquare.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of the order being taken: the item, its quantity, prices with and without tax, discount,
 * the chosen modifiers (pre), variations (varPojoList), combo parts and taxes. Lives in the shared
 * order list and the local offline-order detail store; amounts are Strings.
 */
public class DishOrderPojo {
    /**
     * Flag kept as text and null until set; compare it with a literal on the left of equals, so a
     * null flag gives false instead of a NullPointerException.
     */
    private String allow_open_price;
    private String buffer_duration;
    private String combo_flag;
    /**
     * Combo parts; null until set, and also null when setCombo_list is given null.
     */
    private ArrayList<ComboModel> combo_list;
    private String comment;
    private String cusineid;
    private String default_sale_weight;
    private String description;
    private String dis_per;
    private String discount;
    private String dish_comment;
    /**
     * Item id as text; compare with equals, since two equal ids may be different String objects.
     */
    private String dishid;
    private String dishimage;
    private String dishname;
    private String hsn_no;
    /**
     * The element type is Object, so readers must cast each entry; nothing here checks what was
     * stored.
     */
    private ArrayList<Object> inventory_item;
    private String invid;
    /**
     * Primitive boolean, so it is never null and stays false unless setIsnew(true) is called.
     */
    private boolean isnew;
    private String item_type;
    private String max_qty;
    private String offer;
    private String orderdetailid;
    private String pack_id;
    private String package_flag;
    /**
     * Stored exactly as passed, with none of the normalising that combo_list gets.
     */
    private ArrayList<ComboModel> package_item;
    private String packname;
    private ArrayList<PreModel> pre;
    private String prefid;
    private String preflag;
    private String prenm;
    private String price;
    private String price_without_tax;
    private String priceper_without_tax;
    private String priceperdish;
    private String purchased_unit_id;
    private String purchased_unit_name;
    /**
     * Quantity as text; a value such as "1.5" needs Double.parseDouble, because Integer.parseInt
     * would throw on it.
     */
    private String qty;
    private String service_duration;
    private String sold_by;
    private String sort_nm;
    private String status;
    private String tax_amt;
    /**
     * Tax lines of this order line; setTaxdata follows the same by-reference and copy rule as
     * setCombo_list.
     */
    private ArrayList<TaxData> tax_data;
    private String tm;
    private String tot_disc;
    private String tot_tax;
    private String tsysid;
    private String unitid;
    private String unitname;
    private String used_unit_id;
    private String used_unit_name;
    private ArrayList<VarPojo> varPojoList;
    private String weight;

    public String getAllow_open_price() {
        return allow_open_price;
    }

    public void setAllow_open_price(String allow_open_price) {
        this.allow_open_price = allow_open_price;
    }

    public String getBuffer_duration() {
        return buffer_duration;
    }

    public void setBuffer_duration(String buffer_duration) {
        this.buffer_duration = buffer_duration;
    }

    public String getCombo_flag() {
        return combo_flag;
    }

    public void setCombo_flag(String combo_flag) {
        this.combo_flag = combo_flag;
    }

    /**
     * Returns the stored list, not a copy; adding to it adds a combo part to this line.
     */
    public ArrayList<ComboModel> getCombo_list() {
        return combo_list;
    }

    /**
     * Worked case: a LinkedList of two parts is copied into a new ArrayList, so later edits to the
     * LinkedList are not seen here. An ArrayList is kept by reference after an unchecked cast, and
     * null stays null.
     */
    public void setCombo_list(List<ComboModel> combo_list) {
        this.combo_list = combo_list == null || combo_list instanceof ArrayList ? (ArrayList<ComboModel>) combo_list : new ArrayList<>(combo_list);
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCusineid() {
        return cusineid;
    }

    public void setCusineid(String cusineid) {
        this.cusineid = cusineid;
    }

    public String getDefault_sale_weight() {
        return default_sale_weight;
    }

    public void setDefault_sale_weight(String default_sale_weight) {
        this.default_sale_weight = default_sale_weight;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDis_per() {
        return dis_per;
    }

    public void setDis_per(String dis_per) {
        this.dis_per = dis_per;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDish_comment() {
        return dish_comment;
    }

    public void setDish_comment(String dish_comment) {
        this.dish_comment = dish_comment;
    }

    public String getDishid() {
        return dishid;
    }

    public void setDishid(String dishid) {
        this.dishid = dishid;
    }

    public String getDishimage() {
        return dishimage;
    }

    public void setDishimage(String dishimage) {
        this.dishimage = dishimage;
    }

    public String getDishname() {
        return dishname;
    }

    public void setDishname(String dishname) {
        this.dishname = dishname;
    }

    public String getHsn_no() {
        return hsn_no;
    }

    public void setHsn_no(String hsn_no) {
        this.hsn_no = hsn_no;
    }

    /**
     * Returns the stored list itself, with untyped entries.
     */
    public ArrayList<Object> getInventory_item() {
        return inventory_item;
    }

    /**
     * Keeps the caller's list by reference, so later changes to it show in this line.
     */
    public void setInventory_item(ArrayList<Object> inventory_item) {
        this.inventory_item = inventory_item;
    }

    public void setInvid(String invid) {
        this.invid = invid;
    }

    /**
     * Returns false for a line never marked, since the field defaults to false.
     */
    public boolean isnew() {
        return isnew;
    }

    public void setIsnew(boolean isnew) {
        this.isnew = isnew;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public String getMax_qty() {
        return max_qty;
    }

    public void setMax_qty(String max_qty) {
        this.max_qty = max_qty;
    }

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public String getOrderdetailid() {
        return orderdetailid;
    }

    public void setOrderdetailid(String orderdetailid) {
        this.orderdetailid = orderdetailid;
    }

    public void setPack_id(String pack_id) {
        this.pack_id = pack_id;
    }

    public String getPackage_flag() {
        return package_flag;
    }

    public void setPackage_flag(String package_flag) {
        this.package_flag = package_flag;
    }

    public ArrayList<ComboModel> getPackage_item() {
        return package_item;
    }

    /**
     * Stores the given ArrayList itself; unlike setCombo_list, it accepts no other List type and
     * makes no copy.
     */
    public void setPackage_item(ArrayList<ComboModel> package_item) {
        this.package_item = package_item;
    }

    public String getPackname() {
        return packname;
    }

    public void setPackname(String packname) {
        this.packname = packname;
    }

    /**
     * Returns the stored list, not a copy; null until setPre receives a non-null list.
     */
    public ArrayList<PreModel> getPre() {
        return pre;
    }

    /**
     * Same rule as setCombo_list: Arrays.asList(m) is not a java.util.ArrayList, so it is copied
     * into a new one-element ArrayList.
     */
    public void setPre(List<PreModel> pre) {
        this.pre = pre == null || pre instanceof ArrayList ? (ArrayList<PreModel>) pre : new ArrayList<>(pre);
    }

    public String getPrefid() {
        return prefid;
    }

    public void setPrefid(String prefid) {
        this.prefid = prefid;
    }

    public String getPreflag() {
        return preflag;
    }

    public void setPreflag(String preflag) {
        this.preflag = preflag;
    }

    public String getPrenm() {
        return prenm;
    }

    public void setPrenm(String prenm) {
        this.prenm = prenm;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Nothing ties price to priceperdish or to price_without_tax; setting one leaves the others as
     * they were.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_without_tax() {
        return price_without_tax;
    }

    public void setPrice_without_tax(String price_without_tax) {
        this.price_without_tax = price_without_tax;
    }

    public String getPriceper_without_tax() {
        return priceper_without_tax;
    }

    /**
     * Held separately from price_without_tax; no setter keeps the two in step.
     */
    public void setPriceper_without_tax(String priceper_without_tax) {
        this.priceper_without_tax = priceper_without_tax;
    }

    public String getPriceperdish() {
        return priceperdish;
    }

    public void setPriceperdish(String priceperdish) {
        this.priceperdish = priceperdish;
    }

    public String getPurchased_unit_id() {
        return purchased_unit_id;
    }

    /**
     * The purchased and used units are each held as an id and a name, and no setter keeps an id in
     * step with its name.
     */
    public void setPurchased_unit_id(String purchased_unit_id) {
        this.purchased_unit_id = purchased_unit_id;
    }

    public String getPurchased_unit_name() {
        return purchased_unit_name;
    }

    public void setPurchased_unit_name(String purchased_unit_name) {
        this.purchased_unit_name = purchased_unit_name;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getService_duration() {
        return service_duration;
    }

    public void setService_duration(String service_duration) {
        this.service_duration = service_duration;
    }

    public String getSold_by() {
        return sold_by;
    }

    public void setSold_by(String sold_by) {
        this.sold_by = sold_by;
    }

    public String getSort_nm() {
        return sort_nm;
    }

    public void setSort_nm(String sort_nm) {
        this.sort_nm = sort_nm;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTax_amt() {
        return tax_amt;
    }

    /**
     * tax_amt and tot_tax are independent Strings; setting one does not update the other.
     */
    public void setTax_amt(String tax_amt) {
        this.tax_amt = tax_amt;
    }

    public ArrayList<TaxData> getTax_data() {
        return tax_data;
    }

    /**
     * Copies only when given a List that is not an ArrayList. The copy is shallow, so the TaxData
     * objects stay shared with the caller.
     */
    public void setTax_data(List<TaxData> tax_data) {
        this.tax_data = tax_data == null || tax_data instanceof ArrayList ? (ArrayList<TaxData>) tax_data : new ArrayList<>(tax_data);
    }

    public String getTm() {
        return tm;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public String getTot_disc() {
        return tot_disc;
    }

    /**
     * Independent of discount and dis_per; no setter recalculates the others.
     */
    public void setTot_disc(String tot_disc) {
        this.tot_disc = tot_disc;
    }

    public String getTot_tax() {
        return tot_tax;
    }

    public void setTot_tax(String tot_tax) {
        this.tot_tax = tot_tax;
    }

    public String getTsysid() {
        return tsysid;
    }

    public void setTsysid(String tsysid) {
        this.tsysid = tsysid;
    }

    public String getUnitid() {
        return unitid;
    }

    public void setUnitid(String unitid) {
        this.unitid = unitid;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public String getUsed_unit_id() {
        return used_unit_id;
    }

    public void setUsed_unit_id(String used_unit_id) {
        this.used_unit_id = used_unit_id;
    }

    public String getUsed_unit_name() {
        return used_unit_name;
    }

    public void setUsed_unit_name(String used_unit_name) {
        this.used_unit_name = used_unit_name;
    }

    public ArrayList<VarPojo> getVarPojoList() {
        return varPojoList;
    }

    public void setVarPojoList(List<VarPojo> varPojoList) {
        // An ArrayList subclass passes instanceof and is kept as is, not copied.
        this.varPojoList = varPojoList == null || varPojoList instanceof ArrayList ? (ArrayList<VarPojo>) varPojoList : new ArrayList<>(varPojoList);
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Weight as text, separate from default_sale_weight; parse it before arithmetic.
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }
}
