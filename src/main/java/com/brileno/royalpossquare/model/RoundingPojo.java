/*
 * Holds the outlet's settings as read-only text: every field has a getter and none has a setter,
 * so the values cannot be changed through this class once the object is filled. No getter
 * interprets its value. A setting that was never filled comes back as null, and every flag test,
 * number parse or date comparison is left to the caller.
 */
package com.brileno.royalpossquare.model;

/**
 * The outlet's settings: the reply of sync_data, and the restaurant object inside the login replies
 * (restaurant_login, magic_login, device_code_login, admin_app_login). Every value is a String;
 * each flag has its own "on" token ("on", "yes", "enable", "true"), and service_charges is
 * "disable" when there is none.
 */
public class RoundingPojo {
    private String address;
    private String adv_order_duration;
    private String advance_order;
    private String allow_item_wise_discount;
    private String allow_payment;
    private String allow_update_order;
    private String barcode_receipt_payment;
    private String brand_name;
    private String brand_user_id;
    private String cash_drawer;
    private String check_foc;
    private String check_pin_admin;
    private String check_pin_cashier;
    private String currency;
    /**
     * decimal_value, foc_amt, packaging_charge, points_per_one_currency, interval_number and
     * adv_order_duration are all text. A caller using any of them as a number must parse it and
     * handle null or non-numeric text itself.
     */
    private String decimal_value;
    private String foc_amt;
    private String gst_no;
    private String id;
    private String interval_number;
    private String is_customer_app_enabled;
    private String is_data_updated;
    /**
     * is_rounding_on, rounding_id and rounding_tag are three separate fields. Nothing here ties
     * them together, so a caller reading one gets no check that the others agree.
     */
    private String is_rounding_on;
    private String item_master_on_app;
    private String key;
    private String kiosk_url;
    private String logo;
    /**
     * A date kept as text in whatever format it arrived in; this class does not parse or compare
     * it.
     */
    private String membership_end_date;
    private String name;
    private String online_order_status;
    private String packaging_charge;
    private String phno;
    /**
     * pin and key are returned exactly as stored, with no masking or check in this class.
     */
    private String pin;
    private String plan_id;
    private String points_per_one_currency;
    private String recipe_inventory;
    private String recipt_footer_phone;
    private String reporting_emails;
    private String rest_unique_id;
    private String rounding_id;
    private String rounding_tag;
    private String self_ordering;
    /**
     * A null here is not equal to "disable", so a check written as !"disable".equals(value) would
     * count an unset value as a charge.
     */
    private String service_charges;
    private String show_item_price_without_tax;
    private String site_id;
    private String square_enable;
    /**
     * square_mapped_pay_mode and tsys_mapped_pay_mode are plain text, held apart from the
     * square_enable and tsys_enable flags. This class does not check that a mapping is present
     * when its flag is on.
     */
    private String square_mapped_pay_mode;
    private String start_stock_deduct;
    /**
     * tip_calculation and tip_calculation_preference are separate text values; which one governs a
     * tip is not decided here.
     */
    private String tip_calculation;
    private String tip_calculation_preference;
    private String tsys_enable;
    private String tsys_mapped_pay_mode;
    private String tsys_name;
    /**
     * Free text; no set of allowed business types is enforced in this class.
     */
    private String type_of_business;
    private String urbanpiper_status;
    private String username;

    public String getAddress() {
        return address;
    }

    public String getAdv_order_duration() {
        return adv_order_duration;
    }

    public String getAdvance_order() {
        return advance_order;
    }

    public String getAllow_item_wise_discount() {
        return allow_item_wise_discount;
    }

    public String getAllow_payment() {
        return allow_payment;
    }

    public String getAllow_update_order() {
        return allow_update_order;
    }

    public String getBarcode_receipt_payment() {
        return barcode_receipt_payment;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getBrand_user_id() {
        return brand_user_id;
    }

    public String getCash_drawer() {
        return cash_drawer;
    }

    public String getCheck_foc() {
        return check_foc;
    }

    public String getCheck_pin_admin() {
        return check_pin_admin;
    }

    public String getCheck_pin_cashier() {
        return check_pin_cashier;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDecimal_value() {
        return decimal_value;
    }

    public String getFoc_amt() {
        return foc_amt;
    }

    public String getGst_no() {
        return gst_no;
    }

    public String getId() {
        return id;
    }

    public String getInterval_number() {
        return interval_number;
    }

    public String getIs_customer_app_enabled() {
        return is_customer_app_enabled;
    }

    public String getIs_data_updated() {
        return is_data_updated;
    }

    public String getIs_rounding_on() {
        return is_rounding_on;
    }

    public String getItem_master_on_app() {
        return item_master_on_app;
    }

    public String getKey() {
        return key;
    }

    public String getKiosk_url() {
        return kiosk_url;
    }

    public String getLogo() {
        return logo;
    }

    public String getMembership_end_date() {
        return membership_end_date;
    }

    public String getName() {
        return name;
    }

    public String getOnline_order_status() {
        return online_order_status;
    }

    public String getPackaging_charge() {
        return packaging_charge;
    }

    public String getPhno() {
        return phno;
    }

    public String getPin() {
        return pin;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public String getPoints_per_one_currency() {
        return points_per_one_currency;
    }

    public String getRecipe_inventory() {
        return recipe_inventory;
    }

    public String getRecipt_footer_phone() {
        return recipt_footer_phone;
    }

    public String getReporting_emails() {
        return reporting_emails;
    }

    public String getRest_unique_id() {
        return rest_unique_id;
    }

    public String getRounding_id() {
        return rounding_id;
    }

    public String getRounding_tag() {
        return rounding_tag;
    }

    public String getSelf_ordering() {
        return self_ordering;
    }

    public String getService_charges() {
        return service_charges;
    }

    public String getShow_item_price_without_tax() {
        return show_item_price_without_tax;
    }

    public String getSite_id() {
        return site_id;
    }

    public String getSquare_enable() {
        return square_enable;
    }

    public String getSquare_mapped_pay_mode() {
        return square_mapped_pay_mode;
    }

    public String getStart_stock_deduct() {
        return start_stock_deduct;
    }

    public String getTip_calculation() {
        return tip_calculation;
    }

    public String getTip_calculation_preference() {
        return tip_calculation_preference;
    }

    public String getTsys_enable() {
        return tsys_enable;
    }

    public String getTsys_mapped_pay_mode() {
        return tsys_mapped_pay_mode;
    }

    public String getTsys_name() {
        return tsys_name;
    }

    public String getType_of_business() {
        return type_of_business;
    }

    /**
     * Like every getter here, this returns the raw field, so it gives null when the value was
     * never filled.
     */
    public String getUrbanpiper_status() {
        return urbanpiper_status;
    }

    public String getUsername() {
        return username;
    }
}
