package com.squareup.notifications;

import com.squareup.protos.common.Money;

import dagger.Provides;

/** For builds that post no notifications of their own (the host app owns the notifications). */
@dagger.Module
public abstract class NoNotificationsModule {
  @Provides static AutoCaptureNotifier provideAutoCaptureNotifier() {
    return new AutoCaptureNotifier() {
      @Override public void show(Money amount) {
      }
    };
  }

  @Provides static PaymentIncompleteNotifier providePaymentIncompleteNotifier() {
    return new PaymentIncompleteNotifier() {
      @Override public void showNotification() {
      }

      @Override public void hideNotification() {
      }
    };
  }
}
