package com.squareup.api;

import androidx.annotation.Nullable;
import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import java.util.EnumSet;
import java.util.Set;
import javax.inject.Inject;

/**
 * Answers from the API request being served. The request handling sets it once the request has
 * passed {@link ApiValidator} and clears it (null) when the request is answered; until then, and
 * for a request that is not a charge, the app's own checkout rules apply.
 */
@SingleIn(LoggedInScope.class)
public class RealApiTransactionState implements ApiTransactionState {
  @Nullable private RequestParams request;

  @Inject public RealApiTransactionState() {
  }

  /** The request now being served, or null when none is. */
  public void setRequest(@Nullable RequestParams request) {
    this.request = request;
  }

  @Override public boolean isApiTransactionRequest() {
    return request != null && request.isChargeRequest();
  }

  /** In an API transaction, only when the request names a customer. */
  @Override public boolean customersSupported() {
    return !isApiTransactionRequest() || request.transactionParams.customerId != null;
  }

  /** In an API transaction, only when the request allows more than one kind of tender. */
  @Override public boolean splitTenderSupported() {
    return !isApiTransactionRequest() || request.transactionParams.tenderTypes.size() > 1;
  }

  /** In an API transaction, the tenders the request allows; outside one, every tender. */
  public Set<ApiTenderType> tenderTypes() {
    return isApiTransactionRequest()
        ? request.transactionParams.tenderTypes : EnumSet.allOf(ApiTenderType.class);
  }
}
