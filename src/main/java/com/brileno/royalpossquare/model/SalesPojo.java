/*
 * Holds one sales summary (a date, an order count and a total amount, all strings) plus a map for
 * any extra named values.
 */
package com.brileno.royalpossquare.model;

import java.util.HashMap;
import java.util.Map;

public class SalesPojo {

    private String date;
    /**
     * Here the order count is a string, unlike the Integer in ReportPojo, so it must be parsed
     * before any numeric use.
     */
    private String total_orders;
    private String total_sales_amount;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotal_orders() {
        return total_orders;
    }

    public void setTotal_orders(String total_orders) {
        this.total_orders = total_orders;
    }

    public String getTotal_sales_amount() {
        return total_sales_amount;
    }

    public void setTotal_sales_amount(String total_sales_amount) {
        this.total_sales_amount = total_sales_amount;
    }

    /**
     * Returns the same map instance on every call, so edits made through it persist on this
     * object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * A repeated name overwrites the earlier entry.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }}
