@file:JvmName("ProtosPure")

package com.squareup.util

import java.io.IOException
import shadow.com.squareup.wire.Message
import shadow.com.squareup.wire.ProtoAdapter

/**
 * Utilities to encode and decode protos from nullable containers.
 *
 * ```
 * val orderBytes: ByteArray? = findOrderBytesInPaymentTable()
 * val order = Order.ADAPTER.decodeOrNull(orderBytes)
 * ```
 *
 * Also, a safe way to use a proto builder regardless of its constructor visibility, which is
 * either public or implicitly internal.
 *
 * ```
 * fun Order(
 *   id: String,
 *   total: Money
 * ): Order = order {
 *   id = id
 *   total = total
 * }
 * ```
 */

/**
 * Encodes this [Message], if non-null.
 * Returns null if this [Message] is null
 */
public fun <M : Message<M, B>, B : Message.Builder<M, B>> M?.encodeOrNull(): ByteArray? {
  return this?.encode()
}

/**
 * Encodes this list of [Message]s if non-null.
 * Returns an empty byte array if this is an empty list.
 * Returns null if this list is null.
 */
public fun <M : Message<M, B>, B : Message.Builder<M, B>> List<M>?.encodeOrNull(): ByteArray? {
  // The adapter is taken from the first element, so every element must share that message type.
  return when {
    this == null -> null
    // An empty list becomes empty bytes rather than null, so null and empty stay distinguishable
    // to callers.
    isEmpty() -> byteArrayOf()
    else -> ListProtoAdapter(this[0].adapter()).encode(this)
  }
}

/**
 * If bytes is null return null. Otherwise return [decode][ProtoAdapter.decode].
 */
public fun <M : Message<M, B>, B : Message.Builder<M, B>> ProtoAdapter<M>.decodeOrNull(
  bytes: ByteArray?
): M? {
  // Only null maps to null; an empty array decodes as a message with every field at its default.
  if (bytes == null) return null
  return try {
    decode(bytes)
  } catch (e: IOException) {
    // IOException is rethrown unchecked so callers need not declare it.
    throw RuntimeException(e)
  }
}

/**
 * If bytes is null return null. Otherwise return [decode][ListProtoAdapter.decode].
 */
public fun <M : Message<M, B>, B : Message.Builder<M, B>> ProtoAdapter<M>.decodeAsList(
  bytes: ByteArray?
): List<M>? {
  if (bytes == null) return null
  return try {
    ListProtoAdapter(this).decode(bytes)
  } catch (e: IOException) {
    throw RuntimeException(e)
  }
}

/**
 * Return a copy of `this` after running `builder` on it; the receiver is not mutated.
 */
@Suppress("UNCHECKED_CAST")
public inline fun <M : Message<M, B>, B : Message.Builder<M, B>> M.buildUpon(
  builder: B.() -> Unit
): M = (newBuilder() as B).apply(builder)
  .build()

/**
 * Return a copy of `this` after running `builder` on the item at `index`; `this` is not mutated.
 */
public inline fun <M : Message<M, B>, B : Message.Builder<M, B>> List<M>.buildUpon(
  index: Int,
  builder: B.() -> Unit
): List<M> {
  // Reading first throws IndexOutOfBoundsException for a bad index before any copy is made.
  val oldItem = this[index]
  return toMutableList().apply {
    set(index, oldItem.buildUpon(builder))
  }
}
