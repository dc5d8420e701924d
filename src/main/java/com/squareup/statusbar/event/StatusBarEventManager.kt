package com.squareup.statusbar.event

import io.reactivex.Completable

/** Hides the status bar, for screens the buyer sees, until [until] completes. */
interface StatusBarEventManager {
  fun enterFullscreenMode(until: Completable)
}
