/*
 * Lays out the keypad's key views inside a ConstraintLayout and reports each key's rectangle on
 * screen. While the object is built, the key views are attached in row-major grid order. A cloned
 * ConstraintSet then places each key's views between percentage guidelines and is applied back to
 * the layout. After every layout pass, onLayout works out one Rect per key from the keypad's
 * bounds. It pushes the whole map through a relay that onLayoutChange delivers on the main thread.
 */
package com.squareup.securetouch

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import com.jakewharton.rxrelay.PublishRelay
import com.squareup.sdk.reader.api.R
import com.squareup.util.VectorFriendly
import rx.Observable
import rx.android.schedulers.AndroidSchedulers.mainThread

class KeypadV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
  : ConstraintLayout(VectorFriendly.ensureContext(context), attrs, defStyle) {
  private var onTouchListener: View.OnTouchListener? = null
  private val keypadGrid = KeypadGrid.keypadGridV2()
  private val constraintSet = ConstraintSet()
  /**
   * Emits the key-to-rect map after each layout. Because it is a publish relay, a subscriber that
   * joins late sees only layouts that happen after it subscribes.
   */
  private val onLayoutChange = PublishRelay.create<Map<SecureKey, Rect>>()
  /**
   * Holds one Rect per key, created once and changed in place by onLayout, so every emission
   * carries this same map instance.
   */
  private val keyLayoutMap: MutableMap<SecureKey, Rect> =
      keypadGrid.rows.flatten().map { it.key to Rect() }.toMap().toMutableMap()
  /**
   * Kotlin runs this initializer before the init block below, so the views already exist when
   * constraintSet.clone(this) copies the children's constraints.
   */
  private val keyViews = attachKeyViews()

  init {
    // The clone must come before the constraint edits, and applyTo must come last, or the edits
    // never reach the views.
    constraintSet.clone(this)

    constrainKeys()

    constrainSelfToParent()

    constraintSet.applyTo(this)
  }

  fun onLayoutChange(): Observable<Map<SecureKey, Rect>> =
      onLayoutChange.asObservable().observeOn(mainThread())

  override fun setOnTouchListener(onTouchListener: View.OnTouchListener) {
    this.onTouchListener = onTouchListener
  }

  private fun makeHorizontalGuides() = makeGuides(keypadGrid.rowCount, ConstraintSet.HORIZONTAL)

  private fun makeVerticalGuides() = makeGuides(keypadGrid.columnCount, ConstraintSet.VERTICAL)

  /**
   * Returns the ids that bound numInterstices equal bands: this layout's own id at both ends, with
   * numInterstices - 1 guidelines in between. For 4 rows the list is [id, 25%, 50%, 75%, id], so
   * band i lies between entries i and i + 1.
   */
  private fun makeGuides(numInterstices: Int, type: Int) =
      listOf(
          setOf(id),
          (1 until numInterstices).map {
            val guide = generateViewId()
            constraintSet.create(guide, type)
            constraintSet.setGuidelinePercent(guide, it.toFloat() / numInterstices)
            guide
          },
          setOf(id))
          .flatten()

  /**
   * Flattens the rows in order, so the outer list is row-major and each inner list holds the views
   * that one key attached.
   */
  private fun attachKeyViews(): List<List<View>> =
      keypadGrid.rows.flatten()
          .asSequence()
          .map { it.attach(this) }
          .toList()

  private fun constrainKeys() {
    val horizontalGuides = makeHorizontalGuides()
    val verticalGuides = makeVerticalGuides()

    // Turns the flat index back into a grid cell, taking columnCount keys per row. With 3 columns,
    // index 7 is column 1 of row 2.
    keyViews.forEachIndexed { viewIndex, list ->
      val columnIndex = viewIndex % keypadGrid.columnCount
      val rowIndex = viewIndex / keypadGrid.columnCount

      val keyBox = KeyLayoutBox(verticalGuides[columnIndex], horizontalGuides[rowIndex],
          verticalGuides[columnIndex + 1], horizontalGuides[rowIndex + 1])

      constraintSet.constrainVerticallyInBox(keyBox, list.map { it.id })
    }

    // Packs the vertical chain headed by the first key's first view.
    constraintSet.setVerticalChainStyle(keyViews.first()[0].id, ConstraintSet.CHAIN_PACKED)
  }

  private fun constrainSelfToParent() {
    constraintSet.connect(R.id.keypad_keys, START, PARENT_ID, START)
    constraintSet.connect(R.id.keypad_keys, END, PARENT_ID, END)
    constraintSet.connect(R.id.keypad_keys, TOP, PARENT_ID, TOP)
    constraintSet.connect(R.id.keypad_keys, BOTTOM, PARENT_ID, BOTTOM)
  }

  override fun onLayout(changed: Boolean, keypadLeft: Int, keypadTop: Int, keypadRight: Int, keypadBottom: Int) {
    super.onLayout(changed, keypadLeft, keypadTop, keypadRight, keypadBottom)

    // Splits the keypad's bounds, which are in the parent's coordinates, into equal cells with
    // integer math. It multiplies before dividing, so neighbouring cells share edges and rounding
    // errors do not build up. For a width of 100 with 3 columns, the left edges are 0, 33 and 66
    // and the last right edge is exactly 100, each offset by keypadLeft.
    keypadGrid.rows.withIndex().forEach { (rowIndex, row) ->
      row.withIndex().forEach { (columnIndex, key) ->
        val rect = keyLayoutMap[key.key]!!
        rect.left = columnIndex * (keypadRight - keypadLeft) / keypadGrid.columnCount + keypadLeft
        rect.top = rowIndex * (keypadBottom - keypadTop) / keypadGrid.rowCount + keypadTop
        rect.right = (columnIndex + 1) * (keypadRight - keypadLeft) / keypadGrid.columnCount + keypadLeft
        rect.bottom = (rowIndex + 1) * (keypadBottom - keypadTop) / keypadGrid.rowCount + keypadTop
      }
    }

    // Emits on every layout pass, even when changed is false, and always sends the same map that
    // is changed in place.
    this.onLayoutChange.call(keyLayoutMap)
  }
}
