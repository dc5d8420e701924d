/*
 * Builds the buyer-facing action bar: construction picks a condensed or full layout from device
 * resource flags, then setters fill in the title, subtitle, ticket name and buttons. Text setters
 * hide their view when the resolved string is empty. Button setters attach a click listener
 * wrapped by Debouncers.debounce, and each call replaces the button's earlier listener. Calling
 * setUpLeftButton hides the up glyph, so setupUpGlyph must be called after it to show both.
 */
package com.squareup.ui.buyer.actionbar

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.squareup.debounce.Debouncers
import com.squareup.glyph.GlyphTypeface
import com.squareup.glyph.SquareGlyphView
import com.squareup.noho.NohoButton
import com.squareup.sdk.reader.api.R
import com.squareup.util.VectorFriendly
import com.squareup.util.ViewString
import com.squareup.util.Views

class BuyerNohoActionBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = R.attr.nohoActionBarStyle
) : RelativeLayout(
  VectorFriendly.ensureContext(context), attrs, defStyleAttr
) {

    /**
     * These child views are resolved on first access rather than at construction, because they
     * exist only after init has inflated one of the two layouts.
     */
    private val upGlyphButton: SquareGlyphView by lazy { Views.findById(this, R.id.noho_buyer_action_bar_up_button) }
    private val leftButton: NohoButton by lazy { Views.findById(this, R.id.noho_buyer_action_bar_left_button) }
    private val leftGlyphButton: SquareGlyphView by lazy { Views.findById(this, R.id.noho_buyer_action_bar_left_glyph_button) }
    private val rightButton: NohoButton by lazy { Views.findById(this, R.id.noho_buyer_action_bar_right_button) }
    private val ticketName: TextView by lazy { Views.findById(this, R.id.noho_buyer_action_bar_ticket_name) }
    private val title: TextView by lazy { Views.findById(this, R.id.noho_buyer_action_bar_title) }
    private val subtitle: TextView by lazy { Views.findById(this, R.id.noho_buyer_action_bar_subtitle) }

    // Check if this device is in landscape orientation
    private val isLandscape: Boolean by lazy {
        !resources.getBoolean(R.bool.sq_is_portrait)
    }

    // Check if this device is a 10-inch tablet
    private val isTablet10Inch: Boolean by lazy {
        resources.getBoolean(R.bool.sq_is_tablet_10inch)
    }

    // Check if this device is a phone (not a tablet)
    private val isPhone: Boolean by lazy {
        !resources.getBoolean(R.bool.sq_is_tablet)
    }

    // Use condensed layout in landscape, except on 10-inch tablets
    private var useCondensed = isLandscape && !isTablet10Inch

    /**
     * Property initializers and init blocks run in declaration order, so useCondensed, and the
     * lazy resource flags it reads, are already set when the layout is chosen here.
     */
    init {
        // Choose layout based on device type
        if (useCondensed) {
            View.inflate(context, R.layout.buyer_noho_action_bar_condensed, this)
        } else {
            View.inflate(context, R.layout.buyer_noho_action_bar, this)
        }
    }

    fun setTitle(title: ViewString) {
        // The string is resolved twice: once for the text and once for the empty check that sets
        // the title to GONE.
        this@BuyerNohoActionBar.title.text = title.getString(resources)
        Views.setVisibleOrGone(this@BuyerNohoActionBar.title, !TextUtils.isEmpty(title.getString(resources)))
    }

    fun setSubtitle(subtitle: ViewString?) {
        // In condensed mode a subtitle "Table 4" is shown as " (Table 4)". The visibility check
        // below tests the unwrapped text.
        val subtitleText: CharSequence? = subtitle?.getString(resources)

        // In the condensed layout, wrap the subtitle in parentheses
        this@BuyerNohoActionBar.subtitle.text = if (useCondensed) " ($subtitleText)" else subtitleText

        // When empty, keep the space reserved only on tablets using the full layout
        this@BuyerNohoActionBar.subtitle.visibility = if (TextUtils.isEmpty(subtitleText)) {
            // For example, an empty subtitle on a non-10-inch tablet in portrait is INVISIBLE. The
            // same subtitle on a phone, or on that tablet in landscape, is GONE.
            if (isPhone || useCondensed) View.GONE else View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    fun setUpRightButton(text: ViewString, command: () -> Unit) {
        rightButton.text = text.getString(resources)
        Views.setVisibleOrGone(rightButton, !TextUtils.isEmpty(text.getString(resources)))
        // setOnClickListener replaces any previous listener, so calling this again rebinds the
        // button to the new command.
        rightButton.setOnClickListener(Debouncers.debounce(View.OnClickListener { command() }))
    }

    fun setLeftGlyphButton(glyph: GlyphTypeface.Glyph, command: () -> Unit) {
        showLeftGlyphButton()
        leftGlyphButton.setGlyph(glyph)
        leftGlyphButton.setOnClickListener(Debouncers.debounce(View.OnClickListener { command() }))
    }

    fun hideLeftGlyphButton() {
        leftGlyphButton.visibility = View.GONE
    }

    fun showLeftGlyphButton() {
        leftGlyphButton.visibility = View.VISIBLE
    }

    fun setUpLeftButton(text: ViewString, command: () -> Unit) {
        leftButton.setText(text.getString(resources))
        Views.setVisibleOrGone(leftButton, !TextUtils.isEmpty(text.getString(resources)))
        // The up glyph is hidden whenever this runs, even when the text is empty and the left
        // button itself ends up GONE.
        hideUpGlyph()
        leftButton.setOnClickListener(Debouncers.debounce(View.OnClickListener { command() }))
    }

    fun setTicketName(ticketName: ViewString?) {
        this@BuyerNohoActionBar.ticketName.text = ticketName?.getString(resources)
        // A null ticket name sets null text and counts as empty, so the view becomes GONE.
        Views.setVisibleOrGone(this@BuyerNohoActionBar.ticketName, !TextUtils.isEmpty(ticketName?.getString(resources)))
    }

    fun setupUpGlyph(glyph: GlyphTypeface.Glyph, command: () -> Unit) {
        // This makes the glyph visible again even after setUpLeftButton has hidden it.
        showUpGlyph()
        upGlyphButton.setGlyph(glyph)
        upGlyphButton.setOnClickListener(Debouncers.debounce(View.OnClickListener { command() }))
    }

    fun hideUpGlyph() {
        upGlyphButton.visibility = View.GONE
    }

    fun showUpGlyph() {
        upGlyphButton.visibility = View.VISIBLE
    }
}
