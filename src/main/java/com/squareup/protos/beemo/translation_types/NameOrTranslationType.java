/*
 * Holds a protobuf message with two optional fields, a string at tag 1 and a TranslationType enum
 * at tag 2, plus the bytes of any tags it does not model. ADAPTER converts between instances and
 * wire bytes. Its decode fills a Builder tag by tag and then calls build. Its encode writes the
 * two fields and then replays the kept unknown bytes, so unread data survives a decode and
 * re-encode. newBuilder copies an instance back into a Builder for edits, and equals and hashCode
 * both take the unknown bytes into account.
 */
package com.squareup.protos.beemo.translation_types;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class NameOrTranslationType extends Message<NameOrTranslationType, NameOrTranslationType.Builder> {
  public static final ProtoAdapter<NameOrTranslationType> ADAPTER = new ProtoAdapter_NameOrTranslationType();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_NAME = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.beemo.translation_types.TranslationType#ADAPTER"
  )
  public final TranslationType translation_type;

  public NameOrTranslationType(String name, TranslationType translation_type) {
    // Starts with no unknown fields, as for a message built by hand rather than decoded.
    this(name, translation_type, ByteString.EMPTY);
  }

  public NameOrTranslationType(String name, TranslationType translation_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.translation_type = translation_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.translation_type = translation_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof NameOrTranslationType)) return false;
    NameOrTranslationType o = (NameOrTranslationType) other;
    // Unknown fields count too, so two messages with the same name and translation_type but
    // different unread tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(translation_type, o.translation_type);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class field, where 0 means not yet computed, so a message
    // whose hash truly works out to 0 recomputes it on every call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (translation_type != null ? translation_type.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(name);
    if (translation_type != null) builder.append(", translation_type=").append(translation_type);
    // Each present field adds a leading ", ", and the first two characters are then swapped for
    // the class prefix. Name "Tip" with no type gives ", name=Tip", which becomes
    // NameOrTranslationType{name=Tip}. With both fields null, the empty builder becomes
    // NameOrTranslationType{}.
    return builder.replace(0, 2, "NameOrTranslationType{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<NameOrTranslationType, Builder> {
    public String name;

    public TranslationType translation_type;

    public Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder translation_type(TranslationType translation_type) {
      this.translation_type = translation_type;
      return this;
    }

    @Override
    public NameOrTranslationType build() {
      // Unknown fields gathered by addUnknownField during decode are attached to the new message
      // here.
      return new NameOrTranslationType(name, translation_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_NameOrTranslationType extends ProtoAdapter<NameOrTranslationType> {
    ProtoAdapter_NameOrTranslationType() {
      super(FieldEncoding.LENGTH_DELIMITED, NameOrTranslationType.class);
    }

    @Override
    public int encodedSize(NameOrTranslationType value) {
      // Must match what encode writes byte for byte; Wire's WithTag helpers give 0 for a null
      // field, so an absent field adds nothing to the size.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + TranslationType.ADAPTER.encodedSizeWithTag(2, value.translation_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, NameOrTranslationType value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      TranslationType.ADAPTER.encodeWithTag(writer, 2, value.translation_type);
      // Unknown bytes go last, after the known tags, so fields this class does not model are
      // written back out unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public NameOrTranslationType decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; if a tag appears twice, the later
      // value replaces the earlier one through the Builder setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.translation_type(TranslationType.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are read raw according to their wire encoding and stored rather
            // than dropped, which lets encode replay them.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage must receive the token from beginMessage so the reader returns to the bounds of
      // any enclosing message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public NameOrTranslationType redact(NameOrTranslationType value) {
      // Only the unknown fields are removed; name and translation_type are kept as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
