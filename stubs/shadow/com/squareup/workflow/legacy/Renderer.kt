// Stand-in for the relocated workflow library's legacy Renderer (workflow 0.18/0.19 API).
package shadow.com.squareup.workflow.legacy

/** Turns a legacy workflow's state into a rendering whose events go to [workflow]. */
interface Renderer<S, E, out R> {
  fun render(
    state: S,
    workflow: WorkflowInput<E>,
    workflows: WorkflowPool
  ): R
}
