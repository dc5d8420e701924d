package com.squareup.cardreader.dipper;

import javax.inject.Inject;

/**
 * Shows what a reader does during a payment (card inserted, removed, declined...) as HUD toasts.
 * The EMV payment input handler hands it to its base class; nothing calls it yet.
 */
public class ReaderHudManager {
  @Inject public ReaderHudManager() {
  }
}
