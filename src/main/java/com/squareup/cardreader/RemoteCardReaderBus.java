package com.squareup.cardreader;

/**
 * The channel to a reader that sits on another device. A {@link RemoteCardReader} attaches itself
 * here, so that what the other device reports about its reader reaches it.
 */
public interface RemoteCardReaderBus {
  void attach(RemoteCardReader reader);
}
