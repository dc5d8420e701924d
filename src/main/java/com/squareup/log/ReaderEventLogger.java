package com.squareup.log;

import javax.inject.Inject;

/**
 * The app's reader event logger: the card reader's own logger, set on the reader listeners when
 * the app scope starts.
 */
public class ReaderEventLogger extends com.squareup.cardreader.ReaderEventLogger {
  @Inject public ReaderEventLogger() {
  }
}
