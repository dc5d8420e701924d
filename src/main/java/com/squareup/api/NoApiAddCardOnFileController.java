package com.squareup.api;

import com.squareup.sdk.reader.checkout.Card;
import javax.inject.Inject;
import shadow.timber.log.Timber;

/**
 * The main activity offers no card on file to store for an API caller in this build, so it
 * serves no such request; what would answer one is logged.
 */
public class NoApiAddCardOnFileController implements ApiAddCardOnFileController {
  @Inject public NoApiAddCardOnFileController() {
  }

  @Override public boolean isApiAddCustomerCardRequest() {
    return false;
  }

  @Override public void handleAddCardOnFileError(ApiErrorResult error) {
    Timber.w("No store card request to answer with %s", error);
  }

  @Override public void onSuccess(Card card) {
    Timber.w("No store card request to answer with the stored card");
  }

  @Override public void onCancel() {
    Timber.w("No store card request to cancel");
  }
}
