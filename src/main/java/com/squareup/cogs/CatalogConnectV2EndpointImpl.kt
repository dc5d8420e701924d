/*
 * Adapts catalog search, upsert and delete calls on the injected service into the synchronous
 * SyncResult form the catalog sync layer expects. Each public method sends the request, waits on
 * the reactive result with blockingGet, and splits it into a success case wrapped by
 * SyncResults.of and a failure case handed to a matching failure helper. Each failure helper
 * builds a SyncError whose type comes from a per-operation mapper and whose message embeds the
 * received response. The three mappers share the same classification, so a change to one normally
 * belongs in all three.
 */
package com.squareup.cogs

import com.squareup.protos.connect.v2.merchant_catalog.service.DeleteCatalogObjectRequest
import com.squareup.protos.connect.v2.merchant_catalog.service.DeleteCatalogObjectResponse
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsRequest
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsResponse
import com.squareup.protos.connect.v2.merchant_catalog.service.UpsertCatalogObjectRequest
import com.squareup.protos.connect.v2.merchant_catalog.service.UpsertCatalogObjectResponse
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.StandardReceiver
import com.squareup.server.catalog.CatalogConnectV2Service
import com.squareup.shared.catalog.connectv2.sync.CatalogConnectV2Endpoint
import com.squareup.shared.catalog.sync.SyncError
import com.squareup.shared.catalog.sync.SyncResult
import com.squareup.shared.catalog.sync.SyncResults

/**
 * Implementation for a [CatalogConnectV2Endpoint] which uses the [CatalogConnectV2Service]
 */
class CatalogConnectV2EndpointImpl(private val catalogConnectV2Service: CatalogConnectV2Service) :
  CatalogConnectV2Endpoint {

  /**
   * Blocks the calling thread until the service answers, so callers get a finished SyncResult
   * rather than a stream. A mapper exception for an unrecognized response kind surfaces here as a
   * thrown error, not as a SyncResult.
   */
  override fun searchCatalogObjects(request: SearchCatalogObjectsRequest): SyncResult<SearchCatalogObjectsResponse> {
    return catalogConnectV2Service.search(request).successOrFailure()
      .map { result ->
        when (result) {
          is StandardReceiver.SuccessOrFailure.HandleSuccess -> SyncResults.of(result.response)
          is StandardReceiver.SuccessOrFailure.ShowFailure -> onSearchFailure(result.received)
        }
      }
      .blockingGet()
  }

  /**
   * Wraps the failed search as an error result. The message interpolates the whole received
   * response through its toString, so the text depends on how that type formats itself.
   */
  private fun onSearchFailure(received: ReceivedResponse<SearchCatalogObjectsResponse>): SyncResult<SearchCatalogObjectsResponse> {
    return SyncResults.error(
        SyncError(mapSearchToSyncErrorType(received),
            "error occurred while attempting to search: $received"))
  }

  /**
   * Same flow as search: success wraps the upsert response unchanged, and failure goes through
   * onUpsertFailure.
   */
  override fun upsert(request: UpsertCatalogObjectRequest): SyncResult<UpsertCatalogObjectResponse> {
    return catalogConnectV2Service.upsert(request).successOrFailure()
      .map { result ->
        when (result) {
          is StandardReceiver.SuccessOrFailure.HandleSuccess -> SyncResults.of(result.response)
          is StandardReceiver.SuccessOrFailure.ShowFailure -> onUpsertFailure(result.received)
        }
      }
      .blockingGet()
  }

  private fun onUpsertFailure(received: ReceivedResponse<UpsertCatalogObjectResponse>): SyncResult<UpsertCatalogObjectResponse> {
    return SyncResults.error(
        SyncError(mapUpsertToSyncErrorType(received),
            "error occurred while attempting to upsert: $received"))
  }

  /**
   * Same flow as search, but only the request's object_id is passed to the service, so no other
   * request fields are sent.
   */
  override fun delete(request: DeleteCatalogObjectRequest): SyncResult<DeleteCatalogObjectResponse> {
    return catalogConnectV2Service.delete(request.object_id).successOrFailure()
      .map { result ->
        when (result) {
          is StandardReceiver.SuccessOrFailure.HandleSuccess -> SyncResults.of(result.response)
          is StandardReceiver.SuccessOrFailure.ShowFailure -> onDeleteFailure(result.received)
        }
      }
      .blockingGet()
  }

  private fun onDeleteFailure(received: ReceivedResponse<DeleteCatalogObjectResponse>): SyncResult<DeleteCatalogObjectResponse> {
    return SyncResults.error(
        SyncError(mapDeleteToSyncErrorType(received),
            "error occurred while attempting to delete: $received"))
  }

  /**
   * Classifies a failed search. A Rejected reply is a catalog-level failure, each HTTP error kind
   * maps one to one onto an HTTP_* type, and any other kind throws IllegalArgumentException.
   */
  private fun mapSearchToSyncErrorType(received: ReceivedResponse<SearchCatalogObjectsResponse>): SyncError.ErrorType {
    return when (received) {
      is ReceivedResponse.Okay.Rejected -> {
        // A rejection that carries errors, for example a list of two, is CATALOG_SERVER. An empty
        // errors list gives CATALOG_UNKNOWN because there is nothing to explain the rejection.
        if (received.response.errors.size > 0) {
          SyncError.ErrorType.CATALOG_SERVER
        } else {
          SyncError.ErrorType.CATALOG_UNKNOWN
        }
      }
      is ReceivedResponse.Error.ClientError -> SyncError.ErrorType.HTTP_CLIENT
      is ReceivedResponse.Error.SessionExpired -> SyncError.ErrorType.HTTP_SESSION_EXPIRED
      is ReceivedResponse.Error.NetworkError -> SyncError.ErrorType.HTTP_NETWORK
      is ReceivedResponse.Error.ServerError -> SyncError.ErrorType.HTTP_SERVER
      else -> throw IllegalArgumentException("unknown response type received")
    }
  }

  /**
   * Same classification as mapSearchToSyncErrorType, for upsert replies; keep these branches in
   * step with the other two mappers.
   */
  private fun mapUpsertToSyncErrorType(received: ReceivedResponse<UpsertCatalogObjectResponse>): SyncError.ErrorType {
    return when (received) {
      is ReceivedResponse.Okay.Rejected -> {
        if (received.response.errors.size > 0) {
          SyncError.ErrorType.CATALOG_SERVER
        } else {
          SyncError.ErrorType.CATALOG_UNKNOWN
        }
      }
      is ReceivedResponse.Error.ClientError -> SyncError.ErrorType.HTTP_CLIENT
      is ReceivedResponse.Error.SessionExpired -> SyncError.ErrorType.HTTP_SESSION_EXPIRED
      is ReceivedResponse.Error.NetworkError -> SyncError.ErrorType.HTTP_NETWORK
      is ReceivedResponse.Error.ServerError -> SyncError.ErrorType.HTTP_SERVER
      else -> throw IllegalArgumentException("unknown response type received")
    }
  }

  /**
   * Same classification for delete replies, including the IllegalArgumentException for unlisted
   * response kinds.
   */
  private fun mapDeleteToSyncErrorType(received: ReceivedResponse<DeleteCatalogObjectResponse>): SyncError.ErrorType {
    return when (received) {
      is ReceivedResponse.Okay.Rejected -> {
        if (received.response.errors.size > 0) {
          SyncError.ErrorType.CATALOG_SERVER
        } else {
          SyncError.ErrorType.CATALOG_UNKNOWN
        }
      }
      is ReceivedResponse.Error.ClientError -> SyncError.ErrorType.HTTP_CLIENT
      is ReceivedResponse.Error.SessionExpired -> SyncError.ErrorType.HTTP_SESSION_EXPIRED
      is ReceivedResponse.Error.NetworkError -> SyncError.ErrorType.HTTP_NETWORK
      is ReceivedResponse.Error.ServerError -> SyncError.ErrorType.HTTP_SERVER
      else -> throw IllegalArgumentException("unknown response type received")
    }
  }
}
