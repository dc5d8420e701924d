package com.squareup.persistentbundle;

import android.os.Bundle;

/** Saved-state bundles kept on disk, so they survive the process being killed. */
public interface PersistentBundleStore {
  /** The bundle stored under the id (an empty one when there is none), removed from the store. */
  Bundle getAndRemove(String bundleId);

  void add(String bundleId, byte[] rawBytes);

  boolean contains(String bundleId);

  void remove(String bundleId);

  void logBundleSize(long bundleBytes, boolean bundleWasSavedToDisk);
}
