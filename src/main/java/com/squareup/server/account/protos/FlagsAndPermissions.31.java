package com.squareup.server.account.protos;
import android.os.Parcelable;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;

/**
 * Outer message. Like the nested PaymentFlow, it can fill unset fields with defaults and merge
 * another instance's set fields over its own.
 */
public final class FlagsAndPermissions extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder> implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  /**
   * Flags for the payment flow. Every field is a nullable Boolean, so null ("not sent") is kept
   * apart from an explicit false. populateDefaults and overlay both rely on that difference.
   */
  public static final class PaymentFlow extends Message<PaymentFlow, PaymentFlow.Builder> implements Parcelable, PopulatesDefaults<PaymentFlow>, OverlaysMessage<PaymentFlow> {
    public static final Boolean DEFAULT_ALLOW_CNP_SIGNATURES = true;
    /**
     * These defaults are chained, so changing one moves the ones that point at it. Here cof
     * follows cnp, so both are true.
     */
    public static final Boolean DEFAULT_ALLOW_COF_SIGNATURES = PaymentFlow.DEFAULT_ALLOW_CNP_SIGNATURES;
    public static final Boolean DEFAULT_CAN_USE_PAYMENT_METHOD_V2 = false;
    /**
     * jp_formal_printed_receipts, print_tax_percentage and portrait_signature all resolve through
     * this chain to the payment_method_v2 default, which is false. Setting that default to true
     * would flip all four together.
     */
    public static final Boolean DEFAULT_CAN_USE_JP_FORMAL_PRINTED_RECEIPTS = PaymentFlow.DEFAULT_CAN_USE_PAYMENT_METHOD_V2;
    public static final Boolean DEFAULT_PRINT_TAX_PERCENTAGE = PaymentFlow.DEFAULT_CAN_USE_JP_FORMAL_PRINTED_RECEIPTS;
    public static final Boolean DEFAULT_PORTRAIT_SIGNATURE = PaymentFlow.DEFAULT_PRINT_TAX_PERCENTAGE;
    /**
     * The protobuf tags 1 to 24 identify the fields in the encoded form. Renumbering or reusing a
     * tag breaks decoding of data written with the old numbering.
     */
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
    public final Boolean allow_cnp_signatures;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 2)
    public final Boolean allow_cof_signatures;
    /**
     * The field is deprecated but keeps its tag, and populateDefaults, overlay and toString still
     * handle it like any other field.
     */
    @Deprecated
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 3)
    public final Boolean can_use_payment_method_v2;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 4)
    public final Boolean can_use_jp_formal_printed_receipts;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 5)
    public final Boolean print_tax_percentage;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 6)
    public final Boolean portrait_signature;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 7)
    public final Boolean buyer_checkout;
    @Deprecated
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 8)
    public final Boolean even_splits_android_v2;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 9)
    public final Boolean can_use_buyer_language_selection;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 10)
    public final Boolean can_always_skip_signatures;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 11)
    public final Boolean can_use_tender_in_edit_refactor;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 12)
    public final Boolean show_accidental_cash_other_modal;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 13)
    public final Boolean emoney;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 14)
    public final Boolean prefer_sqlite_tasks_queue;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 15)
    public final Boolean show_noho_receipt_android;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 16)
    public final Boolean use_auth_workflow_android;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 17)
    public final Boolean can_use_installments;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 18)
    public final Boolean can_use_seller_cash_received_workflow_android;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 19)
    public final Boolean can_use_split_tender_workflow_android;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 20)
    public final Boolean can_use_cto_workflow_android;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 21)
    public final Boolean can_use_separate_local_payments_queue_android;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 22)
    public final Boolean do_not_user_task_queue_for_payments_android;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 23)
    public final Boolean always_show_itemized_cart;
    @WireField(adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL", tag = 24)
    public final Boolean can_use_cash_workflow_android;

    /**
     * Replaces every null field with its DEFAULT_ constant and leaves fields already set
     * untouched, including explicit false. If no field is null, no builder is made and this same
     * instance is returned. Otherwise a new message is built.
     */
    public PaymentFlow populateDefaults() {
      // The builder stays null until the first null field is found. That is what lets the method
      // return this when nothing changes.
      PaymentFlow.Builder builder = null;
      if (this.allow_cnp_signatures == null) {
        // This is the first check, so the builder is always null here. requireBuilder(null)
        // therefore always starts a fresh builder.
        builder = requireBuilder(null).allow_cnp_signatures(DEFAULT_ALLOW_CNP_SIGNATURES);
      }
      if (this.allow_cof_signatures == null) {
        // From here on, requireBuilder reuses the builder made by an earlier branch, so all
        // defaults go into one builder.
        builder = requireBuilder(builder).allow_cof_signatures(DEFAULT_ALLOW_COF_SIGNATURES);
      }
      if (this.can_use_payment_method_v2 == null) {
        builder = requireBuilder(builder).can_use_payment_method_v2(DEFAULT_CAN_USE_PAYMENT_METHOD_V2);
      }
      if (this.can_use_jp_formal_printed_receipts == null) {
        builder = requireBuilder(builder).can_use_jp_formal_printed_receipts(DEFAULT_CAN_USE_JP_FORMAL_PRINTED_RECEIPTS);
      }
      if (this.print_tax_percentage == null) {
        builder = requireBuilder(builder).print_tax_percentage(DEFAULT_PRINT_TAX_PERCENTAGE);
      }
      if (this.portrait_signature == null) {
        builder = requireBuilder(builder).portrait_signature(DEFAULT_PORTRAIT_SIGNATURE);
      }
      if (this.buyer_checkout == null) {
        builder = requireBuilder(builder).buyer_checkout(DEFAULT_BUYER_CHECKOUT);
      }
      if (this.even_splits_android_v2 == null) {
        builder = requireBuilder(builder).even_splits_android_v2(DEFAULT_EVEN_SPLITS_ANDROID_V2);
      }
      if (this.can_use_buyer_language_selection == null) {
        builder = requireBuilder(builder).can_use_buyer_language_selection(DEFAULT_CAN_USE_BUYER_LANGUAGE_SELECTION);
      }
      if (this.can_always_skip_signatures == null) {
        builder = requireBuilder(builder).can_always_skip_signatures(DEFAULT_CAN_ALWAYS_SKIP_SIGNATURES);
      }
      if (this.can_use_tender_in_edit_refactor == null) {
        builder = requireBuilder(builder).can_use_tender_in_edit_refactor(DEFAULT_CAN_USE_TENDER_IN_EDIT_REFACTOR);
      }
      if (this.show_accidental_cash_other_modal == null) {
        builder = requireBuilder(builder).show_accidental_cash_other_modal(DEFAULT_SHOW_ACCIDENTAL_CASH_OTHER_MODAL);
      }
      if (this.emoney == null) {
        builder = requireBuilder(builder).emoney(DEFAULT_EMONEY);
      }
      if (this.prefer_sqlite_tasks_queue == null) {
        builder = requireBuilder(builder).prefer_sqlite_tasks_queue(DEFAULT_PREFER_SQLITE_TASKS_QUEUE);
      }
      if (this.show_noho_receipt_android == null) {
        builder = requireBuilder(builder).show_noho_receipt_android(DEFAULT_SHOW_NOHO_RECEIPT_ANDROID);
      }
      if (this.use_auth_workflow_android == null) {
        builder = requireBuilder(builder).use_auth_workflow_android(DEFAULT_USE_AUTH_WORKFLOW_ANDROID);
      }
      if (this.can_use_installments == null) {
        builder = requireBuilder(builder).can_use_installments(DEFAULT_CAN_USE_INSTALLMENTS);
      }
      if (this.can_use_seller_cash_received_workflow_android == null) {
        builder = requireBuilder(builder).can_use_seller_cash_received_workflow_android(DEFAULT_CAN_USE_SELLER_CASH_RECEIVED_WORKFLOW_ANDROID);
      }
      if (this.can_use_split_tender_workflow_android == null) {
        builder = requireBuilder(builder).can_use_split_tender_workflow_android(DEFAULT_CAN_USE_SPLIT_TENDER_WORKFLOW_ANDROID);
      }
      if (this.can_use_cto_workflow_android == null) {
        builder = requireBuilder(builder).can_use_cto_workflow_android(DEFAULT_CAN_USE_CTO_WORKFLOW_ANDROID);
      }
      if (this.can_use_separate_local_payments_queue_android == null) {
        builder = requireBuilder(builder).can_use_separate_local_payments_queue_android(DEFAULT_CAN_USE_SEPARATE_LOCAL_PAYMENTS_QUEUE_ANDROID);
      }
      if (this.do_not_user_task_queue_for_payments_android == null) {
        builder = requireBuilder(builder).do_not_user_task_queue_for_payments_android(DEFAULT_DO_NOT_USER_TASK_QUEUE_FOR_PAYMENTS_ANDROID);
      }
      if (this.always_show_itemized_cart == null) {
        builder = requireBuilder(builder).always_show_itemized_cart(DEFAULT_ALWAYS_SHOW_ITEMIZED_CART);
      }
      if (this.can_use_cash_workflow_android == null) {
        builder = requireBuilder(builder).can_use_cash_workflow_android(DEFAULT_CAN_USE_CASH_WORKFLOW_ANDROID);
      }
      // The result is a new instance only when at least one default was applied.
      return builder == null ? this : builder.build();
    }

    /**
     * Merges overlay on top of this. Each field set (non-null) in overlay replaces the value here,
     * and each null field in overlay keeps this instance's value. So an overlay can set a flag to
     * false but can never clear it back to null. In a.overlay(b).overlay(c), c wins over b, which
     * wins over a. overlay must not be null, because its first field is read without a check.
     */
    public PaymentFlow overlay(PaymentFlow overlay) {
      PaymentFlow.Builder builder = null;
      if (overlay.allow_cnp_signatures != null) {
        // This is the first branch, so it always starts a new builder. Later branches reuse
        // whichever builder already exists.
        builder = requireBuilder(null).allow_cnp_signatures(overlay.allow_cnp_signatures);
      }
      if (overlay.allow_cof_signatures != null) {
        builder = requireBuilder(builder).allow_cof_signatures(overlay.allow_cof_signatures);
      }
      if (overlay.can_use_payment_method_v2 != null) {
        builder = requireBuilder(builder).can_use_payment_method_v2(overlay.can_use_payment_method_v2);
      }
      if (overlay.can_use_jp_formal_printed_receipts != null) {
        builder = requireBuilder(builder).can_use_jp_formal_printed_receipts(overlay.can_use_jp_formal_printed_receipts);
      }
      if (overlay.print_tax_percentage != null) {
        builder = requireBuilder(builder).print_tax_percentage(overlay.print_tax_percentage);
      }
      if (overlay.portrait_signature != null) {
        builder = requireBuilder(builder).portrait_signature(overlay.portrait_signature);
      }
      if (overlay.buyer_checkout != null) {
        builder = requireBuilder(builder).buyer_checkout(overlay.buyer_checkout);
      }
      if (overlay.even_splits_android_v2 != null) {
        builder = requireBuilder(builder).even_splits_android_v2(overlay.even_splits_android_v2);
      }
      if (overlay.can_use_buyer_language_selection != null) {
        builder = requireBuilder(builder).can_use_buyer_language_selection(overlay.can_use_buyer_language_selection);
      }
      if (overlay.can_always_skip_signatures != null) {
        builder = requireBuilder(builder).can_always_skip_signatures(overlay.can_always_skip_signatures);
      }
      if (overlay.can_use_tender_in_edit_refactor != null) {
        builder = requireBuilder(builder).can_use_tender_in_edit_refactor(overlay.can_use_tender_in_edit_refactor);
      }
      if (overlay.show_accidental_cash_other_modal != null) {
        builder = requireBuilder(builder).show_accidental_cash_other_modal(overlay.show_accidental_cash_other_modal);
      }
      if (overlay.emoney != null) {
        builder = requireBuilder(builder).emoney(overlay.emoney);
      }
      if (overlay.prefer_sqlite_tasks_queue != null) {
        builder = requireBuilder(builder).prefer_sqlite_tasks_queue(overlay.prefer_sqlite_tasks_queue);
      }
      if (overlay.show_noho_receipt_android != null) {
        builder = requireBuilder(builder).show_noho_receipt_android(overlay.show_noho_receipt_android);
      }
      if (overlay.use_auth_workflow_android != null) {
        builder = requireBuilder(builder).use_auth_workflow_android(overlay.use_auth_workflow_android);
      }
      if (overlay.can_use_installments != null) {
        builder = requireBuilder(builder).can_use_installments(overlay.can_use_installments);
      }
      if (overlay.can_use_seller_cash_received_workflow_android != null) {
        builder = requireBuilder(builder).can_use_seller_cash_received_workflow_android(overlay.can_use_seller_cash_received_workflow_android);
      }
      if (overlay.can_use_split_tender_workflow_android != null) {
        builder = requireBuilder(builder).can_use_split_tender_workflow_android(overlay.can_use_split_tender_workflow_android);
      }
      if (overlay.can_use_cto_workflow_android != null) {
        builder = requireBuilder(builder).can_use_cto_workflow_android(overlay.can_use_cto_workflow_android);
      }
      if (overlay.can_use_separate_local_payments_queue_android != null) {
        builder = requireBuilder(builder).can_use_separate_local_payments_queue_android(overlay.can_use_separate_local_payments_queue_android);
      }
      if (overlay.do_not_user_task_queue_for_payments_android != null) {
        builder = requireBuilder(builder).do_not_user_task_queue_for_payments_android(overlay.do_not_user_task_queue_for_payments_android);
      }
      if (overlay.always_show_itemized_cart != null) {
        builder = requireBuilder(builder).always_show_itemized_cart(overlay.always_show_itemized_cart);
      }
      if (overlay.can_use_cash_workflow_android != null) {
        builder = requireBuilder(builder).can_use_cash_workflow_android(overlay.can_use_cash_workflow_android);
      }
      // If overlay has no set fields, this same instance is returned unchanged.
      return builder == null ? this : builder.build();
    }

    /**
     * Creates the builder lazily on first use and hands back the same one afterwards. This keeps
     * the unchanged case from allocating.
     */
    private PaymentFlow.Builder requireBuilder(PaymentFlow.Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    /**
     * Only non-null fields are printed, so a field set to false appears while an unset field is
     * left out. Each entry is written with a leading ", ", and that prefix is replaced at the end.
     */
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if(this.allow_cnp_signatures != null) {
        builder.append(", allow_cnp_signatures=");
        builder.append(this.allow_cnp_signatures);
      }
      if(this.allow_cof_signatures != null) {
        builder.append(", allow_cof_signatures=");
        builder.append(this.allow_cof_signatures);
      }
      if(this.can_use_payment_method_v2 != null) {
        builder.append(", can_use_payment_method_v2=");
        builder.append(this.can_use_payment_method_v2);
      }
      if(this.can_use_jp_formal_printed_receipts != null) {
        builder.append(", can_use_jp_formal_printed_receipts=");
        builder.append(this.can_use_jp_formal_printed_receipts);
      }
      if(this.print_tax_percentage != null) {
        builder.append(", print_tax_percentage=");
        builder.append(this.print_tax_percentage);
      }
      if(this.portrait_signature != null) {
        builder.append(", portrait_signature=");
        builder.append(this.portrait_signature);
      }
      if(this.buyer_checkout != null) {
        builder.append(", buyer_checkout=");
        builder.append(this.buyer_checkout);
      }
      if(this.even_splits_android_v2 != null) {
        builder.append(", even_splits_android_v2=");
        builder.append(this.even_splits_android_v2);
      }
      if(this.can_use_buyer_language_selection != null) {
        builder.append(", can_use_buyer_language_selection=");
        builder.append(this.can_use_buyer_language_selection);
      }
      if(this.can_always_skip_signatures != null) {
        builder.append(", can_always_skip_signatures=");
        builder.append(this.can_always_skip_signatures);
      }
      if(this.can_use_tender_in_edit_refactor != null) {
        builder.append(", can_use_tender_in_edit_refactor=");
        builder.append(this.can_use_tender_in_edit_refactor);
      }
      if(this.show_accidental_cash_other_modal != null) {
        builder.append(", show_accidental_cash_other_modal=");
        builder.append(this.show_accidental_cash_other_modal);
      }
      if(this.emoney != null) {
        builder.append(", emoney=");
        builder.append(this.emoney);
      }
      if(this.prefer_sqlite_tasks_queue != null) {
        builder.append(", prefer_sqlite_tasks_queue=");
        builder.append(this.prefer_sqlite_tasks_queue);
      }
      if(this.show_noho_receipt_android != null) {
        builder.append(", show_noho_receipt_android=");
        builder.append(this.show_noho_receipt_android);
      }
      if(this.use_auth_workflow_android != null) {
        builder.append(", use_auth_workflow_android=");
        builder.append(this.use_auth_workflow_android);
      }
      if(this.can_use_installments != null) {
        builder.append(", can_use_installments=");
        builder.append(this.can_use_installments);
      }
      if(this.can_use_seller_cash_received_workflow_android != null) {
        builder.append(", can_use_seller_cash_received_workflow_android=");
        builder.append(this.can_use_seller_cash_received_workflow_android);
      }
      if(this.can_use_split_tender_workflow_android != null) {
        builder.append(", can_use_split_tender_workflow_android=");
        builder.append(this.can_use_split_tender_workflow_android);
      }
      if(this.can_use_cto_workflow_android != null) {
        builder.append(", can_use_cto_workflow_android=");
        builder.append(this.can_use_cto_workflow_android);
      }
      if(this.can_use_separate_local_payments_queue_android != null) {
        builder.append(", can_use_separate_local_payments_queue_android=");
        builder.append(this.can_use_separate_local_payments_queue_android);
      }
      if(this.do_not_user_task_queue_for_payments_android != null) {
        builder.append(", do_not_user_task_queue_for_payments_android=");
        builder.append(this.do_not_user_task_queue_for_payments_android);
      }
      if(this.always_show_itemized_cart != null) {
        builder.append(", always_show_itemized_cart=");
        builder.append(this.always_show_itemized_cart);
      }
      if(this.can_use_cash_workflow_android != null) {
        builder.append(", can_use_cash_workflow_android=");
        builder.append(this.can_use_cash_workflow_android);
      }
      // replace(0, 2, ...) swaps the first ", " for the class name. Example: with only
      // allow_cnp_signatures set to true, ", allow_cnp_signatures=true" becomes
      // "PaymentFlow{allow_cnp_signatures=true}". With no fields set, the buffer is empty, replace
      // clamps its end to length 0, and the result is "PaymentFlow{}".
      return builder.replace(0, 2, "PaymentFlow{").append('}').toString();
    }

    /**
     * Part of the Parcelable contract. It returns 0 because the message holds no file descriptors.
     */
    public int describeContents() {
      return 0;
    }
  }

}
