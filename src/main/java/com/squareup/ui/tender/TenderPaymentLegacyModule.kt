package com.squareup.ui.tender

import dagger.Module

/** Bindings of the tender flow's older (non-workflow) screens. */
@Module
abstract class TenderPaymentLegacyModule
