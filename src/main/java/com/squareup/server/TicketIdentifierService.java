package com.squareup.server;

import shadow.retrofit.Callback;
import shadow.retrofit.http.POST;

/** Hands out ticket numbers, one after another, shared by the merchant's devices. */
public interface TicketIdentifierService {
  @POST("/1.0/tickets/next-identifier")
  void getTicketIdentifier(Callback<TicketIdentifierResponse> callback);
}
