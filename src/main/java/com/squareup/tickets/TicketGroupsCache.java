/*
 * Caches the ticket-group library entries read from the catalog through Cogs. loadAndPost runs a
 * catalog read task, and update refills the list from the returned cursor and emits the new group
 * count. Getters answer from the cached list; the list is empty until the first successful update.
 */
package com.squareup.tickets;

import com.jakewharton.rxrelay.PublishRelay;
import com.squareup.cogs.Cogs;
import com.squareup.shared.catalog.CatalogResult;
import com.squareup.shared.catalog.synthetictables.LibraryCursor;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.shared.catalog.synthetictables.LibraryTableReader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class TicketGroupsCache {
  /**
   * Subscribers see it through distinctUntilChanged, so reloads that leave the group count
   * unchanged do not notify them.
   */
  private final PublishRelay<Integer> onGroupCountChanged = PublishRelay.create();

  private final Cogs cogs;
  private final List<LibraryEntry> groupEntries;

  @Inject public TicketGroupsCache(Cogs cogs) {
    this.cogs = cogs;
    this.groupEntries = new ArrayList<>();
  }

  /** A defensive copy of the ticket group entries. */
  public List<LibraryEntry> getGroupEntries() {
    return new ArrayList<>(groupEntries);
  }

  public int getGroupCount() {
    return groupEntries.size();
  }

  public Observable<Integer> onGroupCountChanged() {
    return onGroupCountChanged.distinctUntilChanged();
  }

  public void loadAndPost() {
    loadAndPost(null);
  }

  /**
   * Repopulates the group entries from a cogs task, then runs the callback, if any.
   */
  public void loadAndPost(Runnable callback) {
    // The read runs as a Cogs task, and the second lambda receives its result.
    cogs.execute(local ->
            local.getSyntheticTableReader(LibraryTableReader.class).readAllTicketGroups(),
        (result) -> {
          // The cache is refreshed before the callback runs, so the callback sees the new entries.
          update(result);
          if (callback != null) {
            callback.run();
          }
        });
  }

  /** The direct callback of the cogs task above. */
  public void update(CatalogResult<LibraryCursor> catalogResult) {
    LibraryCursor targetCursor = catalogResult.get();
    // A null cursor leaves the previous entries in place and emits nothing.
    if (targetCursor == null) {
      return;
    }

    try {
      // Clearing happens only once a cursor exists, so a failed read cannot empty the cache.
      groupEntries.clear();
      if (targetCursor.moveToFirst()) {
        do {
          groupEntries.add(targetCursor.getLibraryEntry());
        } while (targetCursor.moveToNext());
      }
    } finally {
      // The cursor is closed even if reading an entry throws, in which case no count is emitted.
      targetCursor.close();
    }
    // Example: a cursor with 3 rows leaves 3 entries and emits 3.
    onGroupCountChanged.call(groupEntries.size());
  }
}
