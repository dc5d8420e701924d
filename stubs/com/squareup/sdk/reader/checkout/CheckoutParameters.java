/*
 * Stand-in for the Square Reader SDK public API (com.squareup.sdk.reader.checkout): what a
 * checkout is to charge, built with CheckoutParameters.newBuilder(amount).
 */
package com.squareup.sdk.reader.checkout;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public final class CheckoutParameters {

    private final Money amountMoney;
    private final String note;
    private final boolean skipReceipt;
    private final boolean alwaysRequireSignature;
    private final boolean allowSplitTender;
    private final Set<AdditionalPaymentType> additionalPaymentTypes;

    private CheckoutParameters(Builder b) {
        amountMoney = b.amountMoney;
        note = b.note;
        skipReceipt = b.skipReceipt;
        alwaysRequireSignature = b.alwaysRequireSignature;
        allowSplitTender = b.allowSplitTender;
        additionalPaymentTypes = Collections.unmodifiableSet(b.additionalPaymentTypes);
    }

    public static Builder newBuilder(Money amountMoney) {
        return new Builder(amountMoney);
    }

    public Money getAmountMoney() {
        return amountMoney;
    }

    public String getNote() {
        return note;
    }

    public boolean getSkipReceipt() {
        return skipReceipt;
    }

    public boolean getAlwaysRequireSignature() {
        return alwaysRequireSignature;
    }

    public boolean getAllowSplitTender() {
        return allowSplitTender;
    }

    public Set<AdditionalPaymentType> getAdditionalPaymentTypes() {
        return additionalPaymentTypes;
    }

    public static final class Builder {
        private final Money amountMoney;
        private String note;
        private boolean skipReceipt;
        private boolean alwaysRequireSignature;
        private boolean allowSplitTender;
        private final Set<AdditionalPaymentType> additionalPaymentTypes = EnumSet.noneOf(AdditionalPaymentType.class);

        private Builder(Money amountMoney) {
            if (amountMoney == null) {
                throw new NullPointerException("amountMoney");
            }
            this.amountMoney = amountMoney;
        }

        public Builder note(String note) {
            this.note = note;
            return this;
        }

        public Builder skipReceipt(boolean skipReceipt) {
            this.skipReceipt = skipReceipt;
            return this;
        }

        public Builder alwaysRequireSignature(boolean alwaysRequireSignature) {
            this.alwaysRequireSignature = alwaysRequireSignature;
            return this;
        }

        public Builder allowSplitTender(boolean allowSplitTender) {
            this.allowSplitTender = allowSplitTender;
            return this;
        }

        public Builder additionalPaymentTypes(AdditionalPaymentType... types) {
            additionalPaymentTypes.clear();
            additionalPaymentTypes.addAll(Arrays.asList(types));
            return this;
        }

        public CheckoutParameters build() {
            return new CheckoutParameters(this);
        }
    }
}
