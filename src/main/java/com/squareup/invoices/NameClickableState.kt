package com.squareup.invoices

import android.content.Context

/** Whether a contact's name is shown as a link, and what a click on it does. */
sealed class NameClickableState {
  object Unclickable : NameClickableState()
  data class Clickable(val onNameClicked: (Context) -> Unit) : NameClickableState()
}
