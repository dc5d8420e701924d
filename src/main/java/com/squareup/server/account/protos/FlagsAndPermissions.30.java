package com.squareup.server.account.protos;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;
import shadow.okio.ByteString;

public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder> implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
    public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

    /**
     * Payment-flow flags as a Wire message. Every field is a nullable Boolean, so null means the
     * flag was not sent, which is distinct from false. Parcelling goes through the proto encoding,
     * not through field-by-field writes.
     */
    public static final class PaymentFlow extends Message<PaymentFlow, PaymentFlow.Builder> implements Parcelable, PopulatesDefaults<PaymentFlow>, OverlaysMessage<PaymentFlow> {
        /**
         * Passed to the superclass by every constructor, and used by both CREATOR and
         * writeToParcel. The encoded bytes, the parcel form and the message itself all depend on
         * this one adapter.
         */
        public static final ProtoAdapter<PaymentFlow> ADAPTER = new ProtoAdapter_PaymentFlow();

        /**
         * Reads exactly what writeToParcel writes: one byte array holding the proto encoding. If
         * either side changes its format, the other must change with it, or parcels will not
         * decode.
         */
        public static final Parcelable.Creator<PaymentFlow> CREATOR = new Parcelable.Creator<PaymentFlow>() {
            @Override public PaymentFlow createFromParcel(Parcel source) {
                try {
                    // Fields whose tags this class does not know are kept as unknown fields during
                    // decoding. A parcel from a sender with more flags therefore survives a round
                    // trip.
                    return ADAPTER.decode(source.createByteArray());
                } catch (IOException e) {
                    // createFromParcel cannot throw a checked exception, so undecodable bytes
                    // surface here as an unchecked RuntimeException wrapping the IOException.
                    throw new RuntimeException(e);
                }
            }

            // Required by Parcelable.Creator for typed arrays. The slots start out null.
            @Override public PaymentFlow[] newArray(int size) {
                return new PaymentFlow[size];
            }
        };

        // Each default is chained from the previous one, starting at DEFAULT_PREFER_SQLITE_TASKS_QUEUE.
        public static final Boolean DEFAULT_SHOW_NOHO_RECEIPT_ANDROID = PaymentFlow.DEFAULT_PREFER_SQLITE_TASKS_QUEUE;

        /**
         * These defaults are Boolean objects, not compile-time constants, so they are assigned in
         * declaration order during class initialisation. Each one must stay below the one it
         * reads, or it would read null. Changing the head of the chain changes every default after
         * it. To give one flag its own default, replace that initializer, not the head.
         */
        public static final Boolean DEFAULT_USE_AUTH_WORKFLOW_ANDROID = PaymentFlow.DEFAULT_SHOW_NOHO_RECEIPT_ANDROID;

        public static final Boolean DEFAULT_CAN_USE_INSTALLMENTS = PaymentFlow.DEFAULT_USE_AUTH_WORKFLOW_ANDROID;

        public static final Boolean DEFAULT_CAN_USE_SELLER_CASH_RECEIVED_WORKFLOW_ANDROID = PaymentFlow.DEFAULT_CAN_USE_INSTALLMENTS;

        public static final Boolean DEFAULT_CAN_USE_SPLIT_TENDER_WORKFLOW_ANDROID = PaymentFlow.DEFAULT_CAN_USE_SELLER_CASH_RECEIVED_WORKFLOW_ANDROID;

        public static final Boolean DEFAULT_CAN_USE_CTO_WORKFLOW_ANDROID = PaymentFlow.DEFAULT_CAN_USE_SPLIT_TENDER_WORKFLOW_ANDROID;

        public static final Boolean DEFAULT_CAN_USE_SEPARATE_LOCAL_PAYMENTS_QUEUE_ANDROID = PaymentFlow.DEFAULT_CAN_USE_CTO_WORKFLOW_ANDROID;

        public static final Boolean DEFAULT_DO_NOT_USER_TASK_QUEUE_FOR_PAYMENTS_ANDROID = PaymentFlow.DEFAULT_CAN_USE_SEPARATE_LOCAL_PAYMENTS_QUEUE_ANDROID;

        public static final Boolean DEFAULT_ALWAYS_SHOW_ITEMIZED_CART = PaymentFlow.DEFAULT_DO_NOT_USER_TASK_QUEUE_FOR_PAYMENTS_ANDROID;

        public static final Boolean DEFAULT_CAN_USE_CASH_WORKFLOW_ANDROID = PaymentFlow.DEFAULT_ALWAYS_SHOW_ITEMIZED_CART;

        /**
         * Can this account use basic cnp signatures.
         */
        @WireField(
                tag = 1,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean allow_cnp_signatures;

        /**
         * Can this account use cof signatures.
         */
        @WireField(
                tag = 2,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean allow_cof_signatures;

        /**
         * Deprecated, but it still occupies tag 3 and is still decoded, encoded and compared.
         * Reusing tag 3 for another field would misread data that was encoded with this one.
         */
        @WireField(
                tag = 3,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        @Deprecated
        public final Boolean can_use_payment_method_v2;

        /**
         * Can this account print formal, JP specific, receipts?
         */
        @WireField(
                tag = 4,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_use_jp_formal_printed_receipts;

        /**
         * The Percentage tax option allows a user to print/hide the percentage on the receipt.
         */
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

        @WireField(
                tag = 8,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        @Deprecated
        public final Boolean even_splits_android_v2;

        /**
         * Whether or not to prompt for buyer language selection.
         */
        @WireField(
                tag = 9,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_use_buyer_language_selection;

        /**
         * Whether or not to flat out skip signatures for this account.
         */
        @WireField(
                tag = 10,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_always_skip_signatures;

        /**
         * Flag to control the rollout of the new Tender-in-edit Refactor.
         */
        @WireField(
                tag = 11,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_use_tender_in_edit_refactor;

        /**
         * Control over whether cashiers get to see a modal warning when they press
         * CASH or OTHER accidentally from the quick tender list.
         */
        @WireField(
                tag = 12,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean show_accidental_cash_other_modal;

        /**
         * Flag to control whether sellers have emoney
         */
        @WireField(
                tag = 13,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean emoney;

        /**
         * Flag to control whether a device is using the SQLite local task queue
         */
        @WireField(
                tag = 14,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean prefer_sqlite_tasks_queue;

        /**
         * Flag to control whether the NOHO receipt screen is shown or not.
         */
        @WireField(
                tag = 15,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean show_noho_receipt_android;

        /**
         * Flag to control whether the new authorization workflow is enabled or not.
         */
        @WireField(
                tag = 16,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_auth_workflow_android;

        /**
         * Flag to control whether the seller can use Installments to take
         * payments.
         */
        @WireField(
                tag = 17,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_use_installments;

        /**
         * Flag to control whether the seller can use the Seller Cash Received workflow to take
         * payments.
         */
        @WireField(
                tag = 18,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_use_seller_cash_received_workflow_android;

        /**
         * Flag to control whether the seller can use the Split Tender workflow to take
         * payments.
         */
        @WireField(
                tag = 19,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_use_split_tender_workflow_android;

        /**
         * Flag to control whether the seller can use the CTO workflow to take
         * payments.
         */
        @WireField(
                tag = 20,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_use_cto_workflow_android;

        /**
         * Controls whether this device can queue up payments separate from other local tasks.
         */
        @WireField(
                tag = 21,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_use_separate_local_payments_queue_android;

        /**
         * Controls whether a device skips the local task queue for payments.
         */
        @WireField(
                tag = 22,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean do_not_user_task_queue_for_payments_android;

        /**
         * Controls whether itemized receipts (or cart) should be shown always (non-customizable)
         */
        @WireField(
                tag = 23,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean always_show_itemized_cart;

        /**
         * Flag to control whether the seller can use the Cash workflow to take payments.
         */
        @WireField(
                tag = 24,
                adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_use_cash_workflow_android;

        /**
         * Builds a message with no unknown fields. It is otherwise identical to the full
         * constructor.
         */
        public PaymentFlow(Boolean allow_cnp_signatures, Boolean allow_cof_signatures, Boolean can_use_payment_method_v2, Boolean can_use_jp_formal_printed_receipts, Boolean print_tax_percentage, Boolean portrait_signature, Boolean buyer_checkout, Boolean even_splits_android_v2, Boolean can_use_buyer_language_selection, Boolean can_always_skip_signatures, Boolean can_use_tender_in_edit_refactor, Boolean show_accidental_cash_other_modal, Boolean emoney, Boolean prefer_sqlite_tasks_queue, Boolean show_noho_receipt_android, Boolean use_auth_workflow_android, Boolean can_use_installments, Boolean can_use_seller_cash_received_workflow_android, Boolean can_use_split_tender_workflow_android, Boolean can_use_cto_workflow_android, Boolean can_use_separate_local_payments_queue_android, Boolean do_not_user_task_queue_for_payments_android, Boolean always_show_itemized_cart, Boolean can_use_cash_workflow_android) {
            this(allow_cnp_signatures, allow_cof_signatures, can_use_payment_method_v2, can_use_jp_formal_printed_receipts, print_tax_percentage, portrait_signature, buyer_checkout, even_splits_android_v2, can_use_buyer_language_selection, can_always_skip_signatures, can_use_tender_in_edit_refactor, show_accidental_cash_other_modal, emoney, prefer_sqlite_tasks_queue, show_noho_receipt_android, use_auth_workflow_android, can_use_installments, can_use_seller_cash_received_workflow_android, can_use_split_tender_workflow_android, can_use_cto_workflow_android, can_use_separate_local_payments_queue_android, do_not_user_task_queue_for_payments_android, always_show_itemized_cart, can_use_cash_workflow_android, ByteString.EMPTY);
        }

        /**
         * The arguments are 24 Booleans in tag order and are assigned positionally. The compiler
         * cannot catch two swapped arguments, so callers must keep the order in step with the
         * field list. unknownFields carries tags this class does not know, so they are written
         * back out on encode.
         */
        public PaymentFlow(Boolean allow_cnp_signatures, Boolean allow_cof_signatures, Boolean can_use_payment_method_v2, Boolean can_use_jp_formal_printed_receipts, Boolean print_tax_percentage, Boolean portrait_signature, Boolean buyer_checkout, Boolean even_splits_android_v2, Boolean can_use_buyer_language_selection, Boolean can_always_skip_signatures, Boolean can_use_tender_in_edit_refactor, Boolean show_accidental_cash_other_modal, Boolean emoney, Boolean prefer_sqlite_tasks_queue, Boolean show_noho_receipt_android, Boolean use_auth_workflow_android, Boolean can_use_installments, Boolean can_use_seller_cash_received_workflow_android, Boolean can_use_split_tender_workflow_android, Boolean can_use_cto_workflow_android, Boolean can_use_separate_local_payments_queue_android, Boolean do_not_user_task_queue_for_payments_android, Boolean always_show_itemized_cart, Boolean can_use_cash_workflow_android, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.allow_cnp_signatures = allow_cnp_signatures;
            this.allow_cof_signatures = allow_cof_signatures;
            this.can_use_payment_method_v2 = can_use_payment_method_v2;
            this.can_use_jp_formal_printed_receipts = can_use_jp_formal_printed_receipts;
            this.print_tax_percentage = print_tax_percentage;
            this.portrait_signature = portrait_signature;
            this.buyer_checkout = buyer_checkout;
            this.even_splits_android_v2 = even_splits_android_v2;
            this.can_use_buyer_language_selection = can_use_buyer_language_selection;
            this.can_always_skip_signatures = can_always_skip_signatures;
            this.can_use_tender_in_edit_refactor = can_use_tender_in_edit_refactor;
            this.show_accidental_cash_other_modal = show_accidental_cash_other_modal;
            this.emoney = emoney;
            this.prefer_sqlite_tasks_queue = prefer_sqlite_tasks_queue;
            this.show_noho_receipt_android = show_noho_receipt_android;
            this.use_auth_workflow_android = use_auth_workflow_android;
            this.can_use_installments = can_use_installments;
            this.can_use_seller_cash_received_workflow_android = can_use_seller_cash_received_workflow_android;
            this.can_use_split_tender_workflow_android = can_use_split_tender_workflow_android;
            this.can_use_cto_workflow_android = can_use_cto_workflow_android;
            this.can_use_separate_local_payments_queue_android = can_use_separate_local_payments_queue_android;
            this.do_not_user_task_queue_for_payments_android = do_not_user_task_queue_for_payments_android;
            this.always_show_itemized_cart = always_show_itemized_cart;
            this.can_use_cash_workflow_android = can_use_cash_workflow_android;
        }

        /**
         * Two messages are equal only if every flag and the unknown-field bytes all match. Null
         * equals null, while null is never equal to false. Any new field must be added here and in
         * hashCode and newBuilder together.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            // This also rejects null, because instanceof is false for null.
            if (!(other instanceof PaymentFlow)) return false;
            PaymentFlow o = (PaymentFlow) other;
            // Unknown fields are compared first. Messages whose known flags agree but that came
            // from senders with different extra tags are therefore unequal.
            return Internal.equals(unknownFields(), o.unknownFields())
                    && Internal.equals(allow_cnp_signatures, o.allow_cnp_signatures)
                    && Internal.equals(allow_cof_signatures, o.allow_cof_signatures)
                    && Internal.equals(can_use_payment_method_v2, o.can_use_payment_method_v2)
                    && Internal.equals(can_use_jp_formal_printed_receipts, o.can_use_jp_formal_printed_receipts)
                    && Internal.equals(print_tax_percentage, o.print_tax_percentage)
                    && Internal.equals(portrait_signature, o.portrait_signature)
                    && Internal.equals(buyer_checkout, o.buyer_checkout)
                    && Internal.equals(even_splits_android_v2, o.even_splits_android_v2)
                    && Internal.equals(can_use_buyer_language_selection, o.can_use_buyer_language_selection)
                    && Internal.equals(can_always_skip_signatures, o.can_always_skip_signatures)
                    && Internal.equals(can_use_tender_in_edit_refactor, o.can_use_tender_in_edit_refactor)
                    && Internal.equals(show_accidental_cash_other_modal, o.show_accidental_cash_other_modal)
                    && Internal.equals(emoney, o.emoney)
                    && Internal.equals(prefer_sqlite_tasks_queue, o.prefer_sqlite_tasks_queue)
                    && Internal.equals(show_noho_receipt_android, o.show_noho_receipt_android)
                    && Internal.equals(use_auth_workflow_android, o.use_auth_workflow_android)
                    && Internal.equals(can_use_installments, o.can_use_installments)
                    && Internal.equals(can_use_seller_cash_received_workflow_android, o.can_use_seller_cash_received_workflow_android)
                    && Internal.equals(can_use_split_tender_workflow_android, o.can_use_split_tender_workflow_android)
                    && Internal.equals(can_use_cto_workflow_android, o.can_use_cto_workflow_android)
                    && Internal.equals(can_use_separate_local_payments_queue_android, o.can_use_separate_local_payments_queue_android)
                    && Internal.equals(do_not_user_task_queue_for_payments_android, o.do_not_user_task_queue_for_payments_android)
                    && Internal.equals(always_show_itemized_cart, o.always_show_itemized_cart)
                    && Internal.equals(can_use_cash_workflow_android, o.can_use_cash_workflow_android);
        }

        /**
         * The result is cached in the inherited hashCode field, which is 0 until computed. This is
         * sound only because every field is final. If the hash really comes out as 0, it is simply
         * recomputed on each call.
         */
        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // The unknown fields seed the hash so that it agrees with equals, which also
                // compares them.
                result = unknownFields().hashCode();
                // Each step multiplies by 37 and adds the field's hash. Null adds 0, true adds
                // 1231 and false adds 1237. For example, a running value of 10 followed by a true
                // flag gives 10*37+1231 = 1601. The int arithmetic may overflow and wrap, which is
                // fine for a hash. Reordering these lines changes the value but keeps it
                // consistent with equals.
                result = result * 37 + (allow_cnp_signatures != null ? allow_cnp_signatures.hashCode() : 0);
                result = result * 37 + (allow_cof_signatures != null ? allow_cof_signatures.hashCode() : 0);
                result = result * 37 + (can_use_payment_method_v2 != null ? can_use_payment_method_v2.hashCode() : 0);
                result = result * 37 + (can_use_jp_formal_printed_receipts != null ? can_use_jp_formal_printed_receipts.hashCode() : 0);
                result = result * 37 + (print_tax_percentage != null ? print_tax_percentage.hashCode() : 0);
                result = result * 37 + (portrait_signature != null ? portrait_signature.hashCode() : 0);
                result = result * 37 + (buyer_checkout != null ? buyer_checkout.hashCode() : 0);
                result = result * 37 + (even_splits_android_v2 != null ? even_splits_android_v2.hashCode() : 0);
                result = result * 37 + (can_use_buyer_language_selection != null ? can_use_buyer_language_selection.hashCode() : 0);
                result = result * 37 + (can_always_skip_signatures != null ? can_always_skip_signatures.hashCode() : 0);
                result = result * 37 + (can_use_tender_in_edit_refactor != null ? can_use_tender_in_edit_refactor.hashCode() : 0);
                result = result * 37 + (show_accidental_cash_other_modal != null ? show_accidental_cash_other_modal.hashCode() : 0);
                result = result * 37 + (emoney != null ? emoney.hashCode() : 0);
                result = result * 37 + (prefer_sqlite_tasks_queue != null ? prefer_sqlite_tasks_queue.hashCode() : 0);
                result = result * 37 + (show_noho_receipt_android != null ? show_noho_receipt_android.hashCode() : 0);
                result = result * 37 + (use_auth_workflow_android != null ? use_auth_workflow_android.hashCode() : 0);
                result = result * 37 + (can_use_installments != null ? can_use_installments.hashCode() : 0);
                result = result * 37 + (can_use_seller_cash_received_workflow_android != null ? can_use_seller_cash_received_workflow_android.hashCode() : 0);
                result = result * 37 + (can_use_split_tender_workflow_android != null ? can_use_split_tender_workflow_android.hashCode() : 0);
                result = result * 37 + (can_use_cto_workflow_android != null ? can_use_cto_workflow_android.hashCode() : 0);
                result = result * 37 + (can_use_separate_local_payments_queue_android != null ? can_use_separate_local_payments_queue_android.hashCode() : 0);
                result = result * 37 + (do_not_user_task_queue_for_payments_android != null ? do_not_user_task_queue_for_payments_android.hashCode() : 0);
                result = result * 37 + (always_show_itemized_cart != null ? always_show_itemized_cart.hashCode() : 0);
                result = result * 37 + (can_use_cash_workflow_android != null ? can_use_cash_workflow_android.hashCode() : 0);
                // Two threads may both compute and store the hash. Both produce the same value, so
                // the race only costs repeated work.
                hashCode = result;
            }
            return result;
        }

        /**
         * Copies every field and the unknown fields, so rebuilding a message keeps all its data. A
         * field left out here would be silently reset to null in the rebuilt message.
         */
        @Override
        public PaymentFlow.Builder newBuilder() {
            PaymentFlow.Builder builder = new PaymentFlow.Builder();
            builder.allow_cnp_signatures = allow_cnp_signatures;
            builder.allow_cof_signatures = allow_cof_signatures;
            builder.can_use_payment_method_v2 = can_use_payment_method_v2;
            builder.can_use_jp_formal_printed_receipts = can_use_jp_formal_printed_receipts;
            builder.print_tax_percentage = print_tax_percentage;
            builder.portrait_signature = portrait_signature;
            builder.buyer_checkout = buyer_checkout;
            builder.even_splits_android_v2 = even_splits_android_v2;
            builder.can_use_buyer_language_selection = can_use_buyer_language_selection;
            builder.can_always_skip_signatures = can_always_skip_signatures;
            builder.can_use_tender_in_edit_refactor = can_use_tender_in_edit_refactor;
            builder.show_accidental_cash_other_modal = show_accidental_cash_other_modal;
            builder.emoney = emoney;
            builder.prefer_sqlite_tasks_queue = prefer_sqlite_tasks_queue;
            builder.show_noho_receipt_android = show_noho_receipt_android;
            builder.use_auth_workflow_android = use_auth_workflow_android;
            builder.can_use_installments = can_use_installments;
            builder.can_use_seller_cash_received_workflow_android = can_use_seller_cash_received_workflow_android;
            builder.can_use_split_tender_workflow_android = can_use_split_tender_workflow_android;
            builder.can_use_cto_workflow_android = can_use_cto_workflow_android;
            builder.can_use_separate_local_payments_queue_android = can_use_separate_local_payments_queue_android;
            builder.do_not_user_task_queue_for_payments_android = do_not_user_task_queue_for_payments_android;
            builder.always_show_itemized_cart = always_show_itemized_cart;
            builder.can_use_cash_workflow_android = can_use_cash_workflow_android;
            // Without this, tags from a newer sender would be lost whenever a message is edited
            // through its builder and rebuilt.
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The flags argument is ignored. The whole message is written as one proto-encoded
            // byte array, which CREATOR reads back with createByteArray.
            dest.writeByteArray(ADAPTER.encode(this));
        }
    }
}
