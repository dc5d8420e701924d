/*
 * Holds one int count with a getter; if never set, it reads zero, not null.
 */
package com.brileno.royalpossquare.model;

public class PendingCountPojo {

    int pending_order_count;

    public int getPending_order_count() {
        return pending_order_count;
    }
}
