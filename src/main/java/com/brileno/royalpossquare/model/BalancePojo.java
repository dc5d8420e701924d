/*
 * A read-only snapshot of a cash balance: opening balance, sales, cash in and out, expected
 * amount, sales per payment mode, opening time and a settlement field. Every amount is a string
 * and there are no setters, so fields stay null unless reflection fills them.
 */
package com.brileno.royalpossquare.model;

import java.util.List;

public class BalancePojo {

    private String opening_balance;
    private String total_sales;
    private String cash_in;
    private String cash_out;
    private String expected_amount;
    /**
     * Defaults to null, not an empty list, so getPay_mode_sales returns null until a list is set.
     */
    private List<Pay_mode_sale> pay_mode_sales = null;
    private String op_time;
    private String today_sales;
    private String settlement_restriction;

    public String getOpening_balance() {
        return opening_balance;
    }

    public String getTotal_sales() {
        return total_sales;
    }

    public String getCash_in() {
        return cash_in;
    }

    public String getCash_out() {
        return cash_out;
    }

    public String getExpected_amount() {
        return expected_amount;
    }

    public List<Pay_mode_sale> getPay_mode_sales() {
        return pay_mode_sales;
    }

    public String getOp_time() {
        return op_time;
    }

    public String getToday_sales() {
        return today_sales;
    }

    public String getSettlement_restriction() {
        return settlement_restriction;
    }
}
