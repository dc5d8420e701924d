/*
 * Carries one summary report: string totals for orders, sales, cash in and out, tax and purchase
 * stock prices, a currency value, and three lists of nested rows. The totals are kept as text, so
 * any sum or comparison needs parsing first. Offer_data and Partial_pay_due are inner, non-static
 * classes, so each instance is bound to an enclosing MasterReportPojo and can only be built from
 * one, for example with report.new Offer_data().
 */
package com.brileno.royalpossquare.model;

import java.util.List;

public class MasterReportPojo {

    /**
     * total_order has a getter but no setter, and because it is private, nothing outside this
     * class can set it except by reflection; otherwise it reads as null.
     */
    private String total_order;
    private String total_sales_amount;
    private String total_cash_in_amt;
    private String total_tax;
    private String total_cash_out_amt;
    private String total_purchase_item_stock_price;
    private String total_purchase_stock_price;
    private String currency;
    /**
     * The three list fields start as null rather than empty, so a caller iterating over a getter's
     * result must check for null first; each setter stores the given list itself, so later changes
     * to that list show through the getter.
     */
    private List<Pay_mode_sale> pay_mode_sales = null;
    private List<Partial_pay_due> partial_pay_due = null;
    private List<Offer_data> offer_data = null;

    public String getTotal_order() {
        return total_order;
    }


    public String getTotal_sales_amount() {
        return total_sales_amount;
    }

    public void setTotal_sales_amount(String total_sales_amount) {
        this.total_sales_amount = total_sales_amount;
    }

    public List<Pay_mode_sale> getPay_mode_sales() {
        return pay_mode_sales;
    }

    public void setPay_mode_sales(List<Pay_mode_sale> pay_mode_sales) {
        this.pay_mode_sales = pay_mode_sales;
    }

    public String getTotal_cash_in_amt() {
        return total_cash_in_amt;
    }

    public void setTotal_cash_in_amt(String total_cash_in_amt) {
        this.total_cash_in_amt = total_cash_in_amt;
    }

    public String getTotal_tax() {
        return total_tax;
    }

    public void setTotal_tax(String total_tax) {
        this.total_tax = total_tax;
    }

    public String getTotal_cash_out_amt() {
        return total_cash_out_amt;
    }

    public void setTotal_cash_out_amt(String total_cash_out_amt) {
        this.total_cash_out_amt = total_cash_out_amt;
    }

    public String getTotal_purchase_item_stock_price() {
        return total_purchase_item_stock_price;
    }

    public void setTotal_purchase_item_stock_price(String total_purchase_item_stock_price) {
        this.total_purchase_item_stock_price = total_purchase_item_stock_price;
    }

    public String getTotal_purchase_stock_price() {
        return total_purchase_stock_price;
    }

    public void setTotal_purchase_stock_price(String total_purchase_stock_price) {
        this.total_purchase_stock_price = total_purchase_stock_price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
    public List<Partial_pay_due> getPartial_pay_due() {
        return partial_pay_due;
    }

    public void setPartial_pay_due(List<Partial_pay_due> partial_pay_due) {
        this.partial_pay_due = partial_pay_due;
    }

    public List<Offer_data> getOffer_data() {
        return offer_data;
    }

    public void setOffer_data(List<Offer_data> offer_data) {
        this.offer_data = offer_data;
    }


    /**
     * One offer row with its id, name and discount amount, all strings; as an inner class it holds
     * a hidden reference to the report that created it.
     */
    public class Offer_data {

        private String offer_id;
        private String offer_name;
        private String discount_amt;

        public String getOffer_id() {
            return offer_id;
        }

        public void setOffer_id(String offer_id) {
            this.offer_id = offer_id;
        }
        public String getOffer_name() {
            return offer_name;
        }

        public void setOffer_name(String offer_name) {
            this.offer_name = offer_name;
        }
        public String getDiscount_amt() {
            return discount_amt;
        }

        public void setDiscount_amt(String discount_amt) {
            this.discount_amt = discount_amt;
        }


    }


    /**
     * One row of an amount still due, keyed by cust_id with a cust_name and due_amt, all as
     * strings; like Offer_data, it needs an enclosing report instance to be constructed.
     */
    public class Partial_pay_due {

        private String cust_id;
        private String cust_name;
        private String due_amt;

        public String getCust_id() {
            return cust_id;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }
        public String getCust_name() {
            return cust_name;
        }

        public void setCust_name(String cust_name) {
            this.cust_name = cust_name;
        }
        public String getDue_amt() {
            return due_amt;
        }

        public void setDue_amt(String due_amt) {
            this.due_amt = due_amt;
        }


    }
}
