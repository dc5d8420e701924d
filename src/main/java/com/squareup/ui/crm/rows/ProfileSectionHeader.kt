package com.squareup.ui.crm.rows

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.util.RxViews
import rx.Observable

/**
 * The header of a customer profile section: a title, an optional action button at the end, and a
 * divider under it.
 */
class ProfileSectionHeader @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

  enum class ActionButtonState {
    ENABLED,
    DISABLED,
    GONE
  }

  private val titleView = TextView(context)
  private val actionButton = Button(context, null, android.R.attr.borderlessButtonStyle)
  private val divider = View(context)
  private val actionClicked: Observable<Unit>

  init {
    orientation = VERTICAL
    val row = LinearLayout(context)
    row.orientation = HORIZONTAL
    row.gravity = Gravity.CENTER_VERTICAL
    row.addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    row.addView(actionButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    divider.setBackgroundColor(0x1F000000)
    addView(divider, LayoutParams(LayoutParams.MATCH_PARENT, 1))
    actionClicked = RxViews.debouncedOnClicked(actionButton)
  }

  fun setTitle(title: String?) {
    titleView.text = title
  }

  /** A null name keeps the button's current text; the state decides whether it shows and works. */
  fun setActionButton(name: String?, state: ActionButtonState) {
    if (name != null) {
      actionButton.text = name
      actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }
    actionButton.visibility = if (state == ActionButtonState.GONE) View.GONE else View.VISIBLE
    actionButton.isEnabled = state == ActionButtonState.ENABLED
  }

  /** Turns the action into an enabled drop-down arrow without text. */
  fun setActionToDropDown() {
    actionButton.text = null
    actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_down_float, 0)
    actionButton.visibility = View.VISIBLE
    actionButton.isEnabled = true
  }

  fun setDividerVisible(visible: Boolean) {
    divider.visibility = if (visible) View.VISIBLE else View.GONE
  }

  fun onActionClicked(): Observable<Unit> = actionClicked
}
