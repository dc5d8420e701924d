/*
 * Defines an immutable protocol-buffer response that carries an allow flag and three display
 * strings, together with its builder and the adapter that encodes and decodes it. Values flow from
 * Builder.build or ADAPTER.decode into the final fields, and newBuilder copies them back out for
 * edits. The adapter writes tags 1 to 4 and then any unknown fields captured during decoding, so
 * unrecognized tags pass through unchanged.
 */
package com.squareup.protos.messagehub.service;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class AllowConversationResponse extends Message<AllowConversationResponse, AllowConversationResponse.Builder> {
  /**
   * Shared adapter handed to every instance through super; the WireField annotations name the BOOL
   * and STRING adapters by the same kind of field reference.
   */
  public static final ProtoAdapter<AllowConversationResponse> ADAPTER = new ProtoAdapter_AllowConversationResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Defaults for the four fields; unset fields stay null rather than taking these values, so
   * readers that need false or an empty string must substitute them.
   */
  public static final Boolean DEFAULT_ALLOW = false;

  public static final String DEFAULT_VIEW_TITLE = "";

  public static final String DEFAULT_HELP_TIP_TITLE = "";

  public static final String DEFAULT_HELP_TIP_SUBTITLE = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String view_title;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String help_tip_title;

  @WireField(
      tag = 4,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String help_tip_subtitle;

  public AllowConversationResponse(Boolean allow, String view_title, String help_tip_title, String help_tip_subtitle) {
    this(allow, view_title, help_tip_title, help_tip_subtitle, ByteString.EMPTY);
  }

  /**
   * unknownFields carries the raw bytes of any tag other than 1 to 4, kept so they can be written
   * back out.
   */
  public AllowConversationResponse(Boolean allow, String view_title, String help_tip_title, String help_tip_subtitle, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.allow = allow;
    this.view_title = view_title;
    this.help_tip_title = help_tip_title;
    this.help_tip_subtitle = help_tip_subtitle;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.allow = allow;
    builder.view_title = view_title;
    builder.help_tip_title = help_tip_title;
    builder.help_tip_subtitle = help_tip_subtitle;
    // Retained unknown fields are copied too, so a rebuilt message re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AllowConversationResponse)) return false;
    AllowConversationResponse o = (AllowConversationResponse) other;
    // Equality includes unknown fields, and Internal.equals treats two nulls as equal, so two
    // messages with the same fields unset compare equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(allow, o.allow)
        && Internal.equals(view_title, o.view_title)
        && Internal.equals(help_tip_title, o.help_tip_title)
        && Internal.equals(help_tip_subtitle, o.help_tip_subtitle);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result; a computed 0 looks the same as not yet
    // computed and is redone on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field contributes result*37 plus its hash, with null counting as 0; with only allow
      // set to true, the result is (unknownHash*37 + 1231)*37*37*37.
      result = result * 37 + (allow != null ? allow.hashCode() : 0);
      result = result * 37 + (view_title != null ? view_title.hashCode() : 0);
      result = result * 37 + (help_tip_title != null ? help_tip_title.hashCode() : 0);
      result = result * 37 + (help_tip_subtitle != null ? help_tip_subtitle.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (allow != null) builder.append(", allow=").append(allow);
    if (view_title != null) builder.append(", view_title=").append(view_title);
    if (help_tip_title != null) builder.append(", help_tip_title=").append(help_tip_title);
    if (help_tip_subtitle != null) builder.append(", help_tip_subtitle=").append(help_tip_subtitle);
    // Drops the leading ", " of the first appended field; when no field is set, the result is
    // AllowConversationResponse{}.
    return builder.replace(0, 2, "AllowConversationResponse{").append('}').toString();
  }

  /**
   * Builder with public mutable fields; build passes them on as they are, with no defaults filled
   * in and no required checks.
   */
  public static final class Builder extends Message.Builder<AllowConversationResponse, Builder> {
    public Boolean allow;

    public String view_title;

    public String help_tip_title;

    public String help_tip_subtitle;

    public Builder allow(Boolean allow) {
      this.allow = allow;
      return this;
    }

    public Builder view_title(String view_title) {
      this.view_title = view_title;
      return this;
    }

    public Builder help_tip_title(String help_tip_title) {
      this.help_tip_title = help_tip_title;
      return this;
    }

    public Builder help_tip_subtitle(String help_tip_subtitle) {
      this.help_tip_subtitle = help_tip_subtitle;
      return this;
    }

    @Override
    public AllowConversationResponse build() {
      return new AllowConversationResponse(allow, view_title, help_tip_title, help_tip_subtitle, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AllowConversationResponse extends ProtoAdapter<AllowConversationResponse> {
    public ProtoAdapter_AllowConversationResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, AllowConversationResponse.class);
    }

    @Override
    public int encodedSize(AllowConversationResponse value) {
      // A null field adds nothing, while a set field, even false or an empty string, is sized with
      // its tag.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.allow)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.view_title)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.help_tip_title)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.help_tip_subtitle)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AllowConversationResponse value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.allow);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.view_title);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.help_tip_title);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.help_tip_subtitle);
      // Unknown fields go last, written back as the raw bytes that were captured.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AllowConversationResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is handed back to endMessage once all tags are read.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice overwrites the earlier value, so the last occurrence wins.
          case 1: builder.allow(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.view_title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.help_tip_title(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.help_tip_subtitle(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognized tags are decoded with the raw adapter for their wire encoding and kept,
          // so they survive a later encode.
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
    public AllowConversationResponse redact(AllowConversationResponse value) {
      // No field here is marked for redaction, so redact only strips unknown fields and keeps the
      // four values as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
