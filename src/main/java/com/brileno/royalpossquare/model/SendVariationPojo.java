/*
 * Holds one preference category: its id, name, modifier_selection value and a list of
 * Pref_category_data entries, each with a getter and setter. A map holds extra named values.
 */
package com.brileno.royalpossquare.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendVariationPojo {
    /**
     * Starts null, so getPref_category_data returns null until a list is set, and the setter keeps
     * the caller's list reference rather than a copy.
     */
    private List<Pref_category_data> pref_category_data = null;
    private String category_name;
    /**
     * modifier_selection is plain text, and no rule on its values is enforced here.
     */
    private String modifier_selection;
    private String id;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public List<Pref_category_data> getPref_category_data() {
        return pref_category_data;
    }

    public void setPref_category_data(List<Pref_category_data> pref_category_data) {
        this.pref_category_data = pref_category_data;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getModifier_selection() {
        return modifier_selection;
    }

    public void setModifier_selection(String modifier_selection) {
        this.modifier_selection = modifier_selection;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    /**
     * Returns the live map, which starts empty but is never null.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * A repeated name overwrites the earlier value.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
