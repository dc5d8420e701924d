package com.brileno.royalpossquare.model;

/**
 * An item of view_more_dishes: name, image and how often it was sold (count, a String).
 */
public class Dish_list {
    private String count;
    private String dish_image;
    private String dish_name;

    public String getCount() {
        return count;
    }

    public String getDish_image() {
        return dish_image;
    }

    public String getDish_name() {
        return dish_name;
    }
}
