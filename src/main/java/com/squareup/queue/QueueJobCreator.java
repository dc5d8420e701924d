package com.squareup.queue;

import com.squareup.util.MainThread;
import java.util.concurrent.TimeUnit;
import javax.inject.Inject;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * The queue's background job, while the app scope lives: every {@link #INTERVAL_MS} it starts the
 * queue service, so tasks left queued (say, after a failure nothing retried) are sent in time even
 * when nothing new is queued.
 */
public class QueueJobCreator implements Scoped {
  static final long INTERVAL_MS = TimeUnit.MINUTES.toMillis(15);

  private final QueueServiceStarter queueServiceStarter;
  private final MainThread mainThread;
  private final Runnable job = new Runnable() {
    @Override public void run() {
      queueServiceStarter.start("Periodic queue job");
      mainThread.executeDelayed(this, INTERVAL_MS);
    }
  };

  @Inject public QueueJobCreator(QueueServiceStarter queueServiceStarter, MainThread mainThread) {
    this.queueServiceStarter = queueServiceStarter;
    this.mainThread = mainThread;
  }

  @Override public void onEnterScope(MortarScope scope) {
    mainThread.executeDelayed(job, INTERVAL_MS);
  }

  @Override public void onExitScope() {
    mainThread.cancel(job);
  }
}
