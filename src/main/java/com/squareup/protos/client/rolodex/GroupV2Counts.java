/*
 * Holds three per-group customer counts as an immutable protobuf message; it is the type of
 * GroupV2's counts field and is encoded through GroupV2Counts.ADAPTER. Each count is a nullable
 * Integer, so a tag absent on the wire stays null rather than becoming 0. The Builder collects
 * values, and build() creates the message together with any unknown tags read from the wire. The
 * nested adapter encodes the three int32 fields in tag order, followed by those unknown bytes.
 */
package com.squareup.protos.client.rolodex;

import com.google.protobuf.FieldOptions;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class GroupV2Counts extends Message<GroupV2Counts, GroupV2Counts.Builder> {
  /**
   * Codec that each constructor passes to the base class; GroupV2's adapter calls it for tag 6.
   */
  public static final ProtoAdapter<GroupV2Counts> ADAPTER = new ProtoAdapter_GroupV2Counts();

  private static final long serialVersionUID = 0L;

  /**
   * All three counts are flagged required only as metadata; nothing here rejects a null count on
   * build or encode.
   */
  public static final FieldOptions FIELD_OPTIONS_NUM_CUSTOMERS = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_NUM_EMAILABLE = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  public static final FieldOptions FIELD_OPTIONS_NUM_MANUAL = new FieldOptions.Builder()
      .squareup_validation_required(true)
      .build();

  /**
   * Proto defaults for the counts. build() never substitutes them, so code that reads a count
   * which may be absent must handle null itself.
   */
  public static final Integer DEFAULT_NUM_CUSTOMERS = 0;

  public static final Integer DEFAULT_NUM_EMAILABLE = 0;

  public static final Integer DEFAULT_NUM_MANUAL = 0;

  /**
   * The total number of customers in the group.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer num_customers;

  /**
   * The number of customers in the group who can be emailed.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer num_emailable;

  /**
   * The number of customers that have been manually added to the group.
   */
  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer num_manual;

  /**
   * For values created in code, which have no unknown fields.
   */
  public GroupV2Counts(Integer num_customers, Integer num_emailable, Integer num_manual) {
    this(num_customers, num_emailable, num_manual, ByteString.EMPTY);
  }

  /**
   * No range checks are made. Negative counts, or num_emailable larger than num_customers, are
   * stored and encoded as given.
   */
  public GroupV2Counts(Integer num_customers, Integer num_emailable, Integer num_manual,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.num_customers = num_customers;
    this.num_emailable = num_emailable;
    this.num_manual = num_manual;
  }

  /**
   * Copies the values and unknown bytes into a new Builder; redact starts from this to work on the
   * current values.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.num_customers = num_customers;
    builder.num_emailable = num_emailable;
    builder.num_manual = num_manual;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Compares unknown bytes first, then each count with a null-aware comparison, so a null count
   * equals only another null.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupV2Counts)) return false;
    GroupV2Counts o = (GroupV2Counts) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(num_customers, o.num_customers)
        && Internal.equals(num_emailable, o.num_emailable)
        && Internal.equals(num_manual, o.num_manual);
  }

  /**
   * Cached hash. With all counts null the result is just the unknown-field hash. A total of 0 is
   * recomputed on every call, because 0 marks the cache as empty.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (num_customers != null ? num_customers.hashCode() : 0);
      result = result * 37 + (num_emailable != null ? num_emailable.hashCode() : 0);
      result = result * 37 + (num_manual != null ? num_manual.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Example: num_customers 12 and num_manual 3 with num_emailable null build ", num_customers=12,
   * num_manual=3". Replacing the first two characters then gives "GroupV2Counts{num_customers=12,
   * num_manual=3}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (num_customers != null) builder.append(", num_customers=").append(num_customers);
    if (num_emailable != null) builder.append(", num_emailable=").append(num_emailable);
    if (num_manual != null) builder.append(", num_manual=").append(num_manual);
    return builder.replace(0, 2, "GroupV2Counts{").append('}').toString();
  }

  private static final class ProtoAdapter_GroupV2Counts extends ProtoAdapter<GroupV2Counts> {
    ProtoAdapter_GroupV2Counts() {
      super(FieldEncoding.LENGTH_DELIMITED, GroupV2Counts.class);
    }

    /**
     * Must match encode byte for byte: three optional int32 fields, where an absent count adds
     * nothing, plus the raw unknown bytes. A negative count costs ten bytes, since protobuf
     * sign-extends negative int32 varints.
     */
    @Override
    public int encodedSize(GroupV2Counts value) {
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.num_customers)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.num_emailable)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.num_manual)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GroupV2Counts value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.num_customers);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.num_emailable);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.num_manual);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Same loop as GroupV2's decode: a repeated tag overwrites the earlier count, and unrecognised
     * tags are kept with their wire encoding so they can be written back out.
     */
    @Override
    public GroupV2Counts decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.num_customers(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.num_emailable(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.num_manual(ProtoAdapter.INT32.decode(reader)); break;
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
    public GroupV2Counts redact(GroupV2Counts value) {
      // Keeps the three counts unchanged and only drops unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Fields start null; each setter also accepts null, which clears a count before build().
   */
  public static final class Builder extends Message.Builder<GroupV2Counts, Builder> {
    public Integer num_customers;

    public Integer num_emailable;

    public Integer num_manual;

    public Builder() {
    }

    /**
     * The total number of customers in the group.
     */
    public Builder num_customers(Integer num_customers) {
      this.num_customers = num_customers;
      return this;
    }

    /**
     * The number of customers in the group who can be emailed.
     */
    public Builder num_emailable(Integer num_emailable) {
      this.num_emailable = num_emailable;
      return this;
    }

    /**
     * The number of customers that have been manually added to the group.
     */
    public Builder num_manual(Integer num_manual) {
      this.num_manual = num_manual;
      return this;
    }

    @Override
    public GroupV2Counts build() {
      // Passes the counts through unchanged, so an unset count becomes a null field, not the
      // DEFAULT_ value.
      return new GroupV2Counts(num_customers, num_emailable, num_manual, super.buildUnknownFields());
    }
  }
}
