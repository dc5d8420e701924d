// Stand-in for the relocated Wire "wired" extension's PopulatesDefaults (no registry serves it).
package shadow.com.squareup.wired;

/** A message that can fill its unset fields with their declared defaults. */
public interface PopulatesDefaults<T> {
  /** This message with defaults in its unset fields; this very instance when nothing changed. */
  T populateDefaults();
}
