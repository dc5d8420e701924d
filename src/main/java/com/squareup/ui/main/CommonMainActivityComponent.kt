package com.squareup.ui.main

import com.squareup.onboarding.OnboardingWorkflowRunner
import com.squareup.ui.systempermissions.SystemPermissionsCoordinator
import com.squareup.x2.X2MonitorWorkflowRunner

/** What every host's main activity component gives its screens. */
interface CommonMainActivityComponent : MainActivity.Component,
    PosMainWorkflowRunner.ParentComponent,
    OnboardingWorkflowRunner.ParentComponent,
    X2MonitorWorkflowRunner.ParentComponent,
    RootView.Component,
    SystemPermissionsCoordinator.Component
