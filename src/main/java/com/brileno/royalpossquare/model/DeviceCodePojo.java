/*
 * A read-only reply in which every field has only a getter. success is an int, unlike the String
 * flags in the other replies, so it is checked numerically. check_foc, foc_amt, foc_order_amt and
 * last_order_no are Strings to parse before arithmetic. restaurant and topic_data are nested
 * objects that can be null, so callers must check them before reading their fields.
 */
package com.brileno.royalpossquare.model;

/**
 * Reply of device_code_login: success 1 on a good code, the member (cashier) data, the outlet's
 * settings in restaurant and the quote shown on the home screen in topic_data.
 */
public class DeviceCodePojo {
    private String allow_barcode_payment;
    private String allow_payment;
    private String balance_id;
    private String check_foc;
    private String daily_balance_addded;
    private String foc_amt;
    private String foc_order_amt;
    private String last_order_no;
    private String member_id;
    private String member_role_id;
    private String member_username;
    private String message;
    private String pin;
    private RoundingPojo restaurant;
    /**
     * Primitive int, so a missing value reads as 0, never null, and 0 does not equal the success
     * value of 1.
     */
    private int success;
    private Topic_data topic_data;
    private String username;

    public String getAllow_barcode_payment() {
        return allow_barcode_payment;
    }

    public String getAllow_payment() {
        return allow_payment;
    }

    public String getBalance_id() {
        return balance_id;
    }

    public String getCheck_foc() {
        return check_foc;
    }

    public String getDaily_balance_addded() {
        return daily_balance_addded;
    }

    public String getFoc_amt() {
        return foc_amt;
    }

    public String getFoc_order_amt() {
        return foc_order_amt;
    }

    public String getLast_order_no() {
        return last_order_no;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_role_id() {
        return member_role_id;
    }

    public String getMember_username() {
        return member_username;
    }

    public String getMessage() {
        return message;
    }

    public String getPin() {
        return pin;
    }

    public RoundingPojo getRestaurant() {
        return restaurant;
    }

    public int getSuccess() {
        return success;
    }

    public Topic_data getTopic_data() {
        return topic_data;
    }

    public String getUsername() {
        return username;
    }
}
