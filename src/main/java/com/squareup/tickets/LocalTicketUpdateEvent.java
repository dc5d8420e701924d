package com.squareup.tickets;

/** How one write to a ticket stored on this device changed it. */
public final class LocalTicketUpdateEvent {
  private final boolean openedByUpdate;
  private final boolean closedByUpdate;
  private final boolean deletedByUpdate;
  private final boolean convertedToCustomTicketByUpdate;
  private final boolean groupChangedByUpdate;

  public LocalTicketUpdateEvent(boolean openedByUpdate, boolean closedByUpdate,
      boolean deletedByUpdate, boolean convertedToCustomTicketByUpdate,
      boolean groupChangedByUpdate) {
    this.openedByUpdate = openedByUpdate;
    this.closedByUpdate = closedByUpdate;
    this.deletedByUpdate = deletedByUpdate;
    this.convertedToCustomTicketByUpdate = convertedToCustomTicketByUpdate;
    this.groupChangedByUpdate = groupChangedByUpdate;
  }

  /** The write created the ticket. */
  public boolean isOpenedByUpdate() {
    return openedByUpdate;
  }

  /** The write closed the ticket (it was paid). */
  public boolean isClosedByUpdate() {
    return closedByUpdate;
  }

  public boolean isDeletedByUpdate() {
    return deletedByUpdate;
  }

  /** The write took a predefined ticket out of its group. */
  public boolean isConvertedToCustomTicketByUpdate() {
    return convertedToCustomTicketByUpdate;
  }

  /** The write moved the ticket to another ticket group. */
  public boolean isGroupChangedByUpdate() {
    return groupChangedByUpdate;
  }
}
