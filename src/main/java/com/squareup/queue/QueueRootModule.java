/*
 * Provides queue bindings that do not depend on a logged-in session. These cover the RetrofitTask
 * converter with corruption handling, the stored-payments converters and cache, and the logged-out
 * queue with its task injector. It also provides a logged-out TaskWatcher and several
 * preference-backed settings. The logged-out task injector is built from the application-level
 * Component declared here.
 */
package com.squareup.queue;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.squareup.RegisterConverter;
import com.squareup.broadcasters.ConnectivityMonitor;
import com.squareup.dagger.Components;
import com.squareup.log.OhSnapLogger;
import com.squareup.payment.offline.StoreAndForwardTask;
import com.squareup.queue.redundant.RedundantStoredPaymentsQueueFactory;
import com.squareup.queue.retrofit.QueueCache;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.retrofit.RetrofitQueueFactory;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.settings.IntegerLocalSetting;
import com.squareup.settings.LocalSetting;
import com.squareup.settings.LongLocalSetting;
import com.squareup.settings.MapPreferenceAdapter;
import com.squareup.settings.StringLocalSetting;
import com.squareup.util.Main;

import dagger.Provides;

import io.reactivex.Scheduler;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import shadow.com.google.gson.Gson;
import shadow.com.squareup.mortar.AppContextWrapper;
import shadow.com.squareup.tape.FileObjectQueue;
import shadow.com.squareup.tape.ObjectQueue;
import shadow.com.squareup.tape.SerializedConverter;
import shadow.com.squareup.tape.TaskInjector;

/**
 * Root module for the {@link com.squareup.queue} package.
 */
@dagger.Module
public abstract class QueueRootModule {

  /**
   * Injection targets reached through the application context rather than a logged-in scope.
   */
  public interface Component {
    void inject(QueueService.BootReceiver target);

    void inject(QueueService target);

    void inject(StoreAndForwardTask target);
  }

  @Provides static FileObjectQueue.Converter<RetrofitTask> provideQueueConverter(Gson gson,
      CorruptQueueHelper corruptQueueHelper, CorruptQueueRecorder corruptQueueRecorder) {
    // Gson does the byte conversion. RegisterConverter wraps it with the helper's corrupt-task
    // placeholder and the recorder that notes corrupt queue files.
    QueueGsonConverter byteConverter = new QueueGsonConverter<>(gson);
    return new RegisterConverter<>(byteConverter, corruptQueueHelper.corruptRetrofitTaskPlaceholder(), corruptQueueRecorder);
  }

  @Provides static SerializedConverter<StoreAndForwardQueueFactory.EnqueuedPaymentBytes> provideSerializedConverter() {
    return new SerializedConverter<>();
  }

  @Provides static StoreAndForwardPaymentTaskConverter provideStoreAndForwardPaymentTaskConverter(
      FileObjectQueue.Converter<RetrofitTask> retrofitTaskConverter,
      SerializedConverter<StoreAndForwardQueueFactory.EnqueuedPaymentBytes> storedPaymentBytesConverter,
      Preference<Long> lastEmptyStoredPaymentLoggedAt,
      CorruptQueueHelper corruptQueueHelper, CorruptQueueRecorder corruptQueueRecorder) {
    // Combines the task converter and the serialized payment-bytes converter with the timestamp
    // preference used when logging empty stored payments.
    return new StoreAndForwardPaymentTaskConverter(retrofitTaskConverter,
        storedPaymentBytesConverter,
        lastEmptyStoredPaymentLoggedAt,
        corruptQueueHelper, corruptQueueRecorder);
  }

  //region QueueCache
  @Provides static QueueCache<StoredPaymentsQueue> provideStoredPaymentsQueueCache(
      RedundantStoredPaymentsQueueFactory queueFactory) {
    // The factory is a RedundantStoredPaymentsQueueFactory, so the cache opens redundant
    // stored-payments queues.
    return new QueueCache<>(queueFactory);
  }
  //endregion

  //region QueueFactories
  @Provides @LoggedOut static TaskInjector<RetrofitTask> provideLoggedOutTaskInjector() {
    // The component is looked up from the application context, so this injector works without a
    // logged-in session.
    Component component = Components.component(AppContextWrapper.appContext(), Component.class);
    return new RetrofitTaskInjector(component);
  }

  @Provides static RetrofitQueueFactory provideLoggedOutRetrofitQueueFactory(
      @LoggedOut TaskInjector<RetrofitTask> taskInjector, FileObjectQueue.Converter<RetrofitTask> converter) {
    return new RetrofitQueueFactory(taskInjector, converter);
  }

  @Provides @LoggedOut
  static RetrofitQueue provideCrossSessionStoreAndForwardTasksQueue(
      File cacheDir, RetrofitQueueFactory queueFactory, QueueServiceStarter queueServiceStarter) {
    // The logged-out queue has its own file in cacheDir, separate from the logged-in "tasks" file.
    final RetrofitQueue retrofitQueue =
        queueFactory.open(new File(cacheDir, "logged-out-queue"));
    // Starts as true so that any onAdd calls made while setListener runs, such as for entries
    // already in the file, do not start the queue service.
    final AtomicBoolean ignoreEvents = new AtomicBoolean(true);

    retrofitQueue.setListener(new ObjectQueue.Listener<RetrofitTask>() {
      @Override public void onAdd(ObjectQueue<RetrofitTask> queue, RetrofitTask entry) {
        if (!ignoreEvents.get()) {
          // Only adds made after registration reach this line and start the service.
          queueServiceStarter.start("Task added to logged out queue");
        }
      }

      // Removals trigger nothing.
      @Override public void onRemove(ObjectQueue<RetrofitTask> queue) {
      }
    });
    // From here on, each onAdd starts the queue service.
    ignoreEvents.set(false);
    return retrofitQueue;
  }

  @Provides static TaskWatcher provideLoggedOutTaskWatcher(
      @Main Scheduler mainScheduler,
      OhSnapLogger ohSnapLogger,
      SharedPreferences sharedPreferences,
      RxSharedPreferences preferences,
      Gson gson,
      ConnectivityMonitor connectivityMonitor,
      Scheduler retryScheduler) {
    StringLocalSetting lastTask = new StringLocalSetting(sharedPreferences, "last-task");
    IntegerLocalSetting lastTaskRepeatedCount =
        new IntegerLocalSetting(sharedPreferences, "last-task-repeated-count");
    // Built in place with default false; the logged-in watcher gets a preference of the same name
    // by injection instead.
    Preference<Boolean> lastTaskRequiresRetry =
        preferences.getBoolean("last-task-requires-retry", false);

    return new TaskWatcher(mainScheduler, ohSnapLogger, lastTask, lastTaskRepeatedCount,
        lastTaskRequiresRetry, gson, connectivityMonitor, retryScheduler);
  }
  //endregion

  @Provides static Preference<Long> provideLastEmptyStoredPaymentLoggedAt(RxSharedPreferences store) {
    // Reads 0 until a time has been stored.
    return store.getLong("last-empty-stored-payment-logged-at", 0L);
  }

  @Provides static LocalSetting<Long> provideLastQueueServiceStart(SharedPreferences preferences) {
    // Stored as a long under its own key in plain SharedPreferences.
    return new LongLocalSetting(preferences, "last-queue-service-start");
  }

  @Provides static CorruptQueueRecorder provideCorruptQueueRecorder(Preference<Map<String, Boolean>> usersWithInvalidQueueFile) {
    // The recorder writes into the preference map provided below.
    return new CorruptQueueRecorder(usersWithInvalidQueueFile);
  }

  @Provides static Preference<Map<String, Boolean>> provideCorruptQueuePreference(RxSharedPreferences rxPrefsInstance, Gson gson) {
    // The map is stored as JSON through MapPreferenceAdapter and defaults to an empty map when
    // nothing is stored.
    return rxPrefsInstance.getObject("users-with-corrupt-queue-files", Collections.emptyMap(), new MapPreferenceAdapter(gson));
  }

}
