package com.squareup.ui.activity;

/**
 * Makes the screens of a refund that needs the card presented again. Builds without the activity applet (Reader SDK) bind NoCardPresentRefundFactory, which
 * leads nowhere.
 */
public interface CardPresentRefundFactory {

  final class NoCardPresentRefundFactory implements CardPresentRefundFactory {
    @javax.inject.Inject public NoCardPresentRefundFactory() {
    }
  }
}
