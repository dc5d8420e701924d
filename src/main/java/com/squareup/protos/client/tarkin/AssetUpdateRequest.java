/*
 * Carries three optional int32 values at tags 1 to 3, as an immutable protobuf message. It also
 * nests CommsProtocolVersion, a separate message with the same three fields and tags. Each type
 * pairs an immutable class with a Builder for construction and an adapter for bytes. The adapter
 * sizes and writes the fields in tag order followed by preserved unknown bytes, decodes tags in
 * any order while keeping unrecognised ones, and redacts by dropping unknown fields only. Neither
 * outer type reads or writes the other.
 */
package com.squareup.protos.client.tarkin;

import java.io.IOException;

import shadow.com.squareup.wire.FieldEncoding;
import shadow.com.squareup.wire.Message;
import shadow.com.squareup.wire.ProtoAdapter;
import shadow.com.squareup.wire.ProtoReader;
import shadow.com.squareup.wire.ProtoWriter;
import shadow.com.squareup.wire.WireField;
import shadow.com.squareup.wire.internal.Internal;
import shadow.okio.ByteString;

public final class AssetUpdateRequest extends Message<AssetUpdateRequest, AssetUpdateRequest.Builder> {
  public static final ProtoAdapter<AssetUpdateRequest> ADAPTER = new ProtoAdapter_AssetUpdateRequest();

  private static final long serialVersionUID = 0L;

  /**
   * build() leaves an unset field null rather than using these values, and a null field is omitted
   * from the encoding.
   */
  public static final Integer DEFAULT_TRANSPORT = 0;

  public static final Integer DEFAULT_APP = 0;

  public static final Integer DEFAULT_EP = 0;

  /**
   * Encoded as a varint under tag 1; INT32 writes a negative value sign-extended to 10 bytes.
   */
  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer transport;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer app;

  @WireField(
      tag = 3,
      adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ep;

  public AssetUpdateRequest(Integer transport, Integer app, Integer ep) {
    this(transport, app, ep, ByteString.EMPTY);
  }

  /**
   * Fields are stored as given, with no null or range checks.
   */
  public AssetUpdateRequest(Integer transport, Integer app, Integer ep, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.transport = transport;
    this.app = app;
    this.ep = ep;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.transport = transport;
    builder.app = app;
    builder.ep = ep;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AssetUpdateRequest)) return false;
    AssetUpdateRequest o = (AssetUpdateRequest) other;
    // All three integers and the unknown bytes must match, with two nulls counting as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(transport, o.transport)
        && Internal.equals(app, o.app)
        && Internal.equals(ep, o.ep);
  }

  @Override
  public int hashCode() {
    // Folds fields in tag order as result * 37 + value, with 0 for null. For example, transport 1,
    // app null and ep 2 give ((u * 37 + 1) * 37 + 0) * 37 + 2, where u is the unknown-field hash.
    // A final 0 is not cached.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (transport != null ? transport.hashCode() : 0);
      result = result * 37 + (app != null ? app.hashCode() : 0);
      result = result * 37 + (ep != null ? ep.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (transport != null) builder.append(", transport=").append(transport);
    if (app != null) builder.append(", app=").append(app);
    if (ep != null) builder.append(", ep=").append(ep);
    // Leading ", " becomes the class name. For example, transport 1 and ep 2 give
    // AssetUpdateRequest{transport=1, ep=2}.
    return builder.replace(0, 2, "AssetUpdateRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AssetUpdateRequest, Builder> {
    public Integer transport;

    public Integer app;

    public Integer ep;

    public Builder() {
    }

    public Builder transport(Integer transport) {
      this.transport = transport;
      return this;
    }

    public Builder app(Integer app) {
      this.app = app;
      return this;
    }

    public Builder ep(Integer ep) {
      this.ep = ep;
      return this;
    }

    @Override
    public AssetUpdateRequest build() {
      return new AssetUpdateRequest(transport, app, ep, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AssetUpdateRequest extends ProtoAdapter<AssetUpdateRequest> {
    ProtoAdapter_AssetUpdateRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, AssetUpdateRequest.class);
    }

    @Override
    public int encodedSize(AssetUpdateRequest value) {
      // Each present int costs a tag byte plus its varint. For example, transport 5 gives 1 + 1 =
      // 2, app -1 gives 1 + 10 = 11, and a null ep adds 0, for 13 before unknown bytes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.transport)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.app)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.ep)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AssetUpdateRequest value) throws IOException {
      // Written in ascending tag order with nulls skipped, then the preserved unknown bytes, which
      // encodedSize already counted.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.transport);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.app);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.ep);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AssetUpdateRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1; the token from beginMessage must be given back to
      // endMessage to leave the nested bounds.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value through the setter, so the last occurrence
          // wins.
          case 1: builder.transport(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.app(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.ep(ProtoAdapter.INT32.decode(reader)); break;
          // Tags other than 1 to 3 are read by their peeked wire type and stored, not rejected.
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
    public AssetUpdateRequest redact(AssetUpdateRequest value) {
      // The three integers are copied unchanged; redaction only removes the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Standalone message type with the same fields, tags, codec behaviour and redaction as the outer
   * class, reached through its own ADAPTER.
   */
  public static final class CommsProtocolVersion extends Message<CommsProtocolVersion, CommsProtocolVersion.Builder> {
    public static final ProtoAdapter<CommsProtocolVersion> ADAPTER = new ProtoAdapter_CommsProtocolVersion();

    private static final long serialVersionUID = 0L;

    /**
     * As in the outer class, build() does not apply these values; an unset field stays null.
     */
    public static final Integer DEFAULT_TRANSPORT = 0;

    public static final Integer DEFAULT_APP = 0;

    public static final Integer DEFAULT_EP = 0;

    @WireField(
        tag = 1,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer transport;

    @WireField(
        tag = 2,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer app;

    @WireField(
        tag = 3,
        adapter = "shadow.com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer ep;

    public CommsProtocolVersion(Integer transport, Integer app, Integer ep) {
      this(transport, app, ep, ByteString.EMPTY);
    }

    /**
     * All construction paths end here, storing the three integers as given and the unknown bytes
     * passed to Message.
     */
    public CommsProtocolVersion(Integer transport, Integer app, Integer ep, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.transport = transport;
      this.app = app;
      this.ep = ep;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.transport = transport;
      builder.app = app;
      builder.ep = ep;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof CommsProtocolVersion)) return false;
      CommsProtocolVersion o = (CommsProtocolVersion) other;
      // Equality needs matching unknown bytes and matching transport, app and ep, with two nulls
      // counting as equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(transport, o.transport)
          && Internal.equals(app, o.app)
          && Internal.equals(ep, o.ep);
    }

    @Override
    public int hashCode() {
      // Same memoised 37-multiplier hash as the outer class; only the unknown-field hash and the
      // three integers feed it.
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (transport != null ? transport.hashCode() : 0);
        result = result * 37 + (app != null ? app.hashCode() : 0);
        result = result * 37 + (ep != null ? ep.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (transport != null) builder.append(", transport=").append(transport);
      if (app != null) builder.append(", app=").append(app);
      if (ep != null) builder.append(", ep=").append(ep);
      // Only non-null fields are printed; with none set the output is CommsProtocolVersion{}.
      return builder.replace(0, 2, "CommsProtocolVersion{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<CommsProtocolVersion, Builder> {
      public Integer transport;

      public Integer app;

      public Integer ep;

      public Builder() {
      }

      public Builder transport(Integer transport) {
        this.transport = transport;
        return this;
      }

      public Builder app(Integer app) {
        this.app = app;
        return this;
      }

      public Builder ep(Integer ep) {
        this.ep = ep;
        return this;
      }

      @Override
      public CommsProtocolVersion build() {
        return new CommsProtocolVersion(transport, app, ep, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_CommsProtocolVersion extends ProtoAdapter<CommsProtocolVersion> {
      ProtoAdapter_CommsProtocolVersion() {
        super(FieldEncoding.LENGTH_DELIMITED, CommsProtocolVersion.class);
      }

      @Override
      public int encodedSize(CommsProtocolVersion value) {
        // Null fields add 0 bytes. A small non-negative value under 128 costs 2 bytes with its
        // tag, and a negative one costs 11.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.transport)
            + ProtoAdapter.INT32.encodedSizeWithTag(2, value.app)
            + ProtoAdapter.INT32.encodedSizeWithTag(3, value.ep)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, CommsProtocolVersion value) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.transport);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.app);
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.ep);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public CommsProtocolVersion decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Field order on the wire does not matter. The loop ends at -1, and unknown tags are
        // preserved by the default branch.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.transport(ProtoAdapter.INT32.decode(reader)); break;
            case 2: builder.app(ProtoAdapter.INT32.decode(reader)); break;
            case 3: builder.ep(ProtoAdapter.INT32.decode(reader)); break;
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
      public CommsProtocolVersion redact(CommsProtocolVersion value) {
        // Returns a copy with the same three integers and no unknown fields.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
