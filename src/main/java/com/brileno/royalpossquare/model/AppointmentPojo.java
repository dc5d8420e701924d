/*
 * Holds one order's values: ids, times, amounts, status, customer contact fields, an optional list
 * of detail entries and an appointment start and end time. All of them are read through getters
 * only. There is no setter or constructor, so every field keeps its default of null unless it is
 * filled by reflection or, for the two package-private time fields, by other code in this package.
 */
package com.brileno.royalpossquare.model;

import java.util.List;

public class AppointmentPojo {

    /**
     * An Integer rather than an int, so a missing id reads back as null, and unboxing it into an
     * int throws NullPointerException.
     */
    private Integer order_id;
    private String order_no;
    private String token;
    private String order_time;
    private String order_timestamp;
    /**
     * Amounts and times are held as raw strings, so callers parse them and must handle null or
     * malformed text.
     */
    private String total_amt;
    private String grand_total;
    private String order_type;
    private String status;
    private String username;
    private String name;
    private String status_text;
    private String cust_name;
    private String cust_phone;
    private String cust_email;
    private String cust_address;
    /**
     * Starts as null rather than an empty list, so getOrder_details returns null when no list was
     * set; check it before iterating.
     */
    private List<OrderDetailPojo> order_details = null;
    /**
     * These two have no access modifier, so any class in this package can write them directly.
     */
    String appointment_start_time, appointment_end_time;

    public Integer getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getToken() {
        return token;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getOrder_timestamp() {
        return order_timestamp;
    }

    public String getTotal_amt() {
        return total_amt;
    }

    public String getGrand_total() {
        return grand_total;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getCust_name() {
        return cust_name;
    }

    public String getCust_phone() {
        return cust_phone;
    }

    public String getCust_email() {
        return cust_email;
    }

    public String getCust_address() {
        return cust_address;
    }

    public List<OrderDetailPojo> getOrder_details() {
        return order_details;
    }

    public String getAppointment_start_time() {
        return appointment_start_time;
    }

    public String getAppointment_end_time() {
        return appointment_end_time;
    }
}
