// Stand-in for the Traversal of the flow fork the tree uses (over the served flow 1.0.0-alpha3's, whose constructor is package-private); keeps every served member.
package shadow.flow;

import android.content.Context;

/** A move of a flow from its {@link #origin} history to its {@link #destination}. */
public final class Traversal {
  /** The history before the move: empty for a flow's first traversal. */
  public final History origin;
  public final History destination;
  public final Direction direction;
  private final KeyManager keyManager;

  /** A traversal made outside a flow, for example by a redirect, to be handed back to one. */
  public Traversal(History origin, History destination, Direction direction) {
    this(origin, destination, direction, null);
  }

  /** A traversal that replaces nothing with {@code destination}. */
  public Traversal(History destination) {
    this(History.emptyBuilder().build(), destination, Direction.REPLACE);
  }

  Traversal(History origin, History destination, Direction direction, KeyManager keyManager) {
    this.origin = origin;
    this.destination = destination;
    this.direction = direction;
    this.keyManager = keyManager;
  }

  public Context createContext(Object key, Context baseContext) {
    return new FlowContextWrapper(keyManager.findServices(key), baseContext);
  }

  public State getState(Object key) {
    return keyManager.getState(key);
  }

  /** This traversal as one of the flow that {@code keyManager} serves. */
  Traversal managedBy(KeyManager keyManager) {
    return new Traversal(origin, destination, direction, keyManager);
  }

  @Override public String toString() {
    return "Traversal(" + origin + " -> " + destination + ", " + direction + ")";
  }
}
