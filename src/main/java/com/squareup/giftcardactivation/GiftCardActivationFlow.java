package com.squareup.giftcardactivation;

import com.squareup.container.ContainerTreeKey;

/** Starts the flow that activates (sells) a gift card. */
public interface GiftCardActivationFlow {
  /** For builds that can't activate gift cards: starting the flow is an error. */
  GiftCardActivationFlow NOT_SUPPORTED_2 = () -> {
    throw new UnsupportedOperationException("Gift card activation is not supported");
  };

  /** The flow's first screen. */
  ContainerTreeKey activationScreen();
}
