package com.squareup.ui.activity;

/**
 * Starts a sales history search for the payment of a card read on a reader. Builds without the activity applet (Reader SDK) bind NoActivitySearchPaymentStarter, which
 * leads nowhere.
 */
public interface ActivitySearchPaymentStarter {

  final class NoActivitySearchPaymentStarter implements ActivitySearchPaymentStarter {
    @javax.inject.Inject public NoActivitySearchPaymentStarter() {
    }
  }
}
