/*
 * Describes everything the receipt selection screen shows as one immutable value: the payment
 * receipt, country, header text choice and a set of nested sealed and enum states. Each option the
 * buyer can pick is a state variant that carries its own `(Unit) -> Unit` callback, so a renderer
 * chooses what to draw by matching on these variants and sends input back by invoking the
 * callback. The companion key lets container code recognise this screen among generic tree keys.
 */
package com.squareup.checkoutflow.receipt.receiptselection

import com.squareup.CountryCode
import com.squareup.container.ContainerTreeKey
import com.squareup.container.WorkflowTreeKey
import com.squareup.payment.PaymentReceipt
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.rx1.V2Screen
import shadow.com.squareup.workflow.rx1.asLegacyScreenKey

data class ReceiptSelectionScreen(
  val countryCode: CountryCode,
  val receipt: PaymentReceipt,
  val headerState: HeaderState,
  val displayName: String?,
  val isPaymentComplete: Boolean,
  val callToActionState: CallToActionState,
  val receiptOptionsState: ReceiptOptionsState,
  val buyerLanguageState: BuyerLanguageState,
  val updateCustomerState: UpdateCustomerState,
  val addCardState: AddCardState,
  /** Called when clicked. */
  val onNewSaleClicked: (Unit) -> Unit,
  /** Called when clicked. */
  val onDeclineReceiptClicked: (Unit) -> Unit
) : V2Screen {
  companion object {
    const val SHOWN = "Shown ReceiptSelectionScreen"
    @JvmStatic val KEY: Screen.Key<ReceiptSelectionScreen, Unit> =
      asLegacyScreenKey(ReceiptSelectionScreen::class)

    /**
     * A key that is not a `WorkflowTreeKey` turns into null through the safe cast, so the
     * comparison with `KEY` yields false instead of throwing.
     */
    @JvmStatic fun isReceiptSelectionScreen(key: ContainerTreeKey) =
      (key as? WorkflowTreeKey)?.screenKey == KEY
  }

  sealed class BuyerLanguageState {
    object Hidden : BuyerLanguageState()

    data class Showing(
      val onBuyerLanguageSelected: (Unit) -> Unit
    ) : BuyerLanguageState()
  }

  /**
   * There is no hidden variant, so an update-customer action is always present. The abstract
   * property lets callers invoke it without matching `AddCustomer` against `EditCustomer`.
   */
  sealed class UpdateCustomerState {
    abstract val onUpdateCusomterSelected: (Unit) -> Unit

    data class AddCustomer(
      override val onUpdateCusomterSelected: (Unit) -> Unit
    ) : UpdateCustomerState()

    data class EditCustomer(
      override val onUpdateCusomterSelected: (Unit) -> Unit
    ) : UpdateCustomerState()
  }

  sealed class AddCardState {
    object Hidden : AddCardState()

    data class Showing(
      val onAddCardSelected: (Unit) -> Unit
    ) : AddCardState()
  }

  data class HeaderState(
    val titleState: TitleState,
    val subtitleState: SubtitleState
  ) {
    enum class TitleState {
      CASH_NO_CHANGE,
      CASH_WITH_CHANGE,
      TITLE_DEFAULT
    }

    enum class SubtitleState {
      CASH_PAYMENT_DUE,
      CASH,
      PAYMENT_DUE,
      CARD_WITH_BALANCE,
      SUBTITLE_DEFAULT
    }
  }

  enum class CallToActionState {
    REMOVE_CARD, RECEIPT_PROMPT
  }

  /**
   * Each of the four receipt channels is modelled separately. Email and SMS carry a nullable
   * contact value for the customer alongside the callback.
   */
  data class ReceiptOptionsState(
    val emailState: EmailState,
    val smsState: SmsState,
    val paperState: PaperState,
    val formalPaperState: FormalPaperState
  ) {
    /**
     * `EmailEnabled` is the only subtype, so every value of this state is enabled.
     */
    sealed class EmailState {
      data class EmailEnabled(
        val emailForCustomer: String?,
        val onEmailSelected: (Unit) -> Unit
      ) : EmailState()
    }

    sealed class SmsState {
      data class SmsEnabled(
        val smsForCustomer: String?,
        val onSmsSelected: (Unit) -> Unit
      ) : SmsState()

      object SmsDisabled : SmsState()
    }

    sealed class PaperState {
      data class PaperEnabled(
        val onPaperSelected: (Unit) -> Unit
      ) : PaperState()

      object PaperDisabled : PaperState()
    }

    sealed class FormalPaperState {
      data class FormalPaperEnabled(
        val onFormalPaperSelected: (Unit) -> Unit
      ) : FormalPaperState()

      object FormalPaperDisabled : FormalPaperState()
    }
  }
}
