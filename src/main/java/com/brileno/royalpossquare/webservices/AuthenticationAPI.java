/*
 * Declares the Retrofit endpoints for the login flows, device and waiter checks, outlet status,
 * password changes, outlet purchase and renewal, countries, ads and customer records. Exactly
 * three methods are parameterless GETs, and the rest are form-encoded POSTs whose keys come from
 * the @Field annotations. Credentials, payment tokens and customer details all travel as ordinary
 * string form fields. Each method returns an unexecuted Call, and the interface keeps no state
 * between calls.
 */
package com.brileno.royalpossquare.webservices;

import com.brileno.royalpossquare.model.AccountPojo;
import com.brileno.royalpossquare.model.CheckCodePojo;
import com.brileno.royalpossquare.model.CountryPojo;
import com.brileno.royalpossquare.model.CustomerPojo;
import com.brileno.royalpossquare.model.CustomerSuccessPojo;
import com.brileno.royalpossquare.model.DeviceCodePojo;
import com.brileno.royalpossquare.model.LoginPojo;
import com.brileno.royalpossquare.model.MasterLoginPojo;
import com.brileno.royalpossquare.model.MembershipPojo;
import com.brileno.royalpossquare.model.RestaurantPojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.WaiterLoginPojo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AuthenticationAPI {

    /**
     * A GET with no input that returns the restaurant list as an array of RestaurantPojo.
     */
    @GET("rest_list")
    Call<List<RestaurantPojo>> getRestList();

    /**
     * The method named get_offer actually calls get_super_admin_settings and returns a single
     * SuccessPojo.
     */
    @GET("get_super_admin_settings")
    Call<SuccessPojo> get_offer();

    /**
     * A GET with no input. Whatever token the server issues comes back inside a SuccessPojo.
     */
    @GET("braintree_token")
    Call<SuccessPojo> generate_token();

    /**
     * The response is expected to be an array of plain strings rather than objects.
     */
    @FormUrlEncoded
    @POST("get_ads")
    Call<List<String>> getAds(@Field("restaurant_id") String restaurantId,
                              @Field("rest_unique_id") String rest_unique_id);


    /**
     * Uses the keys rest_id and fcm_key, not restaurant_id. The unique id comes first in the
     * parameter list, the reverse of most methods here, so positional callers must follow this
     * order.
     */
    @FormUrlEncoded
    @POST("register_device")
    Call<SuccessPojo> updatefcm(@Field("rest_unique_id") String restUniqueId,
                                          @Field("rest_id") String restId,
                                          @Field("fcm_key") String fcmKey,
                                          @Field("device_id") String deviceId,
                                          @Field("user_id") String user_id);


    /**
     * Logs in by device code and sends the device_id and platform strings alongside it.
     */
    @FormUrlEncoded
    @POST("device_code_login")
    Call<DeviceCodePojo> deviceCodeLogin(@Field("device_code") String device_code,
                                         @Field("device_id") String device_id,
                                         @Field("platform") String platform);


    /**
     * Sends the username and password as plain form fields and converts the reply into a
     * LoginPojo.
     */
    @FormUrlEncoded
    @POST("restaurant_login")
    Call<LoginPojo> login(@Field("username") String username,
                          @Field("password") String password);

    /**
     * The parameter hash_id is sent under the key verification_string.
     */
    @FormUrlEncoded
    @POST("magic_login")
    Call<LoginPojo> magiclogin(@Field("verification_string") String hash_id);

    /**
     * Sends the same two fields as login, but to a different path and with a MasterLoginPojo
     * reply.
     */
    @FormUrlEncoded
    @POST("admin_app_login")
    Call<MasterLoginPojo> masterLogin(@Field("username") String username,
                                      @Field("password") String password);

    /**
     * Sends the outlet pair, user_id and device_id, and gets a CheckCodePojo back.
     */
    @FormUrlEncoded
    @POST("check_waiter_login")
    Call<CheckCodePojo> checkUser(@Field("restaurant_id") String restaurantId,
                                  @Field("rest_unique_id") String rest_unique_id,
                                  @Field("user_id") String user_id,
                                  @Field("device_id") String device_id);

    /**
     * Sends the same four fields as checkUser, but the server replies with a WaiterLoginPojo.
     */
    @FormUrlEncoded
    @POST("change_waiter_device_id")
    Call<WaiterLoginPojo> changeWaiterDevice(@Field("restaurant_id") String restaurantId,
                                             @Field("rest_unique_id") String rest_unique_id,
                                             @Field("user_id") String user_id,
                                             @Field("device_id") String device_id);

    /**
     * Checks a device code alone, with no device_id or outlet pair.
     */
    @FormUrlEncoded
    @POST("check_device_code")
    Call<CheckCodePojo> checkCode(@Field("device_code") String deviceCode);

    /**
     * The parameter user_id is sent under the key username.
     */
    @FormUrlEncoded
    @POST("splashscreen_api")
    Call<MembershipPojo> checkMembership(@Field("restaurant_id") String restaurantId,
                                         @Field("rest_unique_id") String rest_unique_id,
                                         @Field("username") String user_id
                                         );

    /**
     * Sends the free-text query_message with the outlet pair.
     */
    @FormUrlEncoded
    @POST("send_mail_query")
    Call<SuccessPojo> sendQuery(@Field("restaurant_id") String restaurantId,
                                          @Field("rest_unique_id") String rest_unique_id,
                                          @Field("query_message") String message
    );


    @FormUrlEncoded
    @POST("get_country")
    Call<List<CountryPojo>> getCountry(@Field("blank") String blank);


    /**
     * The parameter named id is sent as page_no. No outlet identifier is included.
     */
    @FormUrlEncoded
    @POST("customer_list")
    Call<List<CustomerPojo>> getCustomerList(@Field("page_no") String id,
                                             @Field("type") String type
                                    );

    /**
     * Only restaurant_id is sent, with no rest_unique_id.
     */
    @FormUrlEncoded
    @POST("get_outlet_status")
    Call<AccountPojo> getACStatus(@Field("restaurant_id") String restaurantId
    );

    /**
     * The id field selects which customer is updated. Both the plain address and the
     * caller-serialized address_json string are sent.
     */
    @FormUrlEncoded
    @POST("update_customer")
    Call<CustomerSuccessPojo> updateCustomer(@Field("restaurant_id") String restaurantId,
                                     @Field("name") String name,
                                     @Field("address") String address,
                                     @Field("email") String email,
                                     @Field("phone_no") String phone,
                                             @Field("id") String id,
                                             @Field("address_json") String addressJSON
    );

    /**
     * Same fields as updateCustomer minus id, and the reply is the same CustomerSuccessPojo type.
     */
    @FormUrlEncoded
    @POST("add_customer")
    Call<CustomerSuccessPojo> addCustomer(@Field("restaurant_id") String restaurantId,
                                    @Field("name") String name,
                                    @Field("address") String address,
                                    @Field("email") String email,
                                    @Field("phone_no") String phone,
                                          @Field("address_json") String addressJSON
    );

    /**
     * Sends the current and new passwords together with the username and the outlet pair.
     */
    @FormUrlEncoded
    @POST("outlet_change_pwd")
    Call<SuccessPojo> changepwd(@Field("restaurant_id") String restaurantId,
                                @Field("rest_unique_id") String rest_unique_id,
                                @Field("current_password") String current_password,
                                @Field("new_password") String new_password,
                                @Field("username") String username

    );

    /**
     * Sends only the username, so the outlet is identified by that value alone.
     */
    @FormUrlEncoded
    @POST("outlet_forgot_pwd")
    Call<SuccessPojo> forgotRestpwd(@Field("username") String username

    );

    /**
     * Sends no outlet pair. The amount, payment type, transaction id and token all go as strings,
     * as passed by the caller.
     */
    @FormUrlEncoded
    @POST("buy_new_outlet")
    Call<SuccessPojo> buyOutlet(@Field("transaction_id") String transaction_id,
                                @Field("payment_type") String payment_type,
                                @Field("amount_paid") String amount_paid,
                                @Field("token") String token,
                                @Field("name") String name,
                                @Field("email") String email,
                                @Field("address") String address,
                                @Field("phno") String phone

    );


    /**
     * Sends the plan and payment fields together with the outlet pair.
     */
    @FormUrlEncoded
    @POST("renew_outlet")
    Call<SuccessPojo> renew_outlet(@Field("restaurant_id") String restaurantId,
                                   @Field("rest_unique_id") String rest_unique_id,
                                   @Field("transaction_id") String transaction_id,
                                   @Field("payment_type") String payment_type,
                                   @Field("amount_paid") String amount_paid,
                                   @Field("plan") String plan,
                                   @Field("token") String token

    );


    /**
     * Posts to the same renew_outlet path as renew_outlet and adds a payment_method_nonce field
     * after the token.
     */
    @FormUrlEncoded
    @POST("renew_outlet")
    Call<SuccessPojo> renew_outletpaypal(@Field("restaurant_id") String restaurantId,
                                         @Field("rest_unique_id") String rest_unique_id,
                                         @Field("transaction_id") String transaction_id,
                                         @Field("payment_type") String payment_type,
                                         @Field("amount_paid") String amount_paid,
                                         @Field("plan") String plan,
                                         @Field("token") String token,
                                         @Field("payment_method_nonce") String payment_method_nonce

    );


    /**
     * The parameter named type is sent as the search term under the key search.
     */
    @FormUrlEncoded
    @POST("search_customer")
    Call<List<CustomerPojo>> searchCustomer(@Field("restaurant_id") String restaurantId,
                                            @Field("search") String type
    );

}
