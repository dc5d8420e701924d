/*
 * A holder for the values returned when a waiter logs in: order and balance details, payment
 * permissions, pin, free-of-charge settings, a success code, preference entries and a Topic_data
 * object. Only pin has a setter. The other fields are package-private with no setters, so outside
 * this package they can only be read.
 */
package com.brileno.royalpossquare.model;

import java.util.List;

public class WaiterLoginPojo {
    String last_order_no,balance_id,daily_balance_addded,opening_bal, op_time, allow_payment, allow_barcode_payment, pin, check_foc;
    /**
     * Primitive int, so it reads 0 when never assigned, not null.
     */
    int success;
    /**
     * Has no getter here, so only classes in this package can reach this list.
     */
    List<PreferencePojo> preference_data;
    /**
     * Amounts are held as Strings; any arithmetic needs parsing by the caller.
     */
    String foc_amt,foc_order_amt;
    private Topic_data topic_data;


    public int getSuccess() {
        return success;
    }



    public String getDaily_balance_addded() {
        return daily_balance_addded;
    }

    public String getLast_order_no() {
        return last_order_no;
    }

    public String getBalance_id() {
        return balance_id;
    }

    public String getOpening_bal() {
        return opening_bal;
    }

    public String getOp_time() {
        return op_time;
    }


    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getAllow_payment() {
        return allow_payment;
    }

    public String getAllow_barcode_payment() {
        return allow_barcode_payment;
    }


    public String getCheck_foc() {
        return check_foc;
    }

    public String getFoc_amt() {
        return foc_amt;
    }

    public String getFoc_order_amt() {
        return foc_order_amt;
    }

    public Topic_data getTopic_data() {
        return topic_data;
    }
}
