package com.squareup.queue.redundant;

import static org.junit.Assert.assertEquals;

import com.squareup.queue.sqlite.shared.SqliteQueue;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import shadow.com.squareup.tape.InMemoryObjectQueue;
import shadow.com.squareup.tape.ObjectQueue;

/**
 * The SQLite copy follows the tape's adds and removes once attached; the tape's replay of what it
 * already held on attaching is not written a second time.
 */
public class QueueConformerTest {
  /** SQLite queue kept in a list; only add and removeFirst matter to the conformer. */
  private static final class ListQueue implements SqliteQueue<String> {
    final List<String> entries = new ArrayList<>();

    @Override public Completable add(String entry) {
      return Completable.fromAction(() -> entries.add(entry));
    }

    @Override public Single<Integer> removeFirst() {
      return Single.fromCallable(() -> {
        if (entries.isEmpty()) return 0;
        entries.remove(0);
        return 1;
      });
    }

    @Override public Observable<Integer> size() {
      throw new UnsupportedOperationException();
    }

    @Override public Observable<com.squareup.util.Optional<String>> peekFirst() {
      throw new UnsupportedOperationException();
    }

    @Override public Observable<List<String>> fetchAll() {
      throw new UnsupportedOperationException();
    }

    @Override public Single<Integer> removeAll() {
      throw new UnsupportedOperationException();
    }

    @Override public Completable close() {
      return Completable.complete();
    }
  }

  @Test public void mirrorsLiveAddsAndRemovesButNotTheReplayOnAttach() {
    ListQueue sqlite = new ListQueue();
    // Already in SQLite (written when added, plus one the tasks queue put there alone).
    sqlite.entries.addAll(Arrays.asList("a", "sqlite-only"));
    InMemoryObjectQueue<String> tape = new InMemoryObjectQueue<>();
    tape.add("a");

    List<String> downstream = new ArrayList<>();
    QueueConformer<String> conformer = new QueueConformer<>(sqlite);
    conformer.setDownstream(new ObjectQueue.Listener<String>() {
      @Override public void onAdd(ObjectQueue<String> queue, String entry) {
        downstream.add("+" + entry);
      }

      @Override public void onRemove(ObjectQueue<String> queue) {
        downstream.add("-");
      }
    });
    conformer.conform(tape);
    assertEquals(Arrays.asList("a", "sqlite-only"), sqlite.entries);

    tape.add("b");
    tape.add("c");
    assertEquals(Arrays.asList("a", "sqlite-only", "b", "c"), sqlite.entries);

    tape.remove();
    assertEquals(Arrays.asList("sqlite-only", "b", "c"), sqlite.entries);
    assertEquals(2, tape.size());
    assertEquals(Arrays.asList("+b", "+c", "-"), downstream);
  }
}
