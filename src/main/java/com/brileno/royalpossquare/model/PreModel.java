/*
 * Holds one modifier as four String fields with plain getters and setters. No parsing or checks
 * happen, so preprice stays text and any use as an amount needs a parse by the caller.
 */
package com.brileno.royalpossquare.model;

/**
 * A modifier (preference) of an item: id, name, price and type, all Strings.
 */
public class PreModel {
    private String preid;
    private String prenm;
    private String preprice;
    private String pretype;

    public String getPreid() {
        return preid;
    }

    public void setPreid(String preid) {
        this.preid = preid;
    }

    public String getPrenm() {
        return prenm;
    }

    public void setPrenm(String prenm) {
        this.prenm = prenm;
    }

    public String getPreprice() {
        return preprice;
    }

    /**
     * Stored as given, with null allowed.
     */
    public void setPreprice(String preprice) {
        this.preprice = preprice;
    }

    public String getPretype() {
        return pretype;
    }

    public void setPretype(String pretype) {
        this.pretype = pretype;
    }
}
