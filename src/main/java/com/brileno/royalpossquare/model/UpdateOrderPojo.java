/*
 * Collects the values for updating an order: restaurant, order and user ids, inventory
 * consumption, cancellation and refund details, payment amounts, discounts, an offer, taxes,
 * rounding data and part-payment details. Every field is private and write-only through a setter,
 * so only reflection can read the values back. Amounts are plain strings, and no setter validates
 * them or relates one to another.
 */
package com.brileno.royalpossquare.model;

import java.util.List;

public class UpdateOrderPojo {
    private String rest_unique_id;
    private String restaurant_id;
    private String order_id;
    private String inventory_consume;
    /**
     * Cancellation reason and date-time are independent of the refund fields, so setting one group
     * neither clears nor fills the other.
     */
    private String cancellation_reason;
    private String cancellation_date_time;
    private String refund_amount;
    private String refund_amt_pay_mode;
    /**
     * order_detail_ids is a single string, not a list, and any separator inside it is up to the
     * caller.
     */
    private String order_detail_ids;
    private String user_id;
    /**
     * cash, return_cash, total_amt and grand_total are stored as given, and return_cash is not
     * computed here. A caller passing cash "100" against grand_total "80" must set return_cash
     * "20" itself.
     */
    private String cash;
    private String return_cash;
    private String total_amt;
    private String grand_total;
    private String order_comment;
    /**
     * discount and bill_amt_discount are two separate values, and this class applies neither to
     * the totals.
     */
    private String discount;
    private String offer_id;
    private String bill_amt_discount;
    /**
     * Starts null, and setTaxes stores the caller's list itself, not a copy.
     */
    private List<Tax> taxes = null;
    /**
     * rounding_json is stored as raw text and is never parsed here.
     */
    private String rounding_json;
    /**
     * part_payment_flag and part_payment_amt are set independently, and nothing ties the amount to
     * the flag.
     */
    private String part_payment_flag;
    private String part_payment_amt;

    public void setRest_unique_id(String rest_unique_id) {
        this.rest_unique_id = rest_unique_id;
    }

    public void setRestaurant_id(String restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setInventory_consume(String inventory_consume) {
        this.inventory_consume = inventory_consume;
    }

    public void setCancellation_reason(String cancellation_reason) {
        this.cancellation_reason = cancellation_reason;
    }

    public void setCancellation_date_time(String cancellation_date_time) {
        this.cancellation_date_time = cancellation_date_time;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public void setRefund_amt_pay_mode(String refund_amt_pay_mode) {
        this.refund_amt_pay_mode = refund_amt_pay_mode;
    }

    public void setOrder_detail_ids(String order_detail_ids) {
        this.order_detail_ids = order_detail_ids;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public void setReturn_cash(String return_cash) {
        this.return_cash = return_cash;
    }

    public void setTotal_amt(String total_amt) {
        this.total_amt = total_amt;
    }

    public void setGrand_total(String grand_total) {
        this.grand_total = grand_total;
    }

    public void setOrder_comment(String order_comment) {
        this.order_comment = order_comment;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setOffer_id(String offer_id) {
        this.offer_id = offer_id;
    }

    public void setBill_amt_discount(String bill_amt_discount) {
        this.bill_amt_discount = bill_amt_discount;
    }

    public void setTaxes(List<Tax> taxes) {
        this.taxes = taxes;
    }

    public void setRounding_json(String rounding_json) {
        this.rounding_json = rounding_json;
    }

    public void setPart_payment_flag(String part_payment_flag) {
        this.part_payment_flag = part_payment_flag;
    }

    public void setPart_payment_amt(String part_payment_amt) {
        this.part_payment_amt = part_payment_amt;
    }
}
