/*
 * Holds a report of cash movements: a list of Cash_flow_datum entries, a credit total, a debit
 * total and a map of extra named values. Each entry holds a time, amount, type, user, description,
 * and payment and category fields; some have setters and some have only getters. The totals are
 * stored apart from the list and nothing here recomputes them, so replacing the list leaves them
 * unchanged.
 */
package com.brileno.royalpossquare.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashIOReportPojo {

    /**
     * Null until set, so getCash_flow_data returns null, not an empty list, when nothing was
     * assigned.
     */
    private List<Cash_flow_datum> cash_flow_data = null;
    /**
     * Integer wrappers that are null when absent; unboxing a null total into an int throws
     * NullPointerException.
     */
    private Integer total_cr_amt;
    private Integer total_dr_amt;
    /**
     * Never null on a new object. getAdditionalProperties returns this same map, so changes
     * callers make to it are seen here, and setAdditionalProperty replaces any value already
     * stored under the same name.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public List<Cash_flow_datum> getCash_flow_data() {
        return cash_flow_data;
    }

    public void setCash_flow_data(List<Cash_flow_datum> cash_flow_data) {
        this.cash_flow_data = cash_flow_data;
    }

    public Integer getTotal_cr_amt() {
        return total_cr_amt;
    }

    public void setTotal_cr_amt(Integer total_cr_amt) {
        this.total_cr_amt = total_cr_amt;
    }

    public Integer getTotal_dr_amt() {
        return total_dr_amt;
    }

    public void setTotal_dr_amt(Integer total_dr_amt) {
        this.total_dr_amt = total_dr_amt;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * An inner, non-static class, so creating one with new needs an enclosing CashIOReportPojo
     * instance, as in report.new Cash_flow_datum().
     */
    public class Cash_flow_datum {

        private String date_time;
        private String cash_amount;
        private String type;
        private String username;
        private String description;
        /**
         * These four are package-private and have no setters, so only reflection or code in this
         * package can fill them; payment_mode and pay_mode are separate fields with separate
         * getters.
         */
        String payment_mode, category_name, cat_id, pay_mode;

        public String getDate_time() {
            return date_time;
        }

        public void setDate_time(String date_time) {
            this.date_time = date_time;
        }

        public String getCash_amount() {
            return cash_amount;
        }

        public void setCash_amount(String cash_amount) {
            this.cash_amount = cash_amount;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPayment_mode() {
            return payment_mode;
        }

        public String getPay_mode() {
            return pay_mode;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getCat_id() {
            return cat_id;
        }
    }
}
