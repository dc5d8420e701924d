package com.squareup.receiving

import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.exceptions.OnErrorNotImplementedException
import java.io.IOException
import java.lang.annotation.Annotation
import java.lang.reflect.Type
import shadow.retrofit.RetrofitError
import shadow.retrofit2.Call
import shadow.retrofit2.HttpException
import shadow.retrofit2.Response
import shadow.retrofit2.Retrofit

/**
 * A [ReceivedResponse] represents an HTTP response that was received from the server. It provides
 * sensible and type-safe descriptions to the various situations a server response will fall into.
 */
sealed class ReceivedResponse<out T : Any> {

  /**
   * Represents that the server received and processed the request and all of our assumptions about the request
   * were valid.
   */
  sealed class Okay<out T : Any> : ReceivedResponse<T>() {
    abstract val response: T

    /**
     * The server received and **agreed to** the request.
     */
    data class Accepted<out T : Any>(
      override val response: T
    ) : Okay<T>() {
      override fun <M : Any> map(javaMapper: ReceivedMapper<T, M>): M = javaMapper.isAccepted(response)
    }

    /**
     * The server received the request but **rejected** it.
     */
    data class Rejected<out T : Any>(
      override val response: T
    ) : Okay<T>() {
      override fun <M : Any> map(javaMapper: ReceivedMapper<T, M>): M = javaMapper.isRejected(response)
    }
  }

  /**
   * Sometimes a goodbye is better than a hello.
   *
   * An [Error] represents that something went wrong with the request that prevented the server
   * from either processing or otherwise receiving the message.
   *
   * @param retryable  This is expected to be `true` if a simple retry of the same request is expected to possibly
   * result in a different response. This is typically set for network or server errors where the
   * same request can still work at a later time. Generally, clients can try automatically
   * retrying the same request in a short period of time (e.g. with exponential backoff).
   *
   * If `false`, clients should not retry the same request without changing some additional
   * information. For app-level errors, user interaction may be required.
   */
  sealed class Error<out T : Any>(val retryable: Boolean) : ReceivedResponse<T>() {

    /**
     * NetworkError and ServerError are retryable; ClientError and SessionExpired are not.
     */
    object NetworkError : Error<Nothing>(true) {
      override fun <M : Any> map(javaMapper: ReceivedMapper<Nothing, M>): M = javaMapper.isNetworkError()
    }

    data class ServerError(val statusCode: Int) : Error<Nothing>(true) {
      override fun <M : Any> map(javaMapper: ReceivedMapper<Nothing, M>): M = javaMapper.isServerError(statusCode)
    }

    data class ClientError<out T : Any>(val response: T?, val statusCode: Int) : Error<T>(false) {
      override fun <M : Any> map(javaMapper: ReceivedMapper<T, M>): M =
        javaMapper.isClientError(response, statusCode)
    }

    data class SessionExpired<out T : Any>(val response: T?) : Error<T>(false) {
      /**
       * The response body is not passed to the mapper.
       */
      override fun <M : Any> map(javaMapper: ReceivedMapper<T, M>): M = javaMapper.isSessionExpired()
    }
  }

  /**
   * Keeps the variant and status code. A null response stays null and the mapper is not called for
   * it.
   */
  fun <S : Any> map(mapper: (T) -> S): ReceivedResponse<S> = when (this) {
    is Okay.Accepted -> Okay.Accepted(mapper(response))
    is Okay.Rejected -> Okay.Rejected(mapper(response))
    is Error.NetworkError -> Error.NetworkError
    is Error.ServerError -> Error.ServerError(statusCode)
    is Error.ClientError -> Error.ClientError(response?.let(mapper), statusCode)
    is Error.SessionExpired -> Error.SessionExpired(response?.let(mapper))
  }

  /**
   * @param javaMapper A ReceivedMapper to map over this object if it is one of several types of ReceivedResponse
   */
  abstract fun <M : Any> map(javaMapper: ReceivedMapper<T, M>): M

  companion object {
    /**
     * Transforms a legacy Retrofit [Single] into a [ReceivedResponse], mapping a [RetrofitError]
     * to the matching [Error].
     */
    @JvmStatic fun <T : Any> receiveFromRetrofit(
        isSuccessful: (T) -> Boolean
    ): SingleTransformer<T, ReceivedResponse<T>> {
      return SingleTransformer { upstream ->
        upstream.map<ReceivedResponse<T>> { response -> accept(isSuccessful, response) }
            .onErrorResumeNext { throwable ->
              if (throwable is RetrofitError) {
                try {
                  Single.just(
                      fromRetrofitError<T>(throwable)
                  )
                } catch (e: Exception) {
                  // Exceptions from fromRetrofitError, such as an unexpected status or kind,
                  // become stream errors rather than a ReceivedResponse.
                  Single.error(e)
                }
              } else {
                // Any other throwable stays an error in the stream, wrapped in
                // OnErrorNotImplementedException.
                Single.error(OnErrorNotImplementedException(throwable))
              }
            }
      }
    }

    /**
     * Transforms a Retrofit 2 [Single] into a [ReceivedResponse], mapping an [HttpException] to the
     * matching [Error] and an [IOException] to [Error.NetworkError].
     */
    fun <T : Any> receiveFromRetrofit(
        retrofit: Retrofit,
        type: Type,
        annotations: Array<Annotation>,
        isSuccessful: (T) -> Boolean
    ): SingleTransformer<T, ReceivedResponse<T>> {
      return SingleTransformer { upstream ->
        upstream.map<ReceivedResponse<T>> { response -> accept(isSuccessful, response) }
            .onErrorResumeNext { throwable ->
              if (throwable is HttpException) {
                try {
                  val httpError: Error<T> = fromHttpException(
                          throwable,
                          retrofit,
                          type,
                          annotations
                      )
                  Single.just(httpError)
                } catch (e: Exception) {
                  // Pass through failures such as an unexpected HTTP status.
                  Single.error(e)
                }
              } else if (throwable is IOException) {
                // Every IOException, including timeouts and dropped connections, becomes the
                // retryable NetworkError.
                Single.just(Error.NetworkError)
              } else {
                Single.error(
                    OnErrorNotImplementedException(throwable)
                )
              }
            }
      }
    }

    /**
     * Synchronous counterpart of [receiveFromRetrofit].
     *
     * @param call is executed on the calling thread.
     */
    internal fun <T : Any> receiveFromRetrofitBlocking(
        retrofit: Retrofit,
        type: Type,
        annotations: Array<Annotation>,
        isSuccessful: (T) -> Boolean,
        call: Call<T>
    ): ReceivedResponse<T> {
      try {
        val response: Response<T> = call.execute()
        return if (response.isSuccessful) {
          // The require throws IllegalArgumentException, which the IOException catch below does
          // not handle, so it reaches the caller.
          require(response.body() != null) { "The body should not be null. If it's nullable, then consider " + "using Optional for your response type." }
          accept(isSuccessful, response.body()!!)
        } else {
          // Non-2xx responses are mapped directly, so no HttpException is thrown here. An
          // unexpected status throws to the caller.
          fromHttpException(
              HttpException(response),
              retrofit,
              type,
              annotations
          )
        }
      } catch (e: IOException) {
        // Only I/O failures from execute() are turned into a value here.
        return Error.NetworkError
      }
    }

    /**
     * Maps a legacy [RetrofitError] to the matching [Error].
     */
    @Deprecated("Visible only for use from legacy call sites in SquareEndpoints and CallFailure")
    @JvmStatic
    fun <T : Any> fromRetrofitError(error: RetrofitError): Error<T> {
      // A null kind throws NullPointerException; the Rx transformer turns that into a stream error
      // rather than a response.
      return when (error.kind ?: throw NullPointerException()) {
        RetrofitError.Kind.NETWORK -> Error.NetworkError
        RetrofitError.Kind.HTTP -> {
          val response = error.response
          val statusCode = response.status
          when {
            // 401 is checked before the 400 range so an expired session never becomes a
            // ClientError, and its body is still read when readable.
            statusCode == 401 -> Error.SessionExpired(tryToReadErrorBody<T>(error))
            // 408 and 429 must come before the 400 range; they map to the retryable NetworkError,
            // so 429 is retried like a dropped connection.
            statusCode == 408 -> Error.NetworkError // Request Timeout
            statusCode == 429 -> Error.NetworkError // Too Many Requests
            // The 500 check must precede the 400 check, since 503 also satisfies >= 400. Example:
            // 503 gives ServerError(503), 404 gives ClientError(body, 404).
            statusCode >= 500 -> Error.ServerError(statusCode)
            statusCode >= 400 -> {
              // Try to pull the content off the error if possible.
              val content = tryToReadErrorBody<T>(error)
              Error.ClientError(content, statusCode)
            }
            else -> throw IllegalArgumentException("Unexpected HTTP status: " + statusCode)
          }
        }
        // A conversion failure is reported as the retryable NetworkError, not as a client error.
        RetrofitError.Kind.CONVERSION -> Error.NetworkError
        // UNEXPECTED throws with the RetrofitError as the cause.
        RetrofitError.Kind.UNEXPECTED -> throw IllegalArgumentException("Unexpected Retrofit error: ", error)
      }
    }

    internal fun <T : Any> fromHttpException(
        e: HttpException,
        retrofit: Retrofit,
        type: Type,
        annotations: Array<Annotation>
    ): Error<T> {
      val statusCode = e.code()
      // Same status order as fromRetrofitError. A status below 400, e.g. 304, throws
      // IllegalArgumentException.
      return when {
        statusCode == 401 -> Error.SessionExpired(tryToReadErrorBody<T>(e.response(),
            retrofit, type, annotations))
        statusCode == 408 -> Error.NetworkError // Request Timeout
        statusCode == 429 -> Error.NetworkError // Too Many Requests
        statusCode >= 500 -> Error.ServerError(statusCode)
        statusCode >= 400 -> {
          // Try to pull the content off the error if possible.
          val content = tryToReadErrorBody<T>(e.response(),
              retrofit, type, annotations)
          Error.ClientError(content, statusCode)
        }
        else -> throw IllegalArgumentException("Unexpected HTTP status: " + statusCode)
      }
    }

    /**
     * Reads the error body of [response] with the Retrofit converter for [type], or returns null
     * if there is none or it can't be converted.
     */
    private fun <T> tryToReadErrorBody(
        response: Response<*>?,
        retrofit: Retrofit,
        type: Type,
        annotations: Array<Annotation>
    ): T? {
      if (response != null) {
        try {
          val body = response.errorBody()
          if (body != null) {
            // Converter failures are swallowed below, so a malformed error body yields null
            // instead of failing the whole response.
            @Suppress("UNCHECKED_CAST")
            return retrofit.responseBodyConverter<T>(type, annotations as Array<out kotlin.Annotation>).convert(body)
          }
        } catch (e: Exception) {
          // An unreadable error body is ignored.
        }

      }
      return null
    }

    private fun <T> tryToReadErrorBody(e: RetrofitError): T? {
      // Clear the interrupt flag while reading the body and restore it afterwards.
      val interrupted = Thread.interrupted()
      return try {
        e.body as T
      } catch (ignored: RuntimeException) {
        // The error body could not be read or converted.
        null
      } finally {
        // Runs in finally, so the flag is restored even when reading the body throws.
        if (interrupted) {
          Thread.currentThread().interrupt()
        }
      }
    }

    /**
     * Will perform a test against an [Okay.Accepted] response to see if the data is what you
     * expected, and turns it into [Okay.Rejected] if not.  This is some elegance magic for
     *
     *
     * ```
     * return receive()
     * .rejectIfNot { it.session != null }
     * .map { it.session }
     * ```
     */
    @JvmStatic fun <T : Any> ReceivedResponse<T>.rejectIfNot(
        isSuccessful: (T) -> Boolean
    ): ReceivedResponse<T> {
      // Only Accepted is tested. Rejected and every Error pass through without calling
      // isSuccessful.
      return when (this) {
        is Okay.Accepted -> if (isSuccessful(response)) {
          // Returns the same instance when the check passes.
          this
        } else {
          Okay.Rejected(response)
        }
        else -> this
      }
    }

    /**
     * Accepts or Rejects a value based on whether or not the value is successful.
     */
    fun <T : Any> accept(isSuccessful: (T) -> Boolean, t: T): Okay<T> {
      // isSuccessful is called exactly once, and the value is kept either way, so a Rejected still
      // carries the body.
      return if (isSuccessful(t)) Okay.Accepted(t) else Okay.Rejected(t)
    }
  }
}
