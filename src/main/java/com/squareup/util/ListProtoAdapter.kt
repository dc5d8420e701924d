/*
 * Encodes a List as a length-delimited message whose single field, tag 1, repeats the wrapped
 * adapter's values. Size and encode delegate to the repeated form of that adapter, while decode
 * walks the nested message and appends each decoded element in order.
 */
package com.squareup.util

import java.io.IOException

import shadow.com.squareup.wire.FieldEncoding
import shadow.com.squareup.wire.ProtoAdapter
import shadow.com.squareup.wire.ProtoReader
import shadow.com.squareup.wire.ProtoWriter

/*
 * Encodes a list of values as a message holding a single repeated field.
 */
class ListProtoAdapter<M>(private val adapter: ProtoAdapter<M>) : ProtoAdapter<List<M>>(
    FieldEncoding.LENGTH_DELIMITED, null
) {
  companion object {
    private const val TAG = 1
  }

  override fun encodedSize(value: List<M>): Int {
    val repeated = adapter.asRepeated()
    return repeated.encodedSizeWithTag(TAG, value)
  }

  @Throws(IOException::class)
  override fun encode(
    writer: ProtoWriter,
    value: List<M>
  ) {
    val repeated = adapter.asRepeated()
    repeated.encodeWithTag(writer, TAG, value)
  }

  @Throws(IOException::class)
  override fun decode(reader: ProtoReader): List<M> {
    val list = mutableListOf<M>()

    val token = reader.beginMessage()
    // Reading stops at the first tag other than 1, including the end of the message, so an empty
    // message decodes to an empty list.
    while (reader.nextTag() == TAG) {
      list += adapter.decode(reader)
    }
    reader.endMessage(token)

    return list
  }
}
