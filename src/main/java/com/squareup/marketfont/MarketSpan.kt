package com.squareup.marketfont

import android.content.Context
import android.graphics.Typeface
import android.text.style.MetricAffectingSpan

/** A span that draws its text in [weight] of the Market fonts, in Typeface [style]. */
@JvmOverloads
fun marketSpanFor(
  context: Context,
  weight: MarketFont.Weight,
  style: Int = Typeface.NORMAL
): MetricAffectingSpan = FontSpan(context, MarketFont.Weight.resourceIdFor(weight, style))
