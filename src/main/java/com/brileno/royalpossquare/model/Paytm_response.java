/*
 * Holds fourteen upper-case string fields, each with a getter and a setter that takes a parameter
 * called value and stores it unchanged. Nothing is parsed, validated or compared: the amount stays
 * text, the status and response code are not interpreted, and CHECKSUMHASH is only held, never
 * checked against the other fields.
 */
package com.brileno.royalpossquare.model;

public class Paytm_response {

    /**
     * The field names are all capitals, so each accessor keeps those capitals after get or set, as
     * in getORDERID.
     */
    private String MID;
    private String ORDERID;
    /**
     * TXNAMOUNT is text, so a caller must parse it before any sum and handle null or malformed
     * values.
     */
    private String TXNAMOUNT;
    private String CURRENCY;
    private String TXNID;
    private String BANKNAME;
    private String STATUS;
    private String RESPCODE;
    private String TXNDATE;
    private String GATEWAYNAME;
    private String BANKTXNID;
    /**
     * Stored and returned as given; this class does no checksum work of its own.
     */
    private String CHECKSUMHASH;
    private String PAYMENTMODE;
    private String RESPMSG;

    public String getORDERID() {
        return ORDERID;
    }

    public void setORDERID(String value) {
        this.ORDERID = value;
    }

    public String getMID() {
        return MID;
    }

    public void setMID(String value) {
        this.MID = value;
    }

    public String getTXNID() {
        return TXNID;
    }

    public void setTXNID(String value) {
        this.TXNID = value;
    }

    public String getTXNAMOUNT() {
        return TXNAMOUNT;
    }

    public void setTXNAMOUNT(String value) {
        this.TXNAMOUNT = value;
    }

    public String getPAYMENTMODE() {
        return PAYMENTMODE;
    }

    public void setPAYMENTMODE(String value) {
        this.PAYMENTMODE = value;
    }

    public String getCURRENCY() {
        return CURRENCY;
    }

    public void setCURRENCY(String value) {
        this.CURRENCY = value;
    }

    public String getTXNDATE() {
        return TXNDATE;
    }

    public void setTXNDATE(String value) {
        this.TXNDATE = value;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String value) {
        this.STATUS = value;
    }

    public String getRESPCODE() {
        return RESPCODE;
    }

    public void setRESPCODE(String value) {
        this.RESPCODE = value;
    }

    public String getRESPMSG() {
        return RESPMSG;
    }

    public void setRESPMSG(String value) {
        this.RESPMSG = value;
    }

    public String getGATEWAYNAME() {
        return GATEWAYNAME;
    }

    public void setGATEWAYNAME(String value) {
        this.GATEWAYNAME = value;
    }

    public String getBANKTXNID() {
        return BANKTXNID;
    }

    public void setBANKTXNID(String value) {
        this.BANKTXNID = value;
    }

    public String getBANKNAME() {
        return BANKNAME;
    }

    public void setBANKNAME(String value) {
        this.BANKNAME = value;
    }

    public String getCHECKSUMHASH() {
        return CHECKSUMHASH;
    }

    public void setCHECKSUMHASH(String value) {
        this.CHECKSUMHASH = value;
    }
}
