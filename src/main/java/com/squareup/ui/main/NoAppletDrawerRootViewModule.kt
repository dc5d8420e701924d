package com.squareup.ui.main

import dagger.Module

/** For hosts whose main activity has no applets drawer around its root view. */
@Module
abstract class NoAppletDrawerRootViewModule
