/*
 * Bundles a restaurant's id and unique id with a list of Reconcile_stock entries. It has only
 * setters, so the values can be read back only by reflection.
 */
package com.brileno.royalpossquare.model;

import java.util.List;

public class ReconcileStockPojo {

    private String restaurant_id;
    private String rest_unique_id;
    /**
     * Starts null, and setReconcile_stock keeps the caller's own list, so later changes to that
     * list show here.
     */
    private List<Reconcile_stock> reconcile_stock = null;


    public void setReconcile_stock(List<Reconcile_stock> reconcile_stock) {
        this.reconcile_stock = reconcile_stock;
    }

    public void setRestaurant_id(String restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    public void setRest_unique_id(String rest_unique_id) {
        this.rest_unique_id = rest_unique_id;
    }
}
