package com.squareup.api;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.DispatchStep;
import shadow.flow.Traversal;
import shadow.mortar.bundler.Bundler;

/** Ends API transactions: reports their completion or cancellation to the calling app. */
public interface ApiTransactionController {
  Bundler getBundler();

  /** Ends the API transaction when navigation leaves its screens; else lets the traversal go on. */
  DispatchStep.Result abortOnEscapeFromApiTransaction(Traversal traversal);

  /**
   * Reports the cancellation of an API transaction, if one is running; false when there is none,
   * so the caller handles the cancellation itself. The screen may be null.
   */
  boolean handleApiTransactionCanceled(ContainerTreeKey screen, ApiErrorResult error);

  /** Reports a completed API transaction; false when the completed flow was not one. */
  boolean handleBuyerFlowCompleted();
}
