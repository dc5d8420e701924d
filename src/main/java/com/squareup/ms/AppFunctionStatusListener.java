package com.squareup.ms;

import com.squareup.protos.client.flipper.AugmentedStatus;

/** Hears the status the integrity module reports for its app functions. */
public interface AppFunctionStatusListener {

  /** @param augmentedStatus the status, or null when the module sent none */
  void onStatusUpdate(AppFunction appFunction, AugmentedStatus augmentedStatus);

  /** The status bytes could not be read. */
  void onStatusUpdateInvalidData(String context, Throwable exception);

  /** The module named an app function this app does not know. */
  void onStatusUpdateInvalidAppFunction(int serverForcedValue);
}
