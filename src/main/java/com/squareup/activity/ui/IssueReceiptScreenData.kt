/*
 * Holds the two states the issue-receipt screen renders, as subclasses of one sealed class, so an
 * exhaustive when over it needs just these two branches. IssueReceiptViewData carries which
 * receipt options and inputs are visible, plus the emailValid and smsValid flags.
 * AnimateOutViewData carries the title, glyph and enabled flags used during the confirmation. Each
 * has a Builder whose setters return the builder for chaining and whose build copies every field
 * into a new instance. buildUpon goes the other way, seeding a builder from an existing instance
 * so that one field can change while the rest stay.
 */
package com.squareup.activity.ui

import com.squareup.glyph.GlyphTypeface

/**
 * What the issue-receipt screen shows: the choices (email, text, print) while none is taken, then
 * the animation that confirms the one taken.
 */
sealed class IssueReceiptScreenData {

  data class IssueReceiptViewData(
    val upButtonTextId: Int,
    val inputsVisible: Boolean,
    val iconGlyphVisible: Boolean,
    val emailReceiptVisible: Boolean,
    val emailValid: Boolean,
    val smsReceiptVisible: Boolean,
    val smsValid: Boolean,
    val printReceiptVisible: Boolean,
    val printFormalReceiptVisible: Boolean,
    val switchLanguageVisible: Boolean
  ) : IssueReceiptScreenData() {

    /** A builder holding these values, to change some. */
    fun buildUpon(): Builder = Builder()
        .setUpButtonTextId(upButtonTextId)
        .setInputsVisible(inputsVisible)
        .setIconGlyphVisible(iconGlyphVisible)
        .setEmailReceiptVisible(emailReceiptVisible)
        .setEmailValid(emailValid)
        .setSmsReceiptVisible(smsReceiptVisible)
        .setSmsValid(smsValid)
        .setPrintReceiptVisible(printReceiptVisible)
        .setPrintFormalReceiptVisible(printFormalReceiptVisible)
        .setSwitchLanguageVisible(switchLanguageVisible)

    /**
     * Every field starts at false or 0. A build with no setters therefore hides every option and
     * gives an up button text id of 0.
     */
    class Builder {
      private var upButtonTextId = 0
      private var inputsVisible = false
      private var iconGlyphVisible = false
      private var emailReceiptVisible = false
      private var emailValid = false
      private var smsReceiptVisible = false
      private var smsValid = false
      private var printReceiptVisible = false
      private var printFormalReceiptVisible = false
      private var switchLanguageVisible = false

      fun setUpButtonTextId(id: Int) = apply { upButtonTextId = id }
      fun setInputsVisible(visible: Boolean) = apply { inputsVisible = visible }
      fun setIconGlyphVisible(visible: Boolean) = apply { iconGlyphVisible = visible }
      fun setEmailReceiptVisible(visible: Boolean) = apply { emailReceiptVisible = visible }
      fun setEmailValid(valid: Boolean) = apply { emailValid = valid }
      fun setSmsReceiptVisible(visible: Boolean) = apply { smsReceiptVisible = visible }
      fun setSmsValid(valid: Boolean) = apply { smsValid = valid }
      fun setPrintReceiptVisible(visible: Boolean) = apply { printReceiptVisible = visible }
      fun setPrintFormalReceiptVisible(visible: Boolean) =
        apply { printFormalReceiptVisible = visible }
      fun setSwitchLanguageVisible(visible: Boolean) = apply { switchLanguageVisible = visible }

      // Arguments follow the constructor's order. A new field needs a setter here and a line in
      // buildUpon, or copies made with buildUpon silently reset it to this Builder's default.
      fun build() = IssueReceiptViewData(
          upButtonTextId, inputsVisible, iconGlyphVisible, emailReceiptVisible, emailValid,
          smsReceiptVisible, smsValid, printReceiptVisible, printFormalReceiptVisible,
          switchLanguageVisible
      )
    }
  }

  /** The confirmation once a receipt is sent or printed: every choice disabled. */
  data class AnimateOutViewData(
    val titleText: Int,
    val glyph: GlyphTypeface.Glyph?,
    val iconGlyphVisible: Boolean,
    val titleVisible: Boolean,
    val emailReceiptEnabled: Boolean,
    val smsReceiptEnabled: Boolean,
    val printReceiptEnabled: Boolean
  ) : IssueReceiptScreenData() {

    /**
     * Unlike the other Builder, the three enabled flags start true, so each must be set to false
     * explicitly to disable it. The glyph stays null unless setGlyph is called.
     */
    class Builder {
      private var titleText = 0
      private var glyph: GlyphTypeface.Glyph? = null
      private var iconGlyphVisible = false
      private var titleVisible = false
      private var emailReceiptEnabled = true
      private var smsReceiptEnabled = true
      private var printReceiptEnabled = true

      fun setTitleText(textId: Int) = apply { titleText = textId }
      /**
       * Takes a non-null glyph, so a null glyph can only come from never calling this.
       */
      fun setGlyph(glyph: GlyphTypeface.Glyph) = apply { this.glyph = glyph }
      fun setIconGlyphVisible(visible: Boolean) = apply { iconGlyphVisible = visible }
      fun setTitleVisible(visible: Boolean) = apply { titleVisible = visible }
      fun setEmailReceiptEnabled(enabled: Boolean) = apply { emailReceiptEnabled = enabled }
      fun setSmsReceiptEnabled(enabled: Boolean) = apply { smsReceiptEnabled = enabled }
      fun setPrintReceiptEnabled(enabled: Boolean) = apply { printReceiptEnabled = enabled }

      fun build() = AnimateOutViewData(
          titleText, glyph, iconGlyphVisible, titleVisible, emailReceiptEnabled,
          smsReceiptEnabled, printReceiptEnabled
      )
    }
  }
}
