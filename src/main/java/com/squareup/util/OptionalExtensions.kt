package com.squareup.util

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Maybe
import io.reactivex.ObservableTransformer
import rx.Observable
import rx.Single

/**
 * Observable operator that will filter the [Optional.Present] values from an [Observable] that
 * may emit [Optional.Present] or [Optional.Absent] values and map them to the contained type.
 *
 * This call is equivalent to:
 *
 * ```kotlin
 * filter { it is Optional.Present }
 *     .map { (it as Optional.Present).value as T }
 * ```
 */
@Suppress("UNCHECKED_CAST") // Safe since this is an internal filter-and-cast operation.
public fun <T> Observable<Optional<T>>.mapIfPresent(): Observable<T> {
    // ofType drops Absent items; the class literal loses T, so the value needs a cast.
    return ofType(Optional.Present::class.java)
        .map { presentOptional -> presentOptional.value as T }
}

/**
 * Transformer that will filter the [Optional.Present] values from an [Observable] that
 * may emit [Optional.Present] or [Optional.Absent] values and map them to the contained type.
 */
public fun <T> mapIfPresent(): Observable.Transformer<Optional<T>, T> {
    // For use with compose().
    return Observable.Transformer { it.mapIfPresent() }
}

@Suppress("UNCHECKED_CAST")
public fun <T> io.reactivex.Observable<Optional<T>>.mapIfPresent(): io.reactivex.Observable<T> {
    // Same filter-and-cast as the RxJava 1 version.
    return ofType(Optional.Present::class.java)
        .map { presentOptional -> presentOptional.value as T }
}

public fun <T> mapIfPresentObservable(): ObservableTransformer<Optional<T>, T> {
    return ObservableTransformer { it.mapIfPresent() }
}

@Suppress("UNCHECKED_CAST") // Safe since this is an internal filter-and-cast operation.
public fun <T> Flowable<Optional<T>>.mapIfPresent(): Flowable<T> {
    return ofType(Optional.Present::class.java)
        .map { presentOptional -> presentOptional.value as T }
}

public fun <T> mapIfPresentFlowable(): FlowableTransformer<Optional<T>, T> {
    return FlowableTransformer { it.mapIfPresent() }
}

/** Returns a [Maybe] emitting the item if present, or none at all.  */
public fun <T> Single<Optional<T>>.takeIfPresent(): Maybe<T> {
    // Converts to an RxJava 2 Single to reuse the same filter.
    return toV2Single(this).takeIfPresent()
}

/** Returns a [Maybe] emitting the item if present, or none at all.  */
@Suppress("UNCHECKED_CAST") // Safe since we filter out optional absent case.
public fun <T> io.reactivex.Single<Optional<T>>.takeIfPresent(): Maybe<T> =
    filter { it.isPresent }
        .map { (it as Optional.Present<T>).value }

public fun <T> Maybe<T>.mapToOptional(): io.reactivex.Single<Optional<T>> {
    // An empty Maybe becomes an empty Optional rather than an error.
    return map { Optional.of<T>(it) }.toSingle(Optional.empty())
}

public fun <T> Observable<T>.mapToOptional(): Observable<Optional<T>> {
    // RxJava 1 may emit null, so null items become Absent.
    return map(Optional.Companion::ofNullable)
}

public fun <T> mapToOptional(): Observable.Transformer<T, Optional<T>> {
    return Observable.Transformer { it.mapToOptional() }
}

public fun <T> Single<T>.mapToOptional(): Single<Optional<T>> {
    return map(Optional.Companion::ofNullable)
}

public fun <T> mapToOptionalSingle(): Single.Transformer<T, Optional<T>> {
    return Single.Transformer { it.mapToOptional() }
}
