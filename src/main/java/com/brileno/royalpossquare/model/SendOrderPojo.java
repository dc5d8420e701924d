/*
 * Builds the body of an outgoing order. Callers fill the header, customer, payment and total
 * fields as text, then attach the dish lines (Order), split payments (SplitPojo) and taxes (Tax)
 * as lists. Apart from cust_email and cust_name, which also have getters, every field is set-only,
 * so the object is written and handed on rather than read back. Nothing is computed here, and
 * nothing checks that totals, discounts and change agree; the caller supplies each value.
 */
package com.brileno.royalpossquare.model;

import java.util.List;

/**
 * Body of the take-away, delivery, FOC and appointment order calls: order header, customer,
 * payment, split payments, taxes and the dish lines.
 */
public class SendOrderPojo {
    /**
     * Appointments only (AppointmentAPI.bookAppointment): when the booked services start.
     */
    private String appointment_start_time;
    /** Appointments only: the start plus the services' minutes and buffers. */
    private String appointment_end_time;
    /**
     * bill_amt_discount, discount and offer_id are independent fields; setting one does not change
     * or clear the others.
     */
    private String bill_amt_discount;
    /**
     * cash and return_cash are both given by the caller; no subtraction from grand_total happens
     * here.
     */
    private String cash;
    private String cust_address;
    private String cust_email;
    private String cust_name;
    private String cust_phone;
    private String cust_tax_id;
    private String discount;
    private String display_token;
    private String grand_total;
    /**
     * is_split, split_data and total_split have separate setters. Nothing ties the flag to the
     * list or to the total, so each is sent as the caller set it.
     */
    private String is_split;
    private String offer_id;
    /**
     * Kept by reference: the list passed to setOrder is the one held, so lines added to it
     * afterwards are part of this body too.
     */
    private List<Order> order;
    private String order_comment;
    private String order_no;
    private String order_status;
    private String order_time;
    /**
     * order_time and order_timestamp are two separate text values; this class does not derive one
     * from the other.
     */
    private String order_timestamp;
    private String order_type;
    /**
     * part_payment_flag and part_payment_amt are set separately, and the amount is not checked
     * against the flag or the totals.
     */
    private String part_payment_amt;
    private String part_payment_flag;
    private String pay_mode;
    private String platform_type;
    private String redeem_points;
    private String rest_unique_id;
    private String restaurant_id;
    private String return_cash;
    /**
     * A String, so any structure it holds travels as text inside the body rather than as a nested
     * object.
     */
    private String rounding_json;
    private String service_charge;
    private List<SplitPojo> split_data;
    /**
     * Like order and split_data, stored by reference rather than copied.
     */
    private List<Tax> taxes;
    private String token;
    private String total_amt;
    private String total_split;
    private String txn_id;
    private String user_id;

    public void setBill_amt_discount(String bill_amt_discount) {
        this.bill_amt_discount = bill_amt_discount;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public void setCust_address(String cust_address) {
        this.cust_address = cust_address;
    }

    /**
     * One of only two getters here, along with getCust_name; the rest of the body can be set but
     * not read back through this class.
     */
    public String getCust_email() {
        return cust_email;
    }

    public void setCust_email(String cust_email) {
        this.cust_email = cust_email;
    }

    public String getCust_name() {
        return cust_name;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public void setCust_phone(String cust_phone) {
        this.cust_phone = cust_phone;
    }

    public void setCust_tax_id(String cust_tax_id) {
        this.cust_tax_id = cust_tax_id;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDisplay_token(String display_token) {
        this.display_token = display_token;
    }

    public void setGrand_total(String grand_total) {
        this.grand_total = grand_total;
    }

    public void setIs_split(String is_split) {
        this.is_split = is_split;
    }

    public void setOffer_id(String offer_id) {
        this.offer_id = offer_id;
    }

    public void setOrder(List<Order> order) {
        this.order = order;
    }

    public void setOrder_comment(String order_comment) {
        this.order_comment = order_comment;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public void setOrder_timestamp(String order_timestamp) {
        this.order_timestamp = order_timestamp;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setAppointment_start_time(String appointment_start_time) {
        this.appointment_start_time = appointment_start_time;
    }

    public void setAppointment_end_time(String appointment_end_time) {
        this.appointment_end_time = appointment_end_time;
    }

    public void setPart_payment_amt(String part_payment_amt) {
        this.part_payment_amt = part_payment_amt;
    }

    public void setPart_payment_flag(String part_payment_flag) {
        this.part_payment_flag = part_payment_flag;
    }

    public void setPay_mode(String pay_mode) {
        this.pay_mode = pay_mode;
    }

    public void setPlatform_type(String platform_type) {
        this.platform_type = platform_type;
    }

    public void setRedeem_points(String redeem_points) {
        this.redeem_points = redeem_points;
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

    public void setRounding_json(String rounding_json) {
        this.rounding_json = rounding_json;
    }

    public void setService_charge(String service_charge) {
        this.service_charge = service_charge;
    }

    public void setSplit_data(List<SplitPojo> split_data) {
        this.split_data = split_data;
    }

    public void setTaxes(List<Tax> taxes) {
        this.taxes = taxes;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTotal_amt(String total_amt) {
        this.total_amt = total_amt;
    }

    public void setTotal_split(String total_split) {
        this.total_split = total_split;
    }

    public void setTxn_id(String txn_id) {
        this.txn_id = txn_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
