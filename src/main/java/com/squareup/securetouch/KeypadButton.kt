/*
 * Each keypad button inflates its own layout into a parent view group, finds the views it fills,
 * gives them newly generated IDs, tags the main view with its SecureKey and records that view's ID
 * in primaryViewId. The subclasses differ only in which layout they inflate and which child views
 * they fill and return. setEnabledAppearance relies on that recorded ID, so attach must run on a
 * button before its appearance can be toggled.
 */
package com.squareup.securetouch

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

import com.squareup.sdk.reader.api.R
import com.squareup.util.VectorFriendly
import com.squareup.util.Views

/** Representation of the contents of a button on the secure keypad */
sealed class KeypadButton {
    /** Inflates a new button into the given [viewGroup], returns a list of the attached child views. */
    abstract fun attach(key: SecureKey, viewGroup: ViewGroup): List<View>
    /**
     * The ID assigned to the "primary" view of this button, or -1 until [attach] has run.
     */
    abstract var primaryViewId: Int

    /**
     * Looks up the view recorded by the last attach inside containingView. If attach has not run
     * (ID -1) or that view is not under containingView, findViewById gives null and setting
     * isEnabled throws a NullPointerException.
     */
    fun setEnabledAppearance(containingView: View, enabled: Boolean) {
        val primaryView = containingView.findViewById<View>(primaryViewId)
        primaryView.isEnabled = enabled
    }

    /** A button displaying a digit, as well as the digit's assigned T9 text */
    abstract class AbstractTextAndSubtext(
        @StringRes val textStringId: Int,
        @StringRes val subtextStringId: Int,
        @LayoutRes private val layoutRes: Int
    ): KeypadButton() {
        /**
         * Overwritten on every attach. Each KeypadKey constant holds a single button instance, so
         * attaching the same key twice leaves only the second view's ID here.
         */
        override var primaryViewId: Int = -1

        /**
         * Both children get new generated IDs, so several keys inflated from the same layout never
         * share an ID. Only the digit text is tagged and recorded as the primary view; the subtext
         * is returned but carries no tag.
         */
        override fun attach(key: SecureKey, viewGroup: ViewGroup): List<View> {
            val root: ViewGroup =
                Views.inflate(layoutRes, viewGroup, true) as ViewGroup
            val text: TextView =
                root.inflateAndAssignId<TextView>(R.id.keypad_key_text).addText(textStringId)
            val subtext: TextView =
                root.inflateAndAssignId<TextView>(R.id.keypad_key_subtext).addText(subtextStringId)
            // The SecureKey tag on the primary view ties that view back to its key.
            text.tag = key
            primaryViewId = text.id
            return listOf(
                text,
                subtext
            )
        }
    }

    /**
     * Uses the keypad_key_with_subtext layout; otherwise identical to TextAndSubtextV2.
     */
    class TextAndSubtext(
        @StringRes textStringId: Int, @StringRes subtextStringId: Int
    ) : AbstractTextAndSubtext(
        textStringId,
        subtextStringId,
        R.layout.keypad_key_with_subtext
    )

    /**
     * Uses the keypad_key_with_subtext_v2 layout with the same text and subtext handling.
     */
    class TextAndSubtextV2(
        @StringRes textStringId: Int, @StringRes subtextStringId: Int
    ) : AbstractTextAndSubtext(
        textStringId,
        subtextStringId,
        R.layout.keypad_key_with_subtext_v2
    )

    /** A button displaying only text */
    class TextOnly(
        @StringRes val textStringId: Int
    ) : KeypadButton() {
        override var primaryViewId: Int = -1

        /**
         * Same steps as the text-and-subtext attach, but with one text view and no subtext.
         */
        override fun attach(key: SecureKey, viewGroup: ViewGroup): List<View> {
            val root: ViewGroup =
                Views.inflate(R.layout.keypad_key_text_only, viewGroup, true) as ViewGroup
            val text: TextView =
                root.inflateAndAssignId<TextView>(R.id.keypad_key_text).addText(textStringId)
            text.tag = key
            primaryViewId = text.id
            return listOf(text)
        }

    }

    /** A button displaying only an icon */
    class IconOnly(
        @DrawableRes val iconId: Int,
    ) : KeypadButton() {
        override var primaryViewId: Int = -1

        override fun attach(key: SecureKey, viewGroup: ViewGroup): List<View> {
            // The drawable below is loaded through the context returned here, not directly from
            // viewGroup.context.
            val context = VectorFriendly.ensureContext(viewGroup.context)
            val root: ViewGroup =
                Views.inflate(R.layout.keypad_key_image_only, viewGroup, true) as ViewGroup
            val imageView: ImageView =
                root.inflateAndAssignId(R.id.keypad_key_icon)
            imageView.setImageDrawable(context.getDrawable(iconId))
            imageView.tag = key
            primaryViewId = imageView.id
            return listOf(imageView)
        }
    }

    /** A button that is not rendered, but consumes space */
     class KeypadEmptySpace : KeypadButton() {
        override var primaryViewId: Int = -1

        /**
         * The placeholder is still tagged and recorded as primary, so it takes a grid cell like
         * any other key.
         */
        override fun attach(key: SecureKey, viewGroup: ViewGroup): List<View> {
            val root: ViewGroup = Views.inflate(R.layout.keypad_key_empty, viewGroup, true) as ViewGroup
            val text: TextView = root.inflateAndAssignId(R.id.keypad_key_empty)
            text.tag = key
            primaryViewId = text.id
            return listOf(text)
        }
    }
}
