/*
 * Groups an order's OrderDetailPojo rows with the offer applied to it: offer_id and offer_name, a
 * discount, and a separate bill_amt_discount, all as strings. Every field has a plain getter and
 * setter with no checks, and no discount is computed here.
 */
package com.brileno.royalpossquare.model;

import java.util.List;

public class OrderData {

    private String offer_id;
    private String offer_name;
    private String discount;
    /**
     * Starts as null, not an empty list, until setOrder_detail runs; the setter keeps the caller's
     * list itself rather than a copy.
     */
    private List<OrderDetailPojo> order_detail = null;
    private String bill_amt_discount;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public List<OrderDetailPojo> getOrder_detail() {
        return order_detail;
    }

    public void setOrder_detail(List<OrderDetailPojo> order_detail) {
        this.order_detail = order_detail;
    }

    public String getOffer_id() {
        return offer_id;
    }

    public String getOffer_name() {
        return offer_name;
    }

    public void setOffer_id(String offer_id) {
        this.offer_id = offer_id;
    }

    public void setOffer_name(String offer_name) {
        this.offer_name = offer_name;
    }

    public String getBill_amt_discount() {
        return bill_amt_discount;
    }

    public void setBill_amt_discount(String bill_amt_discount) {
        this.bill_amt_discount = bill_amt_discount;
    }
}
