package com.brileno.royalpossquare.model;

/**
 * A variation chosen for an order line: id, name, and its amount with and without tax (amount,
 * amount_wt), all Strings.
 */
public class VarPojo {
    private String amount;
    private String amount_wt;
    private String id;
    private String name;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount_wt() {
        return amount_wt;
    }

    public void setAmount_wt(String amount_wt) {
        this.amount_wt = amount_wt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
