/*
 * Holds the result of a CSV upload: success, message, and counts of categories and items, both
 * those already present and those counted, all as strings.
 */
package com.brileno.royalpossquare.model;

public class UploadCSVPojo {
    String success;
    String message;
    /**
     * The counts have only getters, so they stay null unless same-package code or reflection sets
     * them, and they must be parsed before they can be compared or summed.
     */
    String category_already_count;
    String category_count;
    String item_already_count;
    String item_count;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getCategory_already_count() {
        return category_already_count;
    }

    public String getCategory_count() {
        return category_count;
    }

    public String getItem_already_count() {
        return item_already_count;
    }
    public String getItem_count() {
        return item_count;
    }
}
