/*
 * Holds two strings, a balance-added value and a balance id, read through getters only; the fields
 * are package-private and have no setters.
 */
package com.brileno.royalpossquare.model;

public class DailyBalPojo {

    String daily_balance_addded;
    String balance_id;

    public String getDaily_balance_addded() {
        return daily_balance_addded;
    }


    public String getBalance_id() {
        return balance_id;
    }
}
