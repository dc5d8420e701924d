/*
 * Models a discount on a cart and builds it through a Builder from one of several sources: an
 * existing Discount, line-item display details, a saved bill line item, a coupon, or a catalog
 * entry. The coupon, catalog and variable-configuration paths pick the percentage calculation
 * phase when a percentage is present and the amount phase otherwise. build() requires a percentage
 * or an amount, and it generates the backing catalog proto only when no source supplied one. The
 * immutable result answers scope and eligibility questions. It converts back to a DiscountLineItem
 * or a payment request adjustment, carrying that proto through unchanged.
 */
package com.squareup.checkout;

import com.squareup.api.items.CalculationPhase;
import com.squareup.api.items.Fee;
import com.squareup.calc.constants.CalculationPriority;
import com.squareup.checkout.util.ISO8601Dates;
import com.squareup.protos.client.bills.ApplicationScope;
import com.squareup.protos.client.bills.DiscountLineItem;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.client.coupons.ItemConstraint;
import com.squareup.protos.common.Money;
import com.squareup.server.payment.value.ItemizedAdjustment;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.utils.Dineros;
import com.squareup.util.Numbers;
import com.squareup.util.Percentage;
import com.squareup.util.Preconditions;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import shadow.com.squareup.wire.Wire;

public class Discount extends Adjustment {

    /**
     * Type name passed to the payment request adjustment built in asRequestAdjustment.
     */
    private static final String COGS_TYPE_NAME = "discount";

    /**
     * Where a discount applies, paired with its wire ApplicationScope. Only
     * ITEMIZATION_PER_QUANTITY multiplies by item quantity, and CART is the only constant that
     * cannot attach to an itemization.
     */
    public enum Scope {
        ITEMIZATION_PER_QUANTITY(ApplicationScope.ITEMIZATION_LEVEL_PER_QUANTITY, true, true),
        ITEMIZATION(ApplicationScope.ITEMIZATION_LEVEL, false, true),
        CART(ApplicationScope.CART_LEVEL, false, false);

        public final ApplicationScope protoScope;

        /** Should the amount of this adjustment as applied to the item be multiplied by the quantity of that item? */
        public final boolean applyPerQuantity;

        /** Can be attached to the itemization? */
        public final boolean atItemScope;

        Scope(ApplicationScope protoScope, boolean applyPerQuantity, boolean atItemScope) {
            this.protoScope = protoScope;
            this.applyPerQuantity = applyPerQuantity;
            this.atItemScope = atItemScope;
        }

        /**
         * Searches the three constants in order. Null input returns null instead of throwing, so a
         * line item without application_scope leaves the builder's scope null rather than CART. A
         * proto value with no matching constant throws IllegalArgumentException.
         */
        public static Scope fromProtoScope(ApplicationScope protoScope) {
            if (protoScope == null) return null;
            for (Scope scope : Scope.values()) {
                if (protoScope.equals(scope.protoScope)) {
                    return scope;
                }
            }

            throw new IllegalArgumentException("No Scope corresponding to " + protoScope.name());
        }
    }

    public static class Builder extends Adjustment.Builder<Builder> {
        private com.squareup.api.items.Discount.DiscountType discountType =
                com.squareup.api.items.Discount.DEFAULT_DISCOUNT_TYPE;
        private boolean pinRequired = com.squareup.api.items.Discount.DEFAULT_PIN_REQUIRED;
        private String color = "";

        /**
         * Default used unless a source path or caller sets a scope.
         */
        private Scope scope = Scope.CART;
        private String couponToken;
        private Coupon.Reason couponReason = Coupon.Reason.UNKNOWN_REASON;
        /**
         * Insertion-ordered sets, so duplicate ids collapse. The setters below replace the
         * contents rather than append to them.
         */
        private final Set<String> eligibleItemCategoryIds = new LinkedHashSet<>();
        private final Set<String> eligibleItemVariationIds = new LinkedHashSet<>();
        private boolean recalledFromTicket = false;
        private com.squareup.api.items.Discount.ApplicationMethod applicationMethod;
        /**
         * Backing catalog proto. When it is still null at build(), one is generated from the
         * builder's plain fields.
         */
        private com.squareup.api.items.Discount discountProto;

        public Builder() {
        }

        /**
         * Copies an existing Discount, including its backing proto, so build() reuses that proto
         * instead of regenerating it. Color, pin requirement and discount type are not copied, but
         * they only feed the generated proto, which is skipped on this path.
         */
        public Builder(Discount discount) {
            id(discount.id);
            idPair(discount.idPair);
            name(discount.name);
            percentage(discount.percentage);
            amount(discount.amount);
            phase(discount.phase);
            enabled(discount.enabled);
            discountProto(discount.discountProto);
            createdAt(discount.createdAt);
            scope(discount.scope);
            couponToken(discount.couponToken);
            couponReason(discount.couponReason);
            eligibleItemCategoryIds(discount.eligibleItemCategoryIds);
            eligibleItemVariationIds(discount.eligibleItemVariationIds);
            applicationMethod(discount.applicationMethod);
            recalledFromTicket(discount.recalledFromTicket);
        }

        /**
         * Rebuilds a comp from display details. applicationMethod(COMP) also raises priority to
         * HIGH, and the phase is always the percentage phase. No amount is set here, so build()
         * needs the parsed percentage to be non-null.
         */
        public Builder(DiscountLineItem.DisplayDetails discount) {
            applicationMethod(com.squareup.api.items.Discount.ApplicationMethod.COMP);
            discountType(com.squareup.api.items.Discount.DiscountType.FIXED);
            id(discount.cogs_object_id);
            name(discount.name);
            percentage(Percentage.fromString(discount.percentage));
            phase(CalculationPhase.DISCOUNT_PERCENTAGE_PHASE);
        }

        /**
         * Restores a discount from a saved bill line item. fromDiscountProto runs after
         * couponToken and before the configuration block, so a variable value chosen at sale time
         * overrides the catalog values. The eligibility sets end up empty because
         * fromDiscountProto clears them.
         */
        public Builder(DiscountLineItem discount) {
            tryParseCreateAt(discount.created_at);
            couponToken(discount.write_only_backing_details.coupon_id);
            fromDiscountProto(discount.write_only_backing_details.discount);
            idPair(discount.discount_line_item_id_pair);
            scope(Scope.fromProtoScope(discount.application_scope));
            DiscountLineItem.Configuration config = discount.configuration;
            if (config != null) {
                // Percentage and amount are overwritten together, so the one missing from the
                // configuration becomes null even if the catalog proto had it. When both are
                // present, the percentage phase wins.
                if (config.variable_percentage != null || config.variable_amount_money != null) {
                    percentage(Numbers.parsePercentage(config.variable_percentage, null));
                    amount(config.variable_amount_money);
                    if (config.variable_percentage != null) {
                        phase(CalculationPhase.DISCOUNT_PERCENTAGE_PHASE);
                    } else if (config.variable_amount_money != null) {
                        phase(CalculationPhase.DISCOUNT_AMOUNT_PHASE);
                    }
                }
            }
        }

        /**
         * Builds a cart-scoped discount whose non-null couponToken makes isCoupon true. The amount
         * is set even when a percentage exists, but the phase follows the percentage. An
         * ITEM-scoped reward then narrows eligibility to a category or variation list.
         */
        public Builder(Coupon coupon) {
            couponToken(coupon.coupon_id);
            couponReason(coupon.reason);
            id(coupon.discount.id);
            name(coupon.discount.name);
            amount(Dineros.toMoney(coupon.discount.amount));
            scope(Scope.CART);
            if (coupon.discount.percentage != null) {
                percentage(Percentage.fromString(coupon.discount.percentage));
                phase(CalculationPhase.DISCOUNT_PERCENTAGE_PHASE);
            } else {
                phase(CalculationPhase.DISCOUNT_AMOUNT_PHASE);
            }
            eligibleItemCategoryAndVariationIds(coupon);
        }

        /**
         * Stamps creation with the current time, then copies the catalog proto's fields.
         */
        public Builder(CatalogDiscount discount) {
            createdAt(new Date());
            fromDiscountProto(discount.object());
        }

        /**
         * Keeps the catalog proto itself as discountProto, so build() does not regenerate it. The
         * percentage parses with a null fallback, but the phase follows whether the percentage
         * string is present, not whether it parsed.
         */
        private void fromDiscountProto(com.squareup.api.items.Discount discount) {
            discountProto(discount);
            Percentage percentage = discount.percentage != null
                    ? Numbers.parsePercentage(discount.percentage, null) : null;
            id(discount.id);
            color(discount.color);
            pinRequired(discount.pin_required);
            discountType(discount.discount_type);
            applicationMethod(discount.application_method);
            name(discount.name);
            amount(Dineros.toMoney(discount.amount));
            percentage(percentage);
            if (discount.percentage != null) {
                phase(CalculationPhase.DISCOUNT_PERCENTAGE_PHASE);
            } else {
                phase(CalculationPhase.DISCOUNT_AMOUNT_PHASE);
            }

            // Drops any eligibility restrictions, so a discount built from a catalog or line-item
            // proto is unrestricted by category or variation.
            eligibleItemCategoryIds.clear();
            eligibleItemVariationIds.clear();
        }

        /**
         * Null and false both map to false.
         */
        public Builder pinRequired(Boolean pinRequired) {
            this.pinRequired = Boolean.TRUE.equals(pinRequired);
            return this;
        }

        public Builder discountType(com.squareup.api.items.Discount.DiscountType discountType) {
            this.discountType = discountType;
            return this;
        }

        public Builder discountProto(com.squareup.api.items.Discount discountProto) {
            this.discountProto = discountProto;
            return this;
        }

        public Builder color(String color) {
            this.color = color;
            return this;
        }

        public Builder scope(Scope scope) {
            this.scope = scope;
            return this;
        }

        public Builder recalledFromTicket(boolean recalled) {
            this.recalledFromTicket = recalled;
            return this;
        }

        /**
         * Accepts only the value already held, so a discount's inclusion type cannot change. Any
         * other value throws.
         */
        @Override
        public Builder inclusionType(Fee.InclusionType inclusionType) {
            if (this.inclusionType != inclusionType) throw new UnsupportedOperationException("Cannot change Discount's inclusion type.");
            return this;
        }

        /**
         * Choosing COMP also raises calculation priority to HIGH. Other methods leave priority
         * unchanged, and a later switch away from COMP does not lower it.
         */
        public Builder applicationMethod(com.squareup.api.items.Discount.ApplicationMethod applicationMethod) {
            this.applicationMethod = applicationMethod;
            if (applicationMethod == com.squareup.api.items.Discount.ApplicationMethod.COMP) {
                priority(CalculationPriority.HIGH);
            }
            return this;
        }

        /**
         * Replaces the set's contents. A null collection throws from addAll.
         */
        public Builder eligibleItemCategoryIds(Collection<String> eligibleItemCategoryIds) {
            this.eligibleItemCategoryIds.clear();
            this.eligibleItemCategoryIds.addAll(eligibleItemCategoryIds);
            return this;
        }

        public Builder eligibleItemVariationIds(Collection<String> eligibleItemVariationIds) {
            this.eligibleItemVariationIds.clear();
            this.eligibleItemVariationIds.addAll(eligibleItemVariationIds);
            return this;
        }

        public Builder couponToken(String couponToken) {
            this.couponToken = couponToken;
            return this;
        }

        public Builder couponReason(Coupon.Reason couponReason) {
            this.couponReason = couponReason;
            return this;
        }

        /**
         * For an ITEM-scoped reward, requires exactly one constraint with quantity 1. Its ids then
         * go to the categories or the variations according to the coupon's constraint type, and
         * any other type throws. With no reward or another reward scope, eligibility stays
         * unrestricted.
         */
        private Builder eligibleItemCategoryAndVariationIds(Coupon coupon) {
            if (coupon.reward != null && coupon.reward.scope == com.squareup.protos.client.coupons.Scope.ITEM) {
                Preconditions.checkState(1 == coupon.reward.item_constraint.size(), "ITEM-scoped coupon reward must have exactly 1 item constraint.");
                ItemConstraint constraint = coupon.reward.item_constraint.get(0);
                Preconditions.checkState(constraint.quantity.intValue() == 1, "Item constraint quantity must be 1.");
                switch (coupon.item_constraint_type) {
                    case CATEGORY:
                        eligibleItemCategoryIds(constraint.constraint_id);
                        break;
                    case VARIATION:
                        eligibleItemVariationIds(constraint.constraint_id);
                        break;
                    default:
                        throw new IllegalStateException("Unexpected item_constraint_type");
                }
            }

            return this;
        }

        /**
         * Fails with NullPointerException when neither a percentage nor an amount is set.
         */
        public Discount build() {
            if (percentage == null && amount == null) {
                throw new NullPointerException("Discounts must have a percentage, fixed amount, or both");
            }

            // The generated proto omits the application method, so isComp reads the Discount field
            // rather than the proto.
            if (this.discountProto == null) {
                this.discountProto = new com.squareup.api.items.Discount.Builder()
                    .id(id)
                    .color(color)
                    .name(name)
                    .percentage(percentage == null ? null : percentage.toString())
                    .amount(amount == null ? null : Dineros.toDinero(amount))
                    .pin_required(pinRequired)
                    .discount_type(discountType)
                    .build();
            }
            return new Discount(this);
        }
    }

    /**
     * Non-null after build(). isVariable, isFixedPercentage, passcodeRequired and the line-item
     * configuration all read their type and pin data from it.
     */
    private final com.squareup.api.items.Discount discountProto;
    private final Scope scope;
    private final String couponToken;
    private final Coupon.Reason couponReason;
    public final com.squareup.api.items.Discount.ApplicationMethod applicationMethod;
    public final boolean recalledFromTicket;

    /**
     * Optional. If provided, a cart item must belong to one of these categories in order to be
     * eligible for this discount/coupon.
     */
    private final Set<String> eligibleItemCategoryIds;
    /**
     * Optional. If provided, a cart item must be one of these variations in order to be eligible
     * for this discount/coupon.
     */
    private final Set<String> eligibleItemVariationIds;

    /**
     * Copies the eligibility sets into new unmodifiable sets, so later changes to the builder
     * don't reach this instance.
     */
    private Discount(Builder builder) {
        super(builder);
        this.discountProto = builder.discountProto;
        this.scope = builder.scope;
        this.couponToken = builder.couponToken;
        this.couponReason = builder.couponReason;
        this.applicationMethod = builder.applicationMethod;
        this.recalledFromTicket = builder.recalledFromTicket;
        this.eligibleItemCategoryIds = Collections.unmodifiableSet(new LinkedHashSet<>(builder.eligibleItemCategoryIds));
        this.eligibleItemVariationIds = Collections.unmodifiableSet(new LinkedHashSet<>(builder.eligibleItemVariationIds));
    }

    /**
     * True only for ITEMIZATION_PER_QUANTITY scope.
     */
    @Override public boolean amountAppliesPerItemQuantity() {
        return scope.applyPerQuantity;
    }

    public String getCouponToken() {
        return couponToken;
    }

    public Coupon.Reason getCouponReason() {
        return couponReason;
    }

    /**
     * A coupon is recognized only by a non-null token, not by couponReason.
     */
    public boolean isCoupon() {
        return couponToken != null;
    }

    public Scope getScope() {
        return scope;
    }

    /**
     * True for item-level scopes, for any percentage discount, and for discounts restricted to
     * categories or variations. For example, a CART discount of a fixed amount with one eligible
     * category id returns true through the restriction check. An unrestricted cart-scope amount
     * discount returns false.
     */
    public boolean canBeAppliedPerItem() {
        return scope.atItemScope || percentage != null || canBeAppliedToOnlyOneItem();
    }

    public boolean canBeAppliedToOnlyOneItem() {
        return !eligibleItemCategoryIds.isEmpty() || !eligibleItemVariationIds.isEmpty();
    }

    /**
     * Comped or voided items are never eligible. When restrictions exist, a match in either the
     * category set or the variation set is enough.
     */
    public boolean isItemEligible(CartItem item) {
        if (item.isComped() || item.isVoided()) return false;

        // If no restrictions, is eligible.
        if (eligibleItemCategoryIds.isEmpty() && eligibleItemVariationIds.isEmpty()) {
            return true;
        }
        return eligibleItemCategoryIds.contains(item.categoryId()) ||
                eligibleItemVariationIds.contains(item.selectedVariation.getId());
    }

    /**
     * A discount with both a percentage and an amount counts as a percentage discount here.
     */
    public boolean isAmountDiscount() {
        return percentage == null;
    }

    public boolean isCartScopeAmountDiscount() {
        return isAmountDiscount() && isCartScopeDiscount();
    }

    public boolean isCartScopeDiscount() {
        return scope == Scope.CART;
    }

    /**
     * Reads the backing proto's type, not the current percentage or amount.
     */
    public boolean isVariable() {
        return discountProto.discount_type == com.squareup.api.items.Discount.DiscountType.VARIABLE_PERCENTAGE
                || discountProto.discount_type == com.squareup.api.items.Discount.DiscountType.VARIABLE_AMOUNT;
    }

    /**
     * A null discount_type counts as FIXED. The result is true only when the proto holds a
     * percentage and no amount.
     */
    public boolean isFixedPercentage() {
        return (discountProto.discount_type == com.squareup.api.items.Discount.DiscountType.FIXED
                || discountProto.discount_type == null)
                && discountProto.amount == null && discountProto.percentage != null;
    }

    /**
     * Falls back to the catalog default when the proto's pin_required is null.
     */
    public boolean passcodeRequired() {
        return Wire.get(discountProto.pin_required, com.squareup.api.items.Discount.DEFAULT_PIN_REQUIRED);
    }

    public boolean isComp() {
        return applicationMethod == com.squareup.api.items.Discount.ApplicationMethod.COMP;
    }

    @Override public String toString() {
        return "OrderDiscount{" +
                "id='" + id + "', " +
                "name='" + name + "', " +
                "percentage=" + percentage + ", " +
                "rate=" + rate + ", " +
                "amount=" + amount + ", " +
                "phase=" + phase + ", " +
                "priority=" + priority + ", " +
                "scope=" + scope + ", " +
                "enabled=" + enabled + ", " +
                "couponToken=" + couponToken + ", " +
                "couponReason=" + couponReason + "}";
    }

    /**
     * Returns either the source's proto or the one build() generated.
     */
    public com.squareup.api.items.Discount asProto() {
        return discountProto;
    }

    @Override
    public com.squareup.server.payment.value.Adjustment asRequestAdjustment(Money noneCollected,
                                                                            List<ItemizedAdjustment> noneMultiLevel) {
        // The collected money must be non-null, and the multi-level list is ignored. The phase is
        // sent as its numeric value, or 0 when unset.
        return new com.squareup.server.payment.value.Adjustment(
                id, COGS_TYPE_NAME, null, Preconditions.nonNull(noneCollected, "collected"),
                phase == null ? 0 : phase.getValue(), null, name, percentage, amount, null,
                couponToken);

    }

    /**
     * Passes false, so no application method is written onto the line item.
     */
    public DiscountLineItem buildDiscountLineItem(Money appliedMoney) {
        return buildDiscountLineItem(appliedMoney, false);
    }

    /**
     * Writes the backing proto, coupon token, creation time and variable configuration that
     * Builder(DiscountLineItem) reads back when restoring this discount.
     */
    public DiscountLineItem buildDiscountLineItem(Money appliedMoney, boolean appliedAsPricingRule) {
        DiscountLineItem.Builder builder = new DiscountLineItem.Builder()
                .discount_line_item_id_pair(idPair)
                .created_at(ISO8601Dates.tryBuildISO8601Date(createdAt))
                .configuration(buildDiscountLineItemConfiguration())
                .write_only_backing_details(new DiscountLineItem.BackingDetails.Builder()
                        .discount(discountProto)
                        .coupon_id(couponToken)
                        .build()
                );

        // A null scope omits application_scope, which Scope.fromProtoScope later maps back to a
        // null scope.
        if (scope != null && scope.protoScope != null) {
            builder.application_scope(scope.protoScope);
        }

        // Amounts are attached only when an applied money value is given.
        if (appliedMoney != null) {
            builder.amounts(new DiscountLineItem.Amounts.Builder()
                    .applied_money(appliedMoney)
                    .build());
        }

        if (appliedAsPricingRule) {
            builder.application_method(DiscountLineItem.ApplicationMethod.PRICING_RULE);
        }

        return builder.build();
    }

    /**
     * Records the sale-time value only for variable types: the amount for VARIABLE_AMOUNT and the
     * percentage string for VARIABLE_PERCENTAGE. Other types return null and are restored from the
     * backing proto alone.
     */
    private DiscountLineItem.Configuration buildDiscountLineItemConfiguration() {
        if (discountProto.discount_type == com.squareup.api.items.Discount.DiscountType.VARIABLE_AMOUNT) {
            return new DiscountLineItem.Configuration.Builder()
                    .variable_amount_money(amount)
                    .build();
        } else if (discountProto.discount_type == com.squareup.api.items.Discount.DiscountType.VARIABLE_PERCENTAGE) {
            return new DiscountLineItem.Configuration.Builder()
                    .variable_percentage(percentage.toString())
                    .build();
        } else {
            return null;
        }
    }
}
