package com.squareup.orders.model;

import com.google.protobuf.FieldOptions;
import com.squareup.orders.opt.OrdersFeatures;
import com.squareup.protos.common.validation.Range;
import com.squareup.protos.connect.v2.common.Money;

import java.io.IOException;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class Order extends Message<Order, Order.Builder> {
  public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

  /**
   * Represents a return tip object.
   */
  public static final class ReturnTip extends Message<ReturnTip, ReturnTip.Builder> {
    public static final ProtoAdapter<ReturnTip> ADAPTER = new ProtoAdapter_ReturnTip();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_UID = "";

    public static final String DEFAULT_SOURCE_TIP_UID = "";

    public static final FieldOptions FIELD_OPTIONS_UID;

    public static final FieldOptions FIELD_OPTIONS_SOURCE_TIP_UID;

    /**
     * Identifier of this return tip.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    /**
     * Uid of the original tip.
     */
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String source_tip_uid;

    /**
     * Amount to return for this tip object.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public final Money applied_money;

    // Validation options: both uids are at most 60 characters long, and uid is read-only.
    static {
      Double maxLength = 60.0;
      FIELD_OPTIONS_UID = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder().max(maxLength).build())
          .orders_features(new OrdersFeatures.Builder().default_read_only(true).build())
          .build();
      FIELD_OPTIONS_SOURCE_TIP_UID = new FieldOptions.Builder()
          .squareup_validation_length(new Range.Builder().max(maxLength).build())
          .build();
    }

    public ReturnTip(String uid, String source_tip_uid, Money applied_money) {
      // A message built this way has no unknown fields.
      this(uid, source_tip_uid, applied_money, ByteString.EMPTY);
    }

    public ReturnTip(String uid, String source_tip_uid, Money applied_money,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.source_tip_uid = source_tip_uid;
      this.applied_money = applied_money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.uid = uid;
      builder.source_tip_uid = source_tip_uid;
      builder.applied_money = applied_money;
      // Copying unknown fields lets build() carry them into the new instance.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ReturnTip)) return false;
      ReturnTip o = (ReturnTip) other;
      // Unknown fields take part in equality, so two messages that differ only in unrecognised
      // tags are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(uid, o.uid)
          && Internal.equals(source_tip_uid, o.source_tip_uid)
          && Internal.equals(applied_money, o.applied_money);
    }

    @Override
    public int hashCode() {
      // A hash of 0 means "not yet computed", so a message whose real hash is 0 is recomputed on
      // every call, which is harmless. The cache holds because all fields are final.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode() * 37 + (uid != null ? uid.hashCode() : 0);
        result = result * 37 + (source_tip_uid != null ? source_tip_uid.hashCode() : 0);
        result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (uid != null) builder.append(", uid=").append(uid);
      if (source_tip_uid != null) builder.append(", source_tip_uid=").append(source_tip_uid);
      if (applied_money != null) builder.append(", applied_money=").append(applied_money);
      // Each present field adds a leading ", ", so the first two characters are replaced by the
      // type name. With every field null the builder is empty, replace clamps to length 0, and the
      // result is "ReturnTip{}".
      return builder.replace(0, 2, "ReturnTip{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ReturnTip, Builder> {
      /**
       * Identifier of this return tip.
       */
      public String uid;

      /**
       * Uid of the original tip.
       */
      public String source_tip_uid;

      /**
       * Amount to return for this tip object.
       */
      public Money applied_money;

      public Builder() {
      }

      public Builder uid(String uid) {
        this.uid = uid;
        return this;
      }

      public Builder source_tip_uid(String source_tip_uid) {
        this.source_tip_uid = source_tip_uid;
        return this;
      }

      public Builder applied_money(Money applied_money) {
        this.applied_money = applied_money;
        return this;
      }

      @Override
      public ReturnTip build() {
        return new ReturnTip(uid, source_tip_uid, applied_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ReturnTip extends ProtoAdapter<ReturnTip> {
      public ProtoAdapter_ReturnTip() {
        super(FieldEncoding.LENGTH_DELIMITED, ReturnTip.class);
      }

      @Override
      public int encodedSize(ReturnTip value) {
        // The result must match exactly the bytes encode writes, since the enclosing message
        // writes this size as a length prefix.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_tip_uid)
            + Money.ADAPTER.encodedSizeWithTag(4, value.applied_money)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ReturnTip value) throws IOException {
        // Fields are written in tag order, followed by the raw unknown-field bytes. Null fields
        // are skipped.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_tip_uid);
        Money.ADAPTER.encodeWithTag(writer, 4, value.applied_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ReturnTip decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message's bytes. The loop relies on it instead of
        // a length count.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1:
              builder.uid(ProtoAdapter.STRING.decode(reader));
              break;
            case 2:
              builder.source_tip_uid(ProtoAdapter.STRING.decode(reader));
              break;
            case 4:
              builder.applied_money(Money.ADAPTER.decode(reader));
              break;
            // Unrecognised tags are kept with their wire encoding, so encode writes them back and
            // newer fields survive a round trip.
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        // This must pair with the token from beginMessage so the reader resumes after this nested
        // message.
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public ReturnTip redact(ReturnTip value) {
        Builder builder = value.newBuilder();
        if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
