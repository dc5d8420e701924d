/*
 * Holds one queued entry as three text values (an id, a time and a data payload), each read and
 * written through its own getter and setter with no checks.
 */
package com.brileno.royalpossquare.model;

public class QueuePojo {
    /**
     * These fields are package-private, so code in the same package can assign them directly and
     * bypass the setters.
     */
    String id;
    String q_time;
    String q_data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQ_time() {
        return q_time;
    }

    public void setQ_time(String q_time) {
        this.q_time = q_time;
    }

    public String getQ_data() {
        return q_data;
    }

    public void setQ_data(String q_data) {
        this.q_data = q_data;
    }
}
