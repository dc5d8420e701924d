package com.brileno.royalpossquare.model;

/**
 * Reply of get_outlet_status: success is "1" on a good reply, status the outlet's state and
 * membership_end_date its expiry. reseller_id is null or "0" for outlets without a reseller.
 */
public class AccountPojo {
    private String membership_end_date;
    private String reseller_id;
    private String status;
    private String success;

    public String getMembership_end_date() {
        return membership_end_date;
    }

    public String getReseller_id() {
        return reseller_id;
    }

    public String getStatus() {
        return status;
    }

    public String getSuccess() {
        return success;
    }
}
