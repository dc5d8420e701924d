package com.squareup.applet

import com.squareup.container.ContainerTreeKey

/** Where an applet is entered: the history the move into it goes to instead of its target. */
class AppletEntryPoint(
  /** The screens to go to, bottom first. */
  val screens: List<ContainerTreeKey>
)
