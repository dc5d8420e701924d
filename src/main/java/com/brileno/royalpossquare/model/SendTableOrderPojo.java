/*
 * Collects every value needed to close a dine-in table order: customer details, totals, payment
 * mode, the split shares and the applied taxes. It has setters only and no getters, so it is
 * filled one field at a time and read elsewhere as a whole. Each setter stores its argument
 * unchanged, without parsing or checking it, and any field never set stays null.
 */
package com.brileno.royalpossquare.model;

import java.util.List;

/**
 * Body of the call that closes a dine-in table order: payment, customer, split payments and taxes.
 */
public class SendTableOrderPojo {
    private String cash;
    private String cust_address;
    private String cust_email;
    private String cust_name;
    private String cust_phone;
    private String grand_total;
    /**
     * is_split is a String flag, and nothing here ties it to split_data or total_split, so the
     * caller must keep the three consistent.
     */
    private String is_split;
    private String order_comment;
    private String orderid;
    /**
     * pay_mode, cash and return_cash are free text, and nothing here checks them against each
     * other or against grand_total.
     */
    private String pay_mode;
    private String rest_unique_id;
    private String restaurant_id;
    private String return_cash;
    /**
     * The caller's list reference is kept rather than copied, so changes made to that list after
     * setSplit_data also appear in this body.
     */
    private List<SplitPojo> split_data;
    private String tableid;
    /**
     * taxes is held the same way, as the caller's own list.
     */
    private List<Tax> taxes;
    private String total_amt;
    private String total_split;

    public void setCash(String cash) {
        this.cash = cash;
    }

    public void setCust_address(String cust_address) {
        this.cust_address = cust_address;
    }

    public void setCust_email(String cust_email) {
        this.cust_email = cust_email;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public void setCust_phone(String cust_phone) {
        this.cust_phone = cust_phone;
    }

    public void setGrand_total(String grand_total) {
        this.grand_total = grand_total;
    }

    public void setIs_split(String is_split) {
        this.is_split = is_split;
    }

    public void setOrder_comment(String order_comment) {
        this.order_comment = order_comment;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setPay_mode(String pay_mode) {
        this.pay_mode = pay_mode;
    }

    public void setRest_unique_id(String rest_unique_id) {
        this.rest_unique_id = rest_unique_id;
    }

    public void setRestaurant_id(String restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    public void setReturn_cash(String return_cash) {
        this.return_cash = return_cash;
    }

    public void setSplit_data(List<SplitPojo> split_data) {
        this.split_data = split_data;
    }

    public void setTableid(String tableid) {
        this.tableid = tableid;
    }

    public void setTaxes(List<Tax> taxes) {
        this.taxes = taxes;
    }

    public void setTotal_amt(String total_amt) {
        this.total_amt = total_amt;
    }

    public void setTotal_split(String total_split) {
        this.total_split = total_split;
    }
}
