package com.squareup.x2;

import dagger.Provides;

/**
 * The main activity's bindings for a device that is no seller hardware of the card company
 * (phones and tablets): the seller screen runner that answers every call with its no-op default;
 * the X2 monitor comes from {@link NoX2MonitorWorkflowRunnerModule}.
 */
@dagger.Module
public abstract class NoSquareDeviceMainActivityModule {
  @Provides static MaybeX2SellerScreenRunner provideMaybeX2SellerScreenRunner() {
    return new MaybeX2SellerScreenRunner.NoOpForProd();
  }
}
