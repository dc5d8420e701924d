/*
 * Carries one dish line of an outgoing order as plain String fields plus two lists, the chosen
 * variations (VarPojo) and the line's taxes (Tax). Callers fill it through the setters alone. The
 * class has no getters and no logic, so it computes nothing and checks nothing.
 */
package com.brileno.royalpossquare.model;

import java.util.List;

/**
 * One dish line of an order sent to the server (inside SendOrderPojo or SendOfflineOrderPojo):
 * item, quantity, prices with and without tax, discount, offer, the chosen variations and the taxes
 * of the line.
 */
public class Order {
    private String discount;
    private String dish_comment;
    private String dishid;
    private String offer_id;
    /**
     * Stored by reference: the caller's list is kept, not copied, so changes made to it after
     * setPreferences_data show up in this line.
     */
    private List<VarPojo> preferences_data;
    private String preferencesid;
    /**
     * Amounts, quantity and weight are text. Nothing here parses or checks them, so whatever
     * format the caller writes is what the line holds.
     */
    private String price;
    private String price_per_dish;
    private String price_per_dish_without_tax;
    private String price_without_tax;
    private String quantity;
    private String status;
    /**
     * Kept by reference like preferences_data, and stays null when never set.
     */
    private List<Tax> taxes_data;
    private String unit_id;
    private String weight;

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDish_comment(String dish_comment) {
        this.dish_comment = dish_comment;
    }

    public void setDishid(String dishid) {
        this.dishid = dishid;
    }

    public void setOffer_id(String offer_id) {
        this.offer_id = offer_id;
    }

    public void setPreferences_data(List<VarPojo> preferences_data) {
        this.preferences_data = preferences_data;
    }

    public void setPreferencesid(String preferencesid) {
        this.preferencesid = preferencesid;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_per_dish(String price_per_dish) {
        this.price_per_dish = price_per_dish;
    }

    public void setPrice_per_dish_without_tax(String price_per_dish_without_tax) {
        this.price_per_dish_without_tax = price_per_dish_without_tax;
    }

    public void setPrice_without_tax(String price_without_tax) {
        this.price_without_tax = price_without_tax;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaxes_data(List<Tax> taxes_data) {
        this.taxes_data = taxes_data;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
