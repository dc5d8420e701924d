package com.brileno.royalpossquare.model;

import java.util.ArrayList;

/**
 * One category of get_cuisine_by_dish_array with the items in it.
 */
public class CategoryItemPojo {
    private String cuisine_name;
    private ArrayList<DishPojo> dish_data;

    public String getCuisine_name() {
        return cuisine_name;
    }

    public ArrayList<DishPojo> getDish_data() {
        return dish_data;
    }
}
