/*
 * Puts one screen into a single-entry map under the given PosLayering key.
 */
@file:JvmName("ScreensKt")

package com.squareup.container

import shadow.com.squareup.workflow.legacy.Screen

@PublishedApi
internal fun Screen<*, *>.toPosLayer(
  layer: PosLayering
): Map<PosLayering, Screen<*, *>> =
  mapOf(layer to this)
