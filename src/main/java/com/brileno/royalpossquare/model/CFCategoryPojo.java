/*
 * A two-String bean; both fields stay null until set, and the id is text, so compare it with
 * equals, not ==.
 */
package com.brileno.royalpossquare.model;

/**
 * A cash-flow category from get_cash_flow_category: id and category_name.
 */
public class CFCategoryPojo {
    private String category_name;
    private String id;

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
