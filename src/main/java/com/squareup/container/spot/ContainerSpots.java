package com.squareup.container.spot;

import com.squareup.container.ContainerTreeKey;
import shadow.flow.Direction;

/** Rules about spots that the main container applies between two screens. */
public final class ContainerSpots {
  private ContainerSpots() {
  }

  /**
   * True when moving from {@code previous} to {@code next} enters a modal body screen that takes
   * the whole screen (one that was not already showing), going forward or replacing.
   */
  public static boolean isEnteringFullScreen(ContainerTreeKey previous, ContainerTreeKey next,
      Direction direction) {
    if (direction == Direction.BACKWARD || next == null) return false;
    boolean nextFull = next.isInScopeOf(ModalBodyScreen.class);
    boolean previousFull = previous != null && previous.isInScopeOf(ModalBodyScreen.class);
    return nextFull && !previousFull;
  }
}
