/*
 * Declares Retrofit endpoints for tables: listing all, inactive and active tables, starting an
 * order on a table, sending an offline dine-in order and moving an order between tables. Form
 * methods send restaurant_id and rest_unique_id first, while sendOfflineOrder sends a
 * SendOfflineOrderPojo body instead. A request runs only when its returned Call is executed.
 */
package com.brileno.royalpossquare.webservices;

import com.brileno.royalpossquare.DineInOffline.SendOfflineOrderPojo;
import com.brileno.royalpossquare.model.ActiveTablePojo;
import com.brileno.royalpossquare.model.SendSuccessPojo;
import com.brileno.royalpossquare.model.StartOrderPojo;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.model.TablePojo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TableAPI {
    @FormUrlEncoded
    @POST("get_alltables")
    Call<List<TablePojo>> getAllTables(@Field("restaurant_id") String restaurant_id,
                                       @Field("rest_unique_id") String rest_id);

    @FormUrlEncoded
    @POST("get_inactive_tables")
    Call<List<TablePojo>> getInActiveTables(@Field("restaurant_id") String restaurant_id,
                                            @Field("rest_unique_id") String rest_id);

    /**
     * Active tables are filtered by waiter_id, and the reply type ActiveTablePojo differs from the
     * TablePojo of the other two lists.
     */
    @FormUrlEncoded
    @POST("get_active_tables")
    Call<List<ActiveTablePojo>> getActiveTables(@Field("restaurant_id") String restaurant_id,
                                                @Field("rest_unique_id") String rest_id,
                                                @Field("waiter_id") String waiter_id);

    /**
     * Opens an order on table_id with order number, token, people count, timestamp and
     * platform_type, all as strings, and returns StartOrderPojo.
     */
    @FormUrlEncoded
    @POST("start_new_order")
    Call<StartOrderPojo> startOrder(@Field("restaurant_id") String restaurant_id,
                                    @Field("rest_unique_id") String rest_id,
                                    @Field("table_id") String table_id,
                                    @Field("user_id") String user_id,
                                    @Field("order_no") String order_no,
                                    @Field("token") String token,
                                    @Field("no_of_people") String no_of_people,
                                    @Field("order_timestamp") String order_timestamp,
                                    @Field("platform_type") String platform_type);

    @POST("dinein_offline_order_add")
    Call<SendSuccessPojo> sendOfflineOrder
            (@Body SendOfflineOrderPojo sendOfflineOrderPojo);

    /**
     * Moves the order given by orderid; both oldtableid and newtableid must be supplied, since the
     * endpoint receives no other table information.
     */
    @FormUrlEncoded
    @POST("finedine_change_table")
    Call<SuccessPojo> changetable(@Field("restaurant_id") String restaurant_id,
                                  @Field("rest_unique_id") String rest_id,
                                  @Field("orderid") String orderid,
                                  @Field("oldtableid") String oldtableid,
                                  @Field("newtableid") String newtableid);

}
