/*
 * Holds one opening and closing balance record: the amount, the time and the user name for each
 * side, each with a getter and a setter, plus a map of extra named values. Unlike most classes
 * here, it is fully mutable through setters.
 */
package com.brileno.royalpossquare.model;

import java.util.HashMap;
import java.util.Map;

public class BalReportPojo {

    private String opening_bal;
    private String closing_bal;
    private String op_time;
    private String cl_time;
    private String op_user_name;
    private String cl_user_name;
    /**
     * Created eagerly, so getAdditionalProperties never returns null on a new object.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getOpening_bal() {
        return opening_bal;
    }

    public void setOpening_bal(String opening_bal) {
        this.opening_bal = opening_bal;
    }

    public String getClosing_bal() {
        return closing_bal;
    }

    public void setClosing_bal(String closing_bal) {
        this.closing_bal = closing_bal;
    }

    public String getOp_time() {
        return op_time;
    }

    public void setOp_time(String op_time) {
        this.op_time = op_time;
    }

    public String getCl_time() {
        return cl_time;
    }

    public void setCl_time(String cl_time) {
        this.cl_time = cl_time;
    }

    public String getOp_user_name() {
        return op_user_name;
    }

    public void setOp_user_name(String op_user_name) {
        this.op_user_name = op_user_name;
    }

    public String getCl_user_name() {
        return cl_user_name;
    }

    public void setCl_user_name(String cl_user_name) {
        this.cl_user_name = cl_user_name;
    }

    /**
     * Returns the live map, not a copy, so entries added or removed through it change this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Uses HashMap.put, so a repeated name replaces the earlier value, and a null name or null
     * value is accepted.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
