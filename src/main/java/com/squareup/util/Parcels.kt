/*
 * Serializes Wire proto messages and booleans into an Android Parcel and reads them back. Each
 * message is stored as an int byte length followed by its encoded bytes, with a length of 0
 * standing for null. Lists are prefixed with their element count. Readers must consume values in
 * exactly the order the writers produced them.
 */
package com.squareup.util

import android.os.Parcel
import java.io.IOException
import shadow.com.squareup.wire.Message
import shadow.com.squareup.wire.ProtoAdapter
import shadow.timber.log.Timber

public inline fun <reified T : Message<*, *>> Parcel.readProtoMessages(): List<T> {
  val count = readInt()
  // The !! throws for any element whose stored length is 0, so lists holding nulls need
  // readNullableProtoMessages.
  return List(count) { readProtoMessage<T>()!! }
}

public inline fun <reified T : Message<*, *>> Parcel.readNullableProtoMessages(): List<T?> {
  val count = readInt()
  return List(count) { readProtoMessage<T>() }
}

public inline fun <reified T : Message<*, *>> Parcel.readProtoMessage(): T? =
  readProtoMessage(T::class.java)

public fun <T : Message<*, *>> Parcel.readProtoMessage(protoClass: Class<T>): T? {
  val size = readInt()
  if (size == 0) {
    return null
  }

  val bytes = ByteArray(size)
  readByteArray(bytes)
  return try {
    ProtoAdapter.get(protoClass).decode(bytes)
  } catch (e: IOException) {
    Timber.d(e, "Failed to read message: %s", protoClass)
    // Decode failures are logged and rethrown unchecked, so callers get no IOException to handle.
    throw IllegalStateException(e)
  }
}

public fun Parcel.readBooleanFromInt(): Boolean {
  // Any stored int other than 1 reads back as false.
  return 1 == readInt()
}

public fun <T : Message<*, *>> Parcel.writeProtoMessages(messages: List<T>) =
  writeNullableProtoMessages(messages)

public fun <T : Message<*, *>> Parcel.writeNullableProtoMessages(messages: List<T?>) {
  writeInt(messages.size)
  messages.forEach {
    writeProtoMessage(it)
  }
}

public fun <T : Message<*, *>> Parcel.writeProtoMessage(message: T?) {
  if (message == null) {
    writeInt(0)
    return
  }
  val bytes = ProtoAdapter.get(message.javaClass).encode(message)
  writeInt(bytes.size)
  if (bytes.isNotEmpty()) {
    writeByteArray(bytes)
  }
}

public fun Parcel.writeBooleanAsInt(bool: Boolean) {
  writeInt(if (bool) 1 else 0)
}
