package com.squareup.cardreader;

import dagger.Module;

/**
 * Bindings for discovering readers outside this device (Bluetooth readers). The searchers
 * themselves come from the Bluetooth module of the graph; no class of this tree injects anything
 * more for external discovery, so the module binds nothing.
 */
@Module
public abstract class ExternalCardReaderDiscoveryModule {
}
