/*
 * Turns locale-change broadcasts into a stream of the Locale read from the application's
 * resources, one receiver per subscriber.
 */
package com.squareup.locale;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import io.reactivex.Observable;
import java.util.Locale;
import javax.inject.Inject;

/** The device's locale: the current one first, then each one the user switches to. */
public class LocaleChangedNotifier {
  private final Application application;

  @Inject public LocaleChangedNotifier(Application application) {
    this.application = application;
  }

  private Locale currentLocale() {
    return application.getResources().getConfiguration().locale;
  }

  public Observable<Locale> getLocale() {
    return Observable.<Locale>create(emitter -> {
      BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
          emitter.onNext(currentLocale());
        }
      };
      application.registerReceiver(receiver, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
      // The receiver is unregistered when this subscription is disposed, so it lives only as long
      // as its subscriber.
      emitter.setCancellable(() -> application.unregisterReceiver(receiver));
      // This emission comes after registering, so a change that lands in between still reaches the
      // stream. distinctUntilChanged drops the repeat if a broadcast brings the same locale.
      emitter.onNext(currentLocale());
    }).distinctUntilChanged();
  }
}
