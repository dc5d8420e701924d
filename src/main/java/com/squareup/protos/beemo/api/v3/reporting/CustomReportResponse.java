/*
 * Defines an immutable protocol buffer message that holds a repeated list of CustomReport entries
 * under field tag 1, along with the Wire adapter that sizes, writes, reads and redacts it. Values
 * come from the nested Builder or from the adapter's decode. Decode appends each tag 1 entry to
 * the builder's list and keeps any other tag as unknown field bytes. Those bytes travel with the
 * message through newBuilder, equals, hashCode and encode, and encode writes them after the known
 * entries.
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

public final class CustomReportResponse extends Message<CustomReportResponse, CustomReportResponse.Builder> {
  /**
   * Shared adapter used for encoding, decoding and redaction; the constructor also passes it to
   * the Message superclass.
   */
  public static final ProtoAdapter<CustomReportResponse> ADAPTER = new ProtoAdapter_CustomReportResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Repeated tag 1: each element is written as its own tag 1 record, so an empty list contributes
   * nothing to the encoding.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.CustomReport#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CustomReport> custom_report;

  public CustomReportResponse(List<CustomReport> custom_report) {
    this(custom_report, ByteString.EMPTY);
  }

  /**
   * Both constructors and Builder.build end here; the list is stored only after passing through
   * Internal.immutableCopyOf, and unknownFields goes to the superclass unchanged.
   */
  public CustomReportResponse(List<CustomReport> custom_report, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.custom_report = Internal.immutableCopyOf("custom_report", custom_report);
  }

  /**
   * Gives the builder the result of Internal.copyOf rather than this message's own list reference,
   * and carries the unknown fields along; redact starts from this.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.custom_report = Internal.copyOf("custom_report", custom_report);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields are compared first, so two responses with equal lists still differ when only
   * one was decoded with extra tags.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CustomReportResponse)) return false;
    CustomReportResponse o = (CustomReportResponse) other;
    return unknownFields().equals(o.unknownFields())
        && custom_report.equals(o.custom_report);
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * message whose hash works out to 0 is recomputed on every call. The value is the unknown-field
   * hash times 37 plus the list hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + custom_report.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  /**
   * Each present field appends a leading comma and space, and replace(0, 2, ...) swaps those two
   * characters for the prefix. A non-empty list prints as
   * CustomReportResponse{custom_report=[...]}. With an empty list the buffer stays empty,
   * StringBuilder.replace clamps the range, and the result is CustomReportResponse{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!custom_report.isEmpty()) builder.append(", custom_report=").append(custom_report);
    return builder.replace(0, 2, "CustomReportResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CustomReportResponse, Builder> {
    public List<CustomReport> custom_report;

    public Builder() {
      custom_report = Internal.newMutableList();
    }

    /**
     * After the element check, the builder keeps the passed list object itself, not a copy, so the
     * caller's later changes to that list are visible here until build.
     */
    public Builder custom_report(List<CustomReport> custom_report) {
      Internal.checkElementsNotNull(custom_report);
      this.custom_report = custom_report;
      return this;
    }

    @Override
    public CustomReportResponse build() {
      return new CustomReportResponse(custom_report, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CustomReportResponse extends ProtoAdapter<CustomReportResponse> {
    ProtoAdapter_CustomReportResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CustomReportResponse.class);
    }

    /**
     * Must add the same parts that encode writes, the repeated tag 1 records and then the unknown
     * bytes, because an enclosing message uses this size as a length prefix.
     */
    @Override
    public int encodedSize(CustomReportResponse value) {
      return CustomReport.ADAPTER.asRepeated().encodedSizeWithTag(1, value.custom_report)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CustomReportResponse value) throws IOException {
      CustomReport.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.custom_report);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tags until nextTag returns -1. Each tag 1 record decodes one CustomReport and appends
     * it, so list order follows wire order. Other tags are read with the raw adapter for their
     * wire encoding and kept as unknown fields. endMessage must receive the token from
     * beginMessage before build.
     */
    @Override
    public CustomReportResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.custom_report.add(CustomReport.ADAPTER.decode(reader)); break;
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
     * Redacts every list element through CustomReport's adapter, then drops all unknown fields,
     * which are only raw bytes at this level.
     */
    @Override
    public CustomReportResponse redact(CustomReportResponse value) {
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.custom_report, CustomReport.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
