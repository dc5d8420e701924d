/*
 * Holds one item record as eleven string fields, each with a plain getter and setter and no
 * checks, so a field stays null until its setter runs. Item identity sits beside a purchased unit
 * pair, a used unit pair, a separate unit_id and unit_name pair, and a transfer_stock value, and
 * nothing in the class links or converts between them.
 */
package com.brileno.royalpossquare.model;

public class ItemPojo {
    private String item_id;
    private String item_name;
    /**
     * Unlike the private fields around them, unit_id, unit_name and transfer_stock have default
     * access, so any class in this package can read or write them directly without going through
     * the setters.
     */
    String unit_id;
    String unit_name;
    String transfer_stock;
    private String sold_by;
    private String purchased_unit_id;
    private String used_unit_id;
    private String purchased_unit_name;
    private String used_unit_name;
    /**
     * Kept as a String rather than a number, so code that does arithmetic with the count must
     * parse it and handle null or non-numeric text itself.
     */
    private String inventory_item_count;

    public String getItem_id() {
        return item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getSold_by() {
        return sold_by;
    }

    public String getPurchased_unit_id() {
        return purchased_unit_id;
    }

    public String getUsed_unit_id() {
        return used_unit_id;
    }

    public String getPurchased_unit_name() {
        return purchased_unit_name;
    }

    public String getUsed_unit_name() {
        return used_unit_name;
    }

    public String getInventory_item_count() {
        return inventory_item_count;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public void setTransfer_stock(String transfer_stock) {
        this.transfer_stock = transfer_stock;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public String getTransfer_stock() {
        return transfer_stock;
    }

    public void setSold_by(String sold_by) {
        this.sold_by = sold_by;
    }

    public void setPurchased_unit_id(String purchased_unit_id) {
        this.purchased_unit_id = purchased_unit_id;
    }

    public void setUsed_unit_id(String used_unit_id) {
        this.used_unit_id = used_unit_id;
    }

    public void setPurchased_unit_name(String purchased_unit_name) {
        this.purchased_unit_name = purchased_unit_name;
    }

    public void setUsed_unit_name(String used_unit_name) {
        this.used_unit_name = used_unit_name;
    }

    public void setInventory_item_count(String inventory_item_count) {
        this.inventory_item_count = inventory_item_count;
    }
}
