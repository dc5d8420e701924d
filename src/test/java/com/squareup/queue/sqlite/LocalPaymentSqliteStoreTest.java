package com.squareup.queue.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.squareup.util.Clock;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.util.List;
import java.util.TimeZone;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The local payments queue keeps what it is given in SQLite, first in first out; a payment counts
 * as ripened once it is 2 seconds old by the clock at the time of asking.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalPaymentSqliteStoreTest {
  @Rule public TemporaryFolder userDir = new TemporaryFolder();

  private long now = 10_000L;

  private final Clock clock = new Clock() {
    @Override public long getCurrentTimeMillis() {
      return now;
    }

    @Override public long getElapsedRealtime() {
      return now;
    }

    @Override public long getUptimeMillis() {
      return now;
    }

    @Override public TimeZone getTimeZone() {
      return TimeZone.getTimeZone("UTC");
    }
  };

  @Test public void storesInOrderCountsRipenedAndDeletesFirst() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    File dir = userDir.newFolder();
    LocalPaymentSqliteStore store =
        LocalPaymentSqliteStore.create(app, clock, dir, Schedulers.trampoline());

    assertEquals(0, (int) store.count().blockingFirst());
    assertFalse(store.firstEntry().blockingFirst().isPresent());

    assertTrue(store.insert(LocalPaymentEntry.create("old", 7_000L, true, new byte[] {1}))
        .blockingGet());
    assertTrue(store.insert(LocalPaymentEntry.create("new", 9_500L, true, new byte[] {2}))
        .blockingGet());

    assertEquals(2, (int) store.count().blockingFirst());
    // Cutoff 8,000: only the payment taken at 7,000 is old enough.
    assertEquals(1, (int) store.ripenedCount().blockingFirst());
    assertEquals("old", store.firstEntry().blockingFirst().getValue().entry_id());
    List<LocalPaymentEntry> all = store.allEntries().blockingFirst();
    assertEquals(2, all.size());
    // The full list comes newest first, unlike firstEntry.
    assertEquals("new", all.get(0).entry_id());
    assertEquals(2, all.get(0).data()[0]);
    assertEquals("old", all.get(1).entry_id());

    // The cutoff is read when the count changes, not when the store was made: at 12,000 the
    // payment taken at 9,500 is ripe too.
    now = 12_000L;
    assertEquals(1, (int) store.deleteFirstEntry().blockingGet());
    assertEquals(1, (int) store.count().blockingFirst());
    assertEquals("new", store.firstEntry().blockingFirst().getValue().entry_id());
    assertEquals(1, (int) store.ripenedCount().blockingFirst());

    assertEquals(1, (int) store.deleteAllEntries().blockingGet());
    assertEquals(0, (int) store.count().blockingFirst());
    assertEquals(0, (int) store.ripenedCount().blockingFirst());

    store.close().blockingAwait();
  }
}
