/*
 * Holds an item count report: a total string and a list of Item_data rows, each with a quantity, a
 * dish name and a total amount. It has getters only, and item_data defaults to null, so check it
 * before iterating.
 */
package com.brileno.royalpossquare.model;

import java.util.List;

public class ItemCntPojo {

    private String total;
    private List<Item_data> item_data = null;

    public List<Item_data> getItem_data() {
        return item_data;
    }

    public String getTotal() {
        return total;
    }

    /**
     * An inner, non-static class, so new instances need an enclosing ItemCntPojo, as in counts.new
     * Item_data().
     */
    public class Item_data {

        private String quantity;
        private String dish_name;
        private String total_amount;

        public String getDish_name() {
            return dish_name;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getTotal_amount() {
            return total_amount;
        }
    }
}
