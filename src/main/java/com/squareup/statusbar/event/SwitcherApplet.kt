/*
 * Gives an applet value identity from its title and screen extra, and round-trips both through a
 * Bundle. toBundle writes them under the two companion keys, and fromBundle reads them back into
 * an anonymous subclass.
 */
package com.squareup.statusbar.event

import android.os.Bundle
import androidx.annotation.CallSuper

/** The base class for an applet, an individual panel in the switcher. */
abstract class SwitcherApplet(
  val title: String,
  val intentScreenExtra: String
) {

  @CallSuper override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Checks only SwitcherApplet, not the exact class, so an instance rebuilt by fromBundle equals
    // the subclass it came from when the fields match.
    if (other !is SwitcherApplet) return false
    if (title != other.title) return false
    if (intentScreenExtra != other.intentScreenExtra) return false
    return true
  }

  @CallSuper override fun hashCode(): Int {
    // Hashes the same two fields that equals compares, so equal applets get equal hashes.
    return title.hashCode() * 31 + intentScreenExtra.hashCode()
  }

  fun toBundle(): Bundle {
    val bundle = Bundle()
    bundle.putString(TITLE_KEY, title)
    bundle.putString(INTENT_SCREEN_EXTRA_KEY, intentScreenExtra)
    return bundle
  }

  companion object {

    fun fromBundle(bundle: Bundle): SwitcherApplet {
      // A missing key throws NullPointerException here, before the checks below reject empty
      // strings with IllegalStateException.
      val applet = object : SwitcherApplet(
          bundle.getString(TITLE_KEY)!!,
          bundle.getString(INTENT_SCREEN_EXTRA_KEY)!!) {
      }
      check(applet.title.isNotEmpty()) { "$TITLE_KEY should not be empty." }
      check(applet.intentScreenExtra.isNotEmpty()) { "$INTENT_SCREEN_EXTRA_KEY should not be empty." }
      return applet
    }

    const val TITLE_KEY = "TITLE"
    const val INTENT_SCREEN_EXTRA_KEY = "INTENT_SCREEN_EXTRA"
  }
}
