package com.brileno.royalpossquare.model;

/**
 * Element type of Order_datum.dish_data. Nothing reads its members.
 */
public class Dish_datum {

}
