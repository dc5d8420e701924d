package com.squareup.payment;

import com.squareup.checkout.CartItem;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;

/** The events of order entry: what a change to the cart touched, and catalog tax changes. */
public final class OrderEntryEvents {
  private OrderEntryEvents() {
  }

  /** Who changed the cart: the seller, or the pricing engine applying its rules. */
  public enum ChangeSource {
    MANUAL,
    PRICING_RULE
  }

  public enum ItemChangeType {
    ADD,
    EDIT,
    DELETE
  }

  /** The kind of cart line a change was made to. */
  public enum ItemType {
    ITEM,
    DISCOUNT,
    TAX
  }

  /** One line's change; {@link #item} is the item for item lines, null for discounts and taxes. */
  public static final class ItemStatus {
    public final ItemType itemType;
    public final ItemChangeType changeType;
    public final CartItem item;

    ItemStatus(ItemType itemType, ItemChangeType changeType, @Nullable CartItem item) {
      this.itemType = itemType;
      this.changeType = changeType;
      this.item = item;
    }
  }

  /**
   * Posted after every change to the cart. The flags say what changed; {@link #status} names the
   * one line changed, when a single line was (the buyer's banner shows it).
   */
  public static final class CartChanged {
    public final boolean success;
    public final boolean itemsChanged;
    public final boolean discountsChanged;
    public final boolean taxesChanged;
    public final boolean diningOptionChanged;
    public final boolean paymentChanged;
    public final boolean cardChanged;
    public final boolean keypadCommitted;
    public final boolean returnChanged;
    /** Only set by {@link #everythingChanged}: whether the tutorial should look at the new cart. */
    public final boolean checkTutorial;
    public final ChangeSource source;
    @Nullable public final ItemStatus status;

    private CartChanged(Builder builder) {
      this.success = builder.success;
      this.itemsChanged = builder.items;
      this.discountsChanged = builder.discounts;
      this.taxesChanged = builder.taxes;
      this.diningOptionChanged = builder.diningOption;
      this.paymentChanged = builder.payment;
      this.cardChanged = builder.card;
      this.keypadCommitted = builder.keypad;
      this.returnChanged = builder.returns;
      this.checkTutorial = builder.checkTutorial;
      this.source = builder.source;
      this.status = builder.status;
    }

    /** Whether the pricing engine made this change (it must not search again on its own work). */
    public boolean viaPricingEngine() {
      return source == ChangeSource.PRICING_RULE;
    }

    public static CartChanged everythingChanged(boolean checkTutorial) {
      Builder b = new Builder();
      b.items = b.discounts = b.taxes = b.diningOption = b.payment = b.card = b.returns = true;
      b.checkTutorial = checkTutorial;
      return new CartChanged(b);
    }

    public static CartChanged itemsChanged(boolean success) {
      return itemsChanged(success, ChangeSource.MANUAL);
    }

    public static CartChanged itemsChanged(boolean success, ChangeSource source) {
      Builder b = new Builder();
      b.success = success;
      b.items = true;
      b.source = source;
      return new CartChanged(b);
    }

    public static CartChanged itemAdded(boolean success, CartItem item) {
      return itemChange(success, ItemChangeType.ADD, item);
    }

    public static CartChanged itemEdited(CartItem item) {
      return itemChange(true, ItemChangeType.EDIT, item);
    }

    public static CartChanged itemRemoved(CartItem item) {
      return itemChange(true, ItemChangeType.DELETE, item);
    }

    private static CartChanged itemChange(boolean success, ItemChangeType type, CartItem item) {
      Builder b = new Builder();
      b.success = success;
      b.items = true;
      b.status = new ItemStatus(ItemType.ITEM, type, item);
      return new CartChanged(b);
    }

    /** Discounts added by the seller. */
    public static CartChanged discountsChanged(boolean success) {
      return discountsChanged(success, ItemChangeType.ADD, ChangeSource.MANUAL);
    }

    /** Discounts the seller added, or edited in place (one discount row shows them all). */
    public static CartChanged discountsChanged(boolean success, ItemChangeType changeType) {
      return discountsChanged(success, changeType, ChangeSource.MANUAL);
    }

    public static CartChanged discountsChanged(boolean success, ItemChangeType changeType,
        ChangeSource source) {
      Builder b = new Builder();
      b.success = success;
      b.discounts = true;
      b.source = source;
      b.status = new ItemStatus(ItemType.DISCOUNT, changeType, null);
      return new CartChanged(b);
    }

    public static CartChanged taxesChanged(ItemChangeType changeType) {
      Builder b = new Builder();
      b.taxes = true;
      b.status = new ItemStatus(ItemType.TAX, changeType, null);
      return new CartChanged(b);
    }

    public static CartChanged diningOptionChanged() {
      Builder b = new Builder();
      b.diningOption = true;
      return new CartChanged(b);
    }

    public static CartChanged paymentChanged() {
      Builder b = new Builder();
      b.payment = true;
      return new CartChanged(b);
    }

    public static CartChanged cardChanged() {
      Builder b = new Builder();
      b.card = true;
      return new CartChanged(b);
    }

    /** The keypad's amount became a line of the cart. */
    public static CartChanged keypadCommitted() {
      Builder b = new Builder();
      b.keypad = true;
      b.items = true;
      return new CartChanged(b);
    }

    public static CartChanged returnChanged() {
      Builder b = new Builder();
      b.returns = true;
      return new CartChanged(b);
    }

    private static final class Builder {
      boolean success = true;
      boolean items;
      boolean discounts;
      boolean taxes;
      boolean diningOption;
      boolean payment;
      boolean card;
      boolean keypad;
      boolean returns;
      boolean checkTutorial;
      ChangeSource source = ChangeSource.MANUAL;
      ItemStatus status;
    }
  }

  /**
   * The catalog changed which items a tax applies to: to every item ({@link Type#GLOBAL_ADD}), or
   * to the items in {@link #edits} (item id to true for added, false for removed).
   */
  public static final class TaxItemRelationshipsChanged {
    public enum Type {
      GLOBAL_ADD,
      EDITS
    }

    public final String feeId;
    public final Type type;
    public final Map<String, Boolean> edits;

    public TaxItemRelationshipsChanged(String feeId, Type type, Map<String, Boolean> edits) {
      this.feeId = feeId;
      this.type = type;
      this.edits = Collections.unmodifiableMap(new LinkedHashMap<>(edits));
    }
  }
}
