/*
 * Declares the Retrofit endpoints for orders: listing and paging orders, fetching details,
 * changing status, payment and customer data, cancelling, creating take-away, delivery, table and
 * FOC orders, kitchen serving, preferences and emails. Retrofit builds an implementation from this
 * interface. Nothing is sent until the returned Call is executed or enqueued, and the reply is
 * then converted into the declared model type. Most methods send form-encoded fields beginning
 * with restaurant_id and rest_unique_id. The @Body methods instead send a whole model object
 * through the converter the Retrofit instance was built with. Paths are relative and resolve
 * against that instance's base URL.
 */
package com.brileno.royalpossquare.webservices;

import com.brileno.royalpossquare.DineInOffline.SendOfflineOrderPojo;
import com.brileno.royalpossquare.model.CustOrderPojo;
import com.brileno.royalpossquare.model.DineInOrderPojo;
import com.brileno.royalpossquare.model.KitchenOrderPojo;
import com.brileno.royalpossquare.model.OrderData;
import com.brileno.royalpossquare.model.OrderListPojo;
import com.brileno.royalpossquare.model.Order_DetailsPojo;
import com.brileno.royalpossquare.model.PaymentModePojo;
import com.brileno.royalpossquare.model.PendingCountPojo;
import com.brileno.royalpossquare.model.PreferencePojo;
import com.brileno.royalpossquare.model.RoundingPojo;
import com.brileno.royalpossquare.model.SendOrderPojo;
import com.brileno.royalpossquare.model.SendSuccessPojo;
import com.brileno.royalpossquare.model.SendTableOrderPojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.TransactionPojo;
import com.brileno.royalpossquare.model.UpdateOrderPojo;
import com.brileno.royalpossquare.model.UpdatePojo;
import com.brileno.royalpossquare.model.Waiter;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderAPI {

    /**
     * Returns one page of orders for the given status; page_no is sent as text, so the caller
     * chooses and advances it to load further pages.
     */
    @FormUrlEncoded
    @POST("get_orders_list_new")
    Call<List<Order_DetailsPojo>> OrderList(@Field("restaurant_id") String restaurant_id,
                                            @Field("rest_unique_id") String rest_id,
                                            @Field("status") String status,
                                            @Field("page_no") String page_no);

    /**
     * Fetches one order by order_id and replies with a single Order_DetailsPojo, the same type
     * OrderList returns for each list element.
     */
    @FormUrlEncoded
    @POST("get_order_details")
    Call<Order_DetailsPojo> orderDetail(@Field("restaurant_id") String restaurant_id,
                                        @Field("rest_unique_id") String rest_id,
                                        @Field("order_id") String order_id);

    /**
     * Filters orders by pay_mode over a duration; the reply uses the summary type OrderListPojo,
     * like getTodaysOrder and getFOCList, not Order_DetailsPojo.
     */
    @FormUrlEncoded
    @POST("payment_mode_wise_orders")
    Call<List<OrderListPojo>> orderByPaymentMode(@Field("restaurant_id") String restaurant_id,
                                                 @Field("rest_unique_id") String rest_id,
                                                 @Field("pay_mode") String pay_mode,
                                                 @Field("duration") String duration);

    /**
     * Cancels an order sent under the key orderid. The same five trailing fields, from
     * inventory_consume to refund_amt_pay_mode, also end updateStatus and changeStatusCustApp.
     */
    @FormUrlEncoded
    @POST("cancel_order")
    Call<SuccessPojo> cancelorder(@Field("restaurant_id") String restaurant_id,
                                  @Field("rest_unique_id") String rest_id, @Field("orderid") String order_id,
                                  @Field("inventory_consume") String inventory_consume,
                                  @Field("cancellation_reason") String cancellation_reason,
                                  @Field("cancellation_date_time") String cancellation_date_time,
                                  @Field("refund_amount") String refund_amount,
                                  @Field("refund_amt_pay_mode") String refund_amt_pay_mode);

    /**
     * Updates a delivery order's status together with its settlement. rounding_json is a JSON
     * document sent as one form string, so the caller serialises it first. With 19 String
     * parameters in a row, arguments match purely by position, so swapping two such as cash and
     * return_cash still compiles and sends the wrong values.
     */
    @FormUrlEncoded
    @POST("delivery_update_status")
    Call<SuccessPojo> updateStatus(@Field("restaurant_id") String restaurant_id,
                                   @Field("rest_unique_id") String rest_id, @Field("orderid") String order_id,
                                   @Field("status") String status, @Field("pay_mode") String pay_mode,
                                   @Field("cash") String cash, @Field("return_cash") String return_cash,
                                   @Field("driver_id") String driver_id,
                                   @Field("rounding_json") String rounding_json,
                                   @Field("grand_total") String grand_total,
                                   @Field("part_payment_amt") String part_payment_amt,
                                   @Field("part_payment_flag") String part_payment_flag,
                                   @Field("part_pay_last_updated_at") String part_pay_last_updated_at,
                                   @Field("txn_id") String txn_id,
                                   @Field("inventory_consume") String inventory_consume,
                                   @Field("cancellation_reason") String cancellation_reason,
                                   @Field("cancellation_date_time") String cancellation_date_time,
                                   @Field("refund_amount") String refund_amount,
                                   @Field("refund_amt_pay_mode") String refund_amt_pay_mode);

    /**
     * Changes the state of an online order; the Java parameter status goes out as new_state, and
     * order_no, user_id and token travel alongside order_id. Unlike updateStatus it sends
     * payment_status and no part-payment fields.
     */
    @FormUrlEncoded
    @POST("outlet_online_order_update_status")
    Call<SuccessPojo> changeStatusCustApp(@Field("restaurant_id") String restaurant_id,
                                          @Field("rest_unique_id") String rest_id, @Field("order_id") String order_id,
                                          @Field("new_state") String status, @Field("order_no") String order_no,
                                          @Field("user_id") String user_id, @Field("token") String token,
                                          @Field("driver_id") String driver_id,
                                          @Field("pay_mode") String pay_mode,
                                          @Field("grand_total") String grand_total,
                                          @Field("cash") String cash, @Field("return_cash") String return_cash,
                                          @Field("rounding_json") String rounding_json,
                                          @Field("payment_status") String payment_status,
                                          @Field("txn_id") String txn_id,
                                          @Field("inventory_consume") String inventory_consume,
                                          @Field("cancellation_reason") String cancellation_reason,
                                          @Field("cancellation_date_time") String cancellation_date_time,
                                          @Field("refund_amount") String refund_amount,
                                          @Field("refund_amt_pay_mode") String refund_amt_pay_mode);

    /**
     * Despite the method name it posts to sync_data with cashier_id and last_updated, and parses
     * the reply as RoundingPojo.
     */
    @FormUrlEncoded
    @POST("sync_data")
    Call<RoundingPojo> getRoundingInfo(@Field("restaurant_id") String restaurant_id,
                                       @Field("rest_unique_id") String rest_id,
                                       @Field("cashier_id") String cashier_id,
                                       @Field("last_updated") String last_updated);

    /**
     * Takes the same three fields as orderDetail but uses a separate path for delivery orders; the
     * reply type is the same.
     */
    @FormUrlEncoded
    @POST("get_delivery_order_details")
    Call<Order_DetailsPojo> orderDeliveryDetail(@Field("restaurant_id") String restaurant_id,
                                                @Field("rest_unique_id") String rest_id,
                                                @Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("payment_mode")
    Call<List<PaymentModePojo>> getPaymentMode(@Field("restaurant_id") String restaurant_id,
                                               @Field("rest_unique_id") String rest_id);

    /**
     * Changes only the payment mode of an existing order, recording user_id and txn_id; no amounts
     * are sent.
     */
    @FormUrlEncoded
    @POST("update_order_payment_mode")
    Call<SuccessPojo> updateOrderPayment(@Field("restaurant_id") String restaurant_id,
                                         @Field("rest_unique_id") String rest_id, @Field("order_id") String order_id,
                                         @Field("pay_mode") String pay_mode, @Field("user_id") String user_id,
                                         @Field("txn_id") String txn_id);

    @POST("update_order")
    Call<SuccessPojo> updateOrderDetail(@Body UpdateOrderPojo sendOrderSelection);

    /**
     * Returns order history as KitchenOrderPojo items, the same type getKitchenOrder returns.
     */
    @FormUrlEncoded
    @POST("order_history")
    Call<List<KitchenOrderPojo>> orderHistory(@Field("restaurant_id") String restaurant_id,
                                              @Field("rest_unique_id") String rest_id);

    /**
     * Replaces the customer details on an order; the Java names cust_no and cust_add go out as
     * cust_phone and cust_address.
     */
    @FormUrlEncoded
    @POST("update_order_customer")
    Call<SuccessPojo> updateOrderCustomer(@Field("restaurant_id") String restaurant_id,
                                          @Field("rest_unique_id") String rest_id, @Field("order_id") String order_id,
                                          @Field("cust_name") String cust_name, @Field("cust_phone") String cust_no,
                                          @Field("cust_email") String cust_email, @Field("cust_address") String cust_add,
                                          @Field("cust_tax_id") String cust_tax_id);

    /**
     * Pages through advance orders with page_no like OrderList, but sends no status filter.
     */
    @FormUrlEncoded
    @POST("get_advance_order_list")
    Call<List<Order_DetailsPojo>> advanceOrderList(@Field("restaurant_id") String restaurant_id,
                                                   @Field("rest_unique_id") String rest_id,
                                                   @Field("page_no") String page_no);

    /**
     * Creates a take-away order from a SendOrderPojo body. Like the other order create and update
     * calls with a body, it replies with SendSuccessPojo rather than SuccessPojo.
     */
    @POST("take_away_order_add")
    Call<SendSuccessPojo> sendOrder(@Body SendOrderPojo sendOrderSelection);

    /**
     * First of two overloads named updatePayment. Java selects this one only for 18 String
     * arguments. It settles a barcode-payment order with cash, discounts, rounding_json, offer and
     * redeemed points, with the order passed last under orderid.
     */
    @FormUrlEncoded
    @POST("barcode_payment_order_pay")
    Call<SuccessPojo> updatePayment(@Field("restaurant_id") String restaurant_id,
                                    @Field("rest_unique_id") String rest_id,
                                    @Field("cash") String cash,
                                    @Field("return_cash") String return_cash,
                                    @Field("cust_address") String cust_address,
                                    @Field("cust_email") String cust_email,
                                    @Field("cust_name") String cust_name,
                                    @Field("cust_phone") String cust_phone,
                                    @Field("order_comment") String order_comment,
                                    @Field("discount") String discount,
                                    @Field("bill_amt_discount") String bill_amt_discount,
                                    @Field("grand_total") String grand_total,
                                    @Field("pay_mode") String pay_mode,
                                    @Field("rounding_json") String rounding_json,
                                    @Field("service_charge") String service_charge,
                                    @Field("offer_id") String offer_id,
                                    @Field("redeem_points") String redeem_points,
                                    @Field("orderid") String orderid);

    /**
     * Second updatePayment overload, selected for 5 String arguments. It posts to
     * part_payment_update, a different path, to record a part-payment amount and time under
     * order_id. The argument count alone decides which endpoint is hit.
     */
    @FormUrlEncoded
    @POST("part_payment_update")
    Call<SuccessPojo> updatePayment(@Field("restaurant_id") String restaurant_id,
                                    @Field("rest_unique_id") String rest_id,
                                    @Field("order_id") String order_id,
                                    @Field("part_payment_amt") String part_payment_amt,
                                    @Field("part_pay_last_updated_at") String part_pay_last_updated_at);

    /**
     * Looks up a barcode-payment order by order_timestamp rather than by an id.
     */
    @FormUrlEncoded
    @POST("get_barcode_payment_order_details")
    Call<Order_DetailsPojo> getBarcodeOrder(@Field("restaurant_id") String restaurant_id,
                                            @Field("rest_unique_id") String rest_id,
                                            @Field("order_timestamp") String order_timestamp);

    /**
     * Returns drivers as Waiter objects, the same type WaiterAPI uses for its staff lists.
     */
    @FormUrlEncoded
    @POST("get_driver_list")
    Call<List<Waiter>> getDriverList(@Field("restaurant_id") String restaurant_id,
                                     @Field("rest_unique_id") String rest_id);

    /**
     * Cancels a single dish line of a table order, keyed by orderdetailid; cancel_table_order
     * below cancels the whole order by orderid.
     */
    @FormUrlEncoded
    @POST("finedine_cancel_dish")
    Call<SuccessPojo> cancel_table_dish(
            @Field("restaurant_id") String restaurant_id, @Field("rest_unique_id") String rest_id,
            @Field("orderdetailid") String orderdetailid);

    @FormUrlEncoded
    @POST("finedine_cancel_order")
    Call<SuccessPojo> cancel_table_order(
            @Field("restaurant_id") String restaurant_id, @Field("rest_unique_id") String rest_id,
            @Field("orderid") String orderid);

    /**
     * Finishes a table order from a SendTableOrderPojo body.
     */
    @POST("finedine_finish_order")
    Call<SuccessPojo> finish_table_order(
            @Body SendTableOrderPojo sendOrderSelection);

    /**
     * Both delivery calls take the same SendOrderPojo body as sendOrder; only the path decides
     * whether the order is updated or added.
     */
    @POST("delivery_update_order")
    Call<SendSuccessPojo> updateDeliveryOrder(
            @Body SendOrderPojo sendOrderSelection);

    @POST("delivery_order_add")
    Call<SendSuccessPojo> sendDeliveryOrder(
            @Body SendOrderPojo sendOrderSelection);

    /**
     * Selects the customer by cust_id and returns their orders as CustOrderPojo items.
     */
    @FormUrlEncoded
    @POST("customer_order_history")
    Call<List<CustOrderPojo>> customerorderHistory(@Field("restaurant_id") String restaurant_id,
                                                   @Field("rest_unique_id") String rest_id,
                                                   @Field("cust_id") String cust_id);

    /**
     * discount_data is sent as one string whose format the caller sets, together with offer_id and
     * bill_amt_discount.
     */
    @FormUrlEncoded
    @POST("finedine_update_discount")
    Call<SuccessPojo> update_discount(
            @Field("restaurant_id") String restaurant_id, @Field("rest_unique_id") String rest_id,
            @Field("order_id") String order_id, @Field("discount_data") String discount_data,
            @Field("offer_id") String offer_id, @Field("bill_amt_discount") String bill_amt_discount);

    /**
     * Uses the same body type as sendOrder; only the path marks the order as FOC.
     */
    @POST("foc_order_add")
    Call<SendSuccessPojo> sendFOCOrder(@Body SendOrderPojo sendOrderSelection);

    /**
     * Lists orders for a period given by duration plus separate year, month and day strings. The
     * Java parameter date is sent as date_param.
     */
    @FormUrlEncoded
    @POST("get_all_orders")
    Call<List<OrderListPojo>> getTodaysOrder(@Field("restaurant_id") String restaurant_id,
                                             @Field("rest_unique_id") String rest_id,
                                             @Field("duration") String duration,
                                             @Field("year") String year,
                                             @Field("month") String month,
                                             @Field("day") String day,
                                             @Field("date_param") String date);

    @FormUrlEncoded
    @POST("get_online_order_count")
    Call<PendingCountPojo> getOnlineCnt(@Field("restaurant_id") String restaurant_id,
                                        @Field("rest_unique_id") String rest_id);

    /**
     * Although the Java parameter is named orderTimestamp, its value goes out under the key
     * orderid. The reply is OrderData, not Order_DetailsPojo.
     */
    @FormUrlEncoded
    @POST("finedine_get_order_by_orderid")
    Call<OrderData> getOrderDetail(@Field("restaurant_id") String restaurant_id,
                                   @Field("rest_unique_id") String rest_id,
                                   @Field("orderid") String orderTimestamp);

    @FormUrlEncoded
    @POST("get_not_served_orders")
    Call<List<KitchenOrderPojo>> getKitchenOrder(@Field("restaurant_id") String restaurant_id,
                                                 @Field("rest_unique_id") String rest_id);


    /**
     * The single String goes out under the plural key order_detail_ids, so when several items are
     * served at once the caller packs them into that one value.
     */
    @FormUrlEncoded
    @POST("serve_order")
    Call<SuccessPojo> orderServed(@Field("restaurant_id") String restaurant_id,
                                  @Field("rest_unique_id") String rest_id,
                                  @Field("order_detail_ids") String order_detail_id);

    /**
     * Updates a table order from a DineInOrderPojo body and replies with SendSuccessPojo.
     */
    @POST("finedine_update_order")
    Call<SendSuccessPojo> updateOrder(@Body DineInOrderPojo sendOrderSelection);

    /**
     * Both preference calls return lists of PreferencePojo from different paths, one for all
     * preferences and one for logo and footer.
     */
    @FormUrlEncoded
    @POST("get_rest_pref")
    Call<List<PreferencePojo>> getAllPrefernces(@Field("restaurant_id") String restaurant_id,
                                                @Field("rest_unique_id") String rest_id);

    @FormUrlEncoded
    @POST("get_rest_logo_footer")
    Call<List<PreferencePojo>> get_rest_logo_footer(@Field("restaurant_id") String restaurant_id,
                                                    @Field("rest_unique_id") String rest_id);


    /**
     * Starts a payment-gateway transaction. Merchant id and key, channel, website, callback URL
     * and industry type are passed in by the caller on each call rather than held here. The reply
     * is TransactionPojo.
     */
    @FormUrlEncoded
    @POST("init_transaction_paytm")
    Call<TransactionPojo> initTransaction(@Field("restaurant_id") String restaurant_id,
                                          @Field("rest_unique_id") String rest_id,
                                          @Field("merchant_id") String merchant_id,
                                          @Field("merchant_key") String merchant_key,
                                          @Field("channel_id") String channel_id,
                                          @Field("txn_amount") String txn_amount,
                                          @Field("website") String website,
                                          @Field("callback_url") String callback_url,
                                          @Field("industry_type_id") String industry_type_id,
                                          @Field("payment_type") String payment_type,
                                          @Field("order_id") String order_id);

    /**
     * Asks about changes since last_updated, a timestamp the caller supplies, and parses the reply
     * as UpdatePojo.
     */
    @FormUrlEncoded
    @POST("check_updated_data")
    Call<UpdatePojo> checkUpdate(@Field("restaurant_id") String restaurant_id,
                                 @Field("rest_unique_id") String rest_id,
                                 @Field("last_updated") String last_updated);

    /**
     * Lists FOC orders as summaries; getfocOrderDetail below fetches one of them in full by
     * order_id.
     */
    @FormUrlEncoded
    @POST("foc_order_list")
    Call<List<OrderListPojo>> getFOCList(@Field("restaurant_id") String restaurant_id,
                                         @Field("rest_unique_id") String rest_id);

    @FormUrlEncoded
    @POST("foc_order_details")
    Call<Order_DetailsPojo> getfocOrderDetail(@Field("restaurant_id") String restaurant_id,
                                              @Field("rest_unique_id") String rest_id,
                                              @Field("order_id") String order_id);


    /**
     * Emails an existing order, chosen by order_id, to cust_email.
     */
    @FormUrlEncoded
    @POST("send_order_email_to_customer")
    Call<SuccessPojo> sendEmail(@Field("restaurant_id") String restaurant_id,
                                @Field("rest_unique_id") String rest_id,
                                @Field("order_id") String order_id,
                                @Field("cust_email") String cust_email);

    /**
     * Both email methods post to the same path and differ only in the body type: SendOrderPojo
     * here and SendOfflineOrderPojo in sendEmailDineIn. The server therefore receives whichever
     * shape the converter produces for the object passed.
     */
    @POST("send_take_away_order_email_to_customer")
    Call<SuccessPojo> sendEmailTakeAway(@Body SendOrderPojo sendOrder);

    @POST("send_take_away_order_email_to_customer")
    Call<SuccessPojo> sendEmailDineIn(@Body SendOfflineOrderPojo sendOrder);

}
