package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * A text field that [Plugin]s draw into: each plugin takes space at the start or end of the row
 * (or none, drawing over the text area), and a clickable plugin gets the taps on its space.
 */
open class NohoEditRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = android.R.attr.editTextStyle
) : NohoEditText(context, attrs, defStyleAttr) {

  enum class Side { START, END }

  /** The space a plugin takes: [width] on [side]; [height] at least (0 for any). */
  data class PluginSize(val side: Side, val width: Int, val height: Int)

  /**
   * Where to draw: the whole row ([totalRect]), the text area left after the plugins
   * ([textRect]) and the space of the plugin being drawn ([pluginRect]).
   */
  class DrawingInfo(val totalRect: Rect, val textRect: Rect, val pluginRect: Rect)

  /** Draws into the row and may take taps on its space. */
  interface Plugin {
    val isClickable: Boolean

    fun attach(editText: NohoEditRow)

    fun detach(editText: NohoEditRow) {
    }

    /** The space this plugin takes, given the row's whole area. */
    fun measure(editRect: Rect): PluginSize

    fun onDraw(canvas: Canvas, drawingInfo: DrawingInfo)

    fun onClick() {
    }

    /** What the plugin adds to the row's spoken description. */
    fun description(editDescription: CharSequence): String = ""
  }

  private val plugins = mutableListOf<Plugin>()
  private val pluginRects = mutableMapOf<Plugin, Rect>()
  private var drawingInfoValid = false
  private val totalRect = Rect()
  private val textRect = Rect()
  private var scrubber: TextWatcher? = null

  /** The padding the row had before plugins added theirs. */
  var originalPaddingLeft: Int = paddingLeft
    private set
  var originalPaddingRight: Int = paddingRight
    private set

  fun addPlugin(plugin: Plugin) {
    plugins += plugin
    plugin.attach(this)
    invalidateDrawingInfo()
  }

  fun removePlugin(plugin: Plugin) {
    if (plugins.remove(plugin)) {
      pluginRects.remove(plugin)
      plugin.detach(this)
      invalidateDrawingInfo()
    }
  }

  /** Replaces the watcher that cleans up what is typed. */
  fun setScrubber(scrubber: TextWatcher?) {
    this.scrubber?.let { removeTextChangedListener(it) }
    this.scrubber = scrubber
    scrubber?.let { addTextChangedListener(it) }
  }

  /** Makes the plugins measure again before the next draw. */
  fun invalidateDrawingInfo() {
    drawingInfoValid = false
    invalidate()
  }

  override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
    originalPaddingLeft = left
    originalPaddingRight = right
    super.setPadding(left, top, right, bottom)
    drawingInfoValid = false
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    drawingInfoValid = false
  }

  private fun updateDrawingInfo() {
    if (drawingInfoValid) return
    totalRect.set(0, 0, width, height)
    var start = originalPaddingLeft
    var end = originalPaddingRight
    for (plugin in plugins) {
      val size = plugin.measure(Rect(totalRect))
      val rect = when (size.side) {
        Side.START -> Rect(start, 0, start + size.width, height).also { start += size.width }
        Side.END -> Rect(width - end - size.width, 0, width - end, height).also { end += size.width }
      }
      pluginRects[plugin] = rect
    }
    textRect.set(start, paddingTop, width - end, height - paddingBottom)
    drawingInfoValid = true
    if (start != paddingLeft || end != paddingRight) {
      super.setPadding(start, paddingTop, end, paddingBottom)
    }
  }

  override fun onDraw(canvas: Canvas) {
    updateDrawingInfo()
    super.onDraw(canvas)
    canvas.save()
    canvas.translate(scrollX.toFloat(), scrollY.toFloat())
    for (plugin in plugins) {
      plugin.onDraw(canvas, DrawingInfo(totalRect, textRect, pluginRects[plugin] ?: Rect()))
    }
    canvas.restore()
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    val x = event.x.toInt()
    val y = event.y.toInt()
    val hit = plugins.firstOrNull { it.isClickable && pluginRects[it]?.contains(x, y) == true }
    if (hit != null) {
      if (event.action == MotionEvent.ACTION_UP) hit.onClick()
      return true
    }
    return super.onTouchEvent(event)
  }

  override fun getContentDescription(): CharSequence? {
    val own = super.getContentDescription() ?: hint ?: return null
    val extras = plugins.map { it.description(own) }.filter { it.isNotEmpty() }
    return if (extras.isEmpty()) own else (listOf(own) + extras).joinToString(", ")
  }
}
