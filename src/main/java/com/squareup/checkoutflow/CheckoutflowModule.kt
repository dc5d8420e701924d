package com.squareup.checkoutflow

import com.squareup.checkoutflow.selecttender.SelectTenderModule
import dagger.Binds

/**
 * Dagger module for the checkoutflow.
 */
@dagger.Module(includes = [SelectTenderModule::class])
abstract class CheckoutflowModule {
  /**
   * Binds [PaymentProcessingEventSink] to [RealPaymentProcessingEventSink].
   */
  @Binds abstract fun providePaymentProcessingEventSink(
    realPaymentProcessingEventSink: RealPaymentProcessingEventSink
  ): PaymentProcessingEventSink

  /**
   * Binds [CheckoutflowStarter] to [RealCheckoutflowStarter].
   */
  @Binds abstract fun provideCheckoutflowWorkflowStarter(
    realCheckoutflowStarter: RealCheckoutflowStarter
  ): CheckoutflowStarter
}
