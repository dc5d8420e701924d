/*
 * Holds one order line as read back, with String fields for amounts and flags and ArrayLists for
 * combo parts, package parts, modifiers (PreModel), variations (VarPojo) and taxes. The class does
 * no arithmetic: prices, discount and quantity come in as text, and callers parse them. Most
 * fields have a getter and a setter. Ten of them (color_code, discount_amount, name, offer_id,
 * offers, package_item, sold_by, taxes_data, user_id, user_name) have only a getter, so code using
 * the class can read them but never change them. setPre is the only setter with logic.
 */
package com.brileno.royalpossquare.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of an order read from the server (order detail calls) or from the local order and
 * kitchen stores: item, quantity, prices, modifiers (pre), variations (preferences_json), combo and
 * package parts and taxes. Amounts and flags are Strings.
 */
public class OrderDetailPojo {
    private String color_code;
    private String combo_flag;
    private ArrayList<ComboModel> combo_item;
    private String comment;
    private String cusineid;
    private String discount;
    private String discount_amount;
    private String dishid;
    private String dishname;
    private String display_name;
    private String hsn_no;
    private String name;
    private String offer_id;
    private String offers;
    private String orderdetailid;
    private ArrayList<ComboModel> package_item;
    private ArrayList<PreModel> pre;
    private String pref;
    private ArrayList<VarPojo> preferences_json;
    private String preflag;
    private String price;
    private String price_per_dish_without_tax;
    private String price_without_tax;
    private String priceperdish;
    private String quantity;
    private String sold_by;
    private String status;
    private ArrayList<Tax> taxes_data;
    private String unit_id;
    private String unit_name;
    private String user_id;
    private String user_name;
    private String weight;

    public String getColor_code() {
        return color_code;
    }

    public String getCombo_flag() {
        return combo_flag;
    }

    public void setCombo_flag(String combo_flag) {
        this.combo_flag = combo_flag;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this line; the same holds for every list getter here.
     */
    public ArrayList<ComboModel> getCombo_item() {
        return combo_item;
    }

    public void setCombo_item(ArrayList<ComboModel> combo_item) {
        this.combo_item = combo_item;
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

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public String getDishid() {
        return dishid;
    }

    public void setDishid(String dishid) {
        this.dishid = dishid;
    }

    public String getDishname() {
        return dishname;
    }

    public void setDishname(String dishname) {
        this.dishname = dishname;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getHsn_no() {
        return hsn_no;
    }

    public void setHsn_no(String hsn_no) {
        this.hsn_no = hsn_no;
    }

    public String getName() {
        return name;
    }

    public String getOffer_id() {
        return offer_id;
    }

    public String getOffers() {
        return offers;
    }

    public String getOrderdetailid() {
        return orderdetailid;
    }

    public void setOrderdetailid(String orderdetailid) {
        this.orderdetailid = orderdetailid;
    }

    public ArrayList<ComboModel> getPackage_item() {
        return package_item;
    }

    public ArrayList<PreModel> getPre() {
        return pre;
    }

    /**
     * Accepts any List but stores an ArrayList. Null and an ArrayList are kept as the same
     * reference, so later edits by the caller still show here; any other List is copied. For
     * example, passing List.of(a, b) stores a new ArrayList of size 2 that no longer tracks the
     * source, while passing an ArrayList of 2 stores that very list. The cast is unchecked but
     * holds at runtime, because the instanceof test picked the branch.
     */
    public void setPre(List<PreModel> pre) {
        this.pre = pre == null || pre instanceof ArrayList ? (ArrayList<PreModel>) pre : new ArrayList<>(pre);
    }

    public String getPref() {
        return pref;
    }

    public void setPref(String pref) {
        this.pref = pref;
    }

    public ArrayList<VarPojo> getPreferences_json() {
        return preferences_json;
    }

    /**
     * Unlike setPre, this takes an ArrayList directly and always keeps the caller's instance.
     */
    public void setPreferences_json(ArrayList<VarPojo> preferences_json) {
        this.preferences_json = preferences_json;
    }

    public String getPreflag() {
        return preflag;
    }

    public void setPreflag(String preflag) {
        this.preflag = preflag;
    }

    /**
     * price and priceperdish are separate fields. This class never derives one from the other or
     * from quantity, so each must be set by the caller.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_per_dish_without_tax() {
        return price_per_dish_without_tax;
    }

    public void setPrice_per_dish_without_tax(String price_per_dish_without_tax) {
        this.price_per_dish_without_tax = price_per_dish_without_tax;
    }

    public String getPrice_without_tax() {
        return price_without_tax;
    }

    public void setPrice_without_tax(String price_without_tax) {
        this.price_without_tax = price_without_tax;
    }

    public String getPriceperdish() {
        return priceperdish;
    }

    public void setPriceperdish(String priceperdish) {
        this.priceperdish = priceperdish;
    }

    /**
     * A String, so a caller doing arithmetic must parse it, and null or non-numeric text would
     * fail there, not here.
     */
    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSold_by() {
        return sold_by;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Getter only: taxes_data has no setter, so the tax list can be read and, since it is returned
     * by reference, edited in place, but not replaced.
     */
    public ArrayList<Tax> getTaxes_data() {
        return taxes_data;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
