package com.squareup.notifications;

/** Shows, outside the app, that a payment was left unfinished; hides it once it is dealt with. */
public interface PaymentIncompleteNotifier {

  void showNotification();

  void hideNotification();
}
