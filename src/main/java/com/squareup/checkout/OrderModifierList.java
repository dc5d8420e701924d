package com.squareup.checkout;

import java.util.Collections;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A catalog modifier list as an item offers it while the line is configured: its options by
 * ordinal, and how many of them may be chosen. A list with min/max bounds allows min..max
 * options; otherwise a multiple-selection list allows any number and a single-selection list
 * exactly one.
 */
public final class OrderModifierList {
  /** Ordinal of the list on its item; selected modifiers are keyed by it. */
  public final int clientOrdinal;
  public final String name;
  /** The list's options by their ordinal. */
  public final SortedMap<Integer, OrderModifier> modifiers;
  private final boolean multipleSelection;
  /** -1 when the catalog sets no bound. */
  private final int minSelectedModifiers;
  /** -1 when the catalog sets no bound. */
  private final int maxSelectedModifiers;

  public OrderModifierList(int clientOrdinal, String name, SortedMap<Integer, OrderModifier> modifiers,
      boolean multipleSelection, int minSelectedModifiers, int maxSelectedModifiers) {
    this.clientOrdinal = clientOrdinal;
    this.name = name == null ? "" : name;
    this.modifiers = Collections.unmodifiableSortedMap(new TreeMap<>(modifiers));
    this.multipleSelection = multipleSelection;
    this.minSelectedModifiers = minSelectedModifiers;
    this.maxSelectedModifiers = maxSelectedModifiers;
  }

  /** Whether the catalog bounds the number of options; unbounded lists follow the selection type. */
  public boolean useMinMaxSelection() {
    return minSelectedModifiers >= 0 && maxSelectedModifiers >= 0;
  }

  public boolean isMultipleSelection() {
    return multipleSelection;
  }

  public int getMinSelectedModifiers() {
    return minSelectedModifiers;
  }

  public int getMaxSelectedModifiers() {
    return maxSelectedModifiers;
  }

  /** The number of options. */
  public int size() {
    return modifiers.size();
  }
}
