package com.brileno.royalpossquare.model;

/**
 * A recipe item of current_recipe_stock_report: name, quantity in stock and unit.
 */
public class RecipeStockReportPojo {
    private String dish_name;
    private String in_stock;
    private String unit_name;

    public String getDish_name() {
        return dish_name;
    }

    public String getIn_stock() {
        return in_stock;
    }

    public String getUnit_name() {
        return unit_name;
    }
}
