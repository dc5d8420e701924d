package com.squareup.orderentry

import android.os.Bundle
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.bundler.Bundler

/**
 * What the order entry screen was showing (its page), kept with the main activity's saved state
 * so it comes back after the activity is rebuilt.
 */
open class OrderEntryScreenState @Inject constructor() {
  var selectedPage: Int = 0

  fun getBundler(): Bundler = object : Bundler {
    override fun getMortarBundleKey(): String = OrderEntryScreenState::class.java.name

    override fun onEnterScope(scope: MortarScope) = Unit

    override fun onLoad(bundle: Bundle?) {
      if (bundle != null) selectedPage = bundle.getInt(KEY_PAGE, selectedPage)
    }

    override fun onSave(bundle: Bundle) {
      bundle.putInt(KEY_PAGE, selectedPage)
    }

    override fun onExitScope() = Unit
  }

  private companion object {
    const val KEY_PAGE = "selectedPage"
  }
}
