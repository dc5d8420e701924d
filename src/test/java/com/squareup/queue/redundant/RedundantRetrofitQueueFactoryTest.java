/*
 * Checks that opening a task file which can't be read as a tape gives an empty queue and empties
 * the SQLite copy kept beside it. An in-memory SQLite queue is seeded with one entry, and a file
 * holding only a zeroed header is passed to the redundant factory. The factory gets that SQLite
 * queue and a converter that fails on any use. Both sizes are then read back as zero.
 */
package com.squareup.queue.redundant;

import static org.junit.Assert.assertEquals;

import com.squareup.queue.CorruptQueueHelper;
import com.squareup.queue.CorruptQueueRecorder;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.shared.DelegatingSqliteQueue;
import com.squareup.queue.sqlite.shared.SqliteQueue;
import com.squareup.util.Optional;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import shadow.com.squareup.tape.FileObjectQueue;

/** A tape file that can't be opened is replaced by an empty one, and its SQLite copy emptied. */
public class RedundantRetrofitQueueFactoryTest {
  /**
   * Gives each test a fresh directory, so the task file never carries over between runs.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /** SQLite queue kept in a list. */
  private static final class ListQueue implements SqliteQueue<RetrofitTask> {
    /**
     * Left visible to the test so it can seed an entry and then count what remains after the
     * factory runs.
     */
    final List<RetrofitTask> entries = new ArrayList<>();

    /**
     * Deferred: the entry is only added when the returned Completable is subscribed.
     */
    @Override public Completable add(RetrofitTask entry) {
      return Completable.fromAction(() -> entries.add(entry));
    }

    @Override public Observable<Integer> size() {
      return Observable.just(entries.size());
    }

    /**
     * Throws, so any call to it fails the test instead of returning a made-up value.
     */
    @Override public Observable<Optional<RetrofitTask>> peekFirst() {
      throw new UnsupportedOperationException();
    }

    @Override public Observable<List<RetrofitTask>> fetchAll() {
      throw new UnsupportedOperationException();
    }

    @Override public Single<Integer> removeFirst() {
      throw new UnsupportedOperationException();
    }

    /**
     * Counts the entries before clearing them, so a list of one gives 1. The work only runs on
     * subscription.
     */
    @Override public Single<Integer> removeAll() {
      return Single.fromCallable(() -> {
        int removed = entries.size();
        entries.clear();
        return removed;
      });
    }

    @Override public Completable close() {
      return Completable.complete();
    }
  }

  @Test public void corruptTapeEmptiesTheSqliteCopy() throws IOException {
    // A recorder built with null, so the helper can supply the placeholder task seeded below.
    CorruptQueueHelper corruptQueueHelper = new CorruptQueueHelper(new CorruptQueueRecorder(null));
    ListQueue sqlite = new ListQueue();
    // Seeds one entry so that the size of zero checked at the end shows the copy was emptied, not
    // merely left empty.
    sqlite.entries.add(corruptQueueHelper.corruptRetrofitTaskPlaceholder());
    File file = folder.newFile("tasks");
    // A header whose stored length is 0: the tape can't be opened.
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(new byte[16]);
    }
    // Both directions throw, so the queue can only come back empty without converting a single
    // element.
    FileObjectQueue.Converter<RetrofitTask> converter = new FileObjectQueue.Converter<RetrofitTask>() {
      @Override public RetrofitTask from(byte[] bytes) {
        throw new UnsupportedOperationException();
      }

      @Override public void toStream(RetrofitTask task, OutputStream out) {
        throw new UnsupportedOperationException();
      }
    };

    // The SQLite supplier ignores its argument and wraps the list queue above. The task consumer
    // does nothing.
    RetrofitQueue queue = new RedundantRetrofitQueueFactory(
        f -> new DelegatingSqliteQueue<>(sqlite), task -> { }, converter, corruptQueueHelper)
        .open(file);

    assertEquals(0, queue.size());
    assertEquals(0, sqlite.entries.size());
  }
}
