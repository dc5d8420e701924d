/*
 * Request bean filled through setters before it is sent. setDamage_minus_stock keeps the caller's
 * list instead of copying it, so later edits to that list change the body. The outlet ids are
 * Strings and stay null until set.
 */
package com.brileno.royalpossquare.model;

import java.util.ArrayList;

/**
 * Body of damage_minus_stock: the outlet ids and the item lines whose stock is taken off.
 */
public class ConsumptionItemPojo {
    private ArrayList<Consumption_item_data> damage_minus_stock;
    private String rest_unique_id;
    private String restaurant_id;

    public void setDamage_minus_stock(ArrayList<Consumption_item_data> damage_minus_stock) {
        this.damage_minus_stock = damage_minus_stock;
    }

    public String getRest_unique_id() {
        return rest_unique_id;
    }

    public void setRest_unique_id(String rest_unique_id) {
        this.rest_unique_id = rest_unique_id;
    }

    public String getRestaurant_id() {
        return restaurant_id;
    }

    public void setRestaurant_id(String restaurant_id) {
        this.restaurant_id = restaurant_id;
    }
}
