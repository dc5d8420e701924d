package com.squareup.applet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * The applets drawer: a drawer layout whose left drawer lists the applets, one [Item] each, with
 * a badge; the selected one is highlighted. The first child is the content, the drawer list is
 * added on the left.
 */
open class AppletsDrawerLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : DrawerLayout(context, attrs) {

  private val list = LinearLayout(context).apply {
    orientation = LinearLayout.VERTICAL
    setBackgroundColor(0xFFFFFFFF.toInt())
  }
  private val items = mutableListOf<Item>()
  private val statusLabel = PublishRelay.create<CharSequence>()

  init {
    val width = (280 * resources.displayMetrics.density).toInt()
    addView(list, LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT))
  }

  /** One applet's row in the drawer. */
  inner class Item internal constructor() : LinearLayout(context) {
    private val title = TextView(context)
    private val badge = TextView(context)

    init {
      orientation = HORIZONTAL
      gravity = Gravity.CENTER_VERTICAL
      val pad = (16 * resources.displayMetrics.density).toInt()
      setPadding(pad, pad, pad, pad)
      isClickable = true
      addView(title, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
      addView(badge)
      badge.visibility = View.GONE
    }

    fun setTitle(text: CharSequence) {
      title.text = text
    }

    /** Shows the badge's count; while the drawer is not ready, changes are not announced. */
    fun setBadge(badge: Applet.Badge, isReady: Boolean) {
      when (badge) {
        is Applet.Badge.Visible -> {
          this.badge.text = badge.text
          this.badge.visibility = View.VISIBLE
          if (isReady) contentDescription = "${title.text}, ${badge.text}"
        }
        Applet.Badge.Hidden -> {
          this.badge.visibility = View.GONE
          if (isReady) contentDescription = title.text
        }
      }
    }

    fun show() {
      visibility = View.VISIBLE
    }

    fun hide(isReady: Boolean) {
      visibility = View.GONE
    }

    /** Runs [action] on taps (one per tap, however fast they come). */
    fun onClickDebounced(action: () -> Unit) {
      var last = 0L
      setOnClickListener {
        val now = android.os.SystemClock.uptimeMillis()
        if (now - last > 300) {
          last = now
          action()
        }
      }
    }
  }

  fun addItem(): Item = Item().also {
    items += it
    list.addView(it)
  }

  /** Highlights the item at [index]; -1 highlights none. */
  fun setSelectedItem(index: Int) {
    items.forEachIndexed { i, item -> item.isSelected = i == index }
    items.getOrNull(index)?.let { statusLabel.accept(it.contentDescription ?: "") }
  }

  /** The names of the applets selected, for the accessibility announcement. */
  fun statusLabelChanged(): Observable<CharSequence> = statusLabel

  fun announceAppletNameForAccessibility(name: CharSequence) {
    announceForAccessibility(name)
  }

  fun lockDrawer() {
    setDrawerLockMode(LOCK_MODE_LOCKED_CLOSED)
  }

  fun unlockDrawer() {
    setDrawerLockMode(LOCK_MODE_UNLOCKED)
  }
}
