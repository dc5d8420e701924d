package com.squareup.securetouch

import android.graphics.Rect

/** An Android representation of the location of the keys in the secure keypad. */
data class KeypadLayout(
    val keys: Map<SecureKey, Rect>
) {
    companion object {
        /**
         * A layout with no key rectangles.
         */
        fun emptyLayout(): KeypadLayout = KeypadLayout(emptyMap())
    }

    /**
     * Passes the same keys map into the event.
     */
    fun toSecureTouchApplicationEvent(): SecureTouchKeypadVisible = SecureTouchKeypadVisible(keys)
}
