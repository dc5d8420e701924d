/*
 * Holds one mutable set of values (display text, flags, and optional tip and money data) that can
 * be passed around as a single object; as a data class it gets equals, hashCode, copy and
 * componentN over all sixteen properties.
 */
package com.squareup.ui.buyer.signature

import com.squareup.payment.RequiresCardAgreement
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.util.Res

/**
 * Only res, title and isTabletAtLeast10Inches lack defaults, so every other field starts empty,
 * null or false, except useNonManualSignText, which starts true.
 */
data class SignScreenData(
    var res: Res,
    var title: String,
    var isTabletAtLeast10Inches: Boolean,
    var isRetreatable: Boolean = false,
    var subtitle: String = "",
    var ticketName: String? = null,
    var useNonManualSignText: Boolean = true,
    var tipInfo: List<SignScreenRunner.TipOptionInfo>? = null,
    var hasAutoGratuity: Boolean = false,
    var doneButtonEnabled: Boolean = false,
    var clearButtonEnabled: Boolean = false,
    var returnPolicy: String? = null,
    var cardPayment: RequiresCardAgreement? = null,
    var useCustomTip: Boolean = false,
    var moneyFormatter: Formatter<Money>? = null,
    var customTipMaxMoney: Money? = null
)
