/*
 * Holds the locale used for buyer-facing strings and money formatting, apart from the device
 * locale it also records. A relay keeps the current LocaleOverrideFactory, so getBuyerRes and
 * getBuyerMoneyFormatter read its latest value and localeOverrideFactory lets callers follow
 * changes. While the scope is entered, each device locale change records the new device locale and
 * also replaces any override with it.
 */
package com.squareup.buyer.language;

import android.app.Application;
import android.content.Context;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.squareup.locale.LocaleChangedNotifier;
import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.MortarScopes;
import com.squareup.util.Res;

import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;

import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * Tracks the device locale and exposes a locale override used for buyer-facing resources and
 * money formatting. The override follows the device locale until changed via
 * {@link #updateLocale(Locale)}; {@link #reset()} returns it to the device locale.
 */
public class BuyerLocaleOverride implements Scoped {

  private final Context context;
  private final LocaleChangedNotifier localeChangedNotifier;
  private Locale locale;

  private final BehaviorRelay<LocaleOverrideFactory> localeOverride;

  @Inject public BuyerLocaleOverride(Application application, Locale locale,
      LocaleChangedNotifier localeChangedNotifier) {
    this.context = application;
    this.locale = locale;
    this.localeChangedNotifier = localeChangedNotifier;
    localeOverride = BehaviorRelay.create(new LocaleOverrideFactory(application, locale));
  }

  @Override public void onEnterScope(MortarScope scope) {
    // The subscription is disposed on scope exit, so after that, device locale changes no longer
    // touch the recorded locale or the override.
    MortarScopes.disposeOnExit(scope, localeChangedNotifier.getLocale().subscribe(locale -> {
      this.locale = locale;
      updateLocale(locale);
    }));
  }

  public Observable<LocaleOverrideFactory> localeOverrideFactory() {
    return localeOverride.asObservable();
  }

  public Locale getDeviceLocale() {
    return locale;
  }

  public Res getBuyerRes() {
    return localeOverride.getValue().getRes();
  }

  public Formatter<Money> getBuyerMoneyFormatter() {
    return localeOverride.getValue().getMoneyFormatter();
  }

  public void updateLocale(Locale locale) {
    // Builds a fresh factory on each call and leaves the recorded device locale unchanged, which
    // is the locale that reset restores.
    localeOverride.call(new LocaleOverrideFactory(context, locale));
  }

  public void reset() {
    updateLocale(locale);
  }

  @Override public void onExitScope() {
  }
}
