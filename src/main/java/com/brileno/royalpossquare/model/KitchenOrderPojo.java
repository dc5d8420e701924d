/*
 * Holds one kitchen order's header fields and its lines, with plain accessors and no logic.
 * Everything is text except id, a primitive int that reads 0, not null, until setId is called.
 * Lines go in through setOrder_details, which keeps an ArrayList argument by reference and copies
 * any other List. They come back out of getOrder_details as that same stored list.
 */
package com.brileno.royalpossquare.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An order shown on the kitchen screen, from get_not_served_orders / order_history or the local
 * kitchen store, with its lines in order_details. id is the local row id (an int).
 */
public class KitchenOrderPojo {
    private String cust_name;
    /**
     * Because this is an int, an unset id of 0 looks the same as a row whose id really is 0.
     */
    private int id;
    private ArrayList<OrderDetailPojo> order_details;
    private String order_id;
    private String order_no;
    private String order_time;
    private String order_type;
    private String payment_mode;
    private String table_id;
    private String table_name;
    private String token;
    private String userid;
    private String username;

    public String getCust_name() {
        return cust_name;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, so edits through it change this order. It is null when never
     * set.
     */
    public ArrayList<OrderDetailPojo> getOrder_details() {
        return order_details;
    }

    /**
     * An ArrayList or null is stored as is. Any other List, for example one from Arrays.asList, is
     * first copied into a new ArrayList, so later edits to the argument do not reach this order.
     */
    public void setOrder_details(List<OrderDetailPojo> order_details) {
        this.order_details = order_details == null || order_details instanceof ArrayList ? (ArrayList<OrderDetailPojo>) order_details : new ArrayList<>(order_details);
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public String getTable_id() {
        return table_id;
    }

    public void setTable_id(String table_id) {
        this.table_id = table_id;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
