package com.squareup.squarewave.gum;

import com.squareup.protos.logging.events.swipe_experience.SqLinkDemodInfo;

/**
 * What demodulating one swipe signal gave: the packet, when one was decoded, and the demodulator's
 * figures either way.
 */
public final class StatsAndMaybePacket {
  /** The decoded packet, or null. */
  public final byte[] packet;
  public final SqLinkDemodInfo stats;

  public StatsAndMaybePacket(byte[] packet, SqLinkDemodInfo stats) {
    this.packet = packet;
    this.stats = stats;
  }
}
