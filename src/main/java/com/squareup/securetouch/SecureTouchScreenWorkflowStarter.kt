package com.squareup.securetouch

import com.squareup.settings.server.Features

import javax.inject.Inject

import rx.Observable

import shadow.com.squareup.workflow.ScreenState
import shadow.com.squareup.workflow.Snapshot
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.rx1.Workflow
import shadow.com.squareup.workflow.rx1.switchMapState

/**
 * Starts the secure touch reactor and maps each of its states to a keypad screen,
 * choosing the V2 keypad when USE_SECURE_TOUCH_KEYPAD_V2 is enabled.
 */
class SecureTouchScreenWorkflowStarter @Inject constructor(
  private val reactor: SecureTouchReactor,
  private val features: Features
) {
  fun start(): Workflow<ScreenState<Screen<*, *>>, SecureTouchEvent, SecureTouchResult> {
    val workflow = reactor.start()
    // Each reactor state becomes one screen, and the V2 flag is read again for every state. Both
    // screens get the workflow so they can send key events. Nothing is saved in the snapshot.
    return workflow.switchMapState { reactorState ->
      Observable.just(
          ScreenState(
              if (features.isEnabled(Features.Feature.USE_SECURE_TOUCH_KEYPAD_V2)) {
                SecureTouchKeypadScreenV2(reactorState.toScreenData(), workflow)
              } else {
                SecureTouchKeypadScreen(reactorState.toScreenData(), workflow)
              },
              Snapshot.EMPTY
          )
      )
    }
  }
}
