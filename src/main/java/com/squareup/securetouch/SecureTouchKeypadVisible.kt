/*
 * Application event carrying each secure key's rectangle on the shown keypad.
 */
package com.squareup.securetouch

import android.graphics.Rect

data class SecureTouchKeypadVisible(val coordinates: Map<SecureKey, Rect>) :
    SecureTouchApplicationEvent()
