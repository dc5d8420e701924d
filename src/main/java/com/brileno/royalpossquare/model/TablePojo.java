package com.brileno.royalpossquare.model;

/**
 * A table of the outlet (get_alltables, get_inactive_tables, or the local table store): id, name
 * and status.
 */
public class TablePojo {
    private String id;
    private String name;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
