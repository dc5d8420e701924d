/*
 * Holds a sales report: per-pay-mode sales, total sales, cash in and out, opening and closing
 * balances, a dish list and an order count. The known fields have only getters, while extra named
 * values go into a map.
 */
package com.brileno.royalpossquare.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportPojo {
    /**
     * Both lists start null and have no setter, so they remain null unless reflection fills them.
     */
    private List<Pay_mode_sale> pay_mode_sales = null;
    private String total_sales_amount;
    private String cash_in;
    private String cash_out;
    private String opening_balance;
    private String closing_balance;
    private List<Dish_list> dish_list = null;
    /**
     * total_orders is an Integer that may be null, while the money fields are strings that need
     * parsing before any arithmetic.
     */
    private Integer total_orders;
    /**
     * The map is created with the object, so getAdditionalProperties never returns null.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Integer getTotal_orders() {
        return total_orders;
    }


    public List<Dish_list> getDish_list() {
        return dish_list;
    }

    public String getTotal_sales_amount() {
        return total_sales_amount;
    }

    public String getCash_in() {
        return cash_in;
    }

    public String getCash_out() {
        return cash_out;
    }

    public String getOpening_balance() {
        return opening_balance;
    }

    public String getClosing_balance() {
        return closing_balance;
    }


    public List<Pay_mode_sale> getPay_mode_sales() {
        return pay_mode_sales;
    }


    /**
     * Returns the live map rather than a copy, so changes made through it alter this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Putting a name that already exists replaces its earlier value.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
