/*
 * Drives the buyer-facing receipt choice screen that follows a payment, turning each
 * ReceiptSelectionScreen emission into action bar, button and language-switch state. attach binds
 * the views once, then combines the buyer's locale override with the screen stream so that every
 * new screen or language change calls update. update fills the action bar, call to action, helper
 * text and language button, and delegates the header and the two button lists to helper methods.
 * Every button and label forwards taps to the Unit callbacks carried by the current screen, so the
 * screen object stays the only source of behaviour.
 */
package com.squareup.checkoutflow.receipt.receiptselection

import android.view.View
import com.squareup.CountryCode
import com.squareup.address.CountryResources.digitalReceiptDisclaimerId
import com.squareup.address.CountryResources.noReceiptId
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.BuyerLanguageState.Showing
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.CallToActionState.RECEIPT_PROMPT
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.CallToActionState.REMOVE_CARD
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.HeaderState
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.HeaderState.SubtitleState.CARD_WITH_BALANCE
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.HeaderState.SubtitleState.CASH
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.HeaderState.SubtitleState.CASH_PAYMENT_DUE
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.HeaderState.SubtitleState.PAYMENT_DUE
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.HeaderState.SubtitleState.SUBTITLE_DEFAULT
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.HeaderState.TitleState.CASH_NO_CHANGE
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.HeaderState.TitleState.CASH_WITH_CHANGE
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.HeaderState.TitleState.TITLE_DEFAULT
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.EmailState.EmailEnabled
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.FormalPaperState.FormalPaperEnabled
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.FormalPaperState.FormalPaperDisabled
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.PaperState.PaperEnabled
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.PaperState.PaperDisabled
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.SmsState.SmsEnabled
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionScreen.ReceiptOptionsState.SmsState.SmsDisabled
import com.squareup.debounce.Debouncers
import com.squareup.glyph.GlyphTypeface.Glyph.SAVE_CARD
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.marketfont.MarketTextView
import com.squareup.payment.PaymentReceipt
import com.squareup.sdk.reader.api.R
import com.squareup.tutorialv2.api.TutorialCore
import com.squareup.ui.buyer.BuyerActionContainer
import com.squareup.ui.buyer.BuyerActionContainer.Config
import com.squareup.ui.buyer.BuyerActionContainer.PrimaryButtonInfo
import com.squareup.ui.buyer.BuyerActionContainer.SecondaryButtonInfo
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.util.Res
import com.squareup.util.ViewString
import com.squareup.util.Views
import com.squareup.util.rx2.Observables
import com.squareup.util.subscribeWith
import com.squareup.util.toV2Observable
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.rx1.unwrapV2Screen
import shadow.com.squareup.workflow.ui.setBackHandler

/**
 * Shows the receipt options after a payment, along with new sale or continue.
 */
class ReceiptSelectionCoordinator private constructor(
  private val screen: Observable<Screen<*, *>>,
  private val buyerLocaleOverride: BuyerLocaleOverride,
  private val tutorialCore: TutorialCore,
) : Coordinator() {

  /**
   * Set by bindViews at the start of attach; they are lateinit, so any use before attach throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var buyerActionBar: BuyerNohoActionBar
  private lateinit var buyerActionContainer: BuyerActionContainer
  private lateinit var languageSelectionButton: MarketTextView

  /**
   * Views must be bound before subscribing, because the first combined emission can call update
   * right away.
   */
  override fun attach(view: View) {
    bindViews(view)

    // combineLatest waits for both the locale factory and a screen, then re-renders on a change to
    // either, so switching the buyer language redraws every string. A screen that does not unwrap
    // to ReceiptSelectionScreen fails the cast with ClassCastException.
    Observables
        .combineLatest(buyerLocaleOverride.localeOverrideFactory().toV2Observable(), screen)
        .subscribeWith(view) { (localeOverrideFactory, screen) ->
          update(localeOverrideFactory, screen.unwrapV2Screen as ReceiptSelectionScreen, view)
        }

    // Posted once per attach, not on each update.
    tutorialCore.post("Shown ReceiptSelectionScreen")
  }

  private fun update(
    localeOverrideFactory: LocaleOverrideFactory,
    screen: ReceiptSelectionScreen,
    view: View
  ) {
    // Strings come from the override's Res, so labels follow the buyer's chosen language rather
    // than the device locale.
    val res = localeOverrideFactory.res
    // Back presses are ignored on this screen.
    view.setBackHandler { }

    // Only the label changes: a complete payment reads "new sale", otherwise "continue", and both
    // call onNewSaleClicked.
    val leftButtonLabel =
      if (screen.isPaymentComplete) R.string.new_sale else R.string.continue_label
    buyerActionBar.setUpLeftButton(
        ViewString.TextString(res.getString(leftButtonLabel)),
        { screen.onNewSaleClicked(Unit) }
    )

    updateTitleAndSubtitle(localeOverrideFactory, screen.headerState, screen.receipt)

    // The Hidden branch actively removes the glyph so a Showing state from an earlier emission
    // does not linger.
    when (val addCardState = screen.addCardState) {
      ReceiptSelectionScreen.AddCardState.Hidden -> buyerActionBar.hideLeftGlyphButton()
      is ReceiptSelectionScreen.AddCardState.Showing -> buyerActionBar.setLeftGlyphButton(
          SAVE_CARD,
          { addCardState.onAddCardSelected(Unit) }
      )
    }

    // A null displayName leaves whatever ticket name was set before untouched.
    screen.displayName?.let { buyerActionBar.setTicketName(ViewString.TextString(it)) }

    // Both customer states share one callback on updateCustomerState; the subtype only picks the
    // label.
    val rightButtonLabelId =
      when (screen.updateCustomerState) {
        is ReceiptSelectionScreen.UpdateCustomerState.AddCustomer ->
          R.string.buyer_receipt_add_customer
        is ReceiptSelectionScreen.UpdateCustomerState.EditCustomer ->
          R.string.buyer_receipt_edit_customer
      }
    buyerActionBar.setUpRightButton(ViewString.TextString(res.getString(rightButtonLabelId)), {
      screen
          .updateCustomerState
          .onUpdateCusomterSelected(Unit)
    })

    // Card removal takes precedence in wording only; the receipt buttons below are built the same
    // way in either state.
    val callToActionId = when (screen.callToActionState) {
      REMOVE_CARD -> R.string.please_remove_card_title
      RECEIPT_PROMPT -> R.string.buyer_send_receipt_subtitle
    }
    buyerActionContainer.setCallToAction(ViewString.TextString(res.getString(callToActionId)))

    // Email, SMS and print become primary buttons, while formal print and decline become
    // secondary.
    val primaryActionButtons =
      createPrimaryActionOptions(
          screen.receiptOptionsState,
          res
      )
    val secondaryActionButtons =
      createSecondaryActionOptions(
          screen.receiptOptionsState,
          res,
          screen.countryCode, screen
      )
    // The whole button config is replaced on each update, so buttons from an earlier screen never
    // carry over.
    buyerActionContainer.config = Config(primaryActionButtons, secondaryActionButtons)
    buyerActionContainer.setHelperText(
        ViewString.TextString(res.getString(digitalReceiptDisclaimerId(screen.countryCode)))
    )

    // Visibility is set on every update; the text, flag and click listener are only refreshed
    // while the state is Showing.
    Views.setVisibleOrGone(languageSelectionButton, screen.buyerLanguageState is Showing)
    (screen.buyerLanguageState as? Showing)?.let { buyerLanguageState ->
      val localeFormatter = localeOverrideFactory.localeFormatter
      // The language name comes from the override's formatter, so it shows in the currently
      // selected buyer language.
      languageSelectionButton.text = localeFormatter.displayLanguage()
      languageSelectionButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
          res.getDrawable(R.drawable.language_flag), null, null, null
      )
      languageSelectionButton.setOnClickListener(
          Debouncers.debounce(View.OnClickListener { buyerLanguageState.onBuyerLanguageSelected(Unit) })
      )
    }
  }

  /**
   * Builds the action bar header from the header states, formatting money with the override's
   * formatter.
   */
  private fun updateTitleAndSubtitle(
    localeOverrideFactory: LocaleOverrideFactory,
    headerState: HeaderState,
    receipt: PaymentReceipt
  ) {
    val res = localeOverrideFactory.res
    val formatMoney = localeOverrideFactory.moneyFormatter
    // These values are read up front whatever the states are; the states decide which ones reach
    // the header.
    val remainingAmountDue = receipt.getRemainingAmountDue()
    val remainingBalanceText = receipt.getRemainingBalanceText(res)
    val returnsChange = receipt.asReturnsChange()
    val totalPayment = receipt.getPayment().total

    // With TITLE_DEFAULT a payment total of 12.50 in dollars shows as the formatted total, for
    // example "$12.50".
    val title = when (headerState.titleState) {
      // Assumes asReturnsChange() is non-null whenever this state is chosen; a null value throws
      // at the !!.
      CASH_WITH_CHANGE ->
        ViewString.TextString(
            res.phrase(R.string.buyer_send_receipt_title_cash_change_only)
                .put(
                    "amount", formatMoney.format(
                    returnsChange!!.change
                )
                )
                .format()
        )
      CASH_NO_CHANGE ->
        ViewString.TextString(res.getString(R.string.buyer_send_receipt_title_no_change))
      TITLE_DEFAULT -> ViewString.TextString(formatMoney.format(totalPayment))
    }

    val subtitle = when (headerState.subtitleState) {
      // Fills two slots: the amount still owed and the cash tendered, both taken from the same
      // receipt.
      CASH_PAYMENT_DUE ->
        ViewString.TextString(
            res.phrase(R.string.buyer_send_receipt_title_no_change_sub_with_remaining_balance)
                .put("amount", formatMoney.format(remainingAmountDue))
                .put("total", formatMoney.format(returnsChange!!.tendered))
                .format()
        )
      CASH ->
        ViewString.TextString(
            res.phrase(R.string.buyer_send_receipt_title_no_change_sub)
                .put("total", formatMoney.format(returnsChange!!.tendered))
                .format()
        )
      PAYMENT_DUE ->
        ViewString.TextString(
            res.phrase(R.string.buyer_remaining_payment_due)
                .put("amount", formatMoney.format(remainingAmountDue))
                .format()
        )
      // The balance text comes ready-made from the receipt; a null value throws at the !!.
      CARD_WITH_BALANCE -> ViewString.TextString(remainingBalanceText!!)
      SUBTITLE_DEFAULT -> {
        val tip = receipt.payment.tip
        // A tip shows only when it is present and above zero; a zero tip gives a null subtitle.
        // For example, a 10.00 tender with a 2.00 tip fills amount "$10.00" and tip "$2.00".
        if (tip != null && tip.amount > 0) {
          ViewString.TextString(
              res.phrase(R.string.buyer_payment_note_tip)
                  .put("amount", formatMoney.format(receipt.payment.tenderAmount))
                  .put("tip", formatMoney.format(tip))
                  .format()
          )
        } else {
          null
        }
      }
      else -> null
    }
    // A null subtitle is passed straight through, which is how the no-subtitle cases reach the
    // action bar.
    buyerActionBar.setTitle(title)
    buyerActionBar.setSubtitle(subtitle)
  }

  /**
   * Button order is fixed: email first, then SMS, then print, each added only when its state
   * allows.
   */
  private fun createPrimaryActionOptions(
    receiptOptionsState: ReceiptOptionsState,
    res: Res
  ): List<PrimaryButtonInfo> {
    val buttons = mutableListOf<PrimaryButtonInfo>()

    // Email is cast, not matched, so any email state other than EmailEnabled throws
    // ClassCastException here.
    val emailState = receiptOptionsState.emailState as EmailEnabled
    buttons +=
        PrimaryButtonInfo(
            title = ViewString.TextString(res.getString(R.string.buyer_receipt_email)),
            command = { emailState.onEmailSelected(Unit) },
            subtitle = emailState.emailForCustomer?.let { ViewString.TextString(it) }
        )

    // The subtitle shows the customer's stored number when there is one; otherwise the button has
    // no subtitle.
    when (val smsState = receiptOptionsState.smsState) {
      is SmsEnabled ->
        buttons +=
            PrimaryButtonInfo(
                title = ViewString.TextString(res.getString(R.string.buyer_receipt_sms)),
                command = { smsState.onSmsSelected(Unit) },
                subtitle = smsState.smsForCustomer?.let { ViewString.TextString(it) }
            )
      is SmsDisabled -> Unit
    }

    when (val paperState = receiptOptionsState.paperState) {
      is PaperEnabled ->
        buttons +=
            PrimaryButtonInfo(
                title = ViewString.TextString(res.getString(R.string.buyer_receipt_print)),
                command = { paperState.onPaperSelected(Unit) },
                subtitle = null
            )
      is PaperDisabled -> Unit
    }

    return buttons
  }

  /**
   * Formal print comes first when enabled, and the decline button is always added last, so the
   * list holds one or two entries.
   */
  private fun createSecondaryActionOptions(
    receiptOptionsState: ReceiptOptionsState,
    res: Res,
    countryCode: CountryCode,
    screen: ReceiptSelectionScreen
  ): List<SecondaryButtonInfo> {
    val buttons = mutableListOf<SecondaryButtonInfo>()

    when (val formalPaperState = receiptOptionsState.formalPaperState) {
      is FormalPaperEnabled ->
        buttons += SecondaryButtonInfo(
            title = ViewString.TextString(res.getString(R.string.buyer_receipt_print_formal)),
            command = { formalPaperState.onFormalPaperSelected(Unit) }
        )
      is FormalPaperDisabled -> Unit
    }

    // The decline label depends on countryCode through noReceiptId, and is read with getText
    // rather than getString.
    buttons += SecondaryButtonInfo(
        title = ViewString.TextString(res.getText(noReceiptId(countryCode))),
        command = { screen.onDeclineReceiptClicked(Unit) }
    )

    return buttons
  }

  /**
   * Each id must exist in the inflated layout, since the fields are non-null lateinit properties.
   */
  private fun bindViews(view: View) {
    buyerActionBar = view.findViewById(R.id.buyer_action_bar)
    buyerActionContainer = view.findViewById(R.id.buyer_action_container)
    languageSelectionButton = view.findViewById(R.id.switch_language_button)
  }

  /**
   * The private constructor means coordinators are only made here, with injected dependencies and
   * one screen stream each.
   */
  class Factory @Inject constructor(
    private val buyerLocaleOverride: BuyerLocaleOverride,
    private val tutorialCore: TutorialCore
  ) {
    fun create(screens: Observable<Screen<*, *>>): ReceiptSelectionCoordinator =
      ReceiptSelectionCoordinator(screens, buyerLocaleOverride, tutorialCore)
  }
}
