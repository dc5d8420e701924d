/*
 * Drives the card screen where one cart item is configured: variation and price, modifiers,
 * quantity or duration, note, dining option, taxes and discounts, plus comp, uncomp, void and
 * delete actions. The outer screen class supplies the layout, the spot, parceling, the analytics
 * name and the Dagger subcomponent, and the nested Presenter does the work. On each load the
 * presenter clears the view and rebuilds every section from the ConfigureItemState held by
 * ConfigureItemScopeRunner. The view's listeners then call the presenter's on* methods, which
 * write to that state and refresh the action bar's title and primary button. The presenter raises
 * ignoreListenerChanges while it writes to the view itself, so those writes are not taken as user
 * edits. Commit, cancel and delete go to ConfigureItemHost first, and the navigator exits when the
 * host returns false.
 */
package com.squareup.configure.item;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.Checkable;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterTapName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.api.items.Item;
import com.squareup.barcodescanners.BarcodeScannerTracker;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.checkout.DiningOption;
import com.squareup.checkout.Discount;
import com.squareup.checkout.OrderDestination;
import com.squareup.checkout.OrderModifier;
import com.squareup.checkout.OrderModifierList;
import com.squareup.checkout.OrderVariation;
import com.squareup.checkout.Tax;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.flowlegacy.NoResultPopupPresenter;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marin.widgets.MarinActionBarModule;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketSpanKt;
import com.squareup.money.MoneyBuilder;
import com.squareup.permissions.Permission;
import com.squareup.permissions.PermissionGatekeeper;
import com.squareup.phrase.Phrase;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.quantity.ItemQuantities;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.register.tutorial.InvoiceTutorialRunner;
import com.squareup.register.widgets.NohoDurationPickerRunner;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.DurationFormatter;
import com.squareup.text.SelectableTextScrubber;
import com.squareup.text.Spannables;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.LinkSpan;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.BigDecimals;
import com.squareup.util.Device;
import com.squareup.util.MortarScopes;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.widgets.warning.Warning;
import com.squareup.widgets.warning.WarningIds;

import dagger.Binds;
import dagger.Subcomponent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Scope;

import shadow.mortar.MortarScope;
import shadow.mortar.ViewPresenter;

/**
 * Card-layer screen key for the item detail card, backed by a ConfigureItemScope that is created
 * by the public constructors or restored from a parcel.
 */
@CardScreen @WithComponent(ConfigureItemDetailScreen.Component.class)
public final class ConfigureItemDetailScreen extends InConfigureItemScope implements LayoutScreen, HasSpot {
    /**
     * Rebuilds the screen from the single ConfigureItemScope parcelable that doWriteToParcel
     * writes last, so the two must stay in step.
     */
    public static final Parcelable.Creator<ConfigureItemDetailScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(parcel -> new ConfigureItemDetailScreen((ConfigureItemScope) parcel.readParcelable(ConfigureItemScope.class.getClassLoader())));

    /**
     * Decides whether a money amount is acceptable. The result enables or disables the primary
     * button for custom amounts and feeds the invoice tutorial.
     */
    public interface ItemAmountValidator {
        boolean validate(Money money);
    }

    /**
     * Binds ItemAmountValidator to GreaterThanZeroAmountValidator. The module is listed in
     * Component, so this screen's presenter gets that implementation.
     */
    @dagger.Module
    public static abstract class GreaterThanZeroAmountValidationModule {
        @Binds
        public abstract ItemAmountValidator provideItemAmountValidator(GreaterThanZeroAmountValidator greaterThanZeroAmountValidator);
    }

    /**
     * Mediates between ConfigureItemDetailView and the ConfigureItemState owned by the scope
     * runner. It also listens for scanned barcodes and for durations returned by the duration
     * picker.
     */
    static class Presenter extends ViewPresenter<ConfigureItemDetailView> implements BarcodeScannerTracker.BarcodeScannedListener {
        /**
         * Item types whose dining option may be changed at item level. Any other type gets no
         * dining option section.
         */
        private static final Set<Item.Type> editableDiningOptionTypes = new HashSet<>(Arrays.asList(new Item.Type[]{Item.Type.REGULAR, Item.Type.GIFT_CARD, Item.Type.RESTAURANT_ITEM}));
        private final MarinActionBar actionBar;
        /**
         * Tax id to Tax, loaded from the scope runner on the first build and then kept for later
         * rebuilds. onTaxRowChanged looks up the toggled tax here by id.
         */
        Map<String, Tax> availableCartTaxesInOrder;
        /**
         * Discount id to Discount, fetched again on every buildDiscountsSection and passed to
         * ConfigureItemDiscountUtils when a discount row changes.
         */
        Map<String, Discount> availablePerItemDiscountsInOrder;
        private final AccountStatusSettings accountStatusSettings;
        /**
         * Backs the dining option rows: the view's selected index is used directly as an index
         * into this list, so its order must match the order the rows were built in.
         */
        private final List<DiningOption> availableDiningOptions;
        private final BarcodeScannerTracker barcodeScannerTracker;
        private final CurrencyCode currency;
        /**
         * Taken from the host once, in the constructor. When it is null, buildDiningOptionSection
         * shows nothing.
         */
        private final DiningOption cartLevelDefaultDiningOption;
        /**
         * Random value attached to the last duration picker dialog opened here. The datePicked
         * subscription drops any result that carries a different token.
         */
        private long durationToken;
        private final DurationFormatter durationFormatter;
        private final NohoDurationPickerRunner durationPickerRunner;
        private final Features features;
        private final CatalogIntegrationController catalogIntegrationController;
        private final ConfigureItemHost host;
        private final InvoiceTutorialRunner invoiceTutorialRunner;
        /**
         * Set while the presenter writes to the view, so that the check and text callbacks those
         * writes trigger return early instead of changing the state again.
         */
        private boolean ignoreListenerChanges;
        private final ItemAmountValidator itemAmountValidator;
        private final ConfigureItemNavigator navigator;
        final NoResultPopupPresenter<Warning> warningPopupPresenter;
        private final PerUnitFormatter perUnitFormatter;
        private final ConfigureItemScopeRunner scopeRunner;
        private final Analytics analytics;
        private final boolean isTablet;
        private final Provider<Locale> localeProvider;
        private final PermissionGatekeeper permissionGatekeeper;
        private final Res res;
        private final VoidCompSettings voidCompSettings;

        /**
         * Scans that arrive while no view is attached are dropped, because the note text lives in
         * the view.
         */
        @Override
        public void barcodeScanned(String barcode) {
            ConfigureItemDetailView view = getView();
            if (view != null) {
                addBarcodeToNote(barcode, view);
            }
        }

        /**
         * Only stores collaborators. Values such as isTablet and the cart's default dining option
         * are read once here and are not refreshed during this presenter's life.
         */
        @Inject
        Presenter(ConfigureItemNavigator navigator, ConfigureItemScopeRunner scopeRunner, MarinActionBar actionBar, CurrencyCode currency, PerUnitFormatter perUnitFormatter, Provider<Locale> localeProvider, Device device, Res res, PermissionGatekeeper permissionGatekeeper, Analytics analytics, Features features, AccountStatusSettings accountStatusSettings, ConfigureItemHost host, InvoiceTutorialRunner invoiceTutorialRunner, BarcodeScannerTracker barcodeScannerTracker, DurationFormatter durationFormatter, NohoDurationPickerRunner durationPickerRunner, ItemAmountValidator itemAmountValidator, VoidCompSettings voidCompSettings, CatalogIntegrationController catalogIntegrationController) {
            this.navigator = navigator;
            this.scopeRunner = scopeRunner;
            this.actionBar = actionBar;
            this.currency = currency;
            this.perUnitFormatter = perUnitFormatter;
            this.localeProvider = localeProvider;
            this.isTablet = device.isTablet();
            this.res = res;
            this.permissionGatekeeper = permissionGatekeeper;
            this.analytics = analytics;
            this.features = features;
            this.durationFormatter = durationFormatter;
            this.durationPickerRunner = durationPickerRunner;
            this.itemAmountValidator = itemAmountValidator;
            this.voidCompSettings = voidCompSettings;
            this.catalogIntegrationController = catalogIntegrationController;
            this.warningPopupPresenter = new NoResultPopupPresenter<>();
            this.cartLevelDefaultDiningOption = host.getCurrentDiningOption();
            this.accountStatusSettings = accountStatusSettings;
            this.host = host;
            this.invoiceTutorialRunner = invoiceTutorialRunner;
            this.availableDiningOptions = new ArrayList<>();
            this.barcodeScannerTracker = barcodeScannerTracker;
        }

        /**
         * A read-only (non-configurable) item is logged as a locked itemization view. The barcode
         * listener added here is removed in onExitScope.
         */
        @Override
        protected void onEnterScope(MortarScope scope) {
            if (!this.scopeRunner.getState().isConfigurable()) {
                this.analytics.logAction(RegisterActionName.OPEN_TICKETS_VIEWED_LOCKED_ITEMIZATION);
            }
            // The subscription below is tied to the Mortar scope and ends when the scope exits.
            // The barcode listener, by contrast, is removed by hand.
            this.barcodeScannerTracker.addBarcodeScannedListener(this);
            // Only accept durations picked from the dialog this presenter opened.
            MortarScopes.unsubscribeOnExit(scope, this.durationPickerRunner.datePicked().filter(token -> this.durationToken == token.getToken()).map(NohoDurationPickerRunner.DurationAndToken::getDuration).subscribe(duration -> {
                // Stores the picked duration, then redraws the duration label if the item is a
                // service.
                this.scopeRunner.getState().setDuration(duration);
                updateDurationIfService();
            }));
        }

        @Override
        protected void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            buildAndPopulateViews();
        }

        @Override
        protected void onExitScope() {
            this.barcodeScannerTracker.removeBarcodeScannedListener(this);
        }

        /**
         * Writes a scanned barcode into the note at the cursor. With no selection it inserts at
         * the cursor, or becomes the whole note when the note is empty. With a selection it
         * replaces the selected text. The cursor then lands just after the inserted barcode: for
         * note "abc" with the cursor at 1 and barcode "12", the result is "a12bc" with the cursor
         * at 3. For the same note with 1..2 selected, the result is "a12c", again with the cursor
         * at 3.
         */
        private void addBarcodeToNote(String barcode, ConfigureItemDetailView configureItemDetailView) {
            SelectableTextScrubber.SelectableText noteText = configureItemDetailView.getSelectableNoteText();
            String newText = noteText.selectionStart == noteText.selectionEnd ? TextUtils.isEmpty(noteText.text) ? barcode : new StringBuilder(noteText.text).insert(noteText.selectionStart, barcode).toString() : noteText.text.substring(0, noteText.selectionStart) + barcode + noteText.text.substring(noteText.selectionEnd);
            configureItemDetailView.setNoteText(new SelectableTextScrubber.SelectableText(newText, noteText.selectionStart + barcode.length(), noteText.selectionStart + barcode.length()));
        }

        /**
         * Full rebuild of the card. Configurable items get editable rows. Locked items get a
         * single read-only summary row. The dining option, tax, discount and description sections
         * follow, then the buttons container and the action bar. The ignore flag stays raised for
         * the whole build, because setting checked states and text would otherwise fire the change
         * listeners and alter the state.
         */
        private void buildAndPopulateViews() {
            ConfigureItemDetailView view = getView();
            view.clearContents();
            this.ignoreListenerChanges = true;
            if (this.scopeRunner.getState().isConfigurable()) {
                buildAndPopulateConfigurableSections(view);
            } else {
                buildAndPopulateCurrentConfigurationSection(view);
            }
            boolean hasDiningOptionSection = buildDiningOptionSection(view);
            boolean hasTaxesSection = buildOrUpdateTaxesSection(view, false);
            boolean hasDiscountsSection = buildDiscountsSection(view);
            boolean hasItemDescriptionSection = buildDescriptionSection(view);
            // The buttons container gets the dashboard link when at least one of the four optional
            // sections was built.
            boolean linkToDashboard = hasDiningOptionSection || hasTaxesSection || hasDiscountsSection || hasItemDescriptionSection;
            view.buildButtonsContainer(linkToDashboard);
            // Comp and uncomp buttons need the host's void/comp permission. Comp is checked first,
            // so an item that is both compable and uncompable shows only the comp button.
            if (this.host.isVoidCompAllowed()) {
                if (this.scopeRunner.getState().isCompable()) {
                    view.configureCompButton();
                } else if (this.scopeRunner.getState().isUncompable()) {
                    view.configureUncompButton();
                }
            }
            // Delete takes precedence: the void button is offered only when the item cannot be
            // deleted, is voidable, and the host allows void/comp.
            if (this.scopeRunner.getState().isDeletable()) {
                view.configureDeleteButton();
            } else if (this.scopeRunner.getState().isVoidable() && this.host.isVoidCompAllowed()) {
                view.configureVoidButton();
            }
            updateActionBarText();
            updateActionBarPrimaryButtonState();
            MarinActionBar.Config.Builder builder = this.actionBar.getConfig().buildUpon();
            // The host is told about the commit before onCommitSelected validates the state and
            // possibly navigates away.
            Runnable commitRunnable = () -> {
                this.host.onCommit(RegisterViewName.SELLER_FLOW_CONFIGURE_ITEM_DETAIL, this.scopeRunner.getState());
                onCommitSelected();
            };
            // A working item, meaning a ConfigureWorkingItemState that is not yet in the cart,
            // shows "Add". An existing itemization shows "Save". Up (cancel) goes to
            // onCancelSelected.
            builder.setPrimaryButtonText(this.res.getString(isWorkingItem() ? R.string.add : R.string.save)).showPrimaryButton(commitRunnable).showUpButton(this::onCancelSelected).setUpButtonTextCentered(true);
            this.actionBar.setConfig(builder.build());
            this.ignoreListenerChanges = false;
        }

        /**
         * Returns false with nothing built unless the dining options feature is on, the cart has a
         * default dining option, and the item type is editable. The item's own choice falls back
         * to the cart default. If the host's list lacks that option, it is appended so it can
         * still be shown as selected.
         */
        private boolean buildDiningOptionSection(ConfigureItemDetailView configureItemDetailView) {
            Item.Type itemType = this.scopeRunner.getState().getItemType();
            if (!this.features.isEnabled(Features.Feature.DINING_OPTIONS) || this.cartLevelDefaultDiningOption == null || !editableDiningOptionTypes.contains(itemType)) {
                return false;
            }
            DiningOption selectedDiningOption = this.scopeRunner.getState().getSelectedDiningOption();
            if (selectedDiningOption == null) {
                selectedDiningOption = this.cartLevelDefaultDiningOption;
            }
            this.availableDiningOptions.clear();
            this.availableDiningOptions.addAll(this.host.getDiningOptions());
            if (!this.availableDiningOptions.contains(selectedDiningOption)) {
                this.availableDiningOptions.add(selectedDiningOption);
            }
            configureItemDetailView.buildDiningOptionsList(this.res.getString(R.string.uppercase_cart_dining_option_header), this.availableDiningOptions);
            // The index is found by equals. The option was added to the list above if it was
            // missing, so a match exists.
            getView().setDiningOptionSelected(indexOf(this.availableDiningOptions, selectedDiningOption));
            return true;
        }

        /**
         * Builds tax rows, or with update true refreshes rows already built, for example after a
         * dining option change. Every tax becomes a row, checked when the state already has it
         * applied. The section is shown only when at least one tax is enabled and the item is not
         * a gift card. The int argument is the modifier list count plus two: with 3 modifier lists
         * it is 5. The discounts section passes one more.
         */
        private boolean buildOrUpdateTaxesSection(ConfigureItemDetailView configureItemDetailView, boolean update) {
            if (this.availableCartTaxesInOrder == null) {
                this.availableCartTaxesInOrder = this.scopeRunner.getAvailableCartTaxes();
            }
            boolean showTaxes = false;
            if (!this.availableCartTaxesInOrder.isEmpty()) {
                List<AdjustmentPair> taxes = new ArrayList<>(this.availableCartTaxesInOrder.size());
                for (Tax tax : this.availableCartTaxesInOrder.values()) {
                    // Accumulates across the loop, so one enabled tax is enough to show the whole
                    // section, including the disabled taxes.
                    showTaxes |= tax.enabled;
                    taxes.add(new AdjustmentPair(tax, hasTaxApplied(tax.id)));
                }
                showTaxes &= !this.scopeRunner.getState().isGiftCard();
                if (showTaxes) {
                    if (update) {
                        configureItemDetailView.updateTaxRows(taxes, this.scopeRunner.getState().getModifierLists().size() + 2);
                    } else {
                        configureItemDetailView.buildTaxRows(taxes, this.scopeRunner.getState().getModifierLists().size() + 2);
                    }
                }
            }
            return showTaxes;
        }

        /**
         * Returns link text pointing to the dashboard taxes page only when the account uses
         * conditional taxes and the host has at least one tax rule, and returns null otherwise.
         * The "dashboard" placeholder in the pattern becomes the clickable text. The method reads
         * the view's context, so a view must be attached.
         */
        CharSequence getConditionalTaxesHelpText() {
            if (this.accountStatusSettings.shouldUseConditionalTaxes() && !this.host.getAvailableTaxRules().isEmpty()) {
                Context ctx = getView().getContext();
                Resources res = getView().getResources();
                return new LinkSpan.Builder(ctx).pattern(R.string.conditional_taxes_help_text_for_cart, "dashboard").url(res.getString(R.string.dashboard_taxes_url)).clickableText(R.string.dashboard).asCharSequence();
            }
            return null;
        }

        /**
         * Refreshes the discount map, then shows one row per discount, checked when already
         * applied. An uncompable (comped) item gets no discount section, and neither does a cart
         * with no discounts. The int argument is the modifier list count plus three.
         */
        private boolean buildDiscountsSection(ConfigureItemDetailView configureItemDetailView) {
            this.availablePerItemDiscountsInOrder = this.scopeRunner.getAvailableCartDiscounts();
            boolean showDiscounts = !this.scopeRunner.getState().isUncompable() && !this.availablePerItemDiscountsInOrder.isEmpty();
            if (showDiscounts) {
                List<AdjustmentPair> discounts = new ArrayList<>(this.availablePerItemDiscountsInOrder.size());
                for (Discount discount : this.availablePerItemDiscountsInOrder.values()) {
                    discounts.add(new AdjustmentPair(discount, hasDiscountApplied(discount.id)));
                }
                configureItemDetailView.buildDiscountRows(discounts, this.scopeRunner.getState().getModifierLists().size() + 3, this.perUnitFormatter);
            }
            return showDiscounts;
        }

        /**
         * Shows the item's catalog description only when it is not blank, and reports whether it
         * did.
         */
        private boolean buildDescriptionSection(ConfigureItemDetailView configureItemDetailView) {
            String description = this.scopeRunner.getState().getItemDescription();
            if (Strings.isBlank(description)) {
                return false;
            }
            configureItemDetailView.buildItemDescriptionSection(description);
            return true;
        }

        /**
         * Read-only view for locked items: the configuration summary, then the note in italics. A
         * newline is inserted only when both parts are present. No row is added when both are
         * blank.
         */
        private void buildAndPopulateCurrentConfigurationSection(ConfigureItemDetailView view) {
            String note = this.scopeRunner.getState().getNote();
            SpannableStringBuilder fullText = new SpannableStringBuilder();
            String configurationSummary = generateConfigurationSummary();
            if (!Strings.isBlank(configurationSummary)) {
                fullText.append(configurationSummary);
                if (!Strings.isBlank(note)) {
                    fullText.append("\n");
                }
            }
            if (!Strings.isBlank(note)) {
                fullText.append(Spannables.span(note, MarketSpanKt.marketSpanFor(view.getContext(), MarketFont.Weight.DEFAULT, Typeface.ITALIC)));
            }
            if (fullText.length() > 0) {
                view.buildConfigurationDisplayRow(fullText.subSequence(0, fullText.length()));
            }
        }

        /**
         * Collects attributes in order: the seat or destination description (when seating is
         * enabled), "gift card" or the variation's display name, then each selected modifier's
         * name, with each list's modifiers in ordinal order from its SortedMap. The attributes are
         * folded pairwise through the configure_item_summary phrase, so [A, B, C] becomes
         * summary(summary(A, B), C). Quantity is appended when it is above one or the variation is
         * unit priced. The method returns null when there is neither an attribute nor a quantity
         * to show.
         */
        private String generateConfigurationSummary() {
            ConfigureItemState state = this.scopeRunner.getState();
            List<String> attributes = new ArrayList<>();
            OrderDestination destination = state.orderDestination();
            if (this.features.isEnabled(Features.Feature.CAN_SEE_SEATING) && destination != null) {
                String destinationDescription = destination.description(this.res);
                if (destinationDescription != null) {
                    attributes.add(destinationDescription);
                }
            }
            if (state.isGiftCard()) {
                attributes.add(this.res.getString(R.string.gift_card));
            } else {
                String displayName = state.getSelectedVariation().getDisplayName();
                if (!Strings.isBlank(displayName)) {
                    attributes.add(displayName);
                }
            }
            Iterator<SortedMap<Integer, OrderModifier>> modifierMaps = state.getSelectedModifiers().values().iterator();
            while (modifierMaps.hasNext()) {
                for (Map.Entry<Integer, OrderModifier> entry : modifierMaps.next().entrySet()) {
                    attributes.add(entry.getValue().getDisplayName(this.res));
                }
            }
            // A quantity of exactly 1 on a per-item variation is left out. A unit-priced variation
            // always shows its quantity, even 1 kg, because the unit matters.
            boolean showQuantity = BigDecimals.greaterThan(state.getQuantity(), BigDecimal.ONE) || state.getSelectedVariation().isUnitPriced();
            CharSequence quantity = this.perUnitFormatter.quantityAndPrecision(state.getQuantity(), state.getQuantityPrecision()).unit(state.getUnitAbbreviation()).format();
            if (!attributes.isEmpty()) {
                Iterator<String> attributeIterator = attributes.iterator();
                String summary = attributeIterator.next();
                while (attributeIterator.hasNext()) {
                    summary = this.res.phrase(R.string.configure_item_summary).put("attributes", summary).put("new_attribute", attributeIterator.next()).format().toString();
                }
                if (showQuantity) {
                    return this.res.phrase(R.string.configure_item_summary_quantity).put("summary", summary).put("quantity", quantity).format().toString();
                }
                return summary;
            }
            if (showQuantity) {
                return this.res.phrase(R.string.configure_item_summary_quantity_only).put("quantity", quantity).format().toString();
            }
            return null;
        }

        /**
         * Services get a duration row and stop there, with no quantity or note rows. Gift cards
         * skip the quantity row but still get notes.
         */
        private void buildAndPopulateConfigurableSections(ConfigureItemDetailView view) {
            buildAndPopulateVariationsRow(view);
            buildAndPopulateModifierRows(view);
            if (this.scopeRunner.isService()) {
                buildAndPopulateDurationRow(view);
                return;
            }
            if (!this.scopeRunner.getState().isGiftCard()) {
                buildAndPopulateQuantityRow(view);
            }
            view.buildNotesRow();
            // The note text is set after the row is built, while the ignore flag is still raised
            // by the caller, so onNoteChanged does not write it back.
            view.setNoteText(this.scopeRunner.getState().getNote());
        }

        /**
         * Three layouts. A single variable-priced variation gets a price button, or, when backed
         * by a custom item variation, an editable title plus a price field. Several variations get
         * a selectable list. A single fixed-price variation gets no variation row. In the list, a
         * selected variable-priced variation shows its current price, or a generic variable price
         * label when none is set yet. The fixed price override field is built in every case and
         * then shown or hidden.
         */
        private void buildAndPopulateVariationsRow(ConfigureItemDetailView view) {
            OrderVariation selectedVariation = this.scopeRunner.getState().getSelectedVariation();
            if (this.scopeRunner.getState().getVariations().size() == 1 && selectedVariation.isVariablePriced()) {
                Itemization.Configuration.BackingType backingType = this.scopeRunner.getState().getBackingType();
                if (backingType == null || !backingType.equals(Itemization.Configuration.BackingType.CUSTOM_ITEM_VARIATION)) {
                    view.buildVariablePriceButton(this.perUnitFormatter.format(this.scopeRunner.getState().getCurrentVariablePrice()));
                    view.setVariableAmountButton(this.perUnitFormatter.format(this.scopeRunner.getState().getCurrentVariablePrice()));
                } else {
                    view.buildTitleForCustomAmount(this.scopeRunner.getState().getName());
                    // A zero amount gives a null hint, so the field starts empty instead of
                    // showing a formatted zero.
                    CharSequence priceHint = this.scopeRunner.getState().getCurrentVariablePrice().amount.longValue() == 0 ? null : this.perUnitFormatter.format(this.scopeRunner.getState().getCurrentVariablePrice());
                    view.buildVariablePriceEditText(priceHint);
                    view.setVariableAmountEditText(priceHint);
                    updateFirstInvoiceTutorial();
                }
            } else if (this.scopeRunner.getState().getVariations().size() > 1) {
                view.buildVariationsRow(this.scopeRunner.getState().getName().toUpperCase(this.localeProvider.get()), this.scopeRunner.getState().getVariations(), this.perUnitFormatter);
                if (selectedVariation != null) {
                    // List.indexOf by equals. The selected variation is expected to be one of the
                    // listed variations.
                    int selectedIndex = this.scopeRunner.getState().getVariations().indexOf(selectedVariation);
                    view.setVariationSelected(selectedIndex);
                    if (selectedVariation.isVariablePriced()) {
                        if (this.scopeRunner.getState().getCurrentVariablePrice() == null) {
                            view.setVariation(selectedIndex, ItemQuantities.formatWithUnit(this.res.getString(R.string.item_library_variable_price), selectedVariation.getUnitAbbreviation()));
                        } else {
                            view.setVariation(selectedIndex, this.perUnitFormatter.format(this.scopeRunner.getState().getCurrentVariablePrice(), selectedVariation.getUnitAbbreviation()));
                        }
                    }
                }
            }
            buildAndPopulateFixedPriceOverrideField(view, selectedVariation);
        }

        /**
         * The override button is always created, but it is visible only for a service whose
         * selected variation is fixed priced, with the price-editing feature on and the catalog
         * integration allowing the new feature.
         */
        private void buildAndPopulateFixedPriceOverrideField(ConfigureItemDetailView configureItemDetailView, OrderVariation selectedVariation) {
            configureItemDetailView.buildFixedPriceOverridePriceButton();
            if (this.scopeRunner.isService() && this.features.isEnabled(Features.Feature.FIXED_PRICE_SERVICE_PRICE_EDITING) && this.catalogIntegrationController.shouldShowNewFeature() && selectedVariation.isFixedPriced()) {
                showFixedPriceOverrideField();
                updateFixedPriceOverrideField(configureItemDetailView);
                return;
            }
            hideFixedPriceOverrideField();
        }

        /**
         * Builds each modifier list, then checks the modifiers already selected in the state.
         * Lists with no entry in the selected map are left unchecked. A plain single-choice list
         * (not min/max, not multiple) that has modifiers but an empty selection gets its
         * lowest-ordinal modifier selected, and that choice is written into the state map, not
         * just the view.
         */
        private void buildAndPopulateModifierRows(ConfigureItemDetailView configureItemDetailView) {
            for (OrderModifierList modifierList : this.scopeRunner.getState().getModifierLists().values()) {
                buildMinMaxModifierList(modifierList);
                SortedMap<Integer, OrderModifier> modifiers = this.scopeRunner.getState().getSelectedModifiers().get(modifierList.clientOrdinal);
                if (modifiers != null) {
                    if (!(modifierList.useMinMaxSelection() || modifierList.isMultipleSelection() || modifierList.modifiers.isEmpty() || !modifiers.isEmpty())) {
                        int modifierOrdinal = modifierList.modifiers.firstKey();
                        modifiers.put(modifierOrdinal, modifierList.modifiers.get(modifierOrdinal));
                    }
                    for (Integer selectedOrdinal : modifiers.keySet()) {
                        configureItemDetailView.setModifierChecked(modifierList.clientOrdinal, selectedOrdinal);
                    }
                }
            }
        }

        /**
         * Each tap makes a new random token and opens the picker with the current duration. The
         * chosen value comes back through the datePicked subscription set up in onEnterScope,
         * which checks that token.
         */
        private void buildAndPopulateDurationRow(ConfigureItemDetailView configureItemDetailView) {
            configureItemDetailView.buildDurationRow();
            configureItemDetailView.setDuration(this.durationFormatter.format(this.scopeRunner.getState().getDuration()));
            configureItemDetailView.setDurationOnClickListener(view -> {
                this.durationToken = new Random().nextLong();
                this.durationPickerRunner.showDurationPickerDialog(R.string.duration_title, new NohoDurationPickerRunner.DurationAndToken(this.scopeRunner.getState().getDuration(), this.durationToken), true);
            });
        }

        /**
         * With decimal quantities both rows are built and one is shown: the unit row for
         * unit-priced items, the whole-number row otherwise. A null quantity gets the default. A
         * zero quantity leaves the field as built, and any other quantity is copied into the view.
         */
        private void buildAndPopulateQuantityRow(ConfigureItemDetailView configureItemDetailView) {
            if (this.features.isEnabled(Features.Feature.USE_DECIMAL_QUANTITIES)) {
                configureItemDetailView.buildQuantityAndUnitQuantityRows();
                if (this.scopeRunner.getState().isUnitPriced()) {
                    configureItemDetailView.showUnitQuantityRow(this.scopeRunner.getState().getUnitAbbreviation(), this.scopeRunner.getState().getQuantityPrecision(), shouldFocusOnUnitQuantityRow());
                } else {
                    configureItemDetailView.showQuantityRow();
                }
            } else {
                configureItemDetailView.buildQuantityRow();
            }
            if (this.scopeRunner.getState().getQuantity() == null) {
                setDefaultQuantity();
            } else if (!BigDecimals.isZero(this.scopeRunner.getState().getQuantity())) {
                configureItemDetailView.setQuantity(this.scopeRunner.getState().getQuantity());
            }
        }

        /**
         * Unit-priced items with decimal quantities start at zero with an empty unit field, so the
         * seller has to enter an amount. Everything else starts at 1. Zero disables Add for a
         * working item in updateActionBarPrimaryButtonState.
         */
        protected void setDefaultQuantity() {
            BigDecimal quantity;
            if (this.features.isEnabled(Features.Feature.USE_DECIMAL_QUANTITIES) && this.scopeRunner.getState().isUnitPriced()) {
                quantity = BigDecimal.ZERO;
                getView().clearUnitQuantityRowContent();
            } else {
                quantity = BigDecimal.ONE;
                getView().setQuantity(quantity);
            }
            this.scopeRunner.getState().setQuantity(quantity);
        }

        /**
         * Focuses the unit quantity field only when quantity is the one thing left to choose: a
         * working item with one variation and no modifier lists.
         */
        private boolean shouldFocusOnUnitQuantityRow() {
            return this.scopeRunner.getState().getVariations().size() == 1 && this.scopeRunner.getState().getModifierLists().isEmpty() && isWorkingItem();
        }

        /**
         * Derives min and max selections: the list's own limits when it uses min/max, 0 to the
         * modifier count for multiple selection, otherwise 1 to 1. Exactly 1..1 builds a
         * single-choice list. Anything else builds a multi-choice list with a header: min 0 max 1
         * gives "choose up to one", min 0 max 3 gives "choose up to 3", min 2 max 2 gives "choose
         * 2", and min 1 max 3 gives "choose between 1 and 3". Modifier prices get the unit
         * abbreviation only when decimal quantities are enabled.
         */
        private void buildMinMaxModifierList(OrderModifierList modifierList) {
            int minIndex;
            int maxIndex;
            String unitAbbreviation = this.features.isEnabled(Features.Feature.USE_DECIMAL_QUANTITIES) ? this.scopeRunner.getState().getUnitAbbreviation() : "";
            if (modifierList.useMinMaxSelection()) {
                minIndex = modifierList.getMinSelectedModifiers();
                maxIndex = modifierList.getMaxSelectedModifiers();
            } else if (modifierList.isMultipleSelection()) {
                minIndex = 0;
                maxIndex = modifierList.size();
            } else {
                minIndex = 1;
                maxIndex = 1;
            }
            if (minIndex == 1 && maxIndex == 1) {
                getView().buildSingleChoiceModifierList(modifierList.clientOrdinal, modifierList.modifiers, modifierList.name.toUpperCase(this.localeProvider.get()), unitAbbreviation, this.perUnitFormatter, modifierList.clientOrdinal);
                return;
            }
            CharSequence messageFormat;
            if (minIndex == 0) {
                if (maxIndex == 1) {
                    messageFormat = this.res.getString(R.string.uppercase_choose_up_to_one);
                } else {
                    messageFormat = this.res.phrase(R.string.uppercase_choose_up_to_count).put("count", maxIndex).format();
                }
            } else if (minIndex == maxIndex) {
                messageFormat = this.res.phrase(R.string.uppercase_choose_count).put("count", maxIndex).format();
            } else {
                messageFormat = this.res.phrase(R.string.uppercase_choose_between_counts).put("x", minIndex).put("y", maxIndex).format();
            }
            getView().buildMultiChoiceModifierList(modifierList.clientOrdinal, modifierList.modifiers, modifierList.name.toUpperCase(this.localeProvider.get()), unitAbbreviation, this.perUnitFormatter, modifierList.clientOrdinal, messageFormat);
        }

        /**
         * Linear search by equals. Returns -1 when the option is absent.
         */
        private int indexOf(List<DiningOption> options, DiningOption option) {
            int n = options.size();
            for (int i = 0; i < n; i++) {
                if (options.get(i).equals(option)) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Caches the current variation and price in the state before the price screen opens.
         */
        void onVariablePriceButtonClicked() {
            this.host.onVariablePriceButtonClicked();
            this.scopeRunner.getState().cacheCurrentVariationAndVariablePrice();
            getView().hideKeyboard();
            this.navigator.goToPriceScreen();
        }

        /**
         * Same navigation as the variable price button, but without caching the variation and
         * price first.
         */
        void onFixedPriceOverrideButtonClicked() {
            this.host.onVariablePriceButtonClicked();
            getView().hideKeyboard();
            this.navigator.goToPriceScreen();
        }

        void onEditingItemTitle(String title) {
            this.scopeRunner.getState().setName(title);
            updateFirstInvoiceTutorial();
        }

        /**
         * Each keystroke in the custom price field updates the state. The primary button follows
         * the validator directly, skipping the fuller checks in updateActionBarPrimaryButtonState.
         */
        void onEditingPriceEditText(Money money) {
            this.host.onVariablePriceButtonClicked();
            this.scopeRunner.getState().setCurrentVariablePrice(money);
            this.actionBar.setPrimaryButtonEnabled(this.itemAmountValidator.validate(money));
            updateFirstInvoiceTutorial();
        }

        /**
         * True only when the custom item has a non-blank name and a valid amount. The single &
         * evaluates both operands.
         */
        private void updateFirstInvoiceTutorial() {
            this.invoiceTutorialRunner.invoiceCustomAmountUpdated(!Strings.isBlank(this.scopeRunner.getState().getName()) & this.itemAmountValidator.validate(this.scopeRunner.getState().getCurrentVariablePrice()));
        }

        /**
         * Comping needs the passcode-restricted discount permission. After access is granted, the
         * authorized employee's token is passed on to the comp screen.
         */
        void onCompButtonClicked() {
            this.permissionGatekeeper.runWhenAccessGranted(Permission.USE_PASSCODE_RESTRICTED_DISCOUNT, new PermissionGatekeeper.When() {
                @Override
                public void success() {
                    Presenter.this.scopeRunner.getState().cacheCurrentVariationAndVariablePrice();
                    Presenter.this.getView().hideKeyboard();
                    Presenter.this.analytics.logAction(RegisterActionName.COMP_ITEMIZATION_STARTED);
                    Presenter.this.navigator.goToCompScreen(getAuthorizedEmployeeToken());
                }
            });
        }

        /**
         * Uncomp needs no permission check. The state is changed at once and the card closes
         * without a commit.
         */
        void onUncompButtonClicked() {
            this.scopeRunner.getState().uncompItem();
            this.analytics.logAction(RegisterActionName.COMP_ITEMIZATION_UNCOMPED);
            this.navigator.exit();
        }

        /**
         * Voiding needs the open ticket void permission. The authorized employee's token goes to
         * the void screen.
         */
        void onVoidButtonClicked() {
            this.permissionGatekeeper.runWhenAccessGranted(Permission.OPEN_TICKET_VOID, new PermissionGatekeeper.When() {
                @Override
                public void success() {
                    Presenter.this.scopeRunner.getState().cacheCurrentVariationAndVariablePrice();
                    Presenter.this.getView().hideKeyboard();
                    Presenter.this.analytics.logAction(RegisterActionName.VOID_ITEMIZATION_STARTED);
                    Presenter.this.navigator.goToVoidScreen(getAuthorizedEmployeeToken());
                }
            });
        }

        /**
         * Called when the already-selected variation is tapped. -1 means nothing selected and is
         * ignored. Tapping a variable-priced variation reopens the price screen so the amount can
         * be changed. The method returns true on every path.
         */
        boolean onSelectedVariationClicked(int vi) {
            this.host.onSelectedVariationClicked();
            if (vi == -1) {
                return true;
            }
            if (getVariationByIndex(vi).isVariablePriced()) {
                this.scopeRunner.getState().cacheCurrentVariationAndVariablePrice();
                getView().hideKeyboard();
                this.navigator.goToPriceScreen();
            }
            return true;
        }

        /**
         * The override price starts as the selected variation's own price the first time it is
         * shown, so the button never shows an empty amount.
         */
        private void updateFixedPriceOverrideField(ConfigureItemDetailView configureItemDetailView) {
            showFixedPriceOverrideField();
            if (this.scopeRunner.getState().getOverridePrice() == null) {
                this.scopeRunner.getState().setOverridePrice(this.scopeRunner.getState().getSelectedVariation().getPrice());
            }
            configureItemDetailView.updateFixedPriceOverridePriceButton(this.perUnitFormatter.format(this.scopeRunner.getState().getOverridePrice()));
        }

        /**
         * Handles a user switch from oldVi to newVi (-1 when nothing was selected). The new
         * variation is stored and the override field is shown or hidden. A variable-priced choice
         * resets the price to zero and jumps to the price screen, skipping the rest. Otherwise the
         * old variable-priced row gets its generic label back. With decimal quantities, modifiers
         * are redrawn with the new unit, and the quantity is reset when the switch needs it.
         * Finally the title, primary button and duration are refreshed.
         */
        void onVariationCheckChanged(int newVi, int oldVi) {
            if (!this.ignoreListenerChanges) {
                this.host.onVariationCheckChanged();
                OrderVariation newVariation = getVariationByIndex(newVi);
                this.scopeRunner.getState().cacheCurrentVariationAndVariablePrice();
                this.scopeRunner.getState().setSelectedVariation(newVariation);
                if (this.scopeRunner.isService() && newVariation.isFixedPriced()) {
                    showFixedPriceOverrideField();
                    updateFixedPriceOverrideField(getView());
                } else {
                    hideFixedPriceOverrideField();
                }
                if (newVariation.isVariablePriced()) {
                    // Starts the new variable-priced variation at zero in the cart currency, so
                    // the price screen does not inherit another variation's amount.
                    this.scopeRunner.getState().setCurrentVariablePrice(MoneyBuilder.of(0L, this.currency));
                    getView().hideKeyboard();
                    this.navigator.goToPriceScreen();
                    return;
                }
                boolean clearQuantity;
                if (oldVi != -1) {
                    OrderVariation oldVariation = getVariationByIndex(oldVi);
                    clearQuantity = ConfigureItemScreensKt.shouldClearQuantity(oldVariation, newVariation);
                    if (oldVariation.isVariablePriced()) {
                        getView().setVariation(oldVi, ItemQuantities.formatWithUnit(this.res.getString(R.string.item_library_variable_price), oldVariation.getUnitAbbreviation()));
                    }
                } else {
                    // With no previous variation, the quantity is reset only when the new one is
                    // unit priced, since the old whole-number quantity would not fit a unit
                    // amount.
                    clearQuantity = newVariation.isUnitPriced();
                }
                if (this.features.isEnabled(Features.Feature.USE_DECIMAL_QUANTITIES)) {
                    getView().updateModifiers(this.perUnitFormatter, newVariation.getUnitAbbreviation());
                    if (clearQuantity) {
                        if (newVariation.isUnitPriced()) {
                            getView().showUnitQuantityRow(newVariation.getUnitAbbreviation(), newVariation.getQuantityPrecision(), shouldFocusOnUnitQuantityRow());
                        } else {
                            getView().showQuantityRow();
                        }
                        // The reset writes the quantity into the view, and the flag stops that
                        // write from coming back through onQuantityChanged or
                        // onUnitQuantityChanged.
                        this.ignoreListenerChanges = true;
                        setDefaultQuantity();
                        this.ignoreListenerChanges = false;
                    }
                }
                updateActionBarText();
                updateActionBarPrimaryButtonState();
                updateDurationIfService();
            }
        }

        /**
         * Shows the override field only under the same feature flag and catalog integration check
         * used when it was built. Otherwise it is left as it is.
         */
        private void showFixedPriceOverrideField() {
            if (this.features.isEnabled(Features.Feature.FIXED_PRICE_SERVICE_PRICE_EDITING) && this.catalogIntegrationController.shouldShowNewFeature()) {
                getView().hideOrShowFixedPriceOverridePrice(true);
            }
        }

        private void hideFixedPriceOverrideField() {
            getView().hideOrShowFixedPriceOverridePrice(false);
        }

        /**
         * Toggles one modifier. If it was selected it is removed. Otherwise it is added unless the
         * list uses min/max and is already full, in which case the tap is undone in the view with
         * a shake: with max 2 and two selected, a third tap is rejected. A min/max list of 0..1
         * with one selected swaps instead. Afterwards the hidden-modifier flag and the action bar
         * are refreshed.
         */
        void onModifierSelected(int modifierListOrdinal, int modifierOrdinal) {
            if (!this.ignoreListenerChanges) {
                OrderModifierList modifierList = getModifierListForOrdinal(modifierListOrdinal);
                OrderModifier modifier = getModifierForOrdinal(modifierListOrdinal, modifierOrdinal);
                SortedMap<Integer, OrderModifier> selectedModifiers = getOrCreateSelectedModifierList(modifierListOrdinal);
                if (selectedModifiers.remove(Integer.valueOf(modifierOrdinal)) == null) {
                    // The outer test picks the swap branch only for a min/max list with min 0, max
                    // 1 and exactly one current selection.
                    if (!modifierList.useMinMaxSelection() || modifierList.getMinSelectedModifiers() != 0 || modifierList.getMaxSelectedModifiers() != 1 || selectedModifiers.size() != 1) {
                        if (!modifierList.useMinMaxSelection() || modifierList.getMaxSelectedModifiers() > selectedModifiers.size()) {
                            selectedModifiers.put(modifierOrdinal, modifier);
                        } else {
                            // Unchecking the rejected modifier fires this listener again, so the
                            // flag is raised to stop that call from adding it back.
                            this.ignoreListenerChanges = true;
                            getView().setModifierUnchecked(modifierListOrdinal, modifierOrdinal);
                            getView().showShakeAnimationOnModifier(modifierListOrdinal, modifierOrdinal);
                            this.ignoreListenerChanges = false;
                        }
                    } else {
                        // Single optional choice: selecting a new modifier replaces the current one.
                        getView().setModifierUnchecked(modifierListOrdinal, selectedModifiers.firstKey());
                        selectedModifiers.put(modifierOrdinal, modifier);
                    }
                }
                // Scans every list, not only the one just changed, so deselecting the last hidden
                // modifier in one list does not clear the flag while another list still has one.
                boolean hiddenModifiers = false;
                for (SortedMap<Integer, OrderModifier> modifierMap : this.scopeRunner.getState().getSelectedModifiers().values()) {
                    for (OrderModifier modifierEntry : modifierMap.values()) {
                        if (modifierEntry.getHideFromCustomer()) {
                            hiddenModifiers = true;
                        }
                    }
                }
                this.scopeRunner.getState().cacheHasHiddenModifier(hiddenModifiers);
                updateActionBarPrimaryButtonState();
                updateActionBarText();
            }
        }

        /**
         * The index maps into availableDiningOptions as built in buildDiningOptionSection.
         * Choosing the option already set does nothing. A real change is logged and the tax rows
         * are refreshed in place with the flag raised, so their check changes are not treated as
         * taps.
         */
        void onDiningOptionSelected(int selectedIndex) {
            if (!this.ignoreListenerChanges) {
                DiningOption selection = this.availableDiningOptions.get(selectedIndex);
                if (!selection.equals(this.scopeRunner.getState().getSelectedDiningOption())) {
                    this.scopeRunner.getState().setSelectedDiningOption(selection);
                    this.analytics.logTap(RegisterTapName.DINING_OPTION_ITEM_LEVEL_CHANGED);
                    this.ignoreListenerChanges = true;
                    buildOrUpdateTaxesSection(getView(), true);
                    this.ignoreListenerChanges = false;
                }
            }
        }

        /**
         * Note edits go straight into the state, except while the presenter is filling the field
         * itself.
         */
        void onNoteChanged(String note) {
            if (!this.ignoreListenerChanges) {
                this.scopeRunner.getState().setNote(note);
            }
        }

        /**
         * Whole-number quantity from the stepper row. Edits are ignored while the view restores
         * saved state, so restored values do not overwrite the state.
         */
        void onQuantityChanged(int newQuantity) {
            if (!this.ignoreListenerChanges && !getView().isRestoringState) {
                this.scopeRunner.getState().setQuantity(new BigDecimal(newQuantity));
                updateActionBarText();
            }
        }

        /**
         * Decimal quantity from the unit row. It also refreshes the primary button, because a zero
         * amount disables Add for working items.
         */
        void onUnitQuantityChanged(BigDecimal newQuantity) {
            if (!this.ignoreListenerChanges && !getView().isRestoringState) {
                this.scopeRunner.getState().setQuantity(newQuantity);
                updateActionBarPrimaryButtonState();
                updateActionBarText();
            }
        }

        /**
         * When tax editing is protected, the change waits for the edit taxes permission. A denied
         * request flips the checkbox back, with the flag raised so the revert does not come back
         * here. Without the protect feature, the change is applied at once.
         */
        void onTaxRowChanged(final Checkable row, final String id, final boolean applied) {
            if (!this.ignoreListenerChanges) {
                PermissionGatekeeper.When callback = new PermissionGatekeeper.When() {
                    @Override
                    public void success() {
                        // The Tax object comes from the map loaded in buildOrUpdateTaxesSection,
                        // keyed by the row's id.
                        Presenter.this.scopeRunner.getState().setTaxApplied(Presenter.this.availableCartTaxesInOrder.get(id), applied);
                    }

                    @Override
                    public void failure() {
                        if (Presenter.this.hasView()) {
                            Presenter.this.ignoreListenerChanges = true;
                            row.setChecked(!applied);
                            Presenter.this.ignoreListenerChanges = false;
                        }
                    }
                };
                if (this.features.isEnabled(Features.Feature.PROTECT_EDIT_TAX)) {
                    this.permissionGatekeeper.runWhenAccessGranted(Permission.EDIT_TAXES_IN_SALE, callback);
                } else {
                    callback.success();
                }
            }
        }

        /**
         * ConfigureItemDiscountUtils picks the discount object for this id and direction. Removing
         * a discount, or adding one that needs no passcode, is applied at once. Adding a
         * passcode-required discount waits for the permission, and the row's checked state is then
         * set to match the outcome.
         */
        void onDiscountRowChanged(final String id, final boolean applied) {
            if (!this.ignoreListenerChanges) {
                PermissionGatekeeper.When callback;
                final Discount discount = ConfigureItemDiscountUtils.getItemScopedDiscount(this.availablePerItemDiscountsInOrder, this.scopeRunner.getState().getAppliedDiscounts(), id, applied);
                if (!applied || !discount.passcodeRequired()) {
                    this.scopeRunner.getState().setDiscountApplied(discount, applied);
                } else {
                    callback = new PermissionGatekeeper.When() {
                        @Override
                        public void success() {
                            Presenter.this.scopeRunner.getState().setDiscountApplied(discount, applied);
                            if (Presenter.this.hasView()) {
                                Presenter.this.getView().updateDiscountCheckedState(id, true);
                            }
                        }

                        @Override
                        public void failure() {
                            if (Presenter.this.hasView()) {
                                Presenter.this.getView().updateDiscountCheckedState(id, false);
                            }
                        }
                    };
                    this.permissionGatekeeper.runWhenAccessGranted(Permission.USE_PASSCODE_RESTRICTED_DISCOUNT, callback);
                }
            }
        }

        /**
         * True when the state's applied taxes contain this id, which decides the initial check of
         * each tax row.
         */
        boolean hasTaxApplied(String id) {
            return this.scopeRunner.getState().getAppliedTaxes().containsKey(id);
        }

        /**
         * True when the state's applied discounts contain this id, which decides the initial check
         * of each discount row.
         */
        boolean hasDiscountApplied(String discountId) {
            return this.scopeRunner.getState().getAppliedDiscounts().containsKey(discountId);
        }

        /**
         * A zero quantity turns the commit into a delete. For working items, Add is already
         * disabled at zero. Otherwise the state validates itself: a missing variation or an
         * over-limit gift card shows a warning and stays on the card. On success the keyboard
         * closes, and the navigator exits unless the host takes over. Any other result throws.
         */
        protected void onCommitSelected() {
            if (BigDecimals.isZero(this.scopeRunner.getState().getQuantity())) {
                onDeleteButtonClicked();
                return;
            }
            ConfigureItemState.CommitResult commitResult = this.scopeRunner.getState().commit();
            boolean shouldAnimate;
            switch (commitResult) {
                case NO_SELECTED_VARIATION:
                    this.warningPopupPresenter.show(new WarningIds(R.string.configure_item_price_required_dialog_title, R.string.configure_item_price_required_dialog_message));
                    return;
                case EXCEEDS_GIFT_CARD_MAX:
                    this.warningPopupPresenter.show(new WarningIds(R.string.gift_card_activation_failed, R.string.gift_card_purchase_limit_exceeded_message));
                    return;
                case SUCCESS:
                    getView().hideKeyboard();
                    // The add animation runs only on phones and only for items that are new to the
                    // cart.
                    shouldAnimate = !isTablet && isWorkingItem();
                    if (!this.host.onCommitSuccess(this.scopeRunner.getState(), shouldAnimate)) {
                        this.navigator.exit();
                        return;
                    }
                    return;
                default:
                    throw new IllegalStateException("Unrecognized commitResult: " + commitResult);
            }
        }

        /**
         * The host may take over the cancel, for example to return elsewhere. Only when it
         * declines does the card close itself.
         */
        protected void onCancelSelected() {
            if (!this.host.onCancelSelected(isWorkingItem())) {
                getView().hideKeyboard();
                this.navigator.exit();
            }
        }

        /**
         * Working items cannot be deleted here and throw. Configurable itemizations are deleted at
         * once. Locked ones need the open ticket void permission first.
         */
        void onDeleteButtonClicked() {
            if (isWorkingItem()) {
                throw new IllegalStateException("Cannot delete a configuring item from the library!");
            } else if (this.scopeRunner.getState().isConfigurable()) {
                doDelete();
            } else {
                this.permissionGatekeeper.runWhenAccessGranted(Permission.OPEN_TICKET_VOID, new PermissionGatekeeper.When() {
                    @Override
                    public void success() {
                        Presenter.this.doDelete();
                    }
                });
            }
        }

        /**
         * Logged as a void of an open-ticket itemization. The card exits only if the host did not
         * handle the deletion itself.
         */
        private void doDelete() {
            this.analytics.logAction(RegisterActionName.OPEN_TICKETS_ITEMIZATION_VOID);
            if (!this.host.onDeleteSelected(this.scopeRunner.getState())) {
                this.navigator.exit();
            }
        }

        /**
         * Direct list access: callers must pass a real index, and both callers handle -1 before
         * calling.
         */
        OrderVariation getVariationByIndex(int which) {
            return this.scopeRunner.getState().getVariations().get(which);
        }

        /**
         * Redraws the up button as an X with the current name and price, and is called after every
         * change that can move the total.
         */
        private void updateActionBarText() {
            this.actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, getActionbarText());
        }

        /**
         * Shows the item name, or the default name when blank, with a price. At zero quantity the
         * price is the unit price, taken from the variable price or the variation price and shown
         * with its unit. Otherwise it is the state's total. Without a selected variation the price
         * part is empty.
         */
        private CharSequence getActionbarText() {
            CharSequence itemPrice = "";
            if (this.scopeRunner.getState().getSelectedVariation() != null) {
                if (BigDecimals.isZero(this.scopeRunner.getState().getQuantity())) {
                    Money formatMoney;
                    if (this.scopeRunner.getState().getSelectedVariation().isVariablePriced()) {
                        formatMoney = this.scopeRunner.getState().getCurrentVariablePrice();
                    } else {
                        formatMoney = this.scopeRunner.getState().getSelectedVariation().getPrice();
                    }
                    itemPrice = this.perUnitFormatter.money(formatMoney).unit(this.scopeRunner.getState().getUnitAbbreviation()).format();
                } else {
                    itemPrice = this.perUnitFormatter.money(this.scopeRunner.getState().getTotal()).format();
                }
            }
            return Phrase.from(this.res.getString(R.string.cart_item_price)).put("item_name", Strings.isBlank(this.scopeRunner.getState().getName()) ? this.res.getString(R.string.default_itemization_name) : this.scopeRunner.getState().getName()).put("item_price", itemPrice).format();
        }

        /**
         * Forwards the start of the card transition to the host under this screen's analytics
         * name.
         */
        void onStartVisualTransition() {
            this.host.onStartVisualTransition(RegisterViewName.SELLER_FLOW_CONFIGURE_ITEM_DETAIL, this.scopeRunner.getState());
        }

        /**
         * A ConfigureWorkingItemState means an item that is still being added and is not yet an
         * itemization in the cart.
         */
        private boolean isWorkingItem() {
            return this.scopeRunner.getState() instanceof ConfigureWorkingItemState;
        }

        /**
         * Zero quantity is allowed only for existing itemizations, where committing zero deletes
         * the line.
         */
        protected boolean isZeroQuantityAllowed() {
            return !isWorkingItem();
        }

        /**
         * Fails fast on an ordinal that the view reported but the state lacks, instead of passing
         * null on.
         */
        private OrderModifierList getModifierListForOrdinal(int clientOrdinal) {
            OrderModifierList modifierList = this.scopeRunner.getState().getModifierLists().get(clientOrdinal);
            if (modifierList != null) {
                return modifierList;
            }
            throw new IllegalStateException("Item has no modifier list with ordinal " + clientOrdinal);
        }

        /**
         * Also throws when the list exists but lacks the modifier. The message includes the list
         * name and both ordinals.
         */
        private OrderModifier getModifierForOrdinal(int modifierListOrdinal, int modifierOrdinal) {
            OrderModifierList modifierList = getModifierListForOrdinal(modifierListOrdinal);
            OrderModifier modifier = modifierList.modifiers.get(modifierOrdinal);
            if (modifier != null) {
                return modifier;
            }
            throw new IllegalStateException(String.format(Locale.US, "Item modifier list %s (%d) has no modifier with ordinal %d", modifierList.name, Integer.valueOf(modifierListOrdinal), Integer.valueOf(modifierOrdinal)));
        }

        /**
         * Creates a missing selection map and stores it in the state, so later put or remove calls
         * change the state directly. updateActionBarPrimaryButtonState calls this for every list,
         * so every list gains an empty entry there.
         */
        SortedMap<Integer, OrderModifier> getOrCreateSelectedModifierList(int modifierListOrdinal) {
            SortedMap<Integer, OrderModifier> modifiers = this.scopeRunner.getState().getSelectedModifiers().get(modifierListOrdinal);
            if (modifiers == null) {
                modifiers = new TreeMap<>();
                this.scopeRunner.getState().getSelectedModifiers().put(modifierListOrdinal, modifiers);
            }
            return modifiers;
        }

        /**
         * Working items with zero quantity or no variation are disabled first. Non-custom amounts
         * then need every min/max modifier list within its range: with min 1 max 2 and nothing
         * picked, the button is disabled. Custom amounts and custom item variations are enabled
         * when the total is missing or passes the validator. Everything else is enabled.
         */
        private void updateActionBarPrimaryButtonState() {
            Itemization.Configuration.BackingType backingType = this.scopeRunner.getState().getBackingType();
            if (isWorkingItem() && (BigDecimals.isZero(this.scopeRunner.getState().getQuantity()) || this.scopeRunner.getState().getSelectedVariation() == null)) {
                this.actionBar.setPrimaryButtonEnabled(false);
                return;
            }
            boolean customAmount;
            boolean variableAmount;
            if (backingType == null || !backingType.equals(Itemization.Configuration.BackingType.CUSTOM_AMOUNT)) {
                customAmount = false;
            } else {
                customAmount = true;
            }
            if (!customAmount) {
                for (OrderModifierList modifierList : this.scopeRunner.getState().getModifierLists().values()) {
                    int numSelectedModifiers = getOrCreateSelectedModifierList(modifierList.clientOrdinal).size();
                    if (modifierList.useMinMaxSelection() && (numSelectedModifiers < modifierList.getMinSelectedModifiers() || numSelectedModifiers > modifierList.getMaxSelectedModifiers())) {
                        this.actionBar.setPrimaryButtonEnabled(false);
                        return;
                    }
                }
            }
            if (backingType == null || !(backingType.equals(Itemization.Configuration.BackingType.CUSTOM_AMOUNT) || backingType.equals(Itemization.Configuration.BackingType.CUSTOM_ITEM_VARIATION))) {
                variableAmount = false;
            } else {
                variableAmount = true;
            }
            if (variableAmount) {
                Money total = this.scopeRunner.getState().getTotal();
                boolean amountAllowed = total == null || this.itemAmountValidator.validate(total);
                this.actionBar.setPrimaryButtonEnabled(amountAllowed);
                return;
            }
            this.actionBar.setPrimaryButtonEnabled(true);
        }

        /**
         * Only services have a duration row, so other items leave the view alone.
         */
        private void updateDurationIfService() {
            if (this.scopeRunner.getState().isService()) {
                getView().setDuration(this.durationFormatter.format(this.scopeRunner.getState().getDuration()));
            }
        }

        @Scope
        public @interface SharedScope {
        }
    }

    /**
     * Dagger subcomponent for this screen. It installs the action bar and validator modules, and
     * extends the action bar view's and detail view's components so both views can be injected
     * from it.
     */
    @MarinActionBarModule.SharedScope
    @Subcomponent(modules = {MarinActionBarModule.class, GreaterThanZeroAmountValidationModule.class})
    public interface Component extends com.squareup.marin.widgets.MarinActionBarView.Component, com.squareup.configure.item.ConfigureItemDetailView.Component {
    }

    /**
     * The detail card is inflated from configure_item_detail_view.
     */
    @Override
    public int screenLayout() {
        return R.layout.configure_item_detail_view;
    }

    /**
     * The card is placed below the current screen.
     */
    @Override
    public Spot getSpot(Context context) {
        return Spots.BELOW;
    }

    /**
     * Used only by CREATOR when restoring from a parcel, with the scope already built.
     */
    private ConfigureItemDetailScreen(ConfigureItemScope scope) {
        super(scope);
    }

    /**
     * Opens the card for a working item, that is, an item being added from the library.
     */
    public ConfigureItemDetailScreen(RegisterTreeKey configurePath, WorkingItem workingItem) {
        super(new ConfigureItemScope(configurePath, workingItem));
    }

    /**
     * Opens the card with only an action bar title resource instead of a working item.
     */
    public ConfigureItemDetailScreen(RegisterTreeKey configurePath, int actionBarTitle) {
        super(new ConfigureItemScope(configurePath, actionBarTitle));
    }

    /**
     * The parent writes its state first, then the scope is written last. CREATOR reads that scope
     * back with readParcelable.
     */
    @Override
    protected void doWriteToParcel(Parcel out, int flags) {
        super.doWriteToParcel(out, flags);
        out.writeParcelable(this.configureItemPath, flags);
    }

    /**
     * The same view name is passed to the host in onCommit and onStartVisualTransition.
     */
    @Override
    public RegisterViewName getAnalyticsName() {
        return RegisterViewName.SELLER_FLOW_CONFIGURE_ITEM_DETAIL;
    }
}
