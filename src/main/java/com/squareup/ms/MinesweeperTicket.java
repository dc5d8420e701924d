package com.squareup.ms;

import com.squareup.protos.client.flipper.SealedTicket;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The sealed ticket the server last handed the integrity module, sent back with each frame so
 * that the server can pick up where it left off; null until the first one arrives. One per app.
 */
@Singleton
public class MinesweeperTicket {
  private SealedTicket ticket;

  @Inject public MinesweeperTicket() {
  }

  public synchronized SealedTicket getTicket() {
    return ticket;
  }

  public synchronized void setTicket(SealedTicket ticket) {
    this.ticket = ticket;
  }
}
