/*
 * A mutable bean for one category, with a getter and a setter for each of its five String fields,
 * so it can be built field by field from the local store. item_pricing and tax_id need parsing
 * before numeric use; for example, a tax_id of "3" goes through Integer.parseInt. Any field never
 * set stays null.
 */
package com.brileno.royalpossquare.model;

/**
 * A category (cuisine) of the outlet's menu, from get_category_by_restaurant /
 * get_cuisine_by_restaurant or the local category store. item_pricing and tax_id are Strings.
 */
public class CuisineListPojo {
    private String cuisine_id;
    private String cuisine_image;
    private String cuisine_name;
    private String item_pricing;
    private String tax_id;

    public String getCuisine_id() {
        return cuisine_id;
    }

    public void setCuisine_id(String cuisine_id) {
        this.cuisine_id = cuisine_id;
    }

    public String getCuisine_image() {
        return cuisine_image;
    }

    public void setCuisine_image(String cuisine_image) {
        this.cuisine_image = cuisine_image;
    }

    public String getCuisine_name() {
        return cuisine_name;
    }

    public void setCuisine_name(String cuisine_name) {
        this.cuisine_name = cuisine_name;
    }

    public String getItem_pricing() {
        return item_pricing;
    }

    public void setItem_pricing(String item_pricing) {
        this.item_pricing = item_pricing;
    }

    public String getTax_id() {
        return tax_id;
    }

    public void setTax_id(String tax_id) {
        this.tax_id = tax_id;
    }
}
