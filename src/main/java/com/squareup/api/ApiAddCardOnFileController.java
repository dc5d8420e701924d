package com.squareup.api;

import com.squareup.sdk.reader.checkout.Card;

/** Serves API requests that save a customer's card on file. */
public interface ApiAddCardOnFileController {
  boolean isApiAddCustomerCardRequest();

  void handleAddCardOnFileError(ApiErrorResult error);

  /** The card was saved; answers the request with it. */
  void onSuccess(Card card);

  /** The seller backed out; answers the request as canceled. */
  void onCancel();
}
