/*
 * Each enum constant pairs a SecureKey with the KeypadButton that draws it, and attach forwards to
 * that button along with the constant's own key. There are two sets of digit constants that report
 * the same SecureKey values but inflate different layouts. ZERO is text-only in the first set but
 * has text and subtext in the V2 set. Each constant holds one button instance for the life of the
 * process.
 */
package com.squareup.securetouch

import android.view.View
import android.view.ViewGroup

import com.squareup.sdk.reader.api.R

/** A key on the on-screen secure keypad. */
enum class KeypadKey(
    val key: SecureKey,
    val keypadButton: KeypadButton
) {
    /**
     * ONE uses an empty subtext so it keeps the same two-line layout as the lettered digits.
     */
    ONE(SecureKey.One, KeypadButton.TextAndSubtext(R.string.digit_1, R.string.letters_empty)),
    TWO(SecureKey.Two, KeypadButton.TextAndSubtext(R.string.digit_2, R.string.letters_abc_uppercase)),
    THREE(SecureKey.Three, KeypadButton.TextAndSubtext(R.string.digit_3, R.string.letters_def_uppercase)),
    FOUR(SecureKey.Four, KeypadButton.TextAndSubtext(R.string.digit_4, R.string.letters_ghi_uppercase)),
    FIVE(SecureKey.Five, KeypadButton.TextAndSubtext(R.string.digit_5, R.string.letters_jkl_uppercase)),
    SIX(SecureKey.Six, KeypadButton.TextAndSubtext(R.string.digit_6, R.string.letters_mno_uppercase)),
    SEVEN(SecureKey.Seven, KeypadButton.TextAndSubtext(R.string.digit_7, R.string.letters_pqrs_uppercase)),
    EIGHT(SecureKey.Eight, KeypadButton.TextAndSubtext(R.string.digit_8, R.string.letters_tuv_uppercase)),
    NINE(SecureKey.Nine, KeypadButton.TextAndSubtext(R.string.digit_9, R.string.letters_wxyz_uppercase)),
    CLEAR(SecureKey.Clear, KeypadButton.TextOnly(R.string.clear_uppercase)),
    ZERO(SecureKey.Zero, KeypadButton.TextOnly(R.string.digit_0)),
    DELETE(SecureKey.Delete, KeypadButton.IconOnly(R.drawable.icon_delete_24)),

    /**
     * The V2 constants reuse the same SecureKeys, so a map keyed by SecureKey holds one entry for
     * ONE and ONE_V2 together.
     */
    ONE_V2(SecureKey.One, KeypadButton.TextAndSubtextV2(R.string.digit_1, R.string.letters_empty)),
    TWO_V2(SecureKey.Two, KeypadButton.TextAndSubtextV2(R.string.digit_2, R.string.letters_abc_uppercase)),
    THREE_V2(SecureKey.Three, KeypadButton.TextAndSubtextV2(R.string.digit_3, R.string.letters_def_uppercase)),
    FOUR_V2(SecureKey.Four, KeypadButton.TextAndSubtextV2(R.string.digit_4, R.string.letters_ghi_uppercase)),
    FIVE_V2(SecureKey.Five, KeypadButton.TextAndSubtextV2(R.string.digit_5, R.string.letters_jkl_uppercase)),
    SIX_V2(SecureKey.Six, KeypadButton.TextAndSubtextV2(R.string.digit_6, R.string.letters_mno_uppercase)),
    SEVEN_V2(SecureKey.Seven, KeypadButton.TextAndSubtextV2(R.string.digit_7, R.string.letters_pqrs_uppercase)),
    EIGHT_V2(SecureKey.Eight, KeypadButton.TextAndSubtextV2(R.string.digit_8, R.string.letters_tuv_uppercase)),
    NINE_V2(SecureKey.Nine, KeypadButton.TextAndSubtextV2(R.string.digit_9, R.string.letters_wxyz_uppercase)),
    ZERO_V2(SecureKey.Zero, KeypadButton.TextAndSubtextV2(R.string.digit_0, R.string.letters_empty)),


    /** This is not rendered, but consumes space in the grid */
    EMPTY(SecureKey.EmptySpace, KeypadButton.KeypadEmptySpace()),
    /**
     * The semicolon ends the constant list so that members can follow.
     */
    ;

    /**
     * Passes this constant's SecureKey so the button tags its primary view with it.
     */
    fun attach(viewGroup: ViewGroup): List<View> = keypadButton.attach(key, viewGroup)
}
