package com.brileno.royalpossquare.model;

/**
 * Reply of the order-sending and stock calls: status is an int (200 when saved, 418 when the server
 * refused it), message the server's text.
 */
public class SendSuccessPojo {
    private String message;
    private int status;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
