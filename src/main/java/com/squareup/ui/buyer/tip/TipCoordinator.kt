package com.squareup.ui.buyer.tip

import android.view.View
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.debounce.Debouncers
import com.squareup.glyph.GlyphTypeface
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.marketfont.MarketTextView
import com.squareup.money.MoneyBuilder
import com.squareup.protos.common.tipping.TipOption
import com.squareup.sdk.reader.api.R
import com.squareup.tipping.FormattedTipOption
import com.squareup.tipping.TipOptions
import com.squareup.tutorialv2.api.TutorialCore
import com.squareup.ui.buyer.BuyerActionContainer
import com.squareup.ui.buyer.DisplayNameProvider
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar
import com.squareup.util.Percentage
import com.squareup.util.ViewString
import com.squareup.util.ViewString.TextString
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
 * Instances are only made through Factory, which supplies the injected dependencies.
 */
class TipCoordinator private constructor(
  private val screen: Observable<Screen<*, *>>,
  private val buyerLocaleOverride: BuyerLocaleOverride,
  private val displayNameProvider: DisplayNameProvider,
  private val tutorialCore: TutorialCore
) : Coordinator() {

  private lateinit var buyerActionBar: BuyerNohoActionBar
  private lateinit var buyerActionContainer: BuyerActionContainer
  private lateinit var languageSelectionButton: MarketTextView

  override fun attach(view: View) {
    super.attach(view)

    // The views must be bound before subscribing, because update() reads these lateinit fields.
    bindViews(view)

    // Every emission of either stream rebuilds the whole screen. Nothing is drawn until both have
    // emitted, and the subscription ends with the view.
    Observables.combineLatest(
        buyerLocaleOverride.localeOverrideFactory().toV2Observable(),
        screen
    ).subscribeWith(view) { (localeOverrideFactory, screen) ->
      update(localeOverrideFactory, screen.unwrapV2Screen as TipScreen, view)
    }
    // This is posted once per attach, not on every update.
    tutorialCore.post("Shown TipScreen")
  }

  private fun update(
    localeOverrideFactory: LocaleOverrideFactory,
    screen: TipScreen,
    view: View
  ) {
    // Back and the X glyph both send ExitTipClicked. Both handlers are rebound on every update, so
    // they always reach the latest screen.
    view.setBackHandler { screen.onEvent(TipScreen.Event.ExitTipClicked) }

    buyerActionBar.setupUpGlyph(GlyphTypeface.Glyph.X) {
      Views.hideSoftKeyboard(buyerActionBar)
      screen.onEvent(TipScreen.Event.ExitTipClicked)
    }

    val money = localeOverrideFactory.moneyFormatter.format(screen.totalAmount)
    buyerActionBar.setTitle(ViewString.TextString(money))

    if (displayNameProvider.shouldShowDisplayName) {
      buyerActionBar.setTicketName(ViewString.TextString(displayNameProvider.displayNameText))
    }

    val callToActionStringId = if (screen.hasAutoGratuity) {
      R.string.auto_gratuity_add_a_tip
    } else {
      R.string.buyer_add_a_tip
    }
    buyerActionContainer.setCallToAction(
        ViewString.TextString(
            localeOverrideFactory.res.getString(callToActionStringId)
        )
    )

    val formattedTipOptions = TipOptions.buildFormattedTipOptions(screen.tipOptions,
        localeOverrideFactory.moneyFormatter, localeOverrideFactory.percentageFormatter,
        localeOverrideFactory.shortMoneyFormatter)
    val primaryButtons =
      createPrimaryActionOptions(screen.onEvent, screen.tipOptions, formattedTipOptions)
    val secondaryButtons = createSecondaryActionOptions(screen, localeOverrideFactory)

    buyerActionContainer.setConfig(BuyerActionContainer.Config(primaryButtons, secondaryButtons))

    // The text and flag are set even while the button is gone, so it is ready when shown.
    Views.setVisibleOrGone(languageSelectionButton, screen.showLanguageSelection)
    languageSelectionButton.text = localeOverrideFactory.localeFormatter.displayLanguage()
    languageSelectionButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
        localeOverrideFactory.res.getDrawable(R.drawable.language_flag),
        null, null, null
    )
    // Debouncing keeps a double tap from sending LanguageSelectionClicked twice.
    languageSelectionButton.setOnClickListener(Debouncers.debounce(View.OnClickListener {
      screen.onEvent(TipScreen.Event.LanguageSelectionClicked)
    }))
  }

  private fun createPrimaryActionOptions(
    onEvent: Function1<TipScreen.Event, Unit>,
    tipOptions: List<TipOption>,
    formattedTipOptions: List<FormattedTipOption>
  ): MutableList<BuyerActionContainer.PrimaryButtonInfo> {
    val primaryActionOptions = mutableListOf<BuyerActionContainer.PrimaryButtonInfo>()
    // Each tip option is paired with the formatted option at the same index, so
    // formattedTipOptions must be at least as long as tipOptions. Each click handler captures its
    // own i.
    for (i in tipOptions.indices) {
      // A null or empty bottom line gives the button no second line rather than a blank one.
      val bottomLine = formattedTipOptions[i].bottomLine.takeIf { !it.isNullOrEmpty() }
          ?.let { FORMATTED_BOTTOM_LINE ->
            TextString(FORMATTED_BOTTOM_LINE)
          }
      val topLine = TextString(formattedTipOptions[i].topLine)
      val primaryButtonInfo = BuyerActionContainer.PrimaryButtonInfo(topLine, {
        Views.hideSoftKeyboard(buyerActionContainer)
        val money = tipOptions[i].tip_money
        val percentage = Percentage.fromNullableDouble(tipOptions[i].percentage)
        onEvent(TipScreen.Event.TipSelected(money, percentage))
      }, bottomLine)
      primaryActionOptions.add(primaryButtonInfo)
    }
    return primaryActionOptions
  }

  private fun createSecondaryActionOptions(
    screen: TipScreen,
    localeOverrideFactory: LocaleOverrideFactory
  ): MutableList<BuyerActionContainer.SecondaryButtonInfo> {
    val secondaryActionOptions = mutableListOf<BuyerActionContainer.SecondaryButtonInfo>()

    // With auto gratuity, the secondary buttons read as an additional tip on top of it.
    val customTipId: Int
    val noTipId: Int
    if (screen.hasAutoGratuity) {
      customTipId = R.string.buyer_tip_additional_tip
      noTipId = R.string.buyer_tip_no_additional_tip
    } else {
      customTipId = R.string.buyer_tip_custom
      noTipId = R.string.buyer_tip_no_tip
    }

    // The custom tip button is only offered when isUsingCustomTip is set. The no-tip button is
    // always added, and always last.
    if (screen.isUsingCustomTip) {
      val customTipString = TextString(localeOverrideFactory.res.getString(customTipId))
      secondaryActionOptions.add(
          BuyerActionContainer.SecondaryButtonInfo(customTipString, {
            screen.onEvent(TipScreen.Event.CustomTipClicked)
          })
      )
    }

    val noTipString = TextString(localeOverrideFactory.res.getString(noTipId))
    secondaryActionOptions.add(
        BuyerActionContainer.SecondaryButtonInfo(noTipString, {
          Views.hideSoftKeyboard(buyerActionContainer)
          screen.onEvent(
              TipScreen.Event.TipSelected(
                  // the "no tip" action is really a tip for zero.
                  MoneyBuilder.of(0L, screen.totalAmount.currency_code),
                  Percentage.fromInt(0)))
        }))

    return secondaryActionOptions
  }

  private fun bindViews(view: View) {
    buyerActionBar = view.findViewById(R.id.buyer_action_bar)
    buyerActionContainer = view.findViewById(R.id.noho_buyer_action_container)
    languageSelectionButton = view.findViewById(R.id.switch_language_button)
  }

  class Factory @Inject constructor(
    private val buyerLocaleOverride: BuyerLocaleOverride,
    private val displayNameProvider: DisplayNameProvider,
    private val tutorialCore: TutorialCore
  ) {
    fun create(screens: Observable<Screen<*, *>>): TipCoordinator {
      return TipCoordinator(
          screens,
          buyerLocaleOverride,
          displayNameProvider,
          tutorialCore
      )
    }
  }
}
