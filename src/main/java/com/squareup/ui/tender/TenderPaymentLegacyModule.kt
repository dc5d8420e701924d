package com.squareup.ui.tender

import dagger.Binds
import dagger.Module

/** Bindings of the tender flow's older (non-workflow) screens. */
@Module
abstract class TenderPaymentLegacyModule {
  @Binds abstract fun bindTenderStarter(starter: RealTenderStarter): TenderStarter
}
