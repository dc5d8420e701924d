/*
 * Groups a restaurant id with a list of Stock_update purchase lines and the purchase's shipping
 * address, supplier, date and notes. The last four have only setters.
 */
package com.brileno.royalpossquare.model;

import java.util.List;

public class SendStockPojo {


    private String restaurant_id;

    /**
     * Public and null until set, so getStock_update returns null until then, and the setter keeps
     * the caller's list itself.
     */
    public List<Stock_update> stock_update = null;
    private String shipping_address;
    private String supplier_id;
    private String purchase_date;
    private String notes;

    public List<Stock_update> getStock_update() {
        return stock_update;
    }

    public void setStock_update(List<Stock_update> stock_update) {
        this.stock_update = stock_update;
    }

    public String getRestaurant_id() {
        return restaurant_id;
    }

    public void setRestaurant_id(String restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    /**
     * These fields are write-only: with no getters, only reflection can read them back.
     */
    public void setShipping_address(String shipping_address) {
        this.shipping_address = shipping_address;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    /**
     * This date is separate from each Stock_update's own purchase_date, and nothing here keeps the
     * two in step.
     */
    public void setPurchase_date(String purchase_date) {
        this.purchase_date = purchase_date;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
