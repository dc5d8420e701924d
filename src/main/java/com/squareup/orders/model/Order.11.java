package com.squareup.orders.model;

import com.google.protobuf.FieldOptions;
import com.squareup.protos.common.validation.Range;

import java.io.IOException;
import java.util.List;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireEnum;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class Order extends Message<Order, Order.Builder> {

  /**
   * Shared codec for this message, and the adapter that equals and the generated builders rely on.
   */
  public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

  @WireField(
      tag = 18,
      adapter = "com.squareup.orders.model.Order$State#ADAPTER"
  )
  public final State state;

  /**
   * Each constant's number is its wire value. Renumbering one changes how stored and sent orders
   * decode.
   */
  public static enum State implements WireEnum {
    DO_NOT_USE(0),
    OPEN(1),
    COMPLETED(2),
    CANCELED(3);

    public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();

    private final int value;

    State(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Returns null for an unknown number. The enum adapter then raises
     * EnumConstantNotFoundException, which decode handles.
     */
    public static State fromValue(int value) {
      switch (value) {
        case 0: return DO_NOT_USE;
        case 1: return OPEN;
        case 2: return COMPLETED;
        case 3: return CANCELED;
        default: return null;
      }
    }

    private static final class ProtoAdapter_State extends EnumAdapter<State> {
      ProtoAdapter_State() {
        super(State.class);
      }

      @Override
      protected State fromValue(int value) {
        return State.fromValue(value);
      }
    }
  }

  public static final class RefundGroup extends Message<RefundGroup, RefundGroup.Builder> {
    public static final String DEFAULT_UID = "";

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<RefundGroup> ADAPTER = new ProtoAdapter_RefundGroup();

    /**
     * Metadata only: uid is limited to at most 60 in length. This class does not check that limit.
     */
    public static final FieldOptions FIELD_OPTIONS_UID = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder()
          .max(Double.valueOf(60.0))
          .build())
        .build();

    /**
     * Marks refund_ids as immutable in the field metadata. Nothing in this class enforces it.
     */
    public static final FieldOptions FIELD_OPTIONS_REFUND_IDS = new FieldOptions.Builder()
        .squareup_omg_opt_immutable(Boolean.valueOf(true))
        .build();

    /**
     * The default is DO_NOT_USE, but an absent state field still decodes to null, not to this
     * constant.
     */
    public static final RefundGroup.State DEFAULT_STATE = RefundGroup.State.DO_NOT_USE;

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    @WireField(
        tag = 2,
        adapter = "com.squareup.orders.model.Order$RefundGroup$State#ADAPTER"
    )
    public final RefundGroup.State state;

    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    public final List<String> refund_ids;

    public RefundGroup(String uid, RefundGroup.State state, List<String> refund_ids) {
      this(uid, state, refund_ids, ByteString.EMPTY);
    }

    public RefundGroup(String uid, RefundGroup.State state, List<String> refund_ids,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.state = state;
      // The message holds an immutable list, so a builder that keeps changing its list after build
      // does not change this message.
      this.refund_ids = Internal.immutableCopyOf("refund_ids", refund_ids);
    }

    @Override
    public RefundGroup.Builder newBuilder() {
      RefundGroup.Builder builder = new RefundGroup.Builder();
      builder.uid = uid;
      builder.state = state;
      // The builder gets a mutable copy, so changes to it leave this message alone.
      builder.refund_ids = Internal.copyOf("refund_ids", refund_ids);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof RefundGroup)) return false;
      RefundGroup o = (RefundGroup) other;
      // Unknown fields count for equality, so two groups with the same known fields but different
      // pass-through data are not equal.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(uid, o.uid)
          && Internal.equals(state, o.state)
          && refund_ids.equals(o.refund_ids);
    }

    @Override
    public int hashCode() {
      // The hash is cached in the inherited field, and 0 means "not computed yet", so a message
      // whose hash really is 0 recomputes it on every call.
      int result = hashCode;
      if (result != 0) return result;
      result = unknownFields().hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + refund_ids.hashCode();
      hashCode = result;
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (uid != null) builder.append(", uid=").append(uid);
      if (state != null) builder.append(", state=").append(state);
      if (!refund_ids.isEmpty()) builder.append(", refund_ids=").append(refund_ids);
      // Each present field adds a leading ", ", and the first two characters are then swapped for
      // the type prefix. With every field unset the builder is empty, and the result is just
      // "RefundGroup{}".
      return builder.replace(0, 2, "RefundGroup{").append('}').toString();
    }

    private static final class ProtoAdapter_RefundGroup extends ProtoAdapter<RefundGroup> {
      public ProtoAdapter_RefundGroup() {
        super(FieldEncoding.LENGTH_DELIMITED, RefundGroup.class);
      }

      @Override
      public int encodedSize(RefundGroup value) {
        // This total must agree with what encode writes. Unknown fields add their raw byte length,
        // because encode copies them as they are.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            + RefundGroup.State.ADAPTER.encodedSizeWithTag(2, value.state)
            + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.refund_ids)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, RefundGroup value) throws IOException {
        // Fields go out in ascending tag order, and unknown fields are appended last.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
        RefundGroup.State.ADAPTER.encodeWithTag(writer, 2, value.state);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.refund_ids);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public RefundGroup decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // Every beginMessage needs its matching endMessage with the same token, or the reader's
        // position is off for the enclosing message.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
            case 2: {
              try {
                builder.state(RefundGroup.State.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // An enum number this build doesn't know is kept as a raw varint unknown field, so
                // re-encoding writes it back under tag 2 instead of dropping it.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 3: builder.refund_ids.add(ProtoAdapter.STRING.decode(reader)); break;
            // Unknown tags are read with their own wire encoding and kept, so newer fields pass
            // through unchanged.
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

      @Override
      public RefundGroup redact(RefundGroup value) {
        // Redaction only drops unknown fields; uid, state and refund_ids are kept as they are.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * These numbers differ from Order.State: here CANCELED is 2 and COMPLETED is 3, while in
     * Order.State CANCELED is 3 and COMPLETED is 2. Don't map between them by number.
     */
    public static enum State implements WireEnum {
      DO_NOT_USE(0),
      PENDING(1),
      CANCELED(2),
      COMPLETED(3);

      public static final ProtoAdapter<RefundGroup.State> ADAPTER = new ProtoAdapter_State();

      private final int value;

      State(int value) {
        this.value = value;
      }

      @Override
      public int getValue() {
        return value;
      }

      public static RefundGroup.State fromValue(int value) {
        switch (value) {
          case 0: return DO_NOT_USE;
          case 1: return PENDING;
          case 2: return CANCELED;
          case 3: return COMPLETED;
          default: return null;
        }
      }

      private static final class ProtoAdapter_State extends EnumAdapter<RefundGroup.State> {
        ProtoAdapter_State() {
          super(RefundGroup.State.class);
        }

        @Override
        protected RefundGroup.State fromValue(int value) {
          return RefundGroup.State.fromValue(value);
        }
      }
    }

    public static final class Builder extends Message.Builder<RefundGroup, RefundGroup.Builder> {
      public String uid;

      public RefundGroup.State state;

      public List<String> refund_ids;

      public Builder() {
        // Starts as an empty list so decode can add repeated values directly. An absent field
        // builds as an empty list, not null.
        refund_ids = Internal.newMutableList();
      }

      public RefundGroup.Builder uid(String uid) {
        this.uid = uid;
        return this;
      }

      public RefundGroup.Builder state(RefundGroup.State state) {
        this.state = state;
        return this;
      }

      public RefundGroup.Builder refund_ids(List<String> refund_ids) {
        // Null elements are rejected here. The list itself is stored without a copy, so the
        // caller's later changes to it show up until build.
        Internal.checkElementsNotNull(refund_ids);
        this.refund_ids = refund_ids;
        return this;
      }

      @Override
      public RefundGroup build() {
        return new RefundGroup(uid, state, refund_ids, super.buildUnknownFields());
      }
    }
  }

  public static final class PaymentGroup extends Message<PaymentGroup, PaymentGroup.Builder> {
    public static final String DEFAULT_UID = "";

    public static final String DEFAULT_WILL_COMPLETE_AT = "";

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<PaymentGroup> ADAPTER = new ProtoAdapter_PaymentGroup();

    /**
     * Metadata only: uid is limited to at most 60 in length. This class does not check that limit.
     */
    public static final FieldOptions FIELD_OPTIONS_UID = new FieldOptions.Builder()
        .squareup_validation_length(new Range.Builder()
          .max(Double.valueOf(60.0))
          .build())
        .build();

    public static final FieldOptions FIELD_OPTIONS_PAYMENT_IDS = new FieldOptions.Builder()
        .squareup_omg_opt_immutable(Boolean.valueOf(true))
        .build();

    /**
     * Metadata only: will_complete_at is flagged as an RFC 3339 date-time string and as immutable.
     * This class stores the text unparsed.
     */
    public static final FieldOptions FIELD_OPTIONS_WILL_COMPLETE_AT = new FieldOptions.Builder()
        .rfc3339_date_time(Boolean.valueOf(true))
        .squareup_omg_opt_immutable(Boolean.valueOf(true))
        .build();

    public static final PaymentGroup.State DEFAULT_STATE = PaymentGroup.State.DO_NOT_USE;

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    @WireField(
        tag = 2,
        adapter = "com.squareup.orders.model.Order$PaymentGroup$State#ADAPTER"
    )
    public final PaymentGroup.State state;

    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    public final List<String> payment_ids;

    @WireField(
        tag = 4,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String will_complete_at;

    public PaymentGroup(String uid, PaymentGroup.State state, List<String> payment_ids,
        String will_complete_at) {
      this(uid, state, payment_ids, will_complete_at, ByteString.EMPTY);
    }

    public PaymentGroup(String uid, PaymentGroup.State state, List<String> payment_ids,
        String will_complete_at, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.state = state;
      // The message keeps an immutable copy, independent of the builder's list.
      this.payment_ids = Internal.immutableCopyOf("payment_ids", payment_ids);
      this.will_complete_at = will_complete_at;
    }

    @Override
    public PaymentGroup.Builder newBuilder() {
      Builder builder = new Builder();
      builder.uid = uid;
      builder.state = state;
      builder.payment_ids = Internal.copyOf("payment_ids", payment_ids);
      builder.will_complete_at = will_complete_at;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof PaymentGroup)) return false;
      PaymentGroup o = (PaymentGroup) other;
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(uid, o.uid)
          && Internal.equals(state, o.state)
          && payment_ids.equals(o.payment_ids)
          && Internal.equals(will_complete_at, o.will_complete_at);
    }

    @Override
    public int hashCode() {
      // This uses the same cached-hash scheme as RefundGroup, so a true hash of 0 is recomputed on
      // every call.
      int result = hashCode;
      if (result != 0) return result;
      result = unknownFields().hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + payment_ids.hashCode();
      result = result * 37 + (will_complete_at != null ? will_complete_at.hashCode() : 0);
      hashCode = result;
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (uid != null) builder.append(", uid=").append(uid);
      if (state != null) builder.append(", state=").append(state);
      if (!payment_ids.isEmpty()) builder.append(", payment_ids=").append(payment_ids);
      if (will_complete_at != null) builder.append(", will_complete_at=").append(will_complete_at);
      // The same ", " prefix swap as RefundGroup. With no fields set the result is
      // "PaymentGroup{}".
      return builder.replace(0, 2, "PaymentGroup{").append('}').toString();
    }

    private static final class ProtoAdapter_PaymentGroup extends ProtoAdapter<PaymentGroup> {
      public ProtoAdapter_PaymentGroup() {
        super(FieldEncoding.LENGTH_DELIMITED, PaymentGroup.class);
      }

      @Override
      public int encodedSize(PaymentGroup value) {
        // This must match encode field for field, including tag 4 and the raw unknown bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            + PaymentGroup.State.ADAPTER.encodedSizeWithTag(2, value.state)
            + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.payment_ids)
            + ProtoAdapter.STRING.encodedSizeWithTag(4, value.will_complete_at)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, PaymentGroup value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
        PaymentGroup.State.ADAPTER.encodeWithTag(writer, 2, value.state);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.payment_ids);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.will_complete_at);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public PaymentGroup decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
            case 2: {
              try {
                builder.state(PaymentGroup.State.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // An unrecognised state number is kept as a varint unknown field, so it survives a
                // decode and re-encode.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 3: builder.payment_ids.add(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.will_complete_at(ProtoAdapter.STRING.decode(reader)); break;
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

      @Override
      public PaymentGroup redact(PaymentGroup value) {
        // Only unknown fields are removed. The payment ids and the completion time stay visible.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * The wire values run 0 to 4. Any other number decodes to null and is kept as an unknown
     * field.
     */
    public static enum State implements WireEnum {
      DO_NOT_USE(0),
      SELECTED(1),
      WILL_COMPLETE(2),
      CANCELED(3),
      COMPLETED(4);

      public static final ProtoAdapter<PaymentGroup.State> ADAPTER = new ProtoAdapter_State();

      private final int value;

      State(int value) {
        this.value = value;
      }

      @Override
      public int getValue() {
        return value;
      }

      public static PaymentGroup.State fromValue(int value) {
        switch (value) {
          case 0: return DO_NOT_USE;
          case 1: return SELECTED;
          case 2: return WILL_COMPLETE;
          case 3: return CANCELED;
          case 4: return COMPLETED;
          default: return null;
        }
      }

      private static final class ProtoAdapter_State extends EnumAdapter<PaymentGroup.State> {
        ProtoAdapter_State() {
          super(PaymentGroup.State.class);
        }

        @Override
        protected PaymentGroup.State fromValue(int value) {
          return PaymentGroup.State.fromValue(value);
        }
      }
    }

    public static final class Builder extends Message.Builder<PaymentGroup, PaymentGroup.Builder> {
      public String uid;

      public PaymentGroup.State state;

      public List<String> payment_ids;

      public String will_complete_at;

      public Builder() {
        payment_ids = Internal.newMutableList();
      }

      public PaymentGroup.Builder uid(String uid) {
        this.uid = uid;
        return this;
      }

      public PaymentGroup.Builder state(PaymentGroup.State state) {
        this.state = state;
        return this;
      }

      public PaymentGroup.Builder payment_ids(List<String> payment_ids) {
        // Null elements are rejected. The caller's list is stored as is until build copies it.
        Internal.checkElementsNotNull(payment_ids);
        this.payment_ids = payment_ids;
        return this;
      }

      public PaymentGroup.Builder will_complete_at(String will_complete_at) {
        this.will_complete_at = will_complete_at;
        return this;
      }

      @Override
      public PaymentGroup build() {
        // Unknown fields gathered during decode are carried into the message here.
        return new PaymentGroup(uid, state, payment_ids, will_complete_at, super.buildUnknownFields());
      }
    }
  }
}
