/*
 * Describes a stock transfer between two outlets: source and target outlet, Transfer_stock lines,
 * a comment and a minus_raw_material_inventory value. All of them are write-only through setters.
 */
package com.brileno.royalpossquare.model;

import java.util.List;

public class SendTransferStockPojo {

    /**
     * Nothing here checks that the source and target outlets differ or are non-null.
     */
    private String transfer_from_outlet;
    private String transfer_to_outlet;
    private List<Transfer_stock> transfer_stock = null;
    private String comment;
    /**
     * Kept as a string, and this class does not interpret it.
     */
    private String minus_raw_material_inventory;

    public void setTransfer_stock(List<Transfer_stock> transfer_stock) {
        this.transfer_stock = transfer_stock;
    }

    public void setTransfer_from_outlet(String transfer_from_outlet) {
        this.transfer_from_outlet = transfer_from_outlet;
    }

    public void setTransfer_to_outlet(String transfer_to_outlet) {
        this.transfer_to_outlet = transfer_to_outlet;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setMinus_raw_material_inventory(String minus_raw_material_inventory) {
        this.minus_raw_material_inventory = minus_raw_material_inventory;
    }
}
