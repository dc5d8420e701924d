/*
 * Holds one stock consumption entry: stock item id, a stock amount in minus_stock, a comment, a
 * unit id and a date, each with a getter and a setter. Every value is a string, so nothing here
 * checks that the amount is numeric or positive or that the date is well formed; the code that
 * reads the entry must parse and check them.
 */
package com.brileno.royalpossquare.model;

public class Consumption_item_data {

    String stock_item_id;
    String minus_stock;
    String comment;
    String unit_id;
    String damage_date;

    public String getStock_item_id() {
        return stock_item_id;
    }

    public void setStock_item_id(String stock_item_id) {
        this.stock_item_id = stock_item_id;
    }

    public String getMinus_stock() {
        return minus_stock;
    }

    public void setMinus_stock(String minus_stock) {
        this.minus_stock = minus_stock;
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
