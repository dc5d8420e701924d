/*
 * Holds one preference entry's id, name and price as strings, with a map for any extra named
 * properties. The price needs parsing before any arithmetic. The map is created with the object,
 * so getAdditionalProperties never returns null; it returns the live map, and
 * setAdditionalProperty overwrites any earlier value under the same name.
 */
package com.brileno.royalpossquare.model;

import java.util.HashMap;
import java.util.Map;

public class Pref_category_data {

    private String pref_id;
    private String pref_name;
    private String pref_price;

    private Map<String, Object> additionalProperties = new HashMap<>();

    public String getPref_name() {
        return pref_name;
    }

    public void setPref_name(String pref_name) {
        this.pref_name = pref_name;
    }

    public String getPref_price() {
        return pref_price;
    }

    public void setPref_price(String pref_price) {
        this.pref_price = pref_price;
    }

    public String getPref_id() {
        return pref_id;
    }

    public void setPref_id(String pref_id) {
        this.pref_id = pref_id;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
