/*
 * Declares the Retrofit endpoints for menu lookups (categories, cuisines, dishes, variations,
 * units, bill offers) and for inventory work: adding stock, purchase orders, recipe purchases,
 * transfers between outlets, reconciliation and damage or consumption entries. Each method returns
 * an unexecuted Call, and its relative POST path resolves against the base URL of the Retrofit
 * instance that builds the implementation. Nothing is sent until the caller runs execute or
 * enqueue, and a Call runs once unless it is cloned. Lookups are form-encoded and most of them
 * identify the shop by the restaurant_id and rest_unique_id pair. The stock, recipe, transfer and
 * reconcile writes instead send one model object as the request body, serialized by that
 * instance's converter.
 */
package com.brileno.royalpossquare.webservices;

import com.brileno.royalpossquare.model.CFCategoryPojo;
import com.brileno.royalpossquare.model.CatInventoryPojo;
import com.brileno.royalpossquare.model.CategoryItemPojo;
import com.brileno.royalpossquare.model.ConsumptionItemPojo;
import com.brileno.royalpossquare.model.ConsumptionRecipePojo;
import com.brileno.royalpossquare.model.CuisineListPojo;
import com.brileno.royalpossquare.model.DiscountPojo;
import com.brileno.royalpossquare.model.DishPojo;
import com.brileno.royalpossquare.model.ItemPojo;
import com.brileno.royalpossquare.model.ReceipeStockPojo;
import com.brileno.royalpossquare.model.ReconcileStockPojo;
import com.brileno.royalpossquare.model.RestaurantPojo;
import com.brileno.royalpossquare.model.SendRecipePojo;
import com.brileno.royalpossquare.model.SendStockPojo;
import com.brileno.royalpossquare.model.SendSuccessPojo;
import com.brileno.royalpossquare.model.SendTransferStockPojo;
import com.brileno.royalpossquare.model.SendVariationPojo;
import com.brileno.royalpossquare.model.StockItemPojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.SupplierPojo;
import com.brileno.royalpossquare.model.UnitPojo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CuisineDishAPI {
    @FormUrlEncoded
    @POST("get_category_by_restaurant")
    Call<List<CuisineListPojo>> getCategory(@Field("restaurant_id") String restaurantId,
            @Field("rest_unique_id") String rest_unique_id);

    @FormUrlEncoded
    @POST("get_cuisine_by_restaurant")
    Call<List<CuisineListPojo>> getCuisines(@Field("restaurant_id") String restaurantId,
                                            @Field("rest_unique_id") String rest_unique_id);

    @FormUrlEncoded
    @POST("get_cash_flow_category")
    Call<List<CFCategoryPojo>> getCFCategory(@Field("blank") String hh);

    @FormUrlEncoded
    @POST("get_cuisine_by_dish_array")
    Call<List<CategoryItemPojo>> getCategoryItems(@Field("restaurant_id") String restaurantId,
            @Field("rest_unique_id") String rest_unique_id);

    /**
     * Sends the same restaurant pair as getDishes below, plus cuisine_id. Both methods parse the
     * reply into DishPojo lists.
     */
    @FormUrlEncoded
    @POST("get_dish_by_cuisine_restaurant_modifier_new")
    Call<List<DishPojo>> getDishCuisine(@Field("restaurant_id") String restaurantId,
            @Field("rest_unique_id") String rest_unique_id,
            @Field("cuisine_id") String cuisineId);

    @FormUrlEncoded
    @POST("get_all_dish_modifier_new")
    Call<List<DishPojo>> getDishes(@Field("restaurant_id") String restaurantId,
            @Field("rest_unique_id") String rest_unique_id);

    @FormUrlEncoded
    @POST("get_all_variations")
    Call<List<SendVariationPojo>> getAllVariations(@Field("") String cuisineId);

    @FormUrlEncoded
    @POST("get_unit_list")
    Call<List<UnitPojo>> getUnitList(@Field("restaurant_id") String restaurantId,
                                         @Field("rest_unique_id") String rest_unique_id);


    @FormUrlEncoded
    @POST("get_bill_amt_offer_data")
    Call<List<DiscountPojo>> billOffer(@Field("restaurant_id") String restaurantId,
                     @Field("rest_unique_id") String rest_unique_id);

    @POST("add_stock")
    Call<SendSuccessPojo> add_stock(@Body SendStockPojo sendStockPojo);

    @POST("add_item_purchase_order")
    Call<SendSuccessPojo> add_stock_supplier(@Body SendStockPojo sendStockPojo);

    /**
     * purchase_recipe replies are parsed as SuccessPojo, while purchase_recipe_supplier, built
     * from the same SendRecipePojo, replies as SendSuccessPojo. Callers must read the two results
     * through different types.
     */
    @POST("purchase_recipe_item")
    Call<SuccessPojo> purchase_recipe(@Body SendRecipePojo sendRecipePojo);

    @POST("add_recipe_purchase_order")
    Call<SendSuccessPojo> purchase_recipe_supplier(@Body SendRecipePojo sendRecipePojo);

    @FormUrlEncoded
    @POST("get_supplier_list")
    Call<List<SupplierPojo>> getSuppliers(@Field("blank") String hh);

    @FormUrlEncoded
    @POST("get_inventory_item")
    Call<List<StockItemPojo>> getInventoryItem(@Field("restaurant_id") String restaurantId,
                                                     @Field("rest_unique_id") String rest_unique_id);

    @FormUrlEncoded
    @POST("get_inventory_item_category_wise")
    Call<List<CatInventoryPojo>> getCatInventoryItem(@Field("restaurant_id") String restaurantId,
                                               @Field("rest_unique_id") String rest_unique_id);


    @FormUrlEncoded
    @POST("get_outlet_for_item_stock_transfer")
    Call<List<RestaurantPojo>> getOutletsItem(@Field("restaurant_id") String restaurantId,
                                         @Field("rest_unique_id") String rest_unique_id);

    @FormUrlEncoded
    @POST("get_outlet_for_recipe_stock_transfer")
    Call<List<RestaurantPojo>> getOutletsRecipe(@Field("restaurant_id") String restaurantId,
                                                @Field("rest_unique_id") String rest_unique_id);

    @POST("transfer_item_stock")
    Call<SendSuccessPojo> transfer_item(@Body SendTransferStockPojo sendTransferStockPojo);

    /**
     * The item and recipe reconcile calls share ReconcileStockPojo and the SendSuccessPojo reply,
     * and differ only in path.
     */
    @POST("reconcile_item_stock")
    Call<SendSuccessPojo> reconcile_item(@Body ReconcileStockPojo reconcileStockPojo);

    @POST("reconcile_recipe_stock")
    Call<SendSuccessPojo> reconcile_recipe(@Body ReconcileStockPojo reconcileStockPojo);

    @FormUrlEncoded
    @POST("get_item_list_for_recipe_consumption")
    Call<List<DishPojo>> getItems(@Field("restaurant_id") String restaurantId,
                             @Field("rest_unique_id") String rest_unique_id);

    /**
     * Every value, including qty and consumption_date, travels as a String, so the caller formats
     * numbers and dates before the call. Arguments are matched by position, and this order is the
     * one callers must follow.
     */
    @FormUrlEncoded
    @POST("item_wise_recipe_consumption")
    Call<SuccessPojo> damage_item_receipe(@Field("restaurant_id") String restaurantId,
                                  @Field("rest_unique_id") String rest_unique_id,
                                  @Field("consumption_date") String consumption_date,
                                  @Field("item_id") String item_id,
                                  @Field("qty") String qty,
                                  @Field("unit_id") String unit_id,
                                  @Field("stock_comment") String stock_comment,
                                  @Field("modifier_id") String modifier_id);


    @POST("damage_minus_stock")
    Call<SuccessPojo> damage_item(@Body ConsumptionItemPojo consumptionItemPojo);

    @FormUrlEncoded
    @POST("get_recipe_item")
    Call<List<ReceipeStockPojo>> get_recipe_item(@Field("restaurant_id") String restaurantId,
                                  @Field("rest_unique_id") String rest_unique_id);

    @POST("damage_minus_recipe_stock")
    Call<SuccessPojo> damage_recipe(@Body ConsumptionRecipePojo consumptionRecipePojo);

    @POST("transfer_recipe_stock")
    Call<SendSuccessPojo> transfer_recipe(@Body SendTransferStockPojo sendTransferStockPojo);

    /**
     * Keyed only by the two outlet ids, with no restaurant pair. getStockRecipe below uses the
     * same two fields against the recipe path.
     */
    @FormUrlEncoded
    @POST("get_transfer_item")
    Call<List<ItemPojo>> getStockItem(@Field("transfer_from_outlet") String transfer_from_outlet,
                                            @Field("transfer_to_outlet") String transfer_to_outlet);

    @FormUrlEncoded
    @POST("get_transfer_recipe_item")
    Call<List<ItemPojo>> getStockRecipe(@Field("transfer_from_outlet") String transfer_from_outlet,
                                          @Field("transfer_to_outlet") String transfer_to_outlet);


    /**
     * Posts to update_setting and carries the two PIN-check flags together with decimal_value, all
     * in one request.
     */
    @FormUrlEncoded
    @POST("update_setting")
    Call<SuccessPojo> updateDecimalVal(@Field("decimal_value") String decimal_value,
                                       @Field("check_pin_admin") String check_pin_admin,
                                       @Field("check_pin_cashier") String check_pin_cashier);

    @FormUrlEncoded
    @POST("test_add_demo_data")
    Call<SuccessPojo> addDemoData(@Field("restaurant_id") String restaurantId,
                                     @Field("rest_unique_id") String rest_unique_id);

}
