/*
 * Defines an immutable protocol buffer message that pairs an optional GroupByType enum (tag 1)
 * with a repeated list of GroupByValue messages (tag 2), along with the Wire adapter that sizes,
 * writes, reads and redacts it. Decode fills a Builder and then builds the message. An enum number
 * that GroupByType's adapter cannot map is kept as a raw varint unknown field, so it survives
 * re-encoding. Other unrecognised tags are kept the same way, and equals and hashCode include
 * those unknown bytes.
 */
package com.squareup.protos.beemo.api.v3.reporting;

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

public final class Filter extends Message<Filter, Filter.Builder> {
  public static final ProtoAdapter<Filter> ADAPTER = new ProtoAdapter_Filter();

  private static final long serialVersionUID = 0L;

  /**
   * Neither constructor nor decode substitutes this constant, so a message without tag 1 has
   * group_by_type null, not DAY.
   */
  public static final GroupByType DEFAULT_GROUP_BY_TYPE = GroupByType.DAY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.GroupByType#ADAPTER"
  )
  public final GroupByType group_by_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.GroupByValue#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<GroupByValue> group_by_value;

  public Filter(GroupByType group_by_type, List<GroupByValue> group_by_value) {
    this(group_by_type, group_by_value, ByteString.EMPTY);
  }

  /**
   * group_by_type may be null and is stored as given; only the list passes through
   * Internal.immutableCopyOf.
   */
  public Filter(GroupByType group_by_type, List<GroupByValue> group_by_value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.group_by_type = group_by_type;
    this.group_by_value = Internal.immutableCopyOf("group_by_value", group_by_value);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.group_by_type = group_by_type;
    builder.group_by_value = Internal.copyOf("group_by_value", group_by_value);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Filter)) return false;
    Filter o = (Filter) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(group_by_type, o.group_by_type)
        && group_by_value.equals(o.group_by_value);
  }

  /**
   * The cached-hash scheme treats 0 as not yet computed. The fold runs over unknown fields, then
   * the enum (0 when null), then the list, multiplying by 37 before each addition, so reordering
   * the steps changes every hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (group_by_type != null ? group_by_type.hashCode() : 0);
      result = result * 37 + group_by_value.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  /**
   * Prints only present fields: DAY with an empty list gives Filter{group_by_type=DAY}, and
   * nothing set gives Filter{}. Unknown fields are never printed.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (group_by_type != null) builder.append(", group_by_type=").append(group_by_type);
    if (!group_by_value.isEmpty()) builder.append(", group_by_value=").append(group_by_value);
    return builder.replace(0, 2, "Filter{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Filter, Builder> {
    public GroupByType group_by_type;

    public List<GroupByValue> group_by_value;

    public Builder() {
      group_by_value = Internal.newMutableList();
    }

    public Builder group_by_type(GroupByType group_by_type) {
      this.group_by_type = group_by_type;
      return this;
    }

    /**
     * Keeps the caller's list object after the element check, so later changes to it by the caller
     * reach the builder.
     */
    public Builder group_by_value(List<GroupByValue> group_by_value) {
      Internal.checkElementsNotNull(group_by_value);
      this.group_by_value = group_by_value;
      return this;
    }

    @Override
    public Filter build() {
      return new Filter(group_by_type, group_by_value, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Filter extends ProtoAdapter<Filter> {
    ProtoAdapter_Filter() {
      super(FieldEncoding.LENGTH_DELIMITED, Filter.class);
    }

    /**
     * Must sum the same three parts that encode writes, in the same tags: the enum at 1, each list
     * element at 2, then the unknown bytes.
     */
    @Override
    public int encodedSize(Filter value) {
      return GroupByType.ADAPTER.encodedSizeWithTag(1, value.group_by_type)
          + GroupByValue.ADAPTER.asRepeated().encodedSizeWithTag(2, value.group_by_value)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Filter value) throws IOException {
      GroupByType.ADAPTER.encodeWithTag(writer, 1, value.group_by_type);
      GroupByValue.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.group_by_value);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * A repeated tag 1 overwrites the earlier enum value, while every tag 2 record appends one
     * GroupByValue, so list order follows wire order.
     */
    @Override
    public Filter decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // When GroupByType.fromValue has no constant for the number, the enum adapter throws
            // EnumConstantNotFoundException. The caught number is then stored as a VARINT unknown
            // field under tag 1, so group_by_type stays null but re-encoding still writes the
            // number. For example, a wire value of 14 decodes to a null group_by_type plus an
            // unknown tag 1 varint 14.
            try {
              builder.group_by_type(GroupByType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.group_by_value.add(GroupByValue.ADAPTER.decode(reader)); break;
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
     * Only the list elements are redacted. group_by_type is kept as is, and all unknown fields are
     * dropped, including any unmapped enum numbers that decode stored there.
     */
    @Override
    public Filter redact(Filter value) {
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.group_by_value, GroupByValue.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
