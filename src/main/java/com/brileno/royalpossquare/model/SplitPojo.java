/*
 * Stores one share of a split payment as Strings. The payer's name and phone and the transaction
 * id can only be written. Payment mode and amount also have getters, so they are the only values
 * that can be read back.
 */
package com.brileno.royalpossquare.model;

/**
 * One part of a split payment: amount, payment mode, transaction id and the paying customer.
 */
public class SplitPojo {
    private String cust_name;
    private String cust_phone;
    private String payment_mode;
    /**
     * split_amount is text, so any sum over several shares must parse it and handle null for a
     * share whose amount was never set.
     */
    private String split_amount;
    private String txn_id;

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public void setCust_phone(String cust_phone) {
        this.cust_phone = cust_phone;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public String getSplit_amount() {
        return split_amount;
    }

    public void setSplit_amount(String split_amount) {
        this.split_amount = split_amount;
    }

    public void setTxn_id(String txn_id) {
        this.txn_id = txn_id;
    }
}
