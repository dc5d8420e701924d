// Stand-in for the relocated Wire "wired" extension's OverlaysMessage (no registry serves it).
package shadow.com.squareup.wired;

/** A message that can lay another message of its type over itself, field by field. */
public interface OverlaysMessage<T> {
  /** This message with the overlay's set fields in place of its own; this instance when none. */
  T overlay(T overlay);
}
