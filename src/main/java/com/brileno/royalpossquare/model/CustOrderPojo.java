package com.brileno.royalpossquare.model;

/**
 * One order of a customer's history (customer_order_history). status "4" marks a cancelled order,
 * pay_mode "-2" a part payment, part_payment_flag "yes" a partly paid one.
 */
public class CustOrderPojo {
    private String grand_total;
    private String order_id;
    private String order_no;
    private String order_time;
    private String part_payment_amt;
    private String part_payment_flag;
    private String pay_mode;
    private String payment_mode;
    private String status;

    public String getGrand_total() {
        return grand_total;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getPart_payment_amt() {
        return part_payment_amt;
    }

    public String getPart_payment_flag() {
        return part_payment_flag;
    }

    public String getPay_mode() {
        return pay_mode;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public String getStatus() {
        return status;
    }
}
