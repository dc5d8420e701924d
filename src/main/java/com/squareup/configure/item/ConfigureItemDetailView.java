/*
 * Builds the configure-item screen row by row into the content container, on request from the
 * presenter. Each build method calls a factory function to add a row, keeps a reference to the
 * row, and wires a listener that sends the user's input back to the presenter. The set, update and
 * show methods later change those stored rows, so each one needs its matching build method to have
 * run first. Modifier groups, modifier rows and discount rows are kept in maps so that the
 * presenter can reach them by id. The presenter is attached in onFinishInflate and detached in
 * onDetachedFromWindow.
 */
package com.squareup.configure.item;

import android.content.Context;
import android.os.Parcelable;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.squareup.checkout.DiningOption;
import com.squareup.checkout.OrderModifier;
import com.squareup.checkout.OrderVariation;
import com.squareup.container.VisualTransitionListener;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.flowlegacy.WarningPopup;
import com.squareup.marketfont.MarketButton;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.noho.NohoEditRow;
import com.squareup.noho.NohoTitleValueMessageRow;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.quantity.BigDecimalFormatter;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.register.widgets.list.EditQuantityRow;
import com.squareup.register.widgets.validation.ReboundAnimation;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.DecimalScrubber;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.text.ScrubbingTextWatcher;
import com.squareup.text.SelectableTextScrubber;
import com.squareup.ui.ConfirmButton;
import com.squareup.ui.ConfirmableButton;
import com.squareup.ui.SuffixPlugin;
import com.squareup.ui.XableEditText;
import com.squareup.util.BigDecimals;
import com.squareup.util.Views;
import com.squareup.widgets.CheckableGroup;
import com.squareup.widgets.OnScreenRectangleEditText;
import com.squareup.widgets.list.ToggleButtonRow;
import com.squareup.widgets.list.WrappingNameValueRow;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Provider;

import shadow.com.squareup.workflow.ui.HandlesBack;

import static android.view.inputmethod.EditorInfo.IME_ACTION_NEXT;
import static android.view.inputmethod.EditorInfo.IME_FLAG_NO_FULLSCREEN;
import static com.squareup.configure.item.ConfigureItemViewFactoryKt.createButtonsContainer;
import static com.squareup.configure.item.ConfigureItemViewFactoryKt.createConfigurationRow;
import static com.squareup.configure.item.ConfigureItemViewFactoryKt.createDiningOptionsGroup;
import static com.squareup.configure.item.ConfigureItemViewFactoryKt.createDiscountSwitchGroup;
import static com.squareup.configure.item.ConfigureItemViewFactoryKt.createDurationRow;
import static com.squareup.configure.item.ConfigureItemViewFactoryKt.createFixedPriceOverrideSection;
import static com.squareup.configure.item.ConfigureItemViewFactoryKt.createMultiChoiceGroup;
import static com.squareup.configure.item.ConfigureItemViewFactoryKt.createNotesRow;
import static com.squareup.configure.item.ConfigureItemViewFactoryKt.createQuantitySection;
import static com.squareup.configure.item.ConfigureItemViewFactoryKt.createSingleChoiceGroup;
import static com.squareup.configure.item.ConfigureItemViewFactoryKt.createTaxSwitchGroup;
import static com.squareup.configure.item.ConfigureItemViewFactoryKt.createTitle;
import static com.squareup.configure.item.ConfigureItemViewFactoryKt.createVariablePriceOnlySection;
import static com.squareup.configure.item.ConfigureItemViewFactoryKt.createVariablePriceOnlySectionCustomItemVariation;
import static com.squareup.configure.item.ConfigureItemViewFactoryKt.createVariationsGroup;
import static com.squareup.configure.item.ConfigureItemViewFactoryKt.updateTaxesSwitchGroup;
import static com.squareup.quantity.ItemQuantities.applyQuantityPrecision;
import static com.squareup.util.Numbers.parseDecimal;
import static com.squareup.util.Strings.removePattern;
import static com.squareup.util.Views.findById;
import static com.squareup.util.Views.setVisibleOrGone;
import static com.squareup.util.Views.showSoftKeyboard;

/**
 * Shows the configuration options for a single cart item.
 */
public class ConfigureItemDetailView extends LinearLayout
    implements HandlesBack, VisualTransitionListener {

  /**
   * Passed to BigDecimalFormatter so the unit quantity's decimal separator follows the current
   * locale.
   */
  @Inject Provider<Locale> localeProvider;
  @Inject CurrencyCode currencyCode;
  @Inject PriceLocaleHelper priceLocaleHelper;

  public interface Component {
    void inject(ConfigureItemDetailView view);
  }

  /**
   * Base id passed to both the variation group and the dining options group factories.
   */
  public static final int VARIATION_GROUP_ID_ORIGIN = 999;
  /**
   * Offset added to section ids to give modifier, tax and discount groups their view ids; for
   * example, sectionId 3 gives group id 1003.
   */
  public static final int MODIFIER_GROUP_ID_ORIGIN = 1000;

  @Inject ConfigureItemDetailScreen.Presenter presenter;
  @Inject ConfigureItemScopeRunner scopeRunner;

  /** True while the view hierarchy state is being restored. */
  protected boolean isRestoringState;

  /**
   * Keyed by the raw sectionId, without the 1000 offset. setModifierChecked, setModifierUnchecked
   * and showShakeAnimationOnModifier look groups up by their first argument, so callers must pass
   * that same sectionId.
   */
  private final Map<Integer, CheckableGroup> modifierGroups = new HashMap<>();
  /**
   * Given to the single- and multi-choice group factories, and read by updateModifiers to re-price
   * each modifier row.
   */
  private final Map<WrappingNameValueRow, OrderModifier> modifierViews = new HashMap<>();

  private ViewGroup content;
  private EditQuantityRow quantityRow;
  private NohoEditRow unitQuantityRow;
  private XableEditText noteRow;
  /**
   * Assigned only in showUnitQuantityRow, and read by setQuantity when the item is unit priced.
   */
  private BigDecimalFormatter bigDecimalFormatter;
  private NohoTitleValueMessageRow durationRow;
  private CheckableGroup diningOptionsGroup;
  private CheckableGroup variationGroup;

  private View title;

  private SuffixPlugin unitSuffix;
  /**
   * Kept so that the next showUnitQuantityRow call can remove this watcher before adding a new
   * one.
   */
  private EmptyTextWatcher unitQuantityTextWatcher;

  /**
   * Map from discount id to its toggle row, set by buildDiscountRows and read by
   * updateDiscountCheckedState.
   */
  private Map<String, ToggleButtonRow> discountRowsByDiscountId;

  private ReboundAnimation modifierReboundAnimation;
  private OnScreenRectangleEditText variableAmountEditText;
  private Button variableAmountButton;
  private Button fixedPriceOverrideButton;
  private ViewGroup fixedPriceOverrideContainer;
  private WarningPopup warningPopup;

  /**
   * Injection runs in the constructor, so presenter, scopeRunner and the locale helpers are set
   * before onFinishInflate uses them.
   */
  public ConfigureItemDetailView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    content = findById(this, R.id.content);

    float marinGapSmall = getResources().getDimension(R.dimen.marin_gap_small);
    // The negative small gap is the offset of the rebound used by showShakeAnimationOnModifier.
    modifierReboundAnimation = new ReboundAnimation(-marinGapSmall);
    warningPopup = new WarningPopup(getContext());
    // The presenter is attached last, so content, the animation and the popup already exist if the
    // presenter calls back into this view.
    presenter.takeView(this);
    presenter.warningPopupPresenter.takeView(warningPopup);
  }

  /**
   * Mirrors onFinishInflate and detaches both the view and the warning popup from their
   * presenters.
   */
  @Override protected void onDetachedFromWindow() {
    // Drop any pending focus request on the unit quantity row
    if (unitQuantityRow != null) {
      unitQuantityRow.removeCallbacks(requestUnitQuantityRowFocusAndKeyboard);
    }
    presenter.dropView(this);
    presenter.warningPopupPresenter.dropView(warningPopup);
    super.onDetachedFromWindow();
  }

  /**
   * Always returns true, so the back press is consumed here after it is forwarded as a cancel.
   */
  @Override public boolean onBackPressed() {
    presenter.onCancelSelected();
    return true;
  }

  protected void clearContents() {
    content.removeAllViews();
  }

  protected void buildTitleForCustomAmount(CharSequence title) {
    EmptyTextWatcher textWatcher = new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable editable) {
        // The title is trimmed before it reaches the presenter, unlike the note text in
        // buildNotesRow.
        presenter.onEditingItemTitle(editable.toString().trim());
      }
    };

    this.title = createTitle(getContext(), content, textWatcher, title);
  }

  protected void buildVariablePriceButton(CharSequence priceString) {
    DebouncedOnClickListener clickListener = new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onVariablePriceButtonClicked();
      }
    };

    variableAmountButton =
        createVariablePriceOnlySection(getContext(), content, priceString, clickListener);
  }

  protected void buildVariablePriceEditText(CharSequence suggestedPrice) {
    EmptyTextWatcher textWatcher = new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        Money price = priceLocaleHelper.extractMoney(s);

        // When extractMoney returns null, a zero amount in the injected currency is sent instead,
        // so the presenter always gets a Money.
        if (price == null) {
          price = MoneyBuilder.of(0L, currencyCode).newBuilder().build();
        }

        presenter.onEditingPriceEditText(price);
      }
    };

    variableAmountEditText =
        createVariablePriceOnlySectionCustomItemVariation(getContext(), content, suggestedPrice,
            textWatcher, priceLocaleHelper);
  }

  protected void buildFixedPriceOverridePriceButton() {
    DebouncedOnClickListener clickListener = new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onFixedPriceOverrideButtonClicked();
      }
    };

    fixedPriceOverrideButton =
        createFixedPriceOverrideSection(getContext(), content, clickListener);
    // Looked up across the whole view, which works only because createFixedPriceOverrideSection
    // has just added the section to content.
    fixedPriceOverrideContainer = findById(this, R.id.fixed_price_override_container);
  }

  protected void updateFixedPriceOverridePriceButton(CharSequence priceString) {
    fixedPriceOverrideButton.setText(priceString);
  }

  protected void hideOrShowFixedPriceOverridePrice(boolean canEditMoney) {
    // Uses GONE rather than INVISIBLE, so the container takes no space when money can't be edited.
    setVisibleOrGone(fixedPriceOverrideContainer, canEditMoney);
  }

  protected void buildConfigurationDisplayRow(CharSequence configurationDisplayInfo) {
    createConfigurationRow(getContext(), content, configurationDisplayInfo);
  }

  protected void buildVariationsRow(String selectedVariationName,
      List<OrderVariation> orderVariations, PerUnitFormatter perUnitFormatter) {
    // Both the new and the previous variation ids go to the presenter.
    CheckableGroup.OnCheckedChangeListener onVariationCheckChanged =
        (checkableGroup, checkedId, previousCheckedId) ->
            presenter.onVariationCheckChanged(checkedId, previousCheckedId);

    CheckableGroup.OnCheckedClickListener onVariationCheckClicked =
        (checkableGroup, checkedId) -> presenter.onSelectedVariationClicked(checkedId);

    variationGroup = createVariationsGroup(getContext(), content, perUnitFormatter,
        selectedVariationName, orderVariations, VARIATION_GROUP_ID_ORIGIN);
    variationGroup.setOnCheckedChangeListener(onVariationCheckChanged);
    variationGroup.setOnCheckedClickListener(onVariationCheckClicked);
  }

  protected void buildSingleChoiceModifierList(int sectionIndex,
      SortedMap<Integer, OrderModifier> modifiers, CharSequence modifierListName,
      String selectedModifierName, PerUnitFormatter perUnitFormatter, int sectionId) {
    CheckableGroup.OnCheckedChangeListener onModifierCheckChanged =
        (checkableGroup, checkedId, previousCheckedId) -> {
          // The tag holds the sectionIndex set at group creation. It is read back here because one
          // listener shape is shared by every modifier group.
          int modifierSectionIndex = (int) checkableGroup.getTag();
          // In single choice modifier lists, if you select a new option, the old one
          // becomes unselected. So it is replaced.
          if (previousCheckedId != View.NO_ID) {
            presenter.onModifierSelected(modifierSectionIndex, previousCheckedId);
          }

          presenter.onModifierSelected(modifierSectionIndex, checkedId);
        };

    // The group's view id is sectionId + MODIFIER_GROUP_ID_ORIGIN, while the group is stored under
    // the bare sectionId.
    final CheckableGroup modifierGroup =
        createSingleChoiceGroup(getContext(), content, perUnitFormatter, modifierListName,
            modifiers, selectedModifierName, sectionId + MODIFIER_GROUP_ID_ORIGIN,
            modifierViews);
    // The tag must be set before any check event fires, because the listener casts it to int.
    modifierGroup.setTag(sectionIndex);
    modifierGroup.setOnCheckedChangeListener(onModifierCheckChanged);
    modifierGroups.put(sectionId, modifierGroup);
  }

  protected void buildMultiChoiceModifierList(int sectionIndex,
      SortedMap<Integer, OrderModifier> modifiers, CharSequence modifierListName,
      String inlinePricingTemplate, PerUnitFormatter perUnitFormatter, int sectionId,
      CharSequence warningText) {
    // Multi-choice groups report only the toggled id, so onModifierSelected serves both selecting
    // and deselecting.
    CheckableGroup.OnCheckedChangeListener onModifierCheckChanged =
        (checkableGroup, checkedId, previousCheckedId) -> {
          int modifierSectionIndex = (int) checkableGroup.getTag();
          presenter.onModifierSelected(modifierSectionIndex, checkedId);
        };

    CheckableGroup modifierGroup =
        createMultiChoiceGroup(getContext(), content, perUnitFormatter, modifierListName,
            modifiers, inlinePricingTemplate, sectionId + MODIFIER_GROUP_ID_ORIGIN,
            warningText, modifierViews);
    modifierGroup.setTag(sectionIndex);
    modifierGroup.setOnCheckedChangeListener(onModifierCheckChanged);
    modifierGroups.put(sectionId, modifierGroup);
  }

  protected void buildQuantityRow() {
    View quantityRow =
        createQuantitySection(getContext(), content);
    buildQuantityRow(quantityRow);
  }

  private void buildQuantityRow(View quantityRowView) {
    // The row is found inside the freshly created section, not across the whole view, so an
    // earlier section's row is not picked up.
    quantityRow = findById(quantityRowView, R.id.edit_quantity_row);
    quantityRow.setVisibility(VISIBLE);
    // Whether zero is allowed comes from the presenter at build time and is not refreshed
    // afterwards.
    quantityRow.setAllowZero(presenter.isZeroQuantityAllowed());

    quantityRow.setOnQuantityChangedListener(quantity -> presenter.onQuantityChanged(quantity));
  }

  /**
   * The same quantity section holds both rows. The plain quantity row is wired first, then the
   * unit row is configured but left for showUnitQuantityRow to reveal.
   */
  protected void buildQuantityAndUnitQuantityRows() {
    View quantityRowView = createQuantitySection(getContext(), content);
    buildQuantityRow(quantityRowView);

    unitQuantityRow = findById(quantityRowView, R.id.edit_unit_quantity_row);
    unitQuantityRow.setImeOptions(IME_ACTION_NEXT | IME_FLAG_NO_FULLSCREEN);
    // The keyboard's Next action moves focus to the note row when one has been built. Otherwise it
    // returns false, so the default handling runs.
    unitQuantityRow.setOnEditorActionListener((textView, actionId, keyEvent) -> {
      if (actionId == IME_ACTION_NEXT && noteRow != null) {
        return noteRow.requestFocus();
      }
      return false;
    });

    // The suffix shows the unit name after the typed number, and showUnitQuantityRow sets its
    // text.
    unitSuffix = new SuffixPlugin(getContext(),
        R.style.TextAppearance_ConfigureItem_EditTextSuffix,
        R.style.TextAppearance_ConfigureItem_EditTextSuffix_Hint);
    unitQuantityRow.addPlugin(unitSuffix);
  }

  /**
   * Requires buildQuantityAndUnitQuantityRows first, since unitSuffix, unitQuantityRow and
   * quantityRow are read here. Each call replaces the previous text listener on the unit row.
   */
  public void showUnitQuantityRow(String units, int quantityPrecision, boolean focusToInput) {
    unitSuffix.setText(units);

    // Rebuilt on every call, so a new quantityPrecision takes effect and setQuantity formats with
    // the latest one.
    bigDecimalFormatter = new BigDecimalFormatter(localeProvider,
        BigDecimalFormatter.Format.ROUNDING_SCALE, quantityPrecision);

    // The character class is built from the locale's decimal separator. Matching characters are
    // stripped before parsing, so a typed "12.5kg" with a '.' separator reaches parseDecimal as
    // "12.5".
    final Pattern invalidSeparators =
        Pattern.compile("[^0-9^" + bigDecimalFormatter.getDecimalSeparator() + "]");

    // Without this removal, repeated calls would stack watchers and report each edit to the
    // presenter more than once.
    if (unitQuantityTextWatcher != null) {
      unitQuantityRow.removeTextChangedListener(unitQuantityTextWatcher);
    }
    unitQuantityTextWatcher = new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        String unitQuantityString = removePattern(s.toString(), invalidSeparators);
        BigDecimal unitQuantity = parseDecimal(unitQuantityString);
        // Empty or unparseable text is reported as zero, never as null.
        if (unitQuantity == null) unitQuantity = BigDecimal.ZERO;
        // The value is rounded to the unit's precision before the presenter sees it.
        presenter.onUnitQuantityChanged(applyQuantityPrecision(unitQuantity, quantityPrecision));
      }
    };
    unitQuantityRow.addTextChangedListener(unitQuantityTextWatcher);
    DecimalScrubber scrubber = new DecimalScrubber(bigDecimalFormatter);
    // The scrubber formats typed text with the same formatter, so its separator matches the one
    // the parser expects.
    unitQuantityRow.setScrubber(
        new ScrubbingTextWatcher(scrubber, unitQuantityRow));
    // The hint is zero formatted at the current precision.
    unitQuantityRow.setHint(bigDecimalFormatter.format(BigDecimal.ZERO));
    unitQuantityRow.setText("");

    // The plain quantity row is hidden and loses focus so that only one quantity input stays
    // active.
    quantityRow.setVisibility(GONE);
    quantityRow.clearFocus();
    unitQuantityRow.setVisibility(VISIBLE);

    if (focusToInput) {
      // Posted rather than run at once, so focus and the keyboard are requested after the row
      // becomes visible. onDetachedFromWindow removes the request if it is still pending.
      unitQuantityRow.post(requestUnitQuantityRowFocusAndKeyboard);
    }
  }

  public void clearUnitQuantityRowContent() {
    unitQuantityRow.clearFocus();
    unitQuantityRow.setText("");
  }

  /**
   * The keyboard is hidden first, because the unit row being hidden may have held focus.
   */
  public void showQuantityRow() {
    hideKeyboard();

    unitQuantityRow.setVisibility(GONE);
    unitQuantityRow.clearFocus();

    quantityRow.setVisibility(VISIBLE);
    quantityRow.clearFocus();
  }

  /**
   * Held in a field so that the same instance can be removed in onDetachedFromWindow.
   */
  private final Runnable requestUnitQuantityRowFocusAndKeyboard = () -> {
    unitQuantityRow.requestFocus();
    showSoftKeyboard(unitQuantityRow);
  };

  protected void buildNotesRow() {
    EmptyTextWatcher textWatcher = new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable editable) {
        // The note is passed untrimmed, so leading and trailing spaces reach the presenter.
        presenter.onNoteChanged(editable.toString());
      }
    };
    View notesView = createNotesRow(getContext(), content, textWatcher);
    noteRow = findById(notesView, R.id.configure_item_note);
    // Keep the note editor from going fullscreen
    noteRow.setImeOptions(IME_FLAG_NO_FULLSCREEN);
  }

  protected void buildDurationRow() {
    View durationView = createDurationRow(getContext(), content);
    durationRow = findById(durationView, R.id.configure_item_duration);
  }

  protected void buildDiningOptionsList(String currentDiningOptionsName,
      List<DiningOption> diningOptions) {
    // Only the newly selected dining option id is forwarded; the previous id is ignored.
    CheckableGroup.OnCheckedChangeListener onDiningOptionCheckedChangeListener =
        (checkableGroup, diningOptionId, previousDiningOptionId) ->
            presenter.onDiningOptionSelected(diningOptionId);

    diningOptionsGroup = createDiningOptionsGroup(getContext(), content, currentDiningOptionsName,
        diningOptions, VARIATION_GROUP_ID_ORIGIN);
    diningOptionsGroup.setOnCheckedChangeListener(onDiningOptionCheckedChangeListener);
  }

  protected void buildTaxRows(List<AdjustmentPair> taxAdjustmentsPairs, int taxSectionId) {
    CompoundButton.OnCheckedChangeListener onTaxCheckedChangeListener =
        (buttonView, isChecked) -> {
          // Each tax switch's tag is read as its String id, and the button itself is passed along
          // as well.
          presenter.onTaxRowChanged(buttonView, (String) buttonView.getTag(), isChecked);
        };

    createTaxSwitchGroup(getContext(), content, taxAdjustmentsPairs, onTaxCheckedChangeListener,
        taxSectionId + MODIFIER_GROUP_ID_ORIGIN, presenter.getConditionalTaxesHelpText());
  }

  /**
   * Uses the same id offset as buildTaxRows, so it finds the group that buildTaxRows created.
   */
  protected void updateTaxRows(List<AdjustmentPair> taxAdjustmentsPairs, int taxSectionId) {
    updateTaxesSwitchGroup(content, taxAdjustmentsPairs,
        taxSectionId + MODIFIER_GROUP_ID_ORIGIN);
  }

  protected void buildDiscountRows(List<AdjustmentPair> cartScopeAdjustments,
      int adjustmentsGroupId, PerUnitFormatter perUnitFormatter) {
    // The toggled row's tag is cast to String and used as the discount id.
    CompoundButton.OnCheckedChangeListener onDiscountToggledListener =
        (buttonView, isChecked) -> {
          presenter.onDiscountRowChanged((String) buttonView.getTag(), isChecked);
        };

    discountRowsByDiscountId =
        createDiscountSwitchGroup(getContext(), content, cartScopeAdjustments,
            onDiscountToggledListener, adjustmentsGroupId + MODIFIER_GROUP_ID_ORIGIN,
            perUnitFormatter);
  }

  protected void buildItemDescriptionSection(String description) {
    ConfigureItemViewFactoryKt.createItemDescriptionSection(getContext(), content, description);
  }

  /**
   * Needs buildDiscountRows to have run, and discountId must be a key of the map. The row is
   * changed only when its state differs from isChecked.
   */
  public void updateDiscountCheckedState(String discountId, boolean isChecked) {
    ToggleButtonRow discountRow = discountRowsByDiscountId.get(discountId);
    if (discountRow.isChecked() != isChecked) {
      discountRow.setChecked(isChecked, false);
    }
  }

  protected void buildButtonsContainer(boolean getCanVoid) {
    createButtonsContainer(getContext(), content, getCanVoid);
  }

  /**
   * The label text depends on whether the scope runner is configuring a service or an item. The
   * presenter is called only once the confirm step completes.
   */
  protected void configureDeleteButton() {
    final ConfirmableButton.OnConfirmListener onConfirmListener =
        () -> presenter.onDeleteButtonClicked();

    // The button is found across the whole view, so buildButtonsContainer must have run first.
    ConfirmButton deleteButton = findById(this, R.id.item_remove_button_row);

    if (scopeRunner.isService()) {
      deleteButton.setInitialText(getContext().getString(R.string.cart_remove_service));
      deleteButton.setConfirmText(getContext().getString(R.string.cart_remove_service_confirm));
    } else {
      deleteButton.setInitialText(getContext().getString(R.string.cart_remove_item));
      deleteButton.setConfirmText(getContext().getString(R.string.cart_remove_item_confirm));
    }

    deleteButton.setVisibility(VISIBLE);
    deleteButton.setOnConfirmListener(onConfirmListener);
  }

  /**
   * Comp acts on a single debounced tap, while uncomp in configureUncompButton goes through a
   * confirm step.
   */
  protected void configureCompButton() {
    DebouncedOnClickListener clickListener = new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onCompButtonClicked();
      }
    };
    MarketButton compButton = findById(this, R.id.item_comp_button_row);
    compButton.setVisibility(VISIBLE);
    compButton.setOnClickListener(clickListener);
  }

  protected void configureUncompButton() {
    final ConfirmableButton.OnConfirmListener onConfirmListener =
        () -> presenter.onUncompButtonClicked();

    ConfirmButton uncompButton = findById(this, R.id.item_uncomp_button_row);
    uncompButton.setVisibility(VISIBLE);
    uncompButton.setOnConfirmListener(onConfirmListener);
  }

  protected void configureVoidButton() {
    DebouncedOnClickListener clickListener = new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onVoidButtonClicked();
      }
    };
    MarketButton voidButton = findById(this, R.id.item_void_button_row);
    voidButton.setVisibility(VISIBLE);
    voidButton.setOnClickListener(clickListener);
  }

  /**
   * variationKey is the row's view id inside the variation group.
   */
  protected void setVariation(int variationKey, CharSequence variationName) {
    WrappingNameValueRow selectedView = variationGroup.findViewById(variationKey);
    selectedView.setValue(variationName);
  }

  protected void setNoteText(String noteText) {
    noteRow.setText(noteText);
  }

  /**
   * Restores the text and then the selection, in that order, because the selection indexes into
   * the new text.
   */
  protected void setNoteText(SelectableTextScrubber.SelectableText noteText) {
    noteRow.setText(noteText.text);
    noteRow.setSelection(noteText.selectionStart, noteText.selectionEnd);
  }

  protected SelectableTextScrubber.SelectableText getSelectableNoteText() {
    return new SelectableTextScrubber.SelectableText(noteRow.getText().toString(),
        noteRow.getSelectionStart(), noteRow.getSelectionEnd());
  }

  /**
   * Picks the input by the unit-priced state. The plain row takes intValue, which truncates, so
   * 2.7 shows as 2.
   */
  protected void setQuantity(BigDecimal quantity) {
    if (scopeRunner.getState().isUnitPriced()) {
      unitQuantityRow.setText(bigDecimalFormatter.format(quantity));
      unitQuantityRow.clearFocus();
    } else {
      quantityRow.setValue(quantity.intValue());
      quantityRow.clearFocus();
    }
  }

  protected void setDuration(String formattedDuration) {
    durationRow.setValue(formattedDuration);
  }

  protected void setDurationOnClickListener(OnClickListener onClickListener) {
    durationRow.setOnClickListener(onClickListener);
  }

  public void setVariationSelected(int variationIndex) {
    // The argument is used as a checkable id in the group.
    variationGroup.check(variationIndex);
  }

  public void setDiningOptionSelected(int diningOptionId) {
    diningOptionsGroup.check(diningOptionId);
  }

  public void clearDiningOptionSelected() {
    diningOptionsGroup.clearChecked();
  }

  public void setModifierChecked(int sectionIndex, int modifierId) {
    modifierGroups.get(sectionIndex).check(modifierId);
  }

  public void setModifierUnchecked(int sectionIndex, int modifierId) {
    modifierGroups.get(sectionIndex).uncheck(modifierId);
  }

  /**
   * Free modifiers are skipped. Every other row is re-priced with the given unit abbreviation and
   * invalidated so it redraws.
   */
  public void updateModifiers(PerUnitFormatter perUnitFormatter, String unitAbbreviation) {
    for (Map.Entry<WrappingNameValueRow, OrderModifier> modifier : modifierViews.entrySet()) {
      OrderModifier orderModifier = modifier.getValue();
      if (!orderModifier.isFreeModifier()) {
        WrappingNameValueRow view = modifier.getKey();
        view.setValue(perUnitFormatter.format(orderModifier.getBasePriceTimesModifierQuantityOrNull(),
            unitAbbreviation));
        view.invalidate();
      }
    }
  }

  public void showShakeAnimationOnModifier(int modifierListId, int modifierId) {
    // modifierListId must be a sectionId key of modifierGroups.
    modifierGroups.get(modifierListId)
        .startAnimationOnCheckable(modifierId, modifierReboundAnimation);
  }

  public void setVariableAmountEditText(CharSequence uninitializedAmount) {
    variableAmountEditText.setText(uninitializedAmount);
  }

  public void setVariableAmountButton(CharSequence initializedAmount) {
    variableAmountButton.setText(initializedAmount);
  }

  protected void hideKeyboard() {
    Views.hideSoftKeyboard(this);
  }

  @Override public void onStartVisualTransition() {
    presenter.onStartVisualTransition();
  }

  /**
   * isRestoringState is true only while super restores child state, so listeners can tell restored
   * changes from user edits.
   */
  @Override public void restoreHierarchyState(SparseArray<Parcelable> container) {
    // Mark that the hierarchy state is being restored.
    isRestoringState = true;
    super.restoreHierarchyState(container);
    isRestoringState = false;

    // Leave the unit quantity input empty when the quantity is zero.
    if (unitQuantityRow != null && BigDecimals.isZero(scopeRunner.getState().getQuantity())) {
      clearUnitQuantityRowContent();
    }
  }
}
