package com.squareup.notifications;

import com.squareup.protos.common.Money;

/**
 * Tells the seller, outside the app, that an authorized payment of this amount will be captured
 * automatically if the sale is not finished.
 */
public interface AutoCaptureNotifier {

  void show(Money amount);
}
