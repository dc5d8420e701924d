package com.squareup.tickets;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The numbers of open tickets: in all, custom (in no group), and in each ticket group. */
public final class TicketCounter {
  public static final TicketCounter EMPTY =
      new TicketCounter(0, 0, Collections.<String, Integer>emptyMap());

  private final int allTicketsCount;
  private final int customTicketsCount;
  private final Map<String, Integer> groupTicketCounts;

  public TicketCounter(int allTicketsCount, int customTicketsCount,
      Map<String, Integer> groupTicketCounts) {
    this.allTicketsCount = allTicketsCount;
    this.customTicketsCount = customTicketsCount;
    this.groupTicketCounts = new HashMap<>(groupTicketCounts);
  }

  public int getAllTicketsCount() {
    return allTicketsCount;
  }

  public int getCustomTicketsCount() {
    return customTicketsCount;
  }

  /** A group with no open ticket counts 0. */
  public int getGroupTicketCount(String groupId) {
    Integer count = groupTicketCounts.get(groupId);
    return count == null ? 0 : count;
  }

  public boolean hasTickets() {
    return allTicketsCount > 0;
  }
}
