/*
 * Holds one order record with restaurant, table, user and status fields, amounts, and the cash
 * given and change returned, all read through getters only. Unlike in AppointmentPojo, order_id
 * here is a String, so code that handles both types must convert ids. There is no setter or
 * constructor, so every field stays null unless reflection sets it.
 */
package com.brileno.royalpossquare.model;

public class FOCOrderPojo {

    private String order_id;
    private String restaurant_id;
    private String order_no;
    private String user_id;
    private String start_time;
    private String total_amt;
    private String grand_total;
    /**
     * table_id and table_name are separate fields and nothing ties one to the other; either can be
     * null.
     */
    private String table_id;
    private String table_name;
    private String status;
    private String status_text;
    private String order_type;
    /**
     * Both are strings, and nothing here relates cash, change_cash and grand_total; callers parse
     * and compare them.
     */
    private String cash, change_cash;
    private String username;
    private String restaurant_name;
    private String rest_unique_id;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTotal_amt() {
        return total_amt;
    }

    public String getGrand_total() {
        return grand_total;
    }

    public String getTable_id() {
        return table_id;
    }

    public String getTable_name() {
        return table_name;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getCash() {
        return cash;
    }

    public String getChange_cash() {
        return change_cash;
    }

    public String getUsername() {
        return username;
    }

    public String getRestaurant_id() {
        return restaurant_id;
    }

    public String getRestaurant_name() {
        return restaurant_name;
    }

    public String getRest_unique_id() {
        return rest_unique_id;
    }
}
