/*
 * Declares the Retrofit endpoints for outlet reports, statistics, brand signup, quote requests and
 * FOC order approval. Retrofit builds the implementation at runtime. Each method returns an
 * unexecuted Call, which the caller runs with execute or enqueue. Each path is resolved against
 * the client's base URL, and every POST here is form-encoded. The @Field annotation, not the Java
 * parameter name, sets the key that is sent. Most methods identify the outlet with the
 * restaurant_id and rest_unique_id pair, and all values, including dates, are passed through as
 * caller-formatted strings.
 */
package com.brileno.royalpossquare.webservices;

import com.brileno.royalpossquare.model.BalReportPojo;
import com.brileno.royalpossquare.model.CashIOReportPojo;
import com.brileno.royalpossquare.model.Category_Statistics;
import com.brileno.royalpossquare.model.Dish_Statistics;
import com.brileno.royalpossquare.model.Dish_list;
import com.brileno.royalpossquare.model.FOCOrderPojo;
import com.brileno.royalpossquare.model.MasterReportPojo;
import com.brileno.royalpossquare.model.RItemSalePojo;
import com.brileno.royalpossquare.model.RPurchaseStockPojo;
import com.brileno.royalpossquare.model.RStockPojo;
import com.brileno.royalpossquare.model.RecipeStockReportPojo;
import com.brileno.royalpossquare.model.ReportPojo;
import com.brileno.royalpossquare.model.SalesPojo;
import com.brileno.royalpossquare.model.SendEmailPojo;
import com.brileno.royalpossquare.model.SettingPojo;
import com.brileno.royalpossquare.model.SignupSuccess;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.TypePojo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AdminAPI {
    @FormUrlEncoded
    @POST("cash_in_out_statistics")
    Call<CashIOReportPojo> cashinoutReport(@Field("restaurant_id") String restaurantId,
                                           @Field("rest_unique_id") String rest_unique_id,
                                           @Field("start_date") String start,
                                           @Field("end_date") String end,
                                           @Field("cat_id") String cat,
                                           @Field("type") String type
    );

    /**
     * The response is expected to be an array, and each element is converted into one
     * RItemSalePojo.
     */
    @FormUrlEncoded
    @POST("item_wise_sales_report")
    Call<List<RItemSalePojo>> itemSalesReport(@Field("restaurant_id") String restaurantId,
                                              @Field("rest_unique_id") String rest_unique_id,
                                              @Field("start_date") String start,
                                              @Field("end_date") String end
    );

    /**
     * Both date styles go out in the same request: start_date and end_date, and also year, month
     * and day. The email and report_type fields come last. Arguments bind by position, so the nine
     * strings must be passed in exactly this order.
     */
    @FormUrlEncoded
    @POST("send_report")
    Call<SendEmailPojo> sendReportEmail(@Field("restaurant_id") String restaurantId,
                                        @Field("rest_unique_id") String rest_unique_id,
                                        @Field("start_date") String start,
                                        @Field("end_date") String end,
                                        @Field("year") String year,
                                        @Field("month") String month,
                                        @Field("day") String day,
                                        @Field("email") String email,
                                        @Field("report_type") String type
    );

    /**
     * The current stock report takes only the outlet pair and no date range, so it reflects
     * whatever the server holds at call time.
     */
    @FormUrlEncoded
    @POST("current_stock_report_new")
    Call<List<RStockPojo>> stockReport(@Field("restaurant_id") String restaurantId,
                                        @Field("rest_unique_id") String rest_unique_id
    );

    /**
     * This is the recipe counterpart of stockReport. It also takes no dates, but it uses its own
     * path and its own element type.
     */
    @FormUrlEncoded
    @POST("current_recipe_stock_report")
    Call<List<RecipeStockReportPojo>> recipestockReport(@Field("restaurant_id") String restaurantId,
                                       @Field("rest_unique_id") String rest_unique_id
    );

    /**
     * Item and recipe purchase reports share RPurchaseStockPojo and identical fields. Only the
     * path differs, so swapping paths would silently return the other report.
     */
    @FormUrlEncoded
    @POST("item_purchase_report")
    Call<List<RPurchaseStockPojo>> purchaseItemReport(@Field("restaurant_id") String restaurantId,
                                                      @Field("rest_unique_id") String rest_unique_id,
                                                      @Field("start_date") String start,
                                                      @Field("end_date") String end
    );

    /**
     * This is the recipe variant of purchaseItemReport. It posts to recipe_item_purchase_report
     * with the same four fields.
     */
    @FormUrlEncoded
    @POST("recipe_item_purchase_report")
    Call<List<RPurchaseStockPojo>> purchaseRecipeReport(@Field("restaurant_id") String restaurantId,
                                                      @Field("rest_unique_id") String rest_unique_id,
                                                      @Field("start_date") String start,
                                                      @Field("end_date") String end
    );

    /**
     * The parameter named type is sent under the key duration. Here duration sits before the
     * dates, unlike the other range reports, so a positional call that copies another report's
     * argument order would send the dates in the wrong fields.
     */
    @FormUrlEncoded
    @POST("restaurant_statistics")
    Call<ReportPojo> statistics(@Field("restaurant_id") String restaurantId,
                                @Field("rest_unique_id") String rest_unique_id,
                                @Field("duration") String type,
                                @Field("start_date") String start,
                                @Field("end_date") String end);

    /**
     * The three trailing parameters go out as year, month and day. For example, the string passed
     * as start becomes the year field, end becomes month, and typess becomes day.
     */
    @FormUrlEncoded
    @POST("day_wise_report")
    Call<ReportPojo> dailyReport(@Field("restaurant_id") String restaurantId,
                                 @Field("rest_unique_id") String rest_unique_id,
                                 @Field("year") String start,
                                 @Field("month") String end,
                                 @Field("day") String typess);

    /**
     * Returns one Category_Statistics element per entry of the response array for the given range.
     */
    @FormUrlEncoded
    @POST("category_statistics")
    Call<List<Category_Statistics>> categoryReport(@Field("restaurant_id") String restaurantId,
                                                   @Field("rest_unique_id") String rest_unique_id,
                                                   @Field("start_date") String start,
                                                   @Field("end_date") String end
    );

    /**
     * The summary report comes back as a single MasterReportPojo object.
     */
    @FormUrlEncoded
    @POST("summary_report")
    Call<MasterReportPojo> masterReport(@Field("restaurant_id") String restaurantId,
                                        @Field("rest_unique_id") String rest_unique_id,
                                        @Field("start_date") String start,
                                        @Field("end_date") String end
    );

    /**
     * Date-wise sales arrive as a list of SalesPojo, one element per array entry.
     */
    @FormUrlEncoded
    @POST("date_wise_sales")
    Call<List<SalesPojo>> saleStatistics(@Field("restaurant_id") String restaurantId,
                                         @Field("rest_unique_id") String rest_unique_id,
                                         @Field("start_date") String start,
                                         @Field("end_date") String end
    );

    /**
     * The method is named itemReport but posts to dish_statistics. It converts the response into
     * Dish_Statistics elements.
     */
    @FormUrlEncoded
    @POST("dish_statistics")
    Call<List<Dish_Statistics>> itemReport(@Field("restaurant_id") String restaurantId,
                                           @Field("rest_unique_id") String rest_unique_id,
                                           @Field("start_date") String start,
                                           @Field("end_date") String end
    );

    /**
     * The parameter dishtype is sent under the key duration, followed by separate year, month and
     * day fields rather than a start and end range.
     */
    @FormUrlEncoded
    @POST("view_more_dishes")
    Call<List<Dish_list>> getDishes(@Field("restaurant_id") String restaurantId,
                                    @Field("rest_unique_id") String rest_unique_id,
                                    @Field("duration") String dishtype,
                                    @Field("year") String year,
                                    @Field("month") String month,
                                    @Field("day") String day);

    /**
     * The balance report uses the same four-field range request as the other reports and returns a
     * list.
     */
    @FormUrlEncoded
    @POST("balance_report")
    Call<List<BalReportPojo>> balanceReport(@Field("restaurant_id") String restaurantId,
                                            @Field("rest_unique_id") String rest_unique_id,
                                            @Field("start_date") String start,
                                            @Field("end_date") String end);

    /**
     * A plain GET with no parameters, so nothing identifies the outlet in the request itself.
     */
    @GET("get_settings")
    Call<List<SettingPojo>> getSettings();

    /**
     * Fetches the business types as a list of TypePojo. Like getSettings, it sends no input.
     */
    @GET("get_business_types")
    Call<List<TypePojo>> getTypes();

    /**
     * Sends no outlet identifiers. The country parameter goes out as country_id and businessType
     * as business_type_id.
     */
    @FormUrlEncoded
    @POST("add_quotes")
    Call<SuccessPojo> addQuote(@Field("name") String name,
                               @Field("phone") String phone,
                               @Field("email") String email,
                               @Field("country_id") String country,
                               @Field("city") String city,
                               @Field("address") String address,
                               @Field("business_type_id") String businessType);

    /**
     * Sends eighteen string fields, bound by position. The currency_format parameter is sent under
     * the key radiopre. Latitude and longitude travel as strings, so the caller decides their
     * formatting and precision.
     */
    @FormUrlEncoded
    @POST("register_brand")
    Call<SignupSuccess> brand_signup(@Field("email") String email,
                                     @Field("name") String name,
                                     @Field("phone_number") String phone,
                                     @Field("type_of_business") String type,
                                     @Field("contact_person_name") String cp_name,
                                     @Field("contact_person_number") String cp_phno,
                                     @Field("address") String address,
                                     @Field("latitude") String latitude,
                                     @Field("longitude") String longitude,
                                     @Field("country") String country,
                                     @Field("city") String city,
                                     @Field("radiopre") String currency_format,
                                     @Field("country_code") String country_code,
                                     @Field("approx_outlets") String approx_outlets,
                                     @Field("is_verified") String is_verified,
                                     @Field("timezone_id") String timezone_id,
                                     @Field("platform_type") String platformType,
                                     @Field("device_details") String deviceDetails
    );

    @FormUrlEncoded
    @POST("get_foc_orders")
    Call<List<FOCOrderPojo>> getFOCOrders(@Field("blank") String blank);

    /**
     * Sends the outlet pair, order_id and a caller-chosen status string. The single SuccessPojo
     * reply is the only feedback on the approval or rejection.
     */
    @FormUrlEncoded
    @POST("foc_order_approve_reject")
    Call<SuccessPojo> updateFOCstatus(@Field("restaurant_id") String restaurantId,
                                 @Field("rest_unique_id") String rest_unique_id,
                                 @Field("order_id") String order_id,
                                 @Field("status") String status);

}
