package com.squareup.container

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/** What a member that a type only carries to satisfy an interface throws when it is called. */
internal fun notSupported(): UnsupportedOperationException =
  UnsupportedOperationException("Not supported")

/**
 * An output for a workflow that never produces one: it is already complete with a
 * [NotImplementedError], so awaiting it fails at once and cancelling it does nothing.
 */
@Deprecated("Stands in for an output nothing produces; awaiting it throws NotImplementedError.")
internal fun <T> notImplementedDeferred(): Deferred<T> =
  CompletableDeferred<T>().apply { completeExceptionally(NotImplementedError()) }
