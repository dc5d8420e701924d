/*
 * Holds one full order: numbering and tokens, status, customer fields, table, payment and split
 * details, charges, offers, delivery and appointment times, plus lists of OrderDetailPojo,
 * PreferencePojo, SplitPojo and Tax objects. Almost every value, money and counts included, is a
 * String, so callers parse before any arithmetic and must expect null for anything never set.
 * Fields mix private and default access, and several have only a getter; those can be filled only
 * by code in this package writing the default-access fields, or by reflection for the private
 * ones. No method checks or derives a value, and each getter returns exactly what was stored.
 */
package com.brileno.royalpossquare.model;

import java.util.ArrayList;

public class Order_DetailsPojo {
    /**
     * order_no, token and display_token are separate identifiers with independent setters; nothing
     * here keeps them consistent with each other or with order_id.
     */
    private String order_no;
    private String token;
    private String status_text;
    private String order_type;
    private String order_comment;
    private String payment_mode;
    private String status;
    /**
     * cash and change_cash are stored as given; the class does not compute change from cash and
     * amount, so the two can disagree unless the caller keeps them in step.
     */
    private String cash;
    private String change_cash;
    private String cust_name;
    private String cust_phone;
    private String cust_email;
    private String cust_address;
    /**
     * amount, total_amt and grand_total are three independent totals; none is derived from the
     * others or from the line items, discount, taxes or charges held here.
     */
    private String amount;
    private String note;
    private String discount;
    private String table_id;
    private String table_name;
    private String order_time;
    /**
     * From here on, most fields have default access, so classes in this package can read and write
     * them directly, bypassing the setters.
     */
    String is_split;
    String total_split;
    String order_id;
    String issend;
    /**
     * order_details, split_data and taxes_data start as null, and preference_data is set to null
     * explicitly; all four list fields therefore need a null check before iteration, and each
     * setter stores the passed list without copying it.
     */
    ArrayList<OrderDetailPojo> order_details;
    ArrayList<PreferencePojo> preference_data = null;
    String packaging_charge;
    /**
     * part_payment_flag and part_payment_amt are separate strings; nothing here ties the amount to
     * the flag or checks it against any total.
     */
    String part_payment_flag;
    String part_payment_amt;
    String pay_mode;
    String offer_id;
    String offer_name;
    /**
     * no_of_people, driver_id, driver_name, cust_points, channel_order_id, order_timestamp,
     * delivery_pickup_datetime, delivery_type, is_cod and sitting have getters but no setters, so
     * outside this package they can only be read.
     */
    String no_of_people;
    String driver_id;
    String driver_name;
    /**
     * rounding_json is held as a single String that this class never parses, so its structure is
     * left to the code that reads it.
     */
    String rounding_json;
    String redeem_points;
    String cust_points;
    String service_charge;
    String channel_order_id;
    String order_timestamp;
    /**
     * foc_order_status is private and has no setter, so it stays null unless it is set by
     * reflection.
     */
    private String foc_order_status;
    String delivery_pickup_datetime;
    String delivery_type;
    ArrayList<SplitPojo> split_data;
    private String grand_total;
    String display_token;
    String is_advance_order;
    String payment_status;
    String is_cod;
    String txn_id;
    /**
     * total_amt, username and name are private with only getters, so like foc_order_status they
     * remain null unless filled reflectively.
     */
    private String total_amt;
    /**
     * The appointment start and end times are independent strings; no check keeps the end after
     * the start.
     */
    private String appointment_start_time;
    private String appointment_end_time;
    private String username;
    private String name;
    String sitting;
    String cust_tax_id;
    ArrayList<Tax> taxes_data;
    String tip;

    /**
     * Returns the stored list itself, so edits made through it change this order's line entries
     * directly.
     */
    public ArrayList<OrderDetailPojo> getOrder_details() {
        return order_details;
    }

    public String getAmount() {
        return amount;
    }

    public ArrayList<PreferencePojo> getPreference_data() {
        return preference_data;
    }

    public String getGrand_total() {
        return grand_total;
    }

    /**
     * status and status_text are set separately, so the text can fall out of step with the status
     * value.
     */
    public String getStatus() {
        return status;
    }

    public void setOrder_details(ArrayList<OrderDetailPojo> order_details) {
        this.order_details = order_details;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPreference_data(ArrayList<PreferencePojo> preference_data) {
        this.preference_data = preference_data;
    }

    /**
     * Stores the total exactly as given; no rounding from rounding_json is applied here.
     */
    public void setGrand_total(String grand_total) {
        this.grand_total = grand_total;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getStatus_text() {
        return status_text;
    }

    /**
     * Returns the stored tax list itself, or null if setTaxes_data was never called.
     */
    public ArrayList<Tax> getTaxes_data() {
        return taxes_data;
    }

    public void setTaxes_data(ArrayList<Tax> taxes_data) {
        this.taxes_data = taxes_data;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }


    public String getOrder_comment() {
        return order_comment;
    }

    public void setOrder_comment(String order_comment) {
        this.order_comment = order_comment;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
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

    public String getCust_email() {
        return cust_email;
    }

    public void setCust_email(String cust_email) {
        this.cust_email = cust_email;
    }

    public String getCust_address() {
        return cust_address;
    }

    public void setCust_address(String cust_address) {
        this.cust_address = cust_address;
    }


    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getChange_cash() {
        return change_cash;
    }

    public void setChange_cash(String change_cash) {
        this.change_cash = change_cash;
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

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getIs_split() {
        return is_split;
    }

    public void setIs_split(String is_split) {
        this.is_split = is_split;
    }

    public String getTotal_split() {
        return total_split;
    }

    public void setTotal_split(String total_split) {
        this.total_split = total_split;
    }

    /**
     * Returns the stored split list itself; is_split and total_split are separate strings, and
     * nothing checks that they match this list's size.
     */
    public ArrayList<SplitPojo> getSplit_data() {
        return split_data;
    }

    public void setSplit_data(ArrayList<SplitPojo> split_data) {
        this.split_data = split_data;
    }

    /**
     * issend is a plain string flag, and no set of allowed values is enforced here.
     */
    public String getIssend() {
        return issend;
    }

    public void setIssend(String issend) {
        this.issend = issend;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPackaging_charge() {
        return packaging_charge;
    }

    public void setPackaging_charge(String packaging_charge) {
        this.packaging_charge = packaging_charge;
    }

    public String getPart_payment_flag() {
        return part_payment_flag;
    }

    public void setPart_payment_flag(String part_payment_flag) {
        this.part_payment_flag = part_payment_flag;
    }

    public String getPart_payment_amt() {
        return part_payment_amt;
    }

    public void setPart_payment_amt(String part_payment_amt) {
        this.part_payment_amt = part_payment_amt;
    }

    public String getPay_mode() {
        return pay_mode;
    }

    public void setPay_mode(String pay_mode) {
        this.pay_mode = pay_mode;
    }

    public String getOffer_id() {
        return offer_id;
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

    public String getNo_of_people() {
        return no_of_people;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getRounding_json() {
        return rounding_json;
    }

    public void setRounding_json(String rounding_json) {
        this.rounding_json = rounding_json;
    }

    public String getRedeem_points() {
        return redeem_points;
    }

    public void setRedeem_points(String redeem_points) {
        this.redeem_points = redeem_points;
    }

    public String getCust_points() {
        return cust_points;
    }

    public String getService_charge() {
        return service_charge;
    }

    public void setService_charge(String service_charge) {
        this.service_charge = service_charge;
    }

    public String getChannel_order_id() {
        return channel_order_id;
    }

    public String getOrder_timestamp() {
        return order_timestamp;
    }

    public String getFoc_order_status() {
        return foc_order_status;
    }

    public String getDelivery_pickup_datetime() {
        return delivery_pickup_datetime;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public String getDisplay_token() {
        return display_token;
    }

    public void setDisplay_token(String display_token) {
        this.display_token = display_token;
    }

    public String getIs_advance_order() {
        return is_advance_order;
    }

    public void setIs_advance_order(String is_advance_order) {
        this.is_advance_order = is_advance_order;
    }

    public String getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
    }

    public String getIs_cod() {
        return is_cod;
    }

    public String getTxn_id() {
        return txn_id;
    }

    public void setTxn_id(String txn_id) {
        this.txn_id = txn_id;
    }

    public String getTotal_amt() {
        return total_amt;
    }

    public String getAppointment_start_time() {
        return appointment_start_time;
    }

    public String getAppointment_end_time() {
        return appointment_end_time;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getSitting() {
        return sitting;
    }

    public void setAppointment_start_time(String appointment_start_time) {
        this.appointment_start_time = appointment_start_time;
    }

    public void setAppointment_end_time(String appointment_end_time) {
        this.appointment_end_time = appointment_end_time;
    }

    public String getCust_tax_id() {
        return cust_tax_id;
    }

    public void setCust_tax_id(String cust_tax_id) {
        this.cust_tax_id = cust_tax_id;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

}
