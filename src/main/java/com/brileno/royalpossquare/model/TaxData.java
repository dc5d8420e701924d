package com.brileno.royalpossquare.model;

/**
 * A tax of an item: id, name (text), rate (value), the tax_value the server sends with it and the
 * amount on the line (tax_amount), all Strings.
 */
public class TaxData {
    private String id;
    private String tax_amount;
    private String tax_value;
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

    /**
     * With no tax_value given it is the tax_amount.
     */
    public String getTax_value() {
        return tax_value != null ? tax_value : tax_amount;
    }

    public void setTax_value(String tax_value) {
        this.tax_value = tax_value;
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
