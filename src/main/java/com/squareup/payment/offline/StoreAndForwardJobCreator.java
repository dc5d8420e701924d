package com.squareup.payment.offline;

import com.squareup.queue.LoggedOut;
import com.squareup.queue.QueueServiceStarter;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.util.MainThread;
import java.util.concurrent.TimeUnit;
import javax.inject.Inject;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * The store-and-forward background job, while the app scope lives: every {@link #INTERVAL_MS},
 * when the cross-session queue holds payments to forward, it starts the queue service to send
 * them, whoever is logged in.
 */
public class StoreAndForwardJobCreator implements Scoped {
  static final long INTERVAL_MS = TimeUnit.MINUTES.toMillis(15);

  private final RetrofitQueue crossSessionQueue;
  private final QueueServiceStarter queueServiceStarter;
  private final MainThread mainThread;
  private final Runnable job = new Runnable() {
    @Override public void run() {
      if (crossSessionQueue.size() > 0) {
        queueServiceStarter.start("Store and forward job");
      }
      mainThread.executeDelayed(this, INTERVAL_MS);
    }
  };

  @Inject public StoreAndForwardJobCreator(@LoggedOut RetrofitQueue crossSessionQueue,
      QueueServiceStarter queueServiceStarter, MainThread mainThread) {
    this.crossSessionQueue = crossSessionQueue;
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
