package com.squareup;

import android.os.SystemClock;

import com.squareup.accountstatus.AccountStatusProvider;
import com.squareup.http.RedirectUrlSelector;
import com.squareup.log.OhSnapLogger;
import com.squareup.util.MortarScopes;
import com.squareup.util.Objects;
import com.squareup.util.OptionalExtensionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;
import shadow.okhttp3.HttpUrl;

/**
 * Manages a list of API URLs, choosing one as the default.
 *
 * 1. By default the first item will be chosen.
 * 2. If the current URL fails or expires, we move to the next one.
 * 3. If a different list is set, the first item of that list is used.
 *    If the same list is set again, the current item stays.
 */
public class ApiUrlSelector implements RedirectUrlSelector {
  private final OhSnapLogger ohSnapLogger;
  /**
   * Index into baseUrls. moveToNext wraps it, and every new list resets it to 0.
   */
  private int baseUrlIndex;
  private long lastChangeTimeStamp;
  private final List<String> defaultUrls;
  protected long urlDurationInMillis;

  private List<String> currentUrls;
  /** Master list of base URLs */
  private List<HttpUrl> baseUrls;

  public ApiUrlSelector(List<String> defaultUrls, long urlDurationInMillis,
      OhSnapLogger ohSnapLogger) {
    this.defaultUrls = Collections.unmodifiableList(defaultUrls);
    this.ohSnapLogger = ohSnapLogger;
    this.urlDurationInMillis = urlDurationInMillis;

    // currentUrls is still null here, so the defaults are always applied, starting at index 0 with
    // a fresh timestamp.
    setUrls(defaultUrls);
  }

  /**
   * If a request was made within urlDurationInMillis of the last URL change, use the current base URL.
   * Otherwise, switch to the next URL in the list.
   */
  @Override
  public HttpUrl getBaseUrl() {
    if (isCurrentUrlExpired(urlDurationInMillis)) {
      moveToNext();
    }
    return getCurrentBaseUrl();
  }

  @Override
  public void onUnknownHostError(HttpUrl url) {
    // Only a failure on the current scheme and host advances, so a late error for a URL already
    // left behind does not skip a second one.
    if (hasCurrentUrlFailed(url)) {
      moveToNext();
      String urlStr = getCurrentBaseUrl().toString();
      ohSnapLogger.log(OhSnapLogger.EventType.API, "UnknownHostException for: " + urlStr);
      ohSnapLogger.log(OhSnapLogger.EventType.API, "API url changed: " + urlStr);
    }
  }

  protected List<HttpUrl> getBaseUrls() {
    return baseUrls;
  }

  protected int getCurrentIndex() {
    return baseUrlIndex;
  }

  private void setUrls(List<String> urls) {
    if (hasChanged(urls)) {
      currentUrls = Collections.unmodifiableList(urls);
      baseUrls = Collections.unmodifiableList(toBaseUrls(urls));
      baseUrlIndex = 0;
      lastChangeTimeStamp = SystemClock.elapsedRealtime();
    }
  }

  private boolean isCurrentUrlExpired(long urlDurationInMillis) {
    // elapsedRealtime is not affected by wall-clock changes. With a 60000 ms duration and a change
    // at 100000, a call at 160001 counts as expired.
    return SystemClock.elapsedRealtime() - lastChangeTimeStamp > urlDurationInMillis;
  }

  private boolean hasCurrentUrlFailed(final HttpUrl url) {
    HttpUrl currentBaseUrl = getCurrentBaseUrl();

    // if the host that failed is associated with the currently active
    // API URL, the failure will cause that URL to expire
    return url != null &&
        Objects.equal(url.scheme(), currentBaseUrl.scheme()) &&
        Objects.equal(url.host(), currentBaseUrl.host());
  }

  private HttpUrl getCurrentBaseUrl() {
    return baseUrls.get(baseUrlIndex);
  }

  private void moveToNext() {
    // Wraps around, so with three URLs index 2 moves to 0.
    baseUrlIndex = (baseUrlIndex + 1) % baseUrls.size();
    lastChangeTimeStamp = SystemClock.elapsedRealtime();
    ohSnapLogger.log(OhSnapLogger.EventType.API, "API url changed: " + getCurrentBaseUrl());
  }

  private boolean hasChanged(List<String> urls) {
    // Compared by size and containment, not order, so [a, b] after [b, a] counts as unchanged and
    // keeps the current index.
    return currentUrls == null ||
        currentUrls.size() != urls.size() ||
        !currentUrls.containsAll(urls);
  }

  private static List<HttpUrl> toBaseUrls(List<String> urls) {
    List<HttpUrl> builder = new ArrayList<>(urls.size());
    for (String url : urls) {
      builder.add(toBaseUrl(url));
    }
    return builder;
  }

  private static HttpUrl toBaseUrl(String url) {
    // Only scheme and host are kept. Path and explicit port are dropped, so the result uses the
    // scheme's default port.
    HttpUrl httpUrl = HttpUrl.parse(url);
    return new HttpUrl.Builder()
        .scheme(httpUrl.scheme())
        .host(httpUrl.host())
        .build();
  }

  /**
   * Listens for account status responses and updates the API URL list.
   */
  public static class LoggedInUrlMonitor implements Scoped {
    private final AccountStatusProvider accountStatusProvider;
    private final ApiUrlSelector apiUrlSelector;

    @Inject LoggedInUrlMonitor(AccountStatusProvider accountStatusProvider,
        ApiUrlSelector apiUrlSelector) {
      this.accountStatusProvider = accountStatusProvider;
      this.apiUrlSelector = apiUrlSelector;
    }

    @Override public void onEnterScope(MortarScope scope) {
      MortarScopes.disposeOnExit(scope,
          accountStatusProvider.latest()
              .compose(OptionalExtensionsKt.mapIfPresentObservable())
              .subscribe(response -> {
                // Null or empty lists are ignored, so the server cannot replace the list with
                // nothing.
                if (response.api_url_list != null &&
                    !response.api_url_list.isEmpty()) {
                  apiUrlSelector.setUrls(response.api_url_list);
                }
              }));
    }

    @Override public void onExitScope() {
      // Reverts to the defaults on exit. The index resets only if the defaults differ from the
      // current list.
      apiUrlSelector.setUrls(apiUrlSelector.defaultUrls);
    }
  }

}
