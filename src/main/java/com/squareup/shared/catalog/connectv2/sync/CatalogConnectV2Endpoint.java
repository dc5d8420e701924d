/*
 * Declares three catalog calls over connect v2 (search, upsert and delete), each taking its
 * request proto and returning its response proto inside a SyncResult.
 */
package com.squareup.shared.catalog.connectv2.sync;

import com.squareup.protos.connect.v2.merchant_catalog.service.DeleteCatalogObjectRequest;
import com.squareup.protos.connect.v2.merchant_catalog.service.DeleteCatalogObjectResponse;
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsRequest;
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsResponse;
import com.squareup.protos.connect.v2.merchant_catalog.service.UpsertCatalogObjectRequest;
import com.squareup.protos.connect.v2.merchant_catalog.service.UpsertCatalogObjectResponse;
import com.squareup.shared.catalog.sync.SyncResult;

/** The catalog's connect v2 calls; each blocks until answered and reports failure as a result. */
public interface CatalogConnectV2Endpoint {
  /**
   * On failure the result holds a SyncError and get throws IllegalStateException, so callers check
   * getError first.
   */
  SyncResult<SearchCatalogObjectsResponse> searchCatalogObjects(SearchCatalogObjectsRequest request);

  SyncResult<UpsertCatalogObjectResponse> upsert(UpsertCatalogObjectRequest request);

  SyncResult<DeleteCatalogObjectResponse> delete(DeleteCatalogObjectRequest request);
}
