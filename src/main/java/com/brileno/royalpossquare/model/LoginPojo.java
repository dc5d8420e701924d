package com.brileno.royalpossquare.model;

import java.util.List;

/**
 * Reply of restaurant_login / magic_login: success 1 on a good login, the outlet's settings in
 * restaurant and its staff in waiters.
 */
public class LoginPojo {
    private String message;
    private RoundingPojo restaurant;
    private Integer success;
    private List<Waiter> waiters;

    public String getMessage() {
        return message;
    }

    public RoundingPojo getRestaurant() {
        return restaurant;
    }

    public Integer getSuccess() {
        return success;
    }

    public List<Waiter> getWaiters() {
        return waiters;
    }
}
