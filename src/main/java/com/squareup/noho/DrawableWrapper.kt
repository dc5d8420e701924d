/*
 * setDelegate installs the inner drawable and syncs it to the wrapper's current bounds, state and
 * level. After that, changes flow down to the delegate, and its redraw and scheduling requests
 * flow up through the wrapper's own callback. With no delegate, drawing does nothing and getters
 * return defaults.
 */
package com.squareup.noho

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A drawable that draws another one, its [delegate], and passes state, level, bounds, alpha,
 * tint and colour filter on to it. Subclasses change one of those (size, for instance).
 */
abstract class DrawableWrapper : Drawable(), Drawable.Callback {
  private var _delegate: Drawable? = null

  val delegate: Drawable
    get() = _delegate ?: throw IllegalStateException("No delegate set")

  fun setDelegate(delegate: Drawable) {
    // Unhooks the old delegate so its invalidations no longer redraw this wrapper.
    _delegate?.callback = null
    _delegate = delegate
    delegate.callback = this
    // The new delegate takes the bounds, state and level the wrapper already has, because
    // onBoundsChange and the other hooks only fire on later changes.
    delegate.bounds = bounds
    delegate.state = state
    delegate.level = level
    invalidateSelf()
  }

  override fun draw(canvas: Canvas) {
    _delegate?.draw(canvas)
  }

  override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
    super.setBounds(left, top, right, bottom)
  }

  override fun onBoundsChange(bounds: android.graphics.Rect) {
    _delegate?.bounds = bounds
  }

  /**
   * -1 tells the platform there is no intrinsic size.
   */
  override fun getIntrinsicWidth(): Int = _delegate?.intrinsicWidth ?: -1

  override fun getIntrinsicHeight(): Int = _delegate?.intrinsicHeight ?: -1

  override fun isStateful(): Boolean = _delegate?.isStateful ?: false

  override fun onStateChange(state: IntArray): Boolean = _delegate?.setState(state) ?: false

  override fun onLevelChange(level: Int): Boolean = _delegate?.setLevel(level) ?: false

  override fun setAlpha(alpha: Int) {
    _delegate?.alpha = alpha
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    _delegate?.colorFilter = colorFilter
  }

  override fun setTintList(tint: ColorStateList?) {
    _delegate?.setTintList(tint)
  }

  @Suppress("DEPRECATION")
  override fun getOpacity(): Int = _delegate?.opacity ?: PixelFormat.TRANSPARENT

  /**
   * Passes the delegate's redraw request on to whatever holds this wrapper.
   */
  override fun invalidateDrawable(who: Drawable) {
    invalidateSelf()
  }

  override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
    scheduleSelf(what, `when`)
  }

  override fun unscheduleDrawable(who: Drawable, what: Runnable) {
    unscheduleSelf(what)
  }
}
