package com.squareup.ui.activity

import com.squareup.protos.client.bills.CardData.ReaderType
import kotlin.jvm.JvmStatic
import shadow.okio.ByteString

/**
 * Result of reading a card for a refund, which will be one of
 *
 * 1. The authorization data read from the card
 * 2. resources for a title & message describing the error that occurred
 *
 * Objects of this class should be constructed only through [authorizationOf] and [errorOf]
 */
data class ReaderResult(
    val success: Boolean,
    val readerType: ReaderType,
    val authorizationBytes: ByteString,
    val messageResources: CardPresentRefundMessageResources,
) {
    companion object {
        @JvmStatic fun authorizationOf(
            readerType: ReaderType,
            authorizationByteArray: ByteArray,
        ): ReaderResult {
            // Success always has empty message resources. Spreading the array passes a copy, so
            // later changes to the caller's array do not reach the result.
            return ReaderResult(
              true,
              readerType,
              ByteString.of(*authorizationByteArray),
              CardPresentRefundMessageResources.empty()
            )
        }

        @JvmStatic fun errorOf(messageResources: CardPresentRefundMessageResources): ReaderResult {
            // Failure always has UNKNOWN reader type and empty bytes; only messageResources tells
            // what went wrong.
            return ReaderResult(false, ReaderType.UNKNOWN, ByteString.EMPTY, messageResources)
        }
    }
}
