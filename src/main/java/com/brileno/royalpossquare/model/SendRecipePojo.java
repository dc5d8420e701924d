/*
 * Groups a restaurant id and unique id, a list of Recipe_data entries, and purchase details
 * (shipping address, supplier id, purchase date and notes). The ids and the list have getters and
 * setters, but the purchase details have only setters.
 */
package com.brileno.royalpossquare.model;

import java.util.List;

public class SendRecipePojo {
    private String restaurant_id;
    private String rest_unique_id;
    /**
     * This list is public and starts null, so code may replace it directly, and the getter returns
     * null until it is set.
     */
    public List<Recipe_data> recipe_stock_purchase = null;

    private String shipping_address;
    private String supplier_id;
    private String purchase_date;
    private String notes;

    public String getRestaurant_id() {
        return restaurant_id;
    }

    public void setRestaurant_id(String restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    public String getRest_unique_id() {
        return rest_unique_id;
    }

    public void setRest_unique_id(String rest_unique_id) {
        this.rest_unique_id = rest_unique_id;
    }

    public List<Recipe_data> getRecipe_stock_purchase() {
        return recipe_stock_purchase;
    }

    /**
     * Stores the caller's list reference, so later edits to that list are seen here.
     */
    public void setRecipe_stock_purchase(List<Recipe_data> recipe_stock_purchase) {
        this.recipe_stock_purchase = recipe_stock_purchase;
    }

    /**
     * These four purchase fields have no getters, so the values set here can be read back only by
     * reflection.
     */
    public void setShipping_address(String shipping_address) {
        this.shipping_address = shipping_address;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public void setPurchase_date(String purchase_date) {
        this.purchase_date = purchase_date;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
