/*
 * Two view helpers used by the keypad buttons. One finds a child by its layout ID and replaces
 * that ID with a generated one, so the child can no longer be found by sourceId. The other sets
 * string-resource text and returns the view for chaining.
 */
@file:JvmName("KeypadButtonKt")

package com.squareup.securetouch

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes

fun <T: View> ViewGroup.inflateAndAssignId(@IdRes sourceId: Int): T {
    val view: T = findViewById(sourceId)
    view.id = View.generateViewId()
    return view
}

fun TextView.addText(@StringRes textId: Int): TextView {
    setText(textId)
    return this
}
