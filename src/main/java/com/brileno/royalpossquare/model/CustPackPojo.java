package com.brileno.royalpossquare.model;

import java.util.ArrayList;

/**
 * A package a customer bought (get_customer_current_package / history) with its items.
 * main_order_id is the id of the order that sold the package, matched against order line ids.
 */
public class CustPackPojo {
    private String main_order_id;
    private String package_id;
    private ArrayList<PackageItemPojo> package_item;
    private String package_name;

    public String getMain_order_id() {
        return main_order_id;
    }

    public String getPackage_id() {
        return package_id;
    }

    public ArrayList<PackageItemPojo> getPackage_item() {
        return package_item;
    }

    public String getPackage_name() {
        return package_name;
    }
}
