package com.squareup.cashdrawer;

import dagger.Module;

/**
 * Cash drawer bindings of the app graph. Cash drawers hang off receipt printers; no class of this
 * tree injects a cash drawer binding, so the module binds nothing.
 */
@Module
public abstract class CashDrawerModule {
}
