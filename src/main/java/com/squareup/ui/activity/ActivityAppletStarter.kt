package com.squareup.ui.activity

/** Opens the activity applet (sales history). */
interface ActivityAppletStarter {
  /** For hosts without an activity applet (Reader SDK). */
  object NotSupported : ActivityAppletStarter
}
