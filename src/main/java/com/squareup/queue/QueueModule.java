/*
 * Wires the logged-in task queues: stored payments, pending captures, local payments, a
 * tape-backed tasks queue and a SQLite tasks queue. Each queue is opened under the cache directory
 * through a QueueCache that wraps a factory. The redundant factories get both the tape converter
 * and a function that builds a SQLite queue from a file. Other providers cast the opened queues to
 * their redundant or monitor types to expose SQLite monitors. Feature flags choose which tasks
 * queue callers get and whether local payments have a queue of their own.
 */
package com.squareup.queue;

import android.app.Application;
import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.Preference;
import com.squareup.broadcasters.ConnectivityMonitor;
import com.squareup.log.OhSnapLogger;
import com.squareup.payment.offline.StoredPayment;
import com.squareup.queue.cashmanagement.CashDrawerShiftClose;
import com.squareup.queue.cashmanagement.CashDrawerShiftCreate;
import com.squareup.queue.cashmanagement.CashDrawerShiftEmail;
import com.squareup.queue.cashmanagement.CashDrawerShiftEnd;
import com.squareup.queue.cashmanagement.CashDrawerShiftUpdate;
import com.squareup.queue.crm.AccumulateStatusViaEmailTask;
import com.squareup.queue.crm.AttachContactTask;
import com.squareup.queue.crm.EmailCollectionTask;
import com.squareup.queue.crm.ReturnCouponTask;
import com.squareup.queue.crm.SendBuyerLoyaltyStatusTask;
import com.squareup.queue.redundant.QueueConformer;
import com.squareup.queue.redundant.RedundantRetrofitQueue;
import com.squareup.queue.redundant.RedundantRetrofitQueueFactory;
import com.squareup.queue.redundant.RedundantStoredPaymentsQueue;
import com.squareup.queue.retrofit.QueueCache;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.LocalPaymentConverter;
import com.squareup.queue.sqlite.LocalPaymentSqliteStore;
import com.squareup.queue.sqlite.LocalPaymentsMonitor;
import com.squareup.queue.sqlite.LocalPaymentsSqliteQueue;
import com.squareup.queue.sqlite.MonitorSqliteQueue;
import com.squareup.queue.sqlite.PendingCapturesMonitor;
import com.squareup.queue.sqlite.PendingCapturesSqliteQueue;
import com.squareup.queue.sqlite.PendingCapturesSqliteStore;
import com.squareup.queue.sqlite.SqliteRetrofitQueueFactory;
import com.squareup.queue.sqlite.StoredPaymentsMonitor;
import com.squareup.queue.sqlite.TasksConverter;
import com.squareup.queue.sqlite.TasksSqliteQueue;
import com.squareup.queue.sqlite.TasksSqliteStore;
import com.squareup.queue.sqlite.shared.DelegatingSqliteQueue;
import com.squareup.queue.sqlite.shared.RealSqliteQueue;
import com.squareup.settings.IntegerLocalSetting;
import com.squareup.settings.StringLocalSetting;
import com.squareup.settings.server.Features;
import com.squareup.ui.library.UploadItemBitmapTask;
import com.squareup.util.Clock;
import com.squareup.util.Main;
import com.squareup.util.Preconditions;
import com.squareup.util.ThreadEnforcer;

import dagger.Provides;

import io.reactivex.Scheduler;

import java.io.File;

import javax.inject.Named;
import javax.inject.Provider;

import rx.functions.Func1;

import shadow.com.google.gson.Gson;
import shadow.com.squareup.tape.FileObjectQueue;
import shadow.com.squareup.tape.TaskInjector;

/**
 * The QueueCache providers are instance methods while the rest are static, so Dagger needs an
 * instance of this module.
 */
@dagger.Module
public class QueueModule {

  //region StoredPayments
  @Provides static StoredPaymentsMonitor provideStoredPaymentsMonitor(RedundantStoredPaymentsQueue redundantStoredPaymentsQueue) {
    // The monitor is read off the queue returned by the cast below, not built separately.
    return redundantStoredPaymentsQueue.getSqliteQueueMonitor();
  }

  @Provides static RedundantStoredPaymentsQueue provideRedundantStoredPaymentsQueue(StoredPaymentsQueue storedPaymentsQueue) {
    // Any StoredPaymentsQueue that getStoredPaymentsQueue returns other than a
    // RedundantStoredPaymentsQueue fails here with ClassCastException at injection time.
    return (RedundantStoredPaymentsQueue) storedPaymentsQueue;
  }

  @Provides static StoredPaymentsQueue provideStoredPaymentsQueue(File cacheDir, QueueCache<StoredPaymentsQueue> queueCache) {
    // Opening is delegated to the static helper, which receives both the cache directory and the
    // QueueCache.
    return StoredPaymentsQueue.getStoredPaymentsQueue(cacheDir, queueCache);
  }
  //endregion

  //region Pending captures
  @Provides static PendingCapturesMonitor providePendingCapturesMonitor(@PendingCaptures RedundantRetrofitQueue pendingCapturesQueue) {
    // The monitor of the pending-captures queue must be a PendingCapturesMonitor, or the cast
    // throws ClassCastException when injected.
    return (PendingCapturesMonitor) pendingCapturesQueue.getSqliteQueueMonitor();
  }

  @Provides @PendingCaptures static RedundantRetrofitQueue provideRedundantPendingCapturesQueue(@PendingCaptures RetrofitQueue pendingCapturesQueue) {
    // Holds only for queues built by a RedundantRetrofitQueueFactory, such as those from the cache
    // of providePendingCapturesQueueCache.
    return (RedundantRetrofitQueue) pendingCapturesQueue;
  }

  @Provides @Tasks static RedundantRetrofitQueue provideRedundantRetrofitTasksQueue(@Tasks RetrofitQueue tasksQueue) {
    // Same cast rule as above, for the tasks queue built through provideTasksQueueCache.
    return (RedundantRetrofitQueue) tasksQueue;
  }

  /**
   * Serves the unqualified RetrofitQueue binding. Both candidate queues are resolved from their
   * caches before the choice is made.
   */
  @Provides
  static RetrofitQueue provideMaybeSqliteTasksQueue(@Tasks RetrofitQueue tapeQueue, @SqliteTasks RetrofitQueue sqliteTasksQueue,
      Features features) {
    // Switches to SQLite only when the flag is on and the tape queue is empty, so tasks already on
    // tape drain first. For example, with the flag on and 3 tape entries, the tape queue keeps
    // being returned until its size reaches 0.
    if (features.isEnabled(Features.Feature.PREFER_SQLITE_TASKS_QUEUE) && tapeQueue.size() == 0) {
      return sqliteTasksQueue;
    } else {
      return tapeQueue;
    }
  }

  @Provides @LocalPayments static RetrofitQueue provideLocalPaymentsQueue(Features features,
      File cacheDir,
      @LocalPayments QueueCache<RetrofitQueue> retrofitQueueCache, @Tasks RetrofitQueue tapeQueue) {
    // The SQLite factory behind this cache uses only this file's parent directory, cacheDir, to
    // place its store.
    File file = new File(cacheDir, "local-payment-tasks.db");

    if (features.isEnabled(Features.Feature.USE_SEPARATE_QUEUE_FOR_LOCAL_PAYMENTS)) {
      // Opens through the SQLite-backed cache of provideLocalPaymentsQueueCache.
      return retrofitQueueCache.getOrOpen(file);
    } else {
      // With the flag off, any database file at this path is deleted, and local payments share the
      // tasks tape queue.
      if (file.exists()) {
        file.delete();
      }
      return tapeQueue;
    }
  }

  @Provides @PendingCaptures static RetrofitQueue providePendingCapturesQueue(File cacheDir, @PendingCaptures QueueCache<RetrofitQueue> retrofitQueueCache) {
    // The RedundantRetrofitQueueFactory behind this cache places its SQLite store in cacheDir, the
    // parent of this file.
    return retrofitQueueCache.getOrOpen(new File(cacheDir, "pending-captures"));
  }
  //endregion

  @Provides static MonitorSqliteQueue provideLocalMonitorSqliteQueue(@LocalPayments RetrofitQueue localPaymentsQueue) {
    // If the queue chosen by provideLocalPaymentsQueue is not a MonitorSqliteQueue, the cast
    // throws ClassCastException. That queue is either the separate local-payments queue or the
    // shared tasks tape queue.
    return (MonitorSqliteQueue) localPaymentsQueue;
  }

  @Provides static LocalPaymentsMonitor provideLocalPaymentsMonitor(MonitorSqliteQueue monitorSqliteQueue) {
    // The monitor must be a LocalPaymentsMonitor, or injection fails with ClassCastException.
    return (LocalPaymentsMonitor) monitorSqliteQueue.getSqliteQueueMonitor();
  }

  @Provides @Tasks static RetrofitQueue provideRedundantTasksQueue(File cacheDir, @Tasks QueueCache<RetrofitQueue> retrofitQueueCache) {
    // This tape file sits in cacheDir, next to the SQLite store that the same factory builds
    // there.
    return retrofitQueueCache.getOrOpen(new File(cacheDir, "tasks"));
  }

  /**
   * Maintains tasks on disk.
   *
   * @see #provideRedundantTasksQueue(File, com.squareup.queue.retrofit.QueueCache)
   */
  @Provides @SqliteTasks static RetrofitQueue provideSqliteQueue(File cacheDir, @SqliteTasks QueueCache<RetrofitQueue> retrofitQueueCache) {
    return retrofitQueueCache.getOrOpen(new File(cacheDir, "sqlite-tasks"));
  }

  @Provides static QueueConformer.TapeQueueListener<StoredPayment> provideStoredPaymentsQueueListener(QueueServiceStarter queueServiceStarter,
      ThreadEnforcer threadEnforcer) {
    return new QueueConformer.TapeQueueListener<>(queueServiceStarter, threadEnforcer);
  }

  /**
   * The four RetrofitTask listeners are built the same way, from the starter and the main-thread
   * enforcer. The qualifier only selects which queue's binding each one fills.
   */
  @Provides @PendingCaptures static QueueConformer.TapeQueueListener<RetrofitTask> providePendingCapturesQueueListener(
      QueueServiceStarter queueServiceStarter, @Main ThreadEnforcer threadEnforcer) {
    return new QueueConformer.TapeQueueListener<>(queueServiceStarter, threadEnforcer);
  }

  @Provides @LocalPayments static QueueConformer.TapeQueueListener<RetrofitTask> provideLocalPaymentsQueueListener(
      QueueServiceStarter queueServiceStarter, @Main ThreadEnforcer threadEnforcer) {
    return new QueueConformer.TapeQueueListener<>(queueServiceStarter, threadEnforcer);
  }

  @Provides @Tasks static QueueConformer.TapeQueueListener<RetrofitTask> provideTasksQueueListener(
      QueueServiceStarter queueServiceStarter, @Main ThreadEnforcer threadEnforcer) {
    return new QueueConformer.TapeQueueListener<>(queueServiceStarter, threadEnforcer);
  }

  @Provides @SqliteTasks static QueueConformer.TapeQueueListener<RetrofitTask> provideSqliteQueueListener(
      QueueServiceStarter queueServiceStarter, @Main ThreadEnforcer threadEnforcer) {
    return new QueueConformer.TapeQueueListener<>(queueServiceStarter, threadEnforcer);
  }

  //region QueueCaches

  @Provides @PendingCaptures QueueCache<RetrofitQueue> providePendingCapturesQueueCache(@PendingCaptures RedundantRetrofitQueueFactory retrofitQueueFactory) {
    // Each call builds a new QueueCache around the given factory. The pending-captures and tasks
    // caches use redundant factories; the local-payments and SQLite-tasks caches use SQLite-only
    // factories.
    return new QueueCache<>(retrofitQueueFactory);
  }

  @Provides @LocalPayments QueueCache<RetrofitQueue> provideLocalPaymentsQueueCache(
      @LocalPayments SqliteRetrofitQueueFactory retrofitQueueFactory) {
    return new QueueCache<>(retrofitQueueFactory);
  }

  @Provides @SqliteTasks QueueCache<RetrofitQueue> provideSqliteQueueCache(@SqliteTasks SqliteRetrofitQueueFactory retrofitQueueFactory) {
    return new QueueCache<>(retrofitQueueFactory);
  }

  @Provides @Tasks QueueCache<RetrofitQueue> provideTasksQueueCache(@Tasks RedundantRetrofitQueueFactory retrofitQueueFactory) {
    return new QueueCache<>(retrofitQueueFactory);
  }
  //endregion

  //region QueueFactories
  /**
   * @return a {@link RedundantRetrofitQueueFactory} that creates tapes with logged in settings.
   */
  @Provides @PendingCaptures static RedundantRetrofitQueueFactory provideLoggedInPendingCapturesQueueFactory(
      Application application,
      Clock clock,
      TaskInjector<RetrofitTask> taskInjector, FileObjectQueue.Converter<RetrofitTask> tapeConverter,
      Scheduler scheduler, @Main ThreadEnforcer mainThreadEnforcer, CorruptQueueHelper corruptQueueHelper) {
    // Unlike the SQLite-only factories, the redundant ones receive a CorruptQueueHelper instead of
    // a QueueServiceStarter.
    Func1<File, DelegatingSqliteQueue<RetrofitTask>> delegatingSqliteQueueFactory =
        pendingCapturesSqliteQueueFactory(application, clock, tapeConverter, scheduler, mainThreadEnforcer);
    return new RedundantRetrofitQueueFactory(delegatingSqliteQueueFactory, taskInjector, tapeConverter, corruptQueueHelper);
  }

  /**
   * @return a {@link SqliteRetrofitQueueFactory} that creates SQLite queues with logged in settings.
   */
  @Provides @SqliteTasks static SqliteRetrofitQueueFactory provideLoggedInSqliteQueueFactory(Application application, Clock clock,
      TaskInjector<RetrofitTask> taskInjector, FileObjectQueue.Converter<RetrofitTask> tapeConverter, Scheduler scheduler,
      @Main ThreadEnforcer mainThreadEnforcer, QueueServiceStarter queueServiceStarter) {
    // This factory and the @Tasks one below share tasksSqliteQueueFactory.
    Func1<File, DelegatingSqliteQueue<RetrofitTask>> sqliteQueueFactory = tasksSqliteQueueFactory(application, clock, tapeConverter, scheduler, mainThreadEnforcer);
    return new SqliteRetrofitQueueFactory(sqliteQueueFactory, taskInjector, tapeConverter, queueServiceStarter);
  }

  /**
   * @return a {@link SqliteRetrofitQueueFactory} that creates SQLite queues with logged in settings.
   */
  @Provides @LocalPayments static SqliteRetrofitQueueFactory provideLocalPaymentsSqliteQueueFactory(Application application, Clock clock,
      TaskInjector<RetrofitTask> taskInjector, FileObjectQueue.Converter<RetrofitTask> tapeConverter, Scheduler scheduler,
      @Main ThreadEnforcer mainThreadEnforcer, QueueServiceStarter queueServiceStarter) {
    // Builds its queues through localPaymentsSqliteQueueFactory, so the store is a
    // LocalPaymentSqliteStore and the queue a LocalPaymentsSqliteQueue.
    Func1<File, DelegatingSqliteQueue<RetrofitTask>> sqliteQueueFactory = localPaymentsSqliteQueueFactory(application, clock, tapeConverter, scheduler, mainThreadEnforcer);
    return new SqliteRetrofitQueueFactory(sqliteQueueFactory, taskInjector, tapeConverter, queueServiceStarter);
  }

  /**
   * @return a {@link RedundantRetrofitQueueFactory} that creates tapes with logged in settings.
   */
  @Provides @Tasks static RedundantRetrofitQueueFactory provideLoggedInTasksQueueFactory(Application application, Clock clock,
      TaskInjector<RetrofitTask> taskInjector, FileObjectQueue.Converter<RetrofitTask> tapeConverter, Scheduler scheduler,
      @Main ThreadEnforcer mainThreadEnforcer, CorruptQueueHelper corruptQueueHelper) {
    // Both tasks queue files sit in cacheDir, so this lambda and the @SqliteTasks one pass the
    // same directory to TasksSqliteStore.create.
    Func1<File, DelegatingSqliteQueue<RetrofitTask>> sqliteQueueFactory = tasksSqliteQueueFactory(application, clock, tapeConverter, scheduler, mainThreadEnforcer);
    return new RedundantRetrofitQueueFactory(sqliteQueueFactory, taskInjector, tapeConverter, corruptQueueHelper);
  }

  //endregion

  @Provides @LoggedInQueuesEmpty static boolean provideLoggedInQueuesEmpty(
      @Tasks RetrofitQueue basicQueue, @SqliteTasks Provider<RetrofitQueue> sqliteTasksQueue) {
    // True only when both tasks queues are empty. The SQLite queue comes through a Provider, and
    // && short-circuits, so it is fetched only when the tape queue is empty. For example, a tape
    // size of 2 yields false without resolving the SQLite queue.
    return basicQueue.size() == 0 && sqliteTasksQueue.get().size() == 0;
  }

  @Provides static TaskWatcher provideLoggedInTaskWatcher(
      @Main Scheduler mainScheduler,
      OhSnapLogger ohSnapLogger,
      SharedPreferences preferences,
      Gson gson,
      @Named("last-task-requires-retry") Preference<Boolean> lastTaskRequiresRetry,
      ConnectivityMonitor connectivityMonitor,
      Scheduler retryScheduler) {
    // These key names match the ones used by the logged-out watcher in QueueRootModule.
    StringLocalSetting lastTask = new StringLocalSetting(preferences, "last-task");
    IntegerLocalSetting lastTaskRepeatedCount =
        new IntegerLocalSetting(preferences, "last-task-repeated-count");
    // Unlike the logged-out watcher, the retry flag here is injected by name rather than built
    // from preferences in place.
    return new TaskWatcher(mainScheduler, ohSnapLogger, lastTask, lastTaskRepeatedCount,
        lastTaskRequiresRetry,
        gson, connectivityMonitor, retryScheduler);
  }

  private static Func1<File, DelegatingSqliteQueue<RetrofitTask>> pendingCapturesSqliteQueueFactory(
      Application application, Clock clock,
      FileObjectQueue.Converter<RetrofitTask> tapeConverter, Scheduler scheduler,
      ThreadEnforcer mainThreadEnforcer) {
    // Each call of the returned function opens a new store and queue for the given file.
    return file -> {
      // Only the parent directory of the tape file is used. A file with no parent is rejected by
      // the guard before any store is created.
      File sqliteDatabaseDirectory = Preconditions.nonNull(file.getParentFile(), "Parent directory of Tape queue file");
      // The store is created in that parent directory, using the injected clock and scheduler.
      PendingCapturesSqliteStore pendingCapturesSqliteStore = PendingCapturesSqliteStore.create(application, clock, sqliteDatabaseDirectory, scheduler);
      PendingCapturesSqliteQueue.PendingCapturesConverter pendingCapturesConverter = new PendingCapturesSqliteQueue.PendingCapturesConverter(tapeConverter);
      // The pending-captures converter wraps tapeConverter. The outer PendingCapturesSqliteQueue
      // gets the plain tapeConverter.
      RealSqliteQueue<RetrofitTask> sqliteQueue = new RealSqliteQueue<>(pendingCapturesSqliteStore, pendingCapturesConverter, mainThreadEnforcer);
      return new PendingCapturesSqliteQueue(sqliteQueue,
          pendingCapturesSqliteStore,
          tapeConverter,
          mainThreadEnforcer);
    };
  }

  private static Func1<File, DelegatingSqliteQueue<RetrofitTask>> tasksSqliteQueueFactory(
      Application application, Clock clock,
      FileObjectQueue.Converter<RetrofitTask> tapeConverter, Scheduler scheduler,
      ThreadEnforcer mainThreadEnforcer) {
    return file -> {
      // As with pending captures, the database goes in the tape file's parent directory, and the
      // file name is not used.
      File sqliteDatabaseDirectory = Preconditions.nonNull(file.getParentFile(), "Parent directory of Tape queue file");
      TasksSqliteStore tasksSqliteStore = TasksSqliteStore.create(application, clock, sqliteDatabaseDirectory, scheduler);
      // Unlike pending captures, the same TasksConverter instance is given to both the inner
      // RealSqliteQueue and the outer TasksSqliteQueue.
      TasksConverter tasksConverter = new TasksConverter(tapeConverter);
      RealSqliteQueue<RetrofitTask> sqliteQueue = new RealSqliteQueue<>(tasksSqliteStore, tasksConverter, mainThreadEnforcer);
      return new TasksSqliteQueue(sqliteQueue,
          tasksSqliteStore,
          tasksConverter,
          mainThreadEnforcer);
    };
  }

  private static Func1<File, DelegatingSqliteQueue<RetrofitTask>> localPaymentsSqliteQueueFactory(
      Application application, Clock clock,
      FileObjectQueue.Converter<RetrofitTask> tapeConverter, Scheduler scheduler,
      ThreadEnforcer mainThreadEnforcer) {
    return file -> {
      // Only the parent directory is used, so the ".db" name chosen in provideLocalPaymentsQueue
      // does not name the database.
      File sqliteDatabaseDirectory = Preconditions.nonNull(file.getParentFile(), "Parent directory of Tape queue file");
      LocalPaymentSqliteStore localPaymentsSqliteStore = LocalPaymentSqliteStore.create(application, clock, sqliteDatabaseDirectory, scheduler);
      // One converter instance serves both the inner RealSqliteQueue and the outer
      // LocalPaymentsSqliteQueue.
      LocalPaymentConverter localePaymentsConverter = new LocalPaymentConverter(tapeConverter);
      RealSqliteQueue<RetrofitTask> sqliteQueue = new RealSqliteQueue<>(localPaymentsSqliteStore, localePaymentsConverter, mainThreadEnforcer);
      return new LocalPaymentsSqliteQueue(sqliteQueue,
          localPaymentsSqliteStore,
          localePaymentsConverter,
          mainThreadEnforcer);
    };
  }

  /**
   * Ties LoggedInTask to this module's Component, so tasks of this type are injected through it.
   */
  public interface LoggedInQueueModuleTask extends LoggedInTask<Component> {
  }

  /**
   * Lists the logged-in task types this component can inject, on top of those declared in
   * TransactionTasksComponent.
   */
  public interface Component extends TransactionTasksComponent {
    void inject(UpdateProfileImage task);
    void inject(UploadItemizationPhoto task);
    void inject(CashDrawerShiftClose task);
    void inject(CashDrawerShiftCreate task);
    void inject(CashDrawerShiftEmail task);
    void inject(CashDrawerShiftEnd task);
    void inject(CashDrawerShiftUpdate task);
    void inject(AccumulateStatusViaEmailTask task);
    void inject(AttachContactTask task);
    void inject(EmailCollectionTask task);
    void inject(ReturnCouponTask task);

    void inject(SendBuyerLoyaltyStatusTask task);
    void inject(UploadItemBitmapTask task);
  }
}
