package com.squareup.ui.crm.emv;

import javax.inject.Inject;

/** The point of sale's {@link CofDippedCardInfoProcessor}. */
public class PosCofDippedCardInfoProcessor implements CofDippedCardInfoProcessor {
  @Inject public PosCofDippedCardInfoProcessor() {
  }
}
