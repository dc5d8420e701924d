/*
 * Holds one stock purchase line: item id, amount, per-unit and total price, and purchase date, all
 * public strings that also have getters and setters.
 */
package com.brileno.royalpossquare.model;

public class Stock_update {

    /**
     * The fields are public, so they can be set directly as well as through the setters, and both
     * paths write the same field.
     */
    public String stock_item_id;
    public String stock;
    /**
     * The total is not derived from the per-unit price and the amount. For example, stock "3" at
     * "5" each keeps whatever total was set, not "15", until a caller sets it.
     */
    public String purchase_price_per_each;
    public String purchase_price_total;
    /**
     * Each line carries its own date, independent of any date on a containing request.
     */
    public String purchase_date;

    public String getStock_item_id() {
        return stock_item_id;
    }

    public void setStock_item_id(String stock_item_id) {
        this.stock_item_id = stock_item_id;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getPurchase_date() {
        return purchase_date;
    }

    public void setPurchase_date(String purchase_date) {
        this.purchase_date = purchase_date;
    }

    public String getPurchase_price_per_each() {
        return purchase_price_per_each;
    }

    public void setPurchase_price_per_each(String purchase_price_per_each) {
        this.purchase_price_per_each = purchase_price_per_each;
    }

    public String getPurchase_price_total() {
        return purchase_price_total;
    }

    public void setPurchase_price_total(String purchase_price_total) {
        this.purchase_price_total = purchase_price_total;
    }
}
