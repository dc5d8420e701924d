/*
 * Saves two lists of tender options as length-prefixed byte strings, each being that option's own
 * snapshot, and rebuilds them with fromBuffer, which reads primary before secondary as toSnapshot
 * writes them.
 */
package com.squareup.checkoutflow.selecttender.tenderoption

import shadow.com.squareup.workflow.readByteStringWithLength
import shadow.com.squareup.workflow.readList
import shadow.com.squareup.workflow.writeByteStringWithLength
import shadow.com.squareup.workflow.writeList
import shadow.okio.Buffer

data class TenderOptionLists(
  val primaryOptions: List<TenderOption>,
  val secondaryOptions: List<TenderOption>
) {
  companion object {
    fun fromBuffer(buffer: Buffer): TenderOptionLists {
      return TenderOptionLists(
          buffer.readList {
            // The length prefix bounds each option's bytes, so decoding one option never reads
            // into the next.
            buffer.readByteStringWithLength().let(TenderOption::fromByteString)
          },
          buffer.readList {
            buffer.readByteStringWithLength().let(TenderOption::fromByteString)
          }
      )
    }
  }

  fun toSnapshot(): Buffer {
    return Buffer().apply {
      writeList(primaryOptions) {
        // this@apply targets the outer Buffer, not the option's own snapshot buffer.
        this@apply.writeByteStringWithLength(it.toSnapshot().bytes())
      }
      writeList(secondaryOptions) {
        this@apply.writeByteStringWithLength(it.toSnapshot().bytes())
      }
    }
  }
}
