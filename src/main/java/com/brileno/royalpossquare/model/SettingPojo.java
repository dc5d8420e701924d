/*
 * Getters only: nothing here sets key or value, so both start null.
 */
package com.brileno.royalpossquare.model;

/**
 * A key/value setting from get_settings.
 */
public class SettingPojo {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
