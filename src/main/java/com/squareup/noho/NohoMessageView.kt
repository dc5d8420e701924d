/*
 * Shows a centered, vertical message screen made of an image, title, message, help text, two
 * buttons and a link, all inflated from one layout into this view. init must inflate, then bind
 * the child views to lateinit fields, then apply the XML attributes, because the attribute step
 * goes through the public setters, which touch those fields. After that, callers change each part
 * through paired resource and CharSequence setters, explicit show and hide calls, and debounced
 * click listeners.
 */
package com.squareup.noho

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.sdk.reader.api.R
import com.squareup.util.VectorFriendly
import com.squareup.util.setTextAndVisibility
import com.squareup.widgets.MessageView

class NohoMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NohoLinearLayout(VectorFriendly.ensureContext(context), attrs, R.attr.nohoMessageViewStyle) {
  private lateinit var image: ImageView
  private lateinit var title: TextView
  private lateinit var message: MessageView
  private lateinit var primaryButton: Button
  private lateinit var secondaryButton: NohoButton
  private lateinit var linkText: TextView
  private lateinit var help: TextView

  init {
    inflate(getContext(), R.layout.noho_message_view, this)
    // Children stack from top to bottom and are centered in both directions.
    orientation = VERTICAL
    gravity = Gravity.CENTER
    bindViews()
    applyAttributes(attrs)
  }

  fun setDrawable(@DrawableRes drawableRes: Int) {
    // -1 is the no-drawable marker, matching the default that applyAttributes uses when sqDrawable
    // is missing.
    if (drawableRes == -1) {
      clearDrawable()
    } else {
      image.setImageResource(drawableRes)
    }
  }

  fun setDrawable(drawable: Drawable?) {
    image.setImageDrawable(drawable)
  }

  fun clearDrawable() {
    // The cast picks the nullable Drawable overload rather than the resource one.
    setDrawable(null as Drawable?)
  }

  fun setDrawableTint(@ColorInt color: Int) {
    // One color is used for every state, replacing any earlier tint list.
    image.imageTintList = ColorStateList.valueOf(color)
  }

  fun setTitle(@StringRes res: Int) {
    title.setTextAndVisibility(res)
  }

  fun setTitle(text: CharSequence?) {
    title.setTextAndVisibility(text)
  }

  fun setMessage(@StringRes res: Int) {
    message.setTextAndVisibility(res)
  }

  fun setMessage(text: CharSequence?) {
    message.setTextAndVisibility(text)
  }

  fun setHelp(@StringRes res: Int) {
    help.setTextAndVisibility(res)
  }

  fun setHelp(text: CharSequence?) {
    help.setTextAndVisibility(text)
  }

  fun setPrimaryButtonText(@StringRes res: Int) {
    primaryButton.setTextAndVisibility(res)
  }

  fun setPrimaryButtonText(text: CharSequence?) {
    primaryButton.setTextAndVisibility(text)
  }

  fun showPrimaryButton() {
    primaryButton.visibility = View.VISIBLE
  }

  fun hidePrimaryButton() {
    // GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
    primaryButton.visibility = View.GONE
  }

  /**
   * Only a DebouncedOnClickListener is accepted here, not a plain OnClickListener.
   */
  fun setPrimaryButtonOnClickListener(onClickListener: DebouncedOnClickListener) {
    primaryButton.setOnClickListener(onClickListener)
  }

  fun setSecondaryButtonText(@StringRes res: Int) {
    secondaryButton.setTextAndVisibility(res)
  }

  fun setSecondaryButtonText(text: CharSequence?) {
    secondaryButton.setTextAndVisibility(text)
  }

  fun showSecondaryButton() {
    secondaryButton.visibility = View.VISIBLE
  }

  fun hideSecondaryButton() {
    secondaryButton.visibility = View.GONE
  }

  fun setSecondaryButtonOnClickListener(onClickListener: DebouncedOnClickListener) {
    secondaryButton.setOnClickListener(onClickListener)
  }

  /**
   * Only the secondary button is a NohoButton, so only it can take a button type.
   */
  fun setSecondaryButtonType(nohoButtonType: NohoButtonType) {
    secondaryButton.apply(nohoButtonType)
  }

  fun setLinkText(@StringRes res: Int) {
    linkText.setTextAndVisibility(res)
  }

  fun setLinkText(text: CharSequence?) {
    linkText.setTextAndVisibility(text)
  }

  fun showLinkText() {
    linkText.visibility = View.VISIBLE
  }

  fun hideLinkText() {
    linkText.visibility = View.GONE
  }

  fun setLinkTextOnClickListener(onClickListener: DebouncedOnClickListener) {
    linkText.setOnClickListener(onClickListener)
  }

  /**
   * The layout inflated in init must already be in place.
   */
  private fun bindViews() {
    image = findViewById(R.id.noho_message_image)
    title = findViewById(R.id.noho_message_title)
    message = findViewById(R.id.noho_message_message)
    primaryButton = findViewById(R.id.noho_message_primary_button)
    secondaryButton = findViewById(R.id.noho_message_secondary_button)
    linkText = findViewById(R.id.noho_message_link_text)
    help = findViewById(R.id.noho_message_help)
  }

  private fun applyAttributes(attrs: AttributeSet?) {
    // No default style is passed, so these values come only from the XML attributes and the theme.
    val a = context.obtainStyledAttributes(
        attrs, R.styleable.NohoMessageView
    )
    // A missing drawable (-1) or one that AppCompatResources cannot load leaves the image as the
    // layout set it.
    a.getResourceId(R.styleable.NohoMessageView_sqDrawable, -1)
        .takeIf { it != -1 }
        ?.run {
          val drawable = AppCompatResources.getDrawable(context, this)
          drawable?.let {
            image.setImageDrawable(drawable)
          }
        }
    // Each text setter runs even when its attribute is absent, passing null, so every part goes
    // through setTextAndVisibility during init.
    setTitle(a.getText(R.styleable.NohoMessageView_android_title))
    setMessage(a.getText(R.styleable.NohoMessageView_sqMessageText))
    setPrimaryButtonText(a.getText(R.styleable.NohoMessageView_sqPrimaryButtonText))
    setSecondaryButtonText(a.getText(R.styleable.NohoMessageView_sqSecondaryButtonText))
    setLinkText(a.getText(R.styleable.NohoMessageView_sqLinkText))
    setHelp(a.getText(R.styleable.NohoMessageView_sqHelpText))
    a.recycle()
  }
}
