/*
 * Wraps an rx1 Workflow so that each emitted screen goes through a mapper, while snapshots,
 * events, the result and abandonment pass straight through to the wrapped workflow.
 */
package shadow.com.squareup.workflow

import rx.Observable
import rx.Single
import shadow.com.squareup.workflow.rx1.Workflow

fun <R1, R2, E : Any, O : Any> Workflow<ScreenState<R1>, E, O>.mapScreen(
  mapper: (R1) -> R2
): Workflow<ScreenState<R2>, E, O> =
  object : Workflow<ScreenState<R2>, E, O> {
    // The mapper runs on each emission for every subscriber, since map does no caching; the
    // snapshot is carried over unchanged.
    override val state: Observable<ScreenState<R2>> = this@mapScreen.state.map { screenState ->
      ScreenState(mapper(screenState.screen), screenState.snapshot)
    }

    override fun sendEvent(event: E) {
      this@mapScreen.sendEvent(event)
    }

    override val result: Single<out O>
      get() = this@mapScreen.result

    override fun abandon() {
      this@mapScreen.abandon()
    }
  }
