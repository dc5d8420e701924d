/*
 * Immutable protobuf message for one node of a report tree: an optional aggregate, the group-by
 * type and value that node stands for, and a repeated list of child reports of the same type, so
 * reports can nest to any depth. The nested ADAPTER does the wire work: decode reads tags into a
 * Builder and calls build, encode and encodedSize walk the same tags 1, 2, 3 and 6, and redact
 * rebuilds through newBuilder. The Builder holds mutable state until build, which takes immutable
 * copies of the lists, and fields this class does not know are carried as unknown bytes.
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

public final class CustomReport extends Message<CustomReport, CustomReport.Builder> {
  /**
   * Single adapter for this type; it also encodes and decodes each sub_report entry, which makes
   * the wire format recursive.
   */
  public static final ProtoAdapter<CustomReport> ADAPTER = new ProtoAdapter_CustomReport();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.Aggregate#ADAPTER"
  )
  public final Aggregate aggregate;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.CustomReport#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CustomReport> sub_report;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.GroupByType#ADAPTER"
  )
  public final GroupByType group_by_type;

  /**
   * Tag 6 follows tag 3, so wire tags 4 and 5 reach decode's default branch and are kept as
   * unknown fields.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.GroupByValue#ADAPTER"
  )
  public final GroupByValue group_by_value;

  public CustomReport(Aggregate aggregate, List<CustomReport> sub_report, GroupByType group_by_type, GroupByValue group_by_value) {
    this(aggregate, sub_report, group_by_type, group_by_value, ByteString.EMPTY);
  }

  public CustomReport(Aggregate aggregate, List<CustomReport> sub_report, GroupByType group_by_type, GroupByValue group_by_value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.aggregate = aggregate;
    // Stores an immutable copy, so later changes to the caller's or a builder's list do not reach
    // this message.
    this.sub_report = Internal.immutableCopyOf("sub_report", sub_report);
    this.group_by_type = group_by_type;
    this.group_by_value = group_by_value;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.aggregate = aggregate;
    // Gives the builder its own mutable copy, because this message's list is immutable and the
    // builder's list must accept add calls.
    builder.sub_report = Internal.copyOf("sub_report", sub_report);
    builder.group_by_type = group_by_type;
    builder.group_by_value = group_by_value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CustomReport)) return false;
    CustomReport o = (CustomReport) other;
    // Unknown fields count toward equality, so two reports differing only in unrecognized bytes
    // are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(aggregate, o.aggregate)
        && sub_report.equals(o.sub_report)
        && Internal.equals(group_by_type, o.group_by_type)
        && Internal.equals(group_by_value, o.group_by_value);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed, so a report
    // whose true hash is 0 is recomputed on each call; fields are folded in declaration order,
    // multiplying by 37 at each step.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (aggregate != null ? aggregate.hashCode() : 0);
      result = result * 37 + sub_report.hashCode();
      result = result * 37 + (group_by_type != null ? group_by_type.hashCode() : 0);
      result = result * 37 + (group_by_value != null ? group_by_value.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (aggregate != null) builder.append(", aggregate=").append(aggregate);
    if (!sub_report.isEmpty()) builder.append(", sub_report=").append(sub_report);
    if (group_by_type != null) builder.append(", group_by_type=").append(group_by_type);
    if (group_by_value != null) builder.append(", group_by_value=").append(group_by_value);
    // Each present field added a leading comma and space, and replacing the first two characters
    // swaps that for the header: ", aggregate=A" becomes "CustomReport{aggregate=A}", and an empty
    // buffer yields "CustomReport{}".
    return builder.replace(0, 2, "CustomReport{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CustomReport, Builder> {
    public Aggregate aggregate;

    public List<CustomReport> sub_report;

    public GroupByType group_by_type;

    public GroupByValue group_by_value;

    public Builder() {
      // Starts empty and mutable so decode can append child reports one at a time.
      sub_report = Internal.newMutableList();
    }

    public Builder aggregate(Aggregate aggregate) {
      this.aggregate = aggregate;
      return this;
    }

    public Builder sub_report(List<CustomReport> sub_report) {
      Internal.checkElementsNotNull(sub_report);
      // The caller's list is kept as given, not copied; build takes the immutable copy.
      this.sub_report = sub_report;
      return this;
    }

    public Builder group_by_type(GroupByType group_by_type) {
      this.group_by_type = group_by_type;
      return this;
    }

    public Builder group_by_value(GroupByValue group_by_value) {
      this.group_by_value = group_by_value;
      return this;
    }

    @Override
    public CustomReport build() {
      return new CustomReport(aggregate, sub_report, group_by_type, group_by_value, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CustomReport extends ProtoAdapter<CustomReport> {
    ProtoAdapter_CustomReport() {
      super(FieldEncoding.LENGTH_DELIMITED, CustomReport.class);
    }

    @Override
    public int encodedSize(CustomReport value) {
      // Must agree with encode tag for tag, because this size frames the message when it is
      // nested; absent single fields and an empty list add nothing.
      return Aggregate.ADAPTER.encodedSizeWithTag(1, value.aggregate)
          + CustomReport.ADAPTER.asRepeated().encodedSizeWithTag(2, value.sub_report)
          + GroupByType.ADAPTER.encodedSizeWithTag(3, value.group_by_type)
          + GroupByValue.ADAPTER.encodedSizeWithTag(6, value.group_by_value)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CustomReport value) throws IOException {
      Aggregate.ADAPTER.encodeWithTag(writer, 1, value.aggregate);
      CustomReport.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.sub_report);
      GroupByType.ADAPTER.encodeWithTag(writer, 3, value.group_by_type);
      GroupByValue.ADAPTER.encodeWithTag(writer, 6, value.group_by_value);
      // Unknown fields are written raw, after all known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CustomReport decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token pairs with endMessage below; nextTag returns -1 once this message's bytes are
      // used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.aggregate(Aggregate.ADAPTER.decode(reader)); break;
          // Each occurrence of tag 2 appends one child, decoded recursively by this same adapter.
          case 2: builder.sub_report.add(CustomReport.ADAPTER.decode(reader)); break;
          case 3: {
            try {
              builder.group_by_type(GroupByType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number this code does not know is kept as an unknown varint under tag 3
              // instead of failing, so encode writes it back.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: builder.group_by_value(GroupByValue.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag is read raw by its wire encoding and stored as unknown, so it survives
            // a round trip.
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
    public CustomReport redact(CustomReport value) {
      Builder builder = value.newBuilder();
      // Redaction recurses through the aggregate, every child report and the group-by value, while
      // group_by_type is kept as is and unknown fields are dropped.
      if (builder.aggregate != null) builder.aggregate = Aggregate.ADAPTER.redact(builder.aggregate);
      Internal.redactElements(builder.sub_report, CustomReport.ADAPTER);
      if (builder.group_by_value != null) builder.group_by_value = GroupByValue.ADAPTER.redact(builder.group_by_value);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
