package com.squareup.jailkeeper;

/**
 * The services the jail keeper syncs before letting the seller in. Reader SDK adds none of its
 * own beyond those of the common modules.
 */
@dagger.Module
public abstract class JailKeeperServicesModule {
}
