package com.squareup.x2;

/**
 * The main activity's bindings for a device that is no seller hardware of the card company
 * (phones and tablets): there are none to add; the X2 monitor comes from
 * {@link NoX2MonitorWorkflowRunnerModule}.
 */
@dagger.Module
public abstract class NoSquareDeviceMainActivityModule {
}
