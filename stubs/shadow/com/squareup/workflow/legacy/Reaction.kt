// Stand-in for the relocated workflow library's legacy Reaction, EnterState and FinishWith
// (workflow 0.18/0.19 API).
package shadow.com.squareup.workflow.legacy

/** What a reactor does next: move to a state, or finish with a result. */
sealed class Reaction<out S, out O>

data class EnterState<out S>(val state: S) : Reaction<S, Nothing>()

data class FinishWith<out O>(val result: O) : Reaction<Nothing, O>()
