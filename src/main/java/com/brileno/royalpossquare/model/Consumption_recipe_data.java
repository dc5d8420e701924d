/*
 * Matches Consumption_item_data field for field, except that recipe_item_id takes the place of
 * stock_item_id. Each field has a getter and a setter, and every value, including the minus_stock
 * amount and the date, is an unchecked string that readers must parse and check.
 */
package com.brileno.royalpossquare.model;

public class Consumption_recipe_data {

    String recipe_item_id;
    String minus_stock;
    String comment;
    String unit_id;
    String damage_date;

    public String getMinus_stock() {
        return minus_stock;
    }

    public void setMinus_stock(String minus_stock) {
        this.minus_stock = minus_stock;
    }

    public String getRecipe_item_id() {
        return recipe_item_id;
    }

    public void setRecipe_item_id(String recipe_item_id) {
        this.recipe_item_id = recipe_item_id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getDamage_date() {
        return damage_date;
    }

    public void setDamage_date(String damage_date) {
        this.damage_date = damage_date;
    }
}
