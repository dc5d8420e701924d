package com.brileno.royalpossquare.model;

/**
 * A payment type of the outlet (payment_mode or the local payment-type store): id, name (type) and
 * is_rounding_on.
 */
public class PaymentModePojo {
    private String id;
    private String is_rounding_on;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_rounding_on() {
        return is_rounding_on;
    }

    public void setIs_rounding_on(String is_rounding_on) {
        this.is_rounding_on = is_rounding_on;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
