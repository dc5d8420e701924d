package com.squareup.ui.main;

import android.content.Intent;

/**
 * <p>Responsible for deciding where to send the operator when a new
 * {@link Intent} is received.
 */
public interface IntentParser {

  /**
   * Whether the given intent asks to take the operator back rather than to a new screen.
   */
  boolean isGoBackIntent(Intent intent);

  /**
   * @return a way to navigate (literally to cause some user interface to be brought
   * on-screen) based on the content of the given Intent.
   */
  HistoryFactory parseIntent(Intent intent);
}
