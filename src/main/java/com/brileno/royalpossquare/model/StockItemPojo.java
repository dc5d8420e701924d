/*
 * Describes one stock item: its id, name, barcode, product number and sold_by value; current and
 * actual stock; a unit plus purchased and used units; price, total price, amount to add, quantity,
 * comment and stock date. Every value is a string with a plain getter and setter, and a map holds
 * any extra named values.
 */
package com.brileno.royalpossquare.model;

import java.util.HashMap;
import java.util.Map;

public class StockItemPojo {
    /**
     * Private fields are reached only through accessors. unit_name, prodct_no, price, total_price,
     * add_stock, comment, qty and stock_date are package-private and may also be assigned directly
     * in this package.
     */
    private String stock_item_id;
    private String stock_item_name;
    /**
     * in_stock and actual_stock are separate strings, and nothing here keeps them equal or derives
     * one from the other.
     */
    private String in_stock;
    private String unit_id;
    String unit_name;

    /**
     * Purchased and used units are stored side by side with no conversion factor, so this class
     * cannot turn an amount in one unit into the other.
     */
    private String purchased_unit_id;
    private String purchased_unit_name;
    private String used_unit_id;
    private String used_unit_name;
    String prodct_no;
    private String actual_stock;
    String price;
    /**
     * total_price is stored as given and never computed from price and qty. For example, price
     * "2.50" with qty "4" leaves total_price unchanged until a caller sets it to "10.00".
     */
    String total_price;
    /**
     * add_stock is held apart from in_stock, and adding it in is left to callers after they parse
     * both.
     */
    String add_stock;
    String comment;
    private String barcode_no;
    /**
     * sold_by is free text, and no accepted values are enforced.
     */
    private String sold_by;
    String qty;
    String stock_date;
    

    public String getStock_item_id() {
        return stock_item_id;
    }

    /**
     * Setters accept null and empty strings with no trimming or format check.
     */
    public void setStock_item_id(String stock_item_id) {
        this.stock_item_id = stock_item_id;
    }

    public String getStock_item_name() {
        return stock_item_name;
    }

    public void setStock_item_name(String stock_item_name) {
        this.stock_item_name = stock_item_name;
    }

    public String getIn_stock() {
        return in_stock;
    }

    public void setIn_stock(String in_stock) {
        this.in_stock = in_stock;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getAdd_stock() {
        return add_stock;
    }

    public void setAdd_stock(String add_stock) {
        this.add_stock = add_stock;
    }


    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getBarcode_no() {
        return barcode_no;
    }

    public void setBarcode_no(String barcode_no) {
        this.barcode_no = barcode_no;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }


    public String getSold_by() {
        return sold_by;
    }

    public void setSold_by(String sold_by) {
        this.sold_by = sold_by;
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

    public String getStock_date() {
        return stock_date;
    }

    public void setStock_date(String stock_date) {
        this.stock_date = stock_date;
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


    /**
     * Declared after the other members but initialised with the object, so it is empty, never
     * null, before any call.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();




    /**
     * Returns the same map each time, so entries added through it persist.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * A repeated name overwrites its earlier value.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }


    public String getProdct_no() {
        return prodct_no;
    }

    public void setProdct_no(String prodct_no) {
        this.prodct_no = prodct_no;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getActual_stock() {
        return actual_stock;
    }

    public void setActual_stock(String actual_stock) {
        this.actual_stock = actual_stock;
    }

}
