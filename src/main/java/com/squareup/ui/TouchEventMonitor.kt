package com.squareup.ui

import android.view.MotionEvent
import com.jakewharton.rxrelay.PublishRelay
import javax.inject.Inject
import rx.Observable

/** Tells whoever listens that the user touched the screen (an activity feeds it its touches). */
class TouchEventMonitor @Inject constructor() {
  private val touches = PublishRelay.create<Unit>()

  fun onTouchEvent(event: MotionEvent) {
    if (event.actionMasked == MotionEvent.ACTION_DOWN) touches.call(Unit)
  }

  fun observeTouchEvents(): Observable<Unit> = touches
}
