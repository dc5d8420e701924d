/*
 * Converts responses received through Retrofit into SuccessOrFailure values that callers consume
 * through handle, map or okayResponse. Both entry points pass the caller's isSuccessful predicate
 * to ReceivedResponse.receiveFromRetrofit and then apply receivedResponseToSuccessOrFailure:
 * succeedOrFail works on RxJava 1 Observables and succeedOrFailSingle on RxJava 2 Singles. That
 * last step calls mainThreadEnforcer.confine before mapping each ReceivedResponse case. For an
 * expired session it calls sessionExpiredHandler and emits no value. Companion helpers either keep
 * only the successes or turn a success that fails a predicate into a non-retryable failure.
 */
package com.squareup.receiving

import com.squareup.util.ThreadEnforcer
import com.squareup.util.toV1Single
import com.squareup.util.toV2Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.functions.Consumer
import java.lang.annotation.Annotation
import java.lang.reflect.Type
import rx.Observable
import shadow.retrofit2.Retrofit

/**
 * Turns received responses into [SuccessOrFailure] values, handling them on the main thread.
 */
public class StandardReceiver(
  private val mainThreadEnforcer: ThreadEnforcer,
  private val sessionExpiredHandler: SessionExpiredHandler
) {
  sealed class SuccessOrFailure<T : Any> {
    data class HandleSuccess<T : Any>(
      val response: T
    ) : SuccessOrFailure<T>() {
      override fun handle(
        onSuccess: Consumer<in T>,
        onFailure: Consumer<in ShowFailure<T>>
      ) {
        onSuccess.accept(response)
      }
    }

    data class ShowFailure<T : Any>(
      val received: ReceivedResponse<T>
    ) : SuccessOrFailure<T>() {
      /**
       * Computed once, at construction. Wrapping an Accepted response throws
       * IllegalArgumentException, so a ShowFailure only ever holds a Rejected or an Error, and a
       * Rejected one is never retryable.
       */
      val retryable = when (received) {
        is ReceivedResponse.Error -> received.retryable
        is ReceivedResponse.Okay.Rejected -> false
        is ReceivedResponse.Okay.Accepted -> throw IllegalArgumentException()
      }

      override fun handle(
        onSuccess: Consumer<in T>,
        onFailure: Consumer<in ShowFailure<T>>
      ) {
        onFailure.accept(this)
      }
    }

    /**
     * Keeps the variant: a success applies mapper to its response directly, and a failure
     * delegates to ReceivedResponse.map on the wrapped response.
     */
    fun <S:Any> map(mapper: (T) -> S): SuccessOrFailure<S> = when (this) {
      is HandleSuccess -> HandleSuccess(mapper(response))
      is ShowFailure -> ShowFailure(received.map(mapper))
    }

    abstract fun handle(
      onSuccess: Consumer<in T>,
      onFailure: Consumer<in ShowFailure<T>>
    )

    /**
     * Yields the body of an accepted or rejected response, and null when the failure wraps an
     * Error.
     */
    val okayResponse: T? get() = when (this) {
      is HandleSuccess -> response
      is ShowFailure -> (received as? ReceivedResponse.Okay.Rejected<T>)?.response
    }
  }

  /**
   * When [ReceivedResponse.Error.SessionExpired] is detected by [succeedOrFail], it doesn't
   * propagate an error. It simply calls [onSessionExpired]. Implement this in the way that
   * makes the most sense for your session management.
   */
  fun interface SessionExpiredHandler {
    fun onSessionExpired()
  }

  /**
   * The provided [isSuccessful] lambda is used to determine whether the receiver should treat a
   * response as valid. If not, the response will be treated as a failure.
   */
  public fun <T : Any> succeedOrFail(
    isSuccessful: (T) -> Boolean
  ): Observable.Transformer<T, SuccessOrFailure<T>> =
    Observable.Transformer { observable ->
      observable
        .toV2Observable()
        .singleOrError()
        .compose(ReceivedResponse.receiveFromRetrofit(isSuccessful))
        .compose(receivedResponseToSuccessOrFailure())
        .toV1Single()
        .toObservable()
    }

  /**
   * Runs the same pipeline as succeedOrFail but on an RxJava 2 Single, so no conversion between
   * RxJava versions is needed; retrofit, type and annotations go straight to receiveFromRetrofit.
   */
  internal fun <T : Any> succeedOrFailSingle(
    retrofit: Retrofit,
    type: Type,
    annotations: Array<Annotation>,
    isSuccessful: (T) -> Boolean
  ): SingleTransformer<T, SuccessOrFailure<T>> =
    SingleTransformer { single ->
      single
        .compose(
          ReceivedResponse.receiveFromRetrofit(
            retrofit, type, annotations, isSuccessful
          )
        )
        .compose(receivedResponseToSuccessOrFailure())
    }

  private fun <T : Any> receivedResponseToSuccessOrFailure(): SingleTransformer<ReceivedResponse<T>, SuccessOrFailure<T>> =
    SingleTransformer { upstream ->
      upstream
        .flatMap { received ->
          mainThreadEnforcer.confine()

          val successOrFailure = when (received) {
            is ReceivedResponse.Okay.Accepted -> SuccessOrFailure.HandleSuccess(received.response)
            is ReceivedResponse.Okay.Rejected -> received.toSuccessOrFailure()
            is ReceivedResponse.Error.ClientError -> SuccessOrFailure.ShowFailure(received)
            // NetworkError is matched by equality rather than by type with is.
            ReceivedResponse.Error.NetworkError,
            is ReceivedResponse.Error.ServerError -> SuccessOrFailure.ShowFailure(
              received
            )
            // Intercept this so that it is never propagated to clients.
            is ReceivedResponse.Error.SessionExpired -> {
              sessionExpiredHandler.onSessionExpired()
              // Emits no item, no error and no completion, so subscribers never see a result for
              // an expired session; the handler has already been called by this point.
              return@flatMap Single.never()
            }
          }

          Single.just(successOrFailure)
        }
    }

  public companion object {
    /**
     * Failures are dropped without notice, so downstream receives only the responses of successes.
     */
    @JvmStatic
    fun <T : Any> filterSuccess(): ObservableTransformer<SuccessOrFailure<T>, T> =
      ObservableTransformer { upstream ->
        upstream
          .filter { it is SuccessOrFailure.HandleSuccess }
          .map { (it as SuccessOrFailure.HandleSuccess<T>).response }
      }

    public fun <T : Any> io.reactivex.Observable<SuccessOrFailure<T>>.filterSuccess(): io.reactivex.Observable<T> =
      compose(StandardReceiver.filterSuccess())

    @JvmStatic
    fun <T : Any> SuccessOrFailure<T>.rejectIfNot(
      isSuccessful: (T) -> Boolean
    ): SuccessOrFailure<T> =
      when (this) {
        is SuccessOrFailure.HandleSuccess<T> -> if (isSuccessful(response)) {
          this
        } else {
          // The result is a ShowFailure over Rejected, whose retryable is false, so
          // retryExponentialBackoff passes it through without retrying.
          ReceivedResponse.Okay.Rejected(response).toSuccessOrFailure()
        }
        is SuccessOrFailure.ShowFailure ->
          this
      }

    internal fun <T : Any> ReceivedResponse.Okay.Rejected<T>.toSuccessOrFailure(): SuccessOrFailure<T> {
      return SuccessOrFailure.ShowFailure(this)
    }
  }
}
