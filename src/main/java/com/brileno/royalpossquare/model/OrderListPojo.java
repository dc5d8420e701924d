/*
 * Holds one order summary for list screens as text fields, except order_id, a long, and user_id,
 * an int. Several fields are write-only here (cash, change_cash, status_text, token_no, user_id)
 * and a few are read-only (foc_order_status, table_id, table_name), so a caller can set a cash
 * value but cannot read it back through this class. No field is computed or checked.
 */
package com.brileno.royalpossquare.model;

/**
 * One order of the order lists (get_all_orders, payment_mode_wise_orders, foc_order_list) or of the
 * local order store. order_id is a long and user_id an int; status "4" marks a cancelled order and
 * pay_mode "-2" a part payment.
 */
public class OrderListPojo {
    private String cash;
    private String change_cash;
    private String cust_name;
    private String cust_phone;
    private String display_token;
    private String foc_order_status;
    private String grand_total;
    private String issend;
    /**
     * A primitive long, so an order whose id was never set reads as 0 rather than null, and code
     * that tests for a missing id has to check for 0.
     */
    private long order_id;
    private String order_no;
    private String order_type;
    /**
     * pay_mode and payment_mode are separate fields with their own setters; setting one leaves the
     * other unchanged.
     */
    private String pay_mode;
    private String payment_mode;
    private String start_time;
    private String status;
    private String status_text;
    private String table_id;
    private String table_name;
    private String token_no;
    private String total_amt;
    /**
     * A primitive int that defaults to 0. There is no getter, so the value set here cannot be read
     * back through this class.
     */
    private int user_id;

    public void setCash(String cash) {
        this.cash = cash;
    }

    public void setChange_cash(String change_cash) {
        this.change_cash = change_cash;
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

    public String getDisplay_token() {
        return display_token;
    }

    public void setDisplay_token(String display_token) {
        this.display_token = display_token;
    }

    public String getFoc_order_status() {
        return foc_order_status;
    }

    public String getGrand_total() {
        return grand_total;
    }

    public void setGrand_total(String grand_total) {
        this.grand_total = grand_total;
    }

    /**
     * Kept as text with no fixed set of values; nothing in the class limits what it holds.
     */
    public String getIssend() {
        return issend;
    }

    public void setIssend(String issend) {
        this.issend = issend;
    }

    public long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getPay_mode() {
        return pay_mode;
    }

    public void setPay_mode(String pay_mode) {
        this.pay_mode = pay_mode;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    /**
     * Returns the raw text, so a check for the cancelled state must compare against the text "4",
     * not a number.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getTable_id() {
        return table_id;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setToken_no(String token_no) {
        this.token_no = token_no;
    }

    public String getTotal_amt() {
        return total_amt;
    }

    public void setTotal_amt(String total_amt) {
        this.total_amt = total_amt;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
