/*
 * Holds a kitchen and a status string; only status has a setter, so kitchen changes only through
 * direct access within this package.
 */
package com.brileno.royalpossquare.model;

public class PlatformPojo {
    String kitchen;
    String status;

    public String getKitchen() {
        return kitchen;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
