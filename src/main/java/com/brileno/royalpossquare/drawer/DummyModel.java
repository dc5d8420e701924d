package com.brileno.royalpossquare.drawer;

/**
 * One tile of the home and dashboard grids: the id the click handler switches on, the label and the
 * icon. The image URL is kept but no screen shows it.
 */
public class DummyModel {
    private String imageUrl;
    private int iconRes;
    private long id;
    private String text;

    public DummyModel(int id, String imageUrl, String text, int iconRes) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.text = text;
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
