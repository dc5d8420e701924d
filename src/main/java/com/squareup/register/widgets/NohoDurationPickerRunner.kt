package com.squareup.register.widgets

import com.jakewharton.rxrelay.PublishRelay
import javax.inject.Inject
import org.threeten.bp.Duration
import rx.Observable

/**
 * Shows the duration picker and hands back what was picked. Each request carries a token, and the
 * answer comes back with it, so a screen takes only the answers to its own requests.
 */
open class NohoDurationPickerRunner @Inject constructor() {
  data class DurationAndToken(val duration: Duration, val token: Long)

  /** A request for the picker: its title, the duration it starts from, and zero allowed or not. */
  data class Request(val titleId: Int, val start: DurationAndToken, val allowZero: Boolean)

  private val requests = PublishRelay.create<Request>()
  private val picked = PublishRelay.create<DurationAndToken>()

  fun showDurationPickerDialog(titleId: Int, start: DurationAndToken, allowZero: Boolean) {
    requests.call(Request(titleId, start, allowZero))
  }

  /** The requests, for the dialog that shows them. */
  fun requests(): Observable<Request> = requests

  /** The dialog reports the duration picked for [token]. */
  fun onDurationPicked(duration: Duration, token: Long) {
    picked.call(DurationAndToken(duration, token))
  }

  fun datePicked(): Observable<DurationAndToken> = picked
}
