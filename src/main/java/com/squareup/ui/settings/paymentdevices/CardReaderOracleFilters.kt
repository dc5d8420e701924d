package com.squareup.ui.settings.paymentdevices

import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities
import com.squareup.cardreader.CardReaderInfo
import com.squareup.protos.client.bills.CardData
import com.squareup.settings.server.Features
import com.squareup.ui.settings.paymentdevices.ReaderState.Type
import rx.Observable
import java.util.EnumSet

/** Views of [CardReaderOracle.readerStates] that payment screens use. */
object CardReaderOracleFilters {

  /**
   * What the readers able to take a payment now can take together: a swipe, a dip or a tap (the
   * last two only with a secure session). A reader without a live connection takes nothing; one
   * that is offline takes swipes only; an R6 swipes without a secure session unless
   * [Features.Feature.REQUIRE_SECURE_SESSION_FOR_R6_SWIPE] says otherwise.
   */
  @JvmStatic
  fun asCapabilities(
    features: Features
  ): Observable.Transformer<Collection<ReaderState>, EnumSet<ConnectedReaderCapabilities>> =
    Observable.Transformer { states ->
      states.map { readers ->
        val capabilities = EnumSet.noneOf(ConnectedReaderCapabilities::class.java)
        for (reader in readers) {
          val info = reader.cardReaderInfo ?: continue
          capabilities.addAll(capabilitiesOf(reader.type, info, features))
        }
        capabilities
      }
    }

  private fun capabilitiesOf(
    type: Type,
    info: CardReaderInfo,
    features: Features
  ): Set<ConnectedReaderCapabilities> {
    if (type !in TAKES_PAYMENTS) return emptySet()
    if (!info.isSmartReader) return setOf(ConnectedReaderCapabilities.SUPPORTS_SWIPE)
    val capabilities = mutableSetOf<ConnectedReaderCapabilities>()
    val secure = info.hasSecureSession()
    val swipeNeedsSession = info.readerType == CardData.ReaderType.R6 &&
        features.isEnabled(Features.Feature.REQUIRE_SECURE_SESSION_FOR_R6_SWIPE)
    if (secure || !swipeNeedsSession) capabilities.add(ConnectedReaderCapabilities.SUPPORTS_SWIPE)
    if (secure && type != Type.READER_SS_OFFLINE_SWIPE_ONLY) {
      capabilities.add(ConnectedReaderCapabilities.SUPPORTS_DIP_AND_HAS_SS)
      if (info.readerType in CONTACTLESS) {
        capabilities.add(ConnectedReaderCapabilities.SUPPORTS_TAP_AND_HAS_SS)
      }
    }
    return capabilities
  }

  /** The states of a reader that can take a card now (a low battery still can). */
  private val TAKES_PAYMENTS =
    EnumSet.of(Type.READER_READY, Type.READER_BATTERY_LOW, Type.READER_SS_OFFLINE_SWIPE_ONLY)

  /** The smart readers with a contactless antenna. */
  private val CONTACTLESS =
    EnumSet.of(CardData.ReaderType.R12, CardData.ReaderType.X2, CardData.ReaderType.T2)
}
