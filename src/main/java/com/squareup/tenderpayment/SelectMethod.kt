package com.squareup.tenderpayment

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.container.PosLayering
import com.squareup.fsm.SideEffect
import com.squareup.marketfont.MarketFont
import com.squareup.payment.CardOptionEnabled
import com.squareup.protos.client.devicesettings.TenderSettings
import com.squareup.protos.common.Money
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.WorkflowInput

/**
 * The select method screen: the amount to pay and the tenders the seller may take it with. Its
 * screens are keyed per split (SelectMethodScreenKeys), so every split gets a screen of its own.
 */
object SelectMethod {

  @JvmStatic
  fun createScreen(
    key: Screen.Key<ScreenData, Event>,
    data: ScreenData,
    input: WorkflowInput<Event>
  ): Screen<ScreenData, Event> = Screen(key, data, input)

  /** [body] stays on the body layer under [dialog]. */
  @JvmStatic
  fun dialogStack(
    body: Screen<*, *>,
    dialog: Screen<*, *>
  ): Map<PosLayering, Screen<*, *>> = PosLayering.dialogStack(body = body, dialog = dialog)

  /** [body] stays on the body layer under [sheet]. */
  @JvmStatic
  fun sheetStack(
    body: Screen<*, *>,
    sheet: Screen<*, *>
  ): Map<PosLayering, Screen<*, *>> = PosLayering.sheetStack(body = body, sheet = sheet)

  /** Whether the split tender button shows, and whether it can be tapped. */
  enum class SplitTenderState {
    NORMAL,
    DISABLED,
    HIDDEN
  }

  /** The toast the screen shows once, if any. */
  enum class ToastDataType {
    NONE,
    PAYMENT_OUT_OF_RANGE,
    PAYMENT_OUT_OF_RANGE_GIFT_CARD,
    SWIPE_STRAIGHT,
    TRY_AGAIN,
    REMOVE_CHIP_CARD,
    CONTACTLESS_REENABLED
  }

  data class ToastData(val toastDataType: ToastDataType)

  /**
   * A piece of text on the screen: a string resource (or, for tenders named by the seller, the
   * text itself), optionally with one phrase value put under [phraseKey], its color, weight and
   * visibility, and what a tap does.
   */
  class TextData(
    @StringRes val textResId: Int,
    val text: String?,
    val phraseValue: String?,
    val phraseKey: String?,
    @ColorRes val textColor: Int,
    val weight: MarketFont.Weight,
    val visibility: Int,
    val action: SideEffect?,
    val enabled: Boolean,
    val tenderName: String?
  ) {
    constructor(
      @StringRes textResId: Int,
      phraseValue: String?,
      phraseKey: String?,
      @ColorRes textColor: Int,
      weight: MarketFont.Weight,
      visibility: Int,
      action: SideEffect?,
      enabled: Boolean,
      tenderName: String?
    ) : this(
        textResId, null, phraseValue, phraseKey, textColor, weight, visibility, action, enabled,
        tenderName
    )

    constructor(
      text: String,
      phraseValue: String?,
      phraseKey: String?,
      @ColorRes textColor: Int,
      weight: MarketFont.Weight,
      visibility: Int,
      action: SideEffect?,
      enabled: Boolean,
      tenderName: String?
    ) : this(0, text, phraseValue, phraseKey, textColor, weight, visibility, action, enabled, tenderName)

    /** Visible, enabled when it has an action, in the default color and weight. */
    constructor(
      @StringRes textResId: Int,
      phraseValue: String?,
      phraseKey: String?,
      action: SideEffect?,
      tenderName: String?
    ) : this(
        textResId, null, phraseValue, phraseKey, 0, MarketFont.Weight.DEFAULT, View.VISIBLE, action,
        action != null, tenderName
    )
  }

  /** One tender row. */
  class TenderViewData(
    @JvmField val enabled: Boolean,
    val title: TextData,
    val tapAction: SideEffect?,
    val chevronVisible: Boolean,
    val showQuickCash: Boolean,
    val isPromoted: Boolean
  )

  class ScreenData(
    val amountDue: Money,
    val billAmount: Money,
    val isSplitTender: Boolean,
    val splitTenderLabel: TextData,
    val paymentInRange: Boolean,
    val quickCashEnabled: Boolean,
    val splitTenderState: SplitTenderState,
    val primaryTenders: List<TenderViewData>,
    val secondaryTenders: List<TenderViewData>,
    val actionablePromptText: TextData,
    val paymentPromptText: TextData,
    val customerCheckoutText: TextData,
    val quickCashAmounts: List<Money>,
    val cardsOnFile: List<CardOnFileSummary>,
    val giftCardsOnFile: List<CardOnFileSummary>,
    val isTablet: Boolean,
    val isPreview: Boolean,
    val toastData: ToastData,
    val splitNumber: Long,
    val numSplitsTotal: Long,
    val cardOption: CardOptionEnabled
  )

  sealed class Event {
    object BackPressed : Event()
    object CashSelected : Event()
    object CardSelected : Event()
    object GiftCardSelected : Event()
    class OtherTenderSelected(
      val tender: TenderSettings.Tender,
      val tenderName: String
    ) : Event()
    object ThirdPartyCardSelected : Event()
    object InvoiceSelected : Event()
    object CardOnFileSelected : Event()
    object AddGiftCardSelected : Event()
    class TenderOptionSelection(val tenderOption: TenderOption.TenderOptionKey) : Event()
    class ConfirmChargeCardOnFile(
      val tenderedAmount: Money,
      val instrumentToken: String,
      val cardNameAndNumber: String
    ) : Event()
    class QuickCashTenderReceived(val tenderedAmount: Money) : Event()
    object SecondaryTendersSelected : Event()
    object SplitTender : Event()
    object ReenableContactlessClicked : Event()
    object CustomerCheckoutClicked : Event()
    class RecordFullyCompedPayment(val amount: Money) : Event()
    object ContactlessSelected : Event()
  }
}
