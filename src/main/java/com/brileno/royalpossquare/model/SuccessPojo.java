package com.brileno.royalpossquare.model;

/**
 * Generic reply of the many update calls: success is an int (1 when it worked, 0 or 2 for the
 * outcomes some screens report, 200 for purchase_recipe_item), message the server's text, and the
 * few values some calls add (daily_balance_id, cl_time, subscription_offer).
 */
public class SuccessPojo {
    private String cl_time;
    private String daily_balance_id;
    private String message;
    private String subscription_offer;
    private int success;

    public String getCl_time() {
        return cl_time;
    }

    public String getDaily_balance_id() {
        return daily_balance_id;
    }

    public String getMessage() {
        return message;
    }

    public String getSubscription_offer() {
        return subscription_offer;
    }

    public int getSuccess() {
        return success;
    }
}
