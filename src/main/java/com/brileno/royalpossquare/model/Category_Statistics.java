/*
 * Holds sales figures for one cuisine: id, name, image, quantity, price and total amount, all
 * strings with getters only. There is no setter or constructor, so fields stay null unless
 * reflection sets them.
 */
package com.brileno.royalpossquare.model;

public class Category_Statistics {

    private String cuisine_id, cuisine_name, cuisine_image, quantity, price, total_amount;

    public String getCuisine_id() {
        return cuisine_id;
    }

    public String getCuisine_name() {
        return cuisine_name;
    }

    public String getCuisine_image() {
        return cuisine_image;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPrice() {
        return price;
    }

    public String getTotal_amount() {
        return total_amount;
    }
}
