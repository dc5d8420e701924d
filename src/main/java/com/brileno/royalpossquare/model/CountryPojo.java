package com.brileno.royalpossquare.model;

/**
 * A country from get_country: id, name, the short name (sortname) and the dialling code
 * (phonecode).
 */
public class CountryPojo {
    private String id;
    private String name;
    private String phonecode;
    private String sortname;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhonecode() {
        return phonecode;
    }

    public void setPhonecode(String phonecode) {
        this.phonecode = phonecode;
    }

    public String getSortname() {
        return sortname;
    }

    public void setSortname(String sortname) {
        this.sortname = sortname;
    }
}
