/*
 * Defines an immutable protocol-buffer message with two optional text fields, a decline title and
 * a decline subtitle, plus any unrecognized fields read off the wire. Decoding feeds each tag into
 * the nested Builder and then calls build(). Encoding writes tag 1, then tag 2, then the kept
 * unknown bytes. redact goes through newBuilder, so both strings survive and only the unknown
 * fields are dropped.
 */
package com.squareup.comms.protos.seller;

import android.os.Parcelable;

import java.io.IOException;

import shadow.com.squareup.wire.AndroidMessage;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

/**
 * When the seller fails to save a card on file, this message will be used
 * to pass some textual context to the buyer for why this happened.
 */
public final class SaveCardOnFileFailure extends AndroidMessage<SaveCardOnFileFailure, SaveCardOnFileFailure.Builder> {
  /**
   * Declared before CREATOR because static fields initialize in textual order and CREATOR is built
   * from this adapter; if the two were swapped, newCreator would receive null.
   */
  public static final ProtoAdapter<SaveCardOnFileFailure> ADAPTER = new ProtoAdapter_SaveCardOnFileFailure();

  private static final long serialVersionUID = 0L;

  public static final Parcelable.Creator<SaveCardOnFileFailure> CREATOR
      = AndroidMessage.newCreator(ADAPTER);

  /**
   * Neither default constant is applied by decode or build here, so an absent field stays null.
   */
  public static final String DEFAULT_DECLINE_TITLE = "";

  public static final String DEFAULT_DECLINE_SUBTITLE = "";

  /**
   * The reason why we failed to save the card on file.
   */
  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
  )
  public final String decline_title;

  @WireField(
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String decline_subtitle;

  public SaveCardOnFileFailure(String decline_title, String decline_subtitle) {
    this(decline_title, decline_subtitle, ByteString.EMPTY);
  }

  /**
   * Either string may be null, meaning the field is absent; unknownFields is written back out
   * after the known fields on encode.
   */
  public SaveCardOnFileFailure(String decline_title, String decline_subtitle, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.decline_title = decline_title;
    this.decline_subtitle = decline_subtitle;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.decline_title = decline_title;
    builder.decline_subtitle = decline_subtitle;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SaveCardOnFileFailure)) return false;
    SaveCardOnFileFailure o = (SaveCardOnFileFailure) other;
    // Unknown fields take part in equality, so two messages with the same strings but different
    // extra tags are unequal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(decline_title, o.decline_title)
        && Internal.equals(decline_subtitle, o.decline_subtitle);
  }

  @Override
  public int hashCode() {
    // Caches the result in the inherited hashCode field, where 0 means not yet computed, so a
    // result that really is 0 is recomputed on every call. With unknown-fields hash u, title hash
    // t and a null subtitle, the result is (u*37 + t)*37 + 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (decline_title != null ? decline_title.hashCode() : 0);
      result = result * 37 + (decline_subtitle != null ? decline_subtitle.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (decline_title != null) builder.append(", decline_title=").append(decline_title);
    if (decline_subtitle != null) builder.append(", decline_subtitle=").append(decline_subtitle);
    // Each present field is appended with a leading ", ", and replace swaps those first two
    // characters for the class prefix. With both fields null the buffer is empty, replace clamps
    // its end to length 0, and the result is SaveCardOnFileFailure{}.
    return builder.replace(0, 2, "SaveCardOnFileFailure{").append('}').toString();
  }

  private static final class ProtoAdapter_SaveCardOnFileFailure extends ProtoAdapter<SaveCardOnFileFailure> {
    public ProtoAdapter_SaveCardOnFileFailure() {
      super(FieldEncoding.LENGTH_DELIMITED, SaveCardOnFileFailure.class);
    }

    @Override
    public int encodedSize(SaveCardOnFileFailure value) {
      // Must equal exactly what encode writes; a null string adds 0 because Wire omits null
      // fields.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.decline_title)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.decline_subtitle)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SaveCardOnFileFailure value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.decline_title);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.decline_subtitle);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SaveCardOnFileFailure decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a repeated tag overwrites the earlier value
      // because the setters just assign.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.decline_title(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.decline_subtitle(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognized tags are read with the raw adapter for their wire encoding and kept, so
          // re-encoding passes them through.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must be paired with the token from beginMessage to close this message's read.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SaveCardOnFileFailure redact(SaveCardOnFileFailure value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SaveCardOnFileFailure, Builder> {
    public String decline_title;

    public String decline_subtitle;

    public Builder() {
    }

    public Builder decline_title(String decline_title) {
      this.decline_title = decline_title;
      return this;
    }

    public Builder decline_subtitle(String decline_subtitle) {
      this.decline_subtitle = decline_subtitle;
      return this;
    }

    @Override
    public SaveCardOnFileFailure build() {
      // Neither field is required, so build never throws; buildUnknownFields packs whatever
      // addUnknownField collected.
      return new SaveCardOnFileFailure(decline_title, decline_subtitle, super.buildUnknownFields());
    }
  }
}
