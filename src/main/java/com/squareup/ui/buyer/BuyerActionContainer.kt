/*
 * A RelativeLayout that inflates the buyer action layout and rebuilds its button rows from
 * `config` every time `config` is assigned. Each primary and secondary entry becomes one inflated
 * NohoButton whose clicks run that entry's command. On tablets, primary entries use the primary
 * button layout. Elsewhere, the primary container is stacked vertically and filled with
 * secondary-style buttons. The call-to-action and helper-text views are set on their own, apart
 * from `config`.
 */
package com.squareup.ui.buyer

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.squareup.marketfont.FontSpan
import com.squareup.marketfont.MarketFont
import com.squareup.noho.NohoButton
import com.squareup.sdk.reader.api.R
import com.squareup.text.Spannables
import com.squareup.util.RxViews
import com.squareup.util.VectorFriendly
import com.squareup.util.ViewString
import com.squareup.util.Views
import com.squareup.widgets.MessageView

class BuyerActionContainer @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = R.attr.nohoActionBarStyle
) : RelativeLayout(VectorFriendly.ensureContext(context), attrs, defStyleAttr) {

  private val isTablet: Boolean by lazy { this.resources.getBoolean(R.bool.sq_is_tablet) }
  /**
   * These lazy lookups only resolve on first access, which happens after init has inflated the
   * layout. Reading them before the inflate would fail to find the views.
   */
  private val primaryActionContainer: LinearLayout by lazy { Views.findById(this, R.id.primary_action_container) }
  private val secondaryActionContainer: LinearLayout by lazy { Views.findById(this, R.id.secondary_action_container) }
  private val callToAction: MessageView by lazy { Views.findById(this, R.id.noho_buyer_action_container_call_to_action) }
  private val helperText: TextView by lazy { Views.findById(this, R.id.helper_text) }

  /**
   * The property initializer writes the backing field directly and skips this setter, so the
   * default Config is never applied. The containers keep their layout state until the first
   * assignment.
   */
  var config: Config = Config()
    set(value) {
      field = value
      applyConfig(value)
    }

  data class Config(
    val primaryActions: List<PrimaryButtonInfo> = emptyList(),
    val secondaryActions: List<SecondaryButtonInfo> = emptyList()
  )

  abstract class ButtonInfo(
    val title: ViewString,
    val command: () -> Unit,
    val subtitle: ViewString?
  )

  class PrimaryButtonInfo(
    title: ViewString,
    command: () -> Unit,
    subtitle: ViewString?
  ) : ButtonInfo(title, command, subtitle)

  class SecondaryButtonInfo(
    title: ViewString,
    command: () -> Unit
  ) : ButtonInfo(title, command, null)

  /**
   * An empty resolved string hides the call to action as gone. Any other string shows it.
   */
  fun setCallToAction(text: ViewString) {
    callToAction.text = text.getString(resources)
    Views.setVisibleOrGone(callToAction, !TextUtils.isEmpty(text.getString(resources)))
  }

  fun clearCallToAction() {
    callToAction.text = ""
    callToAction.setVisibility(GONE)
  }

  /**
   * Unlike the call to action, empty helper text uses setVisibleOrInvisible rather than
   * setVisibleOrGone.
   */
  fun setHelperText(text: ViewString) {
    helperText.text = text.getString(resources)
    Views.setVisibleOrInvisible(helperText, !TextUtils.isEmpty(text.getString(resources)))
  }

  init {
    View.inflate(context, R.layout.buyer_action_container, this)
    // On phones, the primary buttons stack vertically. On tablets, the orientation from the layout
    // is kept.
    if (!isTablet) primaryActionContainer.orientation = LinearLayout.VERTICAL
  }

  private fun applyConfig(config: Config) {
    // Both rows are cleared first, so assigning `config` again replaces the buttons instead of
    // appending to them.
    primaryActionContainer.removeAllViews()
    secondaryActionContainer.removeAllViews()

    Views.setVisibleOrGone(primaryActionContainer, config.primaryActions.isNotEmpty())
    if (isTablet) {
      config.primaryActions.forEachIndexed { index, info ->
        createPrimaryButton(info, index == 0)
      }
    } else {
      // Phones render primary entries with the secondary button style. Any subtitle is then
      // appended in parentheses rather than set as subText.
      config.primaryActions.forEachIndexed { index, info ->
        createSecondaryButton(info, index == 0, primaryActionContainer)
      }
    }

    Views.setVisibleOrGone(secondaryActionContainer, config.secondaryActions.isNotEmpty())
    config.secondaryActions.forEachIndexed { index, info ->
      createSecondaryButton(info, index == 0, secondaryActionContainer)
    }
  }

  private fun createPrimaryButton(
    info: PrimaryButtonInfo,
    isFirstElement: Boolean
  ) {
    // Inflating with a parent attaches the new view to that container, so it is fetched back as
    // the last child. The layout's root must be a NohoButton, or the cast fails.
    inflate(context, R.layout.primary_button, primaryActionContainer)
    val button: NohoButton =
      primaryActionContainer.getChildAt(primaryActionContainer.childCount - 1) as NohoButton
    if (isFirstElement) {
      val params = button.layoutParams as ViewGroup.MarginLayoutParams
      // Only the first button of the horizontal row loses its left margin, so the row starts
      // flush.
      params.leftMargin = 0
      button.layoutParams = params
    }
    button.text = info.title.getString(resources)
    if (info.subtitle != null) button.subText = info.subtitle.getString(resources)
    // The subscription is not kept. It lasts as long as the button does, and it invokes the
    // entry's command on each emitted click.
    RxViews.debouncedOnClicked(button)
        .subscribe { info.command() }
  }

  private fun createSecondaryButton(
    info: ButtonInfo,
    isFirstElement: Boolean,
    container: LinearLayout
  ) {
    inflate(context, R.layout.secondary_button, container)
    val button: NohoButton = container.getChildAt(container.childCount - 1) as NohoButton
    if (isFirstElement) {
      val params = button.layoutParams as ViewGroup.MarginLayoutParams
      // Only the first button loses its top margin, so the column starts flush.
      params.topMargin = 0
      button.layoutParams = params
    }
    // The subtitle is appended in parentheses in the regular font weight.
    val text: CharSequence = if (info.subtitle == null) {
      info.title.getString(resources)
    } else {
      val sub = info.subtitle.getString(resources)
      // Example: the title "Pay" with the subtitle "$5.00" becomes "Pay ($5.00)". Only the
      // parenthetical part carries the regular-weight FontSpan.
      val sz = " ($sub)"
      val builder: Spannable = SpannableString(sz)
      val styled = Spannables.span(
          builder,
          FontSpan(context, MarketFont.Weight.resourceIdFor(MarketFont.Weight.REGULAR, 0))
      )
      // Calling toString on the title drops any spans the title string carried.
      SpannableStringBuilder().append(info.title.getString(resources).toString())
          .append(styled)
    }
    button.text = text
    RxViews.debouncedOnClicked(button)
        .subscribe { info.command() }
  }
}
