/*
 * Carries a history and the direction to reach it as one fixed pair, built only through setHistory
 * since the constructor is private; equals and hashCode use both fields, so commands with equal
 * histories and the same direction compare equal.
 */
package com.squareup.container;

import shadow.flow.Direction;
import shadow.flow.History;

/** A request to move the container's flow to a history, in a direction. */
public final class Command {
  private final History history;
  private final Direction direction;

  private Command(History history, Direction direction) {
    this.history = history;
    this.direction = direction;
  }

  public static Command setHistory(History history, Direction direction) {
    return new Command(history, direction);
  }

  public History getHistory() {
    return history;
  }

  public Direction getDirection() {
    return direction;
  }

  @Override public boolean equals(Object o) {
    if (!(o instanceof Command)) return false;
    Command other = (Command) o;
    return history.equals(other.history) && direction == other.direction;
  }

  @Override public int hashCode() {
    // A null direction hashes as 0, so a command without a direction still gets a hash from its
    // history alone.
    return 31 * history.hashCode() + (direction == null ? 0 : direction.hashCode());
  }

  @Override public String toString() {
    return "Command(history=" + history + ", direction=" + direction + ")";
  }
}
