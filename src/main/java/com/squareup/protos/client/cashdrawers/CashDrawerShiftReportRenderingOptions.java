/*
 * Models a protobuf message with no declared fields, so every byte it carries lives in its
 * unknown-field buffer. Decoding gathers each tag into that buffer through the nested Builder, and
 * encoding writes the buffer back as it is. Equality, hashing and sizing all work on the buffer
 * alone. Redaction drops the buffer, so a redacted value equals a newly constructed empty one.
 */
package com.squareup.protos.client.cashdrawers;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class CashDrawerShiftReportRenderingOptions extends Message<CashDrawerShiftReportRenderingOptions, CashDrawerShiftReportRenderingOptions.Builder> {
  public static final ProtoAdapter<CashDrawerShiftReportRenderingOptions> ADAPTER = new ProtoAdapter_CashDrawerShiftReportRenderingOptions();

  private static final long serialVersionUID = 0L;

  public CashDrawerShiftReportRenderingOptions() {
    this(ByteString.EMPTY);
  }

  public CashDrawerShiftReportRenderingOptions(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CashDrawerShiftReportRenderingOptions)) return false;
    return unknownFields().equals(((CashDrawerShiftReportRenderingOptions) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means not yet computed, so an instance whose unknown bytes hash to 0
    // recomputes on every call. Any other result is stored back so later calls skip the work.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is always empty here, so replace just inserts the prefix and the text is always
    // CashDrawerShiftReportRenderingOptions{}, whatever unknown bytes are held.
    return builder.replace(0, 2, "CashDrawerShiftReportRenderingOptions{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CashDrawerShiftReportRenderingOptions, Builder> {
    public Builder() {
    }

    @Override
    public CashDrawerShiftReportRenderingOptions build() {
      return new CashDrawerShiftReportRenderingOptions(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CashDrawerShiftReportRenderingOptions extends ProtoAdapter<CashDrawerShiftReportRenderingOptions> {
    ProtoAdapter_CashDrawerShiftReportRenderingOptions() {
      super(FieldEncoding.LENGTH_DELIMITED, CashDrawerShiftReportRenderingOptions.class);
    }

    @Override
    public int encodedSize(CashDrawerShiftReportRenderingOptions value) {
      // Only the raw unknown bytes count, which matches exactly what encode writes; an instance
      // with no unknown bytes sizes to 0.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CashDrawerShiftReportRenderingOptions value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CashDrawerShiftReportRenderingOptions decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Every tag falls to the default branch,
      // because no field is declared.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage has to be handed back here after the loop so the reader leaves
      // this message's bounds.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public CashDrawerShiftReportRenderingOptions redact(CashDrawerShiftReportRenderingOptions value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
