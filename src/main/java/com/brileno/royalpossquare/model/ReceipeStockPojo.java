/*
 * Describes a recipe item's stock state: current, actual and to-be-added amounts, price, comment,
 * a stock date, and three sets of units (a plain unit with its id and name, a purchased unit and a
 * used unit). Every value is a string with a plain getter and setter.
 */
package com.brileno.royalpossquare.model;

public class ReceipeStockPojo {

    /**
     * stock_date, in_stock and the fields from used_unit_name through actual_stock are
     * package-private, so same-package code may assign them without going through the setters.
     */
    String stock_date;

    String in_stock;
    private String recipe_item_id;
    private String recipe_item_name;
    /**
     * The purchased-unit and used-unit id/name pairs are independent, and this class holds no
     * factor to convert amounts between them.
     */
    private String purchased_unit_id;
    private String purchased_unit_name;

    private String used_unit_id;
    String used_unit_name;
    String price;
    /**
     * add_stock and actual_stock are stored beside in_stock as separate strings, and no method
     * combines them, so any sum or difference is left to callers after parsing.
     */
    String add_stock;
    String comment;
    String unit;
    String actual_stock;
    /**
     * unit_id and unit_name form a third unit pair, separate from the unit string and from the
     * purchased and used units, and nothing keeps them in step.
     */
    private String unit_id;
    private String unit_name;

    public String getRecipe_item_id() {
        return recipe_item_id;
    }

    /**
     * Setters store the given reference as is and accept null or empty strings without any check.
     */
    public void setRecipe_item_id(String recipe_item_id) {
        this.recipe_item_id = recipe_item_id;
    }

    public String getRecipe_item_name() {
        return recipe_item_name;
    }

    public void setRecipe_item_name(String recipe_item_name) {
        this.recipe_item_name = recipe_item_name;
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

    public String getUsed_unit_id() {
        return used_unit_id;
    }

    public void setUsed_unit_id(String used_unit_id) {
        this.used_unit_id = used_unit_id;
    }

    public String getIn_stock() {
        return in_stock;
    }

    public void setIn_stock(String in_stock) {
        this.in_stock = in_stock;
    }

    public String getUsed_unit_name() {
        return used_unit_name;
    }

    public void setUsed_unit_name(String used_unit_name) {
        this.used_unit_name = used_unit_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAdd_stock() {
        return add_stock;
    }

    public void setAdd_stock(String add_stock) {
        this.add_stock = add_stock;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getStock_date() {
        return stock_date;
    }

    public void setStock_date(String stock_date) {
        this.stock_date = stock_date;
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

    public String getActual_stock() {
        return actual_stock;
    }

    public void setActual_stock(String actual_stock) {
        this.actual_stock = actual_stock;
    }
}
