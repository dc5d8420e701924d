/*
 * Turns legacy workflow screen states into maps keyed by PosLayering. Only the screen is
 * converted, through the screen and map helpers. The snapshot is passed through unchanged.
 */
@file:JvmName("ScreenStatesKt")

package com.squareup.container

import shadow.com.squareup.workflow.MainAndModal
import shadow.com.squareup.workflow.ScreenState
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.Workflow

@PublishedApi
internal fun ScreenState<out Screen<*, *>>.toPosLayer(
  layer: PosLayering
): ScreenState<Map<PosLayering, Screen<*, *>>> =
  ScreenState(screen.toPosLayer(layer), snapshot)

/**
 * Converts the main-and-modal screen map, placing its entries under posMain and posModal. The
 * snapshot is kept as is.
 */
@PublishedApi
internal fun ScreenState<out Map<MainAndModal, Screen<*, *>>>.toPosScreen(
  posMain: PosLayering,
  posModal: PosLayering
): ScreenState<Map<PosLayering, Screen<*, *>>> =
  ScreenState(screen.toPosScreen(posMain, posModal), snapshot)

@Deprecated(replaceWith = ReplaceWith("PosWorkflow"),
    message = "Use PosWorkflow to integrate with PosWorkflowRunner, ideally via a Renderer.")
internal typealias PosScreenWorkflow = Workflow<*, *, ScreenState<Map<PosLayering, Screen<*, *>>>>
