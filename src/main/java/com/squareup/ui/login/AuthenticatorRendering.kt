package com.squareup.ui.login

import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput

/**
 * What [RealAuthenticator] renders: its [screens], bottom first, each taking its events through
 * [eventHandler]; the call in flight, if any, is [operation] (while one runs the handler drops
 * every event).
 */
data class AuthenticatorRendering(
  val screens: List<Screen<AuthenticatorScreen, AuthenticatorEvent>>,
  val operation: Operation,
  val eventHandler: WorkflowInput<AuthenticatorEvent>
)

/** This screen as a legacy [Screen], keyed by its class, sending its events to [sink]. */
fun AuthenticatorScreen.toScreen(
  sink: WorkflowInput<AuthenticatorEvent>
): Screen<AuthenticatorScreen, AuthenticatorEvent> =
  Screen(Screen.Key(javaClass.name), this, sink)
