package com.squareup.server.account.protos;
import android.os.Parcelable;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wired.OverlaysMessage;
import shadow.com.squareup.wired.PopulatesDefaults;

public final class FlagsAndPermissions
    extends Message<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements Parcelable, PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

/**
 * Nested message of 24 optional flags. Each field is a boxed Boolean, so null means the tag was
 * absent on the wire, which is not the same as false. Tag numbers are the wire identity and must
 * never be renumbered or reused.
 */
public static final class PaymentFlow
    extends Message<PaymentFlow, PaymentFlow.Builder>
    implements Parcelable, PopulatesDefaults<PaymentFlow>, OverlaysMessage<PaymentFlow> {

  /**
   * Tags 1 to 15 fit in a one-byte key; tags 16 and up need two bytes, which is reflected in
   * encodedSize.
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
   * Deprecated fields are still read, written and sized under their tag. Removing one would turn
   * incoming data for that tag into an unknown field rather than freeing the number.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  @Deprecated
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
   * Deprecated like tag 3; the tag stays taken for the same reason.
   */
  @WireField(
      tag = 8,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  @Deprecated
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

  @WireField(
      tag = 24,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_cash_workflow_android;

  /**
   * Registered as LENGTH_DELIMITED because the message travels as a length-prefixed embedded
   * payload inside its parent.
   */
  private static final class ProtoAdapter_PaymentFlow extends ProtoAdapter<PaymentFlow> {
    ProtoAdapter_PaymentFlow() {
      super(FieldEncoding.LENGTH_DELIMITED, PaymentFlow.class);
    }

    @Override
    public int encodedSize(PaymentFlow value) {
      // Must agree byte for byte with encode, since the writer relies on this size for the length
      // prefix. A null field adds 0. A set field with tag 1 to 15 adds 2 bytes (1-byte key plus
      // 1-byte varint), and tags 16 to 24 add 3. With all 24 set, that is 15*2 + 9*3 = 57 bytes
      // plus the unknown fields.
      return (value.allow_cnp_signatures != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.allow_cnp_signatures) : 0)
          + (value.allow_cof_signatures != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.allow_cof_signatures) : 0)
          + (value.can_use_payment_method_v2 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.can_use_payment_method_v2) : 0)
          + (value.can_use_jp_formal_printed_receipts != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.can_use_jp_formal_printed_receipts) : 0)
          + (value.print_tax_percentage != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.print_tax_percentage) : 0)
          + (value.portrait_signature != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.portrait_signature) : 0)
          + (value.buyer_checkout != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.buyer_checkout) : 0)
          + (value.even_splits_android_v2 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, value.even_splits_android_v2) : 0)
          + (value.can_use_buyer_language_selection != null ? ProtoAdapter.BOOL.encodedSizeWithTag(9, value.can_use_buyer_language_selection) : 0)
          + (value.can_always_skip_signatures != null ? ProtoAdapter.BOOL.encodedSizeWithTag(10, value.can_always_skip_signatures) : 0)
          + (value.can_use_tender_in_edit_refactor != null ? ProtoAdapter.BOOL.encodedSizeWithTag(11, value.can_use_tender_in_edit_refactor) : 0)
          + (value.show_accidental_cash_other_modal != null ? ProtoAdapter.BOOL.encodedSizeWithTag(12, value.show_accidental_cash_other_modal) : 0)
          + (value.emoney != null ? ProtoAdapter.BOOL.encodedSizeWithTag(13, value.emoney) : 0)
          + (value.prefer_sqlite_tasks_queue != null ? ProtoAdapter.BOOL.encodedSizeWithTag(14, value.prefer_sqlite_tasks_queue) : 0)
          + (value.show_noho_receipt_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(15, value.show_noho_receipt_android) : 0)
          + (value.use_auth_workflow_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(16, value.use_auth_workflow_android) : 0)
          + (value.can_use_installments != null ? ProtoAdapter.BOOL.encodedSizeWithTag(17, value.can_use_installments) : 0)
          + (value.can_use_seller_cash_received_workflow_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(18, value.can_use_seller_cash_received_workflow_android) : 0)
          + (value.can_use_split_tender_workflow_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(19, value.can_use_split_tender_workflow_android) : 0)
          + (value.can_use_cto_workflow_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(20, value.can_use_cto_workflow_android) : 0)
          + (value.can_use_separate_local_payments_queue_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(21, value.can_use_separate_local_payments_queue_android) : 0)
          + (value.do_not_user_task_queue_for_payments_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(22, value.do_not_user_task_queue_for_payments_android) : 0)
          + (value.always_show_itemized_cart != null ? ProtoAdapter.BOOL.encodedSizeWithTag(23, value.always_show_itemized_cart) : 0)
          + (value.can_use_cash_workflow_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(24, value.can_use_cash_workflow_android) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PaymentFlow value) throws IOException {
      // Only non-null fields are written, in ascending tag order. A null flag therefore
      // round-trips as absent, never as false.
      if (value.allow_cnp_signatures != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.allow_cnp_signatures);
      if (value.allow_cof_signatures != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.allow_cof_signatures);
      if (value.can_use_payment_method_v2 != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.can_use_payment_method_v2);
      if (value.can_use_jp_formal_printed_receipts != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.can_use_jp_formal_printed_receipts);
      if (value.print_tax_percentage != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.print_tax_percentage);
      if (value.portrait_signature != null) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.portrait_signature);
      if (value.buyer_checkout != null) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.buyer_checkout);
      if (value.even_splits_android_v2 != null) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.even_splits_android_v2);
      if (value.can_use_buyer_language_selection != null) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.can_use_buyer_language_selection);
      if (value.can_always_skip_signatures != null) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.can_always_skip_signatures);
      if (value.can_use_tender_in_edit_refactor != null) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.can_use_tender_in_edit_refactor);
      if (value.show_accidental_cash_other_modal != null) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.show_accidental_cash_other_modal);
      if (value.emoney != null) ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.emoney);
      if (value.prefer_sqlite_tasks_queue != null) ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.prefer_sqlite_tasks_queue);
      if (value.show_noho_receipt_android != null) ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.show_noho_receipt_android);
      if (value.use_auth_workflow_android != null) ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.use_auth_workflow_android);
      if (value.can_use_installments != null) ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.can_use_installments);
      if (value.can_use_seller_cash_received_workflow_android != null) ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.can_use_seller_cash_received_workflow_android);
      if (value.can_use_split_tender_workflow_android != null) ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.can_use_split_tender_workflow_android);
      if (value.can_use_cto_workflow_android != null) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.can_use_cto_workflow_android);
      if (value.can_use_separate_local_payments_queue_android != null) ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.can_use_separate_local_payments_queue_android);
      if (value.do_not_user_task_queue_for_payments_android != null) ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.do_not_user_task_queue_for_payments_android);
      if (value.always_show_itemized_cart != null) ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.always_show_itemized_cart);
      if (value.can_use_cash_workflow_android != null) ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.can_use_cash_workflow_android);
      // Unknown fields kept from decode go out last, so data for tags this class does not know
      // survives a decode/encode round trip. They are already counted in encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PaymentFlow decode(ProtoReader reader) throws IOException {
      // Fields whose tag never appears stay null in the builder. If a tag repeats, the setter runs
      // again and the last value wins.
      Builder builder = new Builder();
      // The token must be handed back to endMessage so the reader returns to the enclosing
      // message's bounds. Skipping it would misalign any outer decode.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up. An empty payload therefore
      // yields a message with every field null.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.allow_cnp_signatures(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.allow_cof_signatures(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.can_use_payment_method_v2(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.can_use_jp_formal_printed_receipts(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.print_tax_percentage(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.portrait_signature(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.buyer_checkout(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.even_splits_android_v2(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.can_use_buyer_language_selection(ProtoAdapter.BOOL.decode(reader)); break;
          case 10: builder.can_always_skip_signatures(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.can_use_tender_in_edit_refactor(ProtoAdapter.BOOL.decode(reader)); break;
          case 12: builder.show_accidental_cash_other_modal(ProtoAdapter.BOOL.decode(reader)); break;
          case 13: builder.emoney(ProtoAdapter.BOOL.decode(reader)); break;
          case 14: builder.prefer_sqlite_tasks_queue(ProtoAdapter.BOOL.decode(reader)); break;
          case 15: builder.show_noho_receipt_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 16: builder.use_auth_workflow_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 17: builder.can_use_installments(ProtoAdapter.BOOL.decode(reader)); break;
          case 18: builder.can_use_seller_cash_received_workflow_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 19: builder.can_use_split_tender_workflow_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 20: builder.can_use_cto_workflow_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 21: builder.can_use_separate_local_payments_queue_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 22: builder.do_not_user_task_queue_for_payments_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 23: builder.always_show_itemized_cart(ProtoAdapter.BOOL.decode(reader)); break;
          case 24: builder.can_use_cash_workflow_android(ProtoAdapter.BOOL.decode(reader)); break;
          // Any tag outside 1 to 24 is read with the raw adapter for its wire type, so its bytes
          // are consumed and kept rather than dropped. Without this, newer fields from the server
          // would be lost on re-encode.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * No field here carries a redaction marker, so every flag value is kept and only the unknown
     * fields are cleared.
     */
    @Override
    public PaymentFlow redact(PaymentFlow value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

}
