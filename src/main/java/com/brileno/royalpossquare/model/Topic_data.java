package com.brileno.royalpossquare.model;

/**
 * The quote shown on the home screen after login: text, category and image name.
 */
public class Topic_data {
    private String category_name;
    private String image_name;
    private String quote_text;

    public String getCategory_name() {
        return category_name;
    }

    public String getImage_name() {
        return image_name;
    }

    public String getQuote_text() {
        return quote_text;
    }
}
