@file:JvmName("Rx2Views")

package com.squareup.util.rx2

import android.view.View
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Subscribes whenever the view is attached (now, if it already is) and disposes when it
 * detaches.
 */
fun View.disposeOnDetach(subscribe: () -> Disposable) {
  val listener = object : View.OnAttachStateChangeListener {
    private var disposable: Disposable? = null

    override fun onViewAttachedToWindow(v: View) {
      if (disposable == null) disposable = subscribe()
    }

    override fun onViewDetachedFromWindow(v: View) {
      disposable?.dispose()
      disposable = null
    }
  }
  addOnAttachStateChangeListener(listener)
  if (isAttachedToWindow) listener.onViewAttachedToWindow(this)
}

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
  add(disposable)
}
