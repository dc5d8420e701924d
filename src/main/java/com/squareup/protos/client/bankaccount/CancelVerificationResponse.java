/*
 * Defines an immutable Wire protobuf response holding a success flag under tag 1 and a message
 * string under tag 2, plus unrecognized fields as raw bytes. A Builder gathers the values and
 * build() creates the message, and newBuilder() copies a message back into a Builder. The private
 * adapter sizes, writes and reads the two fields and keeps unknown tags on decode. Neither field
 * is marked redacted, so redact() only strips unknown fields.
 */
package com.squareup.protos.client.bankaccount;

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

public final class CancelVerificationResponse extends Message<CancelVerificationResponse, CancelVerificationResponse.Builder> {
  public static final ProtoAdapter<CancelVerificationResponse> ADAPTER = new ProtoAdapter_CancelVerificationResponse();
  
  /**
   * These options mark success as required for validation and message as non-empty; nothing in
   * this class enforces either, so build() accepts nulls.
   */
  public static final FieldOptions FIELD_OPTIONS_SUCCESS = new FieldOptions.Builder()
    .squareup_validation_required(true)
    .build();

  public static final FieldOptions FIELD_OPTIONS_MESSAGE = new FieldOptions.Builder()
    .not_empty(true)
    .build();
  
  /**
   * Not applied by the constructors or the Builder, so an unset success stays null, which is
   * distinct from false in equals and toString.
   */
  public static final Boolean DEFAULT_SUCCESS = false;
  
  public static final String DEFAULT_MESSAGE = "";
  
  private static final long serialVersionUID = 0L;
  
  /**
   * Indicates if the verification cancellation was successful.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean success;
  
  /**
   * Associated message to the response.
   */
  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message;
  
  public CancelVerificationResponse(Boolean success, String message) {
    this(success, message, ByteString.EMPTY);
  }
  
  /**
   * Values are stored as given; unknownFields holds the raw bytes of unrecognized tags and goes to
   * the superclass.
   */
  public CancelVerificationResponse(Boolean success, String message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.success = success;
    this.message = message;
  }
  
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.success = success;
    builder.message = message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CancelVerificationResponse)) {
      return false;
    }
    CancelVerificationResponse o = (CancelVerificationResponse) other;
    // Unknown bytes count toward equality, so messages with the same success and message but
    // different unrecognized data differ.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(success, o.success)
        && Internal.equals(message, o.message);
  }
  
  @Override
  public int hashCode() {
    // The inherited cache uses 0 to mean not computed, so a hash of exactly 0 is recomputed on
    // each call; each field adds its hash, or 0 for null, after multiplying by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (success != null ? success.hashCode() : 0);
      result = result * 37 + (message != null ? message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
  
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (success != null) builder.append(", success=").append(success);
    if (message != null) builder.append(", message=").append(message);
    // Both fields print in full; for example, success true and message "ok" give
    // "CancelVerificationResponse{success=true, message=ok}", and with both null the result is
    // "CancelVerificationResponse{}".
    return builder.replace(0, 2, "CancelVerificationResponse{").append('}').toString();
  }
  
  public static final class Builder extends Message.Builder<CancelVerificationResponse, Builder> {
    public Boolean success;
    
    public String message;
    
    public Builder() {
    }
    
    /**
     * Indicates if the verification cancellation was successful.
     */
    public Builder success(Boolean success) {
      this.success = success;
      return this;
    }
    
    /**
     * Associated message to the response.
     */
    public Builder message(String message) {
      this.message = message;
      return this;
    }
    
    @Override
    public CancelVerificationResponse build() {
      // Each call creates a new message from the current values and the unknown fields collected
      // so far.
      return new CancelVerificationResponse(success, message, super.buildUnknownFields());
    }
  }
  
  private static final class ProtoAdapter_CancelVerificationResponse extends ProtoAdapter<CancelVerificationResponse> {
    public ProtoAdapter_CancelVerificationResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CancelVerificationResponse.class);
    }
    
    @Override
    public int encodedSize(CancelVerificationResponse value) {
      // The sum has to match exactly what encode writes for tags 1 and 2, plus the unknown bytes
      // appended verbatim.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
          + value.unknownFields().size();
    }
    
    @Override
    public void encode(ProtoWriter writer, CancelVerificationResponse value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message);
      writer.writeBytes(value.unknownFields());
    }
    
    @Override
    public CancelVerificationResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1; a repeated tag 1 or 2 overwrites the earlier value, so the
      // last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.success(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.message(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unlisted tags are read with their wire encoding and kept as unknown fields, so they
            // are written back out on the next encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
    
    @Override
    public CancelVerificationResponse redact(CancelVerificationResponse value) {
      // Keeps success and message and removes only unknown fields, so the redacted copy shows the
      // same text as the original.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
