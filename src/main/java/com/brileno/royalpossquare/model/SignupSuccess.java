package com.brileno.royalpossquare.model;

/**
 * Reply of register_brand: success is an int (1 when the request was taken), msg the server's text
 * ("new" or "existing" on success).
 */
public class SignupSuccess {
    private String msg;
    private int success;

    public String getMsg() {
        return msg;
    }

    public int getSuccess() {
        return success;
    }
}
