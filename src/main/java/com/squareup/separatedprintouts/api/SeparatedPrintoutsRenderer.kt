package com.squareup.separatedprintouts.api

import com.squareup.container.ContainerLayering
import com.squareup.separatedprintouts.SeparatedPrintoutsState
import shadow.com.squareup.workflow.legacy.Renderer
import shadow.com.squareup.workflow.legacy.Screen

/** Renders each separated printouts state as the screens of its container layers. */
interface SeparatedPrintoutsRenderer :
    Renderer<SeparatedPrintoutsState, Nothing, Map<out ContainerLayering, Screen<*, *>>>
