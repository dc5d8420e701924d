/*
 * Declares Retrofit endpoints for staff and cash handling: opening and daily balances, cash-flow
 * and bank-deposit entries, staff lists, login, logout and user switching, password change, the
 * end-of-day item summary and outlet settings. Every method is a form-encoded POST that returns a
 * Call typed to a model class, and nothing is sent until that Call is executed. Every method
 * except addcashFlow sends restaurant_id and rest_unique_id first.
 */
package com.brileno.royalpossquare.webservices;

import com.brileno.royalpossquare.model.BalancePojo;
import com.brileno.royalpossquare.model.BankHistoryPojo;
import com.brileno.royalpossquare.model.DailyBalPojo;
import com.brileno.royalpossquare.model.ItemCntPojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.Waiter;
import com.brileno.royalpossquare.model.WaiterLoginPojo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WaiterAPI {

    /**
     * Sets the opening balance for user_id, with a reason sent as given.
     */
    @FormUrlEncoded
    @POST("update_opening_balance")
    Call<SuccessPojo> changeOpeningBal(@Field("restaurant_id") String restaurant_id,
                                       @Field("rest_unique_id") String rest_id,
                                       @Field("user_id") String user_id,
                                       @Field("balance") String balance,
                                       @Field("reason") String reason);

    /**
     * Sends balance, expected_amt and difference_amt exactly as given. Nothing here derives the
     * difference from the other two, so the caller must keep the three values consistent.
     */
    @FormUrlEncoded
    @POST("balance_entry")
    Call<SuccessPojo> updateBalance(@Field("restaurant_id") String restaurant_id,
                                    @Field("rest_unique_id") String rest_id,
                                    @Field("type") String type,
                                    @Field("user_id") String user_id,
                                    @Field("balance") String balance,
                                    @Field("daily_balance_id") String daily_balance_id,
                                    @Field("expected_amt") String expected_amt,
                                    @Field("difference_amt") String difference_amt,
                                    @Field("reason") String reason);


    /**
     * getUsers reads waiters and drivers from one path, and getWaiters below reads a separate
     * path; both reply with Waiter lists.
     */
    @FormUrlEncoded
    @POST("get_waiters_and_drivers_list")
    Call<List<Waiter>> getUsers(@Field("restaurant_id") String restaurant_id,
                                @Field("rest_unique_id") String rest_id);

    @FormUrlEncoded
    @POST("get_waiters")
    Call<List<Waiter>> getWaiters(@Field("restaurant_id") String restaurant_id,
                                  @Field("rest_unique_id") String rest_id);

    /**
     * Sends the current and new password for member_id in one request.
     */
    @FormUrlEncoded
    @POST("cashier_change_pwd")
    Call<SuccessPojo> changepwd(@Field("restaurant_id") String restaurant_id,
                                @Field("rest_unique_id") String rest_id,
                                @Field("current_password") String current_password,
                                @Field("new_password") String new_password,
                                @Field("member_id") String member_id);

    /**
     * Logs in with username and password plus checkpin and device_id; the reply is
     * WaiterLoginPojo.
     */
    @FormUrlEncoded
    @POST("waiter_login")
    Call<WaiterLoginPojo> waiterLogin(@Field("restaurant_id") String restaurant_id,
                                      @Field("rest_unique_id") String rest_id,
                                      @Field("username") String username,
                                      @Field("password") String password,
                                      @Field("checkpin") String checkpin,
                                      @Field("device_id") String device_id);

    /**
     * Switches from old_waiter_id to new_waiter_id on device_id and replies with the same
     * WaiterLoginPojo type as waiterLogin.
     */
    @FormUrlEncoded
    @POST("change_user")
    Call<WaiterLoginPojo> changeUser(@Field("restaurant_id") String restaurant_id,
                                     @Field("rest_unique_id") String rest_id,
                                     @Field("old_waiter_id") String old_waiter_id,
                                     @Field("new_waiter_id") String new_waiter_id,
                                     @Field("device_id") String device_id);

    /**
     * waiterLogout identifies the session by device_id, whereas kitchen_logout below uses user_id.
     */
    @FormUrlEncoded
    @POST("waiter_logout")
    Call<SuccessPojo> waiterLogout(@Field("restaurant_id") String restaurant_id,
                                   @Field("rest_unique_id") String rest_id,
                                   @Field("device_id") String device_id);

    @FormUrlEncoded
    @POST("kitchen_mngr_logout")
    Call<SuccessPojo> kitchen_logout(@Field("restaurant_id") String restaurant_id,
                                     @Field("rest_unique_id") String rest_id,
                                     @Field("user_id") String user_id);

    /**
     * Unlike the other calls here, this one sends no rest_unique_id; type, pay_mode and cat_id
     * classify the cash entry.
     */
    @FormUrlEncoded
    @POST("cash_flow_entry")
    Call<SuccessPojo> addcashFlow(@Field("restaurant_id") String restaurant_id,
                                  @Field("type") String type,
                                  @Field("user_id") String user_id,
                                  @Field("cash_amt") String cash_amt,
                                  @Field("description") String description,
                                  @Field("pay_mode") String pay_mode,
                                  @Field("cat_id") String cat_id);

    /**
     * Reads the daily balance state as DailyBalPojo, a different path and reply type from
     * balanceInfo.
     */
    @FormUrlEncoded
    @POST("check_daily_bal_add")
    Call<DailyBalPojo> dailybalanceInfo(@Field("restaurant_id") String restaurant_id,
                                        @Field("rest_unique_id") String rest_id);

    /**
     * The Java names bankdep, depositetime and userid go out as bank_deposite, deposite_time and
     * user_id.
     */
    @FormUrlEncoded
    @POST("update_bank_deposite")
    Call<SuccessPojo> bankTransfer(@Field("restaurant_id") String restaurant_id,
                                   @Field("rest_unique_id") String rest_id,
                                   @Field("bank_deposite") String bankdep,
                                   @Field("deposite_time") String depositetime,
                                   @Field("user_id") String userid,
                                   @Field("notes") String notes);

    /**
     * op_time and cl_time mark the start and end of the report window, sent as strings.
     */
    @FormUrlEncoded
    @POST("get_end_day_item_summary_report")
    Call<ItemCntPojo> getItems(@Field("restaurant_id") String restaurant_id,
                               @Field("rest_unique_id") String rest_id,
                               @Field("op_time") String op_time,
                               @Field("cl_time") String cl_time);
    /**
     * Returns past bank deposits as BankHistoryPojo items, using only the two outlet fields.
     */
    @FormUrlEncoded
    @POST("bank_deposite_history")
    Call<List<BankHistoryPojo>> getBankHistory(@Field("restaurant_id") String restaurant_id,
                               @Field("rest_unique_id") String rest_id);
    /**
     * All six settings, from reporting emails to gst_no, travel in one request. Even a change to
     * one setting sends every other field with whatever value the caller supplies.
     */
    @FormUrlEncoded
    @POST("menu_settings")
    Call<SuccessPojo> update_setting(@Field("restaurant_id") String restaurant_id,
                                     @Field("rest_unique_id") String rest_id,
                                     @Field("reporting_emails") String reporting_emails,
                                     @Field("cash_drawer") String cash_drawer,
                                     @Field("name") String name,
                                     @Field("address") String address,
                                     @Field("phno") String phno,
                                     @Field("gst_no") String gst_no);

    /**
     * Reads the current balance as a single BalancePojo.
     */
    @FormUrlEncoded
    @POST("get_balance")
    Call<BalancePojo> balanceInfo(@Field("restaurant_id") String restaurant_id,
                                  @Field("rest_unique_id") String rest_id);

}
