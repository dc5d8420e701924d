/*
 * Represents an attachment record as an immutable protobuf message of four string fields, a
 * FileType enum and a DateTime, with the Builder and ProtoAdapter that create and serialize it.
 * Builders gather values one setter at a time, and both build() and decode end in the full
 * constructor, which stores fields as given, so an absent field stays null. The nested FileType
 * enum maps its constants to wire numbers, and decode keeps an unrecognized number as an unknown
 * field instead of losing it. Redaction passes only the DateTime through its adapter and drops
 * unknown fields.
 */
package com.squareup.protos.client.rolodex;

import com.squareup.protos.common.time.DateTime;

import java.io.IOException;

import shadow.com.squareup.wire.EnumAdapter;
import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireEnum;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class Attachment extends Message<Attachment, Attachment.Builder> {
  public static final ProtoAdapter<Attachment> ADAPTER = new ProtoAdapter_Attachment();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ATTACHMENT_TOKEN = "";

  public static final String DEFAULT_FILE_NAME = "";

  public static final String DEFAULT_CONTACT_TOKEN = "";

  public static final Attachment.FileType DEFAULT_FILE_TYPE = Attachment.FileType.IMAGE;

  public static final String DEFAULT_CONTENT_TYPE = "";

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String attachment_token;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String file_name;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_token;

  /**
   * Null when tag 4 is absent; decode also leaves it null when the wire number has no constant,
   * keeping that number as an unknown field instead.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.rolodex.Attachment$FileType#ADAPTER"
  )
  public final Attachment.FileType file_type;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime updated_at;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String content_type;

  public Attachment(String attachment_token, String file_name, String contact_token, Attachment.FileType file_type, DateTime updated_at, String content_type) {
    this(attachment_token, file_name, contact_token, file_type, updated_at, content_type, ByteString.EMPTY);
  }

  public Attachment(String attachment_token, String file_name, String contact_token, Attachment.FileType file_type, DateTime updated_at, String content_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Values are stored exactly as passed, with no defaults or checks; null stands for a field
    // that was not set.
    this.attachment_token = attachment_token;
    this.file_name = file_name;
    this.contact_token = contact_token;
    this.file_type = file_type;
    this.updated_at = updated_at;
    this.content_type = content_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.attachment_token = attachment_token;
    builder.file_name = file_name;
    builder.contact_token = contact_token;
    builder.file_type = file_type;
    builder.updated_at = updated_at;
    builder.content_type = content_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Attachment)) return false;
    Attachment o = (Attachment) other;
    // Each field is compared null-safely through Internal.equals, so two attachments with the same
    // null fields and the same unknown bytes are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(attachment_token, o.attachment_token)
        && Internal.equals(file_name, o.file_name)
        && Internal.equals(contact_token, o.contact_token)
        && Internal.equals(file_type, o.file_type)
        && Internal.equals(updated_at, o.updated_at)
        && Internal.equals(content_type, o.content_type);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, using 0 for null, so field
      // order matters; e.g. an unknown-field hash of 1 and a null attachment_token give 1*37+0 =
      // 37 before the remaining fields.
      result = result * 37 + (attachment_token != null ? attachment_token.hashCode() : 0);
      result = result * 37 + (file_name != null ? file_name.hashCode() : 0);
      result = result * 37 + (contact_token != null ? contact_token.hashCode() : 0);
      result = result * 37 + (file_type != null ? file_type.hashCode() : 0);
      result = result * 37 + (updated_at != null ? updated_at.hashCode() : 0);
      result = result * 37 + (content_type != null ? content_type.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (attachment_token != null) builder.append(", attachment_token=").append(attachment_token);
    if (file_name != null) builder.append(", file_name=").append(file_name);
    if (contact_token != null) builder.append(", contact_token=").append(contact_token);
    if (file_type != null) builder.append(", file_type=").append(file_type);
    if (updated_at != null) builder.append(", updated_at=").append(updated_at);
    if (content_type != null) builder.append(", content_type=").append(content_type);
    return builder.replace(0, 2, "Attachment{").append('}').toString();
  }

  /**
   * Holds values in public fields with chaining setters that check nothing; build() reads the
   * fields without resetting them.
   */
  public static final class Builder extends Message.Builder<Attachment, Builder> {
    public String attachment_token;

    public String file_name;

    public String contact_token;

    public Attachment.FileType file_type;

    public DateTime updated_at;

    public String content_type;

    public Builder() {
    }

    public Builder attachment_token(String attachment_token) {
      this.attachment_token = attachment_token;
      return this;
    }

    public Builder file_name(String file_name) {
      this.file_name = file_name;
      return this;
    }

    public Builder contact_token(String contact_token) {
      this.contact_token = contact_token;
      return this;
    }

    public Builder file_type(Attachment.FileType file_type) {
      this.file_type = file_type;
      return this;
    }

    public Builder updated_at(DateTime updated_at) {
      this.updated_at = updated_at;
      return this;
    }

    public Builder content_type(String content_type) {
      this.content_type = content_type;
      return this;
    }

    @Override
    public Attachment build() {
      return new Attachment(attachment_token, file_name, contact_token, file_type, updated_at, content_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Attachment extends ProtoAdapter<Attachment> {
    ProtoAdapter_Attachment() {
      super(FieldEncoding.LENGTH_DELIMITED, Attachment.class);
    }

    @Override
    public int encodedSize(Attachment value) {
      // Must add up to exactly what encode writes, since the length prefix for this message comes
      // from it. A string field costs tag + length varint + UTF-8 bytes, e.g. attachment_token
      // "abc" is 1+1+3 = 5 bytes; null fields cost nothing.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.attachment_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.file_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.contact_token)
          + Attachment.FileType.ADAPTER.encodedSizeWithTag(4, value.file_type)
          + DateTime.ADAPTER.encodedSizeWithTag(5, value.updated_at)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.content_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Attachment value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.attachment_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.file_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.contact_token);
      // The enum goes out as a varint of getValue(), e.g. PDF under tag 4 is the two bytes 0x20
      // 0x02.
      Attachment.FileType.ADAPTER.encodeWithTag(writer, 4, value.file_type);
      DateTime.ADAPTER.encodeWithTag(writer, 5, value.updated_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.content_type);
      // Unknown fields are appended after the known ones, so a decode-encode round trip moves them
      // after tag 6.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Attachment decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second record for tag 1, 2 or 3 overwrites the earlier value, so the last one on the
          // wire wins.
          case 1: builder.attachment_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.file_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.contact_token(ProtoAdapter.STRING.decode(reader)); break;
          // A known tag carrying an unknown enum number, e.g. 3, makes the adapter throw; catching
          // it stores 3 as a varint unknown field on tag 4 so re-encoding writes it back.
          case 4: {
            try {
              builder.file_type(Attachment.FileType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.updated_at(DateTime.ADAPTER.decode(reader)); break;
          case 6: builder.content_type(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags outside 1 to 6 are read raw by their wire encoding and kept, so they survive a
            // decode-encode round trip.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the message opened by beginMessage; the token ties the two calls together, which
      // matters when this decode runs nested inside another message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Attachment redact(Attachment value) {
      Builder builder = value.newBuilder();
      // Only the nested DateTime goes through its adapter's redaction; the string fields and
      // file_type are kept as they are.
      if (builder.updated_at != null) builder.updated_at = DateTime.ADAPTER.redact(builder.updated_at);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Each constant carries its wire number, IMAGE 1 and PDF 2; a number outside these maps to no
   * constant, which Attachment's decode then keeps as an unknown field.
   */
  public enum FileType implements WireEnum {
    IMAGE(1),
    PDF(2);

    public static final ProtoAdapter<FileType> ADAPTER = new ProtoAdapter_FileType();

    private final int value;

    FileType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static FileType fromValue(int value) {
      switch (value) {
        case 1: return IMAGE;
        case 2: return PDF;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_FileType extends EnumAdapter<FileType> {
      ProtoAdapter_FileType() {
        super(FileType.class);
      }

      @Override
      protected FileType fromValue(int value) {
        // Delegates to the public lookup so the adapter and callers share one table of numbers.
        return FileType.fromValue(value);
      }
    }
  }
}
