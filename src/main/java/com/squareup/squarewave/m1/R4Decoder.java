package com.squareup.squarewave.m1;

import com.squareup.protos.logging.events.swipe_experience.SignalFound;
import com.squareup.squarewave.gum.StatsAndMaybePacket;

/** Decodes the packet of an R4 reader's swipe from the recorded signal. */
public interface R4Decoder {
  StatsAndMaybePacket decodeR4Packet(SignalFound.LinkType linkType, short[] samples);
}
