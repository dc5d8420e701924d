/*
 * Holds a start-order response: success, message, order id, order number and token, all as
 * strings.
 */
package com.brileno.royalpossquare.model;

public class StartOrderPojo {
    /**
     * Only orderid has a setter. The other four fields are package-private and stay null unless
     * same-package code or reflection sets them.
     */
    String  success,message,orderid,orderno,token;

    /**
     * @return The orderid
     */
    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getSuccess() {


        return success;
    }

    public String getMessage() {
        return message;
    }


    public String getOrderno() {
        return orderno;
    }

    public String getToken() {
        return token ;
    }
}
