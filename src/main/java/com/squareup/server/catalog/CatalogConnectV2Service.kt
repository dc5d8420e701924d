/*
 * Declares Retrofit endpoints for searching, upserting and deleting catalog objects, each
 * returning a StandardResponse subclass that counts a response as successful only when its errors
 * list is empty. Search and upsert send their request proto as the body, while delete has no body
 * and carries only the object id in the path.
 */
package com.squareup.server.catalog

import com.squareup.protos.connect.v2.merchant_catalog.service.DeleteCatalogObjectResponse
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsRequest
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsResponse
import com.squareup.protos.connect.v2.merchant_catalog.service.UpsertCatalogObjectRequest
import com.squareup.protos.connect.v2.merchant_catalog.service.UpsertCatalogObjectResponse
import com.squareup.server.StandardResponse
import shadow.retrofit2.http.Body
import shadow.retrofit2.http.DELETE
import shadow.retrofit2.http.Headers
import shadow.retrofit2.http.POST
import shadow.retrofit2.http.Path

/**
 * A service for retrieving and interacting with the merchant's catalog using the Catalog Connect V2
 * API.
 */
interface CatalogConnectV2Service {
  @POST("/v2/catalog/frontend/search")
  fun search(@Body request: SearchCatalogObjectsRequest): SearchCatalogObjectsStandardResponse

  @POST("/v2/catalog/frontend/object")
  fun upsert(@Body request: UpsertCatalogObjectRequest): UpsertCatalogObjectStandardResponse

  /**
   * Only delete asks for protobuf explicitly, and the object id is substituted into the path
   * segment.
   */
  @Headers("Accept: application/x-protobuf")
  @DELETE("/v2/catalog/frontend/object/{object_id}")
  fun delete(@Path("object_id") objectId: String): DeleteCatalogObjectStandardResponse

  /**
   * Each wrapper below binds one response type to the factory and differs from the others only in
   * that type.
   */
  class SearchCatalogObjectsStandardResponse(
    factory: StandardResponse.Factory<SearchCatalogObjectsResponse>
  ) : StandardResponse<SearchCatalogObjectsResponse>(factory) {
    /**
     * isEmpty is called directly on errors, without the orEmpty guard used in ConnectResponse.
     */
    override fun isSuccessful(response: SearchCatalogObjectsResponse) = response.errors.isEmpty()
  }

  class UpsertCatalogObjectStandardResponse(
    factory: StandardResponse.Factory<UpsertCatalogObjectResponse>
  ) : StandardResponse<UpsertCatalogObjectResponse>(factory) {
    override fun isSuccessful(response: UpsertCatalogObjectResponse) = response.errors.isEmpty()
  }

  class DeleteCatalogObjectStandardResponse(
    factory: StandardResponse.Factory<DeleteCatalogObjectResponse>
  ) : StandardResponse<DeleteCatalogObjectResponse>(factory) {
    override fun isSuccessful(response: DeleteCatalogObjectResponse) = response.errors.isEmpty()
  }
}
