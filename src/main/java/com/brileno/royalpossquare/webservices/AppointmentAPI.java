/*
 * Declares the Retrofit endpoints for appointment slots, booking, status changes, rescheduling,
 * calendar listings and customer package lookups. The two booking methods send a whole
 * SendOrderPojo as the request body, serialized by the converter configured on the Retrofit
 * instance. Every other method posts form fields. Two methods share the update_appointment_status
 * path and differ only in which fields they send. Each method returns an unexecuted Call, and
 * nothing here requires the calls to be made in any order.
 */
package com.brileno.royalpossquare.webservices;

import com.brileno.royalpossquare.model.AppointmentPojo;
import com.brileno.royalpossquare.model.CustPackPojo;
import com.brileno.royalpossquare.model.Order_DetailsPojo;
import com.brileno.royalpossquare.model.SendOrderPojo;
import com.brileno.royalpossquare.model.SendSuccessPojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.TimingSlotPojo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppointmentAPI {

    /**
     * Sends both appointment_date and day, together with member_id and service_id. The response is
     * a single TimingSlotPojo object.
     */
    @FormUrlEncoded
    @POST("get_timing_slot")
    Call<TimingSlotPojo> getTimingSlot(@Field("restaurant_id") String restaurant_id,
                                       @Field("rest_unique_id") String rest_unique_id,
                                       @Field("member_id") String member_id,
                                       @Field("appointment_date") String app_date,
                                       @Field("day") String day,
                                       @Field("service_id") String serviceId);

    @POST("book_appointment")
    Call<SendSuccessPojo> bookAppointment(@Body SendOrderPojo order);

    /**
     * Takes the same SendOrderPojo as bookAppointment but posts to book_walk_in_appointment. The
     * path is the only thing that separates the two requests.
     */
    @POST("book_walk_in_appointment")
    Call<SendSuccessPojo> sendPackOrder(@Body SendOrderPojo order);

    /**
     * Current packages are looked up by cust_id alone, with no outlet pair.
     */
    @FormUrlEncoded
    @POST("get_customer_current_package")
    Call<List<CustPackPojo>> getCustPacks(@Field("cust_id") String cust_id);

    /**
     * Same request shape as getCustPacks, sent to the package history path instead.
     */
    @FormUrlEncoded
    @POST("get_customer_package_history")
    Call<List<CustPackPojo>> getCustPackages(@Field("cust_id") String cust_id);

    /**
     * Filters the outlet's appointments by the status, duration and appointment_date strings.
     */
    @FormUrlEncoded
    @POST("get_appointment_list")
    Call<List<AppointmentPojo>> getAppointmentList(@Field("restaurant_id") String restaurant_id,
                                                   @Field("rest_unique_id") String rest_unique_id,
                                                   @Field("status") String status,
                                                   @Field("duration") String duration,
                                                   @Field("appointment_date") String date
    );

    /**
     * The page number is sent as a string under page_no, so the caller tracks which page to ask
     * for next.
     */
    @FormUrlEncoded
    @POST("get_customer_appointment_list")
    Call<List<AppointmentPojo>> getCustAppointments(@Field("cust_id") String cust_id,
                                                   @Field("page_no") String page_no
    );

    /**
     * Posts the start and end times of a slot and receives the orders found there as a list of
     * Order_DetailsPojo.
     */
    @FormUrlEncoded
    @POST("get_appointment_list_from_time_slot")
    Call<List<Order_DetailsPojo>> checkAppointmentTiming(
                                                         @Field("restaurant_id") String restaurant_id,
                                                         @Field("rest_unique_id") String rest_unique_id,
                                                         @Field("appointment_start_time") String start_time,
                                                         @Field("appointment_end_time") String end_time);


    /**
     * Carries the payment details alongside the new status. The rounding_json field is a JSON
     * string that the caller must serialize itself, because form encoding sends it as plain text.
     * Note that the key here is orderid, not order_id.
     */
    @FormUrlEncoded
    @POST("update_appointment_status")
    Call<SuccessPojo> updateAppointmentStatus(
                                              @Field("restaurant_id") String restaurant_id,
                                              @Field("rest_unique_id") String rest_unique_id,
                                              @Field("orderid") String orderid,
                                              @Field("status") String status,
                                              @Field("pay_mode") String pay_mode,
                                              @Field("grand_total") String grand_total,
                                              @Field("cash") String cash,
                                              @Field("return_cash") String return_cash,
                                              @Field("rounding_json") String rounding_json,
                                              @Field("part_payment_amt") String part_payment_amt,
                                              @Field("part_payment_flag") String part_payment_flag,
                                              @Field("part_pay_last_updated_at") String part_pay_last_updated_at,
                                              @Field("txn_id") String txn_id,
                                              @Field("appointment_start_time") String app_start);

    /**
     * Uses the same path as updateAppointmentStatus but sends cancellation and refund fields
     * instead of payment fields. Any field this call omits is simply absent from the form.
     */
    @FormUrlEncoded
    @POST("update_appointment_status")
    Call<SuccessPojo> cancelAppointment(
                                        @Field("restaurant_id") String restaurant_id,
                                        @Field("rest_unique_id") String rest_unique_id,
                                        @Field("orderid") String orderid,
                                        @Field("status") String status,
                                        @Field("cancellation_reason") String cancellation_reason,
                                        @Field("cancellation_date_time") String cancellation_date_time,
                                        @Field("refund_amount") String refund_amount,
                                        @Field("refund_amt_pay_mode") String refund_amt_pay_mode);

    /**
     * Uses the key order_id, unlike the orderid used by the two status methods. Each endpoint's
     * key must therefore be copied exactly.
     */
    @FormUrlEncoded
    @POST("update_appointment")
    Call<SuccessPojo> updateAppointment(
                                        @Field("restaurant_id") String restaurant_id,
                                        @Field("rest_unique_id") String rest_unique_id,
                                        @Field("order_id") String orderid,
                                        @Field("appointment_start_time") String startTime,
                                        @Field("appointment_end_time") String endTime,
                                        @Field("update_service_provider") String provider
    );

    /**
     * The parameters named start_time and end_time are sent as start_date and end_date, together
     * with user_id.
     */
    @FormUrlEncoded
    @POST("get_calendar_appointment_list")
    Call<List<AppointmentPojo>> getAppointments(@Field("restaurant_id") String restaurantID,
                                                @Field("rest_unique_id") String uniqueID,
                                                @Field("user_id") String user_id,
                                                @Field("start_date") String start_time,
                                                @Field("end_date") String end_time
    );

    /**
     * Returns a single Order_DetailsPojo object for one order_id, not a list.
     */
    @FormUrlEncoded
    @POST("get_appointment_order_details")
    Call<Order_DetailsPojo> orderAppointmentDetail(@Field("restaurant_id") String restaurantID,
                                                   @Field("rest_unique_id") String uniqueID,
                                                   @Field("order_id") String orderid
    );
}
