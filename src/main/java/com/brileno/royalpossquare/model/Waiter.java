/*
 * A plain mutable data holder for one staff member's account details, with a getter and setter
 * pair for each of its eleven fields. All fields are Strings except user_id, and none of the
 * accessors validates, converts or copies anything. The underscore field names are mirrored
 * exactly by the accessor names.
 */
package com.brileno.royalpossquare.model;

public class Waiter {
    /**
     * Boxed Integer, so it stays null until set; getUser_id then returns null, and unboxing that
     * into an int throws NullPointerException.
     */
    private Integer user_id;

    private String user_name;

    private String full_name;

    /**
     * Package-private, like speciality, role_id and color_code, so classes in this package can
     * read or write it without the accessors.
     */
    String role;

    /**
     * These three flags are kept as raw Strings; nothing here parses them, so each caller decides
     * which values count as on.
     */
    private String allow_payment,allow_barcode_payment,kdk_show;

    String speciality, role_id;

    String color_code;

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getKdk_show() {
        return kdk_show;
    }

    public void setKdk_show(String kdk_show) {
        this.kdk_show = kdk_show;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getAllow_payment() {
        return allow_payment;
    }

    public void setAllow_payment(String allow_payment) {
        this.allow_payment = allow_payment;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getAllow_barcode_payment() {
        return allow_barcode_payment;
    }

    public void setAllow_barcode_payment(String allow_barcode_payment) {
        this.allow_barcode_payment = allow_barcode_payment;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }
}
