/*
 * Models a payment choice as either a legacy Tender proto or a string key, and lets it round-trip
 * through snapshots. Writing puts the subclass's class name first and then its payload. Reading
 * takes the name, loads the class by reflection and then reads the matching payload.
 */
package com.squareup.checkoutflow.selecttender.tenderoption

import com.squareup.protos.client.devicesettings.TenderSettings.Tender
import shadow.com.squareup.wire.ProtoAdapter
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.readProtoWithLength
import shadow.com.squareup.workflow.readUtf8WithLength
import shadow.com.squareup.workflow.writeProtoWithLength
import shadow.com.squareup.workflow.writeUtf8WithLength
import shadow.okio.Buffer
import shadow.okio.ByteString

/**
 * Represents the various options a user might choose from to make the payment
 */
sealed class TenderOption {
  companion object {
    /**
     * Expects bytes laid out by toSnapshot. An unknown class name makes Class.forName throw, and
     * any other loaded class reaches the error branch.
     */
    fun fromByteString(byteString: ByteString): TenderOption {
      val buffer = Buffer().write(byteString)
      val type = Class.forName(buffer.readUtf8WithLength())
      return when (type.kotlin) {
        LegacyTenderOption::class -> {
          val adapter = ProtoAdapter.get(Tender::class.java)
          val proto: Tender = buffer.readProtoWithLength(adapter)
          LegacyTenderOption(proto)
        }
        TenderOptionKey::class -> {
          TenderOptionKey(buffer.readUtf8WithLength())
        }
        else -> {
          error("Invalid TenderOption class: ${type.kotlin}")
        }
      }
    }
  }

  data class LegacyTenderOption(val legacyTender: Tender) : TenderOption()
  data class TenderOptionKey(val key: String) : TenderOption()

  /**
   * Writes the class name followed by the option's payload, as read back by [fromByteString].
   */
  fun toSnapshot(): Snapshot = Snapshot.write { buffer ->
    buffer.writeUtf8WithLength(this.javaClass.name)
    /**
     * A new subclass needs a branch here and in fromByteString; otherwise its payload is not
     * written, and reading it back fails.
     */
    when (this) {
      is LegacyTenderOption -> buffer.writeProtoWithLength(legacyTender)
      is TenderOptionKey -> buffer.writeUtf8WithLength(key)
    }
  }
}
