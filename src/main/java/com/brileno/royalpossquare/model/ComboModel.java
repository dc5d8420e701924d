package com.brileno.royalpossquare.model;

/**
 * One component of a combo or package item: item_id, item_name and qty (a String). dishid names the
 * parent item when the component comes from the local store.
 */
public class ComboModel {
    private String dishid;
    private String item_id;
    private String item_name;
    private String qty;

    public void setDishid(String dishid) {
        this.dishid = dishid;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
