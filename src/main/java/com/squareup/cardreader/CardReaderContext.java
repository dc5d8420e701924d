package com.squareup.cardreader;

/** One attached reader as the hub holds it: its id, the reader and what is known about it. */
public class CardReaderContext {
  public final CardReader.Id cardReaderId;
  public final CardReader cardReader;
  public final CardReaderInfo cardReaderInfo;

  public CardReaderContext(CardReader.Id cardReaderId, CardReader cardReader,
      CardReaderInfo cardReaderInfo) {
    this.cardReaderId = cardReaderId;
    this.cardReader = cardReader;
    this.cardReaderInfo = cardReaderInfo;
  }
}
