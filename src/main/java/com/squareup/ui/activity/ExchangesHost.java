package com.squareup.ui.activity;

/**
 * Hosts exchanges, refunds that hand out new items, in the activity applet. Builds without the activity applet (Reader SDK) bind NoExchangesHost, which
 * leads nowhere.
 */
public interface ExchangesHost {

  final class NoExchangesHost implements ExchangesHost {
    @javax.inject.Inject public NoExchangesHost() {
    }
  }
}
