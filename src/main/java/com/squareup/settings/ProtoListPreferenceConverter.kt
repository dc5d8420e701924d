/*
 * Stores a list of proto messages in preferences as a hex string. Serializing encodes the whole
 * list to bytes through a list adapter built on the element adapter, then hex-encodes them, and
 * deserializing reverses both steps.
 */
package com.squareup.settings

import com.squareup.util.ListProtoAdapter
import shadow.com.squareup.wire.ProtoAdapter
import shadow.okio.ByteString.Companion.decodeHex
import shadow.okio.ByteString.Companion.toByteString

/**
 * Converter to turn a repeated wire proto field into a preferences string.
 */
public class ProtoListPreferenceConverter<M>(adapter: ProtoAdapter<M>) :
    BackwardsCompatiblePreferenceConverter<List<M>> {
  public constructor(messageClass: Class<M>) : this(ProtoAdapter.get(messageClass))

  private val listAdapter = ListProtoAdapter(adapter)

  override fun deserialize(serialized: String): List<M> =
    listAdapter.decode(serialized.decodeHex().toByteArray())

  override fun serialize(value: List<M>): String =
    listAdapter.encode(value).toByteString().hex()
}
