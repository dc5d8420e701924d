package com.brileno.royalpossquare.model;

/**
 * Reply of check_device_code and check_waiter_login: user_exist is "no" when the code or user is no
 * longer valid; message is the server's text.
 */
public class CheckCodePojo {
    private String message;
    private String user_exist;

    public String getMessage() {
        return message;
    }

    public String getUser_exist() {
        return user_exist;
    }
}
