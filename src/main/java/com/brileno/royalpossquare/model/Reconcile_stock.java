/*
 * Holds one reconcile entry (stock item id, stock amount, unit id and comment) as strings. They
 * are written through setters, and with no getters only reflection can read them back.
 */
package com.brileno.royalpossquare.model;

public class Reconcile_stock {


    private String stock_item_id;
    private String stock;
    private String unit_id;
    private String comment;

    public void setStock_item_id(String stock_item_id) {
        this.stock_item_id = stock_item_id;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
