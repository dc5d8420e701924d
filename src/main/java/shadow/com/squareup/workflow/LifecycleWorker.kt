package shadow.com.squareup.workflow

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A [Worker] that never emits, it can simply be used to detect when it
 * [starts][onStarted], and when it is [cancelled][onCancelled].
 */
abstract class LifecycleWorker : Worker<Nothing> {

  /**
   * Any two instances of the same subclass count as the same work, whatever their fields hold.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>) = this::class == otherWorker::class

  open fun onStarted() {
  }

  open fun onCancelled() {
  }

  override fun run(): Flow<Nothing> = flow {
    onStarted()
    try {
      suspendCancellableCoroutine<Unit> { continuation ->
        // Never resume this continuation, just wait to be cancelled.
      }
    } finally {
      // The suspension only ends by cancellation, so this finally block is what runs onCancelled
      // when the worker is torn down.
      onCancelled()
    }
  }
}
