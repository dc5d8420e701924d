package com.brileno.royalpossquare.model;

/**
 * A supplier from get_supplier_list: id and name.
 */
public class SupplierPojo {
    private String supplier_id;
    private String supplier_name;

    public String getSupplier_id() {
        return supplier_id;
    }

    public String getSupplier_name() {
        return supplier_name;
    }
}
