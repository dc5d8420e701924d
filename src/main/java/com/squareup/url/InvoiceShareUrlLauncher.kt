package com.squareup.url

import android.app.Activity

/** Opens an invoice's share link; it needs the activity that is showing, while it shows. */
interface InvoiceShareUrlLauncher {
  fun takeActivity(activity: Activity)

  fun dropActivity(activity: Activity)

  /** For builds that share no invoices. */
  object NoOp : InvoiceShareUrlLauncher {
    override fun takeActivity(activity: Activity) = Unit

    override fun dropActivity(activity: Activity) = Unit
  }
}
