package com.brileno.royalpossquare.model;

/**
 * Sales total of one payment type in the master report: type and sales (a String).
 */
public class Pay_mode_sale {
    private String sales;
    private String type;

    public String getSales() {
        return sales;
    }

    public String getType() {
        return type;
    }
}
