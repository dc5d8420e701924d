package com.squareup.queue.redundant;

import com.squareup.queue.CorruptQueueHelper;
import com.squareup.queue.retrofit.QueueCache;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.shared.DelegatingSqliteQueue;
import java.io.File;
import java.io.IOException;
import rx.functions.Func1;
import shadow.com.squareup.tape.FileObjectQueue;
import shadow.com.squareup.tape.TaskInjector;
import shadow.timber.log.Timber;

/**
 * Opens {@link RedundantRetrofitQueue}s: the tape at the given file, and the SQLite queue that
 * {@code sqliteQueueFactory} builds for it. A tape file that can't be opened is moved aside by
 * the {@link CorruptQueueHelper} and a new one opened; its SQLite copy is then emptied to match.
 */
public class RedundantRetrofitQueueFactory implements QueueCache.Factory<RetrofitQueue> {
  private final Func1<File, DelegatingSqliteQueue<RetrofitTask>> sqliteQueueFactory;
  private final TaskInjector<RetrofitTask> taskInjector;
  private final FileObjectQueue.Converter<RetrofitTask> tapeConverter;
  private final CorruptQueueHelper corruptQueueHelper;

  public RedundantRetrofitQueueFactory(
      Func1<File, DelegatingSqliteQueue<RetrofitTask>> sqliteQueueFactory,
      TaskInjector<RetrofitTask> taskInjector,
      FileObjectQueue.Converter<RetrofitTask> tapeConverter,
      CorruptQueueHelper corruptQueueHelper) {
    this.sqliteQueueFactory = sqliteQueueFactory;
    this.taskInjector = taskInjector;
    this.tapeConverter = tapeConverter;
    this.corruptQueueHelper = corruptQueueHelper;
  }

  @Override public RetrofitQueue open(File file) {
    DelegatingSqliteQueue<RetrofitTask> sqliteQueue = sqliteQueueFactory.call(file);
    FileObjectQueue<RetrofitTask> tape;
    try {
      tape = new FileObjectQueue<>(file, tapeConverter);
    } catch (IOException e) {
      corruptQueueHelper.moveAsideCorruptQueueFile(file, e);
      sqliteQueue.removeAll()
          .subscribe(removed -> { }, error -> Timber.w(error, "Unable to empty SQLite queue"));
      try {
        tape = new FileObjectQueue<>(file, tapeConverter);
      } catch (IOException again) {
        throw new RuntimeException("Unable to open queue file " + file, again);
      }
    }
    return new RedundantRetrofitQueue(tape, taskInjector, sqliteQueue);
  }
}
