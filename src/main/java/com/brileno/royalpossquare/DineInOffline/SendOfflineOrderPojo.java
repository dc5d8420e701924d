/*
 * A mutable bean: apart from the three list fields, every value is a String, filled through
 * setters and read back through getters. Some fields have only a setter here, so within this class
 * they are written but never read. The two list setters accept any List but always store an
 * ArrayList or null, which lets getSplit_data and getTaxes return ArrayList. The order list is
 * kept exactly as it is passed in.
 */
package com.brileno.royalpossquare.DineInOffline;

import com.brileno.royalpossquare.model.Order;
import com.brileno.royalpossquare.model.SplitPojo;
import com.brileno.royalpossquare.model.Tax;
import java.util.ArrayList;
import java.util.List;

/**
 * A dine-in order read back from the local offline-order tables and sent to
 * dinein_offline_order_add (or to the e-mail call). Every amount is a String; split_data and taxes
 * hold the split payments and the order-level taxes, order the dish lines.
 */
public class SendOfflineOrderPojo {
    private String bill_amt_discount;
    private String cash;
    private String cust_address;
    private String cust_email;
    private String cust_name;
    private String cust_phone;
    private String cust_tax_id;
    private String discount;
    private String grand_total;
    /**
     * A String like every other flag and amount here, so a caller that reads it must parse it.
     */
    private String is_split;
    private String no_of_people;
    private String offer_id;
    private String offer_name;
    /**
     * Holds the caller's own List object, not a copy, unlike split_data and taxes.
     */
    private List<Order> order;
    private String order_comment;
    private String order_no;
    private String order_status;
    private String order_time;
    private String order_timestamp;
    private String order_type;
    private String orderid;
    private String pay_mode;
    private String platform_type;
    private String redeem_points;
    private String rest_unique_id;
    private String restaurant_id;
    private String return_cash;
    private String rounding_json;
    private String service_charge;
    private String sitting;
    /**
     * By setSplit_data this is either null or an ArrayList.
     */
    private ArrayList<SplitPojo> split_data;
    private String tableid;
    /**
     * By setTaxes this is either null or an ArrayList.
     */
    private ArrayList<Tax> taxes;
    private String tip;
    private String token;
    private String total_amt;
    private String total_split;
    private String txn_id;
    private String user_id;

    public void setBill_amt_discount(String bill_amt_discount) {
        this.bill_amt_discount = bill_amt_discount;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getCust_address() {
        return cust_address;
    }

    public void setCust_address(String cust_address) {
        this.cust_address = cust_address;
    }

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

    public String getCust_phone() {
        return cust_phone;
    }

    public void setCust_phone(String cust_phone) {
        this.cust_phone = cust_phone;
    }

    public String getCust_tax_id() {
        return cust_tax_id;
    }

    public void setCust_tax_id(String cust_tax_id) {
        this.cust_tax_id = cust_tax_id;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getGrand_total() {
        return grand_total;
    }

    public void setGrand_total(String grand_total) {
        this.grand_total = grand_total;
    }

    public String getIs_split() {
        return is_split;
    }

    public void setIs_split(String is_split) {
        this.is_split = is_split;
    }

    public String getNo_of_people() {
        return no_of_people;
    }

    public void setNo_of_people(String no_of_people) {
        this.no_of_people = no_of_people;
    }

    public void setOffer_id(String offer_id) {
        this.offer_id = offer_id;
    }

    public String getOffer_name() {
        return offer_name;
    }

    public void setOffer_name(String offer_name) {
        this.offer_name = offer_name;
    }

    /**
     * Keeps the list passed in, so any later change the caller makes to that list shows up in this
     * order.
     */
    public void setOrder(List<Order> order) {
        this.order = order;
    }

    public String getOrder_comment() {
        return order_comment;
    }

    public void setOrder_comment(String order_comment) {
        this.order_comment = order_comment;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public void setOrder_timestamp(String order_timestamp) {
        this.order_timestamp = order_timestamp;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getPay_mode() {
        return pay_mode;
    }

    public void setPay_mode(String pay_mode) {
        this.pay_mode = pay_mode;
    }

    public void setPlatform_type(String platform_type) {
        this.platform_type = platform_type;
    }

    public String getRedeem_points() {
        return redeem_points;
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

    public String getReturn_cash() {
        return return_cash;
    }

    public void setReturn_cash(String return_cash) {
        this.return_cash = return_cash;
    }

    public String getRounding_json() {
        return rounding_json;
    }

    public void setRounding_json(String rounding_json) {
        this.rounding_json = rounding_json;
    }

    public String getService_charge() {
        return service_charge;
    }

    public void setService_charge(String service_charge) {
        this.service_charge = service_charge;
    }

    public String getSitting() {
        return sitting;
    }

    public void setSitting(String sitting) {
        this.sitting = sitting;
    }

    /**
     * Returns the stored list object itself, so a caller that changes it changes this order. It is
     * null until a non-null list is set.
     */
    public ArrayList<SplitPojo> getSplit_data() {
        return split_data;
    }

    public void setSplit_data(List<SplitPojo> split_data) {
        // Null is stored as null, and an ArrayList is stored as the same object. Any other List is
        // copied into a new ArrayList: for example, Arrays.asList(a, b) becomes a new two-element
        // ArrayList, and later changes to the source list no longer reach this field. The cast
        // runs only for null or an ArrayList.
        this.split_data = split_data == null || split_data instanceof ArrayList ? (ArrayList<SplitPojo>) split_data : new ArrayList<>(split_data);
    }

    public String getTableid() {
        return tableid;
    }

    public void setTableid(String tableid) {
        this.tableid = tableid;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this order. It is null
     * until a non-null list is set.
     */
    public ArrayList<Tax> getTaxes() {
        return taxes;
    }

    public void setTaxes(List<Tax> taxes) {
        // Same rule as setSplit_data: null and ArrayList are kept as given, and any other List is
        // copied into a new ArrayList.
        this.taxes = taxes == null || taxes instanceof ArrayList ? (ArrayList<Tax>) taxes : new ArrayList<>(taxes);
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTotal_amt() {
        return total_amt;
    }

    public void setTotal_amt(String total_amt) {
        this.total_amt = total_amt;
    }

    public void setTotal_split(String total_split) {
        this.total_split = total_split;
    }

    public String getTxn_id() {
        return txn_id;
    }

    public void setTxn_id(String txn_id) {
        this.txn_id = txn_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
