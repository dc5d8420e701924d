package com.squareup.server.account.protos;

import android.os.Parcelable;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;

/**
 * A Wire message that is also Parcelable, so an instance can be passed across Android process and
 * component boundaries as well as encoded as protobuf.
 */
public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder> implements
        Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

    /**
     * A nested message with 24 optional bool flags, tags 1 to 24, with no gaps and no repeats. Its
     * fields are final, so a change goes through newBuilder-style copying into a Builder, not by
     * mutation.
     */
    public static final class PaymentFlow extends Message<PaymentFlow, PaymentFlow.Builder> implements Parcelable,
            PopulatesDefaults<PaymentFlow>, OverlaysMessage<PaymentFlow> {

        /**
         * Mutable and unsynchronized. Confine each Builder to one thread and call build() to get
         * the immutable PaymentFlow.
         */
        public static final class Builder extends Message.Builder<PaymentFlow, Builder> {
            /**
             * Each value is a boxed Boolean and starts as null. Null means the flag was never set,
             * which is distinct from an explicit false. Read these with a null check rather than
             * unboxing.
             */
            public Boolean allow_cnp_signatures;
            public Boolean allow_cof_signatures;
            public Boolean always_show_itemized_cart;
            public Boolean buyer_checkout;
            public Boolean can_always_skip_signatures;
            public Boolean can_use_buyer_language_selection;
            public Boolean can_use_cash_workflow_android;
            public Boolean can_use_cto_workflow_android;
            public Boolean can_use_installments;
            public Boolean can_use_jp_formal_printed_receipts;
            public Boolean can_use_payment_method_v2;
            public Boolean can_use_seller_cash_received_workflow_android;
            public Boolean can_use_separate_local_payments_queue_android;
            public Boolean can_use_split_tender_workflow_android;
            public Boolean can_use_tender_in_edit_refactor;
            public Boolean do_not_user_task_queue_for_payments_android;
            public Boolean emoney;
            public Boolean even_splits_android_v2;
            public Boolean portrait_signature;
            public Boolean prefer_sqlite_tasks_queue;
            public Boolean print_tax_percentage;
            public Boolean show_accidental_cash_other_modal;
            public Boolean show_noho_receipt_android;
            public Boolean use_auth_workflow_android;

            /**
             * Setters follow tag order, while the fields above are alphabetical. Passing null
             * clears a flag back to unset. Each setter returns this so calls can be chained.
             */
            public Builder allow_cnp_signatures(Boolean allow_cnp_signatures) {
                this.allow_cnp_signatures = allow_cnp_signatures;
                return this;
            }

            public Builder allow_cof_signatures(Boolean allow_cof_signatures) {
                this.allow_cof_signatures = allow_cof_signatures;
                return this;
            }

            /**
             * Deprecated together with field tag 3. It is still written into build() so that
             * values read from older payloads are carried through.
             */
            @Deprecated
            public Builder can_use_payment_method_v2(Boolean can_use_payment_method_v2) {
                this.can_use_payment_method_v2 = can_use_payment_method_v2;
                return this;
            }

            public Builder can_use_jp_formal_printed_receipts(Boolean can_use_jp_formal_printed_receipts) {
                this.can_use_jp_formal_printed_receipts = can_use_jp_formal_printed_receipts;
                return this;
            }

            public Builder print_tax_percentage(Boolean print_tax_percentage) {
                this.print_tax_percentage = print_tax_percentage;
                return this;
            }

            public Builder portrait_signature(Boolean portrait_signature) {
                this.portrait_signature = portrait_signature;
                return this;
            }

            public Builder buyer_checkout(Boolean buyer_checkout) {
                this.buyer_checkout = buyer_checkout;
                return this;
            }

            /**
             * Deprecated together with field tag 8 and still passed to build() for the same reason
             * as tag 3.
             */
            @Deprecated
            public Builder even_splits_android_v2(Boolean even_splits_android_v2) {
                this.even_splits_android_v2 = even_splits_android_v2;
                return this;
            }

            public Builder can_use_buyer_language_selection(Boolean can_use_buyer_language_selection) {
                this.can_use_buyer_language_selection = can_use_buyer_language_selection;
                return this;
            }

            public Builder can_always_skip_signatures(Boolean can_always_skip_signatures) {
                this.can_always_skip_signatures = can_always_skip_signatures;
                return this;
            }

            public Builder can_use_tender_in_edit_refactor(Boolean can_use_tender_in_edit_refactor) {
                this.can_use_tender_in_edit_refactor = can_use_tender_in_edit_refactor;
                return this;
            }

            public Builder show_accidental_cash_other_modal(Boolean show_accidental_cash_other_modal) {
                this.show_accidental_cash_other_modal = show_accidental_cash_other_modal;
                return this;
            }

            public Builder emoney(Boolean emoney) {
                this.emoney = emoney;
                return this;
            }

            public Builder prefer_sqlite_tasks_queue(Boolean prefer_sqlite_tasks_queue) {
                this.prefer_sqlite_tasks_queue = prefer_sqlite_tasks_queue;
                return this;
            }

            public Builder show_noho_receipt_android(Boolean show_noho_receipt_android) {
                this.show_noho_receipt_android = show_noho_receipt_android;
                return this;
            }

            public Builder use_auth_workflow_android(Boolean use_auth_workflow_android) {
                this.use_auth_workflow_android = use_auth_workflow_android;
                return this;
            }

            public Builder can_use_installments(Boolean can_use_installments) {
                this.can_use_installments = can_use_installments;
                return this;
            }

            public Builder can_use_seller_cash_received_workflow_android(Boolean can_use_seller_cash_received_workflow_android) {
                this.can_use_seller_cash_received_workflow_android = can_use_seller_cash_received_workflow_android;
                return this;
            }

            public Builder can_use_split_tender_workflow_android(Boolean can_use_split_tender_workflow_android) {
                this.can_use_split_tender_workflow_android = can_use_split_tender_workflow_android;
                return this;
            }

            public Builder can_use_cto_workflow_android(Boolean can_use_cto_workflow_android) {
                this.can_use_cto_workflow_android = can_use_cto_workflow_android;
                return this;
            }

            public Builder can_use_separate_local_payments_queue_android(Boolean can_use_separate_local_payments_queue_android) {
                this.can_use_separate_local_payments_queue_android = can_use_separate_local_payments_queue_android;
                return this;
            }

            /**
             * The name spells "user", not "use". It has to stay exactly as it is, because the
             * setter, field and constructor argument all share this spelling.
             */
            public Builder do_not_user_task_queue_for_payments_android(Boolean do_not_user_task_queue_for_payments_android) {
                this.do_not_user_task_queue_for_payments_android = do_not_user_task_queue_for_payments_android;
                return this;
            }

            public Builder always_show_itemized_cart(Boolean always_show_itemized_cart) {
                this.always_show_itemized_cart = always_show_itemized_cart;
                return this;
            }

            public Builder can_use_cash_workflow_android(Boolean can_use_cash_workflow_android) {
                this.can_use_cash_workflow_android = can_use_cash_workflow_android;
                return this;
            }

            @Override
            public PaymentFlow build() {
                // Arguments go in tag order 1 to 24, not in the alphabetical order of the fields
                // above, and every one is a Boolean, so swapping two of them still compiles but
                // silently moves a flag onto the other tag. buildUnknownFields() passes along tags
                // this class does not declare, so they are kept rather than dropped when the
                // message is rebuilt.
                return new PaymentFlow(allow_cnp_signatures, allow_cof_signatures, can_use_payment_method_v2, can_use_jp_formal_printed_receipts, print_tax_percentage, portrait_signature, buyer_checkout, even_splits_android_v2, can_use_buyer_language_selection, can_always_skip_signatures, can_use_tender_in_edit_refactor, show_accidental_cash_other_modal, emoney, prefer_sqlite_tasks_queue, show_noho_receipt_android, use_auth_workflow_android, can_use_installments, can_use_seller_cash_received_workflow_android, can_use_split_tender_workflow_android, can_use_cto_workflow_android, can_use_separate_local_payments_queue_android, do_not_user_task_queue_for_payments_android, always_show_itemized_cart, can_use_cash_workflow_android, buildUnknownFields());
            }
        }

        /**
         * The tag number, not the Java name, identifies a field on the wire. Renaming a field
         * keeps old payloads readable, but changing or reusing a tag makes old data decode into
         * the wrong flag.
         */
        @WireField(
                tag = 1,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean allow_cnp_signatures;

        @WireField(
                tag = 2,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean allow_cof_signatures;

        /**
         * Kept with its tag so that tag 3 stays taken. Removing the field would let a later flag
         * reuse 3 and pick up values from older payloads.
         */
        @Deprecated
        @WireField(
                tag = 3,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_use_payment_method_v2;

        @WireField(
                tag = 4,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_use_jp_formal_printed_receipts;

        @WireField(
                tag = 5,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean print_tax_percentage;

        @WireField(
                tag = 6,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean portrait_signature;

        @WireField(
                tag = 7,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean buyer_checkout;

        /**
         * Tag 8 stays reserved the same way as tag 3.
         */
        @Deprecated
        @WireField(
                tag = 8,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean even_splits_android_v2;

        @WireField(
                tag = 9,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_use_buyer_language_selection;

        @WireField(
                tag = 10,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_always_skip_signatures;

        @WireField(
                tag = 11,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_use_tender_in_edit_refactor;

        @WireField(
                tag = 12,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean show_accidental_cash_other_modal;

        @WireField(
                tag = 13,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean emoney;

        @WireField(
                tag = 14,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean prefer_sqlite_tasks_queue;

        @WireField(
                tag = 15,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean show_noho_receipt_android;

        @WireField(
                tag = 16,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_auth_workflow_android;

        @WireField(
                tag = 17,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_use_installments;

        @WireField(
                tag = 18,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_use_seller_cash_received_workflow_android;

        @WireField(
                tag = 19,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_use_split_tender_workflow_android;

        @WireField(
                tag = 20,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_use_cto_workflow_android;

        @WireField(
                tag = 21,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_use_separate_local_payments_queue_android;

        @WireField(
                tag = 22,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean do_not_user_task_queue_for_payments_android;

        @WireField(
                tag = 23,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean always_show_itemized_cart;

        /**
         * This is the highest tag in use. A new flag takes 25 and needs a matching Builder field,
         * setter and constructor argument, placed at the same position in build().
         */
        @WireField(
                tag = 24,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_use_cash_workflow_android;

    }
}
