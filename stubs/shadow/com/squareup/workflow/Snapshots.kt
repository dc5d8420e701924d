// Stand-in for the relocated workflow library's snapshot read/write helpers (workflow 0.18/0.19 API).
@file:JvmName("Snapshots")

package shadow.com.squareup.workflow

import shadow.okio.BufferedSink
import shadow.okio.BufferedSource
import shadow.okio.ByteString
import shadow.okio.ByteString.Companion.encodeUtf8

fun BufferedSink.writeBooleanAsInt(bool: Boolean): BufferedSink = writeInt(if (bool) 1 else 0)

fun BufferedSource.readBooleanFromInt(): Boolean = readInt() == 1

fun BufferedSink.writeUtf8WithLength(str: String): BufferedSink =
  writeByteStringWithLength(str.encodeUtf8())

fun BufferedSource.readUtf8WithLength(): String = readByteStringWithLength().utf8()

fun BufferedSink.writeByteStringWithLength(bytes: ByteString): BufferedSink = apply {
  writeInt(bytes.size)
  write(bytes)
}

fun BufferedSource.readByteStringWithLength(): ByteString = readByteString(readInt().toLong())

fun <T : Enum<T>> BufferedSink.writeEnumByOrdinal(enumVal: T): BufferedSink = writeInt(enumVal.ordinal)

inline fun <reified T : Enum<T>> BufferedSource.readEnumByOrdinal(): T =
  enumValues<T>()[readInt()]

/** Writes the size of [values], then each value with [writer]. */
inline fun <T> BufferedSink.writeList(
  values: List<T>,
  writer: BufferedSink.(T) -> Unit
): BufferedSink = apply {
  writeInt(values.size)
  values.forEach { writer(it) }
}

/** Reads a list that [writeList] wrote. */
inline fun <T> BufferedSource.readList(reader: BufferedSource.() -> T): List<T> =
  List(readInt()) { reader() }
