package com.squareup.queue;

import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import com.squareup.dagger.Components;
import com.squareup.foregroundservice.ForegroundServiceStarter;
import com.squareup.log.OhSnapLogger;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;
import io.reactivex.disposables.Disposable;
import javax.inject.Inject;

/**
 * Sends the queued tasks to the server, one at a time, first in first out, and stops when the
 * queue is empty. A task the server answered (even with a refusal, or a client error: sending it
 * again would not help) is taken off the queue; a task that failed for want of the server or a
 * network stays first in the queue, the service stops, and the {@link TaskWatcher} starts it
 * again once the device is connected. An expired session stops the service with the task kept.
 */
public class QueueService extends Service {
  static final String EXTRA_REASON = "reason";

  @Inject @LoggedOut RetrofitQueue queue;
  @Inject TaskWatcher taskWatcher;
  @Inject ForegroundServiceStarter foregroundServiceStarter;
  @Inject OhSnapLogger ohSnapLogger;
  @Inject QueueServiceStarter queueServiceStarter;

  private boolean running;
  /** Static: the wait for a connection outlives this service, which stops right after a failure. */
  private static Disposable retry;

  @Override public void onCreate() {
    super.onCreate();
    Components.component(getApplication(), QueueRootModule.Component.class).inject(this);
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null) {
      foregroundServiceStarter.maybePromoteToForeground(this, intent);
      ohSnapLogger.log(OhSnapLogger.EventType.QUEUE,
          "Queue service started: " + intent.getStringExtra(EXTRA_REASON));
    }
    runNext();
    return START_NOT_STICKY;
  }

  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  private void runNext() {
    if (running) return;
    if (queueServiceStarter.isPaused()) {
      stopSelf();
      return;
    }
    RetrofitTask task = queue.peek();
    if (task == null) {
      stopSelf();
      return;
    }
    running = true;
    taskWatcher.taskStarted(task);
    task.execute(new SquareCallback<SimpleResponse>() {
      @Override public void call(SimpleResponse body) {
        done(true, false);
      }

      @Override public void clientError(SimpleResponse body, int statusCode) {
        done(true, false);
      }

      @Override public void serverError(int statusCode) {
        done(false, true);
      }

      @Override public void networkError() {
        done(false, true);
      }

      @Override public void sessionExpired() {
        done(false, false);
      }
    });
  }

  private void done(boolean sent, boolean requiresRetry) {
    running = false;
    taskWatcher.taskFinished(requiresRetry);
    if (sent) {
      queue.remove();
      runNext();
      return;
    }
    if (requiresRetry) {
      if (retry != null) retry.dispose();
      // A local, so the waiting retry does not hold on to this stopped service.
      QueueServiceStarter starter = queueServiceStarter;
      retry = taskWatcher.retryWhenConnected(
          () -> starter.start("Retrying after a failed task"));
    }
    stopSelf();
  }

  /** Starts the service through the foreground service starter, unless it is paused. */
  public static class Starter implements QueueServiceStarter {
    private final Application application;
    private final ForegroundServiceStarter foregroundServiceStarter;
    private volatile boolean paused;

    @Inject public Starter(Application application,
        ForegroundServiceStarter foregroundServiceStarter) {
      this.application = application;
      this.foregroundServiceStarter = foregroundServiceStarter;
    }

    @Override public void start(String reason) {
      if (paused) return;
      foregroundServiceStarter.startInForeground(intent(reason));
    }

    @Override public void startWaitingForForeground(String reason) {
      if (paused) return;
      foregroundServiceStarter.startWaitingForForeground(intent(reason));
    }

    @Override public boolean isPaused() {
      return paused;
    }

    /** While paused the service sends nothing and is not started. */
    public void setPaused(boolean paused) {
      this.paused = paused;
    }

    private Intent intent(String reason) {
      return new Intent(application, QueueService.class).putExtra(EXTRA_REASON, reason);
    }
  }

  /** Starts the service when the device has booted, so tasks left queued are sent. */
  public static class BootReceiver extends BroadcastReceiver {
    @Inject QueueServiceStarter queueServiceStarter;

    @Override public void onReceive(Context context, Intent intent) {
      if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) return;
      Components.component(context.getApplicationContext(), QueueRootModule.Component.class)
          .inject(this);
      queueServiceStarter.start("Device booted");
    }
  }
}
