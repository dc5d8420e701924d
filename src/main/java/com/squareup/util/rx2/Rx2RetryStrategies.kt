package com.squareup.util.rx2

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

object Rx2RetryStrategies {
  /**
   * For `retryWhen`: retries errors that [shouldRetry] accepts, up to [numRetries] times, waiting
   * [delay], then twice that, four times that and so on. Any other error, or the first error once
   * the retries are used up, is passed on.
   */
  @JvmStatic fun exponentialBackoffThenErrorFlowable(
    numRetries: Int,
    delay: Long,
    timeUnit: TimeUnit,
    scheduler: Scheduler,
    shouldRetry: (Throwable) -> Boolean
  ): Function<Flowable<Throwable>, Publisher<*>> = Function { errors ->
    var attempt = 0
    errors.flatMap { error ->
      if (attempt < numRetries && shouldRetry(error)) {
        val wait = delay shl attempt
        attempt++
        Flowable.timer(wait, timeUnit, scheduler)
      } else {
        Flowable.error<Long>(error)
      }
    }
  }
}
