package com.squareup.cardreader;

/** The reader protocol versions this app speaks, sent to the server with firmware requests. */
public interface CardReaderConstants {
  int transportProtocolVersion();

  int appProtocolVersion();

  int epProtocolVersion();
}
