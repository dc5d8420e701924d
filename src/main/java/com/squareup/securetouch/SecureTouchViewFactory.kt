package com.squareup.securetouch

import com.squareup.sdk.reader.api.R

import javax.inject.Inject

import shadow.com.squareup.workflow.AbstractViewFactory

/**
 * Creates coordinators that show the secure touch keypad screens.
 */
class SecureTouchViewFactory @Inject constructor(
  secureTouchKeypadFactory: SecureTouchCoordinator.Factory,
  secureTouchKeypadFactoryV2: SecureTouchCoordinatorV2.Factory
) : AbstractViewFactory(
    bindLayout(
        SecureTouchKeypad.KEY,
        R.layout.keypad_view,
        coordinatorForScreens = secureTouchKeypadFactory::create
    ),
    bindLayout(
        SecureTouchKeypadV2.KEY,
        R.layout.keypad_view_v2,
        coordinatorForScreens = secureTouchKeypadFactoryV2::create
    )
)
