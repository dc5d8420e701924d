/*
 * Starts one configured Service class, either as a foreground service or as a normal service. It
 * uses a foreground start only when starts in the foreground are enabled, the app is backgrounded
 * and the device runs Android O or later. startInForeground decides at once.
 * startWaitingForForeground instead defers a backgrounded start until onForeground or a 20-second
 * timeout, whichever comes first. A foreground start adds an intent extra, so the started
 * service's call to maybePromoteToForeground posts the required notification.
 */
package com.squareup.foregroundservice;

import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.squareup.log.OhSnapLogger;
import com.squareup.notification.NotificationWrapper;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.MainThread;
import com.squareup.util.Res;

import static android.os.Build.VERSION.SDK_INT;
import static android.os.Build.VERSION_CODES.O;
import static com.squareup.log.OhSnapLogger.EventType.QUEUE;
import static com.squareup.notification.Channels.BACKGROUND_PROCESSING;
import static com.squareup.util.AndroidMainThreadEnforcer.checkMainThread;

public class RealForegroundServiceStarter implements ForegroundServiceStarter {
  static final int MAX_WAIT_BEFORE_STARTING_FOREGROUND_SERVICE_MS = 20_000; // 20 seconds.
  /**
   * The extra key is prefixed with this class's name, which keeps it apart from other extras on
   * the intent.
   */
  private static final String START_IN_FOREGROUND =
      RealForegroundServiceStarter.class.getName() + ":start.in.foreground";

  /**
   * Starts true, so until the first onForeground the app counts as backgrounded.
   */
  volatile boolean backgrounded = true;
  boolean startInForegroundEnabled = true;

  private final Application context;
  private final OhSnapLogger ohSnapLogger;
  private final Res res;
  private final NotificationWrapper notificationWrapper;
  private final MainThread mainThread;
  private final String serviceClassName;

  /**
   * The single deferred start, if any; null when nothing is waiting.
   */
  private volatile StartServiceRunnable startServiceRunnable;

  public RealForegroundServiceStarter(Application context, OhSnapLogger ohSnapLogger, Res res,
      NotificationWrapper notificationWrapper, MainThread mainThread,
      Class<? extends Service> serviceClass) {
    this.context = context;
    this.ohSnapLogger = ohSnapLogger;
    this.res = res;
    this.notificationWrapper = notificationWrapper;
    this.mainThread = mainThread;
    serviceClassName = serviceClass.getName();
  }

  @Override public void startInForeground(Intent intent) {
    new StartServiceRunnable(intent).run();
  }

  @Override public void startWaitingForForeground(Intent intent) {
    new StartServiceRunnable(intent).waitForForeground();
  }

  /**
   * Android requires a service started with startForegroundService to call startForeground, so the
   * service must call this. The extra is false or absent for normal starts, and then nothing
   * happens.
   */
  @Override public void maybePromoteToForeground(Service service, Intent intent) {
    if (intent.getBooleanExtra(START_IN_FOREGROUND, false)
        && SDK_INT >= O) {
      service.startForeground(R.id.notification_foregrounded_service,
          createNotification(service));
    }
  }

  @Override public void setStartInForegroundEnabled(boolean enabled) {
    startInForegroundEnabled = enabled;
  }

  /**
   * A waiting start is started at once as a normal service. startService then cancels its delayed
   * post and clears the field.
   */
  @Override public void onForeground() {
    backgrounded = false;

    if (startServiceRunnable != null) {
      // A service start is waiting for foreground; start it as a normal service now.
      ohSnapLogger.log(QUEUE, serviceClassName + " started as normal service on foreground");
      startServiceRunnable.startService();
    }
  }

  @Override public void onBackground() {
    backgrounded = true;
  }

  boolean shouldStartAsForegroundService() {
    return startInForegroundEnabled && backgrounded && SDK_INT >= O;
  }

  private Notification createNotification(Context context) {
    String bigText = res.getString(R.string.foreground_service_notification_message);
    return notificationWrapper.getNotificationBuilder(context, BACKGROUND_PROCESSING)
        .setCategory(NotificationCompat.CATEGORY_SERVICE)
        .setContentTitle(res.getString(R.string.foreground_service_notification_title))
        .setContentText(bigText)
        .setStyle(new NotificationCompat.BigTextStyle().bigText(bigText))
        .build();
  }

  private class StartServiceRunnable implements Runnable {
    private final Intent serviceIntent;

    private StartServiceRunnable(Intent serviceIntent) {
      // The intent must name a component, and it must be for the service class given to the
      // constructor.
      String startingClassName = serviceIntent.getComponent().getClassName();
      if (!startingClassName.equals(serviceClassName)) {
        throw new IllegalArgumentException(
            "This RealForegroundServiceStarter instance can only be used to start "
                + serviceClassName + " not " + startingClassName);
      }

      this.serviceIntent = serviceIntent;
    }

    private void waitForForeground() {
      checkMainThread();

      if (shouldStartAsForegroundService()) {
        // A second deferred request while one waits is dropped, not queued.
        if (startServiceRunnable != null) {
          // Only one service start can wait for foreground at a time.
          ohSnapLogger.log(QUEUE, serviceClassName + " not started, already waiting for foreground");
          return;
        }

        startServiceRunnable = this;
        ohSnapLogger.log(QUEUE, serviceClassName + " not started, now waiting for foreground");

        // If onForeground never comes, run() executes after 20 seconds and, if the app is still
        // backgrounded, starts the service in the foreground.
        mainThread.executeDelayed(startServiceRunnable,
            MAX_WAIT_BEFORE_STARTING_FOREGROUND_SERVICE_MS);
      } else {
        ohSnapLogger.log(QUEUE,
            serviceClassName + " starting as normal service without waiting, we're in foreground");
        startService();
      }
    }

    /**
     * Also serves as the delayed callback from waitForForeground, re-checking the state at the
     * moment it runs.
     */
    @Override public void run() {
      if (shouldStartAsForegroundService()) {
        ohSnapLogger.log(QUEUE, serviceClassName + " starting as foreground service");
        startForegroundService();
      } else {
        ohSnapLogger.log(QUEUE, serviceClassName + " starting as normal service, we're in foreground");
        startService();
      }
    }

    private void startForegroundService() {
      // Sets the flag that maybePromoteToForeground reads in the started service.
      serviceIntent.putExtra(START_IN_FOREGROUND, true);
      context.startForegroundService(serviceIntent);
      cleanupQueuedWork();
    }

    private void startService() {
      // The extra is set explicitly to false, so a reused intent does not keep an earlier true
      // value.
      serviceIntent.putExtra(START_IN_FOREGROUND, false);
      context.startService(serviceIntent);
      cleanupQueuedWork();
    }

    /**
     * Any start through this class clears the pending deferred start and cancels its delayed post,
     * not only when this instance is the pending one.
     */
    private void cleanupQueuedWork() {
      if (startServiceRunnable != null) {
        mainThread.cancel(startServiceRunnable);
        startServiceRunnable = null;
      }
    }
  }
}
