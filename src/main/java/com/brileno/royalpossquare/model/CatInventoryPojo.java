/*
 * Read-only holder with no setters. getInventory_item_data hands out the stored list itself, so a
 * caller that changes it changes this category; it is null if never filled.
 */
package com.brileno.royalpossquare.model;

import java.util.ArrayList;

/**
 * One category of get_inventory_item_category_wise with its stock items.
 */
public class CatInventoryPojo {
    private String cuisine_id;
    private String cuisine_name;
    private ArrayList<StockItemPojo> inventory_item_data;

    public String getCuisine_id() {
        return cuisine_id;
    }

    public String getCuisine_name() {
        return cuisine_name;
    }

    public ArrayList<StockItemPojo> getInventory_item_data() {
        return inventory_item_data;
    }
}
