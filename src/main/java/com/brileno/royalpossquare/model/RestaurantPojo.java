package com.brileno.royalpossquare.model;

/**
 * An outlet from rest_list or the stock-transfer outlet calls: id, name, address, unique id and
 * login user name.
 */
public class RestaurantPojo {
    private String address;
    private String id;
    private String name;
    private String rest_unique_id;
    private String username;

    public String getAddress() {
        return address;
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

    public String getRest_unique_id() {
        return rest_unique_id;
    }

    public void setRest_unique_id(String rest_unique_id) {
        this.rest_unique_id = rest_unique_id;
    }

    public String getUsername() {
        return username;
    }
}
