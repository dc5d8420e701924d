package com.squareup.cardreader;

import rx.Observable;

/** Searches for wireless readers nearby, one search at a time. */
public interface WirelessSearcher {
  /** Starts a search; each reader found is emitted once, until {@link #stopSearch}. */
  Observable<WirelessConnection> startSearch();

  void stopSearch();

  boolean isSearching();
}
