/*
 * Keeps the logged-in session token and account status in memory and in a current-user.json file
 * under the data directory. init must run first: it opens the file once and loads a sanitized copy
 * into canonicalStatus, which the getters read. Each replacement writes the file with only lockout
 * notifications kept and swaps the in-memory copy, while clearCache empties both. setPreferences
 * overlays a request onto the cached preferences locally and hands back the quiet service call for
 * the caller to observe.
 */
package com.squareup.account;

import com.squareup.CountryCode;
import com.squareup.accountstatus.QuietServerPreferences;
import com.squareup.logging.RemoteLog;
import com.squareup.persistent.Persistent;
import com.squareup.persistent.PersistentFactory;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.receiving.StandardReceiver;
import com.squareup.server.account.PreferenceUtilsKt;
import com.squareup.server.account.protos.AccountStatusResponse;
import com.squareup.server.account.protos.Notification;
import com.squareup.server.account.protos.Preferences;
import com.squareup.server.account.protos.PreferencesRequest;
import com.squareup.server.account.protos.User;
import com.squareup.server.accountstatus.AccountStatusService;
import com.squareup.util.Strings;

import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import shadow.com.google.gson.JsonParseException;

public class DefaultLogInResponseCache implements LogInResponseCache {

  public static final String CURRENT_USER_JSON = "current-user.json";

  /** Data about the logged in user that we must persist beyond process death. */
  public static class CachedData {
    public final String session_token;
    public final AccountStatusResponse status;

    public CachedData(String session_token, AccountStatusResponse status) {
      this.session_token = session_token;
      this.status = status;
    }

    /**
     * Builds a new instance rather than mutating, so shared instances such as UNSET stay
     * unchanged.
     */
    private CachedData withStatus(AccountStatusResponse status) {
      return new CachedData(session_token, status);
    }
  }

  /**
   * Sentinel meaning no logged-in user, returned whenever the file yields nothing usable and
   * restored by clearCache.
   */
  private static final CachedData UNSET =
      new CachedData("", AccountStatusService.EMPTY_ACCOUNT_STATUS_RESPONSE);

  private final File dataDirectory;
  private final PersistentFactory fileFactory;

  private Persistent<CachedData> fileCache;
  private CachedData canonicalStatus = UNSET;

  protected QuietServerPreferences service;

  public DefaultLogInResponseCache(File dataDirectory, PersistentFactory fileFactory) {
    this.dataDirectory = dataDirectory;
    this.fileFactory = fileFactory;
  }

  @SuppressWarnings("deprecation")
  @Override public void init(QuietServerPreferences service) {
    // Later calls are ignored, including their service argument.
    if (fileCache != null) return; // Already initialized.
    this.service = service;

    fileCache = getJsonFile(CachedData.class);
    canonicalStatus = unearthAndSanitizeLogin();
  }

  /**
   * Reads the {@link #CURRENT_USER_JSON} file. Returns {@link #UNSET} if the file is missing,
   * cannot be parsed, or does not hold a logged in user.
   */
  private CachedData unearthAndSanitizeLogin() {
    CachedData result = null;

    try {
      result = fileCache.getSynchronous();
      // If that second read gives null, the whole result is dropped.
      if (result != null && result.status == null) {

        // No status in the cached data; read the same file as a bare status response.
        AccountStatusResponse loginResponse = getJsonFile(AccountStatusResponse.class).getSynchronous();
        result = loginResponse == null ? null : result.withStatus(loginResponse);
      }

      if (result != null) result = stripNonLockoutNotifications(result);
    } catch (JsonParseException e) {
      RemoteLog.w(e, "Unable to read current-user.json in " + dataDirectory.getAbsolutePath());
    }

    if (result == null) return UNSET;
    User user = result.status.user;
    // A login needs a non-blank token and a user with a non-blank id; anything less is reported as
    // UNSET.
    if (Strings.isBlank(result.session_token)
        || user == null || Strings.isBlank(user.id)) return UNSET;
    // Example: a cached user with no locale gets a locale with country US and currencies [USD]
    // before defaults are filled in.
    if (user.locale == null) {
      result = result.withStatus(result.status.newBuilder()
          .user(user.newBuilder()
              .locale(new User.SquareLocale.Builder()
                  .country_code(CountryCode.US.name())
                  .currency_codes(Collections.singletonList(CurrencyCode.USD))
                  .build())
              .build())
          .build());
    }
    result = result.withStatus(result.status.populateDefaults());
    return result;
  }

  /**
   * Both the CachedData read and the bare-status read go through this, so they always target the
   * same file.
   */
  private <T> Persistent<T> getJsonFile(Class<T> type) {
    File file = new File(dataDirectory, CURRENT_USER_JSON);
    return fileFactory.getJsonFile(file, type);
  }

  @Deprecated
  @Override public AccountStatusResponse getCanonicalStatus() {
    // These getters read only the in-memory copy; before init they return UNSET's values.
    return canonicalStatus.status;
  }

  @Override public String getSessionToken() {
    return canonicalStatus.session_token;
  }


  @Override public void replaceCache(String sessionToken) {
    replaceCache(sessionToken, AccountStatusService.EMPTY_ACCOUNT_STATUS_RESPONSE);
  }

  @Deprecated
  @Override public void replaceCache(String sessionToken, AccountStatusResponse accountStatus) {
    replaceCache(new CachedData(sessionToken, accountStatus));
  }

  private void replaceCache(CachedData cachedData) {
    // The file gets the stripped copy, while canonicalStatus keeps the notifications passed in.
    requireFileCache().set(stripNonLockoutNotifications(cachedData),null);
    canonicalStatus = cachedData;
  }

  @Override public void clearCache() {
    requireFileCache().set(null, null);
    canonicalStatus = UNSET;
  }

  @Deprecated
  @Override public Single<StandardReceiver.SuccessOrFailure<Preferences>> setPreferences(
      PreferencesRequest request) {
    Single<StandardReceiver.SuccessOrFailure<Preferences>> quietPrefsMap =
        service.setPreferencesQuietly(request);

    // Falls back to the empty response's preferences when the cache has none, and throws if those
    // are null too.
    Preferences prefs = canonicalStatus.status.preferences;
    if (prefs == null) {
      prefs = AccountStatusService.EMPTY_ACCOUNT_STATUS_RESPONSE.preferences;
      if (prefs == null) {
        throw new IllegalStateException("The prefs should not be null");
      }
    }

    Preferences overlayedPrefs = PreferenceUtilsKt.overlayPreferences(prefs, request);
    AccountStatusResponse newStatus =
        canonicalStatus.status.newBuilder().preferences(overlayedPrefs).build();

    // The cache changes at once, without waiting for the server; the returned Single carries the
    // server's result.
    replaceCache(canonicalStatus.withStatus(newStatus));
    return quietPrefsMap;
  }

  @Deprecated
  @Override public void onLoggedIn() {
  }

  /**
   * Guards writes so they fail with a clear message if init has not opened the file.
   */
  private Persistent<CachedData> requireFileCache() {
    if (fileCache == null) {
      throw new IllegalStateException("You forgot to call init()");
    }
    return fileCache;
  }

  /** Removes all the notifications except the lockout notifications. */
  public static CachedData stripNonLockoutNotifications(CachedData cachedData) {
    List<Notification> lockoutNotifications = new ArrayList<>();
    // A null notification list becomes an empty one. The result is a new CachedData, and the
    // argument is left as is.
    if (cachedData.status.notifications != null) {
      for (Notification notification : cachedData.status.notifications) {
        if (notification.lock_out) {
          lockoutNotifications.add(notification);
        }
      }
    }
    AccountStatusResponse loginResponse = cachedData.status.newBuilder()
        .notifications(lockoutNotifications)
        .build();
    return cachedData.withStatus(loginResponse);
  }
}
