/*
 * Holds one bank deposit entry as strings: amount, time, user id and user name. The fields are
 * package-private with getters only, so only reflection or classes in this package can set them.
 */
package com.brileno.royalpossquare.model;

public class BankHistoryPojo {

    String bank_deposite;
    String deposite_time;
    String user_id;
    String username;

    public String getBank_deposite() {
        return bank_deposite;
    }

    public String getDeposite_time() {
        return deposite_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }
}
