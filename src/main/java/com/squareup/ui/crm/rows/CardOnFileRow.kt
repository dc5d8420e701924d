package com.squareup.ui.crm.rows

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.jakewharton.rxrelay.PublishRelay
import com.squareup.debounce.Debouncers
import com.squareup.glyph.SquareGlyphView
import com.squareup.protos.client.instruments.InstrumentSummary
import com.squareup.sdk.reader.api.R
import com.squareup.util.Views
import rx.Observable

/**
 * A row that displays a card on file, and allows for unlinking that card
 * from a customer.
 *
 * If clickable = false, just shows a row with name and status.
 * Else, also shows the unlink button. Clicking it emits the card's InstrumentSummary from
 * [onUnlinkClicked].
 */
class CardOnFileRow(context: Context) : RelativeLayout(context) {
  data class ViewData(
    val cardIcon: Int,
    val cardNameAndNumber: CharSequence,
    val cardStatus: CharSequence?,
    val statusRed: Boolean,
    val clickable: Boolean,
    val onClickedEmittable: InstrumentSummary
  )

  /**
   * A PublishRelay keeps no value, so clicks made before anyone subscribes are lost.
   */
  private val onUnlinkClicked = PublishRelay.create<InstrumentSummary>()

  private val nameView: TextView
  private val statusView: TextView
  private val glyphView: SquareGlyphView
  private val unlinkButton: View

  init {
    inflate(context, R.layout.crm_v2_cardonfile_card_row, this)
    nameView = Views.findById(this, R.id.crm_cardonfile_card_name)
    statusView = Views.findById(this, R.id.crm_cardonfile_card_status)
    glyphView = Views.findById(this, R.id.crm_cardonfile_card_glyph)
    unlinkButton = Views.findById(this, R.id.crm_cardonfile_unlink_card_button)
  }

  fun setViewData(data: ViewData) {
    glyphView.visibility = VISIBLE
    glyphView.setImageDrawable(resources.getDrawable(data.cardIcon))
    nameView.text = data.cardNameAndNumber

    // A null or empty status hides the status line entirely.
    if (data.cardStatus != null && data.cardStatus.isNotEmpty()) {
      statusView.visibility = VISIBLE
      statusView.text = data.cardStatus
      // Both branches set a color, so a color from an earlier setViewData call never carries over.
      if (data.statusRed) {
        statusView.setTextColor(resources.getColor(R.color.marin_red))
      } else {
        statusView.setTextColor(resources.getColor(R.color.marin_medium_gray))
      }
    } else {
      statusView.visibility = GONE
    }

    // Each call replaces the listener, so only the latest data's summary is emitted. When not
    // clickable, an older listener stays but the button is gone.
    if (data.clickable) {
      unlinkButton.visibility = VISIBLE
      // Debounced so that rapid repeated taps do not emit several unlink requests.
      unlinkButton.setOnClickListener(Debouncers.debounce(View.OnClickListener {
        onUnlinkClicked.call(data.onClickedEmittable)
      }))
    } else {
      unlinkButton.visibility = GONE
    }
  }

  /** Notifies when the unlink button is clicked, passing in the InstrumentSummary used to build
   * the card view data.
   */
  fun onUnlinkClicked(): Observable<InstrumentSummary> = onUnlinkClicked
}
