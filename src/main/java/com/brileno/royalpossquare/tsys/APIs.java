/*
 * Retrofit interface for an HTTP service reached at a GET path named pos. Most methods choose the
 * operation through the Action query parameter and ask for the reply type through Format; TSYS
 * passes "JSON" and reads each reply as a Gson JsonObject. Retrofit builds the implementation at
 * run time (TSYS gets it from APIService.createService), so a method only describes a request and
 * returns a Call for the caller to enqueue. Every value goes out as a query string, and Retrofit
 * leaves out any parameter whose argument is null.
 */
package com.brileno.royalpossquare.tsys;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface APIs {
    /**
     * Opens an order under the Order id; TSYS.startOrder sends Action StartOrder with the caller's
     * transaction id.
     */
    @GET("pos")
    Call<JsonObject> posStartOrder(@Query("Action") String Action,
                                   @Query("Order") String Order,
                                   @Query("Format") String Format);

    /**
     * Adds one line item. OrderTotal and OrderTax carry the figures of the whole order, not of
     * this item. On a Success status the reply's ItemID names the new line, and TSYS.addItems
     * keeps it on the dish for later calls.
     */
    @GET("pos")
    Call<JsonObject> posAddItem(@Query("Action") String Action,
                                @Query("Order") String Order,
                                @Query("Type") String Type,
                                @Query("TypeValue") String TypeValue,
                                @Query("Quantity") String Quantity,
                                @Query("Description") String Description,
                                @Query("Amount") String Amount,
                                @Query("TaxAmount") String TaxAmount,
                                @Query("OrderTotal") String OrderTotal,
                                @Query("OrderTax") String OrderTax,
                                @Query("Category") String Category,
                                @Query("Format") String Format
    );

    /**
     * Replaces only the order-level total and tax, with no item fields.
     */
    @GET("pos")
    Call<JsonObject> posUpdateTotal(@Query("Action") String Action,
                                    @Query("Order") String Order,
                                    @Query("OrderTotal") String orderTotal,
                                    @Query("OrderTax") String orderTax,
                                    @Query("Format") String Format
    );

    /**
     * Same fields as posAddItem plus TargetItemID, the ItemID an earlier AddItem returned, which
     * picks the line to change.
     */
    @GET("pos")
    Call<JsonObject> posUpdateItem(@Query("Action") String Action,
                                   @Query("Order") String Order,
                                   @Query("TargetItemID") String TargetItemID,
                                   @Query("Type") String Type,
                                   @Query("TypeValue") String TypeValue,
                                   @Query("Quantity") String Quantity,
                                   @Query("Description") String Description,
                                   @Query("Amount") String Amount,
                                   @Query("TaxAmount") String TaxAmount,
                                   @Query("OrderTotal") String OrderTotal,
                                   @Query("OrderTax") String OrderTax,
                                   @Query("Category") String Category,
                                   @Query("Format") String Format
    );

    /**
     * Parameter list matches posUpdateItem exactly; only the Action value the caller passes (TSYS
     * uses DiscountItem) makes the request a discount.
     */
    @GET("pos")
    Call<JsonObject> posApplyDiscount(@Query("Action") String Action,
                                      @Query("Order") String Order,
                                      @Query("TargetItemID") String TargetItemID,
                                      @Query("Type") String Type,
                                      @Query("TypeValue") String TypeValue,
                                      @Query("Quantity") String Quantity,
                                      @Query("Description") String Description,
                                      @Query("Amount") String Amount,
                                      @Query("TaxAmount") String TaxAmount,
                                      @Query("OrderTotal") String OrderTotal,
                                      @Query("OrderTax") String OrderTax,
                                      @Query("Category") String Category,
                                      @Query("Format") String Format
    );

    /**
     * Removes the line named by TargetItemID and sends the new order totals in the same request.
     */
    @GET("pos")
    Call<JsonObject> posDeleteItem(@Query("Action") String Action,
                                   @Query("Order") String Order,
                                   @Query("TargetItemID") String TargetItemID,
                                   @Query("OrderTotal") String OrderTotal,
                                   @Query("OrderTax") String OrderTax,
                                   @Query("Format") String Format
    );

    /**
     * RetainPaymentData is forwarded unchanged as a query string, alongside the new totals.
     */
    @GET("pos")
    Call<JsonObject> posDeleteAll(@Query("Action") String Action,
                                  @Query("Order") String Order,
                                  @Query("RetainPaymentData") String RetainPaymentData,
                                  @Query("OrderTotal") String OrderTotal,
                                  @Query("OrderTax") String OrderTax,
                                  @Query("Format") String Format
    );

    @GET("pos")
    Call<JsonObject> posOrderSummary(@Query("Action") String Action,
                                     @Query("Order") String Order,
                                     @Query("Format") String Format
    );

    /**
     * The Java parameter ExtPayType is sent under the query name ExternalPaymentType;
     * TSYS.finishOrder passes Other.
     */
    @GET("pos")
    Call<JsonObject> posFinishOrder(@Query("Action") String Action,
                                    @Query("Order") String Order,
                                    @Query("ExternalPaymentType") String ExtPayType,
                                    @Query("Format") String Format
    );

    /**
     * Sends no Order value, so the request names only the action and reply format.
     */
    @GET("pos")
    Call<JsonObject> cancelOrder(@Query("Action") String Action,
                                 @Query("Format") String Format);

    /**
     * The leading slash makes Retrofit resolve /pos against the host root and drop any path the
     * base URL carries, unlike the relative pos used above.
     */
    @GET("/pos")
    Call<JsonObject> cancel(@Query("Action") String Action,
                            @Query("Format") String Format);

    /**
     * Carries a TransportKey and no Action parameter, and also uses the root-relative /pos path.
     */
    @GET("/pos")
    Call<JsonObject> makepayment(@Query("TransportKey") String TransportKey,
                                 @Query("Format") String Format);
}
