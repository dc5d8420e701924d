package com.squareup.applet

/** The applets of the drawer, in the order they are listed. */
interface Applets {
  val applets: List<Applet>

  /** No drawer: no applets. */
  object NoApplets : Applets {
    override val applets: List<Applet> = emptyList()
  }
}
