package com.squareup.ui.buyer.emv.chooseapplication;

import com.squareup.container.MaybePersistent;
import com.squareup.ui.buyer.emv.EmvScope;
import com.squareup.ui.buyer.emv.InEmvScope;
import rx.functions.Action1;

/**
 * Asks the buyer to pick one of the options a chip card offers, such as which of its
 * applications to pay with. The options are texts or string resource ids, as {@link #valueType}
 * says; picking one calls {@link #onOptionSelectedAtIndex} with its index. Not kept with the saved
 * history, as the callback is not parceled.
 */
public final class ChooseEmvOptionScreen extends InEmvScope implements MaybePersistent {
  /** Which of the option arrays holds the options. */
  public enum ValueType {
    STRING,
    STRING_RESOURCE_ID
  }

  public final ValueType valueType;
  public final String[] stringOptions;
  public final int[] stringResOptions;
  public final Action1<Integer> onOptionSelectedAtIndex;

  public ChooseEmvOptionScreen(EmvScope emvPath, ValueType valueType, String[] stringOptions,
      int[] stringResOptions, Action1<Integer> onOptionSelectedAtIndex) {
    super(emvPath);
    this.valueType = valueType;
    this.stringOptions = stringOptions;
    this.stringResOptions = stringResOptions;
    this.onOptionSelectedAtIndex = onOptionSelectedAtIndex;
  }

  @Override public boolean isPersistent() {
    return false;
  }
}
