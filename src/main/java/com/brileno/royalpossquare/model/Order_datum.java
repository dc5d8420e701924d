/*
 * Holds one order with an Integer order_id, string amounts and customer fields, a list of
 * Dish_datum entries, and a map for extra named properties. Only order_id and dish_data have
 * setters, so the other private fields are filled only by reflection and otherwise read as null.
 * The map is created with the object and never reassigned, so it is never null.
 */
package com.brileno.royalpossquare.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Order_datum {
    /**
     * An Integer rather than an int, so an unset id is null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer order_id;
    private String restaurant_id;
    private String order_type;
    private String gst;
    private String packaging_charge;
    private List<Dish_datum> dish_data = null;
    private String total_amt;
    private String grand_total;
    private String cust_name;
    private String cust_phone;
    private String cust_Address;
    private String cust_email;
    private String status;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Integer getOrder_id() {
        return order_id;
    }

    public String getRestaurant_id() {
        return restaurant_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getGst() {
        return gst;
    }

    public String getPackaging_charge() {
        return packaging_charge;
    }

    public List<Dish_datum> getDish_data() {
        return dish_data;
    }

    public String getTotal_amt() {
        return total_amt;
    }

    public String getGrand_total() {
        return grand_total;
    }

    public String getCust_name() {
        return cust_name;
    }

    public String getCust_phone() {
        return cust_phone;
    }

    public String getCust_Address() {
        return cust_Address;
    }

    public String getCust_email() {
        return cust_email;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the live map, not a copy, so changes made through it affect this order.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Adds or replaces one entry: a second call with the same name overwrites the earlier value,
     * and HashMap accepts a null name or value.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public void setOrder_id(Integer order_id) {
        this.order_id = order_id;
    }

    public void setDish_data(List<Dish_datum> dish_data) {
        this.dish_data = dish_data;
    }
}
