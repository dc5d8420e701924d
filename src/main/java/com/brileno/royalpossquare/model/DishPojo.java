/*
 * Carries one menu item as a set of nullable fields with plain getters and setters. Apart from the
 * list setters turning a List into an ArrayList, no method computes or validates anything. Scalar
 * values, including prices, stock levels, durations and flags, stay as text, so a caller must
 * parse them before any arithmetic or comparison and must handle null for a field never set. Every
 * list getter hands back the stored list itself, so changes made through it alter this dish.
 */
package com.brileno.royalpossquare.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu item from the dish calls of CuisineDishAPI or the local dish store, with its modifiers
 * (pre, modifier_cat), combo and package parts, taxes and units. Prices and flags are Strings;
 * combo_flag, package_flag and preflag hold "true"/"false".
 */
public class DishPojo {
    private String allow_open_price;
    private String barcode_no;
    private String batch_no;
    private String buffer_duration;
    /**
     * Boolean.parseBoolean reads "true" in any letter case as true, and anything else, null
     * included, as false.
     */
    private String combo_flag;
    /**
     * Parts of a combo item, with the same element type as package_item. It is null, not an empty
     * list, until a setter runs.
     */
    private ArrayList<ComboModel> combo_item;
    private String composite_item_track_stock;
    private String costing_price;
    private String cusineid;
    private String default_sale_value;
    private String description;
    private String discount_amount;
    private String dishid;
    private String dishimage;
    private String dishname;
    private String hsn_no;
    private String in_stock;
    /**
     * Elements are typed Object, so a reader must check or cast each one before use.
     */
    private ArrayList<Object> inventory_item;
    private String item_type;
    private String low_stock;
    private ArrayList<Modifier_cat> modifier_cat;
    private String offers;
    private String package_flag;
    private ArrayList<ComboModel> package_item;
    /**
     * Entries that sit beside the preflag text. The two are set separately and nothing here keeps
     * them in step, so preflag may read "true" while pre is still null.
     */
    private ArrayList<PreModel> pre;
    private String preflag;
    /**
     * Kept as received text. A value such as "120.50" must be parsed, for example with BigDecimal,
     * before any sum, and null means it was never set.
     */
    private String price;
    private String price_without_tax;
    private String prodct_no;
    private String purchased_unit_id;
    private String purchased_unit_name;
    private String service_duration;
    private String sold_by;
    private String tax_amt;
    /**
     * Per-tax breakdown entries held next to the tax_amt text. This class does not check that they
     * add up to it.
     */
    private ArrayList<TaxData> tax_data;
    private String used_unit_id;
    private String used_unit_name;

    public String getAllow_open_price() {
        return allow_open_price;
    }

    public void setAllow_open_price(String allow_open_price) {
        this.allow_open_price = allow_open_price;
    }

    public String getBarcode_no() {
        return barcode_no;
    }

    public void setBarcode_no(String barcode_no) {
        this.barcode_no = barcode_no;
    }

    public String getBatch_no() {
        return batch_no;
    }

    public void setBatch_no(String batch_no) {
        this.batch_no = batch_no;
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
     * Returns the stored list, not a copy: adding or removing entries through the result changes
     * this dish. The result is null if nothing was set.
     */
    public ArrayList<ComboModel> getCombo_item() {
        return combo_item;
    }

    /**
     * A null or ArrayList argument is stored as given, so a caller's ArrayList becomes shared with
     * this dish and its later edits show up here. Any other List is copied into a new ArrayList,
     * so later edits to the argument are not seen. For example, List.of(a, b) becomes a new
     * ArrayList holding a and b.
     */
    public void setCombo_item(List<ComboModel> combo_item) {
        this.combo_item = combo_item == null || combo_item instanceof ArrayList ? (ArrayList<ComboModel>) combo_item : new ArrayList<>(combo_item);
    }

    public String getComposite_item_track_stock() {
        return composite_item_track_stock;
    }

    public void setComposite_item_track_stock(String composite_item_track_stock) {
        this.composite_item_track_stock = composite_item_track_stock;
    }

    public String getCosting_price() {
        return costing_price;
    }

    public String getCusineid() {
        return cusineid;
    }

    public void setCusineid(String cusineid) {
        this.cusineid = cusineid;
    }

    public String getDefault_sale_value() {
        return default_sale_value;
    }

    public void setDefault_sale_value(String default_sale_value) {
        this.default_sale_value = default_sale_value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(String discount_amount) {
        this.discount_amount = discount_amount;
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

    public String getIn_stock() {
        return in_stock;
    }

    public void setIn_stock(String in_stock) {
        this.in_stock = in_stock;
    }

    public ArrayList<Object> getInventory_item() {
        return inventory_item;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public String getLow_stock() {
        return low_stock;
    }

    public ArrayList<Modifier_cat> getModifier_cat() {
        return modifier_cat;
    }

    public String getOffers() {
        return offers;
    }

    public void setOffers(String offers) {
        this.offers = offers;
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
     * Uses the same rule as setCombo_item: an ArrayList is kept by reference, null stays null, and
     * any other List is copied.
     */
    public void setPackage_item(List<ComboModel> package_item) {
        this.package_item = package_item == null || package_item instanceof ArrayList ? (ArrayList<ComboModel>) package_item : new ArrayList<>(package_item);
    }

    public ArrayList<PreModel> getPre() {
        return pre;
    }

    /**
     * An ArrayList argument is shared, not copied, so the caller and this dish see the same
     * entries.
     */
    public void setPre(List<PreModel> pre) {
        this.pre = pre == null || pre instanceof ArrayList ? (ArrayList<PreModel>) pre : new ArrayList<>(pre);
    }

    public String getPreflag() {
        return preflag;
    }

    public void setPreflag(String preflag) {
        this.preflag = preflag;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_without_tax() {
        return price_without_tax;
    }

    public void setPrice_without_tax(String price_without_tax) {
        this.price_without_tax = price_without_tax;
    }

    public String getProdct_no() {
        return prodct_no;
    }

    public void setProdct_no(String prodct_no) {
        this.prodct_no = prodct_no;
    }

    public String getPurchased_unit_id() {
        return purchased_unit_id;
    }

    public void setPurchased_unit_id(String purchased_unit_id) {
        this.purchased_unit_id = purchased_unit_id;
    }

    public String getPurchased_unit_name() {
        return purchased_unit_name;
    }

    public void setPurchased_unit_name(String purchased_unit_name) {
        this.purchased_unit_name = purchased_unit_name;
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

    public String getTax_amt() {
        return tax_amt;
    }

    public void setTax_amt(String tax_amt) {
        this.tax_amt = tax_amt;
    }

    public ArrayList<TaxData> getTax_data() {
        return tax_data;
    }

    /**
     * Follows the same storing rule as the other list setters. Passing an empty list leaves an
     * empty, non-null list, while passing null leaves getTax_data returning null.
     */
    public void setTax_data(List<TaxData> tax_data) {
        this.tax_data = tax_data == null || tax_data instanceof ArrayList ? (ArrayList<TaxData>) tax_data : new ArrayList<>(tax_data);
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
}
