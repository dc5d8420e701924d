package com.brileno.royalpossquare.model;

import java.util.List;

/**
 * One category of current_stock_report_new with the stock of each item.
 */
public class RStockPojo {
    private String cuisine_name;
    private List<RItemPojo> dish_data;

    public String getCuisine_name() {
        return cuisine_name;
    }

    public List<RItemPojo> getDish_data() {
        return dish_data;
    }

    /**
     * An item of the stock report: name and quantity in stock.
     */
    public static class RItemPojo {
        private String dish_name;
        private String in_stock;

        public String getDish_name() {
            return dish_name;
        }

        public String getIn_stock() {
            return in_stock;
        }
    }
}
