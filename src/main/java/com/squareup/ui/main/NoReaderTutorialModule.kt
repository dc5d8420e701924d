package com.squareup.ui.main

import dagger.Module

/** For hosts without the card reader tutorials. */
@Module
abstract class NoReaderTutorialModule
