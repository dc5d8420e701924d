package com.squareup.jailkeeper;

import javax.inject.Inject;

/**
 * Keeps the seller out of the app (in the "jail" screen) until what the app needs from the server
 * after login has been synced.
 */
public interface JailKeeper {

  enum State {
    /** Never synced, or the data is stale. */
    INITIALIZING,
    /** A sync is running. */
    SYNCING,
    /** Everything needed is there. */
    READY,
    /** The last sync failed; the jail screen offers a retry. */
    FAILED
  }

  State getState();

  /** Syncs without holding up the seller. */
  void backgroundSync();

  /** Syncs before the seller may go on, and says how it ended. */
  State foregroundSync();

  /** The screen shown while the seller is kept out. */
  Object getJailScreen();

  /**
   * For apps that sync nothing before letting the seller in: the state is always READY, so the
   * jail screen is never shown.
   */
  final class NoJailKeeper implements JailKeeper {
    @Inject public NoJailKeeper() {
    }

    @Override public State getState() {
      return State.READY;
    }

    @Override public void backgroundSync() {
    }

    @Override public State foregroundSync() {
      return State.READY;
    }

    @Override public Object getJailScreen() {
      throw new IllegalStateException("No jail screen: the seller is never kept out");
    }
  }
}
