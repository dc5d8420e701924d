/*
 * Shows the buyer a list of EMV options as tappable buttons and reports the chosen option's index
 * back to the screen. On attach it binds three views and wires the X glyph and the back press to
 * the cancel confirmation. It shows or hides the language button according to a feature flag, then
 * subscribes to the buyer locale factory until the view detaches. Each locale emission re-renders
 * the action bar text, the language button and the option list. The options come from the screen
 * key, either as plain strings or as string resource ids.
 */
package com.squareup.ui.buyer.emv.chooseapplication;

import android.view.View;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.locale.LocaleFormatter;
import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.marketfont.MarketTextView;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.ui.buyer.BuyerActionContainer;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;
import com.squareup.util.RxViews;
import com.squareup.util.ViewString;
import com.squareup.util.Views;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import rx.functions.Action1;

import shadow.com.squareup.coordinators.Coordinator;
import shadow.com.squareup.workflow.ui.HandlesBack;

/** Displays the buyer-facing screen for selecting an EMV option */
public class ChooseEmvOptionCoordinator extends Coordinator {
  private final BuyerScopeRunner buyerScopeRunner;
  private final BuyerLocaleOverride buyerLocaleOverride;
  private final Features features;
  private final BuyerAmountTextProvider buyerAmountTextProvider;

  /**
   * View references are filled by bindViews at the start of attach and stay null before it, so
   * updateViews must only run after attach has bound them.
   */
  private BuyerNohoActionBar buyerActionBar;
  private BuyerActionContainer emvOptionsContainer;
  private MarketTextView selectLocaleButton;

  @Inject
  public ChooseEmvOptionCoordinator(
      BuyerScopeRunner buyerScopeRunner,
      BuyerLocaleOverride buyerLocaleOverride,
      Features features,
      BuyerAmountTextProvider buyerAmountTextProvider
  ) {
    this.buyerScopeRunner = buyerScopeRunner;
    this.buyerLocaleOverride = buyerLocaleOverride;
    this.features = features;
    this.buyerAmountTextProvider = buyerAmountTextProvider;
  }

  @Override public void attach(View view) {
    // Binding comes first because every later step in attach, and the locale subscription, reads
    // these fields.
    bindViews(view);

    buyerActionBar.setupUpGlyph(GlyphTypeface.Glyph.X,
        () -> {
          // Both the X glyph and the back handler pass false to confirmCancelPayment, so the two
          // exits behave the same.
          buyerScopeRunner.confirmCancelPayment(false);
          return Unit.INSTANCE;
        });

    HandlesBack.Helper.setBackHandler(view,
        () -> buyerScopeRunner.confirmCancelPayment(false));

    if (features.isEnabled(Features.Feature.CAN_USE_BUYER_LANGUAGE_SELECTION)) {
      selectLocaleButton.setVisibility(View.VISIBLE);
      selectLocaleButton.setOnClickListener(
          ignored -> buyerScopeRunner.showSelectBuyerLanguageScreen());
    } else {
      selectLocaleButton.setVisibility(View.GONE);
    }

    // The locale subscription is tied to the view's attachment, so each attach starts a fresh
    // subscription and updateViews only runs against the views bound by that attach.
    RxViews.unsubscribeOnDetach(view,
        () -> buyerLocaleOverride.localeOverrideFactory()
            .subscribe(factory -> updateViews(view, factory)));
  }

  private void updateViews(View view, LocaleOverrideFactory factory) {
    // The screen key is read from the view's context on each emission instead of being cached, so
    // the options always come from the key this view was built for.
    ChooseEmvOptionScreen screen = RegisterTreeKey.get(view.getContext());

    updateBuyerLayout(factory.getRes(), factory.getMoneyFormatter());
    updateSelectLocaleButton(factory.getLocaleFormatter(), factory.getRes());

    // Only STRING and STRING_RESOURCE_ID are handled, and any other valueType throws, so a new
    // value type needs its own case here. Both cases pass an empty primary list, so every option
    // renders as a secondary button.
    switch (screen.valueType) {
      case STRING: {
        List<BuyerActionContainer.SecondaryButtonInfo> options =
            setSecondaryActionOptions(screen.stringOptions, screen.onOptionSelectedAtIndex);

        emvOptionsContainer.setConfig(
            new BuyerActionContainer.Config(Collections.emptyList(), options));

        break;
      }
      // Resource ids are resolved with the locale-overridden Res, so a language change re-runs
      // this case and relabels the buttons in the new language.
      case STRING_RESOURCE_ID: {
        List<BuyerActionContainer.SecondaryButtonInfo> options =
            setSecondaryActionOptions(factory.getRes(), screen.stringResOptions,
                screen.onOptionSelectedAtIndex);

        emvOptionsContainer.setConfig(
            new BuyerActionContainer.Config(Collections.emptyList(), options));

        break;
      }
      default:
        throw new IllegalStateException("Unsupported value type: " + screen.valueType);
    }
  }

  private void updateSelectLocaleButton(LocaleFormatter localeFormatter, Res res) {
    selectLocaleButton.setText(localeFormatter.displayLanguage());
    selectLocaleButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
        res.getDrawable(R.drawable.language_flag), null, null, null);
  }

  /**
   * Resolves each resource id to text in array order and delegates to the String[] overload, so
   * the id at position i still reports index i when tapped.
   */
  private List<BuyerActionContainer.SecondaryButtonInfo> setSecondaryActionOptions(
      Res res,
      int[] values,
      Action1<Integer> action) {
    String[] options = new String[values.length];
    for (int i = 0; i < values.length; i++) {
      options[i] = res.getString(values[i]);
    }
    return setSecondaryActionOptions(options, action);
  }

  /**
   * Builds one secondary button per label in array order. The button for options[2] calls action
   * with 2, and an empty array yields an empty list and no buttons.
   */
  private List<BuyerActionContainer.SecondaryButtonInfo> setSecondaryActionOptions(
      String[] options,
      Action1<Integer> action) {
    List<BuyerActionContainer.SecondaryButtonInfo> secondaryButtonInfos = new ArrayList<>();

    for (int i = 0; i < options.length; i++) {
      // Copied into an effectively final local so that each lambda captures its own iteration's
      // index.
      int tempIndex = i;
      secondaryButtonInfos.add(
          new BuyerActionContainer.SecondaryButtonInfo(new ViewString.TextString(options[i]),
              () -> {
                action.call(tempIndex);
                return Unit.INSTANCE;
              }));
    }

    return secondaryButtonInfos;
  }

  private void updateBuyerLayout(Res res, Formatter<Money> moneyFormatter) {
    buyerActionBar.setTitle(
        new ViewString.TextString(buyerAmountTextProvider.getFormattedTotalAmount(moneyFormatter)));

    // The provider can return null here, in which case the action bar subtitle is cleared with
    // null instead of being wrapped.
    CharSequence subtitle = buyerAmountTextProvider.getFormattedAmountDueAutoGratuityAndTip(res,
        moneyFormatter);
    buyerActionBar.setSubtitle(
        subtitle == null ? null : new ViewString.TextString(subtitle));

    emvOptionsContainer.setCallToAction(
        new ViewString.TextString(res.getString(R.string.emv_select_account)));

    // The ticket name is only set when the runner asks for it; otherwise the action bar's current
    // ticket name is left untouched, not cleared.
    if (buyerScopeRunner.shouldShowDisplayNamePerScreen()) {
      buyerActionBar.setTicketName(
          new ViewString.TextString(buyerScopeRunner.getDisplayNameText()));
    }
  }

  private void bindViews(View view) {
    buyerActionBar = Views.findById(view, R.id.buyer_action_bar);
    emvOptionsContainer = Views.findById(view, R.id.emv_options_container);
    selectLocaleButton = Views.findById(view, R.id.switch_language_button);
  }
}
