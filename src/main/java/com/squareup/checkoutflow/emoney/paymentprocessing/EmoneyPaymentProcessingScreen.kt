/*
 * Describes what the e-money payment processing view shows: an amount, a brand and one state from
 * a sealed hierarchy. States that accept user input carry their own callbacks, so the renderer
 * calls the lambda held by the current state.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.checkoutflow.emoney.EmoneyPaymentProcessingState
import com.squareup.checkoutflow.selecttender.tenderoption.EmoneyBrand
import com.squareup.protos.common.Money
import shadow.com.squareup.workflow.rx1.V2Screen
import shadow.com.squareup.workflow.rx1.asLegacyScreenKey

internal data class EmoneyPaymentProcessingScreen(
  val state: ScreenState,
  val money: Money,
  val brand: EmoneyBrand
) : V2Screen {

  /**
   * Sealed, so a `when` over states must cover every case; objects hold no data, while data
   * classes hold callbacks or results.
   */
  sealed class ScreenState {

    data class StartingReader(val onBackPressed: (Unit) -> Unit) : ScreenState()

    data class ReadyForTap(val onBackPressed: (Unit) -> Unit) : ScreenState()

    object Retap : ScreenState()

    sealed class Processing : ScreenState() {
      object Generic : Processing()

      object Online : Processing()

      object Authorizing : Processing()

      object ReceivingError : Processing()
    }

    /** [balance] may be absent. */
    data class Complete(val balance: Money?) : ScreenState()

    /**
     * Unlike FatalError, which offers only cancel, this state offers both retry and back.
     */
    data class RetryableError(
      val errorMessage: EmoneyPaymentProcessingState.ErrorMessage,
      val onRetry: (Unit) -> Unit,
      val onBackPressed: (Unit) -> Unit
    ) : ScreenState()

    data class FatalError(
      val errorMessage: EmoneyPaymentProcessingState.ErrorMessage,
      val onCancel: (Unit) -> Unit
    ) : ScreenState()
  }

  companion object {
    /**
     * Screen key derived from this class for legacy lookups.
     */
    val KEY = EmoneyPaymentProcessingScreen::class.asLegacyScreenKey()
  }
}
