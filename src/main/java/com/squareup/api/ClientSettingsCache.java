/*
 * Caches client settings per client id, in a memory map and in SharedPreferences as JSON that
 * records when the settings were stored. Entries count as expired once one day has passed since
 * they were stored. get emits nothing when no usable entry exists, so a caller can fall back to
 * another source. put stamps the entry with the current clock time and writes it to both stores,
 * and remove deletes it from both.
 */
package com.squareup.api;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.server.api.ClientSettings;
import com.squareup.util.Clock;
import com.squareup.util.Main;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

import shadow.com.google.gson.Gson;

public class ClientSettingsCache {
  private final static long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1L);

  /**
   * Unwraps an entry to its settings. It is applied only after the filter, so it never sees a null
   * entry.
   */
  private static final Func1<ClientSettingsCacheEntry, ClientSettings> cacheEntryToClientSettings =
      clientSettingsCacheEntry -> clientSettingsCacheEntry.clientSettings;
  private final SharedPreferences clientSettingsCache;
  private final Clock clock;
  private final Gson gson;
  private final Scheduler fileScheduler;
  private final Scheduler mainScheduler;
  private static final String CLIENT_SETTINGS_PREFERENCES_NAME = "ClientSettings";

  /**
   * Memory layer checked first by get. Once a key is here, get no longer reads the file for that
   * client.
   */
  private final ConcurrentHashMap<String, ClientSettingsCacheEntry> clientSettingsMap =
      new ConcurrentHashMap<>();

  /**
   * Keeps an entry only when it is present and still fresh, so a missing or expired entry makes
   * get complete empty.
   */
  private final Func1<ClientSettingsCacheEntry, Boolean> nullOrExpired = cacheEntry -> {
    return cacheEntry != null && !expired(cacheEntry);
  };

  @Inject public ClientSettingsCache(Application application, Gson gson, Clock clock,
      @Main Scheduler mainScheduler, Scheduler fileScheduler) {
    this.clientSettingsCache =
        application.getSharedPreferences(CLIENT_SETTINGS_PREFERENCES_NAME, Context.MODE_PRIVATE);
    this.clock = clock;
    this.gson = gson;
    this.mainScheduler = mainScheduler;
    this.fileScheduler = fileScheduler;
  }

  /**
   * On a memory hit this emits synchronously, and an expired in-memory entry yields an empty
   * result without reading the file.
   */
  public Observable<ClientSettings> get(String clientId) {
    if (clientSettingsMap.containsKey(clientId)) {
      return Observable.just(getFromMemory(clientId))
          .filter(nullOrExpired)
          .map(cacheEntryToClientSettings);
    }

    // On a miss, the file is read on fileScheduler and the result delivered on mainScheduler. Only
    // an entry that passes the filter is copied into memory.
    return Observable.fromCallable(() -> getFromFile(clientId))
        .filter(nullOrExpired)
        .subscribeOn(fileScheduler)
        .observeOn(mainScheduler)
        .doOnNext(clientSettings -> {
          putToMemory(clientId, clientSettings);
        })
        .map(cacheEntryToClientSettings);
  }

  public void put(String clientId, ClientSettings clientSettings) {
    ClientSettingsCacheEntry clientSettingsCacheEntry =
        new ClientSettingsCacheEntry(clientSettings, clock.getCurrentTimeMillis());

    // The file write uses apply(), so it is queued asynchronously while the memory copy is visible
    // immediately.
    putToFile(clientId, clientSettingsCacheEntry);
    putToMemory(clientId, clientSettingsCacheEntry);
  }

  /**
   * Removes a client settings entry from memory and file.
   *
   * This is used if we get a package name, fingerprint or callbackUri mismatch.
   */
  public void remove(String clientId) {
    clientSettingsMap.remove(clientId);
    clientSettingsCache.edit().remove(clientId).apply();
  }

  private void putToMemory(String clientId, ClientSettingsCacheEntry clientSettingsCacheEntry) {
    clientSettingsMap.put(clientId, clientSettingsCacheEntry);
  }

  private void putToFile(String clientId, ClientSettingsCacheEntry clientSettingsCacheEntry) {
    clientSettingsCache.edit()
        .putString(clientId, gson.toJson(clientSettingsCacheEntry))
        .apply();
  }

  private ClientSettingsCacheEntry getFromMemory(String clientId) {
    return clientSettingsMap.get(clientId);
  }

  private ClientSettingsCacheEntry getFromFile(String clientId) {
    String serialized = clientSettingsCache.getString(clientId, null);
    if (serialized == null) {
      return null;
    }

    return gson.fromJson(serialized, ClientSettingsCacheEntry.class);
  }

  public boolean expired(ClientSettingsCacheEntry clientSettingsCacheEntry) {
    // An entry stored at time 1000 expires once the clock reads 1000 + 86400000 or later, because
    // the comparison is inclusive.
    return clock.getCurrentTimeMillis() - clientSettingsCacheEntry.updatedAt >= ONE_DAY_MILLIS;
  }

  public static class ClientSettingsCacheEntry {
    public final ClientSettings clientSettings;
    public final long updatedAt;

    public ClientSettingsCacheEntry(ClientSettings clientSettings, long updatedAt) {
      this.clientSettings = clientSettings;
      this.updatedAt = updatedAt;
    }
  }
}
