package kotlinx.coroutines.reactive.flow

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.FlowCollector

internal class FlowSubscriptionCollector<T>(
    @JvmField val subscription: FlowAsPublisher.FlowSubscription<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // When cancelled, the subscriber gets onComplete before ensureActive throws.
        if (!coroutineContext.isActive) {
            subscription.subscriber.onComplete()
            coroutineContext.ensureActive()
        }

        if (subscription.requested.get() == 0L) {
            /*
             * No demand yet: publish the continuation so a later request can resume it, then
             * re-check in case a request arrived before the continuation was published.
             */
            suspendCancellableCoroutine<Unit> {
                subscription.producer.set(it)
                if (subscription.requested.get() != 0L) {
                    subscription.resumeSafely(it)
                }
            }
        }
        // Each value uses up one unit of requested demand. This runs only after demand was seen as
        // nonzero.
        subscription.requested.decrementAndGet()
        subscription.subscriber.onNext(value)
    }
}
