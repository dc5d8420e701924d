package com.brileno.royalpossquare.model;

/**
 * Reply of add_customer / update_customer: success is "1" when it was saved.
 */
public class CustomerSuccessPojo {
    private String success;

    public String getSuccess() {
        return success;
    }
}
