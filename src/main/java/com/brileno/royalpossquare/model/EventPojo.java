package com.brileno.royalpossquare.model;

/**
 * EventBus event posted by the item-master lists: action names what to do ("modifyItem",
 * "modifySearchItem", "modifyVariation") and pos the position, as "item/category" or a single
 * index.
 */
public class EventPojo {
    private String action;
    private String pos;

    public EventPojo(String action, String pos) {
        this.action = action;
        this.pos = pos;
    }

    public String getAction() {
        return action;
    }

    public String getPos() {
        return pos;
    }
}
