/*
 * A plain mutable bean with no logic of its own. Values that look numeric, such as amount,
 * no_of_people and start_time, are Strings, so a sum or comparison needs parsing first; for
 * example, "250.50" goes through Double.parseDouble. table_id and total_dish default to 0 when
 * never set, while every String field defaults to null.
 */
package com.brileno.royalpossquare.model;

/**
 * A table with an open order, as get_active_tables returns it and as the local table store builds
 * it. table_id is an int and total_dish an int; amounts and times are Strings.
 */
public class ActiveTablePojo {
    /**
     * Order total as text; parse it before any arithmetic.
     */
    private String amount;
    private String custnm;
    private String custph;
    private String no_of_people;
    private String order_id;
    private String order_no;
    private String sitting;
    private String start_time;
    /**
     * Defaults to 0 if setTable_id was never called.
     */
    private int table_id;
    private String table_name;
    private String token;
    /**
     * Primitive int, so it is never null and reads 0 until setTotal_dish runs.
     */
    private int total_dish;
    private String user_id;
    private String username;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCustnm() {
        return custnm;
    }

    public void setCustnm(String custnm) {
        this.custnm = custnm;
    }

    public String getCustph() {
        return custph;
    }

    public void setCustph(String custph) {
        this.custph = custph;
    }

    public String getNo_of_people() {
        return no_of_people;
    }

    public void setNo_of_people(String no_of_people) {
        this.no_of_people = no_of_people;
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

    public String getSitting() {
        return sitting;
    }

    public void setSitting(String sitting) {
        this.sitting = sitting;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getTable_id() {
        return table_id;
    }

    public void setTable_id(int table_id) {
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

    public void setTotal_dish(int total_dish) {
        this.total_dish = total_dish;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
