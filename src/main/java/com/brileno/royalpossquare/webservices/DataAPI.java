/*
 * Declares the Retrofit endpoints for back-office setup: authorization codes, delivery-platform
 * status, record counts, CSV item import, and create, update and delete calls for categories,
 * taxes, variations, items, services, payment modes, cashiers and tables. Every method returns an
 * unexecuted Call bound to a relative POST path on the Retrofit instance that creates the
 * implementation. Most calls are form-encoded, so each value goes as a named String field, and
 * nearly all of them carry the restaurant_id and rest_unique_id pair. addVariation and
 * updateVariation instead send a SendVariationPojo body, and uploadItemCSV sends multipart parts.
 * Writes mostly reply with DataSuccessPojo, though the cashier and online-status calls reply with
 * SuccessPojo.
 */
package com.brileno.royalpossquare.webservices;

import com.brileno.royalpossquare.model.CodePojo;
import com.brileno.royalpossquare.model.DataPojo;
import com.brileno.royalpossquare.model.DataSuccessPojo;
import com.brileno.royalpossquare.model.OnlineItemsPojo;
import com.brileno.royalpossquare.model.PlatformPojo;
import com.brileno.royalpossquare.model.SendVariationPojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.UnitListPojo;
import com.brileno.royalpossquare.model.UploadCSVPojo;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface DataAPI {
    @FormUrlEncoded
    @POST("generate_authorization_code")
    Call<CodePojo> generateCode(@Field("restaurant_id") String restaurantId,
                                  @Field("rest_unique_id") String rest_unique_id);

    /**
     * Sends restaurant_id alone, without rest_unique_id. The reply lists platform entries whose
     * status updatePlatformStatus below changes one kitchen_name at a time.
     */
    @FormUrlEncoded
    @POST("get_rest_status")
    Call<List<PlatformPojo>> getPlatforms(@Field("restaurant_id") String restaurantId);

    @FormUrlEncoded
    @POST("update_rest_status")
    Call<SuccessPojo> updatePlatformStatus(@Field("restaurant_id") String restaurantId,
                                @Field("kitchen_name") String kName,
                                @Field("status") String status);

    /**
     * Returns a single DataPojo rather than a list, built from the same restaurant pair used
     * elsewhere.
     */
    @FormUrlEncoded
    @POST("get_count")
    Call<DataPojo> getDataCount(@Field("restaurant_id") String restaurantId,
                               @Field("rest_unique_id") String rest_unique_id);

    @Multipart
    @POST("add_item_using_csv")
    Call<UploadCSVPojo> uploadItemCSV(@Part("restaurant_id") RequestBody restaurantId,
                                        @Part("rest_unique_id") RequestBody rest_unique_id,
                                        @Part MultipartBody.Part file);

    /**
     * Takes tax_id before item_pricing, whereas editCategory below takes item_pricing before
     * tax_id and puts id between name and pricing. Callers of the two must order their arguments
     * differently.
     */
    @FormUrlEncoded
    @POST("add_category")
    Call<DataSuccessPojo> addCategory(@Field("restaurant_id") String restaurantId,
                                      @Field("rest_unique_id") String rest_unique_id,
                                      @Field("cuisine_name") String cuisine_name,
                                      @Field("tax_id") String tax_id,
                                      @Field("item_pricing") String item_pricing);

    @FormUrlEncoded
    @POST("update_category")
    Call<DataSuccessPojo> editCategory(@Field("restaurant_id") String restaurantId,
                                       @Field("rest_unique_id") String rest_unique_id,
                                       @Field("cuisine_name") String cuisine_name,
                                       @Field("id") String id,
                                       @Field("item_pricing") String item_pricing,
                                       @Field("tax_id") String tax_id);

    /**
     * Deletes by id inside the restaurant pair. The same three-field shape is used by deleteItem,
     * deleteMode and deleteTable.
     */
    @FormUrlEncoded
    @POST("delete_category")
    Call<DataSuccessPojo> deleteCategory(@Field("restaurant_id") String restaurantId,
                                      @Field("rest_unique_id") String rest_unique_id,
                                      @Field("id") String id);

    /**
     * Sends no restaurant identifiers, only the tax name, its percentage as a String and
     * item_pricing. updateTax adds id as the last argument.
     */
    @FormUrlEncoded
    @POST("add_taxes")
    Call<DataSuccessPojo> addTax(@Field("name") String name,
                                      @Field("percentage") String percentage,
                                      @Field("item_pricing") String item_pricing);

    @FormUrlEncoded
    @POST("update_taxes")
    Call<DataSuccessPojo> updateTax(@Field("name") String name,
                                      @Field("percentage") String percentage,
                                      @Field("item_pricing") String item_pricing,
                                      @Field("id") String id);

    @FormUrlEncoded
    @POST("get_all_units")
    Call<List<UnitListPojo>> getUnits(@Field("blank") String hh);

    @FormUrlEncoded
    @POST("get_online_items_status")
    Call<List<OnlineItemsPojo>> getItems(@Field("restaurant_id") String restaurantId,
                                       @Field("rest_unique_id") String rest_unique_id);

    /**
     * Add and update share SendVariationPojo as the body and differ only in path. Any id that
     * tells the server which variation to update therefore has to travel inside the body object.
     */
    @POST("add_variation")
    Call<DataSuccessPojo> addVariation(@Body SendVariationPojo variationModel);

    @POST("update_variation")
    Call<DataSuccessPojo> updateVariation(@Body SendVariationPojo variationModel);

    /**
     * Takes 19 Strings matched by position. The wire names, including prodct_no and
     * modifier_cat_id, are sent exactly as annotated, so the odd parameter name modifier_cat_idID
     * has no effect on the request. Numeric values such as price, in_stock, low_stock and
     * costing_price must already be formatted as text.
     */
    @FormUrlEncoded
    @POST("add_item")
    Call<DataSuccessPojo> addItem(@Field("restaurant_id") String restaurantId,
                                    @Field("rest_unique_id") String rest_unique_id,
                                    @Field("dish_name") String dish_name,
                                    @Field("item_type") String item_type,
                                    @Field("cuisine_id") String cuisine_id,
                                    @Field("composite_item_track_stock") String composite_item_track_stock,
                                    @Field("barcode_no") String barcode_no,
                                    @Field("batch_no") String batch_no,
                                    @Field("prodct_no") String prodct_no,
                                    @Field("description") String description,
                                    @Field("modifier_cat_id") String modifier_cat_idID,
                                    @Field("price") String price,
                                    @Field("in_stock") String in_stock,
                                    @Field("low_stock") String low_stock,
                                    @Field("sold_by") String sold_by,
                                    @Field("purchased_unit_id") String purchased_unit_id,
                                    @Field("used_unit_id") String used_unit_id,
                                    @Field("default_sale_value") String default_sale_value,
                                    @Field("costing_price") String costing_price);

    /**
     * Takes the same fields as addItem, plus id inserted after low_stock and before sold_by. That
     * makes 20 arguments, and every argument from sold_by onward shifts one place compared with an
     * addItem call.
     */
    @FormUrlEncoded
    @POST("update_item")
    Call<DataSuccessPojo> updateItem(@Field("restaurant_id") String restaurantId,
                                  @Field("rest_unique_id") String rest_unique_id,
                                  @Field("dish_name") String dish_name,
                                  @Field("item_type") String item_type,
                                  @Field("cuisine_id") String cuisine_id,
                                  @Field("composite_item_track_stock") String composite_item_track_stock,
                                  @Field("barcode_no") String barcode_no,
                                  @Field("batch_no") String batch_no,
                                  @Field("prodct_no") String prodct_no,
                                  @Field("description") String description,
                                  @Field("modifier_cat_id") String modifier_cat_idID,
                                  @Field("price") String price,
                                  @Field("in_stock") String in_stock,
                                  @Field("low_stock") String low_stock,
                                  @Field("id") String id,
                                  @Field("sold_by") String sold_by,
                                  @Field("purchased_unit_id") String purchased_unit_id,
                                  @Field("used_unit_id") String used_unit_id,
                                  @Field("default_sale_value") String default_sale_value,
                                  @Field("costing_price") String costing_price);

    /**
     * The service form drops the stock, unit and modifier fields of addItem. It adds
     * comission_price, hsn_no, service_duration and buffer_duration, still sent under these exact
     * names.
     */
    @FormUrlEncoded
    @POST("add_service")
    Call<DataSuccessPojo> addService(@Field("restaurant_id") String restaurantId,
                                    @Field("rest_unique_id") String rest_unique_id,
                                    @Field("dish_name") String dish_name,
                                    @Field("item_type") String item_type,
                                    @Field("cuisine_id") String cuisine_id,
                                    @Field("barcode_no") String barcode_no,
                                    @Field("batch_no") String batch_no,
                                    @Field("prodct_no") String prodct_no,
                                    @Field("description") String description,
                                    @Field("price") String price,
                                    @Field("costing_price") String costing_price,
                                    @Field("comission_price") String comission_price,
                                    @Field("hsn_no") String hsn_no,
                                    @Field("service_duration") String service_duration,
                                    @Field("buffer_duration") String buffer_duration);

    /**
     * Unlike updateItem, the id comes last here, after buffer_duration. A caller switching between
     * item and service updates must reorder accordingly.
     */
    @FormUrlEncoded
    @POST("update_service_data")
    Call<DataSuccessPojo> updateService(@Field("restaurant_id") String restaurantId,
                                     @Field("rest_unique_id") String rest_unique_id,
                                     @Field("dish_name") String dish_name,
                                     @Field("item_type") String item_type,
                                     @Field("cuisine_id") String cuisine_id,
                                     @Field("barcode_no") String barcode_no,
                                     @Field("batch_no") String batch_no,
                                     @Field("prodct_no") String prodct_no,
                                     @Field("description") String description,
                                     @Field("price") String price,
                                     @Field("costing_price") String costing_price,
                                     @Field("comission_price") String comission_price,
                                     @Field("hsn_no") String hsn_no,
                                     @Field("service_duration") String service_duration,
                                     @Field("buffer_duration") String buffer_duration,
                                     @Field("id") String id);

    @FormUrlEncoded
    @POST("delete_item")
    Call<DataSuccessPojo> deleteItem(@Field("restaurant_id") String restaurantId,
                                  @Field("rest_unique_id") String rest_unique_id,
                                  @Field("id") String id);

    /**
     * Returns SuccessPojo instead of DataSuccessPojo. It toggles one item_id at a time to the
     * given status, matching the items listed by getItems above.
     */
    @FormUrlEncoded
    @POST("update_online_items_status")
    Call<SuccessPojo> update_online_items_status(@Field("restaurant_id") String restaurantId,
                                  @Field("rest_unique_id") String rest_unique_id,
                                  @Field("item_id") String item_id,
                                  @Field("status") String status);

    /**
     * The payment-mode add, update and delete calls follow the same pattern as categories and
     * tables: add sends the name, update appends id, and delete sends id alone.
     */
    @FormUrlEncoded
    @POST("add_payment_type")
    Call<DataSuccessPojo> addMode(@Field("restaurant_id") String restaurantId,
                                    @Field("rest_unique_id") String rest_unique_id,
                                    @Field("pay_mode_type") String pay_mode_type);

    @FormUrlEncoded
    @POST("update_payment_type")
    Call<DataSuccessPojo> updateMode(@Field("restaurant_id") String restaurantId,
                                  @Field("rest_unique_id") String rest_unique_id,
                                  @Field("pay_mode_type") String pay_mode_type,
                                  @Field("id") String id);

    @FormUrlEncoded
    @POST("delete_payment_type")
    Call<DataSuccessPojo> deleteMode(@Field("restaurant_id") String restaurantId,
                                  @Field("rest_unique_id") String rest_unique_id,
                                  @Field("id") String id);

    /**
     * All eight values, including password, go as plain form fields in the POST body. The reply is
     * parsed as SuccessPojo, not the DataSuccessPojo used by the other add calls.
     */
    @FormUrlEncoded
    @POST("add_new_cashier")
    Call<SuccessPojo> addMember(@Field("restaurant_id") String restaurantId,
                                  @Field("rest_unique_id") String rest_unique_id,
                                  @Field("username") String username,
                                  @Field("password") String password,
                                  @Field("role") String role,
                                  @Field("full_name") String full_name,
                                  @Field("address") String address,
                                  @Field("phone_no") String phone_no);

    /**
     * Tables are created by name only. editTable appends id after name, and deleteTable sends id
     * in place of name.
     */
    @FormUrlEncoded
    @POST("add_table")
    Call<DataSuccessPojo> addTable(@Field("restaurant_id") String restaurantId,
                                @Field("rest_unique_id") String rest_unique_id,
                                @Field("name") String name);

    @FormUrlEncoded
    @POST("update_table")
    Call<DataSuccessPojo> editTable(@Field("restaurant_id") String restaurantId,
                                @Field("rest_unique_id") String rest_unique_id,
                                @Field("name") String name,
                                @Field("id") String id);

    @FormUrlEncoded
    @POST("delete_table")
    Call<DataSuccessPojo> deleteTable(@Field("restaurant_id") String restaurantId,
                                @Field("rest_unique_id") String rest_unique_id,
                                @Field("id") String id);

}
