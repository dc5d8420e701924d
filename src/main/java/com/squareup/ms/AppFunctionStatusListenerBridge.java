package com.squareup.ms;

import com.squareup.protos.client.flipper.AugmentedStatus;

import java.io.IOException;

/**
 * What the integrity module calls with raw values (an app function number and encoded status
 * bytes); it decodes them and passes them on to an AppFunctionStatusListener, or tells it why
 * they could not be read.
 */
public class AppFunctionStatusListenerBridge {
  private final AppFunctionStatusListener listener;

  public AppFunctionStatusListenerBridge(AppFunctionStatusListener listener) {
    this.listener = listener;
  }

  /** @param augmentedStatusBytes the encoded AugmentedStatus, or null for none */
  public void onStatusUpdate(int appFunctionValue, byte[] augmentedStatusBytes) {
    AppFunction appFunction = AppFunction.fromValue(appFunctionValue);
    if (appFunction == null) {
      listener.onStatusUpdateInvalidAppFunction(appFunctionValue);
      return;
    }
    AugmentedStatus status = null;
    if (augmentedStatusBytes != null) {
      try {
        status = AugmentedStatus.ADAPTER.decode(augmentedStatusBytes);
      } catch (IOException | RuntimeException e) {
        listener.onStatusUpdateInvalidData("Unreadable status for " + appFunction, e);
        return;
      }
    }
    listener.onStatusUpdate(appFunction, status);
  }
}
