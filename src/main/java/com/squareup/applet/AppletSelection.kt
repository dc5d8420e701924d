package com.squareup.applet

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/** Which applet of [Applets] is selected, by index; -1 while none is. */
open class AppletSelection @Inject constructor(private val applets: Applets) : Scoped {
  private val selected = BehaviorRelay.createDefault(-1)

  val selectedAppletIndex: Observable<Int> get() = selected.distinctUntilChanged()

  override fun onEnterScope(scope: MortarScope) {
    // Selecting an applet (its onSelected) marks it here.
    applets.applets.forEach { applet -> applet.onSelected().subscribe { select(applet) } }
  }

  override fun onExitScope() {
    selected.accept(-1)
  }

  /** Marks [applet] selected; an applet not in the list clears the selection. */
  fun select(applet: Applet) {
    selected.accept(applets.applets.indexOf(applet))
  }
}
