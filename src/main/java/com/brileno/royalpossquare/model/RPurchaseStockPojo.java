/*
 * Describes one purchased stock line: the stock item, its purchase order, amount and unit,
 * per-unit and total price, and a creation time. It has only getters, so the fields stay null
 * unless reflection fills them.
 */
package com.brileno.royalpossquare.model;

public class RPurchaseStockPojo {

    /**
     * The item and purchase-order ids are Integer, not int, so an absent value reads as null and
     * unboxing it throws NullPointerException.
     */
    private Integer stock_item_id;
    private String stock_item_name;
    private String prodct_no;
    private Integer purchase_order_id;
    private String purchase_order_no;
    private String purchase_stock;
    private String purchase_stock_unit;
    /**
     * Per-unit and total price are kept separately as strings, and nothing here computes the total
     * from the per-unit price and the amount.
     */
    private String per_unit_price;
    private String purchase_total_price;
    private String created_at;

    public Integer getStock_item_id() {
        return stock_item_id;
    }

    public String getStock_item_name() {
        return stock_item_name;
    }

    public String getProdct_no() {
        return prodct_no;
    }

    public Integer getPurchase_order_id() {
        return purchase_order_id;
    }
    public String getPurchase_order_no() {
        return purchase_order_no;
    }

    public String getPurchase_stock() {
        return purchase_stock;
    }

    public String getPurchase_stock_unit() {
        return purchase_stock_unit;
    }

    public String getPer_unit_price() {
        return per_unit_price;
    }

    public String getPurchase_total_price() {
        return purchase_total_price;
    }

    public String getCreated_at() {
        return created_at;
    }
}
