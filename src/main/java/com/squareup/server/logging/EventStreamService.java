package com.squareup.server.logging;

import com.squareup.protos.common.messages.Empty;
import com.squareup.protos.sawmill.LogEventStreamRequest;
import com.squareup.protos.sawmill.LogEventStreamV2Request;
import com.squareup.server.AcceptedResponse;

import shadow.retrofit2.http.Body;
import shadow.retrofit2.http.POST;

/**
 * Uploads batches of analytics events: version 1 events and version 2 (sawmill) events each go to
 * their own endpoint. The server answers with an empty body.
 */
public interface EventStreamService {
  @POST("/1.0/log/eventstream")
  AcceptedResponse<Empty> logEvents(@Body LogEventStreamRequest request);

  @POST("/2.0/log/eventstream")
  AcceptedResponse<Empty> logEvents(@Body LogEventStreamV2Request request);
}
