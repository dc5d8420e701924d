/*
 * Describes one item in a package: its total, remaining, used and booked quantities as strings,
 * plus two lists of PackHistoryPojo records for used and booked entries. The class has getters
 * only, so with private fields and no setters, values can arrive only by reflection. Nothing
 * checks that remaining, used and booked add up to qty.
 */
package com.brileno.royalpossquare.model;

import java.util.List;

public  class PackageItemPojo {

    private String item_id;
    private String item_name;
    private String qty;
    private String remaining_qty;
    private String used_qty;
    private String booked_qty;
    /**
     * Both history lists start as null, so a getter returns null until the field is filled.
     */
    private List<PackHistoryPojo> used_qty_list = null;
    private List<PackHistoryPojo> booked_qty_list = null;

    public String getItem_id() {
        return item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getQty() {
        return qty;
    }

    public String getRemaining_qty() {
        return remaining_qty;
    }

    public String getUsed_qty() {
        return used_qty;
    }

    public String getBooked_qty() {
        return booked_qty;
    }

    public List<PackHistoryPojo> getUsed_qty_list() {
        return used_qty_list;
    }

    public List<PackHistoryPojo> getBooked_qty_list() {
        return booked_qty_list;
    }

    /**
     * A non-static inner class, so each record needs an enclosing PackageItemPojo; it holds one
     * order reference with its appointment window, restaurant ids and item_qty, and like its outer
     * class it is read-only.
     */
    public class PackHistoryPojo {
        private String order_id;
        private String order_no;
        private String appointment_start_time;
        private String appointment_end_time;
        private String restaurant_id;
        private String rest_unique_id;
        private String item_qty;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getAppointment_start_time() {
            return appointment_start_time;
        }

        public String getAppointment_end_time() {
            return appointment_end_time;
        }

        public String getRestaurant_id() {
            return restaurant_id;
        }

        public String getRest_unique_id() {
            return rest_unique_id;
        }

        public String getItem_qty() {
            return item_qty;
        }
    }

}
