/*
 * Supplies Dagger bindings for the installments types without a working implementation: three are
 * anonymous objects that delegate every interface method to what
 * allMethodsThrowUnsupportedOperation returns for that interface, and the view factory is a bare
 * AbstractViewFactory.
 */
package com.squareup.checkoutflow.installments

import com.squareup.util.allMethodsThrowUnsupportedOperation
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic
import shadow.com.squareup.workflow.AbstractViewFactory

@Module
object InstallmentsNoOpModule {

  @Provides
  @JvmStatic
  fun provideInstallmentsWorkflow(): InstallmentsWorkflow {
    // The empty body overrides nothing, so each call goes to the delegate built from the interface
    // class and null.
    return object : InstallmentsWorkflow by allMethodsThrowUnsupportedOperation(
        InstallmentsWorkflow::class.java, null
    ) {}
  }

  @Provides
  @JvmStatic
  fun provideInstallmentsViewFactory(): InstallmentsViewFactory {
    // No screen bindings.
    return object : AbstractViewFactory(), InstallmentsViewFactory {}
  }

  @Provides
  @JvmStatic
  fun provideInstallmentsTenderOptionFactory(): InstallmentsTenderOptionFactory {
    return object : InstallmentsTenderOptionFactory by allMethodsThrowUnsupportedOperation(
        InstallmentsTenderOptionFactory::class.java, null
    ) {}
  }

  @Provides
  @JvmStatic
  fun provideInstallmentsCardEntryScreenDataHelper(): InstallmentsCardEntryScreenDataHelper {
    return object : InstallmentsCardEntryScreenDataHelper by allMethodsThrowUnsupportedOperation(
        InstallmentsCardEntryScreenDataHelper::class.java, null
    ) {}
  }
}
