package com.squareup.queue;

import com.f2prateek.rx.preferences.Preference;
import com.squareup.InternetState;
import com.squareup.broadcasters.ConnectivityMonitor;
import com.squareup.log.OhSnapLogger;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.settings.IntegerLocalSetting;
import com.squareup.settings.StringLocalSetting;
import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.TimeUnit;
import shadow.com.google.gson.Gson;

/**
 * Watches the tasks the queue service runs. The task being run is written down before it starts
 * and cleared when it finishes, so a task that is started again without ever finishing (one that
 * kills the process, say) is seen and counted; the count is logged. A task that failed for want
 * of a network leaves the retry flag set, and {@link #retryWhenConnected} runs the queue again
 * once the device is back online.
 */
public class TaskWatcher {
  /** Wait after the network comes back, so the connection can settle. */
  static final long RETRY_DELAY_SECONDS = 5;

  private final Scheduler mainScheduler;
  private final OhSnapLogger ohSnapLogger;
  private final StringLocalSetting lastTask;
  private final IntegerLocalSetting lastTaskRepeatedCount;
  private final Preference<Boolean> lastTaskRequiresRetry;
  private final Gson gson;
  private final ConnectivityMonitor connectivityMonitor;
  private final Scheduler retryScheduler;

  public TaskWatcher(Scheduler mainScheduler, OhSnapLogger ohSnapLogger, StringLocalSetting lastTask,
      IntegerLocalSetting lastTaskRepeatedCount, Preference<Boolean> lastTaskRequiresRetry,
      Gson gson, ConnectivityMonitor connectivityMonitor, Scheduler retryScheduler) {
    this.mainScheduler = mainScheduler;
    this.ohSnapLogger = ohSnapLogger;
    this.lastTask = lastTask;
    this.lastTaskRepeatedCount = lastTaskRepeatedCount;
    this.lastTaskRequiresRetry = lastTaskRequiresRetry;
    this.gson = gson;
    this.connectivityMonitor = connectivityMonitor;
    this.retryScheduler = retryScheduler;
  }

  /**
   * The queue is about to run {@code task}. Answers how many times in a row it has now been
   * started without finishing (1 the first time).
   */
  public int taskStarted(RetrofitTask task) {
    String described = task.getClass().getName() + gson.toJson(task);
    Integer previousCount = lastTaskRepeatedCount.get(0);
    int count = described.equals(lastTask.get()) ? previousCount + 1 : 1;
    lastTask.set(described);
    lastTaskRepeatedCount.set(count);
    if (count > 1) {
      ohSnapLogger.log(OhSnapLogger.EventType.QUEUE,
          "Task started " + count + " times without finishing: " + task);
    } else {
      ohSnapLogger.log(OhSnapLogger.EventType.QUEUE, "Running task " + task);
    }
    return count;
  }

  /**
   * The task started last has finished; {@code requiresRetry} when it could not reach the server
   * and stays queued.
   */
  public void taskFinished(boolean requiresRetry) {
    lastTask.remove();
    lastTaskRepeatedCount.remove();
    lastTaskRequiresRetry.set(requiresRetry);
  }

  public boolean lastTaskRequiresRetry() {
    return Boolean.TRUE.equals(lastTaskRequiresRetry.get());
  }

  /**
   * When the last task asked for a retry, runs {@code retry} on the main thread once the device is
   * connected again (at once, after the settling delay, when it already is); otherwise does
   * nothing. Dispose the answer to give up waiting.
   */
  public Disposable retryWhenConnected(Runnable retry) {
    if (!lastTaskRequiresRetry()) return io.reactivex.disposables.Disposables.disposed();
    return RxJavaInterop.toV2Observable(connectivityMonitor.internetState())
        .filter(state -> state == InternetState.CONNECTED)
        .take(1)
        .delay(RETRY_DELAY_SECONDS, TimeUnit.SECONDS, retryScheduler)
        .observeOn(mainScheduler)
        .subscribe(connected -> {
          ohSnapLogger.log(OhSnapLogger.EventType.QUEUE, "Connected again; retrying the queue");
          retry.run();
        });
  }
}
