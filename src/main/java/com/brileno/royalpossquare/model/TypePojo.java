package com.brileno.royalpossquare.model;

/**
 * A business type from get_business_types: id and name (type).
 */
public class TypePojo {
    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
