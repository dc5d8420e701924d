package com.brileno.royalpossquare.model;

/**
 * A modifier category of an item: id, name and how many modifiers may be picked
 * (modifier_selection, 0 for no limit).
 */
public class Modifier_cat {
    private String cat_id;
    private String cat_name;
    private Integer modifier_selection;

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public Integer getModifier_selection() {
        return modifier_selection;
    }

    public void setModifier_selection(int modifier_selection) {
        this.modifier_selection = modifier_selection;
    }
}
