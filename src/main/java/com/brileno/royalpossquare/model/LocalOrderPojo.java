package com.brileno.royalpossquare.model;

/**
 * An order saved in the local order store while offline: the order JSON as text, the time and
 * whether it was sent (issend).
 */
public class LocalOrderPojo {
    private String id;
    private String issend;
    private String order;
    private String time;
    private String user_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIssend() {
        return issend;
    }

    public void setIssend(String issend) {
        this.issend = issend;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
