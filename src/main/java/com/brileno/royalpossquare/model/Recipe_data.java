package com.brileno.royalpossquare.model;

/**
 * One recipe line of a recipe purchase: item id, quantity, price and purchase date.
 */
public class Recipe_data {
    private String price;
    private String purchase_date;
    private String quantity;
    private String recipe_item_id;

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPurchase_date(String purchase_date) {
        this.purchase_date = purchase_date;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRecipe_item_id(String recipe_item_id) {
        this.recipe_item_id = recipe_item_id;
    }
}
