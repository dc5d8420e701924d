package com.brileno.royalpossquare.model;

/**
 * Reply of the item-master calls of DataAPI (add/update/delete category, item, tax, table, payment
 * type): success is "1" when it worked, msg the server's text.
 */
public class DataSuccessPojo {
    private String msg;
    private String success;

    public String getMsg() {
        return msg;
    }

    public String getSuccess() {
        return success;
    }
}
