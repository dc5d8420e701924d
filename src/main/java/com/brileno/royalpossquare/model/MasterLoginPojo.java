package com.brileno.royalpossquare.model;

import java.util.List;

/**
 * Reply of admin_app_login: success "1" on a good login and "2" when the server refuses it with a
 * message, the role ("outlet_admin", "brand_admin"), how many outlets the brand has, the outlet's
 * settings in restaurant, the staff in waiters and the admin's own data in user_data.
 */
public class MasterLoginPojo {
    private String brand_user_id;
    private String decimal_value;
    private String message;
    private int outlet_count;
    private RoundingPojo restaurant;
    private String role;
    private String success;
    private User_data user_data;
    private String username;
    private List<Waiter> waiters;

    public String getBrand_user_id() {
        return brand_user_id;
    }

    public String getDecimal_value() {
        return decimal_value;
    }

    public String getMessage() {
        return message;
    }

    public int getOutlet_count() {
        return outlet_count;
    }

    public RoundingPojo getRestaurant() {
        return restaurant;
    }

    public String getRole() {
        return role;
    }

    public String getSuccess() {
        return success;
    }

    public User_data getUser_data() {
        return user_data;
    }

    public String getUsername() {
        return username;
    }

    public List<Waiter> getWaiters() {
        return waiters;
    }

    /**
     * The logged-in admin: name and the reseller id (null when there is none).
     */
    public static class User_data {
        private String name;
        private String reseller_id;

        public String getName() {
            return name;
        }

        public String getReseller_id() {
            return reseller_id;
        }
    }
}
