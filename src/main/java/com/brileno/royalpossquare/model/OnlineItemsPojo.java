/*
 * Holds one item's id, cat_id, name and urban_piper_status as strings; only the status has a
 * setter, so the other default-access fields change only through direct access from within this
 * package.
 */
package com.brileno.royalpossquare.model;

public class OnlineItemsPojo {

    String item_id;
    String cat_id;
    String item_name;
    String urban_piper_status;

    public String getItem_id() {
        return item_id;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getUrban_piper_status() {
        return urban_piper_status;
    }

    public void setUrban_piper_status(String urban_piper_status) {
        this.urban_piper_status = urban_piper_status;
    }
}
