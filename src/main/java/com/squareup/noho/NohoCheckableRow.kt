package com.squareup.noho

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.Switch
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * A [NohoRow] that can be checked: it shows a radio button, a check box or a switch at its end,
 * as [type] says, and a tap toggles it (a radio row cannot be unchecked by a tap).
 */
open class NohoCheckableRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : NohoRow(context, attrs), Checkable {

  private var control: CompoundButton = makeControl(CheckType.RADIO)
  private var listener: ((NohoCheckableRow, Boolean) -> Unit)? = null

  var type: CheckType = CheckType.RADIO
    set(value) {
      field = value
      val checked = control.isChecked
      control = makeControl(value)
      control.isChecked = checked
      extras = arrayOf(control)
    }

  init {
    extras = arrayOf(control)
    setOnClickListener { if (type.canDeselect || !isChecked) toggle() }
  }

  private fun makeControl(type: CheckType): CompoundButton = when (type) {
    CheckType.RADIO -> RadioButton(context)
    CheckType.CHECK -> AppCompatCheckBox(context)
    CheckType.SWITCH -> Switch(context)
  }.apply {
    isClickable = false
    isFocusable = false
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
  }

  /** Runs on every change of the checked state. */
  fun onCheckedChange(listener: (NohoCheckableRow, Boolean) -> Unit) {
    this.listener = listener
  }

  override fun isChecked(): Boolean = control.isChecked

  override fun setChecked(checked: Boolean) {
    if (control.isChecked == checked) return
    control.isChecked = checked
    listener?.invoke(this, checked)
  }

  override fun toggle() {
    isChecked = !isChecked
  }
}
