package com.squareup.api;

/** Serves API requests that save a customer's card on file. */
public interface ApiAddCardOnFileController {
  boolean isApiAddCustomerCardRequest();

  void handleAddCardOnFileError(ApiErrorResult error);
}
