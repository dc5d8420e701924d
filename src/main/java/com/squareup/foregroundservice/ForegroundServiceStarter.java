package com.squareup.foregroundservice;

import android.app.Service;
import android.content.Intent;
import com.squareup.ActivityListener;

/**
 * Starts the app's background service, as a foreground service when Android would otherwise not
 * let a backgrounded app start it.
 */
public interface ForegroundServiceStarter extends ActivityListener.ForegroundBackground {
  void startInForeground(Intent intent);

  /** Starts the service and blocks until it has been promoted to the foreground. */
  void startWaitingForForeground(Intent intent);

  /** Called by the service as it starts; promotes it when it was started as a foreground one. */
  void maybePromoteToForeground(Service service, Intent intent);

  void setStartInForegroundEnabled(boolean enabled);

  @Override void onForeground();

  @Override void onBackground();
}
