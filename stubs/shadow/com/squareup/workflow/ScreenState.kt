// Stand-in for the relocated workflow library's ScreenState (workflow 0.18/0.19 API).
package shadow.com.squareup.workflow

/** One state of a screen-showing legacy workflow: its [screen] and the [snapshot] to restore it. */
data class ScreenState<out R>(
  @JvmField val screen: R,
  @JvmField val snapshot: Snapshot
) {
  /** This state with [snapshot] in place of its own. */
  fun withSnapshot(snapshot: Snapshot): ScreenState<R> = ScreenState(screen, snapshot)
}
