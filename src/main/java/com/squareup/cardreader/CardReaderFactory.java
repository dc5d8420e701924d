package com.squareup.cardreader;

/**
 * Builds the graph of one reader when it connects and tears it down when it goes away. With no
 * reader device attached nothing is ever built.
 */
public interface CardReaderFactory {
  /** Gives the factory the app graph each reader's graph is built from; called once, first. */
  void initialize(CardReaderContextParent cardReaderContextParent);

  /** Starts connecting to a Bluetooth reader seen before, building its graph. */
  void forBleAutoConnect(WirelessConnection wirelessConnection);

  /** Tears down the reader with this id, if it exists. */
  void destroy(CardReader.Id cardReaderId);

  /** Tears down every Bluetooth reader, e.g. when Bluetooth is turned off. */
  void destroyAllBluetoothReaders();

  /** Hooks a reader graph runs when it is built and when it is torn down. */
  interface CardReaderGraphInitializer {
    void initialize();

    void destroy();
  }
}
