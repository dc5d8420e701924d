// Stand-in for the relocated workflow library's RenderingAndSnapshot (workflow 0.18/0.19 API).
package shadow.com.squareup.workflow

/** One render pass of a running workflow tree: its rendering and the snapshot of its state. */
data class RenderingAndSnapshot<out RenderingT>(
  val rendering: RenderingT,
  val snapshot: Snapshot
)
