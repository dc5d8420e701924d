/*
 * Holds sales figures for one dish: id, name, image, quantity, price and total amount, all strings
 * with getters only. It mirrors Category_Statistics, with dish fields in place of cuisine fields.
 */
package com.brileno.royalpossquare.model;

public class Dish_Statistics {

    private String dish_id,dish_name, dish_image, quantity, price, total_amount;

    public String getDish_id() {
        return dish_id;
    }

    public String getDish_name() {
        return dish_name;
    }

    public String getDish_image() {
        return dish_image;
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
