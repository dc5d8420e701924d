package com.brileno.royalpossquare.model;

import java.util.ArrayList;

/**
 * Body of damage_minus_recipe_stock: the outlet ids and the recipe lines whose stock is taken off.
 */
public class ConsumptionRecipePojo {
    private ArrayList<Consumption_recipe_data> damage_minus_recipe_stock;
    private String rest_unique_id;
    private String restaurant_id;

    public void setDamage_minus_recipe_stock(ArrayList<Consumption_recipe_data> damage_minus_recipe_stock) {
        this.damage_minus_recipe_stock = damage_minus_recipe_stock;
    }

    public void setRest_unique_id(String rest_unique_id) {
        this.rest_unique_id = rest_unique_id;
    }

    public void setRestaurant_id(String restaurant_id) {
        this.restaurant_id = restaurant_id;
    }
}
