/*
 * Holds one offline order as a flat set of text fields, with plain accessors and no logic. Money
 * amounts, counts, status codes and times are all strings, so every sum or comparison needs
 * parsing, and any field never set reads null. roundingjson and splitarray are single strings too,
 * so any structure inside them must be parsed by the reader. The identifying values id, order_no,
 * runiqueid and token_number are independent fields that this class never cross-checks.
 */
package com.brileno.royalpossquare.model;

/**
 * An order as the local offline-order store keeps it (a dine-in order placed without a connection).
 * Every value is a String; send_status is "yes" or "reupload" once sent, order_status "4" for a
 * cancelled order.
 */
public class OfflineOrder {
    /**
     * bill_amt_discount and order_discount are separate text fields. This class neither adds them
     * together nor reconciles them.
     */
    private String bill_amt_discount;
    /**
     * cash and return_cash are stored independently. Nothing here derives one from the other or
     * from grand_total.
     */
    private String cash;
    private String cust_address;
    private String cust_email;
    private String cust_name;
    private String cust_phone;
    private String cust_tax_no;
    /**
     * grand_total, total_amt, tax, service_charge and tip are separate strings. No method
     * recomputes any of them from the others, so changing one leaves the rest as they were.
     */
    private String grand_total;
    private String id;
    /**
     * A text flag stored apart from splitarray. Setting one leaves the other untouched.
     */
    private String issplit;
    private String no_of_people;
    private String offerid;
    private String offernm;
    private String order_comment;
    private String order_discount;
    private String order_no;
    /**
     * String equality is exact, so " 4" with a space or "04" does not equal "4" when checking for
     * a cancelled order.
     */
    private String order_status;
    /**
     * otimestamp and starttime are kept as text with no format enforced. Comparing them as strings
     * orders them correctly only when both use the same fixed-width format. Otherwise they must be
     * parsed first.
     */
    private String otimestamp;
    private String pay_mode;
    private String pay_mode_text;
    private String redeem_points;
    private String restaurantid;
    private String return_cash;
    private String roundingjson;
    private String runiqueid;
    /**
     * Two values mark an order as sent, so a check for "already sent" has to accept both "yes" and
     * "reupload" rather than one string. Null means the status was never set.
     */
    private String send_status;
    private String service_charge;
    private String sitting;
    private String splitarray;
    private String starttime;
    private String table_id;
    private String tax;
    private String tblnm;
    private String tip;
    /**
     * Text, so a number like "007" stays distinct from "7" unless the reader parses both.
     */
    private String token_number;
    private String total_amt;
    private String txn_id;
    private String userid;
    private String username;

    public String getBill_amt_discount() {
        return bill_amt_discount;
    }

    public void setBill_amt_discount(String bill_amt_discount) {
        this.bill_amt_discount = bill_amt_discount;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getCust_address() {
        return cust_address;
    }

    public void setCust_address(String cust_address) {
        this.cust_address = cust_address;
    }

    public String getCust_email() {
        return cust_email;
    }

    public void setCust_email(String cust_email) {
        this.cust_email = cust_email;
    }

    public String getCust_name() {
        return cust_name;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public String getCust_phone() {
        return cust_phone;
    }

    public void setCust_phone(String cust_phone) {
        this.cust_phone = cust_phone;
    }

    public String getCust_tax_no() {
        return cust_tax_no;
    }

    public void setCust_tax_no(String cust_tax_no) {
        this.cust_tax_no = cust_tax_no;
    }

    public String getGrand_total() {
        return grand_total;
    }

    public void setGrand_total(String grand_total) {
        this.grand_total = grand_total;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIssplit() {
        return issplit;
    }

    public void setIssplit(String issplit) {
        this.issplit = issplit;
    }

    public String getNo_of_people() {
        return no_of_people;
    }

    public void setNo_of_people(String no_of_people) {
        this.no_of_people = no_of_people;
    }

    public String getOfferid() {
        return offerid;
    }

    public void setOfferid(String offerid) {
        this.offerid = offerid;
    }

    public void setOffernm(String offernm) {
        this.offernm = offernm;
    }

    public String getOrder_comment() {
        return order_comment;
    }

    public void setOrder_comment(String order_comment) {
        this.order_comment = order_comment;
    }

    public String getOrder_discount() {
        return order_discount;
    }

    public void setOrder_discount(String order_discount) {
        this.order_discount = order_discount;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_status() {
        return order_status;
    }

    /**
     * Stores the text as given, with no check that it is a known status code.
     */
    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOtimestamp() {
        return otimestamp;
    }

    public void setOtimestamp(String otimestamp) {
        this.otimestamp = otimestamp;
    }

    public String getPay_mode() {
        return pay_mode;
    }

    public void setPay_mode(String pay_mode) {
        this.pay_mode = pay_mode;
    }

    public String getPay_mode_text() {
        return pay_mode_text;
    }

    public void setPay_mode_text(String pay_mode_text) {
        this.pay_mode_text = pay_mode_text;
    }

    public String getRedeem_points() {
        return redeem_points;
    }

    public void setRedeem_points(String redeem_points) {
        this.redeem_points = redeem_points;
    }

    public String getRestaurantid() {
        return restaurantid;
    }

    public void setRestaurantid(String restaurantid) {
        this.restaurantid = restaurantid;
    }

    public String getReturn_cash() {
        return return_cash;
    }

    public void setReturn_cash(String return_cash) {
        this.return_cash = return_cash;
    }

    public String getRoundingjson() {
        return roundingjson;
    }

    public void setRoundingjson(String roundingjson) {
        this.roundingjson = roundingjson;
    }

    public String getRuniqueid() {
        return runiqueid;
    }

    public void setRuniqueid(String runiqueid) {
        this.runiqueid = runiqueid;
    }

    public String getSend_status() {
        return send_status;
    }

    /**
     * Accepts any text. Only the two sent values named on the class carry meaning there, and
     * everything else, empty text included, reads as not sent by that rule.
     */
    public void setSend_status(String send_status) {
        this.send_status = send_status;
    }

    public String getService_charge() {
        return service_charge;
    }

    public void setService_charge(String service_charge) {
        this.service_charge = service_charge;
    }

    public String getSitting() {
        return sitting;
    }

    public void setSitting(String sitting) {
        this.sitting = sitting;
    }

    public String getSplitarray() {
        return splitarray;
    }

    public void setSplitarray(String splitarray) {
        this.splitarray = splitarray;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getTable_id() {
        return table_id;
    }

    public void setTable_id(String table_id) {
        this.table_id = table_id;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getTblnm() {
        return tblnm;
    }

    public void setTblnm(String tblnm) {
        this.tblnm = tblnm;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getToken_number() {
        return token_number;
    }

    public void setToken_number(String token_number) {
        this.token_number = token_number;
    }

    public String getTotal_amt() {
        return total_amt;
    }

    public void setTotal_amt(String total_amt) {
        this.total_amt = total_amt;
    }

    public String getTxn_id() {
        return txn_id;
    }

    public void setTxn_id(String txn_id) {
        this.txn_id = txn_id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
