/*
 * Keeps serialized Bundles in a private SharedPreferences file, each stored under its own id as a
 * Base64 string, with a semicolon-joined list of ids in insertion order. add encodes and writes on
 * the file executor, evicting the oldest ids so the list holds at most three. getAndRemove decodes
 * a bundle on the calling thread and then deletes it. The constructor clears the whole file
 * whenever the stored version code differs, so stored bundles are dropped when the version code
 * changes. Timings are sent both to the log and to analytics.
 */
package com.squareup.persistentbundle;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.squareup.analytics.Analytics;
import com.squareup.log.OhSnapLogger;
import com.squareup.log.OhSnapLogger.EventType;
import com.squareup.logging.RemoteLog;
import com.squareup.settings.server.Features;
import com.squareup.util.Base64;
import com.squareup.util.Clock;
import com.squareup.util.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import static com.squareup.log.OhSnapLogger.EventType.CREATE;
import static com.squareup.log.OhSnapLogger.EventType.ON_SAVE;
import static com.squareup.log.OhSnapLogger.EventType.RESUME;
import static com.squareup.persistentbundle.PersistentBundleTimingEvent.EventType.PERSIST;
import static com.squareup.persistentbundle.PersistentBundleTimingEvent.EventType.SERIALIZE;
import static com.squareup.persistentbundle.PersistentBundleTimingEvent.EventType.START;
import static com.squareup.settings.server.Features.Feature.BUNDLE_LOGGING;
import static com.squareup.util.Strings.join;

class SharedPreferencesBundleStore implements PersistentBundleStore {
  private static final String KEY_VERSION_CODE = "version-code";
  private static final String KEY_BUNDLE_IDS = "bundle-ids";

  /** Since values are stored separately, low max count will make ID list short. */
  private static final int MAX_STORED_BUNDLE_COUNT = 3;
  /**
   * Used both to join the id list stored under KEY_BUNDLE_IDS and to split it back.
   */
  private static final String SEPARATOR = ";";

  static final String BUNDLE_FILE = "persistent-bundles";

  private final Application appContext;
  private final OhSnapLogger ohSnapLogger;
  private final Analytics analytics;
  private final Executor fileThreadExecutor;
  private final SharedPreferences bundlePreferences;
  private final Features features;
  private final Clock clock;

  @Inject SharedPreferencesBundleStore(
      Application appContext,
      OhSnapLogger ohSnapLogger,
      Analytics analytics,
      Executor fileThreadExecutor,
      Features features,
      Clock clock,
      int versionCode) {

    this.appContext = appContext;
    this.ohSnapLogger = ohSnapLogger;
    this.analytics = analytics;
    this.fileThreadExecutor = fileThreadExecutor;
    this.features = features;
    this.clock = clock;

    // The preferences must be loaded before checkForUpgrade, which reads them and may clear them.
    bundlePreferences = this.appContext.getSharedPreferences(BUNDLE_FILE, Context.MODE_PRIVATE);
    checkForUpgrade(versionCode);
  }

  /**
   * Runs synchronously on the caller's thread. A missing id gives a new empty Bundle rather than
   * null, after a CREATE log and a remote warning. Otherwise the string is Base64-decoded with
   * flags 0 and deserialized, and the entry and its id are removed before the RESUME timing is
   * logged.
   */
  @Override public Bundle getAndRemove(String bundleId) {
    long startNanos = clock.getElapsedRealtime();
    String serializedBundle = bundlePreferences.getString(bundleId, null);
    if (serializedBundle == null) {
      ohSnapLogger.log(CREATE, "Persistent Bundle was lost, return empty Bundle.");
      RemoteLog.w(new PersistentBundleNotFoundException());
      return new Bundle();
    }

    byte[] bytes = Base64.decode(serializedBundle, 0);
    Bundle result = PersistentBundleUtil.deserializeBundle(bytes);
    remove(bundleId);
    logDurationAndMessage(RESUME, startNanos, "Retrieved %d byte Bundle.", bytes.length);
    return result;
  }

  /**
   * Returns at once, and the encoding and writing run on fileThreadExecutor. START is logged on
   * the caller's thread, SERIALIZE after encoding and PERSIST after the commit, all measured from
   * the same start reading, so each duration includes the earlier steps.
   */
  @Override public void add(final String bundleId, final byte[] rawBytes) {
    long startNanos = clock.getElapsedRealtime();

    // Read on the calling thread before the work is queued, so the flag in force at save time
    // decides whether the contents are logged.
    final boolean logBundleContents = features.isEnabled(BUNDLE_LOGGING);
    ohSnapLogger.log(ON_SAVE, String.format("Saving %d byte Bundle", rawBytes.length));
    logTimingEvent(START, startNanos, rawBytes.length);
    fileThreadExecutor.execute(() -> {
      final String serializedBundle;
      try {
        serializedBundle = Base64.encodeToString(rawBytes, 0);
      } catch (OutOfMemoryError oom) {
        return;
      }

      logTimingEvent(SERIALIZE, startNanos, rawBytes.length);

      SharedPreferences.Editor editor = bundlePreferences.edit();
      // The list is read inside the executor task, so it reflects any writes made by earlier
      // queued saves.
      List<String> bundleIds = getOrderedBundleIds();

      // Drops the oldest ids first. For example, with "a;b;c" stored, adding "d" removes "a",
      // which leaves "b;c;d".
      while (bundleIds.size() >= MAX_STORED_BUNDLE_COUNT) {
        ohSnapLogger.log(ON_SAVE, "Persistent bundle was dropped");
        editor.remove(bundleIds.remove(0));
      }

      bundleIds.add(bundleId);
      // commit writes synchronously on the file thread, and the new value, the evictions and the
      // updated id list all go in one edit.
      editor.putString(bundleId, serializedBundle)
          .putString(KEY_BUNDLE_IDS, getIdsString(bundleIds))
          .commit();

      logDurationAndMessage(ON_SAVE, startNanos, "Saved %d byte Bundle.", rawBytes.length);
      logTimingEvent(PERSIST, startNanos, rawBytes.length);
      if (logBundleContents) {
        // Deserializes rawBytes a second time, only to print the Bundle.
        ohSnapLogger.logFull(ON_SAVE, PersistentBundleUtil.deserializeBundle(rawBytes).toString());
      }
    });
  }

  /**
   * Checks the bundle's own key, not the id list.
   */
  @Override public boolean contains(String bundleId) {
    return bundlePreferences.contains(bundleId);
  }

  /**
   * Ids that are not stored are ignored. The value and its id are removed in one edit, and apply
   * writes it asynchronously.
   */
  @Override public void remove(String bundleId) {
    if (contains(bundleId)) {
      List<String> bundleIds = getOrderedBundleIds();
      bundleIds.remove(bundleId);
      bundlePreferences.edit()
          .remove(bundleId)
          .putString(KEY_BUNDLE_IDS, getIdsString(bundleIds))
          .apply();
    }
  }

  /**
   * Logs the size of the Bundle, with an indicator to signal if the Bundle was persisted to
   * disk.
   */
  @Override public void logBundleSize(long bundleBytes, boolean bundleWasSavedToDisk) {
    String savedMessage = bundleWasSavedToDisk ? "saved" : "not saved";
    ohSnapLogger.log(ON_SAVE,
        String.format("Bundle was %s bytes and was %s to disk.", bundleBytes, savedMessage));
  }

  /**
   * Returns a new mutable ArrayList each time, because Arrays.asList is fixed-size and callers
   * remove and add entries. A blank or absent value gives an empty list.
   */
  private List<String> getOrderedBundleIds() {
    String ids = bundlePreferences.getString(KEY_BUNDLE_IDS, "");
    if (Strings.isBlank(ids)) {
      return new ArrayList();
    } else {
      return new ArrayList<>(Arrays.asList(ids.split(SEPARATOR)));
    }
  }

  /**
   * The inverse of getOrderedBundleIds, so that order is kept oldest first.
   */
  private String getIdsString(List<String> bundleIds) {
    return join(bundleIds.toArray(), SEPARATOR);
  }

  /** Ensure any unretrieved bundles from an old version are removed. */
  private void checkForUpgrade(int versionCode) {
    // The default of 0 means a fresh file with versionCode 0 is not cleared. clear also drops
    // KEY_BUNDLE_IDS, so the id list starts again empty.
    if (bundlePreferences.getInt(KEY_VERSION_CODE, 0) != versionCode) {
      bundlePreferences.edit()
          .clear()
          .putInt(KEY_VERSION_CODE, versionCode)
          .apply();
    }
  }

  private void logDurationAndMessage(EventType eventType, long startNanos, String message,
      Object... formatArgs) {
    // The duration is the difference between two readings from the same clock method.
    long elapsedMillis = clock.getElapsedRealtime() - startNanos;
    String timingMessage = String.format(" [Took %d ms]", elapsedMillis);
    String eventMessage = String.format(message, formatArgs) + timingMessage;
    ohSnapLogger.log(eventType, eventMessage);
  }

  private void logTimingEvent(PersistentBundleTimingEvent.EventType eventType, long startNanos,
      int bytes) {
    long durationMillis = clock.getElapsedRealtime() - startNanos;
    analytics.logEvent(new PersistentBundleTimingEvent(eventType, durationMillis, bytes));
  }

  static class PersistentBundleNotFoundException extends RuntimeException {
    PersistentBundleNotFoundException() {
      super("Persistent bundle was not found.");
    }
  }
}
