/*
 * Lays out a deprecated row as a ConstraintLayout holding a title, a message, a value and an
 * accessory image, all inflated from one layout. The constructor finds the child views first, then
 * reads styled attributes and sends them through the public property setters, so XML and code take
 * the same path. Setting the message re-anchors the title's bottom edge, because the layout
 * depends on whether the message view is visible. The accessory type only toggles the accessory
 * view between gone and visible.
 */
package com.squareup.noho

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.squareup.sdk.reader.api.R
import com.squareup.util.nullIfBlank
import com.squareup.util.setTextAndVisibility

/**
 * Shows a title, a value, and a message.
 */
@Deprecated("Use unified [NohoRow] instead", ReplaceWith("NohoRow"))
class NohoTitleValueMessageRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyle: Int = R.attr.nohoTitleValueMessageRowStyle
) : ConstraintLayout(context, attrs, defStyle) {

  var title: CharSequence?
    get() = titleView.text.nullIfBlank()
    set(value) {
      // Stored trimmed, while the getter hands back the view's text through nullIfBlank.
      titleView.text = value?.trim()
    }

  var message: CharSequence?
    get() = messageView.text.nullIfBlank()
    set(value) {
      messageView.setTextAndVisibility(value)
      // Must run after the text is set, because updateMessageConstraints reads the message view's
      // current visibility.
      updateMessageConstraints()
    }

  var value: CharSequence?
    get() = valueView.text.nullIfBlank()
    set(value) {
      valueView.setTextAndVisibility(value)
    }

  private val titleView: TextView
  private val messageView: TextView
  private val valueView: TextView
  private val accessory: AppCompatImageView

  /** The type of accessory to display. */
  var accessoryType: AccessoryType = AccessoryType.NONE
    set(value) {
      // NONE uses GONE, so the accessory takes no layout space; every other type only makes the
      // view visible.
      accessory.visibility = if (value == AccessoryType.NONE) View.GONE else View.VISIBLE
      field = value
    }

  init {
    // The layout must be inflated and the views found before the attribute reads below, since
    // those assignments go through setters that use these views.
    View.inflate(context, R.layout.noho_title_value_message_row, this)
    titleView = findViewById(R.id.noho_title_value_message_row_title)
    messageView = findViewById(R.id.noho_title_value_message_row_message)
    valueView = findViewById(R.id.noho_title_value_message_row_value)
    accessory = findViewById(R.id.noho_title_value_message_row_accessory)

    // defStyle supplies default values; no default style resource is passed.
    val array = context.obtainStyledAttributes(
        attrs, R.styleable.NohoTitleValueMessageRow, defStyle, 0
    )
    title = array.getString(R.styleable.NohoTitleValueMessageRow_android_text)
    message = array.getString(R.styleable.NohoTitleValueMessageRow_sqMessageText)
    value = array.getString(R.styleable.NohoTitleValueMessageRow_sqValueText)
    accessoryType = Views.getEnum(
        array, R.styleable.NohoTitleValueMessageRow_sqAccessoryType,
        AccessoryType.values().asList(), AccessoryType.NONE
    )
    // Recycled only after every attribute has been read.
    array.recycle()

    minHeight = resources.getDimensionPixelSize(R.dimen.noho_row_height)
    // The same 8-gap padding is applied to top and bottom, with none on the sides.
    with(resources.getDimensionPixelSize(R.dimen.noho_gap_8)) {
      setPadding(0, this, 0, this)
    }

    updateMessageConstraints()
  }

  /**
   * Anchors the bottom of the title to the message when the message is visible,
   * otherwise to the bottom of the parent.
   */
  private fun updateMessageConstraints() {
    val set = ConstraintSet()
    // Cloning copies the children's current constraints, so only the title's bottom connection
    // changes when the set is applied.
    set.clone(this)

    if (messageView.visibility == View.VISIBLE) {
      set.connect(titleView.id, ConstraintSet.BOTTOM, messageView.id, ConstraintSet.TOP)
    } else {
      set.connect(titleView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
    }

    set.applyTo(this)
  }
}
