/*
 * Builds the view data for a payment-method selection screen: one row per tender option, a prompt
 * about which card-reader entry methods apply, an actionable secondary prompt and a
 * customer-checkout button. tenderViewData walks the supplied options in order. Keyed options
 * resolve through the injected TenderOptionMap, and legacy settings tenders go through
 * connectivity and amount-range rules. Each tap is wrapped in a SideEffect that forwards a
 * SelectMethod.Event into the workflow input. The prompt methods share isPaymentInRange and the
 * min/max helpers, so rows and prompts agree on when a total is out of range. The renderer keeps
 * only final fields, so its methods can be called in any order.
 */
package com.squareup.tenderpayment;

import com.squareup.InternetState;
import com.squareup.analytics.Analytics;
import com.squareup.card.ExpirationHelper;
import com.squareup.cardonfile.StoredInstrumentHelper;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption;
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption.TenderOptionKey;
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionMap;
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption;
import com.squareup.fsm.SideEffect;
import com.squareup.marketfont.MarketFont.Weight;
import com.squareup.money.MoneyMath;
import com.squareup.money.QuickCashCalculator;
import com.squareup.payment.SwedishRounding;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.devicesettings.TenderSettings;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.tenderpayment.TenderSettingsManager.TenderAvailability;
import com.squareup.text.Formatter;
import com.squareup.util.Device;
import com.squareup.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import shadow.com.squareup.workflow.legacy.WorkflowInput;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.squareup.InternetState.CONNECTED;
import static com.squareup.InternetState.NOT_CONNECTED;
import static com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_DIP_AND_HAS_SS;
import static com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_SWIPE;
import static com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_TAP_AND_HAS_SS;
import static com.squareup.sdk.reader.api.R.color.customer_checkout_button_text_color;
import static com.squareup.sdk.reader.api.R.color.noho_text_body;
import static com.squareup.sdk.reader.api.R.color.noho_text_button_secondary_enabled;
import static com.squareup.sdk.reader.api.R.color.title_color_disabled;
import static com.squareup.sdk.reader.api.R.string.connect_reader_offline_instruction;
import static com.squareup.sdk.reader.api.R.string.contactless_payment_methods_not_ready;
import static com.squareup.sdk.reader.api.R.string.contactless_payment_methods_ready;
import static com.squareup.sdk.reader.api.R.string.contactless_payment_methods_ready_show_contactless_row;
import static com.squareup.sdk.reader.api.R.string.customer_checkout;
import static com.squareup.sdk.reader.api.R.string.payment_methods_prompt_nfc_not_enabled;
import static com.squareup.sdk.reader.api.R.string.payment_methods_prompt_offline_mode;
import static com.squareup.sdk.reader.api.R.string.payment_methods_prompt_offline_mode_help_text;
import static com.squareup.sdk.reader.api.R.string.payment_prompt_all_options;
import static com.squareup.sdk.reader.api.R.string.payment_prompt_all_options_single_message;
import static com.squareup.sdk.reader.api.R.string.payment_prompt_choose_option;
import static com.squareup.sdk.reader.api.R.string.payment_prompt_choose_option_x2;
import static com.squareup.sdk.reader.api.R.string.payment_prompt_insert;
import static com.squareup.sdk.reader.api.R.string.payment_prompt_insert_and_tap;
import static com.squareup.sdk.reader.api.R.string.payment_prompt_insert_single_message;
import static com.squareup.sdk.reader.api.R.string.payment_prompt_no_payment_options;
import static com.squareup.sdk.reader.api.R.string.payment_prompt_swipe;
import static com.squareup.sdk.reader.api.R.string.payment_prompt_swipe_and_insert;
import static com.squareup.sdk.reader.api.R.string.payment_type_above_maximum_card;
import static com.squareup.sdk.reader.api.R.string.payment_type_above_maximum_card_offline;
import static com.squareup.sdk.reader.api.R.string.payment_type_below_minimum_card;
import static com.squareup.sdk.reader.api.R.string.record_payment_amount;
import static com.squareup.tenderpayment.TenderSettingsManager.CHECK;
import static com.squareup.tenderpayment.TenderSettingsManager.LEGACY_OTHER;
import static com.squareup.tenderpayment.TenderSettingsManager.THIRD_PARTY_CARD;
import static com.squareup.tenderpayment.TenderSettingsManager.supportedConnectivityModes;
import static java.lang.String.format;

public class SelectMethodWorkflowRenderer {
    /**
     * Tap action for the cash row, used only when getQuickCashAmounts returns nothing; it sends
     * the singleton CashSelected event.
     */
    private class CashSelected implements SideEffect {
        private final WorkflowInput<SelectMethod.Event> input;

        private CashSelected(WorkflowInput<SelectMethod.Event> input) {
            this.input = input;
        }

        @Override public void performSideEffect() {
            input.sendEvent(SelectMethod.Event.CashSelected.INSTANCE);
        }
    }

    /**
     * Tap action for rows built from keyed tender options. It is a non-static inner class so that
     * performSideEffect can reach the renderer's analytics field.
     */
    private class TenderSelected implements SideEffect {
        private final WorkflowInput<SelectMethod.Event> input;
        private final TenderOption.TenderOptionKey tenderOptionKey;
        private final UpdatedTenderOption tenderOption;

        private TenderSelected(
                WorkflowInput<SelectMethod.Event> input,
                TenderOption.TenderOptionKey tenderOptionKey,
                UpdatedTenderOption tenderOption) {
            this.input = input;
            this.tenderOptionKey = tenderOptionKey;
            this.tenderOption = tenderOption;
        }

        @Override public void performSideEffect() {
            // The tap is logged before the selection event is sent. The event carries only the
            // key, not the UpdatedTenderOption whose tap name was logged.
            analytics.logTap(tenderOption.getTapName());

            input.sendEvent(
                    new SelectMethod.Event.TenderOptionSelection(tenderOptionKey));
        }
    }

    /**
     * Used for the merchant-facing gift card row when showAddGiftCard is false; the
     * customer-facing row uses GiftCardSelected instead.
     */
    private class AddGiftCardSelected implements SideEffect {
        private final WorkflowInput<SelectMethod.Event> input;

        private AddGiftCardSelected(WorkflowInput<SelectMethod.Event> input) {
            this.input = input;
        }

        @Override public void performSideEffect() {
            input.sendEvent(SelectMethod.Event.AddGiftCardSelected.INSTANCE);
        }
    }

    /**
     * Attached only to the customer-facing gift card row, and only while that row is still enabled
     * after the connectivity and zero-total checks.
     */
    private class GiftCardSelected implements SideEffect {
        private final WorkflowInput<SelectMethod.Event> input;

        private GiftCardSelected(WorkflowInput<SelectMethod.Event> input) {
            this.input = input;
        }

        @Override public void performSideEffect() {
            input.sendEvent(SelectMethod.Event.GiftCardSelected.INSTANCE);
        }
    }

    /**
     * Kept as the tap action only on the customer-facing card-on-file row, and only while the
     * total is within range.
     */
    private class CardOnFileSelected implements SideEffect {
        private final WorkflowInput<SelectMethod.Event> input;

        private CardOnFileSelected(WorkflowInput<SelectMethod.Event> input) {
            this.input = input;
        }

        @Override public void performSideEffect() {
            input.sendEvent(SelectMethod.Event.CardOnFileSelected.INSTANCE);
        }
    }

    /**
     * Attached only when the invoice row is enabled, the total is in range and the bill is not
     * split.
     */
    private class InvoiceSelected implements SideEffect {
        private final WorkflowInput<SelectMethod.Event> input;

        private InvoiceSelected(WorkflowInput<SelectMethod.Event> input) {
            this.input = input;
        }

        @Override public void performSideEffect() {
            input.sendEvent(SelectMethod.Event.InvoiceSelected.INSTANCE);
        }
    }

    /**
     * Tap action for a legacy other tender whose type id matches THIRD_PARTY_CARD.
     */
    private class ThirdPartyCardSelected implements SideEffect {
        private final WorkflowInput<SelectMethod.Event> input;

        private ThirdPartyCardSelected(WorkflowInput<SelectMethod.Event> input) {
            this.input = input;
        }

        @Override public void performSideEffect() {
            input.sendEvent(SelectMethod.Event.ThirdPartyCardSelected.INSTANCE);
        }
    }

    /**
     * Carries both the legacy tender and the display name that tenderViewData looked up from the
     * payment settings by the tender's legacy type id.
     */
    private class OtherTenderSelected implements SideEffect {
        private final WorkflowInput<SelectMethod.Event> input;
        private final TenderSettings.Tender tender;
        private final String tenderName;

        private OtherTenderSelected(
                WorkflowInput<SelectMethod.Event> input,
                TenderSettings.Tender tender,
                String tenderName) {
            this.input = input;
            this.tender = tender;
            this.tenderName = tenderName;
        }

        @Override public void performSideEffect() {
            input.sendEvent(
                    new SelectMethod.Event.OtherTenderSelected(tender, tenderName));
        }
    }

    /**
     * Tap action for the manual card row. It is attached whenever the total is in range, whether
     * or not the account accepts cards.
     */
    private class CardSelected implements SideEffect {
        private final WorkflowInput<SelectMethod.Event> input;

        private CardSelected(WorkflowInput<SelectMethod.Event> input) {
            this.input = input;
        }

        @Override public void performSideEffect() {
            input.sendEvent(SelectMethod.Event.CardSelected.INSTANCE);
        }
    }

    /**
     * Tap action for the contactless row, which tenderViewData inserts at the top of the list.
     */
    private class ContactlessSelected implements SideEffect {
        private final WorkflowInput<SelectMethod.Event> input;

        private ContactlessSelected(WorkflowInput<SelectMethod.Event> input) {
            this.input = input;
        }

        @Override public void performSideEffect() {
            input.sendEvent(SelectMethod.Event.ContactlessSelected.INSTANCE);
        }
    }

    /**
     * Caps the list from getQuickCashAmounts. For example, if the calculator yields six amounts,
     * only the first four are kept.
     */
    private static final int MAX_QUICKCASH_OPTIONS = 4;

    private final Formatter<Money> moneyFormatter;
    private final AccountStatusSettings settings;
    private final ExpirationHelper expirationHelper;
    private final QuickCashCalculator quickCashCalculator;
    /**
     * Quick cash is offered only on tablets, so on other devices the cash row always gets
     * CashSelected as its tap action.
     */
    private final boolean isTablet;
    private final TenderOptionMap tenderOptionMap;
    private final Analytics analytics;

    @Inject
    public SelectMethodWorkflowRenderer(
            QuickCashCalculator quickCashCalculator,
            Formatter<Money> moneyFormatter,
            AccountStatusSettings settings,
            ExpirationHelper expirationHelper,
            Device device,
            TenderOptionMap tenderOptionMap,
            Analytics analytics) {
        this.quickCashCalculator = quickCashCalculator;
        this.moneyFormatter = moneyFormatter;
        this.settings = settings;
        this.expirationHelper = expirationHelper;
        // The tablet flag is read once at construction; the Device itself is not kept.
        isTablet = device.isTablet();
        this.tenderOptionMap = tenderOptionMap;
        this.analytics = analytics;
    }

    /**
     * Returns one TenderViewData per entry of tenderOptions, in the same order, plus an optional
     * contactless row at index 0. Keyed options take their title and enabled flag from the
     * strategies of the mapped UpdatedTenderOption. Every other option is cast to
     * LegacyTenderOption, so it must be one. The result is a new list on each call.
     */
    @SuppressWarnings("UnusedAssignment")
    List<SelectMethod.TenderViewData> tenderViewData(
            WorkflowInput<SelectMethod.Event> input,
            List<TenderOption> tenderOptions, Money total, InternetState internetState,
            boolean showContactlessRow, boolean isCustomerFacing, boolean isBillSplit,
            boolean showAddGiftCard, boolean isConnectivityOverridden, Money maxAmount,
            Money minAmount) {
        // Sized for one row per option; adding the contactless row grows it by one.
        List<SelectMethod.TenderViewData> tenders = new ArrayList<>(tenderOptions.size());

        for (TenderOption tenderOption : tenderOptions) {
            if (tenderOption instanceof TenderOptionKey) {
                TenderOptionKey tenderOptionKey = (TenderOptionKey) tenderOption;

                UpdatedTenderOption updatedTenderOption =
                        tenderOptionMap.getTenderOption(tenderOptionKey);

                // The strategies decide only from these four values: the total, the split flag,
                // whether internetState is CONNECTED, and the connectivity override.
                UpdatedTenderOption.DisplayData displayData =
                        new UpdatedTenderOption.DisplayData(
                                total, isBillSplit, internetState == CONNECTED,
                                isConnectivityOverridden);

                String titleString = updatedTenderOption.getTitleStrategy().invoke(displayData);
                boolean enabled = updatedTenderOption.getEnabledStrategy().invoke(displayData);

                // Keyed rows pass a 0 resource id and supply the resolved title string directly.
                // They never show a chevron, quick cash or promotion.
                tenders.add(new SelectMethod.TenderViewData(
                        enabled,
                        new SelectMethod.TextData(
                                0,
                                null,
                                null,
                                enabled
                                        ? R.color.title_color
                                        : R.color.title_color_disabled,
                                Weight.DEFAULT,
                                VISIBLE,
                                null,
                                enabled,
                                titleString
                        ),
                        new TenderSelected(input, tenderOptionKey, updatedTenderOption),
                        false,
                        false,
                        false
                ));
            } else {
                TenderSettings.Tender tender =
                        ((TenderOption.LegacyTenderOption) tenderOption).getLegacyTender();

                // The availability mode sets the starting enabled flag. The per-type rules below
                // can only switch it off, never on.
                TenderAvailability tenderAvailability = supportedConnectivityModes(tender);

                boolean enabled = false;

                switch (tenderAvailability) {
                    case ALWAYS:
                        enabled = true;
                        break;
                    case OFFLINE:
                        // OFFLINE tenders work when connected or when connectivity is overridden.
                        // For example, NOT_CONNECTED with the override on gives enabled.
                        enabled = isConnectivityOverridden || internetState == CONNECTED;
                        break;
                    case ONLINE_ONLY:
                        // ONLINE_ONLY tenders need a live connection and no override, so the
                        // override disables them even when CONNECTED.
                        enabled = !isConnectivityOverridden && internetState == CONNECTED;
                        break;
                    default:
                        // Any availability value not handled above makes every render that
                        // contains such a tender throw.
                        throw new IllegalStateException(
                                format("Unsupported tenderAvailability: %s",
                                        tenderAvailability.name()));
                }

                // A titleString of 0 means there is no resource title. Only other-tender rows set
                // tenderName, which then supplies literal title text.
                int titleString = 0;
                SideEffect tapAction = null;
                String tenderName = null;
                boolean chevronVisible = false;
                boolean showQuickCash = false;
                boolean isPromoted = false;
                // Shows the title in the disabled color while the row itself stays enabled.
                boolean dimmed = false;

                // LEGACY_OTHER tenders are split by legacy type id into the third-party card row
                // and named other-tender rows.
                if (tender.tender_type == LEGACY_OTHER) {
                    if (Objects.equal(
                            tender.legacy_other_tender_type_id,
                            THIRD_PARTY_CARD.legacy_other_tender_type_id)) {
                        // The third-party card row keeps the enabled state from the connectivity
                        // rules and gets no amount-range check.
                        titleString = R.string.record_card_payment;
                        tapAction = new ThirdPartyCardSelected(input);
                    } else {
                        // A check tender on a zero total is disabled. Its tap action is still
                        // built below, but the row's enabled flag stays false.
                        if (Objects.equal(
                                tender.legacy_other_tender_type_id,
                                CHECK.legacy_other_tender_type_id) && MoneyMath.isZero(total)) {
                            enabled = false;
                            chevronVisible = false;
                        }
                        // The title comes from the account's name map keyed by the legacy type id
                        // rather than from a string resource, so titleString stays 0.
                        tenderName =
                                settings.getPaymentSettings().getOtherTenderTypeNameMap().get(
                                        tender.legacy_other_tender_type_id);
                        tapAction = new OtherTenderSelected(input, tender, tenderName);
                        chevronVisible = false;
                    }
                } else {
                    switch (tender.tender_type) {
                        // The title is chosen from the connectivity-based flag before the range
                        // check. An out-of-range row that is online therefore shows the online
                        // title while disabled.
                        case CARD:
                            if (enabled) {
                                titleString = R.string.manual_credit_card_entry;
                            } else {
                                titleString = R.string.manual_credit_card_entry_offline_mode;
                            }

                            // An out-of-range total disables the row and removes its tap action.
                            // Otherwise CardSelected is attached, and the row is dimmed when the
                            // account does not accept cards.
                            if (!isPaymentInRange(total, maxAmount, minAmount)) {
                                enabled = false;
                                chevronVisible = false;
                                tapAction = null;
                            } else if (settings.getOnboardingSettings().acceptsCards()) {
                                tapAction = new CardSelected(input);
                            } else {
                                tapAction = new CardSelected(input);
                                dimmed = true;
                            }
                            break;

                        // On a tablet with quick-cash amounts, the row shows quick cash and gets
                        // no tap action. Otherwise, for example on a phone where the list is
                        // empty, tapping sends CashSelected.
                        case CASH:
                            titleString = R.string.accept_cash;
                            chevronVisible = false;
                            if (getQuickCashAmounts(total).isEmpty()) {
                                tapAction = new CashSelected(input);
                            } else {
                                showQuickCash = true;
                            }
                            break;

                        // The customer-facing row is tappable without a chevron, while the
                        // merchant-facing row drops the tap action and shows a chevron. An
                        // out-of-range total clears the tap action in both cases.
                        case CARD_ON_FILE:
                            tapAction = new CardOnFileSelected(input);
                            if (isCustomerFacing) {
                                titleString =
                                        enabled ? R.string.customer_card_on_file
                                                : R.string.customer_card_on_file_offline_mode;
                                chevronVisible = false;
                            } else {
                                titleString =
                                        enabled ? R.string.current_customer_cards_on_file
                                                : R.string.current_customer_cards_on_file_offline_mode;
                                tapAction = null;
                                chevronVisible = true;
                            }
                            if (!isPaymentInRange(total, maxAmount, minAmount)) {
                                enabled = false;
                                tapAction = null;
                            }
                            break;

                        // The title follows the connectivity flag. A zero total also disables an
                        // online gift card row.
                        case GIFT_CARD:
                            if (enabled) {
                                titleString = R.string.manual_gift_card_entry;
                                // A zero total can't be taken on a gift card.
                                if (MoneyMath.isZero(total)) {
                                    enabled = false;
                                    chevronVisible = false;
                                }
                            } else {
                                titleString = R.string.manual_gift_card_entry_offline_mode;
                            }
                            if (isCustomerFacing) {
                                chevronVisible = false;
                                if (enabled) {
                                    // Without card acceptance the row is dimmed but stays
                                    // enabled and tappable.
                                    tapAction = new GiftCardSelected(input);
                                    if (!settings.getOnboardingSettings().acceptsCards()) {
                                        dimmed = true;
                                    }
                                }
                            } else {
                                // On the merchant-facing side the enabled flag is not consulted.
                                // showAddGiftCard promotes the row without a tap action; otherwise
                                // tapping sends AddGiftCardSelected.
                                if (showAddGiftCard) {
                                    chevronVisible = false;
                                    isPromoted = true;
                                } else {
                                    tapAction = new AddGiftCardSelected(input);
                                }
                            }
                            break;

                        // The invoice checks run in order: offline, then out of range, then split
                        // bill. InvoiceSelected is attached only when all three pass, and a split
                        // bill swaps in the unavailable title.
                        case INVOICE:
                            titleString = R.string.invoice;
                            if (!enabled) {
                                titleString = R.string.invoice_offline_mode;
                                chevronVisible = false;
                            } else if (!isPaymentInRange(total, maxAmount, minAmount)) {
                                enabled = false;
                                chevronVisible = false;
                                tapAction = null;
                            } else if (isBillSplit) {
                                titleString = R.string.invoice_unavailable_for_split_tender;
                                enabled = false;
                            } else {
                                tapAction = new InvoiceSelected(input);
                            }
                            break;

                        // Any tender type not handled above throws, so every render containing it
                        // fails.
                        default:
                            throw new IllegalStateException(
                                    format("Unsupported tender type: %s", tender.tender_type.name()));
                    }
                }

                // A row that is disabled or dimmed is drawn in the disabled color. For example, an
                // enabled gift card row for an account that does not accept cards stays tappable
                // but looks disabled.
                tenders.add(new SelectMethod.TenderViewData(
                        enabled,
                        new SelectMethod.TextData(titleString, null, null,
                                enabled && !dimmed ? R.color.title_color
                                        : R.color.title_color_disabled,
                                Weight.DEFAULT, VISIBLE, null, enabled, tenderName),
                        tapAction, chevronVisible, showQuickCash, isPromoted));
            }
        }

        // The contactless row is enabled only when CONNECTED with no override. It is inserted at
        // index 0 after the loop, so every other row shifts down by one.
        if (showContactlessRow) {
            boolean enabled = internetState == CONNECTED && !isConnectivityOverridden;
            tenders.add(/* top of list */ 0,
                    new SelectMethod.TenderViewData(enabled,
                            new SelectMethod.TextData(R.string.payment_type_contactless_row_phone,
                                    null, null,
                                    enabled ? noho_text_body : title_color_disabled,
                                    Weight.DEFAULT, VISIBLE, null, enabled, null),
                            new ContactlessSelected(input), false, false, false));
        }

        return tenders;
    }

    /**
     * Summarises each stored instrument into its name-and-number text, an expired flag and its
     * instrument token, in input order. A null list yields an empty list, and each element's
     * display_details is dereferenced, so it must be non-null.
     */
    List<CardOnFileSummary> cardsOnFile(
            List<Cart.FeatureDetails.InstrumentDetails> instrumentDetailses) {
        if (null == instrumentDetailses) {
            return Collections.emptyList();
        }

        List<CardOnFileSummary> instrumentDetailsList = new ArrayList<>();
        for (Cart.FeatureDetails.InstrumentDetails instrumentDetails : instrumentDetailses) {
            // Expiry is judged by ExpirationHelper from the card brand and expiry in the display
            // details.
            boolean expired = expirationHelper.isExpired(instrumentDetails.display_details.brand,
                    instrumentDetails.display_details.expiry);
            // The %s format passes the helper's formatted text through unchanged.
            String cardNameAndNumber =
                    String.format(Locale.US, "%s",
                            StoredInstrumentHelper.formatNameAndNumber(instrumentDetails.display_details));
            instrumentDetailsList.add(
                    new CardOnFileSummary(cardNameAndNumber, expired, instrumentDetails.instrument_token));
        }
        return instrumentDetailsList;
    }

    /**
     * Both bounds are inclusive because both helpers use a strict greaterThan. With a minimum of
     * 1.00 and a maximum of 50.00, a total of 50.00 is in range and 50.01 is not.
     */
    boolean isPaymentInRange(Money amount, Money maxAmount, Money minAmount) {
        return !paymentIsBelowMinimum(amount, minAmount) && !paymentIsAboveMaximum(amount,
                maxAmount);
    }

    /**
     * Swedish rounding is applied to the total before the calculator builds options. At most
     * MAX_QUICKCASH_OPTIONS amounts are returned in the calculator's order, copied out of the
     * subList view into a new list. On non-tablets the result is always empty.
     */
    List<Money> getQuickCashAmounts(Money total) {
        if (isTablet) {
            List<Money> quickCashAmounts = quickCashCalculator.buildQuickCashOptions(
                    SwedishRounding.apply(total));
            return new ArrayList<>(
                    quickCashAmounts.subList(0, Math.min(MAX_QUICKCASH_OPTIONS,
                            quickCashAmounts.size())));
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * The checks run in a fixed order, and the first match wins: NFC off, below minimum, above
     * maximum, offline, then reader capabilities. For example, with NFC disabled and a total below
     * the minimum, the NFC message is shown.
     */
    SelectMethod.TextData paymentPromptText(
            boolean nfcEnabled,
            InternetState internetState,
            Money total,
            Money maxAmount,
            Money minAmount,
            EnumSet<CardReaderHubUtils.ConnectedReaderCapabilities> containedConnectedReaderCapabilities,
            List<SelectMethod.TenderViewData> primaryEntryMethods,
            List<SelectMethod.TenderViewData> secondaryEntryMethods,
            boolean singleResource,
            boolean tapDisabled,
            boolean twoCardsPaymentAvailable) {
        if (!nfcEnabled) {
            return new SelectMethod.TextData(
                    payment_methods_prompt_nfc_not_enabled, null, null,
                    title_color_disabled, Weight.DEFAULT, VISIBLE, null, false,
                    null);
        }

        if (paymentIsBelowMinimum(total, minAmount)) {
            return paymentBelowMinimum(moneyFormatter, minAmount);
        }

        if (paymentIsAboveMaximum(total, maxAmount)) {
            return paymentAboveMaximum(moneyFormatter, maxAmount);
        }

        // When offline with store-and-forward on, no connected reader gives the connect-reader
        // instruction. A total over the single-transaction limit gives the over-limit text, and
        // anything else gives the offline prompt. Without store-and-forward the no-internet help
        // text is shown.
        if (internetState == NOT_CONNECTED) {
            if (settings.getStoreAndForwardSettings().isStoreAndForwardEnabled()) {
                if (containedConnectedReaderCapabilities.isEmpty()) {
                    return offlineConnectReaderInstruction();
                } else if (paymentIsAboveOfflineMaximum(total)) {
                    return paymentOverOfflineMax();
                } else {
                    return paymentPromptOfflineMode();
                }
            } else {
                return paymentPromptNoInternet();
            }
        } else {
            // Any internet state other than NOT_CONNECTED falls through to the capability-based
            // prompt.
            return supportedCardMethods(containedConnectedReaderCapabilities,
                    primaryEntryMethods, secondaryEntryMethods, singleResource,
                    tapDisabled, twoCardsPaymentAvailable);
        }
    }

    /**
     * Chooses the prompt from three reader capability flags and whether any entry row is enabled.
     * Only the insert and all-options cases honour singleResource.
     */
    private SelectMethod.TextData supportedCardMethods(
            EnumSet<CardReaderHubUtils.ConnectedReaderCapabilities> containedConnectedReaderCapabilities,
            List<SelectMethod.TenderViewData> primaryEntryMethods,
            List<SelectMethod.TenderViewData> secondaryEntryMethods,
            boolean singleResource,
            boolean tapDisabled,
            boolean twoCardsPaymentAvailable) {
        boolean swipeSupported =
                containedConnectedReaderCapabilities.contains(SUPPORTS_SWIPE);
        // Tap counts only when the reader reports tap support and the caller has not disabled tap.
        boolean tapSupported = containedConnectedReaderCapabilities.contains(SUPPORTS_TAP_AND_HAS_SS) && !tapDisabled;
        boolean insertSupported = containedConnectedReaderCapabilities.contains(
                SUPPORTS_DIP_AND_HAS_SS);

        // The flag ends true if any row in either list is enabled. The secondary list is scanned
        // only when no primary row is enabled.
        boolean anyEnabledPrimaryEntryMethods = false;
        for (SelectMethod.TenderViewData entryMethod : primaryEntryMethods) {
            if (entryMethod.enabled) {
                anyEnabledPrimaryEntryMethods = true;
                break;
            }
        }

        if (!anyEnabledPrimaryEntryMethods) {
            for (SelectMethod.TenderViewData entryMethod : secondaryEntryMethods) {
                if (entryMethod.enabled) {
                    anyEnabledPrimaryEntryMethods = true;
                    break;
                }
            }
        }
        boolean anyEnabledEntryMethods = anyEnabledPrimaryEntryMethods;

        // The branch order matters. The final else catches every remaining mix: swipe alone, swipe
        // with tap, and tap alone. For example, swipe plus tap without insert shows
        // payment_prompt_swipe.
        if (!insertSupported && !tapSupported && !swipeSupported && !anyEnabledEntryMethods) {
            // When two-card payment is available, both branches without reader capabilities show
            // the x2 choose-option text instead.
            int titleStringId = twoCardsPaymentAvailable
                    ? payment_prompt_choose_option_x2 : payment_prompt_no_payment_options;
            return new SelectMethod.TextData(titleStringId, null, null,
                    title_color_disabled, Weight.DEFAULT, VISIBLE, null, false,/*No Payment Options*/
                    null);
        } else if (!insertSupported && !tapSupported && !swipeSupported) {
            // No reader capabilities, but other entry methods are enabled.
            int titleStringId = twoCardsPaymentAvailable
                    ? payment_prompt_choose_option_x2 : payment_prompt_choose_option;
            return new SelectMethod.TextData(titleStringId, null, null,
                    title_color_disabled, Weight.DEFAULT, VISIBLE, null, false,
                    null);
        } else if (insertSupported && swipeSupported && tapSupported) {
            int titleStringId = singleResource
                    ? payment_prompt_all_options_single_message : payment_prompt_all_options;
            return new SelectMethod.TextData(titleStringId, null, null,
                    noho_text_body, Weight.MEDIUM, VISIBLE, null, false,
                    null);
        } else if (swipeSupported && insertSupported) {
            return new SelectMethod.TextData(payment_prompt_swipe_and_insert, null, null,
                    noho_text_body, Weight.MEDIUM, VISIBLE, null, false, null);
        } else if (insertSupported && tapSupported) {
            return new SelectMethod.TextData(payment_prompt_insert_and_tap, null, null,
                    noho_text_body, Weight.MEDIUM, VISIBLE, null, false, null);
        } else if (insertSupported) {
            int titleRes =
                    singleResource ? payment_prompt_insert_single_message : payment_prompt_insert;
            return new SelectMethod.TextData(titleRes, null, null,
                    noho_text_body, Weight.MEDIUM, VISIBLE, null, false, null);
        } else {
            return new SelectMethod.TextData(payment_prompt_swipe, null, null,
                    noho_text_body, Weight.MEDIUM, VISIBLE, null, false, null);
        }
    }

    /**
     * Shown offline when store-and-forward is off, in the disabled color and without an action.
     */
    private SelectMethod.TextData paymentPromptNoInternet() {
        return new SelectMethod.TextData(
                payment_methods_prompt_offline_mode_help_text, null, null,
                title_color_disabled, Weight.DEFAULT, VISIBLE, null, false, null);
    }

    /**
     * Formats the store-and-forward limit into the "amount" slot. It is reached only after
     * paymentIsAboveOfflineMaximum has found the limit non-null.
     */
    private SelectMethod.TextData paymentOverOfflineMax() {
        return new SelectMethod.TextData(
                payment_type_above_maximum_card_offline,
                moneyFormatter.format(getTransactionOfflineMaximum()).toString(), "amount",
                title_color_disabled, Weight.DEFAULT, VISIBLE, null, false, null);
    }

    /**
     * Shown offline with store-and-forward on but no reader capabilities reported.
     */
    private SelectMethod.TextData offlineConnectReaderInstruction() {
        return new SelectMethod.TextData(
                connect_reader_offline_instruction, null, null,
                title_color_disabled, Weight.DEFAULT, VISIBLE, null, false, null);
    }

    /**
     * Shown offline with a reader connected and the total within the offline limit, using the same
     * body color and weight as the online capability prompts.
     */
    private SelectMethod.TextData paymentPromptOfflineMode() {
        return new SelectMethod.TextData(
                payment_methods_prompt_offline_mode, null, null,
                noho_text_body, Weight.MEDIUM, VISIBLE, null, false, null);
    }

    /**
     * The formatted minimum is passed together with the key "amount", the same pairing used by the
     * other amount-bearing prompts.
     */
    private SelectMethod.TextData paymentBelowMinimum(Formatter<Money> moneyFormatter,
            Money minAmount) {
        return new SelectMethod.TextData(
                payment_type_below_minimum_card,
                moneyFormatter.format(minAmount).toString(),
                "amount",
                title_color_disabled, Weight.DEFAULT, VISIBLE, null, false, null);
    }

    private SelectMethod.TextData paymentAboveMaximum(Formatter<Money> moneyFormatter,
            Money maxAmount) {
        return new SelectMethod.TextData(
                payment_type_above_maximum_card,
                moneyFormatter.format(maxAmount).toString(),
                "amount",
                title_color_disabled, Weight.DEFAULT, VISIBLE, null, false, null);
    }

    /**
     * The checks run in order: hidePrompt, fully comped, offline, out of range, then NFC state.
     * Only the fully comped and TIMED_OUT cases produce a clickable prompt, each through a lambda
     * SideEffect that sends an event.
     */
    SelectMethod.TextData actionablePromptText(
            WorkflowInput<SelectMethod.Event> input,
            RealSelectMethodWorkflow.NfcState nfcState, InternetState internetState,
            Money total, Money maxAmount, Money minAmount,
            boolean isFullyComped, boolean showContactlessRow, boolean hidePrompt) {
        SelectMethod.TextData textData;

        if (hidePrompt) {
            // Visibility GONE hides the prompt.
            textData = new SelectMethod.TextData(0, null, null, 0, Weight.DEFAULT,
                    GONE, null, false, null);
        } else if (isFullyComped) {
            // This check comes before connectivity, so the record-payment prompt appears even
            // offline. The lambda captures total and sends it in RecordFullyCompedPayment.
            textData = new SelectMethod.TextData(
                    record_payment_amount, moneyFormatter.format(total).toString(), "amount",
                    noho_text_button_secondary_enabled, Weight.MEDIUM, VISIBLE,
                    () -> input.sendEvent(new SelectMethod.Event.RecordFullyCompedPayment(total)),
                    true, null);
        } else if (internetState == NOT_CONNECTED) {
            // Offline with store-and-forward shows the help text in REGULAR weight; without it the
            // prompt is hidden.
            if (settings.getStoreAndForwardSettings().isStoreAndForwardEnabled()) {
                textData = new SelectMethod.TextData(
                        payment_methods_prompt_offline_mode_help_text, null, null,
                        title_color_disabled, Weight.REGULAR, VISIBLE, null, false, null);
            } else {
                textData = new SelectMethod.TextData(0, null, null, 0, Weight.DEFAULT,
                        GONE, null, false, null);
            }
        } else if (!isPaymentInRange(total, maxAmount, minAmount)) {
            // An out-of-range total hides this prompt entirely.
            textData = new SelectMethod.TextData(0, null, null, 0, Weight.DEFAULT,
                    GONE, null, false, null);
        } else {
            switch (nfcState) {
                case AVAILABLE:
                case AVAILABLE_WITHOUT_TAP:
                    int contactlessReadyTextRes = showContactlessRow
                            ? /* Showing contactless_payment_method_row, so don't mention it. */
                            contactless_payment_methods_ready_show_contactless_row
                            : contactless_payment_methods_ready;
                    textData = new SelectMethod.TextData(contactlessReadyTextRes, null, null,
                            title_color_disabled, Weight.DEFAULT, VISIBLE, null, false, null);
                    break;
                // After contactless times out, the prompt becomes clickable and sends
                // ReenableContactlessClicked.
                case TIMED_OUT:
                    textData = new SelectMethod.TextData(
                            contactless_payment_methods_not_ready,
                            null, null,
                            noho_text_button_secondary_enabled, Weight.MEDIUM, VISIBLE,
                            () -> input.sendEvent(
                                    SelectMethod.Event.ReenableContactlessClicked.INSTANCE),
                            true, null);
                    break;

                // With NFC disabled the prompt is hidden.
                case DISABLED:
                    textData = new SelectMethod.TextData(0, null, null, 0,
                            Weight.DEFAULT, GONE, null, false, null);
                    break;

                // Any other NFC state shows a visible prompt with a 0 resource id and no action.
                default:
                    textData = new SelectMethod.TextData(0, null, null, 0,
                            Weight.DEFAULT, VISIBLE, null, false, null);
                    break;
            }
        }
        return textData;
    }

    /**
     * There are three outcomes. With the feature off the button is GONE. With it on and the total
     * out of range, the button is visible but disabled, in the disabled color and REGULAR weight.
     * Otherwise it is tappable and sends CustomerCheckoutClicked. The parameters list the minimum
     * before the maximum, unlike isPaymentInRange.
     */
    SelectMethod.TextData customerCheckoutText(
            WorkflowInput<SelectMethod.Event> input, boolean customerCheckoutEnabled, Money total,
            Money minAmount, Money maxAmount) {
        // These defaults change only in the out-of-range branch.
        int textColor = customer_checkout_button_text_color;
        Weight weight = Weight.MEDIUM;
        SideEffect action;
        int visibility;
        boolean enabled;
        if (customerCheckoutEnabled) {
            if (isPaymentInRange(total, maxAmount, minAmount)) {
                enabled = true;
                action = () -> input.sendEvent(SelectMethod.Event.CustomerCheckoutClicked.INSTANCE);
                visibility = VISIBLE;
            } else {
                enabled = false;
                action = null;
                visibility = VISIBLE;
                textColor = title_color_disabled;
                weight = Weight.REGULAR;
            }
        } else {
            enabled = false;
            action = null;
            visibility = GONE;
        }

        return new SelectMethod.TextData(
                customer_checkout, null, null, textColor, weight, visibility, action, enabled,
                null);
    }

    /**
     * The comparison is strict, so a total equal to the maximum is not above it.
     */
    private boolean paymentIsAboveMaximum(Money amount, Money maxAmount) {
        return MoneyMath.greaterThan(amount, maxAmount);
    }

    /**
     * The total is below the minimum when the minimum is greater than the amount. For example, a
     * minimum of 1.00 and a total of 0.99 gives true.
     */
    private boolean paymentIsBelowMinimum(Money amount, Money minAmount) {
        return MoneyMath.greaterThan(minAmount, amount);
    }

    /**
     * Returns the store-and-forward single-transaction limit, which callers must allow to be null.
     */
    private Money getTransactionOfflineMaximum() {
        return settings.getStoreAndForwardSettings().getSingleTransactionLimit();
    }

    private boolean paymentIsAboveOfflineMaximum(Money total) {
        Money offlineMax = getTransactionOfflineMaximum();
        // A null limit is treated as no limit, so the offline prompt is shown instead of the
        // over-limit text.
        return offlineMax != null && MoneyMath.greaterThan(total, offlineMax);
    }
}
