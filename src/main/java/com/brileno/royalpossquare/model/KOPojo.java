package com.brileno.royalpossquare.model;

/**
 * A kitchen print job kept in the local kitchen-print store: the printed text (data), order time
 * and token.
 */
public class KOPojo {
    private String data;
    private String id;
    private String order_time;
    private String token;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
