/*
 * Defines a Wire protobuf message with final fields for one fee line on a bill, plus three nested
 * messages (backing details, display details and amounts) and an enum for the backing type. Each
 * message is assembled through its mutable Builder, whose build() passes the collected fields and
 * any kept unknown fields to the full constructor. Serialization goes through each type's static
 * ADAPTER. encode and encodedSize walk the fields in declaration order and then append the unknown
 * bytes; decode loops over tags into a fresh Builder; redact rebuilds a copy with nested messages
 * redacted and unknown fields dropped. The FieldOptions and EnumOptions constants hold per-field
 * metadata such as required flags, read and write flows, and version ranges, and nothing in these
 * classes reads them.
 */
package com.squareup.protos.client.bills;

import com.google.protobuf.EnumOptions;
import com.google.protobuf.FieldOptions;
import com.squareup.api.items.CalculationPhase;
import com.squareup.api.items.Fee;
import com.squareup.protos.client.AppVersionRange;
import com.squareup.protos.client.AppVersionRanges;
import com.squareup.protos.client.FieldAccessModes;
import com.squareup.protos.client.Flow;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.common.Money;

import java.io.IOException;
import java.util.Arrays;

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

/**
 * A single fee line item: its ID, backing fee, display details, amounts and translated name.
 */
public final class FeeLineItem extends Message<FeeLineItem, FeeLineItem.Builder> {

  /**
   * Single shared adapter that encodes, sizes, decodes and redacts every FeeLineItem. The
   * constructors pass it to the Message base class, so every instance reaches its serializer
   * through it.
   */
  public static final ProtoAdapter<FeeLineItem> ADAPTER = new ProtoAdapter_FeeLineItem();

  /**
   * Message instances are Serializable through the Wire base class. This fixes the stream version
   * so the JVM does not compute one from the class shape.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Marks the ID pair as a field that must be present under validation. The build() methods never
   * check this, so a FeeLineItem with a null ID pair can still be built and encoded.
   */
  public static final FieldOptions FIELD_OPTIONS_FEE_LINE_ITEM_ID_PAIR = new FieldOptions.Builder()
          .squareup_validation_required(true)
          .build();

  /**
   * Access metadata for the backing details. The OPEN_TICKETS_SYNC flow may read them, and both
   * OPEN_TICKETS_SYNC and PAYMENT_CREATION may write them. The flow lists are fixed once, when the
   * class is initialized.
   */
  public static final FieldOptions FIELD_OPTIONS_WRITE_ONLY_BACKING_DETAILS = new FieldOptions.Builder()
          .access_modes(new FieldAccessModes.Builder()
                  .read(Arrays.asList(Flow.OPEN_TICKETS_SYNC))
                  .write(Arrays.asList(Flow.OPEN_TICKETS_SYNC, Flow.PAYMENT_CREATION))
                  .build())
          .build();

  /**
   * Display details may be read in the PAYMENT_HISTORY flow, and their write list holds only
   * Flow.NONE, which marks the field as not writable by any listed flow.
   */
  public static final FieldOptions FIELD_OPTIONS_READ_ONLY_DISPLAY_DETAILS = new FieldOptions.Builder()
          .access_modes(new FieldAccessModes.Builder()
                  .read(Arrays.asList(Flow.PAYMENT_HISTORY))
                  .write(Arrays.asList(Flow.NONE))
                  .build())
          .build();

  /**
   * Flags the amounts field as required under validation, in the same way as the ID pair; the
   * message code itself does not enforce it.
   */
  public static final FieldOptions FIELD_OPTIONS_AMOUNTS = new FieldOptions.Builder()
          .squareup_validation_required(true)
          .build();

  /**
   * Uses the same access pattern as the display details: readable in PAYMENT_HISTORY, with a write
   * list of only Flow.NONE.
   */
  public static final FieldOptions FIELD_OPTIONS_READ_ONLY_TRANSLATED_NAME = new FieldOptions.Builder()
          .access_modes(new FieldAccessModes.Builder()
                  .read(Arrays.asList(Flow.PAYMENT_HISTORY))
                  .write(Arrays.asList(Flow.NONE))
                  .build())
          .build();

  /**
   * The reverse of the read-only fields: the deleted flag may be written during OPEN_TICKETS_SYNC,
   * and its read list holds only Flow.NONE.
   */
  public static final FieldOptions FIELD_OPTIONS_WRITE_ONLY_DELETED = new FieldOptions.Builder()
          .access_modes(new FieldAccessModes.Builder()
                  .read(Arrays.asList(Flow.NONE))
                  .write(Arrays.asList(Flow.OPEN_TICKETS_SYNC))
                  .build())
          .build();

  /**
   * Default for write_only_deleted. Neither build() nor decode() applies it, so a field that was
   * never set or is absent from the wire stays null rather than becoming false; callers must treat
   * null and false alike themselves.
   */
  public static final Boolean DEFAULT_WRITE_ONLY_DELETED = false;

  /**
   * The ID pair for this line item.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair fee_line_item_id_pair;

  /**
   * When this line item was created.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date created_at;

  /**
   * The fee backing this line item.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.FeeLineItem$BackingDetails#ADAPTER"
  )
  public final BackingDetails write_only_backing_details;

  /**
   * Displayed data about the fee such as name and percentage.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.FeeLineItem$DisplayDetails#ADAPTER"
  )
  public final DisplayDetails read_only_display_details;

  /**
   * Money amounts of the fee.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.FeeLineItem$Amounts#ADAPTER"
  )
  public final Amounts amounts;

  /**
   * Translated text to display for this fee.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.bills.TranslatedName#ADAPTER"
  )
  public final TranslatedName read_only_translated_name;

  /**
   * If {@code true}, then this fee is marked as deleted. Otherwise, {@code false}.
   */
  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean write_only_deleted;

  /**
   * Convenience constructor for code that builds a message by hand. It forwards with
   * ByteString.EMPTY, so the result carries no unknown fields.
   */
  public FeeLineItem(IdPair fee_line_item_id_pair, ISO8601Date created_at,
      BackingDetails write_only_backing_details, DisplayDetails read_only_display_details,
      Amounts amounts, TranslatedName read_only_translated_name, Boolean write_only_deleted) {
    this(fee_line_item_id_pair, created_at, write_only_backing_details, read_only_display_details, amounts, read_only_translated_name, write_only_deleted, ByteString.EMPTY);
  }

  /**
   * Full constructor used by Builder.build() and by the convenience constructor. It stores every
   * argument as given, with no null checks or defaulting, so any field may be null.
   */
  public FeeLineItem(IdPair fee_line_item_id_pair, ISO8601Date created_at, BackingDetails write_only_backing_details, DisplayDetails read_only_display_details, Amounts amounts, TranslatedName read_only_translated_name, Boolean write_only_deleted, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.fee_line_item_id_pair = fee_line_item_id_pair;
    this.created_at = created_at;
    this.write_only_backing_details = write_only_backing_details;
    this.read_only_display_details = read_only_display_details;
    this.amounts = amounts;
    this.read_only_translated_name = read_only_translated_name;
    this.write_only_deleted = write_only_deleted;
  }

  /**
   * Returns a builder preloaded with this message's field values and unknown fields, for making a
   * changed copy. The builder points at the same nested objects rather than copies, and redact
   * relies on this to start from the current values.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.fee_line_item_id_pair = fee_line_item_id_pair;
    builder.created_at = created_at;
    builder.write_only_backing_details = write_only_backing_details;
    builder.read_only_display_details = read_only_display_details;
    builder.amounts = amounts;
    builder.read_only_translated_name = read_only_translated_name;
    builder.write_only_deleted = write_only_deleted;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only when their unknown-field bytes and all seven fields match.
   * Internal.equals treats two nulls as equal, so a field left unset on both sides does not make
   * them differ.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FeeLineItem)) return false;
    FeeLineItem o = (FeeLineItem) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(fee_line_item_id_pair, o.fee_line_item_id_pair)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(write_only_backing_details, o.write_only_backing_details)
        && Internal.equals(read_only_display_details, o.read_only_display_details)
        && Internal.equals(amounts, o.amounts)
        && Internal.equals(read_only_translated_name, o.read_only_translated_name)
        && Internal.equals(write_only_deleted, o.write_only_deleted);
  }

  /**
   * Combines the unknown fields and each field with the usual multiply-by-37 scheme, where a null
   * field adds 0. The result is cached in the base class's hashCode field so later calls skip the
   * work.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means "not yet computed". A message whose real hash happens to be 0 is therefore
    // recomputed on every call, which gives the same value each time, only more slowly.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (fee_line_item_id_pair != null ? fee_line_item_id_pair.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (write_only_backing_details != null ? write_only_backing_details.hashCode() : 0);
      result = result * 37 + (read_only_display_details != null ? read_only_display_details.hashCode() : 0);
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      result = result * 37 + (read_only_translated_name != null ? read_only_translated_name.hashCode() : 0);
      result = result * 37 + (write_only_deleted != null ? write_only_deleted.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Builds a readable form that lists only non-null fields, each one prefixed by ", ". Unknown
   * fields are not printed.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (fee_line_item_id_pair != null) builder.append(", fee_line_item_id_pair=").append(fee_line_item_id_pair);
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (write_only_backing_details != null) builder.append(", write_only_backing_details=").append(write_only_backing_details);
    if (read_only_display_details != null) builder.append(", read_only_display_details=").append(read_only_display_details);
    if (amounts != null) builder.append(", amounts=").append(amounts);
    if (read_only_translated_name != null) builder.append(", read_only_translated_name=").append(read_only_translated_name);
    if (write_only_deleted != null) builder.append(", write_only_deleted=").append(write_only_deleted);
    // Swaps the leading ", " for the class name and brace. For example, with only amounts set, ",
    // amounts=…" becomes "FeeLineItem{amounts=…}". With no field set the builder is empty,
    // StringBuilder.replace clamps the end index to 0, and the result is "FeeLineItem{}".
    return builder.replace(0, 2, "FeeLineItem{").append('}').toString();
  }

  /**
   * Adapter for the whole line item. It declares LENGTH_DELIMITED encoding, which is how a parent
   * message embeds this one as a nested field.
   */
  private static final class ProtoAdapter_FeeLineItem extends ProtoAdapter<FeeLineItem> {
    public ProtoAdapter_FeeLineItem() {
      super(FieldEncoding.LENGTH_DELIMITED, FeeLineItem.class);
    }

    /**
     * Must add up exactly the bytes that encode writes, since the writer sizes the length prefix
     * of an enclosing message from it. Wire's encodedSizeWithTag returns 0 for a null value, so
     * unset fields cost nothing. The unknown-field bytes are added at the end, just as encode
     * appends them.
     */
    @Override
    public int encodedSize(FeeLineItem value) {
      return IdPair.ADAPTER.encodedSizeWithTag(1, value.fee_line_item_id_pair)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(7, value.created_at)
          + BackingDetails.ADAPTER.encodedSizeWithTag(2, value.write_only_backing_details)
          + DisplayDetails.ADAPTER.encodedSizeWithTag(3, value.read_only_display_details)
          + Amounts.ADAPTER.encodedSizeWithTag(4, value.amounts)
          + TranslatedName.ADAPTER.encodedSizeWithTag(5, value.read_only_translated_name)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.write_only_deleted)
          + value.unknownFields().size();
    }

    /**
     * Writes each field with its tag in declaration order, not in tag order, then copies the kept
     * unknown bytes verbatim. Null fields are skipped by encodeWithTag, so only set fields appear
     * on the wire.
     */
    @Override
    public void encode(ProtoWriter writer, FeeLineItem value) throws IOException {
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.fee_line_item_id_pair);
      // Tag 7 is written second, between tags 1 and 2. Decode takes tags in any order, so this
      // order has no effect on the round trip, but encodedSize must list the same fields to stay
      // in step.
      ISO8601Date.ADAPTER.encodeWithTag(writer, 7, value.created_at);
      BackingDetails.ADAPTER.encodeWithTag(writer, 2, value.write_only_backing_details);
      DisplayDetails.ADAPTER.encodeWithTag(writer, 3, value.read_only_display_details);
      Amounts.ADAPTER.encodeWithTag(writer, 4, value.amounts);
      TranslatedName.ADAPTER.encodeWithTag(writer, 5, value.read_only_translated_name);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.write_only_deleted);
      // Re-emits the raw bytes of fields this class does not know, so a message decoded and then
      // re-encoded keeps data added by newer schema versions.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tags until nextTag returns -1 at the end of this message, routing each known tag to
     * its builder setter. Anything else is kept as an unknown field, and the result comes from the
     * same build() path that callers use.
     */
    @Override
    public FeeLineItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this message's nested bounds in the reader. It must be handed back to
      // endMessage after the loop, or the reader's limits for the enclosing message would be left
      // wrong.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, each setter call replaces the earlier value, so the
          // last occurrence wins; earlier nested messages are not merged in.
          case 1: builder.fee_line_item_id_pair(IdPair.ADAPTER.decode(reader)); break;
          case 7: builder.created_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 2: builder.write_only_backing_details(BackingDetails.ADAPTER.decode(reader)); break;
          case 3: builder.read_only_display_details(DisplayDetails.ADAPTER.decode(reader)); break;
          case 4: builder.amounts(Amounts.ADAPTER.decode(reader)); break;
          case 5: builder.read_only_translated_name(TranslatedName.ADAPTER.decode(reader)); break;
          case 6: builder.write_only_deleted(ProtoAdapter.BOOL.decode(reader)); break;
          // Unknown tags are decoded with the raw adapter for their wire type and stored with that
          // type, so encode can later write them back in the same form.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the nested message opened by beginMessage, restoring the reader's outer limit
      // before the builder is turned into the result.
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Returns a copy fit for logging. Each nested message field that is set is replaced by its own
     * adapter's redacted form, while write_only_deleted is a plain Boolean and is copied
     * unchanged.
     */
    @Override
    public FeeLineItem redact(FeeLineItem value) {
      Builder builder = value.newBuilder();
      if (builder.fee_line_item_id_pair != null) builder.fee_line_item_id_pair = IdPair.ADAPTER.redact(builder.fee_line_item_id_pair);
      if (builder.created_at != null) builder.created_at = ISO8601Date.ADAPTER.redact(builder.created_at);
      if (builder.write_only_backing_details != null) builder.write_only_backing_details = BackingDetails.ADAPTER.redact(builder.write_only_backing_details);
      if (builder.read_only_display_details != null) builder.read_only_display_details = DisplayDetails.ADAPTER.redact(builder.read_only_display_details);
      if (builder.amounts != null) builder.amounts = Amounts.ADAPTER.redact(builder.amounts);
      if (builder.read_only_translated_name != null) builder.read_only_translated_name = TranslatedName.ADAPTER.redact(builder.read_only_translated_name);
      // Unknown fields are dropped because the redactor cannot tell what they contain, so none of
      // their raw bytes survive into the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Says where a fee line comes from: the Fee it applies and the kind of backing. It follows the
   * same Builder and ADAPTER pattern as the outer message, and its fields keep tags 1 and 2 within
   * its own encoding.
   */
  public static final class BackingDetails extends Message<BackingDetails, BackingDetails.Builder> {

    public static final ProtoAdapter<BackingDetails> ADAPTER = new ProtoAdapter_BackingDetails();

    private static final long serialVersionUID = 0L;

    /**
     * Marks the fee as required under validation; as in the outer message, nothing here rejects a
     * null fee.
     */
    public static final FieldOptions FIELD_OPTIONS_FEE = new FieldOptions.Builder()
            .squareup_validation_required(true)
            .build();

    /**
     * Version metadata for backing_type, made of a list of two AppVersionRange entries, each with
     * only a since bound.
     */
    public static final FieldOptions FIELD_OPTIONS_BACKING_TYPE = new FieldOptions.Builder()
            .field_versions(new AppVersionRanges.Builder()
                    .value(Arrays.asList(
                            new AppVersionRange.Builder().since("?").build(),
                            new AppVersionRange.Builder().since("?").build()))
                    .build())
            .build();

    /**
     * Default backing type, the constant with wire value 0. The builder does not apply it, so an
     * unset or undecodable backing_type stays null.
     */
    public static final BackingType DEFAULT_BACKING_TYPE = BackingType.ITEMS_SERVICE_FEE;

    /**
     * The fee being applied.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.api.items.Fee#ADAPTER"
    )
    public final Fee fee;

    /**
     * The type of fee being applied.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.FeeLineItem$BackingDetails$BackingType#ADAPTER"
    )
    public final BackingType backing_type;

    public BackingDetails(Fee fee, BackingType backing_type) {
      this(fee, backing_type, ByteString.EMPTY);
    }

    public BackingDetails(Fee fee, BackingType backing_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.fee = fee;
      this.backing_type = backing_type;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.fee = fee;
      builder.backing_type = backing_type;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof BackingDetails)) return false;
      BackingDetails o = (BackingDetails) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(fee, o.fee)
          && Internal.equals(backing_type, o.backing_type);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (fee != null ? fee.hashCode() : 0);
        result = result * 37 + (backing_type != null ? backing_type.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (fee != null) builder.append(", fee=").append(fee);
      if (backing_type != null) builder.append(", backing_type=").append(backing_type);
      return builder.replace(0, 2, "BackingDetails{").append('}').toString();
    }

    /**
     * Wire enum for the backing type. Each constant carries its wire number and optional version
     * metadata, and fromValue maps numbers back to constants.
     */
    public enum BackingType implements WireEnum {
      /**
       * Wire value 0 with no version range attached; enum_value_versions is null for this
       * constant.
       */
      ITEMS_SERVICE_FEE(0, null),
      /**
       * Wire value 1, carrying one version range with a since bound as per-value metadata.
       */
      CUSTOM_FEE(1, new AppVersionRanges.Builder()
              .value(Arrays.asList(new AppVersionRange.Builder().since("?").build()))
              .build());

      /**
       * Enum adapter that writes the constant's getValue() as a varint and maps incoming numbers
       * back through fromValue.
       */
      public static final ProtoAdapter<BackingType> ADAPTER = new ProtoAdapter_BackingType();

      /**
       * Enum-level version metadata: two ranges, each with only a since bound. The per-constant
       * ranges are held separately in enum_value_versions.
       */
      public static final EnumOptions ENUM_OPTIONS = new EnumOptions.Builder()
              .enum_versions(
                      new AppVersionRanges.Builder()
                              .value(Arrays.asList(
                                      new AppVersionRange.Builder().since("?").build(),
                                      new AppVersionRange.Builder().since("?").build()
                                      ))
                              .build()
              )
              .build();

      private final int value;

      /**
       * Per-constant version ranges given in the constructor. It may be null, as it is for
       * ITEMS_SERVICE_FEE.
       */
      public final AppVersionRanges enum_value_versions;

      BackingType(int value, AppVersionRanges enum_value_versions) {
        this.value = value;
        this.enum_value_versions = enum_value_versions;
      }

      /**
       * Maps a wire number to its constant, for example 1 → CUSTOM_FEE. Any number other than 0 or
       * 1 gives null rather than an exception, and the adapter turns that null into an error that
       * decode catches.
       */
      public static BackingType fromValue(int value) {
        switch (value) {
          case 0: return ITEMS_SERVICE_FEE;
          case 1: return CUSTOM_FEE;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      /**
       * Bridges Wire's EnumAdapter to this enum. When fromValue returns null for a number, the
       * adapter throws EnumConstantNotFoundException, which the decoders below catch.
       */
      private static final class ProtoAdapter_BackingType extends EnumAdapter<BackingType> {
        ProtoAdapter_BackingType() {
          super(BackingType.class);
        }

        @Override
        protected BackingType fromValue(int value) {
          return BackingType.fromValue(value);
        }
      }
    }

    /**
     * Mutable holder for BackingDetails fields. The public fields can be set directly or through
     * the chained setters, and nothing is checked until build().
     */
    public static final class Builder extends Message.Builder<BackingDetails, Builder> {
      public Fee fee;

      public BackingType backing_type;

      public Builder fee(Fee fee) {
        this.fee = fee;
        return this;
      }

      public Builder backing_type(BackingType backing_type) {
        this.backing_type = backing_type;
        return this;
      }

      /**
       * Creates the message from the current fields plus any unknown fields gathered by decode or
       * copied in by newBuilder.
       */
      @Override
      public BackingDetails build() {
        return new BackingDetails(fee, backing_type, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_BackingDetails extends ProtoAdapter<BackingDetails> {
      public ProtoAdapter_BackingDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, BackingDetails.class);
      }

      /**
       * Sums the tagged sizes of fee and backing_type plus the unknown bytes; null fields add 0,
       * so this must match encode byte for byte.
       */
      @Override
      public int encodedSize(BackingDetails value) {
        return Fee.ADAPTER.encodedSizeWithTag(1, value.fee)
            + BackingType.ADAPTER.encodedSizeWithTag(2, value.backing_type)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, BackingDetails value) throws IOException {
        Fee.ADAPTER.encodeWithTag(writer, 1, value.fee);
        BackingType.ADAPTER.encodeWithTag(writer, 2, value.backing_type);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public BackingDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.fee(Fee.ADAPTER.decode(reader)); break;
            // An out-of-range backing type must not fail the whole decode. For example, wire value
            // 5 makes fromValue return null, the enum adapter throws, and the number is kept as
            // unknown varint field 2 while backing_type stays null; encode then writes the 5 back
            // out.
            case 2: {
              try {
                builder.backing_type(BackingType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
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
       * Only the nested Fee is redacted. backing_type is an enum and is kept as it is, and unknown
       * fields are cleared for the same reason as in the outer adapter.
       */
      @Override
      public BackingDetails redact(BackingDetails value) {
        Builder builder = value.newBuilder();
        if (builder.fee != null) builder.fee = Fee.ADAPTER.redact(builder.fee);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Data to display details about a fee.
   */
  public static final class DisplayDetails extends Message<DisplayDetails, DisplayDetails.Builder> {

    /**
     * String defaults for the DisplayDetails fields. Like the other defaults, build() and decode()
     * never apply them, so a missing string field is null, and readers must handle both null and
     * the default.
     */
    public static final String DEFAULT_COGS_OBJECT_ID = "";

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_PERCENTAGE = "";

    public static final String DEFAULT_TAX_TYPE_ID = "";

    public static final String DEFAULT_TAX_TYPE_NAME = "";

    public static final String DEFAULT_TAX_TYPE_NUMBER = "";

    /**
     * Adapter for DisplayDetails, passed to every instance through the constructors.
     */
    public static final ProtoAdapter<DisplayDetails> ADAPTER = new ProtoAdapter_DisplayDetails();

    private static final long serialVersionUID = 0L;

    /**
     * name, percentage, calculation_phase and inclusion_type are each marked required under
     * validation by the four options starting here, but nothing in this class enforces that.
     */
    public static final FieldOptions FIELD_OPTIONS_NAME = new FieldOptions.Builder()
            .squareup_validation_required(true)
            .build();

    public static final FieldOptions FIELD_OPTIONS_PERCENTAGE = new FieldOptions.Builder()
            .squareup_validation_required(true)
            .build();

    public static final FieldOptions FIELD_OPTIONS_CALCULATION_PHASE = new FieldOptions.Builder()
            .squareup_validation_required(true)
            .build();

    public static final FieldOptions FIELD_OPTIONS_INCLUSION_TYPE = new FieldOptions.Builder()
            .squareup_validation_required(true)
            .build();

    /**
     * The tax type name and number options each give one range with since 4.12 as their version
     * metadata.
     */
    public static final FieldOptions FIELD_OPTIONS_TAX_TYPE_NAME = new FieldOptions.Builder()
            .field_versions(new AppVersionRanges.Builder()
                  .value(Arrays.asList(
                          new AppVersionRange.Builder().since("4.12").build()))
                    .build())
            .build();

    public static final FieldOptions FIELD_OPTIONS_TAX_TYPE_NUMBER = new FieldOptions.Builder()
            .field_versions(new AppVersionRanges.Builder()
                    .value(Arrays.asList(
                            new AppVersionRange.Builder().since("4.12").build()
                    )).build())
            .build();

    /**
     * The tax type ID and COGS object ID options each carry two ranges, since 4.18 and since 4.16,
     * and the COGS option also marks the field as required under validation.
     */
    public static final FieldOptions FIELD_OPTIONS_TAX_TYPE_ID = new FieldOptions.Builder()
            .field_versions(new AppVersionRanges.Builder()
                    .value(Arrays.asList(
                            new AppVersionRange.Builder().since("4.18").build(),
                            new AppVersionRange.Builder().since("4.16").build()))
                            .build())
            .build();

    public static final FieldOptions FIELD_OPTIONS_COGS_OBJECT_ID = new FieldOptions.Builder()
            .squareup_validation_required(true)
            .field_versions(new AppVersionRanges.Builder()
                    .value(Arrays.asList(
                            new AppVersionRange.Builder().since("4.18").build(),
                            new AppVersionRange.Builder().since("4.16").build()))
                            .build())
            .build();

    /**
     * Version and required metadata for tax_label_order: two ranges, both with since 4.44.
     */
    public static final FieldOptions FIELD_OPTIONS_TAX_LABEL_ORDER = new FieldOptions.Builder()
            .squareup_validation_required(true)
            .field_versions(new AppVersionRanges.Builder()
                    .value(Arrays.asList(
                            new AppVersionRange.Builder().since("4.44").build(),
                            new AppVersionRange.Builder().since("4.44").build()))
                    .build())
            .build();

    /**
     * Defaults for the two enum fields and the label order. The builder does not fill them in, so
     * an unset calculation_phase, inclusion_type or tax_label_order stays null.
     */
    public static final CalculationPhase DEFAULT_CALCULATION_PHASE = CalculationPhase.DISCOUNT_PERCENTAGE_PHASE;

    public static final Fee.InclusionType DEFAULT_INCLUSION_TYPE = Fee.InclusionType.ADDITIVE;

    public static final Integer DEFAULT_TAX_LABEL_ORDER = 0;

    /**
     * Name of the fee.
     */
    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    /**
     * The percentage of the fee, as a {@link String}.
     */
    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String percentage;

    /**
     * Phase of the cart in which this fee is applied.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.api.items.CalculationPhase#ADAPTER"
    )
    public final CalculationPhase calculation_phase;

    /**
     * The fee's inclusion type.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.api.items.Fee$InclusionType#ADAPTER"
    )
    public final Fee.InclusionType inclusion_type;

    /**
     * Name of the tax type.
     */
    @WireField(
        tag = 5,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tax_type_name;

    /**
     * Number of the tax type.
     */
    @WireField(
        tag = 6,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tax_type_number;

    /**
     * ID of the tax type.
     */
    @WireField(
        tag = 7,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tax_type_id;

    /**
     * The COGS object_id of the fee.
     */
    @WireField(
        tag = 8,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String cogs_object_id;

    /**
     * The relative ordering of this fee's tax label.
     */
    @WireField(
        tag = 9,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer tax_label_order;

    /**
     * Convenience constructor without unknown fields; it forwards with ByteString.EMPTY.
     */
    public DisplayDetails(String name, String percentage, CalculationPhase calculation_phase, Fee.InclusionType inclusion_type, String tax_type_name, String tax_type_number, String tax_type_id, String cogs_object_id, Integer tax_label_order) {
      this(name, percentage, calculation_phase, inclusion_type, tax_type_name, tax_type_number, tax_type_id, cogs_object_id, tax_label_order, ByteString.EMPTY);
    }

    /**
     * Stores all nine display fields exactly as given. Strings and the Integer may be null, and
     * nothing validates percentage or order values.
     */
    public DisplayDetails(String name, String percentage, CalculationPhase calculation_phase, Fee.InclusionType inclusion_type, String tax_type_name, String tax_type_number, String tax_type_id, String cogs_object_id, Integer tax_label_order, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.name = name;
      this.percentage = percentage;
      this.calculation_phase = calculation_phase;
      this.inclusion_type = inclusion_type;
      this.tax_type_name = tax_type_name;
      this.tax_type_number = tax_type_number;
      this.tax_type_id = tax_type_id;
      this.cogs_object_id = cogs_object_id;
      this.tax_label_order = tax_label_order;
    }

    /**
     * Copies every field and the unknown fields into a new builder so a caller can change a few
     * values and build a new message.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.name = name;
      builder.percentage = percentage;
      builder.calculation_phase = calculation_phase;
      builder.inclusion_type = inclusion_type;
      builder.tax_type_name = tax_type_name;
      builder.tax_type_number = tax_type_number;
      builder.tax_type_id = tax_type_id;
      builder.cogs_object_id = cogs_object_id;
      builder.tax_label_order = tax_label_order;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Equal only when the unknown bytes and all nine fields match, with null-safe comparison of
     * each field.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof DisplayDetails)) return false;
      DisplayDetails o = (DisplayDetails) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(name, o.name)
          && Internal.equals(percentage, o.percentage)
          && Internal.equals(calculation_phase, o.calculation_phase)
          && Internal.equals(inclusion_type, o.inclusion_type)
          && Internal.equals(tax_type_name, o.tax_type_name)
          && Internal.equals(tax_type_number, o.tax_type_number)
          && Internal.equals(tax_type_id, o.tax_type_id)
          && Internal.equals(cogs_object_id, o.cogs_object_id)
          && Internal.equals(tax_label_order, o.tax_label_order);
    }

    /**
     * Same cached multiply-by-37 hash as the outer message, covering all nine fields in
     * declaration order; 0 again stands for "not cached".
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (name != null ? name.hashCode() : 0);
        result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
        result = result * 37 + (calculation_phase != null ? calculation_phase.hashCode() : 0);
        result = result * 37 + (inclusion_type != null ? inclusion_type.hashCode() : 0);
        result = result * 37 + (tax_type_name != null ? tax_type_name.hashCode() : 0);
        result = result * 37 + (tax_type_number != null ? tax_type_number.hashCode() : 0);
        result = result * 37 + (tax_type_id != null ? tax_type_id.hashCode() : 0);
        result = result * 37 + (cogs_object_id != null ? cogs_object_id.hashCode() : 0);
        result = result * 37 + (tax_label_order != null ? tax_label_order.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Lists only non-null fields and then replaces the leading ", " with "DisplayDetails{", so an
     * empty instance prints "DisplayDetails{}".
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (name != null) builder.append(", name=").append(name);
      if (percentage != null) builder.append(", percentage=").append(percentage);
      if (calculation_phase != null) builder.append(", calculation_phase=").append(calculation_phase);
      if (inclusion_type != null) builder.append(", inclusion_type=").append(inclusion_type);
      if (tax_type_name != null) builder.append(", tax_type_name=").append(tax_type_name);
      if (tax_type_number != null) builder.append(", tax_type_number=").append(tax_type_number);
      if (tax_type_id != null) builder.append(", tax_type_id=").append(tax_type_id);
      if (cogs_object_id != null) builder.append(", cogs_object_id=").append(cogs_object_id);
      if (tax_label_order != null) builder.append(", tax_label_order=").append(tax_label_order);
      return builder.replace(0, 2, "DisplayDetails{").append('}').toString();
    }

    /**
     * Mutable holder for the nine display fields. Each setter returns the builder so calls can be
     * chained, and nothing is checked before build().
     */
    public static final class Builder extends Message.Builder<DisplayDetails, Builder> {
      public String name;

      public String percentage;

      public CalculationPhase calculation_phase;

      public Fee.InclusionType inclusion_type;

      public String tax_type_name;

      public String tax_type_number;

      public String tax_type_id;

      public String cogs_object_id;

      public Integer tax_label_order;

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder percentage(String percentage) {
        this.percentage = percentage;
        return this;
      }

      public Builder calculation_phase(CalculationPhase calculation_phase) {
        this.calculation_phase = calculation_phase;
        return this;
      }

      public Builder inclusion_type(Fee.InclusionType inclusion_type) {
        this.inclusion_type = inclusion_type;
        return this;
      }

      public Builder tax_type_name(String tax_type_name) {
        this.tax_type_name = tax_type_name;
        return this;
      }

      public Builder tax_type_number(String tax_type_number) {
        this.tax_type_number = tax_type_number;
        return this;
      }

      public Builder tax_type_id(String tax_type_id) {
        this.tax_type_id = tax_type_id;
        return this;
      }

      public Builder cogs_object_id(String cogs_object_id) {
        this.cogs_object_id = cogs_object_id;
        return this;
      }

      public Builder tax_label_order(Integer tax_label_order) {
        this.tax_label_order = tax_label_order;
        return this;
      }

      /**
       * Passes the current values and collected unknown fields to the full constructor; values are
       * not defaulted or validated.
       */
      @Override
      public DisplayDetails build() {
        return new DisplayDetails(name, percentage, calculation_phase, inclusion_type, tax_type_name, tax_type_number, tax_type_id, cogs_object_id, tax_label_order, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_DisplayDetails extends ProtoAdapter<DisplayDetails> {
      public ProtoAdapter_DisplayDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, DisplayDetails.class);
      }

      /**
       * Adds the tagged sizes of all nine fields in encode order plus the unknown bytes. Any
       * change to encode's field list must be mirrored here.
       */
      @Override
      public int encodedSize(DisplayDetails value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.percentage)
            + CalculationPhase.ADAPTER.encodedSizeWithTag(3, value.calculation_phase)
            + Fee.InclusionType.ADAPTER.encodedSizeWithTag(4, value.inclusion_type)
            + ProtoAdapter.STRING.encodedSizeWithTag(5, value.tax_type_name)
            + ProtoAdapter.STRING.encodedSizeWithTag(6, value.tax_type_number)
            + ProtoAdapter.STRING.encodedSizeWithTag(7, value.tax_type_id)
            + ProtoAdapter.STRING.encodedSizeWithTag(8, value.cogs_object_id)
            + ProtoAdapter.INT32.encodedSizeWithTag(9, value.tax_label_order)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, DisplayDetails value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.percentage);
        CalculationPhase.ADAPTER.encodeWithTag(writer, 3, value.calculation_phase);
        Fee.InclusionType.ADAPTER.encodeWithTag(writer, 4, value.inclusion_type);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tax_type_name);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.tax_type_number);
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.tax_type_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.cogs_object_id);
        ProtoAdapter.INT32.encodeWithTag(writer, 9, value.tax_label_order);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Fills a builder from the tag stream, with each string, enum and int32 field read by its
       * own adapter. Repeated tags overwrite earlier values, and unrecognized tags are kept as
       * unknown fields.
       */
      @Override
      public DisplayDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.percentage(ProtoAdapter.STRING.decode(reader)); break;
            // Both enum fields, tags 3 and 4, handle unknown numbers the same way BackingDetails
            // does: the raw number is stored as a varint unknown field under the same tag and the
            // typed field stays null, so re-encoding still writes the value.
            case 3: {
              try {
                builder.calculation_phase(CalculationPhase.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 4: {
              try {
                builder.inclusion_type(Fee.InclusionType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 5: builder.tax_type_name(ProtoAdapter.STRING.decode(reader)); break;
            case 6: builder.tax_type_number(ProtoAdapter.STRING.decode(reader)); break;
            case 7: builder.tax_type_id(ProtoAdapter.STRING.decode(reader)); break;
            case 8: builder.cogs_object_id(ProtoAdapter.STRING.decode(reader)); break;
            case 9: builder.tax_label_order(ProtoAdapter.INT32.decode(reader)); break;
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
       * Holds no nested messages to redact, so only the unknown fields are cleared. Names,
       * percentages and tax identifiers pass through to the redacted copy unchanged.
       */
      @Override
      public DisplayDetails redact(DisplayDetails value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * The money amounts of a fee: the amount applied, the amount it was applied to, and the total
   * after application.
   */
  public static final class Amounts extends Message<Amounts, Amounts.Builder> {
    /**
     * Adapter for Amounts, used both here and by the outer adapter for tag 4.
     */
    public static final ProtoAdapter<Amounts> ADAPTER = new ProtoAdapter_Amounts();

    private static final long serialVersionUID = 0L;

    /**
     * applied_money is marked both client-derived and required under validation. All three money
     * options are metadata only; nothing here computes or checks the values.
     */
    public static final FieldOptions FIELD_OPTIONS_APPLIED_MONEY = new FieldOptions.Builder()
            .squareup_client_derived(true)
            .squareup_validation_required(true)
            .build();

    /**
     * applied_to_money and after_application_total_money are client-derived and carry two version
     * ranges, each since 4.40, instead of a required flag.
     */
    public static final FieldOptions FIELD_OPTIONS_APPLIED_TO_MONEY = new FieldOptions.Builder()
            .squareup_client_derived(true)
            .field_versions(new AppVersionRanges.Builder()
                  .value(Arrays.asList(
                          new AppVersionRange.Builder().since("4.40").build(),
                          new AppVersionRange.Builder().since("4.40").build()))
                    .build())
            .build();

    public static final FieldOptions FIELD_OPTIONS_AFTER_APPLICATION_TOTAL_MONEY = new FieldOptions.Builder()
            .squareup_client_derived(true)
            .field_versions(new AppVersionRanges.Builder()
                  .value(Arrays.asList(
                          new AppVersionRange.Builder().since("4.40").build(),
                          new AppVersionRange.Builder().since("4.40").build()))
                    .build())
            .build();

    /**
     * The amount of money the fee applied.
     *
     * <p>This is a client-derived field.</p>
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money applied_money;

    /**
     * The money amount the fee was applied to.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money applied_to_money;

    /**
     * The money amount that applied_to_money becomes after this specific fee is applied.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money after_application_total_money;

    /**
     * Convenience constructor without unknown fields. All three Money values may be null.
     */
    public Amounts(Money applied_money, Money applied_to_money, Money after_application_total_money) {
      this(applied_money, applied_to_money, after_application_total_money, ByteString.EMPTY);
    }

    /**
     * Stores the three money values as given; nothing checks that after_application_total_money is
     * consistent with the other two.
     */
    public Amounts(Money applied_money, Money applied_to_money, Money after_application_total_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.applied_money = applied_money;
      this.applied_to_money = applied_to_money;
      this.after_application_total_money = after_application_total_money;
    }

    /**
     * Copies the three money references and the unknown fields into a new builder, sharing the
     * Money objects rather than cloning them.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.applied_money = applied_money;
      builder.applied_to_money = applied_to_money;
      builder.after_application_total_money = after_application_total_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Equal only when the unknown bytes and all three money values match; a null amount equals
     * only another null.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(applied_money, o.applied_money)
          && Internal.equals(applied_to_money, o.applied_to_money)
          && Internal.equals(after_application_total_money, o.after_application_total_money);
    }

    /**
     * Cached hash over the unknown fields and the three amounts, where null adds 0 and 0 means
     * "not yet computed".
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
        result = result * 37 + (applied_to_money != null ? applied_to_money.hashCode() : 0);
        result = result * 37 + (after_application_total_money != null ? after_application_total_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Prints only the amounts that are set, so an instance with nothing set prints "Amounts{}".
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (applied_money != null) builder.append(", applied_money=").append(applied_money);
      if (applied_to_money != null) builder.append(", applied_to_money=").append(applied_to_money);
      if (after_application_total_money != null) builder.append(", after_application_total_money=").append(after_application_total_money);
      return builder.replace(0, 2, "Amounts{").append('}').toString();
    }

    /**
     * Mutable holder for the three amounts. The setters chain and accept null.
     */
    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public Money applied_money;

      public Money applied_to_money;

      public Money after_application_total_money;

      public Builder applied_money(Money applied_money) {
        this.applied_money = applied_money;
        return this;
      }

      public Builder applied_to_money(Money applied_to_money) {
        this.applied_to_money = applied_to_money;
        return this;
      }

      public Builder after_application_total_money(Money after_application_total_money) {
        this.after_application_total_money = after_application_total_money;
        return this;
      }

      /**
       * Builds the message from the current amounts and any collected unknown fields.
       */
      @Override
      public Amounts build() {
        return new Amounts(applied_money, applied_to_money, after_application_total_money, super.buildUnknownFields());
      }
    }

    /**
     * Adapter for the amounts message. Its field tags run from 2 to 4, with no tag 1.
     */
    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      public ProtoAdapter_Amounts() {
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class);
      }

      /**
       * Size of the three tagged Money fields plus the unknown bytes, listed in the same order
       * encode writes them.
       */
      @Override
      public int encodedSize(Amounts value) {
        return Money.ADAPTER.encodedSizeWithTag(2, value.applied_money)
            + Money.ADAPTER.encodedSizeWithTag(3, value.applied_to_money)
            + Money.ADAPTER.encodedSizeWithTag(4, value.after_application_total_money)
            + value.unknownFields().size();
      }

      /**
       * Writes the money fields under tags 2, 3 and 4, skipping nulls, then appends the unknown
       * bytes.
       */
      @Override
      public void encode(ProtoWriter writer, Amounts value) throws IOException {
        Money.ADAPTER.encodeWithTag(writer, 2, value.applied_money);
        Money.ADAPTER.encodeWithTag(writer, 3, value.applied_to_money);
        Money.ADAPTER.encodeWithTag(writer, 4, value.after_application_total_money);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Only tags 2 to 4 are recognized. A tag 1 field on the wire falls to the default branch and
       * is kept as unknown, so it survives a decode and re-encode without appearing in any typed
       * field.
       */
      @Override
      public Amounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 2: builder.applied_money(Money.ADAPTER.decode(reader)); break;
            case 3: builder.applied_to_money(Money.ADAPTER.decode(reader)); break;
            case 4: builder.after_application_total_money(Money.ADAPTER.decode(reader)); break;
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
       * Each set amount is replaced by the Money adapter's redacted form and unknown fields are
       * cleared; unset amounts stay null.
       */
      @Override
      public Amounts redact(Amounts value) {
        Builder builder = value.newBuilder();
        if (builder.applied_money != null) builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
        if (builder.applied_to_money != null) builder.applied_to_money = Money.ADAPTER.redact(builder.applied_to_money);
        if (builder.after_application_total_money != null) builder.after_application_total_money = Money.ADAPTER.redact(builder.after_application_total_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Mutable holder for the seven line-item fields, filled by callers or by the adapter's decode
   * and read by newBuilder's copy. Public fields let redact rewrite values in place before
   * building.
   */
  public static final class Builder extends Message.Builder<FeeLineItem, Builder> {

    public IdPair fee_line_item_id_pair;

    public ISO8601Date created_at;

    public BackingDetails write_only_backing_details;

    public DisplayDetails read_only_display_details;

    public Amounts amounts;

    public TranslatedName read_only_translated_name;

    public Boolean write_only_deleted;

    public Builder fee_line_item_id_pair(IdPair fee_line_item_id_pair) {
      this.fee_line_item_id_pair = fee_line_item_id_pair;
      return this;
    }

    public Builder created_at(ISO8601Date created_at) {
      this.created_at = created_at;
      return this;
    }

    public Builder write_only_backing_details(BackingDetails write_only_backing_details) {
      this.write_only_backing_details = write_only_backing_details;
      return this;
    }

    public Builder read_only_display_details(DisplayDetails read_only_display_details) {
      this.read_only_display_details = read_only_display_details;
      return this;
    }

    public Builder amounts(Amounts amounts) {
      this.amounts = amounts;
      return this;
    }

    public Builder read_only_translated_name(TranslatedName read_only_translated_name) {
      this.read_only_translated_name = read_only_translated_name;
      return this;
    }

    public Builder write_only_deleted(Boolean write_only_deleted) {
      this.write_only_deleted = write_only_deleted;
      return this;
    }

    /**
     * Passes the current fields and unknown fields to the full constructor. No required-field
     * check is done, so a line item can be built with a null ID pair or amounts despite their
     * validation options.
     */
    @Override
    public FeeLineItem build() {
      return new FeeLineItem(fee_line_item_id_pair, created_at, write_only_backing_details, read_only_display_details, amounts, read_only_translated_name, write_only_deleted, super.buildUnknownFields());
    }
  }
}
