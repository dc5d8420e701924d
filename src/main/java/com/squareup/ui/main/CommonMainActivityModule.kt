package com.squareup.ui.main

import dagger.Module

/** Bindings every host's main activity component shares. */
@Module
abstract class CommonMainActivityModule
