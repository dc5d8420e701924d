package com.squareup.settings

import shadow.com.squareup.wire.ProtoAdapter
import shadow.okio.ByteString.Companion.decodeHex
import shadow.okio.ByteString.Companion.toByteString

/**
 * Converter to turn a wire proto field into a preferences string. The Preference proto will be
 * adapted to a byte array and written as a hex string.
 */
public class ProtoPreferenceConverter<M>(private val adapter: ProtoAdapter<M>) :
    BackwardsCompatiblePreferenceConverter<M> {
  public constructor(messageClass: Class<M>) : this(ProtoAdapter.get(messageClass))

  /**
   * This reverses serialize by turning the hex text into bytes and then decoding the proto.
   * Invalid hex throws.
   */
  override fun deserialize(serialized: String): M =
    adapter.decode(serialized.decodeHex().toByteArray())

  override fun serialize(value: M): String =
    adapter.encode(value).toByteString().hex()
}
