package com.squareup.cardreader.dipper;

import javax.inject.Inject;

/**
 * Goes to the screen that explains a reader issue (needs charging, needs an update, tampered...).
 * The EMV payment input handler hands it to its base class; nothing calls it yet.
 */
public interface ReaderIssueNavigator {

  /** For apps that have no reader issue screens (this build shows reader issues as HUD toasts). */
  final class NoOp implements ReaderIssueNavigator {
    @Inject public NoOp() {
    }
  }
}
