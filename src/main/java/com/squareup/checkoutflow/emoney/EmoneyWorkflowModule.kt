/*
 * Dagger module that binds each e-money interface to its implementation: brand selection workflow,
 * tender option factory, payment processing workflow and screen view factory. Injecting one of
 * these interfaces then yields its bound class. The bindings add no logic of their own, and Dagger
 * must be able to construct each bound class itself.
 */
package com.squareup.checkoutflow.emoney

import com.squareup.checkoutflow.emoney.brandselection.RealEmoneyBrandSelectionWorkflow
import com.squareup.checkoutflow.emoney.brandselection.RealEmoneyTenderOptionFactory
import com.squareup.checkoutflow.emoney.paymentprocessing.RealEmoneyPaymentProcessingWorkflow
import dagger.Binds
import dagger.Module

/** The e-money (FeliCa) payment: brand selection, the tap to pay and their screens. */
@Module
abstract class EmoneyWorkflowModule {
  @Binds abstract fun provideEmoneyBrandSelectionWorkflow(
    workflow: RealEmoneyBrandSelectionWorkflow
  ): EmoneyBrandSelectionWorkflow

  @Binds abstract fun provideEmoneyTenderOptionFactory(
    factory: RealEmoneyTenderOptionFactory
  ): EmoneyTenderOptionFactory

  @Binds abstract fun provideEmoneyPaymentProcessingWorkflow(
    workflow: RealEmoneyPaymentProcessingWorkflow
  ): EmoneyPaymentProcessingWorkflow

  @Binds abstract fun provideEmoneyScreenViewFactory(
    viewFactory: EmoneyViewFactory
  ): EmoneyScreenViewFactory
}
