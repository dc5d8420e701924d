package com.squareup.cardreader;

import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;

import dagger.Provides;

/** The bindings of a card reader that is reached remotely (through another device) rather than attached. */
@dagger.Module
public abstract class RemoteCardReaderModule {
  /** The remote reader has one id for the life of the app. */
  static final int REMOTE_CARD_READER_ID = -1;
  static final String REMOTE_CARD_READER_ADDRESS = "remote-card-reader";

  @Provides @SingleIn(AppScope.class) static CardReader.Id provideRemoteCardReaderId() {
    return new CardReader.Id(REMOTE_CARD_READER_ID);
  }

  /**
   * The remote reader is the built-in reader of the other device, which that device reaches over
   * RPC.
   */
  @Provides @SingleIn(AppScope.class) static CardReaderInfo provideRemoteCardReaderInfo(
      CardReader.Id id) {
    return new CardReaderInfo(id, CardReaderInfo.ConnectionType.RPC, REMOTE_CARD_READER_ADDRESS);
  }
}
