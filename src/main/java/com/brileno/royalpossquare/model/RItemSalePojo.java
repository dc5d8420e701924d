/*
 * Carries one sold line of an order as text: order id and number, dish name, pay mode, quantity,
 * price and product number. It has only getters, with no setters or constructor, so the private
 * fields stay null unless reflection fills them.
 */
package com.brileno.royalpossquare.model;

public class RItemSalePojo {
    private String order_id;
    private String order_no;
    private String dish_name;
    private String  pay_mode;
    /**
     * Quantity and price are strings, so arithmetic on them needs parsing first, and a non-numeric
     * value would fail at that point.
     */
    private String quantity;
    private String price;
    private String prodct_no;

    /**
     * @return The orderid
     */
    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getDish_name() {
        return dish_name;
    }

    public String getPay_mode() {
        return pay_mode;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPrice() {
        return price;
    }

    public String getProdct_no() {
        return prodct_no;
    }
}
