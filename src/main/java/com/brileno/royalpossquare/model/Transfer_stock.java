/*
 * Holds one transfer line (stock item id, amount and unit id as strings), write-only through
 * setters with no getters.
 */
package com.brileno.royalpossquare.model;

public class Transfer_stock {
    private String stock_item_id;
    private String stock;
    private String unit_id;

    public void setStock_item_id(String stock_item_id) {
        this.stock_item_id = stock_item_id;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }
}
