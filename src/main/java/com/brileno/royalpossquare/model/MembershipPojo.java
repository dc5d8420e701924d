package com.brileno.royalpossquare.model;

/**
 * Reply of splashscreen_api: status "inactive" blocks the app; version_number is the current app
 * version; the membership dates decide the expiry warning.
 */
public class MembershipPojo {
    private String current_date;
    private String decimal_value;
    private String membership_end_date;
    private String membership_expires;
    private String self_ordering;
    private String status;
    private String version_number;

    public String getCurrent_date() {
        return current_date;
    }

    public String getDecimal_value() {
        return decimal_value;
    }

    public String getMembership_end_date() {
        return membership_end_date;
    }

    public String getMembership_expires() {
        return membership_expires;
    }

    public String getSelf_ordering() {
        return self_ordering;
    }

    public String getStatus() {
        return status;
    }

    public String getVersion_number() {
        return version_number;
    }
}
