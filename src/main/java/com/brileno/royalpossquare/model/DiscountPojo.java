/*
 * A mutable bean with a getter and a setter for every field and no logic. bill_amt, discount_amt
 * and discount_percentage must be parsed before use; for example, "10" goes through
 * Double.parseDouble for a 10 percent rate. discount_type and item_id are kept exactly as given,
 * and any field a source leaves out stays null.
 */
package com.brileno.royalpossquare.model;

/**
 * A bill-amount offer from get_bill_amt_offer_data, or a discount from the local discount store.
 * All amounts and percentages are Strings.
 */
public class DiscountPojo {
    private String bill_amt;
    private String discount_amt;
    /**
     * Percentage as text; nothing here keeps it consistent with discount_amt.
     */
    private String discount_percentage;
    private String discount_type;
    private String id;
    private String item_id;
    private String name;

    public String getBill_amt() {
        return bill_amt;
    }

    public void setBill_amt(String bill_amt) {
        this.bill_amt = bill_amt;
    }

    public String getDiscount_amt() {
        return discount_amt;
    }

    public void setDiscount_amt(String discount_amt) {
        this.discount_amt = discount_amt;
    }

    public String getDiscount_percentage() {
        return discount_percentage;
    }

    public void setDiscount_percentage(String discount_percentage) {
        this.discount_percentage = discount_percentage;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(String discount_type) {
        this.discount_type = discount_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
