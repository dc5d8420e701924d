@file:JvmName("PosLayerings")

package com.squareup.container

import shadow.com.squareup.workflow.legacy.Screen

/** The screen of the highest layer present in this rendering (a dialog over a card over a body). */
fun Map<PosLayering, Screen<*, *>>.top(): Screen<*, *> =
  PosLayering.valuesTopToBottom.asSequence().mapNotNull { this[it] }.firstOrNull()
      ?: throw NoSuchElementException("No screen in $this")
