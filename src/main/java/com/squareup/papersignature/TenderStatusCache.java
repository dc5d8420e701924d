package com.squareup.papersignature;

import com.squareup.protos.common.Money;
import com.squareup.settings.LocalSetting;
import com.squareup.settings.TenderTipCache;
import com.squareup.util.Clock;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Inject;

/**
 * What this device knows of paper-signature tenders before the server's sales history shows it:
 * which tenders await their tip and which the seller has tipped, by tender id. Kept in a local
 * setting, so that it outlives the process; an entry is dropped once it is older than the tip
 * warn period, by when the history has caught up.
 */
public class TenderStatusCache {
  /** A tender's known state; stored as JSON. */
  public static final class CacheEntry {
    public final boolean awaitingTip;
    /** The tip the seller added, or null while awaiting it. */
    public final Money tip;
    public final long updatedAtMillis;

    public CacheEntry(boolean awaitingTip, Money tip, long updatedAtMillis) {
      this.awaitingTip = awaitingTip;
      this.tip = tip;
      this.updatedAtMillis = updatedAtMillis;
    }
  }

  private final LocalSetting<Map<String, CacheEntry>> setting;
  private final PaperSignatureSettings paperSignatureSettings;
  private final Clock clock;

  @Inject public TenderStatusCache(@TenderTipCache LocalSetting<Map<String, CacheEntry>> setting,
      PaperSignatureSettings paperSignatureSettings, Clock clock) {
    this.setting = setting;
    this.paperSignatureSettings = paperSignatureSettings;
    this.clock = clock;
  }

  public synchronized void markAwaitingTip(String tenderId) {
    put(tenderId, new CacheEntry(true, null, clock.getCurrentTimeMillis()));
  }

  public synchronized void markTipped(String tenderId, Money tip) {
    put(tenderId, new CacheEntry(false, tip, clock.getCurrentTimeMillis()));
  }

  /** The tender's entry, or null when nothing (or only an expired entry) is known. */
  public synchronized CacheEntry get(String tenderId) {
    CacheEntry entry = entries().get(tenderId);
    return entry == null || isExpired(entry) ? null : entry;
  }

  public synchronized int getAwaitingTipCount() {
    int count = 0;
    for (CacheEntry entry : entries().values()) {
      if (entry.awaitingTip && !isExpired(entry)) count++;
    }
    return count;
  }

  /** Drops the expired entries. */
  public synchronized void evictExpired() {
    Map<String, CacheEntry> entries = new LinkedHashMap<>(entries());
    boolean changed = false;
    for (Iterator<CacheEntry> i = entries.values().iterator(); i.hasNext(); ) {
      if (isExpired(i.next())) {
        i.remove();
        changed = true;
      }
    }
    if (changed) setting.set(entries);
  }

  /** When the oldest entry expires, or -1 when the cache is empty. */
  public synchronized long getNextExpiryMillis() {
    long next = -1;
    for (CacheEntry entry : entries().values()) {
      long expiry = entry.updatedAtMillis + paperSignatureSettings.getTipWarnPeriodMillis();
      if (next == -1 || expiry < next) next = expiry;
    }
    return next;
  }

  private boolean isExpired(CacheEntry entry) {
    return clock.getCurrentTimeMillis()
        >= entry.updatedAtMillis + paperSignatureSettings.getTipWarnPeriodMillis();
  }

  private void put(String tenderId, CacheEntry entry) {
    Map<String, CacheEntry> entries = new LinkedHashMap<>(entries());
    entries.put(tenderId, entry);
    setting.set(entries);
  }

  private Map<String, CacheEntry> entries() {
    Map<String, CacheEntry> entries = setting.get();
    return entries == null ? new LinkedHashMap<>() : entries;
  }
}
