/*
 * Holds one purchased/used unit pair as seven Strings, each with a getter and a setter. Setters
 * store values unchanged, and nothing here converts between units. A unit's name and its display
 * name are separate fields, so changing one leaves the other as it was.
 */
package com.brileno.royalpossquare.model;

/**
 * A unit pair of an item (get_unit_list or the local unit store): the purchased unit and the used
 * unit with their ids, names and display names, and the conversion between them (used_unit).
 */
public class UnitPojo {
    private String purchased_unit_display_name;
    /**
     * Ids are Strings, so matching a unit must use equals rather than ==.
     */
    private String purchased_unit_id;
    private String purchased_unit_name;
    /**
     * The conversion is held as text like every other field, so a caller that needs a number must
     * parse it and deal with null or non-numeric values itself.
     */
    private String used_unit;
    private String used_unit_display_name;
    /**
     * used_unit_id is set independently of purchased_unit_id, and nothing here stops the two from
     * being equal or null.
     */
    private String used_unit_id;
    private String used_unit_name;

    public String getPurchased_unit_display_name() {
        return purchased_unit_display_name;
    }

    public void setPurchased_unit_display_name(String purchased_unit_display_name) {
        this.purchased_unit_display_name = purchased_unit_display_name;
    }

    public String getPurchased_unit_id() {
        return purchased_unit_id;
    }

    public void setPurchased_unit_id(String purchased_unit_id) {
        this.purchased_unit_id = purchased_unit_id;
    }

    public String getPurchased_unit_name() {
        return purchased_unit_name;
    }

    public void setPurchased_unit_name(String purchased_unit_name) {
        this.purchased_unit_name = purchased_unit_name;
    }

    public String getUsed_unit() {
        return used_unit;
    }

    public void setUsed_unit(String used_unit) {
        this.used_unit = used_unit;
    }

    public String getUsed_unit_display_name() {
        return used_unit_display_name;
    }

    public void setUsed_unit_display_name(String used_unit_display_name) {
        this.used_unit_display_name = used_unit_display_name;
    }

    public String getUsed_unit_id() {
        return used_unit_id;
    }

    public void setUsed_unit_id(String used_unit_id) {
        this.used_unit_id = used_unit_id;
    }

    public String getUsed_unit_name() {
        return used_unit_name;
    }

    public void setUsed_unit_name(String used_unit_name) {
        this.used_unit_name = used_unit_name;
    }
}
