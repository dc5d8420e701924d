package com.squareup.container

/** A screen key whose view is inflated from a layout resource. */
interface LayoutScreen {
  fun screenLayout(): Int
}
