/*
 * A Retrofit 1 service interface whose calls return RxJava 1 Observables. Each request object is
 * sent as a POST body.
 */
package com.squareup.server;

import com.squareup.protos.client.multipass.DecryptEmailRequest;
import com.squareup.protos.client.multipass.DecryptEmailResponse;

import rx.Observable;
import shadow.retrofit.http.Body;
import shadow.retrofit.http.POST;

/** Calls that need no session: experiment configurations and referral emails. */
public interface PublicApiService {
  @POST("/1.0/experiments/retrieve")
  Observable<ExperimentsResponse> retrieveExperiments(@Body ExperimentsRequest request);

  /**
   * Unlike the JSON-mapped experiments types, both the request and the response here are Wire
   * messages.
   */
  @POST("/1.0/multipass/decrypt-email")
  Observable<DecryptEmailResponse> decryptEmail(@Body DecryptEmailRequest request);
}
