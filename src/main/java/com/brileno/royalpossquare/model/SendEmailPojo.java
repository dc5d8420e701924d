/*
 * Carries five report-file values and a send_email value as strings, each with a plain getter and
 * setter, plus a map for extra named values. Nothing is validated, so any field may be null or
 * empty.
 */
package com.brileno.royalpossquare.model;

import java.util.HashMap;
import java.util.Map;

public class SendEmailPojo {
    /**
     * The five report-file fields are independent: setting one leaves the others untouched, and
     * none is checked to be an existing file path.
     */
    private String sales_report_file;
    private String month_day_wise_report_file;
    private String month_day_item_wise_report_file;
    private String balance_report_file;
    private String cat_item_report_file;
    /**
     * send_email is kept as plain text and is never interpreted by this class.
     */
    private String send_email;
    /**
     * The map is created with the object, so it starts empty but is never null.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getSales_report_file() {
        return sales_report_file;
    }

    public void setSales_report_file(String sales_report_file) {
        this.sales_report_file = sales_report_file;
    }

    public String getMonth_day_wise_report_file() {
        return month_day_wise_report_file;
    }

    public void setMonth_day_wise_report_file(String month_day_wise_report_file) {
        this.month_day_wise_report_file = month_day_wise_report_file;
    }

    public String getMonth_day_item_wise_report_file() {
        return month_day_item_wise_report_file;
    }

    public void setMonth_day_item_wise_report_file(String month_day_item_wise_report_file) {
        this.month_day_item_wise_report_file = month_day_item_wise_report_file;
    }

    public String getBalance_report_file() {
        return balance_report_file;
    }

    public void setBalance_report_file(String balance_report_file) {
        this.balance_report_file = balance_report_file;
    }

    public String getCat_item_report_file() {
        return cat_item_report_file;
    }

    public void setCat_item_report_file(String cat_item_report_file) {
        this.cat_item_report_file = cat_item_report_file;
    }

    public String getSend_email() {
        return send_email;
    }

    public void setSend_email(String send_email) {
        this.send_email = send_email;
    }

    /**
     * Returns the live map rather than a copy, so callers can add or remove entries on it
     * directly.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Stores the value under the given name and replaces any earlier value; HashMap also accepts a
     * null name.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
