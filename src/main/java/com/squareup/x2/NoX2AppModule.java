/*
 * Supplies a RemoteCardReader whose bus ignores every reader handed to it, and a MaybeSquareDevice
 * that is the NonSquareDevice variant.
 */
package com.squareup.x2;

import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.RemoteCardReader;
import com.squareup.cardreader.RemoteCardReaderBus;

import dagger.Provides;

@Deprecated
@dagger.Module
public abstract class NoX2AppModule {
  @Provides static RemoteCardReader provideRemoteCardReader(CardReaderInfo cardReaderInfo,
      CardReaderListeners cardReaderListeners, CardReader.Id id) {
    // A bus that drops every message, since there is no remote reader to talk to.
    RemoteCardReaderBus bus = reader -> { };
    // The info, listeners and id are passed through unchanged from the graph, so the reader keeps
    // its identity even though its bus goes nowhere.
    return new RemoteCardReader(bus, cardReaderInfo, cardReaderListeners, id);
  }

  @Provides static MaybeSquareDevice provideMaybeSquareDevice() {
    return new MaybeSquareDevice.NonSquareDevice();
  }
}
