/*
 * Writes and reads protobuf messages on okio streams, each framed by a four-byte length so that
 * several values can share one stream. Readers must run in the same order as the writers. The
 * optional variants put a flag written by writeBooleanAsInt before the message, and the matching
 * reader checks it with readBooleanFromInt.
 */
@file:JvmName("BuffersProtos")
@file:Suppress("unused")

package shadow.com.squareup.workflow

import com.squareup.util.decodeAsList
import com.squareup.util.encodeOrNull
import shadow.com.squareup.wire.Message
import shadow.com.squareup.wire.ProtoAdapter
import shadow.okio.BufferedSink
import shadow.okio.BufferedSource

// Length-prefixed proto helpers for BufferedSink and BufferedSource.

fun <M : Message<M, B>, B : Message.Builder<M, B>> BufferedSink.writeProtoWithLength(
  msg: M
): BufferedSink {
  val bytes = msg.encode()
  // For a 10-byte encoding this writes 4 length bytes and then the 10 payload bytes, 14 in all.
  writeInt(bytes.size)
  write(bytes)
  return this
}

fun <M : Message<M, B>, B : Message.Builder<M, B>> BufferedSink.writeOptionalProtoWithLength(
  message: M?
): BufferedSink =
  apply {
    if (message != null) {
      writeBooleanAsInt(true)
      writeProtoWithLength(message)
    } else {
      writeBooleanAsInt(false)
    }
  }

fun <M : Message<M, *>> BufferedSource.readProtoWithLength(adapter: ProtoAdapter<M>): M {
  val length: Int = readInt()
  // readByteArray takes exactly length bytes, leaving the stream at the start of the next value.
  val bytes = readByteArray(length.toLong())
  return adapter.decode(bytes)
}

inline fun <reified M : Message<M, *>> BufferedSource.readProtoWithLength(): M =
  readProtoWithLength(ProtoAdapter.get(M::class.java))

inline fun <reified M : Message<M, *>> BufferedSource.readOptionalProtoWithLength(): M? {
  var result: M? = null
  if (readBooleanFromInt()) {
    result = readProtoWithLength(ProtoAdapter.get(M::class.java))
  }
  return result
}

fun <M : Message<M, B>, B : Message.Builder<M, B>> BufferedSink.writeProtosWithLength(
  msgs: List<M>
): BufferedSink =
  msgs.also {
    // The whole list is encoded as one block under a single length; the !! throws
    // NullPointerException if encodeOrNull returns null.
    val bytes = msgs.encodeOrNull()!!
    writeInt(bytes.size)
    write(bytes)
  }
      .run { this@writeProtosWithLength }

fun <M : Message<M, B>, B : Message.Builder<M, B>> BufferedSource.readProtosWithLength(
  adapter: ProtoAdapter<M>
): List<M> {
  val length: Int = readInt()
  val bytes = readByteArray(length.toLong())
  // A null result from decodeAsList throws NullPointerException here.
  return adapter.decodeAsList(bytes)!!
}

inline fun <reified M : Message<M, B>, B : Message.Builder<M, B>> BufferedSource.readProtosWithLength(): List<M> =
    readProtosWithLength(ProtoAdapter.get(M::class.java))
