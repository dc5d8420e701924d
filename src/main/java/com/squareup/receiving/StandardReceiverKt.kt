@file:JvmName("StandardReceiverKt")

package com.squareup.receiving

import com.squareup.util.rx2.Rx2RetryStrategies
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Adds exponential backoff to a [StandardReceiver.SuccessOrFailure] [Single].
 *
 * @param numRetries The number of times to retry a retryable failure before emitting it
 * @param delay Initial delay, in [timeUnit]
 * @param timeUnit A [TimeUnit], parameterizing [delay]
 * @param scheduler The [Scheduler] on which to run the retry
 */
fun <T : Any> Single<StandardReceiver.SuccessOrFailure<T>>.retryExponentialBackoff(
  numRetries: Int,
  delay: Long,
  timeUnit: TimeUnit,
  scheduler: Scheduler
): Single<StandardReceiver.SuccessOrFailure<T>> =
  this
      .map {
        // Retryable failures are thrown so that retryWhen can pick them up.
        if (it is StandardReceiver.SuccessOrFailure.ShowFailure && it.retryable) {
          // Retryable failures become errors so that retryWhen resubscribes. Successes and
          // non-retryable failures pass through as values.
          throw RetryableFailureException(it)
        }
        it
      }
      .retryWhen(
        Rx2RetryStrategies.exponentialBackoffThenErrorFlowable(
          numRetries,
          delay,
          timeUnit,
          scheduler,
          { it is RetryableFailureException }
        )
      )
      .onErrorReturn {
        // Once retries stop, the wrapped failure is emitted as a normal value, so callers get a
        // ShowFailure instead of an error. Any other error is rethrown.
        when (it) {
          is RetryableFailureException -> it.failure as StandardReceiver.SuccessOrFailure<T>
          else -> throw it
        }
      }

/**
 * Carries a failure only across retryWhen and is unwrapped before reaching the caller.
 */
private class RetryableFailureException(
  val failure: StandardReceiver.SuccessOrFailure<*>
) : RuntimeException()
