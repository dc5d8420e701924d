package com.brileno.royalpossquare.model;

/**
 * A unit from get_all_units: id, name and type.
 */
public class UnitListPojo {
    private String id;
    private String unit_name;
    private String unit_type;

    public String getId() {
        return id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public String getUnit_type() {
        return unit_type;
    }
}
