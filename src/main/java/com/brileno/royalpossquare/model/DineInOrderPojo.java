/*
 * Write-only request bean: it has setters and no getters, so it is filled just before sending.
 * Every id, including orderid and tableid, is a String. setOrder keeps the caller's list by
 * reference, so editing that list afterwards changes the body.
 */
package com.brileno.royalpossquare.model;

import java.util.List;

/**
 * Body of finedine_update_order: the new lines that OrderScreen adds to an open table order.
 */
public class DineInOrderPojo {
    private String restaurant_id;
    private String rest_unique_id;
    private String orderid;
    private String tableid;
    private String user_id;
    private List<Order> order;

    public void setRestaurant_id(String restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    public void setRest_unique_id(String rest_unique_id) {
        this.rest_unique_id = rest_unique_id;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setTableid(String tableid) {
        this.tableid = tableid;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setOrder(List<Order> order) {
        this.order = order;
    }
}
