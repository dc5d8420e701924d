/*
 * Declares two immutable Wire protobuf messages with no fields: an outer type and a nested
 * MimeType, each with its own Builder and ProtoAdapter. Neither type knows any tag. Decoding keeps
 * every field it reads as unknown bytes, encoding writes those bytes back, and equality and
 * hashing depend on them alone. The two types do not refer to each other: the outer adapter never
 * reads or writes a MimeType, so the nesting only scopes the name.
 */
package com.squareup.protos.client.invoice;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class FileAttachmentMetadata extends Message<FileAttachmentMetadata, FileAttachmentMetadata.Builder> {
  /**
   * This adapter handles the outer message only; MimeType keeps its own.
   */
  public static final ProtoAdapter<FileAttachmentMetadata> ADAPTER = new ProtoAdapter_FileAttachmentMetadata();

  private static final long serialVersionUID = 0L;

  public FileAttachmentMetadata() {
    this(ByteString.EMPTY);
  }

  public FileAttachmentMetadata(ByteString unknownFields) {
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
    if (!(other instanceof FileAttachmentMetadata)) return false;
    // Equal only to another FileAttachmentMetadata holding the same unknown bytes. A MimeType with
    // identical bytes fails the instanceof check and is unequal.
    return unknownFields().equals(((FileAttachmentMetadata) other).unknownFields());
  }

  @Override
  public int hashCode() {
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
    // The buffer is always empty, so replace only inserts the prefix and the result is always
    // "FileAttachmentMetadata{}".
    return builder.replace(0, 2, "FileAttachmentMetadata{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FileAttachmentMetadata, Builder> {
    public Builder() {
    }

    @Override
    public FileAttachmentMetadata build() {
      return new FileAttachmentMetadata(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FileAttachmentMetadata extends ProtoAdapter<FileAttachmentMetadata> {
    ProtoAdapter_FileAttachmentMetadata() {
      super(FieldEncoding.LENGTH_DELIMITED, FileAttachmentMetadata.class);
    }

    @Override
    public int encodedSize(FileAttachmentMetadata value) {
      // Matches encode, which writes nothing but the unknown bytes; an empty instance therefore
      // has size 0.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FileAttachmentMetadata value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FileAttachmentMetadata decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each tag falls to the default case, so a nested MimeType sent inside this message is kept
      // as raw bytes rather than decoded.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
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
    public FileAttachmentMetadata redact(FileAttachmentMetadata value) {
      Builder builder = value.newBuilder();
      // Dropping unknown fields leaves nothing, so the redacted form of any instance equals new
      // FileAttachmentMetadata().
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * A nested message with the same shape as the outer type: no fields, state held only as unknown
   * bytes, and its own ADAPTER. Encoding a MimeType never passes through the outer adapter.
   */
  public static final class MimeType extends Message<MimeType, MimeType.Builder> {
    public static final ProtoAdapter<MimeType> ADAPTER = new ProtoAdapter_MimeType();

    private static final long serialVersionUID = 0L;

    public MimeType() {
      this(ByteString.EMPTY);
    }

    public MimeType(ByteString unknownFields) {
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
      if (!(other instanceof MimeType)) return false;
      // Only the unknown bytes decide equality, so two MimeType instances built with nothing are
      // equal.
      return unknownFields().equals(((MimeType) other).unknownFields());
    }

    @Override
    public int hashCode() {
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
      // The result is always "MimeType{}", because no field is ever appended before replace.
      return builder.replace(0, 2, "MimeType{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MimeType, Builder> {
      public Builder() {
      }

      @Override
      public MimeType build() {
        return new MimeType(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_MimeType extends ProtoAdapter<MimeType> {
      ProtoAdapter_MimeType() {
        super(FieldEncoding.LENGTH_DELIMITED, MimeType.class);
      }

      @Override
      public int encodedSize(MimeType value) {
        // Counts only the stored unknown bytes, the same bytes encode writes.
        return value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, MimeType value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public MimeType decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Read the same way as the outer type: each tag is stored as an unknown field until
        // nextTag returns -1.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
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
      public MimeType redact(MimeType value) {
        Builder builder = value.newBuilder();
        // The result is an empty MimeType whatever the input held.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
