// Stand-in for the relocated workflow library's legacyintegration.LegacyState (workflow 0.18/0.19 API).
package shadow.com.squareup.workflow.legacyintegration

import shadow.com.squareup.workflow.Snapshot

/**
 * The legacy-facing state of a V2 workflow run as a legacy one: the [input] it runs with, its
 * latest [rendering] and [snapshot] (null before its first render).
 */
data class LegacyState<out InputT, out RenderingT>(
  val input: InputT,
  val rendering: RenderingT?,
  val snapshot: Snapshot?
)
