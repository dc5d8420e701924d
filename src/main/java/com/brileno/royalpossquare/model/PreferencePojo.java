package com.brileno.royalpossquare.model;

/**
 * A name/value entry (get_rest_pref, get_rest_logo_footer, and the preference lists of orders and
 * logins): id, text, value and the tax amount.
 */
public class PreferencePojo {
    private String id;
    private String tax_amount;
    private String text;
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTax_amount() {
        return tax_amount;
    }

    public void setTax_amount(String tax_amount) {
        this.tax_amount = tax_amount;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
