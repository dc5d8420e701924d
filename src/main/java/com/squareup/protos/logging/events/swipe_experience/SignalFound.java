package com.squareup.protos.logging.events.swipe_experience;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.okio.ByteString;

public final class SignalFound extends Message<SignalFound, SignalFound.Builder> {
  public static final ProtoAdapter<SignalFound> ADAPTER = new ProtoAdapter_SignalFound();

  private static final long serialVersionUID = 0L;

  public SignalFound() {
    this(ByteString.EMPTY);
  }

  public SignalFound(ByteString unknownFields) {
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
    if (!(other instanceof SignalFound)) return false;
    return unknownFields().equals(((SignalFound) other).unknownFields());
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
    return builder.replace(0, 2, "SignalFound{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SignalFound, Builder> {
    public Builder() {
    }

    @Override
    public SignalFound build() {
      return new SignalFound(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SignalFound extends ProtoAdapter<SignalFound> {
    ProtoAdapter_SignalFound() {
      super(FieldEncoding.LENGTH_DELIMITED, SignalFound.class);
    }

    @Override
    public int encodedSize(SignalFound value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SignalFound value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SignalFound decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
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
    public SignalFound redact(SignalFound value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class LinkType extends Message<LinkType, LinkType.Builder> {
    public static final ProtoAdapter<LinkType> ADAPTER = new ProtoAdapter_LinkType();

    private static final long serialVersionUID = 0L;

    public LinkType() {
      this(ByteString.EMPTY);
    }

    public LinkType(ByteString unknownFields) {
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
      if (!(other instanceof LinkType)) return false;
      return unknownFields().equals(((LinkType) other).unknownFields());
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
      return builder.replace(0, 2, "LinkType{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<LinkType, Builder> {
      public Builder() {
      }

      @Override
      public LinkType build() {
        return new LinkType(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_LinkType extends ProtoAdapter<LinkType> {
      ProtoAdapter_LinkType() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkType.class);
      }

      @Override
      public int encodedSize(LinkType value) {
        return value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, LinkType value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public LinkType decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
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
      public LinkType redact(LinkType value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public static final class ReaderType extends Message<ReaderType, ReaderType.Builder> {
    public static final ProtoAdapter<ReaderType> ADAPTER = new ProtoAdapter_ReaderType();

    private static final long serialVersionUID = 0L;

    public ReaderType() {
      this(ByteString.EMPTY);
    }

    public ReaderType(ByteString unknownFields) {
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
      if (!(other instanceof ReaderType)) return false;
      return unknownFields().equals(((ReaderType) other).unknownFields());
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
      return builder.replace(0, 2, "ReaderType{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ReaderType, Builder> {
      public Builder() {
      }

      @Override
      public ReaderType build() {
        return new ReaderType(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ReaderType extends ProtoAdapter<ReaderType> {
      ProtoAdapter_ReaderType() {
        super(FieldEncoding.LENGTH_DELIMITED, ReaderType.class);
      }

      @Override
      public int encodedSize(ReaderType value) {
        return value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ReaderType value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ReaderType decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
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
      public ReaderType redact(ReaderType value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
