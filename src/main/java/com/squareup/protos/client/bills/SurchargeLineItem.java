/*
 * Models a surcharge line item as an immutable protobuf message with a repeated list of
 * FeeLineItem, a deleted flag, and two nested messages declared here: Amounts for a Money and
 * BackingDetails wrapping a catalog Surcharge. Each of the three classes pairs an immutable
 * message with a Builder and a private ProtoAdapter. decode fills the Builder tag by tag and
 * builds; encode writes fields in tag order followed by the saved unknown bytes; encodedSize
 * mirrors encode. The fee list is the only collection: it is a mutable list while in a Builder and
 * goes through Internal.immutableCopyOf when the message is constructed.
 */
package com.squareup.protos.client.bills;

import com.squareup.protos.common.Money;

import java.io.IOException;
import java.util.List;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class SurchargeLineItem extends Message<SurchargeLineItem, SurchargeLineItem.Builder> {
  public static final ProtoAdapter<SurchargeLineItem> ADAPTER = new ProtoAdapter_SurchargeLineItem();

  private static final long serialVersionUID = 0L;

  /**
   * Constant for the flag's default; the constructor and decode leave write_only_deleted null when
   * tag 4 is absent rather than substituting this value.
   */
  public static final Boolean DEFAULT_WRITE_ONLY_DELETED = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.SurchargeLineItem$Amounts#ADAPTER"
  )
  public final SurchargeLineItem.Amounts amounts;

  /**
   * Repeated field: each tag 2 record on the wire is one FeeLineItem, and list order follows
   * record order.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.FeeLineItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<FeeLineItem> fee;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money applied_money;

  /**
   * Boxed, so an absent flag (null) can be told apart from an explicit false; a null flag is left
   * out on encode, while false is written.
   */
  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean write_only_deleted;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.bills.SurchargeLineItem$BackingDetails#ADAPTER"
  )
  public final SurchargeLineItem.BackingDetails backing_details;

  public SurchargeLineItem(SurchargeLineItem.Amounts amounts, List<FeeLineItem> fee, Money applied_money, Boolean write_only_deleted, SurchargeLineItem.BackingDetails backing_details) {
    this(amounts, fee, applied_money, write_only_deleted, backing_details, ByteString.EMPTY);
  }

  /**
   * fee goes through Internal.immutableCopyOf instead of being stored as passed; equals, hashCode
   * and toString below call methods on fee directly and rely on this step.
   */
  public SurchargeLineItem(SurchargeLineItem.Amounts amounts, List<FeeLineItem> fee, Money applied_money, Boolean write_only_deleted, SurchargeLineItem.BackingDetails backing_details, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.amounts = amounts;
    this.fee = Internal.immutableCopyOf("fee", fee);
    this.applied_money = applied_money;
    this.write_only_deleted = write_only_deleted;
    this.backing_details = backing_details;
  }

  /**
   * Gives the builder a list from Internal.copyOf rather than this message's own fee list, so
   * appending to or redacting builder.fee does not alter this message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.amounts = amounts;
    builder.fee = Internal.copyOf("fee", fee);
    builder.applied_money = applied_money;
    builder.write_only_deleted = write_only_deleted;
    builder.backing_details = backing_details;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * fee is compared with List.equals, which is order-sensitive: the same fees in a different order
   * make two items unequal. The unknown bytes must match as well.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SurchargeLineItem)) return false;
    SurchargeLineItem o = (SurchargeLineItem) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(amounts, o.amounts)
        && fee.equals(o.fee)
        && Internal.equals(applied_money, o.applied_money)
        && Internal.equals(write_only_deleted, o.write_only_deleted)
        && Internal.equals(backing_details, o.backing_details);
  }

  /**
   * Same cached, 37-multiplier scheme as the other messages. fee contributes its List.hashCode,
   * which is 1 for an empty list, and a final result of exactly 0 is never cached.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      result = result * 37 + fee.hashCode();
      result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
      result = result * 37 + (write_only_deleted != null ? write_only_deleted.hashCode() : 0);
      result = result * 37 + (backing_details != null ? backing_details.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  /**
   * An empty fee list is omitted just like a null field; with only write_only_deleted set to true
   * the output is "SurchargeLineItem{write_only_deleted=true}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (amounts != null) builder.append(", amounts=").append(amounts);
    if (!fee.isEmpty()) builder.append(", fee=").append(fee);
    if (applied_money != null) builder.append(", applied_money=").append(applied_money);
    if (write_only_deleted != null) builder.append(", write_only_deleted=").append(write_only_deleted);
    if (backing_details != null) builder.append(", backing_details=").append(backing_details);
    return builder.replace(0, 2, "SurchargeLineItem{").append('}').toString();
  }

  /**
   * fee starts as a fresh mutable list so decode can append to it directly; all other fields start
   * null.
   */
  public static final class Builder extends Message.Builder<SurchargeLineItem, Builder> {
    public SurchargeLineItem.Amounts amounts;

    public List<FeeLineItem> fee;

    public Money applied_money;

    public Boolean write_only_deleted;

    public SurchargeLineItem.BackingDetails backing_details;

    public Builder() {
      fee = Internal.newMutableList();
    }

    public Builder amounts(SurchargeLineItem.Amounts amounts) {
      this.amounts = amounts;
      return this;
    }

    /**
     * Checks the elements for null before assigning, then keeps the caller's list object itself,
     * so later changes to that list show up in this builder until build copies it.
     */
    public Builder fee(List<FeeLineItem> fee) {
      Internal.checkElementsNotNull(fee);
      this.fee = fee;
      return this;
    }

    public Builder applied_money(Money applied_money) {
      this.applied_money = applied_money;
      return this;
    }

    public Builder write_only_deleted(Boolean write_only_deleted) {
      this.write_only_deleted = write_only_deleted;
      return this;
    }

    public Builder backing_details(SurchargeLineItem.BackingDetails backing_details) {
      this.backing_details = backing_details;
      return this;
    }

    @Override
    public SurchargeLineItem build() {
      return new SurchargeLineItem(amounts, fee, applied_money, write_only_deleted, backing_details, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SurchargeLineItem extends ProtoAdapter<SurchargeLineItem> {
    ProtoAdapter_SurchargeLineItem() {
      super(FieldEncoding.LENGTH_DELIMITED, SurchargeLineItem.class);
    }

    /**
     * asRepeated sizes each fee as its own tag 2 record, so an empty list adds 0 and three fees
     * add three keys, three length prefixes and their bodies; the total must equal what encode
     * writes.
     */
    @Override
    public int encodedSize(SurchargeLineItem value) {
      return SurchargeLineItem.Amounts.ADAPTER.encodedSizeWithTag(1, value.amounts)
          + FeeLineItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.fee)
          + Money.ADAPTER.encodedSizeWithTag(3, value.applied_money)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.write_only_deleted)
          + SurchargeLineItem.BackingDetails.ADAPTER.encodedSizeWithTag(5, value.backing_details)
          + value.unknownFields().size();
    }

    /**
     * Each fee is written as a separate tag 2 record, in list order, between amounts and
     * applied_money; the unknown bytes go last.
     */
    @Override
    public void encode(ProtoWriter writer, SurchargeLineItem value) throws IOException {
      SurchargeLineItem.Amounts.ADAPTER.encodeWithTag(writer, 1, value.amounts);
      FeeLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.fee);
      Money.ADAPTER.encodeWithTag(writer, 3, value.applied_money);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.write_only_deleted);
      SurchargeLineItem.BackingDetails.ADAPTER.encodeWithTag(writer, 5, value.backing_details);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * No field here is an enum, so unlike decoders with enum fields this loop has no
     * EnumConstantNotFoundException handling; the unknown-tag path below is the only fallback.
     */
    @Override
    public SurchargeLineItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.amounts(SurchargeLineItem.Amounts.ADAPTER.decode(reader)); break;
          // Appends rather than replaces: three tag 2 records yield a three-element list in stream
          // order, even when other tags sit between them.
          case 2: builder.fee.add(FeeLineItem.ADAPTER.decode(reader)); break;
          case 3: builder.applied_money(Money.ADAPTER.decode(reader)); break;
          case 4: builder.write_only_deleted(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.backing_details(SurchargeLineItem.BackingDetails.ADAPTER.decode(reader)); break;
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
     * Redacts amounts, applied_money, backing_details and every fee element, then drops the
     * unknown bytes; write_only_deleted is copied unchanged.
     */
    @Override
    public SurchargeLineItem redact(SurchargeLineItem value) {
      Builder builder = value.newBuilder();
      if (builder.amounts != null) builder.amounts = SurchargeLineItem.Amounts.ADAPTER.redact(builder.amounts);
      // Works on builder.fee, the list newBuilder filled, so the message being redacted keeps its
      // own fee elements.
      Internal.redactElements(builder.fee, FeeLineItem.ADAPTER);
      if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
      if (builder.backing_details != null) builder.backing_details = SurchargeLineItem.BackingDetails.ADAPTER.redact(builder.backing_details);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Separate class from the rounding item's Amounts although shaped the same: a single Money at
   * tag 1 with its own adapter.
   */
  public static final class Amounts extends Message<Amounts, Amounts.Builder> {
    public static final ProtoAdapter<Amounts> ADAPTER = new ProtoAdapter_Amounts();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money applied_money;

    public Amounts(Money applied_money) {
      this(applied_money, ByteString.EMPTY);
    }

    public Amounts(Money applied_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.applied_money = applied_money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.applied_money = applied_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(applied_money, o.applied_money);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (applied_money != null) builder.append(", applied_money=").append(applied_money);
      return builder.replace(0, 2, "Amounts{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public Money applied_money;

      public Builder() {
      }

      public Builder applied_money(Money applied_money) {
        this.applied_money = applied_money;
        return this;
      }

      @Override
      public Amounts build() {
        return new Amounts(applied_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      ProtoAdapter_Amounts() {
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class);
      }

      @Override
      public int encodedSize(Amounts value) {
        return Money.ADAPTER.encodedSizeWithTag(1, value.applied_money)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Amounts value) throws IOException {
        Money.ADAPTER.encodeWithTag(writer, 1, value.applied_money);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Unrecognised tags become unknown fields; newBuilder and encode carry them forward, while
       * redact drops them.
       */
      @Override
      public Amounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.applied_money(Money.ADAPTER.decode(reader)); break;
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
      public Amounts redact(Amounts value) {
        Builder builder = value.newBuilder();
        if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Wraps one catalog com.squareup.api.items.Surcharge at tag 1; the name is written out in full
   * everywhere in this class since only Money is imported.
   */
  public static final class BackingDetails extends Message<BackingDetails, BackingDetails.Builder> {
    public static final ProtoAdapter<BackingDetails> ADAPTER = new ProtoAdapter_BackingDetails();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.api.items.Surcharge#ADAPTER"
    )
    public final com.squareup.api.items.Surcharge surcharge;

    public BackingDetails(com.squareup.api.items.Surcharge surcharge) {
      this(surcharge, ByteString.EMPTY);
    }

    public BackingDetails(com.squareup.api.items.Surcharge surcharge, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.surcharge = surcharge;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.surcharge = surcharge;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof BackingDetails)) return false;
      BackingDetails o = (BackingDetails) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(surcharge, o.surcharge);
    }

    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (surcharge != null ? surcharge.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (surcharge != null) builder.append(", surcharge=").append(surcharge);
      return builder.replace(0, 2, "BackingDetails{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<BackingDetails, Builder> {
      public com.squareup.api.items.Surcharge surcharge;

      public Builder() {
      }

      public Builder surcharge(com.squareup.api.items.Surcharge surcharge) {
        this.surcharge = surcharge;
        return this;
      }

      @Override
      public BackingDetails build() {
        return new BackingDetails(surcharge, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_BackingDetails extends ProtoAdapter<BackingDetails> {
      ProtoAdapter_BackingDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, BackingDetails.class);
      }

      @Override
      public int encodedSize(BackingDetails value) {
        return com.squareup.api.items.Surcharge.ADAPTER.encodedSizeWithTag(1, value.surcharge)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, BackingDetails value) throws IOException {
        com.squareup.api.items.Surcharge.ADAPTER.encodeWithTag(writer, 1, value.surcharge);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * The nested Surcharge is decoded by that type's own ADAPTER, which consumes the
       * length-delimited bytes of tag 1; a second tag 1 replaces the first.
       */
      @Override
      public BackingDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.surcharge(com.squareup.api.items.Surcharge.ADAPTER.decode(reader)); break;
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
       * Passes the wrapped Surcharge through its own redact when present and clears the unknown
       * bytes; when surcharge is null the result is an empty BackingDetails.
       */
      @Override
      public BackingDetails redact(BackingDetails value) {
        Builder builder = value.newBuilder();
        if (builder.surcharge != null) builder.surcharge = com.squareup.api.items.Surcharge.ADAPTER.redact(builder.surcharge);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
