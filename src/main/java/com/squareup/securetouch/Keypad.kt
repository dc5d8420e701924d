package com.squareup.securetouch

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.HORIZONTAL
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.constraintlayout.widget.ConstraintSet.VERTICAL
import com.jakewharton.rxrelay.PublishRelay
import com.squareup.sdk.reader.api.R
import com.squareup.util.VectorFriendly
import com.squareup.util.Views
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

internal class Keypad @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(VectorFriendly.ensureContext(context), attrs, defStyleAttr) {

  private val keypadGrid = KeypadGrid.keypadGrid()
  private val constraintSet = ConstraintSet()

  private val onLayoutChange = PublishRelay.create<Map<SecureKey, Rect>>()
  /**
   * observeOn queues delivery on the main thread, so subscribers receive it after onLayout
   * returns.
   */
  fun onLayoutChange(): Observable<Map<SecureKey, Rect>> =
    onLayoutChange.asObservable().observeOn(AndroidSchedulers.mainThread())

  /**
   * Built from the same grid rows that onLayout walks, so the later non-null assertion always
   * finds the key.
   */
  private val keyLayoutMap: MutableMap<SecureKey, Rect> =
    keypadGrid.rows
      .asIterable()
      .flatten()                                                        // flatten rows
      .map { it.key to Rect() }                                   // create Rect to measure layout
      .toMap()                                                          // create map of keys -> layout boxes
      .toMutableMap()                                                   // make mutable

  /**
   * One divider per key in every row but the last; 3 columns and 4 rows give 9.
   */
  private val keyCountExcludingLastRow = keypadGrid.columnCount * (keypadGrid.rowCount - 1)
  private val keyViews: List<List<View>>
  private val dividerViews: List<View>

  init {
    // Views must be attached before clone() so the constraint set already knows their ids.
    keyViews = attachKeyViews()                                       // attach key views to parent
    dividerViews = attachDividers()                                   // attach divider views to parent
    constraintSet.clone(this)                                         // clone constraints
    constrainKeys()                                                   // constrain keys
    constrainSelfToParent()                                           // and self to parent
    constraintSet.applyTo(this)                                       // apply constraints
  }

  fun getKeypadButton(keypadKey: KeypadKey): KeypadButton = keypadGrid[keypadKey].keypadButton

  private var onTouchListener: View.OnTouchListener? = null
  override fun setOnTouchListener(onTouchListener: View.OnTouchListener) {
    this.onTouchListener = onTouchListener
  }

  // generate integers for horizontal guides
  private fun makeHorizontalGuides(): List<Int> =
    makeGuides(keypadGrid.rowCount, HORIZONTAL)

  // generate integers for vertical guides
  private fun makeVerticalGuides(): List<Int> =
    makeGuides(keypadGrid.columnCount, VERTICAL)

  // generate integers for guides
  // this is a map over the indices of "numInterstices" starting at index 1.
  // each index increases by 1 in the list below.
  // the mapped index is divided by "numInterstices"
  private fun makeGuides(numInterstices: Int, type: Int): List<Int> =
    (1 until numInterstices).map { index ->
      val guide = generateViewId()
      // With 4 rows this makes guides at 0.25, 0.5 and 0.75.
      constraintSet.create(guide, type)
      // Multiplying by index before dividing keeps integer rounding small and lets adjacent cells
      // share edges.
      constraintSet.setGuidelinePercent(guide, index.toFloat() / numInterstices)
      return@map guide
    }
      .let { listOf(
        setOf(id),                                                  // add id of parent as first guideline
        it,                                                         // then add list of guides
        setOf(id)                                                   // end with id of parent
      ) }
      .flatten()

  // inflate key views and attach them to parent
  private fun attachKeyViews(): List<List<View>> =
    keypadGrid.rows
      .asIterable()
      .flatten()
      .asSequence()
      .map { it.attach(this) }
      .toList()

  // inflate dividers and attach them to parent for all rows of keys except last
  private fun attachDividers(): List<View> =
    List(keyCountExcludingLastRow) {
      (Views.inflate(R.layout.keypad_horizontal_divider, this, true) as ViewGroup)
        .findViewById<View>(R.id.divider)
        .apply { id = generateViewId() }
    }

  // constrain keys
  private fun constrainKeys() {
    val horizontalGuides = makeHorizontalGuides()
    val verticalGuides = makeVerticalGuides()
    // keyViews is in row-major order, so the index maps back to a grid position.
    keyViews.forEachIndexed { index, views ->
      // get grid location
      val col = index % keypadGrid.columnCount
      // The parent id at both ends gives count + 1 entries, so col + 1 and row + 1 stay in range.
      val row = index / keypadGrid.columnCount
      // compute layout box from guidelines
      val keyLayoutBox = KeyLayoutBox(
        verticalGuides[col],
        horizontalGuides[row],
        verticalGuides[col + 1],
        horizontalGuides[row + 1]
      )
      // constrain key vertically to box
      views
        .map { it.id }
        .let { constraintSet.constrainVerticallyInBox(keyLayoutBox, it) }
      // constrain divider on non-last rows
      if (row < keypadGrid.rowCount - 1) constraintSet.constrainUnderscoreToBox(
        keyLayoutBox,
        dividerViews[index]
      )
    }
  }

  private fun constrainSelfToParent() {
    // Pins R.id.keypad_keys to all four parent edges, not this view.
    constraintSet.connect(R.id.keypad_keys, START, PARENT_ID, START)
    constraintSet.connect(R.id.keypad_keys, END, PARENT_ID, END)
    constraintSet.connect(R.id.keypad_keys, TOP, PARENT_ID, TOP)
    constraintSet.connect(R.id.keypad_keys, BOTTOM, PARENT_ID, BOTTOM)
  }

  override fun onLayout(
    changed: Boolean,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  ) {
    super.onLayout(changed, left, top, right, bottom)
    keypadGrid.rows.forEachIndexed { indexRow, keys ->
      keys.forEachIndexed { indexCol, key ->
        keyLayoutMap[key.key]!!.apply {
          // Rects come from equal grid cells, not from the key views' measured bounds. For
          // example, width 300 with 3 columns puts column 1 at left + 100 to left + 200.
          this.left = (right - left) * indexCol / keypadGrid.columnCount + left
          this.top = (bottom - top) * indexRow / keypadGrid.rowCount + top
          this.right = (right - left) * (indexCol + 1) / keypadGrid.columnCount + left
          this.bottom = (bottom - top) * (indexRow + 1) / keypadGrid.rowCount + top
        }
      }
    }
    // The same mutable map is emitted every time, so a held reference sees later layouts.
    onLayoutChange.call(keyLayoutMap)
  }
}
