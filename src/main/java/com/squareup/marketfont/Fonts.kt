package com.squareup.marketfont

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** The font resource [id] (a font file or a font family), or null if it can't be loaded. */
internal fun Context.getFont(id: Int): Typeface? = ResourcesCompat.getFont(this, id)
