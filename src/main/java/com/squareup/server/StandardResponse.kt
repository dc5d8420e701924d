package com.squareup.server

import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.StandardReceiver
import com.squareup.receiving.StandardReceiver.SuccessOrFailure
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import shadow.retrofit2.Call
import shadow.retrofit2.CallAdapter
import shadow.retrofit2.HttpException
import shadow.retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * What a Retrofit 2 service method returns: the call, not yet made, and how to read its answer.
 * [receivedResponse] makes the call and tells an accepted body from a rejected one (by
 * [isSuccessful]), a client or server error, an expired session and no network;
 * [successOrFailure] does the same through the app's [StandardReceiver], which handles an expired
 * session itself. Each subscription makes the call again.
 *
 * Services declare a subclass (or [AcceptedResponse], [StatusResponse]) as their return type; the
 * call adapter of [Factory.callAdapterFactory] builds it through its one-argument constructor.
 */
abstract class StandardResponse<T>(private val factory: Factory<T>) {

  /** Whether a 2xx body counts as a success; every body does unless a subclass says otherwise. */
  open fun isSuccessful(response: T): Boolean = true

  fun receivedResponse(): Single<ReceivedResponse<T & Any>> =
    factory.nonNullSingle().compose(
        ReceivedResponse.receiveFromRetrofit(
            factory.retrofit, factory.responseType, factory.javaAnnotations()
        ) { body: T & Any -> isSuccessful(body) }
    )

  /** [receivedResponse], waited for on the calling thread. */
  fun blocking(): ReceivedResponse<T & Any> = Single.fromCallable<T & Any> {
    val response = factory.call.clone().execute()
    if (!response.isSuccessful) throw HttpException(response)
    response.body() ?: throw IllegalStateException("The body of ${factory.call.request()} is empty")
  }.subscribeOn(Schedulers.io())
      .compose(
          ReceivedResponse.receiveFromRetrofit(
              factory.retrofit, factory.responseType, factory.javaAnnotations()
          ) { body: T & Any -> isSuccessful(body) }
      )
      .blockingGet()

  fun successOrFailure(): Single<SuccessOrFailure<T & Any>> =
    factory.nonNullSingle().compose(
        factory.receiver.succeedOrFailSingle(
            factory.retrofit, factory.responseType, factory.javaAnnotations()
        ) { body: T & Any -> isSuccessful(body) }
    )

  /** Everything one service call needs; made by the call adapter. */
  class Factory<T>(
    internal val call: Call<T>,
    internal val receiver: StandardReceiver,
    internal val retrofit: Retrofit,
    internal val responseType: Type,
    internal val annotations: Array<Annotation>
  ) {
    /** The same array, typed as the receiving package declares it. */
    @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    internal fun javaAnnotations(): Array<java.lang.annotation.Annotation> =
      (annotations as Array<*>) as Array<java.lang.annotation.Annotation>

    /**
   * The body of a fresh copy of the call, made on the IO scheduler and handed back on the main
   * thread (the receiver confines its handling there); non-2xx is HttpException.
   */
    internal fun nonNullSingle(): Single<T & Any> = Single.fromCallable {
      val response = call.clone().execute()
      if (!response.isSuccessful) throw HttpException(response)
      response.body() ?: throw IllegalStateException("The body of ${call.request()} is empty")
    }.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    companion object {
      /** Lets a Retrofit 2 service return StandardResponse subclasses. */
      @JvmStatic fun callAdapterFactory(receiver: StandardReceiver): CallAdapter.Factory =
        object : CallAdapter.Factory() {
          override fun get(
            returnType: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
          ): CallAdapter<*, *>? {
            val raw = getRawType(returnType)
            if (!StandardResponse::class.java.isAssignableFrom(raw)) return null
            val bodyType = bodyType(returnType)
            val constructor = raw.getDeclaredConstructor(Factory::class.java)
            constructor.isAccessible = true
            return object : CallAdapter<Any?, Any> {
              override fun responseType(): Type = bodyType

              override fun adapt(call: Call<Any?>): Any =
                constructor.newInstance(Factory(call, receiver, retrofit, bodyType, annotations))
            }
          }
        }

      /** The body type: the type argument given to StandardResponse, found up the hierarchy. */
      private fun bodyType(type: Type): Type {
        var current: Type? = type
        while (current != null) {
          if (current is ParameterizedType &&
              StandardResponse::class.java.isAssignableFrom(current.rawType as Class<*>)
          ) {
            val argument = current.actualTypeArguments[0]
            if (argument !is java.lang.reflect.TypeVariable<*>) return argument
          }
          val raw = rawType(current!!)
          if (raw == StandardResponse::class.java) break
          current = raw.genericSuperclass
        }
        throw IllegalArgumentException("$type must give StandardResponse a concrete body type")
      }

      private fun rawType(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> type.rawType as Class<*>
        else -> throw IllegalArgumentException("Unexpected return type $type")
      }
    }
  }
}
