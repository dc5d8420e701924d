package com.brileno.royalpossquare.model;

/**
 * Reply of get_timing_slot: success "1" when slots were found, timing the free slots as one
 * comma-separated String, message the server's text.
 */
public class TimingSlotPojo {
    private String message;
    private String success;
    private String timing;

    public String getMessage() {
        return message;
    }

    public String getSuccess() {
        return success;
    }

    public String getTiming() {
        return timing;
    }
}
