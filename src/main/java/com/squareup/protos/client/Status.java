/*
 * Protobuf message describing an outcome through a title string (tag 1), a description string (tag
 * 2) and a Boolean success flag (tag 3), plus any unrecognised fields read from the wire. The
 * nested adapter decodes tags into a Builder and builds it, while encodedSize and encode walk the
 * same three tags in order and then the kept unknown bytes, so their results must agree.
 * AddTendersResponse embeds this message and calls this adapter for its own size, encoding,
 * decoding and redaction.
 */
package com.squareup.protos.client;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class Status extends Message<Status, Status.Builder> {
  public static final ProtoAdapter<Status> ADAPTER = new ProtoAdapter_Status();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_LOCALIZED_TITLE = "";

  public static final String DEFAULT_LOCALIZED_DESCRIPTION = "";

  /**
   * The type is Boolean so that an absent flag can be told apart: decode leaves success null when
   * tag 3 is missing, and neither constructor replaces null with this false.
   */
  public static final Boolean DEFAULT_SUCCESS = false;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String localized_title;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String localized_description;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean success;

  public Status(String localized_title, String localized_description, Boolean success) {
    this(localized_title, localized_description, success, ByteString.EMPTY);
  }

  /**
   * Fields are stored as given with no validation, and any of them may be null.
   */
  public Status(String localized_title, String localized_description, Boolean success, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.localized_title = localized_title;
    this.localized_description = localized_description;
    this.success = success;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.localized_title = localized_title;
    builder.localized_description = localized_description;
    builder.success = success;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Status)) return false;
    Status o = (Status) other;
    // Internal.equals is used for each field because each may be null; a null success and
    // Boolean.FALSE are therefore unequal, so a Status decoded without tag 3 differs from one
    // built with success(false).
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(localized_title, o.localized_title)
        && Internal.equals(localized_description, o.localized_description)
        && Internal.equals(success, o.success);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (localized_title != null ? localized_title.hashCode() : 0);
      result = result * 37 + (localized_description != null ? localized_description.hashCode() : 0);
      // Boolean.hashCode gives different values for true and false, and a null flag contributes 0;
      // the result is cached in super.hashCode.
      result = result * 37 + (success != null ? success.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (localized_title != null) builder.append(", localized_title=").append(localized_title);
    if (localized_description != null) builder.append(", localized_description=").append(localized_description);
    // Null fields are skipped, so a Status with only success set prints as Status{success=true}.
    if (success != null) builder.append(", success=").append(success);
    return builder.replace(0, 2, "Status{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Status, Builder> {
    public String localized_title;

    public String localized_description;

    public Boolean success;

    public Builder() {
    }

    public Builder localized_title(String localized_title) {
      this.localized_title = localized_title;
      return this;
    }

    public Builder localized_description(String localized_description) {
      this.localized_description = localized_description;
      return this;
    }

    /**
     * Setters keep the value without checks and return this for chaining; build reads the fields
     * at the moment it is called.
     */
    public Builder success(Boolean success) {
      this.success = success;
      return this;
    }

    @Override
    public Status build() {
      return new Status(localized_title, localized_description, success, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Status extends ProtoAdapter<Status> {
    ProtoAdapter_Status() {
      super(FieldEncoding.LENGTH_DELIMITED, Status.class);
    }

    @Override
    public int encodedSize(Status value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.localized_title)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.localized_description)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.success)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Status value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.localized_title);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.localized_description);
      // success is written last, as a bool under tag 3, followed by the unknown bytes, in the same
      // order encodedSize counts them.
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.success);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Status decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.localized_title(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.localized_description(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag overwrites the earlier value, so the last occurrence wins.
          case 3: builder.success(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unknown tags are kept rather than rejected, so re-encoding this Status writes those
            // fields back.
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
    public Status redact(Status value) {
      // All three known fields are kept as they are; only unknown fields are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
