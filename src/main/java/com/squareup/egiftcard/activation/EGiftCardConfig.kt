/*
 * Packs a host unit token, enabled themes, denomination amounts and a min/max load amount into one
 * byte string and rebuilds them from it. toByteString writes the fields in a fixed order with
 * length prefixes, and fromByteString reads them back in that same order, so the two must always
 * change together.
 */
package com.squareup.egiftcard.activation

import com.squareup.protos.client.giftcards.EGiftTheme
import com.squareup.protos.common.Money
import shadow.com.squareup.wire.ProtoAdapter
import shadow.com.squareup.workflow.readList
import shadow.com.squareup.workflow.readProtoWithLength
import shadow.com.squareup.workflow.readUtf8WithLength
import shadow.com.squareup.workflow.writeList
import shadow.com.squareup.workflow.writeProtoWithLength
import shadow.com.squareup.workflow.writeUtf8WithLength
import shadow.okio.Buffer
import shadow.okio.ByteString

data class EGiftCardConfig(
  var hostUnitToken: String,
  var enabledThemes: List<EGiftTheme>,
  var denominationAmounts: List<Money>,
  var minLoadAmount: Money,
  var maxLoadAmount: Money
) {
  fun toByteString(): ByteString {
    val buffer = Buffer()
    buffer.writeUtf8WithLength(hostUnitToken)
    // Each theme proto is written with its own length prefix, so readList can find where one ends
    // and the next begins.
    buffer.writeList(enabledThemes) { eGiftTheme -> writeProtoWithLength(eGiftTheme) }
    buffer.writeList(denominationAmounts) { money -> writeProtoWithLength(money) }
    buffer.writeProtoWithLength(minLoadAmount)
    buffer.writeProtoWithLength(maxLoadAmount)
    return buffer.readByteString()
  }

  companion object {
    fun fromByteString(str: ByteString): EGiftCardConfig {
      val buffer = Buffer().write(str)
      // Kotlin evaluates arguments left to right, so reads follow the write order; reordering
      // either side would misread the bytes.
      return EGiftCardConfig(
          buffer.readUtf8WithLength(),
          buffer.readList { readProtoWithLength(ProtoAdapter.get(EGiftTheme::class.java)) },
          buffer.readList { readProtoWithLength(ProtoAdapter.get(Money::class.java)) },
          buffer.readProtoWithLength(ProtoAdapter.get(Money::class.java)),
          buffer.readProtoWithLength(ProtoAdapter.get(Money::class.java))
      )
    }
  }
}
