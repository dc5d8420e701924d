/*
 * Builds workflow screens for the secure touch keypad by pairing screen data and workflow input
 * under a screen key. The two builders differ only in which keypad key, original or V2, they use.
 */
@file:JvmName("SecureTouchKeypadScreenKt")

package com.squareup.securetouch

import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput

fun SecureTouchKeypadScreen(
  data: SecureTouchScreenData,
  workflow: WorkflowInput<SecureTouchEvent>
): Screen<SecureTouchScreenData, SecureTouchEvent> = Screen(SecureTouchKeypad.KEY, data, workflow)

fun SecureTouchKeypadScreenV2(
  data: SecureTouchScreenData,
  workflow: WorkflowInput<SecureTouchEvent>
): Screen<SecureTouchScreenData, SecureTouchEvent> = Screen(SecureTouchKeypadV2.KEY, data, workflow)
